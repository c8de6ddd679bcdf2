package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

/**
 * Coloured pencil: a lightened copy of the picture hatched by the sheet where it is dark; the
 * sheet is tiled familyIndex + 1 times.
 */
public class ColorSketchFilter extends TextureSheetFilter {

    public ColorSketchFilter(Context context, int textureResourceId, int familyIndex)
    {
        super(context, textureResourceId, familyIndex);
    }

    @Override
    protected String getFragmentShader() {
        return shaderHeader() +
                "void main()\n" +
                "{\n" +
                "vec3 photo = texture2D(u_Texture0, v_TexCoord).rgb;\n" +
                "float cover = 1.0 - dot(photo, W);\n" +
                "float hatch = dot(texture2D(u_Texture1, fract(v_TexCoord * (family + 1.0))).rgb, W);\n" +
                "float paper = mix(1.0, hatch, cover);\n" +
                "vec3 pencil = mix(vec3(1.0), photo, 0.75);\n" +
                "gl_FragColor = vec4(pencil * paper, 1.0);\n" +
                "}\n";
    }
}
