package com.zaldemex.library.http;

import android.text.TextUtils;

import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app server. BASE_HOST is set by the application at start (from AppData);
 * the client is rebuilt when it changes. Every request carries the user's access token when one
 * is cached and the call did not set its own Authorization.
 */
public class RetrofitClient {

    public static String BASE_HOST = "https://poc.app.intercom.example";

    private static Retrofit appClient;
    private static String appClientHost;

    public static synchronized Retrofit getAppClient() {
        if (appClient == null || !TextUtils.equals(appClientHost, BASE_HOST)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        UserInfo user = UserCache.getUserInfo();
                        if (request.header("Authorization") == null && user != null && user.tokens != null
                                && !TextUtils.isEmpty(user.tokens.accessToken)) {
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + user.tokens.accessToken)
                                    .build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            appClientHost = BASE_HOST;
            appClient = new Retrofit.Builder()
                    .baseUrl(BASE_HOST.endsWith("/") ? BASE_HOST : BASE_HOST + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return appClient;
    }
}
