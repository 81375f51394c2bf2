package com.project.bmp_a_top.mvp.view;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.Map;

/**
* 接口类作用：
 * 1. 倡导接口隔离，防止Activity过分臃肿
 * 2. 面向接口编程（Java的一大特性），Presenter通过控制接口与Activity交互，而不直接依赖于Activity
 *
 * 使用说明：
 * 1. 接口应该继承IView
*/

public interface CheckPlanSelectView extends BL_View {
    // 设置按钮可用
    void setButtonsEnabled(boolean isEnabled, boolean isFinish);

    // 获取选中  ID Map
    Map<String, AL_CheckPlanPojo> getChooseMap();

    /**
     * 清空选中内容
     */
    void clearSelection();

    /**
     * 刷新页面
     */
    void refreshPlanList();
}
