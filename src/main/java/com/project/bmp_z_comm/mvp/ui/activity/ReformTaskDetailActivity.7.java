package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {

    private ImageView cameraIcon;
    private PopMenu actionSheet;
    private LinearLayout contentLayout;
    private ImageView moreIcon;
    private LinearLayout baseInfoArea;
    private LinearLayout bandChooseLayout;
    private TextView statusText;
    private TextView bandValue;
    private ImageView bandArrow;
    private TextView checkPlanNameText;
    private LinearLayout attachmentLayout;

    @Inject
    ReformTaskDetailPagePojo pagePojo;

    private RadioButton checkAllRadio;

    private String idleTips = "";

    private void checkNetworkAndVideo(String confirmTips, LbConsumer consumer) {
        clearEtFocus();
        // The network is checked first, so no video prompt appears while offline.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // checkVideoBeforeAction always passes null, so data is null here.
        checkVideoBeforeAction(data -> confirmAndAccept(confirmTips, consumer, data));
    }

    private void showBwlSuggestPicker(View root) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "备忘录不合格情况及建议", CheckTaskUtil.getBwlInfoSuggestList(), data -> {
            confirmPushMemo((LbCodeStr) data);
        });
    }

    private void clearTaskVideoFiles(Object data) {
        // Video files are keyed by the check plan id as a string.
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        finishVideoUpload("本地视频已全部上传完毕,用户清除本地视频");
    }

    private void onCheckLeaderSelected(CheckerPojo pojo) {
        // A missing pojo or blank id leaves the current leader unchanged.
        if (pojo == null || pojo.getPojo() == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getPojo().getId())) {
            return;
        }
        // The leader is persisted before the views and title are refreshed, so they read the saved
        // log.
        pagePojo.getCheckLog().refreshCheckLeader(pojo.getPojo().getId(), pojo.getPojo().getName(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshCheckLeaderView();
        refreshTitle();
    }

    // Requires a check leader where the template asks for one, and a sign-out after a sign-in
    private void checkLeaderAndSignOut(LbConsumer consumer) {
        boolean showCheckLeaderSelect = TempUtil.isShowCheckLeaderSelect(pagePojo.getTemplatePojo());
        boolean hasCheckLeader = pagePojo.getCheckLog() != null && LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCheckLeader());
        // A required leader must be chosen first. isAp takes precedence over isJyTips when naming
        // the leader role.
        if (showCheckLeaderSelect && !hasCheckLeader) {
            showMessage(String.format("请先选择%s组长",
                    pagePojo.getCheckPlanPojo().isAp() ? "评估"
                    : pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            return;
        }
        boolean isSign = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getIsSign()).equals("1");
        boolean isSignOut = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getIsSignOut()).equals("1");
        // The consumer runs only through onSignOutResult after the sign-out page returns, not
        // directly here.
        if (isSign && !isSignOut) {
            Intent intent = new Intent(getBindActivity(), PunchYcActivity.class);
            intent.putExtra("bl_page_id", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("bl_page_tag", 1);
            goToPage(intent, 60001, resultIntent -> onSignOutResult(consumer, resultIntent));
            return;
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    private void onSpeedLimiterChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }

        View checkedView = findViewById(checkedId);
        if (checkedView == null) {
            return;
        }
        // Only a check made by a user press is saved. A setChecked call from code leaves the view
        // unpressed, so it returns here and nothing is written back.
        if (!checkedView.isPressed()) {
            return;
        }
        clearEtFocus();

        // This stays "" when the checked id matches neither button.
        String param = "";
        if (checkedId == R.id.bmp_comm_arftd_speed_limiter_yes) {
            param = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_speed_limiter_no) {
            param = "0";
        }

        // Save to local memory and persist
        pagePojo.getCheckLog().refreshIsSpeed(param, true);
        // The flag is saved before the dynamic params are rebuilt from it.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        List<String> enableNameList = new ArrayList<>();
        // The speed item is enabled whenever isSpeed is anything other than "1", including "".
        if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            enableNameList.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
        }
        // This rebuilds the enabled list on every change, so switching to "1" leaves it empty.
        if (mPresenter != null) mPresenter.initDynamicParams(enableNameList);

        // Refresh title
        refreshTitle();
        notifyAdaptersChanged();
    }

    private void onRecordFinished(VideoDevicePojoBase device, VideoOffInfo offInfo) {
        // Loading is hidden before either message is shown.
        hideLoading();
        refreshVideoDeviceView();
        if (offInfo != null && offInfo.getVideoInfo() != null) {
            showMessage(String.format("录制结束\n设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(offInfo.getVideoInfo().getVideoDuration())));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "录制结束");
        }

        if (offInfo == null || offInfo.getConfig() == null) {
            return;
        }
        // The record needs a valid device start time. Without one, the user still sees the end
        // message but nothing is saved or uploaded.
        if (!BL_DateUtil.isValidDateString(offInfo.getConfig().getStartTime())) {
            return;
        }

        //初始化检测录制记录
        LaVideoRecordPojo recordTable = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", device, offInfo.getConfig().getStartTime());
        // The end time is the phone's current time, not a value from the device.
        recordTable.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordTable, false);

        if (mPresenter != null) mPresenter.uploadUnsubmittedVideoRecords();
    }

    private void confirmRectifyPending(String actionName, LbConsumer consumer) {
        List<String> noCheckItemList = AL_CheckItemUtil.getInstance().getCheckItemNoListNotReform(pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (noCheckItemList == null || noCheckItemList.isEmpty()) {
            // Once every item is rectified, a valid rectify end date is still required before
            // continuing.
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getRectifyEndDate())) {
                showMessage("请先选择整改日期");
                return;
            }
            if (consumer != null) {
                consumer.onAccept(null);
            }
        } else {
            String tips = String.format("当前还有 %s%s 尚未整改合格,确定%s?",
                    CheckTaskUtil.getUnTestItemNoStr(noCheckItemList),
                    noCheckItemList.size() > 10 ? String.format("...等【%s】项 ", noCheckItemList.size()) : "",
                    actionName);
            // The consumer runs only if the user confirms the dialog.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), tips, v -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            });
        }
    }

    private void onAppBtnClick(AL_AppBtnPojo pojo, View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // The device variety is required only when the template asks for it.
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        // In edit mode the button goes through invokePresenterOperation instead of the presenter.
        if (pagePojo.isPageEdit()) {
            invokePresenterOperation(6, false, null, pojo);
        } else {
            if (mPresenter != null) mPresenter.handleAppButton(pojo);
        }
    }

    private void onVideoUploadFinished(Object data) {
        finishVideoUpload("本地视频已全部上传完毕");
    }

    private void showCheckLeaderPicker(List list) {
        // An empty or null list shows a message instead of an empty picker.
        if (list != null && !list.isEmpty()) {
            AL_DialogUtil.showPojoPicker(getBindActivity(), list, pojo -> onCheckLeaderSelected((CheckerPojo) pojo));
            return;
        }
        showMessage("未找到检验员信息");
    }

    // Blocks the action while recording or syncing, and asks about videos not yet uploaded
    private void checkVideoBeforeAction(LbConsumer consumer) {
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        boolean tempVideo = pagePojo.isTempVideo();
        boolean videoRecordNotUpload = CheckTaskHelpUtil.isVideoRecordNotUpload(""
                + pagePojo.getCheckPlanPojo().getCheckPlanId());
        boolean videoLocalNotUpload = CheckTaskHelpUtil.isVideoLocalNotUpload(""
                + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // The recorded-but-not-uploaded case is checked before the local-file case. Only the
        // continue button passes the action on, and cancel does nothing.
        if (tempVideo && videoRecordNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "当前任务已录制视频,但未上传;\n请确认是否继续?",
                    "去同步视频", v -> onGoSyncVideo(v), "继续", v -> {
                        if (consumer != null) {
                            consumer.onAccept(null);
                        }
                    }, "取消", v -> Functions.emptyConsumer());
            return;
        }
        // This branch never calls the consumer, so the original action is dropped while the upload
        // prompt is shown.
        if (tempVideo && videoLocalNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "当前视频文件未上传,是否开始上传?",
                    v -> onUploadVideoConfirmed(v));
            return;
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    private void onPageEmptyChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        View checkedView = findViewById(checkedId);
        if (checkedView == null) {
            return;
        }
        // Only a user press is persisted. A programmatic check of this group is ignored.
        if (!checkedView.isPressed()) {
            return;
        }
        clearEtFocus();

        String param = "";
        if (checkedId == R.id.bmp_comm_arftd_page_empty_yes) {
            param = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_page_empty_no) {
            param = "0";
        }

        // Save to local memory and persist
        pagePojo.getCheckLog().refreshIsPage(param, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // Refresh title
        refreshTitle();
    }

    private void onRecordSyncDone(VideoDevicePojoBase device, Object callbackData) {
        turnOffVideoDevice(device, true);
    }

    private void playLocalVideo() {
        // Only an ongoing sync blocks playback. Recording does not.
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        List<String> waitUploadVideoFileList = VhUtil.getWaitUploadVideoFileList(""
                + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (waitUploadVideoFileList != null && !waitUploadVideoFileList.isEmpty()) {
            // A single file plays directly without showing the picker.
            if (waitUploadVideoFileList.size() == 1) {
                playVideoFile(waitUploadVideoFileList.get(0));
                return;
            }
            // One entry per file, labelled by its 1-based position
            List<LbCodeStr> videoList = new ArrayList<>();
            // The pre-increment does two jobs. get(index) is evaluated first, then ++index makes
            // the label 1-based and advances the loop. Three files give 视频1, 视频2 and 视频3.
            int index = 0;
            while (index < waitUploadVideoFileList.size()) {
                videoList.add(new LbCodeStr(waitUploadVideoFileList.get(index),
                        String.format("视频%s", ++index)));
            }
            AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", videoList, data -> onVideoFileSelected((LbCodeStr) data));
            return;
        }
        LbDialogUtil.showStrDialog(getBindActivity(),
                "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
    }

    private void onCheckLogActionClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        // Check logs with an id of zero or below are ignored.
        if (pagePojo.getCheckLog().getCheckLogId() <= 0L) {
            return;
        }
        // In edit mode the action goes through invokePresenterOperation instead of calling the
        // presenter directly.
        if (pagePojo.isPageEdit()) {
            invokePresenterOperation(2, false, null, null);
        } else {
            if (mPresenter != null) mPresenter.downloadOriginalFile();
        }
        // The sheet is dismissed only after the checks pass, so it stays open on an early return.
        if (actionSheet != null) {
            actionSheet.dismiss();
        }
    }

    private void onStartUploadConfirmed(List list, Object data) {
        AL_DialogUtil.showToast(getBindActivity(), "开始上传...");
        uploadVideoList(list);
    }

    private void onUniqueNumBandSelected(AL_DictDataPojo pojo) {
        if (pojo == null) {
            return;
        }

        //保存到本地
        pagePojo.getCheckLog().refreshBwlUniqueNumBand("" + pojo.getDictKey(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        //更新显示
        bandValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));

        //更新显示效果
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, statusText, bandChooseLayout, bandValue, bandArrow);

        //刷新Title
        refreshTitle();
    }

    private void uploadLocalVideos(boolean confirmed) {
        // Recording or syncing blocks the upload, the same as in checkVideoBeforeAction.
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        List<String> waitUploadVideoFileList = VhUtil.getWaitUploadVideoFileList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (waitUploadVideoFileList != null && !waitUploadVideoFileList.isEmpty()) {
            // A plan that allows a single video asks for confirmation first
            if (!confirmed && pagePojo.getCheckPlanPojo().isVideoUploadSingle()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "上传前请确认视频录制完整且已同步(福建监管要求只能上传一个视频)",
                        "确认并上传", v -> onSingleUploadConfirmed(v));
                return;
            }
            // The upload state and progress are set before the presenter call.
            refreshUploadState(true, "");
            showUploadProgress();
            if (mPresenter != null) {
                mPresenter.verifyAndUploadVideos(waitUploadVideoFileList, result -> onVideoUploadSuccess(result), error -> onVideoUploadError(error));
            }
            return;
        }
        LbDialogUtil.showStrDialog(getBindActivity(),
                "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");
    }

    private void onQsJhsyChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null || pagePojo.getCheckBackUp() == null) {
            return;
        }
        View checkedView = findViewById(checkedId);
        if (checkedView == null) {
            return;
        }
        // Only a user press is persisted. A programmatic check of this group is ignored.
        if (!checkedView.isPressed()) {
            return;
        }
        clearEtFocus();

        String param = "";
        if (checkedId == R.id.bmp_comm_arftd_qs_jhsy_yes) {
            param = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_qs_jhsy_no) {
            // This group stores "2" for no, unlike the other groups on this page, which use "0".
            param = "2";
        }

        //设置选项值
        pagePojo.getCheckBackUp().refreshQsJhsy(param, true);

        AL_CheckBackUpUtil.getInstance().saveCbuPojo(pagePojo.getCheckBackUp());

        //刷新Title
        refreshTitle();
    }

    private void triggerCameraClick(Object data) {
        cameraIcon.performClick();
    }
}
