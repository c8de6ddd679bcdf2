/*
 * Wraps an OutlineFilter over the blakchawkboard texture with family index 2, whose halftone stage
 * tiles that texture.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

public class BlackboardFilter extends FilterBase {

    public BlackboardFilter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new OutlineFilter(context, R.drawable.blakchawkboard, 2);
        // Sets brightnessKey to 7.0 at build time; OutlineFilter.C forwards it to its chain.
        filter.C(FilterBase.brightnessKey, 7.0f);
        return filter;
    }
}
