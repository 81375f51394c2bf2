/*
 * Shows the invoice applications for one document as a paged list with pull-to-refresh, above a
 * summary of contract, issued, in-progress and still-billable amounts. The injected page object is
 * shared state: it holds the document and tenant ids, the list rows, the amounts and the
 * enterprise-name search state, and the presenter fills it before calling back into the view
 * methods here. Adding or editing an application goes through one lazily built form dialog. That
 * dialog can open an invoice-title list dialog or an enterprise-name search, whose results appear
 * in a bottom sheet with multi-page loading. Preview and share first ask for storage permission,
 * then download the invoice file and hand the local copy on. An EventBus message reloads page one.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.InvoiceDetailView;
import com.project.bmp_z_comm.di.component.DaggerInvoiceApplyListComponent;
import com.project.bmp_z_comm.adapter.InvoiceApplyListAdapter;
import com.project.bmp_z_comm.mvp.presenter.InvoiceApplyListPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.widget.InvoiceApplyInfoDialog;
import com.project.bmp_z_comm.widget.InvoiceListDialog;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 开票申请列表页面
 */
public class InvoiceApplyListActivity extends BL_Activity<InvoiceApplyListPresenter> implements InvoiceDetailView {

    private LinearLayout rootLayout;//根布局

    private LinearLayout leftImgLayout;//左侧图片布局
    private LinearLayout centerTitleLayout;//标题布局
    private LinearLayout rightTitleLayout;//右侧标题布局
    private ImageView leftImg;//左侧图片
    private TextView centerTitle;//标题
    private TextView rightTitle;//右侧标题

    private LinearLayout amountTotalArea;//金额总布局
    private LinearLayout amountContractLayout;//合同金额布局
    private LinearLayout amountInvoiceHasLayout;//开票成功布局
    private LinearLayout amountInvoiceIngLayout;//开票中布局
    private LinearLayout amountInvoiceCanAddLayout;//可开票布局
    private LinearLayout addLayout;//添加布局
    private TextView amountContract;//合同金额
    private TextView amountInvoiceHas;//开票成功
    private TextView amountInvoiceIng;//开票中
    private TextView amountInvoiceCanAdd;//可开票

    private SmartRefreshLayout refreshLayout;//下拉刷新
    private RecyclerView recyclerView;

    /**
     * Injected with the presenter; holds the list rows, amount totals and name-search paging that
     * the list adapter and the search adapter both read directly.
     */
    @Inject
    InvoiceApplyInfoPagePojo pagePojo;
    private InvoiceApplyListAdapter invoiceApplyAdapter;

    //发票列表弹框
    private InvoiceListDialog invoiceListDialog;
    //发票维护弹框
    private InvoiceApplyInfoDialog invoiceApplyInfoDialog;

    //查询结果弹框
    private FullScreenDialog searchResultDialog;
    private AL_ChooseListAdapter searchResultAdapter;//查询结果适配器
    /**
     * Page of the application list to request next; reset to 1 on refresh, on initial load and on
     * the refresh event, and incremented before each load-more request.
     */
    private int currentPage = 1;//当前页码

    /**
     * 初始化意图参数
     */
    private void initIntentParams() {
        // Keeps the page object's defaults when the activity has no intent.
        if (getIntent() == null) {
            return;
        }

        if (getIntent().hasExtra("checkDocId")) {
            pagePojo.setCheckDocId(getIntent().getStringExtra("checkDocId"));
        }
        // The tenant passed by the caller takes priority; otherwise the logged-in user's tenant is
        // used, so a tenant id is set whenever an intent is present.
        if (getIntent().hasExtra("bl_tenant_id")) {
            pagePojo.setTenantId(getIntent().getStringExtra("bl_tenant_id"));
        } else {
            pagePojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
        }
    }

