package com.zaldemex.library.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors: a shared pool for independent jobs and a single thread for jobs that must
 * run one after another.
 */
public class ThreadPool {

    private static ThreadPool instance;
    private static ThreadPool singleInstance;

    private final ExecutorService executor;

    private ThreadPool(ExecutorService executor) {
        this.executor = executor;
    }

    public static synchronized ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool(Executors.newCachedThreadPool());
        }
        return instance;
    }

    public static synchronized ThreadPool getSingleInstance() {
        if (singleInstance == null) {
            singleInstance = new ThreadPool(Executors.newSingleThreadExecutor());
        }
        return singleInstance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
