/*
 * Declares no members, so implementers take on no obligations through it.
 */
package com.ixlanex.et.core.sl.hal;

public interface ITts {
}
