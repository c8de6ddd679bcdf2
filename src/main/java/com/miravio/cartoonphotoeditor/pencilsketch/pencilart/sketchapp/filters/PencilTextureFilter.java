/*
 * Two-input filter that gives the frame a three-tone pencil look, using a cached texture drawable
 * in input slot 1. Bright pixels become white and very dark ones black. The band in between takes
 * the texture mixed with its own gray.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils.BitmapCache;

import project.android.imageprocessing.filter.MultiInputFilter;

/**
 * Pencil shading over a texture drawable. The texture is uploaded on first use and released in
 * destroy().
 */
public class PencilTextureFilter extends MultiInputFilter {

  private Bitmap bitmap;
  private int textureId;

  public PencilTextureFilter(Context context, int textureResourceId) {

    super(2);

    // These options take effect only on a cache miss; inScaled false keeps the drawable's pixel
    // size.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    bitmap = BitmapCache.getInstance().get(textureResourceId);

    if (bitmap == null) {
      bitmap = BitmapFactory.decodeResource(context.getResources(), textureResourceId, options);
      BitmapCache.getInstance().put(textureResourceId, bitmap);
    }
  }

  public void newTextureReady(int currentActiveTextureSlotIndex, project.android.imageprocessing.input.GLTextureOutputRenderer currentTextureObject, boolean isNew) {
    // Slot 0 is bound again whenever the frame comes from a new source, and this filter stands as
    // the source of slot 1.
    if (filterLocations.size() < 2 || !currentTextureObject.equals(filterLocations.get(0))) {
      clearRegisteredFilterLocations();
      registerFilterLocation(currentTextureObject, 0);
      registerFilterLocation(this, 1);
    }
    if (textureId == 0) {
      textureId = project.android.imageprocessing.helper.ImageHelper.bitmapToTexture(bitmap);
    }
    // The texture goes in before the frame, so slot 1 is filled when slot 0 arrives.
    super.newTextureReady(textureId, this, isNew);

    super.newTextureReady(currentActiveTextureSlotIndex, currentTextureObject, isNew);
  }

  @Override
  public void destroy() {

    super.destroy();
    if (textureId != 0) {
      GLES20.glDeleteTextures(1, new int[]{textureId}, 0);

      textureId = 0;
    }
  }

  @Override
  protected String getFragmentShader() {
    // Gray above 0.20 gives white, and 0.05 or below gives black. In between, the texture is read
    // from the quadrant running from (0.5, 0.5) to (1, 1) and mixed with the gray at alpha 0.8.
    // For example, gray 0.1 and texture 0.5 give 0.1 × (0.125 + 0.875) + 0.5 × 0.2 = 0.2.
    return "precision mediump float;\n" +
      "uniform sampler2D u_Texture0;\n" +
      "uniform sampler2D u_Texture1;\n" +
      "uniform sampler2D u_Texture2;\n" +
      "varying vec2 v_TexCoord;\n" +
      "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
      "void main()\n" +
      "{\n" +
      "vec3 color;\n" +
      "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
      "float gray = dot(sample4, W);\n" +
      "if (gray > 0.20)\n" +
      "color= vec3(1.0);\n" +
      "else if (gray > 0.05){\n" +
      "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n" +
      "vec4 color2;\n" +
      "vec4 color1;\n" +
      "color2= vec4(color, 1.0);\n" +
      "color1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\n" +
      "color = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2 * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;}\n" +
      "else\n" +
      "color = vec3(0.0);\n" +
      "gl_FragColor = vec4(color, 1.0);\n" +
      "}\n";
  }
}
