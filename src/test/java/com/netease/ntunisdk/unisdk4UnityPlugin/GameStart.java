/*
 * Launches AndroidPlugin through the package's launch intent, prints any alert dialog it raised,
 * then runs the static start-up calls in a fixed order and prints the permission result.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game activity under Robolectric as Android does, then makes the calls that the
 * game's Unity scripts make at start-up. Run with: mvn -q -Dtest=GameStart test
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        // Sends Android log output to standard out so plugin logging shows in the test run.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, as a real launch would.
        Robolectric.buildActivity(AndroidPlugin.class, launch).setup();

        // Only the most recent dialog is read; this is null when the activity showed none.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n  "
                    + shadowOf(dialog).getMessage() + "\n  [" + button.getText() + "]");
        }

        AndroidPlugin.init();
        // Runs every task already queued on the main looper before the plugin is marked inited.
        shadowOf(Looper.getMainLooper()).idle();
        AndroidPlugin.SetSdkU3dInited();
        System.out.println("Permissions granted: " + AndroidPlugin.IsGrantSuccess());
    }
}
