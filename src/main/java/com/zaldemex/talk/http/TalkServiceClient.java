/*
 * Creates one TalkApiService from the app Retrofit client on the first call, caches it, and
 * returns that instance afterwards.
 */
package com.zaldemex.talk.http;

import com.zaldemex.library.http.RetrofitClient;

public class TalkServiceClient {

    private static TalkApiService talkApiService;

    public static TalkApiService getTalkApiService() {
        if (talkApiService == null) {
            talkApiService = RetrofitClient.getAppClient().create(TalkApiService.class);
        }
        return talkApiService;
    }
}
