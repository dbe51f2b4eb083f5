/*
 * Binds a layout under a LinearLayout root that holds a back ImageView, an EditText, two
 * TextViews, a FlexboxLayout and a ByRecyclerView. The id table places them in slots 1 to 6 of a
 * seven-entry array, which mapBindings fills. The private constructor passes those views to the
 * superclass in its parameter order, and the class binds no data, so its rebind hooks hold no
 * state.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.izpetb.owx.R;
import me.jingbin.library.ByRecyclerView;

public class PhoneActivitySearchBindingImpl extends PhoneActivitySearchBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        // Despite the tv_ prefix, the view in this slot is cast to EditText in the private
        // constructor, so the layout must declare it as one.
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.tv_hot_title, 4);
        sViewsWithIds.put(R.id.tv_hot, 5);
        sViewsWithIds.put(R.id.rv_search, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PhoneActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PhoneActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Order follows the superclass parameters: slot 6, the ByRecyclerView, is the second
        // argument even though its id is listed last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ByRecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (FlexboxLayout) bindings[5]
            , (TextView) bindings[4]
            , (EditText) bindings[2]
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
