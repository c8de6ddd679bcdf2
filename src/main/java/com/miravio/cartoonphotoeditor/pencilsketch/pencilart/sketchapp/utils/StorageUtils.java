package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the editor saves: the app folder under Pictures, which MyWork lists.
 */
public final class StorageUtils {

    public static String getAppFolderName() {
        return "Cartoon Art";
    }

    public static String getOutputPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + getAppFolderName();
    }
}
