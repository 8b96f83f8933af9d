/*
 * Shared constants: an analytics app key and password length bounds.
 */
package com.zaldemex.intercom.device.lite.conts;

public interface LiteConsts {
    String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    // 密码长度范围
    int MAX_PASSWORD_LENGTH = 16;
    int MIN_PASSWORD_LENGTH = 8;

}
