/*
 * Builds the FilterBase filter as an OutlineFilter over the effect17 drawable.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Outline and halftone with family index 1.
 */
public class Effect17Filter extends FilterBase {

    public Effect17Filter(Context context)
    {
        filter = createFilter(context);
    }

    /**
     * Each call makes a fresh filter, stores it in the inherited field and also returns it.
     */
    public BasicFilter createFilter(Context context)
    {
        filter = new OutlineFilter(context, R.drawable.effect17, 1);
        return filter;
    }
}
