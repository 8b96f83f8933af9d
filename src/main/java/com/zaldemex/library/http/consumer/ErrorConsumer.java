/*
 * Adapts RxJava error callbacks: each Throwable is first converted by
 * NewApiException.handleException, then handed to the subclass's typed accept overload.
 */
package com.zaldemex.library.http.consumer;

import com.zaldemex.library.http.exception.NewApiException;

import io.reactivex.functions.Consumer;

import java.io.IOException;

public abstract class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable e) throws Exception {
        NewApiException apiException = NewApiException.handleException(e);
        this.accept(apiException);
    }

    public abstract void accept(NewApiException e) throws IOException;
}
