/*
 * Runs a screen that shows and edits one application form. The form's state lives in the injected
 * pagePojo, and the presenter does all loading, saving, deleting, approval and rejection. Intent
 * extras set the page tag, title, business scope, form id and report flag; the page tag alone
 * decides whether fields are editable and which action buttons appear. Each update method copies
 * pagePojo into one section of views, and hideBusy calls them all in a fixed order. Text watchers
 * and pickers write user choices back into pagePojo and redraw only the section they affect, while
 * saving and submitting first pass a chain of checks in onClick.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.adapter.ApplyFormDeviceInfoAdapter;
import com.project.bmp_liftSite.data.ApplyFormView;
import com.project.bmp_liftSite.di.component.ApplyFormDetailComponentImpl;
import com.project.bmp_liftSite.mvp.presenter.ApplyFormDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.ApplyFormClientInfoPojo;
import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;
import com.project.bmp_liftSite.pagePojo.ApplyFormDeviceInfoPojo;
import com.project.bmp_liftSite.widget.ApplyFormDeviceInfoDialog;
import com.project.bmp_z_comm.adapter.UserMaterialListAdapter;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbAppUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Consumer;

import javax.inject.Inject;

/**
 * <p>Describe: 申请单详情界面 </p>
 */
public class ApplyFormDetailLfsActivity extends BL_Activity<ApplyFormDetailPresenterLfs> implements ApplyFormView {

    /**
     * Shared page state, injected through setupActivityComponent. Every update method reads from
     * it and every input handler writes into it, so it must be injected before initData first
     * touches it.
     */
    @Inject
    ApplyFormDetailPagePojoLfs pagePojo;

    /**
     * Replaced by the bl_page_title extra when present; a blank result then falls back to a string
     * resource in readIntentExtras.
     */
    private String pageTitle = "";//页面标题
    /**
     * Stays "bl_page_view" unless the bl_page_tag extra overrides it. With that default,
     * isEditable is false and updateButtonsVisibility hides the whole action bar.
     */
    private String pageTag = "bl_page_view";//页面标记
    /**
     * Read from the hasCheck extra. It shows or hides the report icon in the header and the
     * qualified, unqualified and recheck counts in the check info section.
     */
    private boolean hasCheck = false;//是否存在检验报告

    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightImgLayout;
    private ImageView rightImg;

    //客户信息区域
    private LinearLayout clientInfoArea;
    //客户名称
    private LinearLayout clientNameArea;
    private TextView clientNameTitle;
    private LinearLayout clientNameLayout;
    private EditText clientNameInput;
    private TextView clientNameUnit;
    //工程名称
    private TextView projectNameTitle;
    private LinearLayout projectNameLayout;
    private EditText projectNameInput;
    private TextView projectNameUnit;
    //使用单位
    private LinearLayout useCompanyArea;
    private TextView useCompanyTitle;
    private LinearLayout useCompanyLayout;
    private EditText useCompanyInput;
    private TextView useCompanyUnit;
    //联系人信息
    private TextView linkManTitle;
    private LinearLayout linkManLayout;
    private EditText linkManInput;
    private TextView linkManUnit;
    //联系电话信息
    private TextView linkPhoneTitle;
    private LinearLayout linkPhoneLayout;
    private EditText linkPhoneInput;
    private ImageView linkPhoneIcon;
    private TextView linkPhoneUnit;
    //工程地址
    private TextView addrPcdTitle;
    private LinearLayout addrPcdLayout;
    private TextView addrPcd;
    private ImageView addrPcdIcon;
    //详细地址
    private LinearLayout addrDetailLayout;
    private TextView addrDetailTitle;
    private EditText addrDetailInput;

    //电梯集团区域
    private LinearLayout tenantInfoArea;
    private LinearLayout tenantArea;
    private TextView tenantTitle;
    private LinearLayout tenantLayout;
    private TextView tenantText;
    private ImageView tenantChooseIcon;

    //检验信息区域
    private LinearLayout checkInfoArea;
    private LinearLayout checkOneLayout;
    //检测台数
    private LinearLayout checkNumLayout;
    private TextView checkNumText;
    //合格台数
    private LinearLayout qualifiedLayout;
    private TextView qualifiedText;
    private LinearLayout checkTwoLayout;
    //不合格台数
    private LinearLayout unqualifiedLayout;
    private TextView unqualifiedText;
    //复杂台数
    private LinearLayout complexLayout;
    private TextView complexText;
    //检验性质
    private LinearLayout checkNatureLayout;
    private TextView checkNatureTitle;
    private TextView checkNatureText;
    private ImageView checkNatureIcon;
    //要求完工日期
    private LinearLayout appointTimeLayout;
    private TextView appointTimeTitle;
    private TextView appointTimeText;
    private ImageView appointTimeIcon;

    //金额信息区
    private LinearLayout amountInfoArea;
    private LinearLayout amountOneLayout;
    private LinearLayout checkAmountArea;
    //购检费用
    private TextView checkAmountTitle;
    private LinearLayout checkAmountLayout;
    private EditText checkAmountInput;
    private TextView checkAmountUnit;
    //折扣率
    private LinearLayout amountTwoLayout;
    private LinearLayout discountArea;
    private TextView discountTitle;
    private LinearLayout discountLayout;
    private EditText discountInput;
    private TextView discountUnit;
    //合同总费用
    private LinearLayout contractFeeArea;
    private TextView contractFeeTitle;
    private LinearLayout contractFeeLayout;
    private EditText contractFeeInput;
    private TextView contractFeeUnit;
    //备注
    private LinearLayout remarkArea;
    private TextView remarkTitle;
    private EditText remarkInput;

    private LinearLayout paybackUnitArea;
    private TextView paybackUnitTitle;
    private LinearLayout paybackUnitLayout;
    private TextView paybackUnitText;
    private ImageView paybackUnitChooseIcon;
    private ImageView paybackUnitEditIcon;

    //外部资料
    private LinearLayout contractInfoArea;
    private LinearLayout materialArea;
    private RecyclerView materialRecycler;

    //申报设备信息
    private LinearLayout deviceInfoArea;
    private LinearLayout deviceAddLayout;
    private RecyclerView deviceRecycler;

    //操作按键
    private LinearLayout operateLayout;
    private TextView saveButton;
    private TextView deleteButton;
    private TextView submitButton;
    private TextView approvalButton;

    /**
     * Built lazily on the first device add or device row click, then reused. Each use calls
     * changePageInfo to reset its content before showing it.
     */
    private ApplyFormDeviceInfoDialog deviceInfoDialog;//设备信息对话框
    /**
     * Wraps pagePojo's device list directly, so rows added or removed in that list appear after
     * notifyDataSetChanged.
     */
    private ApplyFormDeviceInfoAdapter deviceAdapter;//设备信息适配器

