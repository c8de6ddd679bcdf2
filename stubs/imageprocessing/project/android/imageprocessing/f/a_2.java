// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.f;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import project.android.imageprocessing.TextureTarget;

/**
 * Endpoint that shows each picture it receives in its ImageView.
 */
public class a_2 implements TextureTarget {

    private final ImageView imageView;

    public a_2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void a(int texture, project.android.imageprocessing.e.a_2 source, boolean isNew) {
        final Bitmap picture = project.android.imageprocessing.d.a_2.lookup(texture);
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
