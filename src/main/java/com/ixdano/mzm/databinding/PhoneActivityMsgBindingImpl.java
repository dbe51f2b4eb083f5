/*
 * Binds a layout holding a plain View, a back ImageView and five TextViews (title, time, content
 * and detail ids). Seven ids map to slots 1 to 7 of an eight-entry array, which mapBindings fills
 * from the root LinearLayout, and the private constructor passes those slots to the superclass in
 * its parameter order. With no variables, invalidateAll only requests a rebind and executeBindings
 * has nothing to do.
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

import com.izpetb.owx.R;

public class PhoneActivityMsgBindingImpl extends PhoneActivityMsgBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_msg_title, 4);
        sViewsWithIds.put(R.id.tv_msg_time, 5);
        sViewsWithIds.put(R.id.tv_msg_content, 6);
        sViewsWithIds.put(R.id.tv_msg_detail, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PhoneActivityMsgBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The count 8 is the seven id slots plus slot 0 for the root. A new id given slot 8 or
        // higher needs this count raised, or it falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PhoneActivityMsgBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Each cast must match the view's real class, otherwise building the binding throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[1]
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
