package com.project.bmp_a_top.mvp.view;

import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseProjectPojo;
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

public interface ExpenseModel extends IModel {

    // -----------------------------------------------------------------------------------------------
    // （待提交）--------------------------------------------------------------------------------------

    // 保存费用管理清单
    Observable<AL_NormalPojoResult<String>> saveExpenseListPojo(boolean isSubmit, RequestBody body);
    // 删除费用管理清单
    Observable<AL_NormalPojoResult> removeExpenseListPojo(String id);
    // 审核费用管理清单
    Observable<AL_NormalPojoResult> auditExpenseListPojo(RequestBody body);

    // 保存费用管理明细
    Observable<AL_NormalPojoResult<String>> saveExpenseItemPojo(String id, RequestBody body);
    // 删除费用管理明细
    Observable<AL_NormalPojoResult> removeExpenseItemPojo(String id);

    // 获取项目管理清单
    Observable<AL_NormalPojoResult<List<ExpenseProjectPojo>>> getExpenseProjectList(Map<String, String> conditionMap);
    // 获取费用管理明细
    Observable<AL_NormalPojoResult<List<ExpenseItemPojo>>> getExpenseDetailList(String id);
    // （待提交）--------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------
}
