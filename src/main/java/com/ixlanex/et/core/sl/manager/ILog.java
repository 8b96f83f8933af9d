/*
 * Declares no members, so implementers take on no obligations through it.
 */
package com.ixlanex.et.core.sl.manager;

public interface ILog {
}
