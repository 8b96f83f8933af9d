/*
 * Shows a small centered dialog with no dimming behind it, made of an icon and a line of text. The
 * icon spins while the type is loading and stays still otherwise. Callers get a shared dialog
 * through getInstance, then set the type, icon and text before show. setType attaches or clears
 * the rotate animation, and dismiss clears it when the type is still loading.
 */
package com.zaldemex.intercom.dialog.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zaldemex.intercom.R;

public class LoadingTipDialog extends Dialog {
    private final ImageView loadingIcon;
    private final TextView loadingText;

    /**
     * Only TYPE_LOADING is tested anywhere, so any other value, including TYPE_SUCCESS and
     * TYPE_FAIL, leaves the icon static.
     */
    public static final int TYPE_LOADING   = 0;
    public static final int TYPE_SUCCESS   = 1;
    public static final int TYPE_FAIL      = 2;

    /**
     * Shared instance returned by getInstance; holds the Context it was last created with.
     */
    private static LoadingTipDialog instance;

    private Context ownerContext;

    /**
     * Starts as loading, but the animation is attached only by setType, so a new dialog shows a
     * still icon until setType(TYPE_LOADING) is called.
     */
    private int loadingType = TYPE_LOADING;
    private final Animation animation;

    /**
     * Creates the instance on the first call, and again whenever a different context is passed.
     * Calls with the same context return the existing instance.
     */
    public static LoadingTipDialog getInstance(Context context) {
        // Compares references, so a different Context object, even of the same class, replaces the
        // shared dialog; the old one is not dismissed here.
        if (instance == null || instance.ownerContext != context) {
            instance = new LoadingTipDialog(context);
        }
        return instance;
    }

    public LoadingTipDialog(Context context) {
        super(context, R.style.DialogProgressStyle);
        ownerContext = context;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_tip, null);
        loadingIcon = view.findViewById(R.id.loading_icon);
        loadingText = view.findViewById(R.id.loading_text);
        setContentView(view);

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.0f;// 无遮罩
            params.alpha = 1.0f;

            params.windowAnimations = R.style.dialog_alpha_anim;
            getWindow().setAttributes(params);
        }

        // Loaded once and reused by every setType(TYPE_LOADING) call. The linear interpolator
        // keeps the spin at an even speed.
        animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        if (loadingType == TYPE_LOADING) {
            loadingIcon.clearAnimation();
        }
        super.dismiss();
    }

    public void setType(int loadingType) {
        this.loadingType = loadingType;
        if (loadingType == TYPE_LOADING) {
            loadingIcon.setAnimation(animation);
        } else {
            loadingIcon.clearAnimation();
        }
    }

    public void setIconRes(@DrawableRes int iconRes) {
        // Zero or negative ids are ignored, keeping the previous image.
        if (iconRes > 0) {
            loadingIcon.setImageResource(iconRes);
        }
    }

    public void setText(String text) {
        loadingText.setText(text);
    }
}
