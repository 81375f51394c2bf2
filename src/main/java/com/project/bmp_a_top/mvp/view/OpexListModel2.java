package com.project.bmp_a_top.mvp.view;

import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_OpexPojo;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
* Modle抽象接口
 * 1. 该接口的规范，由Model去遵守
 * 2. Presenter从Model层拿数据时，不依赖具体的Model实现，而是面向接口（Java特性之一）
 * 3. 为了UI调用方便： 一般继承IModel
*/

public interface OpexListModel2 extends IModel {
    // （待提交接口）--------------------------------------------------------------------------------------
    // 获取未提交OPEX考核列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListMyself(Map<String, String> conditionMap);
    // 获取待审核OPEX考核列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListDataAuditWait(Map<String, String> conditionMap);
    // 获取已完成OPEX考核列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_OpexPojo>>> getOpexListDataAuditHas(Map<String, String> conditionMap);

    // （待提交接口）--------------------------------------------------------------------------------------
}
