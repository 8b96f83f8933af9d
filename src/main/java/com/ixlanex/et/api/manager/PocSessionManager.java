/*
 * Declares heartbeat setup, taking either a type with an interval in seconds or a type alone.
 */
package com.ixlanex.et.api.manager;

public interface PocSessionManager {

    void setHeartbeat(int type, int sec);

    void setHeartbeatType(int type);
}
