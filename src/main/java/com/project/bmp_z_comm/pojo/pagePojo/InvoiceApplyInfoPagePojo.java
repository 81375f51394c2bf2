/*
 * Holds the state of an invoice-application screen: the wave order and tenant ids, the amount
 * summary object, the invoice application entries, and the paging state and results of a
 * company-name search. The amount getters read straight through the summary object and fall back
 * to 0 when it is not set. isBillCanAdd uses the allowed amount to decide whether more invoice
 * entries may be added. The list getters never return null, and the list setters replace the held
 * list's contents rather than the list itself.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.bmp_z_comm.pojo.ApplyInvoiceAmountPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 开票申请界面数据
 */
public class InvoiceApplyInfoPagePojo implements Serializable {
    //<editor-fold desc="字段属性">
    private String checkDocId = "";                             //波次单号
    private String tenantId = "";                               //tenantId

    /**
     * Has no default and may stay null. Every amount getter below guards against that.
     */
    private ApplyInvoiceAmountPojo invoiceAmountPojo;           //开票金额

    private ArrayList<LaInvoiceApplyInfoPojo> invoiceApplyInfoData = new ArrayList<>();   //开票信息
    /**
     * Search paging starts at page 1, not 0.
     */
    private int nameSearchCurrentPage = 1;                      //公司名称搜索，当前页
    private String nameSearchCurrentName = "";                  //公司名称搜索，当前文字
    private ArrayList<AL_ChooseListPojo> nameSearchResultData = new ArrayList<>();  //公司名称搜索结果
    //</editor-fold desc="字段属性">

    //<editor-fold desc="get,set方法">
    public float getBillAmountCanAdd() {
        // Falls back to 0 when no summary is set. isBillCanAdd tests this value with > 0, so it is
        // false with no summary or an allowed amount of 0, and true for, say, 150.5.
        return invoiceAmountPojo != null ? invoiceAmountPojo.getAllowAmount() : 0;
    }

    public float getBillAmountHas() {
        return invoiceAmountPojo != null ? invoiceAmountPojo.getBillAmount() : 0;
    }

    public float getBillAmountIng() {
        // Like the other amount getters, this reads the summary on every call, so replacing the
        // summary changes all of them at once.
        return invoiceAmountPojo != null ? invoiceAmountPojo.getBillingAmount() : 0;
    }

    public float getChargeAmount() {
        return invoiceAmountPojo != null ? invoiceAmountPojo.getChargeAmount() : 0;
    }

    public String getCheckDocId() {
        return checkDocId;
    }

    public float getContractAmount() {
        return invoiceAmountPojo != null ? invoiceAmountPojo.getContractAmount() : 0;
    }

    public ApplyInvoiceAmountPojo getInvoiceAmountPojo() {
        return invoiceAmountPojo;
    }

    public ArrayList<LaInvoiceApplyInfoPojo> getInvoiceApplyInfoData() {
        if (invoiceApplyInfoData == null) {
            invoiceApplyInfoData = new ArrayList<>();
        }
        return invoiceApplyInfoData;
    }

    public String getNameSearchCurrentName() {
        return nameSearchCurrentName;
    }

    public int getNameSearchCurrentPage() {
        return nameSearchCurrentPage;
    }

    public ArrayList<AL_ChooseListPojo> getNameSearchResultData() {
        if (nameSearchResultData == null) {
            nameSearchResultData = new ArrayList<>();
        }
        return nameSearchResultData;
    }

    public String getTenantId() {
        return tenantId;
    }
    //</editor-fold desc="get,set方法">

    //<editor-fold desc="便捷方法">
    public boolean isBillCanAdd() {
        //是否能増加开票信息
        return getBillAmountCanAdd() > 0;
    }
    //</editor-fold desc="便捷方法">

    //<editor-fold desc="设值">
    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setInvoiceAmountPojo(ApplyInvoiceAmountPojo invoiceAmountPojo) {
        // Accepts null, which drops every amount getter back to 0 and makes isBillCanAdd false.
        this.invoiceAmountPojo = invoiceAmountPojo;
    }

    public void setInvoiceApplyInfoData(ArrayList<LaInvoiceApplyInfoPojo> invoiceApplyInfoData) {
        if (this.invoiceApplyInfoData == null) {
            this.invoiceApplyInfoData = new ArrayList<>();
        }
        // Clearing first makes this a replacement. A null argument leaves no entries, and a list
        // fetched earlier from the getter sees the new ones.
        this.invoiceApplyInfoData.clear();
        if (invoiceApplyInfoData != null) {
            this.invoiceApplyInfoData.addAll(invoiceApplyInfoData);
        }
    }

    public void setNameSearchCurrentName(String nameSearchCurrentName) {
        this.nameSearchCurrentName = nameSearchCurrentName;
    }

    public void setNameSearchCurrentPage(int nameSearchCurrentPage) {
        // Set independently. This class does not reset the page when the search text or the
        // results change.
        this.nameSearchCurrentPage = nameSearchCurrentPage;
    }

    public void setNameSearchResultData(ArrayList<AL_ChooseListPojo> nameSearchResultData) {
        if (this.nameSearchResultData == null) {
            this.nameSearchResultData = new ArrayList<>();
        }
        // Same replacement rule for search results. A null argument empties them.
        this.nameSearchResultData.clear();
        if (nameSearchResultData != null) {
            this.nameSearchResultData.addAll(nameSearchResultData);
        }
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    //</editor-fold desc="设值">
}
