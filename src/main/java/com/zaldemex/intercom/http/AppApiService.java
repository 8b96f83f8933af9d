package com.zaldemex.intercom.http;

import com.zaldemex.intercom.http.entity.LoginParam;
import com.zaldemex.intercom.http.entity.PasswordParam;
import com.zaldemex.intercom.http.entity.UploadFileEntity;
import com.zaldemex.intercom.http.entity.UserModelEntity;
import com.zaldemex.intercom.http.entity.VersionInfo;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.entity.HttpDataList;
import com.zaldemex.library.http.entity.NewHttpResult;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;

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

    @PUT("/v1/account/password")
    Observable<NewHttpResult<Object>> setupPassword(@Body PasswordParam param);

    @GET("/v1/user/{userId}/model")
    Observable<UserModelEntity> queryOtherInfo(@Path("userId") String userId);

    @GET("/v1/user/external/{externalId}")
    Observable<UserInfo> queryDeviceInfoByExternalId(@Path("externalId") String externalId);

    /* ---------------- devices ---------------- */

    @POST("/v1/device/analog/bind")
    Observable<NewHttpResult<Object>> bindAnalogDevice(@Body RequestBody body);

    @POST("/v1/device/sn/reset")
    Observable<NewHttpResult<Object>> resetDeviceBySn(@Body RequestBody body);

    @POST("/v1/device/gw/unbind")
    Observable<NewHttpResult<Object>> unbindMi3GwDevice(@Body RequestBody body);

    @POST("/v1/device/net/unbind")
    Observable<NewHttpResult<Object>> unBingNetWorkMiniDevice(@Body RequestBody body);

    @PUT("/v1/device/{deviceId}/config")
    Observable<NewHttpResult<Object>> updateDeviceConfig(@Path("deviceId") String deviceId, @Body RequestBody body);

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

    /** Binds the 4G gateway whose QR code carried this uuid: {"uuid": ...}. */
    @POST("/v1/device/gw/bind")
    Observable<NetDeviceModel> bindMi3GwDevice(@Body RequestBody body);

    /** The group a device is in now. */
    @GET("/v1/device/{deviceId}/group")
    Observable<TempGroup> getDeviceCurrentGroup(@Path("deviceId") String deviceId);

    /** A group's members with their last positions, as the device deviceId sees them. */
    @GET("/v1/group/{gid}/members")
    Observable<HttpDataList<TempMember>> getDeviceGroupMember(@Path("gid") String gid, @Query("deviceId") String deviceId);

    /** Changes the fields of my info the body names (nickname, sex, phone, email, avatar). */
    @PUT("/v1/user/info")
    Observable<UserInfo> updateUserInfo(@Body RequestBody body);

    /** The newest published app version for this platform. */
    @GET("/v1/app/version")
    Observable<VersionInfo> checkAppVersion(@Query("platform") String platform, @Query("versionCode") int versionCode);
}
