/*
 * One no-argument hook that implementers use to refresh a tab.
 */
package com.project.zz_baselibrary.common.callback;

public interface LbTabRefreshCb{
    public void refreshTab();
}
