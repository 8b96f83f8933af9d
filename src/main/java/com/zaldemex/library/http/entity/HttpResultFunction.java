/*
 * Unwraps an HttpResult inside an Rx chain: errno 0 yields the payload, and any other errno is
 * thrown as an ApiException.
 */
package com.zaldemex.library.http.entity;

import com.zaldemex.library.http.exception.ApiException;

import io.reactivex.functions.Function;

public class HttpResultFunction<T> implements Function<HttpResult<T>, T> {
    @Override
    public T apply(HttpResult<T> result) throws Exception {
        if (result.errno == 0) {
            // On success, a null payload is swapped for an empty string before it is returned.
            if (result.data == null) {
                result.data = (T) "";
            }
        } else {
            throw new ApiException(result.msg, result.errno);
        }
        return result.data;
    }
}
