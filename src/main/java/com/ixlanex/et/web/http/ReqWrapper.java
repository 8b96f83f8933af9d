package com.ixlanex.et.web.http;

/**
 * 封装请求体：（请求体表示完整的json body）
 * "code": "CodeOfTheRequest",
 * "data": Object
 */
public class ReqWrapper<T> {
    public String code;
    public T data;
}
