/*
 * View contract for the invoice detail screen that shows an invoice, enables the download and
 * revoke buttons, clears the form and signals a save.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

public interface InvoiceDetailView extends BL_View {
    /**
     * 显示发票详情
     *
     * @param pojo 发票信息
     */
    void showInvoiceDetail(AL_InvoiceSearchDetailPojo pojo);

    /***
     * 设置按钮状态
     */
    void setButtonsEnabled(boolean showDownload, boolean showRevoke);

    /***
     * 清除发票信息
     */
    void clearInvoiceForm();

    /***
     * 保存发票信息
     */
    void onInvoiceSaved();
}
