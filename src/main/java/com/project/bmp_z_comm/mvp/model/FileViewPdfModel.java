package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.FileShareModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePmInfoPojo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class FileViewPdfModel extends BaseModel implements FileShareModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FileViewPdfModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<LaFilePmInfoPojo>> getFilePmInfo(String busId, String fileType, Map<String, String> headerMap) {
        // busId and fileType are separate arguments, with headerMap alongside. All three are passed
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getFilePmInfo(busId,fileType,headerMap);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteSignInfo(Map<String,String> params) {
        // Uses the same deleteSignInfo endpoint as FileViewPdfGybModel.deleteSignInfo. Only
        // the params differ.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteSignInfo(params);
    }


    /**
     * 对pdf进行格式转化
     */
    @Override
    public Observable<ResponseBody> doFilePdfToPng(Map<String, String> headerMap, String pdfFilePath) {
        // Returns a raw OkHttp ResponseBody, not the AL_NormalPojoResult envelope, so the caller
        // reads and closes it. The order here is headerMap, then pdfFilePath.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doFilePdfToPng(headerMap, pdfFilePath);
    }

    /**
     * 是否批量分享
     */
    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isReportAllowShareBatch(String reportIds, Map<String, String> headerMap) {
        // The order here is reportIds, then headerMap, the reverse of doFilePdfToPng.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isReportAllowShareBatch(reportIds, headerMap);
    }
}
