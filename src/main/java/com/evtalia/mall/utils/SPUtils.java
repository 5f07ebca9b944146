/*
 * Static helpers over the private preferences file "config". Each call looks the file up by name,
 * and each setter writes one key with apply. Strings can only be written here; ints and longs can
 * be read and written.
 */
package com.evtalia.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's shared preferences file "config". A missing key reads as 0.
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getSharedlongData(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    public static void setSharedlongData(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
