/*
 * Drives a receive screen: initData reads the intent, builds the device list and asks the
 * presenter to load the document, and the presenter-facing refresh methods then redraw the page
 * from the injected page pojo. Row taps toggle a device's choice, open the catalog dialog or open
 * the device page, and a long press leads through a confirm prompt and a terminate dialog to the
 * presenter's terminateApply and then a reload. Receiving takes one of two routes, chosen by the
 * document's device species: a confirmation dialog that ends in a list of per-device maps, or a
 * plain list of check-device ids. Whether the page can be edited depends only on the page tag from
 * the intent.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.util.TopDeviceUtil;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DeviceReceiveAdapter;
import com.project.bmp_business.di.DaggerCheckReceiveDetailComponent;
import com.project.bmp_business.contract.DialogView;
import com.project.bmp_business.mvp.presenter.CheckReceiveDetailPresenter;
import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;
import com.project.bmp_business.widget.ReceiveDeviceSureDialog;
import com.project.bmp_business.widget.TemplateCatalogsChooseDialog;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApplyTerminateDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_TemplateCatalogPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Receive screen for one check document: shows its apply info and a device list, and submits
 * receipt of the chosen devices. The DialogView hooks are used as refresh callbacks.
 * refreshDetail redraws the whole page and refreshDeviceList redraws the list and the
 * check-all icon.
 */
public class CheckReceiveDetailActivity extends BL_Activity<CheckReceiveDetailPresenter> implements DialogView {

    /**
     * Filled by Dagger in setupActivityComponent. parseIntentExtras writes the apply info into it,
     * and the display, receive and terminate code all read the document and device lists from it.
     */
    @Inject
    CheckReceiveDetailPagePojo pagePojo;

    /**
     * Built once in initDeviceList; refreshDeviceList and the dialog callbacks only notify it and
     * never replace it.
     */
    private DeviceReceiveAdapter deviceAdapter;

    /**
     * Each of the three dialogs is created the first time it is needed and reused afterwards.
     */
    private TemplateCatalogsChooseDialog catalogsChooseDialog;

    private ReceiveDeviceSureDialog receiveSureDialog;

    private ApplyTerminateDialog applyTerminateDialog;

    /**
     * pageTag stays "bl_page_view" unless the intent carries another tag, which makes isEditMode
     * false by default.
     */
    private String pageTitle = "", pageTag = "bl_page_view";

    /**
     * The row whose catalog cell was tapped last. The catalog dialog's sure callback writes its
     * choice into this row and does nothing while it is still null.
     */
    private AL_DeviceBasePojo selectedDevice = null;

    private LinearLayout
            titleBarLayout,
            leftImgLayout,
            centerTitleLayout,
            rightTitleLayout;

    private ImageView
            leftImg;

    private TextView
            centerTitle,
            rightTitle;

    private LinearLayout
            applyInfoLayout,
            applyInfoOneLayout,
            useCompanyLayout,
            applyInfoTwoLayout,
            villageLayout,
            applyInfoThreeLayout,
            contactPersonLayout,
            contactPhoneLayout,
            applyInfoFourLayout,
            checkNatureLayout,
            checkNumLayout,
            applyInfoFiveLayout,
            planTimeLayout,
            acceptNameLayout,
            applyInfoSixLayout,
            applyInfoSevenLayout;

    private TextView
            useCompanyText,
            villageText,
            contactPersonText,
            contactPhoneText,
            checkNatureText,
            checkNumText,
            planTimeText,
            acceptNameText,
            installUnitText,
            projectNameText;

    private ImageView
            checkAllImage;

    private EditText
            searchInput;

    private ImageView
            searchClearImage,
            searchFilterImage,
            queryIcon;

    private RecyclerView
            deviceRecyclerView;

    private LinearLayout
            operateLayout;

