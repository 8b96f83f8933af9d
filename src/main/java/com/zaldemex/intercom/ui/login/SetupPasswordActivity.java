/*
 * Sets up the password-setup screen as an activity whose default first fragment is
 * SetupPasswordFragment. A static start method builds and launches the intent for it.
 */
package com.zaldemex.intercom.ui.login;

import android.content.Context;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

@DefaultFirstFragment(SetupPasswordFragment.class)
public class SetupPasswordActivity extends BaseFragmentActivity {

    /**
     * The intent names both this activity and its first fragment, so callers only need a Context.
     */
    public static void start(Context context) {
        context.startActivity(intentOf(context, SetupPasswordActivity.class, SetupPasswordFragment.class));
    }

    @Override
    public int getContextViewId() {
        return R.id.lite_setup_password_container;
    }

}
