package com.lorradex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class the SDK reaches by its config numbers, so it is kept as it is. */
@Retention(RetentionPolicy.CLASS)
public @interface ConfigKeep {
    int[] ids() default {};
}
