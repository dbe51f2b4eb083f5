/*
 * Holds typed references to the views of the phone_activity_settings layout: three FrameLayout
 * rows for about, cache clearing and version, their labels and value texts, user and logout texts,
 * a title, a back icon, a plain View and a LinearLayout. PhoneActivitySettingsBindingImpl builds
 * an instance by mapping each view id to a slot and handing the views to this constructor in
 * order. A screen then sets texts such as the cache size and version number and attaches click
 * listeners to the rows.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;

/**
 * 设置
 */
public abstract class PhoneActivitySettingsBinding extends ViewDataBinding {

    /**
     * FrameLayout rows act as click targets grouping a label with its value, such as tvClearCache
     * beside tvCacheSize.
     */
    @NonNull
    public final FrameLayout flAbout;

    @NonNull
    public final FrameLayout flClearCache;

    @NonNull
    public final FrameLayout flVersion;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvClearCache;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvMZ;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionNum;

    @NonNull
    public final TextView tvYS;

    /**
     * Plain View, so only generic View methods apply without a cast.
     */
    @NonNull
    public final View view;

    /**
     * A LinearLayout container despite its generic name.
     */
    @NonNull
    public final LinearLayout view2;

    /**
     * Arguments are positional: PhoneActivitySettingsBindingImpl passes slot 14 as flAbout, 11 as
     * flClearCache, 8 as flVersion and so on, so reordering these parameters without matching it
     * would put views in the wrong fields or make its casts throw ClassCastException.
     */
    protected PhoneActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flAbout, FrameLayout flClearCache, FrameLayout flVersion, ImageView ivBack,
        TextView tvCacheSize, TextView tvClearCache, TextView tvConnect, TextView tvLogout,
        TextView tvMZ, TextView tvTitle, TextView tvUser, TextView tvVersion, TextView tvVersionNum,
        TextView tvYS, View view, LinearLayout view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAbout = flAbout;
        this.flClearCache = flClearCache;
        this.flVersion = flVersion;
        this.ivBack = ivBack;
        this.tvCacheSize = tvCacheSize;
        this.tvClearCache = tvClearCache;
        this.tvConnect = tvConnect;
        this.tvLogout = tvLogout;
        this.tvMZ = tvMZ;
        this.tvTitle = tvTitle;
        this.tvUser = tvUser;
        this.tvVersion = tvVersion;
        this.tvVersionNum = tvVersionNum;
        this.tvYS = tvYS;
        this.view = view;
        this.view2 = view2;
    }

    @NonNull
    public static PhoneActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component through the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false leaves the root detached; the caller attaches it, for
        // example via setContentView.
        return ViewDataBinding.<PhoneActivitySettingsBinding>inflateInternal(inflater, R.layout.phone_activity_settings, null, false, component);
    }
}
