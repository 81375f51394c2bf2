/*
 * View for a multi-select list: a caller sets the refresh and load-more states, clears the
 * selection, and reads the chosen forms from getChooseMap.
 */
package com.project.bmp_business.contract;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.Map;

public interface ChooseView extends BL_View {
    void setRefreshAndLoadMore(boolean refresh, boolean loadMore);

    void clearChooseItems();

    Map<String, AL_ApplyFormListBean> getChooseMap();
}
