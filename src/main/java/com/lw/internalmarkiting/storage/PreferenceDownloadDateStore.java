/*
 * Records the current date in the app's default SharedPreferences under one key. Each call
 * overwrites the previous value.
 */
package com.lw.internalmarkiting.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PreferenceDownloadDateStore implements DownloadDateStore {
    private final SharedPreferences preferences;

    public PreferenceDownloadDateStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void recordDownloadDate() {
        // Locale.US keeps the eight-digit yyyyMMdd string in ASCII digits whatever the device
        // language, and the date uses the device's default time zone.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
        // apply() commits asynchronously, so a read straight afterwards from the same preferences
        // object sees the new value, but the disk write may still be pending.
        preferences.edit().putString("PROMO_DOWNLOAD_DATE", date).apply();
    }
}
