/*
 * View contract with a single no-argument hook for reloading its data.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * 审核状态变更View接口
 */
public interface CheckStatusView extends BL_View {
    void refreshData();
}
