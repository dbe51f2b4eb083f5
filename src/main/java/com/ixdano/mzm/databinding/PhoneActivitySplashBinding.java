/*
 * Holds the two views of the phone_activity_splash layout: a FrameLayout reserved for an advert
 * and a Fresco SimpleDraweeView for the splash picture. A screen inflates it, loads the image into
 * splashImage and puts any advert view inside flAd.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.izpetb.owx.R;

/**
 * 启动页
 */
public abstract class PhoneActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAd;

    /**
     * A Fresco view, so images are normally supplied as a URI through setImageURI rather than as a
     * bitmap.
     */
    @NonNull
    public final SimpleDraweeView splashImage;

    /**
     * Stores the two views passed in by position.
     */
    protected PhoneActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flAd, SimpleDraweeView splashImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.splashImage = splashImage;
    }

    @NonNull
    public static PhoneActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Applies the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is detached; the caller must attach it.
        return ViewDataBinding.<PhoneActivitySplashBinding>inflateInternal(inflater, R.layout.phone_activity_splash, null, false, component);
    }
}
