/*
 * Models one user as a serializable record whose fields mirror server data. Its instance methods
 * pass this user, or its uid, to the dispatch, account, speak, group and contact managers. Status
 * checks read local fields: blocked, paid, chat_enabled and online are plain ints tested against 0
 * or a named constant. Identity is the uid alone, so equals and hashCode let two copies of the
 * same user, fetched at different times, match in sets and maps.
 */
package com.ixlanex.et.model;

import android.text.TextUtils;

import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocDispatchManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.web.tob.method.UserTobMethod;

import java.io.Serializable;

public class User extends UserTobMethod implements Serializable {

    /**
     * 身份
     **/
    public static final int ROLE_NORMAL = 0;
    /**
     * Role codes for the role field; isDispatcher does not compare role with this value and asks
     * the dispatch manager instead.
     */
    public static final int ROLE_DISPATCHER = 3;

    /**
     * 在线状态
     **/
    public static final int ONLINE_STATUS_UNKNOWN = 0;
    /**
     * Codes for the public online field; online() is true only for ONLINE_STATUS_ONLINE, so
     * unknown, offline and logging-in all read as not online.
     */
    public static final int ONLINE_STATUS_OFFLINE = 1;
    public static final int ONLINE_STATUS_LOGINING = 2;
    public static final int ONLINE_STATUS_ONLINE = 3;


    private long uid;
    private String account;     //账号
    private String name;        //昵称
    private int role;
    private int priority;
    private int sex;
    private String avatar;
    /**
     * With these defaults a freshly built user counts as VIP (paid 1) and enabled (blocked 0)
     * until data sets otherwise; audio_enabled is read only by toString.
     */
    private int paid = 1;
    private int audio_enabled = 0;
    private int blocked = 0;

    private String email;
    private String phone;
    private String os;
    private String device_id;
    private String device_model;
    private String operator_;     // 这里不能叫做 operator
    private String no;//车牌号码
    private String imsi;
    private String iccid;


    /**
     * Set by callers through setSortNum; in this class only toString reads it.
     */
    private int sortNum;
    private UserConfigure userconfigure;
    private int chat_enabled;
    /**
     * Public and written directly by callers; holds one of the ONLINE_STATUS codes.
     */
    public int online;

    public User() {
    }

    /**
     * Leaves priority, sex, contact and device fields at their defaults; paid stays 1 and
     * chat_enabled 0, so isChatEnabled is false until setChat_enabled is called.
     */
    public User(long uid, String account, String name, int role, UserConfigure userconfigure, int blocked) {
        this.uid = uid;
        this.account = account;
        this.name = name;
        this.role = role;
        this.userconfigure = userconfigure;
        this.blocked = blocked;
    }

    /**
     * 禁用用户
     */
    public boolean disable(String reason, int type, int expiration) {
        // Forwards the reason, type and expiration unchanged together with this user; the result
        // is whatever the dispatch manager reports.
        return PocDispatchManager.get().disableUser(reason, type, expiration, this);
    }

    /**
     * 启用用户
     */
    public boolean enable() {
        return PocDispatchManager.get().enableUser(this);
    }

    /**
     * 是否启用
     */
    public boolean isEnable() {
        // Any nonzero blocked value, not just 1, counts as disabled.
        return blocked == 0;
    }

    /**
     * 赋权
     */
    public boolean chatEnable() {
        // Wraps the single uid in an array because the manager call takes a batch of user ids;
        // true grants chat rights.
        long[] userIds = {uid};
        return PocDispatchManager.get().setUsersChatEnabled(userIds, true);
    }

    /**
     * 禁权
     */
    public boolean chatDisable() {
        // Same one-element batch as chatEnable, with false to revoke.
        long[] userIds = {uid};
        return PocDispatchManager.get().setUsersChatEnabled(userIds, false);
    }

    /**
     * 在线状态
     */
    public boolean online() {
        return online == ONLINE_STATUS_ONLINE;
    }

    /**
     * 是否我自己
     */
    @Override
    public boolean isMe() {
        // Compares with the logged-in account's uid on each call, so the answer follows account
        // changes.
        return uid == PocAccountManager.instance().UID();
    }

    /**
     * 是否是VIP用户
     */
    public boolean isVipUser() {
        // Any nonzero paid counts as VIP, and paid starts at 1.
        return paid != 0;
    }

