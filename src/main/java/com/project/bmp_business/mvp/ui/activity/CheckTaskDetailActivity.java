package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import cloud.syrovan.iot.hat.config.VideoOnConfig;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.project.bmp_a_top.util.TopDeviceUtil;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ConditionListAdapter;
import com.project.bmp_business.adapter.DictDataAdapter;
import com.project.bmp_business.adapter.DrumBrakeCheckAdapter;
import com.project.bmp_business.adapter.ReportAnnotationAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.di.DaggerCheckTaskDetailComponent;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.adapter.callback.CheckItemDialogCallBack;
import com.project.bmp_z_comm.ai.OcrTxtManager;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.bmp_z_comm.ai.util.OcrUtil;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivity;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckLogUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.CommDictUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.DeviceUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.TaskCancelDialog;
import com.project.bmp_z_comm.widget.TaskSuspendDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputColumnAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputRowAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbClickUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhihu.matisse.MimeType;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import javax.inject.Inject;
import lib.log.core.AppRoot;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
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
	private ConditionListAdapter chooseListAdapter;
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
	private ProgressBar cddHandleProgress;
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
	private LinearLayout cngConfirmContent;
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
		refreshItemGroup();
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
			if (clickModel.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
				// A max size of -1 means no limit. With a max of 3, the toast appears once the
				// adapter holds 4 items; at 3 items the choice menu still opens.
				if (gzsFileAdapter.getMaxSize() != -1 && gzsFileAdapter.getMaxSize() < gzsFileAdapter.getItemCount()) {
					AL_DialogUtil.showToast(getBindActivity(),
							String.format("最多允许上传%s个附件", gzsFileAdapter.getMaxSize()));
					return;
				}
				AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"),
						this::onPhotoSourceSelected);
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
				videoInfo -> onVideoInfoResult(videoInfo),
				exception -> onVideoUploadFailed(videoItem, exception));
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
		uploadedBytes = uploadedBytes + validNode.getVideoTotalSize();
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
		// The refresh is finished before the tool box number check, so it ends even when the setup
		// stops here with a message.
		finishRefresh(true);
		if (LbStrUtil.isBlank(pagePojo.getCheckLog().getToolNumId())) {
			showMessage("工具箱号为空，请维护");
			return;
		}
		//初始化不存在的默认值
		CheckTaskUtil.initNotExistDefaultValue(pagePojo.getTemplatePojo());
		saveCheckDates();
		refreshHeaderState();
		showToolAndViceInfo();
		refreshVideoDeviceView();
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
		showBalanceFactor(true);
		showAppendixTwo();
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
		refreshRectifyDate();
		refreshCustomerSignLayout();
		refreshBwlUniqueNum();
		//刷新几何信息界面
		refreshGeoInfoView();
		refreshList();
		refreshWitnessFileView();
		// Verification views are set near the end, after the sections above have been refreshed.
		// afterSetList runs last of all.
		updateVerifyViews();
		afterSetList();
	}

	// 页面设置完后: 标题菜单和操作按钮
	private void afterSetList() {
		buildMenuButtons();
		buildOperateButtons();
	}


	/**
	 * 页面的刷新事件
	 */
	private void onRefreshData(RefreshLayout refreshLayout) {
		// The flag's value before this refresh is passed on, and the field is reset to true. A
		// refresh without network is finished as failed and returns before the presenter is called.
		boolean firstLoad = this.firstLoad;
		this.firstLoad = true;
		if (!BL_NetUtil.isNetworkAvailable(getBindActivity())) {
			showMessage(R.string.bl_net_error_unvalid_wait);
			finishRefresh(false);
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
		refreshWitnessFileView();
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
		BL_Consumer rightCallback = (object -> onCheckDateSelected(selectDateNew, callback, object));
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
    private ImageView headerIcon;
    private ImageView headerImage;
    private ImageView addIcon;
    private TextView fifthText;
    private LinearLayout iconMenuLayout;
    private LinearLayout bottomLayout2;

    private LinearLayout checkLeaderArea;
    private LinearLayout customerNotifyReceiveDateArea;
    private TextView customerSignDateLabel;
    private TextView checkLeaderTitle;
    private ImageView calendarIcon;

    private LinearLayout layoutCheckItem;
    private TextView nextDateText;

    private TextView rectifyEndDateLabel;
    private LinearLayout checkLayerArea;

    private LinearLayout checkDateGroup;
    private LinearLayout checkEndDateLayout;
    private TextView endDateText;
    private ImageView cngConfirmDateEditIcon;

    private LinearLayout baseInfoLayout;
    private LinearLayout checkResultLayout;

    private EditText appendaEdit;

    private RadioGroup balanceTypeGroup;
    //endregion

    //region 辅助对象
    private LaFileEditAdapter fileEditAdapter;
    private CheckDetailListAdapter checkDetailAdapter;
    private AL_ChooseCbListAdapter chooseCheckboxAdapter;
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
        finishUpload(null != t && LbStrUtil.isNotBlank(t.getMessage())
            ? t.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * 先后执行两步检查，均通过后回传指定值
     */
    private void runChecksThenAccept(String value, LbConsumer consumer, Object result) {
        // The consumer receives value, and only after both checks call back. If either check never
        // calls back, the consumer is never called.
        validateBeforeSubmit(next -> runSecondCheckThenAccept(value, consumer, next));
    }

    private void runSecondCheckThenAccept(String value, LbConsumer consumer, Object result) {
        checkBeforeComplete(value, next -> {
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
        runLuaScript("12", new LaLuaScriptCallBackImpl(getBindActivity(),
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
        showBalanceFactor(false);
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
        updateIcon.setVisibility(null != mPresenter && mPresenter.hasUnsubmittedData() ? View.VISIBLE : View.GONE);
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
            menuPojo.setClickListener(this::onRestoreClick);
            menuList.add(menuPojo);
        }
        //中止单
        if (CheckUtil.isTaskCanFileZzdHistory(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
            pagePojo.isLockModeOpen())) {
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle("查看中止单");
            menuPojo.setMenuIconResId(R.drawable.al_copy);
            menuPojo.setMenuIconShow(false);
            menuPojo.setClickListener(this::requestSyncData);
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
            headerImage.setOnClickListener(v -> onMenuClick(menuList, v));
        }
    }
    //endregion

    //region 检测文件上传
    private void saveVideoAndBind(LaVideoUploadPojo uploadPojo, List atts, Object pojo) {
        if (null == mPresenter) {
            // With no presenter nothing is uploaded; the upload ends and the task is reloaded with
            // an empty message.
            finishUpload("");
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
        if (checkVideoUploadBusy(videoDevicePojo)) return;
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
            isEx -> startVideoSync(videoDevicePojo, isEx));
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
            .setOkButton("确定", (dialog, view) -> saveNgReasons(ngAdapter, dialog, view))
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

    private TextView checkLeader;
    private ImageView checkLeaderChoose;
    private LinearLayout cngConfirmDateSection;
    private RadioGroup dateTypeRadioGroup;
    private TextView cngConfirmDateText;
    private RadioButton dateTypeRadioButton;
    private LinearLayout bottomLayout;
    private ImageView repeatUploadIcon;
    private ImageView manualUploadIcon;
    private ImageView actionIcon;
    private ImageView removeTaskIcon;
    private LinearLayout attachLayout;
    private LinearLayout conditionLayout;
    private LinearLayout voltageLayout;
    private LinearLayout humidityEditLayout;
    private LinearLayout humidityRow;
    private TextView temperatureLabel;
    private TextView temperatureUnit;
    private TextView voltageLabel;
    private TextView voltageUnit;
    private TextView humidityLabel;
    private TextView humidityUnitText;
    private EditText voltageEdit;
    private ImageView addPhotoButton;
    private LinearLayout conditionLayout3;
    private CheckBox siteCheckBox;
    private CheckBox siteSafeCheckBox;
    private LinearLayout conditionLayout4;

    private List<AL_ChooseListPojo> chooseItems = new ArrayList<>();

    /**
     * Manual upload state read by refreshVideoUploadUi; totalUploadSize is the sum for the batch,
     * uploadedBytes the finished files.
     */
    private boolean uploadInProgress = false;
    private long totalUploadSize = 0;
    private long uploadedBytes = 0;
    private Date lastUploadDate = null;
    private String currentTaskName = "";

    private void onFileItemChildClick(View view, int position, LaFilePojo filePojo) {
        clearEtFocus();
        if (filePojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            mPresenter.removeAttachment(filePojo, deleted -> removeWitnessFile(deleted));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // 1001 marks the "add file" item
            if (filePojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // -1 means no limit. Otherwise the item count is compared with the limit, e.g.
                // limit 3 and 4 items shows the toast and no source menu.
                if (fileEditAdapter.getMaxSize() != -1 && fileEditAdapter.getMaxSize() < fileEditAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", Integer.valueOf(fileEditAdapter.getMaxSize())));
                    return;
                }
                AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList(new String[]{"拍照", "请相册选择"}), source -> chooseImageSource(source));
            } else {
                // The extra argument is passed only in edit mode; read-only pages pass null.
                viewFile(pagePojo.getWitnessDataUploadFiles(), position, pagePojo.isPageEdit() ? Integer.valueOf(40202) : null);
            }
        }
    }

    private void saveSupervisionCheckDate(AL_DevicePojo devicePojo, Date date) {
        // Read-only pages and a cancelled dialog (null date) change nothing.
        if (!pagePojo.isPageEdit()) {
            return;
        }
        if (date == null) {
            return;
        }
        devicePojo.refreshSupervisionCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        // The device is saved before the views refresh, so the refresh reads the new date.
        AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo);
        refreshSupervisionDate();
        refreshHeaderState();
        confirmDateChanges();
    }

    private void showMatchedListDialog(List data) {
        // Loading is hidden before the empty check, so a failed match still closes it.
        hideLoading();
        if (data == null || data.isEmpty()) {
            showMessage("识别失败,匹配到的清单为空");
            return;
        }

        CommDialogUtil.showFieldMatchDialog(getBindActivity(), data, list -> {
            applyOcrResult(list);
        });
    }

    private void unregisterVideoProgress() {
        // The key is the check plan id as a string, the same key used to query the sync manager.
        VideoSyncManager.getInstance().unRegisterProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    private void refreshVideoUploadUi() {

        String taskId = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
        String taskIdStr = taskId;
        boolean videoUploadPermitted = pagePojo.isVideoEdit();

        VideoDevicePojoBase activeVideoDeviceNew = pagePojo.getVideoDeviceChoose();
        boolean videoUploadRemoteMode = activeVideoDeviceNew != null && activeVideoDeviceNew.canUploadRemote();

        boolean isHandleWorkIng = VideoSyncManager.getInstance().isTaskWorkIng(taskIdStr);
        VideoSyncPojo handleHistoryRecord = VideoSyncManager.getInstance().takeHandleRecordPojo(taskIdStr);
        long isHandleWorkTime = handleHistoryRecord == null ? 0L : handleHistoryRecord.getAddTime();
        boolean videoManualUploadInProgress = uploadInProgress;


        long lastUploadSuccessTime = lastUploadDate == null ? 0L : lastUploadDate.getTime();
        AL_BasePojo lastUploadVideoPojo = pagePojo.getLastVideoRecordUploadPojo();
        // The server record's update time is used when it parses as a date, else its create time;
        // 0 means no record.
        long lastUploadVideoTask = lastUploadVideoPojo == null ? 0L : BL_DateUtil.dateStringToLong(BL_DateUtil.isValidDateString(lastUploadVideoPojo.getUpdateTime()) ? lastUploadVideoPojo.getUpdateTime() : lastUploadVideoPojo.getCreateTime());

        // Local devices get the repeat and manual upload icons; a device that can upload remotely
        // gets only the remote icon. All three stay hidden unless video editing is allowed.
        repeatUploadIcon.setVisibility(videoUploadPermitted && !videoUploadRemoteMode ? View.VISIBLE : View.GONE);
        repeatUploadIcon.setImageResource(videoUploadPermitted && isHandleWorkIng ? R.drawable.bl_vector_repeat_white : R.drawable.bl_vector_repeat_gray);
        repeatUploadIcon.setBackgroundResource(videoUploadPermitted && isHandleWorkIng ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        manualUploadIcon.setVisibility(videoUploadPermitted && !videoUploadRemoteMode ? View.VISIBLE : View.GONE);
        manualUploadIcon.setImageResource(videoUploadPermitted && videoManualUploadInProgress ? R.drawable.bl_vector_upload_white : R.drawable.bl_vector_upload_gray);
        manualUploadIcon.setBackgroundResource(videoUploadPermitted && videoManualUploadInProgress ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        actionIcon.setVisibility(videoUploadPermitted && videoUploadRemoteMode ? View.VISIBLE : View.GONE);
        actionIcon.setImageResource(videoUploadPermitted && activeVideoDeviceNew != null && activeVideoDeviceNew.isUploadingRemote() ? R.drawable.bl_vector_upload_remote_white : R.drawable.bl_vector_upload_remote_gray);
        actionIcon.setBackgroundResource(videoUploadPermitted && activeVideoDeviceNew != null && activeVideoDeviceNew.isUploadingRemote() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        cddHandleTipLayout.setVisibility(View.GONE);
        removeTaskIcon.setVisibility(View.GONE);
        cddHandleTip.setText("");
        cddHandleProgressLayout.setVisibility(View.GONE);
        cddHandleProgress.setProgress(0);
        cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");

        // Each pass first resets the tip, remove icon and progress bar to hidden, so every branch
        // below only has to turn on what it shows.
        if (videoManualUploadInProgress && isHandleWorkIng && lastUploadSuccessTime >= isHandleWorkTime || videoManualUploadInProgress && !isHandleWorkIng) {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(View.GONE);
            // Progress counts finished files plus the bytes of the file now uploading, e.g. 30 MB
            // done + 5 MB current of 70 MB gives 50%. totalUploadSize must be above zero while a
            // manual upload is shown, or the float division yields NaN or Infinity.
            cddHandleTip.setText(String.format("正在上传中(%s)...", Math.round((uploadedBytes + currentUploadBytes) * 100f / totalUploadSize) + "%"));
            cddHandleProgressLayout.setVisibility(View.VISIBLE);
            cddHandleProgress.setProgress(Math.round((uploadedBytes + currentUploadBytes) * 100f / totalUploadSize));
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        } else if (videoManualUploadInProgress && isHandleWorkIng && lastUploadSuccessTime < isHandleWorkTime || !videoManualUploadInProgress && isHandleWorkIng) {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(taskIdStr) ? View.VISIBLE : View.GONE);
            cddHandleTip.setText(handleHistoryRecord != null ? LbStrUtil.toValidStr(handleHistoryRecord.getHandleTipsWithTime()) : "正在处理中");
            cddHandleProgressLayout.setVisibility(View.VISIBLE);
            cddHandleProgress.setProgress(handleHistoryRecord != null ? Math.round(handleHistoryRecord.getHandleProgress()) : 0);
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        } else if ((isHandleWorkTime > 0 || lastUploadSuccessTime > 0 || lastUploadVideoTask > 0) && lastUploadSuccessTime >= Math.max(isHandleWorkTime, lastUploadVideoTask)) {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(View.GONE);
            cddHandleTip.setText(LbStrUtil.toValidStr(currentTaskName));
            cddHandleProgressLayout.setVisibility(View.GONE);
            cddHandleProgress.setProgress(0);
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        } else if ((isHandleWorkTime <= 0 && lastUploadSuccessTime <= 0 && lastUploadVideoTask <= 0 || isHandleWorkTime < Math.max(lastUploadSuccessTime, lastUploadVideoTask))) {
            // If nothing is recorded, or the server's last video record is older than the other
            // two, the tip stays hidden; otherwise it shows that record's time.
            if ((isHandleWorkTime <= 0 && lastUploadSuccessTime <= 0 && lastUploadVideoTask <= 0 || lastUploadVideoTask < Math.max(isHandleWorkTime, lastUploadSuccessTime))) {
                cddHandleTipLayout.setVisibility(View.GONE);
                removeTaskIcon.setVisibility(View.GONE);
                cddHandleTip.setText("");
                cddHandleProgressLayout.setVisibility(View.GONE);
                cddHandleProgress.setProgress(0);
                cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
            } else {
                cddHandleTipLayout.setVisibility(View.VISIBLE);
                removeTaskIcon.setVisibility(View.GONE);
                cddHandleTip.setText(String.format("%s 上传成功", BL_DateUtil.formatDateTime(lastUploadVideoTask, "yyyy-MM-dd HH:mm:ss")));
                cddHandleProgressLayout.setVisibility(View.GONE);
                cddHandleProgress.setProgress(0);
                cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
            }
        } else {
            cddHandleTipLayout.setVisibility(View.VISIBLE);
            removeTaskIcon.setVisibility(View.GONE);
            cddHandleTip.setText(handleHistoryRecord != null ? LbStrUtil.toValidStr(handleHistoryRecord.getHandleTipsWithTime()) : "");
            cddHandleProgressLayout.setVisibility(View.GONE);
            cddHandleProgress.setProgress(0);
            cddHandleProgressTip.setText(cddHandleProgress.getProgress() + "%");
        }

        // The sync error dialog is skipped during a manual upload. The record is marked as shown
        // before the dialog opens.
        if (!videoManualUploadInProgress && handleHistoryRecord != null && handleHistoryRecord.showSyncErrMsgDialog()) {
            handleHistoryRecord.setHandleResultTipsHasShow(true);
            LbDialogUtil.showStrDialog(getBindActivity(), LbStrUtil.toValidStr(handleHistoryRecord.getSyncErrMsg()));
        }
    }

    private void onShowRecordClick(Object o) {
        if (pagePojo.isPageEdit()) {
            lockCheck("查看原始记录", (Object o2) -> {
                onReturnAction(o2);
            });
        } else {
            if (mPresenter != null) {
                mPresenter.downloadOriginalFile();
            }
        }
        // The menu is dismissed in both branches.
        if (popMenu != null) {
            popMenu.dismiss();
        }
    }

    private void onReformRemarkClick(View view, AL_ChooseListPojo data) {
        clearEtFocus();
        if (data == null) {
            return;
        }
        // The new state is read before all items are cleared, because clearing also resets data.
        // Tapping the chosen item again leaves nothing chosen.
        boolean choose = !data.isChoose();
        StreamSupport.stream(pagePojo.getReformRemarkList()).forEach(item -> item.setChoose(false));
        data.setChoose(choose);
        String preChooseIds = LbStrUtil.mergeChooseCodeChoose(pagePojo.getReformRemarkList());
        // An empty choice is stored as "-1" rather than a blank string.
        if (!LbStrUtil.isNotBlank(preChooseIds)) {
            preChooseIds = "-1";
        }

        pagePojo.getCheckLog().refreshReformRemark(preChooseIds, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        updateAppendixOneViews();
        refreshHeaderState();
    }

    private void showUploadError(String msg) {
        finishUpload(msg);
    }

    private void uploadNextVideo(List<LaVideoUploadPojo> remainingPojos) {
        if (remainingPojos == null || remainingPojos.isEmpty()) {
            onUploadSuccess();
            return;
        }

        // remove(0) shrinks the caller's list in place; each recursive call takes the next file
        // until the list is empty.
        LaVideoUploadPojo lastVideoUploadPojo = remainingPojos.remove(0);  // Remove the first element

        // Null entries and entries whose local file is not valid are skipped, not failed. A long
        // run of them deepens the recursion by one frame each.
        if (lastVideoUploadPojo == null || !LbFileUtil.isValidFile(lastVideoUploadPojo.getVideoLocalPath())) {
            uploadNextVideo(remainingPojos);
            return;
        }
        // A file bound to another check plan stops the whole batch and reloads the task, so the
        // files after it are not uploaded.
        if (!VhUtil.isSameTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), lastVideoUploadPojo)) {
            finishUpload("视频上传中断,文件与任务不匹配");
        } else {
            // Reset so the progress of this file starts at zero on top of uploadedBytes.
            currentUploadBytes = 0;
            QCloudUtil.upload(lastVideoUploadPojo, o -> {
                saveVideoAndBind(lastVideoUploadPojo, remainingPojos, o);
            }, msg -> showUploadError(msg), progress -> postUploadProgress(lastVideoUploadPojo, progress), 0);
        }
    }

    private void refreshCheckConditionView() {
        conditionLayout.setVisibility(View.GONE);
        normalConditionLayout.setVisibility(View.GONE);
        checkConditionLayout.setVisibility(View.GONE);
        conditionLayout3.setVisibility(View.GONE);
        conditionLayout4.setVisibility(View.GONE);
        String showConditionStyle = TempUtil.getShowCheckConditionStyle(pagePojo.getTemplatePojo());
        // Style "2", "3" and "4" each add their own layout, "5" shows no condition layout, and any
        // other value, blank included, falls back to the normal layout.
        if (LbStrUtil.toValidStr(showConditionStyle).equals("2")) {
            conditionLayout.setVisibility(View.VISIBLE);
            checkConditionLayout.setVisibility(View.VISIBLE);
        } else if (LbStrUtil.toValidStr(showConditionStyle).equals("3")) {
            conditionLayout.setVisibility(View.VISIBLE);
            conditionLayout3.setVisibility(View.VISIBLE);
        } else if (LbStrUtil.toValidStr(showConditionStyle).equals("4")) {
            conditionLayout.setVisibility(View.VISIBLE);
            conditionLayout4.setVisibility(View.VISIBLE);
            // Style 4 sets the other-input text and replaces the change listener on every refresh.
            chooseListAdapter.setOtherInputText(pagePojo.getCheckLog().getCheckConditionDesc());
            chooseListAdapter.setTextChangeListener((text) -> {
                saveCheckConditionDesc(text);
            });
        } else if (!LbStrUtil.toValidStr(showConditionStyle).equals("5")) {
            conditionLayout.setVisibility(View.VISIBLE);
            normalConditionLayout.setVisibility(View.VISIBLE);
        }
        for (AL_ChooseListPojo item : pagePojo.getWmcResultList()) {
            if (item == null) {
                continue;
            }
            // Only a positive result code can mark an item; a null or non-positive result leaves
            // every item unchosen.
            item.setChoose(pagePojo.getCheckLog().getCheckConditionResult() != null && pagePojo.getCheckLog().getCheckConditionResult() > 0 && LbStrUtil.toValidStr(item.getCode()).equals("" + pagePojo.getCheckLog().getCheckConditionResult()));
        }
        wmcResultAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        resultLayout.setVisibility(View.VISIBLE);
        temperatureEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getTemperature()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getTemperature()), temperatureLabel, temperatureLayout, temperatureEdit, temperatureUnit);
        voltageEdit.setText(BL_FormatUtil.getPointTwoString(pagePojo.getCheckLog().getVoltage()));
        // The blank check uses the same two-decimal string that is displayed, so label state
        // matches the shown text.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(BL_FormatUtil.getPointTwoString(pagePojo.getCheckLog().getVoltage())), voltageLabel, voltageLayout, voltageEdit, voltageUnit);
        humidityRow.setVisibility(TempUtil.isShowHumidity(pagePojo.getTemplatePojo()) ? View.VISIBLE : View.GONE);
        humidityEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getHumidity()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getHumidity()), humidityLabel, humidityEditLayout, humidityEdit, humidityUnitText);
        for (AL_ChooseListPojo item : chooseItems == null ? new ArrayList<AL_ChooseListPojo>() : chooseItems) {
            if (item == null) {
                continue;
            }
            // ngIds is a comma-separated list of codes; an item is chosen when its code is one of
            // them.
            item.setChoose(LbStrUtil.isInMergeStr(LbStrUtil.toValidStr(pagePojo.getCheckLog().getNgIds()), ",", LbStrUtil.toValidStr(item.getCode())));
        }
        chooseCheckboxAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        chooseListAdapter.setEditable(pagePojo.isPageEdit()).notifyDataSetChanged();
        siteCheckBox.setEnabled(pagePojo.isPageEdit());
        // Only the value "1" checks the box; null or any other value leaves it unchecked.
        siteCheckBox.setChecked(LbStrUtil.toValidStr(pagePojo.getCheckLog().getSiteCheckCondition()).equals("1"));
        siteSafeCheckBox.setEnabled(pagePojo.isPageEdit());
        siteSafeCheckBox.setChecked(LbStrUtil.toValidStr(pagePojo.getCheckLog().getSiteSafeCondition()).equals("1"));
    }

    private void onSubmitClick(View view) {
        clearEtFocus();

        // Without a network the lock check and save are never started.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }

        checkLockThenRun("提交校核", (Object o) -> {
            onSaveAction(o);
        });
    }

    private void verifyAndRun(String actionName, LbConsumer actionCallback, Object result) {
        // The video check runs first; the action goes through runChecksThenAccept only when that
        // check calls back.
        checkVideoBeforeSubmit((Object o2) -> {
            runChecksThenAccept(actionName, actionCallback, o2);
        });
    }

    private void onBalanceFactorChanged(Editable s) {
        // Saves on every text change; nothing is saved until the page data and balance factor
        // exist.
        if (pagePojo == null || pagePojo.getCheckBalanceFactor() == null) {
            return;
        }
        pagePojo.getCheckBalanceFactor().refreshBalanceFactorValue(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
        refreshHeaderState();
    }

    private void clearLocalVideo(final Object obj) {
        String taskId = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
        // Local video files of this check plan are deleted before the task reloads with the
        // message.
        VhUtil.clearTaskVideoFile(taskId);
        finishUpload("本地视频已全部上传完毕,用户清除本地视频");
    }

    private void chooseSupervisionDate(AL_DevicePojo devicePojo, String type) {
        if (LbStrUtil.isBlank(type)) {
            return;
        }
        devicePojo.refreshSupervisionCheckType(type, true);
        // The type is set on the device before the dialog, but it is saved only when a date is
        // picked, since a null date saves nothing.
        Date dateStart = LbDateUtil.isValid(devicePojo.getSupervisionCheckDate()) ? LbDateUtil.parseDate(devicePojo.getSupervisionCheckDate()) : null;
        // The dialog starts at the stored date only when it parses as valid.
        AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_title), AL_AppUtil.getDateShowFormat(devicePojo.getSupervisionCheckType()), null, dateStart, null, false, (date) -> {
            saveSupervisionCheckDate(devicePojo, date);
        });

    }

    private void onRecognizeError(final Throwable throwable) {
        hideLoading();
        // Falls back to a fixed message when the throwable or its message is missing or blank.
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "识别异常");
    }

    private void videoOff(VideoDevicePojoBase videoDeviceBind, boolean isCheck) {
        if (videoDeviceBind == null) {
            return;
        }
        if (videoDeviceBind.isRecordCheckLogIdConflict()) {
            return;
        }
        // Both checks stop the call when they return true; loading is shown only after every guard
        // passes.
        if (isCheckPlanIdInvalid()) return;
        if (checkVideoConnected(videoDeviceBind)) return;

        showLoading();

        VideoOffConfig videoOffConfig = VideoDeviceUtil.initVideoOffConfig(videoDeviceBind, pagePojo.getCheckPlanPojo());

        // isCheck is passed through unchanged; the result and the error both come back through the
        // callbacks below.
        ClientUtil.videoOff(videoDeviceBind.getBlueClient(),
                videoOffConfig,
                isCheck,
                videoOffInfo -> {
                    onRecordStopped(videoDeviceBind, videoOffInfo);
                }, exception -> {
                    onVideoRecordError(videoDeviceBind, exception);
                });
    }
    private LinearLayout customerSignDateLayout;
    private LinearLayout actionLayoutA;
    private LinearLayout actionLayoutB;
    private RadioButton pageEmptyNo;
    private LinearLayout layoutBottom;
    private LinearLayout bottomLayout4;
    private RecyclerView cngResultRecycler;
    private boolean albumChooseEnabled = false;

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
        if (checkVideoUploadBusy(devicePojoBase)) return;
        showLoading();
        VideoOnConfig config = VideoDeviceUtil.initVideoOnConfig(devicePojoBase, pagePojo.getCheckPlanPojo(), pagePojo.getDevicePojo());
        ClientUtil.videoOn(
                devicePojoBase.getBlueClient(),
                config,
                isAlone,
                onOk -> onRecordStarted(devicePojoBase, onOk),
                err -> onVideoCheckFailed(devicePojoBase, err)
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
        finishUpload("本地视频已全部上传完毕");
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
        refreshVideoDeviceView();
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
        refreshRectifyDate();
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
        if (checkVideoUploadBusy(devicePojoBase)) return;
        showLoading();
        ClientUtil.videoUploadByTask(devicePojoBase.getBlueClient(), pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                config -> onVideoUploadStarted(config),
                err -> onVideoDeviceError(devicePojoBase, err));
    }

    private void checkBeforeComplete(String finishType, LbConsumer callback) {
        boolean showMine = pagePojo.isItemGroupShowMine();
        boolean isEcPerson = pagePojo.isPersonMain();
        List<AL_InspectionScenePojo> sceneKeys = CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(), showMine, AL_UserUtil.getInstance().getUserId(), isEcPerson);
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

    private LinearLayout bottomLayout3;

    private ImageView syncVideoIcon;

    private LinearLayout giStartCheckArea;

    private AL_TableInputAdapter<AL_CheckFlexTablePojo> tableInputAdapter;

    //region 整改要求
    private LinearLayout rectifyEndDateLayout;
    private TextView rectifyEndDateText;
    private ImageView photoImage;

    private AL_AppBtnAdapter appButtonAdapter;
    private TextView customerSignDateText;
    private ImageView actionIcon2;
    //endregion

    private LinearLayout itemGroupLayout;

    private LinearLayout extraLayoutA;

    private NestedScrollView ScrollView;

    private PopMenu loadingDialog;

    private ImageView attachIconE;

    /**
     * 取消校核任务确认信息
     * 信息确认后的回调函数 => 执行取消任务
     */
    private void onCancelTaskClick(View anchorView) {
        //清空编辑框焦点
        clearEtFocus();
        //region ## 检查网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //endregion

        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,不允许退回,请结束录制后重试");
            return;
        }

        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("当前正在同步视频,不允许退回,请稍后再试或取消同步后重试");
            return;
        }

        // The loading dialog is dismissed so it does not stay open alongside the cancel dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        //任务取消
        TaskCancelDialog cancelDialog = new TaskCancelDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The cancel time is taken when the dialog opens, not when the cancel is submitted.
        cancelDialog.changePageInfo(new TaskCancelPojo()
                .setTips(LbStrUtil.getResStr(
                        pagePojo.isTempVideo()
                                ? R.string.bmp_comm_task_cancel_tips_video
                                : R.string.bmp_comm_task_cancel_tips
                )).setUserInfo(
                        AL_UserUtil.getInstance().getUserId(),
                        AL_UserUtil.getInstance().getName()
                ).setCancelTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"))
        ).setCallBack((dialog, holder) -> submitTaskCancel(dialog, holder)).show();
    }

    /**
     * 检查日志中多选框的通用处理函数
     *
     * @param codes 选项集合
     */
    private void applyTipsList(List<String> codes) {

        //清空编辑框焦点
        clearEtFocus();

        // Codes are stored as one comma-joined string, for example ["A","B"] gives "A,B"; an empty
        // list stores an empty string.
        pagePojo.getCheckLog().refreshTips(StreamSupport.stream(codes).collect(Collectors.joining(",")), true);

        //保存
        AL_CheckLogUtil.getInstance()
                .saveCheckLogPojo(pagePojo.getCheckLog());

        // Dict fields and the header are refreshed only after the log is saved, so they read the
        // stored state.
        refreshDictFields();

        refreshHeaderState();
    }

    /**
     * 录制结束回调
     */
    private void onRecordStopped(VideoDevicePojoBase videoDevicePojo, VideoOffInfo info) {

        hideLoading();

        refreshVideoDeviceView();

        if (info != null && info.getVideoInfo() != null) {
            // The duration is shown only when the device reports video info; otherwise a plain
            // toast is shown.
            showMessage(String.format("录制结束\n设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(info.getVideoInfo().getVideoDuration())));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "录制结束");
        }

        if (info != null && info.getConfig() != null) {

            // An invalid start time returns here, after the toast and refreshVideoDeviceView. No
            // record is saved and warmUpCheckData is not run.
            if (!BL_DateUtil.isValidDateString(info.getConfig().getStartTime())) return;

            //保存录制记录
            LaVideoRecordPojo recordPojo = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                    videoDevicePojo, info.getConfig().getStartTime());

            // The end time is the phone's current time, while the start time comes from the device
            // config.
            recordPojo.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));

            LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordPojo, false);

            // Reloads the check data only after the record is saved.
            if (mPresenter != null) {
                mPresenter.warmUpCheckData();
            }
        }
    }

    /**
     * 提交前检查视频录制、同步及上传状态
     */
    private void checkVideoBeforeSubmit(LbConsumer<Object> consumer) {

        //region ## 检查视频录制
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        //endregion

        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        boolean isTempVideo = pagePojo.isTempVideo();

        // The plan id is turned into a string key with + "".
        boolean videoRecordNotUpload = CheckTaskHelpUtil.isVideoRecordNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");//录制的视频是否未上传

        boolean videoSyncNotUpload = CheckTaskHelpUtil.isVideoLocalNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");//本地视频是否未上传

        // Unuploaded recordings are checked before unuploaded local files, so when both hold, only
        // this dialog appears. "继续" still runs the consumer; "取消" does nothing.
        if (isTempVideo && videoRecordNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前任务已录制视频,但未上传;\n请确认是否继续?", "去同步视频", this::startSyncVideo, "继续", (Object arg) -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            }, "取消", (Object arg) -> Functions.emptyConsumer());
            return;
        }

        // This dialog has no continue path, so the consumer never runs here.
        if (isTempVideo && videoSyncNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前视频文件未上传,是否开始上传?", (Object arg) -> triggerSyncClick(arg));
            return;
        }

        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * 校核通过按钮点击
     */
    private void onPassClick(View anchorView) {
        //清空编辑框焦点
        clearEtFocus();
        //region ## 检查网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //endregion

        checkLockThenRun("校核通过", (Object o) -> this.onClickSaveDraft(o));
    }

    /**
     * 40%以上数值修改
     */
    private void onPercentage40UpChanged(Editable editable) {

        // Edits are ignored when there is no balance factor, so nothing is saved.
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage40Up(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());

            refreshHeaderState();
        }
    }

    /**
     * 非WIFI网络下用户取消上传
     */
    private void onNotWifiCancelUpload(Object arg) {
        // Cancelling upload on a non-WIFI network reloads the task with this reason.
        finishUpload("当前非WIFI网络,用户取消上传");
    }

    /**
     * 整改完成日期设置
     */
    private void onRectifyEndDateSet(Date date) {

        pagePojo.getCheckLog().refreshRectifyEndDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);

        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // The date is stored with time but shown as "yyyy-MM-dd" only.
        rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));

        //整改完成展示样式处理
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(),
                pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()),
                rectifyEndDateLabel,
                rectifyEndDateLayout,
                rectifyEndDateText,
                checkResultIcon,
                photoImage);

        refreshHeaderState();
    }

    private void jumpToReport(LaFilePojo reportFile, List<AL_CheckReportListPojo> files, Intent jumpIntent) {

        jumpIntent.putExtra("bl_page_pojo", reportFile);

        ArrayList<AL_CheckReportListPojo> reportFileList = new ArrayList<>();
        // The copy hands Intent.putExtra a concrete ArrayList whatever list type was passed in.
        reportFileList.addAll(files);

        jumpIntent.putExtra("bl_page_pojo_list", reportFileList);

        jumpIntent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_report_format));
        jumpIntent.putExtra("bl_page_tag", "bl_page_edit");

        getBindActivity().startActivity(jumpIntent);

        //通知刷新
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));

        // This page closes after starting the report page, so back does not return here.
        killMyself();//销毁自身
    }

    /**
     * 操作成功后续操作
     */
    private void onOperateSuccess(LbDialog dialog, Object arg) {

        // The dialog is closed before the refresh event and before this page is destroyed.
        dialog.close();

        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);
        //通知刷新
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));

        killMyself();
    }

    /**
     * 去同步视频
     */
    private void startSyncVideo(Object arg) {
        // Reuses the sync icon's click handler so syncing starts the same way as a tap on the
        // icon.
        syncVideoIcon.performClick();
    }

    /**
     * 视频播放(存在检测是否同步中的验证)
     */
    private void onPlayVideoClick() {

        //是否同步ing
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        List<String> fileList = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");

        // A null or empty list means nothing is left to play locally, because files exist only
        // after sync and are cleared after upload.
        if (fileList == null || fileList.isEmpty()) {
            LbDialogUtil.showStrDialog(getBindActivity(), "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
        } else if (fileList.size() == 1) {
            playVideo(fileList.get(0));
        } else {

            List<LbCodeStr> paths = new ArrayList<>();

            int i = 0;

            while (i < fileList.size()) {
                // The label uses ++i after get(i) has read the old index, so labels start at 1
                // while codes keep 0-based order. For three files: path0 is "视频1", path1 is "视频2",
                // path2 is "视频3". The increment also ends the loop.
                paths.add(new LbCodeStr(fileList.get(i), String.format("视频%s", ++i)));
            }

            AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", paths, this::onFileCodeReceived);
        }
    }

    /**
     * 录制结束回调
     */
    private void onVideoStopped(BlueStrConfig result) {
        hideLoading();

        refreshVideoDeviceView();
    }

    /**
     * 保存
     */
    private void onSaveClick(View anchorView) {
        //清空编辑框焦点
        clearEtFocus();
        //region ## 检查网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //endregion

        if (mPresenter != null) {
            // Runs only when there is a network and a presenter; otherwise nothing is submitted.
            mPresenter.submitRecheck();
        }
    }

    /**
     * 客户签字日期设置
     */
    private void onCustomerSignDateSet(Date date) {
        pagePojo.getCheckLog().refreshCustomerSignDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);

        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // The date is stored with time but shown as "yyyy-MM-dd" only.
        customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));

        //客户签字展示样式处理
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(),
                pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCustomerSignDate()),
                customerSignDateLabel,
                customerSignDateLayout,
                customerSignDateText,
                customerSignAddIcon,
                actionIcon2);

        refreshHeaderState();
    }

    /**
     * 40%以下数值修改
     */
    private void onPercentage40DownChanged(Editable editable) {
        // Edits are ignored when there is no balance factor, so nothing is saved.
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage40Down(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());

            refreshHeaderState();
        }
    }

    /**
     * 视频操作完成后续操作
     *
     * @param forceRefresh 刷新控制
     */
    private void refreshAfterAction(boolean forceRefresh, Object arg) {
        showDeviceDetail();

        showDeviceInfo();

        // Device detail and info always refresh; the two date refreshes run only when forceRefresh
        // is true.
        if (forceRefresh) {
            refreshSupervisionDate();
        }

        if (forceRefresh) {
            confirmDateChanges();
        }
    }

    /**
     * 检测视频设备是否连接(录制&同步)=> 返回是否中断后续操作
     */
    private boolean checkVideoConnected(VideoDevicePojoBase videoPojo) {

        // A null device stops the caller without any message.
        if (videoPojo == null) {
            return true;
        }

        //未连接跳转
        if (videoPojo.getBlueClient() == null) {

            // When not connected, this returns true even if the user goes on to connect, so the
            // current action never continues from here.
            AL_DialogUtil
                    .showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?",
                            (Object arg) -> connectVideoDevice(videoPojo, arg));

            return true;
        }

        return false;
    }

    /**
     * 暂停任务
     */
    private void suspendTask(LbDialog dialog, TaskSuspendPojo taskDetailInfo) {
        if (mPresenter == null) {
            return;
        }

        // true asks for suspend; success closes the dialog and this page.
        mPresenter.suspendOrRestoreTask(true, taskDetailInfo, arg -> this.onOperateSuccess(dialog, arg));
    }

    /**
     * 批量更新检查日志中的日期等信息
     */
    private void applyCheckLogMap(Map<String, String> checkLogMap) {

        pagePojo.getCheckLog().refreshSpecialCases(checkLogMap.get("specialCases"), true);

        pagePojo.getCheckLog().refreshCheckEffectiveDate(checkLogMap.get("checkEffectiveDate"), true);

        pagePojo.getCheckLog().refreshRectifyEndDate(checkLogMap.get("rectifyEndDate"), true);

        pagePojo.getCheckLog().refreshNextBrakingTestDate(checkLogMap.get("nextBrakingTestDate"), true);

        pagePojo.getCheckLog().refreshNextSpeedVerifyDate(checkLogMap.get("nextSpeedVerifyDate"), true);

        // Only the braking test date is reformatted to a full "yyyy-MM-dd HH:mm:ss" timestamp; the
        // other values are stored as given.
        pagePojo.getCheckLog().refreshBrakingTestDate(BL_DateUtil.formatDateTime(checkLogMap.get("brakingTestDate"), "yyyy-MM-dd HH:mm:ss"), true);

        // All six fields are updated in memory first, then saved once.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        refreshHeaderState();
    }

    /**
     * 确认后结束录制
     */
    private void onRecordConfirmed(VideoDevicePojoBase videoDevicePojo, Object arg) {

        videoOff(videoDevicePojo, true);
    }

    /**
     * 视频上传
     *
     * @param alertUploadOne false 需检测可否只上传一个 true 已提示仅可上传一个,确认后上传
     */
    private void uploadVideos(boolean alertUploadOne) {

        //region ## 检查视频录制
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        //endregion

        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        // The plan id is turned into a string key with + "".
        List<String> filePaths = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");

        //校验视频文件是否存在
        if (filePaths == null || filePaths.isEmpty()) {

            // A null or empty list stops the upload; files exist only after sync and are cleared
            // after upload.
            LbDialogUtil.showStrDialog(getBindActivity(), "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");

            return;
        }

        //是否需要提示只能上传一个视频
        if (!alertUploadOne && pagePojo.getCheckPlanPojo().isVideoUploadSingle()) {

            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "上传前请确认视频录制完整且已同步(福建监管要求只能上传一个视频)", "确认并上传", this::enablePageEdit);

            return;
        }

        //视频文件上传
        resetUploadState(true, "");

        refreshVideoUploadUi();

        if (mPresenter != null) {
            mPresenter.uploadCheckVideos(filePaths,
                    this::handleUploadVideoInfo,
                    this::showVideoInitError);
        }
    }

    private LinearLayout annexTwoLayout;

    //流水号信息
    private TextView bwlUniqueNumLabel;
    private TextView bwlUniqueNumValue;

    //动态字段页面Adapter(列表一)
    private AL_PageGroupAdapter dynamicGroupAdapterOne;
    private ImageView attachIconB;
    private ImageView attachIconC;
    private ImageView attachIconF;

    private LinearLayout giBeforeBwlAddressRefreshLayout;
    private TextView giStartCheckOperateSure;

    private TextView balanceFactorText;

    private RecyclerView attachRecycler;

    private TextView giTitle;

    private TextView humidityHintText;

    /*保存鼓式制动器检验项*/
    private void saveDrumBrakeChecks(){
        clearEtFocus();
            // Ids are read once here with true and again below with false; the second read runs
            // after initValid has been applied to every item, so it sees the updated items. Moving
            // it above the loop changes what goes into the check log notes.
            String notes_2 = CheckTaskUtil.getDrumBrakeCheckIds(drumBrakeCheckList, true);
            List<DrumBrakeCheckListPojo> drumBrakeCheckListPojoTemp = drumBrakeCheckList;
            // A null list is treated as empty. Null entries are skipped below.
            if(drumBrakeCheckListPojoTemp==null) drumBrakeCheckListPojoTemp = new ArrayList<>();
            // isCoverValid is the inverse of the tenant flag: true only when the tenant does not
            // require drum brake checks to change.
            boolean isCoverValid = AL_TenantUtil.isCheckDrumBrakeNeedChange() ? false : true;
            for(DrumBrakeCheckListPojo drumBrakeCheckListPojo : drumBrakeCheckListPojoTemp){
                if(drumBrakeCheckListPojo == null) continue;
                drumBrakeCheckListPojo.initValid(notes_2, isCoverValid);
            }
            pagePojo.getCheckLog().refreshNotes(CheckTaskUtil.getDrumBrakeCheckIds(drumBrakeCheckList, false), true);
            // The log is saved before the notes row and header are redrawn.
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshNotes2();
            refreshHeaderState();
    }

    /**
     * Retry works by re-running attachIconB's click listener. The pojo argument is ignored.
     */
    private void triggerRetryClick(Object pojo) {
        attachIconB.performClick();
    }

    /*录制互斥 */
    private boolean checkRecordingBusy(VideoDevicePojoBase dto) {
        if (dto == null) {
            return true;
        }
        if (dto.isRecordIng()) {
            showMessage(String.format("正在录制视频%s,请稍后再试",(dto.isRecordCheckLogIdConflict()?"(其他任务)":"(当前任务)")));
            return true;
        }
        return false;
    }

    /*任务撤回*/
    private void doRevokeTask(Object pojo) {
        // The rollback is skipped silently if the presenter is gone.
        if(mPresenter != null)
            mPresenter.rollbackToRunningTask3();
    }

    /*刷新动态字段页面的值*/
    private ObservableSource refreshDynamicPageValues(String noticeTable,int pos, Boolean usePropertyCodeValue)throws Exception {
        // Runs before any group refresh, because every refresh below reads getGlobalBindPojoMap().
        mPresenter.bindGlobalPojos();
        if(noticeTable.equals("1")){
            if(pos < 0 || pos > pagePojo.getDynamicListOne().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListOne().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }
        }else if(noticeTable.equals("2")){
            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListTwo().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }
        }else{
            // The same pos is checked against each list separately, so it can refresh one group in
            // list one and every group in list two.
            if(pos < 0 || pos > pagePojo.getDynamicListOne().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListOne().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }

            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListTwo().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }
        }
        return Observable.just(true);
    }

    /*录制互斥*/
    private boolean isCurTaskRecordingBlocked(VideoDevicePojoBase dto) {
        if (dto == null) {
            return true;
        }
        if (dto.isRecordIngCurTask()) {
            showMessage("正在录制视频(当前任务),请先停止录制");
            return true;
        }
        return false;
    }

    /*任务中止弹窗*/
    private void showTaskSuspendDialog(TaskSuspendPojo item){
        TaskSuspendPojo taskSuspendPojoCur = new TaskSuspendPojo();
        taskSuspendPojoCur.setSuspensionBy(AL_UserUtil.getInstance().getUserId());
        taskSuspendPojoCur.setSuspensionByName(AL_UserUtil.getInstance().getName());
        // The current suspension is stamped with device time as "yyyy-MM-dd HH:mm:ss". item is
        // passed separately as the existing record.
        taskSuspendPojoCur.setSuspensionDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // Dialog width is 95% of the screen width, truncated to whole pixels: 720 px gives 684.
        new TaskSuspendDialog(this.getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(this.getBindActivity()) * 0.95), RelativeLayout.LayoutParams.WRAP_CONTENT)
                .changeDialogTitle("检验任务中止")
                .changeRecordPojo(item)
                .changeCurrentPojo(taskSuspendPojoCur)
                .changePageShow()
                .setCallBack((dialog, pojo) -> {
                    suspendTask(dialog,pojo);
                })
                .show();
    }

    /**
     * Re-runs attachIconF's click listener. The pojo argument is ignored.
     */
    private void triggerSyncClick(Object pojo) {
        attachIconF.performClick();
    }

    /*录制出错处理 */
    private void onVideoRecordError(VideoDevicePojoBase dto, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();
        // Only error code 40204 gets the force-end prompt. Any other error, including a null e,
        // gets the generic dialog, whose retry re-clicks attachIconB.
        if(e!=null && e.getErrorCode()== 40204){
            AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "设备正在录制其他视频,请确认是否强制结束?",(bPojo)->{
                onRecordConfirmed(dto , bPojo);

            });
        }else {
            showBlueErrorDialog(dto, e, (bPojo) -> {
                triggerRetryClick(bPojo);
            });
        }
    }

    /*同步视频的队列是否已满 */
    private boolean isSyncQueueFull() {
        if (VideoSyncManager.getInstance().isCanAdd()) {
            return false;
        }
        // The 10 in the message is a fixed string, not read from VideoSyncManager, so it must be
        // edited by hand if the queue limit changes.
        showMessage(String.format("当前视频同步处理队列已达到最大值( %s ),请稍后再试","10"));
        return true;
    }

    /*任务撤回点击*/
    private void onRevokeClick(View view){
        clearEtFocus();
        // Network is checked before the confirm dialog, so an offline user is never asked to
        // confirm.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "确认操作任务撤回?",(pojo)->{
            doRevokeTask(pojo);
        });
    }

    /*平衡系数 45 Down 输入变化*/
    private void onPercentage45DownChanged(Editable s){
        // Each text change is saved straight away. A null page or balance factor ignores the
        // input.
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage45Down(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    /*检验条件结果选择*/
    private void onConditionResultChosen(View view, AL_ChooseListPojo item){
        clearEtFocus();
        if (item == null) {
            return;
        }
        // Single choice: every option is cleared before the picked one is set.
        StreamSupport.stream(pagePojo.getWmcResultList()).forEach(op->{
            op.setChoose(false);
        });
        item.setChoose(true);
        // The code is stored as a long. The "2" check below reads the same code as a string.
        pagePojo.getCheckLog().refreshCheckConditionResult(LbStrUtil.getLongFromStr(item.getCode()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.wmcResultAdapter.notifyDataSetChanged();
        refreshHeaderState();
        // The condition dialog opens only after the choice has been saved.
        if(LbStrUtil.toValidStr(item.getCode()).equals("2")){
            showNgConditionDialog();
        }
    }

    /*蓝牙错误处理*/
    private void handleBlueError(VideoDevicePojoBase dto, BlueException e){
        hideLoading();
        refreshVideoDeviceView();
        showBlueErrorDialog(dto, e, (bPojo) -> {
            triggerConfirmClick(bPojo);
        });
    }

    /*显示检验员选择器 */
    private void showCheckerPicker(List pojoPickerList){
        // A null or empty list shows a message instead of an empty picker.
        if (pojoPickerList == null || pojoPickerList.isEmpty()) {
            showMessage("未找到检验员信息");
            return;
        }
        AL_DialogUtil.showPojoPicker(this.getBindActivity(), pojoPickerList, this::onCheckerSelected);
    }

    /*动态页面列表刷新*/
    private void notifyDynamicItemChanged(String noticeTable, int pos, Boolean usePropertyCodeValue)throws Exception{
        if(noticeTable.equals("1")){
            if(pos < 0 || pos > pagePojo.getDynamicListOne().size()-1){
                dynamicGroupAdapterOne.notifyDataSetChanged();
            }else{
                dynamicGroupAdapterOne.notifyItemChanged(pos);
            }
        }else if(noticeTable.equals("2")){
            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                pageGroupAdapter.notifyDataSetChanged();
            }else{
                pageGroupAdapter.notifyItemChanged(pos);
            }
        }else{
            // This bound uses the adapter's item count, while the other checks use the list size.
            if(pos < 0 || pos > dynamicGroupAdapterOne.getItemCount()-1){
                dynamicGroupAdapterOne.notifyDataSetChanged();
            }else{
                dynamicGroupAdapterOne.notifyItemChanged(pos);
            }
            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                pageGroupAdapter.notifyDataSetChanged();
            }else{
                pageGroupAdapter.notifyItemChanged(pos);
            }
        }
    }

    /*检测是否wifi和蓝牙冲突*/
    private boolean isWifiBlueConflict(VideoDevicePojoBase dto, boolean confirmed, BL_Consumer onConfirm) {
        // Returns true when the caller must stop. On a MAC conflict the first call (confirmed
        // false) only shows the prompt with onConfirm. With confirmed true the Wifi client is
        // cleared and false is returned, which interrupts any running sync.
        if (dto == null) {
            return true;
        }
        if (WifiClientManager.getInstance().isBlueConflict(dto.getMacAddress())) {
            if (!confirmed) {
                AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", onConfirm);
                return true;
            }
            WifiClientManager.getInstance().clear();
        }
        return false;
    }

    /*任务中止 */
    private void requestTaskSuspend(Object pojo) {
        if (mPresenter == null) {
            return;
        }
        // The dialog opens only from the presenter's callback, once the suspension detail has been
        // loaded.
        mPresenter.loadSuspensionDetail((resultPojo->{
            showTaskSuspendDialog(resultPojo);
        }));
    }

    /*勾选项切换*/
    private void onChooseItemToggled(View view, AL_ChooseListPojo item){
        clearEtFocus();
        if (item == null) {
            return;
        }
        // Multi choice: the tapped item is toggled, then the NG ids are rebuilt as a comma-joined
        // list from every entry in chooseItems.
        item.setChoose(!item.isChoose());
        pagePojo.getCheckLog().refreshNgIds(LbStrUtil.mergeChooseCodeChoose(",", false, chooseItems), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.chooseCheckboxAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        refreshHeaderState();
    }

    /*文件有效时播放*/
    private void onFileCodeReceived(LbCodeStr pojo){
        // A null or invalid file is ignored without a message.
        if (pojo == null || !LbFileUtil.isValidFile(pojo.getCode())) {
            return;
        }
        playVideo(LbStrUtil.toValidStr(pojo.getCode()));
    }

    /*录制开启*/
    private void onRecordStarted(VideoDevicePojoBase dto, BlueStrConfig config){
        hideLoading();
        refreshVideoDeviceView();
        AL_DialogUtil.showToast(this.getBindActivity(), "录制开启");
        // The toast shows regardless, but a video record is saved only when the config has a valid
        // start time.
        if(config == null ) return;
        if(!BL_DateUtil.isValidDateString(config.getStartTime())){
            return;
        }
        // The record is keyed by the check plan id converted to a string.
        LaVideoRecordPojo recordPojo = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId()+"" , dto ,config.getStartTime());
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordPojo , false);
        if(mPresenter!=null){
            mPresenter.warmUpCheckData();
        }
    }


    /*检查应用通知是否开启*/
    private boolean isNotificationBlocked(){
        // Returns true, after prompting, when notifications are off, because sync progress is
        // reported only through notifications.
        if (LbNotificationUtil.isNotificationEnabled(this.getBindActivity())) {
            return false;
        }
        AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "检测到应用通知消息未开启,视频同步处理进度需通过通知反馈,请先开启...",(pojo)->{
            gotoNotificationSetting(pojo);
        });
        return true;
    }

    private void onRefreshClick(View view){
        runLuaScript();
    }

    private void onPercentage50UpChanged(Editable s){
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage50Up(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    private void onRecordConfigLoaded(BlueStrConfig config){
        hideLoading();
        refreshVideoDeviceView();
    }

    /*流水号选取后处理*/
    private void onBwlUniqueNumSelected(AL_DictDataPojo dataDict){
        if (dataDict == null) {
            return;
        }
        // The dict key is stored as a string. The label is then looked up again from the
        // "bwl_unique_num_band" dictionary using the stored key.
        pagePojo.getCheckLog().refreshBwlUniqueNumBand(""+dataDict.getDictKey(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        bwlUniqueNumValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));
        BL_AppUtil.changeChooseLayoutInfoShow(this.getBindActivity(), pagePojo.isPageEdit(), true, bwlUniqueNumLabel, bwlUniqueNumLayout, bwlUniqueNumValue, bwlUniqueNoBandChoose);
        refreshHeaderState();
    }

    /*同步互斥 */
    private boolean isSyncBusy(VideoDevicePojoBase dto) {
        if (dto == null) {
            return true;
        }
        if (dto.isSyncIng()) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * Re-runs attachIconC's click listener. The pojo argument is ignored.
     */
    private void triggerConfirmClick(Object pojo) {
        attachIconC.performClick();
    }

    private void onCheckerSelected(CheckerPojo checkerPojo){
        if (checkerPojo == null || checkerPojo.getPojo() == null) {
            return;
        }
        // A checker with a blank id is ignored, so the leader is never cleared from here.
        if (LbStrUtil.isBlank(checkerPojo.getPojo().getId())) {
            return;
        }
        pagePojo.getCheckLog().refreshCheckLeader(checkerPojo.getPojo().getId(), checkerPojo.getPojo().getName(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshLeaderRow();
        refreshHeaderState();
    }

    private void onPercentage45UpChanged(Editable s){
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage45Up(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }
    private LinearLayout topInfoLayout;
    private ImageView attachIconD;
    private ImageView attachIconA;
    private LinearLayout bottomBtnLayout;
    private LinearLayout balanceLayout;
    private LinearLayout balanceTypeChooseLayout;
    private LinearLayout balanceTableLayout;
    private LinearLayout balanceInputLayout;
    private LinearLayout videoLayout;
    private EditText balanceUp30Input;
    private EditText balanceDown30Input;
    private EditText balanceUp40Input;
    private EditText balanceDown40Input;
    private EditText balanceUp45Input;
    private EditText balanceDown45Input;
    private EditText balanceUp50Input;
    private EditText balanceDown50Input;
    private EditText balanceUp60Input;
    private TextView startAddressText;
    private TextView endAddressText;
    private EditText balanceDown60Input;
    private RadioGroup balanceTypeChooseGroup;
    private RadioButton balanceTypeChooseInput;
    private RadioButton balanceTypeChooseTable;
    private LinearLayout toolInfoLayout;
    private ImageView addTableIcon;
    private LinearLayout viceCheckLayout;
    private LinearLayout toolNumChooseLayout;
    private TextView toolNumLabel;
    private LinearLayout startBtnLayout;
    private TextView toolNumText;
    private TextView viceCheckNameText;
    private LinearLayout stopBtnLayout;
    private ImageView toolNumArrow;
    private LinearLayout finishBtnLayout;
    private long startTime = 0L;
    private long endTime = 0L;
    private String extraInfo = "";

    private void stopCheckTask(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // The network, recording and syncing checks run before the confirm dialog. Each one shows
        // its own message and stops the suspend request.
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u5f55\u5236\u64cd\u4f5c,\u4e0d\u5141\u8bb8\u4e2d\u6b62,\u8bf7\u7ed3\u675f\u5f55\u5236\u540e\u91cd\u8bd5");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("\u5f53\u524d\u6b63\u5728\u540c\u6b65\u89c6\u9891,\u4e0d\u5141\u8bb8\u4e2d\u6b62,\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u53d6\u6d88\u540c\u6b65\u540e\u91cd\u8bd5");
            return;
        }
        // Any open loading popup is dismissed first, so it is not left behind the confirm dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "\u786e\u8ba4\u4e2d\u6b62\u8be5\u4efb\u52a1\u7684\u68c0\u9a8c", o -> requestTaskSuspend(o));
    }

    private void enablePageEdit(Object o) {
        uploadVideos(true);
    }

    private void saveNextDates(boolean nextCheckChanged, Date nextCheckDate, boolean nextExamineChanged,
                               Date nextExamineDate, Object o) {
        // Only a changed date is rewritten, formatted as "yyyy-MM-dd HH:mm:ss".
        if (nextCheckChanged) {
            pagePojo.getCheckLog().refreshNextCheckDate(LbDateUtil.formatDate(nextCheckDate, "yyyy-MM-dd HH:mm:ss"), true);
        }
        if (nextExamineChanged) {
            pagePojo.getCheckLog().refreshNextExamineDate(LbDateUtil.formatDate(nextExamineDate, "yyyy-MM-dd HH:mm:ss"), true);
        }
        // The log is saved even when neither date changed. Then both date rows and the header are
        // redrawn from the saved log.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        showNextCheckDateLayout();
        showNextExamineDateLayout();
        refreshHeaderState();
    }

    private void confirmVideoDeviceAction(VideoDevicePojoBase videoDevicePojoBase, Object o) {
        startVideoOn(videoDevicePojoBase, true);
    }

    /**
     * Returns true, meaning blocked, for a null device as well, but shows a message only when this
     * task is syncing. Callers must treat true as "do not proceed".
     */
    private boolean checkVideoSyncBusy(VideoDevicePojoBase videoDevicePojoBase) {
        if (videoDevicePojoBase == null) {
            return true;
        }
        if (!VideoDeviceUtil.isSyncIngCurTask(videoDevicePojoBase)) {
            return false;
        }
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65\u64cd\u4f5c(\u5f53\u524d\u4efb\u52a1),\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }

    /**
     * 生成告知书
     */
    private void generateNoticeDoc(Object o) {
        performAppButtonAction(5, false, null, null);
    }

    // 下次检验日期类别:1、2,其他为空
    private void onNextInspectTypeChanged(RadioGroup group, int checkedId) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            // The checked id can have no matching view, for example when the group is cleared.
            // Then nothing is saved.
            if (findViewById(checkedId) == null) {
                return;
            }
            // 只处理用户手动点击触发的变化
            if (!findViewById(checkedId).isPressed()) {
                return;
            }
            clearEtFocus();
            // Only the two radio ids map to "1" or "2". Any other checked id stores an empty type.
            String nextDateType = checkedId == R.id.bmp_actd_next_inspect_type_01 ? "1"
                    : checkedId == R.id.bmp_actd_next_inspect_type_02 ? "2" : "";
            pagePojo.getCheckLog().refreshNextDateType(nextDateType, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshHeaderState();
        }
    }

    private void onCheckConditionChoose(View view, AL_ChooseListPojo data) {
        clearEtFocus();
        if (data == null) {
            return;
        }
        // A tap on the "no" layout sets the choose flag to true and a tap on the "yes" layout
        // clears it, so a chosen item marks a non-fitting condition. A tap on any other view
        // leaves the flag alone.
        if (view.getId() == R.id.bmp_iwcl_fit_no_layout) {
            data.setChoose(true);
        } else if (view.getId() == R.id.bmp_iwcl_fit_yes_layout) {
            data.setChoose(false);
        }
        // The NG id string is rebuilt from the whole chooseItems list on every tap, joined with
        // commas. It is then saved before the adapter redraws, so storage and list stay in step.
        pagePojo.getCheckLog().refreshNgIds(LbStrUtil.mergeChooseCodeChoose(",", false, chooseItems), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        chooseListAdapter.notifyDataSetChanged();
        refreshHeaderState();
    }

    private void triggerPhotoIconClick(Object o) {
        attachIconA.performClick();
    }

    private void setGeoDetailInfo(AL_LocationPojo locationPojo) {
        hideLoading();
        // The plan id is turned into a string key by concatenation. Loading is hidden before the
        // save, so the indicator is dismissed even if the save or refresh throws.
        LaGeoInfoUtil.getInstance().saveGeoInfoStartCheckAddress("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), locationPojo);
        refreshGeoInfoView();
    }

    /**
     * Plan ids of zero or below are rejected with a message. True means invalid.
     */
    private boolean isCheckPlanIdInvalid() {
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            return false;
        }
        showMessage("\u9519\u8bef\u7684\u68c0\u9a8c\u4efb\u52a1ID,\u8bf7\u518d\u64cd\u4f5c\u4e00\u6b21");
        return true;
    }

    private void onTaskSubmitSuccess(Object o) {
        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);
        // The event is posted before the reload, and the reload runs only when a presenter exists.
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
        if (mPresenter != null) {
            mPresenter.loadCheckTaskDetail(true);
        }
    }

    private void clearLocalVideoFiles(Object o) {
        // Local video files for this plan are removed first, and then the task reloads with the
        // reason text.
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        finishUpload("\u672c\u5730\u89c6\u9891\u4fe1\u606f\u5747\u5f02\u5e38,\u7528\u6237\u6e05\u9664\u672c\u5730\u89c6\u9891");
    }

    private void refreshVideoState() {
        refreshVideoDeviceView();
        // Task state is refreshed only once the sync manager reports no work for this plan id, so
        // the task state is not redrawn while a sync for this task is still in progress.
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            refreshHeaderState();
        }
    }

    private void gotoVideoDeviceConnectPage(VideoDevicePojoBase base, Object o) {
        // 60100 is the request code passed to the connect page.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }

    private void showAppendixTwo() {
        if (!TempUtil.isNeedAppendixTwo(pagePojo.getTemplatePojo())) {
            annexTwoLayout.setVisibility(View.GONE);
            return;
        }
        annexTwoLayout.setVisibility(View.VISIBLE);
        // A fixed title is used when the template gives a blank appendix title. The add-row
        // control is offered only in edit mode.
        annexTwoTitle.setText(LbStrUtil.isNotBlank(TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo()))
                ? TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo()) : "\u9644\u8868\u4e09:");
        tableInputAdapter.setShowAdd(pagePojo.isPageEdit());
        tableInputAdapter.notifyDataSetChanged();
    }

    /**
     * Same contract as checkVideoSyncBusy, for remote upload: null or uploading returns true, and
     * only uploading shows a message.
     */
    private boolean checkVideoUploadBusy(VideoDevicePojoBase videoDevicePojoBase) {
        if (videoDevicePojoBase == null) {
            return true;
        }
        if (!videoDevicePojoBase.isUploadingRemote()) {
            return false;
        }
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u4e0a\u4f20\u64cd\u4f5c\u3010\u5f55\u50cf\u8bbe\u5907\u3011,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }

    private void onGenerateNoticeClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Device variety is required only when the template asks for it. It is checked before the
        // edit-mode lock is taken.
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("\u8bbe\u5907\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // In edit mode the notice is produced through lockCheck, which ends in
        // performAppButtonAction(5, ...). Outside edit mode the presenter creates it directly.
        if (pagePojo.isPageEdit()) {
            lockCheck("\u751f\u6210\u544a\u77e5\u4e66", o -> generateNoticeDoc(o));
        } else {
            if (mPresenter != null) {
                mPresenter.downloadGzsFile();
            }
        }
    }

    private void onBalanceFactorChanged2(Editable s) {
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            // Each text change writes the 50% down value and saves it straight away. It is ignored
            // while the page data or the factor is null.
            pagePojo.getCheckBalanceFactor().refreshPercentage50Down(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    // 优先取缓存,没有则按动态参数初始化并缓存
    private AL_SpecialItemPojo getSpecialItemPojo(String key) {
        // A blank key returns null without touching the cache.
        if (LbStrUtil.isBlank(key)) {
            return null;
        }
        // Only a non-null cached entry is reused. A key that maps to null falls through and is
        // initialised again.
        if (pagePojo.getSpecialMap().containsKey(key) && pagePojo.getSpecialMap().get(key) != null) {
            return pagePojo.getSpecialMap().get(key);
        }
        AL_SpecialItemPojo pojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key,
                "" + pagePojo.getCheckLog().getCheckLogId());
        // A failed initialisation is not cached, so the next call for the same key tries again.
        if (pojo != null) {
            pagePojo.getSpecialMap().put(key, pojo);
        }
        return pojo;
    }

    private void freezeConnectFrame(VideoDevicePojoBase videoDevicePojoBase, BlueException exception) {
        hideLoading();
        // Loading is hidden and the video device view is redrawn before the dialog. Retry
        // re-clicks attachIconA.
        refreshVideoDeviceView();
        showBlueErrorDialog(videoDevicePojoBase, exception, o -> triggerPhotoIconClick(o));
    }

    private void showErrorMsg(Throwable throwable) {
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    // 天平类型:"0"或空不显示;"1"表格;"2"录入;"3"可选择,其他按表格
    private void showBalanceFactor(boolean initChoose) {
        boolean pageEdit = pagePojo.isPageEdit();
        if (mPresenter != null && !LbStrUtil.isBlank(mPresenter.getBalanceFactorType2())
                && !mPresenter.getBalanceFactorType2().equals("0")) {
            // The factor field accepts only digits, the decimal point and
            // AL_Constant.NOT_EXISTS_CHAR.
            balanceFactorEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890." + AL_Constant.NOT_EXISTS_CHAR));
            balanceLayout.setVisibility(View.VISIBLE);
            balanceTypeChooseLayout.setVisibility(mPresenter.getBalanceFactorType2().equals("3") ? View.VISIBLE : View.GONE);
            balanceTypeChooseGroup.setEnabled(pageEdit);
            balanceTypeChooseTable.setEnabled(pageEdit);
            balanceTypeChooseInput.setEnabled(pageEdit);
            if (mPresenter.getBalanceFactorType2().equals("2")) {
                balanceTypeChooseGroup.check(R.id.bmp_actd_balance_type_choose_input);
            } else if (mPresenter.getBalanceFactorType2().equals("1")) {
                balanceTypeChooseGroup.check(R.id.bmp_actd_balance_type_choose_table);
            } else if (mPresenter.getBalanceFactorType2().equals("3")) {
                if (initChoose) {
                    balanceTypeChooseGroup.check(LbStrUtil.isNotBlank(pagePojo.getCheckBalanceFactor().getBalanceFactorValue())
                            ? R.id.bmp_actd_balance_type_choose_input : R.id.bmp_actd_balance_type_choose_table);
                }
            } else {
                balanceTypeChooseGroup.check(R.id.bmp_actd_balance_type_choose_table);
            }
            // Input and table visibility follow the radio that ends up checked. If neither is
            // checked, both are hidden.
            balanceInputLayout.setVisibility(balanceTypeChooseGroup.getCheckedRadioButtonId() == R.id.bmp_actd_balance_type_choose_input ? View.VISIBLE : View.GONE);
            balanceTableLayout.setVisibility(balanceTypeChooseGroup.getCheckedRadioButtonId() == R.id.bmp_actd_balance_type_choose_table ? View.VISIBLE : View.GONE);
            balanceFactorEdit.setEnabled(pageEdit);
            balanceFactorEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getBalanceFactorValue()));
            balanceFactorEdit.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp30Input.setEnabled(pageEdit);
            balanceUp30Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage30Up()));
            balanceUp30Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown30Input.setEnabled(pageEdit);
            balanceDown30Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage30Down()));
            balanceDown30Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp40Input.setEnabled(pageEdit);
            balanceUp40Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage40Up()));
            balanceUp40Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown40Input.setEnabled(pageEdit);
            balanceDown40Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage40Down()));
            balanceDown40Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp45Input.setEnabled(pageEdit);
            balanceUp45Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage45Up()));
            balanceUp45Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown45Input.setEnabled(pageEdit);
            balanceDown45Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage45Down()));
            balanceDown45Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp50Input.setEnabled(pageEdit);
            balanceUp50Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage50Up()));
            balanceUp50Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown50Input.setEnabled(pageEdit);
            balanceDown50Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage50Down()));
            balanceDown50Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceUp60Input.setEnabled(pageEdit);
            balanceUp60Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage60Up()));
            balanceUp60Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            balanceDown60Input.setEnabled(pageEdit);
            balanceDown60Input.setText(LbStrUtil.toValidStr(pagePojo.getCheckBalanceFactor().getPercentage60Down()));
            balanceDown60Input.setHint(pageEdit ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
            // The return keeps the final line from hiding the balance section that was just shown.
            return;
        }
        balanceLayout.setVisibility(View.GONE);
    }

    private void showBlueErrorDialog(VideoDevicePojoBase videoDevicePojoBase, BlueException blueException, LbConsumer retryConsumer) {
        // Nothing is shown when the device or the bound activity is null.
        if (videoDevicePojoBase != null && getBindActivity() != null) {
            // Error codes 40201 and 40202 each get their own two-choice dialog and return. Any
            // other code, and a null exception, fall through to the three-button dialog.
            if (blueException != null && blueException.getErrorCode() == 40201) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "\u5c1a\u672a\u8fde\u63a5\u5230\u5f55\u50cf\u8bbe\u5907,\u662f\u5426\u8fdb\u5165\u5bf9\u5e94\u9875\u9762\u8fdb\u884c\u8fde\u63a5",
                        o -> openVideoDeviceConnect(videoDevicePojoBase, o));
                return;
            }
            if (blueException != null && blueException.getErrorCode() == 40202) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "\u5bf9\u5e94\u5f55\u50cf\u8bbe\u5907APP\u7248\u672c\u9700\u8981\u5347\u7ea7,\u524d\u53bb\u5347\u7ea7",
                        o -> openVideoDeviceConnectRetry(videoDevicePojoBase, o));
                return;
            }
            // This uses the exception message when it is not blank, and a fixed text otherwise.
            // Retry passes null to retryConsumer, and a null retryConsumer makes retry do nothing.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    blueException != null && LbStrUtil.isNotBlank(blueException.getMessage()) ? blueException.getMessage()
                    : "\u84dd\u7259\u8fde\u63a5\u5931\u8d25", "\u53bb\u91cd\u65b0\u8fde\u63a5", o -> gotoVideoDeviceConnect(videoDevicePojoBase, o),
                    "\u91cd\u8bd5", o -> {
                if (retryConsumer != null) {
                    retryConsumer.onAccept(null);
                }
            }, "\u53d6\u6d88", o -> Functions.emptyConsumer());
        }
    }

    private void onSubmitConfirm(Object o) {
        if (mPresenter == null) {
            return;
        }
        // Submits with false and null. On success the page toasts, posts the event and reloads its
        // data.
        mPresenter.suspendOrRestoreTask(false, null, o2 -> onTaskSubmitSuccess(o2));
    }

    private void showLocalVideoError(LbResultPojo localVideoInfo, Object object) {
        finishUpload("\u672c\u5730\u89c6\u9891\u4fe1\u606f\u5747\u5f02\u5e38:" + localVideoInfo.getMsg());
    }

    private void refreshOnMainThread(float value, VideoSyncPojo data) {
        Runnable runnable = () -> refreshVideoState();
        // Video sync callbacks may arrive on a worker thread, but views may only be touched on the
        // main thread. When already on the main looper the refresh runs inline, so it has finished
        // before this method returns; otherwise it is posted with runOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            runOnUiThread(runnable);
        }
    }

    private void triggerAttachIconClick(Object o) {
        attachIconD.performClick();
    }

    private void showToolAndViceInfo() {
        toolInfoLayout.setVisibility(View.VISIBLE);
        viceCheckLayout.setVisibility(View.VISIBLE);
        toolNumText.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), true,
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getToolNumId()), toolNumLabel, toolNumChooseLayout, toolNumText, toolNumArrow);
        viceCheckNameText.setText(LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getViceCheckByName()));
    }

    private void runLuaScript(String scriptName, LaLuaScriptCallBack callBack) {
        // The script receives this activity in the list, and the page objects in the map under the
        // key names used here.
        List list = new ArrayList<>();
        list.add(this);
        Map map = new HashMap<>();
        map.put("checkPlanPojo", pagePojo.getCheckPlanPojo());
        map.put("reportTemplatePojo", pagePojo.getTemplatePojo());
        map.put("devicePojo", pagePojo.getDevicePojo());
        map.put("checkBalanceFactorPojo", pagePojo.getCheckBalanceFactor());
        map.put("checkLogPojo", pagePojo.getCheckLog());
        AL_LuaScriptManager.getInstance()
                .init("temp", pagePojo.getTemplatePojo() != null ? "" + pagePojo.getTemplatePojo().getId() : "", scriptName, map, list, callBack)
                .execute();
    }

    private TextView checkSceneTitle;
    private ImageView bwlUniqueNumArrow;
    private TextView checkSceneSwitchMine;
    private TextView checkSceneSwitchAll;
    private TextView actionButton;
    private LinearLayout checkLeaderChooseLayout;
    private RadioGroup nextDateTypeChooseGroup;
    private TextView checkLeaderText;
    private ImageView annexOneImage;
    private LinearLayout deviceTypeLayout;
    private ImageView annexTwoImage;
    private LinearLayout bwlAddressLayout;
    private ImageView annexThreeImage;
    private EditText devicePointValueEdit;
    private ImageView annexFourImage;
    private ImageView annexFiveImage;
    private ImageView scanIcon;
    private LinearLayout bwlDeviceAliasLayout;
    private ImageView historyIcon;
    private TextView bwlDeviceText;
    private EditText balanceMaxEdit;
    private EditText balanceMinEdit;
    private LinearLayout devicePropertyLayout;
    private EditText balanceAverageEdit;
    private EditText balanceDeviationEdit;
    private LinearLayout bwlChangeBack;
    private TextView deviceDescriptionText;
    private TextView switchDeviceText;
    private EditText balanceTotalEdit;
    private LinearLayout bwlRejectLayout;
    private TextView switchTemplateText;
    private EditText percentage20UpEdit;
    private TextView deviceAliasText;
    private TextView bottomButton;
    private EditText percentage20DownEdit;
    private EditText percentage40UpEdit;
    private EditText percentage40DownEdit;
    private TextView bwlDeviceNumText;
    private EditText percentage60UpEdit;
    private EditText percentage60DownEdit;
    private TextView bwlTaskNumText;
    private ImageView aliasSyncIcon;
    private ImageView aliasClearIcon;
    private ImageView deviceNumSyncIcon;
    private RadioButton checkResultPassRadio;
    private ImageView deviceNumClearIcon;
    private TextView footTipTitle;
    private TextView checkEndDateText;
    private ImageView deviceTypeClearIcon;
    private ImageView deviceIcon;
    private TextView bwlCheckerText;
    private LinearLayout bwlTitleLayout;
    private ImageView deviceTypeArrow;
    private EditText bwlChangeBackInput;
    private LinearLayout bwlExpandLayout;
    private EditText bwlRejectInput;
    private ImageView checkDateClearIcon;
    private EditText checkRemarkEdit;
    private ImageView checkEndDateClearIcon;
    private LinearLayout headerScanLayout;
    private ImageView customerSignDateClearIcon;
    private TextView headerTitleText;
    private ImageView nextCheckDateImage;
    private CheckBox checkAllBox;
    private ImageView nextCheckDateClearIcon;
    private EditText allOnlyCheckBox;
    private CheckBox allOnlyCheckBoxU1;
    private ImageView headerRightIcon;
    private LinearLayout headerBackLayout;
    private LinearLayout bwlUniqueNumChooseLayout;
    private LinearLayout itemGroupLayout2;
    private TextView headerRightText;
    private LinearLayout itemGroupSwitchLayout;

    /**
     * Runs app button action 10 with no button pojo. onDummyFooterRelease uses action 11 and does
     * pass the button.
     */
    private void generateCheckLog(Object arg) {
        performAppButtonAction(10, false, null, null);
    }

    private void onPercentage60UpChanged(Editable editable) {
        // The field is read into a local only for the null check. When the page state or its
        // balance factor is absent, the edit is dropped and nothing is saved or refreshed.
        CheckTaskDetailPagePojo pagePojo = this.pagePojo;
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            // toValidStr turns the editor text into a valid string before the factor stores it.
            // The factor is persisted straight away, and the header is refreshed so it reflects
            // the new value.
            this.pagePojo.getCheckBalanceFactor().refreshPercentage60Up(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(this.pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    private void saveOtherFromA2(AL_SpecialItemPojo specialItemPojo) {
        // A null item or a null bound entity returns before refreshHeaderState, so the header is
        // left unchanged.
        if (specialItemPojo == null) {
            return;
        }
        if (specialItemPojo.getBindPojo() == null) {
            return;
        }
        // Only dynamic parameter values are persisted here. Any other bound type is not saved but
        // still refreshes the header.
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance()
                    .saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo(), Boolean.FALSE);
        }
        refreshHeaderState();
    }

    private void onPrimaryChoice(Object arg) {
        if (mPresenter != null) {
            mPresenter.syncCheckPersons();
        }
    }

    /**
     * The requestCode from the permission grant is not used. The loading indicator is shown before
     * the asynchronous lookup, whose outcome arrives in onLocationSuccess or onLocationError.
     */
    private void startLocation(int requestCode) {
        showLoading();
        LaLocationUtilBd.getLocationCb(pojo -> setGeoDetailInfo(pojo), e -> onLocationError(e));
    }

    /**
     * Loads the check plan and device species passed in the intent.
     */
    private void initPageByIntent() {
        if (getIntent() == null) {
            return;
        }
        // The plan id arrives as a string extra. It is written into the current plan pojo first,
        // so if no stored plan matches, the page keeps the old pojo but with the new id.
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.getCheckPlanPojo().setCheckPlanId(LbStrUtil.getLongFromStr(getIntent().getStringExtra("bl_page_id")));
            AL_CheckPlanPojo checkPlanPojoByPlanId = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (checkPlanPojoByPlanId != null) {
                pagePojo.setCheckPlanPojo(checkPlanPojoByPlanId);
            }
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            // The default of 1 only applies when the extra exists but is not an int, because
            // hasExtra is checked first.
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 1));
        }
        // Runs last and unconditionally, after the plan and species have been taken from the
        // intent.
        pagePojo.initStatusByIntent(getIntent());
    }

    private void onRestoreClick(View view) {
        clearEtFocus();
        // The offline check comes before the menu is dismissed, so when offline the menu stays
        // open and no dialog appears.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        PopMenu loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Restoring happens only after the user confirms.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "\u786e\u8ba4\u6062\u590d\u8be5\u4efb\u52a1\u7684\u68c0\u9a8c", arg -> mPresenter.suspendOrRestoreTask(false, null, o -> onTaskMessage("")));
    }

    private void onVideoListConfirmed(LbResultPojo resultPojo, Object arg) {
        // The result data is passed on as a raw List, and its element type is not checked here.
        uploadNextVideo((List) resultPojo.getData());
    }

    private void onVideoInfoResult(VideoInfo info) {
        // Loading is hidden and the video state refreshed whether or not info was returned.
        hideLoading();
        refreshVideoState();
        if (info != null) {
            showMessage(String.format("\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s",
                    BL_FormatUtil.getTimeStr(info.getVideoDuration())));
        } else {
            showMessage("\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25");
        }
    }

    private void onVideoCheckFailed(VideoDevicePojoBase device, BlueException e) {
        hideLoading();
        refreshVideoState();
        // 40203: the recorded video does not meet the requirement yet
        if (e != null && e.getErrorCode() == 40203) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u8bbe\u5907\u5f53\u524d\u5f55\u5236\u7684\u89c6\u9891\u8fbe\u4e0d\u5230\u76d1\u7ba1\u8981\u6c42,\u8bf7\u786e\u8ba4\u662f\"\u7ee7\u7eed\u5f55\u5236\"?\n\u6216\u662f\"\u524d\u53bb\u66f4\u65b0\"?",
                    "\u7ee7\u7eed\u5f55\u5236", arg -> confirmVideoDeviceAction(device, arg), "\u524d\u53bb\u66f4\u65b0", arg -> gotoVideoDeviceConnectPage(device, arg));
        } else {
            showBlueErrorDialog(device, e, arg -> triggerConfirmClick(arg));
        }
    }

    private void refreshBwlUniqueNum() {
        // When the presenter does not require the number, the row is hidden and the dictionary
        // lookup is skipped.
        if (!mPresenter.isBwlUniqueNumEnabled()) {
            bwlUniqueNumLayout.setVisibility(View.GONE);
            return;
        }
        bwlUniqueNumLayout.setVisibility(View.VISIBLE);
        // The stored band key is looked up in the bwl_unique_num_band dictionary for display.
        // toValidStr keeps a missing entry from reaching the text view as null.
        bwlUniqueNumValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance()
                .getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, bwlUniqueNumLabel, bwlUniqueNumChooseLayout, bwlUniqueNumValue, bwlUniqueNumArrow);
    }

    private void initSecondLayerDialog() {
        AppCompatActivity bindActivity = getBindActivity();
        double width = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double height = BL_AppUtil.getScreenHeightPx(getBindActivity());
        CheckLayerSelectDialog.OnSureClickCallBack callBack = (field, list) -> saveNoCheckLayer(field, list);
        // Sized to 95% of screen width and 90% of height, truncated to int. For example, a 1080 x
        // 1920 screen gives 1026 x 1728. The first-layer dialog uses the same sizing and differs
        // only in its callback.
        checkLayerSelectDialog = new CheckLayerSelectDialog(bindActivity, (int) (width * 0.95), (int) (height * 0.9), callBack);
    }

    private void onGenerateMemoClick(View view) {
        clearEtFocus();
        // Checks run in order: network, then the device variety required by the template, then the
        // unique number. The first failure shows a message and stops.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("\u8bbe\u5907\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // Without a valid task backup on an editable page, a new memo is generated after
        // confirmation. Otherwise the existing memo is opened.
        if (!pagePojo.isTaskBackUpValid() && pagePojo.isPageEdit()) {
            // If the presenter is null, needUniqueNum is false and the unique-number requirement
            // is skipped.
            boolean needUniqueNum = mPresenter != null && mPresenter.isBwlUniqueNumEnabled();
            boolean notBlank = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getBwlUniqueNumBand());
            if (needUniqueNum && !notBlank) {
                showMessage("\u8bf7\u5148\u6307\u5b9a\u5907\u5fd8\u5f55\u552f\u4e00\u6027\u7f16\u53f7");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u751f\u6210\u5907\u5fd8\u5f55", arg -> generateCheckLog(arg));
        } else {
            if (mPresenter != null) {
                mPresenter.downloadBwlFile();
            }
        }
    }

    private void onPercentage60DownChanged(Editable editable) {
        CheckTaskDetailPagePojo pagePojo = this.pagePojo;
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            this.pagePojo.getCheckBalanceFactor().refreshPercentage60Down(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(this.pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    /**
     * Saves an edited list item according to the entity it is bound to.
     */
    private void onDetailItemChanged(int position, int type, Object item) {
        // A null item returns before the header refresh. position and type are not used.
        if (item == null) {
            return;
        }
        // Each entity type is saved through its own util. Items of any other type are not saved,
        // but the header is still refreshed.
        if (item instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) item, Boolean.FALSE);
        } else if (item instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) item, Boolean.FALSE);
        } else if (item instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) item, Boolean.FALSE);
        }
        refreshHeaderState();
    }

    private void onSecondaryChoice(Object arg) {
        if (mPresenter != null) {
            mPresenter.refreshCheckPersons();
        }
    }

    private void requestLocation(Object arg) {
        // 7002 is the request code for the location permission, and the tips object supplies the
        // prompt text. startLocation runs once the permission is granted.
        askPm(LbPmUtil.PM_LOCATION, 7002, new LbPmTips("\u83b7\u53d6\u5b9a\u4f4d", "\u5b9a\u4f4d"), requestCode -> startLocation(requestCode));
    }

    private void refreshLeaderRow() {
        // The row is shown only when the template asks for a leader selection.
        if (!TempUtil.isShowCheckLeaderSelect(pagePojo.getTemplatePojo())) {
            checkLeaderArea.setVisibility(View.GONE);
            return;
        }
        checkLeaderArea.setVisibility(View.VISIBLE);
        // The title is picked by isAp first and by isJyTips only when isAp is false.
        checkLeaderTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "\u8bc4\u4f30\u7ec4\u957f:"
                : String.format("%s\u7ec4\u957f:", pagePojo.getCheckPlanPojo().isJyTips() ? "\u68c0\u9a8c" : "\u68c0\u6d4b"));
        checkLeaderText.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getCheckLeaderName()));
        // Edit mode decides whether the row is shown as choosable or as read-only.
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, checkLeaderTitle, checkLeaderChooseLayout, checkLeaderText, checkLeaderChoose);
    }

    private void initFirstLayerDialog() {
        AppCompatActivity bindActivity = getBindActivity();
        double width = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double height = BL_AppUtil.getScreenHeightPx(getBindActivity());
        CheckLayerSelectDialog.OnSureClickCallBack callBack = (field, list) -> onCheckLayerSelected(field, list);
        checkLayerDialog = new CheckLayerSelectDialog(bindActivity, (int) (width * 0.95), (int) (height * 0.9), callBack);
    }

    private void onUploadCancelled(Object arg) {
        finishUpload("\u5b58\u5728\u5f02\u5e38\u7684\u89c6\u9891\u4fe1\u606f,\u7528\u6237\u53d6\u6d88\u4e0a\u4f20");
    }

    private void onBottomButtonConfirm(Object arg) {
        // Reuses the bottom button's own click handling rather than duplicating it here.
        bottomButton.performClick();
    }

    private void onTaskMessage(String message) {
        if (LbStrUtil.isNotBlank(message)) {
            showMessage(message);
        }
        // Page data is reloaded even when the message is blank.
        setRefreshing(true);
    }

    /**
     * Shows the item group switch (mine / all) and refreshes the list.
     */
    private void refreshItemGroup() {
        itemGroupLayout.setVisibility(View.VISIBLE);
        itemGroupLayout2.setVisibility(View.VISIBLE);
        checkSceneTitle.setVisibility(View.VISIBLE);
        // The mine/all switch is only shown when item group mode is open. The other group rows are
        // always made visible.
        itemGroupSwitchLayout.setVisibility(pagePojo.isItemGroupModeOpen() ? View.VISIBLE : View.GONE);
        // The two switch halves get opposite drawables and text colours, so exactly one of them
        // appears selected, matching isItemGroupShowMine.
        checkSceneSwitchMine.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_blue_left
                : R.drawable.bl_radius_white_blue_left);
        checkSceneSwitchMine.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_white : R.color.bl_tc_blue));
        checkSceneSwitchAll.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_white_blue_right
                : R.drawable.bl_radius_blue_right);
        checkSceneSwitchAll.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_blue : R.color.bl_tc_white));
        // Reform is always false on this screen. The current user id is passed so the adapter can
        // tell which groups belong to this user.
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp()).setReform(false).setEdit(pagePojo.isItemEdit())
                .setCheckGroupInfo(pagePojo.isItemGroupModeOpen(), pagePojo.isItemGroupShowMine(),
                AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain()).notifyDataSetChanged();
    }

    private void initListeners() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefreshData(layout));
        // Every view that onClick and onLongClick tell apart reports to this activity.
        backLayout.setOnClickListener(this);
        updateIcon.setOnClickListener(this);
        titleText.setOnClickListener(this);
        lockIcon.setOnClickListener(this);
        backLayout2.setOnClickListener(this);
        attachIconA.setOnClickListener(this);
        attachIconB.setOnClickListener(this);
        attachIconC.setOnClickListener(this);
        attachIconD.setOnClickListener(this);
        attachIconE.setOnClickListener(this);
        attachIconF.setOnClickListener(this);
        actionIcon.setOnClickListener(this);
        attachIconH.setOnClickListener(this);
        attachIconI.setOnClickListener(this);
        backTitleText.setOnClickListener(this);
        cddRecordUpload.setOnClickListener(this);
        cddVideoInfo.setOnClickListener(this);
        basicInfoLayout.setOnClickListener(this);
        extraLayoutB.setOnClickListener(this);
        footerLayout.setOnClickListener(this);
        exportText.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        checkSceneSwitchMine.setOnClickListener(this);
        checkSceneSwitchAll.setOnClickListener(this);
        cngConfirmDateEditIcon.setOnClickListener(this);
        cngConfirmDateIcon.setOnClickListener(this);
        checkDateLayout.setOnClickListener(this);
        checkEndDateLayout.setOnClickListener(this);
        basicInfoArrow.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        nextCheckDateEditIcon.setOnClickListener(this);
        actionLayoutA.setOnClickListener(this);
        actionImage.setOnClickListener(this);
        attachLayout.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        rectifyEndDateText.setOnClickListener(this);
        checkResultIcon.setOnClickListener(this);
        actionIcon2.setOnClickListener(this);
        customerSignDateText.setOnClickListener(this);
        customerSignAddIcon.setOnClickListener(this);
        bottomLayout2.setOnClickListener(this);
        bwlUniqueNumLayout.setOnClickListener(this);
        giStartCheckAddressRefreshLayout.setOnClickListener(this);
        giStartCheckImg.setOnClickListener(this);
        giStartCheckImgDelete.setOnClickListener(this);
        giStartCheckOperateSure.setOnClickListener(this);
        giBeforeBwlAddressRefreshLayout.setOnClickListener(this);
        beforePhotoImage.setOnClickListener(this);
        beforePhotoDeleteImage.setOnClickListener(this);
        beforeHintText.setOnClickListener(this);
        cddRecordTitle.setOnLongClickListener(this);
        giTitle.setOnLongClickListener(this);
        attachIconC.setOnLongClickListener(this);
        attachIconD.setOnLongClickListener(this);
        attachIconE.setOnLongClickListener(this);
        attachIconF.setOnLongClickListener(this);
        actionIcon.setOnLongClickListener(this);
        // The radio groups and check boxes report every checked change to their own handlers.
        balanceTypeChooseGroup.setOnCheckedChangeListener((group, checkedId) -> onBalanceTypeChanged(group, checkedId));
        nextDateTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onNextInspectTypeChanged(group, checkedId));
        checkResultGroup.setOnCheckedChangeListener((group, checkedId) -> onSpeedLimiterChecked(group, checkedId));
        balanceTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onPageEmptyChecked(group, checkedId));
        checkAllBox.setOnCheckedChangeListener((button, isChecked) -> onSiteCheckChanged(button, isChecked));
        allOnlyCheckBoxU1.setOnCheckedChangeListener((button, isChecked) -> onSiteSafeChanged(button, isChecked));
        // Text edits go through setTextChangedOnFocusListener. Each balance and percentage field
        // has its own handler, which saves the balance factor.
        BL_AppUtil.setTextChangedOnFocusListener(remarkEdit, editable -> onTemperatureChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(timeEdit, editable -> onVoltageChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(areaEdit, editable -> onHumidityChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(appendixRemarkEdit, editable -> onAppendaChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceFactorEdit, editable -> onBalanceFactorChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceUp30Input, editable -> onPercentage30UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceDown30Input, editable -> onPercentage30DownChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceUp40Input, editable -> onPercentage40UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(allOnlyCheckBox, editable -> onPercentage40DownChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceUp45Input, editable -> onPercentage45UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceDown45Input, editable -> onPercentage45DownChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceUp50Input, editable -> onPercentage50UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceDown50Input, editable -> onBalanceFactorChanged2(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceEditA2, editable -> onPercentage60UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(appendaEdit, editable -> onPercentage60DownChanged(editable));
    }

    private void onDummyFooterRelease(AL_AppBtnPojo appBtnPojo, Object arg) {
        performAppButtonAction(11, false, null, appBtnPojo);
    }
    private TextView checkDateLabel;
    private TextView checkDateText2;
    private LinearLayout attachmentLayout;
    private ImageView customerSignIcon;
    private TextView checkEndDateLabel;
    private ImageView checkEndDateIcon;      //展示页面操作

    private ImageView beforePhotoDeleteImage;
    private ImageView cngConfirmDateIcon;
    private LinearLayout cngResultLayout;
    private LinearLayout cngConfirmDateLayout;
    private AL_ChooseListAdapter cngConfirmAdapter;
    private AL_ChooseListAdapter cngResultAdapter;
    private TextView cngConfirmDateLabel;

    private void onSpeedLimiterChecked(RadioGroup group, int checkedId) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            // checkedId can belong to no view, for example after the group is cleared, so a null
            // lookup ends here.
            if (findViewById(checkedId) == null) {
                return;
            }
            // Only a real tap counts. Programmatic checks made while the page refreshes must not
            // overwrite or save the log.
            if (!findViewById(checkedId).isPressed()) {
                return;
            }
            clearEtFocus();
            // An id other than yes/no leaves the value as an empty string, which is still passed
            // to refreshIsSpeed.
            String value = "";
            if (checkedId == R.id.bmp_actd_speed_limiter_yes) {
                value = "1";
            } else if (checkedId == R.id.bmp_actd_speed_limiter_no) {
                value = "0";
            }
            // The log is saved right after the change, so the choice persists even if the page is
            // left.
            pagePojo.getCheckLog().refreshIsSpeed(value, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            List<String> list = new ArrayList<>();
            // The template's speed group name is passed only when isSpeed is not "1". With "1" the
            // presenter gets an empty list.
            if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
                list.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
            }
            if (mPresenter != null) {
                mPresenter.loadDynamicGroups(list);
            }
            refreshHeaderState();
            refreshAdapters();
        }
    }

    /**
     * Clicks on one row of the first dynamic group list open that group's parameter detail page.
     */
    private void onDynamicParamClick(View v, int position, Object obj) {
        clearEtFocus();
        // Also covers an empty list: size - 1 is -1, so every position returns.
        if (position < 0 || position > pagePojo.getDynamicListOne().size() - 1) {
            return;
        }
        if (pagePojo.getDynamicListOne().get(position) == null) {
            return;
        }
        if (pagePojo.getDynamicListOne().get(position).getBindPojo() == null) {
            return;
        }
        AL_PageGroupPojo groupPojo = pagePojo.getDynamicListOne().get(position);
        if (v.getId() == R.id.al_ipp_item_layout || v.getId() == R.id.al_ipp_operate) {
            if (groupPojo != null && groupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
                AL_DynamicParamGroupPojo paramGroupPojo = (AL_DynamicParamGroupPojo) groupPojo.getBindPojo();
                Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
                intent.putExtra("bl_page_title", LbStrUtil.toValidStr(groupPojo.getGroupName()));
                intent.putExtra("bl_page_can_edit", groupPojo.isEdit());
                intent.putExtra("groupId", paramGroupPojo.getParamId().longValue() + "");
                intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(false));
                intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                intent.putExtra("templateId", pagePojo.getTemplatePojo().getId() + "");
                intent.putExtra("checkLogId", pagePojo.getCheckLog().getCheckLogId() + "");
                // A null device id is sent as "" rather than the text "null".
                intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? pagePojo.getDevicePojo().getDeviceId() + "" : "");
                intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
                intent.putExtra("dynamicParamGroupPlace", "1");
                intent.putExtra("dynamicParamGroupIndex", position);
                intent.putExtra("showInfoConfirm", mPresenter != null && mPresenter.isConfirmTagMatchedInTask(groupPojo.getGroupName()));
                intent.putExtra("hasInfoConfirm", mPresenter != null && mPresenter.hasConfirmTag(groupPojo.getGroupName()));
                // Request code 10004 marks the return from the dynamic parameter detail page.
                startActivityForResult(intent, 10004);
            }
        }
    }

    private void reloadCheckData(Object obj) {
        if (mPresenter != null) {
            mPresenter.loadCheckPersons();
        }
    }

    private void viewStartCheckImage(int position) {
        CommFileUtil.goToViewFile(getBindActivity(),
                new LaFilePojo().resetLocalInfo(LaGeoInfoUtil.getInstance().getGeoInfoStartCheckImg(pagePojo.getCheckPlanPojo().getCheckPlanId() + "")));
    }

    //厂内不合格确认展示
    private void refreshCngConfirmLayout() {
        // The confirmation block shows only when type C is shown, this plan has no B NG items and
        // has at least one C NG item. Otherwise it is hidden.
        if (!isTypeCShown()) {
            cngConfirmLayout.setVisibility(View.GONE);
            return;
        }
        boolean isEdit = pagePojo.isPageEdit();
        int bNgCount = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        int cNgCount = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (bNgCount > 0 || cNgCount <= 0) {
            cngConfirmLayout.setVisibility(View.GONE);
            return;
        }
        cngConfirmLayout.setVisibility(View.VISIBLE);
        cngConfirmContent.setVisibility(View.VISIBLE);
        //厂内不合格核实结果展示
        for (int index = 0; index < pagePojo.getCngConfirmList().size(); index++) {
            // Exactly the items whose code equals the log's cngResult as a string are chosen. For
            // example, cngResult 2 matches code "2". A null result or a null log chooses none.
            if (pagePojo.getCngConfirmList().get(index) != null) {
                pagePojo.getCngConfirmList().get(index).setChoose(pagePojo.getCheckLog() != null && pagePojo.getCheckLog().getCngResult() != null
                        && LbStrUtil.toValidStr(pagePojo.getCngConfirmList().get(index).getCode()).equals(pagePojo.getCheckLog().getCngResult() + ""));
            }
        }
        cngConfirmAdapter.setEdit(isEdit);
        cngConfirmAdapter.notifyDataSetChanged();

        //厂内不合格核实结果-厂内不合格核实结果展示
        cngResultLayout.setVisibility(View.VISIBLE);
        for (int index = 0; index < pagePojo.getCngResultList().size(); index++) {
            if (pagePojo.getCngResultList().get(index) != null) {
                // Same matching as above, but against the log's checkResult.
                pagePojo.getCngResultList().get(index).setChoose(pagePojo.getCheckLog() != null && pagePojo.getCheckLog().getCheckResult() != null
                        && LbStrUtil.toValidStr(pagePojo.getCngResultList().get(index).getCode()).equals(pagePojo.getCheckLog().getCheckResult() + ""));

            }
        }
        cngResultAdapter.setEdit(isEdit);
        cngResultAdapter.notifyDataSetChanged();

        //日期展示
        cngConfirmDateLayout.setVisibility(View.VISIBLE);
        // The date is formatted as yyyy-MM-dd. The edit icons depend on edit mode and on whether a
        // confirm time exists.
        cngConfirmDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEdit, LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()),
                cngConfirmDateLabel, cngConfirmDateLayout, cngConfirmDateText, cngConfirmDateIcon, cngConfirmDateEditIcon);
    }

    private void initMenuPopup(List<BL_MenuPojo> menuList) {
        // A null menu list becomes empty, so the popup is always built.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        loadingDialog = new PopMenu(getBindActivity(), -2, menuList);
    }

    private void copyCheckTask(View v) {
        clearEtFocus();
        // Ids are stored as strings in the shared CheckTaskUtil instance, and the menu closes
        // after the toast.
        CheckTaskUtil.getInstance().setCheckTaskId(pagePojo.getCheckLog().getCheckLogId() + "");
        CheckTaskUtil.getInstance().setCheckTempId(pagePojo.getTemplatePojo().getId() + "");
        AL_DialogUtil.showToast(getBindActivity(), "复制成功");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Four outcomes. A null result reloads the task with a message. Success uploads the returned
     * list. Failure with a non-empty list offers to skip the bad videos, and the list size is the
     * count of normal ones. Failure with no list offers to clear the local videos.
     */
    private void handleUploadVideoInfo(LbResultPojo resultPojo) throws Exception {
        if (resultPojo == null) {
            finishUpload("初始化待上传视频信息失败!");
            return;
        }
        if (resultPojo.isSuccess()) {
            // The data is cast unchecked and must be a List of the videos to upload.
            uploadLocalVideos((List) resultPojo.getData());
            return;
        }

        if (resultPojo.getData() != null && !((List) resultPojo.getData()).isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    String.format("存在异常的视频信息,请确认是否跳过异常视频并继续上传(%s个正常)?%s",
                            ((List) resultPojo.getData()).size(),
                            LbStrUtil.toValidStr(resultPojo.getMsg())),
                    "跳过继续上传",
                    value -> {
                        onVideoListConfirmed(resultPojo, value);
                    },
                    LbStrUtil.getResStr(R.string.bl_cancle), value -> {
                        onUploadCancelled(value);
                    });
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("本地视频信息均异常,请确认是否清除本地视频?%s",
                        resultPojo.getMsg()),
                LbStrUtil.getResStr(R.string.bl_sure),
                value -> clearLocalVideoFiles(value),
                LbStrUtil.getResStr(R.string.bl_cancle), value -> showLocalVideoError(resultPojo, value));
    }

    private void onVideoUploadFailed(VideoDevicePojoBase devicePojo, BlueException blueException) {
        hideLoading();
        refreshVideoDeviceView();
        showBlueErrorDialog(devicePojo, blueException, value -> {
            clickHiddenButton(null);
        });
    }

    private void onVideoUploadStarted(BlueStrConfig uploadFileConfig) {
        hideLoading();
        refreshVideoDeviceView();
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
    }

    //刷新检验日期,检验截止日期的展示
    private void refreshCheckDateLayout() {
        // Both plan dates are copied into the log with flag false before any visibility check.
        // Because of this the log is refreshed even when the date group stays hidden.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        //计划截止日期
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);
        //检验日期展示
        if (!TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {
            checkDateGroup.setVisibility(View.GONE);
            return;
        }
        //有检验日期
        checkDateGroup.setVisibility(View.VISIBLE);
        checkDateLayout.setVisibility(View.VISIBLE);
        // isAp takes precedence: the assessment label wins over the 检验/检测 choice.
        checkDateLabel.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估日期" : String.format("本次%s日期:", (pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测")));
        checkDateText2.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd"));

        LbUiUtil.changeDateLayoutShow(checkDateLabel, checkDateLayout, checkDateText2, null,
                checkDateIcon, pagePojo.isPageEdit(),
                BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()), false);
        //截止日期展示
        if (!TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {
            checkEndDateLayout.setVisibility(View.GONE);
            return;
        }
        //有截止日期
        checkEndDateLayout.setVisibility(View.VISIBLE);
        checkEndDateLabel.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估截止日期" : String.format("%s截止日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
        checkEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));

        LbUiUtil.changeDateLayoutShow(checkEndDateLabel, checkEndDateLayout, checkEndDateText, null, checkEndDateIcon,
                pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate()),
                false);
    }

    /**
     * Each call builds a new player with adaptive track selection driven by a bandwidth meter, and
     * attaches it to playerView in place of any earlier one.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(exoPlayer);
    }

    private void onGenerateButtonClick(String fileName, AL_AppBtnPojo appBtnPojo, View v) {
        clearEtFocus();
        // Both generating and downloading need the network, so the check comes before either path.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Templates that need a device variety block generation until the device has one.
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo()) && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        // In edit mode generation goes through lockCheck with the title "生成<fileName>". Read-only
        // pages only download the existing file.
        if (pagePojo.isPageEdit()) {
            lockCheck(String.format("生成%s", fileName), value -> {
                onAppBtnConfirm(appBtnPojo, value);
            });
        } else {
            if (mPresenter != null) {
                mPresenter.downloadCommFile(appBtnPojo);
            }
        }
    }

    /**
     * Same tap-only guard and save order as the speed limiter handler, without reloading dynamic
     * groups.
     */
    private void onPageEmptyChecked(RadioGroup group, int checkedId) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            if (findViewById(checkedId) == null) {
                return;
            }
            if (!findViewById(checkedId).isPressed()) {
                return;
            }
            clearEtFocus();
            String value = "";
            if (checkedId == R.id.bmp_actd_page_empty_yes) {
                value = "1";
            } else if (checkedId == R.id.bmp_actd_page_empty_no) {
                value = "0";
            }
            pagePojo.getCheckLog().refreshIsPage(value, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshHeaderState();
        }
    }

    //根据动态参数获取特殊项
    private AL_SpecialItemPojo getSpecialItemPojo2(String bindTagRela2) {
        // A blank tag gives null and never touches the map.
        if (LbStrUtil.isBlank(bindTagRela2)) {
            return null;
        }
        // Items are created on first request and cached per tag. A null result is not cached, so
        // creation is tried again on the next call.
        if (!pagePojo.getSpecialMap().containsKey(bindTagRela2) || pagePojo.getSpecialMap().get(bindTagRela2) == null) {
            AL_SpecialItemPojo itemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(bindTagRela2, pagePojo.getCheckLog().getCheckLogId() + "");
            if (itemPojo != null) {
                pagePojo.getSpecialMap().put(bindTagRela2, itemPojo);
            }
        }
        return pagePojo.getSpecialMap().get(bindTagRela2);
    }

    private void uploadChosenVideo(int index) {
        // The index is not used; the upload always takes the device stored in pagePojo.
        handleVideoDevice(pagePojo.getVideoDeviceChoose(),false);
    }

    private void openPictureSource(String itemTitle) {
        // Only the exact title "拍照" opens the camera. Any other title, null included, opens the
        // album.
        if (LbStrUtil.toValidStr(itemTitle).equals("拍照")) {
            LaPhotoCameraConfig photoCameraConfig = new LaPhotoCameraConfig(false, true, 20301);
            openCamera(40301, photoCameraConfig);
        } else {
            LaPhotoAlbumConfig photoAlbumConfig = new LaPhotoAlbumConfig(new LaMatisseConfig(1));
            choosePicture(40300, photoAlbumConfig);
        }
    }

    private void refreshCustomerSignLayout() {
        // The enabled state follows edit mode on every refresh, whether or not the area is shown.
        customerSignDateLayout.setEnabled(pagePojo.isPageEdit());
        customerSignDateLabel.setText(CommGybUtil.getGybReceiveDateTips(pagePojo.getCheckPlanPojo().getCheckType()));
        customerSignDateText.setEnabled(pagePojo.isPageEdit());
        actionIcon2.setEnabled(pagePojo.isPageEdit());
        customerSignAddIcon.setEnabled(pagePojo.isPageEdit());

        if (mPresenter.isCustomerSignDateEnabled()) {
            customerNotifyReceiveDateArea.setVisibility(View.VISIBLE);
            customerSignDateLayout.setVisibility(View.VISIBLE);
            //设置签字日期
            customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));
            // The add and action icons are only ever made visible here. In read-only mode they
            // keep their layout state.
            if (pagePojo.isPageEdit()) {
                customerSignAddIcon.setVisibility(View.VISIBLE);
                actionIcon2.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding the outer area also hides the sign date layout inside it.
            customerNotifyReceiveDateArea.setVisibility(View.GONE);
        }
    }
    private RecyclerView annotationRecordRecyclerview;
    private RecyclerView checkDetailRecycler;
    private DrumBrakeCheckAdapter checkListAdapter;
    private RecyclerView dynamicParamOneRecyclerview;
    private RecyclerView dynamicParamTwoRecyclerview;
    private CheckLayerListAdapter checkLayerAdapter;
    private RecyclerView reformRemarkRecycler;
    private AL_ChooseListAdapter wmcResultAdapter;
    private RecyclerView drumBrakeCheckRecyclerview;
    private EditText balanceEdit;
    private ImageView backImage;
    private TextView subtitleText;
    private ImageView moreImage;
    private ImageView expandImage;
    private TextView statusText;
    private TextView nameText;
    private TextView timeText;
    private RecyclerView wmcResultRecycler;
    private RecyclerView wmcConditionCbRecycler;
    private LinearLayout deviceTechnologyLayout;
    private RecyclerView checkItemRecyclerView;
    private ImageView statusImage;
    private RecyclerView wmcConditionRecycler;

    /**
     * Builds every list adapter on the page. Each backing list in pagePojo is emptied first, so
     * the lists start with no rows and a repeated call keeps none from an earlier load. pagePojo
     * and its check plan must already be set.
     */
    private void initAdapters() {
        // 审阅记录
        pagePojo.getReportAnnotationList().clear();
        annotationAdapter = new ReportAnnotationAdapter(getBindActivity(), pagePojo.getReportAnnotationList());
        annotationRecordRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Nested scrolling is off because these lists sit inside a scrolling page and should move
        // with it.
        annotationRecordRecyclerview.setNestedScrollingEnabled(false);
        annotationRecordRecyclerview.setAdapter(annotationAdapter);


        // 联动设备
        pagePojo.getVideoDeviceList().clear();
        videoDeviceAdapter = new VideoDeviceAdapter(getBindActivity(), pagePojo.getVideoDeviceList());
        // A tap and a long press on a linked device take different actions.
        videoDeviceAdapter.setOnItemViewClickListener((view, position, pojo) -> onVideoDeviceItemClick(view, position, pojo));
        videoDeviceAdapter.setOnItemViewLongClickListener((view, position, pojo) -> gotoVideoDeviceConnect(pojo, null));
        cdlRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        cdlRecyclerview.setNestedScrollingEnabled(false);
        cdlRecyclerview.setAdapter(videoDeviceAdapter);

        // 附表2录入
        pagePojo.getAnnexTwoList().clear();
        // The horizontal template check picks the adapter here and the layout orientation below.
        // Both must use the same test, or a column adapter would sit in a vertical list.
        if (TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())) {
            tableInputAdapter = new AL_TableInputColumnAdapter<AL_CheckFlexTablePojo>(getBindActivity(), (List) pagePojo.getAnnexTwoList());
        } else {
            tableInputAdapter = new AL_TableInputRowAdapter<AL_CheckFlexTablePojo>(getBindActivity(), (List) pagePojo.getAnnexTwoList());
        }
        tableInputAdapter.setOnInputTextChangeListener((rowIndex, columnIndex, value, pojo) -> updateFlexTableItem(rowIndex, columnIndex, value, pojo));
        tableInputAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener<AL_CheckFlexTablePojo>() {
            // Deletes the entry at rowIndex - 1 from every flex table of the plan, so all columns
            // keep the same number of entries. Clicked index 1 removes content entry 0. The data
            // argument from the dialog is not used.
            private void removeColumn(int rowIndex, Object data) {
                // The numeric plan id is turned into a string because the table store is keyed by
                // text.
                List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                // A null table list counts as empty. Nothing is removed, but the views are still
                // refreshed.
                if (null == checkFlexTableList) {
                    checkFlexTableList = new ArrayList<>();
                }
                for (AL_CheckFlexTablePojo tempPojo : checkFlexTableList) {
                    // The second argument is true here and when adding, so both directions go
                    // through the same form of the table call.
                    tempPojo.removeContentItem(rowIndex - 1, true);
                    // Each table is saved as soon as it changes, so the presenter reload below
                    // reads the new contents.
                    AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(tempPojo);
                }
                // The order is save, then reload, then refresh the views. Refreshing before the
                // reload would redraw the old rows.
                if (null != mPresenter) {
                    mPresenter.buildAppendixTwoTable();
                }
                showAppendixTwo();
                refreshHeaderState();
            }

            @Override
            public void OnAddLayoutClick() {
                // Focus leaves any input box before the table contents change under it.
                clearEtFocus();
                List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                if (null == checkFlexTableList) {
                    checkFlexTableList = new ArrayList<>();
                }
                for (AL_CheckFlexTablePojo tempPojo : checkFlexTableList) {
                    tempPojo.addContentItem("", true);
                    AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(tempPojo);
                }
                if (null != mPresenter) {
                    mPresenter.buildAppendixTwoTable();
                }
                showAppendixTwo();
                refreshHeaderState();
            }

            @Override
            public void OnItemViewClick(View v, int rowIndex, int colIndex, AL_CheckFlexTablePojo pojo) {
                clearEtFocus();
                if (null == pojo) {
                    return;
                }
                // Deletion only happens after the user confirms the dialog. A null pojo returns
                // earlier without asking.
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该列数据?", data -> removeColumn(rowIndex, data));
            }
        });
        // The add control appears only when the page is editable.
        tableInputAdapter.setShowAdd(pagePojo.isPageEdit());
        if (TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())) {
            annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.VERTICAL, false));
        }
        annexTwoRecycler.setNestedScrollingEnabled(false);
        annexTwoRecycler.setAdapter(tableInputAdapter);


        pagePojo.getCheckLayerList().clear();
        // The attachment layers and the layer number list use separate adapters and separate
        // selection dialogs.
        checkLayerAdapter = new CheckLayerListAdapter(getBindActivity(), pagePojo.getCheckLayerList()).setEdit(pagePojo.isPageEdit());
        checkLayerAdapter.setOnCheckItemViewClickListener((view, position, pojo) -> showCheckLayerDialog(view, position, pojo));
        attachRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        attachRecycler.setNestedScrollingEnabled(false);
        attachRecycler.setAdapter(checkLayerAdapter);

        pagePojo.getCheckLayerNoList().clear();
        layerListAdapter = new CheckLayerListAdapter(getBindActivity(), pagePojo.getCheckLayerNoList()).setEdit(pagePojo.isPageEdit());
        layerListAdapter.setOnCheckItemViewClickListener((view, position, pojo) -> showLayerSelectDialog(view, position, pojo));
        checkLayerNoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        checkLayerNoRecycler.setNestedScrollingEnabled(false);
        checkLayerNoRecycler.setAdapter(layerListAdapter);


        // 整改要求
        pagePojo.getReformRemarkList().clear();
        appendixAdapter = new AL_ChooseCbListAdapter(getBindActivity(), pagePojo.getReformRemarkList());
        appendixAdapter.setEdit(pagePojo.isPageEdit());
        appendixAdapter.setOnItemViewClickListener((view, pojo) -> onReformRemarkClick(view, pojo));
        // Special items get one callback that builds their data and another that clears their
        // binding.
        appendixAdapter.setSpecialCallBack(data -> buildSpecialItemPojo(data), data -> clearSpecialItemBind(data));
        reformRemarkRecycler.setAdapter(appendixAdapter);
        reformRemarkRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));


        // This adapter starts from its own empty list, not a list held in pagePojo.
        dictDataAdapter = new DictDataAdapter(new ArrayList<>());
        dictDataAdapter.setClickListener(list -> applyTipsList(list));
        dictDataAdapter.setSpecialChangeListener(map -> applyCheckLogMap(map));
        checkItemRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        checkItemRecyclerView.setNestedScrollingEnabled(false);
        checkItemRecyclerView.setAdapter(dictDataAdapter);

        drumBrakeCheckList.clear();
        // The drum brake rows are rebuilt from the default list on each call, so earlier entries
        // in this field are dropped.
        drumBrakeCheckList.addAll(CheckTaskUtil.initDrumBrakeNoteList());
        checkListAdapter = new DrumBrakeCheckAdapter(this, drumBrakeCheckList);
        checkListAdapter.setListener(() -> saveDrumBrakeChecks());
        // Drum brake rows can be edited only when the page is editable. Saving goes through
        // saveDrumBrakeChecks.
        checkListAdapter.setEditable(pagePojo.isPageEdit());
        drumBrakeCheckRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        drumBrakeCheckRecyclerview.setAdapter(checkListAdapter);

        pagePojo.getWmcResultList().clear();
        // Code "2" (not conforming) is added before "1" (conforming). With two grid columns, "2"
        // sits on the left.
        pagePojo.getWmcResultList().add(new AL_ChooseListPojo("2", "不符合"));
        pagePojo.getWmcResultList().add(new AL_ChooseListPojo("1", "符合"));
        wmcResultAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getWmcResultList());
        wmcResultAdapter.setEdit(pagePojo.isPageEdit());
        wmcResultAdapter.setOnItemViewClickListener((view, pojo) -> onConditionResultChosen(view, pojo));
        wmcResultRecycler.setAdapter(wmcResultAdapter);
        wmcResultRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        chooseItems.clear();
        // The condition options depend on the plan's check type. Both adapters below are built
        // over this one list, so it is filled before either is created.
        chooseItems.addAll(CheckTaskUtil.initWmcConditionData(pagePojo.getCheckPlanPojo().getCheckType()));
        chooseCheckboxAdapter = new AL_ChooseCbListAdapter(getBindActivity(), chooseItems).setEdit(pagePojo.isPageEdit());
        chooseCheckboxAdapter.setOnItemViewClickListener((view, pojo) -> onChooseItemToggled(view, pojo));
        wmcConditionCbRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        wmcConditionCbRecycler.setAdapter(chooseCheckboxAdapter);

        chooseListAdapter = new ConditionListAdapter(getBindActivity(), chooseItems).setEditable(pagePojo.isPageEdit());
        chooseListAdapter.setItemClickListener((view, pojo) -> onCheckConditionChoose(view, pojo));
        wmcConditionRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        wmcConditionRecycler.setAdapter(chooseListAdapter);


        // 检查细则
        pagePojo.getCheckDetailList().clear();
        // The check detail list uses the item edit flag, not the page edit flag, and is never in
        // reform mode here.
        checkDetailAdapter = new CheckDetailListAdapter(getBindActivity(), pagePojo.getCheckPlanPojo().getCheckPlanId(), pagePojo.getCheckDetailList());
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp());
        checkDetailAdapter.setReform(false);
        checkDetailAdapter.setEdit(pagePojo.isItemEdit());

        // Group mode settings and the current user id decide which items this user sees and may
        // edit.
        checkDetailAdapter.setCheckGroupInfo(pagePojo.isItemGroupModeOpen(), pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(),pagePojo.isPersonMain());
        checkDetailAdapter.setOnItemViewClickListener(new CheckDetailListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemMulClick(View v, int position, CheckDetailPojo pojo) {
                clearEtFocus();
                if (pojo == null || pojo.getCheckItemList().isEmpty()) {
                    return;
                }
                if (pojo.getCheckItemList().size() == 1) {
                    onItemSingleClick(v, position, 0, pojo.getCheckItemList().get(0));
                    return;
                }
                Intent intent = new Intent(getBindActivity(), CheckItemMulActivity.class);
                intent.putExtra("bl_page_pojo_list", pojo.getCheckItemList());
                // The title shows the item name with its count, e.g. name "Brake" and 3 items
                // gives "Brake(3)".
                intent.putExtra("bl_page_title", String.format("%s(%s)", pojo.getItemName(), pojo.getCheckItemList().size()));
                intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                intent.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                // itemAnswerGroupId is put only for complex plans whose template group id parses
                // to a number above 0. Otherwise the extra is absent.
                if (null != pagePojo.getCheckPlanPojo() && pagePojo.isComplex() && null != pagePojo.getTemplatePojo() && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                    intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                }
                intent.putExtra("bl_page_can_edit", pagePojo.isItemEdit());
                intent.putExtra("bl_is_check", pagePojo.isJc());
                intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.getCheckPlanPojo()));
                intent.putExtra("isNewLawsSzze", pagePojo.isNewLawsSzze());
                intent.putExtra("isAp", pagePojo.getCheckPlanPojo().isAp());

                intent.putExtra("isCheckGroupOpen", pagePojo.isItemGroupModeOpen());
                intent.putExtra("isSwitchShowMine", pagePojo.isItemGroupShowMine());
                intent.putExtra("isMainCheck", pagePojo.isPersonMain());
                startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            }

            @Override
            public void onItemSingleClick(View v, int position, int cPosition, AL_CheckItemPojo pojo) {
                clearEtFocus();
                if (pojo == null) {
                    return;
                }
                AL_CheckLogDetailPojo checkDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo.getCheckPlanDetailId());
                if (null == checkDetailPojo || checkDetailPojo.getCheckPlanDetailId() < 0) {
                    checkDetailPojo = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo, true);
                }

                // Whether the dialog can edit depends on the item edit flag, group mode, the
                // current user and whether this person is the main checker, not only on page edit.
                boolean isCanEdit = CheckTaskUtil.isCurCheckByEdit(pojo, pagePojo.isItemEdit(), pagePojo.isItemGroupModeOpen(), AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());
                // 回显设置
                AL_CheckLogDetailBackUpPojo cldbPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "" + pojo.getCheckPlanDetailId());
                // The backup record for the same plan and detail id is handed to the dialog to
                // refill earlier input.
                getCheckItemDialog().changeEdit(isCanEdit).changePagePojo(position, cPosition, pagePojo.isItemGroupModeOpen(), CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.getCheckPlanPojo()), pagePojo.getCheckPlanPojo().isAp(), pagePojo.isComplex(),pagePojo.isNewLawsSzze(), pagePojo.getTemplatePojo(), pojo, checkDetailPojo, cldbPojo).show();
                // The presenter is told about the selection after the dialog has been shown.
                mPresenter.loadItemAttachments(pojo);
            }

            @Override
            public void onSceneClick(View view, int position, AL_InspectionScenePojo pojo) {
                clearEtFocus();
                if (pojo == null) {
                    return;
                }
                // Only a click on the whole scene item layout opens the scene page. Clicks on
                // other views of the row are ignored.
                if (view.getId() == R.id.bmp_comm_icsl_item_layout) {
                    Intent intent = new Intent(getBindActivity(), CheckSceneDetailActivity.class);
                    intent.putExtra("bl_page_pojo", pojo);
                    intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pojo.getSceneTypeName()));
                    intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                    intent.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                    if (null != pagePojo.getCheckPlanPojo() && pagePojo.isComplex() && null != pagePojo.getTemplatePojo() && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                        intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                    }
                    intent.putExtra("bl_page_can_edit", pagePojo.isItemEdit());
                    intent.putExtra("bl_is_check", pagePojo.isJc());
                    intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.getCheckPlanPojo()));
                    intent.putExtra("isNewLawsSzze", pagePojo.isNewLawsSzze());
                    intent.putExtra("isAp", pagePojo.getCheckPlanPojo().isAp());

                    intent.putExtra("isCheckGroupOpen", pagePojo.isItemGroupModeOpen());
                    intent.putExtra("isSwitchShowMine", pagePojo.isItemGroupShowMine());
                    intent.putExtra("isMainCheck", pagePojo.isPersonMain());
                    startActivity(intent);
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }
        });
        checkDetailRecycler.setAdapter(checkDetailAdapter);
        checkDetailRecycler.setNestedScrollingEnabled(false);
        checkDetailRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));


        // 根据模板配置生成字段
        pagePojo.getDynamicListOne().clear();
        // The two dynamic groups come from the template. Each has its own special-item,
        // value-change and click handlers, so they must not be swapped.
        dynamicGroupAdapterOne = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListOne());
        dynamicGroupAdapterOne.setSpecialCallBack(data -> getSpecialItemPojo(data), data -> saveSpecialItem(data));
        dynamicGroupAdapterOne.setOnValueChangeCallBack((rowIndex, colIndex, data) -> onDetailItemChanged(rowIndex, colIndex, data));
        dynamicGroupAdapterOne.setOnItemViewClickListener((view, position, data) -> onDynamicParamClick(view, position, data));
        dynamicParamOneRecyclerview.setAdapter(dynamicGroupAdapterOne);
        dynamicParamOneRecyclerview.setNestedScrollingEnabled(false);
        dynamicParamOneRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // 根据模板配置生成字段
        pagePojo.getDynamicListTwo().clear();
        pageGroupAdapter = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListTwo());
        pageGroupAdapter.setSpecialCallBack(data -> getSpecialItemPojo2(data), data -> saveOtherFromA2(data));
        pageGroupAdapter.setOnValueChangeCallBack((rowIndex, colIndex, data) -> saveEditedData(rowIndex, colIndex, data));
        pageGroupAdapter.setOnItemViewClickListener((view, position, data) -> onDynamicItemClick(view, position, data));
        dynamicParamTwoRecyclerview.setAdapter(pageGroupAdapter);
        dynamicParamTwoRecyclerview.setNestedScrollingEnabled(false);
        dynamicParamTwoRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        pagePojo.getCngConfirmList().clear();
        // Confirmation options: "1" for documents confirmed, "2" for on-site check confirmed.
        pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("1", "资料确认符合"));
        pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("2", "现场核查符合"));
        cngConfirmAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getCngConfirmList());
        cngConfirmAdapter.setEdit(pagePojo.isPageEdit());
        cngConfirmAdapter.setOnItemViewClickListener((view, pojo) -> toggleCngChoose(view, pojo));
        cngConfirmRecycler.setAdapter(cngConfirmAdapter);
        cngConfirmRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        pagePojo.getCngResultList().clear();
        // Result options: "1" for pass, "2" for fail, shown side by side in two columns.
        pagePojo.getCngResultList().add(new AL_ChooseListPojo("1", "合格"));
        pagePojo.getCngResultList().add(new AL_ChooseListPojo("2", "不合格"));
        cngResultAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getCngResultList());
        cngResultAdapter.setEdit(pagePojo.isPageEdit());
        cngResultAdapter.setOnItemViewClickListener((view, pojo) -> chooseCheckResult(view, pojo));
        cngResultRecycler.setAdapter(cngResultAdapter);
        cngResultRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        gzsFileAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getGzsUploadFiles());
        // This upload allows one file and stays editable even when the page is read-only.
        gzsFileAdapter.setShowTitle(true).setMaxSize(1).setEdit(true);
        gzsFileAdapter.setOnClickListener((view, pos, data) -> onFileItemClick(view, pos, data));
        gzsFileRecycler.setAdapter(gzsFileAdapter);
        gzsFileRecycler.setNestedScrollingEnabled(false);
        gzsFileRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 3));

        // 证物资料
        fileEditAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getWitnessDataUploadFiles());
        // Evidence files allow up to 100 entries in five columns and are editable only when the
        // page is.
        fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(pagePojo.isPageEdit());
        fileEditAdapter.setOnClickListener((view, pos, data) -> onFileItemChildClick(view, pos, data));
        mediaList.setAdapter(fileEditAdapter);
        mediaList.setNestedScrollingEnabled(false);
        mediaList.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));

        // 功能操作
        pagePojo.getOperateBtnPojoList().clear();
        appButtonAdapter = new AL_AppBtnAdapter(getBindActivity(), pagePojo.getOperateBtnPojoList());
        operateBtnRecycler.setAdapter(appButtonAdapter);
        operateBtnRecycler.setNestedScrollingEnabled(false);
        operateBtnRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }//更新按钮
    private LinearLayout actionLayout;
    private ImageView nextCheckDateEditIcon;
    private ImageView flagIcon;
    //电梯基本信息
    private LinearLayout positionLayout;
    //技术参数
    private LinearLayout deviceTechnologyEightLayout;

    private LinearLayout liftLayout;
    private TextView liftingHeight;

    private LinearLayout tiltLayout;
    private TextView tiltAngle;
    private TextView conveyingCapacity;

    private LinearLayout speedLayout;
    private TextView segmentLengthText;

    //基本信息
    private LinearLayout deviceNameLayout;
    private LinearLayout licensePlateLayout;
    private LinearLayout frameNumberLayout;
    //驱动方式
    private LinearLayout driveMethodLayout;
    private TextView driveMethod;
    private LinearLayout extraLayoutB;
    private ImageView nextCheckDateChoose;
    private ImageView actionImage;
    private LinearLayout loadLayout;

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
        // Loading is hidden before the video device view is redrawn. Choosing the dialog action
        // acts as a tap on actionIcon.
        refreshVideoDeviceView();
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
        // Refresh only redraws the video device view here.
        refreshVideoDeviceView();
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
        finishUpload(String.format("初始化待上传视频信息失败：%s", errorMsg));
    }
    private TextView videoTipText;
    private LinearLayout videoDeviceLayout;
    private LinearLayout drumBrakeCheckArea;
    private LinearLayout customCodeLayout;
    private LinearLayout customCodeTipLayout;
    private LinearLayout executiveStandardLayout;
    private TextView exportText;
    private TextView noteText;
    private TextView customCodeTip;
    private TextView deviceType;
    private TextView deviceVarietyText;
    private EditText remarkEdit;
    private TextView standardText;
    private EditText timeEdit;
    private TextView producerText;
    private RecyclerView itemGroupRecycler;
    private ImageView laserImage;
    private ImageView ledImage;
    private RecyclerView checkListRecycler;
    private TextView progressText;
    private ImageView videoImage;
    private RecyclerView dynamicRecyclerOne;
    private ImageView connectImage;
    private BL_ProgressView progressView;
    private RecyclerView dynamicRecyclerTwo;
    private ImageView syncImage;
    private ImageView menuImage;

    private void showQrCodeDialog(String qrcodeStr, int width) {
        CommDialogUtil.showQrcodeDialog(getBindActivity(), qrcodeStr, "", true, true);
    }

    private void gotoNotificationSetting(Object data) {
        LbNotificationUtil.gotoSetting(getBindActivity());
    }

    private void submitReportResult(String content){
        // A blank choice sends nothing.
        if(LbStrUtil.isBlank(content)){
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("gzFhJg", content);
        performAppButtonAction(3, false, params, null);
    }

    private void onUploadSuccess2(){
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        refreshVideoUploadUi();
    }

    /**
     * 显示设备预览信息
     */
    private void bindDeviceFc(AL_DeviceFcPojo devicePojo) {
        if (devicePojo == null) {
            return;
        }

        deviceLayout.setVisibility(View.VISIBLE);

        exportText.setBackgroundResource(
                isEditMode() ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        exportText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        exportText.setText(isEditMode() ? R.string.bl_view_update : R.string.bl_view);

        String deviceCodeValue = LbStrUtil.toValidStr(devicePojo.getDeviceCode());
        deviceCode.setText(deviceCodeValue);
        //隐藏自定义二维码生成标签
        customCodeLayout.setVisibility(View.GONE);
        customCodeTipLayout.setVisibility(View.GONE);
        customCodeTip.setText("");

        //厂内编号
        productCode.setText(LbStrUtil.toValidStr(devicePojo.getProductNo()));

        //设备小类
        String deviceTypeValue = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type",
                devicePojo.getDeviceType(), devicePojo.getTenantId()));
        deviceType.setText(deviceTypeValue);

        //设备品种
        deviceVarietyText.setText(LbStrUtil.toValidStr(devicePojo.getDeviceVariety()));

        //设备执行标准
        executiveStandardLayout.setVisibility(View.GONE);
        standardText.setText("");

        //生产日期
        String productDateTypeValue = LbStrUtil.toValidStr(devicePojo.getProductDateType());
        productDateText.setText(BL_DateUtil.formatDateTime(
                devicePojo.getProductDate(), AL_AppUtil.getDateShowFormat(productDateTypeValue)));

        //生产厂商
        producerText.setText(LbStrUtil.toValidStr(devicePojo.getProducer()));

        //填写进度计算
        Set<String> hideDeviceColumnSet = new HashSet<>();
        Set<String> fillDeviceColumnSet = new HashSet<>();
        CommDeviceUtil.initDeviceFcUserInfoIdsExceptHide(hideDeviceColumnSet, fillDeviceColumnSet,
                pagePojo.getTemplatePojo().getHideDeviceColumns(), devicePojo);
        progressView.setEnabled(false);
        float progress = 100;
        if (hideDeviceColumnSet.size() != 0) {
            // Same rule as bindDevice: filled/counted*100, for example 3 of 4 gives 75, and no
            // counted columns leaves 100 instead of dividing by zero.
            progress = 100 * ((fillDeviceColumnSet.size() * 1f) / hideDeviceColumnSet.size());
        }
        progressView.setProgressColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgressBankgroundColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgress(progress);
        progressText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_black));
        progressText.setText(BL_FormatUtil.getPointTwoString(progress) + "%");
    }

    private void pushRecordToPlatform(LbCodeStr codeStr, Object data) {
        if (mPresenter == null) {
            return;
        }
        // The plan id is sent as a string together with the chosen code.
        mPresenter.pushBwlResult(pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                LbStrUtil.toValidStr(codeStr.getCode()));

    }

    private void onTemperatureChanged(Editable s) {
        // Without a check log there is nothing to store, so the edit is ignored.
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }

        // Every text change is written to the check log and saved before the layout and header are
        // refreshed, so the header reads the stored value.
        pagePojo.getCheckLog().refreshTemperature(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        //刷新界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getTemperature()),
                temperatureLabel, temperatureLayout, remarkEdit, temperatureUnit);

        refreshHeaderState();
    }

    private void onDynamicItemClick(View v, int position, Object data) {
        // Focus is cleared before any early return, so every click drops input focus.
        clearEtFocus();

        // An empty list makes size()-1 equal to -1, so every position returns here.
        if (position < 0 || position > pagePojo.getDynamicListTwo().size() - 1) {
            return;
        }


        if (pagePojo.getDynamicListTwo().get(position) == null) {
            return;
        }

        if (pagePojo.getDynamicListTwo().get(position).getBindPojo() == null) {
            return;
        }

        AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(position);
        // Only clicks on the item layout or its operate button open the detail, and only when the
        // bound object is an AL_DynamicParamGroupPojo.
        if (v.getId() == R.id.al_ipp_item_layout
                || v.getId() == R.id.al_ipp_operate) {
            //详情点击
            if (pageGroupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
                AL_DynamicParamGroupPojo paramGroupPojo =
                        (AL_DynamicParamGroupPojo) pageGroupPojo.getBindPojo();
                Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
                intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pageGroupPojo.getGroupName()));
                intent.putExtra("bl_page_can_edit", pageGroupPojo.isEdit());
                intent.putExtra("groupId", paramGroupPojo.getParamId().longValue() + "");
                intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(false));
                intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                intent.putExtra("templateId", pagePojo.getTemplatePojo().getId() + "");
                intent.putExtra("checkLogId", pagePojo.getCheckLog().getCheckLogId() + "");
                // A null device id is sent as an empty string.
                intent.putExtra("deviceId", (pagePojo.getDevicePojo().getDeviceId() == null) ?
                        "" : pagePojo.getDevicePojo().getDeviceId().longValue() + "");
                intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
                // Tells the detail screen that the group comes from the second dynamic list, at
                // this index.
                intent.putExtra("dynamicParamGroupPlace", "2");
                intent.putExtra("dynamicParamGroupIndex", position);
                intent.putExtra("showInfoConfirm",(mPresenter != null &&
                        mPresenter.isConfirmTagMatchedInTask(pageGroupPojo.getGroupName())));
                intent.putExtra("hasInfoConfirm",(mPresenter != null &&
                        mPresenter.hasConfirmTag(pageGroupPojo.getGroupName())));
                // Request code 10004 identifies results returning from the parameter detail
                // screen.
                startActivityForResult(intent, 10004);
            }
        }
    }

    private void onRemoveTaskError(Throwable e) {
        // Falls back to the generic operate-error text when the throwable or its message is
        // missing or blank.
        showMessage((e == null || LbStrUtil.isBlank(e.getMessage())) ?
                LbStrUtil.getResStr(R.string.bl_error_operate) : e.getMessage());
        refreshVideoDeviceView();
    }

    private void onLocationError(Throwable e) {
        // Ends the loading started in requestLocation2 before the error is shown.
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * 显示设备预览信息
     */
    private void bindDevice(AL_DevicePojo devicePojo) {
        if (devicePojo == null) {
            return;
        }

        deviceLayout.setVisibility(View.VISIBLE);

        exportText.setBackgroundResource(
                isEditMode() ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        exportText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        exportText.setText(isEditMode() ? R.string.bl_view_update : R.string.bl_view);

        String deviceCodeValue = LbStrUtil.toValidStr(devicePojo.getDeviceCode());
        // Shown in the custom-code tip when the code has no "@".
        String originalCode = "无此项(/)";
        if (deviceCodeValue.contains("@")) {
            // Takes the text after the last "@". For example, "AB@12@XY" gives "XY".
            originalCode = deviceCodeValue.substring(deviceCodeValue.lastIndexOf("@") + 1);
        }
        // Custom-code rows appear only when the flag string equals "1" exactly.
        boolean isCustom = (LbStrUtil.toValidStr(devicePojo.getDeviceCodeCustom()).equals("1"));
        deviceCode.setText(deviceCodeValue);
        customCodeLayout.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        customCodeTipLayout.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        customCodeTip.setText(String.format("自定义设备代码时,记录和报告上将替换成:%s", originalCode));

        //厂内编号
        productCode.setText(LbStrUtil.toValidStr(devicePojo.getProductNo()));

        //设备小类
        String deviceTypeValue = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type",
                devicePojo.getDeviceType(), devicePojo.getTenantId()));
        deviceType.setText(deviceTypeValue);

        //设备品种
        deviceVarietyText.setText(LbStrUtil.toValidStr(devicePojo.getDeviceVariety()));

        //设备执行标准
        executiveStandardLayout.setVisibility(View.VISIBLE);
        standardText.setText(LbStrUtil.toValidStr(devicePojo.getExecutiveStandard()));

        //生产日期
        String productDateTypeValue = LbStrUtil.toValidStr(devicePojo.getProductDateType());
        productDateText.setText(BL_DateUtil.formatDateTime(
                devicePojo.getProductDate(), AL_AppUtil.getDateShowFormat(productDateTypeValue)));

        //生产厂商
        producerText.setText(LbStrUtil.toValidStr(devicePojo.getProducer()));

        //填写进度计算
        Set<String> hideDeviceColumnSet = new HashSet<>();
        Set<String> fillDeviceColumnSet = new HashSet<>();
        CommDeviceUtil.initDeviceUserInfoIdsExceptHide(hideDeviceColumnSet, fillDeviceColumnSet,
                pagePojo.getTemplatePojo().getHideDeviceColumns(), devicePojo);
        progressView.setEnabled(false);
        float progress = 100;
        if (hideDeviceColumnSet.size() != 0) {
            // Filled columns divided by counted columns, as a percentage. For example, 3 of 4
            // gives 75. When the util counts no columns, the value stays at 100, so the division
            // never runs with a zero divisor.
            progress = 100 * ((fillDeviceColumnSet.size() * 1f) / hideDeviceColumnSet.size());
        }
        progressView.setProgressColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgressBankgroundColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgress(progress);
        progressText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_black));
        progressText.setText(BL_FormatUtil.getPointTwoString(progress) + "%");
    }

    /**
     * False when the template or its flag is missing. Only the value 1 counts as shown.
     */
    private boolean isTypeCShown() {
        return (pagePojo != null && pagePojo.getTemplatePojo() != null &&
                pagePojo.getTemplatePojo().getIsShowTypeC() != null &&
                pagePojo.getTemplatePojo().getIsShowTypeC() == 1);
    }

    private void showQrCodePreview(String qrcodeStr) {
        // A blank QR string shows a message and never asks for the permission.
        if (LbStrUtil.isBlank(qrcodeStr)) {
            showMessage("无效的二维码");
            return;
        }

        // The preview dialog opens from the permission callback under request code 7006. The
        // returned code is passed in the width slot, which showQrCodeDialog does not use.
        askPm(LbPmUtil.PM_EXTERNAL, 7006, new LbPmTips("二维码预览", "存储"),
                permissionCode -> showQrCodeDialog(qrcodeStr, permissionCode));

    }

    private void openVideoDeviceConnect(VideoDevicePojoBase videoDevicePojo, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }

    private void chooseReportResult(Object data) {
        if(mPresenter == null){
            return;
        }
        // When isProvinceGz holds, the user must pick a result from the list, and it is sent as
        // "gzFhJg". Otherwise action 3 runs with no parameters.
        if(pagePojo.getCheckPlanPojo().isProvinceGz()){
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择报告结果", CheckTaskUtil.getReportFhjgtList(), this::submitReportResult);
        }
        else {
            performAppButtonAction(3, false, null, null);
        }
    }

    private void toggleLaser(VideoDevicePojoBase pojo) {
        if (pojo == null) {
            return;
        }

        if (checkVideoConnected(pojo)) {
            return;
        }

        showLoading();
        // Requests the opposite of the current laser state. When checkVideoConnected returns true,
        // nothing is sent and no loading is shown.
        ClientUtil.laserControl(pojo.getBlueClient(), !pojo.isLaserOn(), this::onVideoStopped,
                e -> handleBlueError(pojo, e));
    }

    private void refreshNotes2(){
        if (!TempUtil.isNeedNotes(pagePojo.getTemplatePojo())) {
            drumBrakeCheckArea.setVisibility(View.GONE);
            return;
        }
        drumBrakeCheckArea.setVisibility(View.VISIBLE);
        // A null list is treated as empty, so only the area visibility changes.
        List<DrumBrakeCheckListPojo> showNotes = (drumBrakeCheckList == null)?new ArrayList<>():drumBrakeCheckList;
        for (DrumBrakeCheckListPojo pojo : showNotes) {
            // Groups without children are skipped and are not re-validated.
            if (pojo == null || pojo.getChildren() == null || pojo.getChildren().isEmpty()) {
                continue;
            }
            pojo.initValid(pagePojo.getCheckLog().getNotes(), !AL_TenantUtil.isCheckDrumBrakeNeedChange());
            for (AL_ChooseListPojo item : pojo.getChildren()) {
                if (item == null) {
                    continue;
                }
                // An item is marked chosen when its code is found in the comma-separated notes of
                // the check log. For example, notes "a,b,c" and code "b" give chosen.
                item.setChoose(LbStrUtil.isInMergeStr(pagePojo.getCheckLog().getNotes(), ",", item.getCode()));
            }
        }
        // Called after the choose flags are set, so the adapter redraws with the current notes and
        // edit state.
        checkListAdapter.setEditable(pagePojo.isPageEdit()).notifyDataSetChanged();
    }

    private void uploadLocalVideos(List<LaVideoUploadPojo> unUploadList) {
        final List<LaVideoUploadPojo> finalUnUploadList = new ArrayList<>();
        // Works on a copy, so later changes to the caller's list do not affect the upload loop. A
        // null list counts as empty.
        finalUnUploadList.addAll((unUploadList == null) ? new ArrayList<>() : unUploadList);
        // With nothing left to upload, the user is offered the choice to clear local videos
        // instead of starting an upload.
        if (finalUnUploadList.isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "本地视频已全部上传完毕,"
                    + "请确认是否清除本地视频?",LbStrUtil.getResStr(R.string.bl_sure), data ->
                    clearLocalVideo(data), LbStrUtil.getResStr(R.string.bl_cancle),
                    data -> onLocalVideoUploadDone(data));
            return;
        }

        resetUploadState(true, "");
        for(LaVideoUploadPojo pojo:finalUnUploadList){
            if(pojo == null){
                continue;
            }

            // Adds onto whatever totalUploadSize holds after resetUploadState. Null entries are
            // skipped.
            totalUploadSize += pojo.getVideoTotalSize();
        }

        // On WIFI the upload starts at once. Otherwise the user must confirm the estimated traffic
        // first.
        if (BL_NetUtil.isWifi(getBindActivity())) {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI网络,开始上传...");
            uploadNextVideo(finalUnUploadList);
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "当前非WIFI网络,继续将消耗"
                        + (totalUploadSize - uploadedBytes) / 1024 / 1024
                        + "M流量，是否上传？",
                LbStrUtil.getResStr(R.string.bl_sure),
                data -> startUploadList(finalUnUploadList, data),
                LbStrUtil.getResStr(R.string.bl_cancle), data -> onNotWifiCancelUpload(data)
        );
    }

    private void confirmPushRecord(LbCodeStr codeStr){
        // A null code shows no dialog.
        if(codeStr == null){
            return;
        }
        // Pushing happens only after the user confirms the dialog that shows the code's value.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("是否确认将备忘录推送至监管平台\n(%s)",LbStrUtil.toValidStr(codeStr.getValue())),
                data -> pushRecordToPlatform(codeStr, data));
    }

    private void onVoltageChanged(Editable s) {
        // Same order as onTemperatureChanged: update the value, save, restyle the row, then
        // refresh the header.
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }

        pagePojo.getCheckLog().refreshVoltage(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        //刷新界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getVoltage()),
                voltageLabel, voltageLayout, timeEdit, voltageUnit);

        refreshHeaderState();
    }

    private void removeVideoTask(String videoCode, Object data) {
        VideoSyncManager.getInstance().removeTask(videoCode, this::onRefreshClick, this::onRemoveTaskError);
    }

    private void requestLocation2(int requestPermission){

        showLoading();
        // Loading stays visible until one of the two callbacks runs.
        LaLocationUtilBd.getLocationCb(this::saveStartCheckLocation, this::onLocationError);
    }

    private void toggleLed(VideoDevicePojoBase pojo) {
        if (pojo == null) {
            return;
        }

        if (checkVideoConnected(pojo)) {
            return;
        }

        showLoading();
        // Requests the opposite of the current LED state, after the same checkVideoConnected guard
        // as toggleLaser.
        ClientUtil.ledControl(pojo.getBlueClient(), !pojo.isLedOn(), this::onRecordConfigLoaded,
                e -> freezeConnectFrame(pojo, e));
    }

    private void refreshAdapters(){
        dynamicGroupAdapterOne.notifyDataSetChanged();
        pageGroupAdapter.notifyDataSetChanged();
    }

    private void onRefreshClick2(Object data){
        refreshItemGroup();
    }

    private void onQrCodeClick(View v) {
        clearEtFocus();
        // The QR code is loaded through the presenter, so the request is not started without a
        // network.
        if(!BL_NetUtil.isNetworkAvailable()){
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }

        if(mPresenter != null){
            mPresenter.loadDeviceQrCode(qr -> showQrCodePreview(qr));
        }
        // Dismissed right after the load request is issued, whether or not a presenter was
        // present.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    private void openVideoDeviceConnectRetry(VideoDevicePojoBase videoDevicePojo, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }
    //地理位置相关
    private LinearLayout geoInfoArea;//开始检测前
    private TextView giStartCheckHas;
    private LinearLayout giStartCheckAddressRefreshLayout;
    private ImageView giStartCheckImg;
    private ImageView giStartCheckImgAdd;
    private ImageView giStartCheckImgDelete;
    private TextView giStartCheckAddress;
    private LinearLayout giBeforeBwlArea;//备忘录前
    private TextView giBeforeBwlHas;
    private LinearLayout beforeGeoLayout;
    private ImageView beforePhotoImage;
    private ImageView beforePlaceholderImage;
    private TextView beforeHintText;
    private TextView beforeAddressText;
    private TextView titleText2;
    private LinearLayout checkDateLayout2;
    private EditText areaEdit;

    private void toggleCngChoose(View view, AL_ChooseListPojo chooseNode) {
        // Focus is cleared before the null check, so even a tap on an empty node ends any text
        // editing.
        clearEtFocus();
        if (null == chooseNode) return;
        // Read the old state before the loop clears every entry, so the list stays single choice.
        // Tapping the chosen entry leaves none chosen; tapping another entry chooses only that
        // one.
        boolean toBeChoose = !chooseNode.isChoose();
        StreamSupport.stream(pagePojo.getCngConfirmList()).forEach(el -> el.setChoose(false));
        chooseNode.setChoose(toBeChoose);
        // At most one entry is chosen here, so the merged string holds one code at most before it
        // is parsed to a long.
        String cngResults = LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getCngConfirmList());
        pagePojo.getCheckLog().refreshCngResult(LbStrUtil.getLongFromStr(cngResults), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        cngConfirmAdapter.notifyDataSetChanged();
        refreshHeaderState();
    }

    private void generateReport(Object extObj) {
        // chooseReportResult runs only after the lock check passes.
        checkLockThenRun("生成报告", okObj -> chooseReportResult(okObj));
    }

    private void saveCheckDates() {
        // The plan dates are rewritten on every call, date only and with false as the flag. The
        // defaults below use the full date-time and true as the flag.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);

        // Defaults are written only in edit mode and only where the field has no valid date yet,
        // so an existing value is never replaced.
        if (pagePojo.isPageEdit() && TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {//编辑状态下，当前日期未赋值默认自动赋当前值
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())) {
                pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"), true);
            }
            // This must run after the check date default above, because it copies the check date.
            // On a fresh page the end date then equals the "now" value just written.
            if (TempUtil.isCheckScope(pagePojo.getTemplatePojo()) && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())) {//结尾排查日期同样
                pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckLog().getCheckDate(), true);
            }
        }
        Date nextCheckDate;
        //定期检测时间的计算
        if (pagePojo.isPageEdit() && pagePojo.getCheckLog().getVersion() != null && pagePojo.getCheckLog().getVersion() == 1)
        {//仅在v1模板生效; 没有值才赋值
            if (TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo()) && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()))
            {
                nextCheckDate = null;
                if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                    nextCheckDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
                }
                // The next check date is written only when one was derived; otherwise the field
                // stays empty.
                if (null != nextCheckDate && BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"))) {
                    pagePojo.getCheckLog().refreshNextCheckDate(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"), true);
                }
            }
        }
        //年度排查日期
        if (pagePojo.isPageEdit() && pagePojo.getCheckLog().getVersion() != null && pagePojo.getCheckLog().getVersion() == 1)
        {//仅在v1模板生效; 没有值才赋值
            if (TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo()) && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()))
            {
                Date nextExamineDate = null;
                if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                    nextExamineDate = CheckTaskUtil.getNextExamineDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
                }
                if (null != nextExamineDate && BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextExamineDate, "yyyy-MM-dd HH:mm:ss"))) {
                    pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(nextExamineDate, "yyyy-MM-dd HH:mm:ss"), true);
                } else {
                    // When no next examine date can be derived from the device, it falls back to
                    // the check date plus one year, moved to the end of that month. For example, a
                    // check made mid-March gives the last day of March of the following year. This
                    // fallback exists only here; the next check date above gets no fallback.
                    nextExamineDate = LbDateUtil.addYears(BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate()), 1);
                    nextExamineDate = LbDateUtil.getEndOfMonth(nextExamineDate);
                    pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(nextExamineDate, "yyyy-MM-dd HH:mm:ss"), true);
                }
            }
        }
        // Saved once at the end, whether or not any branch above changed the log.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
    }

    private void refreshGeoInfoView()
    {
        // The whole location section is hidden when there is no presenter or the plan is not
        // synced from the supervisory platform.
        if (null == mPresenter || !mPresenter.isSyncFromSupervisoryPlatformCd()) {
            geoInfoArea.setVisibility(View.GONE);
            return;
        }
        geoInfoArea.setVisibility(View.VISIBLE);
        boolean isEdit = pagePojo.isPageEdit();
        // Both location records are looked up by the check plan id as a string.
        LaGeoInfoPojo giPojoStartCheck = LaGeoInfoUtil.getInstance().getGeoInfoStartCheck(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        LaGeoInfoPojo giPojoBeforeBwl = LaGeoInfoUtil.getInstance().getGeoInfoBeforeBwl(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        //开始检测前区域
        giStartCheckArea.setVisibility(View.VISIBLE);
        //备忘录区域
        giBeforeBwlArea.setVisibility(View.VISIBLE);
        // There are three states. While the record upload is needed, the start-check step is open
        // and the memo step shows a red hint to confirm the start-check step first. While only the
        // memo upload is needed, the start-check step is shown as uploaded and the memo step is
        // open. Otherwise both steps are read-only and the memo photo and address are hidden.
        if (mPresenter.needUploadRecord())
        {
            giStartCheckAddressRefreshLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            giStartCheckHas.setVisibility(View.GONE);
            giStartCheckHas.setText("");
            giStartCheckHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
            giStartCheckOperateSure.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            bottomLayout3.setVisibility(View.VISIBLE);
            giStartCheckAddress.setVisibility(View.VISIBLE);
            giStartCheckAddress.setText(giPojoStartCheck.isAddressValid() ? LbStrUtil.toValidStr(giPojoStartCheck.getAddress()) : "未获取到定位信息");
            giStartCheckAddress.setTextColor(BL_ColorUtil.getResColor(giPojoStartCheck.isAddressValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
            // A photo shows the delete icon, and no photo shows the add icon. Either icon appears
            // only in edit mode.
            if (giPojoStartCheck.isImgValid())
            {
                Glide.with(getBindActivity()).load(giPojoStartCheck.getLocalPath()).into(giStartCheckImg);
                giStartCheckImgAdd.setVisibility(View.GONE);
                giStartCheckImgDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            } else {
                giStartCheckImg.setImageResource(R.drawable.bl_image_none);
                giStartCheckImgAdd.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                giStartCheckImgDelete.setVisibility(View.GONE);
            }

            giBeforeBwlAddressRefreshLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            giBeforeBwlHas.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            giBeforeBwlHas.setText("需先确认\"开始检测前\"信息");
            giBeforeBwlHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            beforeHintText.setVisibility(View.GONE);
            beforeGeoLayout.setVisibility(View.VISIBLE);
            beforeAddressText.setVisibility(View.VISIBLE);
            beforeAddressText.setText(giPojoBeforeBwl.isAddressValid() ? LbStrUtil.toValidStr(giPojoBeforeBwl.getAddress()) : "未获取到定位信息");
            beforeAddressText.setTextColor(BL_ColorUtil.getResColor(giPojoBeforeBwl.isAddressValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
            if (giPojoBeforeBwl.isImgValid()) {
                Glide.with(getBindActivity()).load(giPojoBeforeBwl.getLocalPath()).into(beforePhotoImage);
                beforePlaceholderImage.setVisibility(View.GONE);
                beforePhotoDeleteImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            } else {
                beforePhotoImage.setImageResource(R.drawable.bl_image_none);
                beforePlaceholderImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                beforePhotoDeleteImage.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter.needUploadMemo())
            {
                giStartCheckAddressRefreshLayout.setVisibility(View.GONE);
                giStartCheckHas.setVisibility(View.VISIBLE);
                giStartCheckHas.setText("已确认上传");
                giStartCheckHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
                giStartCheckOperateSure.setVisibility(View.GONE);
                bottomLayout3.setVisibility(View.GONE);
                giBeforeBwlAddressRefreshLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                giBeforeBwlHas.setVisibility(View.GONE);
                giBeforeBwlHas.setText("");
                giBeforeBwlHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
                beforeHintText.setVisibility(View.VISIBLE);
                beforeGeoLayout.setVisibility(View.VISIBLE);
                beforeAddressText.setVisibility(View.VISIBLE);
                beforeAddressText.setText(giPojoBeforeBwl.isAddressValid() ? LbStrUtil.toValidStr(giPojoBeforeBwl.getAddress()) : "未获取到定位信息");
                beforeAddressText.setTextColor(BL_ColorUtil.getResColor(giPojoBeforeBwl.isAddressValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
                if (giPojoBeforeBwl.isImgValid()) {
                    Glide.with(getBindActivity()).load(giPojoBeforeBwl.getLocalPath()).into(beforePhotoImage);
                    beforePlaceholderImage.setVisibility(View.GONE);
                    beforePhotoDeleteImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                } else {
                    beforePhotoImage.setImageResource(R.drawable.bl_image_none);
                    beforePlaceholderImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    beforePhotoDeleteImage.setVisibility(View.GONE);
                }
            } else {
                giStartCheckAddressRefreshLayout.setVisibility(View.GONE);
                giStartCheckHas.setVisibility(View.VISIBLE);
                giStartCheckHas.setText("拍照/定位信息已确认上传 或 设备信息未确认");
                giStartCheckHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                giStartCheckOperateSure.setVisibility(View.GONE);
                bottomLayout3.setVisibility(View.GONE);
                giBeforeBwlAddressRefreshLayout.setVisibility(View.GONE);
                giBeforeBwlHas.setVisibility(View.VISIBLE);
                giBeforeBwlHas.setText("拍照/定位信息已确认上传 或 设备信息未确认");
                giBeforeBwlHas.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
                beforeHintText.setVisibility(View.GONE);
                beforeGeoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showBwlSuggestPicker(View anchorView) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "备忘录不合格情况及建议", CheckTaskUtil.getBwlInfoSuggestList(), okCode -> confirmPushRecord(okCode));
    }

    private void onHumidityChanged(final Editable s) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) return;
        pagePojo.getCheckLog().refreshHumidity(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        // The edit layout is refreshed after the save, so it reflects the stored humidity rather
        // than the raw input.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getHumidity()), humidityLabel, humidityEditLayout, areaEdit, humidityUnitText);
        refreshHeaderState();
    }
    // --------------- 设备相关 ----------------
    private void startDeviceInfoActivity(boolean isTechnology, Intent intent) {
        if (null == intent) return;
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(isTechnology ? R.string.bmp_device_technology_info : R.string.bmp_device_use_info));
        intent.putExtra("bl_page_can_edit", isEditMode());
        intent.putExtra("bl_page_id", pagePojo.getCheckPlanPojo().getDeviceId());
        intent.putExtra("hideDeviceColumns", pagePojo.getTemplatePojo().getHideDeviceColumns());
        intent.putExtra("templateId", pagePojo.getTemplatePojo().getId() + "");
        intent.putExtra("isShowTechnology", isTechnology);
        // The request code tells the results apart: 10002 for technology info, 10001 for use info.
        // The result handling must use the same codes.
        startActivityForResult(intent, isTechnology ? 10002 : 10001);
        AL_AppUtil.startGoToNextActivityAnim(this);
    }

    // --------------- 位置相关2(地理位置信息) ----------------

    private void requestLocationPermission2(Object extObj) {
        // Permission request code 7004. requestLocation2 runs only after the permission is
        // granted.
        askPm(LbPmUtil.PM_LOCATION, 7004, new LbPmTips("获取定位", "定位"), okCode -> requestLocation2(okCode));
    }

    private void refreshCheckResult2()
    {
        // Results are only recomputed while the page is editable.
        if (!pagePojo.isPageEdit() || null == pagePojo.getCheckLog()) return;
        Integer checkResult = CheckTaskUtil.reInitCheckResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), pagePojo.isJc());
        // A null recomputed result leaves the stored result untouched and unsaved.
        if (null == checkResult) return;
        // A stored null result is treated as -1, so it counts as different from any recomputed
        // value other than -1.
        if ((pagePojo.getCheckLog().getCheckResult() == null ? -1 : pagePojo.getCheckLog().getCheckResult()) != checkResult) {
            pagePojo.getCheckLog().refreshCheckResult(checkResult, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        }
    }

    private void refreshLayerList()
    {
        // The layer area appears only when the template shows layers outside and at least one
        // layer exists.
        if (TempUtil.isLayerShowOutside(pagePojo.getTemplatePojo()) && !pagePojo.getCheckLayerList().isEmpty()) {
            checkLayerArea.setVisibility(View.VISIBLE);
            String customTitle = TempUtil.getLayerTitle(pagePojo.getTemplatePojo());
            layerTitleText.setText(LbStrUtil.isNotBlank(customTitle) ? customTitle + ":" : "抽查层站:");
            addIcon.setImageResource(pagePojo.isPageEdit() ? R.drawable.al_vector_select_layer_blue : R.drawable.al_vector_select_layer_gray);
            for (CheckLayerPojo layerPojo : pagePojo.getCheckLayerList()) {
                // Layers without a check item are skipped and keep their previous value.
                if (null == layerPojo || null == layerPojo.getCheckItemPojo()) continue;
                AL_CheckLogDetailPojo checkLogDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), layerPojo.getCheckItemPojo().getCheckPlanDetailId());
                // A layer with no stored detail row gets the NOT_EXISTS_CHAR marker instead of an
                // empty value.
                layerPojo.setCheckLayerValue(null != checkLogDetailPojo ? LbStrUtil.toValidStr(checkLogDetailPojo.getCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
            }
            // The edit flag is set before the notify, so rows redraw with the current edit state.
            checkLayerAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        } else {
            checkLayerArea.setVisibility(View.GONE);
        }
    }

    private void performHiddenClick(View v) {
        // Hands the click to the lock icon, so both share the lock icon's handler.
        lockIcon.performClick();
    }

    private void choosePhotoOrCamera(String title) {
        // Only the exact title "拍照" opens the camera (request 40501). Any other title, null
        // included, opens the album (request 40500).
        if (LbStrUtil.toValidStr(title).equals("拍照")) {
            openCamera(40501);
        } else {
            choosePicture(40500, new LaPhotoAlbumConfig(new LaMatisseConfig()));
        }
    }

    private void gotoVideoDeviceConnect(VideoDevicePojoBase detailPojo, Object extObj) {
        // The client held by detailPojo is released before the connect page gets the same object.
        // The result returns with request code 60100.
        detailPojo.releaseBlueClient();
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), detailPojo, 60100);
    }

    private void retryVideoDeviceCheck(VideoDevicePojoBase videoDevicePojoBase, Object extObj) {
        // Always passes true for the retry.
        handleVideoDevice(videoDevicePojoBase, true);
    }

    //设备信息重新拉取
    private void reloadDevicePojo(String okCallback)
    {
        Long deviceId = 0L;
        if (pagePojo.getDevicePojo() != null && null != pagePojo.getDevicePojo().getDeviceId() && pagePojo.getDevicePojo().getDeviceId() > 0) {
            deviceId = pagePojo.getDevicePojo().getDeviceId();
        }
        // A positive device id on the check plan overrides the id taken from the current device.
        // If neither source gives a positive id, nothing is reloaded.
        if (null != pagePojo.getCheckPlanPojo() && LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId()) > 0) {
            deviceId = LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId());
        }
        if (deviceId <= 0) return;
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(deviceId + "", pagePojo.getDeviceSpecies());
        if (devicePojo == null || null == devicePojo.getDeviceId()) return;
        //不空，则判断是否有变更
        final boolean isSupervisionChange = pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo && devicePojo instanceof AL_DevicePojo
                ? !LbDateUtil.isSame(((AL_DevicePojo)pagePojo.getDevicePojo()).getSupervisionCheckDate(),((AL_DevicePojo)devicePojo).getSupervisionCheckDate(), "yyyy-MM") : false;
        // The new device is stored before the script runs, so the callback and refreshAfterAction
        // already see it.
        pagePojo.setDevicePojo(devicePojo);
        runLuaScript(okCallback, new LaLuaScriptCallBackImpl(getBindActivity(), extObj -> refreshAfterAction(isSupervisionChange, extObj)));
    }
    private RadioButton nextDateTypeRadio02;
    private RadioButton nextDateTypeRadio01;
    private RadioGroup nextDateTypeGroup;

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
        refreshVideoDeviceView();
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
            this.actionLayoutB.setVisibility(View.GONE);
            return;
        } else {
            this.actionLayoutB.setVisibility(View.VISIBLE);
            this.attachLayout.setVisibility(View.VISIBLE);
        }
        this.balanceFactorText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));
        // Edit controls follow isPageEdit and the validity of the stored next examine date.
        LbUiUtil.changeDateLayoutShow(this.nextDateText, this.attachLayout, balanceFactorText, actionImage, customerSignIcon, pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()), false);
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
        // The video device view is redrawn before the sync status is checked.
        refreshVideoDeviceView();
        bindVideoSyncProgress();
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
                .subscribe(ready -> notifyDynamicItemChanged(dynamicParamGroupPlace, dynamicParamGroupIndex, (Boolean) ready), throwable -> { });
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
            refreshVideoDeviceView();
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
        String prompt = String.format("监控到'%s'可能会有下列变动,请确认是否应用?", !isSameNextCheckDate && !isSameNextExamineDate ? "下次检测日期/下次检验日期" : (!isSameNextCheckDate ? "下次检测日期" : "下次检验日期"));
        dateVerifyStr.append(prompt);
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
            saveNextDates(finalNextCheckDateChanged, finalNextCheckDateNew, finalNextExamineDateChanged, finalNextExamineDateNew, obj);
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
        String layerValue;
        for (CheckLayerPojo checkLayerPojo : pagePojo.getCheckLayerNoList()) {
            // Null layers, or layers without a check item, keep their old value.
            if (checkLayerPojo == null || checkLayerPojo.getCheckItemPojo() == null) continue;
            //不符合层站
            AL_CheckLogDetailPojo checkLogDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkLayerPojo.getCheckItemPojo().getCheckPlanDetailId());
            // A missing detail record shows the placeholder character, while an existing record
            // with no value shows its valid-string form.
            layerValue = checkLogDetailPojo != null ? LbStrUtil.toValidStr(checkLogDetailPojo.getNoCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR;

            checkLayerPojo.setCheckLayerValue(layerValue);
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
    private TextView checkResultText;
    private TextView videoUploadStatusText;
    private RecyclerView checkItemRecycler;
    private TextView videoUploadProgressText;
    private RadioButton pageEmptyNoRadio;
    private LinearLayout rectifyDateArea;
    private LinearLayout menuAnchorLayout;
    private TextView appendixOneText;
    private RadioButton checkModeRadio;
    private LinearLayout deviceInfoLayout;
    private ImageView deviceImage;
    private TextView checkLayerText;
    private RecyclerView videoDeviceRecycler;
    private TextView geoInfoText;
    private ImageView geoInfoImage;
    private ImageView appendixOneImage;
    private ImageView checkLayerImage;
    private PopMenu menuPopup;
    private ImageView rectifyDateArrowImage;
    private ImageView rectifyDateImage;
    private ImageView titleRightImage;
    private LinearLayout noCheckLayerLayout;
    private TextView noCheckLayerText;

    private void refreshSpecialItems() {
        // Each special item is rebuilt from the current check log id. A key whose rebuild returns
        // null is dropped, and the others have their value replaced.
        if (pagePojo.getSpecialMap() != null && pagePojo.getSpecialMap().size() > 0) {
            for (String key : pagePojo.getSpecialMap().keySet()) {
                AL_SpecialItemPojo newSpecialItemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key, "" + pagePojo.getCheckLog().getCheckLogId());
                if (newSpecialItemPojo != null) {
                    pagePojo.getSpecialMap().put(key, newSpecialItemPojo);
                } else {
                    pagePojo.getSpecialMap().remove(key);
                }
            }
        }
    }

    private void refreshPageEmptyState() {
        pageEmptyNoRadio.setEnabled(pagePojo.isPageEdit());
        pageEmptyNo.setEnabled(pagePojo.isPageEdit());
        if (pagePojo != null && pagePojo.getCheckLog() != null && mPresenter != null && (mPresenter).isPageTemplate()) {
            pageEmptyArea.setVisibility(View.VISIBLE);
            // isPage "0" selects "no", "1" selects "yes", and any other value, including null,
            // leaves both unchecked.
            if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("0")) {
                balanceTypeGroup.check(R.id.bmp_actd_page_empty_no);
            } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("1")) {
                balanceTypeGroup.check(R.id.bmp_actd_page_empty_yes);
            } else {
                balanceTypeGroup.clearCheck();
            }
        } else {
            pageEmptyArea.setVisibility(View.GONE);
        }
    }

    private void performMoreClick(View view) {
        moreImage.performClick();
    }

    private void onAppBtnClick(AL_AppBtnPojo pojo, View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Checks run in order: network first, then the device variety the template may require.
        // Either failure stops the click before anything is generated.
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        // An editable page must pass the lock check before the file is generated; a read-only page
        // generates it at once.
        if (pagePojo.isPageEdit()) {
            lockCheck("生成文件", result -> onAppBtnConfirm(pojo, result));
        } else {
            if (mPresenter != null) {
                mPresenter.downloadFileByType(pojo);
            }
        }
    }

    private void onPhotoSourceSelected(String source) {
        if (LbStrUtil.toValidStr(source).equals("拍照")) {
            openCamera(40101);
        } else {
            choosePicture(40100, new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
        }
    }

    private void onCheckDateSelected(Date date, LbConsumer consumer, Object result) {
        // The log and the plan are saved one after the other, so the plan's pre-check date always
        // matches the log's new check date. The consumer is called only after both saves.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    private void onGeoInfoCleared(Object result) {
        LaGeoInfoUtil.getInstance().clearGeoInfoBeforeBwlImg("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        refreshGeoInfoView();
    }

    private void bindVideoSyncProgress() {
        // With no running sync for this plan, the upload UI is refreshed once and the progress
        // callback is dropped. Otherwise a callback keyed by the plan id is registered.
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            refreshVideoUploadUi();
            unregisterVideoProgress();
            return;
        }
        VideoSyncManager.getInstance()
                .registerProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), (progress, pojo) -> refreshOnMainThread(progress, pojo));
    }

    private void refreshRectifyDate() {
        rectifyDateLayout.setEnabled(pagePojo.isPageEdit());
        rectifyEndDateText.setEnabled(pagePojo.isPageEdit());
        rectifyDateImage.setEnabled(pagePojo.isPageEdit());
        rectifyDateArrowImage.setEnabled(pagePojo.isPageEdit());
        // the rectify date row is shown only when the template has app button "32"
        if (AL_AppBtnUtil.getInstance().getAppBtnPojo("" + pagePojo.getTemplatePojo().getId(), "32") != null) {
            rectifyDateArea.setVisibility(View.VISIBLE);
            rectifyDateLayout.setVisibility(View.VISIBLE);
            rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
            if (pagePojo.isPageEdit()) {
                rectifyDateArrowImage.setVisibility(View.VISIBLE);
                rectifyDateImage.setVisibility(View.VISIBLE);
            }
        } else {
            rectifyDateArea.setVisibility(View.GONE);
        }
    }

    private void onMenuClick(List list, View view) {
        if (loadingDialog == null) {
            initMenuPopup(list);
        }
        loadingDialog.setItems(list);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.showAsDropDown(view);
        }
    }


    private void onCheckLayerSelected(String layer, List list) {
        if (list == null) {
            return;
        }
        for (AL_CheckItemPojo checkItemPojo : (List<AL_CheckItemPojo>) list) {
            if (checkItemPojo == null) {
                continue;
            }
            AL_CheckLogDetailPojo tbCheckLogDetailData = AL_CheckItemUtil.getInstance()
                    .getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkItemPojo.getCheckPlanDetailId());
            // A missing record, or one with a negative plan detail id, is replaced by a new detail
            // before the layer is set.
            if (tbCheckLogDetailData == null || tbCheckLogDetailData.getCheckPlanDetailId() < 0L) {
                tbCheckLogDetailData = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkItemPojo,
                        true);
            }
            tbCheckLogDetailData.refreshCheckLayer(layer, true);
            AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(tbCheckLogDetailData);
        }
        // Views are refreshed once after all items are saved, and only then is the dialog closed.
        refreshLayerList();
        refreshHeaderState();
        checkLayerDialog.close();
    }

    private void startVideoSync(VideoDevicePojoBase devicePojo, Object result) {
        // The plan id is turned into a string before it is passed on, so the sync key matches the
        // one used for progress callbacks.
        String checkPlanId = LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        String hatShowName = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getHatShowName());
        VideoSyncManager.getInstance().startVideoSync(devicePojo.getMacAddress(), checkPlanId, hatShowName, syncResult -> onVideoSyncQueued(syncResult), e -> showVideoError(e));
    }

    /**
     * Clears all byte counters and renews the upload timestamp, so the next progress report starts
     * from zero.
     */
    private void resetUploadState(boolean inProgress, String message) {
        uploadInProgress = inProgress;
        totalUploadSize = 0L;
        uploadedBytes = 0L;
        currentUploadBytes = 0L;
        currentTaskName = LbStrUtil.toValidStr(message);
        lastUploadDate = new Date();
    }

    public void showVideoRecordList() {
        List<LaVideoRecordPojo> recordPojoList = LaVideoRecordUtil.getInstance().getVideoRecordListAll("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // A null or empty record list only shows a message; the dialog is not built.
        if (recordPojoList == null || recordPojoList.isEmpty()) {
            showMessage("未获取到视频录制记录");
            return;
        }
        // The dialog is built once and reused, and each call reloads it with the current records.
        if (videoRecordDialog == null) {
            createVideoRecordDialog();
        }
        videoRecordDialog.changePageInfo(recordPojoList, false).show();
    }

    @Override
    public void refreshList() {
        // When the template does not allow these uploads, the whole section is hidden and the file
        // list is left untouched.
        if (!pagePojo.isTempCanUploadGzsImg()) {
            gzsFilesUploadLayout.setVisibility(View.GONE);
        } else {
            gzsFilesUploadLayout.setVisibility(View.VISIBLE);
            gzsUploadTipsText.setText(CommGybUtil.getGybFileUploadTips(pagePojo.getCheckPlanPojo().getCheckType()));
            AL_FileUtil.changeFileList(true, gzsFileAdapter.getMaxSize(), pagePojo.getGzsUploadFiles());
            gzsFileAdapter.setShowTitle(true).setMaxSize(1).setEdit(true).notifyDataSetChanged();
        }
    }

    public void refreshAfterCheckChange() {
        buildMenuButtons();
        buildOperateButtons();
    }

    @Override
    public CheckItemDialog getCheckItemDialog() {
        if (checkItemDialog != null) {
            return checkItemDialog;
        }
        // Created once and then cached, so the isJc and isPageEdit values passed here are those at
        // first creation. The size is 95% of the screen, e.g. a 1080 x 1920 px screen gives a 1026
        // x 1824 px dialog.
        return checkItemDialog = new CheckItemDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.95),
                pagePojo.isJc(), pagePojo.isPageEdit(), new CheckItemDialogCallBack() {
            private void onReasonUpdated(Object result) {
                refreshItemGroup();
            }

            @Override
            public void addAttachmentByCamera() {
                openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
            }

            @Override
            public void addAttachmentByAlbum() {
                choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(Math.max(1, 15 - getCheckItemDialog().getAnnexFileCount()), MimeType.ofAll())));
            }

            @Override
            public void viewAttachmentPojo(List<LaFilePojo> list, int index) {
                // The request code is passed only when the page is editable; read-only viewing
                // passes null.
                viewFile(list, index, pagePojo.isPageEdit() ? Integer.valueOf(40002) : null);
            }

            @Override
            public void updateDetailCheckBy(String userId, String userName) {
                if (mPresenter == null)
                    return;
                mPresenter.updateDetailChecker(userId, userName);
            }

            @Override
            public void onSureBtnClick(int position1, int position2, AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailPojo checkLogDetailPojo, AL_CheckLogDetailBackUpPojo cldbu) {
                //子项已确认结果
                if (checkItemPojo == null || checkLogDetailPojo == null || !pagePojo.isPageEdit())
                    return;
                //保存至数据库
                AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(checkLogDetailPojo);
                // The backup record is optional; the detail itself is always saved first.
                if (cldbu != null) {
                    AL_CheckBackUpUtil.getInstance().saveCldbuPojo(cldbu);
                }
                //刷新列表
                CheckTaskUtil.refreshDetailListByCheckItem(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkItemPojo, pagePojo.getCheckDetailList(), pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());

                //刷新整体界面
                refreshHeaderState();
                // The detail list is refreshed above before these views are redrawn, because they
                // read from that list.
                updateCheckReasonState(result -> onReasonUpdated(result));
                refreshLayerList();
                refreshNoCheckLayerView();
                updateAppendixOneViews();
                refreshCheckResult2();
                refreshCngConfirmLayout();
                refreshAfterCheckChange();
                if (mPresenter != null)
                    mPresenter.notifyCheckDetailChanged(checkLogDetailPojo);
            }
        });
    }

    public void finishUpload(String message) {
        resetUploadState(false, message);
        // State is reset on the calling thread, and UI work is posted to the main thread, so this
        // may be called from a background thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onTaskMessage(message));
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null)
            return;
        // Blank or unknown message ids are ignored.
        if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA)) {
            refreshHeaderState();
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL)) {
            //刷新子项
            if (messageEvent.getEntity() == null) {
                return;
            }
            // Only an entity of type MsgRefreshCheckDetail can refresh the detail list; anything
            // else is ignored.
            if (!(messageEvent.getEntity() instanceof MsgRefreshCheckDetail)) {
                return;
            }
            // The detail list is updated before the views are refreshed, since they render from
            // it.
            CheckTaskUtil.refreshDetailListByRefreshDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), (MsgRefreshCheckDetail) messageEvent.getEntity(), pagePojo.getCheckDetailList(), pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());

            //刷新整体界面
            refreshHeaderState();
            updateCheckReasonState(result -> onRefreshClick2(result));
            refreshLayerList();
            refreshNoCheckLayerView();
            refreshAfterCheckChange();
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL_PAGE)) {
            if (mPresenter != null) {
                mPresenter.reloadWithDelay(false);
            }
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals(AL_Constant.AL_EB_REFORM_CLOSED)) {
            //关闭当前页面
            killMyself();
        }
    }

    public void onUploadSuccess() {
        // The success message carries the finish time, e.g. "2024-01-05 14:03:27 上传成功".
        String message = String.format("%s 上传成功", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        resetUploadState(false, message);
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadSuccess2());
        // Local video files for this plan are cleared only after the success state and UI update
        // are queued.
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    @Override
    public void refreshCheckDetailView() {
        runLuaScript("1", new LaLuaScriptCallBackImpl(getBindActivity(), result -> setupAllViews(result)));
    }

    @Override
    public void finishRefresh(boolean success) {
        // Skipped when the layout is not yet bound.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore(success);
    }

    private ImageView iconViewA;
    private TextView textViewA;
    private RadioButton radioButtonA;
    private RadioButton radioButtonB;
    private LinearLayout layoutA;
    private LinearLayout layoutB;
    private TextView textViewB;
    private TextView textViewC;
    private TextView textViewD;
    private RadioButton radioButtonC;
    private LinearLayout layoutC;
    private ImageView iconViewB;
    private ImageView iconViewC;
    private TextView textViewE;
    private LinearLayout layoutD;
    private LinearLayout layoutE;
    private TextView textViewF;
    private LinearLayout layoutF;
    private ImageView iconViewD;
    private ImageView iconViewE;
    private LinearLayout layoutG;
    private TextView textViewG;
    private TextView textViewH;

    public void buildOperateButtons() {
        // Clear first so that a rebuild never duplicates buttons. The order of the adds below is
        // the order the buttons are shown in.
        pagePojo.getOperateBtnPojoList().clear();

        // 锁模式
        if (pagePojo.isLockModeOpen()) {
            // Single-user lock has three states: held by me (release), held by someone else (a
            // disabled notice), or free (acquire). Without single-user lock, a lock held by
            // another user is not shown.
            if (pagePojo.isLockBySingle()) {
                if (pagePojo.isLockedCur()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("释放锁(提交数据)", this::performHiddenClick));
                } else if (pagePojo.isLockedOther()) {
                    // Notice-only entries are disabled for both display and click, and their
                    // listener does nothing.
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("%s 已锁定", LbStrUtil.toValidStr(pagePojo.getLockedNameOther())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                } else {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("获取锁(锁定后方可编辑数据)", this::triggerPhotoButtonClick));
                }
            } else {
                if (pagePojo.isLockedCur()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("释放锁(提交数据)", this::clickHiddenButton));
                } else {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("获取锁(锁定后方可编辑数据)", this::clickHiddenButton));
                }
            }
        }

        // 校核模式
        if (pagePojo.isVerifyModeOpen()) {
            if (CheckUtil.isCheckIngVerifyWait(pagePojo.getCheckPlanPojo())) {
                if (pagePojo.isPersonVerifyOnly()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("%s 正在检验中", LbStrUtil.toValidStr(pagePojo.getPersonCheckName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                }
            } else if (CheckUtil.isCheckIngVerifyIng(pagePojo.getCheckPlanPojo())) {
                if (pagePojo.isPersonCheckOnly()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已交由 %s 校核", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                }
            } else if (CheckUtil.isCheckIngVerifyHas(pagePojo.getCheckPlanPojo())) {
                if (CheckUtil.isReportNot(pagePojo.getCheckPlanPojo()) && pagePojo.isPersonVerifyOnly() &&
                        pagePojo.isVerifyReportByCheck()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已校核,待 %s 确认生成报告", LbStrUtil.toValidStr(pagePojo.getPersonCheckName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                } else if (CheckUtil.isReportNot(pagePojo.getCheckPlanPojo()) && pagePojo.isPersonCheckOnly() &&
                        pagePojo.isVerifyReportByVerify()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已校核,待 %s 确认生成报告", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())),
                            view -> Functions.emptyConsumer())
                            .setEnabled(false).setClickEnabled(false));
                }
            }
        }

        // 提交校核
        if (CheckUtil.isTaskCanVerifyStart(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen(),
                pagePojo.isReformMust(), pagePojo.isTaskBackUpValid(), false)) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("提交给 %s 校核", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName()))
                    , this::onSubmitClick));
        }

        // 校核驳回
        if (CheckUtil.isTaskCanVerifyReject(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核驳回", this::onClickPageAction));
        }

        // 校核通过
        if (CheckUtil.isTaskCanVerifyAdopt(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen(), pagePojo.isVerifyReportByCheck())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核通过", this::onPassClick));
        }

        // 生成复检任务
        if (pagePojo.isNeedRecheck()) {
            // Counts every failed item of the plan. The number is shown inside the label, for
            // example "(2项不合格)".
            int notConformList = AL_CheckLogDetailUtil.getInstance().countNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("(%s项不合格)生成复检任务", notConformList + ""), this::onSaveClick));
        }

        // 任务撤回
        if (CheckUtil.isTaskCanFinishUndo(pagePojo.getCheckPlanPojo())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("任务撤回", this::onRevokeClick));
        }

        // 生成报告
        if (CheckUtil.isTaskCanReport(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen(), pagePojo.isReformMust(), pagePojo.isVerifyReportByCheck(), false)) {

            AL_AppBtnPojo pojoA = AL_AppBtnUtil.getInstance().getAppBtnPojo("" + pagePojo.getTemplatePojo().getId(), "32");
            int countB = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            int countC = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());

            boolean isCanSubmit = CheckUtil.isTaskCanReportChecking(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen(),
                    pagePojo.isVerifyModeOpen(), pagePojo.isReformMust(), pagePojo.isVerifyReportByCheck(), false);

            String btnName = "生成报告(有不合格项,请先完成整改)";
            boolean enabled;

            // The report button starts disabled only when reporting is allowed, rectification is
            // required and none exists yet. In every other case it is a plain enabled "生成报告".
            // Entering this branch with countB=0 and countC=2 leaves the default "rectify first"
            // label and disables the button.
            if (isCanSubmit && pagePojo.isReformMust() && !CheckUtil.isReformHas(pagePojo.getCheckPlanPojo())) {
                if (!pagePojo.isJc() && !pagePojo.isJcSelf()) {
                    // When the template has no button configured under type "32", the report is
                    // allowed whatever the failure counts are.
                    if (pojoA == null) {
                        btnName = "生成报告";
                        enabled = true;
                    } else if (countB > 0 || countC <= 0 || countC > 3) {
                        //关键项不合格、全部合格或一般项不合格超过3个时,不走整改直接生成
                        if (countB == 0 && countC == 0) {
                            btnName = "生成【合格】报告\n(项目全部符合,不走整改)";
                        } else if (countB > 0) {
                            btnName = "生成【不合格】报告\n(存在不符合关键项目,不走整改)";
                        } else if (countC > 3) {
                            btnName = "生成【不合格】报告\n(一般项目不符合数超过3个,不走整改)";
                        } else {
                            btnName = "生成报告";
                        }
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                } else if ((countB + countC) <= 0) {
                    btnName = "生成报告";
                    enabled = true;
                } else {
                    enabled = false;
                }
            } else {
                btnName = "生成报告";
                enabled = true;
            }

            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnName, this::onRefreshClick)
                    .setEnabled(enabled)
                    .setClickEnabled(enabled));
        }


        if (CheckUtil.isTaskCanFileGzs(pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {

            boolean isReGen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeGzs(),
                    pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            String suggestStr = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), isReGen);


            String gysStr = "";
            // The suggestion text is read only once the task backup is valid. It is appended in
            // parentheses only when non-blank, so "X" plus "Y" gives "X(Y)", and a blank value
            // leaves just "X".
            if (pagePojo.isTaskBackUpValid()) {
                gysStr = AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict", pagePojo.getCheckLog().getSuggestionKey());
            }

            String btnStr = String.format("%s%s", LbStrUtil.toValidStr(suggestStr),
                    LbStrUtil.isNotBlank(gysStr) ? String.format("(%s)", gysStr) : "");
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnStr, this::onGenerateNoticeClick));
        }


        if (CheckUtil.isTaskCanFileBwl(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {

            boolean isReGen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeBwl(),
                    pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            String suggestStr = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), isReGen);

            String gysStr = "";
            if (pagePojo.isTaskBackUpValid()) {
                gysStr = AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict", pagePojo.getCheckLog().getSuggestionKey());
            }

            String btnStr = String.format("%s%s", LbStrUtil.toValidStr(suggestStr),
                    LbStrUtil.isNotBlank(gysStr) ? String.format("(%s)", gysStr) : "");

            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnStr, this::onGenerateMemoClick));
        }

        if (CheckUtil.isTaskCanFileYjtzsFc(pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {

            // In edit mode the button generates the file; otherwise it only views it.
            boolean isReGen = pagePojo.isPageEdit();
            boolean isNg = AL_CheckLogDetailUtil.getInstance().countNgList(pagePojo.getCheckPlanPojo().getCheckPlanId()) > 0;

            String fFormName = isNg ? "整改意见通知书(不合格)" : "整改意见通知书(合格)";
            // A failed item picks the failing notice with file type 32; with no failures the file
            // type is 119. Name and type must stay paired.
            String fFormType = "" + (isNg ? 32 : 119);


            AL_AppBtnPojo btnPojo = new AL_AppBtnPojo()
                    .setButtonName(String.format("%s%s", isReGen ? "生成" : "查看", fFormName))
                    .setFileSuffix(fFormName).setFileType(fFormType);
            // The listener is attached after btnPojo is built so that the click handler can pass
            // this same button object back.
            btnPojo.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGenerateButtonClick(fFormName, btnPojo, v);
                }
            });

            pagePojo.getOperateBtnPojoList().add(btnPojo);
        }

        //备忘录推送到所在省份监管
        if (CheckUtil.isTaskCanPushBwl(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            AL_RegionPojo regionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(pagePojo.getCheckPlanPojo().getProvinceCode());
            // Pushing needs a confirmed backup. Without one, a disabled button explains why. A
            // missing region yields empty parentheses.
            if (pagePojo.isTaskBackUpValid()) {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("备忘录推送监管(%s)", regionPojo != null ? LbStrUtil.toValidStr(regionPojo.getTitle()) : ""), this::confirmPushRecords));
            } else {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo()
                        .setButtonName(String.format("备忘录推送监管(%s)\n(备忘录未确认,请先确认)", regionPojo != null ? LbStrUtil.toValidStr(regionPojo.getTitle()) : ""))
                        .setEnabled(false)
                        .setClickEnabled(false));
            }
        }

        //备忘录推送到江西省监管
        if (CheckUtil.isTaskCanPushBwlJx(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            if (pagePojo.isTaskBackUpValid()) {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("备忘录推送监管(江西省)", this::showBwlSuggestPicker));
            } else {
                pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo()
                        .setButtonName("备忘录推送监管(江西省)\n(备忘录未确认,请先确认)")
                        .setEnabled(false)
                        .setClickEnabled(false));
            }
        }

        //查看中止单
        if (CheckUtil.isTaskCanFileZzdCur(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("查看中止单", this::requestSyncData));
        }

        //报告模板配置的按钮
        String templateId = "" + pagePojo.getTemplatePojo().getId();//报告模板
        // Loaded before the permission check; the list is used only when that check passes and it
        // is non-empty.
        List<AL_AppBtnPojo> appBtnPojoList = AL_AppBtnUtil.getInstance()
                .getAppBtnListByReportTemplateId(templateId, !pagePojo.isComplex(), false);
        if (CheckUtil.isTaskCanShowAppBtn(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen()) && appBtnPojoList != null && !appBtnPojoList.isEmpty()) {
            for (AL_AppBtnPojo item : appBtnPojoList) {
                // Null entries in the configured list are skipped rather than shown.
                if (item == null) {
                    continue;
                }
                // Every template button is forced enabled here, whatever flags it arrived with.
                item.setEnabled(true).setClickEnabled(true);

                //不可重新生成时,按钮改为查看
                boolean isCanReport = CheckUtil.isFileReGenInCheck(item, pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
                // When the file can't be regenerated, every "生成" in the label becomes "查看". The
                // pattern has no regex metacharacters, so replaceAll acts as a literal replace.
                if (!isCanReport && LbStrUtil.toValidStr(item.getButtonName()).contains("生成")) {
                    item.setButtonName(item.getButtonName().replaceAll("生成", "查看"));
                }

                // Each listener captures its own loop item, so a click reports the button that was
                // pressed.
                item.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAppBtnClick(item, v);
                    }
                });

                pagePojo.getOperateBtnPojoList().add(item);
            }
        }

        // The adapter may not exist yet when this runs. The list is still rebuilt, and only the
        // refresh is skipped.
        if (appButtonAdapter != null) {
            appButtonAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void refreshVideoDeviceView() {
        // Templates with neither video flag hide both video areas and skip all device handling.
        if (!pagePojo.isTempVideo() && !pagePojo.isTempVideoPit()) {
            //不显示视频列表
            bottomLayout.setVisibility(View.GONE);
            videoDeviceDetailArea.setVisibility(View.GONE);
            return;
        }

        //初始化选中的设备
        pagePojo.initVideoDeviceChoose();
        boolean editA = pagePojo.isVideoEdit();
        VideoDevicePojoBase pojoBase = pagePojo.getVideoDeviceChoose();


        // The bottom bar belongs to the pit video template only.
        bottomLayout.setVisibility(pagePojo.isTempVideoPit() ? View.VISIBLE : View.GONE);
        //设备列表
        videoDeviceAdapter.setEdit(editA)
                .setAdd(editA && BlueClientManager.getInstance().isPitCanAdd("")).notifyDataSetChanged();

        // The adapter is refreshed before this check, so an empty list still picks up the edit and
        // add state.
        if (pagePojo.getVideoDeviceList().isEmpty()) {
            videoDeviceDetailArea.setVisibility(View.GONE);
            return;
        }

        videoDeviceDetailArea.setVisibility(View.VISIBLE);
        //未在录制时显示
        attachIconA.setVisibility(editA &&
                !(pojoBase != null && pojoBase.isRecordIng()) ? View.VISIBLE : View.GONE);


        attachIconB.setVisibility(editA && pojoBase != null && pojoBase.isRecordIngCurTask() ? View.VISIBLE : View.GONE);
        cddRecordTip.setVisibility(editA && pojoBase != null && pojoBase.isRecordIng() ? View.VISIBLE : View.GONE);

        cddRecordTip.setText(pojoBase != null && pojoBase.isRecordIng() ? LbStrUtil.toValidStr(pojoBase.getRecordTip()) : "");

        // With no chosen device, the laser and LED controls fall back to the gray icon and a
        // transparent background. The LED control still shows whenever editing is on.
        attachIconC.setVisibility(editA && pojoBase != null && pojoBase.showLaser() ? View.VISIBLE : View.GONE);
        attachIconC.setImageResource(editA && pojoBase != null && pojoBase.isLaserOn() ? R.drawable.bl_vector_laser_white :
                R.drawable.bl_vector_laser_gray);
        attachIconC.setBackgroundResource(editA && pojoBase != null && pojoBase.isLaserOn() ? R.color.bl_bg_blue_transparent :
                android.R.color.transparent);

        attachIconD.setVisibility(editA ? View.VISIBLE : View.GONE);
        attachIconD.setImageResource(editA && pojoBase != null && pojoBase.isLedOn() ? R.drawable.bl_vector_led_white :
                R.drawable.bl_vector_led_gray);
        attachIconD.setBackgroundResource(editA && pojoBase != null && pojoBase.isLedOn() ? R.color.bl_bg_blue_transparent :
                android.R.color.transparent);

        // Reached only when the device list is non-empty.
        refreshVideoUploadUi();
    }
    private LinearLayout anchorLayout;
    private ImageView annotationRecordFoldIcon;
    private ImageView attachIconH;
    private ImageView attachIconI;
    private TextView backTitleText;
    private TextView cddRecordUpload;
    private LinearLayout deviceTechnologyNineLayout;
    private LinearLayout wmcOneLayout;
    private EditText balanceEditA2;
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
        initPageByIntent();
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
    public void showVideoUploadList()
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
    private LinearLayout bodyLayout;
    private LinearLayout footerLayout;
    private LinearLayout verifyPersonLayout;
    private TextView viceCheckText;
    private LinearLayout backLayout2;
    private ImageView deviceCodeCheckImg;
    private LinearLayout actionLayout2;
    private LinearLayout deviceTechnologyOperateLayout;
    private LinearLayout deviceTechnologyOneLayout;
    private LinearLayout deviceTechnologyTwoLayout;
    private LinearLayout deviceTechnologyThreeLayout;
    private LinearLayout deviceTechnologyFourLayout;
    private LinearLayout itemListLayout;
    private LinearLayout checkSceneSwitchLayout;

    @Override
    protected void initView()
    {
        // The header views come first, all under the bl_iha_ ids. The outer header layout is also
        // the one set up for the status bar in initData.
        anchorLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        backIcon = addPhotoButton = (ImageView) findViewById(R.id.bl_iha_left_img);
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
        toolInfoLayout = bodyLayout = (LinearLayout) findViewById(R.id.bmp_actd_base_info_one_layout);
        toolNumChooseLayout = footerLayout = (LinearLayout) findViewById(R.id.bmp_actd_current_box_num_layout);
        toolNumLabel = titleText2 = (TextView) findViewById(R.id.bmp_actd_current_box_num_title);
        toolNumText = subtitleView = (TextView) findViewById(R.id.bmp_actd_current_box_num);
        toolNumArrow = (ImageView) findViewById(R.id.bmp_actd_current_box_num_choose);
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
        // The same views under the names the section methods use.
        balanceDown40Input = (EditText) findViewById(R.id.bmp_actd_balance_down_40_input);
        balanceDown60Input = (EditText) findViewById(R.id.bmp_actd_balance_down_60_input);
        balanceUp60Input = (EditText) findViewById(R.id.bmp_actd_balance_up_60_input);
        bwlUniqueNumArrow = (ImageView) findViewById(R.id.bmp_actd_bwl_unique_no_band_choose);
        bwlUniqueNumChooseLayout = (LinearLayout) findViewById(R.id.bmp_actd_bwl_unique_no_band_layout);
        checkLeaderChooseLayout = (LinearLayout) findViewById(R.id.bmp_actd_check_leader_layout);
        checkLeaderText = (TextView) findViewById(R.id.bmp_actd_check_leader);
        positionLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_two_layout);
        driveMethodLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_three_layout);
        speedLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_four_layout);
        deviceNameLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_seven_layout);
        licensePlateLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_eight_layout);
        frameNumberLayout = (LinearLayout) findViewById(R.id.bmp_actd_device_technology_nine_layout);
        humidityEdit = (EditText) findViewById(R.id.bmp_actd_wmc_humidity);
        temperatureEdit = (EditText) findViewById(R.id.bmp_actd_wmc_temperature);
        voltageEdit = (EditText) findViewById(R.id.bmp_actd_wmc_voltage);
        voltageUnit = (TextView) findViewById(R.id.bmp_actd_wmc_voltage_unit);
        itemGroupSwitchLayout = (LinearLayout) findViewById(R.id.bmp_actd_check_scene_switch_layout);
        rectifyDateArea = (LinearLayout) findViewById(R.id.bmp_actd_rectify_end_date_area);
        rectifyDateLayout = (LinearLayout) findViewById(R.id.bmp_actd_rectify_end_date_layout);
        rectifyDateImage = (ImageView) findViewById(R.id.bmp_actd_rectify_end_date_clear);
        rectifyDateArrowImage = (ImageView) findViewById(R.id.bmp_actd_rectify_end_date_choose);
        siteCheckBox = (CheckBox) findViewById(R.id.bmp_actd_wmc_site_check_condition);
        siteSafeCheckBox = (CheckBox) findViewById(R.id.bmp_actd_wmc_site_safe_condition);
        viceCheckLayout = (LinearLayout) findViewById(R.id.bmp_actd_verify_person_layout);
        viceCheckNameText = (TextView) findViewById(R.id.bmp_actd_verify_person);
        wmcResultRecycler = (RecyclerView) findViewById(R.id.bmp_actd_wmc_result_recyclerview);
        syncVideoIcon = (ImageView) findViewById(R.id.bmp_actd_cdd_operate_sync);
        repeatUploadIcon = (ImageView) findViewById(R.id.bmp_actd_cdd_operate_sync);
        manualUploadIcon = (ImageView) findViewById(R.id.bmp_actd_cdd_operate_upload);
        removeTaskIcon = (ImageView) findViewById(R.id.bmp_actd_cdd_handle_cancel);
        moreImage = (ImageView) findViewById(R.id.bl_iha_right_img3);
    }
    private NestedScrollView nestedScrollView;

    @Override
    public void onSaveDataStart() {
        updateIcon.setVisibility(View.VISIBLE);
        // The animated loading GIF stays in the update icon until onSaveDataFinish replaces it
        // with the static icon.
        Glide.with(getBindActivity())
                .asGif()
                .load(Integer.valueOf(R.drawable.bl_loading))
                .into(updateIcon);
    }

    @Override
    public void onSaveDataFinish() {
        // The update icon shows only while the presenter reports unsubmitted data. Without a
        // presenter it stays hidden.
        boolean hasChanged = this.mPresenter != null && this.mPresenter.hasUnsubmittedData();
        this.updateIcon.setImageResource(com.project.bmp_liftSite.R.drawable.bl_vector_update_black);
        this.updateIcon.setVisibility(!hasChanged ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (refreshLayout == null) {
            return;
        }
        firstLoad = refresh;
        refreshLayout.autoRefresh(1, 0, 1.1f);
    }

    @Override
    public String getRejectReason() {
        // Returns an empty string while the input view is not yet bound.
        if (inputEdit == null) {
            return "";
        }
        return this.inputEdit.getText().toString();
    }

    public boolean isEditMode() {
        return this.mPresenter != null && this.mPresenter.isEditableNotSynced();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 10001) {
            handleDynamicParamIntent(data);
            reloadDevicePojo("4");
        } else if (resultCode == RESULT_OK && requestCode == 10002) {
            handleDynamicParamIntent(data);
            reloadDevicePojo("7");
        } else if (resultCode == RESULT_OK && requestCode == 10003) {
            handleDynamicParamIntent(data);
            reloadDevicePojo("4");
        } else if (resultCode == RESULT_OK && requestCode == 10004) {
            // Only an explicit refreshAll=true reloads the whole task detail. No data, a missing
            // extra or false refreshes just the special items and the returned parameters.
            if (data != null &&
                    data.hasExtra("refreshAll") &&
                    data.getBooleanExtra("refreshAll", false)) {
                if (mPresenter != null) {
                    mPresenter.loadCheckTaskDetail(true);
                }
            } else {
                refreshSpecialItems();
                handleDynamicParamIntent(data);
                reloadDevicePojo("4");
            }
        } else if (resultCode == RESULT_OK && requestCode == 10200) {
            // The returned page id / tag identify the check plan and the selected tool number
            String calType = LbStrUtil.toValidStr(data.hasExtra("bl_page_id") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_id")) : "");
            String sureId = LbStrUtil.toValidStr(data.hasExtra("bl_page_tag") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_tag")) : "");
            if (LbStrUtil.isNotBlank(calType) && LbStrUtil.isNotBlank(sureId)) {
                // The tool number is only taken when the returned page id matches this task's
                // check plan id. The plan id is turned into a string with "" + so it can be
                // compared to the extra.
                if (calType.equals("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
                    // An unchanged tool number skips both the refresh and the save, so picking the
                    // same tool again does not rewrite the check log.
                    if (!sureId.equals(pagePojo.getCheckLog().getToolNumId())) {
                        pagePojo.getCheckLog().refreshToolNumId(sureId, true);
                        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
                    }
                }
            }
            // The tool box info and header are redrawn in every case, even when an extra is missing
            // or blank and nothing was stored.
            showToolAndViceInfo();
            refreshHeaderState();
        } else if (resultCode == RESULT_OK && requestCode == 60002) {
            if (mPresenter != null) {
                mPresenter.loadCheckTaskDetail(true);
            }
        } else if (resultCode == RESULT_OK && requestCode == 60003) {
            if (mPresenter != null) {
                mPresenter.loadCheckLog();
            }
        } else if (resultCode == RESULT_OK && requestCode == 60100) {
            if (mPresenter != null) {
                mPresenter.startBackgroundFileTask();
            }
        } else {
            // Non-OK results and unknown request codes go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With no item edits the page closes at once. With edits it must go through the submit
        // flow, and nothing happens while the presenter is absent.
        if (!pagePojo.isItemEdit()) {
            killMyself();
            return;
        }
        if (this.mPresenter == null) {
            return;
        }
        this.mPresenter.startSubmitFlow(1, false, false, false);
    }      // 确认日期容器

    /**
     * This flag is flipped by the annotation fold control on each tap.
     */
    private boolean annotationExpanded = false;

    /**
     * 点击事件分发器
     * 将用户的操作分发到对应的业务逻辑处理块
     */
    @Override
    public void onClick(View view) {
        // This runs before every branch, so an input field loses focus before any dialog or page
        // change.
        clearEtFocus(); // 清除输入框焦点

        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // 逻辑：点击返回键
            if (!pagePojo.isItemEdit()) {
                // 非编辑模式：直接销毁页面
                killMyself();
                return;
            }
            if (mPresenter == null) return;
            // 编辑模式：交由 Presenter 处理
            mPresenter.startSubmitFlow(1, false, false, false);
        } else if (view.getId() == R.id.bl_iha_center_left_img) {
            // 逻辑：点击左中间按钮
            if (pagePojo.isItemEdit()) {
                // In edit mode with unsaved item changes, a save is started and the header refresh
                // is skipped. In every other case the header is refreshed directly.
                if (mPresenter != null && mPresenter.hasUnsubmittedData()) {
                    if (mPresenter == null) return;
                    mPresenter.startSubmitFlow(0, false, true, true);
                    return;
                }
            }
            refreshHeaderState();
        } else if (view.getId() == R.id.bl_iha_center_title) {
            // 逻辑：点击标题，回到顶部
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0, 0);
        } else if (view.getId() == R.id.bl_iha_center_right_img) {
            // The double-click guard keeps one tap from opening two lock confirmation dialogs.
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 逻辑：点击锁定/解锁核心控件
            // 管控：必须网络正常才能执行锁定操作
            if (!BL_NetUtil.isNetworkAvailable()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_net_error_unvalid_wait));
                return;
            }
            // 管控：未启用锁定模式，不需要此操作
            if (!pagePojo.isLockModeOpen()) {
                showMessage("不需锁定/解锁处理");
                return;
            }

            // There are four lock cases. If the task is unlocked, the user confirms first, with a
            // stronger warning in single-lock mode. If it is locked by the current user, the
            // dialog offers submit and release. If someone else holds it in single-lock mode, the
            // holder's name is shown. If someone else holds it otherwise, nothing is shown.
            if (!pagePojo.isLocked()) {
                // 未锁定：确认后锁定
                if (pagePojo.isLockBySingle()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务,锁定后其他人员将不能编辑相关数据", this::onPrimaryChoice);
                } else {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务", this::onSecondaryChoice);
                }
            } else {
                // 已锁定：当前用户可提交数据并释放锁
                if (pagePojo.isLockedCur()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否提交数据并释放锁?", this::reloadCheckData);
                } else if (pagePojo.isLockBySingle()) {
                    showMessage(String
                            .format("该任务已被[%s]锁定,请通知其释放锁后刷新当前页面",
                                    LbStrUtil.toValidStr(pagePojo.getLockedNameOther())));
                }
            }
        } else if (view.getId() == R.id.bmp_actd_annotation_record_fold_open_layout) {
            // 展开折叠
            annotationExpanded = !annotationExpanded;
            refreshReportAnnotationView();
        } else if (view.getId() == R.id.bmp_actd_cdd_record_on) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 开始录制
            startVideoOn(pagePojo.getVideoDeviceChoose(), false);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_record_off) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 停止录制
            videoOff(pagePojo.getVideoDeviceChoose(), false);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_laser_control) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 激光控制
            toggleLaser(pagePojo.getVideoDeviceChoose());
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_led_control) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 照明灯控制
            toggleLed(pagePojo.getVideoDeviceChoose());
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_operate_sync) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 视频同步
            askPm(LbPmUtil.PM_EXTERNAL, 7007, new LbPmTips("视频同步", "存储"), this::uploadChosenVideo);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_operate_upload) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 视频上传
            uploadVideos(false);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_operate_upload_remote) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 通知摄像头设备上传
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", this::onVideoDeviceClick);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_handle_cancel) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 移除同步任务
            String planId = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认移除当前同步任务?", r->
                removeVideoTask(planId, r)
            );
            return;
        } else if (view.getId() == R.id.exo_play) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 播放视频
            onPlayVideoClick();
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_record_record) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 录像记录
            showVideoRecordList();
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_record_upload) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 视频上传
            if (uploadInProgress) {
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            if (mPresenter != null) mPresenter.loadTaskState();
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_video_info) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 加载视频信息
            loadVideoInfo(pagePojo.getVideoDeviceChoose());
            return;
        } else if (view.getId() == R.id.bmp_actd_check_layer_click_layout) {

            // 检测层级
            if(checkLayerDialog == null)initFirstLayerDialog();
            List<AL_CheckItemPojo> checkItemList =new ArrayList<>();
            String lastCheckLayerValueDefault = "";
            boolean isAllSame = true;
            // A layer is preselected only when every non-null entry has the same non-blank value
            // as the first entry. Otherwise NOT_EXISTS_CHAR is passed, so no single value is
            // implied. Values A, A give A. Values A, B or blank, blank give NOT_EXISTS_CHAR. A
            // null or empty list leaves the default as the empty string.
            if(pagePojo.getCheckLayerList()!=null&&pagePojo.getCheckLayerList().size()>0){
                lastCheckLayerValueDefault = LbStrUtil.toValidStr(pagePojo.getCheckLayerList().get(0).getCheckLayerValue());
                for(CheckLayerPojo ele:pagePojo.getCheckLayerList()){
                    if(ele == null)continue;
                    // Null entries are skipped here and in the comparison, so they neither join
                    // the bound item list nor break the all-same result.
                    checkItemList.add(ele.getCheckItemPojo());
                    if(!LbStrUtil.isBlank(ele.getCheckLayerValue())&&ele.getCheckLayerValue().equals(lastCheckLayerValueDefault))continue;
                    isAllSame = false;
                }

                if(!isAllSame)lastCheckLayerValueDefault= AL_Constant.NOT_EXISTS_CHAR;
            }

            checkLayerDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(checkItemList).setLayersDefaultChoose(lastCheckLayerValueDefault).show();
            return;
        }else if (view.getId() == R.id.bmp_actd_check_layer_no_click_layout) {
            // 检测层级编号
            if(checkLayerSelectDialog == null)initSecondLayerDialog();
            List<AL_CheckItemPojo> checkItemList =new ArrayList<>();
            String lastCheckLayerNoValueDefault = "";
            boolean isAllSame = true;
            // This applies the layer dialog's rule to the layer number list. One shared non-blank
            // value is preselected, and any difference or blank value yields NOT_EXISTS_CHAR.
            if(pagePojo.getCheckLayerNoList()!=null&&pagePojo.getCheckLayerNoList().size()>0){
                lastCheckLayerNoValueDefault = LbStrUtil.toValidStr(pagePojo.getCheckLayerNoList().get(0).getCheckLayerValue());
                for(CheckLayerPojo ele:pagePojo.getCheckLayerNoList()){
                    if(ele == null)continue;
                    checkItemList.add(ele.getCheckItemPojo());
                    if(!LbStrUtil.isBlank(ele.getCheckLayerValue())&&ele.getCheckLayerValue().equals(lastCheckLayerNoValueDefault))continue;
                    isAllSame = false;
                }

                if(!isAllSame)lastCheckLayerNoValueDefault= AL_Constant.NOT_EXISTS_CHAR;
            }

            checkLayerSelectDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(checkItemList).setLayersDefaultChoose(lastCheckLayerNoValueDefault).show();
            return;
        } else if (view.getId() == R.id.bmp_actd_current_box_num_layout) {
            // 工具选择
            if(LbStrUtil.isBlank(pagePojo.getCheckLog().getToolNumId())){
                showMessage("工具箱为空");
                return;
            }
            Intent intent = new Intent(getBindActivity(), ToolListChooseActivity.class);
            intent.putExtra("bl_page_tag", pagePojo.isPageEdit());
            intent.putExtra("bl_page_id", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("ownerType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getOwnerType()));
            intent.putExtra("toolBoxNum", LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
            // The result comes back under request code 10200. Edit mode, plan id, owner type and
            // tool box id travel as extras.
            startActivityForResult(intent, 10200);
        } else if (view.getId() == R.id.bmp_actd_use_info_operate ||
                view.getId() == R.id.bmp_actd_device_technology_operate) {
            // 跳转设备详情
            boolean technology = view.getId() == R.id.bmp_actd_device_technology_operate;
            TopDeviceUtil.gotoDeviceDetailActivity(getBindActivity(), "" + pagePojo.getDeviceSpecies(), intent -> startDeviceInfoActivity(technology, intent));
        } else if (view.getId() == R.id.bmp_actd_check_scene_switch_mine) {
            // 切换为只看我的
            if(LbClickUtil.isFastDoubleClick(view))return;
            // Tapping the filter that is already active does nothing, so the item list is not
            // reloaded for no change.
            if (pagePojo.isItemGroupShowMine())return;
            pagePojo.setItemGroupShowMine(true);
            // 刷新条目列表
            if(mPresenter!=null)mPresenter.reloadWithDelay(true);
        } else if (view.getId() == R.id.bmp_actd_check_scene_switch_all) {
            // 切换为查看全部
            if(LbClickUtil.isFastDoubleClick(view))return;
            // This is the same guard for the show-all filter.
            if (!pagePojo.isItemGroupShowMine())return;
            pagePojo.setItemGroupShowMine(false);
            // 刷新条目列表
            if(mPresenter!=null)mPresenter.reloadWithDelay(true);
        } else if (view.getId() == R.id.bmp_actd_cng_sure_date_choose) {
            // 确认日期
            Date cngConfirmTimeDate = null;
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCngConfirmtime()))cngConfirmTimeDate = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCngConfirmtime());
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_tips_choose_sure_date), "yyyy-MM-dd", null, cngConfirmTimeDate, null, false, this::updateCngConfirmTime);
        } else if (view.getId() == R.id.bmp_actd_cng_sure_date_clear) {
            // 确认日期 - 清除
            pagePojo.getCheckLog().refreshCngConfirmtime("",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

            cngConfirmDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime() , "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()), cngConfirmDateLabel, cngConfirmDateLayout, cngConfirmDateText, cngConfirmDateIcon, cngConfirmDateEditIcon);

            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_current_check_date_layout) {
            // 检测日期
            Date currentDateDefault;
            // 默认为已保存的检测日期
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()))currentDateDefault = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate());
                // 其次为预检日期
            else if(BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getPreCheckDate()))currentDateDefault = BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getPreCheckDate());
                // 否则为当前时间
            else currentDateDefault = new Date();

            // The latest selectable check date is the end check date, but only for a check-scope
            // template with a valid end date. Otherwise today is the limit, so no future check
            // date can be chosen.
            Date currentDateMax;
            // 周期检测时最大可选至检测结束日期
            if(TempUtil.isCheckScope(pagePojo.getTemplatePojo()) && BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate()))
                currentDateMax = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getEndCheckDate());
            else currentDateMax = new Date();

            LbConsumer checkDateConsumer = this::refreshAllViews;
            Date currentDateEasiest = currentDateDefault;

            // The dialog opens on the saved check date, else on the pre-check date, else on now.
            // The handler receives that opening date together with the chosen one, and
            // refreshAllViews is passed along as the follow-up.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date), "yyyy-MM-dd", null, currentDateDefault, currentDateMax, false, date -> checkReportYearChange(currentDateEasiest, checkDateConsumer, date));

        } else if (view.getId() == R.id.bmp_actd_current_check_date_end_layout) {
            // 检测结束日期修改
            // 默认选中预检结束日期
            Date start = null;
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getEndPreCheckDate()))start = BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getEndPreCheckDate());

            // 最早可选检测日期
            Date curChoiceDefault = null;
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()))curChoiceDefault = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate());
            // The end date cannot be earlier than the saved check date or later than today. The
            // dialog opens on the pre-check end date when that is valid, and otherwise with no
            // preselection.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date_end), "yyyy-MM-dd", curChoiceDefault, start, new Date(), false, this::saveEndCheckDate);

        } else if (view.getId() == R.id.bmp_actd_supervision_check_date_clear) {
            if(pagePojo.getDevicePojo() == null)return;
            if(!(pagePojo.getDevicePojo() instanceof AL_DevicePojo))return;
            AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
            // A cleared supervision date is stored as 1970-01-01 00:00:00 and saved at once. Only
            // AL_DevicePojo devices can be changed here; any other device returns silently.
            devicePojo.refreshSupervisionCheckDate("1970-01-01 00:00:00",true);
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo);
            refreshSupervisionDate();
            refreshHeaderState();
            confirmDateChanges();
        } else if (view.getId() == R.id.bmp_actd_supervision_check_date_layout){
            // 监检日期选择
            if(pagePojo.getDevicePojo() == null)return;
            if(!(pagePojo.getDevicePojo() instanceof AL_DevicePojo))return;
            AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
            AL_DialogUtil.showDateTypeChooseDialog(getBindActivity(),  dateType->chooseSupervisionDate(devicePojo,dateType));
        } else if (view.getId() == R.id.bmp_actd_next_check_date_clear) {
            // 下次检测日期 清除
            pagePojo.getCheckLog().refreshNextCheckDate("1970-01-01 00:00:00",true);
            // The cleared next check date is the 1970-01-01 00:00:00 value written just above. It
            // is saved before the layout is redrawn.
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            showNextCheckDateLayout();
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_next_check_date_layout) {
            // 下次检测日期
            Date nextDateChoice = null;
            // The next check date opens on a valid saved date first. Failing that, it uses the
            // date derived from the supervision date and the check date.
            if(pagePojo.getDevicePojo()!=null&&pagePojo.getDevicePojo() instanceof AL_DevicePojo)nextDateChoice = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate() ,pagePojo.getCheckLog().getCheckDate());
            // A derived date that is null, or that does not format to a valid date string, falls
            // back to the end of the month one year from today. A tap on any day of a month opens
            // on the last day of that month next year.
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate())){
                // 保存日期
                nextDateChoice =  BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getNextCheckDate());
            }
            else if(nextDateChoice == null || !BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextDateChoice,"yyyy-MM-dd HH:mm:ss"))){
                // 默认为一年后的月末
                nextDateChoice = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(),1));
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_next_check_date), TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo()), null, nextDateChoice, null, false, this::setNextCheckDate);

        } else if (view.getId() == R.id.bmp_actd_next_examine_date_clear) {
            pagePojo.getCheckLog().refreshNextExamineDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            showNextExamineDateLayout();
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_next_examine_date_layout) {
            // 下次检定日期
            Date nextExamineDateChoice = null;

            // This uses the same priority as the next check date: a valid saved date, then the
            // derived examine date, then the month end one year ahead.
            if(pagePojo.getDevicePojo()!=null&&pagePojo.getDevicePojo() instanceof AL_DevicePojo) nextExamineDateChoice = CheckTaskUtil.getNextExamineDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate())){
                // 保存日期
                nextExamineDateChoice =  BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getNextExamineDate());
            }
            else if(nextExamineDateChoice == null || !BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextExamineDateChoice,"yyyy-MM-dd HH:mm:ss"))){
                // 默认为一年后的月末
                nextExamineDateChoice = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(),1));
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_next_examine_date), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo()), null, nextExamineDateChoice, null, false, this::setNextExamineDate);
        } else if (view.getId() == R.id.bmp_actd_rectify_end_date_choose || view.getId() == R.id.bmp_actd_rectify_end_date) {
            Calendar instance = Calendar.getInstance();
            if (BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getRectifyEndDate())) {
                instance.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getRectifyEndDate()));
            } else {
                // With no valid saved rectify date, the dialog opens fifteen days ahead. Calendar
                // rolls over into the next month, so the 20th of a 30-day month opens on the 5th.
                instance.add(Calendar.DAY_OF_MONTH, 15);
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", null, instance.getTime(), null, false, this::onRectifyEndDateSet);
        } else if (view.getId() == R.id.bmp_actd_rectify_end_date_clear) {
            pagePojo.getCheckLog().refreshRectifyEndDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            // The cleared date is shown as NOT_EXISTS_CHAR rather than formatted from the stored
            // value.
            rectifyEndDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), rectifyEndDateLabel, rectifyEndDateLayout, rectifyEndDateText,
                    checkResultIcon, photoImage);
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_customer_notify_receive_date_choose || view.getId() == R.id.bmp_actd_customer_notify_receive_date) {
            // No date is preselected here. The dialog title depends on the plan's check type.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), CommGybUtil.getGybReceiveDateChooseTitle(pagePojo.getCheckPlanPojo().getCheckType()), "yyyy-MM-dd", date -> onCustomerSignDateSet(date));
        } else if (view.getId() == R.id.bmp_actd_customer_notify_receive_date_clear) {
            pagePojo.getCheckLog().refreshCustomerSignDate("1970-01-01 00:00:00", true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            customerSignDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCustomerSignDate()), customerSignDateLabel, customerSignDateLayout, customerSignDateText, customerSignAddIcon, actionIcon2);
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_check_leader_layout) {
            if(mPresenter!=null)mPresenter.loadViceCheckers(pagePojo.getCheckPlanPojo(),this::showCheckerPicker);
        } else if (view.getId() == R.id.bmp_actd_bwl_unique_no_band_layout) {
            AL_DialogUtil.showPojoPicker(getBindActivity(), CommDictUtil.getBwlUniqueNoBandDictChooseList(), this::onBwlUniqueNumSelected);
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_address_refresh_layout) {
            // Refreshing the location is only allowed in edit mode and always asks for
            // confirmation first.
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定重新获取位置信息?", this::requestLocation);
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_img) {
            // 拍摄照片
            if (LaGeoInfoUtil.getInstance().isGeoInfoStartCheckImgValid("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
                askPm(LbPmUtil.PM_EXTERNAL, 7003, new LbPmTips("文件预览", "存储"), this::viewStartCheckImage);
            } else {
                if (!pagePojo.isPageEdit()) return;
                // With album choice on, the user picks camera or album. Otherwise the camera opens
                // directly.
                if (albumChooseEnabled) {
                    AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), this::openPictureSource);
                } else {
                    // Request code 40301 keeps this photo's result apart from the before-bwl
                    // photo, which uses 40401.
                    openCamera(40301, new LaPhotoCameraConfig(false, true, 20301));
                }
            }
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_img_delete) {
            // Clearing a photo needs edit mode and a confirmation.
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定清除照片?", this::clearGeoInfo);
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_operate_sure) {
            if (!pagePojo.isPageEdit()) return;
            LaGeoInfoPojo geoInfoStartCheck = LaGeoInfoUtil.getInstance().getGeoInfoStartCheck("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            // The photo is checked before the address, so a record missing both reports the photo.
            if (!geoInfoStartCheck.isImgValid()) {
                showMessage("操作失败,无效的照片信息");
                return;
            }
            if (!geoInfoStartCheck.isAddressValid()) {
                showMessage("操作失败,无效的位置信息");
                return;
            }
            if (mPresenter != null)mPresenter.uploadGeoPhoto(geoInfoStartCheck);
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_address_refresh_layout) {
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定重新获取位置信息?", this::requestLocation);
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_img) {
            // 拍摄照片
            if (LaGeoInfoUtil.getInstance().isGeoInfoBeforeBwlImgValid("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
                askPm(LbPmUtil.PM_EXTERNAL, 7005, new LbPmTips("文件预览", "存储"), this::viewGeoInfoFile);
            } else {
                if (!pagePojo.isPageEdit()) return;
                if (albumChooseEnabled) {
                    AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), this::choosePhotoSource);
                } else {
                    openCamera(40401, new LaPhotoCameraConfig(false, true, 20301));
                }
            }
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_img_delete) {
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定清除照片?", this::onGeoInfoCleared);
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_operate_sure) {
            if (!pagePojo.isPageEdit()) return;
            LaGeoInfoPojo geoInfoBeforeBwl = LaGeoInfoUtil.getInstance().getGeoInfoBeforeBwl("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            // This is the same order as the start-check submit: photo first, then address, and
            // only then the presenter.
            if (!geoInfoBeforeBwl.isImgValid()) {
                showMessage("操作失败,无效的照片信息");
                return;
            }
            if (!geoInfoBeforeBwl.isAddressValid()) {
                showMessage("操作失败,无效的位置信息");
                return;
            }
            if (mPresenter != null)mPresenter.uploadGeoPhoto(geoInfoBeforeBwl);
        }
    }
    private LinearLayout annotationLayout;                                                          // 标注记录布局
    private TextView annotationCountText;                                               // 标注记录适配器


    private LinearLayout rectifyGroupLayout;
    private LinearLayout infoLayout;     // 标注记录是否展开状态



    /**
     * Listeners are removed before the player is stopped and the view reference is dropped.
     */
    @Override
    protected void onDestroy() {
        unregisterVideoProgress();
        EventBus.getDefault().unregister(this);
        playerView.getPlayer().stop();
        playerView.getPlayer().release();
        playerView = null;
        super.onDestroy();
    }

    /*
     * 文件编辑后回调
     * */
    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo laFilePojo) {
        // The plan id is set before the result code is checked, so it is written even for
        // cancelled results or unmatched request codes.
        if (laFilePojo == null) {
            return;
        }
        // 关联检查计划id
        laFilePojo.setBusHelpId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");

        // Edit results use codes ending in 02 (40002, 40102, 40202), while selection results use
        // the 00/01 pairs handled in onFileResult. Nothing is forwarded when the presenter is
        // absent.
        if (resultCode == RESULT_OK && requestCode == 40002) {
            if (mPresenter != null) {
                mPresenter.replaceCheckFile(laFilePojo);
            }
        } else if (resultCode == RESULT_OK && requestCode == 40102) {
            if (mPresenter != null) {
                mPresenter.replaceDeviceFile(laFilePojo);
            }
        } else if (resultCode == RESULT_OK && requestCode == 40202) {
            if (mPresenter != null) {
                mPresenter.replaceCheckPhoto(laFilePojo);
            }
        }

    }

    /*
     * 选择文件后回调
     * */

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> filePathList) {
        // Each target has a pair of request codes (for example 40000 and 40001) that are handled
        // alike. Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40001)) {
            List<LaAttachmentPojo> checkItemAnnexes = new ArrayList<>();
            if (filePathList != null && filePathList.size() > 0) {
                for (String filePath : filePathList) {
                    //处理返回的文件
                    if (LbStrUtil.isBlank(filePath)) {
                        continue;
                    }
                    File file = new File(filePath);
                    if (!file.exists()) {
                        continue;
                    }
                    // This needs checkItemDialog to have a bound check item. The attachment is
                    // keyed by that item's plan-detail id, type "4" and the plan id.
                    LaAttachmentPojo laAttachmentPojo = new LaAttachmentPojo("" + checkItemDialog.getBindCheckItem().getCheckPlanDetailId(), "4", filePath, pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                    AL_AttachmentUtil.getInstance().saveAttachment(laAttachmentPojo);//保存到附件表
                    checkItemAnnexes.add(laAttachmentPojo);
                }
            }
            //刷新检查项弹窗中的附件
            getCheckItemDialog().changeAnnexData(checkItemAnnexes, false).show();
        } else if (resultCode == RESULT_OK && (requestCode == 40100 || requestCode == 40101)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadGzsFiles(filePathList);
        } else if (resultCode == RESULT_OK && (requestCode == 40200 || requestCode == 40201)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadWitnessDataFiles(filePathList);
        } else if (resultCode == RESULT_OK && (requestCode == 40300 || requestCode == 40301)) {
            if (mPresenter == null) {
                return;
            }
            // Only the first path is used. An empty or null list is passed on as an empty string.
            mPresenter.updateGeoInfoStartCheck(filePathList == null || filePathList.isEmpty() ? "" : filePathList.get(0), pojo -> {
                onDataReloaded(pojo);
            });
        } else if (resultCode == RESULT_OK && (requestCode == 40400 || requestCode == 40401)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.updateGeoInfoBeforeBwl(filePathList == null || filePathList.isEmpty() ? "" : filePathList.get(0), pojo -> {
                onPageRefreshed(pojo);
            });
        } else if (resultCode == RESULT_OK && (requestCode == 40500 || requestCode == 40501)) {
            // 识别读取图片内容填写信息

            if (filePathList == null || filePathList.isEmpty()) {
                showToast("识别异常,未获取到图片信息");
                return;
            }

            showLoading();
            List<OcrTxtPojo> ocrTxtFields = new ArrayList<>();
            // 添加记录POJO
            ocrTxtFields.add(new OcrTxtPojo(pagePojo.getCheckLog(), "记录信息", CheckLogUtil.initOcrFieldStrSetCheckLogLfn(pagePojo.getCheckPlanPojo().getReportTemplateId())));

            // 添加设备POJO
            ocrTxtFields.add(new OcrTxtPojo(pagePojo.getDevicePojo(), "设备信息", DeviceUtil.initOcrFieldStrSetDeviceLfn(pagePojo.getCheckPlanPojo().getReportTemplateId())));
            // 异步识别
            OcrTxtManager.getInstance().ocrPojoFiledAsync(filePathList, ocrTxtFields, pojoList -> {
                showMatchedListDialog(pojoList);
            }, error -> {
                onRecognizeError(error);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //为适配器添加数据
        if (dictDataAdapter != null) {
            // The executive standard exists only on AL_DevicePojo, so other device types leave
            // that key unchanged.
            if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                dictDataAdapter.getSpecialValueMap().put("executiveStandard", ((AL_DevicePojo) pagePojo.getDevicePojo()).getExecutiveStandard());
            }
            dictDataAdapter.getSpecialValueMap().put("deviceVariety", pagePojo.getDevicePojo().getDeviceVariety());
            dictDataAdapter.notifyDataSetChanged();
        }
        // The first resume skips these refreshes. The video sync check runs on every resume, and
        // the flag is cleared only after it.
        if (!firstResume) {
            refreshCheckResult2();
            refreshCngConfirmLayout();
            refreshHeaderState();
            updateAppendixOneViews();
        }
        bindVideoSyncProgress();
        firstResume = false;
    }


    /**
     * 此页面标记是否是第一次显示--用于onResume等方法
     */
    private boolean firstResume = true;


    // ###########回调函数

    /**
     * 预览附件
     *
     * @param pojo 附件数据
     */
    @Override
    public void showPreview(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        // Files of the Gyb type bypass preview and open through openGybFile, which allows sharing
        // and printing.
        if (CommGybUtil.isBusTypeGyb(pojo.getFileBusType())) {
            openGybFile(pojo);
            return;
        }
        Intent intent = new Intent();
        //按业务类型决定是否开启签名功能
        intent.putExtra("isAutograph", CheckUtil.isBusTypeZzd(pojo.getFileBusType()));
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("deviceId", pagePojo.getCheckPlanPojo().getDeviceId());
        intent.putExtra("fileBusType", pojo.getFileBusType());
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }

    /**
     * 打开附件(可分享/打印)
     *
     * @param pojo 附件数据
     */
    @Override
    public void openGybFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bl_is_share", true);
        intent.putExtra("bl_is_print", true);
        intent.putExtra("isAutograph", mPresenter.isAutographTemplate());
        intent.putExtra("isSyncFromSupervisoryPlatform", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatform());
        intent.putExtra("isSyncFromSupervisoryPlatformSc", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc());
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("canEdit", CheckUtil.isTaskCanEditGyb(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen()));
        intent.putExtra("enabledCheckReform", pagePojo.isReformModeOpen());
        intent.putExtra("enabledCheckReformJyLfn", pagePojo.isReformModeOpen() && LaCheckUtil.isJy(pagePojo.getCheckPlanPojo().getCheckType()));
        intent.putExtra("isReform", CheckUtil.isReformHas(pagePojo.getCheckPlanPojo()));
        intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        // This is true only when the template uses a temporary video and that video record for
        // this plan has not been uploaded.
        intent.putExtra("isVideoRecordNotUpload", pagePojo.isTempVideo() && CheckTaskHelpUtil.isVideoRecordNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        // Bwl-type files open with request code 60002 so a result comes back. Other types open
        // without a request code.
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent, CommGybUtil.isBusTypeBwl(pojo.getFileBusType()) ? Integer.valueOf(60002) : null);
    }



    @Override
    public void refreshWitnessFileView() {
        // When uploads are not allowed, the section is hidden and the adapter is left untouched.
        if (!pagePojo.isTempCanUploadAttachment()) {
            attachmentLayout.setVisibility(View.GONE);
            return;
        }
        attachmentLayout.setVisibility(View.VISIBLE);
        // changeFileList reads the adapter's max size before setMaxSize(100) runs on the next
        // line, so the limit applied to the list is whatever the adapter held before this call.
        AL_FileUtil.changeFileList(pagePojo.isPageEdit(), fileEditAdapter.getMaxSize(), pagePojo.getWitnessDataUploadFiles());
        fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    /**
     * 注入依赖
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckTaskDetailComponent.builder().appComponent(appComponent).view(this).build().injectCheckTaskDetailActivity(this);
    }

    /**
     * 展示报告标注记录
     */

    @Override
    public void refreshReportAnnotationView() {
        // This shows the annotation records. The count reads, for example, "(共有 3 条数据)" for three
        // records. The expanded or collapsed state is kept across refreshes through
        // annotationExpanded.
        if (pagePojo.getReportAnnotationList().isEmpty()) {
            annotationLayout.setVisibility(View.GONE);
        } else {
            annotationLayout.setVisibility(View.VISIBLE);
            annotationCountText.setText(String.format("(共有 %s 条数据)", pagePojo.getReportAnnotationList().size() + ""));
            annotationRecordRecyclerview.setVisibility(annotationExpanded ? View.VISIBLE : View.GONE);
            hintText.setText(annotationExpanded ? R.string.bl_stuff : R.string.bl_open);
            annotationRecordFoldIcon.setImageResource(annotationExpanded ? R.mipmap.bl_icon_arrow_up_blue : R.mipmap.bl_icon_arrow_down_blue);
            annotationAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public boolean onLongClick(View view) {
        // Focus is cleared before any check, even for a null view, and a null view still consumes
        // the event.
        clearEtFocus();
        if (view == null) {
            return true;
        }
        if (view.getId() == R.id.bmp_actd_cdd_record_title) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否清除视频录制信息...", this::onClearHatRecord);
            return true;
        }
        if (view.getId() == R.id.bmp_actd_gi_title) {
            // The photo-selection prompt is offered only while the page is editable. Otherwise the
            // long click is consumed silently.
            if (!pagePojo.isPageEdit()) {
                return true;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否开启\"拍照/定位 信息确认\"的照片选择功能?\n(注:照片选择系统不会添加时间水印,选择时需选择带时间水印的照片)", this::markVideoDirty);
            return true;
        }
        // All five video-device controls open the device connection screen with request code
        // 60100.
        if (view.getId() == R.id.bmp_actd_cdd_laser_control ||
                view.getId() == R.id.bmp_actd_cdd_led_control ||
                view.getId() == R.id.bmp_actd_cdd_operate_sync ||
                view.getId() == R.id.bmp_actd_cdd_operate_upload ||
                view.getId() == R.id.bmp_actd_cdd_operate_upload_remote) {
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), pagePojo.getVideoDeviceChoose(), 60100);
            return true;
        }
        // Returning false leaves the event unconsumed, so a normal click can still follow.
        return false;
    }
}
