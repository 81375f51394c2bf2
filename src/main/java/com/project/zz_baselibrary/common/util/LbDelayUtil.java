/*
 * Timing helpers: a blocking sleep, a one-shot RxJava timer that delivers its callback on the
 * Android main thread, and an `Observable` that emits false after a delay, to be raced against a
 * real request.
 */
package com.project.zz_baselibrary.common.util;

import com.project.zz_baselibrary.common.callback.LbConsumer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 延时 相关操作
 */
public class LbDelayUtil {

    /**
     * 当前线程休眠(毫秒),被中断时提前结束
     */
    public static void doThreadSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag after the early return, so code further up can still see
            // the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 延时 sec 秒后在主线程回调(回调值为秒数)
     */
    public static void doDelaySec(int sec, LbConsumer<Long> cb) {
        Observable.timer(sec, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // `Observable.timer` emits 0L, so the callback is given `sec` instead of that
                    // emission. `cb` is checked only when the timer fires.
                    if (cb != null) cb.onAccept((long) sec);
                });
    }

    /**
     * 超时请求: sec 秒后发出 false (与实际请求 merge 后取第一个结果)
     */
    public static Observable<Boolean> getTimeOutRequest(int sec) {
        return Observable.just(false).delay(sec, TimeUnit.SECONDS);
    }
}
