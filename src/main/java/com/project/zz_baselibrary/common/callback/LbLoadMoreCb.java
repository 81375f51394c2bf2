/*
 * Load-more request carrying a position, a first-load flag, a parameter and an LbDialogLoad typed
 * by the other two parameters.
 */
package com.project.zz_baselibrary.common.callback;

import com.project.zz_baselibrary.common.extend.LbDialogLoad;

public interface LbLoadMoreCb<LMP,IP,CP> {
    void loadMore(int position, boolean isFirstLoad,LMP param, LbDialogLoad<IP,CP> dialog);
}
