/*
 * Packs an IMediationPrivacyConfig into a SparseArray through ExtraParamsBuilder, with each
 * privacy getter wrapped in a lambda under its own key from 262114 to 262118.
 */
package com.lorradex.mediationconfig;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import com.lorradex.annotation.ConfigKeep;
import com.lorradex.params.ExtraParamsBuilder;

/**
 * IMediationPrivacyConfig 扩展参数构造器
 */
@ConfigKeep(ids = {0, 1, 692, 19})
public class PrivacyConfigParams {

    public static final SparseArray<Object> buildPrivacyParams(IMediationPrivacyConfig p) {
        ExtraParamsBuilder b = ExtraParamsBuilder.create();
        // A null config gives null rather than an empty array, so callers must check for it.
        if (p == null) return null;

        b.putLazy(262114, () -> p.getCustomAppList());
        b.putLazy(262115, () -> p.getCustomDevImeis());
        b.putLazy(262116, () -> p.isCanUseOaid());
        b.putLazy(262117, () -> p.isLimitPersonalAds());
        b.putLazy(262118, () -> p.isProgrammaticRecommend());

        return b.build().sparseArray();
    }
}
