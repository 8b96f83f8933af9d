/*
 * Mutable record for one user in the organisation directory, readable through public fields and
 * through matching getters and setters. Flag-like values are boxed Integers that stay null when
 * absent from the JSON. The ids and sortNum are primitives that default to 0. isMe compares userId
 * with the logged-in UID from PocAccountManager.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.core.manager.PocAccountManager;

class OrgUser {

    /**
     * Boxed, so null-check before unboxing. Compare with equals rather than ==, because == on two
     * Integer objects compares references once values leave the small cached range.
     */
    public Integer allowInvite;

    public Integer allowInvited;

    public Integer allowSendBroadcast;
    /**
     * 允許查看視頻
     */
    public Integer allowViewVideo;
    /**
     * 音频开关
     */
    public Integer audioEnabled;
    /**
     * 通话自动接听
     */
    public Integer autoAnswer;

    public String comNames;
    /**
     * 在线状态
     */
    public Integer onlineStatus;
    /**
     * 部门名称
     */
    public String orgName;
    /**
     * 父部门id
     */
    public long orgParentId;
    /**
     * 晃动
     */
    public Integer shake;
    /**
     * 用户账号
     */
    public String userAccount;
    /**
     * 用户所在组织ID
     */
    public long userCompanyId;
    public String userEmail;
    /**
     * 0 when the JSON omitted it, and isMe compares that 0 as is.
     */
    public long userId;
    public Integer userMonitorEnabled;
    public String userName;
    public String userPassword;
    public String userPhone;
    public Integer userType;
    /**
     * Primitive, unlike most of the other numbers, so a missing key and an explicit zero both read
     * as 0.
     */
    public int sortNum;

    /**
     * Gson uses this no-argument constructor, so every field starts at its Java default before the
     * JSON overwrites it.
     */
    public OrgUser() {
    }

    /**
     * True only on an exact match: userId 1024 with a current UID of 1024 gives true. With the
     * default 0 it matches only a UID of 0.
     */
    public boolean isMe(){
        return userId == PocAccountManager.instance().UID();
    }

    @Override
    public String toString() {
        // Prints every field except sortNum.
        return "OrgUser{" +
                "allowInvite=" + allowInvite +
                ", allowInvited=" + allowInvited +
                ", allowSendBroadcast=" + allowSendBroadcast +
                ", allowViewVideo=" + allowViewVideo +
                ", audioEnabled=" + audioEnabled +
                ", autoAnswer=" + autoAnswer +
                ", comNames='" + comNames + '\'' +
                ", onlineStatus=" + onlineStatus +
                ", orgName='" + orgName + '\'' +
                ", orgParentId=" + orgParentId +
                ", shake=" + shake +
                ", userAccount='" + userAccount + '\'' +
                ", userCompanyId=" + userCompanyId +
                ", userEmail='" + userEmail + '\'' +
                ", userId=" + userId +
                ", userMonitorEnabled=" + userMonitorEnabled +
                ", userName='" + userName + '\'' +
                ", userPassword='" + userPassword + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userType=" + userType +
                '}';
    }

    public Integer getAllowInvite() {
        return allowInvite;
    }

    public Integer getAllowInvited() {
        return allowInvited;
    }

    public Integer getAllowSendBroadcast() {
        return allowSendBroadcast;
    }

    public Integer getAllowViewVideo() {
        return allowViewVideo;
    }

    public Integer getAudioEnabled() {
        return audioEnabled;
    }

    public Integer getAutoAnswer() {
        return autoAnswer;
    }

    public String getComNames() {
        return comNames;
    }

    /**
     * Null means the key was absent, which is not the same as any numeric status.
     */
    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public long getOrgParentId() {
        return orgParentId;
    }

    public Integer getShake() {
        return shake;
    }

    /**
     * Returns 0 both when the value was zero and when it was missing.
     */
    public int getSortNum() {
        return sortNum;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public long getUserCompanyId() {
        return userCompanyId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public long getUserId() {
        return userId;
    }

    public Integer getUserMonitorEnabled() {
        return userMonitorEnabled;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setAllowInvite(Integer allowInvite) {
        this.allowInvite = allowInvite;
    }

    public void setAllowInvited(Integer allowInvited) {
        this.allowInvited = allowInvited;
    }

    public void setAllowSendBroadcast(Integer allowSendBroadcast) {
        this.allowSendBroadcast = allowSendBroadcast;
    }

    public void setAllowViewVideo(Integer allowViewVideo) {
        this.allowViewVideo = allowViewVideo;
    }

    public void setAudioEnabled(Integer audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setAutoAnswer(Integer autoAnswer) {
        this.autoAnswer = autoAnswer;
    }

    public void setComNames(String comNames) {
        this.comNames = comNames;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgParentId(long orgParentId) {
        this.orgParentId = orgParentId;
    }

    public void setShake(Integer shake) {
        this.shake = shake;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserCompanyId(long userCompanyId) {
        this.userCompanyId = userCompanyId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * Changing userId also changes what isMe returns.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserMonitorEnabled(Integer userMonitorEnabled) {
        this.userMonitorEnabled = userMonitorEnabled;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
