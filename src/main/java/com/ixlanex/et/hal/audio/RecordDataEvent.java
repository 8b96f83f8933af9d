/*
 * Carries a chunk of recorded bytes over the default EventBus. post builds the event, stamps it
 * with the elapsed-realtime clock at creation, and hands it to every subscriber of this type.
 */
package com.ixlanex.et.hal.audio;

import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

public class RecordDataEvent {
    private byte[] data;
    private int index;
    private int lenght;
    private long time;

    private RecordDataEvent() {
        this.time = SystemClock.elapsedRealtime();
    }

    public static void post(byte[] b, int index, int lenght) {
        RecordDataEvent eventBusType = new RecordDataEvent();
        // The array is stored by reference, not copied, so later writes by the caller are visible
        // to subscribers.
        eventBusType.data = b;
        eventBusType.index = index;
        eventBusType.lenght = lenght;
        EventBus.getDefault().post(eventBusType);
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getLenght() {
        return lenght;
    }

    public long getTime() {
        return time;
    }
}
