/*
 * Writes debug messages under the DebugUtil tag only while the static isDebug switch is on; a null
 * message is logged as the text null.
 */
package com.dranevo.androidapi.util;

import android.util.Log;

/**
 * Debug switch and debug output.
 */
public class DebugUtil {
    public static boolean isDebug = false;

    public static void printDebugInfo(String info) {
        if (isDebug) {
            Log.d("DebugUtil", info == null ? "null" : info);
        }
    }
}
