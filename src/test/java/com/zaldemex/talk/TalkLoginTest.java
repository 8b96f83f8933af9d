package com.zaldemex.talk;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.fragment.tab.presenter.RecentTalkPresenter;
import com.zaldemex.intercom.ui.fragment.tab.view.RecentTalkView;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.notice.event.MessageEvent;
import com.ixlanex.et.standin.PocEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The talk service logs in with the app's user: through the account gateway with the app's
 * access token, then at the PoC server with the token the gateway gives.
 */
public class TalkLoginTest extends AppTest {

    private static void cacheUser(int userId, String accessToken) {
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.account = String.valueOf(userId);
        user.tokens = new UserInfo.Tokens();
        user.tokens.accessToken = accessToken;
        UserCache.setUserInfo(user);
    }

    @Test
    public void theTalkServiceLogsInWithTheAppUser() {
        ServerState state = AppServer.get().state();
        cacheUser(10001, state.issueTokens(state.accountById(10001)).get("accessToken"));
        MiTalkiApp.getInstance().loginSlTalk();
        TalkHost.waitFor(1500);
        assertTrue(Account.account().isOnline());
        assertEquals(2, SlTalkClient.instance().getGroupHelper().getGroupList().size());
        assertEquals("Bo", SlTalkClient.instance().getAccountHelper().getContactList().get(0).getName());
    }

    @Test
    public void theRecentTalksTabLogsInAgainWhenTheServiceGoesOffline() {
        GroupTalkTest.loggedIn();
        List<String> calls = new ArrayList<>();
        RecentTalkPresenter recent = new RecentTalkPresenter(RuntimeEnvironment.getApplication());
        recent.attachView(Views.recording(RecentTalkView.class, calls));
        PocEngine.get().connectionLost();
        TalkHost.waitFor(1500);
        assertTrue(Account.account().isOnline());
        assertEquals(3, SlTalkClient.instance().getAccountHelper().getCurOnlineStatus());
        assertTrue(calls.contains("onRecentListUpdated"));
    }

    public static final class Messages {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }
    }

    @Test
    public void anAccessTokenTheAppServerDidNotGiveIsRefused() {
        Messages messages = new Messages();
        EventBus.getDefault().register(messages);
        cacheUser(10001, "not-a-token");
        MiTalkiApp.getInstance().loginSlTalk();
        TalkHost.waitFor(1500);
        assertFalse(Account.account().isOnline());
        assertEquals(100003, messages.events.get(0).getReason());
    }
}
