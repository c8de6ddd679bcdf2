/*
 * Abstract base fragment that keeps a context, a target ImageView, a source bitmap and an optional
 * listener in protected fields for subclasses to use.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.effects.filters.pencil.render.base;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class RenderFragment extends Fragment {
    protected Bitmap bitmap;
    protected Context context;
    protected ImageView imageView;
    protected Listener listener;

    public interface Listener {
    }

    public RenderFragment(Context context, ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.context = context;
        this.bitmap = bitmap;
    }

    /**
     * listener stays null until this is called, so subclasses need to check it before use.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
