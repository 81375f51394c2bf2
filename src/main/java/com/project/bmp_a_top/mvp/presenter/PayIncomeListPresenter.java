/*
 * Drives a payment-receipt list: it loads paged lists from the has-record, wait-collect and
 * wait-record requests into one injected list, and loads one record's collection history. It also
 * fetches a count for the view's current tab and performs recall, cancel and receive actions on a
 * selected record. The paged loads share createListSubscriber, which clears the list on refresh,
 * appends non-null records and reports whether more pages exist. The record actions send tenant
 * headers and, on success, post AL_EB_PAY_INCOME_REFRESH instead of editing the list. Receive also
 * opens the detail screen tagged for editing.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.PayIncomeModel;
import com.project.bmp_a_top.mvp.view.PayIncomeView;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 收款之列表
 */
@ActivityScope
public class PayIncomeListPresenter extends BasePresenter<PayIncomeModel, PayIncomeView> {

    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    /**
     * Result list that createListSubscriber changes in place and never reassigns, so every holder
     * of this instance sees the same rows.
     */
    @Inject List<PayIncomeListPojo> payIncomeList;

    @Inject
    public PayIncomeListPresenter(PayIncomeModel model, PayIncomeView myView) {
        super(model, myView);
    }

    /**
     * 处理收款回弹处理数量结果
     * @param ctSt 数量
     * @throws Exception 异常
     */
    private void handleClaimCountResult(String ctSt) throws Exception {
        // The count string is parsed by BL_StringUtil.getIntFromString and passed straight to
        // setCurrentTab; for example, "2" becomes setCurrentTab(2).
        mRootView.setCurrentTab(BL_StringUtil.getIntFromString(ctSt));
    }

    /**
     * 处理收款回弹数量错误
     * @param throwable 错误
     * @throws Exception 异常
     */
    private void handleClaimCountError(Throwable throwable) throws Exception {
        // Any failure of the count request falls back to tab 0 without showing a message.
        mRootView.setCurrentTab(0);
    }

