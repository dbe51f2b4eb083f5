/*
 * Binds the phone_activity_search layout: an EditText for the query, a TextView labelled search, a
 * hot-terms heading, a FlexboxLayout for hot terms and a ByRecyclerView for results. A screen
 * inflates it, reads the typed query from tvSearch, fills tvHot with child views and feeds results
 * into rvSearch.
 */
package com.ixdano.mzm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.izpetb.owx.R;

import me.jingbin.library.ByRecyclerView;

/**
 * 搜索页面
 */
public abstract class PhoneActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    /**
     * A ByRecyclerView from me.jingbin.library rather than the plain RecyclerView used in the
     * other bindings.
     */
    @NonNull
    public final ByRecyclerView rvSearch;

    @NonNull
    public final TextView search;

    /**
     * Despite the tv prefix this is a FlexboxLayout container, not a TextView; child views added
     * to it wrap onto a new row when the current one fills.
     */
    @NonNull
    public final FlexboxLayout tvHot;

    @NonNull
    public final TextView tvHotTitle;

    /**
     * An EditText, so the query is read with getText() and may be empty when nothing has been
     * typed.
     */
    @NonNull
    public final EditText tvSearch;

    protected PhoneActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ByRecyclerView rvSearch, TextView search, FlexboxLayout tvHot,
        TextView tvHotTitle, EditText tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvSearch = rvSearch;
        this.search = search;
        this.tvHot = tvHot;
        this.tvHotTitle = tvHotTitle;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static PhoneActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that applies the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns a detached root for the caller to attach.
        return ViewDataBinding.<PhoneActivitySearchBinding>inflateInternal(inflater, R.layout.phone_activity_search, null, false, component);
    }
}
