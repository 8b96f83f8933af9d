/*
 * View callbacks for a group talk screen: paging state of the message history (more, none, under
 * one page) and loaded pages, online members, joining, leaving and group info, own talk start and
 * stop, and download and playback status of history audio.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;
import com.zaldemex.intercom.ui.talk.entity.TalkMessagesAdapterMultipleEntity;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;

import java.util.ArrayList;
import java.util.List;

public interface TalkView extends BaseView {

    void onMsgHaveMore();

    void onMsgNoMore();

    void onMsgLessThanOnePage();

    void onFirstDataLoaded();

    void onMoreDataLoaded(List<TalkMessagesAdapterMultipleEntity> list);

    void onJustRefreshMessageAdapter();

    void onOnlineMembersChanged(ArrayList<Member> memberInfos);

    void onJoinGroupSuccess(Group group);

    void onJoinGroupFail();

    void onLeaveGroup();

    void onGroupInfoUpdated(Group group);

    void onMessageListWillChange(ArrayList<TalkMessagesAdapterMultipleEntity> list);

    void onTalkBusying();

    void onSelfStartTalkSuccess();

    void onSelfStopTalkSuccess();

    void onPlayHistoryAudioDownloading();

    void onPlayHistoryAudioDownloadSuccess();

    void onPlayHistoryAudioDownloadFail();

    void onPlayHistoryStatus(long localAudioId, int mark);
}
