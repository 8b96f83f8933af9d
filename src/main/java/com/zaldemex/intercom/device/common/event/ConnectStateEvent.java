/*
 * Reports a connection state, optionally with the MAC address of the device it applies to.
 */
package com.zaldemex.intercom.device.common.event;

public class ConnectStateEvent {
    /**
     * Values 0 and 2 mark disconnected and connected, and neither field is final.
     */
    public static int STATE_DISCONNECTED = 0;
    public static int STATE_CONNECTED = 2;

    private String mac;
    private final int state;

    /**
     * Leaves mac null.
     */
    public ConnectStateEvent(int state) {
        this.state = state;
    }

    public ConnectStateEvent(int state, String mac) {
        this.mac = mac;
        this.state = state;
    }

    public String getMac() {
        return mac;
    }

    public int getState() {
        return state;
    }
}
