/*
 * Builds the FilterBase filter as a SaturationBrightnessFilter over the effect14 drawable.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * SaturationBrightnessFilter with family index 3, starting at saturation 16.
 */
public class Effect14Filter extends FilterBase {

    public Effect14Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new SaturationBrightnessFilter(context, R.drawable.effect14, 3);
        // Runs right after construction, so every fresh filter from this method starts at
        // saturation level 16.
        filter.C(FilterBase.saturationKey, 16.0f);
        return filter;
    }
}
