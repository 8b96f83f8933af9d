package com.zaldemex.blelib.callback;

import com.zaldemex.blelib.command.Commend;

/**
 * Answer to one request sent to the device, matched by the request's sequence id (ListenerQueue).
 * onFailed gets a device response code, a GATT status, or a local code: -1 not connected,
 * -4 invalid request or bad packet, -5 no answer within the timeout.
 */
public abstract class PacketListener {

    /** Time a request waits for its answer unless the caller names another. */
    public static final long DEFAULT_TIMEOUT = 10 * 1000;

    private final long timeout;

    public PacketListener() {
        this(DEFAULT_TIMEOUT);
    }

    public PacketListener(long timeoutInMills) {
        this.timeout = timeoutInMills;
    }

    public long getTimeout() {
        return timeout;
    }

    public abstract void onSuccess(Commend response);

    public abstract void onFailed(int status);
}
