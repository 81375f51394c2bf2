package com.project.bmp_liftSite.mvp.ui.activity;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.DictDataAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.exception.VhException;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_AppBtnUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.widget.BL_ProgressView;
import com.project.zz_baselibrary.widget.PopMenu;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {

    /************************************           视图成员           ************************************/

    private TextView rectifyEndDateText;

    private ImageView rectifyEditIcon;

    private ImageView rectifyClearIcon;

    private LinearLayout appendixOneArea;

    private LinearLayout scheduleOneLayout;

    private EditText appendixOneEdit;

    private LinearLayout verifyLayout;

    private EditText verifyRemarkEdit;

    private PopMenu loadingDialog;

    private LinearLayout deviceInfoArea;

    private CheckLayerSelectDialog layerSelectDialog;

    private CheckLayerSelectDialog checkLayerNoDialog;

    private TextView deviceInfoTitle;

    private TextView deviceInfoTitleTips;

    private LinearLayout contentLayout;

    private TextView deviceOperate;

    private LinearLayout tipsLayout;

    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;

    private ImageView titleBackIcon;

    private TextView deviceCode;

    private ImageView updateIcon;

    private TextView deviceType;

    private ImageView firstActionIcon;

    private TextView deviceVarieties;

    private TextView devicePropertyRightNo;

    private TextView deviceProductCode;

    private LinearLayout changeSureDateLayout;

    private VideoDeviceAdapter videoDeviceAdapter;

    private TextView titleText;

    private TextView deviceProducerCode;

    private TextView deviceProducerDate;

    private TextView deviceProducerCompany;

    private TextView changeSureDateTitle;

    private AL_PageGroupAdapter pageGroupAdapter;

    private NestedScrollView scrollView;

    private TextView deviceIntegrityTips;

    private TextView changeSureDate;

    private LinearLayout baseInfoArea;

    private BL_ProgressView deviceIntegrityProgress;

    private ImageView changeSureDateIcon;

    private CheckLayerListAdapter checkLayerAdapter;

    private ImageView changeSureDateClear;

    private AL_PageItemAdapter<AL_CheckLogPojo> completeInfoAdapter;

    private DictDataAdapter dictDataAdapter;

    private AL_TableInputAdapter<AL_CheckFlexTablePojo> tableInputAdapter;

    private TextView checkDateText;

    private LinearLayout rectifyArea;

    private LaFileEditAdapter fileEditAdapter;

    private LinearLayout rectifyEndDateLayout;

    private AL_ChooseListAdapter cngConfirmAdapter;

    private AL_ChooseListAdapter cngResultAdapter;

    private boolean isUploading = false;

    private long totalUploadSize = 0L;

    private long uploadedSize = 0L;

    private long pendingTime = 0L;

    private String uploadShowText = "";

    private void refreshDeviceInfoViews(){
        deviceInfoArea.setVisibility(View.VISIBLE);

        deviceInfoTitle.setTextColor(BL_ColorUtil.getResColor(pagePojo.isDeviceValid() ? R.color.bl_tc_black : R.color.bl_tc_red));
        deviceInfoTitleTips.setVisibility(pagePojo.isDeviceValid() ? View.GONE : View.VISIBLE);
        deviceOperate.setText(pagePojo.isPageEdit() ? R.string.bl_view_update : R.string.bl_view);

        deviceCode.setText(LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()));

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
            // Integrity is filled fields divided by shown fields, times 100. For example, 3 filled
            // of 4 shown gives 75. An empty show set counts as 100, which also avoids dividing by
            // zero. An invalid device keeps 0.
            deviceIntegrityPercent = keyShowSet.size() == 0 ? 100 : (keyValueSet.size() * 1.0f / keyShowSet.size()) * 100f;
        }

        deviceIntegrityProgress.setProgress(deviceIntegrityPercent);
        deviceIntegrityTips.setText(BL_FormatUtil.getPointTwoString(deviceIntegrityPercent) + "%");

    }

    private void refreshRectifySection() {
        rectifyEndDateLayout.setEnabled(pagePojo.isPageEdit());
        rectifyEndDateText.setEnabled(pagePojo.isPageEdit());
        rectifyClearIcon.setEnabled(pagePojo.isPageEdit());
        rectifyEditIcon.setEnabled(pagePojo.isPageEdit());
        // The rectify area appears only when an app button with code "32" exists for this template
        // id. The template id is compared as a string.
        if(AL_AppBtnUtil.getInstance().getAppBtnPojo("" + pagePojo.getTemplatePojo().getId(), "32") != null){
            rectifyArea.setVisibility(View.VISIBLE);
            rectifyEndDateLayout.setVisibility(View.VISIBLE);
            rectifyEndDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
            // The edit and clear icons are made visible only in edit mode. Enabling follows the
            // edit flag above.
            if (pagePojo.isPageEdit()) {
                rectifyEditIcon.setVisibility(View.VISIBLE);
                rectifyClearIcon.setVisibility(View.VISIBLE);
            }
        } else {
            rectifyArea.setVisibility(View.GONE);
        }
    }

    /**
     * 替换数据
     * @param v
     */
    private void onReplaceDataClick(View v) {
        clearEtFocus();
        // The checks run in a fixed order: network first, then copied task data, then the template
        // match. Each failure shows its own message and stops.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTaskId())) {
            showMessage("未找到相关内容,请先复制数据");
            return;
        }
        // The copied data must come from the same template. The stored template id is compared
        // with the current one as a string.
        if (LbStrUtil.isBlank(CheckTaskUtil.getInstance().getCheckTempId()) || !CheckTaskUtil.getInstance().getCheckTempId().equals("" + pagePojo.getTemplatePojo().getId())) {
            showMessage("检验模板不匹配,请先复制对应检验模板的数据");
            return;
        }

        // The upload runs only from the dialog callback, with the user's choice.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认是否替换当前数据?", choice -> uploadCheckLog(choice));
        // This dismiss runs as soon as the choice dialog is shown, not after the user answers.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * 设置模板 隐藏检验项
     * @param chooseId
     * @param layerDatas
     */
    private void applyNoCheckLayer(String chooseId, List layerDatas) {
        if (layerDatas == null) return;
        for (AL_CheckItemPojo itemData : (List<AL_CheckItemPojo>) layerDatas) {
            if (itemData == null) continue;
            // 根据模板项id,获取对应检验项内容(不存在则新建)
            AL_CheckLogDetailPojo logDetailData = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData.getCheckPlanDetailId());
            // A detail with a negative plan detail id counts as absent, and a fresh one is built
            // for this plan. Each detail is saved before the list and title are refreshed.
            if (logDetailData == null || logDetailData.getCheckPlanDetailId() < 0) {
                logDetailData = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData,true);
            }
            logDetailData.refreshNoCheckLayer(chooseId, true);
            AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetailData);
        }
        // The list is refreshed before the title and lock, and the dialog closes last.
        refreshNoCheckLayerList();
        refreshTitleAndLock();
        checkLayerNoDialog.close();
    }

    private void showOperateError(Throwable e) {
        // Falls back to the generic operate error when the exception is null or its message is
        // blank. The empty view is then shown.
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_operate));
        showEmptyView();
    }

    /**
     * 同步当前上传进度
     */
    private void syncVideoProgress(){
        // If no task is running for this plan, the upload button state is refreshed and the
        // progress callback is dropped. Otherwise progress is tracked under the plan id as a
        // string.
        if(!VideoSyncManager.getInstance().isTaskWorkIng("" + pagePojo.getCheckPlanPojo().getCheckPlanId())){
            // 刷新上传状态按钮
            refreshVideoUploadState();
            // 取消注册
            unregisterVideoProgress();
            return;
        }

        // 注册上传进度
        VideoSyncManager.getInstance().registerProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                (progress, pojo) -> onUploadProgress(progress, pojo));
    }

    /**
     * 刷新检验验证
     */
    private void refreshVerifyLayout() {
        // Start hidden and read-only so every early return leaves the section in a known state. A
        // null plan shows an empty remark.
        verifyLayout.setVisibility(View.GONE);
        verifyRemarkEdit.setEnabled(false);
        if(pagePojo.getCheckPlanPojo() != null){
            verifyRemarkEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getVerifyRemark()));
        } else {
            verifyRemarkEdit.setText("");
        }
        if(pagePojo.getCheckPlanPojo() == null){
            return;
        }

        // 获取当前登录用户信息
        AL_UserPojo tbUser = AL_UserUtil.getInstance().getUserPojo(getBindActivity());
        // Verification is considered only when the user's flag is exactly 1. Otherwise the section
        // stays hidden.
        if(tbUser.getEnabledPlanVerify() == 1){
            if(("" + tbUser.getId()).equals(pagePojo.getCheckPlanPojo().getCheckBy()) && LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("5")){
                verifyLayout.setVisibility(View.VISIBLE);
                verifyRemarkEdit.setEnabled(false);
            }
            // This check runs after the check-by rule, so for a user who is both checker and vice
            // checker the vice rule decides. Status "4" makes the remark editable and status "5"
            // makes it read-only.
            if(("" + tbUser.getId()).equals(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getViceCheckBy())) && LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("4")){
                verifyLayout.setVisibility(View.VISIBLE);
                verifyRemarkEdit.setEnabled(true);
            } else if(("" + tbUser.getId()).equals(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getViceCheckBy())) && LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPlanStatus()).equals("5"))  {
                verifyLayout.setVisibility(View.VISIBLE);
                verifyRemarkEdit.setEnabled(false);
            }
        }
    }

    private void showVideoSyncError(VhException error) {
        // A null error or blank message shows a fixed unknown-error text.
        showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage()) ? error.getMessage() : "未知错误");
    }

    /**
     * 重置上传状态
     */
    private void resetVideoSyncState(boolean uploadIng, String showString) {
        // All byte counters and the pending time go back to 0 together, so progress from an
        // earlier run is not carried over.
        this.isUploading = uploadIng;
        this.totalUploadSize = 0;
        this.uploadedSize = 0;
        this.pendingTime = 0;
        this.uploadShowText = LbStrUtil.toValidStr(showString);
    }

    private void refreshAppendixOneSection() {
        // The whole appendix area is hidden when the template does not need appendix one.
        if (!TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo())) {
            appendixOneArea.setVisibility(View.GONE);
            return;
        }

        appendixOneArea.setVisibility(View.VISIBLE);
        scheduleOneLayout.setVisibility(TempUtil.isNeedAppendixOne(pagePojo.getTemplatePojo()) ? View.VISIBLE : View.GONE);

        appendixOneEdit.setEnabled(pagePojo.isPageEdit());

        appendixOneEdit.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getAppenda()));
        // The hint is shown only in edit mode.
        appendixOneEdit.setHint(pagePojo.isPageEdit() ? LbStrUtil.getResStr(R.string.bmp_comm_chedule_one_hint) : "");
    }

    private void onPhotoMenuChosen(String item) {
        // The label must match the menu text offered in performPhotoClick. Any other item,
        // including null, opens the album.
        if (LbStrUtil.toValidStr(item).equals("拍照")) {
            // The camera and the album use different request codes, 40301 and 40300.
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
        if (layerDatas == null) return;

        for (AL_CheckItemPojo itemData : (List<AL_CheckItemPojo>) layerDatas) {

            if (itemData == null) continue;
            // 根据模板项id,获取对应检验项内容(不存在则新建)
            AL_CheckLogDetailPojo logDetailData = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData.getCheckPlanDetailId());
            // As above, a missing detail or one with a negative plan detail id is replaced by a
            // newly built one.
            if (logDetailData == null || logDetailData.getCheckPlanDetailId() < 0) {
                logDetailData = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), itemData,true);
            }
            logDetailData.refreshCheckLayer(chooseId, true);
            AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(logDetailData);
        }
        // The list is refreshed before the title and lock, and the dialog closes last.
        refreshCheckLayerList();
        refreshTitleAndLock();
        layerSelectDialog.close();
    }

    /**
     * 删除任务
     * @param macAddress
     */
    private void removeVideoTask(String macAddress, Object contentTxt) {
        VideoSyncManager.getInstance().removeTask(macAddress,
                r -> onCloseClick(r),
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
        // Both checks return true when loading must stop.
        if (checkValidPlanId()) {
            return;
        }

        // 校验 设备状态
        if (checkDeviceConnected(devicePojo)) {
            return;
        }
        showLoading();
        ClientUtil.getVideoInfo(devicePojo.getBlueClient(), "" + pagePojo.getCheckPlanPojo().getCheckPlanId(),
                r -> showVideoInfo(r),
                e -> onDeviceControlFailed(devicePojo, e));
    }

    /**
     * 刷新检验提示
     */
    private void refreshDictTips() {
        // Tips are shown only when a presenter exists and it asks for them.
        if (mPresenter != null && mPresenter.needsTips()) {
            tipsLayout.setVisibility(View.VISIBLE);

            List<Map<String, String>> tipsData = DictDataAdapter.loadTipDictKey(getBindActivity(), pagePojo.getCheckPlanPojo().getOwnerType(), "owner_type");
            // Cleared first so that repeated refreshes do not stack the same tips. A null result
            // leaves the list empty.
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
            // The device variety is shown in the tips but cannot be edited there.
            dictDataAdapter.getSpecialEditMap().put("deviceVariety", Boolean.FALSE);

            // 选中内容
            dictDataAdapter.setIsSelectedData(Arrays.asList(((String) Optional.ofNullable(pagePojo.getCheckLog().getTips()).orElseGet(() -> "")).split(",")));
            // 编辑模式
            dictDataAdapter.setEdit(pagePojo.isPageEdit());
            dictDataAdapter.notifyDataSetChanged();
            return;
        }
        tipsLayout.setVisibility(View.GONE);
    }

    private void onConfirmShowResult(Object result) {
        // The dialog result is ignored. Confirming always triggers button code 1 without audit.
        performButton(1, false, null);
    }

    private void onCngConfirmChoose(View v, AL_ChooseListPojo obj) {
        clearEtFocus();
        if (obj == null) {
            return;
        }
        // The new state is read before every entry is cleared, because clearing also resets obj.
        // The list is single-select, so tapping the chosen entry again leaves nothing chosen. The
        // chosen codes are merged with "," and stored as a long.
        boolean isChoose = !obj.isChoose();
        StreamSupport.stream(pagePojo.getCngConfirmList()).forEach(item -> item.setChoose(false));
        obj.setChoose(isChoose);
        pagePojo.getCheckLog().refreshCngResult(LbStrUtil.getLongFromStr(LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getCngConfirmList())), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        cngConfirmAdapter.notifyDataSetChanged();
        refreshTitleAndLock();
    }

    private void startVideoSync(VideoDevicePojoBase devicePojo, Object contentTxt) {
        String planId = LbStrUtil.toValidStr("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        String showName = LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getHatShowName());
        VideoSyncManager.getInstance().startVideoSync(devicePojo.getMacAddress(), planId, showName,
                r -> onSyncQueued(r),
                e -> showVideoSyncError(e));
    }

    private void refreshTitleAndLock() {
        // The update icon appears only while the presenter reports unsaved data.
        updateIcon.setVisibility(mPresenter != null && mPresenter.hasUnsavedData() ? View.VISIBLE : View.GONE);
        updateIcon.setImageResource(R.drawable.bl_vector_update_black);
        // The title reads "检验" or "检测" depending on the plan, and gets a suspended suffix when the
        // plan is suspended.
        titleText.setText(String.format("%s详情%s", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测", CheckUtil.isSuspendIng(pagePojo.getCheckPlanPojo()) ? "(已中止)" : ""));
        firstActionIcon.setVisibility(pagePojo.isLockModeOpen() ? View.VISIBLE : View.GONE);
        firstActionIcon.setImageResource(pagePojo.isLocked() ? R.drawable.bl_vector_lock_close_black : R.drawable.bl_vector_lock_open_black);
        // When locked, the title shows "您" if the current user holds the lock. Otherwise it shows
        // the other locker's name.
        if (pagePojo.isLockModeOpen() && pagePojo.isLocked()) {
            titleText.setText(String.format("%s 已锁定", pagePojo.isLockedCur() ? "您" : LbStrUtil.toValidStr(pagePojo.getLockedNameOther())));
        }
    }

    private void performPhotoClick(int mode) {
        AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList(new String[]{"拍照", "请相册选择"}), item -> onPhotoMenuChosen(item));
    }

    private void onCngConfirmDateSet(Date date) {
        // The confirm time is stored with the time of day but shown as a date only.
        pagePojo.getCheckLog().refreshCngConfirmtime(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

        changeSureDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()), changeSureDateTitle, changeSureDateLayout, changeSureDate, changeSureDateIcon, changeSureDateClear);
        refreshTitleAndLock();
    }

    private void performButton(int btnCode, boolean isAudit, AL_AppBtnPojo dbBtn) {
        // Does nothing when the presenter is null.
        if (mPresenter != null) {
            mPresenter.performButtonAction(btnCode, isAudit, dbBtn);
        }
    }

}
