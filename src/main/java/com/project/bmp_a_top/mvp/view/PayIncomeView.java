/*
 * Declares what a payment-income screen offers its presenter: showing record history, a loading
 * state, button and tab control, and building a detail Intent for one list item.
 */
package com.project.bmp_a_top.mvp.view;

import android.content.Intent;

import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.ArrayList;

/**
* 接口类作用：
 * 1. 倡导接口隔离，防止Activity过分臃肿
 * 2. 面向接口编程（Java的一大特性），Presenter通过控制接口与Activity交互，而不直接依赖于Activity
 *
 * 使用说明：
 * 1. 接口应该继承IView
*/

public interface PayIncomeView extends BL_View {
    // 显示历史记录并跳转
    void showRecords(ArrayList<PayIncomeRecordPojo> records);

    // 显示/隐藏加载状态
    void setLoadingState(boolean isShow);

    // 设置按钮可用
    void setButtonsEnabled(boolean isEnabled, boolean isFinish);

    // 设置当前Tabs Index
    void setCurrentTab(int index);

    /**
     * Returns an Android Intent built from one PayIncomeListPojo entry, so the presenter obtains
     * it through this interface instead of depending on the Activity.
     */
    Intent createDetailIntent(PayIncomeListPojo payIncomeListPojo);
}
