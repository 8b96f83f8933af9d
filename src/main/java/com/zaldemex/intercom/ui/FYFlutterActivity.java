/*
 * Hosts a FlutterBoost page and serves native requests from Flutter: permission outcomes, opening
 * the QR scanner, and a portrait flow that captures or picks an image, crops it with UCrop and
 * uploads it. A Flutter-side handler first hands over its pending MethodChannel.Result through
 * setMethodChannel. The storage-permission branch of onActivityResult or the upload callbacks then
 * answer that static field. The portrait path runs startCamera or startStore, returns through
 * onActivityResult to cropImage, comes back again with UCrop.REQUEST_CROP to handleCropResult, and
 * ends in uploadPortrait. On a fresh start the activity also listens for external talk messages
 * until onDestroy, and it forwards service messages to Flutter.
 */
package com.zaldemex.intercom.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.helper.NativeCallFlutterHelp;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.activity.NativeRouteActivity;
import com.zaldemex.intercom.utils.APIUtils;
import com.zaldemex.intercom.utils.ActivityListManager;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.FileProviderHelper;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.listener.OnExternalMsgListener;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.ServiceMsgModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered as an OnExternalMsgListener and in ActivityListManager only on the fresh-start branch
 * of onCreate. The restore branch finishes at once without registering.
 */
public class FYFlutterActivity extends FlutterBoostActivity implements OnExternalMsgListener {

    //异步返回值
    private static MethodChannel.Result result;
    /**
     * Output Uri of the last crop, set by handleCropResult just before that file is uploaded.
     */
    private Uri mResultUri;
    /**
     * URL returned by the last successful upload, which is also the value sent to the pending
     * Flutter result.
     */
    private String avatarUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the system is recreating this activity from saved state rather
        // than launching it normally.
        final boolean systemRestoreState = savedInstanceState != null;
        LogUtils.d("FYFlutterActivity 检查是否为系统恢复的场景（savedInstanceState非空）" + systemRestoreState);

