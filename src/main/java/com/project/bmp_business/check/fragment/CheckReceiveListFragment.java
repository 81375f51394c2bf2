/*
 * Shows one of two lists of application forms, chosen by pageMode (0 or 1, set through
 * setPageMode), in a RecyclerView inside a SmartRefreshLayout, requesting ten rows per page
 * through the presenter. Pull-down and pull-up both go to loadData, which works out the page
 * number from the size of the injected applyFormList, builds the query from the fragment's
 * arguments, and calls loadWaitList or loadReceivedList depending on pageMode. The adapter is
 * built over that same list instance, and setSwipeState ends the refresh or load-more animation
 * and redraws the adapter. Tapping a row asks GoToUtil for the detail screen's Intent, and
 * launchDetail adds the row and an edit-or-view tag before starting it. A BL_MessageEvent whose id
 * is BL_FRAGMENT_REFRESH_ALL, passed to setData, reloads from page 1.
 */
package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.SwipeView;
import com.project.bmp_business.di.DaggerCheckReceiveListInjector;
import com.project.bmp_business.mvp.presenter.CheckReceiveListPresenter;
import com.project.bmp_z_comm.adapter.CheckReceiveListAdapter;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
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
 * 待接单、已接单列表页
 */

public class CheckReceiveListFragment
        extends BL_Fragment<CheckReceiveListPresenter>
        implements SwipeView {

    /**
     * Filled by setupFragmentComponent; setupRecyclerView creates a list if this is still null and
     * empties it, and the adapter is built over this same instance, so its size is what loadData
     * uses to pick the next page.
     */
    @Inject
    List<AL_ApplyFormListBean> applyFormList;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CheckReceiveListAdapter adapter;
    private CheckReceiveListFragment self = this;

    private int pageMode = 0; //0为待接收清单页面, 1为已接收清单页面
    /**
     * One-based page index, recomputed by loadData before every request and sent as the "current"
     * query value.
     */
    private int currentPage = 1;


    /**
     * Returns without action when the row's bean or the list is null; only the bean is used to
     * choose and fill the detail screen.
     */
    private void onItemClicked(final View view,
                               final int position,
                               final AL_ApplyFormListBean bean) {
        if (bean == null) {
            return;
        }
        if (applyFormList == null) {
            return;
        }

        gotoDetail(bean);
    }

    /**
     * The two ids must exist in the layout returned by getLayoutResource, since setupRecyclerView
     * and setRefreshListener use both views without null checks.
     */
    private void bindViews(View baseView) {
        refreshLayout = (SmartRefreshLayout) baseView.findViewById(R.id.bmp_fcrl_refreshlayout);

        recyclerView = (RecyclerView) baseView.findViewById(R.id.bmp_fcrl_recyclerview);
    }


    /**
     * Each filter is copied from the fragment's arguments only when the key is present and its
     * value passes the validity check, so with no arguments the map holds just the two paging
     * entries, for example current=1 and size=10.
     */
    private Map<String, String> buildQueryParams() {

        // The page size of 10 put below is the same 10 that loadData divides by; changing one
        // without the other makes load-more ask for the wrong page.
        Map<String, String> queryParams = new HashMap<>();

        //当前页索引值
        queryParams.put("current", "" + currentPage);

        //每页条数
        queryParams.put("size", "10");

        //搜索框内容
        if (getArguments() != null && getArguments().containsKey("likeValue")) {
            // A key that is present but whose value fails BL_StringUtil.isValidString is left out
            // of the map entirely rather than sent.
            if (BL_StringUtil.isValidString(getArguments().getString("likeValue")) == true) {
                queryParams.put("likeValue", getArguments().getString("likeValue"));
            }
        }

        //设备品种（字典表）
        if (getArguments() != null && getArguments().containsKey("deviceSpecies")) {
            if (BL_StringUtil.isValidString(getArguments().getString("deviceSpecies")) == true) {
                queryParams.put("deviceSpecies", getArguments().getString("deviceSpecies"));
            }
        }

        //物业公司
        if (getArguments() != null && getArguments().containsKey("propertyCompanyName")) {
            if (BL_StringUtil.isValidString(getArguments().getString("propertyCompanyName")) == true) {
                queryParams.put("propertyCompanyName", getArguments().getString("propertyCompanyName"));
            }
        }

        //小区名称
        if (getArguments() != null && getArguments().containsKey("villageName")) {
            if (BL_StringUtil.isValidString(getArguments().getString("villageName")) == true) {
                queryParams.put("villageName", getArguments().getString("villageName"));
            }
        }

        //设备编码
        if (getArguments() != null && getArguments().containsKey("deviceCode")) {
            if (BL_StringUtil.isValidString(getArguments().getString("deviceCode")) == true) {
                queryParams.put("deviceCode", getArguments().getString("deviceCode"));
            }
        }

        //设备身份证号
        if (getArguments() != null && getArguments().containsKey("inCompanyNo")) {
            if (BL_StringUtil.isValidString(getArguments().getString("inCompanyNo")) == true) {
                queryParams.put("inCompanyNo", getArguments().getString("inCompanyNo"));
            }
        }

        //物业联系人
        if (getArguments() != null && getArguments().containsKey("propertyLinkName")) {
            if (BL_StringUtil.isValidString(getArguments().getString("propertyLinkName")) == true) {
                queryParams.put("propertyLinkName", getArguments().getString("propertyLinkName"));
            }
        }

        //物业联系方式
        if (getArguments() != null && getArguments().containsKey("propertyLinkTel")) {
            if (BL_StringUtil.isValidString(getArguments().getString("propertyLinkTel")) == true) {
                queryParams.put("propertyLinkTel", getArguments().getString("propertyLinkTel"));
            }
        }

        //申请时间（表单提交申请时间）（日期-开始）
        if (getArguments() != null && getArguments().containsKey("createTime0")) {
            // Date filters must pass BL_DateUtil.isValidDateString and are then run through
            // formatDateTime with the yyyy-MM-dd pattern, so the value sent follows that pattern
            // rather than the argument's own form.
            if (BL_DateUtil.isValidDateString(getArguments().getString("createTime0")) == true) {
                queryParams.put("createTime0", BL_DateUtil.formatDateTime(
                        getArguments().getString("createTime0"), "yyyy-MM-dd"));
            }
        }

        //申请时间（表单提交申请时间）（日期-结束）
        if (getArguments() != null && getArguments().containsKey("createTime1")) {
            if (BL_DateUtil.isValidDateString(getArguments().getString("createTime1")) == true) {
                queryParams.put("createTime1", BL_DateUtil.formatDateTime(
                        getArguments().getString("createTime1"), "yyyy-MM-dd"));
            }
        }

        //计划时间（日期-开始）
        if (getArguments() != null && getArguments().containsKey("planDate0")) {
            // The plan-date range uses the same check and reformatting as the creation-date range
            // above.
            if (BL_DateUtil.isValidDateString(getArguments().getString("planDate0")) == true) {
                queryParams.put("planDate0", BL_DateUtil.formatDateTime(
                        getArguments().getString("planDate0"), "yyyy-MM-dd"));
            }
        }

        //计划时间（日期-结束）
        if (getArguments() != null && getArguments().containsKey("planDate1")) {
            if (BL_DateUtil.isValidDateString(getArguments().getString("planDate1")) == true) {
                queryParams.put("planDate1", BL_DateUtil.formatDateTime(
                        getArguments().getString("planDate1"), "yyyy-MM-dd"));
            }
        }

        //自主检测类型（改造、检测、维修）
        if (getArguments() != null && getArguments().containsKey("checkType")) {
            // Goes through the same string validity check as the text filters.
            if (BL_StringUtil.isValidString(getArguments().getString("checkType")) == true) {
                queryParams.put("checkType", getArguments().getString("checkType"));
            }
        }

        return queryParams;
    }


    private void gotoDetail(AL_ApplyFormListBean bean) {

        // The detail screen is chosen from the row's device species and check type, each passed
        // through LbStrUtil.toValidStr; the Intent comes back to the lambda, which hands it to
        // launchDetail.
        GoToUtil.getInstance().gotoCheckReceiveDetail(getBindActivity(),
                LbStrUtil.toValidStr(bean.getDeviceSpecies()),
                LbStrUtil.toValidStr(bean.getCheckType()),
                (intent) -> launchDetail(bean, intent));

    }


    /**
     * Refresh resets to page 1 and load more moves to the page after the rows already loaded
     * before the request is built, so the "current" sent is always the page being asked for. A
     * pageMode other than 0 or 1 changes currentPage but sends no request.
     */
    private void loadData(boolean isRefresh) {

        if (isRefresh) {
            //刷新数据
            currentPage = 1;
        } else {
            //加载更多
            currentPage = (applyFormList == null ? 0 : applyFormList.size()) / 10 + 1;
        }

        // isRefresh is also passed to the presenter, so it can tell a reload from page 1 apart
        // from an appended page.
        if (pageMode == 0) {
            //0为待接收清单页面
            mPresenter.loadWaitList(buildQueryParams(), isRefresh);

        } else if (pageMode == 1) {
            //1为已接收清单页面
            mPresenter.loadReceivedList(buildQueryParams(), isRefresh);

        }
    }


    //-------------------------------------------------------------------------


    private void setRefreshListener() {

        // One listener covers both gestures; the only difference between them is the flag given to
        // loadData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //上拉加载

                loadData(false);
            }


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //下拉刷新

                loadData(true);
            }
        });

    }


    private void setupRecyclerView() {

        if (applyFormList == null) {
            applyFormList = new ArrayList<>();
        }
        // Emptied on every setup, so a view built again starts with no rows until the first load
        // returns.
        applyFormList.clear();

        // The tips flag is read from pageMode only here, so calling setPageMode after initView
        // changes which list is loaded but not this adapter setting.
        adapter = new CheckReceiveListAdapter(getBindActivity(), applyFormList)
                .setShowTips(pageMode == 0);

        adapter.setOnItemViewClickListener((view, position, bean) -> {

            onItemClicked(view, position, bean);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is attached last, after the layout manager is set, so the first layout pass
        // has a manager to measure rows with.
        recyclerView.setAdapter(adapter);

    }


    private void launchDetail(AL_ApplyFormListBean bean, Intent intent) {

        // The row travels to the detail screen as the "bl_page_pojo" extra.
        intent.putExtra("bl_page_pojo", bean);

        //如果为0待接收清单页面进入就为编辑模式,否则为1已接收清单进入就为查看模式
        intent.putExtra("bl_page_tag", pageMode == 0 ? "bl_page_edit" : "bl_page_view");
        startActivity(intent);
        // The transition animation is applied right after startActivity on the host activity.
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }


    //-------------------------------------------------------------------------
    //界面入口方法, 初始化设置0待接收清单页面, 1已接收清单页面
    //-------------------------------------------------------------------------

    public void setPageMode(int pageMode) {
        // Read again on every loadData and launchDetail call, so a later change takes effect at
        // the next load or tap.
        this.pageMode = pageMode;
    }


    //-------------------------------------------------------------------------
    //SwipeView接口的方法
    //-------------------------------------------------------------------------

    @Override
    public void setSwipeState(boolean enabled, boolean isAnimScroll) {

        // Both views are null until initView has run, for example when this is called from
        // onSaveInstanceState or by the host early on. finishRefresh and finishLoadMore get the same flag; setEnableLoadMore runs only when
        // enabling.
        if (refreshLayout != null) {
            if (enabled) {
                refreshLayout.setEnableLoadMore(isAnimScroll);
            }
            refreshLayout.finishRefresh(enabled);
            refreshLayout.finishLoadMore(enabled);
        }

        // Rebinds every row from the shared list, whatever was added or removed by the last load.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    //-------------------------------------------------------------------------
    //BL_Fragment的方法
    //-------------------------------------------------------------------------

    @Override
    protected int getLayoutResource() {
        // This layout has to provide the refresh layout and recycler view ids looked up in
        // bindViews.
        return R.layout.bmp_fragment_check_receive_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The first load is always a refresh, so it starts at page 1.
        loadData(true);
    }

    @Override
    protected void initView(View baseView) {

        // Views are bound first because setupRecyclerView and setRefreshListener both use the
        // fields it sets.
        bindViews(baseView);

        setupRecyclerView();

        setRefreshListener();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        // Ends any running refresh or load-more animation, without enabling load-more, before the
        // state is saved.
        setSwipeState(false, false);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void setData(@Nullable Object data) {

        if (rootView == null) {
            //接收消息的时候, 可能没显示到UI(即没有走initView())
            return;
        }

        if (data != null && data instanceof BL_MessageEvent) {

            BL_MessageEvent messageEvent = (BL_MessageEvent) data;

            // Only the refresh-all id triggers a reload from page 1; any other event is ignored.
            String messageId = BL_StringUtil.toValidString(messageEvent.getMessageId());

            //10100为刷新待接单/已接单列表消息
            if (messageId.equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                loadData(true);
            }
        }
    }



    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the injector from the app component and this view, then injects this fragment's
        // fields, including applyFormList.
        DaggerCheckReceiveListInjector.builder()
                .activityComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }


}
