/*
 * Produces "Thread: " followed by the thread name, such as "Thread: main".
 */
package lib.log.core.format.message.thread;

/**
 * 线程信息格式化
 */
public class ThreadInfoFormatter {

    public String format(Thread thread) {
        return "Thread: " + thread.getName();
    }
}
