/*
 * Fetches the generated and waiting check-plan lists and uploads a recheck task, all through the
 * AL_Service Retrofit interface. Alongside those calls it keeps a plan map keyed by plan id as a
 * string, which callers fill through getPlanMap. isPlanValid then checks plans against that map,
 * so the map must be filled before the check gives true. The map lives as long as this
 * activity-scoped instance.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CheckPlanModel2;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CheckGenerateListModel extends BaseModel implements CheckPlanModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;
    /**
     * Plans are keyed by the decimal text of their checkPlanId, and isPlanValid relies on that key
     * format. Nothing in this class adds entries.
     */
    private Map<String, AL_CheckPlanPojo> planCache = new HashMap<>();

    @Inject
    public CheckGenerateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckGenerateListDataGenerateHas(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckGenerateListDataGenerateHas(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckGenerateListDataGenerateWait(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckGenerateListDataGenerateWait(mapParams);
    }

    @Override
    public Observable<AL_NormalPojoResult> uploadCheckPlan(Map data) {
        // The untyped map is converted by BL_NetUtil.mapToJsonBody and sent to
        // generateRecheckTask; its keys are not checked here.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).generateRecheckTask(BL_NetUtil.mapToJsonBody(data));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Map<String, AL_CheckPlanPojo> getPlanMap() {
        // Lazily recreates the map if it is ever null, so callers always get a non-null, live map
        // that they can change directly.
        if (null == planCache) {
            planCache = new HashMap<>();
        }
        return planCache;
    }

    // True when the plan's id is a key of the cached plan map
    @Override
    public boolean isPlanValid(AL_CheckPlanPojo currPlanItem) {
        // A null plan or a non-positive id, such as 0, is rejected before the cache is read.
        if (null == currPlanItem || currPlanItem.getCheckPlanId() <= 0)
            return false;
        // A null or empty cache gives false, so validity depends on the map having been filled
        // through getPlanMap first.
        if (null == planCache || planCache.size() <= 0)
            return false;
        // The id is turned into a string key by appending an empty string, so checkPlanId 42 is
        // looked up as "42" and matches only an entry stored under exactly that text.
        return planCache.containsKey(currPlanItem.getCheckPlanId() + "");
    }
}
