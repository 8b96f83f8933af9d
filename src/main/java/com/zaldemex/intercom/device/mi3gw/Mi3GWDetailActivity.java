/*
 * Screen host for the MI3 gateway detail view, which opens with Mi3GWDetailFragment as its first
 * fragment; callers enter through start.
 */
package com.zaldemex.intercom.device.mi3gw;

import android.content.Context;
import android.os.Bundle;

import com.zaldemex.intercom.device.mi3gw.fragment.Mi3GWDetailFragment;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

@DefaultFirstFragment(Mi3GWDetailFragment.class)
public class Mi3GWDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, DeviceModel deviceModel) {
        // The device goes into the shared DeviceDataShare singleton rather than into the bundle,
        // so it is set before the activity launches and the bundle stays empty.
        DeviceDataShare.instance().init(deviceModel);
        Bundle bundle = new Bundle();
        context.startActivity(intentOf(context, Mi3GWDetailActivity.class, Mi3GWDetailFragment.class, bundle));
    }

}
