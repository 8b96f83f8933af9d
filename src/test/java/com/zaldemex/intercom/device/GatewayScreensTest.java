/*
 * Logs in, opens the gateway and drives each screen through AppHost taps, then checks the result
 * twice: against the server, through blocking calls to NetDeviceGroupApiService, and against the
 * screen. Since both sides change later, every check polls with DeviceTests.until or untilShown
 * rather than asserting once. Views are found across all window roots by resource entry name, or,
 * for the top bar, by on-screen position. QR codes are checked both ways: the shown code is
 * decoded from its bitmap and its payload read back, and a code built the same way is shown to the
 * camera.
 */
package com.zaldemex.intercom.device;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zaldemex.intercom.device.mi3gw.share.NetDeviceGroupApiService;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.http.RetrofitClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;
import com.zaldemex.library.utils.EncoderUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The 4G gateway's screens, from the app's start with gateway 20001 bound to the user (it is in
 * Family 30002 and in Patrol 30003, which it owns): the group manager, a group's members, the
 * group QR codes, the current group and dual-group listening, and the one-key-calling contact,
 * each checked against what the server then holds.
 */
public class GatewayScreensTest extends AppTest {


    /**
     * Each test starts here. Once Patrol shows, the groups have loaded and taps can proceed.
     */
    private AppHost openGateway() {
        AppHost host = host().logIn("13800000001", "talk1234");
        host.tap("Gateway 1");
        DeviceTests.untilShown(host, "Patrol");
        return host;
    }

    /** Opens Patrol and adds Bo through its add tile. */
    private AppHost addBoToPatrol() {
        AppHost host = openGateway();
        host.tap("Patrol");
        DeviceTests.untilShown(host, "Group members (2)");
        // The add and remove tiles follow the members.
        tapNth(host, "iv_operate", 0);
        DeviceTests.untilShown(host, "Bo");
        // Bo is picked from the candidate list and the choice is confirmed. The heading count
        // going from 2 to 3 shows the member list reloaded.
        host.tap("Bo").tap("Done");
        DeviceTests.untilShown(host, "Group members (3)");
        return host;
    }

    @Test
    public void theGroupManagerLeavesTheTickedGroup() {
        AppHost host = openGateway();
        host.tap("group_manager").tap("Patrol").tap("btn_exit_group").tap("Confirm");
        // The server is polled until Family (30002) is the gateway's only group, and only then the
        // screen, until Patrol's row is gone while Family stays.
        DeviceTests.until(host, () -> gids().equals(List.of(30002L)));
        DeviceTests.until(host, () -> host.find("Patrol") == null);
        assertNotNull(host.find("Family"));
    }

    @Test
    public void aMemberIsAddedToTheGatewaysGroupAndRemoved() {
        AppHost host = addBoToPatrol();
        // Patrol (30003) must gain account 10002 on the server, the account this test expects for
        // Bo.
        DeviceTests.until(host, () -> members(30003).contains("10002"));

        // With Bo listed, index 1 of the visible iv_operate views is tapped, where index 0 was the
        // add tile.
        tapNth(host, "iv_operate", 1);
        DeviceTests.untilShown(host, "Bo");
        host.tap("Bo").tap("Remove");
        DeviceTests.until(host, () -> !members(30003).contains("10002"));
        DeviceTests.untilShown(host, "Group members (2)");
    }

    @Test
    public void theNewOwnerListKeepsOneMemberTicked() {
        AppHost host = addBoToPatrol();

        // Cy ticked and unticked again, then Bo ticked: only Bo stays ticked.
        host.tap("item_change_group_owner");
        DeviceTests.untilShown(host, "Cy");
        host.tap("Cy").tap("Cy").tap("Bo");
        // The iv_check marks are gathered from every window. Exactly one selected mark shows the
        // list allows a single choice.
        List<View> checks = new ArrayList<>();
        for (View root : host.roots()) {
            collect(root, "iv_check", checks);
        }
        assertEquals(1, checks.stream().filter(View::isSelected).count());
    }

