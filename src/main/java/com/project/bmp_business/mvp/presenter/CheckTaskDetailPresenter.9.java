package com.project.bmp_business.mvp.presenter;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbCallBack;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 描述：检验任务详情 presenter
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    CheckTaskDetailPagePojo pagePojo;


    /**
     * Releases injected references after the base teardown. pagePojo is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 中止或恢复检验任务
     */
    public void suspendOrRestoreTask(boolean isSuspend, TaskSuspendPojo suspendPojo, BL_Consumer onFinishBack) {
        // Java's && binds tighter than ||, so this reads as (isSuspend && suspendPojo == null) ||
        // plan missing || id <= 0. A restore may pass a null suspendPojo; a suspend may not.
        if (isSuspend && suspendPojo == null || pagePojo.getCheckPlanPojo() == null
                || pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            if (null != mRootView) {
                ((CheckReportView) mRootView).showMessage("操作失败,关键信息为空");
            }
            return;
        }
        // suspendPojo is non-null here whenever isSuspend is true, because the check above already
        // returned. Suspending also needs a non-blank reason.
        if (isSuspend && LbStrUtil.isBlank(suspendPojo.getSuspensionReason())) {
            if (null != mRootView) {
                ((CheckReportView) mRootView).showMessage("请先选择中止原因");
            }
            return;
        }

        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        Map<String, String> param = new HashMap<>();
        param.put("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        param.put("isSuspension", isSuspend ? "1" : "0");
        // Reason and remark are sent only when suspending. A restore sends just checkPlanId and
        // isSuspension "0".
        if (isSuspend) {
            param.put("suspensionReason", LbStrUtil.toValidStr(suspendPojo.getSuspensionReason()));
        }
        if (isSuspend) {
            param.put("remark", LbStrUtil.toValidStr(suspendPojo.getRemark()));
        }
        // Work runs on a new thread and is bound to the view lifecycle. Callbacks arrive on the
        // main thread, so they may touch the view.
        mModel.suspensionOrRestoreCheckTask(BL_NetUtil.mapToJsonBody(param))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSuspendResult(onFinishBack, result), e -> onSuspendError(e));
    }

    /**
     * 下载并查看通知书文件
     */
    public void downloadYjtzsFile() {
        //是否需要重新生成文件
        boolean remakeCache = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeYjtzs()
                , pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());

        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        CommFileUtil.downViewYjtzsFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), remakeCache, remakeCache
                , laFilePojo -> showFileResult(laFilePojo), throwable -> showLoadError(throwable));
    }

    public boolean isNeedNextDateType() {
        // needNextDateType is compared only after a null check, so a missing value counts as not
        // needed.
        return null != pagePojo.getTemplatePojo() && null != pagePojo.getTemplatePojo().getNeedNextDateType()
                && pagePojo.getTemplatePojo().getNeedNextDateType().intValue() == 1;
    }

    /**
     * 描述:保存照片的地理信息,地址无效时重新定位
     */
    public void updateGeoInfoBeforeBwl(String localPath, LbConsumer onFinishAccept) {
        if (!LbFileUtil.isValidFile(localPath)) {
            if (null != mRootView) {
                ((CheckReportView) mRootView).showMessage("无效的照片");
            }
            return;
        }
        // The photo path is saved into the plan's geo record before the address check. It stays
        // stored even if the relocation below fails.
        LaGeoInfoPojo geoInfoPojo = LaGeoInfoUtil.getInstance().getGeoInfoBeforeBwl("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        geoInfoPojo.setLocalPath(localPath);
        LaGeoInfoUtil.getInstance().saveGeoInfoPojo(geoInfoPojo);

        // With a valid stored address the callback fires at once with null and no location request
        // is made.
        if (geoInfoPojo.isAddressValid()) {
            if (null != onFinishAccept) {
                onFinishAccept.onAccept(null);
            }
            return;
        }

        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        LaLocationUtilBd.getLocationCb(addressPojo -> saveBeforeAddressGeo(onFinishAccept, addressPojo),
                throwable -> onErrorAccept(onFinishAccept, throwable));
    }

    /**
     * 按按钮配置的附件类型下载并查看文件
     */
    public void downloadCommFile(AL_AppBtnPojo btnPojo) {
        // With no view attached nothing is shown, not even an error message.
        if (null == mRootView) {
            return;
        }
        // A null button or blank file type and a blank suffix each get their own message.
        // hideLoading clears any loader still on screen before the message.
        if (null != btnPojo && !LbStrUtil.isBlank(btnPojo.getFileType())) {
            if (LbStrUtil.isBlank(btnPojo.getFileSuffix())) {
                mRootView.hideLoading();
                mRootView.showMessage("未维护对应的附件文件后缀名,请联系管理员!");
                return;
            }
            // remakeCache is passed twice to downViewCommFile, once for each of its two flags.
            boolean remakeCache = CheckUtil.isFileReGenInCheck(btnPojo, pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            if (null != mRootView) {
                ((CheckReportView) mRootView).showLoading();
            }
            CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId()
                    , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), btnPojo.getFileType(), btnPojo.getFileSuffix()
                    , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                    , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), remakeCache, remakeCache
                    , laFilePojo -> showCommFileResult(laFilePojo), throwable -> showCommFileError(throwable));
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage("未维护对应的附件类型,请联系管理员!");
    }

    public boolean isPageTemplate() {
        return null != pagePojo.getTemplatePojo() && LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getIsPage())
                .equals("1");
    }

    /**
     * 获取中止详情
     */
    public void loadSuspensionDetail(BL_Consumer<TaskSuspendPojo> onFinishBack) {
        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        mModel.suspensionDetail("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> dispatchSuspendResult(onFinishBack, result),
                        e -> dispatchLockError(onFinishBack, e));
    }

    /**
     * 描述:是否需要更新记录的地理信息
     */
    public boolean needUploadRecord() {
        // Only in edit mode, and only for plans that pass the Cd sync check.
        if (!pagePojo.isPageEdit() || !isSyncFromSupervisoryPlatformCd()) {
            return false;
        }
        return pagePojo.getCheckPlanPojo().needUploadRecordGeo();
    }

    /**
     * 描述:保存照片的地理信息,地址无效时重新定位
     */
    public void updateGeoInfoStartCheck(String localPath, LbConsumer onFinishAccept) {
        if (!LbFileUtil.isValidFile(localPath)) {
            if (null != mRootView) {
                ((CheckReportView) mRootView).showMessage("无效的照片");
            }
            return;
        }
        // Same flow as updateGeoInfoBeforeBwl, but uses the start-check geo record of this plan.
        LaGeoInfoPojo geoInfoPojo = LaGeoInfoUtil.getInstance().getGeoInfoStartCheck("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        geoInfoPojo.setLocalPath(localPath);
        LaGeoInfoUtil.getInstance().saveGeoInfoPojo(geoInfoPojo);

        if (geoInfoPojo.isAddressValid()) {
            if (null != onFinishAccept) {
                onFinishAccept.onAccept(null);
            }
            return;
        }

        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        LaLocationUtilBd.getLocationCb(addressPojo -> saveStartCheckGeo(onFinishAccept, addressPojo)
                , throwable -> onDeleteFailure(onFinishAccept, throwable));

    }

    /**
     * Uses the plan's Sc sync flag, unlike needUploadRecord and needUploadMemo, which use the Cd
     * check.
     */
    public boolean isSyncFromSupervisoryPlatform() {
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        AL_CheckPlanPojo planPojo = pagePojo.getCheckPlanPojo();
        if (planPojo == null) {
            return false;
        }
        if (!planPojo.isSyncFromSupervisoryPlatformSc()) {
            return false;
        }
        return true;
    }

    public void uploadGzsFiles(List<String> paths) {
        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        // Type "10" must match the type used by loadPlanAttachments, or uploaded files will not
        // show up when the list is reloaded.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , "10", Boolean.valueOf(pagePojo.isPageEdit()), pagePojo.getCheckPlanPojo().getTenantId()
                , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), paths), new LbCallBack<LaFilePojo>() {
            @Override
            public void onNext(LaFilePojo uploadResult) {
                // Each uploaded file is appended as soon as it finishes. On a later error the
                // earlier files stay in the list, and the list is refreshed in both outcomes.
                pagePojo.getGzsUploadFiles().add(uploadResult);
            }

            @Override
            public void onComplete() {
                // The upload can finish after the view is detached, so both callbacks check
                // mRootView first.
                if (null == mRootView) {
                    return;
                }
                ((CheckReportView) mRootView).hideLoading();
                ((CheckReportView) mRootView).refreshList();
                AL_DialogUtil.showToast(((CheckReportView) mRootView).getBindActivity(), "文件上传成功");
            }

            @Override
            public void onError(Throwable e) {
                if (null == mRootView) {
                    return;
                }
                ((CheckReportView) mRootView).hideLoading();
                ((CheckReportView) mRootView).refreshList();
                ((CheckReportView) mRootView).showMessage(null != e && LbStrUtil.isNotBlank(e.getMessage())
                        ? e.getMessage() : "文件上传失败!");
            }
        });
    }

    public boolean isSpeedTemplate() {
        //是否提速
        return null != pagePojo.getTemplatePojo() && LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getIsSpeed())
                .equals("1");
    }

    public void uploadWitnessDataFiles(List<String> paths) {
        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        // Type "4" must match loadWitnessAttachments and loadItemAttachments, so witness files are
        // read back under the same type.
        CommUploadUtil.uploadFileWithResult(CommUploadUtil.initValidUploadPathList("" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , "4", Boolean.valueOf(pagePojo.isPageEdit()), pagePojo.getCheckPlanPojo().getTenantId()
                , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), paths), new LbCallBack<LaFilePojo>() {
            @Override
            public void onNext(LaFilePojo uploadResult) {
                pagePojo.getWitnessDataUploadFiles().add(uploadResult);
            }

            @Override
            public void onComplete() {
                if (null == mRootView) {
                    return;
                }
                ((CheckReportView) mRootView).hideLoading();
                ((CheckReportView) mRootView).notifyDataChanged();
                AL_DialogUtil.showToast(((CheckReportView) mRootView).getBindActivity(), "文件上传成功");
            }

            @Override
            public void onError(Throwable e) {
                if (null == mRootView) {
                    return;
                }
                ((CheckReportView) mRootView).hideLoading();
                ((CheckReportView) mRootView).notifyDataChanged();
                ((CheckReportView) mRootView).showMessage(null != e && LbStrUtil.isNotBlank(e.getMessage())
                        ? e.getMessage() : "文件上传失败!");
            }
        });
    }

    public void loadItemAttachments(AL_CheckItemPojo itemPojo) {
        // Items without a saved detail id (<= 0) have no attachments to fetch and are skipped
        // silently.
        if (null == itemPojo || itemPojo.getCheckPlanDetailId() <= 0) {
            return;
        }

        CommFileUtil.getAttachmentListWithResult("" + itemPojo.getCheckPlanDetailId(), "4"
                , true, list -> saveItemAttachments(itemPojo, list), throwable -> clearAnnexOnError(throwable));
    }

    public boolean isAutographTemplate() {
        return null != pagePojo.getTemplatePojo() && null != pagePojo.getTemplatePojo().getIsAutograph()
                && pagePojo.getTemplatePojo().getIsAutograph().intValue() == 1;
    }

    /**
     * 描述:加载批注列表
     */
    public void loadReportAnnotations() {
        // Without a valid plan the annotation list is emptied and the page is closed instead of
        // requesting.
        if (null == pagePojo.getCheckPlanPojo() || pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            pagePojo.getReportAnnotationList().clear();
            if (null != mRootView) {
                ((CheckReportView) mRootView).finishPage();
            }
            return;
        }
        mModel.getByBusIdList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> updateReportAnnotations(result),
                e -> clearReportAnnotationsOnError(e));
    }

    public boolean isBwlUniqueNumBandValid() {
        // True only for a non-blank value other than "1". Null or blank counts as not valid.
        return null != pagePojo.getTemplatePojo() && LbStrUtil.isNotBlank(pagePojo.getTemplatePojo().getBwlUniqueNumBand())
                && !pagePojo.getTemplatePojo().getBwlUniqueNumBand().equals("1");
    }

    /**
     * 加载检验人员列表
     */
    public Observable<List<AL_CheckPersonPojo>> loadCheckPersons2() {
        // Bad plan data is reported through the returned Observable rather than thrown. There is
        // no observeOn, so subscribers get results on the worker thread unless they add one.
        if (!pagePojo.isCheckPlanValid()) {
            return LbRxUtil.errOb("任务信息异常");
        }

        return mModel.getCheckPersonList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (null != result && result.isSuccess()) {
                        // A successful response with null data is turned into an empty list. A
                        // failed one becomes an error carrying the server message, or the
                        // save-error string when that message is blank.
                        return Observable.just(null != result.getData() ? result.getData() : new ArrayList<>());
                    } else {
                        return LbRxUtil.errOb(null != result && LbStrUtil.isNotBlank(result.getMsg())
                                ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
                    }
                });

    }

    /**
     * 描述:加载计划的附件
     */
    public void loadPlanAttachments() {
        CommFileUtil.getAttachmentListWithResult("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                "10", uploadPojos -> refreshUploadFiles(uploadPojos), throwable -> refreshAfterError(throwable));
    }

    /**
     * 描述:加载副检验人员列表
     */
    public void loadViceCheckers(AL_CheckPlanPojo checkPlanPojo, LbConsumer<List<CheckerPojo>> acceptCheckers) {
        // Only negative ids are rejected here; an id of 0 still issues the request. The other
        // loaders treat 0 as invalid.
        if (checkPlanPojo == null || checkPlanPojo.getCheckPlanId() < 0) {
            return;
        } else if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }

        mModel.getViceCheckByList("" + checkPlanPojo.getCheckPlanId(), new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(listResult -> {
                    // A null response or null data becomes an empty list, so acceptCheckerList
                    // never receives null.
                    return null != listResult && null != listResult.getData() ? listResult.getData() : new ArrayList<>();
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> acceptCheckerList(acceptCheckers, checkPlanPojo, list),
                this::showStatusCodeError);
    }

    /**
     * 描述:返回模板的平衡系数类型,未配置时为"0"
     */
    public String getBalanceFactorType2() {
        // Null-safe down to pagePojo itself. A missing or blank type gives "0".
        if (null != pagePojo && null != pagePojo.getTemplatePojo() && LbStrUtil.isNotBlank(pagePojo.getTemplatePojo().getBalanceFactorType())) {
            return pagePojo.getTemplatePojo().getBalanceFactorType();
        } else {
            return "0";
        }
    }

    /**
     * 描述:能否确认退回
     */
    public boolean canConfirmBack() {
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        AL_CheckPlanPojo planPojo = pagePojo.getCheckPlanPojo();
        if (planPojo == null) {
            return false;
        }
        if (!planPojo.isSyncFromSupervisoryPlatformSc()) {
            return false;
        }
        // Needs edit mode, a plan, the Sc sync flag and canConfirmBack exactly "1". Calling equals
        // on the constant avoids an exception when the value is null.
        return "1".equals(planPojo.getCanConfirmBack());
    }

    /**
     * 描述:备忘录是否需要更新地理信息
     */
    public boolean needUploadMemo() {
        if (!pagePojo.isPageEdit() || !isSyncFromSupervisoryPlatformCd()) {
            return false;
        } else if (needUploadRecord()) {
            return false;
        }
        return pagePojo.getCheckPlanPojo().needUploadMemoGeo();
    }

    /**
     * 描述:加载任务状态
     */
    public void loadTaskState() {
        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        mModel.getVideoUploadList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    // Records are saved on the worker thread before switching to the main thread
                    // for onVideoUploadChecked.
                    return saveVideoUploadRecords(result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(checked -> onVideoUploadChecked(checked),
                        e -> handleRequestError(e));
    }

    /**
     * 取消,退回任务
     */
    public void cancelTask(TaskCancelPojo cancelPojo) {
        // The return reason is required; nothing is sent while it is blank.
        if (null == cancelPojo || LbStrUtil.isBlank(cancelPojo.getCancelRemark())) {
            mRootView.showMessage("退回原因为空");
            return;
        }

        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        Map<String, String> param = new HashMap<>();
        // When the pojo carries no user id, the logged-in user is recorded as the one returning
        // the task.
        param.put("backMan", LbStrUtil.isNotBlank(cancelPojo.getUserId()) ? cancelPojo.getUserId() : AL_UserUtil.getInstance().getUserId());
        // An invalid or missing cancel time falls back to the current time. Both are sent as
        // "yyyy-MM-dd HH:mm:ss" (24-hour).
        if (BL_DateUtil.isValidDateString(LbStrUtil.toValidStr(cancelPojo.getCancelTime()))) {
            param.put("backDate", BL_DateUtil.formatDateTime(cancelPojo.getCancelTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            param.put("backDate", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
        param.put("backRemark", LbStrUtil.toValidStr(cancelPojo.getCancelRemark()));
        mModel.cancelPlan(pagePojo.getCheckPlanPojo().getCheckPlanId(), BL_NetUtil.mapToJsonBody(param))
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFinishResult(result), e -> showRequestError(e));
    }

    /**
     * 描述:加载现场见证附件
     */
    public void loadWitnessAttachments() {
        CommFileUtil.getAttachmentListWithResult("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                "4", uploadPojos -> updateWitnessFiles(uploadPojos), throwable -> onUploadError(throwable));
    }

    /**
     * 描述:完成检验任务
     */
    public void finishCheckTask2(Map<String, String> param) {
        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        // Completion is keyed by the check log id, not the plan id. The report is generated in
        // flatMap only after the finish call returns, still on the worker thread.
        mModel.finishCheckTask("" + pagePojo.getCheckLog().getCheckLogId())
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return generateCheckReport(param, result);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mergResult -> openReport(mergResult),
                        e -> showSaveError(e));
    }

    /**
     * 描述:让任务回滚至执行中
     */
    public void rollbackToRunningTask3() {
        if (null != mRootView) {
            ((CheckReportView) mRootView).showLoading();
        }
        mModel.rollbackToRunningTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .subscribeOn(Schedulers.newThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleFinishResult(result),
                        e -> onLoadErrorShowMessage(e));
    }

    /**
     * Passes checkResult through unchanged after refreshing the video device list, so it can sit
     * inside a stream step. Any failure from the refresh is rethrown as is.
     */
    public Boolean checkAndReturn(Boolean checkResult) {
        try {
            refreshVideoDeviceList(checkResult);
            return checkResult;
        } catch (Throwable throwable) {
            // The "throw" in front of rethrow tells the compiler this path ends, so no return
            // value is needed. The original exception is what actually propagates.
            throw rethrow(throwable);
        }
    }

    //原样抛出受检异常,无需在方法上声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws any Throwable, checked ones included, without wrapping it or declaring it. The
        // cast to T is unchecked and erased, and T is inferred as RuntimeException at the call
        // site. The method never returns normally; the RuntimeException return type only lets
        // callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
