/*
 * Two-input filter that redraws the frame as tiles cut from a texture drawable. The drawable is
 * decoded once per resource id through BitmapCache and uploaded as a GL texture on the first
 * frame. It is then supplied as input slot 1 beside the frame in slot 0, and destroy deletes it.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils.BitmapCache;

import project.android.imageprocessing.filter.MultiInputFilter;

public class HalftoneFilter extends MultiInputFilter {

    private Bitmap bitmap;
    float scaling;
    private int textureId;

    public HalftoneFilter(Context context, int textureResourceId, int scalingFactor)
    {

        super(2);

        // These options only matter on a cache miss; inScaled false keeps the drawable's pixel
        // size instead of scaling it for screen density.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapCache.getInstance().get(textureResourceId);

        if (bitmap ==  null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), textureResourceId, options);
            BitmapCache.getInstance().put(textureResourceId, bitmap);
        }

        // Held as a float so the shader text gets a valid float literal such as 2.0.
        scaling = scalingFactor;
    }

    public void newTextureReady(int currentActiveTextureSlotIndex, project.android.imageprocessing.input.GLTextureOutputRenderer currentTextureObject, boolean isNew)
    {
        // When the frame's source changes, that source becomes slot 0, and this filter stands as
        // the source of the texture in slot 1.
        if(filterLocations.size() < 2 || !currentTextureObject.equals(filterLocations.get(0)))
        {
            clearRegisteredFilterLocations();
            registerFilterLocation(currentTextureObject, 0);
            registerFilterLocation(this, 1);
        }
        // 0 marks "not uploaded"; destroy() resets it so a later frame uploads again.
        if(textureId == 0)
        {
            textureId = project.android.imageprocessing.helper.ImageHelper.bitmapToTexture(bitmap);
        }

        // The texture is handed in before the frame, so slot 1 is already filled when slot 0
        // arrives.
        super.newTextureReady(textureId, this, isNew);

        super.newTextureReady(currentActiveTextureSlotIndex, currentTextureObject, isNew);
    }

    @Override
    public void destroy()
    {

        super.destroy();
        if(textureId != 0)
        {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);

            textureId = 0;
        }
    }

    @Override
    protected String getFragmentShader() {
        // modi maps each 1/scaling tile to 0..0.5 on each axis: with scaling 2, coordinate (0.7,
        // 0.3) gives (0.2, 0.3). Luminance above 0.75 reads the quadrant at the origin, above 0.5
        // the one offset by 0.5 in x, above 0.25 the one offset in y, and anything darker the one
        // offset in both.
        return "precision highp float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling ="+scaling+";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 color;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n" +
                "vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n" +
                "if(gray > 0.75)\n" +
                "color= texture2D(u_Texture1, modi).rgb;\n" +
                "else if (gray > 0.50)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
                "else if (gray > 0.25)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
                "else\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
