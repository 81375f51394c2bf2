/*
 * Presents one check task page by moving data between the server model, the local database helpers
 * and the shared pagePojo. Loading runs refreshTaskData, then handleTaskDetail,
 * handleTemplateVersion, handleTemplateData and saveLuaTemplateData, which store server data
 * locally; refreshLocalData then calls loadLocalData, which reads the plan, template and device
 * back and rebuilds the content groups and buttons. Saving runs the other way:
 * buildSubmitAllRequest or buildSubmitUnsubmittedRequest push the device, check log, dynamic
 * parameter values and video records, and onSubmitAllResult starts the chosen workflow call. Most
 * requests run on new threads and are handled on the main thread. The check log in pagePojo is set
 * by initCheckLog during loadLocalData, so the workflow calls that read its id need a local load
 * first.
 */
package com.project.bmp_business.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.View;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckVerifyModel;
import com.project.bmp_business.contract.CheckAttachmentView;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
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
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PGProgressPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbEncryptUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Runs the dynamic check task page. It loads the plan, template and device from the local
 * database, submits local edits, and starts the server workflow actions. Almost every handler
 * returns early when mRootView is null, so replies that arrive after teardown do nothing.
 */
@ActivityScope
public class CheckTaskDynamicPresenter extends BasePresenter<CheckVerifyModel, CheckAttachmentView> {
    /**
     * Injected by the framework and set to null in onDestroy, as are appManager, imageLoader and
     * application below.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Page state shared by every method here. It holds the plan, template, device, check log, lock
     * fields, content groups, buttons, video lists and annotations. Loaders write into it and then
     * ask the view to refresh, so the view sees whatever was last stored here.
     */
    @Inject
    CheckTaskDynamicPagePojo pagePojo;

    /**
     * Built by the injector. BasePresenter keeps the model as mModel, which issues the server
     * calls, and the view as mRootView, which shows results. Most handlers below test mRootView
     * for null before using it.
     */
    @Inject
    public CheckTaskDynamicPresenter(CheckVerifyModel model, CheckAttachmentView rootView) {
        super(model, rootView);
    }

