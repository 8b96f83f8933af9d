package com.zaldemex.intercom.network.callback;

import com.zaldemex.intercom.bean.LoginResult;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.http.entity.HttpResult;

/**
 * An answer that logs the user in (registering does): on success its user becomes the cached
 * user before onResponse.
 */
public abstract class LoginResultCallback extends RequestCallback {

    @Override
    public final void onResponse(HttpResult response, int id) {
        LoginResult result = (LoginResult) response;
        if (result != null && result.errno == 0 && result.data != null) {
            UserCache.setUserInfo(result.data);
        }
        onResponse(result, id);
    }

    public abstract void onResponse(LoginResult response, int id);
}
