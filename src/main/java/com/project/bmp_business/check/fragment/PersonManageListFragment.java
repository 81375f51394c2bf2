/*
 * Shows a paged list of staff work plans in one approval state, chosen by type: waiting, approved
 * or rejected. Paging matches the other list fragments: ten rows per page, pull to refresh, load
 * more from the row count, and setData reloads on a refresh-all message. For waiting plans (type
 * 0), rows can be ticked, and the ticked plans are kept in the presenter's plan map keyed by id.
 * The batch adopt and reject buttons send every ticked id in one auditPlan call. Each row also
 * offers a three-choice dialog that audits just that plan. auditResult "1" approves, and "2"
 * rejects and must carry a non-blank reason.
 */
package com.project.bmp_business.check.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.UserWorkPlanAdapter;
import com.project.bmp_business.di.DaggerPersonManageListComponent;
import com.project.bmp_business.contract.RefreshStateView;
import com.project.bmp_business.mvp.presenter.PersonManageListPresenter;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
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
 * 功能描述: 人员工作计划列表
 * <p>
 */
public class PersonManageListFragment extends BL_Fragment<PersonManageListPresenter> implements RefreshStateView {

    /**
     * One-based page number sent as "current". loadData resets it to 1 on refresh and otherwise
     * derives it from the loaded row count.
     */
    private int pageNo = 1;//页码
    /**
     * Set this before initView, because it fixes the button visibility and the adapter modes once,
     * when the view is created. It is not put in saved state, so a recreated fragment starts at 0
     * unless setType is called again.
     */
    private int type = 0;//0:待审核；1:通过；2：驳回
    @Inject
    List<AL_UserWorkPlanPojo> dataList;
    private UserWorkPlanAdapter adapter;//列表适配器

    /**
     * Holds the batch buttons and is shown only for waiting plans.
     */
    private LinearLayout operateLayout;//批量操作
    //approval
    private TextView adoptView;
    private TextView rejectView;

    //VIEW==================================
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    public PersonManageListFragment() {
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initView(View view) {
        // Binding comes first, and visibility is set last, because it uses the bound views and the
        // current type.
        bindViews(view);

        initRecyclerView();
        bindListeners();
        updateOperateLayoutVisibility();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_person_manage_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load is always a refresh of page 1.
        loadData(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Settles any running indicators before the state is saved.
        showRefreshState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The generated component injects dataList and the presenter into this fragment.
        DaggerPersonManageListComponent.builder().appComponent(appComponent).view(this).build().injectPersonManageView(this);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Messages that arrive before the view exists are dropped.
        if (rootView == null) {//视图未创建时不处理
            return;
        }

        if (data != null && data instanceof BL_MessageEvent) {//发送消息通知
            BL_MessageEvent _event = (BL_MessageEvent) data;
            // Only the refresh-all message id reloads from page 1.
            if(LbStrUtil.toValidStr(_event.getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)){
                //刷新数据
                loadData(true);
            }
        }
    }

    @Override
    public void showRefreshState(boolean isFirstPage, boolean isHasMore) {
        if (refreshLayout != null) {
            // Load-more is switched only on a first-page result. isFirstPage is also the success
            // flag given to both finish calls.
            if (isFirstPage) {
                refreshLayout.setEnableLoadMore(isHasMore);
            }
            refreshLayout.finishRefresh(isFirstPage);//完全刷新完成
            refreshLayout.finishLoadMore(isFirstPage);//完全加载完成
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Batch reject needs at least one ticked plan. It then asks for a reason, which
        // batchReject checks for blankness.
        if (v.getId() == R.id.bmp_fpml_operate_approval_reject) {//批量驳回
            if (mPresenter.getPlanMap() == null
                    || mPresenter.getPlanMap().isEmpty()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            } else {
                AL_DialogUtil.showInputDialog(getBindActivity(), "\u8bf7\u8f93\u5165\u9a73\u56de\u539f\u56e0", carSignName -> {
                    batchReject(carSignName);
                });
            }
        } else if (v.getId() == R.id.bmp_fpml_operate_approval_adopt) {//批量通过
            // Batch adopt needs at least one ticked plan, then a confirm dialog. The value the
            // dialog passes back is not used by batchAdopt.
            if (mPresenter.getPlanMap() == null
                    || mPresenter.getPlanMap().isEmpty()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u786e\u8ba4\u5ba1\u6838\u901a\u8fc7?", carSignName -> {
                    batchAdopt(carSignName);
                });
            }
        }
    }

    //初始化View变量
    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.bmp_fpml_refreshlayout);
        recyclerView = view.findViewById(R.id.bmp_fpml_recyclerview);

