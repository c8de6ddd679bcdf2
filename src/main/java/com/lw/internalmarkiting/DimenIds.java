package com.lw.internalmarkiting;

/**
 * Resource ids
 */
public final class DimenIds {
    /**
     * Literal values rather than references into R, so they do not follow resource renumbering.
     */
    public static final int DIMEN_FIRST = 2131165310;
    public static final int DIMEN_SECOND = 2131165321;
    public static final int DIMEN_THIRD = 2131165324;
    public static final int DIMEN_FOURTH = 2131165327;

}
