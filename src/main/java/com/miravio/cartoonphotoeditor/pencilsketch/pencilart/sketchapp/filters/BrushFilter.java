/*
 * Wraps a BrushStrokeFilter built from the brshes1 texture with family index 1; createFilter
 * stores and returns the same object the constructor keeps.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

public class BrushFilter extends FilterBase {
    public BrushFilter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new BrushStrokeFilter(context, R.drawable.brshes1, 1);
        return filter;
    }
}
