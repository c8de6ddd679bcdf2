/*
 * Wraps an ImageActivity so it can be passed where a RenderFragment.Listener is expected; the
 * class declares no methods of its own.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.effects.filters.pencil.render.base.RenderFragment;

public final class ImageActivityListener implements RenderFragment.Listener {
  public final ImageActivity activity;

  public ImageActivityListener(final ImageActivity activity) {
    this.activity = activity;
  }
}
