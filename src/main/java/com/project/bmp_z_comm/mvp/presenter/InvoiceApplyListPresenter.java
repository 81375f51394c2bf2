/*
 * Presenter behind an invoice-application screen: it saves and deletes applications, pages through
 * the application list, searches enterprise names, fetches invoice details and invoice info lists,
 * and downloads invoice files. Each public method checks its input, shows loading and runs a model
 * request off the main thread. The request is bound to the view's lifecycle and returns to the
 * main thread, where a private handler hides loading and either updates the view or reports an
 * error message. List and search results build up in the injected page object, which also caches
 * the amount information and holds the check document id. A successful save or delete posts an
 * EventBus refresh event rather than editing the list directly.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.InvoiceDetailView;
import com.project.bmp_z_comm.contract.InvoiceModel;
import com.project.bmp_z_comm.pojo.ApplyInvoiceAmountPojo;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchDetailPojo;
import com.project.zz_applibrary.pojo.AL_InvoiceSearchListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaInvoiceApplyInfoPojo;
import com.project.zz_applibrary.pojo.LaInvoiceInfoPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * ================================================
 * 发票申请列表
 * ================================================
 */
@ActivityScope
public class InvoiceApplyListPresenter extends BasePresenter<InvoiceModel, InvoiceDetailView> {
    @Inject
    RxErrorHandler  errorHandler;
    @Inject
    Application     application;
    @Inject
    ImageLoader     imageLoader;
    @Inject
    AppManager      appManager;
    /**
     * Page state shared by the handlers: the name-search choices, the accumulated application
     * list, the cached amount result and the check document id that the save and amount requests
     * read.
     */
    @Inject
    InvoiceApplyInfoPagePojo invoiceApplyInfoPage;

    @Inject
    public InvoiceApplyListPresenter(InvoiceModel model, InvoiceDetailView rootView) {
        super(model, rootView);
    }

    /*查询发票*/
    private void onNameSearchLoaded(RefreshLayout refreshLayout, boolean isRefresh,
                                    AL_NormalPojoResult<AL_NormalListResult<AL_InvoiceSearchListPojo>> result) throws Exception {
        // Like every handler here, it returns at once when no view is attached, so results
        // arriving after the view is gone are dropped without touching the page state.
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess() && result.getData() != null) {
            // A refresh empties the earlier search results so this page replaces them, while a
            // load-more keeps them and appends.
            if (isRefresh) {
                invoiceApplyInfoPage.getNameSearchResultData().clear();
            }

            if (result.getData() != null && result.getData().getRecords() != null) {
                for (AL_InvoiceSearchListPojo item : result.getData().getRecords()) {
                    // Null records and records with a blank enterprise name are skipped; each kept
                    // name becomes both the code and the value of an unselected single-choice
                    // item, and the item keeps the full record.
                    if (item == null || LbStrUtil.isBlank(item.getEnterpriseName())) {
                        continue;
                    }
                    AL_ChooseListPojo pojo = new AL_ChooseListPojo();
                    pojo.setCode(item.getEnterpriseName());
                    pojo.setValue(item.getEnterpriseName());
                    pojo.setMultiple(false);
                    pojo.setChoose(false);
                    pojo.setPojo(item);
                    invoiceApplyInfoPage.getNameSearchResultData().add(pojo);
                }
            }
            // Both indicators are finished whichever gesture started the request, so the one that
            // is actually running stops.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(true);
            }

