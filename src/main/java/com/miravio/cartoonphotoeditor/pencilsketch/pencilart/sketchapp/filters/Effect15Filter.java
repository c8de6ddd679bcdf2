/*
 * Builds the FilterBase filter as a SoftEdgeFilter.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Texture-free SoftEdgeFilter starting at brightness 3 (edge threshold 0.3).
 */
public class Effect15Filter extends FilterBase {

    public Effect15Filter()
    {
        filter = createFilter();
    }

    /**
     * Takes no Context, since no drawable is loaded for this effect.
     */
    public BasicFilter createFilter()
    {
        filter = new SoftEdgeFilter();
        filter.C(FilterBase.brightnessKey, 3.0f);
        return filter;
    }
}
