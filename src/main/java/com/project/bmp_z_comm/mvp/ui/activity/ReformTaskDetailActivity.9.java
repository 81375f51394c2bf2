package com.project.bmp_z_comm.mvp.ui.activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.ReformItemDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.MimeType;
import io.reactivex.internal.functions.Functions;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import org.simple.eventbus.Subscriber;

/**
 * Reform task detail page. It shows the check items for reform, the operate buttons allowed by the
 * task state, the uploaded files, and the video-device toolbar.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {
    @Inject
    ReformTaskDetailPagePojo pagePojo;

    //layout
    private SmartRefreshLayout refreshLayout;
    private LinearLayout contentLayout;
    private LinearLayout gzsFilesUploadLayout;
    private LinearLayout checkLayout;
    private LinearLayout footerLayout;
    private LinearLayout bottomLayout;
    private TextView checkPlanNameText;
    private TextView statusText;
    private TextView tagsText;
    private ImageView picChangeImg;
    private ImageView pitShiftBtn;
    private ImageView customerSignImage;
    private RadioButton checkAllRadio;
    //toolbar
    private LinearLayout actionLayout2;
    private LinearLayout toolbarLayout;
    private TextView countLabel;
    //video
    private ImageView backIcon;
    private TextView recordTip;
    private ImageView cameraIcon;
    private ImageView deleteIcon;
    private ImageView editIcon;
    private ImageView addIcon;
    private SimpleExoPlayer player;
    //dialog
    private ReformItemDialog reformItemDialog;
    private VideoRecordDialog videoRecordDialog;

    //adapter
    private LaFileEditAdapter fileEditAdapter;
    private CheckDetailListAdapter checkDetailAdapter;
    private AL_AppBtnAdapter appBtnAdapter;
    private VideoDeviceAdapter videoDeviceAdapter;

    //upload
    private long uploadedSize = 0L;
    private long currentUploadSize = 0L;
    private Date lastUploadDate = null;
    private String uploadTip = "";

    private void showBlueConnectError(VideoDevicePojoBase videoDevicePojo, BlueException blueException, LbConsumer<Object> callback) {
        // Returns without a dialog when no device is given or the activity is gone.
        if (videoDevicePojo == null || getBindActivity() == null) {
            return;
        }
        // Code 40201 offers to connect the device. Code 40202 offers to open the device settings
        // for an upgrade.
        if (blueException != null && blueException.getErrorCode() == 40201) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "尚未连接到录像设备,是否进入对应页面进行连接", o -> connectVideoDevice(videoDevicePojo, o));
        } else if (blueException != null && blueException.getErrorCode() == 40202) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "对应录像设备APP版本需要升级,前去升级", o -> gotoVideoDeviceSetting(videoDevicePojo, o));
        } else {
            // A null exception, or a code other than 40201/40202, lands here. A blank message
            // falls back to "蓝牙连接失败". "重试" calls the callback with null, if one was given.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    blueException != null && LbStrUtil.isNotBlank(blueException.getMessage()) ? blueException.getMessage() : "蓝牙连接失败", "去重新连接", o -> releaseAndConnectVideoDevice(videoDevicePojo, o)
                    , "重试", (o) -> {
                        if (callback != null) {
                            callback.onAccept(null);
                        }
                    }, "取消", (object) -> Functions.emptyConsumer());//点击"取消"时,不加入任何响应
        }
    }

    /**
     * Forwards a callback to the same handler as tapping addIcon.
     */
    private void triggerPhotoClick(Object o) {
        this.addIcon.performClick();
    }

    /**
     * Forwards a callback to the same handler as tapping editIcon.
     */
    private void triggerLedClick(Object o) {
        this.editIcon.performClick();
    }

    @Override
    public void clearReformList() {
        // The upload area is shown only when the template allows it. Otherwise it is hidden and
        // the file list is left as is.
        if (!pagePojo.isTempCanUploadGzsImg()) {
            gzsFilesUploadLayout.setVisibility(View.GONE);
            return;
        }
        gzsFilesUploadLayout.setVisibility(View.VISIBLE);
        countLabel.setText(CommGybUtil.getGybFileUploadTips(pagePojo.getCheckPlanPojo().getCheckType()));
        // The file list is adjusted with the adapter's max size as it stands at this point, before
        // the chained setMaxSize(1) below takes effect.
        AL_FileUtil.changeFileList(true, fileEditAdapter.getMaxSize(), pagePojo.getGzsUploadFiles());
        fileEditAdapter
                .setShowTitle(true)
                .setMaxSize(1)
                .setEdit(true)
                .notifyDataSetChanged();
    }

    /**
     * Menu buttons first, then the operate button list.
     */
    public void reloadDetail() {
        refreshMenuButtons();
        buildOperateButtons();
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        if (LbStrUtil.isNotBlank(messageEvent.getMessageId())
                && messageEvent.getMessageId().equals("90913")) {
            refreshTitle();
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId())
                && messageEvent.getMessageId().equals("90918")) {
            // For 90918 the entity must be a MsgRefreshCheckDetail, and anything else is ignored.
            // The detail list is updated before the title, list and buttons are redrawn from it.
            if (messageEvent.getEntity() == null) {
                return;
            }
            if (!(messageEvent.getEntity() instanceof MsgRefreshCheckDetail)) {
                return;
            }
            CheckTaskUtil.refreshDetailListByRefreshDetailReform(pagePojo.getCheckPlanPojo().getCheckPlanId()
                    , (MsgRefreshCheckDetail) messageEvent.getEntity(), pagePojo.getCheckDetailList());
            refreshTitle();
            refreshCheckDetailList();
            reloadDetail();
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId())
                && messageEvent.getMessageId().equals("90919")) {
            // The presenter may not be attached yet. In that case this event is dropped.
            if (mPresenter != null) {
                mPresenter.reloadPageData(false);
            }
        }
    }

    public void buildOperateButtons() {
        // Cleared first because this runs on every reload and message refresh. Without the clear,
        // each call would append a second copy of every button. Buttons show in the order they are
        // added below.
        pagePojo.getOperateBtnPojoList().clear();
        //1.整改回退
        if (CheckUtil.isTaskCanReformUndo(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit())) {
            // The confirm text is chosen when the buttons are built, not when the button is
            // clicked.
            String msg = pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc() ? "回退将导致备忘录需重新生成,则省局的签收日期也会实时改变,确认是否继续?" : "确认整改回退";
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("整改回退", view -> {
                showConfirmDialog(msg, view);
            }));
        }
        //2.提交给XXX校核
        if (CheckUtil.isTaskCanVerifyStart(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit()
                , pagePojo.isLockModeOpen(), pagePojo.isVerifyModeOpen()
                , pagePojo.isReformMust(), pagePojo.isTaskBackUpValid(), true)) {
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
            boolean reGen = CheckUtil.isFileReGenInCheck(CheckUtil.getBusTypeGzs(), pagePojo.isPageEdit(), pagePojo.isTaskBackUpValid());
            String defTitle = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), reGen);
            //add the suggest
            String suggest = pagePojo.isTaskBackUpValid() ? AL_DictDataUtil.getInstance().getDictValueByKey("memorandum_suggestion_dict"
                    , pagePojo.getCheckLog().getSuggestionKey()) : "";
            // With a suggestion the title is the default plus it in brackets, e.g. "X" and "Y"
            // give "X(Y)". A blank suggestion leaves just "X".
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
            AL_RegionPojo regionPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(pagePojo.getCheckPlanPojo().getProvinceCode());
            // If the province code matches no region, the brackets are left empty.
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("备忘录推送监管(%s)",
                    regionPojo != null ? LbStrUtil.toValidStr(regionPojo.getTitle()) : ""), this::onPushToSupervisionClick));
        }
        //6-2.备忘录推送(江西省)
        if (CheckUtil.isTaskCanPushBwlJx(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen())) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("备忘录推送监管(江西省)", this::showBwlSuggestPicker));
        }
        //7.动态生成的按钮
        List<AL_AppBtnPojo> allBtnList = AL_AppBtnUtil.getInstance().getAppBtnListByReportTemplateId(pagePojo.getTemplatePojo().getId() + ""
                , !pagePojo.isComplex(), true);
        if (CheckUtil.isTaskCanShowAppBtn(pagePojo.getCheckPlanPojo(), pagePojo.isPageEdit(), pagePojo.isLockModeOpen()) && allBtnList != null && !allBtnList.isEmpty()) {
            // The items come straight from AL_AppBtnUtil and are changed in place (enabled, name,
            // listener) before being added. Null entries are skipped.
            for (AL_AppBtnPojo mItem : allBtnList) {
                if (mItem == null) {
                    continue;
                }
                //set the title and listener
                mItem.setEnabled(true)
                        .setClickEnabled(true);
                // replaceAll takes a regex, but "生成" has no metacharacters, so it acts as a
                // literal replace. Every occurrence is swapped, not just the first.
                if (!CheckUtil.isFileReGenInReform(mItem, pagePojo.isPageEdit())
                        && LbStrUtil.toValidStr(mItem.getButtonName()).contains("生成")) {
                    mItem.setButtonName(mItem.getButtonName().replaceAll("生成", "查看"));
                }
                // mItem is the loop variable of an enhanced for, so each lambda captures its own
                // item.
                mItem.setListener(view -> onAppButtonClick(mItem, view));
                pagePojo.getOperateBtnPojoList().add(mItem);
            }
        }
        // This can run before the adapter is created. The button list is still rebuilt, and the
        // adapter picks it up later.
        if (appBtnAdapter != null) {
            appBtnAdapter.notifyDataSetChanged();
        }
    }


    public void refreshCheckDetailList() {
        // Set to reform mode, with the ap and edit flags read fresh from the page data on each
        // call.
        checkDetailAdapter
                .setAp(pagePojo.getCheckPlanPojo().isAp())
                .setReform(true)
                .setEdit(pagePojo.isPageEdit())
                .notifyDataSetChanged();
    }

    @Override
    public ReformItemDialog getReformItemDialog() {
        if (reformItemDialog != null) {
            return reformItemDialog;
        }
        // Built only once and then reused, so the isJc and isPageEdit values passed here are the
        // ones from the first call. The sure-button handler below reads pagePojo.isPageEdit()
        // again on every click, so a page that later becomes read-only still cannot save. The size
        // is 95% of the screen, e.g. 1080 x 2340 px gives 1026 x 2223.
        if (reformItemDialog == null) {
            reformItemDialog = new ReformItemDialog(getBindActivity()
                    , (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95)
                    , (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.95)
                    , pagePojo.isJc(), pagePojo.isPageEdit(), new ReformItemDialog.ReformItemDialogCallBack() {
                @Override
                public void addAttachmentByAlbum() {
                    choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(15, MimeType.ofAll())));
                }

                @Override
                public void addAttachmentByCamera() {
                    openCamera(40001, new LaPhotoCameraConfig(false
                            , TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
                }

                @Override
                public void onSureBtnClick(int groupPosition, int childPosition
                        , AL_CheckItemPojo checkItemPojo, AL_CheckLogDetailBackUpPojo checkLogDetailBackUpPojo) {
                    if (checkItemPojo == null || checkLogDetailBackUpPojo == null || !pagePojo.isPageEdit()) {
                        return;
                    }
                    //save the data
                    AL_CheckBackUpUtil.getInstance().saveCldbuPojo(checkLogDetailBackUpPojo);
                    CheckTaskUtil.refreshDetailListByCheckItemReform(pagePojo.getCheckPlanPojo().getCheckPlanId()
                            , checkItemPojo, pagePojo.getCheckDetailList());
                    //refresh
                    refreshTitle();
                    refreshCheckDetailList();
                    refreshCheckPlanViews();
                    //need upload
                    if (mPresenter != null) {
                        mPresenter.saveCheckLogDetailBackUp(checkLogDetailBackUpPojo);
                    }
                }

                @Override
                public void viewAttachmentPojo(List<LaFilePojo> files, int position) {
                    // Request code 40002 is passed only when the page is editable. A read-only
                    // view gets null.
                    viewFile(files, position, pagePojo.isPageEdit() ? Integer.valueOf(40002) : null);
                }
            });
        }
        return reformItemDialog;
    }

    public void showVideoRecordDialog() {
        List<LaVideoRecordPojo> allList = LaVideoRecordUtil.getInstance().getVideoRecordListAll(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        // With no records a message is shown and the dialog is never created.
        if (allList == null || allList.isEmpty()) {
            showMessage("未获取到视频录制记录");
            return;
        }
        // The dialog is created lazily and reused. Each call replaces its records with a fresh
        // load.
        if (videoRecordDialog == null) {
            createVideoRecordDialog();
        }
        videoRecordDialog.changePageInfo(allList, false)
                .show();
    }

    /**
     * This repaints the whole page after data is loaded: pull-to-refresh on, then dates, title,
     * detail list, basic info, reform files and buttons.
     */
    @Override
    public void showUploadDialog() {
        setUploadEnabled(true);
        //init default value
        CheckTaskUtil.initNotExistDefaultValue(pagePojo.getTemplatePojo());
        //paint data
        fillCheckDates();
        refreshTitle();
        refreshToolNumber();
        //common
        hideUploadDialog();
        //detail
        refreshCheckDetailList();
        notifyAdaptersChanged();
        //basic info
        refreshCheckPlanViews();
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
        reloadDetail();
    }

    //[事件:设置SmartRefreshLayout开关]
    @Override
    public void setUploadEnabled(boolean enable) {
        // This guard lets the method be called before the layout is bound.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(enable);
        refreshLayout.finishLoadMore(enable);
    }

    @Override
    public void hideUploadDialog() {
        // With neither video template flag, both video toolbars are hidden and no device state is
        // touched.
        if (!pagePojo.isTempVideo() && !pagePojo.isTempVideoPit()) {
            actionLayout2.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
        } else {
            // The device choice must be initialised before it is read on the next lines.
            pagePojo.initVideoDeviceChoose();
            boolean editAble = pagePojo.isVideoEdit();
            VideoDevicePojoBase videoDevicePojo = pagePojo.getVideoDeviceChoose();
            actionLayout2.setVisibility(pagePojo.isTempVideoPit() ? View.VISIBLE : View.GONE);
            videoDeviceAdapter
                    .setEdit(editAble)
                    .setAdd(editAble && BlueClientManager.getInstance().isPitCanAdd(""))
                    .notifyDataSetChanged();
            // With no devices the toolbar is hidden and the method returns. The icon states and
            // refreshVideoUploadState() are then skipped.
            if (pagePojo.getVideoDeviceList().isEmpty()) {
                toolbarLayout.setVisibility(View.GONE);
                return;
            }
            toolbarLayout.setVisibility(View.VISIBLE);
            // backIcon shows when editable and no device is chosen or the chosen one is not
            // recording. cameraIcon shows only while recording for the current task. recordTip
            // shows while recording at all.
            backIcon.setVisibility(editAble && (videoDevicePojo == null || !videoDevicePojo.isRecordIng()) ? View.VISIBLE : View.GONE);
            cameraIcon.setVisibility(editAble && (videoDevicePojo != null && videoDevicePojo.isRecordIngCurTask()) ? View.VISIBLE : View.GONE);
            recordTip.setVisibility(editAble && (videoDevicePojo != null && videoDevicePojo.isRecordIng()) ? View.VISIBLE : View.GONE);
            recordTip.setText(videoDevicePojo != null && videoDevicePojo.isRecordIng() ? LbStrUtil.toValidStr(videoDevicePojo.getRecordTip()) : "");
            // deleteIcon carries the laser state and editIcon the LED state. Each is highlighted
            // only when the page is editable and the function is on, and is grey otherwise.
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

}
