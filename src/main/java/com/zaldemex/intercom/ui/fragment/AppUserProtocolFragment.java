/*
 * Supplies the app-level title, texts, links and revoke action to the shared protocol screen in
 * BaseUserProtocolFragment. The two list items open the user agreement and privacy policy pages in
 * the phone's web app. Confirming the revoke dialog reports the revocation to the server before
 * any local state changes.
 */
package com.zaldemex.intercom.ui.fragment;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.http.callback.HttpNormalCallBack;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.UIUtils;

/**
 * App使用协议
 */
public class AppUserProtocolFragment extends BaseUserProtocolFragment {

    @Override
    public int getTitleId() {
        return R.string.user_protocol_and_privacy_agreement;
    }

    @Override
    protected String getUserAgreementText() {
        return UIUtils.getString(R.string.user_protocol);
    }

    @Override
    protected String getUserPrivacyPolicy() {
        return UIUtils.getString(R.string.privacy_agreement);
    }

    @Override
    protected void onUserAgreementClicked() {
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT));
    }

    @Override
    protected void onUserPrivacyClicked() {
        UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY));
    }

    @Override
    protected int getDialogMessage() {
        return R.string.revoke_agree_user_protocol_subtitle;
    }

    @Override
    //撤回用户协议，逻辑:1.上报撤回2.退出登录3.清除本地数据4.跳转至启动页
    protected void onConfirmClick() {
        // 撤回期间不再展示其他弹窗
        showLoadingTipsDialog();
        MiTalkiApp.getInstance().setInterruptShowDialog(true);
        UserPrivacyReportUtil.cancelAppPrivacyReport(new HttpNormalCallBack() {
            @Override
            public void onSuccess() {
                hideTipsDialog();
                MiTalkiApp.getInstance().setInterruptShowDialog(true);
                // Local state changes only after the server accepts the report. Consent is
                // cleared, the user is logged out and sent to the splash screen, and then the
                // stored config files are deleted.
                MiTalkClientUtil.setAgreeAppPrivacy(false);
                MiTalkiApp.getInstance().logoutAndGoSplash();
                onDeletingConfig();

            }

            @Override
            public void onFailed(NewApiException e) {
                // On failure the user stays logged in and consent is kept. The suppression flag is
                // lowered so other dialogs can show again.
                showFailTipsDialog(R.string.revoke_user_protocol_fail);
                MiTalkiApp.getInstance().setInterruptShowDialog(false);
            }
        });
    }

}
