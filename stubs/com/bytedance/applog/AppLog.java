package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bytedance's AppLog SDK (an ad-reporting service, not rebuilt here):
 * each call only logs its name and arguments under the tag "AppLog".
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void init(Context context, InitConfig config, Activity activity) {
        Log.d(TAG, "init aid=" + config.aid + " channel=" + config.channel);
    }

    public static void setUserUniqueID(String id) {
        Log.d(TAG, "setUserUniqueID " + id);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }
}
