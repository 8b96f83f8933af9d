package com.zaldemex.intercom.ui.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentLiteLoginBinding;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.LoginParam;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.http.helper.NewHttpHelper;
import com.zaldemex.library.utils.UIUtils;

/**
 * Password login: phone number or account and password, with the user agreement accepted. An
 * empty field is refused here, a wrong password by the server; on success the user is cached and
 * the home screen opens.
 */
public class LoginFragment extends BaseFragment {

    private FragmentLiteLoginBinding loginBinding;

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lite_login, null);
        loginBinding = DataBindingUtil.bind(root);
        initView();
        return loginBinding.getRoot();
    }

    private void initView() {
        loginBinding.setHandler(new HandleListener());
        loginBinding.topBar.setTitle(R.string.login);
        loginBinding.tvUserAgreement.setMovementMethodDefault();
        loginBinding.tvUserAgreement.setText(UserPrivacyReportUtil.getAppAgreementTextSpan());
        loginBinding.tvImprove.setText(UIUtils.getString(R.string.user_improve_join_prefix)
                + UIUtils.getString(R.string.user_improve_plan)
                + UIUtils.getString(R.string.user_improve_join_suffix));
        loginBinding.cbImprove.setChecked(MiTalkClientUtil.isLoginJoinImprovePlan());
        // Registration, password recovery and the Xiaomi/WeChat sign-in are not in this build.
        loginBinding.btnRegister.setVisibility(View.GONE);
        loginBinding.btnForget.setVisibility(View.GONE);
        loginBinding.llThird.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnLogin) {
            login();
        }
    }

    private void login() {
        String account = loginBinding.etPhone.getText() == null ? "" : loginBinding.etPhone.getText().toString().trim();
        String password = loginBinding.etPassword.getText() == null ? "" : loginBinding.etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(R.string.login_input_account);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.login_input_password);
            return;
        }
        if (!loginBinding.cbUserProtocol.isChecked()) {
            ToastUtils.showShort(R.string.toast_please_check_agree);
            return;
        }
        MiTalkClientUtil.setIsJoinImprovePlan(loginBinding.cbImprove.isChecked(), 1);
        showLoadingTipsDialog(false);
        AppServiceClient.getAppApiService().login(new LoginParam(account, password))
                .compose(Transformer.subIoObMain())
                .as(bindToLifecycle())
                .subscribe(userInfo -> {
                    hideTipsDialog();
                    UserCache.setUserInfo(userInfo);
                    MiTalkiApp.getInstance().setAutoLogin(true);
                    MiTalkiApp.getInstance().loginSlTalk();
                    MainActivity.start(requireContext());
                    requireActivity().finish();
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        hideTipsDialog();
                        String tip = NewHttpHelper.getErrorTip(e.getErrorCode());
                        ToastUtils.showShort(tip != null ? tip : e.getErrorMsg());
                    }
                });
    }

    public class HandleListener {
        public void onClicked(View view) {
            onViewClicked(view);
        }
    }
}
