package com.zaldemex.intercom.utils;

import android.view.View;

public abstract class OnConfineClickListener implements View.OnClickListener {

    /** 两次点击按钮之间的点击间隔，默认不能少于1000毫秒 */
    static long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * The last click time is static, so one click anywhere suppresses all instances; each
     * instance keeps its own delay.
     */
    static long lastClickTime;

    private final long clickDelayTime;

    public OnConfineClickListener(long millisecond) {
        clickDelayTime = millisecond;
    }

    public OnConfineClickListener() {
        this(1000L);
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= clickDelayTime) {
            onConfineClick(v);
        }
        // This also updates on suppressed clicks, so tapping steadily faster than the delay never
        // fires.
        lastClickTime = currentTime;
    }

    public abstract void onConfineClick(View v);
}