    private TextView
            receiveButton;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_check_receive_detail;
    }

    @Override
    protected void initView() {
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        applyInfoLayout = findViewById(R.id.bmp_acred_apply_info_layout);
        applyInfoOneLayout = findViewById(R.id.bmp_acred_ai_one_layout);
        useCompanyLayout = findViewById(R.id.bmp_acred_ai_use_company_layout);
        useCompanyText = findViewById(R.id.bmp_acred_ai_use_company);
        applyInfoTwoLayout = findViewById(R.id.bmp_acred_ai_two_layout);
        villageLayout = findViewById(R.id.bmp_acred_ai_village_layout);
        villageText = findViewById(R.id.bmp_acred_ai_village);
        applyInfoThreeLayout = findViewById(R.id.bmp_acred_ai_three_layout);
        contactPersonLayout = findViewById(R.id.bmp_acred_ai_contact_person_layout);
        contactPersonText = findViewById(R.id.bmp_acred_ai_contact_person);
        contactPhoneLayout = findViewById(R.id.bmp_acred_ai_contact_phone_layout);
        contactPhoneText = findViewById(R.id.bmp_acred_ai_contact_phone);
        applyInfoFourLayout = findViewById(R.id.bmp_acred_ai_four_layout);
        checkNatureLayout = findViewById(R.id.bmp_acred_ai_check_nature_layout);
        checkNatureText = findViewById(R.id.bmp_acred_ai_check_nature);
        checkNumLayout = findViewById(R.id.bmp_acred_ai_check_num_layout);
        checkNumText = findViewById(R.id.bmp_acred_ai_check_num);
        applyInfoFiveLayout = findViewById(R.id.bmp_acred_ai_five_layout);
        applyInfoSixLayout = findViewById(R.id.bmp_acred_ai_six_layout);
        installUnitText = findViewById(R.id.bmp_acred_ai_install_unit);
        applyInfoSevenLayout = findViewById(R.id.bmp_acred_ai_seven_layout);
        projectNameText = findViewById(R.id.bmp_acred_ai_project_name);
        planTimeLayout = findViewById(R.id.bmp_acred_ai_plan_time_layout);
        planTimeText = findViewById(R.id.bmp_acred_ai_plan_time);
        acceptNameLayout = findViewById(R.id.bmp_acred_ai_accept_name_layout);
        acceptNameText = findViewById(R.id.bmp_acred_ai_accept_name);

        checkAllImage = findViewById(R.id.bmp_activity_check_all);

        // IME_ACTION_SEARCH makes the keyboard's action key report the search action that
        // onSearchEditorAction checks for.
        searchInput = findViewById(R.id.bmp_activity_check_search_input);
        searchInput.setHint(R.string.bl_check_receive_search_hint);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchClearImage = findViewById(R.id.bmp_activity_check_search_clear);
        searchFilterImage = findViewById(R.id.bmp_activity_check_search_filter);
        queryIcon = findViewById(R.id.receive_query_icon);

        deviceRecyclerView = findViewById(R.id.bmp_acred_device_recyclerview);

        operateLayout = findViewById(R.id.bmp_acred_operate_layout);
        receiveButton = findViewById(R.id.bmp_acred_operate_receive);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lays the title bar out under the status bar and keeps the status bar icons light.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // Must run before the mode checks below, because isEditMode reads the pageTag that it
        // sets.
        parseIntentExtras();

        // Must run before any presenter call, because refreshDeviceList dereferences
        // deviceAdapter.
        initDeviceList();

        bindClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        // The back arrow and the right title both go through onClick; the right title behaves the
        // same as the receive button.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // An empty or missing title extra falls back to the default receive title.
        centerTitle.setText(BL_StringUtil.isValidString(pageTitle) ?
                pageTitle : BL_StringUtil.getResString(R.string.bmp_check_receive));

        rightTitleLayout.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_receive);

        searchFilterImage.setVisibility(View.GONE);

        // Starts the first load with whatever text is in the search box, which is normally empty
        // on a fresh start.
        mPresenter.loadApplyDetail(searchInput != null ?
                searchInput.getText().toString().trim() : "");
    }

    //解析传值信息
    private void parseIntentExtras() {
        // The apply info is taken only when the extra is an AL_ApplyFormListBean. Any other type
        // leaves the injected pojo's apply info as it was, and showApplyInfo later replaces a null
        // one with an empty bean.
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo") &&
                getIntent().getSerializableExtra("bl_page_pojo") != null &&
                getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_ApplyFormListBean) {
            pagePojo.setApplyInfoPojo((AL_ApplyFormListBean) getIntent().getSerializableExtra("bl_page_pojo"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }
    }

    //初始化设备列表
    private void initDeviceList() {
        // Makes sure the show list exists and starts empty, so the adapter shows nothing until the
        // presenter fills it.
        if (pagePojo.getDeviceShowList() == null)
            pagePojo.setDeviceShowList(new ArrayList<>());

        pagePojo.getDeviceShowList().clear();
        deviceAdapter = new DeviceReceiveAdapter(getBindActivity()
                , pagePojo.getDeviceShowList());
        // In edit mode the rows can be edited; otherwise the adapter shows them read-only.
        deviceAdapter.setEdit(isEditMode());
        // A click is routed by the clicked view's id in onDeviceItemClick. A long press starts the
        // terminate flow.
        deviceAdapter.setOnItemViewClickListener((view, position, pojo) -> onDeviceItemClick(view, position, pojo));
        deviceAdapter.setOnItemViewLongClickListener((view, position, pojo) -> confirmTerminateDevice(view, position, pojo));
        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setAdapter(deviceAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    //初始化模板目录选择弹框
    private void initCatalogsChooseDialog() {
        // The dialog takes 95% of the screen width and 90% of its height, cast down to whole
        // pixels. On a 1080 by 1920 screen that is 1026 by 1728.
        catalogsChooseDialog = new TemplateCatalogsChooseDialog(getBindActivity()
                , (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95)
                , (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9)
                , new TemplateCatalogsChooseDialog.CallBack() {
            @Override
            public void onCancleClick() {
                catalogsChooseDialog.close();
            }

            @Override
            public void onSureClick(List<AL_TemplateCatalogPojo> dataList, String selectIds, String selectNames) {
                catalogsChooseDialog.close();

                if (selectedDevice == null)
                    return;

                // Only the chosen catalog list is stored; selectIds and selectNames are not used
                // here.
                selectedDevice.setCatalogChooseData(dataList);
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    //初始化领用确认弹框
    private void initReceiveSureDialog() {
        // Same 95% by 90% sizing as the catalog dialog. Its sure button calls receiveDevices again
        // with false, which sends the receive request this time instead of showing the dialog.
        receiveSureDialog = new ReceiveDeviceSureDialog(getBindActivity()
                , (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95)
                , (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9)
                , new ReceiveDeviceSureDialog.CallBack() {
            @Override
            public void onCancleClick() {
                receiveSureDialog.close();
            }

            @Override
            public void onSureClick(List<AL_DeviceBasePojo> dataList) {
                receiveSureDialog.close();
                receiveDevices(false, dataList);
            }

            @Override
            public void onDeviceRemove(AL_DeviceBasePojo removeItem) {
                // A removal from the dialog undoes the choice on the matching entry of the full
                // device list. Empty lists, null items and ids of zero or less are ignored.
                if (pagePojo.getDeviceTotalList() == null)
                    return;

                if (pagePojo.getDeviceTotalList().size() <= 0)
                    return;

                if (removeItem == null || removeItem.getDeviceId() == null)
                    return;

                if (removeItem.getDeviceId() <= 0)
                    return;

                for (AL_DeviceBasePojo deviceItem : pagePojo.getDeviceTotalList()) {
                    if (deviceItem == null || deviceItem.getDeviceId() == null)
                        continue;

                    // Ids are compared as long values rather than as boxed objects. Only the first
                    // entry with a matching id is unchosen and has its catalogs cleared. For
                    // example, removing id 7 clears the first entry in the full list with id 7.
                    if (deviceItem.getDeviceId().longValue() ==
                            removeItem.getDeviceId().longValue()) {
                        deviceItem.setChoose(false);
                        deviceItem.getCatalogChooseData().clear();
                        break;
                    }
                }

                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    //设备终止弹框初始化
    private void initApplyTerminateDialog() {
        // Full-width-minus-5% dialog whose height wraps its content. Its confirm action hands the
        // filled terminate pojo to terminateDevice.
        applyTerminateDialog = new ApplyTerminateDialog(getBindActivity()
                , (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), LinearLayout.LayoutParams.WRAP_CONTENT
                , (LbConsumer<ApplyTerminatePojo>) pojo -> terminateDevice(pojo));
    }

    //绑定点击事件
    private void bindClickListeners() {
        applyInfoLayout.setOnClickListener(this);
        checkAllImage.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
        // The query icon, the clear icon and the keyboard search action all end in
        // presenter.filterDevices with the trimmed search text.
        queryIcon.setOnClickListener(view -> onQueryClick(view));
        searchClearImage.setOnClickListener(view -> onClearClick(view));
        searchInput.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
    }

    //搜索点击了搜索按钮
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        //隐藏键盘
        BL_AppUtil.hideKeyboard(getBindActivity(), view);
        // The keyboard is hidden for every editor action, but only the search action filters.
        // Returning true consumes every action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mPresenter.filterDevices(view != null ?
                    view.getText().toString().trim() : "");
        }
        return true;
    }
    //搜索点击了查询按钮
    private void onQueryClick(View view) {
        BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
        mPresenter.filterDevices(searchInput != null ?
                searchInput.getText().toString().trim() : "");
    }

    //搜索点击了清空按钮
    private void onClearClick(View view) {
        // Empties the box first, so the filter runs with an empty query.
        searchInput.setText("");
        BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);
        mPresenter.filterDevices(searchInput != null ?
                searchInput.getText().toString().trim() : "");
    }

    //设备列表选项被点击(模板目录选择被点击;通用设备信息详情被点击)
    private void onDeviceItemClick(View view, int position, AL_DeviceBasePojo pojo) {
        // Taps on rows without data are ignored.
        if (pojo == null)
            return;

        // Tapping the checkbox or the row toggles selection. refreshDeviceList here only
        // redraws the list and the check-all icon.
        if (view.getId() == R.id.bmp_idrl_comm_choose_layout || view.getId() == R.id.bmp_idrl_comm_item_layout) {
            pojo.setChoose(!pojo.isChoose());
            refreshDeviceList();
        } else if (view.getId() == R.id.bmp_idl_comm_check_proof_layout) {
            // The row is remembered so that the dialog's sure callback knows which device gets the
            // chosen catalogs.
            selectedDevice = pojo;
            if (catalogsChooseDialog == null)
                initCatalogsChooseDialog();
            // The dialog is loaded with this device's proof list, proof names, receive list and
            // current catalog choice, and it is editable only in edit mode.
            catalogsChooseDialog.setEdit(isEditMode())
                    .setShowReceiveMan(true)
                    .changeDataAndChoose(selectedDevice.getProofList()
                            , selectedDevice.getProofListName()
                            , selectedDevice.getDeviceReceiveList()
                            , selectedDevice.getCatalogChooseData())
                    .show();
        } else if (view.getId() == R.id.bmp_idrl_comm_device_button) {
            // The species is passed as a string, or "" when it is null. The intent built for that
            // species comes back to startDeviceInfoPage.
            TopDeviceUtil.gotoDeviceDetailActivity(getBindActivity()
                    , pojo.getDeviceSpecies() != null ?
                            "" + pojo.getDeviceSpecies() : ""
                    , intent -> startDeviceInfoPage(pojo, intent));
        }

    }

    //跳转到设备基础信息详情
    private void startDeviceInfoPage(AL_DeviceBasePojo pojo, Intent intent) {
        // Does nothing when no intent was built for the species.
        if (intent == null)
            return;

        intent.putExtra("bl_page_title", BL_StringUtil.getResString(R.string.bmp_device_info));
        // The device page always opens read-only from here.
        intent.putExtra("bl_page_can_edit", false);
        intent.putExtra("bl_page_id",
                pojo.getDeviceId() != null ?
                        "" + pojo.getDeviceId() : "");
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    //设备终止确认
    private void confirmTerminateDevice(View view, int position, AL_DeviceBasePojo pojo) {
        // A long press only asks for confirmation. Agreeing builds the terminate pojo in
        // terminateSelectedDevice, which then opens the terminate dialog.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity()
                , "确认终止该设备检查?", (object) -> terminateSelectedDevice(pojo, object));
    }

    //装配终止实体类
    private void terminateSelectedDevice(AL_DeviceBasePojo pojo, Object object) {
        // The object from the prompt is not used. The pojo combines the document's checkDocId, the
        // row's checkDeviceId, the logged-in user's id and name, and the current time.
        ApplyTerminatePojo terminatePojo = new ApplyTerminatePojo();
        terminatePojo.setCheckDocId(pagePojo.getApplyInfoPojo().getCheckDocId());
        terminatePojo.setCheckDeviceId(pojo.getCheckDeviceId());

        terminatePojo.setTerminateUser(AL_UserUtil.getInstance().getUserId());
        terminatePojo.setTerminateUserName(AL_UserUtil.getInstance().getName());
        // The time is sent as text in a year-month-day, 24-hour form.
        terminatePojo.setTerminateTime(BL_DateUtil.formatDateTime(
                new Date(), "yyyy-MM-dd HH:mm:ss"));
        showTerminateDialog(terminatePojo);
    }

    //启动申请单详情页面
    private void startApplyDetail(Intent applyIntent) {
        // The document id is always passed as a string, and the "bl_page_view" tag opens the
        // detail page in view mode whatever mode this page is in.
        applyIntent.putExtra("bl_page_id"
                , BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getCheckDocId()));
        applyIntent.putExtra("bl_page_tag", "bl_page_view");
        // These two flags come from ApplyUtil and are computed from the current apply info.
        applyIntent.putExtra("isOwnerMyself", ApplyUtil.isApplyOwnerMyself(pagePojo.getApplyInfoPojo()));
        applyIntent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(pagePojo.getApplyInfoPojo().getApplyStatus()));
        startActivity(applyIntent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    //点击了领取
    private void onReceiveClick() {
        // Device species "4", "5" and "6" go through the confirmation dialog with the waiting
        // list. Every other species, including a missing one, sends the waiting devices' ids
        // directly.
        if (pagePojo != null && pagePojo.getApplyInfoPojo() != null
                && (BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getDeviceSpecies()).equals("4")
                || BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getDeviceSpecies()).equals("5")
                || BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getDeviceSpecies()).equals("6"))) {
            receiveDevices(true, pagePojo.getDeviceWaitReceiveList());
        }else {
            submitReceiveByIds();
        }

    }
    //设备领取提交
    private void receiveDevices(boolean isShowSureDialog, List<AL_DeviceBasePojo> dataList) {
        // Runs twice on the dialog route: first with true to open the dialog, then with false from
        // the dialog's sure button. Both the empty-list and the catalog checks run each time.
        if (dataList == null || dataList.size() <= 0) {
            showMessage("请先选择待领用的数据");
            return;
        }

        // The catalog check reads the page pojo's own state, not the list that was passed in.
        if (!pagePojo.isChooseDeviceHasCatalog()) {
            showMessage("当前选择的设备中存在未选择检验目录的数据,请选择检验目录");
            return;
        }

        if (isShowSureDialog) {
            if (receiveSureDialog == null)
                initReceiveSureDialog();
            // The dialog is loaded with the page's waiting list; the list it returns on sure is
            // the one that gets submitted.
            receiveSureDialog.changeDataList(pagePojo.getDeviceWaitReceiveList()).show();
            return;
        }

        //领取提交
        List param = new ArrayList<Map<String, Object>>();
        for (AL_DeviceBasePojo pojo : dataList) {
            // Entries that are null or whose checkDeviceId does not make a valid string are
            // skipped. Each remaining entry becomes one map with four keys, and the three text
            // values are normalised by toValidString.
            if (pojo == null ||
                    !BL_StringUtil.isValidString(pojo.getCheckDeviceId() + "")) {
                continue;
            }

            Map temp = new HashMap<String, Object>();
            temp.put("checkDeviceId", pojo.getCheckDeviceId());
            temp.put("deviceCode", BL_StringUtil.toValidString(pojo.getDeviceCode()));
            temp.put("receiveCatalog", BL_StringUtil.toValidString(pojo.getCatalogChooseIds()));
            temp.put("receiveCatalogName", BL_StringUtil.toValidString(pojo.getCatalogChooseNames()));
            param.add(temp);
        }

        // The whole map list is sent in one presenter call.
        mPresenter.cancelDevices(param);
    }


    //批量操作领取提交接口
    private void submitReceiveByIds() {
        // This route needs no catalog choice and shows no dialog. It sends only the waiting
        // devices' checkDeviceIds as strings; for example, a waiting list of three with a null
        // middle entry sends two ids.
        if (pagePojo.getDeviceWaitReceiveList() != null && pagePojo.getDeviceWaitReceiveList().size() > 0){
            List<String> checkDeviceIds = new ArrayList<>();
            for (int i = 0; i < pagePojo.getDeviceWaitReceiveList().size(); i++) {
                if (pagePojo.getDeviceWaitReceiveList().get(i) != null &&
                        BL_StringUtil.isValidString(pagePojo.getDeviceWaitReceiveList().get(i).getCheckDeviceId() + "")) {
                    checkDeviceIds.add(pagePojo.getDeviceWaitReceiveList().get(i).getCheckDeviceId() + "");
                }
            }

            //批量提交接口
            mPresenter.submitDeviceUse(checkDeviceIds, null);

        }else {
            showMessage("请先选择待领用的数据");
        }
    }

    //显示终止弹框
    public void showTerminateDialog(ApplyTerminatePojo pojo) {
        // A null pojo shows nothing.
        if (pojo == null)
            return;

        if (applyTerminateDialog == null)
            initApplyTerminateDialog();
        // The same dialog instance is reused, so its title, tips and pojo are set again before
        // every show.
        applyTerminateDialog.changeDialogTitle("设备检查终止")
                .changeDialogTips("该设备终止后无法恢复,请谨慎操作！如需中止,请初检执行中中止")
                .changePagePojo(pojo)
                .changePageShow()
                .show();
    }

    //设备终止onSuccess
    private void onTerminateSuccess(Object object) {
        // After success the dialog is closed and the detail is reloaded with the current search
        // text, so the list comes back with the same filter applied.
        applyTerminateDialog.close();
        AL_DialogUtil.showToast(getBindActivity(), R.string.bl_success_operate);

        mPresenter.loadApplyDetail(searchInput != null ?
                searchInput.getText().toString().trim() : "");
    }

    //设备终止接口
    private void terminateDevice(ApplyTerminatePojo pojo) {
        // The success callback runs onTerminateSuccess. Nothing here handles failure.
        mPresenter.terminateApply(pojo, (object) -> onTerminateSuccess(object));
    }

    /**
     * 模式判断
     * */
    private boolean isEditMode() {
        // Only the "bl_page_add" and "bl_page_edit" tags count as edit mode; the default
        // "bl_page_view" and any other tag do not.
        return pageTag.equals("bl_page_add") ||
                pageTag.equals("bl_page_edit");
    }

    /**
     * 更新操作按钮相关视图
     * */
    public void updateOperateViews() {
        // In view mode the operate bar and the receive button are both hidden.
        operateLayout.setVisibility(isEditMode() ?
                View.VISIBLE : View.GONE);
        receiveButton.setVisibility(isEditMode() ?
                View.VISIBLE : View.GONE);
    }

    //单据信息展示
    public void showApplyInfo() {
        // A null apply info is replaced with an empty bean, so every getter below reads defaults
        // instead of failing, and later screens see the same empty bean.
        if (pagePojo.getApplyInfoPojo() == null)
            pagePojo.setApplyInfoPojo(new AL_ApplyFormListBean());
        applyInfoLayout.setVisibility(View.VISIBLE);

        // Species "2" shows the use company, install unit and project name rows and hides the
        // village and contact rows. Every other value shows the property company in the same text
        // view along with the village and contact rows.
        if (BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getDeviceSpecies()).equals("2")) {
            useCompanyText.setText(BL_StringUtil.toValidString(
                    pagePojo.getApplyInfoPojo().getUseCompany()));
            applyInfoSixLayout.setVisibility(View.VISIBLE);
            installUnitText.setText(BL_StringUtil.toValidString(
                    pagePojo.getApplyInfoPojo().getInstallCompany()));
            applyInfoSevenLayout.setVisibility(View.VISIBLE);
            projectNameText.setText(BL_StringUtil.toValidString(
                    pagePojo.getApplyInfoPojo().getProjectName()));

            applyInfoTwoLayout.setVisibility(View.GONE);
            applyInfoThreeLayout.setVisibility(View.GONE);
        } else {
            useCompanyText.setText(BL_StringUtil.toValidString(
                    pagePojo.getApplyInfoPojo().getPropertyCompanyName()));
            applyInfoSixLayout.setVisibility(View.GONE);
            applyInfoSevenLayout.setVisibility(View.GONE);

            applyInfoTwoLayout.setVisibility(View.VISIBLE);

            villageText.setText(BL_StringUtil.toValidString(
                    pagePojo.getApplyInfoPojo().getVillageName()));
            applyInfoThreeLayout.setVisibility(View.VISIBLE);

            contactPersonText.setText(BL_StringUtil.toValidString(
                    pagePojo.getApplyInfoPojo().getPropertyLinkName()));
            contactPhoneText.setText(BL_StringUtil.toValidString(
                    pagePojo.getApplyInfoPojo().getPropertyLinkTel()));
        }

        // 检查类型
        String checkType = AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",
                pagePojo.getApplyInfoPojo().getCheckType(),
                pagePojo.getApplyInfoPojo().getTenantId());
        checkNatureText.setText(checkType);

        //台量
        ApplyUtilAdapter.changeCheckNumShow(checkNumText, pagePojo.getApplyInfoPojo());

        planTimeText.setText(BL_StringUtil.toValidString(
                pagePojo.getApplyInfoPojo().getPreCheckStartDate()));

        acceptNameText.setText(BL_StringUtil.toValidString(
                pagePojo.getApplyInfoPojo().getAcceptByName()));
    }

    //加载数据显示(单据信息;设备列表;操作按钮)
    @Override
    public void refreshDetail() {
        // Order of redraw: document info, then the list and check-all icon, then the edit-mode
        // buttons.
        showApplyInfo();
        refreshDeviceList();
        updateOperateViews();
    }

    //刷新全选状态及设备列表展示
    @Override
    public void refreshDeviceList() {
        // The icon only reflects the pojo's current choose state; onClick passes the opposite
        // state to chooseAll.
        checkAllImage.setImageResource(
                pagePojo.isShowDeviceChoose() ?
                        R.drawable.bl_vector_cb_choose_has : R.drawable.bl_vector_cb_choose_not);
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // The activity is finished first and the back animation is played after it.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_acred_apply_info_layout) {
            // Opening the document requires apply info with a valid checkDocId; otherwise only a
            // message is shown.
            if (pagePojo.getApplyInfoPojo() == null ||
                    !BL_StringUtil.isValidString(pagePojo.getApplyInfoPojo().getCheckDocId())){
                showMessage("未发现相关联的申请单信息");
                return;
            }

            // The helper is passed "1" and the check type, and it returns the intent to
            // startApplyDetail, which adds the extras and starts it.
            GoToUtil.getInstance().gotoApplyDetail(getBindActivity()
                    , "1"
                    , pagePojo.getApplyInfoPojo().getCheckType()
                    , intent -> startApplyDetail(intent));
        } else if (v.getId() == R.id.bmp_activity_check_all) {
            // Asks the presenter to flip the choice for the whole list. When the icon shows
            // chosen, this passes false.
            mPresenter.chooseAll(!pagePojo.isShowDeviceChoose());
        } else if (v.getId() == R.id.bmp_acred_operate_receive ||
                v.getId() == R.id.bl_iha_right_title_layout) {
            // The bottom button and the right title button start the same receive flow.
            onReceiveClick();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects its @Inject fields,
        // pagePojo among them, so it must run before initData reads pagePojo.
        DaggerCheckReceiveDetailComponent
                .builder()
                .activityComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
