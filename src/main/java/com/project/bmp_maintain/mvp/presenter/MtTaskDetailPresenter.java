/*
 * Drives a maintenance task detail screen: it loads the task detail from the model, stores its
 * video records and upload entries locally, and keeps the shared MaintainDetailHolder, keyed by
 * its tag, in step with the view. Before saving or leaving, video records for the tag that were
 * never submitted are pushed to the server. Video files picked for upload are first cleared by a
 * server-side permission check, then checked one by one by SM3 signature, and an upload record is
 * prepared for each. Most public entry points return early on a blank tag, do their network and
 * storage work on a new thread bound to the view's lifecycle, and report back on the main thread,
 * where each handler returns if the view is gone. After the detail loads, the hat client is
 * reconnected through BlueClientManager, and its errors become dialogs.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.contract.MaintainTaskAddView;
import com.project.bmp_maintain.contract.MaintainTaskDetailModel;
import com.project.bmp_maintain.display.VideoRecordHelper;
import com.project.bmp_maintain.network.pojo.MtTaskDetailBean;
import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.util.AL_DialogUtil;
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
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MtTaskDetailPresenter extends BasePresenter<MaintainTaskDetailModel, MaintainTaskAddView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application mApplication;

    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Shared screen state. Its tag is the task id sent to every model call and used to filter
     * local records, and it also holds the video device list and the upload video list that this
     * presenter rebuilds.
     */
    @Inject
    MaintainDetailHolder taskDataHolder;


    @Inject
    public MtTaskDetailPresenter(MaintainTaskDetailModel model, MaintainTaskAddView rootView) {
        super(model, rootView);
    }


    /**
     * Fire-and-forget push of unsubmitted records. Both consumers are empty, so failures are
     * swallowed and nothing reaches the view.
     */
    public void uploadPendingRecords() {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            return;
        }
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(this::submitRecordsIfAny)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /**
     * Collects at most one request, covering all unsubmitted records for the tag, and hands the
     * list to BL_NetUtil.zipRequestList. With nothing pending it emits TRUE at once, so callers go
     * on as if the push had succeeded.
     */
    private Observable<Boolean> submitPendingRecords() {
        List<Observable<Boolean>> requests = new ArrayList<>();
        List<LaVideoRecordPojo> unSubmitRecords = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(taskDataHolder.getTag());
        if (unSubmitRecords != null && unSubmitRecords.size() > 0) {
            requests.add(submitVideoRecords(unSubmitRecords));
        }
        return !requests.isEmpty() ? BL_NetUtil.zipRequestList(requests) : Observable.just(Boolean.TRUE);
    }


    /**
     * Sends the whole batch as one JSON body. The records the server returns are saved locally
     * with the success flag, so a later getVideoRecordListUnSubmit call reflects what the server
     * accepted.
     */
    private Observable<Boolean> submitVideoRecords(List<LaVideoRecordPojo> laVideoRecords) {
        if (laVideoRecords != null && laVideoRecords.size() > 0) {
            return mModel.saveVideoRecordRecordList(BL_NetUtil.objToJsonBody(laVideoRecords))
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribeOn(Schedulers.newThread())
                    .flatMap(pojoResult -> {
                        // A null response counts as a failure and is saved as an empty list, so
                        // the stream still emits FALSE instead of failing.
                        boolean isSuccess = pojoResult != null && pojoResult.isSuccess();
                        LaVideoRecordUtil.getInstance().saveVideoRecordList(pojoResult != null ? pojoResult.getData() : new ArrayList<>(), isSuccess);
                        return Observable.just(isSuccess);
                    });
        }
        return Observable.just(Boolean.TRUE);
    }

    private Observable<Boolean> submitPendingRecordsAsync() {
        List<Observable<Boolean>> requests = new ArrayList<>();
        List<LaVideoRecordPojo> unSubmitRecords = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(taskDataHolder.getTag());
        if (unSubmitRecords != null && unSubmitRecords.size() > 0) {
            requests.add(submitVideoRecords(unSubmitRecords));
        }
        return !requests.isEmpty() ? BL_NetUtil.zipRequestList(requests) : Observable.just(Boolean.TRUE);
    }


    /**
     * Emits TRUE after the given number of seconds on a new thread. It serves as a timeout partner
     * in finishTaskAfterDelay.
     */
    private Observable<Boolean> delayedSuccess(int delaySeconds) {
        return Observable.just(Boolean.TRUE)
                .delay(delaySeconds, TimeUnit.SECONDS, Schedulers.newThread());
    }

    /**
     * flatMap adapter for uploadPendingRecords. The incoming value is ignored, and the pending
     * list is read on the background thread at subscription time.
     */
    private ObservableSource submitRecordsIfAny(Boolean ignored) throws Exception {
        List<LaVideoRecordPojo> unSubmitRecords = LaVideoRecordUtil.getInstance().getVideoRecordListUnSubmit(taskDataHolder.getTag());
        return unSubmitRecords != null && unSubmitRecords.size() > 0 ? submitVideoRecords(unSubmitRecords) : Observable.just(Boolean.TRUE);
    }


    /**
     * Pushes pending records, then continues by buttonTag. Only tag 1 goes on to
     * submitMaintainData, and any other tag ends after a successful push.
     */
    public void saveRecords(int buttonTag, Map<String, String> attachments) {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        submitPendingRecords().subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(submitSuccess -> onSaveRecordsResult(buttonTag, attachments, submitSuccess),
                        throwable -> onSaveRecordsError(throwable));
    }

    /**
     * A FALSE from the push stops the flow with a save error. With buttonTag 1 the loading
     * indicator stays up, because submitMaintainData shows and later hides it itself.
     */
    private void onSaveRecordsResult(int buttonTag, Map<String, String> attachments, Boolean success) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (!success) {
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
            return;
        }
        if (buttonTag == 1) {
            submitMaintainData(attachments);
        }
    }

    private void onSaveRecordsError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 获取页面数据
     */
    public void loadTaskDetail() {
        // Without a task id no request can be built, so the user gets a message and loading is
        // never shown.
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            if (mRootView != null) {
                mRootView.showMessage("获取信息失败,任务ID为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The detail is persisted in saveTaskDetail before the main-thread handler runs, so the
        // view reads the updated holder in onAddSuccess.
        mModel.getMtTaskDetailData(taskDataHolder.getTag() + "", new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojoResult -> saveTaskDetail(pojoResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateSuccess -> onDetailSaved(updateSuccess),
                        throwable -> onDetailError(throwable));
    }

    /**
     * Leaves the screen after trying to push pending records, waiting at most about 5 seconds.
     */
    public void finishTaskAfterDelay() {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            return;
        }
        // merge plus firstOrError takes whichever emits first: the push result or the 5-second
        // timer. If the push errors first, the error handler runs. Both handlers close the screen,
        // so the outcome never keeps the user here.
        Observable.merge(submitPendingRecordsAsync(), delayedSuccess(5))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onFinishSuccess(success), throwable -> onFinishError(throwable));
    }

    /**
     * The value is ignored, because a FALSE push result still closes the screen.
     */
    private void onFinishSuccess(Boolean success) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    private void onFinishError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * Checks that this user may upload for the task, then verifies each path. The result or error
     * goes to the given callbacks, and either callback may be null. A blank tag reports through
     * onError without showing loading.
     */
    public void checkMulUploadAndVerify(List<String> videoPaths,
                                        LbConsumer<LbResultPojo<List<LaVideoUploadPojo>>> onSuccess,
                                        LbConsumer<Throwable> onError) {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            if (onError != null) {
                onError.onAccept(new Throwable("关键信息为空"));
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.isMulUploadVideos(taskDataHolder.getTag(),
                        AL_UserUtil.getInstance().getUserId(),
                        AL_UserUtil.getInstance().getTenantId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    // A failed or missing response becomes an error, with the server message if
                    // there is one and a generic upload-check failure text if not.
                    if (result == null || !result.isSuccess()) {
                        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "视频上传验证失败"));
                    }
                    // A FALSE data value is the server refusing several people recording at once
                    // on one device. This is turned into an error, so verification is skipped.
                    if (!result.getData()) {
                        return Observable.error(new Throwable("不允许单台设备多人同时录制视频,请联系示例科技客服!"));
                    }
                    return Observable.just(videoPaths);
                })
                .flatMap(this::verifyVideoFiles)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> dispatchVerifyResult(onSuccess, result),
                        throwable -> dispatchVerifyError(onError, throwable));

    }

    /**
     * Hides loading before handing the result over. A result whose success flag is false still
     * arrives here, not in onError.
     */
    private void dispatchVerifyResult(LbConsumer<LbResultPojo<List<LaVideoUploadPojo>>> onSuccess, LbResultPojo<List<LaVideoUploadPojo>> result) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (onSuccess != null) {
            onSuccess.onAccept(result);
        }
    }

    private void dispatchVerifyError(LbConsumer<Throwable> onError, Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.hideLoading();
        }
        if (onError != null) {
            onError.onAccept(throwable);
        }
    }

    /**
     * Fetches the server's upload list for the task and rebuilds the holder's upload videos from
     * local storage.
     */
    public void loadUploadList() {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) return;
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getVideoUploadList(taskDataHolder.getTag())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojoResult -> saveUploadList(pojoResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateSuccess -> onUploadListLoaded(updateSuccess),
                        throwable -> onUploadListError(throwable));
    }

    /**
     * Verifies every path in parallel and folds the results into one LbResultPojo. The zip waits
     * for all of them, and an error from any network call ends the whole zip with that error.
     */
    private ObservableSource<LbResultPojo<List<LaVideoUploadPojo>>> verifyVideoFiles(List<String> videoPaths) throws Exception {
        // A null list is treated as empty, and each null path is passed through
        // LbStrUtil.toValidStr before verification.
        List<String> safePaths = videoPaths == null ? new ArrayList<>() : videoPaths;
        List<Observable<LbResultPojo<LaVideoUploadPojo>>> verifications = new ArrayList<>();
        for (String path : safePaths) {
            verifications.add(verifyVideoFile(taskDataHolder.getTag(), LbStrUtil.toValidStr(path)));
        }
        // Example: three paths where one fails with "a.mp4：数字签名已存在". Success becomes false, the
        // message becomes "\n异常原因清单：\na.mp4：数字签名已存在", and the data holds the two prepared upload
        // records.
        return Observable.zip(verifications, results -> {
            boolean success = true;
            // The default result, success with a "no pending video" message and an empty list, is
            // returned as is only when the zipped array is null or empty.
            LbResultPojo<List<LaVideoUploadPojo>> finalResult = new LbResultPojo<>(true, "未找到待上传的视频记录", new ArrayList<>());
            if (results != null && results.length > 0) {
                StringBuilder messageBuilder = new StringBuilder();
                List<LaVideoUploadPojo> validList = new ArrayList<>();
                for (Object result : results) {
                    // Anything that is not an LbResultPojo is skipped and changes neither the flag
                    // nor the list.
                    if (result == null || !(result instanceof LbResultPojo)) {
                        continue;
                    }
                    LbResultPojo<LaVideoUploadPojo> verifyResult = (LbResultPojo<LaVideoUploadPojo>) result;
                    if (verifyResult.isSuccess()) {
                        if (verifyResult.getData() != null && verifyResult.getData() instanceof LaVideoUploadPojo) {
                            validList.add(verifyResult.getData());
                        }
                    } else {
                        // Any single failure marks the whole batch as failed, but the successful
                        // records are still returned in the data.
                        success = false;
                        // The header line is added once, before the first failure reason.
                        if (LbStrUtil.isBlank(messageBuilder.toString())) {
                            messageBuilder.append("\n异常原因清单：");
                        }
                        messageBuilder.append("\n").append(LbStrUtil.toValidStr(verifyResult.getMsg()));
                    }
                }
                finalResult.setSuccess(success);
                finalResult.setMsg(messageBuilder.toString());
                finalResult.setData(validList);
            }
            return finalResult;
        });
    }


    /**
     * Checks one file and never signals errors itself: an invalid path, a blank signature or a
     * server check failure each become a result with success set to false and the file name in the
     * message. Only errors raised inside mModel.isVideoHasUpload pass through.
     */
    private Observable<LbResultPojo<LaVideoUploadPojo>> verifyVideoFile(String checkLogId, String videoPath) {
        if (!LbFileUtil.isValidFile(videoPath)) {
            return Observable.just(new LbResultPojo<>(false, String.format("%s：视频文件路径异常", LbFileUtil.getFileName(videoPath))));
        }
        // The signature is computed from videoPath by LbEncryptUtil, and a blank result stops the
        // check before any network call.
        String sm3Sign = LbEncryptUtil.encryptBySm3(videoPath);
        if (LbStrUtil.isBlank(sm3Sign)) {
            return Observable.just(new LbResultPojo<>(false, String.format("%s：视频数字签名计算异常", LbFileUtil.getFileName(videoPath))));
        }

        return mModel.isVideoHasUpload(sm3Sign)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    // A failed or missing server response is reported as a signature check failure
                    // for this file.
                    if (result == null || !result.isSuccess()) {
                        return Observable.just(new LbResultPojo<>(false, String.format("%s：数字签名验证异常", LbFileUtil.getFileName(videoPath))));
                    }

                    // Only an explicit FALSE prepares an upload record. TRUE and null both take
                    // the else branch and report the signature as existing.
                    if (result.getData() != null && !result.getData()) {
                        // 视频未上传，继续准备数据
                        LaVideoUploadPojo uploadPojo = LaVideoUploadUtil.getInstance().getVideoUploadPojoByLocalPath(checkLogId, videoPath);
                        // An existing local record for this task and path is reused. Otherwise a
                        // new one is created, with the start, end and local paths all set to the
                        // same file.
                        if (uploadPojo == null) {
                            uploadPojo = new LaVideoUploadPojo();
                            uploadPojo.setCheckLogId(checkLogId);
                            uploadPojo.setMergeVideoStartPath(videoPath);
                            uploadPojo.setMergeVideoEndPath(videoPath);
                            uploadPojo.setVideoLocalPath(videoPath);
                        }
                        // These fields are overwritten even on a reused record, so the owner, time
                        // and signature always match the current check.
                        uploadPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
                        uploadPojo.setCreateUser(AL_UserUtil.getInstance().getUserId());
                        uploadPojo.setCreateTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        uploadPojo.setVideoSm3Sign(sm3Sign);
                        // VideoUuid and Address get the same value, built from the check log id
                        // and the local file name.
                        uploadPojo.setVideoUuid(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                        uploadPojo.setAddress(VhUtil.getQCloudAddress(uploadPojo.getCheckLogId(), AL_FileUtil.getFileName(uploadPojo.getVideoLocalPath())));
                        uploadPojo.setVideoType("2");
                        uploadPojo.setVideoTotalSize(new File(uploadPojo.getVideoLocalPath()).length());
                        // Progress is reset to zero with an empty upload id, so any earlier
                        // partial progress on a reused record is dropped.
                        uploadPojo.setVideoUploadSize(0L);
                        uploadPojo.setUploadId("");
                        // The record is saved locally with the FALSE flag before success is
                        // returned, so callers get the same object that was stored.
                        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, Boolean.FALSE);
                        return Observable.just(new LbResultPojo<>(true, "视频上传验证通过", uploadPojo));
                    } else {
                        // String.format with the file name keeps each reason identifiable in the
                        // combined message built by verifyVideoFiles.
                        return Observable.just(new LbResultPojo<>(false, String.format("%s：数字签名已存在", LbFileUtil.getFileName(videoPath))));
                    }
                });
    }


    /**
     * Fails with the server message, or the generic fetch-data error, when the response is
     * unsuccessful. Otherwise it saves the returned list with the TRUE flag.
     */
    private ObservableSource<Boolean> saveUploadList(AL_NormalPojoResult pojoResult) throws Exception {
        if (pojoResult == null || !pojoResult.isSuccess()) {
            return Observable.error(new Throwable(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        LaVideoUploadUtil.getInstance().saveVideoUploadList((List) pojoResult.getData(), true);
        // Clearing before addAll stops entries from piling up across reloads. The list is rebuilt
        // from local storage for the tag, not from the raw response.
        taskDataHolder.getUploadVideos().clear();
        taskDataHolder.getUploadVideos().addAll(LaVideoUploadUtil.getInstance().getVideoUploadListUpload(taskDataHolder.getTag()));
        return Observable.just(true);
    }


    /**
     * With no upload records the user sees a message. Otherwise onUploadEnd runs, and in both
     * cases onUploadStart follows.
     */
    private void onUploadListLoaded(Boolean updateSuccess) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (taskDataHolder.getUploadVideos().isEmpty()) {
            mRootView.showMessage("未获取到视频上传记录");
        } else {
            mRootView.onUploadEnd();
        }
        mRootView.onUploadStart();
    }

    private void onUploadListError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Submits the task with an empty parameter map and the caller's attachments. It is reached
     * directly or from saveRecords when buttonTag is 1.
     */
    public void submitMaintainData(Map<String, String> attachments) {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.submitMaintainTask(taskDataHolder.getTag(), new HashMap<>(), attachments)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        pojoResult -> onSubmitResult(pojoResult),
                        throwable -> onSubmitError(throwable));
    }

    /**
     * On success it posts event "90800", the same one removeMaintain posts, then closes the
     * screen. A failure keeps the screen open and shows the server message or the generic
     * operation error.
     */
    private void onSubmitResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojoResult != null && pojoResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent("90800"));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Rejects a failed response or one with null data, using the server message or the generic
     * fetch error. The data is cast to MtTaskDetailBean for every later step.
     */
    private ObservableSource<Boolean> saveTaskDetail(AL_NormalPojoResult pojoResult) throws Exception {
        if (pojoResult == null || !pojoResult.isSuccess() || pojoResult.getData() == null) {
            return LbRxUtil.errOb(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
        // Each list is persisted only when present, so a missing list leaves earlier local entries
        // untouched.
        if (((MtTaskDetailBean) pojoResult.getData()).getCheckLogVideoRecordList() != null) {
            LaVideoRecordUtil.getInstance().saveVideoRecordList(((MtTaskDetailBean) pojoResult.getData()).getCheckLogVideoRecordList(), true);
        }
        if (((MtTaskDetailBean) pojoResult.getData()).getCheckLogVideoList() != null) {
            LaVideoUploadUtil.getInstance().saveVideoUploadList(((MtTaskDetailBean) pojoResult.getData()).getCheckLogVideoList(), true);
        }
        // The detail is applied to the holder before the device list is rebuilt.
        taskDataHolder.applyDetail(((MtTaskDetailBean) pojoResult.getData()));
        // The device list is replaced by a single hat binding for the current tag, the same reset
        // that resetVideoDevices performs.
        taskDataHolder.getVideoDevices().clear();
        taskDataHolder.getVideoDevices().add(VideoRecordHelper.createHatBinding(taskDataHolder.getTag()));
        return Observable.just(true);
    }

    /**
     * Runs after saveTaskDetail has updated the holder. The view is notified first, and only then
     * is a hat reconnect attempted.
     */
    private void onDetailSaved(Boolean updateSuccess) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.onAddSuccess();
        restoreHatConnect();
    }

    private void onDetailError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Rebuilds the device binding off the main thread, then tells the view through onUploadStart.
     */
    public void prepareRecordSync() {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(flag -> resetVideoDevices(flag))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateResult -> onSaveFinished(updateResult),
                        throwable -> onSaveError(throwable));
    }

    // 重新生成当前任务的视频设备绑定
    Boolean resetVideoDevices(Boolean flag) {
        taskDataHolder.getVideoDevices().clear();
        taskDataHolder.getVideoDevices().add(VideoRecordHelper.createHatBinding(taskDataHolder.getTag()));
        // The flag is returned unchanged so the map step passes the original value through.
        return flag;
    }

    private void onSaveFinished(Boolean updateSuccess) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.onUploadStart();
    }

    private void onSaveError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // Unlike the other error handlers, this shows the throwable's own message, falling back to
        // the generic fetch-data error when it is blank.
        String msg = throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_getdata);
        mRootView.showMessage(msg);
    }

    /**
     * Asks the server to remove the task. The reply is handled like a submit: success posts
     * "90800" and closes the screen.
     */
    public void removeMaintain() {
        if (LbStrUtil.isBlank(taskDataHolder.getTag())) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.removeMaintain(taskDataHolder.getTag())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojoResult -> onRemoveMaintainResult(pojoResult),
                        throwable -> onRemoveMaintainError(throwable));
    }

    private void onRemoveMaintainResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojoResult != null && pojoResult.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent("90800"));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else {
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    private void onRemoveMaintainError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Not guarded by the tag. It reconnects only when the holder has a hat device with no
     * Bluetooth client that is not currently syncing, so it can be called repeatedly without
     * starting a second attempt.
     */
    public void restoreHatConnect() {
        VideoDevicePojoBase hatDevice = taskDataHolder.getHatVideoDevice();
        if (hatDevice == null) {
            return;
        }
        if (hatDevice.getBlueClient() != null) {
            return;
        }
        if (hatDevice.isSyncIng()) {
            return;
        }
        // Both callbacks only schedule work onto the main thread, because they touch the view and
        // dialogs.
        BlueClientManager.getInstance().restoreHatConnect(
                hatClient -> onHatRestored(hatClient),
                throwable -> onHatConnectError(throwable));
    }

    private void onHatRestored(BlueClientHat hatClient) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> refreshView());
    }

    private void onHatConnectError(BlueException throwable) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> onConnectError(throwable));
    }

    private void refreshView() {
        if (mRootView == null) {
            return;
        }
        mRootView.onUploadStart();
    }

    /**
     * A null error is ignored. Otherwise the view is refreshed for any error code, and only 40205
     * and 40202 open a dialog.
     */
    private void onConnectError(BlueException throwable) {
        if ((this.mRootView == null) || (throwable == null)) {
            return;
        }
        mRootView.onUploadStart();
        // 40205 shows a single message dialog, and 40202 shows a choice dialog whose confirm
        // action opens device connection. Each falls back to a fixed text when the exception
        // message is blank.
        if (throwable.getErrorCode() == 40205) {
            UniqueMsgDialog.getInstance().showUniqueMsgDialog(
                    mRootView.getBindActivity(),
                    LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "相机功能异常,将无法录制视频");
        } else if (throwable.getErrorCode() == 40202) {
            AL_DialogUtil.showMsgChooseDialog(
                    mRootView.getBindActivity(),
                    LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "设备APP版本过低,需要升级,前去升级",
                    ignored -> gotoVideoDeviceConnect(ignored));
        }
    }

    /**
     * Reads the hat device from the holder at click time and passes the constant 60100 to
     * ClientUtil. The argument is ignored.
     */
    private void gotoVideoDeviceConnect(Object ignored) {
        ClientUtil.gotoVideoDeviceConnect(mRootView.getBindActivity(), taskDataHolder.getHatVideoDevice(), 60100);
    }


    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are released. The model,
        // view and holder are left to the base class and the injector.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
