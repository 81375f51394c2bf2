/*
 * Model for a check plan's PDF backup. It asks the server to generate, fetch or remove the backup,
 * reads backup info by check-log id, and deletes signature info. It also starts a reform, either
 * alone or in the same call that saves backup info. Every method passes its arguments unchanged to
 * one ApiServiceComm endpoint and returns the Observable for the caller to subscribe.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.CheckBackUpModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.network.bean.AL_CheckBackUpSaveResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FileViewPdfGybModel extends BaseModel implements CheckBackUpModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FileViewPdfGybModel(IRepositoryManager repositoryManager) {
        // The argument becomes BaseModel's mRepositoryManager, the source of the ApiServiceComm
        // service for every call below.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both injected references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }




    /**
     * 生成pdf备份
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>> submitCheckBackUp(String checkPlanId, String busType, Map<String,String> params) {
        // checkPlanId, busType and params go through unchanged. saveCheckBackUpInfoAndStartReform takes the
        // same three arguments and returns the same result type.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).generateCheckInformPdfBackUp( checkPlanId,  busType,  params);
    }

    /**
     * 获取pdf备份
     */
    @Override
    public Observable<AL_NormalPojoResult<String>> getCheckBackUpPdf(String checkPlanId) {
        // The backup comes back typed as a String payload rather than an entity, keyed only by
        // checkPlanId.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckInformPdfBackUp(checkPlanId);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteSignInfo(Map<String, String> params) {
        // Sends the caller's params to the deleteSignInfo endpoint.
        // FileViewPdfModel.deleteSignInfo uses the same endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteSignInfo(params);
    }

    /**
     * 删除pdf备份
     */
    @Override
    public Observable<AL_NormalPojoResult> deleteCheckBackUp(String checkPlanId) {
        // Removal is keyed by checkPlanId alone.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).removeCheckInformPdfBackUp( checkPlanId);
    }

    @Override
    public Observable<AL_NormalPojoResult> fetchScBwl(String checkPlanId) {
        // The result has no type parameter, so its payload is left untyped for the caller to
        // interpret.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).fetchScBwl(checkPlanId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckBackUpPojo>> getCheckBackUpInfo(String checkLogId) {
        // Unlike the other backup calls, this one is keyed by checkLogId rather than checkPlanId.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckBackUpInfo(checkLogId);
    }


    @Override
    public Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>> saveCheckBackUpInfoAndStartReform(String checkPlanId,String busType, Map<String,String> params) {
        // Arguments keep the same order as submitCheckBackUp: checkPlanId, then busType, then params.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckBackUpInfoAndStartReform( checkPlanId, busType,  params);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> startReform(String checkPlanId) {
        // Takes checkPlanId alone, with no busType or params as saveCheckBackUpInfoAndStartReform
        // has, and the payload is typed Boolean.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).startReform(checkPlanId);
    }





}
