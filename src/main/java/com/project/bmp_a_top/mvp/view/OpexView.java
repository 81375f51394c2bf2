package com.project.bmp_a_top.mvp.view;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
* 接口类作用：
 * 1. 倡导接口隔离，防止Activity过分臃肿
 * 2. 面向接口编程（Java的一大特性），Presenter通过控制接口与Activity交互，而不直接依赖于Activity
 *
 * 使用说明：
 * 1. 接口应该继承IView
*/

public interface OpexView extends BL_View {

    // 提交流程完成动作
    void finishOperation();

    // 返回是否可以提交
    boolean isSubmitEnabled();

    // 刷新view
    void refreshOpexView();
}
