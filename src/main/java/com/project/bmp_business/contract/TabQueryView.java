/*
 * A view contract for a tabbed list that builds its own query.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.Map;

public interface TabQueryView extends BL_View {
    void setTabRefresh(boolean isNewTab, boolean isRefresh);

    /**
     * Builds the query map; isRefresh shows whether the list is being reloaded.
     */
    Map<String, String> buildQueryParams(boolean isRefresh);
}
