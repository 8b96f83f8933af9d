/*
 * Glide transformation that redraws the source at alpha 150 of 255 onto a pooled bitmap of the
 * same size and config, which gives a faded copy rather than desaturated colors. The public
 * transform validates the target size and resolves SIZE_ORIGINAL before the private one draws.
 * equals, hashCode and updateDiskCacheKey give every instance one shared cache identity.
 */
package com.zaldemex.library.imageloder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public class MyGrayscaleTransformation implements Transformation<Bitmap> {
    /**
     * This string is repeated literally in updateDiskCacheKey, so both must change together
     * whenever the drawing changes, or else cached faded images are reused.
     */
    private static final String ID = "com.zaldemex.baselib.imageloder.MyGrayscaleTransformation.1";
    private static final int VERSION = 1;

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = resource.get();
        // Integer.MIN_VALUE is Target.SIZE_ORIGINAL, which means the bitmap's own dimensions are
        // used.
        int finalWidth = outWidth == Integer.MIN_VALUE ? bitmap.getWidth() : outWidth;
        int finalHeight = outHeight == Integer.MIN_VALUE ? bitmap.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), bitmapPool, bitmap, finalWidth, finalHeight);
        // A newly drawn bitmap is wrapped so that Glide can return it to the pool.
        return !bitmap.equals(transformed) ? BitmapResource.obtain(transformed, bitmapPool) : resource;
    }

    private Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's dimensions rather than the requested ones, and a null
        // config falls back to ARGB_8888.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAlpha(150);
        canvas.drawBitmap(toTransform, 0.0F, 0.0F, paint);
        return bitmap;
    }

    @Override
    public String toString() {
        return "MyGrayscaleTransformation()";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MyGrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update("com.zaldemex.baselib.imageloder.MyGrayscaleTransformation.1".getBytes(CHARSET));
    }
}
