/*
 * No-op BL_Consumer: onAccept ignores its value, so anything passed to it is discarded.
 */
package com.project.zz_baselibrary.common.callback;

public class LbNullConsumer<T> implements BL_Consumer<T> {
    @Override
    public void onAccept(T t) {
    }
}
