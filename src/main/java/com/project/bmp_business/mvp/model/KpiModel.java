/*
 * Serves KPI statistics pages with ranking lists and trend-chart data for two areas, market and
 * check. Every method forwards its arguments unchanged to the matching ApiServiceComm call on the
 * Retrofit interface from the repository manager and returns the Observable. Rankings come back as
 * paged AL_RankPojo lists, and trend charts as plain lists of AL_TrendChartBean.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.StatisticsModel;
import com.project.bmp_business.pojo.KpiPagePojo;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_TrendChartBean;
import com.project.zz_applibrary.pojo.AL_RankPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class KpiModel
        extends BaseModel
        implements StatisticsModel {
    @Inject
    Application application;
    @Inject
    Gson gson;
    /**
     * Field-injected from the activity's component together with Application and Gson.
     */
    @Inject
    KpiPagePojo kpiPage;

    @Inject
    public KpiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>> getMarketIndexRanking(Map<String, String> params, Map<String, String> maps) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getMarketIndexRanking(params, maps);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_TrendChartBean>>> getMarketTrendChart(Map<String, String> params, String routePath) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getMarketTrendChart(params, routePath);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_RankPojo>>> getCheckIndexRanking(Map<String, String> params, Map<String, String> maps) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckIndexRanking(params, maps);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_TrendChartBean>>> getCheckTrendChart(Map<String, String> params, String routePath) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckTrendChart(params, routePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
