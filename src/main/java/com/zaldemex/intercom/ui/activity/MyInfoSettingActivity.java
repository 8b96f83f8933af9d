/*
 * Shows the cached user's profile and changes it one field at a time. Clicks come through the
 * layout's HandleListener into onViewClicked. Name, phone and email open a full-screen edit dialog
 * that validates with checkInput before calling updateUserInfo. Gender uses a bottom-sheet dialog.
 * The avatar goes from the Matisse picker to UCrop through two passes of onActivityResult, then to
 * uploadAvatar, which stores the returned URL through updateUserInfo. updateUserInfo sends a
 * single-key JSON body, caches the user the server returns and repaints the page. Every request is
 * disposed when the activity is destroyed.
 */
package com.zaldemex.intercom.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.ActivityMyInfoSettingBinding;
import com.zaldemex.intercom.databinding.ActivitySetMyOtherInfoBinding;
import com.zaldemex.intercom.databinding.ModifySexDialogLayoutBinding;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.login.SetupPasswordActivity;
import com.zaldemex.intercom.utils.ActivityListManager;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.imageloder.ImageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * My info: avatar (picked from the gallery, cropped square, uploaded), name, gender, phone and
 * email, each changed on the server first and then in the cached user; the password page; log
 * out.
 */
public class MyInfoSettingActivity extends AppCompatActivity {

    /**
     * Request code for the picker, used in onActivityResult to tell its result apart from UCrop's
     * crop result.
     */
    static final int REQUEST_PICK_AVATAR = 2;
    /**
     * Shared by checkInput's length rule and the edit page's "n/20" counter.
     */
    static final int NAME_MAX_LENGTH = 20;
    /**
     * The gender values sent to the server and read back in showUserInfo; any other value is shown
     * as not set.
     */
    static final int SEX_MALE = 1;
    static final int SEX_FEMALE = 2;

    /**
     * Each key is both the JSON key sent to the server and the case checked in checkInput; "sex"
     * and "avatar" are passed as literals instead.
     */
    static final String FIELD_NICKNAME = "nickname";
    static final String FIELD_PHONE = "phone";
    static final String FIELD_EMAIL = "email";

    /**
     * Whole-string match of one or more letters, digits or characters in that range; "Tom_1" and
     * "Tom Lee" fail on the underscore and the space.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+$");
    /**
     * Exactly 11 digits: 1, then 3 to 9, then nine more; a 10-digit number or one starting "12"
     * fails.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    private ActivityMyInfoSettingBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyInfoSettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_info_setting);
        // Registered here and removed in onDestroy; the two calls must stay paired.
        ActivityListManager.addActivity(this);
        // The layout's click bindings call the handler, which forwards each view to onViewClicked.
        binding.setHandler(new HandleListener(this));
        binding.toolbar.setTitle(R.string.user_nick_name);
        binding.toolbarBack.setOnClickListener(v -> finish());
        binding.btnBottom.setText(R.string.setting_my_info_log_out);
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        ActivityListManager.removeActivity(this);
        super.onDestroy();
    }

    /** Fills the page from the cached user. */
    void showUserInfo() {
        UserInfo user = UserCache.getUserInfo();
        // Without a cached user the fields keep the layout's default text.
        if (user == null) {
            return;
        }
        String notSet = getString(R.string.setting_user_info_have_not_set);
        binding.tvIdValue.setText(String.valueOf(user.userId));
        binding.setMyNameTv.setText(TextUtils.isEmpty(user.nickname) ? notSet : user.nickname);
        // 1 shows male, 2 shows female, and anything else, such as 0, shows not set.
        binding.setMySexTv.setText(user.sex == SEX_MALE ? getString(R.string.setting_user_info_gender_male)
                : user.sex == SEX_FEMALE ? getString(R.string.setting_user_info_gender_female) : notSet);
        binding.setMyPhoneTv.setText(TextUtils.isEmpty(user.phone) ? notSet : user.phone);
        binding.setMyEmailTv.setText(TextUtils.isEmpty(user.email) ? notSet : user.email);
        ImageLoader.loadAvatar(this, binding.editMyPortrait, user.avatar);
    }

