/*
 * Presenter for a screen that shows the devices of one check application form and acts on them.
 * loadApplyDetail fetches the form, turns its device entries into device objects in the shared
 * page object's total list, and copies the subset matching the current filter into the show list
 * that the view displays. Search, select-all, assigning devices, terminating the task, stopping
 * one device's check and loading report templates or scene lists each follow the same path: show
 * loading, run an Rx chain bound to the view's lifecycle, then return to the main thread. A
 * private handler then hides loading and reports the result, and it first checks mRootView for
 * null because the view may already be detached.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.contract.ApplyFormApi;
import com.project.bmp_liftNormal.contract.CheckReceiveDetailView;
import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DeviceListPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbDialogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Scoped to the activity, so one instance and one mPagePojo serve the whole detail screen.
 */
@ActivityScope
public class CheckReceiveDetailPresenterLfn extends BasePresenter<ApplyFormApi, CheckReceiveDetailView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Shared page state read and rewritten by the load, filter and select-all paths: it holds the
     * apply info plus the total and shown device lists.
     */
    @Inject
    CheckReceiveDetailPagePojoLfn mPagePojo;

    @Inject
    public CheckReceiveDetailPresenterLfn(ApplyFormApi model, CheckReceiveDetailView rootView) {
        super(model, rootView);
    }

    public boolean isApTask() {
        // With no apply info loaded yet, the task is treated as not AP, so callers can use this
        // before the detail has arrived.
        if (mPagePojo.getApplyInfoPojo() == null) {
            return false;
        }
        return LaCheckUtil.isAp(mPagePojo.getApplyInfoPojo().getCheckType());
    }

    public boolean isApSureOnReceive() {
        // True only when the task is AP and the tenant setting also asks for AP confirmation on
        // receive; handleDetailResult copies the form's report template onto devices only when
        // this is false.
        return isApTask() && AL_TenantUtil.getInstance().isApSureOnTaskReceive();
    }

    private void handleTerminateResult(AL_NormalPojoResult baseResultTask) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        // On success, other screens are told to refresh through the event bus before this screen
        // closes, so the list they show no longer lists the terminated task.
        if(baseResultTask != null && baseResultTask.isSuccess()){
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        // The server's message is preferred; a null result or a blank message falls back to the
        // generic operation-failed string.
        mRootView.showMessage(baseResultTask != null && LbStrUtil.isNotBlank(baseResultTask.getMsg()) ? baseResultTask.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    private void handleTerminateError(Throwable throwable) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
    }

    /**
     * Marks every shown device with a device id as chosen or not; devices hidden by the current
     * filter keep their previous choice. It runs inside selectAllDevices' chain on a background
     * thread.
     */
    private ObservableSource<Boolean> setAllDevicesChoose(Boolean isChoose) throws Exception {
        List<AL_DevicePojo> datas = mPagePojo.getDeviceShowList();
        for (AL_DeviceBasePojo data : datas) {
            if (data == null || data.getDeviceId() == null) continue;
            data.setChoose(isChoose);
        }
        // The emitted value is only a signal that the loop finished; the view reads the changed
        // flags from the show list.
        return Observable.just(true);
    }

    private void onSelectAllSuccess(Boolean success) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.hideDetailLoading();
    }

    private void onSelectAllError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.hideDetailLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
    }

    /**
     * Matches onSelectAllSuccess: both loading indicators are hidden once the filtered list is
     * ready.
     */
    private void onFilterSuccess(Boolean success) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.hideDetailLoading();
    }

    private void onFilterError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.hideDetailLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
    }

    /**
     * Wraps the synchronous filter so searchDevices can chain it; the filter has already run when
     * the single true is emitted.
     */
    private ObservableSource<Boolean> applyFilter(String filterVal) throws Exception {
        filterShowList(filterVal);
        return Observable.just(true);
    }

    /**
     * Rebuilds the total device list from a detail response, then re-applies filterVal to refresh
     * the show list. It is synchronized with filterShowList so the two lists are never rebuilt at
     * the same time. A failed or null response becomes an error and leaves both lists as they
     * were.
     */
    private synchronized ObservableSource<Boolean> handleDetailResult(String filterVal, AL_NormalPojoResult baseResultDetail) throws Exception {
        if (baseResultDetail != null && baseResultDetail.isSuccess()) {
            // Cleared only after success is known, so a failed reload keeps the devices already on
            // screen.
            mPagePojo.getDeviceTotalList().clear();
            if (baseResultDetail.getData() != null && ((ApplyFormDetailBean) baseResultDetail.getData()).getDeviceList() != null) {
                for (AL_DeviceListPojo deviceInfo : ((ApplyFormDetailBean) baseResultDetail.getData()).getDeviceList()) {
                    if (deviceInfo == null) continue;
                    // Requires apply info to be present. A species value that does not parse to a
                    // positive number falls back to 1; for example "0" gives 0, which becomes 1.
                    int deviceSpeciesDb = LbStrUtil.getIntFromStr(mPagePojo.getApplyInfoPojo().getDeviceSpecies());
                    deviceSpeciesDb = deviceSpeciesDb  > 0 ? deviceSpeciesDb : 1;
                    AL_DeviceBasePojo devicePojo = deviceInfo.transformToDevicePojo(deviceSpeciesDb);
                    // Entries whose conversion gives null or some other device subtype are
                    // dropped, because the page lists hold only AL_DevicePojo.
                    if (devicePojo == null || !(devicePojo instanceof AL_DevicePojo)) continue;
                    // For AP tasks that are not confirmed on receive, the form-level report
                    // template and scene are copied onto each device, but only when the form has a
                    // non-blank scene id.
                    if (isApTask() && !isApSureOnReceive() && ((ApplyFormDetailBean) baseResultDetail.getData()).getCheckDocInfo() != null && LbStrUtil.isNotBlank(((ApplyFormDetailBean) baseResultDetail.getData()).getCheckDocInfo().getReportSceneId())) {
                        devicePojo.setReportTemplateId(LbStrUtil.toValidStr(((ApplyFormDetailBean) baseResultDetail.getData()).getCheckDocInfo().getReportTemplateId()));
                        devicePojo.setReportTemplateName(LbStrUtil.toValidStr(((ApplyFormDetailBean) baseResultDetail.getData()).getCheckDocInfo().getReportTemplateName()));
                        devicePojo.setReportSceneId(LbStrUtil.toValidStr(((ApplyFormDetailBean) baseResultDetail.getData()).getCheckDocInfo().getReportSceneId()));
                    }
                    mPagePojo.getDeviceTotalList().add((AL_DevicePojo) devicePojo);
                }
            }
            filterShowList(filterVal);
            return Observable.just(true);
        } else {
            // The server message is used when present; otherwise the generic get-data failure
            // string is used, and onLoadError shows it.
            return Observable.error(new Throwable(baseResultDetail != null && LbStrUtil.isNotBlank(baseResultDetail.getMsg()) ? baseResultDetail.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
    }

    /**
     * The view's detail-loading hook is called after success and after failure alike.
     */
    private void onLoadSuccess(Boolean success) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showDetailLoading();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showDetailLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
    }

    /**
     * An empty or null template list is reported to the user and the callback is not called, so
     * callers receive only non-empty lists.
     */
    private void onTemplateListResult(LbConsumer<List<AL_ReportTemplatePojo>> onTemplateLoadOk, List<AL_ReportTemplatePojo> list) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        if(list == null || list.isEmpty()){
            mRootView.showMessage("未获取到对应的模板数据");
            return;
        }
        if(onTemplateLoadOk != null){
            onTemplateLoadOk.onAccept(list);
        }
    }

    private void onTemplateListError(Throwable throwable) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Same contract as onTemplateListResult: onDicListLoadOk is called only with a non-empty
     * choice list.
     */
    private void onSceneListResult(LbConsumer<List<AL_ChooseListPojo>> onDicListLoadOk, List<AL_ChooseListPojo> list) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        if(list == null || list.isEmpty()){
            mRootView.showMessage("未获取到对应的子系统数据");
            return;
        }
        if(onDicListLoadOk != null){
            onDicListLoadOk.onAccept(list);
        }
    }

    private void onSceneListError(Throwable throwable) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Unlike the other handlers, this one does not return early on a missing view: the success
     * callback still runs, and it receives null as its argument.
     */
    private void handleStopResult(BL_Consumer onStopSuccess, AL_NormalPojoResult baseResult) throws Exception {
        if(mRootView != null)
            mRootView.hideLoading();
        if(baseResult != null && baseResult.isSuccess()){
            if(onStopSuccess != null){
                onStopSuccess.onAccept(null);
            }
        }else{
            if(mRootView != null)
                mRootView.showMessage(baseResult != null && LbStrUtil.isNotBlank(baseResult.getMsg()) ? baseResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * Rebuilds the show list from the total list. A blank filter copies everything. Otherwise
     * devices without an id are skipped, and the two fixed status labels are compared literally:
     * they match on whether a used-user name is present.
     */
    private synchronized void filterShowList(String filterVal) {
        mPagePojo.getDeviceShowList().clear();
        if (LbStrUtil.isBlank(filterVal)) {
            mPagePojo.getDeviceShowList().addAll(mPagePojo.getDeviceTotalList());
        } else {
            for (AL_DevicePojo devicePojo : mPagePojo.getDeviceTotalList()) {
                if (devicePojo == null || devicePojo.getDeviceId() == null)
                    continue;
                // When filterVal equals a status label but the device's used-user state does not
                // fit it, control falls to the substring test below, which matches only if one of
                // the fields contains the label text.
                if (filterVal.equals("已领用") && LbStrUtil.isNotBlank(devicePojo.getUsedUserName())) {
                    mPagePojo.getDeviceShowList().add(devicePojo);
                } else if (filterVal.equals("未领用") && LbStrUtil.isBlank(devicePojo.getUsedUserName())) {
                    mPagePojo.getDeviceShowList().add(devicePojo);
                } else if (LbStrUtil.toValidStr(devicePojo.getDeviceCode()).contains(filterVal) || LbStrUtil.toValidStr(devicePojo.getInCompanyNo()).contains(filterVal) || LbStrUtil.toValidStr(devicePojo.getProductNo()).contains(filterVal) || LbStrUtil.toValidStr(devicePojo.getUsedUserName()).contains(filterVal)) {
                    mPagePojo.getDeviceShowList().add(devicePojo);
                }
            }
        }
    }

    private void handleStopError(Throwable throwable) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
    }

    /**
     * First step of assignDevices. With a null or empty map it passes straight through; otherwise
     * the form update must succeed, or the chain errors and saveDeviceList is never called.
     */
    private ObservableSource<Boolean> submitDeviceMap(Map<String, String> mapParam, Boolean hasExecuted) throws Exception {
        if(mapParam == null || mapParam.isEmpty()){
            return Observable.just(true);
        }else{
            return mModel.submitApplyForm(mapParam).flatMap(result->{
                if(result != null && result.isSuccess()) {
                    return Observable.just(true);
                }else{
                    return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate)));
                }
            });
        }
    }

    /**
     * Second step of assignDevices; its result reaches handleSubmitResult, and hasExecuted is not
     * read.
     */
    private ObservableSource<? extends AL_NormalPojoResult> saveDeviceList(List<String> deviceIds, Boolean hasExecuted) throws Exception {
        return mModel.saveApplyForm(deviceIds);
    }

    private void handleSubmitResult(AL_NormalPojoResult baseResult) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        if(baseResult != null && baseResult.isSuccess()){
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(baseResult != null && LbStrUtil.isNotBlank(baseResult.getMsg()) ? baseResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Called from the input dialog's callback. The non-null map it passes to assignDevices is what
     * keeps a second failure from offering the dialog again.
     */
    private void requestUseCompanyUpdate(List<String> deviceIds, String useCompanyName) {
        if(LbStrUtil.isBlank(useCompanyName)){
            mRootView.showMessage("请先指定使用单位名称");
            return;
        }
        Map<String, String> mapParam = new HashMap<>();
        // The device ids are sent as one merged string in a form field, alongside the entered
        // company name.
        mapParam.put("deviceIds", LbStrUtil.mergeStr(deviceIds));
        mapParam.put("deviceUseCompanyName", useCompanyName);
        assignDevices(deviceIds, mapParam);
    }

    private void showUseCompanyDialog(List<String> deviceIds, Object sureArg) {
        AL_DialogUtil.showInputDialog(mRootView.getBindActivity(), "请录入使用单位名称", (text)->{
            requestUseCompanyUpdate(deviceIds, text);
        });
    }

    /**
     * mapParam is null only on a first plain assignment; the dialog path always passes a map. So
     * the offer to enter a use-company name appears at most once per user action and cannot loop.
     */
    private void handleSubmitError(Map<String, String> mapParam, List<String> deviceIds, Throwable throwable) throws Exception {
        if(mRootView == null) return;
        mRootView.hideLoading();
        String errMsg = BL_NetErrorMsg.convertStatusCode(throwable);
        // No matching device on the supervisory platform: offer to retry with an entered use company name
        if(mapParam == null && mPagePojo.getApplyInfoPojo().isSyncFromSupervisoryPlatformSc() && LbStrUtil.toValidStr(errMsg).contains("请检查对应使用单位设备存在") && LbStrUtil.toValidStr(errMsg).contains("未被领用")){
            LbDialogUtil.showStrSureDialog(mRootView.getBindActivity(), "操作失败,该使用单位设备在监管平台未匹配到数据,可通过以下几个方面排查：\n1、请确认该使用单位设备在监管平台存在且未被领用；\n2、请确认系统中的使用单位名称与监管平台的一致；若不一致,请指定使用单位名称(监管平台)后领用", "指定并领用", (sureArg)->{
                showUseCompanyDialog(deviceIds, sureArg);
            });
        }else{
            mRootView.showMessage(errMsg);
        }
    }

    /**
     * Injected collaborators are dropped after the base teardown; callbacks still arriving later
     * find mRootView null and return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Pass a null mapParam for a plain assignment, or a map to update the use company before
     * saving. Both server calls run in order on a new thread and report on the main thread.
     */
    public void assignDevices(List<String> deviceIds, Map<String, String> mapParam) {
        if(mRootView != null)
            mRootView.showLoading();
        // The chain starts from a constant so that both model calls happen inside flatMap on the
        // background scheduler rather than on the caller's thread.
        Observable.just(true)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap((started)->submitDeviceMap(mapParam, started))
                .flatMap((started)->saveDeviceList(deviceIds, started))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result)->{
                    handleSubmitResult(result);
                }, (throwable)->{
                    handleSubmitError(mapParam, deviceIds, throwable);
                });
    }

    /**
     * mapParam goes to the model as given; on success the screen closes after broadcasting the
     * same refresh event as a submit.
     */
    public void terminateTask(Object mapParam) {
        if(mRootView != null)
            mRootView.showLoading();
        mModel.updateApplyForm(mapParam)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResultTask->{
                    handleTerminateResult(baseResultTask);
                }, throwable -> {
                    handleTerminateError(throwable);
                });
    }

    /**
     * Only the flag update runs on a new thread; the view is updated on the main thread
     * afterwards.
     */
    public void selectAllDevices(boolean isChoose) {
        if (mRootView != null)
            mRootView.showLoading();
        Observable.just(isChoose)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(arg -> {
                    return setAllDevicesChoose(arg);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    onSelectAllSuccess(aBoolean);
                }, throwable -> {
                    onSelectAllError(throwable);
                });
    }

    /**
     * observeOn comes before flatMap, so the filter itself runs on the main thread and the show
     * list is replaced on the same thread that renders it.
     */
    public void searchDevices(String filterVal) {
        if (mRootView != null)
            mRootView.showLoading();
        Observable.just(filterVal)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(filter -> {
                    return applyFilter(filter);
                })
                .subscribe(aBoolean -> {
                    onFilterSuccess(aBoolean);
                }, throwable -> {
                    onFilterError(throwable);
                });
    }

    /**
     * Reads the check doc id from apply info, so apply info must be set first. filterVal is
     * re-applied to the fresh list so an active search survives a reload.
     */
    public void loadApplyDetail(String filterVal) {
        if (mRootView != null)
            mRootView.showLoading();
        // The detail is parsed in flatMap after observeOn, so handleDetailResult and its list
        // rebuild run on the main thread.
        mModel.getApplyFormDetail(mPagePojo.getApplyInfoPojo().getCheckDocId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(baseResultDetail -> {
                    return handleDetailResult(filterVal, baseResultDetail);
                })
                .subscribe(aBoolean -> {
                    onLoadSuccess(aBoolean);
                }, throwable -> {
                    onLoadError(throwable);
                });
    }

    public void loadReportTemplates(Map<String, String> mapParam, LbConsumer<List<AL_ReportTemplatePojo>> onTemplateLoadOk){
        if(mRootView != null)
            mRootView.showLoading();
        mModel.getCheckReportTemplateList(mapParam)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(baseResult -> {
                    if(baseResult != null && baseResult.isSuccess()){
                        // A successful response with null data becomes an empty list, which
                        // onTemplateListResult then reports as no template found.
                        return Observable.just(baseResult.getData() != null ? baseResult.getData() : new ArrayList<AL_ReportTemplatePojo>());
                    }else{
                        return Observable.error(new Throwable(baseResult != null && LbStrUtil.isNotBlank(baseResult.getMsg()) ? baseResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    onTemplateListResult(onTemplateLoadOk, list);
                }, throwable -> {
                    onTemplateListError(throwable);
                });
    }

    /**
     * selCheck selects which scene dictionary to fetch; checkOtherScene is a comma-separated list
     * of codes whose entries start out marked as chosen.
     */
    public void loadSceneList(String selCheck, String checkOtherScene, LbConsumer<List<AL_ChooseListPojo>> onDicListLoadOk){
        if(mRootView != null)
            mRootView.showLoading();
        mModel.getTemplateSceneList(selCheck)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(baseResult -> {
                    if(baseResult != null && baseResult.isSuccess()){
                        List<AL_DictDataPojo> dicDatas = (baseResult.getData() != null) ? baseResult.getData() : new ArrayList<>();
                        // An empty dictionary becomes an error that carries the same text
                        // onSceneListResult shows for an empty list.
                        if(dicDatas.isEmpty()){
                            return Observable.error(new Throwable("未获取到对应的子系统数据"));
                        }
                        List<AL_ChooseListPojo> chooseList = new ArrayList<>();
                        for(AL_DictDataPojo dicDataPojo : dicDatas){
                            if(dicDataPojo == null) continue;
                            // Negative keys are skipped; each remaining entry's code is its key as
                            // text, for example key 3 gives code "3", and the dictionary entry
                            // itself is kept as the payload.
                            if(dicDataPojo.getDictKey() < 0) continue;
                            AL_ChooseListPojo choosePojo = new AL_ChooseListPojo<>("" + dicDataPojo.getDictKey(), LbStrUtil.toValidStr(dicDataPojo.getDictValue()), dicDataPojo);
                            // With checkOtherScene "2,5", the entries whose codes are "2" and "5"
                            // start out chosen and the rest do not.
                            choosePojo.setChoose(LbStrUtil.isInMergeStr(checkOtherScene, ",", choosePojo.getCode()));
                            chooseList.add(choosePojo);
                        }
                        return Observable.just(chooseList);
                    }else{
                        return Observable.error(new Throwable(baseResult != null && LbStrUtil.isNotBlank(baseResult.getMsg()) ? baseResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    onSceneListResult(onDicListLoadOk, list);
                }, throwable -> {
                    onSceneListError(throwable);
                });
    }

    /**
     * The checks run in a fixed order: device id, then reason code, then remark, and only the
     * first missing item is reported. No request is sent unless all three are present.
     */
    public void submitTerminate(ApplyTerminatePojo pojo, BL_Consumer onStopSuccess) {
        if(mRootView == null) return;
        if(pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())){
            mRootView.showMessage("操作失败,关键信息为空");
            return;
        }
        if(LbStrUtil.isBlank(pojo.getReasonCode())){
            mRootView.showMessage("请先选择终止原因");
            return;
        }
        if(LbStrUtil.isBlank(pojo.getReasonRemark())){
            mRootView.showMessage("请先录入原因备注");
            return;
        }
        if(mRootView != null)
            mRootView.showLoading();
        Map<String, String> mapParam = new HashMap<>();
        // A null document id is sent as an empty value rather than being rejected; only the device
        // id, reason and remark are validated above.
        mapParam.put("checkDocId", LbStrUtil.toValidStr(pojo.getCheckDocId()));
        mapParam.put("checkDocDeviceId", LbStrUtil.toValidStr(pojo.getCheckDeviceId()));
        mapParam.put("stopReason", LbStrUtil.toValidStr(pojo.getReasonCode()));
        mapParam.put("stopRemark", LbStrUtil.toValidStr(pojo.getReasonRemark()));
        // The request carries tenant headers built from the apply info's tenant id, so apply info
        // must be loaded before stopping a device.
        mModel.updateApplyFormStatus(CommTenantUtil.initTenantHeaders(mPagePojo.getApplyInfoPojo().getTenantId()), mapParam)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult->{
                    handleStopResult(onStopSuccess, baseResult);
                }, throwable -> {
                    handleStopError(throwable);
                });
    }
}
