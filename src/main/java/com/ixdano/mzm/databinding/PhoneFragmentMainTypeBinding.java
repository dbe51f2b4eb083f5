/*
 * Exposes the ByRecyclerView of the phone_fragment_main_type layout as a final field and builds
 * the binding through a static inflate with the default component, with the caller choosing the
 * parent and whether to attach.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;
import me.jingbin.library.ByRecyclerView;

public abstract class PhoneFragmentMainTypeBinding extends ViewDataBinding {

    @NonNull
    public final ByRecyclerView rvType;

    protected PhoneFragmentMainTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ByRecyclerView rvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvType = rvType;
    }

    @NonNull
    public static PhoneFragmentMainTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passing a parent with attachToRoot false still lets the inflater build layout params for
        // the root from its layout_ attributes without adding it to that parent.
        return ViewDataBinding.<PhoneFragmentMainTypeBinding>inflateInternal(inflater, R.layout.phone_fragment_main_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
