/*
 * Supplies the dolphin-device version of the user-protocol screen: link labels built from the
 * device name, agreement and privacy pages opened for the dolphin device type, and consent
 * revocation. Revoking reports a cancellation to the server under the device serial, and only when
 * that succeeds is the device disconnected and removed.
 */
package com.zaldemex.intercom.device.oldDevice.dolphin.fragment;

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

public class DolphinProtocolFragment extends BaseUserProtocolFragment {

    @Override
    protected String getUserAgreementText() {
        // The label is the device name joined directly to the protocol text, with no separator
        // added.
        return UIUtils.getString(R.string.device_dolphin_name) + UIUtils.getString(R.string.user_protocol);
    }

    @Override
    protected String getUserPrivacyPolicy() {
        return UIUtils.getString(R.string.device_dolphin_name) + UIUtils.getString(R.string.privacy_agreement);
    }

    @Override
    protected void onUserAgreementClicked() {
        // The page is chosen by resource kind plus the dolphin type constant, passed as its
        // decimal string.
        String url = UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT, String.valueOf(DeviceConstants.DEVICE_TYPE_DOLPHIN));
        UrlAdd.openHtmlAtPhoneWebApp(url);
    }

    @Override
    protected void onUserPrivacyClicked() {
        String url = UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY, String.valueOf(DeviceConstants.DEVICE_TYPE_DOLPHIN));
        UrlAdd.openHtmlAtPhoneWebApp(url);
    }

    @Override
    protected int getDialogMessage() {
        return R.string.revoke_agree_device_protocol_subtitle;
    }

    @Override
    protected void onConfirmClick() {
        // With a null or empty inherited serial, the failure dialog shows and no request is sent.
        if (TextUtils.isEmpty(deviceSn)) {
            showFailTipsDialog(R.string.revoke_user_protocol_fail);
            return;
        }
        showLoadingTipsDialog();
        UserPrivacyReportUtil.cancelBleDevicePrivacyReport("dolphin", deviceSn, new HttpNormalCallBack() {
            @Override
            public void onSuccess() {
                hideTipsDialog();
                // The device is torn down, then the main screen opens, then the stored
                // configuration is cleared.
                disConnectAndDeleteDevice();
                MainActivity.start(getContext());
                onDeletingConfig();
            }

            @Override
            public void onFailed(NewApiException apiException) {
                // On failure the device stays connected and configured.
                showFailTipsDialog(R.string.revoke_user_protocol_fail);
            }
        });
    }

    @Override
    public int getTitleId() {
        return R.string.about;
    }
}
