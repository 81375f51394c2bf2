/*
 * Callback used to show the outcome of a check-report action.
 */
package com.project.bmp_factoryCar.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface CheckReportView extends BL_View {

    void showCheckReportResult();
}
