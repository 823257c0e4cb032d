/*
 * Holds process-wide mutable network settings; VERSION_CODE defaults to 0 until it is assigned.
 */
package com.fenrotec.constant;

public class Constant {

    // 由SDK启动时设置
    public static String HOST = "";
    public static String CHANNEL_ID = "";
    public static int VERSION_CODE;
}
