package app.logging;

/**
 * <p>日志输出接口</p>
 */
public interface LogPrinter {
    /**
     * @param priority 日志的优先级
     * @param group   标签，使用在哪一个组件
     * @param message  日志信息
     */
    void log(int priority, String group, String message);
}
