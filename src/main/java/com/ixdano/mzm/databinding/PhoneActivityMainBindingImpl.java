/*
 * Binds a layout whose LinearLayout root holds a ViewPager and a CommonTabLayout. The id table
 * assigns them slots 1 and 2 of a three-entry array, mapBindings fills that array from the root,
 * and the private constructor passes both views to the superclass, tabs first. Nothing is bound to
 * data, so the rebind methods carry no state.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.izpetb.owx.R;

public class PhoneActivityMainBindingImpl extends PhoneActivityMainBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewpage, 1);
        sViewsWithIds.put(R.id.tl_tabs, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PhoneActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PhoneActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 2 (tabs) comes before slot 1 (pager) because the arguments follow the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (CommonTabLayout) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, since the class keeps no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
