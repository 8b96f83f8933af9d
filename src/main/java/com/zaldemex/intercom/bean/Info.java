package com.zaldemex.intercom.bean;

/**
 * The data part of {@link XiaomiResult}; nothing reads its fields yet.
 */
public class Info {
}
