package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.CheckReportReviseAdapter;
import com.project.bmp_business.di.DaggerCheckReportReviseInjector;
import com.project.bmp_business.contract.ApprovalRecordView;
import com.project.bmp_business.mvp.presenter.CheckReportRevisePresenter;
import com.project.bmp_z_comm.pojo.reportCorrect.CorrectIdInfoPojo;
import com.project.bmp_z_comm.pojo.reportCorrect.CorrectPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApprovalAdoptDialogCorrect;
import com.project.bmp_z_comm.widget.ApprovalRecordDialog;
import com.project.bmp_z_comm.widget.ApprovalRejectDialogCorrect;
import com.project.bmp_z_comm.widget.ReportCorrectDialog;
import com.project.bmp_z_comm.widget.pojo.ApprovalAdoptPojoCorrect;
import com.project.bmp_z_comm.widget.pojo.ApprovalRejectPojoCorrect;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

/** 检查业务 -> 报告修正 */
public class CheckReportReviseFragment extends BL_Fragment<CheckReportRevisePresenter> implements ApprovalRecordView {

    /**
     * Handles pull-to-refresh and load-more. It stays null until bindViews runs, which is why
     * setListRefreshState checks it before use.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Bottom bar holding the batch buttons. It is hidden entirely for pageType 1, 2, 3, 6 and 8.
     */
    private LinearLayout operateLayout;
    private TextView approvalRejectView;
    private TextView approvalAdoptView;
    private TextView ratifyRejectView;
    private TextView ratifyAdoptView;
    private TextView reviseBatchView;
    /**
     * Injected list that the adapter shares. The fragment never adds rows to it itself: it only
     * clears it in initRecyclerView and redraws the adapter after each load result.
     */
    @Inject
    List<AL_CheckReportListPojo> reportList;
    private CheckReportReviseAdapter adapter;
    /**
     * Each dialog is created on first use and reused afterwards. This one serves single revise,
     * row update and batch revise.
     */
    private ReportCorrectDialog reviseDialog;
    private ApprovalRecordDialog approvalRecordDialog;
    private ApprovalRejectDialogCorrect approvalRejectDialog;
    private ApprovalAdoptDialogCorrect approvalAdoptDialog;
    /**
     * List mode from 0 to 8. A value outside that range matches no branch, so no list query runs
     * and no button or row flags are set.
     */
    private int pageType = 0;
    /**
     * Sent as "current" by buildQueryParams. loadData sets it just before each request, and
     * setListRefreshState copies it into loadedPage on success.
     */
    private int pageNo = 1;
    /** The last page loaded successfully (0 before any); a failed load-more leaves it as it was. */
    private int loadedPage = 0;

    /**
     * Sized to 90% of the screen width with a wrapped height. Confirming the dialog hands the
     * filled reject form to submitReject.
     */
    private void initRejectDialog() {
        this.approvalRejectDialog = new ApprovalRejectDialogCorrect(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.90), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.approvalRejectDialog.setCallBack((dialog, obj) -> submitReject(dialog, obj));
    }

