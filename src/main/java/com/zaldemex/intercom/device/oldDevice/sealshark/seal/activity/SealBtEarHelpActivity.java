/*
 * Shows a static connection-help screen. Its title bar reads the connect-help string, and the left
 * title-bar button closes the activity.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.seal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;

public class SealBtEarHelpActivity extends BaseActivity1 implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_bt_ear_help);
        initView();
    }

    public void initView() {
        ((TextView)findViewById(R.id.title_bar_title)).setText(R.string.connect_help);
        findViewById(R.id.title_bar_left).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the left title-bar view gets this listener, so finishing on that id is the whole
        // click handling.
        if (v.getId() == R.id.title_bar_left) {
            finish();
        }
    }
}
