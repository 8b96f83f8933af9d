/*
 * Read-only view of one dispatcher account read from JSON, whose keys userAcct, userName, pid,
 * userType and userId map onto the fields below. The class is final and supplies the getAccount
 * and getUid accessors declared by DispatcherMethod.
 */
package com.ixlanex.et.web.tob.api.model;

import com.google.gson.annotations.SerializedName;
import com.ixlanex.et.web.tob.method.DispatcherMethod;

import java.io.Serializable;

public final class Dispatcher extends DispatcherMethod implements Serializable {
   @SerializedName("userAcct")
   private String account;
   @SerializedName("userName")
   private String name;
   @SerializedName("pid")
   private int platformId;
   @SerializedName("userType")
   private int role;
   @SerializedName("userId")
   private long uid;

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("Dispatcher{");
      sb.append("uid=").append(uid);
      sb.append(", account='").append(account).append('\'');
      sb.append(", name='").append(name).append('\'');
      sb.append(", role=").append(role);
      sb.append(", platformId=").append(platformId);
      sb.append('}');
      return sb.toString();
   }

   @Override
   public String getAccount() {
      return account;
   }

   public String getName() {
      return name;
   }

   public int getPlatformId() {
      return platformId;
   }

   public int getRole() {
      return role;
   }

   /**
    * Returns the long read from userId; an absent key leaves it 0.
    */
   @Override
   public long getUid() {
      return uid;
   }
}
