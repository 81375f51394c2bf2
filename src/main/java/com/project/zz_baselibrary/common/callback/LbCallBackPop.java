/*
 * Receives an LbPop together with typed data in a single call.
 */
package com.project.zz_baselibrary.common.callback;

import com.project.zz_baselibrary.common.extend.LbPop;

public interface LbCallBackPop<T> {
    void onAccept(LbPop pop, T data);
}
