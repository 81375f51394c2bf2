/*
 * Shows one inspection task as a single scrolling Android page and lets the user edit it: check
 * log fields such as dates, weather, tips and confirmations, the check item and scene list, layer
 * choices, dynamic parameter groups, witness files, and a panel that drives Bluetooth recording
 * devices and uploads their videos. All page state lives in the injected pagePojo; the presenter
 * loads and saves it, and refreshCheckDetailView runs the template's Lua function "1" before
 * onPageDataLoaded redraws every section. Each user edit is written into the check log, saved
 * through AL_CheckLogUtil and followed by refreshTitleAndLock, which shows the unsaved-data icon.
 * Submit and file actions pass through guard chains (video state, device info, tips, untested
 * items, lock mode) before performButton hands a button code to the presenter's submitAllData.
 * Local upload progress lives in a few fields that resetVideoSyncState clears and
 * refreshVideoUploadState reads.
 */
package com.project.bmp_liftSite.mvp.ui.activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import cloud.syrovan.iot.hat.config.VideoOnConfig;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.di.component.CheckTaskDetailComponentImpl;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.DictDataAdapter;
import com.project.bmp_z_comm.adapter.ReportAnnotationListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.adapter.callback.CheckItemDialogCallBack;
import com.project.bmp_z_comm.ai.OcrTxtManager;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.bmp_z_comm.ai.util.OcrUtil;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivity;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckLogUtil;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.DeviceUtil;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.TaskCancelDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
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
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import javax.inject.Inject;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs>
        implements CheckReportView, View.OnLongClickListener {
    private EditText windSpeedEdit;
    private TextView titleText;
    private RecyclerView annotationRecycler;
    /**
     * Created in initPlayer and attached to playerView; playVideo prepares it with a local file
     * and onDestroy releases it.
     */
    private SimpleExoPlayer videoPlayer;
    private TextView nextExamineDateTitle;
    private LinearLayout annotationFoldOpenLayout;
    private TextView devicePropertyRightNo;
    private LinearLayout currentBoxNumLayout;
    private TextView deviceInfoTitle;
    private TextView deviceInfoTitleTips;
    private RecyclerView checkLayerRecycler;
    private ProgressBar uploadProgressBar;
    /**
     * playVideo sets its height to 300dp before playing; onDestroy stops its player and then sets
     * the field to null, so nothing may use it after destroy.
     */
    private PlayerView playerView;
    /**
     * Built lazily by getCheckItemDialog and then reused for every item; onFileResult reads its
     * bound check item to attach picked files, so attachment results rely on the dialog that asked
     * for them.
     */
    private CheckItemDialog checkItemDialog;
    /**
     * Dialog for the no-layer list, made by createLayerDialogOne; its choice goes to
     * applyNoCheckLayer, which closes it.
     */
    private CheckLayerSelectDialog checkLayerNoDialog;
    private TextView currentBoxNumTitle;
    private RecyclerView checkLayerNoRecycler;
    private VideoRecordDialog videoRecordDialog;
    private VideoUploadDialog videoUploadDialog;
    /**
     * Filled by setupActivityComponent. It holds the plan, check log, template, device, every list
     * the adapters show and the page flags read by almost every method; initCheckPlanFromIntent
     * may swap its plan before the adapters are built.
     */
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;
    private ReportAnnotationListAdapter annotationListAdapter;
    private VideoDeviceAdapter videoDeviceAdapter;
    private CheckDetailListAdapter checkDetailAdapter;
    private RecyclerView operateBtnRecycler;
    private AL_PageGroupAdapter pageGroupAdapter;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private TextView checkLayerTitle;
    private CheckLayerListAdapter checkLayerAdapter;
    /**
     * Second layer adapter, bound to the no-layer list; checkLayerAdapter serves the spot-check
     * layer list, and both use CheckLayerListAdapter.
     */
    private CheckLayerListAdapter checkLayerAdapter2;
    private LinearLayout changeResultLayout;
    private ImageView annotationFoldIcon;
    private AL_PageItemAdapter<AL_CheckLogPojo> checkLogItemAdapter;
    private LinearLayout changeSureDateLayout;
    private DictDataAdapter dictDataAdapter;
    private LinearLayout nextExamineDateLayout;
    private LinearLayout baseInfoOneLayout;
    /**
     * Either a column or a row table adapter, picked in initAdapters by TempUtil.isAppendixTwoHor;
     * both share the add and delete callbacks set there.
     */
    private AL_TableInputAdapter<AL_CheckFlexTablePojo> flexTableAdapter;
    private TextView checkLayerNoTitle;
    private LinearLayout checkLayerClickLayout;
    private LaFileEditAdapter fileEditAdapter;
    private LinearLayout checkLayerArea;
    private AL_ChooseListAdapter chooseListAdapter;
    private LinearLayout checkLayerNoClickLayout;
    private LinearLayout checkLayerNoArea;
    private AL_ChooseListAdapter toolConfirmAdapter;
    private AL_AppBtnAdapter appBtnAdapter;
    private TextView rectifyEndDateTitle;
    private EditText weatherEdit;
    /**
     * Flipped by the fold layout in onClick; refreshReportAnnotationView shows the annotation list
     * only while it is true, so the list starts folded.
     */
    private boolean annotationExpanded = false;
    /**
     * Set by autoRefresh and consumed by onPageRefresh, which passes the old value to the
     * presenter and resets it to true, so a pull by hand after any refresh shows loading.
     */
    private boolean showLoadingOnRefresh = true;
    /**
     * True from the start of a local upload until notifyUploadError or onUploadSuccess resets it;
     * refreshVideoUploadState uses it to pick the progress branch, and onClick refuses to open the
     * upload record list while it is set.
     */
    private boolean isUploading = false;
    /**
     * Sum of getVideoTotalSize over the files of the current local upload, computed in
     * uploadVideos right after a reset; it is the denominator of the shown percentage.
     */
    private long totalUploadSize = 0L;
    /**
     * Bytes of files already finished in the current local upload; onVideoUploadSuccess adds each
     * file's size, and resetVideoSyncState sets it back to zero.
     */
    private long uploadedSize = 0L;
    private long currentUploadedSize = 0L;
    /**
     * Time of the last resetVideoSyncState call. refreshVideoUploadState treats it as the local
     * upload time and compares it with the sync add time and the last remote upload time; null
     * counts as zero.
     */
    private Date checkDate = null;
    private TextView currentCheckDateEndTitle;
    private TextView currentCheckDateEnd;
    private ImageView currentCheckDateEndChoose;
    /**
     * Dialog for the spot-check layer list, made by createLayerDialogTwo on first use;
     * applyCheckLayer receives the choice and closes it.
     */
    private CheckLayerSelectDialog layerSelectDialog;
    private LinearLayout currentCheckDateEndLayout;
//报告批注列表
    private RecyclerView annexTwoRecycler;
//选择框


    private RecyclerView completeInfoRecycler;
    private RecyclerView changeConfirmRecyclerView;
    private RecyclerView changeResultRecyclerView;
    private AL_ChooseListAdapter secondChooseListAdapter;
    private AL_ChooseListAdapter evnConfirmAdapter;
    private AL_PageGroupAdapter pageGroupAdapter2;
    private LinearLayout backLayout;
    private LinearLayout baseInfoArea;
    private ImageView currentBoxNumChoose;
                 //检验日期
    private LinearLayout checkSceneArea;
      //截止日期标题
    private LinearLayout checkSceneTitleLayout;
           //截止日期
    private LinearLayout checkSceneSwitchLayout;
    private TextView checkSceneTitle;
    private TextView checkSceneSwitchMine;
          //我的点位
    private TextView checkSceneSwitchAll;
    private LinearLayout completeInfoArea;
    private LinearLayout changeResultArea;
    private LinearLayout changeConfirmLayout;
    private TextView changeSureDateTitle;
    private TextView changeSureDate;
                //确认结果日期
    private ImageView changeSureDateClear;
      //检测条件确认区域
    private ImageView changeSureDateChoose;
    private LinearLayout conditionInputLayout;
//不符合层站标题
    private LinearLayout nextExamineDateArea;
//下次检验日期
    private LinearLayout nextInspectTypeArea;
//下次检验方式区域
    private RadioGroup nextInspectTypeGroup;
    private RadioButton nextInspectType01;
    private RadioButton nextInspectType02;
    private LinearLayout pageEmptyArea;
//整页空缩区域
    private RadioGroup pageEmptyGroup;
    private RadioButton pageEmptyYes;
    private RadioButton pageEmptyNo;
    private LinearLayout scheduleOneLayout;
    private LinearLayout deviceInfoArea;
    private TextView deviceOperate;
    private LinearLayout tipsLayout;
    private TextView deviceCode;
    private TextView deviceType;
    private TextView deviceVarieties;
    private TextView deviceProductCode;
    private TextView deviceProducerCode;
    private TextView deviceProducerDate;
    private TextView deviceProducerCompany;
    private TextView deviceIntegrityTips;
    private BL_ProgressView deviceIntegrityProgress;
    private LinearLayout rectifyEndDateLayout;
    /**
     * Bytes of the file being uploaded that are already sent, computed from the progress fraction
     * in updateUploadProgress and reset to zero before each file; it is added to uploadedSize for
     * the percentage.
     */
    private long pendingTime = 0L;
    /**
     * Message kept after a local upload ends, either the success time or the error text;
     * refreshVideoUploadState shows it when the local upload is the newest event.
     */
    private String uploadShowText = "";
    /**
     * Popup for the overflow title menu, created on first use by showMoreMenu; menu actions
     * dismiss it after they run.
     */
    private PopMenu mMenuDialog;
    private TextView annotationFoldText;
    private TextView rectifyEndDate;
    private RecyclerView conditionEnvConfirmRecycler;
    private TextView currentCheckDateTitle;
    private LinearLayout videoDeviceListArea;
    private RecyclerView conditionToolConfirmRecycler;
    private TextView currentCheckDate;
    private LinearLayout videoDeviceDetailArea;
    private LinearLayout handleTipLayout;
    private LinearLayout handleProgressLayout;
    private ImageView nextExamineDateClear;
    private LinearLayout playLayout;
    private ImageView nextExamineDateChoose;
    private RecyclerView deviceListRecycler;
    private ImageView rectifyEndDateClear;
    private ImageView recordOn;
    private ImageView rectifyEndDateChoose;
    private ImageView recordOff;
    private RecyclerView checkSceneRecycler;
    private ImageView currentCheckDateChoose;
    private ImageView laserControl;
    private LinearLayout dynamicParamOneArea;
    private ImageView ledControl;
    private LinearLayout dynamicParamTwoArea;
    private ImageView operateSync;
    private RecyclerView dynamicParamOneRecycler;
    private ImageView operateUpload;
    private RecyclerView dynamicParamTwoRecycler;
    private ImageView operateUploadRemote;
    private ImageView handleCancel;
    private ImageView exoPlayButton;
    private LinearLayout scheduleOneArea;
    private TextView recordTitle;
    private TextView recordTip;
    private EditText scheduleOneEdit;
    private TextView handleTip;
    private LinearLayout annexTwoLayout;
    private LinearLayout witnessDataUploadLayout;
    private TextView handleProgressTip;
    private TextView annexTwoTitle;
    private RecyclerView witnessDataUploadRecycler;
    private TextView recordRecord;
    private LinearLayout rejectReasonLayout;
    private TextView recordUpload;
    private EditText rejectReasonEdit;
    private TextView videoInfo;
    private LinearLayout menuAnchorLayout;
    private LinearLayout deviceOperateLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightImageLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftImage;
    private RecyclerView tipsRecycler;
    private ImageView centerLeftImage;
    private ImageView centerRightImage;
    private ImageView rightImage;
    private ImageView rightImage3;
    private TextView rightTitle;
    private LinearLayout conditionInfoArea;
    private LinearLayout conditionEnvConfirmLayout;
    private LinearLayout verifyPersonLayout;
    private LinearLayout conditionToolConfirmLayout;
    private LinearLayout rectifyEndDateArea;
    private TextView currentBoxNum;
    private LinearLayout weatherLayout;
    private TextView verifyPerson;
    private LinearLayout windSpeedLayout;
    private LinearLayout currentCheckDateArea;
    private TextView weatherTitle;
    private LinearLayout currentCheckDateLayout;
    private LinearLayout annotationLayout;
    private TextView weatherUnit;
    private TextView windSpeedTitle;
    private TextView annotationTips;
    private TextView windSpeedUnit;
    private TextView nextExamineDate;
    // 首次进入页面标志位：首次 onResume 时不重复刷新各区域
    private boolean firstResume = true;



    /**
     * Gate run before generating a report or passing verification. It stops with a message while
     * any device in the list records or syncs for this task. When the template uses video,
     * recorded but unsynced videos get a three-way dialog (sync, continue, cancel); locally synced
     * but unuploaded files get a prompt that only offers the upload, and in that case the consumer
     * is not called, so the action waits for a later tap. With nothing pending the consumer runs
     * at once with null.
     */
    private void ensureVideoReadyThen(LbConsumer consumer) {
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        boolean isTempExist = pagePojo.isTempVideo();
        boolean isWaitSync = CheckTaskHelpUtil.isVideoRecordNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        boolean isWaitUpload = CheckTaskHelpUtil.isVideoLocalNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        // The unsynced check comes before the unuploaded one, so with both pending the user sees
        // only the sync dialog; its "go sync" choice replays the sync icon click.
        if (isTempExist && isWaitSync) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前任务已录制视频,但未上传;\n请确认是否继续?", "去同步视频", item -> clickSyncButton(item),
                    "继续", item -> {
                        if(consumer != null) consumer.onAccept(null);
                    }, "取消", item -> Functions.emptyConsumer());
            return;
        }
        if (isTempExist && isWaitUpload) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前视频文件未上传,是否开始上传?", item -> clickUploadButton(item));
            return;
        }
        if(consumer != null) consumer.onAccept(null);
    }


    /**
     * Handles taps inside a witness file tile. The delete icon asks the presenter to delete the
     * attachment and removes the tile in the presenter's callback; the other icon either opens the
     * camera or album menu for the add tile or previews the file at this position.
     */
    private void onFileEditItemClick(View childView, int curPosition, LaFilePojo filePojo) {
        if (filePojo == null) {
            return;
        }
        if(childView.getId() == R.id.al_ife_file_delete) {
            mPresenter.deleteAttachment(filePojo, item -> removeWitnessFile(item));
        } else if(childView.getId() == R.id.al_ife_file_cutdown) {
            if(filePojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // A max size of -1 means no limit. With the max of 100 set in initAdapters, the
                // toast shows once the adapter counts 101 or more items, counting every tile it
                // lists.
                if(fileEditAdapter.getMaxSize() != -1 && fileEditAdapter.getMaxSize() < fileEditAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(String.format("最多允许上传%s个附件", fileEditAdapter.getMaxSize()));
                    return;
                }
                AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), item -> openPhotoPicker(item));
            } else {
                // Request code 40202 is passed only on an editable page, and onFileEditResult maps
                // it to replaceWitnessFile; a null code opens the preview without a replace path.
                viewFile(pagePojo.getWitnessDataUploadFiles(), curPosition,  pagePojo.isPageEdit() ? 40202 : null);
            }
        }
    }


    /**
     * Plays a synced local video of this plan. It is blocked while a sync for this task runs. One
     * file plays at once; several open a picker labelled by index, so three paths become 视频1, 视频2
     * and 视频3, each carrying its path as the code that playVideo receives.
     */
    private void playLocalVideo() {
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        List<String> tempFilePathList = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        if (tempFilePathList == null || tempFilePathList.isEmpty()) {
            LbDialogUtil.showStrDialog(getBindActivity(), "播放失败,没有视频文件,请确认：\n1、是否已同步视频(视频同步后方可本地播放)；\n2、是否已上传视频(本地视频上传后会被清除从而无法播放)；");
            return;
        }
        if(tempFilePathList.size() == 1) {
            playVideo(tempFilePathList.get(0));
            return;
        }

        List<LbCodeStr> codes = new ArrayList<>();
        for (int i = 0; i < tempFilePathList.size(); i++) {
            codes.add(new LbCodeStr(tempFilePathList.get(i), String.format("视频%s", i + 1)));
        }
        AL_DialogUtil.showPojoPicker(getBindActivity(), "视频列表", codes, item -> playVideo(item.getCode()));
    }


    /**
     * Text watcher target for the wind speed field. Each change writes the text, passed through
     * toValidStr, into the check log with the change flag set, saves the log and restyles the row
     * as filled or empty. The watcher also fires when refreshCheckConditionViews calls setText,
     * which saves the same value again.
     */
    private void onWindSpeedChanged(Editable editable) {
        if(pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        pagePojo.getCheckLog().refreshWindSpeed(LbStrUtil.toValidStr(editable.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWindSpeed()),
                windSpeedTitle, windSpeedLayout, windSpeedEdit, windSpeedUnit);

        //输入完成后,保存并刷新
        refreshTitleAndLock();
    }


    /**
     * Same save path for the appendix one box (scheduleOneEdit), without a row restyle; the
     * setText in refreshAppendixOneSection also triggers it.
     */
    private void onAppendaChanged(Editable editable) {
        if(pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }
        pagePojo.getCheckLog().refreshAppenda(LbStrUtil.toValidStr(editable.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        refreshTitleAndLock();
    }


    /**
     * Stores a newly chosen check date. The check log gets the full date-time string and is saved
     * first, then the plan's preCheckDate is copied from the log and the plan saved. Both are
     * needed because refreshCheckDateViews rebuilds the log's date from the plan on every redraw;
     * the consumer runs last with null.
     */
    private void saveCheckDate(Date checkDate, LbConsumer consumer, Object item) {
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(checkDate, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());

        if(consumer != null) consumer.onAccept(null);
    }


    /**
     * Handler of the 生成复检任务 button that refreshOperateBtns adds when a recheck is needed; it needs
     * network and then asks the presenter's recheckPlan.
     */
    private void onSyncClick(View clickView) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if(mPresenter != null) {
            mPresenter.recheckPlan();
        }
    }


    /**
     * Middle step of checkLockThenRun, where taskId carries the action title. checkDeviceAndTips
     * must pass before chooseThenAccept runs canDoCheck with that title.
     */
    private void selectThenAccept(String taskId, LbConsumer consumer, Object item) {
        checkDeviceAndTips(item0 -> chooseThenAccept(taskId, consumer, item0));
    }


    /**
     * Runs the untested-item and next-date checks of canDoCheck; when they pass or the user
     * confirms, the consumer receives the title string rather than the value canDoCheck hands on.
     */
    private void chooseThenAccept(String taskId, LbConsumer consumer, Object item) {
        canDoCheck(taskId, item2 -> {
            if(consumer != null) consumer.onAccept(taskId);
        });
    }


    /**
     * Confirmed path of the 任务撤回 button; the presenter rolls the finished task back.
     */
    private void onRevokeConfirmed(Object item) {
        if(mPresenter != null) {
            mPresenter.rollbackToRunningTask();
        }
    }


    /**
     * Disconnects a device after the user confirms. The list entry is dropped by position first,
     * the Wifi binding is cleared only when its MAC is this device's, the Bluetooth client is
     * closed, and the pooled client is released by MAC when one is set. refreshVideoDeviceView
     * then calls initVideoDeviceChoose on what is left.
     */
    private void removeVideoDevice(int pos, VideoDevicePojoBase videoDevicePojo, Object item) {
        pagePojo.getVideoDeviceList().remove(pos);
        if(WifiClientManager.getInstance().getBlueMacAddress().equals(videoDevicePojo.getMacAddress())) {
            WifiClientManager.getInstance().clear();
        }
        ClientUtil.connectClose(videoDevicePojo.getBlueClient(), null, null);
        if(LbStrUtil.isNotBlank(videoDevicePojo.getMacAddress())) {
            BlueClientManager.getInstance().releasePitClientByMacAddress(videoDevicePojo.getMacAddress());
        }
        refreshVideoDeviceView();
    }


    /**
     * Save used when the chosen check date lands in another year and the user agrees: the
     * presenter's updateCheckDate receives the date and the consumer instead of the local
     * saveCheckDate.
     */
    private void submitCheckDate(Date date, LbConsumer consumer, Object item){
        if (mPresenter != null) {
            mPresenter.updateCheckDate(date, consumer);
        }
    }


    // Returns true (stop) when the device is missing or has no client yet; in the latter case offers to open the connect page.
    private boolean checkDeviceConnected(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return true;
        }
        if (videoDevicePojo.getBlueClient() != null) {
            return false;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接?",
                item -> openVideoDeviceConnect(videoDevicePojo, item));
        return true;
    }


    /**
     * Asks the chosen recording device to upload this task's videos by itself. Guards run in
     * order: null device, invalid plan id, no client, any recording, any sync, a remote upload
     * already running, each with its own message. A failure's retry calls
     * onVideoDeviceChooseClick, which comes back here with the chosen device.
     */
    private void uploadVideoToDevice(VideoDevicePojoBase videoDevicePojo) {
        if(videoDevicePojo == null) {
            return;
        }
        if(checkPlanIdInvalid()) {
            return;
        }
        if(checkDeviceConnected(videoDevicePojo)) {
            return;
        }
        if(checkRecording(videoDevicePojo)) {
            return;
        }
        if(checkSyncing(videoDevicePojo)) {
            return;
        }
        if(checkUploadingRemote(videoDevicePojo)) {
            return;
        }
        showLoading();
        ClientUtil.videoUploadByTask(videoDevicePojo.getBlueClient(), pagePojo.getCheckPlanPojo().getCheckPlanId()+"",
                blueDataConfig -> onUploadStart(blueDataConfig),
                blueException -> onDeviceConnectFailed(videoDevicePojo, blueException));
    }


    /**
     * Progress callbacks from QCloudUtil.upload are moved to the main thread before any view work.
     */
    private void postUploadProgress(LaVideoUploadPojo videoInfo, Float percent) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> updateUploadProgress(videoInfo, percent));
    }


    /**
     * Turns the current file's progress fraction into sent bytes. A 200 MB file at 0.5 gives 100
     * MB pending; with 200 MB already finished and 400 MB in total, refreshVideoUploadState shows
     * (200 + 100) * 100 / 400 = 75%.
     */
    private void updateUploadProgress(LaVideoUploadPojo videoInfo, Float percent) {
        pendingTime = (long) (videoInfo.getVideoTotalSize() * percent);
        refreshVideoUploadState();
    }


    /**
     * Handler of the local upload icon. It refuses during recording or syncing for this task and
     * when no synced files wait. Otherwise resetVideoSyncState(true, "") marks the upload as
     * running and the redraw shows the progress row, then the presenter validates the files; its
     * result goes to handleVideoListResult and a failure to onVideoListInitFailed.
     */
    private void uploadLocalVideos() {
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,请先停止录制");
            return;
        }
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return;
        }

        List<String> tempFilePathList = VhUtil.getWaitUploadVideoFileList(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        if (tempFilePathList == null || tempFilePathList.isEmpty()) {
            LbDialogUtil.showStrDialog(getBindActivity(), "上传失败,没有视频文件,请确认：\n1、是否已同步视频(视频需同步后才可上传)；\n2、是否已上传视频(本地视频上传后会被清除)；");
            return;
        }
        resetVideoSyncState(true, "");
        refreshVideoUploadState();
        if(mPresenter != null) {
            mPresenter.checkVideosForUpload(tempFilePathList, strings -> handleVideoListResult(strings), item -> onVideoListInitFailed(item));
        }
    }


    /**
      * 正在录制视频(任意任务)
      */
    private boolean checkRecording(VideoDevicePojoBase videoDevice) {
        // Returns true when the caller must stop: a null device stops silently, and a recording
        // device stops with a message whose suffix is picked by isRecordCheckLogIdConflict.
        // uploadVideoToDevice, checkAndSyncVideo and turnOnVideo call it, so a recording on any
        // task blocks them.
        if (null == videoDevice) {
            return true;
        }
        if (!videoDevice.isRecordIng()) {
            return false;
        }
        showMessage(String.format("\u6b63\u5728\u5f55\u5236\u89c6\u9891%s,\u8bf7\u7a0d\u540e\u518d\u8bd5",
            videoDevice.isRecordCheckLogIdConflict() ? "(\u5176\u4ed6\u4efb\u52a1)" : "(\u5f53\u524d\u4efb\u52a1)"));
        return true;
    }


    /**
      * 视频设备列表的点击(断开、选中、添加)
      */
    private void onVideoDeviceItemClick(View view, int position, VideoDevicePojoBase videoDevice) {
        // Three click targets in the device list. The delete icon is refused while the client
        // records or syncs and otherwise asks before removeVideoDevice. Tapping an unchosen device
        // makes it the only chosen one, and tapping the chosen one does nothing. The add tile
        // opens the pairing page with request code 60101, which onActivityResult has no branch
        // for, so that result goes to super.
        if (view.getId() == R.id.bmp_comm_ivd_delete) {
            if (ClientUtil.isRecording(videoDevice.getBlueClient())) {
                showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u5f55\u5236\u64cd\u4f5c,\u8bf7\u5148\u505c\u6b62\u5f55\u5236");
                return;
            }
            if (ClientUtil.isSyncing(videoDevice.getBlueClient())) {
                showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "\u8bf7\u786e\u8ba4\u662f\u5426\u65ad\u5f00\u4e0e\u8be5\u8bbe\u5907\u7684\u8fde\u63a5?",
                dialogNext -> removeVideoDevice(position, videoDevice, dialogNext));
        } else if (view.getId() == R.id.bmp_comm_ivd_item_layout) {
            if (videoDevice.isChoose()) {
                return;
            }
            // 单选
            for (VideoDevicePojoBase item : pagePojo.getVideoDeviceList()) {
                item.setChoose(false);
            }
            videoDevice.setChoose(true);
            refreshVideoDeviceView();
        } else if (view.getId() == R.id.bmp_comm_ivda_item_layout) {
            ClientUtil.gotoVideoDevicePit(getBindActivity(), 60101);
        }
    }


    /**
      * 选择日期后的处理(跨年时询问是否重新生成报告编号)
      */
    private void onReportDateChosen(Date oldDate, LbConsumer consumer, Date newDate) {
        // Callback of the check date picker; a null date is ignored. yearChanged is 1 when
        // LbDateUtil.getDistanceYears between the old and new date is not zero, for example a
        // distance of 1. The same year saves locally through saveCheckDate; a new year asks the
        // user, where confirming passes the date to the presenter's updateCheckDate and the second
        // callback still saves locally.
        if (newDate == null) {
            return;
        }
        int yearChanged = LbDateUtil.getDistanceYears(oldDate, newDate) != 0 ? 1 : 0;
        BL_Consumer keepConsumer = dialogNext -> saveCheckDate(newDate, consumer, dialogNext);
        if (yearChanged == 0) {
            keepConsumer.onAccept(null);
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
            "\u76d1\u63a7\u5230\u65e5\u671f\u5728\u5e74\u4efd\u4e0a\u53d1\u751f\u4e86\u53d8\u5316,\u8bf7\u786e\u8ba4\u662f\u5426\u91cd\u65b0\u751f\u6210\u62a5\u544a\u7f16\u53f7?",
            dialogNext -> submitCheckDate(newDate, consumer, dialogNext), keepConsumer);
    }


    /**
      * 正在处理视频(当前任务)
      */
    private boolean checkRecordingCurTask(VideoDevicePojoBase videoDevice) {
        // Narrower than checkRecording: only a recording for the current task stops the caller,
        // and a null device also returns true.
        if (null == videoDevice) {
            return true;
        }
        if (!videoDevice.isRecordIngCurTask()) {
            return false;
        }
        showMessage("\u6b63\u5728\u5f55\u5236\u89c6\u9891(\u5f53\u524d\u4efb\u52a1),\u8bf7\u5148\u505c\u6b62\u5f55\u5236");
        return true;
    }


    /**
      * 撤回完成任务
      */
    private void onRevokeTaskClick(View view) {
        // 停止输入操作
        clearEtFocus();
        // 判断网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // The revoke needs network and a confirmation; only the confirmed dialog reaches the
        // presenter through onRevokeConfirmed.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u786e\u8ba4\u64cd\u4f5c\u4efb\u52a1\u64a4\u56de?",
            dialogNext -> onRevokeConfirmed(dialogNext));
    }


    /**
      * 保存表格的内容
      */
    private void saveTableItemContent(int rowDataIndex, int colDataIndex, String content, AL_CheckFlexTablePojo itemPojo) {
        // Writes one cell typed in the appendix two table. The adapter position is one higher than
        // the content index, so position 1 replaces item 0; the column delete in initAdapters uses
        // the same shift. The row is saved and the title redrawn.
        if (null == itemPojo) {
            return;
        }
        itemPojo.replaceContentItem(rowDataIndex - 1, LbStrUtil.toValidStr(content), true);
        // 更新内存和数据库
        AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(itemPojo);
        refreshTitleAndLock();
    }


    /**
      * 停止视频录制
      */
    private void onRecordFinished(VideoDevicePojoBase videoDevice, VideoOffInfo info) {
        // Success path of turnOffVideo. After the message, a record row is written only when the
        // returned config carries a valid start time: it takes that start, the current time as end
        // and the device, is saved with FALSE, and then the presenter's submitVideoRecords is
        // asked to send pending records. An invalid start time leaves no record.
        hideLoading();
        refreshVideoDeviceView();
        if (null != info && null != info.getVideoInfo()) {
            showMessage(String.format("\u5f55\u5236\u7ed3\u675f\n\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s",
                BL_FormatUtil.getTimeStr(info.getVideoInfo().getVideoDuration())));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "\u5f55\u5236\u7ed3\u675f");
        }
        // 存一条视频录制记录
        if (null != info && null != info.getConfig()) {
            if (!BL_DateUtil.isValidDateString(info.getConfig().getStartTime())) {
                return;
            }
            LaVideoRecordPojo recordItem = CheckTaskUtil.initCheckVideoRecord("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                videoDevice, info.getConfig().getStartTime());
            recordItem.setEndTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordItem, Boolean.FALSE);
            // 尝试触发视频上传
            if (mPresenter != null) {
                mPresenter.submitVideoRecords();
            }
        }
    }


    /**
      * 视频同步队列已满
      */
    private boolean checkSyncQueueFull() {
        // Returns true and shows the limit when VideoSyncManager cannot take another task; the
        // limit in the message is the literal "10", not a value read from the manager.
        if (VideoSyncManager.getInstance().isCanAdd()) {
            return false;
        }
        showMessage(String.format("\u5f53\u524d\u89c6\u9891\u540c\u6b65\u5904\u7406\u961f\u5217\u5df2\u8fbe\u5230\u6700\u5927\u503c( %s ),\u8bf7\u7a0d\u540e\u518d\u8bd5",
            "10"));
        return true;
    }


    /**
     * A long press on a device opens its connect page under request code 60100; onActivityResult
     * answers that code with the presenter's refreshVideoDevices.
     */
    private void onVideoDeviceConnectClick(View view, int position, VideoDevicePojoBase videoDevice) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevice, 60100);
    }


    /**
      * 更新检验结束日期
      */
    private void updateCheckEndDate(Date date) {
        // Picker callback for the end date: it is stored in the check log, copied to the plan's
        // endPreCheckDate, both are saved, and only the end-date row is redrawn rather than the
        // whole date section.
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        pagePojo.getCheckPlanPojo().setEndPreCheckDate(pagePojo.getCheckLog().getEndCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        currentCheckDateEnd.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
            LbStrUtil.isNotBlank(pagePojo.getCheckLog().getEndCheckDate()), currentCheckDateEndTitle,
            currentCheckDateEndLayout, currentCheckDateEnd, null, currentCheckDateEndChoose);
        refreshTitleAndLock();
    }


    /**
      * Wifi绑定的设备与当前设备冲突
      */
    private boolean checkWifiConflict(VideoDevicePojoBase videoDevice, boolean skipConfirm, BL_Consumer consumer) {
        // Returns true to stop. When the Wifi client is bound to another device's MAC, the pass
        // with skipConfirm false shows a confirm dialog whose OK runs the consumer;
        // checkAndSyncVideo makes that consumer re-enter with force true, and that pass clears the
        // Wifi binding and returns false. With no conflict it returns false at once.
        if (null == videoDevice) {
            return true;
        }
        if (WifiClientManager.getInstance().isBlueConflict(videoDevice.getMacAddress())) {
            if (!skipConfirm) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "Wifi\u7ed1\u5b9a\u7684\u8bbe\u5907\u4e0d\u662f\u5f53\u524d\u8bbe\u5907,\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed\u64cd\u4f5c(\u5c06\u4f1a\u4e2d\u65ad\u6b63\u5728\u5904\u7406\u7684\u540c\u6b65\u4efb\u52a1)?",
                    consumer);
                return true;
            }
            WifiClientManager.getInstance().clear();
        }
        return false;
    }


    /**
      * 显示结果下拉框(单选)
      */
    private void showLayerSelectDialog(View view, int position, CheckLayerPojo onePojo) {
        // 清除焦点
        clearEtFocus();
        // 初始化Dialog
        if (layerSelectDialog == null) {
            // The dialog is built once and reused; its choices always go to applyCheckLayer.
            createLayerDialogTwo();
        }
        // 绑定数据
        List<AL_CheckItemPojo> localList = new ArrayList<>();
        // Per-row edit: the dialog gets only this row's check item and its current value as the
        // default, so applyCheckLayer writes just that one item.
        localList.add(onePojo.getCheckItemPojo());
        layerSelectDialog
            .setEdit(pagePojo.isPageEdit())
            .setBindCheckItemList(localList)
            .setLayersDefaultChoose(LbStrUtil.toValidStr(onePojo.getCheckLayerValue()))
            .show();
    }


    /**
      * 强制结束录制
      */
    private void forceEndRecording(VideoDevicePojoBase videoDevice, Object dialogNext) {
        // Confirmed path for a device busy with another recording; it calls turnOffVideo with tips
        // true, where the stop icon passes false.
        turnOffVideo(videoDevice, true);
    }


    /**
      * 应用通知未开启时提示去开启
      */
    private boolean checkNotificationEnabled() {
        // Returns true to stop the sync flow when app notifications are off, after offering the
        // system notification settings.
        if (LbNotificationUtil.isNotificationEnabled(getBindActivity())) {
            return false;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
            "\u68c0\u6d4b\u5230\u5e94\u7528\u901a\u77e5\u6d88\u606f\u672a\u5f00\u542f,\u89c6\u9891\u540c\u6b65\u5904\u7406\u8fdb\u5ea6\u9700\u901a\u8fc7\u901a\u77e5\u53cd\u9988,\u8bf7\u5148\u5f00\u542f...",
            dialogNext -> openNotificationSetting(dialogNext));
        return true;
    }


    /**
     * Deletes this plan's local video files, then ends the upload state through notifyUploadError,
     * whose message becomes the status text.
     */
    private void clearUploadedLocalVideos(Object dialogNext) {
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        notifyUploadError("\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5,\u7528\u6237\u6e05\u9664\u672c\u5730\u89c6\u9891");
    }


    /**
      * 获取OCR 结果
      */
    private void applyOcrResult(List ocrList) {
        // OcrUtil writes the chosen matches to their pojos and the database; only a true result
        // makes the presenter reload local data.
        if (OcrUtil.refreshOcrTxtResultToListAndSql(ocrList)) {
            if (mPresenter != null) {
                mPresenter.refreshLocalData(true);
            }
        }
    }


    /**
      * 正在同步视频(任意任务)
      */
    private boolean checkSyncing(VideoDevicePojoBase videoDevice) {
        // Returns true for a null device or one that is syncing on any task, with a message in the
        // second case.
        if (null == videoDevice) {
            return true;
        }
        if (!videoDevice.isSyncIng()) {
            return false;
        }
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65\u64cd\u4f5c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }


    /**
      * 生成告知书
      */
    private void onGenerateNoticeConfirmed(Object dialogNext) {
        // Button code 5 goes to the presenter's submitAllData once the lock check in
        // onGenerateNoticeClick has passed.
        performButton(5, false, null);
    }


    /**
      * 显示检验周期下拉框
      */
    private void showPeriodDialog(View view, int position, CheckLayerPojo onePojo) {
        // 清除焦点
        clearEtFocus();
        // 初始化Dialog
        if (checkLayerNoDialog == null) {
            // Built once and reused; its choices go to applyNoCheckLayer.
            createLayerDialogOne();
        }
        // 绑定数据
        List<AL_CheckItemPojo> localList = new ArrayList<>();
        // Same single-row binding as showLayerSelectDialog, but on the no-layer dialog.
        localList.add(onePojo.getCheckItemPojo());
        // 设置默认选择
        checkLayerNoDialog
            .setEdit(pagePojo.isPageEdit())
            .setBindCheckItemList(localList)
            .setLayersDefaultChoose(LbStrUtil.toValidStr(onePojo.getCheckLayerValue()))
            .show();
    }


    private void clickRecordButton(Object dialogNext) {
        // Retry path used by error dialogs: clicking recordOn reruns onClick, so its double-click
        // guard and turnOnVideo run again with the chosen device.
        recordOn.performClick();
    }


    /**
      * 正在同步处理视频(当前任务)
      */
    private boolean checkSyncingCurTask(VideoDevicePojoBase videoDevice) {
        if (null == videoDevice) {
            return true;
        }
        // Unlike checkSyncing, only a sync for the current task stops the caller; turnOnVideo uses
        // this so a sync for another task does not block recording.
        if (!VideoDeviceUtil.isSyncIngCurTask(videoDevice)) {
            return false;
        }
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u540c\u6b65\u64cd\u4f5c(\u5f53\u524d\u4efb\u52a1),\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }


    private void onAllVideosUploaded(Object dialogNext) {
        // Declining to delete the fully uploaded files still ends the upload state.
        notifyUploadError("\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5");
    }


    /**
      * OCR 识别后匹配到的清单
      */
    private void onOcrMatched(List matchList) {
        // Result of the asynchronous OCR started in onFileResult. A non-empty match list opens a
        // field match dialog whose chosen list goes to applyOcrResult; an empty or null list shows
        // a failure message.
        hideLoading();
        if (matchList != null && !matchList.isEmpty()) {
            CommDialogUtil.showFieldMatchDialog(getBindActivity(), matchList, chosenList -> applyOcrResult(chosenList));
            return;
        }
        showMessage("\u8bc6\u522b\u5931\u8d25,\u5339\u914d\u5230\u7684\u6e05\u5355\u4e3a\u7a7a");
    }


    /**
      * 检验任务ID无效
      */
    private boolean checkPlanIdInvalid() {
        // A plan id of zero or less stops video commands, which key device and file operations by
        // this id.
        if (pagePojo.getCheckPlanPojo().getCheckPlanId() > 0L) {
            return false;
        }
        showMessage("\u9519\u8bef\u7684\u68c0\u9a8c\u4efb\u52a1ID,\u8bf7\u518d\u64cd\u4f5c\u4e00\u6b21");
        return true;
    }


    /**
      * 生成告知书
      */
    private void onGenerateNoticeClick(View view) {
        // 停止输入操作
        clearEtFocus();
        // 判断网络
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // When the template requires a device variety, a blank variety blocks the notice; the
        // editable and read-only paths below both need it.
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
            && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("\u8bbe\u5907\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // An editable page goes through runAfterLockCheck before generating. A read-only page asks
        // the presenter to create the notice directly.
        if (pagePojo.isPageEdit()) {
            runAfterLockCheck("\u751f\u6210\u544a\u77e5\u4e66", dialogNext -> onGenerateNoticeConfirmed(dialogNext));
        } else {
            if (mPresenter != null) {
                mPresenter.viewGzsFile();
            }
        }
    }


    /**
      * 更新检验提示
      */
    private void updateCheckTips(List data) {
        // 停止输入操作
        clearEtFocus();
        // The chosen tip keys are joined with commas, so ["a", "b"] becomes "a,b"; refreshDictTips
        // splits this string on commas to restore the selection.
        pagePojo.getCheckLog().refreshTips((String) StreamSupport.stream(data).collect(Collectors.joining(",")), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        // 刷新备注
        refreshDictTips();
        refreshTitleAndLock();
    }


    /**
      * 录制停止失败(一般为无法连接上蓝牙时的处理)
      */
    private void onBlueConnectError(VideoDevicePojoBase videoDevice, BlueException blueException) {
        // Failure path of turnOffVideo. Error code 40204 gets a confirm whose OK calls
        // forceEndRecording; any other error uses showBlueErrorDialog, whose retry clicks
        // recordOn.
        hideLoading();
        refreshVideoDeviceView();
        if (blueException != null && blueException.getErrorCode() == 40204) {
            // 设备正在录制其他视频,需强制停止
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "\u8bbe\u5907\u6b63\u5728\u5f55\u5236\u5176\u4ed6\u89c6\u9891,\u8bf7\u786e\u8ba4\u662f\u5426\u5f3a\u5236\u7ed3\u675f?",
                dialogNext -> forceEndRecording(videoDevice, dialogNext));
        } else {
            // 蓝牙处理
            showBlueErrorDialog(videoDevice, blueException, dialogNext -> clickRecordButton(dialogNext));
        }
    }


    /**
      * 正在上传视频(录像设备端)
      */
    private boolean checkUploadingRemote(VideoDevicePojoBase videoDevice) {
        // Returns true for a null device or one whose remote upload is running;
        // uploadVideoToDevice, checkAndSyncVideo and turnOnVideo check it.
        if (null == videoDevice) {
            return true;
        }
        if (!videoDevice.isUploadingRemote()) {
            return false;
        }
        showMessage("\u6b63\u5728\u8fdb\u884c\u89c6\u9891\u4e0a\u4f20\u64cd\u4f5c\u3010\u5f55\u50cf\u8bbe\u5907\u7aef\u3011,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }


    /**
     * Replays a tap on the local upload icon; ensureVideoReadyThen uses it for its upload prompt.
     */
    private void clickUploadButton(Object dialogNext) {
        operateUpload.performClick();
    }


    /**
     * Mobile data confirmation path: shows a toast and hands the list to uploadVideos.
     */
    private void startUpload(List uploadList, Object dialogNext) {
        AL_DialogUtil.showToast(getBindActivity(), "\u5f00\u59cb\u4e0a\u4f20...");
        uploadVideos(uploadList);
    }


    /**
     * OCR failure: the loading view closes and the exception message, or a default text, is shown.
     */
    private void onOcrError(Throwable e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "\u8bc6\u522b\u5f02\u5e38");
    }


    /**
      * 蓝牙错误提示(去连接、去升级或重试)
      */
    private void showBlueErrorDialog(VideoDevicePojoBase videoDevice, BlueException blueException, LbConsumer retryConsumer) {
        // Nothing shows without a device or a bound activity. Error codes 40201 and 40202 each get
        // a single-choice dialog that opens the device's connect page. Other errors show the
        // exception message, or a default text, with three choices: reconnect (release the client,
        // then the connect page), retry through retryConsumer, or cancel, which does nothing.
        if (videoDevice != null && getBindActivity() != null) {
            if (blueException != null && blueException.getErrorCode() == 40201) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u5c1a\u672a\u8fde\u63a5\u5230\u5f55\u50cf\u8bbe\u5907,\u662f\u5426\u8fdb\u5165\u5bf9\u5e94\u9875\u9762\u8fdb\u884c\u8fde\u63a5",
                    dialogNext -> openVideoDeviceConnect(videoDevice, dialogNext));
                return;
            }
            if (blueException != null && blueException.getErrorCode() == 40202) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u5bf9\u5e94\u5f55\u50cf\u8bbe\u5907APP\u7248\u672c\u9700\u8981\u5347\u7ea7,\u524d\u53bb\u5347\u7ea7",
                    dialogNext -> connectVideoDevice(videoDevice, dialogNext));
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                blueException != null && LbStrUtil.isNotBlank(blueException.getMessage()) ? blueException.getMessage()
                    : "\u84dd\u7259\u8fde\u63a5\u5931\u8d25", "\u53bb\u91cd\u65b0\u8fde\u63a5", dialogNext -> reconnectVideoDevice(videoDevice, dialogNext),
                "\u91cd\u8bd5", dialogNext -> {
                    if (retryConsumer != null) {
                        retryConsumer.onAccept(null);
                    }
                }, "\u53d6\u6d88", dialogNext -> Functions.emptyConsumer());
        }
    }


    /**
      * 生成备忘录
      */
    private void onGenerateMemoConfirmed(Object dialogNext) {
        // Button code 10 goes to the presenter once the lock check in onBackupRecordClick has
        // passed.
        performButton(10, false, null);
    }


    /**
      * 更新报告相关信息(特殊情况及各类日期)
      */
    private void updateReportInfo(Map resultMap) {
        // Receives the map edited in the tips list; its keys match those refreshDictTips puts into
        // getSpecialValueMap. Each value is written into the check log with the change flag set,
        // and only brakingTestDate is reformatted to a full date-time first. The log is saved once
        // at the end.
        pagePojo.getCheckLog().refreshSpecialCases((String) resultMap.get("specialCases"), true);
        pagePojo.getCheckLog().refreshCheckEffectiveDate((String) resultMap.get("checkEffectiveDate"), true);
        pagePojo.getCheckLog().refreshRectifyEndDate((String) resultMap.get("rectifyEndDate"), true);
        pagePojo.getCheckLog().refreshNextBrakingTestDate((String) resultMap.get("nextBrakingTestDate"), true);
        pagePojo.getCheckLog().refreshNextSpeedVerifyDate((String) resultMap.get("nextSpeedVerifyDate"), true);
        pagePojo.getCheckLog()
            .refreshBrakingTestDate(BL_DateUtil.formatDateTime((String) resultMap.get("brakingTestDate"),
                "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshTitleAndLock();
    }


    private void initAdapters() {
        // Each pagePojo list is cleared before its adapter is built on it; the presenter later
        // fills these lists and the refresh methods notify the adapters.
        this.pagePojo.getReportAnnotationList().clear();
        // 报告批注列表
        this.annotationListAdapter = new ReportAnnotationListAdapter(getBindActivity(), this.pagePojo.getReportAnnotationList());
        this.annotationRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.annotationRecycler.setNestedScrollingEnabled(false);
        this.annotationRecycler.setAdapter(this.annotationListAdapter);
        this.pagePojo.getVideoDeviceList().clear();
        // 视频设备列表
        this.videoDeviceAdapter = new VideoDeviceAdapter(getBindActivity(), this.pagePojo.getVideoDeviceList());
        // A short tap on a device goes to onVideoDeviceItemClick; a long press goes to
        // onVideoDeviceConnectClick.
        this.videoDeviceAdapter.setOnItemViewClickListener((view, position, pojo) ->
                this.onVideoDeviceItemClick(view, position, pojo));
        this.videoDeviceAdapter.setOnItemViewLongClickListener((view, pos, pojo) -> this.onVideoDeviceConnectClick(view, pos, pojo));
        this.deviceListRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.deviceListRecycler.setNestedScrollingEnabled(false);
        this.deviceListRecycler.setAdapter(this.videoDeviceAdapter);


        this.pagePojo.getAnnexTwoList().clear();
        // 附录二表格适配器
        if (TempUtil.isAppendixTwoHor(this.pagePojo.getTemplatePojo())) {
            this.flexTableAdapter = new AL_TableInputColumnAdapter<>(getBindActivity(), (List) this.pagePojo.getAnnexTwoList());
        } else {
            this.flexTableAdapter = new AL_TableInputRowAdapter<>(getBindActivity(), (List) this.pagePojo.getAnnexTwoList());
        }
        //保存表格内容
        this.flexTableAdapter.setOnInputTextChangeListener((position, column, value, tablePojo) ->
                this.saveTableItemContent(position, column, value, tablePojo));
        //新增与删除列
        this.flexTableAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener<AL_CheckFlexTablePojo>() {
            @Override
            public void OnAddLayoutClick() {
                // Adding a column appends an empty content item to every flex table row of this
                // plan and saves each row; the presenter then rebuilds the annex list before the
                // table is redrawn.
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                //新增一列
                List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                if (checkFlexTableList == null) {
                    checkFlexTableList = new ArrayList<>();
                }
                for (AL_CheckFlexTablePojo checkFlexTablePojo : checkFlexTableList) {
                    checkFlexTablePojo.addContentItem("", true);
                    AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(checkFlexTablePojo);
                }
                if (CheckTaskDetailLfsActivity.this.mPresenter != null) {
                    CheckTaskDetailLfsActivity.this.mPresenter.initAnnexTwoList();
                }
                CheckTaskDetailLfsActivity.this.refreshAppendixTwo();
                CheckTaskDetailLfsActivity.this.refreshTitleAndLock();
            }

            @Override
            public void OnItemViewClick(View view, int pos, int colIndex, AL_CheckFlexTablePojo bindPojo) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (bindPojo == null) {
                    return;
                }
                //点击删除
                AL_DialogUtil.showMsgChooseDialog(CheckTaskDetailLfsActivity.this.getBindActivity(), "请确认是否删除该列数据?",
                        value -> {
                            // Deleting removes index pos - 1 from every row, the same one-based
                            // shift used when a cell is saved.
                            List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                            if (checkFlexTableList == null) {
                                checkFlexTableList = new ArrayList<>();
                            }
                            for (AL_CheckFlexTablePojo checkFlexTablePojo : checkFlexTableList) {
                                checkFlexTablePojo.removeContentItem(pos - 1, true);
                                AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(checkFlexTablePojo);
                            }
                            if (CheckTaskDetailLfsActivity.this.mPresenter != null) {
                                CheckTaskDetailLfsActivity.this.mPresenter.initAnnexTwoList();
                            }
                            CheckTaskDetailLfsActivity.this.refreshAppendixTwo();
                            CheckTaskDetailLfsActivity.this.refreshTitleAndLock();
                        });
            }
        });
        // Only an editable page shows the add control; refreshAppendixTwo sets it again on every
        // load.
        this.flexTableAdapter.setShowAdd(this.pagePojo.isPageEdit());
        // 附录二表格
        if (TempUtil.isAppendixTwoHor(this.pagePojo.getTemplatePojo())) {
            this.annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            this.annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.VERTICAL, false));
        }
        this.annexTwoRecycler.setNestedScrollingEnabled(false);
        this.annexTwoRecycler.setAdapter(this.flexTableAdapter);
        // 检查层级列表
        this.pagePojo.getCheckLayerList().clear();
        // The spot-check list opens the single-row dialog through showLayerSelectDialog, and the
        // no-layer list below uses showPeriodDialog.
        this.checkLayerAdapter = new CheckLayerListAdapter(getBindActivity(), this.pagePojo.getCheckLayerList()).setEdit(this.pagePojo.isPageEdit());
        this.checkLayerAdapter.setOnCheckItemViewClickListener((view, position, pojo) -> this.showLayerSelectDialog(view, position, pojo));
        this.checkLayerRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.checkLayerRecycler.setNestedScrollingEnabled(false);
        this.checkLayerRecycler.setAdapter(this.checkLayerAdapter);
        this.pagePojo.getCheckLayerNoList().clear();
        this.checkLayerAdapter2 = new CheckLayerListAdapter(getBindActivity(), this.pagePojo.getCheckLayerNoList()).setEdit(this.pagePojo.isPageEdit());
        this.checkLayerAdapter2.setOnCheckItemViewClickListener((view, position, pojo) -> this.showPeriodDialog(view, position, pojo));
        this.checkLayerNoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.checkLayerNoRecycler.setNestedScrollingEnabled(false);
        this.checkLayerNoRecycler.setAdapter(this.checkLayerAdapter2);
        // 字典数据列表
        this.dictDataAdapter = new DictDataAdapter(new ArrayList<>());
        this.dictDataAdapter.setClickListener(dictData -> {
            this.updateCheckTips(dictData);
        });

        this.dictDataAdapter.setSpecialChangeListener(paramMap -> {
            this.updateReportInfo(paramMap);
        });
        this.tipsRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.tipsRecycler.setNestedScrollingEnabled(false);
        this.tipsRecycler.setAdapter(this.dictDataAdapter);
        // 环境确认结果列表
        this.pagePojo.getEvnConfirmResultList().clear();
        // Codes: "2" for 不符合 and "1" for 符合; refreshCheckConditionViews marks the option whose
        // code equals the stored text.
        this.pagePojo.getEvnConfirmResultList().add(new AL_ChooseListPojo("2", "不符合"));
        this.pagePojo.getEvnConfirmResultList().add(new AL_ChooseListPojo("1", "符合"));
        this.evnConfirmAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getEvnConfirmResultList()).setEdit(this.pagePojo.isPageEdit());
        this.evnConfirmAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onEvnChooseClick(view, pojo));
        this.conditionEnvConfirmRecycler.setAdapter(this.evnConfirmAdapter);

        this.conditionEnvConfirmRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));
        // 工具确认结果列表
        this.pagePojo.getToolConfirmResultList().clear();
        this.pagePojo.getToolConfirmResultList().add(new AL_ChooseListPojo("2", "不符合"));
        this.pagePojo.getToolConfirmResultList().add(new AL_ChooseListPojo("1", "符合"));
        this.toolConfirmAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getToolConfirmResultList()).setEdit(this.pagePojo.isPageEdit());
        this.toolConfirmAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onToolChooseClick(view, pojo));
        this.conditionToolConfirmRecycler.setAdapter(this.toolConfirmAdapter);
        this.conditionToolConfirmRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        // 检查项列表
        this.pagePojo.getCheckDetailList().clear();
        // The group settings are taken from pagePojo here and set again by refreshItemGroupViews
        // after each load.
        this.checkDetailAdapter = new CheckDetailListAdapter(getBindActivity(), this.pagePojo.getCheckPlanPojo().getCheckPlanId(), this.pagePojo.getCheckDetailList());
        this.checkDetailAdapter.setAp(this.pagePojo.getCheckPlanPojo().isAp()).setReform(false).setEdit(this.pagePojo.isItemEdit()).
                setCheckGroupInfo(this.pagePojo.isItemGroupModeOpen(), this.pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(), this.pagePojo.isPersonMain());
        this.checkDetailAdapter.setOnItemViewClickListener(new CheckDetailListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemMulClick(View view, int position, CheckDetailPojo bindPojo) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (bindPojo == null || bindPojo.getCheckItemList().isEmpty()) {
                    return;
                }
                //只有一个检查项时直接打开
                if (bindPojo.getCheckItemList().size() == 1) {
                    this.onItemSingleClick(view, position, 0, bindPojo.getCheckItemList().get(0));
                    return;
                }
                //多个检查项，跳转页面
                Intent intent = new Intent(CheckTaskDetailLfsActivity.this.getBindActivity(), CheckItemMulActivity.class);
                intent.putExtra("bl_page_pojo_list", bindPojo.getCheckItemList());
                intent.putExtra("bl_page_title", String.format("%s(%s)", bindPojo.getItemName(), bindPojo.getCheckItemList().size()));
                intent.putExtra("checkPlanId", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId());
                intent.putExtra("templateId", CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getId());
                //类型如果是复杂类型
                if (CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo() != null && CheckTaskDetailLfsActivity.this.pagePojo.isComplex() &&
                        CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                    intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                }
                intent.putExtra("bl_page_can_edit", CheckTaskDetailLfsActivity.this.pagePojo.isItemEdit());
                intent.putExtra("bl_is_check", CheckTaskDetailLfsActivity.this.pagePojo.isJc());

                intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo()));
                intent.putExtra("isNewLawsSzze", CheckTaskDetailLfsActivity.this.pagePojo.isNewLawsSzze());
                intent.putExtra("isAp", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().isAp());
                //检查项分组模式
                intent.putExtra("isCheckGroupOpen", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen());
                //默认筛选自己的检查项
                intent.putExtra("isSwitchShowMine", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupShowMine());
                //是否是主要负责人
                intent.putExtra("isMainCheck", CheckTaskDetailLfsActivity.this.pagePojo.isPersonMain());
                CheckTaskDetailLfsActivity.this.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(CheckTaskDetailLfsActivity.this.getBindActivity());

            }

            @Override
            public void onItemSingleClick(View view, int position, int otherPos, AL_CheckItemPojo bindPojo) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (bindPojo == null) {
                    return;
                }
                //检查日志明细
                AL_CheckLogDetailPojo checkLogDetail = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId(), bindPojo.getCheckPlanDetailId());
                //为空新建
                if (checkLogDetail == null || checkLogDetail.getCheckPlanDetailId() < 0) {
                    checkLogDetail = CheckTaskUtil.newCheckLogDetail(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId(), bindPojo, true);
                }
                // Edit rights for this item depend on the item edit flag, the group mode, the user
                // id and whether the user is the main person.
                boolean checkItemCanEdit = CheckTaskUtil.isCurCheckByEdit(bindPojo, CheckTaskDetailLfsActivity.this.pagePojo.isItemEdit(), CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen(), AL_UserUtil.getInstance().getUserId(), CheckTaskDetailLfsActivity.this.pagePojo.isPersonMain());
                AL_CheckLogDetailBackUpPojo backUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId() + "", bindPojo.getCheckPlanDetailId() + "");
                CheckTaskDetailLfsActivity.this.getCheckItemDialog().changeEdit(checkItemCanEdit).
                        changePagePojo(position, otherPos, CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen(), CheckTaskUtil.isShowHiddenDangerLevel(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo()), CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().isAp(), CheckTaskDetailLfsActivity.this.pagePojo.isComplex(), CheckTaskDetailLfsActivity.this.pagePojo.isNewLawsSzze(), CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo(), bindPojo, checkLogDetail, backUpPojo).
                        show();
                // The dialog is shown first; the presenter then loads this item's attachments.
                CheckTaskDetailLfsActivity.this.mPresenter.loadCheckItemAttachments(bindPojo);
            }

            @Override
            public void onSceneClick(View view, int position, AL_InspectionScenePojo checkScene) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (checkScene == null) {
                    return;
                }
                //场景点击事件
                if (view.getId() == R.id.bmp_comm_icsl_item_layout) {
                    //进入场景详情页面
                    Intent intent = new Intent(CheckTaskDetailLfsActivity.this.getBindActivity(), CheckSceneDetailActivity.class);
                    intent.putExtra("bl_page_pojo", checkScene);
                    intent.putExtra("bl_page_title", LbStrUtil.toValidStr(checkScene.getSceneTypeName()));

                    intent.putExtra("checkPlanId", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId());
                    intent.putExtra("templateId", CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getId());
                    //类型如果是复杂类型
                    if (CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo() != null && CheckTaskDetailLfsActivity.this.pagePojo.isComplex() &&
                            CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                        intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                    }
                    intent.putExtra("bl_page_can_edit", CheckTaskDetailLfsActivity.this.pagePojo.isItemEdit());
                    intent.putExtra("bl_is_check", CheckTaskDetailLfsActivity.this.pagePojo.isJc());

                    intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo()));
                    intent.putExtra("isNewLawsSzze", CheckTaskDetailLfsActivity.this.pagePojo.isNewLawsSzze());
                    intent.putExtra("isAp", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().isAp());

                    //检查项分组模式
                    intent.putExtra("isCheckGroupOpen", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen());
                    //默认筛选自己的检查项
                    intent.putExtra("isSwitchShowMine", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupShowMine());
                    //是否是主要负责人
                    intent.putExtra("isMainCheck", CheckTaskDetailLfsActivity.this.pagePojo.isPersonMain());
                    CheckTaskDetailLfsActivity.this.startActivity(intent);
                    AL_AppUtil.startGoToNextActivityAnim(CheckTaskDetailLfsActivity.this.getBindActivity());
                }
            }
        });
        this.checkSceneRecycler.setAdapter(this.checkDetailAdapter);
        this.checkSceneRecycler.setNestedScrollingEnabled(false);
        this.checkSceneRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        // 动态列表一
        this.pagePojo.getDynamicListOne().clear();
        // List one saves edits through saveBoundPojo and opens group details with place "1"; list
        // two below uses savePojoAndRefresh and place "2".
        this.pageGroupAdapter = new AL_PageGroupAdapter<>(getBindActivity(), this.pagePojo.getDynamicListOne());
        this.pageGroupAdapter.setSpecialCallBack(tag -> this.getSpecialItemPojo(tag), pojo1 -> this.saveSpecialItemBind(pojo1));
        this.pageGroupAdapter.setOnValueChangeCallBack((position, group, pageItemPojo) -> this.saveBoundPojo(position, group, pageItemPojo));
        this.pageGroupAdapter.setOnItemViewClickListener((view, position, pageItemPojo) -> this.onDynamicItemClick(view, position, pageItemPojo));
        this.dynamicParamOneRecycler.setAdapter(this.pageGroupAdapter);
        this.dynamicParamOneRecycler.setNestedScrollingEnabled(false);
        this.dynamicParamOneRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // 动态列表二
        this.pagePojo.getDynamicListTwo().clear();
        this.pageGroupAdapter2 = new AL_PageGroupAdapter<>(getBindActivity(), this.pagePojo.getDynamicListTwo());
        this.pageGroupAdapter2.setSpecialCallBack(pojo -> this.getSpecialItemPojo(pojo), pojo -> this.saveSpecialItem(pojo));
        this.pageGroupAdapter2.setOnValueChangeCallBack((position, group, pageItemPojo) -> this.savePojoAndRefresh(position, group, pageItemPojo));
        this.pageGroupAdapter2.setOnItemViewClickListener((view, position, pageItemPojo) -> this.openDynamicParamDetail(view, position, pageItemPojo));
        this.dynamicParamTwoRecycler.setAdapter(this.pageGroupAdapter2);
        this.dynamicParamTwoRecycler.setNestedScrollingEnabled(false);
        this.dynamicParamTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // 完成信息列表
        this.pagePojo.getCompleteInfoList().clear();
        // The items come from CheckTaskUtil.initCompleteInfoList for the current edit flag;
        // refreshCompleteInfo binds them to the check log.
        this.pagePojo.getCompleteInfoList().addAll(CheckTaskUtil.initCompleteInfoList(this.pagePojo.isPageEdit()));

        this.checkLogItemAdapter = new AL_PageItemAdapter<>(getBindActivity(), this.pagePojo.getCompleteInfoList());
        //specialTag
        this.checkLogItemAdapter.setSpecialCallBack(tag -> this.getSpecialItemPojo2(tag), pojo -> this.saveSpecialItemValue(pojo));
        this.checkLogItemAdapter.setOnValueChangeCallBack((position, pageItemPojo) -> {
            // Only a check log that already has a positive id is saved, with the change flag
            // false.
            if (pageItemPojo != null && pageItemPojo.getCheckLogId() > 0) {
                AL_CheckLogUtil.getInstance().saveCheckLogPojo(pageItemPojo, false);
            }
        });
        this.completeInfoRecycler.setAdapter(this.checkLogItemAdapter);
        this.completeInfoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // 变更确认列表
        this.pagePojo.getCngConfirmList().clear();
        // Codes "1" and "2"; onCngConfirmChoose stores the chosen code as the log's cngResult
        // number.
        this.pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("1", "资料确认符合"));
        this.pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("2", "现场核查符合"));
        this.chooseListAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getCngConfirmList());
        this.chooseListAdapter.setEdit(this.pagePojo.isPageEdit());
        this.chooseListAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onCngConfirmChoose(view, pojo));
        this.changeConfirmRecyclerView.setAdapter(this.chooseListAdapter);
        this.changeConfirmRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));
        // 变更结果列表
        this.pagePojo.getCngResultList().clear();
        // These codes feed the log's checkResult through onCngResultItemClick.
        this.pagePojo.getCngResultList().add(new AL_ChooseListPojo("1", "合格"));
        this.pagePojo.getCngResultList().add(new AL_ChooseListPojo("2", "不合格"));
        this.secondChooseListAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getCngResultList());
        this.secondChooseListAdapter.setEdit(this.pagePojo.isPageEdit());
        this.secondChooseListAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onCngResultItemClick(view, pojo));
        this.changeResultRecyclerView.setAdapter(this.secondChooseListAdapter);
        this.changeResultRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));
        // 文件列表

        this.fileEditAdapter = new LaFileEditAdapter(getBindActivity(), this.pagePojo.getWitnessDataUploadFiles());
        // Up to 100 files in a five-column grid; openPhotoPicker caps one album pick at nine.
        this.fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(this.pagePojo.isPageEdit());
        this.fileEditAdapter.setOnClickListener((view, position, filePojo) -> {
            this.onFileEditItemClick(view, position, filePojo);// 文件处理
        });
        this.witnessDataUploadRecycler.setAdapter(this.fileEditAdapter);
        this.witnessDataUploadRecycler.setNestedScrollingEnabled(false);
        this.witnessDataUploadRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        // 操作按钮列表
        this.pagePojo.getOperateBtnPojoList().clear();
        // refreshOperateBtns refills this list and notifies the adapter.
        this.appBtnAdapter = new AL_AppBtnAdapter(getBindActivity(), this.pagePojo.getOperateBtnPojoList());
        this.operateBtnRecycler.setAdapter(this.appBtnAdapter);
        this.operateBtnRecycler.setNestedScrollingEnabled(false);
        this.operateBtnRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }


    /**
     * Consumer of resolveCheckReasonState after a full load; it redraws the scene switch and the
     * check detail list.
     */
    private void onCheckReasonInitialized(Object value) {
        refreshItemGroupViews();
    }


    /**
     * Looks up a special item by tag in pagePojo's special map. A miss builds the item from the
     * dynamic parameters of this check log and caches it only when not null, so a null result is
     * retried on the next call. refreshSpecialMap rebuilds every cached entry after a dynamic
     * parameter page returns.
     */
    private AL_SpecialItemPojo getSpecialItemPojo(String specialItem) {
        if (LbStrUtil.isBlank(specialItem)) {
            return null;
        }
        if (pagePojo.getSpecialMap().containsKey(specialItem)
                && pagePojo.getSpecialMap().get(specialItem) != null) {
            return pagePojo.getSpecialMap().get(specialItem);
        }
        AL_SpecialItemPojo specialItemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(specialItem, pagePojo.getCheckLog().getCheckLogId() + "");
        if (specialItemPojo != null) {
            pagePojo.getSpecialMap().put(specialItem, specialItemPojo);
        }
        return specialItemPojo;
    }


    /**
     * 录像错误
     */
    private void onVideoRecordError(VideoDevicePojoBase pojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();
        // Only this error code gets the two-way dialog, whose choices lead to turnOnVideo or
        // connectVideoDevice. Every other error, including a null exception, gets the general
        // error dialog whose retry calls clickRecordButton.
        if (e != null && e.getErrorCode() == 40203) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u8bbe\u5907\u5f53\u524d\u5f55\u5236\u7684\u89c6\u9891\u8fbe\u4e0d\u5230\u76d1\u7ba1\u8981\u6c42,\u8bf7\u786e\u8ba4\u662f\"\u7ee7\u7eed\u5f55\u5236\"?\n\u6216\u662f\"\u524d\u53bb\u66f4\u65b0\"?", "\u7ee7\u7eed\u5f55\u5236", (value) -> turnOnVideo(pojo, true), "\u524d\u53bb\u66f4\u65b0", (value) -> connectVideoDevice(pojo, value));
        } else {
            showBlueErrorDialog(pojo, e, (value) -> clickRecordButton(value));
        }
    }


    //====================================AppBar设置===============================================
    private void initTitleBar() {
        //==========================左侧==================================
        backLayout.setVisibility(View.VISIBLE);
        // Clicks on the back area, the save icon, the title and the lock icon all go to onClick;
        // the save and lock icons start hidden until refreshTitleAndLock decides.
        backLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerLeftImage.setVisibility(View.GONE);
        centerLeftImage.setOnClickListener(this);
        centerLeftImage.setImageResource(R.drawable.bl_vector_update_black);
        //===========================中间================================
        centerTitleLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.bmp_comm_check_task_detail);
        titleText.setOnClickListener(this);
        //===========================右侧===============================
        centerRightImage.setVisibility(View.GONE);
        centerRightImage.setOnClickListener(this);
        centerRightImage.setImageResource(R.drawable.bl_vector_lock_close_black);
        rightImageLayout.setVisibility(View.GONE);
        rightTitleLayout.setVisibility(View.GONE);
    }


    /**
     * 停止上传
     */
    private void onAbnormalUploadCancel(Object value) {
        // Cancel choice of the partial upload dialog in handleVideoListResult; it ends the upload
        // state with a message.
        notifyUploadError("\u5b58\u5728\u5f02\u5e38\u7684\u89c6\u9891\u4fe1\u606f,\u7528\u6237\u53d6\u6d88\u4e0a\u4f20");
    }


    /**
     * Shared success path of record start, laser and LED commands: it hides loading and redraws
     * the device panel.
     */
    private void onBlueCommandDone(BlueStrConfig config) {
        hideLoading();
        refreshVideoDeviceView();
    }


    /**
     * 核对原因状态处理
     */
    private void resolveCheckReasonState(LbConsumer consumer) {
        // Looks up one fixed check item of this plan; with none, the consumer runs at once.
        // Otherwise its log detail picks the argument to initCheckDetailList: a detail whose check
        // reason differs from the fixed reason id passes null, while no detail or the matching
        // reason passes a fixed code string. The consumer then runs on the same thread.
        AL_CheckItemPojo checkItemPojo = AL_CheckItemUtil.getInstance().getCheckItemPojo("1537354888621699073338", pagePojo.getCheckPlanPojo().getCheckPlanId(), "1");
        if (checkItemPojo == null) {
            if (consumer != null) {
                consumer.onAccept(null);
            }
            return;
        }
        AL_CheckLogDetailPojo checkLogDetail = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkItemPojo.getCheckPlanDetailId());
        boolean hasOtherReason = checkLogDetail != null && checkLogDetail.getCheckReason() != 1536996460271271938L;
        if (mPresenter != null) {
            mPresenter.initCheckDetailList(hasOtherReason ? null : "388");
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }


    /**
     * Redraws the whole page after a load and the template's Lua function "1". finishRefresh ends
     * the pull spinner first, CheckTaskUtil.initNotExistDefaultValue runs before the sections read
     * template values, and refreshContent comes last so the menu and buttons see the final state.
     * syncVideoProgress registers the progress callback again if a sync for this plan still runs.
     */
    private void onPageDataLoaded(Object value) {
        finishRefresh(true);
        refreshTitleAndLock();
        CheckTaskUtil.initNotExistDefaultValue(pagePojo.getTemplatePojo());
        refreshToolNumInfo();
        refreshVideoDeviceView();
        refreshDeviceInfoViews();
        notifyAdapters();
        resolveCheckReasonState((result) -> onCheckReasonInitialized(result));
        refreshCheckLayerList();
        refreshNextExamineDate();
        refreshPageEmptyOption();
        refreshCheckConditionViews();
        refreshCheckResultViews();
        refreshAppendixTwo();
        refreshAppendixOneSection();
        refreshCngConfirmViews();
        refreshCheckDateViews();
        refreshNextInspectType();
        refreshNoCheckLayerList();
        refreshVerifyLayout();
        refreshRectifySection();
        refreshWitnessFileView();
        syncVideoProgress();
        refreshContent();
    }


    /**
     * Save callback of special items in dynamic list one; only dynamic parameter values are
     * written, but the title refresh runs for any bind object.
     */
    private void saveSpecialItemBind(AL_SpecialItemPojo pojo) {
        if (pojo == null) return;
        if (pojo.getBindPojo() == null) return;
        if (pojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) pojo.getBindPojo(), false);
        }
        //刷新检查时间
        refreshTitleAndLock();
    }


    /**
     * Runs for every progress tick from VideoSyncManager; once this plan's task stops working, the
     * callback is removed so the ticks end.
     */
    private void refreshUploadState() {
        refreshVideoUploadState();
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            unregisterVideoProgress();
        }
    }


    /**
     * Shows a non-blank message and redraws the upload row; notifyUploadError posts it to the main
     * thread.
     */
    private void onUploadFail(String msg) {
        if (LbStrUtil.isNotBlank(msg)) showMessage(msg);
        refreshVideoUploadState();
    }


    /**
     * The dialog is 98% of the screen width and 70% of its height and starts with an empty list;
     * showVideoRecordDialog passes the records through changePageInfo.
     */
    private void initRecordDialog() {
        AppCompatActivity mActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
        //==============================设置窗口=============================
        ArrayList<LaVideoRecordPojo> videoRecordList = new ArrayList<>();
        videoRecordDialog = new VideoRecordDialog(mActivity, (int) (screenWidth * 0.98), (int) (screenHeight * 0.7), videoRecordList);
    }


    /**
     * 数据处理
     */
    private void handleVideoListResult(LbResultPojo dataResult) throws Exception {
        // Decides how the validated local files are uploaded. A null result ends with an error and
        // success uploads the whole data list. A failure that still carries good files offers to
        // skip the bad ones and upload the rest, naming the count of good files; cancel ends the
        // upload state. A failure with no good files offers to delete the local videos, and cancel
        // ends with the result message.
        if (dataResult == null) {
            notifyUploadError("\u521d\u59cb\u5316\u5f85\u4e0a\u4f20\u89c6\u9891\u4fe1\u606f\u5931\u8d25!");
            return;
        }
        if (dataResult.isSuccess()) {
            uploadVideos((List<LaVideoUploadPojo>) dataResult.getData());
        } else {
            if (dataResult.getData() != null && !((List) dataResult.getData()).isEmpty()) {
                //处理正常视频文件上传
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("\u5b58\u5728\u5f02\u5e38\u7684\u89c6\u9891\u4fe1\u606f,\u8bf7\u786e\u8ba4\u662f\u5426\u8df3\u8fc7\u5f02\u5e38\u89c6\u9891\u5e76\u7ee7\u7eed\u4e0a\u4f20(%s\u4e2a\u6b63\u5e38)?%s", ((List) dataResult.getData()).size(), LbStrUtil.toValidStr(dataResult.getMsg())), "\u8df3\u8fc7\u7ee7\u7eed\u4e0a\u4f20", (value) -> uploadVideos((List<LaVideoUploadPojo>) dataResult.getData()), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> onAbnormalUploadCancel(value));
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("\u672c\u5730\u89c6\u9891\u4fe1\u606f\u5747\u5f02\u5e38,\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u672c\u5730\u89c6\u9891?%s", dataResult.getMsg()), LbStrUtil.getResStr(R.string.bl_sure), (value) -> clearUploadedLocalVideos(value), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> notifyUploadError(LbStrUtil.toValidStr(dataResult.getMsg())));
            }
        }
    }


    /**
     * The upload dialog is 98% by 70% of the screen and is built on pagePojo's upload record list,
     * which the presenter fills.
     */
    private void initUploadDialog() {
        AppCompatActivity mActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
        //==============================设置窗口=============================
        ArrayList<LaVideoUploadPojo> videoUploadList = pagePojo.getVideoRecordUploadList();
        this.videoUploadDialog = new VideoUploadDialog(mActivity, (int) (screenWidth * 0.98), (int) (screenHeight * 0.7), videoUploadList);
    }


    /**
     * 保存绑定数据
     */
    private void saveBoundPojo(int place, int position, Object obj) {
        // Value change callback of dynamic list one. The bound object is saved by type (dynamic
        // parameter value, device or check log) with the change flag false; other types skip the
        // save, yet the title refresh still runs.
        if (obj == null) return;
        if (obj instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) obj, false);
        } else if (obj instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) obj, false);
        } else if (obj instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) obj, false);
        }
        //刷新检查时间
        refreshTitleAndLock();
    }


    /**
     * VideoSyncManager may call back from any thread: on the main looper the refresh runs inline,
     * elsewhere it is posted with runOnUiThread.
     */
    private void onUploadPercent(float total, VideoSyncPojo videoSyncPojo) {
        Runnable run = () -> refreshUploadState();
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            runOnUiThread(run);
        }
    }


    /**
     * The device accepted the remote upload; its progress is shown on the device, so only a
     * message is shown here.
     */
    private void onUploadStart(BlueStrConfig config) {
        hideLoading();
        refreshVideoDeviceView();
        showMessage("\u5f00\u59cb\u4e0a\u4f20\n\u53ef\u5728\u5bf9\u5e94\u5f55\u50cf\u8bbe\u5907\u4e0a\u67e5\u770b\u4e0a\u4f20\u8fdb\u5ea6");
    }


    /**
     * 附表二
     */
    private void refreshAppendixTwo() {
        // Hidden when the template has no appendix two. A blank template title falls back to a
        // fixed label, and the add control follows the edit flag.
        if (!TempUtil.isNeedAppendixTwo(pagePojo.getTemplatePojo())) {
            annexTwoLayout.setVisibility(View.GONE);
            return;
        }
        annexTwoLayout.setVisibility(View.VISIBLE);
        annexTwoTitle.setText(LbStrUtil.isNotBlank(TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo())) ? TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo()) : "\u9644\u8868\u4e09:");
        flexTableAdapter.setShowAdd(pagePojo.isPageEdit());
        flexTableAdapter.notifyDataSetChanged();
    }


    /**
     * True only when the template exists and its IsShowTypeC is exactly 1; null counts as hidden.
     */
    private boolean isShowTypeC() {
        return pagePojo != null && pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsShowTypeC() != null && pagePojo.getTemplatePojo().getIsShowTypeC() == 1;
    }


    /**
     * Sends button code 6 to the presenter.
     */
    private void onOtherOptionClick(Object value) {
        performButton(6, false, null);
    }


    /**
     * 视频列表查询报错
     */
    private void onVideoListInitFailed(Throwable throwable) throws Exception {
        // The presenter's validation failed; the upload ends with the exception message or the
        // unknown-error text.
        notifyUploadError(String.format("\u521d\u59cb\u5316\u5f85\u4e0a\u4f20\u89c6\u9891\u4fe1\u606f\u5931\u8d25\uff1a%s", throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_unknown)));
    }


    /**
     * 上传设备错误信息
     */
    private void onUploadError(VideoDevicePojoBase pojo, BlueException error) {
        // Failure of a device upload command: loading closes and the Bluetooth error dialog offers
        // a retry that clicks recordOn.
        hideLoading();
        refreshVideoDeviceView();
        showBlueErrorDialog(pojo, error, (value) -> clickRecordButton(value));
    }


    //=====================================数据输出计算=======================================
    private void refreshToolNumInfo() {
        // Shows the tool box number and the vice check person. The tool row is styled as filled or
        // empty by changeChooseLayoutInfoShow; onActivityResult calls this again after the tool
        // list page returns.
        baseInfoArea.setVisibility(View.VISIBLE);
        baseInfoOneLayout.setVisibility(View.VISIBLE);
        currentBoxNum.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
        //是否允许编辑
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getToolNumId()), currentBoxNumTitle, currentBoxNumLayout, currentBoxNum, currentBoxNumChoose);
        verifyPerson.setText(LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getViceCheckByName()));
    }


    /**
     * Starts a local upload of the validated files. The list is copied because uploadNextVideo
     * removes items as it goes. An empty list asks whether to delete the local files. Otherwise
     * the state is reset to uploading and totalUploadSize summed; on mobile data the user sees the
     * megabytes left, so 314572800 bytes gives 314572800 / 1024 / 1024 = 300M, while on Wifi the
     * upload starts at once.
     */
    private void uploadVideos(List<LaVideoUploadPojo> finalOkVideoList) {
        List<LaVideoUploadPojo> realVideoList = new ArrayList<>();
        realVideoList.addAll(finalOkVideoList == null ? new ArrayList<>() : finalOkVideoList);
        if (realVideoList.isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5,\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u672c\u5730\u89c6\u9891?", LbStrUtil.getResStr(R.string.bl_sure), (value) -> clearUploadedLocalVideos(value), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> onAllVideosUploaded(value));
            return;
        }
        //注册监听状态
        resetVideoSyncState(true, "");
        for (LaVideoUploadPojo vu : realVideoList) {
            if (vu == null) continue;
            totalUploadSize += vu.getVideoTotalSize();
        }
        //===================提示是否上传======================
        if (!BL_NetUtil.isWifi(getBindActivity())) {
            //非wifi,提示是否上传
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u5f53\u524d\u975eWIFI\u7f51\u7edc,\u7ee7\u7eed\u5c06\u6d88\u8017" + ((totalUploadSize - uploadedSize) / 1024 / 1024) + "M\u6d41\u91cf\uff0c\u662f\u5426\u4e0a\u4f20\uff1f", LbStrUtil.getResStr(R.string.bl_sure), (value) -> startUpload(realVideoList, value), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> notifyUploadError("当前非WIFI网络,用户取消上传"));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI\u7f51\u7edc,\u5f00\u59cb\u4e0a\u4f20...");
            uploadNextVideo(realVideoList);
        }
    }


    /**
     * 点击了动态参数私有项item
     */
    private void onDynamicItemClick(View view, int position, Object obj) {
        // Opens the detail page of a dynamic parameter group from list one. A position outside the
        // list or an entry with no bound object is ignored, and only the row or operate view of a
        // group bound to AL_DynamicParamGroupPojo opens it. The extras carry place "1" and the
        // index, and the result returns under AL_GOTO_DYNAMIC_PARAM_INFO.
        if (position < 0 || position > pagePojo.getDynamicListOne().size() - 1) return;
        if (pagePojo.getDynamicListOne().get(position) == null) return;
        if (pagePojo.getDynamicListOne().get(position).getBindPojo() == null) return;
        AL_PageGroupPojo pojo = pagePojo.getDynamicListOne().get(position);
        if ((view.getId() == R.id.al_ipp_item_layout || view.getId() == R.id.al_ipp_operate) && pojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
            AL_DynamicParamGroupPojo groupPojo = (AL_DynamicParamGroupPojo) pojo.getBindPojo();
            Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pojo.getGroupName()));
            intent.putExtra("bl_page_can_edit", pojo.isEdit());
            intent.putExtra("groupId", "" + groupPojo.getParamId().longValue());
            intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(false));
            intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("templateId", "" + pagePojo.getTemplatePojo().getId());
            intent.putExtra("checkLogId", "" + pagePojo.getCheckLog().getCheckLogId());
            intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId().longValue() : "");
            intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
            intent.putExtra("dynamicParamGroupPlace", "1");
            intent.putExtra("dynamicParamGroupIndex", position);
            intent.putExtra("showInfoConfirm", false);
            intent.putExtra("hasInfoConfirm", false);
            startActivityForResult(intent, AL_Constant.AL_GOTO_DYNAMIC_PARAM_INFO);
        }
    }


    /**
     * 显示视频信息
     */
    private void showVideoInfo(VideoInfo videoInfo) {
        // Success of loadVideoInfo: shows the video duration from the device, or a failure text
        // when the info is null.
        hideLoading();
        refreshVideoDeviceView();
        if (videoInfo != null) {
            showMessage(String.format("\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s", BL_FormatUtil.getTimeStr(videoInfo.getVideoDuration())));
        } else {
            showMessage("\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25");
        }
    }


    private void clickSyncButton(Object value) {
        // Replays the sync icon's click handler.
        operateSync.performClick();
    }


    /**
     * Consumer of resolveCheckReasonState after a detail refresh event; it redraws the group
     * views.
     */
    private void onItemGroupRefresh(Object value) {
        refreshItemGroupViews();
    }


    /**
     * 查看原始记录
     */
    private void viewOriginalRecord(Object param) {
        // Last step of the original record menu item, after the Lua script. An editable page runs
        // runAfterLockCheck and then button code 6; a read-only page asks the presenter for the
        // file. The menu is dismissed right away in both cases, before the lock check answers.
        if (pagePojo.isPageEdit()) {
            runAfterLockCheck("查看原始记录", result -> performButton(6, false, null));
        } else {
            if (mPresenter != null) {
                mPresenter.viewOriginalFile();
            }
        }
        if (mMenuDialog != null) {
            mMenuDialog.dismiss();
        }
    }


    /**
     * Opens the device connect page under 60100, whose result reloads the device list.
     */
    private void openVideoDeviceConnect(VideoDevicePojoBase videoDevicePojo, Object param) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }


    /**
     * Single-lock mode takes an exclusive lock through the presenter; the other mode uses
     * lockPerson.
     */
    private void onExclusiveLockConfirmed(Object param) {
        if (mPresenter != null) {
            mPresenter.lockTaskExclusive();
        }
    }


    /**
     * 检验日期、截止日期
     */
    private void refreshCheckDateViews() {
        // Rebuilds the check and end dates in the log from the plan on every call, without the
        // change flag: a value longer than ten characters keeps its first ten, so a "yyyy-MM-dd
        // HH:mm:ss" string keeps the date part. Because the plan is the source, the date pickers
        // save to the plan as well as the log.
        if (pagePojo.getCheckPlanPojo().getPreCheckDate().length() > 10) {
            pagePojo.getCheckLog().refreshCheckDate(pagePojo.getCheckPlanPojo().getPreCheckDate().substring(0, 10), false);
        } else {
            pagePojo.getCheckLog().refreshCheckDate(pagePojo.getCheckPlanPojo().getPreCheckDate(), false);
        }
        if (pagePojo.getCheckPlanPojo().getEndPreCheckDate().length() > 10) {
            pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckPlanPojo().getEndPreCheckDate().substring(0, 10), false);
        } else {
            pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), false);
        }
        if (!TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {
            currentCheckDateArea.setVisibility(View.GONE);
            return;
        }
        currentCheckDateArea.setVisibility(View.VISIBLE);
        currentCheckDateLayout.setVisibility(View.VISIBLE);
        // An editable page with no valid date shows the current time, stored without the change
        // flag.
        if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())) {
            pagePojo.getCheckLog().refreshCheckDate(
                    BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), false);
        }
        currentCheckDateTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估日期"
                : String.format("本次%s日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
        currentCheckDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd"));
        currentCheckDateChoose.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);
        // The end date row appears only for range templates; an invalid end date then takes the
        // check date.
        if (TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {
            currentCheckDateEndLayout.setVisibility(View.VISIBLE);
            //截止日期无效时默认取检验日期
            if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())) {
                pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckLog().getCheckDate(), false);
            }
            currentCheckDateEndTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估截止日期"
                    : String.format("%s截止日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            currentCheckDateEnd.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));
            currentCheckDateEndChoose.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);
        } else {
            currentCheckDateEndLayout.setVisibility(View.GONE);
        }
        currentCheckDateLayout.setEnabled(pagePojo.isPageEdit());
        currentCheckDate.setEnabled(pagePojo.isPageEdit());
        currentCheckDateChoose.setEnabled(pagePojo.isPageEdit());
        currentCheckDateEnd.setEnabled(pagePojo.isPageEdit());
        currentCheckDateEndChoose.setEnabled(pagePojo.isPageEdit());
    }


    /**
     * Retry path of control failures: clicking the video info label reruns loadVideoInfo through
     * onClick.
     */
    private void clickVideoInfo(Object param) {
        videoInfo.performClick();
    }


    private void onDeviceConnectFailed(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();
        // After a failed connection, the error dialog retries through onVideoDeviceChooseClick.
        showBlueErrorDialog(devicePojo, e, this::onVideoDeviceChooseClick);
    }


    /**
     * 检测情景（我的点位/所有点位）
     */
    private void refreshItemGroupViews() {
        // The mine/all switch shows only in group mode; the active half gets the filled blue
        // background and white text and the other half the reverse. The check detail adapter gets
        // the same flags again and is redrawn.
        checkSceneArea.setVisibility(View.VISIBLE);
        checkSceneTitleLayout.setVisibility(View.VISIBLE);
        checkSceneTitle.setVisibility(View.VISIBLE);
        checkSceneSwitchLayout.setVisibility(pagePojo.isItemGroupModeOpen() ? View.VISIBLE : View.GONE);
        checkSceneSwitchMine.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_blue_left : R.drawable.bl_radius_white_blue_left);
        checkSceneSwitchMine.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_white : R.color.bl_tc_blue));
        checkSceneSwitchAll.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_white_blue_right : R.drawable.bl_radius_blue_right);
        checkSceneSwitchAll.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_blue : R.color.bl_tc_white));
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp())
                .setReform(false)
                .setEdit(pagePojo.isItemEdit())
                .setCheckGroupInfo(pagePojo.isItemGroupModeOpen(), pagePojo.isItemGroupShowMine(),
                        AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain())
                .notifyDataSetChanged();
    }


    /**
     * Operate button for releasing a single-mode lock; it reuses the lock icon's handler in
     * onClick.
     */
    private void onFirstActionClick(View v) {
        centerRightImage.performClick();
    }


    /**
     * Original record menu item: needs network, valid device info unless the task is a quick
     * report, and a check log with a positive id. The template's Lua function "11" runs first, and
     * its callback opens the record through viewOriginalRecord.
     */
    private void onOriginalRecordClick(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //设备信息未维护时不可操作（快速报告除外）
        if (!pagePojo.isDeviceValid() && !CheckUtil.isTaskQuicklyReport(pagePojo.getCheckPlanPojo())) {
            showMessage("请先维护设备信息");
            return;
        }
        if (pagePojo.getCheckLog() == null) {
            return;
        }
        if (pagePojo.getCheckLog().getCheckLogId() <= 0L) {
            return;
        }
        //脚本执行完成后查看原始记录
        runLuaScript("11", new LaLuaScriptCallBackImpl(getBindActivity(), this::viewOriginalRecord));
    }


    private void openNotificationSetting(Object param) {
        LbNotificationUtil.gotoSetting(getBindActivity());
    }


    /**
     * Shared-lock mode: the presenter locks the task for this person.
     */
    private void onLockConfirmed(Object param) {
        if (mPresenter != null) {
            mPresenter.lockPerson();
        }
    }


    /**
     * 本次检测结果
     */
    private void refreshCngConfirmViews() {
        // Shown only for templates with IsShowTypeC 1, and then only when countBNgList is zero and
        // countCNgList is above zero: B 0 and C 2 shows it, B 1 and C 2 hides it. An option is
        // marked when its code equals the stored number as text, so a stored 2 marks code "2", and
        // a null stored value marks none.
        if (!isShowTypeC()) {
            changeResultArea.setVisibility(View.GONE);
            return;
        }
        boolean pageEdit = pagePojo.isPageEdit();
        //本次检测结果
        int countB = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        int countC = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (countB > 0 || countC <= 0) {
            changeResultArea.setVisibility(View.GONE);
            return;
        }
        changeResultArea.setVisibility(View.VISIBLE);
        changeConfirmLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < pagePojo.getCngConfirmList().size(); i++) {
            if (pagePojo.getCngConfirmList().get(i) == null) {
                continue;
            }
            pagePojo.getCngConfirmList().get(i).setChoose(
                    pagePojo.getCheckLog() != null
                            && pagePojo.getCheckLog().getCngResult() != null
                            && LbStrUtil.toValidStr(pagePojo.getCngConfirmList().get(i).getCode()).equals(pagePojo.getCheckLog().getCngResult() + ""));
        }
        chooseListAdapter.setEdit(pageEdit)
                .notifyDataSetChanged();
        changeResultLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < pagePojo.getCngResultList().size(); i++) {
            if (pagePojo.getCngResultList().get(i) == null) {
                continue;
            }
            pagePojo.getCngResultList().get(i).setChoose(
                    pagePojo.getCheckLog() != null
                            && pagePojo.getCheckLog().getCheckResult() != null
                            && LbStrUtil.toValidStr(pagePojo.getCngResultList().get(i).getCode()).equals(pagePojo.getCheckLog().getCheckResult() + ""));
        }
        secondChooseListAdapter.setEdit(pageEdit)
                .notifyDataSetChanged();
        changeSureDateLayout.setVisibility(View.VISIBLE);
        changeSureDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pageEdit, LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()), changeSureDateTitle, changeSureDateLayout, changeSureDate, changeSureDateClear, changeSureDateChoose);
    }


    private void saveSpecialItem(AL_SpecialItemPojo specialItemPojo) {
        if (specialItemPojo == null) {
            return;
        }
        if (specialItemPojo.getBindPojo() == null) {
            return;
        }
        // Only dynamic param values are saved. Other bind types skip the save, yet
        // refreshTitleAndLock still runs.
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo(), false);
        }
        refreshTitleAndLock();
    }


    private void onDeviceControlFailed(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        refreshVideoDeviceView();
        // After a failed control call, the error dialog retries by clicking the video info label
        // again.
        showBlueErrorDialog(devicePojo, e, this::clickVideoInfo);
    }


    /**
     * 上传成功提示
     */
    private void showUploadSuccess() {
        // Toast first, then the upload row is redrawn with the success text set by
        // onUploadSuccess.
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        refreshVideoUploadState();
    }


    /**
     * Hidden unless the template shows it. Every item takes the edit flag and is bound to the
     * current check log; input items read their text from the log property named by
     * getBindProperty through LaReflexUtil. initInterLockRefreshMap is rebuilt before the adapter
     * redraws.
     */
    private void refreshCompleteInfo() {
        if (!TempUtil.showCompleteInfo(pagePojo.getTemplatePojo())) {
            completeInfoArea.setVisibility(View.GONE);
            return;
        }
        completeInfoArea.setVisibility(View.VISIBLE);
        for (AL_PageItemPojo<AL_CheckLogPojo> itemPojo : pagePojo.getCompleteInfoList()) {
            if (itemPojo == null) {
                continue;
            }
            itemPojo.setEdit(pagePojo.isPageEdit());
            itemPojo.setBindPojo(pagePojo.getCheckLog());
            String propertyStr = LaReflexUtil.getPropertyStr(pagePojo.getCheckLog(), itemPojo.getBindProperty());
            if (itemPojo instanceof AL_PIInputPojo) {
                itemPojo.setContentStr(propertyStr);
            }
        }
        checkLogItemAdapter.initInterLockRefreshMap()
                .notifyDataSetChanged();
    }


    /**
     * 退回原因提交
     */
    private void onTaskCancelSubmit(LbDialog dialog, TaskCancelPojo cancelPojo) {
        // A blank return reason keeps the dialog open with a toast; otherwise the presenter's
        // cancelPlan gets the filled pojo and the dialog closes.
        if (cancelPojo != null && !LbStrUtil.isBlank(cancelPojo.getCancelRemark())) {
            if (mPresenter != null) {
                mPresenter.cancelPlan(cancelPojo);
            }
            dialog.close();
            return;
        }
        AL_DialogUtil.showToast(getBindActivity(), "请先录入退回原因...");
    }


    /**
     * 重新连接视频设备
     *
     * @param item
     * @param dataObject
     */
    private void reconnectVideoDevice(VideoDevicePojoBase item, Object dataObject) {
        //释放连接
        item.releaseBlueClient();

        //重新连接视频设备
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), item, 60100);
    }


    /**
     * Confirmed unlock: the presenter submits the data and releases the lock.
     */
    private void onReleaseLockConfirmed(Object param) {
        if (mPresenter != null) {
            mPresenter.releaseLock();
        }
    }


    /**
     * 检测条件确认
     */
    private void refreshCheckConditionViews() {
        // Hidden unless the template shows check conditions. Env and tool options are marked when
        // their code equals the stored text. Setting the weather and wind speed text fires the
        // text watchers, which write the same values back and save the log.
        if (!TempUtil.showCheckCondition(pagePojo.getTemplatePojo())) {
            conditionInfoArea.setVisibility(View.GONE);
            return;
        }
        conditionInfoArea.setVisibility(View.VISIBLE);
        for (AL_ChooseListPojo choosePojo : pagePojo.getEvnConfirmResultList()) {
            if (choosePojo == null) {
                continue;
            }
            choosePojo.setChoose(LbStrUtil.isNotBlank(pagePojo.getCheckLog().getEvnConditionConfirm())
                    && LbStrUtil.toValidStr(choosePojo.getCode()).equals(pagePojo.getCheckLog().getEvnConditionConfirm()));
        }
        evnConfirmAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        for (AL_ChooseListPojo choosePojo : pagePojo.getToolConfirmResultList()) {
            if (choosePojo == null) {
                continue;
            }
            choosePojo.setChoose(LbStrUtil.isNotBlank(pagePojo.getCheckLog().getToolConfirm())
                    && LbStrUtil.toValidStr(choosePojo.getCode()).equals(pagePojo.getCheckLog().getToolConfirm()));
        }
        toolConfirmAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        conditionInputLayout.setVisibility(View.VISIBLE);
        weatherEdit.setText(pagePojo.getCheckLog().getWeather());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWeather()), weatherTitle, weatherLayout, weatherEdit, weatherUnit);
        windSpeedEdit.setText(pagePojo.getCheckLog().getWindSpeed());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWindSpeed()), windSpeedTitle, windSpeedLayout, windSpeedEdit, windSpeedUnit);
    }


    private void onSecondActionClick(View v) {
        centerRightImage.performClick();
    }


    /**
     * Value change callback of dynamic list two, with the same type dispatch and save as
     * saveBoundPojo.
     */
    private void savePojoAndRefresh(int type, int routerType, Object pojo) {
        if (pojo == null) {
            return;
        }
        if (pojo instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) pojo, false);
        } else if (pojo instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) pojo, false);
        } else if (pojo instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) pojo, false);
        }
        refreshTitleAndLock();
    }


    /**
     * Button code 3 goes to the presenter after the checkLockThenRun chain.
     */
    private void onGenerateReportConfirmed(Object param) {
        performButton(3, false, null);
    }


    /**
     * 切换设备激光开关
     */
    private void toggleLaser(VideoDevicePojoBase videoDevicePojo) {
        // Sends the opposite of the device's current laser state. The failure dialog's retry
        // clicks laserControl, so onClick's guard and this method run again.
        if (videoDevicePojo == null) {
            return;
        }
        if (checkDeviceConnected(videoDevicePojo)) {
            return;
        }
        showLoading();
        ClientUtil.laserControl(videoDevicePojo.getBlueClient(), !videoDevicePojo.isLaserOn(),
                config -> onBlueCommandDone(config), e -> {
                    hideLoading();
                    refreshVideoDeviceView();
                    showBlueErrorDialog(videoDevicePojo, e, r -> laserControl.performClick());
                });
    }


    /**
     * Redraws both dynamic parameter lists, after a full load or after loadDynamicParams.
     */
    private void notifyAdapters() {
        pageGroupAdapter.notifyDataSetChanged();
        pageGroupAdapter2.notifyDataSetChanged();
    }


    /**
     * 取消检查任务对话框
     *
     * @param view
     */
    private void showCancelTaskDialog(View view) {
        //隐藏键盘
        clearEtFocus();

        //网络不正常,不允许操作
        if (!BL_NetUtil.isNetworkAvailable()) {
            // Returning is refused offline, for quick-report tasks, and while this task records or
            // syncs video; after these checks the menu closes and a cancel dialog 95% of the
            // screen wide opens, with tips that depend on whether the template uses video and a
            // submit that goes to onTaskCancelSubmit.
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }

        //检查任务为快捷生成任务,不允许操作
        if (CheckUtil.isTaskQuicklyReport(pagePojo.getCheckPlanPojo())) {
            showMessage("当前数据为快捷生成的检验任务,不允许退回");
            return;
        }

        //如果正在进行视频的录制操作,不允许退回
        if (VideoDeviceUtil.isRecordIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("正在进行视频录制操作,不允许退回,请结束录制后重试");
            return;
        }

        //如果当前有任务正在同步视频,不允许退回
        if (VideoDeviceUtil.isSyncIngCurTask(pagePojo.getVideoDeviceList())) {
            showMessage("当前正在同步视频,不允许退回,请稍后再试或取消同步后重试");
            return;
        }

        //菜单弹窗隐藏掉
        if (mMenuDialog != null) {
            mMenuDialog.dismiss();
        }

        //弹出取消任务对话框,设置取消任务信息
        new TaskCancelDialog(getBindActivity(), (int) (((double) BL_AppUtil.getScreenWidthPx(getBindActivity())) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT)
                .changePageInfo(new TaskCancelPojo()
                        .setTips(LbStrUtil.getResStr(pagePojo.isTempVideo() ? R.string.bmp_comm_task_cancel_tips_video : R.string.bmp_comm_task_cancel_tips))
                        .setUserInfo(AL_UserUtil.getInstance().getUserId(), AL_UserUtil.getInstance().getName())
                        .setCancelTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")))
                .setCallBack((dialog, taskCancelPojo) -> onTaskCancelSubmit(dialog, taskCancelPojo)).show();
    }


    /**
     * 连接视频设备
     *
     * @param item
     * @param dataObject
     */
    private void connectVideoDevice(VideoDevicePojoBase item, Object dataObject) {
        // Opens the connect page under 60100; used when the device app needs the step offered by
        // the error dialog.
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), item, 60100);
    }


    /**
     * 处理当前选中的视频设备
     *
     * @param buttonId
     */
    private void turnOffChosenVideoDevice(int buttonId) {
        // The false flag passed to checkAndSyncVideo is what separates this call from
        // chooseVideoDevice, which passes true.
        checkAndSyncVideo(pagePojo.getVideoDeviceChoose(), false);
    }


    /**
     * 控制视频设备灯开关
     *
     * @param item
     */
    private void toggleVideoDeviceLed(VideoDevicePojoBase item) {
        //未选中视频设备,不允许操作
        if (item == null) {
            return;
        }

        //视频设备检查未通过,不允许操作
        if (checkDeviceConnected(item)) {
            return;
        }

        //显示正在加载
        showLoading();

        //切换视频设备的灯开关状态
        ClientUtil.ledControl(item.getBlueClient(), (!item.isLedOn()),
                successMsg -> {
                    onBlueCommandDone(successMsg);
                }, exp -> {
                    hideLoading();
                    refreshVideoDeviceView();
                    // Retry clicks ledControl, repeating onClick's double-click guard and this
                    // method with the chosen device.
                    showBlueErrorDialog(item, exp, r -> ledControl.performClick());
                });
    }


    /**
     * 刷新抽查层站列表数据
     */
    private void refreshCheckLayerList() {
        //抽查层站需要单独显示
        if (!TempUtil.isLayerShowOutside(pagePojo.getTemplatePojo()) ||
                pagePojo.getCheckLayerList().isEmpty()) {
            //如果抽查层站不需要单独显示或者数据为空,不显示抽查层站layout
            checkLayerArea.setVisibility(View.GONE);
            return;
        }

        //显示抽查层站数据
        checkLayerArea.setVisibility(View.VISIBLE);

        //显示抽查层站标题
        String title = TempUtil.getLayerTitle(pagePojo.getTemplatePojo());

        // A template title gets a colon appended; a blank one uses the default label.
        title = LbStrUtil.isNotBlank(title) ? title + ":" : "抽查层站:";

        checkLayerTitle.setText(title);

        //匹配抽查层站列表数据
        AL_CheckLogDetailPojo detailPojo;
        // Each row shows the checkLayer value of its item's log detail, or NOT_EXISTS_CHAR when
        // the item has no detail yet.
        for (CheckLayerPojo pojo : pagePojo.getCheckLayerList()) {
            if (pojo == null || pojo.getCheckItemPojo() == null) {
                continue;
            }

            //检查项目数据
            detailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo.getCheckItemPojo().getCheckPlanDetailId());

            //设置抽查层站值
            pojo.setCheckLayerValue(detailPojo != null ? LbStrUtil.toValidStr(detailPojo.getCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
        }

        //刷新层站列表
        checkLayerAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
    }


    /**
     * 转发点击事件给第一按钮
     *
     * @param view
     */
    private void forwardClickFirst(View view) {
        // This forwards to centerRightImage, so the button's handler runs as if it were tapped
        // directly.
        centerRightImage.performClick();
    }


    /**
     * 打开动态参数详情页面
     *
     * @param des
     * @param position
     * @param dataObject
     */
    private void openDynamicParamDetail(View des, int position, Object dataObject) {
        //页面分组列表position坐标错误,不允许操作
        if (position < 0 || position > pagePojo.getDynamicListTwo().size() - 1) {
            return;
        } else if (pagePojo.getDynamicListTwo().get(position) == null) {
            return;
        } else if (pagePojo.getDynamicListTwo().get(position).getBindPojo() == null) {
            return;
        }

        //当前对象为动态参数分组
        AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(position);
        // Same launch as onDynamicItemClick but for list two, marked with place "2" so the result
        // names the list.
        if ((des.getId() == R.id.al_ipp_item_layout || des.getId() == R.id.al_ipp_operate) &&
                pageGroupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
            //页面分组绑定对象
            AL_DynamicParamGroupPojo dynamicGroup = (AL_DynamicParamGroupPojo) pageGroupPojo.getBindPojo();

            //初始化动态参数详情页面Intent
            Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pageGroupPojo.getGroupName()));
            intent.putExtra("bl_page_can_edit", pageGroupPojo.isEdit());
            intent.putExtra("groupId", "" + dynamicGroup.getParamId().longValue());
            intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(false));
            intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("templateId", "" + pagePojo.getTemplatePojo().getId());
            intent.putExtra("checkLogId", "" + pagePojo.getCheckLog().getCheckLogId());
            intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId().longValue() : "");
            intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
            intent.putExtra("dynamicParamGroupPlace", "2");
            intent.putExtra("dynamicParamGroupIndex", position);
            intent.putExtra("showInfoConfirm", false);
            intent.putExtra("hasInfoConfirm", false);
            // The result is matched by request code AL_GOTO_DYNAMIC_PARAM_INFO.
            startActivityForResult(intent, AL_Constant.AL_GOTO_DYNAMIC_PARAM_INFO);
        }
    }


    /**
     * 生成检查报告事件
     *
     * @param dataObject
     */
    private void onGenerateReportClick(Object dataObject) {
        // Generate report runs the full checkLockThenRun chain (video state, device info, tips,
        // untested items and next date) before button code 3.
        checkLockThenRun("生成报告", (dataObjectSub) -> {
            onGenerateReportConfirmed(dataObjectSub);
        });
    }


    /**
     * 重新初始化并刷新检查结果
     */
    private void refreshCheckResult() {
        //不在编辑状态或者检查记录数据不存在
        if (!pagePojo.isPageEdit() || pagePojo.getCheckLog() == null) {
            // Runs only on an editable page with a check log; a null result from CheckTaskUtil
            // leaves the stored value as it is.
            return;
        }

        //重新初始化检查结果
        Integer result = CheckTaskUtil.reInitCheckResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), pagePojo.isJc());
        if (result == null) {
            return;
        }

        //检查结果数据
        long dbValue = pagePojo.getCheckLog().getCheckResult() != null ? pagePojo.getCheckLog().getCheckResult() : -1;

        //检查结果不相等,刷新检查结果
        if (dbValue != result) {
            // A null stored result counts as -1, so any computed value differs and is saved: null
            // stored and 1 computed writes 1. Equal values skip the save.
            pagePojo.getCheckLog().refreshCheckResult(result, true);

            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        }
    }


    /**
     * 刷新下次检验日期
     */
    private void refreshNextExamineDate() {
        //模板不显示下次检验日期
        if (!TempUtil.isNextExamineDateShow(pagePojo.getTemplatePojo())) {
            nextExamineDateArea.setVisibility(View.GONE);
            return;
        }

        //显示下次检验日期布局
        nextExamineDateArea.setVisibility(View.VISIBLE);
        nextExamineDateLayout.setVisibility(View.VISIBLE);

        //编辑状态且数据库对象下次检验数据日期不合法
        if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate()) &&
                (pagePojo.getCheckLog().getVersion() == null || pagePojo.getCheckLog().getVersion() <= 0)) {
            //下次检验日期为一年后
            Calendar calendar = Calendar.getInstance();
            // Default when editing a log with no valid date and no version (null or zero and
            // below): one year from today, moved to the last day of that month unless the template
            // wants the exact day, saved with the change flag.
            calendar.add(Calendar.YEAR, 1);

            //获取下次日期
            Date nextDate = calendar.getTime();

            if (!TempUtil.isNextExamineDateToDay(pagePojo.getTemplatePojo())) {
                //非精确到天的日期取当月最后一天
                nextDate = BL_DateUtil.getEndDayOfMonth(nextDate);
            }

            //刷新下次检验日期
            pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.longToDateString(nextDate.getTime(), "yyyy-MM-dd HH:mm:ss"), true);

            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

            //刷新文件数据列表
            refreshTitleAndLock();
        }

        //显示下次检验日期
        nextExamineDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));

        //日期按钮和清除按钮按编辑状态显示
        nextExamineDateChoose.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);
        nextExamineDateClear.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);

        //日期编辑控件限制
        nextExamineDateLayout.setEnabled(pagePojo.isPageEdit());
        nextExamineDate.setEnabled(pagePojo.isPageEdit());
        nextExamineDateClear.setEnabled(pagePojo.isPageEdit());
        nextExamineDateChoose.setEnabled(pagePojo.isPageEdit());
    }


    /**
     * 拷贝任务数据
     *
     * @param view
     */
    private void copyCheckTask(View view) {
        //清空输入控件焦点
        clearEtFocus();

        //设置复制的任务数据
        CheckTaskUtil.getInstance().setCheckTaskId("" + pagePojo.getCheckLog().getCheckLogId());
        // The copied log id and template id live in the CheckTaskUtil singleton;
        // onReplaceDataClick later pastes only into a page with the same template id.
        CheckTaskUtil.getInstance().setCheckTempId("" + pagePojo.getTemplatePojo().getId());

        //提示拷贝成功
        AL_DialogUtil.showToast(getBindActivity(), "复制成功");

        if (mMenuDialog != null) {
            mMenuDialog.dismiss();
        }
    }


    /**
     * 处理当前选中的视频设备
     *
     * @param dataObject
     */
    private void onVideoDeviceChooseClick(Object dataObject) {
        // Entry for a remote upload of the chosen device, used by the remote upload confirm and by
        // connect-failure retries.
        uploadVideoToDevice(pagePojo.getVideoDeviceChoose());
    }


    /**
     * 执行设备脚本
     *
     * @param interFaceName
     */
    private void runDeviceScript(String interFaceName) {
        // Reloads the device and runs a template Lua function after a device or dynamic parameter
        // page returns. The id comes from the page's device when valid, else from the plan's
        // device id string; with no positive id, or when the stored device is not an
        // AL_DeviceLgdPojo, nothing runs. The script's callback reloads local data through the
        // presenter.
        long deviceId = 0;

        if (pagePojo.isDeviceValid()) {
            //检查对象设备已存在,使用检查对象设备id
            deviceId = pagePojo.getDevicePojo().getDeviceId();
        } else if (pagePojo.getCheckPlanPojo() != null && LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId()) > 0) {
            //检查计划设备id
            deviceId = LbStrUtil.getLongFromStr(pagePojo.getCheckPlanPojo().getDeviceId());
        }

        //执行脚本需要设备id
        if (deviceId > 0) {
            //根据id从数据库查询设备数据
            AL_DeviceBasePojo _devicePojo = AL_DeviceUtil.getInstance().getDevicePojo("" + deviceId, pagePojo.getDeviceSpecies());

            //查询到设备数据
            if (_devicePojo != null && _devicePojo instanceof AL_DeviceLgdPojo) {
                //刷新设备数据
                pagePojo.setDevicePojo((AL_DeviceLgdPojo) _devicePojo);

                //调用脚本
                runLuaScript(interFaceName, new LaLuaScriptCallBackImpl(getBindActivity(),
                        (dataObject) -> {
                            if (mPresenter != null) {
                                mPresenter.refreshLocalData(true);
                            }
                        }));
            }
        }
    }


    /**
     * 刷新下次检验方式显示
     */
    private void refreshNextInspectType() {
        //下次检验方式单选按钮,按照编辑状态设置编辑控件
        nextInspectType01.setEnabled(pagePojo.isPageEdit());
        nextInspectType02.setEnabled(pagePojo.isPageEdit());

        // Shown only when the presenter says a next date is needed; "1" and "2" check the matching
        // button and anything else clears the group. These check calls fire
        // onNextInspectTypeChanged, which ignores them because no button is pressed.
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null ||
                !mPresenter.isNeedNextDate()) {
            //下次检验方式不需要
            nextInspectTypeArea.setVisibility(View.GONE);
            return;
        }

        //下次检验方式区域显示
        nextInspectTypeArea.setVisibility(View.VISIBLE);

        //绑定下次检验方式数据
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("1")) {
            nextInspectTypeGroup.check(R.id.bmp_lfs_actd_next_inspect_type_01);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getNextDateType()).equals("2")) {
            nextInspectTypeGroup.check(R.id.bmp_lfs_actd_next_inspect_type_02);
        } else {
            nextInspectTypeGroup.clearCheck();
        }
    }


    /**
     * 转发点击事件给第一按钮
     *
     * @param view
     */
    private void forwardClickSecond(View view) {
        // This also forwards to centerRightImage, not to a second control.
        centerRightImage.performClick();
    }


    /**
     * Same cache-or-build lookup as getSpecialItemPojo, used by the completion info list.
     */
    private AL_SpecialItemPojo getSpecialItemPojo2(String label) {
        if (LbStrUtil.isBlank(label)) {
            return null;
        } else if (pagePojo.getSpecialMap().containsKey(label) && pagePojo.getSpecialMap().get(label) != null) {
            return pagePojo.getSpecialMap().get(label);
        }

        //根据动态参数项目数据标签生成专项检查数据
        AL_SpecialItemPojo itemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(label, "" + pagePojo.getCheckLog().getCheckLogId());
        if (itemPojo != null) {
            pagePojo.getSpecialMap().put(label, itemPojo);
        }
        return itemPojo;
    }


    /**
     * 选中视频设备点击事件
     *
     * @param item
     * @param dataObject
     */
    private void chooseVideoDevice(VideoDevicePojoBase item, Object dataObject) {
        // This path passes true to checkAndSyncVideo, unlike turnOffChosenVideoDevice.
        checkAndSyncVideo(item, true);
    }


    /**
     * 动态参数查看返回事件
     *
     * @param data Intent数据
     */
    private void onDynamicParamResult(Intent data) {
        // Reads the group place and index sent back by the detail page, blank and -1 when missing,
        // and passes them on to loadDynamicParams.
        String pagePlace = (data != null && data.hasExtra("dynamicParamGroupPlace")) ? LbStrUtil.toValidStr(data.getStringExtra("dynamicParamGroupPlace")) : "";

        int position = (data != null && data.hasExtra("dynamicParamGroupIndex")) ? data.getIntExtra("dynamicParamGroupIndex", -1) : -1;

        //重新加载动态参数
        loadDynamicParams(pagePlace, position);
    }


    /**
     * 刷新不符合层站列表数据
     */
    private void refreshNoCheckLayerList() {
        //不符合层站需要单独显示
        if (!TempUtil.isLayerShowOutside(pagePojo.getTemplatePojo()) ||
                pagePojo.getCheckLayerNoList().isEmpty()) {
            //如果不符合层站不需要单独显示或者数据为空,不显示不符合层站layout
            checkLayerNoArea.setVisibility(View.GONE);
            return;
        }

        //显示不符合层站数据
        checkLayerNoArea.setVisibility(View.VISIBLE);

        //显示不符合层站标题
        String title = TempUtil.getNoLayerTitle(pagePojo.getTemplatePojo());

        // A template title gets a colon appended; a blank one uses the default label.
        title = LbStrUtil.isNotBlank(title) ? title + ":" : "不符合层站:";

        checkLayerNoTitle.setText(title);

        //匹配不符合层站列表数据
        AL_CheckLogDetailPojo detailPojo;
        // Each row shows the noCheckLayer value of its item's log detail, or NOT_EXISTS_CHAR with
        // no detail.
        for (CheckLayerPojo pojo : pagePojo.getCheckLayerNoList()) {
            if (pojo == null || pojo.getCheckItemPojo() == null) {
                continue;
            }

            //检查项目数据
            detailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo.getCheckItemPojo().getCheckPlanDetailId());

            //设置不符合层站值
            pojo.setCheckLayerValue(detailPojo != null ? LbStrUtil.toValidStr(detailPojo.getNoCheckLayer()) : AL_Constant.NOT_EXISTS_CHAR);
        }

        //刷新层站列表
        checkLayerAdapter2.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
    }


    /**
     * 粘贴已复制的检查任务数据
     *
     * @param dataObject
     */
    private void uploadCheckLog(Object dataObject) {
        // Confirmed paste: the presenter copies the data of the copied log id into this page's
        // check log id.
        if (mPresenter == null) {
            return;
        }

        mPresenter.pasteCheckData(CheckTaskUtil.getInstance().getCheckTaskId(), "" + pagePojo.getCheckLog().getCheckLogId());
    }


    /**
     * 显示空视图
     *
     * @param dataObject
     */
    private void onVideoTaskRemoved(Object dataObject) {
        // Success of removeVideoTask; only the device panel is redrawn.
        refreshVideoDeviceView();
    }


    /**
     * 加载动态参数
     *
     * @param pagePlace
     * @param position
     */
    private void loadDynamicParams(String pagePlace, int position) {
        // The presenter rebuilds the dynamic lists on a new thread with a null argument, so the
        // reload covers both lists whatever place and position came back; both adapters are then
        // redrawn on the main thread. An error does nothing.
        Observable.just(true)
                .observeOn(Schedulers.newThread())
                .map((success) -> {
                    if (mPresenter != null) {
                        mPresenter.initDynamicParamList(null);
                    }
                    return success;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((updateSuccess) ->
                                notifyAdapters(),
                        throwable -> Functions.emptyConsumer());
    }


    /**
     * 刷新整页空缩选项显示
     */
    private void refreshPageEmptyOption() {
        //整页空缩单选按钮,按照编辑状态设置编辑控件
        pageEmptyYes.setEnabled(pagePojo.isPageEdit());
        pageEmptyNo.setEnabled(pagePojo.isPageEdit());

        // Shown only when the presenter's isPageTemp is true; "0" checks No, "1" checks Yes and
        // other values clear. The programmatic check is ignored by onPageEmptyChecked because
        // nothing is pressed.
        if (pagePojo == null || pagePojo.getCheckLog() == null || mPresenter == null ||
                !mPresenter.isPageTemp()) {
            //不需要整页空缩方式
            pageEmptyArea.setVisibility(View.GONE);
            return;
        }

        //整页空缩方式显示
        pageEmptyArea.setVisibility(View.VISIBLE);

        //绑定整页空缩方式数据
        if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("0")) {
            pageEmptyGroup.check(R.id.bmp_lfs_actd_page_empty_no);
        } else if (LbStrUtil.toValidStr(pagePojo.getCheckLog().getIsPage()).equals("1")) {
            pageEmptyGroup.check(R.id.bmp_lfs_actd_page_empty_yes);
        } else {
            pageEmptyGroup.clearCheck();
        }
    }


    /**
     * 保存专项检查数据
     *
     * @param specialItemPojo
     */
    private void saveSpecialItemValue(AL_SpecialItemPojo specialItemPojo) {
        // Save callback of special items in the completion info list, with the same rule as
        // saveSpecialItemBind.
        if (specialItemPojo == null) {
            return;
        } else if (specialItemPojo.getBindPojo() == null) {
            return;
        }

        //保存专项检查对象
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            //保存动态参数值
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo(), false);
        }

        //通知刷新文件数据列表
        refreshTitleAndLock();
    }


    /**
     * 视频队列同步
     *
     * @param dataObject
     */
    private void onSyncQueued(Object dataObject) {
        // The sync is queued, so syncVideoProgress now finds the task working and registers the
        // progress callback.
        AL_DialogUtil.showToast(getBindActivity(), "视频同步任务已添加至处理队列");

        refreshVideoDeviceView();

        syncVideoProgress();
    }


    /**
     * 刷新动态参数绑定对象专项检查数据
     */
    private void refreshSpecialMap() {
        //专项检查数据map不存在数据,无需刷新
        if (pagePojo.getSpecialMap() == null || pagePojo.getSpecialMap().size() <= 0) {
            return;
        }

        //专项检查项目数据
        AL_SpecialItemPojo itemPojo;

        // The keys are copied first because the loop puts into and removes from the same map. Each
        // cached item is rebuilt from the current dynamic parameters, and one that can no longer
        // be built is dropped.
        for (String label : new ArrayList<>(pagePojo.getSpecialMap().keySet())) {
            //根据动态参数项目数据标签生成专项检查数据
            itemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(label, "" + pagePojo.getCheckLog().getCheckLogId());
            if (itemPojo != null) {
                pagePojo.getSpecialMap().put(label, itemPojo);
            } else {
                pagePojo.getSpecialMap().remove(label);
            }
        }
    }


    /**
     * The title turns red and its tip shows while device info is not valid. Integrity is the share
     * of shown fields that have values: 8 shown and 6 filled gives 6 / 8 * 100 = 75%. No shown
     * fields gives 100, and an invalid device stays at 0.
     */
    private void refreshDeviceInfoViews(){
        deviceInfoArea.setVisibility(View.VISIBLE);

        deviceInfoTitle.setTextColor(BL_ColorUtil.getResColor(pagePojo.isDeviceValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
        deviceInfoTitleTips.setVisibility(pagePojo.isDeviceValid() ? View.GONE : View.VISIBLE);
        deviceOperate.setText(pagePojo.isPageEdit() ? R.string.bl_view_update : R.string.bl_view);

        deviceCode.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()));

        // The type code is turned into text through the tenant's device_type dictionary.
        deviceType.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type", pagePojo.getDevicePojo().getDeviceType(), pagePojo.getDevicePojo().getTenantId())));
        deviceVarieties.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceVariety()));
        devicePropertyRightNo.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getPropertyRightNo()));
        deviceProductCode.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getProductNo()));
        deviceProducerCode.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getProducerNo()));
        deviceProducerDate.setText(BL_DateUtil.formatDateTime(pagePojo.getDevicePojo().getProducerDate(), AL_AppUtil.getDateShowFormat(pagePojo.getDevicePojo().getProducerDateType())));
        deviceProducerCompany.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getProducerCompany()));

        Set<String> keyShowSet = new HashSet<>();
        Set<String> keyValueSet = new HashSet<>();
        float deviceIntegrityPercent = 0;
        if(pagePojo.isDeviceValid()){
            CommDeviceUtil.initDeviceLgdInfoIdsByShow(keyShowSet, keyValueSet, pagePojo.getDevicePojo().getNeedShowFields(), pagePojo.getDevicePojo().reInitInfoByCheckPlan(pagePojo.getCheckPlanPojo()));
            deviceIntegrityPercent = keyShowSet.size() == 0 ? 100 : (keyValueSet.size() * 1.0f / keyShowSet.size()) * 100f;
        }

        deviceIntegrityProgress.setProgress(deviceIntegrityPercent);
        deviceIntegrityTips.setText(BL_FormatUtil.getPointTwoString(deviceIntegrityPercent) + "%");

    }


    /**
     * The rectify end date row appears only when the template has an app button with key "32"; its
     * pick and clear icons are made visible only on an editable page.
     */
    private void refreshRectifySection() {
        rectifyEndDateLayout.setEnabled(pagePojo.isPageEdit());
        rectifyEndDate.setEnabled(pagePojo.isPageEdit());
        rectifyEndDateClear.setEnabled(pagePojo.isPageEdit());
        rectifyEndDateChoose.setEnabled(pagePojo.isPageEdit());
        if(AL_AppBtnUtil.getInstance().getAppBtnPojo("" + pagePojo.getTemplatePojo().getId(), "32") != null){
            rectifyEndDateArea.setVisibility(View.VISIBLE);
            rectifyEndDateLayout.setVisibility(View.VISIBLE);
            rectifyEndDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
            if (pagePojo.isPageEdit()) {
                rectifyEndDateChoose.setVisibility(View.VISIBLE);
                rectifyEndDateClear.setVisibility(View.VISIBLE);
            }
        } else {
            rectifyEndDateArea.setVisibility(View.GONE);
        }
    }


    /**
     * 替换数据
     * @param v
     */
    private void onReplaceDataClick(View v) {
        // Paste needs network, a copied task, and the same template id as this page; then a
        // confirm calls uploadCheckLog. The menu closes right away.
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTaskId())) {
            showMessage("未找到相关内容,请先复制数据");
            return;
        }
        if (LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTempId()) || !CheckTaskUtil.getInstance().getCheckTempId().equals("" + pagePojo.getTemplatePojo().getId())) {
            showMessage("检验模板不匹配,请先复制对应检验模板的数据");
            return;
        }

        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认是否替换当前数据?", choice -> uploadCheckLog(choice));
        if (mMenuDialog != null) mMenuDialog.dismiss();
    }


    /**
     * 设置模板 隐藏检验项
     * @param chooseId
     * @param layerDatas
     */
    private void applyNoCheckLayer(String chooseId, List layerDatas) {
        // Writes the chosen value into each selected item's log detail as its no-layer value,
        // creating the detail when missing or unsaved (id below zero); each is saved, then the
        // list is redrawn and the dialog closed.
        if (layerDatas == null) return;
        for (AL_CheckItemPojo itemData : (List<AL_CheckItemPojo>) layerDatas) {
            if (itemData == null) continue;
            // 根据模板项id,获取对应检验项内容(不存在则新建)
            AL_CheckLogDetailPojo logDetailData = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData.getCheckPlanDetailId());
            if (logDetailData == null || logDetailData.getCheckPlanDetailId() < 0) {
                logDetailData = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData,true);
            }
            logDetailData.refreshNoCheckLayer(chooseId, true);
            AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetailData);
        }
        refreshNoCheckLayerList();
        refreshTitleAndLock();
        checkLayerNoDialog.close();
    }


    /**
     * Failure of removeVideoTask: the message or an operate-error text, then a redraw.
     */
    private void showOperateError(Throwable e) {
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
        refreshVideoDeviceView();
    }


    /**
     * 同步当前上传进度
     */
    private void syncVideoProgress(){
        // Only a running sync task of this plan gets a progress callback; otherwise the upload row
        // is redrawn and any old callback removed. Each tick goes through onUploadPercent to
        // refreshUploadState, which removes the callback when the task ends.
        if(!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())){
            // 刷新上传状态按钮
            refreshVideoUploadState();
            // 取消注册
            unregisterVideoProgress();
            return;
        }

        // 注册上传进度
        VideoSyncManager.getInstance().registerProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                (progress, pojo) -> onUploadPercent(progress, pojo));
    }


    /**
     * 刷新检验验证
     */
    private void refreshVerifyLayout() {
        // The reject reason starts hidden and read-only and always receives the plan's verify
        // remark. It can show only when the user has plan verification enabled (value 1): the
        // check-by user with status "5" sees it read-only, and the vice check-by user edits it
        // with status "4" and reads it with status "5". getRejectReason returns the text.
        rejectReasonLayout.setVisibility(View.GONE);
        rejectReasonEdit.setEnabled(false);
        if(pagePojo.getCheckPlanPojo() != null){
            rejectReasonEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getVerifyRemark()));
        } else {
            rejectReasonEdit.setText("");
        }
        if(pagePojo.getCheckPlanPojo() == null){
            return;
        }

        // 获取当前登录用户信息
        AL_UserPojo tbUser = AL_UserUtil.getInstance().getUserPojo(getBindActivity());
        if(tbUser.getEnabledPlanVerify() == 1){
            if(("" + tbUser.getId()).equals(pagePojo.getCheckPlanPojo().getCheckBy()) && LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("5")){
                rejectReasonLayout.setVisibility(View.VISIBLE);
                rejectReasonEdit.setEnabled(false);
            }
            if(("" + tbUser.getId()).equals(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getViceCheckBy())) && LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("4")){
                rejectReasonLayout.setVisibility(View.VISIBLE);
                rejectReasonEdit.setEnabled(true);
            } else if(("" + tbUser.getId()).equals(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getViceCheckBy())) && LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("5"))  {
                rejectReasonLayout.setVisibility(View.VISIBLE);
                rejectReasonEdit.setEnabled(false);
            }
        }
    }


    /**
     * Sync start failure: the exception message, or a default text.
     */
    private void showVideoSyncError(VhException error) {
        showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage()) ? error.getMessage() : "未知错误");
    }


    /**
     * 重置上传状态
     */
    private void resetVideoSyncState(boolean uploadIng, String showString) {
        // Clears the counters for a new or finished local upload and stamps checkDate with now.
        // refreshVideoUploadState compares that stamp with the sync and remote upload times, so
        // the newest of the three picks the status shown.
        this.isUploading = uploadIng;
        this.totalUploadSize = 0;
        this.uploadedSize = 0;
        this.pendingTime = 0;
        this.uploadShowText = LbStrUtil.toValidStr(showString);
        this.checkDate = new Date();
    }


    /**
     * Hidden unless the template needs appendix one; the edit box takes the log's appenda text,
     * which fires onAppendaChanged, and shows a hint only when editable.
     */
    private void refreshAppendixOneSection() {
        if (!TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo())) {
            scheduleOneArea.setVisibility(View.GONE);
            return;
        }

        scheduleOneArea.setVisibility(View.VISIBLE);
        scheduleOneLayout.setVisibility(TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo()) ? View.VISIBLE : View.GONE);

        scheduleOneEdit.setEnabled(pagePojo.isPageEdit());

        scheduleOneEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getAppenda()));
        scheduleOneEdit.setHint(pagePojo.isPageEdit() ? LbStrUtil.getResStr(R.string.bmp_comm_chedule_one_hint) : "");
    }


    /**
     * AI recognition source: request codes 40301 (camera) and 40300 (album) lead to the OCR branch
     * of onFileResult.
     */
    private void onPhotoMenuChosen(String item) {
        if (LbStrUtil.toValidStr(item).equals("拍照")) {
            openCamera(40301);
        } else {
            choosePicture(40300, new LaPhotoAlbumConfig(new LaMatisseConfig()));
        }
    }


    /**
     * 设置模板 现场检验项
     * @param chooseId
     * @param layerDatas
     */
    private void applyCheckLayer(String chooseId, List layerDatas) {
        // Same as applyNoCheckLayer but stores the spot-check layer value and closes
        // layerSelectDialog.
        if (layerDatas == null) return;

        for (AL_CheckItemPojo itemData : (List<AL_CheckItemPojo>) layerDatas) {

            if (itemData == null) continue;
            // 根据模板项id,获取对应检验项内容(不存在则新建)
            AL_CheckLogDetailPojo logDetailData = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData.getCheckPlanDetailId());
            if (logDetailData == null || logDetailData.getCheckPlanDetailId() < 0) {
                logDetailData = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData,true);
            }
            logDetailData.refreshCheckLayer(chooseId, true);
            AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetailData);
        }
        refreshCheckLayerList();
        refreshTitleAndLock();
        layerSelectDialog.close();
    }


    /**
     * 删除任务
     * @param macAddress
     */
    private void removeVideoTask(String macAddress, Object contentTxt) {
        // The cancel icon passes the plan id here as the key; success only redraws, and a failure
        // shows the error and redraws.
        VideoSyncManager.getInstance().removeTask(macAddress,
                r -> onVideoTaskRemoved(r),
                e -> showOperateError(e));
    }


    /**
     * 从蓝牙获取最新视频信息
     * @param devicePojo
     */
    private void loadVideoInfo(VideoDevicePojoBase devicePojo){
        // 设备信息确认
        if(devicePojo == null){
            return;
        }
        if (checkPlanIdInvalid()) {
            return;
        }

        // 校验 设备状态
        if (checkDeviceConnected(devicePojo)) {
            return;
        }
        // Reads the video info of this plan from the device; a failure's retry clicks the video
        // info label again.
        showLoading();
        ClientUtil.getVideoInfo(devicePojo.getBlueClient(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                r -> showVideoInfo(r),
                e -> onDeviceControlFailed(devicePojo, e));
    }


    /**
     * 刷新检验提示
     */
    private void refreshDictTips() {
        // Shown only when the presenter needs tips. The list is reloaded from the owner_type
        // dictionary, and an empty effective date on an editable page defaults to 15 days from now
        // without saving. The log values go into the special value map under the keys
        // updateReportInfo reads back; device variety is shown but marked not editable. A null
        // tips string becomes "", which splits into one empty key, so nothing is selected.
        if (mPresenter != null && mPresenter.isNeedTips()) {
            tipsLayout.setVisibility(View.VISIBLE);

            List<Map<String, String>> tipsData = DictDataAdapter.loadTipDictKey(getBindActivity(), pagePojo.getCheckPlanPojo().getOwnerType(), "owner_type");
            dictDataAdapter.getData().clear();
            if (tipsData != null) {
                dictDataAdapter.getData().addAll(tipsData);
            }

            // 有效日期为空时,默认为当前日期之后15天
            if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckEffectiveDate())) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 15);

                pagePojo.getCheckLog().refreshCheckEffectiveDate(BL_DateUtil.longToDateString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"), false);
            }

            // 存入字典值取值表
            dictDataAdapter.getSpecialValueMap().put("specialCases", pagePojo.getCheckLog().getSpecialCases());
            dictDataAdapter.getSpecialValueMap().put("checkEffectiveDate", pagePojo.getCheckLog().getCheckEffectiveDate());
            dictDataAdapter.getSpecialValueMap().put("rectifyEndDate", pagePojo.getCheckLog().getRectifyEndDate());
            dictDataAdapter.getSpecialValueMap().put("nextBrakingTestDate", pagePojo.getCheckLog().getNextBrakingTestDate());
            dictDataAdapter.getSpecialValueMap().put("nextSpeedVerifyDate", pagePojo.getCheckLog().getNextSpeedVerifyDate());
            dictDataAdapter.getSpecialValueMap().put("brakingTestDate", pagePojo.getCheckLog().getBrakingTestDate());
            dictDataAdapter.getSpecialValueMap().put("deviceVariety", pagePojo.getDevicePojo().getDeviceVariety());
            dictDataAdapter.getSpecialEditMap().put("deviceVariety", Boolean.FALSE);

            // 选中内容
            dictDataAdapter.setIsSelectedData(Arrays.asList(Optional.ofNullable(pagePojo.getCheckLog().getTips()).orElseGet(() -> "").split(",")));
            // 编辑模式
            dictDataAdapter.setEdit(pagePojo.isPageEdit());
            dictDataAdapter.notifyDataSetChanged();
            return;
        }
        tipsLayout.setVisibility(View.GONE);
    }


    /**
     * Sends button code 1 to the presenter.
     */
    private void onConfirmShowResult(Object result) {
        performButton(1, false, null);
    }


    /**
     * Single choice that can be undone: every option is cleared, then the tapped one gets the
     * opposite of its old state, so tapping the chosen option leaves none. The chosen codes are
     * joined and stored as a number, so option "2" stores 2.
     */
    private void onCngConfirmChoose(View v, AL_ChooseListPojo obj) {
        clearEtFocus();
        if (obj == null) {
            return;
        }
        boolean isChoose = !obj.isChoose();
        StreamSupport.stream(pagePojo.getCngConfirmList()).forEach(item -> item.setChoose(false));
        obj.setChoose(isChoose);
        pagePojo.getCheckLog().refreshCngResult(LbStrUtil.getLongFromStr(LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getCngConfirmList())), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        chooseListAdapter.notifyDataSetChanged();
        refreshTitleAndLock();
    }


    /**
     * Queues a background sync for the device MAC, keyed by the plan id and labelled with the
     * plan's show name; success goes to onSyncQueued.
     */
    private void startVideoSync(VideoDevicePojoBase devicePojo, Object contentTxt) {
        String planId = LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        String showName = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getHatShowName());
        VideoSyncManager.getInstance().startVideoSync(devicePojo.getMacAddress(), planId, showName,
                r -> onSyncQueued(r),
                e -> showVideoSyncError(e));
    }


    /**
     * Called after nearly every edit. The save icon shows when the presenter holds unsubmitted
     * data. The title names 检验 or 检测 and marks a suspended task; in lock mode the lock icon shows
     * open or closed, and a locked task replaces the title with who holds the lock.
     */
    private void refreshTitleAndLock() {
        centerLeftImage.setVisibility(mPresenter != null && mPresenter.hasUnsubmittedData() ? View.VISIBLE : View.GONE);
        centerLeftImage.setImageResource(R.drawable.bl_vector_update_black);
        titleText.setText(String.format("%s详情%s", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测", CheckUtil.isSuspendIng(pagePojo.getCheckPlanPojo()) ? "(已中止)" : ""));
        centerRightImage.setVisibility(pagePojo.isLockModeOpen() ? View.VISIBLE : View.GONE);
        centerRightImage.setImageResource(pagePojo.isLocked() ? R.drawable.bl_vector_lock_close_black : R.drawable.bl_vector_lock_open_black);
        if (pagePojo.isLockModeOpen() && pagePojo.isLocked()) {
            titleText.setText(String.format("%s 已锁定", pagePojo.isLockedCur() ? "您" : LbStrUtil.toValidStr(pagePojo.getLockedNameOther())));
        }
    }


    /**
     * Permission callback of the AI menu item; the mode value is not consulted, and the camera or
     * album choice decides the source.
     */
    private void performPhotoClick(int mode) {
        AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList(new String[]{"拍照", "请相册选择"}), item -> onPhotoMenuChosen(item));
    }


    /**
     * Stores the confirm date, redraws its row and the title.
     */
    private void onCngConfirmDateSet(Date date) {
        pagePojo.getCheckLog().refreshCngConfirmtime(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        changeSureDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()), changeSureDateTitle, changeSureDateLayout, changeSureDate, changeSureDateChoose, changeSureDateClear);
        refreshTitleAndLock();
    }


    /**
     * Every action button ends here; the code, the audit flag and an optional app button go to the
     * presenter's submitAllData.
     */
    private void performButton(int btnCode, boolean isAudit, AL_AppBtnPojo dbBtn) {
        if (mPresenter != null) {
            mPresenter.submitAllData(btnCode, isAudit, dbBtn);
        }
    }


    /**
     * 初始化悬浮菜单
     */
    private void buildMenu(){
        // Builds the title bar menu from up to five optional entries. None hides both areas; one
        // shows as an icon or a text title by isMenuIconShow; two or more put the first on
        // rightImage and the rest in a popup behind rightImage3. The copy and paste entries have
        // empty titles and rely on their icons.
        List<BL_MenuPojo> menuItems = new ArrayList<>();

        if(mPresenter == null){
            rightImageLayout.setVisibility(View.GONE);
            rightTitleLayout.setVisibility(View.GONE);
            return;
        }

        if(CheckUtil.isTaskCanFileOriginal(pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),pagePojo.isLockModeOpen())){
            BL_MenuPojo item = new BL_MenuPojo();
            item.setMenuTitle(LbStrUtil.getResStr(R.string.bl_pdf));
            item.setMenuIconShow(true);
            item.setMenuIconResId(R.mipmap.al_pdf_white);
            item.setClickListener((v)->{
                onOriginalRecordClick(v);
            });
            menuItems.add(item);
        }

        // 返回状态的判断
        if(CheckUtil.isTaskCanDelete(pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),pagePojo.isLockModeOpen(),pagePojo.isVerifyModeOpen())){
            BL_MenuPojo item = new BL_MenuPojo();
            item.setMenuTitle(LbStrUtil.getResStr(R.string.bl_return));
            item.setMenuIconResId(R.drawable.al_icon_taskback);
            item.setMenuIconShow(false);
            item.setClickListener((v)->{
                showCancelTaskDialog(v);
            });
            menuItems.add(item);
        }

        // 复制状态的判断
        if(CheckUtil.isTaskCanCopy(pagePojo.getCheckPlanPojo(),
                pagePojo.getTemplatePojo(),pagePojo.isPageEdit(),pagePojo.isLockModeOpen())){
            BL_MenuPojo item = new BL_MenuPojo();
            item.setMenuTitle("");
            item.setMenuIconShow(true);
            item.setMenuIconResId(R.drawable.al_copy);
            item.setClickListener((v)->{
                copyCheckTask(v);
            });
            menuItems.add(item);
        }

        // 粘贴状态的判断
        if(CheckUtil.isTaskCanPaste(pagePojo.getCheckPlanPojo(),pagePojo.getTemplatePojo(),
                pagePojo.isPageEdit(),pagePojo.isLockModeOpen())){
            BL_MenuPojo item = new BL_MenuPojo();
            item.setMenuTitle("");
            item.setMenuIconShow(true);
            item.setMenuIconResId(R.drawable.al_paste);
            item.setClickListener((v)->{
                onReplaceDataClick(v);
            });
            menuItems.add(item);
        }

        // 构造图片识别按钮
        if(pagePojo.isPageEdit() && LaGridUtil.isAiMatchDevice()){
            BL_MenuPojo item = new BL_MenuPojo();
            item.setMenuTitle("AI识别");
            item.setMenuIconShow(false);
            item.setMenuIconResId(R.drawable.bl_image_none);
            item.setClickListener((v)->{
                onAiMatchClick(v);
            });
            menuItems.add(item);
        }

        // 设置按钮
        if(menuItems.size() <= 0){
            rightImageLayout.setVisibility(View.GONE);
            rightTitleLayout.setVisibility(View.GONE);
        }else if(menuItems.size() == 1){
            if(menuItems.get(0).isMenuIconShow()){
                rightImageLayout.setVisibility(View.VISIBLE);
                rightTitleLayout.setVisibility(View.GONE);
                rightImage.setImageResource(menuItems.get(0).getMenuIconResId());
                rightImageLayout.setOnClickListener(menuItems.get(0).getClickListener());
            }else{
                rightImageLayout.setVisibility(View.GONE);
                rightTitleLayout.setVisibility(View.VISIBLE);
                rightTitle.setText(menuItems.get(0).getMenuTitle());
                rightTitleLayout.setOnClickListener(menuItems.get(0).getClickListener());
            }
        }else{
            rightImageLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setVisibility(View.GONE);
            rightImage.setImageResource(menuItems.get(0).getMenuIconResId());
            rightImage.setOnClickListener(menuItems.get(0).getClickListener());
            // The first entry is removed so the popup lists only the remaining ones.
            menuItems.remove(0);

            // 显示菜单按钮
            rightImage3.setVisibility(View.VISIBLE);
            rightImage3.setImageResource(R.drawable.bl_vector_more_white);
            rightImage3.setOnClickListener(v->{
                showMoreMenu(menuItems,v);
            });
        }
    }


    /**
     * 提交校核
     */
    private void onSubmitVerifyClick(View view){
        // Submit for verification: network, then canDoCheck through checkAndSubmit, then button
        // code 1; the video and device checks of checkLockThenRun are not run here.
        clearEtFocus();
        if(!BL_NetUtil.isNetworkAvailable()){
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        checkAndSubmit("提交校核", result -> performButton(1, false, null));
    }


    /**
     * 下拉刷新
     */
    private void onPageRefresh(RefreshLayout refreshLayout){
        // showLoadingOnRefresh is reset to true for the new load. Its previous value is passed on
        // to the presenter.
        boolean lastShowLoading = this.showLoadingOnRefresh;
        this.showLoadingOnRefresh = true;
        if(!BL_NetUtil.isNetworkAvailable(getBindActivity())){
            showMessage(R.string.bl_net_error_unvalid_wait);
            finishRefresh(false);
            return;
        }
        if(mPresenter == null){
            return;
        }
        // An editable page saves first with code 0; a read-only page only reloads the detail.
        if(pagePojo.isItemEdit()){
            mPresenter.saveData(0, false, lastShowLoading, false);
        }else{
            mPresenter.loadTaskDetail(lastShowLoading);
        }
    }


    /**
     * 单个视频上传成功,继续上传剩余视频
     */
    private void onVideoUploadSuccess(LaVideoUploadPojo uploadPojo, List uploadList, Object result){
        // Counts the finished file toward uploadedSize, marks its upload record TRUE and moves on
        // to the next file.
        uploadedSize += uploadPojo.getVideoTotalSize();
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, Boolean.TRUE);
        uploadNextVideo(uploadList);
    }


    /**
     * 刷新视频上传判断
     */
    private void refreshVideoUploadState(){
        // Draws the sync, local upload and remote upload icons and one status row from three
        // times: the sync pojo's add time, checkDate for the local upload, and the last upload
        // record's update time (or create time when the update is invalid) for the remote upload.
        // The sync and local icons show when the chosen device cannot upload remotely, the remote
        // icon when it can, and each turns white on blue while its job runs.
        long checkPlanId = pagePojo.getCheckPlanPojo().getCheckPlanId();
        String planIdStr = "" + checkPlanId;
        boolean isVideoEdit = pagePojo.isVideoEdit();
        boolean uploadingRemote = false;
        VideoDevicePojoBase remoteDevice = pagePojo.getVideoDeviceChoose();
        if(remoteDevice != null && remoteDevice.canUploadRemote()){
            uploadingRemote = true;
        }
        boolean isTaskRunning = VideoSyncManager.getInstance().isTaskWorkIng(planIdStr);
        VideoSyncPojo syncPojo = VideoSyncManager.getInstance().takeHandleRecordPojo(planIdStr);
        // 同步
        long addNewRecordVideoTime = syncPojo == null ? 0L : syncPojo.getAddTime();
        // 本地上传结束
        long finishLocalTime = checkDate == null ? 0L : checkDate.getTime();
        // 远程上传结束
        AL_BasePojo uploadRecordPojo = pagePojo.getLastVideoRecordUploadPojo();
        long finishRemoteTime = uploadRecordPojo == null ? 0L :
                BL_DateUtil.dateStringToLong(
                        BL_DateUtil.isValidDateString(
                                uploadRecordPojo.getUpdateTime())?
                    uploadRecordPojo.getUpdateTime() : uploadRecordPojo.getCreateTime());

        // 录制视频
        operateSync.setVisibility(isVideoEdit && !uploadingRemote ? View.VISIBLE : View.GONE);
        operateSync.setImageResource(isVideoEdit && isTaskRunning ?
                R.drawable.bl_vector_repeat_white : R.drawable.bl_vector_repeat_gray);
        operateSync.setBackgroundResource(isVideoEdit && isTaskRunning ?
                R.color.bl_bg_blue_transparent : android.R.color.transparent);
        // 本地上传
        operateUpload.setVisibility(isVideoEdit && !uploadingRemote ? View.VISIBLE : View.GONE);
        operateUpload.setImageResource(isVideoEdit && isUploading ?
                R.drawable.bl_vector_upload_white : R.drawable.bl_vector_upload_gray);
        operateUpload.setBackgroundResource(isVideoEdit && isUploading ?
                R.color.bl_bg_blue_transparent : android.R.color.transparent);
        // 远程上传
        operateUploadRemote.setVisibility(isVideoEdit && uploadingRemote ? View.VISIBLE : View.GONE);
        operateUploadRemote.setImageResource(isVideoEdit && remoteDevice != null && remoteDevice.isUploadingRemote() ?
                R.drawable.bl_vector_upload_remote_white : R.drawable.bl_vector_upload_remote_gray);
        operateUploadRemote.setBackgroundResource(isVideoEdit && remoteDevice != null && remoteDevice.isUploadingRemote() ?
                R.color.bl_bg_blue_transparent : android.R.color.transparent);
        // 容器
        handleTipLayout.setVisibility(View.GONE);
        handleCancel.setVisibility(View.GONE);
        handleTip.setText("");
        // 进度进展
        handleProgressLayout.setVisibility(View.GONE);
        uploadProgressBar.setProgress(0);
        handleProgressTip.setText(uploadProgressBar.getProgress()+"%");
        // 本地上传
        if((isUploading && isTaskRunning && finishLocalTime >= addNewRecordVideoTime) ||
           (isUploading && !isTaskRunning)){
            // A running local upload shows its percentage when no sync runs, or when it started no
            // earlier than the running sync was added. With 100 MB done, 50 MB pending and 200 MB
            // in total it shows 75%.
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancel.setVisibility(View.GONE);
            handleTip.setText(String.format("正在上传中(%s)...",
                    Math.round((uploadedSize + pendingTime) * 100.0F / totalUploadSize) + "%"));
            // 进度进展
            handleProgressLayout.setVisibility(View.VISIBLE);
            uploadProgressBar.setProgress(Math.round((uploadedSize + pendingTime) * 100.0F / totalUploadSize));
            handleProgressTip.setText(uploadProgressBar.getProgress()+"%");
        }else if((isUploading && isTaskRunning && finishLocalTime < addNewRecordVideoTime) ||
                 (!isUploading && isTaskRunning)){
            // A running sync newer than the local upload, or any running sync while no local
            // upload runs, shows the sync tips and progress; the cancel icon shows only when the
            // manager allows removal.
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancel.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(planIdStr) ?
                View.VISIBLE : View.GONE);
            handleTip.setText(syncPojo!=null ? LbStrUtil.toValidStr(syncPojo.getHandleTipsWithTime()) : "正在处理中");
            // 进度进展
            handleProgressLayout.setVisibility(View.VISIBLE);
            uploadProgressBar.setProgress(syncPojo!=null ? Math.round(syncPojo.getHandleProgress()) : 0);
            handleProgressTip.setText(uploadProgressBar.getProgress()+"%");
        }else if((addNewRecordVideoTime > 0L || finishLocalTime > 0L || finishRemoteTime > 0L) &&
                 finishLocalTime >= Math.max(addNewRecordVideoTime,finishRemoteTime)){
            // With neither job running, a local upload at least as new as the other two times
            // shows its kept message, success or error.
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancel.setVisibility(View.GONE);
            handleTip.setText(LbStrUtil.toValidStr(uploadShowText));
            // 进度进展
            handleProgressLayout.setVisibility(View.GONE);
            uploadProgressBar.setProgress(0);
            handleProgressTip.setText(uploadProgressBar.getProgress()+"%");
        }else if((addNewRecordVideoTime <= 0L && finishLocalTime <= 0L && finishRemoteTime <= 0L) ||
                 addNewRecordVideoTime < Math.max(finishLocalTime,finishRemoteTime)){
            // Otherwise, with no times at all or a sync older than the newest other event, the row
            // hides unless the remote upload is newest. Sync 10, local 0 and remote 20 fails the
            // branch above, lands here, and shows the remote time with 上传成功.
            if((addNewRecordVideoTime <= 0L && finishLocalTime <= 0L && finishRemoteTime <= 0L) ||
                    finishRemoteTime < Math.max(addNewRecordVideoTime,finishLocalTime)){
                handleTipLayout.setVisibility(View.GONE);
                handleCancel.setVisibility(View.GONE);
                handleTip.setText("");
                // 进度进展
                handleProgressLayout.setVisibility(View.GONE);
                uploadProgressBar.setProgress(0);
                handleProgressTip.setText(uploadProgressBar.getProgress()+"%");
            }else{
                handleTipLayout.setVisibility(View.VISIBLE);
                handleCancel.setVisibility(View.GONE);
                handleTip.setText(String.format("%s 上传成功",
                        BL_DateUtil.formatDateTime(
                                finishRemoteTime,"yyyy-MM-dd HH:mm:ss")));
                // 进度进展
                handleProgressLayout.setVisibility(View.GONE);
                uploadProgressBar.setProgress(0);
                handleProgressTip.setText(uploadProgressBar.getProgress()+"%");
            }
        }else{
            // Remaining case: the sync time is at least as new as the other two; its tips show
            // without a progress bar.
            handleTipLayout.setVisibility(View.VISIBLE);
            handleCancel.setVisibility(View.GONE);
            handleTip.setText(syncPojo!=null ? LbStrUtil.toValidStr(syncPojo.getHandleTipsWithTime()) : "");
            // 进度进展
            handleProgressLayout.setVisibility(View.GONE);
            uploadProgressBar.setProgress(0);
            handleProgressTip.setText(uploadProgressBar.getProgress()+"%");
        }

        // 有提示的时候才进行显示
        if(!isUploading && syncPojo != null && syncPojo.showSyncErrMsgDialog()){
            // A sync error shows once; the flag is set first so the next redraw does not show it
            // again.
            syncPojo.setHandleResultTipsHasShow(true);
            LbDialogUtil.showStrDialog(getBindActivity(),
                    LbStrUtil.toValidStr(syncPojo.getSyncErrMsg()));
        }
    }


    /**
     * AI识别
     */
    private void onAiMatchClick(View view){
        // Asks for the camera permission (request 7002) before the photo chooser; the menu closes
        // without waiting.
        askPm(LbPmUtil.PM_CAMERA, 7002,
                new LbPmTips("AI识别","存储,相机","用于采集任务相关信息"),
                (result)->{
                    performPhotoClick(result);
                });
        if(mMenuDialog != null){
            mMenuDialog.dismiss();
        }
    }


    /**
     * 不合格处理结果单选
     */
    private void onCngResultItemClick(View view, AL_ChooseListPojo choosePojo){
        // Same undoable single choice as onCngConfirmChoose, but it writes the log's checkResult,
        // the field refreshCheckResult recomputes on resume and after an item is saved.
        clearEtFocus();
        if(choosePojo == null){
            return;
        }
        boolean choose = !choosePojo.isChoose();
        StreamSupport.stream(pagePojo.getCngResultList()).forEach(item -> item.setChoose(false));
        choosePojo.setChoose(choose);
        pagePojo.getCheckLog()
                .refreshCheckResult(LbStrUtil.getLongFromStr(LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getCngResultList())),
                true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        secondChooseListAdapter.notifyDataSetChanged();
        refreshTitleAndLock();
    }


    /**
     * 选择下次检验日期
     */
    private void onNextExamineDateChoose(Date date){
        // A template not set to the exact day stores the last day of the chosen month; the text
        // uses the template's display format.
        if(date == null){
            return;
        }
        // 未设置精确到日时取当月最后一天
        Date examineDate = !TempUtil.isNextExamineDateToDay(pagePojo.getTemplatePojo()) ? BL_DateUtil.getEndDayOfMonth(date) : date;
        pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(examineDate, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        nextExamineDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(),
                TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getNextExamineDate()), nextExamineDateTitle,
                nextExamineDateLayout, nextExamineDate, nextExamineDateChoose, nextExamineDateClear);
        refreshTitleAndLock();
    }


    /**
     * 校验通过后询问是否同步处理视频
     */
    private void checkAndSyncVideo(VideoDevicePojoBase device, boolean force){
        // Each guard may stop the flow, and they run in this order. When checkWifiConflict asks
        // for confirmation, confirming runs this again with force instead of the dialog below.
        if(device == null){
            return;
        }
        if(checkSyncQueueFull()){
            return;
        }
        if(checkDeviceConnected(device)){
            return;
        }
        if(checkRecording(device)){
            return;
        }
        if(checkSyncing(device)){
            return;
        }
        if(checkUploadingRemote(device)){
            return;
        }
        if(!BL_NetUtil.isNetworkAvailable()){
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if(checkNotificationEnabled()){
            return;
        }
        if(checkWifiConflict(device, force, result -> checkAndSyncVideo(device, true))){
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "是否同步处理对应视频(处理操作放在后台运行,可在通知栏查看进度)?",
                result -> startVideoSync(device, result));
    }


    /**
     * 清除本地视频缓存
     */
    private void clearLocalVideoCache(){
        // Deletes the whole video folder of this plan; used on a long press of the record title
        // and before the report page opens.
        AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        AL_DialogUtil.showToast(getBindActivity(), "已清除本地视频缓存文件");
    }


    /**
     * Verify reject button: network, then button code 4, with no lock or item checks.
     */
    private void onAppBtnActionClick(View view){
        clearEtFocus();
        if(!BL_NetUtil.isNetworkAvailable()){
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        performButton(4, false, null);
    }


    /**
     * 下次检验类型切换
     */
    private void onNextInspectTypeChanged(RadioGroup group, int checkedId){
        // Nothing happens without a page or check log.
        if(pagePojo != null && pagePojo.getCheckLog() != null){
            if(findViewById(checkedId) == null){
                return;
            }
            // 只响应用户点击
            if(!findViewById(checkedId).isPressed()){
                return;
            }
            clearEtFocus();
            // Button 01 stores "1", button 02 stores "2", anything else an empty type.
            String nextDateType = checkedId == R.id.bmp_lfs_actd_next_inspect_type_01 ? "1"
                    : checkedId == R.id.bmp_lfs_actd_next_inspect_type_02 ? "2" : "";
            this.pagePojo.getCheckLog().refreshNextDateType(nextDateType, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            refreshTitleAndLock();
        }
    }


    /**
     * Marks the failed file's upload record FALSE and ends the whole upload, so the remaining
     * files are not tried.
     */
    private void onVideoUploadError(LaVideoUploadPojo uploadPojo, Throwable e){
        LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, Boolean.FALSE);
        notifyUploadError(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
                : LbStrUtil.getResStr(R.string.bl_error_operate));
    }


    /**
     * Drops this plan's progress callback from VideoSyncManager; onDestroy and the finish paths
     * call it.
     */
    private void unregisterVideoProgress(){
        VideoSyncManager.getInstance().unRegisterProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }


    /**
     * The network is checked first, then the pre-submit check. The consumer is reached only
     * through canDoCheck once the untested items and dates pass.
     */
    private void checkAndSubmit(String title, LbConsumer consumer){
        clearEtFocus();
        if(!BL_NetUtil.isNetworkAvailable()){
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        canDoCheck(title, consumer);
    }


    /**
     * 点击悬浮菜单事件
     */
    private void showMoreMenu(List menuItems,View view){
        // The popup is created once with the first list; later calls replace its items. A tap
        // while it is open closes it, otherwise it drops down from the title bar.
        if(mMenuDialog == null){
            initMenuDialog(menuItems);
        }
        mMenuDialog.setItems(menuItems);
        if(mMenuDialog.isShowing()){
            mMenuDialog.dismiss();
        }else{
            mMenuDialog.showAsDropDown(menuAnchorLayout);
        }
    }


    /**
     * Delete callback of the presenter: the file leaves the page list and the grid is rebuilt.
     */
    private void removeWitnessFile(LaFilePojo filePojo){
        pagePojo.getWitnessDataUploadFiles().remove(filePojo);
        refreshWitnessFileView();
    }


    /**
     * 选择整改截止日期
     */
    private void onRectifyEndDateChoose(Date date){
        // Stores the rectify end date, redraws its row and the title.
        pagePojo.getCheckLog().refreshRectifyEndDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        rectifyEndDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), rectifyEndDateTitle,
                rectifyEndDateLayout, rectifyEndDate, rectifyEndDateChoose, rectifyEndDateClear);
        refreshTitleAndLock();
    }


    /**
     * Runs after QCloudUtil.upload succeeds: the upload is recorded through CheckTaskHelpUtil, and
     * only its success continues to the next file, so a failed record stops the chain. Without a
     * presenter the upload ends with an empty message.
     */
    private void saveUploadedVideo(LaVideoUploadPojo taskPojo, List<LaVideoUploadPojo> tasks, Object bean2) {
        if (mPresenter == null) {
            notifyUploadError("");
            return;
        }
        CheckTaskHelpUtil.saveCheckVideoUpload(getBindActivity(), taskPojo, (bean) -> onVideoUploadSuccess(taskPojo, tasks, bean), (err) -> onVideoUploadError(taskPojo, err));
    }


    /**
     * Device info must be valid unless the task is a quick report; after that the tips rule below
     * applies.
     */
    private void checkDeviceAndTips(LbConsumer<Object> consumer) {
        if (!pagePojo.isDeviceValid() && !CheckUtil.isTaskQuicklyReport(pagePojo.getCheckPlanPojo())) {
            showMessage("请先维护设备信息");
            return;
        }

        // When the presenter's isNeedTips() is true, the check log tips must be non-blank. A null
        // presenter skips this rule.
        boolean necessaryTip = mPresenter != null && mPresenter.isNeedTips();
        boolean notBlankNecessaryTip = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getTips());
        if (necessaryTip && !notBlankNecessaryTip) {
            showMessage("检测时提示与说明项目必选一项");
            return;
        }
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }


    /**
     * Pre-submit check. The detail list is first rebuilt from the plan's scene list. Untested
     * items ask for confirmation unless AL_UserUtil.isZJ() is true; the message lists item
     * numbers, adds a count above 10 items and reads 提交 when msg is blank, and confirming skips
     * the date check below.
     */
    private void canDoCheck(String msg, LbConsumer<Object> consumer) {
        boolean itemGroupShowMine = pagePojo.isItemGroupShowMine();
        boolean personMain = pagePojo.isPersonMain();
        CheckTaskUtil.refreshSceneList(CheckTaskUtil.getSceneListByCheckPlanId(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemGroupShowMine, AL_UserUtil.getInstance().getUserId(), personMain), pagePojo.getCheckDetailList(), itemGroupShowMine, AL_UserUtil.getInstance().getUserId(), personMain);
        List<String> noTestItemList = AL_CheckItemUtil.getInstance().getCheckItemNoListSpecifyResult(pagePojo.getCheckPlanPojo().getCheckPlanId(), null);
        boolean checkItemTestAll = noTestItemList.isEmpty();
        if (!checkItemTestAll && !AL_UserUtil.getInstance().isZJ()) {
            String message = String.format("当前还有 %s%s 没有完成,确定%s?", CheckTaskUtil.getUnTestItemNoStr(noTestItemList), noTestItemList.size() > 10 ? String.format(" ...等【%s】项 ", noTestItemList.size()) : "", !LbStrUtil.isNotBlank(msg) ? "提交" : msg);
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, (bean) -> {
                if (consumer != null) {
                    consumer.onAccept(null);
                }
            });
            return;
        }
        // The date rule applies only to a passing result (1) on templates that show the next check
        // date. A next date before the check date is refused; a missing one (0 or below) passes.
        boolean checkPass = pagePojo.getCheckLog() != null && pagePojo.getCheckLog().getCheckResult() != null && pagePojo.getCheckLog().getCheckResult() == 1L;
        if (TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo()) && checkPass) {
            long nextCheckDateLong = BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getNextCheckDate(), "yyyy-MM-dd");
            long curCheckDateLong = BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd");
            boolean notBeforeCurrent = nextCheckDateLong <= 0 || nextCheckDateLong >= curCheckDateLong;
            if (!notBeforeCurrent) {
                showMessage("下次检验日期不能小于当前检验日期!");
                return;
            }
            // The month distance is measured from the start of the check month, since the check
            // date is cut to "yyyy-MM" and parsed back. A distance under 11, such as 10, asks for
            // confirmation; 11 or more goes straight to the consumer.
            long curCheckDateMonth = curCheckDateLong;
            String curCheckDateMonthStr = BL_DateUtil.longToDateString(curCheckDateMonth, "yyyy-MM");
            curCheckDateMonth = BL_DateUtil.dateStringToLong(curCheckDateMonthStr, "yyyy-MM");
            Calendar startMonthCalendar = Calendar.getInstance();
            startMonthCalendar.setTimeInMillis(curCheckDateMonth);
            Calendar nextCheckDateCalendar = Calendar.getInstance();
            nextCheckDateCalendar.setTimeInMillis(nextCheckDateLong);
            int diffMonth = BL_DateUtil.getDistanceMonths(startMonthCalendar, nextCheckDateCalendar);
            if (diffMonth < 11) {
                String nextCheckDateTip = String.format("下次检测日期在11个月内,确定%s?", msg);
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), nextCheckDateTip, (bean) -> {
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
     * Verify pass runs the full checkLockThenRun chain, then button code 2.
     */
    private void onVerifyPassClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        checkLockThenRun("校核通过", result -> doVerifyPass(result));
    }


    private void doVerifyPass(Object result) {
        performButton(2, false, null);
    }


    /**
     * Same save path as the wind speed watcher, for the weather field.
     */
    private void onWeatherChanged(Editable s) {
        if (pagePojo != null && pagePojo.getCheckLog() != null) {
            pagePojo.getCheckLog().refreshWeather(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit() , LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWeather())
                    , weatherTitle, weatherLayout, weatherEdit, weatherUnit);

            refreshTitleAndLock();
        }
    }


    /**
     * Runs when uploadNextVideo has no files left, which can be on an upload callback thread. The
     * state is reset with a success message holding the time, the toast is posted to the main
     * thread, and the plan's local video files are deleted.
     */
    public void onUploadSuccess(){
        resetVideoSyncState(false, String.format("%s 上传成功", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss")));
        AndroidSchedulers.mainThread().scheduleDirect(this::showUploadSuccess);

        VhUtil.clearTaskVideoFile(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
    }


    /**
     * Ends a local upload: the message becomes uploadShowText, and onUploadFail runs on the main
     * thread to show it when not blank and redraw.
     */
    public void notifyUploadError(String msg) {
        resetVideoSyncState(false, msg);
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadFail(msg));
    }


    /**
     * Yes stores "1" and No stores "0"; only a pressed button counts, so programmatic checks from
     * refreshPageEmptyOption are ignored.
     */
    private void onPageEmptyChecked(RadioGroup radioGroup, @IdRes int checkedId) {
        if(pagePojo != null && pagePojo.getCheckLog() != null){
            // 判断是否真正点击了
            if(findViewById(checkedId) == null) return;
            if(!findViewById(checkedId).isPressed()) return;
            // 清除编辑状态
            clearEtFocus();
            String pageEmpty = "";
            if (checkedId == R.id.bmp_lfs_actd_page_empty_yes) {
                pageEmpty = "1";
            } else if (checkedId == R.id.bmp_lfs_actd_page_empty_no) {
                pageEmpty = "0";
            }
            pagePojo.getCheckLog().refreshIsPage(pageEmpty, true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshTitleAndLock();
        }
    }


    /**
     * Chain used before generating a report or passing verification: ensureVideoReadyThen, then
     * device info and tips in selectThenAccept, then canDoCheck; the consumer finally receives
     * msg.
     */
    private void checkLockThenRun(String msg, LbConsumer<Object> consumer) {
        ensureVideoReadyThen(result -> selectThenAccept(msg, consumer, result));
    }


    /**
     * In every path the consumer gets msg. It waits for the presenter's checkOtherLocksReleased
     * callback only when lock mode is open, the lock is not single, and this user is the main
     * person. With a null presenter in that case the consumer is never called.
     */
    private void runAfterLockCheck(String msg, LbConsumer<Object> consumer) {
        boolean lockMode = CheckUtil.isTaskLockModeOpen(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen(), pagePojo.isItemGroupModeOpen());
        if (!lockMode) {
            if (consumer != null) {
                consumer.onAccept(msg);
            }
            return;
        }
        if (pagePojo.isLockBySingle()) {
            if (consumer != null) {
                consumer.onAccept(msg);
            }
            return;
        }
        if (!pagePojo.isPersonMain()) {
            if (consumer != null) {
                consumer.onAccept(msg);
            }
            return;
        }
        if (mPresenter != null) {
            mPresenter.checkOtherLocksReleased(result -> {
                if (consumer != null) {
                    consumer.onAccept(msg);
                }
            });
        }
    }


    /**
     * Witness file source. The camera adds a watermark when the template asks (request 40201); the
     * album allows nine files per pick, or the max size when it is under nine (request 40200).
     * Both codes send the paths to the presenter's uploadWitnessFiles.
     */
    private void openPhotoPicker(String msg) {
        if (LbStrUtil.toValidStr(msg).equals("拍照")) {
            openCamera(40201, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
        } else {
            choosePicture(40200, new LaPhotoAlbumConfig(new LaMatisseConfig(fileEditAdapter.getMaxSize() < 9 ? fileEditAdapter.getMaxSize() : 9, MimeType.ofAll())));
        }
    }


    /**
     * Runs after a new check date is saved; the tips and the date rows depend on it, and
     * refreshCheckDateViews rereads the date from the plan.
     */
    private void refreshAfterSave(Object bean) {
        refreshDictTips();
        refreshCheckDateViews();
        refreshTitleAndLock();
    }


    // 上传文件
    private void uploadNextVideo(List<LaVideoUploadPojo> tasks) {
        // Uploads one file at a time by taking the head of the list; each success continues from
        // onVideoUploadSuccess with the shortened list. A null entry or one with an invalid local
        // file is skipped, a file of another task stops the whole upload, and an empty list means
        // everything is done.
        if (tasks == null || tasks.isEmpty()) {
            onUploadSuccess();
            return;
        }

        LaVideoUploadPojo task = tasks.remove(0);
        if (task == null || !LbFileUtil.isValidFile(task.getVideoLocalPath())) {
            uploadNextVideo(tasks);
            return;
        }

        if (!VhUtil.isSameTask(pagePojo.getCheckPlanPojo().getCheckPlanId() + "", task)) {
            notifyUploadError("视频上传中断,文件与任务不匹配");
            return;
        }
        // The previous file's progress must not count toward the new one.
        pendingTime = 0;
        QCloudUtil.upload(task, (bean) -> saveUploadedVideo(task, tasks, bean), (err) -> onUploadError(err), (progress) -> postUploadProgress(task, progress), 0);
    }


    /**
     * Upload failure from QCloudUtil ends the whole upload with its message.
     */
    private void onUploadError(String errMsg) {
        notifyUploadError(errMsg);
    }


    /**
     * Starts recording on the chosen device. Guards: plan id, connection, a recording on any task,
     * a sync on this task, a remote upload; a sync for another task does not block it. The start
     * config comes from the device, plan and inspected device, and tips passes through to
     * ClientUtil.videoOn; the error dialog's continue choice calls again with true.
     */
    private void turnOnVideo(VideoDevicePojoBase device, boolean tips) {
        if (device == null) {
            return;
        }
        if (checkPlanIdInvalid()) {
            return;
        }
        if (checkDeviceConnected(device)) {
            return;
        }
        if (checkRecording(device)) {
            return;
        }
        if (checkSyncingCurTask(device)) {
            return;
        }
        if (checkUploadingRemote(device)) {
            return;
        }

        showLoading();
        VideoOnConfig colorConfig = VideoDeviceUtil.initVideoOnConfig(device, pagePojo.getCheckPlanPojo(), pagePojo.getDevicePojo());
        ClientUtil.videoOn(device.getBlueClient(), colorConfig, tips, config -> onBlueCommandDone(config), e -> onVideoRecordError(device, e));
    }


    /**
     * Stops recording. A device recording for another check log returns silently, and there is no
     * recording or sync guard here. Success goes to onRecordFinished and failure to
     * onBlueConnectError.
     */
    private void turnOffVideo(VideoDevicePojoBase device, boolean tips) {
        if (device == null) return;
        if (device.isRecordCheckLogIdConflict()) {
            return;
        }
        if (checkPlanIdInvalid()) {
            return;
        }
        if (checkDeviceConnected(device)) {
            return;
        }

        showLoading();
        VideoOffConfig colorConfig = VideoDeviceUtil.initVideoOffConfig(device, pagePojo.getCheckPlanPojo());
        ClientUtil.videoOff(device.getBlueClient(), colorConfig, tips, info -> onRecordFinished(device, info), e -> onBlueConnectError(device, e));
    }


    /**
     * Plays a local file in the inline player. 300dp becomes pixels with rounding: at density 2.0,
     * 300 * 2.0 + 0.5 = 600.5 truncates to 600. The path is parsed as a Uri and read through a
     * file data source, and playback starts when ready.
     */
    private void playVideo(String videoPath) {
        if (!LbFileUtil.isValidFile(videoPath)) {
            showMessage("无效的视频文件");
            return;
        }
        lib.log.core.AppRoot.log(String.format("播放视频：%s", videoPath));
        // 调整 PlayerView 高度为 300dp
        int heightPx = (int) (300 * getBindActivity().getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        layoutParams.height = heightPx;
        playerView.setLayoutParams(layoutParams);

        // 设置视频URL
        Uri videoUri = Uri.parse(videoPath);
        // 准备媒体源
        videoPlayer.prepare(new ExtractorMediaSource.Factory(new FileDataSourceFactory()).createMediaSource(videoUri));
        videoPlayer.setPlayWhenReady(true);
    }


    /**
     * Creates the check item dialog once at 95% of the screen in both directions; isJc and the
     * page edit flag are fixed at that moment, and each item's edit rights are set later through
     * changeEdit.
     */
    @Override
    public CheckItemDialog getCheckItemDialog(){
        if(checkItemDialog != null){
            return checkItemDialog;
        }
        checkItemDialog = new CheckItemDialog(getBindActivity(), (int)( 0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity()))
                , (int)(0.95 * BL_AppUtil.getScreenHeightPx(getBindActivity())),pagePojo.isJc(), pagePojo.isPageEdit(), new CheckItemDialogCallBack() {
            private void refreshAfterSure(Object bean2) {
                refreshItemGroupViews();
            }

            @Override
            public void onSureBtnClick(int position, int selectStatus, AL_CheckItemPojo checkItemPojo
                    , AL_CheckLogDetailPojo detailPojo, AL_CheckLogDetailBackUpPojo backUpPojo) {
                // Only an editable page with both objects saves. The detail and optional backup
                // are saved, the list updated for this item, and the dependent sections redrawn;
                // refreshCheckResult runs before refreshCngConfirmViews so the result options see
                // the recomputed value. The detail is sent to the presenter last.
                if(checkItemPojo != null && detailPojo != null && pagePojo.isPageEdit()){
                    AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(detailPojo);
                    if(backUpPojo != null) AL_CheckBackUpUtil.getInstance().saveCldbuPojo(backUpPojo);
                    CheckTaskUtil.refreshDetailListByCheckItem(pagePojo.getCheckPlanPojo().getCheckPlanId()
                            , checkItemPojo, pagePojo.getCheckDetailList(), pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());
                    refreshTitleAndLock();
                    resolveCheckReasonState((bean) -> refreshAfterSure(bean));

                    // 刷新检测项目
                    refreshCheckLayerList();
                    refreshNoCheckLayerList();

                    refreshDictTips();
                    //刷新检测结果
                    refreshCheckResult();
                    refreshCngConfirmViews();
                    // 刷新菜单
                    refreshContent();

                    if(mPresenter != null){
                        mPresenter.submitCheckLogDetail(detailPojo);
                    }
                }
            }

            @Override
            public void updateDetailCheckBy(String checkOpinion, String checkBy) {
                if(mPresenter == null) return;
                mPresenter.updateDetailCheckBy(checkOpinion, checkBy);
            }

            @Override
            public void viewAttachmentPojo(List<LaFilePojo> curList, int pos) {
                // Request code 40002 is given only when editable, and onFileEditResult turns it
                // into replaceAnnexFile.
                viewFile(curList, pos, pagePojo.isPageEdit() ? Integer.valueOf(40002) : null);

            }

            @Override
            public void addAttachmentByAlbum() {
                // The album pick fills the item up to 15 attachments but allows at least one: 12
                // existing gives 3, and 15 or more gives 1.
                choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(Math.max(1, 15 - getCheckItemDialog().getAnnexFileCount()), MimeType.ofAll())));
            }

            @Override
            public void addAttachmentByCamera() {
                // Camera results return under 40001 and are saved with the album ones in
                // onFileResult.
                openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
            }
        });
        return checkItemDialog;
    }


    /**
     * Rebuilds the title menu and the operate buttons; called last after loads and item saves.
     */
    public void refreshContent(){
        buildMenu();
        refreshOperateBtns();
    }


    /**
     * EventBus handler registered in initData. Unsubmitted-data events redraw the title; detail
     * refresh events with a MsgRefreshCheckDetail entity update the matching items and redraw the
     * title, group views, layer lists and buttons; page refresh events reload local data with
     * false; reform closed events close the page.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent busEvent) {
        if (busEvent == null) {
            return;
        }
        if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA)) {
            refreshTitleAndLock();
        } else if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL)) {
            // @说明：按消息刷新检验项列表
            if (busEvent.getEntity() == null) {
                return;
            }
            if (!(busEvent.getEntity() instanceof MsgRefreshCheckDetail)) {
                return;
            }
            CheckTaskUtil.refreshDetailListByRefreshDetail(
                    pagePojo.getCheckPlanPojo().getCheckPlanId(),
                    (MsgRefreshCheckDetail) busEvent.getEntity(),
                    pagePojo.getCheckDetailList(),
                    pagePojo.isItemGroupShowMine(),
                    AL_UserUtil.getInstance().getUserId(),
                    pagePojo.isPersonMain()
            );
            refreshTitleAndLock();
            resolveCheckReasonState(result -> onItemGroupRefresh(result));
            refreshCheckLayerList();
            refreshNoCheckLayerList();
            refreshContent();
        } else if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals(AL_Constant.AL_EB_REFRESH_CHECK_DETAIL_PAGE)) {
            if (mPresenter != null) {
                mPresenter.refreshLocalData(false);
            }
        } else if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals(AL_Constant.AL_EB_REFORM_CLOSED)) {
            killMyself();
        }
    }


    /**
     * View callback: the template's Lua function "1" runs with this page and the check log, and
     * its callback redraws everything through onPageDataLoaded.
     */
    @Override
    public void refreshCheckDetailView() {
        runLuaScript("1", new LaLuaScriptCallBackImpl(getBindActivity(), result -> onPageDataLoaded(result)));
    }


    /**
     * @说明：刷新操作按钮列表
     */
    public void refreshOperateBtns() {
        // Rebuilds the bottom button list from scratch in a fixed order: lock, verification status
        // labels, submit for verification, reject, pass, recheck, revoke, report, the two file
        // buttons and the template's app buttons. Status labels are added disabled and do nothing
        // when tapped.
        pagePojo.getOperateBtnPojoList().clear();
        // 锁模式：释放锁、获取锁
        if (pagePojo.isLockModeOpen()) {
            // Single-lock mode has three states (mine, someone else's, free); the other mode only
            // knows mine or not. Every lock button reuses the lock icon's click.
            if (pagePojo.isLockBySingle()) {
                if (pagePojo.isLockedCur()) {
                    // @说明：锁被当前登录人锁定
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("释放锁(提交数据)", v -> onFirstActionClick(v)));
                } else if (pagePojo.isLockedOther()) {
                    // @说明：锁被其他人锁定
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("%s 已锁定", LbStrUtil.toValidStr(pagePojo.getLockedNameOther())), v -> Functions.emptyConsumer())
                            .setEnabled(false)
                            .setClickEnabled(false));
                } else {
                    // @说明：未锁定，可获取锁。
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("获取锁(锁定后方可编辑数据)", v -> onSecondActionClick(v)));
                }
            } else {
                if (pagePojo.isLockedCur()) {
                    // 锁被当前登录人锁定
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("释放锁(提交数据)", v -> forwardClickFirst(v)));
                } else {
                    // @说明：未锁定，可获取锁。
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("获取锁(锁定后方可编辑数据)", v -> forwardClickSecond(v)));
                }
            }
        }
        // @说明：1.校核状态提示
        if (pagePojo.isVerifyModeOpen()) {
            if (CheckUtil.isCheckIngVerifyWait(pagePojo.getCheckPlanPojo())) {
                // @说明：1.1.等待校核
                if (pagePojo.isPersonVerifyOnly()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("%s 正在检验中", LbStrUtil.toValidStr(pagePojo.getPersonCheckName())), v -> Functions.emptyConsumer())
                            .setEnabled(false)
                            .setClickEnabled(false));
                }
            } else if (CheckUtil.isCheckIngVerifyIng(pagePojo.getCheckPlanPojo())) {
                // @说明：1.2.正在校核
                if (pagePojo.isPersonCheckOnly()) {
                    pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已交由 %s 校核", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())), v -> Functions.emptyConsumer())
                            .setEnabled(false)
                            .setClickEnabled(false));
                }
            } else if (CheckUtil.isCheckIngVerifyHas(pagePojo.getCheckPlanPojo())) {
                if (CheckUtil.isReportNot(pagePojo.getCheckPlanPojo())) {
                    // @说明：等待生成报告
                    if (pagePojo.isPersonVerifyOnly() && pagePojo.isVerifyReportByCheck()) {
                        pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已校核,待 %s 确认生成报告", LbStrUtil.toValidStr(pagePojo.getPersonCheckName())), v -> Functions.emptyConsumer())
                                .setEnabled(false)
                                .setClickEnabled(false));
                    } else if (pagePojo.isPersonCheckOnly() && pagePojo.isVerifyReportByVerify()) {
                        pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("该检验任务已校核,待 %s 确认生成报告", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())), v -> Functions.emptyConsumer())
                                .setEnabled(false)
                                .setClickEnabled(false));
                    }
                }
            }
        }
        // @说明：2.提交给 [**] 校核
        if (CheckUtil.isTaskCanVerifyStart(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen(),
                pagePojo.isReformMust(),
                pagePojo.isTaskBackUpValid(),
                false
        )) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("提交给 %s 校核", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())), v -> onSubmitVerifyClick(v)));
        }
        // @说明：3.校核驳回
        if (CheckUtil.isTaskCanVerifyReject(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen()
        )) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核驳回", v -> onAppBtnActionClick(v)));
        }
        // @说明：4.校核通过
        if (CheckUtil.isTaskCanVerifyAdopt(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen(),
                pagePojo.isVerifyReportByCheck()
        )) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核通过", v -> onVerifyPassClick(v)));
        }
        // @说明：5.复检按钮
        if (pagePojo.isNeedRecheck()) {
            // 不合格项数量
            int ngList = AL_CheckLogDetailUtil.getInstance().countNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            // The label carries the failing item count, so 3 gives (3项不合格)生成复检任务.
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("(%s项不合格)生成复检任务", "" + ngList), v -> onSyncClick(v)));
        }
        // @说明：6.任务撤回按钮
        if (CheckUtil.isTaskCanFinishUndo(pagePojo.getCheckPlanPojo())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("任务撤回", v -> onRevokeTaskClick(v)));
        }
        // @说明：7.生成报告按钮
        if (CheckUtil.isTaskCanReport(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen(),
                pagePojo.isReformMust(),
                pagePojo.isVerifyReportByCheck(),
                false
        )) {
            // The report button is disabled with a notice when isTaskCanReportChecking holds,
            // reform is required, no reform exists yet, and the B plus C failing counts are above
            // zero, e.g. 1 and 0.
            int ngBByCount = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            int ngCByCount = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            String buttonTitle;
            boolean clickEnabled;
            if (CheckUtil.isTaskCanReportChecking(
                    pagePojo.getCheckPlanPojo(),
                    pagePojo.isPageEdit(),
                    pagePojo.isLockModeOpen(),
                    pagePojo.isVerifyModeOpen(),
                    pagePojo.isReformMust(),
                    pagePojo.isVerifyReportByCheck(),
                    false
            ) && pagePojo.isReformMust() && (!CheckUtil.isReformHas(pagePojo.getCheckPlanPojo())) && ngBByCount + ngCByCount > 0) {
                buttonTitle = "生成报告(有不合格项,请先完成整改)";
                clickEnabled = false;
            } else {
                buttonTitle = "生成报告";
                clickEnabled = true;
            }
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(buttonTitle, v -> onGenerateReportClick(v))
                    .setEnabled(clickEnabled)
                    .setClickEnabled(clickEnabled)
            );
        }
        // @说明：8.生成/重新生成告知书按钮
        if (CheckUtil.isTaskCanFileGzs(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen()
        )) {
            // The title comes from CommGybUtil by check type and whether it is a regeneration;
            // with a valid task backup the memorandum suggestion text is added in brackets.
            boolean isReGen = CheckUtil.isFileReGenInCheck(
                    CheckUtil.getBusTypeGzs(),
                    pagePojo.isPageEdit(),
                    pagePojo.isTaskBackUpValid()
            );
            String gybTitle = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), isReGen);
            String msgDesc;
            if (pagePojo.isTaskBackUpValid()) {
                msgDesc = AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict", pagePojo.getCheckLog().getSuggestionKey());
            } else {
                msgDesc = "";
            }
            String btnTitle = String.format(
                    "%s%s",
                    LbStrUtil.toValidStr(gybTitle),
                    LbStrUtil.isNotBlank(msgDesc) ? String.format("(%s)", msgDesc) : ""
            );
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnTitle, v -> onGenerateNoticeClick(v)));
        }
        // @说明：9.生成/重新生成备忘录按钮
        if (CheckUtil.isTaskCanFileBwl(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen()
        )) {
            boolean isReGen = CheckUtil.isFileReGenInCheck(
                    CheckUtil.getBusTypeBwl(),
                    pagePojo.isPageEdit(),
                    pagePojo.isTaskBackUpValid()
            );
            String gybTitle = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), isReGen);
            String msgDesc;
            if (pagePojo.isTaskBackUpValid()) {
                msgDesc = AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict", pagePojo.getCheckLog().getSuggestionKey());
            } else {
                msgDesc = "";
            }
            String btnTitle = String.format(
                    "%s%s",
                    LbStrUtil.toValidStr(gybTitle),
                    LbStrUtil.isNotBlank(msgDesc) ? String.format("(%s)", msgDesc) : ""
            );
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(btnTitle, v -> onBackupRecordClick(v)));
        }
        // 其他应用模块的按钮
        List<AL_AppBtnPojo> appBtnPojoList = AL_AppBtnUtil.getInstance().getAppBtnListByReportTemplateId("" + pagePojo.getTemplatePojo().getId(), !pagePojo.isComplex(), false);
        // @说明：添加应用模块按钮
        if (CheckUtil.isTaskCanShowAppBtn(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen()
        ) && appBtnPojoList != null && !appBtnPojoList.isEmpty()) {
            for (AL_AppBtnPojo appBtnPojo : appBtnPojoList) {
                if (appBtnPojo == null) {
                    continue;
                }
                // App buttons are enabled; one that cannot regenerate in this state has 生成 in its
                // name replaced by 查看. Each tap sends button code 8 with the button itself.
                appBtnPojo.setEnabled(true).setClickEnabled(true);
                if (!CheckUtil.isFileReGenInCheck(
                        appBtnPojo,
                        pagePojo.isPageEdit(),
                        pagePojo.isTaskBackUpValid()
                )) {
                    if (LbStrUtil.toValidStr(appBtnPojo.getButtonName()).contains("生成")) {
                        // @说明：替换掉应用配置的按钮名称
                        appBtnPojo.setButtonName(appBtnPojo.getButtonName().replaceAll("生成", "查看"));
                    }
                }
                appBtnPojo.setListener(v -> performButton(8, false, appBtnPojo));
                pagePojo.getOperateBtnPojoList().add(appBtnPojo);
            }
        }
        if (appBtnAdapter != null) {
            appBtnAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void finishRefresh(boolean isSave) {
        // Ends both refresh and load-more on the pull layout; a null layout is ignored.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(isSave);
        refreshLayout.finishLoadMore(isSave);
    }


    @Override
    public void refreshVideoDeviceView() {
        // Hidden unless the template uses video or video pits. initVideoDeviceChoose settles the
        // chosen device before the buttons read it. The list area shows only for pits, its add
        // tile only when BlueClientManager allows another pit, and with no devices the detail
        // panel hides.
        if ((!pagePojo.isTempVideo()) && (!pagePojo.isTempVideoPit())) {
            // @说明：不需要视频
            videoDeviceListArea.setVisibility(View.GONE);
            videoDeviceDetailArea.setVisibility(View.GONE);
            return;
        }
        pagePojo.initVideoDeviceChoose();
        boolean isVideoFileEdit = pagePojo.isVideoEdit();
        VideoDevicePojoBase videoDevicePojo = pagePojo.getVideoDeviceChoose();
        videoDeviceListArea.setVisibility(pagePojo.isTempVideoPit() ? View.VISIBLE : View.GONE);
        // @说明：刷新设备列表
        videoDeviceAdapter
                .setEdit(isVideoFileEdit)
                .setAdd(isVideoFileEdit && BlueClientManager.getInstance().isPitCanAdd(""))
                .notifyDataSetChanged();
        if (pagePojo.getVideoDeviceList().isEmpty()) {
            videoDeviceDetailArea.setVisibility(View.GONE);
            return;
        }
        // Record on shows when the chosen device records nothing on any task or none is chosen;
        // record off only for a recording of this task; laser only when the device supports it;
        // the LED icon whenever editing.
        videoDeviceDetailArea.setVisibility(View.VISIBLE);
        // @说明：刷新录像、激光及补光灯按钮状态
        recordOn.setVisibility(isVideoFileEdit && (videoDevicePojo == null || !videoDevicePojo.isRecordIng()) ? View.VISIBLE : View.GONE);
        recordOff.setVisibility(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isRecordIngCurTask() ? View.VISIBLE : View.GONE);
        recordTip.setVisibility(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isRecordIng() ? View.VISIBLE : View.GONE);
        recordTip.setText(videoDevicePojo != null && videoDevicePojo.isRecordIng() ? LbStrUtil.toValidStr(videoDevicePojo.getRecordTip()) : "");
        laserControl.setVisibility(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.showLaser() ? View.VISIBLE : View.GONE);
        laserControl.setImageResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLaserOn() ? R.drawable.bl_vector_laser_white : R.drawable.bl_vector_laser_gray);
        laserControl.setBackgroundResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLaserOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        ledControl.setVisibility(isVideoFileEdit ? View.VISIBLE : View.GONE);
        ledControl.setImageResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLedOn() ? R.drawable.bl_vector_led_white : R.drawable.bl_vector_led_gray);
        ledControl.setBackgroundResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLedOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        // The upload row is redrawn here too, so any device change updates it.
        refreshVideoUploadState();
    }


    /**
     * Shows the upload records the presenter loaded; the dialog is created lazily over pagePojo's
     * list.
     */
    @Override
    public void showVideoUploadList() {
        // @说明：查看视频上传记录
        if (pagePojo.getVideoRecordUploadList().isEmpty()) {
            showMessage("未获取到视频上传记录");
            return;
        }
        if (videoUploadDialog == null) {
            initUploadDialog();
        }
        videoUploadDialog
                .changePageInfo(pagePojo.getVideoRecordUploadList(), false)
                .show();
    }


    @Override
    public void showReportFileView(LaFilePojo laFileEntity, List<AL_CheckReportListPojo> reportList) {
        // Opens the report page and closes this one. The plan's local videos are deleted first,
        // the report list is copied into an ArrayList for the extra, and a list refresh event is
        // posted before finishing.
        clearLocalVideoCache();
        Intent intent = new Intent(getBindActivity(), ReportDetailLfsActivity.class);
        intent.putExtra("deviceSpecies", "2");

        intent.putExtra("bl_page_pojo", laFileEntity);
        ArrayList<AL_CheckReportListPojo> reportListTemp = new ArrayList<>();
        reportListTemp.addAll(reportList);
        intent.putExtra("bl_page_pojo_list", reportListTemp);
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_format));
        intent.putExtra("bl_page_tag", "bl_page_edit");
        getBindActivity().startActivity(intent);
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_TASK_LIST_REFRESH));
        killMyself();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfs_activity_check_task_detail;
    }


    @Override
    public void showCommFileView(LaFilePojo laFilePojo) {
        // Sharing is allowed unless the tenant forbids report sharing.
        if (laFilePojo == null) {
            return;
        }
        Intent intent = new Intent();
        // @说明：是否可分享
        intent.putExtra("bl_is_share", !AL_TenantUtil.isReportShareForbid());
        // @说明：业务ID
        intent.putExtra("busIds", LbStrUtil.toValidStr(laFilePojo.getFileBusId()));
        // @说明：业务类型
        intent.putExtra("busType", LbStrUtil.toValidStr(laFilePojo.getFileBusType()));
        CommFileUtil.goToViewFile(getBindActivity(), laFilePojo, intent);
    }


    /**
     * 一串初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Setup order: EventBus registration for MessageEvent, plan and flags from the intent,
        // listeners, adapters (which read the edit flags set from the intent), title bar and
        // player; only then does the presenter load the detail with loading shown, and the report
        // annotations. The storage permission result is ignored.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        initCheckPlanFromIntent();
        bindListeners();
        initAdapters();
        initTitleBar();
        initPlayer();

        if (null != mPresenter){
            mPresenter.loadTaskDetail(true);
        }

        if (mPresenter != null) mPresenter.loadReportAnnotations();

        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("任务详情附件预览", "存储"), consumer -> Functions.emptyConsumer());
    }


    @Override
    protected void initView() {
        // The bl_iha ids belong to the shared title bar; exo_play is the play control inside the
        // PlayerView, and bindListeners routes its click to playLocalVideo through onClick.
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
        uploadProgressBar = (ProgressBar) findViewById(R.id.bmp_lfs_actd_cdd_handle_progress);
        handleProgressTip = (TextView) findViewById(R.id.bmp_lfs_actd_cdd_handle_progress_tip);
        playLayout= (LinearLayout) findViewById(R.id.bmp_lfs_actd_cdd_play_layout);
        playerView = (PlayerView) findViewById(R.id.bmp_lfs_actd_cdd_play);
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
        changeConfirmRecyclerView = (RecyclerView) findViewById(R.id.bmp_lfs_actd_cng_confirm_recyclerview);
        changeResultLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_cng_result_layout);
        changeResultRecyclerView = (RecyclerView) findViewById(R.id.bmp_lfs_actd_cng_result_recyclerview);
        changeSureDateTitle= (TextView) findViewById(R.id.bmp_lfs_actd_cng_sure_date_title);
        changeSureDateLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_cng_sure_date_layout);
        changeSureDate= (TextView) findViewById(R.id.bmp_lfs_actd_cng_sure_date);
        changeSureDateClear = (ImageView) findViewById(R.id.bmp_lfs_actd_cng_sure_date_clear);
        changeSureDateChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_cng_sure_date_choose);
        currentCheckDateArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_current_check_date_area);// 当前检查日期
        currentCheckDateTitle = (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date_title);
        currentCheckDateLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_current_check_date_layout);
        currentCheckDate = (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date);
        currentCheckDateChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_current_check_date_choose);
        currentCheckDateEndTitle= (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date_end_title);
        currentCheckDateEndLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_current_check_date_end_layout);
        currentCheckDateEnd= (TextView) findViewById(R.id.bmp_lfs_actd_current_check_date_end);
        currentCheckDateEndChoose = (ImageView) findViewById(R.id.bmp_lfs_actd_current_check_date_end_choose);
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
        nextInspectTypeGroup= (RadioGroup) findViewById(R.id.bmp_lfs_actd_next_inspect_type_rg);
        nextInspectType01 = (RadioButton) findViewById(R.id.bmp_lfs_actd_next_inspect_type_01);
        nextInspectType02 = (RadioButton) findViewById(R.id.bmp_lfs_actd_next_inspect_type_02);
        pageEmptyArea = (LinearLayout) findViewById(R.id.bmp_lfs_actd_page_empty_area);// 页面为空
        pageEmptyGroup= (RadioGroup) findViewById(R.id.bmp_lfs_actd_page_empty_rg);
        pageEmptyYes = (RadioButton) findViewById(R.id.bmp_lfs_actd_page_empty_yes);
        pageEmptyNo = (RadioButton) findViewById(R.id.bmp_lfs_actd_page_empty_no);
        rejectReasonLayout = (LinearLayout) findViewById(R.id.bmp_lfs_actd_reject_reason_layout);// 拒绝原因面板
        rejectReasonEdit = (EditText) findViewById(R.id.bmp_lfs_actd_reject_reason);
        operateBtnRecycler = (RecyclerView) findViewById(R.id.bmp_lfs_actd_operate_recyclerview);
    }


    @Override
    public void onSaveDataStart() {
        // The save icon becomes an animated loading GIF while saving; onSaveDataFinish restores
        // the static icon and shows it only if unsubmitted data remain.
        centerLeftImage.setVisibility(View.VISIBLE);
        Glide.with(getBindActivity()).asGif().load(R.drawable.bl_loading).into(centerLeftImage);
    }


    @Override
    public void onSaveDataFinish() {
        boolean hasData = false;
        if (mPresenter != null) {
            hasData = mPresenter.hasUnsubmittedData();
        }
        centerLeftImage.setImageResource(R.drawable.bl_vector_update_black);
        centerLeftImage.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }


    @Override
    public void autoRefresh(boolean showLoading) {
        // The loading flag stays unchanged until the refresh layout is bound.
        if (refreshLayout == null) {
            return;
        }
        showLoadingOnRefresh = showLoading;
        // The refresh layout then calls onPageRefresh, which reads the flag set here.
        refreshLayout.autoRefresh(1, 0, 1.1f);
    }


    @Override
    public String getRejectReason() {
        return rejectReasonEdit.getText().toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Device edit results may carry a new device id for the plan; device and dynamic parameter
        // results both reload dynamic parameters and run the template's Lua function "4". The
        // toolbox result is applied only when it names this plan and a different number. 60100
        // reloads the video devices; any other code, and any result that is not OK, goes to super.
        if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_DEVICE_EDIT_INFO) {
            if (data != null && LbStrUtil.isNotBlank(data.getStringExtra("bl_page_id"))) {
                pagePojo.getCheckPlanPojo().setDeviceId(data.getStringExtra("bl_page_id"));
            }
            onDynamicParamResult(data);
            runDeviceScript("4");
        } else if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_DYNAMIC_PARAM_INFO) {
            refreshSpecialMap();
            onDynamicParamResult(data);
            runDeviceScript("4");
        } else if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_TOOLBOX_LIST) {/*返回工具编号*/
            String checkPlanId = LbStrUtil.toValidStr(data.hasExtra("bl_page_id") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_id")) : "");
            String toolNo = LbStrUtil.toValidStr(data.hasExtra("bl_page_tag") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_tag")) : "");
            if (LbStrUtil.isNotBlank(checkPlanId) && LbStrUtil.isNotBlank(toolNo) && checkPlanId.equals(pagePojo.getCheckPlanPojo().getCheckPlanId() + "") && !toolNo.equals(pagePojo.getCheckLog().getToolNumId())) {
                pagePojo.getCheckLog().refreshToolNumId(toolNo, true);
                AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            }
            refreshToolNumInfo();
            refreshTitleAndLock();
        } else if (resultCode == RESULT_OK && requestCode == 60100) {
            if (mPresenter != null) {
                mPresenter.refreshVideoDevices();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // Read-only pages close at once; editable pages ask the presenter to save with code 1.
        if (!pagePojo.isItemEdit()) {//如果不在编辑状态，则退出界面
            killMyself();
        } else {
            if (mPresenter == null) {
                return;
            }
            mPresenter.saveData(1, false, false, false);
        }
    }


    @Override
    public void onClick(View v) {
        // One handler for every click bound in initTitleBar and bindListeners, dispatched by view
        // id; input focus is cleared first.
        clearEtFocus();

        if (v.getId() == R.id.bl_iha_left_img_layout) {
            if(!pagePojo.isItemEdit()){
                killMyself();
                return;
            }
            if (mPresenter == null) {
                return;
            }
            mPresenter.saveData(1,false,false,false);

        } else if(v.getId() == R.id.bl_iha_center_left_img){
            // The save icon saves now when there is unsubmitted data on an editable page,
            // otherwise it only redraws the title.
            if(pagePojo.isItemEdit() && mPresenter != null && mPresenter.hasUnsubmittedData()){
                if (mPresenter == null) {
                    return;
                }
                mPresenter.saveData(0,false,true,true);
            }else{
                refreshTitleAndLock();
            }
        }else if (v.getId() == R.id.bl_iha_center_title) {
            // Tapping the title scrolls back to the top.
            scrollView.scrollTo(0,0);
            scrollView.smoothScrollTo(0,0);
        } else if (v.getId() == R.id.bl_iha_center_right_img) {
            // The lock icon is guarded against double taps and offline use, and refused when lock
            // mode is off.
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            if (!BL_NetUtil.isNetworkAvailable()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_net_error_unvalid_wait));
                return;
            }
            if (!pagePojo.isLockModeOpen()) {
                showMessage("不需锁定/解锁处理");
                return;
            }
            if (!pagePojo.isLocked()) {//锁定
                // In single-lock mode the prompt warns that others lose edit access, and
                // confirming goes to onExclusiveLockConfirmed. Otherwise confirming goes to
                // onLockConfirmed.
                if(pagePojo.isLockBySingle()){
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务,锁定后其他人员将不能编辑相关数据", value -> onExclusiveLockConfirmed(value));
                }else{
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务", value -> onLockConfirmed(value));
                }
            } else {//解锁
                // Unlocking your own lock asks to submit and release; a single lock held by
                // someone else only names the holder; a shared lock held by others does nothing.
                if (pagePojo.isLockedCur()) {//此条记录当前已锁定
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否提交数据并释放锁?", value -> onReleaseLockConfirmed(value));
                } else if(pagePojo.isLockBySingle()){
                    showMessage(String.format("该任务已被[%s]锁定,请通知其释放锁后刷新当前页面",LbStrUtil.toValidStr(pagePojo.getLockedNameOther())));
                }
            }

        }else if(v.getId() == R.id.bmp_lfs_actd_annotation_record_fold_open_layout){
            annotationExpanded = !annotationExpanded;
            refreshReportAnnotationView();
        } else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_on){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            turnOnVideo(pagePojo.getVideoDeviceChoose(),false);
        } else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_off){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            turnOffVideo(pagePojo.getVideoDeviceChoose(),false);
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_laser_control){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleLaser(pagePojo.getVideoDeviceChoose());
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_led_control){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleVideoDeviceLed(pagePojo.getVideoDeviceChoose());
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_operate_sync){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Storage permission first, then the sync checks in checkAndSyncVideo.
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("视频同步","存储"), pmId -> turnOffChosenVideoDevice(pmId));
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            uploadLocalVideos();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload_remote){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The remote upload asks for confirmation, then uploadVideoToDevice runs with the
            // chosen device.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", value -> onVideoDeviceChooseClick(value));
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_handle_cancel){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The sync task is removed by the plan id.
            final String relateId = String.valueOf(pagePojo.getCheckPlanPojo().getCheckPlanId());
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认移除当前同步任务?", value -> removeVideoTask(relateId,value));
        }else if(v.getId() == R.id.exo_play){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            playLocalVideo();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_record){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            showVideoRecordDialog();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_upload){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The upload record list cannot open during a local upload.
            if(isUploading){
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            if (mPresenter == null) {
                return;
            }
            mPresenter.loadVideoUploadList();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_video_info){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            loadVideoInfo(pagePojo.getVideoDeviceChoose());
        }else if(v.getId() == R.id.bmp_lfs_actd_check_layer_click_layout){
            if (layerSelectDialog == null) {
                createLayerDialogTwo();
            }

            // The header opens one dialog for all rows; a default is kept only when every row has
            // the same non-blank value, so "3" and "3" keep "3" while "3" and "5" fall back to
            // NOT_EXISTS_CHAR.
            List<AL_CheckItemPojo> list = new ArrayList<>();
            String layersDefaultChoose = "";
            if (pagePojo.getCheckLayerList() != null && pagePojo.getCheckLayerList().size() > 0) {
                CheckLayerPojo first = pagePojo.getCheckLayerList().get(0);
                layersDefaultChoose = LbStrUtil.toValidStr(first.getCheckLayerValue());
                boolean isSameLayer = true;
                for (CheckLayerPojo layerInfoList : pagePojo.getCheckLayerList()) {
                    if (layerInfoList == null) {
                        continue;
                    }
                    list.add(layerInfoList.getCheckItemPojo());
                    if (LbStrUtil.isBlank(layerInfoList.getCheckLayerValue()) || !layerInfoList.getCheckLayerValue().equals(layersDefaultChoose)) {
                        isSameLayer = false;
                    }
                }
                if (!isSameLayer) {//楼层值不统一时不设默认选择
                    layersDefaultChoose = AL_Constant.NOT_EXISTS_CHAR;
                }
            }

            layerSelectDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(list).setLayersDefaultChoose(layersDefaultChoose).show();
        }else if(v.getId() == R.id.bmp_lfs_actd_check_layer_no_click_layout){
            if (checkLayerNoDialog == null) {
                createLayerDialogOne();
            }

            // Same batch rule for the no-layer list and its dialog.
            List<AL_CheckItemPojo> list = new ArrayList<>();
            String layersDefaultChoose = "";
            if (pagePojo.getCheckLayerNoList() != null && pagePojo.getCheckLayerNoList().size() > 0) {
                CheckLayerPojo first = pagePojo.getCheckLayerNoList().get(0);
                layersDefaultChoose = LbStrUtil.toValidStr(first.getCheckLayerValue());
                boolean isSameLayer = true;
                for (CheckLayerPojo layerInfoList : pagePojo.getCheckLayerNoList()) {
                    if (layerInfoList == null) {
                        continue;
                    }
                    list.add(layerInfoList.getCheckItemPojo());
                    if (LbStrUtil.isBlank(layerInfoList.getCheckLayerValue()) || !layerInfoList.getCheckLayerValue().equals(layersDefaultChoose)) {
                        isSameLayer = false;
                    }
                }
                if (!isSameLayer) {//楼层值不统一时不设默认选择
                    layersDefaultChoose = AL_Constant.NOT_EXISTS_CHAR;
                }
            }

            checkLayerNoDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(list).setLayersDefaultChoose(layersDefaultChoose).show();
        } else if(v.getId() == R.id.bmp_lfs_actd_current_box_num_layout){

            // The tool list opens only when a tool box number exists.
            if(LbStrUtil.isBlank(pagePojo.getCheckLog().getToolNumId())){
                showMessage("工具箱为空");
                return;
            }
            Intent intent = new Intent(getBindActivity(), ToolListChooseActivity.class);
            intent.putExtra("bl_page_tag", pagePojo.isPageEdit());
            intent.putExtra("bl_page_id", ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("ownerType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getOwnerType()));
            intent.putExtra("toolBoxNum", LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
            // The result returns under request code AL_GOTO_TOOLBOX_LIST.
            startActivityForResult(intent,AL_Constant.AL_GOTO_TOOLBOX_LIST);

        } else if(v.getId() == R.id.bmp_lfs_actd_di_operate){

            Intent intent = new Intent(getBindActivity(), DeviceDetailLfsActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_device_info));
            intent.putExtra("bl_page_can_edit", pagePojo.isPageEdit());
            intent.putExtra("bl_page_id", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceId()));
            intent.putExtra("deviceSpecies", pagePojo.getCheckPlanPojo().getDeviceSpecies().intValue());
            intent.putExtra("checkDocId", ""+pagePojo.getCheckPlanPojo().getCheckDocId());
            intent.putExtra("checkPlanId", ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("ownerType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getOwnerType()));
            intent.putExtra("deviceType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceType()));
            intent.putExtra("deviceVariety", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceVariety()));
            intent.putExtra("propertyCompanyName", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()));
            intent.putExtra("projectName", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getProjectName()));
            intent.putExtra("templateId",""+pagePojo.getTemplatePojo().getId());
            // The result returns under request code AL_GOTO_DEVICE_EDIT_INFO. The transition
            // animation runs after the activity is started.
            startActivityForResult(intent,AL_Constant.AL_GOTO_DEVICE_EDIT_INFO);
            AL_AppUtil.startGoToNextActivityAnim(this);
        } else if(v.getId() == R.id.bmp_lfs_actd_check_scene_switch_mine){//切换到我的检项模式

            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // A tap on the mode that is already active does nothing. Otherwise the flag is flipped
            // before refreshLocalData so the reload runs with the new mode.
            if(pagePojo.isItemGroupShowMine()){
                return;
            }
            pagePojo.setItemGroupShowMine(true);
            if(mPresenter != null){
                mPresenter.refreshLocalData(true);
            }
        }else if(v.getId() == R.id.bmp_lfs_actd_check_scene_switch_all){//切换到显示所有模式

            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Mirror of the "mine" switch: it returns if "show all" is already active, and sets
            // the flag before reloading.
            if(!pagePojo.isItemGroupShowMine()){
                return;
            }
            pagePojo.setItemGroupShowMine(false);
            if(mPresenter != null){
                mPresenter.refreshLocalData(true);
            }
        } else if(v.getId() == R.id.bmp_lfs_actd_cng_sure_date_choose){
            // The confirm date picker starts at the stored date, or none when it is invalid.
            Date sureDate = BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCngConfirmtime())?BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCngConfirmtime()):null;
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_choose_sure_date), "yyyy-MM-dd", null, sureDate, null, false, (value)->onCngConfirmDateSet(value));
        } else if(v.getId() == R.id.bmp_lfs_actd_cng_sure_date_clear){
            pagePojo.getCheckLog().refreshCngConfirmtime("",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            changeSureDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()), changeSureDateTitle,changeSureDateLayout,changeSureDate,changeSureDateClear,changeSureDateChoose);
            refreshTitleAndLock();
        } else if(v.getId() == R.id.bmp_lfs_actd_next_examine_date_choose || v.getId() == R.id.bmp_lfs_actd_next_examine_date){
            // Starts at the stored next date, or one year ahead when none.
            Calendar calendar = Calendar.getInstance();
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate())){
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getNextExamineDate()));
            }else{
                calendar.add(Calendar.YEAR,1);
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_next_examine_date), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo()), null, calendar.getTime(), null, false, (value)->onNextExamineDateChoose(value));
        } else if(v.getId() == R.id.bmp_lfs_actd_next_examine_date_clear){

            // Clearing stores a fixed placeholder date-time rather than blank and shows
            // NOT_EXISTS_CHAR.
            pagePojo.getCheckLog().refreshNextExamineDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            nextExamineDate.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),LbStrUtil.isNotBlank(pagePojo.getCheckLog().getNextExamineDate()), nextExamineDateTitle,nextExamineDateLayout,nextExamineDate,nextExamineDateChoose,nextExamineDateClear);
            refreshTitleAndLock();
        } else if(v.getId() == R.id.bmp_lfs_actd_rectify_end_date_choose || v.getId() == R.id.bmp_lfs_actd_rectify_end_date){
            // Starts at the stored date, or 15 days ahead when none.
            Calendar calendar = Calendar.getInstance();
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getRectifyEndDate())){
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getRectifyEndDate()));
            }else{
                calendar.add(Calendar.DAY_OF_MONTH,15);
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", null, calendar.getTime(), null, false, (value)->onRectifyEndDateChoose(value));

        } else if(v.getId() == R.id.bmp_lfs_actd_rectify_end_date_clear){
            pagePojo.getCheckLog().refreshRectifyEndDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            rectifyEndDate.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), rectifyEndDateTitle,rectifyEndDateLayout,rectifyEndDate,rectifyEndDateClear,rectifyEndDateChoose);
            refreshTitleAndLock();
        } else if(v.getId() == R.id.bmp_lfs_actd_current_check_date_choose || v.getId() == R.id.bmp_lfs_actd_current_check_date){
            //选择检验日期
            Date preCheckDate;

            // Initial date: the log date, then the plan date, then today. The latest pickable date
            // is the end date for range templates with a valid one, else today.
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())){
                preCheckDate = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate());
            }else if(BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getPreCheckDate())){
                preCheckDate = BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getPreCheckDate());
            }else{
                preCheckDate = new Date();
            }

            //检项添加功能模板时最大值为本次截止期限
            Date tempMaxDate = TempUtil.isCheckScope(pagePojo.getTemplatePojo()) && BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())
                    ? BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getEndCheckDate()) : new Date();

            LbConsumer lbConsumer = value -> refreshAfterSave(value);

            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date), "yyyy-MM-dd", null, preCheckDate, tempMaxDate, false, value -> onReportDateChosen(preCheckDate,lbConsumer,value));
        } else if(v.getId() == R.id.bmp_lfs_actd_current_check_date_end_choose || v.getId() == R.id.bmp_lfs_actd_current_check_date_end){

            // End date picker: the check date is the earliest, the plan's end date the start,
            // today the latest.
            Date nextExamineDate = BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getEndPreCheckDate())?BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getEndPreCheckDate()):null;
            Date checkDate = BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())? BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate()):null;

            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date_end), "yyyy-MM-dd",
                                               checkDate, nextExamineDate, new Date(), false, (value)->updateCheckEndDate(value));

        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Component injection fills pagePojo and the presenter for this view.
        CheckTaskDetailComponentImpl.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }


    @Override
    protected void onResume() {
        // The first resume skips the section refresh because onPageDataLoaded draws them after
        // loading; later resumes, after child pages return, recompute the result and redraw the
        // sections those pages can change. Device variety in the tips map is refreshed every time.
        super.onResume();
        if (dictDataAdapter != null) {
            dictDataAdapter.getSpecialValueMap().put("deviceVariety", pagePojo.getDevicePojo().getDeviceVariety());
            dictDataAdapter.notifyDataSetChanged();
        }
        if (!firstResume) {
            refreshCheckResult();
            refreshCngConfirmViews();
            refreshWitnessFileView();
            refreshDictTips();
        }
        refreshTitleAndLock();
        firstResume = false;
    }


    @Override
    public boolean onLongClick(View v) {
        // A long press on the record title offers to delete this plan's local videos; on the
        // device control icons it opens the connect page of the chosen device under 60100. Other
        // views are not consumed.
        clearEtFocus();
        if(v == null) return true;
        if(v.getId() == R.id.bmp_lfs_actd_cdd_record_title){
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否清除视频录制信息...", obj -> clearLocalVideoCache());
            return true;
        } else if(v.getId() == R.id.bmp_lfs_actd_cdd_laser_control || v.getId() == R.id.bmp_lfs_actd_cdd_led_control
                || v.getId() == R.id.bmp_lfs_actd_cdd_operate_sync || v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload
                || v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload_remote){
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), pagePojo.getVideoDeviceChoose(), 60100);
            return true;
        }
        return false;
    }


    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo laFilePojo) {
        // Edited files are tagged with the plan id; 40002 replaces a check item attachment and
        // 40202 a witness file.
        if(laFilePojo == null) return;
        laFilePojo.setBusHelpId(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        if (resultCode == RESULT_OK && requestCode == 40002) {
            mPresenter.replaceAnnexFile(laFilePojo);
        } else if (resultCode == RESULT_OK && requestCode == 40202) {
            mPresenter.replaceWitnessFile(laFilePojo);
        }
    }


    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> fileList) {
        // Three result groups: check item attachments (40000, 40001) are saved with type "4" for
        // the dialog's item and shown in the dialog, skipping blank or missing paths; witness
        // files (40200, 40201) go to the presenter; AI photos (40300, 40301) start OCR against
        // check log and device fields.
        if(resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40001)){
            //处理附件
            List<LaAttachmentPojo> attachmentPojoList = new ArrayList<>();
            if(fileList != null && fileList.size() > 0) {
                for(String filePath : fileList) {
                    if(LbStrUtil.isBlank(filePath)) continue;
                    File file = new File(filePath);
                    if(!file.exists()) continue;
                    LaAttachmentPojo localAttachment = new LaAttachmentPojo(""+checkItemDialog.getBindCheckItem().getCheckPlanDetailId(), "4", filePath, ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
                    AL_AttachmentUtil.getInstance().saveAttachment(localAttachment);
                    attachmentPojoList.add(localAttachment);
                }
            }
            //处理dialog界面
            checkItemDialog.changeAnnexData(attachmentPojoList, false).show();
        } else if(resultCode == RESULT_OK && (requestCode == 40200 || requestCode == 40201)) {
            //处理见证资料
            mPresenter.uploadWitnessFiles(fileList);

        } else if(resultCode == RESULT_OK && (requestCode == 40300 || requestCode == 40301)){
            if(fileList == null || fileList.isEmpty()){
                showToast("识别异常,未获取到图片信息");
                return;
            }
            //识别图片并匹配记录信息、设备信息字段
            showLoading();
            List<OcrTxtPojo> ocrTxtPojoList = new ArrayList<>();
            ocrTxtPojoList.add(new OcrTxtPojo(pagePojo.getCheckLog(), "记录信息", CheckLogUtil.initOcrFieldStrSetCheckLogLfs(pagePojo.getCheckPlanPojo().getReportTemplateId())));
            ocrTxtPojoList.add(new OcrTxtPojo(pagePojo.getDevicePojo(), "设备信息", DeviceUtil.initOcrFieldStrSetDeviceLfs(pagePojo.getCheckPlanPojo().getReportTemplateId(), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getNeedShowFields()))));

            // Runs asynchronously; matches go to onOcrMatched and failures to onOcrError.
            OcrTxtManager.getInstance().ocrPojoFiledAsync(fileList, ocrTxtPojoList, orcResultPojos -> onOcrMatched(orcResultPojos), throwable -> onOcrError(throwable));
        }
    }


    @Override
    public void showFileView(LaFilePojo pojo) {
        // Gyb files open with their own extras through openGybFile; other files get plan and
        // company extras, with signing enabled for Zzd files.
        if (pojo == null) {
            return;
        }
        if (CommGybUtil.isBusTypeGyb(pojo.getFileBusType())) {
            openGybFile(pojo);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("isAutograph", CheckUtil.isBusTypeZzd(pojo.getFileBusType()));
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("deviceId", pagePojo.getCheckPlanPojo().getDeviceId());
        intent.putExtra("fileBusType", pojo.getFileBusType());
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }


    public void openGybFile(LaFilePojo pojo) {
        // Extras for the Gyb viewer: sharing and printing on, edit rights from the plan and verify
        // mode, the reform flags, and whether recorded videos of a video template are still not
        // uploaded.
        if (pojo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bl_is_share", true);
        intent.putExtra("bl_is_print", true);
        intent.putExtra("isAutograph", mPresenter.isNeedAutograph());
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("canEdit", CheckUtil.isTaskCanEditGyb(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen()));
        intent.putExtra("enabledCheckReform", pagePojo.isReformModeOpen());
        intent.putExtra("enabledCheckReformJyLfn", false);
        intent.putExtra("isReform", CheckUtil.isReformHas(pagePojo.getCheckPlanPojo()));
        intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        intent.putExtra("isVideoRecordNotUpload",
                pagePojo.isTempVideo()
                && CheckTaskHelpUtil.isVideoRecordNotUpload("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }


    @Override
    protected void onDestroy() {
        // Listeners are unregistered and the player stopped and released before super.onDestroy();
        // playerView and its player must be non-null here.
        unregisterVideoProgress();
        EventBus.getDefault().unregister(this);
        playerView.getPlayer().stop();
        videoPlayer.release();
        playerView = null;
        super.onDestroy();
    }


    public void showVideoRecordDialog() {
        // Reads all record rows of this plan from the database each time; an empty list shows a
        // message instead of the dialog.
        List<LaVideoRecordPojo> laVideoRecordPojoList = LaVideoRecordUtil.getInstance().getVideoRecordListAll("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (laVideoRecordPojoList == null || laVideoRecordPojoList.isEmpty()) {
            showMessage("未获取到视频录制记录");
            return;
        } else {
            if (videoRecordDialog == null) {
                initRecordDialog();
            }
            videoRecordDialog.changePageInfo(laVideoRecordPojoList, false).show();

            return;
        }

    }


    @Override
    public void refreshWitnessFileView() {
        // Shown only when the template allows attachments; the list is adjusted to the edit flag
        // and the maximum before the grid redraws.
        if (pagePojo.isTempCanUploadAttachment()) {
            witnessDataUploadLayout.setVisibility(View.VISIBLE);
            AL_FileUtil.changeFileList(pagePojo.isPageEdit(), fileEditAdapter.getMaxSize(), pagePojo.getWitnessDataUploadFiles());
            fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        } else {
            witnessDataUploadLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void refreshReportAnnotationView() {
        // Hidden with no annotations; otherwise shows the count and folds or unfolds the list by
        // annotationExpanded.
        if(pagePojo.getReportAnnotationList().isEmpty()){
            annotationLayout.setVisibility(View.GONE);
        } else {
            annotationLayout.setVisibility(View.VISIBLE);
            annotationTips.setText(String.format("(共有 %s 条数据)", ""+pagePojo.getReportAnnotationList().size()));
            annotationRecycler.setVisibility(annotationExpanded ? View.VISIBLE : View.GONE);
            annotationFoldText.setText(annotationExpanded ? R.string.bl_stuff : R.string.bl_open);
            annotationFoldIcon.setImageResource(annotationExpanded ? R.mipmap.bl_icon_arrow_up_blue : R.mipmap.bl_icon_arrow_down_blue);
            annotationListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the plan id and the species from the intent. A plan already stored locally replaces
     * the injected one, so the page can show it before the server answers.
     */
    private void initCheckPlanFromIntent() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            // The species extra is read only when present; otherwise the pojo keeps its own value.
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 2));
        }
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.getCheckPlanPojo().setCheckPlanId(LbStrUtil.getLongFromStr(getIntent().getStringExtra("bl_page_id")));
            AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            // The lookup never answers null: a plan not stored yet comes back empty, with no id.
            if (checkPlanPojo != null && checkPlanPojo.getCheckPlanId() > 0L) {
                pagePojo.setCheckPlanPojo(checkPlanPojo);
            }
        }
        // initStatusByIntent runs after the plan is settled, so its flags see the stored plan.
        pagePojo.initStatusByIntent(getIntent());
    }

    /**
     * Clicks go to onClick and long presses to onLongClick; typed values and radio choices are
     * stored in the check log as they change.
     */
    private void bindListeners() {
        View[] clickViews = {annotationFoldOpenLayout, recordOn, recordOff, laserControl, ledControl, operateSync,
                operateUpload, operateUploadRemote, handleCancel, exoPlayButton, recordRecord, recordUpload, videoInfo,
                checkLayerClickLayout, checkLayerNoClickLayout, currentBoxNumLayout, deviceOperate, checkSceneSwitchMine,
                checkSceneSwitchAll, changeSureDateChoose, changeSureDateClear, currentCheckDate, currentCheckDateChoose,
                currentCheckDateEnd, currentCheckDateEndChoose, nextExamineDate, nextExamineDateChoose, nextExamineDateClear,
                rectifyEndDate, rectifyEndDateChoose, rectifyEndDateClear};
        // Views that are null are skipped.
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        View[] longClickViews = {recordTitle, laserControl, ledControl, operateSync, operateUpload, operateUploadRemote};
        for (View view : longClickViews) {
            if (view != null) {
                view.setOnLongClickListener(this);
            }
        }
        watchText(weatherEdit, this::onWeatherChanged);
        watchText(windSpeedEdit, this::onWindSpeedChanged);
        watchText(scheduleOneEdit, this::onAppendaChanged);
        nextInspectTypeGroup.setOnCheckedChangeListener(this::onNextInspectTypeChanged);
        pageEmptyGroup.setOnCheckedChangeListener(this::onPageEmptyChecked);
        // Load more is off; a pull calls onPageRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onPageRefresh);
    }

    private void watchText(EditText editText, LbConsumer<Editable> consumer) {
        // Only afterTextChanged forwards, once per change, including changes made by setText.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                consumer.onAccept(s);
            }
        });
    }

    private void initPlayer() {
        // Builds the player with an adaptive track selector and binds it to playerView; playVideo
        // prepares sources later.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        videoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
        playerView.setPlayer(videoPlayer);
    }

    /**
     * 不符合层站选择框
     */
    private void createLayerDialogOne() {
        // 95% of the screen width and 90% of its height; the choice and the bound items go to
        // applyNoCheckLayer.
        checkLayerNoDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())),
                (int) (0.9 * BL_AppUtil.getScreenHeightPx(getBindActivity())), (chooseLayers, checkItemList) -> applyNoCheckLayer(chooseLayers, checkItemList));
    }

    /**
     * 抽查层站选择框
     */
    private void createLayerDialogTwo() {
        // Same size; the choice and the bound items go to applyCheckLayer.
        layerSelectDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())),
                (int) (0.9 * BL_AppUtil.getScreenHeightPx(getBindActivity())), (chooseLayers, checkItemList) -> applyCheckLayer(chooseLayers, checkItemList));
    }

    private void initMenuDialog(List menuItems) {
        // Created by showMoreMenu on first use with its first item list.
        mMenuDialog = new PopMenu(getBindActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, menuItems);
    }

    /**
     * 环境条件确认(单选)
     */
    private void onEvnChooseClick(View view, AL_ChooseListPojo choosePojo) {
        // Same undoable single choice as the change lists; the joined code text is stored as the
        // env condition, e.g. "1".
        clearEtFocus();
        if (choosePojo == null) {
            return;
        }
        boolean isChoose = !choosePojo.isChoose();
        StreamSupport.stream(pagePojo.getEvnConfirmResultList()).forEach(item -> item.setChoose(false));
        choosePojo.setChoose(isChoose);
        pagePojo.getCheckLog().refreshEvnConditionConfirm(LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getEvnConfirmResultList()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        evnConfirmAdapter.notifyDataSetChanged();
        refreshTitleAndLock();
    }

    /**
     * 使用工器具确认(单选)
     */
    private void onToolChooseClick(View view, AL_ChooseListPojo choosePojo) {
        // Same rule for the tool confirmation, stored as the log's tool confirm text.
        clearEtFocus();
        if (choosePojo == null) {
            return;
        }
        boolean isChoose = !choosePojo.isChoose();
        StreamSupport.stream(pagePojo.getToolConfirmResultList()).forEach(item -> item.setChoose(false));
        choosePojo.setChoose(isChoose);
        pagePojo.getCheckLog().refreshToolConfirm(LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getToolConfirmResultList()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        toolConfirmAdapter.notifyDataSetChanged();
        refreshTitleAndLock();
    }

    /**
     * 生成备忘录
     */
    private void onBackupRecordClick(View view) {
        // Bwl button: editable pages run runAfterLockCheck, then button code 10; read-only pages
        // ask the presenter to view the existing file.
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (pagePojo.isPageEdit()) {
            runAfterLockCheck("生成备忘录", dialogNext -> onGenerateMemoConfirmed(dialogNext));
        } else if (mPresenter != null) {
            mPresenter.viewBwlFile();
        }
    }

    /**
     * 资料提供情况及检验提示
     */
    private void refreshCheckResultViews() {
        // Completion info first, then the tips list, which also sets a default effective date.
        refreshCompleteInfo();
        refreshDictTips();
    }

    /**
     * 执行模板中的 Lua 脚本函数:脚本的参数为本页面和检验记录,全局表为页面绑定的任务数据
     */
    private void runLuaScript(String functionName, LaLuaScriptCallBack callBack) {
        // The script receives this activity and the check log, in that order, plus the page's
        // global bind map; init gets "temp", the template id and the function name.
        List<Object> objectList = new ArrayList<>();
        objectList.add(this);
        objectList.add(pagePojo.getCheckLog());
        AL_LuaScriptManager.getInstance()
                .init("temp", "" + pagePojo.getTemplatePojo().getId(), functionName, pagePojo.getGlobalBindPojoMap(), objectList, callBack)
                .execute();
    }
}
