/*
 * Abstract data binding for the phone_fragment_mine layout that exposes its four TextViews as
 * non-null fields, each set once by the constructor. inflate builds the view tree from that layout
 * and returns the binding object the data binding library makes for it, using the library's
 * default component.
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

import com.izpetb.owx.R;

public abstract class PhoneFragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvSettings;
    @NonNull
    public final TextView tvUser;

    /**
     * The views arrive in the order collect, history, settings, user, and a subclass must pass
     * them in that order.
     */
    protected PhoneFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCollect, TextView tvHistory, TextView tvSettings, TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCollect = tvCollect;
        this.tvHistory = tvHistory;
        this.tvSettings = tvSettings;
        this.tvUser = tvUser;
    }

    @NonNull
    public static PhoneFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return ViewDataBinding.<PhoneFragmentMineBinding>inflateInternal(inflater, R.layout.phone_fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
