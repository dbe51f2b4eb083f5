/*
 * Turns an IMediationConfig into a SparseArray of values keyed by fixed integers, built through an
 * ExtraParamsBuilder, and gives null rather than an empty array for a null config. Most getters
 * are wrapped in lambdas handed to putLazy, while the user-info segment is converted right away by
 * UserInfoSegmentParams and stored with put.
 */
package com.lorradex.mediationconfig;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import com.lorradex.annotation.ConfigKeep;
import com.lorradex.params.ExtraParamsBuilder;

/**
 * IMediationConfig 扩展参数构造器
 */
@ConfigKeep(ids = {0, 1, 692, 27})
public class MediationConfigParams {

    public static final SparseArray<Object> buildConfigParams(IMediationConfig config) {
        ExtraParamsBuilder b = ExtraParamsBuilder.create();
        if (config == null) return null;

        b.putLazy(264101, () -> config.getPublisherDid());
        b.putLazy(264102, () -> config.isOpenAdnTest());
        // This entry is evaluated at once: the segment getter is called twice, and a null segment
        // stores null without calling the converter.
        b.put(264103, config.getMediationConfigUserInfoForSegment() != null
                ? UserInfoSegmentParams.buildUserInfoParams(config.getMediationConfigUserInfoForSegment()) : null);
        b.putLazy(264104, () -> config.getLocalExtra());
        b.putLazy(264105, () -> config.getHttps());
        b.putLazy(264106, () -> config.getCustomLocalConfig());
        b.putLazy(264107, () -> config.getOpensdkVer());
        b.putLazy(264108, () -> config.isWxInstalled());
        b.putLazy(264109, () -> config.isSupportH265());
        b.putLazy(264110, () -> config.isSupportSplashZoomout());
        b.putLazy(264111, () -> config.wxAppId());

        return b.build().sparseArray();
    }
}
