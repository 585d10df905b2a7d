/*
 * Checks that an explicit intent for WXEntryActivity resolves through the app manifest, and that
 * launching it logs the intent's action and extras and then finishes at once.
 */
package com.netease.ddsfna.wxapi;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatCallbackResolvesThroughTheManifestAndFinishes() {
        Intent intent = new Intent("wechat.callback")
                .setComponent(new ComponentName("com.netease.ddsfna", "com.netease.ddsfna.wxapi.WXEntryActivity"))
                .putExtra("code", "abc");
        // resolveActivity returns null when the manifest declares no matching activity, so this
        // fails before any launch is tried.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        // setup runs the activity through create, start and resume, so any finish call made during
        // those steps shows up in isFinishing.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        // The extras are rendered as key=value, and get(0) requires this to be the first message
        // logged under that tag.
        assertEquals("handle intent: action=wechat.callback, extras=code=abc",
                ShadowLog.getLogsForTag("WeChatEntryActivity").get(0).msg);
    }
}
