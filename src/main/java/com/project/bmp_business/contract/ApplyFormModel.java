/*
 * Declares every network operation an apply-form screen uses: reading the form with its devices,
 * attachments, templates, departments and amounts, and saving, auditing, deleting and pushing it.
 * Each method returns an RxJava Observable of AL_NormalPojoResult. Every save, update, delete,
 * push and audit call returns the raw wrapper, and the reads and uploads are parameterized with
 * their payload type. Write calls take either a RequestBody holding a serialized payload or plain
 * String ids, usually next to a Map<String, String> of extra parameters.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_applibrary.network.bean.LaPayApplyMergePojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.AL_PayQrcodePojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.pojo.LaDeptSealPojo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyFormModel extends IModel {
    /**
     * The apply form id is passed as its own argument, not as a key in the map.
     */
    Observable<AL_NormalPojoResult<List<AL_DeviceMaintainPojo>>> getDeptMaintainList(String applyFormId,
                                                                                     Map<String, String> map);

    /**
     * Uploads one local File and emits the created LaAttachmentPojo. type and type2 are both
     * Strings, so the compiler cannot catch them in the wrong order.
     */
    Observable<AL_NormalPojoResult<LaAttachmentPojo>> uploadAttachment(String type, String type2,
                                                                       File file);

    /**
     * Pass and reject take identical arguments, so the audit outcome depends on which of the two
     * methods is called.
     */
    Observable<AL_NormalPojoResult> auditPassApplyFormData(Map<String, String> map,
                                                           RequestBody requestBody);

    Observable<AL_NormalPojoResult> auditRejectApplyFormData(Map<String, String> map,
                                                             RequestBody requestBody);

    /**
     * Fetches the devices for all given ids in one request, scoped by applyId.
     */
    Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>> getDeviceListByIds(Map<String, String> map,
                                                                                String applyId, List<String> ids);

    /**
     * The QR payload arrives typed as AL_PayQrcodePojo rather than as a bare String.
     */
    Observable<AL_NormalPojoResult<AL_PayQrcodePojo>> createPayQr(Map<String, String> map,
                                                                  RequestBody requestBody);

    /**
     * Deletes a whole apply form by its id; the raw result carries no payload.
     */
    Observable<AL_NormalPojoResult> deleteApplyFormData(Map<String, String> map, String applyFormId);

    /**
     * map and params share the same type, so passing them in the wrong order still compiles.
     */
    Observable<AL_NormalPojoResult<String>> doFileLoadApplyContractFile(Map<String, String> map,
                                                                        Map<String, String> params);

    /**
     * Same two-map shape as doFileLoadApplyContractFile, so keep map first and params second; it
     * emits a String payload.
     */
    Observable<AL_NormalPojoResult<String>> doFileLoadPayApplyMergeFile(Map<String, String> map,
                                                                        Map<String, String> params);

    /**
     * checkDocId, paymentUnitType and paymentUnitName are all Strings; the compiler cannot tell them apart, so their order
     * must match exactly.
     */
    Observable<AL_NormalPojoResult> updateApplyStatus(Map<String, String> map, String checkDocId
            , String paymentUnitType, String paymentUnitName);

    /**
     * The amount is emitted as a Double. tenantId and type are both Strings, so keep them in
     * declared order.
     */
    Observable<AL_NormalPojoResult<Double>> getAcceptAmount(String tenantId, String type,
                                                            RequestBody requestBody);

    /**
     * Loads the full form as ApplyFormDetailBean from its id alone.
     */
    Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String applyId);

    /**
     * Like getAcceptAmount but without the type argument; it also emits a Double.
     */
    Observable<AL_NormalPojoResult<Double>> getCheckAmount(String tenantId,
                                                           RequestBody requestBody);

    /**
     * Report templates are selected only through the params map.
     */
    Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> params);

    /**
     * CheckAssignModel declares this same call with the same result type.
     */
    Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String deptId);

    /**
     * Emits the seal list for a single department.
     */
    Observable<AL_NormalPojoResult<List<LaDeptSealPojo>>> getDeptSealList(String deptId);

    /**
     * busId and type are both Strings; keep them in declared order.
     */
    Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String busId
            , String type);

    /**
     * Emits the menu buttons for one apply form as AL_RoleMenuPojo entries.
     */
    Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String applyId);

    /**
     * The merged payment info is looked up by uuid together with params.
     */
    Observable<AL_NormalPojoResult<LaPayApplyMergePojo>> getPayApplyMergeInfo(Map<String, String> params
            , String uuid);

    /**
     * Emits a single String payload for the given apply form.
     */
    Observable<AL_NormalPojoResult<String>> getPaySystemShareStr(String applyId);

    Observable<AL_NormalPojoResult<List<AL_TemplateCatalogPojo>>> getTemplateCatalogList(String templateId);

    Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getTemplateSceneList(String type);

    /**
     * The record is identified by checkAcceptId, not by an apply form id.
     */
    Observable<AL_NormalPojoResult> deleteDeviceMaintain(Map<String, String> map, String checkAcceptId);

    /**
     * applyId and contractId are both Strings; keep them in declared order.
     */
    Observable<AL_NormalPojoResult> pushApplyCdiInfo(Map<String, String> params,
                                                     String applyId,
                                                     String contractId);

    /**
     * autoPush is a boxed Boolean, so null compiles here, which a primitive parameter would not
     * allow.
     */
    Observable<AL_NormalPojoResult> pushApplyJxAutoInfo(Map<String, String> map, String checkDocId,
                                                        Boolean autoPush);

    /**
     * The saveApply… calls each take a RequestBody payload, while the push… calls take ids
     * instead.
     */
    Observable<AL_NormalPojoResult> saveApplyCdiInfo(Map<String, String> params,
                                                     RequestBody requestBody);

    /**
     * This is the only save here that takes a boolean flag next to its body.
     */
    Observable<AL_NormalPojoResult> saveApplyFormData(Map<String, String> params,
                                                      RequestBody requestBody, boolean enabled);

    Observable<AL_NormalPojoResult> saveApplyJxAutoInfo(Map<String, String> map,
                                                        RequestBody requestBody);

    Observable<AL_NormalPojoResult> saveApplyMailInfo(Map<String, String> params,
                                                      RequestBody requestBody);

    Observable<AL_NormalPojoResult> saveApplyPushInfo(Map<String, String> params,
                                                      RequestBody requestBody);

    /**
     * applyId and phoneNumber are both Strings; keep them in declared order.
     */
    Observable<AL_NormalPojoResult> updateApplyClientPhone(Map<String, String> params,
                                                           String applyId,
                                                           String phoneNumber);

    /**
     * checkDocId and date are both Strings; keep them in declared order.
     */
    Observable<AL_NormalPojoResult> updateContractSignDate(Map<String, String> map,
                                                           String checkDocId, String date);

    /**
     * applyId and unit are both Strings; keep them in declared order.
     */
    Observable<AL_NormalPojoResult> updatePaybackUnit(Map<String, String> params,
                                                      String applyId,
                                                      String unit);

    /**
     * Fetches logs for several departments in one call, scoped by uuid.
     */
    Observable<AL_NormalPojoResult<List<AL_CheckLogPojo>>> getCheckLogListByIds(
            Map<String, String> params, String uuid, List<String> deptIds);

    /**
     * Unlike uploadAttachment, this takes a prepared RequestBody and emits a String, not an
     * attachment object.
     */
    Observable<AL_NormalPojoResult<String>> uploadApplyFile(Map<String, String> parameters,
                                                            RequestBody requestBody);
}
