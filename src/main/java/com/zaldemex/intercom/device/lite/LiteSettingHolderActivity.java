/*
 * Hosts the lite settings screen: start launches this activity with an empty argument Bundle and
 * LiteSettingFragment as its first fragment, the same fragment the DefaultFirstFragment annotation
 * names.
 */
package com.zaldemex.intercom.device.lite;

import android.content.Context;
import android.os.Bundle;

import com.zaldemex.intercom.device.lite.fragment.LiteSettingFragment;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

@DefaultFirstFragment(LiteSettingFragment.class)
public class LiteSettingHolderActivity extends LiteBaseFragmentActivity {

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        context.startActivity(intentOf(context, LiteSettingHolderActivity.class, LiteSettingFragment.class,
                bundle));
    }
}
