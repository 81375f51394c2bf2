/*
 * View contract adding one callback, refreshView, to BL_View for redrawing.
 */
package com.project.bmp_vesselpressure.mvp.view;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface CheckReportView extends BL_View {

    void refreshView();

}
