package com.project.bmp_liftSite.mvp.ui.activity;

import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import cloud.syrovan.iot.hat.config.VideoOnConfig;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.DictDataAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.adapter.callback.CheckItemDialogCallBack;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.zhihu.matisse.MimeType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements
        CheckReportView, View.OnLongClickListener {
    private LinearLayout titleLayout;
    private LinearLayout baseInfoArea;
    private TextView titleText;
    private LinearLayout contentLayout;
    private LinearLayout contentLayout2;
    private TextView annotationCountText;
    private PlayerView playerView;
    private SimpleExoPlayer videoPlayer;
    private TextView smallLabel;
    private LinearLayout weatherEditLayout;
    private EditText weatherEdit;
    private TextView conditionWeatherUnit;
    private TextView weatherLabel;
    private LinearLayout bottomLayout;
    private ImageView attachImage, cameraIcon;

    private RecyclerView pageRecycler, recyclerView;


    private boolean annotationExpanded = false;
    private boolean videoUploading = false;
    private AL_PageGroupAdapter pageGroupAdapter2;
    private CheckLayerListAdapter checkLayerAdapter2;
    private ImageView changeSureDateClear;

    private DictDataAdapter dictDataAdapter;
    private AL_ChooseListAdapter chooseListAdapter;
    private AL_ChooseListAdapter toolConfirmAdapter;
    private LaFileEditAdapter fileEditAdapter;
    private AL_AppBtnAdapter appBtnAdapter;
    private String checkDateText2 = "";

    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;

    // 视频录制
    private VideoDeviceAdapter videoDeviceAdapter;
    private VideoRecordDialog videoRecordDialog;

    // 视频上传
    private VideoUploadDialog videoUploadDialog;
    private long totalUploadSize = 0;
    private long uploadedSize = 0;
    private long pendingTime = 0;

    // 检测项目弹窗
    private CheckItemDialog checkItemDialog;

    /**
     * Without a presenter nothing is saved, and the upload is reported as failed with an empty
     * message.
     */
    private void saveUploadedVideo(LaVideoUploadPojo taskPojo, List<LaVideoUploadPojo> tasks, Object bean2) {
        if (mPresenter == null) {
            notifyUploadError("");
            return;
        }
        CheckTaskHelpUtil.saveCheckVideoUpload(getBindActivity(), taskPojo, (bean) -> onVideoUploadSuccess(taskPojo, tasks, bean), (err) -> onVideoUploadFailed(taskPojo, err));
    }

    private void checkDeviceAndTips(LbConsumer<Object> consumer) {
        // Quick-report tasks may go ahead without valid device info. All others stop with a
        // message.
        if (!pagePojo.isDeviceValid() && !CheckUtil.isTaskQuicklyReport(pagePojo.getCheckPlanPojo())) {
            showMessage("请先维护设备信息");
            return;
        }

        // When the presenter's j0() is true, the check log tips must be non-blank. A null
        // presenter skips this rule.
        boolean necessaryTip = mPresenter != null && mPresenter.j0();
        boolean notBlankNecessaryTip = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getTips());
        if (necessaryTip && !notBlankNecessaryTip) {
            showMessage("检测时提示与说明项目必选一项");
            return;
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    private void canDoCheck(String msg, LbConsumer<Object> consumer) {
        boolean itemGroupShowMine = pagePojo.isItemGroupShowMine();
        boolean personMain = pagePojo.isPersonMain();
        // The scene list is rebuilt from the current detail list first, so the untested-item query
        // below sees the latest results.
        CheckTaskUtil.refreshSceneList(CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemGroupShowMine, AL_UserUtil.getInstance().getUserId(), personMain), pagePojo.getCheckDetailList(), itemGroupShowMine, AL_UserUtil.getInstance().getUserId(), personMain);
        List<String> noTestItemList = AL_CheckItemUtil.getInstance().getCheckItemNoListSpecifyResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), null);
        boolean checkItemTestAll = noTestItemList.isEmpty();
        // Users for whom isZJ() is true skip the untested-item confirmation and go straight to the
        // date checks.
        if (!checkItemTestAll && !AL_UserUtil.getInstance().isZJ()) {
            // The prompt lists the untested item numbers. When there are more than 10 it adds a
            // count, so 12 items gives " ...等【12】项 ". A blank msg makes the action word "提交".
            String message = String.format("当前还有 %s%s 没有完成,确定%s?", CheckTaskUtil.getUnTestItemNoStr(noTestItemList), noTestItemList.size() > 10 ? String.format(" ...等【%s】项 ", noTestItemList.size()) : "", !LbStrUtil.isNotBlank(msg) ? "提交" : msg);
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, (bean) -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            });
            return;
        }
        // Only a check result of exactly 1 counts as passed. A missing log or a null result skips
        // the next-date rules entirely.
        boolean checkPass = pagePojo.getCheckLog() != null && pagePojo.getCheckLog().getCheckResult() != null && pagePojo.getCheckLog().getCheckResult() == 1L;
        if (TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo()) && checkPass) {
            long nextCheckDateLong = BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getNextCheckDate(), "yyyy-MM-dd");
            long curCheckDateLong = BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd");
            // A non-positive next date passes this rule, and so does one on or after the current
            // check date.
            boolean notBeforeCurrent = nextCheckDateLong <= 0 || nextCheckDateLong >= curCheckDateLong;
            if (!notBeforeCurrent) {
                showMessage("下次检验日期不能小于当前检验日期!");
                return;
            }
            // The current check date is cut back to the start of its month by formatting it as
            // yyyy-MM and parsing it again. A date on the 20th becomes the 1st of that month, so
            // the month distance is counted from the month start.
            long curCheckDateMonth = curCheckDateLong;
            String curCheckDateMonthStr = BL_DateUtil.longToDateString(curCheckDateMonth, "yyyy-MM");
            curCheckDateMonth = BL_DateUtil.dateStringToLong(curCheckDateMonthStr, "yyyy-MM");
            Calendar startMonthCalendar = Calendar.getInstance();
            startMonthCalendar.setTimeInMillis(curCheckDateMonth);
            Calendar nextCheckDateCalendar = Calendar.getInstance();
            nextCheckDateCalendar.setTimeInMillis(nextCheckDateLong);
            int diffMonth = BL_DateUtil.getDistanceMonths(startMonthCalendar, nextCheckDateCalendar);
            // A gap under 11 months needs confirmation before the consumer runs. Otherwise it runs
            // directly. Both paths return here.
            if (diffMonth < 11) {
                String nextCheckDateTip = String.format("下次检测日期在11个月内,确定%s?", msg);
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), nextCheckDateTip, (bean) -> {
                    if (consumer != null) {
                        consumer.onAccept(null);
                    }
                });
            } else if (consumer != null) {
                consumer.onAccept(null);
            }
            return;
        }

        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    private void onVerifyPassClick(View view) {
        clearEtFocus();
        // Without a network the action stops before any other check runs.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        runWithNetworkCheck("校核通过", result -> doVerifyPass(result));
    }

    private void doVerifyPass(Object result) {
        runAppBtn(2, false, null);
    }

    private void onWeatherChanged(Editable s) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            // Each text change is stored and saved at once. The layout is then switched according
            // to edit mode and whether weather is blank.
            pagePojo.getCheckLog().refreshWeather(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit() , LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWeather())
                    , weatherLabel, weatherEditLayout, weatherEdit, conditionWeatherUnit);

            refreshCheckLogViews();
        }
    }

    /**
     * The status text is shown first and the follow-up is posted to the main thread. The plan's
     * local video files are cleared right away, which may happen before that follow-up runs.
     */
    public void onUploadSuccess(){
        showUploadStatus(false, String.format("%s 上传成功", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")));
        AndroidSchedulers.mainThread().scheduleDirect(this::onUploadSuccess2);

        VhUtil.clearTaskVideoFile(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
    }

    /**
     * The status is updated before the failure handling is posted to the main thread.
     */
    public void notifyUploadError(String msg) {
        showUploadStatus(false, msg);
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadFailed(msg));
    }

    private void onPageEmptyChecked(RadioGroup radioGroup, @IdRes int checkedId) {
        if(pagePojo != null && pagePojo.getCheckLog() != null){
            // 判断是否真正点击了
            if(findViewById(checkedId) == null) return;
            if(!findViewById(checkedId).isPressed()) return;
            // 清除编辑状态
            clearEtFocus();
            // If neither known id matches, an empty value is saved.
            String pageEmpty = "";
            if (checkedId == R.id.bmp_lfs_actd_page_empty_yes) {
                pageEmpty = "1";
            } else if (checkedId == R.id.bmp_lfs_actd_page_empty_no) {
                pageEmpty = "0";
            }
            pagePojo.getCheckLog().refreshIsPage(pageEmpty, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshCheckLogViews();
        }
    }

    private void checkLockThenRun(String msg, LbConsumer<Object> consumer, Object bean) {
        ensureVideoReadyThen(result -> selectThenAccept(msg, consumer, result));
    }

    /**
     * In every path the consumer gets msg. It waits for the presenter's w() callback only when
     * lock mode is open, the lock is not single, and this user is the main person. With a null
     * presenter in that case the consumer is never called.
     */
    private void runAfterLockCheck(String msg, LbConsumer<Object> consumer) {
        boolean lockMode = CheckUtil.isTaskLockModeOpen(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen(), pagePojo.isItemGroupModeOpen());
        if (!lockMode) {
            if (consumer != null) {
                consumer.onAccept(msg);
            }
            return;
        }
        if (pagePojo.isLockBySingle()) {
            if (consumer != null) {
                consumer.onAccept(msg);
            }
            return;
        }
        if (!pagePojo.isPersonMain()) {
            if (consumer != null) {
                consumer.onAccept(msg);
            }
            return;
        }
        if (mPresenter != null) {
            mPresenter.w(result -> {
                if (consumer != null) {
                    consumer.onAccept(msg);
                }
            });
        }
    }

    private void openPhotoPicker(String msg) {
        if (LbStrUtil.toValidStr(msg).equals("拍照")) {
            // "拍照" opens the camera. Any other text opens the album.
            openCamera(40201, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
        } else {
            // Album picks are capped at the adapter's max size or 9, whichever is smaller. A max
            // of 5 allows 5, and a max of 20 allows 9.
            choosePicture(40200, new LaPhotoAlbumConfig(new LaMatisseConfig(fileEditAdapter.getMaxSize() < 9 ? fileEditAdapter.getMaxSize() : 9, MimeType.ofAll())));
        }
    }

    private void refreshAfterSave(Object bean) {
        refreshDictViews();
        refreshCheckDateViews();
        refreshCheckLogViews();
    }

    // 上传文件
    private void uploadNextVideo(List<LaVideoUploadPojo> tasks) {
        // The list is consumed from the front and mutated in place, so the caller's list empties
        // as files finish. An empty or null list means everything is done and reports success.
        if (tasks == null || tasks.isEmpty()) {
            onUploadSuccess();
            return;
        }

        LaVideoUploadPojo task = tasks.remove(0);
        // Null entries and entries whose local file is not valid are skipped without stopping the
        // batch.
        if (task == null || !LbFileUtil.isValidFile(task.getVideoLocalPath())) {
            uploadNextVideo(tasks);
            return;
        }

        // A file belonging to another plan aborts the whole batch. The remaining entries stay in
        // the list.
        if (!VhUtil.isSameTask(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", task)) {
            notifyUploadError("视频上传中断,文件与任务不匹配");
            return;
        }
        // This is reset before each file starts uploading.
        pendingTime = 0;
        QCloudUtil.upload(task, (bean) -> saveUploadedVideo(task, tasks, bean), (err) -> onUploadError(err), (progress) -> postUploadProgress(task, progress), 0);
    }
    private void onUploadError(String errMsg) {
        notifyUploadError(errMsg);
    }

    /**
     * Any check that returns true ends the call before the loading indicator appears. The order
     * matters, because later checks assume the device passed the earlier ones.
     */
    private void turnOnVideo(VideoDevicePojoBase device, boolean tips) {
        if (device == null) {
            return;
        }
        if (checkValidPlanId()) {
            return;
        }
        if (checkDeviceConnected(device)) {
            return;
        }
        if (checkIsRecording(device)) {
            return;
        }
        if (checkSyncingCurTask(device)) {
            return;
        }
        if (checkRemoteUploading(device)) {
            return;
        }

        showLoading();
        VideoOnConfig colorConfig = VideoDeviceUtil.initVideoOnConfig(device, pagePojo.getCheckPlanPojo(), pagePojo.getDevicePojo());
        ClientUtil.videoOn(device.getBlueClient(), colorConfig, tips, config -> handleRecordStarted(device, config), e -> onVideoRecordError(device, e));
    }

    private void turnOffVideo(VideoDevicePojoBase device, boolean tips) {
        if (device == null) return;
        // Turning off is refused while the device's recorded check log id conflicts. Unlike
        // turning on, the recording and upload state is not checked here.
        if (device.isRecordCheckLogIdConflict()) {
            return;
        }
        if (checkValidPlanId()) {
            return;
        }
        if (checkDeviceConnected(device)) {
            return;
        }

        showLoading();
        VideoOffConfig colorConfig = VideoDeviceUtil.initVideoOffConfig(device, pagePojo.getCheckPlanPojo());
        // Failures here go to onBlueConnectError, not onVideoRecordError.
        ClientUtil.videoOff(device.getBlueClient(), colorConfig, tips, info -> onRecordFinished(device, info), e -> onBlueConnectError(device, e));
    }

    private void playVideo(String videoPath) {
        if (!LbFileUtil.isValidFile(videoPath)) {
            showMessage("无效的视频文件");
            return;
        }
        lib.log.core.AppRoot.log(String.format("播放视频：%s", videoPath));
        // 调整 PlayerView 高度为 300dp
        int heightPx = (int) (300 * getBindActivity().getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        layoutParams.height = heightPx;
        playerView.setLayoutParams(layoutParams);

        // 设置视频URL
        Uri videoUri = Uri.parse(videoPath);
        // 准备媒体源
        videoPlayer.prepare(new ExtractorMediaSource.Factory(new FileDataSourceFactory()).createMediaSource(videoUri));
        videoPlayer.setPlayWhenReady(true);
    }

    @Override
    public CheckItemDialog getCheckItemDialog(){
        // The dialog is built once and reused. The isJc and isPageEdit values passed on the first
        // call stay in this instance.
        if(checkItemDialog != null){
            return checkItemDialog;
        }
        // The dialog is sized to 95% of the screen width and height.
        checkItemDialog = new CheckItemDialog(getBindActivity(), (int)( 0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity()))
                , (int)(0.95 * BL_AppUtil.getScreenHeightPx(getBindActivity())),pagePojo.isJc(), pagePojo.isPageEdit(), new CheckItemDialogCallBack() {
            private void refreshAfterSure(Object bean2) {
                refreshItemGroupViews();
            }

            @Override
            public void onSureBtnClick(int position, int selectStatus, AL_CheckItemPojo checkItemPojo
                    , AL_CheckLogDetailPojo detailPojo, AL_CheckLogDetailBackUpPojo backUpPojo) {
                // Nothing is saved unless the page is editable and both the item and its detail
                // are present. The backup is optional.
                if(checkItemPojo != null && detailPojo != null && pagePojo.isPageEdit()){
                    // The detail is saved before the detail list is refreshed from storage, so the
                    // refresh reflects this change.
                    AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(detailPojo);
                    if(backUpPojo != null) AL_CheckBackUpUtil.getInstance().saveCldbuPojo(backUpPojo);
                    CheckTaskUtil.refreshDetailListByCheckItem(pagePojo.getCheckPlanPojo().getCheckPlanId()
                            , checkItemPojo, pagePojo.getCheckDetailList(), pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());
                    refreshCheckLogViews();
                    resolveCheckReasonState((bean) -> refreshAfterSure(bean));

                    // 刷新检测项目
                    refreshCheckLayerList();
                    refreshNoCheckLayerList();

                    refreshDictViews();
                    //刷新检测结果
                    refreshCheckResult3();
                    refreshCngConfirmViews();
                    // 刷新菜单
                    refreshContent();

                    if(mPresenter != null){
                        ((CheckTaskDetailPresenterLfs)mPresenter).y(detailPojo);
                    }
                }
            }

            @Override
            public void updateDetailCheckBy(String checkOpinion, String checkBy) {
                if(mPresenter == null) return;
                ((CheckTaskDetailPresenterLfs)mPresenter).s(checkOpinion, checkBy);
            }

            @Override
            public void viewAttachmentPojo(List<LaFilePojo> curList, int pos) {
                // A request code is passed only when the page is editable, so attachments cannot
                // be changed in view-only mode.
                viewFile(curList, pos, pagePojo.isPageEdit() ? Integer.valueOf(40002) : null);

            }

            @Override
            public void addAttachmentByAlbum() {
                // Item attachments use request codes 40000 and 40001. Page photos use 40200 and
                // 40201.
                choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(15, MimeType.ofAll())));
            }

            @Override
            public void addAttachmentByCamera() {
                openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
            }
        });
        return checkItemDialog;
    }

    public void refreshContent(){
        buildMenu();
        refreshOperateBtns();
    }

}
