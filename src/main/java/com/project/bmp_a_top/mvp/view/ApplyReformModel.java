package com.project.bmp_a_top.mvp.view;

import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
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

public interface ApplyReformModel extends IModel {
    // 获取( 整改 ) 按钮数量
    Observable<AL_NormalPojoResult<ApplyReformNumPojo>> getApplyReformNumData(Map<String, String> conditionMap);

    // 进度查询
    Observable<AL_NormalPojoResult<AL_NormalListResult<ApplyReformListApplyPojo>>> getApplyReformListData(Map<String, String> conditionMap);

    // 获取文件列表
    Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String base_url, String id);

    // 获取申请单跟进
    Observable<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>> getApplyFollowListData(String icon, Map<String, String> conditionMap);
    // 申请单跟进填报
    Observable<AL_NormalPojoResult> saveApplyFollow(String url, Map<String, String> conditionMap, RequestBody body);

    // 下发整改申请
    Observable<AL_NormalPojoResult> deliverApplyReform(Map<String, String> conditionMap, RequestBody body);
}
