/*
 * Sends approval, ratification, save and delete requests for correction reports, and loads the
 * users who hold a given role alias. Report calls go to AL_Service and the user lookup goes to
 * ApiServiceComm, both obtained from the repository manager. Bodies arrive already built as
 * RequestBody and are passed through unchanged, so the caller owns their content. Each method
 * returns the service Observable for the caller to subscribe to.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CorrectReportApprovalModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CheckReportReviseDetailModel extends BaseModel implements CorrectReportApprovalModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CheckReportReviseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult> ratifyCorrectReport(RequestBody body) {
        // The caller builds the RequestBody, and this model neither reads it nor changes it.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).ratifyCorrectReport(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteCorrectReport(String reserveType) {
        // The single string argument goes straight to deleteCorrectReport, with no null or empty
        // check here.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).deleteCorrectReport(reserveType);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveCorrectReport(boolean init, RequestBody body) {
        // The init flag is forwarded as is beside the body, and this model does not interpret it.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveCorrectReport(init, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getUserListByRoleAlias(String roleAlias) {
        // The user lookup is the only call here that uses ApiServiceComm instead of AL_Service.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getUserListByRoleAlias(roleAlias);
    }

    @Override
    public Observable<AL_NormalPojoResult> approvalCorrectReport(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).approvalCorrectReport(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown.
        this.gson = null;
        this.application = null;
    }
}
