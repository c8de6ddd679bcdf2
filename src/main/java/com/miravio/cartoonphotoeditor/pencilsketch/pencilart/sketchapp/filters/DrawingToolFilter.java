/*
 * Wraps a ConfigurableFilter built with the drawingtool1 texture, family index 1, typeThree and
 * sameMode false, so the stroke-texture path is blended with saturationFilter.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.R;

import project.android.imageprocessing.filter.BasicFilter;

public class DrawingToolFilter extends FilterBase {

  public DrawingToolFilter(Context context) {
    filter = createFilter(context);
  }

  public BasicFilter createFilter(Context context) {
    filter = new ConfigurableFilter(context, R.drawable.drawingtool1, 1, FilterBase.typeThree, false);
    return filter;
  }
}
