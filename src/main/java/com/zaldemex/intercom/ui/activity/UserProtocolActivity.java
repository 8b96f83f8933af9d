/*
 * Activity that hosts AppUserProtocolFragment; startSupportQuitIsApp builds the launch intent
 * through intentOf with an empty argument bundle and starts it.
 */
package com.zaldemex.intercom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.ui.fragment.AppUserProtocolFragment;

public class UserProtocolActivity extends BaseFragmentActivity {

    public static final String KEY_DEVICE_SN = "key_device_sn";
    public static final String KEY_DEVICE_UID = "key_device_uid";

    public static void startSupportQuitIsApp(Context context) {
        // The empty Bundle means the fragment receives no device SN or UID arguments from this
        // path.
        Intent intent = intentOf(context, UserProtocolActivity.class, AppUserProtocolFragment.class, new Bundle());
        context.startActivity(intent);
    }
}
