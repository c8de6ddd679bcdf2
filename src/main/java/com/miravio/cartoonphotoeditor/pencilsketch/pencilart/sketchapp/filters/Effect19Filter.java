package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.c.a_2;

/**
 * ShadeTextureFilter alone with family index 3.
 */
public class Effect19Filter extends FilterBase {

    public Effect19Filter(Context context)
    {
        filter = createFilter(context);
    }

    public a_2 createFilter(Context context)
    {
        filter = new ShadeTextureFilter(context, R.drawable.effect19, 3);
        return filter;
    }
}
