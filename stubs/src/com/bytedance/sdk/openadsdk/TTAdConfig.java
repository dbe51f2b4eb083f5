// Plain stand-in for the unserved ad SDK, replacing its class of this name: only the members this project calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useMediation(boolean on) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
