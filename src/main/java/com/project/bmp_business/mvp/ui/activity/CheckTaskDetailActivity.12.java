package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DrumBrakeCheckAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DynamicParamGroupPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.project.zz_baselibrary.widget.PopMenu;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Check task detail screen: device preview, dynamic parameter groups, drum brake notes, video
 * devices and local video upload. Most views switch between blue (editable) and gray styling
 * through isEditMode().
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements
        CheckReportView, View.OnLongClickListener {
    private DrumBrakeCheckAdapter checkListAdapter;
    private LinearLayout videoLayout;
    private AL_PageGroupAdapter dynamicGroupAdapterOne;
    private TextView videoTipText;
    private AL_PageGroupAdapter pageGroupAdapter;
    private LinearLayout videoDeviceLayout;
    private LinearLayout drumBrakeCheckArea;
    private LinearLayout deviceLayout;
    private LinearLayout temperatureLayout;
    private LinearLayout customCodeLayout;
    private LinearLayout voltageLayout;
    private LinearLayout customCodeTipLayout;
    private LinearLayout contentLayout;
    private LinearLayout executiveStandardLayout;
    private TextView exportText;
    private TextView temperatureLabel;
    private TextView deviceCode;
    private TextView temperatureUnit;
    private TextView noteText;
    private TextView voltageLabel;
    private ImageView backImage;
    private TextView customCodeTip;
    private TextView voltageUnit;
    private TextView productCode;
    private TextView deviceType;
    private TextView deviceVarietyText;
    private EditText remarkEdit;
    private TextView standardText;
    private EditText timeEdit;
    private NestedScrollView scrollView;
    private TextView productDateText;
    private TextView producerText;
    private RecyclerView itemGroupRecycler;
    private ImageView laserImage;
    private ImageView ledImage;
    private RecyclerView checkListRecycler;
    private TextView progressText;
    private ImageView photoImage;
    private ImageView videoImage;
    private PopMenu loadingDialog;
    private RecyclerView dynamicRecyclerOne;
    private ImageView connectImage;
    private CheckItemDialog checkItemDialog;
    private BL_ProgressView progressView;
    private RecyclerView dynamicRecyclerTwo;
    private ImageView syncImage;
    private TextView titleText;
    private ImageView menuImage;
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private TextView statusText;
    private List<DrumBrakeCheckListPojo> drumBrakeCheckList = new ArrayList<>();
    /**
     * Used as a byte sum by uploadLocalVideos. The sizes of pending videos are added to it, and
     * the non-WIFI traffic estimate subtracts totalBytes from it.
     */
    private long lastRefreshTime = 0L;
    private long totalBytes = 0L;

    private void showQrCodeDialog(String qrcodeStr, int width) {
        CommDialogUtil.showQrcodeDialog(getBindActivity(), qrcodeStr, "", true, true);
    }

    private void gotoNotificationSetting(Object data) {
        LbNotificationUtil.gotoSetting(getBindActivity());
    }

    private void submitReportResult(String content){
        // A blank choice sends nothing.
        if(LbStrUtil.isBlank(content)){
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("gzFhJg", content);
        performAppButtonAction(3, false, params, null);
    }

    private void onUploadSuccess2(){
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        refreshVideoUploadUi();
    }

    /**
     * 显示设备预览信息
     */
    private void bindDeviceFc(AL_DeviceFcPojo devicePojo) {
        if (devicePojo == null) {
            return;
        }

        deviceLayout.setVisibility(View.VISIBLE);

        exportText.setBackgroundResource(
                isEditMode() ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        exportText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        exportText.setText(isEditMode() ? R.string.bl_view_update : R.string.bl_view);

        String deviceCodeValue = LbStrUtil.toValidStr(devicePojo.getDeviceCode());
        deviceCode.setText(deviceCodeValue);
        //隐藏自定义二维码生成标签
        customCodeLayout.setVisibility(View.GONE);
        customCodeTipLayout.setVisibility(View.GONE);
        customCodeTip.setText("");

        //厂内编号
        productCode.setText(LbStrUtil.toValidStr(devicePojo.getProductNo()));

        //设备小类
        String deviceTypeValue = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type",
                devicePojo.getDeviceType(), devicePojo.getTenantId()));
        deviceType.setText(deviceTypeValue);

        //设备品种
        deviceVarietyText.setText(LbStrUtil.toValidStr(devicePojo.getDeviceVariety()));

        //设备执行标准
        executiveStandardLayout.setVisibility(View.GONE);
        standardText.setText("");

        //生产日期
        String productDateTypeValue = LbStrUtil.toValidStr(devicePojo.getProductDateType());
        productDateText.setText(BL_DateUtil.formatDateTime(
                devicePojo.getProductDate(), AL_AppUtil.getDateShowFormat(productDateTypeValue)));

        //生产厂商
        producerText.setText(LbStrUtil.toValidStr(devicePojo.getProducer()));

        //填写进度计算
        Set<String> hideDeviceColumnSet = new HashSet<>();
        Set<String> fillDeviceColumnSet = new HashSet<>();
        CommDeviceUtil.initDeviceFcUserInfoIdsExceptHide(hideDeviceColumnSet, fillDeviceColumnSet,
                pagePojo.getTemplatePojo().getHideDeviceColumns(), devicePojo);
        progressView.setEnabled(false);
        float progress = 100;
        if (hideDeviceColumnSet.size() != 0) {
            // Same rule as bindDevice: filled/counted*100, for example 3 of 4 gives 75, and no
            // counted columns leaves 100 instead of dividing by zero.
            progress = 100 * ((fillDeviceColumnSet.size() * 1f) / hideDeviceColumnSet.size());
        }
        progressView.setProgressColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgressBankgroundColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgress(progress);
        progressText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_black));
        progressText.setText(BL_FormatUtil.getPointTwoString(progress) + "%");
    }

    private void pushRecordToPlatform(LbCodeStr codeStr, Object data) {
        if (mPresenter == null) {
            return;
        }
        // The plan id is sent as a string together with the chosen code.
        mPresenter.pushBwlResult(pagePojo.getCheckPlanPojo().getCheckPlanId() + "",
                LbStrUtil.toValidStr(codeStr.getCode()));

    }

    private void onTemperatureChanged(Editable s) {
        // Without a check log there is nothing to store, so the edit is ignored.
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }

        // Every text change is written to the check log and saved before the layout and header are
        // refreshed, so the header reads the stored value.
        pagePojo.getCheckLog().refreshTemperature(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        //刷新界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getTemperature()),
                temperatureLabel, temperatureLayout, remarkEdit, temperatureUnit);

        refreshHeaderState();
    }

    private void onDynamicItemClick(View v, int position, Object data) {
        // Focus is cleared before any early return, so every click drops input focus.
        clearEtFocus();

        // An empty list makes size()-1 equal to -1, so every position returns here.
        if (position < 0 || position > pagePojo.getDynamicListTwo().size() - 1) {
            return;
        }


        if (pagePojo.getDynamicListTwo().get(position) == null) {
            return;
        }

        if (pagePojo.getDynamicListTwo().get(position).getBindPojo() == null) {
            return;
        }

        AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(position);
        // Only clicks on the item layout or its operate button open the detail, and only when the
        // bound object is an AL_DynamicParamGroupPojo.
        if (v.getId() == R.id.al_ipp_item_layout
                || v.getId() == R.id.al_ipp_operate) {
            //详情点击
            if (pageGroupPojo.getBindPojo() instanceof AL_DynamicParamGroupPojo) {
                AL_DynamicParamGroupPojo paramGroupPojo =
                        (AL_DynamicParamGroupPojo) pageGroupPojo.getBindPojo();
                Intent intent = new Intent(getBindActivity(), DynamicParamDetailActivity.class);
                intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pageGroupPojo.getGroupName()));
                intent.putExtra("bl_page_can_edit", pageGroupPojo.isEdit());
                intent.putExtra("groupId", paramGroupPojo.getParamId().longValue() + "");
                intent.putExtra("show_tag", pagePojo.getCheckPlanPojo().getDyShowTag(false));
                intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                intent.putExtra("templateId", pagePojo.getTemplatePojo().getId() + "");
                intent.putExtra("checkLogId", pagePojo.getCheckLog().getCheckLogId() + "");
                // A null device id is sent as an empty string.
                intent.putExtra("deviceId", (pagePojo.getDevicePojo().getDeviceId() == null) ?
                        "" : pagePojo.getDevicePojo().getDeviceId().longValue() + "");
                intent.putExtra("deviceSpecies", pagePojo.getDeviceSpecies());
                // Tells the detail screen that the group comes from the second dynamic list, at
                // this index.
                intent.putExtra("dynamicParamGroupPlace", "2");
                intent.putExtra("dynamicParamGroupIndex", position);
                intent.putExtra("showInfoConfirm",(mPresenter != null &&
                        mPresenter.isConfirmTagMatchedInTask(pageGroupPojo.getGroupName())));
                intent.putExtra("hasInfoConfirm",(mPresenter != null &&
                        mPresenter.hasConfirmTag(pageGroupPojo.getGroupName())));
                // Request code 10004 identifies results returning from the parameter detail
                // screen.
                startActivityForResult(intent, 10004);
            }
        }
    }

    private void onRemoveTaskError(Throwable e) {
        // Falls back to the generic operate-error text when the throwable or its message is
        // missing or blank.
        showMessage((e == null || LbStrUtil.isBlank(e.getMessage())) ?
                LbStrUtil.getResStr(R.string.bl_error_operate) : e.getMessage());
        showSaving();
    }

    private void onLocationError(Throwable e) {
        // Ends the loading started in requestLocation2 before the error is shown.
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    /**
     * 显示设备预览信息
     */
    private void bindDevice(AL_DevicePojo devicePojo) {
        if (devicePojo == null) {
            return;
        }

        deviceLayout.setVisibility(View.VISIBLE);

        exportText.setBackgroundResource(
                isEditMode() ? R.drawable.bl_radius_translate_blue : R.drawable.bl_radius_translate_gray);
        exportText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        exportText.setText(isEditMode() ? R.string.bl_view_update : R.string.bl_view);

        String deviceCodeValue = LbStrUtil.toValidStr(devicePojo.getDeviceCode());
        // Shown in the custom-code tip when the code has no "@".
        String originalCode = "无此项(/)";
        if (deviceCodeValue.contains("@")) {
            // Takes the text after the last "@". For example, "AB@12@XY" gives "XY".
            originalCode = deviceCodeValue.substring(deviceCodeValue.lastIndexOf("@") + 1);
        }
        // Custom-code rows appear only when the flag string equals "1" exactly.
        boolean isCustom = (LbStrUtil.toValidStr(devicePojo.getDeviceCodeCustom()).equals("1"));
        deviceCode.setText(deviceCodeValue);
        customCodeLayout.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        customCodeTipLayout.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        customCodeTip.setText(String.format("自定义设备代码时,记录和报告上将替换成:%s", originalCode));

        //厂内编号
        productCode.setText(LbStrUtil.toValidStr(devicePojo.getProductNo()));

        //设备小类
        String deviceTypeValue = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("device_type",
                devicePojo.getDeviceType(), devicePojo.getTenantId()));
        deviceType.setText(deviceTypeValue);

        //设备品种
        deviceVarietyText.setText(LbStrUtil.toValidStr(devicePojo.getDeviceVariety()));

        //设备执行标准
        executiveStandardLayout.setVisibility(View.VISIBLE);
        standardText.setText(LbStrUtil.toValidStr(devicePojo.getExecutiveStandard()));

        //生产日期
        String productDateTypeValue = LbStrUtil.toValidStr(devicePojo.getProductDateType());
        productDateText.setText(BL_DateUtil.formatDateTime(
                devicePojo.getProductDate(), AL_AppUtil.getDateShowFormat(productDateTypeValue)));

        //生产厂商
        producerText.setText(LbStrUtil.toValidStr(devicePojo.getProducer()));

        //填写进度计算
        Set<String> hideDeviceColumnSet = new HashSet<>();
        Set<String> fillDeviceColumnSet = new HashSet<>();
        CommDeviceUtil.initDeviceUserInfoIdsExceptHide(hideDeviceColumnSet, fillDeviceColumnSet,
                pagePojo.getTemplatePojo().getHideDeviceColumns(), devicePojo);
        progressView.setEnabled(false);
        float progress = 100;
        if (hideDeviceColumnSet.size() != 0) {
            // Filled columns divided by counted columns, as a percentage. For example, 3 of 4
            // gives 75. When the util counts no columns, the value stays at 100, so the division
            // never runs with a zero divisor.
            progress = 100 * ((fillDeviceColumnSet.size() * 1f) / hideDeviceColumnSet.size());
        }
        progressView.setProgressColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgressBankgroundColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_line_blue : R.color.bl_line_gray));
        progressView.setProgress(progress);
        progressText.setTextColor(BL_ColorUtil.getResColor(
                isEditMode() ? R.color.bl_tc_blue : R.color.bl_tc_black));
        progressText.setText(BL_FormatUtil.getPointTwoString(progress) + "%");
    }

    /**
     * False when the template or its flag is missing. Only the value 1 counts as shown.
     */
    private boolean isTypeCShown() {
        return (pagePojo != null && pagePojo.getTemplatePojo() != null &&
                pagePojo.getTemplatePojo().getIsShowTypeC() != null &&
                pagePojo.getTemplatePojo().getIsShowTypeC() == 1);
    }

    private void showQrCodePreview(String qrcodeStr) {
        // A blank QR string shows a message and never asks for the permission.
        if (LbStrUtil.isBlank(qrcodeStr)) {
            showMessage("无效的二维码");
            return;
        }

        // The preview dialog opens from the permission callback under request code 7006. The
        // returned code is passed in the width slot, which showQrCodeDialog does not use.
        askPm(LbPmUtil.PM_EXTERNAL, 7006, new LbPmTips("二维码预览", "存储"),
                permissionCode -> showQrCodeDialog(qrcodeStr, permissionCode));

    }

    private void openVideoDeviceConnect(VideoDevicePojoBase videoDevicePojo, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }

    private void chooseReportResult(Object data) {
        if(mPresenter == null){
            return;
        }
        // When isProvinceGz holds, the user must pick a result from the list, and it is sent as
        // "gzFhJg". Otherwise action 3 runs with no parameters.
        if(pagePojo.getCheckPlanPojo().isProvinceGz()){
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择报告结果", CheckTaskUtil.getReportFhjgtList(), this::submitReportResult);
        }
        else {
            performAppButtonAction(3, false, null, null);
        }
    }

    private void toggleLaser(VideoDevicePojoBase pojo) {
        if (pojo == null) {
            return;
        }

        if (checkVideoConnected(pojo)) {
            return;
        }

        showLoading();
        // Requests the opposite of the current laser state. When checkVideoConnected returns true,
        // nothing is sent and no loading is shown.
        ClientUtil.laserControl(pojo.getBlueClient(), !pojo.isLaserOn(), this::onVideoStopped,
                e -> handleBlueError(pojo, e));
    }

    private void refreshNotes2(){
        if (!TempUtil.isNeedNotes(pagePojo.getTemplatePojo())) {
            drumBrakeCheckArea.setVisibility(View.GONE);
            return;
        }
        drumBrakeCheckArea.setVisibility(View.VISIBLE);
        // A null list is treated as empty, so only the area visibility changes.
        List<DrumBrakeCheckListPojo> showNotes = (drumBrakeCheckList == null)?new ArrayList<>():drumBrakeCheckList;
        for (DrumBrakeCheckListPojo pojo : showNotes) {
            // Groups without children are skipped and are not re-validated.
            if (pojo == null || pojo.getChildren() == null || pojo.getChildren().isEmpty()) {
                continue;
            }
            pojo.initValid(pagePojo.getCheckLog().getNotes(), !AL_TenantUtil.isCheckDrumBrakeNeedChange());
            for (AL_ChooseListPojo item : pojo.getChildren()) {
                if (item == null) {
                    continue;
                }
                // An item is marked chosen when its code is found in the comma-separated notes of
                // the check log. For example, notes "a,b,c" and code "b" give chosen.
                item.setChoose(LbStrUtil.isInMergeStr(pagePojo.getCheckLog().getNotes(), ",", item.getCode()));
            }
        }
        // Called after the choose flags are set, so the adapter redraws with the current notes and
        // edit state.
        checkListAdapter.setEditable(pagePojo.isPageEdit()).notifyDataSetChanged();
    }

    private void uploadLocalVideos(List<LaVideoUploadPojo> unUploadList) {
        final List<LaVideoUploadPojo> finalUnUploadList = new ArrayList<>();
        // Works on a copy, so later changes to the caller's list do not affect the upload loop. A
        // null list counts as empty.
        finalUnUploadList.addAll((unUploadList == null) ? new ArrayList<>() : unUploadList);
        // With nothing left to upload, the user is offered the choice to clear local videos
        // instead of starting an upload.
        if (finalUnUploadList.isEmpty()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "本地视频已全部上传完毕,"
                    + "请确认是否清除本地视频?",LbStrUtil.getResStr(R.string.bl_sure), data ->
                    onClearLocalVideo(data), LbStrUtil.getResStr(R.string.bl_cancle),
                    data -> onLocalVideoUploadDone(data));
            return;
        }

        resetUploadState(true, "");
        for(LaVideoUploadPojo pojo:finalUnUploadList){
            if(pojo == null){
                continue;
            }

            // Adds onto whatever lastRefreshTime holds after resetUploadState. Null entries are
            // skipped.
            lastRefreshTime += pojo.getVideoTotalSize();
        }

        // On WIFI the upload starts at once. Otherwise the user must confirm the estimated traffic
        // first.
        if (BL_NetUtil.isWifi(getBindActivity())) {
            AL_DialogUtil.showToast(getBindActivity(), "WIFI网络,开始上传...");
            uploadNextVideo(finalUnUploadList);
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "当前非WIFI网络,继续将消耗"
                        + (lastRefreshTime - totalBytes) / 1024 / 1024
                        + "M流量，是否上传？",
                LbStrUtil.getResStr(R.string.bl_sure),
                data -> startUploadList(finalUnUploadList, data),
                LbStrUtil.getResStr(R.string.bl_cancle), data -> onNotWifiCancelUpload(data)
        );
    }

    private void confirmPushRecord(LbCodeStr codeStr){
        // A null code shows no dialog.
        if(codeStr == null){
            return;
        }
        // Pushing happens only after the user confirms the dialog that shows the code's value.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("是否确认将备忘录推送至监管平台\n(%s)",LbStrUtil.toValidStr(codeStr.getValue())),
                data -> pushRecordToPlatform(codeStr, data));
    }

    private void onVoltageChanged(Editable s) {
        // Same order as onTemperatureChanged: update the value, save, restyle the row, then
        // refresh the header.
        if (pagePojo == null || pagePojo.getCheckLog() == null) {
            return;
        }

        pagePojo.getCheckLog().refreshVoltage(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        //刷新界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getVoltage()),
                voltageLabel, voltageLayout, timeEdit, voltageUnit);

        refreshHeaderState();
    }

    private void removeVideoTask(String videoCode, Object data) {
        VideoSyncManager.getInstance().removeTask(videoCode, this::onRefreshClick, this::onRemoveTaskError);
    }

    private void requestLocation2(int requestPermission){

        showLoading();
        // Loading stays visible until one of the two callbacks runs.
        LaLocationUtilBd.getLocationCb(this::saveStartCheckLocation, this::onLocationError);
    }

    private void toggleLed(VideoDevicePojoBase pojo) {
        if (pojo == null) {
            return;
        }

        if (checkVideoConnected(pojo)) {
            return;
        }

        showLoading();
        // Requests the opposite of the current LED state, after the same checkVideoConnected guard
        // as toggleLaser.
        ClientUtil.ledControl(pojo.getBlueClient(), !pojo.isLedOn(), this::onRecordConfigLoaded,
                e -> onBlueConnectError(pojo, e));
    }

    private void refreshAdapters(){
        dynamicGroupAdapterOne.notifyDataSetChanged();
        pageGroupAdapter.notifyDataSetChanged();
    }

    private void onRefreshClick2(Object data){
        refreshItemGroupArea();
    }

    private void onQrCodeClick(View v) {
        clearEtFocus();
        // The QR code is loaded through the presenter, so the request is not started without a
        // network.
        if(!BL_NetUtil.isNetworkAvailable()){
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }

        if(mPresenter != null){
            mPresenter.loadDeviceQrCode(qr -> showQrCodePreview(qr));
        }
        // Dismissed right after the load request is issued, whether or not a presenter was
        // present.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    private void openVideoDeviceConnectRetry(VideoDevicePojoBase videoDevicePojo, Object data) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }

}
