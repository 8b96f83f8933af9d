/*
 * Lists the four login modes; each carries the integer code that value() returns and that build()
 * maps back to a mode.
 */
package com.ixlanex.et.web;

public enum LoginType {
    PWD(0),//帐号密码登录模式
    SMS_CODE(1),//短信验证码模式
    SSO(2),//第三方认证登录模式
    PWD_TOKEN(3);//使用登录账号+登录密码+Token的登录方式

    private int value;

    LoginType(int value) {
        this.value = value;
    }

    /**
     * Codes 1 to 3 map to their modes, and any other code, for example 7 or -1, gives PWD.
     */
    public static LoginType build(int value) {
        switch (value) {
            case 1:
                return SMS_CODE;
            case 2:
                return SSO;
            case 3:
                return PWD_TOKEN;
            default:
                return PWD;
        }
    }

    public int value() {
        return value;
    }
}
