package com.project.bmp_business.mvp.ui.activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_DynamicParamUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaLocationUtilBd;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one check task, bound to the injected page state. Click listeners are registered as
 * this, so View.OnClickListener must come from CommBaseFileActivity or its ancestors. Long clicks
 * are handled through the interface declared here.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    private TextView checkSceneTitle;
    private ImageView bwlUniqueNumArrow;
    private TextView checkSceneSwitchMine;
    private TextView checkSceneSwitchAll;
    private ImageView headerIcon;
    private TextView actionButton;
    private ImageView headerImage;
    private LinearLayout checkLeaderArea;
    private RadioGroup balanceTypeGroup;
    private LinearLayout checkLeaderChooseLayout;
    private RadioGroup balanceTypeChooseGroup;
    private CheckDetailListAdapter checkDetailAdapter;
    private TextView checkLeaderTitle;
    private RadioGroup nextDateTypeChooseGroup;
    private TextView checkLeaderText;
    private ImageView backIcon;
    private ImageView checkLeaderChoose;
    private ImageView menuIcon;
    private ImageView annexOneImage;
    private LinearLayout deviceTypeLayout;
    private ImageView annexTwoImage;
    private LinearLayout bwlAddressLayout;
    private ImageView annexThreeImage;
    private EditText devicePointValueEdit;
    private LinearLayout checkDateLayout;
    private ImageView annexFourImage;
    private ImageView annexFiveImage;
    private LinearLayout checkEndDateLayout;
    private ImageView scanIcon;
    private LinearLayout bwlDeviceAliasLayout;
    private ImageView historyIcon;
    private TextView bwlDeviceText;
    private EditText balanceMaxEdit;
    private EditText balanceMinEdit;
    private LinearLayout devicePropertyLayout;
    private EditText balanceAverageEdit;
    private EditText balanceDeviationEdit;
    private LinearLayout bwlChangeBack;
    private TextView deviceDescriptionText;
    private TextView switchDeviceText;
    private EditText balanceTotalEdit;
    private LinearLayout bwlRejectLayout;
    private TextView switchTemplateText;
    private EditText percentage20UpEdit;
    private TextView deviceAliasText;
    private TextView bottomButton;
    private EditText percentage20DownEdit;
    private EditText percentage40UpEdit;
    private EditText percentage40DownEdit;
    private TextView bwlDeviceNumText;
    private EditText percentage60UpEdit;
    private EditText percentage60DownEdit;
    private TextView bwlTaskNumText;
    private ImageView aliasSyncIcon;
    private RadioGroup checkResultGroup;
    private ImageView aliasClearIcon;
    private TextView customerSignDateText;
    private ImageView deviceNumSyncIcon;
    private LinearLayout contentLayout;
    private RadioButton checkResultPassRadio;
    private TextView checkDateText;
    private ImageView deviceNumClearIcon;
    private TextView footTipTitle;
    private LinearLayout remarkLayout;
    private TextView nextCheckDateText;
    private TextView rectifyEndDateText;
    private TextView checkEndDateText;
    private ImageView deviceTypeClearIcon;
    private ImageView deviceIcon;
    private TextView bwlCheckerText;
    private LinearLayout bwlTitleLayout;
    private ImageView deviceTypeArrow;
    private EditText bwlChangeBackInput;
    private LinearLayout bwlExpandLayout;
    private SmartRefreshLayout refreshLayout;
    private EditText bwlRejectInput;
    private ImageView checkDateClearIcon;
    private NestedScrollView scrollView;
    private EditText checkRemarkEdit;
    private RecyclerView recyclerView;
    private ImageView checkEndDateClearIcon;
    private PopMenu loadingDialog;
    private LinearLayout headerScanLayout;
    private ImageView customerSignImage;
    private ImageView customerSignDateClearIcon;
    private CheckLayerSelectDialog checkLayerDialog;
    private TextView headerTitleText;
    private ImageView nextCheckDateImage;
    private CheckLayerSelectDialog secondLayerDialog;
    private CheckBox checkAllBox;
    private ImageView nextCheckDateClearIcon;
    private CheckBox allOnlyCheckBox;
    private ImageView headerRightIcon;
    /**
     * Injected page state. Most methods dereference it without a null check, so they rely on
     * injection having run before any view callback fires.
     */
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private LinearLayout bwlUniqueNumLayout;
    private LinearLayout headerBackLayout;
    private LinearLayout itemGroupLayout;
    private LinearLayout bwlUniqueNumChooseLayout;
    private LinearLayout itemGroupLayout2;
    private TextView bwlUniqueNumLabel;
    private TextView headerRightText;
    private LinearLayout itemGroupSwitchLayout;
    private TextView bwlUniqueNumValue;

    /**
     * Runs app button action 10 with no button pojo. onDummyFooterRelease uses action 11 and does
     * pass the button.
     */
    private void generateCheckLog(Object arg) {
        performAppButtonAction(10, false, null, null);
    }

    private void onPercentage60UpChanged(Editable editable) {
        // The field is read into a local only for the null check. When the page state or its
        // balance factor is absent, the edit is dropped and nothing is saved or refreshed.
        CheckTaskDetailPagePojo pagePojo = this.pagePojo;
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            // toValidStr turns the editor text into a valid string before the factor stores it.
            // The factor is persisted straight away, and the header is refreshed so it reflects
            // the new value.
            this.pagePojo.getCheckBalanceFactor().refreshPercentage60Up(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(this.pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    private void saveOtherFromA2(AL_SpecialItemPojo specialItemPojo) {
        // A null item or a null bound entity returns before refreshHeaderState, so the header is
        // left unchanged.
        if (specialItemPojo == null) {
            return;
        }
        if (specialItemPojo.getBindPojo() == null) {
            return;
        }
        // Only dynamic parameter values are persisted here. Any other bound type is not saved but
        // still refreshes the header.
        if (specialItemPojo.getBindPojo() instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance()
                    .saveDynamicParamValuePojo((AL_DynamicParamValuePojo) specialItemPojo.getBindPojo(), Boolean.FALSE);
        }
        refreshHeaderState();
    }

    private void onPrimaryChoice(Object arg) {
        if (mPresenter != null) {
            mPresenter.handlePrimaryChoice();
        }
    }

    /**
     * The requestCode from the permission grant is not used. The loading indicator is shown before
     * the asynchronous lookup, whose outcome arrives in onLocationSuccess or onLocationError.
     */
    private void startLocation(int requestCode) {
        showLoading();
        LaLocationUtilBd.getLocationCb(pojo -> onLocationSuccess(pojo), e -> onLocationError(e));
    }

    /**
     * Loads the check plan and device species passed in the intent.
     */
    private void initPageByIntent() {
        if (getIntent() == null) {
            return;
        }
        // The plan id arrives as a string extra. It is written into the current plan pojo first,
        // so if no stored plan matches, the page keeps the old pojo but with the new id.
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.getCheckPlanPojo().setCheckPlanId(LbStrUtil.getLongFromStr(getIntent().getStringExtra("bl_page_id")));
            AL_CheckPlanPojo checkPlanPojoByPlanId = AL_CheckPlanUtil.getInstance()
                    .getCheckPlanPojoByPlanId("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            if (checkPlanPojoByPlanId != null) {
                pagePojo.setCheckPlanPojo(checkPlanPojoByPlanId);
            }
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            // The default of 1 only applies when the extra exists but is not an int, because
            // hasExtra is checked first.
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 1));
        }
        // Runs last and unconditionally, after the plan and species have been taken from the
        // intent.
        pagePojo.initStatusByIntent(getIntent());
    }

    private void onRestoreClick(View view) {
        clearEtFocus();
        // The offline check comes before the menu is dismissed, so when offline the menu stays
        // open and no dialog appears.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        PopMenu loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Restoring happens only after the user confirms, in onRestoreConfirmed.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                "\u786e\u8ba4\u6062\u590d\u8be5\u4efb\u52a1\u7684\u68c0\u9a8c", arg -> onRestoreConfirmed(arg));
    }

    private void onVideoListConfirmed(LbResultPojo resultPojo, Object arg) {
        // The result data is passed on as a raw List, and its element type is not checked here.
        uploadVideoList((List) resultPojo.getData());
    }

    private void onVideoInfoResult(VideoInfo info) {
        // Loading is hidden and the video state refreshed whether or not info was returned.
        hideLoading();
        refreshVideoState();
        if (info != null) {
            showMessage(String.format("\u8bbe\u5907\u4e2d\u7684\u89c6\u9891\u6587\u4ef6\u4fe1\u606f\u5982\u4e0b\uff1a\n\u89c6\u9891\u65f6\u957f\uff1a%s",
                    BL_FormatUtil.getTimeStr(info.getVideoDuration())));
        } else {
            showMessage("\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u5931\u8d25");
        }
    }

    private void onVideoCheckFailed(VideoDevicePojoBase device, BlueException e) {
        hideLoading();
        refreshVideoState();
        // 40203: the recorded video does not meet the requirement yet
        if (e != null && e.getErrorCode() == 40203) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "\u8bbe\u5907\u5f53\u524d\u5f55\u5236\u7684\u89c6\u9891\u8fbe\u4e0d\u5230\u76d1\u7ba1\u8981\u6c42,\u8bf7\u786e\u8ba4\u662f\"\u7ee7\u7eed\u5f55\u5236\"?\n\u6216\u662f\"\u524d\u53bb\u66f4\u65b0\"?",
                    "\u7ee7\u7eed\u5f55\u5236", arg -> continueRecording(device, arg), "\u524d\u53bb\u66f4\u65b0", arg -> goUpdateVideo(device, arg));
        } else {
            handleBlueError(device, e, arg -> onBlueErrorHandled(arg));
        }
    }

    private void refreshBwlUniqueNum() {
        // When the presenter does not require the number, the row is hidden and the dictionary
        // lookup is skipped.
        if (!mPresenter.isNeedBwlUniqueNum()) {
            bwlUniqueNumLayout.setVisibility(View.GONE);
            return;
        }
        bwlUniqueNumLayout.setVisibility(View.VISIBLE);
        // The stored band key is looked up in the bwl_unique_num_band dictionary for display.
        // toValidStr keeps a missing entry from reaching the text view as null.
        bwlUniqueNumValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance()
                .getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, bwlUniqueNumLabel, bwlUniqueNumChooseLayout, bwlUniqueNumValue, bwlUniqueNumArrow);
    }

    private void initSecondLayerDialog() {
        AppCompatActivity bindActivity = getBindActivity();
        double width = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double height = BL_AppUtil.getScreenHeightPx(getBindActivity());
        CheckLayerSelectDialog.OnSureClickCallBack callBack = (field, list) -> applySecondLayerSelection(field, list);
        // Sized to 95% of screen width and 90% of height, truncated to int. For example, a 1080 x
        // 1920 screen gives 1026 x 1728. The first-layer dialog uses the same sizing and differs
        // only in its callback.
        secondLayerDialog = new CheckLayerSelectDialog(bindActivity, (int) (width * 0.95), (int) (height * 0.9), callBack);
    }

    private void onGenerateMemoClick(View view) {
        clearEtFocus();
        // Checks run in order: network, then the device variety required by the template, then the
        // unique number. The first failure shows a message and stops.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if (TempUtil.isNeedDeviceVariety(pagePojo.getTemplatePojo())
                && LbStrUtil.isBlank(pagePojo.getDevicePojo().getDeviceVariety())) {
            showMessage("\u8bbe\u5907\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // Without a valid task backup on an editable page, a new memo is generated after
        // confirmation. Otherwise the existing memo is opened.
        if (!pagePojo.isTaskBackUpValid() && pagePojo.isPageEdit()) {
            // If the presenter is null, needUniqueNum is false and the unique-number requirement
            // is skipped.
            boolean needUniqueNum = mPresenter != null && mPresenter.isNeedBwlUniqueNum();
            boolean notBlank = LbStrUtil.isNotBlank(pagePojo.getCheckLog().getBwlUniqueNumBand());
            if (needUniqueNum && !notBlank) {
                showMessage("\u8bf7\u5148\u6307\u5b9a\u5907\u5fd8\u5f55\u552f\u4e00\u6027\u7f16\u53f7");
                return;
            }
            showConfirmDialog("\u751f\u6210\u5907\u5fd8\u5f55", arg -> generateCheckLog(arg));
        } else {
            if (mPresenter != null) {
                mPresenter.openMemo();
            }
        }
    }

    private void onPercentage60DownChanged(Editable editable) {
        CheckTaskDetailPagePojo pagePojo = this.pagePojo;
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            this.pagePojo.getCheckBalanceFactor().refreshPercentage60Down(LbStrUtil.toValidStr(editable.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(this.pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    /**
     * Saves an edited list item according to the entity it is bound to.
     */
    private void onDetailItemChanged(int position, int type, Object item) {
        // A null item returns before the header refresh. position and type are not used.
        if (item == null) {
            return;
        }
        // Each entity type is saved through its own util. Items of any other type are not saved,
        // but the header is still refreshed.
        if (item instanceof AL_DynamicParamValuePojo) {
            AL_DynamicParamUtil.getInstance().saveDynamicParamValuePojo((AL_DynamicParamValuePojo) item, Boolean.FALSE);
        } else if (item instanceof AL_DeviceBasePojo) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) item, Boolean.FALSE);
        } else if (item instanceof AL_CheckLogPojo) {
            AL_CheckLogUtil.getInstance().saveCheckLogPojo((AL_CheckLogPojo) item, Boolean.FALSE);
        }
        refreshHeaderState();
    }

    private void onSecondaryChoice(Object arg) {
        if (mPresenter != null) {
            mPresenter.handleSecondaryChoice();
        }
    }

    private void requestLocation(Object arg) {
        // 7002 is the request code for the location permission, and the tips object supplies the
        // prompt text. startLocation runs once the permission is granted.
        askPm(LbPmUtil.PM_LOCATION, 7002, new LbPmTips("\u83b7\u53d6\u5b9a\u4f4d", "\u5b9a\u4f4d"), requestCode -> startLocation(requestCode));
    }

    private void refreshLeaderRow() {
        // The row is shown only when the template asks for a leader selection.
        if (!TempUtil.isShowCheckLeaderSelect(pagePojo.getTemplatePojo())) {
            checkLeaderArea.setVisibility(View.GONE);
            return;
        }
        checkLeaderArea.setVisibility(View.VISIBLE);
        // The title is picked by isAp first and by isJyTips only when isAp is false.
        checkLeaderTitle.setText(pagePojo.getCheckPlanPojo().isAp() ? "\u8bc4\u4f30\u7ec4\u957f:"
                : String.format("%s\u7ec4\u957f:", pagePojo.getCheckPlanPojo().isJyTips() ? "\u68c0\u9a8c" : "\u68c0\u6d4b"));
        checkLeaderText.setText(LbStrUtil.toValidStr(pagePojo.getCheckLog().getCheckLeaderName()));
        // Edit mode decides whether the row is shown as choosable or as read-only.
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), true, checkLeaderTitle, checkLeaderChooseLayout, checkLeaderText, checkLeaderChoose);
    }

    private void initFirstLayerDialog() {
        AppCompatActivity bindActivity = getBindActivity();
        double width = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double height = BL_AppUtil.getScreenHeightPx(getBindActivity());
        CheckLayerSelectDialog.OnSureClickCallBack callBack = (field, list) -> applyLayerToCheckItems(field, list);
        checkLayerDialog = new CheckLayerSelectDialog(bindActivity, (int) (width * 0.95), (int) (height * 0.9), callBack);
    }

    private void onSubmitClick(View view) {
        clearEtFocus();
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        // Submission starts before the menu is dismissed. When offline, the method returns early
        // and the menu stays open.
        if (mPresenter != null) {
            mPresenter.submitCheckTask(false);
        }
        PopMenu loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void onUploadCancelled(Object arg) {
        onVideoUploadEnd("\u5b58\u5728\u5f02\u5e38\u7684\u89c6\u9891\u4fe1\u606f,\u7528\u6237\u53d6\u6d88\u4e0a\u4f20");
    }

    private void onBottomButtonConfirm(Object arg) {
        // Reuses the bottom button's own click handling rather than duplicating it here.
        bottomButton.performClick();
    }

    private void onTaskMessage(String message) {
        if (LbStrUtil.isNotBlank(message)) {
            showMessage(message);
        }
        // Page data is reloaded even when the message is blank.
        refreshPageData();
    }

    /**
     * Shows the item group switch (mine / all) and refreshes the list.
     */
    private void refreshItemGroup() {
        itemGroupLayout.setVisibility(View.VISIBLE);
        itemGroupLayout2.setVisibility(View.VISIBLE);
        checkSceneTitle.setVisibility(View.VISIBLE);
        // The mine/all switch is only shown when item group mode is open. The other group rows are
        // always made visible.
        itemGroupSwitchLayout.setVisibility(pagePojo.isItemGroupModeOpen() ? View.VISIBLE : View.GONE);
        // The two switch halves get opposite drawables and text colours, so exactly one of them
        // appears selected, matching isItemGroupShowMine.
        checkSceneSwitchMine.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_blue_left
                : R.drawable.bl_radius_white_blue_left);
        checkSceneSwitchMine.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_white : R.color.bl_tc_blue));
        checkSceneSwitchAll.setBackgroundResource(pagePojo.isItemGroupShowMine() ? R.drawable.bl_radius_white_blue_right
                : R.drawable.bl_radius_blue_right);
        checkSceneSwitchAll.setTextColor(BL_ColorUtil.getResColor(pagePojo.isItemGroupShowMine() ? R.color.bl_tc_blue : R.color.bl_tc_white));
        // Reform is always false on this screen. The current user id is passed so the adapter can
        // tell which groups belong to this user.
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp()).setReform(false).setEdit(pagePojo.isItemEdit())
                .setCheckGroupInfo(pagePojo.isItemGroupModeOpen(), pagePojo.isItemGroupShowMine(),
                AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain()).notifyDataSetChanged();
    }

    private void initListeners() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onPageRefresh(layout));
        headerBackLayout.setOnClickListener(this);
        headerScanLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        annexOneImage.setOnClickListener(this);
        // Each annex image takes both a click and a long click, and both are routed to this
        // activity.
        annexOneImage.setOnLongClickListener(this);
        annexTwoImage.setOnClickListener(this);
        annexTwoImage.setOnLongClickListener(this);
        annexThreeImage.setOnClickListener(this);
        annexThreeImage.setOnLongClickListener(this);
        annexFourImage.setOnClickListener(this);
        annexFourImage.setOnLongClickListener(this);
        annexFiveImage.setOnClickListener(this);
        annexFiveImage.setOnLongClickListener(this);
        scanIcon.setOnClickListener(this);
        historyIcon.setOnClickListener(this);
        switchDeviceText.setOnClickListener(this);
        switchTemplateText.setOnClickListener(this);
        bwlDeviceText.setOnLongClickListener(this);
        bottomButton.setOnClickListener(this);
        bwlTitleLayout.setOnClickListener(this);
        bwlExpandLayout.setOnClickListener(this);
        footTipTitle.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        checkSceneSwitchMine.setOnClickListener(this);
        checkSceneSwitchAll.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        headerIcon.setOnClickListener(this);
        deviceTypeLayout.setOnClickListener(this);
        deviceTypeArrow.setOnClickListener(this);
        bwlChangeBack.setOnClickListener(this);
        bwlRejectLayout.setOnClickListener(this);
        checkDateLayout.setOnClickListener(this);
        checkDateClearIcon.setOnClickListener(this);
        checkEndDateLayout.setOnClickListener(this);
        checkEndDateClearIcon.setOnClickListener(this);
        customerSignDateClearIcon.setOnClickListener(this);
        customerSignDateText.setOnClickListener(this);
        customerSignImage.setOnClickListener(this);
        nextCheckDateClearIcon.setOnClickListener(this);
        nextCheckDateText.setOnClickListener(this);
        nextCheckDateImage.setOnClickListener(this);
        checkLeaderChooseLayout.setOnClickListener(this);
        bwlUniqueNumChooseLayout.setOnClickListener(this);
        deviceDescriptionText.setOnLongClickListener(this);
        bwlDeviceAliasLayout.setOnClickListener(this);
        deviceAliasText.setOnClickListener(this);
        aliasSyncIcon.setOnClickListener(this);
        aliasClearIcon.setOnClickListener(this);
        devicePropertyLayout.setOnClickListener(this);
        bwlDeviceNumText.setOnClickListener(this);
        deviceNumSyncIcon.setOnClickListener(this);
        deviceNumClearIcon.setOnClickListener(this);
        // The radio groups and check boxes report every checked change to their own handlers.
        balanceTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onBalanceTypeChanged(group, checkedId));
        balanceTypeChooseGroup.setOnCheckedChangeListener((group, checkedId) -> onBalanceTypeChooseChanged(group, checkedId));
        nextDateTypeChooseGroup.setOnCheckedChangeListener((group, checkedId) -> onNextDateTypeChanged(group, checkedId));
        checkAllBox.setOnCheckedChangeListener((button, isChecked) -> onCheckAllChanged(button, isChecked));
        allOnlyCheckBox.setOnCheckedChangeListener((button, isChecked) -> onAllOnlyChanged(button, isChecked));
        // Text edits go through setTextChangedOnFocusListener. Each balance and percentage field
        // has its own handler, which saves the balance factor.
        BL_AppUtil.setTextChangedOnFocusListener(bwlChangeBackInput, editable -> onChangeBackInputChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(bwlRejectInput, editable -> onRejectInputChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(checkRemarkEdit, editable -> onCheckRemarkChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(devicePointValueEdit, editable -> onDevicePointValueChanged(editable));
        checkResultGroup.setOnCheckedChangeListener((group, checkedId) -> onCheckResultChanged(group, checkedId));
        BL_AppUtil.setTextChangedOnFocusListener(balanceTotalEdit, editable -> onBalanceTotalChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceMaxEdit, editable -> onBalanceMaxChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceMinEdit, editable -> onBalanceMinChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceAverageEdit, editable -> onBalanceAverageChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(balanceDeviationEdit, editable -> onBalanceDeviationChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(percentage20UpEdit, editable -> onPercentage20UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(percentage20DownEdit, editable -> onPercentage20DownChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(percentage40UpEdit, editable -> onPercentage40UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(percentage40DownEdit, editable -> onPercentage40DownChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(percentage60UpEdit, editable -> onPercentage60UpChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(percentage60DownEdit, editable -> onPercentage60DownChanged(editable));
    }

    private void onDummyFooterRelease(AL_AppBtnPojo appBtnPojo, Object arg) {
        performAppButtonAction(11, false, null, appBtnPojo);
    }
}
