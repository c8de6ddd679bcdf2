/*
 * Group filter where chain and the f_2 stage both take the group's input and meet in the b_2
 * blend, with chain in slot 0 and f_2 in slot 1. The blended image then goes through a
 * HalftoneFilter with the given texture and family index, which is the group's output.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.c.k.b_2;
import project.android.imageprocessing.c.m.f_2;

public class OutlineFilter extends GroupFilter {
    ColorAdjustFilter chain = new ColorAdjustFilter();
    public OutlineFilter(Context context, int textureResourceId, int familyIndex)
    {
        f_2 outlineFilter = new f_2(0.2f);
        b_2 blendFilter = new b_2();

        chain.addTarget(blendFilter);
        outlineFilter.addTarget(blendFilter);
        blendFilter.registerFilterLocation(chain, 0);
        blendFilter.registerFilterLocation(outlineFilter, 1);
        HalftoneFilter halftoneFilter = new HalftoneFilter(context, textureResourceId, familyIndex);
        blendFilter.addTarget(halftoneFilter);
        halftoneFilter.addTarget(this);
        registerInitialFilter(chain);
        registerInitialFilter(outlineFilter);
        registerFilter(blendFilter);
        registerTerminalFilter(halftoneFilter);
    }

    /**
     * Every key, whatever its name, goes to chain.C.
     */
    public void C(String Key, float level)
    {
        chain.C(Key, level);
    }
}
