/*
 * Builds a banner view from a native ad on request. handle reads the call id from the parameter
 * array. For the one supported id, it wraps the object stored under key 0 and passes it to the
 * listener, then returns the listener's result.
 */
package com.lorradex.mediation2;

import android.util.SparseArray;

import com.lorradex.util.ObjectUnwrapper;
import com.lorradex.params.ExtraParamsBuilder;
import com.lorradex.annotation.ConfigKeep;
import com.lorradex.qr.NativeAdWrapper;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;

import java.util.function.Function;

@ConfigKeep(ids = {0, 1, 698, 83})
public class NativeToBannerFunction implements Function {

    private final IMediationNativeToBannerListener nativeToBannerListener;

    public NativeToBannerFunction(IMediationNativeToBannerListener nativeToBannerListener) {
        this.nativeToBannerListener = nativeToBannerListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) {
        return handle((SparseArray<Object>) o);
    }

    public Object handle(SparseArray<Object> params) {
        // A null listener returns before the parameters are parsed, so every call then yields
        // null.
        if (nativeToBannerListener == null) {
            return null;
        }

        ValueSet v = ExtraParamsBuilder.from(params).build();
        switch (v.intValue(-99999987)) {
            case 266013: {
                // The object under key 0 is unwrapped first and then wrapped in a NativeAdWrapper,
                // which is the type the listener method takes.
                NativeAdWrapper adWrapper = new NativeAdWrapper(ObjectUnwrapper.unwrap(v.objectValue(0, Object.class)));
                return nativeToBannerListener.getMediationBannerViewFromNativeAd(adWrapper);
            }
            // Any other id, such as 266001, gives null.
            default:
                return null;
        }
    }
}
