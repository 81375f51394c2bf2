package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaToolItemPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Every tool box call is keyed by checkLogId, except getToolItemNames, which takes the tenant id.
 */
public interface ToolBoxModel extends IModel {
    /**
     * 获取检具箱实体名称
     */
    Observable<AL_NormalPojoResult<List<String>>> getToolItemNames(String tenantId);
    /**
     * Also takes the toolbox number and extra query parameters in a map.
     */
    Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getToolItemList(String checkLogId, String toolboxNo, Map<String,String> queryMap);
    Observable<AL_NormalPojoResult> submitToolItemChoose(String checkLogId,RequestBody body);
    /**
     * Sets the check log's toolbox number and returns an untyped result.
     */
    Observable<AL_NormalPojoResult> updateToolBoxNumId(String checkLogId, String toolNumId);
}
