/*
 * Reads a QR code, either live from the camera through a RemoteView or from one image picked from
 * the album, and routes its text to one of four actions: binding a device, opening a group join
 * page, starting scan-to-login, or showing a web page. Both sources end in onScanResult, which
 * stops the camera, takes the first decoded value and passes it to handleResultContent for routing
 * by prefix and query parameters. The RemoteView is built in onCreate so that onCreateView can add
 * it to the layout, and every lifecycle callback is forwarded to it. Any input that matches no
 * route ends in the same mismatch dialog, which pops this page.
 */
package com.zaldemex.intercom.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zaldemex.ReportUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.QRContentEntity;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.databinding.FragmentQrScanBinding;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.fragment.LiteWebFragment;
import com.zaldemex.intercom.device.mi3gw.Mi3GWDetailActivity;
import com.zaldemex.intercom.helper.NativeCallFlutterHelp;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.talk.GroupQrScanResultFragment;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.EncoderUtil;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 扫描二维码
 * 目的 1. 绑定设备的二维码 成功-> 结束当前页面  2: 加入群 QR码-> QR跳转页面  3: 扫码登陆  4: 网页
 */
public class QrScanFragment extends BaseFragment {

    /**
     * Filled by onCreateView; initView reads it right away to set up the top bar and host the
     * camera view.
     */
    protected FragmentQrScanBinding qrScanBinding;

    /**
     * Built in onCreate, which runs before onCreateView, so it already exists when initView adds
     * it to the rim container; later callbacks still null-check it.
     */
    private RemoteView remoteView;

    /**
     * Side length in pixels of the square scan box; initCameraScan centres it on the screen.
     */
    private final int frameSize = UIUtils.dp2px(240);

    public static QrScanFragment newInstance() {
        return new QrScanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here and not in onCreateView, because initView adds remoteView to the layout
        // and expects it to exist already.
        initCameraScan(savedInstanceState);

    }

