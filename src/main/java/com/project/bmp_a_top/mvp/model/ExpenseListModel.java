/*
 * Activity-scoped data layer for expense approval screens. Each method gets the ApiServiceTop
 * Retrofit service from the repository manager and returns that service's Observable unchanged,
 * with no caching, mapping or error handling here. The list queries take a map of query parameters
 * and differ only in the endpoint they reach, while the audit call posts a body that the caller
 * has already built. Gson and Application are injected into fields and cleared in onDestroy.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.ExpenseAuditModel;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExpenseListModel extends BaseModel implements ExpenseAuditModel {
    /**
     * This is filled by field injection after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Dagger calls this constructor. The manager passed to super is the mRepositoryManager that
     * every method below uses to look up its service.
     */
    @Inject
    public ExpenseListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then the Gson and Application references are dropped so the
     * scoped model stops holding them. Any later read of either field sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override //费用费用审批
    public Observable<AL_NormalPojoResult> auditExpenseListPojo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .auditExpenseListPojo(body);
    }

    @Override //查询费用费用审批历史
    public Observable<AL_NormalPojoResult<List<ExpenseAuditPojo>>> getExpenseAuditHistory(String expenseId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseAuditHistory(expenseId, params);
    }

    @Override //查询费用审批列表--进行中
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseAuditIng(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseAuditIng(params);
    }

    @Override //查询费用费用列表--已完成
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseCompleted(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseCompleted(params);
    }

    @Override //费用查询列表--财务已确认
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseFinanceHasSure(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseFinanceHasSure(params);
    }

    @Override //查询费用费用审批列表--已审批
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseHasAudit(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseHasAudit(params);
    }

    @Override //查询费用费用审批列表--已确认
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseHasSure(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseHasSure(params);
    }

    @Override //查询费用费用审批列表--待审批
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitAudit(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseWaitAudit(params);
    }

    @Override //查询费用费用列表--待提交
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitSubmit(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseWaitSubmit(params);
    }

    @Override //查询费用审批列表--待确认
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitSure(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class)
                .getExpenseWaitSure(params);
    }
}
