/*
 * Drives the device list tab by gathering bound devices, merging them into one shared static list
 * that the view's adapter shows, and handling item clicks and unbind requests. Net-type devices
 * come from the server's getBindDeviceList call and are written back into the local database; if
 * that call fails, the stored rows are used instead. Other types are read per type from the
 * database through DeviceDao. A click either reports the device to the view, opens a FlutterBoost
 * page with route arguments, or starts a BLE reconnect through BleCoreClient for the device last
 * passed to setConnectDevice. Construction, and later calls, can schedule a delayed reconnect to
 * the address saved by MiTalkClientUtil, and every view callback is guarded by a null check on
 * getView().
 */
package com.zaldemex.intercom.ui.fragment.tab.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.helper.NativeCallFlutterHelp;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.fragment.tab.view.DevicesView;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 设备列表主页面的presenter.
 */
public class DevicesPresenter extends BasePresenter<DevicesView> {
    /**
     * Log tag for the LogUtils, Logger and Log calls below; connectPreDevice and several
     * net-device paths log under other tags instead.
     */
    private final static String TAG = "DevicesPresenter";
    /**
     * Passed in at construction; used when unbindDevice asks AppDatabase for its instance. Every
     * other database access here calls the no-argument getInstance().
     */
    private final Context context;
    /**
     * Device that generalDeviceWithout5Pro connects or disconnects. It stays null until
     * setConnectDevice is called, so callers must set it before an item click can reach that
     * method.
     */
    private DeviceModel bindDevice = null;

    // 设备列表刷新时的数据源
    private static ArrayList<DeviceModel> devicesAdapterAllData = new ArrayList<>();
    // 用于延时连接上一次的设备
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The reconnect runs only if the Bluetooth and location permissions are already granted, and
     * it waits 1000 ms on the main looper. If no address has been saved and no view is attached
     * yet, nothing happens.
     */
    public DevicesPresenter(Context context) {
        this.context = context;
        if (checkBlePermission()) {
            connectPreDevice(1000);
        }
    }

    /**
     * Must be called before handleDeviceItemClickListener whenever the clicked type can reach
     * generalDeviceWithout5Pro, because that method reads the address from this field rather than
     * from the clicked device.
     */
    public void setConnectDevice(DeviceModel device) {
        this.bindDevice = device;
    }

    public DeviceModel getBindDevice() {
        return bindDevice;
    }

    /**
     * Marks every stored device as disconnected off the subscription path. The view hears back
     * only when the update returned true; a thrown error is swallowed by the empty error handler.
     */
    public void resetGeneralBleStatus() {
        // Observable.defer postpones the database work until subscription, so the update does not
        // run when the chain is built. The chain is tied to the ON_DESTROY lifecycle event through
        // bindUntilEvent.
        Observable.defer(() ->
                Observable.just(resetGeneralBleDisconnected()))
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(
                        success -> {
                            // A false result means resetGeneralBleDisconnected caught an
                            // exception, so no success callback is sent and the view gets no
                            // failure callback either.
                            if (success && getView() != null) {
                                getView().onResetGeneralBleStatusSuccess();
                            }
                        }, throwable -> {

                        });
    }

