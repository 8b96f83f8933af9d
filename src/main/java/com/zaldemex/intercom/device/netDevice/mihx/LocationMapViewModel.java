package com.zaldemex.intercom.device.netDevice.mihx;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldemex.intercom.utils.LocationUtil;

/**
 * The phone's own position for the map screens, in the map's datum (LocationUtil converts it).
 * getCurrentLocation reads it once; getCurrentLocationLoop keeps reading it every
 * LOOP_INTERVAL_MS while setLoopGetLocation(true) holds. Every position goes to locationLiveData.
 */
public class LocationMapViewModel extends ViewModel {

    static final long LOOP_INTERVAL_MS = 5000;

    public final MutableLiveData<Location> locationLiveData = new MutableLiveData<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loopGetLocation;
    private Runnable loopTask;

    /**
     * Reads the last known position; when there is one it is converted, posted to
     * locationLiveData and given to {@code listener} (may be null). Without a position or the
     * location permission nothing is posted.
     */
    public void getCurrentLocation(Activity activity, LocationListener listener) {
        Location location = LocationUtil.getLastKnownLocation(activity);
        if (location == null) {
            return;
        }
        Location converted = LocationUtil.converterLocation(location);
        locationLiveData.setValue(converted);
        if (listener != null) {
            listener.onLocationChanged(converted);
        }
    }

    public void setLoopGetLocation(boolean loopGetLocation) {
        this.loopGetLocation = loopGetLocation;
        if (!loopGetLocation && loopTask != null) {
            handler.removeCallbacks(loopTask);
            loopTask = null;
        }
    }

    /** Reads the position now and, while looping is on, again every LOOP_INTERVAL_MS. */
    public void getCurrentLocationLoop(Activity activity) {
        if (loopTask != null) {
            handler.removeCallbacks(loopTask);
        }
        loopTask = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    loopTask = null;
                    return;
                }
                getCurrentLocation(activity, null);
                if (loopGetLocation) {
                    handler.postDelayed(this, LOOP_INTERVAL_MS);
                } else {
                    loopTask = null;
                }
            }
        };
        loopTask.run();
    }

    @Override
    protected void onCleared() {
        setLoopGetLocation(false);
    }
}
