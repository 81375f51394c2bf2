/*
 * Holds the state of an invoice-information screen: the wave order and tenant ids, every invoice
 * entry already added, and the paging state and results of a company-name search.
 * getDefaultInvoicePojo scans the entries for the one marked as default. The collection getters
 * never return null. The collection setters replace contents in place, so a list fetched earlier
 * stays current.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 开票信息界面数据
 */
public class InvoiceInfoPagePojo implements Serializable {
    //<editor-fold desc="字段属性">
    //<editor-fold desc="基本信息">
    private String checkDocId = "";                             //波次单号
    private String tenantId = "";                               //tenantId
    //</editor-fold desc="基本信息">

    //<editor-fold desc="发票信息">
    private ArrayList<LaInvoiceInfoPojo> invoiceInfoData = new ArrayList<>(); //所有已添加的发票信息
    /**
     * Search paging starts at page 1, not 0.
     */
    private int nameSearchCurrentPage = 1;                         //公司名称搜索，当前页
    private String nameSearchCurrentName = "";                     //公司名称搜索，当前文字
    private ArrayList<AL_ChooseListPojo> nameSearchResultData = new ArrayList<>();  //公司名称搜索结果
    //</editor-fold desc="发票信息">
    //</editor-fold desc="字段属性">

    //<editor-fold desc="get,set方法">
    public String getCheckDocId() {
        return checkDocId;
    }

    public LaInvoiceInfoPojo getDefaultInvoicePojo() {
        //获取设置默认的发票
        if (invoiceInfoData != null && invoiceInfoData.size() > 0) {
            // Reads the field directly, so a null or empty list yields null without a list being
            // created. Null entries are skipped.
            for (LaInvoiceInfoPojo pojo : invoiceInfoData) {
                if (pojo != null) {
                    // Returns the first entry in list order whose flag, after
                    // LbStrUtil.toValidStr, equals "1". With entries flagged "0", "1", "1", the
                    // second is returned and the third is never reached.
                    if (LbStrUtil.toValidStr(pojo.getIsDefault()).equals("1")) {
                        //找到默认显示的发票
                        return pojo;
                    }
                }
            }
        }
        // Null means no entry is marked default, and callers must handle it.
        return null;
    }

    public ArrayList<LaInvoiceInfoPojo> getInvoiceInfoData() {
        if (invoiceInfoData == null) {
            invoiceInfoData = new ArrayList<>();
        }
        return invoiceInfoData;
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

    public void setCheckDocId(String checkDocId) {
        this.checkDocId = checkDocId;
    }

    public void setInvoiceInfoData(ArrayList<LaInvoiceInfoPojo> invoiceInfoData) {
        if (this.invoiceInfoData == null) {
            this.invoiceInfoData = new ArrayList<>();
        }
        // Clearing first makes this a replacement. A null argument leaves no invoices, and the
        // entries stay the caller's objects.
        this.invoiceInfoData.clear();
        if (invoiceInfoData != null) {
            this.invoiceInfoData.addAll(invoiceInfoData);
        }
    }

    public void setNameSearchCurrentName(String nameSearchCurrentName) {
        this.nameSearchCurrentName = nameSearchCurrentName;
    }

    public void setNameSearchCurrentPage(int nameSearchCurrentPage) {
        this.nameSearchCurrentPage = nameSearchCurrentPage;
    }

    public void setNameSearchResultData(ArrayList<AL_ChooseListPojo> nameSearchResultData) {
        if (this.nameSearchResultData == null) {
            this.nameSearchResultData = new ArrayList<>();
        }
        // Same replacement rule for search results.
        this.nameSearchResultData.clear();
        if (nameSearchResultData != null) {
            this.nameSearchResultData.addAll(nameSearchResultData);
        }
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    //</editor-fold desc="get,set方法">
}
