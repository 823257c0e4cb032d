/*
 * Installs a process-wide handler for uncaught exceptions that reports each crash to a server and
 * then lets the previously installed handler run. initCrashHandler must be called first, because
 * it records the context used for device details and the handler to delegate to. On a crash, the
 * stack text of the throwable and its causes is built, cut to under 3000 characters, packed with
 * device, user and version parameters, and queued through DataManager as a POST. The crashing
 * thread waits briefly on a helper thread while this happens.
 */
package com.fenrotec.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.fenrotec.QGManager;
import com.fenrotec.constant.Constant;
import com.fenrotec.manager.DataManager;
import com.fenrotec.net.HttpRequest;
import com.fenrotec.net.QGParameter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class QGCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "quickgame_crash";

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static QGCrashHandler instance;
    @SuppressWarnings("unused")
    private Map<String, String> infos = new HashMap<String, String>();

    private QGCrashHandler() {

    }

    /**
     * 获取QGCrashHandler 实例
     */
    public static QGCrashHandler getInstance() {
        if (instance == null) {
            instance = new QGCrashHandler();
        }
        return instance;
    }

    public void initCrashHandler(Context context) {
        mContext = context;
        // Saved before it is replaced, so the crash can still reach the earlier handler
        // afterwards.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        Log.e(TAG, "uncaughtException ex " + ex.getMessage());
        if (ex != null) {
            Runnable post = new Runnable() {
                public void run() {
                    postCrash(mContext, ex);
                }
            };
            // The report runs on its own thread, and join caps the wait at 3000 ms, so a slow
            // network cannot hold the dying thread indefinitely; an interruption just ends the
            // wait early.
            Thread postThread = new Thread(post);
            postThread.start();
            try {
                postThread.join(3000);
            } catch (InterruptedException e) {
            }
            // Delegating afterwards keeps whatever crash handling was in place before this
            // handler.
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }


    /**
     * Prints the throwable's trace, then walks getCause and appends each cause's trace in turn,
     * stopping when a cause is null.
     */
    public String getCrashString(Throwable ex) throws IOException {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return result.toString();
    }

    private void postCrash(Context context, Throwable ex) {
        try {
            Log.e(TAG, "start post ex ");
            String crashName = "";
            String crashTarce = "";

            String str = getCrashString(ex);

            // Traces longer than 3000 characters are cut to their first 2998, so 4500 becomes
            // 2998, while exactly 3000 is kept whole.
            if (str.length() > 3000) {
                str = str.substring(0, 2998);
            }
            crashName = ex.getMessage();
            crashTarce = str;

            String qgParas = new QGParameter(context)
                    .addParameter("sdkVersion", 580)
                    .addParameter("gameVersion", Constant.VERSION_CODE)
                    .addParameter("uid", QGManager.getUID())
                    .addParameter("netType", QGSdkUtils.getNetworkType(mContext))
                    .addParameter("device_id", QGSdkUtils.getDeviceID(mContext))
                    .addParameter("deviceName", Build.MODEL)
                    .addParameter("osVersion", Build.VERSION.SDK_INT)
                    .addParameter("crashName", crashName)
                    .addParameter("crashTarce", crashTarce)
                    .create();

            HttpRequest<String> request = new HttpRequest<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, " post cancle status: " + result);
                }

                @Override
                public void onFailed(int error, String message) {
                    Log.e(TAG, "post faailed message: " + message);
                }
            }
                    .addParameter(qgParas)
                    .post()
                    .setUrl(Constant.HOST + "/v1/system/crashReport");

            // Any exception while building or queuing the report is caught below, so reporting
            // never throws out of the crash path.
            DataManager.getInstance().requestHttp(request);


        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, " post exed" + e.toString());
        }

    }

}
