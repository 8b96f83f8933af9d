/*
 * User-level calls for IUser implementations, keyed by getUid(). Account info can be queried in
 * two ways: one overload publishes a good result on EventBus, the other hands the raw HttpResult
 * to the caller. Email, name and phone edits each go to TOBServiceAPI.changeUserInfo with a
 * ResultEvent type naming the field. getLoginAccount trims the platform ID suffix from the stored
 * account name.
 */
package com.ixlanex.et.web.tob.method;

import com.blankj.utilcode.util.LogUtils;

import android.text.TextUtils;
import android.util.Log;

import com.ixlanex.et.core.sl.model.IUser;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.web.tob.TOBServiceAPI;
import com.ixlanex.et.web.tob.api.HttpResult;
import com.ixlanex.et.web.tob.api.OrganizationServiceAPI;
import com.ixlanex.et.web.tob.api.RespWrapper;
import com.ixlanex.et.web.tob.api.model.AccountInfo;

import org.greenrobot.eventbus.EventBus;

public abstract class UserTobMethod implements IUser {

    private static final String TAG = "UserTobMethod";

    /**
     * 请求 账户信息, 结果通过 EventBus 发送
     *
     * @return 总是返回 true
     */
    public boolean queryAccountInfo() {
        // Posts the AccountInfo object itself, not a ResultEvent, and only when the code is 200,
        // the response succeeds and the data is non-null. Any other response is dropped silently,
        // and a failure is only logged. The true returned below does not reflect the outcome.
        OrganizationServiceAPI.get().queryAccountInfo(getUid(), new HttpResult<AccountInfo>() {
            @Override
            public void onFailure(Throwable t) {
                LogUtils.log(Log.ERROR, TAG, "queryAccountInfo--onFailure: ", t);
                MyLog.e(TAG, "queryAccountInfo--onFailure");
            }

            @Override
            public void onResponse(int code, String msg, RespWrapper<AccountInfo> resp) {
                if (code == 200 && resp.isSuccess() && resp.getData() != null) {
                    AccountInfo info = resp.getData();
                    EventBus.getDefault().post(info);
                }
            }
        });
        return true;
    }

    public boolean queryAccountInfo(HttpResult<AccountInfo> result) {
        // Leaves all success and failure handling to the caller's result.
        OrganizationServiceAPI.get().queryAccountInfo(getUid(), result);
        return true;
    }

    /**
     * 用户登录 的 名称
     */
    public String getLoginAccount() {
        String platformId = TOBServiceAPI.get().getPlatformId();
        String account = getAccount();
        // Strips the platform ID when the account ends with it. For example, account "abc1001"
        // with platform ID "1001" gives "abc". Accounts without that suffix come back unchanged.
        if (!TextUtils.isEmpty(account) && account.endsWith(platformId)) {
            return getAccount().substring(0, account.length() - platformId.length());
        }

        return account;
    }

    public boolean modifyEMail(String email) {
        // The type argument tells changeUserInfo which field to change. The method returns true
        // without waiting for the request, as do modifyName and modifyPhone.
        TOBServiceAPI.get().changeUserInfo(getUid(), ResultEvent.TYPE.EMAIL, email);
        return true;
    }

    public boolean modifyName(String nickname) {
        TOBServiceAPI.get().changeUserInfo(getUid(), ResultEvent.TYPE.NAME, nickname);
        return true;
    }

    public boolean modifyPhone(String phone) {
        TOBServiceAPI.get().changeUserInfo(getUid(), ResultEvent.TYPE.PHONE, phone);
        return true;
    }
}
