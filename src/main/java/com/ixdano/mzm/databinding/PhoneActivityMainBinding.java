/*
 * Binds the phone_activity_main layout to a CommonTabLayout tab strip and a ViewPager. The owning
 * screen inflates it, then connects tab clicks and page swipes on these two fields itself; nothing
 * in this class links them.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.izpetb.owx.R;

public abstract class PhoneActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final CommonTabLayout tlTabs;

    @NonNull
    public final ViewPager viewpage;

    /**
     * _localFieldCount tells the base class how many observable fields it must watch for change
     * notices.
     */
    protected PhoneActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTabLayout tlTabs, ViewPager viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlTabs = tlTabs;
        this.viewpage = viewpage;
    }

    @NonNull
    public static PhoneActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Preferred entry point, since the overload taking an explicit component is marked
        // deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root comes back unattached, so adding it to a window is the caller's job.
        return ViewDataBinding.<PhoneActivityMainBinding>inflateInternal(inflater, R.layout.phone_activity_main, null, false, component);
    }
}
