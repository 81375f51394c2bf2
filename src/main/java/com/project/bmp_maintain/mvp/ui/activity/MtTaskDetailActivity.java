package com.project.bmp_maintain.mvp.ui.activity;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import lib.log.core.AppRoot;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import cloud.syrovan.iot.hat.config.VideoOnConfig;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.contract.MaintainTaskAddView;
import com.project.bmp_maintain.di.MtTaskDetailComponentImpl;
import com.project.bmp_maintain.display.VideoRecordHelper;
import com.project.bmp_maintain.mvp.presenter.MtTaskDetailPresenter;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaVideoUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.common.util.LbUiUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbClickUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.PopMenu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 设备维保-任务明细
 */
public class MtTaskDetailActivity extends BL_Activity<MtTaskDetailPresenter> implements MaintainTaskAddView, View.OnLongClickListener {
    /**
     * Page state filled by the component injection in setupActivityComponent. Its tag holds the
     * task number, which is read before nearly every recorder, sync, record or upload call. Its
     * video device list is the same list object the device adapter renders, so changes to it show
     * after notifyDataSetChanged.
     */
    @Inject
    MaintainDetailHolder taskData;

    //region---------- 布局声明 ----------
    /**
     * 标题栏
     */
    private LinearLayout titleBar,
            leftImgLayout,
            centerTitleLayout,
            rightTitleLayout,
            rightImgLayout;
    private ImageView leftImage,
            rightImage,
            rightImage3;
    private TextView centerTitleText,
            rightTitleText;

    /**
     * 内容容器布局
     */
    private NestedScrollView scrollView;
    /**
     * 维保关联清单
     */
    private LinearLayout videoDeviceListArea,
            videoDeviceDetailArea;
    private RecyclerView deviceRecyclerView;
    //视频设备管控
    private TextView recordTitleText;
    private ImageView recordOnButton,
            recordOffButton;
    private TextView recordTipText;
    private ImageView laserButton,
            ledButton;
    private LinearLayout handleTipLayout;
    private TextView handleTipText;
    private ImageView handleCancelButton;
    private LinearLayout handleProgressLayout;
    private ProgressBar handleProgressBar;
    private TextView handleProgressText;
    /**
     * The four operation buttons are shown or hidden only by updateDetailStatus. Long-pressing
     * sync, upload or remote upload opens the device connect page; keep-file has no long-press
     * handler.
     */
    private ImageView syncButton,
            uploadOperateButton,
            uploadRemoteButton,
            keepFileButton;
    //同步播放器
    private LinearLayout playLayout;
    /**
     * Its player is the one created in initPlayer. onDestroy stops and releases that player
     * through this view, then clears the reference.
     */
    private PlayerView playerView;
    private ImageView playButton;
    //视频档案
    private TextView recordButton,
            uploadButton,
            videoInfoButton;
    //客户信息
    private LinearLayout clientInfoArea;
    private LinearLayout companyLayout,
            villageLayout;
    private TextView companyText,
            villageText;
    //设备信息
    private LinearLayout deviceInfoArea;
    private LinearLayout deviceCodeLayout,
            productCodeLayout,
            deviceTypeLayout,
            deviceVarietiesLayout,
            manufactureDateLayout,
            manufactureUnitLayout;
    private TextView deviceCodeText,
            productCodeText,
            deviceTypeText,
            deviceVarietiesText,
            manufactureDateText,
            manufactureUnitText;
    /**
     * 下次维保时间
     */
    private LinearLayout nextMaintainDateArea;
    private LinearLayout nextMaintainDateLayout;
    private TextView nextMaintainDateTitle;
    private TextView nextMaintainDateText;
    private ImageView nextMaintainDateClear;
    private ImageView nextMaintainDateChoose;
    /**
     * 维保明细操作栏目
     */
    private LinearLayout operateLayout;
    private TextView operateFinishText;
    //endregion

    //region---------- 弹层声明 ----------

    private PopMenu menuPopup;
    /**
     * Created lazily on the first onUploadEnd that has records, then reused with changePageInfo on
     * later calls.
     */
    private VideoUploadDialog uploadDialog;
    /**
     * Created lazily by showRecordList and reused; it starts with an empty list and receives data
     * through changePageInfo.
     */
    private VideoRecordDialog recordDialog;
    //endregion

    //region---------- 自定义声明 ----------
    private SimpleExoPlayer player;
    /**
     * Built in initDeviceList over taskData's video device list. onUploadStart resets its edit and
     * add flags and notifies it, so it must exist before any repaint runs.
     */
    private VideoDeviceAdapter deviceAdapter;
    //endregion

    //region---------- 数据声明 ----------
    private boolean isUploading = false;
    /**
     * Progress counters for one upload batch. totalUploadSize is the summed size of the batch,
     * uploadedSize grows by each finished file, and currentUploadSize is the share of the file in
     * flight. Example: total 200 MB, 100 MB finished and 50 MB of the current file gives
     * (100+50)*100/200 = 75%.
     */
    private long totalUploadSize = 0,
            uploadedSize = 0,
            currentUploadSize = 0;
    /**
     * Stamped with the current time by every resetUploadState. updateDetailStatus compares it with
     * the sync job's add time and the latest upload record time to decide which status is newest;
     * while it is null the page operation time counts as 0.
     */
    private Date startDate = null;
    /**
     * Text shown by updateDetailStatus when the page's own upload attempt is the newest event, for
     * example a success time or an error reason passed to setErrorStatus.
     */
    private String statusTips = "";
    //endregion

    //region---------- 系统方法 start ----------

    @Override
    protected int getLayoutResource() {
        // Layout inflated by the base activity; every findViewById in initView resolves against
        // it.
        return R.layout.bmp_mt_activity_mt_task_detail;
    }

    /**
     * Runs the setup steps in a fixed order: immersion status bar, task number, title, listeners,
     * device list, player, and finally the presenter load whose results repaint these views.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置沉浸式标题栏
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        // Runs before the presenter load so the task number is in taskData when the detail request
        // and the later checks read the tag.
        readPageIdFromIntent();
        initTitleBar();
        bindClickListeners();
        // Must precede loadTaskDetail, because a later onUploadStart dereferences deviceAdapter
        // and would fail if the adapter did not exist yet.
        initDeviceList();
        initPlayer();
        // Presenter results come back through this view's callbacks, such as onAddSuccess, which
        // repaint every section.
        mPresenter.loadTaskDetail();
    }

    /**
     * Request code 60100 is the one every gotoVideoDeviceConnect call in this class passes. When
     * the connect page returns RESULT_OK, the presenter prepares record sync again. Any other
     * combination, including a non-OK result for 60100 and the 60101 code from the add-device
     * page, goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //region-1-设备连接页返回成功后,重新准备录制同步
        if (resultCode == RESULT_OK
                && requestCode == 60100) {
            if (mPresenter != null) {
                mPresenter.prepareRecordSync();
            }
        }
        //endregion
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Calls killMyself directly when the task is not being handled. While it is handled, the
     * presenter's finishTaskAfterDelay decides how the page ends, and super.onBackPressed is not
     * called here.
     */
    @Override
    public void onBackPressed() {
        //region-1-任务未处理中时直接返回
        if (!isTaskHandling()) {
            killMyself();
            return;
        }
        //endregion
        //region-2-任务处理中时交由presenter处理
        if (mPresenter != null) {
            mPresenter.finishTaskAfterDelay();
        }
        //endregion
    }

    /**
     * Dispatches by view id. Most branches drop rapid repeat taps through
     * LbClickUtil.isFastDoubleClick before doing anything, and the retry helpers reuse this path
     * through performClick.
     */
    @Override
    public void onClick(View v) {
        // Clears edit-text focus before any branch, so an open keyboard or focused field does not
        // survive a button press.
        clearEtFocus();
        //region-1-标题栏
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // The title back button follows the same rule as onBackPressed: it closes directly
            // when the task is not handled, and otherwise defers to the presenter.
            if (!isTaskHandling()) {
                killMyself();
                return;
            }
            if (mPresenter != null) {
                mPresenter.finishTaskAfterDelay();
            }
        }
        //endregion

