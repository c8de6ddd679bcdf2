/*
 * Holds one int constant; because it is static final, its value is compiled directly into each
 * caller.
 */
package com.lw.internalmarkiting;

public final class StyleIds {
    public static final int PROMO_DIALOG_THEME = 2131690222;
}
