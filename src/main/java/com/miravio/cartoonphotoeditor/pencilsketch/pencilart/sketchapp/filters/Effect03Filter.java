/*
 * Builds the FilterBase filter as a ConfigurableFilter over the effect03 drawable, with typeOne.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Shade-texture ConfigurableFilter with family index 1 and the blend path.
 */
public class Effect03Filter extends FilterBase {

    public Effect03Filter(Context context)
    {
        filter = createFilter(context);
    }

    /**
     * Each call makes a fresh filter, stores it in the inherited field and also returns it.
     */
    public BasicFilter createFilter(Context context)
    {
        filter = new ConfigurableFilter(context, R.drawable.effect03, 1, FilterBase.typeOne, false);
        return filter;
    }
}