    /**
     * 构建参数
     */
    private Map<String, String> buildListParams() {
        // Built fresh for every request from currentPage, so callers must set the page before
        // calling; the page size is fixed at 10 rows.
        Map<String, String> params = new HashMap<>();
        params.put("current", currentPage + "");
        params.put("size", "10");
        params.put("checkDocId", LbStrUtil.toValidStr(pagePojo.getCheckDocId()));
        return params;
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        addLayout.setOnClickListener(this);
        // Load-more starts disabled and is switched on later only through setButtonsEnabled, once
        // the presenter reports whether another page exists.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and passes true so the presenter treats it as
                // a reload rather than an append.
                currentPage = 1;
                //请求获取数据
                mPresenter.loadInvoiceApplyList(buildListParams(), true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the parameters ask for the following
                // page, for example from 1 to 2.
                currentPage++;
                //请求获取数据
                mPresenter.loadInvoiceApplyList(buildListParams(), false);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initRecyclerView() {
        // Rows are cleared before the adapter is bound to the same list object, so the adapter
        // shows whatever the presenter later adds to it.
        pagePojo.getInvoiceApplyInfoData().clear();
        invoiceApplyAdapter = new InvoiceApplyListAdapter(getBindActivity(), pagePojo.getInvoiceApplyInfoData());
        invoiceApplyAdapter
                .setShowAdd(false)
                .setOnItemViewClickListener((view, position, pojo) -> {
                    onInvoiceItemClick(view, position, pojo);
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));//创建布局管理
        // Scrolling is left to the surrounding refresh layout instead of the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(invoiceApplyAdapter);
    }


    /**
     * 查询结果 item点击
     *
     * @param view
     * @param pojo
     */
    private void onSearchResultItemClick(View view, AL_ChooseListPojo pojo) {
        // Handles a tap in the search-result sheet. Multiple-choice rows just toggle themselves.
        // For single-choice rows every single-choice row is cleared first and the tapped one is
        // located by code and given the toggled state, so at most one stays chosen.
        if (pojo == null) {
            return;
        }

        // Computed before the loop clears flags, so tapping the already chosen row deselects it:
        // with A chosen, tapping A gives isChoose false, the loop clears A, and A is set to false.
        boolean isChoose = !pojo.isChoose();
        if (pojo.isMultiple()) {
            pojo.setChoose(isChoose);
        } else {
            int index = -1;
            for (int i = 0; i < pagePojo.getNameSearchResultData().size(); i++) {
                AL_ChooseListPojo temp = pagePojo.getNameSearchResultData().get(i);
                if (temp != null) {
                    if (!temp.isMultiple()) {
                        temp.setChoose(false);
                    }
                    // Rows with a blank code are never matched, so tapping such a row only clears
                    // the others. With duplicate codes the last matching index wins.
                    if (LbStrUtil.isNotBlank(temp.getCode())) {
                        if (temp.getCode().equals(LbStrUtil.toValidStr(pojo.getCode()))) {
                            index = i;
                        }
                    }
                }
            }
            // Index stays -1 when no row matched, in which case nothing is set.
            if (index >= 0 && index <= pagePojo.getNameSearchResultData().size() - 1) {
                pagePojo.getNameSearchResultData().get(index).setChoose(isChoose);
            }
        }
        searchResultAdapter.notifyDataSetChanged();
    }


    /**
     * 加载更多名称检索
     *
     * @param refreshLayout 加载布局
     */
    private void loadMoreNameSearch(RefreshLayout refreshLayout) {
        //重新设置页码
        pagePojo.setNameSearchCurrentPage(pagePojo.getNameSearchCurrentPage() + 1);
        //重新设置请求参数
        Map<String, String> params = new HashMap<>();
        // Reuses the enterprise name saved by the first search so every further page queries the
        // same name; pages here hold 20 rows.
        params.put("current", pagePojo.getNameSearchCurrentPage() + "");
        params.put("size", 20 + "");
        params.put("enterpriseName", LbStrUtil.toValidStr(pagePojo.getNameSearchCurrentName()));
        //重新获取数据
        mPresenter.searchEnterpriseName(params, false, refreshLayout);
    }

    /**
     * 绑定视图
     *
     * @param dialog
     * @param view
     */
    private void bindSearchResultView(FullScreenDialog dialog, View view) {
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.bmp_comm_dsrl_refreshlayout);
        RecyclerView recyclerView = view.findViewById(R.id.bmp_comm_dsrl_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setAdapter(searchResultAdapter);
        // The result sheet only supports loading further pages; a new search is started from the
        // form dialog instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadMoreNameSearch(refreshlayout);
        });
    }

