package com.zaldemex.intercom.testing;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The phone hands each reader of its last known position a copy, as Android does across
 * processes (Robolectric's own answer is the one stored object, which the app converts in place,
 * so the position moved with every read). For the start command's gps: step
 * (@Config(shadows = PhoneLocation.class)).
 */
@Implements(LocationManager.class)
public class PhoneLocation extends ShadowLocationManager {

    @Implementation
    @Override
    protected Location getLastKnownLocation(String provider) {
        Location last = super.getLastKnownLocation(provider);
        return last == null ? null : new Location(last);
    }
}
