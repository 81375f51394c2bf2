/*
 * Implements ApplyModel as a thin data layer. Each method fetches the ApiServiceComm Retrofit
 * proxy from the MVPArms repository manager and returns that call's Observable, so the caller
 * chooses threads and subscribes. Nothing is cached or merged here. Inputs are changed in only two
 * places: loadApplyData turns its map into a JSON body, and getFileList hands its two strings over
 * in swapped order. The many list queries share one result shape and differ only in the endpoint
 * they reach. onDestroy runs the base cleanup and then clears the two injected fields.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.ApplyModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.InvoiceChargeInfoPojo;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyFormListModel extends BaseModel implements ApplyModel {

    /**
     * Filled by field injection after the constructor runs and set to null in onDestroy, so it
     * must not be read once the model is destroyed.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Constructor injection passes the IRepositoryManager to BaseModel, which exposes it as
     * mRepositoryManager, the source of every service proxy below.
     */
    @Inject
    public ApplyFormListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 从监管端加载申请单信息
     */
    @Override
    public Observable<AL_NormalPojoResult> loadApplyData(String applyId, Map<String, String> map) {
        // This method converts its map with BL_NetUtil.mapToJsonBody before sending. Every other
        // method in this class passes its maps to the service unchanged. The result wrapper is
        // raw, so its payload has no declared type here. No request goes out until the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .loadApplyFormInfoFromSupervise(applyId, BL_NetUtil.mapToJsonBody(map));
    }


    /**
     * 查询风控批复
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>> getApplyFollowListData(String applyId, Map<String, String> params) {
        // applyId names the form and params travel as a separate argument. The reply is a plain
        // list, not the paged wrapper the list queries below use.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFollowListData(applyId, params);
    }

    /**
     * 查询待分配
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataAssignWait(Map<String, String> params) {
        // Every list query from here to getApplyFormListDataSubmitWait has the same shape: a map
        // of query parameters goes in, and an AL_NormalListResult page of AL_ApplyFormListBean
        // comes out. Only the endpoint differs, so the caller picks the method that matches the
        // status it needs.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataAssignWait(params);
    }

    /**
     * 查询审核已签
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataAuditHas(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataAuditHas(params);
    }

    /**
     * 查询待审核
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataAuditWait(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataAuditWait(params);
    }

    /**
     * 根据客户名称查询申请表数据
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataByCustName(Map<String, String> params, Map<String, String> extraParams) {
        // The two maps stay separate and reach the service as two arguments. How each one is
        // encoded is set by the ApiServiceComm declaration, not here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataByCustName(params, extraParams);
    }

    /**
     * 查询可合并还款
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataCanPayMerge(Map<String, String> params, Map<String, String> extraParams) {
        // Takes the same two-map form as getApplyFormListDataByCustName, with the same result
        // type.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataCanPayMerge(params, extraParams);
    }

    /**
     * 查询评审已签
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataCheckHas(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataCheckHas(params);
    }

    /**
     * 查询评审中
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataCheckIng(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataCheckIng(params);
    }

    /**
     * 查询合同号、借据号已签
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoHasBillHas(Map<String, String> params) {
        // The four Dso/Bill queries cover every Has/Not combination of the two markers, from both
        // present (DsoHasBillHas) to neither (DsoNotBillNot). Each takes the same single params
        // map.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataDsoHasBillHas(params);
    }

    /**
     * 查询合同号已签
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoHasBillNot(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataDsoHasBillNot(params);
    }

    /**
     * 查询借据号已签
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoNotBillHas(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataDsoNotBillHas(params);
    }

    /**
     * 查询未签字
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoNotBillNot(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataDsoNotBillNot(params);
    }

    /**
     * 查询已完成
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataFinish(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataFinish(params);
    }

    /**
     * 查询提交已签
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitHas(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataSubmitHas(params);
    }

    /**
     * 查询已提交已分配
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitHasAssign(Map<String, String> params) {
        // SubmitHasAssign and SubmitNotAssign split the submitted forms by assignment state. Both
        // use the same params map and page result.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataSubmitHasAssign(params);
    }

    /**
     * 查询已提交未分配
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitNotAssign(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataSubmitNotAssign(params);
    }

    /**
     * 查询待提交
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitWait(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormListDataSubmitWait(params);
    }


    /**
     * The parent department id is the only argument and goes straight to the service. The reply is
     * the list of AL_DeptListPojo returned for that parent.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String parentId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeptRelation(parentId);
    }
    /**
     * 附件列表
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String params, String businessType) {
        // The arguments are handed over in reverse order: the service receives businessType first
        // and params second. Callers must keep this method's own (params, businessType) order.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getFileList(businessType,params);
    }

    /**
     * 获取发票费用数据
     */
    @Override
    public Observable<AL_NormalPojoResult<List<InvoiceChargeInfoPojo>>> getInvoiceChargeInfoByList(String applyId, Map<String, String> map) {
        // applyId and map go through unchanged. Both invoice calls take this same pair of
        // arguments and return plain lists, not pages.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceChargeInfoByList(applyId, map);
    }


    /**
     * 获取发票数据
     */
    @Override
    public Observable<AL_NormalPojoResult<List<InvoiceTicketInfoPojo>>> getInvoiceTicketInfoByList(String applyId, Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getInvoiceTicketInfoByList(applyId, map);
    }

    /**
     * 附属人列表
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getMarkPersonListData(Map<String, String> map) {
        // The only input is the query map, and a plain list of AL_CheckPersonListPojo comes back.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getMarkPersonListData(map);
    }

    /**
     * 查询角色所拥有可进入的菜单
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String roleId) {
        // roleId is the only argument. The reply lists the AL_RoleMenuPojo entries the service
        // reports for that role.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getMenuButtons(roleId);
    }

    /**
     * Runs the base cleanup first and then drops the injected Gson and Application references, so
     * this activity-scoped model stops holding them. Any later read of those fields gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 风控部门批复
     */
    @Override
    public Observable<AL_NormalPojoResult> saveApplyFollow(String id, Map<String, String> map, RequestBody body) {
        // Sends a query map and a RequestBody the caller has already built. The body passes
        // through as is, so its content and encoding are the caller's job.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyFollow(id, map, body);
    }


    /**
     * 更新申请单的状态
     */
    @Override
    public Observable<AL_NormalPojoResult> updateApplyStatus(String applyId, Map<String, String> map, Map<String, String> extraParams) {
        // Like getApplyFormListDataByCustName, this keeps its two maps apart. It returns the raw
        // result wrapper, so no payload type is declared.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateApplyStatus(applyId, map, extraParams);
    }

}
