package com.zaldemex.intercom.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.HttpNormalResult;
import com.zaldemex.intercom.network.AccountApi;
import com.zaldemex.intercom.network.callback.RequestCallback;
import com.zaldemex.intercom.util.DelayUtils;
import com.zaldemex.intercom.util.ErrorCodeUtils;
import com.zaldemex.intercom.util.LogUtils;
import com.zaldemex.intercom.ui.baseui.BaseActivity;
import com.zaldemex.library.util.ValidateUtils;
import com.zaldemex.library.util.ToastUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import io.reactivex.Observable;

import okhttp3.Call;
import okhttp3.Request;

public class ForgetPwdResetActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ForgetPwdResetActivity.class.getSimpleName();

    TextView titleView;
    ImageView backButton;
    EditText phoneEdit, confirmEdit;
    TextView submitButton;
    LinearLayout resultLayout;
    TextView loginButton;

    private String phone, verifyCode;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ifs_activity_login_reset_pwd);

        backButton = (ImageView) findView(R.id.titleBack);
        titleView = (TextView) findView(R.id.titleTxt);
        findViewById(R.id.titleRight).setVisibility(View.GONE);
        phoneEdit = (EditText) findView(R.id.loginPswEdit);
        confirmEdit = (EditText) findView(R.id.loginAgainPswEdit);
        submitButton = (TextView) findView(R.id.resetSubmitTxt);
        resultLayout = (LinearLayout) findView(R.id.resetResultLayout);
        loginButton = (TextView) findView(R.id.btnLogin);

        titleView.setText(getString(R.string.login_reset_pwd));
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        // Sets the starting state once, because the stream below drops each field's first value.
        // Both fields need at least 8 characters.
        submitButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText().toString())
                && phoneEdit.getText().length() >= 8
                && !TextUtils.isEmpty(confirmEdit.getText().toString())
                && confirmEdit.getText().length() >= 8);

        // With skip(1), nothing is emitted until both fields have changed at least once. Until
        // then the state set above stays. The combiner reads the views directly.
        Observable combine = Observable.combineLatest(
                RxTextView.textChanges(phoneEdit).skip(1),
                RxTextView.textChanges(confirmEdit).skip(1),
                (phone, confirm) -> {
                    boolean p = !TextUtils.isEmpty(phoneEdit.getText().toString())
                            && phoneEdit.getText().length() >= 8;
                    boolean v = !TextUtils.isEmpty(confirmEdit.getText().toString())
                            && confirmEdit.getText().length() >= 8;
                    return p && v;
                });
        combine.subscribe(value -> submitButton.setEnabled((boolean) value));

        // The keys must match the ones written by ForgetPwdVerifyActivity.navigateToReset.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            phone = b.getString("RESET_PWD_PHONE");
            verifyCode = b.getString("RESET_PWD_VERIFY_CODE");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiStatInterface.recordPageEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MiStatInterface.recordPageStart(this, TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.resetSubmitTxt:
                submitReset();
                break;
            case R.id.titleBack:
                finish();
                break;
            default:
        }
    }

    /**
     * The checks run in order and the first failure shows a toast and stops. The button already
     * requires 8 characters, so accepted lengths are 8 to 16. If phone or verifyCode is null, no
     * request is sent and nothing is shown.
     */
    public void submitReset() {
        String psw = phoneEdit.getText().toString();
        String confirmPsw = confirmEdit.getText().toString();
        if (psw.length() > 16) {
            ToastUtils.show(ToastUtils.getString(R.string.error_login_psw_tip));
            return;
        }
        if (!ValidateUtils.isPasswordValid(psw)) {
            ToastUtils.show(ToastUtils.getString(R.string.error_login_psw_tip));
            return;
        }
        if (confirmPsw.length() > 16) {
            ToastUtils.show(ToastUtils.getString(R.string.error_login_psw_tip));
            return;
        }
        if (!ValidateUtils.isPasswordValid(confirmPsw)) {
            ToastUtils.show(ToastUtils.getString(R.string.error_login_psw_tip));
            return;
        }
        if (!psw.equals(confirmPsw)) {
            ToastUtils.show(ToastUtils.getString(R.string.error_register_2pwd_same));
            return;
        }
        if (phone != null && verifyCode != null) {
            AccountApi.resetPassword(phone, psw, verifyCode, new RequestCallback() {
                @Override
                public void onBefore(Request request, int requestId) {
                    super.onBefore(request, requestId);
                    // The loading dialog opened here is the one showError and hideLoading later
                    // act on.
                    showLoading(false, false, R.string.requesting, R.drawable.login_request_brown_bg);
                }

                @Override
                public void onError(Call call, Exception e, int requestId) {
                    LogUtils.log("onError", e.toString());
                    showError(R.string.error_reset_fail);
                }

                @Override
                public void onResponse(HttpNormalResult response, int requestId) {
                    if (response == null) {
                        showError(R.string.error_reset_fail);
                        return;
                    }
                    // Only errno 0 counts as success. Any other value is mapped to a message by
                    // ErrorCodeUtils.
                    if (response.errno == 0) {
                        hideLoading();
                        showResult();
                    } else {
                        int codeError = ErrorCodeUtils.getErrorStringRes(response.errno);
                        showError(codeError);
                    }
                }
            });
        }
    }

    // Shows the error in the loading dialog and hides it after a short delay
    private void showError(int stringResId) {
        setLoadingText(stringResId);
        setLoadingBackground(R.drawable.login_request_err_bg);
        // The dialog is hidden 500 ms after the error text is set.
        DelayUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 500);
    }

    private void showResult() {
        resultLayout.setVisibility(View.VISIBLE);
    }
}
