/*
 * Shows one application form for creating, editing, viewing or approving it, with the mode set by
 * the pageTag extra. readIntentExtras fills the injected pagePojo and the mode flags, and the
 * adapters and pickers then read that shared state. Client and device lists come back from child
 * screens, the client through the result Intent and the device list through the CommDeviceUtil
 * singleton, which is filled before launch and cleared after return. Every change to pagePojo is
 * followed by hideBusy, which redraws all sections and the action buttons. Saving, deleting,
 * auditing, loading templates and catalogs, and downloading reports are all passed to the
 * presenter.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.adapter.ClientListAdapter;
import com.project.bmp_pipePublic.adapter.DeviceListAdapter;
import com.project.bmp_pipePublic.mvp.contract.ApplyFormView;
import com.project.bmp_pipePublic.component.DaggerApplyFormDetailComponent;
import com.project.bmp_pipePublic.mvp.presenter.ApplyFormDetailPresenterPpp;
import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.widget.TemplateCatalogsChooseDialog;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbAppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 申请单详情
 */
public class ApplyFormDetailPppActivity extends BL_Activity<ApplyFormDetailPresenterPpp> implements ApplyFormView {
    /**
     * Holds all form state: client, devices, chosen dictionary entries, appointment time,
     * department and template lists, and form id and number. setupActivityComponent fills it by
     * injection, and every refresh method reads it.
     */
    @Inject ApplyFormDetailPagePojoPpp pagePojo;

    // 页面标题、标识、参数
    private String pageTitle = "", pageTag = "bl_page_view", fromActivity = null;
    /**
     * canEditDeviceList turns on device editing in modes that are otherwise read-only. hasCheck
     * shows the report icon and the qualified, unqualified and recheck counts.
     */
    private boolean canEditDeviceList = false, hasCheck = false;
    // 适配器
    private ClientListAdapter clientAdapter; private DeviceListAdapter deviceAdapter;
    private List<AL_ClientGyogdPojo> clientList = new ArrayList<>();
    /**
     * The device whose template or inspection catalog is being chosen. It is set before templates
     * or catalogs are loaded and then read by the template picker and proof dialog callbacks, so
     * only one device can be edited at a time.
     */
    private AL_DeviceGyogdPojo currentDevice = null;
    /**
     * The shared dictionary picker reads this when an option is selected, so it decides whether
     * the choice is stored as check nature or as report way.
     */
    private String dictType = "check_type"; // 字典类型
    // 选择器（部门/模板/字典）
    private OptionsPickerView<AL_DeptListPojo> deptPicker; private OptionsPickerView<AL_ReportTemplatePojo> templatePicker; private OptionsPickerView<AL_DictDataPojo> dictPicker;
    // 字典数据
    private List<AL_DictDataPojo> dictList = new ArrayList<>();
    /**
     * Created on first use by showProofDialog and reused after that.
     */
    private TemplateCatalogsChooseDialog proofDialog; // 检验目录选择弹窗

    // 控件
    private LinearLayout titleLayout;
    private LinearLayout leftImgLayout; private ImageView leftImg;
    private LinearLayout centerTitleLayout; private TextView centerTitle;
    private LinearLayout rightImgLayout; private ImageView rightImg;
    private LinearLayout clientAddArea; private LinearLayout clientAddLayout;
    private LinearLayout deviceAddArea; private NestedScrollView clientValidArea;
    private RecyclerView clientRecyclerView; private RecyclerView deviceRecyclerView;
    private LinearLayout deviceValidArea; private LinearLayout deviceAddLayout;
    private LinearLayout checkInfoArea; private LinearLayout checkOneLayout; private LinearLayout checkNumLayout; private LinearLayout qualifiedNumLayout; private TextView checkNumText; private TextView qualifiedNumText;
    private LinearLayout checkTwoLayout; private LinearLayout unqualifiedNumLayout; private TextView unqualifiedCountText; private LinearLayout complexNumLayout; private TextView recheckCountText;
    private LinearLayout checkNatureLayout; private TextView checkNatureTitle; private TextView checkNatureText; private ImageView checkNatureChooseIcon;
    private LinearLayout appointTimeLayout; private TextView appointTimeTitle; private TextView appointTimeText; private ImageView appointTimeChooseIcon;
    private TextView reportWayTitle; private LinearLayout reportWayLayout; private TextView reportWayText; private ImageView reportWayChooseIcon;
    private LinearLayout deviceListArea; private LinearLayout deviceAddItemLayout;
    private LinearLayout operateLayout; private TextView saveButton; private TextView deleteButton; private TextView submitButton; private TextView approvalButton;

