package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.map.Mi5ProMapActivity;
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
 * positions.
 */
public class MemberMapTest extends AppTest {

    /** The radio passes on the position of a member the server knows. */
    private static void reports(StandInDevice radio, int userId, String name, double lat, double lon) {
        ((LiveProtocol) radio.protocol()).passOnPosition(AppServer.get().state().accountById(userId).externalId, name, lat, lon);
    }

    private void openMap(StandInDevice radio) {
        Map<String, Object> page = new HashMap<>();
        page.put("mac", radio.mac);
        page.put("deviceType", "43");
        FlutterBoost.instance().pushNativeRouteFromDart("MapPage", page);
        host().settle();
        assertTrue(host().current() instanceof Mi5ProMapActivity);
    }

    private static TextureMapView mapIn(View v) {
        if (v instanceof TextureMapView) {
            return (TextureMapView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextureMapView found = mapIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> memberMarkers() {
        List<String> names = new ArrayList<>();
        TextureMapView map = mapIn(host().current().getWindow().getDecorView());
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
        openMap(radio);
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
        openMap(radio);
        assertTrue(memberMarkers().toString(), BleHost.until(host(), () -> memberMarkers().size() == 2));
    }
}
