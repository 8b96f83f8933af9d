/*
 * Contract for loading an image into an ImageView, from either a Uri or a drawable resource id,
 * scoped to a Context or a Fragment.
 */
package com.zaldemex.library.imageloder;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IImageLoader {
    void loadImage(Context context, ImageView imageView, Uri uri);

    void loadImage(Context context, ImageView imageView, int resId);

    void loadImage(Fragment fragment, ImageView imageView, Uri uri);

    void loadImage(Fragment fragment, ImageView imageView, int resId);
}
