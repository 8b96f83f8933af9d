/*
 * Stores channel models through FrequencyHelp and custom channel groups through
 * CustomFrequencyGroupHelp, then reads them back by group seq and by type. A channel is keyed by
 * its seq and type, so a second insert of the same pair updates the stored row. One call saves,
 * renames or deletes a group, with the action value picking the branch, and a delete also removes
 * the group's custom channels from the channel table.
 */
package com.zaldemex.intercom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldemex.help.CustomFrequencyGroupHelp;
import com.zaldemex.help.FrequencyHelp;
import com.zaldemex.intercom.models.FrequencyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A device's channel list and its custom channel groups, kept through FrequencyHelp and
 * CustomFrequencyGroupHelp (20 custom channels per group seq).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {


    /**
     * Receive and send frequencies are equal and given in hertz, and the name is only a label.
     */
    private static FrequencyModel channel(int seq, int type, int rxFreq) {
        FrequencyModel channel = new FrequencyModel();
        channel.setChannelSeq(seq);
        channel.setChannelType(type);
        channel.setReceiveFreq(rxFreq);
        channel.setSendFreq(rxFreq);
        channel.setChannelName("ch" + seq);
        return channel;
    }

    /**
     * The action picks what delOrUpdateFrequencyAndGroup does; in these tests 0 adds a group, 1
     * renames it and 2 deletes it.
     */
    private static CustomFrequencyGroup group(int seq, String name, int action) {
        CustomFrequencyGroup group = new CustomFrequencyGroup();
        group.setSeq(seq);
        group.setName(name);
        group.setAction(action);
        return group;
    }

    @Test
    public void channelsAreStoredOncePerSeqAndTypeAndReadBackByGroup() {
        // With 20 channels per group, seqs 21 and 40 both fall in group 2, while 41 is the first
        // seq past it and so is left out of group 2's list.
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(21, 2, 438_500_000));
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(40, 2, 439_000_000));
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(41, 2, 439_500_000));
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(1, 3, 409_750_000));
        // the same seq and type again updates the stored channel
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(21, 2, 430_125_000));

        // There are four rows, not five, because the second insert for seq 21 and type 2 replaced
        // the first.
        assertEquals(4, FrequencyHelp.INSTANCE.queryAllFrequency().size());
        // Order within the group is not relied on, so the check below picks seq 21 by value.
        List<FrequencyModel> group2 = FrequencyHelp.INSTANCE.queryCustomFrequencyBySeq(2);
        assertEquals(2, group2.size());
        FrequencyModel first = group2.get(0).getChannelSeq() == 21 ? group2.get(0) : group2.get(1);
        // Hertz are shown as MHz with four decimals, so 430 125 000 reads 430.1250, the updated
        // value rather than the first 438 500 000.
        assertEquals("430.1250", first.getDisplayReceiveFreq());
        // queryDefaultFrequency(3) finds the one type 3 channel.
        assertEquals(1, FrequencyHelp.INSTANCE.queryDefaultFrequency(3).size());

        // clean removes every stored channel, whatever its type.
        FrequencyHelp.INSTANCE.clean();
        assertEquals(0, FrequencyHelp.INSTANCE.queryAllFrequency().size());
    }

    @Test
    public void groupsAreAddedRenamedAndDeletedWithTheirCustomChannels() {
        // Group 2 is added before group 1, yet the list read below puts seq 1 first.
        CustomFrequencyGroupHelp.INSTANCE.delOrUpdateFrequencyAndGroup(group(2, "Hike", 0));
        CustomFrequencyGroupHelp.INSTANCE.delOrUpdateFrequencyAndGroup(group(1, "Base", 0));
        // Action 1 on an existing seq renames that group instead of adding a third one.
        CustomFrequencyGroupHelp.INSTANCE.delOrUpdateFrequencyAndGroup(group(2, "Trail", 1));
        List<CustomFrequencyGroup> groups = CustomFrequencyGroupHelp.INSTANCE.queryCustomFrequencyGroupList();
        assertEquals(2, groups.size());
        assertEquals(1, groups.get(0).getSeq());
        assertEquals("Trail", groups.get(1).getName());

        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(25, 2, 438_500_000));
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(26, 4, 438_600_000));
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel(27, 3, 438_700_000));
        // Action 2 deletes group 2 by its seq alone, so no name is passed.
        CustomFrequencyGroupHelp.INSTANCE.delOrUpdateFrequencyAndGroup(group(2, null, 2));

        assertEquals(1, CustomFrequencyGroupHelp.INSTANCE.queryCustomFrequencyGroupList().size());
        // only the group's custom channels go; the type 3 channel in its range stays
        List<FrequencyModel> left = FrequencyHelp.INSTANCE.queryCustomFrequencyBySeq(2);
        // Of the three channels with seqs 25 to 27 in group 2's range, the type 2 and type 4 rows
        // were deleted and only the type 3 row remains.
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getChannelType());
        // findCustomFrequency answers null after the group delete.
        assertNull(AppDatabase.getInstance().getFrequencyDao().findCustomFrequency());
    }
}
