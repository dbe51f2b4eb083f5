/*
 * Implements the rewarded mediation manager as a thin adapter over a handler function: each method
 * packs a command id and an expected result class into a new SparseArray, makes exactly one
 * handler call and converts the reply. List replies are copied element by element after
 * ObjectUnwrapper.unwrap into AdLoadInfo or EcpmInfoAdapter objects, and single replies become one
 * adapter. Besides the handler nothing is stored, so calls carry no state between them.
 */
package com.lorradex.mediation;

import android.util.SparseArray;

import com.lorradex.util.ObjectUnwrapper;
import com.lorradex.params.ExtraParamsBuilder;
import com.lorradex.annotation.ConfigKeep;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Forwards each call to the handler: key -99999987 holds the command id (270001-270007),
 * key -99999985 the expected result type.
 */
@ConfigKeep(ids = {0, 1, 657, 99})
public class RewardManagerBridge implements MediationRewardManager {
    // Set once in the constructor and never null, since a missing function falls back to
    // ExtraParamsBuilder.DEFAULT_FUNCTION.
    private final Function<SparseArray<Object>, Object> handler;

    public RewardManagerBridge(Function<SparseArray<Object>, Object> h) {
        handler = h != null ? h : ExtraParamsBuilder.DEFAULT_FUNCTION;
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270001);
        c.put(-99999985, boolean.class);
        // The expected type is the primitive boolean class, but the reply still has to be a
        // non-null Boolean for the cast and unboxing to succeed.
        return (Boolean) handler.apply(c);
    }

    public List<Object> getAdLoadInfo() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270002);
        c.put(-99999985, List.class);
        List<?> raw = (List<?>) handler.apply(c);
        // Replacing a null reply with an empty list means this method and the other list methods
        // always return a list, possibly empty.
        if (raw == null) raw = new ArrayList<>(0);
        List<Object> wrapped = new ArrayList<>();
        for (Object obj : raw) wrapped.add(new AdLoadInfo(ObjectUnwrapper.unwrap(obj)));
        return wrapped;
    }

    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270003);
        c.put(-99999985, List.class);
        List<?> raw = (List<?>) handler.apply(c);
        if (raw == null) raw = new ArrayList<>(0);
        List<MediationAdEcpmInfo> wrapped = new ArrayList<>();
        for (Object obj : raw) wrapped.add(new EcpmInfoAdapter(ObjectUnwrapper.unwrap(obj)));
        return wrapped;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999985, Object.class);
        c.put(-99999987, 270004);
        Object val = handler.apply(c);
        // A new adapter is made on every call from whatever the unwrapped reply is, with no null
        // check first.
        return new EcpmInfoAdapter(ObjectUnwrapper.unwrap(val));
    }

    public List<MediationAdEcpmInfo> getCacheList() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270005);
        c.put(-99999985, List.class);
        List<?> raw = (List<?>) handler.apply(c);
        if (raw == null) raw = new ArrayList<>(0);
        List<MediationAdEcpmInfo> wrapped = new ArrayList<>();
        for (Object obj : raw) wrapped.add(new EcpmInfoAdapter(ObjectUnwrapper.unwrap(obj)));
        return wrapped;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270006);
        c.put(-99999985, Object.class);
        Object val = handler.apply(c);
        return new EcpmInfoAdapter(ObjectUnwrapper.unwrap(val));
    }

    public void destroy() {
        SparseArray<Object> c = new SparseArray<>(1);
        // Insertion order does not matter, because SparseArray orders entries by key, and the
        // handler's reply is discarded.
        c.put(-99999985, Void.class);
        c.put(-99999987, 270007);
        handler.apply(c);
    }
}
