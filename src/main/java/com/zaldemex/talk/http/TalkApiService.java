/*
 * Declares Retrofit GET endpoints for one speech message, paged system messages and the latest
 * history message per group. Each returns an RxJava Observable and sends JSON Content-Type and
 * Accept headers.
 */
package com.zaldemex.talk.http;

import com.zaldemex.talk.http.entity.LastMsgForGroups;
import com.zaldemex.talk.http.entity.MsgListEntity;
import com.zaldemex.talk.http.entity.SpeechMsg;
import com.zaldemex.talk.http.entity.SystemMsgEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TalkApiService {

    /**
     * The serverMsgId argument fills the {sid} path segment, so 57 requests /v1/message/speech/57.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("/v1/message/speech/{sid}")
    Observable<SpeechMsg> getSpeechMsg(@Path("sid") long serverMsgId);

    /**
     * 获取系统消息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("/v1/message/system")
    Observable<MsgListEntity<SystemMsgEntity>> querySystemMessageByType(@Query("msgType") int msgType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters, and its response body is read into LastMsgForGroups.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("/v1/message/history/latest")
    Observable<LastMsgForGroups> getLastMsgForEveryGroup();
}
