/*
 * Drives one exception-application screen, in which a user picks an application type, attaches
 * rows from one of three chooser screens, and saves or submits the bill, while an approver adopts
 * or rejects it. The page tag from the Intent selects the mode: "bl_page_add" and "bl_page_edit"
 * make the form editable, "bl_page_approval" shows the audit buttons, and any other tag leaves it
 * read-only. The injected detailPojo is the shared state: it holds the current bill, the chosen
 * config, the selected form rows, the result rows and the candidate auditors. refreshOpexView
 * redraws every section from that state, and the click and activity-result handlers change it and
 * then redraw the affected part or hand a parameter map to the presenter.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.CheckListAdapter;
import com.project.bmp_a_top.mvp.view.OpexView;
import com.project.bmp_a_top.di.DaggerOpexDetailComponent;
import com.project.bmp_a_top.mvp.presenter.OpexDetailPresenter;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_applibrary.pojo.AL_OpexPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.util.LbSpanUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Every view field is null until initView runs. initData and all refresh methods dereference these
 * fields, so they can only be used after initView has filled them.
 */
public class OpexDetailActivity extends BL_Activity<OpexDetailPresenter> implements OpexView {
    private LinearLayout applyDateArea;
    private LinearLayout applyDateLayout;
    private ImageView applyDateChoose;
    private ImageView applyDateClear;
    private TextView applyDateText;
    private TextView applyDateTitle;
    private LinearLayout applyDesArea;
    private LinearLayout applyDesLayout;
    private TextView applyDesText;
    private LinearLayout applyDesTitleLayout;
    private TextView applyDesTitle;
    private LinearLayout applyInfoArea;
    private LinearLayout applyPersonArea;
    private ImageView applyPersonChoose;
    private LinearLayout applyPersonLayout;
    private TextView applyPersonText;
    private TextView applyPersonTitle;
    private LinearLayout applyRemarkArea;
    private EditText applyRemarkEdit;
    private LinearLayout applyTypeArea;
    private LinearLayout applyTypeLayout;
    private TextView applyTypeText;
    private LinearLayout applyTypeTitleLayout;
    private TextView applyTypeTitle;
    private LinearLayout auditDateArea;
    private LinearLayout auditDateLayout;
    private ImageView auditDateChoose;
    private ImageView auditDateClear;
    private TextView auditDateText;
    private TextView auditDateTitle;
    private LinearLayout auditInfoArea;
    private LinearLayout auditPersonArea;
    private ImageView auditPersonChoose;
    private LinearLayout auditPersonLayout;
    private TextView auditPersonText;
    private TextView auditPersonTitle;
    private LinearLayout auditRemarkArea;
    private EditText auditRemarkEdit;
    private TextView centerTitle;
    private LinearLayout centerTitleLayout;
    private LinearLayout configChangeLayout;
    private TextView configChangeText;
    private LinearLayout configContentArea;
    private LinearLayout configTypeArea;
    /**
     * Filled by the Dagger component built in setupActivityComponent. Every refresh method reads
     * the bill, config, form list, result list and user list from this object, so it is the single
     * source the screen is drawn from.
     */
    @Inject
    OpexDetailPagePojo detailPojo;
    private TextView foldTitle;
    private LinearLayout formInfoArea;
    private LinearLayout formInfoChangeLayout;
    private TextView formInfoChangeText;
    private TextView formInfoNum;
    private TextView formInfoTitle;
    private LinearLayout operateLayout;
    private LinearLayout resultDataArea;
    private TextView rightTitle;
    private LinearLayout rightTitleLayout;
    private RecyclerView formInfoRecycler = null;
    private RecyclerView resultDataRecycler = null;
    private ImageView foldImg = null;
    private LinearLayout foldLayout = null;
    /**
     * Wraps the form list held by detailPojo. Later code edits that list in place and then
     * redraws, and this adapter shows those edits.
     */
    private CheckListAdapter formAdapter = null;
    private AL_PageItemAdapter<AL_OpexPojo> resultAdapter = null;
    /**
     * Built lazily on the first call to finishOperation and reused afterwards. Only its data is
     * reset on each call.
     */
    private OptionsPickerView<AL_UserPojo> userPicker = null;
    /**
     * Stays empty unless the Intent carries "bl_page_title". An empty value makes initData fall
     * back to a fixed title.
     */
    private String pageTitle = "";
    /**
     * The default "bl_page_view" matches none of the add, edit or approval tags, so a screen
     * opened without a tag is read-only and shows no operate buttons.
     */
    private String pageTag = "bl_page_view";
    private LinearLayout titleBarLayout = null;
    private LinearLayout leftImgLayout = null;
    private ImageView leftImg = null;
    private TextView saveButton = null;
    private TextView deleteButton = null;
    private TextView submitButton = null;
    private TextView rejectButton = null;
    private TextView adoptButton = null;

