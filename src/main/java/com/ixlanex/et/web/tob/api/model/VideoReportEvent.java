/*
 * Wraps an error code and posts it as a sticky event on the default EventBus, so subscribers that
 * register later still receive it.
 */
package com.ixlanex.et.web.tob.api.model;

import org.greenrobot.eventbus.EventBus;

public class VideoReportEvent {

    public int errorCode;

    public VideoReportEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public static void postSticky(int errorCode) {
        EventBus.getDefault().postSticky(new VideoReportEvent(errorCode));
    }

}
