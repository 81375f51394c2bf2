package com.project.bmp_liftSite.mvp.ui.activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.DictDataAdapter;
import com.project.bmp_z_comm.adapter.ReportAnnotationListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs>
        implements CheckReportView, View.OnLongClickListener {
    private ImageView nextExamineEditIcon;
    private EditText windSpeedEdit;
    private TextView titleText;
    private RecyclerView pageRecycler;
    private RecyclerView checkItemRecycler;
    private TextView countText;
    private LinearLayout operateBtnLayout;
    private RecyclerView annotationRecycler;
    private TextView workStepText;
    private LinearLayout functionTipLayout;
    private LinearLayout contentLayout;
    private TextView tipsText;
    private LinearLayout signAnnotationLayout;
    private LinearLayout baseInfoLayout;
    private TextView allTabText;
    private SimpleExoPlayer videoPlayer;
    private LinearLayout annotationTitleTipsLayout;
    private LinearLayout checkLayerLayout;
    private ImageView appendaIcon;
    private LinearLayout attachmentLayout;
    private TextView myTabText;
    private ImageView annexIcon;
    private RecyclerView dictDataRecycler;
    private TextView nextExamineDateTitle;
    private ImageView annexCountIcon;
    private ImageView exceptionDeviceIcon;
    private TextView nextExamineDateText;
    private ImageView appendaExtendIcon;
    private ImageView annexExtendIcon;
    private RecyclerView checkDetailRecycler;
    private ImageView annexCountExtendIcon;
    private ImageView exceptionDeviceExtendIcon;
    private LinearLayout currentBoxNumCheckLayout;
    private ImageView cameraPreIcon;
    private ImageView cameraNextIcon;
    private LinearLayout annotationFoldLayout;
    private LinearLayout annotationFoldOpenLayout;
    private ImageView uploadPreIcon;
    private RecyclerView testCaseRecycler;
    private LinearLayout appendaLabelLayout;
    private ImageView uploadNextIcon;
    private RecyclerView changeResultRecycler;
    private RadioGroup nextInspectGroup;
    private ImageView syncPreIcon;
    private LinearLayout uploadProgressLayout;
    private RadioGroup isRectifyRadio;
    private ImageView groupTwoIcon;
    private RecyclerView changeConfirmRecycler;
    private RadioButton nextInspectNo;
    private ImageView actionButtonIcon1;
    private LinearLayout syncBtnTitleLayout;
    private RadioButton nextInspectYes;
    private TextView devicePropertyRightNo;
    private LinearLayout currentBoxNumLayout;
    private RadioButton rectifyNo;
    private TextView ignoreText;
    private EditText appendaEdit;
    private RadioButton rectifyYes;
    private TextView deviceInfoTitle;
    private LinearLayout currentCheckDateCheckLayout;
    private LinearLayout checkResultCheckLayout;
    private TextView deviceInfoTitleTips;
    private TextView signTitle;
    private RecyclerView pageGroupRecycler;
    private TextView signDeleteText;
    private RecyclerView checkLogItemRecycler;
    private LinearLayout annexContentLayout;
    private TextView appendaText;
    private LinearLayout appendaSwitchLayout;
    private EditText remarksEdit;
    private TextView infoText;
    private LinearLayout annexSwitchLayout;
    private RecyclerView checkLayerRecycler;
    private ProgressBar uploadProgressBar;
    private LinearLayout annexCountLayout;
    private PopMenu loadingDialog;
    private PlayerView playerView;
    private LinearLayout exceptionDeviceLayout;
    private CheckItemDialog checkItemDialog;
    private LinearLayout appendaContentLayout;
    private LinearLayout annexDetailLayout;
    private TextView currentBoxNumCheckText;
    private CheckLayerSelectDialog checkLayerDialog;
    private LinearLayout annexCountContentLayout;
    private LinearLayout exceptionDeviceContentLayout;
    private TextView currentCheckDateText;
    private CheckLayerSelectDialog checkLayerNoDialog;
    private LinearLayout videoPlayLayout;
    private TextView currentBoxNumTitle;
    private RecyclerView checkLayerNoRecycler;
    private VideoRecordDialog videoRecordDialog;
    private LinearLayout signSubContentLayout;
    private TextView checkResultCheckTitle;
    private RecyclerView reportAnnexRecycler;
    private VideoUploadDialog videoUploadDialog;
    private LinearLayout videoNextLayout;
    private TextView appendaSwitchTitle;
    private LinearLayout cameraLayout;
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;
    private ImageView actionButtonIcon2;
    private TextView annexSwitchTitle;
    private RecyclerView conditionEnvRecycler;
    private ImageView actionButtonIcon3;
    private TextView annexCountTitle;
    private LinearLayout uploadLayout;
    private ImageView actionButtonIcon4;
    private TextView exceptionDeviceTitle;
    private LinearLayout syncBtnLayout;
    private ImageView checkLayerFoldIcon;
    private TextView appendaSwitchContent;
    private LinearLayout syncLayout;
    private ReportAnnotationListAdapter annotationListAdapter;
    private ImageView checkLayerNoFoldIcon;
    private TextView annexSwitchContent;
    private LinearLayout checkItemTitleLayout;
    private VideoDeviceAdapter videoDeviceAdapter;
    private TextView videoPreText;
    private TextView annexCountContent;
    private RecyclerView conditionToolRecycler;
    private CheckDetailListAdapter checkDetailAdapter;
    private TextView videoNextText;
    private TextView exceptionDeviceContent;
    private RecyclerView operateBtnRecycler;
    private AL_PageGroupAdapter pageGroupAdapter;
    private SmartRefreshLayout refreshLayout;
    private TextView ignoreCheckDateText;
    private TextView checkDateText;
    private AL_PageGroupAdapter secondPageGroupAdapter;
    private NestedScrollView scrollView;
    private TextView goToExamineDateText;
    private TextView checkLayerTitle;
    private CheckLayerListAdapter checkLayerAdapter;
    private LinearLayout nextInspectLayout;
    private BL_ProgressView uploadProgressView;
    private ImageView nextExamineListIcon;
    private CheckLayerListAdapter checkLayerAdapter2;
    private LinearLayout changeResultLayout;
    private LinearLayout changeResultTitleLayout;
    private ImageView annotationFoldIcon;
    private AL_PageItemAdapter<AL_CheckLogPojo> checkLogItemAdapter;
    private LinearLayout changeSureDateLayout;
    private LinearLayout radioLayout;
    private LinearLayout checkDateLayout;
    private DictDataAdapter dictDataAdapter;
    private LinearLayout nextExamineDateLayout;
    private LinearLayout checkLogHeaderLayout;
    private LinearLayout baseInfoOneLayout;
    private AL_TableInputAdapter<AL_CheckFlexTablePojo> flexTableAdapter;
    private TextView checkLayerNoTitle;
    private LinearLayout baseInfoTwoLayout;
    private LinearLayout checkLayerClickLayout;
    private LaFileEditAdapter fileEditAdapter;
    private TextView checkItemMarkText;
    private LinearLayout conditionWeatherLayout;
    private LinearLayout checkLayerArea;
    private AL_ChooseListAdapter chooseListAdapter;
    private TextView checkLayerNoCount;
    private LinearLayout conditionWindSpeedLayout;
    private LinearLayout checkLayerNoClickLayout;
    private AL_ChooseListAdapter cngResultAdapter;
    private ImageView currentBoxNumEditIcon;
    private TextView conditionWeatherUnit;
    private LinearLayout checkLayerNoArea;
    private AL_ChooseListAdapter envConfirmAdapter;
    private LinearLayout checkLayerNoAttentionLayout;
    private TextView conditionWeatherTitle;
    private LinearLayout bottomLayout;
    private AL_ChooseListAdapter toolConfirmAdapter;
    private LinearLayout deviceInfoLayout;
    private TextView conditionWindSpeedTitle;
    private TextView checkLogDateRangeText;
    private AL_AppBtnAdapter appBtnAdapter;
    private TextView checkLayerNoDone;
    private TextView conditionWindSpeedUnit;
    private TextView rectifyEndDateTitle;
    private TextView checkLayerNoReady;
    private EditText weatherEdit;
    private TextView rectifyEndDateText;
    private boolean annotationExpanded = false;
    private boolean checkConditionShown = true;
    private boolean canEdit = true;
    private boolean isUploading = false;
    private long totalUploadSize = 0L;
    private long uploadedSize = 0L;
    private long currentUploadedSize = 0L;
    private Date checkDate = null;
    private String checkDateText2 = "";

    /**
     * Runs the consumer only when no recording or sync is active for this task and no temporary
     * video is waiting. Recording is checked first, so it takes priority over the sync message.
     */
    private void ensureVideoReadyThen(LbConsumer consumer) {
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        boolean isTempExist = pagePojo.isTempVideo();
        boolean isWaitSync = CheckTaskHelpUtil.isVideoRecordNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        boolean isWaitUpload = CheckTaskHelpUtil.isVideoLocalNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        // The sync check comes before the upload check, so when both are pending only the sync
        // dialog is shown. Only "继续" runs the consumer.
        if (isTempExist && isWaitSync) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前任务已录制视频,但未上传;\n请确认是否继续?", "去同步视频", item -> clickUploadButton(item),
                    "继续", item -> {
                        if(consumer != null) consumer.onAccept(null);
                    }, "取消", item -> Functions.emptyConsumer());
            return;
        }
        // This dialog never runs the consumer, so the caller's action is dropped until the upload
        // is dealt with.
        if (isTempExist && isWaitUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前视频文件未上传,是否开始上传?", item -> clickConfirmButton(item));
            return;
        }
        // The consumer always receives null. A null consumer is allowed and just ends the check.
        if(consumer != null) consumer.onAccept(null);
    }

    private void onFileEditItemClick(View childView, int curPosition, LaFilePojo filePojo) {
        // A click on a slot with no file does nothing.
        if (filePojo == null) {
            return;
        }
        if(childView.getId() == R.id.al_ife_file_delete) {
            ((CheckTaskDetailPresenterLfs) mPresenter).removeAttachment(filePojo, item -> removeWitnessFile(item));
        } else if(childView.getId() == R.id.al_ife_file_cutdown) {
            // Items tagged 1001 open the photo source menu. Every other item is opened for
            // viewing.
            if(filePojo.getFileEditTag() == 1001) {
                // A max size of -1 disables the limit. Otherwise this blocks only when the item
                // count is above the max; for example, a max of 3 with 4 items shows the toast.
                if(fileEditAdapter.getMaxSize() != -1 && fileEditAdapter.getMaxSize() < fileEditAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(String.format("最多允许上传%s个附件", fileEditAdapter.getMaxSize()));
                    return;
                }
                AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), item -> openPhotoPicker(item));
            } else {
                // The 40202 argument is passed only when the page is editable, and null otherwise.
                viewFile(pagePojo.getWitnessDataUploadFiles(), curPosition,  pagePojo.isPageEdit() ? 40202 : null);
            }
        }
    }

    /**
     * Only an active sync blocks playback; a recording in progress does not.
     */
    private void playLocalVideo() {
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        List<String> tempFilePathList = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        if (tempFilePathList == null || tempFilePathList.isEmpty()) {
            LbDialogUtil.showStrDialog(getBindActivity(), "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
            return;
        }
        // A single file plays straight away. With several files, a picker lists them by path with
        // labels; for example, three files show "视频1" to "视频3".
        if(tempFilePathList.size() == 1) {
            playVideo(tempFilePathList.get(0));
            return;
        }

        List<LbCodeStr> codes = new ArrayList<>();
        for (int i = 0; i < tempFilePathList.size(); i++) {
            codes.add(new LbCodeStr(tempFilePathList.get(i), String.format("视频%s", i + 1)));
        }
        AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", codes, item -> openCodeFile(item));
    }

    /**
     * Edits that arrive with no page data or check log are dropped.
     */
    private void onWindSpeedChanged(Editable editable) {
        if(pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        // Every text change is written to the local check log at once, not just on leaving the
        // field.
        pagePojo.getCheckLog().refreshWindSpeed(LbStrUtil.toValidStr(editable.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // Whether the wind speed row is shown depends on the edit mode and whether a stored value
        // is present.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWindSpeed()),
                conditionWindSpeedTitle, conditionWindSpeedLayout, windSpeedEdit, conditionWindSpeedUnit);

        //输入完成后,保存并刷新
        refreshSaveState();
    }

    private void onAppendaChanged(Editable editable) {
        if(pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        // Like wind speed, the appended text is stored on every change.
        pagePojo.getCheckLog().refreshAppenda(LbStrUtil.toValidStr(editable.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        refreshSaveState();
    }

    private void saveCheckDate(Date checkDate, LbConsumer consumer, Object item) {
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(checkDate, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        // The plan copies the date back from the check log rather than from the Date argument. The
        // log is saved first, so both records hold the same "yyyy-MM-dd HH:mm:ss" string.
        pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());

        // The consumer is called only after both records have been saved.
        if(consumer != null) consumer.onAccept(null);
    }

    private void onSyncClick(View clickView) {
        // Edit focus is cleared before the network check, so it happens even when the sync is
        // refused.
        clearEtFocus();
        // The recheck needs the network, so without it only a message is shown.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // With no presenter, the click does nothing after the network check.
        if(mPresenter != null) {
            ((CheckTaskDetailPresenterLfs)mPresenter).recheckPlan();
        }
    }

    /**
     * Chains three steps: device check, then pre-submit check, then the consumer receives taskId.
     */
    private void selectThenAccept(String taskId, LbConsumer consumer, Object item) {
        checkDeviceAndTips(item0 -> chooseThenAccept(taskId, consumer, item0));
    }

    private void chooseThenAccept(String taskId, LbConsumer consumer, Object item) {
        // The consumer gets the task id, not the item from the check.
        checkBeforeSubmit(taskId, item2 -> {
            if(consumer != null) consumer.onAccept(taskId);
        });
    }

    private void onSubmitClick(Object item) {
        if(mPresenter != null) {
            ((CheckTaskDetailPresenterLfs)mPresenter).rollbackTask();
        }
    }

    private void removeVideoDevice(int pos, VideoDevicePojoBase videoDevicePojo, Object item) {
        // This removes by position, so pos must still index this device in the list.
        pagePojo.getVideoDeviceList().remove(pos);
        // The Wi-Fi manager is cleared only when it holds this device's MAC address.
        if(WifiClientManager.getInstance().getBlueMacAddress().equals(videoDevicePojo.getMacAddress())) {
            WifiClientManager.getInstance().clear();
        }
        ClientUtil.connectClose(videoDevicePojo.getBlueClient(), null, null);
        // The pit client is released by MAC address, so a blank address skips this step. The
        // Bluetooth client is closed either way.
        if(LbStrUtil.isNotBlank(videoDevicePojo.getMacAddress())) {
            BlueClientManager.getInstance().releasePitClientByMacAddress(videoDevicePojo.getMacAddress());
        }
        // Refreshes the empty view after the list has shrunk.
        showEmptyView();
    }

    private void submitCheckDate(Date date, LbConsumer consumer, Object item){
        // Saving the date goes through the presenter; with no presenter, nothing happens and the
        // consumer is never called.
        if (mPresenter != null) {
            ((CheckTaskDetailPresenterLfs) mPresenter).saveCheckDate(date, consumer);
        }
    }

    // Returns true (stop) when the device is missing or has no client yet; in the latter case offers to open the connect page.
    private boolean checkDeviceConnected(VideoDevicePojoBase videoDevicePojo) {
        // A missing device also stops the caller, but without a dialog.
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.getBlueClient() != null) {
            return false;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?",
                item -> openDeviceConnectPage(videoDevicePojo, item));
        return true;
    }

    /**
     * The guards run in a fixed order: plan id, connection, recording, syncing, then remote
     * uploading. Each one returns true to stop. The loading view is shown only after every guard
     * passes.
     */
    private void uploadVideoToDevice(VideoDevicePojoBase videoDevicePojo) {
        if(videoDevicePojo == null) {
            return;
        }
        if(checkValidPlanId()) {
            return;
        }
        if(checkDeviceConnected(videoDevicePojo)) {
            return;
        }
        if(checkIsRecording(videoDevicePojo)) {
            return;
        }
        if(checkSyncingBusy(videoDevicePojo)) {
            return;
        }
        if(checkRemoteUploading(videoDevicePojo)) {
            return;
        }
        showLoading();
        // Success hands off to onUploadStarted. A failure is reported against this same device.
        ClientUtil.videoUploadByTask(videoDevicePojo.getBlueClient(), pagePojo.getCheckPlanPojo().getCheckPlanId()+"",
                blueDataConfig -> onUploadStarted(blueDataConfig),
                blueException -> onDeviceConnectFailed(videoDevicePojo, blueException));
    }


    private void postUploadProgress(LaVideoUploadPojo videoInfo, Float percent) {
        // The update runs on the Android main thread, so progress can be posted from any thread
        // before it touches the views.
        AndroidSchedulers.mainThread().scheduleDirect(() -> updateUploadProgress(videoInfo, percent));
    }


    private void updateUploadProgress(LaVideoUploadPojo videoInfo, Float percent) {
        // The percent is a Float that gets unboxed here, so it must not be null. The product is
        // cut toward zero by the long cast; for example, a total size of 200000 with a percent of
        // 0.25 gives 50000.
        currentUploadedSize = (long) (videoInfo.getVideoTotalSize() * percent);
        refreshVideoUploadState();
    }


    /**
     * Both recording and syncing block an upload, which matches ensureVideoReadyThen.
     */
    private void uploadLocalVideos() {
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        List<String> tempFilePathList = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        if (tempFilePathList == null || tempFilePathList.isEmpty()) {
            LbDialogUtil.showStrDialog(getBindActivity(), "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");
            return;
        }
        // The uploading state is set and drawn before the permission check, so the UI shows
        // progress while the presenter decides.
        setUploadingState(true, "");
        refreshVideoUploadState();
        if(mPresenter != null) {
            ((CheckTaskDetailPresenterLfs)mPresenter).checkVideoUploadPermission(tempFilePathList, strings -> handleVideoListResult(strings), item -> onVideoListInitFailed(item));
        }
    }

}
