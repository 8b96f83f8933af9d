// Stand-in support (talk part): how the engine stand-in calls back into the SDK: the static methods of
// com.ixlanex.et.notice.EchatNoticeSender, looked up by name as the native library does through
// JNI, and run in order on the engine's own thread (the native library calls back from its
// threads, never from the caller's).
package com.ixlanex.et.standin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

final class Notices {
    private static final Map<String, Method> METHODS = new HashMap<>();
    private static ExecutorService thread = newThread();

    private Notices() {
    }

    private static ExecutorService newThread() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "poc-engine");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Queues EchatNoticeSender.<name>(args) on the engine thread.
     */
    static void post(String name, Object... args) {
        thread.execute(() -> call(name, args));
    }

    /**
     * Queues work of the engine itself (after the notices queued before it).
     */
    static void run(Runnable work) {
        thread.execute(work);
    }

    /**
     * Runs work on the engine thread after a delay, as the server's timers would.
     */
    static void later(long millis, Runnable work) {
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                return;
            }
            run(work);
        }, "poc-timer");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Waits until everything queued so far has run.
     */
    static void drain() {
        try {
            thread.submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void call(String name, Object... args) {
        try {
            method(name, args.length).invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("EchatNoticeSender." + name, e);
        }
    }

    private static synchronized Method method(String name, int argc) throws ReflectiveOperationException {
        String key = name + "/" + argc;
        Method m = METHODS.get(key);
        if (m == null) {
            Class<?> sender = Class.forName("com.ixlanex.et.notice.EchatNoticeSender");
            for (Method candidate : sender.getDeclaredMethods()) {
                if (candidate.getName().equals(name) && candidate.getParameterCount() == argc) {
                    candidate.setAccessible(true);
                    m = candidate;
                }
            }
            if (m == null) {
                throw new NoSuchMethodException("EchatNoticeSender." + name);
            }
            METHODS.put(key, m);
        }
        return m;
    }

    /**
     * A fresh engine thread (the tests start each case with one).
     */
    static synchronized void restart() {
        thread.shutdownNow();
        thread = newThread();
        METHODS.clear();
    }
}
