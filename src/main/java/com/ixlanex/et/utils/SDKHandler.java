/*
 * Eager singleton that sends work to the main thread or to one of three single-thread executors.
 * Within each executor, tasks run one at a time in submission order. Tasks in different executors
 * can run at the same time as each other.
 */
package com.ixlanex.et.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SDKHandler {

    private static final SDKHandler ourInstance = new SDKHandler();

    public static SDKHandler get() {
        return ourInstance;
    }

    private Handler uiHandler;
    private ExecutorService sdkExecutors;
    private ExecutorService httpExecutors;
    private ExecutorService ioExecutors;

    /**
     * Posts to the main looper; the runnable runs later, not inside this call.
     */
    public static void UI(Runnable runnable) {
        get().uiHandler.post(runnable);
    }

    /**
     * The delay is in milliseconds, measured by the Handler from the time of posting.
     */
    public static void UI(Runnable runnable, long delay) {
        get().uiHandler.postDelayed(runnable, delay);
    }

    private SDKHandler() {
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.sdkExecutors = Executors.newSingleThreadExecutor();
        this.httpExecutors = Executors.newSingleThreadExecutor();
        this.ioExecutors = Executors.newSingleThreadExecutor();
    }

    /**
     * Gives direct access to the main-thread Handler, for example to remove callbacks posted
     * through UI.
     */
    public static Handler handler() {
        return SDKHandler.get().uiHandler;
    }

    /**
     * All http tasks share one thread, so a slow task delays every later one.
     */
    public static void http(Runnable runnable) {
        get().httpExecutors.execute(runnable);
    }

    /**
     * Disk or other IO work gets its own single thread, separate from the http and thread queues.
     */
    public static void io(Runnable runnable) {
        get().ioExecutors.execute(runnable);
    }

    /**
     * General background work, serialized on the sdk executor.
     */
    public static void thread(Runnable runnable) {
        get().sdkExecutors.execute(runnable);
    }
}
