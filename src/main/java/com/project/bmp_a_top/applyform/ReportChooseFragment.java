/*
 * Shows check reports in a paged, pull-to-refresh list, and lets the user either open a report or
 * mark reports as chosen. initView binds the views, builds the adapter over the injected list and
 * attaches the refresh listener; initData then loads page 1. Each load turns the fragment
 * arguments into query parameters and calls the presenter method picked by pageType; the
 * presenter, built with this fragment as its view, reports back through the view overrides such as
 * finishLoad and removeReport. pageNo and loadedPageNo are shared by the load and finish steps,
 * and chosen reports live in the map owned by itemCallback.
 */
package com.project.bmp_a_top.applyform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.bmp_a_top.di.ReportListComponentImpl;
import com.project.bmp_a_top.callback.ApplyFormChooseCallback;
import com.project.bmp_a_top.mvp.presenter.ReportListPresenter;
import com.project.bmp_z_comm.adapter.ReportListAdapter;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApprovalRecordDialog;
import com.project.bmp_z_comm.widget.ReportWitnessInfoDialog;
import com.project.bmp_z_comm.widget.pojo.WitnessInfoPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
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

/**
 * 报告选择
 */

public class ReportChooseFragment extends BL_Fragment<ReportListPresenter> implements CheckReportView {

    /**
     * Both views are looked up in bindViews, which initView runs before anything else uses them.
     */
    private SmartRefreshLayout refreshLayout;       // 刷新组件
    private RecyclerView recyclerView;              // 列表组件

    /**
     * Filled by the members injector; initRecyclerView clears it and hands this same instance to
     * the adapter, so list edits here are what the adapter shows.
     */
    @Inject
    List<AL_CheckReportListPojo> pojoList;          // 原始数据
    private ReportListAdapter adapter;              // 适配器
    /**
     * Picks which presenter load method runs and gates the adapter flags and detail-page extras; a
     * value outside 0–4 loads nothing and leaves the adapter flags as the adapter set them.
     */
    private int pageType = 0;                       // 页面类型  0 ~ 4
    /**
     * When false, tapping a row body opens the report; when true, it toggles the row's choice
     * instead.
     */
    private boolean chooseMode = false;             // 选择模式，默认是false。

    /**
     * Holds the shared choose map and is told about every choice change and long-press pick.
     */
    private ApplyFormChooseCallback<AL_CheckReportListPojo> itemCallback;                       // 列表选择回调

    // 见证信息 - 弹窗
    private ReportWitnessInfoDialog witnessInfoDialog;      // 见证信息列表弹窗

    // 审核记录 - 弹窗
    private ApprovalRecordDialog approvalRecordDialog;      // 审核记录弹窗

    // 分页参数
    private int pageNo = 1;
    /** 最近一次加载成功的页码 */
    private int loadedPageNo = 1;

