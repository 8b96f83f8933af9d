/*
 * Declares the app server's endpoints for Retrofit, which turns each annotated method into a
 * request with its HTTP verb, path, path and query values, and body. With the RxJava call adapter
 * each method returns a cold Observable, so nothing is sent until it is subscribed, and each
 * subscription sends the request again. Every path starts with a slash, so Retrofit resolves it
 * against the host and drops any path in the base URL.
 */
package com.zaldemex.intercom.http;

import com.zaldemex.intercom.device.mi3gw.entity.CurGroupConfigEntity;
import com.zaldemex.intercom.http.entity.LoginParam;
import com.zaldemex.intercom.http.entity.PasswordParam;
import com.zaldemex.intercom.http.entity.UploadFileEntity;
import com.zaldemex.intercom.http.entity.UserModelEntity;
import com.zaldemex.intercom.http.entity.VersionInfo;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.models.ProductModel;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.entity.HttpDataList;
import com.zaldemex.library.http.entity.NewHttpResult;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;
import com.zaldemex.talk.models.HistoryMsgModel;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app server's calls (account, devices, files, privacy reports). An error answer is an HTTP
 * error status with {"code", "msg"}; NewApiException.handleException reads it.
 */
public interface AppApiService {

    /* ---------------- account ---------------- */

    @POST("/v1/account/login")
    Observable<UserInfo> login(@Body LoginParam param);

    /**
     * The refresh token is the bearer credential; the answer holds new tokens.
     */
    @POST("/v1/account/refresh")
    Observable<UserInfo.Tokens> refresh(@Header("Authorization") String authorization, @Body RequestBody body);

    /**
     * Unlike the RequestBody calls, this body is a typed object that the converter Retrofit was
     * built with serialises.
     */
    @PUT("/v1/account/password")
    Observable<NewHttpResult<Object>> setupPassword(@Body PasswordParam param);

    /**
     * Device models of these users, body {"userIdList": [...]}.
     */
    @POST("/v1/user/models")
    Observable<HttpDataList<TempMember>> queryBatchUserModels(@Body RequestBody body);

    /**
     * The userId is inserted into the path URL-encoded, so characters such as '/' cannot change
     * the path.
     */
    @GET("/v1/user/{userId}/model")
    Observable<UserModelEntity> queryOtherInfo(@Path("userId") String userId);

    /**
     * A null externalId makes Retrofit throw while building the request, because every path value
     * must be given.
     */
    @GET("/v1/user/external/{externalId}")
    Observable<UserInfo> queryDeviceInfoByExternalId(@Path("externalId") String externalId);

    /* ---------------- devices ---------------- */

    /**
     * The network devices bound to the user.
     */
    @GET("/v1/device/bind/list")
    Observable<HttpDataList<NetDeviceModel>> getBindDeviceList();

    /**
     * A RequestBody is sent as built, with its own content type, so the caller composes the JSON;
     * the answer is the bound device.
     */
    @POST("/v1/device/sn/bind")
    Observable<NetDeviceModel> bindDeviceBySn(@Body RequestBody body);

    /**
     * Same form as bindDeviceBySn at its own path, also answering with the bound device.
     */
    @POST("/v1/device/gw/bind")
    Observable<NetDeviceModel> bindMi3GwDevice(@Body RequestBody body);

    /**
     * Like every path value here, deviceId is URL-encoded before it is placed in the path.
     */
    @GET("/v1/device/{deviceId}/group")
    Observable<TempGroup> getDeviceCurrentGroup(@Path("deviceId") String deviceId);

    /**
     * gid fills the path while deviceId goes into the query string; a null deviceId makes Retrofit
     * leave that query parameter out.
     */
    @GET("/v1/group/{gid}/members")
    Observable<HttpDataList<TempMember>> getDeviceGroupMember(@Path("gid") String gid, @Query("deviceId") String deviceId);

    /**
     * Changes how the gateway with this account switches its current group: {"switchMethod": n}.
     */
    @PUT("/v1/device/{account}/group/config")
    Observable<CurGroupConfigEntity> setDeviceCurrentGroupConfig(@Path("account") String account, @Body RequestBody body);

    /**
     * Both filters are query parameters, and each is left out when null.
     */
    @GET("/v1/product/list")
    Observable<HttpDataList<ProductModel>> queryProductList(@Query("platform") String platform, @Query("version") String version);

    @POST("/v1/device/analog/bind")
    Observable<NewHttpResult<Object>> bindAnalogDevice(@Body RequestBody body);

    @POST("/v1/device/sn/reset")
    Observable<NewHttpResult<Object>> resetDeviceBySn(@Body RequestBody body);

    @POST("/v1/device/gw/unbind")
    Observable<NewHttpResult<Object>> unbindMi3GwDevice(@Body RequestBody body);

    @POST("/v1/device/net/unbind")
    Observable<NewHttpResult<Object>> unBingNetWorkMiniDevice(@Body RequestBody body);

    /**
     * deviceId fills the path segment, and the JSON in the body is sent unchanged.
     */
    @PUT("/v1/device/{deviceId}/config")
    Observable<NewHttpResult<Object>> updateDeviceConfig(@Path("deviceId") String deviceId, @Body RequestBody body);

    /* ---------------- talk history ---------------- */

    /**
     * Messages of the group older than lastId, newest first, at most limit.
     */
    @GET("/v1/message/history")
    Observable<HttpDataList<HistoryMsgModel>> queryHistoryMsgByLastId(@Query("gid") long gid, @Query("lastId") long lastId, @Query("limit") int limit);

    /* ---------------- files ---------------- */

    @Multipart
    @POST("/v1/file/upload")
    Observable<UploadFileEntity> uploadFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("/v1/file/log")
    Observable<UploadFileEntity> uploadLogFile(@Part MultipartBody.Part file);

    @POST("/v1/log/url")
    Observable<NewHttpResult<Object>> uploadUrl(@Body RequestBody body);

    /* ---------------- privacy ---------------- */

    @POST("/v1/privacy/agree")
    Observable<NewHttpResult<Object>> agreePrivacy(@Body RequestBody body);

    @POST("/v1/privacy/cancel")
    Observable<NewHttpResult<Object>> cancelPrivacy(@Body RequestBody body);

    @POST("/v1/privacy/permission/grant")
    Observable<NewHttpResult<Object>> recordGrantPermission(@Body RequestBody body);

    @POST("/v1/privacy/permission/grant/anonymous")
    Observable<NewHttpResult<Object>> recordGrantPermissionUnLogin(@Body RequestBody body);

    @POST("/v1/privacy/permission/deny")
    Observable<NewHttpResult<Object>> recordDenyPermission(@Body RequestBody body);

    /* ---- maps, me tab ---- */

    /** Changes the fields of my info the body names (nickname, sex, phone, email, avatar). */
    @PUT("/v1/user/info")
    Observable<UserInfo> updateUserInfo(@Body RequestBody body);

    /** The newest published app version for this platform. */
    @GET("/v1/app/version")
    Observable<VersionInfo> checkAppVersion(@Query("platform") String platform, @Query("versionCode") int versionCode);
}
