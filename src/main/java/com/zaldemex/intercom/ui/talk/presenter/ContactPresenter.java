/*
 * Builds the data for the contact screen: bound devices, contacts grouped under letter headers,
 * and normal groups that can only be found by search. refreshData fills the three source lists and
 * rebuilds adapterList together with sectionPosMap. Devices load asynchronously, so adapterList is
 * built once with the devices from the previous load and again when the new device list arrives.
 * While a view is attached, the presenter is registered as an account listener, which lets
 * device-user lookups and contact-list changes come back through onSearchResultEvent and
 * onContactListEvent.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.entity.ItemAdapterEntity;
import com.zaldemex.intercom.ui.talk.view.ContactView;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.intercom.utils.SortUtils;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.comparator.UserByNameComparator;
import com.zaldemex.talk.listener.OnAccountListener;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ContactPresenter extends BasePresenter<ContactView> implements OnAccountListener {

    private static final String TAG = "ContactPresenter";

    private final Context context;

    /**
     * 数据适配器集合
     */
    private final ArrayList<ItemAdapterEntity<Object>> adapterList = new ArrayList<>();

    /**
     * 我的设备列表
     */
    private final ArrayList<DeviceModel> deviceList = new ArrayList<>();

    /**
     * 联系人列表
     */
    private final ArrayList<User> contactList = new ArrayList<>();

    /**
     * 群组列表
     */
    private final GroupList groupList = new GroupList();

    /**
     * 索引Map表
     */
    private final HashMap<String, Integer> sectionPosMap = new HashMap<>();

    /**
     * 搜索列表
     */
    private final ArrayList<ItemAdapterEntity<Object>> searchList = new ArrayList<>();

    /**
     * Set only while a device-user lookup is pending, so that search results not requested here
     * are ignored.
     */
    private boolean isToQueryUserInfo;

    /**
     * Each flag makes sure its category title is added to searchList once, before that category's
     * first match; all three are reset at the start of every search.
     */
    private boolean userTypeSelection = false;
    private boolean deviceTypeSelection = false;
    private boolean groupTypeSelection = false;

    public ContactPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(ContactView view) {
        super.attachView(view);
        // Registered here and removed in detachView, so account events arrive only while a view is
        // attached.
        SlTalkClient.instance().getAccountHelper().addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();

        SlTalkClient.instance().getAccountHelper().removeListener(this);
    }

    /**
     * Contacts are rebuilt synchronously, devices on a background load, and groups last; the
     * groups feed only handleSearchKey.
     */
    public void refreshData() {
        initContactsData();
        initDevicesData();
        initGroupList();
    }

    /**
     * 初始化联系人数据
     */
    private void initContactsData() {
        contactList.clear();
        if (SlTalkClient.instance().getAccountHelper() != null) {
            contactList.addAll(SlTalkClient.instance().getAccountHelper().getContactList());
        }
        // Adds the current user to the contacts so that the user can also be found and listed.
        User currentUser = SlTalkClient.instance().getAccountHelper().getCurrentUser();
        if (currentUser != null) {
            contactList.add(currentUser);
        }
        Collections.sort(contactList, new UserByNameComparator());

        // 将非 a~z 开头的账号放在联系人列表的最后
        List<User> tempList = new ArrayList<>();
        for (User user : contactList) {
            String userName = user.getName();
            if (TextUtils.isEmpty(userName)) {
                tempList.add(user);
            } else {
                String firstLetter = Pinyin.toPinyin(userName.charAt(0));
                if (!MethodsUtils.checkIsLetter(firstLetter.charAt(0))) {
                    tempList.add(user);
                }
            }
        }
        if (!tempList.isEmpty()) {
            // removeAll followed by addAll moves these users to the end while keeping their sorted
            // order, which is why the "#" section comes after every letter section.
            contactList.removeAll(tempList);
            contactList.addAll(tempList);
        }

        refreshAdapterData();
    }

    private void initGroupList() {
        if (SlTalkClient.instance().getGroupHelper() != null) {
            GroupList allGroups = SlTalkClient.instance().getGroupHelper().getGroupList();
            // The group list is cleared only when a group helper exists; otherwise the previous
            // groups stay. Only groups of type GROUP_NORMAL are kept.
            groupList.clear();
            for (Group group : allGroups) {
                if (group.getType() == Group.GROUP_NORMAL) {
                    groupList.add(group);
                }
            }
        }
    }

    /**
     * 初始化设备数据
     */
    private void initDevicesData() {
        // The list is cleared again inside the subscriber because refreshAdapterData may run
        // between these two points.
        deviceList.clear();

        // defer runs the database reads at subscription time on the scheduler chosen by the
        // transformer, and the result is sorted by bind time. The binding to ON_DESTROY drops the
        // result once the owner is destroyed.
        Observable.defer(() -> Observable.just(getNetTypeDeviceDataFromDB()))
                .compose(Transformer.subIoObMain())
                .map(SortUtils::sortByBindTime)
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(devices -> {
                    deviceList.clear();
                    deviceList.addAll(devices);
                    refreshAdapterData();
                }, t -> {
                    Logger.d("==", t.getMessage());
                });
    }

    private List<DeviceModel> getNetTypeDeviceDataFromDB() {
        List<DeviceModel> deviceList = AppDatabase.getInstance().getDeviceDao()
                .findALLNetDevice(DeviceConstants.listNetDeviceType());
        // Attaches each device's NetDeviceModel, which can be null; search and user lookup skip
        // devices that have none.
        for (DeviceModel deviceModel : deviceList) {
            NetDeviceModel netDeviceModel = AppDatabase.getInstance().getNetDeviceDao().findByDeviceId(deviceModel.getDeviceId());
            deviceModel.setNetDeviceModel(netDeviceModel);
        }
        return deviceList;
    }

    /**
     * 刷新adapter数据
     */
    private void refreshAdapterData() {
        // A full rebuild: every call clears both the rows and the section positions before adding
        // them again.
        adapterList.clear();
        sectionPosMap.clear();

        // 绑定设备
        if (!deviceList.isEmpty()) {
            String netDeviceTitle = UIUtils.getString(R.string.device_my_bind_device);
            adapterList.add(new ItemAdapterEntity<>(1, netDeviceTitle));
        }
        for (DeviceModel device : deviceList) {
            adapterList.add(new ItemAdapterEntity<>(3, device));
        }

        // 联系人
        if (!contactList.isEmpty()) {
            String contactTitle = UIUtils.getString(R.string.contact_members);
            adapterList.add(new ItemAdapterEntity<>(1, contactTitle));
        }
        // '$' is neither a letter nor '#', so the first named contact always opens a section. For
        // example, with no devices and contacts Amy, Anna, Ben, the rows are title, A, Amy, Anna,
        // B, Ben, and sectionPosMap holds A→1 and B→4.
        char lastSection = '$';
        for (User user : contactList) {
            if (!TextUtils.isEmpty(user.getName())) {
                String firstLetter = Pinyin.toPinyin(user.getName().charAt(0));
                if (MethodsUtils.checkIsLetter(firstLetter.charAt(0))) {
                    if (firstLetter.charAt(0) != lastSection) {
                        String sectionTitle = String.valueOf(firstLetter.charAt(0));
                        lastSection = firstLetter.charAt(0);
                        adapterList.add(new ItemAdapterEntity<>(1, sectionTitle));
                        sectionPosMap.put(sectionTitle, adapterList.size() - 1);
                    }
                } else {
                    // All users whose name does not start with a letter share one "#" header.
                    // Users with an empty name get no header and fall under whichever header came
                    // last.
                    if (lastSection != '#') {
                        String sectionTitle = String.valueOf('#');
                        lastSection = '#';
                        adapterList.add(new ItemAdapterEntity<>(1, sectionTitle));
                        sectionPosMap.put(sectionTitle, adapterList.size() - 1);
                    }
                }
            }
            adapterList.add(new ItemAdapterEntity<>(3, user));
        }

        if (getView() != null) {
            getView().dataRefreshed();
        }
    }

    public void queryDeviceUserInfo(DeviceModel deviceModel) {
        if (deviceModel.getNetDeviceModel() == null) {
            return;
        }

        // The flag is set before the query, so that a result which arrives straight away is still
        // accepted.
        isToQueryUserInfo = true;
        boolean isToQuery = SlTalkClient.instance().getAccountHelper().queryUserByAccount(deviceModel.getNetDeviceModel().getAccount());
        if (!isToQuery) {
            isToQueryUserInfo = false;
        }
        // When the query cannot be sent, the flag is cleared and the failure is reported at once
        // instead of waiting for an event.
        if (!isToQuery && getView() != null) {
            getView().lookDeviceUserFail();
        }
    }

    /**
     * Filters the rows already in adapterList, plus the groups, into searchList, then tells the
     * view whether anything matched.
     */
    public void handleSearchKey(String searchKey) {
        Observable.just(searchKey)
                .compose(Transformer.subIoObMain())
                .map(key -> {
                    searchList.clear();

                    userTypeSelection = false;
                    deviceTypeSelection = false;
                    groupTypeSelection = false;

                    // Matches keep adapterList order, so devices come before users, and groups are
                    // appended last. Header rows are never matched.
                    for (ItemAdapterEntity<Object> adapterEntity : adapterList) {
                        if (adapterEntity.getType() == 1) {
                            continue;
                        }

                        Object data = adapterEntity.getData();
                        if (data instanceof User) {
                            User user = (User) data;
                            // Names and pinyin are uppercased but the key is not, so only the
                            // uppercase letters in the key can match them, while accounts are
                            // compared as they are.
                            if (user.getAccount().contains(key) ||
                                    (user.getName() != null && (user.getName().toUpperCase().contains(key) ||
                                    Pinyin.toPinyin(user.getName(), "").toUpperCase().contains(key)))) {

                                if (!userTypeSelection) {
                                    userTypeSelection = true;
                                    String typeTitle = UIUtils.getString(R.string.friends);
                                    searchList.add(new ItemAdapterEntity<>(1, typeTitle));
                                }
                                // The same row object from adapterList is reused, not a copy.
                                searchList.add(adapterEntity);
                            }
                        } else if (data instanceof DeviceModel) {
                            DeviceModel deviceModel = (DeviceModel) data;
                            if (deviceModel.getNetDeviceModel() == null) {
                                continue;
                            }
                            NetDeviceModel netDeviceModel = deviceModel.getNetDeviceModel();
                            if (netDeviceModel.getAccount().contains(key) ||
                                    netDeviceModel.getNickname().toUpperCase().contains(key) ||
                                    Pinyin.toPinyin(netDeviceModel.getNickname(), "").toUpperCase().contains(key)) {

                                if (!deviceTypeSelection) {
                                    deviceTypeSelection = true;
                                    String typeTitle = UIUtils.getString(R.string.device_my_bind_device);
                                    searchList.add(new ItemAdapterEntity<>(1, typeTitle));
                                }
                                searchList.add(adapterEntity);
                            }
                        }
                    }

                    // 搜索群列表
                    for (Group group : groupList) {
                        String groupName = SlTalkClient.getGroupDisplayName(group);
                        if (groupName.toUpperCase().contains(key) || Pinyin.toPinyin(groupName, "").toUpperCase().contains(key)) {
                            if (!groupTypeSelection) {
                                groupTypeSelection = true;
                                String typeTitle = UIUtils.getString(R.string.group);
                                searchList.add(new ItemAdapterEntity<>(1, typeTitle));
                            }
                            // Groups are not in adapterList, so each match gets a new type-3 row.
                            searchList.add(new ItemAdapterEntity<>(3, group));
                        }
                    }

                    // The result is true when searchList has at least one row, header rows
                    // included.
                    return !searchList.isEmpty();
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(hasResult -> {
                    if (getView() != null)
                        getView().onHandleSearchKeyComplete(hasResult, searchKey);
                }, t -> {
                    Logger.e(TAG, "handleSearchKey", t);
                });
    }

    public ArrayList<ItemAdapterEntity<Object>> getAdapterList() {
        return adapterList;
    }

    public HashMap<String, Integer> getSectionPosMap() {
        return sectionPosMap;
    }

    public ArrayList<ItemAdapterEntity<Object>> getSearchList() {
        return searchList;
    }

    @Override
    public void onOnlineStatusChange(OnlineStatusEvent event) {
    }

    @Override
    public void onSearchResultEvent(SearchResultEvent event) {
        // Ignores results that were not started by queryDeviceUserInfo.
        if (!isToQueryUserInfo) {
            return;
        }

        // Cleared before the view is told, so each query reaches the view only once.
        isToQueryUserInfo = false;
        if (event.getUser() == null) { // 查找设备用户结果为空
            if (getView() != null)
                getView().lookDeviceUserFail();
        } else {
            if (getView() != null) {
                getView().lookDeviceUserSuccess(event.getUser());
            }
        }
    }

    @Override
    public void onContactListEvent(ContactList contactList) {
        // Reloads contacts, devices and groups whenever the contact list changes.
        refreshData();

        if (getView() != null) {
            getView().dataRefreshed();
        }
    }

    public int getContactCount() {
        return contactList.size();
    }
}
