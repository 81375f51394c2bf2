package com.project.bmp_business.mvp.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;

/**
 * 申办单详情
 */
public class ApplyFormDetailActivity extends LaBaseFileActivity<ApplyFormDetailPresenter> implements DownloadView {

    // 标题栏
    private ImageView ivSubmit;
    private LinearLayout backLayout;
    private LinearLayout rightActionLayout;
    private LinearLayout titleBarLayout;
    private ImageView backIcon;
    private LinearLayout contractLayout;
    private TextView titleCenterText;
    // 底部操作按钮
    private TextView operateSave;
    /**
     * Holds the delete button (bmp_aafd_operate_delete), not an amount display.
     */
    private TextView amountText;
    private TextView operateSubmit;
    private TextView approveButton;
    /**
     * Holds the finance-info approval button (bmp_aafd_operate_approval_finance_info). The delete
     * action is amountText.
     */
    private TextView deleteButton;

    // 客户单位信息区域
    private LinearLayout addFormSecondLayout;
    /**
     * Outer client add area. addFormSecondLayout is the row inside it.
     */
    private LinearLayout addFormLayout;
    private NestedScrollView clientValidArea;

    // 筛选提示与清除图标
    private ImageView deviceFilterIcon;
    private ImageView deviceFilterClearIcon;
    private TextView checkNatureText;

    // 主单位信息区域
    private LinearLayout contentLayout;
    // 第一行
    private LinearLayout mainZeroLayout;
    // 主单位信息容器
    private LinearLayout mainUnitArea;
    // 主单位标题
    private TextView companyNameLabel;
    // 主单位信息容器
    private LinearLayout companyNameLayout;
    // 主单位信息内容
    private EditText companyNameEdit;
    private TextView companyNameHint;
    // 第二行
    private LinearLayout mainOneLayout;
    //联系人
    private LinearLayout linkPersonArea;
    private TextView linkManLabel2;
    private LinearLayout appointLayout;
    private EditText linkManEdit;
    private TextView linkManHint2;
    //联系人电话
    private LinearLayout linkPhoneArea;
    private TextView linkPhoneTitle;
    private LinearLayout linkPhoneLayout;
    private EditText linkPhone;
    private TextView linkPhoneUnit;
    // 第三行
    private LinearLayout mainTwoLayout;
    private LinearLayout helpTelArea;
    // 标题
    private TextView helpTelLabel;
    private LinearLayout helpTelLayout;
    private EditText helpTel;
    private TextView helpTelHint;

    // 检验信息区域
    private LinearLayout checkInfoArea;
    // 第一行
    private LinearLayout checkOneLayout;
    // 检验数量容器
    private LinearLayout checkNumLayout;
    // 合格数量容器
    private LinearLayout inspectFailLayout;
    // 第二行
    private LinearLayout checkTwoLayout;
    // 不合格数量容器
    private LinearLayout inspectCountInfoLayout;
    // 组合数量容器
    private LinearLayout complexNumLayout;
    // 检测性质容器
    private LinearLayout checkNatureLayout;
    // 选择图标
    private ImageView checkNatureChoose;
    // 送/预约时间容器
    private LinearLayout appointTimeLayout;
    // 预约时间选择
    private ImageView appointTimeChoose;
    // 报告方式选择
    private ImageView reportWayChoose;
    // 报告推送联系人与电话：
    private TextView linkManLabel;
    /**
     * Holds the report-push contact input. The name does not match what it is bound to.
     */
    private EditText etContractNo;
    private TextView linkManHint;
    private ImageView ivArrowDevice;
    private TextView pushLinkTelLabel;
    /**
     * Holds the report-push phone input.
     */
    private EditText etProjectName;
    private TextView pushLinkTelHint;
    private ImageView ivArrowCheckNature;

