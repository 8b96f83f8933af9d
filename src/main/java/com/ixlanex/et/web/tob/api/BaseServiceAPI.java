/*
 * Builds the shared HTTP stack that every service client turns into its own endpoint proxy. The
 * one-argument initService adds a token header to OkHttp and passes the client to the two-argument
 * form. That form builds Retrofit and hands it to onCreateService, so a subclass has no proxy
 * until initService has run.
 */
package com.ixlanex.et.web.tob.api;

import util.GsonUtils2;

import com.google.gson.Gson;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.web.http.ReqConverter2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 基础服务的API客户端实现
 */
public abstract class BaseServiceAPI {

    public void initService(String rootDomain) {
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder();

        // The token lookup sits inside the interceptor, so it runs on every request rather than
        // once at build time. header() replaces any cm-auth-token already on the request.
        builder.addInterceptor(chain -> {
            Request orig = chain.request();
            Request.Builder reqBuilder = orig.newBuilder();

            reqBuilder.header("cm-auth-token", CoreStore.instance().getString("loginToken", ""));

            return chain.proceed(reqBuilder.build());
        });

        initService(rootDomain, builder.build());
    }

    public void initService(String rootDomain, OkHttpClient okHttpClient) {
        Gson gson = onCreateGSON();

        // Retrofit tries converter factories in the order they are added, so ReqConverter2 gets
        // the first chance at each type. Both factories share one Gson. Relative paths such as
        // comp/company/entry resolve against rootDomain, which Retrofit requires to end in a
        // slash.
        onCreateService(new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(new ReqConverter2(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(rootDomain)
                .build());
    }

    public Gson onCreateGSON() {
        return GsonUtils2.createGson();
    }

    public abstract void onCreateService(Retrofit service);
}
