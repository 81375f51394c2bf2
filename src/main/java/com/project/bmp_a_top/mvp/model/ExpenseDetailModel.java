/*
 * Implements ExpenseModel by forwarding every call to the ApiServiceTop Retrofit service, where
 * the other models above use ApiServiceComm or AL_Service. Each method returns the service
 * Observable unchanged, so nothing is sent until the caller subscribes. The audit and save calls
 * take RequestBody payloads that the caller builds, and the removals take only an id.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.ExpenseModel;
import com.project.bmp_a_top.network.ApiServiceTop;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseProjectPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExpenseDetailModel extends BaseModel implements ExpenseModel {

    /**
     * Filled by field injection and cleared in onDestroy, so it is null after destruction.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ExpenseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 审核
     */
    @Override
    public Observable<AL_NormalPojoResult> auditExpenseListPojo(RequestBody body) {
        // The body passes through exactly as the caller built it, and the raw result wrapper comes
        // back.
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).auditExpenseListPojo(body);
    }

    /**
     * 查询费用明细
     */
    @Override
    public Observable<AL_NormalPojoResult<List<ExpenseItemPojo>>> getExpenseDetailList(String expenseId) {
        // expenseId is the only input. The reply is a plain list of ExpenseItemPojo, not a page.
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).getExpenseDetailList(expenseId);
    }

    /**
     * 项目列表
     */
    @Override
    public Observable<AL_NormalPojoResult<List<ExpenseProjectPojo>>> getExpenseProjectList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).getExpenseProjectList(params);
    }

    /**
     * Base cleanup first, then the injected references are dropped, so any later read sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 删除专项明细
     */
    @Override
    public Observable<AL_NormalPojoResult> removeExpenseItemPojo(String id) {
        // Both removals take a single id and return the raw wrapper. This one reaches
        // removeExpenseItemPojo, and the next reaches removeExpenseListPojo.
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).removeExpenseItemPojo(id);
    }

    /**
     * 删除专项明细列表
     */
    @Override
    public Observable<AL_NormalPojoResult> removeExpenseListPojo(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).removeExpenseListPojo(id);
    }

    /**
     * 添加编辑专项明细
     */
    @Override
    public Observable<AL_NormalPojoResult<String>> saveExpenseItemPojo(String id, RequestBody body) {
        // id and body are forwarded unchanged. The reply is typed AL_NormalPojoResult<String>, so
        // the caller can read back a string payload.
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).saveExpenseItemPojo(id, body);
    }

    /**
     * 添加编辑费用明细
     */
    @Override
    public Observable<AL_NormalPojoResult<String>> saveExpenseListPojo(boolean isAdd, RequestBody body) {
        // isAdd is forwarded to the service to tell adding from editing, so one body shape serves
        // both. How the flag is encoded is set by the ApiServiceTop declaration.
        return mRepositoryManager.obtainRetrofitService(ApiServiceTop.class).saveExpenseListPojo(isAdd, body);
    }
}
