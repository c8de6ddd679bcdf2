/*
 * Builds the FilterBase filter as a ConfigurableFilter over the effect04 drawable, with typeTwo.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Halftone ConfigurableFilter with family index 2 and the blend path.
 */
public class Effect04Filter extends FilterBase {

    public Effect04Filter(Context context)
    {
        filter = createFilter(context);
    }

    /**
     * Each call makes a fresh filter, stores it in the inherited field and also returns it.
     */
    public BasicFilter createFilter(Context context)
    {
        filter = new ConfigurableFilter(context, R.drawable.effect04, 2, FilterBase.typeTwo, false);
        return filter;
    }
}
