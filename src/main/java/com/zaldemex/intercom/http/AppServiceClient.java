/*
 * Hands out one AppApiService built from the shared app Retrofit client. It rebuilds the service
 * whenever RetrofitClient.getAppClient returns a different client object.
 */
package com.zaldemex.intercom.http;

import com.zaldemex.library.http.RetrofitClient;

/**
 * The app server's API on the shared Retrofit client (RetrofitClient.BASE_HOST).
 */
public class AppServiceClient {

    private static AppApiService appApiService;
    private static Object appApiServiceOwner;

    public static synchronized AppApiService getAppApiService() {
        Object client = RetrofitClient.getAppClient();
        // The check is by object identity, so a replaced client yields a freshly created service.
        if (appApiService == null || appApiServiceOwner != client) {
            appApiService = RetrofitClient.getAppClient().create(AppApiService.class);
            appApiServiceOwner = client;
        }
        return appApiService;
    }
}
