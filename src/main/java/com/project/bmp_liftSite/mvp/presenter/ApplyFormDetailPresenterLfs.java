/*
 * Drives the apply-form detail screen: loads a form from the repository into the injected
 * page-state object, lets the view edit its device list, saves or submits the form, approves,
 * rejects or deletes it, and fetches contract files and device reports for viewing. That
 * page-state object is the shared state: loaders fill it, and save methods read it back into
 * request bodies. resolveTenantId also reads it to pick the tenant for nearly every request
 * header. Each request follows one pattern: show loading, run on a background scheduler, bind to
 * the view's lifecycle, observe on the main thread, then hide loading and either update the view
 * or show a server or resource message.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.ApplyFormApi;
import com.project.bmp_liftSite.data.ApplyFormView;
import com.project.bmp_liftSite.network.pojo.ApplyFormDetailBeanLfs;
import com.project.bmp_liftSite.pagePojo.ApplyFormClientInfoPojo;
import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;
import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * One instance per activity scope, so all methods below share one formDetailPojo for the lifetime
 * of the screen.
 */
@ActivityScope
public class ApplyFormDetailPresenterLfs extends BasePresenter<ApplyFormApi, ApplyFormView> {

    @Inject
    RxErrorHandler errorHandler;
    /**
     * Context handed to BL_NetErrorMsg.convertStatusCode to turn a Throwable into user-facing
     * text; onDestroy sets it to null.
     */
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Page state shared with the view; every public method reads or writes it. The presenter
     * writes the form id only after the first successful save, so loadFormDetail, deleteApplyForm,
     * loadReportList and the contract download depend on an id already held here.
     */
    @Inject
    ApplyFormDetailPagePojoLfs formDetailPojo;


