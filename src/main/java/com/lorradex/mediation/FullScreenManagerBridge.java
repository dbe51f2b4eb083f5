/*
 * Implements the full-screen mediation manager by sending each call to one handler function as a
 * two-entry SparseArray of command id and expected result class. The reply is then cast or
 * wrapped: list replies become AdLoadInfo or EcpmInfoAdapter objects built from
 * ObjectUnwrapper.unwrap, and single replies get one adapter. The handler is the only state, so
 * the methods can be called in any order.
 */
package com.lorradex.mediation;

import android.util.SparseArray;

import com.lorradex.util.ObjectUnwrapper;
import com.lorradex.params.ExtraParamsBuilder;
import com.lorradex.annotation.ConfigKeep;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Uses the same command ids and keys as the rewarded bridge. */
@ConfigKeep(ids = {0, 1, 657, 83})
public class FullScreenManagerBridge implements MediationFullScreenManager {
    // Never null after construction, because a null argument is replaced by
    // ExtraParamsBuilder.DEFAULT_FUNCTION, so every method calls it without a check.
    private final Function<SparseArray<Object>, Object> handler;

    public FullScreenManagerBridge(Function<SparseArray<Object>, Object> h) {
        handler = h != null ? h : ExtraParamsBuilder.DEFAULT_FUNCTION;
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270001);
        c.put(-99999985, Boolean.class);
        // The reply is cast to Boolean and unboxed, so the handler is expected to return a
        // non-null Boolean for command 270001.
        return (Boolean) handler.apply(c);
    }

    public List<Object> getAdLoadInfo() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270002);
        c.put(-99999985, List.class);
        List<?> raw = (List<?>) handler.apply(c);
        // A null reply counts as an empty list, so callers get an empty list rather than null; a
        // reply holding three objects yields three AdLoadInfo wrappers in the same order.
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
        c.put(-99999987, 270004);
        c.put(-99999985, Object.class);
        Object val = handler.apply(c);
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
        // SparseArray keeps its keys sorted, so putting the type before the id gives the handler
        // the same contents as in the other methods.
        c.put(-99999985, Void.class);
        c.put(-99999987, 270007);
        handler.apply(c);
    }
}
