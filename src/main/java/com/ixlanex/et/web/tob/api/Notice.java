package com.ixlanex.et.web.tob.api;

/**
 * One notice of UserServiceAPI.sendMessageNotice, sent as JSON. No caller fills one.
 */
public class Notice {
}
