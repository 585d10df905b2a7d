/*
 * Stand-in for the game SDK framework's logging helper (the framework itself can't be had):
 * each call writes one line to the Android log.
 */
package com.netease.ntunisdk.base;

import android.util.Log;

public class UniSdkUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
