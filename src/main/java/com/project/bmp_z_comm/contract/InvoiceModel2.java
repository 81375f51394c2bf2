/*
 * Model contract for invoice records and invoice search, returning results through RxJava
 * Observables wrapped in AL_NormalPojoResult. The list calls take String maps and return an
 * AL_NormalListResult inside the result. The save and delete calls also take a separate header map
 * alongside their payload.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchListPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *     desc   : 发票接口
 * </pre>
 */
public interface InvoiceModel2 extends IModel {

    /**
     * Sends the filter and paging arguments of the map. The result is a list wrapper inside the
     * standard result.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>>> getInvoiceInfoList3(Map<String, String> paramasMap);

    /**
     * Both arguments are Map<String, String>, so swapping headerMap and invoiceInfo still
     * compiles.
     */
    Observable<AL_NormalPojoResult> saveInvoiceInfo2(Map<String, String> headerMap, Map<String, String> invoiceInfo);

    Observable<AL_NormalPojoResult> deleteInvoiceInfo(Map<String, String> headerMap, String invoiceId);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_InvoiceSearchListPojo>>> getInvoiceSearchList(Map<String, String> queryMap);

    Observable<AL_NormalPojoResult<AL_InvoiceSearchDetailPojo>> getInvoiceSearchPojo(String invoiceId);
}
