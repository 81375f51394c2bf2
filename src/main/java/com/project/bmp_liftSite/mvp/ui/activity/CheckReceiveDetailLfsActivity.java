/*
 * Shows one application form's basic details with a selectable device list, and sends the chosen
 * devices for receiving through the presenter. initData reads the intent extras into the injected
 * pagePojo and the local title and tag, builds the device adapter over pagePojo's own device list,
 * wires clicks, then asks the presenter to load the detail. dismissDialog repaints all three
 * sections from pagePojo, so the pojo is the shared state between presenter, adapter and views.
 * pageTag alone decides edit mode, which drives both the adapter's edit flag and the receive
 * button.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.adapter.DeviceReceiveAdapter;
import com.project.bmp_liftSite.data.DetailDialogView;
import com.project.bmp_liftSite.di.component.CheckReceiveDetailComponentImpl;
import com.project.bmp_liftSite.mvp.presenter.CheckReceiveDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckReceiveDetailPagePojoLfs;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.app.market.ApplyUtilAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import javax.inject.Inject;

public class CheckReceiveDetailLfsActivity extends BL_Activity<CheckReceiveDetailPresenterLfs> implements DetailDialogView {

    private LinearLayout titleLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private LinearLayout applyInfoLayout,applyInfoOneLayout,useCompanyLayout,threeLayout,contactPersonLayout,contactPhoneLayout,
            fourLayout,checkNatureLayout,checkNumLayout,fiveLayout,planTimeLayout;
    private TextView useCompany,contactPerson,contactPhone,checkNature,checkNum,planTime;
    private RecyclerView deviceRecyclerView;

    private LinearLayout operateLayout;
    private TextView operateReceive;

    private String pageTitle = "";
    /**
     * Defaults to read-only; only "bl_page_add" or "bl_page_edit" (see isEditMode) turn on editing
     * and the receive button.
     */
    private String pageTag = "bl_page_view";

    private DeviceReceiveAdapter deviceAdapter;
    /**
     * Holds the apply form, the device list and the chosen devices; only non-null after
     * setupActivityComponent injects it.
     */
    @Inject
    CheckReceiveDetailPagePojoLfs pagePojo;

    /**
     * Repaints from whatever pagePojo holds when called, so the apply info and device list must be
     * filled in the pojo before this runs.
     */
    @Override
    public void dismissDialog() {
        showApplyInfo();
        refreshDeviceList();
        updateOperateVisibility();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfs_activity_check_receive_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pads the header layout under the status bar and keeps light status-bar icons (dark font
        // off).
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // processExtras must run before initDeviceList, because the adapter's edit flag comes from
        // isEditMode, which reads pageTag set from the extras.
        processExtras();
        initDeviceList();
        bindListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // An empty or invalid title extra falls back to the default receive title resource.
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(R.string.bmp_comm_check_receive);
        }

        // Loading starts last so the adapter and views already exist when results come back.
        mPresenter.loadApplyDetail();
    }

    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        applyInfoLayout = findViewById(R.id.bmp_lfs_acred_apply_info_layout);
        applyInfoOneLayout = findViewById(R.id.bmp_lfs_acred_ai_one_layout);
        useCompanyLayout = findViewById(R.id.bmp_lfs_acred_ai_use_company_layout);
        useCompany = findViewById(R.id.bmp_lfs_acred_ai_use_company);
        threeLayout = findViewById(R.id.bmp_lfs_acred_ai_three_layout);
        contactPersonLayout = findViewById(R.id.bmp_lfs_acred_ai_contact_person_layout);
        contactPerson = findViewById(R.id.bmp_lfs_acred_ai_contact_person);
        contactPhoneLayout = findViewById(R.id.bmp_lfs_acred_ai_contact_phone_layout);
        contactPhone = findViewById(R.id.bmp_lfs_acred_ai_contact_phone);
        fourLayout = findViewById(R.id.bmp_lfs_acred_ai_four_layout);
        checkNatureLayout = findViewById(R.id.bmp_lfs_acred_ai_check_nature_layout);
        checkNature = findViewById(R.id.bmp_lfs_acred_ai_check_nature);
        checkNumLayout = findViewById(R.id.bmp_lfs_acred_ai_check_num_layout);
        checkNum = findViewById(R.id.bmp_lfs_acred_ai_check_num);
        fiveLayout = findViewById(R.id.bmp_lfs_acred_ai_five_layout);
        planTimeLayout = findViewById(R.id.bmp_lfs_acred_ai_plan_time_layout);
        planTime = findViewById(R.id.bmp_lfs_acred_ai_plan_time);

        deviceRecyclerView = findViewById(R.id.bmp_lfs_acred_device_recyclerview);

        operateLayout = findViewById(R.id.bmp_lfs_acred_operate_layout);
        operateReceive = findViewById(R.id.bmp_lfs_acred_operate_receive);
    }

    /**
     * Each extra is optional: the apply form is taken only when the serializable extra is an
     * AL_ApplyFormListBean, and title or tag replace their defaults only when their key is
     * present.
     */
    private void processExtras() {
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_ApplyFormListBean) {
            pagePojo.setApplyInfoPojo((AL_ApplyFormListBean) getIntent().getSerializableExtra("bl_page_pojo"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }
    }

    private void bindListeners() {
        applyInfoLayout.setOnClickListener(this);
        operateReceive.setOnClickListener(this);
    }

    /**
     * The list is cleared in place rather than replaced, so the adapter and pagePojo share one
     * list object; refreshDeviceList depends on this because it only notifies.
     */
    private void initDeviceList() {
        if (pagePojo.getDeviceList() == null) {
            pagePojo.setDeviceList(new java.util.ArrayList<>());
        }
        pagePojo.getDeviceList().clear();
        deviceAdapter = new DeviceReceiveAdapter(getBindActivity(), pagePojo.getDeviceList());
        deviceAdapter.setEdit(isEditMode());
        // Tapping the choose area or the whole row flips that device's choose flag and redraws
        // just its row, found by indexOf in the shared list.
        deviceAdapter.setOnItemViewClickListener((view, bean) -> {
            if (null == bean) {
                return;
            }
            if (view.getId() == R.id.bmp_lfs_idrl_choose_layout
                    || view.getId() == R.id.bmp_lfs_idrl_item_layout) {
                bean.setChoose(!bean.isChoose());
                deviceAdapter.notifyItemChanged(pagePojo.getDeviceList().indexOf(bean), bean);
            }
        });

        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setAdapter(deviceAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * Only notifies; new data is seen because the adapter reads pagePojo's device list in place.
     */
    public void refreshDeviceList() {
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * A missing apply form is replaced with an empty bean, so the getters below never hit null and
     * fields show as empty text.
     */
    public void showApplyInfo() {
        if (pagePojo.getApplyInfoPojo() == null) {
            pagePojo.setApplyInfoPojo(new AL_ApplyFormListBean());
        }
        //申请单基础信息
        applyInfoLayout.setVisibility(View.VISIBLE);
        applyInfoOneLayout.setVisibility(View.VISIBLE);
        // Use-unit and check-count formatting are left to ApplyUtilAdapter; the null argument is
        // passed as is.
        ApplyUtilAdapter.changeUseUnitShow(useCompany, null, pagePojo.getApplyInfoPojo());

        threeLayout.setVisibility(View.VISIBLE);
        contactPerson.setText(BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getPropertyLinkName()));
        contactPhone.setText(BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getPropertyLinkTel()));

        fourLayout.setVisibility(View.VISIBLE);
        // The check nature text is looked up in the "check_type" dictionary by the form's check
        // type and its tenant id.
        checkNature.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("check_type",pagePojo.getApplyInfoPojo().getCheckType(), pagePojo.getApplyInfoPojo().getTenantId()));
        ApplyUtilAdapter.changeCheckNumShow(checkNum, pagePojo.getApplyInfoPojo());

        fiveLayout.setVisibility(View.VISIBLE);
        planTime.setText(BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getPreCheckStartDate()));
    }

    /**
     * The receive bar is shown only in add or edit mode and hidden (GONE) otherwise.
     */
    public void updateOperateVisibility() {
        if (isEditMode()) {
            operateLayout.setVisibility(View.VISIBLE);
            operateReceive.setVisibility(View.VISIBLE);
        } else {
            operateLayout.setVisibility(View.GONE);
            operateReceive.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // Finishes first, then plays the back transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_lfs_acred_apply_info_layout) {
            //跳转到申请单详情
            if (pagePojo.getApplyInfoPojo() != null && BL_StringUtil.isValidString(pagePojo.getApplyInfoPojo().getCheckDocId())) {
                // Opens the linked form read-only, passing its id, device species and whether
                // checking has started according to its apply status.
                Intent intent = new Intent(getBindActivity(), ApplyFormDetailLfsActivity.class);
                intent.putExtra("deviceSpecies", pagePojo.getApplyInfoPojo().getDeviceSpecies());
                intent.putExtra("bl_page_id", BL_StringUtil.toValidString(pagePojo.getApplyInfoPojo().getCheckDocId()));
                intent.putExtra("bl_page_tag", "bl_page_view");
                intent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(pagePojo.getApplyInfoPojo().getApplyStatus()));
                startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            } else {
                // Reached when there is no apply form or its check doc id is blank.
                showMessage("未发现相关联的申请单信息");
            }
        } else if (view.getId() == R.id.bmp_lfs_acred_operate_receive) {
            submitReceive();
        }
    }

    /**
     * Checks run in order: at least one chosen device, then every chosen device has a receive
     * count per isChooseDeviceHasReceiveCount; only then does the presenter save.
     */
    private void submitReceive() {
        if (pagePojo.getChooseDeviceList() != null && pagePojo.getChooseDeviceList().size() > 0) {
            if (!pagePojo.isChooseDeviceHasReceiveCount()) {
                showMessage("当前选择的数据中存在未录入领用数量的数据,请为其录入领用数量");
                return;
            }
            mPresenter.saveReceive(pagePojo.getChooseDeviceList());
        } else {
            showMessage("请先选择待领用的数据");
        }
    }

    private boolean isEditMode() {
        return pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects pagePojo and the
        // presenter.
        CheckReceiveDetailComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
