// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c.m;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Outline stage; only keeps its line strength.
 */
public class f_2 extends BasicFilter {

    private final float strength;

    public f_2(float strength) {
        this.strength = strength;
    }
}
