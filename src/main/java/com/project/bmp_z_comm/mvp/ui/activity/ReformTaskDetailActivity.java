package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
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
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.widget.ReformItemDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Reform task detail screen backed by ReformTaskDetailPresenter. It handles its own view clicks
 * and long clicks.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {
    private RecyclerView checkDetailRecycler;
    private LinearLayout nextCheckDateLayout;
    private CheckDetailListAdapter checkDetailAdapter;
    private ImageView backIcon;
    private LinearLayout nextCheckDateTitleLayout;
    private AL_PageGroupAdapter pageGroupAdapterOne;
    private ImageView menuIcon;
    private LinearLayout nextExamineDateLayout;
    private AL_PageGroupAdapter pageGroupAdapterTwo;
    private ImageView videoDeviceIcon;
    private LinearLayout rectifyDateLayout;
    private LaFileEditAdapter fileEditAdapter;
    private ImageView videoRecordIcon;
    private LinearLayout customerSignLayout;
    private LaFileEditAdapter attachmentAdapter;
    private ImageView videoUploadIcon;
    private LinearLayout customerSignDateLayout;
    private PopMenu actionSheet;
    private ImageView videoLedIcon;
    private LinearLayout notifyLayout;
    private ReformItemDialog reformItemDialog;
    private ImageView videoSyncIcon;
    private LinearLayout notifyReceiveDateLayout;
    private VideoRecordDialog videoRecordDialog;
    private ImageView videoPlayIcon;
    private LinearLayout supervisionUnitLayout;
    private VideoUploadDialog videoUploadDialog;
    private ImageView videoDeleteIcon;
    private LinearLayout supervisionPersonLayout;
    private VideoDeviceAdapter videoDeviceAdapter;
    private TextView videoDeviceText;
    private LinearLayout supervisionPhoneLayout;
    private AL_ChooseCbListAdapter chooseCbListAdapter;
    private TextView videoRecordText;
    private LinearLayout supervisionDateLayout;
    private AL_AppBtnAdapter appBtnAdapter;
    private TextView videoUploadText;
    private TextView nextCheckDateTitle;
    private TextView videoStatusText;
    private TextView nextCheckDateText;
    private TextView videoRetryText;
    private TextView nextExamineDateTitle;
    private TextView videoConnectText;
    private TextView nextExamineDateText;
    private TextView videoDetailText;
    private TextView rectifyDateTitle;
    private ProgressBar videoProgressBar;
    private TextView rectifyDateText;
    private PlayerView playerView;
    private TextView customerSignDateTitle;
    private SimpleExoPlayer player;
    private LinearLayout playerLayout;
    private TextView customerSignDateText;
    private RecyclerView videoDeviceRecycler;
    private TextView notifyReceiveDateTitle;
    private LinearLayout videoDeviceLayout;
    private TextView notifyReceiveDateText;
    private LinearLayout dynamicListOneLayout;
    private TextView supervisionUnitText;
    private RecyclerView dynamicListOneRecycler;
    private TextView supervisionPersonText;
    private RecyclerView dynamicListTwoRecycler;
    private TextView supervisionPhoneText;
    private LinearLayout dynamicListTwoLayout;
    private TextView supervisionDateText;
    private LinearLayout headerLayout;
    private LinearLayout specialItemLayout;
    private ImageView nextCheckDateIcon;
    private LinearLayout planInfoLayout;
    private LinearLayout reformFileLayout;
    private ImageView nextCheckDateClearIcon;
    private LinearLayout deviceInfoLayout;
    private RecyclerView reformFileRecycler;
    private ImageView nextExamineDateIcon;
    private LinearLayout videoAreaLayout;
    private EditText reformAppendixEdit;
    private ImageView nextExamineDateClearIcon;
    private LinearLayout dynamicParamLayout;
    private LinearLayout reformAppendixLayout;
    private ImageView rectifyDateIcon;
    private ImageView planStatusIcon;
    private LinearLayout reformItemLayout;
    private ImageView customerSignDateIcon;
    private ImageView deviceStatusIcon;
    private TextView reformItemText;
    private ImageView notifyReceiveDateIcon;
    private ImageView videoStatusIcon;
    private TextView reformItemCountText;
    private ImageView notifyReceiveDateClearIcon;
    private ImageView resultStatusIcon;
    private ImageView reformItemArrow;
    private ImageView supervisionUnitIcon;
    private TextView titleText;
    private LinearLayout speedLimiterLayout;
    private ImageView supervisionPersonIcon;
    private TextView subTitleText;
    private LinearLayout pageEmptyLayout;
    private ImageView supervisionDateIcon;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout qsJhsyLayout;
    private ImageView supervisionPhoneIcon;
    private NestedScrollView scrollView;
    private LinearLayout nextInspectTypeLayout;
    private LinearLayout attachLayout;
    private LinearLayout planNameLayout;
    private RadioGroup speedLimiterGroup;
    private LinearLayout attachAddLayout;
    private LinearLayout planTimeLayout;
    private RadioGroup pageEmptyGroup;
    private TextView attachTitleText;
    private LinearLayout planUnitLayout;
    private RadioGroup qsJhsyGroup;
    private TextView attachCountText;
    private LinearLayout planAddressLayout;
    private RadioGroup nextInspectTypeGroup;
    private ImageView attachArrowIcon;
    private TextView planNameText;
    private RadioButton speedLimiterYesButton;
    private LinearLayout chooseCbLayout;
    private TextView planTimeText;
    private RadioButton speedLimiterNoButton;
    private LinearLayout appBtnLayout;
    private TextView planUnitText;
    private RadioButton pageEmptyYesButton;
    private RecyclerView chooseCbRecycler;
    private ImageView planAddressIcon;
    private RadioButton pageEmptyNoButton;
    private RecyclerView attachFileRecycler;
    private LinearLayout deviceNameLayout;
    private RadioButton qsJhsyYesButton;
    private TextView appBtnTitleText;
    private LinearLayout deviceCodeLayout;
    private RadioButton qsJhsyNoButton;
    private RecyclerView appBtnRecycler;
    private LinearLayout deviceTypeLayout;
    private RadioButton nextInspectTypeFirstButton;
    @Inject
    ReformTaskDetailPagePojo pagePojo;
    private LinearLayout deviceUseLayout;
    private RadioButton nextInspectTypeSecondButton;
    private LinearLayout deviceAreaLayout;
    private LinearLayout nextDateLayout;
    private String pageTag = "bl_page_view";
    private boolean isFirstLoad = true;
    private boolean isEditing = false;
    private long startTime = 0L;
    private long uploadedSize = 0L;
    private long currentUploadSize = 0L;
    private Date lastUploadDate = null;
    private String idleTips = "";

    private void initIntentData() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_id")) {
            // The parsed id is stored on the current plan first, and the lookup uses that same id
            // as a string key. If no stored plan matches, the page keeps the injected plan with
            // only this id changed.
            pagePojo.getCheckPlanPojo().setCheckPlanId(LbStrUtil.getLongFromStr(getIntent().getStringExtra("bl_page_id")));
            AL_CheckPlanPojo checkPlanPojoByPlanId = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (checkPlanPojoByPlanId != null) {
                pagePojo.setCheckPlanPojo(checkPlanPojoByPlanId);
            }
        }
        // pageTag stays "bl_page_view" unless this extra exists. If the extra is present but not a
        // String, getStringExtra returns null and pageTag becomes null.
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }
        // This runs after the plan lookup, so it sees whichever plan object ended up in pagePojo.
        pagePojo.initStatusByIntent(getIntent());
    }

    /** 动态参数组(一)点击,进入参数详情 */
    private void onDynamicListOneItemClick(View view, int i, Object value) {
        // Focus is cleared before any guard, so text editing ends even when the click is then
        // ignored.
        clearEtFocus();
        // Only indexes from 0 to size - 1 are handled. Null rows and rows without a bound pojo are
        // ignored.
        if (i >= 0) {
            int size = pagePojo.getDynamicListOne().size();
            if (i <= size - 1) {
                if (pagePojo.getDynamicListOne().get(i) == null) {
                    return;
                }
                if (((AL_PageGroupPojo) pagePojo.getDynamicListOne().get(i)).getBindPojo() == null) {
                    return;
                }
                AL_PageGroupPojo pojo = (AL_PageGroupPojo) pagePojo.getDynamicListOne().get(i);
                // Only the item layout and operate views open the detail page, and only when the
                // bound pojo is a dynamic parameter group.
                if ((view.getId() == R.id.al_ipp_item_layout || view.getId() == R.id.al_ipp_operate)
                        && pojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
                    AL_DynamicParamGroupPojo bindPojo = (AL_DynamicParamGroupPojo) pojo.getBindPojo();
                    Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
                    intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pojo.getGroupName()));
                    intent.putExtra("bl_page_can_edit", pojo.isEdit());
                    intent.putExtra("groupId", "" + bindPojo.getParamId().longValue());
                    intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(true));
                    intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                    intent.putExtra("templateId", "" + pagePojo.getTemplatePojo().getId());
                    intent.putExtra("checkLogId", "" + pagePojo.getCheckLog().getCheckLogId());
                    // A device without an id sends an empty string rather than "null".
                    intent.putExtra("deviceId",
                            pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId().longValue()
                            : "");
                    intent.putExtra("deviceSpecies", pagePojo.getCheckPlanPojo().getDeviceSpecies());
                    // Place "1" and the row index tell the returned result which group and row it
                    // belongs to.
                    intent.putExtra("dynamicParamGroupPlace", "1");
                    intent.putExtra("dynamicParamGroupIndex", i);
                    // Both confirm flags are false when no presenter is attached.
                    intent.putExtra("showInfoConfirm",
                            mPresenter != null && mPresenter.isGroupSyncConfirmed(pojo.getGroupName()));
                    intent.putExtra("hasInfoConfirm",
                            mPresenter != null && mPresenter.isGroupConfirmBackLocked(pojo.getGroupName()));
                    // The result comes back to this activity under request code 10004.
                    startActivityForResult(intent, 10004);
                }
            }
        }
    }

    /**
     * Only the dates flagged as changed are rewritten, in the "yyyy-MM-dd HH:mm:ss" format. The
     * check log is saved even when neither date changed. The date views and title are refreshed
     * only after the save.
     */
    private void onNextDatesConfirmed(boolean checkDateChanged, Date checkDate, boolean examineDateChanged, Date examineDate, Object value) {
        if (checkDateChanged) {
            pagePojo.getCheckLog().refreshNextCheckDate(LbDateUtil.formatDate(checkDate, "yyyy-MM-dd HH:mm:ss"), true);
        }
        if (examineDateChanged) {
            pagePojo.getCheckLog().refreshNextExamineDate(LbDateUtil.formatDate(examineDate, "yyyy-MM-dd HH:mm:ss"), true);
        }
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshNextCheckDateViews();
        updateNextExamineDateView();
        refreshTitle();
    }

    /** 错误码40203:录制的视频不满足要求,可选择继续录制或前往更新 */
    private void onVideoRecordFailed(VideoDevicePojoBase base, BlueException e) {
        // The loading state and upload dialog are hidden before any choice dialog, so nothing
        // stays over it.
        hideLoading();
        hideUploadDialog();
        // Only error code 40203 offers the two-way choice between retrying the sync and going to
        // device connect.
        if (e != null && e.getErrorCode() == 40203) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u8bbe\u5907\u5f53\u524d\u5f55\u5236\u7684\u89c6\u9891\u8fbe\u4e0d\u5230\u76d1\u7ba1\u8981\u6c42,\u8bf7\u786e\u8ba4\u662f\"\u7ee7\u7eed\u5f55\u5236\"?\n\u6216\u662f\"\u524d\u53bb\u66f4\u65b0\"?",
                    "\u7ee7\u7eed\u5f55\u5236", value -> retrySyncVideo(base, value), "\u524d\u53bb\u66f4\u65b0", value -> gotoVideoDeviceConnect2(base, value));
        } else {
            // Every other error, including a null exception, shows the generic connect error, and
            // its retry restarts recording.
            showBlueConnectError(base, e, value -> clickStartRecord(value));
        }
    }

    private void initListener() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        backIcon.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        videoDeviceIcon.setOnClickListener(this);
        // Long clicks go to this activity's onLongClick. Only the device, record, upload, LED and
        // sync icons and the device text get them. The play and delete icons do not.
        videoDeviceIcon.setOnLongClickListener(this);
        videoRecordIcon.setOnClickListener(this);
        videoRecordIcon.setOnLongClickListener(this);
        videoUploadIcon.setOnClickListener(this);
        videoUploadIcon.setOnLongClickListener(this);
        videoLedIcon.setOnClickListener(this);
        videoLedIcon.setOnLongClickListener(this);
        videoSyncIcon.setOnClickListener(this);
        videoSyncIcon.setOnLongClickListener(this);
        videoPlayIcon.setOnClickListener(this);
        videoDeleteIcon.setOnClickListener(this);
        videoRetryText.setOnClickListener(this);
        videoConnectText.setOnClickListener(this);
        videoDeviceText.setOnLongClickListener(this);
        videoDetailText.setOnClickListener(this);
        reformItemLayout.setOnClickListener(this);
        nextCheckDateLayout.setOnClickListener(this);
        nextCheckDateIcon.setOnClickListener(this);
        nextExamineDateLayout.setOnClickListener(this);
        rectifyDateLayout.setOnClickListener(this);
        customerSignDateLayout.setOnClickListener(this);
        rectifyDateIcon.setOnClickListener(this);
        notifyReceiveDateLayout.setOnClickListener(this);
        notifyReceiveDateIcon.setOnClickListener(this);
        supervisionPersonIcon.setOnClickListener(this);
        supervisionPersonText.setOnClickListener(this);
        supervisionUnitIcon.setOnClickListener(this);
        supervisionPhoneIcon.setOnClickListener(this);
        supervisionDateText.setOnClickListener(this);
        supervisionDateIcon.setOnClickListener(this);
        attachAddLayout.setOnClickListener(this);
        // Each radio group change is routed to its own handler.
        speedLimiterGroup.setOnCheckedChangeListener((group, checkedId) -> onSpeedLimiterChanged(group, checkedId));
        pageEmptyGroup.setOnCheckedChangeListener((group, checkedId) -> onPageEmptyChanged(group, checkedId));
        qsJhsyGroup.setOnCheckedChangeListener((group, checkedId) -> onQsJhsyChanged(group, checkedId));
        nextInspectTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onNextInspectTypeChanged(group, checkedId));
        // The appendix text is saved through the focus-based text listener.
        BL_AppUtil.setTextChangedOnFocusListener(reformAppendixEdit, editable -> saveReformAppendix(editable));
    }

    private void onVideoDeviceError(VideoDevicePojoBase base, BlueException e) {
        hideLoading();
        hideUploadDialog();
        // Retrying a device error repeats the LED icon click.
        showBlueConnectError(base, e, value -> triggerLedClick(value));
    }

    private void initActionSheet(List<BL_MenuPojo> list) {
        // A null list gives an empty menu instead of a null one.
        List<BL_MenuPojo> menuList = list == null ? new ArrayList<>() : list;
        actionSheet = new PopMenu(getBindActivity(), -2, menuList);
    }

    /** 取特殊项,缓存中没有时按动态参数初始化并缓存 */
    private AL_SpecialItemPojo getSpecialItemPojo(String key) {
        if (LbStrUtil.isBlank(key)) {
            return null;
        }
        if (pagePojo.getSpecialMap().containsKey(key) && pagePojo.getSpecialMap().get(key) != null) {
            return (AL_SpecialItemPojo) pagePojo.getSpecialMap().get(key);
        }
        AL_SpecialItemPojo pojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key,
                "" + pagePojo.getCheckLog().getCheckLogId());
        if (pojo != null) {
            pagePojo.getSpecialMap().put(key, pojo);
        }
        return pojo;
    }

    /**
     * The upload state is always refreshed. The progress callback is removed only when no sync
     * task is still running for this plan id.
     */
    private void onVideoSyncFinished() {
        refreshVideoUploadState();
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            unregisterVideoProgressCallback();
        }
    }

    /**
     * Blank messages are not shown, but the upload state is refreshed either way.
     */
    private void onVideoSyncMessage(String msg) {
        if (LbStrUtil.isNotBlank(msg)) {
            showMessage(msg);
        }
        refreshVideoUploadState();
    }

    private void initPlayer() {
        // The player uses adaptive track selection driven by a bandwidth meter and is attached to
        // playerView. It is kept in a field so other code can reach it.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
        playerView.setPlayer(player);
    }

    private void clickVideoLedIcon(Object value) {
        // performClick runs the LED icon's own click listener, as if the user had tapped it.
        videoLedIcon.performClick();
    }

    private void syncChosenVideoDevice(int i) {
        // Syncs whichever device pagePojo currently holds as chosen.
        handleVideoSyncRequest(pagePojo.getVideoDeviceChoose(), false);
    }
}
