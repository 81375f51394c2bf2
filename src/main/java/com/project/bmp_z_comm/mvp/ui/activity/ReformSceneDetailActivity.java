/*
 * Shows the check items of one inspection scene one at a time and records a reform answer for the
 * current item. That answer covers a result, a configuration, a confirm way, extra inputs, checked
 * and failed layers, a reform date, a failure reason, a remark and attachments. All page state
 * lives in the injected ReformScenePagePojo, and the presenter is asked to load items, switch the
 * index, sync items and upload backups. Each edit writes into the current backup detail pojo,
 * saves it locally through AL_CheckBackUpUtil, then redraws the affected section and the
 * unsubmitted-data icon. refreshPage redraws every section at once, and saving from the title bar
 * validates, uploads pending backups and closes the page.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ActionBaseView;
import com.project.bmp_z_comm.di.component.ReformSceneDetailComponent;
import com.project.bmp_z_comm.adapter.CheckSceneNumAdapter;
import com.project.bmp_z_comm.adapter.ExtraInputAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformSceneDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_ReportTemplateUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.widget.BL_ExpandableTextView;
import com.project.zz_baselibrary.widget.BL_GridLayoutManager;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Acts as the view for ReformSceneDetailPresenter. Clicks from the title bar, the layer select
 * icons, the date and reason rows and the step buttons all arrive in the single onClick below and
 * are told apart by view id.
 */
public class ReformSceneDetailActivity extends CommBaseFileActivity<ReformSceneDetailPresenter> implements ActionBaseView {

    //header
    private LinearLayout headerLayout, leftImgLayout;//头部布局

    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    /**
     * Hidden by default and shown only while the presenter reports unsubmitted data; a click on it
     * opens the same save dialog as rightTitleLayout.
     */
    private ImageView centerLeftImg;
    private TextView centerTitle;
    /**
     * Shown only when the page is editable; its click asks for confirmation and then saves and
     * exits.
     */
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    //body
    private RecyclerView itemNumRecycler;//检查项目项编号
    private LinearLayout oneLayout;
    private LinearLayout projectCodeLayout;//工程编号标题栏
    private TextView projectCodeTitle;
    private TextView projectCode;
    private LinearLayout checkTypeLayout;//检查类型标题栏
    private TextView checkTypeTitle;
    private TextView checkType;
    private LinearLayout twoLayout;
    private LinearLayout projectTypeLayout;//项目类型标题栏
    private TextView projectTypeTitle;
    private TextView projectType;
    private LinearLayout threeLayout;
    private LinearLayout checkProjectLayout;//检查项目标题栏
    private TextView checkProjectTitle;
    private TextView checkProject;
    private LinearLayout fourLayout;
    private TextView detailRequestTitle;//细则要求
    private BL_ExpandableTextView detailRequest;
    private LinearLayout fiveLayout;
    private TextView checkMethodTitle;//检查方法
    private BL_ExpandableTextView checkMethod;
    private LinearLayout sixLayout;
    private TextView referenceStandardTitle;//参照标准
    private TextView referenceStandard;

    private LinearLayout resultArea;//结果选择内容区域
    private TextView resultTitle;//结果标题栏
    private RecyclerView resultRecycler;//结果选择列表

    private LinearLayout configureArea;//配置信息选择内容区域
    private TextView configureTitle;//配置信息标题栏
    private RecyclerView configureRecycler;//配置信息选择列表

    private LinearLayout confirmWayArea;//发现方式选择内容区域
    private TextView confirmWayTitle;//发现方式标题栏
    private RecyclerView confirmWayRecycler;//发现方式选择列表

    private RecyclerView extraInputRecycler;//额外需要的内容录入


    private LinearLayout checkLayerLayout;//检查楼层标题栏
    private TextView checkLayerTitle;

    private LinearLayout checkLayerContentLayout;
    /**
     * Every text change is written to the backup detail through onCheckLayerTextChanged; the icon
     * next to it opens checkLayerDialog as a second way to fill the same value.
     */
    private EditText checkLayer;
    private ImageView checkLayerSelectIcon;

    private LinearLayout noQualifiedLayerLayout;//不合格楼层标题栏
    private TextView noQualifiedLayerTitle;

    private LinearLayout noQualifiedLayerContentLayout;
    private EditText noQualifiedLayer;
    private ImageView noQualifiedLayerSelectIcon;

    private LinearLayout reformDateArea;//整改日期内容区域
    private LinearLayout reformDateLayout;
    private TextView reformDateTitle;
    private TextView reformDate;
    private ImageView reformDateChoose;

    private LinearLayout noQualifiedReasonLayout;//不合格原因标题栏
    private TextView noQualifiedReasonTitle;
    private TextView noQualifiedReason;

    private LinearLayout remarkLayout;
    private TextView remarkTitle;
    private EditText remark;

    private LinearLayout attachmentLayout;//附件内容区域
    /**
     * Built on reformPagePojo's annex list, so attachments change by editing that list and then
     * calling refreshAttachments, which also sets the cap of 15.
     */
    private LaFileEditAdapter annexAdapter;
    private RecyclerView attachmentRecycler;//附件列表

    //operate
    private LinearLayout operateLayout;
    private LinearLayout operateLastStepLayout;
    private TextView operateLastStep;
    private LinearLayout operateNextStepLayout;
    private TextView operateNextStep;

    private FilterListAdapter configureAdapter;//配置信息列表
    private FilterListAdapter resultAdapter;//结果列表
    private FilterListAdapter confirmWayAdapter;//发现方式列表
    private ExtraInputAdapter<AL_CheckLogDetailBackUpPojo> extraInputAdapter;//额外需要录入的内容列表
    private CheckSceneNumAdapter checkSceneNumAdapter;//检查项目数量列表

    /**
     * Filled from the "bl_page_title" extra; when it is blank, initTitleBar falls back to the
     * default scene title string.
     */
    private String pageTitle = "";

    /**
     * Both layer dialogs are created on the first click of their select icon and reused on every
     * later click.
     */
    private CheckLayerSelectDialog noQualifiedLayerDialog;//不合格楼层dialog
    private CheckLayerSelectDialog checkLayerDialog;//检查楼层dialog

    /**
     * Holds the page state: scene, plan id, template, edit flag, item list, option lists and the
     * current backup detail. It is injected in setupActivityComponent, before initData reads into
     * it.
     */
    @Inject
    ReformScenePagePojo reformPagePojo;


