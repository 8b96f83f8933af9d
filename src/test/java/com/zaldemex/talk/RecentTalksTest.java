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
        assertTrue(texts().containsAll(java.util.List.of("Current talk", "Hiking")));

        host().longTap("Hiking").tap("Stop listening automatically");
        assertEquals(0, current());
        assertTrue(texts().contains("Recent talks"));
        host().longTap("Hiking").tap("Listen automatically");
        assertEquals(30001, current());

        host().waitFor(2.5).tap("Hiking");
        assertEquals(TalkActivity.class, host().current().getClass());
        host().back().longTap("Hiking").tap("Delete").waitFor(0.3);
        assertNull(host().find("Hiking"));
        assertTrue(texts().contains("No recent talks"));
    }
}
