/*
 * Gives typed access to the phone_activity_msg_detail layout: a back icon, a title, a content text
 * and a plain View. A screen inflates it, sets the title and content text from its own data and
 * wires the back icon.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.izpetb.owx.R;

/**
 * 消息详情
 */
public abstract class PhoneActivityMsgDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Arguments are positional and land in the same-named fields.
     */
    protected PhoneActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, TextView tvContent, TextView tvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @NonNull
    public static PhoneActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<PhoneActivityMsgDetailBinding>inflateInternal(inflater, R.layout.phone_activity_msg_detail, null, false, component);
    }
}
