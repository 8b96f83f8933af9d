/*
 * Routes account actions to the shared TOCServiceAPI singleton: server configuration, password
 * login, SSO token login and token refresh. The logins and the refresh return before the
 * asynchronous reply arrives.
 */
package com.ixlanex.et.web.toc.method;

import com.ixlanex.et.web.im.method.AccountIMethod;
import com.ixlanex.et.web.toc.TOCServiceAPI;

public abstract class AccountToCMethod extends AccountIMethod {
    public boolean configAccountServer(String server) {
        return TOCServiceAPI.get().setServer(server);
    }

    public void login(String name, String password) {
        TOCServiceAPI.get().login(name, password);
    }

    public void loginWithSSO(String token) {
        TOCServiceAPI.get().login(token);
    }

    public void refresh() {
        TOCServiceAPI.get().refreshToken();
    }
}
