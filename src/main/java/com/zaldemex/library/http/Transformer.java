package com.zaldemex.library.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared Rx thread switch for server calls: work on the io scheduler, results on the main thread.
 */
public class Transformer {

    public static <T> ObservableTransformer<T, T> subIoObMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
