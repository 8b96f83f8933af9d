/*
 * Shows the user's bound devices as a tab with a type filter popup in the title bar, a
 * pull-to-refresh list and a long-press edit mode for unbinding. Loading goes through the
 * presenter. refreshDeviceList starts a five-second polling timer, and each tick asks the
 * presenter for devices of curSelectDeviceType, from the network when it is reachable and from the
 * database otherwise. The presenter answers through the DevicesView callbacks below. RxBus and
 * EventBus events and a Bluetooth state broadcast receiver drive refreshes, reconnects and the
 * connect-failed dialog, with the static bindDevice shared between item clicks, failure handling
 * and the retry button. initView registers the buses, the receiver and the result launcher, and
 * onDestroy unregisters them.
 */
package com.zaldemex.intercom.ui.fragment.tab;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.data.repository.ProductRepository;
import com.zaldemex.imp.base.FyBaseIFailClick;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.constants.DeviceEnum;
import com.zaldemex.intercom.database.DBHelp;
import com.zaldemex.intercom.databinding.FragmentDeviceBinding;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.event.DeviceParamEvent;
import com.zaldemex.intercom.device.common.event.ReConnect;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.LiteSettingHolderActivity;
import com.zaldemex.intercom.device.mi3.activity.Mi3SettingHolderActivity;
import com.zaldemex.intercom.device.mi3gw.Mi3GWDetailActivity;
import com.zaldemex.intercom.device.oldDevice.BleDeviceMapActivity;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.ProductModel;
import com.zaldemex.intercom.ui.activity.AddDevicesActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.fragment.tab.adapter.DeviceTitleSelectPopAdapter;
import com.zaldemex.intercom.ui.fragment.tab.adapter.DevicesAdapter;
import com.zaldemex.intercom.ui.fragment.tab.entity.DeviceTitleSelectPopEntity;
import com.zaldemex.intercom.ui.fragment.tab.presenter.DevicesPresenter;
import com.zaldemex.intercom.ui.fragment.tab.view.DevicesView;
import com.zaldemex.intercom.ui.fragment.tab.view.StatusBarConfigurator;
import com.zaldemex.intercom.ui.viewModel.ProductVModel;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.BluetoothUtils;
import com.zaldemex.library.utils.NetworkUtil;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFragment extends BaseTabFragment<DevicesView, DevicesPresenter> implements DevicesView, StatusBarConfigurator {

    private static final String TAG = DeviceFragment.class.getSimpleName();
    private DevicesAdapter devicesAdapter;
    /**
     * Filter value meaning every type; setSelectPop also treats a first product whose value is 0
     * as this entry.
     */
    private static final int DEVICE_TYPE_ALL_DEVICES = 0; // 全部设备类型
    /**
     * Static handle to the live fragment, set in onCreateView and cleared in onDestroy only when
     * it still points at this instance.
     */
    public static DeviceFragment Instance;
    private BluetoothListenerReceiver btStateReceiver;
    /**
     * Last device the user tapped; because it is static it outlives a single fragment instance and
     * is read by the connection-failure handler and the retry button.
     */
    private static DeviceModel bindDevice;
    private View mTitleLayout, emptyView;
    private TextView currentDeviceTypeTV;
    /**
     * Handle to the running polling timer; refreshDeviceList disposes it before starting a new
     * one, so only one timer polls at a time.
     */
    private Disposable loadDeviceDisposable;
    /**
     * One-shot flag so the network-failure banner is shown at most once per fragment instance.
     */
    private boolean hadShowedNewErrorView;
    private QMUIAlphaImageButton mQmuiMoreButton, mQmuiAlphaImageButton;
    /**
     * Built by setSelectPop and reused on later title clicks; set to null whenever the product
     * LiveData emits, so it is rebuilt from fresh data.
     */
    private QMUIPopup mNormalPopup;
    private final ArrayList<DeviceTitleSelectPopEntity> deviceTypes = new ArrayList<>();
    private DeviceTitleSelectPopAdapter deviceTitleSelectPopAdapter;
    /**
     * Filter value passed to every presenter load; changed only by picking an entry in the type
     * popup.
     */
    private int curSelectDeviceType = DEVICE_TYPE_ALL_DEVICES;
    private FragmentDeviceBinding deviceBinding;
    private ProductVModel mViewModel;

    /**
     * Used to start the permission screen; the result callback below is empty, so nothing is done
     * with the outcome.
     */
    private ActivityResultLauncher<Intent>  intentActivityResultLauncherAboveS;

    public static BaseFragment newInstance() {
        return new DeviceFragment();
    }

    @Override
    protected View onCreateView() {
        // Inflated without a parent, so the layout params come from the container the base class
        // attaches the root to.
        deviceBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device, null));
        Instance = this;
        initView();
        return deviceBinding.getRoot();
    }

    protected void initView() {
        // Scoped to the host activity, so the same ViewModel instance is shared with anything else
        // using that activity as owner.
        mViewModel = new ViewModelProvider(requireActivity()).get(ProductVModel.class);

        // The presenter's list backs the adapter built further down, so clearing it first makes a
        // recreated view start from an empty list.
        if (presenter != null) {
            presenter.getDevicesAdapterAllData().clear();
        }
        // 添加EventBus监听器
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Drops earlier RxBus subscriptions held for this object before initConnEvent adds them
        // again, so handlers are not doubled when the view is recreated.
        RxBus.getDefault().unsubscribe(this);
        initConnEvent();

        // TitleBarView
        mTitleLayout = LayoutInflater.from(getContext()).inflate(R.layout.device_tab_top_view, null, false);
        currentDeviceTypeTV = mTitleLayout.findViewById(R.id.title);
        currentDeviceTypeTV.setMaxLines(1);
        currentDeviceTypeTV.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // Caps the title at screen width minus 70dp; longer type names are cut in the middle on a
        // single line.
        currentDeviceTypeTV.setMaxWidth(UIUtils.getScreenWidth() - UIUtils.dp2px(70));
        currentDeviceTypeTV.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        currentDeviceTypeTV.setText(DeviceConstants.nameOfDType(DeviceEnum.DEVICE_TYPE_ALL.getDeviceType()));

        // Reuses the built popup when there is one; otherwise it builds one from the products
        // stored in the database, falling back to loadProductLocation when that list is empty.
        mTitleLayout.setOnClickListener(view -> {
            if (mNormalPopup != null) {
                mNormalPopup.show(deviceBinding.leftPop);
            } else {
                ProductRepository productRepository = ProductRepository.INSTANCE;
                List<ProductModel> dbProductList = productRepository.loadProductListFormDB();
                if (!dbProductList.isEmpty()) {
                    showDeviceSelectPop(dbProductList);
                } else {
                    showDeviceSelectPop(productRepository.loadProductLocation());
                }
            }
        });

        deviceBinding.topbar.setBottomDividerAlpha(0);
        RelativeLayout.LayoutParams titleViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        deviceBinding.topbar.addLeftView(mTitleLayout, R.id.device_tab_topbar_title, titleViewParam);

        mQmuiMoreButton = deviceBinding.topbar.addRightImageButton(R.drawable.svg_icon_add, QMUIViewHelper.generateViewId());
        mQmuiMoreButton.setOnClickListener(this::alertRightTopListPopup);

        // The adapter wraps the presenter's list directly, so whatever the presenter writes into
        // that list is what the adapter shows.
        devicesAdapter = new DevicesAdapter(presenter.getDevicesAdapterAllData());
        devicesAdapter.setEmptyView(getEmptyView());
        deviceBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceBinding.rvList.setAdapter(devicesAdapter);

        // Spinner starts at offset 0 and settles at 180, and a pull of 200 is needed to trigger a
        // refresh (pixel values).
        deviceBinding.swipeLayout.setProgressViewOffset(true, 0, 100);
        deviceBinding.swipeLayout.setProgressViewEndTarget(true, 180);
        deviceBinding.swipeLayout.setDistanceToTriggerSync(200);
        deviceBinding.swipeLayout.setColorSchemeResources(R.color.colorAccent);
        // A pull restarts the polling timer rather than doing a single load.
        deviceBinding.swipeLayout.setOnRefreshListener(this::refreshDeviceList);

        // 列表item点击事件
        devicesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stored in the static field before the presenter sees it, so later failure events and
            // the retry button can compare against and reuse it.
            bindDevice = (DeviceModel) devicesAdapter.getData().get(position);
            if (presenter != null) {
                presenter.setConnectDevice(bindDevice);
            }
            if (bindDevice != null) {
                // General Bluetooth devices need Bluetooth enabled and otherwise get the enable
                // prompt. Other types go straight to the presenter. In edit mode neither path
                // opens the device, though the prompt still appears when Bluetooth is off.
                if (DeviceConstants.isGeneralDevice(bindDevice.getDeviceType())) {
                    if (BluetoothUtils.isBluetoothEnabled()) {
                        if (!devicesAdapter.getEditState()) {
                            presenter.handleDeviceItemClickListener(bindDevice);
                        }
                    } else {
                        alertOpenBleDialog();
                    }
                } else {
                    if (!devicesAdapter.getEditState()) {
                        presenter.handleDeviceItemClickListener(bindDevice);
                    }
                }
            }
        });

        // 列表item长按事件
        devicesAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // setEdit toggles the adapter's edit state and returns the new value; the long press
            // is always consumed.
            boolean isEdit = devicesAdapter.setEdit();
            EditIng(isEdit);
            return true;
        });

        btStateReceiver = new BluetoothListenerReceiver(this);
        // From API 33 the flag-taking overload is used, marking the receiver exported so the
        // system Bluetooth state broadcast reaches it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            // 适配 Android 13+ 系统
            getActivity().registerReceiver(btStateReceiver, makeFilter(), Context.RECEIVER_EXPORTED);
        }else {
            getActivity().registerReceiver(btStateReceiver, makeFilter());
        }

        // 高版本 动态权限注册回调
        intentActivityResultLauncherAboveS =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
        });

        // The observer is tied to the view lifecycle; each emission throws away the old popup and
        // rebuilds its entries from the new product list.
        mViewModel.loadProductList();
        mViewModel.productModelLiveData.observe(getViewLifecycleOwner(), productModels -> {
            mNormalPopup = null;
            setSelectPop(productModels);
        });
    }


    public boolean getEditState() {
        return devicesAdapter.getEditState();
    }
    /**
     * Returns true when the back press was used to leave edit mode, false to let the host handle
     * it.
     */
    public boolean onBackPressedReturn() {
        if (devicesAdapter.getEditState()) {
            EditIng(devicesAdapter.setEdit());
            return true;
        }
        return false;
    }

    /**
     * Edit mode hides the type title and the add button, shows a close button and disables
     * pull-to-refresh. The close button toggles the adapter back and restores the normal bar.
     */
    private void EditIng(boolean isEdit) {
        if (isEdit) {
            mTitleLayout.setVisibility(View.GONE);
            mQmuiMoreButton.setVisibility(View.GONE);
            if (mQmuiAlphaImageButton == null) {
                // Created once on the first entry into edit mode and then only shown or hidden.
                mQmuiAlphaImageButton = deviceBinding.topbar.addLeftImageButton(R.drawable.svg_home_icon_close, QMUIViewHelper.generateViewId());
            }
            mQmuiAlphaImageButton.setVisibility(View.VISIBLE);
            // The listener is set again on each entry; the close action assumes the adapter is in
            // edit state, since it toggles without checking.
            mQmuiAlphaImageButton.setOnClickListener(view -> {
                deviceBinding.topbar.setTitle("");
                devicesAdapter.setEdit();
                mQmuiAlphaImageButton.setVisibility(View.GONE);
                mTitleLayout.setVisibility(View.VISIBLE);
                mQmuiMoreButton.setVisibility(View.VISIBLE);
                deviceBinding.swipeLayout.setEnabled(true);
            });
            deviceBinding.topbar.setTitle(getString(R.string.management_device));
            deviceBinding.swipeLayout.setEnabled(false);
        } else {
            deviceBinding.topbar.setTitle("");
            // Every caller reaches this branch only when leaving edit mode, so the close button
            // already exists from an earlier edit-mode entry.
            mQmuiAlphaImageButton.setVisibility(View.GONE);
            mTitleLayout.setVisibility(View.VISIBLE);
            mQmuiMoreButton.setVisibility(View.VISIBLE);
            deviceBinding.swipeLayout.setEnabled(true);
        }
    }

    /**
     * Four subscriptions keyed to this fragment, removed together by unsubscribe(this) in initView
     * and onDestroy.
     */
    private void initConnEvent() {
        RxBus.getDefault().addSubscribe(this, ConnectEvent.class, event -> {
            // Events arriving while the fragment is not resumed only close the tips dialog and are
            // otherwise ignored.
            if (!isResumed()) {
                hideTipsDialog();
                LogUtils.d(TAG, "because is not resumed so interrupt ");
                return;
            }
            // Status 1 is handled as success. The success message is shown after 500ms and only
            // when a tips dialog is already showing.
            if (event.getConnectStatus() == 1) {
                refreshDeviceList();
                if (isTipsDialogShowing()) {
                    UIUtils.postTaskDelayed(() -> showSuccessTipsDialog(R.string.connect_success), 500);
                }
            } else {
                // For any other status, after 300ms the handler checks that the event's MAC is
                // empty or matches bindDevice, compared after getRealMac. It acts only while a
                // tips dialog is showing. It then shows the failure dialog unless the list is
                // empty or in edit mode, and disconnects the current BLE manager with automatic
                // retry turned off.
                refreshDeviceList();
                UIUtils.postTaskDelayed(() -> {
                    if (bindDevice != null && (TextUtils.isEmpty(event.getMac()) ||
                            TextUtils.equals(IntentHelp.getRealMac(event.getMac()), IntentHelp.getRealMac(bindDevice.getAddress())))) {
                        if (isTipsDialogShowing()) {
                            hideTipsDialog();
                            if (devicesAdapter != null && !devicesAdapter.getData().isEmpty() && !devicesAdapter.getEditState()) {
                                showConnFailedDialog(R.string.connect_fail); // 没有数据不弹窗
                            }
                            if (BleCoreClient.instance().getCurBleManager() != null) {
                                BleCoreClient.instance().getCurBleManager().disconnect().enqueue();
                                BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                            }
                        }
                    }
                }, 300);
            }
        });
        // A connected state closes the failure dialog and schedules an extra refresh after 3s.
        // Every state event also refreshes after 500ms, and each refresh restarts the polling
        // timer.
        RxBus.getDefault().addSubscribe(this, ConnectStateEvent.class, event -> {
            if (event.getState() == ConnectStateEvent.STATE_CONNECTED) {
                hideConnDialog();
                UIUtils.postTaskDelayed(this::refreshDeviceList, 3000);
            }
            UIUtils.postTaskDelayed(() -> refreshDeviceList(), 500);
        });
        // A parameter change triggers a single load without restarting the timer.
        RxBus.getDefault().addSubscribe(this, DeviceParamEvent.class, event -> loadEveryTypeDevice());
        RxBus.getDefault().addSubscribe(this, ReConnect.class, connect -> {
            if (presenter != null) {
                retryConnect();
            }
        });
    }

    /**
     * While the loading tips dialog is up, a reconnect request stops the current manager's
     * automatic retry instead. Otherwise the presenter reconnects the previous device with the
     * argument 1000, but only when no connect-failed dialog is on screen.
     */
    private void retryConnect() {
        if (isTipsDialogShowing()) {
            // 正在提示时，断开并停止自动重连
            if (BleCoreClient.instance().getCurBleManager() != null &&
                    BleCoreClient.instance().getCurBleManager().isRetryConnect()) {
                BleCoreClient.instance().getCurBleManager().disconnect().enqueue();
                BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
            }
        } else if (GlobalDialogUtil.getInstance().getConnectFailDialog() == null ||
                !GlobalDialogUtil.getInstance().getConnectFailDialog().isShowing()) {
            presenter.connectPreDevice(1000);
        }
    }

    private void hideConnDialog() {
        // 连接失败的dialog
        if (GlobalDialogUtil.getInstance().getConnectFailDialog() != null &&
                GlobalDialogUtil.getInstance().getConnectFailDialog().isShowing()) {
            GlobalDialogUtil.getInstance().getConnectFailDialog().dismiss();
        }
    }

    /**
     * The retry button repeats the item-click rules. It prompts for Bluetooth when it is off, and
     * falls back to the presenter's bound device when the static bindDevice is still null.
     */
    private void showConnFailedDialog(int failedMessageId) {
        GlobalDialogUtil.getInstance().showConnectFileDialog2(failedMessageId, new FyBaseIFailClick() {
            @Override
            public void retry() {
                if (!BluetoothUtils.isBluetoothEnabled()) {
                    alertOpenBleDialog();
                } else {
                    if (bindDevice == null && presenter != null) {
                        bindDevice = presenter.getBindDevice();
                    }
                    if (bindDevice != null) {
                        if (DeviceConstants.isGeneralDevice(bindDevice.getDeviceType())) {
                            if (BluetoothUtils.isBluetoothEnabled()) {
                                if (!devicesAdapter.getEditState()) {
                                    presenter.handleDeviceItemClickListener(bindDevice);
                                }
                            } else {
                                alertOpenBleDialog();
                            }
                        } else {
                            if (!devicesAdapter.getEditState()) {
                                presenter.handleDeviceItemClickListener(bindDevice);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (presenter != null) {
            presenter.resetGeneralBleStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新列表
        refreshDeviceList();
        int deviceType = MiTalkClientUtil.getPreDeviceType();
        if (DeviceConstants.isGeneralDevice(deviceType)) { // 普通蓝牙对讲设备
            String address = MiTalkClientUtil.getPreDeviceAddress();
            String realMac = IntentHelp.getRealMac(address);
            if (!BleCoreClient.instance().isConnected(realMac)) {
                retryConnect();
            }
        }
    }

    /**
     * Disposes any earlier timer, then polls at once and every 5 seconds until ON_DESTROY. A call
     * at t=0 loads at 0, 5, 10 seconds; a second call at t=7 restarts the cycle at 7, 12. A tick
     * loads only while the user is logged in and the app is in the foreground.
     */
    private void refreshDeviceList() {
        if (loadDeviceDisposable != null) {
            loadDeviceDisposable.dispose();
            loadDeviceDisposable = null;
        }
        try {
            Observable.interval(0, 5, TimeUnit.SECONDS)
                    .compose(Transformer.subIoObMain())
                    .doOnSubscribe(disposable -> loadDeviceDisposable = disposable)
                    .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(aLong -> {
                        if (MiTalkiApp.getInstance().isAppLogin() && AppUtils.isAppForeground()) {
                            loadEveryTypeDevice();
                        }
                    }, Throwable::printStackTrace);
        } catch (Exception e) {
            LogUtils.d(TAG, "refreshDeviceList error :" + e.getMessage());
            if (presenter != null) {
                presenter.getAllDevicesFormDb(curSelectDeviceType);
            }
        } finally {
            // Runs as soon as the timer is set up, not after a load completes, so the swipe
            // spinner and the error banner are cleared right away.
            onRefreshDeviceSuccess();
        }
    }

    /**
     * Picks the presenter's network load when the network is available and the database load
     * otherwise, both for curSelectDeviceType.
     */
    private void loadEveryTypeDevice() {
        if (presenter != null && NetworkUtil.isNetAvailable(getActivity())) {
            presenter.getDeviceListByTypeWithLink(curSelectDeviceType);
        } else {
            LogUtils.d(TAG, "loadEveryTypeDevice");
            if (presenter != null)
                presenter.getAllDevicesFormDb(curSelectDeviceType);
        }
    }

    @Override
    protected DevicesPresenter initPresenter() {
        return new DevicesPresenter(requireActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (btStateReceiver != null) {
            getActivity().unregisterReceiver(btStateReceiver);
        }

        // 注销EventBus监听
        EventBus.getDefault().unregister(this);
        RxBus.getDefault().unsubscribe(this);
        if (Instance == this) {
            Instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent simpleEvent) {
        switch (simpleEvent.getEvent()) {
            case 10:
            case 11:
            case 12:
                refreshDeviceList();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingTipsDialog();
    }

    @Override
    public void hideLoading() {
        hideTipsDialog();
    }

    @Override
    public DevicesAdapter getDevicesAdapter() {
        if (devicesAdapter == null) {
            devicesAdapter = new DevicesAdapter(presenter.getDevicesAdapterAllData());
        }
        return devicesAdapter;
    }

    @Override
    public void onRefreshDeviceSuccess() {
        deviceBinding.swipeLayout.setRefreshing(false);
        if (deviceBinding.topGetNetDeviceFailedTv.getVisibility() == View.VISIBLE) {
            deviceBinding.topGetNetDeviceFailedTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshDeviceFail(int deviceType) {
        if (deviceBinding.swipeLayout != null) {
            deviceBinding.swipeLayout.setRefreshing(false);
        }

        if (DeviceConstants.isNetDevice(deviceType)) {
            if (!hadShowedNewErrorView && curSelectDeviceType == DeviceConstants.DEVICE_TYPE_MI3_GW) {
                hadShowedNewErrorView = true;
                deviceBinding.topGetNetDeviceFailedTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartConnGeneralDevice() {
        showLoadingTipsDialog(false, getString(R.string.ble_conning_device));
    }

    @Override
    public void onUnbindDeviceSuccess() {
        showSuccessTipsDialog(R.string.unbind_success);
        refreshDeviceList();
    }

    @Override
    public void onUnbindDeviceFail() {
        showFailTipsDialog(R.string.device_unbind_fail);
    }

    @Override
    public void onResetGeneralBleStatusSuccess() {
        refreshDeviceList();
    }

    @Override
    public void onClickedDeviceIsConnectedOrOnline(DeviceModel device) {
        switch (device.getDeviceType()) {
            case DeviceConstants.DEVICE_TYPE_LITE: {
                LiteSettingHolderActivity.start(getContext());
                break;
            }
            case DeviceConstants.DEVICE_TYPE_DOLPHIN:
            case DeviceConstants.DEVICE_TYPE_SHARK:
            case DeviceConstants.DEVICE_TYPE_SEAL: {
                Intent inserted = new Intent(getContext(), BleDeviceMapActivity.class);
                inserted.putExtra("device_mac_address", device.getAddress());
                inserted.putExtra("device_name", device.getName());
                startActivity(inserted);
                break;
            }
            case DeviceConstants.DEVICE_TYPE_MI3: {
                Mi3SettingHolderActivity.start(getContext(), device.getAddress(), device.getName());
                break;
            }
            case DeviceConstants.DEVICE_TYPE_MI3_GW: {
                Mi3GWDetailActivity.start(getContext(), device);
                break;
            }
        }
    }

    @Override
    public void onClickedDeviceIsOffline(DeviceModel device) {
        // 设备已离线，不可操作
        showFailTipsDialog(R.string.device_had_offline);
    }

    @Override
    public boolean checkAndRequestPermission() {
        // 检查蓝牙相关权限
        if (!UserPermissionsHelp.checkBlePermission(requireActivity())) {

            ArrayList<List<String>> allPermissions = new ArrayList<>();
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                allPermissions.add(UserPermissionsHelp.bluePermission);
                allPermissions.add(UserPermissionsHelp.locationPermission);
                SerializableArrayList src = new SerializableArrayList();
                src.setSerializableList(allPermissions);
                PermissionRequestActivity.start(requireActivity(), intentActivityResultLauncherAboveS, src, "",
                        getString(R.string.privacy_apply_location_permission));
            }else {
                allPermissions.add(UserPermissionsHelp.locationPermission);
                SerializableArrayList src = new SerializableArrayList();
                src.setSerializableList(allPermissions);
                PermissionRequestActivity.start(requireActivity(), intentActivityResultLauncherAboveS, src, "",
                        getString(R.string.privacy_apply_location_permission));
            }

            return false;
        }
        return true;
    }

    /**
     * Inflated once using the list's parent for layout params without attaching it; the adapter
     * shows it when the list is empty, and its button opens the add-device screen.
     */
    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_my_bind_devices_layout, (ViewGroup) deviceBinding.rvList.getParent(), false);
            QMUIRoundButton addDeviceBtn = emptyView.findViewById(R.id.btn_add_device);
            addDeviceBtn.setChangeAlphaWhenPress(true);
            addDeviceBtn.setOnClickListener(v -> AddDevicesActivity.start(getActivity()));
        }
        return emptyView;
    }

    /**
     * Rebuilds the popup from the given products and shows it anchored to the left pop view.
     */
    private void showDeviceSelectPop(List<ProductModel> productModels) {
        setSelectPop(productModels);
        if (mNormalPopup != null) {
            mNormalPopup.show(deviceBinding.leftPop);
        }
    }

    /**
     * Clears the old entries and prepends a synthetic all-devices product unless the first product
     * already has value 0. The caller's list is changed in place. For products [A(5), B(7)] the
     * popup lists All(0), A, B, and the first entry starts marked as selected whatever
     * curSelectDeviceType holds.
     */
    private void setSelectPop(List<ProductModel> productModels) {
        deviceTypes.clear();

        if (deviceTitleSelectPopAdapter != null) {
            if (deviceTitleSelectPopAdapter.getData() != null) {
                deviceTitleSelectPopAdapter.getData().clear();
            }
            deviceTitleSelectPopAdapter.notifyDataSetChanged();
        }

        // 首项固定为“全部设备”
        ProductModel allDevice = new ProductModel();
        allDevice.setProductNameZh(UIUtils.getString(R.string.all_device));
        allDevice.setProductNameEn(UIUtils.getString(R.string.all_device));
        allDevice.setValue(DEVICE_TYPE_ALL_DEVICES);
        allDevice.setProductModel("android");
        if (productModels.isEmpty()) {
            productModels.add(0, allDevice);
        } else {
            if (productModels.get(0).getValue() != 0) {
                productModels.add(0, allDevice);
            }
        }

        for (int i = 0; i < productModels.size(); i++) {
            deviceTypes.add(new DeviceTitleSelectPopEntity(productModels.get(i), (i == 0)));
        }

        View rootView = View.inflate(UIUtils.getContext(), R.layout.pop_device_title_select, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.rc_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(linearLayoutManager);
        deviceTitleSelectPopAdapter = new DeviceTitleSelectPopAdapter(R.layout.item_tab_device_type_pop_list, deviceTypes);
        recyclerView.setAdapter(deviceTitleSelectPopAdapter);
        // Marks only the tapped entry and stores its value as the filter. It loads that type
        // through the network path directly, closes the popup and shows the type's name in the
        // title.
        deviceTitleSelectPopAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceTitleSelectPopEntity item = deviceTypes.get(position);
            for (int i = 0; i < deviceTypes.size(); i++) {
                deviceTypes.get(i).setSelected(i == position);
            }
            curSelectDeviceType = item.getDevice().getValue();
            presenter.getDeviceListByTypeWithLink(curSelectDeviceType);
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
            }
            currentDeviceTypeTV.setText(DeviceConstants.nameOfDType(item.getDevice().getValue()));
            deviceTitleSelectPopAdapter.notifyDataSetChanged();
        });

        // Popup width is the screen width minus 100dp, with 10dp offsets and 12dp edge protection.
        mNormalPopup = QMUIPopups.popup(getContext(), QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 100))
                .radius(UIUtils.dp2px(20))
                .preferredDirection(1)
                .offsetX(QMUIDisplayHelper.dp2px(getContext(), 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 10))
                .view(rootView)
                .arrow(false)
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 12))
                .dimAmount(.6f)
                .animStyle(1)
                .skinManager(QMUISkinManager.defaultInstance(getContext()));
    }

    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        // Only Bluetooth adapter state changes are delivered to the receiver.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * Static, and it holds the fragment only through a weak reference, so the registered receiver
     * does not keep a destroyed fragment alive.
     */
    public static final class BluetoothListenerReceiver extends BroadcastReceiver {

        WeakReference<DeviceFragment> weakReference;

        public BluetoothListenerReceiver(DeviceFragment deviceFragment) {
            weakReference = new WeakReference<>(deviceFragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra reads as 0, which matches none of the handled states.
                int extra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (extra) {
                    // When Bluetooth turns on, any tips dialog is closed and, if the fragment is
                    // resumed, the previous device is reconnected. The database cache is cleared
                    // even when the fragment is gone.
                    case BluetoothAdapter.STATE_ON: {
                        DeviceFragment deviceFragment = weakReference.get();
                        if (deviceFragment != null) {
                            deviceFragment.hideTipsDialog();
                            if (deviceFragment.presenter != null && deviceFragment.isResumed()) {
                                deviceFragment.presenter.connectPreDevice(1000);
                            }
                        }
                        // 开启蓝牙之后，清空缓存
                        DBHelp.INSTANCE.cleanCatch();
                        break;
                    }
                    // When Bluetooth goes off and the fragment is resumed, a tips dialog that is
                    // still showing is replaced by the connect-failed dialog.
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_TURNING_OFF: {
                        DeviceFragment deviceFragment = weakReference.get();
                        if (deviceFragment != null && deviceFragment.isResumed()) {
                            if (deviceFragment.isTipsDialogShowing()) {
                                deviceFragment.hideTipsDialog();
                                deviceFragment.showConnFailedDialog(R.string.connect_fail);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    public void alertOpenBleDialog() {
        GlobalDialogUtil.getInstance().showAlertOpenBleDialog(null);
    }

    /**
     * Works only in edit mode. After the presenter is told to unbind, the list size is checked at
     * once, and with one or no entries edit mode is left. For example, confirming the last device
     * closes edit mode.
     */
    public void alertUnbindDeviceDialog(DeviceModel bindDevice) {
        if (getEditState()) {
            GlobalDialogUtil.getInstance().showUnBindDeviceDialog(getActivity(), bindDevice.getDeviceType(), new AlertDialogCallback() {
                @Override
                public void positiveButton(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    presenter.unbindDevice(bindDevice);
                    if (presenter.getDevicesAdapterAllData().size() <= 1) {
                        EditIng(devicesAdapter.setEdit());
                    }
                }

                @Override
                public void negativeButton(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public int getStatusBarColor() {
        // Status bar takes the app's default background color.
        return ContextCompat.getColor(requireContext(), R.color.colorDefaultBg);
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean shouldExtendToNavigationBar() {
        return false;
    }
}
