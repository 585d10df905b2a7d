/*
 * Covers the launch path of AndroidPlugin: window setup, creation of the SDK and crash handler,
 * and the storage permission flow with its locale-dependent dialogs. It also covers the
 * ShowSecTips dialog, finding and opening other installed apps, and the MIUI notch check. The
 * static is_grant_success flag and the default Locale outlive a single test, so setUp resets the
 * flag through reflection and tearDown restores the locale. click() idles the main looper so that
 * work a button posts has run before the checks.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.WindowManager;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.ntunisdk.base.SdkU3d;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidPluginTest {

    /**
     * The two permissions the launch flow asks for, in the order they are requested.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        locale = Locale.getDefault();
        SdkU3d.destroyInst();
        Field grant = AndroidPlugin.class.getDeclaredField("is_grant_success");
        grant.setAccessible(true);
        grant.set(null, false);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private AndroidPlugin launch() {
        // Starts the activity with the package's launcher intent, as a launch from the home screen
        // would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(AndroidPlugin.class, intent).setup().get();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String button(AlertDialog dialog, int which) {
        return dialog.getButton(which).getText().toString();
    }

    @Test
    public void launchAsksForStorageWithADialogThatRequestsBoth() throws Exception {
        AndroidPlugin activity = launch();

        // Launch sets the short-edges cutout mode on the window, creates the SdkU3d instance and
        // sets the crash handler's client_v parameter.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertNotNull(SdkU3d.getInst());
        assertEquals("1.2.0(unknown)", AndroidCrashHandler.getInstance().getNetworkUtils()
                .getDefaultPostEntity().getParams().get("client_v"));
        // Without granted storage permissions the flag stays false, and a non-cancelable dialog
        // appears before any request is made.
        assertFalse(AndroidPlugin.IsGrantSuccess());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // In this dialog the negative button issues the request, for both permissions together,
        // with request code 1.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(STORAGE[0], request.requestedPermissions[0]);
        assertEquals(STORAGE[1], request.requestedPermissions[1]);
    }

    @Test
    public void launchWithPermissionsGrantedShowsNoDialog() {
        // With both permissions already granted, launch sets the flag at once and shows no dialog.
        shadowOf(app).grantPermissions(STORAGE);
        launch();
        assertTrue(AndroidPlugin.IsGrantSuccess());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dialogsFollowTheLocaleLanguage() {
        // Each locale is paired by index with its expected dialog title and exit label; Germany
        // shows the English text.
        Locale[] locales = {Locale.CHINA, Locale.JAPAN, Locale.KOREA, Locale.GERMANY};
        String[] titles = {"请求权限", "許可をリクエストする", "권한 요청", "Request permission"};
        String[] exits = {"退出", "出口", "출구", "EXIT"};
        for (int i = 0; i < locales.length; i++) {
            Locale.setDefault(locales[i]);
            AndroidPlugin activity = launch();
            assertEquals(titles[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

            // A denial brings up a follow-up dialog whose negative button carries the localised
            // exit label.
            activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(exits[i], button(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE));
        }
    }

    @Test
    public void permissionResultGrantedDeniedAndDeniedForGood() {
        Locale.setDefault(Locale.US);
        AndroidPlugin activity = launch();
        // A result for request code 2 and a result with no entries are both ignored and leave the
        // flag false.
        activity.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(AndroidPlugin.IsGrantSuccess());
        activity.onRequestPermissionsResult(1, STORAGE, new int[0]);
        assertFalse(AndroidPlugin.IsGrantSuccess());

        // When a rationale should still be shown, the denial dialog offers ALLOW. Clicking it
        // requests the permissions again with code 1 and starts an ACTION_REQUEST_PERMISSIONS
        // activity.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog allow = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(allow).isCancelable());
        assertEquals("ALLOW", button(allow, AlertDialog.BUTTON_POSITIVE));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        click(allow, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Without a rationale the dialog offers Settings instead, which opens the system app
        // details screen for this package.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Settings", button(settings, AlertDialog.BUTTON_POSITIVE));
        click(settings, AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals("package:com.netease.ddsfna", started.getDataString());

        // A granted result under request code 1 finally sets the flag.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AndroidPlugin.IsGrantSuccess());
    }

    @Test
    public void showSecTipsSendsTheChoiceToUnity() {
        launch();
        // The third argument labels the negative button, which sends "confirm" to Unity. The
        // fourth labels the positive one, which sends "cancle".
        AndroidPlugin.ShowSecTips("Title", "Content", "OK", "Back");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Content", shadowOf(dialog).getMessage());
        assertEquals("OK", button(dialog, AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Back", button(dialog, AlertDialog.BUTTON_POSITIVE));
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("UnitySendMessage SDKManager.showSecTips: confirm", ShadowLog.getLogsForTag("Unity").get(0).msg);

        AndroidPlugin.ShowSecTips("Title", "Content", "OK", "Back");
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("UnitySendMessage SDKManager.showSecTips: cancle", ShadowLog.getLogsForTag("Unity").get(1).msg);
    }

    @Test
    public void otherAppsAreFoundAndOpened() {
        AndroidPlugin activity = launch();
        ComponentName other = new ComponentName("com.example.other", "com.example.other.Main");
        // Registers another app with a MAIN/LAUNCHER filter so it can be found and given a launch
        // intent.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);

        // Opening this app's own package shows a toast and starts nothing, yet still returns true.
        assertTrue(AndroidPlugin.openPackage(app.getPackageName(), activity));
        assertEquals("com.netease.ddsfna has opened", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(AndroidPlugin.checkPackInfo("com.example.other", activity));
        assertEquals(other, AndroidPlugin.getAppOpenIntentByPackageName("com.example.other", activity).getComponent());
        assertNotNull(AndroidPlugin.getPackageContext("com.example.other", activity));
        // The started intent is read from the application's shadow and targets the other app's
        // launcher component.
        assertTrue(AndroidPlugin.openPackage("com.example.other", activity));
        assertEquals(other, shadowOf(app).getNextStartedActivity().getComponent());

        // For a package that is not installed, each helper gives false or null.
        assertFalse(AndroidPlugin.checkPackInfo("com.example.missing", activity));
        assertNull(AndroidPlugin.getAppOpenIntentByPackageName("com.example.missing", activity));
        assertFalse(AndroidPlugin.openPackage("com.example.missing", activity));
    }

    @Test
    public void noMiuiNotchWhereThePropertyIsUnset() {
        // With the notch property unset on the device, the check reports no notch.
        assertFalse(AndroidPlugin.hasMIUINotchInScreen());
    }
}
