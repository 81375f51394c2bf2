package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * 检测日志View接口
 */
public interface CheckLogView extends BL_View {
    /**
     * Receives only the message text, not the exception object.
     */
    void showMessage2(String requestException);

    void showToolBoxNumPicker();

    void dismissDialog();
}
