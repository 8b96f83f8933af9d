/*
 * Eight operations on groups and on user profile fields, all posting a map body to the single path
 * pocsdk. In these declarations they differ only by their @ReqCode value. Each response declares
 * Void as its payload, so callers get status but no data.
 */
package com.ixlanex.et.web.tob.api;

import com.ixlanex.et.web.http.ReqCode;
import com.ixlanex.et.web.http.ReqData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * POC SDK's API
 */
interface PocSDKAPI {

    @ReqCode("creategroup")
    @POST("pocsdk")
    Call<RespWrapper<Void>> createGroup(@ReqData @Body HashMap<String, Object> data);

    @ReqCode("changegroupname")
    @POST("pocsdk")
    Call<RespWrapper<Void>> modifyGroupName(@ReqData @Body HashMap<String, Object> data);

    /**
     * The code string is dismissGroup while the method is destroyGroup. The annotation value, not
     * the method name, is what must stay as written.
     */
    @ReqCode("dismissGroup")
    @POST("pocsdk")
    Call<RespWrapper<Void>> destroyGroup(@ReqData @Body HashMap<String, Object> data);

    @ReqCode("removefromgroup")
    @POST("pocsdk")
    Call<RespWrapper<Void>> removeGroupMember(@ReqData @Body HashMap<String, Object> data);

    @ReqCode("addtogroup")
    @POST("pocsdk")
    Call<RespWrapper<Void>> addGroupMember(@ReqData @Body HashMap<String, Object> data);

    @ReqCode("changeusername")
    @POST("pocsdk")
    Call<RespWrapper<Void>> modifyUserName(@ReqData @Body HashMap<String, Object> data);

    @ReqCode("changeUserEmail")
    @POST("pocsdk")
    Call<RespWrapper<Void>> modifyUserEmail(@ReqData @Body HashMap<String, Object> data);

    @ReqCode("changeUserPhone")
    @POST("pocsdk")
    Call<RespWrapper<Void>> modifyUserPhone(@ReqData @Body HashMap<String, Object> data);
}
