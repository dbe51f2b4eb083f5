/*
 * Holds the single WebView of the phone_activity_web layout and offers static inflate methods that
 * build the binding from that resource, with the one-argument form using the default binding
 * component.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;

public abstract class PhoneActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected PhoneActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static PhoneActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivityWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the inflater creates no layout params
        // for the root from its layout_ attributes.
        return ViewDataBinding.<PhoneActivityWebBinding>inflateInternal(inflater, R.layout.phone_activity_web, null, false, component);
    }
}
