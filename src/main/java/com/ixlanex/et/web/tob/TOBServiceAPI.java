/*
 * Wraps the account gateway's HTTP endpoints for login, session refresh, SMS codes, password
 * reset, terminal status and group and user edits. Most outcomes are posted to the default
 * EventBus, not returned; some methods instead hand the raw OkHttp response to the caller's
 * Callback. Requests go through the inherited post, put and get helpers, with URLs built by
 * buildServiceURL, and JSON replies are parsed with Gson. Login runs login, then loginPoc, then
 * loginSLPoc, which writes device id, platform id, phone number and login account into config and
 * then hands credentials to PocAccountManager. getLoginAccount, getAccountPhoneNum and
 * getPlatformId later read those same config entries back.
 */
package com.ixlanex.et.web.tob;

import util.GsonUtils2;
import com.blankj.utilcode.util.LogUtils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.ResultEvent.TYPE;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.SDKHandler;
import com.ixlanex.et.web.LoginType;
import com.ixlanex.et.web.ServerType;
import com.ixlanex.et.web.WebAPICommon;
import com.ixlanex.et.web.im.IMServiceAPIResult;
import com.ixlanex.et.web.model.HttpResultEntity;
import com.ixlanex.et.web.model.MyRequestBody;
import com.ixlanex.et.web.model.UserInfo;
import com.ixlanex.et.web.tob.method.UserInfoMethod;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Single shared instance; the constructor is private, so get() is the only way to reach it.
 */
public class TOBServiceAPI extends WebAPICommon {
    /**
     * Created eagerly when the class loads, so loadServer runs once at that moment.
     */
    private static final TOBServiceAPI me = new TOBServiceAPI();
    private static final String TAG = "TOBServiceAPI";
    private static final String URL_FORMAT = "https://%s/%s";
    /**
     * Event code posted by loginPoc when the source-type check rejects an account; the literal
     * 100001 there equals this value.
     */
    private static final int ERROR_HTTP_LOGIN_ACCOUNT_SOURCE_TYPE_NOT_SHANLI = 100001;
    /**
     * Event code posted by loginPoc when no user info arrives; the literal 100002 there equals
     * this value.
     */
    private static final int ERROR_HTTP_LOGIN_ACCOUNT_NULL = 100002;
    /**
     * These keys equal the literal strings passed to setConfig and getConfig below, so changing a
     * constant alone does not change the stored key.
     */
    private static final String SP_KEY_TOB_ACCOUNT_PHONE_NUMBER = "tob_account_phone_number";
    private static final String SP_KEY_TOB_ACCOUNT_LOGIN = "tob_account_login";
    private static final String SP_KEY_TOB_ACCOUNT_PLATFORM_ID = "tob_account_platform_id";
    private static final String SP_KEY_TOB_SERVER = "tob_server_account";

    /**
     * Reads the configured server once at construction; buildServiceURL later asks for the account
     * server through getServer.
     */
    private TOBServiceAPI() {
        this.loadServer();
    }

    public static TOBServiceAPI get() {
        return me;
    }

    @Override
    public String headerTokenKeyName() {
        return "cm-auth-token";
    }

    /**
     * Falls back to the PocAccountManager account when nothing is stored; loginSLPoc stores the
     * account with any trailing platform id removed.
     */
    public String getLoginAccount() {
        return this.getConfig("tob_account_login", PocAccountManager.instance().ACCOUNT());
    }

    /**
     * Returns null until loginSLPoc has stored a phone number.
     */
    public String getAccountPhoneNum() {
        return this.getConfig("tob_account_phone_number", null);
    }

    /**
     * Returns the string "20000" when no platform id has been stored yet; loginSLPoc overwrites it
     * with the user's platform id.
     */
    public String getPlatformId() {
        return this.getConfig("tob_account_platform_id", "20000");
    }

