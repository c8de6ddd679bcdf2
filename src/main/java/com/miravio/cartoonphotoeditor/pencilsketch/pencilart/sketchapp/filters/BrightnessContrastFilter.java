/*
 * Group filter that runs its input through chain, then the d_2 stage, then a StrokeTextureFilter
 * with family index 1, whose output becomes the group's output.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.c.n.d_2;

public class BrightnessContrastFilter extends GroupFilter {
    ColorAdjustFilter chain = new ColorAdjustFilter();

    public BrightnessContrastFilter(Context context, int textureResourceId)
    {
        d_2 brightnessFilter = new d_2(1, 2.0f);
        StrokeTextureFilter softLightFilter = new StrokeTextureFilter(context, textureResourceId, 1);

        chain.addTarget(brightnessFilter);
        brightnessFilter.addTarget(softLightFilter);
        softLightFilter.addTarget(this);

        // chain is the only entry point, and the stroke stage is registered as terminal so its
        // result leaves the group.
        registerInitialFilter(chain);
        registerFilter(brightnessFilter);
        registerTerminalFilter(softLightFilter);
    }

    /**
     * Only brightnessKey and contrastKey reach chain.C; any other key is ignored.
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
