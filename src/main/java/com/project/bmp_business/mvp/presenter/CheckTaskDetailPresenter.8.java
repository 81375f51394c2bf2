package com.project.bmp_business.mvp.presenter;

import android.annotation.SuppressLint;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.service.manager.FileUploadManager;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 检验任务详情页面Presenter
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    CheckTaskDetailPagePojo pagePojo;//页面数据实体

    /**
     * 根据不合格检验项 设置检查结果描述
     */
    public void setCheckResultDescByNgItems() {
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        // Only items of this plan whose result is "2" are collected. The check plan is assumed to
        // be set, because only the check log is tested for null above.
        List<String> ngItemNoList = AL_CheckItemUtil.getInstance().getCheckItemNoListSpecifyResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), "2");
        if (ngItemNoList == null || ngItemNoList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(CheckTaskUtil.getNgItemNoStr(ngItemNoList));
        // The count suffix is added only above 10 items. With 12 items the text ends with "
        // ...等【12】项"; with exactly 10 nothing is appended.
        if (ngItemNoList.size() > 10) {
            sb.append(String.format(" ...等【%s】项", ngItemNoList.size()));
        }
        // The description is written only when at least one such item exists. Otherwise any
        // existing description is left unchanged.
        pagePojo.getCheckLog().setCheckResultDesc(sb.toString());
    }

    /**
     * 判断检验人员锁定状态 是否可以提交
     */
    public void checkPersonsUnlocked(final LbConsumer lbConsumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        //1.加载检验人员
        //2.查询锁定情况
        fetchCheckPersons()
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<List<AL_CheckPersonPojo>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<AL_CheckPersonPojo> personData) throws Exception {
                        // A null or empty person list counts as unlocked, and the consumer
                        // receives true.
                        if (personData == null || personData.isEmpty()) {
                            return Observable.just(true);
                        }
                        List<AL_CheckPersonPojo> personLockingList = CheckUtil.getPersonListLockedNoCur(personData);
                        // Throwing inside flatMap turns into an onError signal. It goes to
                        // onUnlockError, and lbConsumer is not called. The message names the
                        // locked persons, joined with ",".
                        if (!personLockingList.isEmpty()) {
                            throw new RuntimeException(String.format("检验员【%s】锁定尚未释放\n请通知其释放后再操作", LbStrUtil.mergeValue(",", false, personLockingList)));
                        }
                        return Observable.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        notifyConsumerDone(lbConsumer, res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onUnlockError(throwable);
                    }
                });
    }

    /**
     * 后台线程处理页面数据 完成后回调
     */
    public void startBackgroundFileTask() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Each call starts its own new thread. The result and any error are delivered on the main
        // thread.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(new CheckTaskDetailToggleFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        onRefreshDone(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showDataError(throwable);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    public void loadCheckPersons() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        fetchCheckPersons()
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Function<List<AL_CheckPersonPojo>, ObservableSource<LbResultPojo>>() {
                    @Override
                    public ObservableSource<LbResultPojo> apply(List<AL_CheckPersonPojo> personData) throws Exception {
                        return releasePersonLockCheck(personData);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LbResultPojo>() {
                    @Override
                    public void accept(LbResultPojo operateResult) throws Exception {
                        handleOperateResult(operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showUnlockError(throwable);
                    }
                });
    }

    /**
     * 上传检验视频
     *
     * @param videoPathList 视频地址
     * @param uploadConsumer 上传结果回调
     * @param failedConsumer 操作失败回调
     */
    @SuppressWarnings("unchecked")
    public void uploadCheckVideos(List<String> videoPathList, final Consumer<LbResultPojo<List<LaVideoUploadPojo>>> uploadConsumer, final Consumer<Throwable> failedConsumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The plan id is turned into a string by concatenation. The user and tenant come from the
        // current login.
        mModel.isMulUploadVideos("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), AL_UserUtil.getInstance().getUserId()
                , AL_UserUtil.getInstance().getTenantId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<LbResultPojo<Boolean>, ObservableSource<List<String>>>() {
                    @Override public ObservableSource<List<String>> apply(LbResultPojo<Boolean> operateResult) {
                        // Upload goes ahead only when the check succeeds and its data is true.
                        // Success with false becomes the concurrent-recording error. Failure uses
                        // the server message if it is not blank, else a generic text. All of these
                        // end in acceptError.
                        if(operateResult != null && operateResult.isSuccess()){
                            if(operateResult.getData()){
                                return Observable.just(videoPathList);
                            }
                            return Observable.error(new Throwable("不允许单台设备多人同时录制视频,请联系蓝帆客服!"));
                        }else{
                            return Observable.error(new Throwable(operateResult != null && LbStrUtil.isNotBlank(operateResult.getMsg()) ? operateResult.getMsg() : "视频上传验证失败"));
                        }
                    }
                })
                .flatMap(new Function<List<String>, ObservableSource<LbResultPojo<List<LaVideoUploadPojo>>>>() {
                    @Override
                    public ObservableSource<LbResultPojo<List<LaVideoUploadPojo>>> apply(List<String> newPathList) throws Exception {
                        // This runs only after the permission check has passed the unchanged path
                        // list through.
                        return uploadVideoRecords(newPathList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LbResultPojo<List<LaVideoUploadPojo>>>() {
                    @Override
                    public void accept(LbResultPojo<List<LaVideoUploadPojo>> operateResult) throws Exception {
                        acceptResult(uploadConsumer, operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        acceptError(failedConsumer, throwable);
                    }
                });
    }

    /**
     * 保存检验记录 将检验时间更新为 指定时间
     */
    public void saveCheckLogWithDate(final Date checkTime, final LbConsumer consumer) {
        // A null time, a missing log, or a log id of zero or less, meaning not yet saved, returns
        // before loading is shown, so the consumer is never called.
        if (checkTime == null) {
            return;
        }
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        if (pagePojo.getCheckLog().getCheckLogId() <= 0) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Only this new instance gets the new check date and a null version before it is sent; the
        // page's log object is not touched here.
        AL_CheckLogPojo logPojo = new AL_CheckLogPojo().init(pagePojo.getCheckLog(), true);
        // 24-hour time with seconds is used.
        logPojo.refreshCheckDate(BL_DateUtil.formatDateTime(checkTime, "yyyy-MM-dd HH:mm:ss"), false);
        logPojo.setVersion(null);
        // The three flatMaps run in order: save, then fetch the log again, then handle the fetched
        // result. A failure at any step skips the rest and goes to onErrorNotify.
        mModel.saveCheckLogData(BL_NetUtil.objToJsonBody(logPojo), logPojo.getNgIds())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<LbResultPojo<String>, ObservableSource<LbResultPojo<AL_CheckLogPojo>>>() {
                    @Override
                    public ObservableSource<LbResultPojo<AL_CheckLogPojo>> apply(LbResultPojo<String> modelPojo) throws Exception {
                        return onSaveCheckLogResult(checkTime, modelPojo);
                    }
                })
                .flatMap(new Function<LbResultPojo<AL_CheckLogPojo>, ObservableSource<LbResultPojo>>() {
                    @Override
                    public ObservableSource<LbResultPojo> apply(LbResultPojo<AL_CheckLogPojo> modelPojo) throws Exception {
                        return fetchCheckLogAfterRemake(modelPojo);
                    }
                })
                .flatMap(new Function<LbResultPojo, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(LbResultPojo personPojo) throws Exception {
                        return onCheckLogFetched(personPojo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        showSuccessToast(consumer, success);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onErrorNotify(consumer, throwable);
                    }
                })
        ;
    }

    /**
     * 处理检验明细 完成后发送事件通知
     */
    public void notifyCheckDetailChanged(final AL_CheckLogDetailPojo detailPojo) {
        // A negative detail id is ignored, but zero passes.
        if (detailPojo == null || detailPojo.getCheckPlanDetailId() < 0) {
            return;
        }
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return submitLogDetailAndFiles(detailPojo, aBoolean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        // The event is posted only on success. Errors are swallowed with no
                        // message, so listeners hear nothing when the detail fails.
                        EventBus.getDefault().post(new BL_MessageEvent("90913"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 判断模板的 BwlUniqueNumBand 是否为 1
     */
    public boolean isBwlUniqueNumEnabled() {
        // Outside the new-laws mode this is always false. Otherwise a missing template, a blank
        // value, or any value other than "1" also gives false.
        if (!pagePojo.isNewLawsSzze()) {
            return false;
        }
        return pagePojo.getTemplatePojo() != null && LbStrUtil.isNotBlank(pagePojo.getTemplatePojo().getBwlUniqueNumBand()) && pagePojo.getTemplatePojo().getBwlUniqueNumBand().equals("1");
    }

    /**
     * 删除附件 删除成功后 执行 回调操作
     */
    public void removeAttachment(LaFilePojo laFilePojo, final BL_Consumer<LaFilePojo> consumer) {
        if (laFilePojo == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.removeAttachmentWithResult(laFilePojo.toAttachment(), new Consumer<LaFilePojo>() {
            @Override
            public void accept(LaFilePojo removedPojo) throws Exception {
                onDeleteSuccess(consumer, laFilePojo, removedPojo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showNetErrorMessage(throwable);
            }
        });
    }

    /**
     * 预热检验数据
     */
    @SuppressWarnings("unchecked")
    public void warmUpCheckData() {
        // Both callbacks are empty, so the warm-up result and any error are dropped silently.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return buildWarmUpObservable(aBoolean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 判断是否允许录入 客户签字日期
     */
    public boolean isCustomerSignDateEnabled() {
        // The null check comes before the comparison with 1, so a missing flag gives false instead
        // of failing on unboxing.
        return pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsCustomerSignDate() != null && pagePojo.getTemplatePojo().getIsCustomerSignDate() == 1;
    }

    /**
     * 替换检验项附件 非网络文件直接替换本地数据
     */
    public void replaceCheckFile(LaFilePojo laFilePojo) {
        if(laFilePojo == null){
            return;
        }
        // A file that is not a network edit is replaced in the dialog only. No loading is shown
        // and no request is made.
        if(!laFilePojo.isFileNetEdit()){
            if(mRootView != null){
                mRootView.getCheckItemDialog().replaceAnnexData(laFilePojo);
            }
            return;
        }
        // Network files are replaced through the upload util. Success goes to replaceAnnex and
        // failure to onEditReplaceError.
        if(mRootView != null){
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(laFilePojo, new Consumer<LaFilePojo>() {
            @Override
            public void accept(LaFilePojo laFilePojo) throws Exception {
                replaceAnnex(laFilePojo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onEditReplaceError(throwable);
            }
        });
    }

    /**
     * 上传带位置信息的照片
     *
     * @param geoInfoPojo 地理位置信息
     */
    @SuppressWarnings("unchecked")
    public void uploadGeoPhoto(final LaGeoInfoPojo geoInfoPojo) {
        if (geoInfoPojo == null) {
            return;
        }
        // The photo is checked before the location, and each check shows its own message. Both
        // return before loading is shown.
        if (!geoInfoPojo.isImgValid()) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,无效的照片信息");
            }
            return;
        }
        if(!geoInfoPojo.isAddressValid()) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,无效的位置信息");
            }
            return;
        }
        // The file is bound to the current plan id. Its network info is reset and its local path
        // is set before the upload request is built.
        final LaFilePojo laFilePojo = new LaFilePojo(1003)
                .setFileBusId("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
                .setFileBusType(LbStrUtil.toValidStr(geoInfoPojo.getUploadBusType()))
                .resetNetInfo()
                .resetLocalInfo(LbStrUtil.toValidStr(geoInfoPojo.getLocalPath()), true)
                ;
        if(mRootView != null){
            mRootView.showLoading();
        }
        Observable.just(laFilePojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(new Function<LaFilePojo, ObservableSource<LaFilePojo>>() {
                    @Override
                    public ObservableSource<LaFilePojo> apply(LaFilePojo geoFilePojo) throws Exception {
                        // A blank business type becomes an error here, on the worker thread, so
                        // showErrorWithHideLoading ends the loading that was shown above.
                        if(LbStrUtil.isBlank(geoFilePojo.getFileBusType())){
                            return Observable.error(new Throwable("操作失败,照片关键信息为空"));
                        }
                        return CommUploadUtil.getFileUploadRequest(geoFilePojo);
                    }
                })
                .flatMap(new Function<LaFilePojo, ObservableSource<LbResultPojo>>() {
                    @Override
                    public ObservableSource<LbResultPojo> apply(LaFilePojo newFilePojo) throws Exception {
                        // This runs only after the file upload request has emitted. The geo record
                        // is sent with the returned file.
                        return uploadPersonGeoInfo(geoInfoPojo, newFilePojo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LbResultPojo>() {
                    @Override
                    public void accept(LbResultPojo operateResult) throws Exception {
                        onGeoUploadResult(operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorWithHideLoading(throwable);
                    }
                });
    }

    /**
     * @return true 页面可编辑 且检验计划不是从监管平台同步的任务
     */
    public boolean isEditableNotSynced(){
        // False when the page is read-only, the plan is missing, or the plan is synced.
        return pagePojo.isPageEdit() && pagePojo.getCheckPlanPojo() != null && !pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc();
    }

    /**
     * 替换附件文件
     */
    public void replaceDeviceFile(LaFilePojo laFilePojo) {
        if(laFilePojo == null){
            return;
        }
        if(mRootView != null){
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(laFilePojo, new Consumer<LaFilePojo>() {
            @Override
            public void accept(LaFilePojo laFilePojo) throws Exception {
                replaceUploadFile(laFilePojo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onEditReplaceFailed(throwable);
            }
        });
    }

    /**
     * 下载查看 Bwl 文件
     */
    public void downloadBwlFile() {
        // The same regeneration flag fills both flag parameters of the download call.
        boolean forceRegen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeBwl(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewBwlFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , forceRegen
                , forceRegen
                , new Consumer<LaFilePojo>() {
                    @Override
                    public void accept(LaFilePojo responseFile) throws Exception {
                        onFileUploaded(responseFile);
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNetworkError(throwable);

                    }
                }
        );
    }

    /**
     * 判断 是否不允许确认领回
     */
    public boolean isConfirmTagBlocked(final String userId) {
        // A page that is not editable, or one with no plan, is never blocked. Past that point, a
        // blank user id or a denied confirm-back blocks it. Otherwise it is blocked only when the
        // user is absent from the confirm tag.
        if (!pagePojo.isPageEdit()) {
            return false;
        }
        if (pagePojo.getCheckPlanPojo() == null) {
            return false;
        }
        if (LbStrUtil.isBlank(userId)) {
            return true;//用户id 为空 不允许领回
        }
        if (!canConfirmBack()) {
            return true;//不允许领回操作
        }
        return !isDeviceConfirmTagIn(userId);
    }

    /**
     * 检查项图片 照片 编辑数据
     */
    public void replaceCheckPhoto(LaFilePojo replacePhotoPojo) {
        if (replacePhotoPojo == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommUploadUtil.replaceFileWithResult(replacePhotoPojo, new Consumer<LaFilePojo>() {
            @Override
            public void accept(LaFilePojo newFilePojo) throws Exception {
                updateWitnessFile(newFilePojo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showReplaceError(throwable);
            }
        });
    }

    /**
     * 根据参数 下载对应的 附件 公共方法
     */
    public void downloadFileByType(AL_AppBtnPojo btnPojo) {
        // With no view nothing happens at all, so the later null check on the view always passes.
        if (mRootView == null) {
            return;
        }
        if (btnPojo == null || LbStrUtil.isBlank(btnPojo.getFileType())) {
            mRootView.hideLoading();
            mRootView.showMessage("未维护对应的附件类型,请联系管理员!");
            return;
        }
        // The Bwl, Gzs and Yjtzs types are dispatched before the suffix check, so these types need
        // no file suffix.
        if (CommGybUtil.isBusTypeBwl(btnPojo.getFileType())) {
            downloadBwlFile();
            return;
        }
        if(CommGybUtil.isBusTypeGzs(btnPojo.getFileType())){
            downloadGzsFile();
            return;
        }
        if(CommGybUtil.isBusTypeYjtzs(btnPojo.getFileType())){
            downloadYjtzsFile();
            return;
        }
        // Other types need both a file type and a suffix, or an admin message is shown instead of
        // a download.
        if(LbStrUtil.isBlank(btnPojo.getFileSuffix())){
            mRootView.hideLoading();
            mRootView.showMessage("未维护对应的附件文件后缀名,请联系管理员!");
            return;
        }
        //根据类型下载对应的文件
        //是否需要重新生成
        boolean isForceRegen = CheckUtil.isFileReGenInCheck(btnPojo, pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if(mRootView != null){
            mRootView.showLoading();
        }
        CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId(),
                "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , btnPojo.getFileType()
                , btnPojo.getFileSuffix()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , isForceRegen
                , isForceRegen
                , new Consumer<LaFilePojo>() {
                    @Override
                    public void accept(LaFilePojo responseFile) throws Exception {
                        onCommFileReady(responseFile);
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRetryError(throwable);
                    }
                }
        );
    }

    /**
     * @return true 确认领回有值
     */
    public boolean hasConfirmTag(final String userId) {
        // Both conditions must hold. A blank user id always gives false through
        // isDeviceConfirmTagIn.
        return canConfirmBack() && isDeviceConfirmTagIn(userId);
    }

    /**
     * 蓝牙帽重连
     */
    @SuppressLint("MissingPermission")
    public void restoreHatBlueConnect() {
        // A reconnect is tried only for a video template with a hat device that has no blue client
        // yet and is not syncing. Any other state returns with no callback.
        if (!TempUtil.isTempVideo(pagePojo.getTemplatePojo())) {
            return;
        }
        VideoDevicePojoBase hatPojo = pagePojo.getVideoDeviceHat();
        if (hatPojo == null) {
            return;
        }
        if (hatPojo.getBlueClient() != null) {
            return;
        }
        if (hatPojo.isSyncIng()) {
            return;
        }
        BlueClientManager.getInstance().restoreHatConnect(hat -> dismissLoadingOnMain(hat), throwable -> postBlueError(throwable));
    }

    /**
     * 下载查看 Gzs 文件
     */
    public void downloadGzsFile() {
        boolean forceRegen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeGzs(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewGzsFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , forceRegen
                , forceRegen
                , new Consumer<LaFilePojo>() {
                    @Override
                    public void accept(LaFilePojo responseFile) throws Exception {
                        onGzsFileReady(responseFile);
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetErrorToast(throwable);
                    }
                }
        );
    }

    /**
     * 返回检验计划是否为 监管平台同步任务(ScCd)
     */
    public boolean isSyncFromSupervisoryPlatformCd() {
        // A missing plan counts as not synced.
        AL_CheckPlanPojo checkPlanPojo = pagePojo.getCheckPlanPojo();
        if (checkPlanPojo == null) {
            return false;
        }
        return checkPlanPojo.isSyncFromSupervisoryPlatformScCd();
    }

    /**
     * 下载查看 原始文件
     */
    public void downloadOriginalFile() {
        boolean forceRegen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeOriginal(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
        if (mRootView != null) {
            mRootView.showLoading();
        }
        CommFileUtil.downViewOriginalFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , forceRegen
                , forceRegen
                , new Consumer<LaFilePojo>() {
                    @Override
                    public void accept(LaFilePojo responseFile) throws Exception {
                        onOriginalFileReady(responseFile);

                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetErrorDialog(throwable);
                    }
                }
        );
    }

    /**
     * 返回在不在 领回确认标签中
     */
    public boolean isDeviceConfirmTagIn(final String userId) {
        if (LbStrUtil.isBlank(userId)) {
            return false;
        }
        if (pagePojo.getCheckPlanPojo() == null) {
            return false;
        }
        // A blank user or a missing plan is never in the tag. A null tag becomes a valid string
        // before the lookup.
        return LbStrUtil.isInMergeStr(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceConfirmTag()), userId);
    }

    /**
     * 提交 检测结果
     *
     * @param isOutOfTimeRange 是否超时
     * @param userIdMap        关联的 用户信息
     * @param signAppBtnPojo   签字按钮信息
     */
    @SuppressWarnings("unchecked")
    public void submitCheckResults(final int checkResult, final boolean isOutOfTimeRange, Map<String, String> userIdMap, AL_AppBtnPojo signAppBtnPojo) {
        // A missing plan or a plan id of zero or less returns before loading is shown, so neither
        // callback runs.
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            return;
        }
        // A new submit is refused while the upload manager still has a task under this plan id, so
        // results are never sent while witness files for the same plan are still uploading.
        if (FileUploadManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            if (mRootView != null) {
                mRootView.showMessage("正在上传见证资料,请稍后再试");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        (pagePojo.isItemGroupModeOpen() ? buildUnsubmittedObservable(isOutOfTimeRange, true) : buildSubmitAllObservable(isOutOfTimeRange))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        dispatchSaveResult(checkResult, userIdMap, signAppBtnPojo, res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleSaveError(checkResult, userIdMap, signAppBtnPojo, throwable);
                    }
                });

    }

    /**
     * 查看检验报告
     */
    public void loadCheckReport(String msLogId) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getCheckReportList(msLogId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LbResultPojo<List<LaFilePojo>>>() {
                    @Override
                    public void accept(LbResultPojo<List<LaFilePojo>> operateResult) throws Exception {
                        viewReport(operateResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSubmitFailed(throwable);
                    }
                });
    }

    /**
     * @return true 同步检测任务 且为 确认领回匹配id, 否则 false
     */
    public boolean isConfirmTagMatchedInTask(final String userId) {
        return isSyncFromSupervisoryPlatform() && isDeviceConfirmTagIn(userId);
    }

    /**
     * 提交检测结果
     *
     * @param saveResult         提交类型 为1时 与延时结果合并
     * @param isOutOfTimeRange   超时时间提交 附加参数
     * @param isDownload         是否显示加载框
     * @param isForceSubmitModel 强制提交 模式
     */
    public void startSubmitFlow(final int saveResult, final boolean isOutOfTimeRange, final boolean isDownload, final boolean isForceSubmitModel) {
        if (pagePojo.getCheckPlanPojo() == null) {
            return;
        }
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() <= 0) {
            return;
        }
        // Loading is shown only when isDownload is true.
        if (isDownload) {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }
        // The files are cleared on every call, even when isDownload is false and no loading is
        // shown.
        if (mRootView != null) {
            mRootView.clearFiles();
        }
        Observable<Boolean> tempBuildObservable = buildUnsubmittedObservable(isOutOfTimeRange, false);
        //类型为1时 合并5秒延时结果 取先到的第一个结果
        Observable<Boolean> observable = saveResult == 1 ? Observable.merge(tempBuildObservable, delayedTrue(5)) : tempBuildObservable;
        observable
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        handleSaveResult(saveResult, isForceSubmitModel, isDownload, res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleSubmitFailure(saveResult, isForceSubmitModel, isDownload, throwable);

                    }
                });
    }

    /**
     * 下载查看 中止单 文件
     */
    public void downloadStopNotice(boolean isForceRegen) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The type "63" and the label "中止单" are fixed here. Unlike the other downloads, the caller
        // decides whether to regenerate.
        CommFileUtil.downViewCommFile(pagePojo.getCheckPlanPojo().getTenantId(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId()
                , "63"
                , "中止单"
                , LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName())
                , LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode())
                , isForceRegen
                , isForceRegen
                , new Consumer<LaFilePojo>() {
                    @Override
                    public void accept(LaFilePojo responseFile) throws Exception {
                        onFileReady(responseFile);
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSaveError(throwable);
                    }
                }
        );
    }

    /**
     * 判断是否需要执行 提示
     *
     * @return true 查勘任务 或 模板需要提示
     */
    public boolean needsTipsOrCheck() {
        // The plan is assumed to be set here. Survey tasks always return true. Outside new-laws
        // mode the template is not consulted and the result is false.
        if (pagePojo.getCheckPlanPojo().isCheck()) {//查勘任务
            return true;
        }
        return pagePojo.isNewLawsSzze() ? TempUtil.isNeedTips(pagePojo.getTemplatePojo()) : false;
    }

}
