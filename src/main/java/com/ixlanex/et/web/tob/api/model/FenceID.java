/*
 * Wraps a single int efId read from a response; no setter exists, and a missing key leaves it 0.
 */
package com.ixlanex.et.web.tob.api.model;

import java.io.Serializable;

public class FenceID implements Serializable {
   private int efId;

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder("FenceID{");
      sb.append("efId=").append(efId);
      sb.append('}');
      return sb.toString();
   }

   public int getEfId() {
      return efId;
   }
}
