/*
 * Runs an Android screen that shows one application form, made of a title, client info, tenant
 * (inspection body), check info, a device list and action buttons. Startup copies intent extras
 * into the injected pagePojo, sets up the device adapter and click handlers, then calls hideBusy,
 * which redraws every section from pagePojo. Clicks open pickers and dialogs whose callbacks write
 * back into pagePojo and redraw, or hand off to the presenter to load, save, submit, delete or
 * audit the form. The pageTag mode decides through isEditable and isBusy whether fields are
 * editable and which buttons show; initIntentParams fixes it to view mode.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.BusyStateView;
import com.project.bmp_z_comm.di.component.ApplyFormDetailComponentSsc;
import com.project.bmp_z_comm.adapter.ApplyFormDeviceInfoAdapterSsc;
import com.project.bmp_z_comm.mvp.presenter.ApplyFormDetailPresenterSsc;
import com.project.bmp_z_comm.pojo.ApplyFormClientInfoPojoSsc;
import com.project.bmp_z_comm.pojo.ApplyFormDeviceInfoPojoSsc;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_TenantPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbAppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Consumer;

import javax.inject.Inject;

/**
 * BusyStateView callbacks are reused as screen hooks: isBusy means add mode, hideBusy redraws
 * every section, and resetBusy shows the department picker. The injected pagePojo is the single
 * state object that every refresh method reads and every picker callback writes.
 */
public class ApplyFormDetailActivitySsc extends BL_Activity<ApplyFormDetailPresenterSsc> implements BusyStateView {
    /**
     * Set from the "bl_page_title" extra, or from a string resource when blank. refreshTitle also
     * puts it after the form number.
     */
    private String pageTitle = "";
    /**
     * Mode string compared in isEditable, isBusy and refreshOperateButtons; "bl_page_add" and
     * "bl_page_edit" are editable and "bl_page_approval" shows only the approval button.
     */
    private String pageTag = "bl_page_view";
    /**
     * Set from the "hasCheck" extra; when true, refreshCheckInfo shows the qualified and
     * unqualified counts.
     */
    private boolean hasCheck = false;

    //////////////////////////////////////////////////////////////////////////////////
    @Inject
    ApplyFormDetailPagePojoSsc pagePojo;
    // 地址区域选择器
    private OptionsPickerView<BL_PickerPojo> addrPicker;
    // 检验部门（机构）区域选择器
    private OptionsPickerView<AL_DeptListPojo> deptPicker;


    //////////////////////////////////////////////////////////////////////////////////
    // header区域
    private LinearLayout headerLayout, leftImgLayout, centerTitleLayout, rightImgLayout;
    private ImageView leftImg, rightImg;
    private TextView centerTitle;
    // 客户信息区域
    private LinearLayout clientInfoArea, projectNameLayout, linkManLayout, linkPhoneLayout, addrPcdLayout;
    private TextView projectNameTitle, projectNameUnit, linkManTitle, linkManUnit, linkPhoneTitle, linkPhoneUnit, addrPcdTitle, addrPcd;
    private ImageView linkPhoneImage, addrPcdChoose;
    private EditText projectNameEdit, linkManEdit, linkPhoneEdit;
    // 检验主体
    private LinearLayout tenantInfoArea, tenantArea, tenantLayout;
    private TextView tenantTitle, tenant;
    private ImageView tenantChoose;
    // 检验信息区域
    private LinearLayout checkInfoArea, checkInfoOneLayout, checkNumLayout, qualifiedNumLayout, checkInfoTwoLayout, unqualifiedNumLayout, checkNatureLayout, startTimeLayout, endTimeLayout;
    private TextView checkNum, qualifiedNum, unqualifiedNum, checkNatureTitle, checkNature, startTimeTitle, startTime, endTimeTitle, endTime;
    private ImageView checkNatureChoose, startTimeChoose, endTimeChoose;
    // 检验设备
    private LinearLayout deviceInfoArea, deviceInfoAddLayout;
    private RecyclerView deviceInfoRecycler;
    // 页面按钮操作区域
    private LinearLayout operateLayout;
    private TextView saveButton, deleteButton, submitButton, approvalButton;
    // 适配器
    private ApplyFormDeviceInfoAdapterSsc deviceInfoAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the @Inject
        // fields, including pagePojo, which initData and every refresh method read.
        ApplyFormDetailComponentSsc
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_apply_form_detail_ssc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes the header layout the immersive title bar and uses light status bar icons over it.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // Order matters here: initIntentParams sets pageTag and businessScope before
        // initDeviceInfoList reads isEditable, and the adapter must exist before hideBusy calls
        // refreshDeviceInfo. The header wiring below reads view fields, so initView must already
        // have filled them.
        initIntentParams();
        initDeviceInfoList();
        bindClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(pageTitle);
        rightImgLayout.setVisibility(View.GONE);
        rightImgLayout.setOnClickListener(this);
        rightImg.setImageResource(R.mipmap.al_pdf_white);

