/*
 * Builds the FilterBase filter as a ConfigurableFilter over the effect07 drawable, with typeThree.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Stroke-texture ConfigurableFilter with family index 2 on one straight chain, contrast 12.
 */
public class Effect07Filter extends FilterBase {

    public Effect07Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new ConfigurableFilter(context, R.drawable.effect07, 2, FilterBase.typeThree, true);
        // Runs right after construction, so every fresh filter from this method starts at contrast
        // level 12.
        filter.C(FilterBase.contrastKey, 12.0f);
        return filter;
    }
}
