/*
 * Builds the FilterBase filter as a BrightnessContrastFilter over the effect12 drawable.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * BrightnessContrastFilter starting at brightness 12.
 */
public class Effect12Filter extends FilterBase {

    public Effect12Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new BrightnessContrastFilter(context, R.drawable.effect12);
        // Runs right after construction, so every fresh filter from this method starts at
        // brightness level 12.
        filter.C(FilterBase.brightnessKey, 12.0f);
        return filter;
    }
}
