/*
 * Shows apply forms in a pull-to-refresh RecyclerView, one page of ten at a time, and picks the
 * presenter query from formType. It builds the query parameters from the fragment arguments.
 * initView finds the views, builds the adapter over the injected list and wires refresh and
 * load-more to loadData; initData then loads page 1. The presenter reports back through
 * setButtonsEnabled, which records the page that loaded, and through showInvoiceCharges and
 * showInvoiceTickets, which open dialogs created on first use. In choose mode a tap toggles the
 * item in the map owned by chooseCallBack instead of opening the detail screen. formType is read
 * when the adapter is configured and on every load, so it is 0 unless setFormType runs first.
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
import com.project.bmp_a_top.mvp.view.InvoiceSelectView;
import com.project.bmp_a_top.di.DaggerApplyFormListComponent;
import com.project.bmp_a_top.mvp.presenter.ApplyFormListPresenter;
import com.project.bmp_z_comm.adapter.ApplyFormListAdapter;
import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.RecordInvoiceChargeDialog;
import com.project.bmp_z_comm.widget.RecordInvoiceTicketDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.InvoiceChargeInfoPojo;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_applibrary.util.listener.LaTenantCallBack;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.callback.BL_ChooseCallBack;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ApplyFormListFragment extends BL_Fragment<ApplyFormListPresenter> implements InvoiceSelectView {

    /**
     * The adapter is built over this same list object, so whatever changes it shows up once
     * notifyDataSetChanged runs.
     */
    @Inject
    List<AL_ApplyFormListBean> applyFormList;

    //列表类型，决定调用的加载接口
    private int formType;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ApplyFormListAdapter adapter;
    private RecordInvoiceChargeDialog chargeDialog;
    private RecordInvoiceTicketDialog ticketDialog;
    /**
     * When true, a row tap toggles selection instead of opening the detail screen, and it drives
     * the adapter's choose checkbox.
     */
    private boolean chooseMode;
    /**
     * Set by the host through setChooseCodes and returned by getSelectedIds; this class only
     * creates it when it is missing.
     */
    private Set<String> chooseCodes;
    /**
     * Owns the selection map; without it getChooseMap returns a new empty map on each call, so
     * taps record nothing.
     */
    private BL_ChooseCallBack<AL_ApplyFormListBean> chooseCallBack; //选择 回调
    /**
     * Supplies the tenant id for formType 6 and 7; when null, an empty id is passed instead.
     */
    private LaTenantCallBack tenantCallBack;
    /**
     * Page asked for by the latest load; it becomes loadedPageNo only when setButtonsEnabled
     * reports success.
     */
    private int pageNo;
    /** 最近一次加载成功的页码 */
    private int loadedPageNo = 1;

    /**
     * Defaults: formType 0, choose mode off, an empty code set and page 1.
     */
    public ApplyFormListFragment() {
        formType = 0;
        chooseMode = false;
        chooseCodes = new HashSet<>();
        pageNo = 1;
    }

    /**
     * Needs recyclerView, so it must run after findViews.
     */
    private void initAdapter() {
        if (applyFormList == null) {
            applyFormList = new ArrayList<>();
        }
        // Clearing the list means a re-created view starts empty, even if it is the injected list
        // that earlier views showed.
        applyFormList.clear();
        adapter = new ApplyFormListAdapter(getBindActivity(), applyFormList);
        // Must follow creation of the adapter, because configureAdapterButtons calls setters on
        // it.
        configureAdapterButtons(); //config buttons
        adapter.setOnItemViewClickListener((view, position, item) -> {
            onItemClick(view, position, item);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called back by GoToUtil with the intent it prepared. It fills the extras and then launches
     * the activity itself. The page id falls back through toValidString when checkDocId is
     * missing.
     */
    private void putDetailExtras(AL_ApplyFormListBean item, Intent intent) {
        intent.putExtra("bl_page_id", BL_StringUtil.toValidString(item.getCheckDocId()));
        intent.putExtra("showOtherAmount", ApplyUtil.isApplyShowOtherAmount(item));
        intent.putExtra("isOwnerMyself", ApplyUtil.isApplyOwnerMyself(item)); //判断业主是否自己
        intent.putExtra("bl_page_tag", "bl_page_view");

        intent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(item.getApplyStatus()));
        startActivity(intent);
        // The transition animation is applied right after startActivity, so it runs for the screen
        // just opened.
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * Rows without a valid checkDocId are ignored entirely, in choose mode as well. The two
     * invoice buttons query through the presenter whether or not choose mode is on.
     */
    private void onItemClick(View view, int position, AL_ApplyFormListBean item) {
        if (item == null)
            return;
        if (!BL_StringUtil.isValidString(item.getCheckDocId()))
            return;
        if (view.getId() == R.id.bmp_comm_iayfl_invoice_charge) {
            //查询收费
            mPresenter.loadInvoiceChargeInfo(item);
        } else if (view.getId() == R.id.bmp_comm_iayfl_invoice_ticket) {
            //查询开票
            mPresenter.loadInvoiceTicketInfo(item);
        } else {
            if (chooseMode) {
                // Example: an unchosen item with code "A1" becomes chosen and is stored under
                // "A1"; a second tap unchooses it and removes "A1". An item with no valid code is
                // still flagged as chosen but never enters the map.
                boolean selectFlag = !item.isChoose();
                item.setChoose(selectFlag);
                if (selectFlag && BL_StringUtil.isValidString(item.getCode())) {
                    getChooseMap().put(item.getCode(), item);
                } else {
                    getChooseMap().remove(BL_StringUtil.toValidString(item.getCode()));
                }
                if (chooseCallBack != null) {
                    // Lets the host react to the new selection after the map has been updated.
                    chooseCallBack.onChooseChange();
                }
                // Redraws the whole list so that the checkbox state matches the toggled flag.
                adapter.notifyDataSetChanged();
            } else {
                openApplyDetail(item);
            }
        }
    }

    /**
     * Each formType from 0 to 7 applies the same chain: operation, add, delete, follow, assign and
     * end are hidden, the undo status is empty, and only the choose checkbox follows chooseMode.
     * Any other value leaves the adapter as it was built. It must run again after chooseMode
     * changes, as setChooseMode does.
     */
    private void configureAdapterButtons() {
        //configure buttons
        if (formType == 0) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        } else if (formType == 1) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        } else if (formType == 2) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        } else if (formType == 3) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        } else if (formType == 4) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        } else if (formType == 5) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        } else if (formType == 6) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        } else if (formType == 7) {
            adapter.setShowOperate(false)
                    .setShowChoose(chooseMode)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setApplyStatusUndo("")
            ;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_apply_form_choose;
    }

    @Override
    protected void initView(View view) {
        // The views must be found first, because the adapter and the refresh listener both use
        // them.
        findViews(view);
        initAdapter();
        initRefreshListener();
    }

    private void findViews(View view) {
        refreshLayout = view.findViewById(R.id.bmp_top_fafc_refreshlayout);
        recyclerView = view.findViewById(R.id.bmp_top_fafc_recyclerview);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load is a refresh, so it asks for page 1.
        loadData(true);
    }

    /**
     * Always sends current=pageNo and size=10. Each other argument is added only when its key is
     * present and its value passes the validity check, and under the same name. Date arguments are
     * added only when they parse, and they are reformatted to yyyy-MM-dd. With no arguments at
     * all, only current and size are sent.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap();
        params.put("current", "" + pageNo);
        params.put("size", "10");
        if (getArguments() != null && getArguments().containsKey("likeValue")
                && BL_StringUtil.isValidString(getArguments().getString("likeValue"))) {
            String likeValue = getArguments().getString("likeValue");
            // For formType 6 the value splits at the first "||". Example: "abc||12.5" gives
            // keyword "abc" and unChargeAmount "12.5", and "a||b||c" gives keyword "a" and
            // unChargeAmount "b||c". Without "||", the whole value becomes keyword. Other types
            // send it unchanged as likeValue.
            if (formType == 6) {
                if (likeValue.contains("||")) {
                    //"关键字||未收金额"
                    String keyword = likeValue.substring(0, likeValue.indexOf("||"));
                    String unChargeAmount = likeValue.substring(likeValue.indexOf("||") + 2);
                    params.put("keyword", keyword);
                    params.put("unChargeAmount", unChargeAmount);
                } else {
                    params.put("keyword", likeValue);
                }
            } else {
                params.put("likeValue", likeValue);
            }
        }
        if (getArguments() != null && getArguments().containsKey("unifiedPaymentId")
                && BL_StringUtil.isValidString(getArguments().getString("unifiedPaymentId"))) {
            //统一付款单 ID
            params.put("unifiedPaymentId", getArguments().getString("unifiedPaymentId"));
        }
        if (getArguments() != null && getArguments().containsKey("paybackUnit")
                && BL_StringUtil.isValidString(getArguments().getString("paybackUnit"))) {
            //回款单位
            params.put("paybackUnit", getArguments().getString("paybackUnit"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceSpecies")
                && BL_StringUtil.isValidString(getArguments().getString("deviceSpecies"))) {
            params.put("deviceSpecies", getArguments().getString("deviceSpecies"));
        }
        if (getArguments() != null && getArguments().containsKey("checkNo")
                && BL_StringUtil.isValidString(getArguments().getString("checkNo"))) {
            params.put("checkNo", getArguments().getString("checkNo"));
        }
        if (getArguments() != null && getArguments().containsKey("propertyCompanyName")
                && BL_StringUtil.isValidString(getArguments().getString("propertyCompanyName"))) {
            params.put("propertyCompanyName", getArguments().getString("propertyCompanyName"));
        }
        if (getArguments() != null && getArguments().containsKey("maintainCompanyName")
                && BL_StringUtil.isValidString(getArguments().getString("maintainCompanyName"))) {
            params.put("maintainCompanyName", getArguments().getString("maintainCompanyName"));
        }
        if (getArguments() != null && getArguments().containsKey("villageName")
                && BL_StringUtil.isValidString(getArguments().getString("villageName"))) {
            params.put("villageName", getArguments().getString("villageName"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceCode")
                && BL_StringUtil.isValidString(getArguments().getString("deviceCode"))) {
            params.put("deviceCode", getArguments().getString("deviceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("propertyLinkName")
                && BL_StringUtil.isValidString(getArguments().getString("propertyLinkName"))) {
            params.put("propertyLinkName", getArguments().getString("propertyLinkName"));
        }
        if (getArguments() != null && getArguments().containsKey("propertyLinkTel")
                && BL_StringUtil.isValidString(getArguments().getString("propertyLinkTel"))) {
            params.put("propertyLinkTel", getArguments().getString("propertyLinkTel"));
        }
        // A date string that fails isValidDateString is left out rather than sent as it is.
        if (getArguments() != null && getArguments().containsKey("createTime0")
                && BL_DateUtil.isValidDateString(getArguments().getString("createTime0"))) {
            params.put("createTime0", BL_DateUtil.formatDateTime(getArguments().getString("createTime0"), "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("createTime1")
                && BL_DateUtil.isValidDateString(getArguments().getString("createTime1"))) {
            params.put("createTime1", BL_DateUtil.formatDateTime(getArguments().getString("createTime1"), "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate0")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
            params.put("preCheckDate0", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate0"), "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate1")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
            params.put("preCheckDate1", BL_DateUtil.formatDateTime(getArguments().getString("preCheckDate1"), "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("provinceCode")
                && BL_StringUtil.isValidString(getArguments().getString("provinceCode"))) {
            params.put("provinceCode", getArguments().getString("provinceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("cityCode")
                && BL_StringUtil.isValidString(getArguments().getString("cityCode"))) {
            params.put("cityCode", getArguments().getString("cityCode"));
        }
        if (getArguments() != null && getArguments().containsKey("areaCode")
                && BL_StringUtil.isValidString(getArguments().getString("areaCode"))) {
            params.put("areaCode", getArguments().getString("areaCode"));
        }
        if (getArguments() != null && getArguments().containsKey("checkType")
                && BL_StringUtil.isValidString(getArguments().getString("checkType"))) {
            params.put("checkType", getArguments().getString("checkType"));
        }

        if (getArguments() != null && getArguments().containsKey("chargeStatus")
                && BL_StringUtil.isValidString(getArguments().getString("chargeStatus"))) {
            params.put("chargeStatus", getArguments().getString("chargeStatus"));
        }
        if (getArguments() != null && getArguments().containsKey("applyStatus")
                && BL_StringUtil.isValidString(getArguments().getString("applyStatus"))) {
            params.put("applyStatus", getArguments().getString("applyStatus"));
        }

        // Passed on as a single string, exactly as the caller supplied it.
        if (getArguments() != null && getArguments().containsKey("acceptByIds")
                && BL_StringUtil.isValidString(getArguments().getString("acceptByIds"))) {
            params.put("acceptByIds", getArguments().getString("acceptByIds"));
        }
        return params;
    }

    /**
     * pageNo changes before buildQueryParams reads it. A refresh resets to 1 and a load-more asks
     * for the page after the last one loaded.
     */
    private void loadData(boolean isRefresh) {
        // Example: after pages 1 and 2 have loaded, loadedPageNo is 2, so a load-more asks for
        // page 3. If that load fails, loadedPageNo stays 2 and the retry asks for page 3 again.
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo = loadedPageNo + 1;
        }
        // formType 0 to 5 send only the parameters; 6 and 7 also send tenant headers. Any other
        // value sends no request.
        if (formType == 0) {
            mPresenter.loadSubmitWait(buildQueryParams(), isRefresh);
        } else if (formType == 1) {
            mPresenter.loadAuditWait(buildQueryParams(), isRefresh);
        } else if (formType == 2) {
            mPresenter.loadAssignWait(buildQueryParams(), isRefresh);
        } else if (formType == 3) {
            mPresenter.loadCheckIng(buildQueryParams(), isRefresh);
        } else if (formType == 4) {
            mPresenter.loadCheckHas(buildQueryParams(), isRefresh);
        } else if (formType == 5) {
            mPresenter.loadFinished(buildQueryParams(), isRefresh);
        } else if (formType == 6) {
            // The tenant id is read on every load, so a change made through tenantCallBack applies
            // to the next page.
            String tenantId = tenantCallBack != null ? tenantCallBack.getTargetTenantId() : "";
            mPresenter.loadByCustName(CommTenantUtil.initTenantHeaders(tenantId), buildQueryParams(), isRefresh);
        } else if (formType == 7) {
            String tenantId = tenantCallBack != null ? tenantCallBack.getTargetTenantId() : "";
            mPresenter.loadCanPayMerge(CommTenantUtil.initTenantHeaders(tenantId), buildQueryParams(), isRefresh);
        }
    }

    /**
     * Sized to 90% of the screen width and 80% of its height. For example, a 1080x1920 screen
     * gives 972x1536, truncated by the int cast.
     */
    private void initChargeDialog() {
        chargeDialog = new RecordInvoiceChargeDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8));
    }

    private void initTicketDialog() {
        ticketDialog = new RecordInvoiceTicketDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8));
    }

    /**
     * Load-more goes through loadData(false), which derives the page from loadedPageNo.
     */
    private void initRefreshListener() {
        //onLoadMore 加载下一页, onRefresh 从第一页刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
    }

    public void setChooseCallBack(BL_ChooseCallBack<AL_ApplyFormListBean> chooseCallBack) {
        this.chooseCallBack = chooseCallBack;
    }

    @Override
    public void setData(@Nullable Object data) {
        // Messages that arrive before the view exists are dropped.
        if (rootView == null) return;
        if (data != null && data instanceof BL_MessageEvent) {
            // Only the refresh-all message reloads from page 1; toValidString stops a null message
            // id from throwing.
            if (BL_StringUtil.toValidString(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                loadData(true);
            }
        }
    }

    /**
     * The flag is always stored, but the adapter is only reconfigured and redrawn when isRefresh
     * is true and the adapter already exists. The presenter applies the choose state before the
     * redraw.
     */
    public void setChooseMode(boolean chooseMode, boolean isRefresh) {
        this.chooseMode = chooseMode;
        if (isRefresh && adapter != null) {
            configureAdapterButtons(); //new mode config buttons
            mPresenter.applyChooseState();
            adapter.notifyDataSetChanged();
        }
    }

    public void setChooseCodes(Set<String> chooseCodes) {
        // Keeps the caller's set object itself, so getSelectedIds hands back that same set.
        this.chooseCodes = chooseCodes;
    }

    @Override
    public Set<String> getSelectedIds() {
        // Created on demand so callers never receive null.
        if (chooseCodes == null)
            chooseCodes = new HashSet<>();
        return chooseCodes;
    }

    @Override
    public Map<String, AL_ApplyFormListBean> getChooseMap() {
        return chooseCallBack != null ? chooseCallBack.getChooseMap() : new HashMap<>();
    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void setButtonsEnabled(boolean buttonsEnabled, boolean isLastPage) {
        // Only a success advances loadedPageNo, which is why loadData builds the next page from it
        // rather than from pageNo.
        if (buttonsEnabled)
            loadedPageNo = pageNo;
        if (refreshLayout != null) {
            // When disabling, setEnableLoadMore is not called, so the last-page state set earlier stays as it was.
            if (buttonsEnabled)
                refreshLayout.setEnableLoadMore(isLastPage);
            // Both indicators are finished whichever gesture started the load, so the active one
            // always stops.
            refreshLayout.finishRefresh(buttonsEnabled);
            refreshLayout.finishLoadMore(buttonsEnabled);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setTenantCallBack(LaTenantCallBack tenantCallBack) {
        this.tenantCallBack = tenantCallBack;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stops any running refresh or load-more as failed, without touching loadedPageNo, before
        // the state is saved.
        setButtonsEnabled(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showInvoiceCharges(List<InvoiceChargeInfoPojo> data) {
        // A null or empty result shows a message and opens no dialog.
        if (data == null || data.size() <= 0) {
            showMessage("未找到对应的收费信息!");
            return;
        }
        if (chargeDialog == null)
            initChargeDialog();
        // The same dialog is reused on later taps with new page data.
        chargeDialog.changePageData(data).show();
    }

    @Override
    public void showInvoiceTickets(List<InvoiceTicketInfoPojo> data) {
        if (data == null || data.size() <= 0) {
            showMessage("未找到对应的开票信息!");
            return;
        }
        if (ticketDialog == null)
            initTicketDialog();
        ticketDialog.changePageData(data).show();
    }

    /**
     * GoToUtil picks the target screen from the device species and check type, then hands the
     * intent to putDetailExtras, which starts it.
     */
    public void openApplyDetail(AL_ApplyFormListBean item) {
        GoToUtil.getInstance().gotoApplyDetail(getBindActivity(),
                item.getDeviceSpecies(),
                item.getCheckType(),
                intent -> putDetailExtras(item, intent)
        );
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as its view and injects it, which fills the
        // @Inject field applyFormList.
        DaggerApplyFormListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
