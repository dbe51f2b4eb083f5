/*
 * Exposes the views of the phone_activity_msg layout: a back icon, a page title, four text views
 * for one message's title, time, content and detail, and a plain View. The screen inflates it
 * through inflate and writes the message texts straight into these fields.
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
 * 消息中心
 */
public abstract class PhoneActivityMsgBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvMsgDetail;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so only generic operations such as visibility or click listeners are
     * available on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Each view argument is stored in the field of the same name; a concrete subclass supplies
     * them in this parameter order.
     */
    protected PhoneActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, TextView tvMsgContent, TextView tvMsgDetail, TextView tvMsgTime,
        TextView tvMsgTitle, TextView tvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgDetail = tvMsgDetail;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTitle = tvMsgTitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @NonNull
    public static PhoneActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The returned root has no parent yet; the caller attaches it.
        return ViewDataBinding.<PhoneActivityMsgBinding>inflateInternal(inflater, R.layout.phone_activity_msg, null, false, component);
    }
}
