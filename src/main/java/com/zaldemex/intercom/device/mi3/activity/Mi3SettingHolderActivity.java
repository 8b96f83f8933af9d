/*
 * Starts the Mi3 settings screen with Mi3SettingFragment as its first fragment and the
 * disconnect-dialog handling of Mi3BaseFragmentActivity, passing the device MAC address and name
 * in a Bundle.
 */
package com.zaldemex.intercom.device.mi3.activity;

import android.content.Context;
import android.os.Bundle;

import com.zaldemex.intercom.device.mi3.fragment.Mi3SettingFragment;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

@DefaultFirstFragment(Mi3SettingFragment.class)
public class Mi3SettingHolderActivity extends Mi3BaseFragmentActivity {

    public static void start(Context context, String macAddress, String deviceName) {
        Bundle bundle = new Bundle();
        bundle.putString("device_mac_address", macAddress);
        bundle.putString("device_name", deviceName);
        context.startActivity(intentOf(context, Mi3SettingHolderActivity.class, Mi3SettingFragment.class, bundle));
    }
}
