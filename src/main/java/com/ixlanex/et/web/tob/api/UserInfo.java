/*
 * Plain data holder for one user record, used as the element type of the batchPasswordReset
 * response list; it only stores and returns values.
 */
package com.ixlanex.et.web.tob.api;

/**
 * Every field is a boxed Integer or String, so a value that is never set stays null, and unboxing
 * it, as in int id = info.getUserId(), throws NullPointerException.
 */
public class UserInfo {
    /**
     * Flag-like fields are Integer rather than boolean, so any number the producer supplies is
     * kept without range checks.
     */
    private Integer allowInvite;

    private Integer allowInvited;

    private Integer allowSendBroadcast;

    private Integer allowViewVideo;

    private Integer audioEnabled;

    private Integer autoAnswer;

    /**
     * comNames and orgName are single strings; nothing here splits or parses them.
     */
    private String comNames;

    private String orgName;

    private Integer orgParentId;

    private Integer shake;

    private String userAccount;

    private Integer userCompanyId;

    private String userEmail;

    /**
     * Integer here, while UserAPI and UserServiceAPI take user ids as int or long; passing
     * getUserId() on unboxes and then widens, so a null throws before any request is built.
     */
    private Integer userId;

    private Integer userMonitorEnabled;

    private String userName;

    /**
     * Stored like any other string; the class does not alter it.
     */
    private String userPassword;

    private String userPhone;

    private Integer userType;

    /**
     * Getters return the stored value directly and never replace null with a default.
     */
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

    public String getOrgName() {
        return orgName;
    }

    public Integer getOrgParentId() {
        return orgParentId;
    }

    public Integer getShake() {
        return shake;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Integer getUserCompanyId() {
        return userCompanyId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public Integer getUserId() {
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

    /**
     * Setters assign without validation, so they accept null and any number.
     */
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

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgParentId(Integer orgParentId) {
        this.orgParentId = orgParentId;
    }

    public void setShake(Integer shake) {
        this.shake = shake;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserCompanyId(Integer userCompanyId) {
        this.userCompanyId = userCompanyId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(Integer userId) {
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

    /**
     * The class defines no equals or hashCode, so two records with identical values still compare
     * unequal.
     */
    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
