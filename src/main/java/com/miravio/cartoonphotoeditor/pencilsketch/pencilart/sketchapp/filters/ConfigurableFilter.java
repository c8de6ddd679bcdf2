/*
 * Group filter with one texture stage chosen by mode and two possible layouts. With sameMode, the
 * input flows straight through chain, the d_2 stage and the texture stage. Otherwise the texture
 * path and saturationFilter both take the group's input and meet in the a_2 blend, with the
 * texture in slot 0 and saturation in slot 1. C sends saturation changes to saturationFilter and
 * every other key to chain.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.c.k.a_2;
import project.android.imageprocessing.c.l.g_2;
import project.android.imageprocessing.c.n.d_2;

public class ConfigurableFilter extends GroupFilter {

    ColorAdjustFilter chain;
    /**
     * Built only when sameMode is false; with sameMode true it stays null.
     */
    g_2 saturationFilter;
    /**
     * Field initializers run before the constructor body, so saturationFilter is built with 1.
     */
    float strength = 1, saturation = 1;
    public ConfigurableFilter(Context context, int textureResourceId, int familyIndex, int mode, boolean sameMode)
    {
        MultiInputFilter filter;
        // typeOne picks the shade texture and typeTwo the halftone; any other value, typeThree
        // included, picks the stroke texture.
        if(mode == FilterBase.typeOne)
        {
             filter = new ShadeTextureFilter(context, textureResourceId, familyIndex);
        }
        else if(mode == FilterBase.typeTwo)
        {
            filter = new HalftoneFilter(context, textureResourceId, familyIndex);
        }
        else {
            filter = new StrokeTextureFilter(context, textureResourceId, familyIndex);
        }
        if(sameMode)
        {
            chain = new ColorAdjustFilter();
            d_2 brightnessFilter = new d_2(1, 2.0f);
            chain.addTarget(brightnessFilter);
            brightnessFilter.addTarget(filter);
            filter.addTarget(this);

            registerInitialFilter(chain);
            registerFilter(brightnessFilter);
            registerTerminalFilter(filter);
        }
        else
        {
            chain = new ColorAdjustFilter();
            d_2 brightnessFilter = new d_2(1, 2.0f);
            a_2 blendFilter = new a_2();
            saturationFilter = new g_2(saturation);

            filter.addTarget(blendFilter);
            saturationFilter.addTarget(blendFilter);
            blendFilter.registerFilterLocation(filter, 0);
            blendFilter.registerFilterLocation(saturationFilter, 1);

            chain.addTarget(brightnessFilter);
            brightnessFilter.addTarget(filter);
            blendFilter.addTarget(this);

            registerInitialFilter(chain);
            registerInitialFilter(saturationFilter);
            registerFilter(brightnessFilter);
            registerFilter(filter);
            registerTerminalFilter(blendFilter);
        }

    }

    public void C(String Key, float level)
    {
        if(Key.equals(FilterBase.saturationKey))
        {
            // Levels are given in tenths: a level of 12 gives 1.2.
            saturation = level / 10f;
            saturationFilter.D(saturation);
        }
        else {
            chain.C(Key, level);
        }
    }
}
