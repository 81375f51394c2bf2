/*
 * Search hook that takes typed content and an LbConsumer for a value of that same type.
 */
package com.project.zz_baselibrary.common.callback;

public interface LbSearchCb<T> {
    public void goSearch(T content,LbConsumer<T> cb);
}
