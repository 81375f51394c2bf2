package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.msg.MsgRefreshCheckDetail;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.internal.functions.Functions;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {

    private LinearLayout videoPitLayout;
    private RecyclerView recyclerView;
    private LinearLayout videoControlLayout;
    private ImageView recordStartImage;
    private ImageView recordStopImage;
    private ImageView laserImage;
    private ImageView ledImage;
    private TextView recordTipText;
    private LinearLayout contentLayout;
    private VideoRecordDialog videoRecordDialog;
    private VideoUploadDialog videoUploadDialog;
    private LinearLayout bottomLayout;
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;
    private ImageView attachImage;
    private ImageView smallImage;
    private ImageView firstActionIcon;
    private VideoDeviceAdapter videoDeviceAdapter;
    private SmartRefreshLayout refreshLayout;
    private AL_PageGroupAdapter pageGroupAdapter;
    private ImageView changeSureDateClear;
    private TextView titleText;
    private LaFileEditAdapter fileEditAdapter;
    private AL_ChooseListAdapter checkLayerAdapter;
    private AL_ChooseListAdapter noCheckLayerAdapter;
    private AL_AppBtnAdapter appBtnAdapter;
    private TextView annotationFoldText;

    @Subscriber
    public void MessageEvent(BL_MessageEvent busEvent) {
        // Null events are ignored. Each branch below also requires a non-blank message id.
        if (busEvent == null) {
            return;
        }
        if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals("90913")) {
            refreshPageData();
        } else if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals("90918")) {
            // @说明：按消息刷新检验项列表
            if (busEvent.getEntity() == null) {
                return;
            }
            // The cast in the call below depends on this type check. Any other entity type is
            // ignored.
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
            // refreshDetailListByRefreshDetail edits the page's own detail list in place, so it
            // must run before these refreshes or they would draw the old items.
            refreshPageData();
            resolveCheckReasonState(result -> onReloadRequested(result));
            refreshCheckLayerList();
            refreshNoCheckLayerList();
            refreshContent();
        } else if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals("90919")) {
            // The presenter may be null, and then the save request is dropped.
            if (mPresenter != null) {
                mPresenter.saveCheckTaskData(false);
            }
        } else if (LbStrUtil.isNotBlank(busEvent.getMessageId()) && busEvent.getMessageId().equals("90916")) {
            // This message closes the page.
            killMyself();
        }
    }

    @Override
    public void dismissLoading() {
        // Loading end runs Lua script "1", and its result goes to onDataLoaded.
        runLuaScript("1", new LaLuaScriptCallBackImpl(getBindActivity(), result -> onDataLoaded(result)));
    }

    /**
     * @说明：刷新操作按钮列表
     */
    public void refreshOperateBtns() {
        // The list is rebuilt from scratch on every call, so repeated calls never duplicate
        // buttons. The order of the adds below is the order the buttons are shown.
        pagePojo.getOperateBtnPojoList().clear();
        // 锁模式：释放锁、获取锁
        if (pagePojo.isLockModeOpen()) {
            // Single-lock mode also tells apart a lock held by someone else. The other mode only
            // shows release or acquire.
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
            // Only one of the wait, in-progress or done states adds a label, and only for the
            // person on the other side of the handover.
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
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(String.format("提交给 %s 校核", LbStrUtil.toValidStr(pagePojo.getPersonVerifyName())), v -> submitReview(v)));
        }
        // @说明：3.校核驳回
        if (CheckUtil.isTaskCanVerifyReject(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen()
        )) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核驳回", v -> onDirectSubmit(v)));
        }
        // @说明：4.校核通过
        if (CheckUtil.isTaskCanVerifyAdopt(
                pagePojo.getCheckPlanPojo(),
                pagePojo.isPageEdit(),
                pagePojo.isLockModeOpen(),
                pagePojo.isVerifyModeOpen(),
                pagePojo.isVerifyReportByCheck()
        )) {
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo("校核通过", v -> onPassClick(v)));
        }
        // @说明：5.复检按钮
        if (pagePojo.isNeedRecheck()) {
            // 不合格项数量
            int ngList = AL_CheckLogDetailUtil.getInstance().countNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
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
            int ngBByCount = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            int ngCByCount = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
            String buttonTitle;
            boolean clickEnabled;
            // Report generation is blocked only when reform is mandatory, no reform is recorded
            // yet and grade B plus grade C failures exceed zero. For example, B=1 and C=0 shows
            // the disabled title. The button is still added, with both flags false.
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
            pagePojo.getOperateBtnPojoList().add(new AL_AppBtnPojo(buttonTitle, v -> onSubmitClick(v))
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
            boolean isReGen = CheckUtil.isFileReGenInCheck(
                    CheckUtil.getBusTypeGzs(),
                    pagePojo.isPageEdit(),
                    pagePojo.isTaskBackUpValid()
            );
            String gybTitle = CommGybUtil.getGybGenerateBtnTitle(pagePojo.getCheckPlanPojo().getCheckType(), isReGen);
            String msgDesc;
            // The suggestion text is looked up only when the task backup is valid. A blank result
            // leaves just the base title, for example "title" rather than "title(desc)".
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
            // Same title rule as the notice button: a "(desc)" suffix only for a non-blank
            // suggestion while the backup is valid.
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
                // Null entries from the app button list are skipped.
                if (appBtnPojo == null) {
                    continue;
                }
                // Re-enabled on every rebuild so no flags left on a returned item carry over.
                appBtnPojo.setEnabled(true).setClickEnabled(true);
                // Buttons that cannot be regenerated here keep working but are relabelled from
                // "生成" to "查看". replaceAll takes a regex, and this pattern has no special
                // characters, so it matches literally.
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
                // Each lambda captures its own loop item, so a click reports the button that was
                // pressed.
                appBtnPojo.setListener(v -> onBtnClick(appBtnPojo, v));
                pagePojo.getOperateBtnPojoList().add(appBtnPojo);
            }
        }
        // The adapter may not exist yet on the first build. The list is then only filled, and it
        // is shown once the adapter binds it.
        if (appBtnAdapter != null) {
            appBtnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSaveEnabled(boolean isSave) {
        // Nothing happens before the refresh layout exists. Both calls receive the same flag.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(isSave);
        refreshLayout.finishLoadMore(isSave);
    }

    @Override
    public void showEmptyView() {
        // Neither video nor pit is configured, so both video areas are hidden and nothing else is
        // touched.
        if ((!pagePojo.isTempVideo()) && (!pagePojo.isTempVideoPit())) {
            // @说明：不需要视频
            videoPitLayout.setVisibility(View.GONE);
            videoControlLayout.setVisibility(View.GONE);
            return;
        }
        // The chosen device must be initialised before getVideoDeviceChoose is read. It may still
        // be null, so every check below tests for null.
        pagePojo.initVideoDeviceChoose();
        boolean isVideoFileEdit = pagePojo.isVideoEdit();
        VideoDevicePojoBase videoDevicePojo = pagePojo.getVideoDeviceChoose();
        videoPitLayout.setVisibility(pagePojo.isTempVideoPit() ? View.VISIBLE : View.GONE);
        // @说明：刷新设备列表
        videoDeviceAdapter
                .setEdit(isVideoFileEdit)
                .setAdd(isVideoFileEdit && BlueClientManager.getInstance().isPitCanAdd(""))
                .notifyDataSetChanged();
        // The pit layout visibility is already set above. Without devices only the controls are
        // hidden.
        if (pagePojo.getVideoDeviceList().isEmpty()) {
            videoControlLayout.setVisibility(View.GONE);
            return;
        }
        videoControlLayout.setVisibility(View.VISIBLE);
        // @说明：刷新录像、激光及补光灯按钮状态
        recordStartImage.setVisibility(isVideoFileEdit && (videoDevicePojo == null || !videoDevicePojo.isRecordIng()) ? View.VISIBLE : View.GONE);
        recordStopImage.setVisibility(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isRecordIngCurTask() ? View.VISIBLE : View.GONE);
        recordTipText.setVisibility(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isRecordIng() ? View.VISIBLE : View.GONE);
        recordTipText.setText(videoDevicePojo != null && videoDevicePojo.isRecordIng() ? LbStrUtil.toValidStr(videoDevicePojo.getRecordTip()) : "");
        laserImage.setVisibility(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.showLaser() ? View.VISIBLE : View.GONE);
        laserImage.setImageResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLaserOn() ? R.drawable.bl_vector_laser_white : R.drawable.bl_vector_laser_gray);
        laserImage.setBackgroundResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLaserOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        // The LED button shows whenever video is editable, even with no device chosen. In that
        // case it stays gray.
        ledImage.setVisibility(isVideoFileEdit ? View.VISIBLE : View.GONE);
        ledImage.setImageResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLedOn() ? R.drawable.bl_vector_led_white : R.drawable.bl_vector_led_gray);
        ledImage.setBackgroundResource(isVideoFileEdit && videoDevicePojo != null && videoDevicePojo.isLedOn() ? R.color.bl_bg_blue_transparent : android.R.color.transparent);
        refreshVideoUploadState();
    }

    @Override
    public void hideEmptyView() {
        // @说明：查看视频上传记录
        if (pagePojo.getVideoRecordUploadList().isEmpty()) {
            showMessage("未获取到视频上传记录");
            return;
        }
        // The dialog is created once and then reused with fresh data.
        if (videoUploadDialog == null) {
            initUploadDialog();
        }
        videoUploadDialog
                .changePageInfo(pagePojo.getVideoRecordUploadList(), false)
                .show();
    }

    @Override
    public void showReportFiles(LaFilePojo laFileEntity, List<AL_CheckReportListPojo> reportList) {
        // Video cache is cleared before this page leaves for the report page.
        clearVideoCache();
        Intent intent = new Intent(getBindActivity(), ReportDetailLfsActivity.class);
        intent.putExtra("deviceSpecies", "2");

        intent.putExtra("bl_page_pojo", laFileEntity);
        ArrayList<AL_CheckReportListPojo> reportListTemp = new ArrayList<>();
        // List does not extend Serializable, so the reports are copied into an ArrayList to use
        // the Serializable putExtra overload. A null reportList throws here.
        reportListTemp.addAll(reportList);
        intent.putExtra("bl_page_pojo_list", reportListTemp);
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_format));
        intent.putExtra("bl_page_tag", "bl_page_edit");
        getBindActivity().startActivity(intent);
        // The event is posted before this page closes itself.
        EventBus.getDefault().post(new BL_MessageEvent("90902"));
        killMyself();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfs_activity_check_task_detail;
    }

    @Override
    public void showVideoFile(LaFilePojo laFilePojo) {
        // A null file opens nothing.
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

}
