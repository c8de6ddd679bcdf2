/*
 * Shades the luminance of the picture with a soft-light blend against one quadrant of a texture
 * sheet, the quadrant fixed by familyIndex.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

/**
 * Soft-light shading of the gray picture with one quadrant of a 2×2 sheet; familyIndex mod 4 picks
 * the quadrant.
 */
public class ShadeTextureFilter extends TextureSheetFilter {

    public ShadeTextureFilter(Context context, int textureResourceId, int familyIndex)
    {
        super(context, textureResourceId, familyIndex);
    }

    @Override
    protected String getFragmentShader() {
        return shaderHeader() +
                "void main()\n" +
                "{\n" +
                "float gray = dot(texture2D(u_Texture0, v_TexCoord).rgb, W);\n" +
                "vec2 cell = vec2(mod(family, 2.0), mod(floor(family / 2.0), 2.0)) * 0.5;\n" +
                "vec2 uv = cell + fract(v_TexCoord * 2.0) * 0.5;\n" +
                "vec3 shade = texture2D(u_Texture1, uv).rgb;\n" +
                "vec3 base = vec3(gray);\n" +
                "vec3 color = (1.0 - 2.0 * shade) * base * base + 2.0 * shade * base;\n" +
                "gl_FragColor = vec4(clamp(color, 0.0, 1.0), 1.0);\n" +
                "}\n";
    }
}
