/*
 * Stand-in for Unity's player activity (the Unity engine can't be had here): a plain Activity
 * that, when created, makes itself UnityPlayer.currentActivity, as the engine's activity does.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
