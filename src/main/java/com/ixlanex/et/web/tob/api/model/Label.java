/*
 * Holds one label record and exposes it through getters, overriding getCreatorId and
 * getLabelLocation declared by LabelMethod. Only labelCompanyid has a setter, so the other values
 * change only when the fields are written directly.
 */
package com.ixlanex.et.web.tob.api.model;

import com.ixlanex.et.web.tob.method.LabelMethod;

import java.io.Serializable;

public class Label extends LabelMethod implements Serializable {
   private String createTime;
   private long creatorId;
   private int id;
   private int labelCompanyid;
   /**
    * A nested object, so toString embeds its own toString output, or prints null when it is
    * absent.
    */
   private LabelLocation labelLocation;
   private String labelName;
   private String labelRemark;

   public String getCreateTime() {
      return createTime;
   }

   @Override
   public long getCreatorId() {
      return creatorId;
   }

   public int getId() {
      return id;
   }

   public int getLabelCompanyid() {
      return labelCompanyid;
   }

   @Override
   public LabelLocation getLabelLocation() {
      return labelLocation;
   }

   public String getLabelName() {
      return labelName;
   }

   public String getLabelRemark() {
      return labelRemark;
   }

   /**
    * The only mutator; changing the company id leaves id and the other fields as they were.
    */
   public void setLabelCompanyid(int labelCompanyid) {
      this.labelCompanyid = labelCompanyid;
   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("Label{");
      sb.append("id=").append(id);
      sb.append(", creatorId=").append(creatorId);
      sb.append(", labelCompanyid=").append(labelCompanyid);
      sb.append(", labelName='").append(labelName).append('\'');
      sb.append(", labelRemark='").append(labelRemark).append('\'');
      sb.append(", labelLocation=").append(labelLocation);
      sb.append(", createTime='").append(createTime).append('\'');
      sb.append('}');
      return sb.toString();
   }
}
