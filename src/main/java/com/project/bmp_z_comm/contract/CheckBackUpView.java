package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * View callbacks for the check back-up form: submit outcome, reset, validation, warnings and
 * loading state.
 */
public interface CheckBackUpView extends BL_View {
    /**
     * 提交成功
     */
    void onSubmitSuccess();

    /**
     * 提交失败
     */
    void onSubmitFailed();

    /**
     * 表单重置
     */
    void onFormReset();

    /**
     * 显示警告
     *
     * @param msg 警告信息
     */
    void showWarning(String msg);

    /**
     * 表单验证通过
     */
    void onFormValid();

    /**
     * 开始加载
     */
    void onLoadStarted();

    /**
     * 加载结束
     */
    void onLoadFinished();
}
