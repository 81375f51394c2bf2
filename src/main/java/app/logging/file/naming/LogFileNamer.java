package app.logging.file.naming;

/**
 * 日志文件命名策略
 */
public interface LogFileNamer {
    /**
     * 生成文件名
     *
     * @param level     当前日志的级别
     * @param timestamp 写入时间
     * @return 文件名，为空时该条日志被丢弃
     */
    String generateFileName(int level, long timestamp);

    /**
     * 每次写入时是否需要重新生成文件名（例如按日期拆分）
     */
    boolean isFileNameChangeable();
}
