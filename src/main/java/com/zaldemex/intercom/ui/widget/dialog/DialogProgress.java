/*
 * Centred loading dialog with an icon and a text line. The layout and window attributes are set up
 * in the constructor, so setLoadText and setLoadIcon work even before the first show. The rotation
 * animation is attached in onCreate, which runs on the first show. Touches outside do not close
 * it.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldemex.intercom.R;

public class DialogProgress extends Dialog {

    private final Context mContext;
    private final ImageView mProgressBar;
    private final TextView loadtext;
    /**
     * Window attributes set once in the constructor.
     */
    private final WindowManager.LayoutParams lp;
    private final LayoutInflater inflater;

    public DialogProgress(final Context context) {
        super(context, R.style.DialogProgressStyle);
        setCanceledOnTouchOutside(false);
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog_layout = inflater.inflate(R.layout.dialog_loading_tip, null);
        mProgressBar = dialog_layout.findViewById(R.id.loading_icon);
        loadtext = dialog_layout.findViewById(R.id.loading_text);
        setContentView(dialog_layout);

        // dimAmount 0 leaves the screen behind undarkened, and alpha 1 keeps the dialog fully
        // opaque.
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0;
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once, on first show, so the rotation is attached only then.
        startRotate(getContext(), mProgressBar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setLoadText(String msg) {
        loadtext.setText(msg);
    }

    public void setLoadIcon(int id) {
        // -1 means keep the current icon; any other resource id stops the rotation and replaces
        // the image.
        if (id != -1) {
            mProgressBar.clearAnimation();
            mProgressBar.setImageResource(id);
        }
    }

    /**
     * Loads R.anim.rotate and gives it a linear interpolator so the spin runs at constant speed,
     * then attaches it to the given view.
     */
    public void startRotate(Context mContext, View buttondialogProgress) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        buttondialogProgress.setAnimation(rotateAnimation);
    }
}
