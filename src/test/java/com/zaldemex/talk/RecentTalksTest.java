package com.zaldemex.talk;

import com.zaldemex.intercom.ui.talk.TalkActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Recent talks: the group opened last leads the list while it is monitored; a long press stops
 * and starts monitoring it or deletes its row; a tap opens its talk screen.
 */
public class RecentTalksTest extends TalkAppTest {

    private static long current() {
        com.ixlanex.et.model.Group g = SlTalkClient.instance().getGroupHelper().getCurrentGroup();
        return g == null ? 0 : g.getGid();
    }

    @Test
    public void aRecentTalkIsMonitoredUnmonitoredOpenedAndDeleted() {
        openGroup("Hiking").back().back().back();
        assertTrue(host().shows("Current talk", "Hiking"));

        host().longTap("Hiking").tap("Stop listening automatically");
        assertTrue(host().until(() -> current() == 0));
        assertTrue(host().shows("Recent talks"));
        host().longTap("Hiking").tap("Listen automatically");
        assertTrue(host().until(() -> current() == 30001));

        // taps open a talk 2.5 s after the list is built
        host().waitFor(2.5).tap("Hiking");
        assertTrue(host().until(() -> host().current() instanceof TalkActivity));
        host().back().longTap("Hiking").tap("Delete");
        assertTrue(host().shows("No recent talks"));
        assertNull(host().find("Hiking"));
    }
}
