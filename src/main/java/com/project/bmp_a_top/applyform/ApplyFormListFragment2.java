/*
 * Shows one paged list of apply forms, where the integer listType picks which presenter query
 * fills it, which row buttons the adapter shows and which mode the detail page opens in. Query
 * filters come from the fragment arguments on every load. Paging state is split: loadData sets
 * pageNum before a request, and setButtonsEnabled copies it into loadedPageNum when called with
 * forceRefresh true. Row actions go through the presenter and come back as callbacks that open one
 * shared follow dialog in different modes, or the charge and ticket dialogs. Camera or album
 * results are uploaded, and the returned file is attached to the follow dialog.
 */
package com.project.bmp_a_top.applyform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceApplyListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceListActivity;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.ApplyFollowDialog;
import com.project.bmp_z_comm.widget.RecordInvoiceChargeDialog;
import com.project.bmp_z_comm.widget.RecordInvoiceTicketDialog;
import com.project.bmp_z_comm.widget.callback.ApplyFollowDialogCallBack;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileFragment;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.InvoiceChargeInfoPojo;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbFileUtil;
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

/**
 * Fragment for the apply-form list. setListType has to be called before the view is built, because
 * initView applies the button layout for listType only once, through refreshOperateState.
 */
public class ApplyFormListFragment2
        extends LaBaseFileFragment<ApplyFormListPresenter>
        implements InvoiceSelectView {

    /**
     * Bound in bindViews. It gets its layout manager and the adapter in initRecyclerView.
     */
    private RecyclerView recyclerView;                  // 数据列表
    /**
     * Pull-down refreshes reload page 1. Load-more asks for the page after loadedPageNum.
     */
    private SmartRefreshLayout refreshLayout;           // 刷新组件
    /**
     * Filled by Dagger in setupFragmentComponent. initRecyclerView creates the list if none was
     * injected, clears it and hands this same instance to the adapter.
     */
    @Inject
    List<AL_ApplyFormListBean> applyFormList;           // 数据集合

    private ApplyFormListAdapter adapter;               // 数据处理适配器
    private ApplyFollowDialog followDialog;              // 跟进弹窗
    private RecordInvoiceChargeDialog chargeDialog;    // 收费信息弹窗
    private RecordInvoiceTicketDialog ticketDialog;    // 开票信息弹窗

    /**
     * Values 0 to 15 each map to one presenter query in loadData, one button set in
     * refreshOperateState and one detail-page mode. Any other value hides all row operations, and
     * loadData then sends no request.
     */
    private int listType = 0;                           // 界面类型
    /**
     * Page number sent as "current" in buildQueryParams. It is overwritten on every loadData call.
     */
    private int pageNum = 1;                            // 列表页码
    /**
     * Changes only in setButtonsEnabled when forceRefresh is true. A load whose result comes back
     * with false therefore leaves it alone, and the next load-more asks for the same page again.
     */
    private int loadedPageNum = 1;                      // 最近一次加载成功的页码

    //region 数据初始化 ===============================================================================

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load uses refresh mode, so it starts from page 1.
        loadData(true);
    }

    /**
     * 布局资源
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_fragment_apply_form_list;
    }

    /**
     * 控件填充
     *
     * @param rootView 根布局
     */
    @Override
    protected void initView(View rootView) {
        // bindViews must run first, because the two init methods below dereference recyclerView
        // and refreshLayout.
        bindViews(rootView);
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * 组件绑定
     *
     * @param rootView 根布局
     */
    private void bindViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.bmp_top_fafl_refreshlayout);
        recyclerView = rootView.findViewById(R.id.bmp_top_fafl_recyclerview);
    }

    /**
     * 构建列表查询条件
     */
    private Map<String, String> buildQueryParams() {

        // Builds a fresh map on each call. Every filter is read from the fragment arguments and
        // added only when it is present and non-blank. With no arguments the map holds only
        // "current" and "size".
        Map<String, String> dataMap = new HashMap<>();

        // 页码信息
        dataMap.put("current", pageNum + "");
        // Page size is fixed at 10, so with pageNum 3 the server is asked for rows 21 to 30.
        dataMap.put("size", "10");

        // 模糊查询信息
        if (getArguments() != null && getArguments().containsKey("likeValue")
                && LbStrUtil.isNotBlank(getArguments().getString("likeValue"))) {
            dataMap.put("likeValue", getArguments().getString("likeValue"));
        }

        // 业务查询信息
        if (getArguments() != null && getArguments().containsKey("deviceSpecies")
                && LbStrUtil.isNotBlank(getArguments().getString("deviceSpecies"))) {
            dataMap.put("deviceSpecies", getArguments().getString("deviceSpecies"));
        }
        if (getArguments() != null && getArguments().containsKey("checkNo")
                && LbStrUtil.isNotBlank(getArguments().getString("checkNo"))) {
            dataMap.put("checkNo", getArguments().getString("checkNo"));
        }
        if (getArguments() != null && getArguments().containsKey("propertyCompanyName")
                && LbStrUtil.isNotBlank(getArguments().getString("propertyCompanyName"))) {
            dataMap.put("propertyCompanyName", getArguments().getString("propertyCompanyName"));
        }
        if (getArguments() != null && getArguments().containsKey("maintainCompanyName")
                && LbStrUtil.isNotBlank(getArguments().getString("maintainCompanyName"))) {
            dataMap.put("maintainCompanyName", getArguments().getString("maintainCompanyName"));
        }
        if (getArguments() != null && getArguments().containsKey("villageName")
                && LbStrUtil.isNotBlank(getArguments().getString("villageName"))) {
            dataMap.put("villageName", getArguments().getString("villageName"));
        }
        if (getArguments() != null && getArguments().containsKey("deviceCode")
                && LbStrUtil.isNotBlank(getArguments().getString("deviceCode"))) {
            dataMap.put("deviceCode", getArguments().getString("deviceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("propertyLinkName")
                && LbStrUtil.isNotBlank(getArguments().getString("propertyLinkName"))) {
            dataMap.put("propertyLinkName", getArguments().getString("propertyLinkName"));
        }
        if (getArguments() != null && getArguments().containsKey("propertyLinkTel")
                && LbStrUtil.isNotBlank(getArguments().getString("propertyLinkTel"))) {
            dataMap.put("propertyLinkTel", getArguments().getString("propertyLinkTel"));
        }

        // 日期检索条件
        if (getArguments() != null && getArguments().containsKey("createTime0")
                && BL_DateUtil.isValidDateString(getArguments().getString("createTime0"))) {
            // Date filters are added only when the argument is a valid date string. They are then
            // reduced to yyyy-MM-dd, so both the time part and invalid values are dropped.
            dataMap.put("createTime0", BL_DateUtil.formatDateTime(
                    getArguments().getString("createTime0"),
                    "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("createTime1")
                && BL_DateUtil.isValidDateString(getArguments().getString("createTime1"))) {
            dataMap.put("createTime1", BL_DateUtil.formatDateTime(
                    getArguments().getString("createTime1"),
                    "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate0")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate0"))) {
            dataMap.put("preCheckDate0", BL_DateUtil.formatDateTime(
                    getArguments().getString("preCheckDate0"),
                    "yyyy-MM-dd"));
        }
        if (getArguments() != null && getArguments().containsKey("preCheckDate1")
                && BL_DateUtil.isValidDateString(getArguments().getString("preCheckDate1"))) {
            dataMap.put("preCheckDate1", BL_DateUtil.formatDateTime(
                    getArguments().getString("preCheckDate1"),
                    "yyyy-MM-dd"));
        }

        // 地址检索条件
        if (getArguments() != null && getArguments().containsKey("provinceCode")
                && LbStrUtil.isNotBlank(getArguments().getString("provinceCode"))) {
            dataMap.put("provinceCode", getArguments().getString("provinceCode"));
        }
        if (getArguments() != null && getArguments().containsKey("cityCode")
                && LbStrUtil.isNotBlank(getArguments().getString("cityCode"))) {
            dataMap.put("cityCode", getArguments().getString("cityCode"));
        }
        if (getArguments() != null && getArguments().containsKey("areaCode")
                && LbStrUtil.isNotBlank(getArguments().getString("areaCode"))) {
            dataMap.put("areaCode", getArguments().getString("areaCode"));
        }

        // 检验信息检索
        if (getArguments() != null && getArguments().containsKey("checkType")
                && LbStrUtil.isNotBlank(getArguments().getString("checkType"))) {
            dataMap.put("checkType", getArguments().getString("checkType"));
        }

        // 检索收费信息
        if (getArguments() != null && getArguments().containsKey("chargeStatus")
                && LbStrUtil.isNotBlank(getArguments().getString("chargeStatus"))) {
            dataMap.put("chargeStatus", getArguments().getString("chargeStatus"));
        }

        // 检索申请单状态
        if (getArguments() != null && getArguments().containsKey("applyStatus")
                && LbStrUtil.isNotBlank(getArguments().getString("applyStatus"))) {
            dataMap.put("applyStatus", getArguments().getString("applyStatus"));
        }

        // 查询检索条件
        if (getArguments() != null && getArguments().containsKey("acceptByIds")
                && LbStrUtil.isNotBlank(getArguments().getString("acceptByIds"))) {
            dataMap.put("acceptByIds", getArguments().getString("acceptByIds"));
        }

        return dataMap;
    }

    /**
     * 初始化跟进弹窗
     */
    private void initFollowDialog() {

        // 提示框大小设置
        AppCompatActivity bindActivity = getBindActivity();
        // The dialog is sized to 90% of the screen width and 80% of the screen height. On a
        // 1080x1920 screen that is 972x1536 pixels after the int cast.
        double screenWidthPx = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeightPx = BL_AppUtil.getScreenHeightPx(getBindActivity());

        // 提示框事件监听
        ApplyFollowDialogCallBack callBack = new ApplyFollowDialogCallBack() {

            // Cancel only closes the dialog. Nothing is sent to the presenter.
            @Override
            public void onCancelButtonClick() {
                if (followDialog != null) {
                    followDialog.close();
                }
            }

            // Type 15 only needs a valid follow date. Other types also need a result, a pre-check
            // date when the result is "2", and a remark. A blank remark is filled in automatically
            // for results "2" and "4" before the remark check runs, so those two results never
            // fail that check.
            @Override
            public void onSureButtonClick(AL_ApplyFollowListPojo followPojo,
                                          String deptId, String deptName) {

                // 判定数据是否完整
                if (followPojo == null) {
                    showMessage("请先录入相关跟进信息");
                    return;
                }
                if (!BL_DateUtil.isValidDateString(followPojo.getFollowDate())) {
                    showMessage("请先选择跟进时间");
                    return;
                }
                if (listType != 15) {
                    if (LbStrUtil.isBlank(followPojo.getFollowResult())) {
                        showMessage("请先选择跟进结果");
                        return;
                    }
                    if (followPojo.getFollowResult().equals("2")
                            && !BL_DateUtil.isValidDateString(followPojo.getPreCheckDate())) {
                        showMessage("确认分配前,请先选择预检日期");
                        return;
                    }
                    if (LbStrUtil.isBlank(followPojo.getFollowRemark()) && followPojo.getFollowResult().equals("2")) {
                        followPojo.setFollowRemark("【系统备注】确定分配");
                    } else if (LbStrUtil.isBlank(followPojo.getFollowRemark()) && followPojo.getFollowResult().equals("4")) {
                        followPojo.setFollowRemark("【系统备注】申请单终止");
                    }
                    if (LbStrUtil.isBlank(followPojo.getFollowRemark())) {
                        showMessage("请先输入跟进备注");
                        return;
                    }
                }

                // 入库提交操作申请单
                Map<String, String> dataMap = new HashMap<>();
                // The follow date is sent with full date and time, unlike the yyyy-MM-dd list
                // filters.
                dataMap.put("followDate", BL_DateUtil.formatDateTime(followPojo.getFollowDate(), "yyyy-MM-dd HH:mm:ss"));
                if (listType != 15) {
                    dataMap.put("followResult", LbStrUtil.toValidStr(followPojo.getFollowResult()));
                    // Result "4" sends no pre-check date and no department. Any other result sends
                    // the pre-check date, plus jxDeptId when a department was chosen.
                    if (!followPojo.getFollowResult().equals("4")) {
                        dataMap.put("preCheckDate", BL_DateUtil.formatDateTime(followPojo.getPreCheckDate(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    if (!followPojo.getFollowResult().equals("4") && LbStrUtil.isNotBlank(deptId)) {
                        dataMap.put("jxDeptId", LbStrUtil.toValidStr(deptId));
                    }
                }
                dataMap.put("followRemark", LbStrUtil.toValidStr(followPojo.getFollowRemark()));
                // The attachment id is sent as "uuid" only when the follow pojo carries one.
                if (LbStrUtil.isNotBlank(followPojo.getAnnexUuid())) {
                    dataMap.put("uuid", LbStrUtil.toValidStr(followPojo.getAnnexUuid()));
                }
                // The dialog closes right after the save is handed to the presenter. It does not
                // wait for the save result.
                mPresenter.saveApplyFollow(followPojo, dataMap);

                // 界面处理逻辑
                followDialog.close();
            }

            // Request code 40401 is one of the two codes onFileResult accepts. The chosen file is
            // uploaded there.
            @Override
            public void addAttachmentByAlbum() {
                choosePicture(40401, new LaPhotoAlbumConfig(new LaMatisseConfig(1)));
            }

            // Request code 40400 marks camera results in onFileResult.
            @Override
            public void addAttachmentByCamera() {
                openCamera(40400);
            }

            @Override
            public void getDeptListRelations() {
                if (mPresenter != null) {
                    // The department list is loaded asynchronously and passed to showDeptList, and
                    // only when the presenter exists.
                    mPresenter.loadDeptRelation(deptList -> showDeptList(deptList));
                }
            }

            // An empty or null list only shows a message and leaves the dialog as it is. Otherwise
            // the dialog is shown and then given the department list.
            private void showDeptList(List deptList) {
                if (deptList == null || deptList.isEmpty()) {
                    showMessage("未获取到检验科室信息");
                    return;
                }
                // Rebuilds the dialog if the field was cleared, so the show call below does not
                // hit null.
                if (followDialog == null) {
                    initFollowDialog();
                }
                followDialog.show();
                followDialog.changeDeptList(deptList);
            }

        };

        // 弹窗实例化
        followDialog = new ApplyFollowDialog(bindActivity, (int) (screenWidthPx * 0.9), (int) (screenHeightPx * 0.8), callBack);
    }

    /**
     * 初始化收费信息记录弹窗
     */
    private void initChargeDialog() {

        // 弹窗长宽尺寸定义
        AppCompatActivity bindActivity = getBindActivity();
        // Uses the same 90% by 80% sizing as the follow dialog. The dialog is created lazily in
        // showInvoiceCharges.
        double screenWidthPx = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeightPx = BL_AppUtil.getScreenHeightPx(getBindActivity());

        // 实例化弹窗对象
        chargeDialog = new RecordInvoiceChargeDialog(bindActivity, (int) (screenWidthPx * 0.9), (int) (screenHeightPx * 0.8));
    }

    /**
     * 初始化开票信息记录弹窗
     */
    private void initTicketDialog() {

        // 弹窗尺寸配置
        AppCompatActivity bindActivity = getBindActivity();
        // Same sizing again. The ticket dialog is created lazily in showInvoiceTickets.
        double screenWidthPx = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeightPx = BL_AppUtil.getScreenHeightPx(getBindActivity());

        // 实例化对象弹窗
        ticketDialog = new RecordInvoiceTicketDialog(bindActivity, (int) (screenWidthPx * 0.9), (int) (screenHeightPx * 0.8));
    }

    /**
     * 控件事件监听
     */
    private void initRefreshLayout() {
        // Both gestures go through loadData. Only the refresh flag differs, and it decides the
        // page number and the presenter's refresh argument.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            // 重新刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    /**
     * 数据列表展示
     */
    private void initRecyclerView() {
        if (applyFormList == null) {
            applyFormList = new ArrayList<>();
        }
        // Clearing the list means a rebuilt view starts empty, even when the injected list still
        // holds rows.
        applyFormList.clear();
        adapter = new ApplyFormListAdapter(getBindActivity(), applyFormList);
        // Must come after the adapter is created, because refreshOperateState calls setters on
        // adapter without a null check.
        refreshOperateState();
        // Every row click goes to onItemChildClick, which picks the action from the clicked view's
        // id.
        adapter.setOnItemViewClickListener((view, position, item) -> onItemChildClick(view, position, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新列表操作状态
     */
    private void refreshOperateState() {

        // 按界面类型设置操作按钮
        if (listType == 0 || listType == 1 || listType == 2 || listType == 3
                || listType == 4 || listType == 5 || listType == 10 || listType == 11
                || listType == 12 || listType == 13) {
            // Types 0 to 5 and 10 to 13 show the operate area but turn off every specific action
            // button.
            adapter.setShowOperate(true)
                    .setShowChoose(false)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setShowInvoiceApply(false)
                    .setShowTips(false)
                    .setApplyStatusUndo("");
        }

        else if (listType == 6 || listType == 7 || listType == 15) {
            // Types 6, 7 and 15 add the follow and invoice-apply buttons. Only type 7 passes "2"
            // as the undo status, which matches the status that onItemChildClick's undo branch
            // rolls back to "1".
            adapter.setShowOperate(true)
                    .setShowChoose(false)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(true)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setShowInvoiceApply(true)
                    .setShowTips(false)
                    .setApplyStatusUndo(listType == 7 ? "2" : "");
        }

        // 稽核界面按钮处理
        else if (listType == 8 || listType == 9) {
            // Audit types 8 and 9 show invoice apply. Type 9 passes undo status "3" unless the
            // tenant setting forbids undo after audit, and the undo branch maps "3" back to "2".
            adapter.setShowOperate(true)
                    .setShowChoose(false)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setShowInvoiceApply(true)
                    .setShowTips(false)
                    .setApplyStatusUndo((listType == 9 && !AL_TenantUtil.isForbidApplyUndoAfterAudit()) ? "3" : "");
        }

        else if (listType == 14) {
            // Type 14 is the only type with the assign, end and tips buttons.
            adapter.setShowOperate(true)
                    .setShowChoose(false)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(true)
                    .setShowEnd(true)
                    .setShowInvoiceApply(true)
                    .setShowTips(true)
                    .setApplyStatusUndo("");
        }

        // 统一处理
        else {
            // Any listType outside 0 to 15 hides the whole operate area.
            adapter.setShowOperate(false)
                    .setShowChoose(false)
                    .setShowAdd(false)
                    .setShowDelete(false)
                    .setShowFollow(false)
                    .setShowAssign(false)
                    .setShowEnd(false)
                    .setShowInvoiceApply(false)
                    .setShowTips(false)
                    .setApplyStatusUndo("");
        }
    }

    //endregion

    //region 页面跳转 ===============================================================================

    @Override
    public void onClick(View v) {

    }

    /**
     * 列表内的点击事件
     *
     * @param view  触发事件的组件
     * @param index 事件触发角标
     * @param bean  列表中的数据
     */
    private void onItemChildClick(View view, int index, AL_ApplyFormListBean bean) {

        // 点击加载收费信息
        if (view.getId() == R.id.bmp_comm_iayfl_invoice_charge) {
            // The result comes back through showInvoiceCharges, which opens the charge dialog or
            // shows a message.
            mPresenter.loadInvoiceChargeInfo(bean);
        }

        // 点击加载开票信息
        else if (view.getId() == R.id.bmp_comm_iayfl_invoice_ticket) {
            mPresenter.loadInvoiceTicketInfo(bean);
        }

        // 查看申请单对应的跟进记录
        else if (view.getId() == R.id.bmp_comm_iayfl_follow_remark_detail) {
            // The follow records are fetched first. The dialog then opens in read-only record mode
            // 100 via showFollowRecords.
            mPresenter.loadApplyFollowList(
                    bean, (list) -> showFollowRecords(bean, list));
        }

        // 点击操作撤回
        else if (view.getId() == R.id.bmp_comm_iayfl_operate_undo) {
            // Status "2" is rolled back to "1" and "3" to "2". Any other status, or a null bean,
            // leaves the string blank and stops here with a message.
            String applyStatus = "";
            if (bean != null && LbStrUtil.toValidStr(bean.getApplyStatus()).equals("2")) {
                applyStatus = "1";
            } else if (bean != null && LbStrUtil.toValidStr(bean.getApplyStatus()).equals("3")) {
                applyStatus = "2";
            }
            if (LbStrUtil.isBlank(applyStatus)) {
                showMessage("申请单状态异常,不能撤回");
                return;
            }

            // 输入撤回信息
            String finalApplyStatus = applyStatus;
            // The text typed into the input dialog becomes the withdraw remark in withdrawApply.
            AL_DialogUtil.showInputDialog(getBindActivity(), "申请单撤回",
                    (remark) -> withdrawApply(finalApplyStatus, bean, remark));
        }

        // 终止申请单
        else if (view.getId() == R.id.bmp_comm_iayfl_operate_end) {
            // End, follow and assign all load the same follow list. Only the mode the dialog opens
            // in differs: 104, 101 or 103, and 102.
            mPresenter.loadApplyFollowList(
                    bean, (list) -> showEndDialog(bean, list));
        }

        // 打开申请单跟进弹窗
        else if (view.getId() == R.id.bmp_comm_iayfl_operate_follow) {
            mPresenter.loadApplyFollowList(
                    bean, (list) -> showFollowDialog(bean, list));
        }

        // 申请单分配
        else if (view.getId() == R.id.bmp_comm_iayfl_operate_assign) {
            mPresenter.loadApplyFollowList(
                    bean, (list) -> showAssignDialog(bean, list));
        }

        // 申请单开票申请
        else if (view.getId() == R.id.bmp_comm_iayfl_operate_invoice_apply) {
            // Both invoice screens receive the form's checkDocId and tenant id. Only the invoice
            // list screen also gets the edit flag.
            Intent intent = new Intent(getBindActivity(), InvoiceApplyListActivity.class);
            intent.putExtra("checkDocId", LbStrUtil.toValidStr(bean.getCheckDocId()));
            intent.putExtra("bl_tenant_id", LbStrUtil.toValidStr(bean.getTenantId()));
            getBindActivity().startActivity(intent);
        }

        // 开票信息
        else if (view.getId() == R.id.bmp_comm_iayfl_operate_invoice_info) {
            Intent intent = new Intent(getBindActivity(), InvoiceListActivity.class);
            intent.putExtra("checkDocId", LbStrUtil.toValidStr(bean.getCheckDocId()));
            intent.putExtra("bl_tenant_id", LbStrUtil.toValidStr(bean.getTenantId()));
            intent.putExtra("bl_page_can_edit", true);
            getBindActivity().startActivity(intent);
        }

        // 查看详细
        else if (view.getId() == R.id.bmp_comm_iayfl_item_layout) {
            // A tap on the row body opens the detail page, in the mode chosen in fillDetailIntent.
            gotoApplyDetail(bean);
        }

    }

    /**
     * 发起附件上传
     */
    public void uploadAnnex(String filePath) {
        // A blank or invalid path stops here before the loading indicator is shown, so no
        // hideLoading is needed.
        if (LbStrUtil.isBlank(filePath) || !LbFileUtil.isValidFile(filePath)) {
            showMessage("附件上传失败,对应的文件信息异常");
            return;
        }
        // Both upload callbacks call hideLoading, whether the upload succeeds or fails.
        showLoading();
        // Each upload gets a new uuid as its business id and the fixed type code "76". Success and
        // failure each go to their own handler.
        CommUploadUtil.uploadFileWithResult(
                new LaFilePojo().resetLocalInfo(filePath)
                        .setFileBusId(LbStrUtil.uuid())
                        .setFileBusType("76"),
                (filePojo) -> onAnnexUploadSuccess(filePojo),
                (error) -> onAnnexUploadError(error));
    }

    /**
     * 附件上传成功事件处理
     */
    private void onAnnexUploadSuccess(LaFilePojo filePojo) {
        hideLoading();
        // An upload counts as successful only when a non-blank link URL comes back.
        if (filePojo == null || LbStrUtil.isBlank(filePojo.getFileLinkUrl())) {
            showMessage("附件上传失败");
            return;
        }
        // If the follow dialog was never created, the uploaded file is dropped without a message.
        if (followDialog == null) {
            return;
        }
        // Attaches the file's business id and URL to the dialog and shows it again.
        followDialog.changeAnnexInfo(
                filePojo.getFileBusId(), filePojo.getFileLinkUrl()).show();
    }

    /**
     * 附件上传失败事件处理
     */
    private void onAnnexUploadError(Throwable throwable) {
        hideLoading();
        // Falls back to a generic text when the error is null or has a blank message.
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage())
                ? throwable.getMessage() : "附件上传失败");
    }

    /**
     * 发起列表数据加载
     *
     * @param refresh true-重新刷新获取列表数据
     *                false-加载更多数据
     */
    private void loadData(boolean refresh) {

        // 构建查询条件
        if (refresh) {
            // Refresh always restarts at page 1. Load-more sets pageNum before the request is
            // sent, so the request asks for the page after the last one loaded.
            pageNum = 1;
        } else {
            // After a successful load of page 2, loadedPageNum is 2, so this load-more asks for
            // page 3.
            pageNum = loadedPageNum + 1;
        }

        // 界面类型判定处理
        if (listType == 0 || listType == 6) {
            // Types 0 and 6 share the submit-wait query, and 1 and 8 share the audit-wait query.
            // They differ only in buttons and detail mode.
            mPresenter.loadSubmitWait(buildQueryParams(), refresh);
        } else if (listType == 1 || listType == 8) {
            mPresenter.loadAuditWait(buildQueryParams(), refresh);
        } else if (listType == 2) {
            mPresenter.loadAssignWait(buildQueryParams(), refresh);
        } else if (listType == 3) {
            mPresenter.loadCheckIng(buildQueryParams(), refresh);
        } else if (listType == 4) {
            mPresenter.loadCheckHas(buildQueryParams(), refresh);
        } else if (listType == 5) {
            mPresenter.loadFinished(buildQueryParams(), refresh);
        } else if (listType == 7) {
            mPresenter.loadSubmitHas(buildQueryParams(), refresh);
        } else if (listType == 9) {
            mPresenter.loadAuditHas(buildQueryParams(), refresh);
        } else if (listType == 10) {
            mPresenter.loadDsoHasBillHas(buildQueryParams(), refresh);
        } else if (listType == 11) {
            mPresenter.loadDsoNotBillHas(buildQueryParams(), refresh);
        } else if (listType == 12) {
            mPresenter.loadDsoHasBillNot(buildQueryParams(), refresh);
        } else if (listType == 13) {
            mPresenter.loadDsoNotBillNot(buildQueryParams(), refresh);
        } else if (listType == 14) {
            mPresenter.loadSubmitNotAssign(buildQueryParams(), refresh);
        } else if (listType == 15) {
            mPresenter.loadSubmitHasAssign(buildQueryParams(), refresh);
        }

    }

    /**
     * 跳转到申请单详情页
     */
    public void gotoApplyDetail(AL_ApplyFormListBean applyPojo) {
        // The detail screen is picked by device species and check type. Its intent is filled in
        // the callback.
        GoToUtil.getInstance().gotoApplyDetail(getBindActivity(),
                applyPojo.getDeviceSpecies(), applyPojo.getCheckType(),
                (intent) -> fillDetailIntent(applyPojo, intent));
    }

    /**
     * 为申请单详情页参数赋值
     */
    private void fillDetailIntent(AL_ApplyFormListBean applyPojo, Intent intent) {
        intent.putExtra("bl_page_id", LbStrUtil.toValidStr(applyPojo.getCheckDocId()));

        // 跳转到申请单
        intent.putExtra("showOtherAmount", ApplyUtil.isApplyShowOtherAmount(applyPojo));
        // These three flags are computed from the bean by ApplyUtil. Types 6 and 8 later overwrite
        // showOtherAmount with true.
        intent.putExtra("isOwnerMyself", ApplyUtil.isApplyOwnerMyself(applyPojo));
        intent.putExtra("hasCheck", ApplyUtil.isApplyCheckHasStart(applyPojo.getApplyStatus()));

        // 申请单详情跳转
        if (listType == 0 || listType == 1 || listType == 2 || listType == 3
                || listType == 4 || listType == 5 || listType == 7 || listType == 9
                || listType == 10 || listType == 11 || listType == 12 || listType == 13
                || listType == 14 || listType == 15) {
            // Every type from 0 to 15 except 6 and 8 opens the detail read-only. Type 6 opens it
            // for editing, type 8 for approval, and unknown types read-only.
            intent.putExtra("bl_page_tag", "bl_page_view");
        } else {
            if (listType == 6) {
                intent.putExtra("bl_page_tag", "bl_page_edit");
                // Putting the same key again replaces the value set earlier from ApplyUtil.
                intent.putExtra("showOtherAmount", true);
            } else if (listType == 8) {
                intent.putExtra("bl_page_tag", "bl_page_approval");
                intent.putExtra("showOtherAmount", true);
            } else {
                intent.putExtra("bl_page_tag", "bl_page_view");
            }
        }

        // The transition animation is started right after startActivity.
        startActivity(intent);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    /**
     * 显示跟进记录信息
     */
    private void showFollowRecords(AL_ApplyFormListBean applyPojo, List<AL_ApplyFollowListPojo> followList) {
        if (followList != null && !followList.isEmpty()) {
            if (followDialog == null) {
                initFollowDialog();
            }
            // Mode 100 shows the records. It is used only when at least one record came back.
            followDialog.changePageInfo(100, applyPojo, followList).show();
        } else {
            showMessage("未获取到跟进明细");
        }
    }

    /**
     * 申请单撤回
     */
    private void withdrawApply(String applyStatus, AL_ApplyFormListBean applyPojo, String followResult) {
        Map<String, String> dataMap = new HashMap<>();
        // applyStatus is the target status computed in onItemChildClick, not the form's current
        // status.
        dataMap.put("applyStatus", applyStatus);
        dataMap.put("withdrawRemark", LbStrUtil.toValidStr(followResult));
        mPresenter.updateApplyStatus(applyPojo, dataMap);
    }

    /**
     * 终止申请单
     */
    private void showEndDialog(AL_ApplyFormListBean applyPojo, List<AL_ApplyFollowListPojo> followList) {

        // 调用弹窗接口
        if (followDialog == null) {
            // Unlike showFollowRecords, the end dialog opens even when the follow list is empty or
            // null.
            initFollowDialog();
        }
        followDialog.changePageInfo(104, applyPojo, followList).show();
    }

    /**
     * 显示跟进弹窗
     */
    private void showFollowDialog(AL_ApplyFormListBean applyPojo, List<AL_ApplyFollowListPojo> followList) {
        if (followDialog == null) {
            initFollowDialog();
        }
        // Type 15 uses mode 103, which matches the sure-button path that skips the result and
        // remark checks for type 15.
        followDialog.changePageInfo(listType == 15 ? 103 : 101, applyPojo, followList).show();
    }

    /**
     * 显示检验科室分配弹窗
     */
    private void showAssignDialog(AL_ApplyFormListBean applyPojo, List<AL_ApplyFollowListPojo> followList) {
        if (followDialog == null) {
            initFollowDialog();
        }
        followDialog.changePageInfo(102, applyPojo, followList).show();
    }

    //endregion

    //region 界面交互 ===============================================================================

    @Override
    public void setButtonsEnabled(boolean forceRefresh, boolean noMoreData) {

        if (forceRefresh) {
            // Commits the requested page as loaded, so later load-more calls continue after it.
            loadedPageNum = pageNum;
        }
        if (refreshLayout != null) {
            if (forceRefresh) {
                // Load-more is switched on or off only when forceRefresh is true. A false call
                // keeps the current setting.
                refreshLayout.setEnableLoadMore(noMoreData);
            }
            // Both animations are ended with the same flag, so whichever one is running stops.
            refreshLayout.finishRefresh(forceRefresh);
            refreshLayout.finishLoadMore(forceRefresh);
        }

        if (adapter != null) {
            // Redraws the rows for the list the adapter was given in initRecyclerView.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, AL_ApplyFormListBean> getChooseMap() {
        // This screen does not support selection, so a new empty map is returned on each call.
        return new HashMap<>();
    }

    @Override
    public Set<String> getSelectedIds() {
        // Always a new empty set, for the same reason.
        return new HashSet<>();
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void setData(@Nullable Object data) {
        // Events that arrive before the view exists are ignored, because loadData depends on the
        // bound views and adapter.
        if (rootView == null) {
            return;
        }
        // Only a BL_MessageEvent whose id is the refresh-all constant triggers a reload. Every
        // other event is ignored.
        if (data == null || !(data instanceof BL_MessageEvent)
                || !LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
            return;
        }
        loadData(true);
    }

    public void setListType(int listType) {
        // Buttons are laid out from this value only when the view is built. loadData reads it on
        // every call.
        this.listType = listType;
    }

    @Override
    public void showInvoiceCharges(List<InvoiceChargeInfoPojo> chargeInfos) {
        // The dialog is created on first use. An empty result only shows a message.
        if (chargeInfos != null && chargeInfos.size() > 0) {
            if (chargeDialog == null) {
                initChargeDialog();
            }
            chargeDialog.changePageData(chargeInfos).show();
        } else {
            showMessage("未找到对应的收费信息!");
        }
    }

    @Override
    public void showInvoiceTickets(List<InvoiceTicketInfoPojo> ticketInfos) {
        // Same lazy creation and empty-result handling as for the charge dialog.
        if (ticketInfos != null && ticketInfos.size() > 0) {
            if (ticketDialog == null) {
                initTicketDialog();
            }
            ticketDialog.changePageData(ticketInfos).show();
        } else {
            showMessage("未找到对应的开票信息!");
        }
    }

    //endregion

    //region 生命周期 ===============================================================================

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Ends any running refresh or load-more animation with false. This leaves loadedPageNum
        // and the load-more setting unchanged, and redraws the rows.
        setButtonsEnabled(false, false);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter and applyFormList for this fragment. It must run before initView,
        // which reads applyFormList.
        DaggerApplyFormListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //endregion

    //region 页面生命周期 ===========================================================================

    /**
     * 文件选择结果处理
     *
     * @param requestCode 40400-拍照, 40401-相册
     * @param paths       选中的文件路径
     */
    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> paths) {
        // Ignores cancelled results, request codes other than camera 40400 and album 40401, and
        // empty path lists. Only the first path is uploaded.
        if (resultCode != Activity.RESULT_OK ||
                (requestCode != 40401 && requestCode != 40400)
                || paths == null || paths.isEmpty()) {
            return;
        }

        // 取第一张图片作为附件
        uploadAnnex(paths.get(0));
    }

    //endregion

}
