/*
 * Runs scan, pick and connect for one device type. startScanIfAllowed checks permissions, then
 * that Bluetooth is on, then starts a filtered low-latency scan that a posted task stops after
 * SCAN_PERIOD. Each result is fed into FyBleScanUtils, and the list is rebuilt from its results
 * for deviceType. A tap stops the scan and either hands off or calls connect, which records
 * connectingAddress. Two RxBus subscriptions then react: ConnectEvent statuses become progress
 * text or a failure dialog, and a ConnectStateEvent showing that address connected posts a
 * BindEvent and closes the screen. A non-null connectingAddress is what marks a connection as in
 * progress for both subscriptions.
 */
package com.zaldemex.intercom.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.zaldemex.ic.IFailClick;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BluetoothDeviceBean;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.ActivityConnectDeviceBinding;
import com.zaldemex.intercom.device.common.event.BindEvent;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.ui.adapter.BleDeviceAdapter;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.utils.FyBleScanUtils;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of adding a device: once the system grants and the location consent are given (the
 * permission request page asks for what is missing), scans for walkie-talkies of the product picked before (the
 * advertised service UUIDs of DeviceConstants, the type from the manufacturer data), lists them
 * by signal, and connects the one the user taps. Net devices (33, 36, 48) go on to
 * BindingDeviceActivity; the others connect here (the device may ask its user to confirm) and
 * the screen closes once the device is stored. A failed connection offers a retry.
 */
public class ConnectDeviceActivity extends BaseActivity1 {

    private static final String TAG = "ConnectDeviceActivity";
    private static final String KEY_DEVICE_TYPE = "key_device_type";
    /** One scan runs this long; the user can start another. */
    public static final long SCAN_PERIOD = 10 * 1000;

    private ActivityConnectDeviceBinding binding;
    private BleDeviceAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and
     * notifyDataSetChanged shows the change.
     */
    private final List<BluetoothDeviceBean> devices = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Taken from the start intent; DEVICE_TYPE_DEFAULT when the screen is started without the
     * extra.
     */
    private int deviceType;
    /**
     * True from startScan until stopScan or a failed scan. It blocks a second startScan and
     * decides which controls are shown.
     */
    private boolean scanning;
    private BluetoothLeScanner scanner;
    /**
     * Address of the connection in progress, or null. It is cleared on success and on failure, so
     * later events for it are ignored.
     */
    private String connectingAddress;

    public static void start(Context context, int deviceType) {
        Intent intent = new Intent(context, ConnectDeviceActivity.class);
        intent.putExtra(KEY_DEVICE_TYPE, deviceType);
        context.startActivity(intent);
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Without a scan record there are no advertised bytes to hand to FyBleScanUtils, so
            // the result is dropped.
            if (result.getScanRecord() == null) {
                return;
            }
            FyBleScanUtils.instance().setScanRecord(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            // The whole list is rebuilt on every result, not just one row.
            refreshList();
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batch results take the same single-result path, so each one triggers its own
            // rebuild.
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.w(TAG, "scan failed: " + errorCode);
            // Clearing the flag brings the Search control back. The stop task stays posted and
            // later runs stopScan, which then skips the scanner call because scanning is false.
            scanning = false;
            showScanState();
        }
    };