    /**
     * Error callback for the download started by viewOriginalFile. It hides loading and shows the
     * text that BL_NetErrorMsg derives from the throwable.
     */
    private void onViewOriginalFileError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Last step of refreshTaskData. On a successful reply with data, it first deletes the scripts
     * stored under scene "temp" for this template id, then tags each non-null fetched record with
     * "temp" and saves the list, so the local set matches the server list. A failed or empty reply
     * deletes nothing. It emits TRUE in every case, so a failed script fetch still ends in
     * onRefreshTaskDataSuccess.
     */
    private ObservableSource<Boolean> saveLuaTemplateData(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null) {
            AL_LuaUtil.getInstance().deleteLuaList("temp", pagePojo.getCheckPlanPojo().getReportTemplateId());
            AL_NormalListResult listResult = (AL_NormalListResult) result.getData();
            if (listResult.getRecords() != null && listResult.getRecords().size() > 0) {
                for (AL_LuaPojo luaPojo : (List<AL_LuaPojo>) listResult.getRecords()) {
                    if (luaPojo == null) {
                        continue;
                    }
                    luaPojo.setScene("temp");
                }
                AL_LuaUtil.getInstance().saveLuaList(listResult.getRecords());
            }
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Sends the local check log and emits whether the server accepted it. A null log or a log id
     * of 0 or less sends nothing and emits TRUE. When resetVersion is true the version is nulled
     * first; the continue-submit dialog path passes true.
     */
    private Observable<Boolean> submitCheckLog(AL_CheckLogPojo checkLogPojo, boolean resetVersion) {
        if (checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L) {
            if (resetVersion) {
                checkLogPojo.setVersion(null);
            }
            return mModel.saveCheckLogData(BL_NetUtil.objToJsonBody(checkLogPojo), checkLogPojo.getNgIds())
                    .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> {
                        // Any version the server returns is copied into the log before it is
                        // saved, so the next submit sends the server's current version. The
                        // success value goes to saveCheckLogPojo together with the log.
                        boolean success = result != null && result.isSuccess();
                        if (result.getData() != null && result.getData().getVersion() != null) {
                            checkLogPojo.setVersion(result.getData().getVersion());
                        }
                        AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, Boolean.valueOf(success));
                        return Observable.just(Boolean.valueOf(success));
                    });
        }
        return Observable.just(Boolean.TRUE);
    }

    //前一个请求成功后才执行下一个请求
    private Observable<Boolean> chainIfSuccess(Observable<Boolean> first, Observable<Boolean> next) {
        // Subscribes to next only when first emits true; a false from first becomes FALSE without
        // touching next. Example: the device save fails, so the check log is not sent and the pair
        // reports false.
        return first.flatMap(success -> !success.booleanValue() ? Observable.just(Boolean.FALSE) : next);
    }

    /**
     * Picks the save endpoint by the device's runtime class; the first instanceof that matches
     * wins. A null device, a null device id, or a class not listed here ends as TRUE with no
     * request. resetVersion nulls the version before any branch runs.
     */
    private Observable<Boolean> submitDevice(AL_DeviceBasePojo devicePojo, boolean resetVersion) {
        if (devicePojo != null && devicePojo.getDeviceId() != null) {
            if (resetVersion) {
                devicePojo.setVersion(null);
            }
            if (devicePojo instanceof AL_DevicePojo) {
                return submitDevicePojo((AL_DevicePojo) devicePojo);
            }
            if (devicePojo instanceof AL_DeviceLgdPojo) {
                return submitDeviceLgd((AL_DeviceLgdPojo) devicePojo);
            }
            if (devicePojo instanceof AL_DeviceGyogdPojo) {
                return submitDeviceGyogd((AL_DeviceGyogdPojo) devicePojo);
            }
            if (devicePojo instanceof AL_DeviceGyegdPojo) {
                return submitDeviceGyegd((AL_DeviceGyegdPojo) devicePojo);
            }
            if (devicePojo instanceof AL_DeviceYlrqPojo) {
                return submitDeviceYlrq((AL_DeviceYlrqPojo) devicePojo);
            }
            return Observable.just(Boolean.TRUE);
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Shows the server's message when it has one, or a generic success or failure text otherwise.
     * It then reloads from the server whatever the outcome, and saveTaskDetail stores fresh lock
     * fields into pagePojo. Loading stays on until the refresh chain hides it.
     */
    private void onGetLockResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(result != null && result.isSuccess() ? R.string.bl_success_operate
                : R.string.bl_error_operate));
        refreshTaskData(true);
    }

    /**
     * Success callback of the report download. It opens the report detail with the downloaded file
     * and the records from the list reply, which onReportListResult has already checked to be
     * non-empty.
     */
    private void onReportFileDownloaded(AL_NormalPojoResult result, LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.gotoReportDetail(filePojo, ((AL_NormalListResult) result.getData()).getRecords());
    }

    /**
     * Reloads the page from the local database and then tries to restore the video hat connection.
     * The error handler below does the same two steps, so a failed server refresh still shows the
     * cached data.
     */
    private void onRefreshTaskDataSuccess(boolean showLoading, Boolean success) throws Exception {
        refreshLocalData(showLoading);
        restoreVideoDeviceConnect();
    }

    /**
     * Each per-class submit uses deviceSubmitResultHandler, so the version copy and the local save
     * work the same way for every device type.
     */
    private Observable<Boolean> submitDevicePojo(AL_DevicePojo devicePojo) {
        return mModel.saveDevice(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(deviceSubmitResultHandler(devicePojo));
    }

    /**
     * Sends the dynamic parameter values. On success it stores the list the server returned, or
     * the sent list when the reply has no data, with a TRUE flag. On failure nothing is written
     * locally. A null or empty list emits TRUE with no request.
     */
    private Observable<Boolean> submitDynamicParamValues(List<AL_DynamicParamValuePojo> valueList) {
        if (valueList != null && valueList.size() > 0) {
            return mModel.saveDynamicParamValues(valueList).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.newThread())
                    .flatMap(result -> {
                        boolean success;
                        if (result != null && result.isSuccess()) {
                            success = true;
                            AL_DynamicParamUtil.getInstance()
                                    .saveDynamicParamValueList(result.getData() != null ? result.getData() : valueList,
                                            Boolean.TRUE);
                        } else {
                            success = false;
                        }
                        return Observable.just(Boolean.valueOf(success));
                    });
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Error callback for getLock. Unlike the success path, it does not reload task data.
     */
    private void onGetLockError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Error callback of the report file download started in onReportListResult.
     */
    private void onReportFileError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Runs when any step of refreshTaskData fails, including the deliberate error from
     * handleTemplateVersion when the template is already current. It does the same local reload as
     * the success path.
     */
    private void onRefreshTaskDataError(boolean showLoading, Throwable throwable) throws Exception {
        refreshLocalData(showLoading);
        restoreVideoDeviceConnect();
    }

    private Observable<Boolean> submitDeviceGyegd(AL_DeviceGyegdPojo devicePojo) {
        return mModel.saveDeviceGyegd(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(deviceSubmitResultHandler(devicePojo));
    }

    private Observable<Boolean> submitDeviceGyogd(AL_DeviceGyogdPojo devicePojo) {
        return mModel.saveDeviceGyogd(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(deviceSubmitResultHandler(devicePojo));
    }

    /**
     * Unlike onGetLockResult, this reloads from the server only on success, and loading stays on
     * for that reload. On failure it hides loading and shows the server message or a generic
     * failure text.
     */
    private void onReleaseLockResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showMessage(LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                    : LbStrUtil.getResStr(R.string.bl_success_operate));
            refreshTaskData(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * With a non-empty report list, it removes earlier local copies for the company, report
     * numbers and device code, then builds a file descriptor. The descriptor has bus type "3", the
     * report ids as bus id, and a local path named from the report numbers, and the file is
     * downloaded. Any other reply hides loading and shows a fixed message.
     */
    private void onReportListResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null
                && ((AL_NormalListResult) result.getData()).getRecords() != null
                && ((AL_NormalListResult) result.getData()).getRecords().size() > 0) {
            List records = ((AL_NormalListResult) result.getData()).getRecords();
            CommFileUtil.deleteCtLocalFile(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                    CommReportUtil.getReportNosFromReport(records),
                    LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), "");
            // The report ids and numbers come from the same record list, so the file's business id
            // and its local file name refer to the same set of reports.
            LaFilePojo filePojo = new LaFilePojo().setTenantId(pagePojo.getCheckPlanPojo().getTenantId())
                    .setFileBusId(CommReportUtil.getReportIdsFromReport(records)).setFileBusType("3").resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(
                            CommFileUtil.getCpRnFileName(CommReportUtil.getReportNosFromReport(records)), false));
            CommFileUtil.downViewReportFile(filePojo.getFileName(), true, true, filePojo,
                    downloaded -> onReportFileDownloaded(result, downloaded), throwable -> onReportFileError(throwable));
            return;
        }
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (mRootView != null) {
            mRootView.showMessage("\u67e5\u770b\u62a5\u544a\u5931\u8d25,\u6682\u672a\u627e\u5230\u5bf9\u5e94\u7684\u62a5\u544a\u6570\u636e");
        }
    }

    /**
     * First step of refreshTaskData. It stores the detail reply, reloads the plan by the page's
     * plan id so pagePojo holds the stored copy, and then asks for the template version. A failed
     * reply, a missing plan, or a blank template id returns an error, which skips every later step
     * and goes to onRefreshTaskDataError.
     */
    private ObservableSource handleTaskDetail(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null) {
            saveTaskDetail((AL_CheckTaskDetailBean) result.getData());
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (checkPlanPojo != null) {
                pagePojo.setCheckPlanPojo(checkPlanPojo);
            }
            if (pagePojo.getCheckPlanPojo() == null) {
                return Observable.error(new Throwable("\u83b7\u53d6\u5230\u7684\u5173\u952e\u4fe1\u606f\u4e3a\u7a7a\u3010CheckPlan\u3011"));
            }
            if (LbStrUtil.isBlank(pagePojo.getCheckPlanPojo().getReportTemplateId())) {
                return Observable.error(new Throwable("\u68c0\u9a8c\u4efb\u52a1\u7ed1\u5b9a\u7684\u6a21\u677f\u4fe1\u606f\u4e3aNull"));
            }
            // The version request names the template by dataId, the "check_report_template" table
            // name and the current tenant.
            Map params = new HashMap<>();
            params.put("dataId", pagePojo.getCheckPlanPojo().getReportTemplateId());
            params.put("tableName", "check_report_template");
            params.put("tenantId", AL_UserUtil.getInstance().getTenantId());
            return mModel.getCheckReportTemplateVersion(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return Observable.error(new Throwable("\u83b7\u53d6\u68c0\u9a8c\u4fe1\u606f\u5931\u8d25"));
    }

    /**
     * Same pattern as the other device submits, using the endpoint for this device class.
     */
    private Observable<Boolean> submitDeviceLgd(AL_DeviceLgdPojo devicePojo) {
        return mModel.saveDeviceLgd(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(deviceSubmitResultHandler(devicePojo));
    }

    //提交本地全部数据(设备、检验记录、动态参数、未提交视频记录)
    private Observable<Boolean> buildSubmitAllRequest(boolean resetVersion) {
        // Unlike the unsubmitted variant, this sends every record whatever its submit flag. The
        // device and the check log are chained, so the log goes only after the device succeeds.
        // Dynamic parameter values and unsent video records are added as separate entries.
        // BL_NetUtil.zipRequestList merges all entries into the single Boolean that
        // onSubmitAllResult receives.
        List<Observable<Boolean>> requestList = new ArrayList<>();
        Boolean success = Boolean.TRUE;
        Observable<Boolean> emptyDeviceRequest = Observable.just(success);
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance()
                .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        // The device is sent only when it exists locally with a positive id; otherwise a ready
        // TRUE stands in its place in the chain.
        Observable<Boolean> deviceRequest = devicePojo != null && devicePojo.getDeviceId() != null
                && devicePojo.getDeviceId().longValue() > 0L ? submitDevice(devicePojo, resetVersion) : emptyDeviceRequest;
        Observable<Boolean> emptyCheckLogRequest = Observable.just(success);
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        requestList.add(chainIfSuccess(deviceRequest,
                checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L ? submitCheckLog(checkLogPojo, resetVersion)
                        : emptyCheckLogRequest));
        // The second argument is empty here, while buildSubmitUnsubmittedRequest and
        // hasUnsubmittedData pass "0" for the same lookup.
        List<AL_DynamicParamValuePojo> dynamicParamValueList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValueList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "");
        if (dynamicParamValueList != null && dynamicParamValueList.size() > 0) {
            requestList.add(submitDynamicParamValues(dynamicParamValueList));
        }
        List<LaVideoRecordPojo> videoRecordListUnSubmit = LaVideoRecordUtil.getInstance()
                .getVideoRecordListUnSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (videoRecordListUnSubmit != null && videoRecordListUnSubmit.size() > 0) {
            requestList.add(submitVideoRecords(videoRecordListUnSubmit));
        }
        return !requestList.isEmpty() ? BL_NetUtil.zipRequestList(requestList) : Observable.just(success);
    }

    /**
     * Error callback for releaseLock. It only hides loading and shows the converted message.
     */
    private void onReleaseLockError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Error callback for the report list request started by viewReport.
     */
    private void onReportListError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //本地模板版本不低于服务端版本时不再下载模板数据
    private ObservableSource handleTemplateVersion(AL_NormalPojoResult result) throws Exception {
        // Compares the stored template version with the server's, both parsed by getIntFromStr.
        // needDownload is true only when the server value parses to -1 and no local template
        // version exists. Example: local 5 and remote 5 gives an error, which ends the chain and
        // skips the template and script steps. Local 3 and remote 4 keeps "4" in pagePojo and
        // fetches the template data.
        if (result != null && result.isSuccess()) {
            int localVersion = LbStrUtil.getIntFromStr(AL_ReportTemplateUtil.getInstance()
                    .getReportTemplateVersion(pagePojo.getCheckPlanPojo().getReportTemplateId()));
            int remoteVersion = LbStrUtil.getIntFromStr((String) result.getData());
            boolean needDownload = remoteVersion == -1
                    && !TempUtil.localExistTempVersion(pagePojo.getCheckPlanPojo().getReportTemplateId());
            if (localVersion >= remoteVersion && !needDownload) {
                return Observable.error(new Throwable("\u83b7\u53d6\u68c0\u9a8c\u6a21\u677f\u7248\u672c\u4fe1\u606f\u5f02\u5e38"));
            }
            // handleTemplateData reads this value and writes it into the saved template, so the
            // stored version moves forward only when the data is actually fetched.
            pagePojo.setReportTemplateVersion((String) result.getData());
            return mModel.getCheckReportTemplateData(pagePojo.getCheckPlanPojo().getReportTemplateId())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return Observable.error(new Throwable("\u83b7\u53d6\u68c0\u9a8c\u6a21\u677f\u7248\u672c\u4fe1\u606f\u5931\u8d25"));
    }

    //仅提交本地未提交的数据
    private Observable<Boolean> buildSubmitUnsubmittedRequest(boolean resetVersion) {
        // Sends only records not yet marked submitted. The device goes when it is not submitted.
        // The check log goes when it is not submitted and either resetVersion is true or its
        // version is non-null and at least 0. A log made by initCheckLog has version -1, so it is
        // held back here until the user chooses to upload the cache, which passes resetVersion
        // true.
        List<Observable<Boolean>> requestList = new ArrayList<>();
        Boolean success = Boolean.TRUE;
        Observable<Boolean> emptyDeviceRequest = Observable.just(success);
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance()
                .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        Observable<Boolean> deviceRequest = devicePojo != null && devicePojo.getDeviceId() != null
                && devicePojo.getDeviceId().longValue() > 0L && !devicePojo.isSubmit()
                ? submitDevice(devicePojo, resetVersion) : emptyDeviceRequest;
        Observable<Boolean> emptyCheckLogRequest = Observable.just(success);
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        requestList.add(chainIfSuccess(deviceRequest,
                checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L && !checkLogPojo.isSubmit()
                        && (resetVersion || checkLogPojo.getVersion() != null && checkLogPojo.getVersion().longValue() >= 0L)
                        ? submitCheckLog(checkLogPojo, resetVersion) : emptyCheckLogRequest));
        // The "0" argument selects the subset of parameter values that this path and
        // hasUnsubmittedData treat as pending.
        List<AL_DynamicParamValuePojo> dynamicParamValueList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValueList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        if (dynamicParamValueList != null && dynamicParamValueList.size() > 0) {
            requestList.add(submitDynamicParamValues(dynamicParamValueList));
        }
        List<LaVideoRecordPojo> videoRecordListUnSubmit = LaVideoRecordUtil.getInstance()
                .getVideoRecordListUnSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (videoRecordListUnSubmit != null && videoRecordListUnSubmit.size() > 0) {
            requestList.add(submitVideoRecords(videoRecordListUnSubmit));
        }
        return !requestList.isEmpty() ? BL_NetUtil.zipRequestList(requestList) : Observable.just(success);
    }

    /**
     * Emits TRUE once after the given seconds on a new thread. submitUnsubmittedData merges it
     * with the save request for operateType 1.
     */
    private Observable<Boolean> delaySeconds(int seconds) {
        return Observable.just(Boolean.TRUE).delay(seconds, TimeUnit.SECONDS, Schedulers.newThread());
    }

    /**
     * On success it posts the list-refresh event, closes the page and plays the back animation. On
     * failure it shows the server message or a generic failure text.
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
     * Replaces the annotation list with the reply's data, or empties it when the reply or its data
     * is null. The list is updated even after the view is gone; only the view refresh depends on
     * mRootView.
     */
    private void onReportAnnotationResult(AL_NormalPojoResult result) throws Exception {
        pagePojo.getReportAnnotationList().clear();
        pagePojo.getReportAnnotationList()
                .addAll(result != null && result.getData() != null ? (Collection) result.getData() : new ArrayList());
        if (mRootView != null) {
            mRootView.refreshReportAnnotationView();
        }
    }

    /**
     * Rebuilds the video device list. A video template adds one hat entry. A pit video template
     * adds one entry per non-null pit client, keyed by the plan id and the client's MAC address.
     * The input value is returned unchanged so this fits in the map step of reloadVideoDevices,
     * which runs it on a worker thread. loadLocalData repeats the same steps inline.
     */
    Boolean initVideoDevices(Boolean value) throws Exception {
        pagePojo.getVideoDeviceList().clear();
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList()
                    .add(CheckTaskUtil.initVideoDevicePojoHat("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        }
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> pitClientList = BlueClientManager.getInstance().getPitClientList();
            if (pitClientList != null && !pitClientList.isEmpty()) {
                Iterator<BlueClientPit> iterator = pitClientList.iterator();
                while (iterator.hasNext()) {
                    LbBlueClientBase client = iterator.next();
                    if (client == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList()
                            .add(CheckTaskUtil.initVideoDevicePojoPit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                                    client.getMacAddress()));
                }
            }
        }
        return value;
    }

    /**
     * Sends the given video records and stores whatever list the server returned, or an empty list
     * when there is no reply, with the success flag. A null or empty input emits TRUE with no
     * request.
     */
    private Observable<Boolean> submitVideoRecords(List<LaVideoRecordPojo> recordList) {
        if (recordList != null && recordList.size() > 0) {
            return mModel.saveVideoRecords(BL_NetUtil.objToJsonBody(recordList)).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.newThread())
                    .flatMap(result -> {
                        boolean success = result != null && result.isSuccess();
                        LaVideoRecordUtil.getInstance()
                                .saveVideoRecordList(result != null ? result.getData() : new ArrayList<>(), success);
                        return Observable.just(Boolean.valueOf(success));
                    });
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Error callback for cancelPlan. The page stays open.
     */
    private void onCancelPlanError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Clears the annotation list on failure, so the view shows no annotations rather than an
     * earlier set.
     */
    private void onReportAnnotationError(Throwable throwable) throws Exception {
        pagePojo.getReportAnnotationList().clear();
        if (mRootView != null) {
            mRootView.refreshReportAnnotationView();
        }
    }

    /**
     * Success callback of reloadVideoDevices: hides loading and redraws the device list that
     * initVideoDevices rebuilt.
     */
    private void onVideoDevicesInited(Boolean success) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshVideoDeviceView();
    }

    /**
     * Same pattern as the other device submits, using the endpoint for this device class.
     */
    private Observable<Boolean> submitDeviceYlrq(AL_DeviceYlrqPojo devicePojo) {
        return mModel.saveDeviceYlrq(devicePojo).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(deviceSubmitResultHandler(devicePojo));
    }

    /**
     * Failures here come from the local rebuild in initVideoDevices, so the throwable's own
     * message is shown, with a generic get-data text when it is blank.
     */
    private void onVideoDevicesInitError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage()
                : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    /**
     * Second step of finishCheckTask. After a successful finish, it posts the list-refresh event
     * before asking for the report, so the task list updates even if report generation then fails.
     * A failed finish becomes an error carrying the server message or a generic failure text.
     */
    private ObservableSource handleFinishCheckTask(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
            return mModel.generateCheckPlanReport("" + pagePojo.getCheckLog().getCheckLogId()).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate)));
    }

    //本地无检验记录时初始化一条
    private void initCheckLog() {
        // Needs a plan with a positive id; otherwise pagePojo's check log is left as it was.
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) {
            return;
        }
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A new or id-less log is filled so it can be found again. Its log id and plan id both
        // equal the plan id, since other lookups fetch the log by plan id. Start and create times
        // are now. It starts with isSubmit 0 and version -1. Example: plan 1024 with no stored log
        // gives log 1024, version -1, unsubmitted.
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
            // The tool number is set only on the page's first entry or when the plan status is
            // "1".
            if (pagePojo.isFirst() || LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("1")) {
                checkLogPojo.setToolNumId(LbStrUtil.toValidStr(AL_UserUtil.getInstance().getToolNum()));
            }
            checkLogPojo.setIsSubmit(0);
            checkLogPojo.setVersion(-1L);
        }
        // An existing valid log is left unchanged but is still put into pagePojo and saved again
        // with a null flag.
        pagePojo.setCheckLog(checkLogPojo);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog(), null);
    }

    /**
     * Runs on the main thread after postHatConnectRestored, and redraws the video device list to
     * show the new connection.
     */
    private void onHatConnectRestored() {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshVideoDeviceView();
    }

    /**
     * The reply's data is a report id of type Long. A null id shows a toast, refreshes the list
     * and closes the page. Otherwise viewReport takes over with loading still shown. A failed
     * reply shows the server message or a generic failure text.
     */
    private void onGenerateReportResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            if (result.getData() == null) {
                AL_DialogUtil.showToast(mRootView.getBindActivity(),
                        "\u6253\u5f00\u62a5\u544a\u6587\u4ef6\u5931\u8d25,\u5173\u952e\u4fe1\u606f(\u62a5\u544aID)\u4e3a\u7a7a");
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
                mRootView.killMyself();
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                return;
            }
            viewReport("" + ((Long) result.getData()).longValue());
            return;
        }
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Stores the server's upload list with a TRUE flag, then fills pagePojo's upload list from the
     * local query for this plan. The displayed list therefore comes from the database, not
     * directly from the reply. A failed reply becomes an error with the server message or a
     * generic get-data text.
     */
    private ObservableSource handleVideoUploadList(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            LaVideoUploadUtil uploadUtil = LaVideoUploadUtil.getInstance();
            List data = (List) result.getData();
            Boolean success = Boolean.TRUE;
            uploadUtil.saveVideoUploadList(data, success);
            pagePojo.getVideoRecordUploadList().clear();
            pagePojo.getVideoRecordUploadList()
                    .addAll(LaVideoUploadUtil.getInstance()
                            .getVideoUploadListUpload("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
            return Observable.just(success);
        }
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    /**
     * Re-posts the restore callback onto the Android main thread, so the view refresh runs there
     * whatever thread BlueClientManager uses.
     */
    private void postHatConnectRestored(BlueClientHat hat) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> onHatConnectRestored());
    }

    //获取依赖检验项目清单
    private void loadProofDynamicGroups() {
        // proofList and proofListName are parallel comma lists. Each non-blank proof entry takes
        // the name at the same index, or a fixed fallback when the name is missing or blank. Only
        // dynamic parameter groups whose name is in the collected list become page groups.
        List<String> proofTypeNames = new ArrayList<>();
        //1.获取proofList字段之档案类型数组
        String[] proofList = null;
        if (LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getProofList())) {
            proofList = pagePojo.getCheckPlanPojo().getProofList().split(",");
        }
        //2.获取ProofListName字段之档案类型【说明】数组
        String[] proofListName = null;
        if (LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getProofListName())) {
            proofListName = pagePojo.getCheckPlanPojo().getProofListName().split(",");
        }
        if (proofList == null || proofList.length <= 0) {
            return;
        }
        //3.根据proofList及proofListName获取档案分组名称
        for (int index = 0; index < proofList.length; index++) {
            if (LbStrUtil.isBlank(proofList[index])) {
                continue;
            }
            String proofName;
            // Indexes stay aligned even when entries are skipped. Example: proofList "a,,c" with
            // names "X,Y" skips index 1 and yields X for a and the fallback name for c, because
            // index 2 has no name.
            if (proofListName != null && proofListName.length > index && LbStrUtil.isNotBlank(proofListName[index])) {
                proofName = proofListName[index];
            } else {
                proofName = "未知";
            }
            if (LbStrUtil.isNotBlank(proofName)) {
                proofTypeNames.add(proofName);
            }
        }
        if (proofTypeNames.isEmpty()) {
            return;
        }
        //4.初始化本地数据Map
        buildGlobalBindMap();
        //5.获取本地检验任务所需依赖检验项目组
        List<AL_DynamicParamGroupPojo> proofGroupList = AL_DynamicParamUtil.getInstance().getDynamicParamGroupList("" +
                pagePojo.getTemplatePojo().getId(), "", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getAppendixType()),
                pagePojo.getCheckPlanPojo().getDyShowTag(false), true);
        if (proofGroupList == null || proofGroupList.size() <= 0) {
            return;
        }
        //6.循环依赖检验项目组转换为自定义表单
        for (int index = 0; index < proofGroupList.size(); index++) {
            AL_DynamicParamGroupPojo pojo = proofGroupList.get(index);
            if (pojo == null || LbStrUtil.isBlank(pojo.getGroupName()) || !proofTypeNames.contains(pojo.getGroupName())) {
                continue;
            }
            // Uses the check log id set by initCheckLog, which loadLocalData runs first, and the
            // bind map built just above. Groups are editable only when canEdit allows.
            AL_PageGroupPojo pageGroupPojo = LaPIUtil.initPageGroupPojoByDynamicParam(pojo, "" + pagePojo.getCheckLog().getCheckLogId(),
                    pagePojo.getCheckPlanPojo().getDyShowTag(false), pagePojo.getGlobalBindPojoMap(), canEdit(), false);
            pagePojo.getContentPojoList().add(pageGroupPojo);
        }
    }

    /**
     * Error callback for the finish or report generation step of finishCheckTask.
     */
    private void onFinishCheckTaskError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Shows a message when the rebuilt upload list is empty and opens the list otherwise. The
     * video device view is redrawn in both cases.
     */
    private void onVideoUploadListLoaded(Boolean success) throws Exception {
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
     * Opens the connect page for the hat device with request code 60100. The dialog's data
     * argument is not used.
     */
    private void gotoVideoDeviceConnect(Object data) {
        ClientUtil.gotoVideoDeviceConnect(mRootView.getBindActivity(), pagePojo.getVideoDeviceHat(), 60100);
    }

    /**
     * On success it posts the list-refresh event and closes the page. On failure it shows the
     * server message or a generic failure text.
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
     * Error callback for loadVideoUploadList.
     */
    private void onVideoUploadListError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void addDeviceInfoGroup() {
        // Device species 4, 5 and 6 each select a read-only device-information group; any other
        // species adds no group. The group is placed right after the content list is cleared in
        // loadLocalData, so it comes before the proof groups.
        AL_PageGroupPojo groupPojo;
        if (pagePojo.getDeviceSpecies() == 4) {
            groupPojo = buildDeviceGyogdGroup();
        } else if (pagePojo.getDeviceSpecies() == 5) {
            groupPojo = buildDeviceGyegdGroup();
        } else if (pagePojo.getDeviceSpecies() == 6) {
            groupPojo = buildDeviceYlrqGroup();
        } else {
            groupPojo = null;
        }
        if (groupPojo != null) {
            pagePojo.getContentPojoList().add(groupPojo);
        }
    }

    private void onHatConnectError(BlueException exception) {
        // Redraws the device view first, then checks the error code. 40205 shows a one-at-a-time
        // dialog with the exception's message or a fixed text. 40202 offers a choice dialog whose
        // confirm opens the connect page. Other codes only redraw. A null view or a null exception
        // does nothing.
        if (mRootView != null && exception != null) {
            mRootView.refreshVideoDeviceView();
            if (exception.getErrorCode() == 40205) {
                UniqueMsgDialog.getInstance()
                        .showUniqueMsgDialog(mRootView.getBindActivity(),
                                LbStrUtil.isNotBlank(exception.getMessage()) ? exception.getMessage()
                                        : "\u76f8\u673a\u529f\u80fd\u5f02\u5e38,\u5c06\u65e0\u6cd5\u5f55\u5236\u89c6\u9891");
                return;
            }
            if (exception.getErrorCode() == 40202) {
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                        LbStrUtil.isNotBlank(exception.getMessage()) ? exception.getMessage()
                                : "\u8bbe\u5907APP\u7248\u672c\u8fc7\u4f4e,\u9700\u8981\u5347\u7ea7,\u524d\u53bb\u5347\u7ea7",
                        data -> gotoVideoDeviceConnect(data));
            }
        }
    }

    private AL_PageGroupPojo buildDeviceGyegdGroup() {
        // Builds the information group for species 5. The group is bound to the device and
        // editable as canEdit decides, while every item is read-only text. Each item binds one
        // property, shows the no-data hint when empty, uses ratio 6, and takes its value from the
        // device through refreshPageItemValue.
        AL_PGProgressPojo groupPojo = new AL_PGProgressPojo();
        groupPojo.setBindPojo(pagePojo.getDevicePojo());
        groupPojo.setEdit(canEdit());
        groupPojo.setGroupName("\u8bbe\u5907\u4fe1\u606f:");
        groupPojo.setGroupHint("");
        groupPojo.setShowPercent(true);
        groupPojo.setProgressTips("\u5b8c\u6574\u5ea6:");
        AL_PITxtPojo enhetsnamnItem = new AL_PITxtPojo<>();
        enhetsnamnItem.setEdit(false);
        enhetsnamnItem.setBindProperty("enhetsnamn");
        enhetsnamnItem.setTitleStr("\u88c5\u7f6e\u540d\u79f0:");
        enhetsnamnItem.setContentStr("");
        int noDataResId = R.string.bl_no_data;
        enhetsnamnItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        enhetsnamnItem.setUnitStr("");
        enhetsnamnItem.setRatio(6);
        enhetsnamnItem.setShowInGroup(true);
        enhetsnamnItem.setSingle(true);
        enhetsnamnItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(enhetsnamnItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(enhetsnamnItem);
        AL_PITxtPojo ductNameItem = new AL_PITxtPojo<>();
        ductNameItem.setEdit(false);
        ductNameItem.setBindProperty("ductName");
        ductNameItem.setTitleStr("\u7ba1\u9053\u540d\u79f0:");
        ductNameItem.setContentStr("");
        ductNameItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        ductNameItem.setUnitStr("");
        ductNameItem.setRatio(6);
        ductNameItem.setShowInGroup(true);
        ductNameItem.setSingle(true);
        ductNameItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(ductNameItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(ductNameItem);
        AL_PITxtPojo ductNoItem = new AL_PITxtPojo<>();
        ductNoItem.setEdit(false);
        ductNoItem.setBindProperty("ductNo");
        ductNoItem.setTitleStr("\u7ba1\u9053\u7f16\u53f7:");
        ductNoItem.setContentStr("");
        ductNoItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        ductNoItem.setUnitStr("");
        ductNoItem.setRatio(6);
        ductNoItem.setShowInGroup(true);
        ductNoItem.setSingle(true);
        ductNoItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(ductNoItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(ductNoItem);
        AL_PITxtPojo deviceTypeItem = new AL_PITxtPojo<>();
        deviceTypeItem.setEdit(false);
        deviceTypeItem.setBindProperty("deviceType");
        deviceTypeItem.setTitleStr(LbStrUtil.getResStr(R.string.bmp_device_type_tips));
        deviceTypeItem.setContentStr("");
        deviceTypeItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceTypeItem.setUnitStr("");
        deviceTypeItem.setRatio(6);
        deviceTypeItem.setShowInGroup(true);
        deviceTypeItem.setSingle(true);
        // This item reads its text from the "device_type" dictionary, unlike the plain-text items
        // around it.
        deviceTypeItem.setDictData(true, "device_type");
        LaPIUtil.refreshPageItemValue(deviceTypeItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceTypeItem);
        AL_PITxtPojo deviceVarietyItem = new AL_PITxtPojo<>();
        deviceVarietyItem.setEdit(false);
        deviceVarietyItem.setBindProperty("deviceVariety");
        deviceVarietyItem.setTitleStr(LbStrUtil.getResStr(R.string.bmp_device_varieties_tips));
        deviceVarietyItem.setContentStr("");
        deviceVarietyItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceVarietyItem.setUnitStr("");
        deviceVarietyItem.setRatio(6);
        deviceVarietyItem.setShowInGroup(true);
        deviceVarietyItem.setSingle(true);
        deviceVarietyItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(deviceVarietyItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceVarietyItem);
        AL_PITxtPojo ductLevelItem = new AL_PITxtPojo<>();
        ductLevelItem.setEdit(false);
        ductLevelItem.setBindProperty("ductLevel");
        ductLevelItem.setTitleStr("\u7ba1\u9053\u7ea7\u522b:");
        ductLevelItem.setContentStr("");
        ductLevelItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        ductLevelItem.setUnitStr("");
        ductLevelItem.setRatio(6);
        ductLevelItem.setShowInGroup(true);
        ductLevelItem.setSingle(true);
        ductLevelItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(ductLevelItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(ductLevelItem);
        AL_PITxtPojo useRegisterNoItem = new AL_PITxtPojo<>();
        useRegisterNoItem.setEdit(false);
        useRegisterNoItem.setBindProperty("useRegisterNo");
        useRegisterNoItem.setTitleStr("\u4f7f\u7528\u767b\u8bb0\u8bc1\u7f16\u53f7:");
        useRegisterNoItem.setContentStr("");
        useRegisterNoItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        useRegisterNoItem.setUnitStr("");
        useRegisterNoItem.setRatio(6);
        useRegisterNoItem.setShowInGroup(true);
        useRegisterNoItem.setSingle(true);
        useRegisterNoItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(useRegisterNoItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(useRegisterNoItem);
        // CommDeviceUtil fills both sets for this device class, leaving out the template's hidden
        // columns. The set sizes become the group's total and value counts, e.g. 10 and 7. A
        // device of another class is passed as null.
        Set<String> totalIds = new HashSet<>();
        Set<String> valueIds = new HashSet<>();
        CommDeviceUtil.initDeviceGyegdInfoIdsExceptHide(totalIds, valueIds, pagePojo.getTemplatePojo().getHideDeviceColumns(),
                pagePojo.getDevicePojo() instanceof AL_DeviceGyegdPojo ? (AL_DeviceGyegdPojo) pagePojo.getDevicePojo() : null);
        groupPojo.setTotalCount(totalIds.size());
        groupPojo.setValueCount(valueIds.size());
        return groupPojo;
    }

    /**
     * Error callback for rollbackToRunningTask. The page stays open.
     */
    private void onRollbackError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Click handler for template buttons. It clears edit focus, then stops with a message when
     * there is no network or when the template needs a device variety and the device has none.
     * Only when editing is allowed does it submit everything with operateType 8, which after
     * success only hides loading. The button is kept for the version-conflict retry dialog.
     */
    private void onAppBtnClick(AL_AppBtnPojo btnPojo, View view) {
        if (mRootView == null) {
            return;
        }
        mRootView.clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            mRootView.showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            mRootView.showMessage("\u8bbe\u5907\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (canEdit()) {
            submitAllData(8, false, btnPojo);
        }
    }

    private AL_PageGroupPojo buildDeviceGyogdGroup() {
        // Builds the information group for species 4 in the same way as the species 5 group,
        // without the first name item. The level item here reads the "duct_level" dictionary.
        AL_PGProgressPojo groupPojo = new AL_PGProgressPojo();
        groupPojo.setBindPojo(pagePojo.getDevicePojo());
        groupPojo.setEdit(canEdit());
        groupPojo.setGroupName("\u8bbe\u5907\u4fe1\u606f:");
        groupPojo.setGroupHint("");
        groupPojo.setShowPercent(true);
        groupPojo.setProgressTips("\u5b8c\u6574\u5ea6:");
        AL_PITxtPojo ductNameItem = new AL_PITxtPojo<>();
        ductNameItem.setEdit(false);
        ductNameItem.setBindProperty("ductName");
        ductNameItem.setTitleStr("\u7ba1\u9053\u540d\u79f0:");
        ductNameItem.setContentStr("");
        int noDataResId = R.string.bl_no_data;
        ductNameItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        ductNameItem.setUnitStr("");
        ductNameItem.setRatio(6);
        ductNameItem.setShowInGroup(true);
        ductNameItem.setSingle(true);
        ductNameItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(ductNameItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(ductNameItem);
        AL_PITxtPojo ductNoItem = new AL_PITxtPojo<>();
        ductNoItem.setEdit(false);
        ductNoItem.setBindProperty("ductNo");
        ductNoItem.setTitleStr("\u7ba1\u9053\u7f16\u53f7:");
        ductNoItem.setContentStr("");
        ductNoItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        ductNoItem.setUnitStr("");
        ductNoItem.setRatio(6);
        ductNoItem.setShowInGroup(true);
        ductNoItem.setSingle(true);
        ductNoItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(ductNoItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(ductNoItem);
        AL_PITxtPojo deviceTypeItem = new AL_PITxtPojo<>();
        deviceTypeItem.setEdit(false);
        deviceTypeItem.setBindProperty("deviceType");
        deviceTypeItem.setTitleStr(LbStrUtil.getResStr(R.string.bmp_device_type_tips));
        deviceTypeItem.setContentStr("");
        deviceTypeItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceTypeItem.setUnitStr("");
        deviceTypeItem.setRatio(6);
        deviceTypeItem.setShowInGroup(true);
        deviceTypeItem.setSingle(true);
        deviceTypeItem.setDictData(true, "device_type");
        LaPIUtil.refreshPageItemValue(deviceTypeItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceTypeItem);
        AL_PITxtPojo deviceVarietyItem = new AL_PITxtPojo<>();
        deviceVarietyItem.setEdit(false);
        deviceVarietyItem.setBindProperty("deviceVariety");
        deviceVarietyItem.setTitleStr(LbStrUtil.getResStr(R.string.bmp_device_varieties_tips));
        deviceVarietyItem.setContentStr("");
        deviceVarietyItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceVarietyItem.setUnitStr("");
        deviceVarietyItem.setRatio(6);
        deviceVarietyItem.setShowInGroup(true);
        deviceVarietyItem.setSingle(true);
        deviceVarietyItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(deviceVarietyItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceVarietyItem);
        AL_PITxtPojo ductLevelItem = new AL_PITxtPojo<>();
        ductLevelItem.setEdit(false);
        ductLevelItem.setBindProperty("ductLevel");
        ductLevelItem.setTitleStr("\u7ba1\u9053\u7ea7\u522b:");
        ductLevelItem.setContentStr("");
        ductLevelItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        ductLevelItem.setUnitStr("");
        ductLevelItem.setRatio(6);
        ductLevelItem.setShowInGroup(true);
        ductLevelItem.setSingle(true);
        ductLevelItem.setDictData(true, "duct_level");
        LaPIUtil.refreshPageItemValue(ductLevelItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(ductLevelItem);
        AL_PITxtPojo useRegisterNoItem = new AL_PITxtPojo<>();
        useRegisterNoItem.setEdit(false);
        useRegisterNoItem.setBindProperty("useRegisterNo");
        useRegisterNoItem.setTitleStr("\u4f7f\u7528\u767b\u8bb0\u8bc1\u7f16\u53f7:");
        useRegisterNoItem.setContentStr("");
        useRegisterNoItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        useRegisterNoItem.setUnitStr("");
        useRegisterNoItem.setRatio(6);
        useRegisterNoItem.setShowInGroup(true);
        useRegisterNoItem.setSingle(true);
        useRegisterNoItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(useRegisterNoItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(useRegisterNoItem);
        Set<String> totalIds = new HashSet<>();
        Set<String> valueIds = new HashSet<>();
        // Same completeness count as the other device groups, computed by the helper for this
        // device class.
        CommDeviceUtil.initDeviceGyogdInfoIdsExceptHide(totalIds, valueIds, pagePojo.getTemplatePojo().getHideDeviceColumns(),
                pagePojo.getDevicePojo() instanceof AL_DeviceGyogdPojo ? (AL_DeviceGyogdPojo) pagePojo.getDevicePojo() : null);
        groupPojo.setTotalCount(totalIds.size());
        groupPojo.setValueCount(valueIds.size());
        return groupPojo;
    }

    /**
     * Re-posts the connection error onto the Android main thread before any dialog is shown.
     */
    private void postHatConnectError(BlueException exception) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> onHatConnectError(exception));
    }

    private AL_PageGroupPojo buildDeviceYlrqGroup() {
        // Builds the information group for species 6 with its own item set: name, code, type,
        // variety, product number, registration number and in-company number. Item setup otherwise
        // matches the other device groups.
        AL_PGProgressPojo groupPojo = new AL_PGProgressPojo();
        groupPojo.setBindPojo(pagePojo.getDevicePojo());
        groupPojo.setEdit(canEdit());
        groupPojo.setGroupName("\u8bbe\u5907\u4fe1\u606f:");
        groupPojo.setGroupHint("");
        groupPojo.setShowPercent(true);
        groupPojo.setProgressTips("\u5b8c\u6574\u5ea6:");
        AL_PITxtPojo deviceNameItem = new AL_PITxtPojo<>();
        deviceNameItem.setEdit(false);
        deviceNameItem.setBindProperty("deviceName");
        deviceNameItem.setTitleStr("\u8bbe\u5907\u540d\u79f0:");
        deviceNameItem.setContentStr("");
        int noDataResId = R.string.bl_no_data;
        deviceNameItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceNameItem.setUnitStr("");
        deviceNameItem.setRatio(6);
        deviceNameItem.setShowInGroup(true);
        deviceNameItem.setSingle(true);
        deviceNameItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(deviceNameItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceNameItem);
        AL_PITxtPojo deviceCodeItem = new AL_PITxtPojo<>();
        deviceCodeItem.setEdit(false);
        deviceCodeItem.setBindProperty("deviceCode");
        deviceCodeItem.setTitleStr("\u8bbe\u5907\u4ee3\u7801:");
        deviceCodeItem.setContentStr("");
        deviceCodeItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceCodeItem.setUnitStr("");
        deviceCodeItem.setRatio(6);
        deviceCodeItem.setShowInGroup(true);
        deviceCodeItem.setSingle(true);
        deviceCodeItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(deviceCodeItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceCodeItem);
        AL_PITxtPojo deviceTypeItem = new AL_PITxtPojo<>();
        deviceTypeItem.setEdit(false);
        deviceTypeItem.setBindProperty("deviceType");
        deviceTypeItem.setTitleStr("\u5bb9\u5668\u7c7b\u522b");
        deviceTypeItem.setContentStr("");
        deviceTypeItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceTypeItem.setUnitStr("");
        deviceTypeItem.setRatio(6);
        deviceTypeItem.setShowInGroup(true);
        deviceTypeItem.setSingle(true);
        // The type item reads its text from the "device_type" dictionary.
        deviceTypeItem.setDictData(true, "device_type");
        LaPIUtil.refreshPageItemValue(deviceTypeItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceTypeItem);
        AL_PITxtPojo deviceVarietyItem = new AL_PITxtPojo<>();
        deviceVarietyItem.setEdit(false);
        deviceVarietyItem.setBindProperty("deviceVariety");
        deviceVarietyItem.setTitleStr(LbStrUtil.getResStr(R.string.bmp_device_varieties_tips));
        deviceVarietyItem.setContentStr("");
        deviceVarietyItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        deviceVarietyItem.setUnitStr("");
        deviceVarietyItem.setRatio(6);
        deviceVarietyItem.setShowInGroup(true);
        deviceVarietyItem.setSingle(true);
        deviceVarietyItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(deviceVarietyItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(deviceVarietyItem);
        AL_PITxtPojo productNoItem = new AL_PITxtPojo<>();
        productNoItem.setEdit(false);
        productNoItem.setBindProperty("productNo");
        productNoItem.setTitleStr("\u4ea7\u54c1\u7f16\u53f7:");
        productNoItem.setContentStr("");
        productNoItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        productNoItem.setUnitStr("");
        productNoItem.setRatio(6);
        productNoItem.setShowInGroup(true);
        productNoItem.setSingle(true);
        productNoItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(productNoItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(productNoItem);
        AL_PITxtPojo useRegisterNoItem = new AL_PITxtPojo<>();
        useRegisterNoItem.setEdit(false);
        useRegisterNoItem.setBindProperty("useRegisterNo");
        useRegisterNoItem.setTitleStr("\u4f7f\u7528\u767b\u8bb0\u8bc1\u7f16\u53f7:");
        useRegisterNoItem.setContentStr("");
        useRegisterNoItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        useRegisterNoItem.setUnitStr("");
        useRegisterNoItem.setRatio(6);
        useRegisterNoItem.setShowInGroup(true);
        useRegisterNoItem.setSingle(true);
        useRegisterNoItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(useRegisterNoItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(useRegisterNoItem);
        AL_PITxtPojo inCompanyNoItem = new AL_PITxtPojo<>();
        inCompanyNoItem.setEdit(false);
        inCompanyNoItem.setBindProperty("inCompanyNo");
        inCompanyNoItem.setTitleStr("\u5355\u4f4d\u5185\u7f16\u53f7:");
        inCompanyNoItem.setContentStr("");
        inCompanyNoItem.setHintStr(LbStrUtil.getResStr(noDataResId));
        inCompanyNoItem.setUnitStr("");
        inCompanyNoItem.setRatio(6);
        inCompanyNoItem.setShowInGroup(true);
        inCompanyNoItem.setSingle(true);
        inCompanyNoItem.setDictData(false, "");
        LaPIUtil.refreshPageItemValue(inCompanyNoItem, pagePojo.getDevicePojo());
        groupPojo.getItemList().add(inCompanyNoItem);
        Set<String> totalIds = new HashSet<>();
        Set<String> valueIds = new HashSet<>();
        // Same completeness count as the other device groups, computed by the helper for this
        // device class.
        CommDeviceUtil.initDeviceYlrqInfoIdsExceptHide(totalIds, valueIds, pagePojo.getTemplatePojo().getHideDeviceColumns(),
                pagePojo.getDevicePojo() instanceof AL_DeviceYlrqPojo ? (AL_DeviceYlrqPojo) pagePojo.getDevicePojo() : null);
        groupPojo.setTotalCount(totalIds.size());
        groupPojo.setValueCount(valueIds.size());
        return groupPojo;
    }

    /**
     * On success it posts the list-refresh event and closes the page. On failure it shows the
     * server message or a generic failure text.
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

    //数据提交成功后按操作类型继续执行
    private void onSubmitAllResult(int operateType, Boolean success) throws Exception {
        // The follow-up runs only after the combined submit reported success. Loading is hidden
        // here on failure and for types without a follow-up other than 5; the follow-ups show it
        // again and hide it in their own handlers.
        if (mRootView == null) {
            return;
        }
        if (!success) {
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        // Operate types map as follows: 1 verifyStart, 2 verifyPass, 3 finishCheckTask, 4
        // verifyReject, 6 viewOriginalFile, 7 releaseLock. 5 does nothing more; 8 and any other
        // value only hide loading.
        if (operateType == 1) {
            verifyStart();
        } else if (operateType == 2) {
            verifyPass();
        } else if (operateType == 3) {
            finishCheckTask();
        } else if (operateType == 4) {
            verifyReject();
        } else if (operateType != 5) {
            if (operateType == 6) {
                // The edit flag for the original file is evaluated when the save reply arrives,
                // not when the button was pressed.
                viewOriginalFile(canEdit());
            } else if (operateType == 7) {
                // releaseLock shows loading again, and its own handlers hide it or hand off to a
                // server refresh.
                releaseLock();
            } else {
                mRootView.hideLoading();
            }
        }
    }

    //校验录像计算
    private Observable<LbResultPojo<LaVideoUploadPojo>> checkVideoUpload(String checkLogId, String videoLocalPath) {
        // Checks one video file before upload. An invalid path or a blank SM3 hash fails at once
        // with the file name in the message. Otherwise the server says whether that hash is
        // already uploaded. It runs inside checkVideosUpload's worker-thread chain, so hashing
        // happens off the main thread.
        if (!LbFileUtil.isValidFile(videoLocalPath)) {
            return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：视频文件路径异常", LbFileUtil.getFileName(videoLocalPath))));
        }
        String sm3Sign = LbEncryptUtil.encryptBySm3(videoLocalPath);
        if (LbStrUtil.isBlank(sm3Sign)) {
            return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：视频数字签名计算异常", LbFileUtil.getFileName(videoLocalPath))));
        }
        return mModel.isVideoHasUpload(sm3Sign)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (result == null || !result.isSuccess()) {
                        return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：数字签名验证异常", LbFileUtil.getFileName(videoLocalPath))));
                    }
                    // Only an explicit false means the file is new. Then an upload record is found
                    // by path or created and filled with tenant, user, time, hash, and address and
                    // uuid built from the log id and file name. It gets type "1", total size equal
                    // to the file length, uploaded size 0 and a blank upload id. The record is
                    // stored with a FALSE flag before the success result is returned. A true or
                    // null answer falls to the already-exists failure.
                    if (result.getData() != null && !result.getData()) {
                        LaVideoUploadPojo videoUploadPojo = LaVideoUploadUtil.getInstance().getVideoUploadPojoByLocalPath(checkLogId, videoLocalPath);
                        if (videoUploadPojo == null) {
                            videoUploadPojo = new LaVideoUploadPojo();
                            videoUploadPojo.setCheckLogId(checkLogId);
                            videoUploadPojo.setMergeVideoStartPath(videoLocalPath);
                            videoUploadPojo.setMergeVideoEndPath(videoLocalPath);
                            videoUploadPojo.setVideoLocalPath(videoLocalPath);
                        }
                        videoUploadPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
                        videoUploadPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
                        videoUploadPojo.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        videoUploadPojo.setVideoSm3Sign(sm3Sign);
                        videoUploadPojo.setVideoUuid(VhUtil.getQCloudAddress(videoUploadPojo.getCheckLogId(), AL_FileUtil.getFileName(videoUploadPojo.getVideoLocalPath())));
                        videoUploadPojo.setAddress(VhUtil.getQCloudAddress(videoUploadPojo.getCheckLogId(), AL_FileUtil.getFileName(videoUploadPojo.getVideoLocalPath())));
                        videoUploadPojo.setVideoType("1");
                        videoUploadPojo.setVideoTotalSize(new File(videoUploadPojo.getVideoLocalPath()).length());
                        videoUploadPojo.setVideoUploadSize(0L);
                        videoUploadPojo.setUploadId("");
                        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(videoUploadPojo, Boolean.FALSE);
                        return Observable.just(new LbResultPojo<LaVideoUploadPojo>(true, "视频上传验证通过", videoUploadPojo));
                    } else {
                        return Observable.just(new LbResultPojo<LaVideoUploadPojo>(false, String.format("%s：数字签名已存在", LbFileUtil.getFileName(videoLocalPath))));
                    }
                });
    }

    /**
     * Error callback for verifyPass.
     */
    private void onVerifyPassError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private ObservableSource checkUploadVideoList(List videoPaths) throws Exception {
        // Runs one check per path, with the plan id as the log id, and zips them into one result.
        // The combined result starts as success with a fixed message and an empty list. Any failed
        // check sets it to failure and adds a header line once, then one line per failure message.
        // Passing checks add their upload records. Example: three files with one hash already on
        // the server give failure, two message lines and two records. Records of the passing files
        // are already stored by checkVideoUpload.
        List sourceList = videoPaths == null ? new ArrayList<>() : videoPaths;
        List<Observable<LbResultPojo<LaVideoUploadPojo>>> requestList = new ArrayList<>();
        for (String videoPath : (List<String>) sourceList) {
            requestList.add(checkVideoUpload("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                    LbStrUtil.toValidStr(videoPath)));
        }
        return Observable.zip(requestList, result -> {
            boolean checkResult = true;
            LbResultPojo<List<LaVideoUploadPojo>> dbResult = new LbResultPojo<>(
                    true, "\u672a\u627e\u5230\u5f85\u4e0a\u4f20\u7684\u89c6\u9891\u8bb0\u5f55", new ArrayList<>());
            if (result != null && result.length > 0) {
                StringBuilder msgBuilder = new StringBuilder();
                List<LaVideoUploadPojo> validList = new ArrayList<>();
                for (Object object : result) {
                    if (object == null) {
                        continue;
                    }
                    if (!(object instanceof LbResultPojo)) {
                        continue;
                    }
                    LbResultPojo pojo = (LbResultPojo) object;
                    if (!pojo.isSuccess()) {
                        checkResult = false;
                        if (LbStrUtil.isBlank(msgBuilder.toString())) {
                            msgBuilder.append("\n异常原因清单：");
                        }
                        msgBuilder.append("\n" + LbStrUtil.toValidStr(pojo.getMsg()));
                    } else {
                        if (pojo.getData() == null) {
                            continue;
                        }
                        if (pojo.getData() instanceof LaVideoUploadPojo) {
                            LaVideoUploadPojo validPojo = (LaVideoUploadPojo) pojo.getData();
                            validList.add(validPojo);
                        }
                    }
                }
                dbResult.setSuccess(checkResult);
                dbResult.setMsg(msgBuilder.toString());
                dbResult.setData(validList);
            }
            return dbResult;
        });
    }

    /**
     * Retry choice from the version-conflict dialog: submits everything again with resetVersion
     * true, so versions are cleared before sending.
     */
    private void onContinueSubmitClick(int operateType, AL_AppBtnPojo btnPojo, Object data) {
        submitAllData(operateType, true, btnPojo);
    }

    //判断是否编辑状态
    private boolean isEditing() {
        return pagePojo != null && pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().isCheckTaskEdit();
    }

    /**
     * On success it posts the list-refresh event and closes the page. On failure it shows the
     * server message or a generic failure text.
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
     * Hides loading, then hands the combined check result to the caller's consumer when one was
     * given.
     */
    private void onVideoUploadCheckResult(Consumer consumer, LbResultPojo resultPojo) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (consumer != null) {
            consumer.accept(resultPojo);
        }
    }

    /**
     * Pull choice from the version-conflict dialog: reloads the task from the server and drops the
     * pending local submit.
     */
    private void onPullLatestClick(Object data) {
        refreshTaskData(true);
    }

    /**
     * Error callback for verifyReject.
     */
    private void onVerifyRejectError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Hides loading and passes the raw throwable to the caller's consumer. That covers a refused
     * multi-user upload, a failed permission reply and any failed check request.
     */
    private void onVideoUploadCheckError(Consumer consumer, Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (consumer != null) {
            consumer.accept(throwable);
        }
    }

    //服务器数据版本不一致时，由用户选择继续提交或拉取最新数据
    private void onSubmitAllError(int operateType, AL_AppBtnPojo btnPojo, Throwable throwable) throws Exception {
        // The conflict is detected when the raw throwable message contains both fixed substrings;
        // the unsubmitted path tests the converted message instead. The dialog keeps operateType
        // and the button, so a retry leads to the same follow-up. Any other error shows its
        // message or a generic save-error text.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (throwable != null && LbStrUtil.isNotBlank(throwable.getMessage())
                && throwable.getMessage().contains("\u63d0\u4ea4\u6570\u636e")
                && throwable.getMessage().contains("\u4e0e\u670d\u52a1\u5668\u4e0d\u4e00\u81f4")) {
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                    "\u670d\u52a1\u5668\u4e0a\u5b58\u5728\u65b0\u7248\u672c\u7684\u6570\u636e,\u8bf7\u786e\u8ba4\u662f\u7ee7\u7eed\u63d0\u4ea4\u5f53\u524d\u6570\u636e\u81f3\u670d\u52a1\u5668?\u8fd8\u662f\u4ece\u670d\u52a1\u5668\u62c9\u53d6\u6700\u65b0\u6570\u636e?",
                    "\u7ee7\u7eed\u63d0\u4ea4\u6570\u636e", data -> onContinueSubmitClick(operateType, btnPojo, data),
                    "\u62c9\u53d6\u6700\u65b0\u6570\u636e", data -> onPullLatestClick(data));
        } else {
            mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage()
                    : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * On success it posts the list-refresh event and closes the page. On failure it shows the
     * server message or a generic failure text.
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
     * Runs loadLocalData on the worker thread of initLocalData. An exception from a missing plan,
     * template or device becomes an error and goes to onInitLocalDataError.
     */
    private ObservableSource reloadLocalDataForInit(Boolean value) throws Exception {
        loadLocalData();
        return Observable.just(value);
    }

    /**
     * Only operateType 0 and 1 are handled. Type 0 reports the save result and refreshes from the
     * server; type 1 closes the page without looking at the success value.
     */
    private void onSubmitUnsubmittedResult(int operateType, boolean showResultMsg, boolean showLoading, Boolean success)
            throws Exception {
        if (mRootView == null) {
            return;
        }
        if (operateType == 0) {
            mRootView.onSaveDataFinish();
            if (showResultMsg) {
                mRootView.showToast(Boolean.TRUE.equals(success) ? R.string.bl_success_savedata
                        : R.string.bl_error_savedata);
            }
            // For type 0 the server reload runs whether or not the save succeeded, so the page
            // shows the server's copy afterwards.
            refreshTaskData(showLoading);
        } else if (operateType == 1) {
            mRootView.onSaveDataFinish();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    //多人检验中时，仅副检验人或持有锁的用户可编辑
    private boolean hasEditPermission() {
        // Outside a multi-checker task everyone may edit. During one, a vice checker may edit when
        // plan verification is enabled, and anyone else needs the lock. Example: multi-check in
        // progress, user not vice checker, lock status "1" held by another user gives false.
        if (!isMultiCheckIng()) {
            return true;
        }
        if (isPlanVerifyEnabled() && isCurrentUserViceCheck()) {
            return true;
        }
        return isLockedByMe();
    }

    /**
     * Error callback for verifyStart.
     */
    private void onVerifyStartError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Stops the pull-to-refresh indicator 250 ms after a successful initial load.
     */
    private void onInitDelayFinished(Boolean value) throws Exception {
        if (mRootView != null) {
            mRootView.setRefreshing(false);
        }
    }

    /**
     * Choice from the cache-conflict dialog: submits pending data again with resetVersion true and
     * shows loading and the result message.
     */
    private void onUploadCacheClick(int operateType, Object data) {
        submitUnsubmittedData(operateType, true, true, true);
    }

    /**
     * Shared reply handler for the device submits. A null reply counts as failure. A returned
     * version is copied onto the device before it is saved with the success flag, and the flag is
     * emitted for chainIfSuccess.
     */
    private Function<AL_NormalPojoResult<? extends AL_DeviceBasePojo>, ObservableSource<Boolean>> deviceSubmitResultHandler(
            AL_DeviceBasePojo devicePojo) {
        return result -> {
            boolean success = result != null && result.isSuccess();
            if (result != null && result.getData() != null && result.getData().getVersion() != null) {
                devicePojo.setVersion(result.getData().getVersion());
            }
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, Boolean.valueOf(success));
            return Observable.just(Boolean.valueOf(success));
        };
    }

    /**
     * On success it reloads from the server with loading still shown. On failure it hides loading
     * and shows the server message or a fixed fallback text.
     */
    private void onPasteResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            refreshTaskData(true);
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg()
                : "\u7c98\u8d34\u5931\u8d25");
    }

    /**
     * Hides loading and redraws the detail view, then stops the refresh indicator after 250 ms on
     * the main thread.
     */
    private void onInitLocalDataSuccess(Boolean value) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (mRootView != null) {
            mRootView.refreshCheckDetailView();
        }
        Observable.just(Boolean.TRUE).delay(250L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delayed -> onInitDelayFinished(delayed));
    }

    /**
     * Choice from the cache-conflict dialog: reloads the task from the server without uploading
     * the cache.
     */
    private void onPullLatestDataClick(Object data) {
        refreshTaskData(true);
    }

    /**
     * True only when the plan exists, has at least one other checker counted, and the template's
     * checker number is exactly 3. Example: other count 2 with checkByNum 3 gives true; with
     * checkByNum 2 or a null value it gives false.
     */
    public boolean isMultiCheckerTemplate() {
        if (pagePojo.getCheckPlanPojo() == null) {
            return false;
        }
        if (pagePojo.getCheckPlanPojo().getPlanOtherByCount() <= 0) {
            return false;
        }
        if (pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getCheckByNum() != null && pagePojo.getTemplatePojo().getCheckByNum() == 3) {
            return true;
        }
        return false;
    }

    /**
     * Error callback for pasteData.
     */
    private void onPasteError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Stops the refresh indicator 100 ms after a failed initial load. No message is shown for that
     * failure.
     */
    private void onInitErrorDelayFinished(Boolean value) throws Exception {
        if (mRootView != null) {
            mRootView.setRefreshing(false);
        }
    }

    //本地缓存数据与服务器冲突时，由用户选择上传缓存或拉取最新数据
    private void onSubmitUnsubmittedError(int operateType, boolean showResultMsg, boolean showLoading, Throwable throwable)
            throws Exception {
        if (mRootView == null) {
            return;
        }
        // For type 0 the version conflict is recognised in the converted message and offers upload
        // or pull. Any other error shows the message only when showResultMsg is set, then reloads
        // from the local database, not the server. Type 1 closes the page on any error.
        if (operateType == 0) {
            mRootView.onSaveDataFinish();
            String message = BL_NetErrorMsg.convertStatusCode(throwable);
            if (LbStrUtil.isNotBlank(message) && message.contains("\u63d0\u4ea4\u6570\u636e")
                    && message.contains("\u4e0e\u670d\u52a1\u5668\u4e0d\u4e00\u81f4")) {
                mRootView.hideLoading();
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                        "\u672c\u5730\u7f13\u5b58\u7684\u6570\u636e\u4e0e\u670d\u52a1\u5668\u4e0a\u7684\u6570\u636e\u53ef\u80fd\u4f1a\u5b58\u5728\u51b2\u7a81,\u8bf7\u786e\u8ba4\u662f\u4e0a\u4f20\u672c\u5730\u7f13\u5b58\u6570\u636e\u81f3\u670d\u52a1\u5668?\u8fd8\u662f\u4ece\u670d\u52a1\u5668\u62c9\u53d6\u6700\u65b0\u6570\u636e?",
                        "\u4e0a\u4f20\u7f13\u5b58\u6570\u636e", data -> onUploadCacheClick(operateType, data),
                        "\u62c9\u53d6\u6700\u65b0\u6570\u636e", data -> onPullLatestDataClick(data));
            } else {
                if (showResultMsg) {
                    mRootView.showMessage(message);
                }
                refreshLocalData(showLoading);
            }
        } else if (operateType == 1) {
            mRootView.onSaveDataFinish();
            mRootView.hideLoading();
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * On success it posts the list-refresh event and closes the page. On failure it shows the
     * server message or a generic failure text.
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
     * Failure of the initial load hides loading and stops the refresh indicator, without a
     * message.
     */
    private void onInitLocalDataError(Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        Observable.just(Boolean.TRUE).delay(100L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delayed -> onInitErrorDelayFinished(delayed));
    }

    /**
     * Only the hat connection is restored here.
     */
    private void restoreVideoDeviceConnect() {
        restoreHatConnect2();
    }

    /**
     * Error callback for recheck.
     */
    private void onRecheckError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Same as reloadLocalDataForInit, but on the refreshLocalData chain, whose error handler shows
     * a message.
     */
    private ObservableSource reloadLocalDataForRefresh(Boolean value) throws Exception {
        loadLocalData();
        return Observable.just(value);
    }

    /**
     * Sends the plan's unsent video records, or emits TRUE when there are none.
     */
    private ObservableSource submitUnsubmittedVideoRecords(Boolean value) throws Exception {
        List<LaVideoRecordPojo> videoRecordListUnSubmit = LaVideoRecordUtil.getInstance()
                .getVideoRecordListUnSubmit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        return videoRecordListUnSubmit != null && videoRecordListUnSubmit.size() > 0
                ? submitVideoRecords(videoRecordListUnSubmit) : Observable.just(Boolean.TRUE);
    }

    /**
     * Hides loading and redraws the detail view after a local reload.
     */
    private void onRefreshLocalDataSuccess(Boolean value) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshCheckDetailView();
    }

    //将服务端任务详情写入本地库
    private void saveTaskDetail(AL_CheckTaskDetailBean bean) {
        // Writes every part of the server detail into local storage, mostly with a submitted flag.
        // The stored plan is merged with the server plan, marked submitted, and its lock fields
        // are copied into pagePojo, which isLocked and isLockedByMe read. Devices and check logs
        // are saved only with positive ids. Existing plan, log and balance factor rows are updated
        // in place.
        if (bean == null) {
            return;
        }
        if (bean.getCheckPlan() != null && LbStrUtil.isNotBlank(bean.getCheckPlan().getCheckPlanId())) {
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId(bean.getCheckPlan().getCheckPlanId());
            if (checkPlanPojo == null) {
                checkPlanPojo = new AL_CheckPlanPojo();
            }
            checkPlanPojo.init(bean.getCheckPlan());
            pagePojo.setLockStatus(bean.getCheckPlan().getLockStatus());
            pagePojo.setLockBy(bean.getCheckPlan().getLockBy());
            pagePojo.setLockByName(bean.getCheckPlan().getLockByName());
            pagePojo.setLockDate(bean.getCheckPlan().getLockDate());
            checkPlanPojo.setIsSubmit(1);
            AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(checkPlanPojo);
        }
        AL_CheckPlanDetailUtil.getInstance()
                .initAndPutCheckPlanDetailList(new ArrayList<>(), bean.getCheckPlanDetailList(), true);
        if (bean.getDevice() != null && bean.getDevice().getDeviceId() > 0L) {
            AL_DeviceUtil.getInstance()
                    .saveDevicePojo(bean.getDevice().transformToDevicePojo(pagePojo.getDeviceSpecies()), Boolean.TRUE);
        }
        if (bean.getCheckLog() != null && bean.getCheckLog().getCheckLogId() > 0L) {
            AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                    .getCheckLogPojoById("" + bean.getCheckLog().getCheckLogId());
            if (checkLogPojo == null) {
                checkLogPojo = new AL_CheckLogPojo();
            }
            checkLogPojo.init(bean.getCheckLog(), true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, Boolean.TRUE);
        }
        AL_CheckLogDetailUtil.getInstance()
                .initAndPutCheckLogDetailList(new ArrayList<>(), bean.getCheckLogDetailList(), true);
        // Backups are deleted for the page's plan before the server's are saved, so backups
        // removed on the server also disappear locally.
        AL_CheckBackUpUtil.getInstance().deleteCbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bean.getCheckBackUp() != null) {
            AL_CheckBackUpUtil.getInstance().saveCbuPojo(bean.getCheckBackUp(), Boolean.TRUE);
        }
        AL_CheckBackUpUtil.getInstance().deleteCldbuList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bean.getCheckLogDetailBackUpList() != null) {
            AL_CheckBackUpUtil.getInstance().saveCldbuList(bean.getCheckLogDetailBackUpList(), true);
        }
        if (bean.getCheckLogParamResultsList() != null) {
            AL_DynamicParamUtil.getInstance()
                    .saveDynamicParamValueList(bean.getCheckLogParamResultsList(), Boolean.TRUE);
        }
        if (bean.getCheckLogVideoRecordList() != null) {
            LaVideoRecordUtil.getInstance().saveVideoRecordList(bean.getCheckLogVideoRecordList(), Boolean.TRUE);
        }
        if (bean.getCheckLogVideoUploadList() != null) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList(bean.getCheckLogVideoUploadList(), Boolean.TRUE);
        }
        if (bean.getCheckBalanceFactor() != null && LbStrUtil.isNotBlank(bean.getCheckBalanceFactor().getCheckLogId())) {
            AL_CheckBalanceFactorPojo balanceFactorPojo = AL_CheckBalanceFactorUtil.getInstance()
                    .getCheckBalanceFactorPojoById(bean.getCheckBalanceFactor().getCheckLogId());
            if (balanceFactorPojo == null) {
                balanceFactorPojo = new AL_CheckBalanceFactorPojo();
            }
            balanceFactorPojo.init(bean.getCheckBalanceFactor());
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(balanceFactorPojo, Boolean.TRUE);
        }
        // Scene item counts are stored under the page's plan id, one call per non-null entry.
        if (bean.getSceneTypeItemCountList() != null) {
            for (AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean itemCountBean : bean.getSceneTypeItemCountList()) {
                if (itemCountBean == null) {
                    continue;
                }
                AL_CheckSceneUtil.getInstance().saveBean(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemCountBean);
            }
        }
    }

    /**
     * Also ends the pull-to-refresh with a failure state before showing the converted message.
     */
    private void onRefreshLocalDataError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.finishRefresh(false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Success callback of viewOriginalFile: hides loading and opens the downloaded file.
     */
    private void onOriginalFileDownloaded(LaFilePojo filePojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.viewFile(filePojo);
    }

    //保存检验模板数据后获取模板绑定的lua脚本
    private ObservableSource handleTemplateData(AL_NormalPojoResult result) throws Exception {
        // Stores the fetched template with the version kept by handleTemplateVersion, then the
        // check items, answer tables, buttons, suggestions, consequences and dynamic parameter
        // groups. The script list request is made whatever this reply held: page 1, size 999,
        // bound to the template id.
        if (result != null && result.isSuccess() && result.getData() != null) {
            AL_CheckReportTemplateBean data = (AL_CheckReportTemplateBean) result.getData();
            AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance()
                    .getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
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
            // The answer group detail table is replaced only when it holds fewer rows than the
            // server sent. Example: 120 local rows and 150 sent means delete all and add 150; 150
            // or more local rows are kept as they are.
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
            AL_AppBtnUtil.getInstance().saveAppBtnList(data.getAppButtonConfigs());
            LaCheckSuggestGroupUtil.getInstance().saveList(data.getCheckItemSuggestList());
            LaCheckSuggestDetailUtil.getInstance().saveList(data.getCheckItemSuggestDetailList());
            LaCheckConsequenceGroupUtil.getInstance().saveList(data.getCheckItemConsequenceList());
            LaCheckConsequenceDetailUtil.getInstance().saveList(data.getCheckItemConsequenceDetailList());
            List<AL_CheckReportTemplateBean.ReportTemplateParamVOBean> paramList = data.getReportTemplateParamVO() != null ? data.getReportTemplateParamVO() : new ArrayList<>();
            List<AL_DynamicParamGroupPojo> groupList = new ArrayList<>();
            // Each group's children are reset to the VO's child list before saving, so children
            // from an earlier fetch do not remain on the group.
            for (AL_CheckReportTemplateBean.ReportTemplateParamVOBean paramBean : paramList) {
                if (paramBean != null && paramBean.getReportTemplateParam() != null) {
                    AL_DynamicParamGroupPojo groupPojo = paramBean.getReportTemplateParam();
                    groupPojo.getChildren().clear();
                    if (paramBean.getChildren() != null) {
                        groupPojo.getChildren().addAll(paramBean.getChildren());
                    }
                    groupList.add(groupPojo);
                }
            }
            AL_DynamicParamUtil.getInstance().saveDynamicParamData(groupList);
        }
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "999");
        params.put("bindScene", pagePojo.getCheckPlanPojo().getReportTemplateId());
        return mModel.getLuaTemplateData(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Shows loading and fetches the report records for the id; onReportListResult downloads and
     * opens the file.
     */
    public void viewReport(String reportId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getCheckReportList(reportId).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReportListResult(result), throwable -> onReportListError(throwable));
    }

    //是否是副校验人
    public boolean isCurrentUserViceCheck() {
        // A vice checker is recognised only while plan verification is enabled for the user.
        if (isPlanVerifyEnabled()) {
            if (pagePojo != null && pagePojo.getCheckPlanPojo() != null
                    && pagePojo.getCheckPlanPojo().currentIdIsViceCheckBy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a plan with a positive id. It shows loading, then runs the full submit on a new
     * thread. operateType selects the follow-up in onSubmitAllResult, and btnPojo travels to
     * onSubmitAllError for the retry dialog.
     */
    public void submitAllData(int operateType, boolean resetVersion, AL_AppBtnPojo btnPojo) {
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0L) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        buildSubmitAllRequest(resetVersion).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onSubmitAllResult(operateType, success),
                        throwable -> onSubmitAllError(operateType, btnPojo, throwable));
    }

    /**
     * With a positive plan id it fetches annotations by plan id. Otherwise it clears the list and
     * redraws at once.
     */
    public void loadReportAnnotations() {
        if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            mModel.getByBusIdList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onReportAnnotationResult(result), throwable -> onReportAnnotationError(throwable));
            return;
        }
        pagePojo.getReportAnnotationList().clear();
        if (mRootView != null) {
            mRootView.refreshReportAnnotationView();
        }
    }

    //判断是否审核中
    public boolean isStatusVerifyVerifyIng() {
        return pagePojo != null && pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isStatusVerifyVerifyIng();
    }

    /**
     * Needs a plan with a positive id. Loading is optional, but the view's save start is always
     * signalled when the view exists. For operateType 1 the request races a 5 second timer and
     * firstOrError takes the first value. Example: the save takes 8 seconds, the timer emits TRUE
     * at 5, the page closes, and the pending request is disposed.
     */
    public void submitUnsubmittedData(int operateType, boolean resetVersion, boolean showLoading, boolean showResultMsg) {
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
        if (mRootView != null) {
            // The handlers call onSaveDataFinish for operateType 0 and 1.
            mRootView.onSaveDataStart();
        }
        Observable<Boolean> request = buildSubmitUnsubmittedRequest(resetVersion);
        (operateType == 1 ? Observable.merge(request, delaySeconds(5)) : request).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).firstOrError().observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onSubmitUnsubmittedResult(operateType, showResultMsg, showLoading, success),
                        throwable -> onSubmitUnsubmittedError(operateType, showResultMsg, showLoading, throwable));
    }

    /**
     * Fetches the plan's upload records, stores them through handleVideoUploadList, and shows the
     * list or a message.
     */
    public void loadVideoUploadList() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getVideoUploadList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> handleVideoUploadList(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onVideoUploadListLoaded((Boolean) success),
                        throwable -> onVideoUploadListError((Throwable) throwable));
    }

    /**
     * Reports pending data using the same device and parameter tests as
     * buildSubmitUnsubmittedRequest. The log test ignores the version, so a new log with version
     * -1 counts as pending here even though that path holds it back without resetVersion. Unsent
     * video records are not checked.
     */
    public boolean hasUnsubmittedData() {
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance()
                .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        if (devicePojo != null && devicePojo.getDeviceId() != null && devicePojo.getDeviceId() > 0L
                && !devicePojo.isSubmit()) {
            return true;
        }
        AL_CheckLogPojo checkLogPojo = AL_CheckLogUtil.getInstance()
                .getCheckLogPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L && !checkLogPojo.isSubmit()) {
            return true;
        }
        List<AL_DynamicParamValuePojo> dynamicParamValueList = AL_DynamicParamUtil.getInstance()
                .getDynamicParamValueList("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "0");
        return dynamicParamValueList != null && dynamicParamValueList.size() > 0;
    }

    public void initOperateButtons() {
        // Default buttons come first; with mRootView null the list starts empty.
        pagePojo.getOperateBtnPojoList().clear();
        pagePojo.getOperateBtnPojoList()
                .addAll(mRootView != null ? mRootView.getAppButtons() : new ArrayList());
        // With plan status "1" only the view's default buttons are shown.
        if (isPlanStatusOne()) {
            return;
        }
        // Template buttons are looked up by template id; the second argument is the negation of
        // CheckUtil.isTaskComplex for the plan.
        List<AL_AppBtnPojo> appBtnList = AL_AppBtnUtil.getInstance()
                .getAppBtnListByReportTemplateId("" + pagePojo.getTemplatePojo().getId(),
                        !CheckUtil.isTaskComplex(pagePojo.getCheckPlanPojo()), false);
        if (appBtnList != null && !appBtnList.isEmpty()) {
            for (AL_AppBtnPojo btnPojo : appBtnList) {
                if (btnPojo == null) {
                    continue;
                }
                btnPojo.setEnabled(true);
                btnPojo.setClickEnabled(true);
                //不可编辑时"生成"按钮改为"查看"
                if (LbStrUtil.toValidStr(btnPojo.getButtonName()).contains("\u751f\u6210") && !canEdit()) {
                    btnPojo.setButtonName(btnPojo.getButtonName().replaceAll("\u751f\u6210", "\u67e5\u770b"));
                }
                // Every template button gets onAppBtnClick, which sends all data with operateType
                // 8.
                btnPojo.setListener(view -> onAppBtnClick(btnPojo, view));
                pagePojo.getOperateBtnPojoList().add(btnPojo);
            }
        }
    }

    //从本地库加载检验任务、模板、设备等数据并组装页面内容
    public void loadLocalData() throws Exception {
        // Rebuilds the page from local storage. A missing plan, a missing template (unless
        // CheckUtil allows an empty one) or a missing device throws and leaves the rest unbuilt.
        // Without a stored template, the template already in pagePojo keeps its fields but takes
        // the plan's template id.
        AL_CheckPlanPojo checkPlanPojo;
        if (pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        } else {
            checkPlanPojo = null;
        }
        if (checkPlanPojo == null) {
            throw new Exception("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u68c0\u9a8c\u4efb\u52a1\u4fe1\u606f");
        }
        pagePojo.setCheckPlanPojo(checkPlanPojo);
        AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance()
                .getReportTemplatePojo(pagePojo.getCheckPlanPojo().getReportTemplateId());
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
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance()
                .getDevicePojo(pagePojo.getCheckPlanPojo().getDeviceId(), pagePojo.getDeviceSpecies());
        if (devicePojo == null) {
            throw new Exception("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u8bbe\u5907\u4fe1\u606f");
        }
        pagePojo.setDevicePojo(devicePojo);
        // initCheckLog must run before loadProofDynamicGroups, which uses the check log id, and
        // the device must be set before addDeviceInfoGroup reads it.
        initCheckLog();
        pagePojo.getVideoDeviceList().clear();
        if (TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            pagePojo.getVideoDeviceList()
                    .add(CheckTaskUtil.initVideoDevicePojoHat("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        }
        if (TempUtil.isTempVideoPit(pagePojo.getTemplatePojo())) {
            List<BlueClientPit> pitClientList = BlueClientManager.getInstance().getPitClientList();
            if (pitClientList != null && !pitClientList.isEmpty()) {
                Iterator<BlueClientPit> iterator = pitClientList.iterator();
                while (iterator.hasNext()) {
                    LbBlueClientBase client = iterator.next();
                    if (client == null) {
                        continue;
                    }
                    pagePojo.getVideoDeviceList()
                            .add(CheckTaskUtil.initVideoDevicePojoPit("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                                    client.getMacAddress()));
                }
            }
        }
        // The content list is cleared before the groups are added, so repeated loads do not
        // duplicate groups.
        pagePojo.getContentPojoList().clear();
        addDeviceInfoGroup();
        loadProofDynamicGroups();
        initExtraContent();
        initOperateButtons();
    }

    //初始化全局绑定数据Map
    public void buildGlobalBindMap() {
        // Rebuilt from storage on every call. Keys are CHECK_PLAN, CHECK_LOG,
        // CHECK_BALANCE_FACTOR, REPORT_TEMP and DEVICE, each added only when the stored row exists
        // with a positive id. The log and balance factor are looked up by plan id.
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
            AL_CheckBalanceFactorPojo balanceFactorPojo = AL_CheckBalanceFactorUtil.getInstance()
                    .getCheckBalanceFactorPojoById("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (balanceFactorPojo != null && balanceFactorPojo.getCheckLogId() > 0L) {
                pagePojo.getGlobalBindPojoMap().put("CHECK_BALANCE_FACTOR", balanceFactorPojo);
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
     * Copy needs a plan status other than "1" and a template allowing copy.
     */
    public boolean canCopy() {
        if (pagePojo == null) {
            return false;
        }
        return !isPlanStatusOne() && isAllowCopy();
    }

    /**
     * Asks the server first whether several users may upload for this plan. true passes the paths
     * on; false becomes an error with a fixed message; a failed reply becomes an error with the
     * server message or a fallback. The per-file checks then run, and the caller's consumers get
     * the result on the main thread after loading is hidden.
     */
    public void checkVideosUpload(List<String> videoPaths, Consumer<LbResultPojo<List<LaVideoUploadPojo>>> onResult,
                                  Consumer<Throwable> onError) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.isMulUploadVideos("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), AL_UserUtil.getInstance().getUserId(),
                AL_UserUtil.getInstance().getTenantId()).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (result != null && result.isSuccess()) {
                        if (result.getData()) {
                            return Observable.just(videoPaths);
                        }
                        return Observable.error(new Throwable("\u4e0d\u5141\u8bb8\u5355\u53f0\u8bbe\u5907\u591a\u4eba\u540c\u65f6\u5f55\u5236\u89c6\u9891,\u8bf7\u8054\u7cfb\u793a\u4f8b\u5ba2\u670d!"));
                    }
                    return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg())
                            ? result.getMsg() : "\u89c6\u9891\u4e0a\u4f20\u9a8c\u8bc1\u5931\u8d25"));
                }).flatMap(paths -> checkUploadVideoList(paths)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPojo -> onVideoUploadCheckResult(onResult, (LbResultPojo) resultPojo),
                        throwable -> onVideoUploadCheckError(onError, (Throwable) throwable));
    }

    /**
     * Delegates to the plan's own delete rule and is false when there is no plan.
     */
    public boolean canDelete() {
        if (pagePojo == null) {
            return false;
        }
        return pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().isCheckTaskCanDelete();
    }

    //视频录制需任务检验中且为视频模板
    public boolean isVideoEditForbidden() {
        // Negates CheckUtil.isVideoEdit for the current plan and template.
        return !CheckUtil.isVideoEdit(pagePojo.getCheckPlanPojo(), pagePojo.getTemplatePojo());
    }

    //多人检验时需有编辑权限才能操作录像
    public boolean isVideoOperateForbidden() {
        // Video operations follow the same permission rule as editing, without the edit-state
        // check.
        return !hasEditPermission();
    }

    public boolean isCheck() {
        return pagePojo.getCheckPlanPojo().isCheck();
    }

    /**
     * Paste needs editing allowed and a template allowing copy.
     */
    public boolean canPaste() {
        if (pagePojo == null) {
            return false;
        }
        return canEdit() && isAllowCopy();
    }

    /**
     * Passes the edit permission to the plan's rule for reporting during a check.
     */
    public boolean canReportWhileChecking() {
        return pagePojo != null && pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isCheckTaskCheckIngCanReport(hasEditPermission(), false);
    }

    /**
     * The report can be viewed during a check or after it, whichever rule passes.
     */
    public boolean canViewReport() {
        if (pagePojo == null) {
            return false;
        }
        return canReportWhileChecking() || canReportChecked();
    }

    public boolean canReportChecked() {
        return pagePojo != null && pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isCheckTaskCheckedCanReport();
    }

    public boolean canVerifyAdopt() {
        if (pagePojo == null) {
            return false;
        }
        return pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isCheckTaskCanVerifyAdopt(hasEditPermission());
    }

    /**
     * Needs both the plan's edit state and hasEditPermission. Example: plan in edit state but a
     * multi-check held by another user's lock gives false.
     */
    public boolean canEdit() {
        return isEditing() && hasEditPermission();
    }

    public boolean canVerifyReject() {
        if (pagePojo == null) {
            return false;
        }
        return pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isCheckTaskCanVerifyReject(hasEditPermission());
    }

    /**
     * Compares the plan status string with "3".
     */
    public boolean isPlanStatusThree() {
        return pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getPlanStatus().equals("3");
    }

    public boolean canVerifyStart() {
        if (pagePojo == null) {
            return false;
        }
        return pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isCheckTaskCanVerifyStart(hasEditPermission(), false, false);
    }

    /**
     * Needs plan verification enabled and a non-blank vice checker on the plan.
     */
    public boolean hasViceCheckBy() {
        if (pagePojo == null) {
            return false;
        }
        return isPlanVerifyEnabled() && LbStrUtil.isNotBlank(pagePojo.getCheckPlanPojo().getViceCheckBy());
    }

    /**
     * A multi-checker template whose plan is in the verify-checking state.
     */
    public boolean isMultiCheckIng() {
        return isMultiCheckerTemplate() && isVerifyCheckIng();
    }

    /**
     * Delegates to the plan's rule for viewing the original file.
     */
    public boolean canViewOriginalFile() {
        if (pagePojo == null) {
            return false;
        }
        return pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().isCheckTaskCanViewOriginalFile();
    }

    public boolean isLocked() {
        // Only a lock status of "1" counts as locked (getting the lock sets 1, releasing it 0); null
        // or any other value counts as unlocked.
        return LbStrUtil.toValidStr(pagePojo.getLockStatus()).equals("1");
    }

    /**
     * Example: lock status "1" with lockBy equal to the current user id gives true; the same lock
     * held by another id gives false.
     */
    public boolean isLockedByMe() {
        return isLocked() && LbStrUtil.toValidStr(pagePojo.getLockBy()).equals(AL_UserUtil.getInstance().getUserId());
    }

    /**
     * Asks the server for the plan lock; the reply handler reloads task data to pick up the new
     * lock fields.
     */
    public void getLock() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getLock("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onGetLockResult(result), throwable -> onGetLockError(throwable));
    }

    /**
     * Clears the injected helpers after the base class teardown.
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
     * Also the follow-up of a successful submit with operateType 7. A successful release reloads
     * task data.
     */
    public void releaseLock() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.releaseLock("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReleaseLockResult(result), throwable -> onReleaseLockError(throwable));
    }

    /**
     * Tips are needed for any plan in check state. Otherwise they need the new-laws flag and a
     * template that asks for tips.
     */
    public boolean isNeedTips() {
        if (pagePojo.getCheckPlanPojo().isCheck()) {
            return true;
        }
        if (!isNewLawsSzze()) {
            return false;
        }
        return TempUtil.isNeedTips(pagePojo.getTemplatePojo());
    }

    public void cancelPlan(TaskCancelPojo cancelPojo) {
        // Needs a non-blank cancel remark. The request body names the person who sent the plan
        // back (the given user, or the current user), the time (the given time when it is a valid
        // date string, otherwise now, as "yyyy-MM-dd HH:mm:ss") and the remark.
        if (cancelPojo != null && !LbStrUtil.isBlank(cancelPojo.getCancelRemark())) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
            Map params = new HashMap<>();
            params.put("backMan",
                    LbStrUtil.isNotBlank(cancelPojo.getUserId()) ? cancelPojo.getUserId() : AL_UserUtil.getInstance().getUserId());
            if (BL_DateUtil.isValidDateString(LbStrUtil.toValidStr(cancelPojo.getCancelTime()))) {
                params.put("backDate", BL_DateUtil.formatDateTime(cancelPojo.getCancelTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                params.put("backDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            }
            params.put("backRemark", LbStrUtil.toValidStr(cancelPojo.getCancelRemark()));
            mModel.cancelPlan(pagePojo.getCheckPlanPojo().getCheckPlanId(), BL_NetUtil.mapToJsonBody(params))
                    .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onCancelPlanResult(result), throwable -> onCancelPlanError(throwable));
            return;
        }
        mRootView.showMessage("\u9000\u56de\u539f\u56e0\u4e3a\u7a7a");
    }

    /**
     * Reads the new-laws flag from the plan; false when there is no plan.
     */
    public boolean isNewLawsSzze() {
        return pagePojo != null && pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().isNewLawsSzze();
    }

    /**
     * Finishes the task for the page's check log, asks for report generation, and opens the report
     * through onGenerateReportResult and viewReport. It is also the follow-up of a submit with
     * operateType 3.
     */
    public void finishCheckTask() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.finishCheckTask("" + pagePojo.getCheckLog().getCheckLogId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(result -> handleFinishCheckTask(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onGenerateReportResult((AL_NormalPojoResult) result),
                        throwable -> onFinishCheckTaskError((Throwable) throwable));
    }

    /**
     * Compares the plan status string with "1"; initOperateButtons and canCopy depend on this
     * check.
     */
    public boolean isPlanStatusOne() {
        return pagePojo.getCheckPlanPojo() != null && pagePojo.getCheckPlanPojo().getPlanStatus().equals("1");
    }

    /**
     * Asks the server to move the plan back to running; success closes the page.
     */
    public void rollbackToRunningTask() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.rollbackToRunningTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRollbackResult(result), throwable -> onRollbackError(throwable));
    }

    /**
     * Copy is allowed only when the template's flag is exactly 1; null counts as not allowed.
     */
    public boolean isAllowCopy() {
        return pagePojo != null && pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsAllowCopy() != null
                && pagePojo.getTemplatePojo().getIsAllowCopy().intValue() == 1;
    }

    /**
     * Sends verify-pass for the page's check log with an empty second argument. It is also the
     * follow-up of a submit with operateType 2.
     */
    public void verifyPass() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.verifyPass("" + pagePojo.getCheckLog().getCheckLogId(), "").subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVerifyPassResult(result), throwable -> onVerifyPassError(throwable));
    }

    /**
     * Reads the verify-checking state from the plan; isMultiCheckIng builds on it.
     */
    public boolean isVerifyCheckIng() {
        return pagePojo != null && pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isStatusVerifyCheckIng();
    }

    /**
     * Waits 250 ms on a worker thread, then runs loadLocalData there and handles the result on the
     * main thread.
     */
    public void initLocalData() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE).delay(250L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(value -> reloadLocalDataForInit(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onInitLocalDataSuccess((Boolean) value), throwable -> onInitLocalDataError((Throwable) throwable));
    }

    /**
     * The reject reason is read from the view when the call is made. It is also the follow-up of a
     * submit with operateType 4.
     */
    public void verifyReject() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.verifyReject("" + pagePojo.getCheckLog().getCheckLogId(), mRootView.getRejectReason())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVerifyRejectResult(result), throwable -> onVerifyRejectError(throwable));
    }

    //是否是校验人
    public boolean isCurrentUserCheck() {
        // A checker is recognised only while plan verification is enabled for the user.
        if (isPlanVerifyEnabled()) {
            if (pagePojo != null && pagePojo.getCheckPlanPojo() != null
                    && pagePojo.getCheckPlanPojo().currentIdIsCheckBy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits 100 ms, reloads the page from local storage on a worker thread, then redraws or shows
     * the error.
     */
    public void refreshLocalData(boolean showLoading) {
        if (showLoading) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }
        Observable.just(Boolean.TRUE).delay(100L, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).flatMap(value -> reloadLocalDataForRefresh(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onRefreshLocalDataSuccess((Boolean) value),
                        throwable -> onRefreshLocalDataError((Throwable) throwable));
    }

    /**
     * Sends verify-start for the page's check log with an empty second argument. It is also the
     * follow-up of a submit with operateType 1.
     */
    public void verifyStart() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.verifyStart("" + pagePojo.getCheckLog().getCheckLogId(), "").subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onVerifyStartResult(result), throwable -> onVerifyStartError(throwable));
    }

    /**
     * Plan verification counts as enabled only when the user setting equals 1.
     */
    public boolean isPlanVerifyEnabled() {
        return AL_UserUtil.getInstance().getEnabledPlanVerify() == 1;
    }

    //从服务端拉取任务详情与模板数据，完成后刷新本地数据
    public void refreshTaskData(boolean showLoading) {
        if (showLoading) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }
        mModel.getCheckTaskDetail("" + pagePojo.getCheckPlanPojo().getCheckPlanId()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleTaskDetail(result))
                .flatMap(result -> handleTemplateVersion((AL_NormalPojoResult) result))
                .flatMap(result -> handleTemplateData((AL_NormalPojoResult) result))
                .flatMap(result -> saveLuaTemplateData((AL_NormalPojoResult) result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onRefreshTaskDataSuccess(showLoading, (Boolean) success),
                        throwable -> onRefreshTaskDataError(showLoading, (Throwable) throwable));
    }

    /**
     * Sends the source and target ids to the server; success reloads task data.
     */
    public void pasteData(String sourceId, String targetId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.updateCheckStatus(sourceId, targetId).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPasteResult(result), throwable -> onPasteError(throwable));
    }

    /**
     * Sends a body with a list holding this plan's id and the current time as the recheck date;
     * success closes the page.
     */
    public void recheck() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map params = new HashMap<>();
        ArrayList checkPlanIds = new ArrayList<>();
        checkPlanIds.add("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        params.put("checkPlanIds", checkPlanIds);
        params.put("recheckDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        mModel.saveCheckData(params).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRecheckResult(result), throwable -> onRecheckError(throwable));
    }

    /**
     * True when the user's verify-submit setting is "check_by".
     */
    public boolean isVerifySubmitByCheckBy() {
        return LbStrUtil.toValidStr(AL_UserUtil.getInstance().getVerifySubmitBy()).equals("check_by");
    }

    /**
     * Rebuilds the video device list on a worker thread and redraws it on the main thread.
     */
    public void reloadVideoDevices() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(value -> initVideoDevices(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onVideoDevicesInited(value), throwable -> onVideoDevicesInitError(throwable));
    }

    /**
     * Sends unsent video records in the background. Results and errors are ignored, so the outcome
     * is kept only in the records stored by submitVideoRecords.
     */
    public void uploadUnsubmittedVideoRecords() {
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(value -> submitUnsubmittedVideoRecords(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> Functions.emptyConsumer(), throwable -> Functions.emptyConsumer());
    }

    /**
     * Reads the verified state from the plan; false when there is no plan.
     */
    public boolean isStatusVerifyVerified() {
        return pagePojo != null && pagePojo.getCheckPlanPojo() != null
                && pagePojo.getCheckPlanPojo().isStatusVerifyVerified();
    }

    //视频设备 - Hat恢复连接
    @SuppressLint("MissingPermission")
    public void restoreHatConnect2() {
        // Restores the hat connection only for a video template whose hat entry exists, has no
        // client and is not syncing. Both callbacks are re-posted to the main thread.
        if (!TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            return;
        }
        VideoDevicePojoBase pojoBase = pagePojo.getVideoDeviceHat();
        if (pojoBase == null) {
            return;
        }
        if (pojoBase.getBlueClient() != null) {
            return;
        }
        if (pojoBase.isSyncIng()) {
            return;
        }
        BlueClientManager.getInstance().restoreHatConnect(hat -> postHatConnectRestored(hat),
                exception -> postHatConnectError(exception));
    }

    /**
     * Downloads the plan's original file, named by tenant, plan id, company and device code. The
     * editable flag is passed for both of the helper's flag arguments.
     */
    public void viewOriginalFile(boolean editable) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewOriginalFile(pagePojo.getCheckPlanPojo().getTenantId(),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
                LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), editable, editable,
                filePojo -> onOriginalFileDownloaded(filePojo), throwable -> onViewOriginalFileError(throwable));
    }

    /**
     * Same as submitAllData with no button, so a retry from the conflict dialog also runs without
     * one.
     */
    public void submitAllDataNoButton(int operateType, boolean resetVersion) {
        submitAllData(operateType, resetVersion, null);
    }

    private void initExtraContent() {}

    public boolean echoFlag(boolean flag) {
        return flag;
    }
}
