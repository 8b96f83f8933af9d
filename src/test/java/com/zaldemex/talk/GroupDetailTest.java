package com.zaldemex.talk;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixlanex.et.model.Group;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A group's detail page: rename it, set my name in it, show its QR code, hand it to another
 * member, leave it.
 */
public class GroupDetailTest extends TalkAppTest {

    private static Group hiking() {
        return SlTalkClient.instance().getGroupHelper().getGroupByGid(30001);
    }

    @Test
    public void theGroupIsRenamedMyNameSetItsCodeShownHandedOnAndLeft() {
        openGroup("Hiking").tap("group_icon_details_black")
                .tap("item_set_group_name").type("qmui_dialog_edit_input", "Climbing").tap("OK").waitFor(2)
                .tap("item_set_my_group_name_in").type("qmui_dialog_edit_input", "Al").tap("OK").waitFor(2);
        assertEquals("Climbing", hiking().getName());
        assertTrue(texts().containsAll(List.of("Climbing", "Al")));

        host().tap("item_group_qr");
        assertTrue(((ImageView) host().find("iv_qr")).getDrawable() instanceof BitmapDrawable);
        host().back().tap("item_change_group_owner").tap("Bo").tap("Confirm").tap("Confirm").waitFor(2);
        assertEquals(10002, hiking().getCreator());
        assertNull(host().find("item_change_group_owner"));

        host().tap("Leave group").tap("Leave group").waitFor(1);
        assertNull(hiking());
    }
}
