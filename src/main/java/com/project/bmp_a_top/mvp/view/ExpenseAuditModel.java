package com.project.bmp_a_top.mvp.view;

import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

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

public interface ExpenseAuditModel extends IModel {
    // （已提交）--------------------------------------------------------------------------------------
    // 已提交 - 全部 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseCompleted(Map<String, String> conditionMap);

    // 已提交 - 待提交 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitSubmit(Map<String, String> conditionMap);
    // 已提交 - 待审核 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitAudit(Map<String, String> conditionMap);
    // 已提交 - 审核中 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseAuditIng(Map<String, String> conditionMap);
    // 已提交 - 待确认 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseWaitSure(Map<String, String> conditionMap);

    // 已提交 - 已确认 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseHasSure(Map<String, String> conditionMap);
    // 已提交 - 已审核 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseHasAudit(Map<String, String> conditionMap);
    // 已提交 - 财务确认 ---------
    Observable<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> getExpenseFinanceHasSure(Map<String, String> conditionMap);

    //----- 审核  ---------
    Observable<AL_NormalPojoResult<List<ExpenseAuditPojo>>> getExpenseAuditHistory(String url, Map<String, String> conditionMap);

    // （已提交）--------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------

    // -----------------------------------------------------------------------------------------------
    // （待提交）--------------------------------------------------------------------------------------

    // 审核费用管理清单
    Observable<AL_NormalPojoResult> auditExpenseListPojo(RequestBody body);

    // （待提交）--------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------
}
