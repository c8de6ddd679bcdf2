// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.f;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

/**
 * Endpoint that shows each picture it receives in its ImageView.
 */
public class a_2 implements GLTextureInputRenderer {

    private final ImageView imageView;

    public a_2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean isNew) {
        final Bitmap picture = ImageHelper.lookup(texture);
        if (picture == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            imageView.setImageBitmap(picture);
        } else {
            imageView.post(() -> imageView.setImageBitmap(picture));
        }
    }
}
