package com.project.bmp_a_top.mvp.view;

import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
* Modle抽象接口
 * 1. 该接口的规范，由Model去遵守
 * 2. Presenter从Model层拿数据时，不依赖具体的Model实现，而是面向接口（Java特性之一）
 * 3. 为了UI调用方便： 一般继承IModel
*/

public interface PayIncomeModel extends IModel {
    // -----------------------------------------------------------------------------------------------
    // （已收款）--------------------------------------------------------------------------------------

    // 获取兑付单统计
    Observable<String> getPayClaimCt(Map<String, String> conditionMap);

    // （已收款）--------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------

    // -----------------------------------------------------------------------------------------------
    // （待登记）--------------------------------------------------------------------------------------

    // 获取待登记 ----------------------
    // 获取待登记
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeWaitRecord(Map<String, String> conditionMap);

    // 获取待收款
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeWaitCollect(Map<String, String> conditionMap);

    // 收款登记
    Observable<AL_NormalPojoResult> payIncomeReceive(Map<String, String> conditionMap, String icon, String base_url);

    // 登记（HuiChi）
    Observable<AL_NormalPojoResult> payIncomeHuiChi(Map<String, String> conditionMap, String icon, String base_url);
    // （待登记）--------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------

    // -----------------------------------------------------------------------------------------------
    // （已登记）--------------------------------------------------------------------------------------

    // 获取已登记 ----------------------
    // 获取已登记
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> getPayIncomeHasRecord(Map<String, String> conditionMap);

    // 收款登记、回程登记历史
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeRecordPojo>>> getPayIncomeRecordHistory(Map<String, String> conditionMap, String icon, Map<String, String> conditionMapPost);

    // 保存回请、收款登记的明细-----
    Observable<AL_NormalPojoResult> saveIncomeDetail(Map<String, String> conditionMap, Map<String, String> postMap);
    // （已登记）--------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------
}
