package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.c.e_2;
import project.android.imageprocessing.c.k.b_2;
import project.android.imageprocessing.c.m.f_2;

/**
 * Blends chain output with a 0.2 outline result, then applies a HalftoneFilter to the blend.
 */
public class OutlineFilter extends e_2 {
    ColorAdjustFilter chain = new ColorAdjustFilter();
    public OutlineFilter(Context context, int textureResourceId, int familyIndex)
    {
        f_2 outlineFilter = new f_2(0.2f);
        b_2 blendFilter = new b_2();

        chain.w(blendFilter);
        outlineFilter.w(blendFilter);
        blendFilter.F(chain, 0);
        blendFilter.F(outlineFilter, 1);
        HalftoneFilter halftoneFilter = new HalftoneFilter(context, textureResourceId, familyIndex);
        blendFilter.w(halftoneFilter);
        halftoneFilter.w(this);
        E(chain);
        E(outlineFilter);
        D(blendFilter);
        F(halftoneFilter);
    }

    /**
     * Every key is forwarded to chain; the outline and halftone settings are fixed at
     * construction.
     */
    public void C(String Key, float level)
    {
        chain.C(Key, level);
    }
}
