/*
 * One-method consumer of a typed value, the same shape as BL_Consumer.
 */
package com.project.zz_baselibrary.common.callback;

public interface LbConsumer<T> {
    void onAccept(T data);
}
