package app.format;

/**
 * <p>日志格式化：把一条日志转成写入文件的一行文本</p>
 */
public interface LogFormatter {
    /**
     * @param timestamp 日志产生的时间
     * @param level     日志级别
     * @param tag       标签
     * @param message   日志信息
     * @return 格式化后的文本
     */
    CharSequence format(long timestamp, int level, String tag, String message);
}
