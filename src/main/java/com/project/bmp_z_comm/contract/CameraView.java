/*
 * View contract with one callback, fired after a face is recognised.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface CameraView extends BL_View {
    /**
     * 人脸识别成功
     */
    void onFaceCaptured();
}
