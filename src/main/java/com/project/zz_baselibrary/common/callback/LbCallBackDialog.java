/*
 * Receives an LbDialog together with typed data in a single call.
 */
package com.project.zz_baselibrary.common.callback;

import com.project.zz_baselibrary.common.extend.LbDialog;

public interface LbCallBackDialog<T> {
    void onAccept(LbDialog dialog, T data);
}
