/*
 * Offers a Function that takes a SparseArray argument like the other mediation functions, but
 * handle returns null for every input, so no call id produces a result.
 */
package com.lorradex.mediation2;

import android.util.SparseArray;

import com.lorradex.annotation.ConfigKeep;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

import java.util.function.Function;

@ConfigKeep(ids = {0, 1, 698, 43})
public class ShakeViewFunction implements Function {

    private MediationShakeViewListener shakeViewListener;

    public ShakeViewFunction(MediationShakeViewListener listener) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) {
        return handle((SparseArray<Object>) o);
    }

    public Object handle(SparseArray<Object> params) {
        return null;
    }
}
