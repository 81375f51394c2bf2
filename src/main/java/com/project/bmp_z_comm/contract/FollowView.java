/*
 * View contract with callbacks for a successful follow save and a failed one.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface FollowView extends BL_View {
    /**
     * 跟踪保存成功
     */
    void onSaveSuccess();

    /**
     * 跟踪保存失败
     */
    void onSaveFailure();
}
