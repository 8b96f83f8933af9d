/*
 * Speech and playback callbacks. Own speech, other members' speech and live playback report
 * through a SpeakEvent, while history playback start and stop pass only the message id.
 */
package com.zaldemex.talk.listener;

import com.ixlanex.et.notice.event.SpeakEvent;

/**
 * 按键监听
 * <p>
 * 包括 播放和录音监听 开始、停止
 */
public interface OnMediaListener {
    void onSelfSpeakStarted(final SpeakEvent event);

    void onSelfSpeakError(final SpeakEvent event);

    void onSelfSpeakStopped(final SpeakEvent event);

    void onMemberSpeakStarted(final SpeakEvent event);

    void onMemberSpeakStopped(final SpeakEvent event);

    void onPlayingStart(final SpeakEvent event);

    void onPlayingSop(final SpeakEvent event);

    void onPlayingHistoryStart(final long msgId);

    void onPlayingHistoryStop(final long msgId);
}
