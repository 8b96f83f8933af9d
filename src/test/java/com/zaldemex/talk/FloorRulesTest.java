package com.zaldemex.talk;

import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.SpeakEvent;
import com.ixlanex.et.standin.PocEngine;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The talk floor of a group: one speaker at a time, only in the group the user is in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FloorRulesTest {

    @Test
    public void theFloorIsRefusedWhileAnotherMemberHoldsIt() {
        Account account = TalkHost.login("10001", "talk1234");
        Group hiking = SlTalkClient.instance().getGroupHelper().getGroupByGid(30001);
        assertTrue(hiking.join());
        TalkHost.settle();

        assertTrue(PocEngine.get().memberTalk(10002, 30001, 1));
        TalkHost.settle();
        assertFalse(hiking.requestMic());

        TalkHost.waitFor(1300);
        assertTrue(hiking.requestMic());
        TalkHost.settle();
        SpeakEvent own = EventBus.getDefault().getStickyEvent(SpeakEvent.class);
        assertEquals(SpeakEvent.SpeakType.STARTED, own.getSpeakType());
        assertEquals(30001, own.getGID());
        assertTrue(account.releaseMic());
    }

    @Test
    public void aGroupTheUserIsNotInCantBeJoined() {
        TalkHost.login("10003", "talk9012");
        assertNull(SlTalkClient.instance().getGroupHelper().getGroupByGid(30002));
        Group family = new Group();
        family.setGid(30002);
        family.join();
        TalkHost.settle();
        RequestResultEvent result = EventBus.getDefault().getStickyEvent(RequestResultEvent.class);
        assertEquals(ETStatusCode.Request.ET_RR_JoinGroupAck, result.getRequest());
        assertEquals(ETStatusCode.RequestResultCode.UNEXIST, result.getRequestResultCode());
        assertNull(SlTalkClient.instance().getGroupHelper().getCurrentGroup());
    }
}
