/*
 * Shows one accept form: initView finds the widgets, and initData reads the form id, title and
 * page tag from the launching Intent. initData then prepares the attachment list and title bar and
 * asks the presenter to load the form. onRefreshComplete copies the injected pagePojo's detail
 * into the views and recomputes which action buttons show. The actions either delete the form
 * through the presenter or go through GoToUtil to an apply-form page, opened for viewing or for
 * adding. The single pagePojo, injected in setupActivityComponent, is the state every method reads
 * and writes.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerAcceptFormDetailComponent;
import com.project.bmp_business.contract.RefreshView;
import com.project.bmp_business.mvp.presenter.AcceptFormDetailPresenter;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 受理单详情页面
 */
public class AcceptFormDetailActivity extends BL_Activity<AcceptFormDetailPresenter> implements RefreshView {

    private LinearLayout checkInfoLayout;//检测信息Layout
    private LinearLayout invoiceInfoLayout;//开票信息Layout
    private TextView invoiceNameView;//开票名称
    private TextView useAddressView;//使用地址

    /**
     * 附件列表的适配器
     */
    private LaFileEditAdapter annexAdapter;

    private LinearLayout titleBarLayout;//标题布局
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;//标题Layout
    private ImageView leftImgView;
    private TextView centerTitleView;
    private LinearLayout clientInfoLayout;//用户信息Layout
    private LinearLayout clientInfoOneLayout;
    private LinearLayout formNoLayout;
    private LinearLayout clientInfoTwoLayout;
    private LinearLayout useCompanyLayout;
    private LinearLayout clientInfoThreeLayout;
    private LinearLayout villageLayout;
    private LinearLayout clientInfoFourLayout;
    private LinearLayout useAddressLayout;
    private LinearLayout clientInfoFiveLayout;
    private LinearLayout contactPersonNameLayout;
    private LinearLayout contactPersonPhoneLayout;
    private LinearLayout clientInfoSixLayout;
    private LinearLayout recommendPersonNoLayout;
    private TextView formNoView;
    private TextView useCompanyView;
    private TextView villageView;
    private TextView contactPersonNameView;//联系人
    private TextView contactPersonPhoneView;//联系人电话
    private TextView recommendPersonNoView;//推荐人工号
    private LinearLayout maintenanceInfoLayout;//维保信息Layout
    private TextView maintenanceUnitNameView;//维保单位
    private TextView maintenancePersonView;//维保联系人
    private TextView maintenancePhoneView;//维保联系电话
    private TextView checkTotalNumView;//检测总台数
    private TextView checkOneNumView;//一级检测
    private TextView checkTwoNumView;//二级
    private TextView checkThreeNumView;//三级
    private TextView checkFourNumView;//四级
    private TextView invoiceNoView;//纳税人识别号
    private LinearLayout annexInfoLayout;//附件信息Layout
    private RecyclerView annexRecyclerView;//附件列表
    private LinearLayout operateLayout;//操作Layout
    private TextView deleteView;//删除
    private TextView gotoApplyFormView;//去申请
    private TextView acceptView;//受理

    /**
     * Injected by the Dagger component in setupActivityComponent. It holds the accept form id, the
     * loaded detail, the check document id, the attachment list and the list of attachments queued
     * for deletion.
     */
    @Inject
    AcceptFormDetailPagePojo pagePojo;

    private String pageTitle = "";//页面标题
    /**
     * Stays "bl_page_view" unless the Intent carries bl_page_tag. Only "bl_page_add" and
     * "bl_page_edit" make the delete and accept buttons appear in updateOperateVisibility.
     */
    private String pageTag = "bl_page_view";//页面标签



    /**
     * 设置控件的点击事件
     */
    private void bindClickListeners() {
        // All three buttons go to this activity's onClick, which tells them apart by view id.
        deleteView.setOnClickListener(this);
        gotoApplyFormView.setOnClickListener(this);
        acceptView.setOnClickListener(this);
    }

