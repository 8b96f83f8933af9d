/*
 * Activity that opens with FriendSearchFragment as its first fragment, through the QMUI
 * annotation; start launches it with empty arguments. On notched screens from API 28, the window
 * lays out into the short-edge cutout. setStatusBarColor tints the status bar from a colour
 * resource, with a reflective repeat on OPPO devices running API 27.
 */
package com.zaldemex.intercom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.ui.fragment.FriendSearchFragment;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.NotchScreenUtil;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

import java.lang.reflect.Method;

@DefaultFirstFragment(FriendSearchFragment.class)
public class AddFriendsActivity extends BaseFragmentActivity {

    /**
     * Builds the intent through the base class helper with an empty Bundle, then starts it from
     * the given context.
     */
    public static void start(Context context) {
        final Bundle args = new Bundle();
        final Intent intent = intentOf(context, AddFriendsActivity.class, FriendSearchFragment.class, args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }


    /**
     * color is a colour resource id, resolved through ContextCompat. On OPPO devices running API
     * 27, the same window method is also called through reflection with the argument as passed,
     * and exceptions are only logged.
     */
    public void setStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, color));
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("oppo") && android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O_MR1) {
            // 修复oppo8.1沉浸
            try {
                Method method = window.getClass().getMethod("setStatusBarColor", int.class);
                method.invoke(window, color);
            } catch (Exception e) {
                Logger.e("BaseActivity", "OPPO status bar error", e);
            }
        }
    }

    /**
     * Called from onCreate after the base setup; it registers nothing, unlike the add-device
     * screen.
     */
    public void initListener() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both checks are needed, because layoutInDisplayCutoutMode exists only from API 28 (P).
        if (NotchScreenUtil.hasNotchScreen(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }
}
