// Plain stand-in for the unserved ad SDK, replacing its class of this name: only the members this project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static final class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static Context app;
    private static String appId;
    // The application whose start succeeded; ads load only for it.
    private static Context started;

    public static void init(Context context, TTAdConfig config) {
        app = context.getApplicationContext();
        appId = config.appId;
    }

    /** Succeeds when init was given an app id. */
    public static void start(Callback callback) {
        started = appId == null || appId.isEmpty() ? null : app;
        if (started == null) callback.fail(4000, "appId is empty");
        else callback.success();
    }

    static boolean isStarted(Context context) {
        return started != null && started == context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
