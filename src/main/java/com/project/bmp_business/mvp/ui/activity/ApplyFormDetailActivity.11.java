package com.project.bmp_business.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.bmp_business.di.component.DaggerApplyFormDetailComponent;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.adapter.DictDeleteAdapter;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.inputfilter.BL_InputFilterMinMax;
import com.project.zz_baselibrary.util.LbFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 申请单 编辑明细信息页面
 *
 */
public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {

  /**
   * These codes tell picker results apart in onFileResult, so each must stay distinct.
   */
  private static final int REQUEST_FILE_COMPLIANCE = 40200;
  private static final int REQUEST_FILE_CHILD_TEMPLATE = 40300;
  private static final int REQUEST_FILE_ANNEX = 40100;
  private static final int REQUEST_FILE_MEDIA = 40101;
  private static final int REQUEST_FILE_TOOL = 40102;


  //region fields
  private TextView contractSignDateLabel;
  private EditText mailMan;
  private TextView contractSignDateValue;
  private EditText mailTel;
  private TextView deptSealLabel;
  private EditText contractRemarkEdit;
  private LinearLayout headerLayout;
  private TextView deptSeal;
  private TextView mailManLabel;
  private EditText checkAmount;
  private TextView mailManDisplayText;
  private EditText discount;
  private TextView mailManNotice;
  private EditText amountLayout2;
  private TextView deviceCountLabel;
  private EditText otherAmountTwoEdit;
  private TextView mailTelLabel;
  private EditText complexNum;
  private TextView deviceListHeader;
  private EditText inspectPassCountText;
  private TextView mailAddrLabel;
  private EditText contractFee;
  private TextView mailAddrPcd;
  private LinearLayout costsArea;
  private EditText etInvoiceTitle;
  private LinearLayout remarkLayout;
  private ImageView autoCalcIcon;
  private ImageView attachmentAddIcon;
  private LinearLayout remarkArea;
  private ImageView paybackUnitArrow;
  private ImageView ivArrowMailRegionChoose;
  @Inject
  ApplyFormDetailPagePojo pagePojo;
  private ImageView ivArrowReportTemplate;
  private LinearLayout attachmentLayout;
  private ImageView contractSignDateArrow;
  private LinearLayout complianceRequiredRow;
  private LinearLayout checkCostsLayout;
  private ImageView contractSignDateRequiredMark;
  private ImageView deptSealChoose;
  private LinearLayout complianceNoLayout;
  private LinearLayout splitDetailLayout;
  private LinearLayout discountLayout;
  private LinearLayout splitModeLayout;
  private LinearLayout complianceHeadNameLayout;
  private LinearLayout splitBiliPriceArea;
  private LinearLayout contractSignDateLayout;
  private LinearLayout discountCostsLayout;
  private LinearLayout splitBiliArea;
  private LinearLayout amountThreeLayout;
  private LinearLayout splitBiliLayout;
  private ImageView complianceNoArrow;
  private LinearLayout otherAmountArea;
  private LinearLayout amountLayout;
  private ImageView contractSignDateChoose;
  private LinearLayout otherAmountLayout;
  private LinearLayout splitPriceLayout;
  private EditText complianceNoEdit;
  private LinearLayout otherAmountTwoLayout;
  private LinearLayout splitAmountArea;
  private EditText complianceHeadNameEdit;
  /**
   * 拆分方式列表适配器
   */
  private FilterListAdapter baseAdapter;
  private LinearLayout otherAmountThreeLayout;
  private LinearLayout splitAmountLayout;
  private TextView complianceSignTip;
  private LinearLayout payMethodLayout;
  private TextView complianceSignTipRequired;
  private LinearLayout amountFourLayout;
  private TextView splitBiliUnit;
  private TextView complianceNoLabel;
  private LinearLayout taxRateLayout;
  private TextView splitPriceUnit;
  private TextView complianceNoHint;
  private LinearLayout paymentLayout;
  private TextView splitPriceTitle;
  private TextView complianceHeadNameLabel;
  private LinearLayout paybackUnitLayout;
  private TextView splitAmountUnit;
  private TextView complianceHeadNameHint;
  private LinearLayout contractSignDateSection;
  private TextView splitAmountLabel;
  private TextView contractSignDateTitle;
  private LaFileEditAdapter annexAdapter3;
  private LinearLayout contractSignDateLayout2;
  private TextView splitAmountHint;
  private TextView contractSignDate;
  private DictDeleteAdapter<AL_DictDataPojo> dictAdapter;
  private LinearLayout deptSealArea;
  private EditText amountInput;
  private LinearLayout footerLayout;
  private TextView annexTip;
  private LinearLayout deptSealLayout;
  private EditText etPayAmount;
  private TextView checkCostsLabel;
  private EditText etRemainPay;
  private LinearLayout childSystemArea;
  private TextView checkAmountUnit;
  private LinearLayout optionLayout;
  private LinearLayout childSystemTempLayout;
  private TextView autoCalcLabel;
  private TextView discountLabel;
  private LinearLayout moreLayout;
  private LinearLayout childSystemAddLayout;
  private TextView discountError;
  private TextView childSystemTempTitle;
  private TextView discountCostsLabel;
  private LinearLayout actionLayout;
  private TextView childSystemTemp;
  private LinearLayout rootLayout;
  private TextView formNoText;
  private TextView contractFeeUnit;
  private ImageView childSystemTempChoose;
  private LinearLayout bodyLayout;
  private TextView taxRateLabel;
  private LinearLayout bottomLayout;
  private TextView statusText;
  private TextView taxRateUnit;
  private TextView otherAmountTitle;
  private LinearLayout contentLayout;
  private TextView otherAmountUnit;
  private LinearLayout mailManRow;
  private TextView subtitleText;
  private TextView otherAmountTwoUnit;
  private LinearLayout mailManLayout;
  private TextView otherAmountThreeUnit;
  private LinearLayout mailTelLayout;
  private TextView paybackUnitLabel;
  private LinearLayout mailInfoArea;
  private TextView titleText;
  private TextView autoCalculateText;
  /**
   * Only "bl_page_edit" is compared against; any other value behaves as view mode.
   */
  private String pageMode = "bl_page_view";//标识当前页面类型，bl_page_view=查看，bl_page_edit=编辑
  /**
   * 用户是否在编辑快递信息
   */
  private boolean isMailEditing = false;
  /**
   * 用户是否在填写合规声明信息
   */
  private boolean cdiEditing = false;
  //endregion

  @Override
  protected void onFileResult(int requestCode, int resultCode, List<String> fileItemList) {
    // Only the first picked path is used. It is uploaded under the form id with type "26", and a
    // blank or missing file is ignored.
    if (resultCode == RESULT_OK && requestCode == REQUEST_FILE_COMPLIANCE) {
      if (fileItemList != null && fileItemList.size() > 0) {
        if (LbStrUtil.isNotBlank(fileItemList.get(0)) && new File(fileItemList.get(0)).exists()) {
          mPresenter.uploadImageFile(pagePojo.getFormId(), "26", new File(fileItemList.get(0)));
        }
      }
    } else if (resultCode == RESULT_OK && requestCode == REQUEST_FILE_CHILD_TEMPLATE) {
      if (fileItemList != null && fileItemList.size() > 0) {
        if (LbStrUtil.isNotBlank(fileItemList.get(0)) && new File(fileItemList.get(0)).exists()) {
          // Only the first picked path is uploaded, and a blank or missing file is ignored.
          mPresenter.uploadFile(new File(fileItemList.get(0)));
        }
      }
    } else if (resultCode == RESULT_OK && (requestCode == REQUEST_FILE_ANNEX || requestCode == REQUEST_FILE_MEDIA || requestCode == REQUEST_FILE_TOOL) && fileItemList != null && !fileItemList.isEmpty()) {
      List<LaFilePojo> fileList = new ArrayList<>();
      for (String s : fileItemList) {
        // Invalid paths are skipped, so fileList may end up empty and is still passed on.
        if (!LbFileUtil.isValidFile(s)) {
          continue;
        }
        // Every picked file gets type 1003 and business type "5", and is marked as local.
        fileList.add(new LaFilePojo(1003).setFileBusType("5").resetLocalInfo(s, true));
      }
      pagePojo.addAnnexAndResetShow(fileList);
      // This runs after the annex list changes and before the open-file dialog shows.
      clearDownloadCache();
      showOpenFileDialog();
    }
  }

  /**
   * @return 当前页面是否可编辑
   */
  @Override
  public boolean isPermissionGranted() {
    // The page is editable on an audit page or when pageMode is "bl_page_edit". The default
    // "bl_page_view" is read-only.
    return isAuditPage() || pageMode.equals("bl_page_edit");
  }

  /**
   * 显示快递邮寄信息
   */
  @Override
  public void requestPermission() {
    boolean isEditPage = isPermissionGranted();
    // Inputs are enabled on an editable page or while the user is editing mail info.
    boolean isInputViewEnable = isEditPage || isMailEditing;
    // Mail info shows only for a bound customer with device items and the tenant mail setting on.
    // Otherwise it returns early and leaves the field text as it was.
    if (mPresenter.isCustomerBound() && mPresenter.hasDeviceItems() && AL_TenantUtil.getInstance().isMarketEnterMailInfo()) {
      contentLayout.setVisibility(View.VISIBLE);
    } else {
      contentLayout.setVisibility(View.GONE);
      return;
    }
    //联系人
    mailManRow.setVisibility(isEditPage ? View.GONE : View.VISIBLE);
    // INVISIBLE keeps the icon's space in the row when it is hidden.
    attachmentAddIcon.setVisibility(isEditPage || isMailEditing ? View.INVISIBLE : View.VISIBLE);
    mailManDisplayText.setVisibility(!isEditPage && isMailEditing ? View.VISIBLE : View.GONE);
    mailManNotice.setVisibility(isEditPage || !isMailEditing ? View.GONE : View.VISIBLE);
    mailMan.setText(LbStrUtil.toValidStr(pagePojo.getMailMan()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isInputViewEnable, true
            , mailManLabel, mailManLayout, mailMan, deviceCountLabel);
    //电话
    mailTel.setText(LbStrUtil.toValidStr(pagePojo.getMailTel()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isInputViewEnable, true
            , mailTelLabel, mailTelLayout, mailTel, deviceListHeader);
    //省市区
    mailAddrPcd.setText(LbStrUtil.toValidStr(pagePojo.getMailAddrPcdStr()));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isInputViewEnable, true
            , mailAddrLabel, mailInfoArea, mailAddrPcd, ivArrowMailRegionChoose);
    // The hint is cleared when read-only, so an empty value shows blank.
    mailAddrPcd.setHint(isInputViewEnable ? "省市区" : "");
    //详细地址
    contractRemarkEdit.setText(LbStrUtil.toValidStr(pagePojo.getMailAddrDetail()));
    contractRemarkEdit.setEnabled(isInputViewEnable);
    contractRemarkEdit.setHint(isInputViewEnable ? LbStrUtil.getResStr(R.string.bl_input_hint) : "");

  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Injection fills pagePojo, so this must run before any method here reads it.
    DaggerApplyFormDetailComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  /**
   * 刷新拆分方式信息显示
   */
  @Override
  public void onFileDeleted() {
    if (mPresenter.isCustomerBound() && mPresenter.hasDeviceItems() && pagePojo.isShowSplitMode() && AL_TenantUtil.getInstance().isFinanceAndTax()) {
      splitDetailLayout.setVisibility(View.VISIBLE);
      //拆分方式
      splitModeLayout.setVisibility(View.VISIBLE);
      loadSplitModes();
      // This refreshes the list after loadSplitModes has reloaded its data.
      baseAdapter.notifyDataSetChanged();

      //刷新拆分方式界面
      boolean isSplitRatio = LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("1");
      boolean isSplitAmount = LbStrUtil.toValidStr(pagePojo.getSplitMode()).equals("2");
      // The ratio and price area shows for either split mode. Each sub-row below shows only for
      // its own mode.
      splitBiliPriceArea.setVisibility(!isSplitRatio && !isSplitAmount ? View.GONE : View.VISIBLE);
      splitBiliArea.setVisibility(isSplitRatio ? View.VISIBLE : View.GONE);
      amountInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitBili()));
      // setFilters replaces every filter already on the field, so this bound of 0 to 100 is the
      // only one left. Out-of-range input goes to showSplitRatioError.
      amountInput.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", "100",
              text -> showSplitRatioError(text))});
      BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isApprovalMode(), true
              , splitBiliUnit, splitBiliLayout, amountInput, splitPriceUnit);
      amountLayout.setVisibility(isSplitAmount ? View.VISIBLE : View.GONE);
      // Caps the per-device split price at the discounted cost divided by the total device count,
      // rounded up by Math.ceil. With no devices the cap is 0, so there is no division by zero.
      // For example, 900 over 4 devices gives a cap of "225".
      String unitMaxNum = "" + (int) Math.ceil(getTotalDeviceCount() <= 0 ? 0 : (pagePojo.getInspectAmountPojo().getDiscountCosts() / getTotalDeviceCount()));
      etPayAmount.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitUnitPrice()));
      // Input above the per-device cap goes to showSplitOverLimitToast.
      etPayAmount.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", unitMaxNum,
              text -> showSplitOverLimitToast(text))});
      BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isApprovalMode(), true
              , splitPriceTitle, splitPriceLayout, etPayAmount, splitAmountUnit);

      //拆分金额
      splitAmountArea.setVisibility(View.VISIBLE);
      // Caps the split amount at the discounted cost rounded up to a whole number. For example,
      // 1234.2 gives "1235".
      String amountMaxNum = "" + (int) Math.ceil(pagePojo.getInspectAmountPojo().getDiscountCosts());
      etRemainPay.setText(BL_FormatUtil.getPointTwoString(pagePojo.getSplitAmount()));
      // Input above the amount cap goes to showCommissionOverflow.
      etRemainPay.setFilters(new InputFilter[]{new BL_InputFilterMinMax("0", amountMaxNum,
              text -> showCommissionOverflow(text))});
      BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isApprovalMode(), true
              , splitAmountLabel, splitAmountLayout, etRemainPay, splitAmountHint);

    } else {
      splitDetailLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 刷新合规声明信息显示
   */
  @Override
  public void refreshFileList() {

    // The section is editable only when it is auditable and the user has entered compliance
    // editing.
    boolean isShow = mPresenter != null && mPresenter.isAuditable();
    boolean isEdit = isShow && cdiEditing;
    //权限控制
    if (!this.mPresenter.isInAuditStatus()) {
      attachmentLayout.setVisibility(View.GONE);
      return;
    } else {
      attachmentLayout.setVisibility(View.VISIBLE);
    }
    complianceRequiredRow.setVisibility(isShow ? View.VISIBLE : View.GONE);
    // INVISIBLE, not GONE, keeps the arrow's space so the row does not shift when editing starts.
    complianceNoArrow.setVisibility(isShow && !cdiEditing ? View.VISIBLE : View.INVISIBLE);
    complianceSignTip.setVisibility(isShow && cdiEditing ? View.VISIBLE : View.GONE);
    complianceSignTipRequired.setVisibility(isShow && cdiEditing ? View.VISIBLE : View.GONE);
    complianceNoEdit.setText(LbStrUtil.toValidStr(pagePojo.getComplianceStatementNo()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, complianceNoLabel, complianceNoLayout, complianceNoEdit, complianceNoHint);
    complianceHeadNameEdit.setText(LbStrUtil.toValidStr(pagePojo.getComplianceStatementHeadName()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, complianceHeadNameLabel, complianceHeadNameLayout, complianceHeadNameEdit, complianceHeadNameHint);

    // Shows the compliance sign date as yyyy-MM-dd.
    contractSignDate.setText(BL_DateUtil.formatDateTime(pagePojo.getComplianceStatementSignDate(), "yyyy-MM-dd"));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, contractSignDateTitle, contractSignDateLayout, contractSignDate, contractSignDateChoose);
    // This uses the adapter's max size as it stands before the next line sets it to 1. The cap of
    // 1 therefore shapes the list only on later refreshes.
    AL_FileUtil.changeFileList(isEdit, annexAdapter3.getMaxSize(), pagePojo.getCdiAnnexList());
    annexAdapter3.setEdit(isEdit).setMaxSize(1).setShowTitle(false).notifyDataSetChanged();
    // The tip shows only when the form is auditable, compliance is not being edited, and
    // isNingxiaProvince holds.
    annexTip.setVisibility(this.mPresenter.isAuditable() && !cdiEditing && this.mPresenter.isNingxiaProvince() ? View.VISIBLE : View.GONE);
  }

  /**
   * 刷新子系统报告模板信息显示
   */
  @Override
  public void showEmptyState() {
    // The report template area needs the tenant setting on, a chosen check nature, and a dict key
    // that LaCheckUtil.isAp accepts. The key is passed as a string.
    if (AL_TenantUtil.getInstance().isApSureOnApplyCreate() && pagePojo.getChooseCheckNaturePojo() != null && LaCheckUtil.isAp("" + pagePojo.getChooseCheckNaturePojo().getDictKey())) {
      childSystemArea.setVisibility(View.VISIBLE);
    } else {
      childSystemArea.setVisibility(View.GONE);
      return;
    }
    // Formats as "(ID:<id>)<name>", e.g. id 12 and name T give "(ID:12)T". It is empty when no
    // template id is set.
    childSystemTemp.setText(LbStrUtil.isNotBlank(pagePojo.getReportTemplateId()) ? String.format("(ID:%s)%s", LbStrUtil.toValidStr(pagePojo.getReportTemplateId()), LbStrUtil.toValidStr(pagePojo.getReportTemplateName())) : "");
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isPermissionGranted(), true, childSystemTempTitle, childSystemTempLayout, childSystemTemp, childSystemTempChoose);
    // The add row and delete buttons follow the same edit rule as the template chooser.
    childSystemAddLayout.setVisibility(isPermissionGranted() ? View.VISIBLE : View.GONE);
    dictAdapter.setDeleteVisible(isPermissionGranted()).notifyDataSetChanged();
  }

  /**
   * 刷新费用信息显示
   */
  @Override
  public void cancelDownload() {
    //判断是否有权查看费用信息
    boolean isEditPage = isPermissionGranted();
    // The other amounts are also editable in approval mode, unlike check costs, discount and tax
    // rate.
    boolean isCheckFileReady = isPermissionGranted() || isApprovalMode();
    boolean isShowAmount = canShowAmount();
    //判断申请单业务信息
    if (mPresenter.isCustomerBound() && mPresenter.hasDeviceItems()) {
      costsArea.setVisibility(View.VISIBLE);
    } else {
      costsArea.setVisibility(View.GONE);
      return;
    }
    //维保市场人员计算检测费用
    if (AL_UserUtil.getInstance().isMarketApplyDeviceMaintain()) {
      calculateInspectAmount();
    }

    //自动计算设置
    remarkLayout.setVisibility(isEditPage ? View.VISIBLE : View.GONE);
    autoCalcIcon.setImageResource(pagePojo.isAutoCalculate() ? R.mipmap.bl_rb_choose_has : R.mipmap.bl_rb_choose_not);
    autoCalcLabel.setTextColor(BL_ColorUtil.getResColor(pagePojo.isAutoCalculate() ? R.color.bl_tc_blue : R.color.bl_tc_black));
    //根据不同权限显示不同金额
    checkAmount.setText(isShowAmount || isEditPage ? BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getCheckCosts()) : "******");
    // Check costs are editable only when the page is editable and auto-calculate is off.
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage && !pagePojo.isAutoCalculate(), true,
            checkCostsLabel, checkCostsLayout, checkAmount, checkAmountUnit);

    discount.setText(isShowAmount || isEditPage ? BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscount()) : "******");
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage, true,
            discountLabel, discountLayout, discount, discountError);
    contractFee.setText(isShowAmount || isEditPage ? BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()) : "******");
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage, true,
            discountCostsLabel, this.discountCostsLayout, contractFee, contractFeeUnit);
    //其他费用
    amountThreeLayout.setVisibility(shouldShowOtherAmount() ? View.VISIBLE : View.GONE);
    // INVISIBLE keeps the area's space while the outer row is GONE.
    otherAmountArea.setVisibility(shouldShowOtherAmount() ? View.VISIBLE : View.INVISIBLE);
    amountLayout2.setText(BL_FormatUtil.getAmountStr(pagePojo.getInspectAmountPojo().getOtherAmount()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isCheckFileReady, true, otherAmountTitle, otherAmountLayout, amountLayout2, otherAmountUnit);
    // Which non-empty hint appears depends on the tenant setting. Read-only fields get no hint.
    amountLayout2.setHint(!isCheckFileReady ? "" : (AL_TenantUtil.isApplyDetailShowOtherAmountHint() ? "限速器校准费，砝码费" : "其他费用"));
    otherAmountTwoEdit.setText(BL_FormatUtil.getAmountStr(pagePojo.getInspectAmountPojo().getOtherAmount2()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isCheckFileReady, true, otherAmountTitle, otherAmountTwoLayout, otherAmountTwoEdit, otherAmountTwoUnit);
    otherAmountTwoEdit.setHint(isCheckFileReady ? "其他费用2" : "");
    complexNum.setText(BL_FormatUtil.getAmountStr(pagePojo.getInspectAmountPojo().getOtherAmount3()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isCheckFileReady, true, otherAmountTitle, otherAmountThreeLayout, complexNum, otherAmountThreeUnit);
    complexNum.setHint(isCheckFileReady ? "其他费用3" : "");
    payMethodLayout.setVisibility(AL_TenantUtil.isApplyDetailShowTaxRate() ? View.VISIBLE : View.GONE);
    amountFourLayout.setVisibility(AL_TenantUtil.isApplyDetailShowTaxRate() ? View.VISIBLE : View.GONE);
    inspectPassCountText.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getTaxRate()));
    BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditPage, true, taxRateLabel, taxRateLayout, inspectPassCountText, taxRateUnit);
    // The payback unit required mark shows only when all of these hold: the tenant is a
    // finance-and-tax tenant, the page is not editable, no unit is chosen (null, or key of 0 or
    // less), and the user is market, marketZj or admin.
    boolean isRequired = AL_TenantUtil.getInstance().isFinanceAndTax() && !isEditPage
            && (pagePojo.getChoosePaybackUnitPojo() == null || pagePojo.getChoosePaybackUnitPojo().getDictKey() <= 0)
            && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
    paymentLayout.setVisibility(AL_TenantUtil.getInstance().isFinanceAndTax() ? View.VISIBLE : View.GONE);
    // Shows the payback_unit dictionary text for the chosen unit's key.
    autoCalculateText.setText(mPresenter.getDictValue("payback_unit", "" + pagePojo.getChoosePaybackUnitPojo().getDictKey()));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditPage, true, this.paybackUnitLabel, paybackUnitLayout, autoCalculateText, paybackUnitArrow);
    ivArrowReportTemplate.setVisibility(isRequired ? View.VISIBLE : View.GONE);
    // The sign date required mark follows the same rule, but is keyed on a blank contract sign
    // date.
    boolean isRequired2 = AL_TenantUtil.getInstance().isFinanceAndTax() && !isEditPage && LbStrUtil.isBlank(pagePojo.getContractSignDate())
            && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
    contractSignDateSection.setVisibility(AL_TenantUtil.getInstance().isFinanceAndTax() ? View.VISIBLE : View.GONE);
    contractSignDateValue.setText(BL_DateUtil.formatDateTime(pagePojo.getContractSignDate(), "yyyy-MM-dd"));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditPage, true, this.contractSignDateLabel, contractSignDateLayout2, contractSignDateValue, contractSignDateArrow);
    contractSignDateRequiredMark.setVisibility(isRequired2 ? View.VISIBLE : View.GONE);
    // The seal row also stays visible when a seal is already chosen, even if the user may not pick
    // branch seals.
    boolean isRequired3 = AL_UserUtil.getInstance().showBranchCompanySeal() || LbStrUtil.isNotBlank(pagePojo.getChooseDeptSealId());
    this.deptSealArea.setVisibility(isRequired3 ? View.VISIBLE : View.GONE);
    deptSeal.setText(LbStrUtil.toValidStr(pagePojo.getChooseDeptSealName()));
    BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditPage, true, deptSealLabel, deptSealLayout, deptSeal, deptSealChoose);
    remarkArea.setVisibility(View.VISIBLE);
    etInvoiceTitle.setText(LbStrUtil.toValidStr(pagePojo.getRemark()));
    etInvoiceTitle.setEnabled(isEditPage);
  }

}
