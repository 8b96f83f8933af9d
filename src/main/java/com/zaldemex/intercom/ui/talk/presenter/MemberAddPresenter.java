/*
 * Builds a sectioned list of bound network devices and chat contacts that the user can tick. The
 * user then either creates a normal talk group or invites the ticked accounts into an existing
 * group. refreshAdapterData rebuilds adapterList from contactList and deviceList and disables
 * anyone already in the target group; clicks fill selectMembers, and createGroup or
 * addMemberToGroup turn that selection into account strings. The requests go through SlTalkClient,
 * whose outcomes arrive later through the listener callbacks and are passed on to the attached
 * view. The forWhat mode, fixed at construction, decides which existing members are greyed out and
 * whether the current user is listed.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.talk.view.MemberAddView;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.intercom.utils.SortUtils;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.comparator.UserByNameComparator;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;
import com.zaldemex.talk.listener.OnAccountListener;
import com.zaldemex.talk.listener.OnGroupListener;
import com.zaldemex.talk.listener.OnResultListener;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.FailUser;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the talk client's group, result and account listener interfaces; only the add-group,
 * request-result, invite-ack and limit-account callbacks do anything, and the rest are empty.
 */
public class MemberAddPresenter extends BasePresenter<MemberAddView> implements OnGroupListener, OnResultListener, OnAccountListener {
    /**
     * Values for forWhat.
     */
    public static final int FOR_APP_CREATE_NEW_GROUP = 1;
    /**
     * Modes 1 and 3 build a new group, while 2 and 4 extend one; modes 3 and 4 also list the
     * current user as a contact.
     */
    public static final int FOR_APP_GROUP_ADD_MEMBER = 2;
    public static final int FOR_DEVICE_CREATE_NEW_GROUP = 3;
    public static final int FOR_DEVICE_GROUP_ADD_MEMBER = 4;
    private static final String TAG = "MemberAddPresenter";

    /**
     * One of the FOR_ constants; it selects which constructor field refreshAdapterData reads to
     * find existing members.
     */
    private final int forWhat;
    /**
     * Flat list shown by the view: type 1 entries are section headers carrying a title string, and
     * type 3 entries are selectable rows carrying a DeviceModel or User.
     */
    private final ArrayList<ItemSelectAdapterEntity<Object>> adapterList = new ArrayList<>();
    /**
     * Holds the same entity objects as adapterList, in the order they were ticked;
     * getSelectedAccounts reads them by position.
     */
    private final ArrayList<ItemSelectAdapterEntity<Object>> selectMembers = new ArrayList<>();
    private final ArrayList<DeviceModel> deviceList = new ArrayList<>();
    private final ArrayList<User> contactList = new ArrayList<>();
    /**
     * Filled by handleSearchKey with the matching non-header entries of adapterList.
     */
    private final ArrayList<ItemSelectAdapterEntity<Object>> searchList = new ArrayList<>();
    /**
     * Maps a section title such as "A" or "#" to the index of its header in adapterList, so the
     * view can jump to that section.
     */
    private final HashMap<String, Integer> sectionPosMap = new HashMap<>();

    /**
     * Target group in mode 2; its member list disables rows of people already in it, and
     * addMemberToGroup invites into it.
     */
    private Group group;
    /**
     * Temporary group in mode 4 whose user list marks the existing members.
     */
    private TempGroup tempGroup;
    /**
     * In mode 3 this uid is treated as already present, so the row carrying this user id is shown
     * disabled.
     */
    private long deviceUid;

    public MemberAddPresenter(int forWhat) {
        this.forWhat = forWhat;
    }

    /**
     * Used for mode 3, where deviceUid seeds the existing-member list.
     */
    public MemberAddPresenter(int forWhat, long deviceUid) {
        this.forWhat = forWhat;
        this.deviceUid = deviceUid;
    }

    /**
     * Used for mode 4.
     */
    public MemberAddPresenter(int forWhat, TempGroup tempGroup) {
        this.forWhat = forWhat;
        this.tempGroup = tempGroup;
    }

