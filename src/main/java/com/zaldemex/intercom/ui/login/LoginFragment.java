/*
 * Runs the password login page and the other ways in from it. onViewClicked dispatches the
 * layout's clicks. login checks the two fields and then the agreement box, then sends the
 * credentials; on success it caches the user, reports the login and calls enterHome. The fragment
 * is registered on EventBus from onCreate to onDestroy, so onEvent can take the register page's
 * event and enter home the same way. Both third-party sign-ins pass through agreed() before they
 * start, and the Xiaomi answer comes back through onActivityResult under REQUEST_XIAOMI.
 */
package com.zaldemex.intercom.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldemex.ReportUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.databinding.FragmentLiteLoginBinding;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.LoginParam;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.activity.CustomizedAuthorizedActivity;
import com.zaldemex.intercom.ui.activity.UserImprovePlanActivity;
import com.zaldemex.intercom.ui.activity.login.ForgetPwdVerifyActivity;
import com.zaldemex.intercom.ui.activity.login.RegisterActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.http.helper.NewHttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Password login: phone number or account and password, with the user agreement accepted. An
 * empty field is refused here, a wrong password by the server; on success the user is cached, the
 * login reported and the home screen opens. Also the ways to register (a new user registered is
 * logged in: SimpleEvent 1), to recover the password, and the Xiaomi and WeChat sign-ins.
 */
public class LoginFragment extends BaseFragment {

    /**
     * The request code that ties the Xiaomi sign-in page's result to onActivityResult.
     */
    private static final int REQUEST_XIAOMI = 1;

    private FragmentLiteLoginBinding loginBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before any SimpleEvent can reach onEvent; onDestroy undoes it
        // so a destroyed fragment is not called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lite_login, null);
        loginBinding = DataBindingUtil.bind(root);
        initView();
        return loginBinding.getRoot();
    }

    private void initView() {
        // The binding's HandleListener forwards every click to onViewClicked.
        loginBinding.setHandler(new HandleListener());
        loginBinding.topBar.setTitle(R.string.login);
        loginBinding.tvUserAgreement.setMovementMethodDefault();
        loginBinding.tvUserAgreement.setText(UserPrivacyReportUtil.getAppAgreementTextSpan());
        loginBinding.tvImprove.setText(UserPrivacyReportUtil.getImprovePlanTextSpan());
        loginBinding.tvImprove.setOnClickListener(v -> UserImprovePlanActivity.start(requireContext(), 1));
        // The box starts from the saved choice, so a user who already joined sees it ticked.
        loginBinding.cbImprove.setChecked(MiTalkClientUtil.isLoginJoinImprovePlan());
    }

    /**
     * agreed() sits after the id test, so its toast shows only when a sign-in button was the one
     * tapped. If the box is unticked, the later branches test other ids and nothing happens.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnLogin) {
            login();
        } else if (view.getId() == R.id.btn_register) {
            startActivity(new Intent(requireContext(), RegisterActivity.class));
        } else if (view.getId() == R.id.btn_forget) {
            startActivity(new Intent(requireContext(), ForgetPwdVerifyActivity.class));
        } else if (view.getId() == R.id.btn_login_xiaomi && agreed()) {
            startActivityForResult(new Intent(requireContext(), CustomizedAuthorizedActivity.class)
                    .putExtra("appId", AppConstants.MI_APPID)
                    .putExtra("redirectUri", AppConstants.REDIRECT_URI), REQUEST_XIAOMI);
        } else if (view.getId() == R.id.btn_login_weixin && agreed()) {
            loginWeixin();
        }
    }

    /** Xiaomi's sign-in page answers; a refused or cancelled sign-in is told. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for the Xiaomi request, including a cancel, gets the
        // denied toast.
        if (requestCode == REQUEST_XIAOMI && resultCode != Activity.RESULT_OK) {
            ToastUtils.showShort(R.string.xiaomi_auth_denied);
        }
    }

    /** WeChat signs in through its own app: without it installed the user is told so. */
    private void loginWeixin() {
        // The last argument, true, asks the WeChat SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(requireContext(), AppConstants.WECHAT_APPID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.weixin_not_installed);
        }
    }

    /** The register page's new user is logged in (SimpleEvent 1). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        // Needs both event 1 and a cached user, so an event that arrives before the user is stored
        // does not enter home.
        if (event.getEvent() == 1 && UserCache.getUserInfo() != null) {
            ReportUtils.INSTANCE.reportRegisterSuccess();
            enterHome();
        }
    }

    private void login() {
        // The account is trimmed but the password is not, so spaces typed in a password are sent
        // as part of it.
        String account = loginBinding.etPhone.getText() == null ? "" : loginBinding.etPhone.getText().toString().trim();
        String password = loginBinding.etPassword.getText() == null ? "" : loginBinding.etPassword.getText().toString();
        // The checks run in order: empty account, then empty password, then the agreement. Each
        // stops at the first failure with a single toast.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(R.string.login_input_account);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.login_input_password);
            return;
        }
        if (!agreed()) {
            return;
        }
        // a tick joins from the login page; no tick leaves a choice made elsewhere as it is
        if (loginBinding.cbImprove.isChecked()) {
            MiTalkClientUtil.setIsJoinImprovePlan(true, 1);
        }
        // Shown before the request, and both result paths hide it.
        showLoadingTipsDialog(false);
        AppServiceClient.getAppApiService().login(new LoginParam(account, password))
                .compose(Transformer.subIoObMain())
                .as(bindToLifecycle())
                .subscribe(userInfo -> {
                    hideTipsDialog();
                    UserCache.setUserInfo(userInfo);
                    // Reported as a password login, separate from the register report in onEvent.
                    ReportUtils.INSTANCE.reportLoginSuccess("password");
                    enterHome();
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        hideTipsDialog();
                        // A known error code maps to a local tip; otherwise the server's own
                        // message is shown.
                        String tip = NewHttpHelper.getErrorTip(e.getErrorCode());
                        ToastUtils.showShort(tip != null ? tip : e.getErrorMsg());
                    }
                });
    }

    /** Every sign-in starts only with the agreement ticked; unticked, the user is told. */
    private boolean agreed() {
        // The toast shows on every unticked call, so each refused sign-in tells the user again.
        if (!loginBinding.cbUserProtocol.isChecked()) {
            ToastUtils.showShort(R.string.toast_please_check_agree);
        }
        return loginBinding.cbUserProtocol.isChecked();
    }

    private void enterHome() {
        // Sets auto login and starts the talk login before the home screen opens, on both the
        // password path and the register path.
        MiTalkiApp.getInstance().setAutoLogin(true);
        MiTalkiApp.getInstance().loginSlTalk();
        MainActivity.start(requireContext());
        // Finishing the hosting activity removes the login screen from the back stack, so pressing
        // back from home does not return to it.
        requireActivity().finish();
    }

    /**
     * Called by the data binding for clicks, and forwards each one to onViewClicked.
     */
    public class HandleListener {
        public void onClicked(View view) {
            onViewClicked(view);
        }
    }
}
