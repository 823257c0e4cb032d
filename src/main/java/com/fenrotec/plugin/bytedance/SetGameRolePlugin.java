/*
 * Reports a role level-up to AppLog on the activity's UI thread, unless PluginUtiles.isLimit says
 * the reporting window has passed. args[0] is the activity and args[1] the QGRoleInfo. A null args
 * array or one with fewer than two entries does nothing beyond the first log line.
 */
package com.fenrotec.plugin.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.fenrotec.entity.QGRoleInfo;
import com.fenrotec.plugin.IPlugin;

public class SetGameRolePlugin implements IPlugin {

    /**
     * These fields keep the last call's values, and the posted Runnable reads roleInfo when it
     * runs, not when it is posted.
     */
    private QGRoleInfo roleInfo = null;
    private Activity activity = null;

    @Override
    public void callPlugin(Object... args) {
        
            Log.d(Manager.TAG,"call tt SetGameRolePlugin");
            if (args != null && args.length > 1) {
                activity = (Activity)args[0];
                roleInfo = (QGRoleInfo)args[1];

                if (activity != null && roleInfo != null && !PluginUtiles.isLimit() ) {
                    activity.runOnUiThread(new Runnable(){
                        public void run() {
                            // A level that cannot be converted, or a failure in the SDK call, is
                            // caught and logged here, so nothing propagates on the UI thread.
                            try {
                                //        在用户角色升级时上报游戏角色数据
                                GameReportHelper.onEventUpdateLevel(Integer.valueOf(roleInfo.getRoleLevel())); //当前等级
                            } catch (Exception e) {
                                Log.d(Manager.TAG,"call SetGameRolePlugin  JSONException ");
                                e.printStackTrace();
                            }

                        }
                    });
                }
                else{
                    // Reached when activity or roleInfo is null or when isLimit is true; the
                    // message does not tell these cases apart.
                    Log.d(Manager.TAG,"无法获取到roleInfo中的数据");
                }
            }

    }
}
