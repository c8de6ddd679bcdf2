/*
 * Animation ids as compile-time constants; javac inlines them, so changing one means recompiling
 * each caller.
 */
package com.lw.internalmarkiting;

/**
 * Resource ids
 */
public final class AnimIds {
    public static final int ANIM_FIRST = 2130772007;
    public static final int ANIM_SECOND = 2130772008;
    public static final int PROMO_SHRINK = 2130772011;
    public static final int PROMO_GROW = 2130772012;
}
