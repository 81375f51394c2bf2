package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.PopMenu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {
    private TextView cngConfirmDateLabel;
    private TextView cngConfirmDateText;
    private RadioButton nextDateTypeRadio02;
    private RadioButton nextDateTypeRadio01;
    private RadioGroup nextDateTypeGroup;
    private LinearLayout nextDateTypeLayout;

    private LinearLayout cngConfirmDateLayout;
    private ImageView cngConfirmDateIcon;
    private ImageView cngConfirmDateEditIcon;
    private LinearLayout cngConfirmContent;
    private LinearLayout cngConfirmLayout;

    private LinearLayout cngResultLayout;
    private AL_ChooseListAdapter cngResultAdapter;
    private LinearLayout checkLayerLayout;

    private LinearLayout actionLayoutA;
    private TextView endDateText;
    private ImageView nextCheckDateEditIcon;
    private TextView checkDateText;
    private ImageView nextCheckDateChoose;
    private LinearLayout bottomLayout;
    private LinearLayout bottomLayout2;
    private TextView nextDateText;
    private TextView balanceFactorText;
    private LinearLayout actionLayoutB;
    private ImageView actionImage;
    private LinearLayout attachLayout;
    private ImageView customerSignIcon;
    private LinearLayout bottomLayout4;
    private LinearLayout temperatureLayout;
    private NestedScrollView scrollView;
    private CheckLayerListAdapter layerListAdapter;
    private ImageView headerIcon;
    private ImageView lockIcon;
    private LinearLayout bottomBarLayout;
    private LinearLayout checkPlanLayout;
    private LinearLayout contentLayout;
    private ImageView flagIcon;
    private TextView noCheckLayerTitle;
    private RecyclerView recyclerView;
    private TextView titleText2;
    private ImageView backIcon;
    private LinearLayout extraLayoutA;
    private LinearLayout checkLayerArea;
    private CheckLayerSelectDialog checkLayerSelectDialog;
    private PopMenu loadingDialog;
    private VideoUploadDialog videoUploadDialog;

    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private List<DrumBrakeCheckListPojo> drumBrakeCheckList = new ArrayList<>();

    /**
     * 显示下次检测日期的区域
     */
    private void showNextCheckDateLayout() {
        boolean nextCheckDateShow = TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo());
        // When the template hides the area, it returns early and leaves the date text untouched.
        if (!nextCheckDateShow) {
            this.checkLayerLayout.setVisibility(View.GONE);
            return;
        } else {
            this.checkLayerLayout.setVisibility(View.VISIBLE);
            this.actionLayoutA.setVisibility(View.VISIBLE);
        }
        Date nextCheckDate = null;
        // Only AL_DevicePojo devices get a computed next check date. Other device types leave it
        // null.
        if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
            nextCheckDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
        }
        // The placeholder is shown only when the stored next check date is invalid, a computed
        // date exists, and that computed date also formats to an invalid string. In every other
        // case the stored value is formatted, even when it is invalid, so the computed date is
        // never displayed here.
        if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()) && nextCheckDate != null && !BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"))) {
            this.checkDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
        } else {
            this.checkDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextCheckDate(), TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo())));
        }
        // Edit controls depend on isPageEdit and on whether the stored next check date is valid.
        LbUiUtil.changeDateLayoutShow(endDateText, actionLayoutA, this.checkDateText, nextCheckDateEditIcon, nextCheckDateChoose, pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()), false);
    }

    /**
     * 网络可用时请求下载
     */
    private void requestSyncData(View view) {
        clearEtFocus();
        // The network is checked first, and a null presenter makes the call a silent no-op.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (mPresenter == null) return;
        mPresenter.downloadStopNotice(true);
    }

    /**
     * 删除录制设备
     */
    private void removeVideoDevice(int position, VideoDevicePojoBase videoDevicePojoBase, Object o) {
        // The position must be the device's current index in getVideoDeviceList. Removal happens
        // before its client is closed.
        pagePojo.getVideoDeviceList().remove(position);
        // The Wi-Fi client is cleared only when it is bound to the same MAC address as the removed
        // device.
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(videoDevicePojoBase.getMacAddress())) {
            WifiClientManager.getInstance().clear();
        }
        ClientUtil.connectClose(videoDevicePojoBase.getBlueClient(), null, null);
        // A blank MAC address skips the pit client release.
        if (LbStrUtil.isNotBlank(videoDevicePojoBase.getMacAddress())) {
            BlueClientManager.getInstance().releasePitClientByMacAddress(videoDevicePojoBase.getMacAddress());
        }
        showSaving();
    }

    /**
     * 检验结果点击
     */
    private void chooseCheckResult(View view, AL_ChooseListPojo chooseListPojo) {
        clearEtFocus();
        if (chooseListPojo == null) return;
        // The new state is read before every item is cleared. Clicking the chosen item therefore
        // unselects it and leaves nothing chosen, while clicking another item moves the single
        // selection to it.
        boolean newChoose = !chooseListPojo.isChoose();
        StreamSupport.stream(pagePojo.getCngResultList()).forEach(item -> item.setChoose(false));
        chooseListPojo.setChoose(newChoose);
        // At most one result is chosen at this point, so the merged code string holds one code or
        // none.
        pagePojo.getCheckLog().refreshCheckResult(LbStrUtil.getLongFromStr(LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getCngResultList())), true);
        // The log is saved before the list and header refresh, so the views read the persisted
        // choice.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        cngResultAdapter.notifyDataSetChanged();
        refreshHeaderState();
    }

    /**
     * 保存确认日期
     */
    private void updateCngConfirmTime(Date date) {
        pagePojo.getCheckLog().refreshCngConfirmtime(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        cngConfirmDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()),
                this.cngConfirmDateLabel, this.cngConfirmDateLayout, this.cngConfirmDateText, this.cngConfirmDateIcon, this.cngConfirmDateEditIcon);
        refreshHeaderState();
    }

    /**
     * 查询GeoInfo-文件
     */
    private void viewGeoInfoFile(int editType) {
        // The plan id is turned into a string key for the geo-info image lookup.
        CommFileUtil.goToViewFile(getBindActivity(), new LaFilePojo().resetLocalInfo(LaGeoInfoUtil.getInstance().getGeoInfoBeforeBwlImg("" + pagePojo.getCheckPlanPojo().getCheckPlanId())));
    }

    /**
     * 处理动态参数请求
     */
    private void handleDynamicParamIntent(Intent intent) {
        // A null intent or a missing extra falls back to an empty place and index -1.
        String place = intent != null && intent.hasExtra("dynamicParamGroupPlace") ? LbStrUtil.toValidStr(intent.getStringExtra("dynamicParamGroupPlace")) : "";
        int index = intent != null && intent.hasExtra("dynamicParamGroupIndex") ? intent.getIntExtra("dynamicParamGroupIndex", -1) : -1;
        loadDynamicParamGroup(place, index);
    }

    /**
     * 显示下次检验日期的区域
     */
    private void showNextExamineDateLayout() {
        boolean nextExamineDateShow = TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo());
        // When hidden, it returns early and the date text is not updated.
        if (!nextExamineDateShow) {
            this.bottomLayout2.setVisibility(View.GONE);
            return;
        } else {
            this.bottomLayout2.setVisibility(View.VISIBLE);
            this.attachLayout.setVisibility(View.VISIBLE);
        }
        this.nextDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));
        // Edit controls follow isPageEdit and the validity of the stored next examine date.
        LbUiUtil.changeDateLayoutShow(this.balanceFactorText, this.attachLayout, nextDateText, actionImage, customerSignIcon, pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()), false);
    }

    /**
     * 显示拍照或者相册弹窗
     */
    private void showPhotoSourceMenu(int editType) {
        AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), this::choosePhotoOrCamera);
    }

    /**
     * 视频同步任务已加入队列
     */
    private void onVideoSyncQueued(Object o) {
        AL_DialogUtil.showToast(getBindActivity(), "视频同步任务已添加至处理队列");
        // The saving state is shown before the sync status is checked.
        showSaving();
        checkVideoSyncStatus();
    }

    /**
     * 加载动态参数
     */
    private void loadDynamicParamGroup(String dynamicParamGroupPlace, int dynamicParamGroupIndex) {
        // The refresh runs on a new thread and the item notification on the main thread. An error
        // ends the chain without any message or UI update.
        Observable.just(Boolean.TRUE).observeOn(Schedulers.newThread())
                .flatMap(ready -> refreshDynamicPageValues(dynamicParamGroupPlace, dynamicParamGroupIndex, ready))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ready -> notifyDynamicItemChanged(dynamicParamGroupPlace, dynamicParamGroupIndex, ready), throwable -> { });
    }

    private void refreshNextDateTypeView() {
        nextDateTypeRadio01.setEnabled(pagePojo.isPageEdit());
        nextDateTypeRadio02.setEnabled(pagePojo.isPageEdit());
        // The layout is shown only when the presenter exists and reports that a next date type is
        // needed.
        if (pagePojo != null && pagePojo.getCheckLog() != null && mPresenter != null && mPresenter.isNeedNextDateType()) {
            nextDateTypeLayout.setVisibility(View.VISIBLE);

            // A type of "1" checks option 01 and "2" checks option 02. Any other value clears the
            // group.
            if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("1")) {
                nextDateTypeGroup.check(R.id.bmp_actd_next_inspect_type_01);
            } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("2")) {
                nextDateTypeGroup.check(R.id.bmp_actd_next_inspect_type_02);
            } else {
                nextDateTypeGroup.clearCheck();
            }
        } else {
            nextDateTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 触发图标点击
     */
    private void triggerPhotoButtonClick(View v) {
        // This delegates to whatever click listener lockIcon has.
        this.lockIcon.performClick();
    }

    /**
     * 功能按钮-确认后执行
     */
    private void onAppBtnConfirm(AL_AppBtnPojo appBtnPojo, Object o) {
        // Action code 8 is always used, with the flag false and no extra argument.
        performAppButtonAction(8, false, null, appBtnPojo);
    }

    /**
     * 视频设备item点击
     */
    private void onVideoDeviceItemClick(View view, int position, VideoDevicePojoBase videoDevicePojoBase) {
        if (view.getId() == R.id.bmp_comm_ivd_delete) {
            // Deletion is refused while the device is recording or syncing. Disconnecting only
            // happens after the confirm dialog.
            if (ClientUtil.isRecording(videoDevicePojoBase.getBlueClient())) {
                showMessage("正在进行视频录制操作,请先停止录制");
                return;
            }
            if (ClientUtil.isSyncing(videoDevicePojoBase.getBlueClient())) {
                showMessage("正在进行视频同步/同步上传,请稍后再试");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否断开与该设备的连接?",
                    o -> removeVideoDevice(position, videoDevicePojoBase, o));
        } else if (view.getId() == R.id.bmp_comm_ivd_item_layout) {
            // Re-selecting the chosen device does nothing. Otherwise exactly one device is left
            // chosen.
            if (videoDevicePojoBase.isChoose()) return;
            for (VideoDevicePojoBase device : pagePojo.getVideoDeviceList()) {
                device.setChoose(false);
            }
            videoDevicePojoBase.setChoose(true);
            showSaving();
        } else if (view.getId() == R.id.bmp_comm_ivda_item_layout) {
            ClientUtil.gotoVideoDevicePit(getBindActivity(), 60101);
        }
    }

    /**
     * 删除Gzs文件
     */
    private void removeGzsFile(LaFilePojo laFilePojo) {
        // Removal matches by equals, and the list refreshes even when nothing was removed.
        pagePojo.getGzsUploadFiles().remove(laFilePojo);
        refreshList();
    }

    /**
     * 刷新所有
     */
    private void refreshAllViews(Object o) {
        updateAppendixOneViews();
        refreshCheckDateLayout();
        refreshHeaderState();
        // The date check runs last, so its dialog appears after every view is refreshed.
        confirmDateChanges();
    }

    private void choosePhotoSource(String source) {
        // Only the exact string "拍照" opens the camera. Any other value opens the album with a
        // limit of one picture.
        if (LbStrUtil.toValidStr(source).equals("拍照")) {
            openCamera(40401, new LaPhotoCameraConfig(false, true, 20301));
        } else {
            choosePicture(40400, new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
        }
    }

    /**
     * 确认日期变动
     */
    private void confirmDateChanges() {
        // No check runs unless the page is editable, a check log exists, the device is an
        // AL_DevicePojo, and the template shows the supervision check date.
        if (!pagePojo.isPageEdit()) {
            return;
        }
        if (pagePojo.getCheckLog() == null) return;
        if (pagePojo.getDevicePojo() == null) return;
        if (!(pagePojo.getDevicePojo() instanceof AL_DevicePojo)) return;
        AL_DevicePojo alDevicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
        boolean supervisionCheckDateShowOut = TempUtil.isSupervisionCheckDateShowOut(pagePojo.getTemplatePojo());
        if (!supervisionCheckDateShowOut) return;

        Date nextCheckDateNew = null;
        boolean weekTypeNextCheckDate = false;
        String nextCheckFormat = null;
        weekTypeNextCheckDate = TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo());
        nextCheckFormat = TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo());
        if (weekTypeNextCheckDate) {
            nextCheckDateNew = CheckTaskUtil.getNextCheckDate(alDevicePojo.getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
        }
        // Dates are compared only at "yyyy" granularity, so two dates in the same year count as
        // unchanged. When the template hides this date, it is treated as unchanged and cannot
        // trigger the dialog.
        boolean isSameNextCheckDate = (!weekTypeNextCheckDate) || LbDateUtil.isSame(nextCheckDateNew, LbDateUtil.parseDate(pagePojo.getCheckLog().getNextCheckDate()), "yyyy");

        Date nextExamineDateNew = null;
        boolean weekTypeNextExamineDate = false;
        String nextExamineFormat = null;
        weekTypeNextExamineDate = TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo());
        nextExamineFormat = TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo());
        if (weekTypeNextExamineDate) {
            nextExamineDateNew = CheckTaskUtil.getNextExamineDate(alDevicePojo.getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
        }
        // This uses the same year-only comparison as the next check date. A hidden next examine
        // date never counts as changed.
        boolean isSameNextExamineDate = !weekTypeNextExamineDate || LbDateUtil.isSame(nextExamineDateNew, LbDateUtil.parseDate(pagePojo.getCheckLog().getNextExamineDate()), "yyyy");
        // The dialog appears only when at least one shown date differs by year from the stored
        // one.
        if (isSameNextCheckDate && isSameNextExamineDate) return;

        StringBuilder dateVerifyStr = new StringBuilder();
        // The prompt names both date fields or only the one that changed.
        String str = String.format("监控到'%s'可能会有下列变动,请确认是否应用?", !isSameNextCheckDate && !isSameNextExamineDate ? "下次检测日期/下次检验日期" : (!isSameNextCheckDate ? "下次检测日期" : "下次检验日期"));
        dateVerifyStr.append(str);
        if (!isSameNextCheckDate) {
            String oldDate = LbDateUtil.formatDate(pagePojo.getCheckLog().getNextCheckDate(), nextCheckFormat);
            String newDate = LbDateUtil.formatDate(nextCheckDateNew, nextCheckFormat);
            // A blank formatted date is shown as "空" on either side of the arrow.
            dateVerifyStr.append(String.format("\n下次检测日期：%s -> %s", LbStrUtil.isNotBlank(oldDate) ? oldDate : "空", LbStrUtil.isNotBlank(newDate) ? newDate : "空"));
        }
        if (!isSameNextExamineDate) {
            String oldDate = LbDateUtil.formatDate(pagePojo.getCheckLog().getNextExamineDate(), nextExamineFormat);
            String newDate = LbDateUtil.formatDate(nextExamineDateNew, nextExamineFormat);
            dateVerifyStr.append(String.format("\n下次检验日期：%s -> %s", LbStrUtil.isNotBlank(oldDate) ? oldDate : "空", LbStrUtil.isNotBlank(newDate) ? newDate : "空"));
        }
        // These are effectively final copies, because Java lambdas can only capture variables that
        // are never reassigned.
        boolean finalNextCheckDateChanged = !isSameNextCheckDate;
        Date finalNextCheckDateNew = nextCheckDateNew;
        boolean finalNextExamineDateChanged = !isSameNextExamineDate;
        Date finalNextExamineDateNew = nextExamineDateNew;
        LbDialogUtil.showStrSureDialog(getBindActivity(), dateVerifyStr.toString(), obj -> {
            saveNextCheckDates(finalNextCheckDateChanged, finalNextCheckDateNew, finalNextExamineDateChanged, finalNextExamineDateNew, obj);
        });
    }

    /**
     * 刷新不符合层站
     */
    private void refreshNoCheckLayerView() {
        boolean layerShowOutside = TempUtil.isLayerShowOutside(pagePojo.getTemplatePojo());
        // The area is hidden when the template keeps layers inside or when there are no
        // non-conforming layers.
        if (!layerShowOutside || pagePojo.getCheckLayerNoList().isEmpty()) {
            this.extraLayoutA.setVisibility(View.GONE);
            return;
        } else {
            this.extraLayoutA.setVisibility(View.VISIBLE);
        }
        String noLayerTitle = TempUtil.getNoLayerTitle(pagePojo.getTemplatePojo());
        noCheckLayerTitle.setText(LbStrUtil.isNotBlank(noLayerTitle) ? noLayerTitle + ":" : "不符合层站:");
        flagIcon.setImageResource(pagePojo.isPageEdit() ? R.drawable.al_vector_select_layer_blue : R.drawable.al_vector_select_layer_gray);
        String str;
        for (CheckLayerPojo checkLayerPojo : pagePojo.getCheckLayerNoList()) {
            // Null layers, or layers without a check item, keep their old value.
            if (checkLayerPojo == null || checkLayerPojo.getCheckItemPojo() == null) continue;
            //不符合层站
            AL_CheckLogDetailPojo checkLogDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkLayerPojo.getCheckItemPojo().getCheckPlanDetailId());
            // A missing detail record shows the placeholder character, while an existing record
            // with no value shows its valid-string form.
            str = checkLogDetailPojo != null ? LbStrUtil.toValidStr(checkLogDetailPojo.getNoCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR;

            checkLayerPojo.setCheckLayerValue(str);
        }
        layerListAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
    }

    /**
     * 权限-照相
     */
    private void requestCameraPermission(View view) {
        // This runs right after askPm returns, not after the permission result arrives.
        askPm(LbPmUtil.PM_CAMERA, 7007, new LbPmTips("AI识别", "存储,相机", "用于采集任务相关信息"), this::showPhotoSourceMenu);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 保存不符合层站
     */
    private void saveNoCheckLayer(String noCheckLayerResult, List<AL_CheckItemPojo> checkItems) {
        if (checkItems == null) return;
        for (AL_CheckItemPojo checkItem : checkItems) {
            if (checkItem == null) continue;
            AL_CheckLogDetailPojo checkLogDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkItem.getCheckPlanDetailId());
            // A new detail record is created when none exists or when its plan detail id is
            // negative. Every item in the list receives the same result.
            if (checkLogDetailPojo == null || checkLogDetailPojo.getCheckPlanDetailId() < 0) {
                checkLogDetailPojo = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkItem, true);
            }
            checkLogDetailPojo.refreshNoCheckLayer(noCheckLayerResult, true);
            AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(checkLogDetailPojo);
        }
        // The views are refreshed from the saved details before the dialog closes.
        refreshNoCheckLayerView();
        refreshHeaderState();
        checkLayerSelectDialog.close();
    }

    /**
     * 显示视频异常信息
     */
    private void showVideoError(VhException th) {
        // A null exception or a blank message shows the generic unknown-error text.
        showMessage(th != null && LbStrUtil.isNotBlank(th.getMessage()) ? th.getMessage() : "未知错误");
    }

}
