// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.e;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.TextureTarget;

/**
 * A picture source: keeps its targets and hands each texture it produces to all of them.
 */
public abstract class a_2 {

    private final List<TextureTarget> targets = new ArrayList<>();
    protected int width;
    protected int height;

    /** Adds a target; adding one that is already there does nothing. */
    public synchronized void w(TextureTarget target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    /** Removes a target. */
    public synchronized void B(TextureTarget target) {
        targets.remove(target);
    }

    /** Width of the picture this source produces. */
    public int l() {
        return width;
    }

    /** Height of the picture this source produces. */
    public int j() {
        return height;
    }

    /** Pushes this source's own picture through its targets; only picture inputs have one. */
    public void render() {
    }

    /** Hands texture to every target, with this as the source. */
    protected void pushTexture(int texture, boolean isNew) {
        List<TextureTarget> current;
        synchronized (this) {
            current = new ArrayList<>(targets);
        }
        for (TextureTarget target : current) {
            target.a(texture, this, isNew);
        }
    }
}
