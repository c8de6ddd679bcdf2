/*
 * Wraps a ConfigurableFilter built with the blackstroes texture, family index 3, typeThree and
 * sameMode false, which selects the stroke-texture stage feeding the saturation blend.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

public class BlackStrokeFilter extends FilterBase {

    public BlackStrokeFilter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
       filter = new ConfigurableFilter(context, R.drawable.blackstroes, 3, FilterBase.typeThree, false);

        return filter;
    }
}
