/*
 * Builds the FilterBase filter as a PencilTextureFilter over the effect09 drawable.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Pencil shading over its own texture drawable.
 */
public class Effect09Filter extends FilterBase {

    public Effect09Filter(Context context)
    {
        filter = createFilter(context);
    }

    /**
     * Each call makes a fresh filter, stores it in the inherited field and also returns it.
     */
    public BasicFilter createFilter(Context context)
    {
        filter = new PencilTextureFilter(context, R.drawable.effect09);
        return filter;
    }
}
