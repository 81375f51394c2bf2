/*
 * Shows one reform task of a check plan on a single scrolling screen. The screen covers its dates,
 * dynamic-parameter groups, check items, notice and witness files, reform remarks, operate buttons
 * and a video-device toolbar. State lives in the injected pagePojo: plan, check log, template,
 * device, backup record and the lists the adapters wrap. Most edits are written straight to the
 * local util singletons and end with refreshTitle, which also updates the unsubmitted-data icon.
 * Network work goes through mPresenter, which reports back through view methods such as
 * showUploadDialog, the full repaint. Video actions run a chain of guard checks, then a ClientUtil
 * call whose error callback goes to showBlueConnectError with a retry that re-clicks a toolbar
 * view. Local uploads run one file at a time through uploadNextVideo, and refreshVideoUploadState
 * turns their byte counters into the footer text and progress bar.
 */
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
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.zhihu.matisse.MimeType;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import java8.util.stream.StreamSupport;
import android.net.Uri;
import android.view.ViewGroup;
import cloud.syrovan.iot.hat.config.VideoOnConfig;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import lib.log.core.AppRoot;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import io.reactivex.internal.functions.Functions;
import android.text.Editable;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import io.reactivex.ObservableSource;
import org.simple.eventbus.EventBus;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import org.simple.eventbus.Subscriber;
import android.os.Bundle;
import android.support.annotation.Nullable;
import com.gyf.immersionbar.ImmersionBar;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.bumptech.glide.Glide;
import com.project.bmp_z_comm.util.CommDictUtil;
import com.project.zz_baselibrary.util.LbClickUtil;
import java.util.Calendar;
import android.support.annotation.NonNull;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.di.component.ReformTaskDetailComponent2;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import java.io.File;

