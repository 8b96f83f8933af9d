/*
 * Keeps an ordered observer list with no nulls or duplicates, guarded by locking on the list
 * itself; subclasses read it through getObservers to dispatch events.
 */
package com.zaldemex.ble.framework;

import java.util.ArrayList;
import java.util.List;

public class FyObservableList<T> {
    protected final ArrayList<T> mObservers = new ArrayList<>();

    public void registerObserver(T observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // contains uses equals, so registering an equal observer twice adds it once, and a
            // single unregister removes it.
            if (mObservers.contains(observer)) {
                return;
            }
            mObservers.add(observer);
        }
    }

    public void unregisterObserver(T observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // Only the first equal entry is removed; unknown observers are ignored.
            int index = mObservers.indexOf(observer);
            if (index == -1) {
                return;
            }
            mObservers.remove(index);
        }
    }

    public List<T> getObservers() {
        return getObservers(true);
    }

    /**
     * With copy false the live list itself is returned, and callers must synchronize on it
     * themselves.
     */
    protected List<T> getObservers(boolean copy) {
        if (copy) {
            synchronized (mObservers) {
                return new ArrayList<>(mObservers);
            }
        }
        return mObservers;
    }
}
