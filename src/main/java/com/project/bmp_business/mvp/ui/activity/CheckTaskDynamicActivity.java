/*
 * Shows one inspection task as a template-driven detail page with annotations, a video-device
 * panel, dynamic content groups, remark, next check date, reject reason and bottom action buttons.
 * The injected pageData holds the shared state; the presenter loads it and calls back
 * refreshCheckDetailView, which runs Lua function "1" and then redraws every section. User actions
 * pass through the checkAndRun chain (network, video state, required fields, unfinished items and
 * dates) before dispatchTaskAction hands a numeric code to the presenter. Device buttons drive
 * Bluetooth clients through ClientUtil, sync goes through VideoSyncManager with per-plan progress
 * callbacks, and local upload walks a file queue through QCloudUtil.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.util.TopDeviceUtil;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ReportAnnotationAdapter;
import com.project.bmp_business.di.DaggerCheckTaskDynamicComponent;
import com.project.bmp_business.contract.CheckAttachmentView;
import com.project.bmp_business.mvp.presenter.CheckTaskDynamicPresenter;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.TaskCancelDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbClickUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import lib.log.core.AppRoot;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 任务: 检验任务详情页面(动态配置)
 */
public class CheckTaskDynamicActivity extends CommBaseFileActivity<CheckTaskDynamicPresenter> implements CheckAttachmentView, View.OnLongClickListener {

    /**
     * Injected by Dagger in setupActivityComponent. Every adapter is built over the lists this
     * object returns, so those lists are cleared and refilled rather than replaced; swapping a
     * list object would leave an adapter drawing the old one.
     */
    @Inject
    CheckTaskDynamicPagePojo pageData;//页面核心数据

    //标题栏
    private LinearLayout titleLayout;
    /**
     * View references resolved once in initView; every refresh method below writes to them
     * directly.
     */
    private LinearLayout titleLeftImgLayout;
    private ImageView titleLeftImg;
    private LinearLayout titleCenterLayout;
    private ImageView titleCenterLeftImg;
    private TextView titleCenterText;
    private ImageView titleCenterRightImg;
    private LinearLayout titleRightLayout;
    private TextView titleRightText;
    private LinearLayout titleRightImgLayout;
    private ImageView titleRightImg;
    private ImageView titleRightImg3;

    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;

    //标注记录
    private LinearLayout annotationRecordLayout;
    private TextView annotationTips;
    private RecyclerView annotationRecycler;
    private LinearLayout annotationFoldLayout;
    private TextView annotationFoldText;
    private ImageView annotationFoldIcon;

    //录像设备
    private LinearLayout videoDeviceListArea;
    private RecyclerView videoDeviceRecycler;
    private LinearLayout videoDeviceDetailArea;
    private TextView recordTitle;
    private ImageView recordOnIcon;
    private ImageView recordOffIcon;
    private TextView recordTip;
    private ImageView laserIcon;
    private ImageView ledIcon;
    private ImageView syncIcon;
    private ImageView uploadIcon;
    private ImageView uploadRemoteIcon;
    private LinearLayout handleTipLayout;
    private TextView handleTip;
    private ImageView handleCancelIcon;
    private LinearLayout handleProgressLayout;
    private ProgressBar progressBar;
    private TextView progressTip;
    private LinearLayout playLayout;
    private PlayerView playerView;
    private ImageView playIcon;
    private TextView recordRecordButton;
    private TextView recordUploadButton;
    private TextView videoInfoButton;

    //内容
    private RecyclerView contentRecycler;
    private LinearLayout remarkArea;
    private LinearLayout remarkLayout;
    private EditText remarkEdit;
    private LinearLayout nextCheckDateArea;
    private TextView nextCheckDateTitle;
    private LinearLayout nextCheckDateLayout;
    private TextView nextCheckDateText;
    private ImageView nextCheckDateClearIcon;
    private ImageView nextCheckDateChooseIcon;
    private LinearLayout rejectReasonLayout;
    private EditText rejectReasonEdit;
    private RecyclerView operateRecycler;

    /**
     * Created lazily on first use and reused; its data is handed in again each time it is shown.
     */
    private VideoRecordDialog recordDialog;//视频录制记录弹框

    /**
     * Created lazily over pageData's upload list, so later shows see whatever the presenter has
     * put into that list.
     */
    private VideoUploadDialog uploadDialog;//视频上传记录弹框


    private ReportAnnotationAdapter annotationAdapter;//标注列表适配器

    private VideoDeviceAdapter videoDeviceAdapter;//录像设备列表适配器

    private AL_PageGroupAdapter contentAdapter;//内容列表适配器

    private AL_AppBtnAdapter operateAdapter;//操作列表适配器


    /**
     * True makes the annotation list visible, despite the name. The fold layout's click flips it
     * and refreshReportAnnotationView redraws the area.
     */
    private boolean annotationFolded = false;//标注记录列表是否展开

    /**
     * One-shot flag. setRefreshing sets it before triggering the refresh layout, and onRefreshPage
     * reads it and puts it back to true, so a plain pull-to-refresh always passes true to the
     * presenter.
     */
    private boolean refreshOnLoad = true;//刷新时传给加载方法的标记

    private boolean needRecheck = false;//页面参数 needRecheck

    /**
     * Set true by resetUploadState(true, ...) at the start of a local upload and false by both
     * finish methods; refreshVideoButtons uses it to choose between showing upload progress and
     * sync progress.
     */
    private boolean uploading;//是否正在执行上传流程

    /**
     * Sum of getVideoTotalSize over the files queued in startUploadList. Progress is
     * (uploadedBytes + currentUploadBytes) * 100 / totalUploadBytes; for a 200 MB total with 100
     * MB done and 50 MB of the current file sent, that gives 75%.
     */
    private long totalUploadBytes;//上传总大小(byte)

    /**
     * Grows by each file's full size once its upload record is saved in onSingleUploadSuccess.
     */
    private long uploadedBytes;//已上传大小(byte)

    /**
     * Reset to 0 before each file starts and recomputed from every progress callback for that
     * file.
     */
    private long currentUploadBytes;//当前文件已上传大小(byte)

    /**
     * Set to the current time by every resetUploadState call. refreshVideoButtons compares it with
     * the sync task's add time and the server upload record time to decide which status is the
     * most recent.
     */
    private java.util.Date lastRecordDate;//上传时间

    /**
     * Message shown under the video buttons when this page's last upload state change is newer
     * than both the sync and the stored upload record.
     */
    private String uploadTips = "";//上传提示

    private PopMenu menuPopup;//操作菜单列表(弹框)

    /**
     * Built once in initPlayer, attached to playerView, and released in onDestroy.
     */
    private SimpleExoPlayer player;//视频播放器


    /**
     * Layout handed to the base activity, which inflates it before initView looks up the views.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_check_task_dynamic;
    }

    /**
     * Order matters: readIntentArgs fills the plan in pageData before the presenter loads, and
     * initRecyclerViews creates the adapters that the presenter's later refresh callbacks notify.
     * The storage permission request is asked up front; its granted callback does nothing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        //读取传递过来的数据
        readIntentArgs();

        //给界面上的元素绑定监听器事件
        bindListeners();

        //初始化列表
        initRecyclerViews();

        //初始化标题栏
        initTitleBar();

        //初始化播放组件
        initPlayer();

        // Loads the task data from local storage; the presenter answers through the view methods
        // such as refreshCheckDetailView.
        if (mPresenter != null) {
            mPresenter.initLocalData();
        }

        // Annotation records come back through refreshReportAnnotationView.
        if (mPresenter != null) {
            mPresenter.loadReportAnnotations();
        }

        //询问外部存储权限
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("任务详情附件预览", "存储"), requestCode -> {
        });

    }

    /**
     * Resolves every view field by id. exo_play is the play button inside the ExoPlayer controller
     * layout of playerView, which is why it is found from the activity root like the other views.
     */
    @Override
    protected void initView() {

        titleLayout = findViewById(R.id.bl_iha_layout);
        titleLeftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        titleLeftImg = findViewById(R.id.bl_iha_left_img);
        titleCenterLayout = findViewById(R.id.bl_iha_center_title_layout);
        titleCenterLeftImg = findViewById(R.id.bl_iha_center_left_img);
        titleCenterText = findViewById(R.id.bl_iha_center_title);
        titleCenterRightImg = findViewById(R.id.bl_iha_center_right_img);
        titleRightLayout = findViewById(R.id.bl_iha_right_title_layout);
        titleRightText = findViewById(R.id.bl_iha_right_title);
        titleRightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        titleRightImg = findViewById(R.id.bl_iha_right_img);
        titleRightImg3 = findViewById(R.id.bl_iha_right_img3);

        refreshLayout = findViewById(R.id.bmp_actdm_refreshlayout);
        scrollView = findViewById(R.id.bmp_actdm_scrollview);

        annotationRecordLayout = findViewById(R.id.bmp_actdm_annotation_record_layout);
        annotationTips = findViewById(R.id.bmp_actdm_annotation_tips);
        annotationRecycler = findViewById(R.id.bmp_actdm_annotation_record_recyclerview);
        annotationFoldLayout = findViewById(R.id.bmp_actdm_annotation_record_fold_open_layout);
        annotationFoldText = findViewById(R.id.bmp_actdm_annotation_record_fold_txt);
        annotationFoldIcon = findViewById(R.id.bmp_actdm_annotation_record_fold_icon);

        videoDeviceListArea = findViewById(R.id.bmp_actdm_video_device_list_area);
        videoDeviceRecycler = findViewById(R.id.bmp_actdm_cdl_recyclerview);

        videoDeviceDetailArea = findViewById(R.id.bmp_actdm_video_device_detail_area);
        recordTitle = findViewById(R.id.bmp_actdm_cdd_record_title);
        recordOnIcon = findViewById(R.id.bmp_actdm_cdd_record_on);
        recordOffIcon = findViewById(R.id.bmp_actdm_cdd_record_off);
        recordTip = findViewById(R.id.bmp_actdm_cdd_record_tip);
        laserIcon = findViewById(R.id.bmp_actdm_cdd_laser_control);
        ledIcon = findViewById(R.id.bmp_actdm_cdd_led_control);
        syncIcon = findViewById(R.id.bmp_actdm_cdd_operate_sync);
        uploadIcon = findViewById(R.id.bmp_actdm_cdd_operate_upload);
        uploadRemoteIcon = findViewById(R.id.bmp_actdm_cdd_operate_upload_remote);
        handleTipLayout = findViewById(R.id.bmp_actdm_cdd_handle_tip_layout);
        handleTip = findViewById(R.id.bmp_actdm_cdd_handle_tip);
        handleCancelIcon = findViewById(R.id.bmp_actdm_cdd_handle_cancel);
        handleProgressLayout = findViewById(R.id.bmp_actdm_cdd_handle_progress_layout);
        progressBar = findViewById(R.id.bmp_actdm_cdd_handle_progress);
        progressTip = findViewById(R.id.bmp_actdm_cdd_handle_progress_tip);
        playLayout = findViewById(R.id.bmp_actdm_cdd_play_layout);
        playerView = findViewById(R.id.bmp_actdm_cdd_play);
        // Clicks on this button are routed to playLocalVideo in onClick, so playback always starts
        // from a local task video file.
        playIcon = findViewById(R.id.exo_play);
        recordRecordButton = findViewById(R.id.bmp_actdm_cdd_record_record);
        recordUploadButton = findViewById(R.id.bmp_actdm_cdd_record_upload);
        videoInfoButton = findViewById(R.id.bmp_actdm_cdd_video_info);

        contentRecycler = findViewById(R.id.bmp_actdm_content_recyclerview);
        remarkArea = findViewById(R.id.bmp_actdm_remark_area);
        remarkLayout = findViewById(R.id.bmp_actdm_remark_layout);
        remarkEdit = findViewById(R.id.bmp_actdm_remark);
        nextCheckDateArea = findViewById(R.id.bmp_actdm_next_check_date_area);
        nextCheckDateTitle = findViewById(R.id.bmp_actdm_next_check_date_title);
        nextCheckDateLayout = findViewById(R.id.bmp_actdm_next_check_date_layout);
        nextCheckDateText = findViewById(R.id.bmp_actdm_next_check_date);
        nextCheckDateClearIcon = findViewById(R.id.bmp_actdm_next_check_date_clear);
        nextCheckDateChooseIcon = findViewById(R.id.bmp_actdm_next_check_date_choose);
        rejectReasonLayout = findViewById(R.id.bmp_actdm_reject_reason_layout);
        rejectReasonEdit = findViewById(R.id.bmp_actdm_reject_reason);

        operateRecycler = findViewById(R.id.bmp_actdm_operate_recyclerview);
    }

