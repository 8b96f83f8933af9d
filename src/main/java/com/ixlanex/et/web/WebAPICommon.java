/*
 * Wraps OkHttp to send asynchronous HTTP requests to configurable back-end services, and keeps
 * server addresses and the login token in CoreStore. Each request method builds a URL or body from
 * a string map, attaches the token and content-type headers from buildHeaders, and enqueues the
 * call on one shared client, using a logging callback when none is given. Server addresses are
 * looked up per ServerType with a fallback to the account server. setServer saves an address and
 * then loadServer re-initialises the organization, store, group and user service APIs. Subclasses
 * supply buildServiceURL, which the upload and history helpers use to form their endpoints.
 */
package com.ixlanex.et.web;

import android.text.TextUtils;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.notice.event.MessageEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.utils.TimeInernetNow;
import com.ixlanex.et.web.model.UserInfo;
import com.ixlanex.et.web.tob.api.GroupServiceAPI;
import com.ixlanex.et.web.tob.api.OrganizationServiceAPI;
import com.ixlanex.et.web.tob.api.StoreServiceAPI;
import com.ixlanex.et.web.tob.api.UserServiceAPI;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：对网络请求的封装
 */
public abstract class WebAPICommon {
    private static final String TAG = "WebAPICommon";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client per instance, built in the constructor with 30-second connect, read and write
     * timeouts; every request method enqueues its call on it.
     */
    private OkHttpClient okHttpClient;
    /**
     * Every request method substitutes this when the caller passes a null callback; it only logs
     * the error message or the full body text.
     */
    private Callback defaultCallback;
    /**
     * formatServerUrl uses this when the server already carries a scheme; the second %s is the
     * path tail.
     */
    protected static final String URL_FORMAT_ALL = "%s/%s";
    /**
     * Used when the server has no scheme, so https is put in front.
     */
    protected static final String URL_FORMAT_HTTPS = "https://%s/%s";

