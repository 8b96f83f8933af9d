/*
 * Supplies the seal device's titles, links and consent-revocation flow to the shared user-protocol
 * screen. Link clicks open seal-specific HTML pages in the phone web app. Confirming revocation
 * reports the cancellation for the stored device serial, and only after the server accepts it is
 * the device disconnected and deleted, the main activity started and onDeletingConfig called.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.seal.fragment;

import android.text.TextUtils;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.fragment.BaseUserProtocolFragment;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.http.callback.HttpNormalCallBack;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.UIUtils;

public class SealProtocolFragment extends BaseUserProtocolFragment {

    @Override
    public int getTitleId() {
        return R.string.about;
    }

    @Override
    protected String getUserAgreementText() {
        // The device name and the protocol label are joined with no separator.
        return UIUtils.getString(R.string.device_seal_name) + UIUtils.getString(R.string.user_protocol);
    }

    @Override
    protected String getUserPrivacyPolicy() {
        return UIUtils.getString(R.string.device_seal_name) + UIUtils.getString(R.string.privacy_agreement);
    }

    @Override
    protected void onUserAgreementClicked() {
        // The seal device type is passed as a string to pick the seal version of the shared page.
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT, String.valueOf(DeviceConstants.DEVICE_TYPE_SEAL)));
    }

    @Override
    protected void onUserPrivacyClicked() {
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY, String.valueOf(DeviceConstants.DEVICE_TYPE_SEAL)));
    }

    @Override
    protected int getDialogMessage() {
        return R.string.revoke_agree_device_protocol_subtitle;
    }

    @Override
    protected void onConfirmClick() {
        // With no serial there is nothing to report, so it fails at once without a request.
        if (TextUtils.isEmpty(deviceSn)) {
            showFailTipsDialog(R.string.revoke_user_protocol_fail);
            return;
        }
        showLoadingTipsDialog();
        UserPrivacyReportUtil.cancelBleDevicePrivacyReport("seal", deviceSn, new HttpNormalCallBack() {
            @Override
            public void onSuccess() {
                hideTipsDialog();
                // Removal waits for a successful report, so a failed request leaves the device
                // paired.
                disConnectAndDeleteDevice();
                MainActivity.start(getContext());
                onDeletingConfig();
            }

            @Override
            public void onFailed(NewApiException apiException) {
                // The fail dialog is shown in place of the loading dialog, and the device stays
                // connected and stored.
                showFailTipsDialog(R.string.revoke_user_protocol_fail);
            }
        });
    }
}
