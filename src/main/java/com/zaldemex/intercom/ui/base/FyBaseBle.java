/*
 * Activity base holding a lazily fetched Bluetooth adapter and a token refresh routine.
 * refreshToken does nothing when auto login is off. It posts a SimpleEvent with code 2 when no
 * refresh token is stored or when the refresh call fails. Otherwise it stores the new tokens in
 * UserCache.
 */
package com.zaldemex.intercom.ui.base;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FyBaseBle extends BaseActivity1 {
    public BluetoothAdapter mBluetoothAdapter;

    /**
     * Fetched once; getDefaultAdapter returns null on devices without Bluetooth, so the field can
     * still be null afterwards.
     */
    public void initBluetoothAdapter() {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
    }


    public void refreshToken() throws IOException {
        // Don't auto refresh token if user is in offline mode
        if (!MiTalkiApp.getInstance().isAutoLogin()) {
            LogUtils.d("FyBaseBle", "Auto login is disabled (e.g. offline), skip refresh token");
            return;
        }

        //刷新 token
        UserInfo user = UserCache.getUserInfo();
        // A missing user or an empty refresh token skips the network call and posts the same event
        // that a failed refresh would.
        if (user == null || TextUtils.isEmpty(user.tokens.refreshToken)) {
            LogUtils.d("refresh token -----------------------");
            EventBus.getDefault().post(new SimpleEvent(2));
        } else {
            // The refresh token, not the access token, is sent as the Bearer credential, with an
            // empty JSON body.
            String authorization = "Bearer " + user.tokens.refreshToken;
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
            LogUtils.d("refresh token ----33-------------------");
            AppServiceClient.getAppApiService()
                    .refresh(authorization, requestBody)
                    .compose(Transformer.subIoObMain())
                    .doOnError(throwable -> {
                        LogUtils.d("----------------------- refresh token doOnError");
                    }).subscribe(tokens -> {
                LogUtils.d("----------------------- refresh token success");
                // Only a successful response replaces the cached tokens.
                UserCache.setTokens(tokens);
            }, new ErrorConsumer() {
                @Override
                public void accept(NewApiException apiException) {
                    LogUtils.d("--------510--------------- refresh token fail " + apiException);
                    EventBus.getDefault().post(new SimpleEvent(2));
                }
            });
        }
    }

}
