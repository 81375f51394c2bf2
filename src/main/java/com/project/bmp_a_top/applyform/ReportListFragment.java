/*
 * Shows a paged list of inspection reports whose kind is set by an integer list type, and lets the
 * user select, view, audit, ratify, reject, return or withdraw them. The list type decides which
 * bottom buttons and item controls appear, which presenter load method runs and which detail page
 * is opened. Paging state lives in pageNo and loadedPageNo: loadData sets the first before each
 * request and finishLoad confirms it into the second after a success. Selections are kept in
 * chooseMap, keyed by report code, and feed the batch buttons. Dialogs are created on first use
 * and reused, and their callbacks build parameter maps that go to the presenter.
 */
package com.project.bmp_a_top.applyform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.bmp_a_top.di.ReportListComponentImpl;
import com.project.bmp_a_top.mvp.presenter.ReportListPresenter;
import com.project.bmp_z_comm.adapter.ReportListAdapter;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApprovalAdoptDialog;
import com.project.bmp_z_comm.widget.ApprovalRecordDialog;
import com.project.bmp_z_comm.widget.ApprovalRejectDialog;
import com.project.bmp_z_comm.widget.ReportUndoDialog;
import com.project.bmp_z_comm.widget.ReportWitnessInfoDialog;
import com.project.bmp_z_comm.widget.pojo.ApprovalAdoptPojo;
import com.project.bmp_z_comm.widget.pojo.ApprovalRejectPojo;
import com.project.bmp_z_comm.widget.pojo.ReportUndoPojo;
import com.project.bmp_z_comm.widget.pojo.WitnessInfoPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.callback.LbTabRefreshCb;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.pojo.LbTabItemPojo;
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

/**
 * 检验报告列表
 */
public class ReportListFragment extends BL_Fragment<ReportListPresenter> implements CheckReportView {

    /**
     * These views are bound in findViews, which initView runs before any other setup because the
     * later steps dereference these fields.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LinearLayout operateLayout;
    private TextView approvalRejectButton;
    private TextView approvalAdoptButton;
    private TextView ratifyRejectButton;
    private TextView ratifyAdoptButton;
    /**
     * Shown on every list type that has the bottom bar; it opens all selected reports at once.
     */
    private TextView viewBatchButton;

    /**
     * Filled by injection in setupFragmentComponent. initRecyclerView clears it and hands this
     * same object to the adapter, so the list must be changed in place; reassigning the field
     * would leave the adapter showing the old list. finishLoad reads its size for the tab count.
     */
    @Inject
    List<AL_CheckReportListPojo> reportList;
    /**
     * Built once in initRecyclerView; until then updateAdapterFlags returns without doing
     * anything.
     */
    private ReportListAdapter adapter;
    /** 审核记录列表弹窗 */
    private ApprovalRecordDialog approvalRecordDialog;
    /** 审核，拒绝弹窗 */
    private ApprovalRejectDialog approvalRejectDialog;
    /** 审核,通过弹窗 */
    private ApprovalAdoptDialog approvalAdoptDialog;
    /** 报告撤回弹窗 */
    private ReportUndoDialog undoDialog;
    /** 在场见证信息 */
    private ReportWitnessInfoDialog witnessInfoDialog;
    /** Tab的列表数据 */
    private LbTabItemPojo tabItem;
    /** Tab刷新回调 */
    private LbTabRefreshCb tabRefreshCallback;

    /** 列表类型 */
    private int listType = 6;
    /** 页码 */
    private int pageNo = 1;
    /** 最近一次加载成功的页码 */
    private int loadedPageNo = 1;
    /** 已选列表 */
    private Map<String, AL_CheckReportListPojo> chooseMap = new HashMap<>();

