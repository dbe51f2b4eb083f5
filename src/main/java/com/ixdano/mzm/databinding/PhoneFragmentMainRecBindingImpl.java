/*
 * Binds a layout whose root view is itself the ByRecyclerView. mapBindings gets one slot and no id
 * table, so slot 0 holds the root and goes straight to the superclass. A dirty flag, set by
 * invalidateAll and cleared by executeBindings, is the only state.
 */
package com.ixdano.mzm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

public class PhoneFragmentMainRecBindingImpl extends PhoneFragmentMainRecBinding {

    private long mDirtyFlags = -1L;

    public PhoneFragmentMainRecBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PhoneFragmentMainRecBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (ByRecyclerView) bindings[0]
            );
        // The root is the recycler view, so clearing its marker tag here acts on the same object
        // the superclass field holds.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0x1L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirtyFlags = 0;
    }
}
