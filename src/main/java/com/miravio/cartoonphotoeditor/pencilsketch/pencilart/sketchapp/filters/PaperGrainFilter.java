/*
 * Blends a tiled texture sheet over the luminance of the picture with the overlay rule, so light
 * paper lightens and dark paper darkens the gray.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

/**
 * Overlays a paper sheet on the gray picture; the paper is tiled familyIndex times (at least once).
 */
public class PaperGrainFilter extends TextureSheetFilter {

    public PaperGrainFilter(Context context, int textureResourceId, int familyIndex)
    {
        super(context, textureResourceId, familyIndex);
    }

    @Override
    protected String getFragmentShader() {
        return shaderHeader() +
                "void main()\n" +
                "{\n" +
                "float gray = dot(texture2D(u_Texture0, v_TexCoord).rgb, W);\n" +
                "vec2 uv = fract(v_TexCoord * max(family, 1.0));\n" +
                "vec3 paper = texture2D(u_Texture1, uv).rgb;\n" +
                "vec3 base = vec3(gray);\n" +
                "vec3 low = 2.0 * base * paper;\n" +
                "vec3 high = 1.0 - 2.0 * (1.0 - base) * (1.0 - paper);\n" +
                "gl_FragColor = vec4(mix(low, high, step(0.5, base)), 1.0);\n" +
                "}\n";
    }
}
