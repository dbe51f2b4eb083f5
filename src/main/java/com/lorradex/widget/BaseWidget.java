package com.lorradex.widget;

import android.content.Context;
import android.view.View;

/** A widget configured by attribute key/values that makes its view once and applies them to it. */
public abstract class BaseWidget {
    protected final Context context;
    protected View view;

    public BaseWidget(Context context) {
        this.context = context;
    }

    public abstract View createView();

    public void applyProperties() {
    }

    public void setAttribute(String key, String value) {
    }

    public View render() {
        if (view == null) view = createView();
        applyProperties();
        return view;
    }
}
