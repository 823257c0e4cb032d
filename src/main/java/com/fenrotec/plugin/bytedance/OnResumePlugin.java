/*
 * Forwards an activity resume to AppLog and TurboAgent. Each SDK is gated only on its own app-id
 * metadata not being "0", and the class mirrors OnPausePlugin.
 */
package com.fenrotec.plugin.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.fenrotec.QGConfig;
import com.fenrotec.plugin.IPlugin;

public class OnResumePlugin implements IPlugin {
    
    @Override
    public void callPlugin(Object... args) {
        Activity activity = (Activity) args[0];
        Log.d("qk.", "call tt onResumePlugin");
        if(!QGConfig.getMetaData(activity, "tt_appid").equals("0")) {
            AppLog.onResume(activity);
        }
        if(!QGConfig.getMetaData(activity, "ks_appId").equals("0")) {
            TurboAgent.onPageResume();
        }

    }
}
