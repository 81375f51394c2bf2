/*
 * Shows one of four paged task lists with pull-to-refresh and load-more, and can let the user tick
 * tasks into a shared choice map. Dagger injects the backing list. initView empties the list and
 * wraps it in the adapter, and initData requests page 1 for the current tabType. A row click loads
 * witness info into a lazily built dialog, toggles the row's selection in choose mode, or opens
 * the detail screen through GoToUtil. The presenter ends each request through setButtonsEnabled.
 * setListType must precede initData, and setChooseCallBack must precede any call to getChooseMap.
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
import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_a_top.di.DaggerCheckTaskListComponent;
import com.project.bmp_a_top.mvp.presenter.CheckTaskListPresenter;
import com.project.bmp_z_comm.adapter.CheckTaskListAdapter;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.bmp_z_comm.widget.ReportWitnessInfoDialog;
import com.project.bmp_z_comm.widget.pojo.WitnessInfoPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.callback.BL_ChooseCallBack;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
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

/**
 * 描述	      ：一次检验任务列表
 */
public class CheckTaskListFragment extends BL_Fragment<CheckTaskListPresenter> implements CheckPlanSelectView {

    /**
     * Injected list shared with the adapter; setupAdapter clears it, or creates a new one when it
     * is null.
     */
    @Inject
    List<AL_CheckPlanPojo> checkPlanList;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private CheckTaskListAdapter adapter;
    /**
     * Owns the choice map and is told after every toggle. getChooseMap calls it without a null
     * check, so it must be set before any click in choose mode.
     */
    private BL_ChooseCallBack<AL_CheckPlanPojo> chooseCallback;
    private ReportWitnessInfoDialog witnessDialog;

    /**
     * Values 0 to 3 select one of the four loadFirst calls in requestList; any other value loads
     * nothing.
     */
    private int tabType = 0;
    /**
     * When true, tapping a row toggles its selection instead of opening the detail screen.
     */
    private boolean chooseMode = false;
    /**
     * One-based page number sent as "current". It is reset on refresh and raised by one before
     * each load-more.
     */
    private int pageIndex = 1;

