// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.helper;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Texture registry: maps non-zero ids to bitmaps. Entries are weak, so the registry never keeps a
 * picture alive; a bitmap registered twice keeps its first id.
 */
public final class ImageHelper {

    private static final Map<Integer, WeakReference<Bitmap>> textures = new HashMap<>();
    private static int nextId = 1;

    private ImageHelper() {
    }

    /** Registers bitmap as a texture and returns its id, never 0. */
    public static synchronized int bitmapToTexture(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap == null");
        }
        Iterator<Map.Entry<Integer, WeakReference<Bitmap>>> it = textures.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, WeakReference<Bitmap>> entry = it.next();
            Bitmap registered = entry.getValue().get();
            if (registered == null) {
                it.remove();
            } else if (registered == bitmap) {
                return entry.getKey();
            }
        }
        int id = nextId++;
        textures.put(id, new WeakReference<>(bitmap));
        return id;
    }

    /** The bitmap registered under texture, or null if there is none. */
    public static synchronized Bitmap lookup(int texture) {
        WeakReference<Bitmap> ref = textures.get(texture);
        return ref == null ? null : ref.get();
    }
}
