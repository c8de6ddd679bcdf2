/*
 * Builds the FilterBase filter as a PaperSketchFilter over the effect16 drawable.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * PaperSketchFilter with family index 2, starting at contrast 13.
 */
public class Effect16Filter extends FilterBase {

    public Effect16Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new PaperSketchFilter(context, R.drawable.effect16, 2);
        // Runs right after construction, so every fresh filter from this method starts at contrast
        // level 13.
        filter.C(FilterBase.contrastKey, 13.0f);
        return filter;
    }
}
