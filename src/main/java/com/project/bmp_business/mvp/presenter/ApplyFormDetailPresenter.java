/*
 * Drives an application-form detail page: it loads one form into the injected
 * ApplyFormDetailPagePojo and runs the page's actions, such as audit, delete, save, payment QR,
 * merged payment, contract and report downloads, attachment uploads, and edits to mail, push, CDI,
 * seal, template and payment fields. A typical request method shows loading, calls mModel with
 * tenant headers from getTenantId2, runs the request on a new thread bound to the view's
 * lifecycle, and handles the result on the main thread through a private pair of success and error
 * methods. Success handlers write into formDetailPojo first and then ask mRootView to redraw the
 * matching section, so formDetailPojo is the state every flow shares. getTenantId2 reads the
 * client held in formDetailPojo, so the tenant a request goes to can change once
 * loadApplyFormDetail replaces that client.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ApplyFormModel;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.CommMenuUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DeviceListPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.AL_ProgressUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_applibrary.network.bean.LaPayApplyMergePojo;
import com.project.zz_applibrary.network.config_progress.AL_ProgressListener;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_applibrary.pojo.AL_PayQrcodePojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.LaDeptSealPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_applibrary.util.LaLuBanUtil;
import com.project.zz_applibrary.widget.AL_PickerMul;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbFileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Activity-scoped presenter, so one instance and one formDetailPojo serve a single detail
 * activity. Its request methods hand results back only through mRootView callbacks and
 * formDetailPojo. Several success handlers close the page and post a refresh event instead of
 * redrawing it.
 */