    @Test
    public void theGroupsCodeIsShownAndAScannedCodeAddsItsGroup() throws Exception {
        AppHost host = openGateway();
        host.tap("Family").tap("item_group_qr");
        // Polls until the image in iv_qr decodes to a code.
        DeviceTests.until(host, () -> shownCode(host) != null);
        JsonObject family = codeContent(shownCode(host));
        // The payload names the group as cid and the gateway as uid.
        assertEquals(30002, family.get("cid").getAsLong());
        assertEquals(20001, family.get("uid").getAsLong());
        // Two backs lead out of the QR page and the group page to the screen with "Add new group".
        host.back().back();
        DeviceTests.untilShown(host, "Add new group");

        // The camera permission is granted before the scan screen opens.
        host.grant(Manifest.permission.CAMERA);
        host.tap("Add new group").tap("Scan QR code");
        // A code for group 30001 with user 10001, built like the app's own, is put in front of the
        // camera. The screen shows that group (Hiking) before it is added.
        host.showToCamera(groupCode(30001, 10001));
        DeviceTests.untilShown(host, "Hiking");
        host.tap("Add the device to this group");
        DeviceTests.until(host, () -> gids().contains(30001L));
        host.waitFor(1.5).back();
        // Three groups now: Family, Patrol and the scanned one.
        DeviceTests.untilShown(host, "All groups (3)");
    }

    @Test
    public void theCurrentGroupIsSwitchedAndAnotherListenedTo() {
        AppHost host = openGateway();
        host.tap("current_group_layout");
        DeviceTests.untilShown(host, "Dual group listening");
        host.tap("curGroupItem").tap("Patrol");
        DeviceTests.until(host, () -> currentGid() == 30003);
        // dual-group listening listens to a group other than the current one
        host.waitFor(1.5).tap("doubleGroupMonitor");
        // With Patrol (30003) current, dual listening makes the server listen to Family (30002)
        // alone. The second tap below turns it off and empties the list.
        DeviceTests.until(host, () -> listenGids().equals(List.of(30002L)));
        host.waitFor(1.5).tap("doubleGroupMonitor");
        DeviceTests.until(host, () -> listenGids().isEmpty());
        host.waitFor(1.5).back();
        // The name is read only once the view exists, since find returns null before then.
        DeviceTests.until(host, () -> host.find("current_group_name") != null
                && "Patrol".contentEquals(((TextView) host.find("current_group_name")).getText()));
    }

    @Test
    public void theOneKeyCallingContactIsSetAndRemoved() {
        AppHost host = openGateway();
        // The rightmost top-bar button leads to the page with the deviceColling item.
        tapTopRight(host);
        host.tap("deviceColling").type("et_input_id", "20002").tap("btn_set_contact");
        // The server is polled until it holds 20002, then the screen until it shows it. After
        // removal the server returns null.
        DeviceTests.until(host, () -> "20002".equals(sosContact()));
        DeviceTests.untilShown(host, "20002");

        host.tap("btn_remove_contact").tap("Confirm");
        DeviceTests.until(host, () -> sosContact() == null);
        DeviceTests.untilShown(host, "Set contact");
    }

    @Test
    public void theOneKeyCallingContactIsAnotherDevice() {
        AppHost host = openGateway();
        tapTopRight(host);
        host.tap("deviceColling");
        host.type("et_input_id", "20001").tap("btn_set_contact");
        // Three rejected IDs, each with its own toast: the gateway itself (20001), an account that
        // is not a device (10002), and one the server does not know (99999). None is stored, so
        // the contact stays null.
        DeviceTests.until(host, () -> host.toasts().contains("You cannot call the current device"));
        host.type("et_input_id", "10002").tap("btn_set_contact");
        DeviceTests.until(host, () -> host.toasts().contains("This ID is not a device"));
        host.type("et_input_id", "99999").tap("btn_set_contact");
        DeviceTests.until(host, () -> host.toasts().contains("This ID does not exist"));
        assertNull(sosContact());
    }

    // What the server holds for gateway 20001, asked as the user.

    private static NetDeviceGroupApiService api() {
        // Each helper below builds the service afresh and blocks on the call's first emission. It
        // therefore returns what the server holds at the moment until() polls it.
        return RetrofitClient.getAppClient().create(NetDeviceGroupApiService.class);
    }

    static List<Long> gids() {
        List<Long> gids = new ArrayList<>();
        // Gids keep the server's order, which gids().equals(List.of(...)) relies on.
        for (TempGroup g : api().getDeviceGroupList("20001").blockingFirst().getData()) {
            gids.add(g.getGid());
        }
        return gids;
    }

    static List<String> members(long gid) {
        List<String> accounts = new ArrayList<>();
        for (TempMember m : api().getDeviceGroup("20001", gid).blockingFirst().getUserList()) {
            accounts.add(m.getAccount());
        }
        return accounts;
    }

