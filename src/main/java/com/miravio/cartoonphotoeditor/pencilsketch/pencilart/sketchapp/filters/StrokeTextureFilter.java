/*
 * Mixes a tiled stroke sheet into the dark parts of the gray picture and slightly tints the result
 * with the gray itself.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

/**
 * Pencil strokes: the sheet, tiled familyIndex + 1 times, shows through where the picture is dark.
 */
public class StrokeTextureFilter extends TextureSheetFilter {

    public StrokeTextureFilter(Context context, int textureResourceId, int familyIndex)
    {
        super(context, textureResourceId, familyIndex);
    }

    @Override
    protected String getFragmentShader() {
        return shaderHeader() +
                "void main()\n" +
                "{\n" +
                "float gray = dot(texture2D(u_Texture0, v_TexCoord).rgb, W);\n" +
                "vec2 uv = fract(v_TexCoord * (family + 1.0));\n" +
                "float stroke = dot(texture2D(u_Texture1, uv).rgb, W);\n" +
                "float ink = 1.0 - smoothstep(0.1, 0.9, gray);\n" +
                "float shade = 1.0 - ink * (1.0 - stroke);\n" +
                "gl_FragColor = vec4(vec3(shade * mix(1.0, gray, 0.35)), 1.0);\n" +
                "}\n";
    }
}
