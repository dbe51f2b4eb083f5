/*
 * Concrete binding for the settings layout: it locates every view of the tree by id, hands them to
 * the base constructor and keeps the dirty-flag state the data binding runtime polls. The layout
 * binds no expressions, so a rebind only clears the flag. Construction order matters: views are
 * mapped first, then the root is tagged, then invalidateAll marks the binding dirty and schedules
 * the first pass of executeBindings.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;

public class PhoneActivitySettingsBindingImpl extends PhoneActivitySettingsBinding {

    /**
     * Null because the layout includes no nested layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array filled by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 1 to 16; slot 0 is left for the root ConstraintLayout, which is bound by
        // position rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.tv_user, 5);
        sViewsWithIds.put(R.id.tv_m_z, 6);
        sViewsWithIds.put(R.id.tv_y_s, 7);
        sViewsWithIds.put(R.id.fl_version, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.tv_version_num, 10);
        sViewsWithIds.put(R.id.fl_clear_cache, 11);
        sViewsWithIds.put(R.id.tv_clear_cache, 12);
        sViewsWithIds.put(R.id.tv_cache_size, 13);
        sViewsWithIds.put(R.id.fl_about, 14);
        sViewsWithIds.put(R.id.tv_connect, 15);
        sViewsWithIds.put(R.id.tv_logout, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PhoneActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the 16 id-mapped views, so adding an id
        // above needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhoneActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 0 declares no observable fields, matching onFieldChange, which never reports a
        // change. Each slot is cast to its parameter's type; for example R.id.fl_about was put in
        // slot 14, so bindings[14] becomes flAbout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (View) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // Kept separately because the base class exposes no field for the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the binding runtime reads while locating views, so the root's tag is left
        // empty afterwards.
        this.mboundView0.setTag(null);
        // Links this binding to its root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes are locked because a rebind can run on another thread from the one that
        // invalidates.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the rebind request never runs while this object's monitor is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; executeBindings resets the flags to 0, after
            // which this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock stops a concurrent invalidateAll from being lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