/**
 * Besides ReformItemView, the class is the long-click listener for the toolbar, and it is also
 * passed as the click listener in initListener and initTitleBar. Its onClick override therefore
 * dispatches every button on the screen by view id, including the date, leader and band rows.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {
    private RecyclerView checkDetailRecycler;
    private LinearLayout nextCheckDateLayout;
    private CheckDetailListAdapter checkDetailAdapter;
    private ImageView backIcon;
    private ImageView menuIcon;
    private LinearLayout nextExamineDateLayout;
    private AL_PageGroupAdapter pageGroupAdapterTwo;
    private LaFileEditAdapter fileEditAdapter;
    private LaFileEditAdapter attachmentAdapter;
    private LinearLayout customerSignDateLayout;
    private PopMenu actionSheet;
    private ReformItemDialog reformItemDialog;
    private VideoRecordDialog videoRecordDialog;
    private VideoUploadDialog videoUploadDialog;
    private VideoDeviceAdapter videoDeviceAdapter;
    private AL_ChooseCbListAdapter chooseCbListAdapter;
    private LinearLayout supervisionDateLayout;
    private AL_AppBtnAdapter appBtnAdapter;
    private TextView nextExamineDateTitle;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private TextView customerSignDateText;
    private RecyclerView dynamicListOneRecycler;
    private RecyclerView dynamicListTwoRecycler;
    private ImageView customerSignDateIcon;
    private TextView titleText;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private RadioGroup speedLimiterGroup;
    private RadioGroup pageEmptyGroup;
    private RadioGroup qsJhsyGroup;
    @Inject
    ReformTaskDetailPagePojo pagePojo;
    /**
     * Starts as bl_page_view and is replaced by the bl_page_tag extra in initIntentData when that
     * extra is present.
     */
    private String pageTag = "bl_page_view";
    /**
     * Passed to the presenter on the next pull-to-refresh and then set back to true by onRefresh.
     * setSubmitState overwrites it just before it starts an automatic refresh, so that refresh
     * carries the caller's flag.
     */
    private boolean isFirstLoad = true;
    /**
     * True while a local video upload batch runs; it is changed only through resetSyncState.
     * onClick refuses to open the upload list while it is true, and refreshVideoUploadState reads
     * it as isChanged to pick the uploading footer.
     */
    private boolean isEditing = false;
    /**
     * Bytes of files already finished in the current upload batch. It grows in onVideoUploadSaved
     * and is zeroed by resetSyncState, which prepareVideoUpload calls before each batch.
     */
    private long uploadedSize = 0L;
    /**
     * Bytes sent so far of the file being uploaded, set by updateUploadProgress from size times
     * fraction. It is zeroed again after each file is saved and by resetSyncState.
     */
    private long currentUploadSize = 0L;
    /**
     * Read as changeDate in refreshVideoUploadState. While it is null, changeDate is 0 in every
     * time comparison there.
     */
    private Date lastUploadDate = null;
    /**
     * Footer text for the idle state. resetSyncState stores the latest message here, such as a
     * cancel reason or the success line with a time.
     */
    private String idleTips = "";

    /**
     * Reads the plan id and page tag from the launch intent, then lets pagePojo read its own
     * status flags from the same intent. It runs first in initData, so the later setup already
     * sees the right plan id.
     */
    private void initIntentData() {
        // Without an intent nothing is read, and initStatusByIntent is skipped as well.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_id")) {
            // The id is parsed from a string extra and set first. The lookup below then uses it,
            // and it stays if no stored plan is found.
            pagePojo.getCheckPlanPojo().setCheckPlanId(LbStrUtil.getLongFromStr(getIntent().getStringExtra("bl_page_id")));
            AL_CheckPlanPojo checkPlanPojoByPlanId = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            // The util answers an empty plan (no id) when it keeps none under this id.
            if (checkPlanPojoByPlanId != null && checkPlanPojoByPlanId.getCheckPlanId() > 0) {
                // A stored plan replaces the whole plan pojo, so every field comes from the local
                // store and not only the id.
                pagePojo.setCheckPlanPojo(checkPlanPojoByPlanId);
            }
        }
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }
        // Runs whether or not the extras above were present.
        pagePojo.initStatusByIntent(getIntent());
    }

    /** 动态参数组(一)点击,进入参数详情 */
    private void onDynamicListOneItemClick(View view, int i, Object value) {
        // Drops edit-text focus before handling the click. The guards that follow accept only an
        // index in [0, size-1]: a list of 3 rows accepts 0 to 2, while -1 or 3 does nothing.
        clearEtFocus();
        if (i >= 0) {
            int size = pagePojo.getDynamicListOne().size();
            if (i <= size - 1) {
                if (pagePojo.getDynamicListOne().get(i) == null) {
                    return;
                }
                // A group with no bound pojo has no detail page, so its click is ignored.
                if (((AL_PageGroupPojo) pagePojo.getDynamicListOne().get(i)).getBindPojo() == null) {
                    return;
                }
                AL_PageGroupPojo pojo = (AL_PageGroupPojo) pagePojo.getDynamicListOne().get(i);
                // Only the row body or its operate view opens the detail page, and only when the
                // group is bound to a dynamic-parameter group; other bound types do nothing here.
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
                    // The device id goes as text from its long value, or as an empty string when
                    // the device has no id.
                    intent.putExtra("deviceId",
                            pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId().longValue()
                            : "");
                    intent.putExtra("deviceSpecies", pagePojo.getCheckPlanPojo().getDeviceSpecies());
                    // The place '1' and the row index travel with the request and come back in the
                    // result. handleDynamicParamResult can then refresh just this list and row
                    // instead of every group.
                    intent.putExtra("dynamicParamGroupPlace", "1");
                    intent.putExtra("dynamicParamGroupIndex", i);
                    // Both confirm flags fall back to false when there is no presenter, so the
                    // detail page then shows neither confirm state.
                    intent.putExtra("showInfoConfirm",
                            mPresenter != null && mPresenter.isGroupSyncConfirmed(pojo.getGroupName()));
                    intent.putExtra("hasInfoConfirm",
                            mPresenter != null && mPresenter.isGroupConfirmBackLocked(pojo.getGroupName()));
                    // Request code 10004 returns to onActivityResult. There, refreshAll=true pulls
                    // the whole task again; otherwise special items and this one group are
                    // refreshed.
                    startActivityForResult(intent, 10004);
                }
            }
        }
    }

    /**
     * Confirm action of the dialog built by checkNextDateChanges. Only the dates flagged as
     * changed are written, formatted with seconds; then the log is saved once and both date rows
     * and the title are repainted. The dialog value is not used.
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
        // Error callback of turnOffVideo. It hides the loading view and repaints the toolbar
        // before deciding which dialog to show.
        hideLoading();
        hideUploadDialog();
        // For CODE_APP_OLD the first choice calls retrySyncVideo, which starts recording again
        // with auto-connect. The second choice opens the device connect page with request 60100,
        // whose result reloads the video devices.
        if (e != null && e.getErrorCode() == BlueException.CODE_APP_OLD) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u8bbe\u5907\u5f53\u524d\u5f55\u5236\u7684\u89c6\u9891\u8fbe\u4e0d\u5230\u76d1\u7ba1\u8981\u6c42,\u8bf7\u786e\u8ba4\u662f\"\u7ee7\u7eed\u5f55\u5236\"?\n\u6216\u662f\"\u524d\u53bb\u66f4\u65b0\"?",
                    "\u7ee7\u7eed\u5f55\u5236", value -> retrySyncVideo(base, value), "\u524d\u53bb\u66f4\u65b0", value -> gotoVideoDeviceConnect2(base, value));
        } else {
            // Every other error, including a null exception, shows the generic connect error, and
            // its retry stops recording again.
            showBlueConnectError(base, e, value -> cameraIcon.performClick());
        }
    }

    /**
     * Wires every click, long-click, radio and text listener. It runs in initData after initView
     * has bound the views; before that every view field is still null.
     */
    private void initListener() {
        // Only pull-down is used. onRefresh decides whether to submit the task or to pull its
        // detail.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        // Video toolbar: record on/off, laser, LED, sync, upload, remote upload, cancel, play,
        // record list, upload list and video info.
        backIcon.setOnClickListener(this);
        // The toolbar field names do not match their views. initView binds backIcon to record-on,
        // cameraIcon to record-off, deleteIcon to laser, editIcon to LED, addIcon to sync,
        // downloadIcon to upload, hiddenClickIcon to remote upload, and hiddenClickTarget to video
        // info.
        cameraIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        addIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        hiddenClickIcon.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        exoPlayIcon.setOnClickListener(this);
        editText.setOnClickListener(this);
        recordUpload.setOnClickListener(this);
        hiddenClickTarget.setOnClickListener(this);
        // Long clicks go to this activity's onLongClick: the record title and the device-control
        // buttons.
        recordTitle.setOnLongClickListener(this);
        // The long-clicked toolbar buttons all open the device connect page for the chosen device;
        // see onLongClick.
        deleteIcon.setOnLongClickListener(this);
        editIcon.setOnLongClickListener(this);
        addIcon.setOnLongClickListener(this);
        downloadIcon.setOnLongClickListener(this);
        hiddenClickIcon.setOnLongClickListener(this);
        // Date, leader and band rows
        checkLayout.setOnClickListener(this);
        // currentCheckDateEndLayout opens the end-date picker, and supervisionCheckDateClear
        // resets the device's supervision date.
        currentCheckDateEndLayout.setOnClickListener(this);
        supervisionCheckDateClear.setOnClickListener(this);
        supervisionDateLayout.setOnClickListener(this);
        // listIcon is bound to the clear button of the next-check row and nextExamineDateClear to
        // that of the next-examine row. onClick writes the epoch string for each.
        listIcon.setOnClickListener(this);
        nextCheckDateLayout.setOnClickListener(this);
        nextExamineDateClear.setOnClickListener(this);
        nextExamineDateLayout.setOnClickListener(this);
        rectifyDateEditIcon.setOnClickListener(this);
        rectifyEndDateText.setOnClickListener(this);
        rectifyEndDateClear.setOnClickListener(this);
        customerNotifyReceiveDateChoose.setOnClickListener(this);
        customerSignDateText.setOnClickListener(this);
        customerSignDateIcon.setOnClickListener(this);
        checkLeaderLayout.setOnClickListener(this);
        bandChooseLayout.setOnClickListener(this);
        // Each radio handler below returns unless the checked view is pressed. The check() and
        // clearCheck() calls in the refresh methods therefore repaint without saving anything.
        speedLimiterGroup.setOnCheckedChangeListener((group, checkedId) -> onSpeedLimiterChanged(group, checkedId));
        pageEmptyGroup.setOnCheckedChangeListener((group, checkedId) -> onPageEmptyChanged(group, checkedId));
        qsJhsyGroup.setOnCheckedChangeListener((group, checkedId) -> onQsJhsyChanged(group, checkedId));
        nextDateTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onNextInspectTypeChanged(group, checkedId));
        // Text changes in the appendix box are passed to saveReformAppendix, which writes them
        // into the backup record and refreshes the title.
        BL_AppUtil.setTextChangedOnFocusListener(reformAppendaEdit, editable -> saveReformAppendix(editable));
    }

    /**
     * Error callback of the LED toggle. Its retry clicks editIcon, which initView binds to the LED
     * button, so the toggle runs again.
     */
    private void onVideoDeviceError(VideoDevicePojoBase base, BlueException e) {
        hideLoading();
        hideUploadDialog();
        showBlueConnectError(base, e, value -> triggerLedClick(value));
    }

    /**
     * Builds the popup menu the first time it is needed; later calls to showPopupList only swap
     * its items. A null list becomes an empty one.
     */
    private void initActionSheet(List<BL_MenuPojo> list) {
        List<BL_MenuPojo> menuList = list == null ? new ArrayList<>() : list;
        actionSheet = new PopMenu(getBindActivity(), -2, menuList);
    }

    /** 取特殊项,缓存中没有时按动态参数初始化并缓存 */
    private AL_SpecialItemPojo getSpecialItemPojo(String key) {
        // A blank key has no special item.
        if (LbStrUtil.isBlank(key)) {
            return null;
        }
        // A key mapped to null counts as missing and is rebuilt below.
        if (pagePojo.getSpecialMap().containsKey(key) && pagePojo.getSpecialMap().get(key) != null) {
            return (AL_SpecialItemPojo) pagePojo.getSpecialMap().get(key);
        }
        // Built from the dynamic parameters of the current check log. A null result is not cached,
        // so the next call tries again.
        AL_SpecialItemPojo pojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key,
                "" + pagePojo.getCheckLog().getCheckLogId());
        if (pojo != null) {
            pagePojo.getSpecialMap().put(key, pojo);
        }
        return pojo;
    }

    /**
     * Runs on every progress report from the sync manager. It repaints the footer, and once the
     * task for this plan no longer works it drops the progress callback, so a finished task stops
     * calling back.
     */
    private void onVideoSyncFinished() {
        refreshVideoUploadState();
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            unregisterVideoSyncProgress();
        }
    }

    /**
     * Main-thread tail of showUploadMessage. A blank message only repaints the footer.
     */
    private void onVideoSyncMessage(String msg) {
        if (LbStrUtil.isNotBlank(msg)) {
            showMessage(msg);
        }
        refreshVideoUploadState();
    }

    /**
     * Creates the one player that playVideo prepares files on. It uses an adaptive track selector
     * with a default bandwidth meter, and onDestroy releases it through the player view.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
        playerView.setPlayer(player);
    }

    /**
     * Permission callback of the sync button; the granted index is ignored. The sync is tried
     * without force, so a WiFi binding conflict still asks before going on.
     */
    private void syncChosenVideoDevice(int i) {
        trySyncVideo(pagePojo.getVideoDeviceChoose(), false);
    }

    /**
     * Horizontal list of connected video devices and the add row.
     */
    private RecyclerView deviceListRecycler;

    private LinearLayout backLayout;
    /**
     * Choose arrow of the box-number row, passed to changeChooseLayoutInfoShow in
     * refreshToolNumber.
     */
    private ImageView auxIcon;
    private LinearLayout menuIconLayout;
    private RecyclerView operateBtnRecycler;
    /**
     * Title-bar image. It shows the loading gif in finishReform or the update icon in
     * showRetryView, and clicking it in edit mode submits unsent data.
     */
    private ImageView centerLeftImg;
    private RecyclerView fileRecyclerView2;
    private RecyclerView photoRecyclerView2;
    /**
     * Bound to the sync button. It turns white on blue while a sync task for this plan is working.
     */
    private ImageView addIcon;
    /**
     * Bound to the remote-upload button, shown only for devices that can upload remotely.
     */
    private ImageView hiddenClickIcon;
    /**
     * Sum of the total sizes of the files in the current batch; the denominator of the uploading
     * percent in refreshVideoUploadState.
     */
    private long totalUploadSize = 0;
    private AL_PageGroupAdapter firstPageGroupAdapter;
    private RecyclerView reformRemarkRecycler;
    /**
     * Bound to the next-examine date text.
     */
    private TextView statusText;
    /**
     * Bound to the box-number value; it shows the tool number id of the check log.
     */
    private TextView checkPlanNameText;
    private TextView rectifyEndDateLabel;
    /**
     * Bound to the second next-inspect-type option; its check writes type '2'.
     */
    private RadioButton checkAllRadio;

    /**
     * Creates each adapter over a list held by pagePojo and attaches it to its recycler. Most
     * lists are cleared first so nothing from an earlier load shows; the refresh methods notify
     * the adapters when the lists are filled.
     */
    private void initAdapters() {
        pagePojo.getVideoDeviceList().clear();
        // A row click selects or disconnects a device, and a long click opens the connect page for
        // that device.
        videoDeviceAdapter = new VideoDeviceAdapter(getBindActivity(), pagePojo.getVideoDeviceList());
        videoDeviceAdapter.setOnItemViewClickListener((view, index, pojoBase) ->
                onVideoItemClick(view, index, pojoBase));
        videoDeviceAdapter.setOnItemViewLongClickListener((view, index, pojoBase) ->
                onVideoDeviceConnect(view, index, pojoBase));
        // Devices scroll horizontally. Nested scrolling is turned off here and for the lists
        // below, so all of them scroll with the outer NestedScrollView.
        deviceListRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        deviceListRecycler.setNestedScrollingEnabled(false);
        deviceListRecycler.setAdapter(videoDeviceAdapter);

        pagePojo.getCheckDetailList().clear();
        checkDetailAdapter = new CheckDetailListAdapter(getBindActivity()
                , pagePojo.getCheckPlanPojo().getCheckPlanId()
                , pagePojo.getCheckDetailList());
        // The detail adapter is always in reform mode here; assessment and edit follow the plan
        // and the page flag.
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp())
                .setReform(true)
                .setEdit(pagePojo.isPageEdit());
        checkDetailAdapter.setOnItemViewClickListener(new CheckDetailListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemMulClick(View view, int itemIndex, CheckDetailPojo itemPojo) {
                // A detail row can hold several check items. One item opens the reform dialog in
                // place; more than one opens ReformItemMulActivity with the whole list.
                clearEtFocus();
                if (itemPojo == null || itemPojo.getCheckItemList().isEmpty()) {
                    return;
                }
                if (itemPojo.getCheckItemList().size() == 1) {
                    onItemSingleClick(view, itemIndex, 0, (AL_CheckItemPojo) itemPojo.getCheckItemList().get(0));
                } else {
                    Intent itemIntent = new Intent(getBindActivity(), ReformItemMulActivity.class);
                    itemIntent.putExtra("bl_page_pojo_list", itemPojo.getCheckItemList());
                    // The title is the row name followed by the item count in brackets; a row
                    // named Brakes with three items gives Brakes(3).
                    itemIntent.putExtra("bl_page_title", String.format("%s(%s)", itemPojo.getItemName(), itemPojo.getCheckItemList().size()));
                    itemIntent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                    itemIntent.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                    // The answer group id is added only for a complex plan whose template holds a
                    // positive complex answer group id.
                    if (pagePojo.getCheckPlanPojo() != null && pagePojo.isComplex()) {
                        if (pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                            itemIntent.putExtra("itemAnswerGroupId"
                                    , LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                        }
                    }
                    itemIntent.putExtra("isNewLawsSzze", pagePojo.isNewLawsSzze());
                    itemIntent.putExtra("bl_page_can_edit", pagePojo.isPageEdit());
                    itemIntent.putExtra("bl_is_check", pagePojo.isJc());
                    startActivity(itemIntent);
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }

            @Override
            public void onItemSingleClick(View view, int itemIndex, int position, AL_CheckItemPojo itemPojo) {
                // Loads the stored backup of this item for this plan, so the dialog opens with
                // earlier edits.
                clearEtFocus();
                if (itemPojo == null) {
                    return;
                }
                AL_CheckLogDetailBackUpPojo cldbuPojo = AL_CheckBackUpUtil.getInstance()
                        .getCldbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "" + itemPojo.getCheckPlanDetailId());
                // getReformItemDialog creates the dialog once, and each click reconfigures it for
                // the tapped item and position.
                getReformItemDialog().changeEdit(pagePojo.isPageEdit())
                        .changePagePojo(itemIndex, position, pagePojo.isComplex()
                        , pagePojo.getTemplatePojo(), itemPojo, cldbuPojo).show();

                // Attachments are requested after the dialog is shown; the presenter fills them in
                // afterwards.
                if (mPresenter != null) {
                    mPresenter.loadCheckItemAttachments(itemPojo);
                }
            }

            @Override
            public void onSceneClick(View view, int itemIndex, AL_InspectionScenePojo sceneItemPojo) {
                // Only the scene row itself opens ReformSceneDetailActivity; clicks on other child
                // views do nothing.
                clearEtFocus();
                if (sceneItemPojo == null) {
                    return;
                }
                if (view.getId() == R.id.bmp_comm_icsl_item_layout) {
                    Intent intent2 = new Intent(getBindActivity(), ReformSceneDetailActivity.class);
                    intent2.putExtra("bl_page_pojo", sceneItemPojo);
                    intent2.putExtra("bl_page_title"
                            , LbStrUtil.toValidStr(sceneItemPojo.getSceneTypeName()));
                    intent2.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                    intent2.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                    if (pagePojo.getCheckPlanPojo() != null && pagePojo.isComplex()) {
                        if (pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                            intent2.putExtra("itemAnswerGroupId"
                                    , LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                        }
                    }
                    intent2.putExtra("bl_page_can_edit"
                            , pagePojo.isPageEdit());
                    startActivity(intent2);
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }

        });
        checkDetailRecycler.setAdapter(checkDetailAdapter);
        checkDetailRecycler.setNestedScrollingEnabled(false);
        checkDetailRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));

        // The first dynamic list is cleared before its adapter is built and filled later.
        pagePojo.getDynamicListOne().clear();
        firstPageGroupAdapter = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListOne());
        // Special items come from getSpecialItem and are saved by saveSpecialItem. Both lists
        // share the cache in pagePojo's special map.
        firstPageGroupAdapter.setSpecialCallBack(key -> getSpecialItem(key)
                , pojo -> saveSpecialItem(pojo));
        // Edited values are saved by type in saveEditedObject. The second list uses
        // saveEditedValue, which does the same work.
        firstPageGroupAdapter.setOnValueChangeCallBack((index1, index2, object) ->
                saveEditedObject(index1, index2, object));
        firstPageGroupAdapter.setOnItemViewClickListener((view, index, pojo) ->
                onDynamicListOneItemClick(view, index, pojo));
        dynamicListOneRecycler.setAdapter(firstPageGroupAdapter);
        dynamicListOneRecycler.setNestedScrollingEnabled(false);
        dynamicListOneRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        pagePojo.getDynamicListTwo().clear();
        pageGroupAdapterTwo = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListTwo());
        // The second list reads special items through getSpecialItemPojo, the same cached lookup
        // under another name.
        pageGroupAdapterTwo.setSpecialCallBack(key -> getSpecialItemPojo(key)
                , pojo -> saveSpecialItem(pojo));
        pageGroupAdapterTwo.setOnValueChangeCallBack((index1, index2, object) ->
                saveEditedValue(index1, index2, object));
        pageGroupAdapterTwo.setOnItemViewClickListener((view, index, pojo) ->
                openDynamicParamDetail2(view, index, pojo));
        dynamicListTwoRecycler.setAdapter(pageGroupAdapterTwo);
        dynamicListTwoRecycler.setNestedScrollingEnabled(false);
        dynamicListTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // The notice-file grid allows one file and is always editable here. clearReformList sets
        // these again each time it repaints.
        fileEditAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getGzsUploadFiles());
        fileEditAdapter.setShowTitle(true)
                .setMaxSize(1)
                .setEdit(true);
        fileEditAdapter.setOnClickListener((view, index, pojo) ->
                onFileItemClick(view, index, pojo));
        fileRecyclerView2.setAdapter(fileEditAdapter);
        fileRecyclerView2.setNestedScrollingEnabled(false);
        fileRecyclerView2.setLayoutManager(new GridLayoutManager(getBindActivity(), 3));

        // The witness-data grid allows up to 100 files, and editing follows the page edit flag;
        // resetForm sets these again on repaint.
        attachmentAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getWitnessDataUploadFiles());
        attachmentAdapter.setShowTitle(true)
                .setMaxSize(100)
                .setEdit(pagePojo.isPageEdit());
        attachmentAdapter.setOnClickListener((view, index, pojo) ->
                onFileItemClick2(view, index, pojo));
        photoRecyclerView2.setAdapter(attachmentAdapter);
        photoRecyclerView2.setNestedScrollingEnabled(false);
        photoRecyclerView2.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));

        pagePojo.getReformRemarkList().clear();
        // Reform remark options. The special callbacks build items from the check log and save
        // them through onSpecialItemChanged.
        chooseCbListAdapter = new AL_ChooseCbListAdapter(getBindActivity(), pagePojo.getReformRemarkList());
        chooseCbListAdapter.setEdit(pagePojo.isPageEdit());
        chooseCbListAdapter.setOnItemViewClickListener((view, pojo) ->
                onReformRemarkItemClick(view, pojo));
        // createSpecialItemPojo builds from the check log, unlike the dynamic lists, which build
        // from dynamic parameters.
        chooseCbListAdapter.setSpecialCallBack(key -> createSpecialItemPojo(key), pojo->onSpecialItemChanged(pojo));
        reformRemarkRecycler.setAdapter(chooseCbListAdapter);
        reformRemarkRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // Filled by buildOperateButtons, which also notifies the adapter.
        pagePojo.getOperateBtnPojoList().clear();
        appBtnAdapter = new AL_AppBtnAdapter(getBindActivity(), pagePojo.getOperateBtnPojoList());
        operateBtnRecycler.setAdapter(appBtnAdapter);
        operateBtnRecycler.setNestedScrollingEnabled(false);
        operateBtnRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * Saves a special item only when it is bound to a dynamic parameter value; other non-null
     * bindings are not saved, though the title is still refreshed.
     */
    private void saveSpecialItem(AL_SpecialItemPojo specialItemPojo) {
        if (specialItemPojo == null) {
            return;
        }
        if (specialItemPojo.getBindPojo() == null) {
            return;
        }
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance()
                    .saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo()
                            , false);
        }
        refreshTitle();
    }

    /**
     * The sync manager may report from a worker thread, so the view work runs at once on the main
     * looper or is posted with runOnUiThread. The progress value and pojo are not used; the footer
     * reads the manager's own state instead.
     */
    private void onVideoSyncProgress(float progress, VideoSyncPojo syncPojo) {
        Runnable runnable = () -> onVideoSyncFinished();
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            runOnUiThread(runnable);
        }
    }

    /**
     * Retry action that runs the title-bar update click again.
     */
    private void clickCenterLeftImg(Object value) {
        centerLeftImg.performClick();
    }

    /**
     * The back layout and the title are clickable; a title click scrolls to the top in onClick.
     * The update image stays hidden until showRetryView finds unsent data, and the right menu
     * stays hidden until refreshMenuButtons runs.
     */
    private void initTitleBar() {
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        infoIcon.setImageResource(R.mipmap.bl_icon_left_back);
        centerLeftImg.setVisibility(View.GONE);
        centerLeftImg.setOnClickListener(this);
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        bottomLayout.setVisibility(View.VISIBLE);
        // Initial title; refreshTitle replaces it with the inspection or testing wording on the
        // first repaint.
        titleText.setText("\u6574\u6539\u8be6\u60c5");
        titleText.setOnClickListener(this);
        menuIconLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Picker callback. The chosen path plays only if the file is still valid; otherwise nothing
     * happens and no message is shown.
     */
    private void playVideoIfValid(LbCodeStr codeStr) {
        if (codeStr != null && LbFileUtil.isValidFile(codeStr.getCode())) {
            playVideo(LbStrUtil.toValidStr(codeStr.getCode()));
        }
    }

    /**
     * Confirm action of the remote-upload dialog. It reads the device chosen at confirm time, not
     * at click time.
     */
    private void uploadChosenDeviceVideo(Object value) {
        uploadVideoByTask(pagePojo.getVideoDeviceChoose());
    }

    /**
     * Sized to 98% of the screen width and 70% of its height, so a 1080x1920 screen gives
     * 1058x1344. The list starts empty; showVideoRecordDialog passes the records on each show.
     */
    private void initVideoRecordDialog() {
        int dialogWidth = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int dialogHeight = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        ArrayList<LaVideoRecordPojo> recordList = new ArrayList<>();
        videoRecordDialog = new VideoRecordDialog(getBindActivity(), dialogWidth, dialogHeight, recordList);
    }

    /**
     * Change callback of the second dynamic list. The changed object is saved to the store that
     * matches its type, and then the title is refreshed. An object of any other type is not saved.
     */
    private void saveEditedValue(int index1, int index2, Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) object, false);
        } else if (object instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) object, false);
        } else if (object instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) object, false);
        }
        refreshTitle();
    }

    /**
     * Success callback of getVideoInfo. A non-null result shows the video duration formatted by
     * BL_FormatUtil.getTimeStr, and null shows the failure message.
     */
    private void showVideoInfo(VideoInfo videoInfo) {
        hideLoading();
        hideUploadDialog();
        if (videoInfo != null) {
            showMessage(String.format("\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s"
                    , BL_FormatUtil.getTimeStr(videoInfo.getVideoDuration())));
        } else {
            showMessage("\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25");
        }
    }

    /**
     * Error callback of uploadVideoByTask.
     */
    private void onBlueConnectError(VideoDevicePojoBase pojoBase, BlueException exception) {
        hideLoading();
        hideUploadDialog();
        // Retrying goes through the same click as the remote upload button
        showBlueConnectError(pojoBase, exception, value -> hiddenClickIcon.performClick());
    }

    /**
     * Same 98% by 70% sizing as the record dialog. It starts on pagePojo's upload list, and
     * refreshReportList passes that list again on each show.
     */
    private void initVideoUploadDialog() {
        int dialogWidth = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98);
        int dialogHeight = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7);
        ArrayList<LaVideoUploadPojo> uploadList = pagePojo.getVideoRecordUploadList();
        videoUploadDialog = new VideoUploadDialog(getBindActivity(), dialogWidth, dialogHeight, uploadList);
    }

    /**
     * Confirmed upload. The true argument skips the single-video confirmation in
     * uploadLocalVideos.
     */
    private void onUploadLocalVideosConfirm(Object value) {
        uploadLocalVideos(true);
    }

    private void onHideUploadDialog(Object value) {
        hideUploadDialog();
    }

    /**
     * Starts a local upload batch once the file info is ready. The list is copied because
     * uploadNextVideo removes items from the front.
     */
    private void prepareVideoUpload(List<LaVideoUploadPojo> list) {
        List<LaVideoUploadPojo> uploadList = new ArrayList<>();
        if (list != null) {
            uploadList.addAll(list);
        }
        // Nothing left to upload: the user may clear the task's local video files, or just have
        // the footer say that all are uploaded.
        if (uploadList.isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity()
                    , "\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5,\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u672c\u5730\u89c6\u9891?"
                    , LbStrUtil.getResStr(R.string.bl_sure), value -> clearTaskVideoFiles(value)
                    , LbStrUtil.getResStr(R.string.bl_cancle), value -> onVideoUploadFinished(value));
            return;
        }
        // Marks the upload as running and zeroes the byte counters before the sizes are summed.
        resetSyncState(true, "");
        totalUploadSize = 0;
        for (LaVideoUploadPojo uploadPojo : uploadList) {
            if (uploadPojo == null) {
                continue;
            }
            // Null entries are skipped here and again in uploadNextVideo.
            totalUploadSize += uploadPojo.getVideoTotalSize();
        }
        // On WiFi the upload starts without asking. Off WiFi the prompt shows (total − uploaded)
        // bytes divided by 1024 twice, so 52,428,800 bytes with nothing uploaded gives 50M.
        // uploadedSize was just zeroed, so this is the whole batch.
        if (BL_NetUtil.isWifi(getBindActivity())) {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI\u7f51\u7edc,\u5f00\u59cb\u4e0a\u4f20...");
            uploadNextVideo(uploadList);
        } else {
            // Off WIFI, ask first and show the remaining size in MB
            AL_DialogUtil.showMsgChooseDialog(getBindActivity()
                    , "\u5f53\u524d\u975eWIFI\u7f51\u7edc,\u7ee7\u7eed\u5c06\u6d88\u8017" + (totalUploadSize - uploadedSize) / 1024L / 1024L
                            + "M\u6d41\u91cf\uff0c\u662f\u5426\u4e0a\u4f20\uff1f"
                    , LbStrUtil.getResStr(R.string.bl_sure), value -> onStartUploadConfirmed(uploadList, value)
                    , LbStrUtil.getResStr(R.string.bl_cancle), value -> onCancelUploadNotWifi(value));
        }
    }
    /**
     * Right-side text menu of the title bar. It shows only when the single menu entry has no icon.
     */
    private LinearLayout contentLayout;

    //>>>>>>>>>>基础信息
    private LinearLayout baseInfoArea;

    //>>>>>>>>>>选择层
    private LinearLayout actionLayout;

    //>>>>>>>>校核人本盒编号
    private LinearLayout currentBoxNumLayout;
    //标题
    private TextView checkLabel;
    //value
    private TextView valueLabel;

    //>>>>>>>校核负责人
    private LinearLayout checkLeaderArea;
    //标题
    private TextView checkLeaderTitle;
    /**
     * Clicking this row asks the presenter for the vice checkers and opens the picker.
     */
    private LinearLayout checkLeaderLayout;
    private TextView checkLeader;
    //图标
    private ImageView checkLeaderChoose;

    /**
     * Bound to the video-info view; clicking it loads the recorded video's duration from the
     * chosen device.
     */
    private TextView hiddenClickTarget;

    /**
     * Row for the memo unique-number band, hidden unless the presenter enables it.
     */
    private LinearLayout bandLayout;

    /**
     * Bound to the record-off button, visible only while the chosen device records for this task.
     */
    private ImageView cameraIcon;

    /**
     * Second-list version of the detail launch. It sends place '2', so the result refreshes this
     * list, and it sends the device id from the boxed value.
     */
    private void openDynamicParamDetail2(View v, int index, Object o) {
        clearEtFocus();
        // An index outside [0, size-1] is ignored; a list of 2 rows accepts only 0 and 1.
        if (index < 0 || index > pagePojo.getDynamicListTwo().size() - 1) {
            return;
        }
        if (pagePojo.getDynamicListTwo().get(index) == null) {
            return;
        }

        if (pagePojo.getDynamicListTwo().get(index).getBindPojo() == null) {
            return;
        }
        AL_PageGroupPojo tempData = pagePojo.getDynamicListTwo().get(index);
        // Only the row body or its operate view opens the detail page.
        if (v.getId() != R.id.al_ipp_item_layout && v.getId() != R.id.al_ipp_operate) {
            return;
        }

        if (tempData.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
            AL_DynamicParamGroupPojo tempPojo = (AL_DynamicParamGroupPojo) tempData.getBindPojo();
            Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.toValidStr(tempData.getGroupName()));//页面标题
            intent.putExtra("bl_page_can_edit", tempData.isEdit());//是否可编辑
            intent.putExtra("groupId", "" + tempPojo.getParamId().longValue());
            intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(true));
            intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("templateId", "" + pagePojo.getTemplatePojo().getId());
            intent.putExtra("checkLogId", "" + pagePojo.getCheckLog().getCheckLogId());
            intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId() : "");
            intent.putExtra("deviceSpecies", pagePojo.getCheckPlanPojo().getDeviceSpecies());
            intent.putExtra("dynamicParamGroupPlace", "2");
            intent.putExtra("dynamicParamGroupIndex", index);
            //是否显示设备确认按钮
            intent.putExtra("showInfoConfirm", mPresenter != null && mPresenter.isGroupSyncConfirmed(tempData.getGroupName()));
            //有无信息确认按钮
            intent.putExtra("hasInfoConfirm", mPresenter != null && mPresenter.isGroupConfirmBackLocked(tempData.getGroupName()));
            // Same request code as the first list; the place extra tells onActivityResult which
            // list to refresh.
            startActivityForResult(intent, 10004);
        }
    }

    /**
     * Retry action that runs the video-info click again.
     */
    private void clickHiddenTarget(Object o) {
        hiddenClickTarget.performClick();
    }

    /**
     * Success of the remote-upload command. The device uploads on its own, so only the message is
     * shown.
     */
    private void onUploadStarted(BlueStrConfig d) {
        hideLoading();
        hideUploadDialog();
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
    }

    /**
     * Confirm action of the reform-undo button. It needs network, then asks the presenter to
     * remove the backup for this plan and leave.
     */
    private void syncCheckPlan(Object o) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {//网络不可用
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.removeBackUpAndExit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    /**
     * Chosen when every local video failed its check. It deletes the task's local files and stores
     * the reason as the idle footer text.
     */
    private void clearLocalVideoFiles(Object o) {
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        showUploadMessage("本地视频信息均异常,用户清除本地视频");
    }

    /**
     * Uses the throwable's message, or the generic operate-error string when there is no message.
     * The toolbar is repainted afterwards.
     */
    private void showOperateError(Throwable throwable) {
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
        hideUploadDialog();
    }

    /**
     * Presenter callback after a notice file is removed: drops it from the list and repaints the
     * grid through clearReformList.
     */
    private void removeGzsFile(LaFilePojo f) {
        pagePojo.getGzsUploadFiles().remove(f);
        clearReformList();

    }

    /**
     * Error callback of loadVideoInfo. Its retry clicks the video-info view again.
     */
    private void onDeviceControlError(VideoDevicePojoBase device, BlueException e) {
        hideLoading();
        hideUploadDialog();
        showBlueConnectError(device, e, o -> {
            clickHiddenTarget(o);
        });
    }

    /**
     * Main-thread part of onUploadSuccess2: a toast, then a footer repaint that shows the success
     * line stored in idleTips.
     */
    private void onUploadSuccess() {
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        refreshVideoUploadState();
    }

    /**
     * Used by the reform-undo button. The view is not used; a confirm leads to syncCheckPlan.
     */
    private void showConfirmDialog(String message, View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> {
            syncCheckPlan(o);
        });
    }

    /**
     * Cancel choice when every local video failed its check. The files stay, and the error text
     * becomes the idle footer text.
     */
    private void showLocalVideoError(LbResultPojo d, Object o) {
        showUploadMessage("本地视频信息均异常:" + d.getMsg());
    }

    /**
     * Removes the sync task of this plan id. Success repaints the toolbar; failure shows the
     * error, which also repaints.
     */
    private void removeVideoTask(String taskId, Object o) {
        VideoSyncManager.getInstance().removeTask(taskId, data -> {
            onHideUploadDialog(data);
        }, e -> {
            showOperateError(e);
        });
    }

    /**
     * Menu choice for a notice file. The camera entry uses request 40101; the other entry opens
     * the album for one picture with 40100. Both results reach onFileResult, which sends the paths
     * to the presenter.
     */
    private void choosePhotoSource(String text, int index) {
        if (text.equals("拍照")) {
            openCamera(40101);
        } else {
            choosePicture(40100, new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
        }
    }

    /**
     * Sends operation 3 with the picked result under the key gzFhJg. A blank pick sends nothing.
     */
    private void applyReportResult(String t) {
        if (LbStrUtil.isBlank(t)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("gzFhJg", t);
        invokePresenterOperation(3, false, map, null);
    }

    /**
     * Asks the device for the opposite of its current laser state. Success goes to
     * onRecordStopResult, which only hides the loading view and repaints the toolbar. The retry on
     * error clicks deleteIcon, the laser button.
     */
    private void toggleLaser(VideoDevicePojoBase d) {
        if (d == null) {
            return;
        }
        // ensureBlueConnected returns true after offering the connect page when the device has no
        // client.
        if (ensureBlueConnected(d)) {
            return;
        }
        showLoading();
        ClientUtil.laserControl(d.getBlueClient(), !d.isLaserOn(), o -> {
            onRecordStopResult(o);
        }, e -> {
            hideLoading();
            hideUploadDialog();
            showBlueConnectError(d, e, da -> deleteIcon.performClick());
        });
    }

    /**
     * Last step of the submit-to-verify chain: runs operation 1 through the presenter.
     */
    private void refreshTaskState(Object o) {
        invokePresenterOperation(1, false, null, null);
    }

    /**
     * Skip-and-continue choice: uploads only the files that passed the check.
     */
    private void applyVideoUploadList(LbResultPojo d, Object o) {
        prepareVideoUpload((List) d.getData());
    }

    /**
     * Runs after a new check date is saved. The remark list, the date rows and the computed next
     * dates depend on it, so all are repainted, and checkNextDateChanges may then prompt.
     */
    private void refreshAllSections(Object o) {
        refreshReformRemarkView();
        refreshCheckDateViews();
        refreshTitle();
        checkNextDateChanges();
    }

    /**
     * LED counterpart of toggleLaser. Success goes to onSyncStopResult and errors to
     * onVideoDeviceError, whose retry clicks the LED button.
     */
    private void toggleLed(VideoDevicePojoBase d) {
        if (d == null) {
            return;
        }
        if (ensureBlueConnected(d)) {
            return;
        }
        showLoading();
        ClientUtil.ledControl(d.getBlueClient(), !d.isLedOn(), o -> {
            onSyncStopResult(o);
        }, e -> {
            onVideoDeviceError(d, e);
        });
    }

    /**
     * Shows the base info and action rows, the tool number id of the log and the vice checker
     * name. The box-number row is painted read-only through changeChooseLayoutInfoShow.
     */
    private void refreshToolNumber() {
        baseInfoArea.setVisibility(View.VISIBLE);//校核基本信息
        actionLayout.setVisibility(View.VISIBLE);//选择按钮
        checkPlanNameText.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));//校核标识
        //校核人本盒编号展示修改
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), false, BL_StringUtil.isValidString(pagePojo.getCheckLog().getToolNumId()), checkLabel,
                currentBoxNumLayout, checkPlanNameText, auxIcon);
        valueLabel.setText(LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getViceCheckByName()));

    }

    /**
     * Click handler of the notice-file grid. Delete asks the presenter to remove the file, the add
     * tile opens a camera or album menu, and any other tile opens the viewer with request 40102 so
     * an edited file comes back.
     */
    private void onFileItemClick(View v, int position, LaFilePojo f) {
        clearEtFocus();
        if (f == null) {
            return;
        }
        if (v.getId() == R.id.al_ife_file_delete) {//删除
            mPresenter.removeAttachment(f, (t) -> {
                removeGzsFile(t);
            });
        } else if (v.getId() == R.id.al_ife_file_cutdown) {
            if (f.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {//添加文件
                // A max size of -1 skips this check; otherwise adding is refused once the max size
                // is below the item count. With the max of 1 and a count of 2, 1 < 2 and the toast
                // shows.
                if (fileEditAdapter.getMaxSize() != -1 && fileEditAdapter.getMaxSize() < fileEditAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", fileEditAdapter.getMaxSize()));
                    return;
                }
                com.kongzue.dialog.v3.BottomMenu.build(getBindActivity())
                        .setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"}))
                        .setOnMenuItemClickListener((text, index) -> {
                            choosePhotoSource(text, index);
                        }).show();
            } else {
                viewFile(pagePojo.getGzsUploadFiles(), position, 40102);
            }
        }
    }

    /**
     * Plans marked isProvinceGz pick a report result first, which applyReportResult sends. Other
     * plans run operation 3 with no parameters.
     */
    private void showReportResultPicker(Object o) {
        if (pagePojo.getCheckPlanPojo().isProvinceGz()) {
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择报告结果", CheckTaskUtil.getReportFhjgtList(), t -> {
                applyReportResult(t);
            });
        } else {
            invokePresenterOperation(3, false, null, null);
        }
    }

    /**
     * Fills the check log's dates before the screen paints them. The plan's planned dates are
     * copied in, missing values get defaults in edit mode, and the log is saved once at the end.
     */
    private void fillCheckDates() {
        // The planned dates are copied in as day-only strings; the edit-mode defaults below only
        // fill dates still invalid after this.
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);
        if (pagePojo.isPageEdit() && TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {//校核日期
            // A missing check date defaults to the current time.
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())) {
                pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"), true);
            }
            // With a check range, a missing end date takes the check date, so the range starts as
            // a single day.
            if (TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {//检查范围
                if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())) {
                    pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckLog().getCheckDate(), true);
                }
            }
        }

        Date nextDate = null;
        // The next check date is filled only in edit mode, for a log at version 1, on a template
        // that shows it, and only when empty. It is computed from the device's supervision check
        // date and the check date.
        if (pagePojo.isPageEdit() && pagePojo.getCheckLog().getVersion() != null && pagePojo.getCheckLog().getVersion() == 1 && TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo())) {//下次校核日期
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate())) {
                if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                    nextDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
                }
                // The computed date is written only if it exists and formats to a valid date
                // string; otherwise the field stays empty.
                if (nextDate != null && BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextDate, "yyyy-MM-dd HH:mm:ss"))) {
                    pagePojo.getCheckLog().refreshNextCheckDate(BL_DateUtil.formatDateTime(nextDate, "yyyy-MM-dd HH:mm:ss"), true);
                }
            }
        }

        Date nextDate2 = null;
        // The next examine date follows the same rule. Without a computed date it falls back to
        // the end of the month one year after the check date, so a check in March gives the last
        // day of March in the next year.
        if (pagePojo.isPageEdit() && pagePojo.getCheckLog().getVersion() != null && pagePojo.getCheckLog().getVersion() == 1 && TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo())) {//下次校核日期（复查）
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate())) {
                if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                    nextDate2 = CheckTaskUtil.getNextExamineDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
                }
                if (nextDate2 != null && BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextDate2, "yyyy-MM-dd HH:mm:ss"))) {
                    pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(nextDate2, "yyyy-MM-dd HH:mm:ss"), true);
                } else {
                    // 默认为校核日期一年后的月底
                    pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(LbDateUtil.getEndOfMonth(LbDateUtil.addYears(BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate()), 1)), "yyyy-MM-dd HH:mm:ss"), true);
                }
            }
        }
        // Saved even when nothing above changed.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
    }

    /**
     * Submit-to-verify button. After a network check it runs the shared chain in
     * checkNetworkAndVideo, which ends in operation 1.
     */
    private void submitCheck(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {//网络不可用
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // The action name travels through the chain and is used in the unreformed-items question.
        checkNetworkAndVideo("提交校核", data -> {
            refreshTaskState(data);
        });
    }

    /**
     * Cancel choice when some videos failed their check; the reason becomes the idle footer text.
     */
    private void showAbnormalVideoMessage(Object o) {
        showUploadMessage("存在异常的视频信息,用户取消上传");
    }

    /**
     * Writes the new check date to the log and copies it back into the plan as the planned date,
     * saving both. saveEnd then runs with null, and in onClick that is refreshAllSections.
     */
    private void saveCheckDate(Date checkDate, LbConsumer saveEnd, Object o) {
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(checkDate, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        // Copying back keeps the plan in step, because refreshCheckDateViews copies the planned
        // date into the log again on every repaint.
        pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        if (saveEnd != null) {
            saveEnd.onAccept(null);
        }
    }

    //动态参数加载
    private void handleDynamicParamResult(Intent intent) {
        // Reads the place and index from the detail result. Missing extras give place '' and index
        // -1, which refreshes every group in both lists.
        String place = "";
        int pos = -1;
        if (intent != null && intent.hasExtra("dynamicParamGroupPlace")) {
            place = LbStrUtil.toValidStr(intent.getStringExtra("dynamicParamGroupPlace"));
        }
        if (intent != null && intent.hasExtra("dynamicParamGroupIndex")) {
            pos = intent.getIntExtra("dynamicParamGroupIndex", -1);
        }
        startVideoLoad(place, pos);
    }

    /**
     * Shows the band row only when the presenter enables it.
     */
    private void refreshUniqueNumBand() {
        if (!mPresenter.isBwlUniqueNumEnabled()) {
            bandLayout.setVisibility(View.GONE);
            return;
        }
        bandLayout.setVisibility(View.VISIBLE);
        // The stored band key on the log is shown as its text from the bwl_unique_num_band
        // dictionary.
        bandValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true,
                bandTitle, bandChooseLayout, bandValue, bandArrow);
    }

    /**
     * Presenter callback after a witness file is removed: drops it from the list and repaints the
     * grid.
     */
    private void removeWitnessFile(LaFilePojo d) {
        pagePojo.getWitnessDataUploadFiles().remove(d);
        resetForm();
    }

    /**
     * Confirm action of the WiFi conflict dialog. It retries the sync with force, so
     * checkWifiBlueConflict clears the WiFi binding instead of asking again.
     */
    private void resetDeviceState(VideoDevicePojoBase device, Object o) {
        trySyncVideo(device, true);
    }

    //加载动态参数内容
    private void startVideoLoad(String place, int index) {
        // Refreshes the group values on a new thread, then notifies the adapters on the main
        // thread. The error consumer is empty, so after a failure the lists keep their old values.
        Observable.just(true)
                .observeOn(Schedulers.newThread())
                .flatMap((aBoolean) -> {
                    return refreshDynamicPageGroups(place, index, aBoolean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aBoolean) -> {
                    notifyDynamicAdapters(place, index, (Boolean) aBoolean);
                }, (throwable) -> {
                });
    }

    /**
     * Shows the leader row only when the template asks for a leader. The title names an
     * assessment, inspection or testing leader by plan kind, and the row is editable in edit mode.
     */
    private void refreshCheckLeader2() {
        if (!TempUtil.isShowCheckLeaderSelect(pagePojo.getTemplatePojo())) {//检测负责人
            checkLeaderArea.setVisibility(View.GONE);
        } else {
            checkLeaderArea.setVisibility(View.VISIBLE);
            checkLeaderTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "评估组长:" : String.format("%s组长:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            checkLeader.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getCheckLeaderName()));
            BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, checkLeaderTitle, checkLeaderLayout, checkLeader, checkLeaderChoose);
        }
    }

    /**
     * Confirm action of the task-undo button: asks the presenter to roll the task back.
     */
    private void requestPresenterRefresh(Object o) {
        if (mPresenter != null) {
            mPresenter.rollbackToRunningTask4();
        }
    }

    /**
     * Bound to the choose button of the next-check row.
     */
    private ImageView gridIcon;
    /**
     * Bound to the clear button of the next-check row.
     */
    private ImageView listIcon;

    /**
     * Bound to the title bar's left image, which initTitleBar sets to the back arrow.
     */
    private ImageView infoIcon;

    /**
     * Bound to the cancel button of the sync footer, visible only while the sync manager says the
     * task can be removed.
     */
    private ImageView cancelIcon;

    //基本信息
    private LinearLayout basicInfoLayout;

    /**
     * 本次检测日期
     */
    private LinearLayout checkLayout;

    /**
     * Label and value of the current check date row.
     */
    private TextView curCheckDateLabel, curCheckDateText;

    /**
     * 截至时间（检测日期范围）
     */
    private LinearLayout currentCheckDateEndLayout;

    /**
     * Label and value of the check end date row, shown for templates with a check range.
     */
    private TextView currentCheckDateEndTitle, currentCheckDateEnd;

    /**
     * Bound to the choose icon of the check end date row.
     */
    private ImageView clearIcon;

    //客户收到通知签收日期
    private LinearLayout customerNotifyReceiveDateArea;
    /**
     * Label of the customer receive date, worded by CommGybUtil for the plan's check type.
     */
    private TextView customerSignDateLabel;
    /**
     * Choose button of the customer receive date; onClick opens the date picker from it.
     */
    private ImageView customerNotifyReceiveDateChoose;

    /**
     * Area of the next-check date, hidden when the template does not show that date.
     */
    private LinearLayout nextCheckDateArea;

    /**
     * Clears the byte counters so that the next progress report starts from zero. The
     * flag and tips text are set in the same step.
     */
    private void resetSyncState(boolean editing, String tips) {
        // editing=true marks a running upload. tips is stored even when empty, which clears the
        // previous idle text.
        this.isEditing = editing;
        this.uploadedSize = 0L;
        this.currentUploadSize = 0L;
        this.idleTips = LbStrUtil.toValidStr(tips);
    }

    /**
     * Both dynamic lists are repainted whole, for example after the speed-limiter choice changes
     * which parameters are active.
     */
    private void notifyAdaptersChanged() {
        this.firstPageGroupAdapter.notifyDataSetChanged();
        this.pageGroupAdapterTwo.notifyDataSetChanged();
    }

    /**
     * Once the sync task is queued, the toolbar is repainted and the progress callback is
     * registered so the footer follows the task.
     */
    private void onSyncTaskQueued(Object obj) {
        AL_DialogUtil.showToast(getBindActivity(), "视频同步任务已添加至处理队列");
        hideUploadDialog();
        startOrResumeVideoSync();
    }

    /**
     * Generate-report button; it runs through generateReport.
     */
    private void onSyncClick(View view) {
        generateReport();
    }

    /**
     * Called on resume and after a task is queued. A working task for this plan gets the progress
     * callback registered; otherwise the footer is repainted and any callback removed. onDestroy
     * removes the callback as well.
     */
    private void startOrResumeVideoSync() {
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            refreshVideoUploadState();
            unregisterVideoSyncProgress();
            return;
        }
        VideoSyncManager.getInstance().registerProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                (f, syncPojo) -> onVideoSyncProgress(f, syncPojo));
    }

    /**
     * Task-undo button. It needs network, then asks for confirmation before calling the presenter.
     */
    private void onUndoTaskClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认操作任务撤回?", this::requestPresenterRefresh);
        }
    }

    //</editor-fold>

    private void showVideoError(VhException vhException) {
        // Shows the sync error's message, or the unknown-error text when it has none.
        showMessage(vhException != null && LbStrUtil.isNotBlank(vhException.getMessage()) ? vhException.getMessage() : "未知错误");
    }

    /**
     * Witness-data grid, like onFileItemClick. The viewer gets request 40202 only in edit mode; in
     * read mode the request code is null, so onFileEditResult receives no replacement.
     */
    private void onFileItemClick2(View view, int i, LaFilePojo laFilePojo) {
        clearEtFocus();
        if (laFilePojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            mPresenter.removeAttachment(laFilePojo, this::removeWitnessFile);
            return;
        }
        if (view.getId() == R.id.al_ife_file_cutdown) {
            if (laFilePojo.getFileEditTag() != LaFilePojo.FILE_TAG_ADD) {
                viewFile(this.pagePojo.getWitnessDataUploadFiles(), i, this.pagePojo.isPageEdit() ? Integer.valueOf(40202) : null);
                return;
            }
            // Same size rule as the notice grid: -1 skips the check; otherwise adding is refused
            // when the max size is below the item count.
            if (attachmentAdapter.getMaxSize() != -1 && attachmentAdapter.getMaxSize() < attachmentAdapter.getItemCount()) {
                AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", attachmentAdapter.getMaxSize()));
                return;
            }
            // The menu offers camera or album; onPhotoSourceChosen handles the choice.
            BottomMenu menu = BottomMenu.build(getBindActivity());
            menu.setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"}));
            menu.setOnMenuItemClickListener(this::onPhotoSourceChosen);
            menu.show();
        }
    }

    /**
     * Camera uses request 40201 and adds a watermark when the template asks for one.
     */
    private void onPhotoSourceChosen(String str, int i) {
        if (str.equals("拍照")) {
            openCamera(40201, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
            return;
        }
        // The album picks up to the smaller of the max size and 9, of any file type. With the max
        // of 100 set in initAdapters that gives 9.
        choosePicture(40200, new LaPhotoAlbumConfig(new LaMatisseConfig(attachmentAdapter.getMaxSize() < 9 ? attachmentAdapter.getMaxSize() : 9, MimeType.ofAll())));
    }

    /**
     * Copies the planned dates into the log again and shows the check date row, plus the end date
     * row for templates with a range. Labels name an assessment, inspection or testing date by
     * plan kind.
     */
    private void refreshCheckDateViews() {

        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);

        //本次检验日期
        if (!TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {
            basicInfoLayout.setVisibility(View.GONE);
        } else {
            basicInfoLayout.setVisibility(View.VISIBLE);
            checkLayout.setVisibility(View.VISIBLE);
            curCheckDateLabel.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估日期" : String.format("本次%s日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            curCheckDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd"));
            LbUiUtil.changeDateLayoutShow(curCheckDateLabel, checkLayout, curCheckDateText, null, currentCheckDateChoose
                    , pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()), false);

            if (!TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {
                currentCheckDateEndLayout.setVisibility(View.GONE);
            } else {
                currentCheckDateEndLayout.setVisibility(View.VISIBLE);
                currentCheckDateEndTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估截止日期" : String.format("%s截止日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
                currentCheckDateEnd.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));
                LbUiUtil.changeDateLayoutShow(currentCheckDateEndTitle, currentCheckDateEndLayout, currentCheckDateEnd, null, clearIcon
                        , pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate()), false);
            }

        }

    }

    /**
     * 刷新客户签收日期
     */
    private void refreshCustomerSignViews() {
        // Enabled state follows edit mode. The row shows only when the presenter asks for a
        // customer sign date, and its icons are made visible in edit mode.
        customerSignDateLayout.setEnabled(pagePojo.isPageEdit());
        customerSignDateLabel.setText(CommGybUtil.getGybReceiveDateTips(pagePojo.getCheckPlanPojo().getCheckType()));
        customerSignDateText.setEnabled(pagePojo.isPageEdit());
        customerNotifyReceiveDateChoose.setEnabled(pagePojo.isPageEdit());
        customerSignDateIcon.setEnabled(pagePojo.isPageEdit());
        if (mPresenter.isCustomerSignDate()) {
            customerNotifyReceiveDateArea.setVisibility(View.VISIBLE);
            customerSignDateLayout.setVisibility(View.VISIBLE);
            customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));
            if (pagePojo.isPageEdit()) {
                customerSignDateIcon.setVisibility(View.VISIBLE);
                customerNotifyReceiveDateChoose.setVisibility(View.VISIBLE);
            }
        } else {
            customerNotifyReceiveDateArea.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the next-check row when the template asks for it. The date is formatted with the
     * template's own display format.
     */
    private void refreshNextCheckDateViews() {
        //下次检测日期
        if (!TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo())) {
            nextCheckDateArea.setVisibility(View.GONE);
        } else {
            nextCheckDateArea.setVisibility(View.VISIBLE);
            nextCheckDateLayout.setVisibility(View.VISIBLE);
            Date tempDate = null;
            if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                tempDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
            }
            // The stored date is shown when it is valid, when no date can be computed, or when the
            // computed date formats validly. NOT_EXISTS_CHAR shows only when the stored date is
            // invalid and a computed date exists but does not format.
            if (BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()) || tempDate == null
                    || BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(tempDate, "yyyy-MM-dd HH:mm:ss"))) {
                nextCheckText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextCheckDate()
                        , TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo())));
            } else {
                nextCheckText.setText(AL_Constant.NOT_EXISTS_CHAR);
            }
            // examineText is passed as the label, and listIcon and gridIcon as the icons of the
            // next-check-date row.
            LbUiUtil.changeDateLayoutShow(examineText, nextCheckDateLayout, nextCheckText
                    , listIcon, gridIcon, pagePojo.isPageEdit(), BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate()), false);
        }
    }

    /**
     * Rebuilds each cached special item from the dynamic parameters, which a detail page may have
     * changed. A key whose item can no longer be built is removed from the cache.
     */
    private void refreshSpecialItems() {
        if (pagePojo.getSpecialMap() != null && pagePojo.getSpecialMap().size() > 0) {
            //动态重新加载特性数据
            for (String key : pagePojo.getSpecialMap().keySet()) {
                AL_SpecialItemPojo tempSpecialItemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key
                        , pagePojo.getCheckLog().getCheckLogId() + "");
                if (tempSpecialItemPojo != null) {
                    pagePojo.getSpecialMap().put(key, tempSpecialItemPojo);
                } else {
                    pagePojo.getSpecialMap().remove(key);
                }
            }
        }
    }

    /**
     * 按监督检验日期重新推算下次检测/检验日期，有变动时提示是否应用
     */
    private void checkNextDateChanges() {
        // Works only in edit mode, with a check log, a device that is an AL_DevicePojo, and a
        // template that shows the supervision date outside.
        if (!pagePojo.isPageEdit() || pagePojo.getCheckLog() == null) {
            return;
        }
        if (pagePojo.getDevicePojo() == null) {
            return;
        }
        if (!(pagePojo.getDevicePojo() instanceof AL_DevicePojo)) {
            return;
        }
        AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
        if (!TempUtil.isSupervisionCheckDateShowOut(pagePojo.getTemplatePojo())) {
            return;
        }
        // Each date is recomputed only when the template shows it; a hidden date never counts as
        // changed.
        boolean isNextCheckDateShow = TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo());
        String tempFormat1 = TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo());
        Date nextCheckDate = null;
        if (isNextCheckDateShow) {
            nextCheckDate = CheckTaskUtil.getNextCheckDate(devicePojo.getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
        }
        // The computed and stored dates are compared by LbDateUtil.isSame under the pattern yyyy.
        // If they do not match, the date is listed in the prompt.
        boolean isTempChange = isNextCheckDateShow && !LbDateUtil.isSame(nextCheckDate, LbDateUtil.parseDate(pagePojo.getCheckLog().getNextCheckDate()), "yyyy");
        boolean isTempChange1 = TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo());
        String tempFormat2 = TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo());
        Date nextExamineDate = null;
        if (isTempChange1) {
            nextExamineDate = CheckTaskUtil.getNextExamineDate(devicePojo.getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
        }
        boolean isTempChange2 = isTempChange1 && !LbDateUtil.isSame(nextExamineDate, LbDateUtil.parseDate(pagePojo.getCheckLog().getNextExamineDate()), "yyyy");
        // No prompt when neither date differs.
        if (!isTempChange && !isTempChange2) {
            return;
        }
        StringBuilder contentSb = new StringBuilder();
        // The heading names both dates, or just the one that changed.
        contentSb.append(String.format("监控到'%s'可能会有下列变动,请确认是否应用?", (isTempChange && isTempChange2) ? "下次检测日期/下次检验日期" : isTempChange ? "下次检测日期" : "下次检验日期"));
        if (isTempChange) {
            String oldNextCheckDate = LbDateUtil.formatDate(pagePojo.getCheckLog().getNextCheckDate(), tempFormat1);
            String newNextCheckDate = LbDateUtil.formatDate(nextCheckDate, tempFormat1);
            // Each line shows the old and new value in the template's display format, with a fixed
            // text for a blank side.
            contentSb.append(String.format("\n下次检测日期：%s -> %s", (LbStrUtil.isNotBlank(oldNextCheckDate) ? oldNextCheckDate : "空")
                , (LbStrUtil.isNotBlank(newNextCheckDate) ? newNextCheckDate : "空")));
        }
        if (isTempChange2) {
            String oldNextCheckDate = LbDateUtil.formatDate(pagePojo.getCheckLog().getNextExamineDate(), tempFormat2);
            String newNextCheckDate = LbDateUtil.formatDate(nextExamineDate, tempFormat2);
            contentSb.append(String.format("\n下次检验日期：%s -> %s", (LbStrUtil.isNotBlank(oldNextCheckDate) ? oldNextCheckDate : "空")
                , (LbStrUtil.isNotBlank(newNextCheckDate) ? newNextCheckDate : "空")));
        }

        // Effectively final copies, so the dialog lambda can pass them to onNextDatesConfirmed.
        boolean finalTempChange = isTempChange;
        Date finalNextCheckDate = nextCheckDate;
        boolean finalTempChange1 = isTempChange2;
        Date finalNextExamineDate = nextExamineDate;
        LbDialogUtil.showStrSureDialog(getBindActivity(), contentSb.toString(), obj -> {
            onNextDatesConfirmed(finalTempChange, finalNextCheckDate, finalTempChange1
                , finalNextExamineDate, obj);
        });
    }

    /**
     * End-date counterpart of saveCheckDate. It writes the log and the plan's planned end date,
     * then repaints the date rows and the title.
     */
    private void saveEndCheckDate(Date date) {
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        pagePojo.getCheckPlanPojo().setEndPreCheckDate(pagePojo.getCheckLog().getEndCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        refreshCheckDateViews();
        refreshTitle();
    }

    /**
     * Regenerate choice: the presenter changes the check date and takes the consumer, which
     * decides what runs after.
     */
    private void onRegenerateReportNoConfirmed(Date date, LbConsumer consumer, Object obj) {
        if (mPresenter != null) {
            mPresenter.changeCheckDate(date, consumer);
        }
    }

    /**
     * 检测日期变更：年份变化时提示是否重新生成报告编号
     */
    private void onCheckDateChosen(Date oldDate, LbConsumer consumer, Date newDate) {
        // A cancelled picker gives null and nothing changes.
        if (newDate == null) {
            return;
        }
        // Any non-zero year distance between the old and new date counts as a year change. A pick
        // in the same year saves directly; a new year asks whether to regenerate the report
        // number.
        boolean isYearChanged = LbDateUtil.getDistanceYears(oldDate, newDate) != 0;
        BL_Consumer saveConsumer = obj -> saveCheckDate(newDate, consumer, obj);
        if (!isYearChanged) {
            saveConsumer.onAccept(null);
            return;
        }
        // The first choice goes through the presenter's changeCheckDate; the other choice only
        // saves the date locally.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "监控到日期在年份上发生了变化,请确认是否重新生成报告编号?",
                obj -> onRegenerateReportNoConfirmed(newDate, consumer, obj), saveConsumer);
    }

    //<editor-fold desc="异步">

    /**
     * 处理待上传视频信息的初始化结果
     */
    private void handleUploadInfoResult(LbResultPojo lbResultPojo) throws Exception {
        // Result of the presenter's verifyAndUploadVideos. Null is treated as a failed set-up and
        // ends the upload with a message.
        if (lbResultPojo == null) {
            showUploadMessage("初始化待上传视频信息失败!");
            return;
        }
        // On success every returned file is uploaded.
        if (lbResultPojo.isSuccess()) {
            prepareVideoUpload((List) lbResultPojo.getData());
        } else {
            // A failure with no usable files offers to clear the local videos. A failure with some
            // usable files offers to skip the bad ones and names how many are good, e.g. 3 when
            // three files passed.
            if (lbResultPojo.getData() == null || ((List) lbResultPojo.getData()).isEmpty()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("本地视频信息均异常,请确认是否清除本地视频?%s", lbResultPojo.getMsg()), LbStrUtil.getResStr(R.string.bl_sure), obj -> {
                    clearLocalVideoFiles(obj);
                }, LbStrUtil.getResStr(R.string.bl_cancle), (obj) -> {
                    showLocalVideoError(lbResultPojo, obj);
                });
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("存在异常的视频信息,请确认是否跳过异常视频并继续上传(%s个正常)?%s"
                    , ((List) (lbResultPojo.getData())).size(), LbStrUtil.toValidStr(lbResultPojo.getMsg())), "跳过继续上传", (obj) -> {
                    applyVideoUploadList(lbResultPojo, obj);
                }, LbStrUtil.getResStr(R.string.bl_cancle), (obj) -> {
                    showAbnormalVideoMessage(obj);
                });
            }
        }
    }

    /**
     * Confirm action when the device has no client: opens the connect page with request 60100.
     */
    private void openVideoDeviceConnect(VideoDevicePojoBase videoDevicePojoBase, Object obj) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojoBase, 60100);
    }

    /**
     * Reads the recorded video's info from the device for this plan, after the plan id and
     * bluetooth checks.
     */
    private void loadVideoInfo(VideoDevicePojoBase videoDevicePojoBase) {
        if (videoDevicePojoBase == null) {
            return;
        }
        if (checkPlanIdInvalid()) {
            return;
        }
        if (ensureBlueConnected(videoDevicePojoBase)) {
            return;
        }
        showLoading();
        ClientUtil.getVideoInfo(videoDevicePojoBase.getBlueClient()
                , "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), e -> {
                    showVideoInfo(e);
                }, (ex) -> {
                    onDeviceControlError(videoDevicePojoBase, ex);
                });
    }

    /**
     * Error of the presenter's file check; the message becomes the idle footer text and the upload
     * flag is cleared.
     */
    private void onVideoInfoLoadError(Throwable th) throws Exception {
        showUploadMessage(String.format("初始化待上传视频信息失败：%s", th != null && LbStrUtil.isNotBlank(th.getMessage()) ? th.getMessage() : LbStrUtil.getResStr(R.string.bl_error_unknown)));
    }

    /**
     * Area of the next-examine date, hidden when the template does not show it.
     */
    private LinearLayout nextExamineDateArea;
    private LinearLayout rectifyEndDateLayout;
    /**
     * Bound to the next-check date title; it is passed as the label in refreshNextCheckDateViews.
     */
    private TextView examineText;
    /**
     * Bound to the next-check date value.
     */
    private TextView nextCheckText;
    private TextView rectifyEndDateText;
    private LinearLayout reformRemarkLayout;
    private LinearLayout appendixOneLayout;
    /**
     * Appendix text box; its text is saved into the backup record, not into the check log.
     */
    private EditText reformAppendaEdit;
    private ImageView moreIcon;
    private ImageView nextExamineDateClear;
    private ImageView nextExamineDateChoose;
    /**
     * Bound to the speed-limiter area.
     */
    private LinearLayout resultLayout;
    private ImageView rectifyDateEditIcon;
    /**
     * Area of the page-empty radio group, shown only for paged templates.
     */
    private LinearLayout pageEmptyArea;
    /**
     * Bound to the qs jhsy area, shown only for check types LaCheckUtil.isJy2023 accepts.
     */
    private LinearLayout deviceLayout;
    private RadioGroup nextDateTypeGroup;
    /**
     * The speed-limiter options: passRadioButton is the yes option and failRadioButton the no
     * option.
     */
    private RadioButton passRadioButton;
    private RadioButton failRadioButton;
    /**
     * The qs jhsy options: extraRadioButton is yes and extra2RadioButton is no.
     */
    private RadioButton extraRadioButton;
    private RadioButton extra2RadioButton;
    /**
     * Bound to the first next-inspect-type option, which writes type '1'.
     */
    private RadioButton extra3RadioButton;
    // 已上传视频的累计大小
    private long uploadedVideoSize = 0L;
    /**
     * Zeroed before each file starts uploading.
     */
    private long currentVideoUploadedSize = 0L;

    /**
     * Queues a background sync for this plan on the device with this MAC address. Success
     * registers for progress, and failure shows the sync error.
     */
    private void startVideoSync(VideoDevicePojoBase base, Object data) {
        String checkPlanId = LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        String hatShowName = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getHatShowName());
        VideoSyncManager.getInstance().startVideoSync(base.getMacAddress(), checkPlanId, hatShowName,
                result -> onSyncTaskQueued(result), e -> showVideoError(e));
    }

    /**
     * Shows the next-examine row when the template asks for it, in the template's display format.
     */
    private void updateNextExamineDateView() {
        if (!TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo())) {
            nextExamineDateArea.setVisibility(View.GONE);
            return;
        }
        nextExamineDateArea.setVisibility(View.VISIBLE);
        nextExamineDateLayout.setVisibility(View.VISIBLE);
        statusText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));
        LbUiUtil.changeDateLayoutShow(nextExamineDateTitle, nextExamineDateLayout, statusText, nextExamineDateClear, nextExamineDateChoose, pagePojo.isPageEdit(),
                BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()), false);
    }

    /**
     * Notice-file button. It needs network and, where the template requires it, a device variety.
     * Edit mode runs operation 4; read mode downloads the existing file.
     */
    private void onSubmitClick(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo()) && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        if (pagePojo.isPageEdit()) {
            invokePresenterOperation(4, false, null, null);
        } else {
            if (mPresenter != null) {
                mPresenter.downloadGzsFile();
            }
        }
    }

    /**
     * Opens the system notification settings, which the sync needs for its progress.
     */
    private void gotoNotificationSetting(Object data) {
        LbNotificationUtil.gotoSetting(getBindActivity());
    }

    private void onReformRemarkItemClick(View v, AL_ChooseListPojo pojo) {
        clearEtFocus();
        if (pojo == null) {
            return;
        }
        // 单选：先全部取消，再切换当前项
        boolean choose = !pojo.isChoose();
        // Every option is unchecked first and only the tapped one takes its new state, so at most
        // one stays chosen and tapping a chosen option clears it.
        StreamSupport.stream(pagePojo.getReformRemarkList()).forEach(item -> item.setChoose(false));
        pojo.setChoose(choose);
        // The chosen codes are merged into one string. With none chosen, '-1' is stored instead of
        // a blank.
        String chooseCode = LbStrUtil.mergeChooseCodeChoose(pagePojo.getReformRemarkList());
        pagePojo.getCheckLog().refreshReformRemark(!LbStrUtil.isNotBlank(chooseCode) ? "-1" : chooseCode, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshReformRemarkView();
        refreshTitle();
    }

    /**
     * Applies a picked supervision date in edit mode, saves the device, repaints, and may prompt
     * to change the next dates.
     */
    private void onSupervisionCheckDateChosen(AL_DevicePojo pojo, Date date) {
        if (pagePojo.isPageEdit() && date != null) {
            pojo.refreshSupervisionCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
            AL_DeviceUtil.getInstance().saveDevicePojo(pojo);
            refreshSupervisionDate();
            refreshTitle();
            checkNextDateChanges();
        }
    }

    /**
     * Single entry to the presenter's submitCheckLog. In this class, operation 1 comes from
     * submit-to-verify, 2 from the PDF menu, 3 from the report, 4 from the notice file, 5 from the
     * memo and 6 from template buttons.
     */
    private void invokePresenterOperation(int operation, boolean force, Map<String, String> params, AL_AppBtnPojo btnPojo) {
        if (mPresenter != null) {
            mPresenter.submitCheckLog(operation, force, params, btnPojo);
        }
    }

    /**
     * Shows the next-inspect-type row when the presenter needs a next date.
     */
    private void refreshNextDateTypeView() {
        extra3RadioButton.setEnabled(pagePojo.isPageEdit());
        checkAllRadio.setEnabled(pagePojo.isPageEdit());
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null || !mPresenter.isNeedNextDate()) {
            nextDateTypeLayout2.setVisibility(View.GONE);
            return;
        }
        nextDateTypeLayout2.setVisibility(View.VISIBLE);
        // Type '1' checks the first option and '2' the second; any other value clears both.
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("1")) {
            nextDateTypeGroup.check(R.id.bmp_comm_arftd_next_inspect_type_01);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("2")) {
            nextDateTypeGroup.check(R.id.bmp_comm_arftd_next_inspect_type_02);
        } else {
            nextDateTypeGroup.clearCheck();
        }
    }

    /**
     * Runs after saveCheckVideoUpload succeeds. The file's size is added to both counters, the
     * current-file bytes are zeroed, the record is saved with TRUE, and the next file starts.
     */
    private void onVideoUploadSaved(LaVideoUploadPojo pojo, List list, Object data) {
        uploadedVideoSize += pojo.getVideoTotalSize();
        uploadedSize += pojo.getVideoTotalSize();
        currentUploadSize = 0L;
        // Passes TRUE; onVideoUploadSaveFailed saves the same pojo with FALSE instead.
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(pojo, Boolean.TRUE);
        uploadNextVideo(list);
    }

    /**
     * Runs the shared checks, then the report step in showReportResultPicker.
     */
    private void generateReport() {
        checkNetworkAndVideo("生成报告", data -> showReportResultPicker(data));
    }

    /**
     * Shows the page-empty row for paged templates; '0' checks no, '1' checks yes, and other
     * values clear.
     */
    private void refreshPageEmptyView() {
        naRadioButton.setEnabled(pagePojo.isPageEdit());
        otherRadioButton.setEnabled(pagePojo.isPageEdit());
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null || !mPresenter.isTemplatePaged()) {
            pageEmptyArea.setVisibility(View.GONE);
            return;
        }
        pageEmptyArea.setVisibility(View.VISIBLE);
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("0")) {
            pageEmptyGroup.check(R.id.bmp_comm_arftd_page_empty_no);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("1")) {
            pageEmptyGroup.check(R.id.bmp_comm_arftd_page_empty_yes);
        } else {
            pageEmptyGroup.clearCheck();
        }
    }

    /**
     * Memo button. It needs network and, where required, a device variety.
     */
    private void onTaskBackUpClick(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo()) && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        // With no valid memo yet and edit mode on, a required band must be picked before operation
        // 5 runs. Otherwise the existing memo is downloaded.
        if (!pagePojo.isTaskBackUpValid() && pagePojo.isPageEdit()) {
            boolean isBwlUniqueNum = mPresenter != null && mPresenter.isBwlUniqueNumEnabled();
            boolean hasBwlUniqueNum = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getBwlUniqueNumBand());
            if (isBwlUniqueNum && !hasBwlUniqueNum) {
                showMessage("请先指定备忘录唯一性编号");
                return;
            }
            invokePresenterOperation(5, false, null, null);
        } else {
            if (mPresenter != null) {
                mPresenter.downloadBwlFile();
            }
        }
    }

    /**
     * Confirm action of the not-connected error: opens the connect page with request 60100.
     */
    private void onConnectDeviceConfirm(VideoDevicePojoBase base, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }

    /**
     * Builds a special item from the check log for the remark list.
     */
    private AL_SpecialItemPojo createSpecialItemPojo(String key) {
        return AL_SpecialItemUtil.initSpecialItemPojoByCheckLogPojo(key, pagePojo.getCheckLog());
    }

    /**
     * Stores the chosen date type, then opens a date picker in that type's display format. The
     * picker starts from the stored supervision date when it is valid.
     */
    private void onSupervisionCheckTypeChosen(AL_DevicePojo pojo, String checkType) {
        if (LbStrUtil.isBlank(checkType)) {
            return;
        }
        pojo.refreshSupervisionCheckType(checkType, true);
        Date date = LbDateUtil.isValid(pojo.getSupervisionCheckDate())
                ? LbDateUtil.parseDate(pojo.getSupervisionCheckDate()) : null;
        AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_choose_title),
                AL_AppUtil.getDateShowFormat(pojo.getSupervisionCheckType()), null, date, null, false,
                chosenDate -> onSupervisionCheckDateChosen(pojo, chosenDate));
    }

    /**
     * Guard chain before a sync. Each check shows its own message or dialog and returns true to
     * stop.
     */
    private void trySyncVideo(VideoDevicePojoBase base, boolean force) {
        if (base == null) {
            return;
        }
        if (checkPlanIdInvalid()) {
            return;
        }
        if (ensureBlueConnected(base)) {
            return;
        }
        // Recording for this task blocks a sync, but recording for another task does not.
        if (checkRecordingCurTask(base)) {
            return;
        }
        if (checkSyncing(base)) {
            return;
        }
        if (checkUploadingRemote(base)) {
            return;
        }
        if (checkSyncQueueFull()) {
            return;
        }
        if (checkNotificationEnabled()) {
            return;
        }
        // The WiFi conflict check comes last, so its force path, which clears the WiFi binding,
        // runs only once every other check has passed.
        if (checkWifiBlueConflict(base, force, data -> resetDeviceState(base, data))) {
            return;
        }
        // The last confirmation queues the sync in the background.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "是否同步处理对应视频(处理操作放在后台运行,可在通知栏查看进度)?",
                data -> startVideoSync(base, data));
    }

    /**
     * Shows the qs jhsy row for check types LaCheckUtil.isJy2023 accepts. Its options are enabled
     * in edit mode.
     */
    private void refreshJy2023View() {
        extra2RadioButton.setEnabled(pagePojo.isPageEdit());
        extraRadioButton.setEnabled(pagePojo.isPageEdit());
        if (!LaCheckUtil.isJy2023(pagePojo.getCheckPlanPojo().getCheckType())) {
            deviceLayout.setVisibility(View.GONE);
            return;
        }
        deviceLayout.setVisibility(View.VISIBLE);
        // The backup value '2' checks no and '1' checks yes; anything else, or no backup record,
        // clears both.
        if (pagePojo.getCheckBackUp() != null && LbStrUtil.toValidStr(pagePojo.getCheckBackUp().getQsJhsy()).equals("2")) {
            qsJhsyGroup.check(R.id.bmp_comm_arftd_qs_jhsy_no);
        } else if (pagePojo.getCheckBackUp() != null && LbStrUtil.toValidStr(pagePojo.getCheckBackUp().getQsJhsy()).equals("1")) {
            qsJhsyGroup.check(R.id.bmp_comm_arftd_qs_jhsy_yes);
        } else {
            qsJhsyGroup.clearCheck();
        }
    }

    /**
     * Stores the upload record with FALSE and ends the batch with the error text, so the remaining
     * files are not started.
     */
    private void onVideoUploadSaveFailed(LaVideoUploadPojo pojo, Throwable e) {
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(pojo, Boolean.FALSE);
        showUploadMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * Drops the sync progress callback for this plan id.
     */
    private void unregisterVideoSyncProgress() {
        VideoSyncManager.getInstance().unRegisterProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    /**
     * Enabled state follows edit mode. The rectify date row shows only when the template has the
     * app button coded '32'.
     */
    private void refreshRectifyEndDateView() {
        rectifyEndDateLayout.setEnabled(pagePojo.isPageEdit());
        rectifyEndDateText.setEnabled(pagePojo.isPageEdit());
        rectifyDateEditIcon.setEnabled(pagePojo.isPageEdit());
        rectifyEndDateClear.setEnabled(pagePojo.isPageEdit());
        if (AL_AppBtnUtil.getInstance().getAppBtnPojo("" + pagePojo.getTemplatePojo().getId(), "32") != null) {
            rectifyEndDateArea.setVisibility(View.VISIBLE);
            rectifyEndDateLayout.setVisibility(View.VISIBLE);
            rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
            if (pagePojo.isPageEdit()) {
                rectifyEndDateClear.setVisibility(View.VISIBLE);
                rectifyDateEditIcon.setVisibility(View.VISIBLE);
            }
        } else {
            rectifyEndDateArea.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm action of the memo push: the presenter pushes the memo of this plan.
     */
    private void onPushBwlConfirm(Object data) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.pushBwl("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    /**
     * Confirm action of the app-update error: opens the connect page with request 60100.
     */
    private void onConnectDeviceRetry(VideoDevicePojoBase base, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }

    /**
     * Saves a remark special item only when it is bound to the check log, then repaints the
     * remarks, the rectify date row and the title.
     */
    private void onSpecialItemChanged(AL_SpecialItemPojo pojo) {
        if (pojo == null) {
            return;
        }
        if (pojo.getBindPojo() == null) {
            return;
        }
        if (!(pojo.getBindPojo() instanceof AL_CheckLogPojo)) {
            return;
        }
        AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) pojo.getBindPojo(), Boolean.FALSE);
        refreshReformRemarkView();
        refreshRectifyEndDateView();
        refreshTitle();
    }

    /**
     * A cancelled picker gives null. Unless the template allows a day-level next check date, the
     * pick moves to the end of its month, so any day in June becomes the last day of June.
     */
    private void onNextCheckDateChosen(Date date) {
        if (date == null) {
            return;
        }
        Date checkDate = !TempUtil.isNextCheckDateToDay(pagePojo.getTemplatePojo()) ? LbDateUtil.getEndOfMonth(date) : date;
        pagePojo.getCheckLog().refreshNextCheckDate(BL_DateUtil.formatDateTime(checkDate, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshNextCheckDateViews();
        refreshTitle();
    }

    // 依次上传列表中的视频，全部完成后结束
    private void uploadNextVideo(List<LaVideoUploadPojo> list) {
        // An empty or null list means every file has been handled, and the success path runs.
        if (list != null && !list.isEmpty()) {
            // Items are removed from the front, so the list shrinks with each call and the
            // recursion ends.
            LaVideoUploadPojo pojo = list.remove(0);
            // A null entry or an invalid file is skipped by recursing straight to the next item.
            if (pojo != null && LbFileUtil.isValidFile(pojo.getVideoLocalPath())) {
                // A file that belongs to another task stops the whole batch with a message; the
                // remaining files stay in the list.
                if (!VhUtil.isSameTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo)) {
                    showUploadMessage("视频上传中断,文件与任务不匹配");
                    return;
                }
                // currentVideoUploadedSize is zeroed before each file starts.
                currentVideoUploadedSize = 0L;
                // Success saves the upload record and continues the recursion from
                // onVideoUploadSaved. Errors end the batch, and progress arrives on another
                // thread, so it is posted to the main thread.
                QCloudUtil.upload(pojo, data -> onVideoUploaded(pojo, list, data), msg -> showUploadMessage(msg),
                        progress -> postUploadProgress(pojo, progress), 0);
                return;
            }
            uploadNextVideo(list);
            return;
        }
        onUploadSuccess2();
    }

    /**
     * The remark area shows for device species 1 when the plan is an assessment or not an
     * inspection type. The remark list is reloaded and the appendix box repainted.
     */
    private void refreshReformRemarkView() {
        AL_CheckPlanPojo checkPlanPojo = pagePojo.getCheckPlanPojo();
        boolean showReformRemark = checkPlanPojo != null && pagePojo.getCheckPlanPojo().getDeviceSpecies().intValue() == 1
                && (pagePojo.getCheckPlanPojo().isAp() || !LaCheckUtil.isJy(pagePojo.getCheckPlanPojo().getCheckType()));
        reformRemarkLayout.setVisibility(showReformRemark ? View.VISIBLE : View.GONE);
        if (mPresenter != null) {
            // The presenter reloads the remark options on every repaint of this section.
            mPresenter.loadReformRemarkList();
        }
        chooseCbListAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        appendixOneLayout.setVisibility(TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo()) ? View.VISIBLE : View.GONE);
        reformAppendaEdit.setEnabled(pagePojo.isPageEdit());
        // The appendix text comes from the backup record, or is empty when there is none.
        reformAppendaEdit.setText(pagePojo.getCheckBackUp() != null ? LbStrUtil.toValidStr(pagePojo.getCheckBackUp().getReformAppenda()) : "");
        reformAppendaEdit.setHint(pagePojo.isPageEdit() ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");
    }

    /**
     * Without a presenter the batch ends with an empty message; otherwise the upload is recorded
     * before the next file starts.
     */
    private void onVideoUploaded(LaVideoUploadPojo pojo, List list, Object data) {
        if (mPresenter == null) {
            showUploadMessage("");
            return;
        }
        CheckTaskHelpUtil.saveCheckVideoUpload(getBindActivity(), pojo, result -> onVideoUploadSaved(pojo, list, result),
                e -> onVideoUploadSaveFailed(pojo, e));
    }

    /**
     * Stops recording on the chosen device. force comes from the caller: the toolbar passes false,
     * and the force-stop choice in handleVideoStartError passes true.
     */
    private void turnOffVideo(VideoDevicePojoBase base, boolean force) {
        if (base == null) {
            return;
        }
        // A device recording for another check log is skipped here without any message.
        if (base.isRecordCheckLogIdConflict()) {
            return;
        }
        if (checkPlanIdInvalid()) {
            return;
        }
        if (ensureBlueConnected(base)) {
            return;
        }
        showLoading();
        VideoOffConfig config = VideoDeviceUtil.initVideoOffConfig(base, pagePojo.getCheckPlanPojo());
        // Success stores a record of the recording; failure goes to onVideoRecordFailed.
        ClientUtil.videoOff(base.getBlueClient(), config, force, info -> onRecordFinished(base, info), e -> onVideoRecordFailed(base, e));
    }

    /**
     * Shows the speed-limiter row for speed templates; '0' checks no, '1' checks yes, and other
     * values clear.
     */
    private void refreshSpeedLimiterView() {
        passRadioButton.setEnabled(pagePojo.isPageEdit());
        failRadioButton.setEnabled(pagePojo.isPageEdit());
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null || !mPresenter.isTemplateSpeed()) {
            resultLayout.setVisibility(View.GONE);
            return;
        }
        resultLayout.setVisibility(View.VISIBLE);
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("0")) {
            speedLimiterGroup.check(R.id.bmp_comm_arftd_speed_limiter_no);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            speedLimiterGroup.check(R.id.bmp_comm_arftd_speed_limiter_yes);
        } else {
            speedLimiterGroup.clearCheck();
        }
    }

    /**
     * Memo push button: asks for confirmation before pushing.
     */
    private void onPushBwlClick(View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "是否确认将备忘录推送至监管平台",
                data -> onPushBwlConfirm(data));
    }

    /**
     * The current client is released first, so the connect page starts a fresh connection.
     */
    private void reconnectVideoDevice(VideoDevicePojoBase base, Object data) {
        base.releaseBlueClient();
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), base, 60100);
    }
    private TextView menuTitleText;
    private TextView deviceText;
    private LinearLayout supervisionCheckDateLayout;
    private TextView dateText;
    /**
     * Row holding the progress bar and its percent text.
     */
    private LinearLayout bottomBarLayout;
    private TextView handleTip;
    private ProgressBar handleProgress;
    private TextView handleProgressTip;
    /**
     * Bound to the local upload button, white on blue while a batch runs.
     */
    private ImageView downloadIcon;
    private LinearLayout footerLayout;

    //推送备忘录至监管平台
    private void pushMemoRecord(LbCodeStr memo, Object result) {
        // The memo's code is sent to the presenter's pushBwlJx with this plan id.
        if (this.mPresenter == null) return;
        mPresenter.pushBwlJx("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), LbStrUtil.toValidStr(memo.getCode()));
    }

    //日期更新==================================================
    private void setRectifyEndDate(Date d) {
        // Saves the picked rectify date and repaints only this row and the title.
        pagePojo.getCheckLog().refreshRectifyEndDate(BL_DateUtil.formatDateTime(d, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), this.rectifyEndDateLabel, this.rectifyEndDateLayout, this.rectifyEndDateText, this.rectifyEndDateClear, this.rectifyDateEditIcon);
        refreshTitle();
    }

    /**
     * Saves the picked customer receive date and repaints only this row and the title.
     */
    private void setCustomerSignDate(Date d) {
        pagePojo.getCheckLog().refreshCustomerSignDate(BL_DateUtil.formatDateTime(d, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.customerSignDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCustomerSignDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCustomerSignDate()), this.customerSignDateLabel, this.customerSignDateLayout, this.customerSignDateText, this.customerSignDateIcon, this.customerNotifyReceiveDateChoose);
        refreshTitle();
    }

    private void refreshMenuButtons() {
        List<BL_MenuPojo> menuList = new ArrayList<>();
        //
        if (this.mPresenter == null) {
            // Without a presenter the right menu stays hidden.
            this.menuIconLayout.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.GONE);
            return;
        }
        //原始文件保存PDF - 右菜单菜单显示
        if (CheckUtil.isTaskCanFileOriginal(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            // Only one entry, the PDF one, can be added here, so the list holds zero or one item.
            BL_MenuPojo menuPojo = new BL_MenuPojo();
            menuPojo.setMenuTitle(LbStrUtil.getResStr(R.string.bl_pdf));
            menuPojo.setMenuIconShow(true);
            menuPojo.setMenuIconResId(R.mipmap.al_pdf_white);
            menuPojo.setClickListener(this::onCheckLogActionClick);
            menuList.add(menuPojo);
        }
        //右菜单显示
        if (menuList.size() <= 0) {
            // No entry hides the menu; one entry shows its icon, or its title when it has no icon.
            this.menuIconLayout.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.GONE);
        } else if (menuList.size() == 1) {
            if (menuList.get(0).isMenuIconShow()) {
                this.menuIconLayout.setVisibility(View.VISIBLE);
                this.contentLayout.setVisibility(View.GONE);
                this.menuIcon.setImageResource(menuList.get(0).getMenuIconResId());
                this.menuIconLayout.setOnClickListener(menuList.get(0).getClickListener());
            } else {
                this.menuIconLayout.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.VISIBLE);
                this.menuTitleText.setText(menuList.get(0).getMenuTitle());
                this.contentLayout.setOnClickListener(menuList.get(0).getClickListener());
            }
        } else {//多个菜单选项集合
            // With several entries, the first goes on the icon and the rest open in the popup from
            // moreIcon.
            this.menuIconLayout.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.GONE);
            this.menuIcon.setImageResource(menuList.get(0).getMenuIconResId());
            this.menuIcon.setOnClickListener(menuList.get(0).getClickListener());
            menuList.remove(0);
            this.moreIcon.setVisibility(View.VISIBLE);
            this.moreIcon.setImageResource(R.drawable.bl_vector_more_white);
            this.moreIcon.setOnClickListener((v) -> showPopupList(menuList, v));

        }
    }

    //视频item点击事件============================================================================start
    private void onVideoDeviceConnect(View view, int position, VideoDevicePojoBase videoDevice) {
        //跳转设备连接页
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevice, 60100);
    }

    /**
     * Handles three views of a device row: delete, select, and the add row.
     */
    private void onVideoItemClick(View view, int position, VideoDevicePojoBase videoDevice) {
        if (view.getId() == R.id.bmp_comm_ivd_delete) {//点击删除（断开连接）
            // Disconnecting is refused while the device records or syncs.
            if (ClientUtil.isRecording(videoDevice.getBlueClient())) {
                showMessage("正在进行视频录制操作,请先停止录制");
                return;
            }
            if (ClientUtil.isSyncing(videoDevice.getBlueClient())) {
                showMessage("正在进行视频同步,请稍后再试");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否断开与该设备的连接?", (result) -> {
                removeVideoDevice(position, videoDevice, result);
            });
        } else if (view.getId() == R.id.bmp_comm_ivd_item_layout) {//点击选中
            // Tapping the chosen device does nothing. Otherwise every device is unchosen and this
            // one chosen, so exactly one stays chosen.
            if (videoDevice.isChoose()) return;
            for (VideoDevicePojoBase d : pagePojo.getVideoDeviceList()) {
                d.setChoose(false);
            }
            videoDevice.setChoose(true);
            // Repaints the toolbar for the new device.
            hideUploadDialog();
        } else if (view.getId() == R.id.bmp_comm_ivda_item_layout) {
            // The add row opens the device pit page with request 60101.
            ClientUtil.gotoVideoDevicePit(getBindActivity(), 60101);
        }
    }

    //开始视频录制
    private void startVideoRecord(VideoDevicePojoBase videoDevice, boolean isAutoConnectDevice) {
        // Starts recording after the guard chain. Recording or syncing on any task, or a remote
        // upload, blocks it.
        if (videoDevice == null) return;
        if (checkPlanIdInvalid()) return;
        if (ensureBlueConnected(videoDevice)) return;
        if (checkRecording(videoDevice)) return;
        if (checkSyncing(videoDevice)) return;
        if (checkUploadingRemote(videoDevice)) return;
        //
        showLoading();
        // The start config is built from the device, the plan and the page device.
        VideoOnConfig videoOnConfig = VideoDeviceUtil.initVideoOnConfig(videoDevice, pagePojo.getCheckPlanPojo(), pagePojo.getDevicePojo());
        ClientUtil.videoOn(videoDevice.getBlueClient(), videoOnConfig, isAutoConnectDevice, (resultData) -> this.onRecordStarted(videoDevice, resultData), (exception -> {
            this.handleVideoStartError(videoDevice, exception);
        }));
    }

    //视频item点击事件==============================================================================end
    //设置随机抽查日期(在应用外展示随机抽查日期)
    private void refreshSupervisionDate() {
        // Shows the supervision date row when the template asks for it and the device is an
        // AL_DevicePojo. The row is painted read-only, with the display format for its stored date
        // type.
        if (TempUtil.isSupervisionCheckDateShowOut(pagePojo.getTemplatePojo()) && pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
            this.supervisionCheckDateLayout.setVisibility(View.VISIBLE);
            AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
            this.deviceText.setText(BL_DateUtil.formatDateTime(devicePojo.getSupervisionCheckDate(), AL_AppUtil.getDateShowFormat(devicePojo.getSupervisionCheckType())));
            LbUiUtil.changeDateLayoutShow(dateText, supervisionDateLayout, deviceText, supervisionCheckDateClear, supervisionCheckDateChoose, false, BL_DateUtil.isValidDateString(devicePojo.getSupervisionCheckDate()), false);
        } else {
            this.supervisionCheckDateLayout.setVisibility(View.GONE);
        }
    }

    //播放视频
    private void playVideo(String videoUrl) {
        // Plays only a valid local file path, otherwise shows a message.
        if (!LbFileUtil.isValidFile(videoUrl)) {
            showMessage("无效的视频文件");
            return;
        }
        AppRoot.log(String.format("播放视频：%s", videoUrl));
        ViewGroup.LayoutParams lp = this.playerView.getLayoutParams();
        float density200 = getBindActivity().getResources().getDisplayMetrics().density;
        // Grows the player to 300 dp before playing: density × 300 rounded, so density 3.0 gives
        // 900 px.
        lp.height = (int) (density200 * 300.0f + 0.5f);
        this.playerView.setLayoutParams(lp);
        // A file data source is used, so only local files play.
        player.prepare(new ExtractorMediaSource.Factory(new FileDataSourceFactory()).createMediaSource(Uri.parse(videoUrl)));
        player.setPlayWhenReady(true);
    }

    /**
     * The title names inspection or testing by plan kind. It also runs showRetryView, so each save
     * that calls this keeps the update icon in step with unsent data.
     */
    private void refreshTitle() {
        titleText.setText(String.format("%s详情", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
        // showRetryView sets the update icon and its visibility.
        showRetryView();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        //
        boolean isFirstLoadTemp = this.isFirstLoad;
        // The flag is read, then reset to true, so only this refresh sees a false value set by
        // setSubmitState.
        this.isFirstLoad = true;
        //
        if (!BL_NetUtil.isNetworkAvailable(getBindActivity())) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            setUploadEnabled(false);
            return;
        }
        //
        if (this.mPresenter == null)
            return;
        // Edit mode submits with operation 0 and the first-load flag; read mode only pulls the
        // detail. When offline the refresh is finished with false instead.
        if (this.pagePojo.isPageEdit()) {
            this.mPresenter.submitCheckTask(0, false, isFirstLoadTemp, false);
        } else {
            this.mPresenter.pullCheckTaskDetail(isFirstLoadTemp);
        }
    }

    /**
     * Removes the device at this position, clears the WiFi binding when it points at this device,
     * closes the bluetooth connection and releases its pit client.
     */
    private void removeVideoDevice(int position, VideoDevicePojoBase videoDevice, Object v) {
        //
        pagePojo.getVideoDeviceList().remove(position);
        //判断是否为Wifi同步设备--->移除
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(videoDevice.getMacAddress()))
            WifiClientManager.getInstance().clear();
        //断开设备连接
        ClientUtil.connectClose(videoDevice.getBlueClient(), null, null);
        //解除Pit连接
        if (LbStrUtil.isNotBlank(videoDevice.getMacAddress())) {
            // A device with a blank MAC address has no pit client to release.
            BlueClientManager.getInstance().releasePitClientByMacAddress(videoDevice.getMacAddress());
        }
        // Repaints the device list and toolbar.
        hideUploadDialog();
    }

    //保存此次检测信息时更新下次检测日期
    private void setNextExamineDate(Date d) {
        // A cancelled picker gives null.
        if (d == null)
            return;
        // Unless the template allows a day-level date, the pick moves to the end of its month.
        if (!TempUtil.isNextExamineDateToDay(pagePojo.getTemplatePojo()))//若不是只可以设置下次检测日期为当前日的模板，则日期设置为当前月的最后一天
            d = LbDateUtil.getEndOfMonth(d);
        pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(d, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        updateNextExamineDateView();
        refreshTitle();
    }

    /**
     * Asks the device to upload this task's videos itself. Recording, syncing this task and an
     * active remote upload all block it.
     */
    private void uploadVideoByTask(VideoDevicePojoBase videoDevice) {
        if (videoDevice == null) return;
        if (checkPlanIdInvalid()) return;
        if (ensureBlueConnected(videoDevice)) return;
        if (checkRecording(videoDevice)) return;
        if (checkSyncingCurTask(videoDevice)) return;
        if (checkUploadingRemote(videoDevice)) return;
        //
        showLoading();
        // Success shows a message; errors go to onBlueConnectError, whose retry clicks the
        // remote-upload button.
        ClientUtil.videoUploadByTask(videoDevice.getBlueClient(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), (v2) -> this.onUploadStarted(v2), (v2 -> {
            this.onBlueConnectError(videoDevice, v2);
        }));
    }

    //视频上传处理============================================================================start
    private void updateUploadProgress(LaVideoUploadPojo videoPojo, Float percent) {
        // percent is a fraction of the file. 0.25 of a 40,000,000-byte file gives 10,000,000
        // bytes, which is added to uploadedSize for the footer.
        currentUploadSize = (long) (videoPojo.getVideoTotalSize() * percent);
        refreshVideoUploadState();
    }

    /**
     * Upload progress arrives off the main thread, so the update is scheduled on it.
     */
    private void postUploadProgress(LaVideoUploadPojo videoPojo, Float percent) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            updateUploadProgress(videoPojo, percent);
        });
    }

    /**
     * Paints the toolbar buttons and the footer from three times: the last sync task's add time,
     * changeDate from lastUploadDate, and the newest upload record's update or create time.
     * isEditing is read as well.
     */
    private void refreshVideoUploadState() {
        //---------视频任务信息变量---------------------------
        long planId = pagePojo.getCheckPlanPojo().getCheckPlanId();
        String emptyTips = "";
        String taskId = "" + planId;
        boolean isVideoEdit = pagePojo.isVideoEdit();
        VideoDevicePojoBase videoDeviceSelect = pagePojo.getVideoDeviceChoose();
        // Devices that can upload remotely get the remote button; the others get the local sync
        // and upload buttons.
        boolean isVideoRemote = videoDeviceSelect != null && videoDeviceSelect.canUploadRemote();//当前设备可上传大文件
        boolean isVideoWorkIng = VideoSyncManager.getInstance().isTaskWorkIng(taskId);//视频同步是否存在
        // The last sync record of this plan, or null; it supplies the time, tips, progress and
        // error text.
        VideoSyncPojo videoSyncPojo = VideoSyncManager.getInstance().takeHandleRecordPojo(taskId);//上次视频处理的任务信息
        long videoLastWorkTime = videoSyncPojo != null ? videoSyncPojo.getAddTime() : 0;
        boolean isChanged = isEditing;
        long changeDate = lastUploadDate != null ? lastUploadDate.getTime() : 0;
        AL_BasePojo videoUploadHisPojo = pagePojo.getLastVideoRecordUploadPojo();
        // The upload record time uses the update time when it is valid, else the create time; 0
        // when there is no record.
        long uploadHisTime = videoUploadHisPojo != null ? BL_DateUtil.dateStringToLong(BL_DateUtil.isValidDateString(videoUploadHisPojo.getUpdateTime()) ? videoUploadHisPojo.getUpdateTime() : videoUploadHisPojo.getCreateTime()) : 0;//视频上传历史时间
        //补传按钮
        addIcon.setVisibility(isVideoEdit && !isVideoRemote ? View.VISIBLE : View.GONE);
        // The sync button turns white on blue while a sync task works, and the upload button while
        // isChanged is true.
        addIcon.setImageResource(isVideoEdit && isVideoWorkIng ? R.drawable.bl_vector_repeat_white : R.drawable.bl_vector_repeat_gray);
        addIcon.setBackgroundResource(isVideoEdit && isVideoWorkIng ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //上传
        downloadIcon.setVisibility(isVideoEdit && !isVideoRemote ? View.VISIBLE : View.GONE);
        downloadIcon.setImageResource(isVideoEdit && isChanged ? R.drawable.bl_vector_upload_white : R.drawable.bl_vector_upload_gray);
        downloadIcon.setBackgroundResource(isVideoEdit && isChanged ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //云上传
        hiddenClickIcon.setVisibility(isVideoEdit && isVideoRemote ? View.VISIBLE : View.GONE);
        hiddenClickIcon.setImageResource(isVideoEdit && videoDeviceSelect != null && videoDeviceSelect.isUploadingRemote() ? R.drawable.bl_vector_upload_remote_white : R.drawable.bl_vector_upload_remote_gray);
        hiddenClickIcon.setBackgroundResource(isVideoEdit && videoDeviceSelect != null && videoDeviceSelect.isUploadingRemote() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        //默认隐藏
        this.footerLayout.setVisibility(View.GONE);
        this.cancelIcon.setVisibility(View.GONE);
        this.handleTip.setText("");
        this.bottomBarLayout.setVisibility(View.GONE);
        this.handleProgress.setProgress(0);
        this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        // Uploading branch: an upload runs with no working sync, or with a sync not newer than
        // changeDate. The percent is (uploaded + current) × 100 / total, so 30 MB done of 120 MB
        // shows 25%.
        if ((isChanged && isVideoWorkIng && changeDate >= videoLastWorkTime) || (isChanged && !isVideoWorkIng)) {
            //正在上传
            this.footerLayout.setVisibility(View.VISIBLE);
            this.cancelIcon.setVisibility(View.GONE);
            this.handleTip.setText(String.format("正在上传中(%s)...", Math.round((uploadedSize + currentUploadSize) * 100.0f / totalUploadSize) + "%"));
            this.bottomBarLayout.setVisibility(View.VISIBLE);
            this.handleProgress.setProgress(Math.round((uploadedSize + currentUploadSize) * 100.0f / totalUploadSize));
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        } else if ((isChanged && isVideoWorkIng && changeDate < videoLastWorkTime) || (!isChanged && isVideoWorkIng)) {
            //视频同步处理中
            this.footerLayout.setVisibility(View.VISIBLE);
            // Sync branch: a working task that started after changeDate during an upload, or any
            // working task when no upload runs. The cancel button shows only when the manager
            // allows removal.
            this.cancelIcon.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(taskId) ? View.VISIBLE : View.GONE);
            this.handleTip.setText(videoSyncPojo != null ? LbStrUtil.toValidStr(videoSyncPojo.getHandleTipsWithTime()) : "正在处理中");
            this.bottomBarLayout.setVisibility(View.VISIBLE);
            this.handleProgress.setProgress(videoSyncPojo != null ? Math.round(videoSyncPojo.getHandleProgress()) : 0);
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        } else if ((videoLastWorkTime > 0 || changeDate > 0 || uploadHisTime > 0) && changeDate >= Math.max(videoLastWorkTime, uploadHisTime)) {
            //空闲提示
            this.footerLayout.setVisibility(View.VISIBLE);
            // Idle branch: the stored idleTips text with no progress bar.
            this.cancelIcon.setVisibility(View.GONE);
            this.handleTip.setText(LbStrUtil.toValidStr(idleTips));
            this.bottomBarLayout.setVisibility(View.GONE);
            this.handleProgress.setProgress(0);
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        } else if ((videoLastWorkTime <= 0 && changeDate <= 0 && uploadHisTime <= 0) || videoLastWorkTime < Math.max(changeDate, uploadHisTime)) {
            // With no time known, or an upload record older than the others, the footer is hidden.
            if ((videoLastWorkTime <= 0 && changeDate <= 0 && uploadHisTime <= 0) || uploadHisTime < Math.max(videoLastWorkTime, changeDate)) {
                this.footerLayout.setVisibility(View.GONE);
                this.cancelIcon.setVisibility(View.GONE);
                this.handleTip.setText("");
                this.bottomBarLayout.setVisibility(View.GONE);
                this.handleProgress.setProgress(0);
                this.handleProgressTip.setText(handleProgress.getProgress() + "%");
            } else {
                //上次上传成功
                this.footerLayout.setVisibility(View.VISIBLE);
                this.cancelIcon.setVisibility(View.GONE);
                // Otherwise the upload record is newest and its time is shown as the success line.
                this.handleTip.setText(String.format("%s 上传成功", BL_DateUtil.formatDateTime(uploadHisTime, "yyyy-MM-dd HH:mm:ss")));
                this.bottomBarLayout.setVisibility(View.GONE);
                this.handleProgress.setProgress(0);
                this.handleProgressTip.setText(handleProgress.getProgress() + "%");
            }
        } else {
            //上次视频处理结果
            this.footerLayout.setVisibility(View.VISIBLE);
            // Last branch: the last sync result with its time, or empty text.
            this.cancelIcon.setVisibility(View.GONE);
            this.handleTip.setText(videoSyncPojo != null ? LbStrUtil.toValidStr(videoSyncPojo.getHandleTipsWithTime()) : emptyTips);
            this.bottomBarLayout.setVisibility(View.GONE);
            this.handleProgress.setProgress(0);
            this.handleProgressTip.setText(handleProgress.getProgress() + "%");
        }
        //同步出错时弹出提示
        if (!isChanged && videoSyncPojo != null && videoSyncPojo.showSyncErrMsgDialog()) {
            // The shown flag is set before the dialog, so a later repaint does not show the same
            // error again; no dialog appears during an upload.
            videoSyncPojo.setHandleResultTipsHasShow(true);
            LbDialogUtil.showStrDialog(getBindActivity(), LbStrUtil.toValidStr(videoSyncPojo.getSyncErrMsg()));
        }
    }

    //视频上传处理============================================================================end

    private void confirmPushMemo(LbCodeStr memo) {
        // A cancelled picker gives null; otherwise the chosen suggestion text is shown in the
        // confirmation.
        if (memo == null)
            return;
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("是否确认将备忘录推送至监管平台\n(%s)", LbStrUtil.toValidStr(memo.getValue())), (result) -> {
            pushMemoRecord(memo, result);
        });
    }

    /**
     * Deletes the task's video folder before the report page opens.
     */
    private void clearVideoCache() {
        AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        AL_DialogUtil.showToast(getBindActivity(), "已清除本地视频缓存文件");
    }
    private LinearLayout bandChooseLayout;
    private TextView bandValue;
    private ImageView bandArrow;
    private LinearLayout attachmentLayout;

    /**
     * Shared checks before report or verify. After a network check the steps run in order:
     * recording and upload checks in checkVideoBeforeAction, then the leader and sign-out in
     * checkLeaderAndSignOut, then unreformed items in confirmRectifyPending, then the consumer.
     */
    private void checkNetworkAndVideo(String confirmTips, LbConsumer consumer) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Each step continues only through its callback, so a cancelled dialog anywhere stops the
        // chain.
        checkVideoBeforeAction(data -> confirmAndAccept(confirmTips, consumer, data));
    }

    /**
     * Opens the memo suggestion picker; the choice goes to confirmPushMemo.
     */
    private void showBwlSuggestPicker(View root) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "备忘录不合格情况及建议", CheckTaskUtil.getBwlInfoSuggestList(), data -> {
            confirmPushMemo((LbCodeStr) data);
        });
    }

    /**
     * Chosen when everything is already uploaded. It deletes the local files and stores the reason
     * as the idle text.
     */
    private void clearTaskVideoFiles(Object data) {
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        showUploadMessage("本地视频已全部上传完毕,用户清除本地视频");
    }

    /**
     * Accepts only a leader with a non-blank id, then saves the id and name on the log and
     * repaints the leader row.
     */
    private void onCheckLeaderSelected(CheckerPojo pojo) {
        if (pojo == null || pojo.getPojo() == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getPojo().getId())) {
            return;
        }
        pagePojo.getCheckLog().refreshCheckLeader(pojo.getPojo().getId(), pojo.getPojo().getName(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshCheckLeader2();
        refreshTitle();
    }

    // Requires a check leader where the template asks for one, and a sign-out after a sign-in
    private void checkLeaderAndSignOut(LbConsumer consumer) {
        // A leader is required only when the template shows the leader row.
        boolean showCheckLeaderSelect = TempUtil.isShowCheckLeaderSelect(pagePojo.getTemplatePojo());
        boolean hasCheckLeader = pagePojo.getCheckLog() != null && LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCheckLeader());
        if (showCheckLeaderSelect && !hasCheckLeader) {
            showMessage(String.format("请先选择%s组长",
                    pagePojo.getCheckPlanPojo().isAp() ? "评估"
                    : pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            return;
        }
        // The sign flags are text, and only '1' counts as set.
        boolean isSign = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getIsSign()).equals("1");
        boolean isSignOut = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getIsSignOut()).equals("1");
        // Signed in but not out: the sign-out page opens with request 60001, and its result
        // continues the chain in handleSignOutResult.
        if (isSign && !isSignOut) {
            Intent intent = new Intent(getBindActivity(), PunchYcActivity.class);
            intent.putExtra("bl_page_id", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("bl_page_tag", 1);
            goToPage(intent, 60001, resultIntent -> handleSignOutResult(consumer, resultIntent));
            return;
        }
        // No sign-out needed: the chain goes straight on.
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * Saves the speed-limiter choice on the log, then tells the presenter which parameters to
     * enable and repaints both dynamic lists.
     */
    private void onSpeedLimiterChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }

        // A cleared group reports an id with no view, which returns here.
        View checkedView = findViewById(checkedId);
        if (checkedView == null) {
            return;
        }
        // check() from refreshSpeedLimiterView also fires this listener, but the view is not
        // pressed then, so only user taps save.
        if (!checkedView.isPressed()) {
            return;
        }
        clearEtFocus();

        // Yes stores '1' and no stores '0'; any other id stores ''.
        String param = "";
        if (checkedId == R.id.bmp_comm_arftd_speed_limiter_yes) {
            param = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_speed_limiter_no) {
            param = "0";
        }

        // Save to local memory and persist
        pagePojo.getCheckLog().refreshIsSpeed(param, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // When speed is not '1', the template's speed name is passed in the list to
        // initDynamicParams; with '1' the list is empty.
        List<String> enableNameList = new ArrayList<>();
        if (!LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsSpeed()).equals("1")) {
            enableNameList.add(LbStrUtil.toValidStr(pagePojo.getTemplatePojo().getSpeedName()));
        }
        if (mPresenter != null) mPresenter.initDynamicParams(enableNameList);

        // Refresh title
        refreshTitle();
        notifyAdaptersChanged();
    }

    /**
     * Success of stopping a recording. It shows the duration when the device sent video info, else
     * a toast.
     */
    private void onRecordFinished(VideoDevicePojoBase device, VideoOffInfo offInfo) {
        hideLoading();
        hideUploadDialog();
        if (offInfo != null && offInfo.getVideoInfo() != null) {
            showMessage(String.format("录制结束\n设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(offInfo.getVideoInfo().getVideoDuration())));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "录制结束");
        }

        // A record is stored only when the stop result carries a config with a valid start time.
        if (offInfo == null || offInfo.getConfig() == null) {
            return;
        }
        if (!BL_DateUtil.isValidDateString(offInfo.getConfig().getStartTime())) {
            return;
        }

        //初始化检测录制记录
        LaVideoRecordPojo recordTable = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", device, offInfo.getConfig().getStartTime());
        // The end time is the phone's current time when the result arrives.
        recordTable.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordTable, false);

        // The presenter uploads every record not yet sent, including this one.
        if (mPresenter != null) mPresenter.uploadUnsubmittedVideoRecords();
    }

    /**
     * Last check of the shared chain.
     */
    private void confirmRectifyPending(String actionName, LbConsumer consumer) {
        // The check item numbers of this plan whose reform is not yet passing.
        List<String> noCheckItemList = AL_CheckItemUtil.getInstance().getCheckItemNoListNotReform(pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (noCheckItemList == null || noCheckItemList.isEmpty()) {
            // With every item passing, a rectify end date must be set before continuing.
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getRectifyEndDate())) {
                showMessage("请先选择整改日期");
                return;
            }
            if (consumer != null) {
                consumer.onAccept(null);
            }
        } else {
            // Otherwise asks to continue, listing the items and, above 10, adding their count; 12
            // items add the count 12.
            String tips = String.format("当前还有 %s%s 尚未整改合格,确定%s?",
                    CheckTaskUtil.getUnTestItemNoStr(noCheckItemList),
                    noCheckItemList.size() > 10 ? String.format("...等【%s】项 ", noCheckItemList.size()) : "",
                    actionName);
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), tips, v -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            });
        }
    }

    /**
     * Template button handler. It needs network and, where required, a device variety. Edit mode
     * runs operation 6 with the button; read mode lets the presenter handle it.
     */
    private void onAppBtnClick(AL_AppBtnPojo pojo, View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("设备品种不能为空");
            return;
        }
        if (pagePojo.isPageEdit()) {
            invokePresenterOperation(6, false, null, pojo);
        } else {
            if (mPresenter != null) mPresenter.handleAppButton(pojo);
        }
    }

    /**
     * Cancel choice when everything is uploaded; the message becomes the idle text.
     */
    private void onVideoUploadFinished(Object data) {
        showUploadMessage("本地视频已全部上传完毕");
    }

    /**
     * Opens the leader picker, or shows a message when no checkers came back.
     */
    private void showCheckLeaderPicker(List list) {
        if (list != null && !list.isEmpty()) {
            AL_DialogUtil.showPojoPicker(getBindActivity(), list, pojo -> onCheckLeaderSelected((CheckerPojo) pojo));
            return;
        }
        showMessage("未找到检验员信息");
    }

    // Blocks the action while recording or syncing, and asks about videos not yet uploaded
    private void checkVideoBeforeAction(LbConsumer consumer) {
        // Recording or syncing this task blocks report and verify.
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        // Both upload questions apply only when the template uses video.
        boolean tempVideo = pagePojo.isTempVideo();
        boolean videoRecordNotUpload = CheckTaskHelpUtil.isVideoRecordNotUpload(""
                + pagePojo.getCheckPlanPojo().getCheckPlanId());
        boolean videoLocalNotUpload = CheckTaskHelpUtil.isVideoLocalNotUpload(""
                + pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Recorded but not synced: the choices are go to sync, which clicks the sync button,
        // continue with the chain, or cancel.
        if (tempVideo && videoRecordNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "当前任务已录制视频,但未上传;\n请确认是否继续?",
                    "去同步视频", v -> triggerPhotoClick(v), "继续", v -> {
                        if (consumer != null) {
                            consumer.onAccept(null);
                        }
                    }, "取消", v -> Functions.emptyConsumer());
            return;
        }
        // Synced but not uploaded: asks to start the upload, and the chain does not continue.
        if (tempVideo && videoLocalNotUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "当前视频文件未上传,是否开始上传?",
                    v -> onUploadLocalVideosConfirm(v));
            return;
        }
        // Nothing pending: the chain goes on.
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * Saves the page-empty choice on the log.
     */
    private void onPageEmptyChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        View checkedView = findViewById(checkedId);
        if (checkedView == null) {
            return;
        }
        // Only user taps save; check() from refreshPageEmptyView leaves the view unpressed.
        if (!checkedView.isPressed()) {
            return;
        }
        clearEtFocus();

        // Yes stores '1' and no stores '0'.
        String param = "";
        if (checkedId == R.id.bmp_comm_arftd_page_empty_yes) {
            param = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_page_empty_no) {
            param = "0";
        }

        // Save to local memory and persist
        pagePojo.getCheckLog().refreshIsPage(param, true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        // Refresh title
        refreshTitle();
    }

    /**
     * Force-stop choice after the device reported recording for another task.
     */
    private void onRecordSyncDone(VideoDevicePojoBase device, Object callbackData) {
        turnOffVideo(device, true);
    }

    /**
     * Plays the local videos waiting for upload. Syncing this task blocks playing.
     */
    private void playLocalVideo() {
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        List<String> waitUploadVideoFileList = VhUtil.getWaitUploadVideoFileList(""
                + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (waitUploadVideoFileList != null && !waitUploadVideoFileList.isEmpty()) {
            // A single file plays directly.
            if (waitUploadVideoFileList.size() == 1) {
                playVideo(waitUploadVideoFileList.get(0));
                return;
            }
            // One entry per file, labelled by its 1-based position
            List<LbCodeStr> videoList = new ArrayList<>();
            // Several files go into a picker, each labelled by its 1-based position.
            int index = 0;
            while (index < waitUploadVideoFileList.size()) {
                videoList.add(new LbCodeStr(waitUploadVideoFileList.get(index),
                        String.format("视频%s", ++index)));
            }
            // The picked file plays only if it is still valid.
            AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", videoList, data -> playVideoIfValid((LbCodeStr) data));
            return;
        }
        // No local files: explains that videos must be synced first and are cleared once uploaded.
        LbDialogUtil.showStrDialog(getBindActivity(),
                "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
    }

    /**
     * PDF menu action. It needs network and a check log with a positive id.
     */
    private void onCheckLogActionClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        if (pagePojo.getCheckLog().getCheckLogId() <= 0L) {
            return;
        }
        // Edit mode runs operation 2; read mode downloads the original file.
        if (pagePojo.isPageEdit()) {
            invokePresenterOperation(2, false, null, null);
        } else {
            if (mPresenter != null) mPresenter.downloadOriginalFile();
        }
        // Closes the popup when the action came from it.
        if (actionSheet != null) {
            actionSheet.dismiss();
        }
    }

    /**
     * Off-WiFi confirmation: starts the batch.
     */
    private void onStartUploadConfirmed(List list, Object data) {
        AL_DialogUtil.showToast(getBindActivity(), "开始上传...");
        uploadNextVideo(list);
    }

    /**
     * Saves the picked band key on the log and repaints the band row and the title.
     */
    private void onUniqueNumBandSelected(AL_DictDataPojo pojo) {
        if (pojo == null) {
            return;
        }

        //保存到本地
        pagePojo.getCheckLog().refreshBwlUniqueNumBand("" + pojo.getDictKey(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        //更新显示
        bandValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));

        //更新显示效果
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, bandTitle, bandChooseLayout, bandValue, bandArrow);

        //刷新Title
        refreshTitle();
    }

    /**
     * Starts a local upload after the recording and syncing checks.
     */
    private void uploadLocalVideos(boolean confirmed) {
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        // Only this task's files waiting for upload are used.
        List<String> waitUploadVideoFileList = VhUtil.getWaitUploadVideoFileList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (waitUploadVideoFileList != null && !waitUploadVideoFileList.isEmpty()) {
            // A plan that allows a single video asks for confirmation first
            if (!confirmed && pagePojo.getCheckPlanPojo().isVideoUploadSingle()) {
                // A plan allowing a single video asks first; confirming calls again with true.
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "上传前请确认视频录制完整且已同步(福建监管要求只能上传一个视频)",
                        "确认并上传", v -> onUploadLocalVideosConfirm(v));
                return;
            }
            // Marks the upload as running before the presenter checks the files, so the footer
            // shows the uploading state at once.
            resetSyncState(true, "");
            refreshVideoUploadState();
            if (mPresenter != null) {
                // The presenter checks the files; the result or error comes back through
                // handleUploadInfoResult or onVideoInfoLoadError.
                mPresenter.verifyAndUploadVideos(waitUploadVideoFileList, result -> handleUploadInfoResult(result), error -> onVideoInfoLoadError(error));
            }
            return;
        }
        // No files: explains that videos must be synced first and are cleared after upload.
        LbDialogUtil.showStrDialog(getBindActivity(),
                "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");
    }

    /**
     * Saves the qs jhsy choice into the backup record, not the check log.
     */
    private void onQsJhsyChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null || pagePojo.getCheckBackUp() == null) {
            return;
        }
        View checkedView = findViewById(checkedId);
        if (checkedView == null) {
            return;
        }
        if (!checkedView.isPressed()) {
            return;
        }
        clearEtFocus();

        // Yes stores '1' and no stores '2'; any other id stores ''.
        String param = "";
        if (checkedId == R.id.bmp_comm_arftd_qs_jhsy_yes) {
            param = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_qs_jhsy_no) {
            param = "2";
        }

        //设置选项值
        pagePojo.getCheckBackUp().refreshQsJhsy(param, true);

        // The backup record is saved before the title is refreshed.
        AL_CheckBackUpUtil.getInstance().saveCbuPojo(pagePojo.getCheckBackUp());

        //刷新Title
        refreshTitle();
    }

    /**
     * Returns true when the caller must stop: no device at all, or no bluetooth client yet, in
     * which case the connect page is offered.
     */
    private boolean ensureBlueConnected(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.getBlueClient() == null) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?", (da) -> {
                openVideoDeviceConnect(videoDevicePojo, da);
            });
            return true;
        }
        return false;
    }

    /**
     * Builds or refills the popup, then toggles it: open when hidden, closed when showing.
     */
    private void showPopupList(List menus, View anchorView) {
        if (actionSheet == null) {
            initActionSheet(menus);
        } else {
            actionSheet.setItems(menus);
        }

        if (actionSheet.isShowing()) {
            actionSheet.dismiss();
        } else {
            actionSheet.showAsDropDown(anchorView);
        }
    }

    /**
     * Off-WiFi cancel; the reason becomes the idle text.
     */
    private void onCancelUploadNotWifi(Object data) {
        showUploadMessage("当前非WIFI网络,用户取消上传");
    }

    /**
     * Dictionary pick for qs jhsy. It stores the key on the backup record and repaints that row.
     */
    private void saveReformDictValue(AL_DictDataPojo reformJhsy) {
        if (reformJhsy == null) {
            return;
        }
        if (pagePojo.getCheckBackUp() == null) {
            return;
        }
        pagePojo.getCheckBackUp().setQsJhsy("" + reformJhsy.getDictKey());
        AL_CheckBackUpUtil.getInstance().saveCbuPojo(pagePojo.getCheckBackUp(), false);
        refreshTitle();
        refreshJy2023View();
    }

    /**
     * Any recording blocks the action; the message says whether it belongs to another task or this
     * one.
     */
    private boolean checkRecording(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isRecordIng()) {
            showMessage(String.format("正在录制视频%s,请稍后再试", videoDevicePojo.isRecordCheckLogIdConflict() ? "(其他任务)" : "(当前任务)"));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves the next-inspect type on the log: the first option stores '1', the second '2'.
     */
    private void onNextInspectTypeChanged(RadioGroup group, int checkedId) {
        if (pagePojo == null) {
            return;
        }
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        if (findViewById(checkedId) == null) {
            return;
        }
        // Only user taps save; check() from refreshNextDateTypeView leaves the view unpressed.
        if (!findViewById(checkedId).isPressed()) {
            return;
        }
        clearEtFocus();
        String type = "";
        if (checkedId == R.id.bmp_comm_arftd_next_inspect_type_01) {
            type = "1";
        } else if (checkedId == R.id.bmp_comm_arftd_next_inspect_type_02) {
            type = "2";
        }
        pagePojo.getCheckLog().refreshNextDateType(type, true);
        //保存
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshTitle();
    }

    /**
     * Error of starting a recording.
     */
    private void handleVideoStartError(VideoDevicePojoBase videoDevicePojo, BlueException exception) {
        hideLoading();
        hideUploadDialog();
        // The device is busy with another task: the user may force-stop it through turnOffVideo
        // with force.
        if (exception != null && exception.getErrorCode() == BlueException.CODE_TASK_DIFF) {//设备正在录制其他任务
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "设备正在录制其他视频,请确认是否强制结束?", (da) -> {
                onRecordSyncDone(videoDevicePojo, da);
            });
            return;
        }
        // Other errors retry through clickStartRecord, which clicks backIcon, the record-on
        // button.
        showBlueConnectError(videoDevicePojo, exception, (da) -> {
            clickStartRecord(da);
        });
    }

    /**
     * Blocks only a recording for this task.
     */
    private boolean checkRecordingCurTask(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isRecordIngCurTask()) {
            showMessage("正在录制视频(当前任务),请先停止录制");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Success of the laser toggle: hides the loading view and repaints the toolbar, which reads
     * the new laser state.
     */
    private void onRecordStopResult(BlueStrConfig resultData) {
        hideLoading();
        hideUploadDialog();
    }

    /**
     * Long-click action on the record title: clears the stored recording info and repaints.
     */
    private void onClearRecordInfo(Object o) {
        HatSpUtil.clearHatRecordInfo();
        hideUploadDialog();
    }

    /**
     * The message always shows 10 as the queue maximum.
     */
    private boolean checkSyncQueueFull() {
        if (VideoSyncManager.getInstance().isCanAdd()) {
            return false;
        }
        showMessage(String.format("当前视频同步处理队列已达到最大值( %s ),请稍后再试", "10"));
        return true;
    }

    /**
     * Runs confirmRectifyPending, then passes the action name to the consumer as its value.
     */
    private void refreshAndAccept(String reSignState, LbConsumer accept, Object da) {
        confirmRectifyPending(reSignState, (es) -> {
            if (accept != null) {
                accept.onAccept(reSignState);
            }
        });
    }

    /**
     * Saves the appendix text into the backup record and refreshes the title; without a backup
     * record nothing is saved.
     */
    private void saveReformAppendix(Editable s) {
        if (pagePojo == null) {
            return;
        }
        if (pagePojo.getCheckBackUp() == null) {
            return;
        }
        pagePojo.getCheckBackUp().refreshReformAppenda(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckBackUpUtil.getInstance().saveCbuPojo(pagePojo.getCheckBackUp());
        refreshTitle();
    }

    /**
     * Success of starting a recording.
     */
    private void onRecordStarted(VideoDevicePojoBase videoDevicePojo, BlueStrConfig resultData) {
        hideLoading();
        hideUploadDialog();

        AL_DialogUtil.showToast(getBindActivity(), "录制开启");
        // A record is stored only when the result has a valid start time.
        if (resultData == null) {
            return;
        }
        if (!BL_DateUtil.isValidDateString(resultData.getStartTime())) {
            return;
        }
        // The record starts at the device's start time; the presenter then uploads unsent records.
        LaVideoRecordPojo videoRecordPojo = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", videoDevicePojo, resultData.getStartTime());
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(videoRecordPojo, false);//保存
        if (mPresenter != null) {
            mPresenter.uploadUnsubmittedVideoRecords();
        }
    }

    /**
     * Returns true to stop. With goon false a conflict asks first and the confirm runs
     * confirmAccept; with goon true the WiFi binding is cleared and the caller goes on.
     */
    private boolean checkWifiBlueConflict(VideoDevicePojoBase videoDevicePojo, boolean goon, BL_Consumer<Object> confirmAccept) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (WifiClientManager.getInstance().isBlueConflict(videoDevicePojo.getMacAddress())) {
            if (!goon) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", confirmAccept);
                return true;
            } else {
                WifiClientManager.getInstance().clear();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Retry action that clicks addIcon, the sync button.
     */
    private void clickStartSync(Object data) {
        addIcon.performClick();
    }

    /**
     * Opens the report page with the report and its list, broadcasts a task-list refresh and
     * closes this screen.
     */
    private void startReportEditPage(LaFilePojo report, List cachePojos, Intent intent) {
        intent.putExtra("bl_page_pojo", report);
        // The list is copied into an ArrayList for the intent extra.
        ArrayList<Object> all = new ArrayList<>();
        all.addAll(cachePojos);
        intent.putExtra("bl_page_pojo_list", all);
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_format));
        intent.putExtra("bl_page_tag", "bl_page_edit");

        getBindActivity().startActivity(intent);

        //杀掉退出当前所有界面
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
        // Closing happens after the broadcast, so list screens refresh before this one ends.
        killMyself();
    }

    /**
     * Returns true to stop, after offering the notification settings.
     */
    private boolean checkNotificationEnabled() {
        if (LbNotificationUtil.isNotificationEnabled(getBindActivity())) {
            return false;
        } else {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "检测到应用通知消息未开启,视频同步处理进度需通过通知反馈,请先开启...", (da) -> {
                gotoNotificationSetting(da);
            });
            return true;
        }
    }

    /**
     * Runs the sign-out step, then the rectify step and the consumer.
     */
    private void confirmAndAccept(String reSignState, LbConsumer accept, Object da) {
        checkLeaderAndSignOut((es) -> {
            refreshAndAccept(reSignState, accept, es);
        });
    }

    /**
     * Same cached lookup as getSpecialItemPojo, used by the first dynamic list.
     */
    private AL_SpecialItemPojo getSpecialItem(String key) {
        if (LbStrUtil.isBlank(key)) {
            return null;
        }
        AL_SpecialItemPojo specialItemPojo = null;
        // A key mapped to null is rebuilt.
        if (pagePojo.getSpecialMap().containsKey(key) && pagePojo.getSpecialMap().get(key) != null) {
            specialItemPojo = pagePojo.getSpecialMap().get(key);
        } else {
            specialItemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key, pagePojo.getCheckLog().getCheckLogId() + "");
            if (specialItemPojo != null) {
                pagePojo.getSpecialMap().put(key, specialItemPojo);
            }
        }
        return specialItemPojo;
    }

    /**
     * Retry of the CODE_APP_OLD choice. It starts recording again with auto-connect set.
     */
    private void retrySyncVideo(VideoDevicePojoBase videoDevicePojo, Object o) {
        startVideoRecord(videoDevicePojo, true);
    }

    /**
     * Any sync on the device blocks the action.
     */
    private boolean checkSyncing(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isSyncIng()) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sync error path. Its retry clicks the sync button through clickStartSync.
     */
    private void handleVideoSyncError(VideoDevicePojoBase videoDevicePojo, BlueException exception) {
        hideLoading();
        hideUploadDialog();
        showBlueConnectError(videoDevicePojo, exception, (da) -> {
            clickStartSync(da);
        });
    }

    /**
     * Update choice of CODE_APP_OLD: opens the connect page with request 60100.
     */
    private void gotoVideoDeviceConnect2(VideoDevicePojoBase videoDevicePojo, Object o) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }

    /**
     * True means the id is invalid (zero or negative), so the caller stops.
     */
    private boolean checkPlanIdInvalid() {
        // Only a positive plan id passes; 0 shows the message and stops.
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() > 0) {
            return false;
        } else {
            showMessage("错误的检验任务ID,请再操作一次");
            return true;
        }
    }

    /**
     * Success of the LED toggle: hides the loading view and repaints the toolbar.
     */
    private void onSyncStopResult(BlueStrConfig resultData) {
        hideLoading();
        hideUploadDialog();
    }

    /**
     * Main-thread half of startVideoLoad. A valid index repaints one row; otherwise the whole list
     * repaints.
     */
    private void notifyDynamicAdapters(String dyShowTag, int index, Boolean isDetail) throws Exception {
        if (dyShowTag.equals("1")) {
            if (index >= 0 && index <= pagePojo.getDynamicListOne().size() - 1) {
                firstPageGroupAdapter.notifyItemChanged(index);
            } else {
                firstPageGroupAdapter.notifyDataSetChanged();
            }
        } else if (dyShowTag.equals("2")) {
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                pageGroupAdapterTwo.notifyItemChanged(index);
            } else {
                pageGroupAdapterTwo.notifyDataSetChanged();
            }
        } else {
            // Any other place repaints both lists; here list one's bound is taken from the adapter
            // count.
            if (index >= 0 && index <= firstPageGroupAdapter.getItemCount() - 1) {
                firstPageGroupAdapter.notifyItemChanged(index);
            } else {
                firstPageGroupAdapter.notifyDataSetChanged();
            }
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                pageGroupAdapterTwo.notifyItemChanged(index);
            } else {
                pageGroupAdapterTwo.notifyDataSetChanged();
            }
        }
    }

    /**
     * A remote upload on the device blocks the action.
     */
    private boolean checkUploadingRemote(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.isUploadingRemote()) {
            showMessage("正在进行视频上传操作【录像设备端】,请稍后再试");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs off the main thread. The global bind map is refreshed first, so linked groups read
     * current values before each group value is recalculated.
     */
    private ObservableSource refreshDynamicPageGroups(String dyShowTag, int index, Boolean isDetail) throws Exception {

        //处理后续关联组 刷新值
        mPresenter.refreshGlobalBindMap();
        // Place '1' refreshes only list one, '2' only list two, and anything else both; a valid
        // index limits the work to one group.
        if (dyShowTag.equals("1")) {
            if (index >= 0 && index <= pagePojo.getDynamicListOne().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListOne().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
        } else if (dyShowTag.equals("2")) {
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListTwo().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
        } else {
            // For an unknown place the same index is tried in both lists.
            if (index >= 0 && index <= pagePojo.getDynamicListOne().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListOne().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
            if (index >= 0 && index <= pagePojo.getDynamicListTwo().size() - 1) {
                AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(index);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
            } else {
                for (int i = 0; i < pagePojo.getDynamicListTwo().size(); i++) {
                    AL_PageGroupPojo e = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", pagePojo.getCheckPlanPojo().getDyShowTag(true), e, pagePojo.getGlobalBindPojoMap());
                }
            }
        }
        // Emits true so the main-thread step can notify the adapters.
        return Observable.just(true);
    }

    /**
     * Blocks only a sync for this task.
     */
    private boolean checkSyncingCurTask(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(videoDevicePojo)) {
            showMessage("正在进行视频同步操作(当前任务),请稍后再试");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any non-null result counts as signed out and continues the chain; a null result shows the
     * failure message.
     */
    private void handleSignOutResult(LbConsumer reSignAccept, Intent data) {
        if (data != null) {
            // The sign-out flag is set on the plan pojo, so the next chain run skips the page.
            pagePojo.getCheckPlanPojo().setIsSignOut("1");
            if (reSignAccept != null) {
                reSignAccept.onAccept(null);
            }
        } else {
            showMessage("盐城签退失败!");
        }
    }

    /**
     * Change callback of the first dynamic list; it saves by type exactly like saveEditedValue.
     */
    private void saveEditedObject(int index, int type, Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) obj, false);
        } else if (obj instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) obj, false);
        } else if (obj instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) obj, false);
        }
        refreshTitle();
    }

    /**
     * Retry action that clicks backIcon, the record-on button.
     */
    private void clickStartRecord(Object o) {
        backIcon.performClick();
    }
    /**
     * Area of the notice-file grid, shown only when the template allows notice images.
     */
    private LinearLayout gzsFilesUploadLayout;
    private LinearLayout bottomLayout;
    //toolbar
    private LinearLayout actionLayout2;
    /**
     * Toolbar area, hidden when no device is connected.
     */
    private LinearLayout toolbarLayout;
    /**
     * Title of the notice-file grid, worded for the plan's check type.
     */
    private TextView countLabel;
    private TextView recordTip;
    /**
     * Bound to the laser button.
     */
    private ImageView deleteIcon;
    /**
     * Bound to the LED button.
     */
    private ImageView editIcon;

    /**
     * Shows the dialog for a device error. Nothing is shown when the device or activity is
     * missing.
     */
    private void showBlueConnectError(VideoDevicePojoBase videoDevicePojo, BlueException blueException, LbConsumer<Object> callback) {
        if (videoDevicePojo == null || getBindActivity() == null) {
            return;
        }
        // Not connected: offers the connect page.
        if (blueException != null && blueException.getErrorCode() == BlueException.CODE_NOT_CONNECT) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接", o -> onConnectDeviceConfirm(videoDevicePojo, o));
        } else if (blueException != null && blueException.getErrorCode() == BlueException.CODE_APP_UPDATE) {
            // An app update is needed on the device: offers the connect page.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "对应录像设备APP版本需要升级,前去升级", o -> onConnectDeviceRetry(videoDevicePojo, o));
        } else {
            // Any other error shows its message with three choices: reconnect, retry through the
            // callback, or cancel.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    blueException != null && LbStrUtil.isNotBlank(blueException.getMessage()) ? blueException.getMessage() : "蓝牙连接失败", "去重新连接", o -> reconnectVideoDevice(videoDevicePojo, o)
                    , "重试", (o) -> {
                        if (callback != null) {
                            callback.onAccept(null);
                        }
                    }, "取消", (object) -> Functions.emptyConsumer());//点击"取消"时,不加入任何响应
        }
    }

    /**
     * Go-to-sync choice; it clicks addIcon, the sync button.
     */
    private void triggerPhotoClick(Object o) {
        this.addIcon.performClick();
    }

    /**
     * Retry action that clicks editIcon, the LED button.
     */
    private void triggerLedClick(Object o) {
        this.editIcon.performClick();
    }

    /**
     * Repaints the notice-file grid. It is hidden when the template does not allow notice images.
     */
    @Override
    public void clearReformList() {
        if (!pagePojo.isTempCanUploadGzsImg()) {
            gzsFilesUploadLayout.setVisibility(View.GONE);
            return;
        }
        gzsFilesUploadLayout.setVisibility(View.VISIBLE);
        countLabel.setText(CommGybUtil.getGybFileUploadTips(pagePojo.getCheckPlanPojo().getCheckType()));
        // The file list is updated first using the grid's current max size, then the adapter is
        // reset to one file, editable.
        AL_FileUtil.changeFileList(true, fileEditAdapter.getMaxSize(), pagePojo.getGzsUploadFiles());
        fileEditAdapter
                .setShowTitle(true)
                .setMaxSize(1)
                .setEdit(true)
                .notifyDataSetChanged();
    }

    /**
     * Rebuilds the title menu and the operate buttons, which depend on the plan state.
     */
    public void reloadDetail() {
        refreshMenuButtons();
        buildOperateButtons();
    }

    /**
     * Event bus handler. A pending-data event refreshes the title, and a detail-refresh event
     * updates the check detail rows.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        if (LbStrUtil.isNotBlank(messageEvent.getMessageId())
                && messageEvent.getMessageId().equals(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA)) {
            refreshTitle();
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId())
                && messageEvent.getMessageId().equals(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL)) {
            // The detail refresh needs an MsgRefreshCheckDetail entity; anything else is ignored.
            if (messageEvent.getEntity() == null) {
                return;
            }
            if (!(messageEvent.getEntity() instanceof MsgRefreshCheckDetail)) {
                return;
            }
            // The rows are updated from the message, then the list, menu and buttons are
            // repainted.
            CheckTaskUtil.refreshDetailListByRefreshDetailReform(pagePojo.getCheckPlanPojo().getCheckPlanId()
                    , (MsgRefreshCheckDetail) messageEvent.getEntity(), pagePojo.getCheckDetailList());
            refreshTitle();
            refreshCheckDetailList();
            reloadDetail();
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId())
                && messageEvent.getMessageId().equals(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL_PAGE)) {
            // A page-refresh event makes the presenter reload the page data.
            if (mPresenter != null) {
                mPresenter.reloadPageData(false);
            }
        }
    }

    /**
     * Rebuilds the operate buttons in a fixed order: reform undo, submit to verify, task undo,
     * report, notice file, memo, both memo pushes, then the template buttons.
     */
    public void buildOperateButtons() {
        // The list is cleared and filled in place, because the adapter wraps it.
        pagePojo.getOperateBtnPojoList().clear();
        //1.整改回退
        if (CheckUtil.isTaskCanReformUndo(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit())) {
            // For plans synced from the supervisory platform the confirm text warns about memo
            // regeneration; otherwise it is short.
            String msg = pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc() ? "回退将导致备忘录需重新生成,则省局的签收日期也会实时改变,确认是否继续?" : "确认整改回退";
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("整改回退", view -> {
                showConfirmDialog(msg, view);
            }));
        }
        //2.提交给XXX校核
        if (CheckUtil.isTaskCanVerifyStart(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit()
                , pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen()
                , pagePojo.isReformMust(), pagePojo.isTaskBackUpValid(), true)) {
            // The verify button names the verifier from pagePojo.
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("提交给 %s 校核"
                    , LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())), this::submitCheck));
        }
        //2-1.任务撤回
        if (CheckUtil.isTaskCanFinishUndo(pagePojo.getCheckPlanPojo())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("任务撤回", this::onUndoTaskClick));
        }
        //3.生成报告
        if (CheckUtil.isTaskCanReport(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen(), pagePojo.isReformMust(), pagePojo.isVerifyReportByCheck(), true)) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("生成报告", this::onSyncClick));
        }
        //4.Gzs文件
        if (CheckUtil.isTaskCanFileGzs(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            // The button title depends on whether the file can be regenerated now.
            boolean reGen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeGzs(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            String defTitle = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), reGen);
            //add the suggest
            String suggest = pagePojo.isTaskBackUpValid() ? AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict"
                    , pagePojo.getCheckLog().getSuggestionKey()) : "";
            // A memo suggestion text, when there is one, is added to the title in brackets.
            String title = String.format("%s%s", LbStrUtil.toValidStr(defTitle)
                    , LbStrUtil.isNotBlank(suggest) ? String.format("(%s)", suggest) : "");
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(title, this::onSubmitClick));
        }
        //5.备忘录
        if (CheckUtil.isTaskCanFileBwl(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            boolean reGen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeBwl(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            String defTitle = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), reGen);
            //add the suggest
            String suggest = pagePojo.isTaskBackUpValid() ? AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict"
                    , pagePojo.getCheckLog().getSuggestionKey()) : "";
            String title = String.format("%s%s", LbStrUtil.toValidStr(defTitle)
                    , LbStrUtil.isNotBlank(suggest) ? String.format("(%s)", suggest) : "");
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(title, this::onTaskBackUpClick));
        }
        //6.备忘录推送(省厅)
        if (CheckUtil.isTaskCanPushBwlWhenReform(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            // The push title adds the province title from the region table, or nothing when no
            // region matches.
            AL_RegionPojo regionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(pagePojo.getCheckPlanPojo().getProvinceCode());
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("备忘录推送监管(%s)",
                    regionPojo != null ? LbStrUtil.toValidStr(regionPojo.getTitle()) : ""), this::onPushBwlClick));
        }
        //6-2.备忘录推送(江西省)
        if (CheckUtil.isTaskCanPushBwlJx(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("备忘录推送监管(江西省)", this::showBwlSuggestPicker));
        }
        //7.动态生成的按钮
        List<AL_AppBtnPojo> allBtnList = AL_AppBtnUtil.getInstance().getAppBtnListByReportTemplateId(pagePojo.getTemplatePojo().getId() + ""
                , !pagePojo.isComplex(), true);
        // Template buttons are added only when the plan allows them.
        if (CheckUtil.isTaskCanShowAppBtn(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen()) && allBtnList != null && !allBtnList.isEmpty()) {
            for (AL_AppBtnPojo mItem : allBtnList) {
                if (mItem == null) {
                    continue;
                }
                //set the title and listener
                mItem.setEnabled(true)
                        .setClickEnabled(true);
                // When a template button's file cannot be regenerated, the generate word in its
                // name is replaced by the view word.
                if (!CheckUtil.isFileReGenInReform(mItem, pagePojo.isPageEdit())
                        && LbStrUtil.toValidStr(mItem.getButtonName()).contains("生成")) {
                    mItem.setButtonName(mItem.getButtonName().replaceAll("生成", "查看"));
                }
                // Each button sends its own pojo to onAppBtnClick.
                mItem.setListener(view -> onAppBtnClick(mItem, view));
                pagePojo.getOperateBtnPojoList().add(mItem);
            }
        }
        // The adapter is notified once after the whole list is built.
        if (appBtnAdapter != null) {
            appBtnAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Repaints the check detail rows, with reform mode on and editing following the page flag.
     */
    public void refreshCheckDetailList() {
        checkDetailAdapter
                .setAp(pagePojo.getCheckPlanPojo().isAp())
                .setReform(true)
                .setEdit(pagePojo.isPageEdit())
                .notifyDataSetChanged();
    }

    /**
     * Created once and reused.
     */
    @Override
    public ReformItemDialog getReformItemDialog() {
        if (reformItemDialog != null) {
            return reformItemDialog;
        }
        if (reformItemDialog == null) {
            // Sized to 95% of the screen in both directions.
            reformItemDialog = new ReformItemDialog(getBindActivity()
                    , (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95)
                    , (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.95)
                    , pagePojo.isJc(), pagePojo.isPageEdit(), new ReformItemDialog.ReformItemDialogCallBack() {
                @Override
                public void addAttachmentByAlbum() {
                    // The album allows 15 minus the attachments already in the dialog, and at
                    // least 1. 12 existing gives 3, and 15 or more gives 1.
                    choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(Math.max(1, 15 - getReformItemDialog().getAnnexFileCount()), MimeType.ofAll())));
                }

                @Override
                public void addAttachmentByCamera() {
                    // Camera attachments use request 40001 and a watermark when the template asks.
                    openCamera(40001, new LaPhotoCameraConfig(false
                            , TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
                }

                @Override
                public void onSureBtnClick(int groupPosition, int childPosition
                        , AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo) {
                    // Saves only in edit mode with both pojos present.
                    if (checkItemPojo == null || checkLogDetailBackUpPojo == null || !pagePojo.isPageEdit()) {
                        return;
                    }
                    //save the data
                    AL_CheckBackUpUtil.getInstance().saveCldbuPojo(checkLogDetailBackUpPojo);
                    // The backup is saved locally, then the detail list is updated from the item
                    // before the repaint.
                    CheckTaskUtil.refreshDetailListByCheckItemReform(pagePojo.getCheckPlanPojo().getCheckPlanId()
                            , checkItemPojo, pagePojo.getCheckDetailList());
                    //refresh
                    refreshTitle();
                    refreshCheckDetailList();
                    refreshReformRemarkView();
                    //need upload
                    if (mPresenter != null) {
                        // The presenter then sends the backup record.
                        mPresenter.saveCheckLogDetailBackUp(checkLogDetailBackUpPojo);
                    }
                }

                @Override
                public void viewAttachmentPojo(List<LaFilePojo> files, int position) {
                    // The viewer returns edits with 40002 only in edit mode.
                    viewFile(files, position, pagePojo.isPageEdit() ? Integer.valueOf(40002) : null);
                }
            });
        }
        return reformItemDialog;
    }

    /**
     * Shows every recording record of this plan, or a message when there are none.
     */
    public void showVideoRecordDialog() {
        List<LaVideoRecordPojo> allList = LaVideoRecordUtil.getInstance().getVideoRecordListAll(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        if (allList == null || allList.isEmpty()) {
            showMessage("未获取到视频录制记录");
            return;
        }
        // The dialog is created once and refilled on each show.
        if (videoRecordDialog == null) {
            initVideoRecordDialog();
        }
        videoRecordDialog.changePageInfo(allList, false)
                .show();
    }

    @Override
    public void showUploadDialog() {
        // Ends the pull-to-refresh as successful.
        setUploadEnabled(true);
        //init default value
        CheckTaskUtil.initNotExistDefaultValue(pagePojo.getTemplatePojo());
        //paint data
        fillCheckDates();
        // The dates are filled before the painting below, so each row shows the defaults.
        refreshTitle();
        refreshToolNumber();
        //common
        hideUploadDialog();
        //detail
        refreshCheckDetailList();
        // Full repaint of the screen after the presenter has loaded data: details, dynamic lists,
        // every info row, the file grids and the buttons.
        notifyAdaptersChanged();
        //basic info
        refreshReformRemarkView();
        refreshCheckLeader2();
        refreshSupervisionDate();
        refreshCheckDateViews();
        refreshNextCheckDateViews();
        updateNextExamineDateView();
        refreshSpeedLimiterView();
        refreshPageEmptyView();
        refreshRectifyEndDateView();
        refreshCustomerSignViews();
        refreshUniqueNumBand();
        refreshJy2023View();
        refreshNextDateTypeView();
        //reform
        clearReformList();
        resetForm();
        // The buttons are rebuilt last, after every row reflects the new state.
        reloadDetail();
    }

    //[事件:设置SmartRefreshLayout开关]
    @Override
    public void setUploadEnabled(boolean enable) {
        // Does nothing before the refresh layout is bound.
        if (refreshLayout == null) {
            return;
        }
        // Ends both the refresh and the load-more state with the given success flag.
        refreshLayout.finishRefresh(enable);
        refreshLayout.finishLoadMore(enable);
    }

    /**
     * Repaints the video device area and toolbar. It is hidden when the template uses no video.
     */
    @Override
    public void hideUploadDialog() {
        if (!pagePojo.isTempVideo() && !pagePojo.isTempVideoPit()) {
            actionLayout2.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
        } else {
            // Makes sure a device is chosen before painting.
            pagePojo.initVideoDeviceChoose();
            boolean editAble = pagePojo.isVideoEdit();
            VideoDevicePojoBase videoDevicePojo = pagePojo.getVideoDeviceChoose();
            actionLayout2.setVisibility(pagePojo.isTempVideoPit() ? View.VISIBLE : View.GONE);
            // The add row shows only in edit mode when the client manager accepts another pit
            // device.
            videoDeviceAdapter
                    .setEdit(editAble)
                    .setAdd(editAble && BlueClientManager.getInstance().isPitCanAdd(""))
                    .notifyDataSetChanged();
            // Without devices the toolbar is hidden and the upload state is not painted.
            if (pagePojo.getVideoDeviceList().isEmpty()) {
                toolbarLayout.setVisibility(View.GONE);
                return;
            }
            toolbarLayout.setVisibility(View.VISIBLE);
            // Record-on shows while the chosen device is not recording; record-off shows only
            // while it records this task. The laser and LED buttons turn white on blue when on.
            backIcon.setVisibility(editAble && (videoDevicePojo == null || !videoDevicePojo.isRecordIng()) ? View.VISIBLE : View.GONE);
            cameraIcon.setVisibility(editAble && (videoDevicePojo != null && videoDevicePojo.isRecordIngCurTask()) ? View.VISIBLE : View.GONE);
            recordTip.setVisibility(editAble && (videoDevicePojo != null && videoDevicePojo.isRecordIng()) ? View.VISIBLE : View.GONE);
            recordTip.setText(videoDevicePojo != null && videoDevicePojo.isRecordIng() ? LbStrUtil.toValidStr(videoDevicePojo.getRecordTip()) : "");
            deleteIcon.setVisibility(editAble && (videoDevicePojo != null && videoDevicePojo.showLaser()) ? View.VISIBLE : View.GONE);
            deleteIcon.setImageResource(editAble && (videoDevicePojo != null && videoDevicePojo.isLaserOn())
                    ? R.drawable.bl_vector_laser_white : R.drawable.bl_vector_laser_gray);
            deleteIcon.setBackgroundResource(editAble && (videoDevicePojo != null && videoDevicePojo.isLaserOn())
                    ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
            editIcon.setVisibility(editAble ? View.VISIBLE : View.GONE);
            editIcon.setImageResource(editAble && (videoDevicePojo != null && videoDevicePojo.isLedOn())
                    ? R.drawable.bl_vector_led_white : R.drawable.bl_vector_led_gray);
            editIcon.setBackgroundResource(editAble && (videoDevicePojo != null && videoDevicePojo.isLedOn())
                    ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
            refreshVideoUploadState();
        }
    }

    /**
     * Shows the upload records list, or a message when it is empty.
     */
    @Override
    public void refreshReportList() {
        if (pagePojo.getVideoRecordUploadList().isEmpty()) {
            showMessage("未获取到视频上传记录");
            return;
        }
        if (videoUploadDialog == null) {
            initVideoUploadDialog();
        }
        videoUploadDialog.changePageInfo(pagePojo.getVideoRecordUploadList(), false).show();
    }

    /**
     * Ends an upload with a message: clears the upload flag, stores the message as idle text and
     * repaints on the main thread. It can be called from any thread.
     */
    public void showUploadMessage(String message) {
        resetSyncState(false, message);
        AndroidSchedulers.mainThread().scheduleDirect(() -> onVideoSyncMessage(message));
    }

    /**
     * Report ready: clears the local video cache, then opens the report page for the device
     * species.
     */
    @Override
    public void showFileReport(LaFilePojo pojo, List<AL_CheckReportListPojo> pojoList) {
        clearVideoCache();
        GoToUtil.getInstance().gotoReportDetail(getBindActivity(), "" + pagePojo.getCheckPlanPojo().getDeviceSpecies().intValue(), intent -> {
            startReportEditPage(pojo, pojoList, intent);
        });
    }

    /**
     * Layout used by the base activity.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_reform_task_detail;
    }

    /**
     * Previews a file, with sharing allowed unless the tenant forbids it.
     */
    @Override
    public void showFilePreview(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        Intent intent = new Intent();
        boolean share = !AL_TenantUtil.isReportShareForbid();
        intent.putExtra("bl_is_share", share);
        intent.putExtra("busIds", LbStrUtil.toValidStr(pojo.getFileBusId()));
        intent.putExtra("busType", LbStrUtil.toValidStr(pojo.getFileBusType()));
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }

    /**
     * Ends a batch as successful: the success time becomes the idle text, the toast and repaint
     * run on the main thread, and the local files are deleted.
     */
    public void onUploadSuccess2() {
        resetSyncState(false, String.format("%s 上传成功", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")));
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadSuccess());
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    private LinearLayout titleBarLayout;
    /**
     * Bound to the verify person layout.
     */
    private LinearLayout ledControlLayout;
    private TextView recordTitle;
    private LinearLayout extraLayout;
    /**
     * Play button of the player controls; it plays the local videos.
     */
    private ImageView exoPlayIcon;
    /**
     * Bound to the record list view, which opens the recording records.
     */
    private TextView editText;
    /**
     * Bound to the upload list view, which asks the presenter for the upload records.
     */
    private TextView recordUpload;
    private LinearLayout checkPlanLayout;
    private LinearLayout dynamicParamOneArea;
    private LinearLayout dynamicParamTwoArea;
    private LinearLayout reformRemarkArea;
    private RadioButton naRadioButton;
    private RadioButton otherRadioButton;
    private ImageView supervisionCheckDateClear;
    private ImageView supervisionCheckDateChoose;
    private ImageView currentCheckDateChoose;
    private LinearLayout rectifyEndDateArea;
    private ImageView rectifyEndDateClear;
    private TextView bandTitle;
    private LinearLayout nextDateTypeLayout2;

    /**
     * Setup order matters. The intent must be read before the adapters use the plan id, and the
     * listeners need the views from initView. The presenter refresh runs last, when every adapter
     * exists.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        // onDestroy unregisters this.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        initIntentData();
        initListener();
        initAdapters();
        initTitleBar();
        initPlayer();
        // The presenter loads the page, then calls showUploadDialog to paint it.
        if (mPresenter != null) {
            mPresenter.refreshPage();
        }
        // Ask for storage permission used when previewing attachments
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("整改详情附件预览", "存储"), i -> Functions.emptyConsumer());
    }

    @Override
    protected void initView() {
        // Binds every view by id. Several fields have names unlike their views; the ids are what
        // decide the role.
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
        operateBtnRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arftd_operate_recyclerview);
    }

    /**
     * 显示加载动画
     */
    @Override
    public void finishReform() {
        //显示loading
        centerLeftImg.setVisibility(View.VISIBLE);
        // Shows the loading gif in the title-bar image; showRetryView puts the update icon back
        // later.
        Glide.with(this.getBindActivity()).asGif().load(R.drawable.bl_loading).into(centerLeftImg);
    }

    /**
     * 有未提交数据时显示更新图标
     */
    @Override
    public void showRetryView() {
        boolean isShowUpdate = false;
        // The icon shows only when the presenter reports unsent data.
        if(this.mPresenter != null && this.mPresenter.hasUnsubmittedData()){
            isShowUpdate = true;
        }
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        centerLeftImg.setVisibility(isShowUpdate ? View.VISIBLE : View.GONE);
    }

    /**
     * 记录是否为第一次加载并触发刷新
     * @param isSubmitFromAutoJump 是否为第一次加载
     */
    @Override
    public void setSubmitState(boolean isSubmitFromAutoJump) {
        if(this.refreshLayout == null){
            return;
        }
        // Stores the flag, then starts the refresh, so onRefresh passes it to the presenter.
        isFirstLoad = isSubmitFromAutoJump;
        this.refreshLayout.autoRefresh(1,0, 1.1F);
    }

    /**
     * activity返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 60002 and 60003 refresh the check log, 60100 reloads the video devices, and
        // 10004 handles the dynamic-parameter detail; other codes go to the base class.
        if(resultCode == RESULT_OK && (requestCode == 60002 || requestCode == 60003)){
            if(this.mPresenter != null){
                this.mPresenter.refreshCheckLog();
            }
        }else if(resultCode == RESULT_OK && requestCode == 60100){
            // A device connected or changed on the connect page is loaded again.
            if(this.mPresenter != null){
                this.mPresenter.reloadVideoDevices();
            }
        }else if(resultCode == RESULT_OK && requestCode == 10004){
            //更新全部
            if(data != null && data.hasExtra("refreshAll") && data.getBooleanExtra("refreshAll", false) ){
                // refreshAll pulls the whole task again; otherwise only special items and the
                // edited group are refreshed.
                if(this.mPresenter != null){
                    this.mPresenter.pullCheckTaskDetail(true);
                }
            }else{
                //设置专项检查事项
                refreshSpecialItems();
                //封装参数值
                handleDynamicParamResult(data);
            }
        }else {
            // File picks and camera results reach onFileResult and onFileEditResult through the
            // base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 系统“返回”键
     */
    @Override
    public void onBackPressed() {
        //不允许编辑
        if( ! this.pagePojo.isPageEdit()){
            // In read mode the screen just closes; in edit mode it submits with operation 1
            // instead.
            killMyself();
            return;
        }
        // Without a presenter, back does nothing in edit mode.
        if(this.mPresenter == null){return;}
        //执行提交
        this.mPresenter.submitCheckTask(1, false, false, false);
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        // Drops edit focus first, then dispatches by view id.
        clearEtFocus();
        //顶部的“返回”按钮
        if(v.getId() == R.id.bl_iha_left_img_layout){
            //不允许编辑
            if( ! this.pagePojo.isPageEdit()){
                // In read mode the title-bar back closes at once; in edit mode it submits like the
                // system back key.
                killMyself();
                return;
            }
            if(this.mPresenter == null){return;}
            //执行提交
            this.mPresenter.submitCheckTask(1, false, false, false);
        } else if(v.getId() == R.id.bl_iha_center_left_img){
            //允许编辑时
            if(this.pagePojo.isPageEdit()){
                //有未提交数据时 执行更新数据
                if(this.mPresenter != null && this.mPresenter.hasUnsubmittedData()){
                    // Unsent data in edit mode is submitted with operation 0; otherwise only the
                    // title repaints.
                    if(this.mPresenter == null){return;}
                    //执行更新
                    this.mPresenter.submitCheckTask(0, false, true, true);
                    return;
                }
            }
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_on){
            //开始录像
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            // Every toolbar action ignores a fast double click.
            startVideoRecord(this.pagePojo.getVideoDeviceChoose(), false);
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_off){
            //结束录像
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            turnOffVideo(this.pagePojo.getVideoDeviceChoose(), false);
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_laser_control){
            //激光
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            toggleLaser(this.pagePojo.getVideoDeviceChoose());
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_led_control){
            //补光灯
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            toggleLed(this.pagePojo.getVideoDeviceChoose());
        }  else if(v.getId() == R.id.bmp_comm_arftd_cdd_operate_sync){
            //视频同步
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            // Sync needs storage permission first; the permission callback runs the sync.
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("视频同步", "存储"), index -> syncChosenVideoDevice(index));
        }  else if(v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload){
            //上传本地视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            uploadLocalVideos(false);
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload_remote){
            //通知摄像头设备上传视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            // Remote upload asks for confirmation first.
            AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", choice-> uploadChosenDeviceVideo(choice));
        }  else if(v.getId() == R.id.bmp_comm_arftd_cdd_handle_cancel){
            //移除视频同步任务
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            String planId = "" + this.pagePojo.getCheckPlanPojo().getCheckPlanId();
            // The plan id is captured before the dialog shows.
            AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "确认移除当前同步任务?", choice-> removeVideoTask(planId, choice));
        } else if(v.getId() == R.id.exo_play){
            //播放视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            playLocalVideo();
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_record){
            //录制视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            showVideoRecordDialog();
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_upload){
            //上传视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            //正在上传视频
            if(isEditing){
                // Refused while a batch runs.
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            //上传视频
            if(this.mPresenter != null){
                this.mPresenter.refreshVideoUploadList();
            }
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_video_info){
            //查看视频信息
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            loadVideoInfo(this.pagePojo.getVideoDeviceChoose());
        }  else if(v.getId() == R.id.bmp_comm_arftd_current_check_date_layout){
            //本次检查日期
            Date chooseDate;
            // The picker starts on the stored check date, else the planned date, else today.
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getCheckDate())){
                //有检查日期时 以检查日期为准
                chooseDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getCheckDate());
            } else if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckPlanPojo().getPreCheckDate())){
                //有预计检查日期时 以预计检查日期为准
                chooseDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckPlanPojo().getPreCheckDate());
            }else{
                //其它情况
                chooseDate = new Date();
            }
            Date maxChooseDate;
            // The latest allowed date is the end date for templates with a range and a valid end
            // date, otherwise today.
            if( TempUtil.isCheckScope(this.pagePojo.getTemplatePojo()) && BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getEndCheckDate())){
                //不晚于检查结束日期
                maxChooseDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getEndCheckDate());
            }else{
                //不晚于当前日期
                maxChooseDate = new Date();
            }
            // After saving, every date-dependent section repaints.
            LbConsumer consumer = value -> {
                refreshAllSections(value);
            };
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date), "yyyy-MM-dd", null, chooseDate, maxChooseDate, false, (bundle -> {
                // The starting date is passed as the old date, so a pick in another year asks
                // about the report number.
                onCheckDateChosen(chooseDate, consumer, bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_current_check_date_end_layout){
            //本次检查完成日期
            Date startDate = BL_DateUtil.isValidDateString(this.pagePojo.getCheckPlanPojo().getEndPreCheckDate()) ? BL_DateUtil.dateStringToDate(this.pagePojo.getCheckPlanPojo().getEndPreCheckDate()) : null;
            // The end-date picker receives the check date, the planned end date and now, in that
            // order.
            Date chooseDate = BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getCheckDate()) ? BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getCheckDate()) : null;
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date_end), "yyyy-MM-dd", chooseDate, startDate, new Date(), false, (bundle -> {
                saveEndCheckDate(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_supervision_check_date_clear){
            //清空监管检查日期
            if(this.pagePojo.getDevicePojo() == null){return;}
            // Only a concrete AL_DevicePojo has a supervision date.
            if( ! (this.pagePojo.getDevicePojo() instanceof AL_DevicePojo )){return;}
            AL_DevicePojo devicePojo = (AL_DevicePojo)this.pagePojo.getDevicePojo();
            //更新实体
            devicePojo.refreshSupervisionCheckDate("1970-01-01 00:00:00", true);
            //保存数据
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo);
            //更新显示
            refreshSupervisionDate();
            // Clearing writes the 1970 epoch string, saves the device, repaints, and may then
            // prompt to change the next dates.
            refreshTitle();
            checkNextDateChanges();
        } else if(v.getId() == R.id.bmp_comm_arftd_supervision_check_date_layout){
            //选择监管日期
            if(this.pagePojo.getDevicePojo() == null){return;}
            if( ! (this.pagePojo.getDevicePojo() instanceof AL_DevicePojo )){return;}
            AL_DevicePojo devicePojo = (AL_DevicePojo)this.pagePojo.getDevicePojo();
            // A date type is picked first, then the date picker opens for it.
            AL_DialogUtil.showDateTypeChooseDialog(this.getBindActivity(), type-> {
                onSupervisionCheckTypeChosen(devicePojo, type);
            });
        } else if(v.getId() == R.id.bmp_comm_arftd_next_check_date_clear){
            //清空下次检查日期
            this.pagePojo.getCheckLog().refreshNextCheckDate("1970-01-01 00:00:00", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            refreshNextCheckDateViews();
            // Clearing writes the 1970 epoch string and saves before repainting.
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_next_check_date_layout){
            //修改下次检查日期
            Date nextCheckDate = null;
            // The picker starts on the stored next date; else on the computed one; else on the end
            // of the month one year from today.
            if(this.pagePojo.getDevicePojo() != null && this.pagePojo.getDevicePojo() instanceof AL_DevicePojo){
                nextCheckDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo)this.pagePojo.getDevicePojo()).getSupervisionCheckDate(),this.pagePojo.getCheckLog().getCheckDate());
            }
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getNextCheckDate())){
                nextCheckDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getNextCheckDate());
            }else if(nextCheckDate == null || ! BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"))){
                //距当前一年
                nextCheckDate = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(), 1));
            }

            // The picker uses the template's next-check display format.
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_next_check_date), TempUtil.getNextCheckDateFormatShow(this.pagePojo.getTemplatePojo()), null, nextCheckDate, null, false, (bundle -> {
                onNextCheckDateChosen(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_next_examine_date_clear){
            //清空下次检验日期
            this.pagePojo.getCheckLog().refreshNextExamineDate("1970-01-01 00:00:00", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            updateNextExamineDateView();
            // Clearing the examine date writes the 1970 epoch string as well.
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_next_examine_date_layout){
            //修改下次检验日期
            Date nextCheckDate = null;
            // Same starting-date rule for the examine date, using the computed examine date.
            if(this.pagePojo.getDevicePojo() != null && this.pagePojo.getDevicePojo() instanceof AL_DevicePojo){
                nextCheckDate = CheckTaskUtil.getNextExamineDate(((AL_DevicePojo)this.pagePojo.getDevicePojo()).getSupervisionCheckDate(),this.pagePojo.getCheckLog().getCheckDate());
            }
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getNextExamineDate())){
                nextCheckDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getNextExamineDate());
            }else if(nextCheckDate == null || ! BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"))){
                //距当前一年
                nextCheckDate = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(), 1));
            }

            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_next_examine_date), TempUtil.getNextExamineDateFormatShow(this.pagePojo.getTemplatePojo()), null, nextCheckDate, null, false, (bundle -> {
                setNextExamineDate(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_rectify_end_date_choose || v.getId() == R.id.bmp_comm_arftd_rectify_end_date){
            //整改日期选择
            Calendar calendar = Calendar.getInstance();
            // The picker starts on the stored rectify date, or 15 days from today.
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getRectifyEndDate())){
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(this.pagePojo.getCheckLog().getRectifyEndDate()));
            }else{
                //距当前15天
                calendar.add(Calendar.DATE, 15);
            }
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),"请选择整改日期", "yyyy-MM-dd", null, calendar.getTime(), null, false, (bundle -> {
                setRectifyEndDate(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_rectify_end_date_clear){
            //清空整改完成日期
            this.pagePojo.getCheckLog().refreshRectifyEndDate("1970-01-01", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            this.rectifyEndDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            // Clearing writes the day-only epoch string and shows NOT_EXISTS_CHAR.
            BL_AppUtil.changeDateLayoutInfoShow(this.getBindActivity(), this.pagePojo.isPageEdit(), LbStrUtil.isNotBlank(this.pagePojo.getCheckLog().getRectifyEndDate()), rectifyEndDateLabel, rectifyEndDateLayout, rectifyEndDateText, rectifyEndDateClear, rectifyDateEditIcon);
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_customer_notify_receive_date_choose || v.getId() == R.id.bmp_comm_arftd_customer_notify_receive_date){
            //受检方回执时间选择
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(), CommGybUtil.getGybReceiveDateChooseTitle(this.pagePojo.getCheckPlanPojo().getCheckType()), "yyyy-MM-dd", bundle -> {
                // The picked date is saved straight away.
                setCustomerSignDate(bundle);
            });
        } else if(v.getId() == R.id.bmp_comm_arftd_customer_notify_receive_date_clear){
            //清空客户签字时间
            this.pagePojo.getCheckLog().refreshCustomerSignDate("1970-01-01", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            this.customerSignDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            // Clearing writes the day-only epoch string and shows NOT_EXISTS_CHAR.
            BL_AppUtil.changeDateLayoutInfoShow(this.getBindActivity(), this.pagePojo.isPageEdit(), LbStrUtil.isNotBlank(this.pagePojo.getCheckLog().getCustomerSignDate()), customerSignDateLabel, customerSignDateLayout, customerSignDateText, customerSignDateIcon, customerNotifyReceiveDateChoose);
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_check_leader_layout){
            //检查组成员
            if(this.mPresenter != null){
                // The presenter loads the vice checkers of the plan, then the picker opens.
                this.mPresenter.loadViceCheckers(this.pagePojo.getCheckPlanPojo(), checkers -> {
                    showCheckLeaderPicker(checkers);
                });
            }
        } else if(v.getId() == R.id.bmp_comm_arftd_bwl_unique_no_band_layout){
            //隶属统一编号
            AL_DialogUtil.showPojoPicker(this.getBindActivity(), CommDictUtil.getBwlUniqueNoBandDictChooseList(), bean-> {
                // The band list comes from the dictionary.
                onUniqueNumBandSelected(bean);
            });
        } else if(v.getId() == R.id.bmp_comm_arftd_qs_jhsy_layout){
            //字典选择
            AL_DialogUtil.showDictPicker(this.getBindActivity(), "qs_jhsy", bean-> {
                // The qs jhsy dictionary picker.
                saveReformDictValue(bean);
            });
        }else if(v.getId() == R.id.bl_iha_center_title){
            //滚动到顶部
            this.scrollView.scrollTo(0, 0);
            // Jumps to the top, then smooth-scrolls, for a title click.
            this.scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * 释放相关资源
     */
    @Override
    protected void onDestroy() {
        // Drops the sync progress callback and the event bus registration before releasing the
        // player.
        unregisterVideoSyncProgress();
        //EventBus注销
        EventBus.getDefault().unregister(this);
        //释放播放器
        playerView.getPlayer().stop();
        // Stops and releases the player created in initPlayer.
        playerView.getPlayer().release();
        // The player view is no longer referenced after release.
        playerView = null;
        super.onDestroy();
    }

    /**
     * 文件编辑返回结果处理
     * @param requestCode 文件选择回调code
     * @param resultCode 界面回调回调code
     * @param filePojo 文件信息
     */
    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo filePojo) {
        // An edited file is tagged with this plan id before the presenter replaces the old one.
        if(filePojo == null){return;}
        filePojo.setBusHelpId("" + this.pagePojo.getCheckPlanPojo().getCheckPlanId());
        // 40002 replaces an item attachment, 40102 a notice file and 40202 a witness file.
        if (resultCode == RESULT_OK && requestCode == 40002) {
            //附件修改
            if(this.mPresenter != null) {
                this.mPresenter.replaceItemAnnexFile(filePojo);
            }
        } else if (resultCode == RESULT_OK && requestCode == 40102) {
            //告知书附件修改
            if(this.mPresenter != null) {
                this.mPresenter.replaceGzsFile(filePojo);
            }
        }else if (resultCode == RESULT_OK && requestCode == 40202) {
            //见证人附件修改
            if(this.mPresenter != null) {
                this.mPresenter.replaceWitnessFile(filePojo);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this view and injects pagePojo and mPresenter.
        ReformTaskDetailComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> pathList) {
        // 40000 and 40001 add item attachments, 40100 and 40101 notice files, 40200 and 40201
        // witness files.
        if (resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40001)) {//照片附件
            List<LaAttachmentPojo> tempList = new ArrayList<>();
            // Blank paths and missing files are skipped.
            if (pathList != null && pathList.size() > 0) {
                for (String path : pathList) {
                    if (LbStrUtil.isBlank(path)) {
                        continue;
                    }
                    File file = new File(path);
                    //强制校验文件是否存在
                    if (!new File(path).exists()) {
                        continue;
                    }

                    // Each attachment is bound to the dialog's current check item and saved
                    // locally.
                    LaAttachmentPojo attachmentPojo = new LaAttachmentPojo("" + getReformItemDialog().getBindCheckItem().getCheckPlanDetailId(), "4", path, "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), 1);
                    AL_AttachmentUtil.getInstance().saveAttachment(attachmentPojo);

                    tempList.add(attachmentPojo);
                }
            }

            // The dialog shows again with the new attachments.
            getReformItemDialog().changeAnnexData(tempList, false).show();
        } else if (resultCode == RESULT_OK && (requestCode == 40100 || requestCode == 40101)) {
            // Notice files go to the presenter as paths.
            if (mPresenter != null) {
                mPresenter.uploadGzsFiles(pathList);
            }
        } else if (resultCode == RESULT_OK && (requestCode == 40200 || requestCode == 40201)) {
            // Witness files go to the presenter as paths.
            if (mPresenter != null) {
                mPresenter.uploadWitnessFiles(pathList);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true when the long click was handled.
        clearEtFocus();
        if (v == null) {
            return true;
        } else if (v.getId() == R.id.bmp_comm_arftd_cdd_record_title) {
            // The record title asks whether to clear the stored recording info.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u89c6\u9891\u5f55\u5236\u4fe1\u606f...", o -> {
                onClearRecordInfo(o);
            });
            return true;
        }

        // The device buttons open the connect page for the chosen device with 60100.
        if (v.getId() == R.id.bmp_comm_arftd_cdd_laser_control || v.getId() == R.id.bmp_comm_arftd_cdd_led_control || v.getId() == R.id.bmp_comm_arftd_cdd_operate_sync
                || v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload || v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload_remote
        ) {
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), pagePojo.getVideoDeviceChoose(), 60100);
            return true;
        }

        // Any other view falls back to normal handling.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers sync progress when the screen returns.
        startOrResumeVideoSync();
    }

    /**
     * Opens the file viewer; archive-type files go through downloadFile instead.
     */
    @Override
    public void deleteFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }

        // Archive files are opened with the download viewer settings.
        if (CommGybUtil.isBusTypeGyb(pojo.getFileBusType())) {//存档直接打开
            downloadFile(pojo);
            return;
        }

        // The viewer gets the plan's ids and the file type, with signing turned off.
        Intent tempIntent = new Intent();
        tempIntent.putExtra("isAutograph", false);
        tempIntent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        tempIntent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        tempIntent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        tempIntent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        tempIntent.putExtra("deviceId", pagePojo.getCheckPlanPojo().getDeviceId());
        tempIntent.putExtra("fileBusType", pojo.getFileBusType());

        CommFileUtil.goToViewFile(getBindActivity(), pojo, tempIntent);
    }

    /**
     * Opens a file with sharing and printing, plus the signing, edit and reform flags taken from
     * the plan and presenter.
     */
    @Override
    public void downloadFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }

        Intent tempIntent = new Intent();
        tempIntent.putExtra("bl_is_share", true);
        tempIntent.putExtra("bl_is_print", true);

        tempIntent.putExtra("isAutograph", mPresenter.isAutograph());
        tempIntent.putExtra("isSyncFromSupervisoryPlatform", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatform());
        tempIntent.putExtra("isSyncFromSupervisoryPlatformSc", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc());

        tempIntent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        tempIntent.putExtra("canEdit", CheckUtil.isTaskCanEditGyb(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen()));

        tempIntent.putExtra("enabledCheckReform", pagePojo.isReformModeOpen());
        tempIntent.putExtra("enabledCheckReformJyLfn", pagePojo.isReformModeOpen() && LaCheckUtil.isJy(pagePojo.getCheckPlanPojo().getCheckType()));
        tempIntent.putExtra("isReform", pagePojo.getCheckPlanPojo().isReformHas());

        tempIntent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        tempIntent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        tempIntent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());

        // BWL files are opened with a request code so their result comes back
        Integer tempRequestCode = null;
        // Memo files open with request 60002, whose result refreshes the check log.
        if (CommGybUtil.isBusTypeBwl(pojo.getFileBusType())) {
            tempRequestCode = 60002;
        }
        CommFileUtil.goToViewFile(getBindActivity(), pojo, tempIntent, tempRequestCode);
    }

    /**
     * Repaints the witness-data grid; it is hidden when the template allows no attachments.
     */
    @Override
    public void resetForm() {
        if (!pagePojo.isTempCanUploadAttachment()) {
            attachmentLayout.setVisibility(View.GONE);
            return;
        } else {
            attachmentLayout.setVisibility(View.VISIBLE);
        }

        // The file list is updated for the edit mode, then the adapter is reset to 100 files.
        AL_FileUtil.changeFileList(pagePojo.isPageEdit(), attachmentAdapter.getMaxSize(), pagePojo.getWitnessDataUploadFiles());
        attachmentAdapter
                .setShowTitle(true)
                .setMaxSize(100)
                .setEdit(pagePojo.isPageEdit())
                .notifyDataSetChanged();

    }

    /**
     * Delegates to the base class unchanged.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }
}
