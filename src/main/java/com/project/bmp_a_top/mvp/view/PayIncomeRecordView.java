package com.project.bmp_a_top.mvp.view;

import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

/**
* 接口类作用：
 * 1. 倡导接口隔离，防止Activity过分臃肿
 * 2. 面向接口编程（Java的一大特性），Presenter通过控制接口与Activity交互，而不直接依赖于Activity
 *
 * 使用说明：
 * 1. 接口应该继承IView
*/

public interface PayIncomeRecordView extends BL_View {
    // 刷新界面
    void showPayIncomeRecords(List<PayIncomeRecordPojo> records);
}