    @Override
    protected View onCreateView() {
        // Inflated with no parent and then bound, so the root view's size comes from the fragment
        // container it is returned to.
        qrScanBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_qr_scan, null));
        initView();
        return qrScanBinding.getRoot();
    }

    private void initView() {
        // The status bar is switched to dark mode for the camera screen; onDestroy switches it
        // back to light mode.
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        qrScanBinding.topbar.setBottomDividerAlpha(0);
        qrScanBinding.topbar.showTitleView(false);

        //添加左侧图标按钮
        qrScanBinding.topbar.addLeftImageButton(R.mipmap.icon_close_white, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> onBackPressed());

        //显示右侧按钮
        Button rightTextButton = qrScanBinding.topbar.addRightTextButton(R.string.qr_to_scan_from_album, QMUIViewHelper.generateViewId());
        rightTextButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.white));
        rightTextButton.setOnClickListener(view -> {
            // Picking from the album goes through the storage permission request; once it is
            // granted, onStoragePermissionBeAllowed opens the picker.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the rim container so the camera preview covers the whole scan area.
        qrScanBinding.rim.addView(remoteView, params);
    }

    @Override
    protected void initData() {
        // Starts the camera as soon as the base class asks for data, with no user action needed.
        startScan();
    }

    public void initCameraScan(Bundle savedInstanceState) {
        // Builds a frameSize square centred on the screen using integer halves; for example, a
        // 1080×1920 screen with a 720 px frame gives left 180, right 900, top 600 and bottom 1320.
        int screenHeight = UIUtils.getScreenHeight();
        int screenWidth = UIUtils.getScreenWidth();
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - frameSize / 2;
        rect.right = screenWidth / 2 + frameSize / 2;
        rect.top = screenHeight / 2 - frameSize / 2;
        rect.bottom = screenHeight / 2 + frameSize / 2;
        // 实例化RemoteView对象
        remoteView = new RemoteView.Builder()// 设置上下文。
                .setContext(getActivity())
                // rect即为自定义的扫描区域，居中显示
                .setBoundingBox(rect)
                // 支持解析的格式：全部格式
                .setFormat(8191).build();

        //设置扫描结果的回调函数
        remoteView.setOnResultCallback(scanResults -> onScanResult(scanResults));
        // Hands the saved state to the scanner view so it follows the fragment's own creation.
        remoteView.onCreate(savedInstanceState);
    }

    protected void startScan() {
        // Also called from onStart through the lifecycle forwarding; initData calls it once more
        // so scanning begins as soon as the data stage starts.
        remoteView.onStart();
    }

    protected void stopScan() {
        // Used by onScanResult so the camera stops delivering new results while one result is
        // being handled.
        remoteView.onStop();
    }

    @Override
    protected void onStoragePermissionBeAllowed() {
        // 从相册选择图片
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)//显示种类
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(com.zhihu.matisse.R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(AppConstants.REQUEST_ALBUM_PHOTO);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 在生命周期中回调RemoteView对应的方法。
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each forwarding callback null-checks remoteView, so it does nothing if creation did not
        // complete.
        if (remoteView != null) remoteView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null)remoteView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null)remoteView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null)remoteView.onDestroy();
        // Removes this fragment's RxBus subscriptions, so nothing is delivered to it after
        // destruction.
        RxBus.getDefault().unsubscribe(this);
        // Undoes the dark status bar set in initView, so the screen under this one gets light mode
        // back.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    @Override
    protected void onBackPressed() {
        Logger.d("BMY", "onBackPressed");
        super.onBackPressed();
        // Stops the camera on back navigation as well, so the preview does not keep running while
        // the page closes.
        if (remoteView != null) remoteView.onStop();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the album picker is handled; any other request code or
        // result is ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.REQUEST_ALBUM_PHOTO) {
            if (data == null) {
                ToastUtils.showShort(UIUtils.getString(R.string.toast_cannot_retrieve_selected_image));
                return;
            }

            List<Uri> mSelected = Matisse.obtainResult(data);
            if (mSelected == null || mSelected.size() == 0) {
                ToastUtils.showShort(UIUtils.getString(R.string.toast_cannot_retrieve_selected_image));
                return;
            }
            // Only the first selected image is decoded, even if the picker returns more.
            final Uri uri = mSelected.get(0);
            // 进入Rxjava方式 来识别图片
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(Transformer.subIoObMain())
                    .doOnSubscribe(disposable -> showLoadingTipsDialog())
                    .map(aLong -> {
                        // 读取图片
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                        // sdk 自带识别二维码的方法
                        HmsScan[] results = ScanUtil.decodeWithBitmap(getContext(), bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());

                        return results;
                    })
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(scanResults -> {
                        hideTipsDialog();
                        onScanResult(scanResults);
                    }, throwable -> {
                        throwable.printStackTrace();
                        hideTipsDialog();
                        showNotMatchTipPrompt();
                    });
        }
    }

    /**
     * 获取扫描结果content
     *
     * @param result
     */
    public void onScanResult(HmsScan[] result) {
        // Stops the camera first, so the result being handled is not followed by more callbacks.
        stopScan();
        // Only the first result is used, and only when it has non-empty original text; a null
        // array, an empty array or a blank value all lead to the mismatch prompt.
        if (result != null && result.length > 0) {
            if (result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                String resultContent = result[0].getOriginalValue();
                handleResultContent(resultContent);
                return;
            }
        }

        showNotMatchTipPrompt();
    }

    private void handleResultContent(String contentUri) {
        LogUtils.d("contentUri = " + contentUri);
        // The legacy prefix is checked before any URI parsing, because that format holds Base64
        // text after the prefix and not a query string.
        if (contentUri.startsWith("fymi://a/")) {
            // 老版二维码
            doGetOldGroupQrInfo(contentUri);
            return;
        }

        try {
            Uri uri = Uri.parse(contentUri);
            Set<String> queryParameterNames = uri.getQueryParameterNames();

            // Scan-to-login needs both typ=4 and the fixed login page prefix; a typ=4 link with
            // any other prefix falls through to parseContentUri.
            if ("4".equals(uri.getQueryParameter("typ")) && contentUri.startsWith("https://m.vendor.example/resources/qr.html")){
                // 扫码登陆跳转
                parseContentUriWithScanLogin(contentUri);
                return;
            }
            parseContentUri(uri, queryParameterNames);
        } catch (Exception e) {
            e.printStackTrace();
            showNotMatchTipPrompt();
        }

    }

    /**
     * 扫描登陆跳转
     * @param contentUri
     */
    protected void parseContentUriWithScanLogin(String contentUri) {
        try {
            Uri uri = Uri.parse(contentUri);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            // With a uuid present, the login page is opened with that uuid and this page closes;
            // without one, the method returns and shows no prompt.
            if (queryParameterNames.contains("uuid")){
                String uuid = uri.getQueryParameter("uuid");
                NativeCallFlutterHelp.getInstance().startFlutterScanCodeLoginPage(uuid);
                onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showNotMatchTipPrompt();
        }
    }

    protected void parseContentUri(Uri uri, Set<String> queryParameterNames) {
            // Checked in order: exactly one parameter named uuid binds a device; typ=1 opens the
            // group page from the content parameter; a matching host opens a web page; anything
            // else shows the mismatch prompt. For example, ?uuid=a binds, while ?uuid=a&typ=1 has
            // two names and goes to the group branch.
            if (queryParameterNames.size() == 1
                && queryParameterNames.contains("uuid")) {
            // 如果是绑定设备的二维码，收到的应该只有一个参数: uuid, 其他则应该是加群的二维码
            String uuidStr = uri.getQueryParameter("uuid");
            doBindMi3GWDevice(uuidStr);
        } else if ("1".equals(uri.getQueryParameter("typ"))) {
                doGetGroupQrInfo(uri.getQueryParameter("content"));
        } else if (isVendorHost(uri.getHost())) {
                // 验证是网页
            startFragmentAndDestroyCurrent(LiteWebFragment.newInstance("", uri.toString()));
        } else {
            showNotMatchTipPrompt();
        }

    }

    /**
     * Matches the host case-insensitively, either exactly or as a subdomain; the leading dot in
     * the suffix check means a host that only ends in the same letters, with no dot before them,
     * does not match. A null host returns false.
     */
    private static boolean isVendorHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("vendor.example") || h.endsWith(".vendor.example");
    }

    /**
     * 提示不匹配的二维码文案
     */
    protected void showNotMatchTipPrompt() {
        // Each unrecognised or failed scan ends here: the fail dialog's callback pops this
        // fragment off the back stack.
        showFailTipsDialog(UIUtils.getString(R.string.qr_scan_qr_is_not_match), () -> popBackStack());
    }

    /**
     * fymi:// 开头的Qr 数据解析
     */
    protected void doGetOldGroupQrInfo(String contentUri) {
        // Removes the legacy prefix, then decodes the rest from Base64 into JSON for
        // QRContentEntity; any decode or parse exception leaves the entity null, which shows the
        // mismatch prompt.
        String cntnt = contentUri.replace("fymi://a/","");
        QRContentEntity contentEntity;
        try {
            String content = EncoderUtil.decodeBase64Str(cntnt);
            Gson gson = new Gson();
            contentEntity = gson.fromJson(content, QRContentEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            contentEntity = null;
        }
        if (contentEntity == null) {
            showNotMatchTipPrompt();
            return;
        }
        Logger.d("BMY", "扫描 doGetOldGroupQrInfo " + contentEntity.toString());
        // Only typ 2 is accepted from legacy codes and opens the group result page; every other
        // type is treated as a mismatch.
        if(contentEntity.getTyp() == 2){
            startFragmentAndDestroyCurrent(getSkipGroupScanResultPager(contentEntity));
        } else {
            // 类型不匹配就弹框提示
            showNotMatchTipPrompt();
        }

    }

    protected void doGetGroupQrInfo(String content) {
        // A missing or empty content parameter is rejected before any decoding; unlike the legacy
        // path, no typ value is checked here.
        if (TextUtils.isEmpty(content)) {
            showNotMatchTipPrompt();
            return;
        }

        String qr_content = EncoderUtil.decodeBase64Str(content);
        Gson gson = new Gson();

        QRContentEntity contentEntity = gson.fromJson(qr_content, QRContentEntity.class);
        startFragmentAndDestroyCurrent(getSkipGroupScanResultPager(contentEntity));
    }

    protected QMUIFragment getSkipGroupScanResultPager(QRContentEntity qrContentEntity) {
        // Passes the caller's "actionParams" argument to the result page when this fragment has
        // arguments, and null otherwise.
        if (getArguments() != null) {
            return GroupQrScanResultFragment.newInstance(qrContentEntity, (FySerializableMap) getArguments().getSerializable("actionParams"));
        } else {
            return GroupQrScanResultFragment.newInstance(qrContentEntity, null);
        }
    }

    protected void doBindMi3GWDevice(String uuid) {
        // A uuid parameter that is present but empty is rejected before any network call.
        if (TextUtils.isEmpty(uuid)) {
            showNotMatchTipPrompt();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        // The request body is a JSON object with a single uuid field.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        AppServiceClient.getAppApiService().bindMi3GwDevice(body)
                .compose(Transformer.subIoObMain())
                .doOnSubscribe(disposable -> showLoadingTipsDialog(false, UIUtils.getString(R.string.device_bind_ing)))
                .map(netDeviceModel -> {
                    // Starts from a new model but replaces it with the stored record whose address
                    // equals the returned serial, so a device bound again updates its existing
                    // entry.
                    DeviceModel deviceModel = new DeviceModel();
                    DeviceDao deviceDao = AppDatabase.getInstance(MiTalkiApp.getInstance()).getDeviceDao();
                    if (deviceDao != null) {
                        DeviceModel deviceModelDB = deviceDao.findByAddress(netDeviceModel.getSn());
                        Logger.i(TAG, "bindMi3GwDevice deviceModelDB " + deviceModelDB);
                        if (deviceModelDB != null) {
                            deviceModel = deviceModelDB;
                        }
                    }
                    deviceModel.setName(netDeviceModel.getNickname());
                    // The serial number serves as both the address and the device ID, which is how
                    // findByAddress finds the record again on a later bind.
                    deviceModel.setAddress(netDeviceModel.getSn());
                    deviceModel.setDeviceId(netDeviceModel.getSn());
                    deviceModel.setDeviceType(DeviceConstants.DEVICE_TYPE_MI3_GW);
                    deviceModel.setDeviceColor(netDeviceModel.getColor());
                    // Creation and update time are both set to the server's bind time.
                    deviceModel.setCreateTime(netDeviceModel.getBindTime());
                    deviceModel.setUpdateTime(netDeviceModel.getBindTime());
                    deviceModel.setNetDeviceModel(netDeviceModel);
                    // Both the local device model and the network device model are saved before
                    // the success handler runs.
                    AppDatabase.getInstance().getDeviceDao().insert(deviceModel);
                    AppDatabase.getInstance().getNetDeviceDao().insert(netDeviceModel);
                    return deviceModel;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(netDeviceModel -> {
                    Logger.i(TAG, "bindMi3GwDevice success");
                    // The SimpleEvent is posted after 1.5 s on the app handler, not at once.
                    MiTalkiApp.getAppHandler().postDelayed(() ->
                            EventBus.getDefault().post(new SimpleEvent(10)), 1500);
                    ReportUtils.INSTANCE.reportBindDevicesSuccess(DeviceConstants.deviceTypeIntToTypeStr(DeviceConstants.DEVICE_TYPE_MI3_GW),
                            "", UserCache.getAccount());
                    // The detail screen opens only after the success dialog finishes, and this
                    // page closes 50 ms later.
                    showSuccessTipsDialog(UIUtils.getString(R.string.device_bind_success),  () -> {
                        Mi3GWDetailActivity.start(getContext(), netDeviceModel);
                        UIUtils.postTaskDelayed(() -> onBackPressed(), 50);
                    });

                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException apiException) {
                        Logger.e(TAG, "bindMi3GwDevice fail " + apiException.getMessage());
                        // Error 10080 shows the bound-by-another-account message, 10070 shows the
                        // QR-expired message, and every other code shows the generic bind failure;
                        // each dialog then pops this page.
                        if (apiException.getErrorCode() == 10080) {
                            showFailTipsDialog(UIUtils.getString(R.string.ble_bind_device_fail_bind_by_other), ()-> popBackStack());
                        } else if(apiException.getErrorCode() == 10070) {
                            showFailTipsDialog(UIUtils.getString(R.string.ble_bind_device_fail_qr_expire), ()-> popBackStack());
                        } else {
                            showFailTipsDialog(UIUtils.getString(R.string.device_bind_fail), ()-> popBackStack());
                        }
                    }
                });
    }

    protected void toggleTorchState() {}
}
