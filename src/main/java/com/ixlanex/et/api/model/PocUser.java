/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.ixlanex.et.api.model;

public interface PocUser {

}
