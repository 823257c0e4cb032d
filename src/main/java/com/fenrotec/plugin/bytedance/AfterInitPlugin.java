/*
 * Initializes the AppLog and TurboAgent attribution SDKs once an activity is available,
 * configuring each from manifest metadata read through QGConfig. A metadata value of "0" leaves
 * that SDK uninitialized, and the two checks are independent. After building its config,
 * TurboAgent reports app activation at once, and it reads the OAID from QGManager.
 */
package com.fenrotec.plugin.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.fenrotec.QGConfig;
import com.fenrotec.QGManager;
import com.fenrotec.plugin.IPlugin;

public class AfterInitPlugin implements IPlugin {
	
	@Override
	public void callPlugin(Object... args) {
		Log.d(Manager.TAG,"call AfterInitPlugin");
		// args[0] must be an Activity; any other value throws here, before either SDK is touched.
		Activity activity = (Activity)args[0];
		Log.d(Manager.TAG,"call AfterInitPlugin, activity = " + activity);

		// AppLog starts only when both tt_appid and channelName differ from "0"; AfterLoginPlugin
		// and OnRegistPlugin check the same pair before reporting.
		if (!QGConfig.getMetaData(activity, "tt_appid").equals("0") && !QGConfig.getMetaData(activity, "channelName").equals("0") ){


			//配置应用程序信息
			InitConfig config = new InitConfig(QGConfig.getMetaData(activity, "tt_appid"), QGConfig.getMetaData(activity, "channelName"));
			config.setUriConfig(0);
			config.setEnablePlay(true);
			config.setAbEnable(true);
			//启动埋点SDK
			config.setAutoStart(true);
			//打开日志，如需关闭日志，请设为false
			config.setLogEnable(true);
			//设置日志拦截器
			config.setLogger(new ILogger() {

				@Override
				public void log(String msg, Throwable ex) {
					Log.e("plugin_toutiao", msg);
				}
			});
			//初始化埋点SDK
			AppLog.init(activity, config, activity);
		}



		// Gated on ks_appId alone, so TurboAgent can start even when AppLog is skipped;
		// onAppActive runs on every call of this plugin.
		if(!QGConfig.getMetaData(activity, "ks_appId").equals("0")) {
			TurboAgent.init(TurboConfig.TurboConfigBuilder.create(activity)
					.setAppId(QGConfig.getMetaData(activity, "ks_appId")).setAppName(QGConfig.getMetaData(activity, "ks_appName")).setAppChannel(QGConfig.getMetaData(activity, "ks_channel"))
					.setEnableDebug(true)
					//设置oaid值获取代理类
					.setOAIDProxy(new OAIDProxy() {
						@Override
						public String getOAID() {
							//返回获取到的oaid，为空时请不要返回null，否则调用oaid方式将crash，请返回""
							return QGManager.getOaid();
						}
					})
					.build());
			//上报应用激活
			TurboAgent.onAppActive();
		}







	}

}
