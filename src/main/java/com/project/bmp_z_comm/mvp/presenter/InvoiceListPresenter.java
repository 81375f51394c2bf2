/*
 * Drives an invoice screen. It loads pages of invoice records, searches enterprise names for a
 * picker list, fetches one enterprise's invoice details, and saves or deletes an invoice record.
 * Each public method shows loading and calls the model on a new thread. The call is bound to the
 * view's lifecycle, and the reply comes back on the main thread to a paired private result or
 * error handler. The list and search handlers append into lists held by the injected
 * InvoiceInfoPagePojo, and clear them first when refresh is true. A successful save or delete does
 * not edit any list; it posts an AL_EB_INVOICE_REFRESH event, so the list changes only where that
 * event is handled.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.InvoiceModel2;
import com.project.bmp_z_comm.contract.InvoiceSearchView;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchListPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * ================================================
 * 开票资料发票列表信息
 *
 *
 * ================================================
 */
@ActivityScope
public class InvoiceListPresenter extends BasePresenter<InvoiceModel2, InvoiceSearchView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Page state shared through injection. Its invoice list and name-search list are filled by the
     * handlers below, and its checkDocId is sent by saveInvoiceInfo.
     */
    @Inject
    InvoiceInfoPagePojo invoicePagePojo;

    @Inject
    public InvoiceListPresenter(InvoiceModel2 model, InvoiceSearchView rootView) {
        super(model, rootView);
    }


    /**
     * 删除发票信息返回的结果
     *
     * @param resultPojo
     * @throws Exception
     */
    private void handleRemoveResult(AL_NormalPojoResult resultPojo) throws Exception {
        // Every handler returns first when mRootView is null. Such a reply changes no list, shows
        // nothing and posts no event.
        if (null == mRootView) return;
        mRootView.hideLoading();
        // A null reply and a reply whose isSuccess is false both go to the message branch.
        if (null != resultPojo && resultPojo.isSuccess()) {
            // The deleted record is not removed from the local list here; posting the refresh
            // event is the only effect of a successful delete.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_INVOICE_REFRESH));

        } else {
            // The server's message is shown when it is not blank; with a null reply or a blank
            // message, the bl_error_savedata resource text is shown instead.
            mRootView.showMessage(null != resultPojo && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * 删除发票信息请求错误的回调
     *
     * @param throwable
     * @throws Exception
     */
    private void handleRemoveError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // BL_NetErrorMsg turns the throwable, such as a network or HTTP status failure, into the
        // text shown to the user.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    /**
     * 收资料发票列表返回的结果
     *
     * @param refresh
     * @param resultPojo
     * @throws Exception
     */
    private void handleListResult(boolean refresh, AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>> resultPojo) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        if (null != resultPojo && resultPojo.isSuccess()) {
            // Clearing only on refresh makes later pages additive. A first page of 10 with refresh
            // true leaves 10 items, and a next page of 10 with refresh false leaves 20.
            if (refresh) invoicePagePojo.getInvoiceInfoData().clear();
            // hasMore stays false when data or records is null, so a successful reply with no
            // records reports that no further page follows.
            boolean hasMore = false;
            if (resultPojo.getData() != null && resultPojo.getData().getRecords() != null) {
                hasMore = resultPojo.getData().hasMore();
                for (LaInvoiceInfoPojo tpojo : resultPojo.getData().getRecords()) {
                    // Null records are dropped, so the list can grow by fewer items than the page
                    // returned.
                    if (null == tpojo) continue;
                    invoicePagePojo.getInvoiceInfoData().add(tpojo);
                }
            }
            // The first flag is success and the second is whether more pages exist; both failure
            // paths pass false, false.
            mRootView.setLoadingState(true, hasMore);
        } else {
            // On failure the existing list is left untouched, even when refresh was asked for.
            mRootView.setLoadingState(false, false);
            mRootView.showMessage(null != resultPojo && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * 收资料发票列表请求错误的回调
     *
     * @param throwable
     * @throws Exception
     */
    private void handleListError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.setLoadingState(false, false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    /**
     * 搜索查询发票名称字典信息返回的结果
     *
     * @param resultPojo
     * @throws Exception
     */
    private void handleSearchResult(RefreshLayout refreshLayout, boolean refresh, AL_NormalPojoResult<AL_NormalListResult<AL_InvoiceSearchListPojo>> resultPojo) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // Unlike the other result handlers, success here also needs non-null data; a successful
        // reply with null data takes the failure branch and shows a message.
        if (null != resultPojo && resultPojo.isSuccess() && resultPojo.getData() != null) {
            if (refresh) invoicePagePojo.getNameSearchResultData().clear();
            if (resultPojo.getData() != null && resultPojo.getData().getRecords() != null) {
                for (AL_InvoiceSearchListPojo tpojo : resultPojo.getData().getRecords()) {
                    // Records with a blank enterprise name are skipped. Each kept record becomes a
                    // single-choice, unselected option whose code and value are both the
                    // enterprise name and which carries the record itself.
                    if (null == tpojo || LbStrUtil.isBlank(tpojo.getEnterpriseName())) continue;
                    AL_ChooseListPojo<AL_InvoiceSearchListPojo> listPojo = new AL_ChooseListPojo<>();
                    listPojo.setCode(tpojo.getEnterpriseName());
                    listPojo.setValue(tpojo.getEnterpriseName());
                    listPojo.setMultiple(false);
                    listPojo.setChoose(false);
                    listPojo.setPojo(tpojo);
                    invoicePagePojo.getNameSearchResultData().add(listPojo);
                }
            }
            // refreshLayout.finishRefresh and finishLoadMore always get the same flag: true on success, and false on both
            // the failure branch and the error callback.
            if (refreshLayout != null) refreshLayout.finishRefresh(true);
            if (refreshLayout != null) refreshLayout.finishLoadMore(true);
            // The view's own finishRefresh is called only on success; the failure branch and the
            // error callback do not call it.
            mRootView.finishRefresh();
        } else {
            if (refreshLayout != null) refreshLayout.finishRefresh(false);
            if (refreshLayout != null) refreshLayout.finishLoadMore(false);
            mRootView.showMessage(null != resultPojo && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * 搜索查询发票名称字典信息请求错误的回调
     *
     * @param throwable
     * @throws Exception
     */
    private void handleSearchError(RefreshLayout refreshLayout, Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        // The refresh layout is null-checked because callers may pass none; the view is still told
        // of the failure through showMessage.
        if (refreshLayout != null) refreshLayout.finishRefresh(false);
        if (refreshLayout != null) refreshLayout.finishLoadMore(false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    /**
     * 获取发票详情信息返回的结果
     *
     * @param resultPojo
     * @throws Exception
     */
    private void handleDetailResult(AL_NormalPojoResult<AL_InvoiceSearchDetailPojo> resultPojo) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        if (null != resultPojo && resultPojo.isSuccess()) {
            // A successful reply whose data is null or has a blank enterprise name shows nothing:
            // no detail and no message.
            boolean isValid = resultPojo.getData() != null && LbStrUtil.isNotBlank(resultPojo.getData().getEnterpriseName());
            if (isValid) mRootView.showInvoiceDetail(resultPojo.getData());
        } else {
            mRootView.showMessage(null != resultPojo && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * 获取发票详情信息请求错误的回调
     *
     * @param throwable
     * @throws Exception
     */
    private void handleDetailError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    /**
     * 保存发票信息返回的结果
     *
     * @param resultPojo
     * @throws Exception
     */
    private void handleSaveResult(AL_NormalPojoResult resultPojo) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        if (null != resultPojo && resultPojo.isSuccess()) {
            // After a successful save, the view is put into its no-data state before the refresh
            // event is posted.
            mRootView.showNoData();
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_INVOICE_REFRESH));

        } else {
            mRootView.showMessage(null != resultPojo && LbStrUtil.isNotBlank(resultPojo.getMsg()) ?
                                    resultPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * 保存发票信息请求错误的回调
     *
     * @param throwable
     * @throws Exception
     */
    private void handleSaveError(Throwable throwable) throws Exception {
        if (null == mRootView) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    //===============================================================发票功能接口请求↓↓↓====================================================================================//


    /**
     * 保存发票信息
     *
     * @param invoiceInfo
     */
    public void saveInvoiceInfo(LaInvoiceInfoPojo invoiceInfo) {
        // A null invoice is reported at once and no request is sent; loading is never shown in
        // this case.
        if (null == invoiceInfo) {
            if (mRootView == null) return;
            mRootView.showMessage("保存失败,相关信息为空");
            return;
        }
        if (mRootView != null) mRootView.showLoading();
        Map<String, String> pramasMap = new HashMap<>();
        // The user and role ids come from the current login held by AL_UserUtil, not from the
        // invoice.
        pramasMap.put("userId", AL_UserUtil.getInstance().getUserId());
        pramasMap.put("roleId", AL_UserUtil.getInstance().getUserPojo().getRoleid());
        // checkDocId is taken from the shared page state, so it must be set there before saving.
        pramasMap.put("checkDocId", invoicePagePojo.getCheckDocId());

        // This key is left out of the map when the id is blank. The fields below are always put,
        // even when their values are null.
        if (LbStrUtil.isNotBlank(invoiceInfo.getMarketCheckDocBillId()))
            pramasMap.put("marketCheckDocBillId", invoiceInfo.getMarketCheckDocBillId());//有就传,没有就不传
        pramasMap.put("billCompanyName", invoiceInfo.getBillCompanyName());
        pramasMap.put("taxNo", invoiceInfo.getTaxNo());//开票税号
        pramasMap.put("billTel", invoiceInfo.getBillTel());//开票电话
        pramasMap.put("billBank", invoiceInfo.getBillBank());//开票银行
        pramasMap.put("billAddr", invoiceInfo.getBillAddr());//开票地址
        pramasMap.put("billAccount", invoiceInfo.getBillAccount());//开票账号
        pramasMap.put("billType", invoiceInfo.getBillType());//开票类型


        pramasMap.put("paybackUnit", invoiceInfo.getPaybackUnit());//保证金返款单位
        pramasMap.put("billRemark", invoiceInfo.getBillRemark());//开票备注

        pramasMap.put("isDefault", invoiceInfo.getIsDefault());//默认发票标识
        pramasMap.put("recieveWay", invoiceInfo.getRecieveWay());//收票方式


        pramasMap.put("recieveEmail", invoiceInfo.getRecieveEmail());//收票的邮箱地址
        pramasMap.put("recieveMan", invoiceInfo.getRecieveMan());//收票人

        pramasMap.put("recieveManTel", invoiceInfo.getRecieveManTel());//收票人电话
        pramasMap.put("recieveManAddr", invoiceInfo.getRecieveManAddr());//收票详细地址


        // The tenant headers are built from the invoice's own tenant id, so each record is saved
        // under its own tenant.
        mModel.saveInvoiceInfo2(CommTenantUtil.initTenantHeaders(invoiceInfo.getTenantId()), pramasMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPojo -> handleSaveResult(resultPojo), throwable -> handleSaveError(throwable));
    }

    /**
     * 删除发票信息
     *
     * @param invoiceInfo
     */
    public void removeInvoiceInfo(LaInvoiceInfoPojo invoiceInfo) {
        // Deletion is keyed only by marketCheckDocBillId, so a record without one is rejected here
        // before any request is made.
        if (null == invoiceInfo || LbStrUtil.isBlank(invoiceInfo.getMarketCheckDocBillId())) {
            if (mRootView == null) return;
            mRootView.showMessage("删除失败,相关信息为空");
            return;
        }
        if (mRootView != null) mRootView.showLoading();
        // This call uses the same chain as the save: the request runs on a new thread, is tied to
        // the view's lifecycle, and is handled on the main thread.
        mModel.deleteInvoiceInfo(CommTenantUtil.initTenantHeaders(invoiceInfo.getTenantId()), invoiceInfo.getMarketCheckDocBillId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPojo -> handleRemoveResult(resultPojo), throwable -> handleRemoveError(throwable));
    }

    /**
     * 加载发票列表
     */
    public void loadInvoiceList(Map<String, String> paramasMap, boolean refresh) {
        // The caller's map is passed on as given. refresh is only carried to handleListResult,
        // where it decides whether the list is cleared first.
        if (mRootView != null) mRootView.showLoading();

        mModel.getInvoiceInfoList3(paramasMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPojo -> handleListResult(refresh, resultPojo),
                           throwable -> handleListError(throwable));
    }

    /**
     * 模糊查询发票名称字典信息
     *
     * @param paramasMap
     */
    public void searchEnterprises(Map<String, String> paramasMap, boolean refresh, RefreshLayout refreshLayout) {
        if (mRootView != null) mRootView.showLoading();
        // A null map is replaced with an empty one, so the search is sent with no parameters
        // instead of none at all.
        if (paramasMap == null) paramasMap = new HashMap<>();

        mModel.getInvoiceSearchList(paramasMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPojo -> handleSearchResult(refreshLayout, refresh, resultPojo),
                           throwable -> handleSearchError(refreshLayout, throwable));
    }

    /**
     * 获取发票详情信息
     *
     * @param enterpriseName
     */
    public void loadInvoiceDetail(String enterpriseName) {
        // A blank name stops the call with a message, before any loading is shown.
        if (LbStrUtil.isBlank(enterpriseName)) {
            if (mRootView == null) return;
            mRootView.showMessage("获取发票信息失败,关键信息为空");
            return;
        }
        if (mRootView != null) mRootView.showLoading();

        mModel.getInvoiceSearchPojo(enterpriseName)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPojo -> handleDetailResult(resultPojo),
                           throwable -> handleDetailError(throwable));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown; invoicePagePojo and the
        // model are not touched here.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
