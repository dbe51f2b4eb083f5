/*
 * Exposes the ByRecyclerView of the phone_fragment_main_rec layout, plus a static inflate that
 * builds the binding from that resource with the default component, leaving the parent and attach
 * choice to the caller.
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

public abstract class PhoneFragmentMainRecBinding extends ViewDataBinding {

    @NonNull
    public final ByRecyclerView rvRec;

    protected PhoneFragmentMainRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ByRecyclerView rvRec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRec = rvRec;
    }

    @NonNull
    public static PhoneFragmentMainRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The type argument only fixes the return type, so if the layout were bound to another
        // class, the unchecked cast would fail with ClassCastException at the call site.
        return ViewDataBinding.<PhoneFragmentMainRecBinding>inflateInternal(inflater, R.layout.phone_fragment_main_rec, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
