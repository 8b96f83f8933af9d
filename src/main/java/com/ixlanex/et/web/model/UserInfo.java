/*
 * Holds one user's account record as plain fields with getters and setters. It extends
 * UserInfoMethod, and five getters (account, login type, phone number, platform id, password)
 * override methods declared there, so superclass code reads these fields through them. toString
 * writes every field into one line in a fixed order that differs from the declaration order.
 */
package com.ixlanex.et.web.model;

import com.ixlanex.et.model.StringBuilderHelper;
import com.ixlanex.et.web.tob.method.UserInfoMethod;

import java.io.Serializable;

public class UserInfo extends UserInfoMethod implements Serializable {
    private String account;
    private String avatar;
    private long bannedEndTime;
    private String bannedReason;
    private long curTime;
    private long expire;
    private int failNum;
    private int isOriginalPwd;
    private int isTest;
    private int lockAccountCount;
    /**
     * lockTime is a String, while the other time-like fields here are long; it is stored and
     * returned as given, with no parsing.
     */
    private String lockTime;
    private int loginType;
    private String name;
    private String phoneNum;
    private int platformId;
    private String pwd;
    private int pwdExpireDays;
    private long pwdUpTime;
    private int pwdWnDays;
    private int sex;
    private int sourceType;
    private String subType;
    private long uid;

    /**
     * Order runs from uid to pwdExpireDays, not declaration order. String fields are wrapped in
     * single quotes and numbers are not, and a null string field prints as the text null inside
     * the quotes, for example name='null'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserInfo{");
        sb.append("uid=");
        sb.append(this.uid);
        sb.append(", account='");
        sb.append(this.account);
        sb.append('\'');
        sb.append(", name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append(", pwd='");
        sb.append(this.pwd);
        sb.append('\'');
        sb.append(", phoneNum='");
        sb.append(this.phoneNum);
        sb.append('\'');
        sb.append(", expire=");
        sb.append(this.expire);
        sb.append(", avatar='");
        sb.append(this.avatar);
        sb.append('\'');
        sb.append(", sex=");
        sb.append(this.sex);
        sb.append(", isOriginalPwd=");
        sb.append(this.isOriginalPwd);
        sb.append(", lockAccountCount=");
        sb.append(this.lockAccountCount);
        sb.append(", subType='");
        sb.append(this.subType);
        sb.append('\'');
        sb.append(", failNum=");
        sb.append(this.failNum);
        sb.append(", lockTime='");
        sb.append(this.lockTime);
        sb.append('\'');
        sb.append(", isTest=");
        sb.append(this.isTest);
        sb.append(", bannedEndTime=");
        sb.append(this.bannedEndTime);
        sb.append(", bannedReason='");
        sb.append(this.bannedReason);
        sb.append('\'');
        sb.append(", loginType=");
        sb.append(this.loginType);
        sb.append(", sourceType=");
        sb.append(this.sourceType);
        sb.append(", platformId=");
        sb.append(this.platformId);
        sb.append(", pwdUpTime=");
        sb.append(this.pwdUpTime);
        sb.append(", curTime=");
        sb.append(this.curTime);
        sb.append(", pwdWnDays=");
        sb.append(this.pwdWnDays);
        // Only the label is appended here; the next call must supply the pwdExpireDays value and
        // the closing brace, or the output ends with a bare label.
        sb.append(", pwdExpireDays=");
        // The last field and the closing brace go through StringBuilderHelper.appendAndToString
        // instead of another plain append.
        return StringBuilderHelper.appendAndToString(sb, this.pwdExpireDays, '}');
    }

    /**
     * Overrides a UserInfoMethod method, so any superclass logic that reads the account gets this
     * field; changing this return changes that logic too.
     */
    @Override
    public String getAccount() {
        return this.account;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getBannedEndTime() {
        return this.bannedEndTime;
    }

    public String getBannedReason() {
        return this.bannedReason;
    }

    public long getCurTime() {
        return this.curTime;
    }

    public long getExpire() {
        return this.expire;
    }

    public int getFailNum() {
        return this.failNum;
    }

    public int getIsOriginalPwd() {
        return this.isOriginalPwd;
    }

    public int getIsTest() {
        return this.isTest;
    }

    public int getLockAccountCount() {
        return this.lockAccountCount;
    }

    public String getLockTime() {
        return this.lockTime;
    }

    /**
     * Also an override, so superclass code sees this stored login type.
     */
    @Override
    public int getLoginType() {
        return this.loginType;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Overrides the superclass getter; superclass code reads this stored phone number unchanged.
     */
    @Override
    public String getPhoneNum() {
        return this.phoneNum;
    }

    /**
     * Overridden so superclass code receives this platform id.
     */
    @Override
    public int getPlatformId() {
        return this.platformId;
    }

    /**
     * Overridden so superclass code receives the stored password field as set.
     */
    @Override
    public String getPwd() {
        return this.pwd;
    }

    public int getPwdExpireDays() {
        return this.pwdExpireDays;
    }

    public long getPwdUpTime() {
        return this.pwdUpTime;
    }

    public int getPwdWnDays() {
        return this.pwdWnDays;
    }

    public int getSex() {
        return this.sex;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public String getSubType() {
        return this.subType;
    }

    public long getUid() {
        return this.uid;
    }

    /**
     * Every setter assigns directly with no validation or null check, so null strings, negative
     * counts and any long times are kept exactly as passed.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBannedEndTime(long bannedEndTime) {
        this.bannedEndTime = bannedEndTime;
    }

    public void setBannedReason(String bannedReason) {
        this.bannedReason = bannedReason;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public void setIsOriginalPwd(int isOriginalPwd) {
        this.isOriginalPwd = isOriginalPwd;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public void setLockAccountCount(int lockAccountCount) {
        this.lockAccountCount = lockAccountCount;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPwdExpireDays(int pwdExpireDays) {
        this.pwdExpireDays = pwdExpireDays;
    }

    public void setPwdUpTime(long pwdUpTime) {
        this.pwdUpTime = pwdUpTime;
    }

    public void setPwdWnDays(int pwdWnDays) {
        this.pwdWnDays = pwdWnDays;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * uid is a long, so ids beyond the int range are stored without truncation.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }
}
