/*
 * Group filter that runs its input through chain, the d_2 stage, a PaperGrainFilter with the given
 * texture and family index, and finally the h_2 stage, whose output leaves the group.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.c.l.h_2;
import project.android.imageprocessing.c.n.d_2;

public class PaperSketchFilter extends GroupFilter {
    ColorAdjustFilter chain = new ColorAdjustFilter();
    h_2 textureFilter;

    public PaperSketchFilter(Context context, int textureResourceId, int familyIndex)
    {
        d_2 brightnessFilter = new d_2(1, 1.0f);
        PaperGrainFilter softLightFilter = new PaperGrainFilter(context, textureResourceId, familyIndex);
        textureFilter = new h_2();

        chain.addTarget(brightnessFilter);
        brightnessFilter.addTarget(softLightFilter);
        softLightFilter.addTarget(textureFilter);
        textureFilter.addTarget(this);
        // Only chain is an initial filter; each later stage receives its image from the stage
        // before it.
        registerInitialFilter(chain);
        registerFilter(brightnessFilter);
        registerFilter(softLightFilter);
        registerTerminalFilter(textureFilter);
    }

    /**
     * Only brightnessKey and contrastKey reach chain.C; saturation and all other keys are ignored
     * by this filter.
     */
    public void C(String Key, float level)
    {
        if(Key.equals(FilterBase.brightnessKey))
        {
            chain.C(Key, level);
        }
        else if(Key.equals(FilterBase.contrastKey))
        {
            chain.C(Key, level);
        }
    }
}