    /**
     * 处理撤回结果
     * @param result 撤回结果
     * @throws Exception 异常
     */
    private void handleCancelResult(AL_NormalPojoResult result) throws Exception {
        // Loading is hidden before the result is checked, so the indicator goes away on every
        // outcome.
        mRootView.hideLoading();
        // On failure, the server message is shown when BL_StringUtil considers it valid; otherwise
        // the save-failure string is resolved against the bound activity.
        if (result == null || !result.isSuccess()) {
            //取消失败
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
            }
        } else {
            //取消成功
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_PAY_INCOME_REFRESH));
        }
    }

    /**
     * 处理撤回错误
     * @param throwable 错误
     * @throws Exception 异常
     */
    private void handleCancelError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        // A request failure only shows a message; the list and the screen stay as they are.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * 处理领取结果
     * @param curPojo 收到的申请数据
     * @param result 操作结果
     * @throws Exception 异常
     */
    private void handleReceiveResult(PayIncomeListPojo curPojo, AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        if (result == null || !result.isSuccess()) {
            //领取失败
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                // Here the string resource id goes to showMessage directly instead of being
                // resolved to text first.
                mRootView.showMessage(R.string.bl_error_savedata);
            }
        } else {
            //领取成功
            //当前要跳转到编辑页面，且为编辑状态
            Intent intent = mRootView.createDetailIntent(curPojo);
            intent.putExtra("bl_page_tag", "bl_page_edit");

            // The detail screen is started from the bound activity before the refresh event is
            // posted. After that, setLoadingState(true) is called on this view.
            mRootView.getBindActivity().startActivity(intent);

            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_PAY_INCOME_REFRESH));
            mRootView.setLoadingState(true);
        }
    }

    /**
     * 处理领取错误
     * @param throwable 错误
     * @throws Exception 异常
     */
    private void handleReceiveError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * 创建列表数据读取订阅器
     * @param refresh 是否刷新页面
     * @return 订阅器
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>> createListSubscriber(final boolean refresh) {
        // A new subscriber is made for each load and captures refresh. Results that arrive once
        // mRootView is null are dropped without touching the list.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<PayIncomeListPojo>> result) {
                if (mRootView == null) {
                    return ;
                }
                if (mRootView != null) {
                    mRootView.hideLoading();
                }

                boolean isLoadData = false;
                // A null or failed result disables both buttons and shows the non-blank server
                // message, or else the generic load-failure string.
                if (result == null || !result.isSuccess()) { //失败
                    mRootView.setButtonsEnabled(false, false);
                    mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                } else { //正常
                    // With refresh true the list is emptied first; with false the page is
                    // appended. Example: 15 items held plus a 10-record page containing two nulls
                    // gives 23.
                    if (refresh) {
                        payIncomeList.clear();
                    }

                    if (result.getData() != null && result.getData().getRecords() != null) {
                        // The more-pages flag stays false unless data and records are present and
                        // hasMore returns true.
                        isLoadData = result.getData().hasMore();
                        for (PayIncomeListPojo pojo : result.getData().getRecords()) {
                            if (pojo == null) {
                                continue;
                            }
                            payIncomeList.add(pojo);
                        }
                    }
                    mRootView.setButtonsEnabled(true, isLoadData);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) {
                    return ;
                }
                if (mRootView != null) {
                    mRootView.hideLoading();
                }

                // Errors disable both buttons and show the message that BL_NetErrorMsg derives
                // from the throwable.
                mRootView.setButtonsEnabled(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * 读取已收款的列表
     * @param params 查询参数
     * @param refresh 是否刷新
     */
    public void loadHasRecord(Map<String, String> params, final boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // A null params map is replaced by an empty one, so the model call always receives a map.
        if (params == null) {
            params = new HashMap<>();
        }

        mModel.getPayIncomeHasRecord(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(refresh));
    }

    /**
     * 读取收款记录
     * @param curPojo 收到的申请数据
     */
    public void loadRecordHistory(PayIncomeListPojo curPojo) {
        mRootView.showLoading();

        Map<String, String> params = new HashMap<>();
        // One request for page 1 with size 999, and no further pages are requested, so history
        // past 999 entries is not fetched.
        params.put("current", "1");
        params.put("size", "999");
        // curPojo must be non-null: its tenant id selects the headers and its proceeds record id
        // selects the history.
        Map<String, String> headers = CommTenantUtil.initTenantHeaders(curPojo.getTenantId());

        mModel.getPayIncomeRecordHistory(headers, curPojo.getProceedsRecordId(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new Consumer<AL_NormalPojoResult<AL_NormalListResult<PayIncomeRecordPojo>>>() {
                    @Override
                    public void accept(AL_NormalPojoResult<AL_NormalListResult<PayIncomeRecordPojo>> result) throws Exception {
                        mRootView.hideLoading();
                        if (result == null || !result.isSuccess()) {
                            //异常
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                mRootView.showMessage(result.getMsg());
                            } else {
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata));
                            }
                        } else {
                            //正常
                            ArrayList<PayIncomeRecordPojo> items = new ArrayList<>();
                            // Records are copied into a new ArrayList, which is empty when data or
                            // records are missing. The view is called on every success.
                            if (result.getData() != null && result.getData().getRecords() != null) {
                                items.addAll(result.getData().getRecords());
                            }
                            mRootView.showRecords(items);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // A failure shows only the converted message; showRecords is not called.
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /**
     * 读取收款回弹处理数量
     */
    public void loadClaimCount() {

        // The count request goes out with an empty header map rather than tenant headers, and
        // without showing the loading indicator.
        Map<String, String> headers = new HashMap<>();

        mModel.getPayClaimCt(headers)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(ctSt -> handleClaimCountResult(ctSt), throwable -> handleClaimCountError(throwable));
    }

    /**
     * 读取待处理的列表数据
     * @param params 查询参数
     * @param refresh 是否刷新
     */
    public void loadWaitCollect(Map<String, String> params, final boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        if (params == null) {
            params = new HashMap<>();
        }

        // Same flow as loadHasRecord, using the wait-collect request.
        mModel.getPayIncomeWaitCollect(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(refresh));
    }

    /**
     * 读取待收款的列表数据
     * @param params 查询参数
     * @param refresh 是否刷新
     */
    public void loadWaitRecord(Map<String, String> params, final boolean refresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        if (params == null) {
            params = new HashMap<>();
        }

        // Same flow, using the wait-record request.
        mModel.getPayIncomeWaitRecord(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(createListSubscriber(refresh));
    }

    /**
     * 收款回弹
     * @param curPojo 选中的数据
     * @param remark 备注
     */
    public void recallPayIncome(PayIncomeListPojo curPojo, String remark) {
        mRootView.showLoading();

        // curPojo must be non-null: its tenant id selects the headers, and its proceeds record id
        // and the remark go to payIncomeHuiChi.
        Map<String, String> headers = CommTenantUtil.initTenantHeaders(curPojo.getTenantId());

        mModel.payIncomeHuiChi(headers, curPojo.getProceedsRecordId(), remark)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                    @Override
                    public void accept(AL_NormalPojoResult result) throws Exception {
                        mRootView.hideLoading();
                        // A failure shows the valid server message or the save-failure string. A
                        // success posts only the refresh event and leaves reloading to its
                        // listeners.
                        if (result == null || !result.isSuccess()) {
                            //失败
                            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                mRootView.showMessage(result.getMsg());
                            } else {
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                            }
                        } else {
                            //成功
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_PAY_INCOME_REFRESH));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // A failure shows the message converted with the application context.
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
                    }
                });
    }

    /**
     * 取消
     * @param curPojo 选中的数据
     * @param remark 取消备注
     */
    public void cancelPayIncome(PayIncomeListPojo curPojo, String remark) {
        //取消，必须填写备注
        if (!BL_StringUtil.isValidString(remark)) {
            // A blank or invalid remark stops the call here, before any loading or request, and
            // shows a prompt asking for the recall reason.
            mRootView.showMessage("请先录入撤回原因");
            return ;
        }

        mRootView.showLoading();

        Map<String, String> params = new HashMap<>();
        // Each value goes through BL_StringUtil.toValidString. The tenant id is sent both in
        // params and through the tenant headers.
        params.put("proceedsRecordId", BL_StringUtil.toValidString(curPojo.getProceedsRecordId()));
        params.put("submitRemark", BL_StringUtil.toValidString(remark));
        params.put("tenantId", BL_StringUtil.toValidString(curPojo.getTenantId()));
        Map<String, String> headers = CommTenantUtil.initTenantHeaders(curPojo.getTenantId());

        // The cancel is sent through saveIncomeDetail. Its result goes to handleCancelResult,
        // which posts the refresh event on success.
        mModel.saveIncomeDetail(headers, params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleCancelResult(result), throwable -> handleCancelError(throwable));
    }

    /**
     * 领取
     * @param curPojo 选中的数据
     * @param proceedsUser 领取人员
     */
    public void receivePayIncome(PayIncomeListPojo curPojo, String proceedsUser) {
        mRootView.showLoading();

        // curPojo must be non-null. The lambda also captures it, so handleReceiveResult builds the
        // detail intent for the same record.
        Map<String, String> headers = CommTenantUtil.initTenantHeaders(curPojo.getTenantId());

        mModel.payIncomeReceive(headers, curPojo.getProceedsRecordId(), proceedsUser)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleReceiveResult(curPojo, result), throwable -> handleReceiveError(throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base teardown; payIncomeList is not cleared
        // here.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
