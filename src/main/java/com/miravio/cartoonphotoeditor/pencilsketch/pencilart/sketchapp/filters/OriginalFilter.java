/*
 * Wraps a PassThroughFilter in the FilterBase form used by the other effects; the context is not
 * used.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class OriginalFilter extends FilterBase {

    public OriginalFilter(Context context)
    {
        filter = createFilter(context);
    }

    public BasicFilter createFilter(Context context)
    {
        filter = new PassThroughFilter();
        return filter;
    }

}
