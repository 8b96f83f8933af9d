/*
 * Contract for two ids; getEfId returns a boxed Integer, so it may return null.
 */
package com.ixlanex.et.web.tob.api.interfaces;

public interface IFence {

    int getDdyId();

    Integer getEfId();
}
