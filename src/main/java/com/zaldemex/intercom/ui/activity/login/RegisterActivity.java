/*
 * Runs the phone-number sign-up screen: the user asks for an SMS code, then submits phone,
 * password and code to the account API. `onCreate` binds the views and sets up two validators. One
 * gates the send-code button on the phone text and the resend countdown. The other gates the
 * register button on all three fields plus the agreement check. Server calls show a progress
 * overlay in `onBefore` and close it through `dismissProgress` or `showRegisterError`. A
 * successful code send starts the 30-second countdown, and a successful registration posts an
 * event and finishes.
 */
package com.zaldemex.intercom.ui.activity.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.LoginResult;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.network.AccountApi;
import com.zaldemex.intercom.network.callback.RequestCallback;
import com.zaldemex.intercom.network.callback.LoginResultCallback;
import com.zaldemex.intercom.ui.activity.UserImprovePlanActivity;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.entity.HttpResult;
import com.zaldemex.library.http.helper.NewHttpHelper;
import com.zaldemex.library.utils.CountDownTimer;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.utils.ValidateUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

public class RegisterActivity extends BaseActivity1 implements View.OnClickListener {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    ImageView backButton;
    TextView titleView;
    EditText phoneInput;
    EditText passwordInput;
    EditText verifyCodeInput;
    TextView sendCodeButton;
    TextView registerButton;
    /**
     * Null until the first successful code send creates it; later sends reuse the same instance.
     */
    private CountDownTimer countDownTimer;
    /**
     * Its selected state is the agreement checkbox value, read when deciding whether registering
     * is allowed.
     */
    private ImageView agreementCheck;
    private ImageView rememberCheck;