    /**
     * Parses an error body on the SDKHandler.http runnable and posts its message, code and data.
     * If reading or parsing throws, it posts the HTTP status message and code instead. An empty
     * body makes Gson return null, so result.getMessage() throws and that fallback is used.
     */
    private void onLoginHttpError(final Response httpResponse) {
        SDKHandler.http(new Runnable() {
            public void run() {
                try {
                    // The body stream can be read only once, so it is read a single time and
                    // reused for logging and parsing.
                    String body = httpResponse.body().string();
                    Type type = (new TypeToken<IMServiceAPIResult<UserInfo>>() {
                    }).getType();
                    IMServiceAPIResult<UserInfo> result = (IMServiceAPIResult)GsonUtils2.getGson().fromJson(body, type);
                    TOBServiceAPI.this.logDebug("TOBServiceAPI", "onError", httpResponse.code(), "body:" + body);
                    TOBServiceAPI.this.postMessageEvent(result.getMessage(), result.getCode(), (UserInfo)result.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    TOBServiceAPI.this.postMessageEvent(httpResponse.message(), httpResponse.code());
                }
            }
        });
    }

    @Override
    public String buildServiceURL(String serviceAPI) {
        // A server stored with its scheme (http://host:port) is used as given, a bare host over https.
        String server = this.getServer(ServerType.SERVER_ACCOUNT, "gateway2.cmpoctob2.cn");
        return String.format(server.startsWith("http") ? URL_FORMAT_ALL : URL_FORMAT_HTTPS, server, serviceAPI);
    }

    /**
     * Stamps login type and platform id onto info before anything else, because loginSLPoc reads
     * both from it. A null info posts code 100002 with no data. When the CoreStore flag is false,
     * any source type proceeds. When the flag is true, only source type 0 goes on to loginSLPoc;
     * any other value posts 100001 together with info and stops.
     */
    public void loginPoc(UserInfo info, LoginType loginType, int platformId) {
        if (info == null) {
            this.postMessageEvent("user is null", 100002, null);
        } else {
            MyLog.e("TOBServiceAPI", "loginPoc: " + info.getSourceType());
            info.setLoginType(loginType.value());
            info.setPlatformId(platformId);
            MyLog.e("TOBServiceAPI", "loginPoc--//记录缓存");
            // The flag defaults to false when unset, so the source-type check is off unless it is
            // configured.
            if (CoreStore.instance().getBoolean("sdk.account.alert_not_shanli_source_type", false) && info.getSourceType() != 0) {
                this.postMessageEvent("非示例平台来源账号", 100001, info);
            } else {
                MyLog.e("TOBServiceAPI", "loginPoc--} else {");
                this.loginSLPoc(info);
            }
        }

    }

    /**
     * Sends phone, pwd and platformId as form fields to the password-login endpoint. Four outcomes
     * are possible: a successful result continues to loginPoc with PWD_TOKEN; a server-side
     * failure posts the result's message, code and data; an unparseable body posts the HTTP status
     * message and code; an IOException posts its message with code -1.
     */
    public void login(String userName, String pwd, final int platformId) {
        HashMap<String, String> params = new HashMap();
        params.put("phone", userName);
        params.put("pwd", pwd);
        params.put("platformId", String.valueOf(platformId));
        MyLog.e("AccountToBMethod", "开始登录");
        this.post(this.buildServiceURL("user/login/appphone"), params, new Callback() {
            public void onResponse(Call call, Response httpResponse) throws IOException {
                // The body is consumed here, so it must not be read again later in this callback.
                String body = httpResponse.body().string();
                int code = httpResponse.code();
                MyLog.e("AccountToBMethod", "login--code--" + code + "--body()--" + body);
                Type type = (new TypeToken<IMServiceAPIResult<UserInfo>>() {
                }).getType();
                IMServiceAPIResult<UserInfo> result;
                try {
                    // Gson reports malformed JSON as a RuntimeException. An empty body makes
                    // fromJson return null. Both cases fall into the null branch below.
                    result = (IMServiceAPIResult)GsonUtils2.getGson().fromJson(body, type);
                } catch (RuntimeException e) {
                    result = null;
                }
                if (result == null) {
                    TOBServiceAPI.this.postMessageEvent(httpResponse.message(), code);
                    return;
                }
                if (result.isSuccessful()) {
                    // If the result carries no data, loginPoc receives null and posts code 100002.
                    TOBServiceAPI.this.loginPoc((UserInfo)result.getData(), LoginType.PWD_TOKEN, platformId);
                } else {
                    TOBServiceAPI.this.postMessageEvent(result.getMessage(), result.getCode(), (UserInfo)result.getData());
                }

            }

            public void onFailure(Call call, IOException e) {
                MyLog.e("AccountToBMethod", "onError--" + e.getMessage());
                TOBServiceAPI.this.postMessageEvent(e.getMessage(), -1);
            }
        });
    }

    /**
     * Stores the device id, platform id and phone number, then sets the token, then logs in to
     * PocAccountManager. An account that is empty or equals "null" in any letter case, for example
     * "NULL", is replaced by the phone number.
     */
    public void loginSLPoc(UserInfoMethod user) {
        this.setConfig("value_device_id", Account.account().getOption().buildDeviceID());
        this.setConfig("tob_account_platform_id", String.valueOf(user.getPlatformId()));
        String pocAccount = user.getAccount();
        if (TextUtils.isEmpty(pocAccount) || "null".equals(pocAccount.toLowerCase())) {
            pocAccount = user.getPhoneNum();
        }

        this.setConfig("tob_account_phone_number", user.getPhoneNum());
        // The user's pwd value is passed to the inherited updateToken, so the token depends on
        // which login path filled it.
        this.updateToken(user.getPwd());
        // Only UserInfo carries password-expiry fields; other UserInfoMethod implementations skip
        // this update.
        if (user instanceof UserInfo) {
            UserInfo userInfo = (UserInfo)user;
            PocAccountManager.instance().updatePwdExpireInfo(userInfo.getPwdUpTime(), userInfo.getCurTime(), userInfo.getPwdWnDays(), userInfo.getPwdExpireDays());
        }

        // The integer argument is always 0 here, and the login type is rebuilt from the value that
        // loginPoc stamped onto the user.
        PocAccountManager.instance().loginPoc(pocAccount, user.getPwd(), 0, LoginType.build(user.getLoginType()));
        String platFormIdStr = String.valueOf(user.getPlatformId());
        // Strips a trailing platform id from the stored login account. For example, account
        // "abc20000" with platform id 20000 is stored as "abc". An account without that suffix is
        // stored unchanged.
        if (pocAccount.endsWith(platFormIdStr)) {
            this.setConfig("tob_account_login", pocAccount.substring(0, pocAccount.length() - platFormIdStr.length()));
        } else {
            this.setConfig("tob_account_login", pocAccount);
        }

        this.logDebug("TOBServiceAPI", "account:", pocAccount, "loginAccount:", this.getLoginAccount(), "phoneNum:", this.getAccountPhoneNum(), user);
    }

    /**
     * Sends a PUT request with the account to the session refresh endpoint. On a successful result
     * it re-saves the current token through updateToken. A non-success result, an unparseable body
     * or a network failure posts no event; a network failure is only logged.
     */
    public void refresh(String account) {
        HashMap<String, String> params = new HashMap();
        params.put("account", account);
        this.put(this.buildServiceURL("user/session/refresh"), params, new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Type type = (new TypeToken<IMServiceAPIResult<Void>>() {
                }).getType();
                IMServiceAPIResult<?> result;
                try {
                    result = (IMServiceAPIResult)GsonUtils2.getGson().fromJson(body, type);
                } catch (RuntimeException e) {
                    result = null;
                }
                if (result != null && result.isSuccessful()) {
                    // Writes back the same token value, so its effect comes from whatever
                    // inherited updateToken does with a refreshed session.
                    TOBServiceAPI.this.updateToken(TOBServiceAPI.this.currentToken());
                }

            }

            public void onFailure(Call call, IOException e) {
                MyLog.e("TOBServiceAPI", "刷新token失败: " + e.getMessage());
            }
        });
    }

    /**
     * Like the other SMS and password calls below, this one sends form fields and passes the raw
     * response to the caller's callback without parsing it or posting any event.
     */
    public void requestBindPhoneSMSCode(long uid, String phone, Callback callback) {
        HashMap<String, String> params = new HashMap();
        // The uid is sent as its decimal string, for example 42 becomes "42".
        params.put("uid", String.valueOf(uid));
        params.put("phone", phone);
        this.post(this.buildServiceURL("apiplatform/rest/user/bindphone/sendsmscode"), params, callback);
    }

    public void bindPhone(long uid, String phone, String smsCode, Callback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("uid", String.valueOf(uid));
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        this.post(this.buildServiceURL("apiplatform/rest/user/bindphone/update"), params, callback);
    }

    public void requestLoginSMSCode(String account, String phone, int platformId, Callback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("account", account);
        params.put("phone", phone);
        params.put("platformId", String.valueOf(platformId));
        this.post(this.buildServiceURL("user/login/sms/sendloginsmscode"), params, callback);
    }

    public void requestPWDSMSCode(String account, String phone, int platformId, Callback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("account", account);
        params.put("phone", phone);
        params.put("platformId", String.valueOf(platformId));
        this.post(this.buildServiceURL("user/login/fbpwd/sendfbpwdsmscode"), params, callback);
    }

    /**
     * This is the only SMS call sent with get rather than post; the code is checked against the
     * same account, phone and platform id that requested it.
     */
    public void verifyPWDSMSCode(String account, String phone, String smsCode, int platformId, Callback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("account", account);
        params.put("phone", phone);
        params.put("platformId", String.valueOf(platformId));
        params.put("smsCode", smsCode);
        this.get(this.buildServiceURL("user/login/fbpwd/verifyfbpwdcode"), params, callback);
    }

    /**
     * This overload takes the platform id as a String and sends it unchanged, and it sends both
     * the old and the new password.
     */
    public void resetPWD(String account, String platFormId, String oldPwd, String newPwd, Callback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("account", account);
        params.put("platformId", platFormId);
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        this.post(this.buildServiceURL("user/login/fbpwd/resetpwd/old"), params, callback);
    }

    /**
     * The phone argument is sent under the key "vfCode", not "phone", and the int platform id is
     * turned into its decimal string.
     */
    public void resetPWD(String phone, int platFormId, String newPwd, Callback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("vfCode", phone);
        params.put("platformId", String.valueOf(platFormId));
        params.put("password", newPwd);
        this.post(this.buildServiceURL("user/login/fbpwd/resetpwd"), params, callback);
    }

    /**
     * The uids value is sent as one string, so the caller must format several ids itself.
     */
    public void queryTerminalStatus(String uids, Callback callback) {
        HashMap<String, String> params = new HashMap();
        params.put("uids", uids);
        this.get(this.buildServiceURL("terminal/status/list"), params, callback);
    }

    /**
     * Every group and user edit below is sent here as the body built by MyRequestBody, posted to
     * the single "pocsdk" endpoint.
     */
    public void pocSDKHandle(MyRequestBody requestBody, Callback callback) {
        LogUtils.log(3, "TOBServiceAPI", new Object[]{"Okhttp", "pocSDKHandle", requestBody});
        MyLog.e("TOBServiceAPI", "Okhttp--pocSDKHandle");
        this.post(this.buildServiceURL("pocsdk"), requestBody.toRequestBody(), callback);
    }

    /**
     * Maps the change type to an action name and a field key; for example EMAIL becomes
     * "changeUserEmail" with the key "email". Any other type posts a failed ResultEvent at once
     * and sends no request.
     */
    public void changeUserInfo(long uid, TYPE modifyType, String value) {
        String action;
        String key;
        switch(modifyType) {
            case NAME:
                action = "changeusername";
                key = "username";
                break;
            case EMAIL:
                action = "changeUserEmail";
                key = "email";
                break;
            case PHONE:
                action = "changeUserPhone";
                key = "phone";
                break;
            default:
                EventBus.getDefault().post(new ResultEvent(modifyType, uid, false));
                return;
        }

        // The uid is sent as a string, while value goes in under the field key chosen by the
        // switch above.
        HashMap<String, Object> params = new HashMap();
        params.put("uid", String.valueOf(uid));
        params.put(key, value);
        this.pocSDKHandle(MyRequestBody.setBody(action, params), new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                // peek so that postResultEvent can still read the body
                TOBServiceAPI.this.logDebug("TOBServiceAPI", "onSuccess", response.code(), response.peekBody(Long.MAX_VALUE).string());
                // postResultEvent reads the body itself, which is why the logging line before it
                // only peeks at the body.
                TOBServiceAPI.postResultEvent(modifyType, response);
            }

            // A network failure is reported with code -1 and the exception message.
            public void onFailure(Call call, IOException e) {
                TOBServiceAPI.postResultEvent(modifyType, false, e.getMessage(), -1);
            }
        });
    }

    /**
     * Each numeric setting is sent as a decimal string. A null or empty users list makes the
     * current PocAccountManager account the only member. Success or failure is posted as
     * GROUP_CREATE.
     */
    @Deprecated
    public void createGroup(String creator, String name, String desc, int maxSpeech, int level, int creatorType, String... users) {
        HashMap<String, Object> params = new HashMap();
        params.put("creator", creator);
        params.put("groupname", name);
        params.put("creatorType", String.valueOf(creatorType));
        params.put("desc", desc);
        params.put("priority", String.valueOf(level));
        params.put("maxSpeech", String.valueOf(maxSpeech));
        List<String> members = new ArrayList();
        if (users != null && users.length > 0) {
            members.addAll(Arrays.asList(users));
        } else {
            members.add(PocAccountManager.instance().ACCOUNT());
        }

        params.put("accounts", members);
        this.pocSDKHandle(MyRequestBody.setBody("creategroup", params), new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                TOBServiceAPI.this.logDebug("TOBServiceAPI", "onSuccess", response.code(), response.peekBody(Long.MAX_VALUE).string());
                TOBServiceAPI.postResultEvent(TYPE.GROUP_CREATE, response);
            }

            public void onFailure(Call call, IOException e) {
                TOBServiceAPI.postResultEvent(TYPE.GROUP_CREATE, false, e.getMessage(), -1);
            }
        });
    }

    /**
     * This request names the group id "groupId", while modifyGroupName and modifyGroupMember send
     * it as "gid".
     */
    public void dismissGroup(long gid) {
        HashMap<String, Object> params = new HashMap();
        params.put("groupId", String.valueOf(gid));
        this.pocSDKHandle(MyRequestBody.setBody("dismissGroup", params), new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                TOBServiceAPI.this.logDebug("TOBServiceAPI", "onSuccess", response.code(), response.peekBody(Long.MAX_VALUE).string());
                TOBServiceAPI.postResultEvent(TYPE.GROUP_DESTROY, response);
            }

            public void onFailure(Call call, IOException e) {
                TOBServiceAPI.postResultEvent(TYPE.GROUP_DESTROY, false, e.getMessage(), -1);
            }
        });
    }

    public void modifyGroupName(long gid, String name) {
        HashMap<String, Object> params = new HashMap();
        params.put("gid", String.valueOf(gid));
        params.put("groupname", name);
        this.pocSDKHandle(MyRequestBody.setBody("changegroupname", params), new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                TOBServiceAPI.this.logDebug("TOBServiceAPI", "onSuccess", response.code(), response.peekBody(Long.MAX_VALUE).string());
                TOBServiceAPI.postResultEvent(TYPE.GROUP_NAME, response);
            }

            public void onFailure(Call call, IOException e) {
                TOBServiceAPI.postResultEvent(TYPE.GROUP_NAME, false, e.getMessage(), -1);
            }
        });
    }

    /**
     * Only GROUP_MEMBER_ADD and GROUP_MEMBER_REMOVE send a request. Any other type returns at
     * once, with no request and no event, unlike changeUserInfo, which posts a failed event in
     * that case.
     */
    public void modifyGroupMember(long gid, final TYPE type, String... users) {
        String action;
        switch(type) {
            case GROUP_MEMBER_ADD:
                action = "addtogroup";
                break;
            case GROUP_MEMBER_REMOVE:
                action = "removefromgroup";
                break;
            default:
                return;
        }

        HashMap<String, Object> params = new HashMap();
        // The account names are sent as a list under "accounts", in the order they were passed.
        List<String> members = Arrays.asList(users);
        params.put("gid", String.valueOf(gid));
        params.put("accounts", members);
        this.pocSDKHandle(MyRequestBody.setBody(action, params), new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                TOBServiceAPI.this.logDebug("TOBServiceAPI", "onSuccess", response.code(), response.peekBody(Long.MAX_VALUE).string());
                TOBServiceAPI.postResultEvent(type, response);
            }

            public void onFailure(Call call, IOException e) {
                TOBServiceAPI.postResultEvent(type, false, e.getMessage(), -1);
            }
        });
    }

    /**
     * The body is parsed as HttpResultEntity, and its ret becomes the event code. A failure to
     * read or parse the body is reported as code -1.
     */
    public static void postResultEvent(TYPE type, Response response) {
        try {
            String body = response.body().string();
            Type httpType = (new TypeToken<HttpResultEntity<Void>>() {
            }).getType();
            // An empty body makes Gson return null. The call on the next line then throws a
            // NullPointerException, which is caught and posted as code -1.
            HttpResultEntity<Void> httpResultEntity = (HttpResultEntity)GsonUtils2.getGson().fromJson(body, httpType);
            // Success and message come from the entity itself, so an HTTP error status whose body
            // still parses is reported with the server's own ret value.
            postResultEvent(type, httpResultEntity.isSuccessful(), httpResultEntity.getMsg(), httpResultEntity.getRet());
        } catch (IOException | RuntimeException e) {
            postResultEvent(type, false, e.getMessage(), -1);
        }

    }

    /**
     * Builds a ResultEvent with the success flag, sets its message and code, and posts it to the
     * default EventBus. Every result path in this class ends here, whether the request succeeded,
     * failed, or was never sent.
     */
    public static void postResultEvent(TYPE type, boolean success, String msg, int code) {
        EventBus.getDefault().post((new ResultEvent(type, success)).setMsg(msg).setCode(code));
    }
}
