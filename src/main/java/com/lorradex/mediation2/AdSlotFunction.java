/*
 * Answers numbered queries about an ad slot. apply casts its argument to a SparseArray, and handle
 * turns it into a ValueSet and reads an integer call id. The matching getter on the wrapped
 * IMediationAdSlot then supplies the result. Two ids return new Function objects that wrap the
 * slot's native-to-banner listener or its splash request info, and callers query those with the
 * same call-id scheme.
 */
package com.lorradex.mediation2;

import android.util.SparseArray;

import com.lorradex.params.ExtraParamsBuilder;
import com.lorradex.annotation.ConfigKeep;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import java.util.function.Function;

@ConfigKeep(ids = {0, 1, 698, 27})
public class AdSlotFunction implements Function {

    private final IMediationAdSlot slot;

    public AdSlotFunction(IMediationAdSlot slot) {
        this.slot = slot;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) {
        // An argument that is not a SparseArray fails here with a ClassCastException.
        return handle((SparseArray<Object>) o);
    }

    public Object handle(SparseArray<Object> params) {
        // With no slot, every id yields null, including the id that would return the slot itself.
        if (slot == null) {
            return null;
        }
        ValueSet v = ExtraParamsBuilder.from(params).build();
        // -99999987 is the key holding the id of the requested call
        switch (v.intValue(-99999987)) {
            case 266001:
                return slot.isSplashShakeButton();
            case 266002:
                return slot.isSplashPreLoad();
            case 266003:
                return slot.isMuted();
            case 266004:
                return slot.getVolume();
            case 266005:
                return slot.isUseSurfaceView();
            case 266006:
                return slot.getExtraObject();
            case 266007:
                return slot.isBidNotify();
            case 266008:
                return slot.getScenarioId();
            case 266009:
                return slot.isAllowShowCloseBtn();
            case 266010:
                return slot.getShakeViewWidth();
            case 266011:
                return slot.getShakeViewHeight();
            case 266012:
                return slot.getWxAppId();
            case 266103:
                return slot.getRewardName();
            case 266104:
                return slot.getRewardAmount();
            case 266101:
                // The wrapper keeps whatever the slot returns, and a null listener makes it answer
                // null to every id.
                return new NativeToBannerFunction(slot.getMediationNativeToBannerListener());
            case 266102:
                return new SplashRequestFunction(slot.getMediationSplashRequestInfo());
            // Hands back the wrapped slot object itself.
            case 8260031:
                return slot;
            // Unrecognised ids yield null instead of throwing.
            default:
                return null;
        }
    }
}
