/*
 * Answers online and offline checks for user ids from two lists. On first use it builds a HashSet
 * from each list, so later checks are constant time.
 */
package com.ixlanex.et.web.tob.api.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnlineStatus implements Serializable {

   /**
    * transient keeps the lookup sets out of Java serialization and, by default, out of Gson, so a
    * copied object rebuilds them lazily.
    */
   private transient Set<Long> offlineIdSet;
   private List<Long> offlineUids;
   private transient Set<Long> onlineIdSet;
   private List<Long> onlineUids;

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("OnlineStatus{");
      sb.append("onlineUids size:=").append(onlineUids == null ? 0 : onlineUids.size());
      sb.append(", offlineUids size:=").append(offlineUids != null ? offlineUids.size() : 0);
      sb.append('}');
      return sb.toString();
   }

   /**
    * An id in neither list gives false from both isOffline and isOnline. A null list behaves like
    * an empty one, and the set is built only once per object.
    */
   public boolean isOffline(long uid) {
      // lazily built lookup set over the deserialized list
      if (offlineIdSet == null) {
         offlineIdSet = new HashSet<>();
         if (offlineUids != null) {
            offlineIdSet.addAll(offlineUids);
         }
      }
      return offlineIdSet.contains(uid);
   }

   public boolean isOnline(long uid) {
      // lazily built lookup set over the deserialized list
      if (onlineIdSet == null) {
         onlineIdSet = new HashSet<>();
         if (onlineUids != null) {
            onlineIdSet.addAll(onlineUids);
         }
      }
      return onlineIdSet.contains(uid);
   }
}
