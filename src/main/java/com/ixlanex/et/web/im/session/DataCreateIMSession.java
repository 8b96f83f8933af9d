/*
 * Package-private fields describe a created session; unread starts at -1, not 0.
 */
package com.ixlanex.et.web.im.session;

public class DataCreateIMSession {
    int creatorId;
    String memberIds;
    String name;
    int sessionId;
    int unread = -1;
}
