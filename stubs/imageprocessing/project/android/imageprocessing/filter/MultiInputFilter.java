// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Multi-input filter: waits for a texture from the source registered at every location, then hands
 * the texture of location 0 on to its targets.
 */
public class MultiInputFilter extends BasicFilter {

    /** Sources by location; a gap is null. */
    protected List<GLTextureOutputRenderer> filterLocations = new ArrayList<>();
    private final int[] received;
    private final boolean[] arrived;

    public MultiInputFilter(int numberOfInputs) {
        received = new int[numberOfInputs];
        arrived = new boolean[numberOfInputs];
    }

    /** Registers source at location (0 to numberOfInputs - 1). */
    public void registerFilterLocation(GLTextureOutputRenderer source, int location) {
        if (location < 0 || location >= received.length) {
            throw new IllegalArgumentException("location " + location + " of " + received.length);
        }
        while (filterLocations.size() <= location) {
            filterLocations.add(null);
        }
        filterLocations.set(location, source);
    }

    /** Clears the registered sources and any texture received so far. */
    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
        Arrays.fill(arrived, false);
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean isNew) {
        int location = filterLocations.indexOf(source);
        if (location < 0) {
            return;
        }
        received[location] = texture;
        arrived[location] = true;
        if (location == 0) {
            width = source.getWidth();
            height = source.getHeight();
        }
        for (boolean got : arrived) {
            if (!got) {
                return;
            }
        }
        Arrays.fill(arrived, false);
        pushTexture(received[0], isNew);
    }
}
