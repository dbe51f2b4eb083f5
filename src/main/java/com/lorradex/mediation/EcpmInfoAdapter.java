/*
 * Lets an arbitrary object travel where a MediationAdEcpmInfo is expected, while
 * ObjectUnwrapper.unwrap recovers that same object.
 */
package com.lorradex.mediation;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.lorradex.util.ObjectUnwrapper;

public class EcpmInfoAdapter implements MediationAdEcpmInfo, ObjectUnwrapper.Wrapper {
    private final Object info;

    public EcpmInfoAdapter(Object info) {
        this.info = info;
    }

    @Override
    public Object getObject() {
        return info;
    }
}
