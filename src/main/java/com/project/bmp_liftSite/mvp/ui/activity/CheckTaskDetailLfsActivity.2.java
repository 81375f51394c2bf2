package com.project.bmp_liftSite.mvp.ui.activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jess.arms.mvp.IPresenter;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.ai.util.OcrUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView,
  View.OnLongClickListener {

  private TextView currentCheckDateEndTitle;
  private TextView currentCheckDateEnd;
  private SimpleExoPlayer player;
  private ImageView videoRecordButton;
  private ImageView currentCheckDateEndChoose;
  private ImageView generateButton;
  private ImageView confirmButton;
  private CheckLayerSelectDialog layerSelectDialog;
  private CheckLayerSelectDialog checkLayerNoDialog;
  private LinearLayout contentLayout;
  @Inject
  CheckTaskDetailPagePojoLfs pagePojo;
  private ImageView toolIcon;
  private AL_TableInputAdapter<AL_CheckFlexTablePojo> tableInputAdapter;
  private LaFileEditAdapter fileEditAdapter;
  private LinearLayout currentCheckDateEndLayout;
  private AL_AppBtnAdapter appBtnAdapter;

  /**
   * 正在录制视频(任意任务)
   */
  private boolean checkRecording(VideoDevicePojoBase videoDevice) {
    if (null == videoDevice) {
      return true;
    }
    if (!videoDevice.isRecordIng()) {
      return false;
    }
    showMessage(String.format("\u6b63\u5728\u5f55\u5236\u89c6\u9891%s,\u8bf7\u7a0d\u540e\u518d\u8bd5",
      videoDevice.isRecordCheckLogIdConflict() ? "(\u5176\u4ed6\u4efb\u52a1)" : "(\u5f53\u524d\u4efb\u52a1)"));
    return true;
  }

  /**
   * 视频设备列表的点击(断开、选中、添加)
   */
  private void onVideoDeviceItemClick(View view, int position, VideoDevicePojoBase videoDevice) {
    if (view.getId() == R.id.bmp_comm_ivd_delete) {
      // Disconnecting is refused while the device records or syncs. The confirm dialog appears
      // only when both checks pass.
      if (ClientUtil.isRecording(videoDevice.getBlueClient())) {
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u5f55\u5236\u64cd\u4f5c,\u8bf7\u5148\u505c\u6b62\u5f55\u5236");
        return;
      }
      if (ClientUtil.isSyncing(videoDevice.getBlueClient())) {
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return;
      }
      AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
        "\u8bf7\u786e\u8ba4\u662f\u5426\u65ad\u5f00\u4e0e\u8be5\u8bbe\u5907\u7684\u8fde\u63a5?",
        dialogNext -> removeVideoDevice(position, videoDevice, dialogNext));
    } else if (view.getId() == R.id.bmp_comm_ivd_item_layout) {
      // Tapping the already chosen device does nothing and skips the refresh.
      if (videoDevice.isChoose()) {
        return;
      }
      // 单选
      for (VideoDevicePojoBase item : pagePojo.getVideoDeviceList()) {
        item.setChoose(false);
      }
      videoDevice.setChoose(true);
      showEmptyView();
    } else if (view.getId() == R.id.bmp_comm_ivda_item_layout) {
      ClientUtil.gotoVideoDevicePit(getBindActivity(), 60101);
    }
  }

  /**
   * 选择日期后的处理(跨年时询问是否重新生成报告编号)
   */
  private void onReportDateChosen(Date oldDate, LbConsumer consumer, Date newDate) {
    if (newDate == null) {
      return;
    }
    // Any nonzero year distance counts as a change, whatever its sign or size.
    int yearChanged = LbDateUtil.getDistanceYears(oldDate, newDate) != 0 ? 1 : 0;
    BL_Consumer keepConsumer = dialogNext -> applyReportDate(newDate, consumer, dialogNext);
    if (yearChanged == 0) {
      // Same year: the date is applied directly with no dialog, and null stands in for the dialog
      // handle.
      keepConsumer.onAccept(null);
      return;
    }
    // Confirming regenerates the report number. Cancelling still applies the new date through
    // keepConsumer.
    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
      "\u76d1\u63a7\u5230\u65e5\u671f\u5728\u5e74\u4efd\u4e0a\u53d1\u751f\u4e86\u53d8\u5316,\u8bf7\u786e\u8ba4\u662f\u5426\u91cd\u65b0\u751f\u6210\u62a5\u544a\u7f16\u53f7?",
      dialogNext -> regenerateReportNo(newDate, consumer, dialogNext), keepConsumer);
  }

  /**
   * 正在处理视频(当前任务)
   */
  private boolean checkRecordingCurTask(VideoDevicePojoBase videoDevice) {
    if (null == videoDevice) {
      return true;
    }
    if (!videoDevice.isRecordIngCurTask()) {
      return false;
    }
    showMessage("\u6b63\u5728\u5f55\u5236\u89c6\u9891(\u5f53\u524d\u4efb\u52a1),\u8bf7\u5148\u505c\u6b62\u5f55\u5236");
    return true;
  }

  /**
   * 撤回完成任务
   */
  private void onRevokeTaskClick(View view) {
    // 停止输入操作
    clearEtFocus();
    // 判断网络
    if (!BL_NetUtil.isNetworkAvailable()) {
      showMessage(R.string.bl_net_error_unvalid_wait);
      return;
    }
    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u786e\u8ba4\u64cd\u4f5c\u4efb\u52a1\u64a4\u56de?",
      dialogNext -> revokeTask(dialogNext));
  }

  /**
   * 保存表格的内容
   */
  private void saveTableItemContent(int rowDataIndex, int colDataIndex, String content, AL_CheckFlexTablePojo itemPojo) {
    if (null == itemPojo) {
      return;
    }
    // The row index is shifted to zero-based before storing, so row 1 writes content item 0.
    itemPojo.replaceContentItem(rowDataIndex - 1, LbStrUtil.toValidStr(content), true);
    // 更新内存和数据库
    AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(itemPojo);
    onDataChanged();
  }

  /**
   * 停止视频录制
   */
  private void onRecordFinished(VideoDevicePojoBase videoDevice, VideoOffInfo info) {
    // Loading is hidden and the view refreshed before any message, whether or not info arrived.
    hideLoading();
    showEmptyView();
    if (null != info && null != info.getVideoInfo()) {
      showMessage(String.format("\u5f55\u5236\u7ed3\u675f\n\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s",
        BL_FormatUtil.getTimeStr(info.getVideoInfo().getVideoDuration())));
    } else {
      AL_DialogUtil.showToast(getBindActivity(), "\u5f55\u5236\u7ed3\u675f");
    }
    // 存一条视频录制记录
    if (null != info && null != info.getConfig()) {
      // With no valid start time, nothing is stored and no upload is triggered. The
      // end-of-recording message has already been shown above.
      if (!BL_DateUtil.isValidDateString(info.getConfig().getStartTime())) {
        return;
      }
      LaVideoRecordPojo recordItem = CheckTaskUtil.initCheckVideoRecord("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
        videoDevice, info.getConfig().getStartTime());
      // The end time is the moment the stop result arrives, in the same pattern as the start time.
      recordItem.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
      LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordItem, Boolean.FALSE);
      // 尝试触发视频上传
      IPresenter presenter = this.mPresenter;
      if (presenter != null) {
        ((CheckTaskDetailPresenterLfs) presenter).uploadUnsubmittedVideos();
      }
    }
  }

  /**
   * 视频同步队列已满
   */
  private boolean checkSyncQueueFull() {
    if (VideoSyncManager.getInstance().isCanAdd()) {
      return false;
    }
    // The limit shown is a literal and is not read from VideoSyncManager. Keep both in step when
    // the queue size changes.
    showMessage(String.format("\u5f53\u524d\u89c6\u9891\u540c\u6b65\u5904\u7406\u961f\u5217\u5df2\u8fbe\u5230\u6700\u5927\u503c( %s ),\u8bf7\u7a0d\u540e\u518d\u8bd5",
      "10"));
    return true;
  }

  private void onVideoDeviceConnectClick(View view, int position, VideoDevicePojoBase videoDevice) {
    ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevice, 60100);
  }

  /**
   * 更新检验结束日期
   */
  private void updateCheckEndDate(Date date) {
    // The log is refreshed and saved first. The plan then copies the log's stored end date, so
    // both hold the same value.
    pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
    AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
    pagePojo.getCheckPlanPojo().setEndPreCheckDate(pagePojo.getCheckLog().getEndCheckDate());
    AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
    // Only the date part is displayed, although the full date-time is stored.
    currentCheckDateEnd.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));
    BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
      LbStrUtil.isNotBlank(pagePojo.getCheckLog().getEndCheckDate()), currentCheckDateEndTitle,
      currentCheckDateEndLayout, currentCheckDateEnd, null, currentCheckDateEndChoose);
    onDataChanged();
  }

  /**
   * Wifi绑定的设备与当前设备冲突
   */
  private boolean checkWifiConflict(VideoDevicePojoBase videoDevice, boolean skipConfirm, BL_Consumer consumer) {
    if (null == videoDevice) {
      return true;
    }
    if (WifiClientManager.getInstance().isBlueConflict(videoDevice.getMacAddress())) {
      if (!skipConfirm) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
          "Wifi\u7ed1\u5b9a\u7684\u8bbe\u5907\u4e0d\u662f\u5f53\u524d\u8bbe\u5907,\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed\u64cd\u4f5c(\u5c06\u4f1a\u4e2d\u65ad\u6b63\u5728\u5904\u7406\u7684\u540c\u6b65\u4efb\u52a1)?",
          consumer);
        return true;
      }
      // This runs only on the confirmed path, so the Wifi binding is dropped before the caller
      // goes on.
      WifiClientManager.getInstance().clear();
    }
    return false;
  }

  private void onToolViewClick(View view) {
    handleToolAction();
  }

  /**
   * 显示结果下拉框(单选)
   */
  private void showLayerSelectDialog(View view, int position, CheckLayerPojo onePojo) {
    // 清除焦点
    clearEtFocus();
    // 初始化Dialog
    if (layerSelectDialog == null) {
      // The dialog is created once and reused. Each show rebinds it to the tapped item and its
      // current value.
      createLayerDialogTwo();
    }
    // 绑定数据
    List<AL_CheckItemPojo> localList = new ArrayList<>();
    // The dialog is bound to a one-element list holding only the tapped item.
    localList.add(onePojo.getCheckItemPojo());
    layerSelectDialog
      .setEdit(pagePojo.isPageEdit())
      .setBindCheckItemList(localList)
      .setLayersDefaultChoose(LbStrUtil.toValidStr(onePojo.getCheckLayerValue()))
      .show();
  }

  /**
   * 强制结束录制
   */
  private void forceEndRecording(VideoDevicePojoBase videoDevice, Object dialogNext) {
    // The true flag requests the forced stop that the user confirmed.
    turnOffVideo(videoDevice, true);
  }

  /**
   * 应用通知未开启时提示去开启
   */
  private boolean checkNotificationEnabled() {
    if (LbNotificationUtil.isNotificationEnabled(getBindActivity())) {
      return false;
    }
    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
      "\u68c0\u6d4b\u5230\u5e94\u7528\u901a\u77e5\u6d88\u606f\u672a\u5f00\u542f,\u89c6\u9891\u540c\u6b65\u5904\u7406\u8fdb\u5ea6\u9700\u901a\u8fc7\u901a\u77e5\u53cd\u9988,\u8bf7\u5148\u5f00\u542f...",
      dialogNext -> openNotificationSettings(dialogNext));
    return true;
  }

  private void clickGenerateButton(Object dialogNext) {
    // Reruns the same listener as a user tap, so every precondition is checked again.
    generateButton.performClick();
  }

  private void clearUploadedLocalVideos(Object dialogNext) {
    // Local video files are keyed by the plan id as a string.
    VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    notifyUploadError("\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5,\u7528\u6237\u6e05\u9664\u672c\u5730\u89c6\u9891");
  }

  /**
   * 获取OCR 结果
   */
  private void applyOcrResult(List ocrList) {
    // The task data is saved only when the OCR result was actually written.
    if (OcrUtil.refreshOcrTxtResultToListAndSql(ocrList)) {
      IPresenter presenter = this.mPresenter;
      if (presenter != null) {
        ((CheckTaskDetailPresenterLfs) presenter).saveCheckTaskData(true);
      }
    }
  }

  /**
   * 正在同步视频(任意任务)
   */
  private boolean checkSyncing(VideoDevicePojoBase videoDevice) {
    if (null == videoDevice) {
      return true;
    }
    if (!videoDevice.isSyncIng()) {
      return false;
    }
    showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65\u64cd\u4f5c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    return true;
  }

  /**
   * 生成告知书
   */
  private void onGenerateNoticeConfirmed(Object dialogNext) {
    handleBtnAction(5, false, null);
  }

  /**
   * 显示检验周期下拉框
   */
  private void showPeriodDialog(View view, int position, CheckLayerPojo onePojo) {
    // 清除焦点
    clearEtFocus();
    // 初始化Dialog
    if (checkLayerNoDialog == null) {
      // Created once and reused, like layerSelectDialog.
      createLayerDialogOne();
    }
    // 绑定数据
    List<AL_CheckItemPojo> localList = new ArrayList<>();
    localList.add(onePojo.getCheckItemPojo());
    // 设置默认选择
    checkLayerNoDialog
      .setEdit(pagePojo.isPageEdit())
      .setBindCheckItemList(localList)
      .setLayersDefaultChoose(LbStrUtil.toValidStr(onePojo.getCheckLayerValue()))
      .show();
  }

  private void clickRecordButton(Object dialogNext) {
    // Retries through the record button's listener, so every precondition is checked again.
    videoRecordButton.performClick();
  }

  /**
   * 正在同步处理视频(当前任务)
   */
  private boolean checkSyncingCurTask(VideoDevicePojoBase videoDevice) {
    if (null == videoDevice) {
      return true;
    }
    if (!VideoDeviceUtil.isSyncIngCurTask(videoDevice)) {
      return false;
    }
    showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65\u64cd\u4f5c(\u5f53\u524d\u4efb\u52a1),\u8bf7\u7a0d\u540e\u518d\u8bd5");
    return true;
  }

  private void onAllVideosUploaded(Object dialogNext) {
    notifyUploadError("\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5");
  }

  /**
   * OCR 识别后匹配到的清单
   */
  private void onOcrMatched(List matchList) {
    hideLoading();
    // A null or empty match list is reported as a recognition failure, and no dialog is shown.
    if (matchList != null && !matchList.isEmpty()) {
      CommDialogUtil.showFieldMatchDialog(getBindActivity(), matchList, chosenList -> applyOcrResult(chosenList));
      return;
    }
    showMessage("\u8bc6\u522b\u5931\u8d25,\u5339\u914d\u5230\u7684\u6e05\u5355\u4e3a\u7a7a");
  }

  /**
   * 检验任务ID无效
   */
  private boolean checkPlanIdInvalid() {
    // Zero and negative plan ids are treated as invalid.
    if (pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
      return false;
    }
    showMessage("\u9519\u8bef\u7684\u68c0\u9a8c\u4efb\u52a1ID,\u8bf7\u518d\u64cd\u4f5c\u4e00\u6b21");
    return true;
  }

  /**
   * 生成告知书
   */
  private void onGenerateNoticeClick(View view) {
    // 停止输入操作
    clearEtFocus();
    // 判断网络
    if (!BL_NetUtil.isNetworkAvailable()) {
      showMessage(R.string.bl_net_error_unvalid_wait);
      return;
    }
    // Device variety is required only when the template asks for it.
    if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
      && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
      showMessage("\u8bbe\u5907\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a");
      return;
    }
    // An editable page goes through checkBeforeAction before generating. A read-only page asks the
    // presenter to create the notice directly.
    if (pagePojo.isPageEdit()) {
      checkBeforeAction("\u751f\u6210\u544a\u77e5\u4e66", dialogNext -> onGenerateNoticeConfirmed(dialogNext));
    } else {
      IPresenter presenter = this.mPresenter;
      if (presenter != null) {
        ((CheckTaskDetailPresenterLfs) presenter).createNotice();
      }
    }
  }

  /**
   * 更新检验提示
   */
  private void updateCheckTips(List data) {
    // 停止输入操作
    clearEtFocus();
    // Tips are stored as one comma-joined string, so ["A", "B"] becomes "A,B" and an empty list
    // becomes "".
    pagePojo.getCheckLog().refreshTips((String) StreamSupport.stream(data).collect(Collectors.joining(",")), true);
    AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
    // 刷新备注
    refreshTips();
    onDataChanged();
  }

  /**
   * 录制停止失败(一般为无法连接上蓝牙时的处理)
   */
  private void onBlueConnectError(VideoDevicePojoBase videoDevice, BlueException blueException) {
    hideLoading();
    showEmptyView();
    // Any other error code, or a null exception, falls through to the generic Bluetooth dialog
    // with retry.
    if (blueException != null && blueException.getErrorCode() == 40204) {
      // 设备正在录制其他视频,需强制停止
      AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
        "\u8bbe\u5907\u6b63\u5728\u5f55\u5236\u5176\u4ed6\u89c6\u9891,\u8bf7\u786e\u8ba4\u662f\u5426\u5f3a\u5236\u7ed3\u675f?",
        dialogNext -> forceEndRecording(videoDevice, dialogNext));
    } else {
      // 蓝牙处理
      showBlueErrorDialog(videoDevice, blueException, dialogNext -> clickRecordButton(dialogNext));
    }
  }

  /**
   * 正在上传视频(录像设备端)
   */
  private boolean checkUploadingRemote(VideoDevicePojoBase videoDevice) {
    if (null == videoDevice) {
      return true;
    }
    if (!videoDevice.isUploadingRemote()) {
      return false;
    }
    showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u4e0a\u4f20\u64cd\u4f5c\u3010\u5f55\u50cf\u8bbe\u5907\u7aef\u3011,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    return true;
  }

  private void clickConfirmButton(Object dialogNext) {
    // Reruns the confirm flow as a user tap would.
    confirmButton.performClick();
  }

  private void startUpload(List uploadList, Object dialogNext) {
    AL_DialogUtil.showToast(getBindActivity(), "\u5f00\u59cb\u4e0a\u4f20...");
    uploadVideos(uploadList);
  }

  private void onOcrError(Throwable e) {
    hideLoading();
    // A null exception or a blank message falls back to the default text.
    showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "\u8bc6\u522b\u5f02\u5e38");
  }

  /**
   * 蓝牙错误提示(去连接、去升级或重试)
   */
  private void showBlueErrorDialog(VideoDevicePojoBase videoDevice, BlueException blueException, LbConsumer retryConsumer) {
    // Nothing is shown when the device is null or the activity is gone.
    if (videoDevice != null && getBindActivity() != null) {
      if (blueException != null && blueException.getErrorCode() == 40201) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
          "\u5c1a\u672a\u8fde\u63a5\u5230\u5f55\u50cf\u8bbe\u5907,\u662f\u5426\u8fdb\u5165\u5bf9\u5e94\u9875\u9762\u8fdb\u884c\u8fde\u63a5",
          dialogNext -> gotoDeviceConnect(videoDevice, dialogNext));
        return;
      }
      if (blueException != null && blueException.getErrorCode() == 40202) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
          "\u5bf9\u5e94\u5f55\u50cf\u8bbe\u5907APP\u7248\u672c\u9700\u8981\u5347\u7ea7,\u524d\u53bb\u5347\u7ea7",
          dialogNext -> connectVideoDevice(videoDevice, dialogNext));
        return;
      }
      // Three choices: reconnect, retry through retryConsumer, or cancel. A blank exception
      // message falls back to the default text.
      AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
        blueException != null && LbStrUtil.isNotBlank(blueException.getMessage()) ? blueException.getMessage()
          : "\u84dd\u7259\u8fde\u63a5\u5931\u8d25", "\u53bb\u91cd\u65b0\u8fde\u63a5", dialogNext -> reconnectDevice(videoDevice, dialogNext),
        "\u91cd\u8bd5", dialogNext -> {
          // Callers may pass no retry action, in which case Retry only closes the dialog.
          if (retryConsumer != null) {
            retryConsumer.onAccept(null);
          }
        }, "\u53d6\u6d88", dialogNext -> Functions.emptyConsumer());
    }
  }

  /**
   * 生成报告
   */
  private void onReportConfirmed(Object dialogNext) {
    handleBtnAction(10, false, null);
  }

  /**
   * 更新报告相关信息(特殊情况及各类日期)
   */
  private void updateReportInfo(Map resultMap) {
    // Each map value is cast to String, so a non-String value throws ClassCastException. A missing
    // key passes null.
    pagePojo.getCheckLog().refreshSpecialCases((String) resultMap.get("specialCases"), true);
    pagePojo.getCheckLog().refreshCheckEffectiveDate((String) resultMap.get("checkEffectiveDate"), true);
    pagePojo.getCheckLog().refreshRectifyEndDate((String) resultMap.get("rectifyEndDate"), true);
    pagePojo.getCheckLog().refreshNextBrakingTestDate((String) resultMap.get("nextBrakingTestDate"), true);
    pagePojo.getCheckLog().refreshNextSpeedVerifyDate((String) resultMap.get("nextSpeedVerifyDate"), true);
    // Only the braking test date is reformatted to the full date-time pattern. The other dates are
    // stored as received.
    pagePojo.getCheckLog()
      .refreshBrakingTestDate(BL_DateUtil.formatDateTime((String) resultMap.get("brakingTestDate"),
        "yyyy-MM-dd HH:mm:ss"), true);
    // The log is saved once, after all fields have been refreshed.
    AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
    onDataChanged();
  }
}