    public WebAPICommon () {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        defaultCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyLog.d(TAG, "onError : " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and consumes it, so the body cannot be
                // read again afterwards.
                MyLog.d(TAG, "onSuccess : " + response.body().string());
            }
        };
    }

    public String getServer(ServerType serverType) {
      // Falls back to this fixed host when neither the requested server nor the account server has
      // been stored.
      return getServer(serverType, "gateway.example");
    }

    /**
     *
     * @param serverType
     * @return 获取服务地址，如果没找到对应服务，则默认取账号服务地址
     */
    public String getServer(ServerType serverType, String defaultServer) {
        // Two-level lookup: the stored account server, or defaultServer, becomes the default for
        // the requested key. For example, with SERVER_IM unset and SERVER_ACCOUNT stored as
        // "acct.example", the result is "acct.example"; with both unset, defaultServer is
        // returned.
        String defServer = CoreStore.instance().getString(ServerType.SERVER_ACCOUNT.name(),defaultServer);
        return CoreStore.instance().getString(serverType.name(),defServer);
    }

    public void logDebug(String template , Object... args) {
    }

    public boolean setServer(ServerType serverType, String server) {
        // An empty server removes the key, so lookups fall back again. loadServer runs only if the
        // commit succeeded, because && short-circuits, and since it always returns true the result
        // reflects only the commit.
        return setConfig(serverType.name(), server) && loadServer();
    }

    /**
     * 获取服务url
     *
     * @param serviceName
     */
    public abstract String buildServiceURL(String serviceName);

    /**
     * get请求
     *
     * @param url
     * @param prams
     * @param callback
     */
    public void get(String url, Map<String, String> prams, Callback callback){
        // A null callback is replaced by defaultCallback, so the response is at least logged.
        if (null == callback) {
            callback = defaultCallback;
        }

        // url must be an absolute http or https URL, because HttpUrl.parse returns null otherwise
        // and newBuilder then throws a NullPointerException.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if(prams != null){

            for (Map.Entry<String, String> p : prams.entrySet()) {
                // addQueryParameter percent-encodes each key and value; a null map adds no query
                // string.
                builder.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        // headers() replaces any headers already on the builder with the token and content-type
        // set.
        Request request = new Request.Builder().url(builder.build()).get().headers(buildHeaders()).build();
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread, not on
        // the caller's thread.
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * post 请求,以表单的形式提交数据
     *
     * @param url
     * @param prams
     * @param callback
     */
    public void post(String url, Map<String, String> prams, Callback callback) {
        if (null == callback) {
            callback = defaultCallback;
        }
        // Map entries become url-encoded form fields; a null map yields an empty form body.
        FormBody.Builder builder = new FormBody.Builder();
        if(prams!= null){
            for (Map.Entry<String, String> p : prams.entrySet()) {
                builder.add(p.getKey(), p.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).headers(buildHeaders()).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void put(String url, Map<String, String> prams, Callback callback){
        if(null == callback){
            callback = defaultCallback;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if(prams != null){
            for (Map.Entry<String, String> p : prams.entrySet()) {
                builder.add(p.getKey(), p.getValue());
            }
        }
        // Same form encoding as post, sent with the PUT method.
        Request request = new Request.Builder().url(url).put(builder.build()).headers(buildHeaders()).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void delete(String url, Map<String, String> prams, Callback callback){
        if(null == callback){
            callback = defaultCallback;
        }
        // Parameters travel in the query string because this DELETE request carries no body.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if(prams != null){
            for (Map.Entry<String, String> p : prams.entrySet()) {
                builder.addQueryParameter(p.getKey(), p.getValue());
            }

        }
        Request request = new Request.Builder().url(builder.build()).delete().headers(buildHeaders()).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void post(String url, RequestBody body, Callback callback){
        if(null == callback){
            callback = defaultCallback;
        }
        // Sends a body built by the caller unchanged, so any encoding, for instance JSON with the
        // JSON type above, can be posted.
        Request request = new Request.Builder().url(url).post(body).headers(buildHeaders()).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void download(String url, Map<String, String> prams, Callback callback) {
        if (null == callback) {
            callback = defaultCallback;
        }

        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if(prams != null){
            for (Map.Entry<String, String> p : prams.entrySet()) {
                builder.addQueryParameter(p.getKey(), p.getValue());
            }
        }

        // Builds the same GET request as get(), and leaves the response body for the callback to
        // stream or save.
        Request request = new Request.Builder().url(builder.build()).get().headers(buildHeaders()).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 提交表单数据，参数以文件的形式提交
     *
     * @param phone
     * @param file
     * @param callback
     */
    public void uploadPic(String phone, File file, Callback callback) {
        if (null == callback) {
            callback = defaultCallback;
        }

        // The file goes under the part name "file" as application/octet-stream with its own file
        // name, and the phone number is a plain field; OkHttp reads the file when the request is
        // written, not here.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("phone", phone)//手机号
                .build();

        Request request = new Request.Builder()
                .url(buildServiceURL("fy-store/fileUpload"))
                .post(requestBody)
                .headers(buildHeaders())
                .build();

        okHttpClient.newCall(request).enqueue(callback);
    }

    public void downloadHistoryAudioFile(long id, Callback callback) {

        Map<String, String> params = new HashMap<>();
        // speechId is the only query parameter; the call goes through download, so headers and
        // callback handling match get().
        params.put("speechId", String.valueOf(id));
        download(buildServiceURL("fy-store/findBySpeechId"), params, callback);

    }

    /**查询历史记录*/
    public void queryPocHistory(long gid, long lastId, long  uid, int pageSize, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("lastId", String.valueOf(lastId));
        params.put("uid", String.valueOf(uid));
        params.put("pageSize", String.valueOf(pageSize));
        // All four values are sent as decimal strings in a form body.
        post(buildServiceURL("fy-store/record/getHistorySpeech"), params, callback);
    }

    /**
     * 构建请求头
     */
    private Headers buildHeaders(){
        // Built fresh for each request, so a token changed by updateToken or cleanToken applies to
        // the next call.
        return new Headers.Builder()
                .add(headerTokenKeyName(), currentToken())
                .add("Content-Type", "application/json")
                .build();
    }

    public  boolean loadServer() {
        // Each API gets the base URL of its server type with a scheme added; an unset type
        // resolves through getServer's fallback to the account server or the fixed host.
        OrganizationServiceAPI.get().initService(formatServerUrl(getServer(ServerType.SERVER_ORG),""));
        StoreServiceAPI.get().initService(formatServerUrl(getServer(ServerType.SERVER_HISTORY),""));
        GroupServiceAPI.get().initService(formatServerUrl(getServer(ServerType.SERVER_GROUP),""));
        UserServiceAPI.get().initService(formatServerUrl(getServer(ServerType.SERVER_USER),""));
        return true;
    }

    private String formatServerUrl(String server,String tail) {
        if (!server.toLowerCase().startsWith("http")){
            return String.format(URL_FORMAT_HTTPS, server, tail);
        } else {
            return String.format(URL_FORMAT_ALL, server, tail);
        }
    }

    /**
     * 请求头部token的键名
     */
    public String headerTokenKeyName(){
        // Subclasses can override this to rename the token header that buildHeaders sends.
        return "token";
    }

    public String getConfig(String key, String defValue) {
        return CoreStore.instance().getString(key, defValue);
    }

    public boolean setConfig(String key, String value) {
        // An empty or null value removes the key instead of storing it, so lookups fall back to
        // their defaults; the result of the commit is returned.
        boolean rel = TextUtils.isEmpty(value) ? CoreStore.instance().remove(key).commit() : CoreStore.instance().putString(key, value).commit();
        MyLog.d(TAG, key + ":" + buildServiceURL(""));
        return rel;
    }

    public void updateToken(String token) {
        // The token and the network time of the update go in one commit. The token is also passed
        // to CoreEngine.updatePassword, whose status is only logged as a success flag and not
        // returned.
        CoreStore.instance().putString("loginToken", token)
                .putLong("token_time", TimeInernetNow.getInstance().getNowInternetTime())
                .commit();
        MyLog.i(TAG, "更新token=" + (CoreEngine.updatePassword(token) >= ETStatusCode.SUCCESS));
    }

    public boolean cleanToken() {
        // Removes only the token; token_time stays stored.
        return CoreStore.instance().remove("loginToken").commit();
    }

    public String currentToken() {
        // With no stored token this returns an empty string, which buildHeaders then sends as the
        // header value.
        return CoreStore.instance().getString("loginToken", "");
    }

    public void postMessageEvent(String message, int type) {
        // Posted on EventBus's default bus with the fixed code -1000 as its first argument.
        MessageEvent event = new MessageEvent(-1000, message, type);
        EventBus.getDefault().post(event);
    }

    public void postMessageEvent(String message, int type, UserInfo userInfo) {
        MessageEvent event = new MessageEvent(-1000, message, type, userInfo);
        EventBus.getDefault().post(event);
    }
}
