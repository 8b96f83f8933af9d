/*
 * Account-level operations for the logged-in user, exposed to subclasses that supply getName and
 * getUid. Most methods hand off to TOBServiceAPI, UserServiceAPI or StoreServiceAPI. Results come
 * back in one of three ways: an okhttp Callback passed straight through, an HttpResult callback,
 * or a ResultEvent posted on the default EventBus. Calls that need the caller's id use uid(),
 * which reads the current UID from PocAccountManager at call time rather than the subclass's
 * getUid(). Company name and logo both go through getAccountInfo, which prefers the cached
 * AccountInfo over a network query.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.hal.Device;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.push.HistoryMessage;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.web.ServerType;
import com.ixlanex.et.web.im.method.AccountIMethod;
import com.ixlanex.et.web.tob.TOBServiceAPI;
import com.ixlanex.et.web.tob.api.HttpResult;
import com.ixlanex.et.web.tob.api.Notice;
import com.ixlanex.et.web.tob.api.RespWrapper;
import com.ixlanex.et.web.tob.api.StorePage;
import com.ixlanex.et.web.tob.api.StoreServiceAPI;
import com.ixlanex.et.web.tob.api.UserServiceAPI;
import com.ixlanex.et.web.tob.api.model.AccountInfo;

import java.util.List;

import okhttp3.Callback;

import org.greenrobot.eventbus.EventBus;

public abstract class AccountToBMethod extends AccountIMethod {

    private static final String TAG = "AccountToBMethod";

    public abstract String getName();

    public abstract long getUid();

    /**
     * Answers from PocAccountManager's cached AccountInfo when one exists. Otherwise it asks the
     * current user to query it. In both cases the caller sees a RespWrapper holding an
     * AccountInfo, and query failures are forwarded to the caller's onFailure.
     */
    private void getAccountInfo(final HttpResult<AccountInfo> httpResult) {
        AccountInfo info = PocAccountManager.instance().getAccountInfo();
        if (null == info) {
            PocAccountManager.instance().getCurrentUser().queryAccountInfo(new HttpResult<AccountInfo>() {
                @Override
                public void onFailure(Throwable t) {
                    httpResult.onFailure(t);
                }

                @Override
                public void onResponse(int code, String msg, RespWrapper<AccountInfo> resp) {
                    // Rewraps only the data with the query's code and message, so the caller gets
                    // the same wrapper shape as on the cached path.
                    httpResult.onResponse(code, msg, new RespWrapper<>(code, msg, resp.getData()));
                }
            });
            return;
        }

        // Cached path answers synchronously with a synthetic code 200 and an empty message, and
        // makes no network call.
        httpResult.onResponse(200, "", new RespWrapper<>(200, "", info));
    }

    /**
     * On a response, posts a NAME ResultEvent with message "refreshFromAPI". The event is true
     * only for a non-null, successful response. A transport failure posts nothing.
     */
    @SuppressWarnings("unused")
    private void modifyAccountInformation(String key, String value, String pwd) {
        UserServiceAPI.get().modifyAccountInformation(key, value, uid(), pwd, new HttpResult<String>() {
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<String> resp) {
                ResultEvent result = new ResultEvent(ResultEvent.TYPE.NAME, resp != null && resp.isSuccess())
                        .setMsg("refreshFromAPI");
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Same result handling as modifyAccountInformation: a NAME ResultEvent on response, nothing on
     * failure. This one also sends sex alongside the key and value.
     */
    @SuppressWarnings("unused")
    private void modifyUserInformation(String key, String value, int sex, String pwd) {
        UserServiceAPI.get().modifyUserInformation(key, value, sex, pwd, uid(), new HttpResult<String>() {
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<String> resp) {
                ResultEvent result = new ResultEvent(ResultEvent.TYPE.NAME, resp != null && resp.isSuccess())
                        .setMsg("refreshFromAPI");
                EventBus.getDefault().post(result);
            }
        });
    }

    /**
     * Posts a PWD ResultEvent on response, true only for a non-null, successful response. A
     * failure posts nothing.
     */
    @SuppressWarnings("unused")
    private void passwordReset(String account) {
        UserServiceAPI.get().passwordReset(account, uid(), new HttpResult<String>() {
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<String> resp) {
                EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.PWD, resp != null && resp.isSuccess()));
            }
        });
    }

    /**
     * Sends the notices and ignores both the response and any failure.
     */
    @SuppressWarnings("unused")
    private static void sendMessageNotice(List<Notice> list) {
        UserServiceAPI.get().sendMessageNotice(list, new HttpResult<String>() {
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<String> resp) {
            }
        });
    }

    /**
     * Fire-and-forget: neither the response nor a failure reaches the caller.
     */
    @SuppressWarnings("unused")
    private void sendMessageVerification(String account) {
        UserServiceAPI.get().sendMessageVerification(account, new HttpResult<String>() {
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<String> resp) {
            }
        });
    }

    /**
     * Current logged-in UID from PocAccountManager. This can differ from the abstract getUid()
     * that subclasses implement.
     */
    private long uid() {
        return PocAccountManager.instance().UID();
    }

    @Override
    public void bindPhone(String sim, String code, Callback callback) {
        // Binds the phone to the current uid(), not to getUid(). The outcome arrives only through
        // the okhttp callback.
        TOBServiceAPI.get().bindPhone(uid(), sim, code, callback);
    }

    /**
     * 配置 认证服务器
     */
    public boolean configAccountServer(String account) {
        // Returns whatever setServer reports for the account-server slot. This is the same call as
        // configServer with the type fixed to SERVER_ACCOUNT.
        return TOBServiceAPI.get().setServer(ServerType.SERVER_ACCOUNT, account);
    }

    /**
     * 配置各个服务器
     */
    public boolean configServer(ServerType type, String account) {
        return TOBServiceAPI.get().setServer(type, account);
    }

    @Override
    public String getAccount() {
        return TOBServiceAPI.get().getLoginAccount();
    }

    /**
     * Maps the account info to its logo, or to an empty string when the response has no data. Code
     * and message pass through unchanged.
     */
    public void getCompanyLogo(final HttpResult<String> httpResult) {
        getAccountInfo(new HttpResult<AccountInfo>() {

            @Override
            public void onFailure(Throwable t) {
                httpResult.onFailure(t);
            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<AccountInfo> resp) {
                String data = resp.getData() != null ? resp.getData().getCompanyLogo() : "";
                httpResult.onResponse(code, msg, new RespWrapper<>(code, msg, data));
            }
        });
    }

    /**
     * Same mapping as getCompanyLogo, but takes the company name.
     */
    public void getCompanyName(final HttpResult<String> httpResult) {
        getAccountInfo(new HttpResult<AccountInfo>() {
            @Override
            public void onFailure(Throwable t) {
                httpResult.onFailure(t);
            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<AccountInfo> resp) {
                String data = resp.getData() != null ? resp.getData().getCompanyName() : "";
                httpResult.onResponse(code, msg, new RespWrapper<>(code, msg, data));
            }
        });
    }

    public Group getDefaultGroup() {
        return PocGroupManager.instance().getDefaultGroup();
    }

    @Override
    public String getPlatformID() {
        return TOBServiceAPI.get().getPlatformId();
    }

    /**
     * 登录 账号
     */
    public void login(String account, String pwdMD5, int platformId) {
        // Expects the password already hashed, as pwdMD5.
        MyLog.e(TAG, "login--" + account + "--platformId--" + platformId);
        TOBServiceAPI.get().login(account, pwdMD5, platformId);
        Device.getEchatVersion();
    }

    /**
     * 修改/收藏 收藏的消息列表
     *
     * @param flag  是否收藏(true 为收藏)
     * @param ids   要修改的 消息id 数组
     */
    public void modifyFavorites(boolean flag,
                                final long[] ids,
                                final HttpResult<Void> cb) {
        // flag true marks every id in ids as a favorite, false unmarks them, all in one request
        // answered through cb.
        StoreServiceAPI.get().modifyFavorite(flag, ids, cb);
    }

    public void modifyPassword(String pwd, String newPwd) {
        // onResponse posts a PWD ResultEvent, which is false for a null or unsuccessful
        // response. A transport failure posts a false PWD ResultEvent.
        UserServiceAPI.get().modifyPassword(pwd, newPwd, uid(), new HttpResult<String>() {
            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.PWD, false));
            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<String> resp) {
                EventBus.getDefault().post(new ResultEvent(ResultEvent.TYPE.PWD, resp != null && resp.isSuccess()));
            }
        });
    }

    /**
     * 重置 账号密码
     *
     * @param account   要重置的账号
     * @param callback  回调
     */
    public void resetPWD(String account, int platformID, String account_2, Callback callback) {
        TOBServiceAPI.get().resetPWD(account, platformID, account_2, callback);
    }

    /**
     * Fills in the account and platform ID from TOBServiceAPI's current login state, so it only
     * targets the account that is logged in now.
     */
    public void resetPWD(String pwdMD5, String JsonPWDMD5, Callback callback) {
        TOBServiceAPI.get().resetPWD(getAccount(), getPlatformID(), pwdMD5, JsonPWDMD5, callback);
    }

    /**
     * 查询 收藏消息 列表
     *
     * @param cb       回调
     * @return 总是返回 true
     */
    public boolean queryFavoriteList(int page,
                                     int pageSize,
                                     String keywords,
                                     final HttpResult<StorePage<HistoryMessage>> cb) {
        // The last two query arguments are fixed at 1 and null. The request runs asynchronously
        // through cb, so the true returned here says nothing about its outcome.
        StoreServiceAPI.get().queryFavorite(page, pageSize, keywords, 1, null, cb);
        return true;
    }

    /**
     * 获得 会话记录
     *
     * @param cb   回调
     */
    public void querySessionHistory(int id,
                                    int type,
                                    int pid,
                                    final HttpResult<StorePage<HistoryMessage>> cb) {
        StoreServiceAPI.get().querySessionHistory(id, type, pid, cb);
    }

    /**
     * 查询 终端状态
     */
    public void queryTerminalStatus(String account, Callback callback) {
        TOBServiceAPI.get().queryTerminalStatus(account, callback);
    }

    /**
     * 更新 当前登录账号的部分信息
     */
    public void refresh() {
        // Refreshes by the account name from PocAccountManager, not by uid.
        TOBServiceAPI.get().refresh(PocAccountManager.instance().ACCOUNT());
    }

    @Override
    public void requestBindPhoneSMSCode(String account, Callback callback) {
        // Sends the current uid() along with the given account.
        TOBServiceAPI.get().requestBindPhoneSMSCode(uid(), account, callback);
    }

    public void requestLoginSMSCode(String account, String pwd, int platformID, Callback callback) {
        TOBServiceAPI.get().requestLoginSMSCode(account, pwd, platformID, callback);
    }

    public void requestPWDSMSCode(String account, String sim, int platformID, Callback callback) {
        TOBServiceAPI.get().requestPWDSMSCode(account, sim, platformID, callback);
    }

    /**
     * 验证 手机号 与 当前登录账号是否一致
     *
     * @param phone 手机号
     * @param cb    回调
     */
    public void verifyAccountAndPhone(String phone, final HttpResult<String> cb) {
        // Checks the phone against getAccount(), the account currently logged in through
        // TOBServiceAPI, not against a caller-supplied account.
        UserServiceAPI.get().verifyAccountAndPhone(getAccount(), phone, cb);
    }

    public void verifyPWDSMSCode(String account, String sim, String code, int platformID, Callback callback) {
        TOBServiceAPI.get().verifyPWDSMSCode(account, sim, code, platformID, callback);
    }
}
