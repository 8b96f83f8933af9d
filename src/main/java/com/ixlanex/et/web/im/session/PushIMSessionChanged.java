/*
 * Same four fields as IMSession, package-private, with no accessors.
 */
package com.ixlanex.et.web.im.session;

public class PushIMSessionChanged {
    DataSession data;
    String msgId;
    String serviceType;
    String type;
}
