/*
 * Stand-in for Unity's player bridge (the Unity engine can't be had here). A message for the
 * game's scripts is written as one log line instead of reaching a scene.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
