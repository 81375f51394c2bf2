/*
 * Shows one tab of expense applications as a paged list, with tabType choosing which presenter
 * load method runs, and lets tabs 4 and 6 select rows and send a batch audit result.
 * Pull-to-refresh and load-more both go through loadData, which sets pageNo and builds the query
 * from it. The later setButtonsEnabled callback copies pageNo into loadedPageNo only on success,
 * so the next load-more continues after the last page that actually arrived. Row taps open the
 * detail screen, toggle the row in chooseMap keyed by code, or request audit history, which
 * returns through showAuditHistory. tabType should be set before initView, because the operate bar
 * and the adapter's choose mode are configured only there.
 */
package com.project.bmp_a_top.applyform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.ExpenseListAdapter;
import com.project.bmp_a_top.mvp.view.ExpenseAuditSelectView;
import com.project.bmp_a_top.di.DaggerExpenseListComponent;
import com.project.bmp_a_top.mvp.presenter.ExpenseListPresenter;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseDetailActivity;
import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_a_top.widget.ExpenseAuditRecordDialog;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ExpenseListFragment extends BL_Fragment<ExpenseListPresenter> implements ExpenseAuditSelectView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout operateLayout;
    private TextView approvalRejectView;
    private TextView approvalAdoptView;
    private TextView sureRejectView;
    private TextView sureAdoptView;

    /**
     * The adapter is built over this same list instance, so only items placed in this list are
     * shown, and they are redrawn when setButtonsEnabled notifies the adapter.
     */
    @Inject
    List<ExpenseListPojo> expenses;
    private ExpenseListAdapter adapter;
    private ExpenseAuditRecordDialog auditRecordDialog;
    /**
     * Values 0 to 7 pick the list to load; 4 and 6 also enable row selection and the operate bar,
     * and 0, 4 and 6 give the detail screen a non-view tag.
     */
    private int tabType = 0;
    /**
     * Chosen rows keyed by their code; a row without a valid code is never added, so two rows with
     * the same code keep only the last one chosen.
     */
    private Map<String, ExpenseListPojo> chooseMap = new HashMap<>();

    /**
     * 1-based page number sent as "current". It is reset to 1 on refresh and set to the page after
     * the last one loaded on load-more.
     */
    private int pageNo = 1;
    /** 最近一次加载成功的页码 */
    private int loadedPageNo = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_expense_list;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and fills its @Inject fields,
        // including the expenses list.
        DaggerExpenseListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Only stores the value; the operate bar and choose mode read it once in initView, so a later
     * call changes only which list loads and which detail tag is used.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    protected void initView(View rootView) {
        // bindViews must run first because initAdapter, setListeners and updateOperateButtons all
        // dereference the view fields it sets.
        bindViews(rootView);
        initAdapter();
        setListeners();
        updateOperateButtons();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load always starts from page 1.
        loadData(true);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Events that arrive before the view exists are ignored.
        if (rootView == null) return;
        if (data != null && data instanceof BL_MessageEvent) {
            // Only the BL_FRAGMENT_REFRESH_ALL message reloads from page 1; any other message or
            // non-event data does nothing.
            if (BL_StringUtil.toValidString(((BL_MessageEvent) data).getMessageId())
                    .equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)){
                loadData(true);
            }
        }
    }

    /**
     * Passing false ends any running refresh or load-more as unsuccessful and leaves loadedPageNo
     * and the load-more setting unchanged before the state is saved.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 保存状态前重置刷新布局
        setButtonsEnabled(false,false);
        super.onSaveInstanceState(outState);
    }

    private void bindViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.bmp_top_fel_refreshlayout);
        recyclerView = rootView.findViewById(R.id.bmp_top_fel_recyclerview);
        operateLayout = rootView.findViewById(R.id.bmp_top_fel_operate_layout);
        approvalRejectView = rootView.findViewById(R.id.bmp_top_fel_operate_approval_reject);
        approvalAdoptView = rootView.findViewById(R.id.bmp_top_fel_operate_approval_adopt);
        sureRejectView = rootView.findViewById(R.id.bmp_top_fel_operate_sure_reject);
        sureAdoptView = rootView.findViewById(R.id.bmp_top_fel_operate_sure_adopt);
    }

    private void initAdapter() {
        // Falls back to a new list if injection gave none, then clears it, so each view creation
        // starts with an empty list even when the injected list already held items.
        if (expenses == null) expenses = new ArrayList<>();
        expenses.clear();
        adapter = new ExpenseListAdapter(this.getBindActivity(), expenses);
        // Needs the adapter created just above, since it sets the adapter's choose mode.
        updateAdapterMode();
        // 设置点击监听
        adapter.setOnItemClickListener((id, position, pojo) -> {
            onItemChildClick(id, position, pojo);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Map<String, ExpenseListPojo> getChooseMap() {
        if (chooseMap == null) chooseMap = new HashMap<>();
        return chooseMap;
    }

    /**
     * Dispatches on the tapped child's id: the item body opens the detail screen, the choose area
     * toggles selection, and the audit-record area asks the presenter for history, which comes
     * back through showAuditHistory.
     */
    private void onItemChildClick(View itemView, int position, ExpenseListPojo itemData) {
        if (itemView.getId() == R.id.bmp_comm_iepl_item_layout) {
            startActivity(buildDetailIntent(itemData));
        } else if (itemView.getId() == R.id.bmp_comm_iepl_choose_layout) {
            // 选择
            boolean selected = !itemData.isChoose();
            itemData.setChoose(selected);
            if (selected && BL_StringUtil.isValidString(itemData.getCode())) {
                getChooseMap().put(itemData.getCode(), itemData);
            } else {
                getChooseMap().remove(BL_StringUtil.toValidString(itemData.getCode()));
            }
            // Redraws every row so the changed choose state is shown.
            adapter.notifyDataSetChanged();
        } else if (itemView.getId() == R.id.bmp_comm_iepl_audit_record_detail) {
            // 审核详情
            mPresenter.loadAuditHistory(BL_StringUtil.toValidString(itemData.getExpensesId()));
        }
    }

    @Override
    public void showAuditHistory(List<ExpenseAuditPojo> auditList) {
        // A null or empty history shows a message instead of the dialog.
        if (auditList != null && auditList.size() > 0) {
            // The dialog is created once and reused; changePageInfo swaps in the new records
            // before each show.
            if (auditRecordDialog == null) {
                initAuditRecordDialog();
            }
            auditRecordDialog.changePageInfo(auditList).show();
        } else {
            showMessage("未获取到录入明细!");
        }
    }

    private void initAuditRecordDialog() {
        AppCompatActivity activity = getBindActivity();
        // The dialog is 90% of screen width and 80% of screen height; on a 1080 by 1920 screen
        // that is 972 by 1536 pixels after the int casts below drop any fraction.
        double outOfWidth = BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9;
        double outOfHeight = BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8;
        ArrayList<ExpenseAuditPojo> auditPojos = new ArrayList<>();
        auditRecordDialog = new ExpenseAuditRecordDialog(activity, (int) outOfWidth, (int) outOfHeight, auditPojos);
    }

    /**
     * Tab 4 shows the approval reject and adopt buttons, tab 6 shows the confirm reject and adopt
     * buttons, and every other tab hides the whole bar.
     */
    private void updateOperateButtons() {
        if (tabType == 4) {
            // 待审核
            operateLayout.setVisibility(View.VISIBLE);
            approvalRejectView.setVisibility(View.VISIBLE);
            approvalAdoptView.setVisibility(View.VISIBLE);
            sureRejectView.setVisibility(View.GONE);
            sureAdoptView.setVisibility(View.GONE);
        } else if (tabType == 6) {
            // 待确认
            operateLayout.setVisibility(View.VISIBLE);
            approvalRejectView.setVisibility(View.GONE);
            approvalAdoptView.setVisibility(View.GONE);
            sureRejectView.setVisibility(View.VISIBLE);
            sureAdoptView.setVisibility(View.VISIBLE);
        } else {
            // 其他页面不显示操作栏
            operateLayout.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        // All four buttons route to this fragment's onClick, which tells them apart by id.
        approvalRejectView.setOnClickListener(this);
        approvalAdoptView.setOnClickListener(this);
        sureRejectView.setOnClickListener(this);
        sureAdoptView.setOnClickListener(this);

        // Callback onLoadMore loads the next page and onRefresh reloads from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    /**
     * Each action first requires at least one chosen row. Reject actions open an input dialog
     * whose text becomes the remark, and adopt actions open a confirmation dialog. Each dialog's
     * callback then builds the request and hands it to auditExpenseList.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bmp_top_fel_operate_approval_reject) {
            // 审核驳回
            if (getChooseMap() == null || getChooseMap().size() <= 0) {
                showMessage(BL_StringUtil.getResString(R.string.bl_error_need_choose_data));
                return;
            }
            // The value passed to the callback is the entered reject reason.
            AL_DialogUtil.showInputDialog(getBindActivity(), "审核驳回", (value) -> {
                submitApprovalReject(value);
            });
        } else if (view.getId() == R.id.bmp_top_fel_operate_approval_adopt) {
            // 审核通过
            if (getChooseMap() == null || getChooseMap().size() <= 0) {
                showMessage(BL_StringUtil.getResString(R.string.bl_error_need_choose_data));
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否审核通过?", (value) -> {
                // 点击Dialog的确定按钮后的动作
                submitApprovalAdopt(value);
            });
        } else if (view.getId() == R.id.bmp_top_fel_operate_sure_reject) {
            // 确认驳回
            if (getChooseMap() == null || getChooseMap().size() <= 0) {
                showMessage(BL_StringUtil.getResString(R.string.bl_error_need_choose_data));
                return;
            }
            AL_DialogUtil.showInputDialog(getBindActivity(), "确认驳回", (value) -> {
                submitConfirmReject(value);
            });
        } else if (view.getId() == R.id.bmp_top_fel_operate_sure_adopt) {
            // 确认通过
            if (getChooseMap() == null || getChooseMap().size() <= 0) {
                showMessage(BL_StringUtil.getResString(R.string.bl_error_need_choose_data));
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否确认通过?", (value) -> {
                // 点击Dialog的确定按钮后的动作
                submitConfirmAdopt(value);
            });
        }
    }

    /**
     * expensesIds comes from the chosen rows in chooseMap, auditResult "2" marks a rejection, and
     * the remark is the entered reason turned into a valid string. chooseMap is not cleared here.
     */
    private void submitApprovalReject(String refuseReason) {
        Map<String, Object> query = new HashMap<>();
        query.put("expensesIds", LbChooseUtil.getChooseIdList(getChooseMap()));
        query.put("auditResult", "2");// 1:同意,2:不同意
        query.put("auditRemark", BL_StringUtil.toValidString(refuseReason));
        mPresenter.auditExpenseList(query);
    }

    /**
     * The dialog's event value is not used; the remark is fixed.
     */
    private void submitApprovalAdopt(Object event) {
        Map<String, Object> query = new HashMap<>();
        query.put("expensesIds", LbChooseUtil.getChooseIdList(getChooseMap()));
        query.put("auditResult", "1");// 1:同意,2:不同意
        query.put("auditRemark", "审核通过");
        mPresenter.auditExpenseList(query);
    }

    /**
     * Sends the same request shape as the approval reject, through the same presenter method.
     */
    private void submitConfirmReject(String refuseReason) {
        Map<String, Object> query = new HashMap<>();
        query.put("expensesIds", LbChooseUtil.getChooseIdList(getChooseMap()));
        query.put("auditResult", "2");// 1:同意,2:不同意
        query.put("auditRemark", BL_StringUtil.toValidString(refuseReason));
        mPresenter.auditExpenseList(query);
    }

    /**
     * Same request as the approval adopt except for the fixed remark text.
     */
    private void submitConfirmAdopt(Object event) {
        Map<String, Object> query = new HashMap<>();
        query.put("expensesIds", LbChooseUtil.getChooseIdList(getChooseMap()));
        query.put("auditResult", "1");// 1:同意,2:不同意
        query.put("auditRemark", "确认通过");
        mPresenter.auditExpenseList(query);
    }

    /**
     * pageNo changes before the params are built, so load-more asks for the page after the last one
     * loaded. For example, after a refresh and two successful load-mores the request sends
     * current=3.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo = loadedPageNo + 1;
        }

        // A tabType outside 0 to 7 sends no request, though pageNo has already changed;
        // loadedPageNo stays as it was, so a later load-more computes the same page again.
        if (tabType == 0) {
            // 待提交
            mPresenter.loadWaitSubmitList(buildQueryParams(), isRefresh);
        } else if (tabType == 1) {
            // 审核中
            mPresenter.loadAuditingList(buildQueryParams(), isRefresh);
        } else if (tabType == 2) {
            // 待财务确认
            mPresenter.loadFinanceSureList(buildQueryParams(), isRefresh);
        } else if (tabType == 3) {
            // 已完成
            mPresenter.loadCompletedList(buildQueryParams(), isRefresh);
        } else if (tabType == 4) {
            // 待审批
            mPresenter.loadWaitAuditList(buildQueryParams(), isRefresh);
        } else if (tabType == 5) {
            // 已审批
            mPresenter.loadHasAuditList(buildQueryParams(), isRefresh);
        } else if (tabType == 6) {
            // 待确认完成
            mPresenter.loadWaitSureList(buildQueryParams(), isRefresh);
        } else if (tabType == 7) {
            // 已确认完成
            mPresenter.loadHasSureList(buildQueryParams(), isRefresh);
        }

    }

    /**
     * Example: pageNo 3 with argument likeValue "abc" gives current=3, size=10, likeValue=abc; a
     * missing or invalid likeValue is left out. The page size is always 10.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> query = new HashMap<>();
        query.put("current", "" + pageNo);
        query.put("size", "" + "10");
        if (getArguments() != null && getArguments().containsKey("likeValue")) {
            if (BL_StringUtil.isValidString(getArguments().getString("likeValue"))) {
                query.put("likeValue", getArguments().getString("likeValue"));
            }
        }
        return query;
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean isLoadAll) {
        if (enabled) {
            loadedPageNo = pageNo;
        }
        if (refreshLayout != null) {
            if (enabled) {
                // isLoadAll is passed to setEnableLoadMore only when enabling.
                refreshLayout.setEnableLoadMore(isLoadAll);
            }
            refreshLayout.finishRefresh(enabled);
            refreshLayout.finishLoadMore(enabled);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateAdapterMode() {
        // Selection is enabled on the same tabs that show the operate bar.
        if (tabType == 4 || tabType == 6) {
            adapter.setChooseEnabled(true);
        } else {
            adapter.setChooseEnabled(false);
        }
    }

    /**
     * The page tag depends on the tab: 0 edit, 4 approval, 6 sure, any other tab view. The whole
     * row object goes in as an extra, so it must be Parcelable or Serializable for putExtra to
     * accept it.
     */
    public Intent buildDetailIntent(ExpenseListPojo data) {
        Intent intent = new Intent(getBindActivity(), ExpenseDetailActivity.class);
        if (tabType == 0) {
            intent.putExtra("bl_page_tag", "bl_page_edit");
        } else if (tabType == 4) {
            intent.putExtra("bl_page_tag", "bl_page_approval");
        } else if (tabType == 6) {
            intent.putExtra("bl_page_tag", "bl_page_sure");
        } else {
            intent.putExtra("bl_page_tag", "bl_page_view");
        }
        intent.putExtra("bl_page_pojo", data);
        return intent;
    }
}
