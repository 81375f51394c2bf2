/*
 * Builds the SDK's executors: a one-thread queue for ordered work, a pool that starts a thread for
 * each concurrent task, and one lazily created pool shared process-wide. Threads are numbered per
 * executor and marked daemon.
 */
package com.melbebex.www.jcprintersdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description: SDK 线程池：线程按名称编号，均为守护线程
 */
public class ThreadPoolFactory {

    private static volatile ExecutorService sharedExecutor;

    /**
     * 单线程执行器，任务按提交顺序执行（每个打印任务的接口调用）
     */
    public static ExecutorService createExecutor(String name) {
        // One core thread and an unbounded queue: tasks run in submission order and the core
        // thread is not timed out.
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), threadFactory(name));
    }

    /**
     * 按需创建线程的执行器（打印队列：发送线程与补页任务可同时运行）
     */
    public static ExecutorService createNamedExecutor(String name) {
        return newExecutor(name);
    }

    public static ThreadPoolExecutor newExecutor(String name) {
        // A SynchronousQueue holds no tasks, so each submit runs on an idle thread or starts a new
        // one; idle threads end after 60 seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), threadFactory(name));
    }

    /**
     * 连接期间的后台任务（心跳）共用的执行器，不随打印任务关闭
     */
    public static ExecutorService getSharedExecutor() {
        // Double-checked locking; the field is volatile so a thread reading outside the lock sees
        // a fully built executor.
        if (sharedExecutor == null) {
            synchronized (ThreadPoolFactory.class) {
                if (sharedExecutor == null) {
                    sharedExecutor = newExecutor("PrinterShared");
                }
            }
        }
        return sharedExecutor;
    }

    private static ThreadFactory threadFactory(String name) {
        // The counter belongs to this factory, so each executor numbers its threads from 1, as in
        // 'PrinterShared-1'.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
