package com.zaldemex.intercom.dialog.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.zaldemex.intercom.http.entity.VersionInfo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

/**
 * New app version prompt: the version name and what changed. The version info is read only when
 * the content is created, so set it before that.
 */
public class AppHasNewVersionDialogBuilder extends BaseQMUIDialogBuilder<AppHasNewVersionDialogBuilder> {

    private VersionInfo mVersionInfo;

    public AppHasNewVersionDialogBuilder(Context context) {
        super(context);
    }

    public AppHasNewVersionDialogBuilder setVersionInfo(VersionInfo versionInfo) {
        this.mVersionInfo = versionInfo;
        return this;
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apk_update_info, parent, false);
        TextView infoView = view.findViewById(R.id.apk_update_info);
        TextView versionView = view.findViewById(R.id.apk_version_name);
        if (mVersionInfo != null) {
            if (!TextUtils.isEmpty(mVersionInfo.getContent())) {
                // The server sends line breaks escaped, as in the device update log.
                infoView.setText(mVersionInfo.getContent().replace("\\n", "\n"));
            }
            if (!TextUtils.isEmpty(mVersionInfo.getVersionName())) {
                versionView.setText(mVersionInfo.getVersionName());
            }
        }
        return view;
    }
}
