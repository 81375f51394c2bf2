package com.project.bmp_a_top.mvp.view;

import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Modle抽象接口
 * 1. 该接口的规范，由Model去遵守
 * 2. Presenter从Model层拿数据时，不依赖具体的Model实现，而是面向接口（Java特性之一）
 * 3. 为了UI调用方便： 一般继承IModel
 */

public interface PayIncomeRecordModel extends IModel {

    // -----------------------------------------------------------------------------------------------
    // （已登记）--------------------------------------------------------------------------------------

    // 获取已登记 ----------------------
    // 收款登记、回程登记历史
    Observable<AL_NormalPojoResult<AL_NormalListResult<PayIncomeRecordPojo>>> getPayIncomeRecordHistory(Map<String, String> conditionMap, String icon, Map<String, String> conditionMapPost);

    // 保存回请、收款登记的明细-----
    Observable<AL_NormalPojoResult> payIncomeRecordSubmit(Map<String, String> conditionMap, String icon, String base_url, RequestBody body);
    // （已登记）--------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------
}
