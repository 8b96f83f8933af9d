/*
 * Handler base holding its target only weakly, so pending messages don't keep it alive; subclasses
 * implement the two-argument handleMessage.
 */
package com.zaldemex.library.base;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class BaseHandler<T> extends Handler {

    private final WeakReference<T> mWeakReference;

    public BaseHandler(T context) {
        super();
        mWeakReference = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        T reference = mWeakReference.get();
        // Messages arriving after the target is collected are dropped.
        if (reference != null) {
            handleMessage(msg, reference);
        }
    }

    public abstract void handleMessage(@NonNull Message msg, @NonNull T reference);

}
