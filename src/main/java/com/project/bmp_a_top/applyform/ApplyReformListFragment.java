/*
 * Shows a paged, pull-to-refresh list of reform applications and lets each row open a follow-up or
 * delivery dialog or a detail screen. Dagger injects the backing list. initView binds the views,
 * empties that list and wraps it in the adapter, and initData asks the presenter for page 1.
 * Refresh and load-more gestures go through requestList, which moves pageIndex and picks the
 * presenter call by listType. The presenter reports back through setButtonsEnabled, which ends the
 * gesture and redraws. setListType must run before initView and initData, because the type is read
 * only there and on later requests.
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
import com.project.bmp_a_top.mvp.view.ApplyReformSelectView;
import com.project.bmp_a_top.di.DaggerApplyReformListComponent;
import com.project.bmp_a_top.mvp.presenter.ApplyReformListPresenter;
import com.project.bmp_z_comm.adapter.ApplyReformListApplyAdapter;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyReformDetailActivity;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformFollowPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.widget.ApplyReformFollowDialog;
import com.project.zz_applibrary.common.extend.LaBaseFileFragment;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * 描述	      ：整改申请列表主页面
 */

public class ApplyReformListFragment extends LaBaseFileFragment<ApplyReformListPresenter> implements ApplyReformSelectView {

    /**
     * Filled by setupFragmentComponent. setupAdapter replaces a null value with a new list and
     * always clears it, and the adapter reads this same object, so every redraw shows whatever it
     * holds.
     */
    @Inject
    List<ApplyReformListApplyPojo> applyList;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ApplyReformListApplyAdapter adapter;
    private ApplyReformFollowDialog followDialog;

    /**
     * Selects the presenter query and the row buttons: 0 and 1 map to two different list requests,
     * and any other value loads nothing and hides the operate buttons.
     */
    private int listType = 0;
    /**
     * One-based page number sent as "current". It is reset to 1 on refresh and raised by one
     * before each load-more, so pages run 1, 2, 3 until the next refresh.
     */
    private int pageIndex = 1;

