package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * <pre>
 *     desc   : 提交状态视图
 * </pre>
 */
public interface SubmitStateView extends BL_View {

    /**
     * One call sets whether submit is enabled and whether back navigation is allowed.
     */
    void setSubmitEnabled(boolean isEnabled, boolean allowBack);
}
