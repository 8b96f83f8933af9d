/*
 * Four kinds of SDK answer events arrive on the main thread. Each one is passed unchanged to the
 * same-named method of every listener. Nothing is filtered, kept or combined, so a listener sees
 * only answers posted after it was added.
 */
package com.zaldemex.talk.helper;

import com.zaldemex.talk.listener.OnResultListener;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The talk service's answers to requests (create, invite, remove, transfer, rename, …), handed
 * to the OnResultListeners on the main thread.
 */
public class ResultHelper {
    /**
     * A HashSet keeps a listener once however often it is added, and gives no fixed call order.
     */
    private final Set<OnResultListener> listeners = new HashSet<>();

    public ResultHelper() {
        // Registering in the constructor starts delivery as soon as the helper exists. EventBus
        // needs these subscriber methods to be public.
        EventBus.getDefault().register(this);
    }

    public void addListener(OnResultListener listener) {
        // Null is ignored, so the loops never call through a null entry.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnResultListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ResultEvent event) {
        // A copy is iterated so that a listener may remove itself inside its callback without
        // breaking the loop.
        for (OnResultListener listener : new ArrayList<>(listeners)) {
            listener.onResultEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestResultEvent(RequestResultEvent event) {
        for (OnResultListener listener : new ArrayList<>(listeners)) {
            listener.onRequestResultEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteGroupAckEvent(InviteGroupAckEvent event) {
        for (OnResultListener listener : new ArrayList<>(listeners)) {
            listener.onInviteGroupAckEvent(event);
        }
    }

    /**
     * Like the three handlers above, this one passes the event on with no check of its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent event) {
        for (OnResultListener listener : new ArrayList<>(listeners)) {
            listener.onCreateGroupLimitAccountsEvent(event);
        }
    }
}
