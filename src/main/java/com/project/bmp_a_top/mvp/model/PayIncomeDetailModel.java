/*
 * Activity-scoped model for a payment record screen, with one history query and one submit. Both
 * pass all their arguments in order to ApiServiceTop and return the Observable exactly as
 * received. Gson and Application are injected into fields and cleared in onDestroy.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordModel;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PayIncomeDetailModel extends BaseModel implements PayIncomeRecordModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PayIncomeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override  //查询收款记录历史
    public Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeRecordPojo>>> getPayIncomeRecordHistory(
            Map<String, String> params, String page, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getPayIncomeRecordHistory(params, page, map);
    }

    @Override   //收款记录--提交
    public Observable<AL_NormalPojoResult> payIncomeRecordSubmit(
            Map<String, String> params, String remark, String type, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .payIncomeRecordSubmit(params, remark, type, body);
    }
}
