/*
 * Drives a check-task detail page: it downloads a check plan's detail, device fields, annex two
 * table, report template and lua scripts into the local database, then rebuilds the page state
 * held in pagePojo from that database and pushes local edits back to the server. Public entry
 * points show loading on mRootView, run model requests on a new thread bound to the view's
 * lifecycle, and hand results to private on… handlers on the main thread, most of which return at
 * once when the view is gone. loadTaskDetail, refreshLocalData and pullRefreshLocalData all end in
 * reloadLocalData, which refills the lists the view then redraws. submitAllData and saveData
 * gather device, check log, detail, attachment, backup, parameter, flex-table and video-record
 * saves into one combined Boolean request, and the lock operations first fetch the check person
 * list and decide from it whether to call updateLockStatus.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.data.CheckTaskApi;
import com.project.bmp_liftSite.network.pojo.CheckTaskDetailBeanLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.service.manager.FileUploadManager;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerGroupUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerNgDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerNgUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemAnswerUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_CheckSceneUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_LuaUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckConsequenceGroupUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestDetailUtil;
import com.project.zz_applibrary.db.util.LaCheckSuggestGroupUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbCallBack;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbEncryptUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CheckTaskDetailPresenterLfs extends BasePresenter<CheckTaskApi, CheckReportView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Page state shared across the presenter: the check plan, template, device, check log, backup
     * record and the lists the view draws. reloadLocalData rewrites most of it from the database,
     * and the request builders read the check plan id from it, so a plan must be set here before
     * any request method runs.
     */
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;

    /**
     * Receives the model that issues the network calls and the view that shows their results; the
     * base class keeps them as mModel and mRootView, which every request and handler below uses.
     */
    @Inject
    public CheckTaskDetailPresenterLfs(CheckTaskApi model, CheckReportView rootView) {
        super(model, rootView);
    }

    /**
     * Error end of releaseLock. It covers a failed person-list fetch, a refused release, a failed
     * pre-release save and a failed unlock request alike, and shows the text BL_NetErrorMsg
     * derives from the throwable.
     */
    private void onReleaseLockError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Error end of rollbackToRunningTask: hides loading and shows the converted error text,
     * leaving the page open so the user can retry.
     */
    private void onRollbackError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Stores the device's fields to show, then requests the annex two list.
     */
    private ObservableSource<? extends AL_NormalPojoResult> fetchAnnexTwoList(AL_NormalPojoResult result) throws Exception {
        // Second step of loadTaskDetail, where result is the device-fields response. The fields
        // are copied onto the stored device only when the response carries non-blank fields and a
        // local lift device with a positive id exists for the plan; in every other case nothing is
        // written, but the chain still goes on.
        boolean hasNeedShowFields = result != null && result.isSuccess() && result.getData() != null
                && LbStrUtil.isNotBlank(((AL_DeviceLgdPojo) result.getData()).getNeedShowFields());
        AL_DeviceLgdPojo devicePojo = null;
        if (LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            AL_DeviceBasePojo basePojo = AL_DeviceUtil.getInstance()
                    .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
            if (basePojo != null && basePojo.getDeviceId() != null && basePojo.getDeviceId() > 0L
                    && basePojo instanceof AL_DeviceLgdPojo) {
                devicePojo = (AL_DeviceLgdPojo) basePojo;
            }
        }
        if (hasNeedShowFields && devicePojo != null) {
            devicePojo.setNeedShowFields(((AL_DeviceLgdPojo) result.getData()).getNeedShowFields());
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, Boolean.valueOf(devicePojo.isSubmit()));
        }
        // Whatever happened above, the annex two list of the plan is requested next and its
        // response feeds saveAnnexTwoAndGetTemplateVersion.
        return mModel.getAnnexTwoList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Second choice of the dialog built in onSaveDataError: downloads the task detail again with
     * loading shown, which overwrites the local rows that saveTaskDetailToLocal writes.
     */
    private void onPullLatestChosen(Object o) {
        loadTaskDetail(true);
    }

    /**
     * Background part of submitCheckLogDetail for one edited detail. The detail save is the only
     * entry in the combined request, while that detail's pending attachments are handed to
     * CommUploadUtil.uploadFile and not waited on, so the emitted Boolean reflects the detail save
     * alone.
     */
    private ObservableSource<Boolean> submitCheckLogDetailData(AL_CheckLogDetailPojo pojo, Boolean b) throws Exception {
        List<Observable<Boolean>> requestList = new ArrayList<>();
        List<AL_CheckLogDetailPojo> detailList = new ArrayList<>();
        detailList.add(pojo);
        requestList.add(saveCheckLogDetailRequest(detailList));
        CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadAttachmentList(AL_AttachmentUtil.getInstance()
                .getAttachmentListWaitSubmit("" + pojo.getCheckPlanDetailId(), "4"),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        // requestList holds exactly one entry at this point, so the combined request is what runs.
        return !requestList.isEmpty() ? BL_NetUtil.zipRequestList(requestList) : Observable.just(Boolean.TRUE);
    }

    /**
     * Success end of verifyPass: broadcasts the task-list refresh event, closes the page and plays
     * the back animation. A failed result keeps the page open and shows the server's message, or a
     * generic failure string when the message is blank.
     */
    private void onVerifyPassResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Rebuilds pagePojo's video device list: one hat entry when the template is a video template,
     * plus one pit entry per non-null client that BlueClientManager lists, keyed by its MAC
     * address. Example: a template with both video flags and two pit clients gives three entries.
     * b is passed through unchanged so this fits the map step of refreshVideoDevices;
     * reloadLocalData repeats the same steps inline.
     */
    Boolean initVideoDeviceList(Boolean b) throws Exception {
        pagePojo.getVideoDeviceList().clear();
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList()
                    .add(CheckTaskUtil.initVideoDevicePojoHat("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        }
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> pitClientList = BlueClientManager.getInstance().getPitClientList();
            if (pitClientList != null && !pitClientList.isEmpty()) {
                for (LbBlueClientBase client : pitClientList) {
                    if (client == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList()
                            .add(CheckTaskUtil.initVideoDevicePojoPit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                            client.getMacAddress()));
                }
            }
        }
        return b;
    }

    /**
     * Error end of saveData. With action 0 the page stays open: when the message holds both text
     * fragments checked below, a choice dialog opens; any other error is shown only when
     * showResult is set, and the page reloads from local data. With action 1 the page was closing,
     * so the error is dropped and the page closes anyway. Any other action value returns without
     * doing anything.
     */
    private void onSaveDataError(int action, boolean showResult, boolean showLoading, Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (action == 0) {
            mRootView.onSaveDataFinish();
            String msg = BL_NetErrorMsg.convertStatusCode(e);
            // a version conflict with the server: let the user choose which data to keep
            if (LbStrUtil.isNotBlank(msg) && msg.contains("\u63d0\u4ea4\u6570\u636e")
                    && msg.contains("\u4e0e\u670d\u52a1\u5668\u4e0d\u4e00\u81f4")) {
                mRootView.hideLoading();
                // Choosing the first button calls saveData again with force set, which nulls the
                // device and check log versions before sending; choosing the second calls
                // loadTaskDetail(true) and replaces the local data with the server's.
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                        "\u672c\u5730\u7f13\u5b58\u7684\u6570\u636e\u4e0e\u670d\u52a1\u5668\u4e0a\u7684\u6570\u636e\u53ef\u80fd\u4f1a\u5b58\u5728\u51b2\u7a81,\u8bf7\u786e\u8ba4\u662f\u4e0a\u4f20\u672c\u5730\u7f13\u5b58\u6570\u636e\u81f3\u670d\u52a1\u5668?\u8fd8\u662f\u4ece\u670d\u52a1\u5668\u62c9\u53d6\u6700\u65b0\u6570\u636e?",
                        "\u4e0a\u4f20\u7f13\u5b58\u6570\u636e", o -> onUploadCacheChosen(action, o),
                        "\u62c9\u53d6\u6700\u65b0\u6570\u636e", o -> onPullLatestChosen(o));
            } else {
                if (showResult) {
                    mRootView.showMessage(msg);
                }
                // Reloads only from the database, so the page keeps showing the local edits that
                // failed to upload.
                refreshLocalData(showLoading);
            }
        } else if (action == 1) {
            // action 1 mirrors onSaveDataResult's closing branch, so a closing page is not held
            // open by a failed save.
            mRootView.onSaveDataFinish();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * Step of loadVideoUploadList. On success the server's records are stored, then the page list
     * is refilled from the database query getVideoUploadListUpload for the plan rather than
     * straight from the response. A failed response becomes an error carrying the server message,
     * or a generic load failure string.
     */
    private Observable<Boolean> saveVideoUploadList(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList((List) result.getData(), Boolean.TRUE);
            pagePojo.getVideoRecordUploadList().clear();
            pagePojo.getVideoRecordUploadList()
                    .addAll(LaVideoUploadUtil.getInstance()
                    .getVideoUploadListUpload("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            return Observable.just(Boolean.TRUE);
        }
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    /**
     * Error end of verifyPass; the page stays open with the converted error shown.
     */
    private void onVerifyPassError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Success end of refreshVideoDevices; the list was rebuilt off the main thread and is drawn
     * here.
     */
    private void onVideoDevicesRefreshed(Boolean b) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshVideoDeviceView();
    }

    /**
     * Background step of submitVideoRecords: sends the plan's unsubmitted video records, or emits
     * TRUE at once when the query returns none or null.
     */
    private ObservableSource<Boolean> submitVideoRecordData(Boolean b) throws Exception {
        List<LaVideoRecordPojo> videoRecordListUnSubmit = LaVideoRecordUtil.getInstance()
                .getVideoRecordListUnSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        return videoRecordListUnSubmit != null && videoRecordListUnSubmit.size() > 0
                ? saveVideoRecordRequest(videoRecordListUnSubmit) : Observable.just(Boolean.TRUE);
    }

    /**
     * Success end of loadVideoUploadList. An empty list shows a message instead of opening the
     * upload list view; the device view is redrawn in both cases.
     */
    private void onVideoUploadListLoaded(Boolean b) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pagePojo.getVideoRecordUploadList().isEmpty()) {
            mRootView.showMessage("\u672a\u83b7\u53d6\u5230\u89c6\u9891\u4e0a\u4f20\u8bb0\u5f55");
        } else {
            mRootView.showVideoUploadList();
        }
        mRootView.refreshVideoDeviceView();
    }

    /**
     * Final step after either outcome of loadTaskDetail: reconnects the hat camera when
     * restoreHatConnect finds it needed, and reloads the witness files only when the template
     * allows attachments.
     */
    private void restoreHatAndLoadWitnessFiles() {
        restoreHatConnect();
        if (pagePojo.isTempCanUploadAttachment()) {
            loadWitnessFiles();
        }
    }

    /**
     * Success end of verifyReject, with the same close-and-broadcast path as the other verify
     * results.
     */
    private void onVerifyRejectResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Uses the throwable's own message rather than BL_NetErrorMsg, falling back to a generic load
     * failure string, because errors here come from the local list rebuild.
     */
    private void onVideoDevicesRefreshError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    /**
     * Uploads one attachment and stores the record the upload emits. A null file emits TRUE so it
     * can sit in a combined request without effect, while an upload failure is not turned into
     * FALSE and passes down the chain as an error.
     */
    private Observable<Boolean> uploadFileRequest(LaFilePojo pojo) {
        if (pojo == null) {
            return Observable.just(Boolean.TRUE);
        }
        return CommUploadUtil.getFileUploadRequest(pojo).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(uploadedPojo -> {
            AL_AttachmentUtil.getInstance().saveAttachment(uploadedPojo);
            return Observable.just(Boolean.TRUE);
        });
    }

    private void onVideoUploadListError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Sends the flex-table rows as JSON and emits whether the server reported success; nothing
     * from the response is stored locally. A null or empty list emits TRUE without a request.
     */
    private Observable<Boolean> saveAnnexTwoRequest(List<AL_CheckFlexTablePojo> list) {
        if (list != null && list.size() > 0) {
            return mModel.saveAnnexTwo(BL_NetUtil.objToJsonBody(list)).subscribeOn(Schedulers.newThread())
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .flatMap(result -> Observable.just(Boolean.valueOf(result != null && result.isSuccess())));
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Error end of verifyReject; the page stays open with the converted error shown.
     */
    private void onVerifyRejectError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * First step after updateCheckDate's save. On success it copies the server's version onto the
     * page check log, sets the new check date on it, stores it, copies that date into the plan as
     * its preCheckDate, stores the plan, and asks the server to regenerate the report number. A
     * failed save ends the chain with the server message or a generic save failure string.
     */
    private ObservableSource<? extends AL_NormalPojoResult> onCheckDateSaved(Date date, AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            if (result.getData() != null && ((AL_CheckLogPojo) result.getData()).getVersion() != null) {
                pagePojo.getCheckLog().setVersion(((AL_CheckLogPojo) result.getData()).getVersion());
            }
            // The date is formatted as yyyy-MM-dd HH:mm:ss, the same pattern the request copy in
            // updateCheckDate used, so the page log and the server receive the same text.
            pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), false);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), Boolean.TRUE);
            pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
            AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
            return mModel.remakeReportNo("" + pagePojo.getCheckLog().getCheckLogId());
        }
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_savedata)));
    }

    /**
     * @param force clears the version so the server accepts the data regardless of its own version
     */
    private Observable<Boolean> saveCheckLogRequest(AL_CheckLogPojo pojo, boolean force) {
        // Only a check log with a positive id is sent; otherwise TRUE is emitted, so
        // concatIfSuccess treats a missing log as a successful step.
        if (pojo != null && pojo.getCheckLogId() > 0L) {
            if (force) {
                pojo.setVersion(null);
            }
            // The response's version is copied back whenever one is present, even on failure, and
            // the log is stored locally together with the success flag, so the next save starts
            // from the server's latest version.
            return mModel.saveCheckLogData(BL_NetUtil.objToJsonBody(pojo), pojo.getNgIds())
                    .subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> {
                boolean success;
                if (result != null && result.isSuccess()) {
                    success = true;
                } else {
                    success = false;
                }
                if (result.getData() != null && result.getData().getVersion() != null) {
                    pojo.setVersion(result.getData().getVersion());
                }
                AL_CheckLogUtil.getInstance().saveCheckLogPojo(pojo, Boolean.valueOf(success));
                return Observable.just(Boolean.valueOf(success));
            });
        }
        return Observable.just(Boolean.TRUE);
    }

    private void onBwlFileLoaded(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showFileView(pojo);
    }

    /**
     * Rebuilds the witness list from the stored attachment records. Each entry is created with
     * 1002 when items are editable and 1003 otherwise and gets the plan's tenant id; a null or
     * empty list leaves the witness list cleared, and the view is redrawn either way.
     */
    private void onWitnessFilesLoaded(List<LaAttachmentPojo> list) {
        pagePojo.getWitnessDataUploadFiles().clear();
        if (list != null && !list.isEmpty()) {
            for (LaAttachmentPojo attachmentPojo : list) {
                pagePojo.getWitnessDataUploadFiles()
                        .add(new LaFilePojo(pagePojo.isItemEdit() ? 1002 : 1003).init(attachmentPojo)
                        .setTenantId(pagePojo.getCheckPlanPojo().getTenantId()));
            }
        }
        if (mRootView != null) {
            mRootView.refreshWitnessFileView();
        }
    }

    /**
     * Writes a downloaded detail into the local tables: the plan (marked with setIsSubmit(1)),
     * plan details, lift device, check log, log details, backup row and backup detail list,
     * parameter results, video records, upload records and per-scene item counts. Plan and log
     * rows already stored are loaded first and updated through init rather than replaced by new
     * objects.
     */
    private void saveTaskDetailToLocal(CheckTaskDetailBeanLfs detailBean) {
        if (detailBean == null) {
            return;
        }
        if (detailBean.getCheckPlan() != null && LbStrUtil.isNotBlank(detailBean.getCheckPlan().getCheckPlanId())) {
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId(detailBean.getCheckPlan().getCheckPlanId());
            if (checkPlanPojo == null) {
                checkPlanPojo = new AL_CheckPlanPojo();
            }
            checkPlanPojo.init(detailBean.getCheckPlan());
            checkPlanPojo.setIsSubmit(1);
            AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(checkPlanPojo);
        }
        AL_CheckPlanDetailUtil.getInstance()
                .initAndPutCheckPlanDetailList(new ArrayList<>(), detailBean.getCheckPlanDetailList(), true);
        if (detailBean.getDevice() != null && detailBean.getDevice().getDeviceId() != null
                && detailBean.getDevice().getDeviceId() > 0L) {
            AL_DeviceUtil.getInstance()
                    .saveDevicePojo(detailBean.getDevice().transformToDevicePojo(pagePojo.getDeviceSpecies()), Boolean.TRUE);
        }
        if (detailBean.getCheckLog() != null && detailBean.getCheckLog().getCheckLogId() > 0L) {
            AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                    .getCheckLogPojoById("" + detailBean.getCheckLog().getCheckLogId());
            if (checkLogPojo == null) {
                checkLogPojo = new AL_CheckLogPojo();
            }
            checkLogPojo.init(detailBean.getCheckLog(), true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, Boolean.TRUE);
        }
        AL_CheckLogDetailUtil.getInstance()
                .initAndPutCheckLogDetailList(new ArrayList<>(), detailBean.getCheckLogDetailList(), true);
        // The backup row and backup detail list are deleted before saving, so a response without
        // them leaves none locally. Every other section is saved only when present and otherwise
        // left as it was. The deletes use pagePojo's plan id, not the id inside the response.
        AL_CheckBackUpUtil.getInstance().deleteCbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (detailBean.getCheckBackUp() != null) {
            AL_CheckBackUpUtil.getInstance().saveCbuPojo(detailBean.getCheckBackUp(), Boolean.TRUE);
        }
        AL_CheckBackUpUtil.getInstance().deleteCldbuList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (detailBean.getCheckLogDetailBackUpList() != null) {
            AL_CheckBackUpUtil.getInstance().saveCldbuList(detailBean.getCheckLogDetailBackUpList(), true);
        }
        if (detailBean.getCheckLogParamResultsList() != null) {
            AL_DynamicParamUtil.getInstance()
                    .saveDynamicParamValueList(detailBean.getCheckLogParamResultsList(), Boolean.TRUE);
        }
        if (detailBean.getCheckLogVideoRecordList() != null) {
            LaVideoRecordUtil.getInstance().saveVideoRecordList(detailBean.getCheckLogVideoRecordList(), Boolean.TRUE);
        }
        if (detailBean.getCheckLogVideoUploadList() != null) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList(detailBean.getCheckLogVideoUploadList(), Boolean.TRUE);
        }
        // Scene counts are stored under pagePojo's plan id; null entries in the list are skipped.
        if (detailBean.getSceneTypeItemCountList() != null) {
            for (AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean bean : detailBean.getSceneTypeItemCountList()) {
                if (bean == null) {
                    continue;
                }
                AL_CheckSceneUtil.getInstance().saveBean(pagePojo.getCheckPlanPojo().getCheckPlanId(), bean);
            }
        }
    }

    /**
     * Sends the backup details. On success the returned list, or the sent list when the response
     * has no data, is stored with true as the second argument; a failure stores nothing and emits
     * FALSE. A null or empty list emits TRUE without a request.
     */
    private Observable<Boolean> saveCheckLogDetailBackUpRequest(List<AL_CheckLogDetailBackUpPojo> list) {
        if (list != null && list.size() > 0) {
            return mModel.saveCheckLogDetailBackUpList(BL_NetUtil.objToJsonBody(list))
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io()).flatMap(result -> {
                boolean success = true;
                if (result != null && result.isSuccess()) {
                    AL_CheckBackUpUtil.getInstance()
                            .saveCldbuList(result.getData() != null ? result.getData() : list, true);
                } else {
                    success = false;
                }
                return Observable.just(Boolean.valueOf(success));
            });
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Success end of verifyStart, with the same close-and-broadcast path as the other verify
     * results.
     */
    private void onVerifyStartResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Third step of updateCheckDate: after the report number is regenerated, the check log is
     * fetched again and handed to onCheckLogReloaded; a failed regeneration ends the chain with
     * the server message or a fixed failure string.
     */
    private ObservableSource<? extends AL_NormalPojoResult> onReportNoRemade(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            return mModel.getCheckLogById("" + pagePojo.getCheckLog().getCheckLogId());
        }
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : "\u91cd\u65b0\u751f\u6210\u62a5\u544a\u7f16\u53f7\u5931\u8d25"));
    }

    /**
     * Saves log details on the server and tracks the outcome in the local table. Each detail is
     * stored twice, once at subscription and once after the response, and the emitted Boolean is
     * true only when the server reported success. A null or empty list emits TRUE without a
     * request.
     */
    private Observable<Boolean> saveCheckLogDetailRequest(List<AL_CheckLogDetailPojo> list) {
        if (list != null && list.size() > 0) {
            if (mRootView == null) {
                return Observable.just(Boolean.TRUE);
            }
            return mModel.saveCheckLogDetailData(BL_NetUtil.objToJsonBody(list)).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.newThread()).doOnSubscribe(disposable -> {
                for (AL_CheckLogDetailPojo pojo : list) {
                    // At subscription time, before the response, each detail whose id is still the
                    // -1 placeholder takes the id of the stored detail sharing its plan detail id,
                    // and every detail is stored.
                    if (pojo.getCheckLogDetailId() == -1L) {
                        pojo.setCheckLogDetailId(AL_CheckLogDetailUtil.getInstance()
                                .getCheckLogDetailPojoByPlanDetailId("" + pojo.getCheckPlanDetailId())
                                .getCheckLogDetailId());
                    }
                    AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pojo);
                }
            }).flatMap(result -> {
                // isSubmit becomes 1 on success and 0 on failure; on success the ids the server
                // returns are applied to the local rows through updateCheckLogDetailId first.
                int isSubmit;
                if (result != null && result.isSuccess()) {
                    isSubmit = 1;
                    if (result.getData() != null) {
                        AL_CheckLogDetailUtil.getInstance().updateCheckLogDetailId(result.getData());
                    }
                } else {
                    isSubmit = 0;
                }
                // Placeholders are resolved again after updateCheckLogDetailId, so ids that the
                // server just assigned reach these objects before they are stored with the new
                // isSubmit.
                for (AL_CheckLogDetailPojo pojo : list) {
                    if (pojo.getCheckLogDetailId() == -1L) {
                        pojo.setCheckLogDetailId(AL_CheckLogDetailUtil.getInstance()
                                .getCheckLogDetailPojoByPlanDetailId("" + pojo.getCheckPlanDetailId())
                                .getCheckLogDetailId());
                    }
                    pojo.setIsSubmit(isSubmit);
                    AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pojo);
                }
                return Observable.just(Boolean.valueOf(isSubmit != 0));
            });
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Error end of viewBwlFile.
     */
    private void onBwlFileError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * A failed witness-file load only redraws the view: the previous list is kept and no message
     * is shown.
     */
    private void onWitnessFilesError(Throwable e) {
        if (mRootView != null) {
            mRootView.refreshWitnessFileView();
        }
    }

    /**
     * Error end of verifyStart.
     */
    private void onVerifyStartError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Last step of updateCheckDate: the page check log is re-initialised in place from the server
     * copy and stored. A failed response, missing data or a non-positive id ends the chain with an
     * error.
     */
    private ObservableSource<Boolean> onCheckLogReloaded(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null
                && ((AL_CheckLogPojo) result.getData()).getCheckLogId() > 0L) {
            pagePojo.getCheckLog().init((AL_CheckLogPojo) result.getData(), false);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), Boolean.TRUE);
            return Observable.just(Boolean.TRUE);
        }
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    /**
     * Sends the lift device and emits whether the server accepted it. A null pojo or null id falls
     * through to TRUE, and a non-positive id also emits TRUE without a request. force nulls the
     * version as in saveCheckLogRequest.
     */
    private Observable<Boolean> saveDeviceRequest(AL_DeviceLgdPojo pojo, boolean force) {
        if (pojo != null && pojo.getDeviceId() != null) {
            if (pojo.getDeviceId() <= 0L) {
                return Observable.just(Boolean.TRUE);
            }
            if (force) {
                pojo.setVersion(null);
            }
            return mModel.saveDeviceLgd(pojo).subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .flatMap(result -> {
                boolean success;
                if (result != null && result.isSuccess()) {
                    success = true;
                } else {
                    success = false;
                }
                // The returned version is copied back when present and the device is stored with
                // the success flag, on success and on failure alike.
                if (result != null && result.getData() != null
                        && result.getData().getVersion() != null) {
                    pojo.setVersion(result.getData().getVersion());
                }
                AL_DeviceUtil.getInstance().saveDevicePojo(pojo, Boolean.valueOf(success));
                return Observable.just(Boolean.valueOf(success));
            });
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Success end of the generic file download in viewFileByAppBtn.
     */
    private void onCommFileLoaded(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showCommFileView(pojo);
    }

    /**
     * Sends the parameter values through getDynamicParamValues. On success the returned list, or
     * the sent list when the response has none, is stored with TRUE; a failure stores nothing and
     * emits FALSE. A null or empty list emits TRUE without a request.
     */
    private Observable<Boolean> saveDynamicParamValueRequest(List<AL_DynamicParamValuePojo> list) {
        if (list != null && list.size() > 0) {
            return mModel.getDynamicParamValues(list).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.newThread())
                    .flatMap(result -> {
                boolean success;
                if (result != null && result.isSuccess()) {
                    success = true;
                    AL_DynamicParamUtil.getInstance()
                            .saveDynamicParamValueList(result.getData() != null ? result.getData() : list, Boolean.TRUE);
                } else {
                    success = false;
                }
                return Observable.just(Boolean.valueOf(success));
            });
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Success end of updateCheckDate: shows a confirmation toast and calls the consumer with null.
     */
    private void onCheckDateUpdated(LbConsumer consumer, Boolean b) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showToast(R.string.bl_success_operate);
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * Builds the requests that submit all local data of the task.
     */
    private Observable<Boolean> submitAllRequest(boolean force) {
        // Unlike submitUnsubmittedRequest, records are sent regardless of their submit flag,
        // attachments are always uploaded inside the combined request, and the parameter list is
        // read with an empty filter argument.
        List<Observable<Boolean>> requestList = new ArrayList<>();
        Observable<Boolean> deviceRequest = pagePojo.getDevicePojo() != null
                && pagePojo.getDevicePojo().getDeviceId() != null
                && pagePojo.getDevicePojo().getDeviceId().longValue() > 0L
                ? saveDeviceRequest(pagePojo.getDevicePojo(), force) : Observable.just(Boolean.TRUE);
        // The check log is looked up by the plan id, which initCheckLog also uses as the log id.
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Device and check log form one chained entry: the log is saved only after the device save
        // emits true. Example: a failed device save makes the entry FALSE and the log is never
        // sent.
        requestList.add(concatIfSuccess(deviceRequest,
                checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L
                ? saveCheckLogRequest(checkLogPojo, force) : Observable.just(Boolean.TRUE)));
        List<AL_CheckLogDetailPojo> tbCheckLogDetailData = AL_CheckItemUtil.getInstance()
                .getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        List<AL_CheckLogDetailPojo> detailList = new ArrayList<>();
        List<LaAttachmentPojo> attachmentList = new ArrayList<>();
        for (AL_CheckLogDetailPojo pojo : tbCheckLogDetailData == null
                ? new ArrayList<AL_CheckLogDetailPojo>() : tbCheckLogDetailData) {
            // Details without a positive plan detail id are skipped together with their
            // attachments.
            if (pojo != null && pojo.getCheckPlanDetailId() > 0L) {
                detailList.add(pojo);
                attachmentList.addAll(AL_AttachmentUtil.getInstance()
                        .getAttachmentListWaitSubmit("" + pojo.getCheckPlanDetailId(), "4"));
            }
        }
        if (detailList.size() > 0) {
            requestList.add(saveCheckLogDetailRequest(detailList));
        }
        // Attachments stored under the plan id itself, the same key loadWitnessFiles reads, are
        // added after the per-detail ones.
        attachmentList.addAll(AL_AttachmentUtil.getInstance()
                .getAttachmentListWaitSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "4"));
        // Each valid attachment becomes its own upload entry, so the combined result waits for
        // every upload.
        for (LaFilePojo filePojo : CommUploadUtil.initValidUploadAttachmentList(attachmentList,
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            if (filePojo == null) {
                continue;
            }
            requestList.add(uploadFileRequest(filePojo));
        }
        List<AL_CheckLogDetailBackUpPojo> cldbuList = AL_CheckBackUpUtil.getInstance()
                .getCldbuList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Backup details are left out when isNewLawsSzze holds.
        if (!pagePojo.isNewLawsSzze() && cldbuList != null && cldbuList.size() > 0) {
            requestList.add(saveCheckLogDetailBackUpRequest(cldbuList));
        }
        List<AL_DynamicParamValuePojo> dynamicParamValueList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValueList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "");
        if (dynamicParamValueList != null && dynamicParamValueList.size() > 0) {
            requestList.add(saveDynamicParamValueRequest(dynamicParamValueList));
        }
        List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance()
                .getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (checkFlexTableList != null && checkFlexTableList.size() > 0) {
            requestList.add(saveAnnexTwoRequest(checkFlexTableList));
        }
        List<LaVideoRecordPojo> videoRecordListUnSubmit = LaVideoRecordUtil.getInstance()
                .getVideoRecordListUnSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (videoRecordListUnSubmit != null && videoRecordListUnSubmit.size() > 0) {
            requestList.add(saveVideoRecordRequest(videoRecordListUnSubmit));
        }
        // BL_NetUtil.zipRequestList merges all entries into one Boolean result for
        // onSubmitAllResult.
        return !requestList.isEmpty() ? BL_NetUtil.zipRequestList(requestList) : Observable.just(Boolean.TRUE);
    }

    /**
     * Success reloads the whole task detail; loading stays shown until the reload that
     * loadTaskDetail starts through refreshLocalData ends.
     */
    private void onPasteResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            loadTaskDetail(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : "\u7c98\u8d34\u5931\u8d25");
    }

    /**
     * Error end of the generic file download in viewFileByAppBtn.
     */
    private void onCommFileError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Builds the requests that submit only the local data not yet submitted.
     *
     * @param waitFileUpload true to wait for the attachment uploads, false to upload them in the background
     */
    private Observable<Boolean> submitUnsubmittedRequest(boolean force, boolean waitFileUpload) {
        // Shares its order and stores with submitAllRequest but skips what is already submitted;
        // attachments can be awaited or left to a background upload, depending on waitFileUpload.
        List<Observable<Boolean>> requestList = new ArrayList<>();
        AL_DeviceBasePojo devicePojo;
        if (LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            devicePojo = AL_DeviceUtil.getInstance()
                    .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        } else {
            devicePojo = null;
        }
        // Only an unsubmitted lift device with a positive id is sent; devices of other species, or
        // none, fall through to TRUE.
        Observable<Boolean> deviceRequest = devicePojo != null && devicePojo instanceof AL_DeviceLgdPojo
                && devicePojo.getDeviceId() != null && devicePojo.getDeviceId().longValue() > 0L
                && !devicePojo.isSubmit() ? saveDeviceRequest((AL_DeviceLgdPojo) devicePojo, force)
                : Observable.just(Boolean.TRUE);
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // The check log goes only when unsubmitted and either force is set or its version is at
        // least 0. A log created by initCheckLog has version -1, so with force false and version
        // -1 the log is not sent.
        requestList.add(concatIfSuccess(deviceRequest,
                checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L && !checkLogPojo.isSubmit()
                && (force || checkLogPojo.getVersion() != null && checkLogPojo.getVersion().longValue() >= 0L)
                ? saveCheckLogRequest(checkLogPojo, force) : Observable.just(Boolean.TRUE)));
        List<AL_CheckLogDetailPojo> tbCheckLogDetailData = AL_CheckItemUtil.getInstance()
                .getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        List<AL_CheckLogDetailPojo> detailList = new ArrayList<>();
        List<LaAttachmentPojo> attachmentList = new ArrayList<>();
        for (AL_CheckLogDetailPojo pojo : tbCheckLogDetailData == null
                ? new ArrayList<AL_CheckLogDetailPojo>() : tbCheckLogDetailData) {
            if (pojo != null && pojo.getCheckPlanDetailId() > 0L) {
                // Submitted details are not resent, but their pending attachments are still
                // collected.
                if (!pojo.isSubmit()) {
                    detailList.add(pojo);
                }
                attachmentList.addAll(AL_AttachmentUtil.getInstance()
                        .getAttachmentListWaitSubmit("" + pojo.getCheckPlanDetailId(), "4"));
            }
        }
        if (detailList.size() > 0) {
            requestList.add(saveCheckLogDetailRequest(detailList));
        }
        attachmentList.addAll(AL_AttachmentUtil.getInstance()
                .getAttachmentListWaitSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "4"));
        // With waitFileUpload false the uploads run through CommUploadUtil.uploadFile outside the
        // combined request, so its Boolean does not depend on them.
        if (waitFileUpload) {
            for (LaFilePojo filePojo : CommUploadUtil.initValidUploadAttachmentList(attachmentList,
                    "" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
                if (filePojo == null) {
                    continue;
                }
                requestList.add(uploadFileRequest(filePojo));
            }
        } else {
            CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadAttachmentList(attachmentList,
                    "" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        }
        List<AL_CheckLogDetailBackUpPojo> cldbuListWaitSubmit = AL_CheckBackUpUtil.getInstance()
                .getCldbuListWaitSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (!pagePojo.isNewLawsSzze() && cldbuListWaitSubmit != null && cldbuListWaitSubmit.size() > 0) {
            requestList.add(saveCheckLogDetailBackUpRequest(cldbuListWaitSubmit));
        }
        // The "0" argument here, and in the flex-table query below, replaces the "" and missing
        // argument used by submitAllRequest.
        List<AL_DynamicParamValuePojo> dynamicParamValueList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValueList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        if (dynamicParamValueList != null && dynamicParamValueList.size() > 0) {
            requestList.add(saveDynamicParamValueRequest(dynamicParamValueList));
        }
        List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance()
                .getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        if (checkFlexTableList != null && checkFlexTableList.size() > 0) {
            requestList.add(saveAnnexTwoRequest(checkFlexTableList));
        }
        List<LaVideoRecordPojo> videoRecordListUnSubmit = LaVideoRecordUtil.getInstance()
                .getVideoRecordListUnSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (videoRecordListUnSubmit != null && videoRecordListUnSubmit.size() > 0) {
            requestList.add(saveVideoRecordRequest(videoRecordListUnSubmit));
        }
        return !requestList.isEmpty() ? BL_NetUtil.zipRequestList(requestList) : Observable.just(Boolean.TRUE);
    }

    /**
     * Checks every video path and merges the results into one result.
     */
    private Observable<LbResultPojo> checkVideoList(List<String> list) throws Exception {
        // Each path gets its own checkVideoUpload request, and all of them are zipped. Validation
        // failures arrive as unsuccessful results rather than errors, so one bad file does not
        // hide the outcome of the others; a null list is treated as empty.
        List<String> pathList = list == null ? new ArrayList<>() : list;
        List<Observable<LbResultPojo<LaVideoUploadPojo>>> requestList = new ArrayList<>();
        for (String path : pathList) {
            requestList.add(checkVideoUpload("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                    LbStrUtil.toValidStr(path)));
        }
        return Observable.zip(requestList, results -> {
            boolean success = true;
            // The initial message stands only while results is empty; with entries it is replaced
            // by the collected reason text, which is empty when every check passed.
            LbResultPojo resultPojo = new LbResultPojo<>(true,
                    "\u672a\u627e\u5230\u5f85\u4e0a\u4f20\u7684\u89c6\u9891\u8bb0\u5f55", new ArrayList());
            // Example: three paths with the second failing gives success false, two upload pojos
            // in data and a message of the header line plus one reason line.
            if (results != null && results.length > 0) {
                StringBuilder builder = new StringBuilder();
                List<LaVideoUploadPojo> uploadList = new ArrayList<>();
                for (Object o : results) {
                    if (o instanceof LbResultPojo) {
                        LbResultPojo itemResult = (LbResultPojo) o;
                        if (itemResult.isSuccess()) {
                            if (itemResult.getData() instanceof LaVideoUploadPojo) {
                                uploadList.add((LaVideoUploadPojo) itemResult.getData());
                            }
                        } else {
                            // The header is appended once, before the first failure reason.
                            if (LbStrUtil.isBlank(builder.toString())) {
                                builder.append("\n\u5f02\u5e38\u539f\u56e0\u6e05\u5355\uff1a");
                            }
                            builder.append("\n" + LbStrUtil.toValidStr(itemResult.getMsg()));
                            success = false;
                        }
                    }
                }
                resultPojo.setSuccess(success);
                resultPojo.setMsg(builder.toString());
                resultPojo.setData(uploadList);
            }
            return resultPojo;
        });
    }

    /**
     * Error end of updateCheckDate. The consumer is still called with null, before the error text
     * is shown, so the caller's follow-up also runs after a failed update.
     */
    private void onCheckDateUpdateError(LbConsumer consumer, Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (consumer != null) {
            consumer.onAccept(null);
        }
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Emits TRUE after the given number of seconds on a new thread; saveData races it against the
     * save so a closing page waits at most that long.
     */
    private Observable<Boolean> delayRequest(int seconds) {
        return Observable.just(Boolean.TRUE).delay(seconds, TimeUnit.SECONDS, Schedulers.newThread());
    }

    private void onPasteError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    private void onGzsFileLoaded(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showFileView(pojo);
    }

    /**
     * Sends the video records and stores the server's returned list with the success flag, or an
     * empty list when the response is null; the sent records are not stored again here. A null or
     * empty list emits TRUE without a request.
     */
    private Observable<Boolean> saveVideoRecordRequest(List<LaVideoRecordPojo> list) {
        if (list != null && list.size() > 0) {
            return mModel.getLaVideoRecordList(BL_NetUtil.objToJsonBody(list)).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.newThread()).flatMap(result -> {
                boolean success;
                if (result != null && result.isSuccess()) {
                    success = true;
                } else {
                    success = false;
                }
                LaVideoRecordUtil.getInstance()
                        .saveVideoRecordList(result != null ? result.getData() : new ArrayList<>(), success);
                return Observable.just(Boolean.valueOf(success));
            });
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Success end of checkVideosForUpload: hides loading when a view exists and passes the merged
     * result to the caller's consumer even without one.
     */
    private void onVideosChecked(Consumer consumer, LbResultPojo pojo) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (consumer != null) {
            consumer.accept(pojo);
        }
    }

    /**
     * Success end of deleteAttachment; the consumer receives the original file pojo rather than
     * the attachment record the delete returned.
     */
    private void onAttachmentDeleted(BL_Consumer<LaFilePojo> consumer, LaFilePojo pojo, LaAttachmentPojo attachmentPojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        AL_DialogUtil.showToast(mRootView.getBindActivity(), "\u5220\u9664\u6210\u529f");
        if (consumer != null) {
            consumer.onAccept(pojo);
        }
    }

    /**
     * Success end of updateDetailCheckBy. The new inspector is stored on the local plan detail
     * only when checkBy parses to a positive number, then the page refreshes from local data with
     * loading, which hides it at the end. A failure hides loading and shows the server message.
     */
    private void onCheckByUpdated(String checkPlanDetailId, String checkBy, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            AL_CheckPlanDetailPojo checkPlanDetailPojo = AL_CheckPlanDetailUtil.getInstance()
                    .getCheckPlanDetailPojoById(checkPlanDetailId);
            if (checkPlanDetailPojo != null && LbStrUtil.getLongFromStr(checkBy) > 0L) {
                checkPlanDetailPojo.setCheckBy(LbStrUtil.getLongFromStr(checkBy));
                AL_CheckPlanDetailUtil.getInstance().saveCheckPlanDetailPojo(checkPlanDetailPojo);
            }
            AL_DialogUtil.showToast(mRootView.getBindActivity(),
                    LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                    : LbStrUtil.getResStr(R.string.bl_success_operate));
            refreshLocalData(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    private void onGzsFileError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Runs the second request only when the first one succeeded.
     */
    private Observable<Boolean> concatIfSuccess(Observable<Boolean> first, Observable<Boolean> second) {
        // second is subscribed only when first emits true, so its request is not sent otherwise.
        // Example: first emits FALSE, the result is FALSE and second never runs.
        return first.flatMap(b -> !b.booleanValue() ? Observable.just(Boolean.FALSE) : second);
    }

    /**
     * Error end of checkVideosForUpload: the error goes to the caller's consumer, which decides
     * what to show.
     */
    private void onVideosCheckError(Consumer<Throwable> consumer, Throwable e) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (consumer != null) {
            consumer.accept(e);
        }
    }

    /**
     * Error end of deleteAttachment.
     */
    private void onAttachmentDeleteError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Error end of updateDetailCheckBy.
     */
    private void onCheckByUpdateError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Success end of viewOriginalFile.
     */
    private void onOriginalFileLoaded(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showFileView(pojo);
    }

    /**
     * Runs the database reload inside pullRefreshLocalData's chain; an exception from
     * reloadLocalData becomes the chain's error and reaches onLocalDataRefreshError.
     */
    private ObservableSource<Boolean> reloadLocalDataForRefresh(Boolean b) throws Exception {
        reloadLocalData();
        return Observable.just(b);
    }

    /**
     * Success end of replaceAnnexFile: the replaced file goes into the open item dialog.
     */
    private void onAnnexFileReplaced(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.getCheckItemDialog().replaceAnnexData(pojo);
    }

    /**
     * Success end of recheckPlan, with the same close-and-broadcast path as the verify results.
     */
    private void onRecheckResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Error end of viewOriginalFile.
     */
    private void onOriginalFileError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Stops the pull-to-refresh indicator after a successful refresh, passing false to
     * finishRefresh.
     */
    private void stopRefreshingAfterReload(Boolean b) throws Exception {
        if (mRootView != null) {
            mRootView.finishRefresh(false);
        }
    }

    /**
     * Error end of replaceAnnexFile; prefers the exception's message over a fixed failure string.
     */
    private void onAnnexFileReplaceError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : "\u7f16\u8f91\u66ff\u6362\u5931\u8d25!");
    }

    /**
     * Creates the local check log of the plan when it doesn't exist yet.
     */
    private void initCheckLog() {
        // Without a plan, or with a non-positive plan id, nothing is created or stored and
        // pagePojo's check log is left as it was.
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) {
            return;
        }
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A missing log, or one with a non-positive id, is filled in as a new local log whose log
        // id and plan id both equal the plan id, with start and create times from now and the
        // current user as creator.
        if (checkLogPojo == null || checkLogPojo.getCheckLogId() <= 0L) {
            if (checkLogPojo == null) {
                checkLogPojo = new AL_CheckLogPojo();
            }
            checkLogPojo.setCheckLogId(LbStrUtil.getLongFromStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            checkLogPojo.setCheckPlanId(LbStrUtil.getLongFromStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            checkLogPojo.setRealCheckStartDate(BL_DateUtil.longToDateString(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"));
            checkLogPojo.setCreateTime(BL_DateUtil.longToDateString(System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"));
            checkLogPojo.setCreateUser(LbStrUtil.getLongFromStr(AL_UserUtil.getInstance().getUserId()));
            // The tool number is recorded only on a first check or when the plan's planStatus is
            // "1".
            if (pagePojo.isFirst() || LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("1")) {
                checkLogPojo.setToolNumId(LbStrUtil.toValidStr(AL_UserUtil.getInstance().getToolNum()));
            }
            checkLogPojo.setIsSubmit(0);
            // Version -1 keeps this log out of submitUnsubmittedRequest unless force is set.
            checkLogPojo.setVersion(-1L);
        }
        // An existing log is used as found, and the log is stored again in either case.
        pagePojo.setCheckLog(checkLogPojo);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), null);
    }

    private void onRecheckError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Success end of the report download started in onReportListLoaded; the view gets the file
     * together with the report records from the list response.
     */
    private void onReportFileLoaded(AL_NormalPojoResult result, LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showReportFileView(pojo, ((AL_NormalListResult) result.getData()).getRecords());
    }

    /**
     * Success end of pullRefreshLocalData: hides loading and redraws the detail from the lists
     * reloadLocalData rebuilt.
     */
    private void onLocalDataRefreshed(Boolean b) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (mRootView != null) {
            mRootView.refreshCheckDetailView();
        }
        // The refresh indicator is stopped 250 ms after the view refresh, on the main thread.
        Observable.just(Boolean.TRUE).delay(250L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b1 -> stopRefreshingAfterReload(b1));
    }

    /**
     * Success end of replaceWitnessFile. The file goes back at its indexInList when that index
     * lies inside the list, otherwise it is appended. Example: index 2 in a list of three replaces
     * the third entry; index 5 appends. A null file leaves the list unchanged.
     */
    private void onWitnessFileReplaced(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        int indexInList;
        if (pojo != null) {
            indexInList = pojo.getIndexInList();
        } else {
            indexInList = -1;
        }
        if (indexInList >= 0 && indexInList <= pagePojo.getWitnessDataUploadFiles().size() - 1) {
            pagePojo.getWitnessDataUploadFiles().remove(indexInList);
            if (pojo != null) {
                pagePojo.getWitnessDataUploadFiles().add(indexInList, pojo);
            }
        } else if (pojo != null) {
            pagePojo.getWitnessDataUploadFiles().add(pojo);
        }
        mRootView.refreshWitnessFileView();
    }

    /**
     * Ensures pagePojo holds a lift device after a reload, since the view* methods read its device
     * code.
     */
    private void ensureDevicePojo() {
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) {
            return;
        }
        AL_DeviceLgdPojo devicePojo = null;
        if (LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            AL_DeviceBasePojo basePojo = AL_DeviceUtil.getInstance()
                    .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(),
                    pagePojo.getCheckPlanPojo().getDeviceSpecies());
            // The stored device is used only when it is a lift device; any other species, or none,
            // leads to a fresh instance.
            if (basePojo instanceof AL_DeviceLgdPojo) {
                devicePojo = (AL_DeviceLgdPojo) basePojo;
            }
        }
        // A fresh device is filled from the plan: device id (null unless positive), owner type,
        // device type, variety and property company. It is only set on the page, not stored here.
        if (devicePojo == null) {
            devicePojo = AL_DeviceLgdPojo.getNewInstance();
            devicePojo.setDeviceId(pagePojo.getCheckPlanPojo() != null
                    && LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId()) > 0L
                    ? Long.valueOf(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId())) : null);
            devicePojo.setOwnerType(pagePojo.getCheckPlanPojo() != null ? pagePojo.getCheckPlanPojo().getOwnerType() : null);
            devicePojo.setDeviceType(pagePojo.getCheckPlanPojo() != null ? pagePojo.getCheckPlanPojo().getDeviceType() : null);
            devicePojo.setDeviceVariety(pagePojo.getCheckPlanPojo() != null
                    ? pagePojo.getCheckPlanPojo().getDeviceVariety() : null);
            if (LbStrUtil.isBlank(devicePojo.getPropertyCompanyName())) {
                devicePojo.setPropertyCompanyName(pagePojo.getCheckPlanPojo() != null
                        ? pagePojo.getCheckPlanPojo().getPropertyCompanyName() : null);
            }
        }
        pagePojo.setDevicePojo(devicePojo);
    }

    private void onReportFileError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Step of lockPerson that decides from the fetched person list whether the current user may
     * lock. Each refusal ends the chain with an LbRxUtil error: a main inspector, a person already
     * locked, a blank planOtherBy, no current person with a user id in the list, or an empty list.
     */
    private ObservableSource<? extends AL_NormalPojoResult> lockPersonRequest(List<AL_CheckPersonPojo> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            AL_CheckPersonPojo personCur = CheckUtil.getPersonCur(list);
            if (personCur != null && !LbStrUtil.isBlank(personCur.getCheckUserId())) {
                if (CheckUtil.isPersonMain(personCur)) {
                    return LbRxUtil.errOb("\u60a8\u4e3a\u4e3b\u68c0,\u4e3b\u68c0\u4e0d\u9700\u8981\u9501\u5b9a");
                }
                if (CheckUtil.isPersonLocked(personCur)) {
                    return LbRxUtil.errOb("\u60a8\u5df2\u9501\u5b9a,\u4e0d\u9700\u91cd\u590d\u9501\u5b9a(\u53ef\u4e0b\u62c9\u83b7\u53d6\u6700\u65b0\u4fe1\u606f)");
                }
                if (LbStrUtil.isBlank(personCur.getPlanOtherBy())) {
                    return LbRxUtil.errOb("\u5f53\u524d\u68c0\u9a8c\u5458\u4fe1\u606f\u5f02\u5e38(\u76f8\u5173ID\u4e3a\u7a7a)");
                }
                // Locks by setting status "1" on the current person's planOtherBy record.
                return mModel.updateLockStatus(LbStrUtil.toValidStr(personCur.getPlanOtherBy()), "1");
            }
            return LbRxUtil.errOb("\u672a\u5728\u4efb\u52a1\u68c0\u9a8c\u4eba\u5458\u6e05\u5355\u4e2d,\u4e0d\u80fd\u64cd\u4f5c");
        }
        return LbRxUtil.errOb("\u83b7\u53d6\u9501\u5b9a\u4fe1\u606f\u5931\u8d25");
    }

    /**
     * Stops the pull-to-refresh indicator after a failed refresh.
     */
    private void stopRefreshingAfterError(Boolean b) throws Exception {
        if (mRootView != null) {
            mRootView.finishRefresh(false);
        }
    }

    /**
     * Error end of replaceWitnessFile; prefers the exception's message over a fixed failure
     * string.
     */
    private void onWitnessFileReplaceError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : "\u7f16\u8f91\u66ff\u6362\u5931\u8d25!");
    }

    /**
     * Success end of the list request in viewReportFile. With at least one report record, the
     * local report files are first cleared through deleteCtLocalFile, then a file pojo keyed by
     * the report ids with bus type "3" and a local path built from the report numbers is
     * downloaded and shown.
     */
    private void onReportListLoaded(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null
                && ((AL_NormalListResult) result.getData()).getRecords() != null
                && ((AL_NormalListResult) result.getData()).getRecords().size() > 0) {
            // The device code comes from pagePojo's device, which ensureDevicePojo set during the
            // last reload.
            CommFileUtil.deleteCtLocalFile(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                    CommReportUtil.getReportNosFromReport(((AL_NormalListResult) result.getData()).getRecords()),
                    LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), "");
            LaFilePojo filePojo = new LaFilePojo().setTenantId(pagePojo.getCheckPlanPojo().getTenantId())
                    .setFileBusId(CommReportUtil.getReportIdsFromReport(((AL_NormalListResult) result.getData())
                    .getRecords())).setFileBusType("3").resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(CommReportUtil
                    .getReportNosFromReport(((AL_NormalListResult) result.getData()).getRecords())), false));
            // Loading is hidden later by onReportFileLoaded or onReportFileError.
            CommFileUtil.downViewReportFile(filePojo.getFileName(), true, true, filePojo,
                    downloadedPojo -> onReportFileLoaded(result, downloadedPojo), e -> onReportFileError(e));
            return;
        }
        // With no records, or a failed response, only a message is shown.
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (mRootView != null) {
            mRootView.showMessage("\u67e5\u770b\u62a5\u544a\u5931\u8d25,\u6682\u672a\u627e\u5230\u5bf9\u5e94\u7684\u62a5\u544a\u6570\u636e");
        }
    }

    /**
     * Success end of lockPerson: shows a toast and reloads the task detail; loading stays shown
     * until that reload ends.
     */
    private void onLockPersonResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            loadTaskDetail(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Error end of pullRefreshLocalData: hides loading and stops the indicator 100 ms later on the
     * main thread; no message is shown for the error.
     */
    private void onLocalDataRefreshError(Throwable e) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        Observable.just(Boolean.TRUE).delay(100L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> stopRefreshingAfterError(b));
    }

    /**
     * Redraws the device view once the hat is reconnected.
     */
    private void showHatRestored() {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshVideoDeviceView();
    }

    /**
     * Checks that the video file is valid and not uploaded yet, then stores its upload record.
     */
    private Observable<LbResultPojo<LaVideoUploadPojo>> checkVideoUpload(String checkPlanId, String videoPath) {
        // An invalid file or a blank SM3 digest is rejected locally, as an unsuccessful result,
        // without asking the server.
        if (!LbFileUtil.isValidFile(videoPath)) {
            return Observable.just(new LbResultPojo(false,
                    String.format("%s\uff1a\u89c6\u9891\u6587\u4ef6\u8def\u5f84\u5f02\u5e38",
                    LbFileUtil.getFileName(videoPath))));
        }
        // LbEncryptUtil.encryptBySm3 is given the video path, and its output is the value sent to
        // isVideoHasUpload.
        String sm3Sign = LbEncryptUtil.encryptBySm3(videoPath);
        if (LbStrUtil.isBlank(sm3Sign)) {
            return Observable.just(new LbResultPojo(false,
                    String.format("%s\uff1a\u89c6\u9891\u6570\u5b57\u7b7e\u540d\u8ba1\u7b97\u5f02\u5e38",
                    LbFileUtil.getFileName(videoPath))));
        }
        return mModel.isVideoHasUpload(sm3Sign).subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
            // Only a successful answer of false lets the file through: the stored upload record
            // for this path is reused, or a new one is created with start, end and local paths all
            // set to the path.
            if (result != null && result.isSuccess()) {
                if (result.getData() != null && !result.getData()) {
                    LaVideoUploadPojo uploadPojo = LaVideoUploadUtil.getInstance()
                            .getVideoUploadPojoByLocalPath(checkPlanId, videoPath);
                    if (uploadPojo == null) {
                        uploadPojo = new LaVideoUploadPojo();
                        uploadPojo.setCheckLogId(checkPlanId);
                        uploadPojo.setMergeVideoStartPath(videoPath);
                        uploadPojo.setMergeVideoEndPath(videoPath);
                        uploadPojo.setVideoLocalPath(videoPath);
                    }
                    // Each field the upload needs is reset: owner, creation time, digest, uuid and
                    // address from VhUtil, type "1", full file length and zero uploaded bytes; the
                    // record is stored with FALSE before the result is emitted.
                    uploadPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
                    uploadPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
                    uploadPojo.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    uploadPojo.setVideoSm3Sign(sm3Sign);
                    uploadPojo.setVideoUuid(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(),
                            AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                    uploadPojo.setAddress(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(),
                            AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                    uploadPojo.setVideoType("1");
                    uploadPojo.setVideoTotalSize(new File(uploadPojo.getVideoLocalPath()).length());
                    uploadPojo.setVideoUploadSize(0L);
                    uploadPojo.setUploadId("");
                    LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, Boolean.FALSE);
                    return Observable.just(new LbResultPojo<LaVideoUploadPojo>(true, "\u89c6\u9891\u4e0a\u4f20\u9a8c\u8bc1\u901a\u8fc7",
                            uploadPojo));
                }
                // A true answer, or a null one, gives a failed result for this file instead of an
                // error, so checkVideoList can list it with the others.
                return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false,
                        String.format("%s\uff1a\u6570\u5b57\u7b7e\u540d\u5df2\u5b58\u5728", LbFileUtil.getFileName(videoPath))));
            }
            // A failed response also becomes a failed result for this file.
            return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false,
                    String.format("%s\uff1a\u6570\u5b57\u7b7e\u540d\u9a8c\u8bc1\u5f02\u5e38",
                    LbFileUtil.getFileName(videoPath))));
        });
    }

    /**
     * Error end of viewReportFile's list request.
     */
    private void onReportListError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Error end of lockPerson, covering the list fetch, a refusal and the lock request.
     */
    private void onLockPersonError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Runs the database reload inside refreshLocalData's chain; an exception from reloadLocalData
     * reaches onLocalDataReloadError.
     */
    private ObservableSource<Boolean> reloadLocalDataForSubmit(Boolean b) throws Exception {
        reloadLocalData();
        return Observable.just(b);
    }

    /**
     * The view update is posted to the main thread rather than run inside the restore callback.
     */
    private void onHatRestoreSuccess(BlueClientHat hat) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> showHatRestored());
    }

    /**
     * Success end of viewYjtzsFile.
     */
    private void onYjtzsFileLoaded(LaFilePojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showFileView(pojo);
    }

    /**
     * Step of lockTaskExclusive. When anyone in the list already holds a lock, the chain ends with
     * an error: one text when the current user is among the lockers, another naming the other
     * lockers. Example: A (current, unlocked) and B (locked) gives the error naming B.
     */
    private ObservableSource<? extends AL_NormalPojoResult> lockTaskRequest(List<AL_CheckPersonPojo> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            List<AL_CheckPersonPojo> personListLocked = CheckUtil.getPersonListLocked(list);
            if (personListLocked != null && !personListLocked.isEmpty()) {
                if (CheckUtil.getPersonCur(personListLocked) != null) {
                    return LbRxUtil.errOb("\u60a8\u5df2\u9501\u5b9a,\u4e0d\u9700\u91cd\u590d\u9501\u5b9a(\u53ef\u4e0b\u62c9\u83b7\u53d6\u6700\u65b0\u4fe1\u606f)");
                }
                return LbRxUtil.errOb(String.format("\u8be5\u4efb\u52a1\u5df2\u88ab[%s]\u9501\u5b9a,\u8bf7\u901a\u77e5\u5176\u91ca\u653e\u9501\u540e\u518d\u64cd\u4f5c",
                        LbStrUtil.mergeValue(CheckUtil.getPersonListLockedNoCur(personListLocked))));
            }
            // With no lock held by anyone, the current person must be in the list with a user id
            // and a planOtherBy id; that record's lock status is then set to "1".
            AL_CheckPersonPojo personCur = CheckUtil.getPersonCur(list);
            if (personCur != null && !LbStrUtil.isBlank(personCur.getCheckUserId())) {
                if (LbStrUtil.isBlank(personCur.getPlanOtherBy())) {
                    return LbRxUtil.errOb("\u5f53\u524d\u68c0\u9a8c\u5458\u4fe1\u606f\u5f02\u5e38(\u76f8\u5173ID\u4e3a\u7a7a)");
                }
                return mModel.updateLockStatus(LbStrUtil.toValidStr(personCur.getPlanOtherBy()), "1");
            }
            return LbRxUtil.errOb("\u672a\u5728\u4efb\u52a1\u68c0\u9a8c\u4eba\u5458\u6e05\u5355\u4e2d,\u4e0d\u80fd\u64cd\u4f5c");
        }
        return LbRxUtil.errOb("\u83b7\u53d6\u9501\u5b9a\u4fe1\u606f\u5931\u8d25");
    }

    /**
     * Success end of refreshLocalData: hides loading and redraws the detail from the lists
     * reloadLocalData rebuilt.
     */
    private void onLocalDataReloaded(Boolean b) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshCheckDetailView();
    }

    /**
     * Upgrade choice of the dialog in showHatRestoreError: opens the device connection screen for
     * the page's hat entry, passing 60100.
     */
    private void gotoVideoDeviceConnect(Object o) {
        ClientUtil.gotoVideoDeviceConnect(mRootView.getBindActivity(), pagePojo.getVideoDeviceHat(), 60100);
    }

    /**
     * Error end of viewYjtzsFile.
     */
    private void onYjtzsFileError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Success end of lockTaskExclusive: shows a toast and reloads the task detail; loading stays
     * shown until that reload ends.
     */
    private void onLockTaskResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            loadTaskDetail(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Error end of refreshLocalData: hides loading, calls autoRefresh(false) on the view and shows
     * the converted error. Errors here include the exceptions reloadLocalData throws for a missing
     * plan, template or scene list.
     */
    private void onLocalDataReloadError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.autoRefresh(false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Redraws the device view, then opens a dialog for two error codes only; each dialog prefers
     * the exception's message over its built-in text, and other codes show nothing further.
     */
    private void showHatRestoreError(BlueException e) {
        if (mRootView != null && e != null) {
            mRootView.refreshVideoDeviceView();
            // Code 40205 shows a single-instance message dialog.
            if (e.getErrorCode() == 40205) {
                UniqueMsgDialog.getInstance()
                        .showUniqueMsgDialog(mRootView.getBindActivity(),
                        LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                        : "\u76f8\u673a\u529f\u80fd\u5f02\u5e38,\u5c06\u65e0\u6cd5\u5f55\u5236\u89c6\u9891");
                return;
            }
            // Code 40202 shows a choice dialog whose confirm action is gotoVideoDeviceConnect.
            if (e.getErrorCode() == 40202) {
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                        LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                        : "\u8bbe\u5907APP\u7248\u672c\u8fc7\u4f4e,\u9700\u8981\u5347\u7ea7,\u524d\u53bb\u5347\u7ea7",
                        o -> gotoVideoDeviceConnect(o));
            }
        }
    }

    /**
     * Success end of loadCheckItemAttachments. The downloaded attachments are stored first, even
     * without a view; the item dialog is updated only if it is still bound to the same plan
     * detail, with the list read back from the database for that plan detail.
     */
    private void onCheckItemAttachmentsLoaded(AL_CheckItemPojo pojo, List<LaAttachmentPojo> list) {
        if (list != null && !list.isEmpty()) {
            AL_AttachmentUtil.getInstance().saveAttachment(list);
        }
        if (mRootView == null) {
            return;
        }
        if (mRootView.getCheckItemDialog().getBindCheckItem() != null
                && mRootView.getCheckItemDialog().getBindCheckItem().getCheckPlanDetailId() == pojo.getCheckPlanDetailId()) {
            List<LaAttachmentPojo> attachmentList = AL_AttachmentUtil.getInstance()
                    .getAttachmentList("" + pojo.getCheckPlanDetailId(), "4");
            mRootView.getCheckItemDialog().changeAnnexData(attachmentList, true);
        }
    }

    /**
     * Success end of cancelPlan, with the same close-and-broadcast path as the verify results.
     */
    private void onCancelPlanResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Error end of lockTaskExclusive.
     */
    private void onLockTaskError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Third step of loadTaskDetail. The annex two rows are stored on success, with an empty list
     * for a null payload, but a failed response does not stop the chain.
     */
    private ObservableSource<? extends AL_NormalPojoResult> saveAnnexTwoAndGetTemplateVersion(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            AL_CheckFlexTableUtil.getInstance()
                    .saveCheckFlexTableList(result.getData() != null ? (List) result.getData() : new ArrayList(),
                    Boolean.TRUE);
        }
        // A blank template id ends the chain with an error; otherwise the template's version is
        // requested by dataId, table name and tenant.
        if (LbStrUtil.isBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
            return Observable.error(new Throwable("\u68c0\u9a8c\u4efb\u52a1\u7ed1\u5b9a\u7684\u6a21\u677f\u4fe1\u606f\u4e3aNull"));
        }
        Map map = new HashMap<>();
        map.put("dataId", pagePojo.getCheckPlanPojo().getReportTemplateId());
        map.put("tableName", "check_report_template");
        map.put("tenantId", AL_UserUtil.getInstance().getTenantId());
        return mModel.getCheckReportTemplateVersion(map).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Posts the error dialog logic to the main thread rather than running it in the restore
     * callback.
     */
    private void onHatRestoreError(BlueException e) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> showHatRestoreError(e));
    }

    /**
     * A failed attachment load shows an empty list in the item dialog instead of a message.
     */
    private void onCheckItemAttachmentsError(Throwable e) {
        if (mRootView == null) {
            return;
        }
        mRootView.getCheckItemDialog().changeAnnexData(new ArrayList<>(), true);
    }

    /**
     * Error end of cancelPlan.
     */
    private void onCancelPlanError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Downloads the template data only when the server has a newer version or the local one is missing;
     * otherwise the chain ends with an error.
     */
    private ObservableSource<? extends AL_NormalPojoResult> getTemplateDataIfNewer(AL_NormalPojoResult result) throws Exception {
        // Compares the stored template version with the server's. Examples: local 3 and server 5
        // downloads; local 5 and server 5 ends the chain with an error; server -1 with no stored
        // version downloads even though local is not lower.
        if (result != null && result.isSuccess()) {
            int localVersion = LbStrUtil.getIntFromStr(AL_ReportTemplateUtil.getInstance()
                    .getReportTemplateVersion(pagePojo.getCheckPlanPojo().getReportTemplateId()));
            int netVersion = LbStrUtil.getIntFromStr((String) result.getData());
            boolean localMissing = netVersion == -1
                    && !TempUtil.localExistTempVersion(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (localVersion >= netVersion && !localMissing) {
                return Observable.error(new Throwable("\u83b7\u53d6\u68c0\u9a8c\u6a21\u677f\u7248\u672c\u4fe1\u606f\u5f02\u5e38"));
            }
            // The server version is kept on the page so saveTemplateAndGetLua can store it with
            // the template.
            pagePojo.setReportTemplateVersion((String) result.getData());
            return mModel.getCheckReportTemplateData(pagePojo.getCheckPlanPojo().getReportTemplateId())
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return Observable.error(new Throwable("\u83b7\u53d6\u68c0\u9a8c\u6a21\u677f\u7248\u672c\u4fe1\u606f\u5931\u8d25"));
    }

    /**
     * Success end of submitAllData: a FALSE result hides loading and shows the save failure
     * string. A true result runs the follow-up chosen by action: 1 verifyStart, 2 verifyPass, 3
     * finishCheckTask, 4 verifyReject, 5 viewGzsFile, 6 viewOriginalFile, 8 viewFileByAppBtn, 10
     * viewBwlFile.
     */
    private void onSubmitAllResult(int action, AL_AppBtnPojo pojo, Boolean success) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (!success) {
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        if (action == 1) {
            verifyStart();
        } else if (action == 2) {
            verifyPass();
        } else if (action == 3) {
            finishCheckTask();
        } else if (action == 4) {
            verifyReject();
        } else if (action == 5) {
            viewGzsFile();
        } else if (action == 6) {
            viewOriginalFile();
        } else if (action == 8) {
            viewFileByAppBtn(pojo);
        } else if (action == 10) {
            viewBwlFile();
        }
    }

    /**
     * Success end of checkOtherLocksReleased: hides loading and calls the consumer with null.
     */
    private void onLocksChecked(LbConsumer consumer, Boolean b) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * Success end of loadReportAnnotations: the list is replaced by the response data; only the
     * presence of data is checked, and a null response or null data leaves it empty.
     */
    private void onReportAnnotationsLoaded(AL_NormalPojoResult result) throws Exception {
        pagePojo.getReportAnnotationList().clear();
        pagePojo.getReportAnnotationList()
                .addAll(result != null && result.getData() != null ? (Collection) result.getData() : new ArrayList());
        if (mRootView != null) {
            mRootView.refreshReportAnnotationView();
        }
    }

    /**
     * Second step of finishCheckTask: the refresh event is posted as soon as the server reports
     * the task finished, before the report is generated for the check log.
     */
    private ObservableSource<? extends AL_NormalPojoResult> generateReportAfterFinish(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            return mModel.generateCheckPlanReport("" + pagePojo.getCheckLog().getCheckLogId())
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate)));
    }

    /**
     * Fifth step of loadTaskDetail: stores the template, its check items, answer groups and their
     * details, answers, NG lists, app buttons, suggestion and consequence lists, and dynamic
     * parameter groups.
     */
    private ObservableSource<? extends AL_NormalPojoResult> saveTemplateAndGetLua(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null) {
            AL_CheckReportTemplateBean data = (AL_CheckReportTemplateBean) result.getData();
            AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance()
                    .getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            // A template not stored yet is created with the plan's template id and the current
            // tenant; in both cases it receives the version kept by getTemplateDataIfNewer.
            if (reportTemplatePojo == null) {
                reportTemplatePojo = new AL_ReportTemplatePojo();
                reportTemplatePojo.setId(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getReportTemplateId()));
                reportTemplatePojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
            }
            reportTemplatePojo.setVersion(LbStrUtil.toValidStr(pagePojo.getReportTemplateVersion()));
            if (data.getCheckReportTemplate() != null) {
                reportTemplatePojo.init(data.getCheckReportTemplate());
            }
            AL_ReportTemplateUtil.getInstance().saveReportTemplatePojo(reportTemplatePojo);
            pagePojo.setTemplatePojo(reportTemplatePojo);
            if (data.getCheckItemLit() != null) {
                AL_CheckItemUtil.getInstance()
                        .saveCheckItemList(data.getCheckItemLit(), data.getCheckReportTemplate().getReportTemplateId());
            }
            // Answer group details are replaced wholesale only when the response holds more of
            // them than whetherData returns. Example: 40 stored and 50 received triggers deleteAll
            // and an insert; 50 and 50 keeps the stored rows.
            if (data.getCheckItemAnswerGroupDetailList() != null && AL_CheckItemAnswerGroupDetailUtil.getInstance()
                    .whetherData() < data.getCheckItemAnswerGroupDetailList().size()) {
                AL_CheckItemAnswerGroupDetailUtil.getInstance().deleteAll();
                AL_CheckItemAnswerGroupDetailUtil.getInstance()
                        .addCheckItemAnswerGroupDetailList(data.getCheckItemAnswerGroupDetailList());
            }
            if (data.getCheckItemAnswerGroupList() != null) {
                AL_CheckItemAnswerGroupUtil.getInstance()
                        .addCheckItemAnswerGroupList(data.getCheckItemAnswerGroupList());
            }
            if (data.getCheckItemAnswerList() != null) {
                AL_CheckItemAnswerUtil.getInstance().addCheckItemAnswerList(data.getCheckItemAnswerList());
            }
            if (data.getCheckItemAnswerNgList() != null) {
                AL_CheckItemAnswerNgUtil.getInstance().addCheckItemAnswerNgList(data.getCheckItemAnswerNgList());
            }
            if (data.getCheckItemAnswerNgDetailList() != null) {
                AL_CheckItemAnswerNgDetailUtil.getInstance()
                        .addCheckItemAnswerNgDetailList(data.getCheckItemAnswerNgDetailList());
            }
            // App buttons, suggestions and consequences are passed on without null checks; what
            // saveList does with a null list is left to those utilities.
            AL_AppBtnUtil.getInstance().saveAppBtnList(data.getAppButtonConfigs());
            LaCheckSuggestGroupUtil.getInstance().saveList(data.getCheckItemSuggestList());
            LaCheckSuggestDetailUtil.getInstance().saveList(data.getCheckItemSuggestDetailList());
            LaCheckConsequenceGroupUtil.getInstance().saveList(data.getCheckItemConsequenceList());
            LaCheckConsequenceDetailUtil.getInstance().saveList(data.getCheckItemConsequenceDetailList());
            List<AL_CheckReportTemplateBean.ReportTemplateParamVOBean> paramVoList = data.getReportTemplateParamVO() != null
                    ? data.getReportTemplateParamVO() : new ArrayList<>();
            List<AL_DynamicParamGroupPojo> groupList = new ArrayList<>();
            // Each group is rebuilt with only the children listed beside it in the VO: its
            // children are cleared first, then added back; entries without a group are skipped.
            for (AL_CheckReportTemplateBean.ReportTemplateParamVOBean bean : paramVoList) {
                if (bean != null && bean.getReportTemplateParam() != null) {
                    AL_DynamicParamGroupPojo groupPojo = bean.getReportTemplateParam();
                    groupPojo.getChildren().clear();
                    if (bean.getChildren() != null) {
                        groupPojo.getChildren().addAll(bean.getChildren());
                    }
                    groupList.add(groupPojo);
                }
            }
            AL_DynamicParamUtil.getInstance().saveDynamicParamData(groupList);
        }
        // The lua request goes out even when the template response failed, asking for page 1 of up
        // to 999 scripts bound to the template.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "999");
        map.put("bindScene", pagePojo.getCheckPlanPojo().getReportTemplateId());
        return mModel.getLuaTemplateData(map).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Continue choice of the dialog in onSubmitAllError: repeats submitAllData with force set,
     * which nulls the stored versions before sending.
     */
    private void onContinueSubmitChosen(int action, AL_AppBtnPojo pojo, Object o) {
        submitAllData(action, true, pojo);
    }

    private void onLocksCheckError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * A failed annotation load clears the list and redraws, without a message.
     */
    private void onReportAnnotationsError(Throwable e) throws Exception {
        pagePojo.getReportAnnotationList().clear();
        if (mRootView != null) {
            mRootView.refreshReportAnnotationView();
        }
    }

    /**
     * Success end of finishCheckTask.
     */
    private void onReportGenerated(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            // A null report id shows a toast, broadcasts the refresh and closes the page, because
            // the task is finished on the server at this point.
            if (result.getData() == null) {
                AL_DialogUtil.showToast(mRootView.getBindActivity(),
                        "\u6253\u5f00\u62a5\u544a\u6587\u4ef6\u5931\u8d25,\u5173\u952e\u4fe1\u606f(\u62a5\u544aID)\u4e3a\u7a7a");
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
                mRootView.killMyself();
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                return;
            }
            // With a report id, the report list is fetched and opened through viewReportFile.
            viewReportFile("" + ((Long) result.getData()).longValue());
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Last step of loadTaskDetail. On a successful response with data, the template's scripts of
     * scene "temp" are deleted, even if the new list is empty, and the new ones are stored with
     * that scene.
     */
    private ObservableSource<Boolean> saveLuaList(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null) {
            AL_LuaUtil.getInstance().deleteLuaList("temp", pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (((AL_NormalListResult) result.getData()).getRecords() != null
                    && ((AL_NormalListResult) result.getData()).getRecords().size() > 0) {
                for (AL_LuaPojo luaPojo : (List<AL_LuaPojo>) ((AL_NormalListResult) result.getData()).getRecords()) {
                    if (luaPojo == null) {
                        continue;
                    }
                    luaPojo.setScene("temp");
                }
                AL_LuaUtil.getInstance().saveLuaList(((AL_NormalListResult) result.getData()).getRecords());
            }
        }
        // TRUE is emitted whatever the lua response was, so a failed lua request does not fail the
        // chain.
        return Observable.just(Boolean.TRUE);
    }

    private void onPullLatestAfterSubmitChosen(Object o) {
        loadTaskDetail(true);
    }

    /**
     * Releases the lock only after the unsubmitted data was saved; a FALSE save ends the chain
     * with an error and the lock stays.
     */
    private ObservableSource<? extends AL_NormalPojoResult> releaseLockAfterSave(AL_CheckPersonPojo personPojo, Boolean success) throws Exception {
        if (!success) {
            return LbRxUtil.errOb("\u91ca\u653e\u9501\u5b9a\u65f6\u4fdd\u5b58\u6570\u636e\u5931\u8d25");
        }
        return mModel.updateLockStatus(LbStrUtil.toValidStr(personPojo.getPlanOtherBy()), "0");
    }

    /**
     * Error end of finishCheckTask, covering the finish request and the report generation.
     */
    private void onFinishCheckTaskError(Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * Both ends of loadTaskDetail do the same, so a failed download still reloads the page from
     * the database. That includes getTemplateDataIfNewer's error when the stored template is
     * already current, in which case the template and lua steps are skipped.
     */
    private void onTaskDetailLoaded(boolean showLoading, Boolean b) throws Exception {
        refreshLocalData(showLoading);
        restoreHatAndLoadWitnessFiles();
    }

    /**
     * Error end of submitAllData. When the exception's message holds both text fragments checked
     * below, a dialog offers submitting again with force or pulling the server's data. Other
     * errors show the exception's own message, not the converted status text.
     */
    private void onSubmitAllError(int action, AL_AppBtnPojo pojo, Throwable e) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // a version conflict with the server: let the user choose which data to keep
        if (e != null && LbStrUtil.isNotBlank(e.getMessage()) && e.getMessage().contains("\u63d0\u4ea4\u6570\u636e")
                && e.getMessage().contains("\u4e0e\u670d\u52a1\u5668\u4e0d\u4e00\u81f4")) {
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                    "\u670d\u52a1\u5668\u4e0a\u5b58\u5728\u65b0\u7248\u672c\u7684\u6570\u636e,\u8bf7\u786e\u8ba4\u662f\u7ee7\u7eed\u63d0\u4ea4\u5f53\u524d\u6570\u636e\u81f3\u670d\u52a1\u5668?\u8fd8\u662f\u4ece\u670d\u52a1\u5668\u62c9\u53d6\u6700\u65b0\u6570\u636e?",
                    "\u7ee7\u7eed\u63d0\u4ea4\u6570\u636e", o -> onContinueSubmitChosen(action, pojo, o),
                    "\u62c9\u53d6\u6700\u65b0\u6570\u636e", o -> onPullLatestAfterSubmitChosen(o));
        } else {
            mRootView.showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                    : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * Step of releaseLock. Releasing requires the current person to be in the list with a user id,
     * to hold a lock and to have a planOtherBy id; any other case ends the chain with an error.
     */
    private ObservableSource<? extends AL_NormalPojoResult> releaseLockRequest(List<AL_CheckPersonPojo> list) throws Exception {
        if (list != null && !list.isEmpty()) {
            AL_CheckPersonPojo personCur = CheckUtil.getPersonCur(list);
            if (personCur != null && !LbStrUtil.isBlank(personCur.getCheckUserId())) {
                if (!CheckUtil.isPersonLocked(personCur)) {
                    return LbRxUtil.errOb("\u60a8\u672a\u9501\u5b9a,\u4e0d\u9700\u8981\u91ca\u653e\u9501(\u53ef\u4e0b\u62c9\u83b7\u53d6\u6700\u65b0\u4fe1\u606f)");
                }
                if (LbStrUtil.isBlank(personCur.getPlanOtherBy())) {
                    return LbRxUtil.errOb("\u5f53\u524d\u68c0\u9a8c\u5458\u4fe1\u606f\u5f02\u5e38(\u76f8\u5173ID\u4e3a\u7a7a)");
                }
                // Unsubmitted data is saved first, with attachment uploads awaited and without
                // force, and the unlock is sent only if that save emits true.
                return submitUnsubmittedRequest(false, true).flatMap(b -> releaseLockAfterSave(personCur, b));
            }
            return LbRxUtil.errOb("\u672a\u5728\u4efb\u52a1\u68c0\u9a8c\u4eba\u5458\u6e05\u5355\u4e2d,\u4e0d\u80fd\u64cd\u4f5c");
        }
        return LbRxUtil.errOb("\u83b7\u53d6\u9501\u5b9a\u4fe1\u606f\u5931\u8d25");
    }

    /**
     * Same as onTaskDetailLoaded, so the page falls back to what is stored locally.
     */
    private void onTaskDetailLoadError(boolean showLoading, Throwable e) throws Exception {
        refreshLocalData(showLoading);
        restoreHatAndLoadWitnessFiles();
    }

    /**
     * Success end of saveData. action 0 confirms when showResult is set and reloads the task
     * detail from the server; action 1 means the save, or the 5 s timer in saveData, finished
     * first, so the page closes.
     */
    private void onSaveDataResult(int action, boolean showResult, boolean showLoading, Boolean b) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (action == 0) {
            mRootView.onSaveDataFinish();
            if (showResult) {
                mRootView.showToast(R.string.bl_success_savedata);
            }
            loadTaskDetail(showLoading);
        } else if (action == 1) {
            mRootView.onSaveDataFinish();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * Success end of rollbackToRunningTask, with the same close-and-broadcast path as the verify
     * results.
     */
    private void onRollbackResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Success end of releaseLock: shows a toast and reloads the task detail; loading stays shown
     * until that reload ends.
     */
    private void onReleaseLockResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            loadTaskDetail(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * First step of loadTaskDetail: stores the downloaded detail, then swaps the freshly stored
     * plan into the page so the later steps read its updated fields.
     */
    private ObservableSource<? extends AL_NormalPojoResult> saveTaskDetailAndGetNeedShowFields(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null) {
            saveTaskDetailToLocal((CheckTaskDetailBeanLfs) result.getData());
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (checkPlanPojo != null) {
                pagePojo.setCheckPlanPojo(checkPlanPojo);
            }
            // A plan that cannot be set on the page ends the chain with an error before any
            // request.
            if (pagePojo.getCheckPlanPojo() == null) {
                return Observable.error(new Throwable("\u83b7\u53d6\u5230\u7684\u5173\u952e\u4fe1\u606f\u4e3a\u7a7a\u3010CheckPlan\u3011"));
            }
            // The device fields are requested by owner type, mapped through the owner_type
            // dictionary, and by the plan's tenant.
            Map<String, String> map = new HashMap<>();
            map.put("ownerType",
                    AL_DictDataUtil.getInstance().getDictValueByKey("owner_type", pagePojo.getCheckPlanPojo().getOwnerType()));
            map.put("tenantId", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getTenantId()));
            return mModel.getDeviceNeedShowFields(map).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return Observable.error(new Throwable("\u83b7\u53d6\u68c0\u9a8c\u4fe1\u606f\u5931\u8d25"));
    }

    /**
     * Upload choice of the dialog in onSaveDataError: repeats saveData with the same action, and
     * with force, loading and the result message switched on.
     */
    private void onUploadCacheChosen(int action, Object o) {
        saveData(action, true, true, true);
    }

    /**
     * Downloads and shows the Bwl file of the plan. fileReGenInCheck is derived from the item edit
     * and backup state and passed for both boolean arguments; the device code requires a prior
     * reload that set pagePojo's device.
     */
    public void viewBwlFile() {
        boolean fileReGenInCheck = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeBwl(), pagePojo.isItemEdit(),
                pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewBwlFile(pagePojo.getCheckPlanPojo().getTenantId(),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), fileReGenInCheck, fileReGenInCheck,
                pojo -> onBwlFileLoaded(pojo), e -> onBwlFileError(e));
    }

    /**
     * Opens the file an app button points to. The Bwl, Gzs and Yjtzs types go to their own
     * viewers; any other type needs a file suffix and goes through downViewCommFile. A null button
     * or blank type shows a message.
     */
    public void viewFileByAppBtn(AL_AppBtnPojo pojo) {
        if (mRootView == null) {
            return;
        }
        if (pojo != null && !LbStrUtil.isBlank(pojo.getFileType())) {
            if (CheckUtil.isBusTypeBwl(pojo.getFileType())) {
                viewBwlFile();
                return;
            }
            if (CheckUtil.isBusTypeGzs(pojo.getFileType())) {
                viewGzsFile();
                return;
            }
            if (CheckUtil.isBusTypeYjtzs(pojo.getFileType())) {
                viewYjtzsFile();
                return;
            }
            // Loading is hidden here because onSubmitAllResult can reach this method with loading
            // still shown.
            if (LbStrUtil.isBlank(pojo.getFileSuffix())) {
                mRootView.hideLoading();
                mRootView.showMessage("\u672a\u7ef4\u62a4\u5bf9\u5e94\u7684\u9644\u4ef6\u6587\u4ef6\u540e\u7f00\u540d,\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!");
                return;
            }
            // fileReGenInCheck here is derived from the button itself rather than a fixed bus
            // type.
            boolean fileReGenInCheck = CheckUtil.isFileReGenInCheck(pojo, pagePojo.isItemEdit(),
                    pagePojo.isTaskBackUpValid());
            if (mRootView != null) {
                mRootView.showLoading();
            }
            CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId(),
                    "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo.getFileType(), pojo.getFileSuffix(),
                    LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                    LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), fileReGenInCheck, fileReGenInCheck,
                    filePojo -> onCommFileLoaded(filePojo), e -> onCommFileError(e));
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage("\u672a\u7ef4\u62a4\u5bf9\u5e94\u7684\u9644\u4ef6\u7c7b\u578b,\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!");
    }

    /**
     * Same flow as viewBwlFile for the Gzs file.
     */
    public void viewGzsFile() {
        boolean fileReGenInCheck = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeGzs(), pagePojo.isItemEdit(),
                pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewGzsFile(pagePojo.getCheckPlanPojo().getTenantId(),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), fileReGenInCheck, fileReGenInCheck,
                pojo -> onGzsFileLoaded(pojo), e -> onGzsFileError(e));
    }

    /**
     * Same flow as viewBwlFile for the original file.
     */
    public void viewOriginalFile() {
        boolean fileReGenInCheck = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeOriginal(), pagePojo.isItemEdit(),
                pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewOriginalFile(pagePojo.getCheckPlanPojo().getTenantId(),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), fileReGenInCheck, fileReGenInCheck,
                pojo -> onOriginalFileLoaded(pojo), e -> onOriginalFileError(e));
    }

    /**
     * Fetches the report list for reportId and hands it to onReportListLoaded, which downloads and
     * shows the report.
     */
    public void viewReportFile(String reportId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getCheckReportList(reportId).subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReportListLoaded(result), e -> onReportListError(e));
    }

    /**
     * Same flow as viewBwlFile for the Yjtzs file.
     */
    public void viewYjtzsFile() {
        boolean fileReGenInCheck = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeYjtzs(), pagePojo.isItemEdit(),
                pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewYjtzsFile(pagePojo.getCheckPlanPojo().getTenantId(),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), fileReGenInCheck, fileReGenInCheck,
                pojo -> onYjtzsFileLoaded(pojo), e -> onYjtzsFileError(e));
    }

    /**
     * Fetches a check item's attachments by plan detail id; a null item or one without a positive
     * id is ignored without any callback.
     */
    public void loadCheckItemAttachments(AL_CheckItemPojo pojo) {
        if (pojo != null && pojo.getCheckPlanDetailId() > 0L) {
            CommFileUtil.getAttachmentListWithResult("" + pojo.getCheckPlanDetailId(), "4", true,
                    list -> onCheckItemAttachmentsLoaded(pojo, list), e -> onCheckItemAttachmentsError(e));
        }
    }

    /**
     * Loads the report annotations of the plan; without a valid plan the list is cleared and
     * redrawn with no request.
     */
    public void loadReportAnnotations() {
        if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            mModel.getByBusIdList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onReportAnnotationsLoaded(result), e -> onReportAnnotationsError(e));
            return;
        }
        pagePojo.getReportAnnotationList().clear();
        if (mRootView != null) {
            mRootView.refreshReportAnnotationView();
        }
    }

    /**
     * Reloads only from the database for a pull to refresh, 250 ms after the call, on a new
     * thread, with the end handlers on the main thread.
     */
    public void pullRefreshLocalData() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE).delay(250L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(b -> reloadLocalDataForRefresh(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onLocalDataRefreshed(b), e -> onLocalDataRefreshError(e));
    }

    /**
     * Same database reload as pullRefreshLocalData, but after 100 ms, with loading optional and
     * without the refresh indicator; errors call autoRefresh(false) on the view.
     */
    public void refreshLocalData(boolean showLoading) {
        if (showLoading) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }
        Observable.just(Boolean.TRUE).delay(100L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(b -> reloadLocalDataForSubmit(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onLocalDataReloaded(b), e -> onLocalDataReloadError(e));
    }

    /**
     * Downloads the task detail, the device fields, the annex two list, the template and the lua scripts,
     * then reloads the local data.
     */
    @SuppressLint("CheckResult")
    public void loadTaskDetail(boolean showLoading) {
        if (showLoading) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }
        // Each step either returns the next request or ends the chain with an error. However the
        // chain ends, local data is reloaded from the database and the hat and witness files are
        // restored, so a failed download falls back to what is stored locally. The final
        // handlers run on the main thread, since they touch the view.
        mModel.getCheckTaskDetailData("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), new HashMap<>())
                .subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> saveTaskDetailAndGetNeedShowFields(result))
                .flatMap(result -> fetchAnnexTwoList(result))
                .flatMap(result -> saveAnnexTwoAndGetTemplateVersion(result))
                .flatMap(result -> getTemplateDataIfNewer(result))
                .flatMap(result -> saveTemplateAndGetLua(result))
                .flatMap(result -> saveLuaList(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onTaskDetailLoaded(showLoading, b), e -> onTaskDetailLoadError(showLoading, e));
    }

    /**
     * Rebuilds only the video device list, off the main thread, then redraws the device view.
     */
    public void refreshVideoDevices() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(b -> initVideoDeviceList(b)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onVideoDevicesRefreshed(b), e -> onVideoDevicesRefreshError(e));
    }

    /**
     * Changes the check date through a copy of the page check log, so the page log is only updated
     * in onCheckDateSaved after the server accepts the save. Chain: save, onCheckDateSaved
     * (updates log and plan, regenerates the report number), onReportNoRemade, onCheckLogReloaded.
     */
    public void updateCheckDate(Date date, LbConsumer consumer) {
        if (date != null && pagePojo.getCheckLog() != null) {
            // A null date or log, or a log without a positive id, returns without loading or any
            // callback.
            if (pagePojo.getCheckLog().getCheckLogId() <= 0L) {
                return;
            }
            if (mRootView != null) {
                mRootView.showLoading();
            }
            AL_CheckLogPojo pojo = new AL_CheckLogPojo().init(pagePojo.getCheckLog(), true);
            pojo.refreshCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), false);
            // The copy's version is cleared as in a forced save, so the save does not depend on
            // the stored version.
            pojo.setVersion(null);
            mModel.saveCheckLogData(BL_NetUtil.objToJsonBody(pojo), pojo.getNgIds())
                    .subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .flatMap(result -> onCheckDateSaved(date, result))
                    .flatMap(result -> onReportNoRemade(result))
                    .flatMap(result -> onCheckLogReloaded(result))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> onCheckDateUpdated(consumer, b), e -> onCheckDateUpdateError(consumer, e));
        }
    }

    /**
     * Returns the plan's check persons as an observable for the lock methods. An invalid plan or a
     * failed response becomes an error, and a null payload an empty list; callers add their own
     * observeOn and subscription.
     */
    public Observable<List<AL_CheckPersonPojo>> getCheckPersonList() {
        if (!pagePojo.isCheckPlanValid()) {
            return LbRxUtil.errOb("\u4efb\u52a1\u4fe1\u606f\u5f02\u5e38");
        }
        return mModel.getCheckPersonList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> {
            if (result != null && result.isSuccess()) {
                return Observable.just(result.getData() != null ? result.getData() : new ArrayList<AL_CheckPersonPojo>());
            }
            return LbRxUtil.errOb(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                    : LbStrUtil.getResStr(R.string.bl_error_savedata));
        });
    }

    /**
     * Removes one attachment locally and on the server through CommFileUtil, with the result
     * reported to the consumer by onAttachmentDeleted; a null file returns at once.
     */
    public void deleteAttachment(LaFilePojo pojo, BL_Consumer<LaFilePojo> consumer) {
        if (pojo == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.removeAttachmentWithResult(pojo.toAttachment(),
                attachmentPojo -> onAttachmentDeleted(consumer, pojo, attachmentPojo), e -> onAttachmentDeleteError(e));
    }

    /**
     * Replaces an annex file in the open item dialog. When isFileNetEdit is false the file goes
     * into the dialog at once with no request; otherwise it goes through replaceFileWithResult
     * first.
     */
    public void replaceAnnexFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        if (!pojo.isFileNetEdit()) {
            if (mRootView != null) {
                mRootView.getCheckItemDialog().replaceAnnexData(pojo);
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(pojo, filePojo -> onAnnexFileReplaced(filePojo),
                e -> onAnnexFileReplaceError(e));
    }

    /**
     * Replaces a witness file through replaceFileWithResult; onWitnessFileReplaced puts the result
     * back at its place in the list.
     */
    public void replaceWitnessFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(pojo, filePojo -> onWitnessFileReplaced(filePojo),
                e -> onWitnessFileReplaceError(e));
    }

    /**
     * Asks BlueClientManager to reconnect the hat camera only for a video template whose hat entry
     * exists, has no client yet and is not syncing; both callbacks move their view work to the
     * main thread.
     */
    @SuppressLint("MissingPermission")
    public void restoreHatConnect() {
        if (!TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            return;
        }
        VideoDevicePojoBase videoDeviceHat = pagePojo.getVideoDeviceHat();
        if (videoDeviceHat == null) {
            return;
        }
        if (videoDeviceHat.getBlueClient() != null) {
            return;
        }
        if (videoDeviceHat.isSyncIng()) {
            return;
        }
        BlueClientManager.getInstance().restoreHatConnect(hat -> onHatRestoreSuccess(hat), e -> onHatRestoreError(e));
    }

    /**
     * Submits all local data, then runs the action chosen by the user.
     */
    public void submitAllData(int action, boolean force, AL_AppBtnPojo pojo) {
        // Without a plan, or with a non-positive plan id, nothing happens and no message is shown.
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) {
            return;
        }
        // A running upload task for this plan in FileUploadManager blocks the submit with a
        // message.
        if (FileUploadManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            if (mRootView != null) {
                mRootView.showMessage("\u6b63\u5728\u4e0a\u4f20\u89c1\u8bc1\u8d44\u6599,\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
            return;
        }
        // In item group mode only unsubmitted records are sent, with attachments awaited;
        // otherwise submitAllRequest resends everything.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        (pagePojo.isItemGroupModeOpen() ? submitUnsubmittedRequest(force, true) : submitAllRequest(force))
                .subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onSubmitAllResult(action, pojo, b), e -> onSubmitAllError(action, pojo, e));
    }

    /**
     * Saves the unsubmitted local data; with action 1 the page closes once the save ends or after 5 seconds.
     */
    public void saveData(int action, boolean force, boolean showLoading, boolean showResult) {
        // Without a plan, or with a non-positive plan id, nothing happens.
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) {
            return;
        }
        if (showLoading) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }
        // onSaveDataStart is paired with onSaveDataFinish in both end handlers for actions 0 and
        // 1.
        if (mRootView != null) {
            mRootView.onSaveDataStart();
        }
        // Attachments upload in the background here. With action 1 the save is merged with
        // delayRequest(5) and firstOrError takes whichever emits first: a save done in 2 s closes
        // the page then, one taking 8 s is cut off at 5 s.
        Observable<Boolean> request = submitUnsubmittedRequest(force, false);
        (action == 1 ? Observable.merge(request, delayRequest(5)) : request).subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).firstOrError().observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onSaveDataResult(action, showResult, showLoading, b),
                e -> onSaveDataError(action, showResult, showLoading, e));
    }

    /**
     * Uploads the chosen paths as attachments of the plan with key "4" and the item edit flag.
     */
    public void uploadWitnessFiles(List<String> list) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList(""
                + pagePojo.getCheckPlanPojo().getCheckPlanId(), "4", Boolean.valueOf(pagePojo.isItemEdit()),
                pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), list),
                new LbCallBack<LaFilePojo>() {
            // Each uploaded file is appended to the witness list as it arrives, so files uploaded
            // before an error stay listed.
            @Override
            public void onNext(LaFilePojo pojo) {
                pagePojo.getWitnessDataUploadFiles().add(pojo);
            }

            @Override
            public void onComplete() {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.refreshWitnessFileView();
                AL_DialogUtil.showToast(mRootView.getBindActivity(), "\u6587\u4ef6\u4e0a\u4f20\u6210\u529f");
            }

            // The view is redrawn on error as well as on completion, to show the files that did
            // upload.
            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.refreshWitnessFileView();
                mRootView.showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                        : "\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25!");
            }
        });
    }

    /**
     * Fetches the plan's video upload records, stores them through saveVideoUploadList and shows
     * them in onVideoUploadListLoaded.
     */
    public void loadVideoUploadList() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getLaVideoUploadList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> saveVideoUploadList(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onVideoUploadListLoaded(b), e -> onVideoUploadListError(e));
    }

    /**
     * Fetches the plan's attachments under key "4", the same key submitAllRequest and
     * hasUnsubmittedData read for plan-level attachments, and rebuilds the witness list.
     */
    public void loadWitnessFiles() {
        CommFileUtil.getAttachmentListWithResult("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "4",
                list -> onWitnessFilesLoaded(list), e -> onWitnessFilesError(e));
    }

    /**
     * Checks, in order, the stores that submitUnsubmittedRequest reads and returns true at the
     * first pending entry; video records are not checked.
     */
    public boolean hasUnsubmittedData() {
        AL_DeviceBasePojo devicePojo;
        if (LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            devicePojo = AL_DeviceUtil.getInstance()
                    .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        } else {
            devicePojo = null;
        }
        // Unlike submitUnsubmittedRequest, an unsubmitted device of any species counts here.
        if (devicePojo != null && devicePojo.getDeviceId() != null && devicePojo.getDeviceId() > 0L
                && !devicePojo.isSubmit()) {
            return true;
        }
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // The version condition from submitUnsubmittedRequest is not applied, so a new log with
        // version -1 counts as pending.
        if (checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L && !checkLogPojo.isSubmit()) {
            return true;
        }
        List<AL_CheckLogDetailPojo> tbCheckLogDetailData = AL_CheckItemUtil.getInstance()
                .getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (tbCheckLogDetailData != null && tbCheckLogDetailData.size() > 0) {
            for (AL_CheckLogDetailPojo pojo : tbCheckLogDetailData) {
                if (pojo == null) {
                    continue;
                }
                // A submitted detail still counts when it has attachments waiting.
                if (!pojo.isSubmit()) {
                    return true;
                }
                List<LaAttachmentPojo> attachmentListWaitSubmit = AL_AttachmentUtil.getInstance()
                        .getAttachmentListWaitSubmit("" + pojo.getCheckPlanDetailId(), "4");
                if (attachmentListWaitSubmit != null && attachmentListWaitSubmit.size() > 0) {
                    return true;
                }
            }
        }
        List<LaAttachmentPojo> attachmentListWaitSubmit = AL_AttachmentUtil.getInstance()
                .getAttachmentListWaitSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "4");
        if (attachmentListWaitSubmit != null && !attachmentListWaitSubmit.isEmpty()) {
            return true;
        }
        List<AL_CheckLogDetailBackUpPojo> cldbuListWaitSubmit = AL_CheckBackUpUtil.getInstance()
                .getCldbuListWaitSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Backup details count only when isNewLawsSzze does not hold.
        if (!pagePojo.isNewLawsSzze() && cldbuListWaitSubmit != null && cldbuListWaitSubmit.size() > 0) {
            return true;
        }
        List<AL_DynamicParamValuePojo> dynamicParamValueList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValueList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        if (dynamicParamValueList != null && dynamicParamValueList.size() > 0) {
            return true;
        }
        List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance()
                .getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        // Parameter values and flex-table rows are read with the same "0" argument as
        // submitUnsubmittedRequest.
        return checkFlexTableList != null && checkFlexTableList.size() > 0;
    }

    /**
     * Builds the annex two table: row 0 holds the item names, the next rows their contents.
     */
    public void initAnnexTwoList() {
        // The table is cleared first, so a template without appendix two leaves it empty.
        pagePojo.getAnnexTwoList().clear();
        if (!TempUtil.isNeedAppendixTwo(pagePojo.getTemplatePojo())) {
            return;
        }
        String[] itemNameArray = TempUtil.getAppendixTwoItemNameArray(pagePojo.getTemplatePojo());
        if (itemNameArray != null && itemNameArray.length > 0) {
            List<AL_CheckFlexTablePojo> flexTableList = new ArrayList<>();
            int maxContentCount = 0;
            int maxNameLength = 0;
            // index -1 stands for the template's appendix item remark
            for (int index = -1; index < itemNameArray.length; index++) {
                // Index -1 reads the remark, later indexes read the names; blank names are
                // skipped, and a row not yet stored is created with empty content and stored.
                String itemName = LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getAppendixItemRemark());
                if (index >= 0) {
                    itemName = itemNameArray[index];
                }
                if (!LbStrUtil.isBlank(itemName)) {
                    AL_CheckFlexTablePojo flexTablePojo = AL_CheckFlexTableUtil.getInstance()
                            .getCheckFlexTablePojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), itemName);
                    if (flexTablePojo == null) {
                        flexTablePojo = new AL_CheckFlexTablePojo();
                        flexTablePojo.setCheckPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                        flexTablePojo.setItemName(itemName);
                        flexTablePojo.setItemContent("");
                        AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(flexTablePojo, null);
                    }
                    flexTableList.add(flexTablePojo);
                    // maxContentCount sets how many content rows the table gets, maxNameLength the
                    // title height in the vertical layout.
                    maxContentCount = Math.max(maxContentCount, flexTablePojo.getContentItemListLength());
                    maxNameLength = Math.max(maxNameLength, flexTablePojo.getItemName().length());
                }
            }
            pagePojo.getAnnexTwoList().add(new ArrayList<>());
            for (int row = 0; row < maxContentCount; row++) {
                pagePojo.getAnnexTwoList().add(new ArrayList<>());
            }
            // Vertical title height is ceil(longest name / 5); e.g. a 12-character longest name
            // gives 3 lines, a 10-character one 2.
            int titleLines = (int) Math.ceil(maxNameLength * 1.0F / 5.0F);
            for (int column = 0; column < flexTableList.size(); column++) {
                AL_CheckFlexTablePojo flexTablePojo = flexTableList.get(column);
                // Horizontal height per column is ceil(name length / 8), used for both its title
                // and content cells; e.g. a 9-character name gives 2 lines.
                int horLines = (int) Math.ceil(LbStrUtil.toValidStr(flexTablePojo.getItemName()).length() * 1.0F / 8.0F);
                AL_TableInputPojo<AL_CheckFlexTablePojo> titlePojo = new AL_TableInputPojo<>();
                titlePojo.setValueStr(LbStrUtil.toValidStr(flexTablePojo.getItemName()));
                titlePojo.setInputType(131073);
                titlePojo.setTitle(true);
                titlePojo.setEdit(false);
                titlePojo.setShowDelete(false);
                titlePojo.setShowEdit(false);
                titlePojo.setCanLongClick(pagePojo.isItemEdit());
                if (TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())) {
                    titlePojo.setEms(8);
                    titlePojo.setLines(horLines);
                } else {
                    titlePojo.setEms(5);
                    titlePojo.setLines(titleLines);
                }
                titlePojo.setBindPojo(flexTablePojo);
                pagePojo.getAnnexTwoList().get(0).add(titlePojo);
                int row = 0;
                while (row < maxContentCount) {
                    AL_TableInputPojo<AL_CheckFlexTablePojo> contentPojo = new AL_TableInputPojo<>();
                    contentPojo.setValueStr(LbStrUtil.toValidStr(flexTablePojo.getContentItem(row)));
                    // Content cells are editable whenever items are; only the first column's cells
                    // also show delete and edit controls.
                    if (column == 0) {
                        contentPojo.setTitle(false);
                        contentPojo.setEdit(pagePojo.isItemEdit());
                        contentPojo.setShowDelete(pagePojo.isItemEdit());
                        contentPojo.setShowEdit(pagePojo.isItemEdit());
                        contentPojo.setCanLongClick(false);
                        contentPojo.setInputType(131073);
                    } else {
                        contentPojo.setTitle(false);
                        contentPojo.setEdit(pagePojo.isItemEdit());
                        contentPojo.setShowDelete(false);
                        contentPojo.setShowEdit(false);
                        contentPojo.setCanLongClick(false);
                        contentPojo.setInputType(131073);
                    }
                    if (TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())) {
                        contentPojo.setEms(4);
                        contentPojo.setLines(horLines);
                    } else {
                        contentPojo.setEms(5);
                        contentPojo.setLines(2);
                    }
                    contentPojo.setBindPojo(flexTablePojo);
                    ArrayList<ArrayList<AL_TableInputPojo<AL_CheckFlexTablePojo>>> annexTwoList = pagePojo.getAnnexTwoList();
                    // row advances before the add because row 0 holds the titles: content index 0
                    // goes to table row 1, and a column with fewer items fills the rest with
                    // getContentItem's values for those indexes.
                    row++;
                    annexTwoList.get(row).add(contentPojo);
                }
            }
        }
    }

    /**
     * Rebuilds the check detail, layer and no-layer lists from the plan's scenes, skipping null
     * scenes, those without a positive plan id or a scene type, and types in excludeSceneTypes.
     */
    public void initCheckDetailList(String... excludeSceneTypes) {
        pagePojo.getCheckDetailList().clear();
        pagePojo.getCheckLayerList().clear();
        pagePojo.getCheckLayerNoList().clear();
        List<AL_InspectionScenePojo> sceneList = new ArrayList<>();
        List<AL_CheckItemPojo> itemList = new ArrayList<>();
        List<AL_InspectionScenePojo> sceneListByCheckPlanId = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo
                .getCheckPlanPojo().getCheckPlanId(), pagePojo.isItemGroupShowMine(),
                AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());
        if (sceneListByCheckPlanId != null && !sceneListByCheckPlanId.isEmpty()) {
            for (AL_InspectionScenePojo scenePojo : sceneListByCheckPlanId) {
                if (scenePojo != null && (scenePojo.getCheckPlanId() > 0L && !LbStrUtil.isBlank(scenePojo.getSceneType())
                        && !LbStrUtil.isInArray(scenePojo.getSceneType(), excludeSceneTypes))) {
                    List<AL_CheckItemPojo> tcItemList;
                    // With item group show mine, only the items assigned to the current user are
                    // read.
                    if (pagePojo.isItemGroupShowMine()) {
                        tcItemList = AL_CheckItemUtil.getInstance()
                                .getTcItemListCur(scenePojo.getCheckPlanId(), scenePojo.getSceneType(),
                                AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());
                    } else {
                        tcItemList = AL_CheckItemUtil.getInstance()
                                .getTcItemList(scenePojo.getCheckPlanId(), scenePojo.getSceneType());
                    }
                    if (tcItemList != null && tcItemList.size() > 0) {
                        List<AL_CheckItemPojo> handledList = new ArrayList<>();
                        for (AL_CheckItemPojo checkItemPojo : tcItemList) {
                            if (checkItemPojo == null) {
                                continue;
                            }
                            // A scene is flagged must as soon as one of its items is.
                            if (checkItemPojo.isItemTagMust()) {
                                scenePojo.setItemTagMust(true);
                            }
                            // Items limited by the plan's appendix type are left off the page but
                            // still count as handled.
                            if (checkItemPojo.isAppendixTypeLimit(pagePojo.getCheckPlanPojo().getAppendixType())) {
                                handledList.add(checkItemPojo);
                                continue;
                            }
                            AL_CheckLogDetailPojo logDetailPojo = AL_CheckItemUtil.getInstance()
                                    .getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(),
                                    checkItemPojo.getCheckPlanDetailId());
                            // Layer entries take the stored detail's layer text, or
                            // NOT_EXISTS_CHAR when no detail is stored for the item.
                            if (CheckTaskUtil.showCheckLayer(checkItemPojo)) {
                                CheckLayerPojo layerPojo = new CheckLayerPojo();
                                layerPojo.setCheckItemPojo(checkItemPojo);
                                layerPojo.setCheckLayerValue(logDetailPojo != null
                                        ? LbStrUtil.toValidStr(logDetailPojo.getCheckLayer())
                                        : AL_Constant.NOT_EXISTS_CHAR);
                                pagePojo.getCheckLayerList().add(layerPojo);
                            }
                            if (CheckTaskUtil.showCheckNoLayer(checkItemPojo)) {
                                CheckLayerPojo layerPojo = new CheckLayerPojo();
                                layerPojo.setCheckItemPojo(checkItemPojo);
                                layerPojo.setCheckLayerValue(logDetailPojo != null
                                        ? LbStrUtil.toValidStr(logDetailPojo.getNoCheckLayer())
                                        : AL_Constant.NOT_EXISTS_CHAR);
                                pagePojo.getCheckLayerNoList().add(layerPojo);
                            }
                            // Scene-group items feed the layer lists but are not added as items,
                            // and stay in tcItemList.
                            if (checkItemPojo.getIsSceneGroup() == 1) {
                                continue;
                            }
                            long itemAnswerGroupId = checkItemPojo.getItemAnswerGroupId();
                            // In complex mode a positive complex answer group id on the template
                            // replaces the item's own answer group.
                            if (pagePojo.isComplex() && pagePojo.getTemplatePojo() != null
                                    && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0L) {
                                itemAnswerGroupId = LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo()
                                        .getComplexAnswerGroupId());
                            }
                            List<AL_CheckItemAnswerPojo> tcItemAnswer = AL_CheckItemUtil.getInstance()
                                    .getTcItemAnswer(itemAnswerGroupId);
                            // The stored result and the answer text whose id matches checkReason
                            // are copied onto the item for display.
                            if (logDetailPojo != null) {
                                checkItemPojo.setCheckReasonCode(logDetailPojo.getResult());
                                for (AL_CheckItemAnswerPojo answerPojo : tcItemAnswer) {
                                    if (answerPojo != null
                                            && answerPojo.getItemAnswerId() == logDetailPojo.getCheckReason()) {
                                        checkItemPojo.setCheckReasonName(answerPojo.getAnswer());
                                        break;
                                    }
                                }
                            }
                            itemList.add(checkItemPojo);
                            handledList.add(checkItemPojo);
                        }
                        // A scene is listed only if an item is left outside handledList, such as a
                        // scene-group item; a scene holding only ordinary items is not added.
                        tcItemList.removeAll(handledList);
                        if (tcItemList.size() > 0) {
                            sceneList.add(scenePojo);
                        }
                    }
                }
            }
            // reInitCheckDetailList combines the kept scenes and the items into the page's detail
            // list.
            CheckTaskUtil.reInitCheckDetailList(sceneList, itemList, pagePojo.getCheckDetailList());
        }
    }

    /**
     * Splits the template's parameter groups into the page's two lists: groupPlace "2" goes to
     * list two and every other value to list one, while groups named in excludeGroupNames are left
     * out. The global bind map is rebuilt first because page groups are built against it, and the
     * page check log must already be set.
     */
    public void initDynamicParamList(List<String> excludeGroupNames) {
        initGlobalBindPojoMap();
        List<String> excludeList = excludeGroupNames == null ? new ArrayList<>() : excludeGroupNames;
        pagePojo.getDynamicListOne().clear();
        pagePojo.getDynamicListTwo().clear();
        List<AL_DynamicParamGroupPojo> dynamicParamGroupList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamGroupList("" + pagePojo.getTemplatePojo().getId(), "",
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getAppendixType()),
                pagePojo.getCheckPlanPojo().getDyShowTag(false), true);
        if (dynamicParamGroupList != null && !dynamicParamGroupList.isEmpty()) {
            for (AL_DynamicParamGroupPojo groupPojo : dynamicParamGroupList) {
                if (groupPojo == null) {
                    continue;
                }
                String groupName = LbStrUtil.toValidStr(groupPojo.getGroupName());
                if (LbStrUtil.isNotBlank(groupName) && excludeList.contains(groupName)) {
                    continue;
                }
                // Page groups are bound to the current check log id and the plan's show tag,
                // editable when items are.
                AL_PageGroupPojo pageGroupPojo = LaPIUtil.initPageGroupPojoByDynamicParam(groupPojo,
                        "" + pagePojo.getCheckLog().getCheckLogId(), pagePojo.getCheckPlanPojo().getDyShowTag(false),
                        pagePojo.getGlobalBindPojoMap(), pagePojo.isItemEdit(), false);
                if (LbStrUtil.toValidStr(groupPojo.getGroupPlace()).equals("2")) {
                    pagePojo.getDynamicListTwo().add(pageGroupPojo);
                    continue;
                }
                pagePojo.getDynamicListOne().add(pageGroupPojo);
            }
        }
    }

    /**
     * Reloads the task, template, device, check log and lists of the page from the local database.
     */
    public void reloadLocalData() throws Exception {
        // Reloads the page in a fixed order, and each later step reads what the earlier ones set
        // on pagePojo.
        AL_CheckPlanPojo checkPlanPojo;
        if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        } else {
            checkPlanPojo = null;
        }
        // Throws when the plan is not in the database; the caller's chain turns the exception into
        // its error handler.
        if (checkPlanPojo == null) {
            throw new Exception("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u68c0\u9a8c\u4efb\u52a1\u4fe1\u606f");
        }
        pagePojo.setCheckPlanPojo(checkPlanPojo);
        AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance()
                .getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
        // A missing template is tolerated only when isTaskTempCanEmpty allows it; the page's
        // existing template then just receives the plan's template id.
        boolean taskTempCanEmpty = CheckUtil.isTaskTempCanEmpty(pagePojo.getCheckPlanPojo(), reportTemplatePojo);
        if (reportTemplatePojo == null && !taskTempCanEmpty) {
            throw new Exception("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u68c0\u9a8c\u6a21\u677f\u4fe1\u606f");
        }
        if (reportTemplatePojo == null) {
            pagePojo.getTemplatePojo()
                    .setReportTemplateId(LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getReportTemplateId()));
        } else {
            pagePojo.setTemplatePojo(reportTemplatePojo);
        }
        pagePojo.initStatusByCheckPlanAndTemp(pagePojo.getCheckPlanPojo(), pagePojo.getTemplatePojo(), false);
        // Runs before the view* methods and onReportListLoaded, which read the device code.
        ensureDevicePojo();
        // An empty scene list aborts the reload unless an empty template is allowed.
        if (CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(),
                pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain()).isEmpty()
                && !taskTempCanEmpty) {
            throw new Exception("\u68c0\u9a8c\u4efb\u52a1\u5bf9\u5e94\u7684\u68c0\u9a8c\u573a\u666f\u4e3a\u7a7a");
        }
        // initCheckLog must run before initDynamicParamList and the speed check below, both of
        // which read the page check log.
        initCheckLog();
        pagePojo.setCheckBackUp(AL_CheckBackUpUtil.getInstance()
                .getCbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        // Same video device rebuild as initVideoDeviceList.
        pagePojo.getVideoDeviceList().clear();
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList()
                    .add(CheckTaskUtil.initVideoDevicePojoHat("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        }
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> pitClientList = BlueClientManager.getInstance().getPitClientList();
            if (pitClientList != null && !pitClientList.isEmpty()) {
                for (LbBlueClientBase client : pitClientList) {
                    if (client == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList()
                            .add(CheckTaskUtil.initVideoDevicePojoPit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                            client.getMacAddress()));
                }
            }
        }
        // The template's speed group is hidden unless the check log's isSpeed is "1".
        List<String> excludeGroupNames = new ArrayList<>();
        if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            excludeGroupNames.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
        }
        initDynamicParamList(excludeGroupNames);
        initAnnexTwoList();
        initCheckDetailList();
    }

    /**
     * Refills the bind map with fresh database copies under CHECK_PLAN, CHECK_LOG, REPORT_TEMP and
     * DEVICE, each only when found with a positive id; parameter groups bind to these entries.
     */
    public void initGlobalBindPojoMap() {
        pagePojo.getGlobalBindPojoMap().clear();
        if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (checkPlanPojo != null && checkPlanPojo.getCheckPlanId() > 0L) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_PLAN", checkPlanPojo);
            }
            AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                    .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_LOG", checkLogPojo);
            }
        }
        if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
            AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance()
                    .getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (reportTemplatePojo != null && reportTemplatePojo.getId() > 0L) {
                pagePojo.getGlobalBindPojoMap().put("REPORT_TEMP", reportTemplatePojo);
            }
        }
        if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getDeviceId())) {
            AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance()
                    .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
            if (devicePojo != null && devicePojo.getDeviceId() != null && devicePojo.getDeviceId() > 0L) {
                pagePojo.getGlobalBindPojoMap().put("DEVICE", devicePojo);
            }
        }
    }

    /**
     * Validates local videos before upload. The server is first asked whether several people may
     * record for this plan; only a true answer lets the paths through to checkVideoList, otherwise
     * the chain ends with an error that reaches errorConsumer.
     */
    public void checkVideosForUpload(List<String> list, Consumer<LbResultPojo<List<LaVideoUploadPojo>>> consumer,
            Consumer<Throwable> errorConsumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.isMulUploadVideos("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), AL_UserUtil.getInstance().getUserId(),
                AL_UserUtil.getInstance().getTenantId()).subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> {
            if (result != null && result.isSuccess()) {
                if (result.getData()) {
                    return Observable.just(list);
                }
                return Observable.error(new Throwable("\u4e0d\u5141\u8bb8\u5355\u53f0\u8bbe\u5907\u591a\u4eba\u540c\u65f6\u5f55\u5236\u89c6\u9891,\u8bf7\u8054\u7cfb\u793a\u4f8b\u5ba2\u670d!"));
            }
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())
                    ? result.getMsg() : "\u89c6\u9891\u4e0a\u4f20\u9a8c\u8bc1\u5931\u8d25"));
        }).flatMap(pathList -> checkVideoList(pathList)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onVideosChecked(consumer, pojo), e -> onVideosCheckError(errorConsumer, e));
    }

    /**
     * True only for new-laws templates whose bwlUniqueNumBand is "1".
     */
    public boolean isBwlUniqueNumBand() {
        if (!pagePojo.isNewLawsSzze()) {
            return false;
        }
        return pagePojo.getTemplatePojo() != null && LbStrUtil.isNotBlank(pagePojo.getTemplatePojo().getBwlUniqueNumBand())
                && pagePojo.getTemplatePojo().getBwlUniqueNumBand().equals("1");
    }

    /**
     * True for a plan whose isCheck holds; otherwise only new-laws templates ask
     * TempUtil.isNeedTips.
     */
    public boolean isNeedTips() {
        if (pagePojo.getCheckPlanPojo().isCheck()) {
            return true;
        }
        if (!pagePojo.isNewLawsSzze()) {
            return false;
        }
        return TempUtil.isNeedTips(pagePojo.getTemplatePojo());
    }

    /**
     * True only when the template's needNextDateType is 1; a null template or value gives false.
     */
    public boolean isNeedNextDate() {
        return pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getNeedNextDateType() != null
                && pagePojo.getTemplatePojo().getNeedNextDateType().intValue() == 1;
    }

    /**
     * Sends the plan back with a reason. backMan is the chosen user or the current one, and
     * backDate the chosen time when it is a valid date string, otherwise now. A null pojo or blank
     * reason shows a message instead.
     */
    public void cancelPlan(TaskCancelPojo pojo) {
        if (pojo != null && !LbStrUtil.isBlank(pojo.getCancelRemark())) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
            Map map = new HashMap<>();
            map.put("backMan",
                    LbStrUtil.isNotBlank(pojo.getUserId()) ? pojo.getUserId() : AL_UserUtil.getInstance().getUserId());
            if (BL_DateUtil.isValidDateString(LbStrUtil.toValidStr(pojo.getCancelTime()))) {
                map.put("backDate", BL_DateUtil.formatDateTime(pojo.getCancelTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                map.put("backDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            }
            map.put("backRemark", LbStrUtil.toValidStr(pojo.getCancelRemark()));
            mModel.cancelPlan(pagePojo.getCheckPlanPojo().getCheckPlanId(), BL_NetUtil.mapToJsonBody(map))
                    .subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onCancelPlanResult(result), e -> onCancelPlanError(e));
            return;
        }
        mRootView.showMessage("\u9000\u56de\u539f\u56e0\u4e3a\u7a7a");
    }

    /**
     * True only when the template's isPage is "1".
     */
    public boolean isPageTemp() {
        return pagePojo.getTemplatePojo() != null && LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getIsPage()).equals("1");
    }

    /**
     * Finishes the task for the page's check log, then generateReportAfterFinish creates the
     * report and onReportGenerated opens it.
     */
    public void finishCheckTask() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.finishCheckTask("" + pagePojo.getCheckLog().getCheckLogId()).subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> generateReportAfterFinish(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReportGenerated(result), e -> onFinishCheckTaskError(e));
    }

    /**
     * True only when the template's isAutograph is 1; a null template or value gives false.
     */
    public boolean isNeedAutograph() {
        return pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsAutograph() != null
                && pagePojo.getTemplatePojo().getIsAutograph().intValue() == 1;
    }

    /**
     * Asks the server to return the plan to running; success closes the page through
     * onRollbackResult.
     */
    public void rollbackToRunningTask() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.rollbackToRunningTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRollbackResult(result), e -> onRollbackError(e));
    }

    /**
     * Sends the pass verdict for the page's check log with an empty second argument.
     */
    public void verifyPass() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.verifyPass("" + pagePojo.getCheckLog().getCheckLogId(), "").subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVerifyPassResult(result), e -> onVerifyPassError(e));
    }

    /**
     * Drops the injected references after the base class has released its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * Sends the reject verdict for the page's check log; the reason is read from the view, so a
     * view must be attached when this runs.
     */
    public void verifyReject() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.verifyReject("" + pagePojo.getCheckLog().getCheckLogId(), mRootView.getRejectReason())
                .subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVerifyRejectResult(result), e -> onVerifyRejectError(e));
    }

    /**
     * Sends the start of verification for the page's check log with an empty second argument.
     */
    public void verifyStart() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.verifyStart("" + pagePojo.getCheckLog().getCheckLogId(), "").subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVerifyStartResult(result), e -> onVerifyStartError(e));
    }

    /**
     * Sends sourceId and targetId to the server through unbindCheckPlan; success reloads the task
     * detail.
     */
    public void pasteCheckData(String sourceId, String targetId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.unbindCheckPlan(sourceId, targetId).subscribeOn(Schedulers.newThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onPasteResult(result), e -> onPasteError(e));
    }

    /**
     * Assigns an inspector to one plan detail on the server; blank ids show a message without a
     * request.
     */
    public void updateDetailCheckBy(String checkPlanDetailId, String checkBy) {
        if (!LbStrUtil.isBlank(checkPlanDetailId) && !LbStrUtil.isBlank(checkBy)) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
            mModel.updateDetailCheckBy(checkPlanDetailId, checkBy).subscribeOn(Schedulers.newThread())
                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onCheckByUpdated(checkPlanDetailId, checkBy, result), e -> onCheckByUpdateError(e));
            return;
        }
        if (mRootView != null) {
            mRootView.showMessage("\u64cd\u4f5c\u5931\u8d25,\u5173\u952e\u4fe1\u606f\u4e3a\u7a7a");
        }
    }

    /**
     * Sends the plan as a one-element checkPlanIds list with the current time as recheckDate.
     */
    public void recheckPlan() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map map = new HashMap<>();
        List<String> checkPlanIds = new ArrayList<>();
        checkPlanIds.add("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        map.put("checkPlanIds", checkPlanIds);
        map.put("recheckDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mModel.updateCheckPlanInfo(map).subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onRecheckResult(result), e -> onRecheckError(e));
    }

    /**
     * Fetches the person list, then lockPersonRequest decides and sends the lock.
     */
    public void lockPerson() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        getCheckPersonList().subscribeOn(Schedulers.newThread()).flatMap(list -> lockPersonRequest(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLockPersonResult(result), e -> onLockPersonError(e));
    }

    /**
     * Fetches the person list, then lockTaskRequest refuses while anyone holds a lock, or sends
     * the lock.
     */
    public void lockTaskExclusive() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        getCheckPersonList().subscribeOn(Schedulers.newThread()).flatMap(list -> lockTaskRequest(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLockTaskResult(result), e -> onLockTaskError(e));
    }

    /**
     * Calls the consumer only when no other check person still holds a lock.
     */
    public void checkOtherLocksReleased(LbConsumer consumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        getCheckPersonList().subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(list -> {
            if (list != null && !list.isEmpty()) {
                // The exception thrown here becomes the chain error that onLocksCheckError shows;
                // an empty or null list passes straight through.
                List<AL_CheckPersonPojo> personListLockedNoCur = CheckUtil.getPersonListLockedNoCur(list);
                if (!personListLockedNoCur.isEmpty()) {
                    throw new RuntimeException(String.format("\u68c0\u9a8c\u5458\u3010%s\u3011\u9501\u5b9a\u5c1a\u672a\u91ca\u653e\n\u8bf7\u901a\u77e5\u5176\u91ca\u653e\u540e\u518d\u64cd\u4f5c",
                            LbStrUtil.mergeValue(",", false, personListLockedNoCur)));
                }
                return Observable.just(Boolean.TRUE);
            }
            return Observable.just(Boolean.TRUE);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> onLocksChecked(consumer, b), e -> onLocksCheckError(e));
    }

    /**
     * Fetches the person list, then releaseLockRequest saves unsubmitted data and sends the
     * unlock.
     */
    public void releaseLock() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        getCheckPersonList().subscribeOn(Schedulers.newThread()).flatMap(list -> releaseLockRequest(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReleaseLockResult(result), e -> onReleaseLockError(e));
    }

    /**
     * Pushes one edited detail in the background and, on success, posts
     * AL_EB_CHECK_HAS_NOTSUBMIT_DATA. A plan detail id of 0 is accepted here, while the submit
     * builders need it positive; on error nothing is shown.
     */
    public void submitCheckLogDetail(AL_CheckLogDetailPojo pojo) {
        if (pojo != null && pojo.getCheckPlanDetailId() >= 0L) {
            Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                    .flatMap(b -> submitCheckLogDetailData(pojo, b)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA)),
                    e -> Functions.emptyConsumer());
        }
    }

    /**
     * Sends the plan's unsubmitted video records in the background; neither outcome triggers
     * anything on the page.
     */
    public void submitVideoRecords() {
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(b -> submitVideoRecordData(b)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> Functions.emptyConsumer(), e -> Functions.emptyConsumer());
    }
}