    public void onViewClicked(View view) {
        // May be null; the edit pages then open with an empty field.
        UserInfo user = UserCache.getUserInfo();
        int id = view.getId();
        if (id == R.id.item_avatar) {
            pickAvatar();
        } else if (id == R.id.set_my_name) {
            showEditPage(R.string.setting_my_info_username, FIELD_NICKNAME, user == null ? "" : user.nickname);
        } else if (id == R.id.set_my_sex) {
            showSexDialog();
        } else if (id == R.id.set_my_phone) {
            showEditPage(R.string.setting_user_phone_number, FIELD_PHONE, user == null ? "" : user.phone);
        } else if (id == R.id.set_my_email) {
            showEditPage(R.string.setting_user_email_address, FIELD_EMAIL, user == null ? "" : user.email);
        } else if (id == R.id.item_password) {
            SetupPasswordActivity.start(this);
        } else if (id == R.id.btn_bottom) {
            MiTalkiApp.getInstance().logoutAndGoSplash();
        }
    }

    /**
     * Why {@code value} may not be stored in {@code field}: a string id, or 0 when it may. Names
     * are letters, digits and Chinese characters, at most NAME_MAX_LENGTH; phones are mainland
     * mobile numbers; emails must look like one.
     */
    static int checkInput(String field, String value) {
        // Blank or whitespace-only input is refused before any field-specific rule runs.
        if (value == null || value.trim().isEmpty()) {
            return R.string.setting_my_other_info_content_can_not_null;
        }
        switch (field) {
            case FIELD_NICKNAME:
                // The length check comes first, so a 25-letter name gets the length message and
                // not the pattern message.
                if (value.length() > NAME_MAX_LENGTH) {
                    return R.string.setting_user_input_rules;
                }
                return NAME_PATTERN.matcher(value).matches() ? 0 : R.string.setting_user_nick_name_rule;
            case FIELD_PHONE:
                return PHONE_PATTERN.matcher(value).matches() ? 0 : R.string.setting_my_other_info_input_right_phone_number;
            case FIELD_EMAIL:
                // Uses Android's built-in email pattern.
                return Patterns.EMAIL_ADDRESS.matcher(value).matches() ? 0 : R.string.setting_my_other_info_input_right_email;
            default:
                // Fields not listed here pass unchecked.
                return 0;
        }
    }

