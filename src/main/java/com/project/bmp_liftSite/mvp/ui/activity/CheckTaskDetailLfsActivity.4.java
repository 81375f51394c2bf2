package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.DictDataAdapter;
import com.project.bmp_z_comm.adapter.ReportAnnotationListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail screen for one check task. All page state is read through the injected pagePojo, and
 * click handling for the title bar is routed back to this activity.
 */
public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {
    private RecyclerView recyclerView;
    private ImageView videoRecordIcon;
    private ImageView videoUploadIcon;
    private LinearLayout appendixTwoLayout;
    private TextView appendixTwoTitle;
    private CheckLayerSelectDialog checkLayerSelectDialog;
    private LinearLayout backLayout;
    private CheckLayerSelectDialog noCheckLayerSelectDialog;
    private LinearLayout titleLayout;
    private VideoRecordDialog videoRecordDialog;
    private LinearLayout extraLayout;
    private VideoUploadDialog videoUploadDialog;
    private LinearLayout contentLayout;
    /**
     * Injected page state. Nearly every method dereferences it and its check log, plan and
     * template without a null check, so it must be filled before any refresh runs.
     */
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;
    private ImageView backIcon;
    private ImageView updateIcon;
    private ImageView firstActionIcon;
    private ReportAnnotationListAdapter annotationListAdapter;
    private VideoDeviceAdapter videoDeviceAdapter;
    private TextView pageTitleText;
    private CheckDetailListAdapter checkDetailListAdapter;
    private AL_PageGroupAdapter pageGroupAdapter;
    private AL_PageGroupAdapter pageGroupAdapter2;
    private CheckLayerListAdapter checkLayerAdapter;
    private LinearLayout baseInfoArea;
    private ImageView extraIcon;
    private CheckLayerListAdapter noCheckLayerAdapter;
    private LinearLayout baseInfoOneLayout;
    private AL_PageItemAdapter<AL_CheckLogPojo> completeInfoAdapter;
    private LinearLayout currentBoxNumLayout;
    private DictDataAdapter dictDataAdapter;
    private AL_TableInputAdapter<AL_CheckFlexTablePojo> tableInputAdapter;
    private TextView titleText;
    private LaFileEditAdapter fileEditAdapter;
    private TextView countText;
    private TextView viceCheckByText;
    private AL_ChooseListAdapter cngResultAdapter;
    private ImageView currentBoxNumChoose;
    private boolean annotationExpanded = false;
    private boolean checkConditionShown = true;
    private boolean canEdit = true;
    /**
     * Byte counts. The total is summed in uploadVideos and only ever grows in this class; the
     * non-WIFI prompt shows total minus uploaded.
     */
    private long totalUploadSize = 0L;
    private long uploadedSize = 0L;

    private void onCheckReasonInitialized(Object value) {
        refreshItemGroupViews();
    }

    /**
     * 获取特殊项, 优先取缓存
     */
    private AL_SpecialItemPojo getSpecialItemPojo(String key) {
        // A blank key returns null without touching the cache.
        if (LbStrUtil.isBlank(key)) {
            return null;
        }
        // Uses the cached entry only when it is present and non-null. A null entry falls through
        // and is rebuilt.
        if (pagePojo.getSpecialMap().containsKey(key) && pagePojo.getSpecialMap().get(key) != null) {
            return (AL_SpecialItemPojo) pagePojo.getSpecialMap().get(key);
        }
        AL_SpecialItemPojo pojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(key, "" + pagePojo.getCheckLog().getCheckLogId());
        // Only non-null results are cached, so a failed init is retried on the next call instead
        // of being pinned as null.
        if (pojo != null) {
            pagePojo.getSpecialMap().put(key, pojo);
        }
        return pojo;
    }

    /**
     * 录像错误
     */
    private void onVideoRecordError(VideoDevicePojoBase pojo, BlueException e) {
        hideLoading();
        showEmptyView();
        // Only this error code gets the two-way dialog, whose choices lead to showVideoDeviceState
        // or gotoVideoConnect. Every other error, including a null exception, gets the general
        // error dialog whose retry calls triggerSecondAction.
        if (e != null && e.getErrorCode() == 40203) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u8bbe\u5907\u5f53\u524d\u5f55\u5236\u7684\u89c6\u9891\u8fbe\u4e0d\u5230\u76d1\u7ba1\u8981\u6c42,\u8bf7\u786e\u8ba4\u662f\"\u7ee7\u7eed\u5f55\u5236\"?\n\u6216\u662f\"\u524d\u53bb\u66f4\u65b0\"?", "\u7ee7\u7eed\u5f55\u5236", (value) -> showVideoDeviceState(pojo, value), "\u524d\u53bb\u66f4\u65b0", (value) -> gotoVideoConnect(pojo, value));
        } else {
            showBlueErrorDialog(pojo, e, (value) -> triggerSecondAction(value));
        }
    }

    //====================================AppBar设置===============================================
    private void initTitleBar() {
        //==========================左侧==================================
        backLayout.setVisibility(View.VISIBLE);
        // Listeners are set even on icons hidden below, so showing them later needs no rewiring.
        backLayout.setOnClickListener(this);
        backIcon.setImageResource(R.mipmap.bl_icon_left_back);
        updateIcon.setVisibility(View.GONE);
        updateIcon.setOnClickListener(this);
        updateIcon.setImageResource(R.drawable.bl_vector_update_black);
        //===========================中间================================
        titleLayout.setVisibility(View.VISIBLE);
        pageTitleText.setText(R.string.bmp_comm_check_task_detail);
        pageTitleText.setOnClickListener(this);
        //===========================右侧===============================
        firstActionIcon.setVisibility(View.GONE);
        firstActionIcon.setOnClickListener(this);
        firstActionIcon.setImageResource(R.drawable.bl_vector_lock_close_black);
        extraLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * 停止上传
     */
    private void onAbnormalUploadCancel(Object value) {
        notifyUploadError("\u5b58\u5728\u5f02\u5e38\u7684\u89c6\u9891\u4fe1\u606f,\u7528\u6237\u53d6\u6d88\u4e0a\u4f20");
    }

    private void onBlueCommandDone(BlueStrConfig config) {
        hideLoading();
        showEmptyView();
    }

    /**
     * 核对原因状态处理
     */
    private void resolveCheckReasonState(LbConsumer consumer) {
        // With no matching check item, the consumer is still called, so the caller's follow-up
        // refresh runs in either case.
        AL_CheckItemPojo checkItemPojo = AL_CheckItemUtil.getInstance().getCheckItemPojo("1537354888621699073338", pagePojo.getCheckPlanPojo().getCheckPlanId(), "1");
        if (checkItemPojo == null) {
            if (consumer != null) {
                consumer.onAccept(null);
            }
            return;
        }
        AL_CheckLogDetailPojo checkLogDetail = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), checkItemPojo.getCheckPlanDetailId());
        // The flag is true only when a detail row exists and its reason differs from this
        // constant. In that case the dictionary is loaded with a null filter instead of "388".
        boolean hasOtherReason = checkLogDetail != null && checkLogDetail.getCheckReason() != 1536996460271271938L;
        if (mPresenter != null) {
            mPresenter.loadCheckReasonDict(hasOtherReason ? null : "388");
        }
        // The consumer runs right after the dictionary load call, not when it finishes.
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    private void onPageDataLoaded(Object value) {
        setSaveEnabled(true);
        refreshCheckTime();
        // Runs before the view refreshes below, so they read the template after this call.
        CheckTaskUtil.initNotExistDefaultValue(pagePojo.getTemplatePojo());
        refreshToolNumInfo();
        showEmptyView();
        refreshBaseInfo();
        notifyAdapters();
        // The callback refreshes the item group views. It fires synchronously from
        // resolveCheckReasonState, before the check layer list is refreshed.
        resolveCheckReasonState((result) -> onCheckReasonInitialized(result));
        refreshCheckLayerList();
        refreshNextExamineDate();
        refreshPageEmptyOption();
        refreshCheckConditionViews();
        refreshCheckResultViews();
        refreshAppendixTwo();
        refreshAttachmentViews();
        refreshCngConfirmViews();
        refreshCheckDateViews();
        refreshNextInspectType();
        refreshNoCheckLayerList();
        verifyPass3();
        refreshRecheckInfo();
        showCheckLog();
        refreshUploadedFileInfo();
        refreshContent();
    }

    /**
     * A null pojo or bind object returns before the check time refresh. A bind of any other type
     * skips the save but still refreshes the time.
     */
    private void saveSpecialItemBind(AL_SpecialItemPojo pojo) {
        if (pojo == null) return;
        if (pojo.getBindPojo() == null) return;
        if (pojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) pojo.getBindPojo(), false);
        }
        //刷新检查时间
        refreshCheckTime();
    }

    private void refreshUploadState() {
        refreshVideoUploadState();
        // Progress listening is dropped only when no sync task for this plan id, keyed as a
        // string, is still working.
        if (!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
            unregisterVideoProgress();
        }
    }

    /**
     * A blank message shows nothing, but the upload state is still refreshed.
     */
    private void onUploadFail(String msg) {
        if (LbStrUtil.isNotBlank(msg)) showMessage(msg);
        refreshVideoUploadState();
    }

    private void initRecordDialog() {
        AppCompatActivity mActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
        //==============================设置窗口=============================
        ArrayList<LaVideoRecordPojo> videoRecordList = new ArrayList<>();
        // The dialog takes 98% of the width and 70% of the height, truncated to int. For example,
        // 1080x2340 px gives 1058x1638.
        videoRecordDialog = new VideoRecordDialog(mActivity, (int) (screenWidth * 0.98), (int) (screenHeight * 0.7), videoRecordList);
    }

    /**
     * 数据处理
     */
    private void handleVideoListResult(LbResultPojo dataResult) throws Exception {
        if (dataResult == null) {
            notifyUploadError("\u521d\u59cb\u5316\u5f85\u4e0a\u4f20\u89c6\u9891\u4fe1\u606f\u5931\u8d25!");
            return;
        }
        // Success uploads the data list. A failure with a non-empty list offers to skip the
        // abnormal videos and upload the normal ones. A failure with a null or empty list offers
        // to clear local videos.
        if (dataResult.isSuccess()) {
            uploadVideos((List<LaVideoUploadPojo>) dataResult.getData());
        } else {
            if (dataResult.getData() != null && !((List) dataResult.getData()).isEmpty()) {
                //处理正常视频文件上传
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("\u5b58\u5728\u5f02\u5e38\u7684\u89c6\u9891\u4fe1\u606f,\u8bf7\u786e\u8ba4\u662f\u5426\u8df3\u8fc7\u5f02\u5e38\u89c6\u9891\u5e76\u7ee7\u7eed\u4e0a\u4f20(%s\u4e2a\u6b63\u5e38)?%s", ((List) dataResult.getData()).size(), LbStrUtil.toValidStr(dataResult.getMsg())), "\u8df3\u8fc7\u7ee7\u7eed\u4e0a\u4f20", (value) -> handleDataResult(dataResult, value), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> onAbnormalUploadCancel(value));
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("\u672c\u5730\u89c6\u9891\u4fe1\u606f\u5747\u5f02\u5e38,\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u672c\u5730\u89c6\u9891?%s", dataResult.getMsg()), LbStrUtil.getResStr(R.string.bl_sure), (value) -> clearLocalVideos(value), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> showVideoInfoError(dataResult, value));
            }
        }
    }

    private void clickRecordButton(Object obj) {
        // Replays the icon's own click handler, so a retry goes through the normal record path.
        videoRecordIcon.performClick();
    }

    private void initUploadDialog() {
        AppCompatActivity mActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
        //==============================设置窗口=============================
        ArrayList<LaVideoUploadPojo> videoUploadList = pagePojo.getVideoRecordUploadList();
        // The dialog receives the page's own list object, not a new list.
        this.videoUploadDialog = new VideoUploadDialog(mActivity, (int) (screenWidth * 0.98), (int) (screenHeight * 0.7), videoUploadList);
    }

    /**
     * 保存绑定数据
     */
    private void saveBoundPojo(int place, int position, Object obj) {
        // Only dynamic param values, devices and check logs are saved. Any other type is ignored,
        // but the check time is still refreshed.
        if (obj == null) return;
        if (obj instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) obj, false);
        } else if (obj instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) obj, false);
        } else if (obj instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) obj, false);
        }
        //刷新检查时间
        refreshCheckTime();
    }

    private void onUploadPercent(float total, VideoSyncPojo videoSyncPojo) {
        Runnable run = () -> refreshUploadState();
        // Progress may arrive off the main thread. View updates must run on the main thread, so
        // the update is posted there unless already on it.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            runOnUiThread(run);
        }
    }

    private void onUploadStart(BlueStrConfig config) {
        hideLoading();
        showEmptyView();
        showMessage("\u5f00\u59cb\u4e0a\u4f20\n\u53ef\u5728\u5bf9\u5e94\u5f55\u50cf\u8bbe\u5907\u4e0a\u67e5\u770b\u4e0a\u4f20\u8fdb\u5ea6");
    }

    /**
     * 附表二
     */
    private void refreshAppendixTwo() {
        // Without an appendix two in the template, the layout is hidden and the adapter is left
        // untouched.
        if (!TempUtil.isNeedAppendixTwo(pagePojo.getTemplatePojo())) {
            appendixTwoLayout.setVisibility(View.GONE);
            return;
        }
        appendixTwoLayout.setVisibility(View.VISIBLE);
        // A blank template title falls back to the fixed label.
        appendixTwoTitle.setText(LbStrUtil.isNotBlank(TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo())) ? TempUtil.getAppendixTwoTitle(pagePojo.getTemplatePojo()) : "\u9644\u8868\u4e09:");
        tableInputAdapter.setShowAdd(pagePojo.isPageEdit());
        tableInputAdapter.notifyDataSetChanged();
    }

    private boolean isShowTypeC() {
        // Null-safe at every level. Only the exact value 1 shows it, and null counts as not shown.
        return pagePojo != null && pagePojo.getTemplatePojo() != null && pagePojo.getTemplatePojo().getIsShowTypeC() != null && pagePojo.getTemplatePojo().getIsShowTypeC() == 1;
    }

    private void onOtherOptionClick(Object value) {
        onCheckStatusAction(6, false, null);
    }

    /**
     * 视频列表查询报错
     */
    private void onVideoListInitFailed(Throwable throwable) throws Exception {
        // Falls back to the unknown-error resource when the throwable is null or its message is
        // blank.
        notifyUploadError(String.format("\u521d\u59cb\u5316\u5f85\u4e0a\u4f20\u89c6\u9891\u4fe1\u606f\u5931\u8d25\uff1a%s", throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_unknown)));
    }

    /**
     * 上传设备错误信息
     */
    private void onUploadError(VideoDevicePojoBase pojo, BlueException error) {
        hideLoading();
        showEmptyView();
        // The retry action re-clicks the record icon.
        showBlueErrorDialog(pojo, error, (value) -> clickRecordButton(value));
    }

    //=====================================数据输出计算=======================================
    private void refreshToolNumInfo() {
        baseInfoArea.setVisibility(View.VISIBLE);
        baseInfoOneLayout.setVisibility(View.VISIBLE);
        countText.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
        //是否允许编辑
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getToolNumId()), titleText, currentBoxNumLayout, countText, currentBoxNumChoose);
        viceCheckByText.setText(LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getViceCheckByName()));
    }

    private void uploadVideos(List<LaVideoUploadPojo> finalOkVideoList) {
        List<LaVideoUploadPojo> realVideoList = new ArrayList<>();
        // Copied into a new list, so a null input is treated as empty.
        realVideoList.addAll(finalOkVideoList == null ? new ArrayList<>() : finalOkVideoList);
        // Nothing to upload: the user is asked about clearing local videos, and the upload state
        // is not changed.
        if (realVideoList.isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u672c\u5730\u89c6\u9891\u5df2\u5168\u90e8\u4e0a\u4f20\u5b8c\u6bd5,\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u672c\u5730\u89c6\u9891?", LbStrUtil.getResStr(R.string.bl_sure), (value) -> clearUploadedLocalVideos(value), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> onAllVideosUploaded(value));
            return;
        }
        //注册监听状态
        changeUploadState(true, "");
        for (LaVideoUploadPojo vu : realVideoList) {
            if (vu == null) continue;
            // Null entries are skipped. The sum adds to the field rather than replacing it.
            totalUploadSize += vu.getVideoTotalSize();
        }
        //===================提示是否上传======================
        if (!BL_NetUtil.isWifi(getBindActivity())) {
            //非wifi,提示是否上传
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u5f53\u524d\u975eWIFI\u7f51\u7edc,\u7ee7\u7eed\u5c06\u6d88\u8017" + ((totalUploadSize - uploadedSize) / 1024 / 1024) + "M\u6d41\u91cf\uff0c\u662f\u5426\u4e0a\u4f20\uff1f", LbStrUtil.getResStr(R.string.bl_sure), (value) -> startUpload(realVideoList, value), LbStrUtil.getResStr(R.string.bl_cancle), (value) -> showNonWifiUploadCancel(value));
        } else {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI\u7f51\u7edc,\u5f00\u59cb\u4e0a\u4f20...");
            uploadNextVideo(realVideoList);
        }
    }

    /**
     * 点击了动态参数私有项item
     */
    private void onDynamicItemClick(View view, int position, Object obj) {
        // Rejects negative positions and positions past the end. With an empty list, every
        // position is rejected.
        if (position < 0 || position > pagePojo.getDynamicListOne().size() - 1) return;
        if (pagePojo.getDynamicListOne().get(position) == null) return;
        if (((AL_PageGroupPojo) pagePojo.getDynamicListOne().get(position)).getBindPojo() == null) return;
        AL_PageGroupPojo pojo = (AL_PageGroupPojo) pagePojo.getDynamicListOne().get(position);
        // Only the item layout or operate button opens the detail page, and only for a dynamic
        // param group bind.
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
            // A null device id is passed as an empty string.
            intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId().longValue() : "");
            intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
            intent.putExtra("dynamicParamGroupPlace", "1");
            intent.putExtra("dynamicParamGroupIndex", position);
            intent.putExtra("showInfoConfirm", false);
            intent.putExtra("hasInfoConfirm", false);
            // The result comes back under this request code.
            startActivityForResult(intent, 10004);
        }
    }

    /**
     * 显示视频信息
     */
    private void showVideoInfo(VideoInfo videoInfo) {
        hideLoading();
        showEmptyView();
        if (videoInfo != null) {
            showMessage(String.format("\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s", BL_FormatUtil.getTimeStr(videoInfo.getVideoDuration())));
        } else {
            showMessage("\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25");
        }
    }

    private void clickUploadButton(Object value) {
        // Replays the upload icon's click handler.
        videoUploadIcon.performClick();
    }

    private void onItemGroupRefresh(Object value) {
        refreshItemGroupViews();
    }
}
