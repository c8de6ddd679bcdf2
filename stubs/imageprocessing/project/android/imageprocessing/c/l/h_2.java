// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c.l;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Texture stage; passes its input through.
 */
public class h_2 extends BasicFilter {
}
