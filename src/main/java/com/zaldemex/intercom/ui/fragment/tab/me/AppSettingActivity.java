/*
 * Hosts the settings screen: a fragment activity that starts with AppSettingFragment and gives its
 * window a translucent navigation bar.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

@DefaultFirstFragment(AppSettingFragment.class)
public class AppSettingActivity extends BaseFragmentActivity {

    /**
     * Passes this activity class and AppSettingFragment to the inherited intentOf overload to
     * build the launch intent.
     */
    public static Intent intentOf(Context context) {
        return intentOf(context, AppSettingActivity.class, AppSettingFragment.class);
    }

    @Override
    public int getContextViewId() {
        return R.id.app_setting_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is applied once super.onCreate has set up the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}
