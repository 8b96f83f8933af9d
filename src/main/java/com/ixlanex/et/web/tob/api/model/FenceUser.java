/*
 * Links one user id to an efId, and identity is that pair alone, so sets and maps hold one entry
 * per user per efId. getUser resolves the full User through the PocAccountManager singleton at
 * call time instead of storing it.
 */
package com.ixlanex.et.web.tob.api.model;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.User;

import java.io.Serializable;
import java.util.Objects;

public class FenceUser implements Serializable {
   private int efId;
   private int uid;
   private String userName;
   private String userAcct;
   private int ddyId;
   private int type;

   /**
    * Compares only efId and uid, so entries differing in ddyId, type or name are equal, and a
    * HashSet keeps whichever one was added first.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }
      FenceUser user = (FenceUser) o;
      return efId == user.efId && uid == user.uid;
   }

   public int getDdyId() {
      return ddyId;
   }

   public int getEfId() {
      return efId;
   }

   public int getType() {
      return type;
   }

   public int getUid() {
      return uid;
   }

   public User getUser() {
      return PocAccountManager.instance().getUser(uid);
   }

   public String getUserAcct() {
      return userAcct;
   }

   public String getUserName() {
      return userName;
   }

   /**
    * Hashes the same two fields that equals uses; changing efId or uid while the object sits in a
    * hash collection hides it from lookup.
    */
   @Override
   public int hashCode() {
      return Objects.hash(efId, uid);
   }

   public void setDdyId(int ddyId) {
      this.ddyId = ddyId;
   }

   public void setEfId(int efId) {
      this.efId = efId;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setUid(int uid) {
      this.uid = uid;
   }

   public void setUserAcct(String userAcct) {
      this.userAcct = userAcct;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   /**
    * Calls getUser, so each print does a manager lookup; the output is labelled EnclosureUser.
    */
   @Override
   public String toString() {
      return "EnclosureUser{" +
            "efId=" + efId +
            ", uid=" + uid +
            ", userName='" + userName + '\'' +
            ", userAcct='" + userAcct + '\'' +
            ", ddyId=" + ddyId +
            ", type=" + type +
            ", user=" + getUser() +
            '}';
   }
}