        operateLayout = view.findViewById(R.id.bmp_fpml_operate_layout);
        rejectView = view.findViewById(R.id.bmp_fpml_operate_approval_reject);
        adoptView = view.findViewById(R.id.bmp_fpml_operate_approval_adopt);
    }

    //设置监听事件
    private void bindListeners() {
        // Both batch buttons are routed to this fragment's onClick.
        rejectView.setOnClickListener(this);
        adoptView.setOnClickListener(this);
        //上拉加载、下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout _refreshLayout) {
                // Requests the page after the rows already loaded.
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout _refreshLayout) {
                // Restarts from page 1.
                loadData(true);
            }
        });
    }

    //初始化recycler-view
    private void initRecyclerView() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Starts each view with no rows, so load-more from an empty list asks for page 1.
        dataList.clear();
        adapter = new UserWorkPlanAdapter(getBindActivity(), dataList);
        // Must run after the adapter exists, because it sets the adapter's tick and approval modes
        // from type.
        updateAdapterChooseMode();
        //item列表点击事件
        adapter.setItemClickListener((view, position, item) -> {
            // Every tap inside a row, with its position and item, goes to onItemChildClick.
            onItemChildClick(view, position, item);
        });
        recyclerView.setAdapter(adapter);
        // Sets a vertical layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        //关闭嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
    }

    //获取查询条件
    private Map<String, String > buildQueryParams() {
        Map<String, String> obj = new HashMap<>();
        // The size of 10 must match the divisor used in loadData.
        obj.put("current", "" + pageNo);
        obj.put("size", "10");

        //搜索关键字
        if(getArguments() != null && getArguments().containsKey("likeValue") && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))){
            // Keyword search is the only filter; it is sent only when non-blank.
            obj.put("likeValue", getArguments().getString("likeValue"));
        }
        return obj;
    }

    //加载数据
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;//刷新第一页
        } else {
            // Integer division gives the next page. For example, 30 rows gives 30/10+1 = 4, and 35
            // rows also gives 4.
            pageNo = (dataList == null ? 0 : dataList.size()) / 10 + 1;//已加载行数之后的一页
        }
        // Parameters are built once, after pageNo is set, because buildQueryParams reads it.
        Map<String, String > params = buildQueryParams();
        // A type outside 0–2 sends no request.
        if(type == 0){
            //待审核人员工作计划列表
            mPresenter.loadApprovalWait(params, isRefresh);
        }else if(type == 1){
            //通过的人员工作计划列表
            mPresenter.loadApprovalHas(params, isRefresh);
        }else if(type == 2){
            //驳回的人员工作计划列表
            mPresenter.loadApprovalReject(params, isRefresh);
        }
    }

    //点击列表事件
    private void onItemChildClick(View view, int position, final AL_UserWorkPlanPojo itemData) {
        // A tap with no item is ignored.
        if (itemData == null) {
            return;
        }

        // Tapping the row or its tick box toggles selection. The tick state lives on the item, and
        // the selection lives in the presenter's map.
        if (view.getId() == R.id.bmp_ipml_item_layout//整条数据布局区域
                || view.getId() == R.id.bmp_ipml_choose_layout) {//勾选框
            boolean isChecked = !itemData.isChoose();
            itemData.setChoose(isChecked);
            //添加到选择数据中
            if (isChecked && LbStrUtil.isNotBlank(itemData.getId())) {
                // Only plans with a non-blank id enter the map. Unticking removes by id, with null
                // turned into a valid string first.
                mPresenter.getPlanMap().put(itemData.getId(), itemData);
            } else {
                mPresenter.getPlanMap().remove(LbStrUtil.toValidStr(itemData.getId()));
            }

            // Redraws every row so the tick state shows.
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.bmp_ipml_operate_approval) {//审核操作
            // The dialog offers adopt, reject (which asks for a reason) and cancel; cancel does
            // nothing.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u4eba\u5458\u5de5\u4f5c\u8ba1\u5212\u5ba1\u6838",
                    LbStrUtil.getResStr(R.string.bl_adopt), object -> {
                        adoptSingle(itemData, object);
                    },
                    LbStrUtil.getResStr(R.string.bl_reject), object -> {
                        showRejectDialog(itemData, object);
                    },
                    LbStrUtil.getResStr(R.string.bl_cancle), object -> {
                    }
            );
        }
    }

    //审核通过（单条）
    private void adoptSingle(final AL_UserWorkPlanPojo itemData, Object object){
        // A single approval sends a one-element ids list with auditResult "1" and no remark.
        Map<String, Object> params = new HashMap<>();
        List<String> idList = new ArrayList<>();
        idList.add(itemData.getId());
        params.put("ids", idList);
        params.put("auditResult", "1");
        // Without a presenter, nothing is sent.
        if (mPresenter != null){
            //审核通过--批量审核
            mPresenter.auditPlan(params);
        }
    }

    //审核通过（多条）
    private void batchAdopt(Object object){
        if(mPresenter == null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        List<String> idList = new ArrayList<>();
        // Collects the ticked ids from the map keys, skipping blank ones.
        for(String id : mPresenter.getPlanMap().keySet()){
            if(LbStrUtil.isNotBlank(id)){
                idList.add(id);
            }
        }
        params.put("ids", idList);
        params.put("auditResult", "1");
        //审核通过--批量审核
        mPresenter.auditPlan(params);
    }

    //审核驳回（多条）
    private void batchReject(String remark){
        if(mPresenter == null){
            return;
        }
        // A blank reason stops the batch reject with a toast. The ticked plans stay selected.
        if(LbStrUtil.isBlank(remark)){
            showToast("\u8bf7\u5148\u8f93\u5165\u9a73\u56de\u539f\u56e0");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        List<String> idList = new ArrayList<>();
        for(String id : mPresenter.getPlanMap().keySet()){
            if(LbStrUtil.isNotBlank(id)){
                idList.add(id);
            }
        }
        params.put("ids", idList);
        // Rejection sends the reason as auditRemark together with auditResult "2".
        params.put("auditRemark", remark);
        params.put("auditResult", "2");
        //审核驳回--批量审核
        mPresenter.auditPlan(params);
    }

    //展示驳回输入框
    private void showRejectDialog(final AL_UserWorkPlanPojo itemData, Object object){
        // Asks for the reason; rejectWithRemark checks it before anything is sent.
        AL_DialogUtil.showInputDialog(getBindActivity(), "\u8bf7\u8f93\u5165\u9a73\u56de\u539f\u56e0", carSignName -> {
            rejectWithRemark(itemData, carSignName);
        });
    }

    //审核驳回（单条）
    private void rejectWithRemark(final AL_UserWorkPlanPojo itemData, String carSignName){
        // A blank reason sends nothing and shows a toast instead.
        if(LbStrUtil.isBlank(carSignName)){
            showToast("\u8bf7\u5148\u8f93\u5165\u9a73\u56de\u539f\u56e0");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        List<String> idList = new ArrayList<>();
        // Sends only this plan's id, in the same list form the batch calls use.
        idList.add(itemData.getId());
        params.put("ids", idList);
        params.put("auditRemark", carSignName);
        params.put("auditResult", "2");
        if (mPresenter != null){
            //审核驳回--批量审核
            mPresenter.auditPlan(params);
        }
    }

    //判断按钮是否展示
    private void updateOperateLayoutVisibility(){
        // Type 0 shows the batch bar and both buttons, and types 1 and 2 hide them. Any other
        // value leaves the layout's own defaults.
        if(type == 0){
            //待审核
            operateLayout.setVisibility(View.VISIBLE);
            rejectView.setVisibility(View.VISIBLE);
            adoptView.setVisibility(View.VISIBLE);
        }else if(type == 1 || type == 2){
            //通过和驳回的审核
            operateLayout.setVisibility(View.GONE);
            rejectView.setVisibility(View.GONE);
            adoptView.setVisibility(View.GONE);
        }
    }

    //是否需要选择条目
    private void updateAdapterChooseMode(){
        // Waiting plans can be ticked and audited, and the other two states are read-only. Any
        // other type leaves the adapter's defaults.
        if(type == 0){
            //待审核
            adapter.setChooseMode(true);
            adapter.setApprovalMode(true);
        }else if(type == 1 || type == 2){
            //通过和驳回的审核
            adapter.setChooseMode(false);
            adapter.setApprovalMode(false);
        }
    }
}
