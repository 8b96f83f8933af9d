/*
 * Works on the detail pages of the seeded groups Hiking (30001) and Family (30002), reached
 * through openGroup. Native graphics mode makes bitmaps real, so a PNG can be written and a row's
 * centre pixel read back. pickPicture answers the album request that the current page just
 * started, so it must follow the tap that opens the picker. rowShowsRed then finds the group's row
 * in a list and checks its avatar.
 */
package com.zaldemex.talk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.et.model.Group;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group's detail page: rename it, set my name in it, show its QR code, hand it to another
 * member, leave it; its avatar, a picture from the album.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupDetailTest extends TalkAppTest {

    /**
     * Returns null once the user has left Hiking, which the last test waits for.
     */
    private static Group hiking() {
        return SlTalkClient.instance().getGroupHelper().getGroupByGid(30001);
    }

    /** The album's picker (outside the app) hands back a picture. */
    private void pickPicture() throws Exception {
        Activity page = host().current();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // Checking the action makes sure the next started activity is the album picker and not
        // another page.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(host().app().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes back for the same intent with RESULT_OK and a file Uri, so the page
        // handles it as a normal pick.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The group's row in a list shows the red picture. */
    private boolean rowShowsRed(String name) {
        View row = host().find(name);
        // A missing row yields null and the method returns false, so until keeps polling while the
        // list is not yet shown.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ViewGroup grid = row == null ? null : row.findViewById(com.zaldemex.intercom.R.id.ngiv_group_avatar);
        Drawable shown = grid == null || grid.getChildCount() == 0 ? null : ((ImageView) grid.getChildAt(0)).getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) shown).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.RED;
    }

    /**
     * Alex owns Hiking, so its avatar is saved; in Family the same pick is refused and the group
     * keeps an empty avatar.
     */
    @Test
    public void theOwnerSetsTheAvatarAMemberIsRefused() throws Exception {
        openGroup("Hiking").grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .tap("group_icon_details_black").tap("Group avatar");
        pickPicture();
        assertTrue(host().shows("toast: Saved"));
        String avatar = hiking().getAvatar();
        // The URL must start with the server's files path, and its last segment, the text after
        // the final '/', must be a key in the server's stored files.
        assertTrue(avatar, avatar.startsWith(AppServer.get().url() + "/files/")
                && AppServer.get().state().files.containsKey(avatar.substring(avatar.lastIndexOf('/') + 1)));
        // The two backs return to the list that shows the group's row.
        host().waitFor(1).back().back();
        assertTrue(host().until(() -> rowShowsRed("Hiking")));

        host().tap("Family").tap("group_icon_details_black").tap("Group avatar");
        pickPicture();
        assertTrue(host().shows("toast: Could not be saved"));
        assertEquals("", SlTalkClient.instance().getGroupHelper().getGroupByGid(30002).getAvatar());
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
        // Handing Hiking to Bo takes two confirmations; afterwards creator is 10002 and the
        // change-owner item disappears from Alex's page.
        host().waitFor(1).back().tap("item_change_group_owner").tap("Bo").tap("Confirm").tap("Confirm");
        assertTrue(host().until(() -> hiking().getCreator() == 10002 && host().find("item_change_group_owner") == null));

        // The first tap opens the prompt, and the second, on its button, confirms leaving.
        host().tap("Leave group").tap("Leave group");
        assertTrue(host().until(() -> hiking() == null));
    }
}
