/*
 * Shows a paged, pull-to-refresh list of maintenance tasks whose kind (waiting, ongoing or
 * finished) is picked by listType. initView binds the views, builds the adapter over the injected
 * taskList and registers the refresh listener. initData then asks the presenter for page 1. The
 * presenter reports back through updateSelectState, which ends the refresh animations and redraws
 * the list. Tapping a task either starts maintenance after a confirmation dialog or opens its
 * detail screen. Events passed to setData can trigger a full reload or just a redraw.
 */
package com.project.bmp_maintain.ui.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.adapter.MtTaskListAdapter;
import com.project.bmp_maintain.contract.MaintainTaskListView;
import com.project.bmp_maintain.di.MtTaskListComponentImpl;
import com.project.bmp_maintain.mvp.presenter.MtTaskListPresenter;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskDetailActivity;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.BL_Configure;

public class MtTaskListFragment extends BL_Fragment<MtTaskListPresenter> implements MaintainTaskListView {
    /**
     * 0, 1 and 2 select the waiting, ongoing and finished loaders in loadData; any other value
     * loads nothing.
     */
    private int listType = 0;
    private MtTaskListAdapter adapter;
    /**
     * Filled by the component in setupFragmentComponent; initAdapter creates a list itself if
     * injection left this null.
     */
    @Inject
    List<MtTaskListPojo> taskList;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Map<String, MtTaskListPojo> chooseMap = new HashMap<>();
    /**
     * 1-based page index sent as "current": reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_mt_fragment_mt_task_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load is always a refresh, so the first request asks for page 1.
        loadData(true);
    }

    @Override
    protected void initView(View view) {
        // Views must be bound first, because initAdapter and setRefreshListener dereference
        // recyclerView and refreshLayout.
        bindViews(view);
        initAdapter();
        setRefreshListener();
    }

    /**
     * Long-click handler: shows the device_type dictionary label for the task's device type code,
     * passed through LbStrUtil.toValidStr before display.
     */
    private void showDeviceType(View view, int position, MtTaskListPojo checkInLog) {
        String deviceName = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("device_type", checkInLog.getDeviceType()));
        showMessage(String.format("设备类型：%s",deviceName));
    }

    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.bmp_mt_fmtl_refreshlayout);
        recyclerView = view.findViewById(R.id.bmp_mt_fmtl_recyclerview);
    }


    /**
     * Always sends paging keys with a fixed page size of 10, then copies each non-blank filter
     * from the fragment arguments; date filters are added only if LbDateUtil.isValid accepts them,
     * reformatted as yyyy-MM-dd. Example: pageNo 3 with arguments {villageName:"A", deviceCode:""}
     * gives {current:"3", size:"10", villageName:"A"}.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("current", pageNo + "");
        params.put("size", "10");
        Bundle bundle = getArguments();
        // Without arguments the query holds only the paging keys.
        if (bundle == null) {
            return params;
        }

        if (bundle.containsKey("likeValue") && LbStrUtil.isNotBlank(bundle.getString("likeValue"))) {
            params.put("likeValue", bundle.getString("likeValue"));
        }

        if (bundle.containsKey("propertyCompanyName") && LbStrUtil.isNotBlank(bundle.getString("propertyCompanyName"))) {
            params.put("propertyCompanyName", bundle.getString("propertyCompanyName"));
        }

        if (bundle.containsKey("villageName") && LbStrUtil.isNotBlank(bundle.getString("villageName"))) {
            params.put("villageName", bundle.getString("villageName"));
        }

        if (bundle.containsKey("deviceCode") && LbStrUtil.isNotBlank(bundle.getString("deviceCode"))) {
            params.put("deviceCode", bundle.getString("deviceCode"));
        }
        if (bundle.containsKey("inCompanyNo") && LbStrUtil.isNotBlank(bundle.getString("inCompanyNo"))) {
            params.put("inCompanyNo", bundle.getString("inCompanyNo"));
        }
        if (bundle.containsKey("productNo") && LbStrUtil.isNotBlank(bundle.getString("productNo"))) {
            params.put("productNo", bundle.getString("productNo"));
        }

        // The 0/1 suffixes form the lower and upper bounds of each date range; each bound is
        // checked on its own, so one side can be sent alone.
        if (bundle.containsKey("maintainDate0") && LbDateUtil.isValid(bundle.getString("maintainDate0"))) {
            params.put("maintainDate0", LbDateUtil.formatDate(bundle.getString("maintainDate0"),"yyyy-MM-dd"));
        }
        if (bundle.containsKey("maintainDate1") && LbDateUtil.isValid(bundle.getString("maintainDate1"))) {
            params.put("maintainDate1", LbDateUtil.formatDate(bundle.getString("maintainDate1"),"yyyy-MM-dd"));
        }
        if (bundle.containsKey("nextMaintainDate0") && LbDateUtil.isValid(bundle.getString("nextMaintainDate0"))) {
            params.put("nextMaintainDate0", LbDateUtil.formatDate(bundle.getString("nextMaintainDate0"),"yyyy-MM-dd"));
        }
        if (bundle.containsKey("nextMaintainDate1") && LbDateUtil.isValid(bundle.getString("nextMaintainDate1"))) {
            params.put("nextMaintainDate1", LbDateUtil.formatDate(bundle.getString("nextMaintainDate1"),"yyyy-MM-dd"));
        }
        return params;
    }

    private void setRefreshListener() {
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

    private void loadData(boolean pullToRefresh) {
        // Before injection there is no presenter, so it returns early and pageNo stays unchanged.
        if (mPresenter == null) {
            return;
        }
        // Example: after a refresh pageNo is 1; two load-mores then request current=2 and
        // current=3.
        if (pullToRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        if (listType == 0) {
            mPresenter.loadWaitingTasks(buildQueryParams(), pullToRefresh);
        } else if (listType == 1) {
            mPresenter.loadOngoingTasks(buildQueryParams(), pullToRefresh);
        } else if (listType == 2) {
            mPresenter.loadFinishedTasks(buildQueryParams(), pullToRefresh);
        }
    }

    private void initAdapter() {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        // Empties the list so a recreated view never shows rows from an earlier load before the
        // new one arrives.
        taskList.clear();
        // The adapter is editable, with choose mode off.
        adapter = new MtTaskListAdapter(getBindActivity(), taskList).setEditable(true).setChooseMode(false);
        adapter.setClickListener((view, postion, data) -> onChildClick(view, postion, data));
        adapter.setLongClickListener((view, postion, data) -> showDeviceType(view, postion, data));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void startMaintain(MtTaskListPojo data, Object userdata) {
        // Passes the task to the presenter; the dialog's user data is not forwarded.
        mPresenter.operateTask(data);
    }
    /**
     * Ignores tasks without a maintainPlanId. The start button asks for confirmation first; a tap
     * on any other view opens the task's detail.
     */
    private void onChildClick(View view, int postion, MtTaskListPojo data) {
        if (data == null || LbStrUtil.isBlank(data.getMaintainPlanId())) {
            return;
        }
        //开始维保
        if (view.getId() == R.id.bmp_mt_imtl_operate_start) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认开始维保?", userData -> {
                startMaintain(data, userData);
            });
        } else {
            onTaskChosen(data);
        }
    }

    /**
     * Must be called before initData's first load to choose what that load fetches; a later change
     * applies from the next loadData.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public void updateSelectState(boolean editable, boolean refreshAble) {
        if (refreshLayout != null) {
            if (editable) {
                refreshLayout.setEnableLoadMore(refreshAble);
            }
            refreshLayout.finishRefresh(editable);
            refreshLayout.finishLoadMore(editable);
        }
        if (adapter != null) {
            // Re-tags rows with the current record check-log id from HatSpUtil, so the marked task
            // follows stored state.
            adapter.setRecordTag(HatSpUtil.getCurrentRecordCheckLogId()).notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, MtTaskListPojo> getChooseMap() {
        // Recreates the map lazily, so callers always get a non-null map.
        if (chooseMap == null) {
            chooseMap = new HashMap<>();
        }
        return chooseMap;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stops any running refresh or load-more animation, marked as failed, before the state is
        // saved.
        updateSelectState(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Events that arrive before the view exists, or with null data, are dropped.
        if (rootView == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data instanceof BL_MessageEvent) {
            BL_MessageEvent event = (BL_MessageEvent) data;
            // A full refresh goes back to page 1; a check-task refresh only redraws the row marks
            // without reloading. Other message ids are ignored.
            if (LbStrUtil.toValidStr(event.getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                loadData(true);
            } else if (LbStrUtil.toValidStr(event.getMessageId()).equals(AL_Constant.AL_EB_HAT_CHECKTASK_REFRESH)) {
                if (adapter == null) {
                    return;
                }
                adapter.setRecordTag(HatSpUtil.getCurrentRecordCheckLogId()).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects its @Inject fields, such
        // as taskList.
        MtTaskListComponentImpl.builder().activityComponent(appComponent).maintainTaskListView(this).build().inject(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onTaskChosen(MtTaskListPojo data) {
        // Repeats the plan-id check, this time with a toast, because other code can reach this
        // through the view interface and not only through onChildClick.
        if (data == null || LbStrUtil.isBlank(data.getMaintainPlanId())) {
            showToast("跳转失败,相关信息为空");
            return;
        }
        Intent intent = new Intent(getBindActivity(), MtTaskDetailActivity.class);
        // The detail activity reads the plan id under the "bl_page_id" key.
        intent.putExtra("bl_page_id", data.getMaintainPlanId());
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }
}
