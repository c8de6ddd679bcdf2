/*
 * Thin wrapper that reads and writes boolean flags in the app's private preferences file named
 * "PRIVATE".
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    private SharedPreferences preferences;
    private Context context;
    public static String FIRST_TIME_OPEN_KEY = "firstTimeOpen";

    public PrefsManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply writes to disk in the background and reports no failure, but getBoolean sees the
        // new value at once.
        editor.apply();
    }
}
