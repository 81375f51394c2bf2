/*
 * Loads and acts on the device page reached by scanning a QR code. It resolves the QR code to a
 * device, fills the shared QrcodeDeviceInfoPagePojo with the device, its document device, a check
 * plan and a report list, and lets the view prepare, start and save inspection work.
 * queryQrcodeDevice is the entry point: its result handler writes the device id and code into
 * pagePojo and then fans out to the other query methods, which read those values. Each network
 * call runs on a new thread, is bound to the view lifecycle, and hands its result to a private
 * handler that either updates pagePojo or calls back to the view on the main thread.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_a_top.R;
import com.project.bmp_business.contract.CheckModel;
import com.project.bmp_business.contract.SelectView;
import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckStartInfo;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_QrcodeUuidBindPojo;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;

@ActivityScope
public class QrcodeDeviceInfoPresenter extends BasePresenter<CheckModel, SelectView>
{

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public QrcodeDeviceInfoPresenter(CheckModel model, SelectView view) {
        super(model, view);
    }

    @Inject
    RxErrorHandler errorHandler;
    /**
     * State shared between the query handlers and the view. Handlers write device, plan,
     * document-device and report data into it, and refreshDeviceInfoPage runs after the queries so
     * the view can read it.
     */
    @Inject
    QrcodeDeviceInfoPagePojo pagePojo;

    //region query
    public Observable<Boolean> queryCheckTaskIng() {//执行中的检验任务
        // With no device or a blank device code, the method returns false at once without a
        // network call, so callers get a completed false stream rather than an error.
        boolean devValid = pagePojo.getDevicePojo() != null;
        if (devValid) {
            devValid = LbStrUtil.isNotBlank(pagePojo.getDevicePojo().getDeviceCode());
        }
        if (!devValid) {
            return Observable.just(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("deviceCode", pagePojo.getDevicePojo().getDeviceCode());
        // handleCheckingPlanResult makes the first in-progress record pagePojo's check plan. An
        // empty list yields false and leaves the current plan as it was.
        return mModel.getCheckTaskListDataFirstCheckIng(map)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleCheckingPlanResult(result));
    }

    public Observable<Boolean> queryCheckTaskWait() {//待开始执行检验的任务
        boolean devValid = pagePojo.getDevicePojo() != null;
        if (devValid) {
            devValid = LbStrUtil.isNotBlank(pagePojo.getDevicePojo().getDeviceCode());
        }
        if (!devValid) {
            return Observable.just(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("deviceCode", pagePojo.getDevicePojo().getDeviceCode());
        // Used both by the QR fan-out and by handleSaveResult after a save. The first waiting
        // record becomes pagePojo's check plan.
        return mModel.getCheckTaskListDataFirstCheckWait(map)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleCheckWaitingResult(result));
    }

    public Observable<Boolean> queryCheckDocDevice() {
        // devId stays empty unless the device id is set and positive. For example, 42 gives "42",
        // while null, 0 or -1 leave it blank and the method returns false.
        String devId = "";
        if (pagePojo.getDevicePojo() != null) {
            if (pagePojo.getDevicePojo().getDeviceId() != null && pagePojo.getDevicePojo().getDeviceId() > 0) {
                devId = "" + pagePojo.getDevicePojo().getDeviceId();
            }
        }

        if (LbStrUtil.isBlank(devId)) {
            return Observable.just(false);
        }
        // On success the first returned entry becomes pagePojo's document device. Any other
        // outcome sets it to null, so a stale value is not kept.
        return mModel.getCheckDocDeviceByDeviceId(devId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleCheckDocDeviceResult(result));
    }

    public Observable<Boolean> queryDeviceInfo() {
        String devId = "";
        if (pagePojo.getDevicePojo() != null) {
            if (pagePojo.getDevicePojo().getDeviceId() != null && pagePojo.getDevicePojo().getDeviceId() > 0) {
                devId = "" + pagePojo.getDevicePojo().getDeviceId();
            }
        }
        if (LbStrUtil.isBlank(devId)) {
            return Observable.just(false);
        }
        // On success this replaces pagePojo's whole device object with the server's, not just
        // single fields of the old one.
        return mModel.getDeviceInfoById(devId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleDeviceResult(result));
    }

    /**
     * Shows loading, resolves the QR uuid to a device and ends in onSaveSuccess or onSaveError.
     * toValidStr turns a null uuid into a valid string before the request.
     */
    public void queryQrcodeDevice() {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.getQrcodeDeviceId(LbStrUtil.toValidStr(pagePojo.getQrcodeUuid()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleQrcodeDeviceResult(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onSaveSuccess(s), throwable -> onSaveError(throwable));
    }

    public Observable<Boolean> queryReportList() {
        boolean devValid = pagePojo.getDevicePojo() != null;
        if (devValid) {
            devValid = LbStrUtil.isNotBlank(pagePojo.getDevicePojo().getDeviceCode());
        }
        if (!devValid) {
            return Observable.just(false);
        }
        // The report list is keyed by device code. On success it replaces pagePojo's report list;
        // otherwise the old list is left as it was.
        return mModel.getCheckReportList(pagePojo.getDevicePojo().getDeviceCode())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleReportListResult(result));
    }
    //endregion query

    //region check
    public void prepareCheck(CheckStartInfo checkInfo, LbConsumer<AL_CheckPlanPojo> callback) {
        // Invalid input still calls the callback, with null, so the caller learns no plan is
        // available. Loading is hidden in case it was shown earlier.
        if (checkInfo == null || !checkInfo.isValid()) {
            if (mRootView != null) {
                mRootView.hideLoading();
            }
            if (callback != null) {
                callback.onAccept(null);
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        // There are two independent steps: locking the current checker and uploading the device
        // location to the plan draft. Both the success and the error path hand the same plan to
        // the callback, so neither step can block the check.
        List<Observable<Boolean>> obList = new ArrayList<>();
        obList.add(checkLockStatus(checkInfo.getCheckPlan()));
        obList.add(uploadLocationIfNeeded(checkInfo.getCheckPlanIdStr()));

        BL_NetUtil.zipRequestList(obList)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onPrepareSuccess(callback, checkInfo, b),
                        e -> onPrepareError(callback, checkInfo, e));
    }

    /**
     * With no plan or a non-positive plan id there is nothing to lock, and the step counts as
     * done.
     */
    private Observable<Boolean> checkLockStatus(AL_CheckPlanPojo planPojo) {
        if (planPojo == null || planPojo.getCheckPlanId() <= 0) {
            return Observable.just(true);
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Any value from the lock update is mapped to true. The reasons handleLockResult gives for
        // not locking arrive as errors instead.
        return mModel.getCheckerListConfirmed("" + planPojo.getCheckPlanId(), new HashMap<String, String>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleLockResult(planPojo, result))
                .map(r -> true);
    }

    /**
     * Location is sent only when the plan id is non-blank.
     */
    private Observable<Boolean> uploadLocationIfNeeded(String checkPlanId) {
        if (LbStrUtil.isBlank(checkPlanId)) {
            return Observable.just(true);
        }

        // Starting from just(true) on a new thread moves the blocking getLocationSync call inside
        // uploadLocation off the caller's thread.
        return Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(b -> uploadLocation(checkPlanId, b));
    }

    /**
     * Three rules must all pass: the confirmed checker list must load, CheckUtil.isLockMust must
     * accept the plan, and the current person must have a non-blank planOtherBy. Each failing rule
     * ends the step with an error carrying a message. Only when all pass is the lock status set to
     * "1" for that person.
     */
    private ObservableSource handleLockResult(AL_CheckPlanPojo planPojo, AL_NormalPojoResult result) throws Exception {
        if (result == null || !result.isSuccess() || result.getData() == null) {
            return LbRxUtil.errOb("获取检验员信息失败");
        }

        // Stores the loaded checkers on the plan itself, so isLockMust and getPersonCur read them
        // and the plan later passed to the prepare callback carries them.
        planPojo.setPlanOtherByList((List) result.getData());
        if (!CheckUtil.isLockMust(planPojo)) {
            return LbRxUtil.errOb("不需要锁定");
        }

        AL_CheckPersonPojo curChecker = CheckUtil.getPersonCur(planPojo);
        if (curChecker == null || LbStrUtil.isBlank(curChecker.getPlanOtherBy())) {
            return LbRxUtil.errOb("当前锁定人信息异常");
        }

        return mModel.updateLockStatus(LbStrUtil.toValidStr(curChecker.getPlanOtherBy()), "1");
    }

    /**
     * A failed or invalid location fix is not an error. The step returns true without saving, so
     * prepareCheck goes on. lockSuccess is not read.
     */
    private ObservableSource uploadLocation(String checkPlanId, Boolean lockSuccess) throws Exception {
        LbResultPojo<AL_LocationPojo> locationPojoLbResultPojo = LaLocationUtilBd.getLocationSync();
        if (locationPojoLbResultPojo == null || !locationPojoLbResultPojo.isSuccess()) {
            return Observable.just(true);
        }
        AL_LocationPojo locationPojo = locationPojoLbResultPojo.getData();
        if (locationPojo == null || !locationPojo.isValid()) {
            return Observable.just(true);
        }
        // The draft carries only the plan id, longitude, latitude and address. The coordinates are
        // turned into text by string concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("checkPlanId", LbStrUtil.toValidStr(checkPlanId));
        map.put("longitude", "" + locationPojo.getLongitude());
        map.put("latitude", "" + locationPojo.getLatitude());
        map.put("chineseAddress", LbStrUtil.toValidStr(locationPojo.getAddressStr()));
        return mModel.saveCheckPlanDraft(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(r -> true);
    }

    /**
     * Unlike prepareCheck, a missing callback counts as invalid input here: a message is shown and
     * nothing starts.
     */
    public void startCheck(CheckStartInfo checkStartInfo, LbConsumer<CheckStartInfo> callback) {
        if (callback == null || checkStartInfo == null || !checkStartInfo.isValid()) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,检验信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Two requests run in order. saveCheckPlan stores the start parameters from CheckUtil, and
        // only if it succeeds does startCheckRequest update the check status. A failed save
        // becomes an error that reaches handleStartCheckError.
        mModel.saveCheckPlan(CheckUtil.initTaskStartCheckerParams(checkStartInfo))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> startCheckRequest(checkStartInfo, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleStartCheckResult(checkStartInfo, callback, result),
                        throwable -> handleStartCheckError(throwable));

    }
    //endregion check

    @Override
    public void onDestroy() {
        // Injected helpers are dropped after the base cleanup; pagePojo is not cleared here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    //region appendix
    public void submitAppendixes3(String busId, Collection<String> files, LbConsumer callback) {
        // Posts the file collection as one JSON body under the business id. A blank id or an empty
        // or null collection shows a message and sends nothing. On success the callback receives
        // null.
        if (LbStrUtil.isBlank(busId)) {
            if (mRootView != null) {
                mRootView.showMessage("提交附录信息失败,ID信息为空");
            }
            return;
        }

        if (files == null || files.isEmpty()) {
            if (mRootView != null) {
                mRootView.showMessage("提交附录信息失败,附录信息为空");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.submitAppendixes(busId, BL_NetUtil.objToJsonBody(files))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleAppendixResult(callback, result),
                        throwable -> handleAppendixError(throwable));
    }

    public void downloadReport(final String tenantId, final String fileName, String busId, final String busId2,
                               final String checkLogId, final String isAllowCopy) {
        // busId is the file business id used to find the report, with bus type "3". busId2 becomes
        // the "templateId" extra when the file is opened.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Builds the file descriptor for the tenant, resets its network info and points its local
        // path at a public download file named fileName.
        LaFilePojo filePojo = new LaFilePojo(1003).setTenantId(tenantId);
        filePojo.setFileBusId(busId).setFileBusType("3");
        filePojo.resetNetInfo();
        filePojo.resetLocalInfo(AL_FileUtil.getDownPublicFile(mRootView.getBindActivity(), fileName, false));
        // After a successful download, openViewFile receives the downloaded file. Failures go to
        // onDownloadError, which hides loading and shows the error.
        CommFileUtil.downViewReportFile(fileName, false, false,
                filePojo,
                fr -> openViewFile(busId2, checkLogId, isAllowCopy, busId, "3", fr),
                throwable -> onDownloadError(throwable));
    }

    /**
     * Parameter order differs from the call site: busId here receives downloadReport's busId2, and
     * busIds receives its busId.
     */
    private void openViewFile(String busId, final String checkLogId, final String isAllowCopy,
                              final String busIds, final String busType, LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        // If mRootView is gone by the time the download finishes, the file is not opened.
        Intent intent = new Intent();
        intent.putExtra("templateId", busId);
        intent.putExtra("checkLogId", checkLogId);
        intent.putExtra("isAllowCopy", isAllowCopy);
        intent.putExtra("busIds", LbStrUtil.toValidStr(busIds));
        intent.putExtra("busType", LbStrUtil.toValidStr(busType));
        CommFileUtil.goToViewFile(mRootView.getBindActivity(), filePojo, intent);
    }
    //endregion appendix

    public void saveData(Object pojo) {
        // Posts the check data. If the save succeeds, handleSaveResult re-queries the waiting task
        // so the view can start checking with a fresh plan.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.postCheckData(pojo)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(result -> handleSaveResult(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onSaveDataResult(s), throwable -> handleSaveError(throwable));
    }

    public void fetchCheckerList(final CheckStartInfo checkStartInfo, final LbConsumer<List<CheckerPojo>> callback) {
        // Invalid start info returns silently: no loading and no callback.
        if (checkStartInfo == null || !checkStartInfo.isValid()) {
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.getCheckerListAssigned(checkStartInfo.getCheckPlanIdStr(), new HashMap<String, String>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(r -> {
                    // A null response or null data becomes an empty list, so the success handler
                    // always gets a non-null list.
                    if (r != null && r.getData() != null) {
                        return r.getData();
                    }
                    return new ArrayList<AL_CheckPersonListPojo>();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> handleCheckerListResult(callback, checkStartInfo, list),
                        throwable -> handleCheckerListError(callback, checkStartInfo, throwable));

    }

    public void fetchPreCheckInfo(final String planId, final LbConsumer<PreCheckInfoBean> callback) {
        // A blank plan id only shows a message and sends nothing.
        if (LbStrUtil.isBlank(planId)) {
            if (mRootView != null) {
                mRootView.showMessage("检验准备失败,ID信息为空");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Calls saveCheckRecord with the plan id and two empty maps. handlePreCheckInfoResult then
        // passes the data on to the callback as a PreCheckInfoBean.
        mModel.saveCheckRecord(planId, new HashMap<String, String>(), new HashMap<String, String>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handlePreCheckInfoResult(callback, result),
                        throwable -> handlePreCheckError(throwable));
    }

    /**
     * backResult comes from handleSaveResult. It is true only when the save succeeded and the
     * waiting-task query then found a plan. It is false, for example, when no waiting plan exists
     * or the device code is blank, and then the save-failed string is shown.
     */
    private void onSaveDataResult(Boolean backResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (backResult) {
            mRootView.startCheck();
        } else {
            mRootView.showMessage(LbStrUtil.getResStr(com.project.bmp_business.R.string.bl_error_savedata));
        }
    }

    /**
     * Called when the QR fan-out completes, whatever Boolean it carries, so the view always
     * re-reads pagePojo.
     */
    private void onSaveSuccess(Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        mRootView.refreshDeviceInfoPage();
    }

    private void onSaveError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        // refreshDeviceInfoPage runs after the message even on error, so the page reflects whatever
        // partial data pagePojo holds.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
        mRootView.refreshDeviceInfoPage();
    }

    /**
     * checkStartInfo is non-null here because prepareCheck returns early on invalid input.
     */
    private void onPrepareSuccess(final LbConsumer<AL_CheckPlanPojo> callback, CheckStartInfo checkStartInfo, Boolean result) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (callback != null) {
            callback.onAccept(checkStartInfo.getCheckPlan());
        }
    }

    /**
     * Mirrors onPrepareSuccess and passes the same plan, so a failed lock or location step still
     * lets the caller continue.
     */
    private void onPrepareError(final LbConsumer<AL_CheckPlanPojo> callback, CheckStartInfo checkStartInfo, Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (callback != null) {
            callback.onAccept(checkStartInfo.getCheckPlan());
        }
    }

    private void onDownloadError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void handleAppendixError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void handleAppendixResult(final LbConsumer callback, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        // A null result or a blank server message falls back to a fixed failure text.
        if (result != null && result.isSuccess()) {
            if (callback != null) {
                callback.onAccept(null);
            }
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "提交附录信息失败");
        }
    }

    private void handleSaveError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * The document device is cleared before the re-query, but only the waiting-task query runs. So
     * the document device stays empty and the check plan changes only if a waiting record is
     * found.
     */
    private ObservableSource<Boolean> handleSaveResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            pagePojo.setCheckDocDevicePojo(null);
            return queryCheckTaskWait();
        } else {
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ?
                    result.getMsg() : LbStrUtil.getResStr(com.project.bmp_business.R.string.bl_error_savedata)));
        }
    }

    /**
     * Assumes the data is an AL_NormalListResult whose records are AL_CheckPlanPojo; only record 0
     * is used.
     */
    private ObservableSource<Boolean> handleCheckingPlanResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null
                && ((AL_NormalListResult) result.getData()).getRecords() != null
                && !((AL_NormalListResult) result.getData()).getRecords().isEmpty()) {
            pagePojo.setCheckPlanPojo((AL_CheckPlanPojo) ((AL_NormalListResult) result.getData()).getRecords().get(0));
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    private ObservableSource<Boolean> handleCheckDocDeviceResult(AL_NormalPojoResult result) throws Exception {
        // Assumes the data is a List whose first element is an AL_DeviceBasePojo.
        if (result != null && result.isSuccess() && result.getData() != null && !((List) result.getData()).isEmpty()) {
            pagePojo.setCheckDocDevicePojo((AL_DeviceBasePojo) ((List) result.getData()).get(0));
            return Observable.just(true);
        }
        pagePojo.setCheckDocDevicePojo(null);
        return Observable.just(false);
    }

    private ObservableSource<Boolean> handleDeviceResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null) {
            pagePojo.setDevicePojo((AL_DevicePojo) result.getData());
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    /**
     * pagePojo must already hold a device object, because the id and code from the QR binding are
     * written into it rather than into a new one. A successful response with null data returns
     * false and runs no further queries.
     */
    private ObservableSource<Boolean> handleQrcodeDeviceResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            if (result.getData() == null) {
                return Observable.just(false);
            }
            // getLongFromStr converts the bound device id text into the long that queryDeviceInfo
            // and queryCheckDocDevice check for being positive.
            pagePojo.getDevicePojo().setDeviceId(LbStrUtil.getLongFromStr(((AL_QrcodeUuidBindPojo) result.getData()).getDeviceId()));
            pagePojo.getDevicePojo().setDeviceCode(LbStrUtil.toValidStr(((AL_QrcodeUuidBindPojo) result.getData()).getDeviceCode()));

            // Each query method is called right here, so its guard reads the id and code just
            // written. queryCheckTaskIng is the exception: it runs only after the waiting query
            // emits, and reads the device code from whatever device object pagePojo holds at that
            // moment.
            List<Observable<Boolean>> obList = new ArrayList<>();
            obList.add(queryDeviceInfo());
            obList.add(queryCheckDocDevice());
            // The in-progress query runs after the waiting one, so its plan takes precedence.
            Observable<Boolean> waitOb = queryCheckTaskWait().cache();
            // With cache(), waitOb can sit in the list and also feed the in-progress query while
            // the waiting request is made only once.
            obList.add(waitOb);
            obList.add(waitOb.flatMap(b -> queryCheckTaskIng()));
            obList.add(queryReportList());

            if (obList.isEmpty()) {
                // Only mRootView's presence is required for this presenter to be built. The other fields
                // are filled by injection after the constructor runs.
                return Observable.just(true);
            }

            // The five streams are combined by BL_NetUtil.zipRequestList. Its Boolean goes to
            // onSaveSuccess and its error to onSaveError.
            return BL_NetUtil.zipRequestList(obList);
        }
        return Observable.just(false);
    }

    private ObservableSource<Boolean> handleReportListResult(AL_NormalPojoResult result) throws Exception {
        // Assumes the data is a List, which is stored as the report list without copying.
        if (result != null && result.isSuccess() && result.getData() != null) {
            pagePojo.setReportList((List) result.getData());
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    private ObservableSource<Boolean> handleCheckWaitingResult(AL_NormalPojoResult result) throws Exception {
        // Same checks as handleCheckingPlanResult, but for waiting tasks. In the QR fan-out this
        // handler runs first, so an in-progress plan found later overwrites it.
        if (result != null && result.isSuccess() && result.getData() != null
                && ((AL_NormalListResult) result.getData()).getRecords() != null
                && !((AL_NormalListResult) result.getData()).getRecords().isEmpty()) {
            pagePojo.setCheckPlanPojo((AL_CheckPlanPojo) ((AL_NormalListResult) result.getData()).getRecords().get(0));
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    private void handleCheckerListResult(final LbConsumer<List<CheckerPojo>> callback,
                                         final CheckStartInfo checkStartInfo,
                                         List<AL_CheckPersonListPojo> backList) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }

        if (callback == null) {
            return;
        }

        // CheckUtil.initCheckerListNoCheckGroup merges the plan, or null when there is no start
        // info, with the loaded list into the checker list the callback receives.
        callback.onAccept(CheckUtil.initCheckerListNoCheckGroup(checkStartInfo != null ?
                checkStartInfo.getCheckPlan() : null, backList));
    }

    private void handleCheckerListError(final LbConsumer<List<CheckerPojo>> callback,
                                        final CheckStartInfo checkStartInfo,
                                        Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }

        if (callback == null) {
            return;
        }

        // On error the same builder runs with a null list, so the callback still gets a result
        // built from the plan alone.
        callback.onAccept(CheckUtil.initCheckerListNoCheckGroup(checkStartInfo != null ?
                checkStartInfo.getCheckPlan() : null, null));
    }

    private void handlePreCheckError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void handlePreCheckInfoResult(final LbConsumer<PreCheckInfoBean> callback,
                                          AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        // A failed request or null data shows the server message or a fixed text, and the callback
        // is not called.
        if (result == null || !result.isSuccess() || result.getData() == null) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ?
                    result.getMsg() : "获取检验准备信息失败");
            return;
        }

        if (callback != null) {
            // Assumes the model returns a PreCheckInfoBean as data.
            callback.onAccept((PreCheckInfoBean) result.getData());
        }
    }

    private ObservableSource<AL_NormalPojoResult> startCheckRequest(CheckStartInfo checkStartInfo, AL_NormalPojoResult saveResult) throws Exception {
        if (saveResult == null || !saveResult.isSuccess()) {
            return Observable.error(new Throwable(saveResult != null && LbStrUtil.isNotBlank(saveResult.getMsg()) ?
                    saveResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate)));
        }

        Map<String, String> headMap = new HashMap<>();
        // custom=1 and reportNo go into the header map only when
        // CheckUtil.isTaskCustomReportNoMust accepts the plan and a custom report number was
        // entered. Otherwise both maps sent are empty.
        if (CheckUtil.isTaskCustomReportNoMust(checkStartInfo.getCheckPlan())
                && LbStrUtil.isNotBlank(checkStartInfo.getCustomReportNo())) {
            headMap.put("custom", "1");
            headMap.put("reportNo", checkStartInfo.getCustomReportNo());
        }
        return mModel.updateCheckStatus(checkStartInfo.getCheckPlanIdStr(), headMap, new HashMap<String, String>())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    private void handleStartCheckError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void handleStartCheckResult(CheckStartInfo checkStartInfo,
                                        LbConsumer<CheckStartInfo> callback,
                                        AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result == null || !result.isSuccess()) {
            mRootView.hideLoading();
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ?
                    result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
            return;
        }

        // On success the local plan's status is set to "2" before the callback, so the caller sees
        // the new status without reloading.
        checkStartInfo.getCheckPlan().setPlanStatus("2");
        if (callback != null) {
            callback.onAccept(checkStartInfo);
        }
    }
}
