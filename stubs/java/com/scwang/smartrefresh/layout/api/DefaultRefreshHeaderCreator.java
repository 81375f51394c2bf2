// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (pull-to-refresh library, not served by a registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
