package com.lorradex.util;

/** Takes the object out of the wrappers of these packages. */
public final class ObjectUnwrapper {

    public interface Wrapper {
        Object getObject();
    }

    public static Object unwrap(Object o) {
        return o instanceof Wrapper ? ((Wrapper) o).getObject() : o;
    }
}
