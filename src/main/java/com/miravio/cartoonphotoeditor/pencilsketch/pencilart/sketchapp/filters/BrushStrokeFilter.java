package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;

/**
 * Painted look: the sheet's red and green channels push the picture's samples along brush strokes,
 * familyIndex setting the stroke length, and its luminance adds bristle shading.
 */
public class BrushStrokeFilter extends TextureSheetFilter {

    public BrushStrokeFilter(Context context, int textureResourceId, int familyIndex)
    {
        super(context, textureResourceId, familyIndex);
    }

    @Override
    protected String getFragmentShader() {
        return shaderHeader() +
                "void main()\n" +
                "{\n" +
                "vec3 brush = texture2D(u_Texture1, fract(v_TexCoord * 3.0)).rgb;\n" +
                "vec2 offset = (brush.rg - 0.5) * 0.004 * family;\n" +
                "vec3 paint = texture2D(u_Texture0, clamp(v_TexCoord + offset, 0.0, 1.0)).rgb;\n" +
                "float bristle = dot(brush, W);\n" +
                "gl_FragColor = vec4(clamp(paint * (0.85 + 0.3 * bristle), 0.0, 1.0), 1.0);\n" +
                "}\n";
    }
}
