// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing;

/**
 * Anything a picture source can hand a texture to: filters and endpoints.
 */
public interface TextureTarget {

    /**
     * Receives texture from source; isNew tells whether the picture changed since the last frame.
     */
    void a(int texture, project.android.imageprocessing.e.a_2 source, boolean isNew);
}
