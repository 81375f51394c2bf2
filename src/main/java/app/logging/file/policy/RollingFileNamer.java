package app.logging.file.policy;

/**
 * 使用滚动日志的日志策略
 */
public interface RollingFileNamer extends FileCleanPolicy {
    /**
     * 给滚动的日志以文件名
     *
     * @param baseFileName 基本文件名称
     * @param index        滚动的索引
     * @return 返回一个滚动文件名
     */
    String buildName(String baseFileName, int index);

    /**
     * 指定能够容纳文件的数量
     * @return 返回最大数量
     */
    int getMaxFiles();
}
