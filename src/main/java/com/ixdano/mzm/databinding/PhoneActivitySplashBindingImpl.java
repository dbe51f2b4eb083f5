/*
 * Binds a layout whose FrameLayout root holds a SimpleDraweeView and a second FrameLayout. The id
 * table puts them in slots 1 and 2 of a three-entry array filled by mapBindings. The private
 * constructor passes slot 2 before slot 1 to match the superclass parameters. No data is bound, so
 * the rebind hooks keep no state.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.izpetb.owx.R;

public class PhoneActivitySplashBindingImpl extends PhoneActivitySplashBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.splash_image, 1);
        sViewsWithIds.put(R.id.fl_ad, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public PhoneActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PhoneActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        // Slot 0 is the root, and both it and slot 2 are FrameLayouts, so mixing up those two
        // indices would pass the cast unnoticed.
        this.mboundView0 = (FrameLayout) bindings[0];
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
