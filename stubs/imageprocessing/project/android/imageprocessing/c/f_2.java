// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Multi-input filter: waits for a texture from the source registered at every location, then hands
 * the texture of location 0 on to its targets.
 */
public class f_2 extends a_2 {

    /** Sources by location; a gap is null. */
    protected List<project.android.imageprocessing.e.a_2> z = new ArrayList<>();
    private final int[] received;
    private final boolean[] arrived;

    public f_2(int numberOfInputs) {
        received = new int[numberOfInputs];
        arrived = new boolean[numberOfInputs];
    }

    /** Registers source at location (0 to numberOfInputs - 1). */
    public void F(project.android.imageprocessing.e.a_2 source, int location) {
        if (location < 0 || location >= received.length) {
            throw new IllegalArgumentException("location " + location + " of " + received.length);
        }
        while (z.size() <= location) {
            z.add(null);
        }
        z.set(location, source);
    }

    /** Clears the registered sources and any texture received so far. */
    public void D() {
        z.clear();
        Arrays.fill(arrived, false);
    }

    @Override
    public void a(int texture, project.android.imageprocessing.e.a_2 source, boolean isNew) {
        int location = z.indexOf(source);
        if (location < 0) {
            return;
        }
        received[location] = texture;
        arrived[location] = true;
        if (location == 0) {
            width = source.l();
            height = source.j();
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
