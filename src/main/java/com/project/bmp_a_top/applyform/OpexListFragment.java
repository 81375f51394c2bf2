/*
 * Shows one tab of operating-expense records as a paged list and opens a detail screen when a row
 * is tapped. tabType picks the presenter load method in loadData. Pull-to-refresh and load-more
 * both go through loadData, which sets pageNo and builds the query. The later setButtonsEnabled
 * callback records that page as loaded only on success. The adapter is built over the injected
 * opexList and redraws whatever that list holds when setButtonsEnabled notifies it.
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
import com.project.bmp_a_top.adapter.OpexListAdapter;
import com.project.bmp_a_top.mvp.view.SelectableView;
import com.project.bmp_a_top.di.DaggerOpexListComponent;
import com.project.bmp_a_top.mvp.presenter.OpexListPresenter;
import com.project.bmp_a_top.mvp.ui.activity.OpexDetailActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pojo.AL_OpexPojo;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OpexListFragment extends BL_Fragment<OpexListPresenter> implements SelectableView {

    /**
     * Shared with the adapter as the same instance; initAdapter creates it if injection left it
     * null and clears it.
     */
    @Inject
    List<AL_OpexPojo> opexList;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OpexListAdapter adapter;

    /**
     * 0 loads the user's own records, 1 those waiting for audit, and 2 audited ones; it also
     * decides the detail page tag.
     */
    private int tabType = 0;
    /**
     * 1-based page sent as "current": reset to 1 on refresh and set to loadedPageNo + 1 on
     * load-more.
     */
    private int pageNo = 1;
    /** 最近一次加载成功的页码 */
    private int loadedPageNo = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_opex_list;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    private void configureEmptyMode() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView(View rootView) {
        // bindViews must run first because initAdapter and setListeners dereference refreshLayout
        // and recyclerView.
        bindViews(rootView);
        initAdapter();
        setListeners();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load always starts from page 1.
        loadData(true);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and fills its @Inject fields,
        // including opexList.
        DaggerOpexListComponent
                .builder()
                .appComponent(appComponent)
                .opexListView(this)
                .build()
                .injectOpexListFragment(this);
    }

    /**
     * Passing false ends any running refresh or load-more as unsuccessful without changing
     * loadedPageNo or the load-more setting.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 保存状态前重置刷新布局
        setButtonsEnabled(false,false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Ignores events before the view exists; only the BL_FRAGMENT_REFRESH_ALL message reloads
        // from page 1.
        if (rootView == null) return;
        if (data != null && data instanceof BL_MessageEvent) {
            if (BL_StringUtil.toValidString(((BL_MessageEvent) data).getMessageId())
                    .equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)){
                loadData(true);
            }
        }
    }

    private void bindViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.bmp_top_fol_refreshlayout);
        recyclerView = rootView.findViewById(R.id.bmp_top_fol_recyclerview);
    }

    private void initAdapter() {
        // Starting from an empty list on each view creation keeps old rows from showing before the
        // first load returns.
        if (opexList == null) opexList = new ArrayList<>();
        opexList.clear();
        adapter = new OpexListAdapter(this.getBindActivity(), opexList);
        configureEmptyMode();
        // 设置点击监听
        adapter.setOnItemViewClickListener((view, data) -> {
            onItemClick(view, data);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(View itemView, AL_OpexPojo itemData) {
        openDetail(itemData);
    }

    private void setListeners() {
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
     * Refresh resets to page 1 and load-more asks for the page after the last one loaded. pageNo
     * changes even when tabType matches no branch.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo = loadedPageNo + 1;
        }
        // A tabType outside 0 to 2 sends no request, though pageNo has already changed.
        if (tabType == 0) {
            // 我的发起
            mPresenter.loadMyselfOpex(buildQueryParams(), isRefresh);
        } else if (tabType == 1) {
            // 待审核的费用
            mPresenter.loadWaitAuditOpex(buildQueryParams(), isRefresh);
        } else if (tabType == 2) {
            // 已审核的费用
            mPresenter.loadAuditedOpex(buildQueryParams(), isRefresh);
        }
    }

    /**
     * Example: pageNo 2 and no likeValue argument give current=2, size=10; likeValue is added only
     * when the argument holds a valid string.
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
                refreshLayout.setEnableLoadMore(isLoadAll);
            }
            refreshLayout.finishRefresh(enabled);
            refreshLayout.finishLoadMore(enabled);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void openDetail(AL_OpexPojo data) {
        // Rows without a positive errorBillId do nothing when tapped, including a null row or a
        // null id.
        if (data != null && data.getErrorBillId() != null && data.getErrorBillId() > 0) {
            Intent intent = new Intent(getBindActivity(), OpexDetailActivity.class);
            // The id is passed as a string, for example 57 becomes "57".
            intent.putExtra("bl_page_id", "" + data.getErrorBillId());
            // Tab 0 rows with status "1" or "4" open for editing, and other tab 0 rows open
            // read-only. Every tab 1 row opens for approval, and tab 2 rows open read-only.
            if (tabType == 0 && (BL_StringUtil.toValidString(data.getApplyStatus()).equals("1")
                    || BL_StringUtil.toValidString(data.getApplyStatus()).equals("4"))) {
                // 我的发起中状态为1或4的可以编辑
                intent.putExtra("bl_page_tag", "bl_page_edit");
            } else if (tabType == 1) {
                // 审核列表页面进入,可以进行审核
                intent.putExtra("bl_page_tag", "bl_page_approval");
            } else {
                intent.putExtra("bl_page_tag", "bl_page_view");
            }
            startActivity(intent);
            // Runs the next-screen transition right after the detail activity is started.
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
    }
}
