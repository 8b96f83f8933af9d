/*
 * View callbacks for a live talk session: changes to the shown speaker text, accepting the
 * session, own talk start and stop, busy, finish, timeout and member list changes.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;

public interface SessionTalkView extends BaseView {

    void onSpeakContentChange(boolean isShow, String speakContent);

    void onAcceptSessionSuccess();

    void onAcceptSessionFail();

    void onSelfStartTalkSuccess();

    void onSelfStopTalkSuccess();

    void onTalkBusying();

    void onSessionGroupFinish();

    void onSessionGroupTimeout();

    void onMemberListChanged();
}
