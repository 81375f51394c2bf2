/*
 * Shows the detail of one apply-reform document and lets the user record a follow-up or deliver
 * it. setupActivityComponent injects pagePojo, and initView looks up every view. initData copies
 * intent extras into pagePojo, wires the buttons and device list, and asks the presenter to load
 * the detail. When onDataRefresh is called, the header, device list and buttons are redrawn from
 * pagePojo. The follow and deliver buttons both load the follow list through the presenter first,
 * then open one shared dialog whose type and callback decide whether saveFollow or
 * deliverApplyReform3 gets the submission.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.RefreshView;
import com.project.bmp_z_comm.di.component.ApplyReformDetailComponent2;
import com.project.bmp_z_comm.adapter.ApplyReformListDeviceAdapter;
import com.project.bmp_z_comm.mvp.presenter.ApplyReformDetailPresenter;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformFollowPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListDevicePojo;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;
import com.project.bmp_z_comm.widget.ApplyReformFollowDialog;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

import javax.inject.Inject;

public class ApplyReformDetailActivity extends BL_Activity<ApplyReformDetailPresenter> implements RefreshView {


    /**
     * Holds the document ids and the detail values shown on screen. readIntentExtras writes into
     * it, so the injection in setupActivityComponent has to happen before initData.
     */
    @Inject
    ApplyReformDetailPagePojo pagePojo;

    // 自定义的标题
    private LinearLayout titleLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    // 1. 整改单基本信息
    private LinearLayout applyInfoArea;
    /** 集团职能，零公司名称区域. */
    private LinearLayout zeroLayout;
    private TextView tenantName;
    private TextView useCompany;
    private TextView village;
    private TextView contactPerson;
    private TextView contactPhone;
    private TextView waitReformNum;
    private TextView waitReformDay;
    private TextView acceptPerson;
    private TextView checkPerson;

    // 2. 设备列表信息
    private LinearLayout deviceInfoArea;
    private RecyclerView deviceRecyclerView;
    private ApplyReformListDeviceAdapter deviceAdapter;

    // 3.操作区域
    private LinearLayout operateLayout;
    private TextView deliverButton;
    private TextView followButton;
    private ApplyReformFollowDialog followDialog;


    /**
     * Fills the basic-info block from pagePojo, passing each plain text value through toValidStr.
     * The zero-company row appears only for a group tenant whose tenant name is not blank, so a
     * group tenant with an empty name still hides it.
     */
    private void showApplyInfo() {
        applyInfoArea.setVisibility(View.VISIBLE);
        // 判断是否显示零公司
        boolean isShowZeroCompany = AL_TenantUtil.getInstance().isGroupTenant();
        if (isShowZeroCompany) {
            isShowZeroCompany = LbStrUtil.isNotBlank(pagePojo.getTenantName());
        }
        zeroLayout.setVisibility(isShowZeroCompany ? View.VISIBLE : View.GONE);
        tenantName.setText( LbStrUtil.toValidStr(pagePojo.getTenantName()));
        useCompany.setText(LbStrUtil.toValidStr(pagePojo.getUseCompany()));
        village.setText(LbStrUtil.toValidStr(pagePojo.getVillageName()));
        contactPerson.setText(LbStrUtil.toValidStr(pagePojo.getPropertyLinkName()));
        contactPhone.setText(LbStrUtil.toValidStr(pagePojo.getPropertyLinkTel()));
        // A blank count shows as empty text rather than a bare unit. A value "5" becomes "5台", and
        // the waiting days get the "天" unit the same way.
        waitReformNum.setText(LbStrUtil.isNotBlank(pagePojo.getReformNum()) ? String.format("%s台", pagePojo.getReformNum()) : "");
        waitReformDay.setText(LbStrUtil.isNotBlank(pagePojo.getWaitDayNum()) ? String.format("%s天", pagePojo.getWaitDayNum()) : "");
        acceptPerson.setText(LbStrUtil.toValidStr(pagePojo.getAcceptBy()));
        checkPerson.setText(LbStrUtil.toValidStr(pagePojo.getGroupLeader()));
    }



    /**
     * Returns early when there is no intent. Each extra is copied only if its key is present, so a
     * missing key leaves the existing pagePojo value in place. bl_page_id becomes the check
     * document id that the follow and deliver calls later pass on.
     */
    private void readIntentExtras() {
        if (null == getIntent()) {
            return;
        }
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.setCheckDocId(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent().hasExtra("tenantId")) {
            pagePojo.setTenantId(getIntent().getStringExtra("tenantId"));
        }
        if (getIntent().hasExtra("tenantName")) {
            pagePojo.setTenantName(getIntent().getStringExtra("tenantName"));
        }
    }


    /**
     * All three views are hidden first and then re-shown, so repeated refreshes start from the
     * same state. The deliver button is shown only when the current user passes isCheck. The
     * operate area and the follow button are shown on every call.
     */
    private void updateOperateArea() {
        operateLayout.setVisibility(View.GONE);
        deliverButton.setVisibility(View.GONE);
        followButton.setVisibility(View.GONE);
        if (AL_UserUtil.getInstance().isCheck()) {
            operateLayout.setVisibility(View.VISIBLE);
            deliverButton.setVisibility(View.VISIBLE);
        }
        operateLayout.setVisibility(View.VISIBLE);
        followButton.setVisibility(View.VISIBLE);
    }


    /**
     * Sizes the dialog from the screen when it is created: 90% of the width and 80% of the height,
     * cast to int, which drops the fraction. A 1080 by 1920 pixel screen gives 972 by 1536.
     */
    private void initFollowDialog() {
        followDialog = new ApplyReformFollowDialog(getBindActivity(),
                (int)((BL_AppUtil.getScreenWidthPx(getBindActivity())) * 0.90),
                (int)((BL_AppUtil.getScreenHeightPx(getBindActivity())) * 0.80));
    }

    private void bindOperateClicks() {
        deliverButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }


    /**
     * Clears pagePojo's device list before the adapter is built, so nothing is listed until data
     * arrives. The adapter is given that same list object from pagePojo, and refreshDeviceList
     * only calls notifyDataSetChanged and never hands the adapter a different list.
     */
    private void initDeviceList() {
        // 清空数据，不显示列表
        pagePojo.getDeviceList().clear();

        // 实例化适配器
        deviceAdapter = new ApplyReformListDeviceAdapter(this.getBindActivity(), pagePojo.getDeviceList());
        deviceAdapter.setOnItemViewClickListener((view, position, itemPojo) -> onDeviceItemClick(view, position, itemPojo));
        // 进行初始化显示
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this.getBindActivity()));
        deviceRecyclerView.setNestedScrollingEnabled(false);
        deviceRecyclerView.setAdapter(deviceAdapter);
    }




    /**
     * A null view or item is ignored. Only a click on the reform-item detail view reacts. An empty
     * reform-item list shows a message instead of opening an empty dialog; otherwise the items are
     * shown in a string dialog.
     */
    private void onDeviceItemClick(View view, int position, ApplyReformListDevicePojo itemPojo) {
        if (null == view || null == itemPojo) {
            return;
        }
        if (view.getId() == R.id.bmp_comm_iarld_reform_item_detail) {
            if (itemPojo.getReformItems().isEmpty()) {
                showMessage("对应的整改项目为空");
                return;
            }
            AL_DialogUtil.showStrShower(this.getBindActivity(), "整改项目", itemPojo.getReformItems());
        }
    }




    /**
     * Forwards the dialog result to saveFollow. A null result or a missing presenter ends quietly
     * without saving.
     */
    private void onFollowSubmitted(LbDialog dialog, ApplyReformFollowPojo followPojo) {
        if (null != followPojo && null != mPresenter) {
            mPresenter.saveFollow(followPojo);
        }
    }



    /**
     * attachIds come from the presenter's loadApplyFollowList callback. The shared dialog is
     * pointed at the current document and tenant with the follow type. Its callback is set again
     * on every showing, so a submit goes to saveFollow even if the dialog was last used for
     * delivering.
     */
    private void showFollowDialog(List<AL_ApplyFollowListPojo> attachIds) {
        if(null == followDialog) {
            initFollowDialog();
        }
        followDialog.changePageInfo(pagePojo.getCheckDocId(), pagePojo.getTenantId(),
                        ApplyReformFollowPojo.FOLLOW_TYPE_FOLLOW, attachIds)
                .setCallBack((dialog, followPojo) -> onFollowSubmitted(dialog, followPojo))
                .show();
    }


    private void onDeliverSubmitted(LbDialog dialog, ApplyReformFollowPojo followPojo) {
        if (null != followPojo && null != mPresenter) {
            mPresenter.deliverApplyReform3(followPojo);
        }
    }


    /**
     * Mirrors showFollowDialog with the deliver type and a callback to onDeliverSubmitted, reusing
     * the same lazily created dialog.
     */
    private void showDeliverDialog(List<AL_ApplyFollowListPojo> attachIds) {
        if(null == followDialog) {
            initFollowDialog();
        }
        followDialog.changePageInfo(pagePojo.getCheckDocId(), pagePojo.getTenantId(),
                ApplyReformFollowPojo.FOLLOW_TYPE_DELIVER, attachIds)
                .setCallBack((dialog, followPojo) -> onDeliverSubmitted(dialog, followPojo))
                .show();
    }



    /**
     * Makes the device block visible and redraws its rows. The null check covers a refresh that
     * arrives before initDeviceList has built the adapter.
     */
    private void refreshDeviceList() {
        deviceInfoArea.setVisibility(View.VISIBLE);
        if (null != deviceAdapter) {
            deviceAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDataRefresh() {
        showApplyInfo();
        refreshDeviceList();
        updateOperateArea();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_apply_reform_detail;
    }

    /**
     * Relies on the views found in initView and on the injected pagePojo. Extras are read first,
     * so pagePojo holds the document id and tenant before the list is set up or the detail is
     * requested. If there is no presenter, the page shows only its title.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // 读取传递过来的参数值
        readIntentExtras();
        // 操作区域
        bindOperateClicks();
        // 初始化列表
        initDeviceList();


        /*********************设置标题的属性**************************/

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("整改确认明细");

        // 请求详情数据
        if (null != mPresenter) {
            mPresenter.loadApplyReformDetail();
        }

    }


    /** 初始化展示 */
    @Override
    protected void initView() {
        // 1. 头部标题区域
        titleLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        // 2. 基本信息
        applyInfoArea = findViewById(R.id.bmp_comm_aard_apply_info_area);
        zeroLayout = findViewById(R.id.bmp_comm_aard_ai_zero_layout);
        tenantName = findViewById(R.id.bmp_comm_aard_ai_tenant_name);
        useCompany = findViewById(R.id.bmp_comm_aard_ai_use_company);
        village = findViewById(R.id.bmp_comm_aard_ai_village);
        contactPerson = findViewById(R.id.bmp_comm_aard_ai_contact_person);
        contactPhone = findViewById(R.id.bmp_comm_aard_ai_contact_phone);
        waitReformNum = findViewById(R.id.bmp_comm_aard_ai_wait_reform_num);
        waitReformDay = findViewById(R.id.bmp_comm_aard_ai_wait_reform_day);
        acceptPerson = findViewById(R.id.bmp_comm_aard_ai_accept_person);
        checkPerson = findViewById(R.id.bmp_comm_aard_ai_check_person);


        // 3. 设备列表
        deviceInfoArea = findViewById(R.id.bmp_comm_aard_device_info_area);
        deviceRecyclerView = findViewById(R.id.bmp_comm_aard_di_recyclerview);

        // 4. 操作区域
        operateLayout = findViewById(R.id.bmp_comm_aard_operate_layout);
        deliverButton = findViewById(R.id.bmp_comm_aard_operate_deliver);
        followButton = findViewById(R.id.bmp_comm_aard_operate_follow);
    }







    /**
     * Each branch returns after handling its view, so one click triggers at most one action. Back
     * closes the page and plays the return animation. Follow and deliver both load the follow list
     * with the current document and tenant ids, and the returned attachIds open the dialog in the
     * matching mode. If there is no presenter, the click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            return;
        }

        // 跟进
        if (v.getId() == R.id.bmp_comm_aard_operate_follow) {
            if (null == mPresenter) {
                return;
            }
            mPresenter.loadApplyFollowList(pagePojo.getCheckDocId(),pagePojo.getTenantId(), attachIds -> showFollowDialog(attachIds));
            return;
        }

        // 下发
        if (v.getId() == R.id.bmp_comm_aard_operate_deliver) {
            if (null == mPresenter) {
                return;
            }
            mPresenter.loadApplyFollowList(pagePojo.getCheckDocId(),pagePojo.getTenantId(), attachIds -> showDeliverDialog(attachIds));
            return;
        }




    }

    /**
     * Builds the page component from the app component and this view, then injects this activity,
     * which is what fills pagePojo.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ApplyReformDetailComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
