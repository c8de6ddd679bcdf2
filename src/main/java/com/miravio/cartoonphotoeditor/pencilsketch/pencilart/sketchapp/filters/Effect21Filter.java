/*
 * Builds the FilterBase filter from the effect21 drawable, with no other stage around it.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * BrushStrokeFilter alone with family index 3.
 */
public class Effect21Filter extends FilterBase {

    public Effect21Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        // The brush offset is (channel − 0.5) × 0.004 × 3, so samples move at most 0.006 of the
        // picture's width or height.
        filter = new BrushStrokeFilter(context, R.drawable.effect21, 3);
        return filter;
    }
}
