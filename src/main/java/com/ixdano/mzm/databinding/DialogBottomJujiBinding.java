/*
 * Data-binding base for the dialog_bottom_juji layout, with no views exposed by id. Its static
 * inflate methods inflate the layout detached from any parent through
 * ViewDataBinding.inflateInternal and return the binding made for it.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;

public abstract class DialogBottomJujiBinding extends ViewDataBinding {

    protected DialogBottomJujiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogBottomJujiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomJujiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false keep the root unattached; the caller adds it to a window or
        // view.
        return ViewDataBinding.<DialogBottomJujiBinding>inflateInternal(inflater, R.layout.dialog_bottom_juji, null, false, component);
    }
}
