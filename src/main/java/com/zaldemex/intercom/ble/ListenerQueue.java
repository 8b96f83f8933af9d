package com.zaldemex.intercom.ble;

import android.os.Handler;
import android.os.Looper;

import com.zaldemex.ble.BleCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Callbacks of the old stack waiting for the device's answer, keyed by sequence id. After
 * onStart, a callback still waiting after TIMEOUT ms fails with -5; onDestroy drops them all.
 */
public class ListenerQueue {

    public static final long TIMEOUT = 10 * 1000;

    private final Map<Integer, BleCallback> callbacks = new ConcurrentHashMap<>();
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
        callbacks.clear();
    }

    public void push(int seq, BleCallback callback) {
        callbacks.put(seq, callback);
        if (started) {
            handler.postDelayed(() -> {
                if (callbacks.remove(seq, callback)) {
                    callback.onFailure(-5);
                }
            }, TIMEOUT);
        }
    }

    public BleCallback pop(int seq) {
        return callbacks.remove(seq);
    }

    private static final class Holder {
        private static final ListenerQueue INSTANCE = new ListenerQueue();
    }
}
