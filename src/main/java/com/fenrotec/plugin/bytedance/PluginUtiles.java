/*
 * Decides whether ad-SDK reporting should stop for the current user. It compares the whole days
 * since registration, from the user info held in DataManager, with the day limit in the init data.
 */
package com.fenrotec.plugin.bytedance;

import com.fenrotec.entity.InitData;
import com.fenrotec.entity.QGUserInfo;
import com.fenrotec.manager.DataManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PluginUtiles {
    public static boolean isLimit() {

        // 注册天数超过广告SDK上报天数时返回true
        boolean isLimitTt = false;
        // Any exception thrown in this try leaves isLimitTt false, so reporting continues.
        try {
            InitData initData = (InitData) DataManager.getInstance().getData("initData");
            QGUserInfo qgUserInfo = (QGUserInfo) DataManager.getInstance().getData("userInfo");


            // A value of -1 in either field disables the limit, and the method returns false.
            if( initData.getAdSdkTimes()!= -1 && qgUserInfo.getUserdata().getUserRegTime() != -1){


                BigDecimal bRegTime =new BigDecimal(qgUserInfo.getUserdata().getUserRegTime());
                BigDecimal bDate =new BigDecimal(System.currentTimeMillis()/1000);
                // Seconds since registration are divided by 86400 at scale 0 and rounded half up,
                // e.g. 129600 s (1.5 days) gives 2.
                BigDecimal result=(bDate.subtract(bRegTime)).divide(new BigDecimal(86400), RoundingMode.HALF_UP);
                int intRegDays =result.intValue();

                // The comparison is strict: with a limit of 7, day 7 still reports and day 8
                // stops.
                if (intRegDays > initData.getAdSdkTimes()){
                    isLimitTt = true;
                }
            }




        } catch (Exception e) {

        }

        return isLimitTt;
    }
}
