/*
 * Holds any object, null included, so that ObjectUnwrapper.unwrap hands it back unchanged.
 */
package com.lorradex.mediation;

import com.lorradex.util.ObjectUnwrapper;

public class AdLoadInfo implements ObjectUnwrapper.Wrapper {
    private final Object info;

    public AdLoadInfo(Object info) {
        this.info = info;
    }

    @Override
    public Object getObject() {
        return info;
    }
}