    @Override public void setupActivityComponent(@NonNull AppComponent appComponent) { DaggerApplyFormDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this); }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_ppp_activity_apply_form_detail;
    }

    @Override
    protected void initView() {
        // Binds every view that the visibility and refresh methods below change. Each id must
        // exist in the layout returned by getLayoutResource.
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightImgLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        rightImg = (ImageView) findViewById(R.id.bl_iha_right_img);
        clientAddArea = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_client_add_area);
        clientAddLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_client_add_layout);
        clientValidArea = (NestedScrollView) findViewById(R.id.bmp_ppp_aafd_client_vaild_area);
        clientRecyclerView = (RecyclerView) findViewById(R.id.bmp_ppp_aafd_client_recyclerview);
        deviceAddArea = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_device_add_area);
        deviceAddLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_device_add_layout);
        deviceValidArea = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_device_vaild_area);
        checkInfoArea = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_check_info_area);
        checkOneLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_one_layout);
        checkNumLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_check_num_layout);
        checkNumText = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_check_num);
        qualifiedNumLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_qualified_num_layout);
        qualifiedNumText = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_qualified_num);
        checkTwoLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_two_layout);
        unqualifiedNumLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_unqualified_num_layout);
        unqualifiedCountText = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_unqualified_num);
        complexNumLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_complex_num_layout);
        recheckCountText = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_complex_num);
        checkNatureLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_check_nature_layout);
        checkNatureTitle = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_check_nature_title);
        checkNatureText = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_check_nature);
        checkNatureChooseIcon = (ImageView) findViewById(R.id.bmp_ppp_aafd_cki_check_nature_choose);
        appointTimeLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_appoint_time_layout);
        appointTimeTitle = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_appoint_time_title);
        appointTimeText = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_appoint_time);
        appointTimeChooseIcon = (ImageView) findViewById(R.id.bmp_ppp_aafd_cki_appoint_time_choose);
        reportWayTitle = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_report_way_title);
        reportWayLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_cki_report_way_layout);
        reportWayText = (TextView) findViewById(R.id.bmp_ppp_aafd_cki_report_way);
        reportWayChooseIcon = (ImageView) findViewById(R.id.bmp_ppp_aafd_cki_report_way_choose);
        deviceListArea = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_device_list_area);
        deviceAddItemLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_device_add_item_layout);
        deviceRecyclerView = (RecyclerView) findViewById(R.id.bmp_ppp_aafd_device_recyclerview);
        operateLayout = (LinearLayout) findViewById(R.id.bmp_ppp_aafd_operate_layout);
        saveButton = (TextView) findViewById(R.id.bmp_ppp_aafd_operate_save);
        deleteButton = (TextView) findViewById(R.id.bmp_ppp_aafd_operate_delete);
        submitButton = (TextView) findViewById(R.id.bmp_ppp_aafd_operate_submit);
        approvalButton = (TextView) findViewById(R.id.bmp_ppp_aafd_operate_approval_apply_form);
    }

    /**
     * Handles every click, choosing the action by view id. All listeners are attached in
     * bindClickListeners and in the title bar setup in initData.
     */
    @Override
    public void onClick(View v) {
        // 左上角返回按钮 - 销毁页面+执行退出动画
        if (v.getId() == R.id.bl_iha_left_img_layout) { killMyself(); AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        // 右上角查看报告按钮 - 带权限检查
        } else if (v.getId() == R.id.bl_iha_right_img_layout) { askPm(LbPmUtil.PM_EXTERNAL, 7003, new LbPmTips("查看报告", "存储"), data -> viewCompanyReport(data));
        // 选择客户 - 跳转客户列表
        } else if (v.getId() == R.id.bmp_ppp_aafd_client_add_layout) {
            // The client list screen gets the business scope plus the current client as a
            // one-element list, or an empty list when there is no client. The selection comes back
            // in onActivityResult under the same extra key.
            Intent i = new Intent(getBindActivity(), ClientListPppActivity.class); i.putExtra("deviceSpecies", pagePojo.getBusinessScope());
            ArrayList<AL_ClientGyogdPojo> cList = new ArrayList<>(); if (pagePojo.getClientPojo() != null) cList.add(pagePojo.getClientPojo()); i.putExtra("bl_page_pojo_list", cList);
            startActivityForResult(i, AL_Constant.AL_GOTO_CLIENT_LIST); AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        // 选择设备 - 校验客户存在后跳转设备列表
        } else if (v.getId() == R.id.bmp_ppp_aafd_device_add_layout || v.getId() == R.id.bmp_ppp_aafd_device_add_item_layout) {
            if (!hasClient()) { showMessage("请先选择客户信息!"); return; }
            // hasClient has just been checked, so getClientPojo is non-null here. The current
            // device list goes into the CommDeviceUtil singleton so the device screen can start
            // from it, and onActivityResult reads it back.
            Intent i = new Intent(getBindActivity(), DeviceListPppActivity.class); i.putExtra("bl_page_id", "" + pagePojo.getClientPojo().getCustId());
            i.putExtra("deviceSpecies", pagePojo.getClientPojo().getDeviceSpecies()); CommDeviceUtil.getInstance().setData(pagePojo.getDeviceList());
            startActivityForResult(i, AL_Constant.AL_GOTO_DEVICE_LIST); AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        // 检验性质选择
        } else if (v.getId() == R.id.bmp_ppp_aafd_cki_check_nature_layout) { dictType = "check_type"; initDictPicker(); dictPicker.show();
        // 报告方式选择
        } else if (v.getId() == R.id.bmp_ppp_aafd_cki_report_way_layout) { dictType = "report_way"; initDictPicker(); dictPicker.show();
        // 预约时间选择 - 确定后更新pagePojo+UI
        } else if (v.getId() == R.id.bmp_ppp_aafd_cki_appoint_time_layout) {
            Calendar c = Calendar.getInstance(); if (BL_DateUtil.isValidDateString(pagePojo.getAppointTime())) c.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getAppointTime()));
            new TimePickerBuilder(getBindActivity(), new OnTimeSelectListener() {
                // Only year, month and day columns are shown. The picked Date is stored as a full
                // "yyyy-MM-dd HH:mm:ss" string and displayed as "yyyy-MM-dd". The chooser row is
                // then redrawn for the current editable state.
                @Override public void onTimeSelect(Date date, View v) { boolean e = isEditable(); pagePojo.setAppointTime(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss")); appointTimeText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd")); BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), e, true, appointTimeTitle, appointTimeLayout, appointTimeText, appointTimeChooseIcon); }
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_cancle)).setSubmitText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_sure)).setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_tips_choose_appoint_time)).setOutSideCancelable(false).isCyclic(false).setDate(c).setSubmitColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue)).setCancelColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_blue)).setDate(Calendar.getInstance()).setRangDate(null, null).setLabel(BL_StringUtil.getResString(getBindActivity(), R.string.bl_year), BL_StringUtil.getResString(getBindActivity(), R.string.bl_month), BL_StringUtil.getResString(getBindActivity(), R.string.bl_day), BL_StringUtil.getResString(getBindActivity(), R.string.bl_hour), BL_StringUtil.getResString(getBindActivity(), R.string.bl_minute), BL_StringUtil.getResString(getBindActivity(), R.string.bl_second)).build().show();
        // 保存/提交申请单 - 校验客户/设备/检验性质→ 保存/提交
        } else if (v.getId() == R.id.bmp_ppp_aafd_operate_save || v.getId() == R.id.bmp_ppp_aafd_operate_submit) {
            // Checks run in this order and stop at the first failure: a client with custId > 0, at
            // least one device, a check nature whose dictKey is > 0, and, for submit only, a
            // non-blank appointment time. Saving does not need an appointment time.
            if (!hasClient()) { showMessage("请先选择客户信息!"); return; } if (pagePojo.getDeviceList() == null || pagePojo.getDeviceList().size() <= 0) { showMessage("请先选择一条设备信息!"); return; } if (pagePojo.getChooseCheckNaturePojo() == null || pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) { showMessage("请先选择检验性质!"); return; } if (v.getId() == R.id.bmp_ppp_aafd_operate_submit && !BL_StringUtil.isValidString(pagePojo.getAppointTime())) { showMessage("提交时请先选择预约时间!"); return; }
            // When the tenant flag is off, submit first loads department relations and the actual
            // save happens from the department picker. When the flag is on, submit saves at once
            // with true. Save always passes false.
            if (v.getId() == R.id.bmp_ppp_aafd_operate_submit && !AL_TenantUtil.getInstance().isEnabledMarketAuditBearPress()) mPresenter.loadDeptRelation(); else mPresenter.saveApplyForm(v.getId() == R.id.bmp_ppp_aafd_operate_submit);
        // 删除申请单 - 弹确认框→ 调删除接口
        } else if (v.getId() == R.id.bmp_ppp_aafd_operate_delete) { AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该申请单?", data -> deleteForm(data));
        // 审核申请单 - 弹选择框（通过/驳回/取消）
        } else if (v.getId() == R.id.bmp_ppp_aafd_operate_approval_apply_form) { AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "申请单审核", LbStrUtil.getResStr(R.string.bl_adopt), data -> approveForm(data), LbStrUtil.getResStr(R.string.bl_reject), data -> showRejectDialog(data), LbStrUtil.getResStr(R.string.bl_cancle), data -> Functions.emptyConsumer()); } }

    /**
     * readIntentExtras has to run before initRecyclerViews, because isEditable and the adapter
     * flags read pageTag and canEditDeviceList. hideBusy then draws the first state before any
     * remote detail load.
     */
    @Override public void initData(@Nullable Bundle savedInstanceState) {
        // 沉浸式状态栏
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // 读取传参
        readIntentExtras();
        initRecyclerViews();
        bindClickListeners();
        // 标题栏显示
        leftImgLayout.setVisibility(View.VISIBLE); leftImgLayout.setOnClickListener(this); leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE); centerTitle.setText(pageTitle);
        // 已检验时显示右上角报告图标
        rightImgLayout.setVisibility(hasCheck ? View.VISIBLE : View.GONE); rightImgLayout.setOnClickListener(this); rightImg.setImageResource(R.mipmap.al_pdf_white);
        // 新增状态且检验性质只有一项时默认选中
        List<AL_DictDataPojo> dList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "check_type", "2", pagePojo.getBusinessScope());
        // In add mode only, when the level-2 check_type list for this business scope has exactly
        // one entry, that entry is preselected. Two or more entries, or none, leave the check
        // nature unset.
        if (isBusy() && dList.size() == 1 && dList.get(0) != null) pagePojo.setChooseCheckNaturePojo(dList.get(0));
        // Draws the whole page once with the local state, before the form detail, if any, has been
        // loaded.
        hideBusy();
        // 已有申请单时加载详情
        if (BL_StringUtil.isValidString(pagePojo.getFormId())) { mPresenter.loadApplyFormDetail(); }
    }

    private void readIntentExtras() {
        // A missing or blank title falls back to the resource string. pageTag stays "bl_page_view"
        // unless the extra is given, which makes the page read-only.
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) pageTitle = getIntent().getStringExtra("bl_page_title");
        if (LbStrUtil.isBlank(pageTitle)) pageTitle = LbStrUtil.getResStr(R.string.bmp_comm_apply_form_detail);
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) pageTag = getIntent().getStringExtra("bl_page_tag");
        if (getIntent() != null && getIntent().hasExtra("bl_from_activty")) fromActivity = getIntent().getStringExtra("bl_from_activty");
        if (getIntent() != null && getIntent().hasExtra("deviceSpecies")) {
            // The deviceSpecies extra arrives as a string. A value that parses to zero or less, or
            // a missing extra, gives business scope 4. For example "3" gives 3 and "0" gives 4.
            int scope = BL_StringUtil.getIntFromString(getIntent().getStringExtra("deviceSpecies"));
            pagePojo.setBusinessScope(scope > 0 ? scope : 4);
        } else {
            pagePojo.setBusinessScope(4);
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) pagePojo.setFormId(getIntent().getStringExtra("bl_page_id"));
        if (getIntent() != null && getIntent().hasExtra("hasCheck")) hasCheck = getIntent().getBooleanExtra("hasCheck", false);
        if (getIntent() != null && getIntent().hasExtra("viewCanEditDeviceList")) canEditDeviceList = getIntent().getBooleanExtra("viewCanEditDeviceList", false);
        // Only a serializable AL_AcceptFormListBean is used. Its inspection id, link name and link
        // phone are copied into the accept-form info through toValidString, so null fields are not
        // copied as null.
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_AcceptFormListBean) {
            AL_AcceptFormListBean acceptForm = (AL_AcceptFormListBean) getIntent().getSerializableExtra("bl_page_pojo");
            pagePojo.getAcceptFormInfoPojo().setInspectionId(BL_StringUtil.toValidString(acceptForm.getInspectionId()));
            pagePojo.getAcceptFormInfoPojo().setLinkName(BL_StringUtil.toValidString(acceptForm.getLinkName()));
            pagePojo.getAcceptFormInfoPojo().setLinkTel(BL_StringUtil.toValidString(acceptForm.getLinkTel()));
        }
    }

    // 初始化客户列表和设备列表
    private void initRecyclerViews() {
        // The client adapter is built over clientList, which is empty here. refreshClientList
        // fills it with at most one client. Delete, contact editing and the call button are shown
        // only in editable mode.
        if (clientList == null) clientList = new ArrayList<>(); clientList.clear(); clientAdapter = new ClientListAdapter(getBindActivity(), clientList);
        clientAdapter.setShowChoose(false); clientAdapter.setShowDelete(isEditable()); clientAdapter.setContactEdit(isEditable()); clientAdapter.setShowPayPhone(false); clientAdapter.setPayPhoneEdit(false); clientAdapter.setShowPhoneCallBtn(isEditable()); clientAdapter.setOnItemViewClickListener((v, p) -> onClientItemClick(v, p)); clientRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity())); clientRecyclerView.setAdapter(clientAdapter);
        // The device list is cleared before its adapter is created. Later changes happen in place
        // on this list, through the device-screen result and the delete action, and are followed
        // by hideBusy, whose refreshDeviceArea notifies the adapter.
        pagePojo.getDeviceList().clear(); deviceAdapter = new DeviceListAdapter(getBindActivity(), pagePojo.getDeviceList());
        // Editable modes, or an explicit canEditDeviceList, allow deleting devices and choosing
        // template and catalog. Every other mode shows the template and catalog without the
        // chooser.
        if (isEditable() || canEditDeviceList) { deviceAdapter.setShowChoose(false); deviceAdapter.setShowDelete(true); deviceAdapter.setShowTemplateProof(true); deviceAdapter.setShowTemplateProofChoose(true); } else if (pageTag.equals("bl_page_approval")) { deviceAdapter.setShowChoose(false); deviceAdapter.setShowDelete(false); deviceAdapter.setShowTemplateProof(true); deviceAdapter.setShowTemplateProofChoose(false); } else { deviceAdapter.setShowChoose(false); deviceAdapter.setShowDelete(false); deviceAdapter.setShowTemplateProof(true); deviceAdapter.setShowTemplateProofChoose(false); }
        deviceAdapter.setOnItemViewClickListener((v, p) -> onDeviceItemClick(v, p)); deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity())); deviceRecyclerView.setAdapter(deviceAdapter);
    }

    /**
     * Every listener points to this activity, so onClick handles them all by view id.
     */
    private void bindClickListeners() { checkNatureLayout.setOnClickListener(this); appointTimeLayout.setOnClickListener(this); reportWayLayout.setOnClickListener(this); clientAddLayout.setOnClickListener(this); deviceAddItemLayout.setOnClickListener(this); deviceAddLayout.setOnClickListener(this); saveButton.setOnClickListener(this); deleteButton.setOnClickListener(this); submitButton.setOnClickListener(this); approvalButton.setOnClickListener(this); }

    // 新增状态
    @Override public boolean isBusy() { return pageTag.equals("bl_page_add"); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs when the client list screen returns with RESULT_OK. Only the first
        // element of the returned list is used. An empty list,
        // or a first entry that is not a client, replaces the client with a fresh
        // AL_ClientGyogdPojo, which hasClient() treats as "no client" because its custId is not
        // set.
        if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_CLIENT_LIST && data != null && data.hasExtra("bl_page_pojo_list") && data.getSerializableExtra("bl_page_pojo_list") != null && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            // 选择客户返回
            ArrayList resultList = (ArrayList) data.getSerializableExtra("bl_page_pojo_list");
            if (resultList.size() > 0 && resultList.get(0) != null && resultList.get(0) instanceof AL_ClientGyogdPojo) pagePojo.setClientPojo((AL_ClientGyogdPojo) resultList.get(0));
            else pagePojo.setClientPojo(new AL_ClientGyogdPojo());
            // Redraws the page so the new client replaces the add area and the check info section
            // can appear.
            hideBusy();
        } else if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_DEVICE_LIST) {
            // 选择设备返回
            List deviceData = CommDeviceUtil.getInstance().getData();
            // The device screen hands its result back through CommDeviceUtil, not the Intent.
            // Entries that are null or not devices are dropped, so a list of 3 with one null
            // becomes 2 devices.
            pagePojo.getDeviceList().clear();
            for (int i = 0; i < deviceData.size(); i++) {
                if (deviceData.get(i) != null && deviceData.get(i) instanceof AL_DeviceGyogdPojo) pagePojo.getDeviceList().add((AL_DeviceGyogdPojo) deviceData.get(i));
            }
            // Clears the shared holder so a later launch does not pick up this list.
            CommDeviceUtil.getInstance().clear();
            hideBusy();
        } else {
            // Any other result, or a result that is not RESULT_OK, goes to the base class
            // unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Built once and reused by resetBusy. options1 must fall within 0 to size-1. With the flag
     * off, the chosen department is stored and the form is saved as submitted. With the flag on,
     * an audit-pass body is built: the form id in checkDocIds, the current time, auditResult "1"
     * and the department id as jxDeptId.
     */
    private void initDeptPicker() { deptPicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() { @Override public void onOptionsSelect(int options1, int options2, int options3, View v) { if (pagePojo.getDeptList() != null && options1 >= 0 && options1 <= pagePojo.getDeptList().size() - 1 && pagePojo.getDeptList().get(options1) != null) { if (!AL_TenantUtil.getInstance().isEnabledMarketAuditBearPress()) { pagePojo.setChooseDeptPojo(pagePojo.getDeptList().get(options1)); mPresenter.saveApplyForm(true); } else { Map<String, Object> p = new HashMap<>(); ArrayList cList = new ArrayList<>(); cList.add(pagePojo.getFormId()); p.put("checkDocIds", cList); p.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")); p.put("auditResult", "1"); p.put("jxDeptId", pagePojo.getDeptList().get(options1).getId()); mPresenter.auditPassApplyForm(p); } } } }).setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build(); }

    // 初始化字典选择器（检验性质/报告方式）并填充数据
    private void initDictPicker() {
        // The picker and its listener are built only once. The listener reads dictType and
        // dictList when an option is selected, not when it is built.
        if (dictPicker == null) {
            dictPicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
                // The label shown is looked up again by dictKey and the client's tenant id, not
                // taken from the picked entry, so getClientPojo must be non-null here.
                @Override public void onOptionsSelect(int options1, int options2, int options3, View v) { if (dictList != null && options1 >= 0 && options1 <= dictList.size() - 1 && dictList.get(options1) != null) { boolean e = isEditable(); if (dictType.equals("report_way")) { pagePojo.setChooseReportWayPojo(dictList.get(options1)); reportWayText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_way", "" + pagePojo.getChooseReportWayPojo().getDictKey(), pagePojo.getClientPojo().getTenantId()))); BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), e, true, reportWayTitle, reportWayLayout, reportWayText, reportWayChooseIcon); } else if (dictType.equals("check_type")) { pagePojo.setChooseCheckNaturePojo(dictList.get(options1)); checkNatureText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", "" + pagePojo.getChooseCheckNaturePojo().getDictKey(), pagePojo.getClientPojo().getTenantId()))); BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), e, true, checkNatureTitle, checkNatureLayout, checkNatureText, checkNatureChooseIcon); } } } }
            ).setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build();
        }
        // The list is refilled on every open for the current dictType, and setPicker follows, so
        // index options1 always points into the list that was displayed.
        if (dictList == null) dictList = new ArrayList<>(); dictList.clear(); dictList.addAll(AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), dictType, "2", pagePojo.getBusinessScope())); dictPicker.setPicker(dictList);
    }

    // 初始化模板选择器 - 模板变更时清空已选检验目录
    private void initTemplatePicker() {
        templatePicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            // Does nothing when no device is current. A null template id is stored as "". When the
            // old id was non-blank and differs from the new one, the chosen catalog ids and names
            // are cleared. For example "12" to "15" clears them, but choosing "12" again keeps
            // them.
            @Override public void onOptionsSelect(int options1, int options2, int options3, View v) { if (currentDevice == null) return; if (pagePojo.getCheckTemplateList() != null && options1 >= 0 && options1 <= pagePojo.getCheckTemplateList().size() - 1 && pagePojo.getCheckTemplateList().get(options1) != null) { String oId = BL_StringUtil.toValidString(currentDevice.getReportTemplateId()); AL_ReportTemplatePojo t = pagePojo.getCheckTemplateList().get(options1); currentDevice.setReportTemplateId(t.getReportTemplateId() != null ? "" + t.getReportTemplateId() : ""); currentDevice.setReportTemplateName(BL_StringUtil.toValidString(t.getTemplateName())); if (BL_StringUtil.isValidString(oId) && !oId.equals(BL_StringUtil.toValidString(currentDevice.getReportTemplateId()))) { currentDevice.setProofList(""); currentDevice.setProofListName(""); } deviceAdapter.notifyDataSetChanged(); } }
        }).setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build();
    }

    // 初始化检验目录选择弹窗
    private void initProofDialog() {
        double width = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double height = BL_AppUtil.getScreenHeightPx(getBindActivity());
        TemplateCatalogsChooseDialog.CallBack callBack = new TemplateCatalogsChooseDialog.CallBack() {
            @Override public void onCancleClick() { proofDialog.close(); }
            // Cancel and confirm both close the dialog. Confirm writes the chosen catalog ids and
            // names as strings onto the current device and redraws the device list.
            @Override public void onSureClick(List<AL_TemplateCatalogPojo> list, String proofList, String proofListName) { proofDialog.close(); if (currentDevice == null) return; currentDevice.setProofList(proofList); currentDevice.setProofListName(proofListName); deviceAdapter.notifyDataSetChanged(); }
        };
        // The dialog fills 95% of the screen width and 90% of the height. A 1080 by 1920 screen
        // gives 1026 by 1728.
        proofDialog = new TemplateCatalogsChooseDialog(getBindActivity(), (int) (width * 0.95), (int) (height * 0.9), callBack);
    }

    @Override
    public void showProofDialog() {
        if (proofDialog == null) initProofDialog();
        // Depends on currentDevice being set, which the catalog-area click does before loading
        // catalogs. Its existing proofList is passed in so those items start checked. Items can be
        // changed only in editable mode.
        proofDialog.setEdit(isEditable()).setShowReceiveMan(false).changeDataAndChoose(pagePojo.getCheckTemplateCatalogList(), currentDevice.getProofList()).show();
    }

    @Override
    public void showTemplatePicker() {
        if (templatePicker == null) initTemplatePicker();
        // Options are set again from checkTemplateList on every show, so the picker always
        // reflects the latest template load.
        templatePicker.setPicker(pagePojo.getCheckTemplateList()); templatePicker.show();
    }

    /**
     * Approval goes through department selection. The audit-pass request is built in the
     * department picker when the tenant flag is on.
     */
    private void approveForm(Object obj) { if (mPresenter != null) mPresenter.loadDeptRelation(); }
    private void deleteForm(Object obj) { mPresenter.deleteApplyForm(); }
    /**
     * The entered reason goes to rejectForm. A blank reason is handled there.
     */
    private void showRejectDialog(Object obj) { AL_DialogUtil.showInputDialog(getBindActivity(), "请输入驳回原因", reason -> rejectForm(reason)); }
    private void rejectForm(String reason) {
        // A blank reason only shows a toast, and no request is sent.
        if (LbStrUtil.isBlank(reason)) { showToast("请先输入驳回原因"); return; }
        Map<String, Object> p = new HashMap<>(); ArrayList idList = new ArrayList<>(); idList.add(pagePojo.getFormId());
        // Same body shape as the audit pass in the department picker, but with auditResult "2" and
        // the reason as auditRemark, and no department.
        p.put("checkDocIds", idList); p.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")); p.put("auditResult", "2"); p.put("auditRemark", reason);
        if (mPresenter != null) mPresenter.auditRejectApplyForm(p);
    }

    /**
     * The requestCode from the permission callback is not used. Report files are looked up by the
     * current client's company name.
     */
    private void viewCompanyReport(int requestCode) { if (mPresenter == null) return; mPresenter.loadReportFiles(pagePojo.getClientPojo().getCompanyName()); }
    /**
     * The local file name comes from the report number through CommFileUtil. The report ids are
     * passed unchanged.
     */
    private void viewReport(String reportNo, String reportIds, int requestCode) { if (mPresenter == null) return; mPresenter.downloadFile(CommFileUtil.getCpRnFileName(reportNo), reportIds, "3"); }

    /**
     * Resets all page info, client and devices included, then redraws, so editable modes show the
     * add areas again.
     */
    private void clearAllInfo(Object obj) { pagePojo.clearAllInfo(); hideBusy(); }
    private void callPhone(String phone, Object obj) { LbAppUtil.call(getBindActivity(), phone); }
    /**
     * Dials only after the user confirms the dialog. This runs after the phone-call permission has
     * been granted.
     */
    private void confirmCallPhone(String phone, int requestCode) { AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认拨打电话?", data -> callPhone(phone, data)); }

    private void onClientItemClick(View view, AL_ClientGyogdPojo clientItem) {
        // A null item is ignored. Only the delete icon and the phone icon are handled, and other
        // item views do nothing.
        if (clientItem == null) return;
        if (view.getId() == R.id.bmp_comm_icl_delete_layout) {
            // Deleting the client does not just remove the row: after confirmation the whole form
            // state is cleared, because the devices belong to that client.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "当前客户信息已关联设备,确认要删除吗?", data -> clearAllInfo(data));
        } else if (view.getId() == R.id.bmp_comm_icl_contact_phone_image) {
            // The number is read from the page's client, not the clicked item; the list only ever
            // holds that one client. A blank number stops here before any permission request.
            String phone = LbStrUtil.toValidStr(pagePojo.getClientPojo().getPropertyLinkTel());
            if (LbStrUtil.isBlank(phone)) { showMessage("电话号码为空"); return; }
            askPm(LbPmUtil.PM_PHONE_CALL, 7001, new LbPmTips("拨打电话", "拨号"), data -> confirmCallPhone(phone, data));
        }
    }

    // 选择模板 - 按检验性质/设备所属类型加载可用模板
    private void onCheckTemplateConfirmed(AL_DeviceGyogdPojo deviceItem, Object data) { this.currentDevice = deviceItem; Map params = new HashMap<>(); params.put("deviceSpecies", "" + pagePojo.getBusinessScope()); params.put("ownerType", currentDevice != null ? LbStrUtil.toValidStr(currentDevice.getOwnerType()) : ""); params.put("checkType", "" + pagePojo.getChooseCheckNaturePojo().getDictKey()); if (mPresenter != null) mPresenter.loadCheckReportTemplates(params); }
    /**
     * Handles the template, catalog, delete and row views of a device item. Clicks are ignored for
     * a null item or while the device list is empty.
     */
    private void onDeviceItemClick(View view, AL_DeviceGyogdPojo deviceItem) {
        if (deviceItem == null || pagePojo.getDeviceList().isEmpty()) return;
        if (view.getId() == R.id.bmp_comm_idl_check_template_layout) {
            // The check nature's dictKey is part of the template query, so a template cannot be
            // chosen until a check nature is set.
            if (pagePojo.getChooseCheckNaturePojo() == null || pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) { showMessage("请先选择检验性质!"); return; }
            BL_Consumer consumer = data -> onCheckTemplateConfirmed(deviceItem, data);
            // When the device already has catalog ids, changing its template may clear them, so
            // the user confirms first. Otherwise the consumer runs at once with null.
            if (LbStrUtil.isNotBlank(deviceItem.getProofList())) { AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "切换模板时将会清除已选中的检验目录,请确认是否继续?", consumer); } else { consumer.onAccept(null); }
        } else if (view.getId() == R.id.bmp_comm_idl_check_proof_layout) {
            // Catalogs depend on the template, so a device with no template id cannot open the
            // catalog chooser.
            if (LbStrUtil.isBlank(deviceItem.getReportTemplateId())) { showMessage("请先选择模板!"); return; }
            currentDevice = deviceItem; mPresenter.loadTemplateCatalog(deviceItem.getReportTemplateId());
        } else if (view.getId() == R.id.bmp_comm_idl_delete_layout) {
            // Removes the item from the shared list in place. When the last device is removed,
            // hideBusy hides the check info and action buttons, and in editable modes it shows the
            // device add area.
            if (pagePojo.getDeviceList() != null) pagePojo.getDeviceList().remove(deviceItem);
            hideBusy();
        } else if (view.getId() == R.id.bmp_comm_idl_item_layout) {
            // reportIds is used if it is non-blank, otherwise reportId is used.
            String reportIds = LbStrUtil.toValidStr(LbStrUtil.isNotBlank(deviceItem.getReportIds()) ? deviceItem.getReportIds() : deviceItem.getReportId());
            String reportNo = LbStrUtil.toValidStr(deviceItem.getReportNo());
            // Only status "4" or "5" counts as a report that can be downloaded. A null or blank
            // status does not.
            boolean reportOk = LbStrUtil.isNotBlank(deviceItem.getReportStatus()) && (deviceItem.getReportStatus().equals("4") || deviceItem.getReportStatus().equals("5"));
            // Downloading needs report ids, a report number and one of those statuses, after
            // storage permission under request code 7002. Otherwise the device detail opens
            // read-only, with a null device id sent as "".
            if (LbStrUtil.isNotBlank(reportIds) && LbStrUtil.isNotBlank(reportNo) && reportOk) {
                askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("查看报告", "存储"), data -> viewReport(reportNo, reportIds, data));
            } else {
                Intent intent = new Intent(getBindActivity(), DeviceDetailPppActivity.class);
                intent.putExtra("bl_page_can_edit", false);
                intent.putExtra("bl_page_id", deviceItem.getDeviceId() != null ? "" + deviceItem.getDeviceId() : "");
                startActivity(intent); AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            }
        }
    }

    // 新增或编辑状态可编辑
    public boolean isEditable() { return pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit"); }
    // 根据页面状态控制操作按钮显示/隐藏
    public void updateOperateButtons() { if (!hasClient() || !hasDevices()) { operateLayout.setVisibility(View.GONE); saveButton.setVisibility(View.GONE); deleteButton.setVisibility(View.GONE); submitButton.setVisibility(View.GONE); approvalButton.setVisibility(View.GONE); return; } if (pageTag.equals("bl_page_add")) { operateLayout.setVisibility(View.VISIBLE); saveButton.setVisibility(View.VISIBLE); deleteButton.setVisibility(View.GONE); submitButton.setVisibility(View.VISIBLE); approvalButton.setVisibility(View.GONE); } else if (pageTag.equals("bl_page_edit")) { operateLayout.setVisibility(View.VISIBLE); saveButton.setVisibility(View.VISIBLE); deleteButton.setVisibility(View.VISIBLE); submitButton.setVisibility(View.VISIBLE); approvalButton.setVisibility(View.GONE); } else if (pageTag.equals("bl_page_approval")) { operateLayout.setVisibility(View.VISIBLE); saveButton.setVisibility(View.GONE); deleteButton.setVisibility(View.GONE); submitButton.setVisibility(View.GONE); approvalButton.setVisibility(View.VISIBLE); } else { if (canEditDeviceList) { operateLayout.setVisibility(View.VISIBLE); saveButton.setBackgroundResource(R.drawable.bl_base_blue); saveButton.setTextColor(BL_ColorUtil.getResColor(getBindActivity(), R.color.bl_tc_white)); saveButton.setVisibility(View.VISIBLE); deleteButton.setVisibility(View.GONE); submitButton.setVisibility(View.GONE); approvalButton.setVisibility(View.GONE); } else { operateLayout.setVisibility(View.GONE); saveButton.setVisibility(View.GONE); deleteButton.setVisibility(View.GONE); submitButton.setVisibility(View.GONE); approvalButton.setVisibility(View.GONE); } } if (fromActivity != null && fromActivity.contains("AcceptFormDetailActivity")) { submitButton.setVisibility(View.GONE); saveButton.setBackgroundColor(getResources().getColor(R.color.bl_app_blue)); saveButton.setTextColor(submitButton.getCurrentTextColor()); } }

    private boolean hasClient() {
        // A client counts as present only with a non-null custId above zero. The blank pojo set
        // after an empty client selection therefore counts as missing.
        return pagePojo.getClientPojo() != null
                && pagePojo.getClientPojo().getCustId() != null
                && pagePojo.getClientPojo().getCustId() > 0;
    }

    private boolean hasDevices() {
        // True only for a non-null list holding at least one device.
        return pagePojo.getDeviceList() != null && pagePojo.getDeviceList().size() > 0;
    }

    /**
     * 刷新客户列表
     */
    public void refreshClientList() {
        // clientList is rebuilt from pagePojo on every call, so it holds either zero clients or
        // exactly the current one.
        boolean isEdit = isEditable();
        if (clientList == null) clientList = new ArrayList<>();
        clientList.clear();
        // The adapter flags are applied again on every refresh, so they follow the current mode.
        // Pay phone fields are always off.
        clientAdapter.setShowDelete(isEdit);
        clientAdapter.setContactEdit(isEdit);
        clientAdapter.setShowPayPhone(false);
        clientAdapter.setPayPhoneEdit(false);
        clientAdapter.setShowPhoneCallBtn(isEdit);
        // Without a valid client, the list is emptied and hidden, and the adapter is notified so
        // no old row stays on screen.
        if (!hasClient()) { clientRecyclerView.setVisibility(View.GONE); clientAdapter.notifyDataSetChanged(); return; }
        clientList.add(pagePojo.getClientPojo());
        clientAdapter.notifyDataSetChanged();
        clientRecyclerView.setVisibility(View.VISIBLE);
    }

    // 刷新标题 - 申请单号后5位+页面标题
    public void refreshFormTitle() {
        // A blank form number keeps the current title, which initData set to pageTitle.
        if (LbStrUtil.isBlank(pagePojo.getFormNo())) return;
        // Only the last five characters of the form number are kept. "AB123456789" becomes "56789"
        // and then pageTitle is appended. Numbers of five characters or fewer are used whole.
        String title = pagePojo.getFormNo(); if (title.length() > 5) title = title.substring(title.length() - 5);
        centerTitle.setText(title + LbStrUtil.toValidStr(pageTitle));
    }

    @Override
    public void hideBusy() {
        // Full page redraw from pagePojo, called after every state change. The title and the
        // add-versus-content visibility come first, then the client list, check info, device area
        // and action buttons.
        boolean canEdit = isEditable();
        refreshFormTitle();
        // 客户区显隐（新增 vs 展示）
        if (canEdit && !hasClient()) { clientAddArea.setVisibility(View.VISIBLE); clientValidArea.setVisibility(View.INVISIBLE); } else { clientAddArea.setVisibility(View.GONE); clientValidArea.setVisibility(View.VISIBLE); }
        // Same rule for devices, using hasDevices instead of hasClient.
        if (canEdit && !hasDevices()) { deviceAddArea.setVisibility(View.VISIBLE); deviceValidArea.setVisibility(View.INVISIBLE); } else { deviceAddArea.setVisibility(View.GONE); deviceValidArea.setVisibility(View.VISIBLE); }
        refreshClientList(); refreshCheckInfo(); refreshDeviceArea(); updateOperateButtons();
    }

    @Override
    public void resetBusy() {
        // Shows the department picker, built only on first use, over the current pagePojo
        // department list. The department picker is shown only from here.
        if (deptPicker == null) initDeptPicker();
        deptPicker.setPicker(pagePojo.getDeptList()); deptPicker.show();
    }

    public void refreshCheckInfo() {
        boolean editable = isEditable();
        // The check info section needs both a client and at least one device. Without either, it
        // is hidden and nothing below runs.
        if (!hasClient()) { checkInfoArea.setVisibility(View.GONE); return; }
        if (!hasDevices()) { checkInfoArea.setVisibility(View.GONE); return; }
        checkInfoArea.setVisibility(View.VISIBLE);
        int count = pagePojo.getDeviceList().size();
        // The checked count is simply the number of devices on the form, so 3 devices show "3台".
        checkNumText.setText(count + "台");
        // The qualified, unqualified and recheck counts come from inspectCountPojo and appear only
        // when hasCheck was passed in.
        if (hasCheck) { qualifiedNumLayout.setVisibility(View.VISIBLE); qualifiedNumText.setText(pagePojo.getInspectCountPojo().getQualifiedCount() + "台"); } else { qualifiedNumLayout.setVisibility(View.GONE); }
        if (hasCheck) { checkTwoLayout.setVisibility(View.VISIBLE); unqualifiedCountText.setText(pagePojo.getInspectCountPojo().getUnqualifiedCount() + "台"); recheckCountText.setText(pagePojo.getInspectCountPojo().getRecheckCount() + "台"); } else { checkTwoLayout.setVisibility(View.GONE); }
        // getChooseCheckNaturePojo is dereferenced here, so pagePojo must hold a non-null check
        // nature pojo. The label is looked up by key and the client's tenant id.
        checkNatureText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", "" + pagePojo.getChooseCheckNaturePojo().getDictKey(), pagePojo.getClientPojo().getTenantId())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), editable, true, checkNatureTitle, checkNatureLayout, checkNatureText, checkNatureChooseIcon);
        // The stored timestamp is shown as a date only. The date and chooser rows are then styled
        // for the current editable state.
        appointTimeText.setText(BL_DateUtil.formatDateTime(pagePojo.getAppointTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), editable, true, appointTimeTitle, appointTimeLayout, appointTimeText, appointTimeChooseIcon);
        // Same lookup as the check nature, for the report way, so getChooseReportWayPojo must also
        // be non-null.
        reportWayText.setText(BL_StringUtil.toValidString(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("report_way", "" + pagePojo.getChooseReportWayPojo().getDictKey(), pagePojo.getClientPojo().getTenantId())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), editable, true, reportWayTitle, reportWayLayout, reportWayText, reportWayChooseIcon);
    }

    public void refreshDeviceArea() {
        deviceListArea.setVisibility(View.VISIBLE);
        // The add-device row is shown only in editable modes, even when canEditDeviceList is set.
        if (isEditable()) deviceAddItemLayout.setVisibility(View.VISIBLE); else deviceAddItemLayout.setVisibility(View.GONE);
        // The device adapter was built over pagePojo's device list, so this notify shows any
        // in-place changes made before hideBusy.
        deviceAdapter.notifyDataSetChanged();
    }
}