    /**
     * Used for mode 2.
     */
    public MemberAddPresenter(int forWhat, Group group) {
        this.forWhat = forWhat;
        this.group = group;
    }

    @Override
    public void attachView(MemberAddView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Contacts are filled and shown synchronously, while devices load from the database in the
     * background, so the list is rebuilt a second time when they arrive.
     */
    public void initContactAndDeviceData() {
        initContactsData();
        initDevicesData();
    }

    private void initContactsData() {
        contactList.clear();
        contactList.addAll(SlTalkClient.instance().getAccountHelper().getContactList());
        // In device modes the current user is a candidate member too, so they are added before
        // sorting.
        if ((forWhat == FOR_DEVICE_CREATE_NEW_GROUP) || (forWhat == FOR_DEVICE_GROUP_ADD_MEMBER)) {
            User me = SlTalkClient.instance().getAccountHelper().getCurrentUser();
            if (me != null) {
                contactList.add(me);
            }
        }
        Collections.sort(contactList, new UserByNameComparator());
        // Contacts whose name is empty, or whose first character's pinyin does not start with a
        // letter, are collected here. They are moved to the end in their sorted order, so the '#'
        // section built later comes after all letter sections.
        ArrayList<User> alistNumorChar = new ArrayList<>();
        for (User user : contactList) {
            String name = user.getName();
            if (TextUtils.isEmpty(name)) {
                alistNumorChar.add(user);
            } else {
                // Pinyin.toPinyin turns a Chinese character into its romanised spelling and leaves
                // other characters as they are, so the first letter of a Chinese name becomes its
                // section letter.
                char firstLetter = Pinyin.toPinyin(name.charAt(0)).charAt(0);
                if (!MethodsUtils.checkIsLetter(firstLetter)) {
                    alistNumorChar.add(user);
                }
            }
        }
        if (alistNumorChar.size() > 0) {
            contactList.removeAll(alistNumorChar);
            contactList.addAll(alistNumorChar);
        }
        // Draws the contacts at once; devices are added by the second rebuild when the query in
        // initDevicesData completes.
        refreshAdapterData();
    }

    private void initDevicesData() {
        // Cleared first so a repeated call does not duplicate devices before the query result is
        // appended.
        deviceList.clear();
        // defer makes the database query run on subscription, on the thread chosen by the
        // transformer rather than the caller's. The subscription is dropped on ON_DESTROY, and
        // query errors are only logged, which leaves deviceList empty.
        Observable.defer(() -> Observable.just(getNetTypeDeviceDataFromDB()))
                .compose(Transformer.subIoObMain())
                .map(SortUtils::sortByBindTime)
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(deviceModels -> {
                    // Appended on completion, then the whole list is rebuilt so device rows and
                    // their disabled state appear.
                    deviceList.addAll(deviceModels);
                    refreshAdapterData();
                }, throwable -> Logger.d("BMY", "throwable : " + throwable));
    }

    /**
     * Loads every device whose type is in the network-device type list and attaches each one's
     * network record, looked up by device id. A device without such a record keeps a null
     * NetDeviceModel and is skipped by later account and uid matching.
     */
    private List<DeviceModel> getNetTypeDeviceDataFromDB() {
        List<DeviceModel> deviceModels = AppDatabase.getInstance().getDeviceDao()
                .findALLNetDevice(DeviceConstants.listNetDeviceType());

        for (DeviceModel deviceModel : deviceModels) {
            deviceModel.setNetDeviceModel(AppDatabase.getInstance()
                    .getNetDeviceDao().findByDeviceId(deviceModel.getDeviceId()));
        }
        return deviceModels;
    }

    /**
     * Rebuilds adapterList and sectionPosMap from scratch, creating new entity objects separate
     * from those already held in selectMembers.
     */
    private void refreshAdapterData() {
        adapterList.clear();
        sectionPosMap.clear();

        // At most one of these is set: glist for mode 2 and tglist for modes 3 and 4. Mode 1
        // leaves both null, so no row is disabled.
        MemberList glist = null;
        ArrayList<TempMember> tglist = null;

        if ((this.forWhat == MemberAddPresenter.FOR_APP_GROUP_ADD_MEMBER) && (this.group != null)) { //从APP端群聊，给Group增加成员
            glist = this.group.getMemberList();
        }

        if (this.forWhat == MemberAddPresenter.FOR_DEVICE_GROUP_ADD_MEMBER) { //从对讲设备群聊，给AdhocGroup增加成员
            if (this.tempGroup != null) {
                tglist = this.tempGroup.getUserList();
            }
        }

        if (this.forWhat == MemberAddPresenter.FOR_DEVICE_CREATE_NEW_GROUP) { //从对讲设备群聊，创建AdhocGroup
            // For a new device group the only existing member is the device itself, so its row is
            // shown disabled.
            tglist = new ArrayList<>();
            TempMember tm = new TempMember();
            tm.setUserId(deviceUid);
            tglist.add(tm);
        }

        // Example: two devices and contacts "Anna" and "Bob" give index 0 device header, 1-2
        // devices, 3 contacts header, 4 "A", 5 Anna, 6 "B", 7 Bob, with sectionPosMap A→4 and B→6.
        if (deviceList.size() > 0) {
            String title = UIUtils.getString(R.string.device_my_bind_device);
            adapterList.add(new ItemSelectAdapterEntity<>(1, title));
        }

        for (DeviceModel d : deviceList) {
            ItemSelectAdapterEntity<Object> entity =
                    new ItemSelectAdapterEntity<>(3, d);
            // Devices are compared by the user id of their network record; a device without a
            // network record keeps its row enabled.
            if (glist != null) {
                if (d.getNetDeviceModel() != null) {
                    Member m = glist.getMember(d.getNetDeviceModel().getUserId());
                    if (m != null) {
                        //频道里已经存在的成员。
                        entity.setEnable(false);
                    }
                }
            } else if (tglist != null) {
                if (d.getNetDeviceModel() != null) {
                    boolean existFlag = false;
                    for (TempMember tm : tglist) {
                        if (tm.getUserId() == d.getNetDeviceModel().getUserId()) {
                            existFlag = true;
                        }
                    }
                    if (existFlag) {
                        //频道里已经存在的成员。
                        entity.setEnable(false);
                    }

                }
            }
            adapterList.add(entity);
        }
        // The contacts header is added even when there are no devices, and the letter headers and
        // their positions follow it.
        if (contactList.size() > 0) {
            String title = UIUtils.getString(R.string.contact_members);
            adapterList.add(new ItemSelectAdapterEntity<>(1, title));
        }
        // '$' is only a starting value that differs from every letter and from '#', so the first
        // named contact always opens a section.
        char curSection = '$';
        for (User c : contactList) {
            // Contacts with an empty name get no header of their own and join whichever section is
            // currently open.
            if (!TextUtils.isEmpty(c.getName())) {
                char firstLetter = Pinyin.toPinyin(c.getName().charAt(0)).charAt(0);
                if (MethodsUtils.checkIsLetter(firstLetter)) {
                    // Contacts arrive sorted, so a new header is emitted only when the first
                    // letter changes.
                    if (firstLetter != curSection) {
                        curSection = firstLetter;
                        adapterList.add(new ItemSelectAdapterEntity<>(1, String.valueOf(firstLetter)));
                        sectionPosMap.put(String.valueOf(firstLetter), adapterList.size() - 1);
                    }
                } else {
                    //无法确定为#之前的任何一个的都直接判断为#。
                    if (curSection != '#') {
                        curSection = '#';
                        adapterList.add(new ItemSelectAdapterEntity<>(1, String.valueOf('#')));
                        sectionPosMap.put(String.valueOf('#'), adapterList.size() - 1);
                    }
                }
            }
            ItemSelectAdapterEntity<Object> entity =
                    new ItemSelectAdapterEntity<>(3, c);
            // Contacts are matched against existing members by uid, the same key used for devices.
            if (glist != null) {
                if (glist.getMember(c.getUid()) != null) {
                    //频道里已经存在的成员。
                    entity.setEnable(false);
                }
            } else if (tglist != null) {
                boolean existFlag = false;
                for (TempMember tm : tglist) {
                    if (tm.getUserId() == c.getUid()) {
                        existFlag = true;
                    }
                }
                if (existFlag) {
                    //频道里已经存在的成员。
                    entity.setEnable(false);
                }
            }
            adapterList.add(entity);
        }

        // The view is told once, at the end, after the whole list has been rebuilt.
        if (getView() != null) {
            getView().dataRefreshed();
        }
    }

    public void createGroup() {
        // With exactly one account selected, an existing group of two whose other member is that
        // account is reused instead of creating a new one.
        String[] selectAccountList = getSelectedAccounts();
        String TAG = "MemberAddPresenter";
        LogUtils.i(TAG, "createGroup start. Selected accounts count: " + selectAccountList.length + ", accounts: " + java.util.Arrays.toString(selectAccountList));
        
        // 预先判断：如果只选中了一个人（单聊），检查本地是否已存在包含该用户和自己（共2人）的群聊
        List<String> selectAccountLst = java.util.Arrays.asList(selectAccountList);
        if (selectAccountLst.size() == 1/**单聊只选1人*/ && SlTalkClient.instance().getGroupHelper() != null) {
            GroupList groupList = SlTalkClient.instance().getGroupHelper().getGroupList();
            if (groupList != null) {
                LogUtils.i(TAG, "Checking existing groups to prevent duplicate. Total groups: " + groupList.size());
                for (int i = 0; i < groupList.size(); i++) {
                    Group g = groupList.get(i);
                    LogUtils.i(TAG, "Checking group gid: " + g.getGid() + ", memberCount: " + g.getMemberCount() + ", target memberCount should be: " + (selectAccountList.length + 1));
                    // The group must hold the selection plus the current user; for one selected
                    // account that means a member count of two.
                    if (g.getMemberCount() == selectAccountList.length + 1/**多一个自己*/) {
                        //成员为空时再次尝试获取成员
                        List<Member> memberList = g.getMemberList().getAllMembers();
                        if (memberList == null || memberList.isEmpty()) {
                            LogUtils.i(TAG, "group = " + g.getGid() + " 成员为空，尝试再次获取");
                            memberList = g.getMemberList().getAllMembers();
                        }
                        LogUtils.i(TAG, "group gid: " + g.getGid() + " members before removing self: " + (memberList != null ? memberList.size() : 0));
                        if (memberList != null) {
                            // 将自己的ID从成员列表里移除，才能与选中的账号进行比对
                            memberList.removeIf(m -> String.valueOf(m.getUid()).equals(UserCache.getAccount()));
                            LogUtils.i(TAG, "group gid: " + g.getGid() + " members after removing self: " + memberList.size());
                        
                        // A group matches only when every remaining member is in the selection:
                        // the first unselected member breaks to the next group, and reaching the
                        // last index means a full match. Example: selection ["1001"] and members
                        // {me, 1001} leave ["1001"]; index 0 is the last one, so that group is
                        // entered. If no member remains, the loop does not run and there is no
                        // match.
                        for (int m = 0; m < (memberList == null ? 0 : memberList.size()); m++) {
                            String memberUid = String.valueOf(memberList.get(m).getUid());
                            LogUtils.i(TAG, "Comparing group memberUid: " + memberUid + " with selectAccountList: " + selectAccountLst);
                            if (!selectAccountLst.contains(memberUid)) {
                                LogUtils.i(TAG, "Mismatch found. memberUid: " + memberUid + " not in selectAccountList.");
                                break;
                            } else if (m == memberList.size() - 1) {
                                LogUtils.i(TAG, "Found exact match! Group gid: " + g.getGid() + ". Directly entering group without creating.");
                                // The second argument false tells the view the group already
                                // existed; onAddGroupEvent passes true for a newly created one.
                                if (getView() != null) {
                                    //已存在与预创建群组同样的成员进行直接进入群
                                    getView().createGroupSuccess(g, false);
                                }
                                return;
                            }
                        }
                    }
                    } else {
                         LogUtils.i(TAG, "Group gid: " + g.getGid() + " memberCount mismatch. skip.");
                    }
                }
                LogUtils.i(TAG, "Finished checking all groups. No exact match found, proceeding to create new group.");
            } else {
                LogUtils.i(TAG, "groupList is null 直接创建！");
            }
        } else {
            LogUtils.i(TAG, "Conditions not met for duplicate check: selectAccountList.size = " + selectAccountLst.size());
        }
        
        // If any selected account is neither a known contact nor a bound network device, the array
        // comes back empty. An empty selection also ends up here and is reported as a failure.
        selectAccountList = checkMemberOk(selectAccountList);
        if (selectAccountList.length == 0) { //如果有任何一个账号仅存在于APP端，APP和DEV都不能发起创建成功。
            if (getView() != null) {
                getView().createGroupFail();
            }
            return;
        }
        // A true result only means the request was sent; the outcome arrives later through
        // onAddGroupEvent or onRequestResultEvent.
        boolean ret = SlTalkClient.instance().getGroupHelper().createNormalGroup(null, //频道名称为null
                null, //持久化数据为null
                selectAccountList);
        if (!ret) {
            if (getView() != null) {
                getView().createGroupFail();
            }
        }
    }

    //拉人和建群，依赖的成员账号必须都是“设备”(ET)或APP端共有的，因为这个才能通话。
    //有任何一个账号仅存于APP本地时返回空数组，不发送给通信库。
    private String[] checkMemberOk(String[] selectAccountList) {
        //首先判断是否存在账号相同的联系人，接着判断加速器设备中是否有相同账号的！
        DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
        List<DeviceModel> deviceModelList = new ArrayList<>();
        // Devices are read only when the DAO exists; otherwise only contacts can validate
        // accounts. This query runs on the calling thread.
        if (deviceDao != null) {
            deviceModelList = getNetTypeDeviceDataFromDB();
        }
        // An account passes when the account helper knows it as a user or when it equals a bound
        // network device's account; the first failure rejects the whole selection.
        for (String m : selectAccountList) {
            User u = SlTalkClient.instance().getAccountHelper().getUserByAccount(m);
            if (u == null) {
                if (!isNetDevices(m, deviceModelList)) {
                    //仅存在APP端的用户
                    return new String[0];
                }
            }
        }
        return selectAccountList;
    }

    /**
     * Linear scan for a device whose network record carries this exact account string; devices
     * without a network record never match.
     */
    private boolean isNetDevices(String m, List<DeviceModel> deviceDataFromDB) {
        boolean isNetDevice = false;
        for (DeviceModel deviceModel : deviceDataFromDB) {
            //process net device, have bound
            if (deviceModel.getNetDeviceModel() != null) {
                if (deviceModel.getNetDeviceModel().getAccount().equals(m)) {
                    isNetDevice = true;
                    break;
                }
            }
        }
        return isNetDevice;
    }

    public void addMemberToGroup() {
        String[] selectAccountList = getSelectedAccounts();
        selectAccountList = checkMemberOk(selectAccountList);
        if (selectAccountList.length == 0) {
            if (getView() != null) {
                getView().addMemberToGroupFail();
            }
            return;
        }
        // With no target group the add counts as failed. Otherwise a true result only means the
        // invite was sent, and success or failure arrives in onRequestResultEvent.
        if (group == null || !group.addMember(null, selectAccountList)) {
            if (getView() != null) {
                getView().addMemberToGroupFail();
            }
        }
    }

    /**
     * Builds one account string per selected entry at the same index: a contact's account, or the
     * account of a device's network record.
     */
    public String[] getSelectedAccounts() {
        String[] accountList = new String[this.selectMembers.size()];
        ItemSelectAdapterEntity iae = null;
        for (int i = 0; i < this.selectMembers.size(); i++) {
            iae = this.selectMembers.get(i);
            if (iae.getType() == 3) {
                if (iae.getData() instanceof User) {
                    accountList[i] = ((User) iae.getData()).getAccount();
                } else if (iae.getData() instanceof DeviceModel) {
                    DeviceModel deviceModel = (DeviceModel) iae.getData();
                    if (deviceModel.getNetDeviceModel() != null) {
                        accountList[i] = deviceModel.getNetDeviceModel().getAccount();
                    }
                }
            }
        }
        return accountList;
    }

    public void onAllContactListItemClick(ItemSelectAdapterEntity<Object> iae) { //联系人记录的选择点击事件
        // Header rows (type 1) are not selectable.
        if (iae.getType() == 1) { //分组项，忽略点击事件，不操作。
            return;
        }
        // Disabled entries are existing members and cannot be ticked or unticked; enabled ones
        // toggle, and selectMembers follows the new check state.
        if (iae.isEnable()) { //可选可取消的情况， 和 不可选(不可取消)的情况(已经是成员)。
            iae.setCheck(!iae.isCheck());
            if (getView() != null) {
                getView().dataRefreshed();
            }
            if (iae.isCheck()) {
                selectMembers.add(iae);
            } else {
                selectMembers.remove(iae);
            }
        }
    }

    public void handleSearchKey(String key) {
        // The key is matched as given against accounts, but against upper-cased names and their
        // joined pinyin, so name matches need an upper-case key. For example, the key "AN" matches
        // a user named "Anna" because "ANNA" contains it.
        Observable.just(key).compose(Transformer.subIoObMain()).map(k -> {
            // searchList is rebuilt on each search from the current adapterList, and the emitted
            // boolean tells the view whether anything matched.
            searchList.clear();
            for (ItemSelectAdapterEntity<Object> item : adapterList) {
                if (item.getType() == 1) {
                    continue;
                }
                Object sobj = item.getData();
                if (sobj instanceof User) {
                    User user = (User) sobj;
                    if (user.getAccount().contains(k) ||
                            (user.getName() != null && (user.getName().toUpperCase().contains(k) ||
                            Pinyin.toPinyin(user.getName(), "").toUpperCase().contains(k)))) {
                        searchList.add(item);
                    }
                } else if (sobj instanceof DeviceModel) {
                    DeviceModel deviceModel = (DeviceModel) sobj;
                    // Devices without a network record cannot be searched and are skipped.
                    if (null == deviceModel.getNetDeviceModel()) continue;

                    NetDeviceModel netDeviceModel = deviceModel.getNetDeviceModel();
                    if (netDeviceModel.getAccount().contains(k) ||
                            netDeviceModel.getNickname().toUpperCase().contains(k) ||
                            Pinyin.toPinyin(netDeviceModel.getNickname(), "").toUpperCase().contains(k)) {
                        searchList.add(item);
                    }
                }
            }
            return searchList.size() > 0;
        }).as(bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(b -> {
            if (getView() != null) {
                getView().onHandleSearchKeyComplete(b, key);
            }
        }, throwable -> Logger.e(TAG, "handleSearchKey", throwable));
    }

    @Override
    public void onCurrentGroupEvent(GroupEvent groupEvent) {

    }

    @Override
    public void onAddGroupEvent(GroupEvent groupEvent) {
        // Only normal groups created by the current user count as the result of createGroup; other
        // added groups are ignored.
        Group group = groupEvent.getTargetGroup();
        if ((group.getType() == Group.GROUP_NORMAL) && (SlTalkClient.groupCreatorIsMe(group))) {
            if (getView() != null) {
                getView().createGroupSuccess(group, true);
            }
        }
    }

    @Override
    public void onTransferGroupEvent(TransferGroupEvent transferGroupEvent) {

    }

    @Override
    public void onLeaveGroupEvent(GroupEvent groupEvent) {

    }

    @Override
    public void onGroupListEvent(GroupList groupList) {

    }

    @Override
    public void onContactListEvent(ContactList contactList) {

    }

    @Override
    public void onMemberListEvent(MemberList memberList) {

    }

    @Override
    public void onRequestResultEvent(RequestResultEvent requestResultEvent) {
        // Create-group acks report failure only, split into the count-limit case and any other
        // failure; success comes through onAddGroupEvent. Invite acks report both outcomes.
        if (requestResultEvent.getRequest() == ETStatusCode.Request.ET_RR_CreateGroupAck) {
            if (requestResultEvent.getRequestResultCode() != ETStatusCode.RequestResultCode.SUCCESS) {
                if (requestResultEvent.getRequestResultCode() == ETStatusCode.RequestResultCode.LIMIT) {
                    if (getView() != null) {
                        getView().createGroupFailWhenCountLimit();
                    }
                }else {
                    if (getView() != null) {
                        getView().createGroupFail();
                    }
                }
            }
        } else if (requestResultEvent.getRequest() == ETStatusCode.Request.ET_RR_InviteGroupAck) {
            if (requestResultEvent.getRequestResultCode() == ETStatusCode.RequestResultCode.SUCCESS) {
                if (getView() != null) {
                    getView().addMemberToGroupSuccess();
                }
            } else {
                if (getView() != null) {
                    getView().addMemberToGroupFail();
                }
            }
        }
    }

    @Override
    public void onSearchResultEvent(SearchResultEvent searchResultEvent) {
    }

    @Override
    public void onOnlineStatusChange(OnlineStatusEvent onlineStatusEvent) {

    }

    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent inviteGroupAckEvent) {
        // Acts only when some invitees failed. A result equal to the group-member limit code means
        // the group is full; any other result is reported as invitees reaching their own group
        // limit.
        if (inviteGroupAckEvent.getFailUsers() != null && inviteGroupAckEvent.getFailUsers().length != 0) {

            if (inviteGroupAckEvent.getResult() == FailUser.ErrorCode.LIMIT_G_U.value()) {
                LogUtils.d("群成员已满");
                if (getView() != null) {
                    //有人拉群拉不进去
                    getView().addMemberToGroupFailWhenGroupMemberCountUpperLimit(inviteGroupAckEvent.getFailUsers());
                }
            } else {
                LogUtils.d("有人失败了");
                if (getView() != null) {
                    //有人拉群拉不进去
                    getView().addMemberToGroupFailWhenMemberGroupCountUpperLimit(inviteGroupAckEvent.getFailUsers());
                }
            }
        }
    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent createGroupLimitAccountsEvent) {
        // Passes the accounts named by the event straight to the view.
        if (getView() != null) {
            getView().createGroupFailUserAccounts(createGroupLimitAccountsEvent.getAccounts());
        }
    }

    @Override
    public void onResultEvent(ResultEvent resultEvent) {

    }

    /**
     * The getters return the live lists, so the view sees later rebuilds and search results
     * without copying.
     */
    public ArrayList<ItemSelectAdapterEntity<Object>> getAdapterList() {
        return adapterList;
    }

    public ArrayList<ItemSelectAdapterEntity<Object>> getSearchList() {
        return searchList;
    }

    public ArrayList<ItemSelectAdapterEntity<Object>> getSelectMembers() {
        return selectMembers;
    }

    public HashMap<String, Integer> getSectionPosMap() {
        return sectionPosMap;
    }

    /**
     * Resolves a sender label: devices are matched by their network user id as a decimal string,
     * and contacts by account; with no match the input is returned unchanged. Example: "1001"
     * equals a device whose network user id is 1001, which gives that device's name.
     */
    public String getUserOrDeviceNameByAccount(String account){
        String receivedFrom = account;
        boolean isFromDevice = false;
        //先从加速器设备里面进行匹配
        for (DeviceModel deviceModel : deviceList){
            //匹配设备
            if (deviceModel.getNetDeviceModel() != null
                    && account.equals(String.valueOf(deviceModel.getNetDeviceModel().getUserId()))){
                receivedFrom = deviceModel.getName();
                isFromDevice = true;
                break;
            }
        }
        if (!isFromDevice){
            //如果不是设备，则去联系人列表里面进行匹配
            for (User contact : contactList){
                if (account.equals(contact.getAccount())){
                    receivedFrom = contact.getName();
                    break;
                }
            }
        }
        return receivedFrom;
    }
}
