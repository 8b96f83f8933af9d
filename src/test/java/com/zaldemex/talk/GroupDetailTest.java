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
                .tap("item_set_group_name").type("qmui_dialog_edit_input", "Climbing").tap("OK");
        assertTrue(host().until(() -> "Climbing".equals(hiking().getName())));
        host().tap("item_set_my_group_name_in").type("qmui_dialog_edit_input", "Al").tap("OK");
        assertTrue(host().shows("Climbing", "Al"));

        host().tap("item_group_qr");
        assertTrue(host().until(() -> host().find("iv_qr") instanceof ImageView
                && ((ImageView) host().find("iv_qr")).getDrawable() instanceof BitmapDrawable));
        host().back().tap("item_change_group_owner").tap("Bo").tap("Confirm").tap("Confirm");
        assertTrue(host().until(() -> hiking().getCreator() == 10002 && host().find("item_change_group_owner") == null));

        host().tap("Leave group").tap("Leave group");
        assertTrue(host().until(() -> hiking() == null));
    }
}
