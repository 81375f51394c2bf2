package com.project.bmp_business.mvp.ui.activity;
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
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DictDataAdapter;
import com.project.bmp_business.adapter.DrumBrakeCheckAdapter;
import com.project.bmp_business.adapter.ReportAnnotationAdapter;
import com.project.bmp_business.adapter.ConditionListAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

//检查记录页面
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView,
		View.OnLongClickListener {
	private ImageView updateIcon;
	private LinearLayout rackCheckArea;
	private TextView layerTitleText;
	private TextView gzsUploadTipsText;
	private ImageView checkResultIcon;
	private ReportAnnotationAdapter annotationAdapter;
	private RecyclerView recyclerView;
	private LinearLayout deviceTechnologySixLayout;
	private TextView noCheckLayerTitle;
	private TextView witnessDataTipsText;
	private LinearLayout uniqueNumRowLayout;
	private VideoDeviceAdapter videoDeviceAdapter;
	private LinearLayout videoDeviceDetailArea;
	private LinearLayout deviceTechnologyIntegrity;
	private TextView annexTwoTitle;
	private ImageView customerSignImage;
	private LinearLayout speedLimiterArea;
	private DrumBrakeCheckAdapter drumBrakeCheckAdapter;
	private LinearLayout cddHandleTipLayout;
	private TextView deviceTechnologyIntegrityTitle;
	private RecyclerView checkLayerRecycler;
	private ImageView customerSignAddIcon;
	private LinearLayout nextCheckTypeLayout;
	private ConditionListAdapter conditionListAdapter;
	private LinearLayout cddHandleProgressLayout;
	private TextView deviceTechnologyIntegrityText;
	private LinearLayout noCheckLayerView;
	private LinearLayout dateLayout;
	private RadioGroup uniqueNumGroup;
	private CheckDetailListAdapter checkDetailListAdapter;
	private LinearLayout cddPlayLayout;
	private TextView deviceTechnologyRunTitle;
	private LinearLayout checkPlanLayout;
	private LinearLayout checkDateLayout;
	private RadioGroup checkResultGroup;
	private AL_PageGroupAdapter pageGroupAdapter;
	private LinearLayout devicePictureLayout;
	private TextView deviceTechnologyRunText;
	private RecyclerView checkLayerNoRecycler;
	private TextView checkerText;
	private RadioGroup nextCheckTypeGroup;
	private AL_PageGroupAdapter subPageGroupAdapter;
	private RecyclerView cdlRecyclerview;
	private TextView deviceTechnologyMaintainTitle;
	private RecyclerView annexTwoRecycler;
	private TextView checkDateText;
	private RadioButton uniqueNumYesRadio;
	private CheckLayerListAdapter checkLayerListAdapter;
	private ImageView videoRecordIcon;
	private TextView deviceTechnologyMaintainText;
	private LinearLayout appendixOneLayout;
	private ImageView checkDateIcon;
	private RadioButton uniqueNumNoRadio;
	private CheckLayerListAdapter noCheckLayerListAdapter;
	private ImageView videoUploadIcon;
	private TextView deviceTechnologyWorkshopTitle;
	private LinearLayout appendixOneSubLayout;
	private LinearLayout nextCheckDateLayout;
	private RadioButton speedLimiterNoRadio;
	private AL_ChooseListAdapter chooseListAdapter;
	private ImageView videoPlayIcon;
	private TextView deviceTechnologyWorkshopText;
	private LinearLayout appendixOneRemarkLayout;
	private LinearLayout nextExamineDateLayout;
	private RadioButton radioUnqualified;
	private AL_ChooseListAdapter resultChooseListAdapter;
	private ImageView videoStopIcon;
	private TextView deviceTechnologyIntegrityTitle2;
	private RecyclerView appendixOneRecycler;
	private LinearLayout nextDateTypeLayout;
	private RadioButton nextCheckTypeYesRadio;
	private AL_ChooseListAdapter conclusionChooseListAdapter;
	private ImageView videoFullScreenIcon;
	private TextView deviceTechnologyIntegrityText2;
	private EditText appendixRemarkEdit;
	private LinearLayout reportDateLayout;
	private RadioButton nextCheckTypeNoRadio;
	private AL_ChooseCbListAdapter chooseCbListAdapter;
	private ImageView videoRefreshIcon;
	private TextView deviceTechnologyWorkshopTitle2;
	private LinearLayout loadTestLayout;
	private LinearLayout verifyDateLayout;
	private LinearLayout emptyTipLayout;
	private AL_ChooseCbListAdapter appendixAdapter;
	private ImageView videoDeleteIcon;
	private TextView deviceTechnologyWorkshopText2;
	private LinearLayout balanceFactorLayout;
	private LinearLayout rectifyDateLayout;
	private LinearLayout rectifyBlockLayout;
	private AL_TableInputAdapter<AL_CheckFlexTablePojo> flexTableAdapter;
	private ImageView videoConnectIcon;
	private TextView deviceTechnologyIntegrityTitle5;
	private LinearLayout brakeTestLayout;
	private LinearLayout auditorLayout;
	private LinearLayout rectifyContentLayout;
	private DictDataAdapter dictDataAdapter;
	private ImageView videoSettingIcon;
	private TextView deviceTechnologyIntegrityText5;
	private LinearLayout drumBrakeLayout;
	private LinearLayout approverLayout;
	private LinearLayout leaderRowLayout;
	private AL_AppBtnAdapter appBtnAdapter;
	private TextView cddVideoInfo;
	private TextView deviceTechnologyWorkshopTitle3;
	private EditText balanceFactorEdit;
	private LinearLayout checkAddressLayout;
	private LinearLayout customerSignRowLayout;
	private LaFileEditAdapter gzsFileAdapter;
	private TextView cddHandleTip;
	private TextView deviceTechnologyWorkshopText3;
	private EditText loadPercentEdit;
	private LinearLayout useUnitLayout;
	private LinearLayout operateLayout;
	private LaFileEditAdapter witnessFileAdapter;
	private TextView cddHandleProgress;
	private BL_ProgressView checkProgressView;
	private EditText upCurrentEdit;
	private LinearLayout maintainUnitLayout;
	private LinearLayout verifyLayout;
	private TextView cddHandleProgressTip;
	private LinearLayout deviceTechnologyMaintain;
	private EditText downCurrentEdit;
	private LinearLayout contactLayout;
	private TextView emptyTipText;
	private TextView cddRecordTitle;
	private RecyclerView deviceTechnologySixRecycler;
	private EditText upVoltageEdit;
	private LinearLayout remarkLayout;
	private TextView rectifyTitleText;
	private TextView cddRecordTip;
	private LinearLayout deviceTechnologyWorkshop;
	private EditText downVoltageEdit;
	private TextView nextCheckDateText;
	private TextView rectifyContentText;
	private TextView videoDurationText;
	private EditText upSpeedEdit;
	private TextView nextExamineDateText;
	private TextView leaderRowText;
	private ProgressBar videoUploadProgress;
	private LinearLayout deviceTechnologyIntegrity2;
	private EditText downSpeedEdit;
	private TextView nextDateTypeText;
	private TextView customerSignRowText;
	private PlayerView playerView;
	private LinearLayout deviceTechnologyWorkshop2;
	private EditText brakeDistanceEdit;
	private TextView reportDateText;
	private TextView resultAlertText;
	private LinearLayout rootLayout;
	private LinearLayout temperatureLayout;
	private LinearLayout deviceTechnologyIntegrity5;
	private EditText brakeTorqueEdit;
	private TextView verifyDateText;
	private TextView hintText;
	private SimpleExoPlayer exoPlayer;
	private LinearLayout contentLayout;
	private LinearLayout humidityLayout;
	private LinearLayout deviceTechnologyWorkshop3;
	private EditText drumBrakeRemarkEdit;
	private TextView rectifyDateText;
	private ImageView rectifyAddIcon;
	private LinearLayout headerLayout;
	private LinearLayout bwlUniqueNumLayout;
	private LinearLayout deviceTechnologyTrackRemark;
	private RadioGroup balanceResultGroup;
	private TextView auditorText;
	private ImageView leaderRowIcon;
	private LinearLayout titleBarLayout;
	private LinearLayout ratedLoadLayout;
	private LinearLayout deviceTechnologySevenLayout;
	private RadioButton balanceQualifiedRadio;
	private TextView approverText;
	private ImageView customerSignRowIcon;
	private LinearLayout backLayout;
	private LinearLayout ratedSpeedLayout;
	private LinearLayout basisSopArea;
	private RadioButton balanceUnqualifiedRadio;
	private TextView checkAddressText;
	private ImageView resultAlertIcon;
	private ImageView backIcon;
	private TextView deviceCode;
	private TextView deviceTechnologyTrackRemarkPrefix;
	private LinearLayout drumBrakeListLayout;
	private TextView useUnitText;
	private ImageView verifyArrowIcon;
	private ImageView menuIcon;
	private TextView deviceCodeCheckValue;
	private TextView deviceTechnologyTrackRemarkValue;
	private TextView drumBrakeTitle;
	private TextView maintainUnitText;
	private ImageView emptyTipIcon;
	private ImageView lockIcon;
	private TextView productDateText;
	private TextView deviceTechnologySevenTitle;
	private RecyclerView drumBrakeRecycler;
	private TextView contactText;
	private LinearLayout mediaLayout;
	private ImageView shareIcon;
	private TextView licensePlateText;
	private TextView deviceTechnologySevenText;
	private LinearLayout dictFieldLayout;
	private TextView remarkText;
	private LinearLayout operateBtnLayout;
	private ImageView moreIcon;
	private TextView frameNumber;
	private TextView basisSopTitle;
	private LinearLayout cngConfirmLayout;
	private TextView resultText;
	private RecyclerView mediaList;
	private TextView titleText;
	private TextView nominalWidth;
	private TextView deviceTechnologyIntegrityTips;
	private LinearLayout leaderLayout;
	private ImageView nextCheckDateIcon;
	private RecyclerView operateBtnRecycler;
	private TextView subtitleView;
	private TextView nominalSpeed;
	private EditText temperatureEdit;
	private LinearLayout supervisionDateLayout;
	private ImageView nextExamineDateIcon;
	private TextView verifyTitleText;
	private SmartRefreshLayout refreshLayout;
	private TextView controlMode;
	private EditText humidityEdit;
	private TextView leaderText;
	private ImageView nextDateTypeIcon;
	private LinearLayout layoutPushBwl;
	private NestedScrollView scrollView;
	private TextView ratedLoad;
	private EditText bwlUniqueNumEdit;
	private TextView supervisionDateText;
	private ImageView reportDateIcon;
	private EditText inputEdit;
	private LinearLayout basicInfoLayout;
	private TextView ratedSpeed;
	private RecyclerView basisSopFileRecycler;
	private ImageView leaderChooseIcon;
	private ImageView verifyDateIcon;
	private RecyclerView verifyFileRecycler;
	private LinearLayout basicInfoContentLayout;
	private TextView floorStationDoorNum;
	private LinearLayout cruFileOneArea;
	private ImageView supervisionDateIcon;
	private ImageView rectifyDateIcon;
	private PopMenu popMenu;
	private LinearLayout useInfoOperateLayout;
	private ImageView bwlUniqueNoBandChoose;
	private RecyclerView cruFileOneRecyclerview;
	private RecyclerView dictFieldRecycler;
	private ImageView auditorIcon;
	private CheckItemDialog checkItemDialog;
	private LinearLayout bottomBarLayout;
	private BL_ProgressView deviceTechnologyIntegrityProgress;
	private LinearLayout iuItUnitConfirmArea;
	private RecyclerView cngConfirmRecycler;
	private ImageView approverIcon;
	private CheckLayerSelectDialog checkLayerDialog;
	private TextView reportNoText;
	private LinearLayout dynamicParamOneArea;
	private LinearLayout itemGroupArea;
	private LinearLayout gzsFilesUploadLayout;
	private ImageView checkAddressIcon;
	private CheckLayerSelectDialog noCheckLayerDialog;
	private TextView checkTypeText;
	private LinearLayout dynamicParamTwoArea;
	private CheckBox integrityCheckBox;
	private RecyclerView gzsFileRecycler;
	private ImageView useUnitIcon;
	private VideoRecordDialog videoRecordDialog;
	private TextView planStatusText;
	private LinearLayout dynamicParamThreeArea;
	private CheckBox workshopCheckBox;
	private LinearLayout witnessDataLayout;
	private ImageView maintainUnitIcon;
	private VideoUploadDialog videoUploadDialog;
	private ImageView basicInfoArrow;
	private LinearLayout dynamicParamFourArea;
	private LinearLayout cruFileTwoArea;
	private LinearLayout customerSignLayout;
	private ImageView contactIcon;
	@Inject
	CheckTaskDetailPagePojo pagePojo;
	private LinearLayout pageEmptyArea;
	private LinearLayout dynamicParamFiveArea;
	private RecyclerView cruFileTwoRecyclerview;
	private LinearLayout rectifyLayout;
	private LinearLayout resultLayout;
	private LinearLayout deviceLayout;
	private LinearLayout dynamicParamSixArea;
	private LinearLayout checkConditionLayout;
	private LinearLayout geoInfoLayout;
	private LinearLayout resultDescLayout;
	private TextView deviceName;
	private LinearLayout dynamicParamSevenArea;
	private LinearLayout normalConditionLayout;
	private RecyclerView witnessDataRecycler;
	private TextView ppResultDescText;
	private TextView productCode;
	private LinearLayout rackCheckLayout;
	private LinearLayout checkLayerLayout;
	private RecyclerView geoInfoRecycler;
	private TextView cngConfirmContent;
	private List<AL_ChooseListPojo> dictChooseList = new ArrayList<>();
	private List<DrumBrakeCheckListPojo> drumBrakeCheckList = new ArrayList<>();
	private boolean isVideoPlaying = false;
	/**
	 * Starts true so the first refresh is treated as a first load.
	 */
	private boolean firstLoad = true;
	private boolean needScrollTop = true;
	private boolean isUploading = false;
	private boolean uploadCanceled = false;
	private long totalVideoSize = 0L;
	/**
	 * Running sum of uploaded video sizes, increased in onVideoUploaded.
	 */
	private long totalBytesValue = 0L;
	private long uploadStartTime = 0L;
	private Date selectedCheckDate = null;
	private String currentVideoPath = "";


	/**
	 * Each call first hides the push area and makes the remark read-only, so the blocks below only
	 * ever open things up. Without a check plan the remark is cleared and nothing else is shown.
	 */
	private void updateVerifyViews() {
		layoutPushBwl.setVisibility(View.GONE);
		inputEdit.setEnabled(false);
		if (pagePojo.getCheckPlanPojo() != null) {
			inputEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getVerifyRemark()));
		} else {
			inputEdit.setText("");
		}
		//检查计划为空时，不显示审核信息
		if (pagePojo.getCheckPlanPojo() == null) {
			return;
		}
		//------------verifyView begin------------
		AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(getBindActivity());
		int enabledPlanVerify = userPojo.getEnabledPlanVerify();
		// Verification controls appear only for users with plan verification enabled (value 1);
		// any other value leaves the hidden, read-only state set above.
		if (enabledPlanVerify == 1) {
			//我是主检查
			if ((userPojo.getId() + "").equals(pagePojo.getCheckPlanPojo().getCheckBy())
					&& LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("5")) {
				layoutPushBwl.setVisibility(View.VISIBLE);
				inputEdit.setEnabled(false);
			}
			//我是副检查
			if ((userPojo.getId() + "").equals(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getViceCheckBy()))
					&& LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("4")) {
				layoutPushBwl.setVisibility(View.VISIBLE);
				inputEdit.setEnabled(true);
			} else if ((userPojo.getId() + "").equals(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getViceCheckBy()))
					&& LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("5")) {
				layoutPushBwl.setVisibility(View.VISIBLE);
				inputEdit.setEnabled(false);
			}
		}
		//------------verifyView end------------
	}


	//转发点击到锁定图标
	private void clickHiddenButton(View checkResource) {
		// The clicked view is ignored; the click is passed to the lock icon's own listener.
		lockIcon.performClick();
	}


	private void onLayerListReady(Object event) {
		refreshItemGroupArea();
	}


	private void updateFlexTableItem(int position, int row, String value, AL_CheckFlexTablePojo checkFlexTablePojo) {
		if (checkFlexTablePojo == null) {
			return;
		}
		// The adapter position is one ahead of the content index, so position 3 writes content
		// item 2. A null value is stored as a valid string. Each edit is saved at once and the
		// header state is recomputed.
		checkFlexTablePojo.replaceContentItem(position - 1, LbStrUtil.toValidStr(value), true);
		AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(checkFlexTablePojo);
		refreshHeaderState();
	}


	//点击附件项
	private void onFileItemClick(View view, int position, LaFilePojo clickModel) {
		clearEtFocus();
		if (clickModel == null) {
			return;
		}
		if (view.getId() == R.id.al_ife_file_delete) {
			//删除附件
			mPresenter.removeAttachment(clickModel, this::removeGzsFile);
		} else if (view.getId() == R.id.al_ife_file_cutdown) {
			//添加项：选择拍照或相册；其它项：查看附件
			if (clickModel.getFileEditTag() == 1001) {
				// A max size of -1 means no limit. With a max of 3, the toast appears once the
				// adapter holds 4 items; at 3 items the choice menu still opens.
				if (gzsFileAdapter.getMaxSize() != -1 && gzsFileAdapter.getMaxSize() < gzsFileAdapter.getItemCount()) {
					AL_DialogUtil.showToast(getBindActivity(),
							String.format("最多允许上传%s个附件", gzsFileAdapter.getMaxSize()));
					return;
				}
				AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"),
						this::choosePictureOrCamera);
			} else {
				viewFile(pagePojo.getGzsUploadFiles(), position, 40102);
			}
		}
	}

	/**
	 * 按选择的日期保存检查记录
	 *
	 * @param selectDate 选择的日期
	 * @param callback   保存后的回调
	 * @param object     未使用
	 */
	private void regenerateReportNumber(Date selectDate, LbConsumer callback, Object object) {
		// With no presenter, nothing is saved and the callback never runs. The third argument is
		// ignored.
		if (mPresenter != null) {
			mPresenter.saveCheckLogWithDate(selectDate, callback);
		}
	}

	/**
	 * The payload is ignored; only the geometry info section is redrawn.
	 */
	private void onDataReloaded(Object object) {
		refreshGeoInfoView();
	}

	//加载视频信息
	private void loadVideoInfo(VideoDevicePojoBase videoItem) {
		if (videoItem == null) {
			return;
		}
		if (isCheckPlanIdInvalid()) {
			return;
		}
		// If the device is already connected, the check handles it and no info request is made.
		// The loading indicator is shown only when the request is actually sent.
		if (this.checkVideoConnected(videoItem)) {
			return;
		}
		showLoading();
		// Failures go to the same handler as upload failures, together with the device item.
		ClientUtil.getVideoInfo(videoItem.getBlueClient(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
				videoInfo -> onVideoInfoLoaded(videoInfo),
				exception -> onUploadFailed(videoItem, exception));
	}

	//刷新附注ONE视图
	private void updateAppendixOneViews() {
		// The appendix is hidden when there is no presenter, or when neither the new-law flag nor
		// the template asks for it. Because of short-circuiting, the check plan is only read when
		// the new-law flag is false.
		if (mPresenter == null || !(pagePojo.isNewLawsSzze() || TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo()))) {
			appendixOneLayout.setVisibility(View.GONE);
			return;
		}
		appendixOneLayout.setVisibility(View.VISIBLE);
		// When the sub layout shows, the result description is rebuilt from the failed items
		// before the adapter is redrawn.
		boolean isAp = pagePojo.isNewLawsSzze() || pagePojo.getCheckPlanPojo().isAp();
		appendixOneSubLayout.setVisibility(isAp ? View.VISIBLE : View.GONE);
		if (isAp) {
			if (mPresenter != null) {
				mPresenter.setCheckResultDescByNgItems();
			}
		}
		appendixAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
		// The remark row depends only on the template, not on the new-law flag. Its hint is blank
		// when the page is read-only.
		appendixOneRemarkLayout.setVisibility(TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo()) ? View.VISIBLE : View.GONE);
		appendixRemarkEdit.setEnabled(pagePojo.isPageEdit());
		appendixRemarkEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getAppenda()));
		appendixRemarkEdit.setHint(pagePojo.isPageEdit() ? LbStrUtil.getResStr(R.string.bmp_chedule_one_hint) : "");
	}


	/**
	 * 保存检查条件
	 *
	 * @param newCheckConditions 检查条件
	 */
	private void saveCheckConditionDesc(String newCheckConditions) {
		// The condition text is updated on the check log and written to storage at once, not
		// deferred to submit.
		pagePojo.getCheckLog().refreshCheckConditionDesc(newCheckConditions, true);
		AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
	}

	//监控视频上传成功
	private void onVideoUploaded(LaVideoUploadPojo validNode, List<LaVideoUploadPojo> uploadingVideoPojoList, Object status) {
		// The uploaded size is added to the running total before the record is saved. The next
		// video is started only after this save, so uploads run one after another.
		totalBytesValue = totalBytesValue + validNode.getVideoTotalSize();
		//保存视频上传数据
		LaVideoUploadUtil.getInstance().saveVideoUploadPojo(validNode, Boolean.TRUE);
		uploadNextVideo(uploadingVideoPojoList);
	}

	//刷新限速器
	private void updateSpeedLimiterViews() {
		speedLimiterNoRadio.setEnabled(pagePojo.isPageEdit());
		radioUnqualified.setEnabled(pagePojo.isPageEdit());
		// The area shows only for a speed template with a loaded check log and presenter. The
		// radio enabling above runs in either case.
		if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null
				|| !mPresenter.isSpeedTemplate()) {
			speedLimiterArea.setVisibility(View.GONE);
			return;
		}
		speedLimiterArea.setVisibility(View.VISIBLE);
		// Speed flag "0" selects no and "1" selects yes. Any other value, including null, clears
		// the selection.
		if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("0")) {
			checkResultGroup.check(R.id.bmp_actd_speed_limiter_no);
		} else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
			checkResultGroup.check(R.id.bmp_actd_speed_limiter_yes);
		} else {
			checkResultGroup.clearCheck();
		}
	}

	//设置全部视图的信息
	private void setupAllViews(Object obj) {
		// Submit is re-enabled before the tool box number check, so it stays enabled even when the
		// setup stops here with a message.
		setSubmitEnabled(true);
		if (LbStrUtil.isBlank(pagePojo.getCheckLog().getToolNumId())) {
			showMessage("工具箱号为空，请维护");
			return;
		}
		//初始化不存在的默认值
		CheckTaskUtil.initNotExistDefaultValue(pagePojo.getTemplatePojo());
		saveCheckDates();
		refreshHeaderState();
		showVideoDeviceInfo();
		showSaving();
		showDeviceDetail();
		showDeviceInfo();
		refreshNotes2();
		refreshCheckConditionView();
		updateCheckReasonState(theDate -> onLayerListReady(theDate));
		refreshAdapters();
		refreshLayerList();
		// 刷新未检查的检查机层
		refreshNoCheckLayerView();
		updateAppendixOneViews();
		refreshBalanceFactorView(true);
		refreshAppendixTwo();
		refreshDictFields();
		refreshCngConfirmLayout();
		refreshLeaderRow();
		refreshSupervisionDate();
		refreshCheckDateLayout();
		showNextCheckDateLayout();
		showNextExamineDateLayout();
		updateSpeedLimiterViews();
		refreshNextDateTypeView();
		refreshPageEmptyState();
		refreshRectifyBlock();
		refreshCustomerSignLayout();
		refreshUniqueNumRow();
		//刷新几何信息界面
		refreshGeoInfoView();
		refreshList();
		notifyDataChanged();
		// Verification views are set near the end, after the sections above have been refreshed.
		// afterSetList runs last of all.
		updateVerifyViews();
		afterSetList();
	}


	/**
	 * 页面的刷新事件
	 */
	private void onRefreshData(RefreshLayout refreshLayout) {
		// The flag's value before this refresh is passed on, and the field is reset to true. A
		// refresh without network disables submit and returns before the presenter is called.
		boolean firstLoad = this.firstLoad;
		this.firstLoad = true;
		if (!BL_NetUtil.isNetworkAvailable(getBindActivity())) {
			showMessage(R.string.bl_net_error_unvalid_wait);
			setSubmitEnabled(false);
			return;
		}
		if (mPresenter == null) {
			return;
		}
		// While items are being edited, the refresh goes through the submit flow so local edits
		// are sent before reloading. Otherwise the detail is only loaded.
		if (pagePojo.isItemEdit()) {
			mPresenter.startSubmitFlow(0, false, firstLoad, false);
		} else {
			mPresenter.loadCheckTaskDetail(firstLoad);
		}
	}

	/**
	 * 展示检查机层弹出框
	 *
	 * @param checkResource 点击的视图
	 * @param position      点击的位置
	 * @param clickModel    点击的检查机层
	 */
	private void showCheckLayerDialog(View checkResource, int position, CheckLayerPojo clickModel) {
		clearEtFocus();
		// The dialog is built on first use and then reused. It always receives a one-item list
		// holding the clicked layer's check item, with the layer's value preselected, or an empty
		// string if that value is null.
		if (checkLayerDialog == null) {
			initFirstLayerDialog();
		}
		List<AL_CheckItemPojo> checkItemPojos = new ArrayList<>();
		checkItemPojos.add(clickModel.getCheckItemPojo());
		checkLayerDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(checkItemPojos)
				.setLayersDefaultChoose(LbStrUtil.toValidStr(clickModel.getCheckLayerValue()))
				.show();
	}

	//删除见证资料&取证视频
	private void removeWitnessFile(LaFilePojo filePojo) {
		// The file is taken out of the witness list by equality and the lists are redrawn.
		pagePojo.getWitnessDataUploadFiles().remove(filePojo);
		notifyDataChanged();
	}

	/**
	 * 记录保存之前的检查年份判断是否重新生成报告编号
	 *
	 * @param selectDate    原来的日期
	 * @param callback      保存后的回调
	 * @param selectDateNew 新选择的日期
	 */
	private void checkReportYearChange(Date selectDate, LbConsumer callback, Date selectDateNew) {
		// A null new date does nothing. If the year distance is zero, the date is saved at once
		// without asking. Any nonzero distance asks first: the first callback saves through the
		// presenter to regenerate the report number, and the right callback only saves the new
		// date.
		if (selectDateNew == null) {
			return;
		}
		boolean yearChange = LbDateUtil.getDistanceYears(selectDate, selectDateNew) != 0;
		BL_Consumer rightCallback = (object -> saveCheckDate(selectDateNew, callback, object));
		if (!yearChange) {
			rightCallback.onAccept(null);
			return;
		}
		AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "监控到日期在年份上发生了变化,请确认是否重新生成报告编号?",
				(regeneratedCallback) -> regenerateReportNumber(selectDateNew, callback, regeneratedCallback), rightCallback);
	}

	private void onPageRefreshed(Object event) {
		refreshGeoInfoView();
	}


}