        //region-2-视频录制
        else if (v.getId() == R.id.bmp_mt_amtd_cdd_record_on) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The recorder commands act on taskData's current video device. The called methods
            // return silently when it is null, so a tap with no device selected does nothing.
            videoOn(taskData.getCurrentVideoDevice(), false);
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_record_off) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            videoOff(taskData.getCurrentVideoDevice(), false);
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_laser_control) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleLaser(taskData.getCurrentVideoDevice());
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_led_control) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleLed(taskData.getCurrentVideoDevice());
        }
        //endregion

        //region-3-同步上传
        else if (v.getId() == R.id.bmp_mt_amtd_cdd_operate_sync) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Goes through askPm for external storage with request code 7001 before syncing.
            // syncVideo ignores the int it receives and syncs the current device.
            askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("视频同步", "存储"), position -> syncVideo(position));
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_operate_upload) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            startUpload(false);
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_operate_upload_remote) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // A confirmation dialog comes first; its accept callback runs uploadRemote, which
            // ignores its argument and asks the current device to upload by task number.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", v1 -> uploadRemote(v1));
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_operate_keep_file) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Uses the same permission step as sync, with request code 7002. confirmArchive then
            // asks again before any file is moved.
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("视频归档", "存储"), position -> confirmArchive(position));
        }
        //endregion

        //region-4-取消同步
        else if (v.getId() == R.id.bmp_mt_amtd_cdd_handle_cancel) {
            //region-1-参数校验
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            //endregion

            final String taskId = LbStrUtil.toValidStr(taskData.getTag());
            // The task number is captured before the dialog opens, so removal targets the tag as
            // it was at tap time.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认移除当前同步任务?", v1 -> removeSyncTask(taskId, v1));
        }
        //endregion

        //region-5-播放/录制/上传/视频信息
        else if (v.getId() == R.id.exo_play) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            playLocalVideo();
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_record_record) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            showRecordList();
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_record_upload) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // While a page upload batch runs, the upload list is not requested; otherwise the
            // presenter's loadUploadList is asked for the records that onUploadEnd displays.
            if (isUploading) {
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            if (mPresenter != null) {
                mPresenter.loadUploadList();
            }
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_video_info) {
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            requestVideoInfo(taskData.getCurrentVideoDevice());
        }
        //endregion

        //region-6-下次维保时间
        else if (v.getId() == R.id.bmp_mt_amtd_next_maintain_date_layout) {
            final Date today = new Date();
            // The picker's minimum date is the stored next date when valid, otherwise today, so a
            // stored date can only be moved later from this dialog.
            Date minDate = LbDateUtil.isValid(taskData.getTask().getNextMaintainDate()) ? LbDateUtil.parseDate(taskData.getTask().getNextMaintainDate()) : today;

            // The picked date goes to setNextMaintainDate, which stores it with a time part while
            // the field shows only the date.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "下次维保时间", "yyyy-MM-dd", null,
                    minDate, null, false, v1 -> setNextMaintainDate(v1));
        } else if (v.getId() == R.id.bmp_mt_amtd_next_maintain_date_clear) {
            // Clearing stores an empty string, which LbDateUtil.isValid rejects. When the task is
            // being handled, refreshNextMaintainDate then writes a fresh default of one month from
            // now, so the field does not stay empty.
            taskData.getTask().setNextMaintainDate("");
            refreshNextMaintainDate();
        }
        //endregion

        //region-7-完成维保
        else if (v.getId() == R.id.bmp_mt_amtd_operate_finish) {
            // Finishing needs a valid next date; without one it only shows a message.
            if (taskData.getTask() != null
                    && LbDateUtil.isValid(taskData.getTask().getNextMaintainDate())) {
                Map<String, String> params = new HashMap<>();
                params.put("nextMaintainDate", taskData.getTask().getNextMaintainDate());
                // checkBeforeUpload may stop at a dialog. submitMaintain runs only when that check
                // calls back, directly or through a "continue" choice.
                checkBeforeUpload(v1 -> submitMaintain(params, v1));
            } else {
                showMessage("请先维护下次维保时间");
            }
        }
        //endregion
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so a late sync progress event does not refresh views during teardown.
        unregisterSyncCallback();
        // Stops and releases the shared player to free its codec and file resources; playerView is
        // cleared afterwards.
        playerView.getPlayer().stop();
        playerView.getPlayer().release();
        playerView = null;
        super.onDestroy();
    }

    /**
     * Returns true to consume handled long presses; unknown views return false so normal
     * long-click handling continues.
     */
    @Override
    public boolean onLongClick(View v) {
        clearEtFocus();
        // A null view is treated as handled and nothing else runs.
        if (v == null) {
            return true;
        }

        //region-1-视频设备管控
        if (v.getId() == R.id.bmp_mt_amtd_cdd_record_title) {
            // Long-pressing the record title asks before clearing the stored recording info
            // through HatSpUtil, then repaints.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否清除视频录制信息...", v1 -> clearRecordInfo(v1));
            return true;
        } else if (v.getId() == R.id.bmp_mt_amtd_cdd_laser_control
                || v.getId() == R.id.bmp_mt_amtd_cdd_led_control
                || v.getId() == R.id.bmp_mt_amtd_cdd_operate_sync
                || v.getId() == R.id.bmp_mt_amtd_cdd_operate_upload
                || v.getId() == R.id.bmp_mt_amtd_cdd_operate_upload_remote) {
            // Long-pressing a control button opens the connect page for the current device with
            // request code 60100, so a successful return reaches onActivityResult and re-prepares
            // record sync.
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), taskData.getCurrentVideoDevice(), 60100);
            return true;
        }
        //endregion
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a sync job started elsewhere is picked up and the status banner
        // is refreshed even when no sync is active.
        registerSyncCallback();
    }
    //endregion

    //region---------- 初始化方法 start ----------

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this view and injects taskData and
        // mPresenter; everything else reads them.
        MtTaskDetailComponentImpl
                .builder()
                .activityComponent(appComponent)
                .maintainTaskAddView(this)
                .build()
                .inject(this);
    }

    /**
     * Only looks up views. Listeners are attached later in bindClickListeners, and initData uses
     * these references, so the lookups must succeed first.
     */
    @Override
    protected void initView() {
        //region-1-标题栏
        titleBar = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitleText = findViewById(R.id.bl_iha_center_title);

        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitleText = findViewById(R.id.bl_iha_right_title);

        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImage = findViewById(R.id.bl_iha_right_img);
        rightImage3 = findViewById(R.id.bl_iha_right_img3);
        //endregion

        //region-2-内容容器布局
        scrollView = findViewById(R.id.bmp_mt_amtd_scrollview);

        //region ~ 维保关联清单
        videoDeviceListArea = findViewById(R.id.bmp_mt_amtd_video_device_list_area);
        deviceRecyclerView = findViewById(R.id.bmp_mt_amtd_cdl_recyclerview);

        videoDeviceDetailArea = findViewById(R.id.bmp_mt_amtd_video_device_detail_area);
        //视频设备管控
        recordTitleText = findViewById(R.id.bmp_mt_amtd_cdd_record_title);
        recordOnButton = findViewById(R.id.bmp_mt_amtd_cdd_record_on);
        recordOffButton = findViewById(R.id.bmp_mt_amtd_cdd_record_off);
        recordTipText = findViewById(R.id.bmp_mt_amtd_cdd_record_tip);
        laserButton = findViewById(R.id.bmp_mt_amtd_cdd_laser_control);
        ledButton = findViewById(R.id.bmp_mt_amtd_cdd_led_control);
        syncButton = findViewById(R.id.bmp_mt_amtd_cdd_operate_sync);
        uploadOperateButton = findViewById(R.id.bmp_mt_amtd_cdd_operate_upload);
        uploadRemoteButton = findViewById(R.id.bmp_mt_amtd_cdd_operate_upload_remote);
        keepFileButton = findViewById(R.id.bmp_mt_amtd_cdd_operate_keep_file);

        handleTipLayout = findViewById(R.id.bmp_mt_amtd_cdd_handle_tip_layout);
        handleTipText = findViewById(R.id.bmp_mt_amtd_cdd_handle_tip);
        handleCancelButton = findViewById(R.id.bmp_mt_amtd_cdd_handle_cancel);

        handleProgressLayout = findViewById(R.id.bmp_mt_amtd_cdd_handle_progress_layout);
        handleProgressBar = findViewById(R.id.bmp_mt_amtd_cdd_handle_progress);
        handleProgressText = findViewById(R.id.bmp_mt_amtd_cdd_handle_progress_tip);
        //同步播放器
        playLayout = findViewById(R.id.bmp_mt_amtd_cdd_play_layout);
        playerView = findViewById(R.id.bmp_mt_amtd_cdd_play);
        playButton = findViewById(R.id.exo_play);
        //视频档案
        recordButton = findViewById(R.id.bmp_mt_amtd_cdd_record_record);
        uploadButton = findViewById(R.id.bmp_mt_amtd_cdd_record_upload);
        videoInfoButton = findViewById(R.id.bmp_mt_amtd_cdd_video_info);

        //endregion

        //region ~ 客户信息
        clientInfoArea = findViewById(R.id.bmp_mt_amtd_client_info_area);
        companyLayout = findViewById(R.id.bmp_mt_amtd_ci_use_company_layout);
        companyText = findViewById(R.id.bmp_mt_amtd_ci_use_company);

        villageLayout = findViewById(R.id.bmp_mt_amtd_ci_village_layout);
        villageText = findViewById(R.id.bmp_mt_amtd_ci_village);
        //endregion

        //region ~ 设备信息
        deviceInfoArea = findViewById(R.id.bmp_mt_amtd_device_info_area);
        deviceCodeLayout = findViewById(R.id.bmp_mt_amtd_di_device_code_layout);
        deviceCodeText = findViewById(R.id.bmp_mt_amtd_di_device_code);

        productCodeLayout = findViewById(R.id.bmp_mt_amtd_di_product_code_layout);
        productCodeText = findViewById(R.id.bmp_mt_amtd_di_product_code);

        deviceTypeLayout = findViewById(R.id.bmp_mt_amtd_di_device_type_layout);
        deviceTypeText = findViewById(R.id.bmp_mt_amtd_di_device_type);

        deviceVarietiesLayout = findViewById(R.id.bmp_mt_amtd_di_device_varieties_layout);
        deviceVarietiesText = findViewById(R.id.bmp_mt_amtd_di_device_varieties);

        manufactureDateLayout = findViewById(R.id.bmp_mt_amtd_di_manufacture_date_layout);
        manufactureDateText = findViewById(R.id.bmp_mt_amtd_di_manufacture_date);

        manufactureUnitLayout = findViewById(R.id.bmp_mt_amtd_di_manufacture_unit_layout);
        manufactureUnitText = findViewById(R.id.bmp_mt_amtd_di_manufacture_unit);
        //endregion

        //region ~ 下次维保时间
        nextMaintainDateArea = findViewById(R.id.bmp_mt_amtd_next_maintain_date_area);
        nextMaintainDateTitle = findViewById(R.id.bmp_mt_amtd_next_maintain_date_title);
        nextMaintainDateLayout = findViewById(R.id.bmp_mt_amtd_next_maintain_date_layout);
        nextMaintainDateText = findViewById(R.id.bmp_mt_amtd_next_maintain_date);
        nextMaintainDateClear = findViewById(R.id.bmp_mt_amtd_next_maintain_date_clear);
        nextMaintainDateChoose = findViewById(R.id.bmp_mt_amtd_next_maintain_date_choose);
        //endregion

        //endregion

        //region-3-维保明细操作栏目
        operateLayout = findViewById(R.id.bmp_mt_amtd_operate_layout);
        operateFinishText = findViewById(R.id.bmp_mt_amtd_operate_finish);
        //endregion
    }

    /**
     * 读取页面传入的任务标识
     */
    private void readPageIdFromIntent() {
        // Without an intent the tag stays at whatever the injected holder already holds.
        if (getIntent() == null) {
            return;
        }
        // The "bl_page_id" extra carries the task number; an intent without it also leaves the tag
        // unchanged.
        if (getIntent().hasExtra("bl_page_id")) {
            taskData.setTag(getIntent().getStringExtra("bl_page_id"));
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Only the back button and the centre title are shown at start; the right slots stay
        // hidden until updateRightMenu runs after data loads.
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitleText.setText("维保明细");
        centerTitleText.setOnClickListener(this);

        rightImgLayout.setVisibility(View.GONE);
        rightTitleLayout.setVisibility(View.GONE);
    }

    /**
     * 绑定按钮
     */
    private void bindClickListeners() {
        //region-1-视频设备管控按钮
        recordOnButton.setOnClickListener(this);
        // Record on and off have click handlers only. Laser, LED, sync, upload and remote upload
        // also take long presses, which open the device connect page.
        recordOffButton.setOnClickListener(this);
        laserButton.setOnClickListener(this);
        laserButton.setOnLongClickListener(this);
        ledButton.setOnClickListener(this);
        ledButton.setOnLongClickListener(this);
        syncButton.setOnClickListener(this);
        syncButton.setOnLongClickListener(this);
        uploadOperateButton.setOnClickListener(this);
        uploadOperateButton.setOnLongClickListener(this);
        uploadRemoteButton.setOnClickListener(this);
        uploadRemoteButton.setOnLongClickListener(this);
        keepFileButton.setOnClickListener(this);
        handleCancelButton.setOnClickListener(this);
        // The play button is ExoPlayer's exo_play control inside PlayerView, so taps on it reach
        // onClick and playLocalVideo instead of the player's default toggle.
        playButton.setOnClickListener(this);

        recordButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        // The record title has no click action; only its long press is wired, to clear the
        // recording info.
        recordTitleText.setOnLongClickListener(this);
        videoInfoButton.setOnClickListener(this);
        //endregion
        //region-2-下次维保时间按钮
        nextMaintainDateLayout.setOnClickListener(this);
        // The date area layout opens the picker and the clear icon empties the date; the choose
        // icon gets no listener of its own.
        nextMaintainDateClear.setOnClickListener(this);
        //endregion
        //region-3-完成维保按钮
        operateFinishText.setOnClickListener(this);
        //endregion
    }

    /**
     * 初始化设备列表
     */
    private void initDeviceList() {
        //region-1-数据初始化
        taskData.getVideoDevices().clear();
        // The list is cleared first and then handed to the adapter as the same object, so adding
        // devices, removing them in disconnectDevice and changing the choose flags all act on what
        // the adapter shows.
        deviceAdapter = new VideoDeviceAdapter(getBindActivity(), taskData.getVideoDevices());
        //endregion
        //region-2-绑定事件
        deviceAdapter.setOnItemViewClickListener((view, position, video) -> onDeviceItemClick(view, position, video));
        // Item clicks are split by the id of the clicked child in onDeviceItemClick; a long press
        // on any item opens the connect page.
        deviceAdapter.setOnItemViewLongClickListener((view, position, video) -> onDeviceItemLongClick(view, position, video));
        //endregion
        //region-3-列表设置
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Horizontal list inside a NestedScrollView; nested scrolling is disabled so the inner
        // list does not compete with the outer scroll.
        deviceRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is attached before the first onUploadStart, which later sets its edit and
        // add flags and notifies it.
        deviceRecyclerView.setAdapter(deviceAdapter);
        //endregion
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        //region-1-变量初始化
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        // Uses ExoPlayer 2's factory with an adaptive track selector; for local files the
        // bandwidth meter has little effect, but the selector is required to build the player.
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
        //endregion
        //region-2-布局初始化
        playerView.setPlayer(player);
        //endregion
    }
    //endregion

    //region---------- 自定义公共方法 start ----------

    /**
     * 刷新整个页面
     */
    @Override
    public void onAddSuccess() {
        // Repaints every section in order: the device panel and status banner first, then client,
        // device, next date, and finally the bottom bar and right menu, which depend on the task
        // state.
        onUploadStart();
        refreshClientInfo();
        refreshDeviceInfo();
        refreshNextMaintainDate();
        updateOperateBar();
    }

    /**
     * 刷新客户信息
     */
    public void refreshClientInfo() {
        //region-1-维保明细-客户信息
        if (taskData != null && taskData.getClient() != null) {
            // The client section appears only when taskData and its client are present; otherwise
            // the whole area is hidden.
            AL_ClientPojo client = taskData.getClient();
            clientInfoArea.setVisibility(View.VISIBLE);
            //region ~ 使用单位
            companyLayout.setVisibility(View.VISIBLE);
            companyText.setText(LbStrUtil.toValidStr(client.getPropertyCompanyName()));
            //endregion
            //region ~ 所在村
            villageLayout.setVisibility(View.VISIBLE);
            villageText.setText(LbStrUtil.toValidStr(client.getVillageName()));
            //endregion
        } else {
            clientInfoArea.setVisibility(View.GONE);
        }
        //endregion
    }

    /**
     * 刷新设备信息
     */
    public void refreshDeviceInfo() {
        //region-1-维保明细-设备信息
        if (taskData != null && taskData.getDevice() != null) {
            // Same rule as the client section: the device block is hidden when there is no device.
            AL_DevicePojo device = taskData.getDevice();
            deviceInfoArea.setVisibility(View.VISIBLE);
            //region 1-编码
            deviceCodeLayout.setVisibility(View.VISIBLE);
            deviceCodeText.setText(LbStrUtil.toValidStr(device.getDeviceCode()));
            //endregion
            //region 2-产品号
            productCodeLayout.setVisibility(View.VISIBLE);
            productCodeText.setText(LbStrUtil.toValidStr(device.getProductNo()));
            //endregion
            //region 3-设备类型
            deviceTypeLayout.setVisibility(View.VISIBLE);
            // The device type code is translated through the tenant-specific dictionary for the
            // "device_type" key; toValidStr guards against a missing entry.
            deviceTypeText.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", device.getDeviceType(), device.getTenantId())));
            //endregion
            //region 4-品种
            deviceVarietiesLayout.setVisibility(View.VISIBLE);
            deviceVarietiesText.setText(LbStrUtil.toValidStr(device.getDeviceVariety()));
            //endregion
            //region 5-生产日期
            manufactureDateLayout.setVisibility(View.VISIBLE);
            // The production date is formatted with a pattern chosen by the device's
            // productDateType, so the same date may appear with a different precision.
            manufactureDateText.setText(BL_DateUtil.formatDateTime(device.getProductDate(), AL_AppUtil.getDateShowFormat(LbStrUtil.toValidStr(device.getProductDateType()))));
            //endregion
            //region 6-生产商
            manufactureUnitLayout.setVisibility(View.VISIBLE);
            manufactureUnitText.setText(LbStrUtil.toValidStr(device.getProducer()));
            //endregion
        } else {
            deviceInfoArea.setVisibility(View.GONE);
        }
        //endregion
    }

    /**
     * 刷新下次维保时间
     */
    public void refreshNextMaintainDate() {
        //region-1-维保明细-下次维保时间
        if (taskData != null && taskData.getTask() != null && !taskData.getTask().isHandleNot()) {
            // The date area appears only for a loaded task that is not in the not-yet-handled
            // state.
            MtTaskListPojo task = taskData.getTask();
            nextMaintainDateArea.setVisibility(View.VISIBLE);
            // When the task is being handled and has no valid next date, the default becomes one
            // month from today, stored with a time part and written into the task so a later
            // submit sends it. Example: a handled task with an empty date gets today plus one
            // month.
            if (isTaskHandling()
                    && !LbDateUtil.isValid(task.getNextMaintainDate())) {
                task.setNextMaintainDate(LbDateUtil.formatDate(LbDateUtil.addMonths(new Date(), 1), "yyyy-MM-dd HH:mm:ss"));
            }
            // Shows only the date part of the stored value.
            nextMaintainDateText.setText(LbDateUtil.formatDate(task.getNextMaintainDate(), "yyyy-MM-dd"));

            // The last flags tell LbUiUtil whether the row is editable (task being handled) and
            // whether a value exists, so the clear and choose icons can be shown to match.
            LbUiUtil.changeDateLayoutShow(nextMaintainDateTitle, nextMaintainDateLayout, nextMaintainDateText, nextMaintainDateClear, nextMaintainDateChoose, isTaskHandling(), LbDateUtil.isValid(task.getNextMaintainDate()), true);
        } else {
            nextMaintainDateArea.setVisibility(View.GONE);
        }
        //endregion
    }

    /**
     * 刷新操作栏目
     */
    public void updateOperateBar() {
        // The right menu is rebuilt first, then the finish bar is shown only while the task is
        // being handled.
        updateRightMenu();
        operateLayout.setVisibility(isTaskHandling() ? View.VISIBLE : View.GONE);
        operateFinishText.setVisibility(isTaskHandling() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新右侧菜单
     */
    private void updateRightMenu() {
        //region-1-变量初始化
        List<BL_MenuPojo> menuList = new ArrayList<>();
        //endregion
        //region-2-按钮初始化
        if (mPresenter == null) {
            // Without a presenter there is nothing to act on, so both right slots are hidden and
            // no menu is built.
            rightImgLayout.setVisibility(View.GONE);
            rightTitleLayout.setVisibility(View.GONE);
            return;
        }
        ///删除任务
        if (taskData != null && taskData.getTask() != null
                && (taskData.getTask().isHandleNot() || taskData.getTask().isHandleIng())) {
            // A delete entry is offered only for tasks in the not-handled or handling state; other
            // states get an empty menu.
            BL_MenuPojo deleteButton = new BL_MenuPojo();
            deleteButton.setMenuTitle(LbStrUtil.getResStr(getBindActivity(), R.string.bl_delete));
            deleteButton.setMenuIconResId(R.drawable.bl_vector_delete_white);
            // With the icon flag off, a single delete entry is drawn as title text in the right
            // title slot rather than as an icon.
            deleteButton.setMenuIconShow(false);
            deleteButton.setClickListener(v -> confirmDeleteTask(v));
            menuList.add(deleteButton);
        }
        //endregion
        //region-3-布局调整
        if (menuList.size() <= 0) {
            // Layout rule by menu size: zero entries hides both slots, one entry uses either the
            // icon or the title slot according to its flag, and more entries put the first as an
            // icon and the rest behind a more button.
            rightImgLayout.setVisibility(View.GONE);
            rightTitleLayout.setVisibility(View.GONE);
        } else if (menuList.size() == 1) {
            // For a single entry the click listener goes on the whole layout of the chosen slot.
            if (menuList.get(0).isMenuIconShow()) {
                rightImgLayout.setVisibility(View.VISIBLE);
                rightTitleLayout.setVisibility(View.GONE);
                rightImage.setImageResource(menuList.get(0).getMenuIconResId());
                rightImgLayout.setOnClickListener(menuList.get(0).getClickListener());
            } else {
                rightImgLayout.setVisibility(View.GONE);
                rightTitleLayout.setVisibility(View.VISIBLE);
                rightTitleText.setText(menuList.get(0).getMenuTitle());
                rightTitleLayout.setOnClickListener(menuList.get(0).getClickListener());
            }
        } else {
            // For several entries the first entry's icon and listener are placed on rightImage,
            // and the remaining entries open in the popup.
            rightImgLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setVisibility(View.GONE);
            rightImage.setImageResource(menuList.get(0).getMenuIconResId());
            rightImage.setOnClickListener(menuList.get(0).getClickListener());

            // The first entry is removed so the popup lists only the rest; the lambda below
            // captures this same, shortened list.
            menuList.remove(0);
            rightImage3.setVisibility(View.VISIBLE);
            rightImage3.setImageResource(R.drawable.bl_vector_more_white);
            // The more button toggles the popup through onMenuClick.
            rightImage3.setOnClickListener(v -> onMenuClick(menuList, v));
        }
        //endregion
    }

    /**
     * 点击视频列表中的条目
     * @param view     点击的控件
     * @param position 条目位置
     * @param device   视频设备
     */
    private void onDeviceItemClick(View view, int position, VideoDevicePojoBase device) {
        //region-1-删除
        if (view.getId() == R.id.bmp_comm_ivd_delete) {
            // A device cannot be removed while its client is recording or syncing; each case shows
            // its own message and stops.
            if (ClientUtil.isRecording(device.getBlueClient())) {
                showMessage("正在进行视频录制操作,请先停止录制");
                return;
            }
            if (ClientUtil.isSyncing(device.getBlueClient())) {
                showMessage("正在进行视频同步/同步上传,请稍后再试");
                return;
            }
            // Removal needs confirmation; disconnectDevice then drops the item at this position
            // and closes the connection.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否断开与该设备的连接?", v1 -> disconnectDevice(position, device, v1));
        }
        //endregion
        //region-2-切换当前视频
        else if (view.getId() == R.id.bmp_comm_ivd_item_layout) {
            // Tapping the device that is already chosen does nothing, which avoids a needless
            // repaint.
            if (device.isChoose()) {
                return;
            }
            // The flag is cleared on every device before the tapped one is set, so at most one
            // device carries the choose flag after this loop.
            for (VideoDevicePojoBase video : taskData.getVideoDevices()) {
                video.setChoose(false);
            }
            device.setChoose(true);
            // Repaints the panel so the controls follow the new current device.
            onUploadStart();
        }
        //endregion
        //region-3-添加设备
        else if (view.getId() == R.id.bmp_comm_ivda_item_layout) {
            // The add item opens the device pit page with request code 60101; onActivityResult
            // passes that code to the superclass.
            ClientUtil.gotoVideoDevicePit(getBindActivity(), 60101);
        }
        //endregion
    }

    /**
     * 长按视频列表中的条目,跳转视频设备连接
     * @param view     点击的控件
     * @param position 条目位置
     * @param device   视频设备
     */
    private void onDeviceItemLongClick(View view, int position, VideoDevicePojoBase device) {
        // A long press on an item opens the connect page for that device with the shared request
        // code 60100.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), device, 60100);
    }

    /**
     * 点击菜单
     * @param list 菜单选项
     * @param view 点击的控件
     */
    private void onMenuClick(List<BL_MenuPojo> list, View view) {
        //region-1-布局调整
        if (menuPopup == null) {
            // The popup is built once with the first list it sees; later calls only replace its
            // items.
            createMenuPopup(list);
        }

        // Items are replaced on every tap so the popup matches the latest menu before it is
        // toggled.
        menuPopup.setItems(list);
        // A second tap closes an open popup; otherwise it drops down under the title bar.
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        } else {
            menuPopup.showAsDropDown(titleBar);
        }
        //endregion
    }

    /**
     * 创建菜单弹层
     * @param list 菜单选项
     */
    private void createMenuPopup(List<BL_MenuPojo> list) {
        //region-1-参数校验
        if (list == null) {
            // A null list becomes an empty one so PopMenu is never built without items.
            list = new ArrayList<>();
        }
        //endregion
        //region-2-数据初始化
        menuPopup = new PopMenu(getBindActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, list);
        //endregion
    }
    //endregion

    //region---------- 自定义私有方法 start ----------

    /**
     * 当前任务是否处理中
     */
    private boolean isTaskHandling() {
        // Null-safe check that the loaded task is in the handling state; it controls edit mode,
        // the recorder buttons, the finish bar and the back behaviour.
        return taskData != null
                && taskData.getTask() != null
                && taskData.getTask().isHandleIng();
    }

    /**
     * 当前任务是否处理中或已处理
     */
    private boolean isTaskHandlingOrHas() {
        // Wider than isTaskHandling: it also accepts tasks already handled, which keeps sync and
        // archive available after the task is done.
        return taskData != null
                && taskData.getTask() != null
                && (taskData.getTask().isHandleIng() || taskData.getTask().isHandleHas());
    }

    /**
     * Builds the record dialog sized to the screen with an empty list; showRecordList fills it
     * through changePageInfo.
     */
    private void initRecordDialog() {
        //region-1-变量初始化
        AppCompatActivity context = getBindActivity();
        // Width is 98% of the screen, truncated by intValue. Example: a 1080 px wide screen gives
        // 1058.4, which becomes 1058.
        int width = Double.valueOf(BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98).intValue();
        int height = Double.valueOf(BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7).intValue();
        ArrayList<LaVideoRecordPojo> videoRecords = new ArrayList<>();
        //endregion
        //region-2-布局初始化
        recordDialog = new VideoRecordDialog(context, width, height, videoRecords);
        //endregion
    }

    /**
     * Unlike the record dialog, the upload dialog starts with taskData's upload list and is
     * refreshed through changePageInfo on each show.
     */
    private void initUploadDialog() {
        //region-1-变量初始化
        AppCompatActivity context = getBindActivity();
        int width = Double.valueOf(BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98).intValue();
        int height = Double.valueOf(BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7).intValue();
        ArrayList<LaVideoUploadPojo> uploads = taskData.getUploadVideos();
        //endregion
        //region-2-布局初始化
        uploadDialog = new VideoUploadDialog(context, width, height, uploads);
        //endregion
    }
    //endregion

    //region---------- 业务方法 start ----------

    /**
     * 通知摄像头上传
     */
    private void uploadRemote(Object o) {
        // The argument from the dialog is ignored; the request always targets the current video
        // device.
        uploadVideoByTask(taskData.getCurrentVideoDevice());
    }

    /**
     * 通知上传开始
     */
    private void onUploadStarted(BlueStrConfig config) {
        ///隐藏加载层
        hideLoading();
        ///更新界面
        onUploadStart();
        ///更新提示
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
    }

    /**
     * 通知上传失败
     * @param task      视频设备
     * @param exception 错误信息
     */
    private void onUploadError(VideoDevicePojoBase task, BlueException exception) {
        ///隐藏加载层
        hideLoading();
        ///更新界面
        onUploadStart();
        ///显示错误
        showBlueError(task, exception, v -> clickUploadRemote(v));
    }

    /**
     * 点击通知上传按钮
     */
    private void clickUploadRemote(Object o) {
        ///触发通知上传
        uploadRemoteButton.performClick();
    }

    /**
     * 通知上传代码入口
     *
     * @param device 录像设备
     */
    private void uploadVideoByTask(VideoDevicePojoBase device) {
        //region-1-参数校验
        if (device == null) {
            // Runs its guards in order: device, task number, connection, any recording, any sync,
            // then remote upload. The first guard that returns true has already shown its message
            // or dialog. Only then is loading shown and the task number sent through
            // ClientUtil.videoUploadByTask.
            return;
        }
        ///检测任务
        if (checkTaskId()) {
            return;
        }
        ///检测连接
        if (checkDeviceConnected(device)) {
            return;
        }
        ///检测录制
        if (checkRecordingConflict(device)) {
            return;
        }
        ///检测同步
        if (checkSyncing(device)) {
            // Uses checkSyncing, which blocks a sync for any task, where videoOn only blocks a
            // sync of the current task.
            return;
        }
        ///检测上传
        if (checkUploadingRemote(device)) {
            return;
        }
        //endregion
        //region-2-数据初始化
        ///打开加载层
        showLoading();
        //endregion
        //region-3-业务执行
        ClientUtil.videoUploadByTask(device.getBlueClient(), LbStrUtil.toValidStr(taskData.getTag()), this::onUploadStarted, e -> onUploadError(device, e));
        //endregion
    }

    /**
     * 开始录制
     * @param task   摄像头信息
     * @param config 录制配置
     */
    private void onRecordStarted(VideoDevicePojoBase task, BlueStrConfig config) {
        ///隐藏加载层
        hideLoading();
        ///更新界面
        onUploadStart();
        ///更新提示
        AL_DialogUtil.showToast(getBindActivity(), "录制开启");
        ///新增录制记录
        if (config == null) {
            // The device has started recording even when this returns early; a local record row is
            // only written when the reply carries a valid start time.
            return;
        }
        if (!BL_DateUtil.isValidDateString(config.getStartTime())) {
            return;
        }
        // The row is keyed by task number, device and the device-reported start time, so the later
        // stop can rebuild the same record with an end time.
        LaVideoRecordPojo videoRecord = VideoRecordHelper.createVideoRecord(LbStrUtil.toValidStr(taskData.getTag()), task, config.getStartTime());
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(videoRecord, false);
        //计划发送录制结果接口
        if (mPresenter != null) {
            // Asks the presenter to send stored record rows, so the new start reaches the server
            // without waiting for task completion.
            mPresenter.uploadPendingRecords();
        }
    }

    /**
     * 开始录制失败
     * @param task      视频设备
     * @param exception 错误信息
     */
    private void onRecordError(VideoDevicePojoBase task, BlueException exception) {
        ///隐藏加载层
        hideLoading();
        ///更新界面
        onUploadStart();
        ///显示错误
        if (exception != null && exception.getErrorCode() == 40203) {
            // Error code 40203 gets a two-way choice: "continue" calls videoOn again with
            // forceDefault true, and "update" opens the connect page with code 60100.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "设备当前录制的视频达不到监管要求,请确认是\"继续录制\"?\n或是\"前去更新\"?", "继续录制", v -> continueRecord(task, v), "前去更新", v -> gotoDeviceUpdate(task, v));
        } else {
            // Every other error goes through showBlueError, whose retry clicks the record-on
            // button and so repeats all the guards.
            showBlueError(task, exception, v -> clickRecordOn(v));
        }
    }

    /**
     * 点击录制按钮{开启录制}
     */
    private void clickRecordOn(Object o) {
        ///触发点击
        recordOnButton.performClick();
    }

    /**
     * 继续录制
     * @param task 摄像头信息
     */
    private void continueRecord(VideoDevicePojoBase task, Object o) {
        ///继续录制
        videoOn(task, true);
    }

    /**
     * 前去更新
     * @param device 摄像头信息
     */
    private void gotoDeviceUpdate(VideoDevicePojoBase device, Object o) {
        ///跳转设备连接-针对更新
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), device, 60100);
    }

    /**
     * 开始录制代码入口
     *
     * @param device       视频摄像头
     * @param forceDefault 是否强制使用默认配置
     */
    private void videoOn(VideoDevicePojoBase device, boolean forceDefault) {
        //region-1-参数校验
        if (device == null) {
            // Guards run in order: device, task number, connection, any recording, a sync of this
            // task, then remote upload. A sync of another task does not block recording.
            return;
        }
        ///检测任务
        if (checkTaskId()) {
            return;
        }
        ///检测连接
        if (checkDeviceConnected(device)) {
            return;
        }
        ///检测录制
        if (checkRecordingConflict(device)) {
            return;
        }
        ///检测同步
        if (checkSyncingCurTask(device)) {
            // Only this task's sync blocks recording, through VideoDeviceUtil.isSyncIngCurTask.
            return;
        }
        ///检测上传
        if (checkUploadingRemote(device)) {
            return;
        }
        //endregion
        //region-2-数据初始化
        ///打开加载层
        showLoading();
        //endregion
        //region-3-业务执行
        VideoOnConfig config = VideoDeviceUtil.initVideoOnConfigMt(device, LbStrUtil.toValidStr(taskData.getTag()));
        // The start config is built from the device and the task number. forceDefault is passed
        // through so the 40203 follow-up can retry in the forced mode.
        ClientUtil.videoOn(device.getBlueClient(), config, forceDefault, config1 -> onRecordStarted(device, config1), e -> onRecordError(device, e));
        //endregion
    }

    /**
     * 开始同步代码入口
     *
     * @param device        视频摄像头
     * @param skipDeviceChk 忽略设备校验
     */
    private void startSync(VideoDevicePojoBase device, boolean skipDeviceChk) {
        //region-1-参数校验
        if (device == null) {
            // Sync has the longest guard chain: a recording of this task blocks, as does a sync of
            // this task, a remote upload, a full queue, notifications being off, and a Wifi
            // binding to another recorder. A final confirmation then starts the background job.
            return;
        }
        ///检测任务
        if (checkTaskId()) {
            return;
        }
        ///检测连接
        if (checkDeviceConnected(device)) {
            return;
        }
        ///检测录制
        if (checkRecordingCurTask(device)) {
            // Only recording for this task blocks sync; recording for another task does not.
            return;
        }
        ///检测同步
        if (checkSyncingCurTask(device)) {
            return;
        }
        ///检测上传
        if (checkUploadingRemote(device)) {
            return;
        }
        ///检测队列
        if (checkSyncQueueFull()) {
            // The manager's isCanAdd decides when the queue is full.
            return;
        }
        ///检测通知
        if (checkNotificationEnabled()) {
            // Sync progress is reported through notifications, so sync does not start while they
            // are disabled.
            return;
        }
        ///检测硬件绑定
        if (checkWifiBlueConflict(device, skipDeviceChk, v -> forceSync(device, v))) {
            // A conflict dialog returns true here; accepting it calls forceSync, which re-runs the
            // whole chain with skipDeviceChk true so the Wifi binding is cleared.
            return;
        }
        //endregion
        //region-2-业务执行
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否同步处理对应视频(处理操作放在后台运行,可在通知栏查看进度)?", v -> startVideoSyncTask(device, v));
        //endregion
    }

    /**
     * Wifi硬件冲突检测
     * @param device        视频摄像头
     * @param skipDeviceChk 忽略设备冲突校验
     * @param listener      忽略确认后回调
     * @return true=冲突
     */
    private boolean checkWifiBlueConflict(VideoDevicePojoBase device, boolean skipDeviceChk, BL_Consumer listener) {
        //region-1-参数校验
        if (device == null) {
            // A null device counts as a conflict so the caller stops.
            return true;
        }
        //Wifi绑定的设备与当前设备不一致
        if (!WifiClientManager.getInstance().isBlueConflict(device.getMacAddress())) {
            // When the Wifi manager reports no conflict with this device's MAC address, the check
            // passes without a dialog.
            return false;
        }
        //若未允许忽略，则弹层确认
        if (!skipDeviceChk) {
            // The listener attached to the dialog is the caller's forced retry; returning true
            // stops the current attempt while the dialog is open.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", listener);
            // The forced path skips the dialog and clears the Wifi hardware info, which lets the
            // sync bind this device.
            return true;
        }
        //清除Wifi硬件信息
        WifiClientManager.getInstance().clear();
        //endregion
        return false;
    }

    /**
     * 强制同步
     * @param device 视频摄像头
     */
    private void forceSync(VideoDevicePojoBase device, Object o) {
        // Re-enters startSync with the device check skipped; every other guard still runs.
        startSync(device, true);
    }

    /**
     * 点击视频信息按钮
     */
    private void clickVideoInfo(Object o) {
        ///触发视频信息按钮
        videoInfoButton.performClick();
    }

    /**
     * 请求视频信息
     *
     * @param device 视频设备
     */
    private void requestVideoInfo(VideoDevicePojoBase device) {
        // Only the task number and the connection are checked, so video info can be requested
        // while the device records or syncs.
        if (device == null) {
            return;
        }
        //region-1-参数校验
        if (checkTaskId()) {
            return;
        }
        ///检测连接
        if (checkDeviceConnected(device)) {
            return;
        }
        //endregion
        //region-2-数据初始化
        ///打开加载层
        showLoading();
        //endregion
        //region-3-业务执行
        ClientUtil.getVideoInfo(device.getBlueClient(), LbStrUtil.toValidStr(taskData.getTag()),
                videoInfo -> onVideoInfo(videoInfo),
                e -> onVideoInfoError(device, e));
        //endregion
    }

    /**
     * 显示视频信息
     */
    private void onVideoInfo(VideoInfo videoInfo) {
        ///隐藏加载层
        hideLoading();
        // The panel is repainted before the message, so the controls show the device's latest
        // state when the dialog appears.
        onUploadStart();
        if (videoInfo != null) {
            // Example: when the device reports the duration, BL_FormatUtil.getTimeStr turns it
            // into display text inside the message; a null result shows a failure message instead.
            showMessage(String.format("设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(videoInfo.getVideoDuration())));
        } else {
            showMessage("获取视频信息失败");
        }
    }

    /**
     * 视频信息失败
     * @param device    视频设备
     * @param exception 错误信息
     */
    private void onVideoInfoError(VideoDevicePojoBase device, BlueException exception) {
        ///隐藏加载层
        hideLoading();
        onUploadStart();
        // The retry clicks the video info button again, repeating the click debounce and the
        // guards.
        showBlueError(device, exception, v -> clickVideoInfo(v));
    }

    /**
     * 请求结束录制
     *
     * @param device 视频摄像头
     * @param force  是否强制结束
     */
    private void videoOff(VideoDevicePojoBase device, boolean force) {
        //region-1-参数校验
        if (device == null) {
            // Stopping does not check for recording or sync conflicts; it only needs a device, a
            // task number and a connection.
            return;
        }
        ///其他任务的录制不在此结束
        if (device.isRecordCheckLogIdConflict()) {
            // Returns silently when the device's recording belongs to another task; the stop
            // button only appears for this task's recording, and onVideoOffError offers a forced
            // stop.
            return;
        }
        ///检测任务
        if (checkTaskId()) {
            return;
        }
        ///检测连接
        if (checkDeviceConnected(device)) {
            return;
        }
        //endregion
        //region-2-数据初始化
        ///打开加载层
        showLoading();
        //endregion
        //region-3-业务执行
        ///1~构建结束录制配置
        VideoOffConfig config = VideoDeviceUtil.initVideoOffConfigMt(device, LbStrUtil.toValidStr(taskData.getTag()));

        // force is passed through so the 40204 follow-up can send the same stop in forced mode.
        ClientUtil.videoOff(device.getBlueClient(), config, force, videoOffInfo -> onVideoOffSuccess(device, videoOffInfo), e -> onVideoOffError(device, e));
        //endregion
    }

    /**
     * 结束录制成功
     * @param device       视频设备
     * @param videoOffInfo 视频信息
     */
    private void onVideoOffSuccess(VideoDevicePojoBase device, VideoOffInfo videoOffInfo) {
        ///隐藏加载层
        hideLoading();
        ///更新底部操作栏
        onUploadStart();
        ///更新提示
        if (videoOffInfo != null && videoOffInfo.getVideoInfo() != null) {
            // Includes the duration when the reply carries video info; otherwise only a toast is
            // shown.
            showMessage(String.format("录制结束\n设备中的视频文件信息如下：\n视频时长：%s", BL_FormatUtil.getTimeStr(videoOffInfo.getVideoInfo().getVideoDuration())));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "录制结束");
        }
        ///更新录制记录
        if (videoOffInfo == null || videoOffInfo.getConfig() == null) {
            return;
        }
        // Without a valid start time there is no record to complete, so no row is written.
        if (!BL_DateUtil.isValidDateString(videoOffInfo.getConfig().getStartTime())) {
            return;
        }
        // Rebuilds the record from the same task number, device and start time used at start, then
        // adds the current time as end time before saving.
        LaVideoRecordPojo videoRecord = VideoRecordHelper.createVideoRecord(LbStrUtil.toValidStr(taskData.getTag()), device, videoOffInfo.getConfig().getStartTime());
        videoRecord.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(videoRecord, false);
        //计划发送录制结果接口
        if (mPresenter != null) {
            // Same follow-up as on start: the presenter is asked to send stored record rows.
            mPresenter.uploadPendingRecords();
        }
    }

    /**
     * 结束录制失败
     * @param device    视频设备
     * @param exception 错误信息
     */
    private void onVideoOffError(VideoDevicePojoBase device, BlueException exception) {
        ///隐藏加载层
        hideLoading();
        ///更新底部操作栏
        onUploadStart();
        // Error code 40204 offers a forced stop, which calls videoOff with force true.
        if (exception != null && exception.getErrorCode() == 40204) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "设备正在录制其他视频,请确认是否强制结束?", v -> forceStopRecord(device, v));
        } else {
            // Other errors use showBlueError, and its retry clicks the record-off button.
            showBlueError(device, exception, v -> clickRecordOff(v));
        }
    }

    /**
     * 点击停止录制按钮
     */
    private void clickRecordOff(Object o) {
        ///触发点击
        recordOffButton.performClick();
    }

    /**
     * 强制关闭录制
     * @param device 摄像头
     */
    private void forceStopRecord(VideoDevicePojoBase device, Object o) {
        ///重新强制关闭录制
        videoOff(device, true);
    }

    /**
     * 控制激光
     *
     * @param device 视频摄像头
     */
    private void toggleLaser(@Nullable VideoDevicePojoBase device) {
        //region-1-参数校验
        if (device == null) {
            // Laser control checks only the device and its connection, so it works even without a
            // task number.
            return;
        }
        ///检测连接
        if (checkDeviceConnected(device)) {
            // The requested state is the inverse of device.isLaserOn(); the response only
            // repaints, and the button then reflects whatever isLaserOn reports.
            return;
        }
        //endregion
        //region-2-数据初始化
        ///打开加载层
        showLoading();
        //endregion
        //region-3-业务执行
        ClientUtil.laserControl(device.getBlueClient(), !device.isLaserOn(), this::onLaserConfig, e -> onLaserError(device, e));
        //endregion
    }

    /**
     * 激光操作响应
     */
    private void onLaserConfig(BlueStrConfig config) {
        ///隐藏加载层
        hideLoading();
        ///更新底部操作栏
        onUploadStart();
    }

    /**
     * 激光操作错误
     * @param device    视频设备
     * @param exception 错误信息
     */
    private void onLaserError(VideoDevicePojoBase device, BlueException exception) {
        ///隐藏加载层
        hideLoading();
        ///更新底部操作栏
        onUploadStart();
        // The retry clicks the laser button, which again inverts the device's current state.
        showBlueError(device, exception, v -> clickLaser(v));
    }

    /**
     * 点击激光按钮
     */
    private void clickLaser(Object o) {
        ///触发点击
        laserButton.performClick();
    }

    /**
     * 控制补光灯
     *
     * @param device 视频设备
     */
    private void toggleLed(@Nullable VideoDevicePojoBase device) {
        //region-1-参数校验
        if (device == null) {
            // Same shape as toggleLaser: the device and the connection are checked, and the
            // inverse of isLedOn() is requested.
            return;
        }
        ///检测连接
        if (checkDeviceConnected(device)) {
            return;
        }
        //endregion
        //region-2-数据初始化
        ///打开加载层
        showLoading();
        //endregion
        //region-3-业务执行
        ClientUtil.ledControl(device.getBlueClient(), !device.isLedOn(), this::onLedConfig, e -> onLedError(device, e));
        //endregion
    }

    /**
     * 补光灯操作响应
     */
    private void onLedConfig(BlueStrConfig config) {
        ///隐藏加载层
        hideLoading();
        ///更新底部操作栏
        onUploadStart();
    }

    /**
     * 补光灯操作错误
     * @param device    视频设备
     * @param exception 错误信息
     */
    private void onLedError(VideoDevicePojoBase device, BlueException exception) {
        ///隐藏加载层
        hideLoading();
        ///更新底部操作栏
        onUploadStart();
        // The retry clicks the LED button, which again inverts the device's current state.
        showBlueError(device, exception, v -> clickLed(v));
    }

    /**
     * 点击补光灯按钮
     */
    private void clickLed(Object o) {
        ///触发点击
        ledButton.performClick();
    }

    /**
     * 启动同步任务
     * @param device 视频设备
     */
    private void startVideoSyncTask(VideoDevicePojoBase device, Object o) {
        //region-1-变量初始化
        String taskNo = LbStrUtil.toValidStr(LbStrUtil.toValidStr(taskData.getTag()));
        // The job is registered by MAC address, the task number and the task's display name, which
        // may label the job's progress.
        String syncName = LbStrUtil.toValidStr(taskData.getTask().getHatShowName());
        //endregion
        //region-2-业务执行
        VideoSyncManager.getInstance().startVideoSync(device.getMacAddress(), taskNo, syncName, v -> onSyncAdded(v), e -> showSyncError(e));
        //endregion
    }

    /**
     * 同步错误
     */
    private void showSyncError(VhException exception) {
        // Falls back to a generic message when the exception is null or has a blank message.
        showMessage(exception != null && LbStrUtil.isNotBlank(exception.getMessage()) ? exception.getMessage() : "未知错误");
    }

    /**
     * 同步添加成功
     */
    private void onSyncAdded(Object o) {
        // After the job is queued, the panel is repainted and the progress callback registered, so
        // the banner follows the job from its first update.
        AL_DialogUtil.showToast(getBindActivity(), "视频同步任务已添加至处理队列");
        onUploadStart();
        registerSyncCallback();
    }

    /**
     * 校验任务ID
     *
     * @return true-异常
     */
    private boolean checkTaskId() {
        // Returns false when the tag is non-blank. true means abort and a message has been shown,
        // the same convention as the other check methods.
        if (LbStrUtil.isNotBlank(taskData.getTag())) {
            return false;
        }
        showMessage("错误的任务ID,请再操作一次");
        return true;
    }

    /**
     * 当前任务事务{同步中}
     *
     * @param device 视频摄像头
     * @return true=提示错误
     */
    private boolean checkSyncingCurTask(VideoDevicePojoBase device) {
        //null检查
        if (device == null) {
            // A null device returns true without a message; callers treat true as abort.
            return true;
        }
        //状态校验
        if (VideoDeviceUtil.isSyncIngCurTask(device)) {
            // Looks only at this task's sync through VideoDeviceUtil.isSyncIngCurTask.
            showMessage("正在进行视频同步操作(当前任务),请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * 当前任务事务{录制中}
     *
     * @param device 视频摄像头
     * @return true=提示错误
     */
    private boolean checkRecordingCurTask(VideoDevicePojoBase device) {
        //null检查
        if (device == null) {
            // Null is treated as an abort without a message, like the other device checks.
            return true;
        }
        //状态校验
        if (device.isRecordIngCurTask()) {
            // Looks only at recording for this task; used by sync, which may run while another
            // task records.
            showMessage("正在录制视频(当前任务),请先停止录制");
            return true;
        }
        return false;
    }

    /**
     * 录制冲突验证
     *
     * @param device 视频摄像头
     * @return true=提示错误
     */
    private boolean checkRecordingConflict(VideoDevicePojoBase device) {
        //null检查
        if (device == null) {
            // Any recording on the device blocks, whichever task it belongs to.
            return true;
        }
        //状态校验
        if (device.isRecordIng()) {
            // The message names which task owns the recording, based on
            // isRecordCheckLogIdConflict.
            showMessage(String.format("正在录制视频%s,请稍后再试", device.isRecordCheckLogIdConflict() ? "(其他任务)" : "(当前任务)"));
            return true;
        }
        return false;
    }

    /**
     * 上传冲突验证
     *
     * @param device 视频摄像头
     * @return true=提示错误
     */
    private boolean checkUploadingRemote(VideoDevicePojoBase device) {
        //null检查
        if (device == null) {
            // Blocks while the device itself is uploading to the remote side.
            return true;
        }
        //状态校验
        if (device.isUploadingRemote()) {
            showMessage("正在进行视频上传操作【录像设备】,请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * 同步冲突验证
     *
     * @param device 视频摄像头
     * @return true=提示错误
     */
    private boolean checkSyncing(VideoDevicePojoBase device) {
        //null检查
        if (device == null) {
            // Blocks on any sync on the device, unlike checkSyncingCurTask.
            return true;
        }
        //状态校验
        if (device.isSyncIng()) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * 同步任务队列检测
     *
     * @return true=队列已满
     */
    private boolean checkSyncQueueFull() {
        // Asks VideoSyncManager whether another job can be queued; when it cannot, the message
        // includes a fixed maximum.
        if (VideoSyncManager.getInstance().isCanAdd()) {
            return false;
        }
        showMessage(String.format("当前视频同步处理队列已达到最大值( %s ),请稍后再试", "10"));
        return true;
    }

    /**
     * 通知栏检测{未开启时提示}
     *
     * @return true=未开启
     */
    private boolean checkNotificationEnabled() {
        // Passes when the app may post notifications; otherwise a dialog offers the system
        // settings and the caller stops.
        if (LbNotificationUtil.isNotificationEnabled(getBindActivity())) {
            return false;
        }

        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "检测到应用通知消息未开启,视频同步处理进度需通过通知反馈,请先开启...", v -> openNotificationSetting(v));
        return true;
    }

    /**
     * 跳转通知设置页
     */
    private void openNotificationSetting(Object o) {
        // Opens the platform notification settings; nothing here re-runs the sync afterwards.
        LbNotificationUtil.gotoSetting(getBindActivity());
    }

    /**
     * 检测设备连接
     *
     * @param device 视频摄像头
     * @return true-未连接
     */
    private boolean checkDeviceConnected(VideoDevicePojoBase device) {
        //null检查
        if (device == null) {
            // Null devices count as not connected.
            return true;
        }
        //连接校验
        if (device.getBlueClient() != null) {
            // A device counts as connected whenever it holds a non-null Bluetooth client.
            return false;
        }
        // Offers the connect page with request code 60100, whose successful return re-prepares
        // record sync.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?", v -> gotoDeviceConnect(device, v));
        return true;
    }

    /**
     * 跳转连接设备
     * @param device 视频摄像头
     */
    private void gotoDeviceConnect(VideoDevicePojoBase device, Object o) {
        ///跳转设备连接
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), device, 60100);
    }

    /**
     * 清除本地视频录制信息
     */
    private void clearRecordInfo(Object o) {
        // Clears the stored recording info and repaints so the record buttons and tip follow the
        // cleared state.
        HatSpUtil.clearHatRecordInfo();
        onUploadStart();
    }

    /**
     * 断开与某设备的连接
     *
     * @param position 当前位置
     * @param device   视频设备
     */
    private void disconnectDevice(int position, VideoDevicePojoBase device, Object o) {
        //region-1-数据初始化
        ///更新变量
        taskData.getVideoDevices().remove(position);
        ///清空Wifi连接信息
        //  Wifi绑定的硬件与移除设备匹配时才清空
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(device.getMacAddress())) {
            // The shared Wifi binding is cleared only when it belongs to the removed device's MAC
            // address, leaving other devices' bindings alone.
            WifiClientManager.getInstance().clear();
        }
        ///停止蓝牙连接
        ClientUtil.connectClose(device.getBlueClient(), null, null);
        ///释放蓝牙连接
        if (LbStrUtil.isNotBlank(device.getMacAddress())) {
            // The pooled client is released by MAC address when one is known; an earlier line
            // closes the connection with no callbacks.
            BlueClientManager.getInstance().releasePitClientByMacAddress(device.getMacAddress());
        }
        //endregion
        //region-2-业务执行
        onUploadStart();
        //endregion
    }

    /**
     * 查看录制列表
     */
    public void showRecordList() {
        //region-1-变量初始化
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListAll(LbStrUtil.toValidStr(taskData.getTag()));
        //endregion
        //region-2-弹层显示
        if (videoRecordList == null || videoRecordList.isEmpty()) {
            // With no records for the task, a message is shown instead of an empty dialog.
            showMessage("未获取到视频录制记录");
            return;
        }
        // The dialog is built on first use and then reused with new data.
        if (recordDialog == null) {
            initRecordDialog();
        }
        // The task's record list comes from LaVideoRecordUtil.
        recordDialog.changePageInfo(videoRecordList, false).show();
        //endregion
    }

    /**
     * 显示上传列表
     */
    @Override
    public void onUploadEnd() {
        //region-1-数据初始化
        List<LaVideoUploadPojo> uploadVideoList = taskData.getUploadVideos();
        //endregion
        //region-2-弹层显示
        if (uploadVideoList.isEmpty()) {
            // Reads taskData's upload list; an empty list shows a message instead of the dialog.
            showMessage("未获取到视频上传记录");
            return;
        }

        // The dialog is built on first use and then refreshed with the current list each time.
        if (uploadDialog == null) {
            initUploadDialog();
        }
        uploadDialog.changePageInfo(taskData.getUploadVideos(), false).show();
        //endregion
    }

    /**
     * 完成前检查录制/同步/上传状态
     * @param lbConsumer 检查通过后回调
     */
    private void checkBeforeUpload(LbConsumer lbConsumer) {
        //region-1-参数校验
        ///录制
        if (VideoDeviceUtil.isRecordIngCurTask(taskData.getVideoDevices())) {
            // Before completion, a recording or sync of this task on any listed device stops the
            // check with a message.
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        ///同步
        if (VideoDeviceUtil.isSyncIngCurTask(taskData.getVideoDevices())) {
            // Same rule for sync across all devices in taskData.
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        //endregion
        //region-2-变量初始化
        boolean noRecord = VideoRecordHelper.hasNoVideoRecords(taskData.getTag()),
                uploadRecord = VideoRecordHelper.isVideoRecordNotUploaded(taskData.getTag()),
                uploadFile = VideoRecordHelper.isLocalVideoNotUploaded(taskData.getTag());
        //endregion
        //region-3-业务执行
        //未录制
        if (noRecord) {
            // When the task has no record at all, the user can continue to the callback or cancel.
            AL_DialogUtil
                    .showMsgChooseDialog(getBindActivity(), "当前任务未录制视频;\n请确认是否继续?", "继续", v -> {
                        if (lbConsumer != null) {
                            lbConsumer.onAccept(null);
                        }
                    }, "取消", v -> Functions.emptyConsumer());
            return;
        }
        //录制未上传
        if (!LaGridUtil.isVideoUploadForbid() && uploadRecord) {
            // Applies only when uploads are allowed: a record that was not uploaded offers going
            // to sync, continuing, or cancelling.
            AL_DialogUtil
                    .showMsgChooseDialog(getBindActivity(), "当前任务已录制视频,但未上传;\n请确认是否继续?", "去同步视频", v -> clickSync(v), "继续", v -> {
                        if (lbConsumer != null) {
                            lbConsumer.onAccept(null);
                        }
                    }, "取消", v -> Functions.emptyConsumer());
            return;
        }
        //本地视频未上传
        if (!LaGridUtil.isVideoUploadForbid() && uploadFile) {
            // Local files that are not uploaded offer only to start the upload; this dialog has no
            // continue path, so the finish waits until the files are uploaded.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前视频文件未上传,是否开始上传?", v -> clickUpload(v));
            return;
        }
        //均正常
        if (lbConsumer != null) {
            // Reached only when none of the dialogs above applied; the callback then runs
            // directly.
            lbConsumer.onAccept(null);
        }
        //endregion
    }

    /**
     * 点击同步按钮
     */
    private void clickSync(Object o) {
        ///触发同步按钮
        syncButton.performClick();
    }

    /**
     * 点击上传按钮
     */
    private void clickUpload(Object o) {
        ///触发上传按钮
        uploadOperateButton.performClick();
    }

    /**
     * 删除维保任务前确认
     */
    private void confirmDeleteTask(View o) {
        //region-1-参数校验
        ///录制
        if (VideoDeviceUtil.isRecordIngCurTask(taskData.getVideoDevices())) {
            // Deletion is refused while a recording or sync of this task runs on any listed
            // device.
            showMessage("正在进行视频录制操作,不允许退回,请结束录制后重试");
            return;
        }
        ///同步
        if (VideoDeviceUtil.isSyncIngCurTask(taskData.getVideoDevices())) {
            showMessage("当前正在同步视频,不允许退回,请稍后再试或取消同步后重试");
            return;
        }
        //endregion
        //region-2-业务执行
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认删除该任务", v -> deleteTask(v));
        // The popup is dismissed right after the dialog opens, whether or not the user later
        // confirms.
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        //endregion
    }

    /**
     * 删除任务
     */
    private void deleteTask(Object o) {
        // The removal itself and what happens to the page afterwards are left to the presenter.
        if (mPresenter != null) {
            mPresenter.removeMaintain();
        }
    }

    /**
     * 视频同步
     */
    private void syncVideo(int position) {
        // The position argument is ignored; the current device is synced without skipping the Wifi
        // check.
        startSync(taskData.getCurrentVideoDevice(), false);
    }

    /**
     * 播放本地视频
     */
    private void playLocalVideo() {
        //region-1-参数校验
        ///同步
        if (VideoDeviceUtil.isSyncIngCurTask(taskData.getVideoDevices())) {
            // Playback is refused during this task's sync, while the local files may still be
            // changing.
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        //endregion
        //region-2-数据初始化
        List<String> videoList = VhUtil.getWaitUploadVideoFileList(LbStrUtil.toValidStr(taskData.getTag()));
        //endregion
        //region-3-弹层显示
        if (videoList == null || videoList.isEmpty()) {
            // The local file list is empty when nothing was synced or the files were cleared by an
            // upload or archive.
            LbDialogUtil.showStrDialog(getBindActivity(), "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
            return;
        }
        // A single file plays at once; several files open a picker.
        if (videoList.size() == 1) {
            playVideo(videoList.get(0));
            return;
        }
        List<LbCodeStr> videoPojoList = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            // Labels count from 1 while the code holds the file path. Example: three files appear
            // as 视频1, 视频2 and 视频3.
            videoPojoList.add(new LbCodeStr(videoList.get(i), String.format("视频%s", i + 1)));
        }
        // The chosen entry goes to onVideoPicked, which checks the path again before playing.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", videoPojoList, v -> onVideoPicked(v));
        //endregion
    }

    /**
     * 选择视频完成
     *
     * @param v 选中的视频
     */
    private void onVideoPicked(LbCodeStr v) {
        // A null choice or a path that is no longer a valid file is ignored without a message.
        if (v == null || !LbFileUtil.isValidFile(v.getCode())) {
            return;
        }
        playVideo(LbStrUtil.toValidStr(v.getCode()));
    }

    /**
     * 播放视频
     *
     * @param path 视频路径
     */
    private void playVideo(String path) {
        //region-1-参数校验
        if (!LbFileUtil.isValidFile(path)) {
            // Checks the file again because it may have been removed since the list was built.
            showMessage("无效的视频文件");
            return;
        }
        //endregion
        //region-2-布局调整
        AppRoot.log(String.format("播放视频：%s", path));
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        // Sets the player height to 300 dp converted to pixels, with +0.5 rounding before the int
        // cast. Example: density 2.625 gives 787.5 + 0.5 = 788 px.
        params.height = (int) (300 * getBindActivity().getResources().getDisplayMetrics().density + 0.5f);
        playerView.setLayoutParams(params);
        //endregion
        //region-3-播放
        //媒体源
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(new FileDataSourceFactory()).createMediaSource(Uri.parse(path));
        //播放资源
        player.prepare(mediaSource);

        // Playback starts as soon as the player is prepared; the earlier prepare replaces any
        // source that was playing.
        player.setPlayWhenReady(true);//准备完成后自动开始播放
        //endregion
    }

    /**
     * 确认归档
     */
    private void confirmArchive(int position) {
        // The position argument is ignored; archiving happens only after this confirmation.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "【归档】会将视频文件转移至系统相册,此操作会同步清除录像设备上的视频文件释放存储,请确认是否继续?", v -> archiveVideos(v));
    }

    /**
     * 归档视频
     */
    private void archiveVideos(Object position) {
        // Runs the archive flow after the dialog; its argument is ignored.
        archiveLocalVideos();
    }

    /**
     * 设备归档业务逻辑
     */
    private void archiveLocalVideos() {
        //region-1-参数校验
        //录制
        if (VideoDeviceUtil.isRecordIngCurTask(taskData.getVideoDevices())) {
            // Archiving is refused while this task records or syncs on any listed device, which
            // keeps files from being moved while they are written.
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        //同步
        if (VideoDeviceUtil.isSyncIngCurTask(taskData.getVideoDevices())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        //endregion
        //region-2-变量初始化
        List<String> videoList = VhUtil.getWaitUploadVideoFileList(LbStrUtil.toValidStr(taskData.getTag()));
        //endregion
        //region-3-弹层显示
        //无可转移视频
        if (videoList == null || videoList.isEmpty()) {
            // Nothing is archived without local files for the task.
            LbDialogUtil.showStrDialog(getBindActivity(), "归档失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可归档)；\n2、是否已归档视频(本地视频归档后会被清除)；");
            return;
        }
        showLoading();
        // Files go to the gallery under taskData's display name; the loading layer stays until one
        // of the two callbacks runs.
        LaVideoUtil.transferVideoToGallery(getBindActivity(), videoList, taskData.getDisplayName(),
                o -> onArchiveSuccess(o), e -> onArchiveError(e));
        //endregion
    }

    /**
     * 归档成功
     */
    private void onArchiveSuccess(Object o) {
        // The local task files are cleared only after the transfer reports success.
        hideLoading();
        showMessage("归档成功");
        ///清空本地
        VhUtil.clearTaskVideoFile(LbStrUtil.toValidStr(taskData.getTag()));
    }

    /**
     * 归档失败
     */
    private void onArchiveError(Throwable exception) {
        // Falls back to a fixed failure text when the error has no message.
        hideLoading();
        showMessage(exception != null && LbStrUtil.isNotBlank(exception.getMessage()) ? exception.getMessage() : "归档失败");
    }

    /**
     * 本地视频已全部上传,清空本地视频
     */
    private void clearLocalVideosAfterUpload(Object position) {
        // Deletes the task's local files and ends the batch with a status text, which resets the
        // upload counters.
        VhUtil.clearTaskVideoFile(LbStrUtil.toValidStr(taskData.getTag()));
        setErrorStatus("本地视频已全部上传完毕,用户清除本地视频");
    }

    /**
     * 开始上传
     */
    private void startUpload(boolean clean) {
        //region-1-参数校验
        //录制
        if (VideoDeviceUtil.isRecordIngCurTask(taskData.getVideoDevices())) {
            // Uploading is refused while this task records or syncs on any listed device.
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        //同步
        if (VideoDeviceUtil.isSyncIngCurTask(taskData.getVideoDevices())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }
        //endregion
        //region-2-变量初始化
        List<String> uploadVideoList = VhUtil.getWaitUploadVideoFileList(LbStrUtil.toValidStr(taskData.getTag()));
        //endregion
        //region-3-上传视频
        //无可上传视频
        if (uploadVideoList == null || uploadVideoList.isEmpty()) {
            // Without synced local files there is nothing to send, and the dialog lists the likely
            // reasons.
            LbDialogUtil.showStrDialog(getBindActivity(), "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");
            return;
        }

        // Marks the page as uploading and stamps startDate before verification starts. With the
        // total still 0, the percentage is 0f/0 = NaN and Math.round(NaN) returns 0, so the banner
        // reads 0% until sizes are summed.
        resetUploadState(true, "");
        updateDetailStatus();
        //发起校验
        if (mPresenter != null) {
            // The presenter verifies the files and returns a result pojo or an error; both
            // callbacks carry on the upload chain.
            mPresenter.checkMulUploadAndVerify(uploadVideoList,
                    v -> showUploadResult(v),
                    e -> showUploadInitError(e));
        }
        //endregion
    }

    /**
     * 重置上传状态
     * @param isUpload   是否正在上传
     * @param statusTips 描述
     */
    private void resetUploadState(boolean isUpload, String statusTips) {
        // Every call zeroes the size counters and stamps startDate with the current time, which
        // makes the page's own operation the newest event for updateDetailStatus.
        this.isUploading = isUpload;
        this.totalUploadSize = 0;
        this.uploadedSize = 0;
        this.currentUploadSize = 0;
        this.statusTips = LbStrUtil.toValidStr(statusTips);
        this.startDate = new Date();
    }

    /**
     * 检查结果
     *
     * @param verifyResult 待上传视频校验结果
     */
    private void showUploadResult(LbResultPojo verifyResult) {
        //检查结果异常
        if (verifyResult == null) {
            // A null result ends the batch with an error status.
            setErrorStatus("初始化待上传视频信息失败!");
            return;
        }
        //无异常视频信息,直接上传
        if (verifyResult.isSuccess()) {
            // On success the data holds the verified upload list, which is sent in full.
            startUploadList((List<LaVideoUploadPojo>) verifyResult.getData());
            return;
        }
        //存在异常视频,重新确认
        if (verifyResult.getData() != null && !((List<LaVideoUploadPojo>) verifyResult.getData()).isEmpty()) {
            // When verification fails but some files are usable, the user can skip the bad ones;
            // the count of usable files and the result message are shown.
            AL_DialogUtil
                    .showMsgChooseDialog(getBindActivity(),
                            String.format("存在异常的视频信息,请确认是否跳过异常视频并继续上传(%s个正常)?%s", ((List<LaVideoUploadPojo>) verifyResult.getData()).size(), LbStrUtil.toValidStr(verifyResult.getMsg())),
                            "跳过继续上传", v1 -> onUploadResult(verifyResult, v1), LbStrUtil.getResStr(R.string.bl_cancle), v1 -> onUploadCancelled(v1));
            // When no file is usable, the user can clear the local files or keep them with an
            // error status.
            return;
        }
        //无正常视频
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("本地视频信息均异常,请确认是否清除本地视频?%s", verifyResult.getMsg()), LbStrUtil.getResStr(R.string.bl_sure), v1 -> clearLocalVideos(v1), LbStrUtil.getResStr(R.string.bl_cancle), v1 -> showLocalAbnormal(verifyResult, v1));
    }

    /**
     * 跳过异常视频,上传正常视频
     *
     * @param verifyResult 待上传视频校验结果
     */
    private void onUploadResult(LbResultPojo verifyResult, Object v1) {
        // Sends only the usable files carried in the result data.
        startUploadList((List<LaVideoUploadPojo>) verifyResult.getData());
    }

    /**
     * 本地视频已全部上传
     */
    private void onUploadDone(Object v) {
        // Ends the batch with a completion status; the local files are kept.
        setErrorStatus("本地视频已全部上传完毕");
    }

    /**
     * 检查结果错误
     */
    private void showUploadInitError(Throwable e) {
        // The error message is embedded in the status, with a stock fallback when it is blank.
        setErrorStatus(String.format("初始化待上传视频信息失败：%s", e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_unknown)));
    }

    /**
     * 视频异常,取消上传
     */
    private void onUploadCancelled(Object v1) {
        // Ends the batch with a status text when the user declines to skip bad files.
        setErrorStatus("存在异常的视频信息,用户取消上传");
    }

    /**
     * 视频异常状态
     */
    private void showLocalAbnormal(LbResultPojo pojo, Object v1) {
        // Keeps the files and records the verification message in the status.
        setErrorStatus("本地视频信息均异常:" + pojo.getMsg());
    }

    /**
     * 本地视频信息均异常,清空本地
     */
    private void clearLocalVideos(Object v1) {
        // Deletes the task's local files, then ends the batch with a status text.
        VhUtil.clearTaskVideoFile(LbStrUtil.toValidStr(taskData.getTag()));
        setErrorStatus("本地视频信息均异常,用户清除本地视频");
    }

    /**
     * 启动上传
     *
     * @param videos 待上传视频
     */
    private void startUploadList(List<LaVideoUploadPojo> videos) {
        //region-1-参数校验
        //上传队列
        List<LaVideoUploadPojo> uploadList = new ArrayList<>();
        // Copies into a new list because uploadNext consumes it with remove(0); the caller's list
        // stays untouched.
        uploadList.addAll(videos == null ? new ArrayList<>() : videos);
        //校验视频上传
        if (uploadList.isEmpty()) {
            // An empty upload list means nothing is left to send, so the user is asked whether to
            // delete the local files.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "本地视频已全部上传完毕,请确认是否清除本地视频?", LbStrUtil.getResStr(R.string.bl_sure), v1 -> clearLocalVideosAfterUpload(v1), LbStrUtil.getResStr(R.string.bl_cancle),
                    v1 -> onUploadDone(v1));
            return;
        }
        //endregion
        //region-2-变量初始化
        resetUploadState(true, "");
        //endregion
        //region-3-数据初始化
        for (LaVideoUploadPojo video : uploadList) {
            // Null entries are skipped when sizing, and again by uploadNext.
            if (video == null) {
                continue;
            }
            // Sums the file sizes into the batch total used for the percentage.
            totalUploadSize += video.getVideoTotalSize();
        }
        //endregion
        //region-4-业务执行
        //是否是Wifi
        if (BL_NetUtil.isWifi(getBindActivity())) {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI网络,开始上传...");
            // On Wifi the upload starts at once.
            uploadNext(uploadList);
        } else {
            // On other networks the user is told the volume in megabytes by integer division.
            // Example: 157,286,400 bytes / 1024 / 1024 = 150 M; uploadedSize is 0 here after the
            // reset.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前非WIFI网络,继续将消耗" + (totalUploadSize - uploadedSize) / 1024 / 1024 + "M流量，是否上传？", LbStrUtil.getResStr(R.string.bl_sure), v1 -> startUploadAfterConfirm(uploadList, v1), LbStrUtil.getResStr(R.string.bl_cancle), v1 -> cancelUploadNonWifi(v1));
        }
        //endregion
    }

    /**
     * 非WIFI网络,取消上传
     */
    private void cancelUploadNonWifi(Object v1) {
        // Ends the batch with a status text when mobile data is declined.
        setErrorStatus("当前非WIFI网络,用户取消上传");
    }

    /**
     * 确认继续上传
     *
     * @param uploadList 待上传视频
     */
    private void startUploadAfterConfirm(List<LaVideoUploadPojo> uploadList, Object v1) {
        // Starts the same sequential loop as the Wifi path.
        AL_DialogUtil.showToast(getBindActivity(), "开始上传...");
        uploadNext(uploadList);
    }

    /**
     * 下一个视频进行上传
     *
     * @param uploadList 待上传视频
     */
    private void uploadNext(List<LaVideoUploadPojo> uploadList) {
        //region-1-参数校验
        if (uploadList == null || uploadList.isEmpty()) {
            // An exhausted list ends the batch as a success.
            onAllUploadDone();
            return;
        }
        //endregion
        //region-2-数据初始化
        final LaVideoUploadPojo videoPojo = uploadList.remove(0);
        // Removes the head of the queue; null entries and missing files are skipped by recursing
        // to the next one.
        if (videoPojo == null || !LbFileUtil.isValidFile(videoPojo.getVideoLocalPath())) {
            uploadNext(uploadList);
            return;
        }

        // A file whose metadata names another task stops the whole batch instead of skipping it.
        if (!VhUtil.isSameTask(LbStrUtil.toValidStr(taskData.getTag()), videoPojo)) {
            setErrorStatus("视频上传中断,文件与任务不匹配");
            return;
        }
        //endregion
        //region-3-业务逻辑
        currentUploadSize = 0;
        // currentUploadSize is reset so the percentage does not count the previous file twice. The
        // success callback continues the chain, message callbacks end it, and progress updates go
        // through onUploadProgress.
        QCloudUtil.upload(videoPojo, v -> uploadFileWithPresenter(videoPojo, uploadList, v), message -> showUploadMessage(message), progress -> onUploadProgress(videoPojo, progress), 0);
        //endregion
    }

    /**
     * 上传文件结果记录
     *
     * @param videoPojo  已上传视频
     * @param uploadList 剩余待上传视频
     */
    private void uploadFileWithPresenter(LaVideoUploadPojo videoPojo, List<LaVideoUploadPojo> uploadList, Object v) {
        // Without a presenter the batch ends with an empty status, so no message is shown and only
        // the banner refreshes.
        if (mPresenter == null) {
            setErrorStatus("");
            return;
        }
        // Records the uploaded file on the server side; the next file starts only after this
        // record succeeds.
        VideoRecordHelper.saveVideoUpload(getBindActivity(), videoPojo,
                v1 -> onUploadFileSuccess(videoPojo, uploadList, v1),
                e -> onUploadFileError(videoPojo, e));
    }

    /**
     * 视频上传结果记录失败
     */
    private void onUploadFileError(LaVideoUploadPojo pojo, Throwable e) {
        ///本地保存上传信息
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(pojo, false);
        // The pojo is saved locally with the false flag and the batch stops; the remaining files
        // stay queued for a later attempt.
        setErrorStatus(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * 视频上传结果记录成功
     */
    private void onUploadFileSuccess(LaVideoUploadPojo videoPojo, List<LaVideoUploadPojo> uploadList, Object v1) {
        ///更新变量
        uploadedSize += videoPojo.getVideoTotalSize();
        ///本地保存上传信息
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(videoPojo, true);
        // uploadedSize already includes this file and the local record is saved with the true flag
        // before the next file starts.
        uploadNext(uploadList);
    }

    /**
     * 上传信息更新{错误}
     */
    private void showUploadMessage(String message) {
        setErrorStatus(message);
    }

    /**
     * 上传进度更新,切换到主线程
     */
    private void onUploadProgress(LaVideoUploadPojo videoPojo, Float progress) {
        // The upload progress callback may arrive off the main thread, so the view update is
        // scheduled on the main scheduler.
        AndroidSchedulers.mainThread().scheduleDirect(() -> updateUploadProgress(videoPojo, progress));
    }

    /**
     * 上传进度更新
     */
    private void updateUploadProgress(LaVideoUploadPojo videoPojo, Float progress) {
        ///更新变量
        currentUploadSize = (long) (videoPojo.getVideoTotalSize() * progress);

        // The file's share uses progress as a fraction. Example: a 100,000,000-byte file at 0.25
        // adds 25,000,000 bytes to the percentage.
        updateDetailStatus();
    }

    /**
     * 视频全部上传结束-成功
     */
    public void onAllUploadDone() {
        ///更新状态
        resetUploadState(false, String.format("%s 上传成功", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")));
        // The counters are reset with a timestamped success text before the refresh is posted to
        // the main thread, because this method can be reached from upload callbacks.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadSuccess());
        // The local task files are deleted once the whole batch has succeeded.
        VhUtil.clearTaskVideoFile(LbStrUtil.toValidStr(taskData.getTag()));
    }

    /**
     * 刷新视频设备操作区
     */
    @Override
    public void onUploadStart() {
        //region-1-数据初始化
        videoDeviceListArea.setVisibility(View.GONE);
        // The device list area is hidden and the detail area shown on each repaint.
        videoDeviceDetailArea.setVisibility(View.VISIBLE);
        taskData.getChosenVideoDevice();
        // Handling state and the upload-forbid flag are read once and drive the button visibility
        // below.
        boolean isHandle = isTaskHandling(),
                canUpload = !LaGridUtil.isVideoUploadForbid();
        // Every control below follows the current device; a null device hides the device-specific
        // controls.
        VideoDevicePojoBase video = taskData.getCurrentVideoDevice();

        // Items can be edited while the task is handled; the add tile also needs BlueClientManager
        // to accept another pooled client.
        deviceAdapter
                .setEdit(isHandle)
                .setAdd(isHandle && BlueClientManager.getInstance().isPitCanAdd(""))
                .notifyDataSetChanged();
        //endregion
        //region-2-业务执行

        //录制
        recordOnButton.setVisibility(isHandle && (video == null || !video.isRecordIng()) ? View.VISIBLE : View.GONE);
        // Record-on shows while handling when there is no device or it is not recording;
        // record-off shows only for a recording owned by this task.
        recordOffButton.setVisibility(isHandle && video != null && video.isRecordIngCurTask() ? View.VISIBLE : View.GONE);
        // The tip appears for any recording, including another task's, so the user sees why
        // record-on is hidden.
        recordTipText.setVisibility(isHandle && video != null && video.isRecordIng() ? View.VISIBLE : View.GONE);
        recordTipText.setText(video != null && video.isRecordIng() ? LbStrUtil.toValidStr(video.getRecordTip()) : "");

        //工具
        laserButton.setVisibility(isHandle && video != null && video.showLaser() ? View.VISIBLE : View.GONE);
        // Icon and background follow isLaserOn; this is the only place the laser state is drawn.
        laserButton.setImageResource(isHandle && video != null && video.isLaserOn() ? R.drawable.bl_vector_laser_white : R.drawable.bl_vector_laser_gray);
        laserButton.setBackgroundResource(isHandle && video != null && video.isLaserOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        // The LED button shows whenever the task is handled, without checking the device's
        // capabilities, unlike the laser.
        ledButton.setVisibility(isHandle ? View.VISIBLE : View.GONE);
        ledButton.setImageResource(isHandle && video != null && video.isLedOn() ? R.drawable.bl_vector_led_white : R.drawable.bl_vector_led_gray);
        ledButton.setBackgroundResource(isHandle && video != null && video.isLedOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        //同步/上传状态
        updateDetailStatus();
        //endregion
        //region-3-布局调整
        ///录制
        recordButton.setVisibility(View.VISIBLE);
        // The record list stays available; the upload list button is hidden when uploads are
        // forbidden.
        uploadButton.setVisibility(canUpload ? View.VISIBLE : View.GONE);
        //endregion
    }

    /**
     * 刷新同步/上传按钮及状态提示
     */
    private void updateDetailStatus() {
        //region-1-变量初始化
        long syncGetTime = 0;
        // Chooses the operation buttons and one of six banner states. The inputs are whether a
        // sync job is running, whether the page is uploading, and three times: the sync job's add
        // time, the page's startDate, and the latest upload record time.
        String taskNo = LbStrUtil.toValidStr(taskData.getTag());
        boolean isHandle = isTaskHandling(),
                isHandleOrHas = isTaskHandlingOrHas();
        VideoDevicePojoBase task = taskData.getCurrentVideoDevice();
        boolean canUpload = !LaGridUtil.isVideoUploadForbid(),
                canUploadRemote = task != null && task.canUploadRemote();
        boolean isTaskWorking = VideoSyncManager.getInstance().isTaskWorkIng(taskNo);
        // The sync pojo supplies the add time, tips, progress and error text; it may exist even
        // when no job is running.
        VideoSyncPojo pojo = VideoSyncManager.getInstance().takeHandleRecordPojo(taskNo);
        if (pojo != null) {
            syncGetTime = pojo.getAddTime();
        }
        boolean uploading = isUploading;
        // 0 when no upload was ever started on this page.
        long operateTime = startDate != null ? startDate.getTime() : 0;
        long uploadGetTime = 0;
        AL_BasePojo upload = taskData.getLatestUpload();
        if (upload != null) {
            // Uses the record's update time, or its creation time when the update time is invalid.
            uploadGetTime = LbDateUtil.parseDate(LbDateUtil.isValid(upload.getUpdateTime()) ? upload.getUpdateTime() : upload.getCreateTime()).getTime();
        }

        //endregion
        //region-2-数据初始化
        //region ~ 同步
        ///显示控制
        syncButton.setVisibility(isHandleOrHas && !canUploadRemote ? View.VISIBLE : View.GONE);
        ///按钮样式
        syncButton.setImageResource(isHandleOrHas && isTaskWorking ? R.drawable.bl_vector_repeat_white : R.drawable.bl_vector_repeat_gray);
        // Sync shows for handled or handling tasks whose device cannot upload remotely, and is
        // highlighted while its job runs.
        syncButton.setBackgroundResource(isHandleOrHas && isTaskWorking ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        //endregion
        //region ~ 上传
        ///显示控制
        uploadOperateButton.setVisibility(isHandle && canUpload && !canUploadRemote ? View.VISIBLE : View.GONE);
        ///按钮样式
        uploadOperateButton.setImageResource(isHandle && uploading ? R.drawable.bl_vector_upload_white : R.drawable.bl_vector_upload_gray);
        // Local upload shows only while handling, with uploads allowed and no remote-capable
        // device, and is highlighted while the page uploads.
        uploadOperateButton.setBackgroundResource(isHandle && uploading ? R.color.bl_bg_blue_transparent : android.R.color.transparent);


        //endregion
        //region ~ 上传摄像头
        ///显示控制
        uploadRemoteButton.setVisibility(isHandle && canUpload && canUploadRemote ? View.VISIBLE : View.GONE);
        ///按钮样式
        uploadRemoteButton.setImageResource(isHandle && (task != null && task.isUploadingRemote()) ? R.drawable.bl_vector_upload_remote_white : R.drawable.bl_vector_upload_remote_gray);
        // Remote upload takes the place of local upload for devices that can upload remotely, and
        // is highlighted while the device reports an upload.
        uploadRemoteButton.setBackgroundResource(isHandle && (task != null && task.isUploadingRemote()) ? R.color.bl_bg_blue_transparent : android.R.color.transparent);

        //endregion
        //region ~ 归档
        ///显示控制
        keepFileButton.setVisibility(isHandleOrHas && !canUpload ? View.VISIBLE : View.GONE);
        ///按钮样式
        keepFileButton.setImageResource(R.drawable.bl_vector_keep_file_gray);
        // Archive appears only when uploads are forbidden; it is never highlighted.
        keepFileButton.setBackgroundResource(android.R.color.transparent);

        //endregion
        //region ~ 提示
        handleTipLayout.setVisibility(View.GONE);
        // Resets the banner to hidden first so each branch below starts from the same state.
        handleCancelButton.setVisibility(View.GONE);
        handleTipText.setText("");
        handleProgressLayout.setVisibility(View.GONE);
        handleProgressBar.setProgress(0);
        handleProgressText.setText(handleProgressBar.getProgress() + "%");
        //region 1-页面正在上传,且无同步任务或上传操作晚于同步任务
        if (uploading && isTaskWorking && operateTime >= syncGetTime
                || uploading && !isTaskWorking) {
            // Branch 1: the page is uploading and either no sync runs or the upload started at or
            // after the sync was added.
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancelButton.setVisibility(View.GONE);
            // Percent of the batch. Example: total 400, uploaded 100 and current 50 gives
            // 150*100/400 = 37.5, which rounds to 38%.
            handleTipText.setText(String.format("正在上传中(%s)...", Math.round((uploadedSize + currentUploadSize) * 100f / totalUploadSize) + "%"));
            handleProgressLayout.setVisibility(View.VISIBLE);
            handleProgressBar.setProgress(Math.round((uploadedSize + currentUploadSize) * 100f / totalUploadSize));
            handleProgressText.setText(handleProgressBar.getProgress() + "%");
        }
        //endregion
        //region 2-当前任务正在同步,且同步任务先于操作
        else if (uploading && isTaskWorking && operateTime < syncGetTime
                || !uploading && isTaskWorking) {
            // Branch 2: a sync of this task runs and either no page upload is active or the sync
            // was added after the upload started.
            handleTipLayout.setVisibility(View.VISIBLE);
            // Cancel is offered only when the manager says the job can still be removed.
            handleCancelButton.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(taskNo) ? View.VISIBLE : View.GONE);
            handleTipText.setText(pojo != null ? LbStrUtil.toValidStr(pojo.getHandleTipsWithTime()) : "正在处理中");
            handleProgressLayout.setVisibility(View.VISIBLE);
            // Sync progress comes from the pojo and is rounded to a whole percent.
            handleProgressBar.setProgress(pojo != null ? Math.round(pojo.getHandleProgress()) : 0);
            handleProgressText.setText(handleProgressBar.getProgress() + "%");
        }
        //endregion
        //region 3-当前任务存在过操作,且页面操作为最新
        else if ((syncGetTime > 0 || operateTime > 0 || uploadGetTime > 0) && operateTime >= Math.max(syncGetTime, uploadGetTime)) {
            // Branch 3: some event exists and the page's own operation is newest, so statusTips is
            // shown. Example: operateTime 0 with an upload time above 0 fails this branch.
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancelButton.setVisibility(View.GONE);
            handleTipText.setText(LbStrUtil.toValidStr(statusTips));
            handleProgressLayout.setVisibility(View.GONE);
            handleProgressBar.setProgress(0);
            handleProgressText.setText(handleProgressBar.getProgress() + "%");
        }
        //endregion
        else if (syncGetTime <= 0 && operateTime <= 0 && uploadGetTime <= 0
                || syncGetTime < Math.max(operateTime, uploadGetTime)) {
            //region 4-无操作
            if (syncGetTime <= 0 && operateTime <= 0 && uploadGetTime <= 0
                    || uploadGetTime < Math.max(syncGetTime, operateTime)) {
                // Branch 4: no event at all, or the upload record is older than the sync and page
                // times; the banner stays hidden.
                handleTipLayout.setVisibility(View.GONE);
                handleCancelButton.setVisibility(View.GONE);
                handleTipText.setText("");
                handleProgressLayout.setVisibility(View.GONE);
                handleProgressBar.setProgress(0);
                handleProgressText.setText(handleProgressBar.getProgress() + "%");
            }
            //endregion
            //region 5-上传记录存在且最新
            else {
                // Branch 5: the upload record is the newest event. Example: sync 0, operateTime 0,
                // upload T misses branch 3 (0 < T), enters here (0 < T) and shows T as the success
                // time.
                handleTipLayout.setVisibility(View.VISIBLE);
                handleCancelButton.setVisibility(View.GONE);
                handleTipText.setText(String.format("%s 上传成功", LbDateUtil.formatDate(new Date(uploadGetTime), "yyyy-MM-dd HH:mm:ss")));
                handleProgressLayout.setVisibility(View.GONE);
                handleProgressBar.setProgress(0);
                handleProgressText.setText(handleProgressBar.getProgress() + "%");
            }
            //endregion
        }
        //region 6-同步任务存在且最新
        else {
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancelButton.setVisibility(View.GONE);
            // Branch 6: the sync job is the newest event and has finished, so its timed tips are
            // shown without progress.
            handleTipText.setText(pojo != null ? LbStrUtil.toValidStr(pojo.getHandleTipsWithTime()) : "");
            handleProgressLayout.setVisibility(View.GONE);
            handleProgressBar.setProgress(0);
            handleProgressText.setText(handleProgressBar.getProgress() + "%");
        }
        //endregion

        //endregion
        //endregion
        //region-3-业务执行
        ///提示框-同步失败
        if (!uploading && pojo != null && pojo.showSyncErrMsgDialog()) {
            // Marks the pojo first, then shows the sync error dialog; this is skipped while the
            // page is uploading.
            pojo.setHandleResultTipsHasShow(true);
            LbDialogUtil.showStrDialog(getBindActivity(), LbStrUtil.toValidStr(pojo.getSyncErrMsg()));
        }
        //endregion
    }

    /**
     * 上传成功
     */
    private void onUploadSuccess() {
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        // Runs on the main thread through onAllUploadDone; the banner then shows the timestamped
        // success text.
        updateDetailStatus();
    }

    /**
     * 上传结束,记录状态提示
     *
     * @param o 状态提示
     */
    public void setErrorStatus(String o) {
        // Shared end point for failed or stopped batches: it clears isUploading and the counters,
        // stores the text and stamps startDate, making this status the newest event.
        resetUploadState(false, o);

        // Posted to the main thread because upload callbacks may call it from another thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> showMessageAndRefresh(o));
    }

    /**
     * 刷新信息和显示信息
     *
     * @param tips 提示信息
     */
    private void showMessageAndRefresh(String tips) {
        // Blank texts only refresh the banner without a message.
        if (LbStrUtil.isNotBlank(tips)) {
            showMessage(tips);
        }
        updateDetailStatus();
    }

    /**
     * 完成维保
     *
     * @param params 提交参数
     */
    private void submitMaintain(Map<String, String> params, Object o) {
        // The constant and the params map holding nextMaintainDate go to the presenter's
        // saveRecords.
        mPresenter.saveRecords(1, params);
    }

    /**
     * 移除同步任务
     * @param taskId 任务ID
     */
    private void removeSyncTask(String taskId, Object o) {
        // Refreshes the panel on both outcomes; failures also show the error message.
        VideoSyncManager.getInstance().removeTask(taskId, v -> refreshAfterAction(v), e -> onOperateError(e));
    }

    /**
     * 刷新界面
     */
    private void refreshAfterAction(Object v) {
        onUploadStart();
    }

    /**
     * 操作错误
     */
    private void onOperateError(Throwable e) {
        // Falls back to a stock operation-error text when the message is blank.
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
        onUploadStart();
    }

    /**
     * 设置下次维保时间
     */
    private void setNextMaintainDate(Date date) {
        // Stores the date with a zero-padded time part; refreshNextMaintainDate shows only the
        // date part.
        taskData.getTask().setNextMaintainDate(LbDateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        refreshNextMaintainDate();
    }

    /**
     * 注册回调
     */
    private void registerSyncCallback() {
        ///无同步任务
        if (!VideoSyncManager.getInstance().isTaskWorkIng(LbStrUtil.toValidStr(taskData.getTag()))) {
            // With no running job the banner is refreshed and any stale callback is removed, so
            // onResume still repaints.
            updateDetailStatus();
            unregisterSyncCallback();
            return;
        }
        // The callback is keyed by task number; registering again for the same task is left to the
        // manager.
        VideoSyncManager.getInstance().registerProgressCallBack(LbStrUtil.toValidStr(taskData.getTag()), (syncPercent, videoSync) -> onSyncProgress(syncPercent, videoSync));
    }

    /**
     * 移除回调
     */
    private void unregisterSyncCallback() {
        // Removes by task number; onDestroy and refreshAndUnregister both call this.
        VideoSyncManager.getInstance().unRegisterProgressCallBack(LbStrUtil.toValidStr(taskData.getTag()));
    }

    /**
     * 同步进度回调,在主线程刷新
     */
    private void onSyncProgress(float syncPercent, VideoSyncPojo videoSync) {
        // The percent and pojo arguments are not used; the refresh reads fresh state from the
        // manager.
        final Runnable runnable = () -> refreshAndUnregister();
        // Runs at once on the main thread, otherwise through runOnUiThread, because view updates
        // need the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            runOnUiThread(runnable);
        }
    }

    /**
     * 刷新并移除回调
     */
    private void refreshAndUnregister() {
        updateDetailStatus();
        // Once the job stops, the callback is removed after the final refresh, so the finished
        // state is drawn once.
        if (!VideoSyncManager.getInstance().isTaskWorkIng(LbStrUtil.toValidStr(taskData.getTag()))) {
            unregisterSyncCallback();
        }
    }

    /**
     * 释放蓝牙连接后重新连接
     * @param task 视频设备
     */
    private void reconnectBlue(VideoDevicePojoBase task, Object v) {
        // Drops the device's Bluetooth client before opening the connect page, so the next
        // connection starts without it.
        task.releaseBlueClient();
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), task, 60100);
    }

    /**
     * 硬件错误
     *
     * @param task     视频设备
     * @param e        错误信息
     * @param consumer 重试回调
     */
    private void showBlueError(VideoDevicePojoBase task, BlueException e, LbConsumer consumer) {
        //region-1-参数校验
        if (task == null || getBindActivity() == null) {
            // Nothing is shown without a device or a bound activity.
            return;
        }
        //endregion
        //region-2-业务执行
        if (e != null && e.getErrorCode() == 40201) {
            // Error code 40201 offers the connect page instead of a retry.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接", v -> gotoDeviceConnectAgain(task, v));
        } else if (e != null && e.getErrorCode() == 40202) {
            // Error code 40202 also opens the connect page, through gotoDeviceUpgrade.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "对应录像设备APP版本需要升级,前去升级", v -> gotoDeviceUpgrade(task, v));
        } else {
            // Other errors offer reconnecting after release, retrying through the caller's
            // consumer, or cancelling; the consumer receives null and re-clicks the original
            // button.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "蓝牙连接失败", "去重新连接", v -> reconnectBlue(task, v), "重试", v -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            }, "取消", v -> Functions.emptyConsumer());
        }
        //endregion
    }

    /**
     * 跳转设备升级
     * @param task 视频设备
     */
    private void gotoDeviceUpgrade(VideoDevicePojoBase task, Object v) {
        ///跳转设备连接-针对更新
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), task, 60100);
    }

    /**
     * 跳转设备连接
     * @param device 视频设备
     */
    private void gotoDeviceConnectAgain(VideoDevicePojoBase device, Object o) {
        // Same target as gotoDeviceConnect; request code 60100 routes a successful return to
        // prepareRecordSync.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), device, 60100);
    }
    //endregion

}
