/*
 * View contract for invoice search that shows a detail pojo or an empty state and drives the
 * loading and refresh indicators.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * <pre>
 *     desc   : 发票检索视图
 * </pre>
 */
public interface InvoiceSearchView extends BL_View {

    void showInvoiceDetail(AL_InvoiceSearchDetailPojo pojo);

    void showNoData();

    void setLoadingState(boolean isLoading, boolean visible);

    void finishRefresh();
}