    /** A full-screen page to edit one text field; confirm checks it, then saves it. */
    private void showEditPage(int titleRes, String field, String current) {
        // A dialog with a full-screen theme instead of a new activity, so saving and the success
        // callback stay inside this activity.
        Dialog page = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        ActivitySetMyOtherInfoBinding edit = ActivitySetMyOtherInfoBinding.inflate(getLayoutInflater());
        page.setContentView(edit.getRoot());
        edit.toolbar.setTitle(titleRes);
        edit.toolbarBack.setOnClickListener(v -> page.dismiss());
        edit.setInfoEt.setText(current == null ? "" : current);
        edit.editError.setVisibility(View.GONE);
        boolean isName = FIELD_NICKNAME.equals(field);
        // The counter is only visible for names, but it is still updated for every field.
        edit.activitySetUserNameLength.setVisibility(isName ? View.VISIBLE : View.GONE);
        // Sets the counter for the prefilled text before any typing.
        updateLength(edit);
        edit.setInfoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing hides the previous error until the next confirm.
                edit.editError.setVisibility(View.GONE);
                updateLength(edit);
            }
        });
        edit.deleteTextBtn.setOnClickListener(v -> edit.setInfoEt.setText(""));
        edit.btnConfirm.setOnClickListener(v -> {
            // The trimmed text is both validated and sent, so "  Tom " is saved as "Tom".
            String value = edit.setInfoEt.getText() == null ? "" : edit.setInfoEt.getText().toString().trim();
            int error = checkInput(field, value);
            if (error != 0) {
                edit.editError.setText(error);
                edit.editError.setVisibility(View.VISIBLE);
                return;
            }
            // The page closes only after the server accepts the change; on failure the toast shows
            // and the page stays open for another try.
            updateUserInfo(field, value, page::dismiss);
        });
        page.show();
    }

    private void updateLength(ActivitySetMyOtherInfoBinding edit) {
        int length = edit.setInfoEt.getText() == null ? 0 : edit.setInfoEt.getText().length();
        // Counts the raw, untrimmed text and nothing caps it here, so 23 characters show "23/20"
        // until confirm rejects it.
        edit.activitySetUserNameLength.setText(length + "/" + NAME_MAX_LENGTH);
    }

    /** A bottom sheet to pick male or female. */
    private void showSexDialog() {
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        ModifySexDialogLayoutBinding sex = ModifySexDialogLayoutBinding.inflate(getLayoutInflater());
        dialog.setContentView(sex.getRoot());
        Window window = dialog.getWindow();
        // Size, position and animation are only applied when the dialog has a window.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom_anim);
        }
        // Gender is sent as its integer value, and the sheet closes only on success.
        sex.maleBtn.setOnClickListener(v -> updateUserInfo("sex", SEX_MALE, dialog::dismiss));
        sex.femaleBtn.setOnClickListener(v -> updateUserInfo("sex", SEX_FEMALE, dialog::dismiss));
        sex.cancelBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void pickAvatar() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_PICK_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or one with no data, is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_AVATAR) {
            // Only the first selected image is used.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris.isEmpty()) {
                ToastUtils.showShort(R.string.toast_cannot_retrieve_selected_image);
                return;
            }
            // A fixed square of at most 400 x 400, as the avatar elsewhere in the app.
            UCrop.of(uris.get(0), Uri.fromFile(new File(getCacheDir(), "my_avatar_crop.jpg")))
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(400, 400)
                    .start(this);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // UCrop writes to the same cache file each time, so every crop overwrites the previous
            // one.
            Uri output = UCrop.getOutput(data);
            // The Uri is expected to have a file path; without one nothing is uploaded.
            if (output != null && output.getPath() != null) {
                uploadAvatar(new File(output.getPath()));
            }
        }
    }

    /** Uploads the cropped picture, then stores its URL as my avatar. */
    void uploadAvatar(File file) {
        // Sent as a multipart form part named "file" with an image/jpeg type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The upload's URL is passed on to updateUserInfo as the avatar field, with no dialog to
        // close afterwards.
        AppServiceClient.getAppApiService().uploadFile(part)
                .compose(Transformer.subIoObMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> updateUserInfo("avatar", entity.getUrl(), null), new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException apiException) {
                        // A failed upload only shows a toast; the cached avatar is unchanged.
                        ToastUtils.showShort(R.string.setting_my_info_avatar_upload_fail);
                    }
                });
    }

    /**
     * Sends one changed field to the server; its answer becomes the cached user (the tokens are
     * kept) and the page shows it. {@code done} runs after a success.
     */
    void updateUserInfo(String field, Object value, Runnable done) {
        // Exactly one key per request, so each change is saved on its own.
        JSONObject json = new JSONObject();
        try {
            json.put(field, value);
        } catch (org.json.JSONException e) {
            // If the value can't be put into the JSON, nothing is sent and done never runs.
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        AppServiceClient.getAppApiService().updateUserInfo(body)
                .compose(Transformer.subIoObMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(updated -> {
                    UserInfo cached = UserCache.getUserInfo();
                    // The server's answer may lack the tokens; they are copied from the cached
                    // user so replacing the cache keeps the login. Without a cached user the
                    // answer is stored as-is.
                    if (cached != null && updated.tokens == null) {
                        updated.tokens = cached.tokens;
                    }
                    // Replaces the whole cached user, so fields the server returns overwrite local
                    // ones.
                    UserCache.setUserInfo(updated);
                    showUserInfo();
                    // Null for avatar updates, which have no dialog to close.
                    if (done != null) {
                        done.run();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException apiException) {
                        // On failure the server's message is shown and done is not run.
                        ToastUtils.showShort(apiException.getMessage());
                    }
                });
    }

    /**
     * Non-static, so each handler belongs to this activity and calls its onViewClicked.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        public void onClicked(View view) {
            onViewClicked(view);
        }
    }
}
