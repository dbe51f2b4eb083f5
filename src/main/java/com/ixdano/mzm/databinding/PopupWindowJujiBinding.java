/*
 * Abstract binding for the popup_window_juji layout, with no views or variables exposed. Both
 * inflate forms build the tree without a parent, so the layout_ attributes on the layout root are
 * not turned into LayoutParams. The one-argument form passes the library's default component to
 * the deprecated form.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;

public abstract class PopupWindowJujiBinding extends ViewDataBinding {

    protected PopupWindowJujiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopupWindowJujiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupWindowJujiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopupWindowJujiBinding>inflateInternal(inflater, R.layout.popup_window_juji, null, false, component);
    }
}
