package com.fenrotec.plugin.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.fenrotec.QGConfig;
import com.fenrotec.plugin.IPlugin;
import com.fenrotec.plugin.PluginStatus;

import org.json.JSONObject;

public class AfterLoginPlugin implements IPlugin {

    @Override
    public void callPlugin(Object... args) {
        Log.d(Manager.TAG,"call tt AfterLoginPlugin");
        PluginStatus mStatus = (PluginStatus) args[1];

        PluginUtiles.isLimit();
        Activity I_activity = (Activity) args[0];
        String I_uid = (String) args[2];

        try{
            if (!QGConfig.getMetaData(I_activity, "tt_appid").equals("0") && !QGConfig.getMetaData(I_activity, "channelName").equals("0") && !PluginUtiles.isLimit() ){
                GameReportHelper.onEventLogin(I_uid, true);
                //设置用户唯一标识
                AppLog.setUserUniqueID(I_uid);
            }


            JSONObject oj = new JSONObject();
            oj.put("uid", I_uid);


        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("quickgame","AfterLoginPlugin ex");
        }
    }

}
