/*
 * Single account-details endpoint. userId travels in the query string, and the POST carries no
 * body.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.web.tob.api.model.AccountInfo;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户信息查询
 */
interface OrganizationAPI {

    @POST("dispatcher/api/user/getAccountInformation")
    Call<RespWrapper<AccountInfo>> getAccountInformation(@Query("userId") long userId);
}
