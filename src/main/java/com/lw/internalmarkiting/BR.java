package com.lw.internalmarkiting;

/**
 * Ids of the library's binding variables. Values are not contiguous: there is no id 2.
 */
public class BR {
    public static final int adapter = 1;
    public static final int promoApp = 3;
    public static final int count = 4;
}
