package com.bytedance.applog;

/**
 * Stand-in for Bytedance AppLog's log interceptor (see AppLog).
 */
public interface ILogger {

    void log(String msg, Throwable ex);
}
