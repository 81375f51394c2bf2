/*
 * Keeps one shared instance that sends the library's own warnings and errors straight to the
 * platform log under one fixed tag.
 */
package app.internal;

import android.util.Log;

/**
 * 日志库内部的日志：库自身的问题直接写到 android.util.Log，不经过日志输出器
 */
public class LoggerFactory {

    private static final String TAG = "AppLog";

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    public static LoggerFactory get() {
        return INSTANCE;
    }

    public void warn(String msg) {
        Log.w(TAG, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }
}
