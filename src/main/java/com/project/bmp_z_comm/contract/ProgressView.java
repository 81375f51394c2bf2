/*
 * View contract with one call that shows a progress indicator.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ProgressView extends BL_View {
    void showProgress();
}
