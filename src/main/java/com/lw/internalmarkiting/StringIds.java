package com.lw.internalmarkiting;

public final class StringIds {
    /**
     * A literal value, so it does not follow resource renumbering.
     */
    public static final int STRING_ID_PRIMARY = 2131690222;
}
