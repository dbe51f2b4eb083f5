// Plain stand-in for the unserved ad SDK, replacing its class of this name: only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    List<String> getCustomAppList();
    List<String> getCustomDevImeis();
    boolean isCanUseOaid();
    boolean isLimitPersonalAds();
    boolean isProgrammaticRecommend();
}
