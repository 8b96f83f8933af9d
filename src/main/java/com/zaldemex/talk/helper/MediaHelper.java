/*
 * Both event handlers walk the same listener set, and either one reaches every listener registered
 * at that moment. A SpeakEvent is routed by its speak type to one callback per listener, and that
 * callback gets the whole event. A HistoryAudioPlayEvent goes to a start or a stop callback with
 * only its speech id. Add and remove calls can happen between events, and each handler reads the
 * set as it stands when the event arrives.
 */
package com.zaldemex.talk.helper;

import com.zaldemex.talk.listener.OnMediaListener;
import com.ixlanex.et.notice.event.HistoryAudioPlayEvent;
import com.ixlanex.et.notice.event.SpeakEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Talking and listening: the user's own talk, other members' talks, the sound being played and
 * history playback, handed to the screens' OnMediaListeners on the main thread.
 */
public class MediaHelper {
    /**
     * A HashSet, so a listener added twice is kept once, and listeners are called in no fixed
     * order.
     */
    private final Set<OnMediaListener> listeners = new HashSet<>();

    public MediaHelper() {
        // Registering here means a MediaHelper receives events from the moment it is built.
        // EventBus only delivers to public @Subscribe methods like the ones below.
        EventBus.getDefault().register(this);
    }

    public void addListener(OnMediaListener listener) {
        // A null listener is dropped, so the loops below never call through null.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnMediaListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeakEvent(SpeakEvent event) {
        // Looping over a copy lets a callback add or remove listeners without a
        // ConcurrentModificationException on the set.
        for (OnMediaListener listener : new ArrayList<>(listeners)) {
            // A speak type not named in this switch reaches no callback.
            switch (event.getSpeakType()) {
                case STARTED:
                    listener.onSelfSpeakStarted(event);
                    break;
                case STOPED:
                    listener.onSelfSpeakStopped(event);
                    break;
                case ERROR:
                    listener.onSelfSpeakError(event);
                    break;
                case MEMBER_STARTED:
                    listener.onMemberSpeakStarted(event);
                    break;
                case MEMBER_STOPED:
                    listener.onMemberSpeakStopped(event);
                    break;
                case START_PLAYING:
                    listener.onPlayingStart(event);
                    break;
                case STOP_PLAYING:
                    listener.onPlayingSop(event);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryAudioPlayEvent(HistoryAudioPlayEvent event) {
        for (OnMediaListener listener : new ArrayList<>(listeners)) {
            // isPlaying chooses between the start and stop callbacks. Neither callback gets the
            // event itself.
            if (event.isPlaying()) {
                listener.onPlayingHistoryStart(event.getSID());
            } else {
                listener.onPlayingHistoryStop(event.getSID());
            }
        }
    }
}
