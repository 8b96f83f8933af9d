/*
 * First step of a password reset: the user enters a phone number, asks for a code with
 * AccountApi.sendVerifyCode, then checks phone and code with AccountApi.checkVerifyCode, both
 * calls passing 4. A verified pair is handed to ForgetPwdResetActivity through the RESET_PWD_PHONE
 * and RESET_PWD_VERIFY_CODE extras. countdownTimer is shared by the phone-field watcher,
 * startCountdown and onDestroy: while it runs the send button stays disabled, and after a
 * successful send it counts down 30 seconds in the button label. Progress and errors use the same
 * loading dialog flow as the reset screen.
 */
package com.zaldemex.intercom.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.network.AccountApi;
import com.zaldemex.intercom.network.callback.RequestCallback;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.library.http.entity.HttpResult;
import com.zaldemex.library.http.helper.NewHttpHelper;
import com.zaldemex.library.utils.CountDownTimer;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.utils.ValidateUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

public class ForgetPwdVerifyActivity extends BaseActivity1 implements View.OnClickListener {

    private static final String TAG = ForgetPwdVerifyActivity.class.getSimpleName();

    ImageView backButton;
    TextView titleView;
    EditText phoneEdit;
    EditText codeEdit;
    TextView sendCodeButton;
    TextView nextButton;

