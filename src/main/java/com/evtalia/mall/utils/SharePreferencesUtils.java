/*
 * Static helpers over the private preferences file "share_data", separate from SPUtils' "config"
 * file, so one key name can hold different values in each. They handle booleans and longs only.
 */
package com.evtalia.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the shared preferences file "share_data", each read with the caller's default.
 */
public class SharePreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write, yet later reads in this process see the new value
        // at once.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
