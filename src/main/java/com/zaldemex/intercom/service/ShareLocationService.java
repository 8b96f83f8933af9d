/*
 * A foreground service that keeps a location listener running and uses a main-thread Handler loop
 * to send positions. On each run it packs the latest converted fix into a BeanUserLocation and
 * hands it to whichever of three BLE manager types is current. onStartCommand keeps the device id,
 * reloads the interval for the current BLE address and restarts the loop. setInterval reschedules
 * the loop, and onDestroy stops both the loop and location updates. A static helper also turns the
 * stored ShareLocationModel rows into BeanUserLocation objects.
 */
package com.zaldemex.intercom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zaldemex.help.LocationHelp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.Mi5ProBleManager;
import com.zaldemex.intercom.bleManager.MiHXBleManager;
import com.zaldemex.intercom.bleManager.MiSMBleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.device.oldDevice.model.ShareLocationModel;
import com.zaldemex.intercom.utils.LocationUtil;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs while the user shares their position through the walkie-talkie: it keeps the phone's
 * position fresh (LocationUtil, converted to the map's datum and saved as the last position) and
 * every interval sends it to the connected device, which passes it on to the other members.
 * The interval is in milliseconds; it starts at the device's saved interval.
 */
public class ShareLocationService extends Service {

    private static final String TAG = "ShareLocationService";
    private static final String CHANNEL_ID = "share_location";
    private static final int NOTIFICATION_ID = 0x5A1;

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service exists.
     */
    private static ShareLocationService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable, so removeCallbacks can cancel exactly the pending send before a new one
     * is posted.
     */
    private final Runnable sendTask = this::sendLocation;
    private long interval;
    private String deviceId;
    /**
     * Written by the location callback and read by sendLocation. It is stored already converted,
     * so sendLocation uses it as is.
     */
    private Location lastFix;

    /** The running service, or null when sharing is off. */
    public static ShareLocationService getInstance() {
        return instance;
    }

    /** The members' last shared positions stored for the current device type. */
    public static List<BeanUserLocation> queryFriendLocationFromDataBase() {
        List<BeanUserLocation> locations = new ArrayList<>();
        // An empty query result gives an empty list, not null.
        for (ShareLocationModel model : LocationHelp.INSTANCE.queryLocationByDeviceType(MiTalkClientUtil.getPreDeviceType())) {
            BeanUserLocation location = new BeanUserLocation();
            location.setUserID(String.valueOf(model.getUserId()));
            location.setName(model.getName());
            location.setImgUrl(model.getImgUrl());
            location.setLongitudeInt(model.getLongitude());
            location.setLatitudeInt(model.getLatitude());
            location.setAltitude(model.getAltitude());
            location.setTime(model.getTime());
            location.setFreq(model.getFreq());
            location.setUserUniqueId(model.getUserUniqueId());
            location.setFromDevType(model.getFromDevType());
            locations.add(location);
        }
        return locations;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.map_share_location), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.map_share_location))
                .setOngoing(true)
                .build();
        // Called in onCreate, so the ongoing notification is up as soon as the service exists,
        // before any start command is handled.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without the extra, or a null intent from a sticky restart, keeps whatever
        // deviceId the field already holds.
        if (intent != null && intent.getStringExtra("deviceId") != null) {
            deviceId = intent.getStringExtra("deviceId");
        }
        String address = BleCoreClient.instance().getCurAddress();
        // With no current BLE address, the interval is looked up under an empty string.
        interval = MiTalkClientUtil.getLocInterval(TextUtils.isEmpty(address) ? "" : address);
        LocationUtil.startLocation(this, location -> lastFix = LocationUtil.converterLocation(location));
        // Removing first stops repeated start commands from stacking several send loops; post
        // sends once right away rather than after a full interval.
        handler.removeCallbacks(sendTask);
        handler.post(sendTask);
        return START_STICKY;
    }

    /** Sets the time between two positions sent to the device, in milliseconds. */
    public void setInterval(long interval) {
        // Zero or negative values are ignored, so the loop never reposts itself with no delay.
        if (interval <= 0) {
            return;
        }
        this.interval = interval;
        // Cancel then post delayed: the next send comes a full new interval from this call. For
        // example, setting 5000 two seconds after a send gives the next send 5 s later, not 3 s.
        handler.removeCallbacks(sendTask);
        handler.postDelayed(sendTask, interval);
    }

    private void sendLocation() {
        // Copied once, so the null check and the packing below read the same value.
        Location fix = lastFix;
        if (fix == null) {
            // Until the first location callback arrives, the system's last known position is used
            // instead, converted the same way.
            Location known = LocationUtil.getLastKnownLocation(this);
            if (known != null) {
                fix = LocationUtil.converterLocation(known);
            }
        }
        if (fix != null) {
            // Degrees are multiplied by 1e6 and cut to int, so longitude 116.397128 becomes
            // 116397128; altitude in metres is cut to a whole number.
            BeanUserLocation location = new BeanUserLocation(MiTalkClientUtil.getUserID(), MiTalkClientUtil.getUserNickName(),
                    (int) (fix.getLongitude() * 1e6), (int) (fix.getLatitude() * 1e6), (int) fix.getAltitude());
            location.setUserUniqueId(MiTalkClientUtil.getUserUniqueID());
            // Seconds since the epoch, not milliseconds.
            location.setTime(System.currentTimeMillis() / 1000);
            send(location);
        } else {
            Logger.d(TAG, "no position yet");
        }
        // Reposted whether or not a position went out, so the loop runs until onDestroy removes
        // it.
        handler.postDelayed(sendTask, interval);
    }

    private void send(BeanUserLocation location) {
        BaseBleManager manager = BleCoreClient.instance().getCurBleManager();
        // Only these three manager types are sent to; any other manager, or none, reaches the log
        // and that position is dropped.
        if (manager instanceof Mi5ProBleManager) {
            ((Mi5ProBleManager) manager).sendLocationUpdateRequest(location, null);
        } else if (manager instanceof MiHXBleManager) {
            ((MiHXBleManager) manager).sendLocationUpdateRequest(location, null);
        } else if (manager instanceof MiSMBleManager) {
            ((MiSMBleManager) manager).sendLocationUpdateRequest(location, null);
        } else {
            Logger.d(TAG, "no device to send the position to (" + deviceId + ")");
        }
    }

    @Override
    public void onDestroy() {
        // The loop is removed before instance is cleared, so no send runs after the service is
        // gone.
        handler.removeCallbacks(sendTask);
        LocationUtil.stopLocation();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
