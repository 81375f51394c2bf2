/*
 * One-method consumer of a typed value, with no result and no error path.
 */
package com.project.zz_baselibrary.common.callback;

public interface BL_Consumer<T> {
    void onAccept(T t);
}
