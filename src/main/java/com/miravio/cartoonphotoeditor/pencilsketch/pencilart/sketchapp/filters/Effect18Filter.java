/*
 * Builds the FilterBase filter from the effect18 drawable, with no other stage around it.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * StrokeTextureFilter alone with family index 2.
 */
public class Effect18Filter extends FilterBase {

    public Effect18Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        // StrokeTextureFilter tiles its sheet familyIndex + 1 times, so index 2 gives 3×3 tiles.
        filter = new StrokeTextureFilter(context, R.drawable.effect18, 2);
        return filter;
    }
}
