/*
 * On each animation frame, sets the view's layout height to the point between fromHeight and
 * toHeight for the interpolated time, then requests a layout; for 100 to 300 at time 0.5 the
 * height is 200.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Animates a view's layout height from one value to another. */
class HeightAnimation extends Animation {
    private final View view;
    private final int fromHeight;
    private final int toHeight;

    HeightAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    /**
     * True because every frame changes the view's size.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
