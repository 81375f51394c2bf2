/*
 * Predicate on one value, where returning true means the caller should stop.
 */
package com.project.zz_baselibrary.common.callback;

public interface LbBreakCallBack<T>{
    public boolean needBreak(T t);
}
