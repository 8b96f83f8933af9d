/*
 * Guides the user through putting a Bluetooth earpiece into connect mode before moving on to the
 * connect screen. The user must first tick the mode selector, which also switches the scan
 * button's background between two drawables. The scan button then opens SealBleEarConnectActivity
 * with the same MAC address, but only if BleCoreClient reports that address as connected.
 * Otherwise it shows a toast.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.seal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.utils.MethodsUtils;

public class SealBtEarGuide2Activity extends BaseActivity1 implements View.OnClickListener {

    private String macAddress;
    private FrameLayout scanBtn;
    private ImageView modeSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_bt_ear_guide2);
        macAddress = getIntent().getStringExtra("device_mac_address");
        // An empty or missing address returns before initView, so no click listeners are attached
        // and the screen stays inert.
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }

        initView();
    }

    public void initView() {
        findViewById(R.id.title_bar_title).setVisibility(View.GONE);
        findViewById(R.id.title_bar_left).setOnClickListener(this);
        scanBtn = findViewById(R.id.scan_btn);
        scanBtn.setOnClickListener(this);
        modeSelector = findViewById(R.id.enter_conn_bt_ear_mode_selector);
        modeSelector.setOnClickListener(this);
        modeSelector.setClickable(true);
        ImageView centerImg = findViewById(R.id.center_image);
        // When checkIsUseZH is false, the center image gets 35 dp top and bottom margins. Copying
        // its current params keeps the existing width and height.
        if (!MethodsUtils.checkIsUseZH()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(centerImg.getLayoutParams());
            layoutParams.setMargins(0, (int) MethodsUtils.dip2px(35), 0, (int) MethodsUtils.dip2px(35));
            centerImg.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_left) {
            finish();
        } else if (v.getId() == R.id.enter_conn_bt_ear_mode_selector) {
            // The selector's selected state is the only flag for the confirmed step. The scan
            // button reads it later, so the background here just mirrors it.
            modeSelector.setSelected(!modeSelector.isSelected());
            scanBtn.setBackground(getResources().getDrawable(modeSelector.isSelected() ? R.drawable.bluetooth_btn_bg : R.drawable.btn_bluetooth_n));
        } else if (v.getId() == R.id.scan_btn) {
            // The mode confirmation is checked before the BLE connection, so an unticked selector
            // always gets the mode toast, even when the device is connected.
            if (!modeSelector.isSelected()) {
                ToastUtils.showShort(getString(R.string.toast_of_sure_bt_ear_enter_conn_mode));
            } else if (BleCoreClient.instance().isConnected(macAddress)) {
                Intent intent = new Intent(this, SealBleEarConnectActivity.class);
                intent.putExtra("device_mac_address", macAddress);
                startActivity(intent);
            } else {
                ToastUtils.showShort(getString(R.string.current_device_not_connected));
            }
        }
    }
}
