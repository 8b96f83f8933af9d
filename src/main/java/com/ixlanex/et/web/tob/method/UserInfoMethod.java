/*
 * Exposes login details through abstract getters. login() passes this object itself, not separate
 * values, to TOBServiceAPI.loginSLPoc.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.web.tob.TOBServiceAPI;

public abstract class UserInfoMethod {

    public abstract int getLoginType();

    public abstract String getAccount();

    public abstract String getPwd();

    public abstract String getPhoneNum();

    public abstract int getPlatformId();

    public void login() {
        TOBServiceAPI.get().loginSLPoc(this);
    }
}
