package com.zaldemex.intercom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.utils.GaoDeOfflineMapManagerInstance;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline maps from the Me tab: two cities downloaded from the city list (the second waits its
 * turn), the first paused and continued, both complete in the downloaded list, one deleted.
 */
public class OfflineMapTest extends AppTest {

    @Test
    public void downloadPauseContinueAndDelete() {
        host().logIn("13800000001", "talk1234").tap("Me").tap("setting_map_download").tap("ll_gaode_download")
                .tap("itemDownloadMap").tap("Municipalities, Hong Kong and Macau").tap("Tianjin").tap("Macau")
                .back().tap("Tianjin").tap("Pause");
        // paused: its actions now offer to continue
        host().tap("Tianjin").tap("Continue");

        OfflineMapManager maps = GaoDeOfflineMapManagerInstance.getInstance();
        assertTrue(host().until(() -> maps.getDownloadOfflineMapCityList().size() == 2));
        assertTrue(host().shows("Tianjin", "Macau"));

        host().tap("Macau").tap("Delete");
        assertTrue(host().until(() -> !host().texts().contains("Macau")));
        assertEquals(List.of("Tianjin"), names(maps.getDownloadOfflineMapCityList()));
    }

    private static List<String> names(List<OfflineMapCity> cities) {
        List<String> names = new ArrayList<>();
        for (OfflineMapCity city : cities) {
            names.add(city.getCity());
        }
        return names;
    }
}
