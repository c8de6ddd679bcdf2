// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.input;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.output.GLTextureInputRenderer;

/**
 * A picture source: keeps its targets and hands each texture it produces to all of them.
 */
public abstract class GLTextureOutputRenderer {

    private final List<GLTextureInputRenderer> targets = new ArrayList<>();
    protected int width;
    protected int height;

    /** Adds a target; adding one that is already there does nothing. */
    public synchronized void addTarget(GLTextureInputRenderer target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    /** Removes a target. */
    public synchronized void removeTarget(GLTextureInputRenderer target) {
        targets.remove(target);
    }

    /** Width of the picture this source produces. */
    public int getWidth() {
        return width;
    }

    /** Height of the picture this source produces. */
    public int getHeight() {
        return height;
    }

    /** Pushes this source's own picture through its targets; only picture inputs have one. */
    public void render() {
    }

    /** Hands texture to every target, with this as the source. */
    protected void pushTexture(int texture, boolean isNew) {
        List<GLTextureInputRenderer> current;
        synchronized (this) {
            current = new ArrayList<>(targets);
        }
        for (GLTextureInputRenderer target : current) {
            target.newTextureReady(texture, this, isNew);
        }
    }
}
