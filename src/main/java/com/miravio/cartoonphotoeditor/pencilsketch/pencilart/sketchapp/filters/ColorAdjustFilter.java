package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Chain head of the composites: brightness, contrast, levels (midtone gamma) and saturation.
 * Levels set through C use the slider scale where 10 is neutral: brightness adds (level - 10) / 20,
 * contrast and levels are level / 10. D takes the saturation factor itself (1 is neutral).
 */
public class ColorAdjustFilter extends BasicFilter {

    private float brightness = 0f;
    private float contrast = 1f;
    private float gamma = 1f;
    private float saturation = 1f;

    /**
     * Sets brightness, contrast or levels by FilterBase's keys; any other key is ignored.
     */
    @Override
    public void C(String Key, float level)
    {
        if (Key.equals(FilterBase.brightnessKey)) {
            brightness = clamp((level - 10f) / 20f, -1f, 1f);
        } else if (Key.equals(FilterBase.contrastKey)) {
            contrast = clamp(level / 10f, 0f, 4f);
        } else if (Key.equals(FilterBase.levelsKey)) {
            gamma = clamp(level / 10f, 0.1f, 4f);
        }
    }

    /** Sets the saturation factor: 0 is gray, 1 unchanged. */
    public void D(float saturation)
    {
        this.saturation = clamp(saturation, 0f, 4f);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected String getFragmentShader() {
        // Order: brightness offset, contrast around mid gray, gamma on the midtones, then
        // saturation around the luminance.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float brightness = " + brightness + ";\n" +
                "const float contrast = " + contrast + ";\n" +
                "const float gamma = " + gamma + ";\n" +
                "const float saturation = " + saturation + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec4 source = texture2D(u_Texture0, v_TexCoord);\n" +
                "vec3 color = clamp(source.rgb + vec3(brightness), 0.0, 1.0);\n" +
                "color = clamp((color - 0.5) * contrast + 0.5, 0.0, 1.0);\n" +
                "color = pow(color, vec3(1.0 / gamma));\n" +
                "float gray = dot(color, W);\n" +
                "color = clamp(mix(vec3(gray), color, saturation), 0.0, 1.0);\n" +
                "gl_FragColor = vec4(color, source.a);\n" +
                "}\n";
    }
}