    /**
     * 查询结果 确认点击
     *
     * @param dialog
     * @param view
     * @return
     */
    private boolean onSearchResultConfirm(BaseDialog dialog, View view) {
        // Joins the codes of every chosen row with commas, for example chosen codes a and b give
        // "a,b," which is trimmed to "a,b" before the detail lookup. With nothing chosen no
        // request is made, and the sheet is closed either way.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < pagePojo.getNameSearchResultData().size(); i++) {
            if (pagePojo.getNameSearchResultData().get(i) == null) {
                continue;
            }

            if (pagePojo.getNameSearchResultData().get(i).isChoose()) {
                ids.append(pagePojo.getNameSearchResultData().get(i).getCode() + ",");
            }
        }

        if (LbStrUtil.isNotBlank(ids.toString())) {
            if (ids.toString().endsWith(",")) {
                String value = ids.substring(0, ids.toString().length() - 1);
                mPresenter.loadInvoiceSearchDetail(value);
            }
        }

        dialog.doDismiss();
        return false;
    }

    /**
     * 删除开票申请
     *
     * @param pojo 开票申请信息
     */
    private void deleteInvoiceApply(LaInvoiceApplyInfoPojo pojo, Object object) {
        // The confirmation dialog's result object is not forwarded; the presenter receives only
        // the application.
        mPresenter.deleteInvoiceApply(pojo);
    }

    /**
     * 查看下载的发票文件
     */
    private void viewInvoiceFile(LaFilePojo pojo) {
        CommFileUtil.goToViewFile(getBindActivity(), pojo);
    }

    /**
     * 预览当前发票
     *
     * @param pojo 发票信息
     * @param type
     */
    private void previewInvoice(LaInvoiceApplyInfoPojo pojo, int type) {
        // Preview and share build the same file description: the remote preview URL plus a local
        // data-file path named from the company name, the amount formatted without a currency
        // sign, and the file type. The presenter downloads to that path and then calls back with
        // the local file.
        if (mPresenter == null) {
            return;
        }
        //构建文件信息
        LaFilePojo localFilePojo = new LaFilePojo(LaFilePojo.FILE_TAG_VIEW);
        localFilePojo.setTenantId(pojo.getTenantId());
        localFilePojo.setFileLinkUrl(pojo.getPreviewUrl());//地址信息
        localFilePojo.resetNetInfo();//重构网络数据

        String localInvoiceName = LbStrUtil.toValidStr(pojo.getBillCompanyName());
        String localInvoiceAmount = BL_FormatUtil.getAmountFormatString(pojo.getBillAmount(), "");
        String localInvoiceFileName = CommFileUtil.getInvoiceFileName(localInvoiceName, localInvoiceAmount, pojo.getFileTypeFile());
        String dataFile = AL_FileUtil.getDataFile(localInvoiceFileName, true);
        localFilePojo.resetLocalInfo(dataFile);//重构本地数据
        // The local file is opened only from the download callback, after the presenter reports
        // the file is available.
        mPresenter.downloadInvoiceFile(localFilePojo, (localFile) -> {
            viewInvoiceFile(localFile);
        });
    }

    /**
     * 文件分享
     *
     * @param file
     */
    private void shareFile(LaFilePojo file) {
        // Shares the downloaded copy by its local path, so it relies on the download having
        // written that path.
        AL_FileUtil.shareFile(getBindActivity(), new File(file.getFileLocalPath()));
    }

    /**
     * 分享当前发票
     *
     * @param pojo 发票信息
     * @param type
     */
    private void shareInvoice(LaInvoiceApplyInfoPojo pojo, int type) {
        if (mPresenter == null) {
            return;
        }

        //构建文件信息
        LaFilePojo localFilePojo = new LaFilePojo(LaFilePojo.FILE_TAG_VIEW);
        localFilePojo.setTenantId(pojo.getTenantId());
        localFilePojo.setFileLinkUrl(pojo.getPreviewUrl());//地址信息
        localFilePojo.resetNetInfo();//重构网络数据

        String localInvoiceName = LbStrUtil.toValidStr(pojo.getBillCompanyName());
        String localInvoiceAmount = BL_FormatUtil.getAmountFormatString(pojo.getBillAmount(), "");
        String localInvoiceFileName = CommFileUtil.getInvoiceFileName(localInvoiceName, localInvoiceAmount, pojo.getFileTypeFile());
        String dataFile = AL_FileUtil.getDataFile(localInvoiceFileName, true);
        localFilePojo.resetLocalInfo(dataFile);//重构本地数据
        // Same download flow as preview; only the action on the finished file differs.
        mPresenter.downloadInvoiceFile(localFilePojo, (localFile) -> {
            shareFile(localFile);
        });
    }

    /**
     * 列表项视图点击
     *
     * @param view
     * @param pojo
     */
    private void onInvoiceItemClick(View view, int position, LaInvoiceApplyInfoPojo pojo) {
        // Deletion asks for confirmation first and only then passes the clicked application to the
        // presenter.
        if (view.getId() == R.id.bmp_comm_iiai_operate_delete) {
            LaInvoiceApplyInfoPojo clickedPojo = pojo;
            AL_DialogUtil.showMsgChooseDialog(
                    getBindActivity(), "确认删除该开票申请?", (object) -> {
                        deleteInvoiceApply(clickedPojo, object);
                    });
        } else if (view.getId() == R.id.bmp_comm_iiai_operate_invoice_view) {
            // Preview and share are refused up front when the application has no preview URL,
            // because that URL is the download source.
            if (LbStrUtil.isBlank(pojo.getPreviewUrl())) {
                showMessage("查看失败,对应预览链接为空!");
                return;
            }

            LaInvoiceApplyInfoPojo clickedPojo = pojo;
            // Storage permission is requested with a distinct request code for preview and for
            // share, and the action runs from the permission callback.
            askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("文件预览", "存储"), (type) -> {
                previewInvoice(clickedPojo, type);
            });
        } else if (view.getId() == R.id.bmp_comm_iiai_operate_invoice_share) {
            if (LbStrUtil.isBlank(pojo.getPreviewUrl())) {
                showMessage("分享失败,对应发票链接为空!");
                return;
            }

            LaInvoiceApplyInfoPojo clickedPojo = pojo;
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("文件分享", "存储"), (type) -> {
                shareInvoice(clickedPojo, type);
            });
        } else if (view.getId() == R.id.bmp_comm_ia_item_layout || view.getId() == R.id.bmp_comm_iiai_operate_edit) {
            //编辑点击   或者   item点击
            if (pojo == null) {
                // Falls back to a blank application for the current tenant so the form can still
                // open.
                pojo = new LaInvoiceApplyInfoPojo(pagePojo.getTenantId());
            }

            if (invoiceApplyInfoDialog == null) {
                initInvoiceApplyDialog();
            }
            // The form's ceiling is the billable remainder plus this application's own amount,
            // since editing frees the amount it already holds: remainder 300 and a row of 200
            // allow up to 500.
            invoiceApplyInfoDialog
                    .changePagePojo(
                            pagePojo.getContractAmount(),
                            pagePojo.getBillAmountCanAdd() + LbStrUtil.getFloatFromStr(pojo.getBillAmount()),
                            pojo)
                    .show();
        }
    }

    @Override
    public void showInvoiceDetail(AL_InvoiceSearchDetailPojo pojo) {
        // Search detail only fills the form when an enterprise name came back; otherwise the call
        // is ignored.
        if (pojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pojo.getEnterpriseName())) {
            return;
        }
        if (invoiceApplyInfoDialog == null) {
            initInvoiceApplyDialog();
        }
        invoiceApplyInfoDialog.changePageInfoBySearch(pojo).show();
    }

    @Subscriber
    public void MessageEvent(BL_MessageEvent event) {
        if (event == null) {
            return;
        }
        if (LbStrUtil.isBlank(event.getMessageId())) {
            return;
        }

        // Any other message id is ignored; the refresh message reloads from page 1 as a full
        // reload.
        if (event.getMessageId().equals(AL_Constant.AL_EB_INVOICE_APPLY_REFRESH)) {
            currentPage = 1;
            mPresenter.loadInvoiceApplyList(buildListParams(), true);
        }
    }

    /**
     * Creates the add/edit form dialog with its callbacks, at 95% of screen width (1080 px gives
     * 1026 px). Callers check for null first, so one instance is reused for the activity's
     * lifetime.
     */
    public void initInvoiceApplyDialog() {
        //弹框回调
        InvoiceApplyInfoDialog.InvoiceApplyInfoDialogCallBack dialogCallBack = new InvoiceApplyInfoDialog.InvoiceApplyInfoDialogCallBack() {
            @Override
            public void onCancelButtonClick() {
                invoiceApplyInfoDialog.close();
            }

            @Override
            public void onSureButtonClick(LaInvoiceApplyInfoPojo pojo) {
                // Checks run in order and stop at the first failure with a message: application,
                // company name, tax number, invoice type, then a positive amount.
                if (pojo == null) {
                    showMessage("相关信息为空");
                    return;
                }

                if (LbStrUtil.isBlank(pojo.getBillCompanyName())) {
                    showMessage("开票单位为空");
                    return;
                }

                if (LbStrUtil.isBlank(pojo.getTaxNo())) {
                    showMessage("税号为空");
                    return;
                }

                if (LbStrUtil.isBlank(pojo.getBillType())) {
                    showMessage("发票类型为空");
                    return;
                }

                // The amount is parsed from text; a value of zero or below is reported as an empty
                // amount and not saved.
                float billAmount = LbStrUtil.getFloatFromStr(pojo.getBillAmount());
                if (billAmount <= 0) {
                    showMessage("开票金额为空");
                    return;
                }

                // Advance billing: when the tenant setting is on and this amount plus what is
                // already issued exceeds the charged amount, the user must confirm a two-level
                // audit first. For example issued 800, charged 1000, new 300 gives 1100 > 1000, so
                // the confirmation appears.
                if (AL_TenantUtil.isApplyAheadAuditAgain() && (billAmount + pagePojo.getBillAmountHas() > pagePojo.getChargeAmount())) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "系统检测到当前开票为提前开票,对应申请会经过两级审核,请确认是否继续?", object -> {
                        confirmSaveInvoice(pojo, object);
                    });
                } else {
                    mPresenter.saveInvoiceApply(pojo);
                }
            }

            @Override
            public void onInvoiceChoose() {
                if (mPresenter == null) {
                    return;
                }
                // Loads the maintained invoice titles asynchronously; the list dialog opens from
                // the callback.
                mPresenter.loadInvoiceInfos((list) -> {
                    showInvoiceList(list);
                });
            }

            /**
             * 显示发票信息
             *
             * @param dialog 当前发票信息弹框
             * @param pojo   发票信息
             */
            private void showInvoiceInfoDetail(LbDialog dialog, LaInvoiceInfoPojo pojo) {
                // Picking a title in the list dialog copies it into the form and shows the form
                // again.
                if (invoiceApplyInfoDialog == null) {
                    initInvoiceApplyDialog();
                }
                invoiceApplyInfoDialog.changePageInfoByInvoiceInfoPojo(pojo).show();
            }

            /**
             * 展示发票抬头信息
             *
             * @param list
             */
            private void showInvoiceList(List<LaInvoiceInfoPojo> list) {
                // An empty or missing title list shows a hint instead of an empty dialog.
                if (list == null || list.isEmpty()) {
                    showMessage("未获取到对应的发票信息,请确认是否已维护发票信息");
                    return;
                }

                if (invoiceListDialog == null) {
                    initInvoiceListDialog();
                }
                // The callback is set on every call because it captures this callback object's
                // helper.
                invoiceListDialog.setCallBack((dialog, pojo) -> {
                    showInvoiceInfoDetail(dialog, pojo);
                });
                invoiceListDialog.changeInvoiceList(list).show();
            }

            /**
             * 确认保存发票
             *
             * @param pojo   发票对象
             * @param object 对象
             */
            private void confirmSaveInvoice(LaInvoiceApplyInfoPojo pojo, Object object) {
                mPresenter.saveInvoiceApply(pojo);
            }

            @Override
            public void onNameSearch(String name) {
                // A new search restarts paging at 1 and stores the name for loadMoreNameSearch;
                // passing true and no refresh layout marks it as a fresh search.
                pagePojo.setNameSearchCurrentPage(1);
                pagePojo.setNameSearchCurrentName(LbStrUtil.toValidStr(name));

                //请求参数   重新设置
                Map<String, String> params = new HashMap<>();
                params.put("current", pagePojo.getNameSearchCurrentPage() + "");
                params.put("size", 20 + "");
                params.put("enterpriseName", LbStrUtil.toValidStr(pagePojo.getNameSearchCurrentName()));
                //重新获取数据
                mPresenter.searchEnterpriseName(params, true, null);
            }
        };

        invoiceApplyInfoDialog = new InvoiceApplyInfoDialog(getBindActivity(), (int) (0.95 * BL_AppUtil.getScreenWidthPx(getBindActivity())), ViewGroup.LayoutParams.WRAP_CONTENT, dialogCallBack);
    }

    public void initInvoiceListDialog() {
        // Sized at 98% of screen width and 90% of height, for example 1058 by 2052 px on a 1080 by
        // 2280 screen.
        invoiceListDialog =
                new InvoiceListDialog(getBindActivity(),
                        (int) (0.98 * BL_AppUtil.getScreenWidthPx(getBindActivity())),
                        (int) (0.9 * BL_AppUtil.getScreenHeightPx(getBindActivity())));
    }

    /**
     * Rebuilds both the result adapter and the bottom sheet on the shared result list; the custom
     * view is bound through bindSearchResultView when the sheet inflates its layout.
     */
    public void initSearchResultDialog() {
        //查询结果适配器
        searchResultAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getNameSearchResultData());
        // Edit mode is set on the adapter so rows can be chosen in the sheet.
        searchResultAdapter
                .setEdit(true)
                .setOnItemViewClickListener((view, pojo) -> {
                    onSearchResultItemClick(view, pojo);
                });
        //查询结果弹框
        searchResultDialog =
                FullScreenDialog.build(getBindActivity())
                        .setCustomView(R.layout.bmp_comm_dialog_search_result_list, (dialog, view) -> {
                            bindSearchResultView(dialog, view);
                        })
                        .setOkButton(R.string.bl_sure, (dialog, view) -> {
                            return onSearchResultConfirm(dialog, view);
                        })
                        .setCancelButton(R.string.bl_cancle)
                        .setAlign(BaseDialog.ALIGN.BOTTOM)
                        .setTitle("查询结果");

    }

    /**
     * Despite its name, this redraws the amount summary and the add entry from the page object and
     * ends any running refresh or load-more.
     */
    @Override
    public void setButtonsEnabled(boolean clearFlag, boolean showLoading) {
        amountTotalArea.setVisibility(View.VISIBLE);
        //合同金额
        amountContract.setText(BL_FormatUtil.getAmountFormatString(pagePojo.getContractAmount(), "￥"));
        //开票成功
        amountInvoiceHas.setText(BL_FormatUtil.getAmountFormatString(pagePojo.getBillAmountHas(), "￥"));
        //开票中
        amountInvoiceIng.setText(BL_FormatUtil.getAmountFormatString(pagePojo.getBillAmountIng(), "￥"));
        //可开票
        amountInvoiceCanAdd.setText(BL_FormatUtil.getAmountFormatString(pagePojo.getBillAmountCanAdd(), "￥"));
        // The add button and the adapter's add row both follow the same flag.
        addLayout.setVisibility(pagePojo.isBillCanAdd() ? View.VISIBLE : View.GONE);

        if (refreshLayout != null) {
            // Load-more is re-enabled or disabled only when clearFlag is set, using showLoading as
            // the new state.
            if (clearFlag) {
                refreshLayout.setEnableLoadMore(showLoading);
            }
            // The flag is passed as the success result of both finish calls, so a false value ends
            // the animations as failed.
            refreshLayout.finishRefresh(clearFlag);
            refreshLayout.finishLoadMore(clearFlag);
        }
        invoiceApplyAdapter
                .setShowAdd(pagePojo.isBillCanAdd())
                .notifyDataSetChanged();
    }

    @Override
    public void clearInvoiceForm() {
        // Closes the form when it exists; nothing happens when it was never built.
        if (invoiceApplyInfoDialog != null) {
            invoiceApplyInfoDialog.close();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_invoice_apply_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration happens first so a refresh message is not missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Intent parameters must be read before the first buildListParams call, which needs the
        // document id.
        initIntentParams();
        initRecyclerView();
        setListeners();

        //返回按钮
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        //标题
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("开票申请");

        rightTitleLayout.setVisibility(View.VISIBLE);
        // The right title opens the invoice-title list through onClick.
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText("发票信息");

        //获取信息
        currentPage = 1;
        // Initial load of page 1 as a full reload.
        mPresenter.loadInvoiceApplyList(buildListParams(), true);
    }

    @Override
    protected void initView() {
        // The header views come from the shared title-bar layout, the rest from this screen's
        // layout; all must be found before initData uses them.
        rootLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        amountTotalArea = findViewById(R.id.bmp_comm_aial_amount_total_area);
        amountContractLayout = findViewById(R.id.bmp_comm_aial_amount_contract_layout);
        amountContract = findViewById(R.id.bmp_comm_aial_amount_contract);
        amountInvoiceHasLayout = findViewById(R.id.bmp_comm_aial_amount_invoice_has_layout);
        amountInvoiceHas = findViewById(R.id.bmp_comm_aial_amount_invoice_has);
        amountInvoiceIngLayout = findViewById(R.id.bmp_comm_aial_amount_invoice_ing_layout);
        amountInvoiceIng = findViewById(R.id.bmp_comm_aial_amount_invoice_ing);
        amountInvoiceCanAddLayout = findViewById(R.id.bmp_comm_aial_amount_invoice_can_add_layout);
        amountInvoiceCanAdd = findViewById(R.id.bmp_comm_aial_amount_invoice_can_add);
        addLayout = findViewById(R.id.bmp_comm_aial_add_layout);

        refreshLayout = findViewById(R.id.bmp_comm_aial_refreshLayout);
        recyclerView = findViewById(R.id.bmp_comm_aial_recyclerview);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // Finishes the screen, then plays the back-transition animation.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title_layout) {
            //发票信息列表
            Intent intent = new Intent(getBindActivity(), InvoiceListActivity.class);
            // Passes the same document and tenant to the invoice-title screen and opens it in
            // editable mode.
            intent.putExtra("checkDocId", LbStrUtil.toValidStr(pagePojo.getCheckDocId()));
            intent.putExtra("bl_tenant_id", LbStrUtil.toValidStr(pagePojo.getTenantId()));
            intent.putExtra("bl_page_can_edit", true);
            getBindActivity().startActivity(intent);
        } else if (view.getId() == R.id.bmp_comm_aial_add_layout) {
            // A new application for the current tenant; its own parsed amount is added to the
            // billable remainder exactly as in the edit path.
            LaInvoiceApplyInfoPojo pojo = new LaInvoiceApplyInfoPojo(pagePojo.getTenantId());

            if (invoiceApplyInfoDialog == null) {
                initInvoiceApplyDialog();
            }
            invoiceApplyInfoDialog
                    .changePagePojo(
                            pagePojo.getContractAmount(),
                            pagePojo.getBillAmountCanAdd() + LbStrUtil.getFloatFromStr(pojo.getBillAmount()),
                            pojo)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs the registration done in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Supplies pagePojo and mPresenter through the generated component, which every other
        // method reads.
        DaggerInvoiceApplyListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void onInvoiceSaved() {
        // When the dialog exists and its isShow flag is set, the existing dialog and adapter are kept
        // and only refreshed. Otherwise both are rebuilt over the current result list and shown.
        if (searchResultDialog != null) {
            if (!searchResultDialog.isShow) {
                initSearchResultDialog();
                searchResultDialog.show();
            }
        } else {
            initSearchResultDialog();
            searchResultDialog.show();
        }
        searchResultAdapter.notifyDataSetChanged();
    }
}
