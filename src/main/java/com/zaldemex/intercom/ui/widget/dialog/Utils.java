/*
 * Static helpers for the dialogs: animate a view to a new height, test whether a list is scrolled
 * to its top, pick the content view, and choose enter or exit animations from the gravity. INVALID
 * (-1) marks a missing resource.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;

import com.zaldemex.intercom.R;

final class Utils {
    private static final int INVALID = -1;

    private Utils() {
    }

    /**
     * 动画：从当前高度变化到目标高度
     */
    static void animateContent(final View pContent, final int pToHeight, final Animation.AnimationListener pListener) {

        // The animation starts from the view's current laid-out height and lasts 200 ms.
        HeightAnimation animation = new HeightAnimation(pContent, pContent.getHeight(), pToHeight);
        animation.setAnimationListener(pListener);
        animation.setDuration(200);
        pContent.startAnimation(animation);
    }

    /***
     * 判断列表是否滚动到顶部
     */
    static boolean listIsAtTop(AbsListView pListView) {
        // An empty list counts as at top; otherwise the first visible child must sit exactly at
        // the top padding.
        return pListView.getChildCount() == 0 || pListView.getChildAt(0).getTop() == pListView.getPaddingTop();
    }

    /**
     * 获取布局View
     */
    static View getView(Context pContext, int resource, View customView) {
        LayoutInflater layoutInflater = LayoutInflater.from(pContext);

        // A custom view takes precedence over the layout resource.
        if (customView != null) {
            return customView;
        }
        // With no custom view and an INVALID resource, this returns null.
        return resource != INVALID ? layoutInflater.inflate(resource, null) : customView;
    }

    /**
     * 获取动画
     */
    static int getAnimationResource(int pGravity, boolean pIsInAnimation) {
        // Bottom is checked first, so BOTTOM|CENTER_HORIZONTAL uses the bottom animations.
        if ((pGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            return pIsInAnimation ? R.anim.dialog_in_bottom : R.anim.dialog_out_bottom;
        }

        // CENTER includes both the vertical and horizontal centre bits, so CENTER_VERTICAL alone
        // does not match.
        if ((pGravity & Gravity.CENTER) == Gravity.CENTER) {
            return pIsInAnimation ? R.anim.dialog_in_center : R.anim.dialog_out_center;
        }

        // Other gravities, such as TOP, get no animation resource.
        return INVALID;
    }
}
