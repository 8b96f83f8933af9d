package com.zaldemex.library.widget.groupAdatar;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Description:加载九宫格图片使用的适配器类。
 * <P>如果 ImageLoader 类提供的图片加载方式不符合你的需求，你可以自己提供该适配器的实现。
 */
public class NineGridImageViewAdapter<T> {

    /**
     * obj decides which loader overload is used. Only a Fragment or an Activity loads anything.
     */
    private final T obj;

    public NineGridImageViewAdapter(T obj) {
        this.obj = obj;
    }

    /**
     * Override this method when use custom ImageView and ImageLoader.
     * 在此方法中加载图片到 ImageView。
     *
     * @param context       context.
     * @param imageView     imageView.
     * @param avatarUrl img url.
     */
    protected void onDisplayImage(Context context, ImageView imageView, String avatarUrl) {
        // For null or any other type, the ImageView is left untouched.
        if (obj == null) {
            return;
        }
        if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            ImageLoader.loadGroupAvatar(fragment, imageView, avatarUrl);
        } else if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            ImageLoader.loadGroupAvatar(activity, imageView, avatarUrl);
        }
    }

    /**
     * if you want to custom imageview ,you can override this method;
     * 自定义实例化ImageView。
     *
     * @param context context.
     * @return imageView.
     */
    protected ImageView generateImageView(Context context) {
        // Each cell has no border and 6dp rounded corners. For example, at density 3.0 the radius
        // is 18px.
        QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
        imageView.setBorderWidth(0);
        imageView.setCornerRadius(UIUtils.dp2px(6));
        return imageView;
    }
}