    /**
     * The repository becomes mModel and the view becomes mRootView through BasePresenter; all
     * requests below go through these two.
     */
    @Inject
    public ApplyFormDetailPresenterLfs(ApplyFormApi repository, ApplyFormView rootView) {
        super(repository, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops only the injected helpers; formDetailPojo keeps
        // its data.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * Error callback for downloadReport; the file layer's Throwable is converted to a status
     * message instead of showing its raw text.
     */
    private void onDownloadFileError(Throwable ex) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, ex));
    }

    /*****---------------------------------------------------
     *** 以下私用方法 ****************************************/

    private ObservableSource<Boolean> convertDetailResult(AL_NormalPojoResult<ApplyFormDetailBeanLfs> result) throws Exception {
        // Runs inside loadFormDetail's flatMap, before the switch to the main thread, and copies
        // the response into formDetailPojo. It emits TRUE on success. Otherwise it emits an error
        // carrying the server's message, or the generic get-data string when there is no message.
        // A null result, a failed result or null data all take the error paths.
        if (null != result && result.isSuccess()
                && null != result.getData()) {

            // A missing document header skips only these header fields; the material ids, device
            // count and device list below are still applied.
            if(result.getData().getCheckDocInfo()!=null){
                // The species string is parsed to an int and kept as the business scope;
                // saveApplyFormData sends it back as deviceSpecies.
                formDetailPojo.setBusinessScope(BL_StringUtil.getIntFromString(result.getData().getCheckDocInfo().getDeviceSpecies()));
                formDetailPojo.setFormNo(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getCheckNo()));

                // Created on demand so the client setters below always have a target, and
                // saveApplyFormData can later read these fields without a null client.
                if(formDetailPojo.getClientPojo()==null)
                    formDetailPojo.setClientPojo(new ApplyFormClientInfoPojo());
                formDetailPojo.getClientPojo().setClientName(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getClientName()));
                formDetailPojo.getClientPojo().setProjectName(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getProjectName()));
                formDetailPojo.getClientPojo().setPropertyCompanyName(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getPropertyCompanyName()));
                formDetailPojo.getClientPojo().setPropertyLinkName(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getPropertyLinkName()));
                formDetailPojo.getClientPojo().setPropertyLinkTel(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getPropertyLinkTel()));
                formDetailPojo.getClientPojo().setProvinceCode(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getProvinceCode()));
                formDetailPojo.getClientPojo().setCityCode(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getCityCode()));
                formDetailPojo.getClientPojo().setAreaCode(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getAreaCode()));
                formDetailPojo.getClientPojo().setProjectAddr(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getProjectAddr()));
                formDetailPojo.getClientPojo().setProjectAddr(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getProjectAddr()));
                // Once this tenant id is set, resolveTenantId prefers it over the logged-in user's
                // tenant (outside the group-tenant case), so every later request on this form uses
                // the form's tenant.
                formDetailPojo.getClientPojo().setTenantId(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getTenantId()));

                // saveApplyFormData sends inspectionId and inspectionInfoType only when this id is
                // non-empty.
                formDetailPojo.getAcceptFormInfoPojo().setInspectionId(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getInspectionId()));

                // The same contractAmount field fills both the discounted cost here and
                // setContractAmount below.
                formDetailPojo.getInspectAmountPojo().setCheckCosts(BL_StringUtil.getDoubleFromString(result.getData().getCheckDocInfo().getAmount()));
                formDetailPojo.getInspectAmountPojo().setDiscount(BL_StringUtil.getDoubleFromString(result.getData().getCheckDocInfo().getDiscount()));
                formDetailPojo.getInspectAmountPojo().setDiscountCosts(BL_StringUtil.getDoubleFromString(result.getData().getCheckDocInfo().getContractAmount()));

                formDetailPojo.setRemark(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getRemark()));
                formDetailPojo.setContractAmount(BL_StringUtil.getDoubleFromString(result.getData().getCheckDocInfo().getContractAmount()));
                formDetailPojo.setChargeAmount(BL_StringUtil.getDoubleFromString(result.getData().getCheckDocInfo().getChargeAmount()));

                // The lookup runs only when the key parses to a positive int. If the tenant's
                // dictionary has no matching entry, the current choice object is kept and only its
                // key is overwritten. Example: paybackUnit "5" with no dictionary hit gives a
                // choice with key 5, and saveApplyFormData sends "5".
                if(BL_StringUtil.getIntFromString(result.getData().getCheckDocInfo().getPaybackUnit()) > 0){
                    AL_DictDataPojo dictDataPojo = findDictPojo("payback_unit",result.getData().getCheckDocInfo().getPaybackUnit());
                    if(null!=dictDataPojo && dictDataPojo.getDictKey()>0){
                        formDetailPojo.setChoosePaybackUnitPojo(dictDataPojo);
                    }else{
                        formDetailPojo
                                .getChoosePaybackUnitPojo()
                                .setDictKey(BL_StringUtil
                                        .getIntFromString(result.getData().getCheckDocInfo().getPaybackUnit()));
                    }
                }

                // Same fallback as the payback unit; the stored key is what saveApplyFormData
                // sends as checkType.
                if(BL_StringUtil.getIntFromString(result.getData().getCheckDocInfo().getCheckType()) > 0){
                    AL_DictDataPojo dictDataPojo = findDictPojo("check_type",result.getData().getCheckDocInfo().getCheckType());
                    if(null!=dictDataPojo && dictDataPojo.getDictKey()>0){
                        formDetailPojo.setChooseCheckNaturePojo(dictDataPojo);
                    }else{
                        formDetailPojo.getChooseCheckNaturePojo().setDictKey(BL_StringUtil.getIntFromString(result.getData().getCheckDocInfo().getCheckType()));
                    }
                }
                // Kept as the server string; saveApplyFormData re-formats it with the pattern
                // yyyy-MM-dd HH:mm:ss when saving.
                formDetailPojo.setAppointTime(BL_StringUtil.toValidString(result.getData().getCheckDocInfo().getOrderCheckDate()));
            }
            // Stored as received and sent back unchanged as inspectionInfoType when an inspection
            // id exists.
            formDetailPojo.setUserMaterialNeedIds(result.getData().getInspectionInfoType());//申请资料

            // Replaced only when the response carries a count, so an earlier count survives a
            // response without one.
            if(result.getData().getDeviceCheckCount() != null ) {//自检设备台数
                formDetailPojo.setInspectCountPojo(result.getData().getDeviceCheckCount());//自检信息
            }

            // Cleared before adding so a reload replaces the list rather than appending to it; a
            // null server list leaves it empty.
            formDetailPojo.getDeviceInfoList().clear();
            if(result.getData().getDeviceSitesList() != null) {
                formDetailPojo.getDeviceInfoList().addAll(result.getData().getDeviceSitesList());
            }

            // This stream emits only TRUE; every failure goes through Observable.error to
            // onFormDetailError.
            return Observable.just(Boolean.TRUE);

        } else if (null != result && BL_StringUtil.isValidString(result.getMsg())) {
            return Observable.error(new Throwable(result.getMsg()));
        } else {
            return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
        }
    }

    /**
     * Main-thread consumer for loadFormDetail; loading is hidden first in both branches.
     */
    private void onFormDetailLoaded(Boolean loaded) throws Exception {
        mRootView.hideLoading();
        if (loaded) {
            mRootView.hideBusy();
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    private void onFormDetailError(Throwable ex) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, ex));
    }

    /**
     * Success callback for loadReportList. It returns early when the view is gone, because the
     * response arrives asynchronously. It joins the report ids of devices that have a non-blank
     * report id and a report result other than "2". It then downloads them as a single batch of
     * type "3", named from the form id and reportName.
     */
    private void onReportIdsLoaded(String reportName,AL_NormalPojoResult<List<AL_DeviceBasePojo>> result) throws Exception {
        if(null==mRootView){
            return;
        }
        mRootView.hideLoading();
        if(null!=result && result.isSuccess()){
            if(null!=result.getData() && !result.getData().isEmpty()){
                StringBuilder sb = new StringBuilder();
                for(int i=0; i<result.getData().size();i++){
                    AL_DeviceBasePojo basePojo = result.getData().get(i);
                    if(null!=basePojo && !LbStrUtil.isBlank(basePojo.getReportId())
                            && !"2".equals(basePojo.getReportResult()) ){
                        sb.append(basePojo.getReportId()+",");
                    }
                }
                // Example: devices with ids A (result "1"), B (result "2") and C (result "1")
                // build "A,C,"; the text up to the last comma gives "A,C".
                String repIds = "";
                if(LbStrUtil.isNotBlank(sb.toString()) && sb.toString().endsWith(",")){
                    repIds = sb.substring(0, sb.lastIndexOf(","));
                }
                // If every device was skipped, no download starts and the view shows a message
                // that no matching report data was found.
                if(LbStrUtil.isBlank(repIds)){
                    mRootView.showMessage("暂未找到对应的报告数据");
                    return;
                }else{
                    downloadReport(CommFileUtil.getCpApFileName(formDetailPojo.getFormId(), LbStrUtil.toValidStr(reportName)),
                            repIds, "3");
                }

            }else{
                mRootView.showMessage("暂未找到对应的报告数据");
            }
        }else if(null!=result && LbStrUtil.isNotBlank(result.getMsg())){
            mRootView.showMessage(result.getMsg());
        }else{
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * Same null-view guard as the success path, since the error may arrive after the view is gone.
     */
    private void onReportListError(Throwable errorResult) throws Exception {
        if(null==mRootView){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application,errorResult));
    }

    /**
     * The save counts as successful only when the result reports success and carries data. For a
     * new form, the returned data becomes the form id; an existing id is never overwritten.
     */
    private void onSaveApplyFormSuccess(AL_NormalPojoResult<Object> result) throws Exception {
        mRootView.hideLoading();
        if(null!=result && result.isSuccess() && null!=result.getData()){
            if(!BL_StringUtil.isValidString(formDetailPojo.getFormId())){//不是编辑状态时需要保存新的id
                formDetailPojo.setFormId(result.getData().toString());
            }
            // Broadcasts a refresh event so subscribers can reload their data, then closes this
            // page with the back-navigation animation.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));

            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());//页面切换动画效果:退场动画效果
        }else if(null!=result && BL_StringUtil.isValidString(result.getMsg())){
            mRootView.showMessage(result.getMsg());
        }else{
            mRootView.showMessage(R.string.bl_error_savedata);
        }
    }

    private void onSaveApplyFormError(Throwable ex) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, ex));
    }

    /**
     * The local payback choice changes only after the server confirms, so a failed update leaves
     * formDetailPojo as it was. A successful update tells the view to redraw the form.
     */
    private void onPaybackUnitUpdated(AL_DictDataPojo choosePojo, AL_NormalPojoResult<Object> result) throws Exception {
        mRootView.hideLoading();
        if(null!=result && result.isSuccess()){
            if(null==formDetailPojo){
                return;
            }
            formDetailPojo.setChoosePaybackUnitPojo(choosePojo);
            mRootView.refreshApplyForm();
        }else if(BL_StringUtil.isValidString(result.getMsg())){
            mRootView.showMessage(result.getMsg());
        }else{
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    /**
     * Unlike the other error handlers, this shows the exception's own message when there is one,
     * and the save-data resource text otherwise.
     */
    private void onPaybackUnitUpdateError(Throwable ex) throws Exception {
        mRootView.hideLoading();
        if(null!=ex && BL_StringUtil.isValidString(ex.getMessage())){
            mRootView.showMessage(ex.getMessage());
        }else{
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        }
    }

    private void onContractFileError(Throwable ex) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application,ex));
    }

    /**
     * The response data is a server-relative file path. The link is base URL + separator + path,
     * and the file name is project-formNo-busName.suffix. Example: project "P", form "N1", busName
     * "Contract", path "files/a.pdf" give "P-N1-Contract.pdf". The file is opened with refresh on;
     * the share flag is the needContact value from downloadContractFile.
     */
    private void onContractFileLoaded(String busName,boolean needShare,AL_NormalPojoResult<String> fileInfo) throws Exception {
        mRootView.hideLoading();
        if(null!=fileInfo && fileInfo.isSuccess()){
            LaFilePojo laFilePojo = new LaFilePojo(1003);
            laFilePojo.setFileLinkUrl(LaConfig.getBaseUrl()+ File.separator+fileInfo.getData());
            // The network info is reset first, and the name is set on the object that resetNetInfo
            // returns.
            laFilePojo.resetNetInfo().setFileName(String.format("%s-%s-%s.%s",
                    BL_StringUtil.toValidString(formDetailPojo.getClientPojo().getProjectName()),
                    BL_StringUtil.toValidString(formDetailPojo.getFormNo()),
                    BL_StringUtil.toValidString(busName),
                    AL_FileUtil.getFileSuffix(fileInfo.getData())));
            openFile(laFilePojo,true,needShare);
        }else{
            mRootView.showMessage(null!=fileInfo && BL_StringUtil.isValidString(fileInfo.getMsg())
                    ? fileInfo.getMsg() : BL_StringUtil.getResString(R.string.bl_error_getdata));
        }
    }

    /**
     * Success callback of openFile. The share flag travels to the viewer as the "bl_is_share"
     * intent extra.
     */
    private void openFileViewer(boolean needShare,LaFilePojo laFilePojo) {
        mRootView.hideLoading();
        Intent intent = new Intent();
        intent.putExtra("bl_is_share",needShare);
        CommFileUtil.goToViewFile(mRootView.getBindActivity(), laFilePojo,intent);
    }

    private void onOpenFileError(Throwable ex) {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application,ex));
    }

    /**
     * Chooses the viewer extras by business type. For types that CommGybUtil.isBusTypeGyb accepts,
     * the ids go to the viewer as checkLogId and busIds, with printing enabled. For type "3", the
     * ids go as reportIds and busIds, and sharing is allowed unless the tenant forbids report
     * sharing. Any other type opens the file with no extras.
     */
    private void goToViewFile (String type, String ids, LaFilePojo pojo) {
        mRootView.hideLoading();
        if (CommGybUtil.isBusTypeGyb(type)) {
            Intent intent = new Intent();
            intent.putExtra("bl_is_print",true);
            intent.putExtra("checkLogId",BL_StringUtil.toValidString(ids));
            intent.putExtra("busIds",BL_StringUtil.toValidString(ids));
            intent.putExtra("busType",BL_StringUtil.toValidString(type));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), pojo,intent);
        } else if (type.equals("3")) {
            Intent intent = new Intent();
            intent.putExtra("bl_is_share",!AL_TenantUtil.isReportShareForbid());
            intent.putExtra("reportIds",BL_StringUtil.toValidString(ids));
            intent.putExtra("busIds",BL_StringUtil.toValidString(ids));
            intent.putExtra("busType",BL_StringUtil.toValidString(type));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), pojo,intent);
        }else{
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), pojo);
        }
    }

    /**
     * 删除设备信息
     * @param position
     * @param deviceInfoPojo
     */
    public void deleteDeviceInfo(int position, ApplyFormDeviceInfoPojo deviceInfoPojo){
        // A null device is ignored. A device with a positive accept id is removed on the server
        // first and from the list only after success. Otherwise it is removed locally only, and no
        // refresh event is posted.
        if(null==deviceInfoPojo){
            return;
        }

        if(null!=deviceInfoPojo.getCheckAcceptId() && deviceInfoPojo.getCheckAcceptId() > 0){
            mRootView.showLoading();
            mModel
                    .removeDeviceInfo(CommTenantUtil
                                    .initTenantHeaders(resolveTenantId())
                            ,deviceInfoPojo.getCheckAcceptId()+"")
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AL_NormalPojoResult>() {
                        @Override
                        public void accept(AL_NormalPojoResult result)
                                throws Exception {
                            mRootView.hideLoading();
                            if(null!=result && result.isSuccess()){
                                // The position must still index the same device in the list when
                                // the response arrives; removal is by index, not by object.
                                formDetailPojo.getDeviceInfoList().remove(position);
                                mRootView.hideBusy();
                                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            }else if(null!=result && BL_StringUtil.isValidString(result.getMsg())){
                                mRootView.showMessage(result.getMsg());
                            }else{
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_savedata));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.hideLoading();
                            if(null!=throwable && BL_StringUtil.isValidString(throwable.getMessage())){
                                mRootView.showMessage(throwable.getMessage());
                            }else{
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_savedata));
                            }
                        }
                    });
        }else{
            formDetailPojo.getDeviceInfoList().remove(position);
            mRootView.hideBusy();
        }
    }



    /**
     * 提交申请表单信息
     * @param isSubmit
     */
    public void saveApplyFormData(final boolean isSubmit) {
        // Builds the JSON body from formDetailPojo. Optional keys are left out instead of being
        // sent empty. isSubmit is passed straight to the model call.
        Map<String, Object> fieldMap = new HashMap<>();
        // checkDocId is absent for a new form; the server's reply then supplies the id that
        // onSaveApplyFormSuccess stores.
        if(BL_StringUtil.isValidString(formDetailPojo.getFormId())){
            fieldMap.put("checkDocId",formDetailPojo.getFormId());
        }
        if(BL_StringUtil.isValidString(formDetailPojo.getFormNo())){
            fieldMap.put("checkNo",formDetailPojo.getFormNo());
        }
        // A negative scope falls back to "2". Example: scope -1 sends "2", and scope 0 sends "0".
        fieldMap.put("deviceSpecies",
                (formDetailPojo.getBusinessScope() >= 0)
                        ? (formDetailPojo.getBusinessScope()+"")
                        : "2");

        // The department is sent only when the tenant has market-audit sites disabled and a
        // department with a valid id is chosen.
        if(!AL_TenantUtil.getInstance().isEnabledMarketAuditSites()
                && null!=formDetailPojo.getChooseDeptPojo()
                && BL_StringUtil.isValidString(formDetailPojo.getChooseDeptPojo().getId())){
            fieldMap.put("jxDeptId",formDetailPojo.getChooseDeptPojo().getId());
        }

        if(null!=formDetailPojo.getAcceptFormInfoPojo()
                && BL_StringUtil.isValidString(formDetailPojo.getAcceptFormInfoPojo().getInspectionId())){
            fieldMap.put("inspectionId",formDetailPojo.getAcceptFormInfoPojo().getInspectionId());
            fieldMap.put("inspectionInfoType", formDetailPojo.getUserMaterialNeedIds());
        }
        // The same resolved tenant used for the request headers is written into the body.
        fieldMap.put("tenantId",CommTenantUtil.initTenantId(resolveTenantId()));
        // These reads assume a non-null client object; convertDetailResult creates one whenever
        // the loaded document has a header.
        fieldMap.put("clientName",formDetailPojo.getClientPojo().getClientName());
        fieldMap.put("projectName",formDetailPojo.getClientPojo().getProjectName());
        fieldMap.put("propertyCompanyName",formDetailPojo.getClientPojo().getPropertyCompanyName());
        fieldMap.put("propertyLinkName",formDetailPojo.getClientPojo().getPropertyLinkName());
        fieldMap.put("propertyLinkTel",formDetailPojo.getClientPojo().getPropertyLinkTel());
        fieldMap.put("provinceCode",formDetailPojo.getClientPojo().getProvinceCode());
        fieldMap.put("cityCode",formDetailPojo.getClientPojo().getCityCode());
        fieldMap.put("areaCode",formDetailPojo.getClientPojo().getAreaCode());
        fieldMap.put("projectAddr",formDetailPojo.getClientPojo().getProjectAddr());


        // The total is taken from getDeviceCheckNum and sent as a string.
        fieldMap.put("reportRepairNum",formDetailPojo.getDeviceCheckNum()+"");//检验总台数
        fieldMap.put("checkType", formDetailPojo.getChooseCheckNaturePojo().getDictKey()+"");//检验类型

        fieldMap.put("orderCheckDate"
                , BL_DateUtil.formatDateTime(formDetailPojo.getAppointTime(),"yyyy-MM-dd HH:mm:ss"));//预约检验时间
        fieldMap.put("amount",formDetailPojo.getInspectAmountPojo().getCheckCosts());
        fieldMap.put("discount",formDetailPojo.getInspectAmountPojo().getDiscount());
        fieldMap.put("contractAmount",formDetailPojo.getInspectAmountPojo().getDiscountCosts());
        // A key of zero or less sends an empty string. Example: key 3 sends "3", and key 0 sends
        // "".
        fieldMap.put("paybackUnit",formDetailPojo.getChoosePaybackUnitPojo().getDictKey()>0
                ? (formDetailPojo.getChoosePaybackUnitPojo().getDictKey()+"") : "");

        fieldMap.put("remark",formDetailPojo.getRemark());

        //设备信息
        fieldMap.put("checkDocAccept",formDetailPojo.getDeviceInfoList());

        mRootView.showLoading();

        // The lifecycle binding sits between the background and main-thread schedulers, so the
        // request is disposed with the view.
        mModel
                .saveApplyFormData(CommTenantUtil.initTenantHeaders(resolveTenantId())
                        ,BL_NetUtil.mapToJsonBody(fieldMap)
                        ,isSubmit)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveApplyFormSuccess(result),error -> onSaveApplyFormError(error));

    }

    /**
     * 提交设备资料信息
     * @param deviceInfoPojo
     */
    public void saveOrUpdateDeviceInfo(final int position, final ApplyFormDeviceInfoPojo deviceInfoPojo) {
        // Saved remotely only when the device belongs to a form that already has a positive
        // document id. Otherwise the change stays in the local list until saveApplyFormData sends
        // the whole list.
        if(null==deviceInfoPojo){
            return;
        }

        //是否需要远程保存
        if(null!=deviceInfoPojo.getCheckDocId() && deviceInfoPojo.getCheckDocId() > 0){
            mRootView.showLoading();
            mModel
                    .saveDeviceInfo(CommTenantUtil
                                    .initTenantHeaders(resolveTenantId())
                            ,BL_NetUtil.objToJsonBody(deviceInfoPojo))
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AL_NormalPojoResult<String>>() {
                        @Override
                        public void accept(AL_NormalPojoResult<String> result)
                                throws Exception {
                            mRootView.hideLoading();
                            if(null!=result && result.isSuccess()){
                                // The server returns the new accept id as a string. Only a
                                // positive parsed value is accepted and stored on the device, and
                                // that stored id later makes deleteDeviceInfo delete on the
                                // server.
                                if(BL_StringUtil.getLongFromString(result.getData()) > 0){
                                    deviceInfoPojo.setCheckAcceptId(BL_StringUtil.getLongFromString(result.getData()));
                                    // An in-range position replaces the device in place; any other
                                    // value appends. Example: with 3 devices, positions 0 to 2
                                    // replace, while 3 or -1 append.
                                    if(position >= 0
                                            && position <= (formDetailPojo.getDeviceInfoList().size()-1) ){
                                        formDetailPojo.getDeviceInfoList().remove(position);
                                        formDetailPojo.getDeviceInfoList().add(position,deviceInfoPojo);
                                    }else{
                                        formDetailPojo.getDeviceInfoList().add(deviceInfoPojo);
                                    }

                                    mRootView.hideBusy();
                                    EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                                }else{
                                    // A successful response without a usable id is treated as a
                                    // failure: the list stays unchanged and the view shows an
                                    // invalid-CheckAcceptId message.
                                    mRootView.showMessage("保存异常!无效的CheckAcceptId,请联系管理员");
                                }
                            }else if(null!=result && BL_StringUtil.isValidString(result.getMsg())){
                                mRootView.showMessage(result.getMsg());
                            }else{
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_savedata));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.hideLoading();
                            if(null!=throwable && BL_StringUtil.isValidString(throwable.getMessage())){
                                mRootView.showMessage(throwable.getMessage());
                            }else{
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_savedata));
                            }
                        }
                    });
        }else{
            // Same placement rule as the remote path, applied without a request.
            if(position >= 0
                    && position <= (formDetailPojo.getDeviceInfoList().size()-1) ){
                formDetailPojo.getDeviceInfoList().remove(position);
                formDetailPojo.getDeviceInfoList().add(position,deviceInfoPojo);
            }else{
                formDetailPojo.getDeviceInfoList().add(deviceInfoPojo);
            }

            mRootView.hideBusy();
        }
    }

    /**
     * 修改费用承担方的选择,先保存,再更新信息
     *
     *
     *              参数1：checkDocId
     *              参数2：unitDictKey
     *
     * @param checkDocId
     * @param choDictPojo
     */
    public void changePaybackUnit(final String checkDocId, final AL_DictDataPojo choDictPojo) {
        // A null choice or a key of zero or less is ignored without any request. Otherwise the
        // server is updated first, and onPaybackUnitUpdated applies the choice locally.
        if(null==choDictPojo || choDictPojo.getDictKey() <= 0){
            return;
        }

        mRootView.showLoading();
        mModel
                .updatePaybackUnit(
                        CommTenantUtil.initTenantHeaders(resolveTenantId())
                        ,checkDocId
                        ,choDictPojo.getDictKey()+"")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPaybackUnitUpdated(choDictPojo,result),error -> onPaybackUnitUpdateError(error));
    }


    /**
     * 审核通过
     */
    public void approveApplyForm(final Map<String, Object> fieldMap) {
        // A null map is replaced with an empty body. Success requires non-null data, and then the
        // refresh event is posted and the page closes.
        final Map<String, Object> bodyMap = null==fieldMap ? new HashMap<>() : fieldMap;
        mRootView.showLoading();
        mModel
                .auditPassApplyFormData(CommTenantUtil.initTenantHeaders(resolveTenantId())
                        ,BL_NetUtil.mapToJsonBody(bodyMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result)
                            throws Exception {
                        mRootView.hideLoading();
                        if(null!=result && result.isSuccess()&&result.getData() != null) {
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());//页面切换动画效果:退场动画效果
                        } else if(null!=result && BL_StringUtil.isValidString(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /**
     * 审核不通过
     */
    public void rejectApplyForm(final Map<String, Object> fieldMap) {
        // Same flow as approveApplyForm, but against the reject endpoint.
        final Map<String, Object> bodyMap = null==fieldMap ? new HashMap<>() : fieldMap;
        mRootView.showLoading();
        mModel
                .auditRejectApplyFormData(CommTenantUtil.initTenantHeaders(resolveTenantId())
                        ,BL_NetUtil.mapToJsonBody(bodyMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result)
                            throws Exception {
                        mRootView.hideLoading();
                        if(null!=result && result.isSuccess()&&result.getData() != null) {
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());//页面切换动画效果:退场动画效果
                        } else if(null!=result && BL_StringUtil.isValidString(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /**
     * 删除申请表单
     */
    public void deleteApplyForm (){
        // Sends the current form id through toValidString. Success requires non-null data, and
        // then the refresh event is posted and the page closes.
        mRootView.showLoading();
        mModel
                .deleteApplyFormData(CommTenantUtil.initTenantHeaders(resolveTenantId())
                        ,BL_StringUtil.toValidString(formDetailPojo.getFormId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result)
                            throws Exception {
                        mRootView.hideLoading();
                        if(null!=result && result.isSuccess()&&result.getData() != null) {
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());//页面切换动画效果:退场动画效果
                        } else if(null!=result && BL_StringUtil.isValidString(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        } else {
                            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /**
     * 下载电子合同
     *
     *
     *              参数1：checkDocId
     *              参数2：dictKey
     *              参数3：yesOrNo
     *
     * @param needContact
     * @param dictKey
     */
    public void downloadContractFile(final boolean needContact, final String dictKey, final String busName) {
        // Builds the query map: tenant id and dictKey are always present, checkDocId only when a
        // form id exists, and yesOrNo "1" only when needContact is true. The same flag later
        // decides whether the opened file can be shared.
        mRootView.showLoading();
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("tenantId",CommTenantUtil.initTenantId(
                resolveTenantId()));
        if(BL_StringUtil.isValidString(formDetailPojo.getFormId())){
            fieldMap.put("checkDocId",formDetailPojo.getFormId());
        }
        fieldMap.put("dictKey", BL_StringUtil.toValidString(dictKey));
        if(needContact){
            fieldMap.put("yesOrNo", "1");
        }
        mModel
                .doFileLoadApplyContractFile(CommTenantUtil.initTenantHeaders(
                        resolveTenantId())
                        ,fieldMap)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileInfo -> onContractFileLoaded(busName,needContact,fileInfo),error -> onContractFileError(error));
    }

    /**
     * Loading is shown here and hidden in either callback; the second argument to
     * CommFileUtil.openFile is always false from this presenter.
     */
    public void openFile(LaFilePojo pojo,boolean needShare,boolean needRefresh) {
        mRootView.showLoading();
        CommFileUtil
                .openFile(pojo,false,needRefresh,
                        pojoInfo -> openFileViewer(needShare,pojoInfo),
                        e -> onOpenFileError(e));
    }

    /**
     * 根据报告id下载报告
     * @param reportName
     * @param reportIds
     * @param type
     */
    public void downloadReport(String reportName,String reportIds, String type) {
        // The download URL gets "1" as its last argument for types that CommGybUtil.isBusTypeGyb
        // accepts and "0" otherwise. That same check fills both boolean arguments of the open
        // call. The local file lives in the public download location under reportName.
        String url = LaConfig.getDownUrl(reportIds,type
                ,CommGybUtil.isBusTypeGyb(type) ? "1" : "0");
        mRootView.showLoading();
        CommFileUtil.openFile(resolveTenantId(),url,AL_FileUtil.getDownPublicFile(reportName,false)
                ,CommGybUtil.isBusTypeGyb(type),CommGybUtil.isBusTypeGyb(type)
                ,pojo -> goToViewFile(type, reportIds, pojo)
                ,e -> onDownloadFileError(e));
    }

    /**
     * 获取申请表单明细
     */
    public void loadFormDetail(){
        // The lifecycle binding comes before flatMap, so convertDetailResult writes formDetailPojo
        // on the background thread; only the final consumers run on the main thread.
        mRootView.showLoading();
        mModel
                .getApplyFormDetail(formDetailPojo.getFormId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> convertDetailResult(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> onFormDetailLoaded(loaded),error -> onFormDetailError(error));
    }

    /**
     * 加载部门列表
     */
    public void loadDeptList(){
        // Departments are queried by the logged-in user's department id, not by the resolved
        // tenant. On success the view's busy state is reset.
        mRootView.showLoading();
        mModel.getDeptRelation(AL_UserUtil.getInstance().getDeptId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<AL_NormalPojoResult<List<AL_DeptListPojo>>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(
                            AL_NormalPojoResult<List<AL_DeptListPojo>> result)
                            throws Exception {
                        if(null!=result && result.isSuccess()
                                && null!=result.getData()){

                            // Clearing before adding replaces the department list instead of
                            // accumulating duplicates across reloads.
                            formDetailPojo.getDeptList().clear();
                            formDetailPojo.getDeptList().addAll(result.getData());

                            return Observable.just(Boolean.TRUE);
                        }else if(null!=result && BL_StringUtil.isValidString(result.getMsg())){
                            return Observable.error(new Throwable(result.getMsg()));
                        }else{
                            return Observable.error(new Throwable(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_getdata)));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean loaded) throws Exception {
                        mRootView.hideLoading();
                        if(loaded){
                            mRootView.resetBusy();
                        }else{
                            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),R.string.bl_error_getdata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application,throwable));
                    }
                });

    }

    /**
      * 关于电子报告的打开/下载/分享
      * @param busName
      */
    public void loadReportList(String busName) {
        // Fetches the form's devices; onReportIdsLoaded picks their report ids and starts the
        // combined download.
        mRootView.showLoading();
        mModel
                .getDeviceBaseList(CommTenantUtil.initTenantHeaders(resolveTenantId())
                        ,formDetailPojo.getFormId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReportIdsLoaded(busName,result),
                        error -> onReportListError(error));
    }


    /**
     * 按当前租户查找字典项
     * @param dictTag
     * @param dictKey
     * @return
     */
    public AL_DictDataPojo findDictPojo(String dictTag,String dictKey){
        // convertDetailResult uses this for the payback_unit and check_type lookups, so dictionary
        // hits depend on the tenant that resolveTenantId picks at that moment.
        return AL_DictDataUtil.getInstance().getDictPojoByKeyWithTenant(dictTag,dictKey,resolveTenantId());
    }

    /**
     * 获取当前需要查数据的租户信息，主要应对集团租户的场景
     * @return
     */
    public String resolveTenantId() {
        // Picks the tenant in this order: the chosen tenant object, when group tenancy is active
        // and it holds a valid id; then the form client's tenant id; then the logged-in user's
        // tenant. Example: without group tenancy and with a client tenant of "T2", requests use
        // "T2" even if the user belongs to another tenant.
        if(isGroupTenantEnabled()
                && null!=formDetailPojo.getTenantPojo()
                && BL_StringUtil.isValidString(formDetailPojo.getTenantPojo().getTenantId())){//集团场景
            return formDetailPojo.getTenantPojo().getTenantId();
        }else if(null!=formDetailPojo.getClientPojo()
                && BL_StringUtil.isValidString(formDetailPojo.getClientPojo().getTenantId())){
            return formDetailPojo.getClientPojo().getTenantId();
        }else{//默认
            return AL_UserUtil.getInstance().getTenantId();
        }
    }

    /**
     * 集团企业是否启用
     * @return
     */
    public boolean isGroupTenantEnabled() {
        // Returns true only when the view reports busy and the current tenant is a group tenant;
        // if either check fails, it returns false.
        if(!mRootView.isBusy()){
            return false;
        }else{
            if(!AL_TenantUtil.getInstance().isGroupTenant()){
                return false;
            }
        }

        return true;
    }

}
