/*
 * Builds a request holding a code string and a key-value data map, then turns the whole object
 * into a JSON OkHttp RequestBody. The two static setBody factories fill the fields, and
 * toRequestBody serializes them at call time.
 */
package com.ixlanex.et.web.model;

import util.GsonUtils2;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyRequestBody {
    private String code;
    private HashMap<String, Object> data;

    /**
     * The data map gets exactly two keys, phone and type; null arguments are stored as null
     * values.
     */
    public static MyRequestBody setBody(String code, String phone, String type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("type", type);
        MyRequestBody myRequestBody = new MyRequestBody();
        myRequestBody.setCode(code);
        myRequestBody.setData(hashMap);
        return myRequestBody;
    }

    /**
     * Gson from GsonUtils2 serializes this object at call time, so later changes to code or the
     * map show up in the next body built. OkHttp encodes the JSON as UTF-8, as the media type
     * states.
     */
    public RequestBody toRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.getGson().toJson(this));
    }

    /**
     * The caller's map is stored by reference, not copied, so caller edits after this call still
     * reach the JSON.
     */
    public static MyRequestBody setBody(String code, HashMap<String, Object> map) {
        MyRequestBody myRequestBody = new MyRequestBody();
        myRequestBody.setCode(code);
        myRequestBody.setData(map);
        return myRequestBody;
    }

    public String getCode() {
        return this.code;
    }

    public HashMap<String, Object> getData() {
        return this.data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(HashMap<String, Object> hashMap) {
        this.data = hashMap;
    }

    @Override
    public String toString() {
        return "MyRequestBody{code='" + this.code + '\'' + ", data=" + this.data + '}';
    }
}
