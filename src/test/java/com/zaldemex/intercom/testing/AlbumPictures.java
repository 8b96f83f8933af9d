package com.zaldemex.intercom.testing;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * The phone reads a picture of its album from the picture's file (Robolectric's own answer to
 * MediaStore.Images.Media.getBitmap is a blank image). For the start command and the tests that
 * hand a picture back to a picker (@Config(shadows = AlbumPictures.class)).
 */
@Implements(MediaStore.Images.Media.class)
public class AlbumPictures {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
