/*
 * Static Glide helpers that load product images, avatars and drawables into ImageViews. The avatar
 * loaders screen the URL with isAErrorUrl and substitute a default URL. They then build options
 * that show one bundled drawable for placeholder, fallback and error, and pass the request to
 * glideDisplay. The three default URLs are shared mutable state, and only loads started after
 * setDefaultHost see its rewrite. Every helper catches and prints its exceptions rather than
 * throwing.
 */
package com.zaldemex.library.imageloder;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zaldemex.library.R;

/**
 * 图片加载管理
 */
public class ImageLoader {

    /**
     * These fields are not final: setDefaultHost rewrites all three in place, and each later
     * avatar load reads the current value.
     */
    public static String DEFAULT_DEVICE_AVATAR ="https://cdn.app.example/files/image/default-device-avatar.png";
    public static String DEFAULT_USER_AVATAR = "https://cdn.app.example/files/image/default-app-avatar.png";
    public static String DEFAULT_GROUP_AVATAR ="https://cdn.app.example/files/image/default-group-avatar.png";

    /** Points the default avatars at another host (AppData's setting); null keeps the one they name. */
    public static void setDefaultHost(String host) {
        if (!TextUtils.isEmpty(host)) {
            // The pattern matches the scheme plus authority at the start, so host replaces that
            // whole prefix and must carry its own scheme, while the path is kept. A second call
            // still matches and swaps the host again.
            DEFAULT_DEVICE_AVATAR = DEFAULT_DEVICE_AVATAR.replaceFirst("^https?://[^/]+", host);
            DEFAULT_USER_AVATAR = DEFAULT_USER_AVATAR.replaceFirst("^https?://[^/]+", host);
            DEFAULT_GROUP_AVATAR = DEFAULT_GROUP_AVATAR.replaceFirst("^https?://[^/]+", host);
        }
    }

    public static void loadProduct(Activity activity, ImageView imageView, String url, int defaultResId) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultResId)
                .fallback(defaultResId)
                .error(defaultResId)
                .centerCrop();
        // A null url becomes a null Uri, which Glide treats as a missing model, so it shows the
        // fallback drawable.
        glideDisplay(activity, imageView, url == null ? null : Uri.parse(url), options);
    }

    public static void loadImage(Activity activity, ImageView imageView, int resId, RequestOptions options) {
        // Failures such as a destroyed Activity in Glide.with are printed and swallowed, which
        // leaves the view unchanged.
        try {
            Glide.with(activity)
                    .load(resId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAvatar(Fragment fragment, ImageView imageView, String headUrl) {
        RequestOptions options = getUserAvatarDefaultOptions();
        // Example: a headUrl of "0", "null", an empty string or a relative path loads
        // DEFAULT_USER_AVATAR instead. The drawable options still cover a failed download of
        // either URL.
        glideDisplay(fragment, imageView, Uri.parse(isAErrorUrl(headUrl) ? DEFAULT_USER_AVATAR : headUrl), options);
    }

    public static void loadAvatar(Activity activity, ImageView imageView, String headUrl) {
        RequestOptions options = getUserAvatarDefaultOptions();
        glideDisplay(activity, imageView, Uri.parse(isAErrorUrl(headUrl) ? DEFAULT_USER_AVATAR : headUrl), options);
    }

    /**
     * New options are built on each call, and centerCrop fills the view.
     */
    private static RequestOptions getUserAvatarDefaultOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.common_icon_head_big)
                .fallback(R.drawable.common_icon_head_big)
                .error(R.drawable.common_icon_head_big)
                .centerCrop();
    }

    public static void loadDeviceAvatar(Fragment fragment, ImageView imageView, String headUrl) {
        RequestOptions options = getDeviceAvatarDefaultOptions();
        // This uses the same screening as loadAvatar, but with the device default URL and
        // drawable.
        glideDisplay(fragment, imageView, Uri.parse(isAErrorUrl(headUrl) ? DEFAULT_DEVICE_AVATAR : headUrl), options);
    }

    public static void loadDeviceAvatar(Activity activity, ImageView imageView, String headUrl) {
        RequestOptions options = getDeviceAvatarDefaultOptions();
        glideDisplay(activity, imageView, Uri.parse(isAErrorUrl(headUrl) ? DEFAULT_DEVICE_AVATAR : headUrl), options);
    }

    private static RequestOptions getDeviceAvatarDefaultOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.common_icon_device_head_big)
                .fallback(R.drawable.common_icon_device_head_big)
                .error(R.drawable.common_icon_device_head_big)
                .centerCrop();
    }

    public static void loadGroupAvatar(Fragment fragment, ImageView imageView, String headUrl) {
        RequestOptions options = getGroupAvatarDefaultOptions();
        glideDisplay(fragment, imageView, Uri.parse(isAErrorUrl(headUrl) ? DEFAULT_GROUP_AVATAR : headUrl), options);
    }

    public static void loadGroupAvatar(Activity activity, ImageView imageView, String headUrl) {
        RequestOptions options = getGroupAvatarDefaultOptions();
        glideDisplay(activity, imageView, Uri.parse(isAErrorUrl(headUrl) ? DEFAULT_GROUP_AVATAR : headUrl), options);
    }

    private static RequestOptions getGroupAvatarDefaultOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.common_icon_group_head)
                .fallback(R.drawable.common_icon_group_head)
                .error(R.drawable.common_icon_group_head)
                .centerCrop();
    }

    public static void loadGrayscaleAvatar(Fragment fragment, ImageView imageView, Uri uri) {
        // transform replaces the centerCrop from the base options, so CenterCrop is repeated
        // before the faded redraw. The uri is passed on without screening.
        RequestOptions options = getUserAvatarDefaultOptions()
                .transform(new MultiTransformation(new CenterCrop(), new MyGrayscaleTransformation()));
        glideDisplay(fragment, imageView, uri, options);
    }

    public static void loadImage(Fragment fragment, ImageView imageView, int resId) {
        // The image is center-cropped with a cross-fade, but has no placeholder or error drawable.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        try {
            Glide.with(fragment)
                    .load(resId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the request to the Fragment or Activity lifecycle. Any other object type throws, and
     * that exception is caught here, so nothing loads.
     */
    private static void glideDisplay(Object glideBuild, ImageView imageView, Uri uri, RequestOptions options) {
        try {
            RequestManager manager;
            if (glideBuild instanceof Fragment) {
                manager = Glide.with((Fragment) glideBuild);
            } else if (glideBuild instanceof Activity) {
                manager = Glide.with((Activity) glideBuild);
            } else {
                throw new Exception("just Fragment or Activity!");
            }
            manager.load(uri)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects null or empty strings, the literals "0" and "null", and anything without "http"
     * somewhere in it; for example, "/img/a.png" is rejected.
     */
    private static boolean isAErrorUrl(String url) {
        return TextUtils.isEmpty(url) || url.equals("0") || url.equals("null") || !url.contains("http");
    }

}