    // 合同金额信息
    private LinearLayout amountInfoArea;
    // 自动计算
    private ImageView autoCalcIcon;
    // 自动计算切换
    private LinearLayout autoCalcLayout;
    // 第一行
    private LinearLayout amountOneLayout;
    // 检测费合计区域
    private LinearLayout checkAmountArea;
    // 检测费合计容器
    private LinearLayout checkCostsLayout;
    // 检测费合计内容
    private EditText checkAmount;
    // 第二行
    private LinearLayout amountTwoLayout;
    // 优惠区域
    private LinearLayout discountArea;
    // 优惠容器
    private LinearLayout discountLayout;
    // 优惠内容
    private EditText discount;
    // 金额容器
    private LinearLayout contractFeeArea;
    // 金额容器
    private LinearLayout discountCostsLayout;
    // 金额内容
    private EditText contractFee;
    // 第三行
    private LinearLayout amountThreeLayout;
    // 其他金额区域
    private LinearLayout otherAmountArea;
    // 其他金额容器
    private LinearLayout otherAmountLayout;
    // 其他金额
    private EditText etMailContact;
    // 其他金额（二）
    private EditText etMailAddress;
    // 其他金额容器（二）
    private LinearLayout otherAmountTwoLayout;
    // 其他金额（三）
    private EditText etMailZipCode;
    // 其他金额容器（三）
    private LinearLayout otherAmountThreeLayout;
    // 第四行
    private LinearLayout amountFourLayout;
    private LinearLayout remarkLayout;
    // 税率输入框容器
    private LinearLayout payMethodLayout;
    // 税率输入
    private EditText etDeviceRemark;
    //回款单位
    private LinearLayout paymentLayout;
    private LinearLayout paybackUnitLayout;
    private ImageView paybackUnitArrow;
    private ImageView ivArrowReportTemplate;
    // 合同签订日期
    private LinearLayout contractSignDateSection;
    private TextView contractSignDateLabel;
    private LinearLayout contractSignDateLayout2;
    private TextView contractSignDateValue;
    private ImageView contractSignDateArrow;
    private ImageView contractSignDateRequiredMark;
    // 部门印章
    private LinearLayout deptSealArea;
    private TextView deptSealLabel;
    private TextView deptSeal;
    private ImageView deptSealChoose;
    private LinearLayout remarkArea;
    /**
     * Holds the free-text remark of the amount section (bmp_aafd_ati_remark). The contract remark
     * is a different view.
     */
    private EditText etInvoiceTitle;

    // 拆分信息
    private LinearLayout pushInfoLayout;
    // 拆分方式容器
    private LinearLayout splitDetailLayout;
    // 拆分方式标题
    private TextView filterNameText;
    // 拆分比例与金额单价区域
    private LinearLayout splitBiliPriceArea;
    // 比例区域
    private LinearLayout contractDateLayout;
    // 比例标题
    private TextView contractNoText;
    // 比例输入框容器
    private LinearLayout splitBiliLayout;
    // 比例输入
    private EditText amountInput;
    // 比例单位
    private TextView splitBiliUnit;
    // 金额单价区域
    private LinearLayout amountLayout;
    // 金额单价标题
    private TextView contractTemplateText;
    // 金额单价输入框容器
    private LinearLayout splitPriceLayout;
    // 金额单价单位
    private TextView splitPriceUnit;
    // 拆分金额区域
    private LinearLayout splitAmountArea;
    // 拆分金额标题
    private TextView splitAmountLabel;
    // 拆分金额容器
    private LinearLayout splitAmountLayout;
    // 拆分金额单位
    private TextView splitAmountUnit;

    // 支付信息：二维码图标
    private ImageView payQrcodeImg;
    // 缴费单位类型选择
    private ImageView ivArrowContactPhone;
    // 缴费单位名称
    private EditText etPartyAEmail;
    // 缴费单位名称选择
    private ImageView ivArrowProjectAddress;
    // 缴费单位名称编辑
    private ImageView ivArrowMailRegion;
    private TextView partyALabel;
    // 甲方信息输入框
    private EditText etPartyAAddress;
    // 支付方式标题
    private TextView payMethodTitle;
    // 支付方式列表
    private RecyclerView payMethodRecycler;

    private LinearLayout iptAptInfoArea;
    // 操作容器
    private LinearLayout iaOperateLayout;
    // 编辑按钮
    private ImageView iaOperateEditStart;
    // 取消按钮
    private TextView iaOperateEditCancel;
    // 提交按钮
    private TextView deviceMaintainAmountText;
    private TextView iaPageEditTipIcon;

    private LinearLayout platformArea;
    private LinearLayout jxPlatformLayout;
    private TextView jxUsernameLabel;
    private LinearLayout llSupPlatformUsername;
    private EditText etSupPlatformUsername;
    private TextView jxUsernameHint;
    private LinearLayout llMailRegion;
    // 平台密码标题
    private TextView jxPasswordLabel;
    // 平台密码容器
    private LinearLayout jxPasswordLayout;
    private EditText etSupPlatformPassword;
    private TextView jxPasswordHint;
    // 附件区域
    private LinearLayout annexArea;
    // 附件列表
    private RecyclerView annexRecycler;


    // 合同信息区域
    private LinearLayout acceptNoLayout;
    // 受理号区域
    private LinearLayout acceptNoArea;
    // 受理号容器
    private LinearLayout acceptNoLayout2;
    // 合同模板类型区域
    private LinearLayout contractLayout2;
    // 合同模板类型容器
    private LinearLayout contractTypeLayout;
    // 用户所需材料区域
    private LinearLayout annexSection;

