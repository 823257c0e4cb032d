/*
 * Exposes static configuration reads: metadata looked up by key and delegated to QGSdkUtils, plus
 * a held privacy URL string.
 */
package com.fenrotec;

import android.content.Context;

import com.fenrotec.utils.QGSdkUtils;

public class QGConfig {

    private static String mPrivace_url = "";

    public static String getMetaData(Context context, String key) {
        return QGSdkUtils.getMetaData(context, key);
    }

    public static String getmPrivace_url() {
        return mPrivace_url;
    }
}
