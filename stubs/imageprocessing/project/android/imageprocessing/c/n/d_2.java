// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c.n;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Brightness stage; only keeps its mode and level.
 */
public class d_2 extends BasicFilter {

    private final int mode;
    private final float level;

    public d_2(int mode, float level) {
        this.mode = mode;
        this.level = level;
    }
}
