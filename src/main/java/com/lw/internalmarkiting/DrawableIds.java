/*
 * Drawable ids as compile-time constants, copied by javac into each reading class, so edits need
 * those recompiled.
 */
package com.lw.internalmarkiting;

/**
 * Resource ids
 */
public final class DrawableIds {
    public static final int PROMO_BUTTON_FIRST = 2131165310;
    public static final int PROMO_BUTTON_SINGLE = 2131165321;
    public static final int PROMO_BUTTON_MIDDLE = 2131165324;
    public static final int PROMO_BUTTON_LAST = 2131165327;

}
