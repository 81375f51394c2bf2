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
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.ReportAnnotationListAdapter;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.VideoUploadDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;
import com.project.zz_baselibrary.widget.PopMenu;

import javax.inject.Inject;

/**
 * 检验任务页面
 */
public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {

    private EditText windSpeedEdit;
    private TextView checkDateTitle;                //检验日期标题
    private TextView checkDateText;                 //检验日期
    private LinearLayout checkSceneArea;
    private TextView currentCheckDateEndTitle;      //截止日期标题
    private LinearLayout checkSceneTitleLayout;
    private TextView currentCheckDateEnd;           //截止日期
    private LinearLayout checkSceneSwitchLayout;
    private TextView checkSceneTitle;
    private TextView checkSceneSwitchMine;          //我的点位
    private TextView checkSceneSwitchAll;           //所有点位
    private ImageView checkDateEditIcon;
    private ImageView currentCheckDateEndChoose;
    private LinearLayout completeInfoArea;          //完结信息区域
    private TextView actionLabel;
    private PopMenu popupDialog;                    //页面辅助功能选择框
    private VideoUploadDialog videoUploadDialog;
    private LinearLayout toolBar;
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;
    private LinearLayout changeResultArea;          //测试结果确认区域
    private ImageView firstActionIcon;
    private LinearLayout changeConfirmLayout;       //确认结果选择
    private ImageView secondActionIcon;
    private LinearLayout changeResultLayout;        //本次检测结果选择
    private ReportAnnotationListAdapter annotationListAdapter;
    private LinearLayout changeSureDateLayout;      //确认结果日期
    private CheckDetailListAdapter checkDetailAdapter;
    private AL_PageGroupAdapter pageGroupAdapter;
    private TextView changeSureDateTitle;
    private AL_PageGroupAdapter pageGroupAdapter2;
    private NestedScrollView scrollView;
    private TextView changeSureDate;                //确认结果日期
    private ImageView changeSureDateClear;
    private CheckLayerListAdapter checkLayerAdapter;
    private LinearLayout checkConditionLayout;      //检测条件确认区域
    private ImageView changeSureDateChoose;
    private AL_PageItemAdapter<AL_CheckLogPojo> completeInfoAdapter;
    private LinearLayout conditionInputLayout;      //录入项目
    private LaFileEditAdapter fileEditAdapter;
    private LinearLayout weatherEditLayout;
    private AL_ChooseListAdapter chooseListAdapter;
    private LinearLayout conditionWindSpeedLayout;
    private LinearLayout checkDateLayout;
    private AL_ChooseListAdapter cngResultAdapter;
    private TextView weatherLabel;
    private LinearLayout checkDateEditLayout;
    private AL_ChooseListAdapter evnConfirmAdapter; //环境条件确认
    private TextView conditionWeatherUnit;
    private LinearLayout currentCheckDateEndLayout;
    private AL_ChooseListAdapter toolConfirmAdapter;
    private TextView conditionWindSpeedTitle;
    private AL_AppBtnAdapter appBtnAdapter;
    private TextView conditionWindSpeedUnit;
    private TextView videoUpload;
    private EditText weatherEdit;
    private boolean annotationExpanded = false;
    private boolean canEdit = true;
    private boolean firstShow = true;
    private String stateStr = "";

    /**
     * 查看原始记录
     */
    private void viewOriginalRecord(Object param) {
        // In edit mode the record opens through the lock check. Otherwise the presenter opens it
        // directly. The popup is dismissed in both cases.
        if (pagePojo.isPageEdit()) {
            runAfterLockCheck("查看原始记录", result -> openPageSix(result));
        } else {
            if (mPresenter != null) {
                mPresenter.openOriginalRecord();
            }
        }
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }

    private void openVideoDeviceConnect(VideoDevicePojoBase videoDevicePojo, Object param) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }

    private void onSubmitClick2(Object param) {
        if (mPresenter != null) {
            mPresenter.submitTask();
        }
    }

    /**
     * 检验日期、截止日期
     */
    private void refreshCheckDateViews() {
        // The plan's date must not be null here, since length() is called on it. A value longer
        // than 10 characters is cut to its first 10, the day part of a "yyyy-MM-dd HH:mm:ss"
        // value. Shorter values pass through unchanged.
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
        // Both log dates have already been reset from the plan at this point, so the reset happens
        // even when the date area stays hidden.
        if (!TempUtil.isCurCheckDateShow(pagePojo.getTemplatePojo())) {
            checkDateLayout.setVisibility(View.GONE);
            return;
        }
        checkDateLayout.setVisibility(View.VISIBLE);
        checkDateEditLayout.setVisibility(View.VISIBLE);
        // In edit mode, an empty or invalid check date is replaced with the current time in the
        // full date-time pattern. The display below trims it to the day.
        if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())) {
            pagePojo.getCheckLog().refreshCheckDate(
                    BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), false);
        }
        // A safety assessment (isAp) takes its own title. Otherwise isJyTips picks between the two
        // wordings.
        checkDateTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估日期"
                : String.format("本次%s日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
        checkDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCheckDate(), "yyyy-MM-dd"));
        checkDateEditIcon.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);
        if (TempUtil.isCheckScope(pagePojo.getTemplatePojo())) {
            currentCheckDateEndLayout.setVisibility(View.VISIBLE);
            //截止日期无效时默认取检验日期
            if (pagePojo.isPageEdit() && !BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())) {
                // This runs after the check date was defaulted above, so the end date falls back
                // to a value that is already valid.
                pagePojo.getCheckLog().refreshEndCheckDate(pagePojo.getCheckLog().getCheckDate(), false);
            }
            currentCheckDateEndTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "安全评估截止日期"
                    : String.format("%s截止日期:", pagePojo.getCheckPlanPojo().isJyTips() ? "检验" : "检测"));
            currentCheckDateEnd.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getEndCheckDate(), "yyyy-MM-dd"));
            currentCheckDateEndChoose.setVisibility(pagePojo.isPageEdit() ? View.VISIBLE : View.GONE);
        } else {
            currentCheckDateEndLayout.setVisibility(View.GONE);
        }
        // The enabled state follows edit mode even when the end-date layout is hidden.
        checkDateEditLayout.setEnabled(pagePojo.isPageEdit());
        checkDateText.setEnabled(pagePojo.isPageEdit());
        checkDateEditIcon.setEnabled(pagePojo.isPageEdit());
        currentCheckDateEnd.setEnabled(pagePojo.isPageEdit());
        currentCheckDateEndChoose.setEnabled(pagePojo.isPageEdit());
    }

    private AL_SpecialItemPojo getSpecialItemPojo(String specialItem) {
        // A blank key returns null without touching the cache.
        if (LbStrUtil.isBlank(specialItem)) {
            return null;
        }
        // A key that maps to null counts as missing and is rebuilt.
        if (pagePojo.getSpecialMap().containsKey(specialItem)
                && pagePojo.getSpecialMap().get(specialItem) != null) {
            return pagePojo.getSpecialMap().get(specialItem);
        }
        // The item is built from dynamic params, keyed by the check log id as a string. A null
        // result is not cached, so the next call tries again.
        AL_SpecialItemPojo specialItemPojo = AL_SpecialItemUtil.initSpecialItemPojoByDynamicParam(specialItem, pagePojo.getCheckLog().getCheckLogId() + "");
        if (specialItemPojo != null) {
            pagePojo.getSpecialMap().put(specialItem, specialItemPojo);
        }
        return specialItemPojo;
    }

    private void performActionLabelClick(Object param) {
        actionLabel.performClick();
    }

    private void onDeviceConnectFailed(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        showEmptyView();
        // After a failed connection, the error dialog retries through clickUploadButton2.
        showBlueErrorDialog(devicePojo, e, this::clickUploadButton2);
    }

    /**
     * 检测情景（我的点位/所有点位）
     */
    private void refreshItemGroupViews() {
        checkSceneArea.setVisibility(View.VISIBLE);
        checkSceneTitleLayout.setVisibility(View.VISIBLE);
        checkSceneTitle.setVisibility(View.VISIBLE);
        checkSceneSwitchLayout.setVisibility(pagePojo.isItemGroupModeOpen() ? View.VISIBLE : View.GONE);
        // The two switch halves use mirrored styles: the selected half is filled blue with white
        // text, and the other is white with blue text.
        checkSceneSwitchMine.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_blue_left : R.drawable.bl_radius_white_blue_left);
        checkSceneSwitchMine.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_white : R.color.bl_tc_blue));
        checkSceneSwitchAll.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_white_blue_right : R.drawable.bl_radius_blue_right);
        checkSceneSwitchAll.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_blue : R.color.bl_tc_white));
        // The adapter receives edit mode, group mode, the show-mine flag, the current user id and
        // the person-main flag before it redraws. Reform is always false here.
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp())
                .setReform(false)
                .setEdit(pagePojo.isItemEdit())
                .setCheckGroupInfo(pagePojo.isItemGroupModeOpen(), pagePojo.isItemGroupShowMine(),
                        AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain())
                .notifyDataSetChanged();
    }

    private void onFirstActionClick(View v) {
        firstActionIcon.performClick();
    }

    private void onCheckStartClick(View v) {
        clearEtFocus();
        // Network is checked first. The device-info check is waived only for quick-report tasks.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        //设备信息未维护时不可操作（快速报告除外）
        if (!pagePojo.isDeviceValid() && !CheckUtil.isTaskQuicklyReport(pagePojo.getCheckPlanPojo())) {
            showMessage("请先维护设备信息");
            return;
        }
        // The script runs only for a check log that exists and has a positive id. Otherwise the
        // method returns silently.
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

    private void onConfirmAction(Object param) {
        if (mPresenter != null) {
            mPresenter.confirmTask();
        }
    }

    /**
     * 本次检测结果
     */
    private void refreshCngConfirmViews() {
        if (!canShowResult()) {
            changeResultArea.setVisibility(View.GONE);
            return;
        }
        boolean pageEdit = pagePojo.isPageEdit();
        //本次检测结果
        int countB = AL_CheckLogDetailUtil.getInstance().countBNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        int countC = AL_CheckLogDetailUtil.getInstance().countCNgList(pagePojo.getCheckPlanPojo().getCheckPlanId());
        // The result area shows only when countBNgList reports none and countCNgList reports at
        // least one. Both counts are queried per check plan id on every refresh.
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
            // The null check on getCngResult matters: without it, null + "" would become "null"
            // and could match a code of that text. Null entries in the list are skipped.
            pagePojo.getCngConfirmList().get(i).setChoose(
                    pagePojo.getCheckLog() != null
                            && pagePojo.getCheckLog().getCngResult() != null
                            && LbStrUtil.toValidStr(pagePojo.getCngConfirmList().get(i).getCode()).equals(pagePojo.getCheckLog().getCngResult() + ""));
        }
        // The edit flag is set before notify so that the redraw uses it.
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
        cngResultAdapter.setEdit(pageEdit)
                .notifyDataSetChanged();
        changeSureDateLayout.setVisibility(View.VISIBLE);
        // This reads the check log without the null guard used in the loops above, so the log is
        // expected to be present once the area is shown.
        changeSureDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
        // The clear and choose controls depend on edit mode and on whether a confirm time is
        // stored.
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
        // onPageDataChanged still runs.
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo(), false);
        }
        onPageDataChanged();
    }

    private void onDeviceControlFailed(VideoDevicePojoBase devicePojo, BlueException e) {
        hideLoading();
        showEmptyView();
        // After a failed control call, the error dialog retries by clicking the action label
        // again.
        showBlueErrorDialog(devicePojo, e, this::performActionLabelClick);
    }

    /**
     * 上传成功提示
     */
    private void onUploadSuccess2() {
        AL_DialogUtil.showToast(getBindActivity(), "上传成功");
        refreshVideoUploadState();
    }

    private void refreshCompleteInfo() {
        if (!TempUtil.showCompleteInfo(pagePojo.getTemplatePojo())) {
            completeInfoArea.setVisibility(View.GONE);
            return;
        }
        completeInfoArea.setVisibility(View.VISIBLE);
        // Every item is rebound to the current check log on each refresh. Only input items take
        // their text from the bound property, which is read by reflection.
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
        // The interlock refresh map is rebuilt before redraw, so it matches the rebound items.
        completeInfoAdapter.initInterLockRefreshMap()
                .notifyDataSetChanged();
    }

    /**
     * 退回原因提交
     */
    private void onTaskCancelSubmit(LbDialog dialog, TaskCancelPojo cancelPojo) {
        // The remark must be non-blank. The dialog closes even when the presenter is null.
        // Otherwise the dialog stays open and a toast asks for the reason.
        if (cancelPojo != null && !LbStrUtil.isBlank(cancelPojo.getCancelRemark())) {
            if (mPresenter != null) {
                mPresenter.cancelTask(cancelPojo);
            }
            dialog.close();
            return;
        }
        AL_DialogUtil.showToast(getBindActivity(), "请先录入退回原因...");
    }

    private void reconnectVideoDevice(VideoDevicePojoBase videoDevicePojo, Object param) {
        ClientUtil.gotoVideoDeviceConnect(getBindActivity(), videoDevicePojo, 60100);
    }

    private void onRefreshAction(Object param) {
        if (mPresenter != null) {
            mPresenter.refreshTask();
        }
    }

    /**
     * 检测条件确认
     */
    private void refreshCheckConditionViews() {
        if (!TempUtil.showCheckCondition(pagePojo.getTemplatePojo())) {
            checkConditionLayout.setVisibility(View.GONE);
            return;
        }
        checkConditionLayout.setVisibility(View.VISIBLE);
        for (AL_ChooseListPojo choosePojo : pagePojo.getEvnConfirmResultList()) {
            if (choosePojo == null) {
                continue;
            }
            // A blank confirm value selects no option. Otherwise codes are compared as strings
            // after toValidStr.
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
        // setText replaces whatever is in the field, so each refresh shows the log's stored
        // weather and wind speed.
        weatherEdit.setText(pagePojo.getCheckLog().getWeather());
        // Label, layout and unit visibility depend on edit mode and on whether a value is stored.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWeather()), weatherLabel, weatherEditLayout, weatherEdit, conditionWeatherUnit);
        windSpeedEdit.setText(pagePojo.getCheckLog().getWindSpeed());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
                LbStrUtil.isNotBlank(pagePojo.getCheckLog().getWindSpeed()), conditionWindSpeedTitle, conditionWindSpeedLayout, windSpeedEdit, conditionWindSpeedUnit);
    }

    private void onSecondActionClick(View v) {
        firstActionIcon.performClick();
    }

    private void savePojoAndRefresh(int type, int routerType, Object pojo) {
        if (pojo == null) {
            return;
        }
        // Only these three types are persisted. Any other non-null object is not saved, but the
        // page is still marked changed.
        if (pojo instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) pojo, false);
        } else if (pojo instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) pojo, false);
        } else if (pojo instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) pojo, false);
        }
        onPageDataChanged();
    }

    private void showSpecialPanel(Object param) {
        onAppBtnClick(3, false, null);
    }

    /**
     * 切换设备激光开关
     */
    private void toggleLaser(VideoDevicePojoBase videoDevicePojo) {
        if (videoDevicePojo == null) {
            return;
        }
        // An invalid client returns before showLoading, so no loading state is left open.
        if (isDeviceClientInvalid(videoDevicePojo)) {
            return;
        }
        showLoading();
        // This requests the opposite of the device's current laser state.
        ClientUtil.laserControl(videoDevicePojo.getBlueClient(), !videoDevicePojo.isLaserOn(),
                config -> onLaserControlSuccess(config), e -> onLaserControlFailed(videoDevicePojo, e));
    }

    private void notifyAdapters() {
        pageGroupAdapter.notifyDataSetChanged();
        pageGroupAdapter2.notifyDataSetChanged();
    }
}
