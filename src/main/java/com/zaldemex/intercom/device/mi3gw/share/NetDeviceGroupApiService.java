package com.zaldemex.intercom.device.mi3gw.share;

import com.zaldemex.intercom.device.mi3gw.entity.CurGroupConfigEntity;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.library.http.entity.HttpDataList;
import com.zaldemex.library.http.entity.NewHttpResult;
import com.zaldemex.talk.http.entity.TempGroup;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The app server's calls that act on a bound 4G gateway's behalf: its groups, their members, its
 * group setting, its profile and its one-key-calling contact. {account} is the gateway's account.
 * Bodies are JSON.
 */
public interface NetDeviceGroupApiService {

    /** The gateway's groups in its order, without members. */
    @GET("/v1/device/gw/{account}/groups")
    Observable<HttpDataList<TempGroup>> getDeviceGroupList(@Path("account") String account);

    /** One group with its members. */
    @GET("/v1/device/gw/{account}/groups/{gid}")
    Observable<TempGroup> getDeviceGroup(@Path("account") String account, @Path("gid") long gid);

    @GET("/v1/device/gw/{account}/group-config")
    Observable<CurGroupConfigEntity> getDeviceGroupConfig(@Path("account") String account);

    /** Body: any of {"switchMethod": int, "currentGid": long, "listenGids": [long]}. */
    @PUT("/v1/device/gw/{account}/group-config")
    Observable<CurGroupConfigEntity> setDeviceGroupConfig(@Path("account") String account, @Body RequestBody body);

    /** Body: {"accounts": [string]}; the gateway owns the new group. */
    @POST("/v1/device/gw/{account}/groups")
    Observable<TempGroup> createGroup(@Path("account") String account, @Body RequestBody body);

    /** Body: {"groups": [{"gid": long, "gname": string}]}. */
    @POST("/v1/device/gw/{account}/groups/join")
    Observable<NewHttpResult<Object>> joinGroups(@Path("account") String account, @Body RequestBody body);

    /** Body: {"gids": [long]}. */
    @POST("/v1/device/gw/{account}/groups/quit")
    Observable<NewHttpResult<Object>> quitGroups(@Path("account") String account, @Body RequestBody body);

    /** Body: {"gids": [long]}, every group of the gateway in the new order. */
    @PUT("/v1/device/gw/{account}/groups/order")
    Observable<NewHttpResult<Object>> orderGroups(@Path("account") String account, @Body RequestBody body);

    /** Body: {"accounts": [string]}. */
    @POST("/v1/device/gw/{account}/groups/{gid}/members")
    Observable<TempGroup> addMembers(@Path("account") String account, @Path("gid") long gid, @Body RequestBody body);

    /** Body: {"accounts": [string]}. */
    @POST("/v1/device/gw/{account}/groups/{gid}/members/remove")
    Observable<TempGroup> removeMembers(@Path("account") String account, @Path("gid") long gid, @Body RequestBody body);

    /** Body: {"owner": string}. */
    @PUT("/v1/device/gw/{account}/groups/{gid}/owner")
    Observable<TempGroup> changeOwner(@Path("account") String account, @Path("gid") long gid, @Body RequestBody body);

    /** Body: {"gname": string}. */
    @PUT("/v1/device/gw/{account}/groups/{gid}")
    Observable<TempGroup> renameGroup(@Path("account") String account, @Path("gid") long gid, @Body RequestBody body);

    /** Body: {"nicknameIn": string}, the gateway's name in that group. */
    @PUT("/v1/device/gw/{account}/groups/{gid}/nickname")
    Observable<TempGroup> setNameInGroup(@Path("account") String account, @Path("gid") long gid, @Body RequestBody body);

    /** Body: {"nickname": string}. */
    @PUT("/v1/device/gw/{account}/info")
    Observable<NetDeviceModel> updateDeviceInfo(@Path("account") String account, @Body RequestBody body);

    /** Data: the contact's account, or null when none is set. */
    @GET("/v1/device/gw/{account}/sos-contact")
    Observable<NewHttpResult<String>> getOneKeyCallingContact(@Path("account") String account);

    /** Body: {"contact": string or null}. */
    @PUT("/v1/device/gw/{account}/sos-contact")
    Observable<NewHttpResult<String>> setOneKeyCallingContact(@Path("account") String account, @Body RequestBody body);
}