    /**
     * 是否正在讲话
     */
    public boolean iSpeaking() {
        return PocSpeakManager.instance().iSpeaking(uid);
    }

    /**
     * 获取账号
     */
    @Override
    public String getAccount() {
        return account;
    }

    /**
     * 获取昵称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取用户身份
     */
    public int getRole() {
        return role;
    }

    /**
     * 获取优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 获取性别
     */
    public int getSex() {
        return sex;
    }

    /**
     * 获取头像
     */
    public String getAvatar() {
        // A null or empty avatar becomes the string "0", so this getter never returns null.
        return TextUtils.isEmpty(avatar) ? "0" : avatar;
    }

    public int getBlocked() {
        return blocked;
    }

    /**
     * 获取用户ID
     */
    @Override
    public long getUid() {
        return uid;
    }

    /**
     * 获取该用户对应的用户配置
     */
    public UserConfigure getUserconfigure() {
        return userconfigure;
    }

    /**
     * 是否是调度员
     */
    public boolean isDispatcher() {
        return PocDispatchManager.get().isDispatcher(this);
    }

    /**
     * 设置账号
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 设置昵称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 该用户是否自己有权限
     */
    public boolean isChatEnabled() {
        // Nonzero means enabled, so a value of 2 also reads true.
        return chat_enabled == 0 ? false : true;
    }


    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getOs() {
        return os;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getOperator_() {
        return operator_;
    }

    public String getNo() {
        return no;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIccid() {
        return iccid;
    }

    public int getOnline() {
        return online;
    }

    public void setChat_enabled(int chat_enabled) {
        this.chat_enabled = chat_enabled;
    }

    public int getChat_enabled() {
        return chat_enabled;
    }


    /**
     * 获取自己和此用户共同的群组
     */
    public GroupList getCommonGroupList() {
        return PocGroupManager.instance().getGroups(this);
    }


    @Override
    public boolean equals(Object obj) {
        // Any User with the same uid is equal, whatever its name, account or status; other objects
        // fall back to the superclass equals.
        if (null != obj && obj instanceof User) {
            User user = (User) obj;
            return user.getUid() == this.uid;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit uid into an int the way Long.hashCode does, matching equals on uid. For
        // example, uid 5 gives 5, and uid 4294967296 gives 1.
        return (int) (uid ^ (uid >>> 32));
    }

    @Override
    public String getUserNotes() {
        // Contact notes and membership are kept by the contact manager and keyed by this user;
        // these four overrides only forward to it.
        return ContactManager.instance().getUserNoteName(this);
    }

    @Override
    public boolean setUserNotes(String notes) {
        return ContactManager.instance().setUserNotes(this, notes);
    }

    @Override
    public boolean addContact(String greetings) {
        return ContactManager.instance().addContact(greetings, this);
    }

    @Override
    public boolean removeContact() {
        return ContactManager.instance().removeContact(this);
    }

    @Override
    public String toString() {
        // Prints every field, using the raw avatar rather than the "0" default from getAvatar;
        // userconfigure is printed through its own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("User{");
        sb.append("online=").append(online);
        sb.append(", uid=").append(uid);
        sb.append(", account='").append(account).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", role=").append(role);
        sb.append(", priority=").append(priority);
        sb.append(", sex=").append(sex);
        sb.append(", avatar='").append(avatar).append('\'');
        sb.append(", paid=").append(paid);
        sb.append(", audio_enabled=").append(audio_enabled);
        sb.append(", blocked=").append(blocked);
        sb.append(", email='").append(email).append('\'');
        sb.append(", phone='").append(phone).append('\'');
        sb.append(", os='").append(os).append('\'');
        sb.append(", device_id='").append(device_id).append('\'');
        sb.append(", device_model='").append(device_model).append('\'');
        sb.append(", operator_='").append(operator_).append('\'');
        sb.append(", no='").append(no).append('\'');
        sb.append(", imsi='").append(imsi).append('\'');
        sb.append(", iccid='").append(iccid).append('\'');
        sb.append(", sortNum=").append(sortNum);
        sb.append(", userconfigure=").append(userconfigure);
        sb.append(", chat_enabled=").append(chat_enabled);
        sb.append('}');
        return sb.toString();
    }
}
