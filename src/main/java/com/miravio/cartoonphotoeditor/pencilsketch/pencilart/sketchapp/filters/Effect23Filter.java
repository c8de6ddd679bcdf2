/*
 * Builds the FilterBase filter as a ColorAdjustFilter with no drawable.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Texture-free high-contrast gray: ColorAdjustFilter at contrast 14, levels 13, saturation 0.
 */
public class Effect23Filter extends FilterBase {

    public Effect23Filter()
    {
        filter = createFilter();
    }

    public BasicFilter createFilter()
    {
        ColorAdjustFilter adjust = new ColorAdjustFilter();
        // Contrast becomes 1.4 and gamma 1.3, so an input of 0.25 goes to 0.15, then to about
        // 0.23.
        adjust.C(FilterBase.contrastKey, 14.0f);
        adjust.C(FilterBase.levelsKey, 13.0f);
        adjust.D(0.0f);
        filter = adjust;
        return filter;
    }
}
