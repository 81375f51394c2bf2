/*
 * Shows a paged list of acceptance forms that the user can pull to refresh and scroll to load
 * more, ten rows per page. Each load builds query parameters from the page number and the optional
 * filter arguments, then asks the presenter for the waiting list (type 0) or the accepted list
 * (type 1). The presenter reports back through setLoadingState, which settles the refresh
 * indicators and redraws the adapter. The adapter and the paging step both read the same injected
 * dataList instance. Tapping a row opens the detail screen in edit or view mode, matching the list
 * type.
 */
package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.AcceptFormListAdapter;
import com.project.bmp_business.di.AcceptFormListComponentImpl;
import com.project.bmp_business.contract.LoadingView;
import com.project.bmp_business.mvp.presenter.AcceptFormListPresenter;
import com.project.bmp_business.mvp.ui.activity.AcceptFormDetailActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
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
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * 功能描述: 作业申请单列表
 * <p>
 */
public class AcceptFormListFragment extends BL_Fragment<AcceptFormListPresenter> implements LoadingView {

    private AcceptFormListFragment self = this;
    /**
     * One-based page number sent as "current". loadData resets it to 1 on refresh and otherwise
     * derives it from how many rows are already loaded.
     */
    private int pageNo = 1;//页码
    /**
     * Chooses the presenter call in loadData and the detail mode in openDetail. A value other than
     * 0 or 1 sends no request, and a tapped row then opens in view mode.
     */
    private int type = 0;//0:编辑；1：查看
    @Inject
    List<AL_AcceptFormListBean> dataList;
    private AcceptFormListAdapter adapter;//列表适配器

    //VIEW==================================
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    public AcceptFormListFragment() {
    }

