package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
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
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Detail page for a reform task. It reads and writes its state through the injected pagePojo, and
 * several of its callbacks touch the UI from code paths that post work to the main thread.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {

    /**
     * Injected, and assumed non-null: the callbacks below dereference it and its check plan
     * without any null checks.
     */
    @Inject
    ReformTaskDetailPagePojo pagePojo;

    /**
     * Created lazily the first time the upload record list has entries, then reused and refilled
     * on later calls.
     */
    private VideoUploadDialog videoUploadDialog;

    @Override
    public void refreshReportList() {
        // With no upload records, only a message is shown. The dialog is neither created nor
        // reopened, so it never shows an empty list.
        if (pagePojo.getVideoRecordUploadList().isEmpty()) {
            showMessage("未获取到视频上传记录");
            return;
        }
        if (videoUploadDialog == null) {
            createVideoUploadDialog();
        }
        // changePageInfo returns something that can be shown directly, so the new list is set
        // before the dialog appears.
        videoUploadDialog.changePageInfo(pagePojo.getVideoRecordUploadList(), false).show();
    }

    /**
     * resetSyncState runs immediately on the caller's thread. The error display is posted to the
     * main thread, so it runs there whichever thread called this.
     */
    public void showUploadMessage(String message) {
        resetSyncState(false, message);
        // scheduleDirect is asynchronous. Even when called from the main thread,
        // showErrorAndRefresh runs after this method returns, not inline.
        AndroidSchedulers.mainThread().scheduleDirect(() -> showErrorAndRefresh(message));
    }

    @Override
    public void showFileReport(LaFilePojo pojo, List<AL_CheckReportListPojo> pojoList) {
        // The cached video is cleared before leaving for the report page.
        clearVideoCache();
        // The device species is passed as a decimal string, for example 3 becomes "3". intValue()
        // means getDeviceSpecies() must not be null here, or unboxing throws a
        // NullPointerException.
        GoToUtil.getInstance().gotoReportDetail(getBindActivity(), "" + pagePojo.getCheckPlanPojo().getDeviceSpecies().intValue(), intent -> {
            startReportEditPage(pojo, pojoList, intent);
        });
    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain every id looked up in initView. findViewById returns null for
        // an absent id, and the cast still succeeds, so the failure only appears when the field is
        // first used.
        return R.layout.bmp_comm_activity_reform_task_detail;
    }

    @Override
    public void showFilePreview(LaFilePojo pojo) {
        // A null file means a preview does nothing, with no message.
        if (pojo == null) {
            return;
        }
        Intent intent = new Intent();
        // Sharing is allowed unless the tenant setting forbids report sharing.
        boolean share = !AL_TenantUtil.isReportShareForbid();
        // These extra keys are plain string literals. Whatever reads this intent must use the same
        // names.
        intent.putExtra("bl_is_share", share);
        intent.putExtra("busIds", LbStrUtil.toValidStr(pojo.getFileBusId()));
        intent.putExtra("busType", LbStrUtil.toValidStr(pojo.getFileBusType()));
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }

    public void onUploadSuccess2() {
        // The status text is the current local time in yyyy-MM-dd HH:mm:ss form followed by "
        // 上传成功", so it is 19 characters of timestamp, a space, then the suffix.
        resetSyncState(false, String.format("%s 上传成功", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")));
        // Posted to the main thread and run later. The order is: reset sync state, then clear
        // files (below), then onUploadSuccess when the main thread gets to it.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadSuccess());
        // Because the callback above is only queued, this clear usually runs before
        // onUploadSuccess does. Anything in onUploadSuccess must not rely on these video files
        // still existing.
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    private LinearLayout titleBarLayout;
    private LinearLayout backLayout;
    private ImageView infoIcon;
    private LinearLayout bottomLayout;
    private ImageView centerLeftImg;
    private TextView titleText;
    private LinearLayout contentLayout;
    private TextView menuTitleText;
    private LinearLayout menuIconLayout;
    private ImageView menuIcon;
    private ImageView moreIcon;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private LinearLayout baseInfoArea;
    private LinearLayout actionLayout;
    private LinearLayout currentBoxNumLayout;
    private TextView checkLabel;
    private TextView checkPlanNameText;
    private ImageView auxIcon;
    private LinearLayout ledControlLayout;
    private TextView valueLabel;
    private LinearLayout actionLayout2;
    private RecyclerView deviceListRecycler;
    private LinearLayout toolbarLayout;
    private TextView recordTitle;
    private ImageView backIcon;
    private ImageView cameraIcon;
    private TextView recordTip;
    private ImageView deleteIcon;
    private ImageView editIcon;
    private ImageView addIcon;
    private ImageView downloadIcon;
    private ImageView hiddenClickIcon;
    private LinearLayout footerLayout;
    private TextView handleTip;
    private ImageView cancelIcon;
    private LinearLayout bottomBarLayout;
    private ProgressBar handleProgress;
    private TextView handleProgressTip;
    private LinearLayout extraLayout;
    private PlayerView playerView;
    private ImageView exoPlayIcon;
    private TextView editText;
    private TextView recordUpload;
    private TextView hiddenClickTarget;
    private LinearLayout checkPlanLayout;
    private RecyclerView checkDetailRecycler;
    private LinearLayout dynamicParamOneArea;
    private RecyclerView dynamicListOneRecycler;
    private LinearLayout dynamicParamTwoArea;
    private RecyclerView dynamicListTwoRecycler;
    private LinearLayout reformRemarkArea;
    private LinearLayout reformRemarkLayout;
    private RecyclerView reformRemarkRecycler;
    private LinearLayout appendixOneLayout;
    private EditText reformAppendaEdit;
    private LinearLayout checkLeaderArea;
    private TextView checkLeaderTitle;
    private LinearLayout checkLeaderLayout;
    private TextView checkLeader;
    private ImageView checkLeaderChoose;
    private LinearLayout resultLayout;
    private RadioGroup speedLimiterGroup;
    private RadioButton passRadioButton;
    private RadioButton failRadioButton;
    private LinearLayout pageEmptyArea;
    private RadioGroup pageEmptyGroup;
    private RadioButton naRadioButton;
    private RadioButton otherRadioButton;
    private LinearLayout deviceLayout;
    private RadioGroup qsJhsyGroup;
    private RadioButton extraRadioButton;
    private RadioButton extra2RadioButton;
    private LinearLayout supervisionCheckDateLayout;
    private TextView dateText;
    private LinearLayout supervisionDateLayout;
    private TextView deviceText;
    private ImageView supervisionCheckDateClear;
    private ImageView supervisionCheckDateChoose;
    private ImageView nextExamineDateClear;
    private ImageView nextExamineDateChoose;
    private LinearLayout basicInfoLayout;
    private TextView curCheckDateLabel;
    private LinearLayout checkLayout;
    private TextView curCheckDateText;
    private ImageView currentCheckDateChoose;
    private TextView currentCheckDateEndTitle;
    private LinearLayout currentCheckDateEndLayout;
    private TextView currentCheckDateEnd;
    private ImageView clearIcon;
    private LinearLayout nextCheckDateArea;
    private TextView examineText;
    private LinearLayout nextCheckDateLayout;
    private TextView nextCheckText;
    private ImageView listIcon;
    private ImageView gridIcon;
    private LinearLayout nextExamineDateArea;
    private TextView nextExamineDateTitle;
    private LinearLayout nextExamineDateLayout;
    private TextView statusText;
    private LinearLayout rectifyEndDateArea;
    private LinearLayout rectifyEndDateLayout;
    private TextView rectifyEndDateLabel;
    private TextView rectifyEndDateText;
    private ImageView rectifyEndDateClear;
    private ImageView rectifyDateEditIcon;
    private LinearLayout customerNotifyReceiveDateArea;
    private TextView customerSignDateLabel;
    private LinearLayout customerSignDateLayout;
    private TextView customerSignDateText;
    private ImageView customerSignDateIcon;
    private ImageView customerNotifyReceiveDateChoose;
    private LinearLayout bandLayout;
    private TextView bandTitle;
    private LinearLayout bandChooseLayout;
    private TextView bandValue;
    private ImageView bandArrow;
    private LinearLayout nextDateTypeLayout2;
    private RadioGroup nextDateTypeGroup;
    private RadioButton extra3RadioButton;
    private RadioButton checkAllRadio;
    private LinearLayout gzsFilesUploadLayout;
    private TextView countLabel;
    private RecyclerView fileRecyclerView2;
    private LinearLayout attachmentLayout;
    private RecyclerView photoRecyclerView2;
    private RecyclerView operateBtnRecycler;

    /**
     * The setup order matters. Intent data is read before listeners, adapters, title bar and
     * player are set up, and all of that happens before the presenter starts loading.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        // Each EventBus registration of this instance needs a matching unregister when the
        // activity is destroyed, or the bus keeps a reference to it.
        EventBus.getDefault().register(this);
        // Targets the title bar id bl_iha_layout, the same view held in titleBarLayout.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        initFromIntent();
        bindListeners();
        initAdapters();
        initTitleBar();
        initVideoPlayer();
        // Loading is skipped entirely when no presenter was injected. The page then stays on
        // whatever initView and the init steps produced.
        if (mPresenter != null) {
            // Loading starts before the permission request below, so it does not wait for the
            // user's answer.
            mPresenter.refreshPage();
        }
        // Ask for storage permission used when previewing attachments
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("整改详情附件预览", "存储"), i -> Functions.emptyConsumer());
    }

    /**
     * Fields stay null until this runs. Many field names differ from the view ids they hold (for
     * example, deleteIcon holds the laser control view), so match views by id, not by field name.
     */
    @Override
    protected void initView() {
        // The bl_iha_ ids belong to the shared title bar layout. The bmp_comm_arftd_ ids below
        // belong to this page's own layout.
        titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        infoIcon = (ImageView) findViewById(R.id.bl_iha_left_img);
        bottomLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImg = (ImageView) findViewById(R.id.bl_iha_center_left_img);
        titleText = (TextView) findViewById(R.id.bl_iha_center_title);
        contentLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        menuTitleText = (TextView) findViewById(R.id.bl_iha_right_title);
        menuIconLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        menuIcon = (ImageView) findViewById(R.id.bl_iha_right_img);
        moreIcon = (ImageView) findViewById(R.id.bl_iha_right_img3);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.bmp_comm_arftd_refreshlayout);
        scrollView = (NestedScrollView) findViewById(R.id.bmp_comm_arftd_scrollview);
        baseInfoArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_base_info_area);
        actionLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_base_info_one_layout);
        currentBoxNumLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_current_box_num_layout);
        checkLabel = (TextView) findViewById(R.id.bmp_comm_arftd_current_box_num_title);
        checkPlanNameText = (TextView) findViewById(R.id.bmp_comm_arftd_current_box_num);
        auxIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_current_box_num_choose);
        ledControlLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_verify_person_layout);
        valueLabel = (TextView) findViewById(R.id.bmp_comm_arftd_verify_person);
        actionLayout2 = (LinearLayout) findViewById(R.id.bmp_comm_arftd_video_device_list_area);
        deviceListRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arftd_cdl_recyclerview);
        toolbarLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_video_device_detail_area);
        recordTitle = (TextView) findViewById(R.id.bmp_comm_arftd_cdd_record_title);
        backIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_record_on);
        cameraIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_record_off);
        recordTip = (TextView) findViewById(R.id.bmp_comm_arftd_cdd_record_tip);
        deleteIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_laser_control);
        editIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_led_control);
        addIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_operate_sync);
        downloadIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_operate_upload);
        hiddenClickIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_operate_upload_remote);
        footerLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_cdd_handle_tip_layout);
        handleTip = (TextView) findViewById(R.id.bmp_comm_arftd_cdd_handle_tip);
        cancelIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_cdd_handle_cancel);
        bottomBarLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_cdd_handle_progress_layout);
        handleProgress = (ProgressBar) findViewById(R.id.bmp_comm_arftd_cdd_handle_progress);
        handleProgressTip = (TextView) findViewById(R.id.bmp_comm_arftd_cdd_handle_progress_tip);
        extraLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_cdd_play_layout);
        playerView = (PlayerView) findViewById(R.id.bmp_comm_arftd_cdd_play);
        // exo_play is the play button id that ExoPlayer uses in its controller layout, so this
        // finds it through the activity rather than through playerView.
        exoPlayIcon = (ImageView) findViewById(R.id.exo_play);
        editText = (TextView) findViewById(R.id.bmp_comm_arftd_cdd_record_record);
        recordUpload = (TextView) findViewById(R.id.bmp_comm_arftd_cdd_record_upload);
        hiddenClickTarget = (TextView) findViewById(R.id.bmp_comm_arftd_cdd_video_info);
        checkPlanLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_check_scene_area);
        checkDetailRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arftd_check_scene_recyclerview);
        dynamicParamOneArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_dynamic_param_one_area);
        dynamicListOneRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arftd_dynamic_param_one_recyclerview);
        dynamicParamTwoArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_dynamic_param_two_area);
        dynamicListTwoRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arftd_dynamic_param_two_recyclerview);
        reformRemarkArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_reform_remark_area);
        reformRemarkLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_reform_remark_layout);
        reformRemarkRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arftd_reform_remark_recyclerview);
        appendixOneLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_chedule_one_layout);
        // This is the only EditText on the page. The other text fields are TextViews filled in by
        // code or by pickers.
        reformAppendaEdit = (EditText) findViewById(R.id.bmp_comm_arftd_chedule_one);
        checkLeaderArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_check_leader_area);
        checkLeaderTitle = (TextView) findViewById(R.id.bmp_comm_arftd_check_leader_title);
        checkLeaderLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_check_leader_layout);
        checkLeader = (TextView) findViewById(R.id.bmp_comm_arftd_check_leader);
        checkLeaderChoose = (ImageView) findViewById(R.id.bmp_comm_arftd_check_leader_choose);
        resultLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_speed_limiter_area);
        speedLimiterGroup = (RadioGroup) findViewById(R.id.bmp_comm_arftd_speed_limiter_rg);
        passRadioButton = (RadioButton) findViewById(R.id.bmp_comm_arftd_speed_limiter_yes);
        failRadioButton = (RadioButton) findViewById(R.id.bmp_comm_arftd_speed_limiter_no);
        pageEmptyArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_page_empty_area);
        pageEmptyGroup = (RadioGroup) findViewById(R.id.bmp_comm_arftd_page_empty_rg);
        naRadioButton = (RadioButton) findViewById(R.id.bmp_comm_arftd_page_empty_yes);
        otherRadioButton = (RadioButton) findViewById(R.id.bmp_comm_arftd_page_empty_no);
        deviceLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_qs_jhsy_area);
        qsJhsyGroup = (RadioGroup) findViewById(R.id.bmp_comm_arftd_qs_jhsy_rg);
        extraRadioButton = (RadioButton) findViewById(R.id.bmp_comm_arftd_qs_jhsy_yes);
        extra2RadioButton = (RadioButton) findViewById(R.id.bmp_comm_arftd_qs_jhsy_no);
        supervisionCheckDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_supervision_check_date_area);
        dateText = (TextView) findViewById(R.id.bmp_comm_arftd_supervision_check_date_title);
        supervisionDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_supervision_check_date_layout);
        deviceText = (TextView) findViewById(R.id.bmp_comm_arftd_supervision_check_date);
        supervisionCheckDateClear = (ImageView) findViewById(R.id.bmp_comm_arftd_supervision_check_date_clear);
        supervisionCheckDateChoose = (ImageView) findViewById(R.id.bmp_comm_arftd_supervision_check_date_choose);
        basicInfoLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_current_check_date_area);
        curCheckDateLabel = (TextView) findViewById(R.id.bmp_comm_arftd_current_check_date_title);
        checkLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_current_check_date_layout);
        curCheckDateText = (TextView) findViewById(R.id.bmp_comm_arftd_current_check_date);
        currentCheckDateChoose = (ImageView) findViewById(R.id.bmp_comm_arftd_current_check_date_choose);
        currentCheckDateEndTitle = (TextView) findViewById(R.id.bmp_comm_arftd_current_check_date_end_title);
        currentCheckDateEndLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_current_check_date_end_layout);
        currentCheckDateEnd = (TextView) findViewById(R.id.bmp_comm_arftd_current_check_date_end);
        clearIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_current_check_date_end_choose);
        nextCheckDateArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_next_check_date_area);
        examineText = (TextView) findViewById(R.id.bmp_comm_arftd_next_check_date_title);
        nextCheckDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_next_check_date_layout);
        nextCheckText = (TextView) findViewById(R.id.bmp_comm_arftd_next_check_date);
        listIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_next_check_date_clear);
        gridIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_next_check_date_choose);
        nextExamineDateArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_next_examine_date_area);
        nextExamineDateTitle = (TextView) findViewById(R.id.bmp_comm_arftd_next_examine_date_title);
        nextExamineDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_next_examine_date_layout);
        statusText = (TextView) findViewById(R.id.bmp_comm_arftd_next_examine_date);
        nextExamineDateClear = (ImageView) findViewById(R.id.bmp_comm_arftd_next_examine_date_clear);
        nextExamineDateChoose = (ImageView) findViewById(R.id.bmp_comm_arftd_next_examine_date_choose);
        rectifyEndDateArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_rectify_end_date_area);
        rectifyEndDateLabel = (TextView) findViewById(R.id.bmp_comm_arftd_rectify_end_date_title);
        rectifyEndDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_rectify_end_date_layout);
        rectifyEndDateText = (TextView) findViewById(R.id.bmp_comm_arftd_rectify_end_date);
        rectifyEndDateClear = (ImageView) findViewById(R.id.bmp_comm_arftd_rectify_end_date_clear);
        rectifyDateEditIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_rectify_end_date_choose);
        customerNotifyReceiveDateArea = (LinearLayout) findViewById(R.id.bmp_comm_arftd_customer_notify_receive_date_area);
        customerSignDateLabel = (TextView) findViewById(R.id.bmp_comm_arftd_customer_notify_receive_date_title);
        customerSignDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_customer_notify_receive_date_layout);
        customerSignDateText = (TextView) findViewById(R.id.bmp_comm_arftd_customer_notify_receive_date);
        customerSignDateIcon = (ImageView) findViewById(R.id.bmp_comm_arftd_customer_notify_receive_date_clear);
        customerNotifyReceiveDateChoose = (ImageView) findViewById(R.id.bmp_comm_arftd_customer_notify_receive_date_choose);
        bandLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_bwl_unique_no_band_area);
        bandTitle = (TextView) findViewById(R.id.bmp_comm_arftd_bwl_unique_no_band_title);
        bandChooseLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_bwl_unique_no_band_layout);
        bandValue = (TextView) findViewById(R.id.bmp_comm_arftd_bwl_unique_no_band);
        bandArrow = (ImageView) findViewById(R.id.bmp_comm_arftd_bwl_unique_no_band_choose);
        nextDateTypeLayout2 = (LinearLayout) findViewById(R.id.bmp_comm_arftd_next_inspect_type_area);
        nextDateTypeGroup = (RadioGroup) findViewById(R.id.bmp_comm_arftd_next_inspect_type_rg);
        extra3RadioButton = (RadioButton) findViewById(R.id.bmp_comm_arftd_next_inspect_type_01);
        checkAllRadio = (RadioButton) findViewById(R.id.bmp_comm_arftd_next_inspect_type_02);
        gzsFilesUploadLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_gzs_files_upload_layout);
        countLabel = (TextView) findViewById(R.id.bmp_comm_arftd_gzs_files_upload_title);
        fileRecyclerView2 = (RecyclerView) findViewById(R.id.bmp_comm_arftd_gzs_files_upload_recyclerview);
        attachmentLayout = (LinearLayout) findViewById(R.id.bmp_comm_arftd_witness_data_upload_layout);
        photoRecyclerView2 = (RecyclerView) findViewById(R.id.bmp_comm_arftd_witness_data_upload_recyclerview);
        // The bottom action buttons come from this RecyclerView rather than from fixed views, so
        // their number varies.
        operateBtnRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arftd_operate_recyclerview);
    }
}
