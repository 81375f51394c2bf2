/*
 * Invoice apply data layer for one activity. Each request method asks the repository manager for
 * the ApiServiceComm Retrofit service and returns that service's Observable. Arguments are only
 * lightly shaped here: some ids, from the injected page object or the caller, go through
 * LbStrUtil.toValidStr, and the apply form map becomes a JSON body through
 * BL_NetUtil.mapToJsonBody. The injected page object must hold its check document id before
 * getInvoiceInfoList2 is called, because the id is read at call time.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.InvoiceModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.ApplyInvoiceAmountPojo;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchListPojo;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * ================================================
 * Description:发票申请
 */
@ActivityScope
public class InvoiceApplyListModel extends BaseModel implements InvoiceModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Page state shared in this activity scope. getInvoiceInfoList2 reads its check document id on
     * every call instead of taking the id as an argument.
     */
    @Inject
    InvoiceApplyInfoPagePojo invoiceApplyInfoPage;

    @Inject
    public InvoiceApplyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no argument. The id is read from invoiceApplyInfoPage and passed through
     * LbStrUtil.toValidStr, so the value set on the page object when this runs is the one sent,
     * not the value it held at injection.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>>> getInvoiceInfoList2() {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getInvoiceInfoList(LbStrUtil.toValidStr(invoiceApplyInfoPage.getCheckDocId()));
    }

    /**
     * The caller's header map goes through unchanged. Only the id is passed through
     * LbStrUtil.toValidStr first.
     */
    @Override
    public Observable<AL_NormalPojoResult> deleteInvoiceApplyInfo(Map<String, String> headerMap, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteInvoiceApplyInfo(headerMap, LbStrUtil.toValidStr(id));
    }

    @Override
    public Observable<ResponseBody> doFileLoadExternal(Map<String, String> headerMap, String fileUrl) {
        // fileUrl is forwarded as given. The raw ResponseBody goes back to the caller, who
        // must read and close it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doFileLoadExternal(headerMap, fileUrl);
    }

    /**
     * Unlike deleteInvoiceApplyInfo, this id skips the toValidStr step and reaches
     * getApplyInvoiceAmount exactly as given.
     */
    @Override
    public Observable<AL_NormalPojoResult<ApplyInvoiceAmountPojo>> getApplyInvoiceAmount(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyInvoiceAmount(id);
    }

    /**
     * The query map is forwarded as is, and the apply records come back inside an
     * AL_NormalListResult page wrapper.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceApplyInfoPojo>>> getInvoiceApplyInfoList(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceApplyInfoList(queryMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_InvoiceSearchListPojo>>> getInvoiceSearchList(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceSearchList(queryMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_InvoiceSearchDetailPojo>> getInvoiceSearchPojo(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceSearchPojo(id);
    }

    /**
     * The apply fields are serialized into a JSON body by BL_NetUtil.mapToJsonBody, while
     * headerMap travels beside it unchanged. The service method reached is saveInvoiceApplyInfo.
     */
    @Override
    public Observable<AL_NormalPojoResult> submitInvoiceApply(Map<String, String> headerMap, Map<String, String> applyInfoBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .saveInvoiceApplyInfo(headerMap, BL_NetUtil.mapToJsonBody(applyInfoBody));
    }


    /**
     * Runs the base cleanup first, then clears the Gson and Application fields.
     * invoiceApplyInfoPage is not touched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
