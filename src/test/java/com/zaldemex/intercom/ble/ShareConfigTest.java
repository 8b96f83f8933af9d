package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.ShareLocalConfigActivity;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import standin.device.StandInDevice;

/** Sharing the radio's location configuration: the interval picked is set on the radio and kept. */
public class ShareConfigTest extends AppTest {


    @Test
    public void intervalPickedIsSetOnTheRadio() {
        StandInDevice radio = BleHost.opened(host(), 43);
        // the Mi5Pro page opens its map; the map's top-right button the sharing settings
        Map<String, Object> map = new HashMap<>();
        map.put("mac", radio.mac);
        map.put("deviceType", "43");
        FlutterBoost.instance().pushNativeRouteFromDart("MapPage", map);
        host().settle();
        host().tap("title_bar_right");
        assertTrue(host().current() instanceof ShareLocalConfigActivity);

        host().tap("interval_value");
        host().tap("Every 5 minutes");
        host().tap("OK");
        assertTrue(BleHost.until(host(), () -> radio.state.shareLocIntervals == 300));
        assertTrue(BleHost.until(host(), () -> AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac).getShareLocIntervals() == 300));
        assertEquals("Every 5 minutes", ((android.widget.TextView) host().find("interval_value")).getText().toString());
        // the location service sends the phone's position at the new interval
        assertEquals(300_000L, com.zaldemex.intercom.utils.MiTalkClientUtil.getLocInterval(
                com.zaldemex.intercom.bleManager.BleCoreClient.instance().getCurAddress()));
    }
}
