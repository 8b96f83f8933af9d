/*
 * Builds a map view in a bare activity, puts three members around one centre and hands them to a
 * `ClusterOverlay` with a cluster size of 50. Markers show up only once the main looper runs, so
 * `markersWhenSettled` pumps it until the expected count appears. At zoom 15 the two members about
 * 21 m apart share a marker; at zoom 20 all three separate.
 */
package com.zaldemex.intercom.ui.map.cluster;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zaldemex.intercom.bean.BeanUserLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Members close together on the map share one marker: the merge distance is the cluster size in
 * pixels at the current scale, so zooming in splits a group again.
 */
@RunWith(RobolectricTestRunner.class)
public class ClusterOverlayTest {

    private static final LatLng CENTRE = new LatLng(39.9, 116.4);

    private TextureMapView view;
    private AMap map;
    private ClusterOverlay overlay;

    private static ClusterItem member(String id, double lat, double lon) {
        // Longitude and latitude are passed as integers, scaled by a million and truncated.
        BeanUserLocation location = new BeanUserLocation(id, "m" + id, (int) (lon * 1e6), (int) (lat * 1e6), 0);
        location.setTime(System.currentTimeMillis() / 1000);
        return new ClusterItem(new LatLng(lat, lon), location);
    }

    private List<Marker> markersWhenSettled(int expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Gives up after 5 s and returns whatever is shown, so the size assertion reports the real
        // count.
        while (map.getMapScreenMarkers().size() != expected && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return map.getMapScreenMarkers();
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new TextureMapView(activity);
        activity.setContentView(view);
        // Laying the view out at 720 by 1280 gives the map a screen size, which the pixel merge
        // distance depends on.
        view.layout(0, 0, 720, 1280);
        map = view.getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(CENTRE, 15));
        List<ClusterItem> items = new ArrayList<>();
        items.add(member("1", 39.9, 116.4));
        items.add(member("2", 39.9, 116.40025)); // about 21 m east
        items.add(member("3", 39.918, 116.4));   // about 2 km north
        // At zoom 15 the 21 m pair falls within 50 pixels and the member 2 km north does not,
        // giving two markers.
        overlay = new ClusterOverlay(map, items, 50, activity);
    }

    @Test
    public void nearMembersShareAMarkerUntilZoomedIn() throws Exception {
        List<Marker> markers = markersWhenSettled(2);
        assertEquals(2, markers.size());
        int biggest = 0;
        for (Marker m : markers) {
            biggest = Math.max(biggest, ((Cluster) m.getObject()).getClusterItems().size());
        }
        assertEquals(2, biggest);

        map.moveCamera(CameraUpdateFactory.zoomTo(20));
        // The overlay reclusters when told the camera has finished moving, so the test calls that
        // directly after the zoom.
        overlay.onCameraChangeFinish(map.getCameraPosition());

        assertEquals(3, markersWhenSettled(3).size());
    }
}
