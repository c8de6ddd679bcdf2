/*
 * Wraps a SketchFilter built from the context; createFilter stores the new filter and returns it,
 * and the constructor keeps that same object.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class PlainSketchFilter extends FilterBase {
    public PlainSketchFilter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new SketchFilter(context);
        return filter;
    }


}
