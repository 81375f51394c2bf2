/*
 * Converts one value of type K into a value of type T.
 */
package com.project.zz_baselibrary.common.callback;

public interface LbToCb<K,T>{
    public T to(K k);
}
