package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.TaskCancelDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 校核页面
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter>
        implements CheckReportView, View.OnLongClickListener {

    private ImageView backIcon;

    private LinearLayout contentLayout;

    private LinearLayout bottomLayout2;

    private TextView checkLeader;

    private LinearLayout bottomLayout3;

    private AL_ChooseListAdapter chooseListAdapter2;

    private ImageView syncVideoIcon;

    private RadioButton pageEmptyNo;

    private AL_ChooseCbListAdapter chooseCheckboxAdapter;

    private LinearLayout dateLayout;

    private LinearLayout giStartCheckArea;

    private LinearLayout checkLeaderArea;

    private AL_TableInputAdapter<AL_CheckFlexTablePojo> tableInputAdapter;

    //region 整改要求
    private LinearLayout rectifyEndDateLayout;
    private TextView rectifyEndDateLabel;
    private TextView rectifyEndDateText;
    private ImageView checkResultIcon;
    private ImageView photoImage;
    //endregion

    private LinearLayout attachLayout;

    private LinearLayout customerNotifyReceiveDateArea;

    private AL_AppBtnAdapter appButtonAdapter;

    //region 客户签字
    private LinearLayout customerSignDateLayout;
    private TextView customerSignDateLabel;
    private TextView customerSignDateText;
    private ImageView customerSignAddIcon;
    private ImageView actionIcon2;
    //endregion

    private LinearLayout itemGroupLayout;

    private ImageView cngConfirmDateEditIcon;

    private LinearLayout extraLayoutA;

    private NestedScrollView ScrollView;

    private TextView noCheckLayerTitle;

    private RecyclerView recyclerView;

    private PopMenu loadingDialog;

    private ImageView attachIconE;

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /**
     * 取消校核任务确认信息
     * 信息确认后的回调函数 => 执行取消任务
     */
    private void onCancelTaskClick(View anchorView) {
        //清空编辑框焦点
        clearEtFocus();
        //region ## 检查网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //endregion

        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,不允许退回,请结束录制后重试");
            return;
        }

        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("当前正在同步视频,不允许退回,请稍后再试或取消同步后重试");
            return;
        }

        // The loading dialog is dismissed so it does not stay open alongside the cancel dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        //任务取消
        TaskCancelDialog cancelDialog = new TaskCancelDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The cancel time is taken when the dialog opens, not when the cancel is submitted.
        cancelDialog.changePageInfo(new TaskCancelPojo()
                .setTips(LbStrUtil.getResStr(
                        pagePojo.isTempVideo()
                                ? R.string.bmp_comm_task_cancel_tips_video
                                : R.string.bmp_comm_task_cancel_tips
                )).setUserInfo(
                        AL_UserUtil.getInstance().getUserId(),
                        AL_UserUtil.getInstance().getName()
                ).setCancelTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"))
        ).setCallBack((dialog, holder) -> submitTaskCancel(dialog, holder)).show();
    }

    /**
     * 检查日志中多选框的通用处理函数
     *
     * @param codes 选项集合
     */
    private void applyTipsList(List<String> codes) {

        //清空编辑框焦点
        clearEtFocus();

        // Codes are stored as one comma-joined string, for example ["A","B"] gives "A,B"; an empty
        // list stores an empty string.
        pagePojo.getCheckLog().refreshTips(StreamSupport.stream(codes).collect(Collectors.joining(",")), true);

        //保存
        AL_CheckLogUtil.getInstance()
                .saveCheckLogPojo(pagePojo.getCheckLog());

        // Dict fields and the header are refreshed only after the log is saved, so they read the
        // stored state.
        refreshDictFields();

        refreshHeaderState();
    }

    /**
     * 录制结束回调
     */
    private void onRecordStopped(VideoDevicePojoBase videoDevicePojo, VideoOffInfo info) {

        hideLoading();

        showSaving();

        if (info != null && info.getVideoInfo() != null) {
            // The duration is shown only when the device reports video info; otherwise a plain
            // toast is shown.
            showMessage(String.format("录制结束\n设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(info.getVideoInfo().getVideoDuration())));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "录制结束");
        }

        if (info != null && info.getConfig() != null) {

            // An invalid start time returns here, after the toast and showSaving. No record is
            // saved and warmUpCheckData is not run.
            if (!BL_DateUtil.isValidDateString(info.getConfig().getStartTime())) return;

            //保存录制记录
            LaVideoRecordPojo recordPojo = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                    videoDevicePojo, info.getConfig().getStartTime());

            // The end time is the phone's current time, while the start time comes from the device
            // config.
            recordPojo.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));

            LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordPojo, false);

            // Reloads the check data only after the record is saved.
            if (mPresenter != null) {
                mPresenter.warmUpCheckData();
            }
        }
    }

    /**
     * 提交前检查视频录制、同步及上传状态
     */
    private void checkVideoBeforeSubmit(LbConsumer<Object> consumer) {

        //region ## 检查视频录制
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        //endregion

        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        boolean isTempVideo = pagePojo.isTempVideo();

        // The plan id is turned into a string key with + "".
        boolean videoRecordNotUpload = CheckTaskHelpUtil.isVideoRecordNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");//录制的视频是否未上传

        boolean videoSyncNotUpload = CheckTaskHelpUtil.isVideoLocalNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");//本地视频是否未上传

        // Unuploaded recordings are checked before unuploaded local files, so when both hold, only
        // this dialog appears. "继续" still runs the consumer; "取消" does nothing.
        if (isTempVideo && videoRecordNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前任务已录制视频,但未上传;\n请确认是否继续?", "去同步视频", this::startSyncVideo, "继续", (Object arg) -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            }, "取消", (Object arg) -> Functions.emptyConsumer());
            return;
        }

        // This dialog has no continue path, so the consumer never runs here.
        if (isTempVideo && videoSyncNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前视频文件未上传,是否开始上传?", (Object arg) -> triggerSyncClick(arg));
            return;
        }

        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * 校核通过按钮点击
     */
    private void onPassClick(View anchorView) {
        //清空编辑框焦点
        clearEtFocus();
        //region ## 检查网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //endregion

        checkLockThenRun("校核通过", (Object o) -> this.onClickSaveDraft(o));
    }

    /**
     * 40%以上数值修改
     */
    private void onPercentage40UpChanged(Editable editable) {

        // Edits are ignored when there is no balance factor, so nothing is saved.
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage40Up(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());

            refreshHeaderState();
        }
    }

    /**
     * 非WIFI网络下用户取消上传
     */
    private void onNotWifiCancelUpload(Object arg) {
        // Cancelling upload on a non-WIFI network reloads the task with this reason.
        reloadCheckTask("当前非WIFI网络,用户取消上传");
    }

    /**
     * 整改完成日期设置
     */
    private void onRectifyEndDateSet(Date date) {

        pagePojo.getCheckLog().refreshRectifyEndDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);

        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // The date is stored with time but shown as "yyyy-MM-dd" only.
        rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));

        //整改完成展示样式处理
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(),
                pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()),
                rectifyEndDateLabel,
                rectifyEndDateLayout,
                rectifyEndDateText,
                checkResultIcon,
                photoImage);

        refreshHeaderState();
    }

    private void jumpToReport(LaFilePojo reportFile, List<LaFilePojo> files, Intent jumpIntent) {

        jumpIntent.putExtra("bl_page_pojo", reportFile);

        ArrayList<LaFilePojo> reportFileList = new ArrayList<>();
        // The copy hands Intent.putExtra a concrete ArrayList whatever list type was passed in.
        reportFileList.addAll(files);

        jumpIntent.putExtra("bl_page_pojo_list", reportFileList);

        jumpIntent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_report_format));
        jumpIntent.putExtra("bl_page_tag", "bl_page_edit");

        getBindActivity().startActivity(jumpIntent);

        //通知刷新
        EventBus.getDefault().post(new BL_MessageEvent("90902"));

        // This page closes after starting the report page, so back does not return here.
        killMyself();//销毁自身
    }

    /**
     * 操作成功后续操作
     */
    private void onOperateSuccess(LbDialog dialog, Object arg) {

        // The dialog is closed before the refresh event and before this page is destroyed.
        dialog.close();

        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);
        //通知刷新
        EventBus.getDefault().post(new BL_MessageEvent("90902"));

        killMyself();
    }

    /**
     * 去同步视频
     */
    private void startSyncVideo(Object arg) {
        // Reuses the sync icon's click handler so syncing starts the same way as a tap on the
        // icon.
        syncVideoIcon.performClick();
    }

    /**
     * 视频播放(存在检测是否同步中的验证)
     */
    private void onPlayVideoClick() {

        //是否同步ing
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        List<String> fileList = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");

        // A null or empty list means nothing is left to play locally, because files exist only
        // after sync and are cleared after upload.
        if (fileList == null || fileList.isEmpty()) {
            LbDialogUtil.showStrDialog(getBindActivity(), "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
        } else if (fileList.size() == 1) {
            playVideo(fileList.get(0));
        } else {

            List<LbCodeStr> paths = new ArrayList<>();

            int i = 0;

            while (i < fileList.size()) {
                // The label uses ++i after get(i) has read the old index, so labels start at 1
                // while codes keep 0-based order. For three files: path0 is "视频1", path1 is "视频2",
                // path2 is "视频3". The increment also ends the loop.
                paths.add(new LbCodeStr(fileList.get(i), String.format("视频%s", ++i)));
            }

            AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", paths, this::onFileCodeReceived);
        }
    }

    /**
     * 录制结束回调
     */
    private void onVideoStopped(BlueStrConfig result) {
        hideLoading();

        showSaving();
    }

    /**
     * 保存
     */
    private void onSaveClick(View anchorView) {
        //清空编辑框焦点
        clearEtFocus();
        //region ## 检查网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //endregion

        if (mPresenter != null) {
            // Runs only when there is a network and a presenter; otherwise nothing is submitted.
            mPresenter.submitRecheck();
        }
    }

    /**
     * 客户签字日期设置
     */
    private void onCustomerSignDateSet(Date date) {
        pagePojo.getCheckLog().refreshCustomerSignDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);

        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // The date is stored with time but shown as "yyyy-MM-dd" only.
        customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));

        //客户签字展示样式处理
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(),
                pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCustomerSignDate()),
                customerSignDateLabel,
                customerSignDateLayout,
                customerSignDateText,
                customerSignAddIcon,
                actionIcon2);

        refreshHeaderState();
    }

    /**
     * 40%以下数值修改
     */
    private void onPercentage40DownChanged(Editable editable) {
        // Edits are ignored when there is no balance factor, so nothing is saved.
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage40Down(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());

            refreshHeaderState();
        }
    }

    /**
     * 视频操作完成后续操作
     *
     * @param forceRefresh 刷新控制
     */
    private void refreshAfterAction(boolean forceRefresh, Object arg) {
        showDeviceDetail();

        showDeviceInfo();

        // Device detail and info always refresh; the two date refreshes run only when forceRefresh
        // is true.
        if (forceRefresh) {
            refreshSupervisionDate();
        }

        if (forceRefresh) {
            confirmDateChanges();
        }
    }

    /**
     * 检测视频设备是否连接(录制&同步)=> 返回是否中断后续操作
     */
    private boolean checkVideoConnected(VideoDevicePojoBase videoPojo) {

        // A null device stops the caller without any message.
        if (videoPojo == null) {
            return true;
        }

        //未连接跳转
        if (videoPojo.getBlueClient() == null) {

            // When not connected, this returns true even if the user goes on to connect, so the
            // current action never continues from here.
            AL_DialogUtil
                    .showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?",
                            (Object arg) -> connectVideoDevice(videoPojo, arg));

            return true;
        }

        return false;
    }

    /**
     * 暂停任务
     */
    private void suspendTask(LbDialog dialog, TaskSuspendPojo taskDetailInfo) {
        if (mPresenter == null) {
            return;
        }

        // true asks for suspend; success closes the dialog and this page.
        mPresenter.suspendOrRestoreCheckTask(true, taskDetailInfo, arg -> this.onOperateSuccess(dialog, arg));
    }

    /**
     * 批量更新检查日志中的日期等信息
     */
    private void applyCheckLogMap(Map<String, String> checkLogMap) {

        pagePojo.getCheckLog().refreshSpecialCases(checkLogMap.get("specialCases"), true);

        pagePojo.getCheckLog().refreshCheckEffectiveDate(checkLogMap.get("checkEffectiveDate"), true);

        pagePojo.getCheckLog().refreshRectifyEndDate(checkLogMap.get("rectifyEndDate"), true);

        pagePojo.getCheckLog().refreshNextBrakingTestDate(checkLogMap.get("nextBrakingTestDate"), true);

        pagePojo.getCheckLog().refreshNextSpeedVerifyDate(checkLogMap.get("nextSpeedVerifyDate"), true);

        // Only the braking test date is reformatted to a full "yyyy-MM-dd HH:mm:ss" timestamp; the
        // other values are stored as given.
        pagePojo.getCheckLog().refreshBrakingTestDate(BL_DateUtil.formatDateTime(checkLogMap.get("brakingTestDate"), "yyyy-MM-dd HH:mm:ss"), true);

        // All six fields are updated in memory first, then saved once.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        refreshHeaderState();
    }

    /**
     * 确认后结束录制
     */
    private void onRecordConfirmed(VideoDevicePojoBase videoDevicePojo, Object arg) {

        videoOff(videoDevicePojo, true);
    }

    /**
     * 视频上传
     *
     * @param alertUploadOne false 需检测可否只上传一个 true 已提示仅可上传一个,确认后上传
     */
    private void uploadVideos(boolean alertUploadOne) {

        //region ## 检查视频录制
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        //endregion

        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        // The plan id is turned into a string key with + "".
        List<String> filePaths = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");

        //校验视频文件是否存在
        if (filePaths == null || filePaths.isEmpty()) {

            // A null or empty list stops the upload; files exist only after sync and are cleared
            // after upload.
            LbDialogUtil.showStrDialog(getBindActivity(), "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");

            return;
        }

        //是否需要提示只能上传一个视频
        if (!alertUploadOne && pagePojo.getCheckPlanPojo().isVideoUploadSingle()) {

            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "上传前请确认视频录制完整且已同步(福建监管要求只能上传一个视频)", "确认并上传", this::enablePageEdit);

            return;
        }

        //视频文件上传
        resetUploadState(true, "");

        refreshVideoUploadUi();

        if (mPresenter != null) {
            mPresenter.uploadCheckVideos(filePaths,
                    this::handleUploadVideoInfo,
                    this::showVideoInitError);
        }
    }

}
