/*
 * Builds the FilterBase filter as a ConfigurableFilter over the effect06 drawable, with typeTwo.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Halftone ConfigurableFilter with family index 3 on one straight chain (sameMode true).
 */
public class Effect06Filter extends FilterBase {

    public Effect06Filter(Context context)
    {
        filter = createFilter(context);
    }

    /**
     * Each call makes a fresh filter, stores it in the inherited field and also returns it.
     */
    public BasicFilter createFilter(Context context)
    {
        filter = new ConfigurableFilter(context, R.drawable.effect06, 3, FilterBase.typeTwo, true);
        return filter;
    }
}
