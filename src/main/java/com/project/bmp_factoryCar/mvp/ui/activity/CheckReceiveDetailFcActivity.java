/*
 * Shows one inspection application with its devices and lets the user mark devices, give them a
 * report template and sub-systems, send them for receiving, or end one device's check. The intent
 * supplies the application, a title and a page tag, and the tag alone decides edit mode. Edit mode
 * shows the header and bottom receive buttons and gates the batch entry. Loads and submissions go
 * through the presenter. The ApplyFormView methods refreshApplyForms and showApplyFormList redraw
 * the page from the injected page object, which holds the application, the device list shown by
 * the adapter and the devices waiting to be received. Template and sub-system choices run as
 * chains of asynchronous presenter loads and picker dialogs, each ending in a callback that writes
 * ids onto a device or onto a TempChildSystemPojo.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.adapter.DeviceReceiveAdapter;
import com.project.bmp_factoryCar.contract.ApplyFormView;
import com.project.bmp_factoryCar.di.component.DaggerCheckReceiveDetailComponent;
import com.project.bmp_factoryCar.mvp.presenter.CheckReceiveDetailPresenterFc;
import com.project.bmp_factoryCar.pojo.TempChildSystemPojo;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApplyTerminateDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_applibrary.widget.AL_PickerMul;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 检查领用详情页面
 */
