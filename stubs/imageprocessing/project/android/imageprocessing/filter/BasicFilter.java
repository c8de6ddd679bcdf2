// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.filter;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

/**
 * Basic single-input filter: a source and a target that passes each texture on to its targets.
 */
public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean isNew) {
        width = source.getWidth();
        height = source.getHeight();
        pushTexture(texture, isNew);
    }

    /** Sets a named level; filters with settings override it. */
    public void C(String key, float level) {
    }

    /** Fragment shader text; the default copies input 0. */
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main()\n"
                + "{\n"
                + "gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
                + "}\n";
    }

    /** Releases what the filter holds; nothing by default. */
    public void destroy() {
    }
}
