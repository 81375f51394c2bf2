package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbDateUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Detail screen for a reform task, driven by the injected page model; it opens dynamic parameter
 * groups, manages attachments, fills the check dates and forwards operations to the presenter.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView,
        View.OnLongClickListener {
    private LinearLayout contentLayout;

    //>>>>>>>>>>基础信息
    private LinearLayout baseInfoArea;
    //校核标识
    private TextView checkPlanNameText;

    //>>>>>>>>>>选择层
    private LinearLayout actionLayout;

    //标题
    private TextView statusText;
    private LinearLayout chooseRuleLayout;
    //value
    private TextView ruleValue;
    private ImageView ruleArrow;

    //>>>>>>>>校核人本盒编号
    private LinearLayout currentBoxNumLayout;
    //标题
    private TextView checkLabel;
    //value
    private TextView valueLabel;
    private ImageView cameraButton;

    //>>>>>>>校核负责人
    private LinearLayout checkLeaderArea;
    //标题
    private TextView checkLeaderTitle;
    private LinearLayout checkLeaderLayout;
    private TextView checkLeader;
    //图标
    private ImageView checkLeaderChoose;

    private RadioButton cycleTempStatusRb;

    private LaFileEditAdapter fileEditAdapter;

    @Inject
    ReformTaskDetailPagePojo pagePojo;
    private String idleTips = "";
    private TextView hiddenClickTarget;
    private long uploadedSize = 0L;
    private Date lastUploadDate = null;

    private LinearLayout bandLayout;

    private LinearLayout autoHzyhLayout;
    private ImageView cameraIcon;
    private ImageView previewIcon;
    private ImageView chooseIcon;

    private void openDynamicParamDetail2(View v, int index, Object o) {
        clearEtFocus();
        // Out-of-range indexes, empty entries and groups with nothing bound are all ignored
        // without a message.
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
        // Only taps on the item row or its operate button open the detail page; other child views
        // of the same item do nothing here.
        if (v.getId() != R.id.al_ipp_item_layout && v.getId() != R.id.al_ipp_operate) {
            return;
        }

        // Only dynamic parameter groups open a detail page; any other bound type is skipped.
        if (tempData.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
            AL_DynamicParamGroupPojo tempPojo = (AL_DynamicParamGroupPojo) tempData.getBindPojo();
            Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.toValidStr(tempData.getGroupName()));//页面标题
            intent.putExtra("bl_page_can_edit", tempData.isEdit());//是否可编辑
            // Ids are passed as strings; the "" + prefix converts the numbers, and a null param id
            // would fail on longValue().
            intent.putExtra("groupId", "" + tempPojo.getParamId().longValue());
            intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(true));
            intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("templateId", "" + pagePojo.getTemplatePojo().getId());
            intent.putExtra("checkLogId", "" + pagePojo.getCheckLog().getCheckLogId());
            // A missing device id is sent as an empty string rather than "null".
            intent.putExtra("deviceId", pagePojo.getDevicePojo().getDeviceId() != null ? "" + pagePojo.getDevicePojo().getDeviceId() : "");
            intent.putExtra("deviceSpecies", pagePojo.getCheckPlanPojo().getDeviceSpecies());
            // Place "2" and the index are read back by handleDynamicParamResult, so the result can
            // reload only the group that was opened.
            intent.putExtra("dynamicParamGroupPlace", "2");
            intent.putExtra("dynamicParamGroupIndex", index);
            //是否显示设备确认按钮
            intent.putExtra("showInfoConfirm", mPresenter != null && mPresenter.isGroupSyncConfirmed(tempData.getGroupName()));
            //有无信息确认按钮
            intent.putExtra("hasInfoConfirm", mPresenter != null && mPresenter.isGroupConfirmBackLocked(tempData.getGroupName()));
            // Request code 10004 identifies the return from the dynamic parameter page.
            startActivityForResult(intent, 10004);
        }
    }

    private void clickHiddenTarget(Object o) {
        // Triggers whatever click handler is attached to the hidden view, so a retry can re-run
        // that action without another user tap.
        hiddenClickTarget.performClick();
    }

    private void onUploadStarted(BlueStrConfig d) {
        hideLoading();
        hideUploadDialog();
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
    }

    private void syncCheckPlan(Object o) {
        clearEtFocus();
        // Network is checked before the presenter guard, so the user gets a message even if the
        // presenter is gone.
        if (!BL_NetUtil.isNetworkAvailable()) {//网络不可用
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.removeBackUpAndExit("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
    }

    private void clearLocalVideoFiles(Object o) {
        VhUtil.clearTaskVideoFile("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        showUploadMessage("本地视频信息均异常,用户清除本地视频");
    }

    private void showOperateError(Throwable throwable) {
        // A blank or missing error message falls back to the generic operate-error string.
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
        hideUploadDialog();
    }

    private void removeGzsFile(LaFilePojo f) {
        pagePojo.getGzsUploadFiles().remove(f);
        clearReformList();

    }

    private void onDeviceControlError(VideoDevicePojoBase device, BlueException e) {
        hideLoading();
        hideUploadDialog();
        // The connect-error dialog's retry goes through the hidden click target.
        showBlueConnectError(device, e, o -> {
            clickHiddenTarget(o);
        });
    }

    private void onUploadSuccess() {
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        refreshVideoUploadState();
    }

    private void showConfirmDialog(String message, View v) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), message, o -> {
            syncCheckPlan(o);
        });
    }

    private void showLocalVideoError(LbResultPojo d, Object o) {
        showUploadMessage("本地视频信息均异常:" + d.getMsg());
    }

    private void removeVideoTask(String taskId, Object o) {
        VideoSyncManager.getInstance().removeTask(taskId, data -> {
            refreshPageOnCallback(data);
        }, e -> {
            showOperateError(e);
        });
    }

    private void choosePhotoSource(String text, int index) {
        // The choice is matched by its text, not its index. Any text other than "拍照" opens the
        // album.
        if (text.equals("拍照")) {
            // 40101 is the camera request code, 40100 the album code and 40102 the file preview
            // code.
            openCamera(40101);
        } else {
            choosePicture(40100, new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
        }
    }

    private void applyReportResult(String t) {
        // A blank pick is dropped without calling the presenter.
        if (LbStrUtil.isBlank(t)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("gzFhJg", t);
        // Operation 3 carries the chosen report result under the key "gzFhJg".
        invokePresenterOperation(3, false, map, null);
    }

    private void toggleLaser(VideoDevicePojoBase d) {
        if (d == null) {
            return;
        }
        // A true result from ensureBlueConnected ends the toggle before the loading dialog is
        // shown.
        if (ensureBlueConnected(d)) {
            return;
        }
        showLoading();
        // Sends the opposite of the device's current laser state, so each call flips it.
        ClientUtil.laserControl(d.getBlueClient(), !d.isLaserOn(), o -> {
            onRecordStopResult(o);
        }, e -> {
            handleVideoSyncError(d, e);
        });
    }

    private void refreshTaskState(Object o) {
        invokePresenterOperation(1, false, null, null);
    }

    private void applyVideoUploadList(LbResultPojo d, Object o) {
        uploadLocalVideos((List) d.getData());
    }

    private void refreshAllSections(Object o) {
        refreshCheckPlanViews();
        refreshCheckDateViews();
        refreshTitle();
        checkNextDateChanges();
    }

    private void toggleLed(VideoDevicePojoBase d) {
        if (d == null) {
            return;
        }
        if (ensureBlueConnected(d)) {
            return;
        }
        showLoading();
        // Sends the opposite of the current LED state.
        ClientUtil.ledControl(d.getBlueClient(), !d.isLedOn(), o -> {
            onSyncStopResult(o);
        }, e -> {
            handleUploadError(d, e);
        });
    }

    private void refreshToolNumber() {
        baseInfoArea.setVisibility(View.VISIBLE);//校核基本信息
        actionLayout.setVisibility(View.VISIBLE);//选择按钮
        checkPlanNameText.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));//校核标识
        //校核人本盒编号展示修改
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), false, BL_StringUtil.isValidString(pagePojo.getCheckLog().getToolNumId()), checkLabel,
                currentBoxNumLayout, checkPlanNameText, cameraButton);
        valueLabel.setText(LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getViceCheckByName()));

    }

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
            if (f.getFileEditTag() == 1001) {//添加文件
                // A max size of -1 means no limit. Otherwise adding is refused once the item count
                // passes the maximum.
                if (fileEditAdapter.getMaxSize() != -1 && fileEditAdapter.getMaxSize() < fileEditAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", fileEditAdapter.getMaxSize()));
                    return;
                }
                // Offers camera or album. The selected text is handed to choosePhotoSource.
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

    private void showReportResultPicker(Object o) {
        if (pagePojo.getCheckPlanPojo().isProvinceGz()) {
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择报告结果", CheckTaskUtil.getReportFhjgtList(), t -> {
                applyReportResult(t);
            });
        } else {
            // Outside the provincial case, operation 3 runs without a report result map.
            invokePresenterOperation(3, false, null, null);
        }
    }

    /**
     * Plan dates first overwrite the log's check and end dates in date-only form, flagged false.
     * The editable defaults below then only fill values that are still invalid.
     */
    private void fillCheckDates() {
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getPreCheckDate(), "yyyy-MM-dd"), false);
        pagePojo.getCheckLog().refreshEndCheckDate(BL_DateUtil.formatDateTime(pagePojo.getCheckPlanPojo().getEndPreCheckDate(), "yyyy-MM-dd"), false);
        if (pagePojo.isPageEdit() && TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {//校核日期
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())) {
                // An invalid check date becomes the current time, flagged true.
                pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"), true);
            }
            if (TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {//检查范围
                if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())) {
                    // The end date defaults to the check date, so the range starts as a single
                    // day.
                    pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckLog().getCheckDate(), true);
                }
            }
        }

        Date nextDate = null;
        // The version null check comes first because comparing a null Integer with 1 would throw
        // on unboxing. Next dates are only filled when the log version is 1.
        if (pagePojo.isPageEdit() && pagePojo.getCheckLog().getVersion() != null && pagePojo.getCheckLog().getVersion() == 1 && TempUtil.isNextCheckDateShow(pagePojo.getTemplatePojo())) {//下次校核日期
            if (!BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate())) {
                // A next date can only come from a device of type AL_DevicePojo. Otherwise
                // nextDate stays null and nothing is written.
                if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                    nextDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
                }
                // The formatted result is validated again before it is stored.
                if (nextDate != null && BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextDate, "yyyy-MM-dd HH:mm:ss"))) {
                    pagePojo.getCheckLog().refreshNextCheckDate(BL_DateUtil.formatDateTime(nextDate, "yyyy-MM-dd HH:mm:ss"), true);
                }
            }
        }

        Date nextDate2 = null;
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
        // The log is saved on every call, even when no field changed.
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
    }

    private void submitCheck(View v) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {//网络不可用
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        checkNetworkAndVideo("提交校核", data -> {
            refreshTaskState(data);
        });
    }

    private void showAbnormalVideoMessage(Object o) {
        showUploadMessage("存在异常的视频信息,用户取消上传");
    }

    /**
     * Order matters: the log is updated and saved first, then the plan copies the log's stored
     * string, and only after both saves does saveEnd run, with null.
     */
    private void saveCheckDate(Date checkDate, LbConsumer saveEnd, Object o) {
        pagePojo.getCheckLog().refreshCheckDate(BL_DateUtil.formatDateTime(checkDate, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        pagePojo.getCheckPlanPojo().setPreCheckDate(pagePojo.getCheckLog().getCheckDate());
        AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
        if (saveEnd != null) {
            saveEnd.onAccept(null);
        }
    }

    //动态参数加载
    private void handleDynamicParamResult(Intent intent) {
        // A missing extra leaves place empty and the index at -1, and the load is still started
        // with those values.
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

    private void refreshUniqueNumBand() {
        if (!mPresenter.isBwlUniqueNumEnabled()) {
            bandLayout.setVisibility(View.GONE);
            return;
        }
        bandLayout.setVisibility(View.VISIBLE);
        ruleValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true,
                statusText, chooseRuleLayout, ruleValue, ruleArrow);
    }

    private void removeWitnessFile(LaFilePojo d) {
        pagePojo.getWitnessDataUploadFiles().remove(d);
        resetForm();
    }

    private void resetDeviceState(VideoDevicePojoBase device, Object o) {
        handleVideoSyncRequest(device, true);
    }

    //加载动态参数内容
    private void startVideoLoad(String place, int index) {
        // Groups are refreshed on a new thread and adapters notified on the main thread. Errors
        // are swallowed, and the subscription is not kept, so it runs to completion even if the
        // screen closes.
        Observable.just(true)
                .observeOn(Schedulers.newThread())
                .flatMap((aBoolean) -> {
                    return refreshDynamicPageGroups(place, index, aBoolean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aBoolean) -> {
                    notifyDynamicAdapters(place, index, aBoolean);
                }, (throwable) -> {
                });
    }

    private void refreshCheckLeader2() {
        if (!TempUtil.isShowCheckLeaderSelect(pagePojo.getTemplatePojo())) {//检测负责人
            checkLeaderArea.setVisibility(View.GONE);
        } else {
            checkLeaderArea.setVisibility(View.VISIBLE);
            // The title is 评估组长 for assessment plans; otherwise it is 检验组长 or 检测组长, depending on
            // isJyTips.
            checkLeaderTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "评估组长:" : String.format("%s组长:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            checkLeader.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getCheckLeaderName()));
            BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, checkLeaderTitle, checkLeaderLayout, checkLeader, checkLeaderChoose);
        }
    }

    private void requestPresenterRefresh(Object o) {
        if (mPresenter != null) {
            mPresenter.rollbackToRunningTask4();
        }
    }
}
