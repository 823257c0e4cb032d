/*
 * Gives static access to the logged-in user's uid, read from the shared DataManager store.
 */
package com.fenrotec;

import com.fenrotec.entity.QGUserInfo;
import com.fenrotec.manager.DataManager;

public class QGManager {

    /**
     * 当前登录用户的uid，未登录时返回""
     */
    public static String getUID() {
        // The cast assumes that whatever is stored under "userInfo" is a QGUserInfo.
        QGUserInfo userInfo = (QGUserInfo) DataManager.getInstance().getData("userInfo");
        if (userInfo == null) {
            return "";
        }
        return userInfo.getUserdata().getUid();
    }

    /**
     * 本工程不含OAID获取，返回""
     */
    public static String getOaid() {
        return "";
    }
}
