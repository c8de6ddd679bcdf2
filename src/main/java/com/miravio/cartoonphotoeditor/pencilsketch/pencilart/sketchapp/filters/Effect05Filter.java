/*
 * Builds the FilterBase filter as a ConfigurableFilter over the effect05 drawable, with typeOne.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Shade-texture ConfigurableFilter with family index 2 on one straight chain (sameMode true).
 */
public class Effect05Filter extends FilterBase {

    public Effect05Filter(Context context)
    {
        filter = createFilter(context);
    }

    /**
     * Each call makes a fresh filter, stores it in the inherited field and also returns it.
     */
    public BasicFilter createFilter(Context context)
    {
        filter = new ConfigurableFilter(context, R.drawable.effect05, 2, FilterBase.typeOne, true);
        return filter;
    }
}
