// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Holds the root sources and renders synchronously, on the calling thread, while started.
 */
public class FastImageProcessingPipeline {

    private final List<GLTextureOutputRenderer> roots = new ArrayList<>();
    private final List<BasicFilter> toRelease = new ArrayList<>();
    private boolean running;

    /** Adds a root source. */
    public synchronized void addRootRenderer(GLTextureOutputRenderer root) {
        if (!roots.contains(root)) {
            roots.add(root);
        }
    }

    /** Starts or resumes rendering. */
    public synchronized void startRendering() {
        running = true;
    }

    /** Pauses rendering. */
    public synchronized void pauseRendering() {
        running = false;
    }

    /** Queues filter to be released (its destroy() called) at the next render. */
    public synchronized void addFilterToDestroy(BasicFilter filter) {
        toRelease.add(filter);
    }

    /**
     * Releases the queued filters, then has each root push its picture through the graph. Does
     * nothing while not started or paused.
     */
    public synchronized void render() {
        if (!running) {
            return;
        }
        for (BasicFilter filter : toRelease) {
            filter.destroy();
        }
        toRelease.clear();
        for (GLTextureOutputRenderer root : new ArrayList<>(roots)) {
            root.render();
        }
    }
}
