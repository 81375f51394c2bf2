/*
 * View contract with one callback for a passed check and one for a failed check.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface CheckResultView extends BL_View {
    /**
     * 通过
     */
    void onCheckPassed();

    /**
     * 不通过
     */
    void onCheckFailed();
}
