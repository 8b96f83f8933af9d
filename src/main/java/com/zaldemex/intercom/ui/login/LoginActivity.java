/*
 * Hosts the login flow in a fragment activity whose first fragment is LoginFragment, placed in the
 * lite_login_container view. intentOf builds the launch intent for that activity and fragment
 * pair. On creation the navigation bar is made translucent, and performTranslucent switches the
 * status bar to dark text.
 */
package com.zaldemex.intercom.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The annotation names the first fragment. LoginActivity_FragmentFinder maps that fragment to id
 * 100.
 */
@DefaultFirstFragment(LoginFragment.class)
public class LoginActivity extends BaseFragmentActivity {
  public static Intent intentOf(Context context) {
    return intentOf(context, LoginActivity.class, LoginFragment.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
  }

  @Override
  public int getContextViewId() {
    return R.id.lite_login_container;
  }

  @Override
  protected void performTranslucent() {
    super.performTranslucent();
    // 状态栏字体黑色
    QMUIStatusBarHelper.setStatusBarLightMode(this);
  }
}