    /**
     * The button is disabled before the finished check, so a second call while counting down keeps
     * it disabled without restarting the timer.
     */
    private void startCountDown() {
        sendCodeButton.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(30L, TimeUnit.SECONDS) {
                @Override
                public void onTick(long time) {
                    sendCodeButton.setText(UIUtils.getString(R.string.verify_code_timer, String.valueOf(time)));
                }

                @Override
                public void onFinish() {
                    // Re-enables only for an 11-character phone, without the leading "1" check
                    // used by the text watcher.
                    sendCodeButton.setEnabled(phoneInput.getText().length() == 11);
                    sendCodeButton.setText(R.string.send_verify_code);
                }
            };
        }
        if (countDownTimer.isFinished()) {
            countDownTimer.start();
        }
    }

    private void showRegisterError(int stringId) {
        showRegisterError(getString(stringId));
    }

    /**
     * Reuses the progress overlay opened in `onBefore` to show the message with a close icon, then
     * dismisses it after 500 ms.
     */
    private void showRegisterError(String message) {
        setLoadText(message);
        setLoadIcon(R.drawable.noti_icon_close);
        UIUtils.postTaskDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        }, 500);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        backButton = find(R.id.toolbar_back);
        titleView = find(R.id.toolbar_title);
        findViewById(R.id.toolbar_right_button_toggle).setVisibility(View.GONE);
        phoneInput = find(R.id.activity_register_input_phone);
        passwordInput = find(R.id.activity_register_input_password);
        verifyCodeInput = find(R.id.activity_register_input_verify_code);
        sendCodeButton = find(R.id.activity_register_send_code_button);
        registerButton = find(R.id.activity_register_button);
        titleView.setText(getString(R.string.register));
        backButton.setOnClickListener(this);

        sendCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        //最多输入11个字符
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Initial state before any typing; the watcher below adds the leading "1" and countdown
        // conditions.
        sendCodeButton.setEnabled(phoneInput.getText().length() == 11);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "13812345678" enables the button only when no countdown is running,
                // while "1381234567" (10 characters) or "23812345678" disables it.
                sendCodeButton.setEnabled(s.length() == 11 && s.toString().startsWith("1")
                    && (countDownTimer == null || countDownTimer.isFinished()));
            }
        });

        TextView agreementAndPrivacyLink = (TextView) findViewById(R.id.activity_register_agreement_and_privacy_link);
        agreementCheck = (ImageView) findViewById(R.id.activity_register_agreement_check);
        // Agreement and improve-plan boxes start selected; `onResume` then replaces the
        // improve-plan state with the stored preference.
        agreementCheck.setSelected(true);
        agreementCheck.setOnClickListener(this);

        TextView improvePlanLink = (TextView) findViewById(R.id.activity_register_improve_plan_link);

        rememberCheck = (ImageView) findViewById(R.id.activity_register_remember_check);
        rememberCheck.setSelected(true);
        rememberCheck.setOnClickListener(this);



        ForegroundColorSpan color = new ForegroundColorSpan(Color.BLACK);
        UnderlineSpan underlineSpan = new UnderlineSpan();

        SpannableStringBuilder span = new SpannableStringBuilder(getResources().getString(R.string.agreement_and_privacy));
        // Whole-string black underline so the text reads as a link; the same span instances are
        // applied to both link texts.
        span.setSpan(color, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(underlineSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPrivacyLink.setText(span);
        agreementAndPrivacyLink.setOnClickListener(this);

        SpannableStringBuilder span2 = new SpannableStringBuilder(getResources().getString(R.string.improve_plan));
        span2.setSpan(color, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(underlineSpan, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        improvePlanLink.setText(span2);
        improvePlanLink.setOnClickListener(this);

        // Computed once here because the combined stream below emits nothing until each field has
        // been edited.
        registerButton.setEnabled(!TextUtils.isEmpty(phoneInput.getText().toString()) && phoneInput.getText().length() == 11 && phoneInput.getText().toString().startsWith("1")
            && !TextUtils.isEmpty(passwordInput.getText().toString()) && passwordInput.getText().length() >= 8
            && !TextUtils.isEmpty(verifyCodeInput.getText().toString()) && agreementCheck.isSelected());

        // `skip(1)` drops the value each text stream emits on subscription. As a result,
        // `combineLatest` produces its first result only after all three fields have changed at
        // least once. After that, any edit re-evaluates the whole rule.
        Observable.combineLatest(
            RxTextView.textChanges(phoneInput).skip(1),
            RxTextView.textChanges(passwordInput).skip(1),
            RxTextView.textChanges(verifyCodeInput).skip(1),
            (phoneStr, password, verifyCode) -> {
                boolean phoneFlag = !TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11;
                // Reads the leading digit from the phone view itself rather than from `phoneStr`.
                boolean phoneTest = !TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11 && phoneInput.getText().toString().startsWith("1");
                boolean passwordFlag = !TextUtils.isEmpty(password) && password.length() >= 8;
                boolean verifyCodeFlag = !TextUtils.isEmpty(verifyCode);
                // For example, phone "13812345678", password "abcd1234" (8 characters) and code
                // "1" give true; a 7-character password gives false.
                return phoneFlag && phoneTest && passwordFlag && verifyCodeFlag;
            }).subscribe(enable -> {
            // The agreement box is not one of the streams, so its state is checked here on each
            // emission.
            if (enable && agreementCheck.isSelected()) {
                registerButton.setEnabled(true);
            } else {
                registerButton.setEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches every click registered in `onCreate` by view id.
        if (id == R.id.activity_register_send_code_button) {
            requestSmsCode();
        } else if (id == R.id.activity_register_button) {
            register();
        } else if (id == R.id.toolbar_back) {
            finish();
        } else if (id == R.id.activity_register_agreement_and_privacy_link) {
            WebActivity.start(this, getString(R.string.agreement_and_privacy), UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT));
        } else if (id == R.id.activity_register_agreement_check) {
            agreementCheck.setSelected(!agreementCheck.isSelected());
            // If registering was allowed, the button simply follows the new checkbox state.
            // Otherwise it is recomputed from the three fields with the same rules as `onCreate`.
            if(registerButton.isEnabled()) {
                registerButton.setEnabled(agreementCheck.isSelected());
            } else {
                boolean phoneFlag = !TextUtils.isEmpty(phoneInput.getText().toString()) && phoneInput.getText().length() == 11
                    && phoneInput.getText().toString().startsWith("1");
                boolean passwordFlag = !TextUtils.isEmpty(passwordInput.getText().toString()) && passwordInput.getText().length() >= 8;
                boolean verifyCodeFlag = !TextUtils.isEmpty(verifyCodeInput.getText().toString());
                registerButton.setEnabled(phoneFlag && passwordFlag && verifyCodeFlag);
            }
        } else if (id == R.id.activity_register_improve_plan_link) {
            // Opens the improve-plan page with the value 2, the same value passed when saving the
            // choice below.
            UserImprovePlanActivity.start(this, 2);
        } else if (id == R.id.activity_register_remember_check) {
            rememberCheck.setSelected(!rememberCheck.isSelected());
            // Saves the toggled choice immediately, so `onResume` reads it back on return.
            MiTalkClientUtil.setIsJoinImprovePlan(rememberCheck.isSelected(), 2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with `recordPageStart` in `onResume` to bracket this page's visit.
        MiStatInterface.recordPageEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MiStatInterface.recordPageStart(this, TAG);
        // Overrides the default selection from `onCreate` with the stored preference on every
        // resume.
        rememberCheck.setSelected(MiTalkClientUtil.isRegisterJoinImprovePlan());
    }

    @Override
    protected void onDestroy() {
        // Stops any countdown still running so its callbacks do not keep updating the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * The button enabling already requires at least 8 password characters. Here the upper bound of
     * 16 is checked first, then `ValidateUtils.isPassword`, and both failures show the same hint.
     * Phone and code are sent as typed.
     */
    public void register() {
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();

        if (password.length() > 16) {
            UIUtils.toast(R.string.password_hint);
            return;
        }
        if (!ValidateUtils.isPassword(password)) {
            UIUtils.toast(R.string.password_hint);
            return;
        }

        AccountApi.register(phone, password, verifyCode, new LoginResultCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The overlay stays up until the response either dismisses it or replaces it with
                // an error message.
                showProgress(false, false, R.string.loading_message_register_waiting, R.drawable.noti_icon_loading);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showRegisterError(R.string.register_error);
            }

            @Override
            public void onResponse(LoginResult response, int id) {
                // A null parsed body is treated like a network failure.
                if (response == null) {
                    showRegisterError(R.string.register_error);
                    return;
                }
                int errno = response.errno;
                // errno 0 means success; any other value is mapped to a message through
                // NewHttpHelper.
                if (errno == 0) {
                    dismissProgress();
                    // 注册成功
                    EventBus.getDefault().post(new SimpleEvent(1));
                    finish();
                } else {
                    // The server error code is turned into user text and shown in the same
                    // overlay.
                    showRegisterError(NewHttpHelper.getErrorTip(errno));
                }
            }
        });
    }

    /**
     * Checks the number with `ValidateUtils.isPhoneNumber` before sending, independent of the
     * button-enabling rule, then asks for a code with type 1.
     */
    public void requestSmsCode() {
        String phone = phoneInput.getText().toString();
        if (!ValidateUtils.isPhoneNumber(phone)) {
            UIUtils.toast(R.string.input_phone_hint);
            return;
        }

        AccountApi.sendVerifyCode(phone, 1, new RequestCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showProgress(false, false, R.string.loading_message_register_waiting, R.drawable.noti_icon_loading);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Logs the exception, then shows the same generic failure message used for
                // registration.
                LogUtils.e("onError", e.toString());
                showRegisterError(R.string.register_error);
            }

            @Override
            public void onResponse(HttpResult response, int id) {
                if (response == null) {
                    showRegisterError(R.string.register_error);
                    return;
                }
                int errno = response.errno;
                if (errno == 0) {
                    dismissProgress();
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable.
                    startCountDown();
                } else {
                    showRegisterError(NewHttpHelper.getErrorTip(errno));
                }
            }
        });
    }
}
