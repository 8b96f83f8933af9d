/*
 * Abstract countdown driven by an RxJava interval: subclasses supply onTick and onFinish, start()
 * subscribes and keeps the Disposable, and cancel() disposes it to stop further callbacks.
 * isFinished() reads that same Disposable, so it reports true before start() is ever called and
 * after cancel().
 */
package com.zaldemex.library.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/** 计数器 */
public abstract class CountDownTimer {

    /**
     * Must be non-null, because start() unboxes it in count + 1.
     */
    private final Long count;
    private final TimeUnit timeUnit;
    /**
     * Set in onSubscribe and null until start() runs, which isFinished() treats as finished.
     */
    private Disposable disposable;

    public CountDownTimer(Long count, TimeUnit timeUnit) {
        this.count = count;
        this.timeUnit = timeUnit;
    }

    /**
     * Ticks start at once and repeat every one timeUnit. take(count + 1) emits count down to 0
     * inclusive, so count 3 gives 3, 2, 1, 0 and then onFinish. All callbacks run on the main
     * thread.
     */
    public void start() {
        // interval emits indexes 0, 1, 2 and so on, and map turns index i into count - i, so with
        // count 3 index 1 yields 2.
        Observable.interval(0, 1, timeUnit)
                .take(count + 1)
                .map(i -> count - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Keeping d lets cancel() and isFinished() act on this
                                // subscription; a second start() overwrites it, so only the latest
                                // run can be cancelled.
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                CountDownTimer.this.onTick(aLong);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error ends the sequence without calling onFinish.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                CountDownTimer.this.onFinish();
                            }
                        });
    }

    public void cancel() {
        // Does nothing before start() or after an earlier dispose; disposing stops further ticks,
        // and onFinish is not called.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public boolean isFinished() {
        return disposable == null || disposable.isDisposed();
    }

    public abstract void onTick(long remaining);

    public abstract void onFinish();
}
