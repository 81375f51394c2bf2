package com.project.bmp_a_top.mvp.view;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.Map;
import java.util.Set;

/**
* 接口类作用：
 * 1. 倡导接口隔离，防止Activity过分臃肿
 * 2. 面向接口编程（Java的一大特性），Presenter通过控制接口与Activity交互，而不直接依赖于Activity
 *
 * 使用说明：
 * 1. 接口应该继承IView
*/

public interface ApplyReformSelectView extends BL_View {
    // 设置按钮可用
    void setButtonsEnabled(boolean isEnabled, boolean isFinish);

    // 获取 选中 ID Map
    Map<String, ApplyReformListApplyPojo> getChooseMap();
    // 获取 选中ID
    Set<String> getSelectedIds();

    /**
     * 清空选中内容
     */
    void resetSelection();
}
