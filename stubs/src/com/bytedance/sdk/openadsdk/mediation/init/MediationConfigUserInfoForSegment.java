// Plain stand-in for the unserved ad SDK, replacing its class of this name: only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public interface MediationConfigUserInfoForSegment {
    String getUserId();
    String getChannel();
    String getSubChannel();
    int getAge();
    String getGender();
    String getUserValueGroup();
    Map<String, String> getCustomInfos();
}
