/*
 * Backs the apply-form detail screen. Each request method gets the ApiServiceComm Retrofit service
 * from the repository manager and returns that call's Observable, so a request runs only when
 * something subscribes. Most methods forward their arguments untouched. uploadAttachment builds a
 * multipart map first, and the two list-by-ids methods turn the id list into a JSON body. Several
 * methods call a service method with a different name or argument order, so when changing an
 * endpoint, look up the service method that is called, not this one. The only state is the
 * injected Gson and Application, which onDestroy clears.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.ApplyFormModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.util.CommFileUtil;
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
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyFormDetailModel extends BaseModel implements ApplyFormModel {
    @Inject
    com.google.gson.Gson gson;
    @Inject
    Application mApplication;

    @Inject
    public ApplyFormDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected Gson and Application references after the base cleanup runs.
        this.gson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String busId, String fileType) {
        // The service takes fileType before busId, the reverse of this method's parameters.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getFileList(fileType, busId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_TemplateCatalogPojo>>> getTemplateCatalogList(String type) {
        // The catalog type string is passed straight through as the only argument.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getTemplateCatalogList(type);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ReportTemplatePojo>>> getCheckReportTemplateList(Map<String, String> map) {
        // The query map is passed as given; the template list comes back inside the standard
        // result wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateList(map);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DictDataPojo>>> getTemplateSceneList(String applyType) {
        // Scenes are returned as AL_DictDataPojo entries for the given apply type.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getTemplateSceneList(applyType);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String sceneType) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeptRelation(sceneType);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaDeptSealPojo>>> getDeptSealList(String ids) {
        // ids is one string and is forwarded without splitting.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeptSealList(ids);
    }

    @Override
    public Observable<AL_NormalPojoResult<ApplyFormDetailBean>> getApplyFormDetail(String id) {
        // Only the form id is sent; no header map is added here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFormDetail(id);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyFormData(Map<String, String> map, RequestBody body, boolean isFullUpload) {
        // isFullUpload goes to the service together with the header map and body, in the same
        // order.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyFormData(map, body, isFullUpload);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyCdiInfo(Map<String,String> headerMap, RequestBody body) {
        // The header map and body are forwarded; unlike saveApplyFormData, there is no full-upload
        // flag.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyCdiInfo(headerMap, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_RoleMenuPojo>>> getMenuButtons(String applyFormId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getMenuButtons(applyFormId);
    }

    @Override
    public Observable<AL_NormalPojoResult> auditPassApplyFormData(Map<String,String> headerMap, RequestBody body) {
        // Pass and reject take the same arguments, a header map plus a body, but call separate
        // service methods.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).auditPassApplyFormData(headerMap, body);
    }

    @Override
    public Observable<AL_NormalPojoResult> auditRejectApplyFormData(Map<String,String> headerMap, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).auditRejectApplyFormData(headerMap, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeviceMaintainPojo>>> getDeptMaintainList(String applyFormId, Map<String, String> map) {
        // Forwards to getDeviceInfoList with the form id and map, while the result is typed as a
        // list of AL_DeviceMaintainPojo.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceInfoList(applyFormId, map);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteDeviceMaintain(Map <String,String> headerMap, String checkAcceptId) {
        // Forwards to removeDeviceInfo; checkAcceptId is the only id sent.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).removeDeviceInfo(headerMap, checkAcceptId);
    }

    @Override
    public Observable<AL_NormalPojoResult<LaAttachmentPojo>> uploadAttachment(String busIds, String fileType, File file) {
        // Chooses the multipart helper by whether busIds is a valid string: with it, busIds is
        // included; without it, the three-argument form is used. A new UUID is generated on each
        // call, so retrying the same file sends a different one. Both paths post to
        // doFileUploadWithoutBusIds.
        Map<String, RequestBody> paramsFile;
        if (BL_StringUtil.isValidString(busIds)) {
            paramsFile = CommFileUtil.getMultipartBodyMap(busIds, BL_StringUtil.getNewUuid(), fileType, file);
        } else {
            paramsFile = CommFileUtil.getMultipartBodyMap(fileType, BL_StringUtil.getNewUuid(), file);
        }
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doFileUploadWithoutBusIds(paramsFile);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>> getDeviceListByIds(Map<String, String> map, String applyId, List<String> ids) {
        // The id list becomes a JSON request body through BL_NetUtil.objToJsonBody; the header map
        // and applyId are sent alongside it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceReportList(map, applyId, BL_NetUtil.objToJsonBody(ids));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_PayQrcodePojo>> createPayQr(Map<String, String> map, RequestBody body) {
        // The QR data comes back as AL_PayQrcodePojo inside the result wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).createPayQr(map, body);
    }

    @Override
    public Observable<AL_NormalPojoResult> deleteApplyFormData(Map<String, String> map, String applyFormId) {
        // The form id follows the header map, as in this method's parameters.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteApplyFormData(map, applyFormId);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> doFileLoadApplyContractFile(Map<String, String> map, Map<String, String> params) {
        // Both maps are forwarded in order, and the result is a String.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doFileLoadApplyContractFile(map, params);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> uploadApplyFile(Map<String, String> map, RequestBody body) {
        // Posts to the service's saveDeviceInfo and returns its String result.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveDeviceInfo(map, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<LaPayApplyMergePojo>> getPayApplyMergeInfo(Map<String, String> map, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getPayApplyMergeInfo(map, id);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> doFileLoadPayApplyMergeFile(Map <String,String> map, Map <String,String> paramsMap) {
        // Same argument shape as doFileLoadApplyContractFile: two maps in, a String out.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doFileLoadPayApplyMergeFile(map, paramsMap);
    }

    /**
     * paymentUnitType and paymentUnitName follow, in the same order on both sides.
     */
    @Override
    public Observable<AL_NormalPojoResult> updateApplyStatus(Map <String,String> map, String checkDocId, String paymentUnitType, String paymentUnitName) {
        // This forwards to updateActualPaymentUnitInfo, where checkDocId comes before the header map,
        // unlike this method's order.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateActualPaymentUnitInfo(checkDocId, map, paymentUnitType, paymentUnitName);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> getPaySystemShareStr(String unitId) {
        // Only the unit id is sent, with no header map.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getPaySystemShareStr(unitId);
    }

    @Override
    public Observable<AL_NormalPojoResult<Double>> getCheckAmount(String tenantId, RequestBody body) {
        // The amount comes back as a Double inside the result wrapper. tenantId and the body
        // are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckAmount(tenantId, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<Double>> getAcceptAmount(String tenantId, String compileVersion, RequestBody body) {
        // compileVersion is passed between the tenant id and the body, in the same order as this
        // method's parameters.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAcceptAmount(tenantId, compileVersion, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckLogPojo>>> getCheckLogListByIds(Map<String, String> map, String applyId, List<String> ids) {
        // Builds the same kind of JSON id body as getDeviceListByIds but sends it to
        // getDeviceCheckLogList.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceCheckLogList(map, applyId, BL_NetUtil.objToJsonBody(ids));
    }

    /**
     * From here on, each method passes its header map first and its other arguments in its own
     * order, and returns the result wrapper with no type argument.
     */
    @Override
    public Observable<AL_NormalPojoResult> pushApplyJxAutoInfo(Map <String,String> headerMap, String checkDocId, Boolean autoPush) {
        // autoPush is a boxed Boolean and is forwarded as is, null included.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).pushApplyJxAutoInfo(headerMap, checkDocId, autoPush);
    }

    @Override
    public Observable<AL_NormalPojoResult> pushApplyCdiInfo(Map <String,String> headerMap, String unitId, String version) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).pushApplyCdiInfo(headerMap, unitId, version);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyJxAutoInfo(Map <String,String> headerMap, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyJxAutoInfo(headerMap, body);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyMailInfo(Map <String,String> headerMap, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyMailInfo(headerMap, body);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateApplyClientPhone(Map <String,String> headerMap, String unitId, String remittanceAccountTelephone) {
        // The telephone string is forwarded unchanged, with no formatting here.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateApplyClientPhone(headerMap, unitId, remittanceAccountTelephone);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveApplyPushInfo(Map <String,String> headerMap, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyPushInfo(headerMap, body);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateContractSignDate(Map <String,String> headerMap, String checkDocId, String date) {
        // The date string is forwarded without any parsing or formatting.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateContractSignDate(headerMap, checkDocId, date);
    }

    @Override
    public Observable<AL_NormalPojoResult> updatePaybackUnit(Map <String,String> headerMap, String unitId, String actualNotifyPaybackUnit) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updatePaybackUnit(headerMap, unitId, actualNotifyPaybackUnit);
    }
}
