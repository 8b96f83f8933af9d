package com.zaldemex.blelib.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners waiting for the device's answer, keyed by the request's sequence id. Once onStart has
 * run, a listener still queued when its timeout passes is removed and failed with -5 (on the main
 * thread); onDestroy drops every queued listener without calling it and stops the timeouts.
 */
public class ListenerQueue {

    public static final int TIMEOUT = -5;

    private final Map<Integer, PacketListener> listeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean started;

    public static ListenerQueue instance() {
        return Holder.INSTANCE;
    }

    public void onStart() {
        started = true;
    }

    public void onDestroy() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    /**
     * A listener already waiting under the same seq is replaced.
     */
    public void push(int seq, PacketListener listener) {
        if (listener == null) {
            return;
        }
        listeners.put(seq, listener);
        if (started) {
            handler.postDelayed(() -> {
                if (listeners.remove(seq, listener)) {
                    listener.onFailed(TIMEOUT);
                }
            }, listener.getTimeout());
        }
    }

    /**
     * Removes and returns the listener waiting under seq, or null.
     */
    public PacketListener pop(int seq) {
        return listeners.remove(seq);
    }

    private static final class Holder {
        private static final ListenerQueue INSTANCE = new ListenerQueue();
    }
}
