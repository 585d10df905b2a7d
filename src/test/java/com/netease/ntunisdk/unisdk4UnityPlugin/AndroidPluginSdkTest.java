/*
 * Drives AndroidPlugin's static entry points the way the game's Unity scripts call them, then
 * checks the effects through log lines that ShadowLog captures. SDK calls appear under the UniSDK
 * tag with main or admob prefixes, and ad callbacks appear there as JSON after "extendFuncCall: ".
 * Other checks read the SdkAdMob, Unity and AndroidPlugin tags. setUp resets static state that
 * would otherwise carry over between tests, then builds and starts the activity. Work the plugin
 * posts to the main looper runs only when idle() is called, so where idle calls fall decides what
 * a test sees.
 */
package com.netease.ntunisdk.unisdk4UnityPlugin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.netease.ntunisdk.GdprUtils;
import com.netease.ntunisdk.adapter.UniAdmobAdapter;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.SdkU3d;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity's SDK jobs, with the static calls made as the game's Unity scripts make them.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPluginSdkTest {

    /**
     * Static, so each id handed out stays unique for the whole run, across tests and loop rounds.
     */
    private static int unitCounter;

    private ActivityController<AndroidPlugin> controller;

    @Before
    public void setUp() throws Exception {
        SdkU3d.destroyInst();
        // isFirstInit is a private static flag; resetting it through reflection makes the first
        // init() of each test behave as a first start.
        Field first = AndroidPlugin.class.getDeclaredField("isFirstInit");
        first.setAccessible(true);
        first.set(null, true);
        UniAdmobAdapter.npaRewarded = false;
        UniAdmobAdapter.npaInterstitial = false;
        controller = Robolectric.buildActivity(AndroidPlugin.class).setup();
        // APPID is cleared after setup so init() runs without an app id unless a test sets one.
        SdkMgr.getInst().setPropStr("APPID", null);
        // Drops the lines logged while the activity was created, so index-based checks start from
        // the test's own calls.
        ShadowLog.clear();
    }

    private static void idle() {
        // Runs the tasks posted to the main thread; without it, posted SDK and ad work stays
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs() {
        List<String> msgs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UniSDK")) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    private static List<JSONObject> callbacks() throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (String msg : logs()) {
            // Only lines with this prefix are ad callbacks; the rest of the line is parsed as one
            // JSON object.
            if (msg.startsWith("extendFuncCall: ")) {
                list.add(new JSONObject(msg.substring("extendFuncCall: ".length())));
            }
        }
        return list;
    }

    private static List<String> methods() throws Exception {
        List<String> list = new ArrayList<String>();
        for (JSONObject o : callbacks()) {
            list.add(o.getString("methodId"));
        }
        return list;
    }

    private static String unitId() {
        // Pre-increments, so the first id handed out ends in /1.
        return "ca-app-pub-1000/" + (++unitCounter);
    }

    private static void adop(String methodId, String type, String unitId, String extra) {
        // Builds the JSON message Unity sends, always on the admob channel. extra is raw JSON text
        // starting with a comma, or empty, and is placed before the closing brace. Idling
        // afterwards ensures the callbacks are logged before the method returns.
        AndroidPlugin.Adop("{\"methodId\":\"" + methodId + "\",\"type\":\"" + type + "\",\"channel\":\"admob\""
                + ",\"adUnitId\":\"" + unitId + "\"" + extra + "}");
        idle();
    }

    private static void startSdk() {
        // Init followed by idle completes the SDK start; the start-up lines are then cleared so
        // tests see only their own calls.
        AndroidPlugin.init();
        idle();
        ShadowLog.clear();
    }

    @Test
    public void sdkStartInitializesTheAdChannelAndReplaysStartAndResumeOnce() throws Exception {
        // setup has already started and resumed the activity, so the first init replays onStart
        // and onResume to the ad SDK exactly once.
        AndroidPlugin.init();
        idle();
        List<String> logs = logs();
        assertTrue(logs.contains("admob finishInit: 1"));
        assertEquals(1, Collections.frequency(logs, "admob handleOnStart"));
        assertEquals(1, Collections.frequency(logs, "admob handleOnResume"));

        ShadowLog.clear();
        // A second init with APPID set reports finishInit: 0 and does not replay the lifecycle.
        SdkMgr.getInst().setPropStr("APPID", "ca-app-pub-1000~1");
        AndroidPlugin.init();
        idle();
        assertTrue(logs().contains("admob finishInit: 0"));
        assertFalse(logs().contains("admob handleOnStart"));

        adop("loadAd", "interstitial", unitId(), "");
        assertEquals(Collections.singletonList("onAdLoaded"), methods());
    }

    @Test
    public void activityResultsReachTheSdkOnlyAfterSetSdkU3dInited() {
        // Before SetSdkU3dInited, the result does not reach the admob SDK.
        controller.get().onActivityResult(7, 0, null);
        assertFalse(logs().contains("admob handleOnActivityResult 7 0"));
        AndroidPlugin.SetSdkU3dInited();
        controller.get().onActivityResult(7, 0, null);
        assertTrue(logs().contains("admob handleOnActivityResult 7 0"));
    }

    @Test
    public void adsLoadAndShowForEachType() throws Exception {
        startSdk();
        for (String type : Arrays.asList("interstitial", "rewardedVideo", "rewardedInterstitial")) {
            boolean rewarded = !"interstitial".equals(type);
            String unit = unitId();
            // Showing before any load answers onError with code -1 and the message "ad not
            // loaded".
            adop("showAd", type, unit, "");
            JSONObject notLoaded = callbacks().get(0);
            assertEquals("onError", notLoaded.getString("methodId"));
            assertEquals(-1, notLoaded.getInt("errorCode"));
            assertEquals("ad not loaded", notLoaded.getString("errorMessage"));

            ShadowLog.clear();
            adop("loadAd", type, unit, "");
            adop("showAd", type, unit, "");
            // Rewarded types add onAdRewarded before onAdClosed. The list is compared whole, so
            // any extra callback fails the test.
            List<String> expected = rewarded
                    ? Arrays.asList("onAdLoaded", "onAdOpened", "onAdImpression", "onAdRewarded", "onAdClosed")
                    : Arrays.asList("onAdLoaded", "onAdOpened", "onAdImpression", "onAdClosed");
            assertEquals(type, expected, methods());
            // The close callback echoes the request fields and adds the load state, the mediation
            // adapter class, and value_micros, currency_code and precision_type.
            JSONObject closed = callbacks().get(expected.size() - 1);
            assertEquals(type, closed.getString("type"));
            assertEquals("admob", closed.getString("channel"));
            assertEquals(unit, closed.getString("adUnitId"));
            assertTrue(closed.getBoolean("isLoaded"));
            assertTrue(closed.getBoolean("isAdLoaded"));
            assertEquals("com.google.ads.mediation.admob.AdMobAdapter", closed.getString("adapter"));
            assertTrue(closed.has("value_micros") && closed.has("currency_code") && closed.has("precision_type"));
            boolean confirmed = false;
            // The ad SDK's own log must show a SUCCESS result that names this unit id.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkAdMob")) {
                confirmed |= item.msg.startsWith("onResult:SUCCESS/") && item.msg.contains(unit);
            }
            assertTrue(type, confirmed);

            ShadowLog.clear();
            // A shown ad is used up: showing again without a new load fails with -1 again.
            adop("showAd", type, unit, "");
            JSONObject again = callbacks().get(0);
            assertEquals("onError", again.getString("methodId"));
            assertEquals(-1, again.getInt("errorCode"));

            ShadowLog.clear();
            // The unit id bad-unit makes the load fail with onAdFailedToLoad and errorCode 1.
            adop("loadAd", type, "bad-unit", "");
            JSONObject failed = callbacks().get(0);
            assertEquals("onAdFailedToLoad", failed.getString("methodId"));
            assertEquals(1, failed.getInt("errorCode"));
            ShadowLog.clear();
        }
    }

    @Test
    public void adChannelAnswersMinus10BeforeTheAdSdkCompletes() throws Exception {
        // No idle() follows init, so the posted start-up work has not run, and both load and show
        // are answered right away with -10.
        AndroidPlugin.init();
        AndroidPlugin.Adop("{\"methodId\":\"loadAd\",\"type\":\"interstitial\",\"channel\":\"admob\",\"adUnitId\":\"u\"}");
        AndroidPlugin.Adop("{\"methodId\":\"showAd\",\"type\":\"interstitial\",\"channel\":\"admob\",\"adUnitId\":\"u\"}");
        List<JSONObject> callbacks = callbacks();
        assertEquals("onAdFailedToLoad", callbacks.get(0).getString("methodId"));
        assertEquals(-10, callbacks.get(0).getInt("errorCode"));
        assertEquals("onAdFailedToShow", callbacks.get(1).getString("methodId"));
        assertEquals(-10, callbacks.get(1).getInt("errorCode"));
    }

    @Test
    public void adChannelIgnoresOtherChannelsMethodsTypesAndEmptyUnits() throws Exception {
        startSdk();
        String unit = unitId();
        // This call is not idled itself, but later adop calls idle the looper, so any callback it
        // posted would still be counted. The remaining calls cover an empty unit id, the unknown
        // methodId preload and the banner type.
        AndroidPlugin.Adop("{\"methodId\":\"loadAd\",\"type\":\"interstitial\",\"channel\":\"other\",\"adUnitId\":\"" + unit + "\"}");
        adop("loadAd", "interstitial", "", "");
        adop("preload", "interstitial", unit, "");
        adop("loadAd", "banner", unit, "");
        assertEquals(Collections.emptyList(), callbacks());
        adop("loadAd", "interstitial", unit, "");
        assertEquals(Collections.singletonList("onAdLoaded"), methods());
    }

    @Test
    public void npaAndTestDevicesReachTheAdSettings() throws Exception {
        startSdk();
        // npa given as the string "1" or as JSON true turns non-personalised ads on for that ad
        // type. It also stores personalized=false in the ntunisdk_gdpr preferences.
        adop("loadAd", "interstitial", unitId(), ",\"npa\":\"1\"");
        adop("loadAd", "rewardedVideo", unitId(), ",\"npa\":true");
        assertTrue(UniAdmobAdapter.npaInterstitial);
        assertTrue(UniAdmobAdapter.npaRewarded);
        assertFalse(controller.get().getSharedPreferences("ntunisdk_gdpr", 0).getBoolean("personalized", true));

        // npa given as the string "true" or as 0 leaves it off here, which clears both flags and
        // stores personalized=true. testDeviceIds reach MobileAds' request configuration in the
        // given order.
        adop("loadAd", "interstitial", unitId(), ",\"npa\":\"true\",\"testDeviceIds\":[\"dev-1\",\"dev-2\"]");
        adop("loadAd", "rewardedVideo", unitId(), ",\"npa\":0");
        assertFalse(UniAdmobAdapter.npaInterstitial);
        assertFalse(UniAdmobAdapter.npaRewarded);
        assertTrue(controller.get().getSharedPreferences("ntunisdk_gdpr", 0).getBoolean("personalized", false));
        assertEquals(Arrays.asList("dev-1", "dev-2"), MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    @Test
    public void savedRefusalOfPersonalizedAdsReachesMediationAtInit() throws Exception {
        // A refusal is saved before init. The flags are set on another thread, so the loop polls
        // up to 100 times 20 ms, two seconds, until both are true.
        GdprUtils.set(controller.get(), false);
        AndroidPlugin.init();
        for (int i = 0; i < 100 && !(UniAdmobAdapter.npaRewarded && UniAdmobAdapter.npaInterstitial); i++) {
            Thread.sleep(20);
        }
        assertTrue(UniAdmobAdapter.npaRewarded);
        assertTrue(UniAdmobAdapter.npaInterstitial);
    }

    @Test
    public void genTokenResponseReachesTheSdk() throws Exception {
        AndroidPlugin.SetGenTokenResponse("abc");
        // The first UniSDK line carries the request as JSON after "ntExtendFunc: ", and the
        // SdkAdMob tag must log the same object after "extendFunc: ".
        JSONObject sent = new JSONObject(logs().get(0).substring("ntExtendFunc: ".length()));
        assertEquals("ntSetGenTokenResponse", sent.getString("methodId"));
        assertEquals("abc", sent.getString("response"));
        assertEquals("extendFunc: " + sent, ShadowLog.getLogsForTag("SdkAdMob").get(0).msg);
    }

    @Test
    public void reportWebViewCompactViewAndNotificationCallsReachTheSdk() {
        // The UniSDK log must equal the list below exactly and in call order; the native web view
        // call is checked separately under the AndroidPlugin tag.
        AndroidPlugin.DrpfLog("{\"event\":1}");
        AndroidPlugin.callbackSuccess("req-1");
        // A first argument of 2 logs the compact view flag as true, and 1 logs it as false.
        AndroidPlugin.ntShowCompactView(2, "uin-1", "https://compact");
        AndroidPlugin.ntShowCompactView(1, "uin-1", "https://compact");
        // Setting the listener first makes ntOpenWebView report the activity as its listener, with
        // WEBVIEW_BKCOLOR set to 1.
        AndroidPlugin.ntSetWebViewListener();
        AndroidPlugin.ntOpenWebView("https://page");
        controller.get().OnWebViewNativeCall("close", "{}");
        assertFalse(AndroidPlugin.ntHasNotification());
        assertEquals(Arrays.asList("DRPF: {\"event\":1}", "ntCallbackSuccess: req-1",
                "ntShowCompactView: true, UIN=uin-1, COMPACT_URL=https://compact",
                "ntShowCompactView: false, UIN=uin-1, COMPACT_URL=https://compact",
                "ntOpenWebView: https://page, WEBVIEW_BKCOLOR=1, listener=" + controller.get(),
                "ntHasNotification: false"), logs());
        assertEquals("OnWebViewNativeCall, action:close, data: {}",
                ShadowLog.getLogsForTag("AndroidPlugin").get(0).msg);
    }

    @Test
    public void checkOrderIsAnsweredUnpaid() {
        // The currency is stored as an SDK property first; the order check runs next and reports
        // the product as unpaid.
        AndroidPlugin.ntCheckOrder("gem_60", "60 gems", "USD", 2);
        assertEquals(Arrays.asList("ntCheckOrder, currency property: USD",
                "checkOrder: product=gem_60, count=2, currency=USD, desc=60 gems",
                "checkOrder result: gem_60 unpaid"), logs());
    }

    @Test
    public void skuDetailsReachUnity() throws Exception {
        // Comma-separated ids become a JSON array of single-key objects in the given order. The
        // array is sent to the SDKManager object's OnQuerySkuDetailsFinished through
        // UnitySendMessage.
        AndroidPlugin.ntQuerySkuDetails("gem_60,gem_300", "inapp");
        assertEquals("UnitySendMessage SDKManager.OnQuerySkuDetailsFinished: "
                        + "[{\"gem_60\":{\"productId\":\"gem_60\",\"type\":\"inapp\"}},"
                        + "{\"gem_300\":{\"productId\":\"gem_300\",\"type\":\"inapp\"}}]",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void lifecycleCallsReachTheSdk() {
        AndroidPlugin activity = controller.get();
        // Marking the SDK as inited first lets the onActivityResult call below reach the SDKs.
        AndroidPlugin.SetSdkU3dInited();
        controller.pause().stop().restart().start().resume()
                .saveInstanceState(new Bundle())
                .newIntent(new Intent("again"))
                .windowFocusChanged(true);
        // Switching to landscape triggers a configuration change; assertSame shows that the
        // activity handles it without being recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        activity.onActivityResult(7, 0, null);
        assertTrue(logs().contains("admob handleOnActivityResult 7 0"));
        activity.onBackPressed();
        List<String> logs = logs();
        // Each lifecycle call must reach both the main and the admob handler. Messages are matched
        // by prefix because some carry arguments after the call name.
        for (String call : Arrays.asList("handleOnPause", "handleOnStop", "handleOnRestart", "handleOnStart",
                "handleOnResume", "handleOnSaveInstanceState", "handleOnNewIntent", "handleOnWindowFocusChanged true",
                "handleOnConfigurationChanged", "handleOnBackPressed")) {
            boolean main = false;
            boolean admob = false;
            for (String msg : logs) {
                main |= msg.startsWith("main " + call);
                admob |= msg.startsWith("admob " + call);
            }
            assertTrue(call, main && admob);
        }
    }
}
