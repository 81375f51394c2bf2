package com.project.bmp_a_top.mvp.view;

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

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
* Modle抽象接口
 * 1. 该接口的规范，由Model去遵守
 * 2. Presenter从Model层拿数据时，不依赖具体的Model实现，而是面向接口（Java特性之一）
 * 3. 为了UI调用方便： 一般继承IModel
*/

public interface ApplyModel extends IModel {
    // （申请单）--------------------------------------------------------------------------------------
    // 申请单 - 获取所有数据
    Observable<AL_NormalPojoResult> loadApplyData(String icon, Map<String, String> conditionMap);
    // （申请单）--------------------------------------------------------------------------------------


    // （获取申请单列表数据）--------------------------------------------------------------------------------------
    // 获取（待提交列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitWait(Map<String, String> conditionMap);
    // 获取（提交已分配列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitHasAssign(Map<String, String> conditionMap);
    // 获取（提交未分配列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitNotAssign(Map<String, String> conditionMap);
    // 获取（提交待分配列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataSubmitHas(Map<String, String> conditionMap);
    // 获取（分配待评审列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataAssignWait(Map<String, String> conditionMap);
    // 获取（评审进行中列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataCheckIng(Map<String, String> conditionMap);
    // 获取（评审待审核列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataCheckHas(Map<String, String> conditionMap);
    // 获取（审核待兑付列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataAuditWait(Map<String, String> conditionMap);
    // 获取（审核进行中列表）
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataAuditHas(Map<String, String> conditionMap);
    // 获取（未完成列表）-- 全部
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataFinish(Map<String, String> conditionMap);
    // 获取（未完成列表）-- 通过分公司名称获取审核待兑付
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataByCustName(Map<String, String> conditionMap, Map<String, String> payClaimConditionMap);
    // 获取（未完成列表）-- 可合并兑付
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataCanPayMerge(Map<String, String> conditionMap, Map<String, String> payClaimConditionMap);
    // 获取（未完成列表）-- 掩埋已开票，已提交兑付单，未收到款
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoHasBillHas(Map<String, String> conditionMap);
    // 获取（未完成列表）-- 掩埋已开票，未提交兑付单，未收到款
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoHasBillNot(Map<String, String> conditionMap);
    // 获取（未完成列表）-- 掩埋未开票，已提交兑付单，未收到款
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoNotBillHas(Map<String, String> conditionMap);
    // 获取（未完成列表）-- 掩埋未开票，未提交兑付单，未收到款
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getApplyFormListDataDsoNotBillNot(Map<String, String> conditionMap);
    // （获取申请单列表数据）--------------------------------------------------------------------------------------


    // （申请单跟进）--------------------------------------------------------------------------------------
    // 获取申请单跟进
    Observable<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>> getApplyFollowListData(String icon, Map<String, String> conditionMap);
    // 申请单跟进填报
    Observable<AL_NormalPojoResult> saveApplyFollow(String url, Map<String, String> conditionMap, RequestBody body);
    // （申请单跟进）--------------------------------------------------------------------------------------


    // （指定用户）--------------------------------------------------------------------------------------
    // 获取部门关系
    Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String icon);
    // 指定人列表  评审人员或审核人员列表
    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getMarkPersonListData(Map<String, String> conditionMap);
    // 流程中指定用户，驳回，通过
    Observable<AL_NormalPojoResult> updateApplyStatus(String url, Map<String, String> conditionMap, Map<String, String> postMap);
    // （指定用户）--------------------------------------------------------------------------------------


    // （按钮权限）--------------------------------------------------------------------------------------
    // 获取按钮权限
    Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String icon);
    // （按钮权限）--------------------------------------------------------------------------------------


    // （附件图片）--------------------------------------------------------------------------------------
    // 获取文件列表
    Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String base_url, String id);
    // （附件图片）--------------------------------------------------------------------------------------


    // （开票，收款）--------------------------------------------------------------------------------------
    // 获取申请单关联的掩埋开票信息
    Observable<AL_NormalPojoResult<List<InvoiceTicketInfoPojo>>> getInvoiceTicketInfoByList(String url, Map<String, String> conditionMap);
    // 获取申请单关联的掩埋收款信息
    Observable<AL_NormalPojoResult<List<InvoiceChargeInfoPojo>>> getInvoiceChargeInfoByList(String url, Map<String, String> conditionMap);
    // （开票，收款）--------------------------------------------------------------------------------------
}
