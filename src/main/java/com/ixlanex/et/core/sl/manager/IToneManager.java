/*
 * Declares opening a tone player, starting the tone at an int index and stopping it, each with a
 * boolean result.
 */
package com.ixlanex.et.core.sl.manager;

public interface IToneManager {
    boolean open();
    boolean startTone(int index);
    boolean stopTone();
}
