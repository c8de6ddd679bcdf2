/*
 * Builds the FilterBase filter from the effect20 drawable, with no other stage around it.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * PaperGrainFilter alone with family index 1.
 */
public class Effect20Filter extends FilterBase {

    public Effect20Filter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        // PaperGrainFilter tiles its sheet max(familyIndex, 1) times, so index 1 lays one tile
        // over the picture.
        filter = new PaperGrainFilter(context, R.drawable.effect20, 1);
        return filter;
    }
}
