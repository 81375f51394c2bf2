package com.project.bmp_liftSite.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gyf.immersionbar.ImmersionBar;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.internal.functions.Functions;

import org.simple.eventbus.EventBus;

/**
 * Detail screen for a check task. The presenter type comes from the CommBaseFileActivity generic
 * parameter. The activity is the CheckReportView the presenter reports to, and it also handles
 * long clicks on views it registers.
 */
public class CheckTaskDetailLfsActivity
		extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {

	/**
	 * Every view field below is assigned only in initView, so each one is null until that method
	 * has run.
	 */
	private ImageView annotationFoldIcon;
	private EditText windSpeedEdit;
	private TextView rectifyEndDate;
	private RecyclerView annotationRecycler;
	private RecyclerView conditionEnvConfirmRecycler;
	private TextView currentCheckDateTitle;
	private LinearLayout videoDeviceListArea;
	private RecyclerView conditionToolConfirmRecycler;
	private TextView currentCheckDate;
	private LinearLayout videoDeviceDetailArea;
	private LinearLayout checkSceneArea;
	private TextView currentCheckDateEndTitle;
	private LinearLayout handleTipLayout;
	private LinearLayout checkSceneTitleLayout;
	private TextView currentCheckDateEnd;
	private LinearLayout handleProgressLayout;
	private LinearLayout checkSceneSwitchLayout;
	private ImageView nextExamineDateClear;
	private LinearLayout playLayout;
	private TextView checkSceneTitle;
	private ImageView nextExamineDateChoose;
	private RecyclerView deviceListRecycler;
	private TextView checkSceneSwitchMine;
	private ImageView rectifyEndDateClear;
	private ImageView recordOn;
	private TextView checkSceneSwitchAll;
	private ImageView rectifyEndDateChoose;
	private ImageView recordOff;
	private RecyclerView checkSceneRecycler;
	private ImageView currentCheckDateChoose;
	private ImageView laserControl;
	private LinearLayout dynamicParamOneArea;
	private ImageView currentCheckDateEndChoose;
	private ImageView ledControl;
	private LinearLayout dynamicParamTwoArea;
	private LinearLayout nextInspectTypeArea;
	private ImageView operateSync;
	private RecyclerView dynamicParamOneRecycler;
	private LinearLayout pageEmptyArea;
	private ImageView operateUpload;
	private RecyclerView dynamicParamTwoRecycler;
	private RadioGroup nextInspectTypeGroup;
	private ImageView operateUploadRemote;
	private LinearLayout completeInfoArea;
	private RadioGroup pageEmptyGroup;
	private ImageView handleCancel;
	private RecyclerView completeInfoRecycler;
	private RadioButton nextInspectType01;
	private ImageView exoPlayButton;
	private LinearLayout scheduleOneArea;
	private RadioButton nextInspectType02;
	private TextView recordTitle;
	private LinearLayout scheduleOneLayout;
	private RadioButton pageEmptyYes;
	private TextView recordTip;
	private EditText scheduleOneEdit;
	private RadioButton pageEmptyNo;
	private TextView handleTip;
	private LinearLayout annexTwoLayout;
	private LinearLayout witnessDataUploadLayout;
	private TextView handleProgressTip;
	private TextView annexTwoTitle;
	private RecyclerView witnessDataUploadRecycler;
	private TextView recordRecord;
	private RecyclerView annexTwoRecycler;
	private LinearLayout rejectReasonLayout;
	private TextView recordUpload;
	private LinearLayout checkLayerArea;
	private EditText rejectReasonEdit;
	private TextView videoInfo;
	private LinearLayout checkLayerClickLayout;
	private RecyclerView operateBtnRecycler;
	private ProgressBar uploadProgressBar;
	private LinearLayout checkLayerNoArea;
	private PlayerView playerView;
	private LinearLayout checkLayerNoClickLayout;
	private LinearLayout menuAnchorLayout;
	private LinearLayout deviceInfoArea;
	private TextView checkLayerTitle;
	private LinearLayout backLayout;
	private LinearLayout deviceOperateLayout;
	private TextView checkLayerNoTitle;
	private LinearLayout centerTitleLayout;
	private TextView deviceInfoTitle;
	private RecyclerView checkLayerRecycler;
	private LinearLayout rightImageLayout;
	private TextView deviceInfoTitleTips;
	private RecyclerView checkLayerNoRecycler;
	private LinearLayout rightTitleLayout;
	private TextView deviceOperate;
	private LinearLayout tipsLayout;
	private ImageView leftImage;
	private TextView deviceCode;
	private RecyclerView tipsRecycler;
	private ImageView centerLeftImage;
	private TextView deviceType;
	private LinearLayout changeResultArea;
	private ImageView centerRightImage;
	private TextView deviceVarieties;
	private LinearLayout changeConfirmLayout;
	private ImageView rightImage;
	private TextView devicePropertyRightNo;
	private LinearLayout changeResultLayout;
	private ImageView rightImage3;
	private TextView deviceProductCode;
	private LinearLayout changeSureDateLayout;
	private TextView titleText;
	private TextView deviceProducerCode;
	private RecyclerView changeConfirmRecyclerView;
	private TextView rightTitle;
	private TextView deviceProducerDate;
	private RecyclerView changeResultRecyclerView;
	private SmartRefreshLayout refreshLayout;
	private TextView deviceProducerCompany;
	private TextView changeSureDateTitle;
	private NestedScrollView scrollView;
	private TextView deviceIntegrityTips;
	private TextView changeSureDate;
	private LinearLayout baseInfoArea;
	private BL_ProgressView deviceIntegrityProgress;
	private ImageView changeSureDateClear;
	private LinearLayout baseInfoOneLayout;
	private LinearLayout conditionInfoArea;
	private ImageView changeSureDateChoose;
	private LinearLayout currentBoxNumLayout;
	private LinearLayout conditionEnvConfirmLayout;
	private LinearLayout nextExamineDateArea;
	private LinearLayout verifyPersonLayout;
	private LinearLayout conditionToolConfirmLayout;
	private LinearLayout nextExamineDateLayout;
	private TextView currentBoxNumTitle;
	private LinearLayout conditionInputLayout;
	private LinearLayout rectifyEndDateArea;
	private TextView currentBoxNum;
	private LinearLayout weatherLayout;
	private LinearLayout rectifyEndDateLayout;
	private TextView verifyPerson;
	private LinearLayout windSpeedLayout;
	private LinearLayout currentCheckDateArea;
	private ImageView currentBoxNumChoose;
	private TextView weatherTitle;
	private LinearLayout currentCheckDateLayout;
	private LinearLayout annotationLayout;
	private TextView weatherUnit;
	private LinearLayout currentCheckDateEndLayout;
	private LinearLayout annotationFoldOpenLayout;
	private TextView windSpeedTitle;
	private TextView nextExamineDateTitle;
	private TextView annotationTips;
	private TextView windSpeedUnit;
	private TextView nextExamineDate;
	private TextView annotationFoldText;
	private EditText weatherEdit;
	private TextView rectifyEndDateTitle;

	/**
	 * 一串初始化
	 *
	 * @param savedInstanceState
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Registers this activity with the bus. The bus then holds a reference to it until
		// unregister is called, so a matching unregister has to run when the activity is torn
		// down. Otherwise the finished activity stays reachable and keeps receiving events.
		EventBus.getDefault().register(this);
		// Applies the immersion bar setup against R.id.bl_iha_layout, the same header layout
		// initView binds to menuAnchorLayout. If that header id changes, change it in both places.
		ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

		// These five setup steps run in a fixed order, starting with reading from the intent, and
		// all of them finish before the presenter is asked for anything.
		initCheckPlanFromIntent();
		bindListeners();
		initAdapters();
		initTitleBar();
		initPlayer();

		// Nothing is submitted or loaded when no presenter was attached. In that case the screen
		// stays at whatever the views and adapters set up above show.
		if (null != mPresenter){
			// Runs once on every initData call, before the annotation list is requested, so the
			// two presenter calls are always issued in this order.
			mPresenter.submitCheckTask();
		}

		// Issued after submitCheckTask, guarded by the same presenter check.
		if (mPresenter != null) mPresenter.loadReportAnnotationList();

		// Asks for external storage access under request code 7001, with tips naming attachment
		// preview on the task detail and storage as the reason. The callback does nothing with the
		// outcome, so the presenter calls above have already run whether or not access is granted.
		// Keep 7001 distinct from any other permission request code this activity answers, or
		// results get mixed up.
		askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("任务详情附件预览", "存储"), consumer -> Functions.emptyConsumer());
	}

	/**
	 * Binds every view field by id. A missing id in the inflated layout leaves the field null
	 * without an error, because casting null never throws, so the failure only appears later as a
	 * NullPointerException where the field is used. A cast that does not match the view's real
	 * type fails at once with ClassCastException.
	 */
	@Override
	protected void initView() {
		// The bl_iha ids belong to the shared header bar: back area, centre title with its side
		// images, right title and right images.
		menuAnchorLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
		backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
		leftImage = (ImageView) findViewById(R.id.bl_iha_left_img);
		centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
		centerLeftImage = (ImageView) findViewById(R.id.bl_iha_center_left_img);
		titleText= (TextView) findViewById(R.id.bl_iha_center_title);
		centerRightImage= (ImageView) findViewById(R.id.bl_iha_center_right_img);
		rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
		rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
		rightImageLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
		rightImage = (ImageView) findViewById(R.id.bl_iha_right_img);
		rightImage3 = (ImageView) findViewById(R.id.bl_iha_right_img3);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_lfs_actd_refreshlayout);
		scrollView = (NestedScrollView) findViewById(R.id.bmp_lfs_actd_scrollview);
		baseInfoArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_base_info_area);
		baseInfoOneLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_base_info_one_layout);
		currentBoxNumLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_current_box_num_layout);// 当前梯次
		currentBoxNumTitle= (TextView) findViewById(R.id.bmp_lfs_actd_current_box_num_title);
		currentBoxNum= (TextView) findViewById(R.id.bmp_lfs_actd_current_box_num);
		currentBoxNumChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_current_box_num_choose);
		verifyPersonLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_verify_person_layout);// 核查人信息
		verifyPerson = (TextView) findViewById(R.id.bmp_lfs_actd_verify_person);
		annotationLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_annotation_record_layout);// 标注记录
		annotationTips= (TextView) findViewById(R.id.bmp_lfs_actd_annotation_tips);
		annotationRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_annotation_record_recyclerview);
		annotationFoldOpenLayout= (LinearLayout) findViewById(R.id.bmp_lfs_actd_annotation_record_fold_open_layout);
		annotationFoldText= (TextView) findViewById(R.id.bmp_lfs_actd_annotation_record_fold_txt);
		annotationFoldIcon= (ImageView) findViewById(R.id.bmp_lfs_actd_annotation_record_fold_icon);
		videoDeviceListArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_video_device_list_area);// 设备列表
		deviceListRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_cdl_recyclerview);
		videoDeviceDetailArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_video_device_detail_area);// 详情面板
		recordTitle = (TextView) findViewById(R.id.bmp_lfs_actd_cdd_record_title);
		recordOn = (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_record_on);
		recordOff = (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_record_off);
		recordTip = (TextView) findViewById(R.id.bmp_lfs_actd_cdd_record_tip);
		laserControl = (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_laser_control);
		ledControl= (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_led_control);
		operateSync= (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_operate_sync);
		operateUpload= (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_operate_upload);
		operateUploadRemote= (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_operate_upload_remote);
		handleTipLayout= (LinearLayout) findViewById(R.id.bmp_lfs_actd_cdd_handle_tip_layout);
		handleTip = (TextView) findViewById(R.id.bmp_lfs_actd_cdd_handle_tip);
		handleCancel= (ImageView) findViewById(R.id.bmp_lfs_actd_cdd_handle_cancel);
		handleProgressLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_cdd_handle_progress_layout);
		// Progress bar for the handle progress row, paired with handleProgressTip for the text
		// beside it.
		uploadProgressBar = (ProgressBar) findViewById(R.id.bmp_lfs_actd_cdd_handle_progress);
		handleProgressTip = (TextView) findViewById(R.id.bmp_lfs_actd_cdd_handle_progress_tip);
		playLayout= (LinearLayout) findViewById(R.id.bmp_lfs_actd_cdd_play_layout);
		// Video playback surface; the player controls looked up below live inside this view's
		// controller.
		playerView = (PlayerView) findViewById(R.id.bmp_lfs_actd_cdd_play);
		// exo_play is ExoPlayer's standard id for the play button inside a PlayerView controller,
		// not one of this screen's bmp_lfs ids. The lookup finds it only if the controller layout
		// currently attached to playerView contains that id; otherwise the field stays null.
		exoPlayButton= (ImageView) findViewById(R.id.exo_play);
		recordRecord = (TextView) findViewById(R.id.bmp_lfs_actd_cdd_record_record);
		recordUpload = (TextView) findViewById(R.id.bmp_lfs_actd_cdd_record_upload);
		videoInfo= (TextView) findViewById(R.id.bmp_lfs_actd_cdd_video_info);
		deviceInfoArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_device_info_area);// 电梯信息
		deviceInfoTitle = (TextView) findViewById(R.id.bmp_lfs_actd_di_title);
		deviceInfoTitleTips = (TextView) findViewById(R.id.bmp_lfs_actd_di_title_tips);
		deviceOperateLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_di_operate_layout);
		deviceOperate = (TextView) findViewById(R.id.bmp_lfs_actd_di_operate);
		deviceCode = (TextView) findViewById(R.id.bmp_lfs_actd_di_device_code);
		deviceType = (TextView) findViewById(R.id.bmp_lfs_actd_di_device_type);
		deviceVarieties = (TextView) findViewById(R.id.bmp_lfs_actd_di_device_varieties);
		devicePropertyRightNo = (TextView) findViewById(R.id.bmp_lfs_actd_di_property_right_no);
		deviceProductCode = (TextView) findViewById(R.id.bmp_lfs_actd_di_product_code);
		deviceProducerCode = (TextView) findViewById(R.id.bmp_lfs_actd_di_producer_code);
		deviceProducerDate = (TextView) findViewById(R.id.bmp_lfs_actd_di_producer_date);
		deviceProducerCompany = (TextView) findViewById(R.id.bmp_lfs_actd_di_producer_company);
		// Integrity indicator for the device info block, shown together with deviceIntegrityTips.
		deviceIntegrityProgress = (BL_ProgressView) findViewById(R.id.bmp_lfs_actd_di_integrity_progress);
		deviceIntegrityTips= (TextView) findViewById(R.id.bmp_lfs_actd_di_integrity_tips);
		conditionInfoArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_condition_info_area);
		conditionEnvConfirmLayout= (LinearLayout) findViewById(R.id.bmp_lfs_actd_ci_evn_confirm_layout);
		conditionEnvConfirmRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_ci_evn_confirm_recyclerview);
		conditionToolConfirmLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_ci_tool_confirm_layout);
		conditionToolConfirmRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_ci_tool_confirm_recyclerview);
		conditionInputLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_ci_input_layout);
		weatherTitle = (TextView) findViewById(R.id.bmp_lfs_actd_ci_weather_title);
		weatherLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_ci_weather_layout);
		// Weather and wind speed are free-text inputs, each followed by a separate unit label, so
		// the edit text holds only the value itself.
		weatherEdit = (EditText) findViewById(R.id.bmp_lfs_actd_ci_weather);
		weatherUnit = (TextView) findViewById(R.id.bmp_lfs_actd_ci_weather_unit);
		windSpeedTitle = (TextView) findViewById(R.id.bmp_lfs_actd_ci_wind_speed_title);
		windSpeedLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_ci_wind_speed_layout);
		windSpeedEdit = (EditText) findViewById(R.id.bmp_lfs_actd_ci_wind_speed);
		windSpeedUnit = (TextView) findViewById(R.id.bmp_lfs_actd_ci_wind_speed_unit);
		checkSceneArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_check_scene_area);// 检查场景
		checkSceneTitleLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_check_scene_title_layout);
		checkSceneTitle = (TextView) findViewById(R.id.bmp_lfs_actd_check_scene_title);
		checkSceneSwitchLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_check_scene_switch_layout);
		checkSceneSwitchMine = (TextView) findViewById(R.id.bmp_lfs_actd_check_scene_switch_mine);
		checkSceneSwitchAll = (TextView) findViewById(R.id.bmp_lfs_actd_check_scene_switch_all);
		checkSceneRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_check_scene_recyclerview);
		dynamicParamOneArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_dynamic_param_one_area);
		dynamicParamOneRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_dynamic_param_one_recyclerview);
		dynamicParamTwoArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_dynamic_param_two_area);
		dynamicParamTwoRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_dynamic_param_two_recyclerview);
		completeInfoArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_complete_info_area);
		completeInfoRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_complete_info_recyclerview);
		scheduleOneArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_schedule_one_area);
		scheduleOneLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_schedule_one_layout);
		// Single editable field of the first schedule area.
		scheduleOneEdit = (EditText) findViewById(R.id.bmp_lfs_actd_schedule_one);
		annexTwoLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_annex_two_layout);
		annexTwoTitle = (TextView) findViewById(R.id.bmp_lfs_actd_annex_two_title);
		annexTwoRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_annex_two_recyclerview);
		checkLayerArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_check_layer_area);
		checkLayerTitle = (TextView) findViewById(R.id.bmp_lfs_actd_check_layer_title);
		checkLayerClickLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_check_layer_click_layout);
		checkLayerRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_check_layer_recyclerview);
		checkLayerNoArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_check_layer_no_area);
		checkLayerNoTitle= (TextView) findViewById(R.id.bmp_lfs_actd_check_layer_no_title);
		checkLayerNoClickLayout= (LinearLayout) findViewById(R.id.bmp_lfs_actd_check_layer_no_click_layout);
		checkLayerNoRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_check_layer_no_recyclerview);
		tipsLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_tips_layout);
		tipsRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_tips_recyclerview);
		witnessDataUploadLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_witness_data_upload_layout);
		witnessDataUploadRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_witness_data_upload_recyclerview);
		changeResultArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_cng_result_area);
		changeConfirmLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_cng_confirm_layout);
		// The change confirm and change result parts each have their own RecyclerView, so they are
		// filled by separate adapters.
		changeConfirmRecyclerView = (RecyclerView) findViewById(R.id.bmp_lfs_actd_cng_confirm_recyclerview);
		changeResultLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_cng_result_layout);
		changeResultRecyclerView = (RecyclerView) findViewById(R.id.bmp_lfs_actd_cng_result_recyclerview);
		changeSureDateTitle= (TextView) findViewById(R.id.bmp_lfs_actd_cng_sure_date_title);
		changeSureDateLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_cng_sure_date_layout);
		changeSureDate= (TextView) findViewById(R.id.bmp_lfs_actd_cng_sure_date);
		changeSureDateClear = (ImageView) findViewById(R.id.bmp_lfs_actd_cng_sure_date_clear);
		changeSureDateChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_cng_sure_date_choose);
		// Start and end of the current check are separate fields, each with its own choose icon.
		currentCheckDateArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_current_check_date_area);// 当前检查日期
		currentCheckDateTitle = (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date_title);
		currentCheckDateLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_current_check_date_layout);
		currentCheckDate = (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date);
		currentCheckDateChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_current_check_date_choose);
		currentCheckDateEndTitle= (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date_end_title);
		currentCheckDateEndLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_current_check_date_end_layout);
		currentCheckDateEnd= (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date_end);
		currentCheckDateEndChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_current_check_date_end_choose);
		// Next examination date and rectification end date each pair a choose icon with a clear
		// icon, so either date can be removed again after being picked.
		nextExamineDateArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_next_examine_date_area);// 下次检查日期
		nextExamineDateTitle= (TextView) findViewById(R.id.bmp_lfs_actd_next_examine_date_title);
		nextExamineDateLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_next_examine_date_layout);
		nextExamineDate= (TextView) findViewById(R.id.bmp_lfs_actd_next_examine_date);
		nextExamineDateClear= (ImageView) findViewById(R.id.bmp_lfs_actd_next_examine_date_clear);
		nextExamineDateChoose= (ImageView) findViewById(R.id.bmp_lfs_actd_next_examine_date_choose);
		rectifyEndDateArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_rectify_end_date_area);// 整改截止日期
		rectifyEndDateTitle = (TextView) findViewById(R.id.bmp_lfs_actd_rectify_end_date_title);
		rectifyEndDateLayout= (LinearLayout) findViewById(R.id.bmp_lfs_actd_rectify_end_date_layout);
		rectifyEndDate = (TextView) findViewById(R.id.bmp_lfs_actd_rectify_end_date);
		rectifyEndDateClear = (ImageView) findViewById(R.id.bmp_lfs_actd_rectify_end_date_clear);
		rectifyEndDateChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_rectify_end_date_choose);
		nextInspectTypeArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_next_inspect_type_area);// 下次检查类型
		// Only one of the two next-inspection-type buttons can be checked at a time, because both
		// belong to this RadioGroup.
		nextInspectTypeGroup= (RadioGroup) findViewById(R.id.bmp_lfs_actd_next_inspect_type_rg);
		nextInspectType01 = (RadioButton) findViewById(R.id.bmp_lfs_actd_next_inspect_type_01);
		nextInspectType02 = (RadioButton) findViewById(R.id.bmp_lfs_actd_next_inspect_type_02);
		pageEmptyArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_page_empty_area);// 页面为空
		// pageEmptyYes and pageEmptyNo are exclusive choices within this group. A state where
		// neither is checked is also possible until one is selected or set in code.
		pageEmptyGroup= (RadioGroup) findViewById(R.id.bmp_lfs_actd_page_empty_rg);
		pageEmptyYes = (RadioButton) findViewById(R.id.bmp_lfs_actd_page_empty_yes);
		pageEmptyNo = (RadioButton) findViewById(R.id.bmp_lfs_actd_page_empty_no);
		rejectReasonLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_reject_reason_layout);// 拒绝原因面板
		// Free-text input inside the reject reason panel. Its content can be empty, so readers of
		// the text must handle an empty string.
		rejectReasonEdit = (EditText) findViewById(R.id.bmp_lfs_actd_reject_reason);
		// Action buttons of the screen are items in this RecyclerView rather than fixed views.
		operateBtnRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_operate_recyclerview);
	}

}
