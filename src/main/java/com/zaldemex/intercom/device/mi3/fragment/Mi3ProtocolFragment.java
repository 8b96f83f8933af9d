/*
 * Supplies the device-specific labels, page links and revocation step for a user-protocol screen
 * whose flow lives in the base class. Each label joins the device name to an agreement or privacy
 * string, and each link opens a hosted HTML page in the phone's web app, picked by page kind and
 * device type. Confirming revocation needs a serial number and reports the cancellation to the
 * server; only a successful report tears down the local device and returns to the main screen.
 */
package com.zaldemex.intercom.device.mi3.fragment;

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

public class Mi3ProtocolFragment extends BaseUserProtocolFragment {

    @Override
    protected String getUserAgreementText() {
        // Joined with no separator, device name first.
        return UIUtils.getString(R.string.device_xiaomi3_name)
                + UIUtils.getString(R.string.user_protocol);
    }

    @Override
    protected String getUserPrivacyPolicy() {
        return UIUtils.getString(R.string.device_xiaomi3_name)
                + UIUtils.getString(R.string.privacy_agreement);
    }

    @Override
    protected void onUserAgreementClicked() {
        // Resource type 1 is the user agreement page, 14 identifies this device
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT, String.valueOf(DeviceConstants.DEVICE_TYPE_MI3))
        );
    }

    @Override
    protected void onUserPrivacyClicked() {
        // Resource type 2 is the privacy policy page, 14 identifies this device
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY, String.valueOf(DeviceConstants.DEVICE_TYPE_MI3))
        );
    }

    @Override
    protected int getDialogMessage() {
        // Text shown in the dialog that asks the user to confirm revocation.
        return R.string.revoke_agree_device_protocol_subtitle;
    }

    @Override
    protected void onConfirmClick() {
        // A null or empty serial fails at once with the same tip as a server failure, so no
        // request is sent.
        if (TextUtils.isEmpty(deviceSn)) {
            showFailTipsDialog(R.string.revoke_user_protocol_fail);
            return;
        }
        showLoadingTipsDialog();
        // The "mi3" tag marks which device kind the report cancels.
        UserPrivacyReportUtil.cancelBleDevicePrivacyReport("mi3", deviceSn, new HttpNormalCallBack() {
            @Override
            public void onSuccess() {
                hideTipsDialog();
                // Local teardown runs only after the server accepts the report, so a failed report
                // leaves the device paired.
                disConnectAndDeleteDevice();
                MainActivity.start(getContext());
                onDeletingConfig();
            }

            @Override
            public void onFailed(NewApiException apiException) {
                // Nothing is deleted here, so the user can confirm again to retry.
                showFailTipsDialog(R.string.revoke_user_protocol_fail);
            }
        });
    }

    @Override
    public int getTitleId() {
        // The screen is titled with the generic about string.
        return R.string.about;
    }
}
