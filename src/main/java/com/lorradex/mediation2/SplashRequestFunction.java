/*
 * Answers splash-request queries by call id. handle parses the SparseArray into a ValueSet and
 * reads the call id. It returns an empty string for each of the four recognised ids and null for
 * any other.
 */
package com.lorradex.mediation2;

import android.util.SparseArray;

import com.lorradex.params.ExtraParamsBuilder;
import com.lorradex.annotation.ConfigKeep;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;

import java.util.function.Function;

@ConfigKeep(ids = {0, 1, 698, 62})
public class SplashRequestFunction implements Function {

    private IMediationSplashRequestInfo requestInfo;

    public SplashRequestFunction(IMediationSplashRequestInfo info) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) {
        return handle((SparseArray<Object>) o);
    }

    public Object handle(SparseArray<Object> params) {
        // No null check comes first, so parsing runs on every call.
        ValueSet v = ExtraParamsBuilder.from(params).build();
        switch (v.intValue(-99999987)) {
            case 267001:
                return "";
            case 267002:
                return "";
            case 267003:
                return "";
            case 267004:
                return "";
            // An id outside 267001 to 267004, such as 266013, falls through to null.
            default:
                return null;
        }
    }
}
