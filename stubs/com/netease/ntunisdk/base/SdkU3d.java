/*
 * Stand-in for the game SDK framework's Unity entry point (the maker's, which can't be had).
 * getInst() makes the SDK on its first call, for the activity read by reflection from the static
 * field currentActivity of com.unity3d.player.UnityPlayer.
 */
package com.netease.ntunisdk.base;

import android.app.Activity;

public class SdkU3d {
    private static SdkMainChannel inst;

    public static synchronized GamerInterface getInst()
            throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
        if (inst == null) {
            Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            Activity activity = (Activity) unityPlayer.getField("currentActivity").get(null);
            inst = new SdkMainChannel(activity);
        }
        return inst;
    }

    static synchronized GamerInterface current() {
        return inst;
    }

    public static void init() {
        try {
            getInst();
            inst.init(null);
        } catch (Exception e) {
            UniSdkUtils.e(SdkBase.TAG, "SdkU3d.init failed: " + e);
        }
    }

    public static void ntQuerySkuDetails(String ids, String type) {
        try {
            getInst();
            inst.querySkuDetails(ids, type);
        } catch (Exception e) {
            UniSdkUtils.e(SdkBase.TAG, "ntQuerySkuDetails failed: " + e);
        }
    }

    public static synchronized void destroyInst() {
        inst = null;
    }
}
