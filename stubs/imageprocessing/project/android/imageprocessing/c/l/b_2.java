// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c.l;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Edge stage; only keeps its threshold.
 */
public class b_2 extends BasicFilter {

    private float threshold;

    public b_2(float threshold) {
        this.threshold = threshold;
    }

    /** Sets the edge threshold. */
    public void E(float threshold) {
        this.threshold = threshold;
    }
}
