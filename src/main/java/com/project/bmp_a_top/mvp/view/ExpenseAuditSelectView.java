package com.project.bmp_a_top.mvp.view;

import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;
import java.util.Map;

/**
 * 接口类作用：
 * 1. 倡导接口隔离，防止Activity过分臃肿
 * 2. 面向接口编程（Java的一大特性），Presenter通过控制接口与Activity交互，而不直接依赖于Activity
 * <p>
 * 使用说明：
 * 1. 接口应该继承IView
 */

public interface ExpenseAuditSelectView extends BL_View {
    // 显示申请单信息（费用管理审核记录）
    void showAuditHistory(List<ExpenseAuditPojo> apexHistoryPojoList);

    // 设置按钮可用
    void setButtonsEnabled(boolean isEnabled, boolean isFinish);

    // 获取按钮所选项
    Map<String, ExpenseListPojo> getChooseMap();
}
