// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (pull-to-refresh library, not served by a registry).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
