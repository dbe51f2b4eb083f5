/*
 * Holds typed references to the views of the phone_activity_history_collect layout: back and clear
 * icons, an empty-state image and text, a title and one RecyclerView for the entries. Callers get
 * an instance from inflate, which builds the view tree and returns a concrete subclass that passes
 * the matched views into the constructor. The screen then reads the fields directly to attach
 * click handlers and fill the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.izpetb.owx.R;

/**
 * 播放记录/收藏 列表
 */
public abstract class PhoneActivityHistoryCollectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    /**
     * Every field is final and assigned once here, so a binding keeps pointing at the views of the
     * tree it was built from.
     */
    protected PhoneActivityHistoryCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivClear, ImageView ivEmpty, RecyclerView recyclerView, TextView tvEmpty,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PhoneActivityHistoryCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the process-wide default binding component and routes to the two-argument
        // overload, so both entry points share one inflation path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivityHistoryCollectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent with attachToParent false returns a detached root, so the caller must
        // place getRoot() on screen itself, for example through setContentView.
        return ViewDataBinding.<PhoneActivityHistoryCollectBinding>inflateInternal(inflater, R.layout.phone_activity_history_collect, null, false, component);
    }
}
