// Stand-in for the unserved OpenGL image-processing library: it runs no shader. Rendering passes
// the input picture through the wired graph unchanged; only the wiring is real.
package project.android.imageprocessing.output;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Endpoint that keeps the last picture it received and writes it as a JPEG on request.
 */
public class JPGFileEndpoint implements GLTextureInputRenderer {

    private static final String TAG = "ImageSaver";
    private static final int JPEG_QUALITY = 95;

    private final Context context;
    private volatile Bitmap picture;

    /** storeToMedia, filePath and increment are the real library's options; the stand-in ignores them. */
    public JPGFileEndpoint(Context context, boolean storeToMedia, String filePath, boolean increment) {
        this.context = context;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean isNew) {
        Bitmap received = ImageHelper.lookup(texture);
        if (received != null) {
            picture = received;
        }
    }

    /**
     * Writes the last picture as JPEG file name. From API 29 path is a relative MediaStore path;
     * below it is the full file path, name included. Returns the MediaStore uri, or null when no
     * picture has arrived yet or writing failed.
     */
    public Uri y(String name, String path) {
        Bitmap current = picture;
        if (current == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                Log.e(TAG, "MediaStore insert failed for " + name);
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !current.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("could not write " + uri);
                }
            } catch (IOException e) {
                Log.e(TAG, "saving " + name + " failed", e);
                resolver.delete(uri, null, null);
                return null;
            }
            return uri;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            Log.e(TAG, "could not create " + parent);
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!current.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("could not write " + file);
            }
        } catch (IOException e) {
            Log.e(TAG, "saving " + file + " failed", e);
            return null;
        }
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
