/*
 * About screen for the lite device's user agreement and privacy policy, built on
 * BaseUserProtocolFragment. The link labels join the device name string with the agreement or
 * policy string, and each tap opens the lite variant of that HTML resource. Revoking consent first
 * reports the cancellation to the server for this device's serial. Only on success is the device
 * disconnected and deleted, the main activity started and the saved config cleared.
 */
package com.zaldemex.intercom.device.lite.fragment;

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

public class LiteProtocolFragment extends BaseUserProtocolFragment {

    @Override
    public int getTitleId() {
        return R.string.about;
    }

    @Override
    protected String getUserAgreementText() {
        // The two strings are joined with no separator in between.
        return UIUtils.getString(R.string.device_lite_name) + UIUtils.getString(R.string.user_protocol);
    }

    @Override
    protected String getUserPrivacyPolicy() {
        return UIUtils.getString(R.string.device_lite_name) + UIUtils.getString(R.string.privacy_agreement);
    }

    @Override
    protected void onUserAgreementClicked() {
        // The lite device type number, turned into a string, selects the lite version of the page.
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT, String.valueOf(DeviceConstants.DEVICE_TYPE_LITE)));
    }

    @Override
    protected void onUserPrivacyClicked() {
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY, String.valueOf(DeviceConstants.DEVICE_TYPE_LITE)));
    }

    @Override
    protected int getDialogMessage() {
        return R.string.revoke_agree_device_protocol_subtitle;
    }

    @Override
    protected void onConfirmClick() {
        // Without a serial the server cannot tell which device to revoke, so this fails at once
        // without a request.
        if (TextUtils.isEmpty(deviceSn)) {
            showFailTipsDialog(R.string.revoke_user_protocol_fail);
            return;
        }
        showLoadingTipsDialog();
        UserPrivacyReportUtil.cancelBleDevicePrivacyReport("lite", deviceSn, new HttpNormalCallBack() {
            @Override
            public void onSuccess() {
                // The loading dialog is hidden before the device is disconnected and deleted and
                // the app returns to the main screen.
                hideTipsDialog();
                disConnectAndDeleteDevice();
                MainActivity.start(getContext());
                onDeletingConfig();
            }

            @Override
            public void onFailed(NewApiException apiException) {
                // On failure the device stays bound and connected.
                showFailTipsDialog(R.string.revoke_user_protocol_fail);
            }
        });
    }
}
