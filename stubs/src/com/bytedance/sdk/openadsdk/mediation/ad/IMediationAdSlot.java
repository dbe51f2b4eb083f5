// Plain stand-in for the unserved ad SDK, replacing its class of this name: only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    boolean isSplashShakeButton();
    boolean isSplashPreLoad();
    boolean isMuted();
    float getVolume();
    boolean isUseSurfaceView();
    Map<String, Object> getExtraObject();
    boolean isBidNotify();
    String getScenarioId();
    boolean isAllowShowCloseBtn();
    float getShakeViewWidth();
    float getShakeViewHeight();
    String getWxAppId();
    String getRewardName();
    int getRewardAmount();
    IMediationNativeToBannerListener getMediationNativeToBannerListener();
    IMediationSplashRequestInfo getMediationSplashRequestInfo();
}
