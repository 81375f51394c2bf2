/*
 * Reports a float progress percent together with the typed source it concerns.
 */
package com.project.zz_baselibrary.common.callback;

public interface LbProgressCallBack<T> {
    public void onProgress(float percent, T from);
}
