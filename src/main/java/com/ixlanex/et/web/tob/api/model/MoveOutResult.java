/*
 * Read-only result naming a source company by id and name, plus a user id; no setters exist, and
 * an absent numeric key leaves 0.
 */
package com.ixlanex.et.web.tob.api.model;

import java.io.Serializable;

public class MoveOutResult implements Serializable {
   private int moveFromComId;
   private String moveFromComName;
   private long userId;

   public int getMoveFromComId() {
      return moveFromComId;
   }

   public String getMoveFromComName() {
      return moveFromComName;
   }

   public long getUserId() {
      return userId;
   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("MoveOutResult{");
      sb.append("moveFromComId=").append(moveFromComId);
      sb.append(", moveFromComName='").append(moveFromComName).append('\'');
      sb.append(", userId=").append(userId);
      sb.append('}');
      return sb.toString();
   }
}