        if (systemRestoreState) {
            // 不需要 Flutter engine 恢复 state
            getIntent().removeExtra("cached_engine_id");
            // super.onCreate must still run before finish, because Android requires every activity
            // to call through to its parent's onCreate.
            super.onCreate(null);
            finish();
        } else {

            // Null is passed on this branch too, so saved state never reaches FlutterBoost.
            super.onCreate(null);
            QMUIStatusBarHelper.translucent(FYFlutterActivity.this);//设置状态栏透明
            QMUIStatusBarHelper.setStatusBarLightMode(FYFlutterActivity.this); //设置状态栏黑色字体兼容所
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // From Android R the insets controller sets dark status bar icons. Older versions get
            // the same effect from the light-status-bar UI flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().setSystemBarsAppearance( WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);//设置白色背景模式后的黑色图标
                }
            }else{
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // Undone by removeActivity and removeListener in onDestroy, which run on both branches
            // of onCreate.
            ActivityListManager.addActivity(this);
            // When the helper is null no listener is added, so no talk messages reach this
            // activity.
            if(SlTalkClient.instance().getExternalMsgHelper()!=null) {
                SlTalkClient.instance().getExternalMsgHelper().addListener(this);
            }

            //系统声明状态栏已适配，软键盘弹起减少了添加了距离
            getWindow().getDecorView().setFitsSystemWindows(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs held for this activity are dismissed before the activity itself is torn down.
        GlobalDialogUtil.getInstance().dismissDialog(this);
        super.onDestroy();
        LogUtils.d("FYFlutterActivity onDestroy");
        // Puts the status bar back into dark mode as this page goes away.
        QMUIStatusBarHelper.setStatusBarDarkMode(FYFlutterActivity.this);
        ActivityListManager.removeActivity(this);

        if (SlTalkClient.instance().getExternalMsgHelper() != null) {
            SlTalkClient.instance().getExternalMsgHelper().removeListener(this);
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        LogUtils.d("FYFlutterActivity 通知Flutter");


        // getResources is called only for its side effect of resetting a non-default font scale in
        // the resource configuration before super handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        // Open dialogs are dismissed and then restored, so they are shown again under the new
        // configuration.
        GlobalDialogUtil.getInstance().dismissAndRestoreDialogs(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any font scale other than 1 makes the whole configuration be replaced by Configuration
        // defaults, not only fontScale. For example, a system scale of 1.3 reads back as 1.0 after
        // this call, while a scale of exactly 1 returns the resources untouched.
        if (configuration.fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.d("FYFlutterActivity onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);

        // The branches are tested in order. A camera, album or crop result reaches the final
        // switch only when its request code matches none of the permission codes tested before it.
        if (requestCode == UserPermissionsHelp.FLUTTER_REQUEST_BLE_CODE && resultCode == RESULT_OK) {

            doBleAfterRequestPermission(data);
        } else if (requestCode == UserPermissionsHelp.FLUTTER_REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {

            doCameraAfterRequestPermission(data);
        } else if (requestCode == UserPermissionsHelp.FLUTTER_REQUEST_STORAGE_CODE && resultCode == RESULT_OK) {

            doStoreAfterRequestPermission(data);
        } else if (requestCode == UserPermissionsHelp.FLUTTER_REQUEST_STORAGE_CODE_AND_UP_FLUTTER) {//SD卡读写权限
            // Unlike the other permission branches, this one runs for any resultCode. It answers
            // the pending Flutter call with true only for all_granted and false otherwise; with
            // null data no answer is sent at all.
            if (result != null) {
                if (data != null) {
                    FyPermissionResult fpr = (FyPermissionResult) data.getSerializableExtra("permission_result");//获取返回值
                    result.success(fpr == FyPermissionResult.all_granted);
                }
            }
        }
        else if (requestCode == UserPermissionsHelp.FLUTTER_REQUEST_SCAN_CODE && resultCode == RESULT_OK) {
            Log.d("BMY_FYFlutterActivity", "处理相册相关 （打开扫一扫）");
            if (data != null) {
                FyPermissionResult fpr = (FyPermissionResult) data.getSerializableExtra("permission_result");//获取返回值
                if (fpr == FyPermissionResult.all_granted) {//权限全部通过
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The QR scanner is opened with the actionParams map that travelled with
                        // the permission request.
                        FySerializableMap actionParams = (FySerializableMap) bundle.getSerializable("actionParams");
                        if (actionParams != null) {
                            Log.d("BMY_FYFlutterActivity", actionParams.getMap() + "");

                            NativeRouteActivity.startQrScanFragment(this, actionParams);
                        }
                    }
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK) {
            // Only reached with RESULT_OK and a request code that none of the branches above took.
            switch (requestCode) {
                // REQUEST_TAKE_PHOTO comes from startCamera. The photo is read from the fixed cache
                // file that the camera wrote to.
                case AppConstants.REQUEST_TAKE_PHOTO:
                    File cameraFile = new File(getCacheDir(), "portrait.jpg");
                    if (cameraFile.exists()) {
                        Uri cameraUri = FileProviderHelper.getUriForFile(this, cameraFile);
                        cropImage(cameraUri);
                    } else {
                        ToastUtils.showShort(getString(R.string.file_not_found));
                    }
                    break;
                // REQUEST_ALBUM_PHOTO comes from startStore. Only the first selected image is cropped.
                case AppConstants.REQUEST_ALBUM_PHOTO:
                    if (data == null) {
                        ToastUtils.showShort(UIUtils.getString(R.string.toast_cannot_retrieve_selected_image));
                        return;
                    }
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris == null || uris.isEmpty()) {
                        ToastUtils.showShort(UIUtils.getString(R.string.toast_cannot_retrieve_selected_image));
                        return;
                    }
                    cropImage(uris.get(0));
                    break;
                // A finished crop continues to the upload. A cancelled crop comes back with a
                // different resultCode and never reaches this case.
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理裁剪结果
     */
    private void handleCropResult(Intent result) {
        // Here result is the Intent parameter, which hides the static MethodChannel.Result of the
        // same name. When there is no Intent or no output Uri, nothing is reported to Flutter.
        if (result == null) {
            return;
        }
        mResultUri = UCrop.getOutput(result);
        if (mResultUri == null) {
            Logger.e("BMY_TAG", "handleCropResult#File uri is null.");
            return;
        }
        // getPath works because cropImage sets a file Uri as the crop destination, so this points
        // straight at the cropped file.
        File file = new File(mResultUri.getPath());
        uploadPortrait(file);
    }

    /**
     * The reply is kept in a static field, so every instance of this activity shares it, and each
     * call replaces the previous one.
     */
    public static void setMethodChannel(MethodChannel.Result call) {
        result = call;
    }

    //裁剪头像图片
    public void cropImage(Uri sourceUri) {
        // The crop is square with a fixed frame and no bottom controls. For example, a 3000x2000
        // photo is cut to a 1:1 area and scaled down to at most 400x400 at compression quality 60.
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setHideBottomControls(true);
        options.setStatusBarColor(UIUtils.getColor(R.color.black));
        options.setToolbarColor(UIUtils.getColor(R.color.black));
        options.setToolbarWidgetColor(UIUtils.getColor(R.color.white));
        options.setCompressionQuality(60);
        // The destination is a fixed name in the cache directory of the activity FlutterBoost
        // reports as current, so each crop overwrites the previous one.
        Uri destinationUri = Uri.fromFile(new File(FlutterBoost.instance().currentActivity().getCacheDir(), "portrait_crop.jpg"));
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(400, 400)
                .withOptions(options)
                .start(this);
    }

    /**
     * The image is sent as multipart field "file" with type image/png. On success the URL goes to
     * the pending Flutter call. On failure the error is logged and reported to the pending Flutter call.
     */
    private void uploadPortrait(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        AppServiceClient.getAppApiService().uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(Transformer.subIoObMain())
                .subscribe(entity -> {
                    Logger.i("TAG", "uploadPortrait success");
                    // avatarUrl is updated even when no Flutter call is pending.
                    avatarUrl = entity.getUrl();

                    if (result != null) {
                        result.success(avatarUrl);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException apiException) {
                        apiException.printStackTrace();
                        Logger.e("TAG", "uploadPortrait fail");
                        if (result != null) {
                            result.error("uploadPortrait", apiException.getMessage(), null);
                        }
                    }
                });
    }

    /**
     * Each service message is forwarded to Flutter through NativeCallFlutterHelp. Operator,
     * group-history and busy events are ignored by this activity.
     */
    @Override
    public void onServiceExternalMsgEvent(ServiceMsgModel serviceMsgModel) {
        LogUtils.e("onServiceExternalMsgEvent " + serviceMsgModel.getMsgType());
        NativeCallFlutterHelp.getInstance().nativeCallFlutterMsgRefresh(serviceMsgModel);
    }

    @Override
    public void onOperatorExternalMsgEvent(OperatorMsgModel operatorMsgModel) {

    }

    @Override
    public void onGroupHistoryExternalMsgEvent(HistoryMsgModel historyMsgModel) {

    }

    @Override
    public void onTalkBusying() {

    }

    private void startCamera() {
        // From Android N, passing a file Uri to another app throws, so a FileProvider Uri with
        // authority package name plus ".provider" is used there. REQUEST_TAKE_PHOTO matches the case
        // in onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File portraitFile = new File(getCacheDir(), "portrait.jpg");
        Uri uritempFile = Uri.fromFile(portraitFile);
        // Both Uri choices point at the same portrait.jpg in the cache directory, which is the
        // file the REQUEST_TAKE_PHOTO case reads back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, APIUtils.hasNougat() ? FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(getCacheDir(), "portrait.jpg")) : uritempFile);
        startActivityForResult(intent, AppConstants.REQUEST_TAKE_PHOTO);
    }

    private void startStore() {
        // The picker offers images only and returns with REQUEST_ALBUM_PHOTO, which onActivityResult
        // handles.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(AppConstants.REQUEST_ALBUM_PHOTO);
    }


    /**
     * Opens the camera only when data carries all_granted; null data or any other outcome does
     * nothing. The grant is reported after the camera intent has been started.
     */
    private void doCameraAfterRequestPermission(Intent data) {
        if (data != null) {
            FyPermissionResult fpr = (FyPermissionResult) data.getSerializableExtra("permission_result");//获取返回值
            if (fpr == FyPermissionResult.all_granted) {//权限全部通过
                Log.d("BMY_FYFlutterActivity", "处理相机相关 （打开相机）");
                startCamera();
                UserPrivacyReportUtil.grantPermissionReport("camera");
            }
        }
    }

    /**
     * Follows the same rule as the camera case, but opens the image picker and reports the storage
     * grant.
     */
    private void doStoreAfterRequestPermission(Intent data) {
        if (data != null) {
            FyPermissionResult fpr = (FyPermissionResult) data.getSerializableExtra("permission_result");//获取返回值
            if (fpr == FyPermissionResult.all_granted) {//权限全部通过
                Log.d("BMY_FYFlutterActivity", "处理相册相关 （打开相册）");
                startStore();
                UserPrivacyReportUtil.grantPermissionReport("storage");

            }
        }
    }


    /**
     * After a full grant this only logs the action parameters. No device connection is started
     * here.
     */
    private void doBleAfterRequestPermission(Intent data) {
        Log.d("BMY_FYFlutterActivity", "处理蓝牙定位权限相关 （连接设备）");
        if (data != null) {
            FyPermissionResult fpr = (FyPermissionResult) data.getSerializableExtra("permission_result");//获取返回值
            if (fpr == FyPermissionResult.all_granted) {//权限全部通过
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    FySerializableMap actionParams = (FySerializableMap) bundle.getSerializable("actionParams");
                    if (actionParams != null) {
                        Log.d("BMY_FYFlutterActivity", actionParams.getMap() + "");
                    }
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Logs the restored bundle after super has restored the view state.
        LogUtils.d("onRestoreInstanceState"+savedInstanceState.toString());
    }
}
