/*
 * Drives the host side under Robolectric. Settings go into Constant, then a loopback server and
 * the crash handler start. The plug-ins that Manager registers fire in a game's order: init,
 * register, login, role, pay, pause and resume. After that, the privacy dialog, a Base64 round
 * trip and a thread crash run. Plug-ins read user and init data from the DataManager singleton, so
 * it is filled before the login nodes.
 */
package com.fenrotec.example;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.fenrotec.constant.Constant;
import com.fenrotec.entity.InitData;
import com.fenrotec.entity.QGOrderInfo;
import com.fenrotec.entity.QGRoleInfo;
import com.fenrotec.entity.QGUserData;
import com.fenrotec.entity.QGUserInfo;
import com.fenrotec.manager.DataManager;
import com.fenrotec.plugin.PluginManager;
import com.fenrotec.plugin.PluginNode;
import com.fenrotec.plugin.PluginStatus;
import com.fenrotec.plugin.bytedance.Manager;
import com.fenrotec.stub.CrashReportServer;
import com.fenrotec.utils.Base64Utils;
import com.fenrotec.utils.PropertiesUtil;
import com.fenrotec.utils.QGCrashHandler;
import com.fenrotec.view.PrivaceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: a game and its SDK starting the plug-in, the crash handler and the privacy dialog.
 * Run with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static final String TAG = "Example";

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Prints every Log line, the SDK stubs' included, to standard output.
        ShadowLog.stream = System.out;

        // Android ends the process on an uncaught exception; Robolectric has no such handler
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                System.out.println("process would end: " + ex);
            }
        });

        // Must run first: getPropertiesValue reads what initProperties loaded, and the crash
        // handler and plug-ins use the Constant values set here.
        PropertiesUtil.initProperties(activity);
        Constant.HOST = PropertiesUtil.getPropertiesValue("host");
        Constant.CHANNEL_ID = PropertiesUtil.getPropertiesValue("channel_id");
        Constant.VERSION_CODE = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;

        // Listens on the host setting's port so the crash report reaches it; URL.getPort gives -1
        // when the host names no port.
        CrashReportServer server = new CrashReportServer(new URL(Constant.HOST).getPort());
        // Installed after the default handler above, which it hands each crash on to once
        // reported, as QGCrashHandlerTest checks.
        QGCrashHandler.getInstance().initCrashHandler(activity);

        new Manager().registerPlugins(PluginManager.getInstance());
        PluginStatus status = new PluginStatus();
        PluginManager.callPlugin(PluginNode.BEFORE_INIT, activity, status);

        InitData initData = new InitData();
        // With 30 days allowed and a registration time of now, zero days have passed, so isLimit
        // stays false and the ad reports are made.
        initData.setAdSdkTimes(30);
        QGUserData userData = new QGUserData();
        userData.setUid("10001");
        userData.setUserRegTime(System.currentTimeMillis() / 1000);
        QGUserInfo userInfo = new QGUserInfo();
        userInfo.setUserdata(userData);
        DataManager.getInstance().setData("initData", initData);
        DataManager.getInstance().setData("userInfo", userInfo);

        PluginManager.callPlugin(PluginNode.REGIST_SUCCESS, activity, status, userData.getUid());
        PluginManager.callPlugin(PluginNode.AFTER_LOGIN, activity, status, userData.getUid());

        QGRoleInfo roleInfo = new QGRoleInfo();
        roleInfo.setRoleLevel("12");
        PluginManager.callPlugin(PluginNode.SET_GAME_ROLE, activity, roleInfo);
        // The role level is reported through the main looper, so it is run here before going on.
        shadowOf(activity.getMainLooper()).idle();

        QGOrderInfo orderInfo = new QGOrderInfo();
        orderInfo.setOrderSubject("60钻石");
        orderInfo.setProductOrderId("diamond_60");
        orderInfo.setCount(1);
        // Arguments are status, order, order id and amount as text; the amount "6.00" reaches the
        // SDKs as 6.
        PluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, status, orderInfo, "order_0001", "6.00");
        PluginManager.callPlugin(PluginNode.ON_PAUSE, activity);
        PluginManager.callPlugin(PluginNode.ON_RESUME, activity);

        new PrivaceDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(TAG, "同意");
                        // The dialog does not close itself on the positive button, so this
                        // listener dismisses it; the negative button closes it regardless.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(TAG, "不同意");
                    }
                })
                .create().show();
        Log.d(TAG, "privacy dialog shown");

        String encoded = Base64Utils.encode("你好, fenrotec");
        // The encoded text ends in a newline, hence the trim.
        System.out.println("Base64: " + encoded.trim() + " -> " + Base64Utils.decode(encoded));

        Thread game = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("example crash");
            }
        });
        game.start();
        // The crash handler sends its report before handing the crash on, so once join returns the
        // server holds it.
        game.join();
        System.out.println("crash report held by the server: " + server.getLastReport());
        server.stop(1);
    }
}
