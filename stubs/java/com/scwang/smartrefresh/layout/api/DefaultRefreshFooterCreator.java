// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (pull-to-refresh library, not served by a registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
