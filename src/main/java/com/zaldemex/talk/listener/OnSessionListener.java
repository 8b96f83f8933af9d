/*
 * Session callbacks: a failed start reports only an int result, while success, finish and general
 * changes carry a GroupSessionEvent. Timeout has no data, and removal gets a GroupRemovedEvent.
 */
package com.zaldemex.talk.listener;

import com.ixlanex.et.notice.event.GroupRemovedEvent;
import com.ixlanex.et.notice.event.GroupSessionEvent;

public interface OnSessionListener {
    void onStartSessionError(int result);

    void onStartSessionSuccess(GroupSessionEvent event);

    void onSessionGroupFinish(GroupSessionEvent event);

    void onSessionGroupTimeout();

    void onGroupSessionEvent(GroupSessionEvent event);

    void onSessionGroupBeRemoved(GroupRemovedEvent event);

}