    private void initReviseDialog() {
        // Returns early when the dialog already exists, so repeated calls keep one instance and
        // one callback.
        if (this.reviseDialog != null) { return; }
        // Uses 95% of the screen width by 90% of its height; for example, a 1080x1920 px screen
        // gives 1026x1728.
        this.reviseDialog = new ReportCorrectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9));
        this.reviseDialog.setCallBack((dialog, obj) -> onReviseConfirm(dialog, obj));
    }

    /**
     * Shows the bottom buttons for the current pageType: batch revise alone for 0, approval reject
     * and adopt for 4 and 5, ratify reject and adopt for 7, and no bar for 1, 2, 3, 6 and 8. Every
     * branch sets all six views, so none keeps a state from an earlier call.
     */
    private void updateOperateVisibility() {
        if (pageType == 0) {
            operateLayout.setVisibility(View.VISIBLE);
            approvalRejectView.setVisibility(View.GONE);
            approvalAdoptView.setVisibility(View.GONE);
            ratifyRejectView.setVisibility(View.GONE);
            ratifyAdoptView.setVisibility(View.GONE);
            reviseBatchView.setVisibility(View.VISIBLE);
        } else if (pageType == 1 || pageType == 2 || pageType == 3 || pageType == 6 || pageType == 8) {
            operateLayout.setVisibility(View.GONE);
            approvalRejectView.setVisibility(View.GONE);
            approvalAdoptView.setVisibility(View.GONE);
            ratifyRejectView.setVisibility(View.GONE);
            ratifyAdoptView.setVisibility(View.GONE);
            reviseBatchView.setVisibility(View.GONE);
        } else if (pageType == 4 || pageType == 5) {
            operateLayout.setVisibility(View.VISIBLE);
            approvalRejectView.setVisibility(View.VISIBLE);
            approvalAdoptView.setVisibility(View.VISIBLE);
            ratifyRejectView.setVisibility(View.GONE);
            ratifyAdoptView.setVisibility(View.GONE);
            reviseBatchView.setVisibility(View.GONE);
        } else if (pageType == 7) {
            operateLayout.setVisibility(View.VISIBLE);
            approvalRejectView.setVisibility(View.GONE);
            approvalAdoptView.setVisibility(View.GONE);
            ratifyRejectView.setVisibility(View.VISIBLE);
            ratifyAdoptView.setVisibility(View.VISIBLE);
            reviseBatchView.setVisibility(View.GONE);
        }
    }

    /**
     * Every bottom button sends its click to this fragment's onClick, which tells the buttons
     * apart by view id.
     */
    private void bindListeners() {
        approvalRejectView.setOnClickListener(this);
        approvalAdoptView.setOnClickListener(this);
        ratifyRejectView.setOnClickListener(this);
        ratifyAdoptView.setOnClickListener(this);
        reviseBatchView.setOnClickListener(this);
        // The callback onLoadMore calls loadData(false), which advances pageNo. The callback onRefresh calls
        // loadData(true), which resets pageNo to 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout layout) { loadData(false); }
            @Override public void onRefresh(@NonNull RefreshLayout layout) { loadData(true); }
        });
    }

    /**
     * The adapter is built over reportList, so the fragment and the adapter work on the same list
     * instance. The row flags come from pageType before the adapter is attached.
     */
    private void initRecyclerView() {
        // Injection may leave the list null. Clearing it drops rows from an earlier view, so a
        // rebuilt view starts empty until the next load result arrives.
        if (reportList == null) { reportList = new ArrayList<>(); }
        reportList.clear();
        adapter = new CheckReportReviseAdapter(getBindActivity(), reportList);
        updateAdapterButtons();
        adapter.setOnItemViewClickListener((view, obj) -> onItemClick(view, obj));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * Completes the Intent that GoToUtil prepared for the report detail screen, adding the
     * downloaded file, the selected reports, a title and the view-only tag. The reports are copied
     * into an ArrayList because putExtra takes a Serializable and the List interface is not one.
     */
    private void startReportDetail(LaFilePojo laFilePojo, List<AL_CheckReportListPojo> list, Intent intent) {
        intent.putExtra("bl_page_pojo", laFilePojo);
        ArrayList<AL_CheckReportListPojo> temp = new ArrayList<>();
        temp.addAll(list);
        intent.putExtra("bl_page_pojo_list", temp);
        intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_report_detail));
        intent.putExtra("bl_page_tag", "bl_page_view");  /* 页面类型:查看 */
        startActivity(intent); /* 跳转界面 */
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * Sets the row actions for each pageType: 0 allows choosing and adding, 1 and 2 show edit
     * actions, 4, 5 and 7 allow choosing with approval actions, and 3, 6 and 8 show none. Only
     * initRecyclerView calls this, so changing pageType later leaves the rows as they are.
     */
    private void updateAdapterButtons() {
        if (pageType == 0) {
            adapter.setShowChoose(true);
            adapter.setShowAdd(true);
            adapter.setShowEditActions(false);
            adapter.setShowApprovalActions(false);
        } else if (pageType == 1 || pageType == 2) {
            adapter.setShowChoose(false);
            adapter.setShowAdd(false);
            adapter.setShowEditActions(true);
            adapter.setShowApprovalActions(false);
        } else if (pageType == 3 || pageType == 6 || pageType == 8) {
            adapter.setShowChoose(false);
            adapter.setShowAdd(false);
            adapter.setShowEditActions(false);
            adapter.setShowApprovalActions(false);
        } else if (pageType == 4 || pageType == 5 || pageType == 7) {
            adapter.setShowChoose(true);
            adapter.setShowAdd(false);
            adapter.setShowEditActions(false);
            adapter.setShowApprovalActions(true);
        }
    }

    /**
     * Success callback of downloadReports. A null file leads to the operate-error message instead
     * of navigation. Otherwise the species id goes to GoToUtil as a string, and the Intent it
     * supplies is completed by startReportDetail.
     */
    private void onReportDetailReady(int specId, List<AL_CheckReportListPojo> list, LaFilePojo aiFilePojo) {
        // Loading is hidden first, so the error path and the navigation path both dismiss the
        // indicator that downloadReports showed.
        hideLoading();
        if (aiFilePojo == null) {
            showMessage(R.string.bl_error_operate); return;
        }
        GoToUtil.getInstance().gotoReportDetail(getBindActivity(), "" + specId, (obj) -> startReportDetail(aiFilePojo, list, obj));
    }

    /**
     * Looks up every view used by the fragment. This must run before the recycler, listener and
     * visibility setup, because all of them read these fields.
     */
    private void bindViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.bmp_fcrr_refreshlayout);
        recyclerView = rootView.findViewById(R.id.bmp_fcrr_recyclerview);
        operateLayout = rootView.findViewById(R.id.bmp_fcrr_operate_layout);
        approvalRejectView = rootView.findViewById(R.id.bmp_fcrr_operate_approval_reject);
        approvalAdoptView = rootView.findViewById(R.id.bmp_fcrr_operate_approval_adopt);
        ratifyRejectView = rootView.findViewById(R.id.bmp_fcrr_operate_ratify_reject);
        ratifyAdoptView = rootView.findViewById(R.id.bmp_fcrr_operate_ratify_adopt);
        reviseBatchView = rootView.findViewById(R.id.bmp_fcrr_operate_revise_batch);
    }

    /**
     * Error callback of downloadReports. It hides loading and turns the throwable into a status
     * message.
     */
    private void onDetailError(Throwable throwable) {
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(getBindActivity(), throwable));
    }

    /**
     * Works like startReportDetail, but the title and page tag depend on pageType: view for 3, 6
     * and 8, edit for 1 and 2, approval for 4 and 5, and ratify for 7. For pageType 0 no title or
     * tag is added before the screen starts.
     */
    private void startReviseDetail(LaFilePojo laFilePojo, List<AL_CheckReportListPojo> list, Intent intent) {
        intent.putExtra("bl_page_pojo", laFilePojo);
        ArrayList<AL_CheckReportListPojo> temp = new ArrayList<>();
        temp.addAll(list);
        intent.putExtra("bl_page_pojo_list", temp);
        if (pageType == 3 || pageType == 6 || pageType == 8) {
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_correct_detail));
            intent.putExtra("bl_page_tag", "bl_page_view");  /* 页面类型:查看 */
        } else if (pageType == 1 || pageType == 2) {
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_correct_submit));
            intent.putExtra("bl_page_tag", "bl_page_edit");  /* 页面类型:提交 */
        } else if (pageType == 4 || pageType == 5) {
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_correct_approval));
            intent.putExtra("bl_page_tag", "bl_page_approval");  /* 页面类型:审核 */
        } else if (pageType == 7) {
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_correct_ratify));
            intent.putExtra("bl_page_tag", "bl_page_ratify");  /* 页面类型:终审 */
        }
        startActivity(intent); /* 跳转界面 */
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * Counterpart of onReportDetailReady for correction files. It opens the correction detail
     * screen through GoToUtil and startReviseDetail, or shows the operate error when no file came
     * back.
     */
    private void onReviseDetailReady(int specId, List<AL_CheckReportListPojo> list, LaFilePojo aiFilePojo) {
        hideLoading();
        if (aiFilePojo == null) {
            showMessage(R.string.bl_error_operate); return;
        }
        GoToUtil.getInstance().gotoReportReviseDetail(getBindActivity(), "" + specId, (obj) -> startReviseDetail(aiFilePojo, list, obj));
    }

    /**
     * Error callback of downloadCorrects. It ends loading the same way onDetailError does.
     */
    private void onReviseDetailError(Throwable throwable) {
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(getBindActivity(), throwable));
    }

    /** 提交审核结果 */
    private void submitAdopt(LbDialog dialog, ApprovalAdoptPojoCorrect pCorrect) {
        // Stops with a toast when the form or its report list is empty, before any request map is
        // built.
        if (pCorrect == null || pCorrect.getReportList().isEmpty()) {
            showToast("操作失败,关键信息为空"); return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("reportIds", CommReportUtil.getCorrectIdListFromReport(pCorrect.getReportList()));
        body.put("correctIds", CommReportUtil.getCorrectIdListFromReport(pCorrect.getReportList()));              /* 修正ID集合 */
        body.put("auditResult", "1");                                                                          /* 审核结果:同意(1) / 拒绝(2) */
        // The batch path in onClick checks that all selected rows share one correction status, so
        // a single value can be sent here for the whole batch.
        body.put("currStatus", CommReportUtil.getSameCorrectStatus(pCorrect.getReportList()));                    /* 当前报告修正状态 */
        // A form date that parses is reformatted to seconds precision. Otherwise the current time
        // is used.
        if (BL_DateUtil.isValidDateString(pCorrect.getApprovalDate())) {
            body.put("auditDate", BL_DateUtil.formatDateTime(pCorrect.getApprovalDate(), "yyyy-MM-dd HH:mm:ss")); /* 操作日期 */
        } else {
            body.put("auditDate", BL_DateUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")); /* 操作日期 */
        }
        body.put("auditRemark", LbStrUtil.toValidStr(pCorrect.getApprovalRemark()));                                 /* 审核意见 */
        // A next approver is named only outside ratify, and only when the dialog was opened with
        // the tenant setting on and a person was actually chosen.
        if (!pCorrect.isRatify() && pCorrect.isSpecifyReportApprovalBy() && LbStrUtil.isNotBlank(pCorrect.getAdoptPerson())) { /* 指定审批人 */
            body.put("specifyApprovalBy", pCorrect.getAdoptPerson());
        }
        // Report number change fields apply only to ratify with the change enabled. The chosen
        // code is always sent, and only code "3" also adds the custom text.
        if (pCorrect.isRatify() && pCorrect.isReportNoChange()) { /* 报告编号修改 */
            body.put("reportNoModification", LbStrUtil.toValidStr(pCorrect.getReportNoCode()));
            if (LbStrUtil.toValidStr(pCorrect.getReportNoCode()).equals("3")) {
                body.put("textarea", LbStrUtil.toValidStr(pCorrect.getReportNoDefine()));                         /* 修改自定义值 */
            }
        }
        // Ratify submissions go to ratifyCorrectReport2 and all others to approveCorrectReport. The
        // same rule applies in submitReject.
        if (pCorrect.isRatify()) {
            mPresenter.ratifyCorrectReport2(body);
        } else {
            mPresenter.approveCorrectReport(body);
        }
        // The dialog closes right after the request is handed to the presenter, without waiting
        // for its result.
        approvalAdoptDialog.close();
    }

    /** 提交驳回结果 */
    private void submitReject(LbDialog dialog, ApprovalRejectPojoCorrect pCorrect) {
        // Mirrors submitAdopt with auditResult 2, but it always stamps the current time and sends
        // rejectStatus and the reject reason instead of the approver or report-number fields.
        if (pCorrect == null || pCorrect.getReportList().isEmpty()) {
            showToast("操作失败,关键信息为空"); return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("reportIds", CommReportUtil.getCorrectIdListFromReport(pCorrect.getReportList()));
        body.put("correctIds", CommReportUtil.getCorrectIdListFromReport(pCorrect.getReportList()));              /* 修正ID集合 */
        body.put("auditResult", "2");                                                                          /* 审核结果:同意(1) / 拒绝(2) */
        body.put("currStatus", CommReportUtil.getSameCorrectStatus(pCorrect.getReportList()));                    /* 当前报告修正状态 */
        body.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")); /* 操作日期 */
        body.put("rejectStatus", LbStrUtil.toValidStr(pCorrect.getRejectStatus()));                       /* 驳回状态 */
        body.put("auditRemark", LbStrUtil.toValidStr(pCorrect.getRejectReason()));                        /* 审核意见 */
        if (pCorrect.isRatify()) {
            mPresenter.ratifyCorrectReport2(body);
        } else {
            mPresenter.approveCorrectReport(body);
        }
        // Like submitAdopt, this closes its own dialog as soon as the request is handed over.
        approvalRejectDialog.close();
    }

    /** 响应报告修正回调 */
    private void onReviseConfirm(LbDialog dialog, CorrectPagePojo pCorrect) {
        // Returns quietly when the presenter has not been injected, because every later step needs
        // it.
        if (mPresenter == null) { return; }
        if (pCorrect == null || pCorrect.getIdInfoList().isEmpty()) {
            showToast("操作失败,关键信息(报告ID...等)为空"); return;
        }
        LbConsumer<AL_CheckPersonListPojo> callback = (person) -> submitRevise(pCorrect, dialog, person); /* 进行报告修正 */
        // The reviewer picker appears only when the form's submit flag is set and the tenant
        // requires a named auditor. Otherwise submitRevise runs at once with a null person, and no
        // specifyAuditBy field is sent.
        if (pCorrect.isReCallIsSubmit() && AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {  /* 选择指定审核人 */
            mPresenter.loadUserListByRole("report_audit", (list) -> showReviewerPicker(callback, list));
        } else {
            callback.onAccept(null);
        }
    }

    /**
     * Builds one map per id entry, so a batch revise sends one item per report. All items share
     * the form's type, reason, remark and content list, and null entries are skipped.
     */
    private void submitRevise(CorrectPagePojo pCorrect, LbDialog dialog, AL_CheckPersonListPojo person) {
        if (mPresenter == null) { return; }
        List<Map<String, String>> body = new ArrayList<>();
        for (CorrectIdInfoPojo idInfo : pCorrect.getIdInfoList()) {
            if (idInfo == null) { continue; }
            Map<String, String> item = new HashMap<>();
            item.put("reportId", LbStrUtil.toValidStr(idInfo.getReportId()));       /* 报告ID */
            item.put("reportNo", LbStrUtil.toValidStr(idInfo.getReportNo()));       /* 报告编号 */
            // A blank correction id leaves the correctId key out of that item entirely, rather
            // than sending an empty value.
            if (LbStrUtil.isNotBlank(idInfo.getCorrectId())) {
                item.put("correctId", idInfo.getCorrectId());                       /* 修正ID */
            }
            if (person != null) {
                item.put("specifyAuditBy", LbStrUtil.toValidStr(person.getId()));  /* 指定审核人 */
            }
            item.put("correctType", LbStrUtil.toValidStr(pCorrect.getCorrectType()));    /* 修正类型 */
            item.put("correctCause", LbStrUtil.toValidStr(pCorrect.getCorrectReason())); /* 修正原因 */
            item.put("correctContent", LbStrUtil.toValidStr(pCorrect.getCorrectRemark()));/* 修正说明 */
            // correctNum is the size of the content list: three content rows give "3". The same
            // list is then serialized with Gson for contentJsonObj.
            item.put("correctNum", pCorrect.getCorrectContentList().size() + "");        /* 修正内容数量 */
            String jsonObj = new Gson().toJson(pCorrect.getCorrectContentList());
            item.put("contentJsonObj", jsonObj);                                                         /* 修正内容JSON集合 */
            body.add(item);
        }
        // When the presenter invokes the callback, a refresh event goes out on EventBus and the
        // dialog closes if one was given. The form's submit flag is passed along unchanged.
        mPresenter.saveCorrectReport2(pCorrect.isReCallIsSubmit(), BL_NetUtil.objToJsonBody(body), (flag) -> {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH));
            if (dialog != null) { dialog.close(); } /* 关闭弹窗 */
        });
    }

    /**
     * Picker for the revise dialog path. Unlike showAuditorPicker, it passes an extra true flag to
     * showPojoPicker.
     */
    private void showReviewerPicker(LbConsumer callback, List<AL_CheckPersonListPojo> list) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", list, true, callback);
    }

    /**
     * Runs once the storage permission request completes. A row with a valid correction opens the
     * correction file, and any other row opens the report file; both are wrapped in a one-item
     * list because the download methods take lists.
     */
    private void onReportItemPending(AL_CheckReportListPojo pojo, int pmCode) {
        List<AL_CheckReportListPojo> temp = new ArrayList<>();
        temp.add(pojo);
        if (pojo.isCorrectValid()) {
            downloadCorrects(temp);
        } else {
            downloadReports(temp);
        }
    }

    /** 执行报告修正提交({指定审核人}) */
    private void submitSingleCorrect(AL_CheckReportListPojo data, AL_CheckPersonListPojo person) {
        // Submits an existing correction row, taking every value from the row's correction record
        // and always passing true as the submit flag. onItemClick has already checked that this
        // record and its correction id are present.
        if (mPresenter == null) { return; }
        List<Map<String, String>> body = new ArrayList<>();
        Map<String, String> item = new HashMap<>();
        item.put("reportId", LbStrUtil.toValidStr(data.getReportId()));         /* 报告ID */
        item.put("reportNo", LbStrUtil.toValidStr(data.getReportNo()));         /* 报告编号 */
        item.put("correctId", LbStrUtil.toValidStr(data.getReportCorrectVO().getCorrectId()));  /* 修正ID */
        if (person != null) {
            item.put("specifyAuditBy", LbStrUtil.toValidStr(person.getId()));  /* 指定审核人 */
        }
        item.put("correctType", LbStrUtil.toValidStr(data.getReportCorrectVO().getCorrectType()));     /* 修正类型 */
        item.put("correctCause", LbStrUtil.toValidStr(data.getReportCorrectVO().getCorrectCause()));   /* 修正原因 */
        item.put("correctContent", LbStrUtil.toValidStr(data.getReportCorrectVO().getCorrectContent()));/* 修正说明 */
        item.put("correctNum", LbStrUtil.toValidStr(data.getReportCorrectVO().getCorrectNum()));       /* 修正内容数量 */
        item.put("contentJsonObj", LbStrUtil.toValidStr(data.getReportCorrectVO().getContentJsonObj()));/* 修正内容JSON集合 */
        body.add(item);
        // Posts the same refresh event as submitRevise, but there is no dialog to close on this
        // path.
        mPresenter.saveCorrectReport2(true, BL_NetUtil.objToJsonBody(body), (flag) -> {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CORRECT_REPORT_REFRESH));
        });
    }

    /**
     * Picker for the row submit path, over the users loaded for the report_audit role.
     */
    private void showAuditorPicker(LbConsumer callback, List<AL_CheckPersonListPojo> auditPersons) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", auditPersons, callback);
    }

    /**
     * Runs after the user confirms. The row is wrapped in a list because the correction id helper
     * takes a list.
     */
    private void deleteCorrect(AL_CheckReportListPojo data, Object obj) {
        List<AL_CheckReportListPojo> temp = new ArrayList<>();
        temp.add(data); /* 报告列表 */
        mPresenter.deleteCorrectReport2(CommReportUtil.getCorrectIdsFromReport(temp));
    }

    /**
     * Always sends current and a page size of 10, for example current=2 and size=10. Each filter
     * from the fragment arguments is added only when it is present and not blank. The two check
     * dates are added only when they parse as dates and are then sent as yyyy-MM-dd. When there
     * are no arguments, only the paging values are sent.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("current", pageNo + "");
        params.put("size", 10 + "");
        if (getArguments() != null && getArguments().containsKey("likeValue") && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))) {
            params.put("likeValue", getArguments().getString("likeValue"));                    /* 模糊筛选条件 */
        }
        if (getArguments() != null && getArguments().containsKey("useCompany") && LbStrUtil.isNotBlank(getArguments().getString("useCompany"))) {
            params.put("useCompany", getArguments().getString("useCompany"));                  /* 企业名称 */
        }
        if (getArguments() != null && getArguments().containsKey("villageName") && LbStrUtil.isNotBlank(getArguments().getString("villageName"))) {
            params.put("villageName", getArguments().getString("villageName"));                /* 点位名称 */
        }
        if (getArguments() != null && getArguments().containsKey("deviceCode") && LbStrUtil.isNotBlank(getArguments().getString("deviceCode"))) {
            params.put("deviceCode", getArguments().getString("deviceCode"));                  /* 设备编号 */
        }
        if (getArguments() != null && getArguments().containsKey("productNo") && LbStrUtil.isNotBlank(getArguments().getString("productNo"))) {
            params.put("productNo", getArguments().getString("productNo"));                    /* 产品编号 */
        }
        if (getArguments() != null && getArguments().containsKey("reportNo") && LbStrUtil.isNotBlank(getArguments().getString("reportNo"))) {
            params.put("reportNo", getArguments().getString("reportNo"));                      /* 报告编号 */
        }
        // Date filters are cut to day precision whatever format the argument used.
        if (getArguments() != null && getArguments().containsKey("preCheckDate0") && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
            params.put("preCheckDate0", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate0"), "yyyy-MM-dd"));  /* 检查日期 起始日期 */
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate1") && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
            params.put("preCheckDate1", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate1"), "yyyy-MM-dd"));  /* 检查日期 结束日期 */
        }
        if (getArguments() != null && getArguments().containsKey("reportStatus") && LbStrUtil.isNotBlank(getArguments().getString("reportStatus"))) {
            params.put("reportStatus", getArguments().getString("reportStatus"));              /* 报告状态 */
        }
        if (getArguments() != null && getArguments().containsKey("reportResult") && LbStrUtil.isNotBlank(getArguments().getString("reportResult"))) {
            params.put("reportResult", getArguments().getString("reportResult"));              /* 报告结论/报告结果 */
        }
        if (getArguments() != null && getArguments().containsKey("createUser") && LbStrUtil.isNotBlank(getArguments().getString("createUser"))) {
            params.put("createUser", getArguments().getString("createUser"));                  /* 检查人 */
        }
        if (getArguments() != null && getArguments().containsKey("provinceCode") && LbStrUtil.isNotBlank(getArguments().getString("provinceCode"))) {
            params.put("provinceCode", getArguments().getString("provinceCode"));              /* 所属地区(省级编码) */
        }
        if (getArguments() != null && getArguments().containsKey("cityCode") && LbStrUtil.isNotBlank(getArguments().getString("cityCode"))) {
            params.put("cityCode", getArguments().getString("cityCode"));                      /* 所属地区(市级编码) */
        }
        if (getArguments() != null && getArguments().containsKey("areaCode") && LbStrUtil.isNotBlank(getArguments().getString("areaCode"))) {
            params.put("areaCode", getArguments().getString("areaCode"));                      /* 所属地区(区县级编码) */
        }
        return params;
    }

    /**
     * Dispatches a row tap by the tapped view's id. Tapping the whole row first asks for the
     * external storage permission, since viewing downloads a file.
     */
    private void onItemClick(View view, AL_CheckReportListPojo data) {
        if (data == null || reportList == null) { return; }
        if (view.getId() == R.id.bmp_icrr_item_layout) {
            askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("报告查看", "存储"), (pmCode) -> onReportItemPending(data, pmCode));
            return;
        }
        if (view.getId() == R.id.bmp_icrr_choose_layout) {
            // Toggling a row keeps the presenter's report map in step, keyed by report id. A row
            // with a blank id can show as chosen but is never added, so the batch actions do not
            // see it.
            data.setChoose(!data.isChoose());
            if (data.isChoose() && LbStrUtil.isNotBlank(data.getReportId())) {
                mPresenter.getReportMap().put(data.getReportId(), data); /* 添加到集合 */
            } else {
                mPresenter.getReportMap().remove(LbStrUtil.toValidStr(data.getReportId())); /* 从集合移除 */
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_icrr_approval_record_detail) { /* 审批记录详情 */
            // Approval records need an existing correction id. The dialog is created here, but it
            // is shown later by showApprovalRecords when the presenter delivers the list.
            if (data.getReportCorrectVO() == null || LbStrUtil.isBlank(data.getReportCorrectVO().getCorrectId())) {
                showMessage("没有审批记录!"); return;
            }
            if (approvalRecordDialog == null) { initApprovalRecordDialog(); }
            mPresenter.loadApprovalRecordList(data.getReportCorrectVO().getCorrectId());
        } else if (view.getId() == R.id.bmp_icrr_operate_revise) { /* 操作-修正 */
            // Revise and update share one dialog, loaded here with the single tapped row.
            if (reviseDialog == null) { initReviseDialog(); }
            reviseDialog.changePageInfo(data).show();
        } else if (view.getId() == R.id.bmp_icrr_operate_submit) { /* 操作-提交 */
            if (data.getReportCorrectVO() == null || LbStrUtil.isBlank(data.getReportCorrectVO().getCorrectId())) {
                showToast("操作失败,修正信息异常"); return;
            }
            LbConsumer<AL_CheckPersonListPojo> callback = (person) -> submitSingleCorrect(data, person); /* 报告修正提交 */
            // When the tenant requires a named auditor, the picker replaces the yes/no confirm,
            // and choosing a person submits at once.
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) { /* 选择指定审核人 */
                mPresenter.loadUserListByRole("report_audit", (list) -> showAuditorPicker(callback, list));
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否提交该报告修正单?", (obj) -> callback.onAccept(null));
            }
        } else if (view.getId() == R.id.bmp_icrr_operate_delete) { /* 操作-删除 */
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否删除该报告修正单?", (obj) -> deleteCorrect(data, obj));
        } else if (view.getId() == R.id.bmp_icrr_operate_update) { /* 操作-修改 */
            if (reviseDialog == null) { initReviseDialog(); }
            reviseDialog.changePageInfo(data).show();
        } else if (view.getId() == R.id.bmp_icrr_operate_adopt) { /* 修正通过 */
            // Pages 7 and 8 count as ratify. Naming the next approver is offered only outside
            // ratify and when the tenant setting requires it.
            boolean isRatify = (pageType == 7 || pageType == 8);
            if (approvalAdoptDialog == null) { initAdoptDialog(); }
            ApprovalAdoptPojoCorrect pojo = new ApprovalAdoptPojoCorrect(isRatify, data);
            boolean changeReportBy = AL_TenantUtil.getInstance().isSpecifyReportApprovalBy();
            approvalAdoptDialog.changePageInfo(pojo.setSpecifyReportApprovalBy(!isRatify && changeReportBy)).show();
        } else if (view.getId() == R.id.bmp_icrr_operate_reject) { /* 操作-驳回 */
            boolean isRatify = (pageType == 7 || pageType == 8);
            // Reject reuses a single dialog, loaded with this one row and the ratify flag derived
            // from pageType.
            if (approvalRejectDialog == null) { initRejectDialog(); }
            approvalRejectDialog.changePageInfo(new ApprovalRejectPojoCorrect(isRatify, data)).show();
        }
    }

    /** 请求修正数据 */
    private void loadData(boolean isRefresh) {
        // Load-more asks for the page after the last one loaded successfully, so a failed
        // load-more is asked again; a refresh always asks for page 1.
        if (isRefresh) {
            pageNo = 1;
        } else {
            // For example, with loadedPage 2 a load-more sets pageNo to 3, which goes out as
            // current=3.
            pageNo = loadedPage + 1;
        }
        Map<String, String> params = buildQueryParams(); /* 构造请求参数 */
        // Each pageType from 0 to 8 maps to exactly one presenter list query, and the isRefresh
        // flag is passed through unchanged.
        if (pageType == 0) {
            mPresenter.loadCheckReportListCanAdd(params, isRefresh);
        } else if (pageType == 1) {
            mPresenter.loadCorrectReportSubmitWait(params, isRefresh);
        } else if (pageType == 2) {
            mPresenter.loadCorrectReportApprovalReject(params, isRefresh);
        } else if (pageType == 3) {
            mPresenter.loadCorrectReportSubmitHas(params, isRefresh);
        } else if (pageType == 4) {
            mPresenter.loadCorrectReportApprovalWait(params, isRefresh);
        } else if (pageType == 5) {
            mPresenter.loadCorrectReportApprovalRatifyReject(params, isRefresh);
        } else if (pageType == 6) {
            mPresenter.loadCorrectReportApprovalHas(params, isRefresh);
        } else if (pageType == 7) {
            mPresenter.loadCorrectReportApprovalRatifyWait(params, isRefresh);
        } else if (pageType == 8) {
            mPresenter.loadCorrectReportApprovalRatifyHas(params, isRefresh);
        }
    }

    /**
     * Uses 90% of the screen width by 80% of its height and starts with an empty record list,
     * which showApprovalRecords replaces through changePageInfo.
     */
    private void initApprovalRecordDialog() {
        this.approvalRecordDialog = new ApprovalRecordDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8), true, new ArrayList<AL_ApprovalRecordListPojo>());
    }

    /**
     * Sized to 90% of the screen width with a wrapped height. Confirming the dialog hands the
     * adopt form to submitAdopt.
     */
    private void initAdoptDialog() {
        this.approvalAdoptDialog = new ApprovalAdoptDialogCorrect(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.approvalAdoptDialog.setCallBack((dialog, obj) -> submitAdopt(dialog, obj));
    }

    @Override
    public void showApprovalRecords(List<AL_ApprovalRecordListPojo> records) {
        if (records != null && records.size() > 0) {
            approvalRecordDialog.changePageInfo(records).show();
        } else {
            showMessage("没有审核记录!");
        }
    }

    @Override
    public void setListRefreshState(boolean success, boolean noMore) {
        if (success) { loadedPage = pageNo; }
        if (refreshLayout != null) {
            // setEnableLoadMore receives noMore only after a success. finishRefresh and finishLoadMore always receive the success flag.
            if (success) { refreshLayout.setEnableLoadMore(noMore); }
            refreshLayout.finishRefresh(success);
            refreshLayout.finishLoadMore(success);
        }
        // The adapter is redrawn even after a failure, since it shares reportList.
        if (adapter != null) { adapter.notifyDataSetChanged(); }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_check_report_revise;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        loadData(true);
    }

    @Override
    protected void initView(View view) {
        bindViews(view);
        initRecyclerView();
        bindListeners();
        updateOperateVisibility();
    }

    /**
     * Visibility and row flags pick this value up only if it is set before initView, while
     * loadData reads it on every call.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bmp_fcrr_operate_revise_batch) { /* 批量修正 */
            if (mPresenter.getReportMap() == null || mPresenter.getReportMap().size() <= 0) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data)); return;
            }
            if (reviseDialog == null) { initReviseDialog(); }
            reviseDialog.changePageInfo(mPresenter.getValidReportList()).show();
        } else if (view.getId() == R.id.bmp_fcrr_operate_approval_reject || view.getId() == R.id.bmp_fcrr_operate_ratify_reject) { /* 批量驳回 */
            if (mPresenter.getReportMap() == null || mPresenter.getReportMap().size() <= 0) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data)); return;
            }
            if (!CommReportUtil.isCorrectStatusSame(mPresenter.getValidReportList())) {
                showMessage("所选数据存在报告修正状态不一致的数据\n不能批量操作"); return;
            }
            boolean isRatify = view.getId() == R.id.bmp_fcrr_operate_ratify_reject;
            if (approvalRejectDialog == null) { initRejectDialog(); }
            approvalRejectDialog.changePageInfo(new ApprovalRejectPojoCorrect(isRatify, mPresenter.getValidReportList())).show();
        } else if (view.getId() == R.id.bmp_fcrr_operate_approval_adopt || view.getId() == R.id.bmp_fcrr_operate_ratify_adopt) { /* 批量通过 */
            if (mPresenter.getReportMap() == null || mPresenter.getReportMap().size() <= 0) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data)); return;
            }
            if (!CommReportUtil.isCorrectStatusSame(mPresenter.getValidReportList())) {
                showMessage("所选数据存在报告修正状态不一致的数据\n不能批量操作"); return;
            }
            boolean isRatify = view.getId() == R.id.bmp_fcrr_operate_ratify_adopt;
            if (approvalAdoptDialog == null) { initAdoptDialog(); }
            ApprovalAdoptPojoCorrect pojo = new ApprovalAdoptPojoCorrect(isRatify, mPresenter.getValidReportList());
            approvalAdoptDialog.changePageInfo(pojo.setSpecifyReportApprovalBy(!isRatify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy())).show();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        // Reports a not-successful, not-finished load before state is saved, so setEnableLoadMore is skipped. The
        // adapter is redrawn.
        setListRefreshState(false, false);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Does nothing until the view exists. Only the refresh-all message reloads the list from
        // page 1, and any other data is dropped.
        if (rootView == null) { return; }
        if (data != null && data instanceof BL_MessageEvent && LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
            loadData(true);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this fragment and fills its @Inject fields, including
        // reportList.
        DaggerCheckReportReviseInjector.builder().appComponent(appComponent).view(this).build().injectFragment(this);
    }

    /** 下载并查看报告文件 */
    public void downloadReports(List<AL_CheckReportListPojo> list) {
        // getDeviceSpecies classifies the list. A result of 20100 ends silently, 20101 shows the
        // mixed-scope message, and any other value is passed on as the id for the detail screen.
        int deviceSpecies = CommReportUtil.getDeviceSpecies(list);
        if (deviceSpecies == 20100) { return; }
        if (deviceSpecies == 20101) {
            showMessage("不同业务范围的报告不能同时处理,请重新选择"); return;
        }
        // The file is keyed by the report ids with type "3", and its local name is built from the
        // report numbers.
        LaFilePojo filePojo = new LaFilePojo().setFileBusId(CommReportUtil.getReportIdsFromReport(list)).setFileBusType("3").resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(CommReportUtil.getReportNosFromReport(list)), false));
        showLoading();
        // Loading stays visible until one of the two callbacks runs, and each of them hides it.
        CommFileUtil.downViewReportFile(filePojo.getFileName(), false, false, filePojo, (result) -> onReportDetailReady(deviceSpecies, list, result), (throwable) -> onDetailError(throwable));
    }

    /** 下载并查看修正文件 */
    public void downloadCorrects(List<AL_CheckReportListPojo> list) {
        // Follows the same flow as downloadReports, but keys the file by correction ids with type
        // "20", uses another file name helper, and calls the correction detail callbacks.
        int deviceSpecies = CommReportUtil.getDeviceSpecies(list);
        if (deviceSpecies == 20100) { return; }
        if (deviceSpecies == 20101) {
            showMessage("不同业务范围的报告不能同时处理,请重新选择"); return;
        }
        LaFilePojo filePojo = new LaFilePojo().setFileBusId(CommReportUtil.getCorrectIdsFromReport(list)).setFileBusType("20").resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName(CommReportUtil.getReportNosFromReport(list)), false));
        showLoading();
        CommFileUtil.downViewCorrectFile(filePojo.getFileName(), false, false, filePojo, (result) -> onReviseDetailReady(deviceSpecies, list, result), (throwable) -> onReviseDetailError(throwable));
    }

}
