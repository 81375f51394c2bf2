/*
 * Callback with one method for a typed value and one for a Throwable.
 */
package com.project.zz_baselibrary.common.callback;

public interface BL_CallBack<T> {
    void onNext(T t);
    void onError(Throwable e);
}
