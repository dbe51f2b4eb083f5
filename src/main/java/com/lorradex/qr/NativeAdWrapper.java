/*
 * Carries an ad object of any type so that ObjectUnwrapper.unwrap returns it as given.
 */
package com.lorradex.qr;

import com.lorradex.util.ObjectUnwrapper;

public class NativeAdWrapper implements ObjectUnwrapper.Wrapper {
    private final Object ad;

    public NativeAdWrapper(Object ad) {
        this.ad = ad;
    }

    @Override
    public Object getObject() {
        return ad;
    }
}
