/*
 * Second step of a password reset: reads the phone number and verification code handed over in the
 * intent, lets the user type a new password twice and sends it with AccountApi.resetPassword. The
 * submit button is enabled only while both fields hold at least 8 characters, and submitReset adds
 * the upper limit of 16, ValidateUtils.isPassword and an equality check before any request.
 * Progress and errors appear in the loading dialog opened by showProgress, and on errno 0 the
 * result layout is revealed.
 */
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

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.network.AccountApi;
import com.zaldemex.intercom.network.callback.RequestCallback;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.ui.login.LoginActivity;
import com.zaldemex.library.http.entity.HttpResult;
import com.zaldemex.library.http.helper.NewHttpHelper;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.utils.ValidateUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import io.reactivex.Observable;

import okhttp3.Call;
import okhttp3.Request;

public class ForgetPwdResetActivity extends BaseActivity1 implements View.OnClickListener {

    private static final String TAG = ForgetPwdResetActivity.class.getSimpleName();

    TextView titleView;
    ImageView backButton;
    EditText passwordEdit, confirmEdit;
    TextView submitButton;
    LinearLayout resultLayout;
    TextView loginButton;

    /**
     * Set from intent extras in onCreate; if the extras are missing they stay null and submitReset
     * sends nothing.
     */
    private String phone, verifyCode;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ifs_activity_login_reset_pwd);

        backButton = find(R.id.titleBack);
        titleView = find(R.id.titleTxt);
        findViewById(R.id.titleRight).setVisibility(View.GONE);
        passwordEdit = find(R.id.loginPswEdit);
        confirmEdit = find(R.id.loginAgainPswEdit);
        submitButton = find(R.id.resetSubmitTxt);
        resultLayout = find(R.id.resetResultLayout);
        loginButton = find(R.id.btnLogin);

        titleView.setText(getString(R.string.login_reset_pwd));
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        // Sets the starting state once, since the stream below ignores the current text and reacts
        // only to later edits.
        submitButton.setEnabled(!TextUtils.isEmpty(passwordEdit.getText().toString())
                && passwordEdit.getText().length() >= 8
                && !TextUtils.isEmpty(confirmEdit.getText().toString())
                && confirmEdit.getText().length() >= 8);

        // skip(1) drops the value textChanges emits on subscribe, and combineLatest waits until
        // both sources have emitted, so the button only follows the fields after each one has been
        // edited at least once.
        Observable combine = Observable.combineLatest(
                RxTextView.textChanges(passwordEdit).skip(1),
                RxTextView.textChanges(confirmEdit).skip(1),
                (password, confirm) -> {
                    // Reads the EditTexts directly rather than the lambda arguments; both give the
                    // same text.
                    boolean passwordValid = !TextUtils.isEmpty(passwordEdit.getText().toString())
                            && passwordEdit.getText().length() >= 8;
                    boolean confirmValid = !TextUtils.isEmpty(confirmEdit.getText().toString())
                            && confirmEdit.getText().length() >= 8;
                    return passwordValid && confirmValid;
                });
        combine.subscribe(value -> submitButton.setEnabled((boolean) value));

        // Keys match the extras put by ForgetPwdVerifyActivity.navigateToReset.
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
        int id = v.getId();
        if (id == R.id.btnLogin) {
            // Starts LoginActivity without finishing this one, so back returns here.
            startActivity(new Intent(this, LoginActivity.class));
        } else if (id == R.id.resetSubmitTxt) {
            submitReset();
        } else if (id == R.id.titleBack) {
            finish();
        }
    }

    /**
     * Local checks run in order and stop at the first failure: length over 16, isPassword, then
     * the same two for the confirmation, then equality. For example two matching 17-character
     * passwords fail at the first check, while 8 to 16 characters that pass isPassword but differ
     * get error_register_2pwd_same.
     */
    public void submitReset() {
        String psw = passwordEdit.getText().toString();
        String confirmPsw = confirmEdit.getText().toString();
        if (psw.length() > 16) {
            UIUtils.toast(R.string.error_login_psw_tip);
            return;
        }
        if (!ValidateUtils.isPassword(psw)) {
            UIUtils.toast(R.string.error_login_psw_tip);
            return;
        }
        if (confirmPsw.length() > 16) {
            UIUtils.toast(R.string.error_login_psw_tip);
            return;
        }
        if (!ValidateUtils.isPassword(confirmPsw)) {
            UIUtils.toast(R.string.error_login_psw_tip);
            return;
        }
        if (!psw.equals(confirmPsw)) {
            UIUtils.toast(R.string.error_register_2pwd_same);
            return;
        }
        // With no phone or code from the intent nothing is sent and no message is shown.
        if (phone != null && verifyCode != null) {
            AccountApi.resetPassword(phone, psw, verifyCode, new RequestCallback() {
                @Override
                public void onBefore(Request request, int requestId) {
                    super.onBefore(request, requestId);
                    // The loading dialog opened here is the one showError and dismissProgress later
                    // act on.
                    showProgress(false, false, R.string.requesting, R.drawable.login_request_brown_bg);
                }

                @Override
                public void onError(Call call, Exception e, int requestId) {
                    // Logs the exception, then turns the open dialog into the failure message.
                    LogUtils.e("onError", e.toString());
                    showError(R.string.error_reset_fail);
                }

                @Override
                public void onResponse(HttpResult response, int requestId) {
                    // A null body is treated like a transport failure.
                    if (response == null) {
                        showError(R.string.error_reset_fail);
                        return;
                    }
                    // Only errno 0 counts as success. Any other value is mapped to a message by
                    // NewHttpHelper.
                    if (response.errno == 0) {
                        // Closing the dialog here skips the 500 ms error delay used by showError.
                        dismissProgress();
                        showResult();
                    } else {
                        String codeError = NewHttpHelper.getErrorTip(response.errno);
                        showError(codeError);
                    }
                }
            });
        }
    }

    // Shows the error in the loading dialog and hides it after a short delay
    private void showError(int stringResId) {
        showError(getString(stringResId));
    }

    /**
     * Both overloads end here; server messages from NewHttpHelper.getErrorTip arrive directly. The
     * dialog stays visible with the error icon for 500 ms before dismissProgress runs.
     */
    private void showError(String message) {
        setLoadText(message);
        setLoadIcon(R.drawable.login_request_err_bg);
        UIUtils.postTaskDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        }, 500);
    }

    /**
     * Only makes the layout visible; the password fields and submit button are left as they are.
     */
    private void showResult() {
        resultLayout.setVisibility(View.VISIBLE);
    }
}
