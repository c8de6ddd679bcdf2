// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Group filter: a texture from the terminal filter goes on to the group's targets; any other goes
 * to every initial filter. Callers wire the terminal to the group with terminal.w(group).
 */
public class e_2 extends a_2 {

    private final List<a_2> initialFilters = new ArrayList<>();
    private final List<a_2> allFilters = new ArrayList<>();
    private a_2 terminalFilter;

    /** Registers an initial filter. */
    public void E(a_2 filter) {
        initialFilters.add(filter);
        remember(filter);
    }

    /** Registers a middle filter. */
    public void D(a_2 filter) {
        remember(filter);
    }

    /** Registers the terminal filter. */
    public void F(a_2 filter) {
        terminalFilter = filter;
        remember(filter);
    }

    private void remember(a_2 filter) {
        if (!allFilters.contains(filter)) {
            allFilters.add(filter);
        }
    }

    @Override
    public void a(int texture, project.android.imageprocessing.e.a_2 source, boolean isNew) {
        if (source != null && source == terminalFilter) {
            width = source.l();
            height = source.j();
            pushTexture(texture, isNew);
            return;
        }
        for (a_2 filter : new ArrayList<>(initialFilters)) {
            filter.a(texture, source, isNew);
        }
    }

    /** Releases every registered filter once. */
    @Override
    public void c() {
        for (a_2 filter : allFilters) {
            filter.c();
        }
    }
}
