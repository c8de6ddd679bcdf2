package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.c.a_2;

/**
 * Halftone ConfigurableFilter with family index 2 and the blend path.
 */
public class Effect04Filter extends FilterBase {

    public Effect04Filter(Context context)
    {
        filter = createFilter(context);
    }

    public a_2 createFilter(Context context)
    {
        filter = new ConfigurableFilter(context, R.drawable.effect04, 2, FilterBase.typeTwo, false);
        return filter;
    }
}
