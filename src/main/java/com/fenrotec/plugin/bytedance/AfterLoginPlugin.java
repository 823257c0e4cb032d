/*
 * On login, reports a login event to AppLog and sets the uid from args[2] as its user unique ID.
 * It is skipped when the AppLog metadata is "0" or when PluginUtiles.isLimit reports that the ad
 * reporting window has passed.
 */
package com.fenrotec.plugin.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.fenrotec.QGConfig;
import com.fenrotec.plugin.IPlugin;

public class AfterLoginPlugin implements IPlugin {

    @Override
    public void callPlugin(Object... args) {
        Log.d(Manager.TAG,"call tt AfterLoginPlugin");
        PluginUtiles.isLimit();
        Activity activity = (Activity) args[0];
        String uid = (String) args[2];

        // Exceptions from the metadata lookups or the SDK calls are printed and swallowed; the
        // casts above sit outside this try.
        try{
            if (!QGConfig.getMetaData(activity, "tt_appid").equals("0") && !QGConfig.getMetaData(activity, "channelName").equals("0") && !PluginUtiles.isLimit() ){
                GameReportHelper.onEventLogin(uid, true);
                //设置用户唯一标识
                AppLog.setUserUniqueID(uid);
            }
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("quickgame","AfterLoginPlugin ex");
        }
    }

}
