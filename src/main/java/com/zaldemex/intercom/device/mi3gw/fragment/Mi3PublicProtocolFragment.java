/*
 * Lets the user revoke agreement to this device type's public-network user agreement and privacy
 * policy through BaseUserProtocolFragment's hooks. The link labels join the device-name string
 * with the protocol string. Clicking a link opens the matching HTML resource keyed by
 * DEVICE_TYPE_MI3_GW. Confirming sends the revoke report for deviceUid.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.fragment.BaseUserProtocolFragment;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.callback.HttpNormalCallBack;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 小米3 公网协议
 */
public class Mi3PublicProtocolFragment extends BaseUserProtocolFragment {

    @Override
    protected String getUserAgreementText() {
        // The two strings are joined with no separator between them.
        return UIUtils.getString(R.string.device_xiaomi3_4g_name) + UIUtils.getString(R.string.user_protocol);
    }

    @Override
    protected String getUserPrivacyPolicy() {
        return UIUtils.getString(R.string.device_xiaomi3_4g_name) + UIUtils.getString(R.string.privacy_agreement);
    }

    @Override
    protected void onUserAgreementClicked() {
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT, String.valueOf(DeviceConstants.DEVICE_TYPE_MI3_GW)));
    }

    @Override
    protected void onUserPrivacyClicked() {
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY, String.valueOf(DeviceConstants.DEVICE_TYPE_MI3_GW)));
    }

    @Override
    protected int getDialogMessage() {
        return R.string.revoke_agree_public_net_protocol_subtitle;
    }

    @Override
    protected void onConfirmClick() {
        // A deviceUid of zero or below fails at once without sending any request.
        if (deviceUid <= 0) {
            showFailTipsDialog(R.string.revoke_user_protocol_fail);
            return;
        }
        showLoadingTipsDialog();
        // On success the loading dialog is hidden, SimpleEvent(11) is posted, MainActivity is
        // started and onDeletingConfig is called. On failure the same failure dialog is shown.
        UserPrivacyReportUtil.cancelMi3NetPrivacyReport(deviceUid, new HttpNormalCallBack() {
            @Override
            public void onSuccess() {
                hideTipsDialog();
                EventBus.getDefault().post(new SimpleEvent(11));
                MainActivity.start(getContext());
                onDeletingConfig();
            }

            @Override
            public void onFailed(NewApiException e) {
                showFailTipsDialog(R.string.revoke_user_protocol_fail);
            }
        });
    }

    @Override
    public int getTitleId() {
        return R.string.about;
    }
}
