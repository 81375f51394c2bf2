package com.project.bmp_z_comm.mvp.ui.activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import cloud.syrovan.iot.hat.config.VideoOnConfig;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import lib.log.core.AppRoot;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 整改任务详情界面
 * </p>
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {

    @Inject
    ReformTaskDetailPagePojo pagePojo;//数据集合
    private SmartRefreshLayout refreshLayout;
    private ImageView backButton;
    private TextView titleText;
    private TextView statusText;
    private LinearLayout menuIconLayout;
    private ImageView menuIcon;
    private ImageView moreIcon;
    private LinearLayout contentLayout;
    private TextView menuTitleText;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private RadioButton checkAllRadio;
    private LinearLayout sideInfoLayout;
    private TextView deviceText;
    private LinearLayout supervisionCheckDateLayout;
    private TextView dateText;
    private ImageView addPhotoBtn;
    private LinearLayout actionLayout;
    private LinearLayout bottomBarLayout;
    private TextView handleTip;
    private ProgressBar handleProgress;
    private TextView handleProgressTip;
    private ImageView addIcon;
    private ImageView downloadIcon;
    private ImageView hiddenClickIcon;
    private ImageView cancelIcon;
    private LinearLayout footerLayout;
    private boolean isFirstLoad = true;
    private LinearLayout customerSignDateLayout;
    private TextView customerSignDateLabel;
    private TextView customerSignDateText;
    private ImageView customerSignDateIcon;
    private ImageView customerSignDateChoose;
    private LinearLayout rectifyEndDateLayout;
    private TextView rectifyEndDateLabel;
    private TextView rectifyEndDateText;
    private ImageView rectifyDateEditIcon;
    private ImageView rectifyEndDateChoose;
    private boolean isEditing = false;
    //上传任务汇总
    private long startTime = 0;
    private long uploadedSize = 0;//已上传的文件大小
    private long currentUploadSize = 0;//当前正在上传的文件大小
    private Date lastUploadDate = null;
    private String idleTips = "";//当前任务空闲时的提示语

    //推送备忘录至监管平台
    private void pushMemoRecord(LbCodeStr memo, Object result) {
        // Pushing needs the presenter. Without it the confirmed push does nothing.
        if (this.mPresenter == null) return;
        mPresenter.pushBwlJx("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), LbStrUtil.toValidStr(memo.getCode()));
    }

    //日期更新==================================================
    private void setRectifyEndDate(Date d) {
        // The date is stored with a full timestamp and saved to the database before the view is
        // updated. The view then shows only the day part, read back from the check log.
        pagePojo.getCheckLog().refreshRectifyEndDate(BL_DateUtil.formatDateTime(d, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), this.rectifyEndDateLabel, this.rectifyEndDateLayout, this.rectifyEndDateText, this.rectifyDateEditIcon, this.rectifyEndDateChoose);
        refreshTitle();
    }

    private void setCustomerSignDate(Date d) {
        // This follows the same order as setRectifyEndDate: update the log, save it, then show the
        // stored value as a date only.
        pagePojo.getCheckLog().refreshCustomerSignDate(BL_DateUtil.formatDateTime(d, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCustomerSignDate()), this.customerSignDateLabel, this.customerSignDateLayout, this.customerSignDateText, this.customerSignDateIcon, this.customerSignDateChoose);
        refreshTitle();
    }

    private void refreshMenuButtons() {
        List<BL_MenuPojo> menuList = new ArrayList<>();
        //
        if (this.mPresenter == null) {
            this.menuIconLayout.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.GONE);
            return;
        }
        //原始文件保存PDF - 右菜单菜单显示
        if (CheckUtil.isTaskCanFileOriginal(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle(LbStrUtil.getResStr(R.string.bl_pdf));
            menuPojo.setMenuIconShow(true);
            menuPojo.setMenuIconResId(R.mipmap.al_pdf_white);
            menuPojo.setClickListener(this::onSubmitCheckLog);
            menuList.add(menuPojo);
        }
        //右菜单显示
        if (menuList.size() <= 0) {
            this.menuIconLayout.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.GONE);
        } else if (menuList.size() == 1) {
            if (menuList.get(0).isMenuIconShow()) {
                this.menuIconLayout.setVisibility(View.VISIBLE);
                this.contentLayout.setVisibility(View.GONE);
                this.menuIcon.setImageResource(menuList.get(0).getMenuIconResId());
                this.menuIconLayout.setOnClickListener(menuList.get(0).getClickListener());
            } else {
                this.menuIconLayout.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.VISIBLE);
                this.menuTitleText.setText(menuList.get(0).getMenuTitle());
                this.contentLayout.setOnClickListener(menuList.get(0).getClickListener());
            }
        } else {//多个菜单选项集合
            this.menuIconLayout.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.GONE);
            this.menuIcon.setImageResource(menuList.get(0).getMenuIconResId());
            this.menuIcon.setOnClickListener(menuList.get(0).getClickListener());
            // The first item is already bound to the icon. Removing it here also removes it from
            // the popup, because the lambda below captures this same list.
            menuList.remove(0);
            this.moreIcon.setVisibility(View.VISIBLE);
            this.moreIcon.setImageResource(R.drawable.bl_vector_more_white);
            this.moreIcon.setOnClickListener((v) -> showPopupList(menuList, v));

        }
    }

    //视频item点击事件============================================================================start
    private void onVideoDeviceConnect(View view, int position, VideoDevicePojoBase videoDevice) {
        //跳转设备连接页
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevice, 60100);
    }

    private void onVideoItemClick(View view, int position, VideoDevicePojoBase videoDevice) {
        if (view.getId() == R.id.bmp_comm_ivd_delete) {//点击删除（断开连接）
            // A device cannot be disconnected while it is recording or syncing. The user is told
            // why and no dialog opens.
            if (ClientUtil.isRecording(videoDevice.getBlueClient())) {
                showMessage("正在进行视频录制操作,请先停止录制");
                return;
            }
            if (ClientUtil.isSyncing(videoDevice.getBlueClient())) {
                showMessage("正在进行视频同步,请稍后再试");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否断开与该设备的连接?", (result) -> {
                removeVideoDevice(position, videoDevice, result);
            });
        } else if (view.getId() == R.id.bmp_comm_ivd_item_layout) {//点击选中
            // Choosing an already chosen device does nothing. Otherwise the choice is cleared on
            // every device first, so only one device stays chosen.
            if (videoDevice.isChoose()) return;
            for (VideoDevicePojoBase d : pagePojo.getVideoDeviceList()) {
                d.setChoose(false);
            }
            videoDevice.setChoose(true);
            hideUploadDialog();
        } else if (view.getId() == R.id.bmp_comm_ivda_item_layout) {
            ClientUtil.gotoVideoDevicePit(getBindActivity(), 60101);
        }
    }


    //开始视频录制
    private void startVideoRecord(VideoDevicePojoBase videoDevice, boolean isAutoConnectDevice) {
        // Each check returns true when recording must not start. The order decides which condition
        // is reported first.
        if (videoDevice == null) return;
        if (checkPlanIdValid()) return;
        if (ensureBlueConnected(videoDevice)) return;
        if (checkRecording(videoDevice)) return;
        if (checkSyncing(videoDevice)) return;
        if (checkUploadingRemote(videoDevice)) return;
        //
        showLoading();
        // Loading is shown before the asynchronous call. Success and failure arrive through the
        // two callbacks.
        VideoOnConfig videoOnConfig = VideoDeviceUtil.initVideoOnConfig(videoDevice, pagePojo.getCheckPlanPojo(), pagePojo.getDevicePojo());
        ClientUtil.videoOn(videoDevice.getBlueClient(), videoOnConfig, isAutoConnectDevice, (v2) -> this.onRecordStarted(videoDevice, v2), (v2 -> {
            this.handleRecordError(videoDevice, v2);
        }));
    }

    //视频item点击事件==============================================================================end
    //设置随机抽查日期(在应用外展示随机抽查日期)
    private void refreshSupervisionDate() {
        // The supervision date side panel is only shown when the template asks for it and the
        // device is an AL_DevicePojo.
        if (TempUtil.isSupervisionCheckDateShowOut(pagePojo.getTemplatePojo()) && pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
            this.sideInfoLayout.setVisibility(View.VISIBLE);
            AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
            this.deviceText.setText(BL_DateUtil.formatDateTime(devicePojo.getSupervisionCheckDate(), AL_AppUtil.getDateShowFormat(devicePojo.getSupervisionCheckType())));
            LbUiUtil.changeDateLayoutShow(dateText, supervisionCheckDateLayout, deviceText, backButton, addPhotoBtn, false, BL_DateUtil.isValidDateString(devicePojo.getSupervisionCheckDate()), false);
        } else {
            this.sideInfoLayout.setVisibility(View.GONE);
        }
    }

    private void playVideoCallback(String videoUrl) {
        showUploadMessage(videoUrl);
    }

    //播放视频
    private void playVideo(String videoUrl) {
        // An invalid file only shows a message. The player view and its height are left untouched.
        if (!LbFileUtil.isValidFile(videoUrl)) {
            showMessage("无效的视频文件");
            return;
        }
        AppRoot.log(String.format("播放视频：%s", videoUrl));
        ViewGroup.LayoutParams lp = this.playerView.getLayoutParams();
        float density200 = getBindActivity().getResources().getDisplayMetrics().density;
        // This converts 300 dp to pixels, rounded to the nearest pixel. For example, a density of
        // 2.0 gives 600.5, which becomes 600, and a density of 2.75 gives 825.
        lp.height = (int) (density200 * 300.0f + 0.5f);
        this.playerView.setLayoutParams(lp);
        player.prepare(new ExtractorMediaSource.Factory(new FileDataSourceFactory()).createMediaSource(Uri.parse(videoUrl)));
        player.setPlayWhenReady(true);
    }

    private void refreshTitle() {
        // Every date setter ends here, so each date change also re-runs showRetryView.
        titleText.setText(String.format("%s详情", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
        showRetryView();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        //
        boolean isFirstLoadTemp = this.isFirstLoad;
        this.isFirstLoad = true;
        //
        if (!BL_NetUtil.isNetworkAvailable(getBindActivity())) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            setUploadEnabled(false);
            return;
        }
        //
        if (this.mPresenter == null)
            return;
        // In edit mode a refresh submits the task instead of pulling the detail from the server.
        if (this.pagePojo.isPageEdit()) {
            this.mPresenter.submitCheckTask(0, false, isFirstLoadTemp, false);
        } else {
            this.mPresenter.pullCheckTaskDetail(isFirstLoadTemp);
        }
    }


    private void removeVideoDevice(int position, VideoDevicePojoBase videoDevice, Object v) {
        //
        pagePojo.getVideoDeviceList().remove(position);
        //判断是否为Wifi同步设备--->移除
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(videoDevice.getMacAddress()))
            WifiClientManager.getInstance().clear();
        //断开设备连接
        ClientUtil.connectClose(videoDevice.getBlueClient(), null, null);
        //解除Pit连接
        if (LbStrUtil.isNotBlank(videoDevice.getMacAddress())) {
            BlueClientManager.getInstance().releasePitClientByMacAddress(videoDevice.getMacAddress());
        }
        hideUploadDialog();
    }

    //保存此次检测信息时更新下次检测日期
    private void setNextExamineDate(Date d) {
        // A null date leaves the stored next examine date unchanged.
        if (d == null)
            return;
        // Unless the template limits the next examine date to the current day, any chosen day
        // becomes the last day of its month.
        if (!TempUtil.isNextExamineDateToDay(pagePojo.getTemplatePojo()))//若不是只可以设置下次检测日期为当前日的模板，则日期设置为当前月的最后一天
            d = LbDateUtil.getEndOfMonth(d);
        pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(d, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        updateNextExamineDateView();
        refreshTitle();
    }

    private void uploadVideoByTask(VideoDevicePojoBase videoDevice) {
        if (videoDevice == null) return;
        // This uses the same guard order as startVideoRecord, except that the sync check is
        // checkSyncingCurTask instead of checkSyncing.
        if (checkPlanIdValid()) return;
        if (ensureBlueConnected(videoDevice)) return;
        if (checkRecording(videoDevice)) return;
        if (checkSyncingCurTask(videoDevice)) return;
        if (checkUploadingRemote(videoDevice)) return;
        //
        showLoading();
        ClientUtil.videoUploadByTask(videoDevice.getBlueClient(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), (v2) -> this.onUploadStarted(v2), (v2 -> {
            this.onVideoInfoError(videoDevice, v2);
        }));
    }

    //视频上传处理============================================================================start
    private void updateUploadProgress(LaVideoUploadPojo videoPojo, Float percent) {
        // The percent is applied as a fraction of the file's total size. For example, 0.25 of
        // 8,000,000 bytes stores 2,000,000. A null percent throws when it is unboxed.
        currentUploadSize = (long) (videoPojo.getVideoTotalSize() * percent);
        refreshVideoUploadState();
    }

    private void postUploadProgress(LaVideoUploadPojo videoPojo, Float percent) {
        // Progress callbacks can arrive on any thread. Posting here makes the view changes in
        // refreshVideoUploadState run on the Android main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            updateUploadProgress(videoPojo, percent);
        });
    }

    private void refreshVideoUploadState() {
        //---------视频任务信息变量---------------------------
        long planId = pagePojo.getCheckPlanPojo().getCheckPlanId();
        String emptyTips = "";
        String taskId = "" + planId;
        boolean isVideoEdit = pagePojo.isVideoEdit();
        VideoDevicePojoBase videoDeviceSelect = pagePojo.getVideoDeviceChoose();
        // A device that can upload remotely gets only the cloud button. The other devices get the
        // resend and upload buttons instead.
        boolean isVideoRemote = videoDeviceSelect != null && videoDeviceSelect.canUploadRemote();//当前设备可上传大文件
        boolean isVideoWorkIng = VideoSyncManager.getInstance().isTaskWorkIng(taskId);//视频同步是否存在
        VideoSyncPojo videoSyncPojo = VideoSyncManager.getInstance().takeHandleRecordPojo(taskId);//上次视频处理的任务信息
        // All three timestamps use 0 for "none", so the comparisons below treat a missing record
        // as older than any real one.
        long videoLastWorkTime = videoSyncPojo != null ? videoSyncPojo.getAddTime() : 0;
        boolean isChanged = isEditing;
        long changeDate = lastUploadDate != null ? lastUploadDate.getTime() : 0;
        AL_BasePojo videoUploadHisPojo = pagePojo.getLastVideoRecordUploadPojo();
        // The upload history time prefers updateTime when it is a valid date string and falls back
        // to createTime. It is 0 when there is no history record.
        long uploadHisTime = videoUploadHisPojo != null ? BL_DateUtil.dateStringToLong(BL_DateUtil.isValidDateString(videoUploadHisPojo.getUpdateTime()) ? videoUploadHisPojo.getUpdateTime() : videoUploadHisPojo.getCreateTime()) : 0;//视频上传历史时间
        //补传按钮
        addIcon.setVisibility(isVideoEdit && !isVideoRemote ? View.VISIBLE : View.GONE);
        addIcon.setImageResource(isVideoEdit && isVideoWorkIng ? R.drawable.bl_vector_repeat_white : R.drawable.bl_vector_repeat_gray);
        addIcon.setBackgroundResource(isVideoEdit && isVideoWorkIng ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //上传
        downloadIcon.setVisibility(isVideoEdit && !isVideoRemote ? View.VISIBLE : View.GONE);
        downloadIcon.setImageResource(isVideoEdit && isChanged ? R.drawable.bl_vector_upload_white : R.drawable.bl_vector_upload_gray);
        downloadIcon.setBackgroundResource(isVideoEdit && isChanged ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //云上传
        hiddenClickIcon.setVisibility(isVideoEdit && isVideoRemote ? View.VISIBLE : View.GONE);
        hiddenClickIcon.setImageResource(isVideoEdit && videoDeviceSelect != null && videoDeviceSelect.isUploadingRemote() ? R.drawable.bl_vector_upload_remote_white : R.drawable.bl_vector_upload_remote_gray);
        hiddenClickIcon.setBackgroundResource(isVideoEdit && videoDeviceSelect != null && videoDeviceSelect.isUploadingRemote() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //默认隐藏
        this.footerLayout.setVisibility(View.GONE);
        this.cancelIcon.setVisibility(View.GONE);
        this.handleTip.setText("");
        this.bottomBarLayout.setVisibility(View.GONE);
        this.handleProgress.setProgress(0);
        // The label is read back from the bar, so it always matches what the bar holds, including
        // the value after the bar clamps it.
        this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        // The footer has four states, tried in this order. An upload is shown when there is a
        // local change and either no sync is running, or the running sync is no newer than that
        // change. Sync progress is shown when a sync is running and is newer than the change, or
        // when there is no change at all.
        if ((isChanged && isVideoWorkIng && changeDate >= videoLastWorkTime) || (isChanged && !isVideoWorkIng)) {
            //正在上传
            this.footerLayout.setVisibility(View.VISIBLE);
            this.cancelIcon.setVisibility(View.GONE);
            this.handleTip.setText(String.format("正在上传中(%s)...", Math.round((uploadedSize + currentUploadSize) * 100.0f / startTime) + "%"));
            this.bottomBarLayout.setVisibility(View.VISIBLE);
            this.handleProgress.setProgress(Math.round((uploadedSize + currentUploadSize) * 100.0f / startTime));
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        } else if ((isChanged && isVideoWorkIng && changeDate < videoLastWorkTime) || (!isChanged && isVideoWorkIng)) {
            //视频同步处理中
            this.footerLayout.setVisibility(View.VISIBLE);
            this.cancelIcon.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(taskId) ? View.VISIBLE : View.GONE);
            this.handleTip.setText(videoSyncPojo != null ? LbStrUtil.toValidStr(videoSyncPojo.getHandleTipsWithTime()) : "正在处理中");
            this.bottomBarLayout.setVisibility(View.VISIBLE);
            this.handleProgress.setProgress(videoSyncPojo != null ? Math.round(videoSyncPojo.getHandleProgress()) : 0);
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        } else if ((videoLastWorkTime > 0 || changeDate > 0 || uploadHisTime > 0) && changeDate >= Math.max(videoLastWorkTime, uploadHisTime)) {
            //空闲提示
            this.footerLayout.setVisibility(View.VISIBLE);
            this.cancelIcon.setVisibility(View.GONE);
            this.handleTip.setText(LbStrUtil.toValidStr(idleTips));
            this.bottomBarLayout.setVisibility(View.GONE);
            this.handleProgress.setProgress(0);
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        } else if ((videoLastWorkTime <= 0 && changeDate <= 0 && uploadHisTime <= 0) || videoLastWorkTime < Math.max(changeDate, uploadHisTime)) {
            // The footer is hidden when there are no timestamps, or when the upload history is not
            // the newest event. Otherwise the last successful upload time is shown.
            if ((videoLastWorkTime <= 0 && changeDate <= 0 && uploadHisTime <= 0) || uploadHisTime < Math.max(videoLastWorkTime, changeDate)) {
                this.footerLayout.setVisibility(View.GONE);
                this.cancelIcon.setVisibility(View.GONE);
                this.handleTip.setText("");
                this.bottomBarLayout.setVisibility(View.GONE);
                this.handleProgress.setProgress(0);
                this.handleProgressTip.setText(handleProgress.getProgress() + "%");
            } else {
                //上次上传成功
                this.footerLayout.setVisibility(View.VISIBLE);
                this.cancelIcon.setVisibility(View.GONE);
                this.handleTip.setText(String.format("%s 上传成功", BL_DateUtil.formatDateTime(uploadHisTime, "yyyy-MM-dd HH:mm:ss")));
                this.bottomBarLayout.setVisibility(View.GONE);
                this.handleProgress.setProgress(0);
                this.handleProgressTip.setText(handleProgress.getProgress() + "%");
            }
        } else {
            //上次视频处理结果
            this.footerLayout.setVisibility(View.VISIBLE);
            this.cancelIcon.setVisibility(View.GONE);
            this.handleTip.setText(videoSyncPojo != null ? LbStrUtil.toValidStr(videoSyncPojo.getHandleTipsWithTime()) : emptyTips);
            this.bottomBarLayout.setVisibility(View.GONE);
            this.handleProgress.setProgress(0);
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        }
        //同步出错时弹出提示
        if (!isChanged && videoSyncPojo != null && videoSyncPojo.showSyncErrMsgDialog()) {
            videoSyncPojo.setHandleResultTipsHasShow(true);
            LbDialogUtil.showStrDialog(getBindActivity(), LbStrUtil.toValidStr(videoSyncPojo.getSyncErrMsg()));
        }
    }

    //视频上传处理============================================================================end

    private void confirmPushMemo(LbCodeStr memo) {
        if (memo == null)
            return;
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("是否确认将备忘录推送至监管平台\n(%s)", LbStrUtil.toValidStr(memo.getValue())), (result) -> {
            pushMemoRecord(memo, result);
        });
    }

    private void clearVideoCache() {
        // The cache directory is chosen by the check plan id, so only this task's local videos are
        // deleted.
        AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        AL_DialogUtil.showToast(getBindActivity(), "已清除本地视频缓存文件");
    }

}
