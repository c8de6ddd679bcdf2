// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c;

import project.android.imageprocessing.TextureTarget;

/**
 * Basic single-input filter: a source and a target that passes each texture on to its targets.
 */
public class a_2 extends project.android.imageprocessing.e.a_2 implements TextureTarget {

    @Override
    public void a(int texture, project.android.imageprocessing.e.a_2 source, boolean isNew) {
        width = source.l();
        height = source.j();
        pushTexture(texture, isNew);
    }

    /** Sets a named level; filters with settings override it. */
    public void C(String key, float level) {
    }

    /** Fragment shader text; the default copies input 0. */
    protected String i() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main()\n"
                + "{\n"
                + "gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
                + "}\n";
    }

    /** Releases what the filter holds; nothing by default. */
    public void c() {
    }
}
