package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.c.a_2;

/**
 * Wraps BrushStrokeFilter with family index 1; createFilter replaces filter each call.
 */
public class BrushFilter extends FilterBase {
    public BrushFilter(Context context)
    {
        filter = createFilter(context);
    }

    public a_2 createFilter(Context context)
    {
        filter = new BrushStrokeFilter(context, R.drawable.brshes1, 1);
        return filter;
    }
}
