/*
 * PluginTest compares these log lines whole, so its expected text follows this argument order and
 * Arrays.toString form, e.g. "onEventUpdateLevel [12]".
 */
package com.bytedance.applog.game;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Bytedance AppLog's game event helper (an ad-reporting service, not rebuilt here):
 * each call only logs its name and arguments under the tag "GameReportHelper".
 */
public class GameReportHelper {

    private static void report(String event, Object... args) {
        Log.d("GameReportHelper", event + " " + Arrays.toString(args));
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        report("onEventLogin", method, isSuccess);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        report("onEventRegister", method, isSuccess);
    }

    public static void onEventCheckOut(String type, String name, String id, int num, boolean isVirtualCurrency,
                                       String virtualCurrency, String currency, boolean isSuccess, int currencyAmount) {
        report("onEventCheckOut", type, name, id, num, isVirtualCurrency, virtualCurrency, currency, isSuccess, currencyAmount);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int currencyAmount) {
        report("onEventPurchase", type, name, id, num, channel, currency, isSuccess, currencyAmount);
    }

    public static void onEventUpdateLevel(int level) {
        report("onEventUpdateLevel", level);
    }
}