    /**
     * 读取传递过来的数据
     */
    private void readIntentArgs() {
        // Nothing is read when the activity was started without an intent, leaving pageData as
        // injected.
        if (getIntent() == null) {
            return;
        }
        // The plan id arrives as a string extra and is parsed to a long. If a local plan with that
        // id exists it replaces the placeholder plan; otherwise only the id is set on the existing
        // object.
        if (getIntent().hasExtra("bl_page_id")) {
            pageData.getCheckPlanPojo().setCheckPlanId(LbStrUtil.getLongFromStr(getIntent().getStringExtra("bl_page_id")));
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pageData.getCheckPlanPojo().getCheckPlanId() + "");
            if (checkPlanPojo != null) {
                pageData.setCheckPlanPojo(checkPlanPojo);
            }
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            pageData.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 1));
        }
        // Kept in the activity and passed to mPresenter.echoFlag when the action buttons are
        // built.
        if (getIntent().hasExtra("needRecheck")) {
            needRecheck = getIntent().getBooleanExtra("needRecheck", false);
        }
        if (getIntent().hasExtra("isFirst")) {
            pageData.setFirst(getIntent().getBooleanExtra("isFirst", false));
        }
    }


    /**
     * 给界面上的元素绑定监听器事件
     */
    private void bindListeners() {
        // Only pull-to-refresh is used; the refresh listener runs onRefreshPage.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefreshPage);//触发刷新时调用

        // All click listeners point to this activity's onClick, which dispatches by view id.
        annotationFoldLayout.setOnClickListener(this);

        recordOnIcon.setOnClickListener(this);
        recordOffIcon.setOnClickListener(this);
        laserIcon.setOnClickListener(this);
        // Long-clicks on laser, LED, sync and both upload icons open the device connection page
        // from onLongClick.
        laserIcon.setOnLongClickListener(this);
        ledIcon.setOnClickListener(this);
        ledIcon.setOnLongClickListener(this);
        syncIcon.setOnClickListener(this);
        syncIcon.setOnLongClickListener(this);
        uploadIcon.setOnClickListener(this);
        uploadIcon.setOnLongClickListener(this);
        uploadRemoteIcon.setOnClickListener(this);
        uploadRemoteIcon.setOnLongClickListener(this);
        handleCancelIcon.setOnClickListener(this);

        playIcon.setOnClickListener(this);
        recordRecordButton.setOnClickListener(this);
        recordUploadButton.setOnClickListener(this);
        // A long-click on the record title offers to clear the stored recording info.
        recordTitle.setOnLongClickListener(this);
        videoInfoButton.setOnClickListener(this);

        // The remark is written to the check log on each text change through saveRemark.
        BL_AppUtil.setTextChangedOnFocusListener(remarkEdit, this::saveRemark);
        nextCheckDateChooseIcon.setOnClickListener(this);
        nextCheckDateText.setOnClickListener(this);
        nextCheckDateClearIcon.setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViews() {
        //标注数据
        pageData.getReportAnnotationList().clear();
        // The adapter keeps the same list object that the line above cleared;
        // refreshReportAnnotationView only calls notifyDataSetChanged on it.
        annotationAdapter = new ReportAnnotationAdapter(getBindActivity(), pageData.getReportAnnotationList());
        annotationRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        annotationRecycler.setNestedScrollingEnabled(false);//防止抢占滑动事件
        annotationRecycler.setAdapter(annotationAdapter);

        //录像设备数据
        pageData.getVideoDeviceList().clear();
        // The adapter reads the device list in place; device selection and removal change that
        // list and then call refreshVideoDeviceView.
        videoDeviceAdapter = new VideoDeviceAdapter(getBindActivity(), pageData.getVideoDeviceList());
        videoDeviceAdapter.setOnItemViewClickListener(this::onDeviceItemClick);
        videoDeviceAdapter.setOnItemViewLongClickListener(this::onDeviceItemLongClick);
        // Devices are laid out in one horizontal row.
        videoDeviceRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));//横向排列
        videoDeviceRecycler.setNestedScrollingEnabled(false);//防止抢占滑动事件
        videoDeviceRecycler.setAdapter(videoDeviceAdapter);

        //内容大类数据
        pageData.getContentPojoList().clear();
        contentAdapter = new AL_PageGroupAdapter<>(getBindActivity(), pageData.getContentPojoList());
        // The first callback supplies a special item for an item number (cached in pageData), the
        // second saves it when it changes.
        contentAdapter.setSpecialCallBack(this::getSpecialItem, this::onSpecialItemChanged);//绑定特殊回调(回显及保存)
        // Field edits are saved immediately by type in onContentValueChanged; clicks open detail
        // pages in onContentItemClick.
        contentAdapter.setOnValueChangeCallBack(this::onContentValueChanged);
        contentAdapter.setOnItemViewClickListener(this::onContentItemClick);
        contentRecycler.setAdapter(contentAdapter);
        contentRecycler.setNestedScrollingEnabled(false);//防止抢占滑动事件
        contentRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        //操作菜单数据
        pageData.getOperateBtnPojoList().clear();
        // Its buttons come from pageData's operate list, which refreshOperateMenu only redraws.
        operateAdapter = new AL_AppBtnAdapter(getBindActivity(), pageData.getOperateBtnPojoList());
        operateRecycler.setAdapter(operateAdapter);
        operateRecycler.setNestedScrollingEnabled(false);//防止抢占滑动事件
        operateRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Back button is always shown; the center-left refresh icon and center-right lock icon
        // start hidden and are shown by refreshTitleBar when there is unsaved data or a
        // multi-checker template.
        titleLeftImgLayout.setVisibility(View.VISIBLE);
        titleLeftImgLayout.setOnClickListener(this);
        titleLeftImg.setImageResource(R.mipmap.bl_icon_left_back);

        titleCenterLeftImg.setVisibility(View.GONE);
        titleCenterLeftImg.setOnClickListener(this);
        titleCenterLeftImg.setImageResource(R.drawable.bl_vector_update_black);

        titleCenterLayout.setVisibility(View.VISIBLE);
        titleCenterText.setText(R.string.bmp_check_task_detail);
        titleCenterText.setOnClickListener(this);

        titleCenterRightImg.setVisibility(View.GONE);
        titleCenterRightImg.setOnClickListener(this);
        titleCenterRightImg.setImageResource(R.drawable.bl_vector_lock_close_black);

        titleRightImgLayout.setVisibility(View.GONE);
        titleRightLayout.setVisibility(View.GONE);
    }

    /**
     * 初始化播放组件
     */
    private void initPlayer() {
        // Created once for the page and stopped and released in onDestroy.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        // Uses the ExoPlayer 2 factory with an adaptive track selector; the same player is reused
        // for every file played on this page.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
        playerView.setPlayer(player);
    }

    /**
     * 启用或禁用刷新
     */
    @Override
    public void finishRefresh(boolean success) {
        // Ends both the refresh and the load-more animation; callbacks can arrive before views
        // exist, hence the null guard.
        if (null == refreshLayout) {
            return;
        }
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore(success);
    }

    /**
     * 刷新录像设备区域
     */
    @Override
    public void refreshVideoDeviceView() {
        //有视频设备
        if (TempUtil.isTempVideo(pageData.getTemplatePojo()) || TempUtil.isTempVideoPit(pageData.getTemplatePojo())) {
            // Picks the selected device in pageData before it is read on the next lines.
            pageData.initVideoDeviceChoose();
            // isEditable is false for non-video templates and when the presenter forbids video
            // editing or operation, so every control below is hidden in read-only states.
            final boolean isEditable = isEditable();
            final VideoDevicePojoBase videoDevicePojo = pageData.getVideoDeviceChoose();
            //录像设备列表
            videoDeviceListArea.setVisibility(TempUtil.isTempVideoPit(pageData.getTemplatePojo()) ? View.VISIBLE : View.GONE);
            // Adding a device is offered only when editing is allowed and BlueClientManager
            // reports that a pit device may be added.
            videoDeviceAdapter.setEdit(isEditable).setAdd(isEditable && BlueClientManager.getInstance().isPitCanAdd("")).notifyDataSetChanged();
            //录像设备详情
            if (pageData.getVideoDeviceList().isEmpty()) {
                videoDeviceDetailArea.setVisibility(View.GONE);
            } else {
                videoDeviceDetailArea.setVisibility(View.VISIBLE);
                // The start icon shows when the chosen device is not recording, the stop icon only
                // when it records for this task. A device recording for another task therefore
                // shows neither, only the recording tip.
                recordOnIcon.setVisibility(isEditable && (videoDevicePojo == null || !videoDevicePojo.isRecordIng()) ? View.VISIBLE : View.GONE);//录制按钮(没有录制时显示,有录制时隐藏)
                recordOffIcon.setVisibility(isEditable && videoDevicePojo != null && videoDevicePojo.isRecordIngCurTask() ? View.VISIBLE : View.GONE);//关闭按钮(当前任务在录制时显示)
                recordTip.setVisibility(isEditable && videoDevicePojo != null && videoDevicePojo.isRecordIng() ? View.VISIBLE : View.GONE);//"正在录制提示"框
                recordTip.setText(videoDevicePojo != null && videoDevicePojo.isRecordIng() ? LbStrUtil.toValidStr(videoDevicePojo.getRecordTip()) : "");//录制中提示
                // Laser and LED icons use white on a blue background when the device reports the
                // light as on and gray on transparent otherwise.
                laserIcon.setVisibility(isEditable && videoDevicePojo != null && videoDevicePojo.showLaser() ? View.VISIBLE : View.GONE);
                laserIcon.setImageResource(isEditable && videoDevicePojo != null && videoDevicePojo.isLaserOn() ? R.drawable.bl_vector_laser_white : R.drawable.bl_vector_laser_gray);
                laserIcon.setBackgroundResource(isEditable && videoDevicePojo != null && videoDevicePojo.isLaserOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
                ledIcon.setVisibility(isEditable ? View.VISIBLE : View.GONE);
                ledIcon.setImageResource(isEditable && videoDevicePojo != null && videoDevicePojo.isLedOn() ? R.drawable.bl_vector_led_white : R.drawable.bl_vector_led_gray);
                ledIcon.setBackgroundResource(isEditable && videoDevicePojo != null && videoDevicePojo.isLedOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
                // The sync, upload and progress row is drawn separately so upload and sync
                // callbacks can refresh it without redrawing the rest.
                refreshVideoButtons();
            }
        } else {
            videoDeviceListArea.setVisibility(View.GONE);
            videoDeviceDetailArea.setVisibility(View.GONE);
        }
    }

    /**
     * 显示视频上传记录弹框
     */
    @Override
    public void showVideoUploadList() {
        // Called after the presenter has loaded the upload records into pageData; an empty list
        // only shows a message.
        if (pageData.getVideoRecordUploadList().isEmpty()) {
            showMessage("未获取到视频上传记录");
            return;
        }
        if (uploadDialog == null) {
            createUploadDialog();
        }
        uploadDialog.changePageInfo(pageData.getVideoRecordUploadList(), false).show();//刷新数据并显示弹框
    }

    /**
     * 创建上传记录弹框
     */
    private void createUploadDialog() {
        AppCompatActivity activity = getBindActivity();
        // The dialog takes 98% of screen width and 70% of height; a 1080 x 1920 px screen gives
        // 1058 x 1344 px.
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        java.util.ArrayList<LaVideoUploadPojo> uploadList = pageData.getVideoRecordUploadList();
        uploadDialog = new VideoUploadDialog(activity, width, height, uploadList);
    }

    /**
     * 显示视频录制记录
     */
    public void showRecordList() {
        // Records are read straight from the local database for this plan id each time, not from
        // pageData.
        List<LaVideoRecordPojo> list = LaVideoRecordUtil.getInstance().getVideoRecordListAll(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        if (list == null || list.isEmpty()) {
            showMessage("未获取到视频录制记录");
            return;
        }
        if (recordDialog == null) {
            createRecordDialog();//创建列表弹框
        }
        // The same dialog instance is reused; changePageInfo replaces its data on every show.
        recordDialog.changePageInfo(list, false).show();//刷新数据并显示弹框
    }

    /**
     * 创建录制记录弹框
     */
    private void createRecordDialog() {
        AppCompatActivity activity = getBindActivity();
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        // Starts with an empty list because showRecordList passes the real list on every show.
        java.util.ArrayList<LaVideoRecordPojo> recordList = new java.util.ArrayList<>();
        recordDialog = new VideoRecordDialog(activity, width, height, recordList);
    }

    /**
     * 运行脚本后刷新页面
     */
    @Override
    public void refreshCheckDetailView() {
        // Function "1" runs first; the page is redrawn only when the script's callback fires in
        // onScriptReady.
        runLuaScript("1", new LaLuaScriptCallBackImpl(getBindActivity(), o -> this.onScriptReady()));
    }

    /**
     * Ends the refresh animation, then fills missing default values on the template before the
     * content adapter redraws, so the list shows those defaults.
     */
    private void onScriptReady() {
        finishRefresh(true);
        refreshTitleBar();
        CheckTaskUtil.initNotExistDefaultValue(pageData.getTemplatePojo());
        refreshVideoDeviceView();
        contentAdapter.notifyDataSetChanged();
        refreshRemarkArea();
        refreshNextCheckDate2();
        refreshVerifyRemark();
        refreshOperateMenu();
    }

    /**
     * 触发自动刷新
     */
    @Override
    public void setRefreshing(boolean show) {
        if (null == refreshLayout) {
            return;
        }
        // Stores the flag that onRefreshPage hands to the presenter, then starts the refresh
        // animation, which in turn calls onRefreshPage.
        refreshOnLoad = show;
        refreshLayout.autoRefresh(1, 0, 1.1f);
    }

    /**
     * 刷新页面
     */
    private void onRefreshPage(RefreshLayout refreshLayout) {
        // Reads the one-shot flag and restores it to true right away, so only the refresh started
        // by setRefreshing sees a false value.
        final boolean isRefreshing = refreshOnLoad;
        refreshOnLoad = true;
        //无网
        if (!BL_NetUtil.isNetworkAvailable(getBindActivity())) {
            // An offline refresh stops here and calls finishRefresh(false); onScriptReady calls
            // it with true again.
            showMessage(R.string.bl_net_error_unvalid_wait);
            finishRefresh(false);
            return;
        }
        // Without a presenter the refresh animation is left for a later finishRefresh call.
        if (mPresenter == null) {
            return;
        }
        //编辑模式
        if (isEditMode()) {
            // Edit mode goes through submitUnsubmittedData(0, ...) instead of only reloading task
            // data.
            mPresenter.submitUnsubmittedData(0, false, isRefreshing, false);
        }
        //非编辑模式
        else {
            // Outside edit mode there is nothing local to save, so the task data is reloaded
            // directly.
            mPresenter.refreshTaskData(isRefreshing);
        }
    }

    /**
     * 刷新操作菜单
     */
    public void refreshOperateMenu() {
        // Rebuilds the title-bar menu from the presenter's permissions, then redraws the bottom
        // buttons from pageData's operate list.
        refreshRightMenu();
        operateAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新标注记录
     */
    @Override
    public void refreshReportAnnotationView() {
        // An empty annotation list hides the whole section, including the fold toggle.
        if (pageData.getReportAnnotationList().isEmpty()) {
            annotationRecordLayout.setVisibility(View.GONE);
            return;
        }
        annotationRecordLayout.setVisibility(View.VISIBLE);
        // Count text, e.g. three records gives "(共有 3 条数据)".
        annotationTips.setText(String.format("(共有 %s 条数据)", pageData.getReportAnnotationList().size() + ""));
        // The fold text and arrow flip with the flag: visible list shows the collapse text and up
        // arrow, hidden list the expand text and down arrow.
        annotationRecycler.setVisibility(annotationFolded ? View.VISIBLE : View.GONE);
        annotationFoldText.setText(annotationFolded ? R.string.bl_stuff : R.string.bl_open);
        annotationFoldIcon.setImageResource(annotationFolded ? R.mipmap.bl_icon_arrow_up_blue : R.mipmap.bl_icon_arrow_down_blue);
        annotationAdapter.notifyDataSetChanged();
    }

    /**
     * 运行脚本
     */
    private void runLuaScript(String functionNo, LaLuaScriptCallBack callBack) {
        // The activity itself is handed to the script as a callable object, and the plan,
        // template, device and check log are exposed under fixed global names.
        List<Object> objects = new ArrayList<>();
        objects.add(this);
        Map<String, Object> globals = new HashMap<>();
        globals.put("checkPlanPojo", pageData.getCheckPlanPojo());
        globals.put("reportTemplatePojo", pageData.getTemplatePojo());
        globals.put("devicePojo", pageData.getDevicePojo());
        globals.put("checkLogPojo", pageData.getCheckLog());
        // The script is looked up by type "temp", the template id (empty when there is no
        // template) and the function number. This file uses "1" for page refresh, "4" after device
        // or parameter edits, "11" before PDF and "12" before the report.
        AL_LuaScriptManager.getInstance().init("temp", pageData.getTemplatePojo() != null ? pageData.getTemplatePojo().getId() + "" : "", functionNo, globals, objects, callBack)
                .execute();
    }

    /**
     * 刷新驳回原因
     */
    private void refreshVerifyRemark() {
        // Starts hidden and read-only with the plan's verify remark loaded; it only becomes
        // visible when the user has plan verification enabled (value 1).
        rejectReasonLayout.setVisibility(View.GONE);
        rejectReasonEdit.setEnabled(false);
        rejectReasonEdit.setText(pageData.getCheckPlanPojo() != null ? LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getVerifyRemark()) : "");
        if (pageData.getCheckPlanPojo() == null) {
            return;
        }
        AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(getBindActivity());
        if (userPojo.getEnabledPlanVerify() != 1) {
            return;
        }
        // The checker sees the reason read-only in status "5".
        if ((userPojo.getId() + "").equals(pageData.getCheckPlanPojo().getCheckBy()) && LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getPlanStatus()).equals("5")) {
            rejectReasonLayout.setVisibility(View.VISIBLE);
            rejectReasonEdit.setEnabled(false);
        }
        // The vice checker may edit the reason in status "4" and only read it in status "5"; the
        // second check runs after the first, so its result wins.
        if ((userPojo.getId() + "").equals(LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getViceCheckBy())) && LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getPlanStatus()).equals("4")) {
            rejectReasonLayout.setVisibility(View.VISIBLE);
            rejectReasonEdit.setEnabled(true);
        } else if ((userPojo.getId() + "").equals(LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getViceCheckBy())) && LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getPlanStatus()).equals("5")) {
            rejectReasonLayout.setVisibility(View.VISIBLE);
            rejectReasonEdit.setEnabled(false);
        }
    }

    /**
     * 获取驳回原因
     */
    @Override
    public String getRejectReason() {
        // Read by the presenter when a reject is submitted; returns "" before the views exist.
        return rejectReasonEdit == null ? "" : rejectReasonEdit.getText().toString();
    }

    /**
     * 显示刷新中动画
     */
    @Override
    public void onSaveDataStart() {
        // Replaces the refresh icon with an animated loading GIF while the presenter saves.
        titleCenterLeftImg.setVisibility(View.VISIBLE);
        Glide.with(getBindActivity()).asGif().load(R.drawable.bl_loading).into(titleCenterLeftImg);
    }

    /**
     * 恢复刷新图标
     */
    @Override
    public void onSaveDataFinish() {
        // After saving, the refresh icon stays visible only if the presenter still has unsubmitted
        // data.
        final boolean isEditable = mPresenter != null && mPresenter.hasUnsubmittedData();
        titleCenterLeftImg.setImageResource(com.project.bmp_liftSite.R.drawable.bl_vector_update_black);
        titleCenterLeftImg.setVisibility(isEditable ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳转报告详情
     */
    @Override
    public void gotoReportDetail(LaFilePojo pojo, List<AL_CheckReportListPojo> list) {
        // The task's local video directory is deleted before the report page opens.
        clearLocalVideoCache();
        // GoToUtil picks the report page for the device species and hands back an intent to fill.
        GoToUtil.getInstance().gotoReportDetail(getBindActivity(), pageData.getDeviceSpecies() + "", intent -> openReportDetail(pojo, list, intent));
    }

    /**
     * 打开报告详情页面并关闭当前页面
     */
    private void openReportDetail(LaFilePojo pojo, List<AL_CheckReportListPojo> list, Intent intent) {
        // The list is copied into an ArrayList so it can be stored as a Serializable extra.
        intent.putExtra("bl_page_pojo", pojo);
        ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();
        reportList.addAll(list);
        intent.putExtra("bl_page_pojo_list", reportList);
        intent.putExtra("bl_page_title", BL_StringUtil.getResString(R.string.bmp_report_format));
        intent.putExtra("bl_page_tag", "bl_page_edit");
        getBindActivity().startActivity(intent);
        // Tells the task list to reload before this page closes itself.
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
        killMyself();
    }

    /**
     * 查看文件
     */
    @Override
    public void viewFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        Intent intent = new Intent();
        // Sharing is allowed unless the tenant forbids report sharing.
        intent.putExtra("bl_is_share", !AL_TenantUtil.isReportShareForbid());
        intent.putExtra("busIds", BL_StringUtil.toValidString(pojo.getFileBusId()));
        intent.putExtra("busType", BL_StringUtil.toValidString(pojo.getFileBusType()));
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }

    /**
     * 判断是否为编辑模式
     *
     * @return true 是  false 否
     */
    private boolean isEditMode() {
        // Edit mode is decided entirely by the presenter; with no presenter the page behaves as
        // read-only.
        return mPresenter != null && mPresenter.canEdit();
    }

    /**
     * 判断视频相关操作是否可用
     *
     * @return true 可以 false 不可以
     */
    private boolean isEditable() {
        //页面不可用
        if (mPresenter == null) {
            // Video actions need a presenter, a video template and neither of the presenter's two
            // video forbid flags; any one failing disables all video controls.
            return false;
        }
        //非视频模板
        if (!TempUtil.isTempVideo(pageData.getTemplatePojo())) {
            return false;
        }
        if (mPresenter.isVideoEditForbidden()) {
            return false;
        }
        if (mPresenter.isVideoOperateForbidden()) {
            return false;
        }
        return true;
    }

    /**
     * 内容项的值变化时保存
     */
    private void onContentValueChanged(int itemIndex, int buttonIndex, Object changePojo) {
        // Each changed object is saved through the database utility matching its type; unknown
        // types are not saved but the title bar is still refreshed.
        if (changePojo == null) {
            return;
        }
        if (changePojo instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) changePojo, false);
        } else if (changePojo instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) changePojo, false);
        } else if (changePojo instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) changePojo, false);
        }
        // Refreshing the title shows the pending icon once the presenter reports unsubmitted data.
        refreshTitleBar();
    }

    /**
     * 特殊选项改变时保存
     */
    private void onSpecialItemChanged(AL_SpecialItemPojo pojo) {
        // Only special items bound to a dynamic parameter value are saved.
        if (pojo == null) {
            return;
        }
        if (pojo.getBindPojo() == null) {
            return;
        }
        if (pojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) pojo.getBindPojo(), false);
        }
        refreshTitleBar();
    }

    /**
     * 刷新动态参数大类的值
     */
    private void refreshAfterDeviceChange() {
        // The global bind map is rebuilt first because the group refresh below reads it.
        mPresenter.buildGlobalBindMap();
        // Only groups bound to a dynamic parameter group are recomputed; device and check-log
        // groups are left as they are.
        for (AL_PageGroupPojo pageGroupPojo : pageData.getContentPojoList()) {
            if (pageGroupPojo == null) {
                continue;
            }
            if (pageGroupPojo.getBindPojo() == null) {
                continue;
            }
            if (!(pageGroupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo)) {
                continue;
            }
            LaPIUtil.refreshPageGroupValueByDynamicParam(pageData.getCheckPlanPojo().getCheckPlanId() + "", pageData.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo, pageData.getGlobalBindPojoMap());
        }
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新顶部标题栏
     */
    private void refreshTitleBar() {
        // The pending icon shows whenever the presenter has unsubmitted data.
        titleCenterLeftImg.setVisibility(mPresenter != null && mPresenter.hasUnsubmittedData() ? View.VISIBLE : View.GONE);
        titleCenterLeftImg.setImageResource(R.drawable.bl_vector_update_black);

        // Title is "检验详情" or "检测详情" depending on the plan's isJyTips flag.
        titleCenterText.setText(String.format("%s详情", pageData.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));

        // The lock icon only appears for multi-checker templates and shows closed or open with the
        // lock state.
        titleCenterRightImg.setVisibility(mPresenter != null && mPresenter.isMultiCheckerTemplate() ? View.VISIBLE : View.GONE);
        titleCenterRightImg.setImageResource(mPresenter != null && mPresenter.isLocked() ? R.drawable.bl_vector_lock_close_black : R.drawable.bl_vector_lock_open_black);
        if (mPresenter != null && mPresenter.isLocked()) {
            // A locked task replaces the title with "您 已锁定" when locked by the current user, or
            // with the lock holder's name.
            titleCenterText.setText(String.format("%s 已锁定", (mPresenter != null && mPresenter.isLockedByMe() ? "您" : LbStrUtil.toValidStr(pageData.getLockByName()))));
        }
    }

    /**
     * 刷新顶部右侧菜单
     */
    private void refreshRightMenu() {
        // Menu entries are collected in the order PDF, return, copy, paste, each only when the
        // presenter allows it.
        List<BL_MenuPojo> moreMenuList2 = new java.util.ArrayList<>();
        if (mPresenter == null) {
            titleRightImgLayout.setVisibility(View.GONE);
            titleRightLayout.setVisibility(View.GONE);
            return;
        }

        //PDF
        if (mPresenter != null && mPresenter.canViewOriginalFile()) {
            BL_MenuPojo menu = new BL_MenuPojo();
            menu.setMenuTitle(LbStrUtil.getResStr(R.string.bl_pdf));
            menu.setMenuIconShow(true);
            menu.setMenuIconResId(R.mipmap.al_pdf_white);
            menu.setClickListener(this::exportPdf);
            moreMenuList2.add(menu);
        }

        //退回
        if (mPresenter != null && mPresenter.canDelete()) {
            BL_MenuPojo menu = new BL_MenuPojo();
            menu.setMenuTitle(LbStrUtil.getResStr(getBindActivity(), R.string.bl_return));
            menu.setMenuIconResId(R.drawable.al_icon_taskback);
            menu.setMenuIconShow(false);
            menu.setClickListener(this::showCancelTaskDialog);
            moreMenuList2.add(menu);
        }

        //复制
        if (mPresenter != null && mPresenter.canCopy()) {
            BL_MenuPojo menu = new BL_MenuPojo();
            menu.setMenuTitle("");
            menu.setMenuIconShow(true);
            menu.setMenuIconResId(R.drawable.al_copy);
            menu.setClickListener(this::copyCheckTaskData);
            moreMenuList2.add(menu);
        }

        //粘贴
        if (mPresenter != null && mPresenter.canPaste()) {
            BL_MenuPojo menu = new BL_MenuPojo();
            menu.setMenuTitle("");
            menu.setMenuIconShow(true);
            menu.setMenuIconResId(R.drawable.al_paste);
            menu.setClickListener(this::pasteCheckData);
            moreMenuList2.add(menu);
        }

        //菜单数量处理
        titleRightImg3.setVisibility(View.GONE);
        // With no entries both right areas are hidden; with one entry it is shown directly as an
        // icon or as text depending on isMenuIconShow.
        if (moreMenuList2.size() <= 0) {
            titleRightImgLayout.setVisibility(View.GONE);
            titleRightLayout.setVisibility(View.GONE);
        } else if (moreMenuList2.size() == 1) {
            //单图标菜单
            if (moreMenuList2.get(0).isMenuIconShow()) {
                titleRightImgLayout.setVisibility(View.VISIBLE);
                titleRightLayout.setVisibility(View.GONE);
                titleRightImg.setImageResource(moreMenuList2.get(0).getMenuIconResId());
                // A single icon takes its click on the whole image layout, while in the
                // multi-entry case below the click is set on the image itself.
                titleRightImgLayout.setOnClickListener(moreMenuList2.get(0).getClickListener());
            }
            //单文字菜单
            else {
                titleRightImgLayout.setVisibility(View.GONE);
                titleRightLayout.setVisibility(View.VISIBLE);
                titleRightText.setText(moreMenuList2.get(0).getMenuTitle());
                titleRightLayout.setOnClickListener(moreMenuList2.get(0).getClickListener());
            }
        } else {
            //图标1(第1个菜单)
            titleRightImgLayout.setVisibility(View.VISIBLE);
            titleRightLayout.setVisibility(View.GONE);
            titleRightImg.setImageResource(moreMenuList2.get(0).getMenuIconResId());
            titleRightImg.setOnClickListener(moreMenuList2.get(0).getClickListener());
            // Removing the first entry leaves only the remaining ones for the popup.
            moreMenuList2.remove(0);
            //图标2(弹出框 更多图标)
            titleRightImg3.setVisibility(View.VISIBLE);
            titleRightImg3.setImageResource(R.drawable.bl_vector_more_white);
            // Each rebuild installs a new click listener bound to this call's list.
            titleRightImg3.setOnClickListener(v -> this.showMoreMenu(moreMenuList2, v));
        }
    }

    /**
     * 展示顶部右侧更多菜单(列表)
     */
    private void showMoreMenu(List<BL_MenuPojo> moreMenuList2, View view) {
        // The popup is created once; its items are replaced on every open.
        if (menuPopup == null) {
            createMenuPopup(moreMenuList2);
        }
        menuPopup.setItems(moreMenuList2);
        // A second tap on the "more" icon closes an open popup.
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        } else {
            menuPopup.showAsDropDown(titleLayout);
        }
    }

    /**
     * 创建顶部右侧更多菜单(列表)
     */
    private void createMenuPopup(List<BL_MenuPojo> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        menuPopup = new PopMenu(getBindActivity(), -2, list);
    }

    /**
     * PDF(先运行脚本)
     */
    private void exportPdf(View view) {
        // PDF needs network and a check log already saved with a positive id.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (pageData.getCheckLog() == null) {
            return;
        }
        if (pageData.getCheckLog().getCheckLogId() <= 0) {
            return;
        }
        // Script function "11" runs before the PDF is shown.
        runLuaScript("11", new LaLuaScriptCallBackImpl(getBindActivity(), this::onPdfScriptDone));
    }

    /**
     * PDF脚本运行完毕
     */
    private void onPdfScriptDone(Object tag) {
        // In edit mode, preCheck calls straight through to viewOriginalRecord, which submits with
        // code 6. Outside edit mode the presenter shows the file directly.
        if (isEditMode()) {
            preCheck("查看原始记录", this::viewOriginalRecord);
        } else {
            if (mPresenter != null) {
                mPresenter.viewOriginalFile(isEditMode());
            }
        }
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * 查看原始记录
     */
    private void viewOriginalRecord(Object tag) {
        // Code 6 is passed to the presenter's submit without the confirmed flag.
        dispatchTaskAction(6, false);
    }

    /**
     * 退回任务弹框
     */
    private void showCancelTaskDialog(View view) {
        // Returning a task needs network and is refused while this task's video is recording or
        // syncing.
        if (mPresenter == null) {
            return;
        }
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //正在录制当前任务视频
        if (VideoDeviceUtil.isRecordIngCurTask(pageData.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,不允许退回,请结束录制后重试");
            return;
        }
        //同步中
        if (VideoDeviceUtil.isSyncIngCurTask(pageData.getVideoDeviceList())) {
            showMessage("当前正在同步视频,不允许退回,请稍后再试或取消同步后重试");
            return;
        }
        //关闭弹框
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        // The dialog is 95% of screen width and is prefilled with the user, the current time and a
        // tip that differs for video templates.
        new TaskCancelDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), -2)
                .changePageInfo(new TaskCancelPojo()
                        .setTips(LbStrUtil.getResStr(TempUtil.isTempVideo(pageData.getTemplatePojo()) ? R.string.bmp_comm_task_cancel_tips_video : R.string.bmp_comm_task_cancel_tips))
                        .setUserInfo(AL_UserUtil.getInstance().getUserId(), AL_UserUtil.getInstance().getName())
                        .setCancelTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")))
                .setCallBack((dialog, pojo) -> confirmCancelTask(dialog, pojo)).show();
    }

    /**
     * 退回任务
     */
    private void confirmCancelTask(LbDialog dialog, TaskCancelPojo pojo) {
        // A blank reason keeps the dialog open and only shows a toast.
        if (pojo == null || LbStrUtil.isBlank(pojo.getCancelRemark())) {
            AL_DialogUtil.showToast(getBindActivity(), "请先录入退回原因...");
            return;
        }
        if (mPresenter != null) {
            mPresenter.cancelPlan(pojo);
        }
        //关闭弹框
        dialog.close();
    }

    /**
     * 复制数据
     */
    private void copyCheckTaskData(View view) {
        // The source ids are kept in the CheckTaskUtil singleton so the paste action on another
        // task's page can read them.
        CheckTaskUtil.getInstance().setCheckTaskId(pageData.getCheckLog().getCheckLogId() + "");
        CheckTaskUtil.getInstance().setCheckTempId(pageData.getTemplatePojo().getId() + "");
        AL_DialogUtil.showToast(getBindActivity(), "复制成功");
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    /**
     * 粘贴数据
     */
    private void pasteCheckData(View view) {
        // Paste needs network, a previously copied task id and the same template id. Copying under
        // template 12 and pasting under template 15 only shows the mismatch message.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTaskId())) {
            showMessage("未找到相关内容,请先复制数据");
            return;
        }
        if (!LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTempId()) && CheckTaskUtil.getInstance().getCheckTempId().equals(pageData.getTemplatePojo().getId() + "")) {
            // Replacing happens only after the user confirms; the popup is closed either way.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认是否替换当前数据?", this::replaceWithCopiedData);
            if (menuPopup != null) {
                menuPopup.dismiss();
            }
            return;
        }
        showMessage("检验模板不匹配,请先复制对应检验模板的数据");
    }

    /**
     * 替换数据
     */
    private void replaceWithCopiedData(Object tag) {
        if (mPresenter == null) {
            return;
        }
        // The presenter copies from the stored source log id into this page's check log id.
        mPresenter.pasteData(CheckTaskUtil.getInstance().getCheckTaskId(), pageData.getCheckLog().getCheckLogId() + "");
    }

    /**
     * 底部操作按钮列表
     */
    @Override
    public List<AL_AppBtnPojo> getAppButtons() {
        // Returns a new list each call; without a presenter no buttons are offered.
        List<AL_AppBtnPojo> list = new ArrayList<>();
        if (mPresenter == null) {
            return list;
        }

        //任务状态提示
        if (mPresenter != null && mPresenter.hasViceCheckBy()) {
            if (mPresenter.isVerifyCheckIng() && mPresenter.isCurrentUserViceCheck()) {
                AL_AppBtnPojo btn = new AL_AppBtnPojo();
                btn.setButtonName(String.format("%s 正在检验中", LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getCheckByName())));
                btn.setEnabled(false);
                btn.setClickEnabled(false);
                list.add(btn);
            } else if (mPresenter.isCurrentUserCheck() && mPresenter.isStatusVerifyVerifyIng()) {
                AL_AppBtnPojo btn = new AL_AppBtnPojo();
                btn.setButtonName(String.format("该检验任务已交由 %s 校验", LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getViceCheckByName())));
                btn.setEnabled(false);
                btn.setClickEnabled(false);
                list.add(btn);
            } else if (mPresenter.isStatusVerifyVerified() && mPresenter.isCurrentUserViceCheck() && mPresenter.isVerifySubmitByCheckBy()) {
                AL_AppBtnPojo btn = new AL_AppBtnPojo();
                btn.setButtonName(String.format("该检验任务已校核,待 %s 确认生成报告", LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getCheckByName())));
                btn.setEnabled(false);
                btn.setClickEnabled(false);
                list.add(btn);
            }
        }

        //提交校验
        if (mPresenter != null && mPresenter.canVerifyStart()) {
            // The following action buttons are added independently, in a fixed order, each only
            // when its presenter check passes.
            list.add(new AL_AppBtnPojo(String.format("提交给 %s 校验", LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getViceCheckByName())), this::onSubmitCheckClick));
        }

        //校验驳回
        if (mPresenter != null && mPresenter.canVerifyReject()) {
            list.add(new AL_AppBtnPojo("校验驳回", this::rejectCheck));
        }

        //校验通过
        if (mPresenter != null && mPresenter.canVerifyAdopt()) {
            list.add(new AL_AppBtnPojo("校验通过", this::onApproveClick));
        }

        //生成复检任务
        if (mPresenter != null && mPresenter.echoFlag(needRecheck)) {
            // The count of failing items for the plan is shown in the button label, e.g.
            // "(3项不合格)生成复检任务".
            int ngCount = AL_CheckLogDetailUtil.getInstance().countNgList(pageData.getCheckPlanPojo().getCheckPlanId());
            list.add(new AL_AppBtnPojo(String.format("(%s项不合格)生成复检任务", ngCount + ""), this::onCreateRecheckClick));
        }

        //任务撤回
        if (pageData.getCheckPlanPojo() != null && pageData.getCheckPlanPojo().isCheckTaskCheckedCanReport()) {
            // Revoke depends only on the plan's own state, not on the presenter.
            list.add(new AL_AppBtnPojo("任务撤回", this::onRevokeClick));
        }

        //生成报告
        if (mPresenter != null && mPresenter.canViewReport()) {
            list.add(new AL_AppBtnPojo("生成报告", this::onGenerateReportClick));
        }

        return list;
    }


    @Override
    public void onClick(View v) {
        // Edit text focus is cleared first for every click.
        clearEtFocus();

        //回退
        if (v.getId() == R.id.bl_iha_left_img_layout) {

            //非编辑模式
            if (!isEditMode()) {
                // Outside edit mode back simply closes the page; in edit mode the presenter saves
                // with code 1, the same call as onBackPressed.
                killMyself();
                return;
            }
            //编辑模式
            if (mPresenter == null) {
                return;
            }
            mPresenter.submitUnsubmittedData(1, false, false, false);
        }

        //刷新图标
        else if (v.getId() == R.id.bl_iha_center_left_img) {

            //编辑模式且显示刷新图标 ==> 保存并刷新
            if (isEditMode() && mPresenter != null && mPresenter.hasUnsubmittedData()) {
                if (mPresenter == null) {
                    return;
                }
                mPresenter.submitUnsubmittedData(0, false, true, true);
            }
            //否则 ==> 刷新标题栏
            else {
                refreshTitleBar();
            }
        }

        //标题(回到顶部)
        else if (v.getId() == R.id.bl_iha_center_title) {
            // Jumps to the top, then also issues a smooth scroll to the same position.
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0, 0);
        }

        //锁定
        else if (v.getId() == R.id.bl_iha_center_right_img) {
            //无网
            if (!BL_NetUtil.isNetworkAvailable()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_net_error_unvalid_wait));
                return;
            }
            if (mPresenter == null) {
                return;
            }

            if (!mPresenter.isMultiCheckerTemplate()) {
                showMessage("未开启多人检梯,不需锁定/解锁处理");
                return;
            }
            if (mPresenter.isPlanVerifyEnabled() && mPresenter.isCurrentUserViceCheck()) {
                showMessage("当前为校验人员,不需锁定/解锁处理");
                return;
            }

            //未锁定 ==> 去锁定
            if (!mPresenter.isLocked()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认是否锁定这条数据,锁定后其他人将不能操作?", this::lockRecord);
            }
            //锁定是自己的
            else if (mPresenter.isLockedByMe()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认是否提交所有数据并释放锁?", this::finishLockedCheck);
            }
            //锁定了但不是自己的
            else {
                showMessage(String.format("当前检验任务已被 %s 锁定,请通知其释放锁后刷新当前页面", LbStrUtil.toValidStr(pageData.getLockByName())));
            }
        }

        //标注记录展开
        else if (v.getId() == R.id.bmp_actdm_annotation_record_fold_open_layout) {
            // refreshReportAnnotationView redraws the annotation area with the new flag.
            annotationFolded = !annotationFolded;
            refreshReportAnnotationView();
        }

        //开始录像
        else if (v.getId() == R.id.bmp_actdm_cdd_record_on) {
            // Each device button ignores a fast second tap so one command is not sent twice.
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // All device actions act on the device currently chosen in pageData.
            startVideoRecord(pageData.getVideoDeviceChoose(), false);
        }

        //结束录像
        else if (v.getId() == R.id.bmp_actdm_cdd_record_off) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            stopVideoRecord(pageData.getVideoDeviceChoose(), false);
        }

        //激光
        else if (v.getId() == R.id.bmp_actdm_cdd_laser_control) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleLaser(pageData.getVideoDeviceChoose());
        }

        //灯光
        else if (v.getId() == R.id.bmp_actdm_cdd_led_control) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleLed(pageData.getVideoDeviceChoose());
        }

        //视频同步
        else if (v.getId() == R.id.bmp_actdm_cdd_operate_sync) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }

            //询问外部存储权限
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("视频同步", "存储"), requestCode -> syncVideoWithChoice(requestCode));
        }

        //本地上传
        else if (v.getId() == R.id.bmp_actdm_cdd_operate_upload) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            uploadLocalVideos();
        }

        //设备上传
        else if (v.getId() == R.id.bmp_actdm_cdd_operate_upload_remote) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The camera-side upload starts only after the user confirms the prompt.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", this::uploadRemoteVideo);
        }

        //移除同步任务
        else if (v.getId() == R.id.bmp_actdm_cdd_handle_cancel) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The plan id is captured when the button is tapped and passed into the confirm
            // callback.
            String planId = pageData.getCheckPlanPojo().getCheckPlanId() + "";
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认移除当前同步任务?", tag -> removeSyncTask(planId, tag));
        }

        //本地播放
        else if (v.getId() == R.id.exo_play) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            playLocalVideo();
        }

        //查看录制记录
        else if (v.getId() == R.id.bmp_actdm_cdd_record_record) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            showRecordList();
        }

        //查看上传记录(上传过程中不允许)
        else if (v.getId() == R.id.bmp_actdm_cdd_record_upload) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The upload history is not loaded while a local upload runs; the presenter's result
            // arrives in showVideoUploadList.
            if (uploading) {
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            if (mPresenter != null) {
                mPresenter.loadVideoUploadList();
            }
        }

        //查看视频信息
        else if (v.getId() == R.id.bmp_actdm_cdd_video_info) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            queryVideoInfo(pageData.getVideoDeviceChoose());
        }

        //下次检验时间(选择日期)
        else if (v.getId() == R.id.bmp_actdm_next_check_date_choose || v.getId() == R.id.bmp_actdm_next_check_date) {
            // The picker opens on the stored next check date when it is a valid date string,
            // otherwise on the same day one year from today.
            Calendar calendar = Calendar.getInstance();
            if (BL_DateUtil.isValidDateString(pageData.getCheckLog().getNextCheckDate())) {
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(pageData.getCheckLog().getNextCheckDate()));
            } else {
                calendar.add(Calendar.YEAR, 1);//添加一年
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_next_check_date_tips), TempUtil.getNextCheckDateFormatShow(pageData.getTemplatePojo()), null, calendar.getTime(), null, false, this::onNextCheckDateChosen);
        }

        //下次检验时间(清空当前日期)
        else if (v.getId() == R.id.bmp_actdm_next_check_date_clear) {
            // Clearing stores the fixed epoch string through refreshNextCheckDate, saves the log,
            // and shows the not-exists placeholder.
            pageData.getCheckLog().refreshNextCheckDate("1970-01-01 00:00:00", true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pageData.getCheckLog());
            nextCheckDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEditMode(), LbStrUtil.isNotBlank(pageData.getCheckLog().getNextCheckDate()), nextCheckDateTitle, nextCheckDateLayout, nextCheckDateText, nextCheckDateClearIcon, nextCheckDateChooseIcon); //变色
            refreshTitleBar();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long-click so no normal click follows.
        clearEtFocus();
        if (v == null) {
            return true;
        }

        //清除视频录制信息
        if (v.getId() == R.id.bmp_actdm_cdd_record_title) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否清除视频录制信息...", this::clearRecordInfo);
            return true;
        }

        //前往设备连接页面
        if (v.getId() == R.id.bmp_actdm_cdd_laser_control ||
                v.getId() == R.id.bmp_actdm_cdd_led_control ||
                v.getId() == R.id.bmp_actdm_cdd_operate_sync ||
                v.getId() == R.id.bmp_actdm_cdd_operate_upload ||
                v.getId() == R.id.bmp_actdm_cdd_operate_upload_remote) {
            // Request code 60100 is handled in onActivityResult by reloading the video devices.
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), pageData.getVideoDeviceChoose(), 60100);
            return true;
        }

        // Other views fall back to normal long-click handling.
        return false;
    }


    /**
     * 返回(编辑模式下交给presenter处理)
     */
    @Override
    public void onBackPressed() {
        //非编辑模式
        if (!isEditMode()) {
            // Same handling as the title-bar back button: close outside edit mode, save with code
            // 1 through the presenter in edit mode.
            killMyself();
            return;
        }
        //编辑模式
        if (mPresenter == null) {
            return;
        }
        mPresenter.submitUnsubmittedData(1, false, false, false);
    }

    /**
     * 提交校验
     */
    private void onSubmitCheckClick(View view) {
        // Runs the full check chain, then submits with code 1.
        checkAndRun("提交校验", this::submitForReview);
    }

    /**
     * 执行提交校验
     */
    private void submitForReview(Object tag) {
        dispatchTaskAction(1, false);
    }

    /**
     * 校验驳回
     */
    private void rejectCheck(View view) {
        // Rejecting only checks the network; the video, required-field and item checks are
        // skipped. It submits with code 4.
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        dispatchTaskAction(4, false);
    }

    /**
     * 校验通过
     */
    private void onApproveClick(View view) {
        // Runs the full check chain, then submits with code 2.
        checkAndRun("校验通过", this::approveCheck);
    }

    /**
     * 执行校验通过
     */
    private void approveCheck(Object tag) {
        dispatchTaskAction(2, false);
    }

    /**
     * 锁定
     */
    private void lockRecord(Object tag) {
        // Reached only from the lock confirm dialog in onClick, after the presenter null check
        // there.
        mPresenter.getLock();
    }

    /**
     * 提交数据并释放锁
     */
    private void finishLockedCheck(Object tag) {
        // Submits everything with code 7 after the user confirms releasing the lock.
        mPresenter.submitAllDataNoButton(7, false);
    }

    /**
     * 生成复检任务
     */
    private void onCreateRecheckClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (mPresenter != null) {
            // Needs network; the presenter builds the recheck task.
            mPresenter.recheck();
        }
    }

    /**
     * 任务撤回
     */
    private void onRevokeClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Revoking needs network and a confirmation.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认操作任务撤回?", this::revokeTask);
    }

    /**
     * 执行任务撤回
     */
    private void revokeTask(Object tag) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.rollbackToRunningTask();
    }

    /**
     * 生成报告
     */
    private void onGenerateReportClick(View view) {
        //运行生成报告脚本
        runReportScript();
    }

    /**
     * 运行生成报告脚本
     */
    private void runReportScript() {
        // Script function "12" runs first; its callback starts the check chain and then submits
        // with code 3.
        runLuaScript("12", new LaLuaScriptCallBackImpl(getBindActivity(), this::confirmGenerateReport));
    }

    /**
     * 脚本运行后校验并生成报告
     */
    private void confirmGenerateReport(Object tag) {
        checkAndRun("生成报告", this::clickGenerateReport);
    }

    /**
     * 执行生成报告
     */
    private void clickGenerateReport(Object tag) {
        dispatchTaskAction(3, false);
    }

    /**
     * 交给presenter执行对应操作
     */
    private void dispatchTaskAction(int action, boolean confirmed) {
        // Every action button ends here with a numeric code; confirmed is always false from this
        // page.
        if (mPresenter != null) {
            mPresenter.submitAllDataNoButton(action, confirmed);
        }
    }

    /**
     * 操作前的依次校验(网络、视频、必填信息、检验项及下次检测日期)
     */
    private void checkAndRun(String actionName, LbConsumer consumer) {
        // Chain: network, preCheck, video state, required info, then unfinished items and next
        // date, then the action. A step that only shows a message returns without calling the
        // next, so the action never runs; a step that shows a dialog continues only on the user's
        // choice.
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        preCheck(actionName, tag -> onPreCheckPassed(actionName, consumer, tag));
    }

    /**
     * Does no checking; it passes the action name straight to the consumer.
     */
    private void preCheck(String actionName, LbConsumer consumer) {
        if (consumer != null) {
            consumer.onAccept(actionName);
        }
    }

    /**
     * Second step: video recording, sync and upload state.
     */
    private void onPreCheckPassed(String actionName, LbConsumer consumer, Object tag) {
        checkVideoBeforeSubmit(result -> onVideoCheckPassed(actionName, consumer, result));
    }

    /**
     * Third step: required fields and sign-out.
     */
    private void onVideoCheckPassed(String actionName, LbConsumer consumer, Object tag) {
        checkRequiredInfo(result -> onRequiredInfoChecked(actionName, consumer, result));
    }

    /**
     * Last step: unfinished items and next check date; only then the action runs.
     */
    private void onRequiredInfoChecked(String actionName, LbConsumer consumer, Object tag) {
        checkItemsAndNextDate(actionName, result -> {
            if (consumer != null) {
                consumer.onAccept(actionName);
            }
        });
    }

    /**
     * 校验视频录制、同步及上传状态
     */
    private void checkVideoBeforeSubmit(LbConsumer consumer) {
        // Recording or syncing for this task stops the chain with a message.
        if (VideoDeviceUtil.isRecordIngCurTask(pageData.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pageData.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        boolean tempVideo = TempUtil.isTempVideo(pageData.getTemplatePojo());
        boolean videoRecordNotUpload = CheckTaskHelpUtil.isVideoRecordNotUpload(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        boolean videoLocalNotUpload = CheckTaskHelpUtil.isVideoLocalNotUpload(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        // Recorded but not uploaded offers three choices: go sync, continue anyway, or cancel.
        if (tempVideo && videoRecordNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前任务已录制视频,但未上传;\n请确认是否继续?",
                    "去同步视频", this::clickSyncButton,
                    "继续", tag -> {
                        if (consumer != null) {
                            consumer.onAccept(null);
                        }
                    },
                    "取消", tag -> Functions.emptyConsumer());
            return;
        }
        // Local files not uploaded offer only to start the upload, so the action is dropped and
        // must be started again after uploading.
        if (tempVideo && videoLocalNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前视频文件未上传,是否开始上传?", this::clickUploadButton);
            return;
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * 校验必填信息及签退
     */
    private void checkRequiredInfo(LbConsumer consumer) {
        // Required fields are checked in order: tips when the presenter needs them, device variety
        // when the template needs it, and the executive standard when the presenter reports
        // isNewLawsSzze for an AL_DevicePojo device.
        boolean tipsRequired = mPresenter != null && mPresenter.isNeedTips();
        boolean hasTips = LbStrUtil.isNotBlank(pageData.getCheckLog().getTips());
        if (tipsRequired && !hasTips) {
            showMessage("检测时提示与说明项目必选一项");
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pageData.getTemplatePojo()) && LbStrUtil.isBlank(pageData.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        boolean standardRequired = mPresenter != null && mPresenter.isNewLawsSzze() && pageData.getDevicePojo() != null && pageData.getDevicePojo() instanceof AL_DevicePojo;
        boolean hasStandard = standardRequired && LbStrUtil.isNotBlank(((AL_DevicePojo) pageData.getDevicePojo()).getExecutiveStandard());
        if (standardRequired && !hasStandard) {
            showMessage("执行制造标准不能为空");
            return;
        }
        // Signed in but not signed out sends the user to the sign-out page before the chain can go
        // on.
        boolean signed = LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getIsSign()).equals("1");
        boolean signedOut = LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getIsSignOut()).equals("1");
        //已签到未签退 ==> 先签退
        if (signed && !signedOut) {
            Intent intent = new Intent(getBindActivity(), PunchYcActivity.class);
            intent.putExtra("bl_page_id", pageData.getCheckPlanPojo().getCheckPlanId() + "");
            intent.putExtra("bl_page_tag", 1);
            // Request code 60001 with a result callback; onSignOutResult continues the chain only
            // when an intent comes back.
            goToPage(intent, 60001, data -> onSignOutResult(consumer, data));
            return;
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * 签退返回
     */
    private void onSignOutResult(LbConsumer consumer, Intent intent) {
        if (intent != null) {
            // The plan is marked signed out locally so a later run of the chain skips this step.
            pageData.getCheckPlanPojo().setIsSignOut("1");
            if (consumer != null) {
                consumer.onAccept(null);
            }
        } else {
            showMessage("盐城签退失败!");
        }
    }

    /**
     * 校验未完成的检验项及下次检测日期
     */
    private void checkItemsAndNextDate(String actionName, LbConsumer consumer) {
        // The item numbers returned for a null result are listed as not finished; users for whom
        // isZJ() is true skip this prompt.
        List<String> unfinishedItemNos = AL_CheckItemUtil.getInstance().getCheckItemNoListSpecifyResult(pageData.getCheckPlanPojo().getCheckPlanId(), null);
        if (!unfinishedItemNos.isEmpty() && !AL_UserUtil.getInstance().isZJ()) {
            // More than 10 items adds the total, e.g. 12 items adds " ...等【12】项 ". A blank action
            // name falls back to "提交".
            String tips = String.format("当前还有 %s%s 没有完成,确定%s?", CheckTaskUtil.getUnTestItemNoStr(unfinishedItemNos), unfinishedItemNos.size() > 10 ? String.format(" ...等【%s】项 ", unfinishedItemNos.size()) : "", !LbStrUtil.isNotBlank(actionName) ? "提交" : actionName);
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), tips, tag -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            });
            return;
        }
        // Date checks apply only when the template shows the next date and the check result is 1.
        boolean isQualified = pageData.getCheckLog() != null && pageData.getCheckLog().getCheckResult() != null && pageData.getCheckLog().getCheckResult().longValue() == 1L;
        if (TempUtil.isNextCheckDateShow(pageData.getTemplatePojo()) && isQualified) {
            long nextCheckTime = BL_DateUtil.dateStringToLong(pageData.getCheckLog().getNextCheckDate(), "yyyy-MM-dd");
            long checkTime = BL_DateUtil.dateStringToLong(pageData.getCheckLog().getCheckDate(), "yyyy-MM-dd");
            // Only a positive next time is compared; one earlier than the check date stops the
            // chain.
            if (nextCheckTime > 0 && nextCheckTime < checkTime) {
                showMessage("下次检测日期不能小于当前检测日期!");
                return;
            }
            // The check date is cut to the start of its month before the month distance is
            // measured, so the day within the month does not count.
            long checkMonthTime = BL_DateUtil.dateStringToLong(BL_DateUtil.longToDateString(checkTime, "yyyy-MM"), "yyyy-MM");
            Calendar checkCalendar = Calendar.getInstance();
            checkCalendar.setTimeInMillis(checkMonthTime);
            Calendar nextCalendar = Calendar.getInstance();
            nextCalendar.setTimeInMillis(nextCheckTime);
            // A distance under 11 months needs confirmation; 11 or more continues directly.
            if (BL_DateUtil.getDistanceMonths(checkCalendar, nextCalendar) < 11) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("下次检测日期在11个月内,确定%s?", actionName), tag -> {
                    if (consumer != null) {
                        consumer.onAccept(null);
                    }
                });
            } else if (consumer != null) {
                consumer.onAccept(null);
            }
            return;
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * 刷新备注区
     */
    private void refreshRemarkArea() {
        // The remark area shows only for templates needing appendix one; the field is editable and
        // hinted only in edit mode.
        remarkArea.setVisibility(TempUtil.isNeedAppendixOne(pageData.getTemplatePojo()) ? View.VISIBLE : View.GONE);
        remarkEdit.setEnabled(isEditMode());
        remarkEdit.setText(LbStrUtil.toValidStr(pageData.getCheckLog().getAppenda()));
        remarkEdit.setHint(isEditMode() ? LbStrUtil.getResStr(R.string.bmp_chedule_one_hint) : "");
    }

    /**
     * 保存备注
     */
    private void saveRemark(Editable editable) {
        // Each change marks the check log as unsubmitted (isSubmit 0) and saves it locally.
        pageData.getCheckLog().setAppenda(remarkEdit.getText().toString());
        pageData.getCheckLog().setIsSubmit(0);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pageData.getCheckLog());
    }

    /**
     * 刷新下次检验日期(根据模板判断是否显示)
     */
    private void refreshNextCheckDate2() {
        // Hidden entirely when the template does not show the next check date.
        if (!TempUtil.isNextCheckDateShow(pageData.getTemplatePojo())) {
            nextCheckDateArea.setVisibility(View.GONE);
            return;
        }
        nextCheckDateArea.setVisibility(View.VISIBLE);
        nextCheckDateLayout.setVisibility(View.VISIBLE);
        // The date is formatted with the template's own display format.
        nextCheckDateText.setText(BL_DateUtil.formatDateTime(pageData.getCheckLog().getNextCheckDate(), TempUtil.getNextCheckDateFormatShow(pageData.getTemplatePojo())));
        nextCheckDateClearIcon.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        nextCheckDateChooseIcon.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        nextCheckDateLayout.setEnabled(isEditMode());
        nextCheckDateText.setEnabled(isEditMode());
        nextCheckDateChooseIcon.setEnabled(isEditMode());
        nextCheckDateClearIcon.setEnabled(isEditMode());
        nextCheckDateClearIcon.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * 下次检验时间选择回调方法
     */
    private void onNextCheckDateChosen(Date date) {
        // A cancelled picker passes null and changes nothing.
        if (date == null) {
            return;
        }
        //不需要精确到天-选择月最后一天
        if (!TempUtil.isNextCheckDateToDay(pageData.getTemplatePojo())) {
            // Templates that do not need the day snap the choice to the month's last day, so
            // picking the 5th stores that month's final day.
            date = BL_DateUtil.getEndDayOfMonth(date);
        }

        // The stored value always uses "yyyy-MM-dd HH:mm:ss"; only the display uses the template
        // format.
        pageData.getCheckLog().refreshNextCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pageData.getCheckLog());
        nextCheckDateText.setText(BL_DateUtil.formatDateTime(pageData.getCheckLog().getNextCheckDate(), TempUtil.getNextCheckDateFormatShow(pageData.getTemplatePojo())));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEditMode(), LbStrUtil.isNotBlank(pageData.getCheckLog().getNextCheckDate()), nextCheckDateTitle, nextCheckDateLayout, nextCheckDateText, nextCheckDateClearIcon, nextCheckDateChooseIcon); //变色
        refreshTitleBar();
    }


    /**
     * 点击设备列表项时
     */
    private void onDeviceItemClick(View itemView, int position, VideoDevicePojoBase devicePojo) {
        //断开连接
        if (itemView.getId() == R.id.bmp_comm_ivd_delete) {
            // Disconnecting is refused while the device's client is recording or syncing, then
            // needs a confirmation.
            if (ClientUtil.isRecording(devicePojo.getBlueClient())) {
                showMessage("正在进行视频录制操作,请先停止录制");
                return;
            }
            if (ClientUtil.isSyncing(devicePojo.getBlueClient())) {
                showMessage("正在进行视频同步,请稍后再试");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否断开与该设备的连接?", tag -> removeVideoDevice(position, devicePojo, tag));
        }
        //选中设备
        else if (itemView.getId() == R.id.bmp_comm_ivd_item_layout) {
            // Tapping the chosen device does nothing; otherwise all devices are unselected before
            // the tapped one is chosen, keeping one selection.
            if (devicePojo.isChoose()) {
                return;
            }
            for (VideoDevicePojoBase item : pageData.getVideoDeviceList()) {
                item.setChoose(false);
            }
            devicePojo.setChoose(true);
            refreshVideoDeviceView();
        }
        //添加设备
        else if (itemView.getId() == R.id.bmp_comm_ivda_item_layout) {
            // Request code 60101 is not one of the codes onActivityResult handles itself, so it
            // goes to the base class.
            ClientUtil.gotoVideoDevicePit(getBindActivity(), 60101);
        }
    }

    /**
     * 长按设备列表项时
     */
    private void onDeviceItemLongClick(View itemView, int position, VideoDevicePojoBase devicePojo) {
        // Any device can be opened on the connection page by a long press.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), devicePojo, 60100);
    }


    /**
     * 开始录制
     */
    private void startVideoRecord(VideoDevicePojoBase devicePojo, boolean isContinue) {
        // Guards run in order: valid task id, connected client, device not recording, this task
        // not syncing, device not uploading. Each guard shows its own message or dialog.
        if (devicePojo == null) {
            return;
        }

        //校验当前任务
        if (checkTaskIdValid()) {
            return;
        }
        //设备未连接
        if (isDeviceNotConnected(devicePojo)) {
            return;
        }
        //校验是否正在录制
        if (checkRecording(devicePojo)) {
            return;
        }
        //校验当前任务是否同步中
        if (checkSyncingCurTask(devicePojo)) {
            return;
        }
        //校验当前设备是否在上传中
        if (checkUploadingRemote(devicePojo)) {
            return;
        }

        //开始录制
        showLoading();
        // The start config is built from the device, the plan and the inspected equipment.
        VideoOnConfig videoOnConfig = VideoDeviceUtil.initVideoOnConfig(devicePojo, pageData.getCheckPlanPojo(), pageData.getDevicePojo());
        // isContinue is true only when the user chose to continue after error 40203.
        ClientUtil.videoOn(devicePojo.getBlueClient(), videoOnConfig, isContinue, config -> onVideoOnSuccess(devicePojo, config), e -> onVideoOnError(devicePojo, e));
    }

    /**
     * 检验当前任务ID是否有效
     *
     * @return true 无效  false 有效
     */
    private boolean checkTaskIdValid() {
        // Returns true for an invalid id, so callers stop when it returns true; a plan id of 0 or
        // less is invalid.
        if (pageData.getCheckPlanPojo().getCheckPlanId() > 0) {
            return false;
        }
        showMessage("错误的检验任务ID,请再操作一次");
        return true;
    }

    /**
     * 开始录制成功
     */
    private void onVideoOnSuccess(VideoDevicePojoBase devicePojo, BlueStrConfig strConfig) {
        // The spinner is hidden and the panel redrawn before anything else, on success and on
        // failure alike.
        hideLoading();
        refreshVideoDeviceView();

        AL_DialogUtil.showToast(getBindActivity(), "录制开启");

        if (strConfig == null) {
            return;
        }
        // A record is stored only when the device returns a valid start time; the presenter then
        // uploads unsubmitted records.
        if (!BL_DateUtil.isValidDateString(strConfig.getStartTime())) {
            return;
        }
        LaVideoRecordPojo recordPojo = CheckTaskUtil.initCheckVideoRecord(pageData.getCheckPlanPojo().getCheckPlanId() + "", devicePojo, strConfig.getStartTime());
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordPojo, false);

        if (mPresenter != null) {
            mPresenter.uploadUnsubmittedVideoRecords();
        }
    }

    /**
     * 开始录制失败
     */
    private void onVideoOnError(VideoDevicePojoBase deviceJo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();

        // Error code 40203 offers to continue recording or open the connection page; any other
        // error uses the shared error dialog whose retry taps the start button again.
        if (e != null && e.getErrorCode() == 40203) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "设备当前录制的视频达不到监管要求,请确认是\"继续录制\"?\n或是\"前去更新\"?", "继续录制", tag -> continueRecord(deviceJo, tag), "前去更新", tag -> gotoUpdateForRecord(deviceJo, tag));
        } else {
            showBlueErrorDialog(deviceJo, e, this::clickRecordOnButton);
        }
    }

    /**
     * 继续录制
     */
    private void continueRecord(VideoDevicePojoBase devicePojo, Object tag) {
        startVideoRecord(devicePojo, true);
    }

    /**
     * 前去更新
     */
    private void gotoUpdateForRecord(VideoDevicePojoBase devicePojo, Object tag) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), devicePojo, 60100);
    }

    /**
     * 结束录制
     */
    private void stopVideoRecord(VideoDevicePojoBase devicePojo, boolean isForceCancel) {
        if (devicePojo == null) {
            return;
        }
        //其他任务的录制
        if (devicePojo.isRecordCheckLogIdConflict()) {
            return;
        }

        //校验当前任务
        if (checkTaskIdValid()) {
            return;
        }
        //设备未连接
        if (isDeviceNotConnected(devicePojo)) {
            return;
        }

        //结束录制
        showLoading();
        // isForceCancel is true only after the user confirms the forced stop.
        VideoOffConfig videoOffConfig = VideoDeviceUtil.initVideoOffConfig(devicePojo, pageData.getCheckPlanPojo());
        ClientUtil.videoOff(devicePojo.getBlueClient(), videoOffConfig, isForceCancel, info -> onVideoOffSuccess(devicePojo, info), e -> onVideoOffError(devicePojo, e));
    }

    /**
     * 结束录制成功
     */
    private void onVideoOffSuccess(VideoDevicePojoBase devicePojo, VideoOffInfo infoPojo) {
        hideLoading();
        refreshVideoDeviceView();

        // With video info the message shows the recorded duration; otherwise just a toast.
        if (infoPojo == null || infoPojo.getVideoInfo() == null) {
            AL_DialogUtil.showToast(getBindActivity(), "录制结束");
        } else {
            showMessage(String.format("录制结束\n设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(infoPojo.getVideoInfo().getVideoDuration())));
        }

        if (infoPojo == null || infoPojo.getConfig() == null) {
            return;
        }
        if (!BL_DateUtil.isValidDateString(infoPojo.getConfig().getStartTime())) {
            return;
        }
        // The record is rebuilt from the device's start time with the end set to now, then
        // uploaded by the presenter.
        LaVideoRecordPojo recordPojo = CheckTaskUtil.initCheckVideoRecord(pageData.getCheckPlanPojo().getCheckPlanId() + "", devicePojo, infoPojo.getConfig().getStartTime());
        recordPojo.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordPojo, false);
        if (mPresenter != null) {
            mPresenter.uploadUnsubmittedVideoRecords();
        }
    }

    /**
     * 结束录制失败
     */
    private void onVideoOffError(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();

        // Error code 40204 asks to force the stop, which calls stopVideoRecord again with
        // isForceCancel true.
        if (e != null && e.getErrorCode() == 40204) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "设备正在录制其他视频,请确认是否强制结束?", tag -> forceStopRecord(devicePojo, tag));
        } else {
            showBlueErrorDialog(devicePojo, e, this::clickVideoOff);
        }
    }

    /**
     * 强制结束
     */
    private void forceStopRecord(VideoDevicePojoBase devicePojo, Object tag) {
        stopVideoRecord(devicePojo, true);
    }

    /**
     * 查看视频信息
     */
    private void queryVideoInfo(VideoDevicePojoBase devicePojo) {
        // Only the task id and the connection are checked; querying is allowed while recording.
        if (devicePojo == null) {
            return;
        }

        //校验当前任务
        if (checkTaskIdValid()) {
            return;
        }
        //设备未连接
        if (isDeviceNotConnected(devicePojo)) {
            return;
        }

        showLoading();
        ClientUtil.getVideoInfo(devicePojo.getBlueClient(), pageData.getCheckPlanPojo().getCheckPlanId() + "", this::onVideoInfoResult, e -> onVideoInfoError(devicePojo, e));
    }

    /**
     * 查看视频信息成功
     */
    private void onVideoInfoResult(VideoInfo videoInfo) {
        hideLoading();
        refreshVideoDeviceView();
        // A null result means the device returned no info and only shows a failure message.
        if (videoInfo != null) {
            showMessage(String.format("设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(videoInfo.getVideoDuration())));
        } else {
            showMessage("获取视频信息失败");
        }
    }

    /**
     * 查看视频信息失败
     */
    private void onVideoInfoError(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();

        showBlueErrorDialog(devicePojo, e, this::clickVideoInfoButton);
    }

    /**
     * 获得存储权限后同步视频
     */
    private void syncVideoWithChoice(int requestCode) {
        // Runs after storage permission is granted; the request code is not used.
        syncVideo(pageData.getVideoDeviceChoose(), false);
    }

    /**
     * 同步视频
     */
    private void syncVideo(VideoDevicePojoBase devicePojo, boolean isSyncConfirm) {
        // Guards: valid task, connected, not recording this task, not syncing this task, device
        // not uploading, queue not full, notifications on, and no Wi-Fi binding conflict.
        if (devicePojo == null) {
            return;
        }

        //校验当前任务
        if (checkTaskIdValid()) {
            return;
        }
        //设备未连接
        if (isDeviceNotConnected(devicePojo)) {
            return;
        }

        //校验当前任务是否正在录像中
        if (checkRecordingCurrent(devicePojo)) {
            return;
        }
        //校验当前任务是否同步中
        if (checkSyncingCurTask(devicePojo)) {
            return;
        }
        //校验当前设备是否在上传中
        if (checkUploadingRemote(devicePojo)) {
            return;
        }
        //同步队列已满
        if (checkSyncQueueFull()) {
            return;
        }
        //通知关闭,无法显示处理进度
        if (checkNotificationEnabled()) {
            return;
        }
        //wifi绑定的设备不是当前设备
        if (checkWifiBlueConflict(devicePojo, isSyncConfirm, tag -> retrySync(devicePojo, tag))) {
            return;
        }

        //开始执行本地同步
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否同步处理对应视频(处理操作放在后台运行,可在通知栏查看进度)?", tag -> startVideoSyncTask(devicePojo, tag));
    }

    /**
     * 确认后再次同步
     */
    private void retrySync(VideoDevicePojoBase devicePojo, Object tag) {
        syncVideo(devicePojo, true);
    }

    /**
     * 通知关闭,无法显示处理进度
     */
    private boolean checkNotificationEnabled() {
        // Returns true, blocking the sync, when notifications are off, and offers to open the
        // settings.
        if (LbNotificationUtil.isNotificationEnabled(getBindActivity())) {
            return false;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "检测到应用通知消息未开启,视频同步处理进度需通过通知反馈,请先开启...", this::openNotificationSetting);
        return true;
    }

    /**
     * 同步队列已满
     */
    private boolean checkSyncQueueFull() {
        // Returns true when the manager refuses new tasks; the message names the limit as 10.
        if (VideoSyncManager.getInstance().isCanAdd()) {
            return false;
        }
        showMessage(String.format("当前视频同步处理队列已达到最大值( %s ),请稍后再试", "10"));
        return true;
    }

    /**
     * wifi绑定的设备不是当前视频设备
     */
    private boolean checkWifiBlueConflict(VideoDevicePojoBase devicePojo, boolean isSyncConfirm, BL_Consumer callBack) {
        // A null device counts as blocked.
        if (devicePojo == null) {
            return true;
        }
        //wifi绑定的设备非当前处理对象
        if (WifiClientManager.getInstance().isBlueConflict(devicePojo.getMacAddress())) {
            //未确认
            if (!isSyncConfirm) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", callBack);
                return true;
            }
            //已确认(可继续)
            else {
                // After confirmation the Wi-Fi binding is cleared so the current device can use
                // it.
                WifiClientManager.getInstance().clear();
            }
        }
        return false;
    }

    /**
     * 设备未连接(询问是否去连接)
     */
    private boolean isDeviceNotConnected(VideoDevicePojoBase devicePojo) {
        // A device counts as connected when its Bluetooth client is not null; otherwise the user
        // is offered the connection page.
        if (devicePojo == null) {
            return true;
        }
        //已连接上
        if (devicePojo.getBlueClient() != null) {
            return false;
        }
        //询问是否去连接
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?", tag -> gotoDeviceConnectPage(devicePojo, tag));
        return true;
    }

    /**
     * 当前任务正在录像
     */
    private boolean checkRecordingCurrent(VideoDevicePojoBase devicePojo) {
        // Blocks only when the device records for this task, so sync may run while the device
        // records another task.
        if (devicePojo == null) {
            return true;
        }
        if (devicePojo.isRecordIngCurTask()) {
            showMessage("正在录制视频(当前任务),请先停止录制");
            return true;
        }
        return false;
    }

    /**
     * 设备端正在上传
     */
    private boolean checkUploadingRemote(VideoDevicePojoBase devicePojo) {
        // Blocks while the device itself is uploading.
        if (devicePojo == null) {
            return true;
        }
        if (devicePojo.isUploadingRemote()) {
            showMessage("正在进行视频上传操作【录像设备端】,请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * 当前设备正在录像
     */
    private boolean checkRecording(VideoDevicePojoBase devicePojo) {
        // Blocks any recording on the device and says whether it belongs to this or another task.
        if (devicePojo == null) {
            return true;
        }
        if (devicePojo.isRecordIng()) {
            showMessage(String.format("正在录制视频%s,请稍后再试", devicePojo.isRecordCheckLogIdConflict() ? "(其他任务)" : "(当前任务)"));
            return true;
        }
        return false;
    }

    /**
     * 当前任务正在同步
     */
    private boolean checkSyncingCurTask(VideoDevicePojoBase devicePojo) {
        // Blocks only a sync for this task.
        if (devicePojo == null) {
            return true;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(devicePojo)) {
            showMessage("正在进行视频同步操作(当前任务),请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * 当前设备正在进行同步任务
     */
    private boolean checkSyncingCheck(VideoDevicePojoBase devicePojo) {
        // Blocks any sync on the device, not only this task's; used before the camera-side upload.
        if (devicePojo == null) {
            return true;
        }
        if (devicePojo.isSyncIng()) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * 开启同步视频处理任务
     */
    private void startVideoSyncTask(VideoDevicePojoBase devicePojo, Object tag) {
        // The sync is keyed by the device's MAC address and the plan id; success and errors come
        // back through the two callbacks.
        String checkPlanId = LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        String hatShowName = LbStrUtil.toValidStr(pageData.getCheckPlanPojo().getHatShowName());
        VideoSyncManager.getInstance().startVideoSync(devicePojo.getMacAddress(), checkPlanId, hatShowName,
                this::onSyncQueued, this::onSyncError);
    }

    /**
     * 同步异常
     */
    private void onSyncError(VhException e) {
        // Falls back to "未知错误" when the exception has no message.
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "未知错误");
    }

    /**
     * 已经进入视频同步任务队列
     */
    private void onSyncQueued(Object tag) {
        AL_DialogUtil.showToast(getBindActivity(), "视频同步任务已添加至处理队列");
        refreshVideoDeviceView();
        // Registers for progress so the panel follows the new task.
        registerSyncProgress();
    }

    /**
     * 注册同步进度回调
     */
    private void registerSyncProgress() {
        // Called from onResume and after queuing; with no working task for this plan the buttons
        // are redrawn and any old callback is removed.
        if (!VideoSyncManager.getInstance().isTaskWorkIng(pageData.getCheckPlanPojo().getCheckPlanId() + "")) {
            //无同步任务
            refreshVideoButtons();
            unregisterSyncProgress();
            return;
        }
        //监听页面进度显示
        VideoSyncManager.getInstance().registerProgressCallBack(pageData.getCheckPlanPojo().getCheckPlanId() + "", (progress, oldParam) -> this.onSyncProgress(progress, oldParam));
    }

    /**
     * 注销同步进度回调
     */
    private void unregisterSyncProgress() {
        VideoSyncManager.getInstance().unRegisterProgressCallBack(pageData.getCheckPlanPojo().getCheckPlanId() + "");
    }

    /**
     * 通知设备端上传视频
     */
    private void uploadRemoteVideo(Object tag) {
        uploadTaskVideo(pageData.getVideoDeviceChoose());
    }

    /**
     * The camera-side upload is blocked by any recording, any sync or an upload already on the
     * device.
     */
    private void uploadTaskVideo(VideoDevicePojoBase devicePojo) {
        if (devicePojo == null) {
            return;
        }

        //校验当前任务
        if (checkTaskIdValid()) {
            return;
        }
        //设备未连接
        if (isDeviceNotConnected(devicePojo)) {
            return;
        }

        //录制中
        if (checkRecording(devicePojo)) {
            return;
        }
        //同步中
        if (checkSyncingCheck(devicePojo)) {
            return;
        }
        //上传中
        if (checkUploadingRemote(devicePojo)) {
            return;
        }

        //开始上传
        showLoading();
        // The device uploads the videos for this plan id; the page only learns whether the request
        // started.
        ClientUtil.videoUploadByTask(devicePojo.getBlueClient(), pageData.getCheckPlanPojo().getCheckPlanId() + "", this::onUploadStarted, e -> onUploadRemoteError(devicePojo, e));
    }

    /**
     * 设备端开始上传
     */
    private void onUploadStarted(BlueStrConfig config) {
        hideLoading();
        refreshVideoDeviceView();
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
    }

    /**
     * 通知设备端上传失败
     */
    private void onUploadRemoteError(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();
        showBlueErrorDialog(devicePojo, e, this::clickUploadRemoteButton);
    }

    /**
     * 上传本地视频
     */
    private void uploadLocalVideos() {
        //录像中
        if (VideoDeviceUtil.isRecordIngCurTask(pageData.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        //同步中
        if (VideoDeviceUtil.isSyncIngCurTask(pageData.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        //校验是否有待上传视频
        List<String> waitUploadFiles = VhUtil.getWaitUploadVideoFileList(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        if (waitUploadFiles == null || waitUploadFiles.isEmpty()) {
            LbDialogUtil.showStrDialog(getBindActivity(), "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");
            return;
        }
        //开始上传
        resetUploadState(true, "");
        refreshVideoButtons();
        if (mPresenter != null) {
            // The presenter checks the files and answers in onCheckPendingVideos, or
            // onPendingInitError on failure.
            mPresenter.checkVideosUpload(waitUploadFiles, this::onCheckPendingVideos, this::onPendingInitError);
        }
    }

    /**
     * 待上传视频信息初始化结果
     */
    private void onCheckPendingVideos(LbResultPojo<List<LaVideoUploadPojo>> result) throws Exception {
        // Three outcomes: success starts the upload, failure with no valid video offers to delete
        // the local files, partial failure offers to skip the bad ones.
        if (result == null) {
            //初始化错误
            finishUploadWithMessage("初始化待上传视频信息失败!");
            return;
        }
        if (result.isSuccess()) {
            startUploadList(result.getData());//开始上传
            return;
        }
        if (result.getData() == null || result.getData().isEmpty()) {
            //视频都异常
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("本地视频信息均异常,请确认是否清除本地视频?%s", result.getMsg()), LbStrUtil.getResStr(R.string.bl_sure), tag -> clearLocalVideosOnError(tag), LbStrUtil.getResStr(R.string.bl_cancle), tag -> onLocalVideoErrorCancel(result, tag));
            return;
        }
        //部分异常 ==> 询问是否跳过异常视频
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("存在异常的视频信息,请确认是否跳过异常视频并继续上传(%s个正常)?%s", result.getData().size() + "", LbStrUtil.toValidStr(result.getMsg())), "跳过继续上传", tag -> onSkipAbnormalUpload(result, tag), LbStrUtil.getResStr(R.string.bl_cancle), tag -> cancelUpload(tag));
    }


    /**
     * 跳过异常视频继续上传
     */
    private void onSkipAbnormalUpload(LbResultPojo<List<LaVideoUploadPojo>> result, Object tag) {
        // Only the valid videos in the result are uploaded.
        startUploadList(result.getData());
    }

    /**
     * 取消上传
     */
    private void cancelUpload(Object tag) {
        finishUploadWithMessage("存在异常的视频信息,用户取消上传");
    }

    private void onLocalVideoErrorCancel(LbResultPojo<List<LaVideoUploadPojo>> result, Object tag) {
        finishUploadWithMessage("本地视频信息均异常:" + result.getMsg());
    }

    private void clearLocalVideosOnError(Object tag) {
        // Deletes this task's local video files before ending the upload.
        VhUtil.clearTaskVideoFile(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        finishUploadWithMessage("本地视频信息均异常,用户清除本地视频");
    }

    /**
     * 初始化待上传视频信息失败
     */
    private void onPendingInitError(Throwable throwable) throws Exception {
        finishUploadWithMessage(String.format("初始化待上传视频信息失败：%s", throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_unknown)));
    }

    /**
     * 开始上传列表中视频
     */
    private void startUploadList(List<LaVideoUploadPojo> uploadPojoList) {
        // The list is copied because uploadNextVideo removes entries from it as it goes.
        List<LaVideoUploadPojo> videoList = new ArrayList<>();
        videoList.addAll(uploadPojoList == null ? new ArrayList<>() : uploadPojoList);
        //上传完毕
        if (videoList.isEmpty()) {
            // An empty list means everything is already uploaded; the user chooses whether to
            // delete the local files.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "本地视频已全部上传完毕,请确认是否清除本地视频?", LbStrUtil.getResStr(R.string.bl_sure), tag -> clearAfterUploadAll(tag), LbStrUtil.getResStr(R.string.bl_cancle), tag -> onUploadAllDone(tag));
            return;
        }

        //设置上传状态
        resetUploadState(true, "");
        for (LaVideoUploadPojo laVideoUploadPojo : videoList) {
            if (laVideoUploadPojo == null) {
                continue;
            }
            totalUploadBytes += laVideoUploadPojo.getVideoTotalSize();
        }

        //WiFi 直接上传
        if (BL_NetUtil.isWifi(getBindActivity())) {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI网络,开始上传...");
            uploadNextVideo(videoList);
        }
        //非WiFi 询问是否上传
        else {
            // uploadedBytes is 0 after the reset, so this is the whole size in MB; three 50 MB
            // files give 157286400 bytes, shown as 150M.
            long waitUploadSize = (totalUploadBytes - uploadedBytes) / 1024 / 1024;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前非WIFI网络,继续将会消耗" + waitUploadSize + "M流量，是否上传？", LbStrUtil.getResStr(R.string.bl_sure), tag -> continueUpload(videoList, tag), LbStrUtil.getResStr(R.string.bl_cancle), tag -> cancelWifiUpload(tag));
        }
    }

    /**
     * 非wifi网络下确定继续上传
     */
    private void continueUpload(List<LaVideoUploadPojo> videoList, Object tag) {
        AL_DialogUtil.showToast(getBindActivity(), "开始上传...");
        uploadNextVideo(videoList);
    }

    /**
     * 非wifi网络下取消上传
     */
    private void cancelWifiUpload(Object tag) {
        finishUploadWithMessage("当前非WIFI网络,用户取消上传");
    }

    /**
     * 全部上传完毕,不清除本地视频
     */
    private void onUploadAllDone(Object tag) {
        finishUploadWithMessage("本地视频已全部上传完毕");
    }

    /**
     * 全部上传完毕,清除本地视频
     */
    private void clearAfterUploadAll(Object tag) {
        VhUtil.clearTaskVideoFile(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        finishUploadWithMessage("本地视频已全部上传完毕,用户清除本地视频");
    }

    /**
     * 依次上传列表中的视频
     */
    private void uploadNextVideo(List<LaVideoUploadPojo> uploadPojoList) {
        //轮询结束
        if (uploadPojoList == null || uploadPojoList.isEmpty()) {
            finishUploadSuccess();
            return;
        }
        //提取对象
        LaVideoUploadPojo uploadPojo = uploadPojoList.remove(0);
        // Missing entries and files not on disk are skipped without stopping the upload.
        if (uploadPojo == null || !LbFileUtil.isValidFile(uploadPojo.getVideoLocalPath())) {
            //跳过无效的文件
            uploadNextVideo(uploadPojoList);
            return;
        }
        //校验
        if (!VhUtil.isSameTask(pageData.getCheckPlanPojo().getCheckPlanId() + "", uploadPojo)) {
            finishUploadWithMessage("视频上传中断,文件与任务不匹配");
            return;
        }
        //开始上传
        currentUploadBytes = 0;
        // Success saves the upload record, errors end the upload with the message, and progress is
        // posted to the main thread.
        QCloudUtil.upload(uploadPojo, value -> this.saveUploadRecord(uploadPojo, uploadPojoList, value), this::onUploadError, progress -> this.postUploadProgress(uploadPojo, progress), 0);
    }

    /**
     * 在主线程更新上传进度
     */
    private void postUploadProgress(LaVideoUploadPojo uploadPojo, Float progress) {
        // Progress may come from a background thread, so the view update is scheduled on the main
        // thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            onUploadProgress(uploadPojo, progress);
        });
    }

    /**
     * 更新本地上传的进度
     */
    private void onUploadProgress(LaVideoUploadPojo uploadPojo, Float progress) {
        // Progress is used as a fraction of the file size; a 100 MB file at 0.4 counts 40 MB.
        currentUploadBytes = (long) (uploadPojo.getVideoTotalSize() * progress);
        refreshVideoButtons();
    }

    /**
     * 保存当前上传记录
     */
    private void saveUploadRecord(LaVideoUploadPojo uploadPojo, List<LaVideoUploadPojo> uploadPojoList, Object value) {
        // Without a presenter the upload ends with no message.
        if (mPresenter == null) {
            finishUploadWithMessage("");
            return;
        }
        //保存
        CheckTaskHelpUtil.saveCheckVideoUpload(getBindActivity(), uploadPojo, tag -> onSingleUploadSuccess(uploadPojo, uploadPojoList, tag), e -> onUploadFailed(uploadPojo, e));
    }

    /**
     * 单个上传成功
     */
    private void onSingleUploadSuccess(LaVideoUploadPojo uploadPojo, List<LaVideoUploadPojo> uploadPojoList, Object tag) {
        // The full file size is added to the done bytes, the upload entry is saved with true, and
        // the next file starts.
        uploadedBytes += uploadPojo.getVideoTotalSize();
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, true);

        //下一个文件上传
        uploadNextVideo(uploadPojoList);
    }

    /**
     * 保存上传记录失败(终止上传)
     */
    private void onUploadFailed(LaVideoUploadPojo uploadPojo, Throwable throwable) {
        // The upload entry is saved with false and the upload ends with the error or a generic
        // message.
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, false);
        finishUploadWithMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * 上传失败
     */
    private void onUploadError(String error) {
        finishUploadWithMessage(error);
    }

    /**
     * 上传成功
     */
    public void finishUploadSuccess() {
        // Clears the uploading state with a time-stamped success tip, updates the views on the
        // main thread, then deletes this task's local video files.
        resetUploadState(false, String.format("%s 上传成功", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")));
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            onUploadSuccess();
        });
        //删除本地已上传的视频
        VhUtil.clearTaskVideoFile(pageData.getCheckPlanPojo().getCheckPlanId() + "");
    }

    /**
     * 上传结束(带提示消息)
     */
    public void finishUploadWithMessage(String postMsg) {
        // May be called from background callbacks, so the state reset happens here and the view
        // update is posted to the main thread.
        resetUploadState(false, postMsg);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            onUploadDone(postMsg);
        });
    }

    /**
     * 上传成功
     */
    private void onUploadSuccess() {
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        refreshVideoButtons();
    }

    /**
     * 上传结束
     */
    private void onUploadDone(String postMsg) {
        // A blank message only redraws the buttons.
        if (LbStrUtil.isNotBlank(postMsg)) {
            showMessage(postMsg);
        }
        refreshVideoButtons();
    }

    /**
     * 触发设备上传按钮点击
     */
    private void clickUploadRemoteButton(Object tag) {
        // Retries by tapping the camera-side upload icon, running its full onClick path again.
        uploadRemoteIcon.performClick();
    }

    /**
     * 重新设置上传变量
     */
    private void resetUploadState(boolean uploadEd, String uploadTips) {
        // Every reset also stamps lastRecordDate with now, so the latest upload state change can
        // be compared with sync times.
        this.uploading = uploadEd;
        lastRecordDate = new Date();
        totalUploadBytes = 0;
        uploadedBytes = 0;
        currentUploadBytes = 0;
        this.uploadTips = LbStrUtil.toValidStr(uploadTips);
    }

    /**
     * 刷新视频按钮显示
     */
    private void refreshVideoButtons() {
        // The values read below decide which status line shows: this page's upload state, the sync
        // task, or the stored last upload record.
        final long checkPlanId = pageData.getCheckPlanPojo().getCheckPlanId();
        final boolean isEditable = isEditable();
        final String checkPlanIdStr = checkPlanId + "";
        // A device that can upload itself shows only the camera-side upload; other devices show
        // sync and local upload.
        final int canUploadRemote = pageData.getVideoDeviceChoose() != null && pageData.getVideoDeviceChoose().canUploadRemote() ? 1 : 0;
        final boolean isWorking = VideoSyncManager.getInstance().isTaskWorkIng(checkPlanIdStr);
        final VideoSyncPojo handlePojo = VideoSyncManager.getInstance().takeHandleRecordPojo(checkPlanIdStr);
        final long syncTime = handlePojo != null ? handlePojo.getAddTime() : 0;
        final boolean uploading = this.uploading;
        final long uploadTime = lastRecordDate != null ? lastRecordDate.getTime() : 0;
        // The stored record time uses its update time when valid, otherwise its create time; 0
        // when there is no record.
        final long uploadTime2 = pageData.getLastVideoRecordUploadPojo() != null ? BL_DateUtil.dateStringToLong(BL_DateUtil.isValidDateString(pageData.getLastVideoRecordUploadPojo().getUpdateTime()) ? pageData.getLastVideoRecordUploadPojo().getUpdateTime() : pageData.getLastVideoRecordUploadPojo().getCreateTime()) : 0;

        //同步按钮
        syncIcon.setVisibility(isEditable && canUploadRemote == 0 ? View.VISIBLE : View.GONE);
        syncIcon.setImageResource(isEditable && isWorking ? R.drawable.bl_vector_repeat_white : R.drawable.bl_vector_repeat_gray);
        syncIcon.setBackgroundResource(isEditable && isWorking ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //本地上传按钮
        uploadIcon.setVisibility(isEditable && canUploadRemote == 0 ? View.VISIBLE : View.GONE);
        uploadIcon.setImageResource(isEditable && uploading ? R.drawable.bl_vector_upload_white : R.drawable.bl_vector_upload_gray);
        uploadIcon.setBackgroundResource(isEditable && uploading ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //设备端上传按钮
        uploadRemoteIcon.setVisibility(isEditable && canUploadRemote != 0 ? View.VISIBLE : View.GONE);
        uploadRemoteIcon.setImageResource(isEditable && pageData.getVideoDeviceChoose() != null && pageData.getVideoDeviceChoose().isUploadingRemote() ? R.drawable.bl_vector_upload_remote_white : R.drawable.bl_vector_upload_remote_gray);
        uploadRemoteIcon.setBackgroundResource(isEditable && pageData.getVideoDeviceChoose() != null && pageData.getVideoDeviceChoose().isUploadingRemote() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //先重置处理提示
        handleTipLayout.setVisibility(View.GONE);
        handleCancelIcon.setVisibility(View.GONE);
        handleTip.setText("");
        handleProgressLayout.setVisibility(View.GONE);
        progressBar.setProgress(0);
        progressTip.setText(progressBar.getProgress() + "%");
        //正在上传 ==> 显示上传进度
        if ((uploading && isWorking && uploadTime >= syncTime) || (uploading && !isWorking)) {
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancelIcon.setVisibility(View.GONE);
            handleTip.setText(String.format("正在上传中(%s)...", Math.round((uploadedBytes + currentUploadBytes) * 100f / totalUploadBytes) + "%"));
            handleProgressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(Math.round((uploadedBytes + currentUploadBytes) * 100f / totalUploadBytes));
            progressTip.setText(progressBar.getProgress() + "%");
        }
        //同步处理中 ==> 显示处理进度,可取消同步
        else if ((!uploading && isWorking) || (uploading && isWorking && uploadTime < syncTime)) {
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancelIcon.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(checkPlanIdStr) ? View.VISIBLE : View.GONE);
            handleTip.setText(handlePojo != null ? LbStrUtil.toValidStr(handlePojo.getHandleTipsWithTime()) : "正在处理中");
            handleProgressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(handlePojo != null ? Math.round(handlePojo.getHandleProgress()) : 0);
            progressTip.setText(progressBar.getProgress() + "%");
        }
        //最近一次为本页面上传 ==> 显示上传提示
        else if (((syncTime > 0 || uploadTime > 0 || uploadTime2 > 0) && uploadTime >= Math.max(syncTime, uploadTime2))) {
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancelIcon.setVisibility(View.GONE);
            handleTip.setText(LbStrUtil.toValidStr(uploadTips));
            handleProgressLayout.setVisibility(View.GONE);
            progressBar.setProgress(0);
            progressTip.setText(progressBar.getProgress() + "%");
        }
        //无记录或同步不是最近一次
        else if ((syncTime <= 0 && uploadTime <= 0 && uploadTime2 <= 0) || syncTime < Math.max(uploadTime, uploadTime2)) {
            //无记录或上传记录不是最近一次 ==> 隐藏
            if ((syncTime <= 0 && uploadTime <= 0 && uploadTime2 <= 0) || uploadTime2 < Math.max(syncTime, uploadTime)) {
                handleTipLayout.setVisibility(View.GONE);
                handleCancelIcon.setVisibility(View.GONE);
                handleTip.setText("");
                handleProgressLayout.setVisibility(View.GONE);
                progressBar.setProgress(0);
                progressTip.setText(progressBar.getProgress() + "%");
            }
            //上传记录是最近一次 ==> 显示上传成功时间
            else {
                handleTipLayout.setVisibility(View.VISIBLE);
                handleCancelIcon.setVisibility(View.GONE);
                handleTip.setText(String.format("%s 上传成功", BL_DateUtil.formatDateTime(uploadTime2, "yyyy-MM-dd HH:mm:ss")));
                handleProgressLayout.setVisibility(View.GONE);
                progressBar.setProgress(0);
                progressTip.setText(progressBar.getProgress() + "%");
            }
        }
        //同步是最近一次 ==> 显示同步处理提示
        else {
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancelIcon.setVisibility(View.GONE);
            handleTip.setText(handlePojo != null ? LbStrUtil.toValidStr(handlePojo.getHandleTipsWithTime()) : "");
            handleProgressLayout.setVisibility(View.GONE);
            progressBar.setProgress(0);
            progressTip.setText(progressBar.getProgress() + "%");
        }
        //是否显示同步失败提示
        if (!uploading && handlePojo != null && handlePojo.showSyncErrMsgDialog()) {
            handlePojo.setHandleResultTipsHasShow(true);
            LbDialogUtil.showStrDialog(getBindActivity(), LbStrUtil.toValidStr(handlePojo.getSyncErrMsg()));
        }
    }

    /**
     * 刷新注册视频同步处理回调
     */
    @Override
    protected void onResume() {
        // Re-registers for sync progress each time the page comes back to the front, and redraws
        // the buttons when no task is working.
        super.onResume();
        registerSyncProgress();
    }

    /**
     * 依赖注入
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects pageData and the
        // presenter.
        DaggerCheckTaskDynamicComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCheckTaskDynamicActivity(this);
    }

    /**
     * 关闭界面时注销同步回调并停止播放
     */
    @Override
    protected void onDestroy() {
        // Unregistered first, so no progress callback reaches the views once they are torn down.
        // The player stops and is released before playerView is dropped.
        unregisterSyncProgress();
        // Stopping through playerView reaches the same player that is released on the next line.
        playerView.getPlayer().stop();
        player.release();
        playerView = null;
        super.onDestroy();
    }

    /**
     * File results are not used on this page.
     */
    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo filePojo) {

    }

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> localList) {

    }

    /**
     * 页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //修改设备信息
        if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            refreshAfterDeviceChange();
            loadDeviceAndRunScript("4");//重新加载设备数据及运行脚本
        }
        //修改动态参数
        else if (resultCode == Activity.RESULT_OK && requestCode == 10004) {
            refreshAfterDeviceChange();
            loadDeviceAndRunScript("4");//重新加载设备数据及运行脚本
        }
        //设备连接页面返回
        else if (resultCode == Activity.RESULT_OK && requestCode == 60100) {
            if (mPresenter != null) {
                mPresenter.reloadVideoDevices();
            }
        }
        //未处理的结果
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 脚本运行后刷新设备相关内容
     */
    private void refreshDeviceBinding(Object tag) {
        // After the script, groups bound to a device are pointed at the newly loaded device, and
        // items bound to a device get their values recomputed from it.
        for (AL_PageGroupPojo pageGroupPojo : pageData.getContentPojoList()) {
            if (pageGroupPojo != null && pageGroupPojo.getBindPojo() != null && pageGroupPojo.getBindPojo() instanceof AL_DeviceBasePojo) {
                pageGroupPojo.setBindPojo(pageData.getDevicePojo());
            }
            for (AL_PageItemPojo itemPojo : pageGroupPojo.getItemList()) {
                if (itemPojo == null || itemPojo.getBindPojo() == null || !(itemPojo.getBindPojo() instanceof AL_DeviceBasePojo)) {
                    continue;
                }
                LaPIUtil.refreshPageItemValue(itemPojo, pageData.getDevicePojo());
            }
        }
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * 加载设备并运行脚本
     */
    private void loadDeviceAndRunScript(String functionNo) {
        //设备
        long deviceId = 0;
        // The plan's device id wins over the id of the device already in pageData. A loaded device
        // with id 5 and a plan holding "8" loads device 8.
        if (pageData.getDevicePojo() != null && pageData.getDevicePojo().getDeviceId() != null && pageData.getDevicePojo().getDeviceId() > 0) {
            deviceId = pageData.getDevicePojo().getDeviceId();
        }
        if (pageData.getCheckPlanPojo() != null && LbStrUtil.getLongFromStr(pageData.getCheckPlanPojo().getDeviceId()) > 0) {
            deviceId = LbStrUtil.getLongFromStr(pageData.getCheckPlanPojo().getDeviceId());
        }
        // Without a positive id, or when no device is found, nothing is reloaded and no script
        // runs.
        if (deviceId <= 0) {
            return;
        }
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(deviceId + "", pageData.getDeviceSpecies());
        if (devicePojo == null) {
            return;
        }

        pageData.setDevicePojo(devicePojo);
        runLuaScript(functionNo, new LaLuaScriptCallBackImpl(getBindActivity(), this::refreshDeviceBinding));
    }

    /**
     * 点击内容列表项
     */
    private void onContentItemClick(View itemView, int position, Object tag) {
        //有效验证
        if (position < 0 || position > pageData.getContentPojoList().size() - 1) {
            return;
        }
        if (pageData.getContentPojoList().get(position) == null) {
            return;
        }
        if (pageData.getContentPojoList().get(position).getBindPojo() == null) {
            return;
        }

        AL_PageGroupPojo changePojo = pageData.getContentPojoList().get(position);
        // Only the row itself and its operate icon open details; other child views do nothing.
        if (itemView.getId() == R.id.al_ipp_item_layout || itemView.getId() == R.id.al_ipp_operate) {
            //动态参数
            if (changePojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
                // The parameter page gets the group, plan, template, log and device ids plus the
                // group's position, and returns through request 10004.
                AL_DynamicParamGroupPojo dyGroupPojo = (AL_DynamicParamGroupPojo) changePojo.getBindPojo();
                Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
                intent.putExtra("bl_page_title", BL_StringUtil.toValidString(changePojo.getGroupName()));
                intent.putExtra("bl_page_can_edit", changePojo.isEdit());
                intent.putExtra("groupId", dyGroupPojo.getParamId().longValue() + "");
                intent.putExtra("show_tag", pageData.getCheckPlanPojo().getDyShowTag(false));
                intent.putExtra("checkPlanId", pageData.getCheckPlanPojo().getCheckPlanId() + "");
                intent.putExtra("templateId", pageData.getTemplatePojo().getId() + "");
                intent.putExtra("checkLogId", pageData.getCheckLog().getCheckLogId() + "");
                intent.putExtra("deviceId", pageData.getDevicePojo().getDeviceId() != null ? pageData.getDevicePojo().getDeviceId().longValue() + "" : "");
                intent.putExtra("deviceSpecies", pageData.getDeviceSpecies());
                intent.putExtra("dynamicParamGroupPlace", "1");
                intent.putExtra("dynamicParamGroupIndex", position);
                startActivityForResult(intent, 10004);
            }
            //设备信息
            else if (changePojo.getBindPojo() instanceof AL_DeviceBasePojo) {
                // TopDeviceUtil picks the detail page for the species; openDeviceDetail fills the
                // intent and starts it with request 10003.
                TopDeviceUtil.gotoDeviceDetailActivity(getBindActivity(), pageData.getDeviceSpecies() + "", this::openDeviceDetail);
            }
        }
    }

    /**
     * 打开设备详情页面
     */
    private void openDeviceDetail(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.putExtra("bl_page_title", BL_StringUtil.getResString(R.string.bmp_device_info));
        // The device page is editable only in edit mode; hidden columns come from the template.
        intent.putExtra("bl_page_can_edit", isEditMode());
        intent.putExtra("bl_page_id", pageData.getCheckPlanPojo().getDeviceId());
        intent.putExtra("hideDeviceColumns", pageData.getTemplatePojo().getHideDeviceColumns());
        intent.putExtra("templateId", pageData.getTemplatePojo().getId() + "");
        startActivityForResult(intent, 10003);
    }

    /**
     * 获取特殊选项数据(有缓存用缓存)
     */
    private AL_SpecialItemPojo getSpecialItem(String itemNo) {
        // A blank item number yields null.
        if (LbStrUtil.isBlank(itemNo)) {
            return null;
        }
        //已缓存
        if (pageData.getSpecialMap().containsKey(itemNo) && pageData.getSpecialMap().get(itemNo) != null) {
            return pageData.getSpecialMap().get(itemNo);
        }
        //初始化并缓存
        AL_SpecialItemPojo init = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(itemNo, pageData.getCheckLog().getCheckLogId() + "");
        if (init != null) {
            pageData.getSpecialMap().put(itemNo, init);
        }
        return init;
    }

    /**
     * 同步进度回调(在主线程刷新)
     */
    private void onSyncProgress(float progress, VideoSyncPojo oldPojo) {
        // Progress callbacks may arrive on any thread; the refresh runs inline on the main thread
        // or is posted to it.
        Runnable runnable = () -> {
            refreshAfterSync();
        };

        //主线程直接执行
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        }
        //其他线程切换到主线程执行
        else {
            runOnUiThread(runnable);
        }
    }

    /**
     * 同步进度变化后刷新,无同步任务时注销回调
     */
    private void refreshAfterSync() {
        // Redraws the buttons, and unregisters the callback once this plan has no working sync
        // task.
        refreshVideoButtons();
        if (!VideoSyncManager.getInstance().isTaskWorkIng(pageData.getCheckPlanPojo().getCheckPlanId() + "")) {
            unregisterSyncProgress();
        }
    }

    /**
     * 触发同步按钮点击
     */
    private void clickSyncButton(Object tag) {
        // Tapping the sync icon runs the full permission and guard path in onClick.
        syncIcon.performClick();
    }

    /**
     * 清除视频录制信息
     */
    private void clearRecordInfo(Object tag) {
        // Clears the stored recording info, then redraws the panel from the device state.
        HatSpUtil.clearHatRecordInfo();
        refreshVideoDeviceView();
    }

    /**
     * 移除视频同步任务
     */
    private void removeSyncTask(String checkPlanId, Object tag) {
        // Success and failure both redraw the device panel; failure also shows the error.
        VideoSyncManager.getInstance().removeTask(checkPlanId,
                this::onSyncTaskRemoved,
                this::onRemoveSyncFailed);
    }

    /**
     * 移除视频同步任务成功
     */
    private void onSyncTaskRemoved(Object tag) {
        refreshVideoDeviceView();
    }

    /**
     * 移除视频同步失败
     */
    private void onRemoveSyncFailed(Throwable throwable) {
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
        refreshVideoDeviceView();
    }

    /**
     * 播放本地视频
     */
    private void playLocalVideo() {
        //同步过程中
        if (VideoDeviceUtil.isSyncIngCurTask(pageData.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        final List<String> waitUploadFiles = VhUtil.getWaitUploadVideoFileList(pageData.getCheckPlanPojo().getCheckPlanId() + "");
        if (waitUploadFiles == null || waitUploadFiles.isEmpty()) {
            //播放失败
            LbDialogUtil.showStrDialog(getBindActivity(), "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
            return;
        } else if (waitUploadFiles.size() == 1) {
            //仅有1个视频文件,直接播放
            playVideoFile(waitUploadFiles.get(0));
            return;
        } else {
            //选择视频播放
            List<LbCodeStr> list = new ArrayList<>();
            // The counter gives 1-based labels, so three files become 视频1, 视频2 and 视频3.
            int videoIndex = 0;
            for (int i = 0; i < waitUploadFiles.size(); i++) {
                videoIndex++;
                list.add(new LbCodeStr(waitUploadFiles.get(i), String.format("视频%s", videoIndex)));
            }
            AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", list, this::onVideoPicked);
        }
    }

    /**
     * 播放视频
     */
    private void playVideoFile(String filePath) {
        //视频文件有效性
        if (!LbFileUtil.isValidFile(filePath)) {
            // Paths that are not valid files are rejected before the player is touched.
            showMessage("无效的视频文件");
            return;
        }
        AppRoot.log(String.format("播放视频：%s", filePath));
        //显示播放窗口(300dp)
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        // Sets the player height to 300 dp rounded to pixels; density 2.75 gives 300 * 2.75 + 0.5
        // = 825.5, so 825 px.
        layoutParams.height = (int) (300 * getBindActivity().getResources().getDisplayMetrics().density + 0.5f);
        playerView.setLayoutParams(layoutParams);

        //使用本地视频播放
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(new FileDataSourceFactory()).createMediaSource(Uri.parse(filePath));
        // Preparing replaces any earlier source, and playback starts as soon as it is ready.
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
    }

    /**
     * 选择视频后播放
     */
    private void onVideoPicked(LbCodeStr codeStr) {
        //无效的选择
        if (codeStr == null || !LbFileUtil.isValidFile(codeStr.getCode())) {
            return;
        }
        //开始播放
        playVideoFile(LbStrUtil.toValidStr(codeStr.getCode()));
    }

    /**
     * 触发结束录制按钮点击
     */
    private void clickVideoOff(Object tag) {
        recordOffIcon.performClick();
    }

    /**
     * 触发视频信息按钮点击
     */
    private void clickVideoInfoButton(Object tag) {
        videoInfoButton.performClick();
    }

    /**
     * 触发开始录制按钮点击
     */
    private void clickRecordOnButton(Object tag) {
        recordOnIcon.performClick();
    }

    /**
     * 清除本地视频缓存
     */
    private void clearLocalVideoCache() {
        // Deletes this task's video directory; only called before leaving for the report page.
        AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask(pageData.getCheckPlanPojo().getCheckPlanId() + ""));
        AL_DialogUtil.showToast(getBindActivity(), "已清除本地视频缓存文件");
    }

    /**
     * 开启或关闭激光
     */
    private void toggleLaser(VideoDevicePojoBase devicePojo) {
        // Needs only a connected device; no task or recording checks apply to the lights.
        if (devicePojo == null) {
            return;
        }

        //设备未连接
        if (isDeviceNotConnected(devicePojo)) {
            return;
        }

        showLoading();
        // Sends the opposite of the device's current laser state; the icon then follows device
        // state through refreshVideoDeviceView.
        ClientUtil.laserControl(devicePojo.getBlueClient(), !devicePojo.isLaserOn(), this::onLaserResult, e -> onLaserError(devicePojo, e));
    }

    /**
     * 激光控制成功
     */
    private void onLaserResult(BlueStrConfig strConfig) {
        // Success only hides the spinner and redraws; the icon reflects the device's reported
        // state.
        hideLoading();
        refreshVideoDeviceView();
    }

    /**
     * 激光控制失败
     */
    private void onLaserError(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();

        // Retry taps the laser icon again, sending a new toggle from the latest state.
        showBlueErrorDialog(devicePojo, e, this::triggerLaserClick);
    }

    /**
     * 触发激光按钮点击
     */
    private void triggerLaserClick(Object tag) {
        laserIcon.performClick();
    }

    /**
     * 开启或关闭灯光
     */
    private void toggleLed(VideoDevicePojoBase devicePojo) {
        if (devicePojo == null) {
            return;
        }

        //设备未连接
        if (isDeviceNotConnected(devicePojo)) {
            return;
        }

        showLoading();
        // Sends the opposite of the device's current LED state.
        ClientUtil.ledControl(devicePojo.getBlueClient(), !devicePojo.isLedOn(), this::onLedResult, e -> onLedError(devicePojo, e));
    }

    /**
     * 灯光控制成功
     */
    private void onLedResult(BlueStrConfig strConfig) {
        hideLoading();
        refreshVideoDeviceView();
    }

    /**
     * 灯光控制失败
     */
    private void onLedError(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();

        // Retry taps the LED icon again.
        showBlueErrorDialog(devicePojo, e, this::triggerLedClick);
    }

    /**
     * 触发灯光按钮点击
     */
    private void triggerLedClick(Object tag) {
        ledIcon.performClick();
    }

    /**
     * 显示设备操作错误弹框
     */
    private void showBlueErrorDialog(VideoDevicePojoBase devicePojo, BlueException e, LbConsumer callBack) {
        // Nothing is shown without a device or a bound activity.
        if (devicePojo == null || getBindActivity() == null) {
            return;
        }
        //未连接
        if (e != null && e.getErrorCode() == 40201) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接", tag -> gotoDeviceConnectRetry(devicePojo, tag));
        }
        //版本需要升级
        else if (e != null && e.getErrorCode() == 40202) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "对应录像设备APP版本需要升级,前去升级", tag -> gotoDeviceUpgrade(devicePojo, tag));

        }
        //其他错误
        else {
            // Any other error offers reconnect, retry through the callback that re-taps the
            // original button, or cancel.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "蓝牙连接失败",
                    "去重新连接", tag -> reconnectDevice(devicePojo, tag),
                    "重试", tag -> {
                        if (callBack != null) {
                            callBack.onAccept(null);
                        }
                    },
                    "取消", tag -> Functions.emptyConsumer());
        }
    }

    /**
     * 前去连接设备
     */
    private void gotoDeviceConnectRetry(VideoDevicePojoBase devicePojo, Object tag) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), devicePojo, 60100);
    }

    /**
     * 去重连设备
     */
    private void reconnectDevice(VideoDevicePojoBase devicePojo, Object tag) {
        //释放蓝牙客户端连接对象
        devicePojo.releaseBlueClient();
        //重新连接
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), devicePojo, 60100);
    }

    /**
     * 去升级设备
     */
    private void gotoDeviceUpgrade(VideoDevicePojoBase devicePojo, Object tag) {
        // Upgrades are handled from the same connection page, returning through request 60100.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), devicePojo, 60100);
    }

    /**
     * 设备未连接时前去连接
     */
    private void gotoDeviceConnectPage(VideoDevicePojoBase devicePojo, Object tag) {
        //前去连接
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), devicePojo, 60100);
    }

    /**
     * 触发本地上传按钮点击
     */
    private void clickUploadButton(Object tag) {
        // Tapping the upload icon runs the local upload guards in onClick again.
        uploadIcon.performClick();
    }

    /**
     * 打开通知设置
     */
    private void openNotificationSetting(Object tag) {
        // Opens the system settings page for this app's notifications.
        LbNotificationUtil.gotoSetting(getBindActivity());
    }

    /**
     * 断开并移除当前设备
     */
    private void removeVideoDevice(int position, VideoDevicePojoBase devicePojo, Object tag) {
        //移除
        pageData.getVideoDeviceList().remove(position);

        //释放对应连接的wifi
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(devicePojo.getMacAddress())) {
            WifiClientManager.getInstance().clear();
        }
        //关闭连接
        ClientUtil.connectClose(devicePojo.getBlueClient(), null, null);
        if (LbStrUtil.isNotBlank(devicePojo.getMacAddress())) {
            BlueClientManager.getInstance().releasePitClientByMacAddress(devicePojo.getMacAddress());
        }
        // Redraws the panel, which hides the detail area when no device is left.
        refreshVideoDeviceView();
    }
}
