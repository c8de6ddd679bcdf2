/*
 * Builds the FilterBase filter as a SaturationBrightnessFilter over the effect13 drawable.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * SaturationBrightnessFilter with family index 1 at its default saturation.
 */
public class Effect13Filter extends FilterBase {

    public Effect13Filter(Context context)
    {
        filter = createFilter(context);
    }

    /**
     * Each call makes a fresh filter, stores it in the inherited field and also returns it.
     */
    public BasicFilter createFilter(Context context)
    {
        filter = new SaturationBrightnessFilter(context, R.drawable.effect13, 1);
        return filter;
    }
}
