/*
 * Stand-in for the login SDK's WeChat callback activity (the login SDK can't be had here): it
 * logs the intent that it was started with, action and extras, and finishes.
 */
package com.netease.mpay.oversea.thirdapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class WeChatEntryActivity extends Activity {
    private static final String TAG = "WeChatEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(key).append('=').append(bundle.get(key)).append(' ');
            }
        }
        Log.i(TAG, "handle intent: action=" + (intent == null ? null : intent.getAction())
                + ", extras=" + extras.toString().trim());
        finish();
    }
}
