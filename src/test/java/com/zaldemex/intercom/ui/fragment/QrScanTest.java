package com.zaldemex.intercom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.LoginParam;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.activity.QrScanActivity;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Scanning a QR code picked from the album: a gateway's code binds the gateway, a web login code
 * opens the login confirmation (a Flutter page), a vendor link opens the web page, and an image
 * without a code is refused.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QrScanTest.AlbumImages.class)
public class QrScanTest extends AppTest {

    /** The gallery's images as the phone reads them (Robolectric's own answer is a blank image). */
    @Implements(MediaStore.Images.Media.class)
    public static class AlbumImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Before
    public void signIn() {
        UserCache.setUserInfo(AppServiceClient.getAppApiService().login(new LoginParam("10001", "talk1234")).blockingFirst());
        Shadows.shadowOf(host().app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** An album picture holding {@code content} as a QR code (nothing for null). */
    private Uri picture(String content) throws Exception {
        int size = 400;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (content != null) {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (m.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        File file = new File(host().app().getCacheDir(), "album_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the scanner, picks the picture from the album and lets the app read it. */
    void scanFromAlbum(String content) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QrScanActivity.start(from);
        host().launch(Shadows.shadowOf(from).getNextStartedActivity());
        host().tap(host().app().getString(R.string.qr_to_scan_from_album));
        Activity scanner = host().current();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Shadows.shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(content)));
        host().waitFor(2);
    }

    @Test
    public void gatewayCodeBindsTheGateway() throws Exception {
        scanFromAlbum("https://m.qr.example/bind?uuid=gw-20002");

        boolean bound = false;
        for (JsonObject d : AppServer.get().state().devices) {
            bound |= d.get("sn").getAsString().equals("GW0000000002") && d.get("ownerId").getAsInt() == 10001;
        }
        assertTrue("bound on the server", bound);
        String shown = host().texts().toString();
        assertTrue(shown, shown.contains(host().app().getString(R.string.device_bind_success)));
    }

    @Test
    public void vendorLinkOpensThePageAndAPictureWithoutCodeIsRefused() throws Exception {
        scanFromAlbum("https://shop.vendor.example/item/42");
        WebView page = host().webView();
        assertEquals("https://shop.vendor.example/item/42", Shadows.shadowOf(page).getLastLoadedUrl());

        scanFromAlbum(null);
        String shown = host().texts().toString();
        assertTrue(shown, shown.contains(host().app().getString(R.string.qr_scan_qr_is_not_match)));
    }

    @Test
    public void webLoginCodeOpensTheLoginConfirmation() throws Exception {
        scanFromAlbum("https://m.vendor.example/resources/qr.html?typ=4&uuid=web-login-1");

        String extras = String.valueOf(host().current().getIntent().getExtras());
        assertTrue(extras, extras.contains("ScanCodeLoginPage") && extras.contains("web-login-1"));
    }
}
