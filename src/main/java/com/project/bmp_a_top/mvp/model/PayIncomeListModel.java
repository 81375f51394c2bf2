/*
 * Activity-scoped model for payment collection lists and actions. Each method gets ApiServiceTop
 * and returns its Observable unchanged, except saveIncomeDetail, which first converts its params
 * map into the body argument with BL_NetUtil.mapToJsonBody before calling the recall endpoint.
 * getPayClaimCt returns a String Observable with no AL_NormalPojoResult wrapper, unlike the other
 * methods. Gson and Application are injected into fields and cleared in onDestroy.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.PayIncomeModel;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayIncomeListModel extends BaseModel implements PayIncomeModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PayIncomeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override //收款汇总记录
    public Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeHasRecord(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getPayIncomeHasRecord(params);
    }
    @Override // 查询收款记录历史
    public Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeRecordPojo>>> getPayIncomeRecordHistory(
            Map<String, String> params, String remark, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getPayIncomeRecordHistory(params, remark, map);
    }

    @Override //收款待执行列表
    public Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeWaitCollect(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getPayIncomeWaitCollect(params);
    }

    @Override //收款待记录列表
    public Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeWaitRecord(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getPayIncomeWaitRecord(params);
    }

    @Override //收款回冲
    public Observable<AL_NormalPojoResult> payIncomeHuiChi(Map<String, String> params, String reversal, String remark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .payIncomeHuiChi(params, reversal, remark);
    }

    @Override //收款确认通过
    public Observable<AL_NormalPojoResult> payIncomeReceive(Map<String, String> params, String reversal, String remark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .payIncomeReceive(params, reversal, remark);
    }

    @Override //收款汇总记录撤回
    public Observable<AL_NormalPojoResult> saveIncomeDetail(Map<String, String> map, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .payIncomeReCall(map, BL_NetUtil.mapToJsonBody(params));
    }

    @Override
    public Observable<String> getPayClaimCt(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getPayClaimCt(map);
    }
}
