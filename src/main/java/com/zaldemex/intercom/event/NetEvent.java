package com.zaldemex.intercom.event;

/**
 * Sticky EventBus event of the network state: net is true when connected.
 */
public class NetEvent {
    private final boolean net;

    public NetEvent(boolean net) {
        this.net = net;
    }

    public boolean isNet() {
        return net;
    }

    @Override
    public String toString() {
        return "NetEvent{" + "net=" + net + '}';
    }
}
