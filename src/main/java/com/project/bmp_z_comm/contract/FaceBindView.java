/*
 * View contract with one callback that shows the face binding data held in a FaceBindPojo.
 */
package com.project.bmp_z_comm.contract;

import com.project.bmp_z_comm.pojo.FaceBindPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

public interface FaceBindView extends BL_View {
    /**
     * 显示人脸数据
     */
    void showFaceBind(FaceBindPojo pojo);
}