    /**
     * Call this before initData so the first load uses the chosen list. Later calls only affect
     * the next load and the next row tap.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initView(View view) {
        // Views must be bound first, because initRecyclerView and bindListeners use recyclerView
        // and refreshLayout directly.
        bindViews(view);

        initRecyclerView();
        bindListeners();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_accept_form_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores the type after recreation, because a value given through setType lives only in
        // the field. If the key is missing, the current value is kept.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("bmp_accept_form_list_type", type);
        }
        // The first load is always a refresh, so it requests page 1.
        loadData(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Settles any running refresh or load-more indicator before the state is saved. It passes
        // false for both flags.
        setLoadingState(false, false);
        outState.putInt("bmp_accept_form_list_type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // The built component injects this fragment's members, including dataList and the
        // presenter used by loadData.
        AcceptFormListComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Messages that arrive before the view exists are dropped and trigger no reload.
        if (rootView == null) {//视图未创建时不处理
            return;
        }

        // Only a BL_MessageEvent whose id equals the refresh-all constant reloads page 1. A null
        // id becomes a valid string first, so the equals call has something to compare.
        if (data != null && data instanceof BL_MessageEvent) {//发送消息通知
            BL_MessageEvent _event = (BL_MessageEvent) data;
            if(BL_StringUtil.toValidString(_event.getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)){
                //刷新数据
                loadData(true);
            }
        }
    }

    @Override
    public void setLoadingState(boolean isFirstPage, boolean isHasMore) {
        if (refreshLayout != null) {
            // Load-more is switched on or off only when the first page comes back. For later
            // pages, isHasMore is ignored.
            if (isFirstPage) {
                refreshLayout.setEnableLoadMore(isHasMore);
            }
            // Both indicators are finished whichever one was running, with isFirstPage passed as
            // the success flag.
            refreshLayout.finishRefresh(isFirstPage);//完全刷新完成
            refreshLayout.finishLoadMore(isFirstPage);//完全加载完成
        }

        if (adapter != null) {
            // A full redraw, because the rows may have been replaced or appended.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
    }

    //初始化View变量
    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.bmp_fatfl_refreshlayout);
        recyclerView = view.findViewById(R.id.bmp_fatfl_recyclerview);
    }


    //获取查询条件
    private Map<String, String > buildQueryParams() {
        Map<String, String> obj = new HashMap<>();
        // The page size is fixed at 10, the same number loadData divides the row count by to find
        // the next page.
        obj.put("current", "" + pageNo);
        obj.put("size", "10");

        //搜索关键字
        if(getArguments() != null && getArguments().containsKey("likeValue") && BL_StringUtil.isValidString(getArguments().getString("likeValue"))){
            obj.put("likeValue", getArguments().getString("likeValue"));
        }
        //使用单位名字
        if(getArguments() != null && getArguments().containsKey("useCompany") && BL_StringUtil.isValidString(getArguments().getString("useCompany"))){
            obj.put("useCompany", getArguments().getString("useCompany"));
        }
        //作业地点
        if(getArguments() != null && getArguments().containsKey("villageName") && BL_StringUtil.isValidString(getArguments().getString("villageName"))){
            obj.put("villageName", getArguments().getString("villageName"));
        }
        //联系人
        if(getArguments() != null && getArguments().containsKey("linkName") && BL_StringUtil.isValidString(getArguments().getString("linkName"))){
            obj.put("linkName", getArguments().getString("linkName"));
        }
        //联系电话
        if(getArguments() != null && getArguments().containsKey("linkTel") && BL_StringUtil.isValidString(getArguments().getString("linkTel"))){
            obj.put("linkTel", getArguments().getString("linkTel"));
        }
        //申请单编号
        if(getArguments() != null && getArguments().containsKey("userNo") && BL_StringUtil.isValidString(getArguments().getString("userNo"))){
            obj.put("userNo", getArguments().getString("userNo"));
        }
        //创建开始时间
        if(getArguments() != null && getArguments().containsKey("createTime0") && BL_DateUtil.isValidDateString(getArguments().getString("createTime0"))){
            obj.put("createTime0", BL_DateUtil.formatDateTime(getArguments().getString("createTime0"), "yyyy-MM-dd"));
        }
        //创建结束时间
        if(getArguments() != null && getArguments().containsKey("createTime1") && BL_DateUtil.isValidDateString(getArguments().getString("createTime1"))){
            obj.put("createTime1", BL_DateUtil.formatDateTime(getArguments().getString("createTime1"), "yyyy-MM-dd"));
        }

        return obj;
    }

    //加载数据
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;//刷新第一页
        } else {
            // Integer division picks the page after the loaded rows. For example, 20 rows gives
            // 20/10+1 = 3, 25 rows also gives 3, and 0 rows gives 1.
            pageNo = (dataList == null ? 0 : dataList.size()) / 10 + 1;//已加载行数之后的一页
        }
        // buildQueryParams runs after pageNo is set, so it reads the page chosen just above.
        if(type == 0){
            //可编辑列表
            mPresenter.getAcceptFormListWaitAccept(buildQueryParams(), isRefresh);
        }else if(type == 1){
            //查看列表
            mPresenter.getAcceptFormListHasAccept(buildQueryParams(), isRefresh);
        }
    }

    //查看作业申请单明细事件
    private void openDetail(final AL_AcceptFormListBean itemData) {
        Intent intent = new Intent(getBindActivity(), AcceptFormDetailActivity.class);
        // The row's inspection id goes to the detail screen as its page id. A null id becomes a
        // valid string.
        intent.putExtra("bl_page_id", BL_StringUtil.toValidString(itemData.getInspectionId()));
        // Type 0 opens the detail screen for editing, and any other type opens it read-only.
        if(type == 0){
            //编辑模式
            intent.putExtra("bl_page_tag", "bl_page_edit");
        }else{
            intent.putExtra("bl_page_tag", "bl_page_view");
        }

        startActivity(intent);
        // Plays the forward transition after the detail screen is started.
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    //设置监听事件
    private void bindListeners() {
        //上拉加载、下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout _refreshLayout) {
                // Scrolling to the end asks for the page after the rows already held.
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout _refreshLayout) {
                // Pull-down restarts from page 1.
                loadData(true);
            }
        });
    }

    //初始化recycler-view
    private void initRecyclerView() {
        // Attaches a vertical linear layout manager before the adapter is set.
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getBindActivity()));

        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Clearing keeps the adapter and the page calculation in step. With zero rows, the next
        // load-more asks for page 1.
        dataList.clear();
        adapter = new AcceptFormListAdapter(getBindActivity(), dataList);
        //item列表点击事件
        adapter.setOnItemViewClickListener(new ItemClickListener<AL_AcceptFormListBean>() {

            @Override
            public void onClick(View view, AL_AcceptFormListBean item) {
                // Ignores taps that carry no item.
                if (item == null || dataList == null) {
                    return;
                }

                // Only the row's main layout opens the detail screen; clicks on other child views
                // are ignored.
                if (view.getId() == R.id.bmp_iatfl_item_layout) {//作业申请单列表（查看明细）
                    openDetail(item);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