    static long currentGid() {
        return api().getDeviceGroupConfig("20001").blockingFirst().getCurrentGroup().getGid();
    }

    static List<Long> listenGids() {
        List<Long> gids = new ArrayList<>();
        for (TempGroup g : api().getDeviceGroupConfig("20001").blockingFirst().getListenGroupList()) {
            gids.add(g.getGid());
        }
        return gids;
    }

    static String sosContact() {
        return api().getOneKeyCallingContact("20001").blockingFirst().getData();
    }

    // The screens.

    /** The code the QR image in front shows. */
    static String shownCode(AppHost host) {
        // Returns null while iv_qr is missing or holds no bitmap, or when the scan kit finds no
        // code, so until() can keep polling. Otherwise the first decoded code's raw text is
        // returned.
        ImageView qr = (ImageView) host.find("iv_qr");
        if (qr == null || !(qr.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        HmsScan[] scans = ScanUtil.decodeWithBitmap(RuntimeEnvironment.getApplication(), bitmap, null);
        return scans == null || scans.length == 0 ? null : scans[0].getOriginalValue();
    }

    /** The group code's payload (the Base64 JSON in its content parameter). */
    static JsonObject codeContent(String code) {
        // The content parameter is Base64 of a JSON object. It is decoded and parsed, giving for
        // Family an object with cid 30002 and uid 20001.
        String content = Uri.parse(code).getQueryParameter("content");
        return JsonParser.parseString(EncoderUtil.decodeBase64Str(content)).getAsJsonObject();
    }

    /** A group's code as the app's group QR pages draw it. */
    static String groupCode(long gid, long uid) {
        // The payload gets t (the current time in ms), typ 2, cid (the group) and uid (the user).
        // The JSON is Base64-encoded into the content parameter beside typ=1, the layout
        // codeContent reads back.
        JsonObject payload = new JsonObject();
        payload.addProperty("t", System.currentTimeMillis());
        payload.addProperty("typ", 2);
        payload.addProperty("cid", gid);
        payload.addProperty("uid", uid);
        return Uri.parse("https://m.qrshare.example").buildUpon().appendPath("qr.html")
                .appendQueryParameter("typ", "1")
                .appendQueryParameter("content", EncoderUtil.encodeBase64Str(payload.toString()))
                .build().toString();
    }

    /**
     * Collects the visible views with this id, depth-first across all roots, and takes the n-th.
     * It then climbs to the nearest clickable ancestor and clicks it. If no ancestor is clickable,
     * the topmost view reached is clicked. An n past the count throws IndexOutOfBoundsException.
     */
    static void tapNth(AppHost host, String id, int n) {
        List<View> found = new ArrayList<>();
        for (View root : host.roots()) {
            collect(root, id, found);
        }
        View v = found.get(n);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
    }

    private static void collect(View v, String id, List<View> found) {
        // A hidden view is skipped together with all its children, so only what is on screen
        // counts.
        if (!v.isShown()) {
            return;
        }
        // Views without a resource id are not looked up. An id with no entry name makes
        // getResourceEntryName throw, and such a view is passed over.
        if (v.getId() > 0) {
            try {
                if (id.equals(v.getResources().getResourceEntryName(v.getId()))) {
                    found.add(v);
                }
            } catch (Exception ignored) {
                // no name
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the image button at the right of the top bar in front. */
    static void tapTopRight(AppHost host) {
        // Among the shown QMUIAlphaImageButtons of all roots, picks the one furthest right on
        // screen. On a tie the first found wins, since only a larger x replaces it.
        List<View> buttons = new ArrayList<>();
        for (View root : host.roots()) {
            collectButtons(root, buttons);
        }
        View right = null;
        int rightX = -1;
        for (View b : buttons) {
            int[] at = new int[2];
            b.getLocationOnScreen(at);
            if (at[0] > rightX) {
                right = b;
                rightX = at[0];
            }
        }
        // rightX starts at -1, so a button at x 0 is still taken. The assertion fails only when no
        // button was found.
        assertNotNull("no top-bar button", right);
        right.performClick();
        host.settle();
    }

    private static void collectButtons(View v, List<View> out) {
        // Only shown buttons are collected, but the children of hidden views are still searched.
        if (v instanceof QMUIAlphaImageButton && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectButtons(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
