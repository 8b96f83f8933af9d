/*
 * Dims the screen behind a shown PopupWindow by editing the window layout parameters of the view
 * that holds its content.
 */
package com.zaldemex.intercom.utils;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupUtils {

    /**
     * 为popupWindow增加背景遮罩
     */
    public static void updateDimAmount(Context context, PopupWindow popup, float alpha) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        View container = getDecorView(popup);
        if (container == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = alpha;
        // The flag and amount only take effect once pushed back through the window manager;
        // dimAmount runs from 0 for no dimming to 1 for fully dark.
        manager.updateViewLayout(container, layoutParams);
    }

    public static View getDecorView(PopupWindow popup) {
        try {
            if (popup.getBackground() == null) {
                // With no background the content view's parent is taken as the window root; with
                // one, the content sits a level deeper, so two parents are climbed. Any exception
                // yields null, which updateDimAmount treats as nothing to do.
                return (View) popup.getContentView().getParent();
            }
            return (View) popup.getContentView().getParent().getParent();
        } catch (Exception exception) {

        }
        return null;
    }
}
