package com.bytedance.applog;

/**
 * Stand-in for Bytedance AppLog's InitConfig (see AppLog): holds the app id and channel;
 * the other settings are taken and not used.
 */
public class InitConfig {

    final String aid;
    final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }

    public void setAbEnable(boolean abEnable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setLogEnable(boolean logEnable) {
    }

    public void setLogger(ILogger logger) {
    }
}
