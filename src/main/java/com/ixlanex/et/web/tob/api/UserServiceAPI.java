/*
 * Wraps UserAPI so callers pass plain values and an HttpResult; each method builds the Retrofit
 * call and enqueues it with a CallbackWrapper around that result. The single instance lives in the
 * SingelInstance holder, and onCreateService must run on it before any request, because getUserAPI
 * throws IllegalStateException while userAPI is still null. sendMessageNotice is the only method
 * that builds its own request body, as JSON text.
 */
package com.ixlanex.et.web.tob.api;

import util.GsonUtils2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserServiceAPI extends BaseServiceAPI {

    private UserAPI userAPI;
    
    /**
     * Serializes the whole list with GsonUtils2 into a JSON string and sends it as a body whose
     * media type declares JSON in UTF-8, so RequestBody.create encodes the text as UTF-8.
     */
    public void sendMessageNotice(List<Notice> data, HttpResult<String> result){
        Call<RespWrapper<String>> call = getUserAPI()
                .sendMessageNotice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.get().toJson(data)));
        call.enqueue(new CallbackWrapper<>(result));
    }

    private UserServiceAPI() {

    }

    public static UserServiceAPI get() {
        return SingelInstance.api;
    }

    /**
     * Throws IllegalStateException instead of returning null, so a request made before
     * onCreateService fails at once, before any call is built.
     */
    private UserAPI getUserAPI() {
        if (userAPI != null) {
            return userAPI;
        }
        throw new IllegalStateException("call initService");
    }

    public void batchPasswordReset(String userIds, HttpResult<List<UserInfo>> result) {
        Call<RespWrapper<List<UserInfo>>> call = getUserAPI().batchPasswordReset(userIds);
        call.enqueue(new CallbackWrapper<>(result));
    }

    public void changeToDispatcher(long userId, HttpResult<String> result) {
        Call<RespWrapper<String>> call = getUserAPI().changeToDispatcher(userId);
        call.enqueue(new CallbackWrapper<>(result));
    }

    /**
     * Takes userId as int and passes it to UserAPI, where it widens to long without loss; for
     * example, 42 is sent as the userId field 42.
     */
    public void membersOfAuthority(int childDispatcher,
                                   int limitVideoViewing,
                                   int monitoringUser,
                                   int radioAccess, int restrictedChannelCall, int restrictedTemporaryCall, int shakeShoot, int userId,
                                   HttpResult<String> result) {
        Call<RespWrapper<String>> call = getUserAPI().membersOfAuthority(childDispatcher, limitVideoViewing, monitoringUser,
                radioAccess, restrictedChannelCall, restrictedTemporaryCall, shakeShoot, userId);
        call.enqueue(new CallbackWrapper<>(result));
    }

    public void modifyAccountInformation(String email, String phone, long userId, String userName, HttpResult<String> result) {
        Call<RespWrapper<String>> call = getUserAPI().modifyAccountInformation(email, phone, userId, userName);
        call.enqueue(new CallbackWrapper<>(result));
    }


    public void modifyPassword(String newPassword, String oldPassword, long userId, HttpResult<String> result) {
        // newPassword comes first, then oldPassword; swapping the arguments sends each value under
        // the other field name.
        Call<RespWrapper<String>> call = getUserAPI().
                modifyPassword(newPassword, oldPassword, userId);
        call.enqueue(new CallbackWrapper<>(result));
    }


    public void modifyUserInformation(String email, String name, int organizationId, String phoneNumber, long userId, HttpResult<String> result) {
        Call<RespWrapper<String>> call = getUserAPI().modifyUserInformation(email, name, organizationId, phoneNumber, userId);
        call.enqueue(new CallbackWrapper<>(result));
    }

    /**
     * Creates the UserAPI proxy from the given Retrofit instance; calling this again replaces the
     * earlier proxy.
     */
    @Override
    public void onCreateService(Retrofit retrofit) {
        userAPI = retrofit.create(UserAPI.class);
    }

    public void passwordReset(String password, long userId,HttpResult<String> result) {
        Call<RespWrapper<String>> call = getUserAPI().passwordReset(password ,userId);
        call.enqueue(new CallbackWrapper<>(result));
    }

    public void sendMessageVerification(String phoneNumber, HttpResult<String> result) {
        Call<RespWrapper<String>> call = getUserAPI().sendMessageVerification(phoneNumber);
        call.enqueue(new CallbackWrapper<>(result));
    }

    public void verifyAccountAndPhone(String account, String phoneNumber, HttpResult<String> result) {
        Call<RespWrapper<String>> call = getUserAPI().verifyAccountAndPhone(account, phoneNumber);
        call.enqueue(new CallbackWrapper<>(result));
    }

    /**
     * Holder class: the JVM initializes it, and so creates the instance, only when api is first
     * read through get(), not when UserServiceAPI itself loads.
     */
    public static class SingelInstance {
        public static UserServiceAPI api = new UserServiceAPI();
    }

}
