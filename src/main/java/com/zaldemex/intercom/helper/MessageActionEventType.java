/*
 * Event names exchanged with Flutter, used as keys through their name() strings.
 */
package com.zaldemex.intercom.helper;

public enum MessageActionEventType {
    downloadApk,
    requestLocation,
    reportedMarKer,
    reportedChannel,
    uploadImage,
    responseLocation,
}
