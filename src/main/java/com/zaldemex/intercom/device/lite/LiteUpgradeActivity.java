/*
 * Hosts the firmware upgrade screen on the lite base, so it also shows the disconnect dialog when
 * the connection drops; start launches it with FirmwareUpgradeFragment and no arguments.
 */
package com.zaldemex.intercom.device.lite;

import android.content.Context;

import com.zaldemex.intercom.device.lite.fragment.FirmwareUpgradeFragment;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

@DefaultFirstFragment(FirmwareUpgradeFragment.class)
public class LiteUpgradeActivity extends LiteBaseFragmentActivity {


    public static void start(Context context) {
        context.startActivity(intentOf(context, LiteUpgradeActivity.class,
                FirmwareUpgradeFragment.class));
    }

    @Override
    protected void performTranslucent() {
        super.performTranslucent();
        // After the base translucent setup, switches the status bar to light mode so its icons
        // draw dark.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
}
