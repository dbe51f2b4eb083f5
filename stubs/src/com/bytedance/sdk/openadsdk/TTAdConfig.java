// Plain stand-in for the unserved ad SDK, replacing its class of this name: only the members this project calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useMediation(boolean on) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
