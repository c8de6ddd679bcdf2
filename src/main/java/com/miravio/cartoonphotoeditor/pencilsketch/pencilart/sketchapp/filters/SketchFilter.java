package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Classic pencil sketch: the gray picture colour-dodged with a 5×5 blur of its inverse. The sample
 * step is one pixel of the editor's 774×1032 picture.
 */
public class SketchFilter extends BasicFilter {

    /** context is not needed by the shader; it is kept in the signature for the callers. */
    public SketchFilter(Context context)
    {
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec2 texel = vec2(1.0 / 774.0, 1.0 / 1032.0);\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "float gray = dot(texture2D(u_Texture0, v_TexCoord).rgb, W);\n" +
                "float blur = 0.0;\n" +
                "for (int x = -2; x <= 2; x++) {\n" +
                "for (int y = -2; y <= 2; y++) {\n" +
                "vec2 at = v_TexCoord + vec2(float(x), float(y)) * texel;\n" +
                "blur += 1.0 - dot(texture2D(u_Texture0, at).rgb, W);\n" +
                "}\n" +
                "}\n" +
                "blur /= 25.0;\n" +
                "float sketch = clamp(gray / max(1.0 - blur, 0.001), 0.0, 1.0);\n" +
                "gl_FragColor = vec4(vec3(sketch), 1.0);\n" +
                "}\n";
    }
}
