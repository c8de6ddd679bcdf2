// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c.m;

import project.android.imageprocessing.c.a_2;

/**
 * Outline stage; only keeps its line strength.
 */
public class f_2 extends a_2 {

    private final float strength;

    public f_2(float strength) {
        this.strength = strength;
    }
}
