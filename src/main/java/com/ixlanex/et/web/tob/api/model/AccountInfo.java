/*
 * Holds one user's account profile read from JSON, where @SerializedName maps server keys such as
 * userId and userType onto shorter field names. Permission-style flags are kept as raw strings and
 * never parsed here. banned is an int that isBanned turns into a boolean. isMe defers to the
 * PocAccountManager singleton, so its answer depends on that manager's state rather than on this
 * object alone.
 */
package com.ixlanex.et.web.tob.api.model;

import com.google.gson.annotations.SerializedName;
import com.ixlanex.et.core.manager.PocAccountManager;

import java.io.Serializable;

public class AccountInfo implements Serializable {

   private String allowInvite;
   private String allowInvited;
   private String allowSendBroadcast;
   private String allowViewVideo;
   private String audioEnabled;
   private String autoAnswer;
   /**
    * The key orgParentId lands in orgID; the JSON key and the field name differ, so search for
    * both when tracing this value.
    */
   @SerializedName("orgParentId")
   private long orgID;
   @SerializedName("userId")
   private long uid;
   @SerializedName("userType")
   private int role;
   @SerializedName("userPhone")
   private String phone;
   @SerializedName("userEmail")
   private String email;
   @SerializedName("userName")
   private String name;
   @SerializedName("userPassword")
   private String userPassword;
   @SerializedName("userAccount")
   private String account;
   /**
    * userCompanyId and companyId are two separate keys, kept in companyID and companyId, whose
    * field names differ only in case; getCompanyID and setCompanyID touch the userCompanyId value.
    */
   @SerializedName("userCompanyId")
   private String companyID;
   @SerializedName("companyId")
   private String companyId;
   @SerializedName("companyLogo")
   private String companyLogo;
   @SerializedName("companyName")
   private String companyName;
   @SerializedName("orgName")
   private String orgName;
   /**
    * Stored as a primitive long, so a missing user_DefaultChatGroup key leaves 0, which callers
    * cannot tell apart from a real 0.
    */
   @SerializedName(value = "user_DefaultChatGroup")
   private long defaultGroup;
   @SerializedName(value = "comNames")
   private String companyPath;
   @SerializedName(value = "userMonitorEnabled")
   private String user_monitor_enabled;

   @SerializedName("shake")
   private String shake;
   /**
    * Starts at 0, so a response without banned reads as not banned, given Gson uses the implicit
    * no-arg constructor that applies this initializer.
    */
   @SerializedName(value = "banned")
   private int banned = 0;
   private String onlineStatus;

   public String getAccount() {
      return account;
   }

   public String getAllowInvite() {
      return allowInvite;
   }

   public String getAllowInvited() {
      return allowInvited;
   }

   public String getAllowSendBroadcast() {
      return allowSendBroadcast;
   }

   public String getAllowViewVideo() {
      return allowViewVideo;
   }

   public String getAudioEnabled() {
      return audioEnabled;
   }

   public String getAutoAnswer() {
      return autoAnswer;
   }

   public int getBanned() {
      return banned;
   }

   public String getCompanyID() {
      return companyID;
   }

   public String getCompanyLogo() {
      return companyLogo;
   }

   public String getCompanyName() {
      return companyName;
   }

   public String getCompanyPath() {
      return companyPath;
   }

   public long getDefaultGroup() {
      return defaultGroup;
   }

   public String getEmail() {
      return email;
   }

   public String getName() {
      return name;
   }

   public String getOnlineStatus() {
      return onlineStatus;
   }

   public long getOrgID() {
      return orgID;
   }

   public String getOrgName() {
      return orgName;
   }

   public String getPhone() {
      return phone;
   }

   public int getRole() {
      return role;
   }

   public String getShake() {
      return shake;
   }

   public long getUid() {
      return uid;
   }

   public String getUserPassword() {
      return userPassword;
   }

   public String getUser_monitor_enabled() {
      return user_monitor_enabled;
   }

   /**
    * Only the exact value 1 counts as banned, so 0, 2 or any negative value returns false; for
    * example banned=1 gives true and banned=2 gives false.
    */
   public boolean isBanned() {
      return banned == 1;
   }

   /**
    * Asks the account manager about uid on every call, so the result can change when the manager's
    * state changes even though this object does not.
    */
   public boolean isMe() {
      return PocAccountManager.instance().isMe(uid);
   }

   public void setAccount(String account) {
      this.account = account;
   }

   public void setAllowInvite(String allowInvite) {
      this.allowInvite = allowInvite;
   }

   public void setAllowInvited(String allowInvited) {
      this.allowInvited = allowInvited;
   }

   public void setAllowSendBroadcast(String allowSendBroadcast) {
      this.allowSendBroadcast = allowSendBroadcast;
   }

   public void setAllowViewVideo(String allowViewVideo) {
      this.allowViewVideo = allowViewVideo;
   }

   public void setAudioEnabled(String audioEnabled) {
      this.audioEnabled = audioEnabled;
   }

   public void setAutoAnswer(String autoAnswer) {
      this.autoAnswer = autoAnswer;
   }

   public void setCompanyID(String companyID) {
      this.companyID = companyID;
   }

   public void setCompanyLogo(String companyLogo) {
      this.companyLogo = companyLogo;
   }

   public void setCompanyName(String companyName) {
      this.companyName = companyName;
   }

   public void setCompanyPath(String companyPath) {
      this.companyPath = companyPath;
   }

   public void setDefaultGroup(long defaultGroup) {
      this.defaultGroup = defaultGroup;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setOnlineStatus(String onlineStatus) {
      this.onlineStatus = onlineStatus;
   }

   public void setOrgID(long orgID) {
      this.orgID = orgID;
   }

   public void setOrgName(String orgName) {
      this.orgName = orgName;
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   public void setRole(int role) {
      this.role = role;
   }

   public void setShake(String shake) {
      this.shake = shake;
   }

   public void setUid(long uid) {
      this.uid = uid;
   }

   public void setUserPassword(String userPassword) {
      this.userPassword = userPassword;
   }

   public void setUser_monitor_enabled(String user_monitor_enabled) {
      this.user_monitor_enabled = user_monitor_enabled;
   }

   /**
    * Prints fields in declaration order, quoting string values, so a null string shows as 'null'
    * inside quotes.
    */
   @Override
   public String toString() {
      return "AccountInfo{" +
            "allowInvite='" + allowInvite + '\'' +
            ", allowInvited='" + allowInvited + '\'' +
            ", allowSendBroadcast='" + allowSendBroadcast + '\'' +
            ", allowViewVideo='" + allowViewVideo + '\'' +
            ", audioEnabled='" + audioEnabled + '\'' +
            ", autoAnswer='" + autoAnswer + '\'' +
            ", orgID=" + orgID +
            ", uid=" + uid +
            ", role=" + role +
            ", phone='" + phone + '\'' +
            ", email='" + email + '\'' +
            ", name='" + name + '\'' +
            ", userPassword='" + userPassword + '\'' +
            ", account='" + account + '\'' +
            ", companyID='" + companyID + '\'' +
            ", companyName='" + companyName + '\'' +
            ", orgName='" + orgName + '\'' +
            ", defaultGroup=" + defaultGroup +
            ", companyPath='" + companyPath + '\'' +
            ", user_monitor_enabled='" + user_monitor_enabled + '\'' +
            ", shake='" + shake + '\'' +
            ", banned=" + banned +
            ", onlineStatus='" + onlineStatus + '\'' +
            '}';
   }
}
