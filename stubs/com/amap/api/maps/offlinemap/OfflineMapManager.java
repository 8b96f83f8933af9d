// Stand-in for AMap's offline map manager (com.amap.api:3dmap). Offline map data come from the
// map maker's service, which this build cannot reach. This one lists the provinces and cities of
// offline-cities.json beside it (name, code, size in bytes) and downloads a city as a transfer of
// its size at a fixed rate, one city at a time in the order asked, reporting
// onDownload(status, percent, name) on its own thread ("offline-map"); pause, restart and remove
// act on those downloads. A finished map leaves a file in the app's files (offlinemap/<code>), so
// it is listed as downloaded after a restart. Written from the app's callers.
package com.amap.api.maps.offlinemap;

import android.content.Context;

import com.amap.api.maps.AMapException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class OfflineMapManager {

    /** Download, update-check and removal news for offline city maps. */
    public interface OfflineMapDownloadListener {
        /** {@code status} 4 with {@code completeCode} 100: the city's map is complete. */
        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    /** Where the seed lies, from the project folder. */
    static final String SEED = "stubs/com/amap/api/maps/offlinemap/offline-cities.json";
    /** The transfer rate: this many bytes every TICK_MS (4 MB/s). */
    private static final long BYTES_PER_TICK = 2L << 20;
    private static final long TICK_MS = 500;

    private final OfflineMapDownloadListener listener;
    private final File dir;
    private final ArrayList<OfflineMapProvince> provinces = new ArrayList<>();
    /** The cities of all provinces. */
    private final List<OfflineMapCity> cities = new ArrayList<>();
    /** The cities asked for, in order: the first is downloading, the others wait. */
    private final List<OfflineMapCity> queue = new ArrayList<>();
    /** Bytes received so far of each city downloading, waiting or paused. */
    private final Map<OfflineMapCity, Long> received = new HashMap<>();
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "offline-map");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> transfer;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
        dir = new File(context.getFilesDir(), "offlinemap");
        try {
            JSONArray list = new JSONObject(new String(Files.readAllBytes(new File(SEED).toPath()),
                    StandardCharsets.UTF_8)).getJSONArray("provinces");
            for (int i = 0; i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                OfflineMapProvince province = new OfflineMapProvince(p.getString("name"), p.getString("code"));
                JSONArray seeds = p.getJSONArray("cities");
                for (int j = 0; j < seeds.length(); j++) {
                    JSONObject c = seeds.getJSONObject(j);
                    OfflineMapCity city = new OfflineMapCity(c.getString("name"), c.getString("code"), c.getLong("size"));
                    if (new File(dir, city.code).exists()) {
                        city.state = OfflineMapStatus.SUCCESS;
                        city.completeCode = 100;
                    }
                    province.getCityList().add(city);
                    cities.add(city);
                }
                provinces.add(province);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("no offline map seed at " + new File(SEED).getAbsolutePath(), e);
        }
    }

    public ArrayList<OfflineMapProvince> getOfflineMapProvinceList() {
        return new ArrayList<>(provinces);
    }

    /** The city with this name, or null. */
    public OfflineMapCity getItemByCityName(String cityName) {
        for (OfflineMapCity city : cities) {
            if (city.getCity().equals(cityName)) {
                return city;
            }
        }
        return null;
    }

    /** The city with this code, or null. */
    public OfflineMapCity getItemByCityCode(String cityCode) {
        for (OfflineMapCity city : cities) {
            if (city.code.equals(cityCode)) {
                return city;
            }
        }
        return null;
    }

    /** The cities whose maps are complete. */
    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        return citiesIn(OfflineMapStatus.SUCCESS, OfflineMapStatus.SUCCESS);
    }

    /** The cities downloading, waiting or paused. */
    public ArrayList<OfflineMapCity> getDownloadingCityList() {
        return citiesIn(OfflineMapStatus.LOADING, OfflineMapStatus.PAUSE);
    }

    private ArrayList<OfflineMapCity> citiesIn(int fromState, int toState) {
        ArrayList<OfflineMapCity> found = new ArrayList<>();
        for (OfflineMapCity city : cities) {
            if (city.state >= fromState && city.state <= toState) {
                found.add(city);
            }
        }
        return found;
    }

    /**
     * Puts the city in the queue (a paused city goes on from where it stopped). A city complete,
     * downloading or waiting stays as it is.
     */
    public synchronized void downloadByCityName(String cityName) throws AMapException {
        OfflineMapCity city = getItemByCityName(cityName);
        if (city == null) {
            throw new AMapException("no offline map of " + cityName);
        }
        if (city.state != OfflineMapStatus.SUCCESS && !queue.contains(city)) {
            enqueue(city);
        }
    }

    private void enqueue(OfflineMapCity city) {
        received.putIfAbsent(city, 0L);
        city.state = queue.isEmpty() ? OfflineMapStatus.LOADING : OfflineMapStatus.WAITING;
        queue.add(city);
        if (transfer == null) {
            transfer = thread.scheduleAtFixedRate(this::receive, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** Pauses the city downloading; the next one waiting starts. */
    public synchronized void pause() {
        if (queue.isEmpty()) {
            return;
        }
        OfflineMapCity city = queue.remove(0);
        city.state = OfflineMapStatus.PAUSE;
        startNext();
        int percent = city.completeCode;
        thread.execute(() -> listener.onDownload(OfflineMapStatus.PAUSE, percent, city.getCity()));
    }

    /** Puts the paused cities back in the queue. */
    public synchronized void restart() {
        for (OfflineMapCity city : citiesIn(OfflineMapStatus.PAUSE, OfflineMapStatus.PAUSE)) {
            enqueue(city);
        }
    }

    /** Stops the city's download or deletes its map; onRemove tells how it went. */
    public synchronized void remove(String cityName) {
        OfflineMapCity city = getItemByCityName(cityName);
        boolean removed = city != null && city.state != OfflineMapStatus.CHECKUPDATES;
        if (removed) {
            boolean wasDownloading = !queue.isEmpty() && queue.get(0) == city;
            queue.remove(city);
            received.remove(city);
            city.state = OfflineMapStatus.CHECKUPDATES;
            city.completeCode = 0;
            new File(dir, city.code).delete();
            if (wasDownloading) {
                startNext();
            }
        }
        thread.execute(() -> listener.onRemove(removed, cityName, removed ? "" : "no offline map of " + cityName));
    }

    /** One tick of the transfer, on the manager's thread: the city downloading gets its bytes. */
    private void receive() {
        OfflineMapCity city;
        int status;
        int percent;
        synchronized (this) {
            if (queue.isEmpty()) {
                transfer.cancel(false);
                transfer = null;
                return;
            }
            city = queue.get(0);
            long got = Math.min(city.getSize(), received.get(city) + BYTES_PER_TICK);
            received.put(city, got);
            city.completeCode = percent = (int) (got * 100 / city.getSize());
            status = OfflineMapStatus.LOADING;
            if (got == city.getSize()) {
                try {
                    dir.mkdirs();
                    Files.write(new File(dir, city.code).toPath(), city.getCity().getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                queue.remove(0);
                received.remove(city);
                city.state = status = OfflineMapStatus.SUCCESS;
                startNext();
            }
        }
        listener.onDownload(status, percent, city.getCity());
    }

    private void startNext() {
        if (!queue.isEmpty()) {
            queue.get(0).state = OfflineMapStatus.LOADING;
        }
    }
}
