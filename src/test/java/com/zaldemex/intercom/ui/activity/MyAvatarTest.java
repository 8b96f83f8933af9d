/*
 * Logs in, opens the avatar item in the user settings, picks an album picture carrying the code
 * "my avatar" and confirms uCrop's crop. Then it waits for the server account's avatar to name an
 * uploaded file and checks that file and the cached user.
 */
package com.zaldemex.intercom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * My avatar: a picture picked from the album is cropped on uCrop's page (its confirm), the square
 * is uploaded and becomes my avatar on the server and in the cached user.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAvatarTest extends AppTest {

    @Test
    public void pickedPictureIsCroppedUploadedAndShown() throws Exception {
        host().logIn("13800000001", "talk1234").tap("Me").tap("setting_user_info").tap("item_avatar")
                .pickPicture("my avatar").tap("menu_crop");

        ServerState.Account me = AppServer.get().state().accountById(10001);
        // Polled with until() rather than read once, since the upload ends after the tap.
        assertTrue(host().until(() -> me.avatar != null && me.avatar.contains("/files/")));
        // The file's key is the text after the last '/', so ".../files/a1.jpg" gives "a1.jpg".
        ServerState.StoredFile file = AppServer.get().state().files.get(me.avatar.substring(me.avatar.lastIndexOf('/') + 1));
        Bitmap cropped = BitmapFactory.decodeByteArray(file.data, 0, file.data.length);
        // The message shows the size, such as "400x400", when the check fails.
        assertTrue(cropped.getWidth() + "x" + cropped.getHeight(), cropped.getWidth() == cropped.getHeight() && cropped.getWidth() <= 400);
        // Reading the code back from the crop shows the picked picture's content survived cropping
        // and upload.
        assertEquals("my avatar", ScanUtil.decodeWithBitmap(host().app(), cropped, null)[0].getOriginalValue());
        assertEquals(me.avatar, UserCache.getUserInfo().avatar);
    }
}
