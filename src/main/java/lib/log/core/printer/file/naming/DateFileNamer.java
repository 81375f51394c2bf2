/*
 * Names log files after the day of each record's timestamp, so records of every level from one day
 * share a file.
 */
package lib.log.core.printer.file.naming;

import app.logging.file.naming.LogFileNamer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 按日期命名日志文件（yyyy-MM-dd），每天一个文件；LbLogUtil 按这个日期清理旧日志
 */
public class DateFileNamer implements LogFileNamer {

    @Override
    public String generateFileName(int level, long timestamp) {
        // The level is ignored, and the date follows the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timestamp));
    }

    /**
     * 日期变化时要换文件，所以每次写入都重新生成
     */
    @Override
    public boolean isFileNameChangeable() {
        return true;
    }
}
