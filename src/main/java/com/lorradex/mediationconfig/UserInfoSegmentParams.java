/*
 * Turns a MediationConfigUserInfoForSegment into a SparseArray of params with one numbered key per
 * getter. A null input returns null rather than an empty array.
 */
package com.lorradex.mediationconfig;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import com.lorradex.annotation.ConfigKeep;
import com.lorradex.params.ExtraParamsBuilder;

/**
 * MediationConfigUserInfoForSegment 扩展参数构造器
 */
@ConfigKeep(ids = {0, 1, 692, 31})
public class UserInfoSegmentParams {

    public static final SparseArray<Object> buildUserInfoParams(MediationConfigUserInfoForSegment s) {
        if (s == null) return null;
        ExtraParamsBuilder b = ExtraParamsBuilder.create();
        // Getters are wrapped, not called here. The array holds Lazy holders, and s is read again
        // on every ValueSet access.
        b.putLazy(264201, () -> s.getUserId());
        b.putLazy(264202, () -> s.getChannel());
        b.putLazy(264203, () -> s.getSubChannel());
        b.putLazy(264204, () -> s.getAge());
        b.putLazy(264205, () -> s.getGender());
        b.putLazy(264206, () -> s.getUserValueGroup());
        b.putLazy(264207, () -> s.getCustomInfos());
        return b.build().sparseArray();
    }
}
