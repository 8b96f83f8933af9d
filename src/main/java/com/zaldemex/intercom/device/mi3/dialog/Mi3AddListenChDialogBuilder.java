/*
 * Builds a full-screen QMUI dialog for adding a listen channel, with a tab bar above a pager.
 * onCreateContent inflates the layout and keeps the TabLayout and ViewPager2 so callers can fill
 * them through the getters. The two layout-param hooks let the content span the dialog, and
 * onAfterCreate then sizes the window to the screen below the status bar.
 */
package com.zaldemex.intercom.device.mi3.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

/**
 * 添加监听频道弹框
 */
public class Mi3AddListenChDialogBuilder extends BaseQMUIDialogBuilder<Mi3AddListenChDialogBuilder> {

    /**
     * Set in onCreateContent and null until then, so read the getters only after the content has
     * been created.
     */
    private TabLayout tabLayout;

    private ViewPager2 viewPager;

    public Mi3AddListenChDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_mi3_add_listen_ch, parent, false);

        tabLayout = layout.findViewById(R.id.tabLayout);
        viewPager = layout.findViewById(R.id.viewPager);

        return layout;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    /**
     * 对话框内容位置参数
     */
    @Override
    protected FrameLayout.LayoutParams onCreateDialogLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ConstraintLayout.LayoutParams onCreateContentLayoutParams(Context context) {
        // Width 0 with both sides tied to the parent makes the content stretch between the
        // parent's edges; constrainedHeight keeps its height inside the constraints.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.constrainedHeight = true;
        return lp;
    }

    @Override
    protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout dialogRootLayout, Context context) {
        super.onAfterCreate(dialog, dialogRootLayout, context);
        // 铺满屏幕宽度，高度为屏幕高度减去状态栏高度
        Window window = dialog.getWindow();
        // With no window the dialog keeps its default size and padding.
        if (null != window) {
            View decorView = window.getDecorView();
            // Above UPSIDE_DOWN_CAKE the decor view gets 40 dp of bottom padding; on older
            // versions the padding is set to 0 explicitly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int padding = UIUtils.dp2px(40);
                decorView.setPadding(0, 0, 0, padding);
            } else {
                int padding = 0;
                decorView.setPadding(0, 0, 0, padding);
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // For example, a 2400 px screen with a 100 px status bar gives a 2300 px window
            // height.
            attributes.height = QMUIDisplayHelper.getScreenHeight(getBaseContext()) - QMUIDisplayHelper.getStatusBarHeight(getBaseContext());
            window.setAttributes(attributes);
        }
    }
}
