/*
 * Reports a new-user registration to AppLog and TurboAgent, each only when its metadata is not
 * "0". Exceptions from these calls are printed and swallowed, so the caller's flow goes on.
 */
package com.fenrotec.plugin.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.kwai.monitor.log.TurboAgent;
import com.fenrotec.QGConfig;
import com.fenrotec.constant.Constant;
import com.fenrotec.plugin.IPlugin;

public class OnRegistPlugin implements IPlugin {

    @Override
    public void callPlugin(Object... args) {
        Log.d(Manager.TAG,"call tt RegistPlugin");
        Activity activity = (Activity) args[0];
        String uid = (String) args[2];

        try{
            if (!QGConfig.getMetaData(activity, "tt_appid").equals("0") && !QGConfig.getMetaData(activity, "channelName").equals("0") ){

                // The value reported is Constant.CHANNEL_ID, not the uid read above, with true as
                // the second argument.
                GameReportHelper.onEventRegister(Constant.CHANNEL_ID, true);

            }

            // Checked separately from the AppLog block, so TurboAgent still reports when tt_appid
            // or channelName is "0".
            if(!QGConfig.getMetaData(activity, "ks_appId").equals("0")) {
                //注册事件
                TurboAgent.onRegister();
            }
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("quickgame","OnRegistPlugin ex");
        }


    }
}
