/*
 * Builds log lines from level, a per-thread timestamp, thread name and class#method, and forwards
 * them to two listeners, sysLog and fileLog. Nothing is emitted unless both infoEnabled and
 * debugEnabled are true.
 */
package printer.task;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrintLog {

    public static boolean infoEnabled = false;
    public static StringPairListener sysLog;
    public static StringPairListener fileLog;
    public static boolean debugEnabled;
    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance.
     */
    public static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();

    /**
     * A null message yields an empty string, which the log methods still forward; otherwise the
     * line reads like PrintSDK: DEBUG: <time>: main: Cls#run(): msg.
     */
    public static String formatLog(String level, String className, String methodName, String msg) {
        if (msg == null) {
            return "";
        }
        msg = msg.trim();
        Date date = new Date();
        SimpleDateFormat dateFormat = dateFormatCache.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
            dateFormatCache.set(dateFormat);
        }
        return "PrintSDK: " + level + ": " + dateFormat.format(date) + ": "
                + Thread.currentThread().getName() + ": "
                + className + "#" + methodName + "(): "
                + msg;
    }

    /**
     * Checks only debugEnabled itself; logError then also requires infoEnabled.
     */
    public static void logException(String className, String methodName, Exception e) {
        if (!debugEnabled) return;
        String exceptionMessage = Log.getStackTraceString(e);
        logError(className, methodName, exceptionMessage);
    }

    public static void logDebug(String className, String methodName, String msg) {
        if (!infoEnabled) return;
        if (!debugEnabled) return;
        try {
            // Each listener call is wrapped separately so an IllegalArgumentException from one
            // does not stop the other.
            sysLog.acceptPair("DEBUG", formatLog("DEBUG", className, methodName, msg));
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        try {
            fileLog.acceptPair("DEBUG", formatLog("DEBUG", className, methodName, msg));
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
    }

    public static void logError(String className, String methodName, String msg) {
        if (!infoEnabled) return;
        if (!debugEnabled) return;
        try {
            // Error lines go to fileLog first, then sysLog.
            fileLog.acceptPair("ERROR", formatLog("ERROR", className, methodName, msg));
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        try {
            sysLog.acceptPair("ERROR", formatLog("ERROR", className, methodName, msg));
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
    }

    public static void logInfo(String className, String methodName, String msg) {
        if (!infoEnabled) return;
        if (!debugEnabled) return;
        // Neither listener call is guarded here, so an exception from fileLog skips sysLog.
        fileLog.acceptPair("INFO", formatLog("INFO", className, methodName, msg));
        sysLog.acceptPair("INFO", formatLog("INFO", className, methodName, msg));
    }
}
