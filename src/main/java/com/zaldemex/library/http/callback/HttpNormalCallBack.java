/*
 * Callback contract that reports either plain success or a NewApiException failure.
 */
package com.zaldemex.library.http.callback;

import com.zaldemex.library.http.exception.NewApiException;

public interface HttpNormalCallBack {
    void onSuccess();

    void onFailed(NewApiException e);
}
