/*
 * Group filter where chain feeds a ColorSketchFilter with the given texture and family index,
 * while saturationFilter takes the group's input directly. Both meet in the a_2 blend, with the
 * sketch in slot 0 and saturation in slot 1, and the blend is the group's output.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.c.k.a_2;
import project.android.imageprocessing.c.l.g_2;

public class SaturationBrightnessFilter extends GroupFilter {

    ColorAdjustFilter chain = new ColorAdjustFilter();
    g_2 saturationFilter;

    /**
     * Field initializers run before the constructor body, so saturationFilter starts at 1.2.
     */
    float saturation = 1.2f;

    public SaturationBrightnessFilter(Context context, int textureResourceId, int familyIndex)
    {
        ColorSketchFilter softLightFilter = new ColorSketchFilter(context, textureResourceId, familyIndex);
        saturationFilter = new g_2(saturation);
        a_2 blendFilter = new a_2();

        chain.addTarget(softLightFilter);
        softLightFilter.addTarget(blendFilter);
        saturationFilter.addTarget(blendFilter);
        blendFilter.addTarget(this);

        blendFilter.registerFilterLocation(softLightFilter, 0);
        blendFilter.registerFilterLocation(saturationFilter, 1);
        registerInitialFilter(chain);
        registerInitialFilter(saturationFilter);
        registerFilter(softLightFilter);
        registerTerminalFilter(blendFilter);
    }

    /**
     * Saturation levels are given in tenths, so 15 gives 1.5; brightness and contrast go to
     * chain.C, and any other key is ignored.
     */
    public void C(String Key, float level)
    {
        if(Key.equals(FilterBase.saturationKey))
        {
            saturation = level / 10f;
            saturationFilter.D(saturation);
        }
        else if(Key.equals(FilterBase.brightnessKey))
        {
            chain.C(Key, level);
        }
        else if(Key.equals(FilterBase.contrastKey))
        {
            chain.C(Key, level);
        }
    }
}
