package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.c.a_2;

/**
 * Wraps a PassThroughFilter; this wrapper applies no level keys.
 */
public class OriginalFilter extends FilterBase {

    public OriginalFilter(Context context)
    {
        filter = createFilter(context);
    }

    public a_2 createFilter(Context context)
    {
        filter = new PassThroughFilter();
        return filter;
    }

}