    /**
     * Loads all rows with findAll, sets connected to false on each, and writes them back in one
     * batch. Returns false when any step throws, so a failed read or write becomes a quiet false
     * for resetGeneralBleStatus.
     */
    private boolean resetGeneralBleDisconnected() {
        try {
            DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
            List<DeviceModel> deviceModels = deviceDao.findAll();
            // findAll covers net-type rows as well as BLE rows, so all of them lose their
            // connected flag, not only the general devices.
            for (DeviceModel deviceModel : deviceModels) {
                deviceModel.setConnected(false);
            }
            // A single updateBatch call writes back every changed row; an empty table gives an
            // empty batch and still returns true.
            deviceDao.updateBatch(deviceModels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Refreshes net-type devices from the server and replaces the stored net rows with the result.
     * DEVICE_TYPE_ALL_NET keeps every model, and any other value keeps only matching models. The
     * mapping below is the same one used by loadNetWorkDeviceFromServer, so the two should be
     * changed together.
     */
    public void loadNetTypeDeviceFromServer(int deviceType) {
        AppServiceClient.getAppApiService()
                .getBindDeviceList()
                .compose(Transformer.subIoObMain())
                .map(result -> {
                    // Collects one DeviceModel for each server entry that passes both the type
                    // filter and the known-model check below.
                    ArrayList<DeviceModel> netDeviceModels = new ArrayList<>();

                    List<NetDeviceModel> netDevices = result.getData();
                    for (NetDeviceModel netDeviceModel : netDevices) {

                        // Example: if deviceType names one net type, an entry whose model string
                        // maps to another type is skipped here before any DeviceModel is built.
                        if (deviceType != DeviceConstants.DEVICE_TYPE_ALL_NET) {
                            // 获取指定网络设备类型api
                            if (DeviceConstants.deviceModelStrToTypeInt(netDeviceModel.getModel()) != deviceType) {
                                continue;
                            }
                        }
                        DeviceModel deviceModel = new DeviceModel();

                        deviceModel.setToken(netDeviceModel.getBleToken());
                        deviceModel.setName(netDeviceModel.getNickname());
                        int deviceModelType = DeviceConstants.deviceModelStrToTypeInt(netDeviceModel.getModel());
                        // An Integer.MIN_VALUE result from deviceModelStrToTypeInt is treated as
                        // an unrecognised model, and the entry is dropped without being stored.
                        if (deviceModelType == Integer.MIN_VALUE) {
                            continue;
                        } else if (deviceModelType == DeviceConstants.DEVICE_TYPE_MINI || deviceModelType == DeviceConstants.DEVICE_TYPE_MIHX || deviceModelType == DeviceConstants.DEVICE_TYPE_Mi_CAR) {
                            // For these three types the address is the BLE MAC, falling back to
                            // the serial number when the MAC is empty. Example: bleMac "" and sn
                            // "A7" give address "A7".
                            deviceModel.setAddress(TextUtils.isEmpty(netDeviceModel.getBleMac())?netDeviceModel.getSn():netDeviceModel.getBleMac());
                        } else {
                            // Every other net type is addressed by serial number, which is also
                            // the deviceId, so database lookups by address and by id match the
                            // same value.
                            deviceModel.setAddress(netDeviceModel.getSn());
                        }
                        deviceModel.setSn(netDeviceModel.getSn());
                        // The serial number doubles as deviceId; the findByDeviceId lookup below
                        // and the net-device DAO rows are keyed by it.
                        deviceModel.setDeviceId(netDeviceModel.getSn());
                        deviceModel.setDeviceType(DeviceConstants.deviceModelStrToTypeInt(netDeviceModel.getModel()));
                        deviceModel.setDeviceColor(netDeviceModel.getColor());
                        deviceModel.setCreateTime(netDeviceModel.getBindTime());
                        deviceModel.setUpdateTime(netDeviceModel.getBindTime());
                        deviceModel.setNetDeviceModel(netDeviceModel);
                        // 获取数据库中的协议版本信息，有的话就沿用
                        DeviceModel dbDeviceModel = AppDatabase.getInstance().getDeviceDao().findByDeviceId(netDeviceModel.getSn());
                        // A row already stored under the same serial keeps its negotiated protocol
                        // version across refreshes; the server data does not carry it, so it would
                        // otherwise be lost when rows are replaced.
                        if (dbDeviceModel != null) {
                            deviceModel.setAgreedProtocolVersion(dbDeviceModel.getAgreedProtocolVersion());
                        }
                        netDeviceModels.add(deviceModel);
                    }
                    // Stored net rows are deleted before the new ones are inserted, so the tables
                    // mirror this response. The delete covers every type in listNetDeviceType even
                    // when deviceType filters to one type, so afterwards only the devices kept by
                    // this call remain stored.
                    AppDatabase.getInstance().getDeviceDao().deleteAllNetDevice(DeviceConstants.listNetDeviceType());
                    AppDatabase.getInstance().getNetDeviceDao().deleteAllNetDevice(DeviceConstants.listNetDeviceType());
                    List<DeviceModel> allNetDevice = AppDatabase.getInstance().getDeviceDao().findALLNetDevice(DeviceConstants.listNetDeviceType());
                    for (DeviceModel deviceModel : allNetDevice) {
                        AppDatabase.getInstance().getNetDeviceDao().deleteByDeviceId(deviceModel.getDeviceId());
                    }
                    // insertBatch is skipped for an empty result, so an empty server list simply
                    // leaves the net rows deleted.
                    if (!netDeviceModels.isEmpty()) {
                        AppDatabase.getInstance().getDeviceDao().insertBatch(netDeviceModels);
                    }
                    // Each device's server record goes into the net-device table separately,
                    // matching the deviceId rows just inserted.
                    for (int i = 0; i < netDeviceModels.size(); i++) {
                        AppDatabase.getInstance().getNetDeviceDao().insert(netDeviceModels.get(i).getNetDeviceModel());
                    }
                    // The returned list reaches the subscriber, which merges it into the shared
                    // adapter list.
                    return netDeviceModels;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(deviceModels -> {
                            // Passing deviceType on lets devicesLoadSuccessToNotify remove only
                            // the matching entries: all net types for DEVICE_TYPE_ALL_NET, or the
                            // single type otherwise.
                            devicesLoadSuccessToNotify(deviceModels, deviceType);
                            if (getView() != null) {
                                getView().onRefreshDeviceSuccess();
                            }
                        },
                        throwable -> {
                            //从云数据库中获取 网络设备失败，获取本地数据
                            loadNetTypeDeviceFromDB(deviceType);
                            // After the failure path starts the database fallback, the view still
                            // gets onRefreshDeviceSuccess here, and loadNetTypeDeviceFromDB later
                            // sends onRefreshDeviceFail.
                            if (getView() != null) {
                                getView().onRefreshDeviceSuccess();
                            }
                        });
    }

    /**
     * Fallback for a failed server refresh. It shows the stored rows of this type with the online
     * flag cleared, and reports onRefreshDeviceFail in both the success and error branches so the
     * view knows the data is not from the server.
     */
    public void loadNetTypeDeviceFromDB(int deviceType) {
        Observable.defer(() ->
                Observable.just(getNetTypeDeviceDataFromDB(deviceType)))
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(
                        deviceModels -> {
                            // A null list leaves the adapter data unchanged, but the failure
                            // callback below still runs.
                            if (deviceModels != null) {
                                devicesLoadSuccessToNotify(deviceModels, deviceType);
                            }
                            if (getView() != null) {
                                getView().onRefreshDeviceFail(deviceType);
                            }
                        }, e -> {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().onRefreshDeviceFail(deviceType);
                            }
                        });
    }

    /**
     * Reads stored devices of one type and attaches each one's stored net record by deviceId.
     * Every attached record is marked offline (online 0), because live status is unknown without
     * the server.
     */
    private List<DeviceModel> getNetTypeDeviceDataFromDB(int deviceType) {
        // 用本地数据库替代设备数据
        List<DeviceModel> data = AppDatabase.getInstance().getDeviceDao().findALLByType(deviceType);
        for (int i = 0; i < data.size(); i++) {
            // Relies on a net-device row existing for every device row of this type;
            // loadNetTypeDeviceFromServer inserts the two together.
            NetDeviceModel netDeviceModel = AppDatabase.getInstance().getNetDeviceDao().findByDeviceId(data.get(i).getDeviceId());
            // An online value of 1 is what handleDeviceItemClickListener treats as reachable for
            // the gateway type, so 0 here makes such a click go to onClickedDeviceIsOffline.
            netDeviceModel.setOnline(0);
            data.get(i).setNetDeviceModel(netDeviceModel);
        }
        return data;
    }

    /**
     * Database-only refresh for one non-net type. The view gets onRefreshDeviceSuccess whether the
     * query succeeds or throws; only a successful, non-null result changes the adapter list.
     */
    public void loadSingleGeneralTypeDeviceFromDB(int deviceType) {
        Observable.defer(() ->
                Observable.just(AppDatabase.getInstance().getDeviceDao().findALLByType(deviceType)))
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(
                        devices -> {
                            // Only entries of deviceType are replaced in the shared list, so other
                            // types already shown stay in place.
                            if (devices != null) {
                                devicesLoadSuccessToNotify(devices, deviceType);
                            }
                            if (getView() != null) {
                                getView().onRefreshDeviceSuccess();
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().onRefreshDeviceSuccess();
                            }
                        });
    }

    /**
     * Routes a tapped device by type. Branches that return handle the click fully. Branches that
     * break fall through to generalDeviceWithout5Pro, which acts only for types
     * DeviceConstants.isGeneralDevice accepts, and it uses bindDevice, not currentDevice.
     */
    public void handleDeviceItemClickListener(DeviceModel currentDevice) {
        switch (currentDevice.getDeviceType()) {
            case DeviceConstants.DEVICE_TYPE_DOLPHIN:
            case DeviceConstants.DEVICE_TYPE_LITE:
            case DeviceConstants.DEVICE_TYPE_SHARK:
            case DeviceConstants.DEVICE_TYPE_SEAL:
            case DeviceConstants.DEVICE_TYPE_MI3:
                // Three checks must all hold before the device counts as live: BleCoreClient
                // reports the address connected, the stored model is flagged connected, and it is
                // the client's current address. Otherwise the code breaks and a reconnect is
                // attempted below.
                if (BleCoreClient.instance().isConnected(currentDevice.getAddress())
                        && currentDevice.isConnected()
                        && TextUtils.equals(BleCoreClient.instance().getCurAddress(), currentDevice.getAddress())) {
                    if (getView() != null) {
                        getView().onClickedDeviceIsConnectedOrOnline(currentDevice);
                    }
                    return;
                }
                break;
            case DeviceConstants.DEVICE_TYPE_MINI:
                // Shares the selected device through DeviceDataShare before the Flutter page
                // opens.
                DeviceDataShare.instance().init(currentDevice);
                Map<String, Object> map = new HashMap<>();
                map.put("animated", true);
                map.put("userId", MiTalkClientUtil.getUserID());
                // devUid and sn are added only when a server record is attached; without one the
                // page gets just animated, userId and bleMac.
                if (currentDevice.getNetDeviceModel() != null){
                    map.put("devUid", currentDevice.getNetDeviceModel().getUserId());
                    map.put("sn", currentDevice.getNetDeviceModel().getSn());
                }
                map.put("bleMac", currentDevice.getAddress());

                FlutterBoostRouteOptions mOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("MiniPage")
                        .build();
                // This case breaks rather than returns, so generalDeviceWithout5Pro is still
                // called with this type afterwards.
                FlutterBoost.instance().open(mOptions);
                break;
            // Handled fully here, returning before generalDeviceWithout5Pro. Any existing link is
            // adjusted first, and then the Mi5ProPage route is opened with the device's
            // credentials and a connection flag.
            case DeviceConstants.DEVICE_TYPE_5PRO:
                // When this address is connected, other links are dropped if it is the current
                // device; otherwise this device's own link is dropped. Nothing is disconnected
                // when it is not connected.
                if (BleCoreClient.instance().isConnected(currentDevice.getAddress())) {
                    if (currentDevice.isConnected()
                            && TextUtils.equals(BleCoreClient.instance().getCurAddress(), currentDevice.getAddress())) {
                        BleCoreClient.instance().disConnectAllDeviceWithoutCMac(currentDevice.getAddress());
                    } else {
                        BleCoreClient.instance().disConnectDevice(currentDevice.getAddress());
                    }
                }
                Map<String, Object> map4 = new HashMap<>();
                map4.put("animated", true);
                map4.put("userId", MiTalkClientUtil.getUserID());
                map4.put("devUid", IntentHelp.getRealMac(currentDevice.getAddress()));
                map4.put("sn", currentDevice.getSn());
                map4.put("name", currentDevice.getName());
                map4.put("bleMac", currentDevice.getAddress());
                map4.put("bleToken", currentDevice.getToken());
                // connectState is evaluated after the disconnect calls above, using the same
                // three-part check as the first group of cases.
                map4.put("connectState", BleCoreClient.instance().isConnected(currentDevice.getAddress())
                        && currentDevice.isConnected()
                        && TextUtils.equals(BleCoreClient.instance().getCurAddress(), currentDevice.getAddress()));

                FlutterBoostRouteOptions mOptions4 = new FlutterBoostRouteOptions.Builder()
                        .arguments(map4)
                        .pageName("Mi5ProPage")
                        .build();
                // The current BLE manager's retry setting follows the same three-part check, so
                // automatic retry is enabled only when this device was already the live current
                // link.
                if (BleCoreClient.instance().getCurBleManager() != null) {
                    BleCoreClient.instance().getCurBleManager().setRetryConnect(BleCoreClient.instance().isConnected(currentDevice.getAddress())
                            && currentDevice.isConnected()
                            && TextUtils.equals(BleCoreClient.instance().getCurAddress(), currentDevice.getAddress()));
                }
                FlutterBoost.instance().open(mOptions4);
                return;
            // With a server record attached, the click is settled by its online flag and returns.
            // Without one the code breaks, and generalDeviceWithout5Pro decides whether anything
            // else happens.
            case DeviceConstants.DEVICE_TYPE_MI3_GW:
                if (currentDevice.getNetDeviceModel() != null) {
                    // Only the exact value 1 counts as online; getNetTypeDeviceDataFromDB sets 0
                    // on rows shown from the database.
                    if (currentDevice.getNetDeviceModel().getOnline() == 1) {
                        // 在线，可以点击进去设置管理
                        if (getView() != null) {
                            getView().onClickedDeviceIsConnectedOrOnline(currentDevice);
                        }
                    } else {
                        // 不在线，交给界面提示
                        if (getView() != null) {
                            getView().onClickedDeviceIsOffline(currentDevice);
                        }
                    }
                    return;
                }
                break;
            case DeviceConstants.DEVICE_TYPE_MI3_LITE:
                // Unlike the first group, this check does not compare against the client's current
                // address; a connected, flagged device opens Mi3litePage and returns.
                if (BleCoreClient.instance().isConnected(currentDevice.getAddress())
                        && currentDevice.isConnected()) {
                    Map<String, Object> mapSP = new HashMap<>();
                    mapSP.put("animated", true);
                    mapSP.put("userId", MiTalkClientUtil.getUserID());
                    mapSP.put("devUid", currentDevice.getDeviceId());
                    mapSP.put("sn", currentDevice.getSn());
                    mapSP.put("bleMac", currentDevice.getAddress());

                    FlutterBoostRouteOptions mOptionsSP = new FlutterBoostRouteOptions.Builder()
                            .arguments(mapSP)
                            .pageName("Mi3litePage")
                            .build();
                    FlutterBoost.instance().open(mOptionsSP);
                    return;
                }
                break;
            // Same route arguments as the Mini case plus deviceType, and the page opened is
            // MihxPage.
            case DeviceConstants.DEVICE_TYPE_MIHX:
                DeviceDataShare.instance().init(currentDevice);
                Map<String, Object> map3 = new HashMap<>();
                map3.put("animated", true);
                map3.put("userId", MiTalkClientUtil.getUserID());
                if (currentDevice.getNetDeviceModel() != null){
                    map3.put("devUid", currentDevice.getNetDeviceModel().getUserId());
                    map3.put("sn", currentDevice.getNetDeviceModel().getSn());
                }
                map3.put("bleMac", currentDevice.getAddress());
                // MIHX and Mi_CAR open the same MihxPage; this deviceType argument is what tells
                // them apart on the Flutter side.
                map3.put("deviceType", DeviceConstants.DEVICE_TYPE_MIHX);

                FlutterBoostRouteOptions mOptions3 = new FlutterBoostRouteOptions.Builder()
                        .arguments(map3)
                        .pageName("MihxPage")
                        .build();
                FlutterBoost.instance().open(mOptions3);
                break;
            case DeviceConstants.DEVICE_TYPE_Mi_CAR:
                DeviceDataShare.instance().init(currentDevice);
                Map<String, Object> map5 = new HashMap<>();
                map5.put("animated", true);
                map5.put("userId", MiTalkClientUtil.getUserID());
                if (currentDevice.getNetDeviceModel() != null){
                    map5.put("devUid", currentDevice.getNetDeviceModel().getUserId());
                    map5.put("sn", currentDevice.getNetDeviceModel().getSn());
                }
                map5.put("bleMac", currentDevice.getAddress());
                // Opens MihxPage as the MIHX case does, passing DEVICE_TYPE_Mi_CAR so the page can
                // tell the two apart.
                map5.put("deviceType", DeviceConstants.DEVICE_TYPE_Mi_CAR);
                FlutterBoostRouteOptions mOptions5 = new FlutterBoostRouteOptions.Builder()
                        .arguments(map5)
                        .pageName("MihxPage")
                        .build();
                FlutterBoost.instance().open(mOptions5);
                break;
            default:
                break;
        }
        // Reached by every case that breaks; types rejected by isGeneralDevice do nothing there.
        generalDeviceWithout5Pro(currentDevice.getDeviceType());
    }

    /**
     * Toggles the BLE link of bindDevice for general device types: it disconnects when connected,
     * and otherwise drops other links and connects. It needs a non-null bindDevice and an attached
     * view, and without permission it only hides the loading indicator.
     */
    private void generalDeviceWithout5Pro(int deviceType) {
        //BLE普通设备需要手动重连，需要进行约束，不建议自动重连。
        //BLE的设备，直接点击更改设备状态.
        if (DeviceConstants.isGeneralDevice(deviceType)) {
            if (getView() != null) {
                // The view both checks and requests the permission; a false result ends this
                // attempt, and any reconnect must come from a later click.
                boolean hasPermission = getView().checkAndRequestPermission();
                Logger.i("BLE", "hasPermission" + hasPermission);
                if (hasPermission) {
                    getView().onStartConnGeneralDevice();
                    // Connected means this click is a disconnect request; the link is dropped and
                    // no reconnect is started here.
                    if (BleCoreClient.instance().isConnected(bindDevice.getAddress())) {
                        Logger.i("BLE", "hasPermission" + hasPermission);
                        BleCoreClient.instance().disConnectDevice(bindDevice.getAddress());
                    } else {
                        // Before connecting, every link except this address is dropped and the
                        // current manager's auto-retry is turned off, so only the explicit connect
                        // call below reconnects.
                        BleCoreClient.instance().disConnectAllDeviceWithoutCMac(bindDevice.getAddress());
                        if (BleCoreClient.instance().getCurBleManager() != null) {
                            BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                        }
                        BleCoreClient.instance().connectDevice(bindDevice.getAddress(), deviceType, null, true);
                    }
                } else {
                    getView().hideLoading();
                }
            }
        }
    }

    /**
     * Shows loading, then removes the device. Net types are unbound on the server, and the view
     * hears back when the request completes. BLE types are disconnected and their stored row
     * deleted by address immediately. A BLE type that matches no case below gets no success or
     * failure callback.
     */
    public void unbindDevice(DeviceModel deviceModel) {
        if (getView() != null) {
            getView().showLoading();
        }
        LogUtils.d(TAG, "unbind device type is" + deviceModel.getDeviceType());
        // Net types return through unbindNetDevice without touching BLE retry settings or the
        // local row.
        if (DeviceConstants.isNetDevice(deviceModel.getDeviceType())) {
            unbindNetDevice(deviceModel);
        } else {
            // Turning off auto-retry first keeps the manager from reconnecting to the device that
            // is being removed.
            if (BleCoreClient.instance() != null && BleCoreClient.instance().getCurBleManager() != null) {
                BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
            }
            switch (deviceModel.getDeviceType()) {
                case DeviceConstants.DEVICE_TYPE_DOLPHIN:
                case DeviceConstants.DEVICE_TYPE_SHARK:
                case DeviceConstants.DEVICE_TYPE_SEAL:
                    BleCoreClient.instance().disConnectDevice(deviceModel.getAddress());
                    AppDatabase.getInstance(context).getDeviceDao().deleteByAddress(deviceModel.getAddress());
                    // These three types also clear the shared preferences that MiTalkClientUtil
                    // manages, on top of the disconnect and delete done for every BLE type.
                    MiTalkClientUtil.clearMitalkiSp();
                    if (getView() != null) {
                        getView().onUnbindDeviceSuccess();
                    }
                    break;
                case DeviceConstants.DEVICE_TYPE_LITE:
                case DeviceConstants.DEVICE_TYPE_MI3:
                case DeviceConstants.DEVICE_TYPE_5PRO:
                    BleCoreClient.instance().disConnectDevice(deviceModel.getAddress());
                    AppDatabase.getInstance(context).getDeviceDao().deleteByAddress(deviceModel.getAddress());
                    if (getView() != null) {
                        getView().onUnbindDeviceSuccess();
                    }
                    break;
                case DeviceConstants.DEVICE_TYPE_MI3_LITE:
                    BleCoreClient.instance().disConnectDevice(deviceModel.getAddress());
                    AppDatabase.getInstance(context).getDeviceDao().deleteByAddress(deviceModel.getAddress());
                    if (getView() != null) {
                        getView().onUnbindDeviceSuccess();
                    }
                    // The privacy report cancellation runs after the success callback, with this
                    // type's fixed code string and the device's serial number.
                    UserPrivacyReportUtil.cancelBleDevicePrivacyReport("xmdjjl03", deviceModel.getSn(), null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the server unbind call by net type; a net type listed in no case sends no request and
     * no view callback.
     */
    private void unbindNetDevice(DeviceModel deviceModel) {
        Logger.d("BMY", "unbindNetDevice = " + deviceModel.getDeviceType());
        switch (deviceModel.getDeviceType()) {
            case DeviceConstants.DEVICE_TYPE_MI3_GW:
                unBindNetGwDevice(deviceModel);
                break;
            case DeviceConstants.DEVICE_TYPE_MINI:
            case DeviceConstants.DEVICE_TYPE_MIHX:
            case DeviceConstants.DEVICE_TYPE_Mi_CAR:
                unBindNetMiniDevice(deviceModel);
                break;
            default:
                break;
        }
    }

    /**
     * Fails fast when there is no server record, because the request needs its user id. Otherwise
     * it posts a JSON body with one deviceUid field and reports the outcome to the view.
     */
    private void unBindNetGwDevice(DeviceModel deviceModel) {
        if (deviceModel.getNetDeviceModel() == null) {
            if (getView() != null) {
                getView().onUnbindDeviceFail();
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Example: a record whose getUserId() is 42 gives the body {"deviceUid":42}.
        params.put("deviceUid", deviceModel.getNetDeviceModel().getUserId());
        String json = new JSONObject(params).toString();
        // The JSON is sent with an explicit UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        AppServiceClient.getAppApiService()
                .unbindMi3GwDevice(requestBody)
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(bindDeviceResDto -> {
                    Logger.i(TAG, "unbindMi3GwDevice success");
                    if (getView() != null) {
                        getView().onUnbindDeviceSuccess();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        Logger.e(TAG, "unbindMi3GwDevice fail");
                        if (getView() != null) {
                            getView().onUnbindDeviceFail();
                        }
                    }
                });
    }

    /**
     * Same pattern as unBindNetGwDevice, but this endpoint takes a list of user ids, and the
     * single id is sent as a one-element string list.
     */
    private void unBindNetMiniDevice(DeviceModel deviceModel) {
        if (deviceModel.getNetDeviceModel() == null) {
            if (getView() != null) {
                getView().onUnbindDeviceFail();
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();

        List<String> deviceIds = new ArrayList<>();
        // Appending "" turns the id into a string. Example: user id 42 becomes the list ["42"],
        // and JSONObject serialises it as {"userIdList":["42"]}.
        deviceIds.add(deviceModel.getNetDeviceModel().getUserId() + "");
        params.put("userIdList", deviceIds);

        String json = new JSONObject(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        AppServiceClient.getAppApiService()
                .unBingNetWorkMiniDevice(requestBody)
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(bindDeviceResDto -> {
                    Logger.i(TAG, "unBindNetMiniDevice success");
                    if (getView() != null) {
                        getView().onUnbindDeviceSuccess();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        Logger.e(TAG, "unBindNetMiniDevice fail");
                        if (getView() != null) {
                            getView().onUnbindDeviceFail();
                        }
                    }
                });
    }

    /*
        连接上一次的设备，
    */
    public void connectPreDevice(int timeDelay) {
        // An empty or null saved address ends the attempt at once and hides loading. Otherwise the
        // work runs on the main looper after timeDelay milliseconds.
        String preDeviceAddress = MiTalkClientUtil.getPreDeviceAddress();
        Logger.d("TAG", "preDeviceAddress " + preDeviceAddress);

        if (TextUtils.isEmpty(preDeviceAddress)) {
            if (getView() != null) {
                getView().hideLoading();
            }
            return;
        }
        // The database lookup and the connection check run when the delayed task fires, so a state
        // change during the delay is seen.
        mHandler.postDelayed(() -> {
            DeviceModel deviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(preDeviceAddress);
            Logger.d("TAG", "deviceModel deviceModel == null " + (null == deviceModel));
            // Example: the manager exists, its current address equals the saved address after
            // IntentHelp.getRealMac, and that address is connected. Then no reconnect is issued;
            // Flutter is just told the link is up, and the method returns.
            if (BleCoreClient.instance().getCurBleManager() != null && TextUtils.equals(BleCoreClient.instance().getCurAddress(), IntentHelp.getRealMac(preDeviceAddress))
                    && BleCoreClient.instance().isConnected(IntentHelp.getRealMac(preDeviceAddress))) {
                // 已连接上一次的设备，只通知Flutter连接状态
                LogUtils.d("快速开关机回联合设备详情冲突,因会取消队列，会出现一直连不上！11");
                // The message sent over NativeCallFlutterHelp has type deviceBleConnectState,
                // value true, and devUid set to the normalised address.
                Map<String, Object> map = new HashMap<>();
                map.put("type", "deviceBleConnectState");
                map.put("value", true);
                map.put("devUid", IntentHelp.getRealMac(preDeviceAddress));
                NativeCallFlutterHelp.getInstance().nativeCallFlutterMes("nativeCallFlutterMsg", map);
                return;
            }
            // A saved address with no stored row, a non-general type, or missing permissions leads
            // to no connect call at all.
            if (deviceModel != null) {
                int deviceType = deviceModel.getDeviceType();
                if (DeviceConstants.isGeneralDevice(deviceType) && checkBlePermission()) {
                    BleCoreClient.instance().connectDevice(deviceModel.getAddress(), deviceType, null, true);
                }
            }
        }, timeDelay);
    }

    /**
     * Returns true only when every permission in UserPermissionsHelp.bluePermission is granted and
     * at least one of fine or coarse location is granted. Having just one of the two location
     * permissions is enough.
     */
    private boolean checkBlePermission() {
        boolean hasLocation = true;
        // Location is marked missing only when both fine and coarse permission are denied.
        if (ContextCompat.checkSelfPermission(MiTalkiApp.getInstance().getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                MiTalkiApp.getInstance().getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            hasLocation = false;
        }

        return PermissionUtils.hadBeAllowedPermissions(UserPermissionsHelp.bluePermission.toArray(new String[0]))
                && hasLocation;
    }

    /**
     * Returns the shared static list itself, not a copy; getDeviceListByTypeWithLink and
     * getAllDevicesFormDb clear it through this getter, and the view's adapter reads the same
     * list.
     */
    public ArrayList<DeviceModel> getDevicesAdapterAllData() {
        return devicesAdapterAllData;
    }

    /**
     * 处理设备列表数据， 将所有指定类型的设备数据数据进行保存，
     * 然后更新改列表，刷新页面列表显示
     *
     * @param newDeviceList 新加载的设备列表
     * @param deviceType    ，设备类型，-1表示所有网络设备
     */
    private void devicesLoadSuccessToNotify(List<DeviceModel> newDeviceList, int deviceType) {
        // Removes the entries that the new list replaces and keeps the others. Example: the list
        // holds 5 entries, 2 of them of deviceType, and 3 new entries arrive; the result has 3 + 3
        // = 6 entries, then sorted.
        for (Iterator<DeviceModel> iterator = devicesAdapterAllData.iterator(); iterator.hasNext(); ) {
            // 移除适配器中属于本设备列表项的所有数据，添加新的列表项
            DeviceModel value = iterator.next();

            // For DEVICE_TYPE_ALL_NET every net-type entry is removed, whatever its specific type,
            // because the server list replaces them all.
            if (deviceType == DeviceConstants.DEVICE_TYPE_ALL_NET) {
                Logger.d("BMY", "查询所有网络设备 需要删除本地适配器中所有网络设备");
                // 移除所有的网络设备类型的item
                if (DeviceConstants.isNetDevice(value.getDeviceType())) {
                    iterator.remove();
                }
            } else {
                // For a single type only exact matches go, so BLE and other net entries stay in
                // place.
                if (value.getDeviceType() == deviceType) {
                    Logger.d("BMY", "查询单一类型设备 ( " + deviceType + " )仅删除本地适配器中自己的数据");
                    iterator.remove();
                }
            }
        }
        // The new entries are appended and then the whole list is re-sorted with DeviceModel's
        // natural ordering, so display order does not depend on load order.
        devicesAdapterAllData.addAll(newDeviceList);
        // 排序
        Collections.sort(devicesAdapterAllData);
        // Only notifies the adapter; unlike refreshAdapter, this does not call
        // onRefreshDeviceSuccess, so callers send that themselves.
        if (getView() != null) {
            if (getView().getDevicesAdapter() != null) {
                getView().getDevicesAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * With DEVICE_TYPE_DEFAULT, the server's net list is combined with database reads of seven BLE
     * types and the shared list is rebuilt. Any other value clears the shared list and loads just
     * that type, from the server for net types or from the database otherwise.
     */
    public void getDeviceListByTypeWithLink(int deviceType) {

        if (deviceType == DeviceConstants.DEVICE_TYPE_DEFAULT) {
            // zip emits one combined list only after all eight sources have emitted. Example: a
            // server error fails the whole zip, so no database results are shown from this chain
            // and the error handler takes over.
            Observable.zip(loadNetWorkDeviceFromServer(DeviceConstants.DEVICE_TYPE_ALL_NET),
                    loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_MI3),
                    loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_LITE),
                    loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_SHARK),
                    loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_MI3_LITE),
                    loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_SEAL),
                    loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_DOLPHIN),
                    loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_5PRO), (
                            (netDeviceList, type14List, type9List, type4List, type35List,
                             type5List, type1List, type43List) -> {
                                // Null source lists are skipped, so the combined list holds
                                // whatever each non-null source returned, in argument order before
                                // sorting.
                                List<DeviceModel> all = new ArrayList<>();
                                if (netDeviceList != null) {
                                    all.addAll(netDeviceList);
                                }
                                if (type14List != null) {
                                    all.addAll(type14List);
                                }
                                if (type9List != null) {
                                    all.addAll(type9List);
                                }
                                if (type4List != null) {
                                    all.addAll(type4List);
                                }
                                if (type35List != null) {
                                    all.addAll(type35List);
                                }
                                if (type5List != null) {
                                    all.addAll(type5List);
                                }
                                if (type1List != null) {
                                    all.addAll(type1List);
                                }
                                if (type43List != null) {
                                    all.addAll(type43List);
                                }
                                return all;
                            }
                    ))
                    .subscribe(devices -> {
                                // The shared list is replaced wholesale, not merged, so any type
                                // missing from the eight sources disappears from the display.
                                devicesAdapterAllData.clear();
                                devicesAdapterAllData.addAll(devices);
                                // 排序
                                Collections.sort(devicesAdapterAllData);
                                refreshAdapter();
                            },
                            new ErrorConsumer() {
                                @Override
                                public void accept(NewApiException e) {
                                    Log.d(TAG, "更新设备显示数据异常 " + e);
                                    // On failure the list is left as it was, re-sorted and shown,
                                    // and then the full database reload below refills it.
                                    Collections.sort(devicesAdapterAllData);
                                    refreshAdapter();
                                    // The fallback reads all eleven types, net types included,
                                    // from the database, so stored net rows are shown when the
                                    // server is unreachable.
                                    getAllDevicesFormDb(DeviceConstants.DEVICE_TYPE_DEFAULT);
                                }
                            });
        } else {
            Logger.d("BMY", "查询单一类型数据 设备类型" + deviceType);
            // The list is cleared before the single-type load, so the view shows only that type
            // once the load completes.
            if (DeviceConstants.isNetDevice(deviceType)) {
                getDevicesAdapterAllData().clear();
                loadNetTypeDeviceFromServer(deviceType);
            } else {
                getDevicesAdapterAllData().clear();
                loadSingleGeneralTypeDeviceFromDB(deviceType);
            }
        }
    }

    /**
     * Database-only variant of getDeviceListByTypeWithLink: DEVICE_TYPE_DEFAULT reads eleven types
     * from the database and rebuilds the shared list. Any other value takes the same single-type
     * paths, so a net type still goes to the server first.
     */
    public void getAllDevicesFormDb(int deviceType) {
        LogUtils.d(TAG, "从数据库获取设备状态");

        // RxJava's zip overloads accept at most nine sources, so the eleven per-type queries are
        // split into a group of four net types and a group of seven BLE types, and the two groups
        // are zipped together below.
        if (deviceType == DeviceConstants.DEVICE_TYPE_DEFAULT) {
            Observable<List<DeviceModel>> type33Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_MINI);
            Observable<List<DeviceModel>> type36Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_MIHX);
            Observable<List<DeviceModel>> type13Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_MI3_GW);
            Observable<List<DeviceModel>> type48Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_Mi_CAR);
            Observable<List<DeviceModel>> type14Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_MI3);
            Observable<List<DeviceModel>> type9Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_LITE);
            Observable<List<DeviceModel>> type4Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_SHARK);
            Observable<List<DeviceModel>> type35Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_MI3_LITE);
            Observable<List<DeviceModel>> type5Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_SEAL);
            Observable<List<DeviceModel>> type1Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_DOLPHIN);
            Observable<List<DeviceModel>> type43Device = loadDeviceByTypeFromDB(DeviceConstants.DEVICE_TYPE_5PRO);
            // Combines the four net-type queries; each source emits one list, so this emits one
            // merged list.
            Observable<List<DeviceModel>> tipDev =
                    Observable.zip(type33Device, type36Device, type13Device, type48Device, new Function4<List<DeviceModel>, List<DeviceModel>, List<DeviceModel>, List<DeviceModel>, List<DeviceModel>>() {
                        @Override
                        public List<DeviceModel> apply(List<DeviceModel> deviceModels, List<DeviceModel> deviceModels2, List<DeviceModel> deviceModels3, List<DeviceModel> deviceModels4) throws Exception {
                            List<DeviceModel> all = new ArrayList<>();
                            if (deviceModels != null) {
                                all.addAll(deviceModels);
                            }
                            if (deviceModels2 != null) {
                                all.addAll(deviceModels2);
                            }
                            if (deviceModels3 != null) {
                                all.addAll(deviceModels3);
                            }
                            if (deviceModels4 != null) {
                                all.addAll(deviceModels4);
                            }
                            return all;
                        }
                    });

            // Combines the seven BLE-type queries in the same way as the net group.
            Observable<List<DeviceModel>> mideDev =
                    Observable.zip(type14Device, type9Device, type4Device, type35Device, type5Device, type1Device, type43Device, new Function7<List<DeviceModel>, List<DeviceModel>, List<DeviceModel>, List<DeviceModel>, List<DeviceModel>, List<DeviceModel>, List<DeviceModel>, List<DeviceModel>>() {
                        @Override
                        public List<DeviceModel> apply(List<DeviceModel> deviceModels, List<DeviceModel> deviceModels2, List<DeviceModel> deviceModels3, List<DeviceModel> deviceModels4, List<DeviceModel> deviceModels5, List<DeviceModel> deviceModels6, List<DeviceModel> deviceModels7) throws Exception {
                            List<DeviceModel> all = new ArrayList<>();
                            if (deviceModels != null) {
                                all.addAll(deviceModels);
                            }
                            if (deviceModels2 != null) {
                                all.addAll(deviceModels2);
                            }
                            if (deviceModels3 != null) {
                                all.addAll(deviceModels3);
                            }
                            if (deviceModels4 != null) {
                                all.addAll(deviceModels4);
                            }
                            if (deviceModels5 != null) {
                                all.addAll(deviceModels5);
                            }
                            if (deviceModels6 != null) {
                                all.addAll(deviceModels6);
                            }
                            if (deviceModels7 != null) {
                                all.addAll(deviceModels7);
                            }
                            return all;
                        }
                    });
            // The final merge puts the net group before the BLE group, and the sort below then
            // decides the displayed order.
            Observable.zip(tipDev, mideDev, (tips, mide) -> {
                        List<DeviceModel> all = new ArrayList<>();
                        if (tips != null) {
                            all.addAll(tips);
                        }
                        if (mide != null) {
                            all.addAll(mide);
                        }
                        return all;
                    })
                    .subscribe(devices -> {
                                // The shared list is cleared and refilled from the database
                                // results, so stale entries of any type are dropped.
                                devicesAdapterAllData.clear();
                                devicesAdapterAllData.addAll(devices);
                                // 排序
                                Collections.sort(devicesAdapterAllData);
                                refreshAdapter();
                            },
                            new ErrorConsumer() {
                                @Override
                                public void accept(NewApiException e) {
                                    // On error the existing list is only re-sorted and
                                    // redisplayed; no further fallback is attempted here.
                                    Log.d(TAG, "更新设备显示数据异常 " + e);
                                    Collections.sort(devicesAdapterAllData);
                                    refreshAdapter();
                                }
                            });
        } else {
            Logger.d("BMY", "查询单一类型数据 设备类型" + deviceType);
            // Single-type requests clear the list first, the same as in
            // getDeviceListByTypeWithLink.
            if (DeviceConstants.isNetDevice(deviceType)) {
                getDevicesAdapterAllData().clear();
                loadNetTypeDeviceFromServer(deviceType);
            } else {
                getDevicesAdapterAllData().clear();
                loadSingleGeneralTypeDeviceFromDB(deviceType);
            }
        }
    }

