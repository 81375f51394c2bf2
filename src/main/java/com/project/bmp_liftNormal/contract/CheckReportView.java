/*
 * Extends BL_View with one argument-free callback, refreshReport.
 */
package com.project.bmp_liftNormal.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface CheckReportView extends BL_View {


    void refreshReport();
}
