/*
 * Drives the three-step binding screen (connect, authenticate, bind) for one device whose type and
 * MAC arrive as intent extras. Progress codes reach the screen by two routes: the view model's
 * binding-state LiveData and RxBus BindEvents. Both are rendered by matching switch blocks that
 * call the stepNSuccess helpers to mark finished steps. ConnectEvents for the same MAC turn into
 * failure dialogs whose retry callback resets steps two and three and hands the device to the view
 * model again. Showing a failure dialog, pressing back and destroying the activity each disconnect
 * the device through BleCoreClient.
 */
package com.zaldemex.intercom.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.ReportUtils;
import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.ic.IFailClick;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.databinding.ActivityBindingDeviceBinding;
import com.zaldemex.intercom.device.common.event.BindEvent;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.event.DeviceInfoEvent;
import com.zaldemex.intercom.device.common.event.ResetEvent;
import com.zaldemex.intercom.device.common.util.MobReportUtils;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.utils.FormatUtil;
import com.zaldemex.intercom.event.MiBus;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.ui.viewModel.BindingDeviceViewModel;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.utils.UIUtils;

public class BindingDeviceActivity extends BaseActivity1 {
    /**
     * Extra keys written by start() and read back in init(), so both must use the same constants.
     */
    private static final String KEY_CONNECT_DEVICE_TYPE = "key_connect_device_type";
    private static final String KEY_CONNECT_DEVICE_MAC = "key_connect_device_mac";
    private static final String TAG = "BindingDeviceActivity";

    private ActivityBindingDeviceBinding binding;
    private IFailClick iFailClick;


    /**
     * Device type from the intent, 1 when the extra is absent. It selects the hint images and
     * texts in preConnectHintImage and the type and name sent in the success report.
     */
    private int mDeviceType;
    /**
     * Raw MAC from the intent, null when absent. It is passed to the view model and run through
     * IntentHelp.getRealMac before disconnecting or matching ConnectEvents. The database delete
     * uses it as given.
     */
    private String mDeviceMac;

    private BindingDeviceViewModel mViewModel;

    public static void start(Context context, int deviceType, String deviceMac) {
        Intent intent = new Intent(context, BindingDeviceActivity.class);
        intent.putExtra(KEY_CONNECT_DEVICE_TYPE, deviceType);
        intent.putExtra(KEY_CONNECT_DEVICE_MAC, deviceMac);
        context.startActivity(intent);
    }


