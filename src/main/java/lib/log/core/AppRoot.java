/*
 * A static logging entry point in which each level method forwards to println with an
 * android.util.Log level. println reads the current config once, drops messages below its
 * minLevel, builds a list of segments (thread, caller frame, message plus throwable trace), joins
 * them with a border or with newlines, and passes the text with the configured tag to the printer.
 * init swaps both config and printer; they are volatile, so loggers on other threads see the new
 * values.
 */
package lib.log.core;

import android.util.Log;

import app.diagnostics.StackTraces;
import app.logging.CompositeLogPrinter;
import app.logging.LineSplittingLogPrinter;
import app.logging.LogPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志入口：init 设置配置与输出器（控制台、文件……），之后各级别的日志都经由这些输出器输出。
 * 未调用 init 时只输出到 android.util.Log。
 */
public class AppRoot {

    /**
     * Frames kept in the stack trace segment: the caller of the log method.
     */
    private static final int STACK_DEPTH = 1;

    /**
     * Defaults before init: no extra segments, and a minimum level of Integer.MIN_VALUE, so every
     * level is printed.
     */
    private static volatile LogConfig config = new LogConfig.Builder().build();
    private static volatile LogPrinter printer = new LineSplittingLogPrinter(true);

    /**
     * 初始化日志，可重复调用，后一次的配置替换前一次
     *
     * @param logConfig 日志配置
     * @param printers  日志输出器，依次输出
     */
    public static void init(LogConfig logConfig, LogPrinter... printers) {
        config = logConfig;
        // Given printers are wrapped so each message reaches them in argument order.
        printer = new CompositeLogPrinter(printers);
    }

    public static void log(String msg) {
        println(Log.VERBOSE, msg, null);
    }

    public static void logDebug(String msg) {
        println(Log.DEBUG, msg, null);
    }

    public static void logInfo(String msg) {
        println(Log.INFO, msg, null);
    }

    public static void logWarn(String msg) {
        println(Log.WARN, msg, null);
    }

    public static void logError(String msg) {
        println(Log.ERROR, msg, null);
    }

    public static void logError(String msg, Throwable tr) {
        println(Log.ERROR, msg, tr);
    }

    public static void logException(String msg, Throwable tr) {
        println(Log.ERROR, msg, tr);
    }

    public static void debug(String msg) {
        println(Log.DEBUG, msg, null);
    }

    public static void info(String msg) {
        println(Log.INFO, msg, null);
    }

    public static void warn(String msg) {
        println(Log.WARN, msg, null);
    }

    public static void error(String msg) {
        println(Log.ERROR, msg, null);
    }

    public static void error(String msg, Throwable tr) {
        println(Log.ERROR, msg, tr);
    }

    /**
     * Builds the text from the enabled segments (thread, caller frame, message with the
     * throwable's stack trace) and hands it to the printers.
     */
    private static void println(int level, String msg, Throwable tr) {
        // Read once into a local, so one message is built from one config even if init runs
        // meanwhile.
        LogConfig logConfig = config;
        // Log levels rise from VERBOSE to ERROR, so a minLevel of WARN drops verbose, debug and
        // info.
        if (level < logConfig.minLevel) {
            return;
        }
        // A null message prints as the word null.
        String body = msg == null ? "null" : msg;
        if (tr != null) {
            body = body + "\n" + StackTraces.getStackTraceString(tr);
        }
        List<String> segments = new ArrayList<>();
        if (logConfig.threadInfo) {
            segments.add(logConfig.threadFormatter.format(Thread.currentThread()));
        }
        if (logConfig.stackTrace) {
            // The Throwable is created inside println, and its trace is filtered down to
            // STACK_DEPTH frames for the caller segment.
            StackTraceElement[] frames = StackTraces.filterStackTrace(new Throwable().getStackTrace(), null, STACK_DEPTH);
            segments.add(logConfig.stackFormatter.format(frames));
        }
        segments.add(body);
        String text;
        if (logConfig.border) {
            text = logConfig.borderFormatter.format(segments.toArray(new String[0]));
        } else {
            // For example, thread info on and border off gives "Thread: main" and the message on
            // two lines.
            text = String.join("\n", segments);
        }
        printer.log(level, logConfig.tag, text);
    }
}
