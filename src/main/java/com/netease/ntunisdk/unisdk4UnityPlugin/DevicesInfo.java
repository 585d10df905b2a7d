package com.netease.ntunisdk.unisdk4UnityPlugin;

import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Locale;

/**
 * Device and app facts that AndroidPlugin reads at start-up.
 */
public class DevicesInfo {

    private static final String TAG = "DevicesInfo";

    /**
     * The versionName of the running app, read through AndroidPlugin.instance.
     */
    public static String getAppVersion() {
        try {
            return AndroidPlugin.instance.getPackageManager()
                    .getPackageInfo(AndroidPlugin.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getAppVersion: " + e);
            return "";
        }
    }

    /**
     * The upper-case country code of the current locale, for example CN, JP, KR or US.
     */
    public static String getCountryZipCode() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }
}
