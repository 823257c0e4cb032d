/*
 * Bean for one user's uid and registration time; QGManager.getUID reaches the uid through
 * QGUserInfo.
 */
package com.fenrotec.entity;

public class QGUserData {

    /**
     * Starts null until setUid runs.
     */
    private String uid;
    // 注册时间，秒，-1 为未知
    private long userRegTime = -1;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getUserRegTime() {
        return userRegTime;
    }

    public void setUserRegTime(long userRegTime) {
        this.userRegTime = userRegTime;
    }
}
