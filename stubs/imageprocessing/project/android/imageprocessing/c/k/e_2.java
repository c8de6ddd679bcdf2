// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c.k;

import project.android.imageprocessing.filter.MultiInputFilter;

/**
 * Two-input blend stage; passes input 0 through.
 */
public class e_2 extends MultiInputFilter {

    public e_2() {
        super(2);
    }
}
