/*
 * Static helpers that read the app's manifest meta-data, the active network's type and the
 * device's Android ID from a Context.
 */
package com.fenrotec.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

public class QGSdkUtils {

    /**
     * 获取application的meta-data，没有时返回""
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app with no meta-data leaves metaData null; the exception is swallowed and ""
            // returned. Non-string values are turned into text, so an integer 100000 gives
            // "100000".
            if (metaData.containsKey(key)) {
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {

        }
        return "";
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives "" rather than null.
        return info == null ? "" : info.getTypeName();
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
