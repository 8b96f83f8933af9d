package com.ixlanex.et.web.im.method;

import com.ixlanex.et.core.manager.PocAccountManager;

import okhttp3.Callback;

/**
 * Base for account models: dispatcher status, the login account, the platform id and phone binding.
 */
public abstract class AccountIMethod {
    private long uid() {
        return PocAccountManager.instance().UID();
    }

    public abstract boolean isDispatcher();

    public abstract String getAccount();

    public abstract String getPlatformID();

    public abstract void requestBindPhoneSMSCode(String account, Callback callback);

    public abstract void bindPhone(String sim, String code, Callback callback);
}
