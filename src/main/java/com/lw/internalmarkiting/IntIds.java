package com.lw.internalmarkiting;

/**
 * Values are not contiguous: there is no mode 2.
 */
public class IntIds {
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
}
