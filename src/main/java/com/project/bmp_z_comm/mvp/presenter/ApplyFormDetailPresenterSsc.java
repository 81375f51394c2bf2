/*
 * Presenter for a detail screen of an application form that loads, edits, saves, deletes, audits
 * and opens report files for one form. It keeps every loaded or edited value in the injected
 * ApplyFormDetailPagePojoSsc, which the view shares. Each public action shows a loading state and
 * calls the model on a new thread. Results come back on the main thread, where handlers update
 * that shared page object and the view. Tenant headers and dictionary lookups all resolve their
 * tenant through getTenantId3, so its order of preference decides which tenant every request is
 * sent for. Save, delete and both audit outcomes post the same refresh event on success and then
 * close the screen.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ApplyFormDetailModel2;
import com.project.bmp_z_comm.contract.BusyStateView;
import com.project.bmp_z_comm.network.pojo.ApplyFormDetailBeanSsc;
import com.project.bmp_z_comm.pojo.ApplyFormClientInfoPojoSsc;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;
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
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Activity-scoped, so one instance and one injected page object live for the lifetime of the
 * hosting screen.
 */
@ActivityScope
public class ApplyFormDetailPresenterSsc extends BasePresenter<ApplyFormDetailModel2,BusyStateView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    Application application;
    /**
     * Shared page state: the mapping and result handlers write into it, and saveApplyForm reads
     * from it to build the request body.
     */
    @Inject
    ApplyFormDetailPagePojoSsc detailPagePojo;
    @Inject
    public ApplyFormDetailPresenterSsc(ApplyFormDetailModel2 model,BusyStateView view){
        super(model,view);
    }

    /**
     * Resolves the tenant in three steps, taking the first non-blank value. The chosen tenant is
     * used in group mode, then the client's tenant, then the logged-in user's tenant. For example,
     * outside group mode with a client tenant of "t1", the result is "t1" even if a tenant pojo is
     * set.
     */
    public String getTenantId3(){
        if (isGroupTenantMode()&&detailPagePojo.getTenantPojo()!=null
                &&LbStrUtil.isNotBlank(detailPagePojo.getTenantPojo().getTenantId())){
            return detailPagePojo.getTenantPojo().getTenantId();
        }
        if (detailPagePojo.getClientPojo()!=null
                &&LbStrUtil.isNotBlank(detailPagePojo.getClientPojo().getTenantId())){
            return detailPagePojo.getClientPojo().getTenantId();
        }
        return AL_UserUtil.getInstance().getTenantId();
    }

    /**
     * Looks a dictionary entry up by type and key, scoped to the tenant from getTenantId3. It may
     * return null when nothing matches.
     */
    public AL_DictDataPojo getDictPojo(String dictType,String dictKey){
        return AL_DictDataUtil.getInstance().getDictPojoByKeyWithTenant(dictType,dictKey,getTenantId3());
    }

    /**
     * True only when a view is attached, the view reports busy, and the tenant utility reports a
     * group tenant. Any other case, including a detached view, yields false.
     */
    public boolean isGroupTenantMode(){
        if (mRootView!=null&&mRootView.isBusy()) {
            if (AL_TenantUtil.getInstance().isGroupTenant()) {
                return true;
            }
        }
        return false;
    }

    /**
     * work:获取检测申请单详情
     */
    public void loadApplyFormDetail() {
        if (mRootView!=null) mRootView.showLoading();
        // The request runs on a new thread, and flatMap runs mapDetailResult on that thread before
        // observeOn moves delivery to the main thread. Because of this, the page object is written
        // off the main thread.
        mModel.getApplyFormDetail(detailPagePojo.getFormId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(this::mapDetailResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetailLoaded, this::onDetailLoadError);
    }

    /**
     * Copies a successful detail response into the page object and emits true. A failed response
     * becomes an error carrying the server message, or a generic load-failure string when the
     * message is blank. That error is what onDetailLoadError shows.
     */
    private ObservableSource<Boolean> mapDetailResult(AL_NormalPojoResult<ApplyFormDetailBeanSsc> result) throws Exception {
        if (result!=null&&result.isSuccess()&&result.getData()!=null){
            detailPagePojo.setBusinessScope(LbStrUtil.getIntFromStr(result.getData().getDeviceSpecies()));
            detailPagePojo.setFormNo(LbStrUtil.toValidStr(result.getData().getCheckNo()));
            // The client pojo may not exist yet, and it must be created before the setters below
            // write into it.
            if (detailPagePojo.getClientPojo()==null){
                detailPagePojo.setClientPojo(new ApplyFormClientInfoPojoSsc());
            }
            detailPagePojo.getClientPojo().setProjectName(LbStrUtil.toValidStr(result.getData().getProjectName()));
            detailPagePojo.getClientPojo().setPropertyLinkName(LbStrUtil.toValidStr(result.getData().getPropertyLinkName()));
            detailPagePojo.getClientPojo().setPropertyLinkTel(LbStrUtil.toValidStr(result.getData().getPropertyLinkTel()));
            detailPagePojo.getClientPojo().setProvinceCode(LbStrUtil.toValidStr(result.getData().getProvinceCode()));
            detailPagePojo.getClientPojo().setCityCode(LbStrUtil.toValidStr(result.getData().getCityCode()));
            detailPagePojo.getClientPojo().setAreaCode(LbStrUtil.toValidStr(result.getData().getAreaCode()));
            // The client tenant is set before the dictionary lookup further down, so getDictPojo
            // already resolves against the form's own tenant, unless group mode chose one.
            detailPagePojo.getClientPojo().setTenantId(LbStrUtil.toValidStr(result.getData().getTenantId()));
            // Only a check type that parses to a positive integer is applied, so a blank or zero
            // value leaves the current check nature untouched.
            if (LbStrUtil.getIntFromStr(result.getData().getCheckType())>0){
                AL_DictDataPojo dictPojo=getDictPojo("check_type",result.getData().getCheckType());
                // When the dictionary has no usable entry, the existing check-nature pojo keeps
                // its other fields and only takes the raw key.
                if (dictPojo!=null&&dictPojo.getDictKey() > 0){
                    detailPagePojo.setChooseCheckNaturePojo(dictPojo);
                }else {
                    detailPagePojo.getChooseCheckNaturePojo().setDictKey(LbStrUtil.getIntFromStr(result.getData().getCheckType()));
                }
            }
            detailPagePojo.setStartTime(LbStrUtil.toValidStr(result.getData().getSpotStartTime()));
            detailPagePojo.setEndTime(LbStrUtil.toValidStr(result.getData().getSpotEndTime()));

            // A null count keeps whatever inspect-count object the page already holds.
            if (result.getData().getDeviceCheckCount()!=null){//检测抽样设备数量
                detailPagePojo.setInspectCountPojo(result.getData().getDeviceCheckCount());
            }

            // The list is cleared even when the response has no devices, so a reload never leaves
            // stale rows from a previous load.
            detailPagePojo.getDeviceInfoList().clear();
            if (result.getData().getDeviceInfo()!=null){
                detailPagePojo.getDeviceInfoList().addAll(result.getData().getDeviceInfo());
            }

            return Observable.just(true);
        }else if (result!=null&&LbStrUtil.isNotBlank(result.getMsg())){
            return Observable.error(new Throwable(result.getMsg()));
        }else{
            return Observable.error(new Throwable(LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
    }

    /**
     * Hides loading on every call. A true flag hides the busy state, and a false flag shows the
     * generic load-failure text.
     */
    private void onDetailLoaded(Boolean flag) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (flag){
            mRootView.hideBusy();
        }else{
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    /**
     * Turns the throwable into a display message through BL_NetErrorMsg, which also covers the
     * errors built from server messages in mapDetailResult.
     */
    private void onDetailLoadError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    public void loadDeptList(){
        if (mRootView!=null) mRootView.showLoading();
        // Fetches the department relation for the logged-in user's department, using the same
        // thread and lifecycle arrangement as the detail load.
        mModel.getDeptRelation(AL_UserUtil.getInstance().getDeptId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(this::mapDeptListResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeptLoaded, this::onDeptLoadError);
    }

    /**
     * The raw result type is cast to Collection, so whatever data the server returns replaces the
     * department list wholesale.
     */
    private ObservableSource<Boolean> mapDeptListResult(AL_NormalPojoResult result) throws Exception {
        if (result!=null&&result.isSuccess()&&result.getData()!=null){
            detailPagePojo.getDeptList().clear();
            detailPagePojo.getDeptList().addAll((Collection) result.getData());
            return Observable.just(true);
        }else if (result!=null&&LbStrUtil.isNotBlank(result.getMsg())){
            return Observable.error(new Throwable(result.getMsg()));
        }else{
            return Observable.error(new Throwable(LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
    }

    /**
     * On success this resets the busy state, unlike the detail load, which hides it.
     */
    private void onDeptLoaded(Boolean flag) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (flag){
            mRootView.resetBusy();
        }else{
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void onDeptLoadError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * work:下载查看报告
     * @param fileName 本地文件名称
     */
    public void loadReportList(final String fileName){
        if (mRootView!=null) mRootView.showLoading();
        // Lists device records for the form with tenant headers, then builds report ids from them
        // in onReportListLoaded.
        mModel.getDeviceBaseList(CommTenantUtil.initTenantHeaders(getTenantId3()),detailPagePojo.getFormId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReportListLoaded(fileName,result), this::onReportListError);
    }

    /**
     * Collects report ids, skipping null entries, blank ids and reports whose result equals "2",
     * and joins them with commas. For example, reports A (result 1), B (result 2) and C (result 1)
     * give "A,C," and then "A,C". If none remain, it shows the not-found text instead of
     * downloading.
     */
    private void onReportListLoaded(String fileName, AL_NormalPojoResult<List<AL_DeviceBasePojo>> result) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (result!=null&&result.isSuccess()){
            if (result.getData()!=null&&!result.getData().isEmpty()){//应该下载查看合格的报告,或者是多份合格报告
                StringBuilder reportIds= new StringBuilder();
                for (int i=0;i<result.getData().size();i++){
                    AL_DeviceBasePojo reportPojo=result.getData().get(i);
                    if (reportPojo!=null&&!LbStrUtil.isBlank(reportPojo.getReportId())){
                        if (!"2".equals(reportPojo.getReportResult())) {//报告不合格的，暂不查看
                            reportIds.append(reportPojo.getReportId()).append(",");
                        }
                    }
                }
                String ids="";
                // Strips the trailing comma left by the loop. An empty builder leaves ids as "",
                // which the check below reports as not found.
                if (LbStrUtil.isNotBlank(reportIds.toString())&&reportIds.toString().endsWith(",")){//去掉最后一个默认的，
                    ids=reportIds.substring(0,reportIds.lastIndexOf(","));
                }
                if (LbStrUtil.isBlank(ids)){
                    mRootView.showMessage("暂未找到对应的报告数据");
                    return;
                }
                // The local file name is derived from the form id and the caller's name. Bus type
                // "3" is the report type handled in goToViewFile.
                downloadAndOpenFile(CommFileUtil.getCpApFileName(detailPagePojo.getFormId(), LbStrUtil.toValidStr(fileName)),ids,"3");
            }else {
                mRootView.showMessage("暂未找到对应的报告数据");
            }
        }else{
            mRootView.showMessage(result!=null&&LbStrUtil.isNotBlank(result.getMsg())?result.getMsg():LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void onReportListError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * work:删除设备信息
     * @param position 移除位置
     * @param devicePojo 被移除设备
     */
    public void removeDevice(int position, ApplyFormDeviceInfoPojoSsc devicePojo){
        // A device with a positive check-spot id exists on the server and is deleted remotely
        // first. Any other device is only in the local list and is dropped at once.
        if (devicePojo==null) return;
        if (devicePojo.getCheckSpotId()!=null&&devicePojo.getCheckSpotId()>0){
            if (mRootView!=null) mRootView.showLoading();
            mModel.removeDeviceInfo(CommTenantUtil.initTenantHeaders(getTenantId3()),""+devicePojo.getCheckSpotId())
                    .subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onDeviceRemoved(position,result), this::onRemoveDeviceError);
        }else {
            // Removing by position relies on the caller's position still matching the list index
            // at this moment.
            detailPagePojo.getDeviceInfoList().remove(position);
            mRootView.hideBusy();
        }
    }

    /**
     * The position is captured when the request starts, and the row is removed only after the
     * server confirms the deletion. A failure leaves the list unchanged and shows the server
     * message or the generic save-failure text.
     */
    private void onDeviceRemoved(int position, AL_NormalPojoResult result) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (result!=null&&result.isSuccess()){
            detailPagePojo.getDeviceInfoList().remove(position);
            mRootView.hideBusy();
            // Posts the refresh event so other screens listing application forms can reload after
            // the device change.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
        }else {
            if (result!=null&&LbStrUtil.isNotBlank(result.getMsg())){
                mRootView.showMessage(result.getMsg());
            }else {
                mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
        }
    }

    private void onRemoveDeviceError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (e!=null&&LbStrUtil.isNotBlank(e.getMessage())){
            mRootView.showMessage(e.getMessage());
        }else {
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * work:保存申请单
     */
    public void saveApplyForm(boolean isSubmit){
        // Builds the JSON body field by field from the page object. Optional ids are put only when
        // present, so a new form is sent without checkDocId or checkNo.
        Map<String,Object> paramMap=new HashMap<>();
        if (LbStrUtil.isNotBlank(detailPagePojo.getFormId())){//已经生成编号，则传递，否则不传
            paramMap.put("checkDocId",detailPagePojo.getFormId());
        }
        if (LbStrUtil.isNotBlank(detailPagePojo.getFormNo())){//已经生成编号，则传递，否则不传
            paramMap.put("checkNo",detailPagePojo.getFormNo());
        }
        // A negative business scope falls back to the literal "2". Otherwise the scope is sent as
        // a string, so 0 becomes "0".
        paramMap.put("deviceSpecies",detailPagePojo.getBusinessScope()>=0?(""+detailPagePojo.getBusinessScope()):"2");
        // The department id is sent only when market audit sites are disabled and a department
        // with a non-blank id has been chosen.
        if (!AL_TenantUtil.getInstance().isEnabledMarketAuditSites()){
            //保存机构信息，否则不传
            if (detailPagePojo.getChooseDeptPojo()!=null&&LbStrUtil.isNotBlank(detailPagePojo.getChooseDeptPojo().getId()))
                paramMap.put("jxDeptId",detailPagePojo.getChooseDeptPojo().getId());
        }
        // The inspection id and the needed material ids travel together. Both are sent only when
        // an accept-form inspection id exists.
        if (detailPagePojo.getAcceptFormInfoPojo()!=null&&LbStrUtil.isNotBlank(detailPagePojo.getAcceptFormInfoPojo().getInspectionId())) {
            paramMap.put("inspectionId", detailPagePojo.getAcceptFormInfoPojo().getInspectionId());
            paramMap.put("inspectionInfoType", detailPagePojo.getUserMaterialNeedIds());
        }
        // From here on the client pojo and the check-nature pojo are read without null checks, so
        // they are expected to be present. For a new form, no detail load will have created the
        // client pojo.
        paramMap.put("tenantId", CommTenantUtil.initTenantId(getTenantId3()));
        paramMap.put("projectName",detailPagePojo.getClientPojo().getProjectName());
        paramMap.put("propertyLinkName",detailPagePojo.getClientPojo().getPropertyLinkName());
        paramMap.put("propertyLinkTel",detailPagePojo.getClientPojo().getPropertyLinkTel());
        paramMap.put("provinceCode",detailPagePojo.getClientPojo().getProvinceCode());
        paramMap.put("cityCode",detailPagePojo.getClientPojo().getCityCode());
        paramMap.put("areaCode",detailPagePojo.getClientPojo().getAreaCode());
        paramMap.put("reportRepairNum",""+detailPagePojo.getDeviceCheckNum());
        paramMap.put("checkType",""+detailPagePojo.getChooseCheckNaturePojo().getDictKey());
        // Start and end times are reformatted to the pattern yyyy-MM-dd HH:mm:ss before sending.
        paramMap.put("spotStartTime", BL_DateUtil.formatDateTime(detailPagePojo.getStartTime(),"yyyy-MM-dd HH:mm:ss"));
        paramMap.put("spotEndTime",BL_DateUtil.formatDateTime(detailPagePojo.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
        paramMap.put("checkDocAccept",detailPagePojo.getDeviceInfoList());

        if (mRootView!=null) mRootView.showLoading();
        // The same body goes to the model for both save and submit. The isSubmit flag is passed
        // through for the model to choose between them.
        mModel.saveApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId3()),BL_NetUtil.mapToJsonBody(paramMap),isSubmit)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveResult,this::onSaveError);
    }

    /**
     * Success requires non-null data. For a form that had no id yet, the returned data's string
     * form becomes the form id before the screen closes.
     */
    private void onSaveResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (result!=null&&result.isSuccess()&&result.getData()!=null){
            if (LbStrUtil.isBlank(detailPagePojo.getFormId())) detailPagePojo.setFormId(result.getData().toString());
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
            // Posts the refresh event first, then closes the screen and plays the back animation
            // on the bound activity.
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }else {
            if (result!=null&&LbStrUtil.isNotBlank(result.getMsg())){
                mRootView.showMessage(result.getMsg());
            }else {
                mRootView.showMessage(R.string.bl_error_savedata);
            }
        }
    }

    private void onSaveError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * work:删除申请单
     */
    public void deleteApplyForm(){
        if (mRootView!=null) mRootView.showLoading();
        // The form id is normalised with toValidStr, so a form that was never saved sends that
        // normalised value rather than null.
        mModel.deleteApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId3()), LbStrUtil.toValidStr(detailPagePojo.getFormId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::onDeleteResult,this::onDeleteError);

    }

    /**
     * Follows the save handler's pattern: non-null success data posts a refresh and closes the
     * screen, and anything else shows the server message or the save-failure text.
     */
    private void onDeleteResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (result!=null&&result.isSuccess()&&result.getData()!=null){
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }else {
            if (result!=null&&LbStrUtil.isNotBlank(result.getMsg())){
                mRootView.showMessage(result.getMsg());
            }else {
                mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
        }
    }

    private void onDeleteError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * work:下载并查看文件
     * @param fileName 文件名称
     * @param ids 实体Id
     * @param busType 业务类型，3-报告
     */
    public void downloadAndOpenFile(String fileName,String ids, String busType){
        // The third argument of the download URL is "1" for a bus type that CommGybUtil marks as
        // its own kind and "0" otherwise. The same check sets both boolean flags of openFile.
        String downUrl= LaConfig.getDownUrl(ids,busType,CommGybUtil.isBusTypeGyb(busType)?"1":"0");
        if (mRootView!=null) mRootView.showLoading();
        // The open callback goes to goToViewFile with the same bus type and ids, so the viewer
        // receives the ids that were downloaded.
        CommFileUtil.openFile(getTenantId3(),downUrl, AL_FileUtil.getDownPublicFile(fileName,false), CommGybUtil.isBusTypeGyb(busType),CommGybUtil.isBusTypeGyb(busType),
                file -> goToViewFile(busType,ids,file),this::onOpenFileError);
    }

    private void onOpenFileError(Throwable e){
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Chooses the extras for the viewer by bus type. The CommGybUtil type is tested first, then
     * "3" for reports, and any other type opens the file with no extras.
     */
    private void goToViewFile(String busType,String ids,LaFilePojo file){
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (CommGybUtil.isBusTypeGyb(busType)){//查看检测台账
            Intent intent=new Intent();
            intent.putExtra("bl_is_print",true);
            intent.putExtra("checkLogId", LbStrUtil.toValidStr(ids));
            intent.putExtra("busIds", LbStrUtil.toValidStr(ids));
            intent.putExtra("busType", LbStrUtil.toValidStr(busType));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(),file,intent);
        }else if (busType.equals("3")){//查看报告
            Intent intent=new Intent();
            // Sharing is offered only when the tenant does not forbid report sharing.
            intent.putExtra("bl_is_share",!AL_TenantUtil.isReportShareForbid());
            intent.putExtra("reportIds", LbStrUtil.toValidStr(ids));
            intent.putExtra("busIds", LbStrUtil.toValidStr(ids));
            intent.putExtra("busType", LbStrUtil.toValidStr(busType));
            CommFileUtil.goToViewFile(mRootView.getBindActivity(),file,intent);
        }else {
            CommFileUtil.goToViewFile(mRootView.getBindActivity(),file);
        }
    }

    /**
     * work:审核通过申请单
     */
    public void auditPass(Map<String,Object> paramMap){
        // A null parameter map is replaced with an empty one so an empty JSON body is still sent.
        if (paramMap==null) paramMap=new HashMap<>();
        if (mRootView!=null) mRootView.showLoading();
        mModel.auditPassApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId3()),BL_NetUtil.mapToJsonBody(paramMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::onAuditPassResult,this::onAuditPassError);
    }

    /**
     * Shares the close-on-success pattern of the save and delete handlers: a refresh event, then
     * the screen closes with the back animation.
     */
    private void onAuditPassResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (result!=null&&result.isSuccess()&&result.getData()!=null){
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }else {
            if (result!=null&&LbStrUtil.isNotBlank(result.getMsg())){
                mRootView.showMessage(result.getMsg());
            }else {
                mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
        }
    }

    private void onAuditPassError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * work:退回资料
     */
    public void auditReject(Map<String,Object> paramMap){
        // Rejecting is the counterpart of auditPass: the same null-map default, tenant headers and
        // thread handling, with a different model call.
        if (paramMap==null) paramMap=new HashMap<>();
        if (mRootView!=null) mRootView.showLoading();
        mModel.auditRejectApplyFormData(CommTenantUtil.initTenantHeaders(getTenantId3()),BL_NetUtil.mapToJsonBody(paramMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::onAuditRejectResult,this::onAuditRejectError);
    }

    /**
     * A successful rejection refreshes form lists and closes the screen, and a failure keeps the
     * screen open and shows the message.
     */
    private void onAuditRejectResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        if (result!=null&&result.isSuccess()&&result.getData()!=null){
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_FORM_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }else {
            if (result!=null&&LbStrUtil.isNotBlank(result.getMsg())){
                mRootView.showMessage(result.getMsg());
            }else {
                mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
        }
    }

    private void onAuditRejectError(Throwable e) throws Exception {
        if (mRootView==null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Lets the base presenter tear down first, then clears the injected references held by this
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler=null;
        this.appManager=null;
        this.imageLoader=null;
        this.application=null;
    }
}
