/*
 * Tests that QGCrashHandler posts a form report to Constant.HOST and then hands the throwable to
 * the default handler set before it. Also tests that HttpRequest reports failures. A
 * CrashReportServer on a free loopback port plays the host. The default handler records the
 * throwable and the server's last report at that moment, which proves the report was sent first.
 */
package com.fenrotec.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.fenrotec.constant.Constant;
import com.fenrotec.entity.QGUserData;
import com.fenrotec.entity.QGUserInfo;
import com.fenrotec.manager.DataManager;
import com.fenrotec.net.HttpRequest;
import com.fenrotec.stub.CrashReportServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QGCrashHandlerTest {

    private CrashReportServer server;
    private Throwable handedOn;
    private Map<String, String> reportAtHandOn;

    @Before
    public void setUp() throws IOException {
        // Port 0 takes any free port; HOST is built from the one given.
        server = new CrashReportServer(0);
        Constant.HOST = "http://localhost:" + server.getPort();
        Constant.VERSION_CODE = 7;
        QGUserData userData = new QGUserData();
        userData.setUid("u1");
        QGUserInfo userInfo = new QGUserInfo();
        userInfo.setUserdata(userData);
        DataManager.getInstance().setData("userInfo", userInfo);
        // Set before initCrashHandler, which keeps it as the handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                handedOn = ex;
                reportAtHandOn = server.getLastReport();
            }
        });
        QGCrashHandler.getInstance().initCrashHandler(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() {
        // Clears the default handler so later tests do not record into this instance.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server.stop(1);
    }

    /**
     * Throws ex on a new thread and waits for it; the same object must reach the handed-on
     * handler.
     */
    private Map<String, String> crash(final RuntimeException ex) throws InterruptedException {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw ex;
            }
        });
        thread.start();
        thread.join();
        assertSame(ex, handedOn);
        return reportAtHandOn;
    }

    @Test
    public void crashIsReportedAndHandedOn() throws Exception {
        Map<String, String> report = crash(new IllegalStateException("boom", new IOException("disk full")));
        assertEquals("boom", report.get("crashName"));
        assertEquals("u1", report.get("uid"));
        // The VERSION_CODE of 7 set in setUp is reported as the game version.
        assertEquals("7", report.get("gameVersion"));
        assertEquals("580", report.get("sdkVersion"));
        // The key is spelled "crashTarce"; the full trace, cause included, is sent.
        assertTrue(report.get("crashTarce").startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(report.get("crashTarce").contains("Caused by: java.io.IOException: disk full"));
    }

    @Test
    public void aTraceOver3000CharsIsCutTo2998() throws Exception {
        // A 3000-char message makes the trace longer than 3000 chars, and it is cut to 2998.
        char[] message = new char[3000];
        Arrays.fill(message, 'x');
        Map<String, String> report = crash(new IllegalStateException(new String(message)));
        assertEquals(2998, report.get("crashTarce").length());
    }

    @Test
    public void aCrashWithNoNetworkIsStillReported() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, netType is "" and the report is still sent.
        shadowOf(manager).setActiveNetworkInfo(null);
        Map<String, String> report = crash(new IllegalStateException("offline"));
        assertEquals("offline", report.get("crashName"));
        assertEquals("", report.get("netType"));
    }

    @Test
    public void failedRequestsReachOnFailed() {
        final Object[] failed = new Object[2];
        HttpRequest<String> request = new HttpRequest<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int error, String message) {
                failed[0] = error;
                failed[1] = message;
            }
        }.post().setUrl(Constant.HOST + "/v1/missing");
        request.request();
        assertEquals(404, failed[0]);

        // With the server stopped the connection fails, which onFailed gets as -1.
        server.stop(0);
        request.request();
        assertEquals(-1, failed[0]);
    }
}
