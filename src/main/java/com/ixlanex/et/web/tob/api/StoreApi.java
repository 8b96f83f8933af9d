/*
 * Declares the Retrofit requests for stored chat records: favorites, lookup by id, unread counts,
 * read marks, deletion and paged history queries. Every method POSTs its parameter map as the body
 * to one shared path, so among these annotations the @ReqCode value is the only thing that tells
 * one request from another. StoreServiceAPI gets the implementation through Retrofit.create and
 * fills the maps.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.model.push.HistoryMessage;
import com.ixlanex.et.web.http.ReqCode;
import com.ixlanex.et.web.http.ReqData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Package-private, so classes outside this package cannot reference it; StoreServiceAPI is the
 * wrapper shown that calls it.
 */
interface StoreApi {
    /**
     * Relative path with no leading slash, so Retrofit resolves it against the base URL of
     * whichever Retrofit instance creates this interface.
     */
    String PATH = "fy-store/hismsg/record";

    /**
     * 获取收藏的记录
     */
    @POST(PATH)
    @ReqCode("getfavorite")
    Call<RespWrapper<StorePage<HistoryMessage>>> getFavorite(@ReqData @Body HashMap<String, Object> params);

    /**
     * 按 id 获取记录
     */
    @POST(PATH)
    @ReqCode("getrecordinfo")
    Call<RespWrapper<HistoryMessage>> getRecordInfo(@ReqData @Body HashMap<String, Object> params);

    /**
     * 收藏
     */
    @POST(PATH)
    @ReqCode("favoriteRecord")
    Call<RespWrapper<Void>> favoriteRecord(@ReqData @Body HashMap<String, Object> params);

    /**
     * 取消收藏
     */
    @POST(PATH)
    @ReqCode("removeFavoriteRecord")
    Call<RespWrapper<Void>> removeFavoriteRecord(@ReqData @Body HashMap<String, Object> params);

    /**
     * 查询未读数
     */
    @POST(PATH)
    @ReqCode("notreadcount")
    Call<RespWrapper<StorePage<Void>>> notReadCount(@ReqData @Body HashMap<String, Object> params);

    /**
     * 查询聊天记录
     */
    @POST(PATH)
    @ReqCode("queryRecordm")
    Call<RespWrapper<StorePage<HistoryMessage>>> queryRecord(@ReqData @Body HashMap<String, Object> params);

    /**
     * 获取群聊天记录
     */
    @POST(PATH)
    @ReqCode("getGroupRecord")
    Call<RespWrapper<StorePage<HistoryMessage>>> getGroupRecord(@ReqData @Body HashMap<String, Object> params);

    /**
     * 所有消息置成已读
     */
    @POST(PATH)
    @ReqCode("readall")
    Call<RespWrapper<StorePage<Void>>> readAll(@ReqData @Body HashMap<String, Object> params);

    /**
     * 消息置为已读
     */
    @POST(PATH)
    @ReqCode("readrecord")
    Call<RespWrapper<Void>> readRecord(@ReqData @Body HashMap<String, Object> params);

    /**
     * 删除记录
     */
    @POST(PATH)
    @ReqCode("removerecord")
    Call<RespWrapper<Void>> removeRecord(@ReqData @Body HashMap<String, Object> params);

    /**
     * Receives the uid, gid, fuid and sid map built by StoreServiceAPI.setFavoriteBySid and
     * returns only the wrapper, with no payload.
     */
    @POST(PATH)
    @ReqCode("savefavoritesid")
    Call<RespWrapper<Void>> saveFavoriteBySid(@ReqData @Body HashMap<String, Object> params);

    /**
     * 删除多条记录
     */
    @POST(PATH)
    @ReqCode("removeByIds")
    Call<RespWrapper<StorePage<HistoryMessage>>> removeByIds(@ReqData @Body HashMap<String, Object> params);
}
