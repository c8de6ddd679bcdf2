// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.output;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Anything a picture source can hand a texture to: filters and endpoints.
 */
public interface GLTextureInputRenderer {

    /**
     * Receives texture from source; isNew tells whether the picture changed since the last frame.
     */
    void newTextureReady(int texture, GLTextureOutputRenderer source, boolean isNew);
}
