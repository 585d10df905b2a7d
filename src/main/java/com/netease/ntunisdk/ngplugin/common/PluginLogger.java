/*
 * Sends debug messages to the Android log under one fixed tag, and logs a null message as the text
 * null.
 */
package com.netease.ntunisdk.ngplugin.common;

import android.util.Log;

public class PluginLogger {

    private static final String TAG = "NgPlugin";

    public static void detail(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
