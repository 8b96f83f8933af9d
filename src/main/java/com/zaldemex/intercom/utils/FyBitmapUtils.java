/*
 * Builds the marker icons shown on an AMap map for user locations and for the device's own
 * position. getmarkerView inflates the marker layout and picks a selected or normal background. It
 * loads the user's portrait synchronously at 50dp, falling back to a bundled default head, and
 * turns it grey when the location is more than 15 minutes old. getBitmap wraps that view as a
 * BitmapDescriptor. One shared instance is reached through getInstance.
 */
package com.zaldemex.intercom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.map.cluster.ClusterItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class FyBitmapUtils {

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final FyBitmapUtils INSTANCE = new FyBitmapUtils();
    }

    private FyBitmapUtils() {

    }

    public static FyBitmapUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public BitmapDescriptor getBitmap(Context mContext, ClusterItem mItem, boolean truth) {
        return BitmapDescriptorFactory.fromView(getmarkerView(mContext, mItem, truth));
    }

    public View getmarkerView(Context mContext, ClusterItem mItem, boolean truth) {
        View view = View.inflate(mContext, R.layout.map_marker_item, null);
        // The truth flag only chooses between the selected and normal background images.
        if (truth) {
            view.setBackgroundResource(R.mipmap.icon_map_user_selected);
        } else {
            view.setBackgroundResource(R.mipmap.icon_map_user_normal);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.map_marker_item_portrait_iv);
        String img = mItem.getBeanUserLocation().getImgUrl();
        Logger.d("==", "imgUrl: " + img);
        // With no URL the portrait ImageView keeps whatever the layout gives it, and neither the
        // fallback nor the grey step runs.
        if (img != null) {
            // loadImageSync blocks the calling thread until the image is decoded, so this method
            // waits on network or disk reads before returning.
            Bitmap bitmap = ImageLoader.getInstance()
                    .loadImageSync(img, new ImageSize((int)MethodsUtils.dip2px(50), (int)MethodsUtils.dip2px(50)));
            if (bitmap == null)
                bitmap = ImageLoader.getInstance()
                        .loadImageSync("drawable://" + R.drawable.my_head_default, new ImageSize((int)MethodsUtils.dip2px(50), (int)MethodsUtils.dip2px(50)));
            // The null check is needed because the fallback load can also fail; a null bitmap is
            // then set as-is.
            if (isThisTimeOut15Min(mItem.getBeanUserLocation().getTime()) && bitmap != null) {
                imageView.setImageBitmap(MethodsUtils.convertBitmapToGreyBitmap(bitmap));
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
        return view;
    }

    public BitmapDescriptor getCenterBitmap(Context mContext, ClusterItem mItem, boolean truth) {
        View view = View.inflate(mContext, R.layout.map_marker_item, null);
        view.setBackground(null);
        Bitmap bitmap = ImageLoader.getInstance()
                .loadImageSync("drawable://" + R.mipmap.icon_map_own, new ImageSize((int)MethodsUtils.dip2px(50), (int)MethodsUtils.dip2px(50)));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * imgUpdateTime is in seconds, matched against milliseconds divided by 1000; e.g. now 10000 s
     * and time 9000 s gives 1000 > 900, so true, while exactly 900 s gives false.
     */
    private boolean isThisTimeOut15Min(long imgUpdateTime) {
        if (System.currentTimeMillis()/1000 - imgUpdateTime > 60 * 15) {
            return true;
        }
        return false;
    }

}
