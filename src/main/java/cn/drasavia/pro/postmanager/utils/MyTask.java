/*
 * Runs background work on one of two shared executors: a single-thread queue that executes tasks
 * one after another in submission order, or a cached pool that starts them at once in parallel.
 */
package cn.drasavia.pro.postmanager.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务: serial 为 true 时放入单线程队列按提交顺序执行(打印、音频加载等),
 * 为 false 时交给线程池立即并行执行
 */
public class MyTask {

    private static final ThreadFactory THREAD_FACTORY = runnable -> {
        Thread thread = new Thread(runnable, "MyTask");
        // Daemon threads do not keep the process alive on their own.
        thread.setDaemon(true);
        return thread;
    };
    private static final ExecutorService SERIAL_EXECUTOR = Executors.newSingleThreadExecutor(THREAD_FACTORY);
    private static final ExecutorService POOL_EXECUTOR = Executors.newCachedThreadPool(THREAD_FACTORY);

    public static void runInBackground(boolean serial, Runnable runnable) {
        (serial ? SERIAL_EXECUTOR : POOL_EXECUTOR).execute(runnable);
    }
}
