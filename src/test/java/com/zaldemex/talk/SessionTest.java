package com.zaldemex.talk;

import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.talk.presenter.SessionTalkPresenter;
import com.zaldemex.intercom.ui.talk.view.SessionTalkView;
import com.zaldemex.talk.event.NewSessionInviteEvent;
import com.zaldemex.talk.helper.SessionHelper;
import com.zaldemex.talk.listener.OnSessionListener;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.standin.PocEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Temporary sessions: the user calls members, another member calls the user; as the session
 * screen's presenter and the invite dialog join them to the session helper.
 */
public class SessionTest extends AppTest {
    private final List<String> helperCalls = new ArrayList<>();
    private final List<String> screenCalls = new ArrayList<>();
    private final List<Object> invites = new ArrayList<>();

    @Before
    public void logIn() {
        GroupTalkTest.loggedIn();
        SlTalkClient.instance().getSessionHelper().addListener(Views.recording(OnSessionListener.class, helperCalls));
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void on(NewSessionInviteEvent event) {
        invites.add(event);
    }

    private SessionTalkPresenter screen() {
        SessionHelper sessions = SlTalkClient.instance().getSessionHelper();
        SessionTalkPresenter presenter = new SessionTalkPresenter(RuntimeEnvironment.getApplication(), sessions.getPreSessionEvent());
        presenter.attachView(Views.recording(SessionTalkView.class, screenCalls));
        return presenter;
    }

    @Test
    public void aCalledMemberAcceptsTheyTalkAndTheSessionEnds() {
        SessionHelper sessions = SlTalkClient.instance().getSessionHelper();
        assertTrue(sessions.createSessionGroup("10002"));
        TalkHost.settle();
        assertTrue(helperCalls.contains("onStartSessionSuccess"));
        assertTrue(sessions.getPreSessionEvent().isMySession());
        SessionTalkPresenter presenter = screen();
        presenter.acceptSession();
        TalkHost.waitFor(600);
        assertTrue(screenCalls.contains("onAcceptSessionSuccess"));
        assertEquals(2, sessions.getPreSessionEvent().getStatus());

        Group session = SlTalkClient.instance().getGroupHelper().getCurrentGroup();
        assertEquals(Group.GROUP_SESSION, session.getType());
        assertTrue(session.requestMic());
        TalkHost.waitFor(300);
        assertTrue(session.releaseMic());
        TalkHost.settle();
        assertTrue(screenCalls.toString(), screenCalls.contains("onSelfStartTalkSuccess"));

        presenter.stopSession();
        TalkHost.settle();
        assertNull(SlTalkClient.instance().getGroupHelper().getCurrentGroup());
        assertNull(SlTalkClient.instance().getGroupHelper().getGroupByGid(session.getGid()));
    }

    @Test
    public void aMemberWhoRefusesEndsTheCall() {
        assertTrue(SlTalkClient.instance().getSessionHelper().createSessionGroup("10003"));
        TalkHost.settle();
        SessionTalkPresenter presenter = screen();
        TalkHost.waitFor(600);
        assertTrue(helperCalls.contains("onSessionGroupFinish"));
        assertFalse(screenCalls.contains("onAcceptSessionSuccess"));
        presenter.detachView();
    }

    @Test
    public void anInviteIsAcceptedFromTheDialog() {
        PocEngine.get().memberInvite(10002);
        TalkHost.settle();
        assertEquals(1, invites.size());
        SessionHelper sessions = SlTalkClient.instance().getSessionHelper();
        assertFalse(sessions.getPreSessionEvent().isMySession());

        SessionTalkPresenter presenter = screen();
        presenter.acceptSession();
        TalkHost.settle();
        assertTrue(screenCalls.contains("onAcceptSessionSuccess"));
        assertEquals(Group.GROUP_SESSION, SlTalkClient.instance().getGroupHelper().getCurrentGroup().getType());
        presenter.detachView();
    }

    @Test
    public void aRefusedInviteEndsTheSession() {
        PocEngine.get().memberInvite(10002);
        TalkHost.settle();
        SlTalkClient.instance().getSessionHelper().getPreSessionEvent().refuse(SessionHelper.REFUSE_SEASON);
        TalkHost.settle();
        assertTrue(helperCalls.contains("onSessionGroupFinish"));
        assertNull(SlTalkClient.instance().getSessionHelper().getPreSessionEvent());
    }
}
