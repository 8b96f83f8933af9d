/*
 * Names the back-end services, and each constant's name() is the storage key for that service's
 * address.
 */
package com.ixlanex.et.web;

public enum ServerType {
    SERVER_ACCOUNT,
    SERVER_IM,
    SERVER_FILE,
    SERVER_LBS,
    SERVER_ORG,
    SERVER_DISPATCH,
    SERVER_HISTORY,
    SERVER_VIDEO,
    SERVER_GROUP,
    SERVER_USER;
}
