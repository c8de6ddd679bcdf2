/*
 * Copies each input sample, alpha included, to the output.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Leaves the picture as it is.
 */
public class PassThroughFilter extends BasicFilter {

    /**
     * Holds no state, so there is nothing to set up.
     */
    public PassThroughFilter()
    {
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main()\n" +
                "{\n" +
                "gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n" +
                "}\n";
    }
}