    /**
     * Notifies the adapter if one exists, and then reports onRefreshDeviceSuccess even when the
     * adapter is null, as long as a view is attached.
     */
    public void refreshAdapter() {
        if (getView() != null) {
            if (getView().getDevicesAdapter() != null) {
                getView().getDevicesAdapter().notifyDataSetChanged();
            }
            getView().onRefreshDeviceSuccess();
        }
    }

    /**
     * 获取指定类型的所有设备的网络数据
     * @param deviceType 设备类型
     * @return Observable
     */
    public Observable<ArrayList<DeviceModel>> loadNetWorkDeviceFromServer(int deviceType) {
        // Returns the server load as an Observable for zipping instead of subscribing. It maps
        // entries and replaces stored net rows exactly as loadNetTypeDeviceFromServer does, and
        // nothing runs until the returned Observable is subscribed.
        return AppServiceClient.getAppApiService()
                .getBindDeviceList()
                .compose(Transformer.subIoObMain())
                .map(result -> {
                    // Entries filtered out by type or with an unrecognised model are left out here
                    // and from the database rewrite below.
                    ArrayList<DeviceModel> netDeviceModels = new ArrayList<>();

                    List<NetDeviceModel> netDevices = result.getData();
                    for (NetDeviceModel netDeviceModel : netDevices) {

                        // getDeviceListByTypeWithLink passes DEVICE_TYPE_ALL_NET, so no entry is
                        // skipped by type on that path.
                        if (deviceType != DeviceConstants.DEVICE_TYPE_ALL_NET) {
                            // 获取指定网络设备类型api
                            if (DeviceConstants.deviceModelStrToTypeInt(netDeviceModel.getModel()) != deviceType) {
                                continue;
                            }
                        }
                        DeviceModel deviceModel = new DeviceModel();

                        deviceModel.setToken(netDeviceModel.getBleToken());
                        deviceModel.setName(netDeviceModel.getNickname());
                        int deviceModelType = DeviceConstants.deviceModelStrToTypeInt(netDeviceModel.getModel());
                        // Integer.MIN_VALUE from deviceModelStrToTypeInt marks a model string with
                        // no known type; such entries are skipped.
                        if (deviceModelType == Integer.MIN_VALUE) {
                            continue;
                        } else if (deviceModelType == DeviceConstants.DEVICE_TYPE_MINI || deviceModelType == DeviceConstants.DEVICE_TYPE_MIHX || deviceModelType == DeviceConstants.DEVICE_TYPE_Mi_CAR) {
                            deviceModel.setAddress(TextUtils.isEmpty(netDeviceModel.getBleMac())?netDeviceModel.getSn():netDeviceModel.getBleMac());
                        } else {
                            deviceModel.setAddress(netDeviceModel.getSn());
                        }
                        deviceModel.setSn(netDeviceModel.getSn());
                        deviceModel.setDeviceId(netDeviceModel.getSn());
                        deviceModel.setDeviceType(DeviceConstants.deviceModelStrToTypeInt(netDeviceModel.getModel()));
                        deviceModel.setDeviceColor(netDeviceModel.getColor());
                        deviceModel.setCreateTime(netDeviceModel.getBindTime());
                        deviceModel.setUpdateTime(netDeviceModel.getBindTime());
                        deviceModel.setNetDeviceModel(netDeviceModel);
                        // 获取数据库中的协议版本信息，有的话就沿用
                        DeviceModel dbDeviceModel = AppDatabase.getInstance().getDeviceDao().findByDeviceId(netDeviceModel.getSn());
                        if (dbDeviceModel != null) {
                            deviceModel.setAgreedProtocolVersion(dbDeviceModel.getAgreedProtocolVersion());
                        }
                        netDeviceModels.add(deviceModel);
                    }
                    // As in loadNetTypeDeviceFromServer, all stored net rows are cleared before
                    // the fresh rows are inserted, so the database matches the last successful
                    // response.
                    AppDatabase.getInstance().getDeviceDao().deleteAllNetDevice(DeviceConstants.listNetDeviceType());
                    AppDatabase.getInstance().getNetDeviceDao().deleteAllNetDevice(DeviceConstants.listNetDeviceType());
                    List<DeviceModel> allNetDevice = AppDatabase.getInstance().getDeviceDao().findALLNetDevice(DeviceConstants.listNetDeviceType());
                    for (DeviceModel deviceModel : allNetDevice) {
                        AppDatabase.getInstance().getNetDeviceDao().deleteByDeviceId(deviceModel.getDeviceId());
                    }
                    if (!netDeviceModels.isEmpty()) {
                        AppDatabase.getInstance().getDeviceDao().insertBatch(netDeviceModels);
                    }
                    for (int i = 0; i < netDeviceModels.size(); i++) {
                        AppDatabase.getInstance().getNetDeviceDao().insert(netDeviceModels.get(i).getNetDeviceModel());
                    }
                    // Emitted as an ArrayList; getDeviceListByTypeWithLink receives it as the
                    // first zip argument.
                    return netDeviceModels;
                });
    }

    /**
     * 根据指定类型获取数据库中本类型设备列表信息。
     * @param deviceType 设备类型
     * @return 返还 Observable
     */
    public Observable<List<DeviceModel>> loadDeviceByTypeFromDB(int deviceType) {
        // defer makes the query run at subscription, not when the Observable is built. This lets
        // getAllDevicesFormDb create eleven of these up front and have each one read current data
        // once zipped and subscribed.
        return Observable.defer(() ->
                Observable.just(AppDatabase.getInstance().getDeviceDao().findALLByType(deviceType)))
                .compose(Transformer.subIoObMain());
    }

}