    /**
     * Order matters here: extras are read first because initAdapters and initTitleBar both read
     * the edit flag, and adapters are bound to the pojo lists before the presenter is asked to
     * load check items.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        readIntentExtras();
        bindClickListeners();
        initAdapters();
        initTitleBar();

        // Without a presenter nothing is loaded and the item list stays as cleared by
        // initAdapters.
        if (mPresenter != null) {
            mPresenter.loadCheckItems();
        }
    }


    /**
     * Redraws every section from reformPagePojo. refreshResults runs before refreshNgReason and
     * refreshRemark, which both test whether the chosen result is a failing one.
     */
    @Override
    public void refreshPage() {
        refreshUpdateIcon();
        refreshItemNum();
        refreshItemDetails();
        refreshResults();
        refreshConfigure();
        refreshConfirmWay();
        refreshExtraInput();
        refreshCheckLayer();
        refreshNoQualifiedLayer();
        refreshReformDate3();
        refreshNgReason();
        refreshRemark();
        refreshAttachments();
        refreshOperateButtons();
    }

    /**
     * Resets the cap to 15 on each call, lets AL_FileUtil adjust the annex list for the edit flag
     * and that cap, then redraws the grid. Callers invoke it after any add to or removal from the
     * list.
     */
    @Override
    public void refreshAttachments() {
        attachmentLayout.setVisibility(View.VISIBLE);
        annexAdapter.setMaxSize(15);
        AL_FileUtil.changeFileList(reformPagePojo.isEdit(), annexAdapter.getMaxSize(), reformPagePojo.getAnnexListData());
        annexAdapter.setEdit(reformPagePojo.isEdit()).notifyDataSetChanged();
    }


