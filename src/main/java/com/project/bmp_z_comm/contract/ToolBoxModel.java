package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaToolItemPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Every tool box call is keyed by boxUnitId.
 */
public interface ToolBoxModel extends IModel {
    /**
     * 获取检具箱实体名称
     */
    Observable<AL_NormalPojoResult<List<String>>> getToolItemNames(String boxUnitId);
    /**
     * Also takes a device type and extra query parameters in a map.
     */
    Observable<AL_NormalPojoResult<List<LaToolItemPojo>>> getToolItemList(String boxUnitId, String deviceType, Map<String,String> query);
    Observable<AL_NormalPojoResult> submitToolItemChoose(String boxUnitId,RequestBody stringRequestBody);
    /**
     * Links the box to a clientId and returns an untyped result.
     */
    Observable<AL_NormalPojoResult> updateToolBoxNumId(String boxUnitId, String clientId);
}
