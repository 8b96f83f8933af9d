/*
 * Activity that hosts the QR scanning screen: the annotation makes QrScanFragment its default
 * first fragment, and start launches it with an empty argument Bundle. It also offers a status bar
 * color setter and, on notched screens from Android 9 on, lets the window draw into the cutout
 * along the short edges. initListener runs on each onCreate after the base setup and is an empty
 * hook.
 */
package com.zaldemex.intercom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.ui.fragment.QrScanFragment;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.NotchScreenUtil;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

import java.lang.reflect.Method;

@DefaultFirstFragment(QrScanFragment.class)
public class QrScanActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        Intent intent = intentOf(context, QrScanActivity.class, QrScanFragment.class, new Bundle());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that listener setup happens only once the base activity has
        // finished its own creation.
        initListener();
    }

    /**
     * colorRes is a color resource id, resolved to an actual color value through ContextCompat
     * before being applied to the window.
     */
    public void setStatusBarColor(int colorRes) {
        Window window = getWindow();
        // 在Android 5.0以上的手机，需要在设置状态栏颜色之前先调用Window.addFlags把状态栏设置为可绘制模式，否则颜色无法生效。
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));

        // The extra reflective call runs only on OPPO devices at API 27; any reflection failure is
        // logged, and the color already set above stays in place.
        if (Build.MANUFACTURER.equalsIgnoreCase("oppo") && Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // oppo 8.1系统通过反射再次设置状态栏颜色
            try {
                Class windowClass = window.getClass();
                Method method = windowClass.getMethod("setStatusBarColor", int.class);
                method.invoke(window, colorRes);
            } catch (Exception e) {
                Logger.e("BaseActivity", "OPPO status bar error", e);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (NotchScreenUtil.hasNotchScreen(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9.0 设置刘海模式
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    public void initListener(){

    }
}
