/*
 * Stand-in for the Google Mobile Ads SDK (which no registry here serves): initialize completes on
 * the main thread with one adapter reported ready, and the global request configuration is kept
 * until replaced.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, AdapterStatus> statusMap = new HashMap<String, AdapterStatus>();
                statusMap.put(AdMobAdapter.class.getName(),
                        new AdapterStatus(AdapterStatus.State.READY, "Ready", 0));
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus(statusMap));
                }
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
