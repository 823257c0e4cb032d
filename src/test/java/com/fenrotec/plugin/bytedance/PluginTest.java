/*
 * Tests the plug-ins that Manager registers by reading back, per tag, the log lines of SDK stubs
 * that only log. Registration happens once for the class because PluginManager is a process-wide
 * singleton. Each test gets a fresh activity, channel "fenrotec" and cleared DataManager entries,
 * so no user is loaded and isLimit starts false. The login helper fills DataManager to put a user
 * inside or past the ad-report window.
 */
package com.fenrotec.plugin.bytedance;

import android.app.Activity;

import com.fenrotec.constant.Constant;
import com.fenrotec.entity.InitData;
import com.fenrotec.entity.QGOrderInfo;
import com.fenrotec.entity.QGRoleInfo;
import com.fenrotec.entity.QGUserData;
import com.fenrotec.entity.QGUserInfo;
import com.fenrotec.manager.DataManager;
import com.fenrotec.plugin.IPlugin;
import com.fenrotec.plugin.PluginManager;
import com.fenrotec.plugin.PluginNode;
import com.fenrotec.plugin.PluginStatus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    /**
     * Static so the extra BEFORE_INIT plugin, made in a static method, can record what it was
     * called with.
     */
    private static Object[] initArgs;
    private final PluginStatus status = new PluginStatus();
    private Activity activity;

    @BeforeClass
    public static void registerPlugins() {
        new Manager().registerPlugins(PluginManager.getInstance());
        // A second plugin on a node Manager already fills; the first test shows both run.
        PluginManager.getInstance().registerPlugin(PluginNode.BEFORE_INIT, new IPlugin() {
            @Override
            public void callPlugin(Object... args) {
                initArgs = args;
            }
        });
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Constant.CHANNEL_ID = "fenrotec";
        DataManager.getInstance().setData("initData", null);
        DataManager.getInstance().setData("userInfo", null);
    }

    /**
     * Each message under the tag followed by "\n"; "" when there is none.
     */
    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Edits the installed package's meta-data, which the plug-ins read for SDK ids such as
     * tt_appid.
     */
    private void setMetaData(String key, String value) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    /** A user registered daysAgo days ago, ad reports allowed for adSdkTimes days. */
    private static void login(int adSdkTimes, double daysAgo) {
        InitData initData = new InitData();
        initData.setAdSdkTimes(adSdkTimes);
        QGUserData userData = new QGUserData();
        userData.setUid("u1");
        // A negative daysAgo stores -1 as the registration time; otherwise, e.g. 3.6 days, it is
        // now minus 311040 seconds.
        userData.setUserRegTime(daysAgo < 0 ? -1 : System.currentTimeMillis() / 1000 - (long) (daysAgo * 86400));
        QGUserInfo userInfo = new QGUserInfo();
        userInfo.setUserdata(userData);
        DataManager.getInstance().setData("initData", initData);
        DataManager.getInstance().setData("userInfo", userInfo);
    }

    private static QGOrderInfo order() {
        QGOrderInfo orderInfo = new QGOrderInfo();
        orderInfo.setOrderSubject("60钻石");
        orderInfo.setProductOrderId("diamond_60");
        orderInfo.setCount(2);
        return orderInfo;
    }

    private static QGRoleInfo role(String level) {
        QGRoleInfo roleInfo = new QGRoleInfo();
        roleInfo.setRoleLevel(level);
        return roleInfo;
    }

    @Test
    public void eachNodeRunsItsPluginWithTheNodesArgs() {
        // Each row holds the node, the line its plugin logs first and the arguments passed; pay
        // runs with a null order.
        Object[][] calls = {
                {PluginNode.BEFORE_INIT, "call AfterInitPlugin", new Object[]{activity, status}},
                {PluginNode.AFTER_LOGIN, "call tt AfterLoginPlugin", new Object[]{activity, status, "u1"}},
                {PluginNode.REGIST_SUCCESS, "call tt RegistPlugin", new Object[]{activity, status, "u1"}},
                {PluginNode.SET_GAME_ROLE, "call tt SetGameRolePlugin", new Object[]{activity, role("3")}},
                {PluginNode.BEFOER_CHANNEL_PAY, "call tt OnPayPlugin", new Object[]{activity, status, null, "o1", "1"}},
                {PluginNode.ON_PAUSE, "call ks OnPausePlugin", new Object[]{activity}},
                {PluginNode.ON_RESUME, "call tt onResumePlugin", new Object[]{activity}},
        };
        for (Object[] call : calls) {
            ShadowLog.clear();
            PluginManager.callPlugin((PluginNode) call[0], (Object[]) call[2]);
            // Lines under Manager.TAG come first, then those under "qk.", and the expected line
            // must start the joined text.
            String called = logs(Manager.TAG) + logs("qk.");
            assertTrue(called, called.startsWith((String) call[1]));
        }
        // The extra plugin got exactly the BEFORE_INIT arguments.
        assertArrayEquals(new Object[]{activity, status}, initArgs);
    }

    @Test
    public void initStartsBothSdks() {
        PluginManager.callPlugin(PluginNode.BEFORE_INIT, activity, status);
        // AppLog's aid 100000 is the tt_appid meta-data value; TurboAgent logs onAppActive after
        // its init.
        assertEquals("init aid=100000 channel=fenrotec\n", logs("AppLog"));
        assertEquals("init appId=200000 appName=fenrotec_game channel=fenrotec oaid=\nonAppActive\n", logs("TurboAgent"));
    }

    @Test
    public void anIdOfZeroLeavesThatSdkOff() {
        // An id of "0" skips only that SDK: tt_appid for AppLog, ks_appId for TurboAgent.
        setMetaData("tt_appid", "0");
        PluginManager.callPlugin(PluginNode.BEFORE_INIT, activity, status);
        assertEquals("", logs("AppLog"));
        assertTrue(logs("TurboAgent").contains("onAppActive"));

        ShadowLog.clear();
        setMetaData("tt_appid", "100000");
        setMetaData("ks_appId", "0");
        PluginManager.callPlugin(PluginNode.BEFORE_INIT, activity, status);
        assertEquals("", logs("TurboAgent"));
        assertTrue(logs("AppLog").contains("init aid=100000"));
    }

    @Test
    public void loginReportsTheUser() {
        login(30, 1);
        PluginManager.callPlugin(PluginNode.AFTER_LOGIN, activity, status, "u1");
        // The user id goes in as the login method.
        assertEquals("onEventLogin [u1, true]\n", logs("GameReportHelper"));
        assertEquals("setUserUniqueID u1\n", logs("AppLog"));
    }

    @Test
    public void registerReportsTheChannel() {
        PluginManager.callPlugin(PluginNode.REGIST_SUCCESS, activity, status, "u1");
        // The channel id, not the user id, goes in as the register method.
        assertEquals("onEventRegister [fenrotec, true]\n", logs("GameReportHelper"));
        assertEquals("onRegister\n", logs("TurboAgent"));
    }

    @Test
    public void roleLevelIsReported() {
        PluginManager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role("12"));
        // The level is posted to the main looper, so it must be run first; "12" arrives as the int
        // 12.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("onEventUpdateLevel [12]\n", logs("GameReportHelper"));
    }

    @Test
    public void payReportsTheOrder() {
        PluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, status, order(), "o1", "6.00");
        // Checkout carries only empty and zero fields. Purchase gets the order id, subject,
        // product id, count 2, "channel_pay", "¥" and the amount "6.00" as 6.
        assertEquals("onEventCheckOut [, , , 0, true, , , true, 0]\n"
                + "onEventPurchase [o1, 60钻石, diamond_60, 2, channel_pay, ¥, true, 6]\n", logs("GameReportHelper"));
        assertEquals("onPay 6\n", logs("TurboAgent"));
    }

    @Test
    public void payWithoutOrderInfoFallsBackToTheOrderId() {
        PluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, status, null, "o1", "6.00");
        // With no order info, subject and product id fall back to the order id and the count to 1.
        assertTrue(logs("GameReportHelper").contains("onEventPurchase [o1, o1, o1, 1, channel_pay, ¥, true, 6]"));
    }

    @Test
    public void pauseAndResumeReachBothSdks() {
        PluginManager.callPlugin(PluginNode.ON_PAUSE, activity);
        PluginManager.callPlugin(PluginNode.ON_RESUME, activity);
        assertEquals("onPause\nonResume\n", logs("AppLog"));
        assertEquals("onPagePause\nonPageResume\n", logs("TurboAgent"));
    }

    @Test
    public void limitStartsOnceTheRoundedDaysPassAdSdkTimes() {
        // No data, adSdkTimes -1 or a registration time of -1 never limits. Otherwise the days are
        // rounded: 3.4 gives 3, which is not past 3, while 3.6 gives 4.
        assertFalse(PluginUtiles.isLimit());
        login(-1, 100);
        assertFalse(PluginUtiles.isLimit());
        login(3, -1);
        assertFalse(PluginUtiles.isLimit());
        login(3, 3.4);
        assertFalse(PluginUtiles.isLimit());
        login(3, 3.6);
        assertTrue(PluginUtiles.isLimit());
    }

    @Test
    public void aLimitedUserIsReportedOnlyAsPayToTurboAgent() {
        // 10 days is past the 3 allowed, so only TurboAgent's pay report is made.
        login(3, 10);
        PluginManager.callPlugin(PluginNode.AFTER_LOGIN, activity, status, "u1");
        PluginManager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role("12"));
        PluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, status, order(), "o1", "6.00");
        // Runs any posted role report so the empty result is not only a matter of timing.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("", logs("GameReportHelper") + logs("AppLog"));
        assertEquals("onPay 6\n", logs("TurboAgent"));
    }
}
