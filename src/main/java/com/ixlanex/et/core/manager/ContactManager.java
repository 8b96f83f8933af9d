/*
 * Singleton front end for contacts. Requests such as adding, removing, searching, answering
 * invitations and setting notes go to CoreEngine, and a status code at or above
 * ETStatusCode.SUCCESS counts as success. Reads are served from the CacheManager cache. The
 * onNotify and on...Result methods take results from outside this class, update CacheManager and
 * publish EventBus events for subscribers. loadAll sends the initial queries for contacts, notes,
 * invitations and users.
 */
package com.ixlanex.et.core.manager;

import android.text.TextUtils;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.sl.model.IContactApplication;
import com.ixlanex.et.core.sl.model.IContactInvitation;
import com.ixlanex.et.model.ContactInvitation;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Notes;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;
import com.ixlanex.et.utils.ModelUtils;
import com.ixlanex.et.utils.MyLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactManager {

    private static final String TAG = ContactManager.class.getSimpleName();
    private List<ContactInvitation> invitations;

    // 隐藏构造器
    private ContactManager() { }

    /**
     * The first caller creates the instance under the class lock; every later caller gets the same
     * object.
     */
    public static ContactManager instance() {

        if (null == mInstance) {
            synchronized (ContactManager.class) {
                if (null == mInstance) { mInstance = new ContactManager(); }
            }
        }

        return mInstance;
    }

    /**
     * Converts the users to account strings through ModelUtils and reuses the String overload, so
     * its null check and status handling apply here too.
     */
    public boolean addContact(String msg, User... users) {
        return addContact(msg, ModelUtils.UsersToAccountArray(users));
    }

    public boolean addContact(final String msg, final String... accounts) {
        if (accounts == null) {
            MyLog.w(TAG, "addContact: break by <users> is null...");
            return false;
        }
        // msg is passed to the engine as given; only the status code decides the boolean result.
        boolean isS = CoreEngine.makeContacts(accounts, msg) >= ETStatusCode.SUCCESS;

        MyLog.d(TAG, String.format("addContact: size=[%s] msg=[%s] result=[%s]", accounts.length, msg, isS));

        return isS;
    }

    /**
     * Converts the invitations to ids through ModelUtils and delegates, so a null id array from
     * the conversion gives false.
     */
    public boolean deleteContactInvition(ContactInvitation... invitations) {

        return deleteContactInvitionByIDS(ModelUtils.ContactInvitationToIDArray(invitations));
    }

    public boolean deleteContactInvitionByIDS(long... ids) {

        if (ids == null) {
            MyLog.w(TAG, "deleteContactInvition: break by <invitations> is null...");
            return false;
        }

        boolean result = CoreEngine.deleteContactInvition(ids) >= ETStatusCode.SUCCESS;
        MyLog.d(TAG, "deleteContactInvition: size=" + ids.length + " result=" + result);

        return result;
    }

    /**
     * This getter and the ones below read only from CacheManager and send no engine request, so
     * they return whatever the cache holds at the time.
     */
    public List<User> getAllUser() {
        return CacheManager.instance().getAllUser();
    }

    /**
     * 获取联系人申请列表
     */
    public List<IContactApplication> getContactApplications() {

        return CacheManager.instance().getContactApplicationList();
    }

    public List<IContactInvitation> getContactInvitations() {
        return CacheManager.instance().getContactInvitations();
    }

    public void readContactInvitations() {
        CacheManager.instance().readContactInvitations();
    }

    public List<IContactInvitation> getContactInvitationsList() {

        return CacheManager.instance().getContactInvitationList();
    }

    public ContactList getContactList() {
        return CacheManager.instance().getContactList();
    }

    public void getPhoneContactList() {
    }

    public User getUser(long userId) {
        MyLog.e(TAG,"20260114getGroupByGid-getUser");
        return CacheManager.instance().getUser(userId);
    }

    public String getUserNoteName(User user) {
        return CacheManager.instance().getUserNotes(user);
    }

    public User[] getUsers(long... uids) {
        return CacheManager.instance().getUsers(uids);
    }

    public boolean isContact(User user) {
        if (user == null) {
            MyLog.w(TAG, "isContact: break by <user> is null...");
            return false;
        }
        return CacheManager.instance().isContact(user);
    }

    public boolean isContact(String account) {
        return CacheManager.instance().isContact(account);
    }

    /**
     * 初始化联系人信息
     */
    public void loadAll() {

        // 查询联系人
        queryContacts();
        // The return codes of these queries are ignored here, so a failed query does not stop the
        // ones after it.
        queryUserNotes();
        queryContactInvition(0);
        CoreEngine.queryUsers();
    }

    /**
     * Invitation changes only update the cache; unlike contact changes, no event is posted here.
     */
    public void onContactInvitationChanged(ContactInvitation[] invitations, long[] removed) {

        CacheManager.instance().onContactInvitationChanged(invitations, removed);
    }

    /**
     * 联系人变化通知
     *
     * @param changed 变化的联系人
     * @param removed 被移除的联系人
     */
    public void onNotifyContactChanged(User[] changed, long[] removed) {

        MyLog.d(TAG,
                String.format("onNotifyContactChanged: changed.size=[%s] removed.size=[%s]",
                        changed != null ? changed.length : "null",
                        removed != null ? removed.length : "null"));

        // The sticky post happens only when CacheManager reports an update. EventBus keeps a
        // sticky event, so subscribers that register later still receive the latest list. The list
        // is logged either way.
        if (CacheManager.instance().updateContactList(changed, removed)) {
            EventBus.getDefault().postSticky(CacheManager.instance().getContactList());
        }
        else {
            MyLog.w(TAG, "onNotifyContactChanged: ");
        }
        ModelUtils.log(CacheManager.instance().getContactList(), "log.contactlist");
    }

    /**
     * A null user means there was no match, and the event then carries a fixed message meaning "no
     * user found" instead of a user.
     */
    public void onNotifySearchAccountResult(User user) {
        if (user != null) {
            EventBus.getDefault().post(new SearchResultEvent(user));
        }
        else {
            EventBus.getDefault().post(new SearchResultEvent("没有搜索到用户"));
        }
    }

    public void onSetUserNotesResult(int result, long[] uid) {

        CacheManager.instance().onSetUserNotesResult(result, uid);
    }

    public void onUserNotesUpdate(Notes... notes) {

        CacheManager.instance().onUserNotesUpdate(notes);
    }

    public boolean queryContactInvition(long invite_id) {
        return CoreEngine.queryContactInvition(invite_id) >= ETStatusCode.SUCCESS;
    }

    /**
     * 查询联系人列表
     */
    public boolean queryContacts() {
        return CoreEngine.queryContacts() >= ETStatusCode.SUCCESS;
    }

    /**
     * 查询联系人备注
     */
    public boolean queryUserNotes() {

        return CoreEngine.queryUserNotes() >= ETStatusCode.SUCCESS;
    }

    /**
     * Account strings come from ModelUtils, and when the conversion yields null the method warns
     * and returns false without calling the engine.
     */
    public boolean removeContact(User... users) {

        final String[] accounts = ModelUtils.UsersToAccountArray(users);

        if (accounts == null) {
            MyLog.w(TAG, "removeContact: break by <users> is null...");
            return false;
        }

        boolean result = CoreEngine.removeContacts(accounts) >= ETStatusCode.SUCCESS;

        MyLog.d(TAG, String.format("removeContact: size=[%s] result=[%s]", users.length, result));

        return result;
    }

    /**
     * 响应联系人申请
     *
     * @param invitation 邀请事件
     * @param agree 是否同意
     */
    public boolean responseContact(ContactInvitation invitation, boolean agree) {

        if (invitation == null) {
            MyLog.w(TAG, "responseContact: break by <invitation> is null");
            return false;
        }

        // Only the invitation's invite_id is sent, together with the agree flag.
        boolean result = CoreEngine.responseContact(invitation.invite_id, agree) >= ETStatusCode.SUCCESS;

        MyLog.d(TAG, "responseContact: invitation=[" + invitation + "] result=" + result);

        return result;
    }

    public boolean searchAccount(String account) {
        // TextUtils.isEmpty treats null and "" alike, so both return false without calling the
        // engine.
        if (TextUtils.isEmpty(account)) {
            MyLog.w(TAG, "searchAccount: break by <account> is null");
            return false;
        }
        boolean result = CoreEngine.searchAccount(account) >= ETStatusCode.SUCCESS;

        MyLog.d(TAG, "searchAccount: result = " + result);

        return result;
    }

    /**
     * 设置用户的备注
     *
     * @param user 用户
     * @param name 备注名
     */
    public boolean setUserNotes(User user, final String name) {

        // Every path posts a CONTACT_REMARK ResultEvent, so subscribers learn of failures too: a
        // null user posts false with a message, and otherwise the engine result is posted.
        boolean result = false;

        // 察看传参
        if (user == null) {

            MyLog.w(TAG, "setUserNotes: break by <user> is null...");
            EventBus.getDefault()
                    .post(new ResultEvent(ResultEvent.TYPE.CONTACT_REMARK, result).setMsg("<user> is null..."));

            return false;
        }

        final long[] uid = ModelUtils.UsersToUidArray(user);

        // The name is staged in CacheManager before the engine call, so it is recorded even if the
        // call is rejected; the cached note itself is updated only on success.
        CacheManager.instance().addPrepUserNotes(user, name);

        // The one-element name array lines up by position with the uid array for this user.
        result = CoreEngine.setUserNotes(uid, new String[] { name }) >= ETStatusCode.SUCCESS;

        MyLog.d(TAG,
                String.format("setUserNotes:user.id=%s user.name[%s]->[%s] result=[%s]",
                        user.getUid(),
                        user.getName(),
                        name,
                        result));

        if (result) {
            CacheManager.instance().updateUserNotes(user.getUid(), name);
        }

        EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.CONTACT_REMARK, result));

        return result;
    }

    /**
     * 更新用户信息
     *
     * @param users 用户
     */
    public void updateUser(User... users) {
        MyLog.e(TAG,"20260114getGroupByGid-updateUser");
        // Changed user records go only to the cache; no event is posted here.
        CacheManager.instance().updateUser(users);
    }

    /**
     * Holds the lazily created singleton; it is set inside instance().
     */
    private static ContactManager mInstance;
    private static volatile boolean synchPhoneContactRunning;

    private static final String[] PHONES_PROJECTION = new String[] {
            "display_name",
            "data1",
            "photo_id",
            "contact_id"
    };
}
