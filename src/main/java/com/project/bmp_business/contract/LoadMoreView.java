/*
 * View that only lets a caller set the refresh and load-more states.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface LoadMoreView extends BL_View {
    void setRefreshAndLoadMore(boolean refresh, boolean loadMore);
}