        // Loads level-2 "check_type" dictionary entries for the current business scope and tenant.
        // In add mode, if exactly one non-null entry exists it is preselected so the user need not
        // pick it. The call is dereferenced with size(), so it must return a list. Since pageTag
        // is forced to view mode, isBusy is false here and no default is set.
        List<AL_DictDataPojo> checkNatureList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "check_type", "2", pagePojo.getBusinessScope(), mPresenter.getTenantId3());
        // 仅一项检验性质时 默认选择
        if (isBusy() && checkNatureList.size() == 1 && checkNatureList.get(0) != null) {
            pagePojo.setChooseCheckNaturePojo(checkNatureList.get(0));

        }
        // The same single-entry default applies to the "payback_unit" dictionary.
        List<AL_DictDataPojo> paybackUnitList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), "payback_unit", "2", pagePojo.getBusinessScope(), mPresenter.getTenantId3());
        if (isBusy() && paybackUnitList.size() == 1 && paybackUnitList.get(0) != null) {
            pagePojo.setChoosePaybackUnitPojo(paybackUnitList.get(0));
        }

        // First full render from whatever pagePojo holds now, before any detail is loaded.
        hideBusy();

        // Only an existing form, one whose id came in as "bl_page_id", is fetched. Without an id
        // the screen keeps the empty state it just rendered.
        if (LbStrUtil.isNotBlank(pagePojo.getFormId())) {
            mPresenter.loadApplyFormDetail();
        }
    }

    private void initIntentParams() {
        // Each extra is read only when the intent has it, so a missing key keeps the field
        // default.
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (LbStrUtil.isBlank(pageTitle)) {
            pageTitle = LbStrUtil.getResStr(R.string.bmp_comm_apply_form_detail);
        }
        // The "bl_page_tag" extra is read but then overwritten, so the page always runs in
        // "bl_page_view" mode: no editing and no action buttons.
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }
        // 固定为查看模式
        pageTag = "bl_page_view";

        // The business scope must be positive. For example, "3" gives 3, while a parsed result of
        // 0 or -2 falls back to 1, as does a missing extra.
        if ((getIntent() != null && getIntent().hasExtra("deviceSpecies"))) {
            int temp = BL_StringUtil.getIntFromString(getIntent().getStringExtra("deviceSpecies"));
            pagePojo.setBusinessScope(temp > 0 ? temp : 1);
        } else {
            pagePojo.setBusinessScope(1);
        }

        // An id here makes initData call loadApplyFormDetail.
        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            pagePojo.setFormId(getIntent().getStringExtra("bl_page_id"));
        }

        // The default false applies when the extra is missing.
        if (getIntent() != null && getIntent().hasExtra("hasCheck")) {
            hasCheck = getIntent().getBooleanExtra("hasCheck", false);
        }

        // Only an AL_AcceptFormListBean payload is used. Its inspection id, link name and link tel
        // are copied into the accept-form info, with nulls turned into valid strings.
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_AcceptFormListBean) {
            AL_AcceptFormListBean tempPojo = (AL_AcceptFormListBean) getIntent().getSerializableExtra("bl_page_pojo");
            pagePojo.getAcceptFormInfoPojo().setInspectionId(LbStrUtil.toValidStr(tempPojo.getInspectionId()));
            pagePojo.getAcceptFormInfoPojo().setLinkName(LbStrUtil.toValidStr(tempPojo.getLinkName()));
            pagePojo.getAcceptFormInfoPojo().setLinkTel(LbStrUtil.toValidStr(tempPojo.getLinkTel()));
        }
    }

    private void initAddrPicker() {
        // Built lazily on the first tap of the address row. The callback maps picked indexes back
        // to codes in the three region lists held by pagePojo.
        addrPicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level's code is written only if its index is within bounds and the entry is
                // non-null. A level that fails this check keeps its previous code, while the
                // levels above it may already have changed.
                if (pagePojo.getProvincePojoList() != null && options1 >= 0 && options1 <= pagePojo.getProvincePojoList().size() - 1 && pagePojo.getProvincePojoList().get(options1) != null) {
                    pagePojo.getClientPojo().setProvinceCode(pagePojo.getProvincePojoList().get(options1).getPickerCode());
                }
                // The city list is nested per province, so options1 picks the province's sub-list
                // and options2 picks the city inside it. For example, (2, 0) reads
                // getCityPojoList().get(2).get(0).
                if (pagePojo.getCityPojoList() != null && options1 >= 0 && options1 <= pagePojo.getCityPojoList().size() - 1 && pagePojo.getCityPojoList().get(options1) != null
                        && options2 >= 0 && options2 <= pagePojo.getCityPojoList().get(options1).size() - 1 && pagePojo.getCityPojoList().get(options1).get(options2) != null) {
                    pagePojo.getClientPojo().setCityCode(pagePojo.getCityPojoList().get(options1).get(options2).getPickerCode());
                }
                // Area codes are nested two levels deep, indexed [options1][options2][options3].
                if (pagePojo.getAreaPojoList() != null && options1 >= 0 && options1 <= pagePojo.getAreaPojoList().size() - 1 && pagePojo.getAreaPojoList().get(options1) != null
                        && options2 >= 0 && options2 <= pagePojo.getAreaPojoList().get(options1).size() - 1 && pagePojo.getAreaPojoList().get(options1).get(options2) != null
                        && options3 >= 0 && options3 <= pagePojo.getAreaPojoList().get(options1).get(options2).size() - 1 && pagePojo.getAreaPojoList().get(options1).get(options2).get(options3) != null) {
                    pagePojo.getClientPojo().setAreaCode(pagePojo.getAreaPojoList().get(options1).get(options2).get(options3).getPickerCode());
                }
                // After the codes change, the combined address text is redrawn, and the row style
                // and hint follow editability.
                boolean isEdit = isEditable();
                addrPcd.setText(LbStrUtil.toValidStr(pagePojo.getClientPojo().getAddrPcdStr()));
                BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, addrPcdTitle, addrPcdLayout, addrPcd, addrPcdChoose);
                addrPcd.setHint(isEdit ? "省市区" : "");
            }
        }).setTitleText(LbStrUtil.getResStr(R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build();
        // The region lists are cleared before filling, so reopening never doubles the entries.
        // They are passed to setPicker as the same instances the callback above indexes into.
        pagePojo.getProvincePojoList().clear();
        pagePojo.getCityPojoList().clear();
        pagePojo.getAreaPojoList().clear();
        AL_AppUtil.initRegionList(getBindActivity(), pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());
        addrPicker.setPicker(pagePojo.getProvincePojoList(), pagePojo.getCityPojoList(), pagePojo.getAreaPojoList());
    }

    private void initDeptPicker() {
        // Built lazily by resetBusy. What happens after a department is picked depends on whether
        // the tenant has market-side audit enabled.
        deptPicker = new OptionsPickerBuilder(getBindActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked index is bounds-checked against the department list before use.
                if (pagePojo.getDeptList() != null && options1 >= 0 && options1 <= pagePojo.getDeptList().size() - 1 && pagePojo.getDeptList().get(options1) != null) {
                    // 关闭市场端审核 则 选择部门/机构后直接提交
                    if (!AL_TenantUtil.getInstance().isEnabledMarketAudit()) {
                        // With market audit off, the chosen department is stored and the form is
                        // saved as a submit (true).
                        pagePojo.setChooseDeptPojo(pagePojo.getDeptList().get(options1));
                        mPresenter.saveApplyForm(true);
                    } else { // 开启市场端审核 则 选择部门/机构后提交审核
                        // With market audit on, the form is approved instead: a one-item id list
                        // for this form, the current time as "yyyy-MM-dd HH:mm:ss", result "1" and
                        // the picked department id as jxDeptId go to auditPass.
                        Map<String, Object> map = new HashMap<>();
                        List<String> checkDocIds = new ArrayList<>();
                        checkDocIds.add(pagePojo.getFormId());
                        map.put("checkDocIds", checkDocIds);
                        map.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        map.put("auditResult", "1");
                        map.put("jxDeptId", pagePojo.getDeptList().get(options1).getId());
                        mPresenter.auditPass(map);
                    }
                }
            }
        }).setTitleText(LbStrUtil.getResStr(R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build();
    }

    private void bindClickListeners() {
        // The activity itself is the click listener for every action row, and onClick dispatches
        // on view id.
        tenantLayout.setOnClickListener(this);
        linkPhoneImage.setOnClickListener(this);
        addrPcdLayout.setOnClickListener(this);
        checkNatureLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        deviceInfoAddLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        approvalButton.setOnClickListener(this);

        // Each text field writes straight into the client pojo through its own callback.
        BL_AppUtil.setTextChangedOnFocusListener(projectNameEdit, editable -> onProjectNameChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(linkManEdit, editable -> onLinkManChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(linkPhoneEdit, editable -> onLinkPhoneChanged(editable));
    }

    private void initDeviceInfoList() {
        // The list is created when null and then cleared, so the adapter starts empty. The adapter
        // gets this same list instance, so later changes to its contents show after
        // notifyDataSetChanged.
        if (pagePojo.getDeviceInfoList() == null) {
            pagePojo.setDeviceInfoList(new ArrayList<>());
        }
        pagePojo.getDeviceInfoList().clear();

        // The add and delete controls start in the current edit state; refreshDeviceInfo updates
        // them later.
        deviceInfoAdapter = new ApplyFormDeviceInfoAdapterSsc(getBindActivity(), pagePojo.getDeviceInfoList());
        deviceInfoAdapter.setShowDelete(isEditable());
        deviceInfoAdapter.setShowAdd(isEditable());
        // Item clicks go to onDeviceItemClick, which acts only on the delete control.
        deviceInfoAdapter.setOnItemViewClickListener((view, position, pojo) -> onDeviceItemClick(view, position, pojo));

        deviceInfoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Nested scrolling is turned off so the list scrolls with the outer page instead of on its
        // own.
        deviceInfoRecycler.setNestedScrollingEnabled(false);
        deviceInfoRecycler.setAdapter(deviceInfoAdapter);
    }


    private void onProjectNameChanged(Editable editable) {
        // The editable argument is ignored, and the full current text is read from the view. The
        // row is then restyled for the current edit state.
        pagePojo.getClientPojo().setProjectName(projectNameEdit.getText().toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, projectNameTitle, projectNameLayout, projectNameEdit, projectNameUnit);
    }

    private void onLinkManChanged(Editable editable) {
        pagePojo.getClientPojo().setPropertyLinkName(linkManEdit.getText().toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, linkManTitle, linkManLayout, linkManEdit, linkManUnit);
    }

    private void onLinkPhoneChanged(Editable editable) {
        pagePojo.getClientPojo().setPropertyLinkTel(linkPhoneEdit.getText().toString());
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEditable(), true, linkPhoneTitle, linkPhoneLayout, linkPhoneEdit, linkPhoneUnit);
    }

    private void deleteDeviceInfo(int position, ApplyFormDeviceInfoPojoSsc lbApplyFormDeviceInfoPojo, Object extra) {
        // The extra value from the confirm dialog is ignored. The presenter gets both the position
        // and the pojo to remove.
        mPresenter.removeDevice(position, lbApplyFormDeviceInfoPojo);
    }

    private void onDeviceItemClick(View view, int position, ApplyFormDeviceInfoPojoSsc lbApplyFormDeviceInfoPojo) {
        // Only a tap on the row's delete control does anything, and it asks for confirmation
        // before deleting.
        if (view.getId() == R.id.bmp_comm_iafdis_delete_layout) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认删除该条数据?",
                    extra -> deleteDeviceInfo(position, lbApplyFormDeviceInfoPojo, extra));
        }
    }

    private void showTenantPicker(List<AL_TenantPojo> tempTenantPojoList) {
        // The loading indicator started in onClick is hidden on every path, including the
        // empty-result return.
        hideLoading();
        // A null or empty tenant list shows a message and no picker.
        if (tempTenantPojoList == null || tempTenantPojoList.isEmpty()) {
            showMessage("未获取到相关数据!");
            return;
        }
        AL_DialogUtil.showPojoPicker(getBindActivity(), tempTenantPojoList, pojo -> onTenantSelected(pojo));
    }

    private void onTenantLoadError(Throwable throwable) {
        // This is the error path of the tenant fetch; it shows the throwable's message.
        hideLoading();
        showMessage(throwable.getMessage());
    }

    private void onStartDateSelected(Date date) {
        // A null date, such as a cancelled choice, changes nothing.
        if (date == null) {
            return;
        }
        // The date is stored with a time part, "yyyy-MM-dd HH:mm:ss", but shown only as
        // "yyyy-MM-dd".
        pagePojo.setStartTime(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
        startTime.setText(BL_DateUtil.formatDateTime(pagePojo.getStartTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEditable(), true, startTimeTitle, startTimeLayout, startTime, startTimeChoose);
    }

    private void onEndDateSelected(Date date) {
        if (date == null) {
            return;
        }
        // The same storage and display rules apply as for the start date.
        pagePojo.setEndTime(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
        endTime.setText(BL_DateUtil.formatDateTime(pagePojo.getEndTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEditable(), true, endTimeTitle, endTimeLayout, endTime, endTimeChoose);
    }

    private void submitForm(boolean isSubmit, Object extra) {
        // A submit with market audit off first loads departments, so the department pick saves and
        // submits. A submit with market audit on, or a plain save, calls saveApplyForm at once
        // with the flag.
        if (isSubmit && !AL_TenantUtil.getInstance().isEnabledMarketAudit()) {
            mPresenter.loadDeptList();
        } else {
            mPresenter.saveApplyForm(isSubmit);
        }
    }

    private void deleteForm(Object extra) {
        // This runs only after the delete confirmation dialog.
        mPresenter.deleteApplyForm();
    }

    private void passForm(Object extra) {
        // Approving first needs a department, so this loads the list. With market audit on, the
        // department pick then sends auditPass.
        mPresenter.loadDeptList();
    }

    private void rejectForm(String inputString) {
        // A blank reason shows a toast and sends nothing.
        if (LbStrUtil.isBlank(inputString)) {
            AL_DialogUtil.showToast(getBindActivity(), "请先输入驳回原因");
            return;
        }
        // The reject payload has the same shape as the approve one in initDeptPicker, except
        // result "2" with the typed reason as auditRemark and no department.
        Map<String, Object> map = new HashMap<>();
        List<String> checkDocIds = new ArrayList<>();
        checkDocIds.add(pagePojo.getFormId());
        map.put("checkDocIds", checkDocIds);
        map.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        map.put("auditResult", "2");
        map.put("auditRemark", inputString);
        mPresenter.auditReject(map);
    }

    private void showRejectDialog(Object extra) {
        // The typed text comes back to rejectForm, which checks it.
        AL_DialogUtil.showInputDialog(getBindActivity(), "请输入驳回原因", inputString -> rejectForm(inputString));
    }

    private void onReportClick(int pmIndex) {
        // The permission callback can run when no presenter is set, so it returns without loading.
        if (mPresenter == null) return;
        mPresenter.loadReportList(pagePojo.getClientPojo().getProjectName());
    }

    private void callPhone(String phoneNum, Object extra) {
        // This runs only after the confirm dialog in confirmCall; pmIndex is not used.
        LbAppUtil.call(getBindActivity(), phoneNum);
    }

    private void confirmCall(String phoneNum, int pmIndex) {
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认拨打电话?",
                extra -> callPhone(phoneNum, extra));
    }

    private void onCheckNatureSelected(AL_DictDataPojo pojo) {
        // A null choice keeps the current check nature.
        if (pojo == null) {
            return;
        }
        // Only the check section is redrawn, because the nature appears only there.
        pagePojo.setChooseCheckNaturePojo(pojo);
        refreshCheckInfo();
    }

    private void onTenantSelected(AL_TenantPojo pojo) {
        if (pojo == null) {
            return;
        }
        // A new tenant re-derives the dictionary-based choices in pagePojo, so every section is
        // redrawn through hideBusy.
        pagePojo.reInitDictInfo(pojo);
        hideBusy();
    }


    public void refreshOperateButtons() {
        // Button sets by mode: add shows save and submit; edit also shows delete; approval shows
        // only the approval button; any other tag, including the forced view mode, hides the whole
        // operate bar.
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
        // "Busy" here means add mode; initData uses it to decide whether to preselect single
        // dictionary entries.
        return pageTag.equals("bl_page_add");
    }

    public void refreshTenantInfo() {
        // The tenant section appears only in group-tenant mode, and the same flag makes a tenant
        // mandatory in onClick.
        if (!mPresenter.isGroupTenantMode()) {
            tenantInfoArea.setVisibility(View.GONE);
            return;
        }
        tenantInfoArea.setVisibility(View.VISIBLE);
        tenantArea.setVisibility(View.VISIBLE);
        // A missing tenant pojo or name shows as empty text.
        tenant.setText(LbStrUtil.toValidStr(pagePojo.getTenantPojo() != null ? LbStrUtil.toValidStr(pagePojo.getTenantPojo().getTenantName()) : ""));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEditable(), true, tenantTitle, tenantLayout, tenant, tenantChoose);
    }

    public void refreshTitle() {
        // Without a form number, the title set in initData stays.
        if (LbStrUtil.isBlank(pagePojo.getFormNo())) {
            return;
        }
        String formNo = pagePojo.getFormNo();
        String subNo = formNo;
        // Only the last five characters of a long form number are kept. For example, "SQ12345678"
        // gives "45678" followed by pageTitle, while "A12" stays whole.
        if (formNo.length() > 5) {
            subNo = formNo.substring(formNo.length() - 5);
        }
        String titleStr = subNo + LbStrUtil.toValidStr(pageTitle);
        centerTitle.setText(titleStr);
    }

    public void refreshClientInfo() {
        boolean isEdit = isEditable();

        clientInfoArea.setVisibility(View.VISIBLE);
        // A null client pojo is replaced before the getters below, so later reads in onClick and
        // the text callbacks have an object.
        if (pagePojo.getClientPojo() == null) {
            pagePojo.setClientPojo(new ApplyFormClientInfoPojoSsc());
        }

        projectNameEdit.setText(LbStrUtil.toValidStr(pagePojo.getClientPojo().getProjectName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, projectNameTitle, projectNameLayout, projectNameEdit, projectNameUnit);

        linkManEdit.setText(LbStrUtil.toValidStr(pagePojo.getClientPojo().getPropertyLinkName()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, linkManTitle, linkManLayout, linkManEdit, linkManUnit);

        linkPhoneEdit.setText(LbStrUtil.toValidStr(pagePojo.getClientPojo().getPropertyLinkTel()));
        BL_AppUtil.changeEditLayoutInfoShow(getBindActivity(), isEdit, true, linkPhoneTitle, linkPhoneLayout, linkPhoneEdit, linkPhoneUnit);
        // The dial icon shows only while editable.
        linkPhoneImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        addrPcd.setText(LbStrUtil.toValidStr(pagePojo.getClientPojo().getAddrPcdStr()));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, addrPcdTitle, addrPcdLayout, addrPcd, addrPcdChoose);
        addrPcd.setHint(isEdit ? "省市区" : "");
    }


    @Override
    public void hideBusy() {
        // The full redraw order: title, client, tenant, check info, devices, buttons.
        // refreshDeviceInfo needs deviceInfoAdapter, so this must not run before
        // initDeviceInfoList.
        refreshTitle();
        refreshClientInfo();
        refreshTenantInfo();
        refreshCheckInfo();
        refreshDeviceInfo();
        refreshOperateButtons();
    }

    @Override
    public void resetBusy() {
        // Builds the picker once, then reloads it from pagePojo's department list on every call,
        // so a newly loaded list is shown.
        if (deptPicker == null) {
            initDeptPicker();
        }
        deptPicker.setPicker(pagePojo.getDeptList());
        deptPicker.show();
    }

    public void refreshCheckInfo() {
        boolean isEdit = isEditable();
        checkInfoArea.setVisibility(View.VISIBLE);
        // The count is shown with the "台" unit suffix, for example 3 becomes "3台".
        checkNum.setText(pagePojo.getDeviceCheckNum() + "台");

        // Both the qualified and unqualified counts come from getInspectCountPojo and show only
        // when hasCheck is set.
        if (hasCheck) {
            qualifiedNumLayout.setVisibility(View.VISIBLE);
            qualifiedNum.setText(pagePojo.getInspectCountPojo().getQualifiedCount() + "台");
        } else {
            qualifiedNumLayout.setVisibility(View.GONE);
        }

        if (hasCheck) {
            checkInfoTwoLayout.setVisibility(View.VISIBLE);
            unqualifiedNum.setText(pagePojo.getInspectCountPojo().getUnqualifiedCount() + "台");
        } else {
            checkInfoTwoLayout.setVisibility(View.GONE);
        }


        // The check-nature label is looked up by its dict key, which needs
        // getChooseCheckNaturePojo to be non-null here. Dates are shown in "yyyy-MM-dd" form.
        String checkNatureValue = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type", pagePojo.getChooseCheckNaturePojo().getDictKey() + "", mPresenter.getTenantId3());
        checkNature.setText(LbStrUtil.toValidStr(checkNatureValue));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isEdit, true, checkNatureTitle, checkNatureLayout, checkNature, checkNatureChoose);
        startTime.setText(BL_DateUtil.formatDateTime(pagePojo.getStartTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEdit, true, startTimeTitle, startTimeLayout, startTime, startTimeChoose);
        endTime.setText(BL_DateUtil.formatDateTime(pagePojo.getEndTime(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEdit, true, endTimeTitle, endTimeLayout, endTime, endTimeChoose);
    }

    @Override
    protected void initView() {
        // Binds every view field by id. The refresh and click methods use these fields without
        // null checks.
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightImgLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        rightImg = (ImageView) findViewById(R.id.bl_iha_right_img);

        clientInfoArea = (LinearLayout) findViewById(R.id.bmp_comm_aafds_client_info_area);
        projectNameTitle = (TextView) findViewById(R.id.bmp_comm_aafds_ci_project_name_title);
        projectNameLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_ci_project_name_layout);
        projectNameEdit = (EditText) findViewById(R.id.bmp_comm_aafds_ci_project_name);
        projectNameUnit = (TextView) findViewById(R.id.bmp_comm_aafds_ci_project_name_unit);
        linkManTitle = (TextView) findViewById(R.id.bmp_comm_aafds_ci_link_man_title);
        linkManLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_ci_link_man_layout);
        linkManEdit = (EditText) findViewById(R.id.bmp_comm_aafds_ci_link_man);
        linkManUnit = (TextView) findViewById(R.id.bmp_comm_aafds_ci_link_man_unit);
        linkPhoneTitle = (TextView) findViewById(R.id.bmp_comm_aafds_ci_link_phone_title);
        linkPhoneLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_ci_link_phone_layout);
        linkPhoneEdit = (EditText) findViewById(R.id.bmp_comm_aafds_ci_link_phone);
        linkPhoneImage = (ImageView) findViewById(R.id.bmp_comm_aafds_ci_link_phone_image);
        linkPhoneUnit = (TextView) findViewById(R.id.bmp_comm_aafds_ci_link_phone_unit);
        addrPcdTitle = (TextView) findViewById(R.id.bmp_comm_aafds_ci_addr_pcd_title);
        addrPcdLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_ci_addr_pcd_layout);
        addrPcd = (TextView) findViewById(R.id.bmp_comm_aafds_ci_addr_pcd);
        addrPcdChoose = (ImageView) findViewById(R.id.bmp_comm_aafds_ci_addr_pcd_choose);

        tenantInfoArea = (LinearLayout) findViewById(R.id.bmp_comm_aafds_tenant_info_area);
        tenantArea = (LinearLayout) findViewById(R.id.bmp_comm_aafds_tenant_area);
        tenantTitle = (TextView) findViewById(R.id.bmp_comm_aafds_tenant_title);
        tenantLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_tenant_layout);
        tenant = (TextView) findViewById(R.id.bmp_comm_aafds_tenant);
        tenantChoose = (ImageView) findViewById(R.id.bmp_comm_aafds_tenant_choose);

        checkInfoArea = (LinearLayout) findViewById(R.id.bmp_comm_aafds_client_info_area);
        checkInfoOneLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_one_layout);
        checkNumLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_check_num_layout);
        checkNum = (TextView) findViewById(R.id.bmp_comm_aafds_cki_check_num);
        qualifiedNumLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_qualified_num_layout);
        qualifiedNum = (TextView) findViewById(R.id.bmp_comm_aafds_cki_qualified_num);
        checkInfoTwoLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_two_layout);
        unqualifiedNumLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_unqualified_num_layout);
        unqualifiedNum = (TextView) findViewById(R.id.bmp_comm_aafds_cki_unqualified_num);
        checkNatureLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_check_nature_layout);
        checkNatureTitle = (TextView) findViewById(R.id.bmp_comm_aafds_cki_check_nature_title);
        checkNature = (TextView) findViewById(R.id.bmp_comm_aafds_cki_check_nature);
        checkNatureChoose = (ImageView) findViewById(R.id.bmp_comm_aafds_cki_check_nature_choose);
        startTimeLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_start_time_layout);
        startTimeTitle = (TextView) findViewById(R.id.bmp_comm_aafds_cki_start_time_title);
        startTime = (TextView) findViewById(R.id.bmp_comm_aafds_cki_start_time);
        startTimeChoose = (ImageView) findViewById(R.id.bmp_comm_aafds_cki_start_time_choose);
        endTimeLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_cki_end_time_layout);
        endTimeTitle = (TextView) findViewById(R.id.bmp_comm_aafds_cki_end_time_title);
        endTime = (TextView) findViewById(R.id.bmp_comm_aafds_cki_end_time);
        endTimeChoose = (ImageView) findViewById(R.id.bmp_comm_aafds_cki_end_time_choose);

        deviceInfoArea = (LinearLayout) findViewById(R.id.bmp_comm_aafds_device_info_area);
        deviceInfoAddLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_device_info_add_layout);
        deviceInfoRecycler = (RecyclerView) findViewById(R.id.bmp_comm_aafds_device_info_recyclerview);

        operateLayout = (LinearLayout) findViewById(R.id.bmp_comm_aafds_operate_layout);
        saveButton = (TextView) findViewById(R.id.bmp_comm_aafds_operate_save);
        deleteButton = (TextView) findViewById(R.id.bmp_comm_aafds_operate_delete);
        submitButton = (TextView) findViewById(R.id.bmp_comm_aafds_operate_submit);
        approvalButton = (TextView) findViewById(R.id.bmp_comm_aafds_operate_approval_apply_form);
    }

    public void refreshDeviceInfo() {
        boolean isEdit = isEditable();
        deviceInfoArea.setVisibility(View.VISIBLE);
        deviceInfoAddLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The add and delete flags are reapplied, then the whole list is rebound so each row picks
        // up the new state.
        deviceInfoAdapter.setShowAdd(isEdit).setShowDelete(isEdit).notifyDataSetChanged();
    }

    private void showDictPicker(String dictCode, LbConsumer<AL_DictDataPojo> callback) {
        List<AL_DictDataPojo> allList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(getBindActivity(), dictCode, "2", pagePojo.getBusinessScope(), mPresenter.getTenantId3());

        // A null dictionary result becomes an empty list, so the picker still opens.
        if (allList == null) {
            allList = new ArrayList<>();
        }
        AL_DialogUtil.showPojoPicker(getBindActivity(), allList, callback);
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen and plays the return animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_img_layout) {
            // The report action first asks for the external-storage permission with request code
            // 7002, then loads reports by project name.
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("查看报告", "存储"), pmIndex -> onReportClick(pmIndex));
        } else if (v.getId() == R.id.bmp_comm_aafds_ci_link_phone_image) {
            // A blank phone number stops here, before any permission request.
            String phoneNum = LbStrUtil.toValidStr(pagePojo.getClientPojo().getPropertyLinkTel());
            if (LbStrUtil.isBlank(phoneNum)) {
                showMessage("电话号码为空");
                return;
            }
            // The dial path is: phone permission (code 7001), then a confirm dialog, then the
            // dial.
            askPm(LbPmUtil.PM_PHONE_CALL, 7001, new LbPmTips("拨打电话", "拨号"), pmIndex -> confirmCall(phoneNum, pmIndex));
        } else if (v.getId() == R.id.bmp_comm_aafds_ci_addr_pcd_layout) {
            // The address picker and its region lists are built on the first tap only.
            if (addrPicker == null) {
                initAddrPicker();
            }
            addrPicker.show();
        } else if (v.getId() == R.id.bmp_comm_aafds_cki_check_nature_layout) {
            showDictPicker("check_type", pojo -> onCheckNatureSelected(pojo));
        } else if (v.getId() == R.id.bmp_comm_aafds_tenant_layout) {
            // Loading shows until showTenantPicker or onTenantLoadError hides it.
            showLoading();
            CommTenantUtil.getGroupTenantList(tempTenantPojoList -> showTenantPicker(tempTenantPojoList),
                    throwable -> onTenantLoadError(throwable));
        } else if (v.getId() == R.id.bmp_comm_aafds_device_info_add_layout) {
            // 新增设备：无操作
        } else if (v.getId() == R.id.bmp_comm_aafds_cki_start_time_layout) {
            // The start picker defaults to the stored start, or to today, and uses the stored end
            // date as its upper bound.
            Date selectedDate = BL_DateUtil.isValidDateString(pagePojo.getStartTime()) ? BL_DateUtil.dateStringToDate(pagePojo.getStartTime()) : new Date();
            Date maxDate = BL_DateUtil.isValidDateString(pagePojo.getEndTime()) ? BL_DateUtil.dateStringToDate(pagePojo.getEndTime()) : null;
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择开始时间", "yyyy-MM-dd", null, selectedDate, maxDate, false, date -> onStartDateSelected(date));
        } else if (v.getId() == R.id.bmp_comm_aafds_cki_end_time_layout) {
            // The end picker uses the stored start date as its lower bound and defaults to the
            // stored end, or to today.
            Date minDate = BL_DateUtil.isValidDateString(pagePojo.getStartTime()) ? BL_DateUtil.dateStringToDate(pagePojo.getStartTime()) : null;
            Date selectedDate = BL_DateUtil.isValidDateString(pagePojo.getEndTime()) ? BL_DateUtil.dateStringToDate(pagePojo.getEndTime()) : new Date();
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择结束时间", "yyyy-MM-dd", minDate, selectedDate, null, false, date -> onEndDateSelected(date));
        } else if (v.getId() == R.id.bmp_comm_aafds_operate_save ||
                v.getId() == R.id.bmp_comm_aafds_operate_submit) {
            // 是否为提交
            boolean isSubmit = v.getId() == R.id.bmp_comm_aafds_operate_submit;
            // 客户信息校验
            if (pagePojo.getClientPojo() == null || LbStrUtil.isBlank(pagePojo.getClientPojo().getProjectName())) {
                showMessage("请先录入项目名称");
                return;
            }
            // Checks run in order and stop at the first failure: project name, then tenant in
            // group mode, then address on submit, then a check nature with dict key above zero,
            // then start and end times on submit, then at least one device on submit. A plain save
            // needs only the name, the tenant when required, and the nature.
            if (mPresenter.isGroupTenantMode() && (pagePojo.getTenantPojo() == null || LbStrUtil.isBlank(pagePojo.getTenantPojo().getTenantId()))) {
                showMessage("请先选择检验检测主体!");
                return;
            }
            if (isSubmit && !pagePojo.getClientPojo().isAddrPcdValid()) {
                showMessage("提交时请先录入项目地址");
                return;
            }
            // 检验信息校验
            if (pagePojo.getChooseCheckNaturePojo() == null || pagePojo.getChooseCheckNaturePojo().getDictKey() <= 0) {
                showMessage("请先选择检验性质");
                return;
            }
            if (isSubmit && LbStrUtil.isBlank(pagePojo.getStartTime())) {
                showMessage("提交时请先选择开始时间");
                return;
            }
            if (isSubmit && LbStrUtil.isBlank(pagePojo.getEndTime())) {
                showMessage("提交时请先选择结束时间");
                return;
            }
            // 设备信息校验
            if (isSubmit && (pagePojo.getDeviceInfoList() == null || pagePojo.getDeviceInfoList().size() <= 0)) {
                showMessage("提交时请先维护一条设备信息");
                return;
            }
            // The dialog's argument is not passed on, so submitForm always gets null as its extra.
            Consumer<Object> consumer = o -> submitForm(isSubmit, o);
            // In group mode with a named tenant, the user must confirm which tenant carries out
            // the form; otherwise the save or submit goes ahead at once.
            if (mPresenter.isGroupTenantMode() && pagePojo.getTenantPojo() != null && LbStrUtil.isNotBlank(pagePojo.getTenantPojo().getTenantName())) {
                String tipsStr = String.format("请确认该申请单是否由【%s】进行实施?", LbStrUtil.toValidStr(pagePojo.getTenantPojo().getTenantName()));
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), tipsStr, o -> consumer.accept(null));
            } else {
                consumer.accept(null);
            }
        } else if (v.getId() == R.id.bmp_comm_aafds_operate_delete) {
            // Deleting the whole form always asks for confirmation first.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该申请单?",
                    extra -> deleteForm(extra));
        } else if (v.getId() == R.id.bmp_comm_aafds_operate_approval_apply_form) {
            // One dialog offers approve (department pick and pass), reject (reason input) and
            // cancel.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "申请单审核",
                    LbStrUtil.getResStr(R.string.bl_adopt), extra -> passForm(extra),
                    LbStrUtil.getResStr(R.string.bl_reject), extra -> showRejectDialog(extra),
                    LbStrUtil.getResStr(R.string.bl_cancle), extra -> Functions.emptyConsumer());
        }
    }

    /**
     * The only editable modes are add and edit. Every refresh method passes this flag to the row
     * styling helpers.
     */
    public boolean isEditable() {
        return pageTag.equals("bl_page_add") ||
                pageTag.equals("bl_page_edit");
    }

}
