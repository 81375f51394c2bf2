/*
 * Async callback whose result and source value share type D, with progress given as total count,
 * done count and percent.
 */
package com.project.zz_baselibrary.common.callback;

/**
 * 异步处理的回调
 *
 * @param <D>
 */
public interface LbHandleCallBack<D> {
    void onSuccess(D result, D from);

    void onError(Throwable t);

    void onComplete();

    void onProgress(int totalNumber, int dealNumber, float percent);
}
