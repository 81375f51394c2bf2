/*
 * Model contract for invoicing. Two paged lists take a query map and a third takes no arguments,
 * while details and the invoiceable amount are looked up by id. Applications are submitted or
 * deleted with a header map, and a PDF is downloaded as a raw body.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_z_comm.pojo.ApplyInvoiceAmountPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchListPojo;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 开票相关
 */
public interface InvoiceModel extends IModel {

    /**
     * Takes no arguments, unlike the two paged list calls below, yet returns the same paged
     * wrapper.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>>> getInvoiceInfoList2();

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceApplyInfoPojo>>> getInvoiceApplyInfoList(Map<String,String> queryMap);//开票信息的分页接口

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_InvoiceSearchListPojo>>> getInvoiceSearchList(Map<String,String> queryMap);//发票查询的分页接口

    /**
     * Yields the AL_InvoiceSearchDetailPojo type that InvoiceDetailView.showInvoiceDetail
     * displays.
     */
    Observable<AL_NormalPojoResult<AL_InvoiceSearchDetailPojo>> getInvoiceSearchPojo(String invoiceId);

    Observable<AL_NormalPojoResult<ApplyInvoiceAmountPojo>> getApplyInvoiceAmount(String applyId);//可开票金额

    /**
     * Both the headers and the apply fields are passed as plain string maps.
     */
    Observable<AL_NormalPojoResult> submitInvoiceApply(Map<String, String> headerMap, Map<String, String> applyInfoBody);//开票申请提交

    /**
     * The invoice id is passed separately from the header map.
     */
    Observable<AL_NormalPojoResult> deleteInvoiceApplyInfo(Map<String,String> headerMap,String invoiceId);//删除开票申请记录

    /**
     * Returns a raw ResponseBody rather than a wrapped result, with the file fetched by URL and
     * headers.
     */
    Observable<ResponseBody> doFileLoadExternal(Map<String,String> headerMap, String fileUrl);//发票查询下载pdf


}
