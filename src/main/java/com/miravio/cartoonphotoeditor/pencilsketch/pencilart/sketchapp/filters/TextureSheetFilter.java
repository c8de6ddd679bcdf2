package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils.BitmapCache;

import project.android.imageprocessing.filter.MultiInputFilter;

/**
 * Two-input filter over a texture drawable: input 0 is the picture, input 1 the texture sheet,
 * uploaded on first use and released in destroy(). Subclasses supply only the shader, which starts with
 * shaderHeader().
 */
public abstract class TextureSheetFilter extends MultiInputFilter {

    private Bitmap bitmap;
    private int textureId;
    protected final int familyIndex;

    public TextureSheetFilter(Context context, int textureResourceId, int familyIndex)
    {
        super(2);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapCache.getInstance().get(textureResourceId);

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), textureResourceId, options);
            BitmapCache.getInstance().put(textureResourceId, bitmap);
        }
        this.familyIndex = familyIndex;
    }

    public void newTextureReady(int currentActiveTextureSlotIndex, project.android.imageprocessing.input.GLTextureOutputRenderer currentTextureObject, boolean isNew)
    {
        if (filterLocations.size() < 2 || !currentTextureObject.equals(filterLocations.get(0))) {
            clearRegisteredFilterLocations();
            registerFilterLocation(currentTextureObject, 0);
            registerFilterLocation(this, 1);
        }
        // 0 marks "not uploaded"; destroy() resets it so a later frame uploads again.
        if (textureId == 0) {
            textureId = project.android.imageprocessing.helper.ImageHelper.bitmapToTexture(bitmap);
        }

        super.newTextureReady(textureId, this, isNew);

        super.newTextureReady(currentActiveTextureSlotIndex, currentTextureObject, isNew);
    }

    @Override
    public void destroy()
    {
        super.destroy();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);

            textureId = 0;
        }
    }

    /**
     * Declarations every sheet shader shares: the two samplers, v_TexCoord, the luminance weights W
     * and familyIndex as the float const family.
     */
    protected String shaderHeader() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float family = " + (float) familyIndex + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n";
    }

    @Override
    protected abstract String getFragmentShader();
}
