/*
 * Implements the splash mediation manager by forwarding each call through a single handler
 * function. Each method fills a fresh SparseArray with a command id and the class it expects back,
 * calls the handler once and adapts the reply. Lists are rebuilt as AdLoadInfo or EcpmInfoAdapter
 * wrappers around ObjectUnwrapper.unwrap results, and single values get one EcpmInfoAdapter. No
 * state beyond the handler is kept.
 */
package com.lorradex.mediation;

import android.util.SparseArray;

import com.lorradex.util.ObjectUnwrapper;
import com.lorradex.params.ExtraParamsBuilder;
import com.lorradex.annotation.ConfigKeep;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Uses the same command ids and keys as the rewarded bridge. */
@ConfigKeep(ids = {0, 1, 657, 36})
public class SplashManagerBridge implements MediationSplashManager {
    // A null constructor argument is swapped for ExtraParamsBuilder.DEFAULT_FUNCTION, so this
    // field is never null.
    private final Function<SparseArray<Object>, Object> handler;

    public SplashManagerBridge(Function<SparseArray<Object>, Object> h) {
        handler = h != null ? h : ExtraParamsBuilder.DEFAULT_FUNCTION;
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270001);
        c.put(-99999985, boolean.class);
        // Cast and unboxed directly, so the handler must answer command 270001 with a non-null
        // Boolean.
        return (Boolean) handler.apply(c);
    }

    public List<Object> getAdLoadInfo() {
        SparseArray<Object> c = new SparseArray<>(1);
        c.put(-99999987, 270002);
        c.put(-99999985, List.class);
        List<?> raw = (List<?>) handler.apply(c);
        // A null reply becomes an empty list, so an empty result is an empty list, never null; a
        // two-element reply yields two AdLoadInfo wrappers in the same order.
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
        // No null check precedes unwrapping, so one adapter is returned on every call whatever the
        // handler answers.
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
        // SparseArray sorts by key, so this type-before-id order still gives the handler the same
        // pair; the return value is ignored.
        c.put(-99999985, Void.class);
        c.put(-99999987, 270007);
        handler.apply(c);
    }
}
