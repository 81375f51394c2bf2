package com.project.bmp_business.mvp.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DictDataAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.project.zz_baselibrary.widget.PopMenu;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    /*****************************
     * 基本数据区
     *****************************/
    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /*****************************
     * UI区
     *****************************/
    /*--------------顶部导航栏UI------------*/
    private LinearLayout backLayout;
    private ImageView backIcon;
    private ImageView updateIcon;//更新按钮
    private LinearLayout actionLayout;
    private TextView titleText;
    private LinearLayout contentLayout;
    private ImageView lockIcon;
    private LinearLayout iconMenuLayout;
    private ImageView addIcon;
    private ImageView calendarIcon;
    private ImageView nextCheckDateEditIcon;
    private ImageView flagIcon;

    private ImageView addPhotoButton;
    private TextView layerTitleText;

    /*-----电梯信息-----*/
    //技术参数完整度相关
    private LinearLayout deviceTechnologySevenLayout;
    private TextView deviceTechnologyIntegrityTips;
    private BL_ProgressView deviceTechnologyIntegrityProgress;
    //电梯基本信息
    private LinearLayout positionLayout;
    private TextView floorStationDoorNum;
    private TextView controlMode;
    private LinearLayout layoutPushBwl;
    //技术参数
    private LinearLayout deviceTechnologyEightLayout;
    private TextView ratedLoad;
    private TextView ratedSpeed;

    private LinearLayout liftLayout;
    private TextView liftingHeight;

    private LinearLayout tiltLayout;
    private TextView tiltAngle;
    private TextView conveyingCapacity;

    private LinearLayout speedLayout;
    private TextView nominalSpeed;
    private TextView nominalWidth;
    private TextView segmentLengthText;

    //基本信息
    private LinearLayout deviceNameLayout;
    private TextView deviceName;
    private LinearLayout licensePlateLayout;
    private TextView licensePlateText;
    private LinearLayout frameNumberLayout;
    private TextView frameNumber;
    //驱动方式
    private LinearLayout driveMethodLayout;
    private TextView driveMethod;
    private TextView actionButton;

    private TextView balanceFactorText;

    private ImageView basicInfoArrow;
    private TextView noCheckLayerTitle;
    private LinearLayout extraLayoutB;
    private RecyclerView recyclerView;
    private LinearLayout extraLayoutA;
    private RecyclerView mediaList;
    private ImageView nextCheckDateChoose;
    private ImageView actionImage;
    private LinearLayout bottomBarLayout;
    private LinearLayout loadLayout;
    private NestedScrollView scrollView;
    private ImageView actionIcon;

    /*****************************
     * 其他数据区
     *****************************/
    private PopMenu loadingDialog;
    /*-----视频录制-----*/
    private VideoRecordDialog videoRecordDialog;
    /*-----视频上传-----*/
    private VideoUploadDialog videoUploadDialog;

    /*****************************
     * UI区
     *****************************/

    //------------检测项
    //检验不合格项原因
    private void showNgReasonList(DictDataAdapter ngReasonAdapter, FullScreenDialog chooseDialog, View contentView) {
        RecyclerView reasonRecyclerView = contentView.findViewById(R.id.whole_not_pass_reason_list);
        //数据绑定
        List<String> datas = new ArrayList<>();
        // ngIds holds comma-separated ids. When it is blank the selection stays empty rather than
        // holding a single empty entry.
        if (LbStrUtil.isNotBlank(pagePojo.getCheckLog().getNgIds())) {
            datas.addAll(Arrays.asList(pagePojo.getCheckLog().getNgIds().split(",")));
        }
        ngReasonAdapter.setIsSelectedData(datas);
        //-----原因展示
        reasonRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        reasonRecyclerView.setAdapter(ngReasonAdapter);
    }
    //保存选中的不合格原因
    private boolean saveNgReasons(DictDataAdapter ngReasonAdapter, BaseDialog dialog, View view) {
        // Selected reasons are stored back as one comma-joined string. For example, the selection
        // ["a", "b"] becomes "a,b", which is the form read back in showNgReasonList.
        pagePojo.getCheckLog().refreshNgIds(StreamSupport.stream(ngReasonAdapter.getIsSelectedData()).collect(Collectors.joining(",")), true);
        // The check log is saved before the header refresh so the header reads the stored reasons.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshHeaderState();
        return false;
    }
    private void onCopyDataClick(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // There is nothing to paste until a task id has been copied.
        if (LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTaskId())) {
            showMessage("未找到相关内容,请先复制数据");
            return;
        }
        // The copied data must come from the same template. The template id is compared as a
        // string, so the numeric id is turned into text first.
        if (LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTempId()) ||
                !CheckTaskUtil.getInstance().getCheckTempId().equals("" + pagePojo.getTemplatePojo().getId())) {
            showMessage("检验模板不匹配,请先复制对应检验模板的数据");
            return;
        }
        //提示替换
        AL_DialogUtil.showMsgChooseDialog(
                getBindActivity(),
                "确认是否替换当前数据?",
                this::syncCheckLogData
        );
        //隐藏下拉式菜单
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    private void syncCheckLogData(Object object) {
        // The presenter may already be detached; in that case the confirmed action is dropped.
        if (mPresenter == null) {
            return;
        }
        // Reloads the detail using the copied task id together with this page's own check log id.
        mPresenter.requestDetailByKeys(CheckTaskUtil.getInstance().getCheckTaskId(), "" + pagePojo.getCheckLog().getCheckLogId());
    }

    //------------电梯
    private void clickActionIcon(Object params) {
        actionIcon.performClick();
    }
    private void connectVideoDevice(VideoDevicePojoBase videoDeviceChoose, Object params) {
        ClientUtil.gotoVideoDeviceConnect(
                getBindActivity(),
                videoDeviceChoose,
                60100
        );
    }
    private void onVideoDeviceClick(Object params) {
        startVideoUpload(pagePojo.getVideoDeviceChoose());
    }
    //蓝牙异常
    private void onVideoDeviceError(VideoDevicePojoBase videoDeviceChoose, BlueException blueException) {
        hideLoading();
        // Loading is hidden before saving is shown so the two indicators are not on screen
        // together. Choosing the dialog action acts as a tap on actionIcon.
        showSaving();
        //弹窗提示
        showBlueErrorDialog(
                videoDeviceChoose,
                blueException,
                this::clickActionIcon
        );
    }
    //地理信息
    private void clearGeoInfo(Object params) {
        // Geo info is keyed by the plan id as a string. The view is redrawn afterwards so the
        // cleared state shows.
        LaGeoInfoUtil.getInstance().clearGeoInfoStartCheckImg("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        //刷新显示
        refreshGeoInfoView();
    }
    private void saveStartCheckLocation(AL_LocationPojo locationPojo) {
        // Loading is hidden before the location is stored, so it also goes away if the save or the
        // refresh throws.
        hideLoading();
        LaGeoInfoUtil.getInstance().saveGeoInfoBeforeBwlAddress("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), locationPojo);
        //保存之后，刷新显示
        refreshGeoInfoView();
    }

    //------------UI
    //顶部导航栏
    private void initToolbar() {
        //返回按钮
        backLayout.setVisibility(View.VISIBLE);
        // The update and lock icons get listeners even though they are hidden, so they respond if
        // shown later.
        backLayout.setOnClickListener(this);
        backIcon.setImageResource(R.mipmap.bl_icon_left_back);
        //更新按钮隐藏
        updateIcon.setVisibility(View.GONE);
        updateIcon.setOnClickListener(this);
        updateIcon.setImageResource(R.drawable.bl_vector_update_black);
        actionLayout.setVisibility(View.VISIBLE);
        //标题文字
        titleText.setText(R.string.bmp_check_task_detail);
        titleText.setOnClickListener(this);
        //锁按钮不展示
        lockIcon.setVisibility(View.GONE);
        lockIcon.setOnClickListener(this);
        lockIcon.setImageResource(R.drawable.bl_vector_lock_close_black);
        iconMenuLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }
    private void onRefreshClick(Object params) {
        // Refresh only switches to the saving state here.
        showSaving();
    }
    private void confirmPushRecords(View view) {
        //提示确认
        AL_DialogUtil.showMsgChooseDialog(
                getBindActivity(),
                "是否确认将备忘录推送至监管平台",
                this::uploadCheckPlanRecord
        );
    }
    private void onSiteCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        // Only a real user tap saves the flag. isPressed() is false when the switch is changed in
        // code, for example while the header is being refreshed, so refilling the view never
        // writes back to the check log.
        if (buttonView == null || !buttonView.isPressed()) {
            return;
        }
        //输入框失焦
        clearEtFocus();
        // The flag is stored as "1" or "0", then saved before the header refresh so the header
        // reads the new state.
        pagePojo.getCheckLog().refreshSiteCheckCondition(isChecked ? "1" : "0", true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshHeaderState();
    }
    private void onSiteSafeChanged(CompoundButton buttonView, boolean isChecked) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        // Same guard as the site-check switch: only a user tap is saved, not a checked state set
        // while refreshing.
        if (buttonView == null || !buttonView.isPressed()) {
            return;
        }
        //输入框失焦
        clearEtFocus();
        pagePojo.getCheckLog().refreshSiteSafeCondition(isChecked ? "1" : "0", true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshHeaderState();
    }

    //------------内容
    //电梯信息
    private void showDeviceInfo() {
        if (pagePojo.getDevicePojo() == null) {
            return;
        }
        // Only these two device kinds are drawn. Any other subtype leaves the section as it was.
        if (pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
            fillDeviceInfo((AL_DevicePojo) pagePojo.getDevicePojo());
        } else if (pagePojo.getDevicePojo() instanceof AL_DeviceFcPojo) {
            fillFcDeviceInfo((AL_DeviceFcPojo) pagePojo.getDevicePojo());
        }
    }
    private void fillDeviceInfo(AL_DevicePojo device) {
        if (device == null) {
            return;
        }
        deviceTechnologySevenLayout.setVisibility(View.VISIBLE);
        actionButton.setBackgroundResource(isEditMode() ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        actionButton.setTextColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        actionButton.setText(isEditMode() ? R.string.bl_view_update : R.string.bl_view);
        // Each branch sets the visibility of every section it can show. This keeps rows from a
        // previously shown device type from staying visible.
        if (LbStrUtil.toValidStr(device.getDeviceType()).equals("2")) {
            deviceTechnologyEightLayout.setVisibility(View.GONE);
            positionLayout.setVisibility(View.GONE);
            driveMethodLayout.setVisibility(View.GONE);
            speedLayout.setVisibility(View.VISIBLE);
            nominalSpeed.setText(LbStrUtil.toValidStr(device.getNominalSpeed()));
            nominalWidth.setText(LbStrUtil.toValidStr(device.getNominalWidth()));
            tiltLayout.setVisibility(View.VISIBLE);
            tiltAngle.setText(LbStrUtil.toValidStr(device.getTiltAngle()));
            conveyingCapacity.setText(LbStrUtil.toValidStr(device.getConveyingCapacity()));
            liftLayout.setVisibility(View.VISIBLE);
            liftingHeight.setText(LbStrUtil.toValidStr(device.getLiftingHeight()));
            segmentLengthText.setText(LbStrUtil.toValidStr(device.getUseSegmentLength()));
        } else if (LbStrUtil.toValidStr(device.getDeviceType()).equals("3")) {
            deviceTechnologyEightLayout.setVisibility(View.VISIBLE);
            ratedLoad.setText(LbStrUtil.toValidStr(device.getRatedLoad()));
            ratedSpeed.setText(LbStrUtil.toValidStr(device.getRatedSpeed()));
            positionLayout.setVisibility(View.VISIBLE);
            //层站门数
            floorStationDoorNum.setText(
                    LbStrUtil.toValidStr(device.getLayer()) + " 层 " +
                            LbStrUtil.toValidStr(device.getStation()) + " 站 " +
                            LbStrUtil.toValidStr(device.getDoor()) + " 门 "
            );
            //控制方式
            controlMode.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("control_mode", device.getControlMode(), device.getTenantId())));
            driveMethodLayout.setVisibility(View.VISIBLE);
            //驱动方式
            driveMethod.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("drive_method", device.getDriveMethod(), device.getTenantId())));
            speedLayout.setVisibility(View.GONE);
            tiltLayout.setVisibility(View.GONE);
            liftLayout.setVisibility(View.GONE);
        } else {
            deviceTechnologyEightLayout.setVisibility(View.VISIBLE);
            ratedLoad.setText(LbStrUtil.toValidStr(device.getRatedLoad()));
            ratedSpeed.setText(LbStrUtil.toValidStr(device.getRatedSpeed()));
            positionLayout.setVisibility(View.VISIBLE);
            //层站门数
            floorStationDoorNum.setText(
                    LbStrUtil.toValidStr(device.getLayer()) + " 层 " +
                            LbStrUtil.toValidStr(device.getStation()) + " 站 " +
                            LbStrUtil.toValidStr(device.getDoor()) + " 门 "
            );
            //控制方式
            controlMode.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("control_mode", device.getControlMode(), device.getTenantId())));
            driveMethodLayout.setVisibility(View.GONE);
            speedLayout.setVisibility(View.GONE);
            tiltLayout.setVisibility(View.GONE);
            liftLayout.setVisibility(View.GONE);
        }
        // The name, plate and frame rows belong only to the other device kind and are always
        // hidden here.
        deviceNameLayout.setVisibility(View.GONE);
        licensePlateLayout.setVisibility(View.GONE);
        frameNumberLayout.setVisibility(View.GONE);
        //技术参数完整度
        Set<String> totalColumnsIds = new HashSet<>();
        Set<String> valueColumnsIds = new HashSet<>();
        CommDeviceUtil.initDeviceTechnologyInfoIdsExceptHide(totalColumnsIds, valueColumnsIds, pagePojo.getTemplatePojo().getHideDeviceColumns(), device);
        // The bar only displays the value and takes no input.
        deviceTechnologyIntegrityProgress.setEnabled(false);
        float progress;
        // With no countable columns, or all hidden by the template, the bar shows 100 instead of
        // dividing by zero.
        if (totalColumnsIds.size() == 0) {
            progress = 100;
        } else {
            // The 1f forces float division. For example, 3 filled columns out of 4 gives 75 rather
            // than 0 from integer division.
            progress = 100 * (1f * valueColumnsIds.size() / totalColumnsIds.size());
        }
        // In edit mode the bar and its text use blue; otherwise they use gray and black.
        deviceTechnologyIntegrityProgress.setProgressColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        deviceTechnologyIntegrityProgress.setProgressBankgroundColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        deviceTechnologyIntegrityProgress.setProgress(progress);
        deviceTechnologyIntegrityTips.setTextColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_black));
        deviceTechnologyIntegrityTips.setText(BL_FormatUtil.getPointTwoString(progress) + "%");
    }
    private void fillFcDeviceInfo(AL_DeviceFcPojo device) {
        if (device == null) {
            return;
        }
        deviceTechnologySevenLayout.setVisibility(View.VISIBLE);
        actionButton.setBackgroundResource(isEditMode() ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        actionButton.setTextColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        actionButton.setText(isEditMode() ? R.string.bl_view_update : R.string.bl_view);
        // These rows belong to the other device kind and are always hidden here, mirroring
        // fillDeviceInfo.
        deviceTechnologyEightLayout.setVisibility(View.GONE);
        liftLayout.setVisibility(View.GONE);
        speedLayout.setVisibility(View.GONE);
        driveMethodLayout.setVisibility(View.GONE);
        tiltLayout.setVisibility(View.GONE);
        positionLayout.setVisibility(View.GONE);
        //基本信息
        deviceNameLayout.setVisibility(View.VISIBLE);
        deviceName.setText(LbStrUtil.toValidStr(device.getDeviceName()));
        licensePlateLayout.setVisibility(View.VISIBLE);
        licensePlateText.setText(LbStrUtil.toValidStr(device.getLicensePlateNumber()));
        frameNumberLayout.setVisibility(View.VISIBLE);
        frameNumber.setText(LbStrUtil.toValidStr(device.getFrameNumber()));
        //技术参数完整度
        Set<String> totalColumnsIds = new HashSet<>();
        Set<String> valueColumnsIds = new HashSet<>();
        CommDeviceUtil.initDeviceFcTechnologyInfoIdsExceptHide(totalColumnsIds, valueColumnsIds, pagePojo.getTemplatePojo().getHideDeviceColumns(), device);
        deviceTechnologyIntegrityProgress.setEnabled(false);
        float progress;
        // An empty column set counts as complete (100) so the division never sees a zero size.
        if (totalColumnsIds.size() == 0) {
            progress = 100;
        } else {
            // Same float ratio as the other device kind: 5 filled out of 8 gives 62.5.
            progress = 100 * (1f * valueColumnsIds.size() / totalColumnsIds.size());
        }
        deviceTechnologyIntegrityProgress.setProgressColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        deviceTechnologyIntegrityProgress.setProgressBankgroundColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        deviceTechnologyIntegrityProgress.setProgress(progress);
        deviceTechnologyIntegrityTips.setTextColor(BL_ColorUtil.getResColor(isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_black));
        deviceTechnologyIntegrityTips.setText(BL_FormatUtil.getPointTwoString(progress) + "%");
    }
    private void showDeviceDetail() {
        if (pagePojo.getDevicePojo() == null) {
            return;
        }
        // Uses the same type dispatch as showDeviceInfo.
        if (pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
            bindDevice((AL_DevicePojo) pagePojo.getDevicePojo());
        } else if (pagePojo.getDevicePojo() instanceof AL_DeviceFcPojo) {
            bindDeviceFc((AL_DeviceFcPojo) pagePojo.getDevicePojo());
        }
    }

    //通用内容更新
    private void saveEditedData(int updateCode, int valueId, Object updateValue) {
        // A null value returns before the header is refreshed.
        if (updateValue == null) {
            return;
        }
        // Only these three types are persisted. Any other value is skipped, but the header is
        // still refreshed.
        if (updateValue instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) updateValue, Boolean.FALSE);
        } else if (updateValue instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) updateValue, Boolean.FALSE);
        } else if (updateValue instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) updateValue, Boolean.FALSE);
        }
        refreshHeaderState();
    }
    //特殊项内容更新
    private void saveSpecialItem(AL_SpecialItemPojo itemPojo) {
        if (itemPojo == null) {
            return;
        }
        if (itemPojo.getBindPojo() == null) {
            return;
        }
        // Only dynamic parameter values are persisted. Other bound types just trigger the header
        // refresh.
        if (itemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) itemPojo.getBindPojo(), Boolean.FALSE);
        }
        refreshHeaderState();
    }
    //根据检验项记录刷新检验项列表
    private void updateCheckReasonState(LbConsumer consumer) {
        // Looks up one fixed check item for the current plan. The result decides which argument
        // the detail list is built with.
        AL_CheckItemPojo checkItemPojo = AL_CheckItemUtil.getInstance().getCheckItemPojo(
                "1537354888621699073338",
                pagePojo.getCheckPlanPojo().getCheckPlanId(),
                "1"
        );
        // Every path ends by calling the consumer once, when one is given, so callers can chain on
        // it whether or not the item exists.
        if (checkItemPojo == null) {
            if (consumer != null) {
                consumer.onAccept(null);
            }
            return;
        }
        AL_CheckLogDetailPojo checkLogDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(
                pagePojo.getCheckPlanPojo().getCheckPlanId(),
                checkItemPojo.getCheckPlanDetailId()
        );
        boolean isNgOfHidden = false;
        // isNgOfHidden is set only when a detail record exists and its reason differs from this
        // fixed value. With no detail record it stays false and the "388" argument is used.
        if (checkLogDetailPojo != null && checkLogDetailPojo.getCheckReason() != 1536996460271271938L) {
            isNgOfHidden = true;
        }
        if (mPresenter != null) {
            mPresenter.initCheckDetailList(isNgOfHidden ? null : "388");
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    private void uploadCheckPlanRecord(Object params) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.pushBwlToApp("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }
    private void createVideoUploadDialog() {
        AppCompatActivity activity = getBindActivity();
        // The dialog is sized to 98% of screen width and 70% of height. For example, 1080x2340
        // gives 1058x1638, with the fractions truncated.
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        // The upload dialog is given the page's pending upload list. The record dialog below
        // always starts with an empty list.
        ArrayList<LaVideoUploadPojo> datas = pagePojo.getVideoRecordUploadList();
        videoUploadDialog = new VideoUploadDialog(activity, width, height, datas);
    }
    private void createVideoRecordDialog() {
        AppCompatActivity activity = getBindActivity();
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        ArrayList<LaVideoRecordPojo> datas = new ArrayList<>();
        videoRecordDialog = new VideoRecordDialog(activity, width, height, datas);
    }
    private void showVideoInitError(Throwable throwable) throws Exception {
        // Falls back to the generic unknown-error text when there is no throwable or its message
        // is blank.
        String errorMsg = throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_unknown);
        reloadCheckTask(String.format("初始化待上传视频信息失败：%s", errorMsg));
    }
}
