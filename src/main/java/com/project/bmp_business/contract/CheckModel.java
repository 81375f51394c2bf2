/*
 * Declares the model calls behind the check workflow. They save check records and status, read
 * reports, devices, task lists and checkers, resolve a uuid to a device binding, and save plans
 * and drafts. Each method returns an Observable of AL_NormalPojoResult, typed where a payload is
 * expected. Many calls key on a checkId, deviceId or planId passed apart from any parameter map.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_QrcodeUuidBindPojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CheckModel extends IModel {
    /**
     * map and params share one type, so passing them swapped compiles; the typed payload is
     * PreCheckInfoBean.
     */
    Observable<AL_NormalPojoResult<PreCheckInfoBean>> saveCheckRecord(String checkId, Map<String, String> map, Map<String, String> params);

    /**
     * Has the same three-argument shape and the same map-then-params order as saveCheckRecord, but
     * emits no typed payload.
     */
    Observable<AL_NormalPojoResult> updateCheckStatus(String checkId, Map<String, String> map, Map<String, String> params);

    /**
     * Takes a plain Object, so the compiler accepts any payload type here.
     */
    Observable<AL_NormalPojoResult> postCheckData(Object data);

    /**
     * Takes a deviceCode, while the device lookups below take a deviceId.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckReportListPojo>>> getCheckReportList(String deviceCode);

    Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>> getCheckDocDeviceByDeviceId(String deviceId);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckIng(Map<String, String> map);

    /**
     * Shares its signature and result type with getCheckTaskListDataFirstCheckIng, so only the
     * method called selects the list.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckWait(Map<String, String> map);

    Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckerListAssigned(String checkId, Map<String, String> map);

    /**
     * Assigned checkers come as AL_CheckPersonListPojo keyed by checkId, and confirmed ones as
     * AL_CheckPersonPojo keyed by planId, so the two lists are not interchangeable.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>> getCheckerListConfirmed(String planId, Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_DevicePojo>> getDeviceInfoById(String deviceId);

    /**
     * Emits the same AL_QrcodeUuidBindPojo type as QrcodeModel2.getQrcodeUuidBind.
     */
    Observable<AL_NormalPojoResult<AL_QrcodeUuidBindPojo>> getQrcodeDeviceId(String uuid);

    Observable<AL_NormalPojoResult> submitAppendixes(String checkId, RequestBody requestBody);
    /**
     * Takes Map<String, Object>, while saveCheckPlanDraft takes Map<String, String>, so a plan map
     * cannot be passed to the draft call unchanged.
     */
    Observable<AL_NormalPojoResult> saveCheckPlan(Map<String, Object> data);
    /**
     * deviceId and status are both Strings; keep them in declared order.
     */
    Observable<AL_NormalPojoResult> updateLockStatus(String deviceId,String status);
    Observable<AL_NormalPojoResult> saveCheckPlanDraft(Map<String,String> data);
}
