/*
 * Collects int-keyed values into a SparseArray and reads them back through a ValueSet view. The
 * builder and each ValueSet it builds share one live array, so later puts show through an earlier
 * view.
 */
package com.lorradex.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

/** Builds the SparseArray params the SDK exchanges; lazy values are read only when asked for. */
public class ExtraParamsBuilder {

    /** Answers each call with the empty value of the result type under -99999985. */
    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION = params -> {
        // A missing key, or any type other than boolean.class and Boolean.class, yields null.
        Object type = params.get(-99999985);
        return type == boolean.class || type == Boolean.class ? Boolean.FALSE : null;
    };

    private final SparseArray<Object> values;

    private ExtraParamsBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ExtraParamsBuilder create() {
        return new ExtraParamsBuilder(new SparseArray<>());
    }

    /**
     * Keeps the caller's array itself, so puts write into that array.
     */
    public static ExtraParamsBuilder from(SparseArray<Object> params) {
        return new ExtraParamsBuilder(params);
    }

    public ExtraParamsBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ExtraParamsBuilder putLazy(int key, Supplier<?> supplier) {
        values.put(key, new Lazy(supplier));
        return this;
    }

    public ValueSet build() {
        return new ValueSet() {
            private Object value(int key) {
                Object o = values.get(key);
                // Suppliers run on every read, and nothing is cached.
                return o instanceof Lazy ? ((Lazy) o).supplier.get() : o;
            }

            @Override
            public int intValue(int key) {
                Object o = value(key);
                // Non-numbers and missing keys give 0, and a Long 4294967297 narrows to 1.
                return o instanceof Number ? ((Number) o).intValue() : 0;
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                // A value of another type throws ClassCastException, while null passes through.
                return type.cast(value(key));
            }

            @Override
            public SparseArray<Object> sparseArray() {
                // Lazy entries appear here as Lazy holders, not as resolved values.
                return values;
            }
        };
    }

    private static final class Lazy {
        final Supplier<?> supplier;

        Lazy(Supplier<?> supplier) {
            this.supplier = supplier;
        }
    }
}
