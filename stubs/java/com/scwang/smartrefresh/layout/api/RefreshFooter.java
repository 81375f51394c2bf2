// Stand-in for SmartRefreshLayout's RefreshFooter interface (pull-to-refresh library, not served by a registry).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Called when the layout starts loading more. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Called when the load ends; returns how long the finished state stays shown (ms). */
    int onFinish(RefreshLayout layout, boolean success);
}
