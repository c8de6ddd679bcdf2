/*
 * Wraps a SoftEdgeFilter; the context argument is not used. SoftEdgeFilter.C turns a brightness
 * level into its threshold.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class GrayFilter extends FilterBase {

    public GrayFilter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new SoftEdgeFilter();
        return filter;
    }
}
