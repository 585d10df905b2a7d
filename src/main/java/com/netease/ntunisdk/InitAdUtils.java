package com.netease.ntunisdk;

import android.content.Context;

import com.netease.ntunisdk.adapter.UniAdmobAdapter;
import com.netease.ntunisdk.base.UniSdkUtils;

/**
 * Applies the saved personalized-ads choice to the mediation adapters, off the main thread, so
 * that mediation requests made before the next ad request honour it.
 */
public class InitAdUtils {

    private static final String TAG = "InitAdUtils";

    public static void initAsync(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!GdprUtils.isPersonalized(context)) {
                    UniSdkUtils.i(TAG, "personalized ads refused: npa for mediation");
                    UniAdmobAdapter.npaRewarded = true;
                    UniAdmobAdapter.npaInterstitial = true;
                }
            }
        }, "InitAdUtils").start();
    }
}