    // 合同备注区域
    private LinearLayout contractRemarkArea;
    // 邮寄信息
    // 邮寄编辑按钮
    private ImageView attachmentAddIcon;
    // 邮寄取消按钮
    private TextView mailManDisplayText;
    // 邮寄提交按钮
    private TextView mailManNotice;
    // 邮寄联系人标题
    private TextView mailManLabel;
    // 邮寄联系人输入框
    private EditText mailMan;
    private TextView deviceCountLabel;
    private TextView mailTelLabel;
    private EditText mailTel;
    private TextView deviceListHeader;
    private TextView mailAddrLabel;
    private TextView mailAddrPcd;
    private ImageView ivArrowMailRegionChoose;
    private TextView mailAddrDetailTitle;
    /**
     * Holds the detailed mail address input (bmp_aafd_mi_mail_addr_detail), not a contract remark.
     */
    private EditText contractRemarkEdit;
    private LinearLayout attachmentLayout;

    // 操作容器
    private LinearLayout complianceRequiredRow;
    // 编辑按钮
    private ImageView complianceNoArrow;
    // 取消按钮
    private TextView complianceSignTip;
    // 提交按钮
    private TextView complianceSignTipRequired;
    private LinearLayout contractNoArea;
    private TextView complianceNoLabel;
    private LinearLayout complianceNoLayout;
    private EditText complianceNoEdit;
    private TextView complianceNoHint;
    private LinearLayout deviceSectionLayout;
    private TextView complianceHeadNameLabel;
    private LinearLayout complianceHeadNameLayout;
    private EditText complianceHeadNameEdit;
    private TextView complianceHeadNameHint;
    private LinearLayout contractSignDateLayout;
    private TextView contractSignDateTitle;
    private TextView contractSignDate;
    private ImageView contractSignDateChoose;
    private LinearLayout contractDetailAnnexArea;
    private TextView annexTip;

