// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.view.View;

import project.android.imageprocessing.helper.ImageHelper;

/**
 * The picture input: registers its bitmap as a texture when rendered and hands it to its targets.
 */
public class ImageResourceInput extends GLTextureOutputRenderer {

    private final Bitmap bitmap;
    private int texture;
    private boolean rendered;

    /** view is where the real library renders; the stand-in does not need it. */
    public ImageResourceInput(View view, Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    @Override
    public void render() {
        if (texture == 0) {
            texture = ImageHelper.bitmapToTexture(bitmap);
        }
        boolean isNew = !rendered;
        rendered = true;
        pushTexture(texture, isNew);
    }
}
