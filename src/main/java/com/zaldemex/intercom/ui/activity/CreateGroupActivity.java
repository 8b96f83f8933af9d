/*
 * Hosts group creation, opening with GroupCreateFragment as its default first fragment, which
 * start() launches with an empty argument bundle. The window is adjusted for status-bar color and
 * display cutouts.
 */
package com.zaldemex.intercom.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.ui.talk.GroupCreateFragment;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.NotchScreenUtil;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

import java.lang.reflect.Method;

@DefaultFirstFragment(GroupCreateFragment.class)
public class CreateGroupActivity extends BaseFragmentActivity {

    public static void start(Context context){
        Bundle bundle = new Bundle();
        context.startActivity(intentOf(context, CreateGroupActivity.class, GroupCreateFragment.class,bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    public void initListener() {
    }

    /**
     * Lets the window draw the system bar background and applies the given color resource. On OPPO
     * devices at API 27 the same setter is also invoked by reflection, and any failure there is
     * only logged.
     */
    public void setStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, color));
        // 解决OPPO android 8.1状态栏颜色问题
        if (Build.MANUFACTURER.equalsIgnoreCase("oppo") && Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                Class<?> windowClass = window.getClass();
                Method setStatusBarColor = windowClass.getMethod("setStatusBarColor", Integer.TYPE);
                setStatusBarColor.invoke(window, ContextCompat.getColor(this, color));
            } catch (Exception e) {
                Logger.e("BaseActivity", "OPPO status bar error", e);
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On API 28 or later, when a notch is detected, content is laid out into the short-edge
        // cutout area.
        if (NotchScreenUtil.hasNotchScreen(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        }
    }


}