    private void putPageExtras(AL_CheckPlanPojo pojo, boolean isFirst, Intent intent) {
        // This method also starts the activity and plays the forward transition, so callers must
        // not start the intent again. isFirst is added only when true, so in the false case the
        // receiver finds the extra missing rather than false.
        intent.putExtra("bl_page_id", "" + pojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", "bl_page_view");
        if (isFirst) {
            intent.putExtra("isFirst", isFirst);
        }
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    // 显示见证人信息
    private void showWitnessList(List witnessList) {
        // Shows a toast instead of the dialog when no witness rows came back.
        if (witnessList == null || witnessList.isEmpty()) {
            showMessage("未获取到对应的数据");
            return;
        }
        if (witnessDialog == null) {
            createWitnessDialog();
        }
        witnessDialog.changeWitnessInfoList(witnessList).show();
    }

    // 处理列表项点击逻辑
    private void onItemClick(View itemView, int position, AL_CheckPlanPojo pojo) {
        // Rows without a positive plan id are ignored for every kind of click.
        if (pojo == null || pojo.getCheckPlanId() <= 0) {
            return;
        }
        if (itemView.getId() == R.id.bmp_comm_ictl_witness_info_layout) {
            if (pojo.getCheckPlanId() <= 0) {
                showMessage("无效的检验任务ID");
                return;
            }
            if (mPresenter == null) {
                return;
            }
            // The id is sent as a decimal string, e.g. 42 becomes "42", and the dialog opens
            // inside the presenter's callback.
            mPresenter.loadWitnessInfo(pojo.getCheckPlanId() + "", witnessList -> showWitnessList(witnessList));
        } else if (chooseMode) {
            // Example: an unchosen row with code "A1" becomes chosen and is stored under "A1";
            // tapping it again clears it and removes "A1". A chosen row with a blank code is
            // handled as a removal, so such rows never enter the map here.
            boolean nextState = !pojo.isChoose();
            pojo.setChoose(nextState);
            if (nextState && BL_StringUtil.isValidString(pojo.getCode())) {
                getChooseMap().put(pojo.getCode(), pojo);
            } else {
                getChooseMap().remove(BL_StringUtil.toValidString(pojo.getCode()));
            }
            // The callback is told after the map has changed, so it reads the new selection. The
            // whole list is then redrawn to update the tick marks.
            if (chooseCallback != null) {
                chooseCallback.onChooseChange();
            }
            adapter.notifyDataSetChanged();
        } else {
            // Outside choose mode, a row tap opens the detail screen without the isFirst extra.
            gotoDetail(pojo, false);
        }
    }

    // 更新适配器的标志
    private void updateAdapterFlags() {
        // Operate buttons are always hidden and materials always shown. The choose flag is copied
        // from chooseMode at call time, so later mode changes need setChooseMode with forceRefresh
        // to reach the adapter.
        adapter.setShowOperate(false).setShowMaterial(true).setShowChoose(chooseMode);
    }

    // 处理长按事件
    private void onItemLongClick(View itemView, int position, AL_CheckPlanPojo pojo) {
        // The device type code is turned into its label through the "device_type" dictionary and
        // shown together with the template id as a toast.
        String checkTypeText = LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("device_type", pojo.getDeviceType()));
        StringBuffer buffer = new StringBuffer();
        buffer.append("模板ID：").append(LbStrUtil.toValidStr(pojo.getReportTemplateId())).append("\n");
        buffer.append("设备类型：").append(checkTypeText);
        showMessage(buffer.toString());
    }

    private void bindViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bmp_top_fctc_refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.bmp_top_fctc_recyclerview);
    }

    private void onAnnexClick(LbDialog lbDialog, WitnessInfoPojo pojo) {
        // Nothing happens for a null pojo or an empty annex list; otherwise the files open at the
        // pojo's operate index.
        if (pojo == null || pojo.getAnnexList().isEmpty()) {
            return;
        }
        CommFileUtil.goToViewFile(getBindActivity(), pojo.getAnnexList(), pojo.getOperateIndex());
    }

    // 组装分页请求参数
    private Map<String, String> buildQueryParams() {
        // Page size is fixed at 10. Each other filter is copied from the fragment arguments only
        // when present and valid, so missing filters are simply not sent.
        Map<String, String> params = new HashMap<>();
        params.put("current", pageIndex + "");
        params.put("size", "10");
        if (getArguments() != null && getArguments().containsKey("likeValue") && BL_StringUtil.isValidString(getArguments().getString("likeValue"))) {
            params.put("likeValue", getArguments().getString("likeValue"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceSpecies") && BL_StringUtil.isValidString(getArguments().getString("deviceSpecies"))) {
            params.put("deviceSpecies", getArguments().getString("deviceSpecies"));
        }
        if (getArguments() != null && getArguments().containsKey("isError") && BL_StringUtil.isValidString(getArguments().getString("isError"))) {
            params.put("isError", getArguments().getString("isError"));
        }
        if (getArguments() != null && getArguments().containsKey("propertyCompanyName") && BL_StringUtil.isValidString(getArguments().getString("propertyCompanyName"))) {
            params.put("propertyCompanyName", getArguments().getString("propertyCompanyName"));
        }
        if (getArguments() != null && getArguments().containsKey("villageName") && BL_StringUtil.isValidString(getArguments().getString("villageName"))) {
            params.put("villageName", getArguments().getString("villageName"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceCode") && BL_StringUtil.isValidString(getArguments().getString("deviceCode"))) {
            params.put("deviceCode", getArguments().getString("deviceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("inCompanyNo") && BL_StringUtil.isValidString(getArguments().getString("inCompanyNo"))) {
            params.put("inCompanyNo", getArguments().getString("inCompanyNo"));
        }
        if (getArguments() != null && getArguments().containsKey("productNo") && BL_StringUtil.isValidString(getArguments().getString("productNo"))) {
            params.put("productNo", getArguments().getString("productNo"));
        }
        if (getArguments() != null && getArguments().containsKey("reportNo") && BL_StringUtil.isValidString(getArguments().getString("reportNo"))) {
            params.put("reportNo", getArguments().getString("reportNo"));
        }
        // Date filters are checked as dates and reformatted to yyyy-MM-dd before sending; invalid
        // dates are dropped like blank strings.
        if (getArguments() != null && getArguments().containsKey("preCheckDate0") && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
            params.put("preCheckDate0", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate0"), "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate1") && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
            params.put("preCheckDate1", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate1"), "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceType") && BL_StringUtil.isValidString(getArguments().getString("deviceType"))) {
            params.put("deviceType", getArguments().getString("deviceType"));
        }
        if (getArguments() != null && getArguments().containsKey("checkResult") && BL_StringUtil.isValidString(getArguments().getString("checkResult"))) {
            params.put("checkResult", getArguments().getString("checkResult"));
        }
        if (getArguments() != null && getArguments().containsKey("isReport") && BL_StringUtil.isValidString(getArguments().getString("isReport"))) {
            params.put("isReport", getArguments().getString("isReport"));
        }
        if (getArguments() != null && getArguments().containsKey("isApproval") && BL_StringUtil.isValidString(getArguments().getString("isApproval"))) {
            params.put("isApproval", getArguments().getString("isApproval"));
        }
        if (getArguments() != null && getArguments().containsKey("checkByIds") && BL_StringUtil.isValidString(getArguments().getString("checkByIds"))) {
            params.put("checkByIds", getArguments().getString("checkByIds"));
        }
        return params;
    }

    // 请求列表数据
    private void requestList(boolean isRefresh) {
        // The page moves before buildQueryParams runs, so the request carries the new value: page
        // 1 on refresh, then 2, 3 and so on for each load-more.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        if (tabType == 0) {
            mPresenter.loadFirstCheckWaitTaskList(buildQueryParams(), isRefresh);
        } else if (tabType == 1) {
            mPresenter.loadFirstCheckIngTaskList(buildQueryParams(), isRefresh);
        } else if (tabType == 2) {
            mPresenter.loadFirstVerifyIngTaskList(buildQueryParams(), isRefresh);
        } else if (tabType == 3) {
            mPresenter.loadFirstCheckHasTaskList(buildQueryParams(), isRefresh);
        }
    }

    // 绑定刷新事件
    private void bindRefreshListeners() {
        // One listener handles both gestures, and each gesture stays open until setButtonsEnabled
        // finishes it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestList(true);
            }
        });
    }

    // 设置适配器
    private void setupAdapter() {
        if (checkPlanList == null) {
            checkPlanList = new ArrayList<>();
        }
        // The list starts empty even if injection already filled it.
        checkPlanList.clear();
        // The adapter reads this same list object, so it shows whatever the list holds at each
        // notifyDataSetChanged.
        adapter = new CheckTaskListAdapter(getBindActivity(), checkPlanList);
        updateAdapterFlags();
        adapter.setOnItemViewClickListener((view, position, pojo) -> onItemClick(view, position, pojo));
        adapter.setLongClickListener((view, position, pojo) -> onItemLongClick(view, position, pojo));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    // 创建见证人对话框
    private void createWitnessDialog() {
        // Dialog size is 95% of screen width by 90% of screen height, truncated, e.g. 1026 x 1728
        // px on a 1080 x 1920 screen. It is built once and reused.
        witnessDialog = new ReportWitnessInfoDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9));
        // Tapping an annex inside the dialog opens the files through onAnnexClick.
        witnessDialog.setCallBack((lbDialog, witnessInfoPojo) -> onAnnexClick(lbDialog, witnessInfoPojo));
    }


    // --------------------------- Public Function 区 ----------------------------

    public void setChooseCallBack(BL_ChooseCallBack<AL_CheckPlanPojo> chooseCallback) {
        this.chooseCallback = chooseCallback;
    }

    /**
     * The flag always updates, which changes click handling at once. The adapter flags, the
     * presenter's markChosenPlans and a redraw happen only with forceRefresh and only once the
     * adapter exists.
     */
    public void setChooseMode(boolean chooseMode, boolean forceRefresh) {
        this.chooseMode = chooseMode;
        if (forceRefresh && adapter != null) {
            updateAdapterFlags();
            mPresenter.markChosenPlans();
            adapter.notifyDataSetChanged();
        }
    }

    // 设置任务列表类型
    public void setListType(int listType) {
        // Only stores the value; no reload happens until the next requestList.
        this.tabType = listType;
    }

    @Override
    public void clearSelection() {

    }


    // -------------------------- Override Function -------------------------

    @Override
    public void setButtonsEnabled(final boolean enable, final boolean hasMoreData) {
        // With enable true, load-more is allowed only when hasMoreData is true; with enable false,
        // that setting is left unchanged. Both finish calls pass enable as the success flag, so
        // failures also close the gesture.
        if (refreshLayout != null) {
            if (enable) {
                refreshLayout.setEnableLoadMore(hasMoreData);
            }
            refreshLayout.finishRefresh(enable);
            refreshLayout.finishLoadMore(enable);
        }
        if (adapter != null) {
            // Before redrawing, the adapter is given the check-log id currently stored by
            // HatSpUtil.
            adapter.setBindVideoRecordCheckLogId(HatSpUtil.getCurrentRecordCheckLogId()).notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_check_task_choose;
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
    public void refreshPlanList() {

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Ends any running gesture as unsuccessful before the state is saved.
        setButtonsEnabled(false, false);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void setData(@Nullable final Object data) {
        // Events that arrive before the view exists are dropped.
        if (rootView == null) {
            return;
        }
        if (data != null && data instanceof BL_MessageEvent) {
            BL_MessageEvent message = (BL_MessageEvent) data;
            // The two message checks are independent. Refresh-all reloads from page 1, while the
            // record event only rebinds the stored check-log id and redraws without a request.
            if (BL_StringUtil.toValidString(message.getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                requestList(true);
            }
            if (BL_StringUtil.toValidString(message.getMessageId()).equals(AL_Constant.AL_EB_HAT_CHECKTASK_REFRESH)) {
                adapter.setBindVideoRecordCheckLogId(HatSpUtil.getCurrentRecordCheckLogId()).notifyDataSetChanged();
            }
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull final AppComponent appComponent) {
        // Builds the component with the app component and this fragment as the view, then injects
        // checkPlanList.
        DaggerCheckTaskListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public Map<String, AL_CheckPlanPojo> getChooseMap() {
        // Selection lives in the callback's map, not in this fragment.
        return chooseCallback.getChooseMap();
    }

    /**
     * The business type is the pojo's deviceSpecies, or 1 when the pojo or its species is null;
     * for example, species 3 sends "3". GoToUtil then supplies the intent, which putPageExtras
     * fills with the plan id and the choose flag as isFirst before starting it.
     */
    public void gotoDetail(AL_CheckPlanPojo checkPlanPojo, boolean choose) {

        //-------------------------- 查询业务逻辑部分 --------------------------

        //业务类型取设备种类,没有时为1
        int businessType = checkPlanPojo == null || checkPlanPojo.getDeviceSpecies() == null ? 1 : checkPlanPojo.getDeviceSpecies().intValue();

        //-------------------------- 跳转业务逻辑部分 --------------------------

        GoToUtil.getInstance().gotoCheckTaskDetail(getBindActivity(), businessType + "", intent -> {
            putPageExtras(checkPlanPojo, choose, intent);
        });
    }
}
