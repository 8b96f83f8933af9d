package com.zaldemex.intercom.device.common.util;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus for the device part: managers post events from any thread, screens receive
 * them on the main thread, keyed by the subscriber so one unsubscribe drops all of its handlers.
 */
public class RxBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return Holder.INSTANCE;
    }

    /**
     * A null event is dropped (the subject does not carry null).
     */
    public void post(Object event) {
        if (event != null) {
            bus.onNext(event);
        }
    }

    /**
     * Delivers every later event of eventType to action on the main thread until
     * unsubscribe(subscriber). An exception in action is logged and the subscription stays.
     */
    public <T> void addSubscribe(Object subscriber, Class<T> eventType, Consumer<T> action) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.get(subscriber);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                subscriptions.put(subscriber, disposables);
            }
        }
        disposables.add(bus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    try {
                        action.accept(event);
                    } catch (Exception e) {
                        android.util.Log.e("RxBus", "subscriber of " + eventType.getSimpleName() + " failed", e);
                    }
                }));
    }

    public void unsubscribe(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static final class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }
}
