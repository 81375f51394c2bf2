// Stand-in for SmartRefreshLayout's RefreshHeader interface (pull-to-refresh library, not served by a registry).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Called when the layout starts refreshing. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Called when the refresh ends; returns how long the finished state stays shown (ms). */
    int onFinish(RefreshLayout layout, boolean success);
}