    /**
     * Progress codes shared by the LiveData observer and bindClick. Any other value, such as 1 or
     * 6, matches no case.
     */
    private final int CONNECT_ING = 0;
    private final int CONNECT_FAIL = 2;
    private final int AUTHENTICATION_ING = 3;
    private final int AUTHENTICATION_SUCCEED = 4;
    final int AUTHENTICATION_FAIL = 5;
    final int BINDING_SUCCEED = 7;
    final int BINDING_FAIL = 8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with no parent gives a binding whose root is later passed to setContentView.
        // The lifecycle owner lets LiveData used by the layout update the views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_binding_device, null, false);
        binding.setLifecycleOwner(this);
        // init must run before initViewModel, because setMacAddress reads mDeviceMac and
        // mDeviceType, and setViewModel needs mViewModel to exist. initView assigns iFailClick
        // after the observer is registered. This works because LiveData delivers nothing until the
        // activity is started.
        init();
        initViewModel();
        binding.setViewModel(mViewModel);
        setContentView(binding.getRoot());
        initView();
        initRxBusEvent();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void setStatusBarColor(int color) {
        // The requested color is ignored; this screen always passes space_bg.
        super.setStatusBarColor(R.color.space_bg);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(BindingDeviceViewModel.class);
        // Hands the target device to the view model; retry repeats this exact call with the same
        // values.
        mViewModel.setMacAddress(mDeviceMac, mDeviceType);
        // All three step icons start at half opacity, and the stepNSuccess helpers raise them to
        // full.
        binding.ivAuthentication.setAlpha(0.5f);
        binding.ivBanding.setAlpha(0.5f);
        binding.ivConnect.setAlpha(0.5f);
        mViewModel.getBindingState().observe(this, integer -> {
            LogUtils.i(TAG + "绑定状态" + integer);
            if (integer != null) {
                // Any non-null state first hides the connecting animation, so only CONNECT_ING
                // shows it again. A code with no case ends with just this change.
                binding.laConnecting.setVisibility(View.GONE);
                switch (integer) {
                    case CONNECT_ING:
                        binding.laConnecting.setVisibility(View.VISIBLE);
                        binding.ivConnect.setVisibility(View.GONE);
                        binding.tvText.setText(R.string.connect_device_hint);
                        // The connect_device_hint text set above is replaced here for MINI, MIHX
                        // and Mi_CAR and kept for any other type.
                        preConnectHintImage();
                        binding.tvTextStatus.setVisibility(View.GONE);
                        break;
                    case CONNECT_FAIL:
                        binding.ivConnect.setVisibility(View.VISIBLE);
                        binding.ivConnect.setImageResource(R.drawable.icon_connect_step_fail);
                        binding.tvTextStatus.setVisibility(View.GONE);
                        break;
                    case AUTHENTICATION_ING:
                        step1Success();
                        binding.ivAuthentication.setImageResource(R.drawable.icon_connect_step2_ready);
                        binding.tvTextStatus.setText(R.string.connecting_device_hint);
                        binding.tvTextStatus.setVisibility(View.VISIBLE);
                        break;
                    case AUTHENTICATION_SUCCEED:
                        step1Success();
                        step2Success();
                        binding.ivBanding.setImageResource(R.drawable.icon_connect_step3_ready);
                        binding.tvTextStatus.setVisibility(View.GONE);
                        break;
                    case AUTHENTICATION_FAIL:
                        step1Success();
                        binding.ivAuthentication.setImageResource(R.drawable.icon_connect_step_fail);
                        binding.ivAuthentication.setAlpha(1f);
                        // Unlike the AUTHENTICATION_FAIL case in bindClick, this path keeps the
                        // device's database row.
                        showFailDialog(R.string.authentication_fail, iFailClick);
                        binding.tvTextStatus.setVisibility(View.GONE);
                        break;
                    case BINDING_SUCCEED:
                        step1Success();
                        step2Success();
                        step3Success();
                        binding.tvTextStatus.setText(R.string.banding_device_hint);
                        binding.tvTextStatus.setVisibility(View.VISIBLE);
                        binding.ivHint.setImageResource(R.drawable.img_connect_step3);
                        RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_CONNECTED));
                        // The connect count is always reported under DEVICE_TYPE_MINI, while the
                        // bind success report uses the actual mDeviceType.
                        MobReportUtils.reportDeviceConnectCount(DeviceConstants.DEVICE_TYPE_MINI);
                        ReportUtils.INSTANCE.reportBindDevicesSuccess(DeviceConstants.deviceTypeIntToTypeStr(mDeviceType), DeviceConstants.nameOfDType(mDeviceType));
                        // Finishing 500 ms later leaves the completed third step on screen
                        // briefly; onDestroy then disconnects the device.
                        UIUtils.postTaskDelayed(()->finish(),500);
                        break;
                    case BINDING_FAIL:
                        binding.tvTextStatus.setVisibility(View.GONE);
                        step1Success();
                        step2Success();
                        binding.ivBanding.setImageResource(R.drawable.icon_connect_step_fail);
                        binding.ivBanding.setAlpha(1f);
                        showFailDialog(R.string.bind_device_fail, iFailClick);
                        break;
                }
            }
        });
    }

    /**
     * Renders a code carried by an RxBus BindEvent and mirrors the LiveData observer with three
     * differences. CONNECT_ING also shows the granted and denied hints. Both failure cases delete
     * the device's database row. The connecting animation is never hidden for the other codes.
     */
    private void bindClick(int bindStatus) {
        switch (bindStatus) {
            case BINDING_SUCCEED:
                LogUtils.d(BindEvent.BindStatus.BINDING_SUCCEED.getDes());
                step1Success();
                step2Success();
                step3Success();
                binding.tvTextStatus.setText(R.string.banding_device_hint);
                binding.tvTextStatus.setVisibility(View.VISIBLE);
                binding.ivHint.setImageResource(R.drawable.img_connect_step3);
                RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_CONNECTED));
                MobReportUtils.reportDeviceConnectCount(DeviceConstants.DEVICE_TYPE_MINI);
                ReportUtils.INSTANCE.reportBindDevicesSuccess(DeviceConstants.deviceTypeIntToTypeStr(mDeviceType), DeviceConstants.nameOfDType(mDeviceType));
                UIUtils.postTaskDelayed(()->finish(),500);
                break;
            case BINDING_FAIL:
                LogUtils.d(BindEvent.BindStatus.BINDING_FAIL.getDes());
                binding.tvTextStatus.setVisibility(View.GONE);
                step1Success();
                step2Success();
                binding.ivBanding.setImageResource(R.drawable.icon_connect_step_fail);
                binding.ivBanding.setAlpha(1f);
                showFailDialog(R.string.bind_device_fail, iFailClick);
                delDbDeviceINfo();
                break;
            case CONNECT_ING:
                LogUtils.d(BindEvent.BindStatus.CONNECT_ING.getDes());
                binding.laConnecting.setVisibility(View.VISIBLE);
                binding.ivConnect.setVisibility(View.GONE);
                binding.tvTextStatus.setVisibility(View.GONE);
                binding.tvText.setText(R.string.connect_device_hint);
                showGrantedAndDeniedView();
                preConnectHintImage();
                break;
            case CONNECT_FAIL:
                LogUtils.d(BindEvent.BindStatus.CONNECT_FAIL.getDes());
                binding.ivConnect.setVisibility(View.VISIBLE);
                binding.tvTextStatus.setVisibility(View.GONE);
                binding.ivConnect.setImageResource(R.drawable.icon_connect_step_fail);
                break;
            case AUTHENTICATION_ING:
                LogUtils.d(BindEvent.BindStatus.AUTHENTICATION_ING.getDes());
                step1Success();
                binding.ivAuthentication.setImageResource(R.drawable.icon_connect_step2_ready);
                binding.tvTextStatus.setText(R.string.connecting_device_hint);
                binding.tvTextStatus.setVisibility(View.VISIBLE);
                break;
            case AUTHENTICATION_SUCCEED:
                LogUtils.d(BindEvent.BindStatus.AUTHENTICATION_SUCCEED.getDes());
                binding.tvTextStatus.setVisibility(View.GONE);
                step1Success();
                step2Success();
                binding.ivBanding.setImageResource(R.drawable.icon_connect_step3_ready);
                break;
            case AUTHENTICATION_FAIL:
                LogUtils.d(BindEvent.BindStatus.AUTHENTICATION_FAIL.getDes());
                step1Success();
                binding.tvTextStatus.setVisibility(View.GONE);
                binding.ivAuthentication.setImageResource(R.drawable.icon_connect_step_fail);
                binding.ivAuthentication.setAlpha(1f);
                showFailDialog(R.string.authentication_fail, iFailClick);
                delDbDeviceINfo();
                break;
        }
    }

    /**
     * Deletes by the raw intent MAC, not the getRealMac form used for disconnecting.
     */
    private void delDbDeviceINfo() {
        AppDatabase.getInstance().getDeviceDao().deleteByAddress(mDeviceMac);
    }

    private void showGrantedAndDeniedView() {
        binding.tvGranted.setVisibility(View.VISIBLE);
        binding.tvDenied.setVisibility(View.VISIBLE);
    }

    private void hindGrantedAndDeniedView() {
        binding.tvGranted.setVisibility(View.GONE);
        binding.tvDenied.setVisibility(View.GONE);
    }

    /**
     * Picks the step-one hint image and texts for MINI, MIHX and Mi_CAR, choosing the English
     * image when MethodsUtils.checkIsUseEN() is true. Any other type leaves the hint views
     * unchanged.
     */
    private void preConnectHintImage() {
        LogUtils.d("mDeviceType == " + mDeviceType);
        if (mDeviceType == DeviceConstants.DEVICE_TYPE_MINI) {
            binding.ivHint.setImageResource(MethodsUtils.checkIsUseEN() ? R.mipmap.img_connect_step1_en : R.drawable.img_connect_step1);
            binding.tvText.setText(getString(R.string.connect_device_hint));
            binding.tvDenied.setText(getString(R.string.connect_device_denied));
        } else if (mDeviceType == DeviceConstants.DEVICE_TYPE_MIHX) {
            binding.ivHint.setImageResource(MethodsUtils.checkIsUseEN() ? R.mipmap.img_connect_mihx_step1_en : R.mipmap.img_connect_mihx_step1);
            binding.tvText.setText(getString(R.string.hx_connect_device_hint));
            binding.tvDenied.setText(getString(R.string.hx_connect_device_denied));
        } else if (mDeviceType == DeviceConstants.DEVICE_TYPE_Mi_CAR) {
            // Only the Mi_CAR branch sets a background, a scale type, granted text and extra top
            // padding on the denied text. These stay on the views afterwards.
            binding.ivHint.setBackgroundResource(R.drawable.svg_xmsm_step1_background);
            binding.ivHint.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.ivHint.setImageResource(MethodsUtils.checkIsUseEN() ? R.mipmap.img_connect_mism_step1_en : R.mipmap.img_connect_mism_step1);
            binding.tvText.setText(getString(R.string.device_mi_car_connect_step1_hint));
            binding.tvGranted.setText(getString(R.string.device_mi_car_connect_granted_hint));
            binding.tvDenied.setText(getString(R.string.device_mi_car_connect_denied_hint));
            binding.tvDenied.setPadding(0, UIUtils.dp2px(9), 0, 0);
        }
    }

    /**
     * Marks step one done and switches the guide area to the step-two image, hiding the permission
     * hints and clearing tvText. Every later state calls it, and since it only sets view
     * properties, repeating it changes nothing further.
     */
    private void step1Success() {
        binding.ivConnect.setVisibility(View.VISIBLE);
        binding.ivConnect.setImageResource(R.drawable.icon_connect_step1_finish);
        binding.ivConnect.setAlpha(1f);
        binding.tvStep1.setAlpha(1f);
        // A 12 dp bottom padding with CENTER_INSIDE frames the step-two image. preConnectHintImage
        // never resets this padding.
        binding.ivHint.setPadding(UIUtils.dp2px(0), UIUtils.dp2px(0), UIUtils.dp2px(0), UIUtils.dp2px(12));
        binding.ivHint.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        binding.ivHint.setImageResource(R.mipmap.img_connect_mism_step2);
        hindGrantedAndDeniedView();
        binding.tvText.setText(null);
    }

    private void step2Success() {
        // Hides the step's progress animation and shows the finished icon in its place.
        // step3Success does the same for the binding step.
        binding.laAuthentication.setVisibility(View.GONE);
        binding.ivAuthentication.setVisibility(View.VISIBLE);
        binding.ivAuthentication.setImageResource(R.drawable.icon_connect_step2_finish);
        binding.ivAuthentication.setAlpha(1f);
        binding.tvStep2.setAlpha(1f);
    }

    private void step3Success() {
        binding.laBinding.setVisibility(View.GONE);
        binding.ivBanding.setVisibility(View.VISIBLE);
        binding.ivBanding.setImageResource(R.drawable.icon_connect_step3_finish);
        binding.ivBanding.setAlpha(1f);
        binding.tvStep3.setAlpha(1f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MiBus subscription is held only between onResume and onPause.
        MiBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiBus.getInstance().unregister(this);
    }

    private void init() {
        Intent intent = getIntent();
        mDeviceType = intent.getIntExtra(KEY_CONNECT_DEVICE_TYPE, 1);
        mDeviceMac = intent.getStringExtra(KEY_CONNECT_DEVICE_MAC);
    }

    private void initView() {
        binding.collapsingToolbar.setExpandedTitleTypeface(FyTypefaceConfig.INSTANCE.getWeight_300_Light());
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.setTitle(R.string.bind_device);
        showGrantedAndDeniedView();
        FormatUtil.setTextViewMiLanProMediumTTF(this, binding.tvStep1);
        FormatUtil.setTextViewMiLanProMediumTTF(this, binding.tvStep2);
        FormatUtil.setTextViewMiLanProMediumTTF(this, binding.tvStep3);
        // Shared by every failure dialog. cancel and help come from BaseConnectFailCallBase and
        // both finish the activity.
        iFailClick = new BaseConnectFailCallBase() {
            @Override
            public void retry() {
                // Returns steps two and three to their ready icons at half opacity. Step one's
                // icon is left for the next state update to set.
                binding.ivAuthentication.setImageResource(R.drawable.icon_connect_step2_ready);
                binding.ivBanding.setImageResource(R.drawable.icon_connect_step3_ready);
                binding.ivAuthentication.setAlpha(0.5f);
                binding.ivBanding.setAlpha(0.5f);
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A disabled adapter stops the retry and prompts to enable Bluetooth. A device
                // with no adapter goes on to retry.
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                    showBleDisableDialog();
                    return;
                }
                if (mViewModel != null) {
                    mViewModel.setMacAddress(mDeviceMac, mDeviceType);
                }
            }
        };
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, the device is disconnected and its database row
        // removed, so leaving mid-bind keeps no stored record.
        super.onBackPressed();
        BleCoreClient.instance().disConnectDevice(IntentHelp.getRealMac(mDeviceMac));
        delDbDeviceINfo();
    }

    @Override
    protected void onDestroy() {
        LogUtils.d("------>>>>onDestroy");
        // The disconnect runs on every destroy, including after a successful bind. The unsubscribe
        // call drops the RxBus subscriptions registered with this as owner in initRxBusEvent.
        BleCoreClient.instance().disConnectDevice(IntentHelp.getRealMac(mDeviceMac));
        RxBus.getDefault().unsubscribe(this);
        super.onDestroy();
    }

    private void initRxBusEvent() {
        RxBus.getDefault().addSubscribe(this, BindEvent.class, event -> {
            LogUtils.d(TAG + "绑定状态" + event.getBindStatus());
            bindClick(event.getBindStatus());
        });

        // Device info and reset events are forwarded to the view model unchanged.
        RxBus.getDefault().addSubscribe(this, DeviceInfoEvent.class, event -> {
            mViewModel.bindDevice(event);
        });

        RxBus.getDefault().addSubscribe(this, ResetEvent.class, event -> {
            Logger.d(TAG, "ResetEvent = 重制设备" + event.getSn());
            mViewModel.resetDevice(event);
        });
        RxBus.getDefault().addSubscribe(this, ConnectEvent.class, event -> {
            // Events for another device are dropped. Both MACs go through getRealMac before the
            // comparison.
            if (!TextUtils.equals(IntentHelp.getRealMac(event.getMac()), IntentHelp.getRealMac(mDeviceMac))) {
                LogUtils.d(TAG + "通知事件设备和当前绑定设备不一致拦截弹窗展示！");
                return;
            }
            switch (event.getConnectStatus()) {
                // Status 0 marks step one failed and shows a dialog only when no global dialog is
                // already showing. A disabled adapter gets the enable-Bluetooth dialog instead of
                // the failure dialog.
                case 0:
                    binding.ivConnect.setVisibility(View.VISIBLE);
                    binding.ivConnect.setImageResource(R.drawable.icon_connect_step_fail);
                    binding.tvTextStatus.setVisibility(View.GONE);
                    if (GlobalDialogUtil.getInstance().getDialogBuilder() == null || !GlobalDialogUtil.getInstance().getDialogBuilder().isShowing()) {
                        if (!isValidBleEnable()) {
                            showBleDisableDialog();
                            return;
                        }
                        showFailDialog(R.string.connect_fail, iFailClick);
                    }
                    break;
                // Status 7 shows the same dialogs as status 0, but without the showing-dialog
                // check or the step icon change.
                case 7:
                    if (!isValidBleEnable()) {
                        showBleDisableDialog();
                        return;
                    }
                    showFailDialog(R.string.connect_fail, iFailClick);
                    break;
                // Statuses 2, 6 and 4 map to the reject, timeout and low-power messages. Any other
                // status is ignored.
                case 2:
                    showFailDialog(R.string.connect_failed_device_reject, iFailClick);
                    break;
                case 6:
                    showFailDialog(R.string.connect_time_out, iFailClick);
                    break;
                case 4:
                    showFailDialog(R.string.connect_failed_low_power, iFailClick);
                    break;
            }
        });
    }

    private boolean isValidBleEnable() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter counts as enabled, so callers fall through to the failure dialog rather than
        // the Bluetooth prompt.
        return bluetoothAdapter != null ? bluetoothAdapter.isEnabled() : true;

    }

    private void showBleDisableDialog() {
        // Declining finishes the screen; accepting does nothing here.
        GlobalDialogUtil.getInstance().showAlertOpenBleDialog(new AlertDialogCallback() {
            @Override
            public void positiveButton(DialogInterface dialog, int which) {
            }

            @Override
            public void negativeButton(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    /**
     * The device is disconnected even when no dialog ends up shown. The dialog is skipped if the
     * activity is finishing or not visible, or the app handler is null; otherwise it is posted to
     * that handler. The parameter shadows the field of the same name.
     */
    private void showFailDialog(int message, IFailClick iFailClick) {
        //取消功能，断开连接
        BleCoreClient.instance().disConnectDevice(IntentHelp.getRealMac(mDeviceMac));
        //当前不是顶层页面 不弹框
        if (isFinishing() || !isVisible() || MiTalkiApp.getAppHandler() == null) {
            return;
        }
        MiTalkiApp.getAppHandler().post(() -> GlobalDialogUtil.getInstance().showConnectFileDialog(message, mDeviceType, iFailClick));
    }

    /**
     * retry is left abstract and supplied in initView, while cancel and help both close the
     * screen.
     */
    private abstract class BaseConnectFailCallBase implements IFailClick {
        @Override
        public void cancel() {
            finish();
        }

        @Override
        public void help() {
            finish();
        }
    }

}
