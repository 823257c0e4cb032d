package com.kwai.monitor.log;

import android.util.Log;

/**
 * Stand-in for Kuaishou's TurboAgent SDK (an ad-reporting service, not rebuilt here):
 * each call only logs its name and arguments under the tag "TurboAgent".
 */
public class TurboAgent {

    private static final String TAG = "TurboAgent";

    public static void init(TurboConfig config) {
        Log.d(TAG, "init appId=" + config.appId + " appName=" + config.appName
                + " channel=" + config.appChannel + " oaid=" + config.oaidProxy.getOAID());
    }

    public static void onAppActive() {
        Log.d(TAG, "onAppActive");
    }

    public static void onPagePause() {
        Log.d(TAG, "onPagePause");
    }

    public static void onPageResume() {
        Log.d(TAG, "onPageResume");
    }

    public static void onPay(int amount) {
        Log.d(TAG, "onPay " + amount);
    }

    public static void onRegister() {
        Log.d(TAG, "onRegister");
    }
}
