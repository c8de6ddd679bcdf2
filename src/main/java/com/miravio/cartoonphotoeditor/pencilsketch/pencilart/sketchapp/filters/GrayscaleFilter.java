/*
 * Builds a one-input fragment shader that replaces each pixel's colour with the dot product of its
 * RGB values and a weight vector chosen at construction.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Gray picture: perceptual luminance weights when luminance is true, a plain channel average
 * otherwise.
 */
public class GrayscaleFilter extends BasicFilter {

    /**
     * The flag is fixed at construction and read each time the shader text is built.
     */
    private final boolean luminance;

    public GrayscaleFilter(boolean luminance)
    {
        this.luminance = luminance;
    }

    @Override
    protected String getFragmentShader() {
        // For pure red (1, 0, 0) the luminance weights give 0.2125 and the average gives about
        // 0.333.
        String weights = luminance ? "vec3(0.2125, 0.7154, 0.0721)" : "vec3(1.0 / 3.0)";
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = " + weights + ";\n" +
                "void main()\n" +
                "{\n" +
                "vec4 source = texture2D(u_Texture0, v_TexCoord);\n" +
                "gl_FragColor = vec4(vec3(dot(source.rgb, W)), source.a);\n" +
                "}\n";
    }
}
