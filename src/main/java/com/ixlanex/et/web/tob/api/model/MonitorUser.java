/*
 * Read-only view of a monitored user whose short fields acct and uname are exposed as getAccount
 * and getUserName; with no setters, values arrive only by writing the fields directly.
 */
package com.ixlanex.et.web.tob.api.model;

import java.io.Serializable;

public class MonitorUser implements Serializable {

   private String acct;
   private long uid;
   private String uname;

   public String getAccount() {
      return acct;
   }

   public long getUid() {
      return uid;
   }

   public String getUserName() {
      return uname;
   }

   @Override
   public String toString() {
      return "MonitorUser{" +
            "uid=" + uid +
            ", uname='" + uname + '\'' +
            ", acct='" + acct + '\'' +
            '}';
   }
}
