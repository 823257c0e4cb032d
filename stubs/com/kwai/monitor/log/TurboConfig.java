/*
 * Builder fills one config whose fields TurboAgent.init logs, and build returns that same
 * instance, not a copy.
 */
package com.kwai.monitor.log;

import android.content.Context;

/**
 * Stand-in for Kuaishou TurboAgent's TurboConfig (see TurboAgent): holds what TurboAgent.init logs.
 */
public class TurboConfig {

    String appId;
    String appName;
    String appChannel;
    OAIDProxy oaidProxy;

    public static class TurboConfigBuilder {

        private TurboConfig config = new TurboConfig();

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            return this;
        }

        public TurboConfigBuilder setOAIDProxy(OAIDProxy oaidProxy) {
            config.oaidProxy = oaidProxy;
            return this;
        }

        public TurboConfig build() {
            return config;
        }
    }
}
