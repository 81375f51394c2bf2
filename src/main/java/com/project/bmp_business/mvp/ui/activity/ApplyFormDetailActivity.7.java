package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gyf.immersionbar.ImmersionBar;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.bmp_business.widget.DownloadLoadingDialog;
import com.project.bmp_z_comm.adapter.UserMaterialListAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_DeviceMaintainPojo;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import javax.inject.Inject;

/**
 * 申请单详情
 */
public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter>
        implements DownloadView {

    private TextView linkManLabel;
    private TextView partyAHint;
    private TextView linkManHint;
    private TextView pushLinkTelLabel;
    private EditText etPayAmount;
    private LinearLayout contentLayout;
    private TextView pushLinkTelHint;
    private EditText etPartyAAddress;
    private EditText etContractNo;
    private ImageView ivArrowContactPhone;
    private EditText etProjectName;
    private ImageView ivArrowProjectAddress;
    private LinearLayout companyNameLayout;
    private ImageView checkNatureChoose;
    private ImageView ivArrowMailRegion;
    private ImageView appointTimeChoose;
    private ImageView reportWayChoose;
    private LinearLayout linkManLayout;
    private ImageView ivArrowDevice;
    private LinearLayout iptAptInfoArea;
    private ImageView ivArrowCheckNature;
    private LinearLayout iaOperateLayout;
    private LinearLayout linkPhoneLayout;
    private LinearLayout jxPlatformLayout;
    private LinearLayout llSupPlatformUsername;
    @Inject
    ApplyFormDetailPagePojo pagePojo;
    private LinearLayout helpTelLayout;
    private LinearLayout llMailRegion;
    private TextView companyNameLabel;
    private LinearLayout jxPasswordLayout;
    private TextView companyNameHint;
    private LinearLayout annexArea;
    private DownloadLoadingDialog downloadDialog;
    private TextView linkManLabel2;
    private TextView iaOperateEditCancel;
    private TextView linkManHint2;
    private LinearLayout otherDiscountAmountLayout;
    private TextView deviceMaintainAmountText;
    private TextView linkPhoneTitle;
    private LinearLayout otherDeductionLayout;
    private TextView jxUsernameLabel;
    private TextView linkPhoneUnit;
    private LinearLayout splitAmountLayout;
    private TextView jxUsernameHint;
    private TextView helpTelLabel;
    private TextView jxPasswordLabel;
    private TextView helpTelHint;
    private EditText companyNameEdit;
    private LinearLayout splitBiliUnitLayout;
    private TextView jxPasswordHint;
    private EditText linkManEdit;
    private LinearLayout amountLayout;
    private LinearLayout payTypeLayout;
    private EditText etSupPlatformUsername;
    private EditText linkPhone;
    private EditText etSupPlatformPassword;
    private EditText helpTel;
    private ImageView iaOperateEditStart;
    private LinearLayout backLayout;
    private LinearLayout checkInfoArea;
    private LinearLayout contractLayout;
    private LinearLayout checkOneLayout;
    private LinearLayout amountLayout2;
    private LinearLayout acceptNoLayout;
    private UserMaterialListAdapter materialAdapter;
    private LinearLayout rightActionLayout;
    private LinearLayout checkNumLayout;
    private TextView splitBiliPriceText;
    private LinearLayout acceptNoArea;
    private AL_ChooseListAdapter chooseListAdapter;
    private ImageView backIcon;
    private LinearLayout inspectFailLayout;
    private LinearLayout amountLayout4;
    private LinearLayout acceptNoLayout2;
    private LaFileEditAdapter annexAdapter;
    private ImageView ivSubmit;
    private LinearLayout checkTwoLayout;
    private LaFileEditAdapter annexAdapter2;
    private TextView titleCenterText;
    private LinearLayout checkTwoBgLayout;
    private TextView splitAmountLabel;
    private NestedScrollView clientValidArea;
    private LinearLayout contractRemarkArea;
    private LinearLayout addFormLayout;
    private LinearLayout checkNatureLayout;
    private LinearLayout otherAmountLayout;
    private EditText etAmount;
    private LinearLayout annexSection;
    private LinearLayout addFormSecondLayout;
    private LinearLayout appointTimeLayout;
    private EditText etDiscountAmount;
    private LinearLayout annexLayout;
    private LinearLayout reportWayLayout;
    private TextView acceptNoLabel;
    private LinearLayout tenantInfoArea;
    private LinearLayout payMergeContainer;
    private TextView acceptNoError;
    private LinearLayout llAddress;
    private LinearLayout pushLinkTelRowLayout;
    private LinearLayout payInfoArea;
    private LinearLayout llReportTemplate;
    private LinearLayout pushLinkManLayout;
    private LinearLayout llDeviceCount;
    private TextView titleText;
    private LinearLayout pushLinkTelRowEditLayout;
    private LinearLayout payUnitRowLayout;
    private TextView tenant;
    private LinearLayout pushLinkTelEditLayout;
    private LinearLayout llMailAddress;
    private EditText acceptNoEdit;
    private ImageView tenantArrowIcon;
    private TextView checkNum;
    private LinearLayout fileLayout;
    private EditText contractRemark;
    private LinearLayout amountLayout3;
    private TextView inspectPassCountText;
    private LinearLayout payUnitNameLayout;
    private TextView inspectFailCountText;
    private LinearLayout checkTabLayout;
    private TextView complexNum;
    private TextView splitPriceText;
    private LinearLayout partyAContentLayout;
    private TextView checkNatureTitle;
    private LinearLayout deviceFilterLayout;
    private TextView checkNature;
    private TextView payTypeText;
    private LinearLayout deviceAddLayout;
    private TextView appointTimeText;
    private TextView appointLabel;
    private TextView appointText;
    private TextView payUnitNameLabel;
    private TextView reportWayText;
    private TextView payUnitNameHint;
    private TextView deviceTitleText;
    private TextView reportWay;
    private TextView partyALabel;
    private String formNo = "";
    private String pageMode = "bl_page_view";
    private boolean bottomVisible = false;
    private boolean isMailEditing = false;
    private boolean cdiEditing = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_apply_form_detail;
    }

    /**
     * 检测信息：台数、检验性质、预约时间、报告方式、推送联系人
     */
    @Override
    public void showSaveSuccess() {
        boolean isPermitted = isPermissionGranted();
        // Shown only when a customer is bound and at least one device exists. The early return
        // leaves the rest of this section's views as they were.
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()) {
            checkInfoArea.setVisibility(View.GONE);
            return;
        }
        checkInfoArea.setVisibility(View.VISIBLE);

        checkOneLayout.setVisibility(View.VISIBLE);
        checkNumLayout.setVisibility(View.VISIBLE);
        checkNum.setText(getTotalDeviceCount() + "台");
        // The failed-count row and the second check row show only when bottomVisible is true.
        inspectFailLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        inspectPassCountText.setText(pagePojo.getInspectCountPojo().getHgts() + "台");
        checkTwoLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        inspectFailCountText.setText(pagePojo.getInspectCountPojo().getBhgts() + "台");
        complexNum.setText(pagePojo.getInspectCountPojo().getFjts() + "台");

        // Concatenating with "" turns the dict key into a String before the lookup. A null key
        // becomes the text "null".
        checkNature.setText(
                LbStrUtil.toValidStr(mPresenter.getDictValue("check_type", pagePojo.getChooseCheckNaturePojo().getDictKey() + ""))
        );
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermitted, true,
                checkNatureTitle, checkNatureLayout, checkNature, checkNatureChoose);

        appointText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isPermitted, true,
                appointTimeText, appointTimeLayout, appointText, appointTimeChoose);

        reportWay.setText(
                LbStrUtil.toValidStr(mPresenter.getDictValue("report_way", pagePojo.getChooseReportWayPojo().getDictKey() + ""))
        );
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermitted, true,
                reportWayText, reportWayLayout, reportWay, reportWayChoose);

        boolean isShowPushInfo = pagePojo != null && pagePojo.showPushInfo();
        payMergeContainer.setVisibility(isShowPushInfo ? View.VISIBLE : View.GONE);

        pushLinkTelRowLayout.setVisibility(isShowPushInfo ? View.VISIBLE : View.GONE);
        // etContractNo shows the pushed contact name here. etProjectName below shows the pushed
        // contact phone.
        etContractNo.setText(LbStrUtil.toValidStr(pagePojo.getPushedLinkMan()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                linkManLabel, pushLinkManLayout, etContractNo, linkManHint);

        // The arrows at this line and at the one below show only in read-only mode.
        ivArrowDevice.setVisibility(isPermitted ? View.GONE : View.VISIBLE);

        pushLinkTelRowEditLayout.setVisibility(isShowPushInfo?View.VISIBLE:View.GONE);
        etProjectName.setText(LbStrUtil.toValidStr(pagePojo.getPushedLinkTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                pushLinkTelLabel, pushLinkTelEditLayout, etProjectName, pushLinkTelHint);

        ivArrowCheckNature.setVisibility(isPermitted ? View.GONE : View.VISIBLE);
    }

    /**
     * 维保单位信息
     */
    public void showMaintainInfo() {
        boolean isPermitted = isPermissionGranted();
        // Besides a bound customer and devices, this section also needs the tenant setting that
        // enables maintain info.
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems() || !AL_TenantUtil.isApplyDetailShowMainInfo()) {
            contentLayout.setVisibility(View.GONE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);

        companyNameEdit.setText(LbStrUtil.toValidStr(pagePojo.getMaintainCompanyName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                companyNameLabel, companyNameLayout, companyNameEdit, companyNameHint);

        linkManEdit.setText(LbStrUtil.toValidStr(pagePojo.getMaintainCompanyLinkMan()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                linkManLabel2, linkManLayout, linkManEdit, linkManHint2);

        linkPhone.setText(LbStrUtil.toValidStr(pagePojo.getMaintainCompanyLinkTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                linkPhoneTitle, linkPhoneLayout, linkPhone, linkPhoneUnit);

        helpTel.setText(LbStrUtil.toValidStr(pagePojo.getHelpTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true,
                helpTelLabel, helpTelLayout, helpTel, helpTelHint);
    }

    /**
     * 平台账号及附件
     */
    @Override
    public void clearDownloadCache() {
        boolean isPermitted = isPermissionGranted();
        // Fields are editable either with permission or while the IA page edit mode is on.
        boolean isEditable = isPermitted || pagePojo.isIaPageEdit();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()
                || !pagePojo.isJxAutoApply()) {
            iptAptInfoArea.setVisibility(View.GONE);
            return;
        }
        iptAptInfoArea.setVisibility(View.VISIBLE);

        iaOperateLayout.setVisibility(isPermitted ? View.GONE : View.VISIBLE);
        // The start-edit icon uses INVISIBLE rather than GONE, so it keeps its space while
        // editing. The cancel and amount views are the opposite and appear only during IA edit
        // without permission.
        iaOperateEditStart.setVisibility(!isPermitted && !pagePojo.isIaPageEdit() ? View.VISIBLE : View.INVISIBLE);
        iaOperateEditCancel.setVisibility(!isPermitted && pagePojo.isIaPageEdit() ? View.VISIBLE : View.GONE);
        deviceMaintainAmountText.setVisibility(!isPermitted && pagePojo.isIaPageEdit() ? View.VISIBLE : View.GONE);

        jxPlatformLayout.setVisibility(View.VISIBLE);

        etSupPlatformUsername.setText(LbStrUtil.toValidStr(pagePojo.getSupPlatformUsername()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable, true, jxUsernameLabel,
                llSupPlatformUsername, etSupPlatformUsername, jxUsernameHint);

        llMailRegion.setVisibility(View.VISIBLE);
        etSupPlatformPassword.setText(LbStrUtil.toValidStr(pagePojo.getSupPlatformPassword()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable, true, jxPasswordLabel,
                jxPasswordLayout, etSupPlatformPassword, jxPasswordHint);

        annexArea.setVisibility(View.VISIBLE);
        // The file list is adjusted to the edit state and the adapter's max size before the
        // adapter is switched and refreshed.
        AL_FileUtil.changeFileList(isEditable, annexAdapter.getMaxSize(), pagePojo.getAnnexListIa());
        annexAdapter.setEdit(isEditable).notifyDataSetChanged();
        iaPageEditTipIcon.setVisibility(isPermitted ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        // Runs before the lines below, which use the view fields, adapters and listeners set up
        // here.
        initViews();
        initAdapters();
        initListeners();

        // 返回 菜单按钮
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        backIcon.setImageResource(R.mipmap.bl_icon_left_back);

        contractLayout.setVisibility(View.VISIBLE);

        // Starts with the formNo field, which is "" by default. showFormNo later replaces it with
        // the form number suffix.
        titleCenterText.setText(formNo);

        rightActionLayout.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        rightActionLayout.setOnClickListener(this);
        ivSubmit.setImageResource(R.mipmap.al_pdf_white);

        // The add-form layouts are only ever shown here, in add mode. They are never hidden in
        // this method.
        if (pageMode.equals("bl_page_add")) {
            addFormLayout.setVisibility(View.VISIBLE);
            addFormSecondLayout.setVisibility(View.VISIBLE);
        }
        // An existing form with an id loads its detail. A new form instead gets a preset tax rate
        // of 6 when the tenant shows tax rate, and loads the department seals.
        if (LbStrUtil.isNotBlank(pagePojo.getFormId())) {
            if (mPresenter != null) {
                mPresenter.loadApplyFormDetail();
            }
        } else {
            if (AL_TenantUtil.isApplyDetailShowTaxRate()) {
                pagePojo.getInspectAmountPojo().setTaxRate(6f);
            }
            if (mPresenter != null) {
                mPresenter.loadDeptSeals();
            }
        }

        // Menu buttons are loaded only in read-only mode.
        if (!isPermissionGranted() && mPresenter != null) {
            mPresenter.loadMenuButtons();
        }

    }

    /**
     * 付款
     */
    @Override
    public void openFile() {
        boolean isPermitted = isPermissionGranted();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems() || pagePojo == null) {
            payInfoArea.setVisibility(View.GONE);
            return;
        }

        // The remaining amount shows only when all of these hold: the tenant is finance-and-tax,
        // the user is admin, market or market ZJ, the page is read-only, and more than 0 is still
        // unpaid. An amount of exactly 0f hides it.
        boolean isShowRemainAmount = (AL_TenantUtil.getInstance().isFinanceAndTax()
                && (AL_UserUtil.getInstance().isAdmin()
                || AL_UserUtil.getInstance().isMarket()
                || AL_UserUtil.getInstance().isMarketZj())
                && !isPermitted
                && pagePojo.getRemainPayAmount() > 0f);
        boolean isShowPayUnit = AL_TenantUtil.isApplyDetailShowPayUnit();
        boolean isShowPartyA = AL_TenantUtil.isApplyDetailShowPartyA();

        // isShowPayMethod is computed after this call, so it reads the pay method list in whatever
        // state reInitPayInfo leaves it.
        pagePojo.reInitPayInfo(mPresenter.getTenantId2(), isPermitted, isShowPayUnit, isShowPartyA);
        boolean isShowPayMethod = pagePojo.getPayMethodList() != null && pagePojo.getPayMethodList().size() > 0;
        // The payment area is hidden only when none of its four parts (remaining amount, pay unit,
        // party A, pay method) would show.
        payInfoArea.setVisibility((!isShowRemainAmount && !isShowPayUnit && !isShowPartyA
                && !isShowPayMethod) ? View.GONE : View.VISIBLE);
        llDeviceCount.setVisibility(isShowRemainAmount ? View.VISIBLE : View.GONE);
        // Unified payment applies only when all of these hold: the pay-unit row is on, the page is
        // read-only, no actual payment unit name is set yet, and the user is market, market ZJ or
        // admin.
        boolean isShowUnifiedPayment = isShowPayUnit && !isPermitted
                && LbStrUtil.isBlank(pagePojo.getActualPaymentUnitName())
                && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj()
                || AL_UserUtil.getInstance().isAdmin());
        payUnitRowLayout.setVisibility(isShowPayUnit ? View.VISIBLE : View.GONE);
        // appointLabel holds the payment type text here. etPayAmount below holds the payment unit
        // name, and etPartyAAddress holds party A.
        appointLabel.setText(mPresenter.getDictValue("payment_type", LbStrUtil.toValidStr(pagePojo.getActualPaymentUnitType())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermitted, true,
                payTypeText, llMailAddress, appointLabel, ivArrowContactPhone);
        fileLayout.setVisibility(isShowPayUnit ? View.VISIBLE : View.GONE);
        etPayAmount.setText(LbStrUtil.toValidStr(pagePojo.getActualPaymentUnitName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true, payUnitNameLabel,
                payUnitNameLayout, etPayAmount, payUnitNameHint);
        // Unlike the other arrows on this page, this one shows when permitted and hides when not.
        ivArrowProjectAddress.setVisibility(isPermitted ? View.VISIBLE : View.GONE);
        ivArrowMailRegion.setVisibility(isShowUnifiedPayment ? View.VISIBLE : View.GONE);

        checkTabLayout.setVisibility(isShowPartyA ? View.VISIBLE : View.GONE);
        etPartyAAddress.setText(LbStrUtil.toValidStr(pagePojo.getPartyA()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true, partyALabel,
                partyAContentLayout, etPartyAAddress, partyAHint);
        deviceFilterLayout.setVisibility(isShowPayMethod ? View.VISIBLE : View.GONE);
        // The adapter's edit flag and the pay method remark are set before the single refresh.
        chooseListAdapter.setEdit(isPermitted);
        chooseListAdapter.getSpecialValueMap().put("payMethodRemark", pagePojo.getPayMethodRemark());
        chooseListAdapter.notifyDataSetChanged();
    }

    /**
     * 标题栏显示申请单号后5位
     */
    public void showFormNo() {
        if (LbStrUtil.isBlank(pagePojo.getFormNo())) {
            return;
        }
        String tempFormNo = pagePojo.getFormNo();
        // Keeps only the last 5 characters of the form number, then appends the formNo field. For
        // example, "AB2024001234" becomes "01234". Numbers of 5 characters or fewer are shown
        // whole.
        tempFormNo = tempFormNo.length() > 5
                ? tempFormNo.substring(tempFormNo.length() - 5) : tempFormNo;
        titleCenterText.setText(tempFormNo + LbStrUtil.toValidStr(formNo));
    }

    /**
     * 获取设备台数
     * @return
     */
    public int getTotalDeviceCount() {
        // Without the device-maintain role, the count is the number of device entries. With it,
        // the count is the sum of each maintain entry's count string, skipping null entries. For
        // example, counts "2" and "3" plus one null entry give 5.
        if (!AL_UserUtil.getInstance().isMarketApplyDeviceMaintain()) {
            return pagePojo.getDeviceList().size();
        }

        // A null or empty maintain list counts as 0 devices.
        if (pagePojo.getDeviceMaintainList() == null) {
            return 0;
        }

        if (pagePojo.getDeviceMaintainList().size() <= 0) {
            return 0;
        }

        int deviceMaintainCount = 0;
        for (AL_DeviceMaintainPojo deviceMaintainPojo : pagePojo.getDeviceMaintainList()) {
            if (deviceMaintainPojo == null) {
                continue;
            }
            deviceMaintainCount += LbStrUtil.getIntFromStr(deviceMaintainPojo.getCount());
        }
        return deviceMaintainCount;
    }

    /**
     * 租户信息
     */
    public void showTenantInfo() {
        // The tenant area appears only when the group tenant feature is usable.
        if (!mPresenter.canUseGroupTenant()) {
            tenantInfoArea.setVisibility(View.GONE);
            return;
        }
        tenantInfoArea.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.VISIBLE);

        // A null tenant object shows an empty name.
        tenant.setText(LbStrUtil.toValidStr(
                pagePojo.getTenantPojo() != null
                        ? LbStrUtil.toValidStr(pagePojo.getTenantPojo().getTenantName())
                        : ""));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermissionGranted(), true,
                titleText, llReportTemplate, tenant, tenantArrowIcon);
    }

    /**
     * 二维码预览，需先申请存储权限
     */
    @Override
    public void setFileName(String qrCodeResult) {
        // A blank scan result shows a message and never requests the storage permission.
        if (LbStrUtil.isBlank(qrCodeResult)) {
            showMessage("无效的二维码");
            return;
        }

        // The preview runs in the permission callback with the result code passed through.
        askPm(LbPmUtil.PM_EXTERNAL, 7007, new LbPmTips("二维码预览", "存储"), code -> showQrCodePreview(qrCodeResult, code));
    }

    @Override
    public DownloadLoadingDialog getDownloadDialog() {
        // The dialog is created on first use and reused afterwards.
        if (downloadDialog == null) {
            downloadDialog = new DownloadLoadingDialog(getBindActivity(), -2, -2);
        }
        return downloadDialog;
    }

    /**
     * 受理号、材料、合同附件及备注
     */
    @Override
    public void showContractInfo() {
        boolean isPermitted = isPermissionGranted();
        if (!mPresenter.isCustomerBound() || !mPresenter.hasDeviceItems()) {
            acceptNoLayout.setVisibility(View.GONE);
            return;
        }
        acceptNoLayout.setVisibility(View.VISIBLE);

        // The acceptance number shows only for ZJ users, and only when the page is editable or a
        // number already exists.
        boolean isShowAcceptNo = AL_UserUtil.getInstance().isZJ()
                && (isPermitted || LbStrUtil.isNotBlank(pagePojo.getAcceptno()));
        acceptNoArea.setVisibility(isShowAcceptNo ? View.VISIBLE : View.GONE);
        acceptNoEdit.setText(LbStrUtil.toValidStr(pagePojo.getAcceptno()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isPermitted, true, acceptNoLabel,
                acceptNoLayout2, acceptNoEdit, acceptNoError);
        refreshContractInfo();
        loadMaterialNeedList();

        annexSection.setVisibility(View.VISIBLE);
        // Adding materials is allowed only with permission and only in add mode.
        materialAdapter.setEdit(isPermissionGranted())
                .setAdd(isPermissionGranted() && pageMode.equals("bl_page_add"))
                .setUnifiedPayment(pagePojo.isUnifiedPayment())
                .notifyDataSetChanged();

        annexLayout.setVisibility(View.VISIBLE);
        AL_FileUtil.changeFileList(isPermitted, annexAdapter2.getMaxSize(), pagePojo.getAnnexListCti());
        annexAdapter2.setEdit(isPermitted).notifyDataSetChanged();
        contractRemarkArea.setVisibility(View.VISIBLE);
        contractRemark.setText(LbStrUtil.toValidStr(pagePojo.getContractRemark()));
        // The remark can be edited only with permission.
        contractRemark.setEnabled(isPermitted);
    }

    /**
     * 刷新整个页面
     */
    @Override
    public void onDownloadError() {
        // Redraws the whole page. Each section method below checks its own conditions and hides
        // its area when they fail, so calling them all in sequence is fine.
        boolean isPermitted = isPermissionGranted();
        // Runs first so the title reflects the loaded form number before the sections are drawn.
        showFormNo();
        addFormLayout.setVisibility(isPermitted && !mPresenter.isCustomerBound()
                ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the client area's space while the add-form layout is
        // shown. amountLayout3 below follows the same rule when there are no devices.
        clientValidArea.setVisibility(isPermitted && !mPresenter.isCustomerBound()
                ? View.INVISIBLE : View.VISIBLE);
        deviceAddLayout.setVisibility(isPermitted && !mPresenter.hasDeviceItems()
                ? View.VISIBLE : View.GONE);

        amountLayout3.setVisibility(isPermitted && !mPresenter.hasDeviceItems()
                ? View.INVISIBLE : View.VISIBLE);

        onDownloadStart();

        // 租户信息
        showTenantInfo();

        showMaintainInfo();

        showSaveSuccess();

        cancelDownload();

        onFileDeleted();

        // 付款
        openFile();

        clearDownloadCache();

        showContractInfo();

        requestPermission();

        refreshFileList();

        showEmptyState();

        refreshViews();

        updateButtons();
    }

    @Override
    public void setMailEditing(boolean editing) {
        // Only stores the flag and does not redraw any views.
        isMailEditing = editing;
    }

    @Override
    public void setCdiEditing(boolean editing) {
        cdiEditing = editing;
    }
}