            // The view is told through onInvoiceSaved to redraw from the updated search data.
            mRootView.onInvoiceSaved();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(false);
            }
            // The server message is preferred; a null result or a blank message falls back to the
            // generic load-failure string.
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * Network and mapping failures from the search stream land here; the refresh and load-more
     * indicators are stopped as failed and the throwable is turned into a message by
     * BL_NetErrorMsg.
     */
    private void onSearchError(RefreshLayout refreshLayout, Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /*拉取发票详情*/
    private void onInvoiceDetailLoaded(AL_NormalPojoResult<AL_InvoiceSearchDetailPojo> result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        boolean flag = false;
        // A successful response whose data is null or has a blank enterprise name only hides
        // loading: no detail is shown and no message appears.
        if (result != null && result.isSuccess()) {
            if (result.getData() != null && LbStrUtil.isNotBlank(result.getData().getEnterpriseName())) {
                flag = true;
            }
            if (flag) {
                mRootView.showInvoiceDetail(result.getData());
            }
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void onInvoiceDetailError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onFileDownloaded(LaFilePojo item, LbConsumer<LaFilePojo> consumer, Object o) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // The callback is gated on the file at the item's local path being valid, and the consumer
        // receives the item passed to the download rather than the emitted value.
        if (LbFileUtil.isValidFile(item.getFileLocalPath())) {
            if (consumer != null) {
                consumer.onAccept(item);
            }
        } else {
            mRootView.showMessage("文件下载失败");
        }
    }

    private void onFileDownloadError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onSaveResult(AL_NormalPojoResult<Object> result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // On success the form is cleared and a refresh event is posted so subscribers reload the
        // list; on failure the form keeps its input.
        if (result != null && result.isSuccess()) {
            mRootView.clearInvoiceForm();

            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_INVOICE_APPLY_REFRESH));
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    private void onSaveError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onDeleteResult(AL_NormalPojoResult<Object> result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // Unlike a save, a successful delete clears nothing and only posts the refresh event.
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_INVOICE_APPLY_REFRESH));
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /*非刷新且已有金额信息时直接复用,否则重新请求*/
    private ObservableSource<AL_NormalPojoResult<ApplyInvoiceAmountPojo>> requestInvoiceAmount(boolean isRefresh, Boolean aBoolean) throws Exception {
        // Example: the first load has no cached amount, so with check document id "A1" the amount
        // is fetched for "A1"; a later load-more finds the cache and wraps it in a success result,
        // so the next step behaves the same either way. A blank id becomes an error that ends the
        // whole list load.
        if (isRefresh || invoiceApplyInfoPage.getInvoiceAmountPojo() == null) {
            return LbStrUtil.isBlank(invoiceApplyInfoPage.getCheckDocId()) ? Observable.error(new Throwable("申请单ID为空")) :
                    mModel.getApplyInvoiceAmount(invoiceApplyInfoPage.getCheckDocId());
        } else {
            return Observable.just(new AL_NormalPojoResult<ApplyInvoiceAmountPojo>(true, invoiceApplyInfoPage.getInvoiceAmountPojo()));
        }
    }

    private ObservableSource<AL_NormalPojoResult<AL_NormalListResult<LaInvoiceApplyInfoPojo>>> requestInvoiceApplyInfoList(Map<String, String> params, AL_NormalPojoResult<ApplyInvoiceAmountPojo> result) throws Exception {
        // The amount is cached before the list is requested, so it stays cached even when the list
        // request then fails.
        if (result != null && result.isSuccess()) {
            if (result.getData() == null) {
                return Observable.error(new Throwable("未获取到对应的金额信息"));
            } else {
                invoiceApplyInfoPage.setInvoiceAmountPojo(result.getData());

                return mModel.getInvoiceApplyInfoList(params);
            }
        }

        // A null result or a non-success result becomes an error carrying the server message, or a
        // fixed text when that message is blank.
        return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "获取金额信息失败"));
    }

    private void onInvoiceApplyListLoaded(boolean isRefresh, AL_NormalPojoResult<AL_NormalListResult<LaInvoiceApplyInfoPojo>> result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // hasMore stays false unless the response carries records, so the view is told there is
        // nothing further to load when data or records are missing.
        boolean hasMore = false;
        if (result != null && result.isSuccess()) {
            if (isRefresh) {
                invoiceApplyInfoPage.getInvoiceApplyInfoData().clear();
            }

            if (result.getData() != null && result.getData().getRecords() != null) {
                hasMore = result.getData().hasMore();
                // Null entries are skipped; a refresh has already emptied the list above, so
                // records from earlier pages stay only for a load-more.
                for (LaInvoiceApplyInfoPojo pojo : result.getData().getRecords()) {
                    if (pojo == null) {
                        continue;
                    }
                    invoiceApplyInfoPage.getInvoiceApplyInfoData().add(pojo);
                }
            }

            mRootView.setButtonsEnabled(true, hasMore);
        } else {
            // On failure both view flags passed to setButtonsEnabled are false, which the error
            // handler below repeats for stream errors.
            mRootView.setButtonsEnabled(false, false);
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void onInvoiceApplyListError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.setButtonsEnabled(false, false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    private void onInvoiceListLoaded(LbConsumer<List<LaInvoiceInfoPojo>> consumer, AL_NormalPojoResult<AL_NormalListResult<LaInvoiceInfoPojo>> result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // The consumer never gets null: it receives an empty list when the data or its records
            // are null, and it is called only on success.
            List<LaInvoiceInfoPojo> list = new ArrayList<>();
            if (result.getData() != null && result.getData().getRecords() != null) {
                list = result.getData().getRecords();
            }
            if (consumer != null) {
                consumer.onAccept(list);
            }
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    private void onInvoiceListError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are released; the page
        // object is left as it is.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void saveInvoiceApply(LaInvoiceApplyInfoPojo item) {
        if (item == null) {
            if (mRootView != null) {
                mRootView.showMessage("保存失败,相关信息为空");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        // applyId is sent only when it is non-blank, while every other field is always sent after
        // passing through toValidStr; checkDocId comes from the page state, not the item, and
        // sourceType is fixed to "1".
        Map<String, String> params = new HashMap<>();
        if (LbStrUtil.isNotBlank(item.getApplyId())) {
            params.put("applyId", item.getApplyId());
        }
        params.put("checkDocId", LbStrUtil.toValidStr(invoiceApplyInfoPage.getCheckDocId()));
        params.put("billCompanyName", LbStrUtil.toValidStr(item.getBillCompanyName()));
        params.put("taxNo", LbStrUtil.toValidStr(item.getTaxNo()));
        params.put("billType", LbStrUtil.toValidStr(item.getBillType()));
        params.put("billAmount", LbStrUtil.toValidStr(item.getBillAmount()));
        params.put("submitRemark", LbStrUtil.toValidStr(item.getSubmitRemark()));
        params.put("sourceType", "1");
        // Tenant headers are built from the item's own tenant id, and the outcome goes to
        // onSaveResult or onSaveError.
        mModel.submitInvoiceApply(CommTenantUtil.initTenantHeaders(item.getTenantId()), params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveResult(result), throwable -> onSaveError(throwable));
    }

    public void deleteInvoiceApply(LaInvoiceApplyInfoPojo item) {
        // A delete needs both an item and a non-blank applyId; otherwise a message is shown and
        // loading never starts.
        if (item == null || LbStrUtil.isBlank(item.getApplyId())) {
            if (mRootView != null) {
                mRootView.showMessage("删除失败,相关信息为空");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.deleteInvoiceApplyInfo(CommTenantUtil.initTenantHeaders(item.getTenantId()), item.getApplyId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteResult(result), throwable -> onDeleteError(throwable));
    }

    public void loadInvoiceApplyList(Map<String, String> params, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // The dummy true value only starts the chain so that both requests run on the background
        // thread in order: the amount step must succeed before the list is requested, and an error
        // from either step skips to onInvoiceApplyListError.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(aBoolean -> requestInvoiceAmount(isRefresh, aBoolean))
                .flatMap(invoiceAmountResult -> requestInvoiceApplyInfoList(params, invoiceAmountResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onInvoiceApplyListLoaded(isRefresh, result), throwable -> onInvoiceApplyListError(throwable));
    }

    public void loadInvoiceInfos(LbConsumer<List<LaInvoiceInfoPojo>> consumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The list reaches the caller only through the consumer and is not stored in the page
        // state.
        mModel.getInvoiceInfoList2().subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onInvoiceListLoaded(consumer, result), throwable -> onInvoiceListError(throwable));
    }

    public void searchEnterpriseName(Map<String, String> params, boolean isRefresh, RefreshLayout refreshLayout) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null params map is replaced by an empty one so the model always receives a map.
        if (params == null) {
            params = new HashMap<>();
        }

        mModel.getInvoiceSearchList(params).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onNameSearchLoaded(refreshLayout, isRefresh, result), throwable -> onSearchError(refreshLayout, throwable));
    }

    public void loadInvoiceSearchDetail(String enterpriseKeyWords) {
        // A blank keyword is rejected before loading is shown, so no loading indicator is left to
        // hide.
        if (LbStrUtil.isBlank(enterpriseKeyWords)) {
            if (mRootView != null) {
                mRootView.showMessage("获取发票信息失败,关键信息为空");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.getInvoiceSearchPojo(enterpriseKeyWords).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onInvoiceDetailLoaded(result), throwable -> onInvoiceDetailError(throwable));
    }

    public void downloadInvoiceFile(LaFilePojo item, LbConsumer<LaFilePojo> consumer) {
        // The check requires an item with a non-blank download URL before loading starts.
        if (item == null || LbStrUtil.isBlank(item.getFileDownUrl())) {
            if (mRootView != null) {
                mRootView.showMessage("下载发票文件失败,关键信息为空");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The io scheduler is used because the map step below writes the response body to the
        // item's local path, so the disk write happens off the main thread as well.
        mModel.doFileLoadExternal(CommTenantUtil.initTenantHeaders(item.getTenantId()), item.getFileLinkUrl())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(body -> {
                    // A failed write is rethrown through Exceptions.propagate, which lets a
                    // checked exception leave the lambda; it then reaches onFileDownloadError as a
                    // stream error.
                    try {
                        CommFileUtil.saveBodyFileToLocal(body, item.getFileLocalPath());
                    } catch (Throwable e) {
                        throw Exceptions.propagate(e);
                    }

                    if (!LbFileUtil.isValidFile(item.getFileLocalPath())) {
                        return Observable.error(new Throwable("文件下载失败"));
                    } else {
                        return item;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFileDownloaded(item, consumer, result), throwable -> onFileDownloadError(throwable));

    }
}
