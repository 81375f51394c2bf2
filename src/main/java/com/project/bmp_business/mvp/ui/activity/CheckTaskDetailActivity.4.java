package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import cloud.syrovan.iot.hat.config.VideoOnConfig;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    private TextView titleText;
    private LinearLayout dateLayout;
    private TextView nextDateText;
    private AL_PageGroupAdapter pageGroupAdapter;
    private LinearLayout customerSignDateLayout;
    private CheckLayerListAdapter layerListAdapter;
    private LinearLayout customerNotifyReceiveDateArea;
    private RadioButton radioUnqualified;
    private LinearLayout actionLayoutA;
    private AL_ChooseListAdapter chooseListAdapter2;
    private LinearLayout actionLayoutB;
    private RadioButton pageEmptyNo;
    private LinearLayout layoutBottom;
    private LinearLayout contentLayout;
    private LinearLayout bottomLayout2;
    private TextView checkDateText;
    private TextView resultText;
    private PlayerView playerView;
    private TextView checkLeader;
    private TextView endDateText;
    private SimpleExoPlayer exoPlayer;
    private TextView rectifyEndDateLabel;
    private LinearLayout layoutCheckItem;
    private TextView cngConfirmDateText;
    private LinearLayout bottomLayout4;
    private RecyclerView recyclerView;
    private LinearLayout cngConfirmLayout;
    private LinearLayout cngConfirmContent;
    private ImageView backIcon;
    private LinearLayout checkLayerLayout;
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private RecyclerView cngResultRecycler;
    private boolean albumChooseEnabled = false;
    private long currentUploadBytes = 0L;

    /**
     * Removes the whole video directory for this check plan id, including any recordings not yet
     * uploaded.
     */
    private void clearLocalVideoCache() {
        String videoDir = VhUtil.getVideoPathDirTask(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        AL_FileUtil.deleteDir(videoDir);
        AL_DialogUtil.showToast(getBindActivity(), "已清除本地视频缓存文件");
    }

    /**
     * Needs a network connection and a check log that already has a positive id before script "11"
     * runs.
     */
    private void onClickExecute(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (pagePojo.getCheckLog() == null) return;
        if (pagePojo.getCheckLog().getCheckLogId() <= 0) return;

        runLuaScript("11", new LaLuaScriptCallBackImpl(getBindActivity(),
                value -> onShowRecordClick(value)));
    }

    private AL_SpecialItemPojo buildSpecialItemPojo(String whichPart) {
        return AL_SpecialItemUtil.initSpecialItemPojoByCheckLogPojo(whichPart, pagePojo.getCheckLog());
    }


    private void updateUploadProgress(LaVideoUploadPojo pojo, Float progress) {
        // Progress is taken as a fraction of the total size, e.g. 200000000 bytes at 0.25 gives
        // 50000000. The cast truncates toward zero.
        currentUploadBytes = (long) (pojo.getVideoTotalSize() * progress);
        refreshVideoUploadUi();
    }

    /**
     * Each guard returns true when the action must stop, and loading shows only after all of them
     * pass. The failure callbacks are expected to clear it.
     */
    private void startVideoOn(VideoDevicePojoBase devicePojoBase, boolean isAlone) {
        if (devicePojoBase == null) return;
        if (isCheckPlanIdInvalid()) return;
        if (checkVideoConnected(devicePojoBase)) return;
        if (checkRecordingBusy(devicePojoBase)) return;
        if (checkVideoSyncBusy(devicePojoBase)) return;
        if (isVideoUploading(devicePojoBase)) return;
        showLoading();
        VideoOnConfig config = VideoDeviceUtil.initVideoOnConfig(devicePojoBase, pagePojo.getCheckPlanPojo(), pagePojo.getDevicePojo());
        ClientUtil.videoOn(
                devicePojoBase.getBlueClient(),
                config,
                isAlone,
                onOk -> onRecordStarted(devicePojoBase, onOk),
                err -> onVideoCheckError(devicePojoBase, err)
        );
    }

    /**
     * Network availability is checked before the lock check. Offline, neither the lock check nor
     * the callback runs.
     */
    private void checkLockThenRun(String whichPart, LbConsumer callback) {
        clearEtFocus();
        if (BL_NetUtil.isNetworkAvailable()) {
            lockCheck(whichPart, value -> verifyAndRun(whichPart, callback, value));
        } else {
            showMessage(R.string.bl_net_error_unvalid_wait);
        }
    }

    private void onClickPageAction(View v) {
        clearEtFocus();
        if (BL_NetUtil.isNetworkAvailable()) {
            performAppButtonAction(4, false, null, null);
        } else {
            showMessage(R.string.bl_net_error_unvalid_wait);
        }
    }

    /**
     * Every edit is saved at once. A null page or balance factor ignores the change.
     */
    private void onPercentage30UpChanged(Editable editable) {
        if (pagePojo != null) {
            if (pagePojo.getCheckBalanceFactor() != null) {
                pagePojo.getCheckBalanceFactor().refreshPercentage30Up(LbStrUtil.toValidStr(editable.toString()), true);
                AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
                refreshHeaderState();
            }
        }
    }

    private void onLocalVideoUploadDone(Object any) {
        reloadCheckTask("本地视频已全部上传完毕");
    }

    /**
     * Unless the template asks for the exact day, the chosen date is moved to the end of its
     * month. The log is saved before the layout and header refresh, so they read the stored value.
     */
    private void setNextCheckDate(Date date) {
        if (date == null) return;
        boolean isToDay = TempUtil.isNextCheckDateToDay(pagePojo.getTemplatePojo());
        Date final_ = isToDay ? date : LbDateUtil.getEndOfMonth(date);
        String dateStr = BL_DateUtil.formatDateTime(final_, "yyyy-MM-dd HH:mm:ss");
        pagePojo.getCheckLog().refreshNextCheckDate(dateStr, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        showNextCheckDateLayout();
        refreshHeaderState();
    }

    private void onClearHatRecord(Object any) {
        HatSpUtil.clearHatRecordInfo();
        showSaving();
    }

    private void playVideo(String filePath) {
        if (LbFileUtil.isValidFile(filePath)) {
            AppRoot.log(String.format("播放视频：%s", filePath));

            // 将 PlayerView 高度设为 300dp
            ViewGroup.LayoutParams params = playerView.getLayoutParams();
            // Converts 300dp to pixels, rounding to the nearest pixel: at density 2.625 this gives
            // 787.5 + 0.5 = 788.
            params.height = (int) (300 * getBindActivity().getResources().getDisplayMetrics().density + 0.5f); // dp转px
            playerView.setLayoutParams(params);

            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(new FileDataSourceFactory())
                    .createMediaSource(Uri.parse(filePath));
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(true);
        } else {
            showMessage("无效的视频文件");
        }
    }

    /**
     * The callback runs at once when lock mode is off, when the lock is held singly, or when this
     * user is not the main person. Otherwise it waits for the presenter's unlock check, and with
     * no presenter it never runs.
     */
    private void lockCheck(String whichPart, LbConsumer lockCallback) {
        boolean lockOpen = CheckUtil.isTaskLockModeOpen(
                pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen(), pagePojo.isItemGroupModeOpen());
        if (!lockOpen) {
            if (lockCallback != null) lockCallback.onAccept(whichPart);
            return;
        }
        if (pagePojo.isLockBySingle()) {
            if (lockCallback != null) lockCallback.onAccept(whichPart);
            return;
        }
        if (!pagePojo.isPersonMain()) {
            if (lockCallback != null) lockCallback.onAccept(whichPart);
            return;
        }
        if (mPresenter != null) {
            mPresenter.checkPersonsUnlocked((raw) -> {
                if (lockCallback != null) lockCallback.onAccept(whichPart);
            });
        }
    }

    /**
     * A blank or missing remark keeps the dialog open. Otherwise the dialog closes even when there
     * is no presenter to send the cancel.
     */
    private void submitTaskCancel(LbDialog dialog, TaskCancelPojo info) {
        if (info == null || LbStrUtil.isBlank(info.getCancelRemark())) {
            AL_DialogUtil.showToast(getBindActivity(), "请先录入退回原因...");
        } else {
            if (mPresenter != null) mPresenter.cancelTask(info);
            dialog.close();
        }
    }

    private void onSignOutResult(LbConsumer continueCallback, Intent data) {
        if (data == null) {
            showMessage("盐城签退失败!");
        } else {
            // The flag is set only in memory, so a later validation pass sees the sign-out as done
            // and does not reopen the scan page.
            pagePojo.getCheckPlanPojo().setIsSignOut("1");
            if (continueCallback != null) continueCallback.onAccept(null);
        }
    }

    /**
     * Only bindings that are check logs are saved and refreshed here. Any other bind type is
     * ignored.
     */
    private void clearSpecialItemBind(AL_SpecialItemPojo specialItem) {
        if (specialItem == null) return;
        if (specialItem.getBindPojo() == null) return;
        if (!(specialItem.getBindPojo() instanceof AL_CheckLogPojo)) return;
        AL_CheckLogPojo log = (AL_CheckLogPojo) specialItem.getBindPojo();
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(log, false);
        updateAppendixOneViews();
        refreshRectifyBlock();
        refreshHeaderState();
    }

    /**
     * The refresh is posted to the Android main thread, since it updates views.
     */
    private void postUploadProgress(LaVideoUploadPojo pojo, Float progress) {
        AndroidSchedulers.mainThread().scheduleDirect(() ->
                updateUploadProgress(pojo, progress));
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns without
     * calling back. The sign-out step comes last, so the scan page opens only after every field
     * check has passed.
     */
    private void validateBeforeSubmit(LbConsumer callback) {

      boolean tipsRequired = mPresenter != null && mPresenter.needsTipsOrCheck();
      boolean hasTips = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getTips());
      if (tipsRequired && !hasTips) {
          showMessage("检测时提示与说明项目必选一项");
          return;
      }

      if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
          && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
          showMessage("设备品种不能为空");
          return;
      }

      boolean standardRequired = pagePojo.isJc();
      boolean hasStandard = pagePojo.getDevicePojo() != null
              && pagePojo.getDevicePojo() instanceof AL_DevicePojo
              && LbStrUtil.isNotBlank(((AL_DevicePojo) pagePojo.getDevicePojo()).getExecutiveStandard());
      if (standardRequired && !hasStandard) {
          showMessage("执行制造标准不能为空");
          return;
      }

      boolean verifyNeedCheckLeader = TempUtil.isShowCheckLeaderSelect(pagePojo.getTemplatePojo());
      boolean verifyHasCheckLeader = pagePojo.getCheckLog() != null
              && LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCheckLeader());
      if (verifyNeedCheckLeader && !verifyHasCheckLeader) {
          // isAp takes precedence over isJyTips when choosing the label.
          String label = pagePojo.getCheckPlanPojo().isAp() ? "评估"
                  : pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测";
          String target = String.format("请先选择%s组长", label);
          showMessage(target);
          return;
      }

      boolean verifyLockNeed = mPresenter != null && mPresenter.isBwlUniqueNumEnabled();
      boolean verifyLockHas = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getBwlUniqueNumBand());
      if (verifyLockNeed && !verifyLockHas) {
          showMessage("请先指定备忘录唯一性编号");
          return;
      }

        boolean needScanOut = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getIsSign())
                .equals("1");
        boolean hasScanOut = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getIsSignOut())
                .equals("1");
        // The callback is deferred here. It runs from onSignOutResult after request 60001 returns,
        // and never runs if the scan gives back no data.
        if (needScanOut && !hasScanOut) {
            Intent scanIntent = new Intent(getBindActivity(), PunchYcActivity.class);
            scanIntent.putExtra("bl_page_id", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
            scanIntent.putExtra("bl_page_tag", 1);
            goToPage(scanIntent, 60001,
                    result -> onSignOutResult(callback, result));
            return;
        }
        if (callback != null) callback.onAccept(null);
    }

    private void onClickSaveDraft(Object any) {
        performAppButtonAction(2, false, null, null);
    }

    private void onPercentage30DownChanged(Editable editable) {
        if (pagePojo != null) {
            if (pagePojo.getCheckBalanceFactor() != null) {
                pagePojo.getCheckBalanceFactor().refreshPercentage30Down(LbStrUtil.toValidStr(editable.toString()), true);
                AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
                refreshHeaderState();
            }
        }
    }


    private void startUploadList(List aList, Object any) {
        AL_DialogUtil.showToast(getBindActivity(), "开始上传...");
        uploadNextVideo(aList);
    }

    /**
     * Same end-of-month rule as setNextCheckDate, driven by the template's examine-date flag.
     */
    private void setNextExamineDate(Date date) {
        if (date == null) return;
        boolean isToDay = TempUtil.isNextExamineDateToDay(pagePojo.getTemplatePojo());
        Date final_ = isToDay ? date : LbDateUtil.getEndOfMonth(date);
        String dateStr = BL_DateUtil.formatDateTime(final_, "yyyy-MM-dd HH:mm:ss");
        pagePojo.getCheckLog().refreshNextExamineDate(dateStr, true);

        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        showNextExamineDateLayout();
        refreshHeaderState();
    }

    /**
     * This is the only shown place that sets the flag, and it is never reset here.
     */
    private void markVideoDirty(Object any) {
        albumChooseEnabled = true;
    }

    /**
     * Same guard chain as startVideoOn, except that sync busyness is checked through isSyncBusy.
     */
    private void startVideoUpload(VideoDevicePojoBase devicePojoBase) {
        if (devicePojoBase == null) return;
        if (isCheckPlanIdInvalid()) return;
        if (checkVideoConnected(devicePojoBase)) return;
        if (checkRecordingBusy(devicePojoBase)) return;
        if (isSyncBusy(devicePojoBase)) return;
        if (isVideoUploading(devicePojoBase)) return;
        showLoading();
        ClientUtil.videoUploadByTask(devicePojoBase.getBlueClient(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                config -> onUploadStart(config),
                err -> onVideoDeviceError(devicePojoBase, err));
    }

    private void checkBeforeComplete(String finishType, LbConsumer callback) {
        boolean showMine = pagePojo.isItemGroupShowMine();
        boolean isEcPerson = pagePojo.isPersonMain();
        List<String> sceneKeys = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(), showMine, AL_UserUtil.getInstance().getUserId(), isEcPerson);
        CheckTaskUtil.refreshSceneList(sceneKeys, pagePojo.getCheckDetailList(), showMine, AL_UserUtil.getInstance().getUserId(), isEcPerson);
        List<String> missingNos = AL_CheckItemUtil.getInstance().getCheckItemNoListSpecifyResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), null);
        // Users for whom isZJ is true skip the unfinished-items prompt and go straight to the date
        // checks.
        boolean missing = !missingNos.isEmpty() && !AL_UserUtil.getInstance().isZJ();
        if (missing) {
            String listStr = CheckTaskUtil.getUnTestItemNoStr(missingNos);
            // Past 10 missing items the prompt also states the total count. A blank finishType
            // falls back to the default action word.
            String nemTxt = missingNos.size() > 10 ? String.format(" ...等【%s】项 ", missingNos.size()) : "";
            String tip = String.format("当前还有 %s%s 没有完成,确定%s?", listStr, nemTxt, !LbStrUtil.isNotBlank(finishType) ? "提交" : finishType);
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), tip, any -> {
                if (callback != null) callback.onAccept(null);
            });
            return;
        }
        boolean qualified = pagePojo.getCheckLog() != null
                && pagePojo.getCheckLog().getCheckResult() != null
                && pagePojo.getCheckLog().getCheckResult() == 1;
        // The date checks run only when the template shows the next check date and the result is
        // exactly 1. A null log or result skips them.
        if (!(!TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo()) || !qualified)) {
            long next = BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getNextCheckDate(), "yyyy-MM-dd");
            long curr = BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd");
            // A next date of zero or below skips the not-earlier-than check, so a next date equal
            // to the check date passes.
            if (next > 0 && next < curr) {
                showMessage("下次检测日期不能小于当前检测日期!");
                return;
            }
            // Despite its name, nextMonth holds the check date cut to the first day of its own
            // month, so the distance is counted in whole months from the check month.
            long nextMonth = BL_DateUtil.dateStringToLong(BL_DateUtil.longToDateString(curr, "yyyy-MM"), "yyyy-MM");
            Calendar checkMonth = Calendar.getInstance();
            checkMonth.setTimeInMillis(nextMonth);
            Calendar nextCheckMonth = Calendar.getInstance();
            nextCheckMonth.setTimeInMillis(next);
            // A distance under 11 months, as reported by getDistanceMonths, asks for confirmation,
            // and the callback runs only if the user confirms.
            boolean lockMore = BL_DateUtil.getDistanceMonths(checkMonth, nextCheckMonth) < 11;
            if (lockMore) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("下次检测日期在11个月内,确定%s?", finishType), any -> {
                    if (callback != null) callback.onAccept(null);
                });
                return;
            }
        }
        if (callback != null) callback.onAccept(null);
    }

}
