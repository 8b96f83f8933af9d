/*
 * Drives the address book from the Talk tab after the login that onTalkTab performs, asserting on
 * texts and views the host finds by id name or text. Each test starts from the same seeded data:
 * Alex's gateway, the friends Bo and Cy, Dana's (10004) pending request and the groups. One test
 * binds a radio through DeviceStandIn and BleHost before opening the book. Another reaches into
 * the contact list's RecyclerView and rebinds one row by hand, using showsRed to see whether a
 * picture survives the row's reuse.
 */
package com.zaldemex.talk;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.model.User;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ble.BleHost;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.activity.UserInfoActivity;
import com.zaldemex.intercom.ui.talk.adapter.ContactAdapter;
import com.zaldemex.intercom.ui.talk.entity.ItemAdapterEntity;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import standin.device.DeviceStandIn;

/**
 * The address book: my bound devices, then the friends under their initials (the index bar jumps
 * to one), search over friends and groups, and the new-friend requests (their dot goes out once
 * they are opened); a network radio the user binds is found there and opens its profile.
 */
public class ContactsTest extends TalkAppTest {

    @Test
    public void theAddressBookListsSearchesAndAcceptsARequest() {
        onTalkTab().tap("svg_icon_person_msg");
        assertTrue(host().shows("Gateway 1", "Cy", "Contacts: 2"));
        List<String> book = texts();
        // The sublist starts at "My devices" so nothing above the list counts; the expected order
        // is the devices section, then the friends under their initials, then the count footer.
        assertEquals(List.of("My devices", "Gateway 1", "Members", "A", "Alex", "B", "Bo", "C", "Cy", "Contacts: 2"),
                book.subList(book.indexOf("My devices"), book.size()));
        // The bar is held, checked and released before the search, so the press does not stay open
        // through the later steps.
        host().press("qib_right_index_bar");
        assertTrue(texts().contains("B"));
        host().release("qib_right_index_bar");

        // Search matches lowercase fragments: "cy" finds Cy under Friends, "hik" finds Hiking
        // under Group with its member count. The empty text restores the full book before the
        // request checks.
        host().type("et_search", "cy");
        assertTrue(host().shows("Friends", "Cy"));
        host().type("et_search", "hik");
        assertTrue(host().shows("Group", "Hiking", "3 members"));
        host().type("et_search", "");

        // Dana's request lights the New friends dot until it is opened
        assertNotNull(host().find("tv_apply_red_point"));
        // Opening New friends is what clears the dot; the last line polls with until because the
        // dot can go after returning to the book.
        host().tap("New friends");
        assertTrue(host().shows("Dana", "Accept"));
        host().tap("Accept");
        assertTrue(host().shows("Accepted"));
        host().back();
        // Once accepted, Dana gets her own D section in the book.
        assertTrue(host().shows("D", "Dana"));
        assertTrue(host().until(() -> host().find("tv_apply_red_point") == null));
    }

    @Test
    public void danasRequestIsInTheInvitationList() {
        onTalkTab().tap("svg_icon_person_msg");
        assertTrue(host().shows("New friends"));
        // The invitation list fills asynchronously, so until waits for exactly one entry before
        // get(0) reads its account.
        assertTrue(host().until(() -> ContactManager.instance().getContactInvitationsList().size() == 1));
        assertEquals("10004", ContactManager.instance().getContactInvitationsList().get(0).getInviteAccount());
    }

    @Test
    public void aBoundRadioIsFoundAndOpensItsProfile() {
        // Radio 33 is installed first; the Devices tab needs all four permissions granted in one
        // step before BleHost.add offers it to the scan.
        DeviceStandIn.install(host().app(), 33);
        onTalkTab().tap("Devices").grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BleHost.add(host(), 33);
        assertTrue(host().shows("Radio 33"));

        host().tap("Talk").tap("svg_icon_person_msg");
        assertTrue(host().shows("My devices", "Gateway 1", "Radio 33"));
        host().type("et_search", "radio");
        assertTrue(host().shows("Radio 33"));
        // Waiting on the row count, not only the text, lets the search list settle before the tap.
        assertTrue(host().until(() -> rows("rv_search_list") == 2));
        host().tap("Radio 33");
        assertTrue(host().until(() -> host().current() instanceof UserInfoActivity));
        assertTrue(host().shows("Radio 33"));
    }

    /**
     * Reads the grid's first ImageView and compares its bitmap's centre pixel with Color.RED, for
     * example (32, 32) of a 64x64 picture. It is false for an empty grid or a drawable that is not
     * a BitmapDrawable.
     */
    private static boolean showsRed(ViewGroup grid) {
        Drawable shown = grid.getChildCount() == 0 ? null : ((ImageView) grid.getChildAt(0)).getDrawable();
        Bitmap b = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
        return b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.RED;
    }

    @Test
    public void aDeviceWithoutItsNetworkRecordDoesNotKeepTheAvatarOfTheRowItReuses() {
        onTalkTab().tap("svg_icon_person_msg");
        assertTrue(host().shows("Cy"));
        View row = host().find("Cy");
        // getChildViewHolder needs the list's direct child, so the loop climbs from the name's
        // text view to the row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) list.getChildViewHolder(row);
        int at = holder.getAdapterPosition();
        // The adapter position counts header views; subtracting getHeaderLayoutCount gives the
        // index into getData(). For example, position 5 with 2 headers is item 3.
        int item = at - adapter.getHeaderLayoutCount();
        ViewGroup grid = row.findViewById(R.id.iv_contact_avatar);

        // Cy's picture is red; the row is then reused for a device the database has no network record of
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        ((User) adapter.getItem(item).getData()).setAvatar(AppServer.get().url() + "/files/"
                + AppServer.get().state().storeFile("cy.png", "image/png", png.toByteArray()));
        adapter.onBindViewHolder(holder, at);
        assertTrue(host().until(() -> showsRed(grid)));
        // The same holder is rebound to a type-3 item wrapping an empty DeviceModel. The check
        // passes only when the grid holds one picture that is not red, so Cy's picture did not
        // carry over.
        adapter.getData().set(item, new ItemAdapterEntity<>(3, new DeviceModel()));
        adapter.onBindViewHolder(holder, at);
        assertTrue(host().until(() -> grid.getChildCount() == 1 && !showsRed(grid)));
    }
}
