package com.lw.internalmarkiting;

/**
 * Resource ids
 */
public final class AttrIds {
    /**
     * Literal values rather than references into R, so they do not follow resource renumbering.
     */
    public static final int ATTR_FIRST = 2130772007;
    public static final int ATTR_SECOND = 2130772008;
    public static final int ATTR_THIRD = 2130772011;
    public static final int ATTR_FOURTH = 2130772012;
}
