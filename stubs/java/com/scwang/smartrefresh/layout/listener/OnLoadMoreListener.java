// Stand-in for SmartRefreshLayout's OnLoadMoreListener (pull-to-refresh library, not served by a registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
