package com.project.bmp_business.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DictDataAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.ai.util.OcrUtil;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.zhihu.matisse.MimeType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import java8.util.Optional;

import javax.inject.Inject;

/**
 * 检测任务详情
 */
public class CheckTaskDetailActivity extends
        CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    //region 基础主体界面
    private ImageView backIcon;
    private TextView titleText;
    private ImageView updateIcon;
    private ImageView lockIcon;
    private ImageView headerIcon;
    private ImageView headerImage;
    private ImageView addIcon;
    private TextView fifthText;
    private LinearLayout iconMenuLayout;
    private LinearLayout contentLayout;

    private LinearLayout bottomBarLayout;
    private LinearLayout bottomLayout2;

    private LinearLayout checkLeaderArea;
    private LinearLayout customerNotifyReceiveDateArea;
    private TextView customerSignDateLabel;
    private TextView checkLeaderTitle;
    private TextView checkerText;
    private ImageView basicInfoArrow;
    private ImageView calendarIcon;
    private LinearLayout dateLayout;

    private LinearLayout layoutCheckItem;
    private TextView resultText;
    private TextView nextDateText;
    private LinearLayout temperatureLayout;

    private TextView rectifyEndDateLabel;
    private LinearLayout checkLayerArea;

    private LinearLayout checkDateGroup;
    private LinearLayout checkDateLayout;
    private TextView checkDateText;
    private LinearLayout checkEndDateLayout;
    private TextView endDateText;
    private ImageView cngConfirmDateEditIcon;

    private LinearLayout baseInfoLayout;
    private LinearLayout checkResultLayout;

    private EditText appendaEdit;

    private RadioGroup balanceTypeGroup;

    private RecyclerView recyclerView;

    @Inject
    CheckTaskDetailPagePojo pagePojo;
    //endregion

    //region 辅助对象
    private LaFileEditAdapter fileEditAdapter;
    private CheckDetailListAdapter checkDetailAdapter;
    private AL_ChooseCbListAdapter chooseCheckboxAdapter;
    private DictDataAdapter dictDataAdapter;
    private CheckLayerListAdapter layerListAdapter;
    private CheckLayerSelectDialog checkLayerSelectDialog;
    //endregion

    //region 临时变量
    private long currentUploadBytes = 0;
    //endregion

    //region 事件实现
    private void onReturnAction(Object n) {
        performAppButtonAction(6, false, null, null);
    }

    private void onSaveAction(Object n) {
        performAppButtonAction(1, false, null, null);
    }

    private void onVideoUploadError(LaVideoUploadPojo uploadPojo, Throwable t) {
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, false);
        // A null throwable or a blank message falls back to the generic operation-error text. The
        // upload record is saved before the reload.
        reloadCheckTask(null != t && LbStrUtil.isNotBlank(t.getMessage())
            ? t.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * 先后执行两步检查，均通过后回传指定值
     */
    private void runChecksThenAccept(String value, LbConsumer consumer, Object result) {
        // The consumer receives value, and only after both checks call back. If either check never
        // calls back, the consumer is never called.
        runFirstCheck(next -> runSecondCheckThenAccept(value, consumer, next));
    }

    private void runSecondCheckThenAccept(String value, LbConsumer consumer, Object result) {
        runSecondCheck(value, next -> {
            // A null consumer is allowed: the checks still run, but nothing is passed on.
            if (consumer != null) {
                consumer.onAccept(value);
            }
        });
    }

    //region 共用事件实现
    /**
     * 执行app按钮动作
     */
    private void performAppButtonAction(int actionType, boolean isAllItem, Map<String, String> videoDismap,
                                        AL_AppBtnPojo appBtnPojo) {
        // With no presenter the action is dropped without notice. Return passes 6 and save passes
        // 1.
        if (mPresenter == null) {
            return;
        }

        mPresenter.submitCheckResults(actionType, isAllItem, videoDismap, appBtnPojo);
    }

    /**
     * 运行lua脚本
     */
    private void runLuaScript() {
        executeLuaScript("12", new LaLuaScriptCallBackImpl(getBindActivity(),
            resultMap -> generateReport(resultMap)));
    }
    //endregion
    //endregion

    //region 共用界面逻辑
    private void onBalanceTypeChanged(RadioGroup group, int checkedId) {
        if (null == pagePojo) {
            return;
        }
        if (null == pagePojo.getCheckBalanceFactor()) {
            return;
        }
        if (null == findViewById(checkedId)) {
            return;
        }
        // Only a radio the user is actually pressing passes. A check set from code leaves the
        // stored balance data untouched.
        if (!findViewById(checkedId).isPressed()) {
            return;
        }
        //清除焦点
        clearEtFocus();
        if (checkedId == R.id.bmp_actd_balance_type_choose_table) {
            // The table and input modes exclude each other: choosing one clears the other's values
            // and saves at once, before the view is redrawn.
            pagePojo.getCheckBalanceFactor().clearBalanceValueInfo(true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
        } else if (checkedId == R.id.bmp_actd_balance_type_choose_input) {
            pagePojo.getCheckBalanceFactor().clearBalanceTableInfo(true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
        }
        refreshBalanceFactorView(false);
        refreshHeaderState();
    }

    /**
     * 点击检测类别
     */
    private void showLayerSelectDialog(View v, int position, CheckLayerPojo layerPojo) {
        //清除焦点
        clearEtFocus();
        // The dialog is built on first use and reused after that. Each time it gets only this
        // layer's single check item.
        if (null == checkLayerSelectDialog) {
            initSecondLayerDialog();
        }
        final List<AL_CheckItemPojo> data = new ArrayList<>();
        data.add(layerPojo.getCheckItemPojo());
        // The edit flag is reapplied on every show, so a change in page edit state since the last
        // show takes effect.
        checkLayerSelectDialog.setEdit(pagePojo.isPageEdit())
            .setBindCheckItemList(data)
            .setLayersDefaultChoose(LbStrUtil.toValidStr(layerPojo.getCheckLayerValue()))
            .show();
    }

    /**
     * 刷新标题栏状态
     */
    private void refreshHeaderState() {
        // The update icon is hidden whenever there is no presenter.
        updateIcon.setVisibility(null != mPresenter && mPresenter.canShowUpdate() ? View.VISIBLE : View.GONE);
        updateIcon.setImageResource(R.drawable.bl_vector_update_black);
        titleText.setText(String.format("%s详情%s", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测",
            CheckUtil.isSuspendIng(pagePojo.getCheckPlanPojo()) ? "(已中止)" : ""));
        lockIcon.setVisibility(pagePojo.isLockModeOpen() ? View.VISIBLE : View.GONE);
        lockIcon.setImageResource(pagePojo.isLocked()
            ? R.drawable.bl_vector_lock_close_black : R.drawable.bl_vector_lock_open_black);
        // A lock replaces the whole title, including the "(已中止)" suffix. The current user sees "您
        // 已锁定", anyone else sees the other user's name.
        if (pagePojo.isLockModeOpen() && pagePojo.isLocked()) {
            titleText.setText(String.format("%s 已锁定",
                pagePojo.isLockedCur() ? "您" : LbStrUtil.toValidStr(pagePojo.getLockedNameOther())));
        }
    }

    private void onAppendaChanged(Editable editable) {
        if (null != pagePojo && null != pagePojo.getCheckLog()) {
            // Every text change is saved at once and updates the header state.
            pagePojo.getCheckLog().refreshAppenda(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshHeaderState();
        }
    }
    //endregion

    //region 按钮
    private void buildMenuButtons() {
        final List<BL_MenuPojo> menuList = new ArrayList<>();
        // Without a presenter both header menu areas are hidden, before pagePojo is read.
        if (null == mPresenter) {
            iconMenuLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            return;
        }

        //PDF生成
        if (CheckUtil.isTaskCanFileOriginal(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
            pagePojo.isLockModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle(LbStrUtil.getResStr(R.string.bl_pdf));
            menuPojo.setMenuIconShow(true);
            menuPojo.setMenuIconResId(R.mipmap.al_pdf_white);
            menuPojo.setClickListener(this::onClickExecute);
            menuList.add(menuPojo);
        }
        //回退功能
        if (CheckUtil.isTaskCanDelete(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
            pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle(LbStrUtil.getResStr(R.string.bl_return));
            menuPojo.setMenuIconResId(R.drawable.al_icon_taskback);
            menuPojo.setMenuIconShow(false);
            menuPojo.setClickListener(this::onCancelTaskClick);
            menuList.add(menuPojo);
        }
        //任务中止提交
        if (CheckUtil.isTaskCanSuspendSubmit(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
            pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("任务中止");
            menuPojo.setMenuIconResId(R.drawable.al_copy);
            menuPojo.setMenuIconShow(false);
            menuPojo.setClickListener(this::stopCheckTask);
            menuList.add(menuPojo);
        }
        //任务恢复
        if (CheckUtil.isTaskCanSuspendRecovery(pagePojo.getCheckPlanPojo())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("任务恢复");
            menuPojo.setMenuIconResId(R.drawable.al_copy);
            menuPojo.setMenuIconShow(false);
            menuPojo.setClickListener(this::onRestoreTaskClick);
            menuList.add(menuPojo);
        }
        //中止单
        if (CheckUtil.isTaskCanFileZzdHistory(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
            pagePojo.isLockModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("查看中止单");
            menuPojo.setMenuIconResId(R.drawable.al_copy);
            menuPojo.setMenuIconShow(false);
            menuPojo.setClickListener(this::onClickSubmitDraft);
            menuList.add(menuPojo);
        }
        //复制
        if (CheckUtil.isTaskCanCopy(pagePojo.getCheckPlanPojo(), pagePojo.getTemplatePojo(), pagePojo.isPageEdit(),
            pagePojo.isLockModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("");
            menuPojo.setMenuIconShow(true);
            menuPojo.setMenuIconResId(R.drawable.al_copy);
            menuPojo.setClickListener(this::copyCheckTask);
            menuList.add(menuPojo);
        }
        //粘贴
        if (CheckUtil.isTaskCanPaste(pagePojo.getCheckPlanPojo(), pagePojo.getTemplatePojo(), pagePojo.isPageEdit(),
            pagePojo.isLockModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("");
            menuPojo.setMenuIconShow(true);
            menuPojo.setMenuIconResId(R.drawable.al_paste);
            menuPojo.setClickListener(this::onCopyDataClick);
            menuList.add(menuPojo);
        }
        //查看二维码
        if (CheckUtil.isTaskCanShowQrcode(pagePojo.getCheckPlanPojo())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("");
            menuPojo.setMenuIconShow(true);
            menuPojo.setMenuIconResId(R.drawable.bl_vector_qrcode_white);
            menuPojo.setClickListener(this::onQrCodeClick);
            menuList.add(menuPojo);
        }

        //AI识别
        if (pagePojo.isPageEdit() && LaGridUtil.isAiMatchDevice()) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("AI识别");
            menuPojo.setMenuIconShow(false);
            menuPojo.setMenuIconResId(R.drawable.bl_image_none);
            menuPojo.setClickListener(this::requestCameraPermission);
            menuList.add(menuPojo);
        }
        //配对菜单
        if (menuList.size() <= 0) {
            iconMenuLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        } else if (menuList.size() == 1) {
            if (menuList.get(0).isMenuIconShow()) {
                iconMenuLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                headerIcon.setImageResource(menuList.get(0).getMenuIconResId());
                // With one entry the click goes on the whole icon layout. With several entries it
                // goes on headerIcon only, so headerImage can open the popup.
                iconMenuLayout.setOnClickListener(menuList.get(0).getClickListener());
            } else {
                iconMenuLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                fifthText.setText(menuList.get(0).getMenuTitle());
                contentLayout.setOnClickListener(menuList.get(0).getClickListener());
            }
        } else {
            iconMenuLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            headerIcon.setImageResource(menuList.get(0).getMenuIconResId());
            headerIcon.setOnClickListener(menuList.get(0).getClickListener());
            // The first entry's icon is shown even when its isMenuIconShow is false. Any entry
            // that should be the header button must be added before the others.
            menuList.remove(0);
            headerImage.setVisibility(View.VISIBLE);
            headerImage.setImageResource(R.drawable.bl_vector_more_white);
            // The first entry now sits on headerIcon and has been removed, so this popup lists
            // only the remaining entries.
            headerImage.setOnClickListener(v -> showListPopup(menuList, v));
        }
    }
    //endregion

    //region 检测文件上传
    private void saveVideoAndBind(LaVideoUploadPojo uploadPojo, List atts, Object pojo) {
        if (null == mPresenter) {
            // With no presenter nothing is uploaded; the task is only reloaded with an empty
            // message.
            reloadCheckTask("");
            return;
        }
        // On success the upload is bound through onVideoUploaded. On failure onVideoUploadError
        // saves the record and reloads.
        CheckTaskHelpUtil.saveCheckVideoUpload(getBindActivity(), uploadPojo,
            id -> onVideoUploaded(uploadPojo, atts, id), t -> onVideoUploadError(uploadPojo, t));
    }
    //endregion

    //region 设备处理
    private void handleVideoDevice(VideoDevicePojoBase videoDevicePojo, boolean isCheckTask) {
        if (null == videoDevicePojo) {
            return;
        }
        // Checks run in this order, and the first one that returns true stops the sync before the
        // confirmation dialog.
        if (isCheckPlanIdInvalid()) return;
        if (checkVideoConnected(videoDevicePojo)) return;
        if (isCurTaskRecordingBlocked(videoDevicePojo)) return;
        if (checkVideoSyncBusy(videoDevicePojo)) return;
        if (isVideoUploading(videoDevicePojo)) return;
        if (isSyncQueueFull()) return;
        if (isNotificationBlocked()) return;
        // If this check needs input, it retries the whole device check through the callback
        // instead of going on here.
        if (isWifiBlueConflict(videoDevicePojo, isCheckTask,
            isEx -> retryVideoDeviceCheck(videoDevicePojo, isEx))) return;
        String msgText = "是否同步处理对应视频(处理操作放在后台运行,可在通知栏查看进度)?";
        // The sync starts only after the user confirms. It then runs in the background, with
        // progress shown in the notification bar.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), msgText,
            isEx -> startVideoSyncForDevice(videoDevicePojo, isEx));
    }
    //endregion

    //region 从外部获取图片、视频、音频等
    /**
     * 选择图片或拍照
     */
    private void chooseImageSource(String actionStr) {
        // Only the exact text "拍照" opens the camera. Any other value opens the album.
        if (LbStrUtil.toValidStr(actionStr).equals("拍照")) {
            // Request code 40201 marks a camera result and 40200 an album result, so these two
            // codes must stay different.
            openCamera(40201,
                new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
        } else {
            choosePicture(40200, new LaPhotoAlbumConfig(
                new LaMatisseConfig(fileEditAdapter.getMaxSize() < 9
                    ? fileEditAdapter.getMaxSize() : 9, MimeType.ofAll())));
        }
    }
    //endregion

    //region 任务检测结束日期时间
    private void saveEndCheckDate(Date date) {
        // The log must be updated first, because the plan copies its end date from the log value
        // rather than from the date passed in.
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(date,
            "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        pagePojo.getCheckPlanPojo().setEndPreCheckDate(pagePojo.getCheckLog().getEndCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        refreshCheckDateLayout();
        refreshHeaderState();
    }
    //endregion

    //region 设备监督检测日期
    private void refreshSupervisionDate() {
        // The date row is hidden when the template turns it off or the device is not an
        // AL_DevicePojo.
        if (!TempUtil.isSupervisionCheckDateShowOut(pagePojo.getTemplatePojo())
            || null == pagePojo.getDevicePojo()
            || !(pagePojo.getDevicePojo() instanceof AL_DevicePojo)) {
            layoutCheckItem.setVisibility(View.GONE);
            return;
        }
        layoutCheckItem.setVisibility(View.VISIBLE);
        AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
        // The date format follows the device's supervision check type.
        resultText.setText(BL_DateUtil.formatDateTime(devicePojo.getSupervisionCheckDate(),
            AL_AppUtil.getDateShowFormat(devicePojo.getSupervisionCheckType())));
        LbUiUtil.changeDateLayoutShow(checkerText,
            dateLayout,
            resultText,
            basicInfoArrow,
            calendarIcon,
            pagePojo.isPageEdit(),
            BL_DateUtil.isValidDateString(devicePojo.getSupervisionCheckDate()),
            false);
    }
    //endregion

    //从外部获取的OCR各项数据
    private void applyOcrResult(List stillList) {
        // The page reloads only when OCR data was written and a presenter exists.
        if (OcrUtil.refreshOcrTxtResultToListAndSql(stillList)) {
            if (null != mPresenter) {
                mPresenter.reloadWithDelay(true);
            }
        }
    }

    //region 弹窗不合格的判定条件
    private void showNgConditionDialog() {
        // The condition list is filtered by the plan's check type.
        DictDataAdapter ngAdapter = new DictDataAdapter(DictDataAdapter.loadDictKey(getBindActivity(),
            "check_condition", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getCheckType())));
        FullScreenDialog.show(getBindActivity(), R.layout.bmp_dialog_whole_machine_inspection,
                (dialog, view) -> showNgReasonList(ngAdapter, dialog, view))
            .setOkButton("确定", (dialog, view) -> confirmNgReasons(ngAdapter, dialog, view))
            .setCancelButton("取消")
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setTitle("不合格的检测条件");
    }
    //endregion

    //region 底部提示
    private void refreshDictFields() {
        // The bottom bar is hidden when there is no presenter or nothing needs tips or checks.
        if (null == mPresenter || !mPresenter.needsTipsOrCheck()) {
            bottomBarLayout.setVisibility(View.GONE);
            return;
        }
        bottomBarLayout.setVisibility(View.VISIBLE);
        List<Map<String, String>> listM = DictDataAdapter.loadTipDictKey(getBindActivity(),
            pagePojo.getCheckPlanPojo().getOwnerType(), "owner_type");
        // The data is replaced, not appended. A null result leaves the list empty.
        dictDataAdapter.getData().clear();
        if (null != listM) {
            dictDataAdapter.getData().addAll(listM);
        }
        if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckEffectiveDate())) {
            Calendar c = Calendar.getInstance();
            // The default is now plus 15 days, with Calendar rolling over month and year. For
            // example, day 20 of a 30-day month gives day 5 of the next month. The value is only
            // set in memory here, with no save call after it.
            c.add(Calendar.DATE, 15);
            pagePojo.getCheckLog().refreshCheckEffectiveDate(BL_DateUtil
                .longToDateString(c.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"), false);
        }
        dictDataAdapter.getSpecialValueMap().put("specialCases", pagePojo.getCheckLog().getSpecialCases());
        dictDataAdapter.getSpecialValueMap().put("checkEffectiveDate", pagePojo.getCheckLog().getCheckEffectiveDate());
        dictDataAdapter.getSpecialValueMap().put("rectifyEndDate", pagePojo.getCheckLog().getRectifyEndDate());
        dictDataAdapter.getSpecialValueMap().put("nextBrakingTestDate", pagePojo.getCheckLog().getNextBrakingTestDate());
        dictDataAdapter.getSpecialValueMap().put("nextSpeedVerifyDate", pagePojo.getCheckLog().getNextSpeedVerifyDate());
        dictDataAdapter.getSpecialValueMap().put("brakingTestDate", pagePojo.getCheckLog().getBrakingTestDate());
        // Only an AL_DevicePojo carries an executive standard. For other device types the previous
        // map entry stays as it is.
        if (null != pagePojo.getDevicePojo() && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
            dictDataAdapter.getSpecialValueMap().put("executiveStandard",
                ((AL_DevicePojo) pagePojo.getDevicePojo()).getExecutiveStandard());
        }
        dictDataAdapter.getSpecialValueMap().put("deviceVariety", pagePojo.getDevicePojo().getDeviceVariety());
        // These two fields always show as read-only, even when the page is editable.
        dictDataAdapter.getSpecialEditMap().put("executiveStandard", false);
        dictDataAdapter.getSpecialEditMap().put("deviceVariety", false);
        // Tips are stored comma-separated. A null value becomes "", which splits to a single empty
        // entry, not an empty list.
        dictDataAdapter.setIsSelectedData(Arrays.asList(Optional.ofNullable(pagePojo.getCheckLog().getTips())
            .orElseGet(() -> "").split(",")));
        dictDataAdapter.setEdit(pagePojo.isPageEdit());
        dictDataAdapter.notifyDataSetChanged();
    }
    //endregion
}
