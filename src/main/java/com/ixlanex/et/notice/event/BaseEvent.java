/*
 * Base for the event types, stamping each instance with the time from TimeInernetNow at
 * construction, so subclasses get evenTime without setting it.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.utils.TimeInernetNow;

import java.io.Serializable;

/**
 * 事件基类
 */
public class BaseEvent implements Serializable
{
    /** 事件时间 **/
    protected long evenTime;

    public BaseEvent()
    {
        this.evenTime = TimeInernetNow.getInstance().getNowInternetTime();
    }

    public long getEvenTime()
    {
        return evenTime;
    }
}
