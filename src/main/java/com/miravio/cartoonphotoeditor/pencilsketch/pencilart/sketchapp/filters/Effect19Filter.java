/*
 * Builds the FilterBase filter from the effect19 drawable, with no other stage around it.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * ShadeTextureFilter alone with family index 3.
 */
public class Effect19Filter extends FilterBase {

    public Effect19Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        // Index 3 selects the quadrant at offset (0.5, 0.5) of the 2×2 sheet: mod(3, 2) = 1 and
        // floor(3 / 2) mod 2 = 1.
        filter = new ShadeTextureFilter(context, R.drawable.effect19, 3);
        return filter;
    }
}
