/*
 * Invoice info list and maintenance calls for one activity, each fetched from the ApiServiceComm
 * Retrofit service through the repository manager. The list call combines a check document id,
 * read from the injected InvoiceInfoPagePojo, with the caller's query map. That page object must
 * therefore be filled in before the list is requested. Saves send the invoice fields as a JSON
 * body built from a map, deletes pass the id through LbStrUtil.toValidStr, and the search calls
 * forward their arguments unchanged.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.InvoiceModel2;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchListPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InvoiceListModel extends BaseModel implements InvoiceModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;
    /**
     * Page state shared in the activity scope. Of the methods here, only getInvoiceInfoList3 reads
     * it.
     */
    @Inject
    InvoiceInfoPagePojo invoiceInfoPage;

    @Inject
    public InvoiceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>>> getInvoiceInfoList3(Map<String, String> paramasMap) {
        // Same endpoint as InvoiceApplyListModel.getInvoiceInfoList2, but the id comes from
        // InvoiceInfoPagePojo and the caller's paging and filter map is sent with it.
        String id = LbStrUtil.toValidStr(invoiceInfoPage.getCheckDocId());
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceInfoList(id, paramasMap);
    }

    /**
     * invoiceInfo becomes a JSON body through BL_NetUtil.mapToJsonBody. The header map is passed
     * beside it unchanged, and the call reaches saveInvoiceInfo.
     */
    @Override
    public Observable<AL_NormalPojoResult> saveInvoiceInfo2(Map<String, String> headerMap, Map<String, String> invoiceInfo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveInvoiceInfo(headerMap, BL_NetUtil.mapToJsonBody(invoiceInfo));
    }

    /**
     * The id goes through LbStrUtil.toValidStr before reaching deleteInvoiceInfo, and headMap is
     * forwarded untouched.
     */
    @Override
    public Observable<AL_NormalPojoResult> deleteInvoiceInfo(Map<String, String> headMap, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteInvoiceInfo(headMap, LbStrUtil.toValidStr(id));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_InvoiceSearchListPojo>>> getInvoiceSearchList(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceSearchList(queryMap);
    }

    /**
     * The id is forwarded without normalization, and a single detail object comes back inside the
     * result.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_InvoiceSearchDetailPojo>> getInvoiceSearchPojo(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceSearchPojo(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
