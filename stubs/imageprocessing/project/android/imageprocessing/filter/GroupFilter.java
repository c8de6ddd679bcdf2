// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Group filter: a texture from the terminal filter goes on to the group's targets; any other goes
 * to every initial filter. Callers wire the terminal to the group with terminal.addTarget(group).
 */
public class GroupFilter extends BasicFilter {

    private final List<BasicFilter> initialFilters = new ArrayList<>();
    private final List<BasicFilter> allFilters = new ArrayList<>();
    private BasicFilter terminalFilter;

    /** Registers an initial filter. */
    public void registerInitialFilter(BasicFilter filter) {
        initialFilters.add(filter);
        remember(filter);
    }

    /** Registers a middle filter. */
    public void registerFilter(BasicFilter filter) {
        remember(filter);
    }

    /** Registers the terminal filter. */
    public void registerTerminalFilter(BasicFilter filter) {
        terminalFilter = filter;
        remember(filter);
    }

    private void remember(BasicFilter filter) {
        if (!allFilters.contains(filter)) {
            allFilters.add(filter);
        }
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean isNew) {
        if (source != null && source == terminalFilter) {
            width = source.getWidth();
            height = source.getHeight();
            pushTexture(texture, isNew);
            return;
        }
        for (BasicFilter filter : new ArrayList<>(initialFilters)) {
            filter.newTextureReady(texture, source, isNew);
        }
    }

    /** Releases every registered filter once. */
    @Override
    public void destroy() {
        for (BasicFilter filter : allFilters) {
            filter.destroy();
        }
    }
}