    /**
     * Backed by pagePojo's material list, which loadMaterialList clears and refills in place, so
     * the adapter keeps seeing the same list object.
     */
    private UserMaterialListAdapter materialAdapter;//资料选择适配器
    /**
     * Built lazily on the first address click, which also fills the three region lists it reads
     * from.
     */
    private OptionsPickerView<BL_PickerPojo> addrPicker;//地址选择器
    /**
     * Built lazily in resetBusy; its data is replaced with pagePojo's department list each time it
     * is shown.
     */
    private OptionsPickerView<AL_DeptListPojo> deptPicker;//部门选择器

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfs_activity_apply_form_detail;
    }

    /**
     * Order matters here. readIntentExtras must set pageTag and the business scope before
     * initRecyclerViews configures the adapters through isEditable. The view fields used
     * throughout are the ones assigned in initView. Single dictionary entries are preselected
     * before hideBusy paints every section, and the form detail is requested last, only when a
     * form id arrived.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置沉浸式
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        //读取页面参数
        readIntentExtras();

        // The adapters must exist before the first hideBusy, because updateMaterialSection and
        // updateDeviceSection call notifyDataSetChanged on them.
        initRecyclerViews();
        initListeners();

        //标题头部
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // Starts as the plain title; updateTitle later puts the last five characters of the form
        // number in front of it once a number exists.
        centerTitle.setText(pageTitle);

        // The report icon appears only when the hasCheck extra was true. Its click asks for
        // storage permission before viewReport runs.
        rightImgLayout.setVisibility(hasCheck ? View.VISIBLE : View.GONE);
        rightImgLayout.setOnClickListener(this);
        rightImg.setImageResource(R.mipmap.al_pdf_white);

        //是否只有一个检验性质
        List<AL_DictDataPojo> natureList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "check_type", "2", pagePojo.getBusinessScope(), mPresenter.resolveTenantId());
        // In add mode only, when the tenant's check_type list for this business scope holds
        // exactly one entry, that entry becomes the chosen check nature. With two or more entries,
        // or on an existing form, the stored choice is left as it is.
        if (isBusy() && natureList.size() == 1 && natureList.get(0) != null) {
            pagePojo.setChooseCheckNaturePojo(natureList.get(0));
        }
        //是否只有一个开票单位
        List<AL_DictDataPojo> paybackList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "payback_unit", "2", pagePojo.getBusinessScope(), mPresenter.resolveTenantId());
        // Applies the same single-entry shortcut to payback units. For example, a list of one unit
        // on a new form becomes the chosen payback unit without the user opening the picker.
        if (isBusy() && paybackList.size() == 1 && paybackList.get(0) != null) {
            pagePojo.setChoosePaybackUnitPojo(paybackList.get(0));
        }

        //刷新页面信息
        hideBusy();

        //加载申报单详情
        if (BL_StringUtil.isValidString(pagePojo.getFormId())) {
            // Only forms opened with a valid bl_page_id load their details through the presenter.
            // A new form keeps the blank pagePojo drawn by hideBusy above.
            mPresenter.loadFormDetail();
        }
    }

    /**
     * Binds the header and section views by id. inflateClientInfo attaches one of three client
     * layouts and binds the fields that differ between those layouts.
     */
    @Override
    protected void initView() {
        //标题头部
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);

        clientInfoArea = findViewById(R.id.bmp_lfs_aafd_client_info_area);
        inflateClientInfo();//动态加载不同布局
        linkManTitle = findViewById(R.id.bmp_lfs_aafd_ci_link_man_title);
        linkManLayout = findViewById(R.id.bmp_lfs_aafd_ci_link_man_layout);
        linkManInput = findViewById(R.id.bmp_lfs_aafd_ci_link_man);
        linkManUnit = findViewById(R.id.bmp_lfs_aafd_ci_link_man_unit);
        linkPhoneTitle = findViewById(R.id.bmp_lfs_aafd_ci_link_phone_title);
        linkPhoneLayout = findViewById(R.id.bmp_lfs_aafd_ci_link_phone_layout);
        linkPhoneInput = findViewById(R.id.bmp_lfs_aafd_ci_link_phone);
        linkPhoneIcon = findViewById(R.id.bmp_lfs_aafd_ci_link_phone_image);
        linkPhoneUnit = findViewById(R.id.bmp_lfs_aafd_ci_link_phone_unit);
        addrPcdTitle = findViewById(R.id.bmp_lfs_aafd_ci_addr_pcd_title);
        addrPcdLayout = findViewById(R.id.bmp_lfs_aafd_ci_addr_pcd_layout);
        addrPcd = findViewById(R.id.bmp_lfs_aafd_ci_addr_pcd);
        addrPcdIcon = findViewById(R.id.bmp_lfs_aafd_ci_addr_pcd_choose);
        addrDetailLayout = findViewById(R.id.bmp_lfs_aafd_ci_addr_detail_layout);
        addrDetailTitle = findViewById(R.id.bmp_lfs_aafd_ci_addr_detail_title);
        addrDetailInput = findViewById(R.id.bmp_lfs_aafd_ci_addr_detail);

        tenantInfoArea = findViewById(R.id.bmp_lfs_aafd_tenant_info_area);
        tenantArea = findViewById(R.id.bmp_lfs_aafd_tenant_area);
        tenantTitle = findViewById(R.id.bmp_lfs_aafd_tenant_title);
        tenantLayout = findViewById(R.id.bmp_lfs_aafd_tenant_layout);
        tenantText = findViewById(R.id.bmp_lfs_aafd_tenant);
        tenantChooseIcon = findViewById(R.id.bmp_lfs_aafd_tenant_choose);

        checkInfoArea = findViewById(R.id.bmp_lfs_aafd_client_info_area);
        checkOneLayout = findViewById(R.id.bmp_lfs_aafd_cki_one_layout);
        checkNumLayout = findViewById(R.id.bmp_lfs_aafd_cki_check_num_layout);
        checkNumText = findViewById(R.id.bmp_lfs_aafd_cki_check_num);
        qualifiedLayout = findViewById(R.id.bmp_lfs_aafd_cki_qualified_num_layout);
        qualifiedText = findViewById(R.id.bmp_lfs_aafd_cki_qualified_num);
        checkTwoLayout = findViewById(R.id.bmp_lfs_aafd_cki_two_layout);
        unqualifiedLayout = findViewById(R.id.bmp_lfs_aafd_cki_unqualified_num_layout);
        unqualifiedText = findViewById(R.id.bmp_lfs_aafd_cki_unqualified_num);
        complexLayout = findViewById(R.id.bmp_lfs_aafd_cki_complex_num_layout);
        complexText = findViewById(R.id.bmp_lfs_aafd_cki_complex_num);
        checkNatureLayout = findViewById(R.id.bmp_lfs_aafd_cki_check_nature_layout);
        checkNatureTitle = findViewById(R.id.bmp_lfs_aafd_cki_check_nature_title);
        checkNatureText = findViewById(R.id.bmp_lfs_aafd_cki_check_nature);
        checkNatureIcon = findViewById(R.id.bmp_lfs_aafd_cki_check_nature_choose);
        appointTimeLayout = findViewById(R.id.bmp_lfs_aafd_cki_appoint_time_layout);
        appointTimeTitle = findViewById(R.id.bmp_lfs_aafd_cki_appoint_time_title);
        appointTimeText = findViewById(R.id.bmp_lfs_aafd_cki_appoint_time);
        appointTimeIcon = findViewById(R.id.bmp_lfs_aafd_cki_appoint_time_choose);

        amountInfoArea = findViewById(R.id.bmp_lfs_aafd_ati_amount_info_area);
        amountOneLayout = findViewById(R.id.bmp_lfs_aafd_ati_one_layout);
        checkAmountArea = findViewById(R.id.bmp_lfs_aafd_ati_check_amount_area);
        checkAmountTitle = findViewById(R.id.bmp_lfs_aafd_ati_check_amount_title);
        checkAmountLayout = findViewById(R.id.bmp_lfs_aafd_ati_check_amount_layout);
        checkAmountInput = findViewById(R.id.bmp_lfs_aafd_ati_check_amount);
        checkAmountUnit = findViewById(R.id.bmp_lfs_aafd_ati_check_amount_unit);
        amountTwoLayout = findViewById(R.id.bmp_lfs_aafd_ati_two_layout);
        discountArea = findViewById(R.id.bmp_lfs_aafd_ati_discount_area);
        discountTitle = findViewById(R.id.bmp_lfs_aafd_ati_discount_title);
        discountLayout = findViewById(R.id.bmp_lfs_aafd_ati_discount_layout);
        discountInput = findViewById(R.id.bmp_lfs_aafd_ati_discount);
        discountUnit = findViewById(R.id.bmp_lfs_aafd_ati_discount_unit);
        contractFeeArea = findViewById(R.id.bmp_lfs_aafd_ati_contract_fee_area);
        contractFeeTitle = findViewById(R.id.bmp_lfs_aafd_ati_contract_fee_title);
        contractFeeLayout = findViewById(R.id.bmp_lfs_aafd_ati_contract_fee_layout);
        contractFeeInput = findViewById(R.id.bmp_lfs_aafd_ati_contract_fee);
        contractFeeUnit = findViewById(R.id.bmp_lfs_aafd_ati_contract_fee_unit);
        remarkArea = findViewById(R.id.bmp_lfs_aafd_ati_remark_area);
        remarkTitle = findViewById(R.id.bmp_lfs_aafd_ati_remark_title);
        remarkInput = findViewById(R.id.bmp_lfs_aafd_ati_remark);

        paybackUnitArea = findViewById(R.id.bmp_lfs_aafd_ati_payback_unit_area);
        paybackUnitTitle = findViewById(R.id.bmp_lfs_aafd_ati_payback_unit_title);
        paybackUnitLayout = findViewById(R.id.bmp_lfs_aafd_ati_payback_unit_layout);
        paybackUnitText = findViewById(R.id.bmp_lfs_aafd_ati_payback_unit);
        paybackUnitChooseIcon = findViewById(R.id.bmp_lfs_aafd_ati_payback_unit_choose);
        paybackUnitEditIcon = findViewById(R.id.bmp_lfs_aafd_ati_payback_unit_edit);

        contractInfoArea = findViewById(R.id.bmp_lfs_aafd_cti_contract_info_area);
        materialArea = findViewById(R.id.bmp_lfs_aafd_cti_user_material_need_area);
        materialRecycler = findViewById(R.id.bmp_lfs_aafd_cti_user_material_need_recyclerview);

        deviceInfoArea = findViewById(R.id.bmp_lfs_aafd_device_info_area);
        deviceAddLayout = findViewById(R.id.bmp_lfs_aafd_device_info_add_layout);
        deviceRecycler = findViewById(R.id.bmp_lfs_aafd_device_info_recyclerview);

        operateLayout = findViewById(R.id.bmp_lfs_aafd_operate_layout);
        saveButton = findViewById(R.id.bmp_lfs_aafd_operate_save);
        deleteButton = findViewById(R.id.bmp_lfs_aafd_operate_delete);
        submitButton = findViewById(R.id.bmp_lfs_aafd_operate_submit);
        approvalButton = findViewById(R.id.bmp_lfs_aafd_operate_approval_apply_form);
    }

    /**
     * Single click handler for the header buttons and every view registered in initListeners,
     * dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            //左侧退格键
            killMyself();
            // Runs the return-animation helper right after this screen is finished.
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_img_layout) {
            //查看报告
            askPm(LbPmUtil.PM_EXTERNAL, 7003, new LbPmTips("查看报告", "存储"), pmRequestCode -> viewReport(pmRequestCode));
        } else if (v.getId() == R.id.bmp_lfs_aafd_ci_link_phone_image) {
            //打电话
            String phone = LbStrUtil.toValidStr(pagePojo.getClientPojo().getPropertyLinkTel());
            // The phone number is read from pagePojo, not from the input box. A null number
            // becomes blank through toValidStr and stops here with a message.
            if (LbStrUtil.isBlank(phone)) {
                showMessage("电话号码为空");
            } else {
                // Dialing first needs the phone-call permission and then a confirm dialog. The
                // values 7001, 7002 and 7003 in this class are distinct request codes for the
                // call, download and report actions.
                askPm(LbPmUtil.PM_PHONE_CALL, 7001, new LbPmTips("拨打电话", "拨号"), pmRequestCode -> confirmDialPhone(phone, pmRequestCode));
            }
        } else if (v.getId() == R.id.bmp_lfs_aafd_ci_addr_pcd_layout) {
            //工程地址
            if (addrPicker == null) {
                // The first click builds the picker and loads the region data; later clicks reuse
                // it.
                initAddrPicker();
            }

            addrPicker.show();
        } else if (v.getId() == R.id.bmp_lfs_aafd_cki_check_nature_layout) {
            //检验性质
            showDictPicker("check_type", pojo -> onCheckNatureSelected(pojo));
        } else if (v.getId() == R.id.bmp_lfs_aafd_ati_payback_unit_layout) {
            //开票单位
            List<AL_DictDataPojo> list = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "payback_unit", "2", pagePojo.getBusinessScope(), mPresenter.resolveTenantId());
            // The list is fetched again on every click with the current business scope and tenant
            // id, so a tenant change is picked up. The chosen unit only updates local state
            // through onPaybackUnitSelected.
            AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择开票单位", list, pojo -> onPaybackUnitSelected(pojo));
        } else if (v.getId() == R.id.bmp_lfs_aafd_ati_payback_unit_edit) {
            //修改开票单位
            List<AL_DictDataPojo> list = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "payback_unit", "2", pagePojo.getBusinessScope(), mPresenter.resolveTenantId());
            // The edit icon path goes through confirmPaybackUnitChange and then a presenter call.
            // It never just stores the pick locally.
            AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择开票单位", list, pojo -> confirmPaybackUnitChange(pojo));
        } else if (v.getId() == R.id.bmp_lfs_aafd_tenant_layout) {
            //电梯集团
            showLoading();
            // The loading indicator is shown here and hidden by whichever of the two callbacks
            // runs.
            CommTenantUtil.getGroupTenantList(pojoList -> onTenantListLoaded(pojoList), throwable -> onTenantListError(throwable));
        } else if (v.getId() == R.id.bmp_lfs_aafd_device_info_add_layout) {
            //设备信息添加
            if (deviceInfoDialog == null) {
                initDeviceInfoDialog();
            }

            ApplyFormDeviceInfoPojo pojo = new ApplyFormDeviceInfoPojo();
            // A new device is tied to the form only when the form id parses to a number above
            // zero. For a form that has no saved id yet, the check doc id stays unset.
            if (BL_StringUtil.getLongFromString(pagePojo.getFormId()) > 0) {
                pojo.setCheckDocId(BL_StringUtil.getLongFromString(pagePojo.getFormId()));
            }

            // Position -1 marks a new device, while row clicks pass the real list position. Either
            // value returns as the flag in onSureButtonClick and goes on to the presenter.
            deviceInfoDialog.changePageInfo(isEditable(), pagePojo.getBusinessScope(), -1, pojo)
                    .show();
        } else if (v.getId() == R.id.bmp_lfs_aafd_cki_appoint_time_layout) {
            //要求完工时间
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the stored appoint time when it is a valid date string;
            // otherwise it opens on the current moment from Calendar.getInstance.
            if (BL_DateUtil.isValidDateString(pagePojo.getAppointTime())) {
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getAppointTime()));
            }

            //时间选择器
            TimePickerBuilder builder = new TimePickerBuilder(getBindActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    boolean isEdit = isEditable();
                    // The value is stored with the full yyyy-MM-dd HH:mm:ss pattern, but the label
                    // shows only yyyy-MM-dd. setType below enables only the year, month and day
                    // columns.
                    pagePojo.setAppointTime(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    appointTimeText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd"));

                    // Restyles the date row with the edit state read when the pick was made.
                    BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEdit, true, appointTimeTitle, appointTimeLayout, appointTimeText, appointTimeIcon);
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_cancle))
                    .setSubmitText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_sure))
                    .setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_tips_choose_appoint_time))
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setDate(calendar);

            // Six labels are set, although setType enables only the first three columns.
            builder
                    .setSubmitColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue))
                    .setCancelColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue))
                    .setRangDate(null, null)
                    .setLabel(BL_StringUtil.getResString(getBindActivity(), R.string.bl_year)
                            , BL_StringUtil.getResString(getBindActivity(), R.string.bl_month)
                            , BL_StringUtil.getResString(getBindActivity(), R.string.bl_day)
                            , BL_StringUtil.getResString(getBindActivity(), R.string.bl_hour)
                            , BL_StringUtil.getResString(getBindActivity(), R.string.bl_minute)
                            , BL_StringUtil.getResString(getBindActivity(), R.string.bl_second))
                    .build()
                    .show();
        } else if (v.getId() == R.id.bmp_lfs_aafd_operate_save
                || v.getId() == R.id.bmp_lfs_aafd_operate_submit) {
            //保存、上报
            boolean isSubmit = (v.getId() == R.id.bmp_lfs_aafd_operate_submit);

            // The name rule follows the same tenant checks as inflateClientInfo's layout choice. A
            // client name is required when the tenant demands it; otherwise the use company and
            // then the project name are required; otherwise only the project name is required. The
            // first missing field stops the save with a message.
            if (AL_TenantUtil.getInstance().isCheckDocMustClientName()) {
                //先录入客户名称
                if (pagePojo.getClientPojo() == null || !BL_StringUtil.isValidString(pagePojo.getClientPojo().getClientName())) {
                    showMessage("请先录入客户名称");
                    return;
                }
            } else if (AL_TenantUtil.isApplyUseCompanyFirstMust()) {
                //先录入使用单位
                if (pagePojo.getClientPojo() == null || !BL_StringUtil.isValidString(pagePojo.getClientPojo().getPropertyCompanyName())) {
                    showMessage("请先录入使用单位");
                    return;
                }
                //先录入工程名称
                if (pagePojo.getClientPojo() == null || !BL_StringUtil.isValidString(pagePojo.getClientPojo().getProjectName())) {
                    showMessage("请先录入工程名称");
                    return;
                }
            } else {
                //先录入工程名称
                if (pagePojo.getClientPojo() == null || !BL_StringUtil.isValidString(pagePojo.getClientPojo().getProjectName())) {
                    showMessage("请先录入工程名称");
                    return;
                }
            }

            //电梯集团是否选择
            if (mPresenter.isGroupTenantEnabled()) {
                // With group tenants enabled, both save and submit need a chosen tenant with a
                // valid id.
                if (pagePojo.getTenantPojo() == null || !BL_StringUtil.isValidString(pagePojo.getTenantPojo().getTenantId())) {
                    showMessage("请先选择检验检测主体!");
                    return;
                }
            }

            //工程地址
            if (isSubmit && !pagePojo.getClientPojo().isAddrPcdValid()) {
                // A valid province, city and area is needed only on submit; a plain save may leave
                // the address empty.
                showMessage("提交时请先录入工程地址");
                return;
            }

            //是否已选择检验性质
            if (pagePojo.getChooseCheckNaturePojo() == null || pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) {
                // Check nature is required for both save and submit. A dictionary key of zero or
                // less counts as not chosen.
                showMessage("请先选择检验性质");
                return;
            }

            //预约时间
            if (isSubmit && !BL_StringUtil.isValidString(pagePojo.getAppointTime())) {
                // The appoint time is needed only on submit.
                showMessage("提交时请先选择预约时间");
                return;
            }

            //开票单位
            List<AL_DictDataPojo> list = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "payback_unit", "2", pagePojo.getBusinessScope(), mPresenter.resolveTenantId());
            // A payback unit is demanded only on submit, only for finance-and-tax tenants, and
            // only when more than one unit is offered. With exactly one unit, initData already
            // preselected it for new forms.
            if (v.getId() == R.id.bmp_lfs_aafd_operate_submit
                    && AL_TenantUtil.getInstance().isFinanceAndTax()
                    && list.size() > 1
                    && (pagePojo.getChoosePaybackUnitPojo() == null || pagePojo.getChoosePaybackUnitPojo().getDictKey() <= 0)) {
                showMessage("提交时请先选择开票单位!");
                return;
            }

            //申报设备信息是否录入
            if (isSubmit && (pagePojo.getDeviceInfoList() == null || pagePojo.getDeviceInfoList().size() <= 0)) {
                // Submit needs at least one device row; a null or empty list fails this check.
                showMessage("提交时请先维护一条设备信息");
                return;
            }

            //执行数据保存、提交动作
            Consumer<Object> okCallback = o -> submitForm(isSubmit, o);
            // When group tenants are on and the chosen tenant has a name, a confirm dialog naming
            // that tenant comes first. Otherwise the save starts at once. In both cases submitForm
            // receives null as its callback argument.
            if (mPresenter.isGroupTenantEnabled()
                    && pagePojo.getTenantPojo() != null
                    && BL_StringUtil.isValidString(pagePojo.getTenantPojo().getTenantName())) {
                String msg = String.format("请确认该申请单是否由【%s】进行实施?", BL_StringUtil.toValidString(pagePojo.getTenantPojo().getTenantName()));
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), msg, okCallback_Object -> okCallback.accept(null));
            } else {
                okCallback.accept(null);
            }
        } else if (v.getId() == R.id.bmp_lfs_aafd_operate_delete) {
            //删除
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该申请单?", okCallback_Object -> deleteApplyForm(okCallback_Object));
        } else if (v.getId() == R.id.bmp_lfs_aafd_operate_approval_apply_form) {
            //弹出审核选择框
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "申请单审核"
                    , LbStrUtil.getResStr(R.string.bl_adopt)
                    , okCallback_Object -> approveApplyForm(okCallback_Object)
                    , LbStrUtil.getResStr(R.string.bl_reject)
                    , okCallback_Object -> showRejectDialog(okCallback_Object)
                    , LbStrUtil.getResStr(R.string.bl_cancle)
                    , okCallback_Object -> {
                    });
        }
    }

    /**
     * Builds the component with this activity as the view and injects the presenter and pagePojo.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ApplyFormDetailComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Only the add and edit tags make the page editable. The approval tag, the view tag and any
     * other tag leave it read-only.
     */
    public boolean isEditable() {
        return pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit");
    }

    /**
     * 动态加载客户信息(可选布局)
     */
    private void inflateClientInfo() {
        View layoutView;

        // Chooses one of three client layouts with the same tenant rules as the save checks in
        // onClick, so the fields shown match the fields that are required.
        if (AL_TenantUtil.getInstance().isCheckDocMustClientName()) {
            layoutView = LayoutInflater
                    .from(getBindActivity())
                    .inflate(R.layout.bmp_lfs_include_apply_form_must_client_name, null);
        } else if (AL_TenantUtil.isApplyUseCompanyFirstMust()) {
            layoutView = LayoutInflater
                    .from(getBindActivity())
                    .inflate(R.layout.bmp_lfs_include_apply_form_must_use_company, null);
        } else {
            layoutView = LayoutInflater
                    .from(getBindActivity())
                    .inflate(R.layout.bmp_lfs_include_apply_form_default, null);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The inflated view is added to a container in the main layout. Its inner fields are then
        // looked up on the inflated view itself.
        LinearLayout clientInfoContainer = findViewById(R.id.bmp_lfs_aafd_ci_container);
        clientInfoContainer.addView(layoutView, params);

        //必录[客户名称]
        clientNameArea = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_client_name_area);
        clientNameTitle = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_client_name_title);
        clientNameLayout = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_client_name_layout);
        clientNameInput = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_client_name);
        clientNameUnit = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_client_name_unit);

        //必录[工程名称]
        projectNameTitle = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_project_name_title);
        projectNameLayout = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_project_name_layout);
        projectNameInput = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_project_name);
        projectNameUnit = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_project_name_unit);

        //必录[使用单位]
        useCompanyArea = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_use_company_area);
        useCompanyTitle = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_use_company_title);
        useCompanyLayout = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_use_company_layout);
        useCompanyInput = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_use_company);
        useCompanyUnit = layoutView.findViewById(R.id.bmp_lfs_aafd_ci_use_company_unit);
    }

    /**
     * 初始化监听事件
     */
    private void initListeners() {
        // All these views route their clicks to onClick; the header layouts get their listeners in
        // initData.
        tenantLayout.setOnClickListener(this);
        linkPhoneIcon.setOnClickListener(this);
        addrPcdLayout.setOnClickListener(this);
        checkNatureLayout.setOnClickListener(this);
        paybackUnitLayout.setOnClickListener(this);
        paybackUnitEditIcon.setOnClickListener(this);
        appointTimeLayout.setOnClickListener(this);
        deviceAddLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        approvalButton.setOnClickListener(this);

        //输入监听
        BL_AppUtil.setTextChangedOnFocusListener(clientNameInput, s -> onClientNameChanged(s));
        // Each input is wired to a handler further down that copies its text into pagePojo.
        BL_AppUtil.setTextChangedOnFocusListener(projectNameInput, s -> onProjectNameChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(useCompanyInput, s -> onUseCompanyChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(linkManInput, s -> onLinkManChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(linkPhoneInput, s -> onLinkPhoneChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(addrDetailInput, s -> onProjectAddrChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(checkAmountInput, s -> onCheckAmountChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(discountInput, s -> onDiscountChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(contractFeeInput, s -> onContractFeeChanged(s));
        BL_AppUtil.setTextChangedOnFocusListener(remarkInput, s -> onRemarkChanged(s));
    }

    /**
     * [初始化]并[更新样式]-标题头部
     */
    public void updateTitle() {
        // With no form number yet, as on a new form, the title stays as initData set it.
        if (LbStrUtil.isBlank(pagePojo.getFormNo())) {
            return;
        }

        String subNo = pagePojo.getFormNo();
        // Keeps only the last five characters. For example, "SQ000123456" becomes "23456" before
        // the page title is appended, while a number of five or fewer characters is used whole.
        if (subNo.length() > 5) {
            subNo = subNo.substring(subNo.length() - 5);
        }

        // toValidStr turns a null title into an empty string.
        centerTitle.setText(subNo + LbStrUtil.toValidStr(pageTitle));
    }

    /**
     * [初始化]并[更新样式]-客户信息
     */
    public void updateClientInfo() {
        boolean isEdit = isEditable();

        clientInfoArea.setVisibility(View.VISIBLE);
        // A missing client object is replaced with a fresh one. The input handlers write into it
        // without null checks, so it must exist once the page is drawn.
        if (pagePojo.getClientPojo() == null) {
            pagePojo.setClientPojo(new ApplyFormClientInfoPojo());
        }
        //必录[客户名称]
        clientNameInput.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getClientName()));
        // The name fields share one restyle call, which switches their title, frame and unit
        // between edit and view looks.
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, clientNameTitle, clientNameLayout, clientNameInput, clientNameUnit);
        //必录[工程名称]
        projectNameInput.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getProjectName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, projectNameTitle, projectNameLayout, projectNameInput, projectNameUnit);
        //必录[使用单位]
        useCompanyInput.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getPropertyCompanyName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, useCompanyTitle, useCompanyLayout, useCompanyInput, useCompanyUnit);

        //联系人信息
        linkManInput.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getPropertyLinkName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, linkManTitle, linkManLayout, linkManInput, linkManUnit);
        //联系电话信息
        linkPhoneInput.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getPropertyLinkTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, linkPhoneTitle, linkPhoneLayout, linkPhoneInput, linkPhoneUnit);
        // The dial icon is visible only in edit mode.
        linkPhoneIcon.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        //工程地址
        addrPcd.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getAddrPcdStr()));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, addrPcdTitle, addrPcdLayout, addrPcd, addrPcdIcon);
        // The "省市区" hint appears only in edit mode, so an empty address on a read-only form shows
        // nothing.
        addrPcd.setHint(isEdit ? "省市区" : "");
        //详细地址
        addrDetailInput.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getProjectAddr()));
        // The detail address field is only enabled or disabled; it has no title or unit views to
        // restyle.
        addrDetailInput.setEnabled(isEdit);
    }

    /**
     * [初始化]并[更新样式]-申报单信息
     */
    @Override
    public void refreshApplyForm() {
        boolean isEdit = isEditable();
        //金额信息
        amountInfoArea.setVisibility(View.VISIBLE);
        // Users who may not see amounts still see real values while editing. Only read-only pages
        // mask them.
        boolean canShowAmount = canShowAmount();
        //购检费用
        if (!canShowAmount && !isEdit) {
            // For example, a read-only form opened by a user who is not admin, market or
            // market-zj, on a tenant without always-show, shows "******" in all three amount
            // fields.
            checkAmountInput.setText("******");
        } else {
            // Amounts are shown with two decimals through getPointTwoString.
            checkAmountInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getCheckCosts()));
        }
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, checkAmountTitle, checkAmountLayout, checkAmountInput, checkAmountUnit);
        //折扣率
        if (!canShowAmount && !isEdit) {
            discountInput.setText("******");
        } else {
            discountInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscount()));
        }
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, discountTitle, discountLayout, discountInput, discountUnit);
        //合同总费用
        if (!canShowAmount && !isEdit) {
            contractFeeInput.setText("******");
        } else {
            contractFeeInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()));
        }
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, contractFeeTitle, contractFeeLayout, contractFeeInput, contractFeeUnit);
        //开票单位
        boolean hasOperate = AL_TenantUtil.getInstance().isFinanceAndTax()
                && !isEdit
                && (pagePojo.getChoosePaybackUnitPojo() == null || pagePojo.getChoosePaybackUnitPojo().getDictKey() <= 0)
                && (AL_UserUtil.getInstance().isMarket() || AL_UserUtil.getInstance().isMarketZj() || AL_UserUtil.getInstance().isAdmin());
        // The payback unit row exists only for finance-and-tax tenants.
        paybackUnitArea.setVisibility(AL_TenantUtil.getInstance().isFinanceAndTax() ? View.VISIBLE : View.GONE);
        // The label is looked up by the chosen unit's key under the current tenant. pagePojo must
        // hold a non-null payback unit object here, possibly one whose key is unset.
        paybackUnitText.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("payback_unit", "" + pagePojo.getChoosePaybackUnitPojo().getDictKey(), mPresenter.resolveTenantId()));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, paybackUnitTitle, paybackUnitLayout, paybackUnitText, paybackUnitChooseIcon);
        // The edit icon shows only when all of these hold: the tenant is finance-and-tax, the form
        // is read-only, no unit is chosen (null, or a key of zero or less), and the user is
        // market, market-zj or admin. Once a unit is set, the icon disappears.
        paybackUnitEditIcon.setVisibility(hasOperate ? View.VISIBLE : View.GONE);
        //备注
        remarkArea.setVisibility(View.VISIBLE);
        remarkInput.setText(BL_StringUtil.toValidString(pagePojo.getRemark()));
        remarkInput.setEnabled(isEdit);
    }

    /**
     * [初始化]并[更新样式]-电梯集团
     */
    public void updateTenantInfo() {
        //集团多租户
        if (!mPresenter.isGroupTenantEnabled()) {
            //未开启
            tenantInfoArea.setVisibility(View.GONE);
        } else {
            //已开启
            tenantInfoArea.setVisibility(View.VISIBLE);
            // Shows the chosen tenant's name, or an empty string when none is chosen. The row can
            // be picked only in edit mode.
            tenantArea.setVisibility(View.VISIBLE);

            String tenantName;
            tenantName = (pagePojo.getTenantPojo() != null ? BL_StringUtil.toValidString(pagePojo.getTenantPojo().getTenantName()) : "");
            tenantText.setText(BL_StringUtil.toValidString(tenantName));
            BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditable(), true, tenantTitle, tenantLayout, tenantText, tenantChooseIcon);
        }
    }

    /**
     * [初始化]并[更新样式]-检验信息
     */
    public void updateCheckInfo() {
        boolean isEdit = isEditable();
        checkInfoArea.setVisibility(View.VISIBLE);

        //检测台数
        checkNumText.setText(pagePojo.getDeviceCheckNum() + "台");
        //合格台数
        if (hasCheck) {
            // The qualified count, and the second row with the unqualified and recheck counts,
            // appear only when the hasCheck extra was true.
            qualifiedLayout.setVisibility(View.VISIBLE);
            qualifiedText.setText(pagePojo.getInspectCountPojo().getQualifiedCount() + "台");
        } else {
            qualifiedLayout.setVisibility(View.GONE);
        }
        //不合格台数
        if (hasCheck) {
            checkTwoLayout.setVisibility(View.VISIBLE);
            unqualifiedText.setText(pagePojo.getInspectCountPojo().getUnqualifiedCount() + "台");
            //复杂台数
            complexText.setText(pagePojo.getInspectCountPojo().getRecheckCount() + "台");
        } else {
            checkTwoLayout.setVisibility(View.GONE);
        }

        //检验性质
        checkNatureText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", "" + pagePojo.getChooseCheckNaturePojo().getDictKey(), mPresenter.resolveTenantId())));
        // The label comes from a dictionary lookup of the chosen key under the current tenant.
        // pagePojo must hold a non-null check nature object here.
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, checkNatureTitle, checkNatureLayout, checkNatureText, checkNatureIcon);

        //要求完工时间
        appointTimeText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd"));
        // Uses the same date-only pattern as the time picker's callback.
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEdit, true, appointTimeTitle, appointTimeLayout, appointTimeText, appointTimeIcon);
    }

    /**
     * [初始化]并[更新样式]-相关资料信息
     */
    public void updateMaterialSection() {
        boolean isEdit = isEditable();

        contractInfoArea.setVisibility(View.VISIBLE);

        // The material list is rebuilt from the dictionary on every refresh. Choices are kept
        // through pagePojo's stored material id string.
        loadMaterialList();

        materialArea.setVisibility(View.VISIBLE);
        // Adding materials is allowed only on new forms. Existing forms in edit mode allow
        // choosing but not adding.
        materialAdapter.setEdit(isEditable())
                .setAdd(isEditable() && pageTag.equals("bl_page_add"))
                .setUnifiedPayment(false)
                .notifyDataSetChanged();
    }

    /**
     * [初始化]并[更新样式]-申报设备信息
     */
    public void updateDeviceSection() {
        boolean isEdit = isEditable();

        deviceInfoArea.setVisibility(View.VISIBLE);

        // The add row and the per-row add and delete buttons all follow edit mode.
        deviceAddLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        deviceAdapter
                .withAddButton(isEdit)
                .withDeleteButton(isEdit)
                .notifyDataSetChanged();
    }

    /**
     * [更新样式]-按键状态
     */
    public void updateButtonsVisibility() {
        // Button rules: the add tag shows save and submit; the edit tag also shows delete; the
        // approval tag shows only the approval button; any other tag hides the whole bar.
        if (pageTag.equals("bl_page_add")) {
            operateLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            approvalButton.setVisibility(View.GONE);
        } else if (pageTag.equals("bl_page_edit")) {
            operateLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            approvalButton.setVisibility(View.GONE);
        } else if (pageTag.equals("bl_page_approval")) {
            operateLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            approvalButton.setVisibility(View.VISIBLE);
        } else {
            operateLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            approvalButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isBusy() {
        // True only for a new form. initData uses it to decide whether single dictionary entries
        // are preselected.
        return pageTag.equals("bl_page_add");
    }

    /**
     * Shows the department picker over pagePojo's current department list, so that list must
     * already be loaded when this runs. The pick is handled by the listener built in
     * initDeptPicker.
     */
    @Override
    public void resetBusy() {
        if (deptPicker == null) {
            initDeptPicker();
        }

        // setPicker is called on every show, so a reloaded department list replaces the old
        // options.
        deptPicker.setPicker(pagePojo.getDeptList());
        deptPicker.show();
    }

    /**
     * Repaints every section from pagePojo in a fixed order. It runs at the end of initData and
     * after a tenant change, and is also part of the view interface.
     */
    @Override
    public void hideBusy() {
        //刷新标题头部
        updateTitle();
        //客户信息
        updateClientInfo();
        //电梯集团
        updateTenantInfo();
        //检验信息
        updateCheckInfo();
        //申报单信息
        refreshApplyForm();
        //外部资料
        updateMaterialSection();
        //申报设备信息
        updateDeviceSection();
        //操作按键
        updateButtonsVisibility();
    }

    /**
     * 读取页面参数
     */
    private void readIntentExtras() {
        //标题
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        // A missing or blank title extra falls back to a string resource.
        if (LbStrUtil.isBlank(pageTitle)) {
            pageTitle = LbStrUtil.getResStr(R.string.bmp_comm_apply_form_detail);
        }

        //tag
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }

        //业务范围
        if (getIntent() != null && getIntent().hasExtra("deviceSpecies")) {
            int businessScope = BL_StringUtil.getIntFromString(getIntent().getStringExtra("deviceSpecies"));
            // For example, "deviceSpecies" set to "3" gives scope 3. A value that parses to zero
            // or less, or a missing extra, gives 2.
            pagePojo.setBusinessScope(businessScope > 0 ? businessScope : 2);
        } else {
            pagePojo.setBusinessScope(2);
        }

        //id
        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            // Kept as a string. Other methods parse it to a long and treat zero or less as a form
            // with no saved id.
            pagePojo.setFormId(getIntent().getStringExtra("bl_page_id"));
        }

        //是否存在检验报告
        if (getIntent() != null && getIntent().hasExtra("hasCheck")) {
            // Stays false unless the extra is present.
            hasCheck = getIntent().getBooleanExtra("hasCheck", false);
        }

        //预填充联系人、联系电话
        if (getIntent() != null
                && getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_AcceptFormListBean) {
            // Only a serializable AL_AcceptFormListBean extra prefills data. Its inspection id,
            // link name and link tel are copied into the accept-form info, with nulls turned into
            // valid strings.
            AL_AcceptFormListBean listBean = (AL_AcceptFormListBean) getIntent().getSerializableExtra("bl_page_pojo");

            pagePojo.getAcceptFormInfoPojo().setInspectionId(BL_StringUtil.toValidString(listBean.getInspectionId()));
            pagePojo.getAcceptFormInfoPojo().setLinkName(BL_StringUtil.toValidString(listBean.getLinkName()));
            pagePojo.getAcceptFormInfoPojo().setLinkTel(BL_StringUtil.toValidString(listBean.getLinkTel()));
        }
    }

    /**
     * 是否可查看金额信息
     *
     * @return boolean
     */
    private boolean canShowAmount() {
        // Any one of four flags unlocks amounts: the tenant's always-show setting, or an admin,
        // market or market-zj user.
        boolean alwaysShowAmount = AL_TenantUtil.isAlwaysShowAmount();
        boolean isAdmin = AL_UserUtil.getInstance().isAdmin();//超级用户
        boolean isMarketUser = AL_UserUtil.getInstance().isMarket();//市场部用户
        boolean isMarketZjUser = AL_UserUtil.getInstance().isMarketZj();//（中介）市场部用户
        return alwaysShowAmount || isAdmin || isMarketUser || isMarketZjUser;
    }

    /*------------------------------------------------------以下是相对独立方法----------------------------------------------------*/

    /**
     * 选择检验性质
     *
     * @param pojo 数据对象
     */
    private void onCheckNatureSelected(AL_DictDataPojo pojo) {
        // A null pick is ignored.
        if (pojo == null) {
            return;
        }

        // Only the check info section shows the nature, so only that section is redrawn.
        pagePojo.setChooseCheckNaturePojo(pojo);

        //刷新检验信息
        updateCheckInfo();
    }

    /**
     * 选择开票单位
     *
     * @param pojo 数据对象
     */
    private void onPaybackUnitSelected(AL_DictDataPojo pojo) {
        // A null pick is ignored.
        if (pojo == null) {
            return;
        }

        // The payback unit is shown in the amount section, so refreshApplyForm redraws it.
        pagePojo.setChoosePaybackUnitPojo(pojo);

        //刷新申报单信息
        refreshApplyForm();
    }

    /**
     * 确认修改开票单位
     *
     * @param pojo 数据对象
     */
    private void confirmPaybackUnitChange(AL_DictDataPojo pojo) {
        // Null picks are ignored. A real pick asks for confirmation, and only then does
        // updatePaybackUnit send the form id and the unit to the presenter.
        if (pojo == null) {
            return;
        }

        //请进行确认
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("是否将开票单位修改为 \"%s\"(修改后APP端将不能再次修改)?", LbStrUtil.toValidStr(pojo.getDictValue())), okCallback_Object -> updatePaybackUnit(pojo, okCallback_Object));
    }

    /**
     * 选择检验主体
     *
     * @param pojo 数据对象
     */
    private void onTenantSelected(AL_TenantPojo pojo) {
        // A null pick is ignored.
        if (pojo == null) {
            return;
        }

        // Switching tenant reinitialises tenant-dependent dictionary state in pagePojo, so the
        // whole page is redrawn rather than one section.
        pagePojo.reInitDictInfo(pojo);

        //刷新页面信息
        hideBusy();
    }

    /**
     * 更新开票单位
     *
     * @param pojo 数据对象
     * @param o    回调参数
     */
    private void updatePaybackUnit(AL_DictDataPojo pojo, Object o) {
        // Returns without action when no presenter is attached.
        if (mPresenter == null) {
            return;
        }

        mPresenter.changePaybackUnit(LbStrUtil.toValidStr(pagePojo.getFormId()), pojo);
    }

    /**
     * 拨打电话
     *
     * @param phone       电话号码
     * @param pmRequestCode pm请求代码
     */
    private void confirmDialPhone(String phone, int pmRequestCode) {
        //请进行确认
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认拨打电话?", okCallback_Object -> dialPhone(phone, okCallback_Object));
    }

    /**
     * 打电话
     *
     * @param phone 电话号码
     * @param o     回调参数
     */
    private void dialPhone(String phone, Object o) {
        // The number reaches this call only after the permission request and the confirm dialog.
        LbAppUtil.call(getBindActivity(), phone);
    }

    /**
     * 选择电梯集团(列表加载回调)
     *
     * @param pojoList 数据列表
     */
    private void onTenantListLoaded(List<AL_TenantPojo> pojoList) {
        // Loading is hidden first, so it is dismissed on the empty path as well.
        hideLoading();

        // A null list and an empty list are both treated as no data.
        if (pojoList == null || pojoList.isEmpty()) {
            showMessage("未获取到相关数据!");
            return;
        }

        //展示选择框
        AL_DialogUtil.showPojoPicker(getBindActivity(), pojoList, pojo -> onTenantSelected(pojo));
    }

    /**
     * 选择电梯集团(列表加载失败回调)
     *
     * @param throwable 异常对象
     */
    private void onTenantListError(Throwable throwable) {
        // Loading is hidden before the error text is shown.
        hideLoading();

        showMessage(throwable.getMessage());
    }

    /**
     * 初始化地址选择器
     */
    private void initAddrPicker() {
        // The listener turns three picker indexes into province, city and area codes, each guarded
        // by bounds checks on nested lists. For example, options1 = 3 on a list of 3 provinces
        // fails the size - 1 check and leaves the province code unchanged. A level that fails its
        // check keeps its old code while the other levels still update.
        addrPicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //省
                if (pagePojo.getProvincePojoList() != null
                        && options1 >= 0
                        && options1 <= pagePojo.getProvincePojoList().size() - 1
                        && pagePojo.getProvincePojoList().get(options1) != null) {
                    // Province codes come from the flat province list at options1.
                    pagePojo.getClientPojo().setProvinceCode(pagePojo.getProvincePojoList().get(options1).getPickerCode());
                }
                //市
                if (pagePojo.getCityPojoList() != null
                        && options1 >= 0
                        && options1 <= pagePojo.getCityPojoList().size() - 1
                        && pagePojo.getCityPojoList().get(options1) != null
                        && option2 >= 0
                        && option2 <= pagePojo.getCityPojoList().get(options1).size() - 1
                        && pagePojo.getCityPojoList().get(options1).get(option2) != null) {
                    // City codes are indexed by province, then by city.
                    pagePojo.getClientPojo().setCityCode(pagePojo.getCityPojoList().get(options1).get(option2).getPickerCode());
                }
                //区
                if (pagePojo.getAreaPojoList() != null
                        && options1 >= 0
                        && options1 <= pagePojo.getAreaPojoList().size() - 1
                        && pagePojo.getAreaPojoList().get(options1) != null
                        && option2 >= 0
                        && option2 <= pagePojo.getAreaPojoList().get(options1).size() - 1
                        && pagePojo.getAreaPojoList().get(options1).get(option2) != null
                        && options3 >= 0
                        && options3 <= pagePojo.getAreaPojoList().get(options1).get(option2).size() - 1
                        && pagePojo.getAreaPojoList().get(options1).get(option2).get(options3) != null) {
                    // Area codes are indexed by province, then by city, then by area.
                    pagePojo.getClientPojo().setAreaCode(pagePojo.getAreaPojoList().get(options1).get(option2).get(options3).getPickerCode());
                }

                //工程地址
                boolean isEdit = isEditable();

                // The label is rebuilt from the stored codes once they are written.
                addrPcd.setText(BL_StringUtil.toValidString(pagePojo.getClientPojo().getAddrPcdStr()));
                BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, addrPcdTitle, addrPcdLayout, addrPcd, addrPcdIcon);
                addrPcd.setHint(isEdit ? "省市区" : "");
            }
        })
                .setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint))
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .build();

        // The lists are cleared before AL_AppUtil.initRegionList fills them, so repeated fills
        // cannot stack duplicate entries.
        pagePojo.getProvincePojoList().clear();
        pagePojo.getCityPojoList().clear();
        pagePojo.getAreaPojoList().clear();
        AL_AppUtil.initRegionList(getBindActivity(), pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());

        // The picker gets the same three list objects that its listener indexes into, so the
        // picker indexes match the list positions.
        addrPicker.setPicker(pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());
    }

    /**
     * 初始化部门选择器
     */
    private void initDeptPicker() {
        deptPicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //部门
                if (pagePojo.getDeptList() != null
                        && options1 >= 0
                        && options1 <= pagePojo.getDeptList().size() - 1
                        && pagePojo.getDeptList().get(options1) != null) {
                    // Without market audit sites, the picked department is stored and the form is
                    // saved as a submit. With market audit sites, the pick approves the form
                    // directly through the presenter.
                    if (!AL_TenantUtil.getInstance().isEnabledMarketAuditSites()) {
                        //保存指定部门数据
                        pagePojo.setChooseDeptPojo(pagePojo.getDeptList().get(options1));

                        //保存申请单数据
                        mPresenter.saveApplyFormData(true);
                    } else {
                        //构造参数
                        Map<String, Object> params = new HashMap<>();

                        // Approval parameters are a one-element list holding the form id, the
                        // current time, result "1" and the department id. rejectApplyForm builds
                        // the same shape with result "2" and a remark.
                        List<String> formIdList = new ArrayList<>();
                        formIdList.add(pagePojo.getFormId());
                        params.put("checkDocIds", formIdList);

                        // The audit date comes from the device clock, formatted as yyyy-MM-dd
                        // HH:mm:ss.
                        params.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        params.put("auditResult", "1");
                        params.put("jxDeptId", pagePojo.getDeptList().get(options1).getId());

                        //审核通过
                        mPresenter.approveApplyForm(params);
                    }
                }
            }
        })
                .setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint))
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .build();
    }

    /**
     * 初始化设备对话框
     */
    private void initDeviceInfoDialog() {
        // The dialog is sized from the screen. For example, 1080 x 1920 px gives 972 x 1536 px,
        // and the int casts drop any fraction.
        deviceInfoDialog = new ApplyFormDeviceInfoDialog(getBindActivity()
                , (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9)
                , (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8)
                , new ApplyFormDeviceInfoDialog.ApplyFormDeviceInfoDialogCallBack() {
            @Override
            public void onCancleButtonClick() {
                deviceInfoDialog.close();
            }

            @Override
            public void onSureButtonClick(int flag, ApplyFormDeviceInfoPojo pojo) {
                // The dialog is closed before the null check, so a null result still dismisses it.
                deviceInfoDialog.close();

                // A null result adds or changes nothing.
                if (pojo == null) {
                    return;
                }

                //保存或编辑设备信息
                mPresenter.saveOrUpdateDeviceInfo(flag, pojo);
            }
        });
    }

    /**
     * 初始化列表适配器
     */
    private void initRecyclerViews() {
        //申报设备信息
        if (pagePojo.getDeviceInfoList() == null) {
            // The device list is created if missing and then emptied, so the adapter starts with
            // no rows.
            pagePojo.setDeviceInfoList(new ArrayList<>());
        }
        pagePojo.getDeviceInfoList().clear();

        // The adapter wraps pagePojo's device list itself, which deleteDeviceInfo and
        // saveOrUpdateDeviceInfo work against by position.
        deviceAdapter = new ApplyFormDeviceInfoAdapter(getBindActivity(), pagePojo.getDeviceInfoList());
        deviceAdapter
                .withDeleteButton(isEditable())
                .withAddButton(isEditable());
        deviceAdapter.setItemClickListener((view, pos, pojo) -> onDeviceItemClick(view, pos, pojo));
        deviceRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        deviceRecycler.setNestedScrollingEnabled(false);
        deviceRecycler.setAdapter(deviceAdapter);

        //相关资料
        materialAdapter = new UserMaterialListAdapter(getBindActivity(), pagePojo.getUserMaterialNeedList());
        // Uses the same edit and add rules as updateMaterialSection, applied once when the adapter
        // is built.
        materialAdapter.setEdit(isEditable())
                .setAdd(isEditable() && pageTag.equals("bl_page_add"))
                .setOnItemViewClickListener((view, position, pojo) -> {
                    onMaterialItemClick(view, position, pojo);
                });
        materialRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        materialRecycler.setAdapter(materialAdapter);
    }

    /**
     * 监听设备信息点击
     *
     * @param view 当前view
     * @param pos  当前位置
     * @param item 数据对象
     */
    private void onDeviceItemClick(View view, int pos, ApplyFormDeviceInfoPojo item) {
        // The delete area asks for confirmation first. Any other click in the row opens the edit
        // dialog.
        if (view.getId() == R.id.bmp_ifs_iafdil_delete_layout) {
            //删除设备信息
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认删除该条数据?", okCallback_Object -> deleteDeviceInfo(pos, item, okCallback_Object));
        } else {
            if (deviceInfoDialog == null) {
                initDeviceInfoDialog();
            }
            //跟进申报单id
            if ((item.getCheckDocId() == null || item.getCheckDocId() <= 0) && BL_StringUtil.getLongFromString(pagePojo.getFormId()) > 0) {
                // Rows without a doc id are tied to the saved form before editing, just as new
                // rows are in onClick.
                item.setCheckDocId(BL_StringUtil.getLongFromString(pagePojo.getFormId()));
            }

            //编辑设备信息
            deviceInfoDialog.changePageInfo(isEditable(), pagePojo.getBusinessScope(), pos, item)
                    .show();
        }
    }

    /**
     * 删除设备信息
     *
     * @param pos  位置
     * @param item 数据对象
     * @param o    回调参数
     */
    private void deleteDeviceInfo(int pos, ApplyFormDeviceInfoPojo item, Object o) {
        // Passes both the position and the item to the presenter, and only when a presenter is
        // attached.
        if (mPresenter != null) {
            mPresenter.deleteDeviceInfo(pos, item);
        }
    }

    /**
     * 监听文件点击事件
     *
     * @param view 当前view
     * @param pos  当前位置
     * @param item 数据对象
     */
    private void onMaterialItemClick(View view, int pos, AL_ChooseListPojo item) {
        // A null list or a null item is ignored.
        if (pagePojo.getUserMaterialNeedList() == null || item == null) {
            return;
        }

        // The download path needs storage permission first.
        if (view.getId() == R.id.bmp_comm_iuml_item_down_layout) {
            //文件下载
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("文件下载预览", "存储"), pmRequestCode -> downloadMaterial(item, pmRequestCode));
        } else if (view.getId() == R.id.bmp_comm_iuml_item_choose
                || view.getId() == R.id.bmp_comm_iuml_item_layout) {
            // Each click flips the item's current choice.
            boolean isChoose = !item.isChoose();

            // Multiple-choice items toggle alone. A single-choice item first clears every other
            // single-choice item and leaves multiple-choice items untouched, so at most one
            // single-choice item stays chosen. loadMaterialList marks every item it builds as
            // multiple.
            if (item.isMultiple()) {
                //非唯一选项(条目间可共存) 仅更新本条数据
                item.setChoose(isChoose);
            } else {
                //唯一选项(条目间相互影响) 更新所有数据
                for (AL_ChooseListPojo cell : pagePojo.getUserMaterialNeedList()) {
                    if (cell == null || cell.isMultiple()) {
                        continue;
                    }

                    cell.setChoose(false);
                }

                // The clicked item is set after the loop, so the loop's clearing does not undo its
                // new state.
                item.setChoose(isChoose);
            }

            //赋值到外部资料中
            pagePojo.setUserMaterialNeedIds(LbChooseUtil.getChooseIdStr(pagePojo.getUserMaterialNeedList()));

            //刷新列表界面
            materialAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下载文件
     *
     * @param item        数据对象
     * @param pmRequestCode pm请求代码
     */
    private void downloadMaterial(AL_ChooseListPojo item, int pmRequestCode) {
        // Code "15" is refused with a message. Any other code sends the code and value to the
        // presenter's download together with the edit state.
        if (!"15".equals(item.getCode())) {
            //下载文件
            mPresenter.downloadContractFile(isEditable(), item.getCode(), item.getValue());
        } else {
            //合并支付暂不支持
            showMessage("暂不支持合并支付");
        }
    }

    /**
     * 加载资料列表
     */
    private void loadMaterialList() {
        List<AL_DictDataPojo> temp = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "inspection_info_type", "2", pagePojo.getBusinessScope(), mPresenter.resolveTenantId());

        // The list is cleared in place, so the adapter's reference stays valid.
        pagePojo.getUserMaterialNeedList().clear();
        for (AL_DictDataPojo item : temp) {
            if (item == null) {
                continue;
            }

            //是否选中
            boolean isChoose = LbChooseUtil.isItemChoose("" + item.getDictKey(), pagePojo.getUserMaterialNeedIds());
            // Each non-null dictionary entry becomes a multiple-choice item keyed by its dict key
            // as text. It is marked chosen when that key appears in the stored id string.
            pagePojo.getUserMaterialNeedList().add(new AL_ChooseListPojo("" + item.getDictKey(), item.getDictValue(), isChoose, item).setMultiple(true));
        }

        //只有一项时默认选中
        if (pagePojo.getUserMaterialNeedList() != null && pagePojo.getUserMaterialNeedList().size() == 1) {
            // A single entry is shown as chosen whatever the stored ids say.
            pagePojo.getUserMaterialNeedList().get(0).setChoose(true);
        }
    }

    /**
     * 下载申请单报告
     *
     * @param pmRequestCode pm请求代码
     */
    private void viewReport(int pmRequestCode) {
        if (mPresenter == null) {
            return;
        }

        // The report list is requested by the client's use company name. updateClientInfo ensures
        // a client object exists after the first hideBusy.
        mPresenter.loadReportList(pagePojo.getClientPojo().getPropertyCompanyName());
    }

    /**
     * 提交申报单
     *
     * @param isSubmit 是否提交
     * @param o        回调参数
     */
    private void submitForm(boolean isSubmit, Object o) {
        // A submit on a tenant without market audit sites loads departments first, so the final
        // save happens from the department picker. A save, or a submit on other tenants, goes
        // straight to the presenter.
        if (isSubmit && !AL_TenantUtil.getInstance().isEnabledMarketAuditSites()) {
            mPresenter.loadDeptList();
        } else {
            mPresenter.saveApplyFormData(isSubmit);
        }
    }

    /**
     * 删除申报单
     *
     * @param o 回调参数
     */
    private void deleteApplyForm(Object o) {
        // Runs only after the delete confirmation dialog.
        mPresenter.deleteApplyForm();
    }

    /**
     * 审核申报单
     *
     * @param o 回调参数
     */
    private void approveApplyForm(Object o) {
        if (mPresenter != null) {
            // Approval also starts by loading departments. The department pick then approves the
            // form or saves it, depending on the market audit sites setting.
            mPresenter.loadDeptList();
        }
    }

    /**
     * 显示驳回窗口
     *
     * @param o 回调参数
     */
    private void showRejectDialog(Object o) {
        // The entered reason goes to rejectApplyForm.
        AL_DialogUtil.showInputDialog(getBindActivity(), "请输入驳回原因", inputValue -> rejectApplyForm(inputValue));
    }

    /**
     * 驳回申报单
     *
     * @param inputValue 输入的原因
     */
    private void rejectApplyForm(String inputValue) {
        // A blank reason shows a toast and sends nothing.
        if (LbStrUtil.isBlank(inputValue)) {
            showToast("请先输入驳回原因");
            return;
        }

        //构造参数
        Map<String, Object> params = new HashMap<>();

        List<String> formIdList = new ArrayList<>();
        formIdList.add(pagePojo.getFormId());
        params.put("checkDocIds", formIdList);

        params.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        // Result "2" is used on the reject path, and the entered reason goes in auditRemark.
        params.put("auditResult", "2");
        params.put("auditRemark", inputValue);

        if (mPresenter != null) {
            mPresenter.rejectApplyForm(params);
        }
    }

    /**
     * 选择字典数据
     *
     * @param mode     类型(字典编码)
     * @param callback 数据回调
     */
    private void showDictPicker(String mode, LbConsumer<AL_DictDataPojo> callback) {
        // A null dictionary result becomes an empty list, so the picker still opens.
        List<AL_DictDataPojo> temp = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), mode, "2", pagePojo.getBusinessScope(), mPresenter.resolveTenantId());
        if (temp == null) {
            temp = new ArrayList<>();
        }

        AL_DialogUtil.showPojoPicker(getBindActivity(), temp, callback);
    }

    /*------------------------------------------------------以下是事件监听处理-----------------------------------------------*/

    /**
     * 客户名称输入
     *
     * @param s 输入值
     */
    private void onClientNameChanged(Editable s) {
        //数据
        pagePojo.getClientPojo().setClientName(clientNameInput.getText().toString());

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, clientNameTitle, clientNameLayout, clientNameInput, clientNameUnit);
    }

    /**
     * 工程名称输入
     *
     * @param s 输入值
     */
    private void onProjectNameChanged(Editable s) {
        //数据
        pagePojo.getClientPojo().setProjectName(projectNameInput.getText().toString());

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, projectNameTitle, projectNameLayout, projectNameInput, projectNameUnit);
    }

    /**
     * 使用单位输入
     *
     * @param s 输入值
     */
    private void onUseCompanyChanged(Editable s) {
        //数据
        pagePojo.getClientPojo().setPropertyCompanyName(useCompanyInput.getText().toString());

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, useCompanyTitle, useCompanyLayout, useCompanyInput, useCompanyUnit);
    }

    /**
     * 联系人输入
     *
     * @param s 输入值
     */
    private void onLinkManChanged(Editable s) {
        //数据
        pagePojo.getClientPojo().setPropertyLinkName(linkManInput.getText().toString());

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, linkManTitle, linkManLayout, linkManInput, linkManUnit);
    }

    /**
     * 联系电话输入
     *
     * @param s 输入值
     */
    private void onLinkPhoneChanged(Editable s) {
        //数据
        pagePojo.getClientPojo().setPropertyLinkTel(linkPhoneInput.getText().toString());

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, linkPhoneTitle, linkPhoneLayout, linkPhoneInput, linkPhoneUnit);
    }

    /**
     * 详细地址输入
     *
     * @param s 输入值
     */
    private void onProjectAddrChanged(Editable s) {
        //数据
        pagePojo.getClientPojo().setProjectAddr(addrDetailInput.getText().toString());
    }

    /**
     * 购检费用输入
     *
     * @param s 输入值
     */
    private void onCheckAmountChanged(Editable s) {
        // The amount text is parsed to a double. The contract fee is then recalculated as cost ×
        // discount / 100; for example, 1000 and 85 give 850.00.
        boolean isEdit = isEditable();
        //数据
        pagePojo.getInspectAmountPojo().setCheckCosts(BL_StringUtil.getDoubleFromString(checkAmountInput.getText().toString()));

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, checkAmountTitle, checkAmountLayout, checkAmountInput, checkAmountUnit);

        //联动计算
        pagePojo.getInspectAmountPojo().setDiscountCosts(pagePojo.getInspectAmountPojo().getCheckCosts() * pagePojo.getInspectAmountPojo().getDiscount() / 100);
        // The derived fee is written back to its input with two decimals.
        contractFeeInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, contractFeeTitle, contractFeeLayout, contractFeeInput, contractFeeUnit);
    }

    /**
     * 折扣率输入
     *
     * @param s 输入值
     */
    private void onDiscountChanged(Editable s) {
        // A discount change uses the same formula; for example, a cost of 1200 with discount 90
        // gives 1080.00.
        boolean isEdit = isEditable();
        //数据
        pagePojo.getInspectAmountPojo().setDiscount(BL_StringUtil.getDoubleFromString(discountInput.getText().toString()));

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, discountTitle, discountLayout, discountInput, discountUnit);

        //联动计算
        pagePojo.getInspectAmountPojo().setDiscountCosts(pagePojo.getInspectAmountPojo().getCheckCosts() * pagePojo.getInspectAmountPojo().getDiscount() / 100);
        contractFeeInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscountCosts()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, contractFeeTitle, contractFeeLayout, contractFeeInput, contractFeeUnit);
    }

    /**
     * 合同总费用输入
     *
     * @param s 输入值
     */
    private void onContractFeeChanged(Editable s) {
        // This runs the calculation in reverse: typing the fee derives the discount as fee / cost
        // × 100. For example, 850 over a cost of 1000 gives 85.00.
        boolean isEdit = isEditable();
        //数据
        pagePojo.getInspectAmountPojo().setDiscountCosts(BL_StringUtil.getDoubleFromString(contractFeeInput.getText().toString()));

        //界面
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, contractFeeTitle, contractFeeLayout, contractFeeInput, contractFeeUnit);

        //联动计算
        if (pagePojo.getInspectAmountPojo().getCheckCosts() > 0) {
            pagePojo.getInspectAmountPojo().setDiscount(pagePojo.getInspectAmountPojo().getDiscountCosts() / pagePojo.getInspectAmountPojo().getCheckCosts() * 100);
        } else {
            // A cost of zero or less would make the ratio undefined, so the discount is reset to
            // 0.
            pagePojo.getInspectAmountPojo().setDiscount(0D);
        }
        // The derived discount is written back with two decimals.
        discountInput.setText(BL_FormatUtil.getPointTwoString(pagePojo.getInspectAmountPojo().getDiscount()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, discountTitle, discountLayout, discountInput, discountUnit);
    }

    /**
     * 备注输入
     *
     * @param s 输入值
     */
    private void onRemarkChanged(Editable s) {
        //数据
        pagePojo.setRemark(remarkInput.getText().toString());
    }
}
