/*
 * Carries one init setting, kept as an int with a bean getter and setter.
 */
package com.fenrotec.entity;

public class InitData {

    // 广告SDK上报天数，-1 为不限制
    private int adSdkTimes = -1;

    public int getAdSdkTimes() {
        return adSdkTimes;
    }

    public void setAdSdkTimes(int adSdkTimes) {
        this.adSdkTimes = adSdkTimes;
    }
}
