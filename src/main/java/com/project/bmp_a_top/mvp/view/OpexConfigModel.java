package com.project.bmp_a_top.mvp.view;

import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
* Modle抽象接口
 * 1. 该接口的规范，由Model去遵守
 * 2. Presenter从Model层拿数据时，不依赖具体的Model实现，而是面向接口（Java特性之一）
 * 3. 为了UI调用方便： 一般继承IModel
*/

public interface OpexConfigModel extends IModel {

    // 获取OPEX考核基准数据列表
    Observable<AL_NormalPojoResult<List<AL_OpexConfigPojo>>> getOpexConfigList(Map<String, String> conditionMap);

}
