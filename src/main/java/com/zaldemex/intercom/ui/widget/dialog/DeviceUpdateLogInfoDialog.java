/*
 * Displays a version name and its change notes in a dialog whose single confirm button closes it.
 * Both texts come from the constructor and are bound in onCreate, where literal backslash-n pairs
 * in the notes become real line breaks.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldemex.intercom.R;

public class DeviceUpdateLogInfoDialog extends BaseDialog {

    private final Activity activity;
    private final String versionName;
    private final String versionInfo;

    public DeviceUpdateLogInfoDialog(Activity activity, String versionName, String versionInfo) {
        super(activity);
        this.activity = activity;
        this.versionName = versionName;
        this.versionInfo = versionInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_update_info);
        setWidthMatchparent(activity);
        findViewById(R.id.confirm).setOnClickListener(this);

        TextView versionNameText = findViewById(R.id.dialog_update_info_version_name);
        TextView versionContentText = findViewById(R.id.dialog_update_info_version_content);
        versionNameText.setText(versionName);
        // Example: notes arriving as the characters "Fix A\nFix B" (backslash then n) show as two
        // lines; versionInfo must be non-null here.
        String form = versionInfo.replace("\\n", "\n");
        versionContentText.setText(form);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.confirm) {
            dismiss();
        }
    }

    @Override
    protected boolean isBottom() {
        return true;
    }
}
