package com.zaldemex.talk;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.notice.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The talk service logs in through the account gateway with the app's access token; a token the
 * app server did not give is refused.
 */
public class TalkLoginTest extends AppTest {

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
        UserInfo user = new UserInfo();
        user.userId = 10001;
        user.account = "10001";
        user.tokens = new UserInfo.Tokens();
        user.tokens.accessToken = "not-a-token";
        UserCache.setUserInfo(user);
        MiTalkiApp.getInstance().loginSlTalk();
        assertTrue(host().until(() -> !messages.events.isEmpty()));
        assertFalse(Account.account().isOnline());
        assertEquals(100003, messages.events.get(0).getReason());
    }
}
