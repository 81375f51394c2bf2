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

public interface ActionView extends BL_View {
    // 获取所有checkbox的选中状态
    boolean isAllSelected();

    // checkbox需要状态改变
    void refreshActions();

    // 刷新界面
    void refreshView();
}
