package com.netease.ntunisdk;

import android.content.Context;

/**
 * Keeps the player's choice on personalized ads in the app's SharedPreferences.
 */
public class GdprUtils {

    private static final String PREFS = "ntunisdk_gdpr";
    private static final String KEY_PERSONALIZED = "personalized";

    public static void set(Context context, boolean personalized) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_PERSONALIZED, personalized).apply();
    }

    /**
     * True until personalized ads have been refused.
     */
    static boolean isPersonalized(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERSONALIZED, true);
    }
}
