/*
 * Group filter where the b_2 stage and a GrayscaleFilter both take the group's input and meet in
 * the e_2 blend, with b_2 in slot 0 and the grayscale in slot 1.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.c.l.b_2;

public class SoftEdgeFilter extends GroupFilter {
    b_2 edgeFilter;
    /**
     * Starts at 0.2 and is passed to b_2 when the constructor runs.
     */
    float threshold = 0.2f;

    public SoftEdgeFilter()
    {
        GrayscaleFilter baseFilter = new GrayscaleFilter(true);

        edgeFilter = new b_2(threshold);
        project.android.imageprocessing.c.k.e_2 blendFilter = new project.android.imageprocessing.c.k.e_2();

        baseFilter.addTarget(blendFilter);
        edgeFilter.addTarget(blendFilter);
        blendFilter.addTarget(this);

        blendFilter.registerFilterLocation(edgeFilter, 0);
        blendFilter.registerFilterLocation(baseFilter, 1);
        registerInitialFilter(edgeFilter);
        registerInitialFilter(baseFilter);
        registerTerminalFilter(blendFilter);
    }

    /**
     * Only brightnessKey is handled: a level of 3 becomes a threshold of 0.3, passed to
     * edgeFilter.E; other keys are ignored.
     */
    public void C(String Key, float level)
    {
        if(Key.equals(FilterBase.brightnessKey))
        {
            threshold = level / 10f;
            edgeFilter.E(threshold);
        }
    }
}
