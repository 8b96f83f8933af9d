/*
 * Pairs a company id with a user id; the no-arg constructor leaves both 0, and unlike most models
 * here it is not Serializable.
 */
package com.ixlanex.et.web.tob.api.model;

public class MemberForRank {
   private long comId;
   private long userId;

   public MemberForRank(long comId, long userId) {
      this.comId = comId;
      this.userId = userId;
   }

   public MemberForRank() {
   }

   public long getComId() {
      return comId;
   }

   public long getUserId() {
      return userId;
   }

   public void setComId(long comId) {
      this.comId = comId;
   }

   public void setUserId(long userId) {
      this.userId = userId;
   }
}
