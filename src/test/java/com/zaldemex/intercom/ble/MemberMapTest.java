package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.map.Mi5ProMapActivity;
import com.zaldemex.intercom.ui.map.MiSportMapActivity;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.device.LiveProtocol;
import standin.device.StandInDevice;

/**
 * The map of the members sharing their location through a Mi5Pro added from "+", opened from the
 * radio's page:
 * the positions the radio passes on show as markers (the members looked up on the server), the
 * share switch turns sharing on the radio on and off, and the map opened again shows the stored
 * positions. A MiHX's map shows the group the server has the radio in (none until Alex invites it
 * into Hiking) and, sharing on, the group's members where the server last had them; a marker's
 * tap shows the member's card.
 */
public class MemberMapTest extends AppTest {

    /** The radio passes on the position of a member the server knows. */
    private static void reports(StandInDevice radio, int userId, String name, double lat, double lon) {
        ((LiveProtocol) radio.protocol()).passOnPosition(AppServer.get().state().accountById(userId).externalId, name, lat, lon);
    }

    /** The radio's page opens its map; a MiHX's page passes the devUid it was given. */
    private void openMap(StandInDevice radio, int type, Class<?> map) {
        Map<String, Object> page = new HashMap<>();
        page.put("mac", radio.mac);
        page.put("deviceType", String.valueOf(type));
        if (type != 43) {
            page.put("devUid", String.valueOf(((FlutterBoostActivity) host().current()).getUrlParams().get("devUid")));
        }
        FlutterBoost.instance().pushNativeRouteFromDart("MapPage", page);
        host().settle();
        assertTrue(map.isInstance(host().current()));
    }

    private List<String> memberMarkers() {
        List<String> names = new ArrayList<>();
        TextureMapView map = host().mapView();
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            if (m.getSnippet() != null && m.getSnippet().contains("\"name\"")) {
                names.add(m.getSnippet());
            }
        }
        return names;
    }

    @Test
    public void reportedMembersShowAsMarkersAndTheSwitchSharesOnTheRadio() {
        StandInDevice radio = BleHost.opened(host(), 43);
        openMap(radio, 43, Mi5ProMapActivity.class);
        reports(radio, 10002, "Bo", 39.9042, 116.4074);
        assertTrue(BleHost.until(host(), () -> memberMarkers().size() == 1));
        reports(radio, 10003, "Cy", 39.9163, 116.3972);
        assertTrue(BleHost.until(host(), () -> memberMarkers().size() == 2));
        String markers = memberMarkers().toString();
        assertTrue(markers, markers.contains("Bo") && markers.contains("Cy"));

        host().tap("voice_prompt_checkBox");
        assertTrue(BleHost.until(host(), () -> radio.state.shareLoc));
        host().tap("voice_prompt_checkBox");
        assertTrue(BleHost.until(host(), () -> !radio.state.shareLoc));

        // opened again, the map shows the positions stored for the radio's members
        host().back();
        openMap(radio, 43, Mi5ProMapActivity.class);
        assertTrue(memberMarkers().toString(), BleHost.until(host(), () -> memberMarkers().size() == 2));
    }

    @Test
    public void aMiHXInvitedIntoAGroupShowsTheGroupAndItsMembersFromTheServer() {
        StandInDevice radio = BleHost.opened(host(), 36);
        openMap(radio, 36, MiSportMapActivity.class);
        host().waitFor(1);
        assertFalse(host().texts().contains("Hiking")); // in no group yet

        host().back().back().tap("Talk").tap("svg_icon_person_msg").tap("My groups").tap("Hiking")
                .tap("group_icon_details_black").tap("group_icon_invite").tap("Radio 36").tap("member_add_right_btn_id");
        assertTrue(host().shows("Group members (4)"));
        host().back().back().back().back().tap("Devices").tap("Radio 36");
        openMap(radio, 36, MiSportMapActivity.class);
        assertTrue(host().shows("Hiking"));

        // sharing on: the members with a position the server holds (Bo, Cy; Alex has none)
        host().press("voice_prompt_checkBox").release("voice_prompt_checkBox");
        assertTrue(memberMarkers().toString(), BleHost.until(host(), () -> memberMarkers().size() == 2));
        host().tapMarker("Cy");
        TextView name = host().current().findViewById(R.id.tv_device_name);
        TextView latitude = host().current().findViewById(R.id.tv_latitude);
        assertEquals("Cy", name.getText().toString());
        assertEquals("39.916300 N", latitude.getText().toString());
    }
}