public class CheckReceiveDetailFcActivity extends BL_Activity<CheckReceiveDetailPresenterFc>
        implements ApplyFormView {
    //iha
    private LinearLayout headerLayout;
    //iha//left
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    //iha//center
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    //iha//right
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    //申请信息内容区
    private LinearLayout applyInfoLayout;
    private LinearLayout applyInfoOneLayout;
    private LinearLayout useCompanyLayout;
    private TextView useCompany;
    private LinearLayout applyInfoTwoLayout;
    //村庄
    private LinearLayout villageLayout;
    private TextView village;
    private LinearLayout applyInfoThreeLayout;
    //联系人
    private LinearLayout contactPersonLayout;
    private TextView contactPerson;
    //联系电话
    private LinearLayout contactPhoneLayout;
    private TextView contactPhone;
    private LinearLayout applyInfoFourLayout;
    //检查性质
    private LinearLayout checkNatureLayout;
    private TextView checkNature;
    //检查器具数量
    private LinearLayout checkNumLayout;
    private TextView checkNum;
    private LinearLayout applyInfoFiveLayout;
    //计划检查时间
    private LinearLayout planTimeLayout;
    private TextView planTime;
    //领用人
    private LinearLayout acceptNameLayout;
    private TextView acceptName;

    //批量检查模板调整
    private LinearLayout chooseBatchLayout;

    private EditText searchInput;
    private ImageView checkAll;
    private ImageView searchClear;
    private ImageView searchIcon;
    /**
     * Supplied by Dagger through setupActivityComponent; it holds the application record, the
     * device list given to the adapter and the list of devices waiting to be received.
     */
    @Inject
    CheckReceiveDetailPagePojoFc pagePojo;
    //自定义属性
    private String pageTitle = "";
    /**
     * Defaults to view mode: isEditMode is true only when the intent sets bl_page_add or
     * bl_page_edit, so a missing or other tag keeps the receive buttons and batch entry hidden.
     */
    private String pageTag = "bl_page_view";//页面标识

    //业务功能
    private DeviceReceiveAdapter deviceAdapter;
    /**
     * Created lazily on the first showTerminateDialog call and reused for later terminations.
     */
    private ApplyTerminateDialog terminateDialog;

    //内容区
    private RecyclerView deviceRecyclerView;
    //底部隐藏操作按钮
    private LinearLayout operateLayout;
    private TextView operateReceive;

    /**
     * 选择报告模板与子系统信息
     * 1.选择模板
     * 2.选择子系统
     */
    private void chooseTemplateAndChildSystem(LbConsumer<TempChildSystemPojo> lbConsumer) {
        // With no consumer there is nowhere to deliver the result, so neither the template load
        // nor any picker starts.
        if (lbConsumer == null) {
            return;
        }
        // One object is filled step by step across the template and sub-system pickers and handed
        // to the consumer only at the end of the chain.
        TempChildSystemPojo pojo = new TempChildSystemPojo();
        Map<String, String> paramMap = new HashMap<>();
        // Templates are filtered by the application's device species and check type, the same
        // filter loadDeviceTemplates uses for a single device.
        paramMap.put("deviceSpecies", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getDeviceSpecies()));
        paramMap.put("checkType", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getCheckType()));
        // Asynchronous: the template picker opens only when the presenter hands back the template
        // list.
        mPresenter.loadReportTemplates(paramMap,
                datas -> showTemplatePicker(pojo, lbConsumer, datas));
    }

    //--------------------------请求获取参数与更新信息--------------------------

    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        // The extra must be an AL_ApplyFormListBean; a null or any other type is ignored and the
        // application already on pagePojo stays in place.
        if (getIntent().hasExtra("bl_page_pojo")
                && this.getIntent().getSerializableExtra("bl_page_pojo") != null
                && this.getIntent().getSerializableExtra("bl_page_pojo")
                instanceof AL_ApplyFormListBean) {
            pagePojo.setApplyInfoPojo((AL_ApplyFormListBean) getIntent().
                    getSerializableExtra("bl_page_pojo"));
        }
        if (getIntent().hasExtra("bl_page_title")) {
            // Title and tag replace their defaults only when present; a blank title later falls
            // back to the default string in initData.
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getStringExtra("bl_page_tag");
        }
    }

    /**
     * 展示当前的申请单信息
     */
    public void fillApplyInfo() {
        // The application record is read with no null check, so it must be set before this runs.
        applyInfoLayout.setVisibility(View.VISIBLE);
        useCompany.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo()
                .getPropertyCompanyName()));
        village.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo()
                .getVillageName()));
        contactPerson.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo()
                .getPropertyLinkName()));
        contactPhone.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo()
                .getPropertyLinkTel()));
        // Check nature shows the dictionary text for check_type under the application's tenant,
        // not the raw code.
        checkNature.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant(
                "check_type", pagePojo.getApplyInfoPojo().getCheckType(),
                pagePojo.getApplyInfoPojo().getTenantId()));
        // Count formatting is left to ApplyUtilAdapter, which writes into the view itself.
        ApplyUtilAdapter.changeCheckNumShow(checkNum, pagePojo.getApplyInfoPojo());
        planTime.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getPreCheckStartDate()));
        acceptName.setText(LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getAcceptByName()));
    }

    public void refreshOperateView() {
        // Both the bar and its button follow edit mode, so in view mode receiving can't start from
        // the bottom bar.
        operateLayout.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        operateReceive.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshApplyForms() {
        // Redraws the application info, then the device list, then the bottom bar.
        fillApplyInfo();
        showApplyFormList();
        refreshOperateView();
    }

    /**
     * 刷新全选状态、批量操作入口与设备列表
     */
    @Override
    public void showApplyFormList() {
        // The select-all icon mirrors isShowDeviceChoose, so it must be refreshed after any choose
        // flag changes, as onDeviceItemClick does.
        checkAll.setImageResource(pagePojo.isShowDeviceChoose() ? R.drawable.bl_vector_cb_choose_has
                : R.drawable.bl_vector_cb_choose_not);
        // The batch template entry needs edit mode plus both presenter flags; with a null
        // presenter it stays hidden instead of failing.
        chooseBatchLayout.setVisibility(isEditMode() && mPresenter != null
                && mPresenter.isApplyCheck() && mPresenter.isApOnTaskReceive()
                ? View.VISIBLE : View.GONE);
        // Choose mode follows edit mode, extra fields follow isApplyCheck and editing follows
        // isApOnTaskReceive; notifyDataSetChanged then redraws every row.
        deviceAdapter.setChooseMode(isEditMode())
                .setShowExtraFields(mPresenter != null && mPresenter.isApplyCheck())
                .setCanEdit(mPresenter != null && mPresenter.isApOnTaskReceive())
                .notifyDataSetChanged();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fc_activity_check_receive_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Status bar padding is taken from the header layout, with light status text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        //数据初始化
        readIntentExtras();
        // The adapter is built before loadDeviceList below runs; both this and bindListeners use
        // views looked up in initView, which must already be set.
        initDeviceList();
        bindListeners();
        //界面更新
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the shared check-receive title when the intent gave a blank one.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_check_receive));

        // The header receive action appears only in edit mode; onClick sends it to the same
        // receiveChecked as the bottom button.
        rightTitleLayout.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_receive);
        // First load passes the current search text, trimmed of spaces, or an empty string if the
        // input is absent.
        mPresenter.loadDeviceList(searchInput != null ? searchInput.getText().toString().trim() : "");
    }

    @Override
    protected void initView() {
        // Later code uses these views without null checks, so each id must exist in the layout.
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        //left
        this.leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);

        //iha//center
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        //iha//right
        this.rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        this.rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);

        //申请信息内容区
        applyInfoLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_apply_info_layout);
        applyInfoOneLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_one_layout);
        useCompanyLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_use_company_layout);
        useCompany = (TextView) findViewById(R.id.bmp_fc_acrd_ai_use_company);
        applyInfoTwoLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_two_layout);
        //村庄
        villageLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_village_layout);
        village = (TextView) findViewById(R.id.bmp_fc_acrd_ai_village);
        applyInfoThreeLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_three_layout);
        //联系人
        contactPersonLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_contact_person_layout);
        contactPerson = (TextView) findViewById(R.id.bmp_fc_acrd_ai_contact_person);
        //联系电话
        contactPhoneLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_contact_phone_layout);
        contactPhone = (TextView) findViewById(R.id.bmp_fc_acrd_ai_contact_phone);
        applyInfoFourLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_four_layout);
        // 检查性质
        checkNatureLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_check_nature_layout);
        checkNature = (TextView) findViewById(R.id.bmp_fc_acrd_ai_check_nature);
        //检查器具数量
        checkNumLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_check_num_layout);
        checkNum = (TextView) findViewById(R.id.bmp_fc_acrd_ai_check_num);
        applyInfoFiveLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_five_layout);
        // 计划检查时间
        planTimeLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_plan_time_layout);
        planTime = (TextView) findViewById(R.id.bmp_fc_acrd_ai_plan_time);
        //领用人
        acceptNameLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_ai_accept_name_layout);
        acceptName = (TextView) findViewById(R.id.bmp_fc_acrd_ai_accept_name);

        checkAll = (ImageView) findViewById(R.id.bmp_fc_acrd_check_all);
        searchIcon = (ImageView) findViewById(R.id.bmp_fc_acrd_check_search_icon);
        searchInput = (EditText) findViewById(R.id.bmp_fc_acrd_check_search_input);
        searchClear = (ImageView) findViewById(R.id.bmp_fc_acrd_check_search_clear);
        //批量检查模板
        chooseBatchLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_tcs_choose_batch_layout);
        //当前的内容区
        deviceRecyclerView = (RecyclerView) findViewById(R.id.bmp_fc_acrd_device_recyclerview);
        //底部隐藏操作按钮
        operateLayout = (LinearLayout) findViewById(R.id.bmp_fc_acrd_operate_layout);
        operateReceive = (TextView) findViewById(R.id.bmp_fc_acrd_operate_receive);
    }

    //--------------------------初始化方法--------------------------

    private void bindListeners() {
        // Apply info, select-all, batch and receive clicks all go through onClick; the three
        // search widgets get their own handlers.
        applyInfoLayout.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        chooseBatchLayout.setOnClickListener(this);
        operateReceive.setOnClickListener(this);
        searchIcon.setOnClickListener(this::onSearchClick);
        searchClear.setOnClickListener(this::onSearchClear);
        searchInput.setOnEditorActionListener(this::onSearchEditorAction);
    }

    //--------------------------列表框相关操作事件方法--------------------------

    private void initDeviceList() {
        // Guarantees a non-null list before it is cleared and handed to the adapter.
        if (pagePojo.getDeviceShowList() == null) {
            pagePojo.setDeviceShowList(new ArrayList<>());
        }
        // The adapter starts with an empty list; rows appear only after a device load.
        pagePojo.getDeviceShowList().clear();
        deviceAdapter = new DeviceReceiveAdapter(getBindActivity(), pagePojo.getDeviceShowList());
        deviceAdapter.setOnItemClickListener(this::onDeviceItemClick);
        // A long press starts the terminate flow through confirmTerminate.
        deviceAdapter.setOnItemLongClickListener(this::confirmTerminate);
        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setAdapter(deviceAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 显示子系统选择内容
     * 1.多选框
     */
    private void showChildSystemPicker(TempChildSystemPojo baseTempChildSystemPojoFc, LbConsumer<TempChildSystemPojo> lbConsumer,
                                       List datas) {
        // An empty or null list ends the chain with a message and the consumer is never called.
        if (datas == null || datas.isEmpty()) {
            showMessage("未获取到对应的子系统数据");
            return;
        }
        // The picker is 98% of screen width and half its height; on a 1080x1920 screen that is
        // (int)1058.4 = 1058 by 960 px.
        AL_PickerMul pickerMul = new AL_PickerMul(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.5),
                datas1 -> {
                    // A null result is replaced with an empty list before the chosen ids are
                    // joined with commas.
                    if (datas1 == null) {
                        datas1 = new ArrayList<>();
                    }
                    //生成子系统id
                    baseTempChildSystemPojoFc.setReportSceneId(LbChooseUtil.getChooseIdStr(datas1, ","));
                    //回调数据
                    lbConsumer.onAccept(baseTempChildSystemPojoFc);
                });
        pickerMul.changeTitle("请选择子系统").changePageInfo(datas).show();
    }

    /**
     * 选择模板
     */
    private void onTemplateChosen(TempChildSystemPojo baseTempChildSystemPojoFc,
                                  LbConsumer<TempChildSystemPojo> lbConsumer, AL_ReportTemplatePojo pojo) {
        // A null template or template id stops the chain and leaves the TempChildSystemPojo
        // unchanged.
        if (pojo == null || pojo.getReportTemplateId() == null) {
            showMessage("选择的模板信息为空");
            return;
        }
        // Sub-systems belong to a template, so any earlier scene id is cleared before the new
        // template id is stored as text, e.g. 15 becomes "15".
        baseTempChildSystemPojoFc.setReportSceneId("");
        baseTempChildSystemPojoFc.setReportTemplateId("" + pojo.getReportTemplateId());
        baseTempChildSystemPojoFc.setReportTemplateName(LbStrUtil.toValidStr(pojo.getTemplateName()));

        // Loads the sub-system list for the chosen template, passing the scene id just cleared.
        mPresenter.loadChooseList(baseTempChildSystemPojoFc.getReportTemplateId(),
                baseTempChildSystemPojoFc.getReportSceneId(),
                datas -> showChildSystemPicker(baseTempChildSystemPojoFc, lbConsumer, datas));
    }

    /**
     * 显示模板选择内容
     * 1.单选框
     */
    private void showTemplatePicker(TempChildSystemPojo baseTempChildSystemPojoFc,
                                    LbConsumer<TempChildSystemPojo> lbConsumer,
                                    List<AL_ReportTemplatePojo> datas) {
        // Nothing to pick: a message is shown and the consumer is never called.
        if (datas == null || datas.isEmpty()) {
            showMessage("未获取到对应的模板数据");
            return;
        }
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择模板", datas,
                pojo -> onTemplateChosen(baseTempChildSystemPojoFc, lbConsumer, pojo));
    }

    /**
     * The dialog exists here because this is reached only through submitTerminate, which the
     * dialog's own consumer calls.
     */
    private void onTerminateSuccess(Object o) {
        this.terminateDialog.close();
        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);
        // Reloads with the current trimmed search text, so the list keeps the same filter as
        // before.
        mPresenter.loadDeviceList(searchInput != null ? searchInput.getText().toString().trim() : "");
    }

    private void submitTerminate(ApplyTerminatePojo page) {
        mPresenter.terminateDevice(page, o -> onTerminateSuccess(o));
    }

    //搜索清除控件监听事件
    private void onSearchClear(View view) {
        // Clearing the text first means the search below runs with an empty string.
        this.searchInput.setText("");
        BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
        mPresenter.searchDevices(searchInput != null ? searchInput.getText().toString().trim() : "");
    }

    //搜索输入框监听事件
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // The keyboard is hidden on every editor action, but only the search action starts a
        // search.
        BL_AppUtil.hideKeyboard(getBindActivity(), view);
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mPresenter.searchDevices(view != null ? view.getText().toString().trim() : "");
        }
        // Returning true consumes every editor action, including ones that don't search.
        return true;
    }

    //搜索控件监听事件
    private void onSearchClick(View view) {
        BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
        mPresenter.searchDevices(searchInput != null ? searchInput.getText().toString().trim() : "");
    }

    /**
     * 单设备应用模板后刷新
     */
    private void applyTemplateToDevice(AL_DeviceFcPojo pojo, int position,
                                       AL_ReportTemplatePojo templatePojo) {
        // A cancelled or id-less choice changes nothing.
        if (templatePojo == null || templatePojo.getReportTemplateId() == null) {
            return;
        }
        // Picking the template the device already has is a no-op, so its sub-systems survive; e.g.
        // stored "12" and picked 12 returns here, while picked 15 goes on.
        if (LbStrUtil.isNotBlank(pojo.getReportTemplateId())
                && pojo.getReportTemplateId().equals("" + templatePojo.getReportTemplateId())) {
            return;
        }
        // A new template clears the device's sub-systems, which the confirm dialog in
        // onDeviceItemClick warned about.
        pojo.setReportSceneId("");
        pojo.setReportTemplateId("" + templatePojo.getReportTemplateId());
        pojo.setReportTemplateName(LbStrUtil.toValidStr(templatePojo.getTemplateName()));
        // Only this row is redrawn, not the whole list.
        deviceAdapter.notifyItemChanged(position);
    }

    /**
     * 展示当前设备的模板选择内容
     */
    private void showDeviceTemplatePicker(AL_DeviceFcPojo pojo, int position,
                                          List<AL_ReportTemplatePojo> datas) {
        if (datas == null || datas.isEmpty()) {
            showMessage("未获取到对应的模板数据");
            return;
        }
        // Single-choice picker whose result goes to applyTemplateToDevice for this row and
        // position.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择模板", datas,
                templatePojo -> applyTemplateToDevice(pojo, position, templatePojo));
    }

    /**
     * 点击模板后,先载入对应的模板选择框
     */
    private void loadDeviceTemplates(AL_DeviceFcPojo pojo, int position, Object o) {
        Map<String, String> paramMap = new HashMap<>();
        // Same species and check-type filter as the batch flow in chooseTemplateAndChildSystem.
        paramMap.put("deviceSpecies", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo()
                .getDeviceSpecies()));
        paramMap.put("checkType", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getCheckType()));
        mPresenter.loadReportTemplates(paramMap,
                datas -> showDeviceTemplatePicker(pojo, position, datas));
    }

    /**
     * 单设备应用子系统后刷新
     */
    private void applySceneToDevice(AL_DeviceFcPojo pojo, int position,
                                    List datas) {
        // A null selection becomes an empty list, so the device's scene id is rewritten from an
        // empty choice rather than kept.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Chosen ids are joined by getChooseIdStr with a comma separator.
        pojo.setReportSceneId(LbChooseUtil.getChooseIdStr(datas, ","));
        deviceAdapter.notifyItemChanged(position);
    }

    /**
     * 为当前选择的设备选择子系统信息
     */
    private void showDeviceScenePicker(AL_DeviceFcPojo pojo, int position,
                                       List datas) {
        if (datas == null || datas.isEmpty()) {
            showMessage("未获取到对应的子系统数据");
            return;
        }
        AL_PickerMul pickerMul = new AL_PickerMul(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity())*0.98),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity())*0.5),
                datas1 -> applySceneToDevice(pojo, position, datas1));
        pickerMul.changeTitle("请选择子系统").changePageInfo(datas).show();
    }

    /**
     * 当前点击方法的响应
     */
    private void onDeviceItemClick(View view, int position, AL_DeviceFcPojo pojo) {
        // A null row item is ignored.
        if (pojo == null) {
            return;
        }
        //选中操作
        if (view.getId() == R.id.bmp_fc_idrl_choose_layout
                || view.getId() == R.id.bmp_fc_idrl_item_layout) {
            // Clicking either the checkbox area or the row toggles the choose flag;
            // showApplyFormList then updates the select-all icon and redraws the rows.
            pojo.setChoose(!pojo.isChoose());
            showApplyFormList();
        } else if (view.getId() == R.id.bmp_fc_idrl_temp_layout) {
            // The template load is wrapped so it can run at once or only after the user confirms.
            LbConsumer<Object> confirmCallback = o -> loadDeviceTemplates(pojo, position, o);
            // Switching templates clears the device's sub-systems, so confirmation is asked only
            // when the device has some.
            if (LbStrUtil.isNotBlank(pojo.getReportSceneId())) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "切换模板时将会清除已选择的子系统,请确认是否继续?",
                        o -> confirmCallback.onAccept(null));
            } else {
                confirmCallback.onAccept(null);
            }
        }else if (view.getId() == R.id.bmp_fc_idrl_child_system_layout) {
            // Sub-systems depend on the template, so their picker is blocked until one is set.
            if (LbStrUtil.isBlank(pojo.getReportTemplateId())) {
                showMessage("请先选择检查模板");
                return;
            }
            // Loads sub-systems for the device's template, passing its current scene id.
            mPresenter.loadChooseList(pojo.getReportTemplateId(), pojo.getReportSceneId(),
                    datas -> showDeviceScenePicker(pojo, position, datas));
        }else if (view.getId()== R.id.bmp_fc_idrl_device_button) {
            // Opens the device detail read-only: bl_page_can_edit is false, species is "9" as in
            // the apply detail call, and a null device id is sent as an empty string.
            Intent intent = new Intent(getBindActivity(), DeviceDetailFcActivity.class);
            intent.putExtra("deviceSpecies", "9");
            intent.putExtra("bl_page_title",
                    LbStrUtil.getResStr(R.string.bmp_comm_device_info));
            intent.putExtra("bl_page_can_edit", false);
            intent.putExtra("bl_page_id",
                    pojo.getDeviceId()!=null? "" + pojo.getDeviceId() : "");
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }

    }

    /**
     * The terminate request carries the application's check-doc id, the row's check-device id and
     * the logged-in user, stamped with the current time as yyyy-MM-dd HH:mm:ss.
     */
    private void terminateDevice(AL_DeviceFcPojo pojo, Object object) {
        ApplyTerminatePojo page = new ApplyTerminatePojo();
        page.setCheckDocId(pagePojo.getApplyInfoPojo().getCheckDocId());
        page.setCheckDeviceId(pojo.getCheckDeviceId());
        //终止人为当前登录用户
        page.setTerminateUser(AL_UserUtil.getInstance().getUserId());
        page.setTerminateUserName(AL_UserUtil.getInstance().getName());
        page.setTerminateTime(BL_DateUtil.formatDateTime(new Date(),
                "yyyy-MM-dd HH:mm:ss"));
        // Nothing is sent yet; the dialog's consumer calls submitTerminate on submit.
        showTerminateDialog(page);
    }

    /**
     * 确认后终止该设备检查
     */
    private void confirmTerminate(View view, int position, AL_DeviceFcPojo pojo) {
        // A long press needs this confirmation and then the terminate dialog's own submit before
        // any request is made.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认终止该设备检查?",
                o -> terminateDevice(pojo, o));
    }

    //--------------------------头部与底部栏与其他点击事件--------------------------

    /**
     * 前往对应的申请单详情界面
     */
    private void startApplyDetail(Intent intent) {
        // A null intent opens nothing.
        if (intent == null) {
            return;
        }
        intent.putExtra("bl_page_id", LbStrUtil.toValidStr(pagePojo.getApplyInfoPojo().getCheckDocId()));
        // The detail always opens with the view tag, whatever mode this page is in.
        intent.putExtra("bl_page_tag", "bl_page_view");
        // Ownership and whether checking has started are worked out here from the application and
        // passed as flags.
        intent.putExtra("isOwnerMyself",
                ApplyUtil.isApplyOwnerMyself(pagePojo.getApplyInfoPojo()));
        intent.putExtra("hasCheck",
                ApplyUtil.isApplyCheckHasStart(pagePojo.getApplyInfoPojo().getApplyStatus()));
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * 批量设置模板与子系统并刷新数据
     */
    private void applyBatchScene(TempChildSystemPojo pojo) {
        // Both ids must be non-blank; otherwise a message is shown and no device is changed.
        if (pojo == null
                || LbStrUtil.isBlank(pojo.getReportTemplateId())
                || LbStrUtil.isBlank(pojo.getReportSceneId())) {
            showMessage("选择的关键性信息为空(检查模板为空或子系统信息为空)");
            return;
        }
        // Overwrites template id, name and scene id on each waiting device that has a check-device
        // id, replacing whatever each had before.
        for (AL_DeviceFcPojo pojo1 : pagePojo.getDeviceWaitReceiveList()) {
            if (pojo1 == null || LbStrUtil.isBlank(pojo1.getCheckDeviceId())) {
                continue;
            }
            pojo1.setReportTemplateId(LbStrUtil.toValidStr(pojo.getReportTemplateId()));
            pojo1.setReportTemplateName(LbStrUtil.toValidStr(pojo.getReportTemplateName()));
            pojo1.setReportSceneId(LbStrUtil.toValidStr(pojo.getReportSceneId()));
        }
        // One full redraw after the loop instead of per-row updates.
        this.showApplyFormList();
    }

    private boolean isEditMode() {
        // Any other tag, including the default bl_page_view, means view mode.
        return pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit");
    }


    /**
     * 批量检查模板安排事件
     */
    private void applyBatchTemplate(Object o) {
        // Runs the shared template-then-sub-system chain and hands its result to applyBatchScene
        // for all waiting devices.
        this.chooseTemplateAndChildSystem(pojo -> applyBatchScene(pojo));
    }

    private void receiveChecked() {
        // When the tenant flag is on and LaCheckUtil.isAp matches the check type, each device is
        // sent with its template and scene; otherwise only ids are sent.
        if (AL_TenantUtil.getInstance().isApSureOnTaskReceive()
                && LaCheckUtil.isAp(pagePojo.getApplyInfoPojo().getCheckType())) {
            receiveWithScene(this.pagePojo.getDeviceWaitReceiveList());
        } else {
            this.receiveDevices(this.pagePojo.getDeviceWaitReceiveList());
        }
    }

    private void receiveWithScene(List<AL_DeviceFcPojo> pojos) {
        // An empty waiting list stops with a prompt before any check or request.
        if (pojos == null || pojos.isEmpty()) {
            this.showMessage("请先选择待领用的数据");
            return;
        }
        //当前选择的设备每一个都要有子系统信息才让过
        if (!pagePojo.isChooseDeviceHasSceneId()) {
            // The whole batch is refused if pagePojo reports any chosen device without a
            // sub-system.
            showMessage("当前选择的设备中存在未选择子系统的数据,请为其选择子系统");
            return ;
        }
        // One map per device holding checkDeviceId, reportTemplateId and reportSceneId; rows
        // without a check-device id are skipped, so the list can be shorter than the input.
        List<Map<String,String>> datas = new ArrayList<>();
        for (AL_DeviceFcPojo pojo : pojos) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())) {
                continue;
            }
            Map<String, String> map = new HashMap<>();
            map.put("checkDeviceId", LbStrUtil.toValidStr(pojo.getCheckDeviceId()));
            map.put("reportTemplateId", LbStrUtil.toValidStr(pojo.getReportTemplateId()));
            map.put("reportSceneId", LbStrUtil.toValidStr(pojo.getReportSceneId()));
            datas.add(map);
        }
        this.mPresenter.confirmReceive(datas);
    }

    /**
     * 领用当前选择的设备
     */
    private void receiveDevices(List<AL_DeviceFcPojo> pojos) {
        // An empty waiting list stops with a prompt and no request.
        if (pojos == null || pojos.isEmpty()) {
            this.showMessage("请先选择待领用的数据");
            return;
        }
        // Only check-device ids are sent on this path, with blank or null ones skipped; template
        // and scene data are left out.
        List<String> ids = new ArrayList<>();
        for (AL_DeviceFcPojo pojo : pojos) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDeviceId())) {
                continue;
            }
            ids.add(pojo.getCheckDeviceId());
        }
        this.mPresenter.submitReceive(ids);
    }


    @Override
    public void onClick(View view) {
        // Back closes the page and plays the backward transition.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            this.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_fc_acrd_apply_info_layout) {
            // Opening the application detail needs a check-doc id; without one only a message is
            // shown.
            if (pagePojo.getApplyInfoPojo() == null
                    || LbStrUtil.isBlank(pagePojo.getApplyInfoPojo().getCheckDocId())) {
                this.showMessage("未发现相关联的申请单信息");
                return;
            }
            // GoToUtil chooses the target from species "9" and the check type, then
            // startApplyDetail fills the extras and starts it.
            GoToUtil.getInstance().gotoApplyDetail(getBindActivity(), "9",
                    pagePojo.getApplyInfoPojo().getCheckType(),
                    intent -> startApplyDetail(intent));
        } else if (view.getId() == R.id.bmp_fc_acrd_check_all) {
            // Passes the inverse of isShowDeviceChoose, so each tap flips the select-all state.
            mPresenter.selectAll(!pagePojo.isShowDeviceChoose());
        } else if (view.getId() == R.id.bmp_fc_acrd_tcs_choose_batch_layout) {
            // The batch change touches only waiting devices, so it is refused before the confirm
            // dialog when there are none.
            if (pagePojo.getDeviceWaitReceiveList().isEmpty()) {
                showMessage("请先选择待领用的数据");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "该操作会切换所有已选择设备的检查模板与子系统信息,请确认是否继续?", o -> applyBatchTemplate(o));
        } else if (view.getId() == R.id.bmp_fc_acrd_operate_receive
                || view.getId() == R.id.bl_iha_right_title_layout) {
            // The bottom button and the header title share one receive path.
            this.receiveChecked();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects pagePojo and the other @Inject members; this must happen before initData reads
        // pagePojo.
        DaggerCheckReceiveDetailComponent.builder().appComponent(appComponent)
                .view(this).build().inject(this);
    }

    /*----------------------------------------设备终止相关方法----------------------------------------*/

    /**
     * 初始化设备检查终止弹窗
     */
    private void initTerminateDialog() {
        // The dialog is 95% of screen width, e.g. 1080 px gives 1026, with its height wrapping the
        // content.
        double width = BL_AppUtil.getScreenWidthPx(getBindActivity());
        LbConsumer<ApplyTerminatePojo> lbConsumer = page -> submitTerminate(page);
        this.terminateDialog = new ApplyTerminateDialog(getBindActivity(), (int) (width * 0.95),
                ViewGroup.LayoutParams.WRAP_CONTENT, lbConsumer);
    }

    /**
     * 展示弹窗
     */
    public void showTerminateDialog(ApplyTerminatePojo page) {
        if (page == null) {
            return;
        }
        // The first termination builds the dialog; later ones reuse it with new page data.
        if (terminateDialog == null) {
            initTerminateDialog();
        }
        // Each call resets title, tips and request object before showing, so a reused dialog shows
        // the latest device.
        terminateDialog.changeDialogTitle("设备检查终止").changeDialogTips("该设备终止后无法恢复,请谨慎操作")
                .changePagePojo(page).changePageShow().show();
    }
}
