// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the root sources and renders synchronously, on the calling thread, while started.
 */
public class FastImageProcessingPipeline {

    private final List<project.android.imageprocessing.e.a_2> roots = new ArrayList<>();
    private final List<project.android.imageprocessing.c.a_2> toRelease = new ArrayList<>();
    private boolean running;

    /** Adds a root source. */
    public synchronized void b(project.android.imageprocessing.e.a_2 root) {
        if (!roots.contains(root)) {
            roots.add(root);
        }
    }

    /** Starts or resumes rendering. */
    public synchronized void e() {
        running = true;
    }

    /** Pauses rendering. */
    public synchronized void d() {
        running = false;
    }

    /** Queues filter to be released (its c() called) at the next render. */
    public synchronized void a(project.android.imageprocessing.c.a_2 filter) {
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
        for (project.android.imageprocessing.c.a_2 filter : toRelease) {
            filter.c();
        }
        toRelease.clear();
        for (project.android.imageprocessing.e.a_2 root : new ArrayList<>(roots)) {
            root.render();
        }
    }
}