    /**
     * Kept as one field so removeCallbacks can cancel the pending stop.
     */
    private final Runnable stopScanTask = this::stopScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceType = getIntent().getIntExtra(KEY_DEVICE_TYPE, DeviceConstants.DEVICE_TYPE_DEFAULT);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_connect_device, null, false);
        setContentView(binding.getRoot());
        binding.topBar.setTitle(DeviceConstants.nameOfDType(deviceType));
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        binding.deviceConnectTitle.setText(R.string.connect_device_search_intercom);
        binding.deviceConnectTip.setText(tipOfType());
        adapter = new BleDeviceAdapter(this, devices);
        binding.deviceConnectList.setAdapter(adapter);
        binding.deviceConnectList.setOnItemClickListener((parent, view, position, id) -> onDevicePicked(adapter.getItem(position)));
        binding.deviceConnectControl.setOnClickListener(v -> startScanIfAllowed());
        binding.deviceConnectControlText.setOnClickListener(v -> startScanIfAllowed());
        initRxBus();
        // First attempt as soon as the screen opens; with permissions missing, this opens the
        // request page instead of scanning.
        startScanIfAllowed();
    }

    private int tipOfType() {
        if (deviceType == DeviceConstants.DEVICE_TYPE_MIHX) {
            return R.string.mihx_connect_search_device_tip;
        } else if (deviceType == DeviceConstants.DEVICE_TYPE_Mi_CAR) {
            return R.string.xmsm_connect_search_device_tip;
        }
        return R.string.connect_search_device_tip;
    }

    //region scan

    /** The request page's answer: all_granted once the system grants and the location consent are given; any other answer shows the Search control. */
    private final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Compared by identity with the enum constant. No data intent, or any other
                // answer, only refreshes the controls.
                if (result.getData() != null && result.getData().getSerializableExtra("permission_result") == FyPermissionResult.all_granted) {
                    startScanIfAllowed();
                } else {
                    showScanState();
                }
            });

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the system gives no Bluetooth service; startScanIfAllowed treats that the same
        // as Bluetooth being off.
        return manager == null ? null : manager.getAdapter();
    }

    private void startScanIfAllowed() {
        // the system grants and the stored location consent, asked for as the device tab does
        if (!UserPermissionsHelp.checkBlePermission(this)) {
            ArrayList<List<String>> groups = new ArrayList<>();
            // The Bluetooth permission group is asked for only on Android 12 and above; older
            // versions get the location group alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                groups.add(UserPermissionsHelp.bluePermission);
            }
            groups.add(UserPermissionsHelp.locationPermission);
            SerializableArrayList request = new SerializableArrayList();
            request.setSerializableList(groups);
            PermissionRequestActivity.start(this, permissionLauncher, request, "", getString(R.string.privacy_apply_location_permission));
            return;
        }
        BluetoothAdapter bluetoothAdapter = adapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            // The positive button adds no action of its own here; only the negative one closes the
            // screen.
            GlobalDialogUtil.getInstance().showAlertOpenBleDialog(new AlertDialogCallback() {
                @Override
                public void positiveButton(DialogInterface dialog, int which) {
                }

                @Override
                public void negativeButton(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return;
        }
        startScan(bluetoothAdapter);
    }

    private void startScan(BluetoothAdapter bluetoothAdapter) {
        // A scan already running is left alone, so repeated taps or a permission answer do not
        // start a second one.
        if (scanning) {
            return;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner gives null when Bluetooth is off, and then nothing starts and
        // scanning stays false.
        if (scanner == null) {
            return;
        }
        // results of a scan that ended less than 6 s ago are kept
        FyBleScanUtils.instance().limitScan();
        List<ScanFilter> filters = new ArrayList<>();
        for (ParcelUuid uuid : DeviceConstants.INCLUDE_PARCEL_UUIDS) {
            filters.add(new ScanFilter.Builder().setServiceUuid(uuid).build());
        }
        // Low latency scans at the highest duty cycle, so devices are found quickly during the
        // short scan window.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanning = true;
        scanner.startScan(filters, settings, scanCallback);
        // Removing before posting leaves only one stop pending, so the scan ends SCAN_PERIOD after
        // this start.
        handler.removeCallbacks(stopScanTask);
        handler.postDelayed(stopScanTask, SCAN_PERIOD);
        // Refreshed at once, so devices kept from an earlier scan show before any new result
        // arrives.
        refreshList();
    }

    private void stopScan() {
        handler.removeCallbacks(stopScanTask);
        if (scanning && scanner != null) {
            try {
                // stopScan can throw IllegalStateException when Bluetooth was turned off during
                // the scan; the exception is logged and the state below is still reset.
                scanner.stopScan(scanCallback);
            } catch (IllegalStateException e) {
                Logger.w(TAG, "stop scan: " + e.getMessage());
            }
        }
        // Reset even when no scan ran, so a second call, for example a tap followed by onDestroy,
        // only redraws the controls.
        scanning = false;
        showScanState();
    }

    private void refreshList() {
        devices.clear();
        devices.addAll(FyBleScanUtils.instance().getScanResult(deviceType));
        adapter.notifyDataSetChanged();
        showScanState();
    }

    private void showScanState() {
        boolean empty = devices.isEmpty();
        // Scanning with no devices shows the spinner. No devices shows the circle and tip whether
        // or not a scan runs. Search and its text show only when no scan runs. For example, a
        // finished scan with two devices shows the list and Search only.
        binding.laConnecting.setVisibility(scanning && empty ? View.VISIBLE : View.GONE);
        binding.deviceConnectCircle.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.deviceConnectTipContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.deviceConnectControl.setVisibility(scanning ? View.GONE : View.VISIBLE);
        binding.deviceConnectControlText.setVisibility(scanning ? View.GONE : View.VISIBLE);
        binding.deviceConnectControlText.setText(R.string.common_search);
    }

    //endregion

    //region connect

    private void onDevicePicked(BluetoothDeviceBean bean) {
        // A null item is ignored and the scan keeps running.
        if (bean == null) {
            return;
        }
        // Stopped before connecting or leaving, so scan callbacks do not rebuild the list during
        // the connection.
        stopScan();
        if (DeviceConstants.isNetDevice(bean.getDeviceType())) {
            // Passes the device type and address on; this screen then closes, since the next
            // screen carries on from there.
            BindingDeviceActivity.start(this, bean.getDeviceType(), bean.getAddress());
            finish();
            return;
        }
        connect(bean.getAddress());
    }

    private void connect(String address) {
        connectingAddress = address;
        showProgress(false, false, R.string.connecting_device, R.drawable.load_spinner);
        BleCoreClient.instance().disConnectAllDeviceWithoutCMac(address);
        BleCoreClient.instance().connectDevice(address, deviceType, null, true);
        adapter.notifyDataSetChanged();
    }

    private void initRxBus() {
        RxBus.getDefault().addSubscribe(this, ConnectEvent.class, event -> {
            // Handled only while a connection is in progress, and only for an event with no MAC or
            // with the connecting MAC; events for other devices are dropped.
            if (connectingAddress == null
                    || (event.getMac() != null && !TextUtils.equals(event.getMac(), connectingAddress))) {
                return;
            }
            // Status 1 keeps the progress up and waits for the ConnectStateEvent, and 3 swaps the
            // progress text. 2, 4 and any other value end in connectFailed, each with its own
            // message.
            switch (event.getConnectStatus()) {
                case 1:
                    // allowed: the device is stored next (ConnectStateEvent)
                    break;
                case 3:
                    setLoadText(R.string.connect_device_hint);
                    break;
                case 2:
                    connectFailed(R.string.connect_failed_device_reject);
                    break;
                case 4:
                    connectFailed(R.string.connect_failed_low_power);
                    break;
                default:
                    connectFailed(R.string.connect_fail);
                    break;
            }
        });
        RxBus.getDefault().addSubscribe(this, ConnectStateEvent.class, event -> {
            // Both the event and BleCoreClient must report the device connected. The address is
            // cleared before finish, so a second connected event does nothing.
            if (connectingAddress != null && event.getState() == ConnectStateEvent.STATE_CONNECTED
                    && BleCoreClient.instance().isConnected(connectingAddress)) {
                connectingAddress = null;
                dismissProgress();
                RxBus.getDefault().post(new BindEvent(BindEvent.BindStatus.BINDING_SUCCEED.getValue()));
                finish();
            }
        });
    }

    private void connectFailed(int message) {
        // Saved before connectingAddress is cleared, so the disconnect and the retry below still
        // know the device.
        String address = connectingAddress;
        connectingAddress = null;
        dismissProgress();
        BleCoreClient.instance().disConnectDevice(address);
        // No dialog once the screen is finishing; the disconnect above still runs.
        if (isFinishing()) {
            return;
        }
        GlobalDialogUtil.getInstance().showConnectFileDialog(message, deviceType, new IFailClick() {
            @Override
            public void retry() {
                // Reconnecting sets connectingAddress again, so both subscriptions respond to the
                // new attempt.
                connect(address);
            }

            @Override
            public void help() {
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    //endregion

    @Override
    protected void onDestroy() {
        // Stops any scan and drops both bus subscriptions, so no event reaches the destroyed
        // screen.
        stopScan();
        RxBus.getDefault().unsubscribe(this);
        super.onDestroy();
    }
}