    /**
     * 创建报告通过弹窗
     */
    private void createAdoptDialog() {
        // 通过弹窗对象
        approvalAdoptDialog = new ApprovalAdoptDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                LayoutParams.WRAP_CONTENT);
        // 设置回调
        approvalAdoptDialog.setCallBack((dialog, resultPojo) -> {
            // Confirming the adopt dialog leads to adoptReports, which builds the request; the
            // dialog is passed along so that method can close it.
            adoptReports(dialog, resultPojo);
        });
    }

    /**
     * 创建报告拒绝弹窗
     */
    private void createRejectDialog() {
        // 拒绝弹窗对象
        approvalRejectDialog = new ApprovalRejectDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                LayoutParams.WRAP_CONTENT);
        // 设置回调
        approvalRejectDialog.setCallBack((dialog, resultPojo) -> {
            // Confirming the reject dialog leads to rejectReports; the dialog is passed along so
            // that method can close it after sending.
            rejectReports(dialog, resultPojo);
        });
    }

    /**
     * 绑定点击和刷新事件监听
     */
    private void bindListeners() {
        // The fragment itself is the click listener, so all five buttons arrive in onClick, which
        // tells them apart by view id.
        approvalRejectButton.setOnClickListener(this);
        approvalAdoptButton.setOnClickListener(this);
        ratifyRejectButton.setOnClickListener(this);
        ratifyAdoptButton.setOnClickListener(this);
        viewBatchButton.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more: loadData(false) asks for the page after the last one loaded.
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh calls loadData with true, which resets paging to page 1 and
                // forwards isFresh to the presenter load method.
                loadData(true);
            }
        });
    }

    /**
     * 更新操作按钮显示
     */
    private void updateOperateVisibility() {
        // Only list types 7, 8, 9, 10, 12 and 13 show the bottom bar; 5, 6 and 11 hide it, and any
        // other value leaves the layout as inflated. Types 7 and 12 get the approval pair, 9 and
        // 13 the ratify pair, and every visible bar has the batch view button. This runs only from
        // initView, so setListType must be called first.
        switch (listType) {
            case 5:
            case 6:
            case 11:
                operateLayout.setVisibility(View.GONE);
                approvalRejectButton.setVisibility(View.GONE);
                approvalAdoptButton.setVisibility(View.GONE);
                ratifyRejectButton.setVisibility(View.GONE);
                ratifyAdoptButton.setVisibility(View.GONE);
                viewBatchButton.setVisibility(View.GONE);
                break;
            case 8:
                operateLayout.setVisibility(View.VISIBLE);
                approvalRejectButton.setVisibility(View.GONE);
                approvalAdoptButton.setVisibility(View.GONE);
                ratifyRejectButton.setVisibility(View.GONE);
                ratifyAdoptButton.setVisibility(View.GONE);
                viewBatchButton.setVisibility(View.VISIBLE);
                break;
            case 7:
            case 12:
                operateLayout.setVisibility(View.VISIBLE);
                approvalRejectButton.setVisibility(View.VISIBLE);
                approvalAdoptButton.setVisibility(View.VISIBLE);
                ratifyRejectButton.setVisibility(View.GONE);
                ratifyAdoptButton.setVisibility(View.GONE);
                viewBatchButton.setVisibility(View.VISIBLE);
                break;
            case 9:
            case 13:
                operateLayout.setVisibility(View.VISIBLE);
                approvalRejectButton.setVisibility(View.GONE);
                approvalAdoptButton.setVisibility(View.GONE);
                ratifyRejectButton.setVisibility(View.VISIBLE);
                ratifyAdoptButton.setVisibility(View.VISIBLE);
                viewBatchButton.setVisibility(View.VISIBLE);
                break;
            case 10:
                operateLayout.setVisibility(View.VISIBLE);
                approvalRejectButton.setVisibility(View.GONE);
                approvalAdoptButton.setVisibility(View.GONE);
                ratifyRejectButton.setVisibility(View.GONE);
                ratifyAdoptButton.setVisibility(View.GONE);
                viewBatchButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 列表信息展示
     */
    private void initRecyclerView() {
        // A missing injected list is replaced by a new one. Clearing it means a recreated view
        // starts empty, and the first load fills it.
        if (reportList == null) {
            reportList = new ArrayList<>();
        }
        reportList.clear();
        adapter = new ReportListAdapter(getBindActivity(), reportList);
        // The flags are applied only after the adapter exists, because updateAdapterFlags returns
        // early on a null adapter.
        updateAdapterFlags();
        adapter.setOnItemViewClickListener((view1, position, bean) -> {
            onItemViewClick(view1, position, bean);
        });
        adapter.setLongClickListener((view2, position, bean) -> {
            onItemLongClick(view2, position, bean);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 创建撤回弹窗
     */
    private void createUndoDialog() {
        // Sized at 90% of screen width. Its callback is not set here; onItemLongClick sets it on
        // every show.
        undoDialog = new ReportUndoDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * 创建在场见证信息弹窗
     */
    private void createWitnessDialog() {
        // Takes 95% of screen width and 90% of screen height. Tapping an attachment inside it
        // leads to onViewAnnex.
        witnessInfoDialog = new ReportWitnessInfoDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.90));
        witnessInfoDialog.setCallBack((dialog, resultPojo) -> {
            onViewAnnex(dialog, resultPojo);
        });
    }

    /**
     * 根据列表类型更新适配器的显示标识(提示,选择框,审批按钮,见证信息,移除按钮,删除按钮,指定审核人)
     */
    private void updateAdapterFlags() {
        // Without an adapter there is nothing to configure. The flags are applied again only when
        // initRecyclerView builds a new adapter.
        if (adapter == null) {
            return;
        }
        // 根据列表类型，调用对应方法
        switch (listType) {
            // Every list type shows witness info and none shows remove. Only type 6 shows specify
            // audit, only 5 and 11 show tips and delete, only 7 and 12 show approval, and every
            // listed type except 5, 6 and 11 shows choose boxes. Unknown types keep the adapter
            // defaults.
            case 6:
                adapter.setShowTips(false);
                adapter.setShowChoose(false);
                adapter.setShowApproval(false);
                adapter.setShowWitnessInfo(true);
                adapter.setShowRemove(false);
                adapter.setShowDelete(false);
                adapter.setShowSpecifyAudit(true);
                break;
            case 5:
            case 11:
                adapter.setShowTips(true);
                adapter.setShowChoose(false);
                adapter.setShowApproval(false);
                adapter.setShowWitnessInfo(true);
                adapter.setShowRemove(false);
                adapter.setShowDelete(true);
                adapter.setShowSpecifyAudit(false);
                break;
            case 7:
            case 12:
                adapter.setShowTips(false);
                adapter.setShowChoose(true);
                adapter.setShowApproval(true);
                adapter.setShowWitnessInfo(true);
                adapter.setShowRemove(false);
                adapter.setShowDelete(false);
                adapter.setShowSpecifyAudit(false);
                break;
            case 8:
                adapter.setShowTips(false);
                adapter.setShowChoose(true);
                adapter.setShowApproval(false);
                adapter.setShowWitnessInfo(true);
                adapter.setShowRemove(false);
                adapter.setShowDelete(false);
                adapter.setShowSpecifyAudit(false);
                break;
            case 9:
            case 13:
                adapter.setShowTips(false);
                adapter.setShowChoose(true);
                adapter.setShowApproval(false);
                adapter.setShowWitnessInfo(true);
                adapter.setShowRemove(false);
                adapter.setShowDelete(false);
                adapter.setShowSpecifyAudit(false);
                break;
            case 10:
                adapter.setShowTips(false);
                adapter.setShowChoose(true);
                adapter.setShowApproval(false);
                adapter.setShowWitnessInfo(true);
                adapter.setShowRemove(false);
                adapter.setShowDelete(false);
                adapter.setShowSpecifyAudit(false);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到报告详情页面
     *
     * @param pojo   文件对象
     * @param result 报告数据列表
     * @param data   Intent
     */
    private void startDetailActivity(LaFilePojo pojo, List result, Intent data) {
        // 附带的业务数据
        data.putExtra("bl_page_pojo", pojo);
        // The reports are copied into a concrete ArrayList, which, unlike the List interface, is
        // Serializable and so fits Intent.putExtra.
        ArrayList<AL_CheckReportListPojo> tempList = new ArrayList<>();
        tempList.addAll(result);
        data.putExtra("bl_page_pojo_list", tempList);
        // Title and tag depend on the list type. For 5 and 11 the page opens for editing only when
        // every report with a known creator belongs to the current user; one report by another
        // user makes it view-only. Types outside these cases start the activity with no title or
        // tag.
        switch (listType) {
            case 5:
            case 11:
                data.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_format));
                data.putExtra("bl_page_tag",
                        isAllCreatedByCurrentUser(result) ? "bl_page_edit" : "bl_page_view");
                break;
            case 7:
            case 12:
                data.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_approval));
                data.putExtra("bl_page_tag", "bl_page_approval");
                break;
            case 9:
            case 13:
                data.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_ratify));
                data.putExtra("bl_page_tag", "bl_page_ratify");
                break;
            case 6:
            case 8:
            case 10:
                data.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_report_detail));
                data.putExtra("bl_page_tag", "bl_page_view");
                break;
            default:
                break;
        }
        // 启动
        startActivity(data);
        // Plays the forward page animation once the detail activity has been started.
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * 判断选中的所有数据是否都是由当前用户创建
     *
     * @param result 报告数据列表
     */
    private boolean isAllCreatedByCurrentUser(List<AL_CheckReportListPojo> result) {
        // A null or empty selection is never treated as editable.
        if (result == null || result.isEmpty()) {
            return false;
        }
        for (AL_CheckReportListPojo pojo : result) {
            // Reports with no creator recorded are skipped rather than counted against the user.
            // So [mine, blank] gives true, and a list made only of blank-creator entries also
            // gives true.
            if (pojo == null || LbStrUtil.isBlank(pojo.getCreateUser())) {
                continue;
            }
            // The first report created by another user ends the loop with false.
            if (!pojo.getCreateUser().equals(AL_UserUtil.getInstance().getUserId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开检验报告详情
     *
     * @param deviceSpecies 设备种类
     * @param result        报告数据列表
     * @param pojo          文件对象
     */
    private void openReportDetail(int deviceSpecies, List result, LaFilePojo pojo) {
        // Hides the loading indicator that viewReports showed, so it stops on both the null-file
        // path and the success path.
        hideLoading();
        if (pojo == null) {
            showMessage(R.string.bl_error_operate);
            return;
        }
        // 跳转到检验报告详情
        GoToUtil.getInstance().gotoReportDetail(getBindActivity(), deviceSpecies + "", data -> {
            // 跳转到报告详情页面。
            startDetailActivity(pojo, result, data);
        });
    }

    /**
     * 展示网络异常错误
     */
    private void showNetError(Throwable throwable) {
        hideLoading();
        // On the download failure path, this hideLoading pairs with the showLoading in
        // viewReports. BL_NetErrorMsg turns the throwable into the text shown.
        showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 批准日期超出审核日期10天,用户确认后继续批准
     */
    private void onAdoptConfirmed(Map<String, Object> valuesMap, Object data) {
        // Reached only from the over-ten-days prompt in adoptReports. It resends the same
        // parameter map with the ratify flag set to true.
        if (mPresenter != null) {
            mPresenter.adoptCheckReport(valuesMap, true);
        }
    }

    /**
     * 报告通过处理
     *
     * @param dialog     弹窗对象
     * @param resultPojo 结果
     */
    private void adoptReports(LbDialog dialog, ApprovalAdoptPojo resultPojo) {
        // reportIds come from the dialog's report list, and auditDate is the date picked in the
        // dialog, reformatted to yyyy-MM-dd HH:mm:ss.
        if (resultPojo == null) {
            return;
        }
        // 拼接请求参数
        Map<String, Object> valuesMap = new HashMap<>();
        valuesMap.put("reportIds", LbChooseUtil.getAllIdList(resultPojo.getReportList()));
        valuesMap.put("auditDate", BL_DateUtil.formatDateTime(resultPojo.getAdoptDate(), "yyyy-MM-dd HH:mm:ss"));
        valuesMap.put("auditRemark", LbStrUtil.toValidStr(resultPojo.getAdoptRemark()));

        //指定审核人参数
        if (!resultPojo.isRatify() && resultPojo.isSpecifyReportApprovalBy()
                && LbStrUtil.isNotBlank(resultPojo.getAdoptPerson())) {
            // A designated next approver is sent only on an audit, and only when the flag set in
            // showAdoptDialog or adoptSelected is on and a person was picked.
            valuesMap.put("specifyApprovalBy", resultPojo.getAdoptPerson());
        }

        // 批准时附带上传和排队参数
        if (resultPojo.isRatify() && LbStrUtil.isNotBlank(resultPojo.getIsUpload())) {
            // isUpload and isQueue are sent only with a ratify, and only when non-blank.
            valuesMap.put("isUpload", resultPojo.getIsUpload());
        }
        if (resultPojo.isRatify() && LbStrUtil.isNotBlank(resultPojo.getIsQueue())) {
            valuesMap.put("isQueue", resultPojo.getIsQueue());
        }
        // 审核通过,不需要对日期做校验
        if (!resultPojo.isRatify()) {
            // Audits skip the date check: the request goes out with false as the ratify flag and
            // the dialog closes at once.
            if (mPresenter != null) {
                mPresenter.adoptCheckReport(valuesMap, false);
            }
            // 关闭弹窗
            if (dialog != null) {
                dialog.close();
            }
            return;
        }
        // 批准,需要判断批准日期和审核日期 相隔天数是否大于10天
        boolean everyIntervalDays10 = true;
        // For a ratify, each report's audit date is compared with the chosen approval date, and
        // null entries are skipped. Example: if compareTwoDays gives 3 for one report and 12 for
        // the next, the 12 clears the flag and ends the loop, so the user is asked before anything
        // is sent.
        for (AL_CheckReportListPojo temp : resultPojo.getReportList()) {
            if (temp == null) {
                continue;
            }
            if (BL_DateUtil.compareTwoDays(BL_DateUtil.dateStringToDate(temp.getAuditDate()),
                    BL_DateUtil.dateStringToDate(resultPojo.getAdoptDate())) > 10) {
                everyIntervalDays10 = false;
                break;
            }
        }
        // The prompt text depends on whether there is one report or several. Only choosing to
        // continue sends the request, through onAdoptConfirmed with the same map.
        if (everyIntervalDays10) {
            // 全部相隔10天之内,直接批准
            if (mPresenter != null) {
                mPresenter.adoptCheckReport(valuesMap, true);
            }
        } else {
            // 存在超过10天的,给出提示,是否继续
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    String.format("%s,是否继续批准?",
                            resultPojo.getReportList().size() == 1
                                    ? "批准日期在审核日期十个工作日之外"
                                    : "存在批准日期在审核日期十个工作日之外的报告"),
                    data -> onAdoptConfirmed(valuesMap, data));
        }

        // 关闭弹窗
        if (dialog != null) {
            // The dialog closes in both ratify branches. When the prompt is shown the dialog is
            // already gone, so declining the prompt sends nothing.
            dialog.close();
        }
    }

    /**
     * 报告拒绝处理
     *
     * @param dialog     弹窗对象
     * @param resultPojo 结果
     */
    private void rejectReports(LbDialog dialog, ApprovalRejectPojo resultPojo) {
        // Unlike adopt, auditDate here is the current time rather than a date the user chose. The
        // dialog's ratify flag tells the presenter which kind of rejection to send.
        if (resultPojo == null) {
            return;
        }
        // 拼接请求参数
        Map<String, Object> valuesMap = new HashMap<>();
        valuesMap.put("reportIds", LbChooseUtil.getAllIdList(resultPojo.getReportList()));
        valuesMap.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        valuesMap.put("rejectStatus", LbStrUtil.toValidStr(resultPojo.getRejectStatus()));
        valuesMap.put("auditRemark", LbStrUtil.toValidStr(resultPojo.getRejectReason()));
        // 拒绝
        if (mPresenter != null) {
            mPresenter.rejectCheckReport(valuesMap, resultPojo.isRatify());
        }

        // 关闭弹窗
        if (dialog != null) {
            dialog.close();
        }
    }

    /**
     * 单个查看报告
     *
     * @param pojo     报告数据对象
     * @param position 权限回调返回值
     */
    private void viewSingleReport(AL_CheckReportListPojo pojo, int position) {
        // 跳转到查看详情
        ArrayList<AL_CheckReportListPojo> result = new ArrayList<>();
        // Wraps the single report in a list, so viewing one report and viewing several share
        // viewReports.
        result.add(pojo);
        viewReports(result);
    }

    /**
     * 退回报告
     */
    private void deleteReport(int position, AL_CheckReportListPojo pojo, Object data) {
        // Sends the report id, number and plan id, each passed through toValidStr, along with the
        // row's list position.
        if (mPresenter == null) {
            return;
        }
        mPresenter.deleteCheckReport(position,
                LbStrUtil.toValidStr(pojo.getReportId()),
                LbStrUtil.toValidStr(pojo.getReportNo()),
                LbStrUtil.toValidStr(pojo.getCheckPlanId()));
    }

    /**
     * 长按了项目,判断是否可以撤回
     *
     * @param view     点击在的视图
     * @param position 索引位置
     * @param pojo     数据对象
     */
    private void onItemLongClick(View view, int position, AL_CheckReportListPojo pojo) {
        // A long press does nothing unless the report has a status.
        if (pojo == null || LbStrUtil.isBlank(pojo.getReportStatus())) {
            return;
        }
        // 判断是否可以撤回
        boolean isUndo = false;
        // Whether a withdrawal is allowed depends on the list type. Type 6 allows it for status
        // "2" with no confirmBy, or for status "6"; type 8 for status "3"; type 10 for status "4".
        // Any other list type returns silently, without the toast below.
        switch (listType) {
            case 6:
                if ((pojo.getReportStatus().equals("2")
                        && LbStrUtil.isBlank(pojo.getConfirmBy()))
                        || pojo.getReportStatus().equals("6")) {
                    isUndo = true;
                }
                break;
            case 8:
                isUndo = pojo.getReportStatus().equals("3");
                break;
            case 10:
                isUndo = pojo.getReportStatus().equals("4");
                break;
            default:
                return;
        }
        if (!isUndo) {
            AL_DialogUtil.showToast(getBindActivity(), "当前状态不允许撤回");
            return;
        }
        // 当前数据对应报告状态不允许撤回
        List<BL_FilterListPojo> list = CommReportUtil.getUndoReportStatusList(LbStrUtil.toValidStr(pojo.getReportStatus()));
        // A second check asks CommReportUtil which statuses this report may be withdrawn to. An
        // empty answer blocks the dialog.
        if (list == null || list.isEmpty()) {
            showMessage("所选数据对应报告状态不允许撤回");
            return;
        }
        // 弹出撤回窗口
        if (undoDialog == null) {
            // The undo dialog is reused, so its page info and callback are replaced on every long
            // press to point at the current report.
            createUndoDialog();
        }
        undoDialog.changePageInfo(new ReportUndoPojo(pojo))
                .setCallBack((dialog, resultPojo) -> {
                    onUndoConfirmed(dialog, resultPojo);
                })
                .show();
    }

    /**
     * 通过
     *
     * @param pojo     报告数据对象
     * @param ratify   true,批准
     * @param initDate 初始化日期
     */
    private void showAdoptDialog(AL_CheckReportListPojo pojo, boolean ratify, String initDate) {
        // The adopt dialog is reused for every adopt. initDate comes from the presenter lookup in
        // onAdoptClicked, and specifyReportApprovalBy is true only for audits when the tenant
        // setting is on.
        if (approvalAdoptDialog == null) {
            createAdoptDialog();
        }
        ApprovalAdoptPojo listPojo = new ApprovalAdoptPojo(pojo).setRatify(ratify).setAdoptDate(initDate)
                .setSpecifyReportApprovalBy(!ratify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy());
        approvalAdoptDialog.changePageInfo(listPojo).show();
    }

    /**
     * 通过
     *
     * @param pojo      报告数据对象
     * @param ratify    true,批准
     * @param dataValue 返回数据
     */
    private void onAdoptClicked(AL_CheckReportListPojo pojo, boolean ratify, Object dataValue) {
        if (mPresenter == null) {
            return;
        }
        // The dialog is not shown until the presenter returns a corrected date for this report;
        // that date becomes the dialog's initial value.
        mPresenter.getCorrectReportDate(LbChooseUtil.toList(pojo), ratify,
                date -> showAdoptDialog(pojo, ratify, date));
    }

    /**
     * 拒绝
     *
     * @param pojo      报告数据对象
     * @param ratify    true,批准
     * @param dataValue 返回数据
     */
    private void showRejectDialog(AL_CheckReportListPojo pojo, boolean ratify, Object dataValue) {
        if (approvalRejectDialog == null) {
            createRejectDialog();
        }
        // The reject dialog holds only this one report, and reInitRatify marks it as a ratify or
        // an audit rejection.
        ApprovalRejectPojo listPojo = new ApprovalRejectPojo(pojo).reInitRatify(ratify);
        approvalRejectDialog.changePageInfo(listPojo).show();
    }

    /**
     * 展示在场见证信息
     *
     * @param dataList 结果信息List
     */
    private void showWitnessInfo(List dataList) {
        // An empty result shows a message and leaves the dialog closed.
        if (dataList == null || dataList.isEmpty()) {
            showMessage("未获取到对应的数据");
            return;
        }
        if (witnessInfoDialog == null) {
            createWitnessDialog();
        }
        witnessInfoDialog.changeWitnessInfoList(dataList).show();
    }

    /**
     * 点击项目事件处理
     *
     * @param view     触发点击事件的View
     * @param position 列表索引位置
     * @param pojo     数据对象
     */
    private void onItemViewClick(View view, int position, AL_CheckReportListPojo pojo) {
        // Clicks are dispatched by the id of the tapped child view; an id not matched below does
        // nothing.
        if (pojo == null || reportList == null) {
            return;
        }
        // Opening a report downloads its file, so storage permission is requested first with
        // request code 7001. The grant callback continues to viewSingleReport.
        if (view.getId() == R.id.bmp_comm_irl_item_layout) {
            // 判断存储访问权限
            askPm(LbPmUtil.PM_EXTERNAL, 7001,
                    new LbPmTips("报告查看", "存储"),
                    data -> viewSingleReport(pojo, data));
        } else if (view.getId() == R.id.bmp_comm_irl_choose_layout) {
            // A selected report goes into chooseMap under its code only when that code is
            // non-blank; otherwise it is removed. Reports with a blank code are therefore never
            // part of a batch action.
            boolean isChoose = !pojo.isChoose();
            pojo.setChoose(isChoose);
            // 更新到选择Map中
            if (isChoose && LbStrUtil.isNotBlank(pojo.getCode())) {
                getChooseMap().put(pojo.getCode(), pojo);
            } else {
                getChooseMap().remove(LbStrUtil.toValidStr(pojo.getCode()));
            }
            // 更新列表
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_comm_irl_approval_record_detail) {
            // 查看审核记录
            if (mPresenter == null) {
                return;
            }
            // Loading the history needs both the row's report id and its check log id.
            mPresenter.loadApprovalRecords(
                    pojo.getReportId(), pojo.getCheckLogId()
            );
        } else if (view.getId() == R.id.bmp_comm_irl_operate_delete) {
            // 报告退回
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定退回报告?",
                    data -> deleteReport(position, pojo, data));
        } else if (view.getId() == R.id.bmp_comm_irl_operate_approval) {
            // 批准列表为批准操作,否则为审核操作
            boolean ratify = listType == 9 || listType == 13;
            // Offers three choices. Adopt first fetches a corrected date, reject opens the reject
            // dialog, and cancel does nothing. ratify is true only on list types 9 and 13.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    ratify ? "报告批准" : "报告审核",
                    LbStrUtil.getResStr(R.string.bl_adopt),
                    data -> onAdoptClicked(pojo, ratify, data),
                    LbStrUtil.getResStr(R.string.bl_reject),
                    data -> showRejectDialog(pojo, ratify, data),
                    LbStrUtil.getResStr(R.string.bl_cancle),
                    data -> {
                    });
        } else if (view.getId() == R.id.bmp_comm_irl_witness_info_layout) {
            // The witness lookup keys on the plan id, so a blank id stops here with a message
            // before the presenter is reached.
            if (LbStrUtil.isBlank(pojo.getCheckPlanId())) {
                showMessage("无效的检验任务ID");
                return;
            }
            // 查看见证人信息
            if (mPresenter == null) {
                return;
            }
            mPresenter.loadWitnessInfo(pojo.getCheckPlanId(),
                    resultList -> showWitnessInfo(resultList));
        }
    }

    /**
     * 撤回成功后关闭弹窗并通知刷新报告列表
     *
     * @param data 返回数据对象
     */
    private void onUndoSuccess(Object data) {
        // 关闭弹窗
        LbDialog dialog = undoDialog;
        // Closes the undoDialog field, then posts a report-refresh event on EventBus for any
        // subscriber.
        if (dialog != null) {
            dialog.close();
        }
        // 刷新列表
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
    }

    private void findViews(View view) {
        // Each cast relies on the layout declaring these ids with these view types. A missing id
        // leaves the field null.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bmp_top_frl_refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.bmp_top_frl_recyclerview);

        operateLayout = (LinearLayout) view.findViewById(R.id.bmp_top_frl_operate_layout);
        approvalRejectButton = (TextView) view.findViewById(R.id.bmp_top_frl_operate_approval_reject);
        approvalAdoptButton = (TextView) view.findViewById(R.id.bmp_top_frl_operate_approval_adopt);
        ratifyRejectButton = (TextView) view.findViewById(R.id.bmp_top_frl_operate_ratify_reject);
        ratifyAdoptButton = (TextView) view.findViewById(R.id.bmp_top_frl_operate_ratify_adopt);
        viewBatchButton = (TextView) view.findViewById(R.id.bmp_top_frl_operate_view_batch);
    }

    /**
     * 确定撤回
     */
    private void onUndoConfirmed(LbDialog dialog, ReportUndoPojo resultPojo) {
        // This map is typed String to String, unlike the Object-valued maps used for adopt and
        // reject.
        if (mPresenter == null || resultPojo == null) {
            return;
        }
        // 拼接请求参数
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("reportIds", CommReportUtil.getReportIdsFromReport(resultPojo.getReportList()));
        valuesMap.put("undoStatus", LbStrUtil.toValidStr(resultPojo.getUndoStatus()));
        valuesMap.put("withdrawRemark", LbStrUtil.toValidStr(resultPojo.getUndoRemark()));
        // A report number change adds its code; only code "3" also sends the text from
        // getReportNoDefine under the textarea key.
        if (resultPojo.isReportNoChange()) {
            valuesMap.put("reportNoModification", LbStrUtil.toValidStr(resultPojo.getReportNoCode()));

            if (LbStrUtil.toValidStr(resultPojo.getReportNoCode()).equals("3")) {
                valuesMap.put("textarea", LbStrUtil.toValidStr(resultPojo.getReportNoDefine()));
            }
        }
        // 报告撤回
        mPresenter.undoCheckReport(valuesMap, data -> {
            // On success the undo dialog closes and a list refresh event is posted.
            onUndoSuccess(data);
        });
    }

    /**
     * 点击查看附件
     *
     * @param dialog     弹窗
     * @param resultPojo 结果
     */
    private void onViewAnnex(LbDialog dialog, WitnessInfoPojo resultPojo) {
        // Nothing opens when the attachment list is empty. operateIndex is passed as the position
        // of the attachment to open.
        if (resultPojo == null || resultPojo.getAnnexList().isEmpty()) {
            return;
        }
        CommFileUtil.goToViewFile(getBindActivity(), resultPojo.getAnnexList(), resultPojo.getOperateIndex());
    }

    /**
     * 批量通过
     *
     * @param ratify      true,批准
     * @param initAdoptTm 初始化通过时间
     */
    private void adoptSelected(boolean ratify, String initAdoptTm) {
        // For a batch adopt, the dialog is filled from every report in chooseMap, using the date
        // the presenter returned in onClick.
        if (approvalAdoptDialog == null) {
            createAdoptDialog();
        }
        ApprovalAdoptPojo listPojo = new ApprovalAdoptPojo(LbChooseUtil.getChoosePojoList(getChooseMap()))
                .setRatify(ratify).setAdoptDate(initAdoptTm)
                .setSpecifyReportApprovalBy(!ratify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy());
        approvalAdoptDialog.changePageInfo(listPojo).show();
    }

    /**
     * 加载数据
     *
     * @param isFresh true,刷新(清空原有数据)
     */
    private void loadData(boolean isFresh) {
        // pageNo changes before the request is built because buildQueryParams reads it. A refresh
        // resets it to 1 and load-more asks for the page after the last one loaded.
        if (isFresh) {
            // Example: pages 1 to 3 have loaded, so loadedPageNo is 3 and load-more asks for page
            // 4. If that fails, loadedPageNo stays 3 and the next load-more asks for page 4 again.
            pageNo = 1;
        } else {
            pageNo = loadedPageNo + 1;
        }
        // If there is no presenter, pageNo has already changed but loadedPageNo has not, so no
        // page is skipped later.
        if (mPresenter == null) {
            return;
        }
        Map<String, String> valuesMap = buildQueryParams();
        // 针对不同的列表类型处理,然后请求数据
        switch (listType) {
            case 11:
                valuesMap.put("isOnlyRejectStatus", "1");
                mPresenter.loadSubmitWaitReports(valuesMap, isFresh);
                break;
            case 5:
                valuesMap.put("isOnlyRejectStatus", "0");
                mPresenter.loadSubmitWaitReports(valuesMap, isFresh);
                break;
            case 12:
                valuesMap.put("isMulSubmit", "1");
                mPresenter.loadAuditWaitReports(valuesMap, isFresh);
                break;
            case 7:
                valuesMap.put("isMulSubmit", "0");
                mPresenter.loadAuditWaitReports(valuesMap, isFresh);
                break;
            case 6:
                mPresenter.loadSubmitHasReports(valuesMap, isFresh);
                break;
            case 8:
                mPresenter.loadAuditHasReports(valuesMap, isFresh);
                break;
            case 13:
                valuesMap.put("isMulSubmit", "1");
                mPresenter.loadRatifyWaitReports(valuesMap, isFresh);
                break;
            case 9:
                valuesMap.put("isMulSubmit", "0");
                mPresenter.loadRatifyWaitReports(valuesMap, isFresh);
                break;
            case 10:
                mPresenter.loadRatifyHasReports(valuesMap, isFresh);
                break;
            default:
                break;
        }
    }

    @Override
    public void showApprovalRecords(List<AL_ApprovalRecordListPojo> list) {
        // A null or empty list shows a message instead of the dialog. The dialog is created on
        // first need and its contents are replaced on each call.
        if (list == null || list.isEmpty()) {
            showMessage("没有审核记录!");
        } else {
            if (approvalRecordDialog == null) {
                createRecordDialog();
            }
            approvalRecordDialog.changePageInfo(list).show();
        }
    }

    /**
     * 查看批量报告
     *
     * @param dataValue 权限回调返回值
     */
    private void viewBatch(int dataValue) {
        // 跳转到查看批量检验报告
        viewReports(LbChooseUtil.getChoosePojoList(getChooseMap()));
    }

    /**
     * 结束刷新和加载,更新列表及Tab数量
     *
     * @param success true,加载成功
     * @param hasMore true,还有更多数据
     */
    @Override
    public void finishLoad(boolean success, boolean hasMore) {
        // loadedPageNo advances only on success, which is what lets loadData retry a page that
        // failed.
        if (success) {
            loadedPageNo = pageNo;
        }
        if (refreshLayout != null) {
            if (success) {
                // On failure the load-more switch keeps its previous state. Both finishRefresh and
                // finishLoadMore are called, since nothing here records which gesture started the
                // load.
                refreshLayout.setEnableLoadMore(hasMore);
            }
            refreshLayout.finishRefresh(success);
            refreshLayout.finishLoadMore(success);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // 刷新数据
        if (tabItem != null) {
            // The tab count is reset to the list size, or 0 when the list is absent.
            tabItem.setTargetCount(reportList != null ? reportList.size() : 0);
        }
        if (tabRefreshCallback != null) {
            tabRefreshCallback.refreshTab();
        }
    }

    @Override
    public Map<String, AL_CheckReportListPojo> getChooseMap() {
        // The map is re-created if null, so callers can use the result without a null check.
        if (chooseMap == null) {
            chooseMap = new HashMap<>();
        }
        return chooseMap;
    }

    /**
     * 创建条件参数
     */
    private Map<String, String> buildQueryParams() {
        // Paging sends current as pageNo and size as a fixed 10, so the third page is requested as
        // current=3, size=10.
        Map<String, String> params = new HashMap<>();
        // 翻页,每次十条数据
        params.put("current", pageNo + "");
        params.put("size", "10");
        // Each filter is copied from the fragment arguments only when present and non-blank, so an
        // empty search field adds no key.
        if (getArguments() != null && getArguments().containsKey("likeValue")
                && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))) {
            params.put("likeValue", getArguments().getString("likeValue"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceSpecies")
                && LbStrUtil.isNotBlank(getArguments().getString("deviceSpecies"))) {
            params.put("deviceSpecies", getArguments().getString("deviceSpecies"));
        }
        if (getArguments() != null && getArguments().containsKey("useCompany")
                && LbStrUtil.isNotBlank(getArguments().getString("useCompany"))) {
            params.put("useCompany", getArguments().getString("useCompany"));
        }
        if (getArguments() != null && getArguments().containsKey("villageName")
                && LbStrUtil.isNotBlank(getArguments().getString("villageName"))) {
            params.put("villageName", getArguments().getString("villageName"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceCode")
                && LbStrUtil.isNotBlank(getArguments().getString("deviceCode"))) {
            params.put("deviceCode", getArguments().getString("deviceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("productNo")
                && LbStrUtil.isNotBlank(getArguments().getString("productNo"))) {
            params.put("productNo", getArguments().getString("productNo"));
        }
        if (getArguments() != null && getArguments().containsKey("reportNo")
                && LbStrUtil.isNotBlank(getArguments().getString("reportNo"))) {
            params.put("reportNo", getArguments().getString("reportNo"));
        }
        // Date bounds are added only when they parse as dates, and they are reduced to the
        // yyyy-MM-dd form.
        if (getArguments() != null && getArguments().containsKey("preCheckDate0")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
            params.put("preCheckDate0", BL_DateUtil.formatDateTime(
                    getArguments().getString("preCheckDate0"),
                    "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate1")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
            params.put("preCheckDate1", BL_DateUtil.formatDateTime(
                    getArguments().getString("preCheckDate1"),
                    "yyyy-MM-dd"));
        }
        // 报告状态和结果
        if (getArguments() != null && getArguments().containsKey("reportStatus")
                && LbStrUtil.isNotBlank(getArguments().getString("reportStatus"))) {
            params.put("reportStatus", getArguments().getString("reportStatus"));
        }
        if (getArguments() != null && getArguments().containsKey("reportResult")
                && LbStrUtil.isNotBlank(getArguments().getString("reportResult"))) {
            params.put("reportResult", getArguments().getString("reportResult"));
        }
        if (getArguments() != null && getArguments().containsKey("createUser")
                && LbStrUtil.isNotBlank(getArguments().getString("createUser"))) {
            params.put("createUser", getArguments().getString("createUser"));
        }
        // 地址
        if (getArguments() != null && getArguments().containsKey("provinceCode")
                && LbStrUtil.isNotBlank(getArguments().getString("provinceCode"))) {
            params.put("provinceCode", getArguments().getString("provinceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("cityCode")
                && LbStrUtil.isNotBlank(getArguments().getString("cityCode"))) {
            params.put("cityCode", getArguments().getString("cityCode"));
        }
        if (getArguments() != null && getArguments().containsKey("areaCode")
                && LbStrUtil.isNotBlank(getArguments().getString("areaCode"))) {
            params.put("areaCode", getArguments().getString("areaCode"));
        }
        return params;
    }

    /**
     * 创建审核记录弹窗
     */
    private void createRecordDialog() {
        // 展示报告审批记录对话框
        approvalRecordDialog = new ApprovalRecordDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8),
                new ArrayList<>());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_report_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load is a refresh, so it starts at page 1.
        loadData(true);
    }

    @Override
    protected void initView(View view) {
        // The order matters: view fields must be bound before the adapter and listeners use them.
        // Button visibility reads listType, so setListType must run before this.
        findViews(view);
        initRecyclerView();
        bindListeners();
        // 更新按钮
        updateOperateVisibility();
    }

    @Override
    public void removeReport(int position) {
        // Out-of-range positions are ignored. On an empty list size() - 1 is -1, so every position
        // returns here.
        if (reportList == null || position < 0 || position > reportList.size() - 1) {
            // Returning here also skips the tab count change below.
            return;
        }
        // 移除指定位置的数据
        reportList.remove(position);
        // 刷新列表
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // 调整tab个数
        if (tabItem != null) {
            // The tab count drops by one rather than being recounted from the list.
            tabItem.descTargetCount();
        }
        // 执行tab刷新回调接口
        if (tabRefreshCallback != null) {
            tabRefreshCallback.refreshTab();
        }
    }

    @Override
    public void onClick(View v) {
        // Both reject buttons need at least one selection. Only the ratify reject button marks the
        // rejection as a ratify one.
        if (v.getId() == R.id.bmp_top_frl_operate_approval_reject
                || v.getId() == R.id.bmp_top_frl_operate_ratify_reject) {
            // 判断是否至少选择了一条数据
            if (getChooseMap() == null || getChooseMap().isEmpty()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
                return;
            }
            if (approvalRejectDialog == null) {
                createRejectDialog();
            }
            // 选中的数据，弹出拒绝窗口
            boolean ratify = v.getId() == R.id.bmp_top_frl_operate_ratify_reject;
            ApprovalRejectPojo listPojo = new ApprovalRejectPojo(LbChooseUtil.getChoosePojoList(getChooseMap()))
                    .reInitRatify(ratify);
            // The reject dialog is filled with every selected report from chooseMap.
            approvalRejectDialog.changePageInfo(listPojo).show();
        } else if (v.getId() == R.id.bmp_top_frl_operate_approval_adopt
                || v.getId() == R.id.bmp_top_frl_operate_ratify_adopt) {
            // 判断是否至少选择了一条数据
            if (getChooseMap() == null || getChooseMap().isEmpty()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
                return;
            }
            // 批准操作
            boolean ratify = v.getId() == R.id.bmp_top_frl_operate_ratify_adopt;
            // As with a single report, the presenter is asked for a corrected date for all
            // selected reports before adoptSelected opens the dialog.
            if (mPresenter == null) {
                return;
            }
            // 查询编制日期
            mPresenter.getCorrectReportDate(LbChooseUtil.getChoosePojoList(getChooseMap()),
                    ratify,
                    initDate -> adoptSelected(ratify, initDate));
        } else if (v.getId() == R.id.bmp_top_frl_operate_view_batch) {
            // 判断是否至少选择了一条数据
            if (getChooseMap() == null || getChooseMap().isEmpty()) {
                // After a selection is confirmed, batch view requests storage permission with code
                // 7002, separate from the 7001 used for a single report.
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
                return;
            }
            // 批量查看报告
            askPm(LbPmUtil.PM_EXTERNAL, 7002,
                    new LbPmTips("报告查看", "存储"),
                    data -> viewBatch(data));
        }
    }

    /**
     * Calls finishLoad(false, false) before saving, which also notifies the adapter and
     * refreshes the tab count.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 状态保存，重置刷新状态
        finishLoad(false, false);
        // Passing false leaves loadedPageNo and the load-more switch untouched while ending any
        // running refresh or load-more.
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置列表类型
     *
     * @param listType 列表类型
     */
    public void setListType(int listType) {
        // The value is only stored. Buttons and adapter flags are derived from it in initView, so
        // calling this after the view exists changes the next request but not the controls.
        this.listType = listType;
    }

    @Override
    public void setData(@Nullable Object data) {
        // Ignored until the view exists. Only a BL_MessageEvent carrying BL_FRAGMENT_REFRESH_ALL
        // reloads the list, from page 1.
        if (rootView == null) {
            return;
        }
        // 收到刷新事件时重新获取数据
        if (data != null && data instanceof BL_MessageEvent) {
            String messageId = LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId());
            if (messageId.equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                loadData(true);
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Binds this fragment as the view and fills its @Inject fields, here reportList.
        ReportListComponentImpl.builder()
                .appComponent(appComponent)
                .reportListView(this)
                .build()
                .injectCheckReportFragment(this);
    }

    @Override
    public void refreshData() {
    }

    /**
     * tab 设置
     *
     * @param item     Tab的列表数据
     * @param callback Tab刷新回调
     */
    public void setTabCallback(LbTabItemPojo item, LbTabRefreshCb callback) {
        // finishLoad sets the item's count and removeReport lowers it, and each then runs the
        // callback.
        this.tabItem = item;
        this.tabRefreshCallback = callback;
    }

    /**
     * 查看报告(单个和批量)
     *
     * @param result 数据列表
     */
    public void viewReports(List<AL_CheckReportListPojo> result) {
        // 判断设备种类是否一致，无效，不一致
        int deviceSpecies = CommReportUtil.getDeviceSpecies(result);
        // The two codes checked here end the view early, 20100 silently and 20101 with a message;
        // any other value is passed on as the device species.
        if (deviceSpecies == 20100) {
            // 无效
            return;
        }
        if (deviceSpecies == 20101) {
            // 不一致
            showMessage("不同业务范围的报告不能同时处理,请重新选择");
            return;
        }
        // 构建报告文件对象
        LaFilePojo pojo = new LaFilePojo()
                .setFileBusId(CommReportUtil.getReportIdsFromReport(result))
                .setFileBusType("3")
                .resetNetInfo()
                .resetLocalInfo(AL_FileUtil.getDataFile(
                        CommFileUtil.getCpRnFileName(CommReportUtil.getReportNosFromReport(result)),
                        false));
        // 下载并打开文件
        showLoading();
        // The file is tied to the report ids and named from the report numbers. The loading
        // indicator is hidden by whichever callback runs: openReportDetail on success or
        // showNetError on failure.
        CommFileUtil.downViewReportFile(
                pojo.getFileName(), false, false, pojo,
                data -> openReportDetail(deviceSpecies, result, data),
                throwable -> showNetError(throwable));
    }

}
