/*
 * Hosts LiteWebFragment inside the lite_web_container view. Both start overloads put the title and
 * URL into a Bundle under keys from StringConstants, then launch this activity with that fragment.
 * It extends BaseFragmentActivity directly rather than the lite base, so it gets no disconnect
 * dialog on connection loss.
 */
package com.zaldemex.intercom.device.lite;

import android.content.Context;
import android.os.Bundle;

import com.zaldemex.config.StringConstants;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.lite.fragment.LiteWebFragment;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

@DefaultFirstFragment(LiteWebFragment.class)
public class WebActivity extends BaseFragmentActivity {


    public static void start(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringConstants.INSTANCE.getEXTRA_TITLE(), title);
        bundle.putString(StringConstants.INSTANCE.getEXTRA_URL(), url);
        context.startActivity(intentOf(context, WebActivity.class, LiteWebFragment.class,
                bundle));
    }

    public static void start(Context context, String title, String url, int showTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(StringConstants.INSTANCE.getEXTRA_TITLE(), title);
        bundle.putString(StringConstants.INSTANCE.getEXTRA_URL(), url);
        // The showTitle value is stored under the EXTRA_HTML_CODE key, so whoever reads that key
        // receives it.
        bundle.putInt(StringConstants.INSTANCE.getEXTRA_HTML_CODE(), showTitle);
        context.startActivity(intentOf(context, WebActivity.class, LiteWebFragment.class,
                bundle));
    }

    @Override
    public int getContextViewId() {
        return R.id.lite_web_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
