/*
 * Builds a value of type T from one input of type K.
 */
package com.project.zz_baselibrary.common.callback;

/**
 * 描述  初始化回掉
 */

public interface LbInitCb<K, T> {
    T init(K k);
}
