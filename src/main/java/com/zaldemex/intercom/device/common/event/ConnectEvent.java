package com.zaldemex.intercom.device.common.event;

/**
 * Outcome of a connection attempt, posted on RxBus. connectStatus: 1 allowed, 2 refused,
 * 3 waiting for the user to confirm on the device, 4 low power, 6 timeout, 7 failed,
 * 8 authentication failed, 0 disconnected. mac is null when the sender does not know it.
 */
public class ConnectEvent {

    private String mac;
    private final int connectStatus;

    public ConnectEvent(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public ConnectEvent(String mac, int connectStatus) {
        this.mac = mac;
        this.connectStatus = connectStatus;
    }

    public String getMac() {
        return mac;
    }

    public int getConnectStatus() {
        return connectStatus;
    }
}
