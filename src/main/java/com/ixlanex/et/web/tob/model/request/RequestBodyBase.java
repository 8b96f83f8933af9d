/*
 * Lets request body types expose a code through one shared getter.
 */
package com.ixlanex.et.web.tob.model.request;

public interface RequestBodyBase {

    String getCode();
}
