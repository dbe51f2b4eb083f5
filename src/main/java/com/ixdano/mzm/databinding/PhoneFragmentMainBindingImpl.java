/*
 * Binds three views found by id under the root. mapBindings fills a four-entry array, and slots 1
 * to 3 go to the superclass constructor in the same order as the id table, while the root itself
 * is kept in no field. A dirty flag records whether the first pass that invalidateAll schedules is
 * still pending.
 */
package com.ixdano.mzm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.izpetb.owx.R;

public class PhoneFragmentMainBindingImpl extends PhoneFragmentMainBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_type, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.vp_main, 3);
    }

    private long mDirtyFlags = -1L;

    public PhoneFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhoneFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTabLayout) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager) bindings[3]
            );
        // The root's marker tag is cleared directly because no field holds the root, and
        // setRootTag then stores this binding on it.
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
        // True from construction until executeBindings first runs, because invalidateAll in the
        // constructor sets the flag to 1.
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
