/*
 * Receives messages that other parts of the talk service push over EventBus, turns each message's
 * JSON into a model chosen by the message type, and hands that model to the registered listeners
 * on the main thread. For a speech-info message it also fills in the body and word, stores the row
 * in the talk database and updates the recent-talk state before any listener runs. Registration
 * with EventBus happens in the constructor, so events are received from the moment an instance
 * exists.
 */
package com.zaldemex.talk.helper;

import com.google.gson.Gson;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.database.TalkDatabase;
import com.zaldemex.talk.listener.OnExternalMsgListener;
import com.zaldemex.talk.message.ExternalMsgType;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.ServiceMsgModel;
import com.ixlanex.et.notice.event.ExternalMsgEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages pushed through the talk service (ExternalMsgEvent): group history lines from the
 * history service (SPEECH_INFO), platform and device pushes (SERVICE_GROUP_CHANGE) and the
 * results of a dispatcher's operations (MODE_OPERATOR). History lines are kept in the talk
 * database and shown in the recent-talk list.
 */
public class ExternalMsgHelper {
    /**
     * A HashSet, so a listener added twice is called once, and listeners are called in no set
     * order.
     */
    private final Set<OnExternalMsgListener> listeners = new HashSet<>();
    private final RecentEventHelper recentEventHelper;
    private final Gson gson = new Gson();

    public ExternalMsgHelper(RecentEventHelper recentEventHelper) {
        this.recentEventHelper = recentEventHelper;
        EventBus.getDefault().register(this);
    }

    public void addListener(OnExternalMsgListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnExternalMsgListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExternalMsgEvent(ExternalMsgEvent event) {
        // A message with no data is dropped before any parsing.
        if (event.getData() == null) {
            return;
        }
        switch (event.getType()) {
            case ExternalMsgType.SPEECH_INFO: {
                // Gson throws on malformed JSON, and that exception escapes this subscriber. The
                // history line is completed, then stored, then passed to the recent-talk helper,
                // and only after that do listeners see it.
                HistoryMsgModel msg = gson.fromJson(event.getData(), HistoryMsgModel.class);
                SlTalkClient.setHistoryMsgModelBodyAndWord(msg);
                TalkDatabase.getInstance().getHistoryMsgDao().insert(msg);
                recentEventHelper.onHistoryMsg(msg);
                // Listeners are called from a copy of the set, so a listener that removes itself
                // during the callback causes no ConcurrentModificationException.
                for (OnExternalMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onGroupHistoryExternalMsgEvent(msg);
                }
                break;
            }
            case ExternalMsgType.SERVICE_GROUP_CHANGE: {
                ServiceMsgModel msg = gson.fromJson(event.getData(), ServiceMsgModel.class);
                for (OnExternalMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onServiceExternalMsgEvent(msg);
                }
                break;
            }
            case ExternalMsgType.MODE_OPERATOR: {
                OperatorMsgModel msg = gson.fromJson(event.getData(), OperatorMsgModel.class);
                for (OnExternalMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onOperatorExternalMsgEvent(msg);
                }
                break;
            }
            // Message types not handled here are ignored.
            default:
                break;
        }
    }
}
