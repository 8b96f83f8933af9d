/*
 * Keeps one shared record of the gateway being managed and its group setting, and sends every
 * change to the app server through NetDeviceGroupApiService. init sets the gateway, and the load
 * methods fill the group list, the current group and the listened groups from the server. Each
 * server answer is first written into the shared fields and then broadcast to the registered
 * listeners. Group-level changes reload the whole list afterwards, while member, owner and name
 * changes swap the single answered group into the list in place.
 */
package com.zaldemex.intercom.device.mi3gw.share;

import android.annotation.SuppressLint;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.entity.CurGroupConfigEntity;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.http.RetrofitClient;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.ixlanex.et.model.Group;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 4G gateway (type 13) being managed, shared by its screens: its records, its groups, the
 * group it talks in and the ones it listens to, and the group whose members are being edited.
 * Every change goes to the app server on the gateway's behalf; results reach the screens through
 * OnDeviceDataShareListener on the main thread.
 */
public class DeviceDataShare {

    /**
     * Tag under which call logs each failed server request.
     */
    private static final String TAG = "DeviceDataShare";
    /**
     * Media type given to every request body that body() builds.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created lazily by the synchronized instance(), so every screen reads and changes the same
     * gateway state.
     */
    private static DeviceDataShare sInstance;

    /**
     * Copy-on-write, so notifyListeners walks a snapshot; a listener that removes itself inside a
     * callback causes no ConcurrentModificationException.
     */
    private final List<OnDeviceDataShareListener> listeners = new CopyOnWriteArrayList<>();
    /** Screens hold this list itself (adapters), so it is refilled in place, never replaced. */
    private final ArrayList<TempGroup> deviceGroupList = new ArrayList<>();
    /**
     * Like deviceGroupList, this list is only cleared and refilled, by init and applyGroupConfig,
     * so a holder of the reference sees each new setting.
     */
    private final ArrayList<TempGroup> listenGroupList = new ArrayList<>();
    private DeviceModel deviceModel;
    private NetDeviceModel netDeviceModel;
    /**
     * Replaced by each group-config answer in applyGroupConfig; null until the first one arrives
     * and again after init.
     */
    private TempGroup currentGroup;
    /**
     * Replaced by onGroupWithMember, which runs on each load of one group and on each member,
     * owner or name change.
     */
    private TempGroup curEditDeviceGroupWithMember;

    public static synchronized DeviceDataShare instance() {
        if (sInstance == null) {
            sInstance = new DeviceDataShare();
        }
        return sInstance;
    }

    /**
     * Starts managing another gateway; what was loaded for the previous one is dropped.
     */
    public void init(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
        // A null model leaves the account null, so every load method returns at once until a
        // gateway is set.
        this.netDeviceModel = deviceModel == null ? null : deviceModel.getNetDeviceModel();
        // The lists are cleared rather than replaced, so adapters holding them show empty lists
        // instead of the previous gateway's groups.
        deviceGroupList.clear();
        listenGroupList.clear();
        currentGroup = null;
        curEditDeviceGroupWithMember = null;
    }

