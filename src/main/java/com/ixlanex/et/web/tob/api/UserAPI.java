/*
 * Declares the Retrofit requests for user administration: permissions, account and phone checks,
 * SMS codes, password changes and resets, profile edits and notices. Parameters travel in one of
 * three ways: form fields under @FormUrlEncoded, URL query parameters on a POST, or a RequestBody
 * built by the caller and sent as is. Query-based methods put their values in the URL, and
 * Retrofit drops any query parameter whose value is null. UserServiceAPI builds the implementation
 * in onCreateService and wraps each call.
 */
package com.ixlanex.et.web.tob.api;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserAPI {

    /**
     * 设置成员权限
     */
    @FormUrlEncoded
    @POST("dispatcher/api/user/membersOfAuthority")
    Call<RespWrapper<String>> membersOfAuthority(@Field("childDispatcher") int childDispatcher,
                                                 @Field("limitVideoViewing") int limitVideoViewing,
                                                 @Field("monitoringUser") int monitoringUser,
                                                 @Field("radioAccess") int radioAccess,
                                                 @Field("restrictedChannelCall") int restrictedChannelCall,
                                                 @Field("restrictedTemporaryCall") int restrictedTemporaryCall,
                                                 @Field("shakeShoot") int shakeShoot,
                                                 @Field("userId") long userId);

    /**
     * 校验账号和手机号
     */
    @POST("dispatcher/api/user/verifyAccountAndPhone")
    Call<RespWrapper<String>> verifyAccountAndPhone(@Query("account") String account, @Query("phoneNumber") String phoneNumber);

    /**
     * 发送短信验证码
     */
    @POST("dispatcher/api/user/sendMessageVerification")
    Call<RespWrapper<String>> sendMessageVerification(@Query("phoneNumber") String phoneNumber);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("dispatcher/api/user/passwordReset")
    Call<RespWrapper<String>> passwordReset(@Field("password") String password, @Field("userId") long userId);

    /**
     * Sends the given RequestBody unchanged, so its own media type sets the content type; the
     * reply is read as RespWrapper<String>.
     */
    @POST("dispatcher/api/user/downloadForm")
    Call<RespWrapper<String>> downloadForm(@Body RequestBody body);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("dispatcher/api/user/modifyUserInformation")
    Call<RespWrapper<String>> modifyUserInformation(@Field("email") String email, @Field("name") String name,
                                                    @Field("organizationId") int organizationId, @Field("phoneNumber") String phoneNumber,
                                                    @Field("userId") long userId);

    /**
     * 修改账号信息
     */
    @FormUrlEncoded
    @POST("dispatcher/api/user/modifyAccountInformation")
    Call<RespWrapper<String>> modifyAccountInformation(@Field("email") String email,
                                                       @Field("phone") String phone,
                                                       @Field("userId") long userId,
                                                       @Field("userName") String userName);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("dispatcher/api/user/modifyPassword")
    Call<RespWrapper<String>> modifyPassword(@Field("newPassword") String newPassword,
                                             @Field("oldPassword") String oldPassword,
                                             @Field("userId") long userId);

    /**
     * 用户转调度台
     */
    @POST("dispatcher/api/user/changeToDispatcher")
    Call<RespWrapper<String>> changeToDispatcher(@Query("userId") long userId);


    /**
     * 批量密码重置
     */
    @POST("dispatcher/api/user/batchPasswordReset")
    Call<RespWrapper<List<UserInfo>>> batchPasswordReset(@Query("userIdStr") String userIdStr);

    /**
     * 发送消息通知
     */
    @POST("dispatcher/api/user/sendMessageNotice")
    Call<RespWrapper<String>> sendMessageNotice(@Body RequestBody body);
}
