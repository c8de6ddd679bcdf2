/*
 * Wraps a PaperSketchFilter built from the kaghaz texture with family index 4; createFilter stores
 * the new group in filter and returns it.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

public class PaperTextureFilter extends FilterBase {

    public PaperTextureFilter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new PaperSketchFilter(context, R.drawable.kaghaz, 4);
        return filter;
    }


}
