package com.zaldemex.library.event;

/**
 * An event that carries only a code (e.g. 1 a new user registered and logged in, 2 token refresh
 * failed, 10 device bound, 11 device unbound).
 */
public class SimpleEvent {
    private final int event;

    public SimpleEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return "SimpleEvent{" + "event=" + event + '}';
    }
}