    /**
     * Copies launch extras into reformPagePojo. Each extra is optional, and a missing one leaves
     * the pojo's existing value in place; the long extras fall back to -1 when the key holds no
     * long.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        //场景实体pojo
        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_InspectionScenePojo) {
            // Taken only when the extra is present, non-null and an AL_InspectionScenePojo; if the
            // scene stays null, the save click in onClick returns without doing anything.
            reformPagePojo.setScenePojo((AL_InspectionScenePojo) getIntent().getSerializableExtra("bl_page_pojo"));
        }
        if (getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        //检查计划id
        if (getIntent().hasExtra("checkPlanId")) {
            reformPagePojo.setCheckPlanId(getIntent().getLongExtra("checkPlanId", -1));
        }
        //检查模板id
        if (getIntent().hasExtra("templateId")) {
            // If no stored template matches this id, only the id is written onto the existing
            // template pojo. The TempUtil checks for confirm way, date, layer titles, remark and
            // watermark then read that object.
            long templateId = getIntent().getLongExtra("templateId", -1);
            // The id becomes a string key by concatenation, so 15 is looked up as "15".
            AL_ReportTemplatePojo reportTemplatePojo = AL_ReportTemplateUtil.getInstance().getReportTemplatePojo(templateId + "");
            if (reportTemplatePojo != null) {
                reformPagePojo.setTemplatePojo(reportTemplatePojo);
            } else {
                reformPagePojo.getTemplatePojo().setId(templateId);
            }
        }
        //多结果复合题的复杂题多结果关联
        if (getIntent().hasExtra("itemAnswerGroupId")) {
            reformPagePojo.setComplexAnswerGroupId(getIntent().getLongExtra("itemAnswerGroupId", -1));
        }
        //是否可编辑
        if (getIntent().hasExtra("bl_page_can_edit")) {
            // A present extra that holds no boolean yields false, which means read-only.
            reformPagePojo.setEdit(getIntent().getBooleanExtra("bl_page_can_edit", false));
        }
    }

    /**
     * Sets up the back arrow, a title cut in the middle when too long, and the save text. The
     * update icon starts hidden here and refreshUpdateIcon decides later whether it shows.
     */
    private void initTitleBar() {
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerLeftImg.setVisibility(View.GONE);
        centerLeftImg.setOnClickListener(this);
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_check_scene));
        centerTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        // The save action exists only in edit mode.
        rightTitleLayout.setVisibility(reformPagePojo.isEdit() ? View.VISIBLE : View.GONE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_save);
    }

    /**
     * Binds each RecyclerView to an adapter over a list owned by reformPagePojo, so later changes
     * to those lists appear after a notify. The item list is cleared first, so loading through the
     * presenter starts from empty.
     */
    private void initAdapters() {
        reformPagePojo.getCheckItemPojoList().clear();
        checkSceneNumAdapter = new CheckSceneNumAdapter(getBindActivity(), reformPagePojo.getCheckItemPojoList());
        // A tap switches to that item, and a long press offers to clear the item's reform data.
        checkSceneNumAdapter.setOnItemViewClickListener((view, position, data) -> onItemClick(view, position, data));
        checkSceneNumAdapter.setOnItemViewLongClickListener((view, position, data) -> onItemLongClick(view, position, data));
        itemNumRecycler.setAdapter(checkSceneNumAdapter);
        itemNumRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        itemNumRecycler.setNestedScrollingEnabled(false);

        // Results are laid out two per row. A tap chooses a result and a long press clears the
        // chosen one; taps are ignored when not editable.
        resultAdapter = new FilterListAdapter(getBindActivity(), reformPagePojo.getResultsData());
        resultAdapter.setEnabled(reformPagePojo.isEdit());
        resultAdapter.setTextSize(15);
        resultAdapter.setOnItemClickListener((view, choose) -> selectResult(view, choose));
        resultAdapter.setOnItemLongClickListener((view, choose) -> clearResult(view, choose));
        resultRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 2));
        resultRecycler.setNestedScrollingEnabled(false);
        resultRecycler.setAdapter(resultAdapter);

        // Created with no data; refreshExtraInput hands it the current item and backup detail each
        // time.
        extraInputAdapter = new ExtraInputAdapter<>(getBindActivity());
        extraInputRecycler.setAdapter(extraInputAdapter);
        extraInputRecycler.setNestedScrollingEnabled(false);
        extraInputRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));

        configureAdapter = new FilterListAdapter(getBindActivity(), reformPagePojo.getConfigureData());
        configureAdapter.setEnabled(reformPagePojo.isEdit()).setOnItemClickListener((view, choose) -> selectConfigure(view, choose));
        configureRecycler.setAdapter(configureAdapter);
        configureRecycler.setNestedScrollingEnabled(false);
        //设置空余占两列的grid
        BL_GridLayoutManager spanLayoutManager = new BL_GridLayoutManager(getBindActivity(), 2);
        // An item whose code is "2" fills the whole row. Every other item, a null slot, or a
        // position outside the list takes one of the two columns. Example: codes "1", "1", "2" put
        // two items on the first row and the third alone on the second.
        spanLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Guards against positions past the end of the list when the adapter and the list
                // differ in length.
                if (position >= 0 && position <= reformPagePojo.getConfigureData().size() - 1) {
                    if (reformPagePojo.getConfigureData().get(position) == null) {
                        return 1;
                    } else if (reformPagePojo.getConfigureData().get(position).getCode().equals("2")) {
                        return spanLayoutManager.getSpanCount();
                    }
                }
                return 1;
            }
        });
        configureRecycler.setLayoutManager(spanLayoutManager);

        // Confirm ways are laid out two per row, with the same toggle behaviour as configuration.
        confirmWayAdapter = new FilterListAdapter(getBindActivity(), reformPagePojo.getConfirmWayData());
        confirmWayAdapter.setEnabled(reformPagePojo.isEdit()).setOnItemClickListener((view, data) -> selectConfirmWay(view, data));
        confirmWayRecycler.setAdapter(confirmWayAdapter);
        confirmWayRecycler.setNestedScrollingEnabled(false);
        confirmWayRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 2));

        // Attachments are shown three per row without a title, capped at 15, and editable only in
        // edit mode.
        annexAdapter = new LaFileEditAdapter(getBindActivity(), reformPagePojo.getAnnexListData());
        annexAdapter.setShowTitle(false);
        annexAdapter.setMaxSize(15).setEdit(reformPagePojo.isEdit());
        annexAdapter.setOnClickListener((view, position, data) -> onAttachmentClick(view, position, data));
        attachmentRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 3));
        attachmentRecycler.setNestedScrollingEnabled(false);
        attachmentRecycler.setAdapter(annexAdapter);


    }

    /**
     * Relies on the views found in initView. Each text field's watcher writes the new text into
     * the backup detail and saves it at once, so there is no separate commit step for typed
     * values.
     */
    private void bindClickListeners() {
        checkLayerSelectIcon.setOnClickListener(this);
        noQualifiedLayerSelectIcon.setOnClickListener(this);

        reformDateLayout.setOnClickListener(this);
        noQualifiedReasonLayout.setOnClickListener(this);

        operateLastStep.setOnClickListener(this);
        operateNextStep.setOnClickListener(this);

        BL_AppUtil.setTextChangedOnFocusListener(checkLayer, editable -> onCheckLayerTextChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(noQualifiedLayer, editable -> onNoQualifiedLayerTextChanged(editable));
        BL_AppUtil.setTextChangedOnFocusListener(remark, editable -> onRemarkTextChanged(editable));

    }

    /**
     * Focus is taken off the text fields before the presenter moves to the tapped index and passes
     * on the current edit flag.
     */
    private void onItemClick(View view, int position, AL_CheckItemPojo data) {
        clearEtFocus();
        if (mPresenter != null) {
            mPresenter.switchToItem(reformPagePojo.isEdit(), position);
        }
    }

    /**
     * Works only in edit mode and only for a valid index with data. For the current item, the live
     * backup detail is cleared and the whole page redrawn. For any other item, its stored backup
     * is loaded by plan and detail id, cleared, and uploaded at once, and only the number row and
     * update icon are redrawn.
     */
    private void onItemLongClick(View view, int position, AL_CheckItemPojo data) {
        clearEtFocus();
        if (position < 0 || position > reformPagePojo.getCheckItemPojoList().size() - 1 || data == null || !reformPagePojo.isEdit()) {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否清除该检验项的相关数据?", result -> {
            if (reformPagePojo.getCurrentItemIndex() == position) {
                // The reform fields are cleared first. Then a null answer is passed so the backup
                // is reconciled with having no result, using the page's current reason list.
                CheckTaskUtil.clearCheckLogDetailBackUpPojoReformInfo(reformPagePojo.getCheckBackUpDetailPojo());
                CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(data, null, reformPagePojo.getNgReasonData(), reformPagePojo.getCheckBackUpDetailPojo(),
                        AL_UserUtil.getInstance().isZJ());
                refreshPage();
            } else {
                //查询自己数据库,为其他检查项数据清除做准备
                AL_CheckLogDetailBackUpPojo cldbuPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(reformPagePojo.getCheckPlanId() + "", data.getCheckPlanDetailId() + "");
                // A missing record, or a detail id of zero or less, skips both the clear and the
                // upload.
                if (cldbuPojo != null && cldbuPojo.getCheckPlanDetailId() > 0) {
                    CheckTaskUtil.clearCheckLogDetailBackUpPojoReformInfo(cldbuPojo);
                    // Unlike the current-item branch, no reason list is passed here.
                    CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(data, null, null, cldbuPojo, AL_UserUtil.getInstance().isZJ());
                    List<AL_CheckLogDetailBackUpPojo> uploadPojo = new ArrayList<>();
                    uploadPojo.add(cldbuPojo);
                    if (mPresenter != null) {
                        mPresenter.submitBackUpData(uploadPojo);
                    }
                }
                refreshUpdateIcon();
                refreshItemNum();
            }
            // In both branches the current item is then pushed back to the presenter.
            syncCurrentItem();
        });

    }

    /**
     * Handles a tap on an attachment cell, which is either the delete control, the add placeholder
     * or a real file.
     */
    private void onAttachmentClick(View view, int position, LaFilePojo data) {
        if (data == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            //删除文件
            showLoading();
            // The delete runs through CommFileUtil. Only on success is the local record removed
            // and the item dropped from the list. On failure the list is redrawn unchanged and the
            // error is shown as a toast.
            CommFileUtil.removeAttachmentWithResult(data.toAttachment(), result -> {
                hideLoading();
                //删除本地记录以及列表数据
                AL_AttachmentUtil.getInstance().deleteAttachment(result);
                reformPagePojo.getAnnexListData().remove(data);
                refreshAttachments();
                AL_DialogUtil.showToast(getBindActivity(), "删除成功");
            }, err -> {
                hideLoading();
                refreshAttachments();
                AL_DialogUtil.showToast(getBindActivity(), BL_NetErrorMsg.convertStatusCode(getBindActivity(), err));
            });
        } else if (view.getId() == R.id.al_ife_file_cutdown) { //点击文件
            if (data.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) { //点击了伪文件
                //超过附件上限
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", annexAdapter.getMaxSize()));
                    return;
                }
                //弹出选择框
                AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), result -> onPhotoMenuChoice(result));
            } else { //预览
                // In edit mode the preview opens with request code 40002, which onFileEditResult
                // later matches; read-only mode passes null.
                viewFile(reformPagePojo.getAnnexListData(), position, reformPagePojo.isEdit() ? Integer.valueOf(40002) : null);
            }
        }
    }

    private void onNoQualifiedLayerTextChanged(Editable editable) {
        // Blank text is stored as AL_Constant.NOT_EXISTS_CHAR rather than as an empty string. The
        // dialog path in onNoQualifiedLayerSure follows the same rule.
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformNoCheckLayer(LbStrUtil.isNotBlank(editable.toString()) ? editable.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
    }

    private void onCheckLayerTextChanged(Editable editable) {
        // Same rule as the failed-layer field: blank input is stored as the not-exists marker, and
        // the backup is saved on every change.
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformCheckLayer(LbStrUtil.isNotBlank(editable.toString()) ? editable.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
    }

    private void onRemarkTextChanged(Editable editable) {
        // Unlike the layer fields, the remark keeps the typed text as given by toValidStr, with no
        // marker for blank input.
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformRemark(LbStrUtil.toValidStr(editable.toString()), true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
    }

    /**
     * The camera uses request 40001, with the watermark set from the template. The album uses
     * 40000 and asks for the remaining slots, at least one: a cap of 15 with 12 files allows 3,
     * and 15 or more files still allows 1.
     */
    private void onPhotoMenuChoice(String result) {
        if (LbStrUtil.toValidStr(result).equals("拍照")) {
            openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(reformPagePojo.getTemplatePojo())));

        } else {
            //请相册选择
            int existing = AL_FileUtil.countFiles(reformPagePojo.getAnnexListData());
            choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(Math.max(1, annexAdapter.getMaxSize() - existing), MimeType.ofAll())));
        }
    }

    /**
     * 结果列表选择
     */
    private void selectResult(View view, BL_FilterListPojo data) {
        // Single choice, active only in edit mode and for a non-null entry. Choosing a new result
        // unchecks the others, checks the tapped one, reconciles the backup, redraws the page and
        // syncs the item.
        clearEtFocus();
        if (data == null || !reformPagePojo.isEdit()) {
            return;
        }
        //如果重复点击
        if (data.isCheckd()) {
            // Tapping the result that is already chosen changes no data. If that result is not a
            // failing one, the tap works as a shortcut to the next item.
            if (!CheckTaskUtil.isResultNoQualified(reformPagePojo.getChooseResult())) {
                operateNextStep.performClick();
            }
            return;
        }
        // Records whether the answer was the not-exists marker before the switch. For a ZJ user,
        // this value or the one after the switch being true makes the final argument of the
        // reconcile call true.
        boolean notExistsOriginal = LbStrUtil.toValidStr(reformPagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);
        //先清空其他
        for (int i = 0; i < reformPagePojo.getResultsData().size(); i++) {
            if (reformPagePojo.getResultsData().get(i) != null) {
                reformPagePojo.getResultsData().get(i).setCheckd(false);
            }
        }
        //选中当前
        data.setCheckd(true);
        // Read again after the new flag is set, so it can be compared with the earlier value.
        boolean notExistsCurrent = LbStrUtil.toValidStr(reformPagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);
        resultAdapter.notifyDataSetChanged();
        // The backup is reconciled only when its stored reason id differs from the chosen answer's
        // id. Choosing what is already stored leaves the backup as it is.
        if (!(reformPagePojo.getCheckBackUpDetailPojo().getReformCheckReason() == reformPagePojo.getChooseResult().getItemAnswerId())) {
            //因为数据变化影响到 修改当前CLDB数据
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(reformPagePojo.getCurrentCheckItemPojo(), reformPagePojo.getChooseResult(),
                    reformPagePojo.getNgReasonData(), reformPagePojo.getCheckBackUpDetailPojo(),
                    AL_UserUtil.getInstance().isZJ() && (notExistsOriginal || notExistsCurrent));
        }
        refreshPage();
        syncCurrentItem();
        // A result that is not failing moves straight on to the next item. A failing one keeps the
        // page here, where refreshNgReason and refreshRemark have just shown the reason and remark
        // rows.
        if (!CheckTaskUtil.isResultNoQualified(reformPagePojo.getChooseResult())) {
            operateNextStep.performClick();
        }
    }

    /**
     * 结果列表清空
     */
    private void clearResult(View view, BL_FilterListPojo data) {
        // Works only on the result that is currently chosen and only in edit mode. It unchecks
        // that result, wipes the reform fields, reconciles the backup with a null answer, then
        // redraws and syncs.
        clearEtFocus();
        if (data == null || !reformPagePojo.isEdit()) {
            return;
        }
        if (!data.isCheckd()) {
            return;
        }
        //取消选中当前
        data.setCheckd(false);
        resultAdapter.notifyDataSetChanged();
        CheckTaskUtil.clearCheckLogDetailBackUpPojoReformInfo(reformPagePojo.getCheckBackUpDetailPojo());
        //因为数据变化影响到 修改当前CLDB数据
        CheckTaskUtil.dataChangeWhenCheckItemAnswerChangeBackUp(reformPagePojo.getCurrentCheckItemPojo(), null, reformPagePojo.getNgReasonData(),
                reformPagePojo.getCheckBackUpDetailPojo(), AL_UserUtil.getInstance().isZJ());
        refreshPage();
        syncCurrentItem();
    }

    /**
     * 配置选择
     */
    private void selectConfigure(View view, BL_FilterListPojo data) {
        // Flips the tapped option's checked flag. The stored value is the chosen configuration's
        // dict key as a string, or empty when that key is zero or less; for example, key 3 stores
        // "3". refreshConfigure then rebuilds every checked flag by comparing codes with the
        // stored value.
        clearEtFocus();
        if (data == null) {
            return;
        }
        boolean value = !data.isCheckd();
        StreamSupport.stream(reformPagePojo.getConfigureData()).forEach(bl_filterListPojo -> bl_filterListPojo.setChoose(false));
        data.setCheckd(value);
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformIsConfig(reformPagePojo.getChooseConfigure().getDictKey() > 0 ? (reformPagePojo.getChooseConfigure().getDictKey() + "") : "", true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshConfigure();
    }

    /**
     * 发现方式选择
     */
    private void selectConfirmWay(View view, BL_FilterListPojo data) {
        // Same toggle and store pattern as selectConfigure, applied to the confirm-way list and
        // the backup's confirm-way field, then redrawn by refreshConfirmWay.
        clearEtFocus();
        if (data == null) {
            return;
        }
        boolean value = !data.isCheckd();
        StreamSupport.stream(reformPagePojo.getConfirmWayData()).forEach(bl_filterListPojo -> bl_filterListPojo.setChoose(false));
        data.setCheckd(value);
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformConfirmWay(reformPagePojo.getChooseConfirmWay().getDictKey() > 0 ? (reformPagePojo.getChooseConfirmWay().getDictKey() + "") : "", true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshConfirmWay();
    }

    /**
     * A null pick is ignored. The value is stored with time of day in the "yyyy-MM-dd HH:mm:ss"
     * pattern, while the dialog and refreshReformDate3 work with "yyyy-MM-dd".
     */
    private void setReformDate(Date date) {
        if (date == null) {
            return;
        }
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformDate(BL_DateUtil.longToDateString(date.getTime(), "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshReformDate3();
    }

    /**
     * The picker code is parsed to a long and stored along with the picker name, which
     * refreshNgReason displays.
     */
    private void setNgReason(BL_PickerPojo data) {
        if (data == null) {
            return;
        }
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformNgReason(LbStrUtil.getLongFromStr(data.getPickerCode()), LbStrUtil.toValidStr(data.getPickerName()), true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshNgReason();
    }

    /**
     * 刷新底部操作按钮栏
     */
    public void refreshOperateButtons() {
        operateLayout.setVisibility(View.VISIBLE);
        // The previous button is hidden on the first item, so index 0 never sends -1 to the
        // presenter.
        operateLastStepLayout.setVisibility(reformPagePojo.getCurrentItemIndex() != 0 ? View.VISIBLE : View.GONE);
        operateLastStep.setText(R.string.bl_last_step);

        operateNextStepLayout.setVisibility(View.VISIBLE);
        // On the last item the next button reads "finish" when editable and "close" otherwise; for
        // 5 items that is index 4. The click still asks the presenter for index plus one.
        if (reformPagePojo.getCurrentItemIndex() == reformPagePojo.getCheckItemPojoList().size() - 1) {
            operateNextStep.setText(reformPagePojo.isEdit() ? R.string.bl_finish_check : R.string.bl_close_page);
        } else {
            operateNextStep.setText(R.string.bl_next_step);
        }
    }

    /**
     * 保存并退出当前页面
     */
    private void saveAndExit(Object result) {
        // If validateAndSave(false) fails, the page stays open. Otherwise any unsubmitted backups
        // are handed to the presenter for upload, and the page closes with the back animation.
        if (mPresenter == null) {
            return;
        }
        if (!mPresenter.validateAndSave(false)) {
            return;
        }
        List<AL_CheckLogDetailBackUpPojo> uploadPojo = mPresenter.getUnsubmittedBackUps();
        if (uploadPojo != null && !uploadPojo.isEmpty()) {
            mPresenter.submitBackUpData(uploadPojo);
        }
        killMyself();
        AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
    }

    /**
     * Hands the current item and plan id to the presenter after changes that touch the item's
     * answer or layers.
     */
    public void syncCurrentItem() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.refreshCheckItemReform(reformPagePojo.getCurrentCheckItemPojo(), reformPagePojo.getCheckPlanId());
    }

    private void refreshItemNum() {
        // Highlights the current index in the number row and passes on the edit flag.
        checkSceneNumAdapter.setSelectedIndex(reformPagePojo.getCurrentItemIndex()).setEdit(reformPagePojo.isEdit()).notifyDataSetChanged();
    }

    private void refreshUpdateIcon() {
        // The icon shows only when a presenter exists and reports unsubmitted data; otherwise it
        // is hidden.
        if (mPresenter != null && mPresenter.hasUnsubmittedData()) {
            centerLeftImg.setVisibility(View.VISIBLE);
            centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            centerLeftImg.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the description rows from the current item. The check-type row is hidden for AP plans,
     * several titles switch to AP wording, the method row is hidden when blank, and the reference
     * row follows the item's show flag.
     */
    private void refreshItemDetails() {
        AL_CheckItemPojo currentItem = reformPagePojo.getCurrentCheckItemPojo();
        oneLayout.setVisibility(View.VISIBLE);
        projectCodeLayout.setVisibility(View.VISIBLE);
        projectCodeTitle.setText(R.string.bmp_comm_project_code_tips);
        checkTypeLayout.setVisibility(isApPlan() ? View.GONE : View.VISIBLE);
        checkTypeTitle.setText(R.string.bmp_comm_check_type_tips);
        StringBuilder projectCodeStr = new StringBuilder();
        // A prefix is added only when the item number starts with a digit. Owner type 2 gives "A",
        // 3 gives "B" and 1 gives "C", so number "12" with owner 3 shows "B12", while "X1" stays
        // "X1".
        if (LbStrUtil.isNotBlank(currentItem.getItemNo()) && LbStrUtil.isNumeric(currentItem.getItemNo().charAt(0))) {
            if (currentItem.getOwnerType() == 2) {
                projectCodeStr.append("A");
            } else if (currentItem.getOwnerType() == 3) {
                projectCodeStr.append("B");
            } else if (currentItem.getOwnerType() == 1) {
                projectCodeStr.append("C");
            }
        }
        projectCodeStr.append(LbStrUtil.toValidStr(currentItem.getItemNo()));
        projectCode.setText(projectCodeStr.toString());
        AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(reformPagePojo.getCheckPlanId() + "");
        // True only when the plan is stored and either its isJyTips flag is false or its creation
        // year reaches the year threshold in the code. Only then do check types 1 and 2 get fixed
        // labels; every other case reads the "item_type" dictionary for the item's tenant.
        boolean jyTips = checkPlanPojo != null && (!checkPlanPojo.isJyTips() || BL_DateUtil.getYear(checkPlanPojo.getCreateTime()) >= 2024);
        if (jyTips && currentItem.getCheckType() == 1) {
            // One fixed tenant id gets a separate label for type 1.
            checkType.setText("270929".equals(checkPlanPojo.getTenantId()) ? R.string.bl_inspection_type_b_jltj : R.string.bl_inspection_type_b);
        } else if (jyTips && currentItem.getCheckType() == 2) {
            checkType.setText(R.string.bl_inspection_type_c);
        } else {
            checkType.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("item_type", currentItem.getCheckType() + "", currentItem.getTenantId()));
        }
        twoLayout.setVisibility(View.VISIBLE);
        projectTypeLayout.setVisibility(View.VISIBLE);
        projectTypeTitle.setText(isApPlan() ? R.string.bmp_comm_project_type_tips_ap : R.string.bmp_comm_project_type_tips);
        projectType.setText(LbStrUtil.toValidStr(currentItem.getItemType()));
        threeLayout.setVisibility(View.VISIBLE);
        checkProjectLayout.setVisibility(View.VISIBLE);
        checkProjectTitle.setText(isApPlan() ? R.string.bmp_comm_check_project_tips_ap : R.string.bmp_comm_check_project_tips);
        checkProject.setText(LbStrUtil.toValidStr(currentItem.getItemName()));
        fourLayout.setVisibility(View.VISIBLE);
        detailRequestTitle.setText(isApPlan() ? R.string.bmp_comm_detail_request_tips_ap : R.string.bmp_comm_detail_request_tips);
        detailRequest.setText(LbStrUtil.toValidStr(currentItem.getItemDesc()));
        fiveLayout.setVisibility(LbStrUtil.isNotBlank(currentItem.getCheckMethod()) ? View.VISIBLE : View.GONE);
        checkMethodTitle.setText(R.string.bmp_comm_check_method_tips);
        checkMethod.setText(LbStrUtil.toValidStr(currentItem.getCheckMethod()));
        sixLayout.setVisibility(!currentItem.isReferenceStandardShow() ? View.GONE : View.VISIBLE);
        referenceStandardTitle.setText(R.string.bmp_comm_reference_standard_tips);
        referenceStandard.setText(LbStrUtil.toValidStr(currentItem.getReferenceStandard()));
    }

    /**
     * Checked flags are rebuilt from the backup's stored reform reason id. A result is checked
     * when its code string equals that id, so id 12 matches code "12"; if no code matches, nothing
     * is checked.
     */
    private void refreshResults() {
        resultArea.setVisibility(View.VISIBLE);
        resultTitle.setText(isApPlan() ? R.string.bmp_comm_check_result_tips_ap : R.string.bmp_comm_check_result_tips);
        for (BL_FilterListPojo result : reformPagePojo.getResultsData()) {
            if (result == null) {
                continue;
            }
            result.setCheckd(LbStrUtil.toValidStr(result.getCode()).equals("" + reformPagePojo.getCheckBackUpDetailPojo().getReformCheckReason()));
        }
        resultAdapter.setEnabled(reformPagePojo.isEdit()).notifyDataSetChanged();
    }

    private void refreshConfigure() {
        // Visibility comes from the item's showConfig. Flags are matched against the stored
        // configuration string, then the adapter is enabled or disabled by the edit flag.
        configureArea.setVisibility(reformPagePojo.getCurrentCheckItemPojo().showConfig() ? View.VISIBLE : View.GONE);
        for (BL_FilterListPojo config : reformPagePojo.getConfigureData()) {
            if (config == null) {
                continue;
            }
            config.setCheckd(LbStrUtil.toValidStr(config.getCode()).equals(reformPagePojo.getCheckBackUpDetailPojo().getReformIsConfig()));
        }
        configureAdapter.setEnabled(reformPagePojo.isEdit()).notifyDataSetChanged();
    }

    private void refreshConfirmWay() {
        // Visibility depends only on the template. The checked flags are rebuilt here as they
        // are in refreshConfigure.
        if (!TempUtil.isShowConfirmWay(reformPagePojo.getTemplatePojo())) {
            confirmWayArea.setVisibility(View.GONE);
            return;
        }
        confirmWayArea.setVisibility(View.VISIBLE);
        for (BL_FilterListPojo way : reformPagePojo.getConfirmWayData()) {
            if (way == null) {
                continue;
            }
            way.setCheckd(LbStrUtil.toValidStr(way.getCode()).equals(reformPagePojo.getCheckBackUpDetailPojo().getReformConfirmWay()));
        }
        confirmWayAdapter.setEnabled(reformPagePojo.isEdit()).notifyDataSetChanged();
    }

    /**
     * Hidden when CheckTaskUtil says the current item needs no extra input. Otherwise the adapter
     * is given the item, its backup detail and the edit flag.
     */
    private void refreshExtraInput() {
        if (!CheckTaskUtil.showExtraInput(reformPagePojo.getCurrentCheckItemPojo())) {
            extraInputRecycler.setVisibility(View.GONE);
            return;
        }
        extraInputRecycler.setVisibility(View.VISIBLE);
        extraInputAdapter.changeItemData(reformPagePojo.getCurrentCheckItemPojo(), reformPagePojo.getCheckBackUpDetailPojo(), reformPagePojo.isEdit()).notifyDataSetChanged();
    }

    /**
     * A title from the template wins, with a colon appended. Without one, a default title is set
     * and then replaced for ZJ users and after that for ZT users, so a user who passes both checks
     * gets the ZT title.
     */
    private void refreshCheckLayer() {
        if (!CheckTaskUtil.showCheckLayer(reformPagePojo.getCurrentCheckItemPojo())) {
            checkLayerLayout.setVisibility(View.GONE);
            return;
        }
        checkLayerLayout.setVisibility(View.VISIBLE);
        String levelTitle = TempUtil.getLayerTitle(reformPagePojo.getTemplatePojo());
        if (LbStrUtil.isNotBlank(levelTitle)) {
            checkLayerTitle.setText(String.format("%s:", levelTitle));
        } else {
            checkLayerTitle.setText("抽查层站:");
            if (AL_UserUtil.getInstance().isZJ()) {
                checkLayerTitle.setText("抽查楼层：");
            }
            if (AL_UserUtil.getInstance().isZT()) {
                checkLayerTitle.setText("符合楼层：");
            }
        }
        checkLayer.setText(LbStrUtil.toValidStr(reformPagePojo.getCheckBackUpDetailPojo().getReformCheckLayer()));
        // The title, the frame, the field and the select icon all take their editable look from
        // the edit flag.
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), reformPagePojo.isEdit(), true, checkLayerTitle, checkLayerContentLayout, checkLayer, checkLayerSelectIcon);
    }

    private void refreshNoQualifiedLayer() {
        if (!CheckTaskUtil.showCheckNoLayer(reformPagePojo.getCurrentCheckItemPojo())) {
            noQualifiedLayerLayout.setVisibility(View.GONE);
            return;
        }
        noQualifiedLayerLayout.setVisibility(View.VISIBLE);
        String levelTitle = TempUtil.getNoLayerTitle(reformPagePojo.getTemplatePojo());
        // Falls back to the default title when the template gives none; a colon is always
        // appended.
        noQualifiedLayerTitle.setText(String.format("%s:", LbStrUtil.isNotBlank(levelTitle) ? levelTitle : "不符合层站"));

        noQualifiedLayer.setText(LbStrUtil.toValidStr(reformPagePojo.getCheckBackUpDetailPojo().getReformNoCheckLayer()));
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), reformPagePojo.isEdit(), true, noQualifiedLayerTitle, noQualifiedLayerContentLayout, noQualifiedLayer, noQualifiedLayerSelectIcon);
    }

    private void refreshNgReason() {
        // Shown only for a failing result. The row is disabled in read-only mode, so its click
        // never opens the reason picker.
        noQualifiedReasonLayout.setVisibility(CheckTaskUtil.isResultNoQualified(reformPagePojo.getChooseResult()) ? View.VISIBLE : View.GONE);
        noQualifiedReasonLayout.setEnabled(reformPagePojo.isEdit());
        noQualifiedReasonTitle.setText(isApPlan() ? R.string.bmp_comm_no_qualified_reason_tips_ap : R.string.bmp_comm_no_qualified_reason_tips);
        noQualifiedReason.setText(LbStrUtil.toValidStr(reformPagePojo.getCheckBackUpDetailPojo().getReformNgReason()));
    }

    private void refreshRemark() {
        // Two flags decide the layout. If neither the tenant flag nor the template flag is set,
        // the remark uses one label and shows only for failing results. If either is set, it
        // always shows with the other label, in red for failing results and gray otherwise.
        boolean showRemark = CheckTaskUtil.isResultNoQualified(reformPagePojo.getChooseResult());
        if (showRemark) {
            if (!AL_TenantUtil.isCheckItemEditRemark() && !TempUtil.isShowRemarkAlways(reformPagePojo.getTemplatePojo())) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("备注:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            } else {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("说明:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
        } else {
            if (!AL_TenantUtil.isCheckItemEditRemark() && !TempUtil.isShowRemarkAlways(reformPagePojo.getTemplatePojo())) {
                remarkLayout.setVisibility(View.GONE);
                remarkTitle.setText("备注:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            } else {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("说明:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            }
        }
        // Editing is allowed only in edit mode, and the text is reloaded from the backup on every
        // redraw.
        remark.setEnabled(reformPagePojo.isEdit());
        remark.setText(LbStrUtil.toValidStr(reformPagePojo.getCheckBackUpDetailPojo().getReformRemark()));
    }

    private void refreshReformDate3() {
        // The template decides visibility. The stored value is shown as day only, and whether it
        // parses as a date is passed to the layout helper.
        if (!TempUtil.isShowConfirmDate(reformPagePojo.getTemplatePojo())) {
            reformDateArea.setVisibility(View.GONE);
            return;
        }
        reformDateArea.setVisibility(View.VISIBLE);
        reformDate.setText(BL_DateUtil.formatDateTime(reformPagePojo.getCheckBackUpDetailPojo().getReformDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), reformPagePojo.isEdit(), BL_DateUtil.isValidDateString(reformPagePojo.getCheckBackUpDetailPojo().getReformDate()), reformDateTitle, reformDateLayout, reformDate, reformDateChoose);
    }

    /**
     * Returns false for a plan id of zero or less, or when the plan is not stored. It reads the
     * local store on every call, and refreshItemDetails calls it several times per redraw.
     */
    private boolean isApPlan() {
        if (reformPagePojo.getCheckPlanId() <= 0) {
            return false;
        }
        AL_CheckPlanPojo checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(reformPagePojo.getCheckPlanId() + "");
        return checkPlanPojo != null && checkPlanPojo.isAp();
    }

    private void initNoQualifiedDialog() {
        // Sized to 95% of screen width and 90% of screen height; a 1080 by 1920 screen gives 1026
        // by 1728.
        noQualifiedLayerDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (0.9 * BL_AppUtil.getScreenHeightPx(getBindActivity())),
                (layer, layers) -> onNoQualifiedLayerSure(layer, layers));
    }

    private void onNoQualifiedLayerSure(String layer, List<AL_CheckItemPojo> layers) {
        // Same storage rule as typed input: blank becomes the not-exists marker. The backup is
        // saved, the section redrawn and the item synced before the dialog closes.
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformNoCheckLayer(LbStrUtil.isNotBlank(layer) ? layer : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshNoQualifiedLayer();
        syncCurrentItem();
        noQualifiedLayerDialog.close();
    }

    private void initCheckLayerDialog() {
        checkLayerDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (0.9 * BL_AppUtil.getScreenHeightPx(getBindActivity())),
                (layer, layers) -> onCheckLayerSure(layer, layers));
    }

    private void onCheckLayerSure(String layer, List<AL_CheckItemPojo> layers) {
        // Same flow as onNoQualifiedLayerSure, but for the checked-layer field and its own dialog.
        reformPagePojo.getCheckBackUpDetailPojo().refreshReformCheckLayer(LbStrUtil.isNotBlank(layer) ? layer : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(reformPagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshCheckLayer();
        syncCurrentItem();
        checkLayerDialog.close();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_reform_scene_detail;
    }

    @Override
    protected void initView() {
        //header
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImg = (ImageView) findViewById(R.id.bl_iha_center_left_img);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        //检查项目数量列表
        itemNumRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arsd_item_num_recyclerview);

        /* 检查项目细则 */
        //检查项目所有需展示内容总布局
        oneLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_one_layout);
        //项目编号
        projectCodeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_project_code_layout);
        projectCodeTitle = (TextView) findViewById(R.id.bmp_comm_arsd_project_code_title);
        projectCode = (TextView) findViewById(R.id.bmp_comm_arsd_project_code);

        //检查类型
        checkTypeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_check_type_layout);
        checkTypeTitle = (TextView) findViewById(R.id.bmp_comm_arsd_check_type_title);
        checkType = (TextView) findViewById(R.id.bmp_comm_arsd_check_type);

        //第二行
        twoLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_two_layout);
        //项目类型
        projectTypeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_project_type_layout);
        projectTypeTitle = (TextView) findViewById(R.id.bmp_comm_arsd_project_type_title);
        projectType = (TextView) findViewById(R.id.bmp_comm_arsd_project_type);

        //第三行
        threeLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_three_layout);
        //检查要点
        checkProjectLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_check_project_layout);
        checkProjectTitle = (TextView) findViewById(R.id.bmp_comm_arsd_check_project_title);
        checkProject = (TextView) findViewById(R.id.bmp_comm_arsd_check_project);

        //第四行
        fourLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_four_layout);
        //细则要求
        detailRequestTitle = (TextView) findViewById(R.id.bmp_comm_arsd_detail_request_title);
        detailRequest = (BL_ExpandableTextView) findViewById(R.id.bmp_comm_arsd_detail_request);

        //第五行
        fiveLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_five_layout);
        //检查方法
        checkMethodTitle = (TextView) findViewById(R.id.bmp_comm_arsd_check_method_title);
        checkMethod = (BL_ExpandableTextView) findViewById(R.id.bmp_comm_arsd_check_method);

        //第六行
        sixLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_six_layout);
        //参照标准
        referenceStandardTitle = (TextView) findViewById(R.id.bmp_comm_arsd_reference_standard_title);
        referenceStandard = (TextView) findViewById(R.id.bmp_comm_arsd_reference_standard);

        /* 检查项目结果 */
        resultArea = (LinearLayout) findViewById(R.id.bmp_comm_arsd_result_area);
        //标题
        resultTitle = (TextView) findViewById(R.id.bmp_comm_arsd_result_title);
        //结果列表
        resultRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arsd_result_recyclerview);

        /* 配置信息选择 */
        configureArea = (LinearLayout) findViewById(R.id.bmp_comm_arsd_configure_area);
        //标题
        configureTitle = (TextView) findViewById(R.id.bmp_comm_arsd_configure_title);
        //配置列表
        configureRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arsd_configure_recyclerView);

        /* 发现方式选择 */
        confirmWayArea = (LinearLayout) findViewById(R.id.bmp_comm_arsd_confirm_way_area);
        //标题
        confirmWayTitle = (TextView) findViewById(R.id.bmp_comm_arsd_confirm_way_title);
        //发现方式列表
        confirmWayRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arsd_confirm_way_recyclerView);

        //额外需要的内容录入
        extraInputRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arsd_extra_input_recyclerview);

        /* 抽查层站 */
        //标题栏
        checkLayerLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_check_layer_layout);
        checkLayerTitle = (TextView) findViewById(R.id.bmp_comm_arsd_check_layer_title);
        //内容
        checkLayerContentLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_check_layer_content_layout);
        checkLayer = (EditText) findViewById(R.id.bmp_comm_arsd_check_layer);
        checkLayerSelectIcon = (ImageView) findViewById(R.id.bmp_comm_arsd_check_layer_select_icon);

        /* 不合格楼层 */
        //标题栏
        noQualifiedLayerLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_no_qualified_layer_layout);
        noQualifiedLayerTitle = (TextView) findViewById(R.id.bmp_comm_arsd_no_qualified_layer_title);
        //内容
        noQualifiedLayerContentLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_no_qualified_layer_content_layout);
        noQualifiedLayer = (EditText) findViewById(R.id.bmp_comm_arsd_no_qualified_layer);
        noQualifiedLayerSelectIcon = (ImageView) findViewById(R.id.bmp_comm_arsd_no_qualified_layer_select_icon);

        /* 整改日期选择 */
        reformDateArea = findViewById(R.id.bmp_comm_arsd_reform_date_area);
        //标题
        reformDateLayout = findViewById(R.id.bmp_comm_arsd_reform_date_layout);
        reformDateTitle = findViewById(R.id.bmp_comm_arsd_reform_date_title);
        //整改日期内容栏
        reformDate = findViewById(R.id.bmp_comm_arsd_reform_date);
        reformDateChoose = findViewById(R.id.bmp_comm_arsd_reform_date_choose);

        /* 不合格原因选择 */
        //标题
        noQualifiedReasonLayout = findViewById(R.id.bmp_comm_arsd_no_qualified_reason_layout);
        noQualifiedReasonTitle = findViewById(R.id.bmp_comm_arsd_no_qualified_reason_title);
        //不合格原因内容栏
        noQualifiedReason = findViewById(R.id.bmp_comm_arsd_no_qualified_reason);

        /* 备注 */
        //标题
        remarkLayout = findViewById(R.id.bmp_comm_arsd_remark_layout);
        remarkTitle = findViewById(R.id.bmp_comm_arsd_remark_title);
        //备注内容
        remark = findViewById(R.id.bmp_comm_arsd_remark);

        /* 附件 */
        attachmentLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_attachment_layout);
        //附件列表
        attachmentRecycler = (RecyclerView) findViewById(R.id.bmp_comm_arsd_attachment_recyclerview);

        /* 下一题、上一题、结束当前检查 */
        operateLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_operate_layout);
        //上一步
        operateLastStepLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_operate_last_step_layout);
        operateLastStep = (TextView) findViewById(R.id.bmp_comm_arsd_operate_last_step);
        //下一步
        operateNextStepLayout = (LinearLayout) findViewById(R.id.bmp_comm_arsd_operate_next_step_layout);
        operateNextStep = (TextView) findViewById(R.id.bmp_comm_arsd_operate_next_step);
    }

    @Override
    public void onClick(View v) {
        // Text focus is cleared for every click before it is routed by view id.
        clearEtFocus();
        //左侧返回按钮
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
        //保存数据
        else if (v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title_layout) {
            // Saving is possible only in edit mode and only with a scene read from the extras.
            if (!reformPagePojo.isEdit()) {
                return;
            }
            if (reformPagePojo.getScenePojo() == null) {
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", result -> saveAndExit(result));

        } else if (v.getId() == R.id.bmp_comm_arsd_check_layer_select_icon) {
            //检查楼层选择
            if (checkLayerDialog == null) {
                // Created lazily, then opened with the stored layers preselected and editable
                // according to the edit flag.
                initCheckLayerDialog();
            }
            checkLayerDialog.setEdit(reformPagePojo.isEdit()).setLayersDefaultChoose(LbStrUtil.toValidStr(reformPagePojo.getCheckBackUpDetailPojo().getReformCheckLayer())).show();
        } else if (v.getId() == R.id.bmp_comm_arsd_no_qualified_layer_select_icon) {
            //不合格楼层选择
            if (noQualifiedLayerDialog == null) {
                initNoQualifiedDialog();
            }
            noQualifiedLayerDialog.setEdit(reformPagePojo.isEdit()).setLayersDefaultChoose(LbStrUtil.toValidStr(reformPagePojo.getCheckBackUpDetailPojo().getReformNoCheckLayer())).show();
        } else if (v.getId() == R.id.bmp_comm_arsd_reform_date_layout) {
            //选择整改日期
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", date -> setReformDate(date));
        } else if (v.getId() == R.id.bmp_comm_arsd_no_qualified_reason_layout) {
            //选择不合格原因
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择不合格原因", reformPagePojo.getNgReasonData(), data -> setNgReason(data));
        } else if (v.getId() == R.id.bmp_comm_arsd_operate_last_step) {
            if (mPresenter == null) {
                return;
            }
            // Sends the previous index. The button is hidden on the first item, so this does not
            // run there from the UI.
            mPresenter.switchToItem(reformPagePojo.isEdit(), reformPagePojo.getCurrentItemIndex() - 1);
        } else if (v.getId() == R.id.bmp_comm_arsd_operate_next_step) {
            if (mPresenter == null) {
                return;
            }
            // On the last item this sends an index equal to the list size; what happens then is up
            // to the presenter's switchToItem.
            mPresenter.switchToItem(reformPagePojo.isEdit(), reformPagePojo.getCurrentItemIndex() + 1);
        }
    }


    @Override
    protected void onFileEditResult(int resultCode, int fromType, LaFilePojo currentFilePojo) {
        // Every returned file is tagged with the plan id. Only the re-edit flow opened from the
        // preview with 40002 (fromType -1) reaches the presenter, which replaces the annex.
        if (currentFilePojo == null) {
            return;
        }
        currentFilePojo.setBusHelpId(reformPagePojo.getCheckPlanId() + "");
        //查看文件前再次编辑
        if (fromType == -1 && resultCode == 40002) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.replaceAnnex(currentFilePojo);
        }
    }


    @Override
    protected void onFileResult(int fromType, int resultCode, List<String> result) {
        // 40001 and 40000 are the values passed to openCamera and choosePicture in
        // onPhotoMenuChoice, so results from other requests are ignored.
        if (resultCode == RESULT_OK//成功
                && (fromType == 40001 || fromType == 40000)
                && result != null && !result.isEmpty()) {
            // Blank paths and paths with no file on disk are skipped. Each remaining path becomes
            // an attachment tied to the current item's detail id and the plan, is added to the
            // list and saved locally, and one refresh follows; three paths with one missing add
            // two attachments.
            for (String one : result) {
                if (LbStrUtil.isBlank(one)) {
                    continue;
                }
                File saveFile = new File(one);
                if (!new File(one).exists()) {
                    continue;
                }
                //有文件存在的话，就保存图片附件pojo
                LaFilePojo fileEditPojo = new LaFilePojo(reformPagePojo.isEdit() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW)
                        .resetNetInfo(reformPagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() + "", "4")
                        .reInitOtherInfo(AL_UserUtil.getInstance().getTenantId(), reformPagePojo.getCheckPlanId() + "", "1")
                        .resetLocalInfo(one, true);
                reformPagePojo.getAnnexListData().add(fileEditPojo);
                AL_AttachmentUtil.getInstance().saveAttachment(fileEditPojo);
            }
            refreshAttachments();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, and fills the @Inject
        // fields, including reformPagePojo.
        ReformSceneDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
