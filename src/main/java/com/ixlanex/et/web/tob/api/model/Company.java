/*
 * Plain mutable holder for one organisation record with no annotations, so a JSON mapper binds
 * each key to the field of the same name. Every numeric field is a boxed Integer, so a key missing
 * from the input leaves null rather than 0. Code that unboxes such a getter result into an int
 * throws NullPointerException on that record. The two time fields keep the raw strings received
 * and are never parsed here.
 */
package com.ixlanex.et.web.tob.api.model;

public class Company {
   /**
    * The field names are the wire keys, including lower-case spellings such as isactive and
    * corgTempgrouplimitsecond; renaming one stops it from being filled, and no error is raised.
    */
   private Integer aorgId;
   private String busynessDesc;
   private Integer busynessStatus;
   private Integer corgAutoid;
   private Integer corgId;
   private Integer corgLevel;
   private String corgName;
   private Integer corgParent;
   private Integer corgTempgrouplimitsecond;
   private Integer corgTempgroupprior;
   private Integer corgType;
   /**
    * createTime and updateTime are plain strings, so sorting or comparing them as dates needs
    * parsing elsewhere, because no format is fixed here.
    */
   private String createTime;
   private String encode;
   private Integer isactive;
   private Integer platformId;
   private String updateTime;

   public Integer getAorgId() {
      return aorgId;
   }

   public String getBusynessDesc() {
      return busynessDesc;
   }

   public Integer getBusynessStatus() {
      return busynessStatus;
   }

   public Integer getCorgAutoid() {
      return corgAutoid;
   }

   public Integer getCorgId() {
      return corgId;
   }

   public Integer getCorgLevel() {
      return corgLevel;
   }

   public String getCorgName() {
      return corgName;
   }

   public Integer getCorgParent() {
      return corgParent;
   }

   public Integer getCorgTempgrouplimitsecond() {
      return corgTempgrouplimitsecond;
   }

   public Integer getCorgTempgroupprior() {
      return corgTempgroupprior;
   }

   public Integer getCorgType() {
      return corgType;
   }

   public String getCreateTime() {
      return createTime;
   }

   public String getEncode() {
      return encode;
   }

   /**
    * Returns the boxed value unchanged, so a check such as getIsactive() == 1 throws
    * NullPointerException when the key was absent.
    */
   public Integer getIsactive() {
      return isactive;
   }

   public Integer getPlatformId() {
      return platformId;
   }

   public String getUpdateTime() {
      return updateTime;
   }

   public void setAorgId(Integer aorgId) {
      this.aorgId = aorgId;
   }

   public void setBusynessDesc(String busynessDesc) {
      this.busynessDesc = busynessDesc;
   }

   public void setBusynessStatus(Integer busynessStatus) {
      this.busynessStatus = busynessStatus;
   }

   public void setCorgAutoid(Integer corgAutoid) {
      this.corgAutoid = corgAutoid;
   }

   public void setCorgId(Integer corgId) {
      this.corgId = corgId;
   }

   public void setCorgLevel(Integer corgLevel) {
      this.corgLevel = corgLevel;
   }

   public void setCorgName(String corgName) {
      this.corgName = corgName;
   }

   public void setCorgParent(Integer corgParent) {
      this.corgParent = corgParent;
   }

   public void setCorgTempgrouplimitsecond(Integer corgTempgrouplimitsecond) {
      this.corgTempgrouplimitsecond = corgTempgrouplimitsecond;
   }

   public void setCorgTempgroupprior(Integer corgTempgroupprior) {
      this.corgTempgroupprior = corgTempgroupprior;
   }

   public void setCorgType(Integer corgType) {
      this.corgType = corgType;
   }

   public void setCreateTime(String createTime) {
      this.createTime = createTime;
   }

   public void setEncode(String encode) {
      this.encode = encode;
   }

   public void setIsactive(Integer isactive) {
      this.isactive = isactive;
   }

   public void setPlatformId(Integer platformId) {
      this.platformId = platformId;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }
}