    /**
     * 设置附件列表的适配器
     */
    private void setupAnnexAdapter() {
        // A missing list is replaced with an empty one so that clear() and the adapter never see
        // null.
        if (pagePojo.getAnnexListData() == null) {
            pagePojo.setAnnexListData(new ArrayList<>());
        }
        // Clearing here means the adapter always starts with no items, even if pagePojo already
        // held attachments.
        pagePojo.getAnnexListData().clear();
        // Edit mode shows a delete control on each item, and MAX_VALUE removes any practical item
        // limit. Every tap on an item goes to onAnnexItemAction.
        annexAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListData())
                .setShowTitle(true)
                .setMaxSize(Integer.MAX_VALUE)
                .setEdit(true)
                .setOnClickListener((view, position, itemPojo) -> {
                    onAnnexItemAction(view, position, itemPojo);
                });
        annexRecyclerView.setAdapter(annexAdapter);
    }

    /**
     * 附件列表项操作
     */
    private void onAnnexItemAction(View view, int position, LaFilePojo itemPojo) {
        // A tap with no item behind it is ignored.
        if (itemPojo == null) {
            return;
        }
        // The delete control removes the item from the visible list. Any other tap on the item
        // opens the file for viewing.
        if (view.getId() == R.id.al_ife_file_delete) {
            /**
             * 要同时在列表中删除,并加入提交的删除列表
             */
            pagePojo.getAnnexListData().remove(itemPojo);
            // Only items with a non-empty file id are queued in annexDeleteListData. An item
            // without one is just dropped from the list.
            if (BL_StringUtil.isValidString(itemPojo.getFileId())) {
                pagePojo.getAnnexDeleteListData().add(itemPojo);
            }
            // The adapter was built over pagePojo's list, so it is refreshed after that list
            // changes.
            annexAdapter.notifyDataSetChanged();
        } else {
            CommFileUtil.goToViewFile(getBindActivity(), itemPojo);
        }
    }

    /**
     * Callback for the goto-apply button. It opens the linked apply form read-only, keyed by
     * checkDocId, and this page stays on the back stack.
     */
    private void startViewPage(Intent intent) {
        // toValidString keeps the extra from being put as a null id.
        intent.putExtra("bl_page_id", BL_StringUtil.toValidString(pagePojo.getCheckDocId()));
        // 设置页面标签
        intent.putExtra("bl_page_tag", "bl_page_view");
        // 是不是自己的单据
        intent.putExtra("isOwnerMyself", true);
        // 加载到新的页面
        startActivity(intent);
        // 开启下一个Activity的动画
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * Callback for the accept button. It opens the apply form in add mode and hands over the whole
     * loaded detail so the new form starts from this form's user data.
     */
    private void startAddPage(Intent intent) {
        // 设置页面标签
        intent.putExtra("bl_page_tag", "bl_page_add");
        // 显示其他金额
        intent.putExtra("showOtherAmount", true);
        // 是不是自己的单据
        intent.putExtra("isOwnerMyself", true);
        // 传递受理单的对象，用户信息
        intent.putExtra("bl_page_pojo", pagePojo.getDetail());
        // 传递来源页面标识
        intent.putExtra("bl_from_activty", AcceptFormDetailActivity.class.getSimpleName());
        // 加载到新的页面
        startActivity(intent);
        // 开启下一个Activity的动画
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        // 关闭本页面
        killMyself();
    }

    /**
     * Chooses the action bar from the data and the page tag. A valid checkDocId shows only
     * goto-apply. Without one, an add or edit tag shows delete and accept, and any other tag hides
     * the whole bar. Example: the default "bl_page_view" tag with no checkDocId leaves
     * operateLayout GONE.
     */
    public void updateOperateVisibility() {
        // The bar is hidden first. Only the branches that show a button make it visible again, so
        // the bar never shows empty.
        operateLayout.setVisibility(View.GONE);
        if (BL_StringUtil.isValidString(pagePojo.getCheckDocId())) {
            gotoApplyFormView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
            acceptView.setVisibility(View.GONE);
            operateLayout.setVisibility(View.VISIBLE);
        } else {
            gotoApplyFormView.setVisibility(View.GONE);
            if (pageTag.equals("bl_page_add")
                    || pageTag.equals("bl_page_edit")) {
                deleteView.setVisibility(View.VISIBLE);
                acceptView.setVisibility(View.VISIBLE);
                operateLayout.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
                acceptView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback of RefreshView. It only updates the screen when pagePojo has a detail, and it
     * returns without touching any view if the detail is null.
     */
    @Override
    public void onRefreshComplete() {
        if (pagePojo.getDetail() == null) {
            return;
        }
        clientInfoLayout.setVisibility(View.VISIBLE);
        // toValidString is used on every text field so missing values do not reach setText as
        // null.
        formNoView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getInspectionNo()));
        useCompanyView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getUseCompany()));
        villageView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getVillageName()));
        useAddressView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getUseAddr()));
        recommendPersonNoView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getUserNo()));
        contactPersonNameView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getLinkName()));
        contactPersonPhoneView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getLinkTel()));

        maintenanceUnitNameView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getMaintainCompanyName()));
        maintenancePersonView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getMaintainLinkName()));
        maintenancePhoneView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getMaintainLinkTel()));

        // The counts are joined directly with the unit suffix "台". For example, an inspection
        // count of 3 shows as "3台".
        checkTotalNumView.setText(pagePojo.getDetail().getInspectionNum() + "台");
        checkOneNumView.setText(pagePojo.getDetail().getInspectionType1Num() + "台");
        checkTwoNumView.setText(pagePojo.getDetail().getInspectionType2Num() + "台");
        checkThreeNumView.setText(pagePojo.getDetail().getInspectionType3Num() + "台");
        checkFourNumView.setText(pagePojo.getDetail().getInspectionType4Num() + "台");

        invoiceNameView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getBillCompanyName()));
        invoiceNoView.setText(BL_StringUtil.toValidString(pagePojo.getDetail().getTaxNo()));


        // The attachment section shows only when the list has at least one entry. An empty or null
        // list hides it.
        if (pagePojo.getAnnexListData() != null && pagePojo.getAnnexListData().size() > 0) {
            annexInfoLayout.setVisibility(View.VISIBLE);
        } else {
            annexInfoLayout.setVisibility(View.GONE);
        }
        // The list content may have changed since the adapter was set up, so it is redrawn on
        // every refresh.
        annexAdapter.notifyDataSetChanged();

        // Run again because checkDocId may only be known after the detail loads.
        updateOperateVisibility();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_accept_form_detail;
    }

    /**
     * Uses the widgets found in initView, so initView has to have run first. The order of steps
     * matters: the Intent extras must be read before updateOperateVisibility uses pageTag, and the
     * adapter must exist before a refresh can call notifyDataSetChanged.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes room for the status bar above the title layout, and statusBarDarkFont(false) keeps
        // the status bar icons light.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            // Without bl_page_id the form id stays whatever pagePojo already held, and that id is
            // what the delete action later sends.
            pagePojo.setAcceptFormId(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }

        setupAnnexAdapter();

        bindClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);//左返回事件
        leftImgView.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // A missing or empty title falls back to the default accept-form-detail string resource.
        if (BL_StringUtil.isValidString(pageTitle)) {
            centerTitleView.setText(pageTitle);
        } else {
            centerTitleView.setText(R.string.bmp_accept_form_detail);
        }

        // Sets the buttons from the tag alone before any data arrives. onRefreshComplete runs the
        // same check again once the detail is loaded.
        updateOperateVisibility();

        // Loading is started last, after every view and the adapter the refresh callback touches
        // are in place.
        mPresenter.loadAcceptFormDetail();
    }

    @Override
    protected void initView() {
        // The title bar ids match the one passed to ImmersionBar in initData.
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImgView = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitleView = findViewById(R.id.bl_iha_center_title);


        clientInfoLayout = findViewById(R.id.bmp_aatfd_client_info_layout);//用户信息Layout
        clientInfoOneLayout = findViewById(R.id.bmp_aatfd_ci_one_layout);//用户信息一
        formNoLayout = findViewById(R.id.bmp_aatfd_ci_form_no_layout);//检测单号Layout
        formNoView = findViewById(R.id.bmp_aatfd_ci_form_no);//检测单号
        clientInfoTwoLayout = findViewById(R.id.bmp_aatfd_ci_two_layout);//用户信息二
        useCompanyLayout = findViewById(R.id.bmp_aatfd_ci_use_company_layout);//使用单位Layout
        useCompanyView = findViewById(R.id.bmp_aatfd_ci_use_company);//使用单位
        clientInfoThreeLayout = findViewById(R.id.bmp_aatfd_ci_three_layout);//用户信息三
        villageLayout = findViewById(R.id.bmp_aatfd_ci_village_layout);//小区Layout
        villageView = findViewById(R.id.bmp_aatfd_ci_village);//小区
        clientInfoFourLayout = findViewById(R.id.bmp_aatfd_ci_four_layout);//用户信息四
        useAddressLayout = findViewById(R.id.bmp_aatfd_ci_use_address_layout);//使用地址Layout
        useAddressView = findViewById(R.id.bmp_aatfd_ci_use_address);//使用地址
        clientInfoFiveLayout = findViewById(R.id.bmp_aatfd_ci_five_layout);//用户信息五
        contactPersonNameLayout = findViewById(R.id.bmp_aatfd_ci_contact_person_layout);//联系人Layout
        contactPersonNameView = findViewById(R.id.bmp_aatfd_ci_contact_person);//联系人
        contactPersonPhoneLayout = findViewById(R.id.bmp_aatfd_ci_contact_phone_layout);//联系人电话Layout
        contactPersonPhoneView = findViewById(R.id.bmp_aatfd_ci_contact_phone);//联系人电话
        clientInfoSixLayout = findViewById(R.id.bmp_aatfd_ci_six_layout);//用户信息六
        recommendPersonNoLayout = findViewById(R.id.bmp_aatfd_ci_recommend_person_no_layout);//推荐人工号Layout
        recommendPersonNoView = findViewById(R.id.bmp_aatfd_ci_recommend_person_no);//推荐人工号

        maintenanceInfoLayout = findViewById(R.id.bmp_aatfd_maintenance_info_layout);
        maintenanceUnitNameView = findViewById(R.id.bmp_aatfd_mi_maintenance_unit_name);
        maintenancePersonView = findViewById(R.id.bmp_aatfd_mi_maintenance_person);
        maintenancePhoneView = findViewById(R.id.bmp_aatfd_mi_maintenance_phone);

        checkInfoLayout = findViewById(R.id.bmp_aatfd_check_info_layout);//检测信息Layout
        checkTotalNumView = findViewById(R.id.bmp_aatfd_ci_check_total_num);
        checkOneNumView = findViewById(R.id.bmp_aatfd_ci_check_one_num);
        checkTwoNumView = findViewById(R.id.bmp_aatfd_ci_check_two_num);
        checkThreeNumView = findViewById(R.id.bmp_aatfd_ci_check_three_num);
        checkFourNumView = findViewById(R.id.bmp_aatfd_ci_check_four_num);

        invoiceInfoLayout = findViewById(R.id.bmp_aatfd_invoice_info_layout);//开票信息Layout
        invoiceNameView = findViewById(R.id.bmp_aatfd_ii_invoice_name);//开票单位
        invoiceNoView = findViewById(R.id.bmp_aatfd_ii_invoice_no);//纳税人识别号

        annexInfoLayout = findViewById(R.id.bmp_aatfd_annex_info_layout);//附件信息Layout
        annexRecyclerView = findViewById(R.id.bmp_aatfd_ai_annex_recyclerview);//附件列表

        operateLayout = findViewById(R.id.bmp_aatfd_operate_layout);//操作Layout
        deleteView = findViewById(R.id.bmp_aatfd_operate_delete);//删除
        gotoApplyFormView = findViewById(R.id.bmp_aatfd_operate_goto_apply_form);//去申请
        acceptView = findViewById(R.id.bmp_aatfd_operate_accept);//受理
    }

    /**
     * Handles the back arrow and the three action buttons, which setupAnnexAdapter and
     * bindClickListeners registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Closes the page and plays the backward transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_aatfd_operate_delete) {
            // Deletion uses the form id taken from the Intent, not a value read from the loaded
            // detail.
            mPresenter.removeAcceptForm2(pagePojo.getAcceptFormId());
        } else if (v.getId() == R.id.bmp_aatfd_operate_goto_apply_form) {
            // Goto-apply and accept make the same GoToUtil call with the same arguments. They
            // differ only in the callback: view mode keeps this page open, while add mode passes
            // the detail and closes this page.
            GoToUtil.getInstance().gotoApplyDetail(getBindActivity(),
                    "1",
                    "",
                    (intent) -> {
                        startViewPage(intent);
                    });
        } else if (v.getId() == R.id.bmp_aatfd_operate_accept) {
            GoToUtil.getInstance().gotoApplyDetail(getBindActivity(),
                    "1",
                    "",
                    (intent) -> {
                        startAddPage(intent);
                    });
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAcceptFormDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
