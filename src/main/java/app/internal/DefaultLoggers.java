/*
 * Supplies the fallback parts of a file logger: a fixed file name, a rolling policy built from a
 * cleaning policy that never cleans, a delete filter that keeps every file, a one-line text
 * formatter and a plain file writer. levelName is used by the default formatter and is public for
 * other callers.
 */
package app.internal;

import android.util.Log;

import app.format.LogFormatter;
import app.internal.file.rolling.util.LogWriterAdapter;
import app.logging.file.filter.FileDeleteFilter;
import app.logging.file.filter.KeepAllFilter;
import app.logging.file.naming.FixedFileNamer;
import app.logging.file.naming.LogFileNamer;
import app.logging.file.policy.NeverCleanPolicy;
import app.logging.file.policy.RollingFileNamer;
import app.logging.file.writer.LogWriter;
import app.logging.file.writer.PlainFileLogWriter;

/**
 * FileLogPrinter.Builder 未设置的部分使用的默认值
 */
public class DefaultLoggers {

    public static LogFileNamer defaultFileNamer() {
        return new FixedFileNamer("log");
    }

    public static RollingFileNamer defaultRollingPolicy() {
        // The adapter gives the cleaning policy the shape of a rolling policy with one backup.
        return new LogWriterAdapter(new NeverCleanPolicy());
    }

    public static FileDeleteFilter defaultDeleteFilter() {
        return new KeepAllFilter();
    }

    public static LogFormatter defaultFormatter() {
        // Joins the four values with '|': timestamp 1700 at Log.INFO with tag 'Net' and message
        // 'ok' gives '1700|INFO|Net|ok'.
        return (timestamp, level, tag, message) -> timestamp + "|" + levelName(level) + "|" + tag + "|" + message;
    }

    public static LogWriter defaultWriter() {
        return new PlainFileLogWriter();
    }

    /**
     * android.util.Log 的级别名称；其他数值写成 "LEVEL-n"
     */
    public static String levelName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                // Unknown values keep their number, so level 9 gives 'LEVEL-9'.
                return "LEVEL-" + level;
        }
    }
}