    /**
     * Created on the first successful send and reused afterwards; null or finished means no
     * countdown is running, which the phone watcher checks before enabling the send button.
     */
    private CountDownTimer countdownTimer;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ifs_activity_login_reset_verify);

        backButton = find(R.id.titleBack);
        titleView = find(R.id.titleTxt);
        findViewById(R.id.titleRight).setVisibility(View.GONE);
        phoneEdit = find(R.id.loginPhoneEdit);
        codeEdit = find(R.id.loginCodeEdit);
        sendCodeButton = find(R.id.loginSendCodeTxt);
        nextButton = find(R.id.resetNextTxt);

        titleView.setText(getString(R.string.login_input_phone));
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Caps input at 11 characters, so the length checks below mean a full-length number.
        phoneEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
        sendCodeButton.setEnabled(phoneEdit.getText().length() == 11);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: an 11-character entry starting with 2 leaves the button disabled, and
                // so does a valid entry typed during the countdown; onFinish re-enables it later.
                sendCodeButton.setEnabled(s.length() == 11 && s.toString().startsWith("1") &&
                        (countdownTimer == null || countdownTimer.isFinished()));
            }
        });

        // Starting state only; the combined stream below skips the current text of both fields and
        // emits once each has been edited.
        nextButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText().toString())
                && phoneEdit.getText().length() == 11
                && phoneEdit.getText().toString().startsWith("1")
                && !TextUtils.isEmpty(codeEdit.getText().toString()));

        Observable combine = Observable.combineLatest(
                RxTextView.textChanges(phoneEdit).skip(1),
                RxTextView.textChanges(codeEdit).skip(1),
                (phone, code) -> {
                    // Length comes from the lambda argument, the leading 1 from the EditText; both
                    // hold the same text.
                    boolean phoneValid = !TextUtils.isEmpty(phone) && phone.length() == 11
                            && phoneEdit.getText().toString().startsWith("1");
                    boolean codeValid = !TextUtils.isEmpty(code);
                    return phoneValid && codeValid;
                });
        combine.subscribe(value -> nextButton.setEnabled((boolean) value));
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
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer update sendCodeButton after the activity is
        // gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.loginSendCodeTxt) {
            sendCode();
        } else if (id == R.id.resetNextTxt) {
            submitVerify();
        } else if (id == R.id.titleBack) {
            finish();
        }
    }

    /**
     * No local checks beyond nextButton being enabled. phone and code are captured before the
     * request, so navigateToReset receives exactly the pair the server accepted even if the fields
     * change meanwhile.
     */
    public void submitVerify() {
        final String phone = phoneEdit.getText().toString();
        final String code = codeEdit.getText().toString();
        AccountApi.checkVerifyCode(phone, code, 4, new RequestCallback() {
            @Override
            public void onBefore(Request request, int requestId) {
                super.onBefore(request, requestId);
                showProgress(false, false, R.string.requesting, R.drawable.login_request_brown_bg);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                // Unlike the sendCode handler, this failure is not logged.
                showError(R.string.error_reset_fail);
            }

            @Override
            public void onResponse(HttpResult response, int requestId) {
                if (response == null) {
                    showError(R.string.error_reset_fail);
                    return;
                }
                if (response.errno == 0) {
                    // This activity is not finished, so back from the reset screen returns here.
                    dismissProgress();
                    navigateToReset(phone, code);
                } else {
                    String codeError = NewHttpHelper.getErrorTip(response.errno);
                    showError(codeError);
                }
            }
        });
    }

    /**
     * The number must pass ValidateUtils.isPhoneNumber before any request is sent. The countdown
     * starts only after errno 0.
     */
    public void sendCode() {
        final String phone = phoneEdit.getText().toString();
        if (!ValidateUtils.isPhoneNumber(phone)) {
            UIUtils.toast(R.string.error_phone_tip);
            return;
        }
        // Same 4 as in submitVerify; the dialog opened in onBefore is reused by both outcomes.
        AccountApi.sendVerifyCode(phone, 4, new RequestCallback() {
            @Override
            public void onBefore(Request request, int requestId) {
                super.onBefore(request, requestId);
                showProgress(false, false, R.string.requesting, R.drawable.login_request_brown_bg);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                LogUtils.e("onError", e.toString());
                showError(R.string.error_reset_fail);
            }

            @Override
            public void onResponse(HttpResult response, int requestId) {
                if (response == null) {
                    showError(R.string.error_reset_fail);
                    return;
                }
                if (response.errno == 0) {
                    dismissProgress();
                    // Countdown starts only on errno 0; a failed send leaves the button enabled
                    // for a retry.
                    startCountdown();
                }  else {
                    String codeError = NewHttpHelper.getErrorTip(response.errno);
                    showError(codeError);
                }
            }
        });
    }

    /**
     * Disables the send button first, even when a countdown is already running; the timer is built
     * once with 30 seconds and started only when it reports finished, so a second call during a
     * countdown does not restart it.
     */
    private void startCountdown() {
        sendCodeButton.setEnabled(false);
        if (countdownTimer == null) {
            countdownTimer = new CountDownTimer(30L, TimeUnit.SECONDS) {
                @Override
                public void onTick(long seconds) {
                    // Each tick writes the remaining seconds into login_send_code_time, e.g. a
                    // tick with 12 shows that string with 12 filled in.
                    sendCodeButton.setText(UIUtils.getString(R.string.login_send_code_time,
                            new Object[]{String.valueOf(seconds)}));
                }
                @Override
                public void onFinish() {
                    // Re-enables on length alone, without the leading-1 check; the next edit
                    // re-applies the full rule in afterTextChanged.
                    sendCodeButton.setEnabled(phoneEdit.getText().length() == 11);
                    sendCodeButton.setText(R.string.login_send_code);
                }
            };
        }
        if (countdownTimer.isFinished()) {
            countdownTimer.start();
        }
    }

    /**
     * Extra keys must match those read in ForgetPwdResetActivity.onCreate, or the reset screen
     * receives null and never sends its request.
     */
    private void navigateToReset(String phone, String verifyCode) {
        Intent intent = new Intent(this, ForgetPwdResetActivity.class);
        intent.putExtra("RESET_PWD_PHONE", phone);
        intent.putExtra("RESET_PWD_VERIFY_CODE", verifyCode);
        startActivity(intent);
    }


    // Shows the error in the loading dialog and hides it after a short delay
    private void showError(int stringResId) {
        showError(getString(stringResId));
    }

    /**
     * Server messages from getErrorTip land here directly; the int overload resolves resource ids
     * first. 500 ms is how long the error icon and text stay up.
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
}
