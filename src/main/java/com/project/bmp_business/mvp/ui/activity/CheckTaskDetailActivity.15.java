package com.project.bmp_business.mvp.ui.activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.adapter.callback.CheckItemDialogCallBack;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.MimeType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import org.simple.eventbus.Subscriber;

/**
 * Detail page for one check task: shows check items, layers, attachments and video sync state, and
 * saves changes through the local database utilities.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {
    private TextView checkResultText;
    private LinearLayout videoDeviceLayout;
    private LinearLayout drumBrakeLayout;
    private VideoDeviceAdapter videoDeviceAdapter;
    private LinearLayout pageEmptyArea;
    private LinearLayout checkLayerLayout;
    private LinearLayout itemGroupLayout;
    private TextView videoUploadStatusText;
    private RadioGroup balanceTypeGroup;
    private RecyclerView checkItemRecycler;
    private TextView videoUploadProgressText;
    private ImageView backImage;
    private LinearLayout cngConfirmLayout;
    private RadioButton pageEmptyNoRadio;
    private RadioButton pageEmptyNo;
    private LinearLayout rectifyDateArea;
    private LinearLayout rectifyDateLayout;
    private LaFileEditAdapter gzsFileAdapter;
    private LinearLayout menuAnchorLayout;
    private LinearLayout headerLayout;
    private TextView appendixOneText;
    private RadioButton checkModeRadio;
    private TextView rectifyEndDateText;
    private LinearLayout deviceInfoLayout;
    private ImageView deviceImage;
    private TextView checkLayerText;
    private ImageView moreImage;
    private RecyclerView videoDeviceRecycler;
    private TextView geoInfoText;
    private LinearLayout gzsFilesUploadLayout;
    private ImageView videoImage;
    private ImageView geoInfoImage;
    private TextView gzsUploadTipsText;
    private SmartRefreshLayout refreshLayout;
    private ImageView appendixOneImage;
    private RecyclerView drumBrakeRecycler;
    private ImageView checkLayerImage;
    private PopMenu menuPopup;
    private ImageView rectifyDateArrowImage;
    private CheckItemDialog checkItemDialog;
    private ImageView rectifyDateImage;
    private CheckLayerSelectDialog checkLayerSelectDialog;
    private TextView titleText;
    private LinearLayout geoInfoLayout;
    private LinearLayout appendixOneLayout;
    private RecyclerView checkLayerRecycler;
    private VideoRecordDialog videoRecordDialog;
    private ImageView titleRightImage;
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private LinearLayout noCheckLayerLayout;
    private RecyclerView gzsFileRecycler;
    private TextView noCheckLayerText;
    private RecyclerView itemGroupRecycler;
    private List<DrumBrakeCheckListPojo> drumBrakeCheckList = new ArrayList<>();
    private boolean firstLoad = true;
    private boolean uploadInProgress = false;
    private long lastRefreshTime = 0L;
    private long totalBytes = 0L;
    private long currentUploadBytes = 0L;
    private String currentTaskName = "";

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
                mPresenter.generateFile(pojo);
            }
        }
    }

    private void onVideoDeviceItemClick(View view, int position, VideoDevicePojoBase devicePojo) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), devicePojo, 60100);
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
        // The popup is built on first use only; its list is replaced on every click, and each
        // click toggles it open or shut.
        if (menuPopup == null) {
            initMenuPopup(list);
        }
        menuPopup.setMenuList(list);
        if (menuPopup.isMenuShowing()) {
            menuPopup.dismissMenu();
        } else {
            menuPopup.showMenu(menuAnchorLayout);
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
        checkLayerSelectDialog.close();
    }

    private void startVideoSync(VideoDevicePojoBase devicePojo, Object result) {
        // The plan id is turned into a string before it is passed on, so the sync key matches the
        // one used for progress callbacks.
        String checkPlanId = LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        String hatShowName = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getHatShowName());
        VideoSyncManager.getInstance().startVideoSync(devicePojo.getMacAddress(), checkPlanId, hatShowName, syncResult -> onVideoSyncQueued(syncResult), e -> showVideoError(e));
    }

    /**
     * Clears all byte counters and the refresh timestamp, so the next progress report starts from
     * zero.
     */
    private void resetUploadState(boolean inProgress, String message) {
        uploadInProgress = inProgress;
        lastRefreshTime = 0L;
        totalBytes = 0L;
        currentUploadBytes = 0L;
        currentTaskName = LbStrUtil.toValidStr(message);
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
                refreshItemGroupArea();
            }

            @Override
            public void addAttachmentByCamera() {
                openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplatePojo())));
            }

            @Override
            public void addAttachmentByAlbum() {
                choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(15, MimeType.ofAll())));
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
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadFinished(message));
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        if (messageEvent == null)
            return;
        // Blank or unknown message ids are ignored.
        if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals("90913")) {
            refreshHeaderState();
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals("90918")) {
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
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals("90919")) {
            if (mPresenter != null) {
                mPresenter.reloadWithDelay(false);
            }
        } else if (LbStrUtil.isNotBlank(messageEvent.getMessageId()) && messageEvent.getMessageId().equals("90916")) {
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
    public void dismissDialog() {
        runLuaScript("1", new LaLuaScriptCallBackImpl(getBindActivity(), result -> setupAllViews(result)));
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Skipped when the layout is not yet bound.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh(enabled);
        refreshLayout.finishLoadMore(enabled);
    }
}
