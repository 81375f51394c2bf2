/*
 * Uploads calibration data: uploadCalibartion forwards a file code and a map of RequestBody values
 * to ApiServiceComm and returns the resulting Observable unchanged. Gson and application are
 * injected as fields after construction and released in onDestroy after the base class's own
 * cleanup.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.CalibrationModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class WebBaseViewModel extends BaseModel implements CalibrationModel {
    /**
     * Left package-visible so WebBaseViewModel_MembersInjector can assign it; no method here reads
     * it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public WebBaseViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult> uploadCalibartion(String fileCode, Map<String, RequestBody> bodyMap) {
        // service instance from the repository manager
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).uploadCalibartion(fileCode, bodyMap);
    }
}
