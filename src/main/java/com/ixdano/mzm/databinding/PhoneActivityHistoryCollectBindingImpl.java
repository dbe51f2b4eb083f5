/*
 * Binds a layout whose LinearLayout root holds back, title, clear, list and empty-state views. The
 * id table places them in slots 1 to 6 of a seven-entry array, which ViewDataBinding.mapBindings
 * fills from the root view, and the private constructor passes them to the superclass. The binding
 * keeps no variables and no dirty state, so invalidateAll only schedules a pass and
 * executeBindings does nothing.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.izpetb.owx.R;

public class PhoneActivityHistoryCollectBindingImpl extends PhoneActivityHistoryCollectBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PhoneActivityHistoryCollectBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PhoneActivityHistoryCollectBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The slot order here follows the superclass parameter list, not the id table. Swapping
        // two casts of the same type, such as the three ImageViews, would still compile but would
        // wire the wrong view to a field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Always false, since there is no dirty state to track.
     */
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
