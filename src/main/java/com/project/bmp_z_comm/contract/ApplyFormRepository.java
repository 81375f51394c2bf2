package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Model contract for registration and maintenance apply forms. ApplyFormDetailModel2 extends this
 * interface, so every method added here must also be implemented by each ApplyFormDetailModel2
 * implementation. Audit pass and audit reject share the same signature of a header map plus a
 * request body.
 */
public interface ApplyFormRepository extends IModel {
    /**
     * 登记信息 检修信息查询设备列表
     */
    Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>> getDeviceBaseList(Map<String,String> headerMap, String applyFormId);

    //审核通过登记和检修
    Observable<AL_NormalPojoResult> auditPassApplyFormData(Map<String, String> headerMap, RequestBody requestBody);

    //审核不通过登记和检修
    Observable<AL_NormalPojoResult> auditRejectApplyFormData(Map<String, String> headerMap, RequestBody requestBody);



    /**
     * 删除设备登记,检修基本信息
     */
    Observable<AL_NormalPojoResult> deleteApplyFormData(Map<String,String> headerMap,String applyFormId);


    /**
     * 登记和检修-获取单位所有部门数据
     */
    Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String deptId);

    /**
     * 登记和检修-设备和单位关系保存
     */
    Observable<AL_NormalPojoResult> updatePaybackUnit(Map<String, String> headerMap, String applyId, String unitId);


    /**
     * 上传合同
     */
    Observable<AL_NormalPojoResult<String>> doFileLoadApplyContractFile(Map<String, String> headerMap, Map<String,String> queryMap);


}
