package com.project.bmp_z_comm.mvp.ui.activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.view.ReformTaskDetailView;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import java.util.Date;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * 备忘录 详情
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformTaskDetailView, View.OnLongClickListener {

    private LinearLayout nextExamineDateArea;
    private LinearLayout nextExamineDateLayout;
    private LinearLayout attachLayout;
    private LinearLayout rectifyEndDateLayout;
    private AL_ChooseCbListAdapter chooseCbListAdapter;
    private TextView examineText;
    private TextView nextCheckText;
    private TextView rectifyEndDateText;
    private LinearLayout reformRemarkLayout;
    private LinearLayout appendixOneLayout;
    private EditText reformAppendaEdit;
    private LinearLayout contentLayout;
    private ImageView moreIcon;
    private ImageView nextExamineDateClear;
    private ImageView nextExamineDateChoose;
    private ImageView infoIcon;
    private ImageView auxIcon;
    private LinearLayout resultLayout;
    private ImageView rectifyDateEditIcon;
    private LinearLayout pageEmptyArea;
    private LinearLayout deviceLayout;
    private LinearLayout nextDateTypeLayout;
    private RadioGroup speedLimiterGroup;
    private RadioGroup pageEmptyGroup;
    private TextView titleText;
    private RadioGroup qsJhsyGroup;
    private RadioGroup nextDateTypeGroup;
    private RadioButton passRadioButton;
    private TextView statusText;
    private RadioButton failRadioButton;
    private RadioButton extraRadioButton;
    private RadioButton extra2RadioButton;
    private RadioButton qsJhsyNoButton;
    private RadioButton qsJhsyYesButton;
    private RadioButton extra3RadioButton;
    @Inject
    ReformTaskDetailPagePojo pagePojo;
    private RadioButton checkAllRadio;
    // 已上传视频的累计大小
    private long uploadedVideoSize = 0L;
    /**
     * Bytes sent for the file now being uploaded; reset to 0 before each upload starts.
     */
    private long currentVideoUploadedSize = 0L;

    private void startVideoSync(VideoDevicePojoBase base, Object data) {
        String checkPlanId = LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        String hatShowName = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getHatShowName());
        // Both ids are passed as strings, with nulls turned into valid strings by toValidStr.
        VideoSyncManager.getInstance().startVideoSync(base.getMacAddress(), checkPlanId, hatShowName,
                result -> onVideoSyncSuccess(result), e -> onVideoSyncError(e));
    }

    private void updateNextExamineDateView() {
        // The whole area is hidden when the template does not use the next examine date. The date
        // layout state below is set only when it is shown.
        if (!TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo())) {
            nextExamineDateArea.setVisibility(View.GONE);
            return;
        }
        nextExamineDateArea.setVisibility(View.VISIBLE);
        nextExamineDateLayout.setVisibility(View.VISIBLE);
        nextCheckText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));
        LbUiUtil.changeDateLayoutShow(examineText, nextExamineDateLayout, nextCheckText, nextExamineDateClear, nextExamineDateChoose, pagePojo.isPageEdit(),
                BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()), false);
    }

    private void onSubmitClick(View v) {
        clearEtFocus();
        // The network and device variety checks come before either branch, so even the download
        // path needs both.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo()) && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        // In edit mode submit runs presenter operation 4. Otherwise the task is already done and
        // the file is downloaded instead.
        if (pagePojo.isPageEdit()) {
            invokePresenterOperation(4, false, null, null);
        } else {
            if (mPresenter != null) {
                mPresenter.downloadGzsFile();
            }
        }
    }

    private void gotoNotificationSetting(Object data) {
        LbNotificationUtil.gotoSetting(getBindActivity());
    }

    private void onReformRemarkItemClick(View v, AL_ChooseListPojo pojo) {
        clearEtFocus();
        if (pojo == null) {
            return;
        }
        // 单选：先全部取消，再切换当前项
        boolean choose = !pojo.isChoose();
        StreamSupport.stream(pagePojo.getReformRemarkList()).forEach(item -> item.setChoose(false));
        pojo.setChoose(choose);
        String chooseCode = LbStrUtil.mergeChooseCodeChoose(pagePojo.getReformRemarkList());
        // When nothing is chosen the merged code is blank, and "-1" is stored in its place.
        pagePojo.getCheckLog().refreshReformRemark(!LbStrUtil.isNotBlank(chooseCode) ? "-1" : chooseCode, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshReformRemarkView();
        refreshSaveState();
    }

    private void onSupervisionCheckDateChosen(AL_DevicePojo pojo, Date date) {
        // A chosen date is ignored when the page is read-only or the dialog returns null.
        if (pagePojo.isPageEdit() && date != null) {
            pojo.refreshSupervisionCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
            AL_DeviceUtil.getInstance().saveDevicePojo(pojo);
            refreshDeviceInfoView();
            refreshSaveState();
            syncDeviceChange();
        }
    }

    private void invokePresenterOperation(int operation, boolean force, Map<String, String> params, AL_AppBtnPojo btnPojo) {
        if (mPresenter != null) {
            mPresenter.submitCheckLog(operation, force, params, btnPojo);
        }
    }

    private void refreshNextDateTypeView() {
        extra3RadioButton.setEnabled(pagePojo.isPageEdit());
        checkAllRadio.setEnabled(pagePojo.isPageEdit());
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null || !mPresenter.isNeedNextDate()) {
            nextDateTypeLayout.setVisibility(View.GONE);
            return;
        }
        nextDateTypeLayout.setVisibility(View.VISIBLE);
        // "1" and "2" select the two next date type buttons. Any other value, including null,
        // leaves the group unchecked.
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("1")) {
            nextDateTypeGroup.check(R.id.bmp_comm_arftd_next_inspect_type_01);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("2")) {
            nextDateTypeGroup.check(R.id.bmp_comm_arftd_next_inspect_type_02);
        } else {
            nextDateTypeGroup.clearCheck();
        }
    }

    private void onVideoUploadSaved(LaVideoUploadPojo pojo, List list, Object data) {
        // The total grows only after the upload record has been saved on the server side. A file
        // whose save fails is not counted.
        uploadedVideoSize += pojo.getVideoTotalSize();
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(pojo, Boolean.TRUE);
        // The next file starts only after this file's record is stored locally, so uploads run
        // strictly one at a time.
        uploadNextVideo(list);
    }

    private void generateReport() {
        confirmOperation("生成报告", data -> doGenerateReport(data));
    }

    private void refreshPageEmptyView() {
        extraRadioButton.setEnabled(pagePojo.isPageEdit());
        extra2RadioButton.setEnabled(pagePojo.isPageEdit());
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null || !mPresenter.isTemplatePaged()) {
            pageEmptyArea.setVisibility(View.GONE);
            return;
        }
        pageEmptyArea.setVisibility(View.VISIBLE);
        // "0" maps to the no button and "1" to the yes button. Anything else clears the group.
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("0")) {
            pageEmptyGroup.check(R.id.bmp_comm_arftd_page_empty_no);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("1")) {
            pageEmptyGroup.check(R.id.bmp_comm_arftd_page_empty_yes);
        } else {
            pageEmptyGroup.clearCheck();
        }
    }

    private void onTaskBackUpClick(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo()) && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        // Operation 5 runs only when the backup is not yet valid and the page is editable. Any
        // other state downloads the memo file.
        if (!pagePojo.isTaskBackUpValid() && pagePojo.isPageEdit()) {
            boolean isBwlUniqueNum = mPresenter != null && mPresenter.isBwlUniqueNumEnabled();
            boolean hasBwlUniqueNum = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getBwlUniqueNumBand());
            // The unique number is required only when the presenter enables the feature.
            if (isBwlUniqueNum && !hasBwlUniqueNum) {
                showMessage("请先指定备忘录唯一性编号");
                return;
            }
            invokePresenterOperation(5, false, null, null);
        } else {
            if (mPresenter != null) {
                mPresenter.downloadBwlFile();
            }
        }
    }

    private void onConnectDeviceConfirm(VideoDevicePojoBase base, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }

    private AL_SpecialItemPojo createSpecialItemPojo(String key) {
        return AL_SpecialItemUtil.initSpecialItemPojoByCheckLogPojo(key, pagePojo.getCheckLog());
    }

    private void onSupervisionCheckTypeChosen(AL_DevicePojo pojo, String checkType) {
        if (LbStrUtil.isBlank(checkType)) {
            return;
        }
        // The type is set on the device before the date dialog opens, so it stays set even if no
        // date is then chosen. saveDevicePojo runs only after a date is picked.
        pojo.refreshSupervisionCheckType(checkType, true);
        // The dialog is preselected with the stored date only when that date parses as valid;
        // otherwise it opens without one.
        Date date = LbDateUtil.isValid(pojo.getSupervisionCheckDate())
                ? LbDateUtil.parseDate(pojo.getSupervisionCheckDate()) : null;
        AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_title),
                AL_AppUtil.getDateShowFormat(pojo.getSupervisionCheckType()), null, date, null, false,
                chosenDate -> onSupervisionCheckDateChosen(pojo, chosenDate));
    }

    /**
     * Each guard returns silently, and the order decides which condition wins. The checks run in
     * this order: device present, no other video task, device available, not recording, has video,
     * same task, no sync running, no upload running.
     */
    private void trySyncVideo(VideoDevicePojoBase base, boolean force) {
        if (base == null) {
            return;
        }
        if (isVideoTaskRunning()) {
            return;
        }
        if (isDeviceUnavailable(base)) {
            return;
        }
        if (isDeviceRecording(base)) {
            return;
        }
        if (isDeviceVideoEmpty(base)) {
            return;
        }
        if (isDeviceTaskMismatch(base)) {
            return;
        }
        if (isVideoSyncRunning()) {
            return;
        }
        if (isVideoUploadRunning()) {
            return;
        }
        // When confirmation is required, the flow continues through onVideoSyncContinue instead of
        // the prompt below.
        if (isVideoSyncNeedConfirm(base, force, data -> onVideoSyncContinue(base, data))) {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "是否同步处理对应视频(处理操作放在后台运行,可在通知栏查看进度)?",
                data -> startVideoSync(base, data));
    }

    private void refreshJy2023View() {
        qsJhsyNoButton.setEnabled(pagePojo.isPageEdit());
        qsJhsyYesButton.setEnabled(pagePojo.isPageEdit());
        if (!LaCheckUtil.isJy2023(pagePojo.getCheckPlanPojo().getCheckType())) {
            deviceLayout.setVisibility(View.GONE);
            return;
        }
        deviceLayout.setVisibility(View.VISIBLE);
        // Here "2" means no and "1" means yes. A missing backup record or any other value clears
        // the group.
        if (pagePojo.getCheckBackUp() != null && LbStrUtil.toValidStr(pagePojo.getCheckBackUp().getQsJhsy()).equals("2")) {
            qsJhsyGroup.check(R.id.bmp_comm_arftd_qs_jhsy_no);
        } else if (pagePojo.getCheckBackUp() != null && LbStrUtil.toValidStr(pagePojo.getCheckBackUp().getQsJhsy()).equals("1")) {
            qsJhsyGroup.check(R.id.bmp_comm_arftd_qs_jhsy_yes);
        } else {
            qsJhsyGroup.clearCheck();
        }
    }

    private void onVideoUploadSaveFailed(LaVideoUploadPojo pojo, Throwable e) {
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(pojo, Boolean.FALSE);
        // Falls back to the generic operation error when the exception is null or has a blank
        // message.
        onVideoUploadStop(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    private void unregisterVideoSyncProgress() {
        // The callback key is the check plan id as a string, matching the id used when the sync
        // was started.
        VideoSyncManager.getInstance().unRegisterProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    private void refreshRectifyEndDateView() {
        rectifyEndDateLayout.setEnabled(pagePojo.isPageEdit());
        rectifyEndDateText.setEnabled(pagePojo.isPageEdit());
        rectifyDateEditIcon.setEnabled(pagePojo.isPageEdit());
        auxIcon.setEnabled(pagePojo.isPageEdit());
        // The attachment and rectify end date area exists only when the template has app button
        // "32". The edit icons are made visible here but never hidden again.
        if (AL_AppBtnUtil.getInstance().getAppBtnPojo("" + pagePojo.getTemplatePojo().getId(), "32") != null) {
            attachLayout.setVisibility(View.VISIBLE);
            rectifyEndDateLayout.setVisibility(View.VISIBLE);
            rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
            if (pagePojo.isPageEdit()) {
                auxIcon.setVisibility(View.VISIBLE);
                rectifyDateEditIcon.setVisibility(View.VISIBLE);
            }
        } else {
            attachLayout.setVisibility(View.GONE);
        }
    }

    private void onPushBwlConfirm(Object data) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.pushBwl("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    private void onConnectDeviceRetry(VideoDevicePojoBase base, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }

    private void onSpecialItemChanged(AL_SpecialItemPojo pojo) {
        if (pojo == null) {
            return;
        }
        if (pojo.getBindPojo() == null) {
            return;
        }
        // Only items bound to a check log are saved here. Other bind types are ignored without a
        // refresh.
        if (!(pojo.getBindPojo() instanceof AL_CheckLogPojo)) {
            return;
        }
        AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) pojo.getBindPojo(), Boolean.FALSE);
        refreshReformRemarkView();
        refreshRectifyEndDateView();
        refreshSaveState();
    }

    private void onNextCheckDateChosen(Date date) {
        if (date == null) {
            return;
        }
        // Unless the template asks for an exact day, the chosen date is moved to the last day of
        // its month. For example, a day in the middle of a month becomes that month's last day.
        Date checkDate = !TempUtil.isNextCheckDateToDay(pagePojo.getTemplatePojo()) ? LbDateUtil.getEndOfMonth(date) : date;
        pagePojo.getCheckLog().refreshNextCheckDate(BL_DateUtil.formatDateTime(checkDate, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshNextCheckDateView();
        refreshSaveState();
    }

    // 依次上传列表中的视频，全部完成后结束
    private void uploadNextVideo(List<LaVideoUploadPojo> list) {
        if (list != null && !list.isEmpty()) {
            // Takes the head entry out of the caller's list, so every pass consumes exactly one
            // entry and the same list object is passed to the callbacks. A null or empty list goes
            // straight to onVideoUploadComplete.
            LaVideoUploadPojo pojo = list.remove(0);
            if (pojo != null && LbFileUtil.isValidFile(pojo.getVideoLocalPath())) {
                // A single file belonging to another check plan stops the whole chain. The entries
                // still in the list are not uploaded.
                if (!VhUtil.isSameTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo)) {
                    onVideoUploadStop("视频上传中断,文件与任务不匹配");
                    return;
                }
                // Per-file progress starts again at zero for each file, while uploadedVideoSize
                // keeps the running total of finished files.
                currentVideoUploadedSize = 0L;
                QCloudUtil.upload(pojo, data -> onVideoUploaded(pojo, list, data), msg -> onVideoUploadFailed(msg),
                        progress -> onVideoUploadProgress(pojo, progress), 0);
                return;
            }
            // A null entry or one whose local file is not valid is skipped without stopping the
            // chain. The recursion goes one level deeper for each skipped entry.
            uploadNextVideo(list);
            return;
        }
        onVideoUploadComplete();
    }

    private void refreshReformRemarkView() {
        AL_CheckPlanPojo checkPlanPojo = pagePojo.getCheckPlanPojo();
        // The reform remark list shows only for device species 1, and then only for an AP plan or
        // a check type that is not Jy.
        boolean showReformRemark = checkPlanPojo != null && pagePojo.getCheckPlanPojo().getDeviceSpecies().intValue() == 1
                && (pagePojo.getCheckPlanPojo().isAp() || !LaCheckUtil.isJy(pagePojo.getCheckPlanPojo().getCheckType()));
        reformRemarkLayout.setVisibility(showReformRemark ? View.VISIBLE : View.GONE);
        if (mPresenter != null) {
            mPresenter.loadReformRemarkList();
        }
        chooseCbListAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        appendixOneLayout.setVisibility(TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo()) ? View.VISIBLE : View.GONE);
        reformAppendaEdit.setEnabled(pagePojo.isPageEdit());
        reformAppendaEdit.setText(pagePojo.getCheckBackUp() != null ? LbStrUtil.toValidStr(pagePojo.getCheckBackUp().getReformAppenda()) : "");
        reformAppendaEdit.setHint(pagePojo.isPageEdit() ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
    }

    private void onVideoUploaded(LaVideoUploadPojo pojo, List list, Object data) {
        // With no presenter the chain ends here with an empty message, and the remaining files are
        // left in the list.
        if (mPresenter == null) {
            onVideoUploadStop("");
            return;
        }
        // The server-side record is saved only after the upload itself succeeds. A failure there
        // stops the chain in onVideoUploadSaveFailed.
        CheckTaskHelpUtil.saveCheckVideoUpload(getBindActivity(), pojo, result -> onVideoUploadSaved(pojo, list, result),
                e -> onVideoUploadSaveFailed(pojo, e));
    }

    private void turnOffVideo(VideoDevicePojoBase base, boolean force) {
        if (base == null) {
            return;
        }
        // Turning the video off is skipped entirely when the recording's check log id conflicts.
        if (base.isRecordCheckLogIdConflict()) {
            return;
        }
        if (isVideoTaskRunning()) {
            return;
        }
        if (isDeviceUnavailable(base)) {
            return;
        }
        showLoading();
        VideoOffConfig config = VideoDeviceUtil.initVideoOffConfig(base, pagePojo.getCheckPlanPojo());
        ClientUtil.videoOff(base.getBlueClient(), config, force, info -> onVideoOffSuccess(base, info), e -> onVideoOffError(base, e));
    }

    private void refreshSpeedLimiterView() {
        passRadioButton.setEnabled(pagePojo.isPageEdit());
        failRadioButton.setEnabled(pagePojo.isPageEdit());
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null || !mPresenter.isTemplateSpeed()) {
            resultLayout.setVisibility(View.GONE);
            return;
        }
        resultLayout.setVisibility(View.VISIBLE);
        // "0" means no and "1" means yes for the speed limiter. Anything else clears the
        // selection.
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("0")) {
            speedLimiterGroup.check(R.id.bmp_comm_arftd_speed_limiter_no);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            speedLimiterGroup.check(R.id.bmp_comm_arftd_speed_limiter_yes);
        } else {
            speedLimiterGroup.clearCheck();
        }
    }

    private void onPushBwlClick(View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "是否确认将备忘录推送至监管平台",
                data -> onPushBwlConfirm(data));
    }

    private void reconnectVideoDevice(VideoDevicePojoBase base, Object data) {
        // The held Bluetooth client is released before reconnecting. The other two connect paths
        // reuse it and pass the same request code, 60100.
        base.releaseBlueClient();
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }
}
