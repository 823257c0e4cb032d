/*
 * Wraps one QGUserData; QGManager fetches this from DataManager to reach the uid.
 */
package com.fenrotec.entity;

public class QGUserInfo {

    private QGUserData userdata;

    public QGUserData getUserdata() {
        return userdata;
    }

    public void setUserdata(QGUserData userdata) {
        this.userdata = userdata;
    }
}
