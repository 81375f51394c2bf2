package com.project.bmp_z_comm.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.zhihu.matisse.MimeType;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail page for a reform task. It covers attachments, check dates, the customer sign date, the
 * next-date prompts and video upload and sync.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {

    //<editor-fold desc="页面数据">

    /**
     * 页面pojo
     */
    @Inject
    ReformTaskDetailPagePojo pagePojo;

    //</editor-fold>

    //<editor-fold desc="控件">

    private LinearLayout contentLayout;

    private TextView statusText;

    private RadioButton checkAllRadio;

    private ImageView gridIcon;
    private ImageView listIcon;

    private ImageView infoIcon;

    private ImageView cancelIcon;

    private TextView checkPlanNameText;

    private LinearLayout idleLayout;

    //基本信息
    private LinearLayout basicInfoLayout;

    private TextView checkPlanText, deviceNameText;

    /**
     * 本次检测日期
     */
    private LinearLayout checkLayout;

    private TextView curCheckDateLabel, curCheckDateText;

    private ImageView cancelIcon2;

    /**
     * 截至时间（检测日期范围）
     */
    private LinearLayout currentCheckDateEndLayout;

    private TextView currentCheckDateEndTitle, currentCheckDateEnd;

    private ImageView clearIcon;

    /**
     * 下次检测日期
     */
    private LinearLayout nextCheckDateLayout;

    //客户收到通知签收日期
    private LinearLayout customerNotifyReceiveDateArea;
    private TextView customerSignDateLabel;
    private LinearLayout customerSignDateLayout;
    private TextView customerSignDateText;
    private ImageView customerNotifyReceiveDateChoose;

    private LinearLayout nextCheckDateArea;

    private LaFileEditAdapter attachmentAdapter;

    private AL_PageGroupAdapter pageGroupAdapterTwo;
    private AL_PageGroupAdapter firstPageGroupAdapter;

    /**
     * These three counters are always reset together by resetSyncState.
     */
    private long startTime = 0, uploadedSize = 0, currentUploadSize = 0;

    private boolean isEditing = false;

    //</editor-fold>

    //<editor-fold desc="视频采集">

    private String idleTips = "";

    private ImageView customerSignDateIcon;

    /**
     * Clears the timing and byte counters so that the next progress report starts from zero. The
     * flag and tips text are set in the same step.
     */
    private void resetSyncState(boolean z, String str) {
        this.isEditing = z;
        this.startTime = 0L;
        this.uploadedSize = 0L;
        this.currentUploadSize = 0L;
        this.idleTips = LbStrUtil.toValidStr(str);
    }

    private void notifyAdaptersChanged() {
        this.firstPageGroupAdapter.notifyDataSetChanged();
        this.pageGroupAdapterTwo.notifyDataSetChanged();
    }

    /**
     * Hides the dialog, then starts progress tracking now that the task is in the queue.
     */
    private void onSyncTaskQueued(Object obj) {
        AL_DialogUtil.showToast(getBindActivity(), "视频同步任务已添加至处理队列");
        hideUploadDialog();
        startOrResumeVideoSync();
    }

    private void onSyncClick(View view) {
        onGenerateReportClick();
    }

    private void startOrResumeVideoSync() {
        // The task key is the plan id concatenated onto "". The callback is registered only while
        // a sync task for that key is running. Otherwise the upload state is refreshed and any
        // progress callback is removed.
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            refreshVideoUploadState();
            unregisterVideoProgressCallback();
            return;
        }
        VideoSyncManager.getInstance().registerProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                (f, syncPojo) -> postRefreshOnUi(f, syncPojo));
    }

    private void onUndoTaskClick(View view) {
        clearEtFocus();
        // The network is checked before the withdraw confirmation is shown.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认操作任务撤回?", this::requestPresenterRefresh);
        }
    }

    //</editor-fold>

    private void showVideoError(VhException vhException) {
        // Falls back to a generic text when the exception is null or its message is blank.
        showMessage(vhException != null && LbStrUtil.isNotBlank(vhException.getMessage()) ? vhException.getMessage() : "未知错误");
    }

    private void onFileItemClick2(View view, int i, LaFilePojo laFilePojo) {
        clearEtFocus();
        if (laFilePojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            mPresenter.removeAttachment(laFilePojo, this::removeWitnessFile);
            return;
        }
        if (view.getId() == R.id.al_ife_file_cutdown) {
            // Only an item tagged 1001 opens the add menu. Any other item is previewed, and
            // request code 40202 is passed only in edit mode.
            if (laFilePojo.getFileEditTag() != 1001) {
                viewFile(this.pagePojo.getWitnessDataUploadFiles(), i, this.pagePojo.isPageEdit() ? Integer.valueOf(40202) : null);
                return;
            }
            // A max size of -1 skips the limit. With a max of 3, this check blocks only once
            // itemCount reaches 4.
            if (attachmentAdapter.getMaxSize() != -1 && attachmentAdapter.getMaxSize() < attachmentAdapter.getItemCount()) {
                AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", attachmentAdapter.getMaxSize()));
                return;
            }
            BottomMenu menu = BottomMenu.build(getBindActivity());
            menu.setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"}));
            menu.setOnMenuItemClickListener(this::onPhotoSourceChosen);
            menu.show();
        }
    }

    private void onPhotoSourceChosen(String str, int i) {
        // The text must match the menu entry built in onFileItemClick2 exactly. Any other text
        // falls through to the album picker.
        if (str.equals("拍照")) {
            openCamera(40201, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
            return;
        }
        // One album pick is capped at 9. For example, a max of 5 gives 5 and a max of 20 gives 9.
        choosePicture(40200, new LaPhotoAlbumConfig(new LaMatisseConfig(attachmentAdapter.getMaxSize() < 9 ? attachmentAdapter.getMaxSize() : 9, MimeType.ofAll())));
    }

    private void refreshCheckDateViews() {

        // Copies the plan's start and end dates into the check log with the flag false before
        // anything is drawn. The views below read the dates from the check log.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);

        //本次检验日期
        if (!TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {
            basicInfoLayout.setVisibility(View.GONE);
        } else {
            basicInfoLayout.setVisibility(View.VISIBLE);
            checkLayout.setVisibility(View.VISIBLE);
            // isAp takes precedence over isJyTips when choosing the label. The same rule applies
            // to the end-date title below.
            curCheckDateLabel.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估日期" : String.format("本次%s日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            curCheckDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd"));
            LbUiUtil.changeDateLayoutShow(curCheckDateLabel, checkLayout, curCheckDateText, null, cancelIcon2
                    , pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()), false);

            if (!TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {
                currentCheckDateEndLayout.setVisibility(View.GONE);
            } else {
                currentCheckDateEndLayout.setVisibility(View.VISIBLE);
                currentCheckDateEndTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估截止日期" : String.format("%s截止日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
                currentCheckDateEnd.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));
                LbUiUtil.changeDateLayoutShow(currentCheckDateEndTitle, currentCheckDateEndLayout, currentCheckDateEnd, null, clearIcon
                        , pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate()), false);
            }

        }

    }

    /**
     * 刷新客户签收日期
     */
    private void refreshCustomerSignViews() {
        customerSignDateLayout.setEnabled(pagePojo.isPageEdit());
        customerSignDateLabel.setText(CommGybUtil.getGybReceiveDateTips(pagePojo.getCheckPlanPojo().getCheckType()));
        customerSignDateText.setEnabled(pagePojo.isPageEdit());
        customerNotifyReceiveDateChoose.setEnabled(pagePojo.isPageEdit());
        customerSignDateIcon.setEnabled(pagePojo.isPageEdit());
        // The sign-date icons are only made visible here in edit mode. This method never hides
        // them.
        if (mPresenter.isCustomerSignDate()) {
            customerNotifyReceiveDateArea.setVisibility(View.VISIBLE);
            customerSignDateLayout.setVisibility(View.VISIBLE);
            customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));
            if (pagePojo.isPageEdit()) {
                customerSignDateIcon.setVisibility(View.VISIBLE);
                customerNotifyReceiveDateChoose.setVisibility(View.VISIBLE);
            }
        } else {
            customerNotifyReceiveDateArea.setVisibility(View.GONE);
        }
    }

    private void refreshNextCheckDateViews() {
        //下次检测日期
        if (!TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo())) {
            nextCheckDateArea.setVisibility(View.GONE);
        } else {
            nextCheckDateArea.setVisibility(View.VISIBLE);
            nextCheckDateLayout.setVisibility(View.VISIBLE);
            Date tempDate = null;
            // The instanceof test also rules out null. A computed date exists only for an
            // AL_DevicePojo device.
            if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                tempDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
            }
            // Shows the stored next check date when it is valid, when nothing was computed, or
            // when the computed date formats as valid. Otherwise the not-exists placeholder is
            // shown.
            if (BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()) || tempDate == null
                    || BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(tempDate, "yyyy-MM-dd HH:mm:ss"))) {
                checkPlanText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextCheckDate()
                        , TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo())));
            } else {
                checkPlanText.setText(AL_Constant.NOT_EXISTS_CHAR);
            }
            // deviceNameText is passed as the label, and listIcon and gridIcon as the icons of the
            // next-check-date row.
            LbUiUtil.changeDateLayoutShow(deviceNameText, nextCheckDateLayout, checkPlanText
                    , listIcon, gridIcon, pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()), false);
        }
    }

    private void refreshSpecialItems() {
        if (pagePojo.getSpecialMap() != null && pagePojo.getSpecialMap().size() > 0) {
            //动态重新加载特性数据
            for (String key : pagePojo.getSpecialMap().keySet()) {
                AL_SpecialItemPojo tempSpecialItemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key
                        , pagePojo.getCheckLog().getCheckLogId() + "");
                if (tempSpecialItemPojo != null) {
                    pagePojo.getSpecialMap().put(key, tempSpecialItemPojo);
                } else {
                    pagePojo.getSpecialMap().remove(key);
                }
            }
        }
    }

    /**
     * 按监督检验日期重新推算下次检测/检验日期，有变动时提示是否应用
     */
    private void checkNextDateChanges() {
        // Runs only in edit mode, with a check log, an AL_DevicePojo device and the supervision
        // date shown by the template.
        if (!pagePojo.isPageEdit() || pagePojo.getCheckLog() == null) {
            return;
        }
        if (pagePojo.getDevicePojo() == null) {
            return;
        }
        if (!(pagePojo.getDevicePojo() instanceof AL_DevicePojo)) {
            return;
        }
        AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
        if (!TempUtil.isSupervisionCheckDateShowOut(pagePojo.getTemplatePojo())) {
            return;
        }
        boolean isNextCheckDateShow = TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo());
        String tempFormat1 = TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo());
        Date nextCheckDate = null;
        if (isNextCheckDateShow) {
            nextCheckDate = CheckTaskUtil.getNextCheckDate(devicePojo.getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
        }
        // Dates are compared only by year ("yyyy"). Two dates that differ only in month or day
        // count as unchanged and raise no prompt.
        boolean isTempChange = isNextCheckDateShow && !LbDateUtil.isSame(nextCheckDate, LbDateUtil.parseDate(pagePojo.getCheckLog().getNextCheckDate()), "yyyy");
        boolean isTempChange1 = TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo());
        String tempFormat2 = TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo());
        Date nextExamineDate = null;
        if (isTempChange1) {
            nextExamineDate = CheckTaskUtil.getNextExamineDate(devicePojo.getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
        }
        boolean isTempChange2 = isTempChange1 && !LbDateUtil.isSame(nextExamineDate, LbDateUtil.parseDate(pagePojo.getCheckLog().getNextExamineDate()), "yyyy");
        if (!isTempChange && !isTempChange2) {
            return;
        }
        StringBuilder contentSb = new StringBuilder();
        // The header names only the fields that changed. Each changed field then gets an old ->
        // new line, with blank values shown as "空".
        contentSb.append(String.format("监控到'%s'可能会有下列变动,请确认是否应用?", (isTempChange && isTempChange2) ? "下次检测日期/下次检验日期" : isTempChange ? "下次检测日期" : "下次检验日期"));
        if (isTempChange) {
            String oldNextCheckDate = LbDateUtil.formatDate(pagePojo.getCheckLog().getNextCheckDate(), tempFormat1);
            String newNextCheckDate = LbDateUtil.formatDate(nextCheckDate, tempFormat1);
            contentSb.append(String.format("\n下次检测日期：%s -> %s", (LbStrUtil.isNotBlank(oldNextCheckDate) ? oldNextCheckDate : "空")
                , (LbStrUtil.isNotBlank(newNextCheckDate) ? newNextCheckDate : "空")));
        }
        if (isTempChange2) {
            String oldNextCheckDate = LbDateUtil.formatDate(pagePojo.getCheckLog().getNextExamineDate(), tempFormat2);
            String newNextCheckDate = LbDateUtil.formatDate(nextExamineDate, tempFormat2);
            contentSb.append(String.format("\n下次检验日期：%s -> %s", (LbStrUtil.isNotBlank(oldNextCheckDate) ? oldNextCheckDate : "空")
                , (LbStrUtil.isNotBlank(newNextCheckDate) ? newNextCheckDate : "空")));
        }

        // nextCheckDate and nextExamineDate are reassigned above, so the lambda needs these
        // single-assignment copies to capture them.
        boolean finalTempChange = isTempChange;
        Date finalNextCheckDate = nextCheckDate;
        boolean finalTempChange1 = isTempChange2;
        Date finalNextExamineDate = nextExamineDate;
        LbDialogUtil.showStrSureDialog(getBindActivity(), contentSb.toString(), obj -> {
            saveCheckLogDates(finalTempChange, finalNextCheckDate, finalTempChange1
                , finalNextExamineDate, obj);
        });
    }

    /**
     * Order matters here. refreshCheckDateViews reloads the check log's end date from the plan, so
     * the plan must hold the new value before the views refresh, or the log would revert to the
     * old date.
     */
    private void saveEndCheckDate(Date date) {
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        pagePojo.getCheckPlanPojo().setEndPreCheckDate(pagePojo.getCheckLog().getEndCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        refreshCheckDateViews();
        refreshTitle();
    }

    /**
     * Does nothing when there is no presenter.
     */
    private void onRegenerateReportNoConfirmed(Date date, LbConsumer consumer, Object obj) {
        if (mPresenter != null) {
            mPresenter.changeCheckDate(date, consumer);
        }
    }

    /**
     * 检测日期变更：年份变化时提示是否重新生成报告编号
     */
    private void onCheckDateChosen(Date oldDate, LbConsumer consumer, Date newDate) {
        if (newDate == null) {
            return;
        }
        // A nonzero year distance asks whether to regenerate the report number. Confirming goes to
        // the presenter. Cancelling, or keeping the same year, saves the date through
        // saveConsumer.
        boolean isYearChanged = LbDateUtil.getDistanceYears(oldDate, newDate) != 0;
        BL_Consumer saveConsumer = obj -> saveCheckDate(newDate, consumer, obj);
        if (!isYearChanged) {
            saveConsumer.onAccept(null);
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "监控到日期在年份上发生了变化,请确认是否重新生成报告编号?",
                obj -> onRegenerateReportNoConfirmed(newDate, consumer, obj), saveConsumer);
    }

    //<editor-fold desc="异步">

    /**
     * 处理待上传视频信息的初始化结果
     */
    private void handleUploadInfoResult(LbResultPojo lbResultPojo) throws Exception {
        // A null result reports failure. A successful result uploads its list. A failure with no
        // usable entries offers to clear local videos. A failure that still has entries offers to
        // skip the bad ones, and the count of good ones is shown.
        if (lbResultPojo == null) {
            showUploadMessage("初始化待上传视频信息失败!");
            return;
        }
        if (lbResultPojo.isSuccess()) {
            uploadLocalVideos((List) lbResultPojo.getData());
        } else {
            if (lbResultPojo.getData() == null || ((List) lbResultPojo.getData()).isEmpty()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("本地视频信息均异常,请确认是否清除本地视频?%s", lbResultPojo.getMsg()), LbStrUtil.getResStr(R.string.bl_sure), obj -> {
                    clearLocalVideoFiles(obj);
                }, LbStrUtil.getResStr(R.string.bl_cancle), (obj) -> {
                    showLocalVideoError(lbResultPojo, obj);
                });
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("存在异常的视频信息,请确认是否跳过异常视频并继续上传(%s个正常)?%s"
                    , ((List) (lbResultPojo.getData())).size(), LbStrUtil.toValidStr(lbResultPojo.getMsg())), "跳过继续上传", (obj) -> {
                    applyVideoUploadList(lbResultPojo, obj);
                }, LbStrUtil.getResStr(R.string.bl_cancle), (obj) -> {
                    showAbnormalVideoMessage(obj);
                });
            }
        }
    }

    private void openVideoDeviceConnect(VideoDevicePojoBase videoDevicePojoBase, Object obj) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojoBase, 60100);
    }

    private void loadVideoInfo(VideoDevicePojoBase videoDevicePojoBase) {
        if (videoDevicePojoBase == null) {
            return;
        }
        // Each guard that returns true stops the load before the loading indicator is shown.
        if (checkPlanIdValid()) {
            return;
        }
        if (ensureBlueConnected(videoDevicePojoBase)) {
            return;
        }
        showLoading();
        ClientUtil.getVideoInfo(videoDevicePojoBase.getBlueClient()
                , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), e -> {
                    showVideoInfo(e);
                }, (ex) -> {
                    onDeviceControlError(videoDevicePojoBase, ex);
                });
    }

    private void onVideoInfoLoadError(Throwable th) throws Exception {
        showUploadMessage(String.format("初始化待上传视频信息失败：%s", th != null && LbStrUtil.isNotBlank(th.getMessage()) ? th.getMessage() : LbStrUtil.getResStr(R.string.bl_error_unknown)));
    }

    //</editor-fold>

}
