package com.zaldemex.intercom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.testing.AlbumPictures;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Scanning a QR code picked from the album, from the home screen's "+", Scan: a gateway's code
 * binds the gateway, a web login code opens the login confirmation (a Flutter page), a vendor
 * link opens the web page, and an image without a code is refused; so is an old code without
 * group data shown to the camera.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AlbumPictures.class)
public class QrScanTest extends AppTest {

    /** Logged in, the scanner opened (camera allowed), the album (storage allowed) hands back this code. */
    private void scanFromAlbum(String content) throws Exception {
        host().logIn("13800000001", "talk1234").tap("svg_icon_add").tap("Scan").answerPermissions(true);
        pickFromAlbum(content);
    }

    private void pickFromAlbum(String content) throws Exception {
        host().tap(host().app().getString(R.string.qr_to_scan_from_album));
        if (host().current() instanceof com.zaldemex.intercom.PermissionRequestActivity) {
            host().answerPermissions(true);
        }
        host().pickPicture(content).waitFor(1);
    }

    @Test
    public void gatewayCodeBindsTheGateway() throws Exception {
        scanFromAlbum("https://m.qr.example/bind?uuid=gw-20002");

        boolean bound = false;
        for (JsonObject d : AppServer.get().state().devices) {
            bound |= d.get("sn").getAsString().equals("GW0000000002") && d.get("ownerId").getAsInt() == 10001;
        }
        assertTrue("bound on the server", bound);
        assertTrue(host().shows("toast: " + host().app().getString(R.string.device_bind_success)));
    }

    @Test
    public void vendorLinkOpensThePageAndAPictureWithoutCodeIsRefused() throws Exception {
        scanFromAlbum(null);
        assertTrue(host().shows("toast: " + host().app().getString(R.string.qr_scan_qr_is_not_match)));

        host().tap("svg_icon_add").tap("Scan");
        pickFromAlbum("https://shop.vendor.example/item/42");
        WebView page = host().webView();
        assertEquals("https://shop.vendor.example/item/42", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void oldCodeWithoutGroupDataIsRefused() throws Exception {
        host().logIn("13800000001", "talk1234").tap("svg_icon_add").tap("Scan").answerPermissions(true)
                .showToCamera("fymi://a/group-1");
        assertTrue(host().shows("toast: " + host().app().getString(R.string.qr_scan_qr_is_not_match)));
    }

    @Test
    public void webLoginCodeOpensTheLoginConfirmation() throws Exception {
        scanFromAlbum("https://m.vendor.example/resources/qr.html?typ=4&uuid=web-login-1");

        String extras = String.valueOf(host().current().getIntent().getExtras());
        assertTrue(extras, extras.contains("ScanCodeLoginPage") && extras.contains("web-login-1"));
    }
}