    private void bindViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bmp_top_farl_refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.bmp_top_farl_recyclerview);
    }

    // 构建分页查询参数
    private Map<String, String> buildQueryParams() {
        // Page size is fixed at 10. The optional likeValue and waitDayNumType filters come from
        // the fragment arguments and are sent only when present and not blank.
        Map<String, String> map = new HashMap<>();
        map.put("current", pageIndex + "");
        map.put("size", "10");
        if (getArguments() != null && getArguments().containsKey("likeValue") && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))) {
            map.put("likeValue", getArguments().getString("likeValue"));
        }
        if (getArguments() != null && getArguments().containsKey("waitDayNumType") && LbStrUtil.isNotBlank(getArguments().getString("waitDayNumType"))) {
            map.put("waitDayNumType", getArguments().getString("waitDayNumType"));
        }
        return map;
    }

    // 构建添加记录对框
    private void createFollowDialog() {
        // Dialog size is 90% of screen width by 80% of screen height, truncated to int, e.g. 972 x
        // 1536 px on a 1080 x 1920 screen. It is built lazily once and then reused by all three
        // show methods.
        followDialog = new ApplyReformFollowDialog(getBindActivity(), (int) (1.0d * 0.9 * BL_AppUtil.getScreenWidthPx(getBindActivity())), (int) (1.0d * 0.8 * BL_AppUtil.getScreenHeightPx(getBindActivity())));
    }

    // 绑定刷新相关逻辑
    private void bindRefreshListeners() {
        // Pull-down restarts from page 1 and pull-up fetches the next page; each gesture stays
        // open until setButtonsEnabled finishes it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshFromStart(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }

    // 设置适配器
    private void setupAdapter() {
        if (applyList == null) {
            applyList = new ArrayList<>();
        }
        // The list starts empty even if injection already filled it. updateOperateVisibility reads
        // listType only here, so a later setListType does not change the buttons.
        applyList.clear();
        adapter = new ApplyReformListApplyAdapter(getBindActivity(), applyList);
        updateOperateVisibility();
        adapter.setOnItemViewClickListener((view, position, pojo) -> {
            onItemClick(view, position, pojo);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void refreshFromStart(RefreshLayout refreshLayout) {
        requestList(true);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        requestList(false);
    }

    // 显示记录一览
    private void showFollowDetail(ApplyReformListApplyPojo pojo, List followList) {
        // A null or empty follow list shows a toast instead of the dialog.
        if (followList == null || followList.isEmpty()) {
            showMessage("未获取到跟进明细");
            return;
        }
        if (followDialog == null) {
            createFollowDialog();
        }
        // Code 50403 is passed here without setting a callback, while the two sibling dialogs pass
        // 50401 and 50402 and attach a save callback.
        followDialog.changePageInfo(pojo.getCheckDocId(), pojo.getTenantId(), 50403, followList)
                .show();
    }

    // 保存跟进结果的回调
    private void saveOperateFollow(LbDialog lbDialog, ApplyReformFollowPojo pojo) {
        // A null result from the dialog is ignored, and nothing happens if the presenter has not
        // been injected yet.
        if (pojo != null && mPresenter != null) {
            mPresenter.saveApplyFollow(pojo);
        }
    }

    // 显示跟进记录弹框
    private void showOperateFollowDialog(ApplyReformListApplyPojo pojo, List followList) {
        if (followDialog == null) {
            createFollowDialog();
        }
        // Reuses the shared dialog with code 50401; saving hands the entered record to the
        // presenter's saveApplyFollow.
        followDialog.changePageInfo(pojo.getCheckDocId(), pojo.getTenantId(), 50401, followList)
                .setCallBack((lbDialog, reformFollowPojo) -> saveOperateFollow(lbDialog, reformFollowPojo))
                .show();
    }

    // 保存递交记录的回调
    private void saveDeliverRecord(LbDialog lbDialog, ApplyReformFollowPojo pojo) {
        if (pojo != null && mPresenter != null) {
            mPresenter.deliverApplyReform(pojo);
        }
    }

    // 显示递交记录弹框
    private void showDeliverDialog(ApplyReformListApplyPojo pojo, List followList) {
        if (followDialog == null) {
            createFollowDialog();
        }
        // Code 50402 routes the dialog's result to deliverApplyReform instead of to the follow
        // save.
        followDialog.changePageInfo(pojo.getCheckDocId(), pojo.getTenantId(), 50402, followList)
                .setCallBack((lbDialog, reformFollowPojo) -> saveDeliverRecord(lbDialog, reformFollowPojo))
                .show();
    }

    // 处理列表项点击逻辑
    private void onItemClick(View itemView, int position, ApplyReformListApplyPojo pojo) {
        // Rows without a check document id are ignored, since every branch below needs that id.
        if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDocId())) {
            return;
        }
        if (itemView.getId() == R.id.bmp_comm_iarla_follow_remark_detail) {
            // Each of the three buttons first fetches the follow list through the presenter and
            // opens its dialog only inside the callback, using that list.
            mPresenter.loadApplyFollowList(pojo, followList -> showFollowDetail(pojo, followList));
        } else if (itemView.getId() == R.id.bmp_comm_iarla_operate_follow) {
            mPresenter.loadApplyFollowList(pojo, followList -> showOperateFollowDialog(pojo, followList));
        } else if (itemView.getId() == R.id.bmp_comm_iarla_operate_deliver) {
            mPresenter.loadApplyFollowList(pojo, followList -> showDeliverDialog(pojo, followList));
        } else if (itemView.getId() == R.id.bmp_comm_iarla_item_layout) {
            // A click on the row body opens the detail screen, keyed by bl_page_id plus the tenant
            // id and name.
            Intent intent = new Intent(getBindActivity(), ApplyReformDetailActivity.class);
            intent.putExtra("bl_page_id", LbStrUtil.toValidStr(pojo.getCheckDocId()));
            intent.putExtra("tenantId", LbStrUtil.toValidStr(pojo.getTenantId()));
            intent.putExtra("tenantName", LbStrUtil.toValidStr(pojo.getTenantName()));
            startActivity(intent);
        }
    }

    // 获取列表数据
    private void requestList(boolean restart) {
        // The page changes before buildQueryParams runs, so the request carries the new value. For
        // example, initData sends page 1, two load-mores send pages 2 and 3, and a refresh goes
        // back to 1.
        if (restart) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        if (listType == 0) {
            mPresenter.loadApplyReformList(buildQueryParams(), restart);
        } else if (listType == 1) {
            mPresenter.loadOtherApplyList(buildQueryParams(), restart);
        }
    }

    // 更新操作可见性
    private void updateOperateVisibility() {
        // Type 0 shows the operate buttons and shows deliver only when the current user's
        // isCheck() is true. Type 1 never shows deliver, and other types show neither.
        if (listType == 0) {
            adapter.setShowOperate(true).setShowDeliver(AL_UserUtil.getInstance().isCheck());
        } else if (listType == 1) {
            adapter.setShowOperate(true).setShowDeliver(false);
        } else {
            adapter.setShowOperate(false).setShowDeliver(false);
        }
    }


    // --------------------------- Public Function 区 ----------------------------

    // 设置列表种类
    public void setListType(int listType) {
        // Only stores the value. It takes effect in setupAdapter and in later requests, and it
        // does not trigger a reload itself.
        this.listType = listType;
    }




    // -------------------------- Override Function -------------------------

    @Override
    public void setButtonsEnabled(final boolean enable, final boolean hasMoreData) {
        // With enable true, load-more is turned on only when hasMoreData is true; with enable
        // false, that setting is left as it was. Both finish calls pass enable as the success
        // flag, so a failed request still closes the gesture.
        if (refreshLayout != null) {
            if (enable) {
                refreshLayout.setEnableLoadMore(hasMoreData);
            }
            refreshLayout.finishRefresh(enable);
            refreshLayout.finishLoadMore(enable);
        }
        if (adapter != null) {
            // Redraws from the shared applyList after every response.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_apply_reform_list;
    }


    @Override
    protected void initView(View rootView) {
        bindViews(rootView);
        setupAdapter();
        bindRefreshListeners();
    }


    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        requestList(true);
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onFileResult(int requestCode, int resultCode, @Nullable List<String> fileIdList) {

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Closes any running refresh or load-more as unsuccessful before the state is saved.
        setButtonsEnabled(false, false);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void setData(@Nullable final Object data) {
        // Events that arrive before the view exists are dropped. After that, only the refresh-all
        // message reloads, starting again at page 1.
        if (rootView == null) {
            return;
        }
        if (data != null && data instanceof BL_MessageEvent) {
            BL_MessageEvent message = (BL_MessageEvent) data;
            if (LbStrUtil.toValidStr(message.getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                requestList(true);
            }
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull final AppComponent appComponent) {
        // Builds the component with the app component and this fragment as the view, then injects
        // applyList.
        DaggerApplyReformListComponent //如找不到该类,请编译一下项目
                .builder()
                .activityComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public Map<String, ApplyReformListApplyPojo> getChooseMap() {
        // Selection is not tracked in this list: each call returns a new empty map, and
        // getSelectedIds returns a new empty set.
        return new HashMap<>();
    }


    @Override
    public Set<String> getSelectedIds() {
        return new HashSet<>();
    }

    @Override
    public void resetSelection() {

    }

}
