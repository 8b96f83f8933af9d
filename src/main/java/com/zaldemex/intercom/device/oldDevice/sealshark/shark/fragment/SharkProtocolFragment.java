/*
 * Supplies the shark device's texts and actions to a shared user-protocol screen: agreement and
 * privacy labels, the web page each link opens, and a revoke-consent flow. Confirming revocation
 * reports the cancellation over HTTP for the stored serial number, and only on success is the
 * device disconnected and deleted, after which the app returns to the main activity.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.shark.fragment;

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

public class SharkProtocolFragment extends BaseUserProtocolFragment {

    @Override
    protected String getUserAgreementText() {
        // The device name and protocol text are joined with no separator between them.
        return UIUtils.getString(R.string.device_shark_name)+ UIUtils.getString(R.string.user_protocol);
    }

    @Override
    protected String getUserPrivacyPolicy() {
        return UIUtils.getString(R.string.device_shark_name)+  UIUtils.getString(R.string.privacy_agreement);
    }

    @Override
    protected void onUserAgreementClicked() {
        // 1 = user agreement page, 4 = shark device type
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT, String.valueOf(DeviceConstants.DEVICE_TYPE_SHARK)));
    }

    @Override
    protected void onUserPrivacyClicked() {
        // 2 = privacy policy page, 4 = shark device type
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY, String.valueOf(DeviceConstants.DEVICE_TYPE_SHARK)));
    }

    @Override
    protected int getDialogMessage() {
        return R.string.revoke_agree_device_protocol_subtitle;
    }

    @Override
    protected void onConfirmClick() {
        // Without a serial number there is nothing to report, so revocation fails at once and no
        // request is sent.
        if(TextUtils.isEmpty(deviceSn)){
            showFailTipsDialog(R.string.revoke_user_protocol_fail);
            return;
        }
        // The loading dialog stays up until the callback either hides it on success or replaces it
        // with the failure tip.
        showLoadingTipsDialog();
        UserPrivacyReportUtil.cancelBleDevicePrivacyReport("shark", deviceSn, new HttpNormalCallBack() {
            @Override
            public void onSuccess() {
                hideTipsDialog();
                // A failed request never reaches this point, so the device stays connected and
                // stored.
                disConnectAndDeleteDevice();
                MainActivity.start(getContext());
                onDeletingConfig();
            }

            @Override
            public void onFailed(NewApiException apiException) {
                showFailTipsDialog(R.string.revoke_user_protocol_fail);
            }
        });
    }

    @Override
    public int getTitleId() {
        return R.string.about;
    }
}
