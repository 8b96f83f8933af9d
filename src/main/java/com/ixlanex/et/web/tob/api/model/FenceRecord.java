/*
 * Carries one record tied to an efId, holding two nullable timestamps and user positions in three
 * coordinate systems side by side, each with a uN counterpart pair. The object only stores values
 * and does no conversion between the systems. With no @SerializedName, a name-based JSON mapper
 * expects keys spelled exactly as these fields, including the mixed forms ulat84, ulatBd and
 * uLatGcj.
 */
package com.ixlanex.et.web.tob.api.model;

import java.io.Serializable;

public class FenceRecord implements Serializable {

   /**
    * alarmTime and relieveAlarmTime are boxed Long, so either may be null; unboxing one into a
    * long throws NullPointerException, while toString simply prints null.
    */
   private Long alarmTime;
   private int efId;
   private String efName;
   private int id;
   private Long relieveAlarmTime;
   private int type;
   /**
    * uid is a String here, while FenceUser keeps uid as an int, so matching these records to fence
    * users needs an explicit conversion such as Integer.parseInt or String.valueOf.
    */
   private String uid;
   //WGS84坐标系
   private double ulat84;
   /**
    * 百度坐标系
    */
   private double ulatBd;
   private String userName;
   //GCJ-02坐标系
   private double uLatGcj;
   //WGS84坐标系
   private double uLon84;
   /**
    * 百度坐标系
    */
   private double uLonBd;

   //GCJ-02坐标系
   private double uLonGcj;
   //WGS84坐标系
   private double uNLat84;
   /**
    * 百度坐标系
    */
   private double uNLatBd;
   //GCJ-02坐标系
   private double uNLatGcj;
   //WGS84坐标系
   private double uNLon84;
   /**
    * The Bd suffix pairs this longitude with uNLatBd, as the other suffixes pair the 84 and Gcj
    * values.
    */
   private double uNLonBd;
   //GCJ-02坐标系
   private double uNLonGcj;

   /**
    * Labels the output AlarmRecord rather than the class name, so log searches must use that
    * prefix; each pair prints longitude before latitude.
    */
   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("AlarmRecord{");
      sb.append("id=").append(id);
      sb.append(", efId=").append(efId);
      sb.append(", efName='").append(efName).append('\'');
      sb.append(", uid='").append(uid).append('\'');
      sb.append(", userName='").append(userName).append('\'');
      sb.append(", alarmTime=").append(alarmTime);
      sb.append(", relieveAlarmTime=").append(relieveAlarmTime);
      sb.append(", uLonBd=").append(uLonBd);
      sb.append(", ulatBd=").append(ulatBd);
      sb.append(", uLon84=").append(uLon84);
      sb.append(", ulat84=").append(ulat84);
      sb.append(", uLonGcj=").append(uLonGcj);
      sb.append(", uLatGcj=").append(uLatGcj);
      sb.append(", uNLonBd=").append(uNLonBd);
      sb.append(", uNLatBd=").append(uNLatBd);
      sb.append(", uNLon84=").append(uNLon84);
      sb.append(", uNLat84=").append(uNLat84);
      sb.append(", uNLonGcj=").append(uNLonGcj);
      sb.append(", uNLatGcj=").append(uNLatGcj);
      sb.append(", type=").append(type);
      sb.append('}');
      return sb.toString();
   }

   public Long getAlarmTime() {
      return alarmTime;
   }

   public int getEfId() {
      return efId;
   }

   public String getEfName() {
      return efName;
   }

   public int getId() {
      return id;
   }

   public Long getRelieveAlarmTime() {
      return relieveAlarmTime;
   }

   public int getType() {
      return type;
   }

   public String getUid() {
      return uid;
   }

   /**
    * getUlat84 and getUlatBd keep the lower-case l of their fields, so the latitude accessors are
    * spelled differently across the three systems.
    */
   public double getUlat84() {
      return ulat84;
   }

   public double getUlatBd() {
      return ulatBd;
   }

   public String getUserName() {
      return userName;
   }

   /**
    * Accessors for fields whose second letter is upper case keep the lower-case u, as in
    * getuLatGcj; that is the JavaBeans spelling whose property name resolves to uLatGcj, which
    * name-based tools rely on.
    */
   public double getuLatGcj() {
      return uLatGcj;
   }

   public double getuLon84() {
      return uLon84;
   }

   public double getuLonBd() {
      return uLonBd;
   }

   public double getuLonGcj() {
      return uLonGcj;
   }

   public double getuNLat84() {
      return uNLat84;
   }

   public double getuNLatBd() {
      return uNLatBd;
   }

   public double getuNLatGcj() {
      return uNLatGcj;
   }

   public double getuNLon84() {
      return uNLon84;
   }

   public double getuNLonBd() {
      return uNLonBd;
   }

   public double getuNLonGcj() {
      return uNLonGcj;
   }

   public void setAlarmTime(Long alarmTime) {
      this.alarmTime = alarmTime;
   }

   public void setEfId(int efId) {
      this.efId = efId;
   }

   public void setEfName(String efName) {
      this.efName = efName;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setRelieveAlarmTime(Long relieveAlarmTime) {
      this.relieveAlarmTime = relieveAlarmTime;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setUid(String uid) {
      this.uid = uid;
   }

   public void setUlat84(double ulat84) {
      this.ulat84 = ulat84;
   }

   public void setUlatBd(double ulatBd) {
      this.ulatBd = ulatBd;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public void setuLatGcj(double uLatGcj) {
      this.uLatGcj = uLatGcj;
   }

   public void setuLon84(double uLon84) {
      this.uLon84 = uLon84;
   }

   public void setuLonBd(double uLonBd) {
      this.uLonBd = uLonBd;
   }

   public void setuLonGcj(double uLonGcj) {
      this.uLonGcj = uLonGcj;
   }

   public void setuNLat84(double uNLat84) {
      this.uNLat84 = uNLat84;
   }

   public void setuNLatBd(double uNLatBd) {
      this.uNLatBd = uNLatBd;
   }

   public void setuNLatGcj(double uNLatGcj) {
      this.uNLatGcj = uNLatGcj;
   }

   public void setuNLon84(double uNLon84) {
      this.uNLon84 = uNLon84;
   }

   public void setuNLonBd(double uNLonBd) {
      this.uNLonBd = uNLonBd;
   }

   public void setuNLonGcj(double uNLonGcj) {
      this.uNLonGcj = uNLonGcj;
   }
}
