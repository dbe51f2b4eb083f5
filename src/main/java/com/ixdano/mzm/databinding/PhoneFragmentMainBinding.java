/*
 * Exposes a CommonTabLayout, a TextView and a ViewPager from the phone_fragment_main layout as
 * final fields, plus a static inflate that builds the binding with the default binding component.
 * The caller chooses the parent and whether to attach, and LayoutInflater uses both to create the
 * root's layout params.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.izpetb.owx.R;

public abstract class PhoneFragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final CommonTabLayout tlType;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager vpMain;

    protected PhoneFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTabLayout tlType, TextView tvSearch, ViewPager vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlType = tlType;
        this.tvSearch = tvSearch;
        this.vpMain = vpMain;
    }

    @NonNull
    public static PhoneFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component only, since no overload here takes an explicit one.
        return ViewDataBinding.<PhoneFragmentMainBinding>inflateInternal(inflater, R.layout.phone_fragment_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
