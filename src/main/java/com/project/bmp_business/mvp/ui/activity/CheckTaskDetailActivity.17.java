package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gyf.immersionbar.ImmersionBar;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.internal.functions.Functions;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Detail screen for one check task. initView binds the views by id, and the task's page state
 * lives in the injected pagePojo. The screen answers the presenter through CheckReportView, can
 * preview attachments, open the report detail, and list video upload records in a dialog.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter>
        implements CheckReportView, View.OnLongClickListener
{
    private LinearLayout anchorLayout;
    private LinearLayout backLayout;
    private ImageView addPhotoButton;
    private LinearLayout actionLayout;
    private ImageView updateIcon;
    private TextView titleText;
    private ImageView lockIcon;
    private LinearLayout contentLayout;
    private LinearLayout iconMenuLayout;
    private ImageView headerIcon;
    private ImageView headerImage;
    private ImageView backIcon;
    private RecyclerView annotationRecordRecyclerview;
    private ImageView annotationRecordFoldIcon;
    private LinearLayout bottomLayout;
    private RecyclerView cdlRecyclerview;
    private LinearLayout videoDeviceDetailArea;
    private TextView cddRecordTitle;
    private ImageView attachIconA;
    private ImageView attachIconB;
    private TextView cddRecordTip;
    private ImageView attachIconC;
    private ImageView attachIconD;
    private ImageView attachIconE;
    private ImageView attachIconF;
    private ImageView actionIcon;
    private LinearLayout cddHandleTipLayout;
    private TextView cddHandleTip;
    private ImageView attachIconH;
    private LinearLayout cddHandleProgressLayout;
    private ProgressBar cddHandleProgress;
    private TextView cddHandleProgressTip;
    private LinearLayout cddPlayLayout;
    private PlayerView playerView;
    private ImageView attachIconI;
    private TextView backTitleText;
    private TextView cddRecordUpload;
    private TextView cddVideoInfo;
    private LinearLayout deviceLayout;
    private LinearLayout useInfoOperateLayout;
    private TextView exportText;
    private TextView deviceCode;
    private LinearLayout customCodeLayout;
    private TextView deviceCodeCheckValue;
    private LinearLayout customCodeTipLayout;
    private TextView customCodeTip;
    private TextView productCode;
    private TextView deviceType;
    private LinearLayout executiveStandardLayout;
    private TextView actionButton;
    private TextView ratedLoad;
    private TextView ratedSpeed;
    private TextView floorStationDoorNum;
    private TextView controlMode;
    private TextView driveMethod;
    private TextView nominalSpeed;
    private TextView nominalWidth;
    private TextView tiltAngle;
    private TextView conveyingCapacity;
    private TextView liftingHeight;
    private TextView segmentLengthText;
    private LinearLayout deviceTechnologySevenLayout;
    private TextView deviceName;
    private LinearLayout deviceTechnologyEightLayout;
    private TextView licensePlateText;
    private LinearLayout deviceTechnologyNineLayout;
    private TextView frameNumber;
    private BL_ProgressView deviceTechnologyIntegrityProgress;
    private TextView deviceTechnologyIntegrityTips;
    private LinearLayout drumBrakeCheckArea;
    private RecyclerView drumBrakeCheckRecyclerview;
    private LinearLayout conditionLayout;
    private LinearLayout normalConditionLayout;
    private LinearLayout wmcOneLayout;
    private LinearLayout resultLayout;
    private TextView temperatureLabel;
    private LinearLayout temperatureLayout;
    private TextView temperatureUnit;
    private TextView voltageLabel;
    private LinearLayout voltageLayout;
    private TextView humidityHintText;
    private LinearLayout humidityEditLayout;
    private LinearLayout humidityRow;
    private TextView humidityLabel;
    private TextView checkSceneTitle;
    private TextView checkSceneSwitchMine;
    private TextView checkSceneSwitchAll;
    private RecyclerView checkDetailRecycler;
    private LinearLayout dynamicParamOneArea;
    private RecyclerView dynamicParamOneRecyclerview;
    private LinearLayout dynamicParamTwoArea;
    private RecyclerView dynamicParamTwoRecyclerview;
    private LinearLayout appendixOneLayout;
    private LinearLayout appendixOneSubLayout;
    private RecyclerView reformRemarkRecycler;
    private LinearLayout appendixOneRemarkLayout;
    private EditText appendixRemarkEdit;
    private LinearLayout balanceLayout;
    private LinearLayout balanceTypeChooseLayout;
    private LinearLayout balanceInputLayout;
    private LinearLayout balanceTableLayout;
    private RadioGroup balanceTypeChooseGroup;
    private RadioButton balanceTypeChooseTable;
    private RadioButton balanceTypeChooseInput;
    private EditText balanceFactorEdit;
    private EditText balanceUp30Input;
    private EditText balanceUp40Input;
    private EditText balanceUp45Input;
    private EditText balanceUp50Input;
    private EditText balanceEditA2;
    private EditText balanceDown30Input;
    private EditText allOnlyCheckBox;
    private EditText balanceDown45Input;
    private EditText balanceDown50Input;
    private EditText appendaEdit;
    private LinearLayout annexTwoLayout;
    private TextView annexTwoTitle;
    private RecyclerView annexTwoRecycler;
    private LinearLayout checkLayerArea;
    private LinearLayout basicInfoLayout;
    private LinearLayout geoInfoArea;
    private TextView giTitle;
    private LinearLayout giStartCheckArea;
    private LinearLayout giStartCheckAddressRefreshLayout;
    private TextView giStartCheckHas;
    private TextView giStartCheckOperateSure;
    private LinearLayout bottomLayout3;
    private TextView giStartCheckAddress;
    private ImageView giStartCheckImg;
    private ImageView giStartCheckImgAdd;
    private ImageView giStartCheckImgDelete;
    private LinearLayout giBeforeBwlArea;
    private LinearLayout giBeforeBwlAddressRefreshLayout;
    private TextView giBeforeBwlHas;
    private TextView beforeHintText;
    private LinearLayout beforeGeoLayout;
    private TextView beforeAddressText;
    private ImageView beforePhotoImage;
    private ImageView beforePlaceholderImage;
    private ImageView beforePhotoDeleteImage;
    private LinearLayout gzsFilesUploadLayout;
    private RecyclerView gzsFileRecycler;
    private LinearLayout attachmentLayout;
    private TextView cngConfirmDateLabel;
    private TextView cngConfirmDateText;
    private ImageView cngConfirmDateIcon;
    private ImageView cngConfirmDateEditIcon;
    private LinearLayout checkLeaderArea;
    private TextView checkLeaderTitle;
    private LinearLayout bottomLayout2;
    private TextView checkLeader;
    private ImageView checkLeaderChoose;
    private LinearLayout layoutCheckItem;
    private TextView checkerText;
    private LinearLayout dateLayout;
    private TextView resultText;
    private ImageView basicInfoArrow;
    private LinearLayout checkLayerLayout;
    private TextView endDateText;
    private LinearLayout actionLayoutA;
    private TextView checkDateText;
    private ImageView nextCheckDateChoose;
    private LinearLayout actionLayoutB;
    private TextView nextDateText;
    private LinearLayout attachLayout;
    private TextView balanceFactorText;
    private LinearLayout itemGroupLayout;
    private TextView rectifyEndDateLabel;
    private LinearLayout rectifyEndDateLayout;
    private TextView rectifyEndDateText;
    private LinearLayout customerNotifyReceiveDateArea;
    private TextView customerSignDateLabel;
    private LinearLayout customerSignDateLayout;
    private TextView customerSignDateText;
    private ImageView bwlUniqueNoBandChoose;
    private LinearLayout checkDateGroup;
    private TextView checkDateLabel;
    private LinearLayout checkDateLayout;
    private TextView checkDateText2;
    private TextView checkEndDateLabel;
    private LinearLayout checkEndDateLayout;
    private TextView checkEndDateText;
    private LinearLayout nextDateTypeLayout;
    private RadioGroup nextDateTypeGroup;
    private RadioButton nextDateTypeRadio01;
    private RadioButton nextDateTypeRadio02;
    private LinearLayout speedLimiterArea;
    private RadioGroup checkResultGroup;
    private RadioButton speedLimiterNoRadio;
    private RadioButton radioUnqualified;
    private LinearLayout pageEmptyArea;
    private RadioGroup balanceTypeGroup;
    private RadioButton pageEmptyNoRadio;
    private RadioButton pageEmptyNo;
    /**
     * hideSaving, showFile and showReportFile read this without a null check, so injection has to
     * be done before any of those callbacks can run.
     */
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    /**
     * Created on first use in hideSaving and then kept, so later calls refill the same dialog
     * instead of stacking new ones.
     */
    private VideoUploadDialog videoUploadDialog;
    /**
     * Every id looked up in initView has to exist in this layout. findViewById returns null for an
     * id that is not in the inflated hierarchy.
     */
    @Override
    protected int getLayoutResource()
    {
        return R.layout.bmp_activity_check_task_detail;
    }

    /**
     * Setup order matters here. Intent data, listeners, adapters, toolbar and player are all
     * prepared before the presenter is asked for anything, so whatever it sends back lands on
     * views that already exist.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // Registers this activity with the default EventBus, so subscriber methods of this
        // instance get events from here on.
        EventBus.getDefault().register(this);
        // Uses the same header id that initView binds to anchorLayout.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        initDataFromIntent();
        initListeners();
        initAdapters();
        initToolbar();
        initPlayer();
        // Each presenter call has its own guard. With no presenter, neither the refresh nor the
        // annotation load runs, and the screen keeps only what the local setup produced.
        if(mPresenter != null)
        {
            mPresenter.delayedRefresh();
        }
        // Annotation records are loaded separately from the main refresh, so they can arrive in
        // either order relative to it.
        if(mPresenter != null)
        {
            mPresenter.loadReportAnnotations();
        }
        // Asks for external storage access with request code 7001. The tip tells the user it is
        // for previewing task detail attachments. The callback only builds an empty consumer, so
        // the outcome changes nothing on this screen.
        askPm(LbPmUtil.PM_EXTERNAL, 7001,
                new LbPmTips("任务详情附件预览", "存储"),
                (o)->Functions.emptyConsumer());
    }

    /**
     * Shows the video upload records for this task in a dialog. An empty list gets a message and
     * creates no dialog.
     */
    @Override
    public void hideSaving()
    {
        // The list is used directly, so getVideoRecordUploadList must never return null here.
        if(pagePojo.getVideoRecordUploadList().isEmpty())
        {
            showMessage("未获取到视频上传记录");
        }
        else
        {
            // The dialog is built once and reused on later calls.
            if(videoUploadDialog == null)
            {
                createVideoUploadDialog();
            }
            // The current list is pushed into the dialog each time it is shown, so records added
            // since the last call show up.
            videoUploadDialog.changePageInfo(pagePojo.getVideoRecordUploadList(), false)
                    .show();
        }
    }

    /**
     * Opens the viewer for one attachment. A null pojo is ignored and nothing opens.
     */
    @Override
    public void showFile(@Nullable LaFilePojo pojo)
    {
        if(pojo == null)
        {
            return;
        }
        // Extras passed to the file viewer together with the file itself.
        Intent viewData = new Intent();
        // Sharing is allowed unless the tenant setting forbids sharing reports.
        viewData.putExtra("bl_is_share", !AL_TenantUtil.isReportShareForbid());
        // The bus id and bus type come from the file pojo and go through LbStrUtil.toValidStr
        // before they are put into the intent.
        viewData.putExtra("busIds", LbStrUtil.toValidStr(pojo.getFileBusId()));
        viewData.putExtra("busType", LbStrUtil.toValidStr(pojo.getFileBusType()));
        // Stays null unless the check below sets it, and goToViewFile gets whichever value is
        // left.
        Integer requestCode = null;
        // Only a complex task with isNewLawsSzze set passes request code 60003. Every other case
        // passes null.
        if(pagePojo.isComplex() && pagePojo.isNewLawsSzze())
        {
            requestCode = 60003;
        }
        CommFileUtil.goToViewFile(getBindActivity(), pojo, viewData, requestCode);
    }


    /**
     * Leaves for the report detail of this device species. Both the file and the report list may
     * be null, and they are handed on to jumpToReport without a check.
     */
    @Override
    public void showReportFile(@Nullable LaFilePojo pojo, @Nullable List<AL_CheckReportListPojo> reportList)
    {
        // The local video cache is cleared before leaving this screen for the report.
        clearLocalVideoCache();
        // Prepending "" turns the species into text. A species of 3 becomes "3", and a null object
        // becomes "null". jumpToReport fills the intent that gotoReportDetail hands to the
        // callback.
        GoToUtil.getInstance()
                .gotoReportDetail(getBindActivity(), ""+pagePojo.getDeviceSpecies(),
                        (intent)->jumpToReport(pojo, reportList, intent));
    }

    /**
     * Binds every view of the layout. Each cast must match the element type in the layout, or a
     * ClassCastException is thrown on the first launch. An id that is not in the layout leaves its
     * field null.
     */
    @Override
    protected void initView()
    {
        // The header views come first, all under the bl_iha_ ids. The outer header layout is also
        // the one set up for the status bar in initData.
        anchorLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        addPhotoButton = (ImageView) findViewById(R.id.bl_iha_left_img);
        actionLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        updateIcon = (ImageView) findViewById(R.id.bl_iha_center_left_img);
        titleText = (TextView) findViewById(R.id.bl_iha_center_title);
        lockIcon = (ImageView) findViewById(R.id.bl_iha_center_right_img);
        contentLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        fifthText = (TextView) findViewById(R.id.bl_iha_right_title);
        iconMenuLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        headerIcon = (ImageView) findViewById(R.id.bl_iha_right_img);
        headerImage = (ImageView) findViewById(R.id.bl_iha_right_img3);
        // The refresh layout and scroll view wrap the whole body. The sections below follow the
        // order of their ids in the layout.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_actd_refreshlayout);
        scrollView = (NestedScrollView) findViewById(R.id.bmp_actd_scrollview);
        layoutBottom = (LinearLayout) findViewById(R.id.bmp_actd_base_info_area);
        bodyLayout = (LinearLayout) findViewById(R.id.bmp_actd_base_info_one_layout);
        footerLayout = (LinearLayout) findViewById(R.id.bmp_actd_current_box_num_layout);
        titleText2 = (TextView) findViewById(R.id.bmp_actd_current_box_num_title);
        subtitleView = (TextView) findViewById(R.id.bmp_actd_current_box_num);
        backIcon = (ImageView) findViewById(R.id.bmp_actd_current_box_num_choose);
        verifyPersonLayout = (LinearLayout) findViewById(R.id.bmp_actd_verify_person_layout);
        viceCheckText = (TextView) findViewById(R.id.bmp_actd_verify_person);
        annotationLayout = (LinearLayout) findViewById(R.id.bmp_actd_annotation_record_layout);
        annotationCountText = (TextView) findViewById(R.id.bmp_actd_annotation_tips);
        annotationRecordRecyclerview = (RecyclerView) findViewById(R.id.bmp_actd_annotation_record_recyclerview);
        backLayout2 = (LinearLayout) findViewById(R.id.bmp_actd_annotation_record_fold_open_layout);
        hintText = (TextView) findViewById(R.id.bmp_actd_annotation_record_fold_txt);
        annotationRecordFoldIcon = (ImageView) findViewById(R.id.bmp_actd_annotation_record_fold_icon);
        // The video device area is bound to bottomLayout. The ids bound next cover the record,
        // laser, LED, sync and upload controls and the handling progress.
        bottomLayout = (LinearLayout) findViewById(R.id.bmp_actd_video_device_list_area);
        cdlRecyclerview = (RecyclerView) findViewById(R.id.bmp_actd_cdl_recyclerview);
        videoDeviceDetailArea = (LinearLayout) findViewById(R.id.bmp_actd_video_device_detail_area);
        cddRecordTitle = (TextView) findViewById(R.id.bmp_actd_cdd_record_title);
        attachIconA = (ImageView) findViewById(R.id.bmp_actd_cdd_record_on);
        attachIconB = (ImageView) findViewById(R.id.bmp_actd_cdd_record_off);
        cddRecordTip = (TextView) findViewById(R.id.bmp_actd_cdd_record_tip);
        attachIconC = (ImageView) findViewById(R.id.bmp_actd_cdd_laser_control);
        attachIconD = (ImageView) findViewById(R.id.bmp_actd_cdd_led_control);
        attachIconE = (ImageView) findViewById(R.id.bmp_actd_cdd_operate_sync);
        attachIconF = (ImageView) findViewById(R.id.bmp_actd_cdd_operate_upload);
        actionIcon = (ImageView) findViewById(R.id.bmp_actd_cdd_operate_upload_remote);
        cddHandleTipLayout = (LinearLayout) findViewById(R.id.bmp_actd_cdd_handle_tip_layout);
        cddHandleTip = (TextView) findViewById(R.id.bmp_actd_cdd_handle_tip);
        attachIconH = (ImageView) findViewById(R.id.bmp_actd_cdd_handle_cancel);
        cddHandleProgressLayout = (LinearLayout) findViewById(R.id.bmp_actd_cdd_handle_progress_layout);
        cddHandleProgress = (ProgressBar) findViewById(R.id.bmp_actd_cdd_handle_progress);
        cddHandleProgressTip = (TextView) findViewById(R.id.bmp_actd_cdd_handle_progress_tip);
        cddPlayLayout = (LinearLayout) findViewById(R.id.bmp_actd_cdd_play_layout);
        // PlayerView comes from ExoPlayer. exo_play is the play button id of its control layout,
        // so that button can only be found once the PlayerView has built its controls.
        playerView = (PlayerView) findViewById(R.id.bmp_actd_cdd_play);
        attachIconI = (ImageView) findViewById(R.id.exo_play);
        backTitleText = (TextView) findViewById(R.id.bmp_actd_cdd_record_record);
        cddRecordUpload = (TextView) findViewById(R.id.bmp_actd_cdd_record_upload);
        cddVideoInfo = (TextView) findViewById(R.id.bmp_actd_cdd_video_info);
        // Use info area. Besides the device code check, it holds an integrity progress bar and
        // tips of its own.
        deviceLayout = (LinearLayout) findViewById(R.id.bmp_actd_use_info_area);
        useInfoOperateLayout = (LinearLayout) findViewById(R.id.bmp_actd_use_info_operate_layout);
        exportText = (TextView) findViewById(R.id.bmp_actd_use_info_operate);
        deviceCode = (TextView) findViewById(R.id.bmp_actd_device_code);
        customCodeLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_code_check_layout);
        deviceCodeCheckImg = (ImageView) findViewById(R.id.bmp_actd_device_code_check_img);
        deviceCodeCheckValue = (TextView) findViewById(R.id.bmp_actd_device_code_check_value);
        customCodeTipLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_code_tip_layout);
        customCodeTip = (TextView) findViewById(R.id.bmp_actd_device_code_tip);
        productCode = (TextView) findViewById(R.id.bmp_actd_product_code);
        deviceType = (TextView) findViewById(R.id.bmp_actd_device_type);
        deviceVarietyText = (TextView) findViewById(R.id.bmp_actd_device_varieties);
        executiveStandardLayout = (LinearLayout) findViewById(R.id.bmp_actd_executive_standard_layout);
        standardText = (TextView) findViewById(R.id.bmp_actd_executive_standard);
        productDateText = (TextView) findViewById(R.id.bmp_actd_manufacture_date);
        producerText = (TextView) findViewById(R.id.bmp_actd_manufacture_unit);
        progressView = (BL_ProgressView) findViewById(R.id.bmp_actd_use_info_integrity_progress);
        progressText = (TextView) findViewById(R.id.bmp_actd_use_info_integrity_tips);
        // The technology area is split into numbered rows, one to nine. Each row is a layout that
        // can be shown or hidden separately, and some rows hold two values.
        actionLayout2 = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_area);
        deviceTechnologyOperateLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_operate_layout);
        actionButton = (TextView) findViewById(R.id.bmp_actd_device_technology_operate);
        deviceTechnologyOneLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_one_layout);
        ratedLoad = (TextView) findViewById(R.id.bmp_actd_rated_load);
        ratedSpeed = (TextView) findViewById(R.id.bmp_actd_rated_speed);
        deviceTechnologyTwoLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_two_layout);
        floorStationDoorNum = (TextView) findViewById(R.id.bmp_actd_floor_station_door_num);
        controlMode = (TextView) findViewById(R.id.bmp_actd_control_mode);
        deviceTechnologyThreeLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_three_layout);
        driveMethod = (TextView) findViewById(R.id.bmp_actd_drive_method);
        deviceTechnologyFourLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_four_layout);
        nominalSpeed = (TextView) findViewById(R.id.bmp_actd_nominal_speed);
        nominalWidth = (TextView) findViewById(R.id.bmp_actd_nominal_width);
        tiltLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_five_layout);
        tiltAngle = (TextView) findViewById(R.id.bmp_actd_tilt_angle);
        conveyingCapacity = (TextView) findViewById(R.id.bmp_actd_conveying_capacity);
        liftLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_six_layout);
        liftingHeight = (TextView) findViewById(R.id.bmp_actd_lifting_height);
        segmentLengthText = (TextView) findViewById(R.id.bmp_actd_use_section_length);
        deviceTechnologySevenLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_seven_layout);
        deviceName = (TextView) findViewById(R.id.bmp_actd_device_name);
        deviceTechnologyEightLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_eight_layout);
        licensePlateText = (TextView) findViewById(R.id.bmp_actd_plate_number);
        deviceTechnologyNineLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_nine_layout);
        frameNumber = (TextView) findViewById(R.id.bmp_actd_frame_number);
        // Technology has its own integrity progress bar and tips, separate from the use info ones
        // bound above.
        deviceTechnologyIntegrityProgress = (BL_ProgressView) findViewById(R.id.bmp_actd_device_technology_integrity_progress);
        deviceTechnologyIntegrityTips = (TextView) findViewById(R.id.bmp_actd_device_technology_integrity_tips);
        drumBrakeCheckArea = (LinearLayout) findViewById(R.id.bmp_actd_drum_brake_check_area);
        drumBrakeCheckRecyclerview = (RecyclerView) findViewById(R.id.bmp_actd_drum_brake_check_recyclerview);
        // Whole machine condition comes in four style areas: one, two, three and four. Style one
        // keeps temperature, voltage and humidity inputs.
        conditionLayout = (LinearLayout) findViewById(R.id.bmp_actd_whole_machine_condition_area);
        normalConditionLayout = (LinearLayout) findViewById(R.id.bmp_actd_wmc_style_one_area);
        wmcOneLayout = (LinearLayout) findViewById(R.id.bmp_actd_wmc_one_layout);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_actd_wmc_result_recyclerview);
        resultLayout = (LinearLayout) findViewById(R.id.bmp_actd_wmc_two_layout);
        temperatureLabel = (TextView) findViewById(R.id.bmp_actd_wmc_temperature_title);
        temperatureLayout = (LinearLayout) findViewById(R.id.bmp_actd_wmc_temperature_layout);
        remarkEdit = (EditText) findViewById(R.id.bmp_actd_wmc_temperature);
        temperatureUnit = (TextView) findViewById(R.id.bmp_actd_wmc_temperature_unit);
        voltageLabel = (TextView) findViewById(R.id.bmp_actd_wmc_voltage_title);
        voltageLayout = (LinearLayout) findViewById(R.id.bmp_actd_wmc_voltage_layout);
        timeEdit = (EditText) findViewById(R.id.bmp_actd_wmc_voltage);
        // This field holds the voltage unit text, not a humidity view.
        humidityHintText = (TextView) findViewById(R.id.bmp_actd_wmc_voltage_unit);
        humidityEditLayout = (LinearLayout) findViewById(R.id.bmp_actd_wmc_humidity_layout);
        humidityRow = (LinearLayout) findViewById(R.id.bmp_actd_wmc_humidity_area);
        areaEdit = (EditText) findViewById(R.id.bmp_actd_wmc_humidity);
        humidityUnitText = (TextView) findViewById(R.id.bmp_actd_wmc_humidity_unit);
        humidityLabel = (TextView) findViewById(R.id.bmp_actd_wmc_humidity_title);
        checkConditionLayout = (LinearLayout) findViewById(R.id.bmp_actd_wmc_style_two_area);
        wmcConditionCbRecycler = (RecyclerView) findViewById(R.id.bmp_actd_wmc_condition_recyclerview);
        conditionLayout3 = (LinearLayout) findViewById(R.id.bmp_actd_wmc_style_three_area);
        bottomLayout4 = (LinearLayout) findViewById(R.id.bmp_actd_wmc_three_layout);
        // Style three uses two check boxes, for site check condition and site safe condition.
        checkAllBox = (CheckBox) findViewById(R.id.bmp_actd_wmc_site_check_condition);
        allOnlyCheckBoxU1 = (CheckBox) findViewById(R.id.bmp_actd_wmc_site_safe_condition);
        conditionLayout4 = (LinearLayout) findViewById(R.id.bmp_actd_wmc_style_four_area);
        wmcConditionRecycler = (RecyclerView) findViewById(R.id.bmp_actd_wmc_condition_four_recyclerview);
        itemGroupLayout2 = (LinearLayout) findViewById(R.id.bmp_actd_check_scene_area);
        itemListLayout = (LinearLayout) findViewById(R.id.bmp_actd_check_scene_title_layout);
        checkSceneTitle = (TextView) findViewById(R.id.bmp_actd_check_scene_title);
        checkSceneSwitchLayout = (LinearLayout) findViewById(R.id.bmp_actd_check_scene_switch_layout);
        checkSceneSwitchMine = (TextView) findViewById(R.id.bmp_actd_check_scene_switch_mine);
        checkSceneSwitchAll = (TextView) findViewById(R.id.bmp_actd_check_scene_switch_all);
        checkDetailRecycler = (RecyclerView) findViewById(R.id.bmp_actd_check_scene_recyclerview);
        dynamicParamOneArea = (LinearLayout) findViewById(R.id.bmp_actd_dynamic_param_one_area);
        dynamicParamOneRecyclerview = (RecyclerView) findViewById(R.id.bmp_actd_dynamic_param_one_recyclerview);
        dynamicParamTwoArea = (LinearLayout) findViewById(R.id.bmp_actd_dynamic_param_two_area);
        dynamicParamTwoRecyclerview = (RecyclerView) findViewById(R.id.bmp_actd_dynamic_param_two_recyclerview);
        appendixOneLayout = (LinearLayout) findViewById(R.id.bmp_actd_schedule_one_area);
        appendixOneSubLayout = (LinearLayout) findViewById(R.id.bmp_actd_reform_remark_layout);
        reformRemarkRecycler = (RecyclerView) findViewById(R.id.bmp_actd_reform_remark_recyclerview);
        appendixOneRemarkLayout = (LinearLayout) findViewById(R.id.bmp_actd_schedule_one_layout);
        appendixRemarkEdit = (EditText) findViewById(R.id.bmp_actd_schedule_one);
        // Balance section. A radio group picks between the table and a single input. The table has
        // up and down rows for 30, 40, 45, 50 and 60.
        balanceLayout = (LinearLayout) findViewById(R.id.bmp_actd_balance_layout);
        balanceTypeChooseLayout = (LinearLayout) findViewById(R.id.bmp_actd_balance_type_choose_layout);
        balanceInputLayout = (LinearLayout) findViewById(R.id.bmp_actd_balance_input_layout);
        balanceTableLayout = (LinearLayout) findViewById(R.id.bmp_actd_balance_table_layout);
        balanceTypeChooseGroup = (RadioGroup) findViewById(R.id.bmp_actd_balance_type_choose_group);
        balanceTypeChooseTable = (RadioButton) findViewById(R.id.bmp_actd_balance_type_choose_table);
        balanceTypeChooseInput = (RadioButton) findViewById(R.id.bmp_actd_balance_type_choose_input);
        // balanceFactorEdit is the single-value input, used when the input mode is chosen.
        balanceFactorEdit = (EditText) findViewById(R.id.bmp_actd_balance_input);
        balanceUp30Input = (EditText) findViewById(R.id.bmp_actd_balance_up_30_input);
        balanceUp40Input = (EditText) findViewById(R.id.bmp_actd_balance_up_40_input);
        balanceUp45Input = (EditText) findViewById(R.id.bmp_actd_balance_up_45_input);
        balanceUp50Input = (EditText) findViewById(R.id.bmp_actd_balance_up_50_input);
        // The up-60 input is held in balanceEditA2.
        balanceEditA2 = (EditText) findViewById(R.id.bmp_actd_balance_up_60_input);
        balanceDown30Input = (EditText) findViewById(R.id.bmp_actd_balance_down_30_input);
        // The down-40 input is held in allOnlyCheckBox, which is an EditText despite its name.
        allOnlyCheckBox = (EditText) findViewById(R.id.bmp_actd_balance_down_40_input);
        balanceDown45Input = (EditText) findViewById(R.id.bmp_actd_balance_down_45_input);
        balanceDown50Input = (EditText) findViewById(R.id.bmp_actd_balance_down_50_input);
        // The down-60 input is held in appendaEdit.
        appendaEdit = (EditText) findViewById(R.id.bmp_actd_balance_down_60_input);
        annexTwoLayout = (LinearLayout) findViewById(R.id.bmp_annex_two_layout);
        annexTwoTitle = (TextView) findViewById(R.id.bmp_annex_two_title);
        annexTwoRecycler = (RecyclerView) findViewById(R.id.bmp_annex_two_recyclerview);
        // Check layer area, followed by the "no check layer" area. Each has a clickable row, a
        // choose icon and its own list.
        checkLayerArea = (LinearLayout) findViewById(R.id.bmp_actd_check_layer_area);
        layerTitleText = (TextView) findViewById(R.id.bmp_actd_check_layer_title);
        basicInfoLayout = (LinearLayout) findViewById(R.id.bmp_actd_check_layer_click_layout);
        addIcon = (ImageView) findViewById(R.id.bmp_actd_check_layer_choose);
        attachRecycler = (RecyclerView) findViewById(R.id.bmp_actd_check_layer_recyclerview);
        extraLayoutA = (LinearLayout) findViewById(R.id.bmp_actd_check_layer_no_area);
        noCheckLayerTitle = (TextView) findViewById(R.id.bmp_actd_check_layer_no_title);
        extraLayoutB = (LinearLayout) findViewById(R.id.bmp_actd_check_layer_no_click_layout);
        flagIcon = (ImageView) findViewById(R.id.bmp_actd_check_layer_no_choose);
        checkLayerNoRecycler = (RecyclerView) findViewById(R.id.bmp_actd_check_layer_no_recyclerview);
        bottomBarLayout = (LinearLayout) findViewById(R.id.bmp_tips_layout);
        checkItemRecyclerView = (RecyclerView) findViewById(R.id.bmp_tips_recyclerview);
        // Geo info has two blocks, start check and before bwl. Each has an address refresh row, a
        // confirm action, an address, a photo, an add image and a delete image.
        geoInfoArea = (LinearLayout) findViewById(R.id.bmp_actd_geo_info_area);
        giTitle = (TextView) findViewById(R.id.bmp_actd_gi_title);
        giStartCheckArea = (LinearLayout) findViewById(R.id.bmp_actd_gi_start_check_area);
        giStartCheckAddressRefreshLayout = (LinearLayout) findViewById(R.id.bmp_actd_gi_start_check_address_refresh_layout);
        giStartCheckHas = (TextView) findViewById(R.id.bmp_actd_gi_start_check_has);
        giStartCheckOperateSure = (TextView) findViewById(R.id.bmp_actd_gi_start_check_operate_sure);
        bottomLayout3 = (LinearLayout) findViewById(R.id.bmp_actd_gi_start_check_content_area);
        giStartCheckAddress = (TextView) findViewById(R.id.bmp_actd_gi_start_check_address);
        giStartCheckImg = (ImageView) findViewById(R.id.bmp_actd_gi_start_check_img);
        giStartCheckImgAdd = (ImageView) findViewById(R.id.bmp_actd_gi_start_check_img_add);
        giStartCheckImgDelete = (ImageView) findViewById(R.id.bmp_actd_gi_start_check_img_delete);
        giBeforeBwlArea = (LinearLayout) findViewById(R.id.bmp_actd_gi_before_bwl_area);
        giBeforeBwlAddressRefreshLayout = (LinearLayout) findViewById(R.id.bmp_actd_gi_before_bwl_address_refresh_layout);
        giBeforeBwlHas = (TextView) findViewById(R.id.bmp_actd_gi_before_bwl_has);
        // Despite its name, beforeHintText holds the before bwl confirm action text.
        beforeHintText = (TextView) findViewById(R.id.bmp_actd_gi_before_bwl_operate_sure);
        beforeGeoLayout = (LinearLayout) findViewById(R.id.bmp_actd_gi_before_bwl_content_area);
        beforeAddressText = (TextView) findViewById(R.id.bmp_actd_gi_before_bwl_address);
        beforePhotoImage = (ImageView) findViewById(R.id.bmp_actd_gi_before_bwl_img);
        beforePlaceholderImage = (ImageView) findViewById(R.id.bmp_actd_gi_before_bwl_img_add);
        beforePhotoDeleteImage = (ImageView) findViewById(R.id.bmp_actd_gi_before_bwl_img_delete);
        gzsFilesUploadLayout = (LinearLayout) findViewById(R.id.bmp_actd_gzs_files_upload_layout);
        gzsUploadTipsText = (TextView) findViewById(R.id.bmp_actd_gzs_files_upload_title);
        gzsFileRecycler = (RecyclerView) findViewById(R.id.bmp_actd_gzs_files_upload_recyclerview);
        attachmentLayout = (LinearLayout) findViewById(R.id.bmp_actd_witness_data_upload_layout);
        mediaList = (RecyclerView) findViewById(R.id.bmp_actd_witness_data_upload_recyclerview);
        cngConfirmLayout = (LinearLayout) findViewById(R.id.bmp_actd_cng_result_area);
        cngConfirmContent = (LinearLayout) findViewById(R.id.bmp_actd_cng_confirm_layout);
        cngConfirmRecycler = (RecyclerView) findViewById(R.id.bmp_actd_cng_confirm_recyclerview);
        cngResultLayout = (LinearLayout) findViewById(R.id.bmp_actd_cng_result_layout);
        cngResultRecycler = (RecyclerView) findViewById(R.id.bmp_actd_cng_result_recyclerview);
        // From here on, most date rows have a title, a layout, the date text, a clear icon and a
        // choose icon.
        cngConfirmDateLabel = (TextView) findViewById(R.id.bmp_actd_cng_sure_date_title);
        cngConfirmDateLayout = (LinearLayout) findViewById(R.id.bmp_actd_cng_sure_date_layout);
        cngConfirmDateText = (TextView) findViewById(R.id.bmp_actd_cng_sure_date);
        cngConfirmDateIcon = (ImageView) findViewById(R.id.bmp_actd_cng_sure_date_clear);
        cngConfirmDateEditIcon = (ImageView) findViewById(R.id.bmp_actd_cng_sure_date_choose);
        checkLeaderArea = (LinearLayout) findViewById(R.id.bmp_actd_check_leader_area);
        checkLeaderTitle = (TextView) findViewById(R.id.bmp_actd_check_leader_title);
        bottomLayout2 = (LinearLayout) findViewById(R.id.bmp_actd_check_leader_layout);
        checkLeader = (TextView) findViewById(R.id.bmp_actd_check_leader);
        checkLeaderChoose = (ImageView) findViewById(R.id.bmp_actd_check_leader_choose);
        layoutCheckItem = (LinearLayout) findViewById(R.id.bmp_actd_supervision_check_date_area);
        checkerText = (TextView) findViewById(R.id.bmp_actd_supervision_check_date_title);
        dateLayout = (LinearLayout) findViewById(R.id.bmp_actd_supervision_check_date_layout);
        // resultText holds the supervision check date, and basicInfoArrow is its clear icon.
        resultText = (TextView) findViewById(R.id.bmp_actd_supervision_check_date);
        basicInfoArrow = (ImageView) findViewById(R.id.bmp_actd_supervision_check_date_clear);
        calendarIcon = (ImageView) findViewById(R.id.bmp_actd_supervision_check_date_choose);
        checkLayerLayout = (LinearLayout) findViewById(R.id.bmp_actd_next_check_date_area);
        endDateText = (TextView) findViewById(R.id.bmp_actd_next_check_date_title);
        actionLayoutA = (LinearLayout) findViewById(R.id.bmp_actd_next_check_date_layout);
        // checkDateText holds the next check date, not the current check date. The current check
        // date is held in checkDateText2 further down.
        checkDateText = (TextView) findViewById(R.id.bmp_actd_next_check_date);
        nextCheckDateEditIcon = (ImageView) findViewById(R.id.bmp_actd_next_check_date_clear);
        nextCheckDateChoose = (ImageView) findViewById(R.id.bmp_actd_next_check_date_choose);
        actionLayoutB = (LinearLayout) findViewById(R.id.bmp_actd_next_examine_date_area);
        nextDateText = (TextView) findViewById(R.id.bmp_actd_next_examine_date_title);
        attachLayout = (LinearLayout) findViewById(R.id.bmp_actd_next_examine_date_layout);
        // balanceFactorText holds the next examine date text.
        balanceFactorText = (TextView) findViewById(R.id.bmp_actd_next_examine_date);
        actionImage = (ImageView) findViewById(R.id.bmp_actd_next_examine_date_clear);
        customerSignIcon = (ImageView) findViewById(R.id.bmp_actd_next_examine_date_choose);
        itemGroupLayout = (LinearLayout) findViewById(R.id.bmp_actd_rectify_end_date_area);
        rectifyEndDateLabel = (TextView) findViewById(R.id.bmp_actd_rectify_end_date_title);
        rectifyEndDateLayout = (LinearLayout) findViewById(R.id.bmp_actd_rectify_end_date_layout);
        rectifyEndDateText = (TextView) findViewById(R.id.bmp_actd_rectify_end_date);
        checkResultIcon = (ImageView) findViewById(R.id.bmp_actd_rectify_end_date_clear);
        photoImage = (ImageView) findViewById(R.id.bmp_actd_rectify_end_date_choose);
        customerNotifyReceiveDateArea = (LinearLayout) findViewById(R.id.bmp_actd_customer_notify_receive_date_area);
        customerSignDateLabel = (TextView) findViewById(R.id.bmp_actd_customer_notify_receive_date_title);
        customerSignDateLayout = (LinearLayout) findViewById(R.id.bmp_actd_customer_notify_receive_date_layout);
        customerSignDateText = (TextView) findViewById(R.id.bmp_actd_customer_notify_receive_date);
        customerSignAddIcon = (ImageView) findViewById(R.id.bmp_actd_customer_notify_receive_date_clear);
        actionIcon2 = (ImageView) findViewById(R.id.bmp_actd_customer_notify_receive_date_choose);
        // The bwl unique number row has a choose icon and no clear icon.
        checkPlanLayout = (LinearLayout) findViewById(R.id.bmp_actd_bwl_unique_no_band_area);
        bwlUniqueNumLabel = (TextView) findViewById(R.id.bmp_actd_bwl_unique_no_band_title);
        bwlUniqueNumLayout = (LinearLayout) findViewById(R.id.bmp_actd_bwl_unique_no_band_layout);
        bwlUniqueNumValue = (TextView) findViewById(R.id.bmp_actd_bwl_unique_no_band);
        bwlUniqueNoBandChoose = (ImageView) findViewById(R.id.bmp_actd_bwl_unique_no_band_choose);
        // The current check date has a start row and an end row, each with only a choose icon.
        checkDateGroup = (LinearLayout) findViewById(R.id.bmp_actd_current_check_date_area);
        checkDateLabel = (TextView) findViewById(R.id.bmp_actd_current_check_date_title);
        checkDateLayout = (LinearLayout) findViewById(R.id.bmp_actd_current_check_date_layout);
        checkDateText2 = (TextView) findViewById(R.id.bmp_actd_current_check_date);
        checkDateIcon = (ImageView) findViewById(R.id.bmp_actd_current_check_date_choose);
        checkEndDateLabel = (TextView) findViewById(R.id.bmp_actd_current_check_date_end_title);
        checkEndDateLayout = (LinearLayout) findViewById(R.id.bmp_actd_current_check_date_end_layout);
        checkEndDateText = (TextView) findViewById(R.id.bmp_actd_current_check_date_end);
        checkEndDateIcon = (ImageView) findViewById(R.id.bmp_actd_current_check_date_end_choose);
        nextDateTypeLayout = (LinearLayout) findViewById(R.id.bmp_actd_next_inspect_type_area);
        nextDateTypeGroup = (RadioGroup) findViewById(R.id.bmp_actd_next_inspect_type_rg);
        nextDateTypeRadio01 = (RadioButton) findViewById(R.id.bmp_actd_next_inspect_type_01);
        nextDateTypeRadio02 = (RadioButton) findViewById(R.id.bmp_actd_next_inspect_type_02);
        speedLimiterArea = (LinearLayout) findViewById(R.id.bmp_actd_speed_limiter_area);
        // checkResultGroup is the speed limiter radio group. Its "yes" button is held in
        // speedLimiterNoRadio, and its "no" button in radioUnqualified.
        checkResultGroup = (RadioGroup) findViewById(R.id.bmp_actd_speed_limiter_rg);
        speedLimiterNoRadio = (RadioButton) findViewById(R.id.bmp_actd_speed_limiter_yes);
        radioUnqualified = (RadioButton) findViewById(R.id.bmp_actd_speed_limiter_no);
        pageEmptyArea = (LinearLayout) findViewById(R.id.bmp_actd_page_empty_area);
        // balanceTypeGroup is the page empty radio group. Its "yes" button is held in
        // pageEmptyNoRadio, and its "no" button in pageEmptyNo.
        balanceTypeGroup = (RadioGroup) findViewById(R.id.bmp_actd_page_empty_rg);
        pageEmptyNoRadio = (RadioButton) findViewById(R.id.bmp_actd_page_empty_yes);
        pageEmptyNo = (RadioButton) findViewById(R.id.bmp_actd_page_empty_no);
        // The reject reason input sits above the list of operate buttons, which is bound last.
        layoutPushBwl = (LinearLayout) findViewById(R.id.bmp_actd_reject_reason_layout);
        inputEdit = (EditText) findViewById(R.id.bmp_actd_reject_reason);
        operateBtnRecycler = (RecyclerView) findViewById(R.id.bmp_actd_operate_recyclerview);
    }
}
