// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c.l;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Saturation stage; only keeps its saturation.
 */
public class g_2 extends BasicFilter {

    private float saturation;

    public g_2(float saturation) {
        this.saturation = saturation;
    }

    /** Sets the saturation. */
    public void D(float saturation) {
        this.saturation = saturation;
    }
}
