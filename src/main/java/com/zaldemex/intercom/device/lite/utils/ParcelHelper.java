package com.zaldemex.intercom.device.lite.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Deep copies of Parcelable models, so an edit screen can change its copy and leave the caller's
 * object alone until the edit is confirmed.
 */
public class ParcelHelper {

    /**
     * Returns null for null. The copy is made by writing the object to a Parcel and reading it back
     * through the class's own CREATOR.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T copy(T src) {
        if (src == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(src, 0);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(src.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
