/*
 * Declares the contract a presenter uses to drive an invoice selection screen. It pushes charge
 * and ticket lists to display and enables or disables buttons. It also reads back the user's
 * picks, both as an ID set and as a map of form records, and can ask the screen to clear them.
 */
package com.project.bmp_a_top.mvp.view;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.InvoiceChargeInfoPojo;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;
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

public interface InvoiceSelectView extends BL_View {
    // 显示申请单信息（Charge）
    void showInvoiceCharges(List<InvoiceChargeInfoPojo> invoiceChargeInfoPojoList);
    // 显示申请单信息（Ticket）
    void showInvoiceTickets(List<InvoiceTicketInfoPojo> invoiceTicketInfoPojoList);

    // 设置按钮可用
    void setButtonsEnabled(boolean isEnabled, boolean isFinish);

    // 选中ChargeId
    Set<String> getSelectedIds();
    /**
     * Companion to getSelectedIds: maps string keys to the chosen AL_ApplyFormListBean records, so
     * the presenter can reach whole rows rather than IDs alone.
     */
    Map<String, AL_ApplyFormListBean> getChooseMap();

    /**
     * 清空选中内容
     */
    void clearSelection();
}
