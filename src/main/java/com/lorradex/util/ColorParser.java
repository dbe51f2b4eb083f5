package com.lorradex.util;

import android.graphics.Color;

public final class ColorParser {

    /** "#RRGGBB", "#AARRGGBB" or a colour name; throws IllegalArgumentException otherwise. */
    public static int parse(String text) {
        return Color.parseColor(text);
    }
}