    /**
     * Redraws the applicant block: who applied, when, and the applicant's remark.
     */
    private void refreshApplyInfo() {
        boolean isSubmitEnabled = isSubmitEnabled();
        boolean isOwnBill = false;
        // isOwnBill is true only when the bill's applicant id equals the logged-in user's id. The
        // applicant and date rows are hidden for one's own bill and shown read-only for anyone
        // else's.
        if (this.detailPojo.getCurrentOpexPojo() != null && BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getApplyBy()).equals(AL_UserUtil.getInstance().getUserId())) {
            isOwnBill = true;
        }
        this.applyInfoArea.setVisibility(View.VISIBLE);
        if (isOwnBill) {
            this.applyPersonArea.setVisibility(View.GONE);
        } else {
            this.applyPersonArea.setVisibility(View.VISIBLE);
            this.applyPersonText.setText(BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getApplyByName()));
            BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), false, true, this.applyPersonTitle, this.applyPersonLayout, this.applyPersonText, this.applyPersonChoose);
        }
        if (isOwnBill) {
            this.applyDateArea.setVisibility(View.GONE);
        } else {
            this.applyDateArea.setVisibility(View.VISIBLE);
            this.applyDateText.setText(BL_DateUtil.formatDateTime(this.detailPojo.getCurrentOpexPojo().getApplyTime(), "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), false, true, this.applyDateTitle, this.applyDateLayout, this.applyDateText, this.applyDateClear, this.applyDateChoose);
        }
        this.applyRemarkArea.setVisibility(View.VISIBLE);
        // The remark is editable, and shows a hint, only in add or edit mode. In every other mode
        // it displays the stored remark with no hint.
        this.applyRemarkEdit.setEnabled(isSubmitEnabled);
        this.applyRemarkEdit.setHint(isSubmitEnabled ? "说点什么..." : "");
        this.applyRemarkEdit.setText(BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getApplyRemark()));
    }

    /**
     * Redraws the auditor block. Its rows depend on two flags: approval mode, and whether the form
     * is editable.
     */
    private void refreshAuditInfo() {
        boolean isSubmitEnabled = isSubmitEnabled();
        boolean isApprovalMode = isApprovalMode();
        this.auditInfoArea.setVisibility(View.VISIBLE);
        // An approver does not see the auditor row. Everyone else sees it, and it is only
        // selectable when the form is editable.
        if (isApprovalMode) {
            this.auditPersonArea.setVisibility(View.GONE);
        } else {
            this.auditPersonArea.setVisibility(View.VISIBLE);
            BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isSubmitEnabled, true, this.auditPersonTitle, this.auditPersonLayout, this.auditPersonText, this.auditPersonChoose);
            // The name is filled when either an actual auditor or a chosen auditor id (auditSetBy)
            // is present. Both cases display getAuditByName, because onAuditUserSelected writes
            // the picked user's name there.
            if (BL_StringUtil.isValidString(this.detailPojo.getCurrentOpexPojo().getAuditBy())) {
                this.auditPersonText.setText(BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getAuditByName()));
            } else if (BL_StringUtil.isValidString(this.detailPojo.getCurrentOpexPojo().getAuditSetBy())) {
                this.auditPersonText.setText(BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getAuditByName()));
            } else {
                this.auditPersonText.setText("");
            }
        }
        // Outside approval mode, the audit date row appears when the form is read-only or an audit
        // time already exists. For example, a bill in edit mode that has never been audited has no
        // audit time, so the row stays hidden.
        if (!isApprovalMode && (!isSubmitEnabled || BL_StringUtil.isValidString(this.detailPojo.getCurrentOpexPojo().getAuditTime()))) {
            this.auditDateArea.setVisibility(View.VISIBLE);
            this.auditDateArea.setVisibility(View.VISIBLE);
            this.auditDateText.setText(BL_DateUtil.formatDateTime(this.detailPojo.getCurrentOpexPojo().getAuditTime(), "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isApprovalMode, true, this.auditDateTitle, this.auditDateLayout, this.auditDateText, this.auditDateClear, this.auditDateChoose);
        } else {
            this.auditDateArea.setVisibility(View.GONE);
        }
        // The remark row appears when the form is read-only or a remark already exists. It is
        // editable only in approval mode, and there it starts blank so the approver types a new
        // remark. The early return keeps the row from being hidden below.
        if (!isSubmitEnabled || BL_StringUtil.isValidString(this.detailPojo.getCurrentOpexPojo().getAuditRemark())) {
            this.auditRemarkArea.setVisibility(View.VISIBLE);
            this.auditRemarkEdit.setEnabled(isApprovalMode);
            this.auditRemarkEdit.setHint(isApprovalMode ? "说点什么..." : "");
            this.auditRemarkEdit.setText(isApprovalMode ? "" : BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getAuditRemark()));
            return;
        }
        this.auditRemarkArea.setVisibility(View.GONE);
    }

    /**
     * Redraws the application-type block. The type and its description are shown only after a
     * valid config has been chosen.
     */
    private void refreshOpexConfig() {
        boolean isSubmitEnabled = isSubmitEnabled();
        AL_OpexConfigPojo currentOpexConfigPojo = this.detailPojo.getCurrentOpexConfigPojo();
        this.configTypeArea.setVisibility(View.VISIBLE);
        this.configTypeArea.setEnabled(isSubmitEnabled);
        // The values 0 and 8 are View.VISIBLE and View.GONE. The change link is shown only when
        // the form is editable. Its label depends on whether a config is already valid.
        this.configChangeLayout.setVisibility(isSubmitEnabled ? 0 : 8);
        this.configChangeText.setText(this.detailPojo.isOpexConfigInfoValid() ? "切换" : "选择");
        if (!this.detailPojo.isOpexConfigInfoValid()) {
            this.configContentArea.setVisibility(View.GONE);
            return;
        }
        this.configContentArea.setVisibility(View.VISIBLE);
        this.applyTypeText.setText(BL_StringUtil.toValidString(currentOpexConfigPojo.getConfigType()));
        this.applyDesText.setText(BL_StringUtil.toValidString(currentOpexConfigPojo.getErrorDescribe()));
    }

    /**
     * Redraws the selected-rows block: the change link, the row count, the fold control and the
     * adapter.
     */
    private void refreshFormData() {
        boolean isSubmitEnabled = isSubmitEnabled();
        this.formInfoArea.setVisibility(View.VISIBLE);
        // The change link appears only when the form is editable and at least one row is selected.
        // With an empty list, the add entry inside the adapter is the way to start choosing.
        if (!isSubmitEnabled || this.detailPojo.getFormData() == null || this.detailPojo.getFormData().size() <= 0) {
            this.formInfoChangeLayout.setVisibility(View.GONE);
        } else {
            this.formInfoChangeLayout.setVisibility(View.VISIBLE);
        }
        if (this.detailPojo.getFormData() == null || this.detailPojo.getFormData().size() <= 0) {
            this.formInfoNum.setVisibility(View.GONE);
        } else {
            String numText = "(已选择 " + this.detailPojo.getFormData().size() + " 条数据)";
            // The prefix "(已选择 " is five characters long, so the count always starts at index 5,
            // and the span ends where the suffix begins. For 12 rows the text is "(已选择 12 条数据)",
            // the suffix starts at index 7, and only "12" (indexes 5 to 6) is coloured blue.
            int indexOf = numText.indexOf("(已选择 ") + 5;
            this.formInfoNum.setText(LbSpanUtil.toColorSpan(new SpannableString(numText), indexOf, numText.indexOf(" 条数据)"), BL_ColorUtil.getResColor(R.color.bl_tc_blue)));
            this.formInfoNum.setVisibility(View.VISIBLE);
        }
        // The fold control shows only when there are more rows than the fold limit, which
        // initAdapters sets to 2. With 3 rows it appears, and its label and arrow follow the
        // adapter's open state. With 2 rows or fewer it is hidden.
        if (this.formAdapter.getDataSize() > this.formAdapter.getFoldLimit()) {
            this.foldLayout.setVisibility(View.VISIBLE);
            if (this.formAdapter.isFoldOpen()) {
                this.foldTitle.setText(R.string.bl_stuff);
                this.foldImg.setImageResource(R.mipmap.bl_icon_arrow_up_blue);
            } else {
                this.foldTitle.setText(R.string.bl_open);
                this.foldImg.setImageResource(R.mipmap.bl_icon_arrow_down_blue);
            }
        } else {
            this.foldLayout.setVisibility(View.GONE);
        }
        // The add-button flag is reapplied on every redraw because the mode decides it. The
        // adapter is then notified, so removals and replacements of rows show.
        this.formAdapter.setShowAddButton(isSubmitEnabled()).notifyDataSetChanged();
    }

    /**
     * Hides the result block when its list is null or empty. The adapter is notified in either
     * case.
     */
    private void refreshResultData() {
        if (this.detailPojo.getResultInputData() != null && this.detailPojo.getResultInputData().size() > 0) {
            this.resultDataArea.setVisibility(View.VISIBLE);
        } else {
            this.resultDataArea.setVisibility(View.GONE);
        }
        this.resultAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before anything reads pageTag or pageTitle. initData calls it before it sets the
     * title and before initAdapters, which asks isSubmitEnabled. The id extra arrives as a string
     * and is parsed to a long bill id.
     */
    private void readIntentParams() {
        if (getIntent() != null && getIntent().hasExtra("bl_page_id")) {
            this.detailPojo.getCurrentOpexPojo().setErrorBillId(BL_StringUtil.getLongFromString(getIntent().getStringExtra("bl_page_id")));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getStringExtra("bl_page_tag");
        }
    }

    /**
     * Opens the chooser that matches the config's selectDataType: "1" opens application forms with
     * request code 1001, "2" opens check tasks with 1002, and "3" opens reports with 1003. Each
     * chooser receives the current row list, and onActivityResult takes the rows it returns. Any
     * other value, including "4", which the save handler knows, opens nothing.
     */
    private void gotoChooseData(String selectDataType) {
        if (BL_StringUtil.toValidString(selectDataType).equals("1")) {
            Intent intent = new Intent(getBindActivity(), ApplyFormChooseTabActivity.class);
            intent.putExtra("bl_page_title", "申请单选择");
            intent.putExtra("bl_page_tag", 0);
            intent.putExtra("bl_page_index", 0);
            intent.putExtra("bl_page_pojo_list", this.detailPojo.getFormData());
            getBindActivity().startActivityForResult(intent, 1001);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            return;
        }
        if (BL_StringUtil.toValidString(selectDataType).equals("2")) {
            Intent intent = new Intent(getBindActivity(), CheckTaskChooseTabActivity.class);
            intent.putExtra("bl_page_title", "检验任务选择");
            intent.putExtra("bl_page_tag", 0);
            intent.putExtra("bl_page_index", 0);
            intent.putExtra("isErrApply", "1");
            intent.putExtra("bl_page_pojo_list", this.detailPojo.getFormData());
            getBindActivity().startActivityForResult(intent, 1002);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            return;
        }
        if (BL_StringUtil.toValidString(selectDataType).equals("3")) {
            Intent intent = new Intent(getBindActivity(), ReportChooseTabActivity.class);
            intent.putExtra("bl_page_title", "检验报告选择");
            intent.putExtra("bl_page_tag", 1);
            intent.putExtra("bl_page_index", 0);
            intent.putExtra("bl_page_pojo_list", this.detailPojo.getFormData());
            getBindActivity().startActivityForResult(intent, 1003);
        }
    }

    /**
     * Every control registered here routes to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        this.configTypeArea.setOnClickListener(this);
        this.formInfoChangeLayout.setOnClickListener(this);
        this.foldLayout.setOnClickListener(this);
        this.auditPersonLayout.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.rejectButton.setOnClickListener(this);
        this.adoptButton.setOnClickListener(this);
    }

    /**
     * Both lists are cleared first, so a new screen starts with no rows. The adapters are then
     * built on those same list objects, and the rest of the class changes the lists in place with
     * clear, addAll and remove rather than replacing them. The form list starts folded, with at
     * most 2 rows shown, and its item clicks go to onItemViewClick.
     */
    private void initAdapters() {
        this.detailPojo.getFormData().clear();
        CheckListAdapter checkListAdapter = new CheckListAdapter(getBindActivity(), this.detailPojo.getFormData());
        this.formAdapter = checkListAdapter;
        checkListAdapter.setShowAddButton(isSubmitEnabled());
        this.formAdapter.setFoldLimit(2);
        this.formAdapter.setFoldOpen(false);
        this.formAdapter.setOnItemViewClickListener((view, position, data) -> onItemViewClick(view, position, data));
        this.formInfoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.formInfoRecycler.setNestedScrollingEnabled(false);
        this.formInfoRecycler.setAdapter(this.formAdapter);
        this.detailPojo.getResultInputData().clear();
        AL_PageItemAdapter<AL_OpexPojo> pageItemAdapter = new AL_PageItemAdapter<>(getBindActivity(), this.detailPojo.getResultInputData());
        this.resultAdapter = pageItemAdapter;
        pageItemAdapter.setOnValueChangeCallBack((i, pojo) -> {});
        this.resultDataRecycler.setAdapter(this.resultAdapter);
        this.resultDataRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * Receives the Intent that GoToUtil prepared for the right detail screen. It adds the form id
     * and flags that ApplyUtil derives from the bean, always opens the detail as a view, and
     * starts it.
     */
    private void startApplyDetail(AL_ApplyFormListBean bean, Intent intent) {
        intent.putExtra("bl_page_id", BL_StringUtil.toValidString(bean.getCheckDocId()));
        intent.putExtra("showOtherAmount", ApplyUtil.isApplyShowOtherAmount(bean));
        intent.putExtra("isOwnerMyself", ApplyUtil.isApplyOwnerMyself(bean));
        intent.putExtra("bl_page_tag", "bl_page_view");
        intent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(bean.getApplyStatus()));
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * The "isFirst" extra is only added when it is true. When it is false, the target screen sees
     * no such extra at all.
     */
    private void startCheckPlanDetail(AL_CheckPlanPojo pojo, boolean isFirst, Intent intent) {
        intent.putExtra("bl_page_id", "" + pojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", "bl_page_view");
        if (isFirst) {
            intent.putExtra("isFirst", isFirst);
        }
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * The list is copied into an ArrayList because that type is Serializable and can go into the
     * Intent as an extra.
     */
    private void startReportDetail(LaFilePojo filePojo, List list, Intent intent) {
        intent.putExtra("bl_page_pojo", filePojo);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        intent.putExtra("bl_page_pojo_list", arrayList);
        intent.putExtra("bl_page_title", BL_StringUtil.getResString(getBindActivity(), R.string.bmp_comm_report_detail));
        intent.putExtra("bl_page_tag", "bl_page_view");
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * A null file from the download counts as a failure and shows a generic error. Otherwise
     * GoToUtil picks the report screen by device species, and startReportDetail fills the Intent.
     */
    private void onReportDownloaded(final int deviceSpecies, final List list, final LaFilePojo filePojo) {
        hideLoading();
        if (filePojo == null) {
            showMessage(R.string.bl_error_operate);
        } else {
            GoToUtil.getInstance().gotoReportDetail(getBindActivity(), "" + deviceSpecies, intent -> startReportDetail(filePojo, list, intent));
        }
    }

    private void onReportDownloadError(Throwable th) {
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(getBindActivity(), th));
    }

    /**
     * Ignores any pick that falls outside the user list or lands on a null entry. For example,
     * with 3 users an options1 value of 3 does nothing. The chosen user's id is stored as
     * auditSetBy, not auditBy, together with the name, and then only the auditor block is redrawn.
     */
    private void onAuditUserSelected(int options1, int options2, int options3, View view) {
        if (this.detailPojo.getUserPojoData() == null || options1 < 0 || options1 > this.detailPojo.getUserPojoData().size() - 1 || this.detailPojo.getUserPojoData().get(options1) == null) {
            return;
        }
        this.detailPojo.getCurrentOpexPojo().setAuditSetBy("" + this.detailPojo.getUserPojoData().get(options1).getId());
        this.detailPojo.getCurrentOpexPojo().setAuditByName(this.detailPojo.getUserPojoData().get(options1).getName());
        refreshAuditInfo();
    }

    /**
     * Runs after the storage-permission request. The single tapped report is wrapped in a one-item
     * list so gotoReportDetail can handle it.
     */
    private void viewReport(IChooseData data, int code) {
        AL_CheckReportListPojo pojo = (AL_CheckReportListPojo) data;
        ArrayList<AL_CheckReportListPojo> list = new ArrayList<>();
        list.add(pojo);
        gotoReportDetail(list);
    }

    /**
     * Handles clicks inside the selected-row list. A tap on the add entry, or any click with null
     * data, starts choosing rows, but only in an editable form and only after a type has been
     * chosen, because the type decides which chooser opens.
     */
    private void onItemViewClick(View view, final int position, final IChooseData data) {
        if (view.getId() == R.id.bmp_comm_ia_item_layout || data == null) {
            if (!isSubmitEnabled()) {
                return;
            }
            if (!this.detailPojo.isOpexConfigInfoValid()) {
                showMessage("请录入申请类型!");
                return;
            } else {
                gotoChooseData(this.detailPojo.getCurrentOpexConfigPojo().getSelectDataType());
                return;
            }
        }
        // Each of the three row kinds has its own delete view. Removal is by adapter position and
        // only when the position falls inside the list, so a stale position does nothing.
        if (view.getId() == R.id.bmp_comm_iayfl_delete_layout || view.getId() == R.id.bmp_comm_ictl_delete_layout || view.getId() == R.id.bmp_comm_irl_delete_layout) {
            if (position >= 0 && position <= this.detailPojo.getFormData().size() - 1) {
                this.detailPojo.getFormData().remove(position);
                refreshFormData();
                return;
            }
            return;
        }
        // Each row kind opens its own detail screen. A report tap first asks for external-storage
        // access with request code 7001 and opens the report only through the permission callback.
        if (view.getId() == R.id.bmp_comm_iayfl_item_layout && (data instanceof AL_ApplyFormListBean)) {
            gotoApplyDetail((AL_ApplyFormListBean) data);
            return;
        }
        if (view.getId() == R.id.bmp_comm_ictl_item_layout && (data instanceof AL_CheckPlanPojo)) {
            gotoCheckPlanDetail((AL_CheckPlanPojo) data, false);
        } else if (view.getId() == R.id.bmp_comm_irl_item_layout && (data instanceof AL_CheckReportListPojo)) {
            askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("报告查看", "存储"), code -> viewReport(data, code));
        }
    }

    /**
     * Runs after the user confirms switching to a different type. It passes false as the last
     * flag, while a first-time pick in onActivityResult passes true.
     */
    private void changeOpexConfig(AL_OpexConfigPojo pojo, Object obj) {
        this.mPresenter.saveConfig(pojo, isSubmitEnabled(), false);
    }

    /**
     * Confirmed delete. onClick checks isOpexInfoValid before showing the dialog, so the bill id
     * here comes from an existing bill.
     */
    private void deleteCurrentOpex(Object obj) {
        this.mPresenter.deleteOpex("" + this.detailPojo.getCurrentOpexPojo().getErrorBillId().longValue());
    }

    /**
     * Builds the reject request. The logged-in user is recorded as auditor and the current time as
     * audit time, to the second. onClick has already required a non-empty remark. The codes sent
     * are result "2" and status "4".
     */
    private void auditReject(Object obj) {
        HashMap hashMap = new HashMap();
        hashMap.put("errorBillId", "" + this.detailPojo.getCurrentOpexPojo().getErrorBillId().longValue());
        hashMap.put("auditBy", AL_UserUtil.getInstance().getUserId());
        hashMap.put("auditTime", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        hashMap.put("auditRemark", BL_StringUtil.toValidString(this.auditRemarkEdit.getText().toString()));
        hashMap.put("auditResult", "2");
        hashMap.put("applyStatus", "4");
        this.mPresenter.audit(hashMap);
    }

    /**
     * Builds the adopt request in the same shape as auditReject, but with result "1" and status
     * "3". Unlike reject, an empty remark is allowed.
     */
    private void auditAdopt(Object obj) {
        HashMap hashMap = new HashMap();
        hashMap.put("errorBillId", "" + this.detailPojo.getCurrentOpexPojo().getErrorBillId().longValue());
        hashMap.put("auditBy", AL_UserUtil.getInstance().getUserId());
        hashMap.put("auditTime", BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        hashMap.put("auditRemark", BL_StringUtil.toValidString(this.auditRemarkEdit.getText().toString()));
        hashMap.put("auditResult", "1");
        hashMap.put("applyStatus", "3");
        this.mPresenter.audit(hashMap);
    }

    /**
     * The operate bar starts hidden and is shown when at least one mode needs it. Buttons are only
     * switched on here, apart from delete, so any button not named keeps the visibility set by the
     * layout. Delete appears only for a bill that already has a valid id.
     */
    public void refreshOperateButtons() {
        this.operateLayout.setVisibility(View.GONE);
        if (isSubmitEnabled()) {
            this.operateLayout.setVisibility(View.VISIBLE);
            this.saveButton.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(this.detailPojo.isOpexInfoValid() ? 0 : 8);
            this.submitButton.setVisibility(View.VISIBLE);
        }
        if (isApprovalMode()) {
            this.operateLayout.setVisibility(View.VISIBLE);
            this.adoptButton.setVisibility(View.VISIBLE);
            this.rejectButton.setVisibility(View.VISIBLE);
        }
    }

    public boolean isAddMode() {
        return BL_StringUtil.toValidString(this.pageTag).equals("bl_page_add");
    }

    public boolean isApprovalMode() {
        return BL_StringUtil.toValidString(this.pageTag).equals("bl_page_approval");
    }

    /**
     * The right-hand link to the user's application list is shown only in add mode.
     */
    public void refreshRightTitle() {
        if (isAddMode()) {
            this.rightTitleLayout.setVisibility(View.VISIBLE);
        } else {
            this.rightTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * GoToUtil chooses the target screen from the bean's species and check type, then hands back
     * an Intent that startApplyDetail fills.
     */
    public void gotoApplyDetail(final AL_ApplyFormListBean bean) {
        GoToUtil.getInstance().gotoApplyDetail(getBindActivity(), bean.getDeviceSpecies(), bean.getCheckType(), intent -> startApplyDetail(bean, intent));
    }

    public void gotoCheckPlanDetail(final AL_CheckPlanPojo pojo, final boolean isFirst) {
        // Falls back to species 1 when the plan or its species is null, so a target screen can
        // still be chosen.
        int deviceSpecies = 1;
        if (pojo != null && pojo.getDeviceSpecies() != null) {
            deviceSpecies = pojo.getDeviceSpecies().intValue();
        }
        GoToUtil.getInstance().gotoCheckTaskDetail(getBindActivity(), deviceSpecies + "", intent -> startCheckPlanDetail(pojo, isFirst, intent));
    }

    /**
     * CommReportUtil.getDeviceSpecies returns either a species or one of two special codes. 20100
     * stops without a message, and 20101 shows a message that reports from different business
     * scopes cannot be handled together.
     */
    public void gotoReportDetail(List<AL_CheckReportListPojo> list) {
        int deviceSpecies = CommReportUtil.getDeviceSpecies(list);
        if (deviceSpecies == 20100) {
            return;
        }
        if (deviceSpecies == 20101) {
            showMessage("不同业务范围的报告不能同时处理,请重新选择");
            return;
        }
        // The file descriptor carries the joined report ids with bus type "3", and its local file
        // is named from the joined report numbers. A loading indicator then covers the download,
        // and both callbacks hide it.
        final LaFilePojo filePojo = new LaFilePojo().setFileBusId(CommReportUtil.getReportIdsFromReport(list)).setFileBusType("3").resetNetInfo().resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(CommReportUtil.getReportNosFromReport(list)), false));
        showLoading();
        CommFileUtil.downViewReportFile(filePojo.getFileName(), false, false, filePojo, downloaded -> onReportDownloaded(deviceSpecies, list, downloaded), th -> onReportDownloadError(th));
    }

    /**
     * Opens the auditor picker. The picker is built once, but its options are reloaded from
     * detailPojo on every call, so the latest loaded user list is shown. A pick goes to
     * onAuditUserSelected.
     */
    @Override
    public void finishOperation() {
        if (this.userPicker == null) {
            this.userPicker = new OptionsPickerBuilder(getBindActivity(), (options1, options2, options3, view) -> onAuditUserSelected(options1, options2, options3, view)).setTitleText(BL_StringUtil.getResString(getBindActivity(), R.string.bl_choose_hint)).setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build();
        }
        this.userPicker.setPicker(this.detailPojo.getUserPojoData());
        this.userPicker.show();
    }

    /**
     * Redraws every section from detailPojo. Each refresh method reads only the mode and
     * detailPojo, so any one of them can also be called on its own after a partial change.
     */
    @Override
    public void refreshOpexView() {
        refreshRightTitle();
        refreshOpexConfig();
        refreshFormData();
        refreshResultData();
        refreshApplyInfo();
        refreshAuditInfo();
        refreshOperateButtons();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_opex_detail;
    }

    /**
     * The order matters here. readIntentParams runs first because the title and initAdapters
     * depend on pageTitle and pageTag. The adapters and listeners are set up before
     * presenter.submit() so that anything the presenter triggers finds them ready.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        readIntentParams();
        this.leftImgLayout.setVisibility(View.VISIBLE);
        this.leftImgLayout.setOnClickListener(this);
        this.leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        this.centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(this.pageTitle)) {
            this.centerTitle.setText(this.pageTitle);
        } else {
            this.centerTitle.setText("异常申请");
        }
        this.rightTitleLayout.setOnClickListener(this);
        this.rightTitle.setText("我的申请");
        initAdapters();
        bindClickListeners();
        this.mPresenter.submit();
    }

    @Override
    protected void initView() {
        this.titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        this.leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        this.rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        this.rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        this.configTypeArea = (LinearLayout) findViewById(R.id.bmp_top_aod_config_type_area);
        this.configChangeLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_change_layout);
        this.configChangeText = (TextView) findViewById(R.id.bmp_top_aod_ct_change);
        this.configContentArea = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_content_area);
        this.applyTypeArea = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_apply_type_area);
        this.applyTypeTitleLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_apply_type_title_layout);
        this.applyTypeTitle = (TextView) findViewById(R.id.bmp_top_aod_ct_apply_type_title);
        this.applyTypeLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_apply_type_layout);
        this.applyTypeText = (TextView) findViewById(R.id.bmp_top_aod_ct_apply_type);
        this.applyDesArea = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_apply_des_area);
        this.applyDesTitleLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_apply_des_title_layout);
        this.applyDesTitle = (TextView) findViewById(R.id.bmp_top_aod_ct_apply_des_title);
        this.applyDesLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_ct_apply_des_layout);
        this.applyDesText = (TextView) findViewById(R.id.bmp_top_aod_ct_apply_des);
        this.formInfoArea = (LinearLayout) findViewById(R.id.bmp_top_aod_form_info_area);
        this.formInfoTitle = (TextView) findViewById(R.id.bmp_top_aod_form_info_title);
        this.formInfoNum = (TextView) findViewById(R.id.bmp_top_aod_form_info_num);
        this.formInfoChangeLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_form_info_change_layout);
        this.formInfoChangeText = (TextView) findViewById(R.id.bmp_top_aod_form_info_change);
        this.formInfoRecycler = (RecyclerView) findViewById(R.id.bmp_top_aod_form_info_recyclerview);
        this.foldLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_fold_layout);
        this.foldTitle = (TextView) findViewById(R.id.bmp_top_aod_fold_title);
        this.foldImg = (ImageView) findViewById(R.id.bmp_top_aod_fold_img);
        this.resultDataArea = (LinearLayout) findViewById(R.id.bmp_top_aod_result_data_area);
        this.resultDataRecycler = (RecyclerView) findViewById(R.id.bmp_top_aod_result_data_recyclerview);
        this.applyInfoArea = (LinearLayout) findViewById(R.id.bmp_top_aod_apply_info_area);
        this.applyPersonArea = (LinearLayout) findViewById(R.id.bmp_top_aod_apply_person_area);
        this.applyPersonTitle = (TextView) findViewById(R.id.bmp_top_aod_apply_person_title);
        this.applyPersonLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_apply_person_layout);
        this.applyPersonText = (TextView) findViewById(R.id.bmp_top_aod_apply_person);
        this.applyPersonChoose = (ImageView) findViewById(R.id.bmp_top_aod_apply_person_choose);
        this.applyDateArea = (LinearLayout) findViewById(R.id.bmp_top_aod_apply_date_area);
        this.applyDateTitle = (TextView) findViewById(R.id.bmp_top_aod_apply_date_title);
        this.applyDateLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_apply_date_layout);
        this.applyDateText = (TextView) findViewById(R.id.bmp_top_aod_apply_date);
        this.applyDateClear = (ImageView) findViewById(R.id.bmp_top_aod_apply_date_clear);
        this.applyDateChoose = (ImageView) findViewById(R.id.bmp_top_aod_apply_date_choose);
        this.applyRemarkArea = (LinearLayout) findViewById(R.id.bmp_top_aod_apply_remark_area);
        this.applyRemarkEdit = (EditText) findViewById(R.id.bmp_top_aod_apply_remark);
        this.auditInfoArea = (LinearLayout) findViewById(R.id.bmp_top_aod_audit_info_area);
        this.auditPersonArea = (LinearLayout) findViewById(R.id.bmp_top_aod_audit_person_area);
        this.auditPersonTitle = (TextView) findViewById(R.id.bmp_top_aod_audit_person_title);
        this.auditPersonLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_audit_person_layout);
        this.auditPersonText = (TextView) findViewById(R.id.bmp_top_aod_audit_person);
        this.auditPersonChoose = (ImageView) findViewById(R.id.bmp_top_aod_audit_person_choose);
        this.auditDateArea = (LinearLayout) findViewById(R.id.bmp_top_aod_audit_date_area);
        this.auditDateTitle = (TextView) findViewById(R.id.bmp_top_aod_audit_date_title);
        this.auditDateLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_audit_date_layout);
        this.auditDateText = (TextView) findViewById(R.id.bmp_top_aod_audit_date);
        this.auditDateClear = (ImageView) findViewById(R.id.bmp_top_aod_audit_date_clear);
        this.auditDateChoose = (ImageView) findViewById(R.id.bmp_top_aod_audit_date_choose);
        this.auditRemarkArea = (LinearLayout) findViewById(R.id.bmp_top_aod_audit_remark_area);
        this.auditRemarkEdit = (EditText) findViewById(R.id.bmp_top_aod_audit_remark);
        this.operateLayout = (LinearLayout) findViewById(R.id.bmp_top_aod_operate_layout);
        this.saveButton = (TextView) findViewById(R.id.bmp_top_aod_operate_save);
        this.deleteButton = (TextView) findViewById(R.id.bmp_top_aod_operate_delete);
        this.submitButton = (TextView) findViewById(R.id.bmp_top_aod_operate_submit);
        this.rejectButton = (TextView) findViewById(R.id.bmp_top_aod_operate_audit_reject);
        this.adoptButton = (TextView) findViewById(R.id.bmp_top_aod_operate_audit_adopt);
    }

    /**
     * A cancelled result, or one with a missing or wrongly typed extra, leaves the screen
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 1001-1003: chosen form data; 1004: chosen config type
        if (resultCode == RESULT_OK && (requestCode == 1001 || requestCode == 1002 || requestCode == 1003)) {
            if (intent == null) {
                return;
            }
            if (intent.getSerializableExtra("bl_page_pojo_list") == null) {
                return;
            }
            Serializable serializableExtra = intent.getSerializableExtra("bl_page_pojo_list");
            if (!(serializableExtra instanceof Collection)) {
                return;
            }
            // The returned collection replaces the whole selection rather than adding to it. A
            // chooser that returns an empty collection therefore clears all rows.
            this.detailPojo.getFormData().clear();
            this.detailPojo.getFormData().addAll((Collection) serializableExtra);
            refreshFormData();
        } else if (resultCode == RESULT_OK && requestCode == 1004) {
            if (intent == null) {
                return;
            }
            if (intent.getSerializableExtra("bl_page_pojo") == null) {
                return;
            }
            Serializable serializableExtra = intent.getSerializableExtra("bl_page_pojo");
            if (!(serializableExtra instanceof AL_OpexConfigPojo)) {
                return;
            }
            AL_OpexConfigPojo pojo = (AL_OpexConfigPojo) serializableExtra;
            AL_OpexConfigPojo currentOpexConfigPojo = this.detailPojo.getCurrentOpexConfigPojo();
            // A first pick is saved directly. Picking the type that is already chosen does
            // nothing. Switching to a different type needs confirmation, because the dialog warns
            // that information entered for the old type will be cleared.
            if (!this.detailPojo.isOpexConfigInfoValid()) {
                this.mPresenter.saveConfig(pojo, isSubmitEnabled(), true);
                return;
            }
            if (pojo.getErrorApplyConfigId().longValue() == currentOpexConfigPojo.getErrorApplyConfigId().longValue()) {
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "切换申请类型时,会清除已录入的相关信息,请确认是否继续切换", obj -> changeOpexConfig(pojo, obj));
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * The form is editable only in add or edit mode. Every input, add control and save, submit and
     * delete button depends on this check.
     */
    @Override
    public boolean isSubmitEnabled() {
        return BL_StringUtil.toValidString(this.pageTag).equals("bl_page_add") || this.pageTag.equals("bl_page_edit");
    }

    /**
     * Builds the component with this activity as the view and injects the presenter and detailPojo
     * into it. Both must be in place before initData uses them.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerOpexDetailComponent.builder().appComponent(appComponent).opexDetailView(this).build().injectOpexDetailActivity(this);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen with the reverse transition. The fold toggle flips the adapter's
        // open state and redraws only the form block.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_top_aod_fold_layout) {
            this.formAdapter.setFoldOpen(!this.formAdapter.isFoldOpen());
            refreshFormData();
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            startActivity(new Intent(getBindActivity(), OpexListTabActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_top_aod_config_type_area) {
            Intent intent = new Intent(getBindActivity(), OpexConfigTypeActivity.class);
            intent.putExtra("bl_page_title", "申请类型选择");
            startActivityForResult(intent, 1004);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_top_aod_form_info_change_layout) {
            if (!this.detailPojo.isOpexConfigInfoValid()) {
                showMessage("请录入申请类型!");
                return;
            }
            gotoChooseData(this.detailPojo.getCurrentOpexConfigPojo().getSelectDataType());
        } else if (view.getId() == R.id.bmp_top_aod_audit_person_layout) {
            if (!this.detailPojo.isOpexConfigInfoValid()) {
                showMessage("请录入申请类型!");
                return;
            }
            this.mPresenter.loadAuditSetPerson(this.detailPojo.getCurrentOpexConfigPojo().getAuditRole());
        } else if (view.getId() == R.id.bmp_top_aod_operate_delete) {
            if (!this.detailPojo.isOpexInfoValid()) {
                showMessage("单据ID异常!");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该异常申请", obj -> deleteCurrentOpex(obj));
        } else if (view.getId() == R.id.bmp_top_aod_operate_audit_reject) {
            if (!BL_StringUtil.isValidString(this.auditRemarkEdit.getText().toString())) {
                showMessage("请录入驳回备注!");
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否审核驳回", obj -> auditReject(obj));
        } else if (view.getId() == R.id.bmp_top_aod_operate_audit_adopt) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否审核通过", obj -> auditAdopt(obj));
        } else if (view.getId() == R.id.bmp_top_aod_operate_save || view.getId() == R.id.bmp_top_aod_operate_submit) {
            if (!this.detailPojo.isOpexConfigInfoValid()) {
                showMessage("请录入申请类型!");
                return;
            }
            if (this.detailPojo.getFormData() == null || this.detailPojo.getFormData().size() <= 0) {
                showMessage("请录入要调整的单据信息!");
                return;
            }
            // Only submit also requires a changed value (applyValue), and only when the config's
            // data type is not "1". Save never requires it.
            if (view.getId() == R.id.bmp_top_aod_operate_submit
                    && !BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexConfigPojo().getDataType()).equals("1")
                    && (this.detailPojo.getCurrentOpexPojo() == null
                    || !BL_StringUtil.isValidString(this.detailPojo.getCurrentOpexPojo().getApplyValue()))) {
                showMessage("请录入更改后的数据值!");
                return;
            }
            HashMap hashMap = new HashMap();
            // errorBillId is sent only for a bill that already exists, so a request without it
            // stands for a new bill.
            if (this.detailPojo.isOpexInfoValid()) {
                hashMap.put("errorBillId", "" + this.detailPojo.getCurrentOpexPojo().getErrorBillId().longValue());
            }
            hashMap.put("errorApplyConfigId", "" + this.detailPojo.getCurrentOpexConfigPojo().getErrorApplyConfigId().longValue());
            hashMap.put("configType", BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexConfigPojo().getConfigType()));
            String selectDataType = BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexConfigPojo().getSelectDataType());
            hashMap.put("applyFromType", selectDataType);
            // The key for the joined row ids follows selectDataType: checkDocId for "1",
            // checkPlanId for "2", reportId for "3" and deviceId for "4". Any other type sends no
            // ids.
            if (selectDataType.equals("1")) {
                hashMap.put("checkDocId", BL_StringUtil.toValidString(this.detailPojo.getFormIds()));
            } else if (selectDataType.equals("2")) {
                hashMap.put("checkPlanId", BL_StringUtil.toValidString(this.detailPojo.getFormIds()));
            } else if (selectDataType.equals("3")) {
                hashMap.put("reportId", BL_StringUtil.toValidString(this.detailPojo.getFormIds()));
            } else if (selectDataType.equals("4")) {
                hashMap.put("deviceId", BL_StringUtil.toValidString(this.detailPojo.getFormIds()));
            }
            hashMap.put("applyBy", BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getApplyBy()));
            hashMap.put("applyTime", BL_DateUtil.formatDateTime(this.detailPojo.getCurrentOpexPojo().getApplyTime(), "yyyy-MM-dd HH:mm:ss"));
            hashMap.put("applyRemark", BL_StringUtil.toValidString(this.applyRemarkEdit.getText().toString()));
            hashMap.put("applyValue", BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getApplyValue()));
            // auditSetBy is sent only when an auditor was picked, so an empty value does not
            // overwrite one stored on the server.
            if (BL_StringUtil.isValidString(this.detailPojo.getCurrentOpexPojo().getAuditSetBy())) {
                hashMap.put("auditSetBy", BL_StringUtil.toValidString(this.detailPojo.getCurrentOpexPojo().getAuditSetBy()));
            }
            // Submit sends status "2" and save sends status "1". Apart from the status, the two
            // requests differ only in the applyValue check above.
            if (view.getId() == R.id.bmp_top_aod_operate_submit) {
                hashMap.put("applyStatus", "2");
            } else {
                hashMap.put("applyStatus", "1");
            }
            this.mPresenter.saveOpex(hashMap);
        }
    }
}
