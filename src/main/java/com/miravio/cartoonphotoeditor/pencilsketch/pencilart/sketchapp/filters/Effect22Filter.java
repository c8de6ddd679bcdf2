/*
 * Builds the FilterBase filter from the effect22 drawable, with no other stage around it.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * ColorSketchFilter alone with family index 2.
 */
public class Effect22Filter extends FilterBase {

    public Effect22Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        // ColorSketchFilter tiles its hatching sheet familyIndex + 1 times, so index 2 gives 3×3
        // tiles.
        filter = new ColorSketchFilter(context, R.drawable.effect22, 2);
        return filter;
    }
}
