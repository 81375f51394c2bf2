/*
 * View contract with callbacks for a successful acceptance and a failed one.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ReformResultView extends BL_View {
    /**
     * 验收成功
     */
    void onAcceptSuccess();

    /**
     * 验收失败
     */
    void onAcceptFailed();
}
