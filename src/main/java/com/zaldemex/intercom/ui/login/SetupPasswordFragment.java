/*
 * Sets the user's password in one request. submit reads the three fields and refuses a new
 * password outside MIN_LENGTH to MAX_LENGTH or one that differs from the confirmation. It then
 * sends the old and new passwords. Success shows a tip that closes the activity; a failure shows
 * either the wrong-old-password tip or the server's error tip.
 */
package com.zaldemex.intercom.ui.login;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentSetupPasswordBinding;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.PasswordParam;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.http.helper.NewHttpHelper;

/**
 * Sets the logged-in user's password: the current one (empty when none is set yet), the new one
 * (8 to 16 characters) and the new one again.
 */
public class SetupPasswordFragment extends BaseFragment {

    /**
     * Both bounds are inclusive: 8 and 16 characters pass, while 7 and 17 are refused.
     */
    static final int MIN_LENGTH = 8;
    static final int MAX_LENGTH = 16;

    private FragmentSetupPasswordBinding setupPasswordBinding;

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_setup_password, null);
        setupPasswordBinding = DataBindingUtil.bind(root);
        setupPasswordBinding.toolbarBack.setOnClickListener(v -> requireActivity().finish());
        setupPasswordBinding.btnAction.setOnClickListener(v -> submit());
        return setupPasswordBinding.getRoot();
    }

    /**
     * A null Editable reads as an empty string, so the checks below never see null.
     */
    private static String text(Editable e) {
        return e == null ? "" : e.toString();
    }

    private void submit() {
        // The current password is not checked here and may be empty; only the server judges it.
        String oldPassword = text(setupPasswordBinding.etPasswordOld.getText());
        String newPassword = text(setupPasswordBinding.etPasswordNew.getText());
        String confirm = text(setupPasswordBinding.etPasswordConfirm.getText());
        // Length is checked before the match, so a short password that matches its confirmation
        // still gets the length tip.
        if (newPassword.length() < MIN_LENGTH || newPassword.length() > MAX_LENGTH) {
            ToastUtils.showShort(R.string.error_login_psw_tip);
            return;
        }
        // Compared exactly, with no trimming, so a trailing space in one field makes the two
        // differ.
        if (!newPassword.equals(confirm)) {
            ToastUtils.showShort(R.string.error_register_2pwd_same);
            return;
        }
        showLoadingTipsDialog(false);
        AppServiceClient.getAppApiService().setupPassword(new PasswordParam(oldPassword, newPassword))
                .compose(Transformer.subIoObMain())
                .as(bindToLifecycle())
                .subscribe(result -> {
                    hideTipsDialog();
                    // The activity finishes only from the success tip's callback, after the tip
                    // has been shown.
                    showSuccessTipsDialog(getString(R.string.setup_password_success), () -> requireActivity().finish());
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        hideTipsDialog();
                        // NewHttpHelper.CODE_10071 gets the wrong-old-password tip; any other code
                        // uses the mapped tip or, failing that, the server's message.
                        if (e.getErrorCode() == NewHttpHelper.CODE_10071) {
                            ToastUtils.showShort(R.string.setup_password_old_wrong);
                        } else {
                            String tip = NewHttpHelper.getErrorTip(e.getErrorCode());
                            ToastUtils.showShort(tip != null ? tip : e.getErrorMsg());
                        }
                    }
                });
    }
}