@ActivityScope
public class ApplyFormDetailPresenter extends BasePresenter<ApplyFormModel, DownloadView> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Passed to BL_NetErrorMsg.convertStatusCode by several error handlers to turn a Throwable
     * into display text. Other handlers call the overload without it. It is released in onDestroy
     * together with the other injected objects.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Page state read and written by every flow in this class. Lists inside it, such as the
     * device, maintenance, CDI, seal-map and template lists, are cleared and refilled in place
     * rather than replaced, so the view can keep its references to them.
     */
    @Inject
    ApplyFormDetailPagePojo formDetailPojo;

    /**
     * Constructed by Dagger. BasePresenter keeps model and rootView, and the rest of the class
     * uses them as mModel and mRootView.
     */
    @Inject
    public ApplyFormDetailPresenter(ApplyFormModel model, DownloadView rootView) {
        super(model, rootView);
    }


    //租户ID：集团租户优先，其次客户所属租户，最后当前用户租户
    public String getTenantId2(){
        if(canUseGroupTenant() && formDetailPojo.getTenantPojo() != null && LbStrUtil.isNotBlank(formDetailPojo.getTenantPojo().getTenantId())){
            return formDetailPojo.getTenantPojo().getTenantId();
        }
        if(isCustomerBound() && LbStrUtil.isNotBlank(formDetailPojo.getClientPojo().getTenantId())){
            return formDetailPojo.getClientPojo().getTenantId();
        }
        return AL_UserUtil.getInstance().getTenantId();
    }

    //租户名称：集团租户优先，其次客户所属租户，最后当前租户
    public String getTenantName2(){
        if(canUseGroupTenant() && formDetailPojo.getTenantPojo() != null && LbStrUtil.isNotBlank(formDetailPojo.getTenantPojo().getTenantId())){
            return formDetailPojo.getTenantPojo().getTenantName();
        }
        if(isCustomerBound() && LbStrUtil.isNotBlank(formDetailPojo.getClientPojo().getTenantId())){
            return formDetailPojo.getClientPojo().getTenantName();
        }
        return AL_TenantUtil.getInstance().getTenantPojo().getTenantName();
    }

    /**
     * A client counts as bound only when the pojo exists and custId is non-null and positive. A
     * custId of 0 or null means unbound, and tenant lookups then skip the client branch.
     */
    public boolean isCustomerBound(){
        return formDetailPojo.getClientPojo() != null && formDetailPojo.getClientPojo().getCustId() != null && formDetailPojo.getClientPojo().getCustId() > 0;
    }

    /**
     * The list tested depends on the user flag isMarketApplyDeviceMaintain: the maintenance list
     * when it is set, otherwise the device list. Both lists are expected to be non-null.
     */
    public boolean hasDeviceItems(){
        return (AL_UserUtil.getInstance().isMarketApplyDeviceMaintain())?
                (!formDetailPojo.getDeviceMaintainList().isEmpty()) :
                (!formDetailPojo.getDeviceList().isEmpty());
    }

    //是否允许集团企业租户下单
    public boolean canUseGroupTenant(){
        if(!mRootView.isAddPage()){
            return false;
        }
        if(!AL_TenantUtil.getInstance().isGroupTenant()){
            return false;
        }
        if(!isCustomerBound()){
            return false;
        }
        return true;
    }

    /**
     * Delegates fully to isInAuditStatus, so it is true exactly when applyStatus is "6" or "7".
     */
    public boolean isAuditable(){
        return isInAuditStatus();
    }

    //判断省份编码是否为64
    public boolean isNingxiaProvince(){
        return LbStrUtil.toValidStr(formDetailPojo.getProvinceCode()).equals("64");
    }

    //租户环境
    public void auditPassApplyForm(Map<String, Object> map){
        if(map == null){
            map = new HashMap<>();
        }
        mRootView.showLoading();

        // Tenant headers are built at call time from getTenantId2, so they reflect the client
        // currently loaded.
        mModel.auditPassApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if(result != null && result.isSuccess() && result.getData() != null){
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        }else if(result != null && LbStrUtil.isNotBlank(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        }else{
                            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
                    }
                });
    }

    //租户环境
    public void auditRejectApplyForm(Map<String, Object> map){
        if(map == null){
            map = new HashMap<>();
        }
        mRootView.showLoading();

        mModel.auditRejectApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if(result != null && result.isSuccess() && result.getData() != null){
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        }else if(result != null && LbStrUtil.isNotBlank(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        }else{
                            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
                    }
                });
    }

    /**
     * The params map is sent as a JSON body under the resolved tenant. The QR string is handed to
     * the view for preview in onPayQrCreated.
     */
    public void createPayQrCode(Map<String, String> params){
        mRootView.showLoading();
        mModel.createPayQr(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPayQrCreated(result), throwable -> handlePayQrError(throwable));
    }

    /**
     * On success a null data object previews an empty string instead of failing. When the call
     * fails, the server message is preferred, then the generic get-data error.
     */
    private void onPayQrCreated(AL_NormalPojoResult<AL_PayQrcodePojo> result) throws Exception{
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            mRootView.previewPayQrcode(result.getData() == null? "": LbStrUtil.toValidStr(result.getData().getQrCode()));
        }else if(LbStrUtil.isNotBlank(result.getMsg())){
            mRootView.showMessage(result.getMsg());
        }else{
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * Shows the Throwable's own message rather than a BL_NetErrorMsg conversion, and falls back to
     * the generic get-data error when that message is blank.
     */
    private void handlePayQrError(Throwable error) throws Exception{
        mRootView.hideLoading();
        if(error != null && LbStrUtil.isNotBlank(error.getMessage())){
            mRootView.showMessage(error.getMessage());
        }else{
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    //租户环境下单
    public void deleteApplyForm(){
        mRootView.showLoading();
        mModel.deleteApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId2()), LbStrUtil.toValidStr(formDetailPojo.getFormId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if(result != null && result.isSuccess() && result.getData() != null){
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        }else if(result != null && LbStrUtil.isNotBlank(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        }else{
                            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
                    }
                });
    }

    //合同文件操作
    public void downloadContractFile(boolean isMerge, String templateKey, String templateName){
        mRootView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("tenantId", CommTenantUtil.initTenantId(getTenantId2()));
        if(LbStrUtil.isNotBlank(formDetailPojo.getFormId())) {
            params.put("checkDocId", formDetailPojo.getFormId());
        }
        //合同模板类型
        if(formDetailPojo.getChooseContractTemplateTypePojo() != null && formDetailPojo.getChooseContractTemplateTypePojo().getDictKey() > 0){
            params.put("contractType", "" + formDetailPojo.getChooseContractTemplateTypePojo().getDictKey());
        }
        params.put("dictKey", LbStrUtil.toValidStr(templateKey));
        if(isMerge){
            params.put("yesOrNo", "1");
        }
        mModel.doFileLoadApplyContractFile(CommTenantUtil.initTenantHeaders(getTenantId2()), params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onContractFileReady(templateName, isMerge, result), throwable -> handleDownloadContractError(throwable));
    }

    /**
     * The returned data is a server path. The link is the base URL, a file separator and that
     * path. The display name is company-formNo-templateName plus the suffix taken from the path.
     * Example: company "Acme", form no "A01", template "Contract", path ending in pdf gives
     * "Acme-A01-Contract.pdf". The file opens with both share flags on, and isMerge is passed as
     * forceLoad.
     */
    private void onContractFileReady(String templateName, boolean isMerge, AL_NormalPojoResult<String> result) throws Exception{
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            LaFilePojo filePojo = new LaFilePojo(1003);
            filePojo.setFileLinkUrl(LaConfig.getBaseUrl() + File.separator + result.getData());
            filePojo.resetNetInfo();
            filePojo.setFileName(String.format("%s-%s-%s.%s",
                    LbStrUtil.toValidStr(formDetailPojo.getClientPojo().getCompanyName()),
                    LbStrUtil.toValidStr(formDetailPojo.getFormNo()),
                    LbStrUtil.toValidStr(templateName),
                    AL_FileUtil.getFileSuffix(result.getData())
            ));
            openFile(filePojo, true, true, isMerge);
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg():
                    LbStrUtil.getResStr(R.string.bl_error_getdata)
            );
        }
    }

    /**
     * Hides loading and shows the converted network error. No state changes.
     */
    private void handleDownloadContractError(Throwable error) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, error));
    }

    //获取CDI附件列表
    public void loadCdiAnnexes(){
        mRootView.showLoading();

        CommFileUtil.getAttachmentListWithResult(formDetailPojo.getFormId(),
                "56", false,
                cdiAnnexes -> {
                    onCdiAnnexesLoaded(cdiAnnexes);
                },
                error -> {
                    handleAnnexLoadError(error);
                }
        );
    }

    /**
     * The list is cleared before the check, so a null or empty result leaves the CDI list empty
     * rather than stale. Each attachment is wrapped through LaFilePojo.init before the compliance
     * section is redrawn.
     */
    private void onCdiAnnexesLoaded(List<LaAttachmentPojo> cdiAnnexes){
        mRootView.hideLoading();

        formDetailPojo.getCdiAnnexList().clear();
        if(cdiAnnexes != null && !cdiAnnexes.isEmpty()){
            for(LaAttachmentPojo pojo : cdiAnnexes){
                formDetailPojo.getCdiAnnexList().add(new LaFilePojo().init(pojo));
            }
        }
        mRootView.refreshComplianceInfo();
    }

    /**
     * Only hides loading. The CDI list keeps its previous contents and no message is shown.
     */
    private void handleAnnexLoadError(Throwable error){
        mRootView.hideLoading();
    }

    /**
     * Sends the form id and the check-nature dict key as a string, or "" when no check nature is
     * chosen. Success only shows a message and changes no local state.
     */
    public void pushCdiInfo(){
        mRootView.showLoading();
        mModel.pushApplyCdiInfo(CommTenantUtil.initTenantHeaders(getTenantId2()),
                LbStrUtil.toValidStr(formDetailPojo.getFormId()),
                formDetailPojo.getChooseCheckNaturePojo() != null?
                        "" + formDetailPojo.getChooseCheckNaturePojo().getDictKey():
                        "")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPushCdiSucceeded(result), throwable -> handlePushCdiError(throwable));
    }

    private void onPushCdiSucceeded(AL_NormalPojoResult result) throws Exception{
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            mRootView.showMessage(R.string.bl_success_savedata);
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg():
                    LbStrUtil.getResStr(R.string.bl_error_savedata)
            );
        }
    }

    /**
     * Shows the raw Throwable message, with the generic save error as fallback.
     */
    private void handlePushCdiError(Throwable error) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage())?
                error.getMessage():
                LbStrUtil.getResStr(R.string.bl_error_savedata)
        );
    }

    //合并缴费申请文件操作
    public void mergePayApplyFile(String payIds, boolean forceOpen){
        mRootView.showLoading();
        Map<String, String> params = new HashMap<>();
        if(LbStrUtil.isNotBlank(formDetailPojo.getPayMergeId())) {
            params.put("unifiedPaymentId", formDetailPojo.getPayMergeId());
        }
        params.put("checkDocIds", LbStrUtil.toValidStr(payIds));
        mModel.doFileLoadPayApplyMergeFile(CommTenantUtil.initTenantHeaders(getTenantId2()), params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onMergeFileReady(forceOpen, result), throwable -> handleMergeFileError(throwable));
    }

    /**
     * On failure the flag and the page stay as they were, and only the server message or the
     * generic get-data error is shown.
     */
    private void onMergeFileReady(boolean forceOpen, AL_NormalPojoResult<String> result) throws Exception{
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            // On success, the unified-payment flag follows forceOpen, and the page is redrawn
            // either way. The file itself is only opened when forceOpen is true.
            formDetailPojo.setUnifiedPayment(forceOpen);
            mRootView.onPageDataChanged();
            if(forceOpen){
                LaFilePojo filePojo = new LaFilePojo(1003);
                filePojo.setFileLinkUrl(LaConfig.getBaseUrl() + File.separator + result.getData());
                filePojo.resetNetInfo();
                // Same naming scheme as the contract file, but the third part is the dictionary
                // value for type "inspection_info_type" and key "15" instead of a template name.
                // The file always opens with forceLoad true.
                filePojo.setFileName(String.format("%s-%s-%s.%s",
                        LbStrUtil.toValidStr(formDetailPojo.getClientPojo().getCompanyName()),
                        LbStrUtil.toValidStr(formDetailPojo.getFormNo()),
                        AL_DictDataUtil.getInstance().getDictValueByKey("inspection_info_type", "15"),
                        AL_FileUtil.getFileSuffix(result.getData())
                ));
                openFile(filePojo, true, true, true);
            }
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg():
                    LbStrUtil.getResStr(R.string.bl_error_getdata)
            );
        }
    }

    /**
     * Hides loading and shows the converted network error. The unified-payment flag is not
     * touched.
     */
    private void handleMergeFileError(Throwable error) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, error));
    }

    /**
     * Sends the form id with the third argument fixed to true. Every view access here and in its
     * handlers is null-checked, so the handlers do nothing once the view reference is gone.
     */
    public void pushJxAutoInfo(){
        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.pushApplyJxAutoInfo(CommTenantUtil.initTenantHeaders(getTenantId2()),
                LbStrUtil.toValidStr(formDetailPojo.getFormId()), true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onJxAutoPushed(result), throwable -> handleJxAutoError(throwable));
    }

    /**
     * Success shows the operate-success message. Failure prefers the server message, then the
     * generic operate error. No local state changes.
     */
    private void onJxAutoPushed(AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            mRootView.showMessage(R.string.bl_success_operate);
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * Uses the convertStatusCode overload without the application context.
     */
    private void handleJxAutoError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * file must be non-null, because its path is read before validation. An invalid path shows a
     * message and sends nothing. The upload is bound to the form id with bus type "56", the same
     * type loadCdiAnnexes reads.
     */
    public void uploadFile(File file){
        if(!LbFileUtil.isValidFile(file.getAbsolutePath())){
            mRootView.showMessage("无效的文件");
            return;
        }

        mRootView.showLoading();
        LaFilePojo filePojo = new LaFilePojo();
        filePojo.setFileBusId(formDetailPojo.getFormId());
        filePojo.setFileBusType("56");
        filePojo.resetLocalInfo(file.getAbsolutePath(), true);

        CommUploadUtil.uploadFileDeleteBefore(filePojo, uploadFileInfo -> {
            onFileUploaded(uploadFileInfo);
        }, error -> {
            handleUploadError(error);
        });
    }

    /**
     * Success is judged by a non-blank link URL on the returned pojo. On success, loading is left
     * on on purpose: loadCdiAnnexes shows it again and its handlers hide it once the refreshed
     * list arrives.
     */
    private void onFileUploaded(LaFilePojo fileInfo){
        if(fileInfo != null && !LbStrUtil.isBlank(fileInfo.getFileLinkUrl())){
            AL_DialogUtil.showToast(mRootView.getBindActivity(), "上传成功");
            loadCdiAnnexes();
        }else{
            mRootView.hideLoading();
            mRootView.showMessage("文件上传失败...");
        }
    }

    /**
     * Shows the raw error message, with a fixed upload-failed text as fallback.
     */
    private void handleUploadError(Throwable error) {
        mRootView.hideLoading();
        mRootView.showMessage((error != null && LbStrUtil.isNotBlank(error.getMessage()))?
                error.getMessage(): "文件上传失败...");
    }

    /**
     * A null callback returns before any loading is shown. The 500 ms delay runs on a new thread
     * with delayError true. Because observeOn comes before map, clearAndInitDeviceList runs on the
     * main thread, where it rebuilds the shown device list.
     */
    public void fetchClearedDeviceList(boolean isCleared, LbConsumer<ApplyFormDetailPagePojo> callback){
        if(callback == null){
            return;
        }
        if(mRootView != null){
            mRootView.showLoading();
        }
        //延迟500毫秒
        Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.newThread(), true)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .map(aBoolean -> clearAndInitDeviceList(isCleared, aBoolean))
                .subscribe(
                        p -> onDeviceClearReady(callback, p),
                        error -> handleClearDeviceError(error)
                );
    }

    /**
     * The callback receives null rather than the rebuilt pojo, so it serves only as a completion
     * signal. The rebuilt list is read from formDetailPojo.
     */
    private void onDeviceClearReady(LbConsumer<ApplyFormDetailPagePojo> callback, ApplyFormDetailPagePojo result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(callback != null){
            callback.onAccept(null);
        }
    }

    /**
     * Hides loading and shows the converted error. The device show list is left as it was.
     */
    private void handleClearDeviceError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * clearDeviceFilterInfo returns the pojo, so the two calls chain the same way as in
     * applyDetailFromResult. With isCleared false, the current filters are kept and only the show
     * list is rebuilt.
     */
    private ApplyFormDetailPagePojo clearAndInitDeviceList(boolean isCleared,
                                                           Boolean aBoolean) throws Exception{
        //按需清除筛选信息后重新初始化设备展示列表
        ApplyFormDetailPagePojo detailPagePojo = isCleared?
                formDetailPojo.clearDeviceFilterInfo():
                formDetailPojo;
        return detailPagePojo.initDeviceShowList();
    }


    /**
     * A null pojo returns without any request. The server answers with the new CheckAcceptId as a
     * string, and the local list changes only when it parses to a positive number. index < 0
     * appends. Otherwise the item at index is removed and the new one inserted at the same
     * position. Example: list size 3 and index 1 replace the middle item, and the size stays 3. A
     * non-negative index must be within the list.
     */
    public void saveDeviceMaintain(final int index, AL_DeviceMaintainPojo pojo){
        if(pojo == null){
            return;
        }

        mRootView.showLoading();

        //联网保存服务
        mModel.uploadApplyFile(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.objToJsonBody(pojo))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult<String>>() {
                    @Override
                    public void accept(AL_NormalPojoResult<String> result) throws Exception {
                        mRootView.hideLoading();
                        if(result != null && result.isSuccess()){
                            //设置CheckAcceptId
                            if(LbStrUtil.getLongFromStr(result.getData()) > 0){
                                pojo.setCheckAcceptId(LbStrUtil.getLongFromStr(result.getData()));
                                //本地保存服务
                                if(index < 0){
                                    formDetailPojo.getDeviceMaintainList().add(pojo);
                                }else{
                                    formDetailPojo.getDeviceMaintainList().remove(index);
                                    formDetailPojo.getDeviceMaintainList().add(index, pojo);
                                }
                                // As after the other local list and detail changes in this class,
                                // the view is redrawn through refreshPage.
                                mRootView.refreshPage();
                            }else{
                                mRootView.showMessage("保存异常!无效的CheckAcceptId,请联系管理员");
                            }
                        }else if(result != null && LbStrUtil.isNotBlank(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        }else{
                            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        if(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage())){
                            mRootView.showMessage(throwable.getMessage());
                        }else{
                            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
                        }
                    }
                });
    }

    //1:获取单价并计算金额;
    //2:保存设备维保到列表(获取单价失败时同样保存)
    public void saveDeviceMaintainWithAmount(final int index, String checkDocId, AL_DeviceMaintainPojo pojo){
        if(pojo == null){
            return;
        }
        mRootView.showLoading();
        mModel.getAcceptAmount(CommTenantUtil.initTenantId(getTenantId2()),
                checkDocId,
                BL_NetUtil.objToJsonBody(pojo))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult<Double>>() {
                    @Override
                    public void accept(AL_NormalPojoResult<Double> result) throws Exception {
                        mRootView.hideLoading();
                        if(result != null && result.isSuccess() && result.getData() != null){
                            double price = result.getData();
                            // amount = price × count, with count parsed as an int. Example: price
                            // 150.5 and count "3" give 451.5, and both values are stored through
                            // getPointTwoString.
                            double amount = price * LbStrUtil.getIntFromStr(pojo.getCount());
                            pojo.setPrice(BL_FormatUtil.getPointTwoString(price));
                            pojo.setAmount(BL_FormatUtil.getPointTwoString(amount));
                        }

                        if(pojo.getCheckDocId() != null && pojo.getCheckDocId() > 0){
                            //已经创建CheckDoc,联网保存
                            saveDeviceMaintain(index, pojo);
                        }else{
                            //未创建CheckDoc(缓存内存)
                            if(index < 0){
                                formDetailPojo.getDeviceMaintainList().add(pojo);
                            }else{
                                formDetailPojo.getDeviceMaintainList().remove(index);
                                formDetailPojo.getDeviceMaintainList().add(index, pojo);
                            }
                            mRootView.refreshPage();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // Same branching as the success path, but price and amount keep whatever
                        // values the pojo already had.
                        if(pojo.getCheckDocId() != null && pojo.getCheckDocId() > 0){
                            //已经创建CheckDoc
                            saveDeviceMaintain(index, pojo);
                        }else{
                            if(index < 0){
                                formDetailPojo.getDeviceMaintainList().add(pojo);
                            }else{
                                formDetailPojo.getDeviceMaintainList().remove(index);
                                formDetailPojo.getDeviceMaintainList().add(index, pojo);
                            }
                            mRootView.refreshPage();
                        }
                    }
                });
    }

    //删除设备维保
    public void removeDeviceMaintain(int index, AL_DeviceMaintainPojo pojo){
        if(pojo == null || pojo.getCheckAcceptId() == null || pojo.getCheckAcceptId() <= 0){
            formDetailPojo.getDeviceMaintainList().remove(index);
            mRootView.refreshPage();
            return;
        }
        mRootView.showLoading();
        mModel.deleteDeviceMaintain(CommTenantUtil.initTenantHeaders(getTenantId2()),
                "" + pojo.getCheckAcceptId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        if(result != null && result.isSuccess()){
                            formDetailPojo.getDeviceMaintainList().remove(index);
                            mRootView.refreshPage();
                        }else if(result != null && LbStrUtil.isNotBlank(result.getMsg())){
                            mRootView.showMessage(result.getMsg());
                        }else{
                            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        if(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage())){
                            mRootView.showMessage(throwable.getMessage());
                        }else{
                            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
                        }
                    }
                });
    }

    //下载设备对应的检验记录文件
    public void requestCheckAccept(List<AL_DeviceBasePojo> deviceList){
        List<String> chooseIds = new ArrayList<>();
        for(AL_DeviceBasePojo pojo: deviceList){
            if(pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())){
                continue;
            }
            chooseIds.add(pojo.getCheckDeviceId());
        }
        if(chooseIds.isEmpty()){
            if(mRootView != null){
                mRootView.showMessage("对应的设备清单为空");
            }
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }
        mModel.getCheckLogListByIds(CommTenantUtil.initTenantHeaders(getTenantId2()),
                formDetailPojo.getFormId(),
                chooseIds)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCheckLogsLoaded(result), throwable -> handleCheckLogError(throwable));
    }

    /**
     * Log ids below zero are skipped, while 0 is kept. File name, bus type and the empty-result
     * message all come from CommGybUtil based on the chosen check nature. The kept ids are merged
     * into one string through LbStrUtil.mergeStr and passed to downloadApplyFile.
     */
    private void onCheckLogsLoaded(AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            //记录设备对应的检验记录标识
            List<String> dataIds = new ArrayList<>();
            List<AL_CheckLogPojo> pojos = result.getData() != null?
                    (List<AL_CheckLogPojo>) result.getData():
                    new ArrayList<>();
            for(AL_CheckLogPojo pojo : pojos){
                if(pojo == null || pojo.getCheckLogId() < 0){
                    continue;
                }
                dataIds.add("" + pojo.getCheckLogId());
            }
            if(dataIds.isEmpty()){
                mRootView.showMessage(CommGybUtil.getGybNoneTipsByCt(formDetailPojo != null?formDetailPojo.getChooseCheckNaturePojo():null));
                return;
            }

            //文件名称
            String exportFileName = CommGybUtil.getGybApFileNameByCt(formDetailPojo != null?formDetailPojo.getChooseCheckNaturePojo():null,
                    formDetailPojo.getFormId(),
                    LbStrUtil.toValidStr(formDetailPojo.getClientPojo().getCompanyName()));
            //请求参数：
            String exportReportIds = LbStrUtil.mergeStr(dataIds);
            String exportBusType = CommGybUtil.getGybBusTypeByCt(formDetailPojo != null?formDetailPojo.getChooseCheckNaturePojo():null);
            //下载文件
            downloadApplyFile(exportFileName, exportReportIds, exportBusType);
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void handleCheckLogError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //导出电子档
    public void exportUlReports(String fileNamePre, List<AL_DeviceBasePojo> deviceList){
        List<String> chooseIds = new ArrayList<>();
        for(AL_DeviceBasePojo pojo: deviceList){
            if(pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())){
                continue;
            }
            chooseIds.add(pojo.getCheckDeviceId());
        }
        if(chooseIds.isEmpty()){
            if(mRootView != null){
                mRootView.showMessage("对应的设备清单为空");
            }
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }
        mModel.getDeviceListByIds(CommTenantUtil.initTenantHeaders(getTenantId2()),
                        formDetailPojo.getFormId(),
                        chooseIds)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUlReportsLoaded(fileNamePre, result), throwable -> handleUlReportError(throwable));
    }

    /**
     * Skips devices with no report id or with reportResult exactly "2". Example: ids r1, r2, r3
     * with results "1", "2" and none export r1 and r3. The bus type is fixed at "12", and the name
     * comes from getUlApFileName.
     */
    private void onUlReportsLoaded(String fileNamePre, AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            //记录设备对应的报告标识
            List<String> dataIds = new ArrayList<>();
            List<AL_DeviceBasePojo> pojos = result.getData() != null?
                    (List<AL_DeviceBasePojo>) result.getData():
                    new ArrayList<>();
            for(AL_DeviceBasePojo pojo : pojos){
                if(pojo == null || LbStrUtil.isBlank(pojo.getReportId())
                        || LbStrUtil.toValidStr(pojo.getReportResult()).equals("2")){
                    continue;
                }
                dataIds.add(pojo.getReportId());
            }
            if(dataIds.isEmpty()){
                mRootView.showMessage("没有电子档的使用标志");
                return;
            }

            //文件名称
            String exportFileName = CommFileUtil.getUlApFileName(formDetailPojo.getFormId(),
                    LbStrUtil.toValidStr(fileNamePre));
            //请求参数：
            String exportReportIds = LbStrUtil.mergeStr(dataIds);
            String exportBusType = "12";
            //下载文件
            downloadApplyFile(exportFileName, exportReportIds, exportBusType);
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void handleUlReportError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //图片压缩并上传
    public void uploadImageFile(String fileId, String uuid, File imageFile){
        if(mRootView != null){
            mRootView.showLoading();
        }
        Observable.just(imageFile)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(file -> compressAndUploadImage(fileId, uuid, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFileIdUploaded(result), throwable -> handleFileUploadError(throwable));
    }

    /**
     * A missing or invalid file and a failed compression both become Observable.error, so they end
     * in handleFileUploadError with a message. The upload sends the compressed copy, not the
     * original file.
     */
    private ObservableSource<AL_NormalPojoResult<LaAttachmentPojo>> compressAndUploadImage(String fileId,
                                                                                                             String uuid,
                                                                                                             File imageFile) throws Exception{
        if(imageFile == null || !LbFileUtil.isValidFile(imageFile.getAbsolutePath())){
            return Observable.error(new Throwable("待上传文件为空"));
        }
        //同步压缩
        LbResultPojo<String> comResult = LaLuBanUtil.compressSync(imageFile.getAbsolutePath());
        if(comResult == null || !comResult.isSuccess() || !LbFileUtil.isValidFile(comResult.getData())){
            return Observable.error(new Throwable("图片压缩失败"));
        }

        return mModel.uploadAttachment(fileId, uuid, new File(comResult.getData()));
    }

    /**
     * A result counts only when it succeeds and carries data whose isAppNetIdValid is true. Only
     * then is the new file id stored as a string.
     */
    private void onFileIdUploaded(AL_NormalPojoResult<LaAttachmentPojo> fileResult) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(fileResult != null && fileResult.isSuccess() && fileResult.getData() != null && fileResult.getData().isAppNetIdValid()){
            //需要更新对应的fileId记录
            formDetailPojo.setFileId(fileResult.getData().getFileUploadIdStr());
        }else if(fileResult != null && LbStrUtil.isNotBlank(fileResult.getMsg())){
            mRootView.showMessage(fileResult.getMsg());
        }else{
            mRootView.showMessage(R.string.bl_error_savedata);
        }
        // refreshContractLayout runs on every outcome, so the view re-reads fileId. On failure that value
        // is unchanged.
        mRootView.refreshContractLayout();
    }

    /**
     * Also redraws the contract layout, matching the success handler, so the view shows the
     * unchanged file id.
     */
    private void handleFileUploadError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
        mRootView.refreshContractLayout();
    }

    //导出报告文件
    public void exportDeviceReports(String fileNamePre, List<AL_DeviceBasePojo> deviceList){
        List<String> chooseIds = new ArrayList<>();
        for(AL_DeviceBasePojo pojo: deviceList){
            if(pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())){
                continue;
            }
            chooseIds.add(pojo.getCheckDeviceId());
        }
        if(chooseIds.isEmpty()){
            if(mRootView != null){
                mRootView.showMessage("对应的设备清单为空");
            }
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }
        mModel.getDeviceListByIds(CommTenantUtil.initTenantHeaders(getTenantId2()),
                        formDetailPojo.getFormId(),
                        chooseIds)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeviceReportsLoaded(fileNamePre, result), throwable -> handleDeviceReportError(throwable));
    }

    /**
     * Keeps every non-blank report id whatever its result. The bus type is fixed at "3", which the
     * download success handler uses to choose the share-enabled viewer.
     */
    private void onDeviceReportsLoaded(String fileNamePre, AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(result != null && result.isSuccess()){
            //记录设备对应的报告标识
            List<String> reportIds = new ArrayList<>();
            List<AL_DeviceBasePojo> pojos = result.getData() != null?
                    (List<AL_DeviceBasePojo>) result.getData():
                    new ArrayList<>();
            for(AL_DeviceBasePojo pojo : pojos){
                if(pojo == null || LbStrUtil.isBlank(pojo.getReportId())){
                    continue;
                }
                reportIds.add(pojo.getReportId());
            }
            if(reportIds.isEmpty()){
                mRootView.showMessage("暂未找到对应的报告数据");
                return;
            }

            //文件名称
            String exportFileName = CommFileUtil.getCpApFileName(formDetailPojo.getFormId(),
                    LbStrUtil.toValidStr(fileNamePre));
            //请求参数：
            String exportReportIds = LbStrUtil.mergeStr(reportIds);
            String exportBusType = "3";
            //下载文件
            downloadApplyFile(exportFileName, exportReportIds, exportBusType);
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void handleDeviceReportError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //打开文件
    public void openFile(LaFilePojo filePojo, boolean isShare, boolean isSharePic, boolean forceLoad){
        mRootView.showLoading();
        CommFileUtil.openFile(filePojo, false, forceLoad,
                fileInfo -> onFileOpened(isShare, isSharePic, fileInfo),
                error -> handleOpenFileError(error));
    }

    /**
     * The two share flags travel as intent extras under the keys "bl_is_share" and
     * "bl_is_share_pic" into goToViewFile.
     */
    private void onFileOpened(boolean isShare, boolean isSharePic, LaFilePojo fileInfo){
        mRootView.hideLoading();
        Intent intent = new Intent();
        intent.putExtra("bl_is_share", isShare);
        intent.putExtra("bl_is_share_pic", isSharePic);
        CommFileUtil.goToViewFile(mRootView.getBindActivity(), fileInfo, intent);
    }

    /**
     * Hides loading and shows the converted error. Nothing is opened.
     */
    private void handleOpenFileError(Throwable error){
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, error));
    }

    //导出检查报告文件
    public void downloadApplyFile(String fileName, String reportIds, String busType){
        String exportUrl = LaConfig.getDownUrl(reportIds, busType,
                (CommGybUtil.isBusTypeGyb(busType) && !formDetailPojo.isSyncFromSupervisoryPlatform())?"1":"0");
        // Kept in a local variable because both completion handlers must pass this same instance,
        // with the same URL, to removeListener.
        AL_ProgressListener progressListener = (downloadUrl, downLoadLength, downAllLength, speed, isDone) ->
                onProgressUpdate(downloadUrl, downLoadLength, downAllLength, speed, isDone);

        //更新监听
        AL_ProgressUtil.addListener(exportUrl, progressListener);
        //显示下载弹框
        mRootView.getDownloadDialog().changeMsg("准备下载...").show();
        CommFileUtil.openFile(getTenantId2(),
                exportUrl,
                AL_FileUtil.getDownPublicFile(fileName, false),
                CommGybUtil.isBusTypeGyb(busType),
                CommGybUtil.isBusTypeGyb(busType),
                fileInfo -> {
                    onDownloadSuccess(exportUrl, progressListener, busType, reportIds, fileInfo);
                },
                error -> {
                    onDownloadFailed(exportUrl, progressListener, error);
                }
        );
    }

    /**
     * Progress can be reported off the main thread, so the dialog update is posted with
     * runOnUiThread. mRootView is copied to a local first, so the null check and the use see the
     * same reference.
     */
    private void onProgressUpdate(String downloadUrl, long downLoadLength, long downAllLength, double speed, boolean isDone){
        DownloadView rootView = mRootView;
        if(rootView == null){
            return;
        }
        rootView.getBindActivity().runOnUiThread(()->showDownloadProgress(downLoadLength, downAllLength, speed));
    }

    /**
     * The listener is removed before the view check, so it is removed even when the page is gone.
     * The viewer intent depends on the bus type. A gyb type opens print mode with the ids as
     * checkLogId and busIds. "3" opens with sharing allowed unless the tenant forbids report
     * sharing, passing reportIds. Any other type opens the plain viewer.
     */
    private void onDownloadSuccess(String exportUrl,
                                   AL_ProgressListener progressListener,
                                   String busType,
                                   String reportIds,
                                   LaFilePojo fileInfo){
        //移除监听器
        AL_ProgressUtil.removeListener(exportUrl, progressListener);
        if(mRootView == null){
            return;
        }
        //关闭下载弹框
        mRootView.getDownloadDialog().close();
        //跳转到显示页面
        if(CommGybUtil.isBusTypeGyb(busType)){
            Intent intent = new Intent();
            intent.putExtra("bl_is_print", true);
            intent.putExtra("checkLogId", LbStrUtil.toValidStr(reportIds));
            intent.putExtra("busIds", LbStrUtil.toValidStr(reportIds));
            intent.putExtra("busType", LbStrUtil.toValidStr(busType));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), fileInfo, intent);
        }else if(busType.equals("3")){
            Intent intent = new Intent();
            intent.putExtra("bl_is_share", !AL_TenantUtil.isReportShareForbid());
            intent.putExtra("reportIds", LbStrUtil.toValidStr(reportIds));
            intent.putExtra("busIds", LbStrUtil.toValidStr(reportIds));
            intent.putExtra("busType", LbStrUtil.toValidStr(busType));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), fileInfo, intent);
        }else{
            CommFileUtil.goToViewFile(mRootView.getBindActivity(), fileInfo);
        }
    }

    /**
     * Like the success path, it removes the listener first, then closes the dialog and shows the
     * converted error.
     */
    private void onDownloadFailed(String exportUrl, AL_ProgressListener progressListener, Throwable error){
        //移除监听器
        AL_ProgressUtil.removeListener(exportUrl, progressListener);
        if(mRootView == null){
            return;
        }
        //关闭下载弹框
        mRootView.getDownloadDialog().close();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, error));
    }

    /**
     * Example text: downloaded/total and speed per second, each formatted by getSpaceAbString.
     * Calling show each time keeps the dialog visible while its message is replaced.
     */
    private void showDownloadProgress(long downLoadLength, long downAllLength, double speed){
        if(mRootView == null){
            return;
        }
        String msg = "正在下载中..." +
                "\n" + "已下载:" + BL_FormatUtil.getSpaceAbString(downLoadLength) + "/" + BL_FormatUtil.getSpaceAbString(downAllLength) +
                ""+"\n" + "速度:" + BL_FormatUtil.getSpaceAbString(speed) + "/S";
        mRootView.getDownloadDialog().changeMsg(msg).show();
    }

    //获取检测费用
    public void loadCheckAmount(){
        //空设备不加载
        if(formDetailPojo.getDeviceList().isEmpty()){
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }
        mModel.getCheckAmount(CommTenantUtil.initTenantId(getTenantId2()), BL_NetUtil.objToJsonBody(formDetailPojo.getDeviceList()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCheckAmountLoaded(result), throwable -> handleCheckAmountError(throwable));
    }

    /**
     * Stores the check cost as a float. A discount of zero or less is replaced by 100, and the
     * discounted cost is cost × discount / 100. Example: cost 2000 with discount 85 gives 1700,
     * and with discount 0 it becomes 100 and gives 2000. A success with null data returns without
     * redrawing.
     */
    private void onCheckAmountLoaded(AL_NormalPojoResult<Double> amountResult){
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(amountResult != null && amountResult.isSuccess()){
            if(amountResult.getData() == null){
                return;
            }
            formDetailPojo.getInspectAmountPojo().setCheckCosts((float) amountResult.getData().doubleValue());
            //折扣率无效时按100计算
            if(formDetailPojo.getInspectAmountPojo().getDiscount() <= 0){
                formDetailPojo.getInspectAmountPojo().setDiscount(100f);
            }
            formDetailPojo.getInspectAmountPojo().setDiscountCosts(formDetailPojo.getInspectAmountPojo().getCheckCosts()*
                    formDetailPojo.getInspectAmountPojo().getDiscount()/100f);
            // refreshAmountInfo is how this presenter asks the view to redraw after the amount, sign
            // date or payback unit changes.
            mRootView.refreshAmountInfo();
        }
    }

    private void handleCheckAmountError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        //不需要提示错误
    }

    //加载菜单列表
    public void loadMenuButtons(){
        mModel.getMenuButtons("checkDocAudit")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onMenuButtonsLoaded(result), throwable -> handleMenuError(throwable));
    }

    /**
     * Split mode is shown only when the audit menus filtered by CommMenuUtil contain an item coded
     * "checkDocAudit_hierarchicalMode". An empty or failed result sets false. Both this path and
     * the error path redraw the split-mode section.
     */
    private void onMenuButtonsLoaded(AL_NormalPojoResult<List<AL_RoleMenuPojo>> menuResult) throws Exception{
        //检测分级展示
        boolean isShowSplit = false;
        if(menuResult != null && menuResult.isSuccess() && menuResult.getData() != null && menuResult.getData().size() > 0){
            List<AL_RoleMenuPojo> auditMenus = CommMenuUtil.getApplyAuditSplitModeOperateMenu(menuResult.getData());
            for(AL_RoleMenuPojo menuPojo: auditMenus){
                if(menuPojo == null || LbStrUtil.isBlank(menuPojo.getCode())
                        || !menuPojo.getCode().equals("checkDocAudit_hierarchicalMode")){
                    continue;
                }
                isShowSplit = true;
                break;
            }
        }
        formDetailPojo.setShowSplitMode(isShowSplit);
        mRootView.refreshSplitModeInfo();
    }

    private void handleMenuError(Throwable error) throws Exception{
        formDetailPojo.setShowSplitMode(false);
        mRootView.refreshSplitModeInfo();
    }

    //加载合并缴费信息
    public void loadPayApplyMerge(String payId){
        if(LbStrUtil.isBlank(payId)){
            mRootView.showMessage("无效的业务ID");
            return;
        }

        mRootView.showLoading();

        mModel.getPayApplyMergeInfo(CommTenantUtil.initTenantHeaders(getTenantId2()), payId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPayMergeInfoLoaded(result), throwable -> handlePayMergeInfoError(throwable));
    }

    /**
     * On success the merge list is cleared even when data is null. The unified payment id is
     * stored for mergePayApplyFile. Null entries, blank ids and the current form are left out.
     * Example: forms A (current), B and C show B and C. The dialog opens even when no other forms
     * remain.
     */
    private void onPayMergeInfoLoaded(AL_NormalPojoResult<LaPayApplyMergePojo> mergeResult){
        mRootView.hideLoading();
        if(mergeResult != null && mergeResult.isSuccess()){
            formDetailPojo.getPayMergeApplyList().clear();
            if(mergeResult.getData() != null){
                formDetailPojo.setPayMergeId(mergeResult.getData().getUnifiedPaymentId());
                for(AL_ApplyFormListBean pojo: mergeResult.getData().getCheckDocList()){
                    if(pojo == null || LbStrUtil.isBlank(pojo.getCheckDocId())
                            || pojo.getCheckDocId().equals(formDetailPojo.getFormId())){//空数据、空标识、相同项目 不展示
                        continue;
                    }
                    formDetailPojo.getPayMergeApplyList().add(pojo);
                }
            }
            mRootView.showPayMergeApplyDialog();
        } else if (LbStrUtil.isNotBlank(mergeResult.getMsg())) {
            mRootView.showMessage(mergeResult.getMsg());
        }else{
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    /**
     * Shows the raw error message, with the generic get-data error as fallback.
     */
    private void handlePayMergeInfoError(Throwable error) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage())?
                error.getMessage():
                LbStrUtil.getResStr(R.string.bl_error_getdata)
        );
    }

    //获取缴费分享信息
    public void loadPaySystemShare(String busTypes, BL_Consumer<String> shareCallback){
        mRootView.showLoading();

        mModel.getPaySystemShareStr(busTypes)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onShareStrLoaded(shareCallback, result), throwable -> handleShareStrError(shareCallback, throwable));
    }

    private void onShareStrLoaded(BL_Consumer<String> shareCallback, AL_NormalPojoResult<String> result){
        mRootView.hideLoading();
        if(result != null && result.isSuccess() && LbStrUtil.isNotBlank(result.getData())){
            if(shareCallback != null){
                shareCallback.onAccept(result.getData());
            }
        }else{
            if(shareCallback != null){
                shareCallback.onAccept("");
            }
        }
    }

    private void handleShareStrError(BL_Consumer<String> shareCallback, Throwable error) throws Exception{
        mRootView.hideLoading();
        if(shareCallback != null){
            shareCallback.onAccept("");
        }
    }


    //申请状态为6或7
    public boolean isInAuditStatus(){
        return formDetailPojo != null
                && !LbStrUtil.isBlank(formDetailPojo.getApplyStatus())
                && (formDetailPojo.getApplyStatus().equals("6")
                || formDetailPojo.getApplyStatus().equals("7"));
    }

    //加载申请单详情
    public void loadApplyFormDetail(){
        // The steps run strictly in sequence, and each one reads state that the step before it
        // wrote: detail, then the maintenance list, then the seals, then the CDI files. Any
        // failure skips the remaining steps and goes to handleDetailLoadError, which still redraws
        // the view with whatever was written so far. The first flatMap step runs on the main
        // thread; the later steps run on background threads and write formDetailPojo there.
        mRootView.showLoading();

        //申请单详细信息
        mModel.getApplyFormDetail(formDetailPojo.getFormId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> applyDetailFromResult(result))
                .flatMap(maintainResult -> requestDeptSeals((AL_NormalPojoResult) maintainResult))
                .flatMap(sealListResult -> loadDeptSealMapAndFile((AL_NormalPojoResult) sealListResult))
                .flatMap(cdiResult -> applyCdiAnnexes((AL_NormalPojoResult) cdiResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onDetailLoaded(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleDetailLoadError(throwable);
                    }
                });
    }

    //申请单数据转换
    private ObservableSource applyDetailFromResult(AL_NormalPojoResult<ApplyFormDetailBean> detailResult) throws Exception {
        if(detailResult == null
                || !detailResult.isSuccess()
                || detailResult.getData() == null){
            //返回异常
            return Observable.error(new Throwable(LbStrUtil.isNotBlank(detailResult.getMsg())?
                    detailResult.getMsg():
                    LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }

        //[数据转换]申请单信息
        if(detailResult.getData().getCheckDocInfo() != null){
            //业务范围
            formDetailPojo.setBusinessScope(LbStrUtil.getIntFromStr(
                    detailResult.getData().getCheckDocInfo().getDeviceSpecies()));

            //申请状态
            formDetailPojo.setApplyStatus(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getApplyStatus()));

            //客户信息
            formDetailPojo.setClientPojo(ApplyFormDetailBean.transformToClientPojo(
                    detailResult.getData().getCheckDocInfo(),
                    formDetailPojo.getBusinessScope()));

            formDetailPojo.getAcceptFormInfoPojo().setInspectionId(detailResult.getData().getCheckDocInfo().getInspectionId());
            //申请单号 【checkNo】
            formDetailPojo.setFormNo(detailResult.getData().getCheckDocInfo().getCheckNo());
            //受理号
            formDetailPojo.setAcceptno(detailResult.getData().getCheckDocInfo().getAcceptNo());
            //维保单位信息
            formDetailPojo.setMaintainCompanyName(detailResult.getData().getCheckDocInfo().getMaintainCompanyName());
            formDetailPojo.setMaintainCompanyLinkMan(detailResult.getData().getCheckDocInfo().getMaintainCompanyLinkMan());
            formDetailPojo.setMaintainCompanyLinkTel(detailResult.getData().getCheckDocInfo().getMaintainCompanyLinkTel());
            formDetailPojo.setHelpTel(detailResult.getData().getCheckDocInfo().getHelpTel());
            formDetailPojo.setComplianceStatementNo(detailResult.getData().getCheckDocInfo().getComplianceStatementNo());
            formDetailPojo.setProvinceCode(detailResult.getData().getCheckDocInfo().getProvinceCode());
            //符合性声明信息
            formDetailPojo.setComplianceStatementHeadName(detailResult.getData().getCheckDocInfo().getComplianceStatementHeadName());
            formDetailPojo.setComplianceStatementSignDate(detailResult.getData().getCheckDocInfo().getComplianceStatementSignDate());
            //是否同步自监管平台
            formDetailPojo.setSyncFromSupervisoryPlatform(detailResult.getData().getCheckDocInfo().isSyncFromSupervisoryPlatform());

            //回款单位 【paybackUnit】
            if(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getPaybackUnit()) > 0){
                // Dictionary-backed fields follow one rule: only a key that parses above zero is
                // applied. A tenant dictionary match with a positive key replaces the chosen pojo.
                // Otherwise only the key is set on the existing pojo, so saving still sends it.
                // Example: payback unit "4" not in the dictionary keeps key 4 with no display
                // value.
                AL_DictDataPojo paybackPojo = getDictPojo("payback_unit",
                        detailResult.getData().getCheckDocInfo().getPaybackUnit());
                if(paybackPojo != null && paybackPojo.getDictKey() > 0){
                    formDetailPojo.setChoosePaybackUnitPojo(paybackPojo);
                }else{
                    formDetailPojo.getChoosePaybackUnitPojo().setDictKey(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getPaybackUnit()));
                }
            }

            //合同签订日期
            formDetailPojo.setContractSignDate(detailResult.getData().getCheckDocInfo().getContractSignDate());
            //印章
            formDetailPojo.setChooseDeptSealId(detailResult.getData().getCheckDocInfo().getAuthInfoId());
            //拆分信息
            formDetailPojo.setSplitMode(detailResult.getData().getCheckDocInfo().getSplitMode());
            formDetailPojo.setSplitBili(detailResult.getData().getCheckDocInfo().getSplitBili());
            formDetailPojo.setSplitUnitPrice(detailResult.getData().getCheckDocInfo().getSplitUnitPrice());
            formDetailPojo.setSplitAmount(detailResult.getData().getCheckDocInfo().getSplitAmount());
            //报告模板
            formDetailPojo.setReportTemplateId(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getReportTemplateId()));
            formDetailPojo.setReportTemplateName(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getReportTemplateName()));
            // The comma-separated scene ids are resolved against "scene_type". Blank and unknown
            // keys are dropped. Example: "1,,9" with 9 unknown keeps only scene 1.
            formDetailPojo.getReportSceneList().clear();
            if(LbStrUtil.isNotBlank(detailResult.getData().getCheckDocInfo().getReportSceneId())){
                String[] reportScenes = detailResult.getData().getCheckDocInfo().getReportSceneId().split(",");
                for(String sceneKey: reportScenes){
                    if(LbStrUtil.isBlank(sceneKey)){
                        continue;
                    }
                    AL_DictDataPojo scenePojo = AL_DictDataUtil.getInstance().getDictPojoByKey("scene_type", sceneKey);
                    if(scenePojo == null){
                        continue;
                    }
                    formDetailPojo.getReportSceneList().add(scenePojo);
                }
            }
            //实际缴款单位
            formDetailPojo.setActualPaymentUnitType(detailResult.getData().getCheckDocInfo().getActualPaymentUnitType());
            formDetailPojo.setActualPaymentUnitName(detailResult.getData().getCheckDocInfo().getActualPaymentUnitName());
            //甲方
            formDetailPojo.setPartyA(detailResult.getData().getCheckDocInfo().getPartyA());
            //是否合并缴费
            formDetailPojo.setUnifiedPayment(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getIsUnifiedPayment()).equals("1"));

            //合同金额
            formDetailPojo.setContractAmount(LbStrUtil.getFloatFromStr(detailResult.getData().getCheckDocInfo().getContractAmount()));
            formDetailPojo.setChargeAmount(LbStrUtil.getFloatFromStr(detailResult.getData().getCheckDocInfo().getChargeAmount()));
            //付款方式
            formDetailPojo.setPayMethod(detailResult.getData().getCheckDocInfo().getPayMethod());
            formDetailPojo.setPayMethodRemark(detailResult.getData().getCheckDocInfo().getPayMethodRemark());

            //监管平台账号
            formDetailPojo.setSupPlatformUsername(detailResult.getData().getCheckDocInfo().getSupPlatformUsername());
            formDetailPojo.setSupPlatformPassword(detailResult.getData().getCheckDocInfo().getSupPlatformPassword());

            //推送信息
            formDetailPojo.setPushedLinkMan(detailResult.getData().getCheckDocInfo().getPushedLinkMan());
            formDetailPojo.setPushedLinkTel(detailResult.getData().getCheckDocInfo().getPushedLinkTel());

            //邮寄信息
            formDetailPojo.setMailMan(detailResult.getData().getCheckDocInfo().getMailMan());
            formDetailPojo.setMailTel(detailResult.getData().getCheckDocInfo().getMailTel());
            // Each mail region is resolved from the region table. An unknown code clears the
            // picker code and name to "", so values from an earlier load do not remain.
            AL_RegionPojo mailProvincePojo = AL_RegionUtil.getInstance().getRegionPojoByKey(detailResult.getData().getCheckDocInfo().getMailProvinceCode());
            if(mailProvincePojo != null && LbStrUtil.isNotBlank(mailProvincePojo.getKey())){
                formDetailPojo.getMailProvincePojo().setPickerCode(LbStrUtil.toValidStr(mailProvincePojo.getKey()));
                formDetailPojo.getMailProvincePojo().setPickerName(LbStrUtil.toValidStr(mailProvincePojo.getTitle()));
            }else{
                formDetailPojo.getMailProvincePojo().setPickerCode("");
                formDetailPojo.getMailProvincePojo().setPickerName("");
            }
            AL_RegionPojo mailCityPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(detailResult.getData().getCheckDocInfo().getMailCityCode());
            if(mailCityPojo != null && LbStrUtil.isNotBlank(mailCityPojo.getKey())){
                formDetailPojo.getMailCityPojo().setPickerCode(LbStrUtil.toValidStr(mailCityPojo.getKey()));
                formDetailPojo.getMailCityPojo().setPickerName(LbStrUtil.toValidStr(mailCityPojo.getTitle()));
            }else{
                formDetailPojo.getMailCityPojo().setPickerCode("");
                formDetailPojo.getMailCityPojo().setPickerName("");
            }
            AL_RegionPojo mailAreaPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(detailResult.getData().getCheckDocInfo().getMailAreaCode());
            if(mailAreaPojo != null && LbStrUtil.isNotBlank(mailAreaPojo.getKey())){
                formDetailPojo.getMailAreaPojo().setPickerCode(LbStrUtil.toValidStr(mailAreaPojo.getKey()));
                formDetailPojo.getMailAreaPojo().setPickerName(LbStrUtil.toValidStr(mailAreaPojo.getTitle()));
            }else{
                formDetailPojo.getMailAreaPojo().setPickerCode("");
                formDetailPojo.getMailAreaPojo().setPickerName("");
            }
            formDetailPojo.setMailAddrDetail(detailResult.getData().getCheckDocInfo().getMailAddrDetail());

            //金额信息
            //是否自动计算
            formDetailPojo.setAutoCalculate(!LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getIsAutoCalculate()).equals("0"));
            //检测费
            formDetailPojo.getInspectAmountPojo().setCheckCosts(LbStrUtil.getFloatFromStr(detailResult.getData().getCheckDocInfo().getAmount()));
            //折扣
            formDetailPojo.getInspectAmountPojo().setDiscount(LbStrUtil.getFloatFromStr(detailResult.getData().getCheckDocInfo().getDiscount()));
            //折后费用取合同金额
            formDetailPojo.getInspectAmountPojo().setDiscountCosts(LbStrUtil.getFloatFromStr(detailResult.getData().getCheckDocInfo().getContractAmount()));
            formDetailPojo.getInspectAmountPojo().setOtherAmount(detailResult.getData().getCheckDocInfo().getOtherAmount());
            formDetailPojo.getInspectAmountPojo().setOtherAmount2(detailResult.getData().getCheckDocInfo().getOtherAmount2());
            formDetailPojo.getInspectAmountPojo().setOtherAmount3(detailResult.getData().getCheckDocInfo().getOtherAmount3());
            //税率
            formDetailPojo.getInspectAmountPojo().setTaxRate(LbStrUtil.getFloatFromStr(detailResult.getData().getCheckDocInfo().getTaxRate()));

            //预约时间
            formDetailPojo.setAppointTime(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getOrderCheckDate()));

            //报告领取方式
            if(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getReportWay()) > 0){
                AL_DictDataPojo reportWayPojo = getDictPojo("report_way",
                        detailResult.getData().getCheckDocInfo().getReportWay());
                if(reportWayPojo != null && reportWayPojo.getDictKey() > 0){
                    formDetailPojo.setChooseReportWayPojo(reportWayPojo);
                }else{
                    formDetailPojo.getChooseReportWayPojo().setDictKey(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getReportWay()));
                }
            }

            //检测性质
            if(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getCheckType()) > 0){
                AL_DictDataPojo checkPojo = getDictPojo("check_type",
                        detailResult.getData().getCheckDocInfo().getCheckType());
                if(checkPojo != null && checkPojo.getDictKey() > 0){
                    formDetailPojo.setChooseCheckNaturePojo(checkPojo);
                }else{
                    formDetailPojo.getChooseCheckNaturePojo().setDictKey(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getCheckType()));
                }
            }

            //合同类型
            if(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getContractType()) > 0){
                AL_DictDataPojo contractPojo = getDictPojo("contract_type",
                        detailResult.getData().getCheckDocInfo().getContractType());
                if(contractPojo != null && contractPojo.getDictKey() > 0){
                    formDetailPojo.setChooseContractTemplateTypePojo(contractPojo);
                }else{
                    formDetailPojo.getChooseContractTemplateTypePojo().setDictKey(LbStrUtil.getIntFromStr(detailResult.getData().getCheckDocInfo().getContractType()));
                }
            }

            //【fileId】
            formDetailPojo.setFileId(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getFileId()));

            //备注信息
            formDetailPojo.setRemark(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getRemark()));
            //备注信息2
            formDetailPojo.setContractRemark(LbStrUtil.toValidStr(detailResult.getData().getCheckDocInfo().getContractRemark()));
        }

        //用户补充信息类型（显示类型）
        formDetailPojo.setUserMaterialNeedIds(detailResult.getData().getInspectionInfoType());//这里不转换为dictKey集合

        //设备检测数量
        if(detailResult.getData().getDeviceCheckCount() != null){
            // Device counts are re-initialised only when the server sends them. Otherwise the
            // previous counts stay.
            formDetailPojo.getInspectCountPojo().init(detailResult.getData().getDeviceCheckCount());
        }

        //设备列表(覆盖已添加)
        formDetailPojo.getDeviceList().clear();
        // The device list is cleared and rebuilt using the business scope set above. Entries that
        // are null, or whose transform returns null, are dropped. Filters are then reset before
        // the show list is rebuilt.
        List<AL_DeviceListPojo> deviceDetailPojoList = (detailResult.getData().getDeviceList() != null?
                detailResult.getData().getDeviceList():
                new ArrayList<>());
        for(AL_DeviceListPojo itemPojo: deviceDetailPojoList){
            if(itemPojo == null){
                continue;
            }
            AL_DeviceBasePojo transformItemPojo = itemPojo.transformToDevicePojo(formDetailPojo.getBusinessScope());
            if(transformItemPojo == null){
                continue;
            }
            formDetailPojo.getDeviceList().add(transformItemPojo);
        }
        //清除筛选信息并初始化设备展示信息
        formDetailPojo.clearDeviceFilterInfo().initDeviceShowList();

        //附件列表(覆盖已添加)
        formDetailPojo.clearAnnexAndResetShow();
        // Attachments are collected into a separate list and added in one call after
        // clearAnnexAndResetShow, so the shown annex list is rebuilt once.
        List<LaFilePojo> attachments = new ArrayList<>();
        for (ApplyFormDetailBean.AttachmentsListBean fileItem : detailResult.getData().getAttachments() != null? detailResult.getData().getAttachments(): new ArrayList<ApplyFormDetailBean.AttachmentsListBean>()) {
            if(fileItem == null){
                continue;
            }
            // 1002 or 1003 is chosen by whether the page is editable. The file name is uuid + "." +
            // fileType, e.g. "ab12.pdf". The bus type is "5", and the tenant comes from the
            // client.
            LaFilePojo filePojo = new LaFilePojo(mRootView.isPageEditable()? 1002: 1003);
            filePojo.setFileType(AL_FileUtil.getFileType(fileItem.getUuid() + "." + fileItem.getFileType()));
            filePojo.setTenantId(formDetailPojo.getClientPojo().getTenantId());
            filePojo.setFileId(fileItem.getFileId());
            filePojo.setFileName(fileItem.getUuid() + "." + fileItem.getFileType());
            filePojo.setFileLinkUrl(fileItem.getDownloadUrl());
            filePojo.setFileBusId(fileItem.getUuid());
            filePojo.setFileBusType("5");
            filePojo.resetNetInfo();
            attachments.add(filePojo);
        }
        formDetailPojo.addAnnexAndResetShow(attachments);
        // The maintenance-list request uses tenant headers built now, after the client above is
        // stored. Its own subscribeOn and lifecycle binding mirror the outer request.
        return mModel.getDeptMaintainList(formDetailPojo.getFormId(),
                        CommTenantUtil.initTenantHeaders(getTenantId2()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    //设备维保列表，并请求印章列表
    private ObservableSource requestDeptSeals(AL_NormalPojoResult maintainResult) throws Exception{
        if (maintainResult != null && maintainResult.isSuccess() && maintainResult.getData() != null){
            formDetailPojo.getDeviceMaintainList().clear();
            formDetailPojo.getDeviceMaintainList().addAll((Collection) maintainResult.getData());
        }

        //请求-当前登录用户-印章列表
        Set<String> sealIdSet = new HashSet<>();
        if(AL_UserUtil.getInstance().showBranchCompanySeal()){
            sealIdSet.addAll(Arrays.asList(AL_UserUtil.getInstance().getDeptSealList().split(",")));
        }
        if(LbStrUtil.isNotBlank(AL_UserUtil.getInstance().getDefaultDeptSeal())){
            sealIdSet.add(AL_UserUtil.getInstance().getDefaultDeptSeal());
        }
        if(LbStrUtil.isNotBlank(formDetailPojo.getChooseDeptSealId())){
            sealIdSet.add(formDetailPojo.getChooseDeptSealId());
        }
        if(sealIdSet.isEmpty()){
            AL_NormalPojoResult tempResult = new AL_NormalPojoResult<>();
            tempResult.setSuccess(true);
            tempResult.setCode(200);
            tempResult.setData(new ArrayList<>());
            return Observable.just(tempResult);
        }else{
            return mModel.getDeptSealList(LbStrUtil.mergeStr(sealIdSet))
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
    }

    /**
     * The seal map is rebuilt, keyed by seal id, only when the result carries data, so a null-data
     * result keeps the previous map. In audit status the next step fetches the form's bus-type
     * "56" files. Otherwise it passes on a locally built result without a request.
     */
    private ObservableSource loadDeptSealMapAndFile(AL_NormalPojoResult sealListResult) throws Exception{
        if(sealListResult != null
                && sealListResult.getData() != null){
            formDetailPojo.getDeptSealMap().clear();
            List<LaDeptSealPojo> sealList = sealListResult.getData() != null?
                    (List<LaDeptSealPojo>) sealListResult.getData():
                    new ArrayList<>();
            for(LaDeptSealPojo sealPojo: sealList){
                if(sealPojo == null
                        || LbStrUtil.isBlank(sealPojo.getId())){
                    continue;
                }
                formDetailPojo.getDeptSealMap().put(sealPojo.getId(), sealPojo);
            }
        }
        //请求列表
        if(isInAuditStatus()){
            return mModel.getFileList(formDetailPojo.getFormId(), "56");
        }else{
            return Observable.just(new AL_NormalPojoResult(true));
        }
    }

    //缺省(一定执行)
    private ObservableSource<Boolean> applyCdiAnnexes(AL_NormalPojoResult cdiResult) throws Exception{
        formDetailPojo.getCdiAnnexList().clear();
        if(cdiResult != null
                && cdiResult.getData() != null){
            List<LaAttachmentPojo> attachmentPojos = (List<LaAttachmentPojo>) cdiResult.getData();
            for(LaAttachmentPojo pojo: attachmentPojos){
                formDetailPojo.getCdiAnnexList().add(new LaFilePojo().init(pojo));
            }
        }
        return Observable.just(true);
    }

    //详情刷新
    private void onDetailLoaded(Boolean isPrepared) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        // Dict info is re-initialised only when the page is editable. It uses the tenant
        // resolved after the load.
        if(mRootView.isPageEditable()){
            formDetailPojo.reInitDictInfo(getTenantId2(), getTenantName2(), false);
        }
        mRootView.refreshPage();
    }

    /**
     * Redraws with whatever the chain wrote before failing, and re-initialises dictionaries on
     * editable pages, before showing the converted error.
     */
    private void handleDetailLoadError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        if(mRootView.isPageEditable()){
            formDetailPojo.reInitDictInfo(getTenantId2(), getTenantName2(), false);
        }
        mRootView.refreshPage();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, error));
    }

    //保存申请
    public void saveApplyForm(boolean isZh, String autoKey, String jxDeptId){
        Map<String, Object> params = new HashMap<>();
        //申请单号
        if(!LbStrUtil.isBlank(formDetailPojo.getFormId())){
            params.put("checkDocId", formDetailPojo.getFormId());
        }
        if(!LbStrUtil.isBlank(formDetailPojo.getFormNo())){
            params.put("checkNo", formDetailPojo.getFormNo());
        }
        //业务范围
        if(formDetailPojo.getBusinessScope() >= 0){
            // A scope of 0 is still sent. Only a negative value leaves deviceSpecies out.
            params.put("deviceSpecies", formDetailPojo.getBusinessScope()+"");
        }
        if(LbStrUtil.isNotBlank(jxDeptId)){
            params.put("jxDeptId", jxDeptId);
        }
        // When the acceptance info has an inspection id, the request also carries that id, the
        // material type ids and the annex ids as uuid.
        boolean isUseDikAccept = formDetailPojo.getAcceptFormInfoPojo() != null
                && !LbStrUtil.isBlank(formDetailPojo.getAcceptFormInfoPojo().getInspectionId());
        if(isUseDikAccept){
            params.put("inspectionId", formDetailPojo.getAcceptFormInfoPojo().getInspectionId());
            params.put("inspectionInfoType", formDetailPojo.getUserMaterialNeedIds());
            params.put("uuid", formDetailPojo.getAnnexIds());
        }
        //租户id
        params.put("tenantId", CommTenantUtil.initTenantId(getTenantId2()));
        //客户信息
        params.put("acceptNo", LbStrUtil.toValidStr(formDetailPojo.getAcceptno()));
        params.put("custId", formDetailPojo.getClientPojo().getCustId());
        params.put("propertyLinkName", formDetailPojo.getClientPojo().getPropertyLinkName());
        params.put("propertyLinkTel", formDetailPojo.getClientPojo().getPropertyLinkTel());
        if(formDetailPojo.getClientPojo() instanceof AL_ClientPojo){
            params.put("phone", ((AL_ClientPojo) formDetailPojo.getClientPojo()).getPhone());
        }
        params.put("useCompanyNo", formDetailPojo.getClientPojo().getUseCompanyNo());
        if(isZh){
            params.put("isUseCompanyNoSure", "1");
        }

        //回款单位
        params.put("paybackUnit", formDetailPojo.getChoosePaybackUnitPojo().getDictKey() > 0?
                formDetailPojo.getChoosePaybackUnitPojo().getDictKey()+"":"");
        //监管平台自动申请信息
        if(formDetailPojo.isJxAutoApply()){
            params.put("supPlatformUsername", LbStrUtil.toValidStr(formDetailPojo.getSupPlatformUsername()));
            params.put("supPlatformPassword", LbStrUtil.toValidStr(formDetailPojo.getSupPlatformPassword()));
            if(isZh && LbStrUtil.isNotBlank(autoKey)){
                params.put("enableAutoApply", LbStrUtil.toValidStr(autoKey));
            }
        }

        //合同签订日期
        params.put("contractSignDate", formDetailPojo.getContractSignDate());
        //印章
        if(LbStrUtil.isNotBlank(formDetailPojo.getChooseDeptSealId())){
            params.put("authInfoId", formDetailPojo.getChooseDeptSealId());
        }

        //实际缴款单位
        params.put("actualPaymentUnitType", formDetailPojo.getActualPaymentUnitType());
        params.put("actualPaymentUnitName", formDetailPojo.getActualPaymentUnitName());
        //甲方
        params.put("partyA", formDetailPojo.getPartyA());

        //付款方式
        params.put("payMethod", formDetailPojo.getPayMethod());
        params.put("payMethodRemark", formDetailPojo.getPayMethodRemark());

        //维保单位信息
        params.put("maintainCompanyName", formDetailPojo.getMaintainCompanyName());
        params.put("maintainCompanyLinkMan", formDetailPojo.getMaintainCompanyLinkMan());
        params.put("maintainCompanyLinkTel", formDetailPojo.getMaintainCompanyLinkTel());
        params.put("helpTel", formDetailPojo.getHelpTel());

        if(formDetailPojo != null && formDetailPojo.showPushInfo()){
            //推送信息
            params.put("pushedLinkMan", formDetailPojo.getPushedLinkMan());
            params.put("pushedLinkTel", formDetailPojo.getPushedLinkTel());
        }
        //邮寄信息
        params.put("mailMan", formDetailPojo.getMailMan());
        params.put("mailTel", formDetailPojo.getMailTel());
        params.put("mailProvinceCode", formDetailPojo.getMailProvincePojo().getPickerCode());
        params.put("mailCityCode", formDetailPojo.getMailCityPojo().getPickerCode());
        params.put("mailAreaCode", formDetailPojo.getMailAreaPojo().getPickerCode());
        params.put("mailAddrDetail", formDetailPojo.getMailAddrDetail());
        //检测性质
        params.put("checkType", formDetailPojo.getChooseCheckNaturePojo().getDictKey() > 0?
                formDetailPojo.getChooseCheckNaturePojo().getDictKey()+"":"");
        //模板相关信息
        if(AL_TenantUtil.getInstance().isApSureOnApplyCreate() &&
                LaCheckUtil.isAp(formDetailPojo.getChooseCheckNaturePojo().getDictKey()+"")){
            params.put("reportTemplateId", LbStrUtil.toValidStr(formDetailPojo.getReportTemplateId()));
            params.put("reportSceneId", LbStrUtil.toValidStr(formDetailPojo.getReportSceneId()));
        }
        //报告领取方式
        params.put("reportWay", formDetailPojo.getChooseReportWayPojo().getDictKey() > 0?
                formDetailPojo.getChooseReportWayPojo().getDictKey()+"":"");
        //合同类型
        params.put("contractType", formDetailPojo.getChooseContractTemplateTypePojo().getDictKey() > 0?
                formDetailPojo.getChooseContractTemplateTypePojo().getDictKey()+"":"");
        params.put("fileId", formDetailPojo.getFileId());
        //预约时间
        params.put("orderCheckDate", BL_DateUtil.formatDateTime(formDetailPojo.getAppointTime(), "yyyy-MM-dd HH:mm:ss"));
        //备注信息
        params.put("remark", formDetailPojo.getRemark());
        params.put("contractRemark", formDetailPojo.getContractRemark());


        //是否自动计算
        params.put("isAutoCalculate", (formDetailPojo.isAutoCalculate() ? 1 : 0) + "");
        //检测费
        params.put("amount", formDetailPojo.getInspectAmountPojo().getCheckCosts());
        //折扣率
        params.put("discount", formDetailPojo.getInspectAmountPojo().getDiscount());
        params.put("contractAmount", formDetailPojo.getInspectAmountPojo().getDiscountCosts());

        if(formDetailPojo.getInspectAmountPojo().getOtherAmount() != null){
            params.put("otherAmount", formDetailPojo.getInspectAmountPojo().getOtherAmount());
        }
        if(formDetailPojo.getInspectAmountPojo().getOtherAmount2() != null){
            params.put("otherAmount2", formDetailPojo.getInspectAmountPojo().getOtherAmount2());
        }
        if(formDetailPojo.getInspectAmountPojo().getOtherAmount3() != null){
            params.put("otherAmount3", formDetailPojo.getInspectAmountPojo().getOtherAmount3());
        }
        //税率
        params.put("taxRate", formDetailPojo.getInspectAmountPojo().getTaxRate()+"");

        //设备信息
        List<String> deviceIds = new ArrayList<>();
        List<String> deviceCodeList = new ArrayList<>();
        List<String> proofLists = new ArrayList<>();
        List<String> templateIds = new ArrayList<>();
        for(AL_DeviceBasePojo devicePojo: formDetailPojo.getDeviceList()){
            if(devicePojo == null){
                return;
            }
            deviceIds.add(devicePojo.getDeviceId() != null ? devicePojo.getDeviceId()+"" : "");
            deviceCodeList.add(LbStrUtil.toValidStr(devicePojo.getDeviceCode()));
            proofLists.add(LbStrUtil.toValidStr(devicePojo.getProofList()));
            templateIds.add(LbStrUtil.toValidStr(devicePojo.getReportTemplateId()));
        }
        //设备ID集合
        params.put("deviceList", deviceIds);
        //设备编码集合
        params.put("deviceCodeList", deviceCodeList);
        params.put("proofLists", proofLists);
        //模板ID集合
        params.put("templateIds", templateIds);
        // The maintenance items are sent as objects. reportRepairNum is the device count as a
        // string.
        params.put("checkDocAccept", formDetailPojo.getDeviceMaintainList());
        params.put("reportRepairNum", formDetailPojo.getDeviceList().size() + "");

        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.saveApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(params), isZh)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveApplyResult(result), throwable -> handleSaveApplyError(throwable));
    }

    /**
     * For a new form the data holds its id. Pending annexes are bound to the existing form id, or
     * else to that new id. Example: blank form id and data "889" bind them to "889". The upload is
     * started without waiting for it, and the page closes after posting the refresh event.
     */
    private void onSaveApplyResult(AL_NormalPojoResult<String> result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(result == null || !result.isSuccess()){
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        String newApplyId = LbStrUtil.toValidStr(result.getData() != null ? result.getData().toString() : "");

        //上传附件
        if(LbStrUtil.isNotBlank(formDetailPojo.getFormId()) || LbStrUtil.isNotBlank(newApplyId)){
            List<LaFilePojo> annexLoadRequest = formDetailPojo.getAnnexListUpload(LbStrUtil.isNotBlank(formDetailPojo.getFormId())?
                    formDetailPojo.getFormId() : newApplyId);
            CommUploadUtil.uploadFile(annexLoadRequest);
        }

        //列表刷新
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    private void handleSaveApplyError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //保存监管平台账号信息
    public void saveJxAutoInfo(){
        if(mRootView != null){
            mRootView.showLoading();
        }

        Map<String, String> params = new HashMap<>();
        //申请单号
        params.put("checkDocId", LbStrUtil.toValidStr(formDetailPojo.getFormId()));
        params.put("supPlatformUsername", LbStrUtil.toValidStr(formDetailPojo.getSupPlatformUsername()));
        params.put("supPlatformPassword", LbStrUtil.toValidStr(formDetailPojo.getSupPlatformPassword()));

        //保存
        mModel.saveApplyJxAutoInfo(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(alNormalPojoResult -> buildAnnexUploadRequests(alNormalPojoResult))
                .flatMap(files -> applyUploadedAnnexes((Collection) files))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onIaPageUpdated(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleJxAutoSaveError(throwable);
                    }
                });
    }

    //构建附件上传请求，无附件时直接返回空列表
    private ObservableSource buildAnnexUploadRequests(AL_NormalPojoResult alNormalPojoResult) throws Exception{
        if(alNormalPojoResult == null || !alNormalPojoResult.isSuccess()){
            return Observable.error(new Throwable(alNormalPojoResult != null && LbStrUtil.isNotBlank(alNormalPojoResult.getMsg())?
                    alNormalPojoResult.getMsg(): LbStrUtil.getResStr(R.string.bl_error_operate)));
        }

        //构建上传请求
        List annexLoadRequest = new ArrayList<>();
        List<LaFilePojo> annexes = formDetailPojo.getAnnexListUpload(formDetailPojo.getFormId());
        for (LaFilePojo annexPojo : annexes != null? annexes: new ArrayList<LaFilePojo>()){
            annexLoadRequest.add(CommUploadUtil.getFileUploadRequest(annexPojo));
        }
        if(!annexLoadRequest.isEmpty()){
            //这里执行操作上传服务
            return BL_NetUtil.zipRequestList(annexLoadRequest, LaFilePojo.class);
        }else{
            //直接跳过
            return Observable.just(new ArrayList());
        }
    }

    /**
     * An empty or null collection leaves the annex list as it is. Otherwise the list is replaced
     * by the uploaded results. This runs on a background thread.
     */
    private ObservableSource<Boolean> applyUploadedAnnexes(Collection annexes) throws Exception{
        if(annexes == null || annexes.isEmpty()){
            //直接跳过
            return Observable.just(true);
        }

        //清除已上传的
        formDetailPojo.clearAnnexAndResetShow();
        //重新设置文件列表
        formDetailPojo.addAnnexAndResetShow(annexes);
        return Observable.just(true);
    }

    /**
     * Leaves platform edit mode only after the whole chain succeeded, then redraws the platform
     * section and signals a page data change.
     */
    private void onIaPageUpdated(Boolean isSucceeded) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        //退出编辑状态
        formDetailPojo.setIaPageEdit(false);
        mRootView.refreshPlatformInfo();
        mRootView.onPageDataChanged();
    }

    private void handleJxAutoSaveError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //加载部门印章列表
    public void loadDeptSeals(){
        //请求-当前登录用户-印章列表
        Set<String> sealIdSet = new HashSet<>();
        if(AL_UserUtil.getInstance().showBranchCompanySeal()){
            sealIdSet.addAll(Arrays.asList(AL_UserUtil.getInstance().getDeptSealList().split(",")));
        }
        if(LbStrUtil.isNotBlank(AL_UserUtil.getInstance().getDefaultDeptSeal())){
            sealIdSet.add(AL_UserUtil.getInstance().getDefaultDeptSeal());
        }
        if(LbStrUtil.isNotBlank(formDetailPojo.getChooseDeptSealId())){
            sealIdSet.add(formDetailPojo.getChooseDeptSealId());
        }
        if(sealIdSet.isEmpty()){
            if(mRootView != null){
                mRootView.refreshPage();
            }
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.getDeptSealList(LbStrUtil.mergeStr(sealIdSet))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sealListResult -> onDeptSealsLoaded(sealListResult), throwable -> handleDeptSealError(throwable));
    }

    /**
     * Rebuilds the seal map the same way as loadDeptSealMapAndFile. The page is redrawn whether or
     * not data arrived.
     */
    private void onDeptSealsLoaded(AL_NormalPojoResult sealListResult) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(sealListResult != null && sealListResult.getData() != null){
            formDetailPojo.getDeptSealMap().clear();
            List<LaDeptSealPojo> sealList = sealListResult.getData() != null?
                    (List<LaDeptSealPojo>) sealListResult.getData():
                    new ArrayList<>();
            for(LaDeptSealPojo sealPojo: sealList){
                if(sealPojo == null
                        || LbStrUtil.isBlank(sealPojo.getId())){
                    continue;
                }
                formDetailPojo.getDeptSealMap().put(sealPojo.getId(), sealPojo);
            }
        }
        mRootView.refreshPage();
    }

    /**
     * Redraws without a message, so the page still shows the previous seal map.
     */
    private void handleDeptSealError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshPage();
    }

    //更新申请对应的客户手机
    public void updateClientPhone(String formNo, String phone){
        if(LbStrUtil.isBlank(formNo)){
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.updateApplyClientPhone(CommTenantUtil.initTenantHeaders(getTenantId2()), formNo, phone)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onClientPhoneUpdated(phone, result), throwable -> handlePhoneUpdateError(throwable));
    }

    /**
     * The local phone changes only after server success, and only when the client is an
     * AL_ClientPojo. Other client types get no local update and no redraw.
     */
    private void onClientPhoneUpdated(String phone, AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(result != null && result.isSuccess()){
            //更新客户信息
            if(formDetailPojo == null){
                return;
            }
            if(formDetailPojo.getClientPojo() == null){
                return;
            }
            if(!(formDetailPojo.getClientPojo() instanceof AL_ClientPojo)){
                return;
            }
            ((AL_ClientPojo) formDetailPojo.getClientPojo()).setPhone(phone);
            mRootView.refreshClientList();
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void handlePhoneUpdateError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //更新合同签订日期
    public void updateContractSignDate(String applyId, String signDate){
        if(LbStrUtil.isBlank(applyId)){
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.updateContractSignDate(CommTenantUtil.initTenantHeaders(getTenantId2()), applyId, signDate)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onContractSignDateUpdated(signDate, result), throwable -> handleSignDateUpdateError(throwable));
    }

    private void onContractSignDateUpdated(String signDate, AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(result != null && result.isSuccess()){
            if(formDetailPojo == null){
                return;
            }
            formDetailPojo.setContractSignDate(signDate);
            mRootView.refreshAmountInfo();
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void handleSignDateUpdateError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //获取模板目录列表
    public void loadTemplateCatalogs(String deviceIds){
        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.getTemplateCatalogList(deviceIds)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> applyCheckTemplateCatalogs(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> onTemplateCatalogLoaded(flag), throwable -> handleTemplateCatalogError(throwable));
    }

    /**
     * A failure becomes an error with the server message. Otherwise the catalog list is replaced,
     * with null data giving an empty list, and the dialog still opens.
     */
    private ObservableSource<Boolean> applyCheckTemplateCatalogs(AL_NormalPojoResult result) throws Exception{
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        formDetailPojo.getCheckTemplateCatalogList().clear();
        formDetailPojo.getCheckTemplateCatalogList().addAll(result.getData() != null?
                (Collection) result.getData():
                new ArrayList<>()
        );
        return Observable.just(true);
    }

    private void onTemplateCatalogLoaded(Boolean flag){
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showCatalogDialog();
    }

    private void handleTemplateCatalogError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //获取报告场景列表
    public void loadTemplateScenes(String reportTemplateId){
        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.getTemplateSceneList(reportTemplateId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> buildReportSceneChoices(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showReportScenePicker(list), throwable -> handleSceneListError(throwable));
    }

    /**
     * An empty list becomes an error, so its message reaches the user through
     * handleSceneListError. Keys below zero are skipped, while 0 is kept. Each choice is
     * pre-checked when its code is in the current comma-separated scene ids. Example: current
     * "2,5" with keys 1, 2 and 5 checks 2 and 5.
     */
    private ObservableSource<List> buildReportSceneChoices(AL_NormalPojoResult result) throws Exception{
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        List<AL_DictDataPojo> dataList = result.getData() != null?
                (List) result.getData():
                new ArrayList<>();
        if(dataList.isEmpty()){
            return Observable.error(new Throwable("未获取到对应的子系统数据"));
        }

        //数据转换
        List<AL_ChooseListPojo<AL_DictDataPojo>> chooseSceneList = new ArrayList<>();
        for(AL_DictDataPojo pojo: dataList){
            if(pojo == null || pojo.getDictKey() < 0){
                continue;
            }
            AL_ChooseListPojo<AL_DictDataPojo> scenePojo = new AL_ChooseListPojo<AL_DictDataPojo>(
                    pojo.getDictKey() + "",
                    LbStrUtil.toValidStr(pojo.getDictValue()),
                    pojo
            );
            //是否选中
            scenePojo.setChoose(LbStrUtil.isInMergeStr(formDetailPojo.getReportSceneId(), ",", scenePojo.getCode()));
            chooseSceneList.add(scenePojo);
        }
        return Observable.just(chooseSceneList);
    }

    /**
     * The picker is 98% of the screen width and 50% of its height. Example: 1080×2400 px gives
     * 1058×1200. The chosen items go to applyReportScenes.
     */
    private void showReportScenePicker(List dataList){
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        //显示场景多选弹框
        if(dataList == null || dataList.isEmpty()){
            mRootView.showMessage("未获取到对应的子系统数据");
            return;
        }
        AL_PickerMul pickerSys = new AL_PickerMul(mRootView.getBindActivity(),
                (int)((double)BL_AppUtil.getScreenWidthPx(mRootView.getBindActivity())*0.98),
                (int)((double)BL_AppUtil.getScreenHeightPx(mRootView.getBindActivity())*0.5),
                selectedList -> applyReportScenes(selectedList))
                .changePageInfo(dataList);
        pickerSys.show();
    }

    /**
     * Replaces the scene list with the selected items whose pojo is an AL_DictDataPojo. A null
     * selection clears it. The change is local until saveApplyForm sends reportSceneId.
     */
    private void applyReportScenes(List selectedDict){
        if(selectedDict == null){
            selectedDict = new ArrayList();
        }
        formDetailPojo.getReportSceneList().clear();
        for(Object obj: selectedDict){
            if(obj == null || ((AL_ChooseListPojo)obj).getPojo() == null || !(((AL_ChooseListPojo)obj).getPojo() instanceof AL_DictDataPojo)){
                continue;
            }
            formDetailPojo.getReportSceneList().add((AL_DictDataPojo) ((AL_ChooseListPojo)obj).getPojo());
        }
        if(mRootView == null){
            return;
        }
        mRootView.refreshChildSystemInfo();
    }

    private void handleSceneListError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //获取模板列表(仅获取)
    public void loadCheckTemplates(Map<String, String> params){
        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.getCheckReportTemplateList(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> applyCheckTemplates(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> onCheckTemplatesLoaded(flag), throwable -> handleCheckTemplateError(throwable));
    }

    private ObservableSource<Boolean> applyCheckTemplates(AL_NormalPojoResult result) throws Exception{
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        formDetailPojo.getCheckTemplateList().clear();
        formDetailPojo.getCheckTemplateList().addAll(result.getData() != null?
                (Collection) result.getData():
                new ArrayList<>()
        );
        return Observable.just(true);
    }

    private void onCheckTemplatesLoaded(Boolean flag){
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showTemplatePicker();
    }

    private void handleCheckTemplateError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //获取报告模板列表
    public void loadCheckReportTemplates(Map<String, String> params){
        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.getCheckReportTemplateList(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if(result == null || !result.isSuccess()){
                        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                                result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_getdata)));
                    }
                    return Observable.just((List) (result.getData() != null? result.getData(): new ArrayList()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showReportTemplatePicker(list), throwable -> handleReportTemplateListError(throwable));
    }

    private void showReportTemplatePicker(List dataList){
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        //显示模板选择列表
        if(dataList == null || dataList.isEmpty()){
            mRootView.showMessage("未获取到对应的模板数据");
            return;
        }
        AL_DialogUtil.showPojoPicker(mRootView.getBindActivity(), dataList, selectData -> applyReportTemplate((AL_ReportTemplatePojo) selectData));
    }

    /**
     * A null template or id is ignored, and so is the current template id, compared as a string.
     * Otherwise the chosen scenes are cleared, since they were picked for the previous template
     * id, and the new id and name are stored locally.
     */
    private void applyReportTemplate(AL_ReportTemplatePojo selectTemplate){
        if(selectTemplate == null || selectTemplate.getReportTemplateId() == null){
            return;
        }
        //与当前模板相同时不处理
        if(LbStrUtil.isNotBlank(formDetailPojo.getReportTemplateId())
                && formDetailPojo.getReportTemplateId().equals(selectTemplate.getReportTemplateId()+"")){
            return;
        }

        formDetailPojo.getReportSceneList().clear();
        formDetailPojo.setReportTemplateId(selectTemplate.getReportTemplateId()+"");
        formDetailPojo.setReportTemplateName(LbStrUtil.toValidStr(selectTemplate.getTemplateName()));
        if(mRootView == null){
            return;
        }
        mRootView.refreshChildSystemInfo();
    }

    private void handleReportTemplateListError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //按租户获取字典项
    public AL_DictDataPojo getDictPojo(String busType, String busKey){
        return AL_DictDataUtil.getInstance().getDictPojoByKeyWithTenant(busType,busKey, getTenantId2());
    }

    /**
     * Returns "" when the key is not found.
     */
    public String getDictValue(String busType, String busKey){
        AL_DictDataPojo dictPojo = getDictPojo(busType, busKey);
        return dictPojo != null ? LbStrUtil.toValidStr(dictPojo.getDictValue()) : "";
    }

    //保存CDI信息
    public void saveCdiInfo(Map<String, String> params){
        mRootView.showLoading();

        mModel.saveApplyCdiInfo(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> applyCdiInfo(params, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> onCdiInfoSaved(flag), throwable -> handleCdiSaveError(throwable));
    }

    private ObservableSource<Boolean> applyCdiInfo(Map<String, String> params, AL_NormalPojoResult result) throws Exception{
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_savedata)));
        }

        //本地数据更新
        if(params.containsKey("complianceStatementNo")){
            formDetailPojo.setComplianceStatementNo(LbStrUtil.toValidStr(params.get("complianceStatementNo")));
        }
        if(params.containsKey("complianceStatementHeadName")){
            formDetailPojo.setComplianceStatementHeadName(LbStrUtil.toValidStr(params.get("complianceStatementHeadName")));
        }
        if(params.containsKey("complianceStatementSignDate")){
            formDetailPojo.setComplianceStatementSignDate(LbStrUtil.toValidStr(params.get("complianceStatementSignDate")));
        }
        return Observable.just(true);
    }

    private void onCdiInfoSaved(Boolean isSaved) throws Exception{
        mRootView.hideLoading();
        //退出编辑状态
        mRootView.setCdiEdit(false);
        mRootView.refreshComplianceInfo();
    }

    private void handleCdiSaveError(Throwable error) throws Exception{
        mRootView.hideLoading();
        mRootView.showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage())?
                error.getMessage():
                LbStrUtil.getResStr(R.string.bl_error_savedata)
        );
    }

    //保存邮寄信息
    public void saveMailInfo(Map<String, String> params){
        mRootView.showLoading();

        mModel.saveApplyMailInfo(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> applyMailInfo(params, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> onMailInfoSaved(flag), throwable -> handleMailSaveError(throwable));
    }

    /**
     * Name, phone and detail change only for keys present in params. The three region pickers are
     * always reset, and a missing or unknown code clears that picker to "". Example: params
     * without mailCityCode clear the city.
     */
    private ObservableSource<Boolean> applyMailInfo(Map<String, String> params, AL_NormalPojoResult result) throws Exception{
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_savedata)));
        }

        //本地数据更新
        if(params.containsKey("mailMan")){
            formDetailPojo.setMailMan(LbStrUtil.toValidStr(params.get("mailMan")));
        }
        if(params.containsKey("mailTel")){
            formDetailPojo.setMailTel(LbStrUtil.toValidStr(params.get("mailTel")));
        }
        AL_RegionPojo mailProvincePojo = params.containsKey("mailProvinceCode") ? AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(params.get("mailProvinceCode"))) : null;
        if(mailProvincePojo != null && LbStrUtil.isNotBlank(mailProvincePojo.getKey())){
            formDetailPojo.getMailProvincePojo().setPickerCode(LbStrUtil.toValidStr(mailProvincePojo.getKey()));
            formDetailPojo.getMailProvincePojo().setPickerName(LbStrUtil.toValidStr(mailProvincePojo.getTitle()));
        }else{
            formDetailPojo.getMailProvincePojo().setPickerCode("");
            formDetailPojo.getMailProvincePojo().setPickerName("");
        }
        AL_RegionPojo mailCityPojo = params.containsKey("mailCityCode") ? AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(params.get("mailCityCode"))) : null;
        if(mailCityPojo != null && LbStrUtil.isNotBlank(mailCityPojo.getKey())){
            formDetailPojo.getMailCityPojo().setPickerCode(LbStrUtil.toValidStr(mailCityPojo.getKey()));
            formDetailPojo.getMailCityPojo().setPickerName(LbStrUtil.toValidStr(mailCityPojo.getTitle()));
        }else{
            formDetailPojo.getMailCityPojo().setPickerCode("");
            formDetailPojo.getMailCityPojo().setPickerName("");
        }
        AL_RegionPojo mailAreaPojo = params.containsKey("mailAreaCode") ? AL_RegionUtil.getInstance().getRegionPojoByKey(LbStrUtil.toValidStr(params.get("mailAreaCode"))) : null;
        if(mailAreaPojo != null && LbStrUtil.isNotBlank(mailAreaPojo.getKey())){
            formDetailPojo.getMailAreaPojo().setPickerCode(LbStrUtil.toValidStr(mailAreaPojo.getKey()));
            formDetailPojo.getMailAreaPojo().setPickerName(LbStrUtil.toValidStr(mailAreaPojo.getTitle()));
        }else{
            formDetailPojo.getMailAreaPojo().setPickerCode("");
            formDetailPojo.getMailAreaPojo().setPickerName("");
        }
        if(params.containsKey("mailAddrDetail")){
            formDetailPojo.setMailAddrDetail(LbStrUtil.toValidStr(params.get("mailAddrDetail")));
        }

        return Observable.just(true);
    }

    private void onMailInfoSaved(Boolean isSaved) throws Exception{
        mRootView.hideLoading();
        //退出编辑状态
        mRootView.setMailEdit(false);
        mRootView.showMailInfo();
    }

    private void handleMailSaveError(Throwable error) throws Exception{
        mRootView.hideLoading();
        if(error != null && LbStrUtil.isNotBlank(error.getMessage())){
            mRootView.showMessage(error.getMessage());
        }else{
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    //保存推送信息
    public void savePushInfo(Map<String, String> params){
        mRootView.showLoading();

        mModel.saveApplyPushInfo(CommTenantUtil.initTenantHeaders(getTenantId2()), BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> updatePushedLinkInfo(params, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> onPushInfoSaved(flag), throwable -> handlePushInfoError(throwable));
    }

    private ObservableSource<Boolean> updatePushedLinkInfo(Map<String, String> params, AL_NormalPojoResult result) throws Exception{
        if(result == null || !result.isSuccess()){
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_savedata)));
        }

        //本地数据更新
        if(params.containsKey("pushedLinkMan")){
            formDetailPojo.setPushedLinkMan(LbStrUtil.toValidStr(params.get("pushedLinkMan")));
        }
        if(params.containsKey("pushedLinkTel")){
            formDetailPojo.setPushedLinkTel(LbStrUtil.toValidStr(params.get("pushedLinkTel")));
        }
        return Observable.just(true);
    }

    private void onPushInfoSaved(Boolean isSaved) throws Exception{
        mRootView.hideLoading();
        mRootView.refreshCheckInfo();
    }

    private void handlePushInfoError(Throwable error) throws Exception{
        mRootView.hideLoading();
        if(error != null && LbStrUtil.isNotBlank(error.getMessage())){
            mRootView.showMessage(error.getMessage());
        }else{
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    //加载部门关系
    public void loadDeptRelation(LbConsumer<List<AL_DeptListPojo>> callBack){
        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.getDeptRelation(AL_UserUtil.getInstance().getDeptId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeptRelationLoaded(callBack, result), throwable -> handleDeptRelationError(throwable));
    }

    private void onDeptRelationLoaded(LbConsumer<List<AL_DeptListPojo>> callBack, AL_NormalPojoResult<List<AL_DeptListPojo>> result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(result != null && result.isSuccess() && result.getData() != null){
            if(callBack != null){
                callBack.onAccept(result.getData());
            }
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void handleDeptRelationError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //更新实际缴款单位
    public void updateActualPaymentUnit(String formNo, String unitType, String unitName){
        if(LbStrUtil.isBlank(formNo)){
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.updateApplyStatus(CommTenantUtil.initTenantHeaders(getTenantId2()), formNo, unitType, unitName)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onActualPaymentUnitUpdated(unitType, unitName, result), throwable -> handleUnitUpdateError(throwable));
    }

    private void onActualPaymentUnitUpdated(String unitType, String unitName, AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(result != null && result.isSuccess()){
            if(formDetailPojo == null){
                return;
            }
            formDetailPojo.setActualPaymentUnitType(unitType);
            formDetailPojo.setActualPaymentUnitName(unitName);

            //刷新页面
            mRootView.refreshPayInfo();
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void handleUnitUpdateError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //更新回款单位
    public void updatePaybackUnit2(String applyId, AL_DictDataPojo pojo){
        if(pojo == null || pojo.getDictKey() <= 0){
            return;
        }

        if(mRootView != null){
            mRootView.showLoading();
        }

        mModel.updatePaybackUnit(CommTenantUtil.initTenantHeaders(getTenantId2()), applyId, pojo.getDictKey()+"")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPaybackUnitUpdated(pojo, result), throwable -> handlePaybackUnitError(throwable));
    }

    private void onPaybackUnitUpdated(AL_DictDataPojo pojo, AL_NormalPojoResult result) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();

        if(result != null && result.isSuccess()){
            if(formDetailPojo == null){
                return;
            }
            formDetailPojo.setChoosePaybackUnitPojo(pojo);

            //重新刷新列表
            mRootView.refreshAmountInfo();
        }else{
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                    result.getMsg(): LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void handlePaybackUnitError(Throwable error) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * Runs the base teardown, then drops the injected objects held by this presenter, which should
     * not be used afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
