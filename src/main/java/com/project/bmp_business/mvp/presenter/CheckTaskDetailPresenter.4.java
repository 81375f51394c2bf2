package com.project.bmp_business.mvp.presenter;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the check task detail page. Every callback that touches the view returns early
 * when mRootView is null.
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /**
     * On a successful save, posts event "90902" and then asks for the report of the current check
     * log. A null map is sent as an empty map. On failure it errors with the server message, or
     * the default operate error when that message is blank.
     */
    private ObservableSource generateCheckReport(Map map, AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent("90902"));
            if (map == null) {
                map = new HashMap<>();
            }
            return this.mModel.generateCheckPlanReport(pagePojo.getCheckLog().getCheckLogId() + "", map).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        } else {
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate)));
        }
    }

    /**
     * Saves log details locally first, then sends them to the server. A null or empty list, or a
     * missing view, emits true and sends nothing. A server failure emits false instead of an
     * error, so requests zipped with this one still finish.
     */
    private Observable<Boolean> saveCheckLogDetails(final List<AL_CheckLogDetailPojo> planDetails) {
        if (planDetails == null || planDetails.size() <= 0) {
            return Observable.just(true);
        }
        if (mRootView == null) {
            return Observable.just(true);
        }

        return mModel.saveCheckLogDetailData(BL_NetUtil.objToJsonBody(planDetails))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable -> {
                    // Runs on subscribe, before the request, so the rows are stored locally even
                    // if the request fails. An id of -1 is replaced by the id of the local row
                    // with the same plan detail id.
                    for (AL_CheckLogDetailPojo logDetail : planDetails) {
                        //如果ID是-1则使用本地的数据id
                        if (logDetail.getCheckLogDetailId() == -1) {
                            AL_CheckLogDetailPojo logDetailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId(logDetail.getCheckPlanDetailId() + "");
                            logDetail.setCheckLogDetailId(logDetailPojo.getCheckLogDetailId());
                        }
                        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetail);
                    }
                })
                .flatMap(result -> {
                    int cmd = 0;
                    if (result != null && result.isSuccess()) {
                        cmd = 1;
                        if (result.getData() != null) {
                            // Runs before the loop below, so the id lookups there see the state
                            // after this update.
                            AL_CheckLogDetailUtil.getInstance().updateCheckLogDetailId(result.getData());
                        }
                    }

                    // Every detail is saved again with isSubmit set to 1 on success or 0 on
                    // failure. Later lookups can then tell which rows still need sending.
                    for (AL_CheckLogDetailPojo logDetail : planDetails) {
                        if (logDetail.getCheckLogDetailId() == -1) {//如果ID是-1则使用本地的数据id
                            AL_CheckLogDetailPojo logDetailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId(logDetail.getCheckPlanDetailId() + "");
                            logDetail.setCheckLogDetailId(logDetailPojo.getCheckLogDetailId());
                        }
                        logDetail.setIsSubmit(cmd);
                        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetail);
                    }
                    return Observable.just(cmd != 0);
                });
    }

    // Dispatches the device to the upload call that matches its concrete type
    private Observable<Boolean> saveDeviceData(AL_DeviceBasePojo devicePojo, boolean clearVersion) {
        // When isEditableNotSynced() is false, nothing is sent and the result is true.
        if (!isEditableNotSynced()) {
            return Observable.just(true);
        }
        if (devicePojo == null || devicePojo.getDeviceId() == null) {
            return Observable.just(true);
        }
        // The version is cleared on the object itself before it is sent, so the caller's object
        // changes too.
        if (clearVersion) {
            devicePojo.setVersion(null);
        }
        // The first matching type wins. A type not listed here emits true without any request.
        if (devicePojo instanceof AL_DevicePojo) {
            return saveDevice((AL_DevicePojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceLgdPojo) {
            return uploadDeviceLgd((AL_DeviceLgdPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceGyogdPojo) {
            return saveDeviceGyogd((AL_DeviceGyogdPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceGyegdPojo) {
            return saveDeviceGyegd((AL_DeviceGyegdPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceYlrqPojo) {
            return saveDeviceRecord((AL_DeviceYlrqPojo) devicePojo);
        }
        if (devicePojo instanceof AL_DeviceFcPojo) {
            return saveDeviceFc((AL_DeviceFcPojo) devicePojo);
        }
        return Observable.just(true);
    }

    private Observable<Boolean> saveDevice(AL_DevicePojo devicePojo) {
        return mModel.submitDevice(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    private Observable<Boolean> saveDeviceFc(AL_DeviceFcPojo devicePojo) {
        return mModel.submitDeviceFc(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    private Observable<Boolean> saveDeviceGyegd(AL_DeviceGyegdPojo devicePojo) {
        return mModel.submitDeviceGyegd(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    private Observable<Boolean> saveDeviceGyogd(AL_DeviceGyogdPojo devicePojo) {
        return mModel.submitDeviceGyogd(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(saveDeviceResult(devicePojo));
    }

    /**
     * A null or empty list emits true with no request. On success, the server's list is stored if
     * it returned one, otherwise the list that was sent. Failure emits false.
     */
    private Observable<Boolean> saveDynamicParamValues(List<AL_DynamicParamValuePojo> paramValues) {
        if (paramValues != null && paramValues.size() > 0) {
            return mModel.submitDynamicParamValueList(paramValues)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.newThread())
                    .flatMap(result -> {
                        boolean isSuccess = false;
                        if (result != null && result.isSuccess()) {
                            isSuccess = true;
                            // Both the server's list and the list that was sent are stored with
                            // the TRUE flag.
                            AL_DynamicParamUtil.getInstance().saveDynamicParamValueList(result.getData() != null ? result.getData() : paramValues, Boolean.TRUE);
                        }
                        return Observable.just(isSuccess);
                    });
        }
        return Observable.just(true);
    }

    /**
     * Unlocks only after the save succeeded. planOtherBy is sent with status "0".
     */
    private ObservableSource releasePersonLock(AL_CheckPersonPojo person, Boolean saved) throws Exception {
        if (!saved) {
            return LbRxUtil.errOb("释放锁定时保存数据失败");
        }
        return this.mModel.updateLockStatus(LbStrUtil.toValidStr(person.getPlanOtherBy()), "0");
    }

    private void showFileResult(LaFilePojo result) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.downloadFile(result);
    }

    private void showRequestError(Throwable error) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    private void showFileDetail(LaFilePojo result) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // Preview opened from this page may not jump on. A null result is passed to showPreview as
        // is.
        if (result != null) {
            result.setForbidGotoGyb(true);
        }
        mRootView.showPreview(result);
    }

    private void showUnlockError(Throwable error) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * Checks run in this order and stop at the first failure: the list exists, the current person
     * is found with a user id, that person is locked, and planOtherBy is not blank. Unsubmitted
     * data is then saved before the lock is released.
     */
    private ObservableSource releasePersonLockCheck(List<AL_CheckPersonPojo> personList) throws Exception {
        if (personList == null || personList.isEmpty()) {
            return LbRxUtil.errOb("获取锁定信息失败");
        }
        AL_CheckPersonPojo person = CheckUtil.getPersonCur(personList);
        if (person == null || LbStrUtil.isBlank(person.getCheckUserId())) {
            return LbRxUtil.errOb("未在任务检验人员清单中,不能操作");
        }

        boolean isLock = CheckUtil.isPersonLocked(person);
        if (!isLock) {
            return LbRxUtil.errOb("您未锁定,不需要释放锁(可下拉获取最新信息)");
        }
        if (LbStrUtil.isBlank(person.getPlanOtherBy())) {
            return LbRxUtil.errOb("当前检验员信息异常(相关ID为空)");
        }

        return buildUnsubmittedObservable(false, true)
                .flatMap(can -> releasePersonLock(person, can));
    }


    /**
     * The argument is ignored. This always pulls the latest server data.
     */
    private void pullLatestData(Object o) {
        loadCheckTaskDetail(true);
    }

    /**
     * The argument is ignored. Resubmits with every flag set to true.
     */
    private void retryUploadLocal(int totals, Object o) {
        startSubmitFlow(totals, true, true, true);
    }

    /**
     * totals 0 keeps the page open and reloads it. totals 1 closes the page. Any other value
     * leaves the view as it is.
     */
    private void handleSaveResult(int totals, boolean showToast, boolean pullLatest, Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (totals == 0) {
            mRootView.showEmptyState();
            if (showToast) {
                mRootView.showToast(R.string.bl_success_savedata);
            }
            loadCheckTaskDetail(pullLatest);
        } else if (totals == 1) {
            mRootView.showEmptyState();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    private void onRefreshDone(Boolean can) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showSaving();
    }

    private void openReport(AL_NormalPojoResult obj) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (obj != null && obj.isSuccess() && obj.getData() != null) {
            if (obj.getData() == null) {
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "打开报告文件失败,关键信息(报告ID)为空");
                EventBus.getDefault().post(new BL_MessageEvent("90902"));
                mRootView.killMyself();
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                return;
            }
            // The report id is cast to Long. Any other data type throws ClassCastException here.
            openReportById(((Long) obj.getData()) + "");
        } else {
            mRootView.showMessage(obj != null && LbStrUtil.isNotBlank(obj.getMsg()) ? obj.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void handleOperateResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            loadCheckTaskDetail(true);
        } else {
            mRootView.hideLoading();
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void showDataError(Throwable err) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(err != null && LbStrUtil.isNotBlank(err.getMessage()) ? err.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    private void showLoadError(Throwable error) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    /**
     * Rebuilds the video device list from scratch. The hat device is added once per plan, and one
     * pit device is added per connected pit client, skipping null clients. The input value is
     * returned unchanged so this can sit inside a map step.
     */
    private Boolean refreshVideoDeviceList(Boolean o) throws Exception {
        pagePojo.getVideoDeviceList().clear();
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoHat(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        }
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> pitClientList = BlueClientManager.getInstance().getPitClientList();
            if (pitClientList != null && !pitClientList.isEmpty()) {
                for (BlueClientPit clientBase : pitClientList) {
                    if (clientBase == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList().add(CheckTaskUtil.initVideoDevicePojoPit(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", clientBase.getMacAddress()));
                }
            }

        }
        return o;
    }

    /**
     * Starts one upload check per record, treating a null list as empty, and merges all the
     * results into one result.
     */
    private ObservableSource uploadVideoRecords(List<String> videoRecords) throws Exception {
        if (videoRecords == null) {
            videoRecords = new ArrayList<>();
        }
        List<Observable<LbResultPojo<LaVideoUploadPojo>>> obs = new ArrayList<>();
        for (String record : videoRecords) {
            obs.add(checkVideoUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", LbStrUtil.toValidStr(record)));
        }

        // The merged result succeeds only if every result succeeded. Example: three results where
        // the second fails with message "x" give success false, msg "\n异常原因清单：\nx", and data
        // holding the other two items when they have data.
        return Observable.zip(obs, objs -> {
            LbResultPojo<List<LaVideoUploadPojo>> result = new LbResultPojo(true, "未找到待上传的视频记录", new ArrayList<>());
            if (objs == null || objs.length <= 0) {
                return result;
            }
            StringBuilder builder = new StringBuilder();
            boolean isSuccess = true;
            List<LaVideoUploadPojo> videoUploadPojoList = new ArrayList<>();
            for (Object obj : objs) {
                // Entries that are null or not an LbResultPojo are ignored, so they affect neither
                // the success flag nor the message.
                if (obj == null || !(obj instanceof LbResultPojo)) {
                    continue;
                }
                LbResultPojo<LaVideoUploadPojo> videoUploadPojoResult = (LbResultPojo<LaVideoUploadPojo>) obj;
                if (videoUploadPojoResult.isSuccess()) {
                    if (videoUploadPojoResult.getData() != null && videoUploadPojoResult.getData() instanceof LaVideoUploadPojo) {
                        videoUploadPojoList.add(videoUploadPojoResult.getData());
                    }
                } else {
                    // The header is added once, before the first failure message. After that the
                    // builder is no longer blank.
                    if (LbStrUtil.isBlank(builder.toString())) {
                        builder.append("\n异常原因清单：");
                    }
                    builder.append("\n" + LbStrUtil.toValidStr(videoUploadPojoResult.getMsg()));
                    isSuccess = false;
                }
            }
            result.setSuccess(isSuccess);
            result.setMsg(builder.toString());
            result.setData(videoUploadPojoList);
            return result;
        });
    }

    private void showSubmitError(Throwable err) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(err));
    }

    private void showSaveError(Throwable err) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(err));
    }

    private void showRefreshError(Throwable err) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage("页面刷新失败！请检查备忘录编号相关信息是否正确！若不正确，请手动刷新页面(下拉刷新)！");
    }

    /**
     * Only the log detail save is part of the returned observable. The attachment upload is
     * started here but not waited for.
     */
    private ObservableSource submitLogDetailAndFiles(AL_CheckLogDetailPojo checkLogDetailPojo, Boolean b) throws Exception {

        List<Observable<Boolean>> obs = new ArrayList<>();
        List<AL_CheckLogDetailPojo> planList = new ArrayList<>();
        planList.add(checkLogDetailPojo);
        obs.add(saveCheckLogDetails(planList));

        //上传文件附件
        List<LaAttachmentPojo> list = AL_AttachmentUtil.getInstance().getAttachmentListWaitSubmit(checkLogDetailPojo.getCheckPlanDetailId() + "", "4");
        // Only attachments that pass the plan-level validity check are uploaded.
        List<LaAttachmentPojo> validSubmitList = CommUploadUtil.initValidUploadAttachmentList(list, pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        CommUploadUtil.uploadFile(validSubmitList);

        return obs.isEmpty() ? Observable.just(true) : BL_NetUtil.zipRequestList(obs);
    }

    /**
     * Loading is hidden even when the view is gone before the result is forwarded. A null consumer
     * drops the result.
     */
    private void acceptResult(Consumer listConsumer, LbResultPojo o) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (listConsumer != null) {
            listConsumer.accept(o);
        }
    }

    private void acceptError(Consumer listConsumer, Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (listConsumer != null) {
            listConsumer.accept(throwable);
        }
    }

    /**
     * On success, posts event "90902" so other pages refresh, then closes this page.
     */
    private void handleFinishResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent("90902"));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 保存项目附件
     */
    private void saveItemAttachments(AL_CheckItemPojo checkItemPojo, List<LaAttachmentPojo> list) {
        if (list != null && !list.isEmpty()) {
            AL_AttachmentUtil.getInstance().saveAttachment(list);
        }
        if (mRootView == null) {
            return;
        }
        // The dialog is refreshed only when it is bound to the same plan detail as the saved item.
        // Attachments are stored either way.
        if (mRootView.getCheckItemDialog().getBindCheckItem() != null
                && mRootView.getCheckItemDialog().getBindCheckItem().getCheckPlanDetailId() == checkItemPojo.getCheckPlanDetailId()) {
            List<LaAttachmentPojo> newList = AL_AttachmentUtil.getInstance().getAttachmentList(checkItemPojo.getCheckPlanDetailId() + "", "4");
            mRootView.getCheckItemDialog().changeAnnexData(newList, true);
        }
    }

    /**
     * Same totals rule as handleSaveResult: 1 closes the page even though the submit failed.
     */
    private void handleSubmitFailure(int totals, boolean showToast, boolean pullLatest, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (totals == 0) {
            mRootView.showEmptyState();
            String errorMsg = BL_NetErrorMsg.convertStatusCode(throwable);
            // A conflict is detected only when the converted message contains both text fragments.
            // If the server words it differently, the plain error path below is taken instead.
            boolean isDataConflict = LbStrUtil.isNotBlank(errorMsg) && errorMsg.contains("提交数据") && errorMsg.contains("与服务器不一致");
            if (isDataConflict) {
                mRootView.hideLoading();
                // The user chooses between uploading the local cache again through startSubmitFlow
                // with every flag true, or pulling the server data with loadCheckTaskDetail(true).
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "本地缓存的数据与服务器上的数据可能会存在冲突,请确认是上传本地缓存数据至服务器?还是从服务器拉取最新数据?", "上传缓存数据", objItem -> retryUploadLocal(totals, objItem), "拉取最新数据", objItem -> pullLatestData(objItem));
            } else {
                if (showToast) {
                    mRootView.showMessage(errorMsg);
                }
                //服务器数据
                reloadWithDelay(pullLatest);
            }
        } else if (totals == 1) {
            mRootView.showEmptyState();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

}
