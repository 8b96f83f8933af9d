/*
 * Background service that sends this device's position over the node connection and keeps a list
 * of other users' positions received as events. onStartCommand builds a fresh AMap location
 * client, and location is started by startLocation, restartLocation, the delayed node-ready
 * handler or a sharing parameter update. Each fix goes to onLocationChanged, which sends either
 * that fix or the last stored position. Incoming LocationSyncEvents update or append entries in
 * locations; requestUserInfo then fetches the user's profile, and syncListener posts the user and
 * writes it to the local database through the session opened in onCreate.
 */
package com.zaldemex.intercom.ui.map;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zaldemex.intercom.MiTalkiApplication;
import com.zaldemex.intercom.util.Logger;
import com.zaldemex.intercom.util.SignUtil;
import com.zaldemex.intercom.util.Prefs;
import com.zaldemex.intercom.util.TimeUtil;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.events.EventBus;
import com.zaldemex.intercom.events.LocationSyncEvent;
import com.zaldemex.intercom.greendao.bean.UserLocationEntity;
import com.zaldemex.intercom.greendao.dao.DaoMaster;
import com.zaldemex.intercom.greendao.dao.DaoSession;
import com.zaldemex.intercom.greendao.dao.UserLocationDao;
import com.zaldemex.intercom.network.ApiConfig;
import com.zaldemex.intercom.network.ResponseParser;
import com.zaldemex.intercom.network.request.ResponseHandler;
import com.zaldemex.intercom.network.request.RequestListener;
import com.zaldemex.intercom.network.request.RequestTask;
import com.zaldemex.intercom.node.NodeConnection;
import com.zaldemex.intercom.node.NodeHub;
import com.zaldemex.intercom.node.NodeManager;
import com.zaldemex.intercom.protos.MitalkProtos;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GpsService extends Service implements AMapLocationListener {

    private final String TAG = "GpsService";

    /**
     * Interface with no methods; its instances are only held in callbacks.
     */
    public interface LocationCallback {
    }

    /**
     * Set in onCreate and not cleared in onDestroy, so getInstance returns null until the service
     * has been created.
     */
    private static GpsService instance;

    public static GpsService getInstance() {
        return instance;
    }

    /**
     * Created in onCreate; being a HashSet, adding the same callback twice keeps one entry.
     */
    private Set<LocationCallback> callbacks;

    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;

    private DaoMaster.DatabaseHelper dbHelper;
    private DaoSession daoSession;

    /**
     * Live list handed out by getLocations. It is filled by loadRecentLocations and
     * onLocationSyncEvent, and set to null in onDestroy.
     */
    private List<BeanUserLocation> locations = new ArrayList<>();
    /**
     * User of the most recent profile request; syncListener reads it, so each request sets it
     * again before its completion runs.
     */
    private BeanUserLocation lastLocation;
    private RequestListener syncListener;
    private NodeManager.NodeListener nodeListener = new NodeEventHandler();
    private List<UserLocationEntity> dbLocations = new ArrayList<>();

    private boolean locating = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public GpsService() {
        // lastLocation is the user whose requestUserInfo call is completing. Success marks its
        // image as updated, then the user is posted and written back to the database.
        syncListener = new RequestListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(boolean success) {
                if (success) {
                    lastLocation.setImgUpdate(true);
                }

                Logger.debug(TAG, lastLocation.toString());
                EventBus.getInstance().post(lastLocation);

                LocationSyncEvent event = lastLocation.getLocationSyncEvent();
                dbLocations.clear();
                // dbLocations is replaced with the list from the DAO call on UserID with argument
                // 0, which the loop below searches for the event's user id.
                dbLocations = daoSession.getUserLocationDao().d().a(
                        UserLocationDao.Properties.UserID.b(0)
                ).b();

                // id stays 0 when no listed row has this user id, and the entity is then built
                // with a null id; otherwise it carries the matching row's id.
                Long id = 0L;
                for (UserLocationEntity entity : dbLocations) {
                    if (entity.getUserID() == event.getUserID()) {
                        id = entity.getId();
                        break;
                    }
                }

                UserLocationEntity entity = new UserLocationEntity(
                        (id != 0L ? id : null), lastLocation.getImgUrl(), lastLocation.getNearName(),
                        event.getVersion(), event.getUserID(), event.getName(), event.getLongitudeOrigin(),
                        event.getLatitudeOrigin(), event.getAltitude(), event.getTime());
                daoSession.a(entity);
            }

            @Override
            public void onFailure() {
            }
        };
    }

    private void requestUserInfo(final BeanUserLocation user) {
        lastLocation = user;
        Map<String, String> params = new HashMap<>();

        String key = Prefs.getSignKey();
        params.put("action", "userinfo");
        params.put("userid", Prefs.getUserId());
        // queryid is the user being looked up, while userid is the signed-in user.
        params.put("queryid", String.valueOf(user.getLocationSyncEvent().getUserID()));

        long time = System.currentTimeMillis();
        // The signature covers the stored key followed by the same millisecond value that is sent
        // in the time parameter.
        String sign = key + time;
        params.put("time", String.valueOf(time));
        params.put("sign", SignUtil.sign(sign));
        RequestTask task = new RequestTask(ApiConfig.baseUrl, params);
        task.execute(new ResponseHandler() {
            @Override
            public boolean handle(String result) {
                // ResponseParser.parseUserInfo fills the passed user from the raw response, and
                // its result is returned to the task.
                return ResponseParser.parseUserInfo(result, user);
            }
        }, new RequestListener() {
            @Override
            public void onStart() {
                syncListener.onStart();
            }

            @Override
            public void onComplete(boolean success) {
                // Another request may have replaced lastLocation since this one started, so it is
                // pointed back at this request's user before syncListener reads it.
                lastLocation = user;
                syncListener.onComplete(success);
            }

            @Override
            public void onFailure() {
                syncListener.onFailure();
            }
        });
    }

    private void initDatabase() {
        dbHelper = new DaoMaster.DatabaseHelper(this, "mitalki_db", null);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    private void sendDefaultLocation() {
        // Sends the last position MapDataProvider stored. l[1] goes into the longitude slot and
        // l[0] into the latitude slot, matching saveLastLocation, which receives latitude first;
        // altitude is sent as 0.
        double[] l = MapDataProvider.getLastLocation();
        LocationSyncEvent event = new LocationSyncEvent(
                Integer.parseInt(Prefs.getUserId()), Prefs.getNickname(), (int) (l[1] * 1e6), (int) (l[0] * 1e6), 0);
        Logger.info(TAG, "发送默认上次存储的位置" + event);
        NodeConnection.getInstance().sendLocation(event);
    }

    /**
     * A running client is stopped and unregistered first. Only this method changes the interval;
     * restartLocation reuses the current option.
     */
    public void startLocation(long interval) {
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
        }
        locationOption.setInterval(interval);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        locationClient.setLocationListener(this);
    }

    public void addCallback(LocationCallback callback) {
        callbacks.add(callback);
    }

    public void restartLocation() {
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
        }
        locationClient.startLocation();
        locationClient.setLocationListener(this);
    }

    public void removeCallback(LocationCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Requires locationClient, which onStartCommand creates.
     */
    public void stopLocation() {
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(this);
    }

    /**
     * Returns the field itself, so callers see every later change to the list.
     */
    public List<BeanUserLocation> getLocations() {
        return locations;
    }

    public void loadRecentLocations() {
        dbLocations.clear();
        // The DAO call gets a UserID argument of 0 and a cutoff twelve hours before now, in
        // seconds. At 1,700,000,000 s the cutoff is 1,700,000,000 − 43,200 = 1,699,956,800.
        dbLocations = daoSession.getUserLocationDao().d().a(
                UserLocationDao.Properties.UserID.b(0),
                UserLocationDao.Properties.Time.b(System.currentTimeMillis() / 1000 - 12 * 3600)
        ).b();

        locations.clear();
        for (UserLocationEntity entity : dbLocations) {
            BeanUserLocation location = new BeanUserLocation(entity, true);
            // locations was cleared first, so it ends up holding only the rows from this read that
            // have a non-null image URL.
            if (entity.getImgUrl() != null) {
                locations.add(location);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering on the bus lets onLocationSyncEvent and receiveParamUpdateEvent receive
        // posts.
        EventBus.getInstance().register(this);
        callbacks = new HashSet<>();
        instance = this;

        initDatabase();
        NodeHub.getInstance().addNodeListener(nodeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);

        locations.clear();
        locations = null;

        // Location sync on the node connection is switched off before the client is stopped.
        NodeConnection.getInstance().setLocationSyncEnabled(false);

        // The client exists only once onStartCommand has run, hence the null check.
        if (locationClient != null) {
            stopLocation();

            locationClient.onDestroy();
        }

        daoSession.clear();
        dbHelper.close();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.info("GpsService", "发送位置-" + "-" + TimeUtil.formatMillis(System.currentTimeMillis()));
        // While the app uses the stored position, fixes from the client are ignored and the stored
        // position is sent on every callback.
        if (MiTalkiApplication.getInstance().isUsingStoredLocation()) {
            sendDefaultLocation();
        } else {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();

                    // 定位精度
                    if (aMapLocation.getAccuracy() > 150) {
                        sendDefaultLocation();
                    } else {
                        // Coordinates are sent as integers in millionths of a degree, truncated
                        // toward zero: 116.3974285 becomes 116397428. Altitude is truncated to a
                        // whole number.
                        LocationSyncEvent event = new LocationSyncEvent(
                                Integer.parseInt(Prefs.getUserId()), Prefs.getNickname(),
                                (int) (aMapLocation.getLongitude() * 1e6),
                                (int) (aMapLocation.getLatitude() * 1e6),
                                (int) aMapLocation.getAltitude());
                        Logger.info("GpsService", "发送高德地图获取的位置--" + event);
                        NodeConnection.getInstance().sendLocation(event);

                        MapDataProvider.saveLastLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                } else {
                    sendDefaultLocation();
                }
            } else {
                sendDefaultLocation();
            }
        }
    }

    @Subscribe
    public void onLocationSyncEvent(LocationSyncEvent event) {
        Logger.info("GpsService", "接收位置--:" + TimeUtil.formatSeconds(event.getTime()));
        Logger.debug("GpsService", event.toString());
        BeanUserLocation user = new BeanUserLocation(event);
        // Events with a user id of 0 or below are ignored. The first row found for this user
        // supplies any saved image URL.
        if (event.getUserID() > 0) {
            UserLocationEntity entity = null;
            List<UserLocationEntity> list = daoSession.getUserLocationDao().d().a(UserLocationDao.Properties.UserID.a(event.getUserID())).b();
            if (list != null && list.size() > 0) {
                entity = list.get(0);
            }

            // A user already in the list is updated in place. Its profile is refetched only when
            // setBeanUser returns true, and the method returns either way, so no duplicate entry
            // is added.
            for (BeanUserLocation user2 : locations) {
                if (user2.getLocationSyncEvent().getUserID() == event.getUserID()) {
                    if (user2.setBeanUser(user)) {
                        if (entity != null && entity.getImgUrl() != null && entity.getImgUrl().length() > 0) {
                            user2.setImgUrl(entity.getImgUrl());
                        }
                        requestUserInfo(user2);
                    }
                    return;
                }
            }

            // A new user gets the stored image URL or an empty string. It is posted at once, and
            // then its profile is requested, whose completion posts it again.
            locations.add(user);
            if (entity != null && entity.getImgUrl() != null && entity.getImgUrl().length() > 0) {
                user.setImgUrl(entity.getImgUrl());
            } else {
                user.setImgUrl("");
            }

            EventBus.getInstance().post(user);
            requestUserInfo(user);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean wasStarted = false;
        // Each start command replaces the client with a new one. Whether the old one was running
        // is remembered, so a running client keeps running, while the first start leaves location
        // off until restartLocation or startLocation is called.
        if (locationClient != null) {
            wasStarted = locationClient.isStarted();
            stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(this);

        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位参数
        // 初始化定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval comes from Prefs here; startLocation can change it later.
        locationOption.setInterval(Prefs.getLocationInterval());
        locationClient.setLocationOption(locationOption);
        if (wasStarted) {
            locationClient.startLocation();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe
    public void receiveParamUpdateEvent(MitalkProtos.ParamUpdate paramUpdate) {
        // Only parameter updates that carry shareLoc and neither an MCU nor a hardware version are
        // acted on. A nonzero value restarts location; zero stops it unless Prefs says to keep
        // locating.
        if (paramUpdate.hasShareLoc() && !paramUpdate.hasVersionMCU() && !paramUpdate.hasVersionHW()) {
            if (paramUpdate.getShareLoc() != 0) {
                getInstance().restartLocation();
            } else if (!Prefs.shouldKeepLocating()) getInstance().stopLocation();
        }
    }

    private class NodeEventHandler implements NodeManager.NodeListener {

        @Override
        public void onNodeReady(String mac) {
            // Restart location a while after the node is ready
            MiTalkiApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Prefs.isLocationShareEnabled()) {
                        restartLocation();
                    }
                }
            }, 5000);
        }

        @Override
        public void onNodeIdle(String mac) {
        }

        @Override
        public void onNodeBusy(String mac) {
        }

        @Override
        public void onNodeLost(String mac) {
            // Losing the node stops location updates; they resume through onNodeReady or a
            // shareLoc update.
            stopLocation();
        }

        @Override
        public void onNodeError(String mac) {
        }
    }
}
