/*
 * Stream-style callback that takes a value per onNext, an error, and a completion signal.
 */
package com.project.zz_baselibrary.common.callback;

public interface LbCallBack<T> {
    void onNext(T t);
    void onError(Throwable e);
    void onComplete();
}
