/*
 * Talks to the consumer-side login server over HTTPS and hands successful logins on to
 * PocAccountManager. A single eager instance builds every URL from a host kept in config under one
 * key, so setServer changes the target of all later calls. Each request is sent asynchronously,
 * and its callback parses the body as an HttpResultEntity<UserInfo>, stores the returned pwd field
 * as the token, and then, for logins, starts the POC login with currentToken(). Transport errors
 * and unusable replies share onFailure: login methods clear the token and post the error with code
 * -1, while refreshToken also logs out and posts -3.
 */
package com.ixlanex.et.web.toc;

import util.GsonUtils2;

import com.google.gson.reflect.TypeToken;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.utils.ErrorCodeUtils;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.web.LoginType;
import com.ixlanex.et.web.WebAPICommon;
import com.ixlanex.et.web.model.HttpResultEntity;
import com.ixlanex.et.web.model.UserInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TOCServiceAPI extends WebAPICommon {
    private static final String TAG = "TOCServiceAPI";
    private static final TOCServiceAPI me = new TOCServiceAPI();
    /**
     * Config key holding the server host; buildServiceURL reads it and setServer writes it.
     */
    private static final String SP_KEY_TOC_ACCOUNT = "toc_server_account";

    public static TOCServiceAPI get() {
        return me;
    }

    /**
     * Host first, then path; the port is fixed at 9010.
     */
    private static final String URL_FORMAT = "https://%s:9010/%s";

    @Override
    public String buildServiceURL(String partURL) {
        String account = getConfig(SP_KEY_TOC_ACCOUNT, "toc-server.example");
        return String.format(URL_FORMAT, account, partURL);
    }

    private TOCServiceAPI() {
    }

    /**
     * Returns setConfig's result; the new host applies only to URLs built afterwards, not to
     * requests already sent.
     */
    public boolean setServer(String account) {
        return setConfig(SP_KEY_TOC_ACCOUNT, account);
    }

    /**
     * SSO login: sends the token with type "1" as a JSON body to the same entry endpoint the
     * password login uses.
     */
    public void login(String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("token", token);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.getGson().toJson(map));
        String url = buildServiceURL("cm-login/entry");
        post(url, requestBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cleanToken();
                postMessageEvent(e.getMessage(), -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp body can be read only once, so it is captured as a string before
                // parsing.
                String s = response.body().string();
                Type type = new TypeToken<HttpResultEntity<UserInfo>>() {
                }.getType();
                HttpResultEntity<UserInfo> result = GsonUtils2. getGson().fromJson(s, type);
                // An empty body makes Gson return null, and a success flag without data would
                // break the getData() calls below, so both cases go through onFailure, which
                // clears the token and posts code -1. An unsuccessful result with no data still
                // reaches the else branch.
                if (result == null || (result.isSuccessful() && result.getData() == null)) {
                    onFailure(call, new IOException("Unexpected response: " + response.code()));
                    return;
                }
                if (result.isSuccessful()) {
                    // The token has to be stored before currentToken() is read on the POC login
                    // line; the phone number for POC comes from the server reply.
                    TOCServiceAPI.this.updateToken(result.getData().getPwd().trim());
                    postMessageEvent("正在登录Poc", 0);
                    PocAccountManager.instance().loginPocWithToken(result.getData().getPhoneNum(), currentToken(), LoginType.SSO);
                } else {
                    // A server-side rejection passes on the server's own message and ret code and
                    // does not call cleanToken.
                    TOCServiceAPI.this.postMessageEvent(result.getMsg(), result.getRet());
                }
            }
        });
    }


    /**
     * Password login: the map goes through the map overload of post rather than a hand-built JSON
     * body.
     */
    public void login(String account, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", account);
        map.put("password", pwd);
        String url = buildServiceURL("cm-login/entry");
        post(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cleanToken();
                postMessageEvent(e.getMessage(), -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Type type = new TypeToken<HttpResultEntity<UserInfo>>() {
                }.getType();
                HttpResultEntity<UserInfo> result = GsonUtils2. getGson().fromJson(s, type);
                if (result == null || (result.isSuccessful() && result.getData() == null)) {
                    onFailure(call, new IOException("Unexpected response: " + response.code()));
                    return;
                }
                if (result.isSuccessful()) {
                    // Unlike the SSO and ToB handlers, the returned pwd is stored without trim().
                    TOCServiceAPI.this.updateToken(result.getData().getPwd());
                    MyLog.e(TAG, "Token success");
                    // Uses the account the caller supplied rather than the phone number in the
                    // reply, and the progress message is posted after the POC login call instead
                    // of before it.
                    PocAccountManager.instance().loginPocWithToken(account, currentToken(), LoginType.PWD_TOKEN);
                    postMessageEvent("正在登录对讲", 0);
                } else {
                    TOCServiceAPI.this.postMessageEvent(result.getMsg(), result.getRet());
                }
            }
        });
    }

    /**
     * poc2 selects the TobNewZysdkClient endpoint instead of TobZysdkClient, and platformId is
     * sent as its decimal string, e.g. 7 becomes "7". The reply is handled the same way as in SSO
     * login.
     */
    public void loginTob(String token, int platformId, String userType, boolean poc2) {
        String url = buildServiceURL(poc2 ? "tob-login/user/TobNewZysdkClient" : "tob-login/user/TobZysdkClient");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("platformId", String.valueOf(platformId));
        params.put("userType", userType);
        post(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cleanToken();
                postMessageEvent(e.getMessage(), -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Type type = new TypeToken<HttpResultEntity<UserInfo>>() {
                }.getType();
                HttpResultEntity<UserInfo> result = GsonUtils2. getGson().fromJson(s, type);
                if (result == null || (result.isSuccessful() && result.getData() == null)) {
                    onFailure(call, new IOException("Unexpected response: " + response.code()));
                    return;
                }
                if (result.isSuccessful()) {
                    TOCServiceAPI.this.updateToken(result.getData().getPwd().trim());
                    postMessageEvent("正在登录Poc", 0);
                    PocAccountManager.instance().loginPocWithToken(result.getData().getPhoneNum(), currentToken(), LoginType.SSO);
                } else {
                    TOCServiceAPI.this.postMessageEvent(result.getMsg(), result.getRet());
                }
            }
        });
    }

    /**
     * Sends a GET with no parameters; on success it only replaces the stored token and does not
     * start a POC login.
     */
    public void refreshToken() {
        String url = buildServiceURL("cm-login/user/refreshToken");
        get(url, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any refresh failure ends the session, including an unparseable reply routed here
                // from onResponse: the token is cleared, POC is logged out, and the message for
                // code -3 is posted.
                cleanToken();
                PocAccountManager.instance().logout();
                postMessageEvent(ErrorCodeUtils.code2msg(-3, 0, ""), -3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Type type = new TypeToken<HttpResultEntity<UserInfo>>() {
                }.getType();
                HttpResultEntity<UserInfo> result = GsonUtils2. getGson().fromJson(s, type);
                if (result == null || (result.isSuccessful() && result.getData() == null)) {
                    onFailure(call, new IOException("Unexpected response: " + response.code()));
                    return;
                }
                if (result.isSuccessful()) {
                    TOCServiceAPI.this.updateToken(result.getData().getPwd().trim());
                    MyLog.e(TAG, "Token start");
                } else {
                    // A server rejection also ends the session, but it posts the server's message
                    // and ret code instead of -3.
                    cleanToken();
                    MyLog.e(TAG, result.getMsg());
                    PocAccountManager.instance().logout();
                    TOCServiceAPI.this.postMessageEvent(result.getMsg(), result.getRet());
                }
            }
        });
    }
}
