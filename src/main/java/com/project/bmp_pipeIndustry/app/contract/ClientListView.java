/*
 * Screen contract a presenter calls to make the client list reload.
 */
package com.project.bmp_pipeIndustry.app.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ClientListView extends BL_View {

    /**
     * 刷新数据
     */
    void refresh();
}
