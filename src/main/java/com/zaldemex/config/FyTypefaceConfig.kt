/*
 * Loads shared Typeface objects from the app's asset fonts once, on first access of this object,
 * using the context from UIUtils.
 */
package com.zaldemex.config

import android.graphics.Typeface

import com.zaldemex.library.utils.UIUtils

object FyTypefaceConfig {
    val Weight_500_Medium: Typeface = Typeface.createFromAsset(
        UIUtils.getContext().assets,
        "fonts/MiSansW-Medium.otf"
    )

     val MI_Lan_Pro_Regular: Typeface = Typeface.createFromAsset(
        UIUtils.getContext().assets,
        "fonts/MI Lan Pro_Regular.TTF"
    )

    val Weight_300_Light: Typeface = Typeface.createFromAsset(
        UIUtils.getContext().assets,
        "fonts/MiSansW-Light.otf"
    )


    val Weight_400_Regular: Typeface = Typeface.createFromAsset(
        UIUtils.getContext().assets,
        "fonts/MiSansW-Regular.otf"
    )

    /**
     * Derived from MI_Lan_Pro_Regular, so that property must stay declared above this one to be
     * initialized first.
     */
    val MI_Lan_Pro_Regular_Normal: Typeface = Typeface.create(MI_Lan_Pro_Regular, Typeface.NORMAL)
}
