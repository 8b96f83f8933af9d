/*
 * Reports which request finished, its result code and a flogPostFrom int. Building the event sends
 * nothing; it is delivered only when post is called.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.ETStatusCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求结果事件
 */
public class RequestResultEvent extends BaseEvent {

    private ETStatusCode.Request request;
    private ETStatusCode.RequestResultCode requestResultCode;
    private int flogPostFrom;

    public RequestResultEvent(ETStatusCode.Request request, ETStatusCode.RequestResultCode requestResultCode, int flogPostFrom) {
        this.request = request;
        this.requestResultCode = requestResultCode;
        this.flogPostFrom = flogPostFrom;
    }

    public int getFlogPostFrom() {
        return flogPostFrom;
    }

    public ETStatusCode.Request getRequest() {
        return request;
    }

    public ETStatusCode.RequestResultCode getRequestResultCode() {
        return requestResultCode;
    }

    /**
     * postSticky makes EventBus keep this as the latest event of its class. EventBus also delivers
     * it to subscribers that register later, until it is removed or replaced by a newer one.
     */
    public void post() {
        EventBus.getDefault().postSticky(this);
    }

    @Override
    public String toString() {
        return new StringBuffer("RequestResultEvent")
                .append(" /request=").append(request)
                .append(" /requestResultCode=").append(requestResultCode)
                .append(" /flogPostFrom=").append(String.valueOf(flogPostFrom))
                .toString();
    }
}