    public void addListener(OnDeviceDataShareListener listener) {
        // Without this check, a listener added twice would receive every notice twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnDeviceDataShareListener listener) {
        listeners.remove(listener);
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public NetDeviceModel getNetDeviceModel() {
        return netDeviceModel;
    }

    public void setNetDeviceModel(NetDeviceModel netDeviceModel) {
        this.netDeviceModel = netDeviceModel;
    }

    /**
     * The gateway's user id, 0 when no gateway is set.
     */
    public long getDeviceUid() {
        // For example, a gateway with user id 42 gives 42; after init(null) it gives 0.
        return netDeviceModel == null ? 0 : netDeviceModel.getUserId();
    }

    public String getDeviceAccount() {
        return netDeviceModel == null ? null : netDeviceModel.getAccount();
    }

    public ArrayList<TempGroup> getDeviceGroupList() {
        return deviceGroupList;
    }

    /**
     * The gateway's group with that gid, or null when it is not in the gateway's list.
     */
    public TempGroup getDeviceGroup(long gid) {
        // Linear search of the loaded list; the first group with a matching gid wins.
        for (TempGroup group : deviceGroupList) {
            if (group.getGid() == gid) {
                return group;
            }
        }
        return null;
    }

    public TempGroup getCurrentGroup() {
        return currentGroup;
    }

    /**
     * Never null; empty when double-group listening is off.
     */
    public ArrayList<TempGroup> getListenGroupList() {
        return listenGroupList;
    }

    /**
     * The group last loaded with its members by loadDeviceGroupWithMember.
     */
    public TempGroup getCurEditDeviceGroupWithMember() {
        return curEditDeviceGroupWithMember;
    }

    static NetDeviceGroupApiService api() {
        // Builds a fresh proxy from the app client's Retrofit instance on every call.
        return RetrofitClient.getAppClient().create(NetDeviceGroupApiService.class);
    }

    private static RequestBody body(JSONObject json) {
        return RequestBody.create(JSON, json.toString());
    }

    /**
     * For example, toArray(7) gives [7], and calling it with no values gives [].
     */
    private static JSONArray toArray(long... values) {
        JSONArray array = new JSONArray();
        for (long value : values) {
            array.put(value);
        }
        return array;
    }

    private static JSONArray toArray(String... values) {
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return array;
    }

    /**
     * Runs a server call and hands the answer to the main thread; any failure goes to onError.
     */
    @SuppressLint("CheckResult")
    private static <T> void call(Observable<T> request, Consumer<T> onSuccess, Runnable onError) {
        // Every public request goes through here; callers that have no failure notice pass an
        // empty runnable, so a failure is only logged.
        request.compose(Transformer.subIoObMain())
                .subscribe(onSuccess, throwable -> {
                    Logger.e(TAG, "server call failed", throwable);
                    onError.run();
                });
    }

    private interface Notice {
        void send(OnDeviceDataShareListener listener);
    }

    private void notifyListeners(Notice notice) {
        for (OnDeviceDataShareListener listener : listeners) {
            notice.send(listener);
        }
    }

    /**
     * Builds a one-key object. A null value is stored as JSONObject.NULL because put with null
     * would drop the key, so the server still receives the key with null.
     */
    private static JSONObject json(String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // JSONException becomes unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /* ---------------- loading ---------------- */

    public void loadDeviceAllGroup() {
        String account = getDeviceAccount();
        // With no gateway set, this returns quietly and no listener hears anything.
        if (account == null) {
            return;
        }
        call(api().getDeviceGroupList(account), result -> {
            // The old list is dropped before the new one is added; a reply with null data leaves
            // the list empty, and listeners are still notified.
            deviceGroupList.clear();
            if (result.getData() != null) {
                deviceGroupList.addAll(result.getData());
            }
            notifyListeners(l -> l.onDeviceGroupListChanged(deviceGroupList));
        }, () -> notifyListeners(OnDeviceDataShareListener::onLoadDeviceGroupListFailed));
    }

    public void loadDeviceCurrentGroup() {
        String account = getDeviceAccount();
        if (account == null) {
            return;
        }
        // A failure is only logged, and the previous current group and listened list stay as they
        // were.
        call(api().getDeviceGroupConfig(account), this::applyGroupConfig, () -> {
        });
    }

    private void applyGroupConfig(CurGroupConfigEntity config) {
        // Both fields are taken from the same answer, so listeners always receive a matching
        // current group and listened list.
        currentGroup = config.getCurrentGroup();
        listenGroupList.clear();
        listenGroupList.addAll(config.getListenGroupList());
        notifyListeners(l -> l.onDeviceCurrentAndListenGroupListChanged(currentGroup, listenGroupList));
    }

    /**
     * Loads one group with its members; it becomes getCurEditDeviceGroupWithMember.
     */
    public void loadDeviceGroupWithMember(long gid) {
        String account = getDeviceAccount();
        if (account == null) {
            return;
        }
        call(api().getDeviceGroup(account, gid), this::onGroupWithMember, () -> {
        });
    }

    private void onGroupWithMember(TempGroup group) {
        curEditDeviceGroupWithMember = group;
        // The answered group replaces its entry in the list, so the list and the edited group are
        // the same object. For example, after loading gid 11, getDeviceGroup(11) returns the group
        // with its members.
        TempGroup listed = getDeviceGroup(group.getGid());
        if (listed != null) {
            // If the gid is not in the loaded list, only curEditDeviceGroupWithMember changes.
            deviceGroupList.set(deviceGroupList.indexOf(listed), group);
        }
        notifyListeners(l -> l.onDeviceGroupWithMemberChanged(group));
    }

    /* ---------------- the gateway ---------------- */

    public void updateDeviceNickname(String nickname) {
        // The answer replaces netDeviceModel and is copied into deviceModel, so both hold the
        // server's nickname.
        call(api().updateDeviceInfo(getDeviceAccount(), body(json("nickname", nickname))), model -> {
            netDeviceModel = model;
            if (deviceModel != null) {
                deviceModel.setName(model.getNickname());
                deviceModel.setNetDeviceModel(model);
            }
            // Listeners hear of the success first and then receive the new record.
            notifyListeners(OnDeviceDataShareListener::onUpdateDeviceInfoSuccess);
            notifyListeners(l -> l.onDeviceInfoChanged(model));
        }, () -> notifyListeners(OnDeviceDataShareListener::onUpdateDeviceInfoFail));
    }

    /* ---------------- current and listened groups ---------------- */

    /**
     * Listens to a second group as well: the first other group of the gateway.
     */
    public void openDoubleGroupListen(OnUpdateDeviceCurGroupListener listener) {
        TempGroup listen = null;
        for (TempGroup group : deviceGroupList) {
            // Picks the first group in list order whose gid differs from the current one. For
            // example, with groups [10, 11, 12] and current group 10 it picks 11; with no current
            // group it picks 10.
            if (currentGroup == null || group.getGid() != currentGroup.getGid()) {
                listen = group;
                break;
            }
        }
        if (listen == null) {
            // An empty list, or one holding only the current group, fails here without any server
            // call.
            listener.onUpdateDeviceListenGroupFail(R.string.group_not_exist);
            return;
        }
        setListenGroup(listen.getGid(), listener);
    }

    public void closeDoubleGroupListen(OnUpdateDeviceCurGroupListener listener) {
        // An empty listenGids array turns listening to a second group off.
        updateGroupConfig(json("listenGids", new JSONArray()), listener);
    }

    public void setListenGroup(long gid, OnUpdateDeviceCurGroupListener listener) {
        // Sends a single gid, so this group takes the place of any group listened to before.
        updateGroupConfig(json("listenGids", toArray(gid)), listener);
    }

    public void setCurrentGroup(long gid, OnUpdateDeviceCurGroupListener listener) {
        updateGroupConfig(json("currentGid", gid), listener);
    }

    private void updateGroupConfig(JSONObject change, OnUpdateDeviceCurGroupListener listener) {
        // applyGroupConfig updates the shared state and notifies the shared listeners before this
        // call's own listener is told of the success.
        call(api().setDeviceGroupConfig(getDeviceAccount(), body(change)), config -> {
            applyGroupConfig(config);
            listener.onUpdateDeviceListenGroupSuccess();
            listener.onDeviceListenGroupHadChanged();
        }, () -> listener.onUpdateDeviceListenGroupFail(R.string.set_failed));
    }

    /* ---------------- the gateway's groups ---------------- */

    public void createGroupForDevice(String[] accounts, String name) {
        // gname is added only when a name is given; without one, the body carries only the
        // accounts.
        JSONObject json = json("accounts", toArray(accounts));
        if (name != null) {
            try {
                json.put("gname", name);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        // After success, both the group list and the group setting are reloaded, so screens
        // receive the new group and the setting the server now holds.
        call(api().createGroup(getDeviceAccount(), body(json)), group -> {
            notifyListeners(OnDeviceDataShareListener::onCreateGroupForDeviceSuccess);
            loadDeviceAllGroup();
            loadDeviceCurrentGroup();
        }, () -> notifyListeners(OnDeviceDataShareListener::onCreateGroupForDeviceFail));
    }

    /**
     * Adds the gateway to groups of the user; their names come from the user's group list.
     */
    public void batchAddGroupForDevice(long... gids) {
        JSONArray groups = new JSONArray();
        try {
            for (long gid : gids) {
                JSONObject group = new JSONObject();
                group.put("gid", gid);
                // The name comes from the user's own group helper; a gid it does not know is sent
                // with a null gname.
                Group mine = SlTalkClient.instance().getGroupHelper().getGroupByGid(gid);
                group.put("gname", mine == null ? JSONObject.NULL : SlTalkClient.getGroupDisplayName(mine));
                groups.put(group);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        call(api().joinGroups(getDeviceAccount(), body(json("groups", groups))), result -> {
            // The same gids are passed back, so a listener can tell which batch succeeded or
            // failed.
            notifyListeners(l -> l.onBatchAddGroupForDeviceSuccess(gids));
            loadDeviceAllGroup();
            loadDeviceCurrentGroup();
        }, () -> notifyListeners(l -> l.onBatchAddGroupForDeviceFail(gids)));
    }

    public void batchQuitDeviceGroup(long... gids) {
        call(api().quitGroups(getDeviceAccount(), body(json("gids", toArray(gids)))), result -> {
            notifyListeners(l -> l.onBatchQuitDeviceGroupSuccess(gids));
            loadDeviceAllGroup();
            loadDeviceCurrentGroup();
        }, () -> notifyListeners(l -> l.onBatchQuitDeviceGroupFail(gids)));
    }

    public void orderDeviceGroup(long... gids) {
        call(api().orderGroups(getDeviceAccount(), body(json("gids", toArray(gids)))), result -> {
            notifyListeners(OnDeviceDataShareListener::onOrderDeviceGroupSuccess);
            // A new order affects only the list, so the group setting is not reloaded here.
            loadDeviceAllGroup();
        }, () -> notifyListeners(OnDeviceDataShareListener::onOrderDeviceGroupFail));
    }

    public void addMemberToDeviceGroup(long gid, String[] accounts) {
        call(api().addMembers(getDeviceAccount(), gid, body(json("accounts", toArray(accounts)))), group -> {
            // The answer is stored before the success notice, so a listener reading
            // getCurEditDeviceGroupWithMember at that moment already sees the new members.
            onGroupWithMember(group);
            notifyListeners(l -> l.onAddMemberToDeviceGroupSuccess(gid));
        }, () -> notifyListeners(l -> l.onAddMemberToDeviceGroupFail(gid)));
    }

    public void removeMemberFromDeviceGroup(long gid, String[] accounts) {
        call(api().removeMembers(getDeviceAccount(), gid, body(json("accounts", toArray(accounts)))), group -> {
            onGroupWithMember(group);
            notifyListeners(l -> l.onRemoveMemberFromDeviceGroupSuccess(gid));
        }, () -> notifyListeners(l -> l.onRemoveMemberFromDeviceGroupFail(gid)));
    }

    public void changeDeviceGroupOwner(long gid, String ownerAccount) {
        call(api().changeOwner(getDeviceAccount(), gid, body(json("owner", ownerAccount))), group -> {
            onGroupWithMember(group);
            notifyListeners(l -> l.onChangeDeviceGroupOwnerSuccess(gid));
        }, () -> notifyListeners(l -> l.onChangeDeviceGroupOwnerFail(gid)));
    }

    public void modifyDeviceGroupName(long gid, String name) {
        call(api().renameGroup(getDeviceAccount(), gid, body(json("gname", name))), group -> {
            onGroupWithMember(group);
            notifyListeners(l -> l.onModifyDeviceGroupNameSuccess(gid, name));
            // The renamed group has replaced its list entry, so list screens are told to redraw
            // with the new name.
            notifyListeners(l -> l.onDeviceGroupListChanged(deviceGroupList));
        }, () -> notifyListeners(l -> l.onModifyDeviceGroupNameFail(gid)));
    }

    /**
     * The gateway's own name in one group.
     */
    public void modifyDeviceNameInGroup(long gid, String nameIn) {
        call(api().setNameInGroup(getDeviceAccount(), gid, body(json("nicknameIn", nameIn))), group -> {
            // Only the edited group and its list entry change; the group setting is not reloaded.
            onGroupWithMember(group);
            notifyListeners(l -> l.onCurrentDeviceGroupNameInModifySuccess(gid, nameIn));
        }, () -> notifyListeners(l -> l.onCurrentDeviceGroupNameInModifyFail(gid)));
    }
}
