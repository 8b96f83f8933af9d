package com.zaldemex.talk;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.talk.entity.TalkMessagesAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.presenter.TalkPresenter;
import com.zaldemex.intercom.ui.talk.view.TalkView;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.standin.PocEngine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Talking in a group through the talk screen's presenter: the user holds to talk, another member
 * talks, the talks are in the group's history and one is played back.
 */
public class GroupTalkTest extends AppTest {

    /**
     * The talk screen as the presenter sees it.
     */
    static final class Screen implements TalkView, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final List<String> calls = new ArrayList<>();
        final List<Member> online = new ArrayList<>();

        Screen() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override public void onMsgHaveMore() { }
        @Override public void onMsgNoMore() { }
        @Override public void onMsgLessThanOnePage() { }
        @Override public void onFirstDataLoaded() { }
        @Override public void onMoreDataLoaded(List<TalkMessagesAdapterMultipleEntity> list) { }
        @Override public void onJustRefreshMessageAdapter() { }
        @Override public void onOnlineMembersChanged(ArrayList<Member> memberInfos) {
            online.clear();
            online.addAll(memberInfos);
        }
        @Override public void onJoinGroupSuccess(Group group) { calls.add("joined"); }
        @Override public void onJoinGroupFail() { calls.add("join failed"); }
        @Override public void onLeaveGroup() { }
        @Override public void onGroupInfoUpdated(Group group) { }
        @Override public void onMessageListWillChange(ArrayList<TalkMessagesAdapterMultipleEntity> list) { }
        @Override public void onTalkBusying() { }
        @Override public void onSelfStartTalkSuccess() { calls.add("talking"); }
        @Override public void onSelfStopTalkSuccess() { calls.add("stopped"); }
        @Override public void onPlayHistoryAudioDownloading() { calls.add("downloading"); }
        @Override public void onPlayHistoryAudioDownloadSuccess() { calls.add("downloaded"); }
        @Override public void onPlayHistoryAudioDownloadFail() { calls.add("download failed"); }
        @Override public void onPlayHistoryStatus(long localAudioId, int mark) { calls.add("playing " + mark); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    /**
     * The app's user logged in to the app server and, as the app does next, to the talk service.
     */
    static void loggedIn() {
        ServerState state = AppServer.get().state();
        UserInfo user = new UserInfo();
        user.userId = 10001;
        user.account = "10001";
        user.tokens = new UserInfo.Tokens();
        user.tokens.accessToken = state.issueTokens(state.accountById(10001)).get("accessToken");
        UserCache.setUserInfo(user);
        MiTalkiApp.getInstance().loginSlTalk();
        TalkHost.waitFor(1500);
    }

    private static TalkPresenter open(Screen screen, long gid) {
        Group group = SlTalkClient.instance().getGroupHelper().getGroupByGid(gid);
        TalkPresenter presenter = new TalkPresenter(RuntimeEnvironment.getApplication(), group, null);
        presenter.attachView(screen);
        presenter.setLifecycle(screen.getLifecycle());
        presenter.joinGroup();
        presenter.loadFirstData();
        TalkHost.waitFor(500);
        return presenter;
    }

    private static TalkMessagesAdapterMultipleEntity last(TalkPresenter presenter, int type) {
        TalkMessagesAdapterMultipleEntity found = null;
        for (TalkMessagesAdapterMultipleEntity entity : presenter.getMsgAdapterList()) {
            if (entity.getType() == type) {
                found = entity;
            }
        }
        return found;
    }

    @Test
    public void holdToTalkAndTheTalkIsInTheHistory() {
        loggedIn();
        Screen screen = new Screen();
        TalkPresenter presenter = open(screen, 30001);
        assertEquals("joined", screen.calls.get(0));
        assertEquals(2, screen.online.size());

        Group hiking = SlTalkClient.instance().getGroupHelper().getCurrentGroup();
        assertTrue(hiking.requestMic());
        TalkHost.waitFor(1200);
        assertTrue(hiking.releaseMic());
        TalkHost.waitFor(300);

        assertTrue(screen.calls.contains("talking"));
        assertTrue(screen.calls.contains("stopped"));
        TalkMessagesAdapterMultipleEntity own = last(presenter, 102);
        assertEquals(1, own.getAudioState());
        assertNotNull(own.getHistoryEntity());
        assertTrue(own.getAudioDuration() >= 1000);
    }

    @Test
    public void anotherMembersTalkIsHeardAndPlayedBack() {
        loggedIn();
        Screen screen = new Screen();
        TalkPresenter presenter = open(screen, 30001);
        assertTrue(PocEngine.get().memberTalk(10002, 30001, 1));
        TalkHost.settle();
        assertEquals(3, last(presenter, 101).getAudioState());
        assertFalse(SlTalkClient.instance().getGroupHelper().getCurrentGroup().requestMic());

        TalkHost.waitFor(1500);
        TalkMessagesAdapterMultipleEntity heard = last(presenter, 101);
        assertNotNull(heard.getHistoryEntity());
        presenter.playHistoryAudio(heard);
        TalkHost.waitFor(600);
        assertEquals(List.of("downloading", "downloaded", "playing 2"),
                screen.calls.subList(screen.calls.indexOf("downloading"), screen.calls.size()));
        TalkHost.waitFor(1200);
        assertEquals("playing 1", screen.calls.get(screen.calls.size() - 1));
    }
}
