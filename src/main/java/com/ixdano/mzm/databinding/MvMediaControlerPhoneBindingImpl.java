/*
 * Concrete binding for the phone media controller. sViewsWithIds maps each view id to a slot, and
 * mapBindings fills a ten-slot array from the inflated tree with the root LinearLayout in slot 0.
 * The private constructor hands slots 1 to 9 to the base fields. There are no variables, so
 * mDirtyFlags only records that a rebind was requested, and executeBindings just clears it.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;

public class MvMediaControlerPhoneBindingImpl extends MvMediaControlerPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the cast at the same index in the private constructor.
        sViewsWithIds.put(R.id.iv_play, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
        sViewsWithIds.put(R.id.tv_ctrl_juji, 3);
        sViewsWithIds.put(R.id.tv_ctrl_scale, 4);
        sViewsWithIds.put(R.id.tv_ctrl_skip, 5);
        sViewsWithIds.put(R.id.tv_ctrl_source, 6);
        sViewsWithIds.put(R.id.tv_ctrl_speed, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.tv_position, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to the single flag 1.
     */
    private long mDirtyFlags = -1L;

    public MvMediaControlerPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Ten slots: the root in slot 0 plus the nine views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MvMediaControlerPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // A wrong slot-to-type pairing here would throw ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SeekBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, here and in the two methods below.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        synchronized(this) {
            // With nothing to bind, running the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