    /**
     * Binds every field to its view by id and does nothing else. Activity.findViewById only
     * searches the hierarchy already set as the content view, so this must run after that layout
     * is inflated; otherwise every lookup returns null. Each cast must match the widget type
     * declared in the layout, or this method throws ClassCastException. An id missing from the
     * layout leaves its field null, and the failure only shows up when that field is first used.
     */
    @Override
    protected void initView() {
        titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        backIcon = (ImageView) findViewById(R.id.bl_iha_left_img);
        // Centre of the title bar. contractLayout2 is the contract template type area.
        contractLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        titleCenterText = (TextView) findViewById(R.id.bl_iha_center_title);
        rightActionLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        // Right-hand title-bar image, reached through rightActionLayout.
        ivSubmit = (ImageView) findViewById(R.id.bl_iha_right_img);
        addFormLayout = (LinearLayout) findViewById(R.id.bmp_aafd_client_add_area);
        addFormSecondLayout = (LinearLayout) findViewById(R.id.bmp_aafd_client_add_layout);
        // Must be a NestedScrollView in the layout, not a plain ScrollView or LinearLayout, or the
        // cast fails.
        clientValidArea = (NestedScrollView) findViewById(R.id.bmp_aafd_client_valid_area);
        clientList2 = (RecyclerView) findViewById(R.id.bmp_aafd_client_recyclerview);
        tenantInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_ti_tenant_info_area);
        llAddress = (LinearLayout) findViewById(R.id.bmp_aafd_ti_tenant_area);
        titleText = (TextView) findViewById(R.id.bmp_aafd_ti_tenant_title);
        llReportTemplate = (LinearLayout) findViewById(R.id.bmp_aafd_ti_tenant_layout);
        tenant = (TextView) findViewById(R.id.bmp_aafd_ti_tenant);
        tenantArrowIcon = (ImageView) findViewById(R.id.bmp_aafd_ti_tenant_choose);
        attachmentLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_filter_layout);
        deviceFilterIcon = (ImageView) findViewById(R.id.bmp_aafd_filter_tips);
        filterDot = (TextView) findViewById(R.id.bmp_aafd_filter_dot);
        deviceFilterText = (TextView) findViewById(R.id.bmp_aafd_filter);
        deviceFilterClearIcon = (ImageView) findViewById(R.id.bmp_aafd_filter_clear);
        // Bound to the file-use logo layout, not a bottom action bar. The bottom actions are under
        // actionLayout.
        bottomLayout = (LinearLayout) findViewById(R.id.bmp_aafd_file_use_logo_layout);
        deviceTitleText = (TextView) findViewById(R.id.bmp_aafd_file_use_logo_title);
        fileGybLayout = (LinearLayout) findViewById(R.id.bmp_aafd_file_gyb_layout);
        // Title of the gyb file row. The check-nature row is checkNatureTitle and checkNature
        // below.
        checkNatureText = (TextView) findViewById(R.id.bmp_aafd_file_gyb_title);
        deviceAddArea = (LinearLayout) findViewById(R.id.bmp_aafd_device_add_area);
        deviceAddLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_add_layout);
        // Device valid area. amountLayout, without the suffix, is the split price area.
        amountLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_device_valid_area);
        contentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_main_info_area);
        mainZeroLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_zero_layout);
        mainUnitArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_unit_area);
        companyNameLabel = (TextView) findViewById(R.id.bmp_aafd_mni_unit_title);
        companyNameLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_unit_layout);
        companyNameEdit = (EditText) findViewById(R.id.bmp_aafd_mni_unit);
        companyNameHint = (TextView) findViewById(R.id.bmp_aafd_mni_unit_unit);
        mainOneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_one_layout);
        linkPersonArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_person_area);
        linkManLabel2 = (TextView) findViewById(R.id.bmp_aafd_mni_link_person_title);
        appointLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_person_layout);
        linkManEdit = (EditText) findViewById(R.id.bmp_aafd_mni_link_person);
        linkManHint2 = (TextView) findViewById(R.id.bmp_aafd_mni_link_person_unit);
        linkPhoneArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_phone_area);
        linkPhoneTitle = (TextView) findViewById(R.id.bmp_aafd_mni_link_phone_title);
        linkPhoneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_link_phone_layout);
        linkPhone = (EditText) findViewById(R.id.bmp_aafd_mni_link_phone);
        linkPhoneUnit = (TextView) findViewById(R.id.bmp_aafd_mni_link_phone_unit);
        mainTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_two_layout);
        helpTelArea = (LinearLayout) findViewById(R.id.bmp_aafd_mni_help_tel_area);
        helpTelLabel = (TextView) findViewById(R.id.bmp_aafd_mni_help_tel_title);
        helpTelLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mni_help_tel_layout);
        helpTel = (EditText) findViewById(R.id.bmp_aafd_mni_help_tel);
        helpTelHint = (TextView) findViewById(R.id.bmp_aafd_mni_help_tel_unit);
        checkInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_cki_check_info_area);
        checkOneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_one_layout);
        checkNumLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_check_num_layout);
        checkNum = (TextView) findViewById(R.id.bmp_aafd_cki_check_num);
        // Container of the qualified count. The unqualified count container is
        // inspectCountInfoLayout.
        inspectFailLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_qualified_num_layout);
        inspectPassCountText = (TextView) findViewById(R.id.bmp_aafd_cki_qualified_num);
        checkTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_two_layout);
        // Container of the unqualified count, shown in inspectFailCountText.
        inspectCountInfoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_unqualified_num_layout);
        inspectFailCountText = (TextView) findViewById(R.id.bmp_aafd_cki_unqualified_num);
        complexNumLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_complex_num_layout);
        complexNum = (TextView) findViewById(R.id.bmp_aafd_cki_complex_num);
        checkNatureLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_check_nature_layout);
        checkNatureTitle = (TextView) findViewById(R.id.bmp_aafd_cki_check_nature_title);
        checkNature = (TextView) findViewById(R.id.bmp_aafd_cki_check_nature);
        checkNatureChoose = (ImageView) findViewById(R.id.bmp_aafd_cki_check_nature_choose);
        appointTimeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_appoint_time_layout);
        appointTimeText = (TextView) findViewById(R.id.bmp_aafd_cki_appoint_time_title);
        appointText = (TextView) findViewById(R.id.bmp_aafd_cki_appoint_time);
        appointTimeChoose = (ImageView) findViewById(R.id.bmp_aafd_cki_appoint_time_choose);
        reportWayText = (TextView) findViewById(R.id.bmp_aafd_cki_report_way_title);
        reportWayLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_way_layout);
        reportWay = (TextView) findViewById(R.id.bmp_aafd_cki_report_way);
        reportWayChoose = (ImageView) findViewById(R.id.bmp_aafd_cki_report_way_choose);
        // Starts the report-push block. The man and tel rows each have their own area, title,
        // input, unit and edit-icon views.
        payMergeContainer = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_area);

        pushLinkTelRowLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_man_area);
        linkManLabel = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_man_title);
        linkManLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_man_layout);
        etContractNo = (EditText) findViewById(R.id.bmp_aafd_cki_report_push_man);
        linkManHint = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_man_unit);
        // Edit icon of the push contact row.
        ivArrowDevice = (ImageView) findViewById(R.id.bmp_aafd_cki_report_push_man_edit);
        // Area of the push phone row, despite the RowEdit name.
        pushLinkTelRowEditLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_tel_area);
        pushLinkTelLabel = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_tel_title);
        pushLinkTelEditLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cki_report_push_tel_layout);
        etProjectName = (EditText) findViewById(R.id.bmp_aafd_cki_report_push_tel);
        pushLinkTelHint = (TextView) findViewById(R.id.bmp_aafd_cki_report_push_tel_unit);
        // Edit icon of the push phone row.
        ivArrowCheckNature = (ImageView) findViewById(R.id.bmp_aafd_cki_report_push_tel_edit);

        amountInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_amount_info_area);
        autoCalcLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_amount_auto_calculate_layout);
        autoCalcIcon = (ImageView) findViewById(R.id.bmp_aafd_ati_amount_auto_calculate_img);
        autoCalculateText = (TextView) findViewById(R.id.bmp_aafd_ati_amount_auto_calculate_title);
        amountOneLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_one_layout);
        checkAmountArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_check_amount_area);
        checkCostsLabel = (TextView) findViewById(R.id.bmp_aafd_ati_check_amount_title);
        checkCostsLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_check_amount_layout);
        checkAmount = (EditText) findViewById(R.id.bmp_aafd_ati_check_amount);
        checkAmountUnit = (TextView) findViewById(R.id.bmp_aafd_ati_check_amount_unit);
        amountTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_two_layout);
        discountArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_discount_area);
        discountLabel = (TextView) findViewById(R.id.bmp_aafd_ati_discount_title);
        discountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_discount_layout);
        discount = (EditText) findViewById(R.id.bmp_aafd_ati_discount);
        // Unit text of the discount row, bound as discountError.
        discountError = (TextView) findViewById(R.id.bmp_aafd_ati_discount_unit);
        contractFeeArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_fee_area);
        discountCostsLabel = (TextView) findViewById(R.id.bmp_aafd_ati_contract_fee_title);
        discountCostsLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_fee_layout);
        contractFee = (EditText) findViewById(R.id.bmp_aafd_ati_contract_fee);
        contractFeeUnit = (TextView) findViewById(R.id.bmp_aafd_ati_contract_fee_unit);
        amountThreeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_three_layout);
        otherAmountArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_area);
        otherAmountTitle = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_title);
        otherAmountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_layout);
        // First other-amount input. Its unit is otherAmountUnit.
        etMailContact = (EditText) findViewById(R.id.bmp_aafd_ati_other_amount);
        otherAmountUnit = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_unit);
        otherAmountTwoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_two_layout);
        etMailAddress = (EditText) findViewById(R.id.bmp_aafd_ati_other_amount_two);
        otherAmountTwoUnit = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_two_unit);
        otherAmountThreeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_other_amount_three_layout);
        etMailZipCode = (EditText) findViewById(R.id.bmp_aafd_ati_other_amount_three);
        otherAmountThreeUnit = (TextView) findViewById(R.id.bmp_aafd_ati_other_amount_three_unit);
        amountFourLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_four_layout);
        // Tax-rate area. noteText is its title.
        remarkLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_tax_rate_area);
        noteText = (TextView) findViewById(R.id.bmp_aafd_ati_tax_rate_title);
        payMethodLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_tax_rate_layout);
        etDeviceRemark = (EditText) findViewById(R.id.bmp_aafd_ati_tax_rate);
        // Unit text of the tax-rate row.
        attachmentCountText = (TextView) findViewById(R.id.bmp_aafd_ati_tax_rate_unit);
        paymentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_payback_unit_area);
        paybackUnitLabel = (TextView) findViewById(R.id.bmp_aafd_ati_payback_unit_title);
        paybackUnitLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_payback_unit_layout);
        paybackUnit = (TextView) findViewById(R.id.bmp_aafd_ati_payback_unit);
        paybackUnitArrow = (ImageView) findViewById(R.id.bmp_aafd_ati_payback_unit_choose);
        // Edit icon of the payback unit row. paybackUnitArrow is its choose icon.
        ivArrowReportTemplate = (ImageView) findViewById(R.id.bmp_aafd_ati_payback_unit_edit);
        // Sign-date row of the amount section. The contract-detail section has its own sign-date
        // row bound further down, so keep the two sets of fields apart.
        contractSignDateSection = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_sign_date_area);
        contractSignDateLabel = (TextView) findViewById(R.id.bmp_aafd_ati_contract_sign_date_title);
        contractSignDateLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_ati_contract_sign_date_layout);
        contractSignDateValue = (TextView) findViewById(R.id.bmp_aafd_ati_contract_sign_date);
        contractSignDateArrow = (ImageView) findViewById(R.id.bmp_aafd_ati_contract_sign_date_choose);
        // Bound to the row's edit icon (_edit).
        contractSignDateRequiredMark = (ImageView) findViewById(R.id.bmp_aafd_ati_contract_sign_date_edit);
        deptSealArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_dept_seal_area);
        deptSealLabel = (TextView) findViewById(R.id.bmp_aafd_ati_dept_seal_title);
        deptSealLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ati_dept_seal_layout);
        deptSeal = (TextView) findViewById(R.id.bmp_aafd_ati_dept_seal);
        deptSealChoose = (ImageView) findViewById(R.id.bmp_aafd_ati_dept_seal_choose);
        remarkArea = (LinearLayout) findViewById(R.id.bmp_aafd_ati_remark_area);
        remarkTitle = (TextView) findViewById(R.id.bmp_aafd_ati_remark_title);
        etInvoiceTitle = (EditText) findViewById(R.id.bmp_aafd_ati_remark);

        pushInfoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_mode_info_area);
        splitDetailLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_mode_area);
        filterNameText = (TextView) findViewById(R.id.bmp_aafd_smi_split_mode_title);
        attachmentRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_smi_split_mode_recyclerview);
        splitBiliPriceArea = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_bili_price_area);
        // Split ratio area. contractNoText is its title and amountInput its value.
        contractDateLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_bili_area);
        contractNoText = (TextView) findViewById(R.id.bmp_aafd_smi_split_bili_title);
        splitBiliLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_bili_layout);
        amountInput = (EditText) findViewById(R.id.bmp_aafd_smi_split_bili);
        splitBiliUnit = (TextView) findViewById(R.id.bmp_aafd_smi_split_bili_unit);
        // Split unit price area. Its input is etPayAmount.
        amountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_price_area);
        contractTemplateText = (TextView) findViewById(R.id.bmp_aafd_smi_split_price_title);
        splitPriceLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_price_layout);
        etPayAmount = (EditText) findViewById(R.id.bmp_aafd_smi_split_price);
        splitPriceUnit = (TextView) findViewById(R.id.bmp_aafd_smi_split_price_unit);
        splitAmountArea = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_amount_area);
        splitAmountLabel = (TextView) findViewById(R.id.bmp_aafd_smi_split_amount_title);
        splitAmountLayout = (LinearLayout) findViewById(R.id.bmp_aafd_smi_split_amount_layout);
        // Split amount input.
        etRemainPay = (EditText) findViewById(R.id.bmp_aafd_smi_split_amount);
        splitAmountUnit = (TextView) findViewById(R.id.bmp_aafd_smi_split_amount_unit);
        payInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_info_area);
        // Pay QR code layout, despite the llDeviceCount name.
        llDeviceCount = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_qrcode_layout);
        payQrcodeImg = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_qrcode_img);
        payUnitRowLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_area);
        payTypeText = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_title);
        llMailAddress = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_layout);
        // Shows the chosen pay unit type.
        appointLabel = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_type);
        ivArrowContactPhone = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_unit_type_choose);
        fileLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_area);
        payUnitNameLabel = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_title);
        payUnitNameLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_layout);
        // Pay unit name input. The next two icons are its choose and edit actions.
        etPartyAEmail = (EditText) findViewById(R.id.bmp_aafd_pyi_pay_unit_name);
        payUnitNameHint = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_unit);
        ivArrowProjectAddress = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_choose);
        ivArrowMailRegion = (ImageView) findViewById(R.id.bmp_aafd_pyi_pay_unit_name_edit);
        // Party A row. deptSealText is its title and partyALabel its unit text.
        checkTabLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_party_a_layout);
        partyAContentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_party_a_content_layout);
        deptSealText = (TextView) findViewById(R.id.bmp_aafd_pyi_party_a_title);
        partyALabel = (TextView) findViewById(R.id.bmp_aafd_pyi_party_a_unit);
        etPartyAAddress = (EditText) findViewById(R.id.bmp_aafd_pyi_party_a);
        // Pay method row holding payMethodRecycler, despite the DeviceFilter name.
        deviceFilterLayout = (LinearLayout) findViewById(R.id.bmp_aafd_pyi_pay_method_layout);
        payMethodTitle = (TextView) findViewById(R.id.bmp_aafd_pyi_pay_method_title);
        payMethodRecycler = (RecyclerView) findViewById(R.id.bmp_aafd_pyi_pay_method_recyclerview);

        iptAptInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_ia_ipt_apt_info_area);
        iaOperateLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_operate_layout);
        iaOperateEditStart = (ImageView) findViewById(R.id.bmp_aafd_ia_operate_edit_start);
        // The resource name is spelled edit_cancle, and the lookup must use exactly that name.
        iaOperateEditCancel = (TextView) findViewById(R.id.bmp_aafd_ia_operate_edit_cancle);
        // Submit control of this operate row.
        deviceMaintainAmountText = (TextView) findViewById(R.id.bmp_aafd_ia_operate_edit_submit);


        platformArea = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_area);
        jxPlatformLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_account_area);
        jxUsernameLabel = (TextView) findViewById(R.id.bmp_aafd_ia_platform_account_title);
        llSupPlatformUsername = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_account_layout);
        etSupPlatformUsername = (EditText) findViewById(R.id.bmp_aafd_ia_platform_account);
        jxUsernameHint = (TextView) findViewById(R.id.bmp_aafd_ia_platform_account_unit);
        llMailRegion = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_pwd_area);
        jxPasswordLabel = (TextView) findViewById(R.id.bmp_aafd_ia_platform_pwd_title);

        jxPasswordLayout = (LinearLayout) findViewById(R.id.bmp_aafd_ia_platform_pwd_layout);
        etSupPlatformPassword = (EditText) findViewById(R.id.bmp_aafd_ia_platform_pwd);
        jxPasswordHint = (TextView) findViewById(R.id.bmp_aafd_ia_platform_pwd_unit);
        annexArea = (LinearLayout) findViewById(R.id.bmp_aafd_ia_annex_area);
        annexRecycler = (RecyclerView) findViewById(R.id.bmp_aafd_ia_annex_recyclerview);
        // TextView bound to bmp_aafd_ia_operate_ipt_apt, typed as TextView despite the Icon name.
        iaPageEditTipIcon = (TextView) findViewById(R.id.bmp_aafd_ia_operate_ipt_apt);


        // Whole contract info area. acceptNoLayout2 is the accept-number input container.
        acceptNoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_info_area);
        acceptNoArea = (LinearLayout) findViewById(R.id.bmp_aafd_cti_acceptno_area);
        acceptNoLabel = (TextView) findViewById(R.id.bmp_aafd_cti_acceptno_title);
        acceptNoLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_cti_acceptno_layout);
        acceptNoEdit = (EditText) findViewById(R.id.bmp_aafd_cti_acceptno);
        // Unit text of the accept-number row.
        acceptNoError = (TextView) findViewById(R.id.bmp_aafd_cti_acceptno_unit);
        contractLayout2 = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_template_type_area);
        contractTypeLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_template_type_layout);
        contractLabel = (TextView) findViewById(R.id.bmp_aafd_cti_contract_template_type_title);
        contractTypeText = (TextView) findViewById(R.id.bmp_aafd_cti_contract_template_type);
        contractIcon = (ImageView) findViewById(R.id.bmp_aafd_cti_contract_template_type_choose);
        // Template upload control.
        adjustText = (TextView) findViewById(R.id.bmp_aafd_cti_contract_template_upload);
        annexSection = (LinearLayout) findViewById(R.id.bmp_aafd_cti_user_material_need_area);
        fileList = (RecyclerView) findViewById(R.id.bmp_aafd_cti_user_material_need_recyclerview);
        // Annex area of the contract info section. The contract-detail section has its own annex
        // area and list.
        annexLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cti_annex_info_area);
        contractAnnexRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_cti_annex_info_recyclerview);
        contractRemarkArea = (LinearLayout) findViewById(R.id.bmp_aafd_cti_contract_remark_area);
        // Contract remark input. contractRemarkEdit is the mail address detail input.
        contractRemark = (EditText) findViewById(R.id.bmp_aafd_cti_contract_remark);
        mailInfoArea = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_info_area);

        // Operate row of the mail section. The next three views are its edit start, cancel and
        // submit controls.
        mailManRow = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_operate_layout);
        attachmentAddIcon = (ImageView) findViewById(R.id.bmp_aafd_mi_mail_operate_edit_start);
        mailManDisplayText = (TextView) findViewById(R.id.bmp_aafd_mi_mail_operate_edit_cancle);
        mailManNotice = (TextView) findViewById(R.id.bmp_aafd_mi_mail_operate_edit_submit);
        mailManLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_man_title);
        mailManLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_man_layout);
        mailMan = (EditText) findViewById(R.id.bmp_aafd_mi_mail_man);
        // Unit text of the mail contact row.
        deviceCountLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_man_unit);
        mailTelLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_tel_title);
        mailTelLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_tel_layout);
        mailTel = (EditText) findViewById(R.id.bmp_aafd_mi_mail_tel);
        // Unit text of the mail phone row.
        deviceListHeader = (TextView) findViewById(R.id.bmp_aafd_mi_mail_tel_unit);
        mailAddrLabel = (TextView) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd_title);
        // Province/city/district row of the mail address.
        companyLayout = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd_layout);
        mailAddrPcd = (TextView) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd);
        ivArrowMailRegionChoose = (ImageView) findViewById(R.id.bmp_aafd_mi_mail_addr_pcd_choose);
        mailAddrDetailArea = (LinearLayout) findViewById(R.id.bmp_aafd_mi_mail_addr_detail_area);
        mailAddrDetailTitle = (TextView) findViewById(R.id.bmp_aafd_mi_mail_addr_detail_title);
        contractRemarkEdit = (EditText) findViewById(R.id.bmp_aafd_mi_mail_addr_detail);
        // Contract-detail section root (cdi), not an attachment list.
        attachmentLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_area);
        // Operate row of the contract-detail section. The next three views are its edit start,
        // cancel and submit controls.
        complianceRequiredRow = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_operate_layout);
        complianceNoArrow = (ImageView) findViewById(R.id.bmp_aafd_cdi_operate_edit_start);
        complianceSignTip = (TextView) findViewById(R.id.bmp_aafd_cdi_operate_edit_cancel);
        complianceSignTipRequired = (TextView) findViewById(R.id.bmp_aafd_cdi_operate_edit_submit);

        // Number row of the contract-detail section.
        contractNoArea = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_no_area);
        complianceNoLabel = (TextView) findViewById(R.id.bmp_aafd_cdi_no_title);
        complianceNoLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_no_layout);
        complianceNoEdit = (EditText) findViewById(R.id.bmp_aafd_cdi_no);
        complianceNoHint = (TextView) findViewById(R.id.bmp_aafd_cdi_no_unit);
        // Company head row of the contract-detail section.
        deviceSectionLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_use_company_head_area);
        complianceHeadNameLabel = (TextView) findViewById(R.id.bmp_aafd_cdi_use_company_head_title);
        complianceHeadNameLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_use_company_head_layout);
        complianceHeadNameEdit = (EditText) findViewById(R.id.bmp_aafd_cdi_use_company_head);
        complianceHeadNameHint = (TextView) findViewById(R.id.bmp_aafd_cdi_use_company_head_unit);
        // Sign-date row of the contract-detail section, separate from contractSignDateLayout2 in
        // the amount section.
        contractSignDateLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_sign_date_layout);
        contractSignDateTitle = (TextView) findViewById(R.id.bmp_aafd_cdi_sign_date_title);
        contractSignDate = (TextView) findViewById(R.id.bmp_aafd_cdi_sign_date);
        contractSignDateChoose = (ImageView) findViewById(R.id.bmp_aafd_cdi_sign_date_choose);
        contractDetailAnnexArea = (LinearLayout) findViewById(R.id.bmp_aafd_cdi_annex_info_area);
        cdiRecycler = (RecyclerView) findViewById(R.id.bmp_aafd_cdi_annex_info_recyclerview);
        // Bound to the push-supervise operate control.
        annexTip = (TextView) findViewById(R.id.bmp_aafd_cdi_operate_push_supervise);

        childSystemArea = (LinearLayout) findViewById(R.id.bmp_aafd_cs_area);
        childSystemTempArea = (LinearLayout) findViewById(R.id.bmp_aafd_cs_temp_area);
        childSystemTempTitle = (TextView) findViewById(R.id.bmp_aafd_cs_temp_title);
        childSystemTempLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cs_temp_layout);
        childSystemTemp = (TextView) findViewById(R.id.bmp_aafd_cs_temp);
        childSystemTempChoose = (ImageView) findViewById(R.id.bmp_aafd_cs_temp_choose);
        childSystemListArea = (LinearLayout) findViewById(R.id.bmp_aafd_cs_child_system_area);
        childSystemAddLayout = (LinearLayout) findViewById(R.id.bmp_aafd_cs_child_system_add_layout);
        childSystemRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_cs_child_system_recyclerview);
        // Device maintain area. Its list is deviceList.
        approvalLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_maintain_area);
        deviceMaintainAddLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_maintain_add_layout);
        deviceList = (RecyclerView) findViewById(R.id.bmp_aafd_device_maintain_recyclerview);
        // Device list area. It is separate from the device add area and from device maintain.
        deviceListArea = (LinearLayout) findViewById(R.id.bmp_aafd_device_list_area);
        deviceAddItemLayout = (LinearLayout) findViewById(R.id.bmp_aafd_device_add_item_layout);
        deviceRecyclerView = (RecyclerView) findViewById(R.id.bmp_aafd_device_recyclerview);
        // Bottom operate bar holding the save, delete, submit and two approval buttons.
        actionLayout = (LinearLayout) findViewById(R.id.bmp_aafd_operate_layout);
        operateSave = (TextView) findViewById(R.id.bmp_aafd_operate_save);
        // Delete button, stored in amountText.
        amountText = (TextView) findViewById(R.id.bmp_aafd_operate_delete);
        operateSubmit = (TextView) findViewById(R.id.bmp_aafd_operate_submit);
        approveButton = (TextView) findViewById(R.id.bmp_aafd_operate_approval_apply_form);
        // Finance-info approval button, stored in deleteButton.
        deleteButton = (TextView) findViewById(R.id.bmp_aafd_operate_approval_finance_info);
    }

}
