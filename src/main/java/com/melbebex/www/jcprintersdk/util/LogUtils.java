/*
 * Holds static logging settings and a small thread pool, and offers debug, info and error methods
 * whose bodies are empty, so calling them has no effect.
 */
package com.melbebex.www.jcprintersdk.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 日志记录工具类
 */
public class LogUtils {
    private static Boolean consoleLogEnabled = false;

    private static Boolean fileLogEnabled = true;

    /**
     * 日志最大限制 默认1M
     */
    private static  long maxLogFileSize = 1024 * 1024L * 1;

    private static char logLevelChar = 'v';

    private static String logDirectory = "../sdcard/log";

    private static String logFileName = "PrintErrorLog.txt";

    /**
     * Timestamp to the millisecond; Locale.US keeps the digits ASCII whatever the device locale.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Copy-on-write: every add copies the backing array, and iteration sees a fixed snapshot.
     */
    private static CopyOnWriteArrayList<String> pendingLogs = new CopyOnWriteArrayList<>();

    private static long lastLogTime = 0L;

    /**
     * Two core threads with an unbounded queue, so extra tasks wait in the queue rather than
     * starting a third thread.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(2,3,
       0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * debug
     *
     * @param tag    消息类型
     * @param string 单条日志的消息内容
     */
    public static void logDebug(String tag, String string) {
    }

    /**
     * 信息
     *
     * @param tag    消息类型
     * @param string 单条日志的消息内容
     */
    public static void logInfo(String tag, String string) {
    }

    /**
     * sdk错误
     *
     * @param tag    消息类型
     * @param string 单条日志的消息内容
     */
    public static void logError(String tag, String string) {
    }
}
