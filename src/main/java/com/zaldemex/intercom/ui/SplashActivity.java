package com.zaldemex.intercom.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentUserAuthPermissionBinding;
import com.zaldemex.intercom.ui.activity.UserImprovePlanActivity;
import com.zaldemex.intercom.ui.login.LoginActivity;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.account.UserCache;

/**
 * The launcher. Until the user has agreed to the User Agreement and Privacy Policy it shows the
 * consent page (agree goes on, exit closes the app); then it opens the login page when no user is
 * cached, else the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    private FragmentUserAuthPermissionBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MiTalkClientUtil.isAgreeAppPrivacy()) {
            goNext();
            return;
        }
        binding = FragmentUserAuthPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvReadAndAgreeUserPrivacy.setMovementMethodDefault();
        binding.tvReadAndAgreeUserPrivacy.setText(UserPrivacyReportUtil.getAppAgreementTextSpan());
        binding.tvJoinUserImprovePlan.setText(UserPrivacyReportUtil.getImprovePlanTextSpan());
        binding.tvJoinUserImprovePlan.setOnClickListener(v -> UserImprovePlanActivity.start(this, 3));
        binding.btnAgree.setOnClickListener(v -> onAgree());
        binding.btnExit.setOnClickListener(v -> finish());
    }

    private void onAgree() {
        if (!binding.cbAgreementUserPrivacy.isChecked()) {
            ToastUtils.showShort(R.string.toast_please_check_agree);
            return;
        }
        MiTalkClientUtil.setAgreeAppPrivacy(true);
        UserPrivacyReportUtil.agreeAppPrivacyReport();
        if (binding.cbImprove.isChecked()) {
            MiTalkClientUtil.setIsJoinImprovePlan(true, 3);
            UserPrivacyReportUtil.agreeUserPlan();
        }
        goNext();
    }

    private void goNext() {
        if (UserCache.getUserInfo() == null) {
            startActivity(LoginActivity.intentOf(this));
        } else {
            // a later start: the cached user goes back into the talk service, as after the login page
            MiTalkiApp.getInstance().loginSlTalk();
            MainActivity.start(this);
        }
        finish();
    }
}