    /**
     * Set this before the user makes choices: with no callback, getChooseMap hands out a new
     * throwaway map on every call, so a chosen report is not kept.
     */
    public void setItemCallback(ApplyFormChooseCallback<AL_CheckReportListPojo> itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * 设置 是否选择模式
     */
    public void setChooseMode(boolean chooseMode,boolean loadData) {
        // The flag is always stored, but the adapter is only updated when the view exists and
        // loadData is true; otherwise initRecyclerView picks up the stored flag when it builds the
        // adapter.
        this.chooseMode = chooseMode;
        if (adapter != null && loadData) {
            applyAdapterVisibility();
            if (mPresenter != null) {
                // Runs before the full redraw below so the rows show whatever this call changes.
                mPresenter.markChosenReports();
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Only stored; it takes effect on the next load and the next applyAdapterVisibility, and
     * triggers no reload itself.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Edits go straight into the callback's own map. Without a callback, or when it returns null,
     * a new empty HashMap is returned on each call, so puts into it are lost.
     */
    @Override
    public Map<String, AL_CheckReportListPojo> getChooseMap() {
        if (itemCallback != null && itemCallback.getChooseMap() != null) {
            return itemCallback.getChooseMap();
        }
        return new HashMap<>();
    }

    @Override
    public void finishLoad(boolean success,boolean hasMore) {
        // Only a successful load moves loadedPageNo forward, so a failed load-more is retried on
        // the same page: with loadedPageNo 2, load-more asks for page 3, fails, and the next
        // load-more asks for page 3 again.
        if (success) {
            loadedPageNo = pageNo;
        }
        // The has-more flag is applied only after a successful load. A failed load leaves the
        // load-more setting as it was.
        if (refreshLayout != null) {
            if (success) {
                refreshLayout.setEnableLoadMore(hasMore);
            }
            // Both are finished because this method does not know whether the load came from a
            // refresh or a load-more.
            refreshLayout.finishRefresh(success);
            refreshLayout.finishLoadMore(success);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void removeReport(int position) {
        // position is an index in pojoList; out-of-range positions are ignored. After removal, the
        // rows from position to the end are rebound so they show their new positions.
        if (pojoList == null || position < 0 || position > pojoList.size() - 1) {
            return;
        }
        // Checked before removing so the list is never changed behind a missing adapter.
        if (adapter == null) {
            return;
        }
        pojoList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, pojoList.size());
    }
    /**
     * The IDs belong to the layout returned by getLayoutResource.
     */
    private void bindViews(View parent) {
        refreshLayout = parent.findViewById(R.id.bmp_top_frc_refreshlayout);
        recyclerView = parent.findViewById(R.id.bmp_top_frc_recyclerview);
    }

    private void bindRefreshListener() {
        // Pull-down goes to a refresh from page 1, pull-up to the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadReportPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadReportPage(true);
            }
        });
    }
    /**
     * Refresh resets pageNo to 1, while load-more asks for the page after the last one loaded. A
     * pageType outside 0–4 builds no request at all.
     */
    private void loadReportPage(boolean refresh) {
        // Example: after pages 1 and 2 have loaded, loadedPageNo is 2, so load-more sets pageNo to
        // 3 and a refresh sets it back to 1.
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo = loadedPageNo + 1;
        }
        if (mPresenter == null) {
            return;
        }
        // Built after pageNo is set, so the "current" value matches the page being asked for.
        Map<String, String> queryParams = buildQueryParams();
        if (pageType == 0) {
            mPresenter.loadSubmitWaitReports(queryParams,refresh);
        }else if (pageType == 1) {
            mPresenter.loadAuditWaitReports(queryParams,refresh);
        }else if (pageType == 2) {
            mPresenter.loadRatifyWaitReports(queryParams,refresh);
        }else if (pageType == 3) {
            mPresenter.loadRatifiedReports(queryParams,refresh);
        }else if (pageType == 4) {
            mPresenter.loadPrintedReports(queryParams,refresh);
        }
    }


    /**
     * 请求参数构建
     */
    private Map<String, String> buildQueryParams() {
        // Example: pageNo 3 with no arguments gives only current "3" and size "10"; the page size
        // is fixed at 10.
        Map<String, String> params = new HashMap<>();
        params.put("current", pageNo + "");
        params.put("size", "10");
        // Each text filter is copied only when its argument key exists and its value is not blank,
        // so empty filters are left out of the request.
        if (getArguments() != null && getArguments().containsKey("likeValue")&&LbStrUtil.isNotBlank(getArguments().getString("likeValue"))) {
            params.put("likeValue", getArguments().getString("likeValue"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceSpecies")&&LbStrUtil.isNotBlank(getArguments().getString("deviceSpecies"))) {
            params.put("deviceSpecies", getArguments().getString("deviceSpecies"));
        }
        if (getArguments() != null && getArguments().containsKey("useCompany")&&LbStrUtil.isNotBlank(getArguments().getString("useCompany"))) {
            params.put("useCompany", getArguments().getString("useCompany"));
        }
        if (getArguments() != null && getArguments().containsKey("villageName")&&LbStrUtil.isNotBlank(getArguments().getString("villageName"))) {
            params.put("villageName", getArguments().getString("villageName"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceCode")&&LbStrUtil.isNotBlank(getArguments().getString("deviceCode"))) {
            params.put("deviceCode", getArguments().getString("deviceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("productNo")&&LbStrUtil.isNotBlank(getArguments().getString("productNo"))) {
            params.put("productNo", getArguments().getString("productNo"));
        }
        if (getArguments() != null && getArguments().containsKey("reportNo")&&LbStrUtil.isNotBlank(getArguments().getString("reportNo"))) {
            params.put("reportNo", getArguments().getString("reportNo"));
        }
        // The two date filters are kept only when the argument passes isValidDateString, and are
        // sent reformatted to the yyyy-MM-dd pattern.
        if (getArguments() != null && getArguments().containsKey("preCheckDate0")&& BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
            params.put("preCheckDate0", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate0"),"yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate1")&& BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
            params.put("preCheckDate1", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate1"),"yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("reportStatus")&&LbStrUtil.isNotBlank(getArguments().getString("reportStatus"))) {
            params.put("reportStatus", getArguments().getString("reportStatus"));
        }
        if (getArguments() != null && getArguments().containsKey("reportResult")&&LbStrUtil.isNotBlank(getArguments().getString("reportResult"))) {
            params.put("reportResult", getArguments().getString("reportResult"));
        }
        if (getArguments() != null && getArguments().containsKey("createUser")&&LbStrUtil.isNotBlank(getArguments().getString("createUser"))) {
            params.put("createUser", getArguments().getString("createUser"));
        }
        if (getArguments() != null && getArguments().containsKey("provinceCode")&&LbStrUtil.isNotBlank(getArguments().getString("provinceCode"))) {
            params.put("provinceCode", getArguments().getString("provinceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("cityCode")&&LbStrUtil.isNotBlank(getArguments().getString("cityCode"))) {
            params.put("cityCode", getArguments().getString("cityCode"));
        }
        if (getArguments() != null && getArguments().containsKey("areaCode")&&LbStrUtil.isNotBlank(getArguments().getString("areaCode"))) {
            params.put("areaCode", getArguments().getString("areaCode"));
        }
        return params;
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        // Covers the case where no list was injected, so the adapter always gets a non-null list.
        if (pojoList == null) {
            pojoList = new ArrayList<>();
        }
        // The injected list is cleared so every fresh view starts empty. The adapter is built on
        // this same list instance, which removeReport later removes rows from.
        pojoList.clear();
        // The adapter keeps this list instance, so later loads must fill this same list for rows
        // to show.
        adapter = new ReportListAdapter(getBindActivity(), pojoList);
        applyAdapterVisibility();
        // Taps and long presses on any row element are routed to onItemClick and onItemLongClick
        // with the row's pojo.
        adapter.setOnItemViewClickListener((view, viewType, pojo) -> {
            onItemClick(view, viewType, pojo);
        });
        adapter.setLongClickListener((view, viewType, pojo) -> {
            onItemLongClick(view, viewType, pojo);
        });
        recyclerView.setAdapter(adapter);
        // The list is laid out as a plain vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    // 列表项 点击事件
    private void onItemClick(View view, int viewType, AL_CheckReportListPojo pojo) {
        // A null pojo or list ends the click with no effect.
        if (pojo == null || pojoList == null) {
            return;
        }
        int id = view.getId();
        // The row body and the choose area share this branch: the row body opens the report only
        // outside choose mode, while the choose area toggles the choice in every mode.
        if (id == R.id.bmp_comm_irl_item_layout || id == R.id.bmp_comm_irl_choose_layout) {
            // 选择/关闭选择
            if (chooseMode == false && id == R.id.bmp_comm_irl_item_layout) {
                // 非选择模式下点击条目：申请存储权限后查看报告
                askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("\u62a5\u544a\u67e5\u770b", "\u5b58\u50a8"), viewIndex -> {
                    processSingleReport(pojo, viewIndex);
                });
            } else {

                // 更新当前项的选择状态
                boolean selectState = !pojo.isChoose();
                pojo.setChoose(selectState);

                // 更新ChooseMap
                if (selectState && LbStrUtil.isNotBlank(pojo.getCode())) {
                    getChooseMap().put(pojo.getCode(), pojo);
                } else {
                    getChooseMap().remove(LbStrUtil.toValidStr(pojo.getCode()));
                }

                // 通知选择变化
                if (itemCallback != null) {
                    // Sent on both choosing and unchoosing so the callback can refresh any count
                    // or summary it keeps.
                    itemCallback.onChooseChange();
                }
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.bmp_comm_irl_approval_record_detail) {
            // 查看审核记录
            if (mPresenter == null) {
                return;
            }
            // Looks up audit records by the row's report ID and check log ID.
            mPresenter.loadApprovalRecords(pojo.getReportId(),pojo.getCheckLogId());
        } else if (id == R.id.bmp_comm_irl_witness_info_layout) {
            // 查看见证信息
            if (LbStrUtil.isBlank(pojo.getCheckPlanId())) {
                showMessage("\u65e0\u6548\u7684\u68c0\u9a8c\u4efb\u52a1ID");
                return;
            }
            if (mPresenter == null) {
                return;
            }
            // The lookup's result goes to showWitnessInfo, which handles a null or empty result.
            mPresenter.loadWitnessInfo(pojo.getCheckPlanId(),witnessInfoList -> {
                showWitnessInfo(witnessInfoList);
            });
        }
    }

    // 条目长按事件
    private void onItemLongClick(View view, int viewType, AL_CheckReportListPojo pojo) {
        // Long press is ignored in choose mode; outside it, the pressed row is handed to the
        // callback as the picked report.
        if (chooseMode) {
            return;
        }
        // 报告选择
        if (itemCallback != null) {
            itemCallback.onItemChosen(pojo);
        }
    }

    /**
     * 根据不同的场景处理适配器的显示方式
     */
    private void applyAdapterVisibility() {
        // All five page types get the same flags: only the choose column follows chooseMode, and
        // witness info is always shown. This dereferences adapter, so it runs only after the
        // adapter is built.
        if (pageType == 0 || pageType == 1 || pageType == 2 || pageType == 3 || pageType == 4) {
            adapter.setShowTips(false);
            adapter.setShowChoose(chooseMode);
            adapter.setShowApproval(false);
            adapter.setShowWitnessInfo(true);
            adapter.setShowRemove(false);
            adapter.setShowDelete(false);
            adapter.setShowSpecifyAudit(false);
        }

    }

    /**
     * 初始化 - 审核记录弹窗
     */
    private void initApprovalRecordDialog() {
        // Sized from the screen: on a 1080-pixel-wide screen the dialog is 972 pixels wide, and
        // its height is 80% of screen height.
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8);
        ArrayList<AL_ApprovalRecordListPojo> records = new ArrayList<>();
        // Built once with an empty list; showApprovalRecords swaps in the real records each time
        // before showing it.
        approvalRecordDialog = new ApprovalRecordDialog(getBindActivity(), width, height, records);
    }

    /**
     * 展示审核记录
     */
    @Override
    public void showApprovalRecords(List<AL_ApprovalRecordListPojo> pojos) {
        // With nothing to show, a message appears and the dialog is never created.
        if (pojos == null || pojos.isEmpty()) {
            showMessage("\u6ca1\u6709\u5ba1\u6838\u8bb0\u5f55!");
            return;
        }
        if (approvalRecordDialog == null) {
            initApprovalRecordDialog();
        }
        approvalRecordDialog.changePageInfo(pojos).show();
    }

    /**
     * 初始化 - 见证信息列表弹窗
     */
    private void initWitnessInfoDialog() {
        // Example: a 1080 by 1920 pixel screen gives a 1026 by 1728 pixel dialog.
        int width = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95);
        int height = (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9);
        witnessInfoDialog = new ReportWitnessInfoDialog(getBindActivity(), width, height);
        // Presses inside the dialog are passed to viewWitnessFile together with the event pojo.
        witnessInfoDialog.setCallBack(
                (dialog, eventPojo)->{
                    viewWitnessFile(dialog,eventPojo);
                }
        );

    }

    /**
     * 查看 见证文件
     */
    private void viewWitnessFile(LbDialog dialog, WitnessInfoPojo eventPojo) {
        // A null event or an empty annex list does nothing.
        if (eventPojo == null || eventPojo.getAnnexList().isEmpty()) {
            // 没有见证文件时不处理
            return;
        }
        // Opens the annex files starting at the entry the user picked.
        CommFileUtil.goToViewFile(getBindActivity(),eventPojo.getAnnexList(),eventPojo.getOperateIndex());
    }

    /**
     * 展示见证信息
     */
    private void showWitnessInfo(List<LaReportWitnessInfoPojo> witnessInfos) {
        if (witnessInfos == null || witnessInfos.isEmpty()) {
            showMessage("\u672a\u83b7\u53d6\u5230\u5bf9\u5e94\u7684\u6570\u636e");
            return;
        }
        if (witnessInfoDialog == null) {
            initWitnessInfoDialog();
        }
        witnessInfoDialog.changeWitnessInfoList(witnessInfos).show();
    }

    /**
     * Hides the spinner started in downloadReportFiles, then shows the error turned into a
     * message.
     */
    private void showNetworkError(Throwable throwable) {
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(getBindActivity(),throwable));
    }

    /**
     * 单个报告处理。
     */
    private void processSingleReport(AL_CheckReportListPojo pojo, int viewIndex) {
        List<AL_CheckReportListPojo> reports = new ArrayList<>();
        // The single report is wrapped in a one-item list so it goes through the same download
        // path as a multi-report choice.
        reports.add(pojo);
        downloadReportFiles(reports);
    }

    /**
     * 下载报告文件并查看
     */
    public void downloadReportFiles(List<AL_CheckReportListPojo> pojos) {
        // The device species is worked out across all given reports; 20100 stops with no message,
        // 20101 shows a message and stops, and any other value is used as the detail page type.
        int commonType = CommReportUtil.getDeviceSpecies(pojos);
        if (commonType == 20100) {
            return;
        }else if (commonType == 20101) {
            showMessage("\u4e0d\u540c\u4e1a\u52a1\u8303\u56f4\u7684\u62a5\u544a\u4e0d\u80fd\u540c\u65f6\u5904\u7406,\u8bf7\u91cd\u65b0\u9009\u62e9");
            return;
        }
        // The file record is keyed by the reports' IDs with business type "3", and its local path
        // is a data file named from the reports' numbers.
        LaFilePojo filePojo = new LaFilePojo()
                .setFileBusId(CommReportUtil.getReportIdsFromReport(pojos))
                .setFileBusType("3")
                .resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(CommReportUtil.getReportNosFromReport(pojos)), false));
        // The spinner shown here is hidden on both outcomes: in onReportFileDownloaded on success
        // and in showNetworkError on failure.
        showLoading();
        CommFileUtil.downViewReportFile(filePojo.getFileName(), false,false, filePojo, success -> {
            onReportFileDownloaded(commonType, pojos,success);
        }, error -> {
            showNetworkError(error);
        });
    }

    /**
     * 报告下载完成后的处理
     */
    private void onReportFileDownloaded(int commonType, List<AL_CheckReportListPojo> pojos, LaFilePojo success) {
        // A null result shows a generic error and opens nothing.
        hideLoading();
        if (success == null) {
            showMessage(R.string.bl_error_operate);
            return;
        }
        // The species code is passed as its decimal string, and the detail intent comes back
        // through the callback.
        GoToUtil.getInstance().gotoReportDetail(getBindActivity(), commonType+"", intent -> {
            startReportDetail(success, pojos, intent);
        });
    }

    /**
     * 启动报告详情页面
     */
    private void startReportDetail(LaFilePojo success, List<AL_CheckReportListPojo> pojos, Intent intent) {
        // Extras carry the downloaded file record and the report list.
        intent.putExtra("bl_page_pojo", success);
        // The reports are copied into a new ArrayList so the extra is always an ArrayList,
        // whatever list type the caller passed.
        List<AL_CheckReportListPojo> temp = new ArrayList<>();
        temp.addAll(pojos);
        intent.putExtra("bl_page_pojo_list", (ArrayList) temp);
        // Title and tag are set only for page types 0–4.
        if (pageType == 0 || pageType == 1 || pageType == 2 || pageType == 3 || pageType == 4) {
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_detail));
            intent.putExtra("bl_page_tag", "bl_page_view");
        }
        startActivity(intent);
        // The transition animation is started right after the new page is launched.
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_report_choose;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load goes through the refresh path, so it always asks for page 1.
        loadReportPage(true);
    }

    @Override
    protected void initView(View parent) {
        // The order matters: the adapter and listener setup dereference the views bound here.
        bindViews(parent);
        initRecyclerView();
        bindRefreshListener();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Refresh and load-more are finished as failed before the state is saved.
        finishLoad(false,false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Events that arrive before the view exists are dropped.
        if (rootView == null) {
            return;
        }
        if (data != null && data instanceof BL_MessageEvent) {
            BL_MessageEvent eventPojo = (BL_MessageEvent) data;
            // Only the refresh-all message reloads the list, starting again from page 1; any other
            // message is ignored.
            if (LbStrUtil.toValidStr(eventPojo.getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                // 收到该消息时刷新列表
                loadReportPage(true);
            }
        }
    }
    @Override
    public void refreshData() {
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the presenter's view, then injects this
        // fragment's fields, including pojoList.
        ReportListComponentImpl
                .builder()
                .appComponent(appComponent)
                .reportListView(this)
                .build()
                .injectReportFragment(this);
    }

    @Override
    public void onClick(View view) {
    }


}
