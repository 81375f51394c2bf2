package com.project.bmp_business.mvp.ui.activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ConditionListAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Detail page of a check task: condition inputs, witness files, supervision date and video upload
 * status, each saved to the local store as it changes.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    private TextView checkLeader;
    private ImageView checkLeaderChoose;
    private LinearLayout cddHandleTipLayout;
    private ConditionListAdapter chooseListAdapter;
    private LinearLayout cddHandleProgressLayout;
    private LinearLayout cngConfirmDateSection;
    private CheckDetailListAdapter checkDetailAdapter;
    private RadioGroup dateTypeRadioGroup;
    private TextView cngConfirmDateText;
    private AL_PageGroupAdapter pageGroupAdapter;
    private ImageView cngConfirmDateEditIcon;
    private RadioButton dateTypeRadioButton;
    private LinearLayout customerNotifyReceiveDateArea;
    private LinearLayout bottomLayout;
    private AL_ChooseListAdapter chooseListAdapter2;
    private ImageView repeatUploadIcon;
    private ImageView manualUploadIcon;
    private AL_ChooseCbListAdapter chooseCheckboxAdapter;
    private ImageView actionIcon;
    private LinearLayout dateLayout;
    private ImageView removeTaskIcon;
    private LinearLayout attachLayout;
    private TextView cddHandleTip;
    private LaFileEditAdapter fileEditAdapter;
    private TextView cddHandleProgressTip;
    private LinearLayout conditionLayout;
    private ProgressBar cddHandleProgress;
    private LinearLayout normalConditionLayout;
    private TextView checkDateText;
    private LinearLayout resultLayout;
    private LinearLayout temperatureLayout;
    private LinearLayout voltageLayout;
    private LinearLayout humidityEditLayout;
    private LinearLayout contentLayout;
    private LinearLayout humidityRow;
    private ImageView backIcon;
    private TextView temperatureLabel;
    private TextView temperatureUnit;
    private TextView voltageLabel;
    private TextView voltageUnit;
    private TextView humidityLabel;
    private TextView humidityUnitText;
    private EditText temperatureEdit;
    private EditText voltageEdit;
    private NestedScrollView scrollView;
    private EditText humidityEdit;
    private RecyclerView recyclerView;
    private ImageView addPhotoButton;
    private LinearLayout checkConditionLayout;
    private PopMenu popMenu;
    private LinearLayout conditionLayout3;
    private TextView titleText;
    private CheckBox siteCheckBox;
    private CheckBox siteSafeCheckBox;
    private ImageView menuIcon;
    private LinearLayout conditionLayout4;

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    private List<AL_ChooseListPojo> chooseItems = new ArrayList<>();

    /**
     * Manual upload state read by refreshVideoUploadUi; totalUploadSize is the sum for the batch,
     * uploadedBytes the finished files.
     */
    private boolean uploadInProgress = false;
    private long totalUploadSize = 0;
    private long uploadedBytes = 0;
    private long currentUploadBytes = 0;
    private Date lastUploadDate = null;
    private String currentTaskName = "";

    private void onFileItemChildClick(View view, int position, LaFilePojo filePojo) {
        clearEtFocus();
        if (filePojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            ((CheckTaskDetailPresenter) mPresenter).deleteWitnessFile(filePojo, deleted -> onWitnessFileDeleted(deleted));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // 1001 marks the "add file" item
            if (filePojo.getFileEditTag() == 1001) {
                // -1 means no limit. Otherwise the item count is compared with the limit, e.g.
                // limit 3 and 4 items shows the toast and no source menu.
                if (fileEditAdapter.getMaxSize() != -1 && fileEditAdapter.getMaxSize() < fileEditAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", Integer.valueOf(fileEditAdapter.getMaxSize())));
                    return;
                }
                AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList(new String[]{"拍照", "请相册选择"}), source -> onFileSourceChosen(source));
            } else {
                // The extra argument is passed only in edit mode; read-only pages pass null.
                viewFile(pagePojo.getWitnessDataUploadFiles(), position, pagePojo.isPageEdit() ? Integer.valueOf(40202) : null);
            }
        }
    }

    private void saveSupervisionCheckDate(AL_DevicePojo devicePojo, Date date) {
        // Read-only pages and a cancelled dialog (null date) change nothing.
        if (!pagePojo.isPageEdit()) {
            return;
        }
        if (date == null) {
            return;
        }
        devicePojo.refreshSupervisionCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        // The device is saved before the views refresh, so the refresh reads the new date.
        AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo);
        refreshSupervisionDate();
        refreshHeaderState();
        confirmDateChanges();
    }

    private void showMatchedListDialog(List data) {
        // Loading is hidden before the empty check, so a failed match still closes it.
        hideLoading();
        if (data == null || data.isEmpty()) {
            showMessage("识别失败,匹配到的清单为空");
            return;
        }

        CommDialogUtil.showFieldMatchDialog(getBindActivity(), data, list -> {
            applyOcrResult(list);
        });
    }

    private void unregisterVideoProgress() {
        // The key is the check plan id as a string, the same key used to query the sync manager.
        VideoSyncManager.getInstance().unRegisterProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    private void refreshVideoUploadUi() {

        String taskId = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
        String taskIdStr = taskId;
        boolean videoUploadPermitted = pagePojo.isVideoEdit();

        VideoDevicePojoBase activeVideoDeviceNew = pagePojo.getVideoDeviceChoose();
        boolean videoUploadRemoteMode = activeVideoDeviceNew != null && activeVideoDeviceNew.canUploadRemote();

        boolean isHandleWorkIng = VideoSyncManager.getInstance().isTaskWorkIng(taskIdStr);
        VideoSyncPojo handleHistoryRecord = VideoSyncManager.getInstance().takeHandleRecordPojo(taskIdStr);
        long isHandleWorkTime = handleHistoryRecord == null ? 0L : handleHistoryRecord.getAddTime();
        boolean videoManualUploadInProgress = uploadInProgress;


        long lastUploadSuccessTime = lastUploadDate == null ? 0L : lastUploadDate.getTime();
        AL_BasePojo lastUploadVideoPojo = pagePojo.getLastVideoRecordUploadPojo();
        // The server record's update time is used when it parses as a date, else its create time;
        // 0 means no record.
        long lastUploadVideoTask = lastUploadVideoPojo == null ? 0L : BL_DateUtil.dateStringToLong(BL_DateUtil.isValidDateString(lastUploadVideoPojo.getUpdateTime()) ? lastUploadVideoPojo.getUpdateTime() : lastUploadVideoPojo.getCreateTime());

        // Local devices get the repeat and manual upload icons; a device that can upload remotely
        // gets only the remote icon. All three stay hidden unless video editing is allowed.
        repeatUploadIcon.setVisibility(videoUploadPermitted && !videoUploadRemoteMode ? View.VISIBLE : View.GONE);
        repeatUploadIcon.setImageResource(videoUploadPermitted && isHandleWorkIng ? R.drawable.bl_vector_repeat_white : R.drawable.bl_vector_repeat_gray);
        repeatUploadIcon.setBackgroundResource(videoUploadPermitted && isHandleWorkIng ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        manualUploadIcon.setVisibility(videoUploadPermitted && !videoUploadRemoteMode ? View.VISIBLE : View.GONE);
        manualUploadIcon.setImageResource(videoUploadPermitted && videoManualUploadInProgress ? R.drawable.bl_vector_upload_white : R.drawable.bl_vector_upload_gray);
        manualUploadIcon.setBackgroundResource(videoUploadPermitted && videoManualUploadInProgress ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        actionIcon.setVisibility(videoUploadPermitted && videoUploadRemoteMode ? View.VISIBLE : View.GONE);
        actionIcon.setImageResource(videoUploadPermitted && activeVideoDeviceNew != null && activeVideoDeviceNew.isUploadingRemote() ? R.drawable.bl_vector_upload_remote_white : R.drawable.bl_vector_upload_remote_gray);
        actionIcon.setBackgroundResource(videoUploadPermitted && activeVideoDeviceNew != null && activeVideoDeviceNew.isUploadingRemote() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        cddHandleTipLayout.setVisibility(View.GONE);
        removeTaskIcon.setVisibility(View.GONE);
        cddHandleTip.setText("");
        cddHandleProgressLayout.setVisibility(View.GONE);
        cddHandleProgress.setProgress(0);
        cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");

        // Each pass first resets the tip, remove icon and progress bar to hidden, so every branch
        // below only has to turn on what it shows.
        if (videoManualUploadInProgress && isHandleWorkIng && lastUploadSuccessTime >= isHandleWorkTime || videoManualUploadInProgress && !isHandleWorkIng) {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(View.GONE);
            // Progress counts finished files plus the bytes of the file now uploading, e.g. 30 MB
            // done + 5 MB current of 70 MB gives 50%. totalUploadSize must be above zero while a
            // manual upload is shown, or the float division yields NaN or Infinity.
            cddHandleTip.setText(String.format("正在上传中(%s)...", Math.round((uploadedBytes + currentUploadBytes) * 100f / totalUploadSize) + "%"));
            cddHandleProgressLayout.setVisibility(View.VISIBLE);
            cddHandleProgress.setProgress(Math.round((uploadedBytes + currentUploadBytes) * 100f / totalUploadSize));
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        } else if (videoManualUploadInProgress && isHandleWorkIng && lastUploadSuccessTime < isHandleWorkTime || !videoManualUploadInProgress && isHandleWorkIng) {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(taskIdStr) ? View.VISIBLE : View.GONE);
            cddHandleTip.setText(handleHistoryRecord != null ? LbStrUtil.toValidStr(handleHistoryRecord.getHandleTipsWithTime()) : "正在处理中");
            cddHandleProgressLayout.setVisibility(View.VISIBLE);
            cddHandleProgress.setProgress(handleHistoryRecord != null ? Math.round(handleHistoryRecord.getHandleProgress()) : 0);
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        } else if ((isHandleWorkTime > 0 || lastUploadSuccessTime > 0 || lastUploadVideoTask > 0) && lastUploadSuccessTime >= Math.max(isHandleWorkTime, lastUploadVideoTask)) {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(View.GONE);
            cddHandleTip.setText(LbStrUtil.toValidStr(currentTaskName));
            cddHandleProgressLayout.setVisibility(View.GONE);
            cddHandleProgress.setProgress(0);
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        } else if ((isHandleWorkTime <= 0 && lastUploadSuccessTime <= 0 && lastUploadVideoTask <= 0 || isHandleWorkTime < Math.max(lastUploadSuccessTime, lastUploadVideoTask))) {
            // If nothing is recorded, or the server's last video record is older than the other
            // two, the tip stays hidden; otherwise it shows that record's time.
            if ((isHandleWorkTime <= 0 && lastUploadSuccessTime <= 0 && lastUploadVideoTask <= 0 || lastUploadVideoTask < Math.max(isHandleWorkTime, lastUploadSuccessTime))) {
                cddHandleTipLayout.setVisibility(View.GONE);
                removeTaskIcon.setVisibility(View.GONE);
                cddHandleTip.setText("");
                cddHandleProgressLayout.setVisibility(View.GONE);
                cddHandleProgress.setProgress(0);
                cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
            } else {
                cddHandleTipLayout.setVisibility(View.VISIBLE);
                removeTaskIcon.setVisibility(View.GONE);
                cddHandleTip.setText(String.format("%s 上传成功", BL_DateUtil.formatDateTime(lastUploadVideoTask, "yyyy-MM-dd HH:mm:ss")));
                cddHandleProgressLayout.setVisibility(View.GONE);
                cddHandleProgress.setProgress(0);
                cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
            }
        } else {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(View.GONE);
            cddHandleTip.setText(handleHistoryRecord != null ? LbStrUtil.toValidStr(handleHistoryRecord.getHandleTipsWithTime()) : "");
            cddHandleProgressLayout.setVisibility(View.GONE);
            cddHandleProgress.setProgress(0);
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        }

        // The sync error dialog is skipped during a manual upload. The record is marked as shown
        // before the dialog opens.
        if (!videoManualUploadInProgress && handleHistoryRecord != null && handleHistoryRecord.showSyncErrMsgDialog()) {
            handleHistoryRecord.setHandleResultTipsHasShow(true);
            LbDialogUtil.showStrDialog(getBindActivity(), LbStrUtil.toValidStr(handleHistoryRecord.getSyncErrMsg()));
        }
    }

    private void onShowRecordClick(Object o) {
        if (pagePojo.isPageEdit()) {
            lockCheck("查看原始记录", (Object o2) -> {
                onReturnAction(o2);
            });
        } else {
            if (mPresenter != null) {
                ((CheckTaskDetailPresenter) mPresenter).downloadOriginalFile();
            }
        }
        // The menu is dismissed in both branches.
        if (popMenu != null) {
            popMenu.dismiss();
        }
    }

    private void onReformRemarkClick(View view, AL_ChooseListPojo data) {
        clearEtFocus();
        if (data == null) {
            return;
        }
        // The new state is read before all items are cleared, because clearing also resets data.
        // Tapping the chosen item again leaves nothing chosen.
        boolean choose = !data.isChoose();
        StreamSupport.stream(pagePojo.getReformRemarkList()).forEach(item -> item.setChoose(false));
        data.setChoose(choose);
        String preChooseIds = LbStrUtil.mergeChooseCodeChoose(pagePojo.getReformRemarkList());
        // An empty choice is stored as "-1" rather than a blank string.
        if (!LbStrUtil.isNotBlank(preChooseIds)) {
            preChooseIds = "-1";
        }

        pagePojo.getCheckLog().refreshReformRemark(preChooseIds, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        updateAppendixOneViews();
        refreshHeaderState();
    }

    private void showUploadError(String msg) {
        reloadCheckTask(msg);
    }

    private void uploadNextVideo(List<LaVideoUploadPojo> remainingPojos) {
        if (remainingPojos == null || remainingPojos.isEmpty()) {
            onUploadSuccess();
            return;
        }

        // remove(0) shrinks the caller's list in place; each recursive call takes the next file
        // until the list is empty.
        LaVideoUploadPojo lastVideoUploadPojo = remainingPojos.remove(0);  // Remove the first element

        // Null entries and entries whose local file is not valid are skipped, not failed. A long
        // run of them deepens the recursion by one frame each.
        if (lastVideoUploadPojo == null || !LbFileUtil.isValidFile(lastVideoUploadPojo.getVideoLocalPath())) {
            uploadNextVideo(remainingPojos);
            return;
        }
        // A file bound to another check plan stops the whole batch and reloads the task, so the
        // files after it are not uploaded.
        if (!VhUtil.isSameTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), lastVideoUploadPojo)) {
            reloadCheckTask("视频上传中断,文件与任务不匹配");
        } else {
            // Reset so the progress of this file starts at zero on top of uploadedBytes.
            currentUploadBytes = 0;
            QCloudUtil.upload(lastVideoUploadPojo, o -> {
                saveVideoAndBind(lastVideoUploadPojo, remainingPojos, o);
            }, msg -> showUploadError(msg), progress -> postUploadProgress(lastVideoUploadPojo, progress), 0);
        }
    }

    private void refreshCheckConditionView() {
        conditionLayout.setVisibility(View.GONE);
        normalConditionLayout.setVisibility(View.GONE);
        checkConditionLayout.setVisibility(View.GONE);
        conditionLayout3.setVisibility(View.GONE);
        conditionLayout4.setVisibility(View.GONE);
        String showConditionStyle = TempUtil.getShowCheckConditionStyle(pagePojo.getTemplatePojo());
        // Style "2", "3" and "4" each add their own layout, "5" shows no condition layout, and any
        // other value, blank included, falls back to the normal layout.
        if (LbStrUtil.toValidStr(showConditionStyle).equals("2")) {
            conditionLayout.setVisibility(View.VISIBLE);
            checkConditionLayout.setVisibility(View.VISIBLE);
        } else if (LbStrUtil.toValidStr(showConditionStyle).equals("3")) {
            conditionLayout.setVisibility(View.VISIBLE);
            conditionLayout3.setVisibility(View.VISIBLE);
        } else if (LbStrUtil.toValidStr(showConditionStyle).equals("4")) {
            conditionLayout.setVisibility(View.VISIBLE);
            conditionLayout4.setVisibility(View.VISIBLE);
            // Style 4 sets the other-input text and replaces the change listener on every refresh.
            chooseListAdapter.setOtherInputText(pagePojo.getCheckLog().getCheckConditionDesc());
            chooseListAdapter.setTextChangeListener((text) -> {
                saveCheckConditionDesc(text);
            });
        } else if (!LbStrUtil.toValidStr(showConditionStyle).equals("5")) {
            conditionLayout.setVisibility(View.VISIBLE);
            normalConditionLayout.setVisibility(View.VISIBLE);
        }
        for (AL_ChooseListPojo item : pagePojo.getWmcResultList()) {
            if (item == null) {
                continue;
            }
            // Only a positive result code can mark an item; a null or non-positive result leaves
            // every item unchosen.
            item.setChoose(pagePojo.getCheckLog().getCheckConditionResult() != null && pagePojo.getCheckLog().getCheckConditionResult() > 0 && LbStrUtil.toValidStr(item.getCode()).equals("" + pagePojo.getCheckLog().getCheckConditionResult()));
        }
        chooseListAdapter2.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        resultLayout.setVisibility(View.VISIBLE);
        temperatureEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getTemperature()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getTemperature()), temperatureLabel, temperatureLayout, temperatureEdit, temperatureUnit);
        voltageEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getCheckLog().getVoltage()));
        // The blank check uses the same two-decimal string that is displayed, so label state
        // matches the shown text.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(BL_FormatUtil.getPointTwoString(pagePojo.getCheckLog().getVoltage())), voltageLabel, voltageLayout, voltageEdit, voltageUnit);
        humidityRow.setVisibility(TempUtil.isShowHumidity(pagePojo.getTemplatePojo()) ? View.VISIBLE : View.GONE);
        humidityEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getHumidity()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getHumidity()), humidityLabel, humidityEditLayout, humidityEdit, humidityUnitText);
        for (AL_ChooseListPojo item : chooseItems == null ? new ArrayList<AL_ChooseListPojo>() : chooseItems) {
            if (item == null) {
                continue;
            }
            // ngIds is a comma-separated list of codes; an item is chosen when its code is one of
            // them.
            item.setChoose(LbStrUtil.isInMergeStr(LbStrUtil.toValidStr(pagePojo.getCheckLog().getNgIds()), ",", LbStrUtil.toValidStr(item.getCode())));
        }
        chooseCheckboxAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        chooseListAdapter.setEditable(pagePojo.isPageEdit()).notifyDataSetChanged();
        siteCheckBox.setEnabled(pagePojo.isPageEdit());
        // Only the value "1" checks the box; null or any other value leaves it unchecked.
        siteCheckBox.setChecked(LbStrUtil.toValidStr(pagePojo.getCheckLog().getSiteCheckCondition()).equals("1"));
        siteSafeCheckBox.setEnabled(pagePojo.isPageEdit());
        siteSafeCheckBox.setChecked(LbStrUtil.toValidStr(pagePojo.getCheckLog().getSiteSafeCondition()).equals("1"));
    }

    private void onSubmitClick(View view) {
        clearEtFocus();

        // Without a network the lock check and save are never started.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }

        checkLockThenRun("提交校核", (Object o) -> {
            onSaveAction(o);
        });
    }

    private void verifyAndRun(String actionName, LbConsumer actionCallback, Object result) {
        // The video check runs first; the action goes through acceptWithNote only when that check
        // calls back.
        checkVideoBeforeSubmit((Object o2) -> {
            acceptWithNote(actionName, actionCallback, o2);
        });
    }

    private void onBalanceFactorChanged(Editable s) {
        // Saves on every text change; nothing is saved until the page data and balance factor
        // exist.
        if (pagePojo == null || pagePojo.getCheckBalanceFactor() == null) {
            return;
        }
        pagePojo.getCheckBalanceFactor().refreshBalanceFactorValue(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
        refreshHeaderState();
    }

    private void clearLocalVideo(final Object obj) {
        String taskId = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
        // Local video files of this check plan are deleted before the task reloads with the
        // message.
        VhUtil.clearTaskVideoFile(taskId);
        reloadCheckTask("本地视频已全部上传完毕,用户清除本地视频");
    }

    private void chooseSupervisionDate(AL_DevicePojo devicePojo, String type) {
        if (LbStrUtil.isBlank(type)) {
            return;
        }
        devicePojo.refreshSupervisionCheckType(type, true);
        // The type is set on the device before the dialog, but it is saved only when a date is
        // picked, since a null date saves nothing.
        Date dateStart = LbDateUtil.isValid(devicePojo.getSupervisionCheckDate()) ? LbDateUtil.parseDate(devicePojo.getSupervisionCheckDate()) : null;
        // The dialog starts at the stored date only when it parses as valid.
        AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_title), AL_AppUtil.getDateShowFormat(devicePojo.getSupervisionCheckType()), null, dateStart, null, false, (date) -> {
            saveSupervisionCheckDate(devicePojo, date);
        });

    }

    private void onRecognizeError(final Throwable throwable) {
        hideLoading();
        // Falls back to a fixed message when the throwable or its message is missing or blank.
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "识别异常");
    }

    private void videoOff(VideoDevicePojoBase videoDeviceBind, boolean isCheck) {
        if (videoDeviceBind == null) {
            return;
        }
        if (videoDeviceBind.isRecordCheckLogIdConflict()) {
            return;
        }
        // Both checks stop the call when they return true; loading is shown only after every guard
        // passes.
        if (isCheckPlanIdInvalid()) return;
        if (checkVideoConnected(videoDeviceBind)) return;

        showLoading();

        VideoOffConfig videoOffConfig = VideoDeviceUtil.initVideoOffConfig(videoDeviceBind, pagePojo.getCheckPlanPojo());

        // isCheck is passed through unchanged; the result and the error both come back through the
        // callbacks below.
        ClientUtil.videoOff(videoDeviceBind.getBlueClient(),
                videoOffConfig,
                isCheck,
                videoOffInfo -> {
                    onRecordStopped(videoDeviceBind, videoOffInfo);
                }, exception -> {
                    onVideoRecordError(videoDeviceBind, exception);
                });
    }

}
