// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.e;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The picture input: registers its bitmap as a texture when rendered and hands it to its targets.
 */
public class b_2 extends a_2 {

    private final Bitmap bitmap;
    private int texture;
    private boolean rendered;

    /** view is where the real library renders; the stand-in does not need it. */
    public b_2(View view, Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    @Override
    public void render() {
        if (texture == 0) {
            texture = project.android.imageprocessing.d.a_2.a(bitmap);
        }
        boolean isNew = !rendered;
        rendered = true;
        pushTexture(texture, isNew);
    }
}
