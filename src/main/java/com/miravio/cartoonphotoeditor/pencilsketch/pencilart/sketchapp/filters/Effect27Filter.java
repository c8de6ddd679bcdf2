/*
 * Builds the FilterBase filter as a ConfigurableFilter over the effect27 drawable, with typeTwo.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Halftone ConfigurableFilter with family index 4 and the blend path, starting at saturation 14.
 */
public class Effect27Filter extends FilterBase {

    public Effect27Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new ConfigurableFilter(context, R.drawable.effect27, 4, FilterBase.typeTwo, false);
        // Runs right after construction, so every fresh filter from this method starts at
        // saturation level 14.
        filter.C(FilterBase.saturationKey, 14.0f);
        return filter;
    }
}
