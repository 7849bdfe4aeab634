/*
 * Reads and writes typed app settings in one private SharedPreferences file; every accessor goes
 * through sp, so all keys share one namespace, and a key must be read with the type it was written
 * with. Each setter opens its own editor and uses apply, which updates the in-memory values at
 * once and writes to disk in the background; commit is the blocking write.
 */
package com.dranevo.androidapi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, all in one private SharedPreferences file.
 */
public class SharedPreUtil {
    /**
     * Changing this name points every accessor at a different file that starts empty, so all saved
     * values would read back as their defaults.
     */
    private static final String NAME = "dranevo_share";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * def is returned only when key is absent; a key stored with another type makes getString
     * throw ClassCastException.
     */
    public static String getStringValue(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putStringValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putIntValue(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }

    public static void putLongValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static float getFloatValue(Context context, String key, float def) {
        return sp(context).getFloat(key, def);
    }

    public static void putFloatValue(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    /**
     * Writes pending changes to disk now (used on app exit).
     */
    public static void commit(Context context) {
        sp(context).edit().commit();
    }
}
