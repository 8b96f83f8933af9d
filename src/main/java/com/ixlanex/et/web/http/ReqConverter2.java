/*
 * Chooses and builds Retrofit request-body converters for service methods marked with @ReqCode.
 * requestBodyConverter reads the code from the method annotations and then checks the body
 * parameter's annotations. @ReqData gives a converter that sends the value unchanged. @ReqDataAES
 * gives one that first AES-encrypts the string values, including those inside nested objects. Both
 * wrap the result in a ReqWrapper, sent as {"code": ..., "data": ...} UTF-8 JSON. Methods without
 * @ReqCode get null, so Retrofit moves on to the next factory.
 */
package com.ixlanex.et.web.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ixlanex.et.utils.AES;
import com.ixlanex.et.utils.RandomStrGen;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 实现使用AES加密请求中的数据
 * 将传入的数据封装在data字段中，参数标注@ReqDataAES时，其中String类型属性使用AES加密
 */
public class ReqConverter2 extends Converter.Factory {
    private final Gson gson;
    /**
     * One random 20-character key, made when the class loads and shared by every AES converter for
     * the life of the process.
     */
    private static String tocKey = RandomStrGen.getRandomString(20);
    private static final String TAG = "ReqConverter2";

    public ReqConverter2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the first @ReqCode found counts, and its code is fixed into the converter when the
        // converter is created.
        for (Annotation methodAnnotation : methodAnnotations) {
            if (methodAnnotation instanceof ReqCode) {
                String code = ((ReqCode) methodAnnotation).value();
                // Parameter annotations are checked in order, and whichever of @ReqData or
                // @ReqDataAES comes first decides the converter.
                for (Annotation parameterAnnotation : parameterAnnotations) {
                    if (parameterAnnotation instanceof ReqData) {
                        return new ReqBodyConverter<>(gson, code);
                    }
                    if (parameterAnnotation instanceof ReqDataAES) {
                        return new ReqBodyConverterAES<>(gson, code);
                    }
                }
                // A method with @ReqCode but neither body annotation fails here, when Retrofit
                // asks for its body converter.
                throw new RuntimeException("@ReqData is needed in parameter");
            }
        }
        // 没有 @ReqCode 时交给其他转换器处理
        return null;
    }

    public final static class ReqBodyConverterAES<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private final Gson gson;
        private final String code;

        public ReqBodyConverterAES(Gson gson, String code) {
            this.gson = gson;
            this.code = code;
        }

        @Override
        public RequestBody convert(T value) {
            ReqWrapper<Object> wrapper = new ReqWrapper<>();
            wrapper.code = code;
            // The value goes through Gson twice, out to JSON and back as a tree, so only what Gson
            // serializes reaches the encryption step.
            String json = gson.toJson(value, new TypeToken<T>() {
            }.getType());
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) toPlain(gson.fromJson(json, JsonElement.class));
            wrapper.data = convert(map);
            // The body is the wrapper, not the raw value: {"code": code, "data": the converted
            // map}.
            return RequestBody.create(MEDIA_TYPE, gson.toJson(wrapper));
        }

        /**
         * Turns a Gson tree into plain values. Objects become HashMaps of converted entries,
         * string primitives become Strings and JSON null becomes null. Numbers, booleans and
         * arrays stay JsonElements, which Gson writes back as they were.
         */
        private static Object toPlain(JsonElement e) {
            if (e == null || e.isJsonNull()) {
                return null;
            }
            if (e.isJsonObject()) {
                Map<String, Object> m = new HashMap<>();
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    m.put(en.getKey(), toPlain(en.getValue()));
                }
                return m;
            }
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                return e.getAsString();
            }
            return e;
        }

        /**
         * Copies the map recursively, replacing each string with its AES form under tocKey. A null
         * map gives an empty one. Example: {"name":"a","age":3,"addr":{"city":"b"}} becomes
         * {"name":AES("a"),"age":3,"addr":{"city":AES("b")}}.
         */
        private Map<String, Object> convert(Map<String, Object> map) {
            HashMap<String, Object> map2 = new HashMap<>();
            if (map != null) {
                Set<Map.Entry<String, Object>> entries = map.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    String key = entry.getKey();
                    Object data = entry.getValue();
                    if (data instanceof String) {
                        try {
                            // If encryption throws, the conversion fails and the request is not
                            // built.
                            data = AES.encodeAES((String) data, tocKey);
                        } catch (Exception e) {
                            Log.w(TAG, "convert: unsupported" + key, e);
                            throw new RuntimeException("AES encryption failed for " + key, e);
                        }
                    } else if (data instanceof Map) {
                        data = convert((Map) data);
                    } else {
                        Log.w(TAG, "convert: unsupported::" + key + ":" + data);
                    }

                    map2.put(key, data);
                }
            }
            return map2;
        }


    }

    /**
     * Puts the value as-is in the data field beside the request code; none of its fields are
     * converted.
     */
    public final static class ReqBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private final Gson gson;
        private final String code;

        public ReqBodyConverter(Gson gson, String code) {
            this.gson = gson;
            this.code = code;
        }

        @Override
        public RequestBody convert(T value) {
            ReqWrapper<T> wrapper = new ReqWrapper<>();
            wrapper.code = code;
            wrapper.data = value;
            return RequestBody.create(MEDIA_TYPE, gson.toJson(wrapper));
        }
    }
}
