package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared store of decoded texture bitmaps, keyed by drawable resource id.
 */
public final class BitmapCache {

    private static final BitmapCache INSTANCE = new BitmapCache();

    private final Map<Integer, Bitmap> bitmaps = new HashMap<>();

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    /** The bitmap stored for resId, or null. */
    public synchronized Bitmap get(int resId) {
        return bitmaps.get(resId);
    }

    /** Stores bitmap for resId; a null bitmap is not stored. */
    public synchronized void put(int resId, Bitmap bitmap) {
        if (bitmap != null) {
            bitmaps.put(resId, bitmap);
        }
    }
}
